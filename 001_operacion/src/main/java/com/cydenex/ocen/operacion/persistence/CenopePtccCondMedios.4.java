package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row holder that keeps three things per column: the value, a Null flag and a Modified flag. A
 * primitive boolean cannot hold SQL NULL, so nullness lives only in the separate flag and must be
 * checked through isNull before the value means anything.
 */
public class CenopePtccCondMedios
{
    /**
     * Primitive columns start at false. That default carries no meaning on its own, because the
     * matching Null flag below starts true.
     */
    private boolean indMobileTecSuperv;
    private boolean indMobilePeligrSolic;
    private boolean indMobileRiesgJefeAutor;
    private boolean indMobileRiesgJefeSolic;
    private boolean indMobileRiesgJefeOm;
    private boolean indMobileAusenciaTension;
    /**
     * Every Null flag starts true, so a freshly constructed object reads as all-NULL until a
     * setter runs. Code that builds a row by hand must call a setter for each column it wants to
     * be non-null.
     */
    private boolean idCondMediosNull = true;
    private boolean updateUserNull = true;
    private boolean createDateNull = true;
    private boolean updateDateNull = true;
    private boolean updateProgramNull = true;
    private boolean optimistLockNull = true;
    private boolean idOtNull = true;
    private boolean textoRiesgosNull = true;
    private boolean textoMediosNull = true;
    private boolean flgEvalRiesgosNull = true;
    private boolean flgPreventivoNull = true;
    private boolean flgPrevSupervNull = true;
    private boolean flgTecPrevNull = true;
    private boolean flgRiesgoEspNull = true;
    private boolean nombrePreventivoNull = true;
    private boolean fecPreventivoTsNull = true;
    private boolean nombrePrevSupervNull = true;
    private boolean fecPrevSupervTsNull = true;
    private boolean nombreTecSupervNull = true;
    private boolean fecTecSupervTsNull = true;
    private boolean observacionesNull = true;
    private boolean idSupervisorNull = true;
    private boolean idSolicitanteNull = true;
    private boolean flgDeletedNull = true;
    private boolean idPermTrabajoNull = true;
    private boolean idEjecutorNull = true;
    private boolean codServEjecutorNull = true;
    private boolean empresaNull = true;
    private boolean alcanceTrabajoNull = true;
    private boolean nomEjecutorNull = true;
    private boolean flgExternoNull = true;
    private boolean textoInstruccionesNull = true;
    private boolean flgPeligrosidadNull = true;
    private boolean textoPeligrosidadNull = true;
    private boolean concurrenciaNull = true;
    private boolean ausenciaTensionNull = true;
    private boolean informeIdsNull = true;
    private boolean indMobileNull = true;
    private boolean indFirmaPreventivoNull = true;
    private boolean indFirmaPrevSupervNull = true;
    private boolean indFirmaTecSupervNull = true;
    private boolean indFirmaPeligrSolicNull = true;
    private boolean indFirmaRiesgJefeAutorNull = true;
    private boolean indFirmaRiesgJefeSolicNull = true;
    private boolean indFirmaRiesgJefeOmNull = true;
    private boolean indFirmaAusenciaTensionNull = true;
    private boolean idUserPreventivoNull = true;
    private boolean idUserPrevSupervNull = true;
    private boolean idUserTecSupervNull = true;
    private boolean idUserPeligrSolicNull = true;
    private boolean idUserRiesgJefeAutorNull = true;
    private boolean idUserRiesgJefeSolicNull = true;
    private boolean idUserRiesgJefeOmNull = true;
    private boolean flgEjecVerificaAusenciaNull = true;
    private boolean idUserEjecVerificaAusenciaNull = true;
    private boolean fecEjecVerificaAusenciaTsNull = true;
    private boolean idDeviceDataNull = true;
    private boolean fecFirmaPeligrSolicTsNull = true;
    private boolean fecFirmaRiesgJefeAutorTsNull = true;
    private boolean fecFirmaRiesgJefeSolicTsNull = true;
    private boolean fecFirmaRiesgJefeOmTsNull = true;
    private boolean fecFirmaAusenciaTensionTsNull = true;
    private boolean indMobilePreventivoNull = true;
    private boolean indMobilePrevSupervNull = true;
    private boolean indMobileTecSupervNull = true;
    private boolean indMobilePeligrSolicNull = true;
    private boolean indMobileRiesgJefeAutorNull = true;
    private boolean indMobileRiesgJefeSolicNull = true;
    private boolean indMobileRiesgJefeOmNull = true;
    private boolean indMobileAusenciaTensionNull = true;
    /**
     * Modified flags start false and nothing shown here resets them. A column counts as changed
     * once any setter or setNull method has touched it, even if the value stays the same.
     */
    private boolean indMobileTecSupervModified = false;
    private boolean indMobilePeligrSolicModified = false;
    private boolean indMobileRiesgJefeAutorModified = false;
    private boolean indMobileRiesgJefeSolicModified = false;
    private boolean indMobileRiesgJefeOmModified = false;
    private boolean indMobileAusenciaTensionModified = false;
    /**
     * Stores a non-null value. It sets Modified together with the value and clears Null. Writing
     * the field directly would leave both flags stale.
     */
    public void setIndMobileTecSuperv(boolean _indMobileTecSuperv)
    {
        this.indMobileTecSuperv = _indMobileTecSuperv;
        indMobileTecSupervModified = true;
        indMobileTecSupervNull = false;
    }

