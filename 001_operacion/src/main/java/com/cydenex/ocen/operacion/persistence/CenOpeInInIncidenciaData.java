/*
 * Holds the values of one incident as a mutable bean, filled either from a servlet request object
 * or from a stored CenopeIninIncidencias row. Every constructor ends up running the no-arg
 * constructor first, which sets empty strings, nulls and zero counters. Each constructor then
 * overwrites only the fields its request carries, so all other fields keep those defaults.
 * Hours/minutes pairs are folded into single minute totals, and optional codes are copied only
 * when the request reports them present. Grouped situation entries become GrupoData objects in a
 * list returned by getSitGrupos. The optimistLock value and the current user id travel with the
 * data for whichever caller persists it.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInAdmAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAdmSendRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetCausasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetDescripcionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetEfectosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetInfoGeneralRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIninInteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Setters store whatever reference they receive, with no validation or copying. A setter can
 * therefore put null into a field that the no-arg constructor started as an empty string, and
 * getters return the stored reference as is.
 */
public class CenOpeInInIncidenciaData
{
	/**
	 * Stays 0 in the two alta constructors, which never set it. Constructors that work on an
	 * existing incident copy it from the request or from the stored row.
	 */
	private long _id;
	private String _codigoIncidencia;
	private String _codNodoAsociado;
	private String _codigoElemento;
	/**
	 * Both dates are held as java.sql.Timestamp. Callers that pass a java.util.Date, such as the
	 * end date, get it wrapped through getTime(), which keeps millisecond precision.
	 */
	private Timestamp _fechaInicioTs;
	private Timestamp _fechaFinTs;
	/**
	 * A total in minutes built from an hours/minutes pair by the constructors and setValue. It is
	 * null only when both parts arrive null.
	 */
	private Long _tiempoIndisponibilidad;
	private Long _tiempoNoIndisponibilidad;
	/**
	 * No constructor in this class assigns a code here; it changes only through setCodigoEstado
	 * and otherwise stays the empty string.
	 */
	private String _codigoEstado;
	private String _codigoTipo;
	private String _codigoTipoPE;
	private String _codigoFallo;
	private String _codigoOrigen;
	private String _situacionPrevia;
	private String _descripcionPreliminar;
	private String _descripcionFinal;
	private String _efectosPreliminares;
	private String _efectosFinales;
	private String _planesPreliminares;
	private String _planesFinales;
	private String _causaAparente;
	private String _causaRaiz;
	private String _causaFinal;
	private String _codigoUsuarioResponsable;
	private Double _energiaIndisponible;
	private Double _potAfectada;
	/**
	 * Copied as is from the request by the constructors that modify, delete or send an existing
	 * incident. It stays 0 for alta and for the ICenOpeRelaInsertEvActRequest constructor.
	 */
	private long _optimistLock;
	private boolean _inte;
	/**
	 * Flag and Vector travel together: the Vector starts empty and is read as Long elements, and
	 * the flag changes only through its setter.
	 */
	private boolean _incidenciasGeneracionModificado;
	private Vector _incidenciasGeneracion;
	/**
	 * The numeric user id taken from request.getUser().getId() by the constructors that record who
	 * made the change.
	 */
	private long _codigoUsuarioActual;
	private String _codigoOrdenTrabajo;
	private long _numeroOrdenTrabajo;
	private boolean _incidenciaAsociada;
	private String _codigoModoFuncionam;
	private String _codigoPrioridad;
	/**
	 * _indPtr and _indAvisoMtto start as boxed zero rather than null. The send and relation
	 * constructors force _indAvisoMtto to 1.
	 */
	private Long _indPtr;
	private Long _indAvisoMtto;
	private String _indCodigoPtr;
	private String _indDatePtr;
	private String  _codCondicionInter;
	private String  _codGrupoCondicionInter;
	private String  _codCausaAve;
	private String  _codGrupoCausaAve;
	private String  _codDescripcionAve;
	private String  _codGrupoDescripcionAve;
	private String _codTipoInter;
	private String _codGrupoTipoInter;
	private String _descripcionTipoInter;
	private String _detenerMaquina;
	private String _sedeTecnicaCons;
	private String _efectoSobrePlanta;
	private String _codIntCentroTrabajo;
	private String _codExtCentroTrabajo;
	private String _divisionCentroTrabajo;
	private String _intervencionDisponible;
	private String _aliasAdm;
    private Timestamp _fecHorAltaTs;
	/**
	 * Starts as boxed zero; the adm alta and general-info constructors overwrite it with the
	 * request value, which may be null.
	 */
	private Long _giustFallimento;

	/**
	 * The five _condFund* fields stay empty unless the request reports the matching optional
	 * element as present.
	 */
	private String  _condFundEstado;
	private String  _condFundProvoca;
	private String  _condFundSistema;
	private String  _condFundSubsistema;
	private String  _condFundComunicante;
	/**
	 * Only the ICenOpeInInAdmSendRequest constructor fills this, taking it from the stored row.
	 */
	private String codigoSap;
	/**
	 * Null until a constructor finds sitGrupos in its request. When groups are present but zero in
	 * number, it becomes an empty list, so callers must handle both null and empty.
	 */
	private List listSitGrupos = null;

	/**
	 * Sets the defaults every other constructor relies on: strings become "", optional numbers and
	 * dates become null, and counters become 0. Fields a request does not supply keep these
	 * values.
	 */
	public CenOpeInInIncidenciaData()
	{
		_id = 0;
		_codigoIncidencia = "";
		_codNodoAsociado = "";
		_codigoElemento = "";
		_fechaInicioTs = null;
		_fechaFinTs = null;
		_tiempoIndisponibilidad = null;
		_tiempoNoIndisponibilidad = null;
		_codigoEstado = "";
		_codigoTipo = "";
		_codigoTipoPE = "";
		_codigoFallo = "";
		_codigoOrigen = "";
		_situacionPrevia = "";
		_descripcionPreliminar = "";
		_descripcionFinal = "";
		_efectosPreliminares = "";
		_efectosFinales = "";
		_planesPreliminares = "";
		_planesFinales = "";
		_causaAparente = "";
		_causaRaiz = "";
		_causaFinal = "";
		_codigoUsuarioResponsable = "";
		_energiaIndisponible = null;
		_potAfectada = null;
		_optimistLock = 0;
		_inte = false;
		_incidenciasGeneracionModificado = false;
		// A fresh Vector per instance, so getIncidenciasGeneracionCount returns 0 instead of
		// failing on a new object.
		_incidenciasGeneracion = new Vector();
		_codigoUsuarioActual = 0;
		_codigoOrdenTrabajo = "";
		_numeroOrdenTrabajo = 0;
		_incidenciaAsociada = false;
		_codigoModoFuncionam = "";
		_codigoPrioridad = "";
		// Boxed zeros here mean getIndPtr and getIndAvisoMtto return 0, not null, until a setter
		// stores another value.
		_indPtr                  = new Long(0);
		_indAvisoMtto            = new Long(0);
		_indCodigoPtr = "";
		_indDatePtr = "";
		_codCondicionInter = "";
		_codGrupoCondicionInter = "";
		_codCausaAve = "";
		_codGrupoCausaAve = "";
		_codDescripcionAve = "";
		_codGrupoDescripcionAve = "" ;
		_codTipoInter = "";
		_codGrupoTipoInter = "";
		_descripcionTipoInter = "";
		_detenerMaquina = "";
		_sedeTecnicaCons = "";
		_efectoSobrePlanta = "";
		_codIntCentroTrabajo = "";
		_codExtCentroTrabajo = "";
		_divisionCentroTrabajo = "";
		_intervencionDisponible = "";
		_aliasAdm = "";
		_fecHorAltaTs = null;
		_giustFallimento = new Long(0L);
		_condFundEstado = "";
		_condFundProvoca = "";
		_condFundSistema = "";
		_condFundSubsistema = "";
		_condFundComunicante = "";
		codigoSap = "";
	}

