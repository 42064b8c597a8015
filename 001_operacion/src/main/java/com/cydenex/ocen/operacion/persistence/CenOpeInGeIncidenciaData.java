/*
 * Holds one unavailability incident with its groups and tramos, built either from one of several
 * request types or from a descargo read from the database. Each constructor copies the incident
 * header through setters, gates many optional fields on CenOpeShared feature flags, then walks the
 * request's ListaGrupos, making one CenOpeInGeGrupoData per group and adding one
 * CenOpeInGeTramoData per tramo. The update, event-link and change-state constructors tag each
 * tramo with an INSERT, DELETE or UPDATE action and keep existing ids and locks. The two
 * descargo-driven constructors also fill a CenOpeDegeData for the descargo's change of state,
 * returned by getDegeData. The rest is plain getters and setters, with separate null flags for the
 * four cambio values.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeIncidenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeDeleteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeUpdateChangeStateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Mutable holder with no synchronisation. Each constructor fills only the fields its source
 * carries, so the rest keep the defaults declared below. Code that reads an instance must not
 * assume that every field was set.
 */
public class CenOpeInGeIncidenciaData 
{
	/**
	 * Stays 0 in the alta constructor and in both descargo-driven constructors, because none of
	 * them calls setId. The other constructors copy the id of an existing incident.
	 */
	private long _id = 0;  
	private String _usuarioSolicitud = null;
	private String _codNodoAsociado = null;
	/**
	 * Raw Vector of CenOpeInGeGrupoData, appended by addGrupo in request order. getGrupo casts
	 * each element back, so adding any other type would fail only when it is read.
	 */
	private Vector _listaGrupos = new Vector();
	private Date _fechaInicioEjecucion = null;
	private Date _fechaFinEjecucion = null;
	private String _codigoReposicion = null;
	private Date _fechaInicioReposicion = null;
	private Date _fechaFinReposicion = null;
	/**
	 * Null means no repair time was supplied. The event-link constructor sets it only when the
	 * field exists and is non-null.
	 */
	private Long _tiempoReposicion = null;
	/**
	 * The five VM flags are Boolean, so null means not sent. The constructor that reads a descargo
	 * from the database forces all five to false.
	 */
	private Boolean _codigoVMDiaria = null;
	private Boolean _codigoVMIntradiaria = null;
	private Boolean _codigoVMSecundaria = null;
	private Boolean _codigoVMDesvios = null;
	private Boolean _codigoVMTerciaria = null;
	private String _codigoMargenSustitucion = null;
	private String _codigoNota = null;
	private String _codigoLimitacion = null;
	private Long _motivo = null;
	private Date _fechaInicioRevision = null;
	private Date _fechaFinRevision = null;
	private String _comentario = null;
	private String _trabajoRealizar = null;
	/**
	 * The alta constructor sets this explicitly to 0. The other constructors leave it at the
	 * default of 0.
	 */
	private long _numIndisp;

	private Long _idCausa = null;
	private String _codMotivacion = null;

	/**
	 * Set only while getOpeActivateOrigenIngeDege is on. The DegeInge constructor also requires a
	 * value above 0, so a 0 or negative origin keeps this at 0.
	 */
	private long _origen;

	private String _nota_ejercicio = null;
	private Date _fec_nota 	= null;
	private Date _fec_fin_nota 	= null;

	private String _codNaturaleza = null;
	private String _codTipoIntervencion = null;
	private String _codCaracterizacion = null;
	/**
	 * Holds 0 when no main equipment was sent or when the power-unavailability flag is off.
	 */
	private long _equipoPrincipal=0;
	
	private boolean _cargarCentral = false;

	private boolean _ons = false;
	
	/**
	 * These four counters stay 0 until their setters run. A 0 cannot tell "never set" from "set to
	 * 0"; the matching Null flags below make that difference.
	 */
	private long cambioTrabajo = 0;
	private long cambioDatosEjec = 0;
	private long cambioCausa = 0;
	private long cambioDatosOns = 0;
	
	/**
	 * Each flag starts true and is cleared by the matching setCambio... method. No method sets a
	 * flag back to true, so once a value is set it stays marked as present.
	 */
	private boolean _cambioTrabajoNull = true;
	private boolean _cambioDatosEjecNull = true;
	private boolean _cambioDatosOnsNull = true;
	private boolean _cambioCausaNull = true;
	
	/**
	 * Written only by the update, event-link and change-state constructors, and only while
	 * getOpeHistoricoAlteraciones is on.
	 */
	private boolean _cambios= false;	
	
	private String _cod_repos_emerg=null;
	
	/**
	 * Starts as an empty string, not null. The delete and change-state constructors never set it,
	 * so it stays empty there.
	 */
	private String _codigoUsuarioAct = "";
	/**
	 * Copied from the request or the stored row. The event-link constructor copies it only when
	 * the request has one, otherwise it stays 0.
	 */
	private long _optimistLock = 0;

	/**
	 * Defaults to true. Only the update and change-state constructors overwrite it, from the
	 * request's GuardarHistorico value.
	 */
	private boolean _guardarHistorico = true;
	/**
	 * This and _idDegeDescargo are filled only when an update or change-state request carries a
	 * descargo section; otherwise both stay 0.
	 */
	private long _modInge;
	private long _idDegeDescargo;
	
	/**
	 * Holds 0 or 1 in every constructor, except that the alta constructor may copy any long the
	 * request sends.
	 */
	private long _relevante = 0;
	private long _id_pt = 0;
	/**
	 * Built only by the two descargo-driven constructors. For every other constructor getDegeData
	 * returns null.
	 */
	private CenOpeDegeData descargo = null;
        
        /**
         * Null means the request sent no interruption flag. The setter takes a primitive boolean
         * and autoboxes it.
         */
        private Boolean _ind_interrupcion = null;

        private String _cod_tipo_interrupcion;
	
        
        /**
         * Copied only when the request carries it, so null means it was absent.
         */
        private String _neomante = null;     

  /**
   * Constructor por defecto. Crea un objeto CenOpeInGeIncidenciaData vacío.
   */
	public CenOpeInGeIncidenciaData()
	{
		// Leaves every field at its declared default. Callers then fill the instance through the
		// setters.
		this.descargo = null;
	}
        
  /**
   * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto ICenOpeInGeAltaRequest, que contiene
   * los datos de una indisponibilidad.
   * 
   * @param request objeto ICenOpeInGeAltaRequest con los datos de una indisponibilidad.
   */    
	public CenOpeInGeIncidenciaData(ICenOpeInGeAltaRequest request) throws InvalidRequest, CenBusinessRuleException
	{

		// The locals below hold per-tramo optional values. Each is reset or recomputed inside the
		// tramo loop before being passed to CenOpeInGeTramoData.
		ICenOpeInGeAltaRequest.Incidencia incidencia = request.getIncidencia();
    Long idIngeTramosRepos = null;
    String strTipoInspeccion = null;
    Long lonAcuerdoEjecucion = null;
    Double doPotIndisp = null;
    Double doVapor = null;
    Boolean booAcum = null;
    Boolean booCargarCentral = null;

		
		this.setUsuarioSolicitud(incidencia.getUsuario());
		this.setCodNodoAsociado(incidencia.getCodNodoAsociado());
		this.setFechaInicioEjecucion(incidencia.getFechaInicioEjecucion());
		this.setFechaFinEjecucion(incidencia.getFechaFinEjecucion());
		this.setCodigoReposicion(incidencia.getCodigoReposicion());
		this.setFechaInicioReposicion(incidencia.getFechaInicioReposicion());
		this.setFechaFinReposicion(incidencia.getFechaFinReposicion());
	         // A missing repair time is stored explicitly as null rather than skipped.
	         if(incidencia.getTiempoReposicion() != null)
	         {
	         	this.setTiempoReposicion(incidencia.getTiempoReposicion());
	         }
	         else
	         {
	         	this.setTiempoReposicion(null);
	         }
		this.setCodigoVMDiaria(incidencia.getVMDiaria());
		this.setCodigoVMIntradiaria(incidencia.getVMIntradiaria());
		this.setCodigoVMSecundaria(incidencia.getVMSecundaria());
		this.setCodigoVMDesvios(incidencia.getVMDesvios());
		this.setCodigoVMTerciaria(incidencia.getVMTerciaria());
		this.setCodigoMargenSustitucion(incidencia.getMargenSustitucion());
		this.setCodigoNota(incidencia.getNota());
		this.setCodigoLimitacion(incidencia.getLimitacion());
		this.setMotivo(incidencia.getMotivo());
		this.setFechaInicioRevision(incidencia.getFechaInicioRevision());
		this.setFechaFinRevision(incidencia.getFechaFinRevision());
		this.setComentario(incidencia.getComentario());
		this.setTrabajoRealizar(incidencia.getTrabajoRealizar());
		// A newly created incident starts with an indisponibility count of zero.
		this.setNumIndisp(0L);
		// The origin is copied only while the origin feature is active; otherwise _origen keeps 0.
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) 
                    {
                      this.setOrigen(incidencia.getOrigen());
                    }
		// The note fields are written only when non-null, so an absent value keeps the null
		// default instead of overwriting it.
		if (request.getIncidencia().getNotaEjercicio() != null )
			this.setNotaEjercicio(request.getIncidencia().getNotaEjercicio());
		if (request.getIncidencia().getFecNota() != null )
			this.setFecNota(request.getIncidencia().getFecNota());
		if (request.getIncidencia().getFecFinNota() != null )
			this.setFecFinNota(request.getIncidencia().getFecFinNota());

		// Cause and motivation are cleared explicitly when missing. This keeps the null reading
		// consistent with constructors that set them.
		if (incidencia.getIdCausa() != null) this.setIdCausa(incidencia.getIdCausa());
		else this.setIdCausa(null);
		
		if (incidencia.getCodMotivacion() != null) this.setCodMotivacion(incidencia.getCodMotivacion());
		else this.setNullCodMotivacion();
		