    /**
     * Marks the column NULL and also counts it as a change, so clearing a value is recorded like
     * any other edit. The value is forced to false, so getters return false for NULL. Only isNull
     * tells a stored false apart from NULL.
     */
    public void setNullIndMobileTecSuperv()
    {
        indMobileTecSuperv = false;
        indMobileTecSupervModified = true;
        indMobileTecSupervNull = true;
    }

    /**
     * Delegates to sumByCriteria with the fixed column name IND_MOBILE_TEC_SUPERV. _where is
     * handed on exactly as received. Any SQLException from that call propagates to the caller.
     */
    public static double sumIndMobileTecSuperv( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_TEC_SUPERV");
    }

    /**
     * This is the only way to tell SQL NULL from false for this column. The getter returns false
     * in both cases.
     */
    public boolean isNullIndMobileTecSuperv()
    {
        return indMobileTecSupervNull;
    }

    /**
     * Returns false both for a stored false and for NULL. Pair it with isNullIndMobilePeligrSolic
     * when the difference matters.
     */
    public boolean getIndMobilePeligrSolic()
    {
        return indMobilePeligrSolic;
    }

    public void setIndMobilePeligrSolic(boolean _indMobilePeligrSolic)
    {
        this.indMobilePeligrSolic = _indMobilePeligrSolic;
        indMobilePeligrSolicModified = true;
        indMobilePeligrSolicNull = false;
    }

    /**
     * Same rule as the other setNull methods: the value becomes false, Modified becomes true and
     * Null becomes true.
     */
    public void setNullIndMobilePeligrSolic()
    {
        indMobilePeligrSolic = false;
        indMobilePeligrSolicModified = true;
        indMobilePeligrSolicNull = true;
    }

    /**
     * Sums the IND_MOBILE_PELIGR_SOLIC column through sumByCriteria, passing _where through
     * unchanged.
     */
    public static double sumIndMobilePeligrSolic( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_PELIGR_SOLIC");
    }

    public boolean isNullIndMobilePeligrSolic()
    {
        return indMobilePeligrSolicNull;
    }

    public boolean getIndMobileRiesgJefeAutor()
    {
        return indMobileRiesgJefeAutor;
    }

    public void setIndMobileRiesgJefeAutor(boolean _indMobileRiesgJefeAutor)
    {
        this.indMobileRiesgJefeAutor = _indMobileRiesgJefeAutor;
        indMobileRiesgJefeAutorModified = true;
        indMobileRiesgJefeAutorNull = false;
    }

    public void setNullIndMobileRiesgJefeAutor()
    {
        indMobileRiesgJefeAutor = false;
        indMobileRiesgJefeAutorModified = true;
        indMobileRiesgJefeAutorNull = true;
    }