	/**
	 * Builds an alta record by delegating to the positional constructor below, which folds the
	 * duration pairs into minutes and wraps the end date. Unavailable energy is passed as null,
	 * and no id or optimistLock is set. The start date value is dereferenced directly, so it must
	 * be non-null; only the end date has a null branch later on.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInAltaRequest request) throws InvalidRequest
	{
		this(request.getParametrosAltaIncidencia().getCodNodoAsociado().getCodigo()
			,new Timestamp(request.getParametrosAltaIncidencia().getFechaInicioTs().getValor().getTime())
			, request.getParametrosAltaIncidencia().getFechaFinTs().getValor()
			, request.getParametrosAltaIncidencia().getTiempoIndisponibilidad().getHoras()
			, request.getParametrosAltaIncidencia().getTiempoIndisponibilidad().getMinutos()
			, request.getParametrosAltaIncidencia().getTiempoNoIndisponibilidad().getHoras()
			, request.getParametrosAltaIncidencia().getTiempoNoIndisponibilidad().getMinutos()
			, request.getParametrosAltaIncidencia().getTipo().getCodigo()
			, request.getParametrosAltaIncidencia().getTipoPe().getCodigo()
			, request.getParametrosAltaIncidencia().getFallo().getCodigo()
			, request.getParametrosAltaIncidencia().getOrigen().getCodigo()
			, request.getParametrosAltaIncidencia().getSituacionPrevia().getTexto()
			, request.getParametrosAltaIncidencia().getDescripcionPreliminar().getTexto()
			, request.getParametrosAltaIncidencia().getEfectosPreliminares().getTexto()
			, request.getParametrosAltaIncidencia().getPlanesPreliminares().getTexto()
			, request.getParametrosAltaIncidencia().getCausaAparentePreliminar().getTexto()
			, request.getParametrosAltaIncidencia().getCausaRaizPreliminar().getTexto()
			, request.getParametrosAltaIncidencia().getUsuarioResponsable().getCodigo()
			, request.getParametrosAltaIncidencia().getElemento().getCodigo()
			, null
			, request.getParametrosAltaIncidencia().getPotAfectada().getValor()
			, request.getUser().getId());
	}

	/**
	 * Builds an adm alta record: it runs the defaults, reads the five optional codes, delegates
	 * the bulk of the copy to setValue, then turns any sitGrupos into GrupoData entries. setValue
	 * takes no tipoPE, fallo, origen, efectos or potAfectada, so those keep their defaults here.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInAdmAltaRequest request) throws InvalidRequest
	{
		this();

		ICenOpeInInAdmAltaRequest.ParametrosAltaIncidenciaAdm.SitGrupos sitGruposRq = null;
		ICenOpeInInAdmAltaRequest.ParametrosAltaIncidenciaAdm.SitGrupos.Grupo grupoRq = null;
		GrupoData grupoData = null;
		// Each optional code starts as "" and is replaced only when its exists check passes.
		// Absent elements therefore reach setValue as empty strings, never as null.
		String strCodEstado = "";
		String strCodProvoca = "";
		String strCodSistema = "";
		String strCodSubsistema = "";
		String strComunicante = "";

		// Each exists check guards the following getter, so a request that omits the element never
		// has it read.
		if(request.getParametrosAltaIncidenciaAdm().existsCodEstado())
		{
			strCodEstado = request.getParametrosAltaIncidenciaAdm().getCodEstado().getCodigo();
		}

		if(request.getParametrosAltaIncidenciaAdm().existsCodProvoca())
		{
			strCodProvoca = request.getParametrosAltaIncidenciaAdm().getCodProvoca().getCodigo();
		}

		if(request.getParametrosAltaIncidenciaAdm().existsCodSistema())
		{
			strCodSistema = request.getParametrosAltaIncidenciaAdm().getCodSistema().getCodigo();
		}

		if(request.getParametrosAltaIncidenciaAdm().existsCodSubsistema())
		{
			strCodSubsistema = request.getParametrosAltaIncidenciaAdm().getCodSubsistema().getCodigo();
		}

		if(request.getParametrosAltaIncidenciaAdm().existsComunicante())
		{
			strComunicante = request.getParametrosAltaIncidenciaAdm().getComunicante().getTexto();
		}

		// This positional call must match setValue's parameter order exactly. For example,
		// getDatePtr comes before getCodigoPtr, and a null is passed in the energiaIndisponible
		// slot. The start date must be non-null, while a null end date becomes a null Timestamp
		// inside setValue.
		this.setValue(request.getParametrosAltaIncidenciaAdm().getCodNodoAsociado().getCodigo()
			,new Timestamp(request.getParametrosAltaIncidenciaAdm().getFechaInicioTs().getValor().getTime())
			, request.getParametrosAltaIncidenciaAdm().getFechaFinTs().getValor()
			, request.getParametrosAltaIncidenciaAdm().getTiempoIndisponibilidad().getHoras()
			, request.getParametrosAltaIncidenciaAdm().getTiempoIndisponibilidad().getMinutos()
			, request.getParametrosAltaIncidenciaAdm().getTiempoNoIndisponibilidad().getHoras()
			, request.getParametrosAltaIncidenciaAdm().getTiempoNoIndisponibilidad().getMinutos()
			, request.getParametrosAltaIncidenciaAdm().getSituacionPrevia().getTexto()
			, request.getParametrosAltaIncidenciaAdm().getDescripcionPreliminar().getTexto()
			, request.getParametrosAltaIncidenciaAdm().getPlanesPreliminares().getTexto()
			, request.getParametrosAltaIncidenciaAdm().getCausaAparentePreliminar().getTexto()
			, request.getParametrosAltaIncidenciaAdm().getCausaRaizPreliminar().getTexto()
			, request.getParametrosAltaIncidenciaAdm().getUsuarioResponsable().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getElemento().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodModoFuncionam().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodPrioridad().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getIndPtr().getValor()
			, request.getParametrosAltaIncidenciaAdm().getIndAvisoMtto().getValor()
			, request.getUser().getId()
			, null
			, request.getParametrosAltaIncidenciaAdm().getCodCondicionInter().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodGrupoCondicionInter().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodCausaAve().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodGrupoCausaAve().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodDescripcionAve().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodGrupoDescripcionAve().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodTipoInter().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodGrupoTipoInter().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getDescripcionTipoInter().getTexto()
			, request.getParametrosAltaIncidenciaAdm().getDetenerMaquina().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getSedeTecnicaCons().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getEfectoSobrePlanta().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodIntCentroTrabajo().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodExtCentroTrabajo().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getDivisionCentroTrabajo().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getIntervencionDisponible().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getAliasAdm().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getDatePtr().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getCodigoPtr().getCodigo()
			, request.getParametrosAltaIncidenciaAdm().getGiustFallim().getValor()
			, request.getParametrosAltaIncidenciaAdm().getTipo().getCodigo()
			, strCodEstado
			, strCodProvoca
			, strCodSistema
			, strCodSubsistema
			, strComunicante
			);

		// The list is built only when the element both exists and returns non-null. Otherwise
		// listSitGrupos stays null from its field initialiser.
		if(request.getParametrosAltaIncidenciaAdm().existsSitGrupos())
		{
			if(request.getParametrosAltaIncidenciaAdm().getSitGrupos() != null)
			{
				sitGruposRq = request.getParametrosAltaIncidenciaAdm().getSitGrupos();
				listSitGrupos = new ArrayList();

				// Keeps request order: entry i of the list corresponds to group i of the request.
				for(int i = 0; i < sitGruposRq.getGrupoCount(); i++)
				{
					grupoRq = sitGruposRq.getGrupo(i);

					grupoData = new GrupoData();
					grupoData.setIdSecuencialElementos(grupoRq.getIdSecuencialElementos());

					// When indCheck is absent the flag is set to false explicitly, matching
					// GrupoData's own default.
					if(grupoRq.existsIndCheck())
					{
						grupoData.setIndCheck(grupoRq.getIndCheck());
					}
					else
					{
						grupoData.setIndCheck(false);
					}

					// codSituacion is assigned only when present and non-null, so it otherwise
					// keeps GrupoData's null default rather than "".
					if(grupoRq.existsCodSituacion())
					{
						if(grupoRq.getCodSituacion() != null)
						{
							grupoData.setCodSituacion(grupoRq.getCodSituacion());
						}
					}

					listSitGrupos.add(grupoData);
				}
			}
		}

	}

	/**
	 * Carries only the id and the optimistLock; every other field keeps the defaults of the no-arg
	 * constructor.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInDeleteRequest request) throws InvalidRequest
	{
		this();
		this.setId(request.getParametersDeleteIncidencia().getIncidencia().getId());
		this.setOptimistLock(request.getParametersDeleteIncidencia().getOptimistLock().getValue());
	}

	/**
	 * Copies the inte flag, the id and the optimistLock from the request, leaving everything else
	 * at its defaults.
	 */
	public CenOpeInInIncidenciaData(ICenOpeIninInteRequest request) throws InvalidRequest
	{
		this();
		this.setInte(request.getInte());
		this.setId(request.getIdInin());
		this.setOptimistLock(request.getOptimistLock());
	}

