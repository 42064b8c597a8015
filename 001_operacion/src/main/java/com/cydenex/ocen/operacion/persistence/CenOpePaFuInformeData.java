/*
 * Builds the data for a report e-mail from one of two request node types and keeps it in plain
 * fields for later readers. Each constructor copies the node's values and turns null text fields
 * into empty strings. It then expands the recipient list: entries flagged as groups are resolved
 * through a stored query on the header's connection, and other entries are copied directly. The
 * constructor for the new-report node also branches on the report type to build thermal or
 * hydraulic sub-objects or to copy cycle figures. Every other member is a getter or setter over
 * these fields.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuEnvioInfVigenteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuEnvioNuevoInfRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class CenOpePaFuInformeData {

	/**
	 * Filled in step with codUsuarios, so index i of both vectors comes from the same direct entry
	 * or the same query row.
	 */
	private Vector destinatarios = null;
	private Vector codUsuarios = null;
	private String informe = null;
	private String tecnologia = null;
	/**
	 * True when the request gave a non-empty single report string; informes is then left null.
	 * When false, informes holds the ids from the report list instead. The second constructor
	 * never sets this field, so it stays false and both informe and informes stay null.
	 */
	private boolean booInformeNoArray = false;
	private Vector informes = null;
	private String asunto = null;
	private String descripcion = null;
	private String from = null;
	private Date fecHorAplicacion = null;
	private long idPafu = 0;
	/**
	 * The second constructor calls equals on this value, so a null report type from the request
	 * throws NullPointerException there.
	 */
	private String tipoInforme = "";
	private String codUsuResponsable = null;
	private CenOpePaFuTermicasData termicasData = null;
	private CenOpePaFuHidraulicasData hidraulicasData = null;
	private Double dPotNomBruta = null;
	private Double dPotNomNeta = null;
	private Double dTenNomSal = null;
	private Double dMinTecnico = null;
	private Double dBrutaPai = null;
	private String sUrlLogo = null;
	private String sUrlGrafico = null;
	private String sTipoArr = null;
	
	/**
	 * Builds the instance from a current-report node, using the header's user, profile, language,
	 * country and connection for group lookups. A failing group query or result read propagates
	 * out and aborts construction.
	 */
	public CenOpePaFuInformeData(ICenOpePaFuEnvioInfVigenteRequest.NodoDatos paFu_p, 
							  	 CenOpeRqHeaderData header_p) throws InvalidRequest, GcqsQuerySystemException, SQLException, CenBusinessRuleException {
		
		tecnologia = paFu_p.getTecnologia();
		// An empty string is treated the same as a missing report, so the list branch is used
		// instead.
		if (paFu_p.getInforme()!=null && !paFu_p.getInforme().equals(""))
		{
			this.setInforme (paFu_p.getInforme());
			booInformeNoArray=true;
		}
		else
		{
			booInformeNoArray=false;
			informes= new Vector();
			for (int i = 0; i < paFu_p.getListaInformes().getInformeCount(); i++)
				informes.addElement(paFu_p.getListaInformes().getInforme(i).getIdPafuTermica()); 
		}
		this.setTipoInforme(paFu_p.getTipoInforme());
		
		// After construction, these six text fields are never null; an absent value becomes an
		// empty string.
		if (paFu_p.getUrlLogo()==null)
			setUrlLogo("");
		else
			setUrlLogo(paFu_p.getUrlLogo());
		if (paFu_p.getUrlGrafico()==null)
			setUrlGrafico("");
		else
			setUrlGrafico(paFu_p.getUrlGrafico());
		if (paFu_p.getTipoArranque()==null)
			setTipoArranque("");
		else
			setTipoArranque(paFu_p.getTipoArranque());
		
		if (paFu_p.getAsunto()==null)
			setAsunto("");
		else
			setAsunto(paFu_p.getAsunto());
		if (paFu_p.getDescripcion()==null)
			setDescripcion("");
		else
			setDescripcion(paFu_p.getDescripcion());
		if (paFu_p.getFrom()==null)
			setFrom("");
		else
			setFrom(paFu_p.getFrom());
		
		destinatarios= new Vector();
		codUsuarios= new Vector();
		for (int i = 0; i < paFu_p.getListaUsuarios().getUsuarioCount(); i++)
		{
			// Entries flagged as groups are expanded into their members; other entries contribute
			// their own code and mail.
			boolean bGrupo = paFu_p.getListaUsuarios().getUsuario(i).getIdGrupo();
			if (bGrupo) { 
				GcqsQuerySystem querySystem = null;
				try {
					String sGrupo = paFu_p.getListaUsuarios().getUsuario(i).getCodigo();
					ResultSet rsResultSet = null;
					String sMethodName 	  = "CENBDT_CONSULTA_USU_CORREO_GRU";
						
					Vector vExecuteResult		= new Vector();
					Vector vMainParameterList	= new Vector();
					Vector vParameterList 		= new Vector();
					Vector vResults    			= new Vector();	
	
					vParameterList.addElement(sGrupo);
					vMainParameterList.addElement(vParameterList);		
					// The parameters are a vector of parameter lists holding one list with only
					// the group code, plus the caller's identity and locale values from the
					// header.
					querySystem = new GcqsQuerySystem(sMethodName,vMainParameterList,header_p.getUser().getId(),header_p.getUser().getName(),header_p.getProfile().getId(),header_p.getLanguage().getLanguageCode(),header_p.getCountry().getCountryCode());
					// The connection belongs to the header; only the statements are closed here,
					// and the connection is left open.
					querySystem.setConnection(header_p.getConn());
					querySystem.execute();
					vExecuteResult = querySystem.getResults();            
					// An empty result vector means the group adds no recipients.
					if (vExecuteResult.size()>0) {	
						vResults = (Vector)vExecuteResult.elementAt(0);
						// The rows are read from position 1 of the first result entry.
						rsResultSet = (ResultSet)vResults.elementAt(1);
						while(rsResultSet.next()) {
							// Each row appends one code and one address, so a group whose query
							// returns three rows adds three pairs in row order.
							codUsuarios.addElement(rsResultSet.getString("COD_USUARIO"));
							destinatarios.addElement(rsResultSet.getString("DIRECCION_CORREO"));
						}
						if(rsResultSet!=null){
							rsResultSet.close();
						}
					}
				}	
				finally {
					// Runs whether the query succeeds or throws, so statements are released before
					// any exception reaches the caller.
					if(querySystem!=null){
						querySystem.closeStatements();
					}
				}	
			}
			else {
				// The code and mail are added together to keep the two vectors aligned.
				codUsuarios.addElement(paFu_p.getListaUsuarios().getUsuario(i).getCodigo()); 
				destinatarios.addElement(paFu_p.getListaUsuarios().getUsuario(i).getMail()); 
			}
		}
	
	}	
	
	/**
	 * Builds the instance from a new-report node. It reads the id, type, application time and
	 * responsible user, then fills the recipients the same way as the other constructor. Any
	 * type-specific data is taken last.
	 */
	public CenOpePaFuInformeData(ICenOpePaFuEnvioNuevoInfRequest.NodoDatos paFu_p, 
	 		CenOpeRqHeaderData header_p) throws InvalidRequest, GcqsQuerySystemException, SQLException, InvalidRequest, CenBusinessRuleException {

		setIdPafu(paFu_p.getIdPafu());
		this.setTipoInforme(paFu_p.getTipoInforme());
		this.setFecHorAplicacion(paFu_p.getFecHorAplicacion());
		this.setCodUsuResponsable(paFu_p.getCodUsuResponsable());

		if (paFu_p.getUrlLogo()==null)
			setUrlLogo("");
		else
			setUrlLogo(paFu_p.getUrlLogo());
		if (paFu_p.getUrlGrafico()==null)
			setUrlGrafico("");
		else
			setUrlGrafico(paFu_p.getUrlGrafico());
		if (paFu_p.getTipoArranque()==null)
			setTipoArranque("");
		else
			setTipoArranque(paFu_p.getTipoArranque());
		
		if (paFu_p.getAsunto()==null)
			setAsunto("");
		else
			setAsunto(paFu_p.getAsunto());
		if (paFu_p.getDescripcion()==null)
			setDescripcion("");
		else
			setDescripcion(paFu_p.getDescripcion());
		if (paFu_p.getFrom()==null)
			setFrom("");
		else
			setFrom(paFu_p.getFrom());
		
		// Same group expansion as the first constructor; the vectors are rebuilt here, so the
		// recipients come only from this node.
		destinatarios= new Vector();
		codUsuarios= new Vector();
		for (int i = 0; i < paFu_p.getListaUsuarios().getUsuarioCount(); i++)
		{
			boolean bGrupo = paFu_p.getListaUsuarios().getUsuario(i).getIdGrupo();
			if (bGrupo) { 
				GcqsQuerySystem querySystem = null;
				try {
					String sGrupo = paFu_p.getListaUsuarios().getUsuario(i).getCodigo();
					ResultSet rsResultSet = null;
					String sMethodName 	  = "CENBDT_CONSULTA_USU_CORREO_GRU";
						
					Vector vExecuteResult		= new Vector();
					Vector vMainParameterList	= new Vector();
					Vector vParameterList 		= new Vector();
					Vector vResults    			= new Vector();	
	
					vParameterList.addElement(sGrupo);
					vMainParameterList.addElement(vParameterList);		
					querySystem = new GcqsQuerySystem(sMethodName,vMainParameterList,header_p.getUser().getId(),header_p.getUser().getName(),header_p.getProfile().getId(),header_p.getLanguage().getLanguageCode(),header_p.getCountry().getCountryCode());
					querySystem.setConnection(header_p.getConn());
					querySystem.execute();
					vExecuteResult = querySystem.getResults();            
					if (vExecuteResult.size()>0) {	
						vResults = (Vector)vExecuteResult.elementAt(0);
						rsResultSet = (ResultSet)vResults.elementAt(1);
						while(rsResultSet.next()) {
							codUsuarios.addElement(rsResultSet.getString("COD_USUARIO"));
							destinatarios.addElement(rsResultSet.getString("DIRECCION_CORREO"));
						}
						if(rsResultSet!=null){
							rsResultSet.close();
						}
					}
				}	
				finally {
					if(querySystem!=null){
						querySystem.closeStatements();
					}
				}	
			}
			else {
				codUsuarios.addElement(paFu_p.getListaUsuarios().getUsuario(i).getCodigo()); 
				destinatarios.addElement(paFu_p.getListaUsuarios().getUsuario(i).getMail()); 
			}
		}
		
		// A type that matches none of the three shared values leaves termicasData, hidraulicasData
		// and all five numeric values null.
		if (this.getTipoInforme().equals(CenOpeShared.getPafuReportTerm())) {			
			termicasData = new CenOpePaFuTermicasData(paFu_p.getTermicas());
			// The gross value is copied only when the node says it exists; an absent value and a
			// null value both give null.
			if (paFu_p.getTermicas().existsBrutaPai()) {
				if (paFu_p.getTermicas().getBrutaPai()!=null){
					this.setBrutaPai(paFu_p.getTermicas().getBrutaPai());
				} else {
					this.setBrutaPai(null);			
				}
			} else {
				this.setBrutaPai(null);			
			}
		}							
		else if (this.getTipoInforme().equals(CenOpeShared.getPafuReportHid())) 
			hidraulicasData = new CenOpePaFuHidraulicasData(paFu_p.getHidraulicas());
		else if (this.getTipoInforme().equals(CenOpeShared.getPafuReportCCC())) {
			// Each of the five cycle values is copied as given, and a missing value stays null.
			ICenOpePaFuEnvioNuevoInfRequest.NodoDatos.Ciclos paFuCiclos = paFu_p.getCiclos();
			if(paFuCiclos.getNumMinTecnico()== null){
				this.setMinTecnico(null);
			} else {
				setMinTecnico (paFuCiclos.getNumMinTecnico());
			}
			
			if (paFuCiclos.getNumPotNomBruta()== null){
				this.setPotNomBruta(null);
			} else {
				this.setPotNomBruta(paFuCiclos.getNumPotNomBruta());
			}
			
			if (paFuCiclos.getNumPotNomNeta()== null){
				this.setPotNomNeta(null);
			} else {
				this.setPotNomNeta(paFuCiclos.getNumPotNomNeta());
			}
			
			if (paFuCiclos.getNumTenNomSal()== null){
				this.setTenNomSal(null);
			} else { 
				this.setTenNomSal(paFuCiclos.getNumTenNomSal());
			}
			
			if (paFuCiclos.getNumBrutaPai()==null){			
				this.setBrutaPai(null);			
			} else {
				this.setBrutaPai(paFuCiclos.getNumBrutaPai());
			}
		}
	}

	/**
	 * Returns null unless the cycle-type branch of the second constructor supplied a value.
	 */
	public Double getPotNomBruta() {
		return this.dPotNomBruta;
	}
	
	public Double getPotNomNeta() {
		return this.dPotNomNeta;
	}

	public Double getTenNomSal() {
		return this.dTenNomSal;
	}
	
	public Double getMinTecnico() {
		return this.dMinTecnico;
	}
	
	/**
	 * Set by both the thermal and the cycle branches of the second constructor; null for other
	 * types and for the first constructor.
	 */
	public Double getBrutaPai() {
		return this.dBrutaPai;
	}
	
	public void setPotNomBruta(Double dValue_p) {
		this.dPotNomBruta = dValue_p;
	}

	public void setPotNomNeta(Double dValue_p) {
		this.dPotNomNeta = dValue_p;
	}

	public void setTenNomSal(Double dValue_p) {
		this.dTenNomSal = dValue_p;
	}
	
	public void setMinTecnico(Double dValue_p) {
		this.dMinTecnico = dValue_p;
	}
	
	public void setBrutaPai(Double dBrutaPai) {
		this.dBrutaPai = dBrutaPai;
	}
	
	public String getUrlLogo() {
		return this.sUrlLogo;
	}
	
	public void setUrlLogo(String sUrlLogo) {
		this.sUrlLogo = sUrlLogo;
	}
	
	public String getUrlGrafico() {
		return this.sUrlGrafico;
	}
	
	public void setUrlGrafico(String sUrlGrafico) {
		this.sUrlGrafico = sUrlGrafico;
	}
	
	/**
	 * Backed by sTipoArr, which the constructors set to an empty string when the request has no
	 * start type.
	 */
	public String getTipoArranque() {
		return this.sTipoArr;
	}
	
	public void setTipoArranque(String sTipoArranque) {
		this.sTipoArr = sTipoArranque;
	}
		
	public String getAsunto() {
		return this.asunto;
	}
	
	public void setAsunto(String asunto_p) {
		this.asunto = asunto_p;
	}
	
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion_p) {
		this.descripcion = descripcion_p;
	}

	public String getFrom() {
		return this.from;
	}
	
	public void setFrom(String from_p) {
		this.from = from_p;
	}

	
	/**
	 * @return Returns the informe.
	 */
	public String getInforme() {
		return informe;
	}

	/**
	 * @param informe_p The informe to set.
	 */
	public void setInforme(String informe_p) {
		this.informe = informe_p;
	}

	/**
	 * @return Returns the tecnologia.
	 */
	public String getTecnologia() {
		return tecnologia;
	}
	/**
	 * @param tecnologia The tecnologia to set.
	 */
	public void setTecnologia(String tecnologia_p) {
		this.tecnologia = tecnologia_p;
	}
	
	/**
	 * @return Returns the booInformeNoArray.
	 */
	public boolean getBooInformeNoArray() {
		// Tells readers whether to use getInforme or getInformes.
		return booInformeNoArray;
	}
	/**
	 * @param booInformeNoArray The booInformeNoArray to set.
	 */
	public void setBooInformeNoArray(boolean booInformeNoArray_p) {
		this.booInformeNoArray = booInformeNoArray_p;
	}
	
	/**
	 * @return Returns the informes.
	 */
	public Vector getInformes() {
		// Null when a single report string was given or when the second constructor built the
		// instance.
		return informes;
	}
	/**
	 * @param informes The informes to set.
	 */
	public void setInformes(Vector informes_p) {
		this.informes = informes_p;
	}

	/**
	 * @return Returns the destinatarios.
	 */
	public Vector getDestinatarios() {
		// Returns the stored vector itself, so changes made by callers affect this instance.
		return destinatarios;
	}
	/**
	 * @param destinatarios The destinatarios to set.
	 */
	public void setDestinatarios(Vector destinatarios_p) {
		this.destinatarios = destinatarios_p;
	}

	/**
	 * @return the codUsuResponsable
	 */
	public String getCodUsuResponsable() {
		return codUsuResponsable;
	}

	/**
	 * @param codUsuResponsable the codUsuResponsable to set
	 */
	public void setCodUsuResponsable(String codUsuResponsable) {
		this.codUsuResponsable = codUsuResponsable;
	}

	/**
	 * @return the fecHorAplicacion
	 */
	public Date getFecHorAplicacion() {
		return fecHorAplicacion;
	}

	/**
	 * @param fecHorAplicacion the fecHorAplicacion to set
	 */
	public void setFecHorAplicacion(Date fecHorAplicacion) {
		this.fecHorAplicacion = fecHorAplicacion;
	}
	
	/**
	 * @return the idPafu
	 */
	public long getIdPafu() {
		// Stays 0 when the instance was built from a current-report node.
		return idPafu;
	}

	/**
	 * @param idPafu the idPafu to set
	 */
	public void setIdPafu(long idPafu) {
		this.idPafu = idPafu;
	}

	/**
	 * @return the tipoInforme
	 */
	public String getTipoInforme() {
		return tipoInforme;
	}

	/**
	 * @param tipoInforme the tipoInforme to set
	 */
	public void setTipoInforme(String tipoInforme) {
		this.tipoInforme = tipoInforme;
	}

	/**
	 * @return the termicasData
	 */
	public CenOpePaFuTermicasData getTermicasData() {
		// Non-null only when the second constructor matched the thermal report type.
		return termicasData;
	}

	/**
	 * @param termicasData the termicasData to set
	 */
	public void setTermicasData(CenOpePaFuTermicasData termicasData) {
		this.termicasData = termicasData;
	}

	/**
	 * @return the hidraulicasData
	 */
	public CenOpePaFuHidraulicasData getHidraulicasData() {
		// Non-null only when the second constructor matched the hydraulic report type.
		return hidraulicasData;
	}

	/**
	 * @param hidraulicasData the hidraulicasData to set
	 */
	public void setHidraulicasData(CenOpePaFuHidraulicasData hidraulicasData) {
		this.hidraulicasData = hidraulicasData;
	}
}
