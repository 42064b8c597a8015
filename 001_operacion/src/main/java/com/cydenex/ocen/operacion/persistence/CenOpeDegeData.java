/*
 * Collects the values of one descargo-related servlet request so that later code can read them
 * through getters. The constructor takes an option code that decides which collections exist.
 * chargeData, called once afterwards, copies the session user, country, language and profile from
 * the Request and then runs the one private cargar method chosen by that same code. Each loader
 * casts the Request to its own request type, copies the descargo fields, and turns each request
 * group into a _DescargoData with a Vector of _TramoData that it appends to _detalle. CenOpeShared
 * settings decide which optional fields are copied, and some loaders read stored rows through the
 * header connection.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAltaComRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaComRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest;
import com.cydenex.ocen.util.TimeConverse;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeUpdateModRealeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeUpdateModRealeRequest;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeModifCamEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeModifCamEstadoRequest;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAlterRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeCamEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAlterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeCamEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest;
import com.cydenex.ocen.operacion.servlets.CenOpeDeGeSendReportInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIngeIncidenciaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeGeSendReportInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeIncidenciaRequest;

public class CenOpeDegeData {
    /**
     * Option codes for the constructor and chargeData. Both switch on the same literal numbers: 0
     * runs cargarADescargo, 1 cargarComentario, 3 cargarBDescargo, 4 cargarMDescargo, 5
     * cargarCDescargo, 6 cargarRDescargo, 7 cargarDDescargo, 8 cargarIDegeInge, 9 cargarEDescargo,
     * 10 cargarReport, 12 cargarModReale, 13 cargarMCDescargo and 14 cargarRDescargo2. Changing
     * one of these values without changing both switches breaks the routing.
     */
    public static final int _ADESCARGO = 0;
    public static final int _COMENTARIO = 1;
    /**
     * _LISTADO (2) has no loader. Both switches fall into their default branch, so such an
     * instance only gets the session context from chargeData and keeps a null _detalle.
     */
    public static final int _LISTADO = 2;
    public static final int _BDESCARGO = 3;
    public static final int _MDESCARGO = 4;
    public static final int _CDESCARGO = 5;
    public static final int _RDESCARGO = 6;
    public static final int _DDESCARGO = 7;
    public static final int _IDEGEINGE = 8;
    public static final int _EDESCARGO = 9;
    public static final int _REPORT = 10;
    /**
     * _POS_INI has the value 0, the same as _ADESCARGO. Passing it to the constructor therefore
     * selects the alta path, because the switches see only the number.
     */
    public static final int _POS_INI = 0;
    /**
     * _DOCEXT (11) also falls into both default branches. _UPDMODREALE (12) has a loader but gets
     * no _detalle Vector, which matches cargarModReale, since that loader never touches it.
     */
    public static final int _DOCEXT = 11;
    public static final int _UPDMODREALE = 12;
    public static final int _MCDESCARGO = 13;
    public static final int _RDESCARGO2 = 14;
    /**
     * Id of the descargo the request refers to; 0 stands for none. cargarADescargo and
     * cargarEDescargo never assign it, so a freshly loaded alta keeps 0. The edit, delete,
     * state-change, comment and alteration loaders copy it from the request.
     */
    private long idDegeDescargo;
    private String desDescargo;
    private long idDegeEstado;
    private Timestamp fecHorIniRevTs;
    /**
     * Each top-level date is kept twice: as a Timestamp here and as a string copy below. The
     * loaders fill both from the same milliseconds using the "yyyy-MM-dd HH:mm:ss" pattern, but
     * the public setters change only one side. Code that sets one by hand must set the other as
     * well.
     */
    private Timestamp fecHorFinRevTs;
    private String sFecHorIniRevTs;
    private String sFecHorFinRevTs;
    private String codNodoAsociado;
    private String codUsuSolicitud;
    private Timestamp fecHorSolicitudTs;
    private String sFecHorSolicitudTs;
    private String codRepos;
    private Timestamp fecHorIniReposTs;
    private Timestamp fecHorFinReposTs;
    private String sFecHorIniReposTs;
    private String sFecHorFinReposTs;
    /**
     * Read it together with booNumMinRepEmergNull, because 0 is both a real value and what
     * setNullNumMinRepEmerg leaves behind.
     */
    private long numMinRepEmerg;
    private Timestamp fecHorIniTs;
    private Timestamp fecHorFinTs;
    private Timestamp fecHorIniIntTs;
    private Timestamp fecHorFinIntTs;
    private String sFecHorIniTs;
    private String sFecHorFinTs;
    private String sFecHorIniIntTs;
    private String sFecHorFinIntTs;
    private long idIngeRelMotivoTipogr;
    private long tipoInspeccion;
    private boolean indModificable;
    private String desComentario;
    private String codUsuarioAct;
    /**
     * System date of the load, taken from CenOpeComunHelper.getSystemDate. Most loaders copy its
     * milliseconds into fecHorCambioTs and, for altas, into fecHorSolicitudTs, so it must be set
     * before those lines run.
     */
    private Date fecHorAct;
    /**
     * Version number that the request sends back for an update. The delete, edit, state-change,
     * alteration, cargarDDescargo and incidencia loaders copy it from the request; the alta and E
     * loaders leave it at 0.
     */
    private long optimistLock;
    private Timestamp fecHorCambioTs;
    /**
     * Becomes true when a request carries more than one group. No loader resets it, so a
     * single-group request keeps the constructor's false.
     */
    private boolean indAgrupacion;
    private String codUsuarioComentario;
    private long idDegeComentario;
    private long idDegeRelEstaDesc;
    private String codUsuCambio;
    private String codModoFuncionamiento;
    private String nota;
    private Timestamp fecNota;
    private long checkModReale;
    private String codClaseTrab;
    private String codTipoTrab;
    private long recursoExt;
    private Timestamp fecFinNota;
    private boolean diferido;
    private long idCausa;
    private long origen;
    private String codMotivacion;
    /**
     * Filled only by cargarDDescargo. It holds one motivation code per detail register, at the
     * same index as the matching _DescargoData in _detalle.
     */
    private Vector _codMotivacionReg;
    private long idDeinDescargo;
    private long idIngeIncidencia;
    /**
     * Starts true, so an instance that never received a value reports numMinRepEmerg as absent
     * rather than as 0.
     */
    private boolean booNumMinRepEmergNull = true;
    private String sTxtInstalacion;
    private String sTxtGrupo;
    private String sTxtCodigo;
    private String sTxtEstado;
    private String desTrabajoARealizar;
    /**
     * Vector of _DescargoData, one per request group, in request order. The constructor creates it
     * only for options that load groups, and the loaders append to it without a null check, so
     * those loaders depend on that constructor step.
     */
    private Vector _detalle;
    /**
     * Built only by cargarIDegeInge and returned by getIngeData; it is null for every other
     * option.
     */
    private CenOpeInGeIncidenciaData incidencia;

    /**
     * Same text that each loader parses with Timestamp.valueOf into its local tsNula. A request
     * date equal to it is treated as no date at all.
     */
    private static final String DATETIME_NULA = "1900-01-01 00:00:00";
    // Datos de configuración dependientes del usuario
    private User _user;
    private Country _country;
    private Language _language;
    private Profile _profile;
    /**
     * Audit user, set by the loaders. It is the solicitud user for the alta and E loads, the
     * register's acting user for the C and MC loads, the session user id for the R, R2 and D
     * loads, and the commenter for option 1.
     */
    private String _usuario;
    private int _iOpcion;
    private String _report;
    private String _senderMail;
    private long _idSenderMail;
    /**
     * Parallel to _receiversMail: cargarReport fills both in two loops over the same receiver
     * list, so index i of each describes the same receiver.
     */
    private Vector _receiversMail;
    private Vector _idReceiversMail;
    private String _subject;
    private String _body;

    /**
     * Set only by cargarCDescargo and cargarMCDescargo. It is true only when the register carries
     * the element with a nonzero value.
     */
    private boolean _comunicataTerna = false;
    private boolean _acuerdoPlanificacion = false;
    /**
     * True until a value arrives, so IsNullAcuerdoPlanificacion can tell "not sent" apart from an
     * explicit false.
     */
    private boolean _acuerdoPlanificacionNull = true;
    private String consecuencia;
    private String duracion;

    private String preaviso;

    private String condicion_esp;

    private String condicion_prev;

    private String condicion_fin;

    /**
     * Each long below has a boolean partner that is true while no value is held, and each setter
     * clears that flag. For nec_gestionable, nec_diurnos, nec_laborable and afecta_grupos,
     * setNullX also zeroes the value, so a 0 from getX is meaningful only when the flag is false.
     */
    private long nec_gestionable;
    private boolean _nec_gestionableNull = true;
    private long nec_diurnos;
    private boolean _nec_diurnosNull = true;
    private long nec_laborable;
    private boolean _nec_laborableNull = true;
    private long afecta_grupos;
    private boolean _afecta_gruposNull = true;
    private String afecta_coment;
    private long equipamiento_principal;
    private boolean _equipamiento_principalNull = true;
    private long ons;
    private boolean _onsNull = true;
    private String cod_naturaleza;
    private boolean _cod_naturalezaNull = true;
    private String cod_tipo_intervencion;
    private boolean _cod_tipo_intervencionNull = true;
    private String cod_caracterizacion;
    private boolean _cod_caracterizacionNull = true;
    private long cargar_central;
    private boolean _cargar_centralNull = true;
    private long cambios;
    private boolean _cambiosNull = true;
    /**
     * setCodReposEmerg clears this flag, while setNullCodReposEmerg sets the text to null and
     * raises the flag again.
     */
    private String cod_repos_emerg;
    private boolean _cod_repos_emergNull = true;
    private long cambioTrabajo;
    private boolean _cambioTrabajoNull = true;
    private long cambioDatosEjec;
    private boolean _cambioDatosEjecNull = true;
    private long cambioDatosOns;
    private boolean _cambioDatosOnsNull = true;
    private long cambioCausa;
    private boolean _cambioCausaNull = true;
    /**
     * Starts as an empty list, so getListaPdPs returns a list rather than null until setListaPdPs
     * replaces it.
     */
    private List<CenopePdpPresupuestos> listaPdPs = new ArrayList<CenopePdpPresupuestos>();


	/**
	 * These four strings go through setters that turn null into "", and their getters return ""
	 * for both null and the literal text "null".
	 */
	private String neomante;
	private String codAlternativa;
	private String codInterno;
	private String codClasificacionXm;

    public List<CenopePdpPresupuestos> getListaPdPs() {
        return listaPdPs;
    }

    public void setListaPdPs(List<CenopePdpPresupuestos> listaPdPs) {
        this.listaPdPs = listaPdPs;
    }

	private String responsable;

	private String telefono;

    /**
     * Plain boolean, so setNullRelevante cannot be told apart from setRelevante(false) after the
     * fact.
     */
    private boolean relevante;

	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}

	public void setNullResponsable() {
		this.responsable = null;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public void setNullTelefono() {
		this.telefono = null;
	}

    public boolean getRelevante() {
		return relevante;
	}

	public void setRelevante(boolean relevante) {
        this.relevante = relevante;
	}

	public void setNullRelevante() {
        this.relevante = false;
	}

    /**
     * Returns the instance's own Vector, not a copy, so changes made by the caller show up in this
     * object. The same holds for getIdReceiversMail.
     */
    public Vector getReceiversMail() {
        return _receiversMail;
    }

    public Vector getIdReceiversMail() {
        return _idReceiversMail;
    }

    public String getReport() {
        return _report;
    }

    public String getSenderMail() {
        return _senderMail;
    }

    public long getIdSenderMail() {
        return _idSenderMail;
    }

    public String getSubject() {
        return _subject;
    }

    public String getBody() {
        return _body;
    }

    /**
     * Never returns null: a null field and the literal text "null" both come back as "". The field
     * itself is left unchanged.
     */
    public String getCodNodoAsociado() {
        if (codNodoAsociado == null) {
            return "";
        }
        // El texto "null" se trata como vacío
        if (codNodoAsociado.compareTo("null") == 0) {
            return "";
        }
        return codNodoAsociado;
    }

    /**
     * Stores a copy and turns null into "", so only setNullCodNodoAsociado puts a real null back.
     * Either way the getter reports "".
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        if (_codNodoAsociado != null) {
            codNodoAsociado = new String(_codNodoAsociado);
        } else {
            codNodoAsociado = new String("");
        }
    }

    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
    }

    public Timestamp getFecHorIniRevTs() {
        return fecHorIniRevTs;
    }

    public void setFecHorIniRevTs(Timestamp _fecHorIniRev) {
        fecHorIniRevTs = _fecHorIniRev;
    }

    public void setNullFecHorIniRevTs() {
        fecHorIniRevTs = null;
    }

    public Timestamp getFecHorFinRevTs() {
        return fecHorFinRevTs;
    }

    public void setFecHorFinRevTs(Timestamp _fecHorFinRev) {
        fecHorFinRevTs = _fecHorFinRev;
    }

    public void setNullFecHorFinRevTs() {
        fecHorFinRevTs = null;
    }

    /**
     * On the first call with a null field it stores "" into the field, so this getter writes as
     * well as reads; after that the field is no longer null. The other s-prefixed date getters
     * follow the same rule.
     */
    public String getSFecHorIniRevTs() {
        if (sFecHorIniRevTs == null) {
            sFecHorIniRevTs = new String("");
        }
        return sFecHorIniRevTs;
    }

    /**
     * A null argument is stored as "" rather than null, which matches what the getter would return
     * anyway.
     */
    public void setSFecHorIniRevTs(String _fecHorIniRev) {
        if (_fecHorIniRev != null) {
            sFecHorIniRevTs = new String(_fecHorIniRev);
        } else {
            sFecHorIniRevTs = new String("");
        }
    }

    public String getSFecHorFinRevTs() {
        if (sFecHorFinRevTs == null) {
            sFecHorFinRevTs = new String("");
        }
        return sFecHorFinRevTs;
    }

    public void setSFecHorFinRevTs(String _fecHorFinRev) {
        if (_fecHorFinRev != null) {
            sFecHorFinRevTs = new String(_fecHorFinRev);
        } else {
            sFecHorFinRevTs = new String("");
        }
    }

    public long getIdDegeDescargo() {
        return idDegeDescargo;
    }

    public void setIdDegeDescargo(long _idDegeDescargo) {
        idDegeDescargo = _idDegeDescargo;
    }

    public void setNullIdDegeDescargo() {
        idDegeDescargo = 0;
    }

    public long getIdDegeComentario() {
        return idDegeComentario;
    }

    public void setIdDegeComentario(long _idDegeComentario) {
        idDegeComentario = _idDegeComentario;
    }

    public void setNullIdDegeComentario() {
        idDegeComentario = 0;
    }

    public long getCheckModReale() {
        return checkModReale;
    }

    /**
     * Takes a Long and unboxes it, so a null argument throws NullPointerException. cargarModReale
     * checks for null before calling.
     */
    public void setCheckModReale(Long _checkModReale) {
        checkModReale = _checkModReale;
    }

    public void setNullCheckModReale() {
        checkModReale = 0;
    }

    /**
     * Same lazy rule as the date strings: a null description becomes "" on first read and stays
     * "".
     */
    public String getDesDescargo() {
        if (desDescargo == null) {
            desDescargo = new String("");
        }
        return desDescargo;
    }

    public void setDesDescargo(String _desDescargo) {
        if (_desDescargo != null) {
            desDescargo = new String(_desDescargo);
        } else {
            desDescargo = new String("");
        }
    }

    /**
     * Only this method brings desDescargo back to null; setDesDescargo(null) stores "" instead.
     */
    public void setNullDesDescargo() {
        desDescargo = null;
    }

    public long getIdDegeEstado() {
        return idDegeEstado;
    }

    /**
     * Despite the parameter name, the value is stored as idDegeEstado.
     */
    public void setIdDegeEstado(long _codEstado) {
        this.idDegeEstado = _codEstado;
    }

    public void setNullIdDegeEstado() {
        idDegeEstado = 0;
    }

    public String getCodUsuSolicitud() {
        if (codUsuSolicitud == null) {
            codUsuSolicitud = new String("");
        }
        return codUsuSolicitud;
    }

    public void setCodUsuSolicitud(String _codUsuSolicitud) {
        if (_codUsuSolicitud != null) {
            codUsuSolicitud = new String(_codUsuSolicitud);
        } else {
            codUsuSolicitud = new String("");
        }
    }

    public void setNullCodUsuSolicitud() {
        codUsuSolicitud = null;
    }

    public Timestamp getFecHorSolicitudTs() {
        return fecHorSolicitudTs;
    }

    public void setFecHorSolicitudTs(Timestamp _fecHorSolicitud) {
        fecHorSolicitudTs = _fecHorSolicitud;
    }

    public void setNullFecHorSolicitudTs() {
        fecHorSolicitudTs = null;
    }

    public String getSFecHorSolicitudTs() {
        if (sFecHorSolicitudTs == null) {
            sFecHorSolicitudTs = new String("");
        }
        return sFecHorSolicitudTs;
    }

    public void setSFecHorSolicitudTs(String _fecHorSolicitud) {
        if (_fecHorSolicitud != null) {
            sFecHorSolicitudTs = new String(_fecHorSolicitud);
        } else {
            sFecHorSolicitudTs = new String("");
        }
    }

    public String getCodRepos() {
        if (codRepos == null) {
            codRepos = new String("");
        }
        return codRepos;
    }

    /**
     * The parameter is stored in codRepos. An empty code is what the loaders treat as "no
     * reposition".
     */
    public void setCodRepos(String _indTipoReposicion) {
        if (_indTipoReposicion != null) {
            codRepos = new String(_indTipoReposicion);
        } else {
            codRepos = new String("");
        }
    }

    public void setNullCodRepos() {
        codRepos = null;
    }

    public Timestamp getFecHorIniReposTs() {
        return fecHorIniReposTs;
    }

    public void setFecHorIniReposTs(Timestamp _fecHorIniRepos) {
        fecHorIniReposTs = _fecHorIniRepos;
    }

    public void setNullFecHorIniReposTs() {
        fecHorIniReposTs = null;
    }

    public Timestamp getFecHorFinReposTs() {
        return fecHorFinReposTs;
    }

    public void setFecHorFinReposTs(Timestamp _fecHorFinRepos) {
        fecHorFinReposTs = _fecHorFinRepos;
    }

    public void setNullFecHorFinReposTs() {
        fecHorFinReposTs = null;
    }

    public String getSFecHorIniReposTs() {
        if (sFecHorIniReposTs == null) {
            sFecHorIniReposTs = new String("");
        }
        return sFecHorIniReposTs;
    }

    public void setSFecHorIniReposTs(String _fecHorIniRepos) {
        if (_fecHorIniRepos != null) {
            sFecHorIniReposTs = new String(_fecHorIniRepos);
        } else {
            sFecHorIniReposTs = new String("");
        }
    }

    public String getSFecHorFinReposTs() {
        if (sFecHorFinReposTs == null) {
            sFecHorFinReposTs = new String("");
        }
        return sFecHorFinReposTs;
    }

    public void setSFecHorFinReposTs(String _fecHorFinRepos) {
        if (_fecHorFinRepos != null) {
            sFecHorFinReposTs = new String(_fecHorFinRepos);
        } else {
            sFecHorFinReposTs = new String("");
        }
    }

    /**
     * Returns 0 both for a real 0 and after setNullNumMinRepEmerg, so check isNullNumMinRepEmerg
     * first.
     */
    public long getNumMinRepEmerg() {
        return numMinRepEmerg;
    }

    /**
     * Clears the null flag, so setNumMinRepEmerg(0) counts as a real 0 and isNullNumMinRepEmerg
     * then returns false.
     */
    public void setNumMinRepEmerg(long _numMinRepEmerg) {
        numMinRepEmerg = _numMinRepEmerg;
        booNumMinRepEmergNull = false;
    }

    /**
     * Zeroes the value and raises the flag. The loaders call this when the request omits the
     * value, so an absent value never looks like 0.
     */
    public void setNullNumMinRepEmerg() {
        numMinRepEmerg = 0;
        booNumMinRepEmergNull = true;
    }

    public boolean isNullNumMinRepEmerg() {
        return booNumMinRepEmergNull;
    }

    public Timestamp getFecHorIniTs() {
        return fecHorIniTs;
    }

    public void setFecHorIniTs(Timestamp _fecHorIni) {
        fecHorIniTs = _fecHorIni;
    }

    public void setNullFecHorIniTs() {
        fecHorIniTs = null;
    }

    public Timestamp getFecHorFinTs() {
        return fecHorFinTs;
    }

    public void setFecHorFinTs(Timestamp _fecHorFin) {
        fecHorFinTs = _fecHorFin;
    }

    public void setNullFecHorFinTs() {
        fecHorFinTs = null;
    }

    public String getSFecHorIniTs() {
        if (sFecHorIniTs == null) {
            sFecHorIniTs = new String("");
        }
        return sFecHorIniTs;
    }

    public void setSFecHorIniTs(String _fecHorIni) {
        if (_fecHorIni != null) {
            sFecHorIniTs = new String(_fecHorIni);
        } else {
            sFecHorIniTs = new String("");
        }
    }

    public String getSFecHorFinTs() {
        if (sFecHorFinTs == null) {
            sFecHorFinTs = new String("");
        }
        return sFecHorFinTs;
    }

    public void setSFecHorFinTs(String _fecHorFin) {
        if (_fecHorFin != null) {
            sFecHorFinTs = new String(_fecHorFin);
        } else {
            sFecHorFinTs = new String("");
        }
    }

    public Timestamp getFecHorIniIntTs() {
        return fecHorIniIntTs;
    }

    public void setFecHorIniIntTs(Timestamp _fecHorIniInt) {
        fecHorIniIntTs = _fecHorIniInt;
    }

    public void setNullFecHorIniIntTs() {
        fecHorIniIntTs = null;
    }

    /**
     * Plain boolean; setNullDiferido stores false, which is the same as an explicit false.
     */
    public boolean getDiferido() {
        return this.diferido;
    }

    public void setDiferido(boolean diferido) {
        this.diferido = diferido;
    }

    public void setNullDiferido() {
        this.diferido = false;
    }

    public Timestamp getFecHorFinIntTs() {
        return fecHorFinIntTs;
    }

    public void setFecHorFinIntTs(Timestamp _fecHorFinInt) {
        fecHorFinIntTs = _fecHorFinInt;
    }

    public void setNullFecHorFinIntTs() {
        fecHorFinIntTs = null;
    }

    public String getSFecHorIniIntTs() {
        if (sFecHorIniIntTs == null) {
            sFecHorIniIntTs = new String("");
        }
        return sFecHorIniIntTs;
    }

    public void setSFecHorIniIntTs(String _fecHorIniInt) {
        if (_fecHorIniInt != null) {
            sFecHorIniIntTs = new String(_fecHorIniInt);
        } else {
            sFecHorIniIntTs = new String("");
        }
    }

    public String getSFecHorFinIntTs() {
        if (sFecHorFinIntTs == null) {
            sFecHorFinIntTs = new String("");
        }
        return sFecHorFinIntTs;
    }

    public void setSFecHorFinIntTs(String _fecHorFinInt) {
        if (_fecHorFinInt != null) {
            sFecHorFinIntTs = new String(_fecHorFinInt);
        } else {
            sFecHorFinIntTs = new String("");
        }
    }

    public long getIdIngeRelMotivoTipogr() {
        return idIngeRelMotivoTipogr;
    }

    /**
     * The parameter is named _codMotivo, but the value goes to idIngeRelMotivoTipogr. The loaders
     * pass 0 when the request omits it.
     */
    public void setIdIngeRelMotivoTipogr(long _codMotivo) {
        this.idIngeRelMotivoTipogr = _codMotivo;
    }

    public String getDesComentario() {
        if (desComentario == null) {
            desComentario = new String("");
        }
        return desComentario;
    }

    public void setDesComentario(String _desComentario) {
        if (_desComentario != null) {
            desComentario = new String(_desComentario);
        } else {
            desComentario = new String("");
        }
    }

    public void setNullDesComentario() {
        desComentario = null;
    }

    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            codUsuarioAct = new String("");
        }
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuAct) {
        if (_codUsuAct != null) {
            codUsuarioAct = new String(_codUsuAct);
        } else {
            codUsuarioAct = new String("");
        }
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    }

    /**
     * Stores the date exactly as given, without the helper. Every loader uses this variant, so
     * fecHorAct holds exactly what getSystemDate returned when its milliseconds are copied into
     * the solicitud and change timestamps.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
    }

    public Timestamp getFecHorCambioTs() {
        return fecHorCambioTs;
    }

    public void setFecHorCambioTs(Timestamp _fecHorCambio) {
        fecHorCambioTs = _fecHorCambio;
    }

    public void setNullFecHorCambioTs() {
        fecHorCambioTs = null;
    }

    public boolean getIndAgrupacion() {
        return indAgrupacion;
    }

    public void setIndAgrupacion(boolean _indAgrupacion) {
        indAgrupacion = _indAgrupacion;
    }

    public boolean getIndModificable() {
        return indModificable;
    }

    public void setIndModificable(boolean _indModificable) {
        indModificable = _indModificable;
    }

    public String getCodUsuarioComentario() {
        if (codUsuarioComentario == null) {
            codUsuarioComentario = new String("");
        }
        return codUsuarioComentario;
    }

    public void setCodUsuarioComentario(String _codUsuarioComentario) {
        if (_codUsuarioComentario != null) {
            codUsuarioComentario = new String(_codUsuarioComentario);
        } else {
            codUsuarioComentario = new String("");
        }
    }

    public void setNullCodUsuarioComentario() {
        codUsuarioComentario = null;
    }

    public long getIdDegeRelEstaDesc() {
        return idDegeRelEstaDesc;
    }

    //*****************************************************************************
    public static class _DescargoData
    //*****************************************************************************
    {
        /**
         * _DescargoData holds one group of a descargo: node code, powers, detail ids and the
         * group's tramos. The loaders create one per request group. The edit and alteration
         * loaders also set idDegeDetalle so the group maps to an existing detail; cargarDDescargo
         * sets nothing else.
         */
        private long idDegeDetalle = 0;
        private String codDegeDescargosUsu = null;
        private String codNodoAsociado = null;
        private double potDisponible = 0;
        private double potNominal = 0;
        private double potIndisponible = 0;
        private double eneIndisponible = 0;
        private Timestamp fecHorIniTramo = null;
        private Timestamp fecHorFinTramo = null;
        private long idIngeDetalle;
        private Vector vTramos;
        private long optimistLock = 0;

        /**
         * Starts with an empty tramo Vector and idIngeDetalle 0. The loaders replace the Vector
         * through setTramos, passing null when a group has no tramos.
         */
        public _DescargoData()
        {
            idIngeDetalle = 0;
            vTramos = new Vector();
        }

        public void setTramos(Vector vDatos)
        {
            // Keeps the given reference, null included, so getTramos can return null after loading
            // a group without tramos.
            vTramos = vDatos;
        }

        public Vector getTramos()
        {
            return vTramos;
        }

        /** Identificador del Detalle de Descargo **/
        public long getIdDegeDetalle()
        {
            return idDegeDetalle;
        }

        public void setIdDegeDetalle(long _idDegeDetalle)
        {
            idDegeDetalle = _idDegeDetalle;
        }

        public void setNullIdDegeDetalle()
        {
            idDegeDetalle = 0;
        }

        /**  Código Usuario Descargo **/
        public String getCodDegeDescargosUsu()
        {
            // Lazy like the outer class: a null code becomes "" on first read.
            if (codDegeDescargosUsu == null) codDegeDescargosUsu = new String("");
            return codDegeDescargosUsu;
        }

        public void setCodDegeDescargosUsu(String _codDegeDescargosUsu)
        {
            if (_codDegeDescargosUsu != null)
                codDegeDescargosUsu = new String(_codDegeDescargosUsu);
            else
                codDegeDescargosUsu = new String("");
        }

        public void setNullCodDegeDescargosUsu()
        {
            codDegeDescargosUsu = null;
        }

        /** Código del Nodo **/
        public String getCodNodoAsociado()
        {
            // Returns "" for null and for the text "null", as the outer getCodNodoAsociado does,
            // without changing the field.
            if (codNodoAsociado == null) return "";
            if (codNodoAsociado.compareTo("null") == 0) return "";
            return codNodoAsociado;
        }

        public void setCodNodoAsociado(String _codNodoAsociado)
        {
            if (_codNodoAsociado != null)
                codNodoAsociado = new String(_codNodoAsociado);
            else
                codNodoAsociado = new String("");
        }

        public void setNullCodNodoAsociado()
        {
            codNodoAsociado = null;
        }

        /** Potencia Disponible **/
        public double getPotDisponible()
        {
            return potDisponible;
        }

        public void setPotDisponible(double _potDisponible)
        {
            potDisponible = _potDisponible;
        }

        public void setNullPotDisponible()
        {
            potDisponible = 0;
        }

        /** Potencia Nominal **/
        public double getPotNominal()
        {
            return potNominal;
        }

        public void setPotNominal(double _potNominal)
        {
            potNominal = _potNominal;
        }

        public void setNullPotNominal()
        {
            potNominal = 0;
        }

        /** Optimist Lock **/
        public long getOptimistLock()
        {
            return optimistLock;
        }

        public void setOptimistLock(long _optimistLock)
        {
            optimistLock = _optimistLock;
        }

        public void setNullOptimistLock()
        {
            optimistLock = 0;
        }

        /** IdIngeDetalle **/
        public long getIdIngeDetalle()
        {
            return idIngeDetalle;
        }

        public void setIdIngeDetalle(long _idIngeDetalle)
        {
            idIngeDetalle = _idIngeDetalle;
        }

        public void setNullIdIngeDetalle()
        {
            idIngeDetalle = 0;
        }
    }

    /** Identificador del Descargo **/
    public long getIdDeinDescargo()
    {
        return idDeinDescargo;
    }

    public void setIdDeinDescargo(long _idDeinDescargo)
    {
        idDeinDescargo = _idDeinDescargo;
    }

    public void setNullIdDeinDescargo()
    {
        idDeinDescargo = 0;
    }

    //*****************************************************************************
    public static class _TramoData
    //*****************************************************************************
    {
        /**
         * _TramoData holds one tramo of a group: start and end times, powers, unavailable energy,
         * inspection type and optional ids. The loaders build one per request tramo and append it
         * to the group's Vector in request order.
         */
        private double potDisponible;
        private double potNominal;
        private double potIndisponible;
        private double eneIndisponible;
        private String tipoInspeccion;
        private Timestamp fecHorIniTramo;
        private Timestamp fecHorFinTramo;
        /**
         * Boxed so that null can mean "no id". The edit and alteration loaders set it only when
         * the request tramo carries idDegeTramos.
         */
        private Long loIdDegeTramo;
        /**
         * strIdTerna, strTipoIndGis, strStatusIndGis and strTipoFermataTempo come only from a
         * stored tramo read through CenopeDegeTramos. Each stays null when the request tramo has
         * no id or the stored column is null.
         */
        private String strIdTerna;
        private String strTipoIndGis;
        private String strStatusIndGis;
        private String strTipoFermataTempo;
        /**
         * Null unless reposition-time management is on and codRepos equals the Diaria or FinSemana
         * reposition code from CenOpeShared. In that case the loaders copy the request value,
         * which may itself be null.
         */
        private Long idDegeTramosRepos;
        /**
         * vapor and acum are filled only while CenOpeShared.getOpeDegeIngeActivaPotIndisp() is on;
         * otherwise they stay 0.
         */
        private double vapor;
        private long acum;

        /**
         * Sets every field to null or 0 explicitly. These are also Java's defaults, so the body
         * spells out the starting state without changing it.
         */
        public _TramoData()
        {
            loIdDegeTramo = null;
            strIdTerna = null;
            strTipoIndGis = null;
            strStatusIndGis = null;
            strTipoFermataTempo = null;
            fecHorIniTramo = null;
            fecHorFinTramo = null;
            idDegeTramosRepos = null;
            potDisponible = 0;
            potNominal = 0;
            potIndisponible = 0;
            eneIndisponible = 0;
            tipoInspeccion = null;
            vapor = 0;
            acum = 0;
        }

        public String getTipoFermataTempo()
        {
            return strTipoFermataTempo;
        }

        public void setTipoFermataTempo(String strTipoFermataTempo)
        {
            this.strTipoFermataTempo = strTipoFermataTempo;
        }

        public String getStatusIndGis()
        {
            return strStatusIndGis;
        }

        public void setStatusIndGis(String strStatusIndGis)
        {
            this.strStatusIndGis = strStatusIndGis;
        }

        public String getTipoIndGis()
        {
            return strTipoIndGis;
        }

        public void setTipoIndGis(String strTipoIndGis)
        {
            this.strTipoIndGis = strTipoIndGis;
        }

        public String getIdTerna()
        {
            return strIdTerna;
        }

        public void setIdTerna(String strIdTerna)
        {
            this.strIdTerna = strIdTerna;
        }

        public Long getIdDegeTramo()
        {
            return loIdDegeTramo;
        }

        public void setIdDegeTramo(Long IdDegeTramo)
        {
            this.loIdDegeTramo = IdDegeTramo;
        }

        /** Potencia Disponible **/
        public double getPotDisponible()
        {
            return potDisponible;
        }

        public void setPotDisponible(double _potDisponible)
        {
            potDisponible = _potDisponible;
        }

        public void setNullPotDisponible()
        {
            potDisponible = 0;
        }

        /** Potencia Nominal **/
        public double getPotNominal()
        {
            return potNominal;
        }

        public void setPotNominal(double _potNominal)
        {
            potNominal = _potNominal;
        }

        public void setNullPotNominal()
        {
            potNominal = 0;
        }

        /** Potencia Indisponible **/
        public double getPotIndisponible()
        {
            return potIndisponible;
        }

        /** Energía Indisponible **/
        public double getEneIndisponible()
        {
            return eneIndisponible;
        }

        /** Tipo de Inspección **/
        public String getTipoInspeccion()
        {
            return tipoInspeccion;
        }

        /** Fecha Hora inicio de Tramo **/
        public Timestamp getFecHorIniTramo()
        {
            return fecHorIniTramo;
        }

        /** Fecha Hora fin de Tramo **/
        public Timestamp getFecHorFinTramo()
        {
            return fecHorFinTramo;
        }

        /** Id Descargos Repos de Tramo **/
        public Long getIdDegeTramosRepos()
        {
            return idDegeTramosRepos;
        }

        //-----------------------------------

        public void setPotIndisponible(double dValor)
        {
            potIndisponible = dValor;
        }

        public void setEneIndisponible(double dValor)
        {
            eneIndisponible = dValor;
        }

        public void setTipoInspeccion(String strTipoInspeccion)
        {
            tipoInspeccion = strTipoInspeccion;
        }

        public void setFecHorIniTramo(Timestamp tsFecHor)
        {
            fecHorIniTramo = tsFecHor;
        }

        public void setFecHorFinTramo(Timestamp tsFecHor)
        {
            fecHorFinTramo = tsFecHor;
        }

        public void setIdDegeTramosRepos(Long _idDegeTramosRepos)
        {
            idDegeTramosRepos = _idDegeTramosRepos;
        }

        /** Vapor **/
        public double getVapor()
        {
            return vapor;
        }

        /** Acum **/
        public long getAcum()
        {
            return acum;
        }

        //-----------------------------------

        public void setVapor(double vapor)
        {
            this.vapor = vapor;
        }

        public void setAcum(long acum)
        {
            this.acum = acum;
        }

    }

    public void setIdDegeRelEstaDesc(long _idDegeRelEstaDesc)
    {
        idDegeRelEstaDesc = _idDegeRelEstaDesc;
    }

    public void setNullIdDegeRelEstaDesc()
    {
        idDegeRelEstaDesc = 0;
    }

    public String getCodUsuCambio()
    {
        if (codUsuCambio == null) codUsuCambio = new String("");
        return codUsuCambio;
    }

    /**
     * Stores the reference as is, null included, unlike most string setters here, which copy the
     * value and turn null into "".
     */
    public void setCodUsuCambio(String _codUsuCambio)
    {
        codUsuCambio = _codUsuCambio;
    }

    public void setNullCodUsuCambio()
    {
        codUsuCambio = null;
    }

    /**
     * Same rule as getCodNodoAsociado: null and "null" both read as "", and the field is not
     * changed.
     */
    public String getSTxtInstalacion()
    {
        if (sTxtInstalacion == null) return "";
        if (sTxtInstalacion.compareTo("null") == 0) return "";
        return sTxtInstalacion;
    }

    public void setSTxtInstalacion(String _sTxtInstalacion)
    {
        // Stores the reference unchanged, so a null or "null" value stays in the field and only
        // the getter hides it.
        sTxtInstalacion = _sTxtInstalacion;
    }

    public String getSTxtGrupo()
    {
        if (sTxtGrupo == null) return "";
        if (sTxtGrupo.compareTo("null") == 0) return "";
        return sTxtGrupo;
    }

    public void setSTxtGrupo(String _sTxtGrupo)
    {
        sTxtGrupo = _sTxtGrupo;
    }

    public String getSTxtCodigo()
    {
        if (sTxtCodigo == null) return "";
        if (sTxtCodigo.compareTo("null") == 0) return "";
        return sTxtCodigo;
    }

    public void setSTxtCodigo(String _sTxtCodigo)
    {
        sTxtCodigo = _sTxtCodigo;
    }

    public String getSTxtEstado()
    {
        if (sTxtEstado == null) return "";
        if (sTxtEstado.compareTo("null") == 0) return "";
        return sTxtEstado;
    }

    public void setIdIngeIncidencia(long _idIngeIncidencia)
    {
        idIngeIncidencia = _idIngeIncidencia;
    }

    public long getIdIngeIncidencia()
    {
        return idIngeIncidencia;
    }

    public void setSTxtEstado(String _sTxtEstado)
    {
        sTxtEstado = _sTxtEstado;
    }

    /**
     * Returns the incidencia built by cargarIDegeInge; it is null for any other option.
     */
    public CenOpeInGeIncidenciaData getIngeData()
    {
        return incidencia;
    }

    public String getDesTrabajoARealizar()
    {
        if (desTrabajoARealizar == null) return "";
        if (desTrabajoARealizar.compareTo("null") == 0) return "";
        return desTrabajoARealizar;
    }

    public void setDesTrabajoARealizar(String _desTrabajoARealizar)
    {
        desTrabajoARealizar = _desTrabajoARealizar;
    }

    public void setNullDesTrabajoARealizar()
    {
        desTrabajoARealizar = null;
    }

    public String getCodModoFuncionam()
    {
        // Filled only by cargarADescargo, which copies the request value without a null check, so
        // this may return null.
        return codModoFuncionamiento;
    }

    public void setNota(String _nota)
    {
        nota = _nota;
    }

    public String getNota()
    {
        return nota;
    }

    public void setFecNota(Timestamp _fecNota)
    {
        fecNota = _fecNota;
    }

    public Timestamp getFecNota()
    {
        return fecNota;
    }


    public void setCodClaseTrab(String _CodClaseTrab)
    {
        codClaseTrab = _CodClaseTrab;
    }

    public String getCodClaseTrab()
    {
        return codClaseTrab;
    }

    public void setCodTipoTrab(String _CodTipoTrab)
    {
        codTipoTrab = _CodTipoTrab;
    }

    public String getCodTipoTrab()
    {
        return codTipoTrab;
    }

    public void setRecursoExt(Long RecursoExt)
    {
        // Unboxes its Long, so null throws NullPointerException. The loaders test the request
        // value for null first.
        recursoExt = RecursoExt;
    }

    public long getRecursoExt()
    {
        return recursoExt;
    }


    public void setFecFinNota(Timestamp _fecFinNota)
    {
        fecFinNota = _fecFinNota;
    }

    public Timestamp getFecFinNota()
    {
        return fecFinNota;
    }

    public boolean getComunicataTerna()
    {
        return _comunicataTerna;
    }

    public void setComunicataTerna(boolean _comunicataTerna)
    {
        this._comunicataTerna = _comunicataTerna;
    }

    /* ACUERDO DE PLANIFICACION */
    public boolean IsNullAcuerdoPlanificacion()
    {
        // True until setAcuerdoPlanificacion or a state-change load provides a value; no method
        // sets it back to true.
        return this._acuerdoPlanificacionNull;
    }

    public boolean getAcuerdoPlanificacion()
    {

        // Returns false both for an explicit "no" and for "not sent"; IsNullAcuerdoPlanificacion
        // tells the two apart.
        return _acuerdoPlanificacion;
    }

    public void setAcuerdoPlanificacion(boolean _acuerdoPlanificacion)
    {
        // Clears the null flag first, so even setAcuerdoPlanificacion(false) counts as a value
        // that was sent.
        this._acuerdoPlanificacionNull = false;
        this._acuerdoPlanificacion = _acuerdoPlanificacion;
    }

    public void setConsecuencia(String _nota)
    {
        consecuencia = _nota;
    }

    public String getConsecuencia()
    {
        return consecuencia;
    }

    public void setDuracion(String _nota)
    {
        duracion = _nota;
    }

    public String getDuracion()
    {
        return duracion;
    }

    public void setPreaviso(String _nota)
    {
        preaviso = _nota;
    }

    public String getPreaviso()
    {
        return preaviso;
    }

    public void setCondicionEsp(String _nota)
    {
        condicion_esp = _nota;
    }

    public String getCondicionEsp()
    {
        return condicion_esp;
    }

    public void setCondicionPrev(String _nota)
    {
        condicion_prev = _nota;
    }

    public String getCondicionPrev()
    {
        return condicion_prev;
    }

    public void setCondicionFin(String _nota)
    {
        condicion_fin = _nota;
    }

    public String getCondicionFin()
    {
        return condicion_fin;
    }

    public void setAfectaComent(String _nota)
    {
        afecta_coment = _nota;
    }

    public String getAfectaComent()
    {
        return afecta_coment;
    }

    public boolean IsNullNecGestionable()
    {
        // True until setNecGestionable runs, and true again after setNullNecGestionable. The
        // loaders call the setter only when the extra-fields setting is on and the request carries
        // the value.
        return this._nec_gestionableNull;
    }

    public long getNecGestionable()
    {
        return nec_gestionable;
    }

    public void setNecGestionable(long _codEstado)
    {
        // Worked case: setNecGestionable(0) leaves nec_gestionable at 0 but sets the flag to
        // false, so IsNullNecGestionable reports a real 0 instead of an absent value.
        this._nec_gestionableNull = false;
        nec_gestionable = _codEstado;
    }

    public void setNullNecGestionable()
    {
        nec_gestionable = 0;
        this._nec_gestionableNull = true;
    }

    public boolean IsNullNecDiurnos()
    {
        return this._nec_diurnosNull;
    }

    public long getNecDiurnos()
    {
        return nec_diurnos;
    }

    public void setNecDiurnos(long _codEstado)
    {
        // Same flag rule as nec_gestionable: the setter marks the value present even when it is 0.
        this._nec_diurnosNull = false;
        nec_diurnos = _codEstado;
    }

    public void setNullNecDiurnos()
    {
        nec_diurnos = 0;
        this._nec_diurnosNull = true;
    }

    public boolean IsNullNecLaborable()
    {
        return this._nec_laborableNull;
    }

    public long getNecLaborable()
    {
        return nec_laborable;
    }

    public void setNecLaborable(long _codEstado)
    {
        this._nec_laborableNull = false;
        nec_laborable = _codEstado;
    }

    public void setNullNecLaborable()
    {
        nec_laborable = 0;
        this._nec_laborableNull = true;
    }

    public boolean IsNullAfectaGrupos()
    {
        return this._afecta_gruposNull;
    }

    public long getAfectaGrupos()
    {
        return afecta_grupos;
    }

    public void setAfectaGrupos(long _codEstado)
    {
        this._afecta_gruposNull = false;
        afecta_grupos = _codEstado;
    }

    public void setNullAfectaGrupos()
    {
        afecta_grupos = 0;
        this._afecta_gruposNull = true;
    }


    /** Constructor **/
    public CenOpeDegeData(int opcion)
    {

        // The option is stored first because chargeData later switches on it. The resets below
        // repeat Java's defaults for a new object.
        _iOpcion = opcion;

        fecHorIniRevTs = null;
        fecHorFinRevTs = null;
        idDegeDescargo = 0;
        desDescargo = null;
        codNodoAsociado = null;

        idDegeEstado = 0;
        codUsuSolicitud = null;
        fecHorSolicitudTs = null;
        codRepos = null;
        fecHorIniReposTs = null;
        fecHorFinReposTs = null;
        numMinRepEmerg = 0;
        fecHorIniTs = null;
        fecHorFinTs = null;
        fecHorIniIntTs = null;
        fecHorFinIntTs = null;
        idIngeRelMotivoTipogr = 0;
        desComentario = null;
        codUsuarioAct = null;
        fecHorAct = null;
        optimistLock = 0;
        fecHorCambioTs = null;
        indAgrupacion = false;
        indModificable = false;
        codUsuarioComentario = null;

        codUsuCambio = null;
        sTxtInstalacion = null;
        sTxtGrupo = null;
        sTxtCodigo = null;
        sTxtEstado = null;

        diferido = false;
        nota = null;
        fecNota = null;
        fecFinNota = null;
        incidencia = null;

        idDegeRelEstaDesc = 0;
        idCausa = 0;
        origen = 0;
        _user = null;
        _country = null;
        _language = null;
        _profile = null;
        _usuario = null;

        consecuencia = null;
        duracion = null;
        preaviso = null;
        condicion_esp = null;
        condicion_prev = null;
        condicion_fin = null;
        nec_gestionable = 0;
        nec_diurnos = 0;
        nec_laborable = 0;
        afecta_grupos = 0;

        _nec_gestionableNull = true;
        _nec_diurnosNull = true;
        _nec_laborableNull = true;
        _afecta_gruposNull = true;
        afecta_coment = null;

        // The option decides which collections this instance needs
        switch (opcion)
        {
            // These options load groups, so each gets an empty _detalle to append to. Option 3
            // gets one too, although cargarBDescargo never adds to it.
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 13:
            case 14:
                _detalle = new Vector();
                break;

            // Option 9 also starts idDeinDescargo at 0; cargarEDescargo later overwrites it with
            // the request value.
            case 9:
                _detalle = new Vector();
                this.idDeinDescargo = 0;
                break;

            // Option 10 gets the two mail Vectors and no _detalle. cargarReport replaces both
            // Vectors with new ones, so these only matter if the getters are read before
            // chargeData.
            case 10:
                _receiversMail = new Vector();
                _idReceiversMail = new Vector();
                break;

            // Options 1, 2, 11 and 12, and any unknown value, get no group collection, so
            // getDetalle returns null for them.
            default:
                _detalle = null;
        }

    }

  /**
   * Must run once, after the constructor. It stores the session context first because several
   * loaders read _user.getId(), then picks the loader by _iOpcion. Each loader casts rq to its own
   * request class, so a Request of another kind throws ClassCastException. A second call on the
   * same instance appends the groups to _detalle again, since no loader clears it.
   */
  public void chargeData (Request rq, CenOpeRqHeaderData header) throws InvalidRequest,
                                                                        IllegalArgumentException,
                                                                        GcqsQuerySystemException,
                                                                        SQLException,
                                                                        BusinessRuleException,
                                                                        MissingMandatoryFieldException {

    _user = rq.getUser ();
    _country = rq.getCountry ();
    _language = rq.getLanguage ();
    _profile = rq.getProfile ();

    switch (_iOpcion) {
      case 0:
        cargarADescargo (rq, header);
        break;
      case 1:
        cargarComentario (rq, header);
        break;
      case 4:
        cargarMDescargo (rq, header);
        break;
      case 5:
        cargarCDescargo (rq, header);
        break;
      case 13:
        cargarMCDescargo (rq, header);
        break;
      case 12:
        cargarModReale (rq, header);
        break;
      case 3:
        cargarBDescargo (rq, header);
        break;
      case 6:
        cargarRDescargo (rq, header);
        break;
      case 14:
        cargarRDescargo2 (rq, header);
        break;
      case 7:
        cargarDDescargo (rq, header);
        break;
      case 8:
        cargarIDegeInge (rq, header);
        break;
      case 9:
        cargarEDescargo (rq, header);
        break;

      case 10:
        cargarReport (rq, header);
        break;
      // Options 2 and 11, and unknown codes, load nothing beyond the session context and leave
      // _detalle null.
      default:
        _detalle = null;
    } // end switch
  }

  public int getOpcion () {
    return this._iOpcion;
  }

  /**
   * Loads a new descargo: top-level dates, reposition window, revision window, optional fields
   * gated by CenOpeShared, audit users and times, and then each group with its tramos.
   * idDegeDescargo is not set here and stays 0.
   */
  private void cargarADescargo (Request rq, CenOpeRqHeaderData header) throws InvalidRequest,
                                                                              IllegalArgumentException,
                                                                              GcqsQuerySystemException,
                                                                              SQLException,
                                                                              BusinessRuleException {
    String sTimeAux = null;
    String sTimeAux2 = null;
    java.util.Date dFecAux = null;
    Timestamp tsFecAux = null;
    // Sentinel for "no date". A request date equal to it, compared by milliseconds through
    // Date.compareTo, is skipped, and the field keeps its null.
    Timestamp tsNula = Timestamp.valueOf ("1900-01-01 00:00:00");
    // The full pattern produces the string copy of each date. The date-only pattern is for
    // reposition dates, whose time of day arrives as separate text.
    SimpleDateFormat sdDateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdDateFormat1 = new SimpleDateFormat ("yyyy-MM-dd");

    // The cast ties option 0 (and option 9 in cargarEDescargo) to CenOpeDegeAltaRequestDOMImpl.
    CenOpeDegeAltaRequestDOMImpl descAltaRq = (CenOpeDegeAltaRequestDOMImpl) rq;
    ICenOpeDegeAltaRequest.Descargo refDescargo = null;
    ICenOpeDegeAltaRequest.ListaGrupos refListaGrupos = null;
    ICenOpeDegeAltaRequest.ListaGrupos.Grupo refGrupo = null;
    ICenOpeDegeAltaRequest.ListaGrupos.Grupo.Tramo refTramo = null;

    refDescargo = descAltaRq.getDescargo ();
    // Copied even when null; getDesTrabajoARealizar hides null and "null" as "".
    desTrabajoARealizar = refDescargo.getDesTrabajoARealizar ();
    dFecAux = refDescargo.getFecHorFinTs ();

    // This pattern repeats for every top-level date. A null or sentinel value leaves both the
    // Timestamp and its string untouched; otherwise both are set from the same milliseconds. For
    // example, an end date equal to tsNula makes compareTo return 0, so fecHorFinTs stays null and
    // getSFecHorFinTs returns "".
    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorFinTs = tsFecAux;
      sFecHorFinTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorIniTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorIniTs = tsFecAux;
      sFecHorIniTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorFinIntTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorFinIntTs = tsFecAux;
      sFecHorFinIntTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorIniIntTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorIniIntTs = tsFecAux;
      sFecHorIniIntTs = new String (sdDateFormat.format (tsFecAux));
    }

    // Copies the reposition code when present. The next test collapses "" to null, so later checks
    // need only a null test.
    if ((refDescargo.getCodRepos () != null)) {
      codRepos = new String (refDescargo.getCodRepos ());
    }

    if (codRepos != null && !codRepos.equals ("")) {

      TimeConverse tci = null;
      TimeConverse tcf = null;

      // The start and end time texts are read separately. tci and tcf are built only for non-empty
      // text, and the code below tests only whether they are non-null.
      sTimeAux = refDescargo.getFIRepos ();

      if (sTimeAux != null && sTimeAux.compareTo ("") != 0) {
        tci = new TimeConverse (refDescargo.getFIRepos ());
      }

      sTimeAux2 = refDescargo.getFFRepos ();

      if (sTimeAux2 != null && sTimeAux2.compareTo ("") != 0) {
        tcf = new TimeConverse (refDescargo.getFFRepos ());
      }

      // Each reposition time is built by formatting the date part as "yyyy-MM-dd" and appending a
      // space and the time text, so a date plus "08:30" becomes "<date> 08:30", which
      // DateConverse.stringLargerToDate parses. The end is computed before the start, so a failure
      // on the end leaves the start unset.
      try {
        if (tcf != null && refDescargo.getFecHorFinRepos () != null) {
          sFecHorFinReposTs = new String (sdDateFormat1.format (refDescargo.getFecHorFinRepos ())) + " " + sTimeAux2;
          fecHorFinReposTs = new Timestamp (DateConverse.stringLargerToDate (sFecHorFinReposTs).getTime ());
        }

        if (tci != null && refDescargo.getFecHorIniRepos () != null) {
          sFecHorIniReposTs = new String (sdDateFormat1.format (refDescargo.getFecHorIniRepos ())) + " " + sTimeAux;
          fecHorIniReposTs = new Timestamp (DateConverse.stringLargerToDate (sFecHorIniReposTs).getTime ());
        }
      } catch (Exception e) {
        // Any parse failure becomes an IllegalArgumentException that carries only the original
        // exception's toString text, not the exception itself as cause.
        throw new IllegalArgumentException (e.toString ());
      }
    }
    else {
      // An empty reposition code is stored as null, so the per-tramo reposition check later sees
      // null and stores no idDegeTramosRepos.
      codRepos = null;
    }

    // Copied as given; getCodNodoAsociado hides the text "null".
    if (refDescargo.getCodNodoAsociado () != null) {
      codNodoAsociado = new String (refDescargo.getCodNodoAsociado ());
    }

    // The revision window follows the same null and sentinel rule as the other top-level dates.
    dFecAux = refDescargo.getFecHorIniRevTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorIniRevTs = tsFecAux;
      sFecHorIniRevTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorFinRevTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorFinRevTs = tsFecAux;
      sFecHorFinRevTs = new String (sdDateFormat.format (tsFecAux));
    }

    // Integracion Gis-Enel
    if ((CenOpeShared.getActivateIntGisEnel().longValue () == 1) && refDescargo.getDiferido () != null) {
      // Reached only when the first CenOpeShared integration setting, a Long, equals 1 and the
      // request sends diferido; otherwise diferido keeps false.
      setDiferido (refDescargo.getDiferido ());
    }

    // An absent value is marked null rather than left at 0, so readers can tell "not sent" apart
    // from 0.
    if (refDescargo.getNumMinRepEmerg () != null)
      setNumMinRepEmerg (refDescargo.getNumMinRepEmerg ().longValue ());
    else setNullNumMinRepEmerg ();

    // An absent motive id is stored as 0.
    if (refDescargo.getIdIngeRelMotivoTipogr () == null)
      setIdIngeRelMotivoTipogr (0);
    else setIdIngeRelMotivoTipogr (refDescargo.getIdIngeRelMotivoTipogr ().longValue ());

    // A blank comment is ignored, so desComentario stays null.
    if (refDescargo.getDesComentario () != null && refDescargo.getDesComentario ().compareTo ("") != 0) {
      desComentario = new String (refDescargo.getDesComentario ());
    }
    // Here the cause id is copied unconditionally, as 0 when absent. The alteration loaders copy
    // it only when cause management is on.
    if (refDescargo.getIdCausa () == null)
      this.setIdCausa (0);
    else
      this.setIdCausa (refDescargo.getIdCausa ().longValue ());

    if (refDescargo.getCodMotivacion () != null) {
      this.setCodMotivacion (refDescargo.getCodMotivacion ());
    }
    // origen is copied only when the origen setting is on and the request sends a value; otherwise
    // it keeps 0.
    if (CenOpeShared.getOpeActivateOrigenIngeDege ())
      if (refDescargo.getOrigen () != null)
        this.setOrigen (refDescargo.getOrigen ().longValue ());

    // Each of these optional values is copied only when present, so an absent one keeps the
    // constructor's null or 0. Note dates become new Timestamps from the request's milliseconds.
    if (refDescargo.getIdIngeIncidencia () != null)
      this.setIdIngeIncidencia (refDescargo.getIdIngeIncidencia ().longValue ());
    if (refDescargo.getNota () != null)
      this.setNota (refDescargo.getNota ());
    if (refDescargo.getFecNota () != null)
      this.setFecNota (new Timestamp (refDescargo.getFecNota ().getTime ()));
    if (refDescargo.getCodClaseTrab () != null)
      this.setCodClaseTrab (refDescargo.getCodClaseTrab ());
    if (refDescargo.getCodTipoTrab () != null)
      this.setCodTipoTrab (refDescargo.getCodTipoTrab ());
    if (refDescargo.getRecursoExt () != null)
      this.setRecursoExt (refDescargo.getRecursoExt ());
    if (refDescargo.getFecFinNota () != null)
      this.setFecFinNota (new Timestamp (refDescargo.getFecFinNota ().getTime ()));
    
    // Campos Extra
    if (CenOpeShared.getOpeActivaFlagCamposExtra ()) {
      // With the extra-fields setting on, each value is copied only when present. The long ones go
      // through setters that clear their null flags, so an absent one still reports null.
      if (refDescargo.getConsecuencia () != null) {this.setConsecuencia (refDescargo.getConsecuencia ()); } // String
      if (refDescargo.getDuracion () != null) {this.setDuracion (refDescargo.getDuracion ()); } // String
      if (refDescargo.getPreaviso () != null) {this.setPreaviso (refDescargo.getPreaviso ()); } // String
      if (refDescargo.getCondicionEsp () != null) {this.setCondicionEsp (refDescargo.getCondicionEsp ()); } // String
      if (refDescargo.getCondicionPrev () != null) {this.setCondicionPrev (refDescargo.getCondicionPrev ()); } // String
      if (refDescargo.getCondicionFin () != null) {this.setCondicionFin (refDescargo.getCondicionFin ()); } // String
      if (refDescargo.getAfectaComent () != null) {this.setAfectaComent (refDescargo.getAfectaComent ()); } // String
      if (refDescargo.getAfectaGrupos() != null) {this.setAfectaGrupos (refDescargo.getAfectaGrupos().longValue()); } // long
      if (refDescargo.getNecGestionable() != null) {this.setNecGestionable (refDescargo.getNecGestionable().longValue()); } // long
      if (refDescargo.getNecDiurnos() != null) {this.setNecDiurnos (refDescargo.getNecDiurnos().longValue()); } // long
      if (refDescargo.getNecLaborable() != null) {this.setNecLaborable (refDescargo.getNecLaborable().longValue()); } // long
    }

    // Equipment is copied only when its setting is on and a value is present; otherwise
    // isNullEquipamientoPrincipal stays true.
    if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal ())
      if (refDescargo.getEquipoPrincipal () != null)
        this.setEquipamientoPrincipal (refDescargo.getEquipoPrincipal ().longValue ());

    
    // activa informacao dos campos ONS
    if(CenOpeShared.getDegeDatosOns())
    {
    	// The four blocks that follow test the same CenOpeShared setting. ons, codNaturaleza and
    	// codCaracterizacion are marked null when absent, while codTipoIntervencion is set only
    	// when present and otherwise keeps its initial null flag.
    	if ((refDescargo.getOns() != null ))
        {
        	this.setOns (refDescargo.getOns ().longValue());
        }else{
        	setNullOns();
        }
    }
    
    if(CenOpeShared.getDegeDatosOns()) 
    {
    	if ((refDescargo.getCodNaturaleza() != null ))
        {
    	this.setCodNaturaleza (refDescargo.getCodNaturaleza ());
        }else{
        	setNullCodNaturaleza();
        }
    }
    
    if(CenOpeShared.getDegeDatosOns())
    {
    	if ((refDescargo.getCodTipoIntervencion() != null ))
        {
    	this.setCodTipoIntervencion (refDescargo.getCodTipoIntervencion ());
    	
        }
    }
    
    if(CenOpeShared.getDegeDatosOns())
    {
    	if ((refDescargo.getCodCaracterizacion() != null ))
        {
    	this.setCodCaracterizacion(refDescargo.getCodCaracterizacion ());
        }
    	else{
    		setNullCodCaracterizacion();
    	}
    }
    
  // activa informacao do campo CENTRAL
    if(refDescargo.getCargarCentral() != null )
        {
    	// Not gated by any setting: a present value is stored, and an absent one marks
    	// cargarCentral null.
    	this.setCargarCentral(refDescargo.getCargarCentral ());
        }
    	else{
    		setNullCargarCentral();
    	}
    
    // Reposicao do Gerador
    if (CenOpeShared.getOpePeriodicidade()) {
      // With the periodicidade setting on, an absent emergency reposition code is marked null.
      if ((refDescargo.getReposEmerg() != null)) {
        this.setCodReposEmerg(refDescargo.getReposEmerg());

      } else {
        setNullCodReposEmerg();
      }
    }
    
  // activacion de responsable de control de depuracion de descargas
      if (CenOpeShared.getOpeActResponsableDeges()) {
		  // With the responsable setting on, responsable and telefono are each copied or set to
		  // null; with it off, both keep their initial null.
		  if (refDescargo.getResponsable() == null) {
  			this.setNullResponsable();

		  } else {
  			this.setResponsable(refDescargo.getResponsable());
		  }

		  if (refDescargo.getTelefono() == null) {
  			this.setNullTelefono();

		  } else {
  			this.setTelefono(refDescargo.getTelefono());
		  }
	}
		  
		// activacion de flag de relevancia de depuracion de descargas
  		if (refDescargo.existsFlgRelevante()) {
    		// An explicit flag in the request takes precedence. Otherwise the relevance setting
    		// makes a new descargo relevant by default, and when neither applies the field keeps
    		// false.
    		this.setRelevante(refDescargo.getFlgRelevante());  
  		} else if	(CenOpeShared.getOpeIngeDegeActFlagRelevante()) { 
    		this.setRelevante(true); 
  		}

    // The request's solicitud user fills codUsuarioComentario, codUsuSolicitud and codUsuCambio,
    // while codUsuarioAct is the session user id. new String on a null value throws
    // NullPointerException, so the request must carry codUsuSolicitud.
    idDegeEstado = refDescargo.getIdDegeEstado ();
    codUsuarioComentario = new String (refDescargo.getCodUsuSolicitud ());
    // Must come before the lines that copy fecHorAct's milliseconds into the solicitud and change
    // timestamps.
    setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));
    codUsuarioAct = new String (new Long (_user.getId ()).toString ());

    codUsuSolicitud = new String (refDescargo.getCodUsuSolicitud ());
    codUsuCambio = new String (refDescargo.getCodUsuSolicitud ());
    fecHorSolicitudTs = new Timestamp (fecHorAct.getTime ());
    fecHorCambioTs = new Timestamp (fecHorAct.getTime ());
    // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f…", and keeping the first 19 characters drops
    // the fraction, so "… 10:15:30.123" becomes "… 10:15:30".
    sFecHorSolicitudTs = new String (new Timestamp (fecHorAct.getTime ()).toString ().substring (0, 19));
    // Modo de funcionamiento
    codModoFuncionamiento = refDescargo.getCodModoFuncionam ();

    // The audit user for an alta is the solicitud user.
    _usuario = new String (codUsuSolicitud);

	// A missing neomante is stored as null; getNeomante still returns "".
	if (refDescargo.getNeomante () == null)
	  	this.setNullNeomante ();
	else
		this.setNeomante (refDescargo.getNeomante ());
	
    refListaGrupos = descAltaRq.getListaGrupos ();
    int intNumDesc = refListaGrupos.getGrupoCount ();

    // Two or more groups mark the descargo as grouped; a single group leaves the constructor's
    // false.
    if (intNumDesc > 1) {
      indAgrupacion = true;
    }
    // A new descargo is always marked modifiable.
    indModificable = true;

    // Bucle de Descargos
    _DescargoData descargo = null;

    for (int intDescCount = 0; intDescCount < intNumDesc; intDescCount++) {
      refGrupo = refListaGrupos.getGrupo (intDescCount);
      descargo = new _DescargoData ();

      // Each new group takes its node from the request, its nominal power from the group element,
      // and starts with available power 0; no detail id exists yet.
      descargo.setCodNodoAsociado (refGrupo.getCodNodoAsociado ());
      // Ademas se informan los campos de potencia del grupo
      descargo.setPotNominal (refGrupo.getPotNominal ());
      descargo.setPotDisponible (0d);

      // Annadir la lista de tramos al descargo
      int iNumTramos = 0;
      Vector vTramos = null;

      // A group without tramos leaves vTramos null, and that null then replaces the empty Vector
      // made by the _DescargoData constructor.
      iNumTramos = refGrupo.getTramoCount ();

      if (iNumTramos > 0) {
        vTramos = new Vector ();
      }

      // Bucle de Tramos
      for (int i = 0; i < iNumTramos; i++) {
        refTramo = refGrupo.getTramo (i);

        _TramoData tramo = new _TramoData ();

        // Tramo dates are read without a null or sentinel check, so every tramo must carry both
        // dates; a null date throws NullPointerException at getTime.
        dFecAux = refTramo.getFechaIniTramo ();
        tsFecAux = new Timestamp (dFecAux.getTime ());

        tramo.setFecHorIniTramo (tsFecAux);

        dFecAux = refTramo.getFechaFinTramo ();
        tsFecAux = new Timestamp (dFecAux.getTime ());

        tramo.setFecHorFinTramo (tsFecAux);

        // El tramo se define con los mismos campos de potencias que la descarga

        tramo.setPotDisponible (refTramo.getPotDisponible ());
        tramo.setPotIndisponible (refTramo.getPotIndisponible ());
        // In this loader the tramo's nominal power comes from its group, not from the tramo
        // element.
        tramo.setPotNominal (refGrupo.getPotNominal ());
        tramo.setEneIndisponible (refTramo.getEneIndisponible ());

        // Flag de inspeccion
        tramo.setTipoInspeccion(refTramo.getTipoInspeccion()); 

        //reposicion asociada a tramo
        if (CenOpeShared.getActivarGestionIndispTiempoReposicion ()
            && codRepos != null
            && (codRepos.equals (CenOpeShared.getCodTipReposicDiaria ()) || codRepos.equals (CenOpeShared.
            getCodTipReposicFinSemana ()))) {
          // A reposition tramo id is kept only when reposition-time management is on and codRepos
          // equals the Diaria or FinSemana code from CenOpeShared. Any other code, or the null
          // left by the "" collapse above, stores null.
          tramo.setIdDegeTramosRepos (refTramo.getIdDegeTramosRepos ());
        }
        else {
          tramo.setIdDegeTramosRepos (null);
        }

        // vapor and acum are copied only while the unavailable-power setting is on. Here they are
        // read without first checking that the element exists.
        if (CenOpeShared.getOpeDegeIngeActivaPotIndisp ()) {

          tramo.setVapor (refTramo.getVapor ());
          tramo.setAcum (refTramo.getAcum ());
        }

        // vTramos is non-null here because the loop body runs only when the tramo count is
        // positive.
        vTramos.addElement (tramo);
      }

      descargo.setTramos (vTramos);

      // Relies on the constructor having created _detalle for option 0.
      _detalle.addElement (descargo);
    }
  }

  /**
   * Loads one comment on an existing descargo: its id, the comment time, the commenter and the
   * text. No groups are read, which matches _detalle being null for option 1.
   */
  private void cargarComentario (Request rq, CenOpeRqHeaderData header) throws InvalidRequest,
                                                                                GcqsQuerySystemException,
                                                                                SQLException,
                                                                                BusinessRuleException {
    Timestamp tsFecAux = null;
    java.util.Date dFecAux = null;
    Timestamp tsNula = Timestamp.valueOf ("1900-01-01 00:00:00");

    CenOpeDegeAltaComRequestDOMImpl descAltaRq = (CenOpeDegeAltaComRequestDOMImpl) rq;
    ICenOpeDegeAltaComRequest.CenOpeDegeAltaComList descAltaList = null;
    ICenOpeDegeAltaComRequest.CenOpeDegeAltaComList.CenOpeDegeComReg descAltaReg = null;

    descAltaList = descAltaRq.getCenOpeDegeAltaComList ();
    descAltaReg = descAltaList.getCenOpeDegeComReg ();

    idDegeDescargo = descAltaReg.getIdDegeDescargo ();
    setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));

    dFecAux = descAltaReg.getFecHorComentarioTs ();

    // A missing or sentinel comment time falls back to the load's system time, so fecHorCambioTs
    // is always set.
    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorCambioTs = tsFecAux;
    }
    else {
      fecHorCambioTs = new Timestamp (fecHorAct.getTime ());
    }

    // The commenter must be present, since new String on null throws NullPointerException.
    // codUsuarioAct below is the session user, while _usuario records the commenter.
    codUsuarioComentario = new String (descAltaReg.getCodUsuarioComentario ());

    if (descAltaReg.getDesComentario () != null && descAltaReg.getDesComentario ().compareTo ("") != 0) {
      desComentario = new String (descAltaReg.getDesComentario ());
    }

    codUsuarioAct = new String (new Long (_user.getId ()).toString ());
    _usuario = new String (descAltaReg.getCodUsuarioComentario ());
  }
    
	/**
	 * Loads only what a delete needs: the descargo id, its version for the optimistic check, and
	 * the system time. The Request is cast to the interface, so any implementation of
	 * ICenOpeDegeDelRequest is accepted.
	 */
	private void cargarBDescargo(Request rq, CenOpeRqHeaderData header)
								throws InvalidRequest,
									   GcqsQuerySystemException,
									   java.sql.SQLException,
									   BusinessRuleException
	{
		ICenOpeDegeDelRequest descDelRq = (ICenOpeDegeDelRequest)rq;
 		ICenOpeDegeDelRequest.CenOpeDegeDelList descDelList = null;
		ICenOpeDegeDelRequest.CenOpeDegeDelList.DegeDelReg descReg = null;

		descDelList = descDelRq.getCenOpeDegeDelList();
		descReg = descDelList.getDegeDelReg();
		this.idDegeDescargo = descReg.getIdDegeDescargo();	
		this.optimistLock = descReg.getOptimistLock();		
		this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		
	}

	private void cargarModReale(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest
	{
		CenOpeDegeUpdateModRealeRequestDOMImpl descModifRq = 
					(CenOpeDegeUpdateModRealeRequestDOMImpl)rq;
		ICenOpeDegeUpdateModRealeRequest.Descargo refDescargo = null;
		// Every descargo in the request overwrites the same fields, so the last one wins. With
		// three descargos, idDegeDescargo ends as the third id, and checkModReale holds the latest
		// non-null value among them: the third's if it has one, otherwise the second's, and so on.
		for (int i = 0; i < descModifRq.getDescargoCount(); i++) {
			refDescargo = descModifRq.getDescargo(i);
			this.idDegeDescargo = refDescargo.getIdDegeDescargo();
			if (refDescargo.getCheckModInge() != null)
				this.setCheckModReale(refDescargo.getCheckModInge());
		}
	}

	/**
	 * Loads an edit of an existing descargo. It follows the alta loader, but it also keeps comment
	 * ids and detail ids, takes each tramo's own nominal power, reads stored tramo attributes
	 * through the header connection, and falls back to the stored relevance flag.
	 */
	private void cargarMDescargo(Request rq, CenOpeRqHeaderData header) 
		throws	InvalidRequest, 
				java.lang.IllegalArgumentException,
				GcqsQuerySystemException,
				java.sql.SQLException,
				BusinessRuleException
	{
		String sTimeAux=null;
		String sTimeAux2=null;
    java.util.Date dFecAux = null;	   // Auxiliary date
		Timestamp tsFecAux = null;      // Auxiliary timestamp
		// Sentinel date that stands for "no date"
		java.sql.Timestamp tsNula = java.sql.Timestamp.valueOf("1900-01-01 00:00:00");
	  SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  	SimpleDateFormat sdDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");   		
	  		
		CenOpeDegeModifRequestDOMImpl descModifRq = (CenOpeDegeModifRequestDOMImpl)rq;
		ICenOpeDegeModifRequest.Descargo refDescargo = null;
		ICenOpeDegeModifRequest.ListaGrupos refListaGrupos = null;
		ICenOpeDegeModifRequest.ListaGrupos.Grupo refGrupo = null;
		ICenOpeDegeModifRequest.ListaGrupos.Grupo.Tramo refTramo = null;

		refDescargo = descModifRq.getDescargo();
        	
        desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();
			
		// With a comment id, the text is copied, or nulled if absent. Without one, the id is reset
		// to 0 and desComentario is left as it was.
		if( refDescargo.getIdDegeComentario() != null )
		{
			this.setIdDegeComentario( refDescargo.getIdDegeComentario() );
			if( refDescargo.getDesComentario() != null )
				this.desComentario = refDescargo.getDesComentario();
			else	
				this.setNullDesComentario();
		}
		else
			this.setNullIdDegeComentario();
			
		// The cause id is copied unconditionally, as 0 when absent, as in the alta loader.
		if (refDescargo.getIdCausa() == null)
			this.setIdCausa(0);
		else
			this.setIdCausa(refDescargo.getIdCausa());
			
		if (refDescargo.getCodMotivacion() != null)
			this.setCodMotivacion(refDescargo.getCodMotivacion());
		
		// CAMPOS FECHAS
		dFecAux = refDescargo.getFecHorFinTs();
		// Same null and sentinel rule as the alta loader: a skipped date leaves both the Timestamp
		// and its string unset.
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorFinTs = tsFecAux;
			this.sFecHorFinTs=new String(sdDateFormat.format(tsFecAux));  
		}

		dFecAux = refDescargo.getFecHorIniTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorIniTs = tsFecAux;
			sFecHorIniTs=new String(sdDateFormat.format(tsFecAux));
		}
		// diferido is copied whenever the request sends it, with no integration-setting check,
		// unlike in the alta loader.
		if (refDescargo.getDiferible() != null)
			this.diferido = refDescargo.getDiferible();
		dFecAux = refDescargo.getFecHorFinIntTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorFinIntTs = tsFecAux;
			sFecHorFinIntTs=new String(sdDateFormat.format(tsFecAux));
		}

		dFecAux = refDescargo.getFecHorIniIntTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorIniIntTs = tsFecAux;
			sFecHorIniIntTs=new String(sdDateFormat.format(tsFecAux));
		}

		// Stored as given, with no copy and no "" to null collapse. An empty code therefore stays
		// "" and simply fails to match the Diaria or FinSemana codes in the tramo loop.
		this.codRepos=refDescargo.getCodRepos();

		if (refDescargo.getCodRepos()!=null && refDescargo.getCodRepos().compareTo("")!=0)    //Hay tipo de reposicion
		{	
			TimeConverse tci = null;
			TimeConverse tcf = null;
			
			sTimeAux = refDescargo.getFIRepos();
			if (sTimeAux != null && sTimeAux.compareTo("") != 0)
				tci = new TimeConverse(refDescargo.getFIRepos());

			sTimeAux2 = refDescargo.getFFRepos();
			if (sTimeAux2 != null && sTimeAux2.compareTo("") != 0)
				 tcf = new TimeConverse(refDescargo.getFFRepos());

				// Same date-plus-time-text combination as in the alta loader. On failure the stack
				// trace is printed before the IllegalArgumentException is thrown.
				try
				{ 
					if (tcf!=null && refDescargo.getFecHorFinRepos()!=null)
					{
						sFecHorFinReposTs= new String( sdDateFormat1.format(refDescargo.getFecHorFinRepos()) )+" "+sTimeAux2;
						this.fecHorFinReposTs= new Timestamp( DateConverse.stringLargerToDate(sFecHorFinReposTs).getTime());
					}

					if (tci!=null && refDescargo.getFecHorIniRepos()!=null)
					{
						sFecHorIniReposTs= new String( sdDateFormat1.format(refDescargo.getFecHorIniRepos()) )+" "+sTimeAux;
						this.fecHorIniReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime()); 
					}

				}catch(Exception e)
				{
					e.printStackTrace();
					throw new java.lang.IllegalArgumentException(e.toString());    
				}
		}

		dFecAux = refDescargo.getFecHorIniRevTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorIniRevTs = tsFecAux;
			sFecHorIniRevTs=new String(sdDateFormat.format(tsFecAux));
		}

		dFecAux = refDescargo.getFecHorFinRevTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0)
		{
			tsFecAux = new Timestamp( dFecAux.getTime() );
			this.fecHorFinRevTs = tsFecAux;
			sFecHorFinRevTs=new String(sdDateFormat.format(tsFecAux));  
		}	

		// An absent value is marked null, as in the alta loader.
		if (refDescargo.getNumMinRepEmerg() != null) {			
			this.setNumMinRepEmerg(refDescargo.getNumMinRepEmerg());
		}
		else{
			this.setNullNumMinRepEmerg();
		}

		if (refDescargo.getIdIngeRelMotivoTipogr() == null)
			this.setIdIngeRelMotivoTipogr(0);
		else
			this.setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr());

		 // origen is copied only when the origen setting is on and a value is present.
		 if (CenOpeShared.getOpeActivateOrigenIngeDege()){
			if (refDescargo.getOrigen() != null){
				       this.setOrigen(refDescargo.getOrigen());} 
		   }
		
		   // Note texts and dates are copied only when present; the dates become new Timestamps
		   // from the request's milliseconds.
		   if (refDescargo.getNota() != null){
			   this.setNota(refDescargo.getNota());} 
		   if (refDescargo.getFecNota() != null){
			   this.setFecNota(new Timestamp (refDescargo.getFecNota().getTime()));} 
		   if (refDescargo.getFecFinNota() != null){
			   this.setFecFinNota(new Timestamp (refDescargo.getFecFinNota().getTime()));}
			   
			// The extra fields are handled exactly as in the alta loader.
			if (CenOpeShared.getOpeActivaFlagCamposExtra()){ // obtener valores flag extra
				if (refDescargo.getConsecuencia() != null){
					this.setConsecuencia(refDescargo.getConsecuencia());} 
				if (refDescargo.getDuracion() != null){
					this.setDuracion(refDescargo.getDuracion());} 
				if (refDescargo.getPreaviso() != null){
					this.setPreaviso(refDescargo.getPreaviso());} 
				if (refDescargo.getCondicionEsp() != null){
					this.setCondicionEsp(refDescargo.getCondicionEsp());}
				if (refDescargo.getCondicionPrev() != null){
					this.setCondicionPrev(refDescargo.getCondicionPrev());}
				if (refDescargo.getCondicionFin() != null){
					this.setCondicionFin(refDescargo.getCondicionFin());}
				if (refDescargo.getAfectaComent() != null){
					this.setAfectaComent(refDescargo.getAfectaComent());}
				if (refDescargo.getAfectaGrupos() != null){
					this.setAfectaGrupos(refDescargo.getAfectaGrupos());}
				if (refDescargo.getNecGestionable() != null){
					this.setNecGestionable(refDescargo.getNecGestionable());}
				if (refDescargo.getNecDiurnos() != null){
					this.setNecDiurnos(refDescargo.getNecDiurnos());}
				if (refDescargo.getNecLaborable() != null){
					this.setNecLaborable(refDescargo.getNecLaborable());}	
		   }

			if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
				if (refDescargo.getEquipoPrincipal() != null){ 
					this.setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());  } 
			}
			// cargarCentral is not gated: an absent value is marked null.
			if (refDescargo.getCargarCentral() != null) {
				this.setCargarCentral(refDescargo.getCargarCentral());
			}
			else{
				this.setNullCargarCentral();
			}
			
    		// getDegeDatosOns returns a Boolean here, so equals(true) autoboxes the literal and
    		// compares values. The four blocks repeat the same check and the same null handling as
    		// the alta loader.
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getOns() != null) {
    				this.setOns(refDescargo.getOns());
    			} 
    			else{
    				this.setNullOns();
    			}	
    		}
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getCodNaturaleza() != null) {
    				this.setCodNaturaleza(refDescargo.getCodNaturaleza());
    			} 
    			else{
    				this.setNullCodNaturaleza();
    			}
    		}
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getCodTipoIntervencion() != null) {
    				this.setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());		  
    			}
    		}
    		if (CenOpeShared.getDegeDatosOns().equals(true)){
    			if (refDescargo.getCodCaracterizacion() != null) {
    				this.setCodCaracterizacion(refDescargo.getCodCaracterizacion());
    			}
    			else{
    				this.setNullCodCaracterizacion();
    			}
    		}
	     // cambios is set only when the alteration-history setting is on and a value is present;
	     // otherwise isNullCambios stays true.
	     if (CenOpeShared.getOpeHistoricoAlteraciones()) {
	    	 if (refDescargo.getCambios() != null) {
	    		 this.setCambios(refDescargo.getCambios());	 }
	    	 
		 }
	       // Unlike the alta and alteration loaders, this loader does not clear the field when the
	       // emergency reposition code is absent.
	       if (CenOpeShared.getOpePeriodicidade()) {
				if (refDescargo.getReposEmerg() != null) {
		    	 this.setCodReposEmerg(refDescargo.getReposEmerg());	 
		     }
	       	}

		    // Each change indicator is set only when the interventions-report setting is on and
		    // the value is present, which also clears that indicator's null flag.
		    if (CenOpeShared.getOpeInformeIntervenciones()) {
		    	if (refDescargo.getCambioTrabajo() != null) {	    		
		    		this.setCambioTrabajo(refDescargo.getCambioTrabajo());
		    	}

		    	if (refDescargo.getCambioDatosEjec() != null) {		    	
		    		this.setCambioDatosEjec(refDescargo.getCambioDatosEjec());
		    	}
		    	
		    	if (refDescargo.getCambioDatosOns() != null) {		    		
		    		this.setCambioDatosOns(refDescargo.getCambioDatosOns());
		    	}
		    	
		    	if (refDescargo.getCambioCausa() != null) {
			    	 this.setCambioCausa(refDescargo.getCambioCausa());    
			     }
		    }

		    // Work class, work type and external resource are copied only when present;
		    // setRecursoExt would throw on a null Long.
		    if (refDescargo.getCodClaseTrab() !=null){
		    	this.setCodClaseTrab(refDescargo.getCodClaseTrab());	    
		    }
			if (refDescargo.getCodTipoTrab() !=null){
				this.setCodTipoTrab(refDescargo.getCodTipoTrab());	    
			}

		    if (refDescargo.getRecursoExt() !=null){
		    	this.setRecursoExt( refDescargo.getRecursoExt() );	    
		    }
		    	  
		    // responsable and telefono are handled the same way as in the alta loader.
		    if(CenOpeShared.getOpeActResponsableDeges()){			
		    	if(refDescargo.getResponsable() == null)
					this.setNullResponsable();
				else			
					this.setResponsable(refDescargo.getResponsable()); 
				if(refDescargo.getTelefono() == null)
					this.setNullTelefono();
				else				
					this.setTelefono(refDescargo.getTelefono());  
			}		
			
	       // The request flag comes first. Otherwise, with the relevance setting on, the stored
	       // descargo's flag is used when it holds one; with the setting off, the field is set to
	       // false.
	       if (refDescargo.existsFlgRelevante()){
	           this.setRelevante(refDescargo.getFlgRelevante());
	       }else{
	    	   if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
	    	  		// Reads the stored descargo through the request's connection, using the id
	    	  		// from the request. If the stored flag is null, relevante keeps its current
	    	  		// value.
	    	  		CenopeDegeDescargos	pDege = CenopeDegeDescargos.read(header.getConn(),refDescargo.getIdDegeDescargo());
	    	  		if (!pDege.isNullRelevante()){
	    	  			this.setRelevante(pDege.getRelevante());
	    	  		}	   		
	    	   }
	    	   else{
	               this.setNullRelevante();
	           }  
	       }
	       	 
			 // Unlike in the alta loader, codUsuarioAct comes from the request's acting user
			 // rather than the session user, and the same user is recorded as commenter; a null
			 // user throws NullPointerException.
			 this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			 this.codUsuarioAct = new String(refDescargo.getCodUsuarioAct());
			 this.codUsuarioComentario = new String(refDescargo.getCodUsuarioAct());
			 // Version and id must come from the request so that the update targets the right row
			 // and its optimistic check.
			 this.optimistLock = refDescargo.getOptimistLock();			 
			 this.idDegeDescargo = refDescargo.getIdDegeDescargo();
			 
			 if (refDescargo.getNeomante() == null)
				 this.setNullNeomante();
			 else	
				 this.setNeomante(refDescargo.getNeomante());
			 
		     refListaGrupos = descModifRq.getListaGrupos();
		     int intNumDesc =refListaGrupos.getGrupoCount();
		     if(intNumDesc > 1)
		    	 this.indAgrupacion=true;
		     
		     // An edited descargo is always marked modifiable.
		     this.indModificable=true;
		     _DescargoData descargo=null;
		     for(int intDescCount=0; intDescCount < intNumDesc; intDescCount++ )
		     {
		         refGrupo = refListaGrupos.getGrupo(intDescCount);
		         descargo = new _DescargoData(); 
		         // For edits, each group keeps its detail id so the update targets the existing
		         // detail, and it takes its available power from the group. Nominal power is set
		         // only per tramo.
		         descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());		       
		         descargo.setPotDisponible(refGrupo.getPotDisponible());
		         descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
		                
		         Vector vTramos = null;
		         int iNumTramos=0; 
		         iNumTramos=refGrupo.getTramoCount();
		         
		         if(iNumTramos>0)
		        	 vTramos = new Vector();
		         
		         for(int i =0; i < iNumTramos; i++)
		         {
		        	 refTramo=refGrupo.getTramo(i);
		        	 _TramoData tramo=new _TramoData();
		        	 
		        	 
		        	 dFecAux = refTramo.getFechaIniTramo();
		        	 tsFecAux = new Timestamp( dFecAux.getTime() );
		        	 tramo.setFecHorIniTramo(tsFecAux);
		             
		             dFecAux = refTramo.getFechaFinTramo();
		             tsFecAux = new Timestamp( dFecAux.getTime() );
		        	 tramo.setFecHorFinTramo(tsFecAux);
		             
		             tramo.setPotDisponible(refTramo.getPotDisponible());
		             tramo.setPotIndisponible(refTramo.getPotIndisponible());
		             tramo.setEneIndisponible(refTramo.getEneIndisponible());
		             // The inspection type is copied only when the inspection-motive setting is
		             // on; otherwise it stays null.
		             if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
		            	 tramo.setTipoInspeccion(refTramo.getTipoInspeccion());
		             }
		             tramo.setPotNominal(refTramo.getPotNominal());
		             
		             if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
		            	 // vapor and acum are read only when their elements exist, so an omitted
		            	 // value keeps 0.
		            	 if (refTramo.existsVapor()){
		            		 tramo.setVapor(refTramo.getVapor());
		            	  }
		            	 if (refTramo.existsAcum()){
		            		 tramo.setAcum(refTramo.getAcum());
		            	 }  		 
		             }
		             // Checks whether the tramo already has a stored id. An InvalidRequest from
		             // the getter counts as "no id", so the tramo is treated as new and its
		             // stored-side values stay null.
		             boolean bExistIdDegeTramos = false;
		             try {
		            	 bExistIdDegeTramos = refTramo.getIdDegeTramos() != null;
		             } catch (InvalidRequest ex) {
		            	 bExistIdDegeTramos = false;
		             }
		             if (bExistIdDegeTramos){
		            	 tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
		            	 CenopeDegeTramos pCenopeDegeTramos = null;
		            	 // Reads the stored tramo row through the header connection. Each value is
		            	 // copied only when its stored column is not null, and a missing row
		            	 // leaves the tramo with just its id.
		            	 pCenopeDegeTramos = CenopeDegeTramos.read(header.getConn(), refTramo.getIdDegeTramos());
		            	 if (pCenopeDegeTramos != null){
			            	 if (!pCenopeDegeTramos.isNullIdTerna()){
			            		 tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
			            	 }
			            	 if (!pCenopeDegeTramos.isNullTipoIndGis()){
			            		 tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
			            	 }
			            	 if (!pCenopeDegeTramos.isNullStatusIndGis()){
			            		 tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
			            	 }
			            	 if (!pCenopeDegeTramos.isNullTipoFermataTempo()){
			            		 tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
			            	 }
		            	 }
		             }
		             // Reposition tramo ids are only kept for daily or weekend reposition types
		             if ( CenOpeShared.getActivarGestionIndispTiempoReposicion() 
		            	  && (codRepos != null && 
		            	  (codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || codRepos.equals(CenOpeShared.getCodTipReposicFinSemana()) ))) {
		            	 tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
		             }
		             else {
		            	 tramo.setIdDegeTramosRepos(null);
		             }
		             
		             vTramos.addElement(tramo);
		         }
		         // As in the alta loader, a group without tramos gets a null Vector.
		         descargo.setTramos(vTramos);
		         _detalle.addElement(descargo);
		     }
      
	}
		
		
		/**
		 * Loads an edit and a state change from one request. The descargo and group part mirrors
		 * cargarMDescargo, except that relevance and neomante are not loaded. Afterwards the first
		 * change register supplies the new state, the change user, an optional comment and the two
		 * flags.
		 */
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
				// Same comment-id rule as the edit loader: with an id the text is copied or
				// nulled, and without one the id becomes 0.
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
				    // The cause id is copied unconditionally, as 0 when absent.
				    this.setIdCausa(0L);
				} 
				else {
				    this.setIdCausa(refDescargo.getIdCausa());
				}
				
				if (refDescargo.getCodMotivacion() != null) {
				    this.setCodMotivacion(refDescargo.getCodMotivacion());
				}
				dFecAux = refDescargo.getFecHorFinTs();
				
				// Same null and sentinel rule for each top-level date.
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
						// The empty branches leave tci or tcf null when the time text is absent or
						// blank; only the else branch builds a TimeConverse.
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
							// The end is computed before the start, and each only when its date is
							// present. A parse error prints its trace and becomes an
							// IllegalArgumentException.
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
					
			// An absent value is marked null.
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
				// Equipment needs both the setting on and a value present.
				this.setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());
			}
	
			// Not gated: an absent value marks cargarCentral null.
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
					// Same setting and null handling as in the edit loader, here compared with
					// Boolean.TRUE.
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
			
	
			
			// cambios needs both the alteration-history setting on and a value present.
			if(CenOpeShared.getOpeHistoricoAlteraciones()  && refDescargo.getCambios() != null )
			{ 
				setCambios(refDescargo.getCambios()); 
			}
	
			
			if (CenOpeShared.getOpePeriodicidade()) {
			    if(refDescargo.getReposEmerg() != null) {
					// As in the edit loader, an absent emergency reposition code does not clear
					// the field.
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
			
			// responsable and telefono are copied or nulled only while their setting is on.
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
			
	
			// Must run before the state-change part below, which copies fecHorAct into
			// fecHorCambioTs.
			setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			// The request's acting user fills both codUsuarioAct and codUsuarioComentario; a null
			// user throws NullPointerException.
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
			// Marked modifiable, as in the edit loader.
			indModificable = true;
			_DescargoData descargo = null;
			for (int intDescCount  = 0; intDescCount < intNumDesc; intDescCount++)
			{
			
	
				refGrupo = refListaGrupos.getGrupo(intDescCount);		
			 	descargo = new _DescargoData();
				descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());
				// Each group keeps its available power and detail id, as in the edit loader.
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
	
					// Same stored-id check as the edit loader: an InvalidRequest means the tramo
					// is treated as new.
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
				
						// Reads the stored tramo row and copies only its non-null values.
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
				// Only the first change register is read; any further registers in the request are
				// ignored.
				descReg = descCambio.getCenOpeDegeReg(0); 
	
	
				// The register's state and user replace those of the descargo part. fecHorCambioTs
				// reuses the system time taken above, so the change time equals the load time.
				idDegeEstado = descReg.getIdDegeEstado();			
				codUsuCambio = new String(descReg.getCodUsuarioAct());
				fecHorCambioTs = new Timestamp(fecHorAct.getTime());
				_usuario= new String(descReg.getCodUsuarioAct());
	
				// A non-blank change comment replaces any descargo comment copied earlier; a blank
				// one keeps the earlier comment.
				if(descReg.getDesComentario() != null && descReg.getDesComentario().compareTo("") != 0){
					this.desComentario = new String(descReg.getDesComentario());
				}
	
				// True only when the element exists and is nonzero; otherwise false, whatever
				// value the field held before.
				if (descReg.existsComunicataTerna() && descReg.getComunicataTerna() != 0L)
				{
					_comunicataTerna = true;
				}
				else
				{
					_comunicataTerna = false;
				}
				// When the element is absent, both acuerdo fields keep their previous values,
				// which for a fresh instance means "null". A value of 0 means no, and any other
				// number means yes.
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
//============================================================================================================================================================
	/** Metodos para requests CAMBIOESTADO */
	private void cargarCDescargo (Request rq, CenOpeRqHeaderData header) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException
	{
		//		Request adapter
		ICenOpeDegeCamEstadoRequest.CenOpeDegeCambio descCambio = null;
		// Loads a state change only: the descargo id, the new state, an optional comment, the
		// version, the two flags, responsable data and an optional alternative code. All of it
		// comes from the first change register and from the request itself.
		ICenOpeDegeCamEstadoRequest.CenOpeDegeCambio.CenOpeDegeReg descReg = null;
		//Cast de datos
		CenOpeDegeCamEstadoRequestDOMImpl descargoRq = (CenOpeDegeCamEstadoRequestDOMImpl)rq;
		descCambio = descargoRq.getCenOpeDegeCambio();
		descReg = descCambio.getCenOpeDegeReg(0);
		
		// The values come from register 0; further registers are ignored.
		idDegeDescargo = descReg.getIdDegeDescargo();
		idDegeEstado = descReg.getIdDegeEstado();
		//No existe || no se indico
		if (descReg.getDesComentario()!=null && descReg.getDesComentario().compareTo("")!=0)
			desComentario = new String(descReg.getDesComentario());
		
		optimistLock = descReg.getOptimistLock();
		setFecHorActExtended(CenOpeComunHelper.getSystemDate( header));
		// codUsuarioAct is the session user id, while the comment user and change user come from
		// the register.
		codUsuarioAct = new String((new Long(_user.getId())).toString());
		codUsuarioComentario = new String ((descReg.getCodUsuarioAct()));
		codUsuCambio = new String ((descReg.getCodUsuarioAct()));
		// Set after fecHorAct, so the change time equals the load's system time.
		fecHorCambioTs = new Timestamp(fecHorAct.getTime());
		
		// Worked cases: the element present with 0 gives false, present with 2 gives true, and
		// absent gives false.
		if (descReg.existsComunicataTerna())
		{
			if(descReg.getComunicataTerna()==0) // 0:No, !=0:Si
				_comunicataTerna = false;
			else
				_comunicataTerna = true;
		}
		else
			_comunicataTerna = false;

		{
			// When the element is absent, the acuerdo fields are unchanged, so
			// IsNullAcuerdoPlanificacion stays true on a fresh instance.
			if(descReg.existsAcuerdoPlanificacion())
			{
				if(descReg.getAcuerdoPlanificacion()==0) // 0:No, !=0:Si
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

		_usuario = new String ((descReg.getCodUsuarioAct()));

		// With the responsable setting on, both values are copied as given, without null
		// branching; a null simply stores null.
		if (CenOpeShared.getOpeActResponsableDeges())
		{
			setResponsable(descReg.getResponsable());
			setTelefono(descReg.getTelefono());
		}
		// Assigned directly, bypassing setCodAlternativa's null-to-"" rule; getCodAlternativa
		// hides null either way.
		if (descargoRq.existsCodAlternativa())
			codAlternativa = descargoRq.getCodAlternativa();
	}
//============================================================================================================================================================
	/** Metodos para requests ALTER */
	private void cargarRDescargo (Request rq, CenOpeRqHeaderData header) throws InvalidRequest, IllegalArgumentException, GcqsQuerySystemException, SQLException, BusinessRuleException
	{
		//		Request adapter
		ICenOpeDegeAlterRequest.Descargo refDescargo = null;
		// Loads an alteration of an existing descargo. It works like the edit loader for dates,
		// repositions, optional fields and groups, but it clears codMotivacion when absent, gates
		// the cause id behind cause management, overwrites codUsuSolicitud with the acting user,
		// and touches neither indModificable nor relevance.
		ICenOpeDegeAlterRequest.ListaGrupos refListaGrupos = null;
		ICenOpeDegeAlterRequest.ListaGrupos.Grupo refGrupo = null;
		ICenOpeDegeAlterRequest.ListaGrupos.Grupo.Tramo refTramo = null;
		//Cast de datos
		CenOpeDegeAlterRequestDOMImpl descAlterRq = (CenOpeDegeAlterRequestDOMImpl)rq;
		//Banderas/Auxiliares para la conversion de fechas.
		String sTimeAux = null;
		String sTimeAux2 = null;
		Timestamp tsFecAux = null;
		java.util.Date dFecAux = null;
		Timestamp tsNula = Timestamp.valueOf("1900-01-01 00:00:00");
		SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		//Parsing
		refDescargo = descAlterRq.getDescargo();

		// The id comes from the request so that the alteration targets the existing descargo.
		idDegeDescargo = refDescargo.getIdDegeDescargo();
		desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();

		if (CenOpeShared.getOpeActivateOrigenIngeDege() && refDescargo.getOrigen()!=null)
			setOrigen(refDescargo.getOrigen());

		// An absent motivation code clears the field.
		if(refDescargo.getCodMotivacion()!=null)
			setCodMotivacion(refDescargo.getCodMotivacion());
		else
			setNullCodMotivacion();

		if (refDescargo.getIdIngeRelMotivoTipogr()==null)
			setIdIngeRelMotivoTipogr(0);
		else
			setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr());

		if (refDescargo.getNumMinRepEmerg()!=null)
			setNumMinRepEmerg(refDescargo.getNumMinRepEmerg());
		else
			setNullNumMinRepEmerg();

		//Conversion fechas
		dFecAux = refDescargo.getFecHorFinTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorFinTs = tsFecAux;
			sFecHorFinTs = new String(sdDateFormat.format(tsFecAux));
		}
		
		dFecAux = refDescargo.getFecHorIniTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorIniTs = tsFecAux;
			sFecHorIniTs =  new String(sdDateFormat.format(tsFecAux));
		}	
		
		dFecAux = refDescargo.getFecHorFinIntTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorFinIntTs = tsFecAux;
			sFecHorFinIntTs = new String(sdDateFormat.format(tsFecAux));
		}
		
		dFecAux = refDescargo.getFecHorIniIntTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorIniIntTs = tsFecAux;
			sFecHorIniIntTs = new String(sdDateFormat.format(tsFecAux));
		}	
				
		//Datos de reposicion
		if (refDescargo.getCodRepos()!=null)
		{
			// Copied only when present. The next test treats "" as no reposition but, unlike the
			// alta loader, does not set codRepos to null.
			codRepos = new String(refDescargo.getCodRepos());
		}
		
		// bolsear codigo de Reposicion para evitar saltar null pointer
		if (codRepos!=null && codRepos.compareTo("")!=0)
		{
			TimeConverse tci = null;
			TimeConverse tcf = null;
			
			// The reposition window is built the same way as in the alta loader: date part as
			// "yyyy-MM-dd", a space, then the time text.
			sTimeAux = refDescargo.getFIRepos();
			if (sTimeAux!=null && sTimeAux.compareTo("")!=0)
			{
				tci = new TimeConverse(refDescargo.getFIRepos());
			}
			
			sTimeAux2 = refDescargo.getFFRepos();
			if (sTimeAux2!=null && sTimeAux2.compareTo("")!=0)
			{
				tcf = new TimeConverse(refDescargo.getFFRepos());
			}
			
			try
			{
				//Campos Fecha y Hora de Inicio y Fin de Reposicion
				if (tcf != null && refDescargo.getFecHorFinRepos()!=null)
				{
					sFecHorFinReposTs = new String(sdDateFormat1.format( refDescargo.getFecHorFinRepos())) + " " + sTimeAux2;
					fecHorFinReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorFinReposTs).getTime());
				}
					
				if (tci != null && refDescargo.getFecHorIniRepos()!=null)
				{
					sFecHorIniReposTs = new String(sdDateFormat1.format( refDescargo.getFecHorIniRepos())) + " " + sTimeAux;
					fecHorIniReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime());
				}
			}
			catch (Exception e)
			{
				// A parse error keeps only its toString text as the message.
				throw new IllegalArgumentException(e.toString());
			}
		}

		//Conversion fechas
		//Fecha y hora de Revision Inicio y Fin Descargo
		dFecAux = refDescargo.getFecHorIniRevTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorIniRevTs = tsFecAux;
			sFecHorIniRevTs = new String(sdDateFormat.format(tsFecAux));				
		}
		dFecAux = refDescargo.getFecHorFinRevTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorFinRevTs = tsFecAux;
			sFecHorFinRevTs = new String(sdDateFormat.format(tsFecAux));				
		}
		
		setFecHorActExtended(CenOpeComunHelper.getSystemDate( header));
		// The change time equals the system time set just above.
		fecHorCambioTs = new Timestamp(fecHorAct.getTime());
		
		idDegeEstado = refDescargo.getIdDegeEstado();
		
		if(refDescargo.getDesComentario()!=null && refDescargo.getDesComentario().compareTo("")!=0) // Existe && no es blanco
			desComentario = new String(refDescargo.getDesComentario());
		
		// The request's acting user fills the comment, change and solicitud users, while
		// codUsuarioAct and _usuario are the session user id. A null acting user throws
		// NullPointerException.
		codUsuarioComentario = new String (refDescargo.getCodUsuarioAct());
		codUsuarioAct = new String((new Long(_user.getId())).toString());
		codUsuCambio = new String (refDescargo.getCodUsuarioAct());
		codUsuSolicitud = new String (refDescargo.getCodUsuarioAct());
		optimistLock = refDescargo.getOptimistLock();
		_usuario = new String (codUsuarioAct);

		//---------------------------
		// Campos extra
		//---------------------------
		if (CenOpeShared.getOpeActivaFlagCamposExtra())
		{
			if (refDescargo.getConsecuencia()!=null)
				setConsecuencia(refDescargo.getConsecuencia());
			if (refDescargo.getDuracion()!=null)
				setDuracion(refDescargo.getDuracion());
			if (refDescargo.getPreaviso()!=null)
				setPreaviso(refDescargo.getPreaviso());
			if (refDescargo.getCondicionEsp()!=null)
				setCondicionEsp(refDescargo.getCondicionEsp());
			if (refDescargo.getCondicionPrev()!=null)
				setCondicionPrev(refDescargo.getCondicionPrev());
			if (refDescargo.getCondicionFin()!=null)
				setCondicionFin(refDescargo.getCondicionFin());
			if (refDescargo.getAfectaComent()!=null)
				setAfectaComent(refDescargo.getAfectaComent());
			if (refDescargo.getAfectaGrupos()!=null)
				setAfectaGrupos(refDescargo.getAfectaGrupos());
			if (refDescargo.getNecGestionable()!=null)
				setNecGestionable(refDescargo.getNecGestionable());
				// These two checks sit inside the extra-fields block despite their deeper
				// indentation.
				if (refDescargo.getNecDiurnos()!=null)
					setNecDiurnos(refDescargo.getNecDiurnos());				
				if (refDescargo.getNecLaborable()!=null)
					setNecLaborable(refDescargo.getNecLaborable());
		}
		
		if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal() && refDescargo.getEquipoPrincipal()!=null)
			setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());
			
		// Comparing the literal true with the Boolean setting unboxes the setting; the four blocks
		// repeat the same check.
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getOns()!=null)
				setOns(refDescargo.getOns());
			else
				setNullOns();
		}
		
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getCodNaturaleza()!=null)
				setCodNaturaleza(refDescargo.getCodNaturaleza());
			else 
				setNullCodNaturaleza();
		}
		
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getCodTipoIntervencion()!=null)
				setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());
		}
		
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getCodCaracterizacion()!=null)
				setCodCaracterizacion(refDescargo.getCodCaracterizacion());
			else 
				setNullCodCaracterizacion();
		}
		
		if(refDescargo.getCargarCentral()!=null)
			setCargarCentral(refDescargo.getCargarCentral());
		else 
			setNullCargarCentral();
				
		if (CenOpeShared.getOpeHistoricoAlteraciones() && refDescargo.getCambios()!=null)
			setCambios(refDescargo.getCambios());
		
		// With the periodicidade setting on, an absent emergency code is cleared, as in the alta
		// loader.
		if (CenOpeShared.getOpePeriodicidade())
		{
			if(refDescargo.getReposEmerg()!=null)
				setCodReposEmerg(refDescargo.getReposEmerg());
			else
				setNullCodReposEmerg();
		}
		
		if (CenOpeShared.getOpeInformeIntervenciones()) 
		{
			if(refDescargo.getCambioTrabajo()!=null)
				setCambioTrabajo(refDescargo.getCambioTrabajo());
			if(refDescargo.getCambioDatosEjec()!=null)
				setCambioDatosEjec(refDescargo.getCambioDatosEjec());
			if(refDescargo.getCambioDatosOns()!=null)
				setCambioDatosOns(refDescargo.getCambioDatosOns());
			if(refDescargo.getCambioCausa()!=null)
				setCambioCausa(refDescargo.getCambioCausa());
		}
		
		// The cause id is copied only when cause management is on; otherwise idCausa keeps 0.
		if (CenOpeShared.getOpeActivateReqManagementCauses()) 
		{
			if (refDescargo.getIdCausa()==null)
				setIdCausa(0);
			else
				setIdCausa(refDescargo.getIdCausa());
		}
		
		if (CenOpeShared.getOpeActResponsableDeges()) 
		{
			if(refDescargo.getResponsable()==null)
				setNullResponsable();
			else
				setResponsable(refDescargo.getResponsable());
			if(refDescargo.getTelefono()==null)
				setNullTelefono();
			else
				setTelefono(refDescargo.getTelefono());
		}
		
		//Ahora hay que ir parseando los grupos que haya en el descargo
		refListaGrupos = descAlterRq.getListaGrupos();
		//cuantos grupos hay?
		int intNumDesc = refListaGrupos.getGrupoCount();
		// More than one group marks the descargo as grouped.
		if (intNumDesc > 1) 
			indAgrupacion = true;
		//Ahora hay que ir cargando los datos de descargos
		_DescargoData descargo = null;
		for (int intDescCount = 0; intDescCount<intNumDesc; intDescCount++)
		{
			refGrupo = refListaGrupos.getGrupo(intDescCount);
			descargo = new _DescargoData();
			// Each group keeps its available power, detail id and node code; nominal power comes
			// from each tramo.
			descargo.setPotDisponible(refGrupo.getPotDisponible());
			descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
			descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());
			//ahora hay que cargar los tramos si existen - 0 o mas
			int iNumTramos = 0;
			Vector vTramos = null;
			iNumTramos = refGrupo.getTramoCount();
			if(iNumTramos > 0)
				vTramos = new Vector();
			for (int i=0; i<iNumTramos; i++)
			{
				refTramo = refGrupo.getTramo(i);
				_TramoData tramo = new _TramoData();
				dFecAux = refTramo.getFechaIniTramo();
				tsFecAux = new Timestamp(dFecAux.getTime());
				tramo.setFecHorIniTramo(tsFecAux);
				dFecAux = refTramo.getFechaFinTramo();
				tsFecAux = new Timestamp(dFecAux.getTime());
				tramo.setFecHorFinTramo(tsFecAux);
				tramo.setPotDisponible(refTramo.getPotDisponible());
				tramo.setPotIndisponible(refTramo.getPotIndisponible());
				tramo.setEneIndisponible(refTramo.getEneIndisponible());
				tramo.setPotNominal(refTramo.getPotNominal());
				
				// vapor and acum each need the unavailable-power setting on and the element
				// present; otherwise they stay 0.
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp() && refTramo.existsVapor())
					tramo.setVapor((refTramo.getVapor()));
				
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp() && refTramo.existsAcum())
					tramo.setAcum(refTramo.getAcum());

				// An InvalidRequest from the id getter counts as a new tramo with no stored data.
				boolean bExistIdDegeTramos = false;
				try
				{
					bExistIdDegeTramos = (refTramo.getIdDegeTramos()!=null);
				}
				catch (InvalidRequest ex)
				{
					bExistIdDegeTramos = false;
				}
		
				if (bExistIdDegeTramos)
				{
					
					tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
					CenopeDegeTramos pCenopeDegeTramos = null;
					//lee los datos
					pCenopeDegeTramos = CenopeDegeTramos.read( header.getConn(),refTramo.getIdDegeTramos());
					// Only non-null stored values are copied onto the tramo.
					if(pCenopeDegeTramos!=null)
					{
						if (!pCenopeDegeTramos.isNullIdTerna())
							tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
						if (!pCenopeDegeTramos.isNullTipoIndGis())
							tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
						if (!pCenopeDegeTramos.isNullStatusIndGis())
							tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
						if (!pCenopeDegeTramos.isNullTipoFermataTempo())
							tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
					}
				}
				
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() &&
					codRepos!=null &&
					(codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || codRepos.equals(CenOpeShared.getCodTipReposicFinSemana())
					)
				)
				{
					// Kept only for the Diaria or FinSemana reposition codes while reposition-time
					// management is on.
					tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
				}
				else
					tramo.setIdDegeTramosRepos(null);

				
				vTramos.addElement(tramo);
			}
			// A group without tramos gets a null Vector.
			descargo.setTramos(vTramos);
			_detalle.addElement(descargo);
		}
	}

  /**
   * Same as cargarRDescargo, but the descargo and its groups are read from the
   * DescargoAlternativa2 element of the same alteration request.
   */
  private void cargarRDescargo2(Request rq, CenOpeRqHeaderData header)
    throws isf.servlets.InvalidRequest,IllegalArgumentException,GcqsQuerySystemException, SQLException, BusinessRuleException 
    {
      String sTimeAux=null, sTimeAux2=null;
      Timestamp tsFecAux=null;
      java.util.Date dFecAux=null;
      Timestamp tsNula=Timestamp.valueOf("1900-01-01 00:00:00");
      java.text.SimpleDateFormat sdDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      java.text.SimpleDateFormat sdDateFormat1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
      com.cydenex.ocen.operacion.servlets.CenOpeDegeAlterRequestDOMImpl descAlterRq = (com.cydenex.ocen.operacion.servlets.CenOpeDegeAlterRequestDOMImpl) rq;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.Descargo refDescargo = null;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.ListaGrupos refListaGrupos = null;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.ListaGrupos.Grupo refGrupo = null;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.ListaGrupos.Grupo.Tramo refTramo = null;
      // Declared once outside the loops, but a new _TramoData is created on every iteration, so
      // Vector entries are never shared.
      _TramoData tramo = null;

      refDescargo = descAlterRq.getDescargoAlternativa2().getDescargo();
      idDegeDescargo = refDescargo.getIdDegeDescargo();
      // calculo desTrabajoARealizar
      desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();
      
      // origen is copied only when its setting is on and a value is present.
      if (CenOpeShared.getOpeActivateOrigenIngeDege() && refDescargo.getOrigen() != null) {
        this.setOrigen(refDescargo.getOrigen());
      }
      
      // An absent motivation code clears the field.
      if (refDescargo.getCodMotivacion()!=null) {
        this.setCodMotivacion(refDescargo.getCodMotivacion());
      }
      else {
        this.setNullCodMotivacion();
      }
      
      if(refDescargo.getIdIngeRelMotivoTipogr() == null){
              setIdIngeRelMotivoTipogr(0);
      }else{
              setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr().longValue());
      }
      
      // An absent value is marked null.
      if (refDescargo.getNumMinRepEmerg() != null) {
        setNumMinRepEmerg(refDescargo.getNumMinRepEmerg().longValue()); 
      }
      else {
        setNullNumMinRepEmerg(); 
      }
      
              // calculo fecHorFinTs
              dFecAux=refDescargo.getFecHorFinTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorFinTs=tsFecAux;
                this.sFecHorFinTs=new String(sdDateFormat.format(tsFecAux));
              }
              //  calculo fecHorIniTs, fecHorIniIntTs y fecHorFinIntTs
              dFecAux=refDescargo.getFecHorIniTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorIniTs=tsFecAux;
                this.sFecHorIniTs=new String(sdDateFormat.format(tsFecAux));
              }
              dFecAux=refDescargo.getFecHorFinIntTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorFinIntTs=tsFecAux;
                this.sFecHorFinIntTs=new String(sdDateFormat.format(tsFecAux));
              }
              dFecAux=refDescargo.getFecHorIniIntTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorIniIntTs=tsFecAux;
                this.sFecHorIniIntTs=new String(sdDateFormat.format(tsFecAux));
              }
              // calculo codRepos
              if (refDescargo.getCodRepos()!=null) {
                this.codRepos= new String(refDescargo.getCodRepos());
              }
              // "" counts as no reposition, but codRepos is not set to null.
              if (this.codRepos!=null&&this.codRepos.compareTo("")!=0) {
                TimeConverse tci=null, tcf=null;
                sTimeAux=refDescargo.getFIRepos(); 
                if (sTimeAux!=null&&sTimeAux.compareTo("")!=0)
                    tci = new TimeConverse(refDescargo.getFIRepos());
                sTimeAux2=refDescargo.getFFRepos();
                if (sTimeAux2!=null&&sTimeAux2.compareTo("")!=0)
                    tcf = new TimeConverse(refDescargo.getFFRepos());
                try {
                  if (tcf != null && refDescargo.getFecHorFinRepos()!=null) {
                    this.sFecHorFinReposTs=new String(sdDateFormat1.format(refDescargo.getFecHorFinRepos())) + " " +sTimeAux2;
                    this.fecHorFinReposTs=new Timestamp(isf.util.DateConverse.stringLargerToDate(this.sFecHorFinReposTs).getTime());
                  }
                  if (tci != null && refDescargo.getFecHorIniRepos()!=null) {
                    this.sFecHorIniReposTs=new String(sdDateFormat1.format(refDescargo.getFecHorIniRepos())) + " " +sTimeAux;
                    this.fecHorIniReposTs=new Timestamp(isf.util.DateConverse.stringLargerToDate(this.sFecHorIniReposTs).getTime());
                  }                
                }
                catch(Exception e) {
                  throw new IllegalArgumentException( e.toString());
                }
              }
              // calculo fecHorIniRevTs y fecHorFinRevTs
              dFecAux=refDescargo.getFecHorIniRevTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorIniRevTs=tsFecAux;
                this.sFecHorIniRevTs=new String(sdDateFormat.format(tsFecAux));
              }
              dFecAux=refDescargo.getFecHorFinRevTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorFinRevTs=tsFecAux;
                this.sFecHorFinRevTs=new String(sdDateFormat.format(tsFecAux));
              }

              // Must come before the change-time line, which copies fecHorAct.
              this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
              
              // adquirir fecha de cambio
              fecHorCambioTs = new Timestamp(this.fecHorAct.getTime());

              this.idDegeEstado=refDescargo.getIdDegeEstado();
              if (refDescargo.getDesComentario()!=null&&refDescargo.getDesComentario().compareTo("")!=0)
                this.desComentario=new String(refDescargo.getDesComentario());
              this.codUsuarioComentario=new String(refDescargo.getCodUsuarioAct());
              // codUsuarioAct and _usuario come from the session user; the other users come from
              // the request's acting user.
              this.codUsuarioAct=new String(new Long(this._user.getId()).toString());
              this.codUsuCambio=new String(refDescargo.getCodUsuarioAct());
              this.codUsuSolicitud=new String(refDescargo.getCodUsuarioAct());
              this.optimistLock=refDescargo.getOptimistLock();
              
              this._usuario = new String(this.codUsuarioAct);
              
              if(CenOpeShared.getOpeActivaFlagCamposExtra()){
                  if(refDescargo.getConsecuencia() != null){
                          setConsecuencia(refDescargo.getConsecuencia());
                  }
                  if(refDescargo.getDuracion() != null){
                          setDuracion(refDescargo.getDuracion());
                  }
                  if(refDescargo.getPreaviso() != null){
                          setPreaviso(refDescargo.getPreaviso());
                  }
                  if(refDescargo.getCondicionEsp() != null){
                          setCondicionEsp(refDescargo.getCondicionEsp());
                  }
                  if(refDescargo.getCondicionPrev() != null){
                          setCondicionPrev(refDescargo.getCondicionPrev());
                  }
                  if(refDescargo.getCondicionFin() != null){
                          setCondicionFin(refDescargo.getCondicionFin());
                  }
                  if(refDescargo.getAfectaComent() != null){
                          setAfectaComent(refDescargo.getAfectaComent());
                  }
                  if(refDescargo.getAfectaGrupos() != null){
                          setAfectaGrupos(refDescargo.getAfectaGrupos());
                  }
                  if(refDescargo.getNecGestionable() != null){
                          setNecGestionable(refDescargo.getNecGestionable());
                  }
                  if(refDescargo.getNecDiurnos() != null){
                          setNecDiurnos(refDescargo.getNecDiurnos());
                  }
                  if(refDescargo.getNecLaborable() != null){
                          setNecLaborable(refDescargo.getNecLaborable());
                  }
              }
              
              // Equipamiento principal
              if( CenOpeShared.getOpeDegeIngeActivaEqPrincipal())
              {
                  if( refDescargo.getEquipoPrincipal() != null )
                  {
                      this.setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());
                  }
              }
              
              // Datos ONS
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  // ons, codNaturaleza and codCaracterizacion are marked null when absent;
                  // codTipoIntervencion is set only when present.
                  if( refDescargo.getOns() != null )
                  {
                      this.setOns(refDescargo.getOns());
                  }
                  else
                  {
                      this.setNullOns();
                  }
              }
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getCodNaturaleza() != null )
                  {
                      this.setCodNaturaleza(refDescargo.getCodNaturaleza());
                  }
                  else
                  {
                      setNullCodNaturaleza();
                  }
              }
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getCodTipoIntervencion() != null )
                  {
                      this.setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());
                  }
              }
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getCodCaracterizacion() != null )
                  {
                      this.setCodCaracterizacion(refDescargo.getCodCaracterizacion());
                  }
                  else
                  {
                      setNullCodCaracterizacion();
                  }
              }

              if( refDescargo.getCargarCentral() != null )
              {
                  this.setCargarCentral(refDescargo.getCargarCentral());
              }
              else
              {
                  this.setNullCargarCentral();
              }
              // Cambios
              if( CenOpeShared.getOpeHistoricoAlteraciones() )
              {
                  if( refDescargo.getCambios() != null )
                  {
                      this.setCambios(refDescargo.getCambios());
                  }
              }
              if( CenOpeShared.getOpePeriodicidade() )
              {
                  // With the periodicidade setting on, an absent emergency code is cleared.
                  if( refDescargo.getReposEmerg() != null )
                  {
                      this.setCodReposEmerg(refDescargo.getReposEmerg());
                  }
                  else
                  {
                      this.setNullCodReposEmerg();
                  }
              }
              
              if( CenOpeShared.getOpeInformeIntervenciones() )
              {
                  if( refDescargo.getCambioTrabajo() != null )
                  {
                      this.setCambioTrabajo(refDescargo.getCambioTrabajo());
                  }
                  if( refDescargo.getCambioDatosEjec() != null )
                  {
                      this.setCambioDatosEjec(refDescargo.getCambioDatosEjec());
                  }
                  if( refDescargo.getCambioDatosOns() != null )
                  {
                      this.setCambioDatosOns(refDescargo.getCambioDatosOns());
                  }
                  if( refDescargo.getCambioCausa() != null )
                  {
                      this.setCambioCausa(refDescargo.getCambioCausa());
                  }
              }
              // Gestion de Causas
              if( CenOpeShared.getOpeActivateReqManagementCauses() )
              {
                  // The cause id is copied only when cause management is on.
                  if( refDescargo.getIdCausa() == null )
                  {
                      this.setIdCausa(0);
                  }
                  else
                  {
                      this.setIdCausa(refDescargo.getIdCausa());
                  }
              }
              
              if( CenOpeShared.getOpeActResponsableDeges() )
              {
                  if( refDescargo.getResponsable() == null )
                  {
                      this.setNullResponsable();
                  }
                  else
                  {
                      this.setResponsable( refDescargo.getResponsable() );
                  }
                  if( refDescargo.getTelefono() == null )
                  {
                      this.setNullTelefono();
                  }
                  else
                  {
                      this.setTelefono( refDescargo.getTelefono() );
                  }
              }
                        
              // Calculo de descargos/indisponibilidades
              refListaGrupos = descAlterRq.getDescargoAlternativa2().getListaGrupos(); 
              int intNumDesc = refListaGrupos.getGrupoCount();
              // More than one group marks the descargo as grouped.
              if (intNumDesc > 1) {
                this.indAgrupacion = true;
              }
              Vector vTramos = null;
              _DescargoData descargo = null;
              for (int intDescCount=0; intDescCount<intNumDesc; intDescCount++) {
                refGrupo = refListaGrupos.getGrupo(intDescCount);
                descargo = new _DescargoData();
                descargo.setPotDisponible(refGrupo.getPotDisponible());
                descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
                descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());

                int iNumTramos=0;
                // Calculo de los tramos por instrumento
                vTramos = null;
                // vTramos is reset to null just above for each group, so a group without tramos
                // gets null rather than the previous group's Vector.
                iNumTramos=refGrupo.getTramoCount();
                if (iNumTramos > 0)
                  vTramos = new Vector();
                for (int i=0; i<iNumTramos; i++) {
                  refTramo = refGrupo.getTramo(i);
                  tramo = new _TramoData();
                  dFecAux=refTramo.getFechaIniTramo();
                  tsFecAux= new Timestamp(dFecAux.getTime());
                  tramo.setFecHorIniTramo(tsFecAux);
                  dFecAux=refTramo.getFechaFinTramo();
                  tsFecAux= new Timestamp(dFecAux.getTime());
                  tramo.setFecHorFinTramo(tsFecAux);
                  tramo.setPotDisponible(refTramo.getPotDisponible());
                  tramo.setPotIndisponible(refTramo.getPotIndisponible());
                  tramo.setEneIndisponible(refTramo.getEneIndisponible());
                  tramo.setPotNominal(refTramo.getPotNominal());
                  if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
                    if (refTramo.existsVapor()) {
                      tramo.setVapor(refTramo.getVapor());
                    }
                    if (refTramo.existsAcum()) {
                      tramo.setAcum(refTramo.getAcum());
                    }
                  }
                  boolean bExistIdDegeTramos = false;
                  try {
                    // An InvalidRequest from the id getter counts as a new tramo.
                    bExistIdDegeTramos = refTramo.getIdDegeTramos() != null;;
                  }
                  catch( InvalidRequest ex) {
                    bExistIdDegeTramos = false;
                  }
                  if (bExistIdDegeTramos)
                  {
                    tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
                    CenopeDegeTramos pCenopeDegeTramos=null;
                    // The stored tramo is read through the header connection, and only its
                    // non-null values are copied.
                    pCenopeDegeTramos = CenopeDegeTramos.read( header.getConn(), refTramo.getIdDegeTramos());
                    if( pCenopeDegeTramos != null )
                    {
                        if( pCenopeDegeTramos.isNullIdTerna() == false )
                            tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
                        if( pCenopeDegeTramos.isNullTipoIndGis() == false )
                            tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
                        if( pCenopeDegeTramos.isNullStatusIndGis() == false )
                            tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
                        if( pCenopeDegeTramos.isNullTipoFermataTempo() == false )
                            tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
                    }
                  }  
                  // Asociar indisponibilidades a reposiciones diarias o de fin de semana
                  if( CenOpeShared.getActivarGestionIndispTiempoReposicion() && (this.codRepos!=null && 
                      ( this.codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || this.codRepos.equals(CenOpeShared.getCodTipReposicFinSemana())) ))
                  {
                    tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
                  }
                  else 
                      tramo.setIdDegeTramosRepos(null);
             
                  
                  vTramos.addElement(tramo);
                }
                // Asociamos al descargo sus tramos.
                descargo.setTramos(vTramos);
                // Relies on the constructor having created _detalle for option 14.
                this._detalle.addElement(descargo);
              }
    }
  
  /**
   * Loads a request on an existing descargo that lists detail registers: the descargo id, its
   * version and motivation, and for each register its detail id and its own motivation code. Each
   * detail becomes a _DescargoData that holds only idDegeDetalle.
   */
  private void cargarDDescargo(Request rq, CenOpeRqHeaderData header)
    throws isf.servlets.InvalidRequest,GcqsQuerySystemException, SQLException, BusinessRuleException 
    {
        ICenOpeDegeDesagRequest descDesRq = (ICenOpeDegeDesagRequest) rq;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList descDesList = null;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDescargo desc = null;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle descDetalle = null;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle.DegeDesagReg descReg = null;
        int intDescNum;
        
        _DescargoData descargo = null;
        
        descDesList = descDesRq.getCenOpeDegeDesagList();
        desc = descDesList.getCenOpeDegeDescargo();

        // A new Vector on every load, filled in step with _detalle below.
        _codMotivacionReg = new Vector();
        
        this.idDegeDescargo =  desc.getIdDegeDescargo();
        this.codUsuarioAct = new String(new Long(this._user.getId()).toString());  
        
        this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
                
        this.optimistLock=desc.getOptimistLock();
        
        // An absent motivation code clears the field.
        if (desc.getCodMotivacion()!=null) {
            this.setCodMotivacion(desc.getCodMotivacion());
          }
          else {
            this.setNullCodMotivacion();
          }
        
        this._usuario = new String(this.codUsuarioAct);
       
        descDetalle = descDesList.getCenOpeDegeDetalle();
        intDescNum = descDetalle.getDegeDesagRegCount();      
        
        // Worked case: three registers produce three _DescargoData entries in _detalle and three
        // codes in _codMotivacionReg, both at indexes 0, 1 and 2, so entries with the same index
        // belong together.
        for (int intCountDesc=0; intCountDesc<intDescNum; intCountDesc++) {
          descargo = new _DescargoData();
          descReg = descDetalle.getDegeDesagReg(intCountDesc);
          descargo.setIdDegeDetalle(descReg.getIdDegeDetalle());  
          this._detalle.addElement(descargo);
          this._codMotivacionReg.addElement(descReg.getCodMotivacionReg());
        }

    }
    