	/**
	 * Builds a general-info update from two request parts, getModificacionInfoGeneral and
	 * getDatosAdm. It folds both duration pairs into minutes, copies the optional codes only when
	 * present, and reads sitGrupos including each group's optimistLock. tipoPE, the texts, efectos
	 * and energia are not touched here, so they keep their defaults.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInSetInfoGeneralRequest request) throws InvalidRequest
	{
		this();
		ICenOpeInInSetInfoGeneralRequest.SitGrupos sitGruposRq = null;
		ICenOpeInInSetInfoGeneralRequest.SitGrupos.Grupo grupoRq = null;
		GrupoData grupoData = null;

		Long tiempoIndisponibilidad = null;
		Long tiempoNoIndisponibilidad = null;

		// The four parts may each be null; the folding below treats a null hour or minute as
		// missing, not as zero.
		Long tiempoIndisponibilidadHoras = request.getModificacionInfoGeneral().getTiempoIndisponibilidad().getHoras();
		Long tiempoIndisponibilidadMinutos = request.getModificacionInfoGeneral().getTiempoIndisponibilidad().getMinutos();
		Long tiempoNoIndisponibilidadHoras = request.getModificacionInfoGeneral().getTiempoNoIndisponibilidad().getHoras();
		Long tiempoNoIndisponibilidadMinutos = request.getModificacionInfoGeneral().getTiempoNoIndisponibilidad().getMinutos();

		String codModoFuncionam = request.getDatosAdm().getCodModoFuncionam().getCodigo();
		// Unlike the other numbers here, indPtr is later unboxed without a check, so the request
		// must supply a value.
		Long indPtr = request.getDatosAdm().getIndPtr().getValor();

		// Folds hours and minutes into a total in minutes. Both present, e.g. 2 h and 15 min,
		// gives 2*60+15 = 135. Hours only, e.g. 3, gives 180. Minutes only, e.g. 45, gives 45. If
		// both are null no branch runs and the total stays null.
		if(tiempoIndisponibilidadHoras != null && tiempoIndisponibilidadMinutos != null)
			tiempoIndisponibilidad = new Long(tiempoIndisponibilidadHoras.longValue() * 60 + tiempoIndisponibilidadMinutos.longValue());
		else if(tiempoIndisponibilidadHoras != null && tiempoIndisponibilidadMinutos == null)
			tiempoIndisponibilidad = new Long(tiempoIndisponibilidadHoras.longValue() * 60);
		else if(tiempoIndisponibilidadHoras == null && tiempoIndisponibilidadMinutos != null)
			tiempoIndisponibilidad = new Long(tiempoIndisponibilidadMinutos.longValue());
		// Same folding for the second duration: 1 h and 30 min becomes 90, and two nulls leave it
		// null.
		if(tiempoNoIndisponibilidadHoras != null && tiempoNoIndisponibilidadMinutos != null)
			tiempoNoIndisponibilidad = new Long(tiempoNoIndisponibilidadHoras.longValue() * 60 + tiempoNoIndisponibilidadMinutos.longValue());
		else if(tiempoNoIndisponibilidadHoras != null && tiempoNoIndisponibilidadMinutos == null)
			tiempoNoIndisponibilidad = new Long(tiempoNoIndisponibilidadHoras.longValue() * 60);
		else if(tiempoNoIndisponibilidadHoras == null && tiempoNoIndisponibilidadMinutos != null)
			tiempoNoIndisponibilidad = new Long(tiempoNoIndisponibilidadMinutos.longValue());

		this.setId(request.getModificacionInfoGeneral().getIncidencia().getId());
		this.setCodigoElemento(request.getModificacionInfoGeneral().getElemento().getCodigo());
		// The start date value is dereferenced without a check, so it must be present; the end
		// date below may be null.
		this.setFechaInicioTs(new Timestamp(request.getModificacionInfoGeneral().getFechaInicioTs().getValor().getTime()));


		// A null end date value is stored as a null Timestamp instead of being converted.
		if(request.getModificacionInfoGeneral().getFechaFinTs().getValor() != null)
			this.setFechaFinTs(new Timestamp(request.getModificacionInfoGeneral().getFechaFinTs().getValor().getTime()));
		else
			this.setFechaFinTs(null);

		this.setTiempoIndisponibilidad(tiempoIndisponibilidad);
		this.setTiempoNoIndisponibilidad(tiempoNoIndisponibilidad );
		this.setCodigoTipo(request.getModificacionInfoGeneral().getTipo().getCodigo());
		this.setCodigoFallo(request.getModificacionInfoGeneral().getFallo().getCodigo());
		this.setCodigoOrigen(request.getModificacionInfoGeneral().getOrigen().getCodigo());
		this.setCodigoUsuarioResponsable(request.getModificacionInfoGeneral().getUsuarioResponsable().getCodigo());
		this.setCodigoUsuarioActual(request.getUser().getId());
		// The request's optimistLock value is carried unchanged for whoever performs the update.
		this.setOptimistLock( request.getModificacionInfoGeneral().getOptimistLock().getValue());
		this.setPotAfectada(request.getModificacionInfoGeneral().getPotAfectada().getValor());

		this.setCodigoModoFuncionam(codModoFuncionam);
		this.setCodigoPrioridad(request.getDatosAdm().getCodPrioridad().getCodigo());

		// Unboxing here throws NullPointerException if the request gave no indPtr; otherwise the
		// stored number is the same.
		indPtr = new Long(indPtr.longValue());
		this.setIndPtr(indPtr);

		this.setIndCodPtr(request.getDatosAdm().getCodIndPtr().getCodigo());
		this.setIndDatePtr(request.getDatosAdm().getDateIndPtr().getCodigo());

		this.setGiustFallimento(request.getModificacionInfoGeneral().getGiustFallimento().getValor());

		// Each fund code is copied only when present; absent ones keep the "" default from the
		// no-arg constructor.
		if(request.getModificacionInfoGeneral().existsCodEstado())
		{
			this.setCodFundEstado(request.getModificacionInfoGeneral().getCodEstado().getCodigo());
		}

		if(request.getModificacionInfoGeneral().existsCodProvoca())
		{
			this.setCodFundProvoca(request.getModificacionInfoGeneral().getCodProvoca().getCodigo());
		}
		
		if(request.getModificacionInfoGeneral().existsCodSistema())
		{
			this.setCodFundSistema(request.getModificacionInfoGeneral().getCodSistema().getCodigo());
		}

		if(request.getModificacionInfoGeneral().existsCodSubsistema())
		{
			this.setCodFundSubsistema(request.getModificacionInfoGeneral().getCodSubsistema().getCodigo());
		}

		if(request.getModificacionInfoGeneral().existsComunicante())
		{
			this.setCodFundComunicante(request.getModificacionInfoGeneral().getComunicante().getTexto());
		}

		// Same group copy as the adm alta constructor, but each group also carries its own
		// optimistLock when the request has one.
		if(request.existsSitGrupos())
		{
			if(request.getSitGrupos() != null)
			{
				sitGruposRq = request.getSitGrupos();
				listSitGrupos = new ArrayList();

				for(int i = 0; i < sitGruposRq.getGrupoCount(); i++)
				{
					grupoRq = sitGruposRq.getGrupo(i);

					grupoData = new GrupoData();
					grupoData.setIdSecuencialElementos(grupoRq.getIdSecuencialElementos());

					if(grupoRq.existsIndCheck())
					{
						grupoData.setIndCheck(grupoRq.getIndCheck());
					}
					else
					{
						grupoData.setIndCheck(false);
					}

					if(grupoRq.existsCodSituacion())
					{
						if(grupoRq.getCodSituacion() != null)
						{
							grupoData.setCodSituacion(grupoRq.getCodSituacion());
						}
					}

					// Without an optimistLock element, the group's value stays at GrupoData's
					// default of 0.
					if(grupoRq.existsOptimistLock())
					{
						grupoData.setOptimistLock(grupoRq.getOptimistLock());
					}

					listSitGrupos.add(grupoData);
				}
			}
		}
	}

	/**
	 * A description-only update: id, the three description texts, the user and the optimistLock.
	 * All other fields are left at their defaults.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInSetDescripcionRequest request) throws InvalidRequest
	{
		this();
		this.setId(request.getModificacionDescripcion().getIncidencia().getId());
		this.setSituacionPrevia(request.getModificacionDescripcion().getSituacionPrevia().getTexto());
		this.setDescripcionPreliminar(request.getModificacionDescripcion().getDescripcionPreliminar().getTexto());
		this.setDescripcionFinal(request.getModificacionDescripcion().getDescripcionFinal().getTexto());
		this.setCodigoUsuarioActual(request.getUser().getId());
		this.setOptimistLock(request.getModificacionDescripcion().getOptimistLock().getValue());
	}

	/**
	 * An effects-only update: id, preliminary and final effects, the user and the optimistLock.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInSetEfectosRequest request) throws InvalidRequest
	{
		this();
		this.setId(request.getModificacionEfectos().getIncidencia().getId());
		this.setEfectosPreliminares(request.getModificacionEfectos().getEfectosPreliminares().getTexto());
		this.setEfectosFinales(request.getModificacionEfectos().getEfectosFinales().getTexto());
		this.setCodigoUsuarioActual(request.getUser().getId());
		this.setOptimistLock(request.getModificacionEfectos().getOptimistLock().getValue());
	}


	/**
	 * A causes-only update: id, the apparent, root and final causes, the user and the
	 * optimistLock.
	 */
	public CenOpeInInIncidenciaData(ICenOpeInInSetCausasRequest request) throws InvalidRequest
	{
		this();
		this.setId(request.getModificacionCausas().getIncidencia().getId());
		this.setCausaAparente(request.getModificacionCausas().getCausaAparente().getTexto());
		this.setCausaRaiz(request.getModificacionCausas().getCausaRaiz().getTexto());
		this.setCausaFinal(request.getModificacionCausas().getCausaFinal().getTexto());
		this.setCodigoUsuarioActual(request.getUser().getId());
		this.setOptimistLock(request.getModificacionCausas().getOptimistLock().getValue());
	}