		// The same power-unavailability flag also controls, per tramo, whether potencia
		// indisponible, acum and vapor are read. With the flag off, all of these stay unset.
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp())
		{
			if (incidencia.existsNatureza())
				this.setCodNaturaleza(incidencia.getNatureza());

			if (incidencia.existsTipoInter())
				this.setCodTipoIntervencion(incidencia.getTipoInter());

			if (incidencia.existsCaract())
				this.setCodCaracterizacion(incidencia.getCaract());

			if (incidencia.existsEquipoPrincipal())
				this.setEquipoPrincipal(incidencia.getEquipoPrincipal());
			
		}
		
		// Here cargarCentral is copied whenever present, with no flag. In the DegeInge constructor
		// it is copied only inside the power-unavailability block.
		if (incidencia.existsCargarCentral())
			this.setCargarCentral(incidencia.getCargarCentral());			

		// ONS arrives as a number, and only 1 maps to true. For example, getOns() of 1 gives true,
		// while 0 or 2 gives false.
		if(CenOpeShared.getOpeIngeDatosOns() && incidencia.existsOns())
		{
			this.setOns(incidencia.getOns().longValue() == 1);
		}
	
		// The emergency repair code is taken only while getOpePeriodicidade is on and the request
		// carries it.
		if( CenOpeShared.getOpePeriodicidade() && incidencia.existsReposEmerg() )
			this.setCodReposEmerg(incidencia.getReposEmerg());
		
                // With the relevance flag on and no value in the request, a new incident is marked
                // relevant (1). With the flag off, _relevante keeps 0.
                if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
		{
			if (incidencia.existsRelevante())
				this.setRelevante(incidencia.getRelevante());	
			else
				this.setRelevante(1);
		}		
		
		// Only this constructor reads an IdPt; every other constructor leaves _id_pt at 0.
		if(incidencia.existsIdPt())
		{
			this.setIdPt(incidencia.getIdPt());
		}
          
		// Groups are built in request order. Each group is added only after all its tramos have
		// been attached.
		ICenOpeInGeAltaRequest.ListaGrupos listaGrupos = request.getListaGrupos();
		
		for (int i = 0; i < listaGrupos.getGrupoCount(); i++)
		{
				
			// New groups are identified by node code and maximum power, since they have no
			// database id yet.
			CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(listaGrupos.getGrupo(i).getCodNodoAsociado(), listaGrupos.getGrupo(i).getPotenciaMaxima());

			for (int j = 0; j < listaGrupos.getGrupo(i).getTramoCount(); j++)
			{
				// The repair-tramo id is used only when repair-time management is on and the
				// incident's codigo de reposición equals the daily or the weekend code. Because
				// the test reads the incident code, every tramo of the request gets the same
				// decision. For example, a code equal to getCodTipReposicDiaria passes, while null
				// fails before equals is called.
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && incidencia.getCodigoReposicion()!=null &&
						(incidencia.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) || incidencia.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) {
					idIngeTramosRepos = listaGrupos.getGrupo(i).getTramo(j).getIdIngeTramosRepos();
				} else {
					idIngeTramosRepos = null; 
				}

				// Reset to an empty string for each tramo, so a value from the previous tramo
				// cannot carry over. It stays empty, not null, when the inspection-reason flag is
				// off.
				strTipoInspeccion="";
				if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
				{
					strTipoInspeccion = listaGrupos.getGrupo(i).getTramo(j).getTipoInspeccion();
					
				}

				// All optional tramo values are cleared before each tramo. Only the blocks below
				// whose flags and exists checks pass give them a value.
				lonAcuerdoEjecucion = null;
				doPotIndisp = null;
				booAcum = null;
				doVapor = null;
				// The execution agreement is read only when the technical-unavailability flag is
				// on and this tramo actually carries one.
				if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && listaGrupos.getGrupo(i).getTramo(j).existsAcuerdoEjecucion())
				{
					lonAcuerdoEjecucion = new Long(listaGrupos.getGrupo(i).getTramo(j).getAcuerdoEjecucion());
					
				}
				// Each of the three values is set only if the tramo reports it exists. A missing
				// one is passed as null rather than as a default number.
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
				{
					if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
						doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
					if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
						booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
					if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
						doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
				}
				// Uses the tramo constructor without id, lock or action, because in an alta every
				// tramo is new.
				grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
						listaGrupos.getGrupo(i).getTramo(j).getFechaFin() , 
						listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
						listaGrupos.getGrupo(i).getTramo(j).getOrden(), listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(), strTipoInspeccion, idIngeTramosRepos,lonAcuerdoEjecucion, doPotIndisp, booAcum, doVapor));
			}
			this.addGrupo(grupo);
		}
          
          // The interruption fields and neomante are copied whenever the request has them, with no
          // feature flag.
          if(incidencia.existsIndInterrupcion())
          {
      this.setIndInterrupcion(incidencia.getIndInterrupcion());
          }
          
          if(incidencia.existsCodTipoInterrupcion())
          {
      this.setCodTipoInterrupcion(incidencia.getCodTipoInterrupcion());
          }
          if(incidencia.existsNeomante())
          {
      this.setNeomante(incidencia.getNeomante());
          }          
		
		// The acting user here is the requesting user's name, copied into a new String. The update
		// constructor stores a numeric user id instead.
		this.setCodigoUsuarioAct(new String(incidencia.getUsuario()));
	}
  /**
   * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto ICenOpeInGeDeleteRequest, que contiene
   * el identificador de una indisponibilidad que se desea borrar.
   * 
   * @param request objeto ICenOpeInGeDeleteRequest con el identificador de una indisponibilidad.
   */
	public CenOpeInGeIncidenciaData(ICenOpeInGeDeleteRequest request) throws InvalidRequest
	{
		// A delete needs only the incident id and its lock value; every other field keeps its
		// default.
		this.setId(request.getIncidencia().getId());
		this.setOptimistLock(request.getIncidencia().getOptimistLock());
	}

  /**
   * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto ICenOpeInGeUpdateRequest, que contiene
   * los datos de una indisponibilidad que se desea actualizar.
   * 
   * @param request objeto ICenOpeInGeUpdateRequest con los datos de una indisponibilidad que se desea actualizar.
   */
	public CenOpeInGeIncidenciaData(ICenOpeInGeUpdateRequest request, Connection conn) throws InvalidRequest, GcqsQuerySystemException, 
			SQLException, CenBusinessRuleException  {
		// The connection is used only to read the stored incident when the request omits the
		// relevance value.
		CenopeIngeIncidencias pInge = null;
                Double doPotIndisp, doVapor;
                Boolean booAcum;
                
                booAcum = null;
                doPotIndisp = doVapor = null;
                
		// Unlike the alta constructor, this one sets the existing id and never sets the node code,
		// so _codNodoAsociado stays null.
		this.setId(request.getIncidencia().getId());		
		this.setUsuarioSolicitud(request.getIncidencia().getUsuario());
		this.setFechaInicioEjecucion(request.getIncidencia().getFechaInicioEjecucion());
		this.setFechaFinEjecucion(request.getIncidencia().getFechaFinEjecucion());
		this.setCodigoReposicion(request.getIncidencia().getCodigoReposicion());
		this.setFechaInicioReposicion(request.getIncidencia().getFechaInicioReposicion());
		this.setFechaFinReposicion(request.getIncidencia().getFechaFinReposicion());
	         if(request.getIncidencia().getTiempoReposicion() != null)
	         {
	         	this.setTiempoReposicion(request.getIncidencia().getTiempoReposicion());
	         }
	         else
	         {
	         	this.setTiempoReposicion(null);
	         }
		this.setCodigoVMDiaria(request.getIncidencia().getVMDiaria());
		this.setCodigoVMIntradiaria(request.getIncidencia().getVMIntradiaria());
		this.setCodigoVMSecundaria(request.getIncidencia().getVMSecundaria());
		this.setCodigoVMDesvios(request.getIncidencia().getVMDesvios());
		this.setCodigoVMTerciaria(request.getIncidencia().getVMTerciaria());
		this.setCodigoMargenSustitucion(request.getIncidencia().getMargenSustitucion());
		this.setCodigoNota(request.getIncidencia().getNota());
		this.setCodigoLimitacion(request.getIncidencia().getLimitacion());
		this.setMotivo(request.getIncidencia().getMotivo());
		this.setFechaInicioRevision(request.getIncidencia().getFechaInicioRevision());
		this.setFechaFinRevision(request.getIncidencia().getFechaFinRevision());
		this.setComentario(request.getIncidencia().getComentario());
		this.setTrabajoRealizar(request.getIncidencia().getTrabajoRealizar());
		if (request.getIncidencia().getIdCausa() != null) this.setIdCausa(request.getIncidencia().getIdCausa());
		else this.setIdCausa(null);
		
		if (request.getIncidencia().getCodMotivacion() != null) this.setCodMotivacion(request.getIncidencia().getCodMotivacion());
		else this.setNullCodMotivacion();
		
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) this.setOrigen(request.getIncidencia().getOrigen());
		if (request.getIncidencia().getNotaEjercicio() != null )
			this.setNotaEjercicio(request.getIncidencia().getNotaEjercicio());
		if (request.getIncidencia().getFecNota() != null )
			this.setFecNota(request.getIncidencia().getFecNota());
		if (request.getIncidencia().getFecFinNota() != null )
			this.setFecFinNota(request.getIncidencia().getFecFinNota());
		
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp())
		{
			if (request.getIncidencia().existsNatureza())
				this.setCodNaturaleza(request.getIncidencia().getNatureza());

			if (request.getIncidencia().existsTipoInter())
				this.setCodTipoIntervencion(request.getIncidencia().getTipoInter());

			if (request.getIncidencia().existsCaract())
				this.setCodCaracterizacion(request.getIncidencia().getCaract());

			if (request.getIncidencia().existsEquipoPrincipal())
				this.setEquipoPrincipal(request.getIncidencia().getEquipoPrincipal());
			
		}

		if(CenOpeShared.getOpeIngeDatosOns() && request.getIncidencia().existsOns())
		{
			this.setOns(request.getIncidencia().getOns().longValue() == 1);
		}		

		
		// The change marker maps 0 to false and any other value to true. It is applied only when
		// the historic-alterations flag is on and the value is non-null.
		if( CenOpeShared.getOpeHistoricoAlteraciones() && request.getIncidencia().getCambios() != null ){
			if (request.getIncidencia().getCambios().longValue() == 0) setCambios(false);
			else setCambios(true);
		}
		
		if( CenOpeShared.getOpePeriodicidade() && request.getIncidencia().existsReposEmerg())
			this.setCodReposEmerg(request.getIncidencia().getReposEmerg());


		// Each cambio value is set only when non-null. This clears its Null flag, so
		// isNullCambio... tells which ones the request sent.
		if (CenOpeShared.getOpeInformeIntervenciones())
		{
			if (request.getIncidencia().getCambioTrabajo() != null)
				this.setCambioTrabajo(request.getIncidencia().getCambioTrabajo());
			if (request.getIncidencia().getCambioDatosEjec() != null)
				this.setCambioDatosEjec(request.getIncidencia().getCambioDatosEjec());
			if (request.getIncidencia().getCambioDatosOns() != null)
				this.setCambioDatosOns(request.getIncidencia().getCambioDatosOns());
			if (request.getIncidencia().getCambioCausa() != null)
				this.setCambioCausa(request.getIncidencia().getCambioCausa());
		}
		
		// Relevance comes from the request when present. Otherwise it is rebuilt from the stored
		// incident.
		if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
		{
			if (request.getIncidencia().existsRelevante())
				this.setRelevante(request.getIncidencia().getRelevante());
			else
			{
				// Reads the stored incident with this id. Only a stored relevante of true sets 1;
				// false or a null stored value leaves _relevante at 0.
				pInge = CenopeIngeIncidencias.read(conn, this.getId());
				if (!pInge.isNullRelevante())
				{
					if (pInge.getRelevante()){
						this.setRelevante(1);
					}
				}
			}
		}

		if (request.getIncidencia().existsIndInterrupcion())
                    {
                    this.setIndInterrupcion(request.getIncidencia().getIndInterrupcion());
                    }
                    
		if (request.getIncidencia().existsCodTipoInterrupcion())
                    {
                    this.setCodTipoInterrupcion(request.getIncidencia().getCodTipoInterrupcion());
                    }   

		if (request.getIncidencia().existsNeomante())
                    {
                    this.setNeomante(request.getIncidencia().getNeomante());
                    }   
		
		Long idIngeTramosRepos = null;
		// Groups in an update are identified by their existing database id rather than by node and
		// power.
		ICenOpeInGeUpdateRequest.ListaGrupos listaGrupos = request.getListaGrupos();
		for (int i = 0; i < listaGrupos.getGrupoCount(); i++) {

			CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(listaGrupos.getGrupo(i).getId());
			for (int j = 0; j < listaGrupos.getGrupo(i).getTramoCount(); j++) {
				// Optional values are cleared per tramo so a DELETE or UPDATE does not reuse
				// values from an earlier INSERT.
				booAcum = null;
				doPotIndisp = doVapor = null;
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() 
						&& request.getIncidencia().getCodigoReposicion()!=null 
						&& (request.getIncidencia().getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) || request.getIncidencia().getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) {
					idIngeTramosRepos = listaGrupos.getGrupo(i).getTramo(j).getIdIngeTramosRepos();
				} else {
					idIngeTramosRepos = null; 
				}

				// The action is compared ignoring case. A value other than INSERT, DELETE or
				// UPDATE adds no tramo to the group.
				String accion = listaGrupos.getGrupo(i).getTramo(j).getAction();
				// A new tramo is given id 0 and lock 0, since it does not exist yet.
				if (accion.equalsIgnoreCase("INSERT")) {
					String strTipoInspeccion="";
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
					{
						strTipoInspeccion = listaGrupos.getGrupo(i).getTramo(j).getTipoInspeccion();
					}

					Long lonAcuerdoEjecucion = null;
					if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && listaGrupos.getGrupo(i).getTramo(j).existsAcuerdoEjecucion())
					{
						lonAcuerdoEjecucion = new Long(listaGrupos.getGrupo(i).getTramo(j).getAcuerdoEjecucion());
					}
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
							doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
						if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
							booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
						if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
							doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
					}

					grupo.addTramo(new CenOpeInGeTramoData( 0 ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
							listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
							listaGrupos.getGrupo(i).getTramo(j).getOrden(),
							0,accion, listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(), strTipoInspeccion, idIngeTramosRepos,lonAcuerdoEjecucion, doPotIndisp, booAcum, doVapor));
				}
				else if (accion.equalsIgnoreCase("DELETE")) {
					// A deletion needs only the tramo's id, its lock value and the action.
					grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getId(),
							listaGrupos.getGrupo(i).getTramo(j).getOptimistLock(), accion));
				}
				else if (accion.equalsIgnoreCase("UPDATE")) {
					String strTipoInspeccion="";
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
					{
						strTipoInspeccion = listaGrupos.getGrupo(i).getTramo(j).getTipoInspeccion();
					}
					Long lonAcuerdoEjecucion = null;
					if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && listaGrupos.getGrupo(i).getTramo(j).existsAcuerdoEjecucion())
					{
						lonAcuerdoEjecucion = new Long(listaGrupos.getGrupo(i).getTramo(j).getAcuerdoEjecucion());
					}
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
							doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
						if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
							booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
						if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
							doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
					}
							
					grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getId(),
							listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
							listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
							listaGrupos.getGrupo(i).getTramo(j).getOrden(),
							listaGrupos.getGrupo(i).getTramo(j).getOptimistLock(),accion, listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(), idIngeTramosRepos, lonAcuerdoEjecucion, doPotIndisp, booAcum, doVapor));

				}
			}
			this.addGrupo(grupo);
		}

		// The acting user is the numeric id of the request's user, turned into a string.
		this.setCodigoUsuarioAct(new Long(request.getUser().getId()).toString());
		this.setOptimistLock(request.getIncidencia().getOptimistLock());
		// Copies the request's choice about saving history, replacing the default of true.
		this.setGuardarHistorico(request.getGuardarHistorico().getValue());
		// The descargo section is optional. When it is missing, _modInge and _idDegeDescargo stay
		// 0.
		if (request.existsDescargo()){
			this.setModInge(request.getDescargo().getModInge());
			this.setIdDegeDescargo(request.getDescargo().getIdDegeDescargo());
		}
		
	}

  /**
   * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto ICenOpeDegeIngeIncidenciaRequest, que contiene
   * los datos de un descargo.
   * 
   * @param request objeto ICenOpeDegeIngeIncidenciaRequest con los datos de un descargo.
   * @param header datos adicionales de la trama.
   */
	public CenOpeInGeIncidenciaData(ICenOpeDegeIngeIncidenciaRequest request, CenOpeRqHeaderData header) throws InvalidRequest, SQLException, 
      BusinessRuleException, GcqsQuerySystemException 
	{
                Double doPotIndisp, doVapor;
                Boolean booAcum;
                            
                // Per-tramo optional values, reset at the top of every tramo iteration below.
                booAcum = null;
                doPotIndisp = doVapor = null;
            
		ICenOpeDegeIngeIncidenciaRequest.Incidencia incidencia = request.getIncidencia();
        CenopeDegeDescargos pDege = null;
    	// Every instance built by this constructor carries a new CenOpeDegeData, which is filled
    	// after the groups are read.
    	this.descargo = new CenOpeDegeData(8);

		// Neomante is copied only when non-null. This constructor does not use an exists check for
		// it.
		if(incidencia.getNeomante() != null)
		{
			this.setNeomante(incidencia.getNeomante());
		}

		this.setUsuarioSolicitud(incidencia.getUsuario());
		this.setCodNodoAsociado(incidencia.getCodNodoAsociado());
		this.setFechaInicioEjecucion(incidencia.getFechaInicioEjecucion());
		this.setFechaFinEjecucion(incidencia.getFechaFinEjecucion());
		this.setCodigoReposicion(incidencia.getCodigoReposicion());
		this.setFechaInicioReposicion(incidencia.getFechaInicioReposicion());
		this.setFechaFinReposicion(incidencia.getFechaFinReposicion());
         if(incidencia.getTiempoReposicion() != null)
         {
		this.setTiempoReposicion(incidencia.getTiempoReposicion());
         }
         else
         {
        this.setTiempoReposicion(null);
         }
		this.setCodigoVMDiaria(incidencia.getVMDiaria());
		this.setCodigoVMIntradiaria(incidencia.getVMIntradiaria());
		this.setCodigoVMSecundaria(incidencia.getVMSecundaria());
		this.setCodigoVMDesvios(incidencia.getVMDesvios());
		this.setCodigoVMTerciaria(incidencia.getVMTerciaria());
		this.setCodigoMargenSustitucion(incidencia.getMargenSustitucion());
		this.setCodigoNota(incidencia.getNota());
		this.setCodigoLimitacion(incidencia.getLimitacion());
		// A missing motive is stored explicitly as null.
		if (	incidencia.getMotivo() != null) this.setMotivo(incidencia.getMotivo());
		else this.setMotivo(null);
		this.setFechaInicioRevision(incidencia.getFechaInicioRevision());
		this.setFechaFinRevision(incidencia.getFechaFinRevision());
		this.setComentario(incidencia.getComentario());
		this.setTrabajoRealizar(incidencia.getTrabajoRealizar());
		if (request.getIncidencia().getNotaEjercicio() != null )
			this.setNotaEjercicio(request.getIncidencia().getNotaEjercicio());
		if (request.getIncidencia().getFecNota() != null )
			this.setFecNota(request.getIncidencia().getFecNota());
		if (request.getIncidencia().getFecFinNota() != null )
			this.setFecFinNota(request.getIncidencia().getFecFinNota());

		if (incidencia.getIdCausa() != null) this.setIdCausa(incidencia.getIdCausa());
		else this.setIdCausa(null);
		
		if (incidencia.getCodMotivacion() != null) this.setCodMotivacion(incidencia.getCodMotivacion());
		else this.setNullCodMotivacion();
		
		// The origin is set only when the feature is active and the value is above 0. For example,
		// 0 leaves _origen at 0.
		if (CenOpeShared.getOpeActivateOrigenIngeDege() && (incidencia.getOrigen()>0))  this.setOrigen(incidencia.getOrigen());

		// With the relevance flag on, a value present but null leaves _relevante untouched at 0. A
		// missing value makes the constructor read the stored descargo instead.
		if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
		{
			if (incidencia.existsRelevante())
			{
				if(incidencia.getRelevante()!=null)
				{
					this.setRelevante(incidencia.getRelevante());
				}
			}
			else
			{
				// Looks up the descargo named in the request's descargo section, through the
				// header's connection. A stored true gives 1; a false or null stored value gives
				// 0.
				pDege = CenopeDegeDescargos.read(header.getConn(),request.getDescargo().getIdDegeDescargo());
				if (!pDege.isNullRelevante())
				{
					if (pDege.getRelevante()){
						this.setRelevante(1);
					}
					else
					{
						this.setRelevante(0);
					}
				}
				else
				{
					this.setRelevante(0);
				}
			}
		}

		Long idDegeTramosRepos = null;
		ICenOpeDegeIngeIncidenciaRequest.ListaGrupos listaGrupos = request.getListaGrupos();
		for (int i = 0; i < listaGrupos.getGrupoCount(); i++)
		{
			// As in the alta, groups are new and are identified by node code and maximum power.
			CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(listaGrupos.getGrupo(i).getCodNodoAsociado(), listaGrupos.getGrupo(i).getPotenciaMaxima());

			for (int j = 0; j < listaGrupos.getGrupo(i).getTramoCount(); j++)
			{
				booAcum = null;
				doPotIndisp = doVapor = null;
				// Same daily-or-weekend test on the incident's codigo de reposición as in the
				// other constructors, but it reads the tramo's descargo repair id.
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && incidencia.getCodigoReposicion()!=null 
						&& (incidencia.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) 
								|| incidencia.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) {
					idDegeTramosRepos = listaGrupos.getGrupo(i).getTramo(j).getIdDegeTramosRepos();
				} else {
					idDegeTramosRepos = null;					
				}

				Long acuerdoEjecucion = null;
				if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && listaGrupos.getGrupo(i).getTramo(j).existsAcuerdoEjecucion()
					)
				{
					acuerdoEjecucion = new Long(listaGrupos.getGrupo(i).getTramo(j).getAcuerdoEjecucion());
				}
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
				{
					if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
						doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
					if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
						booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
					if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
						doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
				}
				
				// Disponible power is wrapped in a Float. The inspection type is passed as sent,
				// without the inspection-reason flag check used in the other constructors.
				grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
						listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
						new Float(listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible()) ,
						listaGrupos.getGrupo(i).getTramo(j).getOrden() , 
						listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(), listaGrupos.getGrupo(i).getTramo(j).getTipoInspeccion(),
						 idDegeTramosRepos, acuerdoEjecucion, doPotIndisp, booAcum, doVapor));
			}
			this.addGrupo(grupo);
		}

		// Must run before the descargo is filled, because the descargo's acting user is copied
		// from _codigoUsuarioAct.
		this.setCodigoUsuarioAct(new String(incidencia.getUsuario()));

		// The descargo section supplies the descargo id, state and lock for the CenOpeDegeData
		// built above.
		ICenOpeDegeIngeIncidenciaRequest.Descargo desc = request.getDescargo();
		this.descargo.setIdDegeDescargo(desc.getIdDegeDescargo());

		// A state of 0 from the request is replaced by state 7; any other value is kept.
		if (desc.getIdDegeEstado() != 0)
		{
			this.descargo.setIdDegeEstado(desc.getIdDegeEstado());
		}
		else
		{
			this.descargo.setIdDegeEstado(7L);
		}
		// The comment is copied to the descargo only when it is non-null and not the empty string.
		if (incidencia.getComentario() != null && (incidencia.getComentario()).compareTo("") !=0) this.descargo.setDesComentario(new String(incidencia.getComentario()));
		// The current system time comes from the header, not from the local clock.
		Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);
		// Stored as a java.sql.Date built from the timestamp's milliseconds.
		this.descargo.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
		this.descargo.setCodUsuarioAct(new String(this._codigoUsuarioAct));
		this.descargo.setCodUsuarioComentario(new String(incidencia.getUsuario()));
		// The change timestamp is built from the descargo's getFecHorAct() value at this point,
		// after the update-date step above, so the two steps keep this order.
		this.descargo.setFecHorCambioTs(new Timestamp(this.descargo.getFecHorAct().getTime()));
		this.descargo.setOptimistLock(desc.getOptimistLock());
		this.descargo.setCodUsuCambio(incidencia.getUsuario());
		// The mod-inge check value is set only when the descargo section carries it.
		if (desc.existsModInge())
			this.descargo.setCheckModReale(desc.getModInge());
		
		// In this constructor, cargarCentral sits under the same power-unavailability flag as
		// naturaleza, tipo de intervención, caracterización and equipo principal.
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp() )
		{
			if (request.getIncidencia().existsNatureza())
				this.setCodNaturaleza(request.getIncidencia().getNatureza());

			if (request.getIncidencia().existsTipoInter())
				this.setCodTipoIntervencion(request.getIncidencia().getTipoInter());

			if (request.getIncidencia().existsCaract())
				this.setCodCaracterizacion(request.getIncidencia().getCaract());

			if (request.getIncidencia().existsEquipoPrincipal())
				this.setEquipoPrincipal(request.getIncidencia().getEquipoPrincipal());
			
			if (request.getIncidencia().existsCargarCentral())
				this.setCargarCentral(request.getIncidencia().getCargarCentral());
		}
		
		
		// getOns() goes straight to setOns here, with no comparison to 1 as in the other
		// constructors.
		if (CenOpeShared.getOpeIngeDatosOns() && request.getIncidencia().existsOns()){
			this.setOns(request.getIncidencia().getOns());
		}
                
            // The interruption fields are copied whenever present. Neomante was already handled at
            // the start.
            if(request.getIncidencia().existsIndInterrupcion())
            {
             this.setIndInterrupcion(request.getIncidencia().getIndInterrupcion());
            }

            if(request.getIncidencia().existsCodTipoInterrupcion())
            {
             this.setCodTipoInterrupcion(request.getIncidencia().getCodTipoInterrupcion());
            }            

	}


  /**
   * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto ICenOpeRelaInsertEvActRequest.Inge, que contiene
   * los datos de una indisponibilidad que se va a asociarse con un evento.
   * 
   * @param inge objeto ICenOpeRelaInsertEvActRequest.Inge con los datos de una indisponibilidad que se va a asociarse con un evento.
   */
	public CenOpeInGeIncidenciaData(ICenOpeRelaInsertEvActRequest.Inge inge) throws InvalidRequest, GcqsQuerySystemException, 
			SQLException, CenBusinessRuleException
	{
        Double doPotIndisp, doVapor;
        Boolean booAcum;
       
        // Per-tramo optional values, cleared again at the start of each tramo iteration.
        booAcum = null;
        doPotIndisp = doVapor = null;
            
		// This constructor sets no node code, VM flags, margin, nota, limitación, motivo,
		// comentario, causa-independent motivation or acting user, so those keep their defaults.
		this.setId(inge.getId());
		this.setUsuarioSolicitud(inge.getUsuario());
		this.setFechaInicioEjecucion(inge.getFechaInicioEjecucion());
		this.setFechaFinEjecucion(inge.getFechaFinEjecucion());
		this.setCodigoReposicion(inge.getCodigoReposicion());
		this.setFechaInicioReposicion(inge.getFechaInicioReposicion());
		this.setFechaFinReposicion(inge.getFechaFinReposicion());
	        // The repair time is set only when the field exists and is non-null; otherwise it
	        // stays null.
	        if(inge.existsTiempoReposicion() && inge.getTiempoReposicion() != null)
	        {
	        	this.setTiempoReposicion(inge.getTiempoReposicion());
	        }
		this.setTrabajoRealizar(inge.getTrabajoRealizar());
		
		// The cause is taken only when the field exists and is non-null; otherwise it is cleared.
		if (inge.existsIdCausa() && inge.getIdCausa() != null) this.setIdCausa(inge.getIdCausa());
		else this.setIdCausa(null);
		
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp())
		{
			if (inge.existsNatureza())
				this.setCodNaturaleza(inge.getNatureza());

			if (inge.existsTipoInter())
				this.setCodTipoIntervencion(inge.getTipoInter());

			if (inge.existsCaract())
				this.setCodCaracterizacion(inge.getCaract());

			if (inge.existsEquipoPrincipal())
				this.setEquipoPrincipal(inge.getEquipoPrincipal());
			
		}

		if(CenOpeShared.getOpeIngeDatosOns() && inge.existsOns())
		{
			this.setOns(inge.getOns().longValue() == 1);
		}
              
		
		// Only a value of 1 marks changes. Any other value leaves _cambios at its default of false
		// and never forces it to false.
		if( CenOpeShared.getOpeHistoricoAlteraciones() && inge.existsCambios() && inge.getCambios() != null ){
			if (inge.getCambios().longValue() == 1) this.setCambios(true);
		}
		// The emergency repair code also requires a non-null value here, in addition to the flag
		// and the exists check.
		if( CenOpeShared.getOpePeriodicidade() && inge.existsReposEmerg() && inge.getReposEmerg()!=null)
			this.setCodReposEmerg(inge.getReposEmerg());
			
		Long idIngeTramosRepos = null;
		ICenOpeRelaInsertEvActRequest.Inge.ListaGrupos listaGrupos = inge.getListaGrupos();
		for (int i = 0; i < listaGrupos.getGrupoCount(); i++) {
			CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(listaGrupos.getGrupo(i).getId());
			for (int j = 0; j < listaGrupos.getGrupo(i).getTramoCount(); j++) {
				booAcum = null;
				doPotIndisp = doVapor = null;
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && inge.getCodigoReposicion()!=null &&
						(inge.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) || inge.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) {
					idIngeTramosRepos = listaGrupos.getGrupo(i).getTramo(j).getIdIngeTramosRepos();
				} else {
					idIngeTramosRepos = null; 
				}	

				String accion = listaGrupos.getGrupo(i).getTramo(j).getAction();
				// Inserted tramos in this constructor pass null for both the inspection type and
				// the execution agreement.
				if (accion.equalsIgnoreCase("INSERT")) {
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
							doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
						if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
							booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
						if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
							doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
					}
					
					grupo.addTramo(new CenOpeInGeTramoData( 0 ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
							listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
							listaGrupos.getGrupo(i).getTramo(j).getOrden(),
							0,accion,
							listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(), null, idIngeTramosRepos,null, doPotIndisp, booAcum, doVapor));
				}
				else if (accion.equalsIgnoreCase("DELETE")) {
					grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getId(),
							listaGrupos.getGrupo(i).getTramo(j).getOptimistLock(), accion));
				}
				else if (accion.equalsIgnoreCase("UPDATE")) {
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
							doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
						if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
							booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
						if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
							doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
					}

					grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getId(),
							listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
							listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
							listaGrupos.getGrupo(i).getTramo(j).getOrden(),
							listaGrupos.getGrupo(i).getTramo(j).getOptimistLock(),accion, listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(),
							idIngeTramosRepos,null, doPotIndisp, booAcum, doVapor));

				}
			}
			this.addGrupo(grupo);
		}
		// The lock value is copied only when the request has one; otherwise it stays 0.
		if(inge.existsOptimistLock())
		{
			this.setOptimistLock(inge.getOptimistLock());				
		}

	}

  /**
   * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate
   * que contiene los datos de una indisponibilidad para actualizarla.
   * 
   * @param request objeto ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate con los datos de una indisponibilidad para actualizarla.
   */
	public CenOpeInGeIncidenciaData(ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate request) throws InvalidRequest, GcqsQuerySystemException, 
			SQLException, CenBusinessRuleException  
    {
        Double doPotIndisp, doVapor;
        Boolean booAcum;
        
        // Per-tramo optional values, reset again for every tramo.
        booAcum = null;
        doPotIndisp = doVapor = null;

		// Mirrors the update constructor, but reads nothing from the database. It sets no
		// relevance, interruption fields, neomante or acting user.
		this.setId(request.getIncidencia().getId());		
		this.setUsuarioSolicitud(request.getIncidencia().getUsuario());
		this.setFechaInicioEjecucion(request.getIncidencia().getFechaInicioEjecucion());
		this.setFechaFinEjecucion(request.getIncidencia().getFechaFinEjecucion());
		this.setCodigoReposicion(request.getIncidencia().getCodigoReposicion());
		this.setFechaInicioReposicion(request.getIncidencia().getFechaInicioReposicion());
		this.setFechaFinReposicion(request.getIncidencia().getFechaFinReposicion());
        if(request.getIncidencia().getTiempoReposicion() != null)
        {
        	this.setTiempoReposicion(request.getIncidencia().getTiempoReposicion());
        }
        else
        {
        	this.setTiempoReposicion(null);
        }
		this.setCodigoVMDiaria(request.getIncidencia().getVMDiaria());
		this.setCodigoVMIntradiaria(request.getIncidencia().getVMIntradiaria());
		this.setCodigoVMSecundaria(request.getIncidencia().getVMSecundaria());
		this.setCodigoVMDesvios(request.getIncidencia().getVMDesvios());
		this.setCodigoVMTerciaria(request.getIncidencia().getVMTerciaria());
		this.setCodigoMargenSustitucion(request.getIncidencia().getMargenSustitucion());
		this.setCodigoNota(request.getIncidencia().getNota());
		this.setCodigoLimitacion(request.getIncidencia().getLimitacion());
		this.setMotivo(request.getIncidencia().getMotivo());
		this.setFechaInicioRevision(request.getIncidencia().getFechaInicioRevision());
		this.setFechaFinRevision(request.getIncidencia().getFechaFinRevision());
		this.setComentario(request.getIncidencia().getComentario());
		this.setTrabajoRealizar(request.getIncidencia().getTrabajoRealizar());
		
		if (request.getIncidencia().getIdCausa() != null) this.setIdCausa(request.getIncidencia().getIdCausa());
		else this.setIdCausa(null);
		
		if (request.getIncidencia().getCodMotivacion() != null) this.setCodMotivacion(request.getIncidencia().getCodMotivacion());
		else this.setNullCodMotivacion();
		
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) this.setOrigen(request.getIncidencia().getOrigen());
		if (request.getIncidencia().getNotaEjercicio() != null )
			this.setNotaEjercicio(request.getIncidencia().getNotaEjercicio());
		if (request.getIncidencia().getFecNota() != null )
			this.setFecNota(request.getIncidencia().getFecNota());
		if (request.getIncidencia().getFecFinNota() != null )
			this.setFecFinNota(request.getIncidencia().getFecFinNota());
		
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp())
		{
			if (request.getIncidencia().existsNatureza())
				this.setCodNaturaleza(request.getIncidencia().getNatureza());

			if (request.getIncidencia().existsTipoInter())
				this.setCodTipoIntervencion(request.getIncidencia().getTipoInter());

			if (request.getIncidencia().existsCaract())
				this.setCodCaracterizacion(request.getIncidencia().getCaract());

			if (request.getIncidencia().existsEquipoPrincipal())
				this.setEquipoPrincipal(request.getIncidencia().getEquipoPrincipal());
			
		}

		if(CenOpeShared.getOpeIngeDatosOns() && request.getIncidencia().existsOns() )
		{
			this.setOns(request.getIncidencia().getOns().longValue() == 1);
		}		
				
		// Maps 0 to false and any other non-null value to true, as in the update constructor.
		if( CenOpeShared.getOpeHistoricoAlteraciones() && request.getIncidencia().getCambios() != null ){
			if (request.getIncidencia().getCambios().longValue() == 0) setCambios(false);
			else setCambios(true);
		}
		
		if( CenOpeShared.getOpePeriodicidade() && request.getIncidencia().existsReposEmerg())
			this.setCodReposEmerg(request.getIncidencia().getReposEmerg());

		// Each cambio value is set only when non-null, clearing its Null flag.
		if (CenOpeShared.getOpeInformeIntervenciones()){
			if(request.getIncidencia().getCambioTrabajo() != null) this.setCambioTrabajo(request.getIncidencia().getCambioTrabajo()); 
			if(request.getIncidencia().getCambioDatosEjec() != null) this.setCambioDatosEjec(request.getIncidencia().getCambioDatosEjec());
			if(request.getIncidencia().getCambioDatosOns() != null) this.setCambioDatosOns(request.getIncidencia().getCambioDatosOns());
			if(request.getIncidencia().getCambioCausa() != null) this.setCambioCausa(request.getIncidencia().getCambioCausa());
		}
		


		Long idIngeTramosRepos = null;
		ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate.ListaGrupos listaGrupos = request.getListaGrupos();
		for (int i = 0; i < listaGrupos.getGrupoCount(); i++) {
			// Groups are identified by their existing id, and the tramos inside them by action.
			CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(listaGrupos.getGrupo(i).getId());
			for (int j = 0; j < listaGrupos.getGrupo(i).getTramoCount(); j++) {
				booAcum = null;
				doPotIndisp = doVapor = null;
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() 
						&& request.getIncidencia().getCodigoReposicion()!=null 
						&& (request.getIncidencia().getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) 
								|| request.getIncidencia().getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) {
					idIngeTramosRepos = listaGrupos.getGrupo(i).getTramo(j).getIdIngeTramosRepos();
				} else {
					idIngeTramosRepos = null; 
				}

				String accion = listaGrupos.getGrupo(i).getTramo(j).getAction();
				// New tramo: id and lock are 0, and the inspection type is empty unless the
				// inspection-reason flag is on.
				if (accion.equalsIgnoreCase("INSERT")) {
					String strTipoInspeccion="";
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
					{
						strTipoInspeccion = listaGrupos.getGrupo(i).getTramo(j).getTipoInspeccion();
					}
					Long lonAcuerdoEjecucion=null;
					if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && listaGrupos.getGrupo(i).getTramo(j).existsAcuerdoEjecucion())
					{
						lonAcuerdoEjecucion = new Long(listaGrupos.getGrupo(i).getTramo(j).getAcuerdoEjecucion());
					}
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
							doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
						if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
							booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
						if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
							doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
					}						
					
					grupo.addTramo(new CenOpeInGeTramoData( 0 ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
							listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
							listaGrupos.getGrupo(i).getTramo(j).getOrden(),
							0,accion,
							listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(), strTipoInspeccion, idIngeTramosRepos,lonAcuerdoEjecucion, doPotIndisp, booAcum, doVapor));
				}
				else if (accion.equalsIgnoreCase("DELETE")) {
					// Deletion needs only the id, lock value and action.
					grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getId(),
							listaGrupos.getGrupo(i).getTramo(j).getOptimistLock(), accion));
				}
				else if (accion.equalsIgnoreCase("UPDATE")) {
					String strTipoInspeccion="";
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion())
					{
						strTipoInspeccion = listaGrupos.getGrupo(i).getTramo(j).getTipoInspeccion();
					}
					Long lonAcuerdoEjecucion=null;
					if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && listaGrupos.getGrupo(i).getTramo(j).existsAcuerdoEjecucion())
					{
						lonAcuerdoEjecucion = new Long(listaGrupos.getGrupo(i).getTramo(j).getAcuerdoEjecucion());
					}
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (listaGrupos.getGrupo(i).getTramo(j).existsPotenciaIndisponible())
							doPotIndisp = new Double(listaGrupos.getGrupo(i).getTramo(j).getPotenciaIndisponible());
						if (listaGrupos.getGrupo(i).getTramo(j).existsAcum())
							booAcum = new Boolean((listaGrupos.getGrupo(i).getTramo(j).getAcum()));
						if (listaGrupos.getGrupo(i).getTramo(j).existsVapor())
							doVapor = new Double(listaGrupos.getGrupo(i).getTramo(j).getVapor());
					}						
					grupo.addTramo(new CenOpeInGeTramoData( listaGrupos.getGrupo(i).getTramo(j).getId(),
							listaGrupos.getGrupo(i).getTramo(j).getFechaInicio() ,
							listaGrupos.getGrupo(i).getTramo(j).getFechaFin() ,
							listaGrupos.getGrupo(i).getTramo(j).getPotenciaDisponible() ,
							listaGrupos.getGrupo(i).getTramo(j).getOrden(),
							listaGrupos.getGrupo(i).getTramo(j).getOptimistLock(),accion, listaGrupos.getGrupo(i).getTramo(j).getEneIndisponible(),
							idIngeTramosRepos,lonAcuerdoEjecucion, doPotIndisp, booAcum, doVapor));

				}
			}
			this.addGrupo(grupo);
		}
		// The incident lock value is always copied here, unlike the event-link constructor's
		// optional copy.
		this.setOptimistLock(request.getIncidencia().getOptimistLock());

		this.setGuardarHistorico(request.getGuardarHistorico().getValue());
		// Optional descargo section; without it, _modInge and _idDegeDescargo stay 0.
		if (request.existsDescargo()){
			this.setModInge(request.getDescargo().getModInge());
			this.setIdDegeDescargo(request.getDescargo().getIdDegeDescargo());
		}

	}


	/**
	 * Constructor. Se crea un objeto CenOpeInGeIncidenciaData a partir de un objeto CenopeDegeDescargos, que contiene
	 * los datos de un descargo.
	 * 
	 * @param lIdDegeDescargo identificador del descargo sobre el que se tienen que obtener los datos.
	 * @param header datos adicionales de la trama.
	 */
	public CenOpeInGeIncidenciaData(long lIdDegeDescargo,  CenOpeRqHeaderData header) throws InvalidRequest, SQLException,
	      BusinessRuleException, GcqsQuerySystemException 
	{
	    Double doPotIndisp, doVapor;
	    Boolean booAcum;	
	    
	    // Acum defaults to false here, and is reset to false per tramo. Tramos without an acum
	    // value therefore get false rather than null, unlike in the request-based constructors.
	    booAcum = false;
	    doPotIndisp = doVapor = null;
	     
        // Reads the descargo by id. When the read gives null, the whole body is skipped, every
        // field keeps its default and getDegeData returns null.
        CenopeDegeDescargos pDege = CenopeDegeDescargos.read(header.getConn(), lIdDegeDescargo);
        CenopeDegeDetalle pDet = null;
        CenopeDegeTramos pTramo = null;
	    Long idDegeTramosRepos=null;
	    // Nothing below assigns this, so every tramo built here gets a null execution agreement.
	    Long acuerdoEjecucion = null;
	    List vDetalles = null;
	    List vTramos = null;

		
		if (pDege != null)
		{
			this.setUsuarioSolicitud(pDege.getCodUsuSolicitud());
			this.setCodNodoAsociado(pDege.getCodNodoAsociado());
			this.setFechaInicioEjecucion(pDege.getFecHorIniTs());
			this.setFechaFinEjecucion(pDege.getFecHorFinTs());
			this.setCodigoReposicion(pDege.getCodRepos());
			this.setFechaInicioReposicion(pDege.getFecHorIniReposTs());
			this.setFechaFinReposicion(pDege.getFecHorFinReposTs());
			// A null stored emergency repair time becomes a null _tiempoReposicion.
			if (!pDege.isNullNumMinRepEmerg())
			{
				this.setTiempoReposicion(pDege.getNumMinRepEmerg());
			}
			else
			{
				setTiempoReposicion(null);
			}
			// A stored descargo has no VM, margin, nota or limitación data, so fixed values are
			// used instead.
			this.setCodigoVMDiaria(false);
			this.setCodigoVMIntradiaria(false);
			this.setCodigoVMSecundaria(false);
			this.setCodigoVMDesvios(false);
			this.setCodigoVMTerciaria(false);
			this.setCodigoMargenSustitucion("000");
			this.setCodigoNota("01");
			this.setCodigoLimitacion("AS");
			// The motive comes from the descargo's IdIngeRelMotivoTipogr column, or is null when
			// that column is null.
			if (!pDege.isNullIdIngeRelMotivoTipogr()) this.setMotivo(pDege.getIdIngeRelMotivoTipogr());
			else this.setMotivo(null);
			this.setFechaInicioRevision(pDege.getFecHorIniRevTs());
			this.setFechaFinRevision(pDege.getFecHorFinRevTs());
			// The comment is the bundle's IngeDegeCommentInsert message, formatted with the
			// bundle's Incidence text as its one argument. The same dato array is reused for the
			// descargo comment further down.
			Object[] dato = new Object[1];
			dato[0] = ((CenOpeResourceBundle) header.getErrBundle()).getString("Incidence");    
			this.setComentario("" +((CenOpeResourceBundle) header.getErrBundle()).getString("IngeDegeCommentInsert",dato));
			this.setTrabajoRealizar(pDege.getDesTrabajoARealizar());
			if (pDege.getNotaEjercicio() != null )
				this.setNotaEjercicio(pDege.getNotaEjercicio());
			if (pDege.getFecNotaTs() != null )
				this.setFecNota(pDege.getFecNotaTs());
			if (pDege.getFecFinNotaTs() != null ) 
				this.setFecFinNota(pDege.getFecFinNotaTs());
			// With cause management on, a descargo with no cause aborts construction with a
			// BusinessRuleException. With a cause, the motive set above is cleared, so only the
			// cause is kept.
			if (CenOpeShared.getOpeActivateReqManagementCauses()){
				if (pDege.isNullIdCausa()) throw new BusinessRuleException();
				else{
					this.setIdCausa(pDege.getIdCausa());
					this.setMotivo(null);
				}
			}else{
				this.setIdCausa(null);
			}
			// Motivation is copied only when stored; otherwise it stays null.
			if (!pDege.isNullCodMotivacion()) this.setCodMotivacion(pDege.getCodMotivacion());
			if (CenOpeShared.getOpeActivateOrigenIngeDege() && !pDege.isNullOrigen())  this.setOrigen(new Long(pDege.getOrigen()));
			// Gives 1 only when the flag is on and the stored value is true. A flag that is off, a
			// null value or false gives 0.
			if (CenOpeShared.getOpeIngeDegeActFlagRelevante()&& !pDege.isNullRelevante())
			{
				if (pDege.getRelevante())
					this.setRelevante(1);
				else
					this.setRelevante(0);
			}
			else
				this.setRelevante(0);

			// Loads the detail rows whose ID_DEGE_DESCARGO matches this descargo; each detail
			// becomes one group. An empty result leaves the group list empty.
			vDetalles = CenopeDegeDetalle.search(header.getConn(),"ID_DEGE_DESCARGO = " + pDege.getIdDegeDescargo(),"ID_DEGE_DETALLE");
			for (int i = 0; i < vDetalles.size(); i++)
			{
				pDet = (CenopeDegeDetalle)vDetalles.get(i);

				// The detail's nominal power becomes the group's maximum power, passed through
				// Float to a float.
				CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(pDet.getCodNodoAsociado(),new Float(pDet.getPotNominal()).floatValue());
				// Loads the tramo rows of this detail by ID_DEGE_DETALLE; each row becomes one
				// tramo of the group.
				vTramos = CenopeDegeTramos.search(header.getConn(),"ID_DEGE_DETALLE = " + pDet.getIdDegeDetalle(),"ID_DEGE_TRAMOS");
				for (int j = 0; j < vTramos.size(); j++)
				{
					booAcum = false;
					doPotIndisp = doVapor = null;
					pTramo = (CenopeDegeTramos)vTramos.get(j);
					// The daily-or-weekend test reads the descargo's stored repair code. It gives
					// every tramo either its stored repair id or null.
					if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && pDege.getCodRepos()!=null && (pDege.getCodRepos().equals(CenOpeShared.getCodTipReposicDiaria()) 
									|| pDege.getCodRepos().equals(CenOpeShared.getCodTipReposicFinSemana()))) {
						idDegeTramosRepos = pTramo.getIdDegeTramosRepos();
					} else {
						idDegeTramosRepos = null; 
					}

					// Each optional value is taken only when its column is not null; a null vapor
					// or potencia stays null.
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
					{
						if (!pTramo.isNullPotIndisponible())
							doPotIndisp = pTramo.getPotIndisponible();
						if (!pTramo.isNullAcum())
							booAcum = new Boolean((pTramo.getAcum()));
						if (!pTramo.isNullVapor())
							doVapor = new Double(pTramo.getVapor());
					}

					// Tramos are new here, with no id or action, and take their dates, power,
					// order, energy and inspection type from the stored row.
					grupo.addTramo(new CenOpeInGeTramoData( pTramo.getFecHorIniTs(),
							pTramo.getFecHorFinTs() ,
							new Float(pTramo.getPotDisponible()) ,
							pTramo.getNumOrden(),
							pTramo.getEneIndisponible(),
							pTramo.getTipoInspeccion(),
							idDegeTramosRepos,
							acuerdoEjecucion, doPotIndisp, booAcum, doVapor));
				}
				this.addGrupo(grupo);
			}

			// The acting user is the header user's numeric id as a string, and the same id is used
			// for every user field of the descargo below.
			this.setCodigoUsuarioAct(String.valueOf(header.getUser().getId()));
			this.descargo = new CenOpeDegeData(8);
			this.descargo.setIdDegeDescargo(pDege.getIdDegeDescargo());
		    // Whatever state the descargo had, the new CenOpeDegeData always gets state 7.
		    this.descargo.setIdDegeEstado(7L);
			this.descargo.setDesComentario("" + ((CenOpeResourceBundle) header.getErrBundle()).getString("IngeDegeCommentInsert",dato));
			// Same sequence as in the DegeInge constructor: the system time from the header
			// becomes the update date, and the change timestamp is then built from getFecHorAct().
			Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);
			this.descargo.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));		
			this.descargo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			this.descargo.setCodUsuarioComentario(String.valueOf(header.getUser().getId()));
			this.descargo.setFecHorCambioTs(new Timestamp(this.descargo.getFecHorAct().getTime()));
			// The descargo keeps its stored lock value.
			this.descargo.setOptimistLock(pDege.getOptimistLock());
			this.descargo.setCodUsuCambio(String.valueOf(header.getUser().getId()));
			// The mod-inge check value is copied only when the stored column is not null.
			if (!pDege.isNullModInge())
				this.descargo.setCheckModReale(pDege.getModInge());
			

			// Stored naturaleza, intervención, caracterización, equipo and cargarCentral are
			// copied only when their columns are not null and the power-unavailability flag is on.
			if(CenOpeShared.getOpeDegeIngeActivaPotIndisp() )
			{
				if (!pDege.isNullCodNaturaleza())
					this.setCodNaturaleza(pDege.getCodNaturaleza());

				if (!pDege.isNullCodTipoIntervencion())
					this.setCodTipoIntervencion(pDege.getCodTipoIntervencion());

				if (!pDege.isNullCodCaracterizacion())
					this.setCodCaracterizacion(pDege.getCodCaracterizacion());

				if (!pDege.isNullEquipoPrincipal())
					this.setEquipoPrincipal(pDege.getEquipoPrincipal());
				
				if (!pDege.isNullCargarCentral())
					this.setCargarCentral(pDege.getCargarCentral());
				
				// ONS additionally needs its own flag, and is nested inside the
				// power-unavailability block.
				if (CenOpeShared.getOpeIngeDatosOns() && !pDege.isNullOns())
					this.setOns(pDege.getOns());
			}
		}

	}




  /**
   * Devuelve el código del nodo asociado.
   * 
   * @return el código del nodo asociado.
   */

	public String getCodNodoAsociado()
	{
		return _codNodoAsociado;
	}

  /**
   * Devuelve el código de la limitación.
   * 
   * @return el código de la limitación.
   */
	public String getCodigoLimitacion()
	{
		return _codigoLimitacion;
	}
  /**
   * Devuelve el código del margen de sustitución.
   * 
   * @return el código del margen de sustitución.
   */

	public String getCodigoMargenSustitucion()
	{
		return _codigoMargenSustitucion;
	}

  /**
   * Devuelve el código de la nota.
   * 
   * @return el código de la nota.
   */
	public String getCodigoNota()
	{
		return _codigoNota;
	}

  /**
   * Devuelve el código de la reposición.
   * 
   * @return el código de la reposición.
   */
	public String getCodigoReposicion()
	{
		return _codigoReposicion;
	}

  /**
   * Devuelve el valor de la VM diaria.
   * 
   * @return el valor de la VM diaria.
   */
	public Boolean getCodigoVMDiaria()
	{
		return _codigoVMDiaria;
	}

  /**
   * Devuelve el valor de la VM intradiaria.
   * 
   * @return el valor de la VM intradiaria.
   */
	public Boolean getCodigoVMIntradiaria()
	{
		return _codigoVMIntradiaria;
	}

  /**
   * Devuelve el valor de la VM secundaria.
   * 
   * @return el valor de la VM secundaria.
   */
	public Boolean getCodigoVMSecundaria()
	{
		return _codigoVMSecundaria;
	}


  /**
   * Devuelve el valor de la VM desvíos.
   * 
   * @return el valor de la VM desvíos.
   */
	public Boolean getCodigoVMDesvios()
	{
		return _codigoVMDesvios;
	}

	
  /**
   * Devuelve el valor de la VM terciaria.
   * 
   * @return el valor de la VM terciaria.
   */
	public Boolean getCodigoVMTerciaria()
	{
		return _codigoVMTerciaria;
	}


  /**
   * Devuelve el comentario.
   * 
   * @return el comentario.
   */
	public String getComentario()
	{
		return _comentario;
	}

  /**
   * Devuelve la fecha de fin de ejecución.
   * 
   * @return la fecha de fin de ejecución.
   */
	public Date getFechaFinEjecucion()
	{
		return _fechaFinEjecucion;
	}

  /**
   * Devuelve la fecha de fin de reposición.
   * 
   * @return la fecha de fin de reposición.
   */
	public Date getFechaFinReposicion()
	{
		return _fechaFinReposicion;
	}
	
  /**
   * Devuelve la fecha de fin de revisión.
   * 
   * @return la fecha de fin de revisión.
   */
	public Date getFechaFinRevision()
	{
		return _fechaFinRevision;
	}

  /**
   * Devuelve la fecha de inicio de ejecución.
   * 
   * @return la fecha de inicio de ejecución.
   */
	public Date getFechaInicioEjecucion()
	{
		return _fechaInicioEjecucion;
	}
  /**
   * Devuelve la fecha de inicio de reposición.
   * 
   * @return la fecha de inicio de reposición.
   */
	public Date getFechaInicioReposicion()
	{
		return _fechaInicioReposicion;
	}
  /**
   * Devuelve la fecha de inicio de revisión.
   * 
   * @return la fecha de inicio de revisión.
   */
	public Date getFechaInicioRevision()
	{
		return _fechaInicioRevision;
	}
  /**
   * Devuelve el identificador de la indisponibilidad.
   * 
   * @return el identificador de la indisponibilidad.
   */
	public long getId()
	{
		return _id;
	}
  /**
   * Devuelve el motivo.
   * 
   * @return el motivo.
   */
	public Long getMotivo()
	{
		return _motivo;
	}
  /**
   * Devuelve el tiempo de reposición.
   * 
   * @return el tiempo de reposición.
   */
	public Long getTiempoReposicion()
	{
		return _tiempoReposicion;
	}


  /**
   * Devuelve el trabajo a realizar.
   * 
   * @return el trabajo a realizar.
   */
	public String getTrabajoRealizar()
	{
		return _trabajoRealizar;
	}

  /**
   * Devuelve el usuario solicitante.
   * 
   * @return el usuario solicitante.
   */
	public String getUsuarioSolicitud()
	{
		return _usuarioSolicitud;
	}
  /**
   * Devuelve el número de grupos que tiene el descargo.
   * 
   * @return el número de grupos que tiene el descargo.
   */
	public int getListaGruposCount()
	{
		// Counts the groups added so far; 0 when the source had no groups.
		return _listaGrupos.size();
	}
  /**
   * Devuelve el objeto grupo que ocupa una posición dada dentro de la lista de grupos.
   * 
   * @param i posición del objeto grupo.
   */
	public CenOpeInGeGrupoData getGrupo(int i)
	{
		// Vector.elementAt throws ArrayIndexOutOfBoundsException when i is not between 0 and
		// getListaGruposCount() - 1.
		return (CenOpeInGeGrupoData) _listaGrupos.elementAt(i);
	}

  /**
   * Devuelve el código del usuario que modifica el descargo.
   * 
   * @return el código del usuario que modifica el descargo.
   */
	public String getCodigoUsuarioAct()
	{
		return _codigoUsuarioAct;
	}
  /**
   * Devuelve el optimist lock.
   * 
   * @return el optimist lock.
   */
	public long getOptimistLock()
	{
		return _optimistLock;
	}
  /**
   * Devuelve si se debe guardar el histórico de los cambios del descargo.
   */
	public boolean getGuardarHistorico()
	{
		return _guardarHistorico;
	}
  /**
   * Devuelve la información sobre Modificación de Ingenierías a la Real.
   * 
   * @return la información sobre Modificación de Ingenierías a la Real.
   */
	public long getModInge()
	{
		return _modInge;
	}
  /**
   * Devuelve el identificador del descargo.
   * 
   * @return el identificador del descargo.
   */
	public long getIdDegeDescargo()
	{
		return _idDegeDescargo;
	}
  /**
   * Devuelve el número de indisponibilidades que hay que generar.
   * 
   * @return el número de indisponibilidades que hay que generar.
   */
  public long getNumIndisp()
  {
    return _numIndisp;
  }
  /**
   * Devuelve el identificador de la causa.
   * 
   * @return el identificador de la causa.
   */
  public Long getIdCausa()
  {
    return _idCausa;
  }

  /**
   * Devuelve la motivación del descargo.
   * 
   * @return la motivación del descargo.
   */
  public String getCodMotivacion()
  {
    return _codMotivacion;
  }

  /**
   * Devuelve el origen del descargo.
   * 
   * @return el origen del descargo.
   */
  public long getOrigen()
  {
    return _origen;
  }
  /**
   * Devuelve la nota de descargo.
   * 
   * @return la nota de descargo.
   */
  public String getNotaEjercicio(){
	  return _nota_ejercicio;
  }
  /**
   * Devuelve la fecha de la nota de descargo.
   * 
   * @return la fecha de la nota de descargo.
   */
  public Date getFecNota(){
	  return _fec_nota;
  }
  /**
   * Devuelve la fecha fin de la nota de descargo.
   * 
   * @return la fecha fin de la nota de descargo.
   */
  public Date getFecFinNota(){
	  return _fec_fin_nota;
  }
  /**
   * Establece el código del nodo asociado.
   * 
   * @param argCodNodoAsociado código del nodo asociado.
   */
	public void setCodNodoAsociado(String argCodNodoAsociado)
	{
		_codNodoAsociado = argCodNodoAsociado;
	}


  /**
   * Establece el código de la limitación.
   * 
   * @param argCodigoLimitacion código de la limitación.
   */

	public void setCodigoLimitacion(String argCodigoLimitacion)
	{
		_codigoLimitacion = argCodigoLimitacion;
	}

  /**
   * Establece el código del margen de sustitución.
   * 
   * @param argCodigoMargenSustitucion código del margen de sustitución.
   */
	
	public void setCodigoMargenSustitucion(String argCodigoMargenSustitucion)
	{
		_codigoMargenSustitucion = argCodigoMargenSustitucion;
	}

  /**
   * Establece el código de la nota.
   * 
   * @param argCodigoNota código de la nota.
   */
	public void setCodigoNota(String argCodigoNota)
	{
		_codigoNota = argCodigoNota;
	}
  /**
   * Establece el código de la reposición.
   * 
   * @param argCodigoReposicion código de la reposición.
   */

	
	public void setCodigoReposicion(String argCodigoReposicion)
	{
		_codigoReposicion = argCodigoReposicion;
	}

  /**
   * Establece el valor de la VM diaria.
   * 
   * @param argCodigoVMDiaria valor de la VM diaria.
   */
	public void setCodigoVMDiaria(Boolean argCodigoVMDiaria)
	{
		_codigoVMDiaria = argCodigoVMDiaria;
	}

  /**
   * Establece el valor de la VM intradiaria.
   * 
   * @param argCodigoVMIntradiaria valor de la VM intradiaria.
   */

	public void setCodigoVMIntradiaria(Boolean argCodigoVMIntradiaria)
	{
		_codigoVMIntradiaria = argCodigoVMIntradiaria;
	}

  /**
   * Establece el valor de la VM secundaria.
   * 
   * @param argCodigoVMSecundaria valor de la VM secundaria.
   */

	public void setCodigoVMSecundaria(Boolean argCodigoVMSecundaria)
	{
		_codigoVMSecundaria = argCodigoVMSecundaria;
	}

  /**
   * Establece el valor de la VM desvíos.
   * 
   * @param argCodigoVMDesvios valor de la VM desvíos.
   */
	public void setCodigoVMDesvios(Boolean argCodigoVMDesvios)
	{
		_codigoVMDesvios = argCodigoVMDesvios;
	}

	
  /**
   * Establece el valor de la VM terciaria.
   * 
   * @param argCodigoVMTerciaria valor de la VM terciaria.
   */
	public void setCodigoVMTerciaria(Boolean argCodigoVMTerciaria)
	{
		_codigoVMTerciaria = argCodigoVMTerciaria;
	}


  /**
   * Establece el comentario.
   * 
   * @param argComentario comentario.
   */
	public void setComentario(String argComentario)
	{
		_comentario = argComentario;
	}

  /**
   * Establece la fecha de fin de ejecución.
   * 
   * @param argFechaFinEjecucion fecha de fin de ejecución.
   */
	public void setFechaFinEjecucion(Date argFechaFinEjecucion)
	{
		_fechaFinEjecucion = argFechaFinEjecucion;
	}

  /**
   * Establece la fecha de fin de reposición.
   * 
   * @param argFechaFinReposicion fecha de fin de reposición.
   */
	public void setFechaFinReposicion(Date argFechaFinReposicion)
	{
		_fechaFinReposicion = argFechaFinReposicion;
	}
	
  /**
   * Establece la fecha de fin de revisión.
   * 
   * @param argFechaFinRevision fecha de fin de revisión.
   */
	public void setFechaFinRevision(Date argFechaFinRevision)
	{
		_fechaFinRevision = argFechaFinRevision;
	}

  /**
   * Establece la fecha de inicio de ejecución.
   * 
   * @param argFechaInicioEjecucion fecha de inicio de ejecución.
   */
	public void setFechaInicioEjecucion(Date argFechaInicioEjecucion)
	{
		_fechaInicioEjecucion = argFechaInicioEjecucion;
	}
  /**
   * Establece la fecha de inicio de la reposición.
   * 
   * @param argFechaInicioReposicion fecha de inicio de la reposición.
   */
	public void setFechaInicioReposicion(Date argFechaInicioReposicion)
	{
		_fechaInicioReposicion = argFechaInicioReposicion;
	}
  /**
   * Establece la fecha de inicio de la revisión.
   * 
   * @param argFechaInicioRevision fecha de inicio de la revisión.
   */
	public void setFechaInicioRevision(Date argFechaInicioRevision)
	{
		_fechaInicioRevision = argFechaInicioRevision;
	}
  /**
   * Establece el identificador de la indisponibilidad.
   * 
   * @param argId identificador de la indisponibilidad.
   */
	public void setId(long argId)
	{
		_id = argId;
	}
  /**
   * Establece el motivo.
   * 
   * @param argMotivo motivo.
   */
	public void setMotivo(Long argMotivo)
	{
		_motivo = argMotivo;
	}
  /**
   * Establece el tiempo de reposición.
   * 
   * @param argTiempoReposicion tiempo de reposición.
   */
	public void setTiempoReposicion(Long argTiempoReposicion)
	{
		_tiempoReposicion = argTiempoReposicion;
	}
  /**
   * Establece el trabajo a realizar.
   * 
   * @param argTrabajoRealizar trabajo a realizar.
   */


	public void setTrabajoRealizar(String argTrabajoRealizar)
	{
		_trabajoRealizar = argTrabajoRealizar;
	}
  /**
   * Establece el usuario solicitante.
   * 
   * @param argUsuarioSolicitud usuario solicitante.
   */


	public void setUsuarioSolicitud(String argUsuarioSolicitud)
	{
		_usuarioSolicitud = argUsuarioSolicitud;
	}

	/**
	 * Añade el objeto grupo pasado por parámetro a la lista de grupos.
	 * 
	 * @param argGrupo objeto opegrupo que se va a añadir a la lista de grupos.
	 */
	public void addGrupo(CenOpeInGeGrupoData argGrupo )
	{
		// Appends at the end, so group order follows the order in which constructors or callers
		// add them.
		_listaGrupos.addElement(argGrupo);
	}

  /**
   * Establece el código del usuario que modifica el descargo.
   * 
   * @param argCodigoUsuarioAct código del usuario que modifica el descargo.
   */
	public void setCodigoUsuarioAct(String argCodigoUsuarioAct)
	{
		_codigoUsuarioAct = argCodigoUsuarioAct;
	}
  /**
   * Establece el optimist lock.
   * 
   * @param argOptimistLock optimist lock.
   */
	public void setOptimistLock(long argOptimistLock)
	{
		_optimistLock = argOptimistLock;
	}
	
  /**
   * Establece si hay que guardar el historico.
   * 
   * @param argGuardarHistorico guardar el historico sì o no.
   */
	public void setGuardarHistorico(boolean argGuardarHistorico)
	{
		_guardarHistorico = argGuardarHistorico;
	}
  /**
   * Establece la información sobre Modificación de Ingenierías a la Real.
   * 
   * @param modInge información sobre Modificación de Ingenierías a la Real.
   */
	public void setModInge(Long modInge)
	{
		// The Long argument is unboxed into a long, so a null argument throws
		// NullPointerException.
		_modInge = modInge;
	}
  /**
   * Establece el identificador del descargo.
   * 
   * @param idDegeDescargo identificador del descargo.
   */
	public void setIdDegeDescargo(long idDegeDescargo)
	{
		_idDegeDescargo = idDegeDescargo;
	}

  /**
   * Devuelve los datos del descargo.
   * 
   * @return los datos del descargo.
   */
        public CenOpeDegeData getDegeData(){
          // Returns null unless one of the two descargo-driven constructors built this instance
          // with a readable descargo.
          return this.descargo;
        }       

  /**
   * Establece el número de indisponibilidades que hay que generar.
   * 
   * @param _numIndisp número de indisponibilidades que hay que generar.
   */
  public void setNumIndisp(long _numIndisp)
  {
    this._numIndisp = _numIndisp;
  }
  /**
   * Establece el identificador de la causa.
   * 
   * @param argIdCausa identificador de la causa.
   */

  public void setIdCausa(Long argIdCausa)
  {
     _idCausa = argIdCausa;
  }

  /**
   * Establece la motivación del descargo.
   * 
   * @param codMotivacion motivación del descargo.
   */
  public void setCodMotivacion(String codMotivacion)
  {
     _codMotivacion = codMotivacion;
  }
  
  /**
   * Nullifica la motivación del descargo.
   */
  public void setNullCodMotivacion()
  {
     // Has the same effect as setCodMotivacion(null).
     _codMotivacion = null;
  }
  

  /**
   * Establece el origen del descargo.
   * 
   * @param codOrigen origen del descargo.
   */
  public void setOrigen(long codOrigen)
  {
     _origen = codOrigen;
  }

  /**
   * Establece la nota del ejercicio
   * @param nota_ejercicio nota del ejercicio
   */  
  public void setNotaEjercicio(String nota_ejercicio){
  	_nota_ejercicio = nota_ejercicio;
  }
  /**
   * Estabece la fecha de la nota del ejercicio
   * @param fec_nota
   */
  public void setFecNota(Date fec_nota){
  	_fec_nota = fec_nota;
  }  
  /**
   * Estabece la fecha fin de la nota del ejercicio
   * @param fec_fin_nota
   */
  public void setFecFinNota(Date fec_fin_nota){
  	_fec_fin_nota = fec_fin_nota;
  }
  
  public String getCodNaturaleza()
  {
  	return _codNaturaleza;
  }
	
  public void setCodNaturaleza(String codNaturaleza)
  {
  	_codNaturaleza = codNaturaleza;
  }
  public String getCodTipoIntervencion()
  {
  	return _codTipoIntervencion;
  }
	
  public void setCodTipoIntervencion(String codTipoIntervencion)
  {
  	_codTipoIntervencion = codTipoIntervencion;
  }
  public String getCodCaracterizacion()
  {
  	return _codCaracterizacion;
  }
	
  public void setCodCaracterizacion(String codCaracterizacion)
  {
  	_codCaracterizacion = codCaracterizacion;
  }

  public long getEquipoPrincipal()
  {
  	return _equipoPrincipal;
  }
	
  /**
   * A value of 0 is indistinguishable from "no main equipment sent", because 0 is also the
   * default.
   */
  public void setEquipoPrincipal(long equipoPrincipal)
  {
  	_equipoPrincipal = equipoPrincipal;
  }

  public boolean getOns()
  {
  	return _ons;
  }
	
  public void setOns(boolean ons)
  {
  	_ons = ons;
  }  

  public long getCambioTrabajo()
  {
  	return cambioTrabajo;
  }

  public void setCambioTrabajo(long cambioTrabajo)
  {
	  // Setting any value, including 0, marks the change-of-work value as present.
	  _cambioTrabajoNull = false;
	  this.cambioTrabajo = cambioTrabajo;
  }
  
  /**
   * True until setCambioTrabajo has been called once.
   */
  public boolean isNullCambioTrabajo(){
	  return _cambioTrabajoNull;
  }

  public long getCambioDatosEjec()
  {
  	return cambioDatosEjec;
  }

  public void setCambioDatosEjec(long cambioDatosEjec)
  {
	  // Setting any value, including 0, marks the execution-data change value as present.
	  _cambioDatosEjecNull = false;
	  this.cambioDatosEjec = cambioDatosEjec;
  }
  
  public boolean isNullCambioDatosEjec(){
	  return _cambioDatosEjecNull;
  }

  public long getCambioDatosOns()
  {
  	return cambioDatosOns;
  }

  public void setCambioDatosOns(long cambioDatosOns)
  {
	  // Setting any value, including 0, marks the ONS-data change value as present.
	  _cambioDatosOnsNull = false;
	  this.cambioDatosOns = cambioDatosOns;
  }
  
  public boolean isNullCambioDatosOns(){
	  return _cambioDatosOnsNull;
  }

  public long getCambioCausa()
  {
  	return cambioCausa;
  }

  public void setCambioCausa(long cambioCausa)
  {
	  // Setting any value, including 0, marks the cause-change value as present.
	  _cambioCausaNull = false;
	  this.cambioCausa = cambioCausa;
  }
  
  public boolean isNullCambioCausa(){
	  return _cambioCausaNull;
  }
  
  public boolean getCargarCentral()
  {
  	return _cargarCentral;
  }

  public void setCargarCentral(boolean cargarCentral)
  {
  	_cargarCentral = cargarCentral;
  }  
  
  
  /**
   * Indica si se realizaron cambios en la orden
   * @return true si se realizaron alteraciones , false si no
   */
  public boolean getCambios() {
	return _cambios;
  }
  /**
   * Setea el valor de modificaciones, que indica si un ingenieria fue modificada
   * @param cambios - true si se realizaron modficaciones, false sino.
   */
  public void setCambios(boolean cambios) {
	_cambios = cambios;
  }
  
  public String getCodReposEmerg(){
	  return this._cod_repos_emerg;
  }
  public void setCodReposEmerg(String codReposEmerg){
	  this._cod_repos_emerg = codReposEmerg;
  }
  
  /**
   * Read by callers as 0 or 1. The request-driven alta and update constructors may pass through
   * whatever long the request contains.
   */
  public long getRelevante(){
	  return this._relevante;
  }
  public void setRelevante(long relevante){
	  this._relevante = relevante;
  }  

  public long getIdPt()
  {
  	return _id_pt;
  }
	
  public void setIdPt(long idPt)
  {
  	_id_pt = idPt;
  }  
  
  /**
   * Autoboxes the primitive into the Boolean field. Once called, getIndInterrupcion never returns
   * null again.
   */
  public void setIndInterrupcion (boolean _ind_interrupcion)
  {
      this._ind_interrupcion = _ind_interrupcion;
  }
  
  public Boolean getIndInterrupcion ()
  {
      return _ind_interrupcion;
  }  

  public void setCodTipoInterrupcion (String _cod_tipo_interrupcion)
  {
      this._cod_tipo_interrupcion = _cod_tipo_interrupcion;
  } 
  
  public String getCodTipoInterrupcion ()
  {
      return _cod_tipo_interrupcion;
  }

  public String getNeomante(){
	  return this._neomante;
  }
  public void setNeomante(String neomante){
	  this._neomante = neomante;
  }  
  
  /**
   * Starts as an empty ArrayList, so the getter never returns null unless setListaPdPs is given
   * null. No constructor fills it.
   */
  private List<CenopePdpPresupuestos> listaPdPs = new ArrayList<CenopePdpPresupuestos>();
	  
  public List<CenopePdpPresupuestos> getListaPdPs() {
	return listaPdPs;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list are seen through
   * getListaPdPs.
   */
  public void setListaPdPs(List<CenopePdpPresupuestos> lista) {
		this.listaPdPs = lista;
  }  
}
