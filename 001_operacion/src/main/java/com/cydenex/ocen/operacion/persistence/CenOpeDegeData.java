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

/**
 * Holds one descargo record for the persistence layer. Primitive fields that can be null in the
 * table have a companion flag, and most strings can be cleared to null only through their setNull
 * method.
 */
public class CenOpeDegeData {
    /**
     * Option codes 0 to 14, with no gaps. A new code needs a value not already used.
     */
    public static final int _ADESCARGO = 0;
    public static final int _COMENTARIO = 1;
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
     * Has the same value, 0, as _ADESCARGO. A switch on these codes cannot have a case for both.
     */
    public static final int _POS_INI = 0;
    public static final int _DOCEXT = 11;
    public static final int _UPDMODREALE = 12;
    public static final int _MCDESCARGO = 13;
    public static final int _RDESCARGO2 = 14;
    private long idDegeDescargo;
    private String desDescargo;
    private long idDegeEstado;
    /**
     * Each Timestamp here has a String twin (sFecHor...) that is set on its own. Changing one
     * never changes the other, so callers must keep both in step.
     */
    private Timestamp fecHorIniRevTs;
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
    private Date fecHorAct;
    private long optimistLock;
    private Timestamp fecHorCambioTs;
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
    private Vector _codMotivacionReg;
    private long idDeinDescargo;
    private long idIngeIncidencia;
    /**
     * Starts true, so a new object reports numMinRepEmerg as null even though the long reads 0.
     * Only setNumMinRepEmerg clears the flag, which is how 0 is told apart from no value.
     */
    private boolean booNumMinRepEmergNull = true;
    private String sTxtInstalacion;
    private String sTxtGrupo;
    private String sTxtCodigo;
    private String sTxtEstado;
    private String desTrabajoARealizar;
    private Vector _detalle;
    private CenOpeInGeIncidenciaData incidencia;

    private static final String DATETIME_NULA = "1900-01-01 00:00:00";
    // Datos de configuración dependientes del usuario
    private User _user;
    private Country _country;
    private Language _language;
    private Profile _profile;
    private String _usuario;
    private int _iOpcion;
    private String _report;
    private String _senderMail;
    private long _idSenderMail;
    private Vector _receiversMail;
    private Vector _idReceiversMail;
    private String _subject;
    private String _body;

    /**
     * _acuerdoPlanificacionNull starts true, so the agreement reads as null until something sets
     * it, even though _acuerdoPlanificacion is false.
     */
    private boolean _comunicataTerna = false;
    private boolean _acuerdoPlanificacion = false;
    private boolean _acuerdoPlanificacionNull = true;
    private String consecuencia;
    private String duracion;

    private String preaviso;

    private String condicion_esp;

    private String condicion_prev;

    private String condicion_fin;

    /**
     * Each *Null flag starts true, so these primitive fields count as null until set. With a long
     * alone, 0 and null could not be told apart.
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
     * Starts as an empty list, so a new object never returns null here unless setListaPdPs is
     * given null.
     */
    private List<CenopePdpPresupuestos> listaPdPs = new ArrayList<CenopePdpPresupuestos>();


	private String neomante;
	private String codAlternativa;
	private String codInterno;
	private String codClasificacionXm;

    public List<CenopePdpPresupuestos> getListaPdPs() {
        return listaPdPs;
    }

    /**
     * Keeps the caller's list reference. Later changes made through either side show up in both.
     */
    public void setListaPdPs(List<CenopePdpPresupuestos> listaPdPs) {
        this.listaPdPs = listaPdPs;
    }

	private String responsable;

	private String telefono;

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

	/**
	 * Relevante is a primitive boolean, so clearing it means false. Once cleared, it cannot be
	 * told apart from an explicit false.
	 */
	public void setNullRelevante() {
        this.relevante = false;
	}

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
     * Returns an empty string both for null and for the literal text "null", so callers never see
     * either. Unlike the other string getters, it does not write the empty string back into the
     * field.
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
     * A null argument is stored as an empty string. Only setNullCodNodoAsociado leaves the field
     * null, and the getter still returns "" in that case.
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
     * This getter has a side effect: a null field is replaced by an empty string and kept. After
     * the first read, the field is never null again until setNull is called. The other string
     * getters built this way behave the same.
     */
    public String getSFecHorIniRevTs() {
        if (sFecHorIniRevTs == null) {
            sFecHorIniRevTs = new String("");
        }
        return sFecHorIniRevTs;
    }

    /**
     * Null is stored as an empty string, so this setter can never make the field null. The
     * Timestamp field fecHorIniRevTs is separate and is not updated from this text.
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

    /**
     * Here null is stored as 0, with no flag. A real id of 0 cannot be told apart from an id
     * cleared by this method.
     */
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
     * The Long argument is unboxed on assignment, so passing null throws NullPointerException
     * instead of clearing the field. Use setNullCheckModReale for that.
     */
    public void setCheckModReale(Long _checkModReale) {
        checkModReale = _checkModReale;
    }

    public void setNullCheckModReale() {
        checkModReale = 0;
    }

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
     * This is the only way to put null back. setDesDescargo(null) stores an empty string, and
     * getDesDescargo turns null into "" on read.
     */
    public void setNullDesDescargo() {
        desDescargo = null;
    }

    public long getIdDegeEstado() {
        return idDegeEstado;
    }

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

    public long getNumMinRepEmerg() {
        return numMinRepEmerg;
    }

    /**
     * Setting any value, 0 included, marks the field as not null.
     */
    public void setNumMinRepEmerg(long _numMinRepEmerg) {
        numMinRepEmerg = _numMinRepEmerg;
        booNumMinRepEmergNull = false;
    }

    /**
     * Resets both the value and the flag, so isNullNumMinRepEmerg is true again.
     */
    public void setNullNumMinRepEmerg() {
        numMinRepEmerg = 0;
        booNumMinRepEmergNull = true;
    }

    /**
     * Check this before getNumMinRepEmerg, because a 0 from the getter may mean no value.
     */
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

    public boolean getDiferido() {
        return this.diferido;
    }

    public void setDiferido(boolean diferido) {
        this.diferido = diferido;
    }

    /**
     * Clearing stores false, which is the same as setDiferido(false). No flag keeps them apart.
     */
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
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored. Use
     * setFecHorActExtended to keep the date exactly as given.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    }

    /**
     * Stores the argument as it is, without calling SQLLanguageHelper.simpleDateWithoutTime.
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

    /**
     * Resets optimistLock to 0, the same value a new object starts with.
     */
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


}