	/**
	 * Positional constructor used by the alta request constructor. It runs the defaults, folds
	 * both duration pairs into minutes, converts the end Date to a Timestamp, and stores the rest
	 * unchanged. The deprecation suppression covers the new Long(...) boxing calls.
	 */
	@SuppressWarnings("deprecation")
	public CenOpeInInIncidenciaData(String argCodNodoAsociado, Timestamp argFechaInicioTs, Date argFechaFinTs
		, Long argTiempoIndisponibilidadHoras, Long argTiempoIndisponibilidadMinutos, Long argTiempoNoIndisponibilidadHoras, Long argTiempoNoIndisponibilidadMinutos
		, String argCodigoTipo, String argCodigoTipoPE, String argCodigoFallo, String argCodigoOrigen, String argSituacionPrevia
		, String argDescripcionPreliminar, String argEfectosPreliminares, String argPlanesPreliminares
		, String argCausaAparente, String argCausaRaiz, String argCodigoUsuarioResponsable
		, String argCodigoElemento, Double argEnergiaIndisponible, Double argPotAfectada, long argCodigoUsuarioActual)
    {
		this();
 		Long tiempoIndisponibilidad = null;
		Long tiempoNoIndisponibilidad = null;

        // Example: 1 h and 0 min gives 60. Hours null with 20 min gives 20. Both null leaves the
        // total null.
        if(argTiempoIndisponibilidadHoras != null && argTiempoIndisponibilidadMinutos != null)
            tiempoIndisponibilidad = new Long(argTiempoIndisponibilidadHoras.longValue() * 60 + argTiempoIndisponibilidadMinutos.longValue());
        else if(argTiempoIndisponibilidadHoras != null && argTiempoIndisponibilidadMinutos == null)
            tiempoIndisponibilidad = new Long(argTiempoIndisponibilidadHoras.longValue() * 60);
        else if(argTiempoIndisponibilidadHoras == null && argTiempoIndisponibilidadMinutos != null)
            tiempoIndisponibilidad = new Long(argTiempoIndisponibilidadMinutos.longValue());
        if(argTiempoNoIndisponibilidadHoras != null && argTiempoNoIndisponibilidadMinutos != null)
            tiempoNoIndisponibilidad = new Long(argTiempoNoIndisponibilidadHoras.longValue() * 60 + argTiempoNoIndisponibilidadMinutos.longValue());
        else if(argTiempoNoIndisponibilidadHoras != null && argTiempoNoIndisponibilidadMinutos == null)
            tiempoNoIndisponibilidad = new Long(argTiempoNoIndisponibilidadHoras.longValue() * 60);
        else if(argTiempoNoIndisponibilidadHoras == null && argTiempoNoIndisponibilidadMinutos != null)
            tiempoNoIndisponibilidad = new Long(argTiempoNoIndisponibilidadMinutos.longValue());

        setCodNodoAsociado(argCodNodoAsociado);       
		setFechaInicioTs(argFechaInicioTs);

        // The Date is re-wrapped via getTime(), so any sub-millisecond part of a Timestamp
        // argument is dropped; null stays null.
        if(argFechaFinTs != null)
			setFechaFinTs(new Timestamp(argFechaFinTs.getTime()));
		else
			setFechaFinTs(null);

        setTiempoIndisponibilidad(tiempoIndisponibilidad);
        setTiempoNoIndisponibilidad(tiempoNoIndisponibilidad );
        setCodigoTipo(argCodigoTipo);
        setCodigoTipoPE(argCodigoTipoPE);
        setCodigoFallo(argCodigoFallo);
        setCodigoOrigen(argCodigoOrigen);
        setSituacionPrevia(argSituacionPrevia);
		setDescripcionPreliminar(argDescripcionPreliminar);
		setEfectosPreliminares(argEfectosPreliminares);
		setPlanesPreliminares(argPlanesPreliminares);
		setCausaAparente(argCausaAparente);
		setCausaRaiz(argCausaRaiz);
		setCodigoUsuarioResponsable(argCodigoUsuarioResponsable);
		setCodigoElemento(argCodigoElemento);
		setEnergiaIndisponible(argEnergiaIndisponible);

		if(argPotAfectada != null)
			setPotAfectada(argPotAfectada);
		else
			setPotAfectada(null);

		setCodigoUsuarioActual(argCodigoUsuarioActual);
    }

