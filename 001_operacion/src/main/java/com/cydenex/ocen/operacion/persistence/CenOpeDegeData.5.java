package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifCamEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifCamEstadoRequest;
import com.cydenex.ocen.util.TimeConverse;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class CenOpeDegeData {

		private Timestamp fecHorIniRevTs;
		private Timestamp fecHorFinRevTs;
		private String sFecHorIniRevTs;
		private String sFecHorFinRevTs;
		private long  idDegeDescargo;
		private long idDegeEstado;	
		private String codRepos;
		private Timestamp	fecHorIniReposTs;
		private Timestamp	fecHorFinReposTs;
		private String sFecHorIniReposTs;
		private String sFecHorFinReposTs;
		private Timestamp fecHorIniTs;
		private Timestamp fecHorFinTs;
		private Timestamp fecHorIniIntTs;
		private Timestamp fecHorFinIntTs;
		private String sFecHorIniTs;
		private String sFecHorFinTs;
		private String sFecHorIniIntTs;
		private String sFecHorFinIntTs;
		private boolean indModificable;
		private String desComentario;
		private String codUsuarioAct;
		private Date fecHorAct;
		private long optimistLock;
		private Timestamp fecHorCambioTs;
		private boolean indAgrupacion;
		private String	codUsuarioComentario;
		private String		codUsuCambio;
		private boolean	diferido;
		private String desTrabajoARealizar;
		private	Vector _detalle;
		private	String _usuario;
		private	boolean _comunicataTerna=false;
		private	boolean	_acuerdoPlanificacion=false;
		private	boolean	_acuerdoPlanificacionNull=true;
		
		
		private	void	cargarMCDescargo(Request rq, CenOpeRqHeaderData header) throws InvalidRequest, IllegalArgumentException, GcqsQuerySystemException, SQLException, BusinessRuleException
		{				
	 		String sTimeAux=null, sTimeAux2=null;
	 		java.util.Date dFecAux=null;
			Timestamp	tsFecAux = null;
			Timestamp tsNula = Timestamp.valueOf("1900-01-01 00:00:00");
	 		//se cargan las fechas
			SimpleDateFormat  sdDateFormat =   new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat  sdDateFormat1 =   new SimpleDateFormat ("yyyy-MM-dd");
			CenOpeDegeModifCamEstadoRequestDOMImpl descModifCamEstadoRq = (CenOpeDegeModifCamEstadoRequestDOMImpl)rq;
	
			ICenOpeDegeModifCamEstadoRequest.Descargo refDescargo = null;
			ICenOpeDegeModifCamEstadoRequest.ListaGrupos refListaGrupos = null;
			ICenOpeDegeModifCamEstadoRequest.ListaGrupos.Grupo refGrupo = null;
			ICenOpeDegeModifCamEstadoRequest.ListaGrupos.Grupo.Tramo refTramo = null;
			ICenOpeDegeModifCamEstadoRequest.CenOpeDegeCambio descCambio = null;
			ICenOpeDegeModifCamEstadoRequest.CenOpeDegeCambio.CenOpeDegeReg descReg = null;
			
			refDescargo = descModifCamEstadoRq.getDescargo();
			
				
				this.desTrabajoARealizar =refDescargo.getDesTrabajoARealizar();
				if (refDescargo.getIdDegeComentario() != null) {
				    this.setIdDegeComentario(refDescargo.getIdDegeComentario());
				    if (refDescargo.getDesComentario() != null) {
					this.desComentario = refDescargo.getDesComentario();
				    } 
				    else {
					this.setNullDesComentario();
				    }
				} 
				else {
				    this.setNullIdDegeComentario();
				}
		
				/*
				* Datos de Ocen.
				*/
				if (refDescargo.getIdCausa() == null) {
				    this.setIdCausa(0L);
				} 
				else {
				    this.setIdCausa(refDescargo.getIdCausa());
				}
				
				if (refDescargo.getCodMotivacion() != null) {
				    this.setCodMotivacion(refDescargo.getCodMotivacion());
				}
				dFecAux = refDescargo.getFecHorFinTs();
				
				if(dFecAux != null && dFecAux.compareTo(tsNula)!=0){
					tsFecAux = new Timestamp (dFecAux.getTime());
					this.fecHorFinTs = tsFecAux;
					this.sFecHorFinTs =  new String (sdDateFormat.format(tsFecAux));	
				}
				
				dFecAux = refDescargo.getFecHorIniTs();
				if(dFecAux != null && dFecAux.compareTo(tsNula)!=0){
					tsFecAux = new Timestamp (dFecAux.getTime());
					this.fecHorIniTs = tsFecAux;
					this.sFecHorIniTs =  new String (sdDateFormat.format(tsFecAux));	
				}
				
				/**
				 * Obtiene el diferible del Descargo y lo Asigna
				 */
				if(refDescargo.getDiferible()!= null){
					this.diferido= refDescargo.getDiferible();
				}
		
				
				//Fecha Fin Int Ts
					dFecAux = refDescargo.getFecHorFinIntTs();
					if(dFecAux != null && dFecAux.compareTo(tsNula)!=0){
						tsFecAux = new Timestamp (dFecAux.getTime());
						this.fecHorFinIntTs = tsFecAux;
						this.sFecHorFinIntTs =  new String (sdDateFormat.format(tsFecAux));
					}
					//Fecha Ini Int Ts
					dFecAux = refDescargo.getFecHorIniIntTs();
					if(dFecAux != null && dFecAux.compareTo(tsNula)!=0){
						tsFecAux = new Timestamp (dFecAux.getTime());
						this.fecHorIniIntTs = tsFecAux;
						this.sFecHorIniIntTs =  new String (sdDateFormat.format(tsFecAux));	
					}
					//Fechas de reposicion
					this.codRepos = refDescargo.getCodRepos();
					if(refDescargo.getCodRepos() != null && 
						refDescargo.getCodRepos().compareTo("")!=0){
						TimeConverse tci=null,tcf=null;
						sTimeAux=refDescargo.getFIRepos();
						if (sTimeAux==null || sTimeAux.compareTo("")==0){
						} else {
							tci=new TimeConverse(refDescargo.getFIRepos());
						}
			
						sTimeAux2=refDescargo.getFFRepos();
						if (sTimeAux2==null || sTimeAux2.compareTo("")==0){
						} else {
							tcf=new TimeConverse(refDescargo.getFFRepos());
						}
						try{
							if(tcf!=null){
								if (refDescargo.getFecHorFinRepos() != null){
										sFecHorFinReposTs=new String(sdDateFormat1.format(refDescargo.getFecHorFinRepos()))+" "+sTimeAux2;	
										this.fecHorFinReposTs=new Timestamp(DateConverse.
																  stringLargerToDate(sFecHorFinReposTs).getTime());
								}	
							} 
							if(tci!=null){
								if (refDescargo.getFecHorIniRepos() != null){
										sFecHorIniReposTs=new String(sdDateFormat1.format(refDescargo.getFecHorIniRepos()))+" "+sTimeAux;
										this.fecHorIniReposTs=new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime());
								}
							}
						}catch (Exception e) {
							e.printStackTrace();
							throw new IllegalArgumentException(e.toString());
						}
					}			
					dFecAux = refDescargo.getFecHorIniRevTs();
					if(dFecAux != null && dFecAux.compareTo(tsNula)!=0){
						tsFecAux = new Timestamp(dFecAux.getTime());
						this.fecHorIniRevTs = tsFecAux;	
						this.sFecHorIniRevTs =  new String (sdDateFormat.format(tsFecAux));
					}	
					dFecAux = refDescargo.getFecHorFinRevTs();
					if(dFecAux != null && dFecAux.compareTo(tsNula)!=0){
						tsFecAux = new Timestamp(dFecAux.getTime());
						this.fecHorFinRevTs = tsFecAux;	
						this.sFecHorFinRevTs =  new String (sdDateFormat.format(tsFecAux));
					}
					
			if(refDescargo.getNumMinRepEmerg() != null) { 
			    this.setNumMinRepEmerg(refDescargo.getNumMinRepEmerg());
			}
			else { 
			    this.setNullNumMinRepEmerg();
			}
			
			if (refDescargo.getIdIngeRelMotivoTipogr() == null) {
			    this.setIdIngeRelMotivoTipogr(0L);
			} else {
			    this.setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr());
			}
			
			if(CenOpeShared.getOpeActivateOrigenIngeDege()){
				if(refDescargo.getOrigen() != null ) {
			    	this.setOrigen(refDescargo.getOrigen());
			    }
			}
			
			
	
			if(refDescargo.getNota() != null ) 
			{ 
				setNota(refDescargo.getNota());
			}
			if(refDescargo.getFecNota() != null ) 
			{ 
				setFecNota(new Timestamp(refDescargo.getFecNota().getTime())); 
			}
			
			if(refDescargo.getFecFinNota() != null ) 
			{ 
				setFecFinNota(new Timestamp(refDescargo.getFecFinNota().getTime())); 
			}
			
			if(CenOpeShared.getOpeActivaFlagCamposExtra())
			{
				if(refDescargo.getConsecuencia() != null ) 
				{ 
					setConsecuencia(refDescargo.getConsecuencia()); 
				}
				if(refDescargo.getDuracion() != null ) 
				{ 
					setDuracion(refDescargo.getDuracion()); 
				}
				if(refDescargo.getPreaviso() != null ) 
				{ 
					setPreaviso(refDescargo.getPreaviso()); 
				}
				if(refDescargo.getCondicionEsp() != null ) 
				{ 
					setCondicionEsp(refDescargo.getCondicionEsp()); 
				}
				if(refDescargo.getCondicionPrev() != null ) 
					{ 
					setCondicionPrev(refDescargo.getCondicionPrev()); 
				}
				if(refDescargo.getCondicionFin() != null ) 
				{ 
					setCondicionFin(refDescargo.getCondicionFin()); 
				}
				if(refDescargo.getAfectaComent() != null ) 
				{ 
					setAfectaComent(refDescargo.getAfectaComent()); 
				}
				if(refDescargo.getAfectaGrupos() != null ) 
				{ 
					setAfectaGrupos(refDescargo.getAfectaGrupos()); 
				}
				if(refDescargo.getNecGestionable() != null ) 
				{ 
					setNecGestionable(refDescargo.getNecGestionable()); 
				}
				if(refDescargo.getNecDiurnos() != null ) 
				{ 
					setNecDiurnos(refDescargo.getNecDiurnos()); 
				}
				if(refDescargo.getNecLaborable() != null ) 
				{ 
					setNecLaborable(refDescargo.getNecLaborable()); 
				}
			}
			/*
			 *	Informacion de equipamiento
			 */
			if(CenOpeShared.getOpeDegeIngeActivaEqPrincipal() && null!= refDescargo.getEquipoPrincipal()){
				this.setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());
			}
	
			if(refDescargo.getCargarCentral() != null ){
			    this.setCargarCentral(refDescargo.getCargarCentral());
			}
			else{
			    this.setNullCargarCentral();
			}
			
			
			/*
			 * campo ONS
			 * 
			 */
			if (CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE)){
			    if (refDescargo.getOns()!= null){
					this.setOns(refDescargo.getOns());
			    } else{
			    	this.setNullOns();
			    }
			}
			
			if (CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE)){
			    if (refDescargo.getCodNaturaleza()!= null) {
					this.setCodNaturaleza(refDescargo.getCodNaturaleza());
			    } else {
			    	this.setNullCodNaturaleza();
			    }
			}
			
			if (CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE)) {
			    if (refDescargo.getCodTipoIntervencion()!= null) {
			    		this.setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());
			    }
			}
			
			if (CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE)) {
			    if (refDescargo.getCodCaracterizacion()!= null){
			    		this.setCodCaracterizacion(refDescargo.getCodCaracterizacion());
			    } else {
			    	this.setNullCodCaracterizacion();
			    }
			}
			
	
			
			if(CenOpeShared.getOpeHistoricoAlteraciones()  && refDescargo.getCambios() != null )
			{ 
				setCambios(refDescargo.getCambios()); 
			}
	
			
			if (CenOpeShared.getOpePeriodicidade()) {
			    if(refDescargo.getReposEmerg() != null) {
					setCodReposEmerg(refDescargo.getReposEmerg()); 
			    }
			}
	
			
			if(CenOpeShared.getOpeInformeIntervenciones())
			{
				if(refDescargo.getCambioTrabajo() != null ) 
				{ 
					setCambioTrabajo(refDescargo.getCambioTrabajo()); 
				}
				if(refDescargo.getCambioDatosEjec() != null ) 
				{ 
					setCambioDatosEjec(refDescargo.getCambioDatosEjec()); 
				}
				if(refDescargo.getCambioDatosOns() != null ) 
				{ 
					setCambioDatosOns(refDescargo.getCambioDatosOns()); 
				}
				if(refDescargo.getCambioCausa() != null ) 
				{ 
					setCambioCausa(refDescargo.getCambioCausa()); 
				}
			}
	
			if(refDescargo.getCodClaseTrab() != null )
			{
				setCodClaseTrab(refDescargo.getCodClaseTrab());
			}
			if(refDescargo.getCodTipoTrab() != null )
			{
				setCodTipoTrab(refDescargo.getCodTipoTrab());
			}
			if(refDescargo.getRecursoExt() != null )
			{
				setRecursoExt(refDescargo.getRecursoExt());
			}		
			
			if (CenOpeShared.getOpeActResponsableDeges()) {
			    if(refDescargo.getResponsable() == null ) {
			    	this.setNullResponsable();
			    }else{
			    	this.setResponsable(refDescargo.getResponsable());
			    }
			    
			    if(refDescargo.getTelefono()== null ){
			    	this.setNullTelefono();
			    }else{
			    	this.setTelefono(refDescargo.getTelefono());
					
			    }
			}
			
	
			setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			codUsuarioAct =  new String(refDescargo.getCodUsuarioAct());
			this.codUsuarioComentario	= new String(refDescargo.getCodUsuarioAct());
			optimistLock = refDescargo.getOptimistLock();
	
			idDegeDescargo = refDescargo.getIdDegeDescargo();		
			
			//Seteo los tramos de los grupos.
			refListaGrupos = descModifCamEstadoRq.getListaGrupos();
			int intNumDesc = refListaGrupos.getGrupoCount();
			if (intNumDesc>1) {
				this.indAgrupacion=true;
			}
			indModificable = true;
			_DescargoData descargo = null;
			for (int intDescCount  = 0; intDescCount < intNumDesc; intDescCount++)
			{
			
	
				refGrupo = refListaGrupos.getGrupo(intDescCount);		
			 	descargo = new _DescargoData();
				descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());
				descargo.setPotDisponible(refGrupo.getPotDisponible());
				descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
				int iNumTramos = 0;
			    Vector vTramos = null;
			    iNumTramos = refGrupo.getTramoCount();
			    if(iNumTramos > 0 ) {
					vTramos = new Vector();
			    }
			    
				for (int i=0;i<iNumTramos;i++){	
					refTramo = refGrupo.getTramo(i);
					_TramoData tramo = new _TramoData();
					//Fecha Ini Tramo
					dFecAux = refTramo.getFechaIniTramo();
					tsFecAux = new Timestamp (dFecAux.getTime());
					tramo.setFecHorIniTramo(tsFecAux); 
					//Fecha Fin Tramo
					dFecAux = refTramo.getFechaFinTramo();
					tsFecAux = new Timestamp (dFecAux.getTime());
					tramo.setFecHorFinTramo(tsFecAux); 
					tramo.setPotDisponible(refTramo.getPotDisponible());			
					tramo.setPotIndisponible(refTramo.getPotIndisponible());
					tramo.setEneIndisponible(refTramo.getEneIndisponible());
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()) {
					    tramo.setTipoInspeccion(refTramo.getTipoInspeccion());
					}
					
					tramo.setPotNominal(refTramo.getPotNominal());
					
					if(CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
						//Vapor
						if(refTramo.existsVapor()){
							tramo.setVapor(refTramo.getVapor());
						}
						//Acumulado ERNC
						if(refTramo.existsAcum()){
							tramo.setAcum(refTramo.getAcum());
						}
					}
	
					boolean bExistIdDegeTramos = false;
					
					try{
						bExistIdDegeTramos = (refTramo.getIdDegeTramos() != null );
					}
					catch (InvalidRequest ex)
					{
						bExistIdDegeTramos = false;
					}	
					
					if(bExistIdDegeTramos)
					{
						tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
						CenopeDegeTramos pCenopeDegeTramos = null;
				
						pCenopeDegeTramos = CenopeDegeTramos.read(header.getConn(),refTramo.getIdDegeTramos());
						if(pCenopeDegeTramos != null)
						{
							if(!pCenopeDegeTramos.isNullIdTerna()) {
							    tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
							}
							if(!pCenopeDegeTramos.isNullTipoIndGis()) {
							    tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
							}
							if(!pCenopeDegeTramos.isNullStatusIndGis()) {
							    tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
							}
							if(!pCenopeDegeTramos.isNullTipoFermataTempo()){
							    tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
							}
						}
					}
					/*
					 * Activar Gestion Reposicion
					 */
					if(CenOpeShared.getActivarGestionIndispTiempoReposicion()
						&& codRepos != null 
						&& (codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) 
						|| codRepos.equals(CenOpeShared.getCodTipReposicFinSemana()))){
						tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
					}
					else{
						tramo.setIdDegeTramosRepos(null);
					}
								
					vTramos.addElement(tramo);
				}
			    descargo.setTramos(vTramos);		
			    _detalle.addElement(descargo);
			}//End For Grupos	
	
			/*
			* Cargo la informacion de Cambio de Estado
			*/
				descCambio =  descModifCamEstadoRq.getCenOpeDegeCambio();
				descReg = descCambio.getCenOpeDegeReg(0); 
	
	
				idDegeEstado = descReg.getIdDegeEstado();			
				codUsuCambio = new String(descReg.getCodUsuarioAct());
				fecHorCambioTs = new Timestamp(fecHorAct.getTime());
				_usuario= new String(descReg.getCodUsuarioAct());
	
				if(descReg.getDesComentario() != null && descReg.getDesComentario().compareTo("") != 0){
					this.desComentario = new String(descReg.getDesComentario());
				}
	
				if (descReg.existsComunicataTerna() && descReg.getComunicataTerna() != 0L)
				{
					_comunicataTerna = true;
				}
				else
				{
					_comunicataTerna = false;
				}
				if (descReg.existsAcuerdoPlanificacion())
				{
					if (descReg.getAcuerdoPlanificacion() == 0L)
					{
						_acuerdoPlanificacion = false;
						_acuerdoPlanificacionNull = false;
					}
					else
					{
						_acuerdoPlanificacion = true;
						_acuerdoPlanificacionNull = false;
					}
				}
		}

}