/**
*
* Metodo que carga los datos de la incidencia y del descargo de la petición
*
*/
    
    private void cargarIDegeInge(Request rq, CenOpeRqHeaderData header)
   throws InvalidRequest,GcqsQuerySystemException,
           SQLException,BusinessRuleException {
       
		// Loads an incidencia together with its descargo. The incidencia, with its groups and
		// tramos, goes into a new CenOpeInGeIncidenciaData, and the descargo part sets the id,
		// state, comment, users and version.
		incidencia = new CenOpeInGeIncidenciaData();       
    	CenOpeDegeIngeIncidenciaRequestDOMImpl descAltaRq = (CenOpeDegeIngeIncidenciaRequestDOMImpl) rq;
        ICenOpeDegeIngeIncidenciaRequest.Incidencia incid=null;
        ICenOpeDegeIngeIncidenciaRequest.Descargo desc=null;
    	ICenOpeDegeIngeIncidenciaRequest.ListaGrupos lista = null;
    	incid = descAltaRq.getIncidencia();
    	// Holds the reposition tramo id for the tramo being built; it is reassigned for every
    	// tramo.
    	Long idDegeTramosRepos = null;
    	desc = descAltaRq.getDescargo();    	
    	lista=descAltaRq.getListaGrupos();
       // The system time is taken first; the descargo part below stores it again as a
       // java.sql.Date with the same milliseconds.
       setFecHorActExtended(com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDate(header));
       codUsuarioAct = new String (incid.getUsuario());
       // incidencia
       if (incid != null){
    	   incidencia.setUsuarioSolicitud(incid.getUsuario());
    	   incidencia.setCodNodoAsociado(incid.getCodNodoAsociado());
    	   incidencia.setFechaInicioEjecucion(incid.getFechaInicioEjecucion());
    	   incidencia.setFechaFinEjecucion(incid.getFechaFinEjecucion());
    	   incidencia.setCodigoReposicion(incid.getCodigoReposicion());
    	   incidencia.setFechaInicioReposicion(incid.getFechaInicioReposicion());
    	   incidencia.setFechaFinReposicion(incid.getFechaFinReposicion());
    	   // An absent reposition time is stored explicitly as null.
    	   if (incid.getTiempoReposicion()!=null) {
    		   incidencia.setTiempoReposicion(incid.getTiempoReposicion());
    	   }else {
    		   incidencia.setTiempoReposicion(null);
    	   }
    	   incidencia.setCodigoVMDiaria(incid.getVMDiaria());
    	   incidencia.setCodigoVMIntradiaria(incid.getVMIntradiaria());
    	   incidencia.setCodigoVMSecundaria(incid.getVMSecundaria());
    	   incidencia.setCodigoVMDesvios(incid.getVMDesvios());
    	   incidencia.setCodigoVMTerciaria(incid.getVMTerciaria());
    	   incidencia.setCodigoMargenSustitucion(incid.getMargenSustitucion());
    	   incidencia.setCodigoNota(incid.getNota());
    	   incidencia.setCodigoLimitacion(incid.getLimitacion());
    	   incidencia.setMotivo(incid.getMotivo());
    	   incidencia.setFechaInicioRevision(incid.getFechaInicioRevision());
    	   incidencia.setFechaFinRevision(incid.getFechaFinRevision());
    	   incidencia.setComentario(incid.getComentario());
    	   incidencia.setTrabajoRealizar(incid.getTrabajoRealizar());    	 
    	   // The acting user is the session user's id, turned into text by concatenation with "".
    	   incidencia.setCodigoUsuarioAct(new String("")+rq.getUser().getId());
    	   
    	  
    	   //Grupos
    	   if(lista!=null){
    		   // Each request group becomes one CenOpeInGeGrupoData with its node and maximum
    		   // power, and its tramos are added in request order.
    		   int intNumGru = lista.getGrupoCount();   		   
    		   for(int i=0;i<intNumGru;i++){
    			  
    			   CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(lista.getGrupo(i).getCodNodoAsociado(),
    			    	   lista.getGrupo(i).getPotenciaMaxima());              
	               //Tramos
    			   for (int j = 0; j < lista.getGrupo(i).getTramoCount(); j++) {
    				   // Same reposition rule as in the other loaders, but tested against the
    				   // incidencia's reposition code rather than codRepos.
    				   if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && 
    						   incid.getCodigoReposicion()!=null && 
	            			   (incid.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicDiaria()) || 
	            					   (incid.getCodigoReposicion().equals(CenOpeShared.getCodTipReposicFinSemana()))) ) {   
	            	   idDegeTramosRepos =lista.getGrupo(i).getTramo(j).getIdDegeTramosRepos();
	               }else {
	            	   idDegeTramosRepos = null;
	               }
	                   // The available power is boxed into a Float, and the tramo's order value
	                   // from the request is passed along unchanged.
	                   grupo.addTramo(new CenOpeInGeTramoData(
                               
                               lista.getGrupo(i).getTramo(j).getFechaInicio(),
                               lista.getGrupo(i).getTramo(j).getFechaFin(),                           
                               new Float(lista.getGrupo(i).getTramo(j).getPotenciaDisponible()),
                               lista.getGrupo(i).getTramo(j).getOrden(),
                               lista.getGrupo(i).getTramo(j).getEneIndisponible(),
                               idDegeTramosRepos
	                       ));
    			   }
    			   incidencia.addGrupo(grupo);
    		   }
              
    	   }
       }
       // descargo
       if (desc != null){
    	   idDegeDescargo = desc.getIdDegeDescargo();
       	   idDegeEstado = desc.getIdDegeEstado();
           // The comment comes from the incidencia element, and only a non-blank one sets
           // desComentario.
           if (incid.getComentario() != null && incid.getComentario().compareTo("")!=0) {
               desComentario = new String(incid.getComentario());
           }
           // Rewraps fecHorAct as a java.sql.Date with the same milliseconds.
           setFecHorActExtended(new Date(fecHorAct.getTime()));
           codUsuarioAct = new String (codUsuarioAct);
           // The commenter is the same acting user as codUsuarioAct.
           codUsuarioComentario = new String (codUsuarioAct);
           optimistLock = desc.getOptimistLock();
       }

   }
    
    /**
     * Loads a new descargo from an alta request, as cargarADescargo does, but it also stores
     * idDeinDescargo from the request. It copies none of the causes, notes, extra fields or
     * relevance, and its tramos carry no inspection type, vapor or acum.
     */
    private void cargarEDescargo(Request _rq, CenOpeRqHeaderData _header)
        throws
        InvalidRequest,
        IllegalArgumentException,
        GcqsQuerySystemException,
        SQLException,
        BusinessRuleException
    {
        String sTimeAux = null;
        String sTimeAux2 = null;  
        java.util.Date dFecAux = null;
        java.sql.Timestamp tsFecAux = null;
        java.sql.Timestamp tsNula = java.sql.Timestamp.valueOf("1900-01-01 00:00:00");
        java.text.SimpleDateFormat sdDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.text.SimpleDateFormat sdDateFormat1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
        
        CenOpeDegeAltaRequestDOMImpl descAltaRq = (CenOpeDegeAltaRequestDOMImpl)_rq;

        ICenOpeDegeAltaRequest.Descargo refDescargo = null;
        ICenOpeDegeAltaRequest.ListaGrupos refListaGrupos = null;
        ICenOpeDegeAltaRequest.ListaGrupos.Grupo refGrupo = null;
        ICenOpeDegeAltaRequest.ListaGrupos.Grupo.Tramo refTramo = null;
        
        refDescargo = descAltaRq.getDescargo();

        desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();

        dFecAux = refDescargo.getFecHorFinTs();
        // Same null and sentinel rule for each top-level date.
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorFinTs = tsFecAux;
            sFecHorFinTs = new String(sdDateFormat.format(tsFecAux));
        }

        dFecAux = refDescargo.getFecHorIniTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorIniTs = tsFecAux;
            sFecHorIniTs = new String(sdDateFormat.format(tsFecAux));
        }
        	dFecAux = refDescargo.getFecHorFinIntTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorFinIntTs = tsFecAux;
            sFecHorFinIntTs = new String(sdDateFormat.format(tsFecAux));
        }
	
        dFecAux = refDescargo.getFecHorIniIntTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorIniIntTs = tsFecAux;
            sFecHorIniIntTs = new String(sdDateFormat.format(tsFecAux));
        }	
        
        if (refDescargo.getCodRepos() != null){
            this.codRepos = new String(refDescargo.getCodRepos());
        }

        // An empty or absent reposition code ends as null, as in the alta loader.
        if (this.codRepos != null && !this.codRepos.equals("")) {
            com.cydenex.ocen.util.TimeConverse tci = null;
            com.cydenex.ocen.util.TimeConverse tcf = null;

            sTimeAux=refDescargo.getFIRepos();
            if (sTimeAux!=null && sTimeAux.compareTo("")!=0){
                tci=new com.cydenex.ocen.util.TimeConverse(refDescargo.getFIRepos());
            }

            sTimeAux2=refDescargo.getFFRepos();
            if (sTimeAux2!=null && sTimeAux2.compareTo("")!=0){
                tcf=new com.cydenex.ocen.util.TimeConverse(refDescargo.getFFRepos());
            }

            // The date part as "yyyy-MM-dd" plus a space and the time text gives each reposition
            // time; a parse error becomes an IllegalArgumentException.
            try {
                if (tcf!=null && refDescargo.getFecHorFinRepos()!=null){
                    sFecHorFinReposTs = new String(sdDateFormat1.format(refDescargo.getFecHorFinRepos()))+" "+sTimeAux2;
                    fecHorFinReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorFinReposTs).getTime());
                }
                if (tci!=null && refDescargo.getFecHorIniRepos()!=null){
                    sFecHorIniReposTs = new String(sdDateFormat1.format(refDescargo.getFecHorIniRepos()))+" "+sTimeAux;
                    fecHorIniReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime());
                }
            }

            catch(Exception e){
                throw new IllegalArgumentException(e.toString());
            }
        }
        else {
            this.codRepos = null;
        }
        
        if (refDescargo.getCodNodoAsociado() != null){
            this.codNodoAsociado = new String(refDescargo.getCodNodoAsociado());
            
        }

        dFecAux = refDescargo.getFecHorIniRevTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorIniRevTs = tsFecAux;
            sFecHorIniRevTs = new String(sdDateFormat.format(tsFecAux));
        }

        dFecAux = refDescargo.getFecHorFinRevTs();
        if ((dFecAux != null) && (dFecAux.compareTo(tsNula) != 0))
        {
            tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
            fecHorFinRevTs = tsFecAux;
            sFecHorFinRevTs = new String(sdDateFormat.format(tsFecAux));
        }

        if (refDescargo.getNumMinRepEmerg() != null){
            setNumMinRepEmerg(refDescargo.getNumMinRepEmerg().longValue());
        }
        else{
            setNullNumMinRepEmerg();
        }

        if (refDescargo.getIdIngeRelMotivoTipogr() == null){
            setIdIngeRelMotivoTipogr(0l);
        }
        else{
            setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr().longValue());
        }

        if (refDescargo.getDesComentario() != null && refDescargo.getDesComentario().compareTo("")!=0){    
            this.desComentario = new String(refDescargo.getDesComentario());
        }

        this.idDegeEstado = refDescargo.getIdDegeEstado();
        // The solicitud user must be present; new String on null throws NullPointerException.
        this.codUsuarioComentario = new String(refDescargo.getCodUsuSolicitud());        
       
        setFecHorActExtended(com.cydenex.ocen.operacion.helper.CenOpeComunHelper.getSystemDate(_header));
        this.codUsuarioAct = new String (new Long(_user.getId()).toString());
        this.codUsuSolicitud = new String (refDescargo.getCodUsuSolicitud());
        this.codUsuCambio = new String (refDescargo.getCodUsuSolicitud());
        this.fecHorSolicitudTs = new Timestamp(fecHorAct.getTime());
        this.fecHorCambioTs = new Timestamp(fecHorAct.getTime());
        // Keeping the first 19 characters of Timestamp.toString drops the fractional seconds.
        this.sFecHorSolicitudTs = new String(new java.sql.Timestamp(this.fecHorAct.getTime()).toString().substring(0,19));
        // Overwrites the 0 that the constructor set for option 9.
        this.idDeinDescargo = refDescargo.getIdDeinDescargo();

        _usuario = new String(this.codUsuSolicitud);

        refListaGrupos = descAltaRq.getListaGrupos();
        
        int intNumDesc = refListaGrupos.getGrupoCount();

        if (intNumDesc > 1){
            indAgrupacion = true;
        }

        indModificable = true;

        _DescargoData descargo = null;  
        for (int intDescCount = 0; intDescCount < intNumDesc; intDescCount++){
            refGrupo = refListaGrupos.getGrupo(intDescCount);

            descargo = new _DescargoData();
            
            descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());
            descargo.setPotNominal(refGrupo.getPotNominal());
            // As in the alta loader, each group has nominal power from the group element,
            // available power 0 and no detail id.
            descargo.setPotDisponible(0.0);

            int iNumTramos = 0;
         
            Vector vTramos = null;  
            iNumTramos = refGrupo.getTramoCount();
            if (iNumTramos > 0){
                vTramos = new Vector();
            }
            
            for (int i = 0; i < iNumTramos; i++){
                refTramo = refGrupo.getTramo(i);
                
                _TramoData tramo = new _TramoData();
                
                dFecAux = refTramo.getFechaIniTramo();
                tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
                tramo.setFecHorIniTramo(tsFecAux);

                dFecAux = refTramo.getFechaFinTramo();
                tsFecAux = new java.sql.Timestamp(dFecAux.getTime());
                tramo.setFecHorFinTramo(tsFecAux);

                tramo.setPotDisponible(refTramo.getPotDisponible());
                tramo.setPotIndisponible(refTramo.getPotIndisponible());
                // The tramo's nominal power comes from its group.
                tramo.setPotNominal(refGrupo.getPotNominal());
                tramo.setEneIndisponible(refTramo.getEneIndisponible());
                // The reposition tramo id is kept only for the Diaria or FinSemana codes while
                // reposition-time management is on.
                if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && codRepos != null && 
                		(codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || (codRepos.equals(CenOpeShared.getCodTipReposicFinSemana()))) ) {   
              	   tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
                 }else {
              	   tramo.setIdDegeTramosRepos(null);
                 }
                vTramos.addElement(tramo);
            }
            descargo.setTramos(vTramos);
            _detalle.addElement(descargo);
        }  
    }
    
    /**
     * Loads a report mail: report content, sender address and id, subject, body and receivers.
     * _detalle stays null for option 10.
     */
    private void cargarReport(Request request, CenOpeRqHeaderData _header)
        throws
        InvalidRequest
    {
        CenOpeDeGeSendReportInRequestDOMImpl rq = (CenOpeDeGeSendReportInRequestDOMImpl)request;      
        ICenOpeDeGeSendReportInRequest.ReportData reportData = rq.getReportData();
        
        _report=reportData.getReport();
        
        _senderMail = reportData.getSender().getEmail();
        _idSenderMail = new Long(reportData.getSender().getIdEmail()).longValue();
        
        _subject=reportData.getSubject();
        _body=reportData.getBody();
        // Runs on the subject only, after it is copied and before the receivers are read; the body
        // is left as sent.
        setCompatibleISO();
        
        // New Vectors replace the ones the constructor made. Both loops walk the same receivers in
        // the same order, so index i of each Vector refers to the same receiver.
        _receiversMail = new Vector();
        for (int i=0; i< reportData.getReceivers().getReceiverCount(); i++){
            _receiversMail.add(reportData.getReceivers().getReceiver(i).getMail());
        }
        
        _idReceiversMail = new Vector();
        for (int i=0; i< reportData.getReceivers().getReceiverCount(); i++){
            _idReceiversMail.add(reportData.getReceivers().getReceiver(i).getIdEmail());
        }
        
        
        
    }
    
    /**
     * @return Vector
     */
    public Vector getDetalle() {
        // Null for options without groups; otherwise the live Vector filled by the loader.
        return _detalle;
    }

    public void setDetalle(Vector d) {
        // Replaces the Vector reference; later loader calls would append to the new one.
        _detalle = d;
    }

    /**
     * @return User
     */
    public User getUser() {
        return _user;
    }

    /**
     * Builds a new User and copies only id and name from u; other properties of u are not carried
     * over, and a null u throws NullPointerException.
     */
    public void setUser(User u) {
        _user = new User();
        _user.setId(u.getId());
        _user.setName(u.getName());
    }
    
    /**
     * @return Country
     */
    public Country getCountry() {
        return _country;
    }

    public void setCountry(Country u) {
        // Only the country code is copied into a new Country.
        _country = new Country();
        _country.setCountryCode(u.getCountryCode());
    }
    
    /**
     * @return Language
     */
    public Language getLanguage() {
        return _language;
    }

    public void setLanguage(Language u) {
        // Only the language code is copied into a new Language.
        _language = new Language();
        _language.setLanguageCode(u.getLanguageCode());
    }
    
    
    /**
     * @return Profile
     */
    public Profile getProfile() {
        return _profile;
    }

    public void setProfile(Profile u) {
        // Only the id is copied into a new Profile.
        _profile = new Profile();
        _profile.setId(u.getId());
    }

    /**
     * Works only on _subject; a null subject is left untouched. The loop writes _subject and stops
     * only once the replaced text compares equal to _subject ignoring case.
     */
    public void setCompatibleISO (){
     
		String newString="";
		boolean fin=false;
		if (_subject!=null){
			while (fin==false)
			{
				newString=_subject;
				newString=newString.replace('á','á');
				newString=newString.replace('é','é');
				newString=newString.replace('í','í');
				newString=newString.replace('ó','ó');
				newString=newString.replace('ú','ú');
				newString=newString.replace('Á','Á');
				newString=newString.replace('É','É');
				newString=newString.replace('Í','Í');
				newString=newString.replace('Ó','Ó');
				newString=newString.replace('Ú','Ú');

				if (newString.compareToIgnoreCase(_subject)==0)
				{
					_subject=newString;
					fin=true;
				}
			}
		}

	 }
    
    public long getIdCausa() {
       return idCausa;
    }
    
    public void setIdCausa(long idCausa) {
       // The loaders store 0 when the request omits the cause, and the alteration loaders store it
       // only when cause management is on.
       this.idCausa = idCausa;
    }
  
    public long getOrigen() {
        return origen;
    }
  
    public void setOrigen(long Origen) {
    	// Stays 0 unless the origen setting is on and the request sends a value.
    	this.origen=Origen;
    }
    
    public String getCodMotivacion() {
       return codMotivacion;
    }  

    public void setCodMotivacion(String codMotivacion) {
       // May be null. The loaders set it only from a present request value, and some of them clear
       // it when the value is absent.
       this.codMotivacion = codMotivacion;
    }
  
    public void setNullCodMotivacion() {
       this.codMotivacion = null;
    }
    
    public Vector getCodMotivacionReg(){
		// Null unless cargarDDescargo ran or setCodMotivacionReg was called; its entries line up
		// with _detalle by index.
		return _codMotivacionReg;
    }

    public void setCodMotivacionReg(Vector codMotivacionReg) {
        _codMotivacionReg = codMotivacionReg;
    }

    /**
     * Getter para la propiedad <I>cambios</I>.
     * @return Valor de la propiedad cambios.
     */
    public long getCambios( ) {
        // Returns 0 while isNullCambios is true, so check the flag first.
        return cambios;
    }

    /**
     * Indica si el valor de <I>cambios</I> es nulo.
     * @return verdadero si la propiedad <I>cambios</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambios( ) {
        return _cambiosNull;
    }



    /**
     * Getter para la propiedad <I>cambioTrabajo</I>.
     * @return Valor de la propiedad cambioTrabajo.
     */
    public long getCambioTrabajo( ) {
        // Like cambios, a 0 here is meaningful only when isNullCambioTrabajo is false.
        return cambioTrabajo;
    }

    /**
     * Indica si el valor de <I>cambioTrabajo</I> es nulo.
     * @return verdadero si la propiedad <I>cambioTrabajo</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioTrabajo( ) {
        return _cambioTrabajoNull;
    }



    /**
     * Getter para la propiedad <I>cambioDatosEjec</I>.
     * @return Valor de la propiedad cambioDatosEjec.
     */
    public long getCambioDatosEjec( ) {
        return cambioDatosEjec;
    }

    /**
     * Indica si el valor de <I>cambioDatosEjec</I> es nulo.
     * @return verdadero si la propiedad <I>cambioDatosEjec</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioDatosEjec( ) {
        return _cambioDatosEjecNull;
    }



    /**
     * Getter para la propiedad <I>cambioDatosOns</I>.
     * @return Valor de la propiedad cambioDatosOns.
     */
    public long getCambioDatosOns( ) {
        // Meaningful only when isNullCambioDatosOns is false; loaders set it only while the
        // interventions-report setting is on.
        return cambioDatosOns;
    }

    /**
     * Indica si el valor de <I>cambioDatosOns</I> es nulo.
     * @return verdadero si la propiedad <I>cambioDatosOns</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioDatosOns( ) {
        return _cambioDatosOnsNull;
    }



    /**
     * Getter para la propiedad <I>cambioCausa</I>.
     * @return Valor de la propiedad cambioCausa.
     */
    public long getCambioCausa( ) {
        return cambioCausa;
    }

    /**
     * Indica si el valor de <I>cambioCausa</I> es nulo.
     * @return verdadero si la propiedad <I>cambioCausa</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioCausa( ) {
        return _cambioCausaNull;
    }



    /**
     * Setter para la propiedad <I>codReposEmerg</I>.
     * @param vCodReposEmerg Nuevo valor de la propiedad codReposEmerg.
     */
    public void setCodReposEmerg( String vCodReposEmerg ){
	// Clears the flag even for a null argument, so isNullCodReposEmerg can be false while the
	// value is null.
	this._cod_repos_emergNull = false;
        this.cod_repos_emerg = vCodReposEmerg;
    }

    public void setNullCodReposEmerg( ){
	this._cod_repos_emergNull = true;
		cod_repos_emerg = null;
	}

    /**
     * Getter para la propiedad <I>codReposEmerg</I>.
     * @return Valor de la propiedad codReposEmerg.
     */
    public String getCodReposEmerg( ) {
        return cod_repos_emerg;
    }

    /**
     * Indica si el valor de <I>codReposEmerg</I> es nulo.
     * @return verdadero si la propiedad <I>codReposEmerg</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCodReposEmerg( ) {
        return _cod_repos_emergNull;
    }
	  /**
	   * Getter para la propiedad <I>neomante</I>.
	   * @return Valor de la propiedad neomante.
	   */
	  public String getNeomante( ) {
		  // Returns "" for both null and the text "null", without changing the field.
		  if (neomante == null)
			  return "";
		  if (neomante.compareTo("null") == 0)
			  return "";
		  else
			  return neomante;
	  }

	  public void setNeomante (String _neomante){
		  // Stores a copy and turns null into ""; only setNullNeomante stores a real null.
		  if (_neomante!=null)
			  this.neomante = new String(_neomante);
		  else{
			  this.neomante = new String("");
		  }
	  }

	  public void setNullNeomante(){
		  this.neomante = null;
	  }

	  /**
	   * Getter para la propiedad <I>codAlternativa</I>.
	   * @return Valor de la propiedad codAlternativa.
	   */
	  public String getCodAlternativa( ) {
		  // Returns "" for null and for "null"; cargarCDescargo assigns the field directly, so
		  // either form can be present.
		  if (codAlternativa == null)
			  return "";
		  if (codAlternativa.compareTo("null") == 0)
			  return "";
		  else
			  return codAlternativa;
	  }

	  public void setCodAlternativa (String _codAlternativa){
		  // Stores a copy and turns null into "".
		  if (_codAlternativa!=null)
			  this.codAlternativa = new String(_codAlternativa);
		  else{
			  this.codAlternativa = new String("");
		  }
	  }

	  public void setNullCodAlternativa(){
		  this.codAlternativa = null;
	  }

	  /**
	   * Getter para la propiedad <I>codInterno</I>.
	   * @return Valor de la propiedad codInterno.
	   */
	  public String getCodInterno( ) {
		  if (codInterno == null)
			  return "";
		  if (codInterno.compareTo("null") == 0)
			  return "";
		  else
			  return codInterno;
	  }

	  public void setCodInterno (String _codInterno){
		  if (_codInterno!=null)
			  this.codInterno = new String(_codInterno);
		  else{
			  this.codInterno = new String("");
		  }
	  }

	  public void setNullCodInterno(){
		  this.codInterno = null;
	  }

	  /**
	   * Getter para la propiedad <I>codClasificacionXm</I>.
	   * @return Valor de la propiedad codClasificacionXm.
	   */
	  public String getCodClasificacionXm( ) {
		  if (codClasificacionXm == null)
			  return "";
		  if (codClasificacionXm.compareTo("null") == 0)
			  return "";
		  else
			  return codClasificacionXm;
	  }

	  public void setCodClasificacionXm (String _codClasificacionXm){
		  if (_codClasificacionXm!=null)
			  this.codClasificacionXm = new String(_codClasificacionXm);
		  else{
			  this.codClasificacionXm = new String("");
		  }
	  }

	  public void setNullCodClasificacionXm(){
		  this.codClasificacionXm = null;
	  }


	/**
	 * Getter para la propiedad <I>ons</I>.
	 * @return Valor de la propiedad ons.
	 */
	public long getOns( ) {
		// Read it only when isNullOns is false.
		return ons;
	}
	
	/**
	 * Indica si el valor de <I>ons</I> es nulo.
	 * @return verdadero si la propiedad <I>ons</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullOns( ) {
		// True until setOns runs, and again after setNullOns.
		return _onsNull;
	}
	/**
	 * Setter para la propiedad <I>codTipoIntervencion</I>.
	 * @param vCodTipoIntervencion Nuevo valor de la propiedad <I>codTipoIntervencion</I>.
	 */
	public void setCodTipoIntervencion( String vCodTipoIntervencion ){
		// Clears the flag even for a null argument, so isNullCodTipoIntervencion can be false
		// while the value is null.
		this._cod_tipo_intervencionNull = false;
		this.cod_tipo_intervencion = vCodTipoIntervencion;
	}
	
	/**
	 * Setter para la propiedad _cod_tipo_intervencionNull.
	 */
	public void setNullCodTipoIntervencion( ) {
		_cod_tipo_intervencionNull = true;
		cod_tipo_intervencion= null;
	}
	
	/**
	 * Getter para la propiedad <I>codTipoIntervencion</I>.
	 * @return Valor de la propiedad cod_tipo_intervencion.
	 */
	public String getCodTipoIntervencion( ) {
		return cod_tipo_intervencion;
	}

	/**
	 * Indica si el valor de <I>codTipoIntervencion</I> es nulo.
	 * @return verdadero si la propiedad <I>cod_tipo_intervencion</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCodTipoIntervencion( ) {
		return _cod_tipo_intervencionNull;
	}
	/**
	 * Setter para la propiedad <I>codCaracterizacion</I>.
	 * @param vCodCaracterizacion Nuevo valor de la propiedad <I>codCaracterizacion</I>.
	 */
	public void setCodCaracterizacion( String vCodCaracterizacion ){
		// Clears the flag even for a null argument.
		this._cod_caracterizacionNull = false;
		this.cod_caracterizacion = vCodCaracterizacion;
	}

	public void setNullCodCaracterizacion( ) {
		_cod_caracterizacionNull = true;
		cod_caracterizacion= null;
	}

	/**
	 * Getter para la propiedad <I>codCaracterizacion</I>.
	 * @return Valor de la propiedad cod_caracterizacion.
	 */
	public String getCodCaracterizacion( ) {
		return cod_caracterizacion;
	}

	/**
	 * Indica si el valor de <I>codCaracterizacion</I> es nulo.
	 * @return verdadero si la propiedad <I>cod_caracterizacion</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCodCaracterizacion( ) {
		return _cod_caracterizacionNull;
	}
	/**
	 * Setter para la propiedad <I>cargarCentral</I>.
	 * @param vCargarCentral Nuevo valor de la propiedad <I>cargarCentral</I>.
	 */
	public void setCargarCentral( long vCargarCentral ){
		// The loaders pass the request's value only after a null check, since unboxing a null Long
		// would throw.
		this._cargar_centralNull = false;
		this.cargar_central = vCargarCentral;
	}
	
	/**
	 * After this, isNullCargarCentral returns true; read getCargarCentral only when it returns
	 * false.
	 */
	public void setNullCargarCentral( ) {
		_cargar_centralNull = true;
		cargar_central = cargar_central;
	}
	
	/**
	 * Getter para la propiedad <I>cargarCentral</I>.
	 * @return Valor de la propiedad cargar_central.
	 */
	public long getCargarCentral( ) {
		return cargar_central;
	}

	/**
	 * Indica si el valor de <I>cargarCentral</I> es nulo.
	 * @return verdadero si la propiedad cargar_central es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCargarCentral( ) {
		return _cargar_centralNull;
	}

	  /**
	   * Setter para la propiedad <I>_codMotivacionReg</I>.
	   */
	  public void setNullCodMotivacionReg( ) {
		  // After this, getCodMotivacionReg returns null until another load or setter provides a
		  // Vector.
		  this._codMotivacionReg = null;
	  }

	/**
	 * Setter para la propiedad <I>cambios</I>.
	 * @param vCambios Nuevo valor de la propiedad cambios.
	 */
	public void setCambios( long vCambios ){
		// Clears the cambios flag; the loaders call it only when the request carries a value.
		this._cambiosNull = false;
		this.cambios = vCambios;
	}



	/**
	 * Setter para la propiedad <I>cambioTrabajo</I>.
	 * @param vCambioTrabajo Nuevo valor de la propiedad cambioTrabajo.
	 */
	public void setCambioTrabajo( long vCambioTrabajo ){
		this._cambioTrabajoNull = false;
		this.cambioTrabajo = vCambioTrabajo;
	}



	/**
	 * Setter para la propiedad <I>cambioDatosEjec</I>.
	 * @param vCambioDatosEjec Nuevo valor de la propiedad cambioDatosEjec.
	 */
	public void setCambioDatosEjec( long vCambioDatosEjec ){
		this._cambioDatosEjecNull = false;
		this.cambioDatosEjec = vCambioDatosEjec;
	}



	/**
	 * Setter para la propiedad <I>cambioDatosOns</I>.
	 * @param vCambioDatosOns Nuevo valor de la propiedad cambioDatosOns.
	 */
	public void setCambioDatosOns( long vCambioDatosOns ){
		this._cambioDatosOnsNull = false;
		this.cambioDatosOns = vCambioDatosOns;
	}



	/**
	 * Setter para la propiedad <I>cambioCausa</I>.
	 * @param vCambioCausa Nuevo valor de la propiedad cambioCausa.
	 */
	public void setCambioCausa( long vCambioCausa ){
		this._cambioCausaNull = false;
		this.cambioCausa = vCambioCausa;
	}



	/**
	 * Setter para la propiedad <I>equipamientoPrincipal</I>.
	 * @param vEquipamientoPrincipal Nuevo valor de la propiedad equipamientoPrincipal.
	 */
	public void setEquipamientoPrincipal( long vEquipamientoPrincipal ){
		// Clears the flag, so isNullEquipamientoPrincipal becomes false even for 0.
		this._equipamiento_principalNull = false;
		this.equipamiento_principal = vEquipamientoPrincipal;
	}

	/**
	 * Getter para la propiedad <I>equipamientoPrincipal</I>.
	 * @return Valor de la propiedad equipamiento_principal.
	 */
	public long getEquipamientoPrincipal( ) {
		return equipamiento_principal;
	}

	/**
	 * Indica si el valor de <I>equipamientoPrincipal</I> es nulo.
	 * @return verdadero si la propiedad <I>equipamiento_principal</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullEquipamientoPrincipal( ) {
		return _equipamiento_principalNull;
	}
	

	/**
	 * Setter para la propiedad <I>ons</I>.
	 * @param vOns Nuevo valor de la propiedad <I>ons</I>.
	 */
	public void setOns( long vOns ){
		// Clears the flag, so isNullOns becomes false even for 0.
		this._onsNull = false;
		this.ons = vOns;
	}
	
	/**
	 * Setter para la propiedad _onsNull.
	 */
	public void setNullOns( ) {
		// After this, isNullOns returns true.
		_onsNull = true;
	}
	

	/**
	 * Setter para la propiedad <I>codNaturaleza</I>.
	 * @param vCodNaturaleza Nuevo valor de la propiedad cod_naturaleza.
	 */
	public void setCodNaturaleza( String vCodNaturaleza ){
		// Clears the flag even for a null argument.
		this._cod_naturalezaNull = false;
		this.cod_naturaleza = vCodNaturaleza;
	}

	/**
	 * Setter para la propiedad _cod_naturalezaNull.
	 */
	public void setNullCodNaturaleza( ) {
		_cod_naturalezaNull = true;
		cod_naturaleza = null;
	}
	
	/**
	 * Getter para la propiedad <I>codNaturaleza</I>.
	 * @return Valor de la propiedad cod_naturaleza.
	 */
	public String getCodNaturaleza( ) {
		return cod_naturaleza;
	}
	
	/**
	 * Indica si el valor de <I>codNaturaleza</I> es nulo.
	 * @return verdadero si la propiedad <I>cod_naturaleza</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCodNaturaleza( ) {
		return _cod_naturalezaNull;
	}


}