	/**
	 * Overwrites the listed fields of an existing object and leaves every other field as it was,
	 * so it can follow any constructor. It is called only after the defaults in the adm alta path.
	 * Arguments are positional and several share a type, so a swapped pair of Strings compiles
	 * silently. The fund codes are stored exactly as passed, including null.
	 */
	@SuppressWarnings("deprecation")
	public void setValue(String argCodNodoAsociado, Timestamp argFechaInicioTs, Date argFechaFinTs
		, Long argTiempoIndisponibilidadHoras, Long argTiempoIndisponibilidadMinutos, Long argTiempoNoIndisponibilidadHoras, Long argTiempoNoIndisponibilidadMinutos
		, String argSituacionPrevia, String argDescripcionPreliminar, String argPlanesPreliminares
		, String argCausaAparente, String argCausaRaiz, String argCodigoUsuarioResponsable
		, String argCodigoElemento, String argCodigoModoFuncionam, String argCodigoPrioridad, Long argIndPtr, Long argIndAvisoMtto, long argCodigoUsuarioActual
		, Double argEnergiaIndisponible
        , String argCodCondicionInter,String argCodGrupoCondicionInter, String argCodCausaAve, String argCodGrupoCausaAve
        , String argCodDescripcionAve, String argCodGrupoDescripcionAve,String argCodTipoInter,String argCodGrupoTipoInter
        , String argDescripcionTipoInter,String argDetenerMaquina,String argSedeTecnicaCons, String argEfectoSobrePlanta
		, String argCodIntCentroTrabajo,String argCodExtCentroTrabajo,String argDivisionCentroTrabajo,String argIntervencionDisponible
		, String argAliasAdm, String argDatePtr, String argCodigoPtr, Long argGiustFallimento,String argCodigoTipo
		, String argCodFundEstado, String argCodFundProvoca, String argCodFundSistema, String argCodFundSubsistema ,String argCodFundComunicante
		)
    {
 		Long tiempoIndisponibilidad = null;
		Long tiempoNoIndisponibilidad = null;

        // Same minute folding as the constructors: 4 h and 5 min gives 245, and a null pair leaves
        // null.
        if(argTiempoIndisponibilidadHoras != null && argTiempoIndisponibilidadMinutos != null)
            tiempoIndisponibilidad = new Long(argTiempoIndisponibilidadHoras.longValue() * 60 + argTiempoIndisponibilidadMinutos.longValue());
        else if(argTiempoIndisponibilidadHoras != null && argTiempoIndisponibilidadMinutos == null)
            tiempoIndisponibilidad = new Long(argTiempoIndisponibilidadHoras.longValue() * 60);
        else if(argTiempoIndisponibilidadHoras == null && argTiempoIndisponibilidadMinutos != null)
            tiempoIndisponibilidad = new Long(argTiempoIndisponibilidadMinutos.longValue());
        if(argTiempoNoIndisponibilidadHoras != null && argTiempoNoIndisponibilidadMinutos != null)
            tiempoNoIndisponibilidad = new Long(argTiempoNoIndisponibilidadHoras.longValue() * 60 + argTiempoNoIndisponibilidadMinutos.longValue());
        else if(argTiempoNoIndisponibilidadHoras != null && argTiempoNoIndisponibilidadMinutos == null)
            tiempoNoIndisponibilidad = new Long(argTiempoNoIndisponibilidadHoras.longValue() * 60);
        else if(argTiempoNoIndisponibilidadHoras == null && argTiempoNoIndisponibilidadMinutos != null)
            tiempoNoIndisponibilidad = new Long(argTiempoNoIndisponibilidadMinutos.longValue());
        
        setCodNodoAsociado(argCodNodoAsociado);
        setFechaInicioTs(argFechaInicioTs);

        // Converts a non-null end Date to a Timestamp through its millisecond value; a null end
        // date is stored as null.
        if(argFechaFinTs != null)
			setFechaFinTs(new Timestamp(argFechaFinTs.getTime()));
		else
			setFechaFinTs(null);

        setTiempoIndisponibilidad(tiempoIndisponibilidad);
        setTiempoNoIndisponibilidad(tiempoNoIndisponibilidad );
        setSituacionPrevia(argSituacionPrevia);
		setDescripcionPreliminar(argDescripcionPreliminar);
		setPlanesPreliminares(argPlanesPreliminares);
		setCausaAparente(argCausaAparente);
		setCausaRaiz(argCausaRaiz);
		setCodigoUsuarioResponsable(argCodigoUsuarioResponsable);
		setCodigoElemento(argCodigoElemento);
		setCodigoModoFuncionam(argCodigoModoFuncionam);
		setCodigoPrioridad(argCodigoPrioridad);
		setIndPtr(argIndPtr);
		setIndAvisoMtto(argIndAvisoMtto);
		setCodigoUsuarioActual(argCodigoUsuarioActual);
		setEnergiaIndisponible(argEnergiaIndisponible);
        setCodCondicionInter(argCodCondicionInter);
        setCodGrupoCondicionInter(argCodGrupoCondicionInter);
        setCodCausaAve(argCodCausaAve);
        setCodGrupoCausaAve(argCodGrupoCausaAve);
        setCodDescripcionAve(argCodDescripcionAve);
		setCodGrupoDescripcionAve(argCodGrupoDescripcionAve);
		setCodTipoInter(argCodTipoInter);
		setCodGrupoTipoInter(argCodGrupoTipoInter);
		setDescripcionTipoInter(argDescripcionTipoInter);
		// These setters use the set_ prefix form of the field name; behaviour is the same plain
		// assignment as the other setters.
		set_detenerMaquina(argDetenerMaquina);
		set_sedeTecnicaCons(argSedeTecnicaCons);
		set_efectoSobrePlanta(argEfectoSobrePlanta);
		set_codIntCentroTrabajo(argCodIntCentroTrabajo);
		set_codExtCentroTrabajo(argCodExtCentroTrabajo);
		set_divisionCentroTrabajo(argDivisionCentroTrabajo);
		set_intervencionDisponible(argIntervencionDisponible);
		set_aliasAdm(argAliasAdm);
		// The code argument goes into _indCodigoPtr and the date argument into _indDatePtr, read
		// back by getIndCodPtr and getIndDatePtr.
		setIndCodPtr(argCodigoPtr);
		setIndDatePtr(argDatePtr);
		setGiustFallimento(argGiustFallimento);
		setCodigoTipo(argCodigoTipo);
		setCodFundEstado(argCodFundEstado);
		setCodFundProvoca(argCodFundProvoca);
		setCodFundSistema(argCodFundSistema);
		setCodFundSubsistema(argCodFundSubsistema);
		setCodFundComunicante(argCodFundComunicante);
    }


