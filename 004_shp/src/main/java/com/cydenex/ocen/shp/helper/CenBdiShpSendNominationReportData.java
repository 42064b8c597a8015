/*
 * Gathers what is needed to mail a nomination report: the report, subject, description, sender,
 * nomination code, and two parallel Vectors of user codes and mail addresses. The constructor
 * fills the text fields from the request, replacing null with an empty string for all but the
 * report, then walks the request's user list. Entries flagged as groups are expanded by running a
 * named query on the header's connection, which adds one code and one address per returned row.
 * Other entries add their own code and address. Query and SQL failures propagate out of the
 * constructor.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpSendNominationReportRequest;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class CenBdiShpSendNominationReportData {
	/**
	 * Index-aligned with codUsuarios: the address at position i belongs to the user code at
	 * position i, because every branch adds one element to each Vector together.
	 */
	private Vector destinatarios;
	private Vector codUsuarios;
	private String codUsuResponsable;
	private String informe;
	private String asunto;
	private String descripcion;
	private String from;
	private String nomCode;
	private Date fecHorAplicacion;
	private long idPafu;
	/**
	 * Starts as an empty string. The constructor leaves this field, codUsuResponsable,
	 * fecHorAplicacion and idPafu at their initial values, so they hold data only after their
	 * setters are called.
	 */
	private String tipoInforme = "";
	
	public CenBdiShpSendNominationReportData(ICenBdiShpSendNominationReportRequest.NodoDatos nominationReport, CenRqHeaderData _header) throws InvalidRequest, GcqsQuerySystemException, SQLException {

		// The report is stored as received and may be null, unlike the four fields below.
		setInforme(nominationReport.getInforme());
		
		if (nominationReport.getAsunto() == null) 
			setAsunto("");
		else
			setAsunto(nominationReport.getAsunto());
		
		if (nominationReport.getDescripcion() == null) 
			setDescripcion("");
		else
			setDescripcion(nominationReport.getDescripcion());
		
		if (nominationReport.getFrom() == null) 
			setFrom("");
		else
			setFrom(nominationReport.getFrom());
		
		if (nominationReport.getNomCode() == null) 
			setNomCode("");
		else
			setNomCode(nominationReport.getNomCode());
		
		destinatarios = new Vector();
		codUsuarios = new Vector();

		
		for (int i=0; i<nominationReport.getListaUsuarios().getUsuarioCount(); i++) {
			boolean bGrupo = nominationReport.getListaUsuarios().getUsuario(i).getIdGrupo();
		
			if (bGrupo) {
				GcqsQuerySystem querySystem = null;
				try{
					String sGrupo = nominationReport.getListaUsuarios().getUsuario(i).getCodigo();
					ResultSet resultSet = null;
					String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";
					Vector vecResults = new Vector();
					Vector vecArgsList = new Vector();
					Vector vecArgs = new Vector();
					Vector vecAux = new Vector();
					
					// The query takes a list of argument vectors; here the list holds a single
					// vector whose only argument is the group code.
					vecArgs.addElement(sGrupo);
			
					vecArgsList.addElement(vecArgs);
					// Runs as the header's user, profile, language and country on the header's
					// open connection, which this code does not close.
					querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, _header.getUser().getId(), _header.getUser().getName(), _header.getProfile().getId(), _header.getLanguage().getLanguageCode(), _header.getCountry().getCountryCode());
					querySystem.setConnection(_header.getConn());					
					
					querySystem.execute();
			
					vecResults = querySystem.getResults();
					if (vecResults.size()>0) {				
					
						vecAux = (Vector)vecResults.elementAt(0);
	
						// Only the first result entry is read, and its element at index 1 is taken
						// as the ResultSet of group members.
						resultSet = (ResultSet)vecAux.elementAt(1);
				
						while (resultSet.next()) {
							codUsuarios.addElement(resultSet.getString("COD_USUARIO"));
							destinatarios.addElement(resultSet.getString("DIRECCION_CORREO"));
						}
						if (resultSet!=null) resultSet.close();
					}
				}
				finally{
					if (querySystem!=null){
						querySystem.closeStatements();
					}
				}
			} else {
				codUsuarios.addElement(nominationReport.getListaUsuarios().getUsuario(i).getCodigo());
				destinatarios.addElement(nominationReport.getListaUsuarios().getUsuario(i).getMail());
			}
		}
	}
	public String getAsunto() {
		return asunto;
	}
	public void setAsunto(String _asunto) {
		this.asunto = _asunto;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String _descripcion) {
		this.descripcion = _descripcion;
	}

	public String getFrom() {
		return from;
	}
	public void setFrom(String _from) {
		this.from = _from;
	}
	
	public String getNomCode() {
		return nomCode;
	}
	
	public void setNomCode(String nomCode) {
		this.nomCode = nomCode;
	}	
	public String getInforme() {
		return informe;
	}
	public void setInforme(String _informe) {
		this.informe = _informe;
	}
	public Vector getDestinatarios() {
		return destinatarios;
	}
	public void setDestinatarios(Vector _destinatarios) {
		this.destinatarios = _destinatarios;
	}
	public String getCodUsuResponsable() {
		return codUsuResponsable;
	}
	public void setCodUsuResponsable(String _codUsuResponsable) {
		this.codUsuResponsable = _codUsuResponsable;
	}

	public Date getFecHorAplicacion() {
		return fecHorAplicacion;
	}

	public void setFecHorAplicacion(Date fecHorAplicacion) {
		this.fecHorAplicacion = fecHorAplicacion;
	}
	public long getIdPafu() {
		return idPafu;
	}
	public void setIdPafu(long idPafu) {
		this.idPafu = idPafu;
	}
	public String getTipoInforme() {
		return tipoInforme;
	}
	public void setTipoInforme(String tipoInforme) {
		this.tipoInforme = tipoInforme;
	}

}
