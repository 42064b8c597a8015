package com.cydenex.ocen.operacion.persistence;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Data holder for one descargo, with its detail lines, session info and planning fields. The
 * constructor option decides which collections exist, so any of them may be null.
 */
public class CenOpeDegeData
//*****************************************************************************
{
    /** Fecha y Hora de Inicio de la Revisión **/
    private Timestamp fecHorIniRevTs;
    /** Fecha y Hora de Fin de la Revisión **/
    private Timestamp fecHorFinRevTs;
    /** Identificador del Descargo **/
    private long idDegeDescargo;
    /** Descripción del Descargo **/
    private String desDescargo;
    private long idDegeEstado;
    private String codNodoAsociado;
    private String codUsuSolicitud;
    private Timestamp fecHorSolicitudTs;
    private String codRepos;
    private Timestamp fecHorIniReposTs;
    private Timestamp fecHorFinReposTs;
    private long numMinRepEmerg;
    private Timestamp fecHorIniTs;
    private Timestamp fecHorFinTs;
    private Timestamp fecHorIniIntTs;
    private Timestamp fecHorFinIntTs;
    private long idIngeRelMotivoTipogr;
    private boolean indModificable;
    private String desComentario;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private Timestamp fecHorCambioTs;
    private boolean indAgrupacion;
    private String codUsuarioComentario;
    private long idDegeRelEstaDesc;

    private String sTxtInstalacion;
    private String sTxtGrupo;
    private String sTxtCodigo;
    private String sTxtEstado;
    /** Detalle de dicho descargo **/
    private Vector _detalle;

    private CenOpeInGeIncidenciaData incidencia;

    private String codModoFuncionamiento;

    private String desTrabajoARealizar;

    private boolean diferido;
    private String nota;
    private Timestamp fecNota;
    private String codClaseTrab;
    private String codTipoTrab;
    private long recursoExt;
    private Timestamp fecFinNota;
    private long idCausa;
    private long origen;

    private long idIngeIncidencia;

    /** Variables del correo **/
    private Vector _receiversMail;
    private Vector _idReceiversMail;


    /** Info de sesión **/
    private User _user;
    private Country _country;
    private Language _language;
    private Profile _profile;
    private String _usuario;
    private int _iOpcion;

    /**
     * Starts false for every option.
     */
    private boolean _comunicataTerna = false;
    /* ACUERDO DE PLANIFICACION */
    private boolean _acuerdoPlanificacion = false;
    /**
     * Starts true, so the acuerdo reads as not set even though the boolean value is false.
     */
    private boolean _acuerdoPlanificacionNull = true;

    private String consecuencia;
    private String duracion;
    private String preaviso;
    private String condicion_esp;
    private String condicion_prev;
    private String condicion_fin;
    private long nec_gestionable;
    /**
     * Each Null flag pairs with the long before it and starts true, meaning no value yet. The
     * getters still return 0 in that state.
     */
    private boolean _nec_gestionableNull = true;
    private long nec_diurnos;
    private boolean _nec_diurnosNull = true;
    private long nec_laborable;
    private boolean _nec_laborableNull = true;
    private long afecta_grupos;
    private boolean _afecta_gruposNull = true;
    private String afecta_coment;

    //*****************************************************************************
    public static class _DescargoData
    //*****************************************************************************
    {
        /**
         * The node code starts null, and its getter reads that null as "".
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
         * The tramo list starts as an empty Vector, not null, until setTramos replaces it.
         */
        public _DescargoData()
        {
            idIngeDetalle = 0;
            vTramos = new Vector();
        }

        /**
         * Stores the caller's Vector itself, so later changes through either reference are seen by
         * both. A null argument makes getTramos return null.
         */
        public void setTramos(Vector vDatos)
        {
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

        /**
         * Here 0 stands for no id, so setNullIdDegeDetalle and setIdDegeDetalle(0) leave the same
         * state.
         */
        public void setNullIdDegeDetalle()
        {
            idDegeDetalle = 0;
        }

        /**  Código Usuario Descargo **/
        public String getCodDegeDescargosUsu()
        {
            // A null field is replaced by a new empty string on read. After
            // setNullCodDegeDescargosUsu, the first get turns the field back into "" and the null
            // is lost.
            if (codDegeDescargosUsu == null) codDegeDescargosUsu = new String("");
            return codDegeDescargosUsu;
        }

        public void setCodDegeDescargosUsu(String _codDegeDescargosUsu)
        {
            // A null argument is stored as "", not null, so setNullCodDegeDescargosUsu is the only
            // way to store null. Non-null values are copied into a new String.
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
            // Both null and the literal four-letter text "null" read back as "". For example,
            // setCodNodoAsociado("null") followed by getCodNodoAsociado() returns "".
            if (codNodoAsociado == null) return "";
            if (codNodoAsociado.compareTo("null") == 0) return "";
            return codNodoAsociado;
        }

        /**
         * A null argument is stored as "", so only setNullCodNodoAsociado leaves the field null.
         */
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

        /**
         * The lock value 0 is both the start value and the null state; the two cannot be told
         * apart.
         */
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

    /**
     * Declared after its accessors; it starts at 0 for every option.
     */
    private long idDeinDescargo;

    //*****************************************************************************
    public static class _TramoData
    //*****************************************************************************
    {
        private double potDisponible;
        private double potNominal;
        private double potIndisponible;
        private double eneIndisponible;
        private String tipoInspeccion;
        private Timestamp fecHorIniTramo;
        private Timestamp fecHorFinTramo;
        /**
         * A boxed Long, unlike the numeric amounts, so null can stand for no tramo id.
         * idDegeTramosRepos follows the same rule.
         */
        private Long loIdDegeTramo;
        private String strIdTerna;
        private String strTipoIndGis;
        private String strStatusIndGis;
        private String strTipoFermataTempo;
        private Long idDegeTramosRepos;
        private double vapor;
        private long acum;

        /**
         * References start null and amounts start at 0. The id getters can therefore return null,
         * while the power and energy getters return 0.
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

    // *******************************************************************
    private String codUsuCambio;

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
        // Null is turned into "" on the first read. setCodUsuCambio(null), by contrast, stores
        // null as given.
        if (codUsuCambio == null) codUsuCambio = new String("");
        return codUsuCambio;
    }

    public void setCodUsuCambio(String _codUsuCambio)
    {
        codUsuCambio = _codUsuCambio;
    }

    public void setNullCodUsuCambio()
    {
        codUsuCambio = null;
    }

    public String getSTxtInstalacion()
    {
        // Null and the literal text "null" both read back as "", while the field keeps exactly
        // what was set.
        if (sTxtInstalacion == null) return "";
        if (sTxtInstalacion.compareTo("null") == 0) return "";
        return sTxtInstalacion;
    }

    public void setSTxtInstalacion(String _sTxtInstalacion)
    {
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
     * Returns the incidencia field, which the constructor sets to null.
     */
    public CenOpeInGeIncidenciaData getIngeData()
    {
        return incidencia;
    }

    public String getDesTrabajoARealizar()
    {
        // Same mapping as the text getters above: null and "null" both read as "".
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

    /**
     * May return null, since the constructor does not assign this field. Unlike the text getters,
     * null is not mapped to "".
     */
    public String getCodModoFuncionam()
    {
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

    /**
     * The Long argument is unboxed into a long field, so a null argument throws
     * NullPointerException. Callers must pass a value.
     */
    public void setRecursoExt(Long RecursoExt)
    {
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
        // Returns true until setAcuerdoPlanificacion is called. While it is true,
        // getAcuerdoPlanificacion returns false, so check this first to tell "not set" from
        // "false".
        return this._acuerdoPlanificacionNull;
    }

    public boolean getAcuerdoPlanificacion()
    {

        return _acuerdoPlanificacion;
    }

    public void setAcuerdoPlanificacion(boolean _acuerdoPlanificacion)
    {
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
        return this._nec_gestionableNull;
    }

    public long getNecGestionable()
    {
        return nec_gestionable;
    }

    /**
     * Clears the null flag, so a stored 0 reads as a real value rather than as unset.
     */
    public void setNecGestionable(long _codEstado)
    {
        this._nec_gestionableNull = false;
        nec_gestionable = _codEstado;
    }

    /**
     * Resets both the value and the flag. Only IsNullNecGestionable tells this state apart from
     * setNecGestionable(0).
     */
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
        this._nec_diurnosNull = false;
        nec_diurnos = _codEstado;
    }

    /**
     * As with NecGestionable, the flag, not the 0 value, marks the field as unset.
     */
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

        _iOpcion = opcion;

        // Most fields are set explicitly to their Java defaults. Fields left out here, such as
        // codModoFuncionamiento, codClaseTrab or recursoExt, hold the same defaults.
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

        // These match the field initializers, so all four optional longs start as not set.
        _nec_gestionableNull = true;
        _nec_diurnosNull = true;
        _nec_laborableNull = true;
        _afecta_gruposNull = true;
        afecta_coment = null;

        // The option decides which collections this instance needs
        switch (opcion)
        {
            // These options need only the detail vector; the mail vectors stay null.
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

            // Option 9 also gets a detail vector and sets idDeinDescargo to 0, the value it would
            // hold anyway.
            case 9:
                _detalle = new Vector();
                this.idDeinDescargo = 0;
                break;

            // Option 10 is the only one that creates the mail vectors, and it leaves _detalle
            // null.
            case 10:
                _receiversMail = new Vector();
                _idReceiversMail = new Vector();
                break;

            // Every option not listed, such as 1, 2, 11 or 12, leaves _detalle null along with
            // both mail vectors. Callers must know the option before touching these collections.
            default:
                _detalle = null;
        }

    }


}