	/**
	 * Merges a stored incident row with the send request. The row supplies id, element, user code,
	 * preliminary description, the three timestamps, priority and codigoSap. The request supplies
	 * the optimistLock, indPtr and the intervention fields. _indAvisoMtto is forced to 1 whatever
	 * the request holds.
	 */
	@SuppressWarnings("deprecation")
	public CenOpeInInIncidenciaData(ICenOpeInInAdmSendRequest.Data request,CenopeIninIncidencias pCenopeIninIncidencias) throws InvalidRequest
	{
		this();
		// Id comes from the stored row while the optimistLock comes from the request, so both
		// sources must describe the same incident.
		this.setId(pCenopeIninIncidencias.getIdIncidencia());
		this.setOptimistLock(request.getOptimistLock());

		this.setCodigoElemento(pCenopeIninIncidencias.getCodActFisico());
        this.setCodigoIncidencia(pCenopeIninIncidencias.getCodIninIncidenciasUsu());
        this.setDescripcionPreliminar(pCenopeIninIncidencias.getDesPrel());
        // Timestamps are stored as the row's own references, not copies, so a later change to the
        // Timestamp objects through the row is visible here.
        this.setFechaFinTs(pCenopeIninIncidencias.getFecHorFinTs() );
        this.setFechaInicioTs(pCenopeIninIncidencias.getFecHorIniTs());
        this.setFecHorAltaTs(pCenopeIninIncidencias.getFecHorAltaTs());
        this.setCodigoPrioridad(pCenopeIninIncidencias.getCodPrioridad());
        // Fixed at 1 here and in the relation constructor, while the no-arg default is 0.
        this.setIndAvisoMtto(new Long(1));
        this.setIndPtr(request.getIndPtr());

        // Each request value is stored as is, including null, overwriting the "" defaults.
        this.setCodCondicionInter(request.getCodCondicionInter());
        this.setCodGrupoCondicionInter(request.getCodGrupoCondicionInter());
        this.setCodCausaAve(request.getCodCausaAve());
        this.setCodGrupoCausaAve(request.getCodGrupoCausaAve());
        this.setCodDescripcionAve(request.getCodDescripcionAve());
        this.setCodGrupoDescripcionAve(request.getCodGrupoDescripcionAve());
        this.setCodTipoInter(request.getCodTipoInter());
        this.setCodGrupoTipoInter(request.getCodGrupoTipoInter());
        this.setDescripcionTipoInter(request.getDescripcionTipoInter());
        this.set_detenerMaquina(request.getDetenerMaquina());
        this.set_sedeTecnicaCons(request.getSedeTecnicaCons());
        this.set_efectoSobrePlanta(request.getEfectoSobrePlanta());
        this.set_codIntCentroTrabajo(request.getCodIntCentroTrabajo());
        this.set_codExtCentroTrabajo(request.getCodExtCentroTrabajo());
        this.set_divisionCentroTrabajo(request.getDivisionCentroTrabajo());
        this.set_intervencionDisponible(request.getIntervencionDisponible());
        this.set_aliasAdm(request.getAliasAdm());
        this.setCodigoSap(pCenopeIninIncidencias.getCodigoSap());
    }


	/**
	 * Same row-to-data merge as the send constructor but fed by request.getAdM(). It sets no
	 * optimistLock and no indPtr, which stay 0. codCausaAve, codGrupoCausaAve, codTipoInter,
	 * codGrupoTipoInter, descripcionTipoInter, detenerMaquina and intervencionDisponible also keep
	 * their "" defaults.
	 */
	@SuppressWarnings("deprecation")
	public CenOpeInInIncidenciaData(ICenOpeRelaInsertEvActRequest request,CenopeIninIncidencias pCenopeIninIncidencias) throws InvalidRequest
	{
		this();
		this.setId(pCenopeIninIncidencias.getIdIncidencia());
		this.setCodigoElemento(pCenopeIninIncidencias.getCodActFisico());
        this.setCodigoIncidencia(pCenopeIninIncidencias.getCodIninIncidenciasUsu());
        this.setDescripcionPreliminar(pCenopeIninIncidencias.getDesPrel());
        this.setFechaFinTs(pCenopeIninIncidencias.getFecHorFinTs() );
        this.setFechaInicioTs(pCenopeIninIncidencias.getFecHorIniTs());
        this.setFecHorAltaTs(pCenopeIninIncidencias.getFecHorAltaTs());
        this.setCodigoPrioridad(pCenopeIninIncidencias.getCodPrioridad());
        this.setIndAvisoMtto(new Long(1));

        this.setCodCondicionInter(request.getAdM().getCodCondicionInter());
        this.setCodGrupoCondicionInter(request.getAdM().getCodGrupoCondicionInter());
        this.setCodDescripcionAve(request.getAdM().getCodDescripcionAve());
        this.setCodGrupoDescripcionAve(request.getAdM().getCodGrupoDescripcionAve());
        this.set_sedeTecnicaCons(request.getAdM().getSedeTecnicaCons());
        this.set_efectoSobrePlanta(request.getAdM().getEfectoSobrePlanta());
        this.set_codIntCentroTrabajo(request.getAdM().getCodIntCentroTrabajo());
        // The external work centre code comes from getExtCentroTrabajo and the division from
        // getDivision.
        this.set_codExtCentroTrabajo(request.getAdM().getExtCentroTrabajo());
        this.set_divisionCentroTrabajo(request.getAdM().getDivision());
        this.set_aliasAdm(request.getAdM().getAliasAdm());
    }



	public long getId()
	{
		return _id;
	}

	public String getCodigoIncidencia()
	{
		return _codigoIncidencia;
	}

	public String getCodNodoAsociado()
	{
		return _codNodoAsociado;
	}

	public Timestamp getFechaInicioTs()
	{
		return _fechaInicioTs;
	}

	public Timestamp getFechaFinTs()
	{
		return _fechaFinTs;
	}

	/**
	 * A total in minutes, or null when neither hours nor minutes were supplied.
	 */
	public Long getTiempoIndisponibilidad()
	{
		return _tiempoIndisponibilidad;
	}

	public Long getTiempoNoIndisponibilidad()
	{
		return _tiempoNoIndisponibilidad;
	}

	public String getCodigoEstado()
	{
		return _codigoEstado;
	}

	public String getCodigoTipo()
	{
		return _codigoTipo;
	}

	public String getCodigoTipoPE()
	{
		return _codigoTipoPE;
	}

	public String  getCodigoFallo()
	{
		return _codigoFallo;
	}

	public String getCodigoOrigen()
	{
		return _codigoOrigen;
	}

	public String getSituacionPrevia()
	{
		return _situacionPrevia;
	}

	public String getDescripcionPreliminar()
	{
		return _descripcionPreliminar;
	}

	public String getDescripcionFinal()
	{
		return _descripcionFinal;
	}

	public String getEfectosPreliminares()
	{
		return _efectosPreliminares;
	}

	public String getEfectosFinales()
	{
		return _efectosFinales;
	}

	public String getPlanesPreliminares()
	{
		return _planesPreliminares;
	}