    /**
     * Sums IND_MOBILE_RIESG_JEFE_AUTOR through sumByCriteria, with the same pass-through of
     * _where.
     */
    public static double sumIndMobileRiesgJefeAutor( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_RIESG_JEFE_AUTOR");
    }

    public boolean isNullIndMobileRiesgJefeAutor()
    {
        return indMobileRiesgJefeAutorNull;
    }

    public boolean getIndMobileRiesgJefeSolic()
    {
        return indMobileRiesgJefeSolic;
    }

    public void setIndMobileRiesgJefeSolic(boolean _indMobileRiesgJefeSolic)
    {
        this.indMobileRiesgJefeSolic = _indMobileRiesgJefeSolic;
        indMobileRiesgJefeSolicModified = true;
        indMobileRiesgJefeSolicNull = false;
    }

    public void setNullIndMobileRiesgJefeSolic()
    {
        indMobileRiesgJefeSolic = false;
        indMobileRiesgJefeSolicModified = true;
        indMobileRiesgJefeSolicNull = true;
    }

    /**
     * Sums IND_MOBILE_RIESG_JEFE_SOLIC through sumByCriteria, with the same pass-through of
     * _where.
     */
    public static double sumIndMobileRiesgJefeSolic( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_RIESG_JEFE_SOLIC");
    }

    public boolean isNullIndMobileRiesgJefeSolic()
    {
        return indMobileRiesgJefeSolicNull;
    }

    public boolean getIndMobileRiesgJefeOm()
    {
        return indMobileRiesgJefeOm;
    }

    public void setIndMobileRiesgJefeOm(boolean _indMobileRiesgJefeOm)
    {
        this.indMobileRiesgJefeOm = _indMobileRiesgJefeOm;
        indMobileRiesgJefeOmModified = true;
        indMobileRiesgJefeOmNull = false;
    }

    public void setNullIndMobileRiesgJefeOm()
    {
        indMobileRiesgJefeOm = false;
        indMobileRiesgJefeOmModified = true;
        indMobileRiesgJefeOmNull = true;
    }

    /**
     * Sums IND_MOBILE_RIESG_JEFE_OM through sumByCriteria, with the same pass-through of _where.
     */
    public static double sumIndMobileRiesgJefeOm( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_RIESG_JEFE_OM");
    }

    public boolean isNullIndMobileRiesgJefeOm()
    {
        return indMobileRiesgJefeOmNull;
    }

    public boolean getIndMobileAusenciaTension()
    {
        return indMobileAusenciaTension;
    }

    public void setIndMobileAusenciaTension(boolean _indMobileAusenciaTension)
    {
        this.indMobileAusenciaTension = _indMobileAusenciaTension;
        indMobileAusenciaTensionModified = true;
        indMobileAusenciaTensionNull = false;
    }

    public void setNullIndMobileAusenciaTension()
    {
        indMobileAusenciaTension = false;
        indMobileAusenciaTensionModified = true;
        indMobileAusenciaTensionNull = true;
    }

    /**
     * Sums IND_MOBILE_AUSENCIA_TENSION through sumByCriteria, with the same pass-through of
     * _where.
     */
    public static double sumIndMobileAusenciaTension( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_AUSENCIA_TENSION");
    }

    public boolean isNullIndMobileAusenciaTension()
    {
        return indMobileAusenciaTensionNull;
    }