	public String getPlanesFinales()
	{
		return _planesFinales;
	}

	public String getCausaAparente()
	{
		return _causaAparente;
	}

	public String getCausaRaiz()
	{
		return _causaRaiz;
	}

	public String getCausaFinal()
	{
		return _causaFinal;
	}

	public String getCodigoUsuarioResponsable()
	{
		return _codigoUsuarioResponsable;
	}

	public String getCodigoElemento()
	{
		return _codigoElemento;
	}

	public Double getEnergiaIndisponible()
	{
		return _energiaIndisponible;
	}

	public long getOptimistLock()
	{
		return _optimistLock;
	}

	public boolean getInte()
	{
		return _inte;
	}

	public long getCodigoUsuarioActual()
	{
		return _codigoUsuarioActual;
	}

	public boolean getIncidenciaAsociada()
	{
		return _incidenciaAsociada;
	}

	public String getCodigoOrdenTrabajo()
	{
		return _codigoOrdenTrabajo;
	}

	public long getNumeroOrdenTrabajo()
	{
		return _numeroOrdenTrabajo;
	}

	/**
	 * Returns 0 for a fresh object because the Vector is created in the no-arg constructor.
	 */
	public int  getIncidenciasGeneracionCount()
	{
		return _incidenciasGeneracion.size();
	}

	public boolean getIncidenciasGeneracionModificado()
	{
		return _incidenciasGeneracionModificado;
	}

	/**
	 * Casts element i to Long. An index outside 0..count-1 makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException, and a non-Long element throws ClassCastException.
	 */
	public long getIncidenciaGeneracion(int i)
	{
		return ((Long)_incidenciasGeneracion.elementAt(i)).longValue();
	}

	public Double getPotAfectada()
	{
		return _potAfectada;
	}

	public String getCodigoModoFuncionam()
	{
		return _codigoModoFuncionam;
	}

	public String getCodigoPrioridad()
	{
		return _codigoPrioridad;
	}

	/**
	 * Returns 0 by default, the request value after the general-info, adm alta or send
	 * constructors, and may be null if a setter stored null.
	 */
	public Long getIndPtr()
	{
		return _indPtr;
	}

	public Long getIndAvisoMtto()
	{
		return _indAvisoMtto;
	}

	public String getIndCodPtr()
	{
		return _indCodigoPtr;
	}

	public String getIndDatePtr()
	{
		return _indDatePtr;
	}

	public Long getGiustFallimento()
	{
		return _giustFallimento;
	}

	public String getCodCondicionInter()
	{
        return _codCondicionInter;
    }

	public String getCodGrupoCondicionInter()
	{
        return _codGrupoCondicionInter;
    }

	public String getCodCausaAve()
    {
        return _codCausaAve;
	}

	public String getCodGrupoCausaAve()
    {
        return _codGrupoCausaAve;
	}

	public String getCodDescripcionAve()
	{
        return _codDescripcionAve;
	}

	public String getCodGrupoDescripcionAve()
	{
        return _codGrupoDescripcionAve;
	}

	public String getCodTipoInter()
	{
        return _codTipoInter;
	}

	public String getCodGrupoTipoInter()
	{
        return _codGrupoTipoInter;
	}

	public String getDescripcionTipoInter()
	{
        return _descripcionTipoInter;
	}

	public Timestamp getFecHorAltaTs()
	{
		return _fecHorAltaTs;
	}

	public void setId(long argId)
	{
		_id = argId;
	}

	public void setCodigoIncidencia(String argCodigoIncidencia)
	{
		_codigoIncidencia = argCodigoIncidencia;
	}

	public void setCodNodoAsociado(String argCodNodoAsociado)
	{
		_codNodoAsociado = argCodNodoAsociado;
	}

	public void setFechaInicioTs(Timestamp argFechaInicioTs)
	{
		_fechaInicioTs = argFechaInicioTs;
	}

	public void setFechaFinTs(Timestamp argFechaFinTs)
	{
		_fechaFinTs = argFechaFinTs;
	}

	public void setTiempoIndisponibilidad(Long argTiempoIndisponibilidad)
	{
		_tiempoIndisponibilidad = argTiempoIndisponibilidad;
	}

	public void setTiempoNoIndisponibilidad(Long argTiempoNoIndisponibilidad)
	{
		_tiempoNoIndisponibilidad = argTiempoNoIndisponibilidad;
	}

	public void setCodigoEstado(String argCodigoEstado)
	{
		_codigoEstado = argCodigoEstado;
	}

	public void setCodigoTipo(String argCodigoTipo)
	{
		_codigoTipo = argCodigoTipo;
	}

	public void setCodigoTipoPE(String argCodigoTipoPE)
	{
		_codigoTipoPE = argCodigoTipoPE;
	}

	public void setCodigoFallo(String argCodigoFallo)
	{
		_codigoFallo = argCodigoFallo;
	}

	public void setCodigoOrigen(String argCodigoOrigen)
	{
		_codigoOrigen = argCodigoOrigen;
	}

	public void setSituacionPrevia(String argSituacionPrevia)
	{
		_situacionPrevia = argSituacionPrevia;
	}

	public void setDescripcionPreliminar(String argDescripcionPreliminar)
	{
		_descripcionPreliminar = argDescripcionPreliminar;
	}

	public void setDescripcionFinal(String argDescripcionFinal)
	{
		_descripcionFinal = argDescripcionFinal;
	}

	public void setEfectosPreliminares(String argEfectosPreliminares)
	{
		_efectosPreliminares = argEfectosPreliminares;
	}

	public void setEfectosFinales(String argEfectosFinales)
	{
		_efectosFinales = argEfectosFinales;
	}

	public void setPlanesPreliminares(String argPlanesPreliminares)
	{
		_planesPreliminares = argPlanesPreliminares;
	}

	public void setPlanesFinales(String argPlanesFinales)
	{
		_planesFinales = argPlanesFinales;
	}

	public void setCausaAparente(String argCausaAparente)
	{
		_causaAparente = argCausaAparente;
	}

	public void setCausaRaiz(String argCausaRaiz)
	{
		_causaRaiz = argCausaRaiz;
	}

	public void setCausaFinal(String argCausaFinal)
	{
		_causaFinal = argCausaFinal;
	}

	public void setCodigoUsuarioResponsable(String argCodigoUsuarioResponsable)
	{
		_codigoUsuarioResponsable = argCodigoUsuarioResponsable;
	}

	public void setCodigoElemento(String argCodigoElemento)
	{
		_codigoElemento = argCodigoElemento;
	}

	public void setEnergiaIndisponible(Double argEnergiaIndisponible)
	{
		_energiaIndisponible = argEnergiaIndisponible;
	}

	public void setCodigoUsuarioActual(long argCodigoUsuarioActual)
	{
		_codigoUsuarioActual = argCodigoUsuarioActual;
	}

	public void setCodigoOrdenTrabajo(String argCodigoOrdenTrabajo)
	{
		_codigoOrdenTrabajo = argCodigoOrdenTrabajo;
	}

	public void setNumeroOrdenTrabajo(long argNumeroOrdenTrabajo)
	{
		_numeroOrdenTrabajo = argNumeroOrdenTrabajo;
	}

	public void setIncidenciaAsociada(boolean argIncidenciaAsociada)
	{
		_incidenciaAsociada = argIncidenciaAsociada;
	}

	/**
	 * Stores the request's value for the caller to compare when persisting; no check is made here.
	 */
	public void setOptimistLock(long argOptimistLock)
	{
		_optimistLock = argOptimistLock;
	}

	public void setInte(boolean argInte)
	{
		_inte = argInte;
	}

	public void setIncidenciasGeneracionModificado(boolean argInGeMod)
	{
		_incidenciasGeneracionModificado = argInGeMod;
	}

	public void setPotAfectada(Double potAfectada)
	{
		_potAfectada = potAfectada;
	}

	public void setCodigoModoFuncionam(String argCodigoModoFuncionam)
	{
		_codigoModoFuncionam = argCodigoModoFuncionam;
	}

	public void setCodigoPrioridad(String argCodigoPrioridad)
	{
		_codigoPrioridad = argCodigoPrioridad;
	}

	/**
	 * Accepts null, which replaces the boxed-zero default.
	 */
	public void setIndPtr(Long argIndPtr)
	{
		_indPtr = argIndPtr;
	}

	public void setIndAvisoMtto(Long argIndAvisoMtto)
	{
		_indAvisoMtto = argIndAvisoMtto;
	}

	public void setIndCodPtr(String argCodigoPtr)
	{
		_indCodigoPtr = argCodigoPtr;
	}

	public void setIndDatePtr(String argDatePtr)
	{
		_indDatePtr = argDatePtr;
	}

	public void setGiustFallimento(Long argGiustFallimento)
	{
		 _giustFallimento = argGiustFallimento;
	}


	public void setCodCondicionInter(String argCodCondicionInter)
	{
        _codCondicionInter = argCodCondicionInter;
    }

	public void setCodGrupoCondicionInter(String argCodGrupoCondicionInter)
	{
        _codGrupoCondicionInter = argCodGrupoCondicionInter;
    }

	public void setCodCausaAve(String argCodCausaAve)
    {
        _codCausaAve = argCodCausaAve;
	}

	public void setCodGrupoCausaAve(String argCodGrupoCausaAve)
    {
        _codGrupoCausaAve = argCodGrupoCausaAve;
	}

	public void setCodDescripcionAve(String argCodDescripcionAve)
	{
        _codDescripcionAve = argCodDescripcionAve;
	}

	public void setCodGrupoDescripcionAve(String argCodGrupoDescripcionAve)
	{
        _codGrupoDescripcionAve = argCodGrupoDescripcionAve;
	}

	public void setCodTipoInter(String argCodTipoInter)
	{
        _codTipoInter = argCodTipoInter;
	}

	public void setCodGrupoTipoInter(String argCodGrupoTipoInter)
	{
        _codGrupoTipoInter = argCodGrupoTipoInter;
	}

	public void setDescripcionTipoInter(String argDescripcionTipoInter)
	{
        _descripcionTipoInter = argDescripcionTipoInter;
	}

	public void setFecHorAltaTs(Timestamp argFecHorAltaTs)
	{
		_fecHorAltaTs = argFecHorAltaTs;
	}

	/**
	 * Each setCodFund* setter stores the argument and also returns it, so a call can be used
	 * inline as a value. The field names use the _condFund prefix.
	 */
	public String setCodFundEstado(String argEstado)
	{
		_condFundEstado = argEstado;
		return argEstado;
	}

	public String setCodFundProvoca(String argProvoca)
	{
		_condFundProvoca = argProvoca;
		return argProvoca;
	}

	public String setCodFundSistema(String argSistema)
	{
		_condFundSistema = argSistema;
		return argSistema;
	}

	public String setCodFundSubsistema(String argSubsistema)
	{
		_condFundSubsistema = argSubsistema;
		return argSubsistema;
	}

	public String setCodFundComunicante(String argComunicante)
	{
		_condFundComunicante = argComunicante;
		return argComunicante;
	}

	public String get_detenerMaquina() {
		return _detenerMaquina;
	}

	public String get_codExtCentroTrabajo() {
		return _codExtCentroTrabajo;
	}

	public String get_divisionCentroTrabajo() {
		return _divisionCentroTrabajo;
	}

	public String get_codIntCentroTrabajo() {
		return _codIntCentroTrabajo;
	}

	public String get_intervencionDisponible() {
		return _intervencionDisponible;
	}

	public String get_efectoSobrePlanta() {
		return _efectoSobrePlanta;
	}

	public void set_sedeTecnicaCons(String _sedeTecnicaCons) {
		this._sedeTecnicaCons = _sedeTecnicaCons;
	}

	public void set_detenerMaquina(String _detenerMaquina) {
		this._detenerMaquina = _detenerMaquina;
	}

	public void set_codExtCentroTrabajo(String _codExtCentroTrabajo) {
		this._codExtCentroTrabajo = _codExtCentroTrabajo;
	}

	public void set_divisionCentroTrabajo(String _divisionCentroTrabajo) {
		this._divisionCentroTrabajo = _divisionCentroTrabajo;
	}

	public void set_codIntCentroTrabajo(String _codIntCentroTrabajo) {
		this._codIntCentroTrabajo = _codIntCentroTrabajo;
	}

	public void set_intervencionDisponible(String _intervencionDisponible) {
		this._intervencionDisponible = _intervencionDisponible;
	}

	public void set_efectoSobrePlanta(String _efectoSobrePlanta) {
		this._efectoSobrePlanta = _efectoSobrePlanta;
	}

	public void set_aliasAdm(String _aliasAdm) {
		this._aliasAdm = _aliasAdm;
	}

	public String get_sedeTecnicaCons() {
		return _sedeTecnicaCons;
	}

	public String get_aliasAdm() {
		return _aliasAdm;
	}

	public String getCodFundEstado()
	{
			return _condFundEstado;
	}

	public String getCodFundProvoca()
	{
			return _condFundProvoca;
	}

	public String getCodFundSistema()
	{
			return _condFundSistema;
	}

	public String getCodFundSubsistema()
	{
			return _condFundSubsistema;
	}

	public String getCodFundComunicante()
	{
			return _condFundComunicante;
	}

	public String getCodigoSap() {
		return codigoSap;
	}

	public void setCodigoSap(String codigoSap) {
		this.codigoSap = codigoSap;
	}

	/**
	 * Returns the list object itself, not a copy. It is null if no constructor read sitGrupos, and
	 * an empty list if sitGrupos was present with zero groups.
	 */
	public List getSitGrupos()
	{
			return listSitGrupos;
	}

	/**
	 * A non-static inner class, so instances need an enclosing CenOpeInInIncidenciaData. The
	 * constructors create them with a plain new GrupoData() inside instance code.
	 */
	public class GrupoData
	{
		/**
		 * Defaults used when the request omits an element: id 0, indCheck false, codSituacion null
		 * and optimistLock 0.
		 */
		private long idSecuencialElementos = 0;
		private boolean indCheck = false;
		private String codSituacion = null;
		private long optimistLock = 0;

		public long getIdSecuencialElementos()
		{
			return this.idSecuencialElementos;
		}

		public void setIdSecuencialElementos(long lIdSecElem)
		{
			this.idSecuencialElementos = lIdSecElem;
		}

		public boolean getIndCheck()
		{
			return this.indCheck;
		}

		public void setIndCheck(boolean booCheck)
		{
			this.indCheck = booCheck;
		}

		public String getCodSituacion()
		{
			return this.codSituacion;
		}

		public void setCodSituacion(String strCodSituacion)
		{
			this.codSituacion = strCodSituacion;
		}

		/**
		 * Holds the group's own optimistLock, which only the general-info constructor fills; adm
		 * alta groups keep 0.
		 */
		public long getOptimistLock()
		{
			return optimistLock;
		}
		public void setOptimistLock(long lOptimistLock)
		{
			this.optimistLock = lOptimistLock;
		}

	}

}