    /**
     * Builds a new object column by column through the public setters. Because every branch calls
     * either setX or setNullX, the copy ends with every Modified flag true, whatever the source's
     * Modified flags were. For example, a source with no changes still yields a copy in which all
     * columns count as modified. Null flags and values match the source.
     */
    public CenopePtccCondMedios copy()
    {
        CenopePtccCondMedios newObj = new CenopePtccCondMedios();
        // Each branch reads the source's Null flag rather than its value. For primitive columns
        // the value alone cannot show NULL, since setNull stores false. A new column added to the
        // class needs its own branch here, or the copy leaves it at the constructor default of
        // NULL and unmodified.
        if (this.idCondMediosNull)
            newObj.setNullIdCondMedios();
        else
            newObj.setIdCondMedios(this.getIdCondMedios());
        if (this.updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
        if (this.createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDate(this.getCreateDate());
        if (this.updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDate(this.getUpdateDate());
        if (this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (this.idOtNull)
            newObj.setNullIdOt();
        else
            newObj.setIdOt(this.getIdOt());
        if (this.textoRiesgosNull)
            newObj.setNullTextoRiesgos();
        else
            newObj.setTextoRiesgos(this.getTextoRiesgos());
        if (this.textoMediosNull)
            newObj.setNullTextoMedios();
        else
            newObj.setTextoMedios(this.getTextoMedios());
        if (this.flgEvalRiesgosNull)
            newObj.setNullFlgEvalRiesgos();
        else
            newObj.setFlgEvalRiesgos(this.getFlgEvalRiesgos());
        if (this.flgPreventivoNull)
            newObj.setNullFlgPreventivo();
        else
            newObj.setFlgPreventivo(this.getFlgPreventivo());
        if (this.flgPrevSupervNull)
            newObj.setNullFlgPrevSuperv();
        else
            newObj.setFlgPrevSuperv(this.getFlgPrevSuperv());
        if (this.flgTecPrevNull)
            newObj.setNullFlgTecPrev();
        else
            newObj.setFlgTecPrev(this.getFlgTecPrev());
        if (this.flgRiesgoEspNull)
            newObj.setNullFlgRiesgoEsp();
        else
            newObj.setFlgRiesgoEsp(this.getFlgRiesgoEsp());
        if (this.nombrePreventivoNull)
            newObj.setNullNombrePreventivo();
        else
            newObj.setNombrePreventivo(this.getNombrePreventivo());
        if (this.fecPreventivoTsNull)
            newObj.setNullFecPreventivoTs();
        else
            newObj.setFecPreventivoTs(this.getFecPreventivoTs());
        if (this.nombrePrevSupervNull)
            newObj.setNullNombrePrevSuperv();
        else
            newObj.setNombrePrevSuperv(this.getNombrePrevSuperv());
        if (this.fecPrevSupervTsNull)
            newObj.setNullFecPrevSupervTs();
        else
            newObj.setFecPrevSupervTs(this.getFecPrevSupervTs());
        if (this.nombreTecSupervNull)
            newObj.setNullNombreTecSuperv();
        else
            newObj.setNombreTecSuperv(this.getNombreTecSuperv());
        if (this.fecTecSupervTsNull)
            newObj.setNullFecTecSupervTs();
        else
            newObj.setFecTecSupervTs(this.getFecTecSupervTs());
        if (this.observacionesNull)
            newObj.setNullObservaciones();
        else
            newObj.setObservaciones(this.getObservaciones());
        if (this.idSupervisorNull)
            newObj.setNullIdSupervisor();
        else
            newObj.setIdSupervisor(this.getIdSupervisor());
        if (this.idSolicitanteNull)
            newObj.setNullIdSolicitante();
        else
            newObj.setIdSolicitante(this.getIdSolicitante());
        if (this.flgDeletedNull)
            newObj.setNullFlgDeleted();
        else
            newObj.setFlgDeleted(this.getFlgDeleted());
        if (this.idPermTrabajoNull)
            newObj.setNullIdPermTrabajo();
        else
            newObj.setIdPermTrabajo(this.getIdPermTrabajo());
        if (this.idEjecutorNull)
            newObj.setNullIdEjecutor();
        else
            newObj.setIdEjecutor(this.getIdEjecutor());
        if (this.codServEjecutorNull)
            newObj.setNullCodServEjecutor();
        else
            newObj.setCodServEjecutor(this.getCodServEjecutor());
        if (this.empresaNull)
            newObj.setNullEmpresa();
        else
            newObj.setEmpresa(this.getEmpresa());
        if (this.alcanceTrabajoNull)
            newObj.setNullAlcanceTrabajo();
        else
            newObj.setAlcanceTrabajo(this.getAlcanceTrabajo());
        if (this.nomEjecutorNull)
            newObj.setNullNomEjecutor();
        else
            newObj.setNomEjecutor(this.getNomEjecutor());
        if (this.flgExternoNull)
            newObj.setNullFlgExterno();
        else
            newObj.setFlgExterno(this.getFlgExterno());
        if (this.textoInstruccionesNull)
            newObj.setNullTextoInstrucciones();
        else
            newObj.setTextoInstrucciones(this.getTextoInstrucciones());
        if (this.flgPeligrosidadNull)
            newObj.setNullFlgPeligrosidad();
        else
            newObj.setFlgPeligrosidad(this.getFlgPeligrosidad());
        if (this.textoPeligrosidadNull)
            newObj.setNullTextoPeligrosidad();
        else
            newObj.setTextoPeligrosidad(this.getTextoPeligrosidad());
        if (this.concurrenciaNull)
            newObj.setNullConcurrencia();
        else
            newObj.setConcurrencia(this.getConcurrencia());
        if (this.ausenciaTensionNull)
            newObj.setNullAusenciaTension();
        else
            newObj.setAusenciaTension(this.getAusenciaTension());
        if (this.informeIdsNull)
            newObj.setNullInformeIds();
        else
            newObj.setInformeIds(this.getInformeIds());
        if (this.indMobileNull)
            newObj.setNullIndMobile();
        else
            newObj.setIndMobile(this.getIndMobile());
        if (this.indFirmaPreventivoNull)
            newObj.setNullIndFirmaPreventivo();
        else
            newObj.setIndFirmaPreventivo(this.getIndFirmaPreventivo());
        if (this.indFirmaPrevSupervNull)
            newObj.setNullIndFirmaPrevSuperv();
        else
            newObj.setIndFirmaPrevSuperv(this.getIndFirmaPrevSuperv());
        if (this.indFirmaTecSupervNull)
            newObj.setNullIndFirmaTecSuperv();
        else
            newObj.setIndFirmaTecSuperv(this.getIndFirmaTecSuperv());
        if (this.indFirmaPeligrSolicNull)
            newObj.setNullIndFirmaPeligrSolic();
        else
            newObj.setIndFirmaPeligrSolic(this.getIndFirmaPeligrSolic());
        if (this.indFirmaRiesgJefeAutorNull)
            newObj.setNullIndFirmaRiesgJefeAutor();
        else
            newObj.setIndFirmaRiesgJefeAutor(this.getIndFirmaRiesgJefeAutor());
        if (this.indFirmaRiesgJefeSolicNull)
            newObj.setNullIndFirmaRiesgJefeSolic();
        else
            newObj.setIndFirmaRiesgJefeSolic(this.getIndFirmaRiesgJefeSolic());
        if (this.indFirmaRiesgJefeOmNull)
            newObj.setNullIndFirmaRiesgJefeOm();
        else
            newObj.setIndFirmaRiesgJefeOm(this.getIndFirmaRiesgJefeOm());
        if (this.indFirmaAusenciaTensionNull)
            newObj.setNullIndFirmaAusenciaTension();
        else
            newObj.setIndFirmaAusenciaTension(this.getIndFirmaAusenciaTension());
        if (this.idUserPreventivoNull)
            newObj.setNullIdUserPreventivo();
        else
            newObj.setIdUserPreventivo(this.getIdUserPreventivo());
        if (this.idUserPrevSupervNull)
            newObj.setNullIdUserPrevSuperv();
        else
            newObj.setIdUserPrevSuperv(this.getIdUserPrevSuperv());
        if (this.idUserTecSupervNull)
            newObj.setNullIdUserTecSuperv();
        else
            newObj.setIdUserTecSuperv(this.getIdUserTecSuperv());
        if (this.idUserPeligrSolicNull)
            newObj.setNullIdUserPeligrSolic();
        else
            newObj.setIdUserPeligrSolic(this.getIdUserPeligrSolic());
        if (this.idUserRiesgJefeAutorNull)
            newObj.setNullIdUserRiesgJefeAutor();
        else
            newObj.setIdUserRiesgJefeAutor(this.getIdUserRiesgJefeAutor());
        if (this.idUserRiesgJefeSolicNull)
            newObj.setNullIdUserRiesgJefeSolic();
        else
            newObj.setIdUserRiesgJefeSolic(this.getIdUserRiesgJefeSolic());
        if (this.idUserRiesgJefeOmNull)
            newObj.setNullIdUserRiesgJefeOm();
        else
            newObj.setIdUserRiesgJefeOm(this.getIdUserRiesgJefeOm());
        if (this.flgEjecVerificaAusenciaNull)
            newObj.setNullFlgEjecVerificaAusencia();
        else
            newObj.setFlgEjecVerificaAusencia(this.getFlgEjecVerificaAusencia());
        if (this.idUserEjecVerificaAusenciaNull)
            newObj.setNullIdUserEjecVerificaAusencia();
        else
            newObj.setIdUserEjecVerificaAusencia(this.getIdUserEjecVerificaAusencia());
        if (this.fecEjecVerificaAusenciaTsNull)
            newObj.setNullFecEjecVerificaAusenciaTs();
        else
            newObj.setFecEjecVerificaAusenciaTs(this.getFecEjecVerificaAusenciaTs());
        if (this.idDeviceDataNull)
            newObj.setNullIdDeviceData();
        else
            newObj.setIdDeviceData(this.getIdDeviceData());
        if (this.fecFirmaPeligrSolicTsNull)
            newObj.setNullFecFirmaPeligrSolicTs();
        else
            newObj.setFecFirmaPeligrSolicTs(this.getFecFirmaPeligrSolicTs());
        if (this.fecFirmaRiesgJefeAutorTsNull)
            newObj.setNullFecFirmaRiesgJefeAutorTs();
        else
            newObj.setFecFirmaRiesgJefeAutorTs(this.getFecFirmaRiesgJefeAutorTs());
        if (this.fecFirmaRiesgJefeSolicTsNull)
            newObj.setNullFecFirmaRiesgJefeSolicTs();
        else
            newObj.setFecFirmaRiesgJefeSolicTs(this.getFecFirmaRiesgJefeSolicTs());
        if (this.fecFirmaRiesgJefeOmTsNull)
            newObj.setNullFecFirmaRiesgJefeOmTs();
        else
            newObj.setFecFirmaRiesgJefeOmTs(this.getFecFirmaRiesgJefeOmTs());
        if (this.fecFirmaAusenciaTensionTsNull)
            newObj.setNullFecFirmaAusenciaTensionTs();
        else
            newObj.setFecFirmaAusenciaTensionTs(this.getFecFirmaAusenciaTensionTs());
        if (this.indMobilePreventivoNull)
            newObj.setNullIndMobilePreventivo();
        else
            newObj.setIndMobilePreventivo(this.getIndMobilePreventivo());
        if (this.indMobilePrevSupervNull)
            newObj.setNullIndMobilePrevSuperv();
        else
            newObj.setIndMobilePrevSuperv(this.getIndMobilePrevSuperv());
        // The ind_mobile columns are copied the same way as the rest. A NULL source column becomes
        // setNull in the copy and is marked modified, not left untouched.
        if (this.indMobileTecSupervNull)
            newObj.setNullIndMobileTecSuperv();
        else
            newObj.setIndMobileTecSuperv(this.getIndMobileTecSuperv());
        if (this.indMobilePeligrSolicNull)
            newObj.setNullIndMobilePeligrSolic();
        else
            newObj.setIndMobilePeligrSolic(this.getIndMobilePeligrSolic());
        if (this.indMobileRiesgJefeAutorNull)
            newObj.setNullIndMobileRiesgJefeAutor();
        else
            newObj.setIndMobileRiesgJefeAutor(this.getIndMobileRiesgJefeAutor());
        if (this.indMobileRiesgJefeSolicNull)
            newObj.setNullIndMobileRiesgJefeSolic();
        else
            newObj.setIndMobileRiesgJefeSolic(this.getIndMobileRiesgJefeSolic());
        if (this.indMobileRiesgJefeOmNull)
            newObj.setNullIndMobileRiesgJefeOm();
        else
            newObj.setIndMobileRiesgJefeOm(this.getIndMobileRiesgJefeOm());
        if (this.indMobileAusenciaTensionNull)
            newObj.setNullIndMobileAusenciaTension();
        else
            newObj.setIndMobileAusenciaTension(this.getIndMobileAusenciaTension());
        // The returned object shares no flags with the source. Later setter calls on either object
        // do not change the other's Null or Modified state.
        return newObj;
    }

}
