/*
 * Maps one row of table CENOPE_PETR_PERMISO onto an object holding, per column, a value, a NULL
 * flag and a changed flag. Setters raise the changed flag; insert and update build SQL holding
 * only flagged columns, while insertAll writes all of them. OPTIMIST_LOCK guards concurrent
 * writes: inserts store 1; update and delete match on id plus the lock last loaded, and update
 * advances it. Static finders run SELECT, COUNT, SUM, MIN or MAX with caller-given WHERE and ORDER
 * BY text, filling objects through loadResultSet, which clears the changed flags. Typical order:
 * read or newId, then setters, then insert, update or delete.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Date;

/**
 * A freshly constructed instance has every NULL flag true and every changed flag false, so insert
 * on it writes only FEC_HOR_ACT, which insert fills itself, and OPTIMIST_LOCK.
 */
public class CenopePetrPermiso {

    /** SQL Sentences */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_PERMISO("
            + "ID_PERMISO," + "COD_PERMISO," + "ELEMENTO," + "ESTADO," + "F_INICIO,"
            + "F_FIN," + "FEC_HOR_ACT," + "COD_USUARIO_ACT," + "TIPO," + "GRUPO,"
            + "ESTRUCTURA," + "VERSION," + "VALIDACION_AISL," + "F_SOLICITUD,"
            + "SERVICIO_SOLICITANTE," + "SOLICITANTE," + "RESPONSABLE_EJEC," + "AGENTE_EJEC,"
            + "AREA_AUTORIZ," + "LIBRO," + "DESC_TRABAJO," + "OBSERVACIONES,"
            + "FEC_HOR_CREACION," + "PROGRAMA_ACT," + "PELIGRO," + "ACTIVO,"
            + "OPTIMIST_LOCK) " + "VALUES(" + "?," + "?," + "?," + "?," + "?," + "?," + "?,"
            + "?," + "?," + "?," + "?," + "?," + "?," + "?," + "?," + "?," + "?," + "?," + "?,"
            + "?," + "?," + "?," + "?," + "?," + "?," + "?," + "?)";
    /**
     * Matches on both the id and the lock value held in memory, so a row rewritten by someone else
     * since it was loaded is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_PERMISO WHERE "
            + "ID_PERMISO=?" + " AND " + "OPTIMIST_LOCK=?";
    /**
     * Fetches every column, which loadResultSet needs because it reads each column by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_PERMISO WHERE "
            + "ID_PERMISO=?";

    /**
     * Each column is kept as three fields: the value, a NULL flag and a changed flag. The
     * primitive value alone cannot express SQL NULL, so the flag decides what gets written.
     */
    private long idPermiso;
    /**
     * True until a setter stores a value or a load finds a non-NULL column; insert, insertAll and
     * update bind SQL NULL while it is true.
     */
    private boolean idPermisoNull = true;
    /**
     * Only columns whose flag is true enter insert's column list or update's SET list; load,
     * insert, insertAll and a successful update clear it.
     */
    private boolean idPermisoModified = false;
    /**
     * String columns use a null reference as NULL, and their getters also treat the text "null" as
     * empty.
     */
    private String codPermiso;
    private boolean codPermisoNull = true;
    private boolean codPermisoModified = false;
    private long elemento;
    private boolean elementoNull = true;
    private boolean elementoModified = false;
    private long estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;
    /**
     * Date columns have two setters: the plain one passes the value through simpleDateWithoutTime,
     * the Extended one stores it as given.
     */
    private Date fInicio;
    private boolean fInicioNull = true;
    private boolean fInicioModified = false;
    private Date fFin;
    private boolean fFinNull = true;
    private boolean fFinModified = false;
    /**
     * Insert and update put the current time here whenever the caller has not touched it, so
     * writes normally carry a fresh FEC_HOR_ACT.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Declared among the other columns but always bound last in insert and update; insert stores 1
     * and update keeps it in the range 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long tipo;
    private boolean tipoNull = true;
    private boolean tipoModified = false;
    private String grupo;
    private boolean grupoNull = true;
    private boolean grupoModified = false;
    private String estructura;
    private boolean estructuraNull = true;
    private boolean estructuraModified = false;
    private long version;
    private boolean versionNull = true;
    private boolean versionModified = false;
    /**
     * Held as a Java boolean but written to the database as the number 1 or 0.
     */
    private boolean validacionAisl;
    private boolean validacionAislNull = true;
    private boolean validacionAislModified = false;
    private Date fSolicitud;
    private boolean fSolicitudNull = true;
    private boolean fSolicitudModified = false;
    private String servicioSolicitante;
    private boolean servicioSolicitanteNull = true;
    private boolean servicioSolicitanteModified = false;
    private String solicitante;
    private boolean solicitanteNull = true;
    private boolean solicitanteModified = false;
    private String responsableEjec;
    private boolean responsableEjecNull = true;
    private boolean responsableEjecModified = false;
    private String agenteEjec;
    private boolean agenteEjecNull = true;
    private boolean agenteEjecModified = false;
    private String areaAutoriz;
    private boolean areaAutorizNull = true;
    private boolean areaAutorizModified = false;
    private String libro;
    private boolean libroNull = true;
    private boolean libroModified = false;
    private String descTrabajo;
    private boolean descTrabajoNull = true;
    private boolean descTrabajoModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    /**
     * Nothing in this class fills this column automatically, unlike FEC_HOR_ACT; it is written
     * only when a caller sets it.
     */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private String peligro;
    private boolean peligroNull = true;
    private boolean peligroModified = false;
    private String activo;
    private boolean activoNull = true;
    private boolean activoModified = false;

    /**
     * Returns 0 when the column is NULL, so callers that must tell NULL from zero check
     * isNullIdPermiso first.
     */
    public long getIdPermiso() {
        return idPermiso;
    }

    /**
     * Also used by newId; the id then goes into insert's column list and into update's SET list on
     * the next write.
     */
    public void setIdPermiso(long _idPermiso) {
        idPermiso = _idPermiso;
        idPermisoModified = true;


        idPermisoNull = false;
    }

    /**
     * Marks the column as changed, so the next insert or update writes an explicit SQL NULL rather
     * than leaving it out.
     */
    public void setNullIdPermiso() {
        idPermiso = 0;
        idPermisoModified = true;
        idPermisoNull = true;

    }

    /**
     * Delegates to sumByCriteria with this column's name; the same pattern backs every sum method
     * here.
     */
    public static double sumIdPermiso(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PERMISO");
    }

    public boolean isNullIdPermiso() {
        return idPermisoNull;
    }

    /**
     * Folds both a null reference and the literal text "null" to "", e.g. a column holding "null"
     * reads as "" while isNullCodPermiso stays false.
     */
    public String getCodPermiso() {
        if ((codPermiso == null) || codPermiso.equals("null"))  {

                return "";

        }

        return codPermiso;
    }

    /**
     * Passing null has the same effect as setNullCodPermiso: the column becomes NULL and is
     * flagged as changed.
     */
    public void setCodPermiso(String _codPermiso) {
        codPermiso = _codPermiso;
        codPermisoModified = true;


        // The NULL flag follows the stored reference, not the getter, so "" or "null" text counts
        // as a value.
        codPermisoNull = (codPermiso == null);
    }

    public void setNullCodPermiso() {
        codPermiso = null;
        codPermisoModified = true;
        codPermisoNull = true;

    }

    public boolean isNullCodPermiso() {
        return codPermisoNull;
    }

    public long getElemento() {
        return elemento;
    }

    /**
     * Any long, including 0, counts as a value; only setNullElemento makes the column NULL.
     */
    public void setElemento(long _elemento) {
        elemento = _elemento;
        elementoModified = true;


        elementoNull = false;
    }

    public void setNullElemento() {
        elemento = 0;
        elementoModified = true;
        elementoNull = true;

    }

    /**
     * Rows whose ELEMENTO is NULL are ignored by SQL SUM; a WHERE matching no rows yields 0.0.
     */
    public static double sumElemento(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ELEMENTO");
    }

    public boolean isNullElemento() {
        return elementoNull;
    }

    public long getEstado() {
        return estado;
    }

    /**
     * Each numeric setter follows the same pattern: store the value, flag the change and clear the
     * NULL flag.
     */
    public void setEstado(long _estado) {
        estado = _estado;
        estadoModified = true;


        estadoNull = false;
    }

    public void setNullEstado() {
        estado = 0;
        estadoModified = true;
        estadoNull = true;

    }

    /**
     * Goes through the same SUM query as the other sum methods, with ESTADO as the column.
     */
    public static double sumEstado(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ESTADO");
    }

    public boolean isNullEstado() {
        return estadoNull;
    }

    /**
     * Returns the held instance itself; changing it through setTime alters this object without
     * raising the changed flag.
     */
    public Date getFInicio() {
        return fInicio;
    }

    public void setFInicio(Date _fInicio) {
        // The stored value is whatever simpleDateWithoutTime returns for the argument, not the
        // argument itself.
        fInicio = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fInicio);
        fInicioModified = true;


        // The NULL flag is taken from the helper's result, so it depends on what the helper
        // returns for the given date.
        fInicioNull = (fInicio == null);
    }

    /**
     * Sets the date keeping its time part.
     * 
     * @param _fInicio java.sql.Date
     */
    public void setFInicioExtended(Date _fInicio) {
        // Stores the caller's instance unchanged; copy uses this variant so dates are duplicated
        // without passing through the helper.
        fInicio = _fInicio;
        fInicioModified = true;


        fInicioNull = (fInicio == null);
    }

    /**
     * The next insert or update writes SQL NULL for F_INICIO because the column is flagged as
     * changed.
     */
    public void setNullFInicio() {
        fInicio = null;
        fInicioModified = true;
        fInicioNull = true;

    }

    public boolean isNullFInicio() {
        return fInicioNull;
    }

    public Date getFFin() {
        return fFin;
    }

    public void setFFin(Date _fFin) {
        // Same path as setFInicio; loadResultSet fills this field from getTimestamp rather than
        // getDate.
        fFin = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fFin);
        fFinModified = true;


        fFinNull = (fFin == null);
    }

    /**
     * Sets the date keeping its time part.
     * 
     * @param _fFin java.sql.Date
     */
    public void setFFinExtended(Date _fFin) {
        // copy relies on this variant to carry F_FIN over as it stands.
        fFin = _fFin;
        fFinModified = true;


        fFinNull = (fFin == null);
    }

    public void setNullFFin() {
        fFin = null;
        fFinModified = true;
        fFinNull = true;

    }

    public boolean isNullFFin() {
        return fFinNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // Unlike the other plain date setters, this one skips simpleDateWithoutTime, so it behaves
        // the same as setFecHorActExtended; insert and update call it with the current time.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;


        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets the date keeping its time part.
     * 
     * @param _fecHorAct java.sql.Date
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Identical in effect to setFecHorAct.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;


        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Because this also raises the changed flag, insert and update no longer fill the current time
     * and instead write SQL NULL for FEC_HOR_ACT.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;

    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Like every string getter, "" stands for both NULL and the text "null".
     */
    public String getCodUsuarioAct() {
        if ((codUsuarioAct == null) || codUsuarioAct.equals("null"))  {

                return "";

        }

        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;


        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;

    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Holds the lock value last loaded or written: 1 after insert or insertAll, the advanced value
     * after update.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * The changed flag raised here is not consulted; insert always binds 1, and update and delete
     * compare the row against this value.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;


        optimistLockNull = false;
    }

    /**
     * Leaves 0 in memory, so a later update or delete would match only rows whose OPTIMIST_LOCK is
     * 0.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;

    }

    /**
     * Same SUM path as the other columns.
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getTipo() {
        return tipo;
    }

    public void setTipo(long _tipo) {
        tipo = _tipo;
        tipoModified = true;


        tipoNull = false;
    }

    public void setNullTipo() {
        tipo = 0;
        tipoModified = true;
        tipoNull = true;

    }

    /**
     * Same SUM path, over TIPO.
     */
    public static double sumTipo(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "TIPO");
    }

    public boolean isNullTipo() {
        return tipoNull;
    }

    /**
     * Empty string for NULL or "null" text, as with the other string getters.
     */
    public String getGrupo() {
        if ((grupo == null) || grupo.equals("null"))  {

                return "";

        }

        return grupo;
    }

    public void setGrupo(String _grupo) {
        grupo = _grupo;
        grupoModified = true;


        grupoNull = (grupo == null);
    }

    public void setNullGrupo() {
        grupo = null;
        grupoModified = true;
        grupoNull = true;

    }

    public boolean isNullGrupo() {
        return grupoNull;
    }

    public String getEstructura() {
        if ((estructura == null) || estructura.equals("null"))  {

                return "";

        }

        return estructura;
    }

    /**
     * Same flag handling as every string setter: a null argument makes the column NULL.
     */
    public void setEstructura(String _estructura) {
        estructura = _estructura;
        estructuraModified = true;


        estructuraNull = (estructura == null);
    }

    public void setNullEstructura() {
        estructura = null;
        estructuraModified = true;
        estructuraNull = true;

    }

    public boolean isNullEstructura() {
        return estructuraNull;
    }

    /**
     * VERSION is an ordinary data column: nothing in this class advances it, unlike OPTIMIST_LOCK.
     */
    public long getVersion() {
        return version;
    }

    public void setVersion(long _version) {
        version = _version;
        versionModified = true;


        versionNull = false;
    }

    public void setNullVersion() {
        version = 0;
        versionModified = true;
        versionNull = true;

    }

    /**
     * Same SUM path, over VERSION.
     */
    public static double sumVersion(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "VERSION");
    }

    public boolean isNullVersion() {
        return versionNull;
    }

    /**
     * Returns false when the column is NULL, so check isNullValidacionAisl to tell NULL from
     * false.
     */
    public boolean getValidacionAisl() {
        return validacionAisl;
    }

    /**
     * insert, insertAll and update translate the stored boolean to 1 for true and 0 for false.
     */
    public void setValidacionAisl(boolean _validacionAisl) {
        validacionAisl = _validacionAisl;
        validacionAislModified = true;


        validacionAislNull = false;
    }

    /**
     * Resets the value to false and flags the column, so the next write sends SQL NULL.
     */
    public void setNullValidacionAisl() {
        validacionAisl = false;
        validacionAislModified = true;
        validacionAislNull = true;

    }

    /**
     * For rows written by this class, where the column holds 1 or 0, the sum equals the number of
     * rows stored as true.
     */
    public static double sumValidacionAisl(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "VALIDACION_AISL");
    }

    public boolean isNullValidacionAisl() {
        return validacionAislNull;
    }

    public Date getFSolicitud() {
        return fSolicitud;
    }

    /**
     * Same normalization through simpleDateWithoutTime as setFInicio.
     */
    public void setFSolicitud(Date _fSolicitud) {
        fSolicitud = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fSolicitud);
        fSolicitudModified = true;


        fSolicitudNull = (fSolicitud == null);
    }

    /**
     * Sets the date keeping its time part.
     * 
     * @param _fSolicitud java.sql.Date
     */
    public void setFSolicitudExtended(Date _fSolicitud) {
        // Keeps the caller's instance as given; copy uses it.
        fSolicitud = _fSolicitud;
        fSolicitudModified = true;


        fSolicitudNull = (fSolicitud == null);
    }

    public void setNullFSolicitud() {
        fSolicitud = null;
        fSolicitudModified = true;
        fSolicitudNull = true;

    }

    public boolean isNullFSolicitud() {
        return fSolicitudNull;
    }

    /**
     * Empty string for NULL or the text "null".
     */
    public String getServicioSolicitante() {
        if ((servicioSolicitante == null) || servicioSolicitante.equals("null"))  {

                return "";

        }

        return servicioSolicitante;
    }

    /**
     * A null argument makes SERVICIO_SOLICITANTE NULL.
     */
    public void setServicioSolicitante(String _servicioSolicitante) {
        servicioSolicitante = _servicioSolicitante;
        servicioSolicitanteModified = true;


        servicioSolicitanteNull = (servicioSolicitante == null);
    }

    public void setNullServicioSolicitante() {
        servicioSolicitante = null;
        servicioSolicitanteModified = true;
        servicioSolicitanteNull = true;

    }

    public boolean isNullServicioSolicitante() {
        return servicioSolicitanteNull;
    }

    public String getSolicitante() {
        if ((solicitante == null) || solicitante.equals("null"))  {

                return "";

        }

        return solicitante;
    }

    public void setSolicitante(String _solicitante) {
        solicitante = _solicitante;
        solicitanteModified = true;


        solicitanteNull = (solicitante == null);
    }

    public void setNullSolicitante() {
        solicitante = null;
        solicitanteModified = true;
        solicitanteNull = true;

    }

    public boolean isNullSolicitante() {
        return solicitanteNull;
    }

    public String getResponsableEjec() {
        if ((responsableEjec == null) || responsableEjec.equals("null"))  {

                return "";

        }

        return responsableEjec;
    }

    public void setResponsableEjec(String _responsableEjec) {
        responsableEjec = _responsableEjec;
        responsableEjecModified = true;


        responsableEjecNull = (responsableEjec == null);
    }

    public void setNullResponsableEjec() {
        responsableEjec = null;
        responsableEjecModified = true;
        responsableEjecNull = true;

    }

    public boolean isNullResponsableEjec() {
        return responsableEjecNull;
    }

    public String getAgenteEjec() {
        if ((agenteEjec == null) || agenteEjec.equals("null"))  {

                return "";

        }

        return agenteEjec;
    }

    public void setAgenteEjec(String _agenteEjec) {
        agenteEjec = _agenteEjec;
        agenteEjecModified = true;


        agenteEjecNull = (agenteEjec == null);
    }

    public void setNullAgenteEjec() {
        agenteEjec = null;
        agenteEjecModified = true;
        agenteEjecNull = true;

    }

    public boolean isNullAgenteEjec() {
        return agenteEjecNull;
    }

    public String getAreaAutoriz() {
        if ((areaAutoriz == null) || areaAutoriz.equals("null"))  {

                return "";

        }

        return areaAutoriz;
    }

    public void setAreaAutoriz(String _areaAutoriz) {
        areaAutoriz = _areaAutoriz;
        areaAutorizModified = true;


        areaAutorizNull = (areaAutoriz == null);
    }

    public void setNullAreaAutoriz() {
        areaAutoriz = null;
        areaAutorizModified = true;
        areaAutorizNull = true;

    }

    public boolean isNullAreaAutoriz() {
        return areaAutorizNull;
    }

    /**
     * Empty string for NULL or the text "null".
     */
    public String getLibro() {
        if ((libro == null) || libro.equals("null"))  {

                return "";

        }

        return libro;
    }

    public void setLibro(String _libro) {
        libro = _libro;
        libroModified = true;


        libroNull = (libro == null);
    }

    public void setNullLibro() {
        libro = null;
        libroModified = true;
        libroNull = true;

    }

    public boolean isNullLibro() {
        return libroNull;
    }

    /**
     * Empty string for NULL or the text "null"; the raw value is only written, never exposed
     * otherwise.
     */
    public String getDescTrabajo() {
        if ((descTrabajo == null) || descTrabajo.equals("null"))  {

                return "";

        }

        return descTrabajo;
    }

    public void setDescTrabajo(String _descTrabajo) {
        descTrabajo = _descTrabajo;
        descTrabajoModified = true;


        descTrabajoNull = (descTrabajo == null);
    }

    public void setNullDescTrabajo() {
        descTrabajo = null;
        descTrabajoModified = true;
        descTrabajoNull = true;

    }

    public boolean isNullDescTrabajo() {
        return descTrabajoNull;
    }

    public String getObservaciones() {
        if ((observaciones == null) || observaciones.equals("null"))  {

                return "";

        }

        return observaciones;
    }

    public void setObservaciones(String _observaciones) {
        observaciones = _observaciones;
        observacionesModified = true;


        observacionesNull = (observaciones == null);
    }

    public void setNullObservaciones() {
        observaciones = null;
        observacionesModified = true;
        observacionesNull = true;

    }

    public boolean isNullObservaciones() {
        return observacionesNull;
    }

    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    public void setFecHorCreacion(Date _fecHorCreacion) {
        // Passes through simpleDateWithoutTime, unlike setFecHorAct.
        fecHorCreacion = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified = true;


        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Sets the date keeping its time part.
     * 
     * @param _fecHorCreacion java.sql.Date
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        // Stores the instance as given; copy uses this variant.
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;


        fecHorCreacionNull = (fecHorCreacion == null);
    }

    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;

    }

    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    public String getProgramaAct() {
        if ((programaAct == null) || programaAct.equals("null"))  {

                return "";

        }

        return programaAct;
    }

    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;


        programaActNull = (programaAct == null);
    }

    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;

    }

    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
     * Empty string for NULL or the text "null".
     */
    public String getPeligro() {
        if ((peligro == null) || peligro.equals("null"))  {

                return "";

        }

        return peligro;
    }

    public void setPeligro(String _peligro) {
        peligro = _peligro;
        peligroModified = true;


        peligroNull = (peligro == null);
    }

    public void setNullPeligro() {
        peligro = null;
        peligroModified = true;
        peligroNull = true;

    }

    public boolean isNullPeligro() {
        return peligroNull;
    }

    /**
     * ACTIVO is held as text, not as a boolean; "" stands for NULL or the text "null".
     */
    public String getActivo() {
        if ((activo == null) || activo.equals("null"))  {

                return "";

        }

        return activo;
    }

    public void setActivo(String _activo) {
        activo = _activo;
        activoModified = true;


        activoNull = (activo == null);
    }

    public void setNullActivo() {
        activo = null;
        activoModified = true;
        activoNull = true;

    }

    public boolean isNullActivo() {
        return activoNull;
    }

    /**
     * Returns a copy of this object with every value marked as modified.
     */
    public CenopePetrPermiso copy() {
        // Every column of the copy goes through a setter, so the copy has all changed flags raised
        // and an insert on it writes every column.
        CenopePetrPermiso newObj = new CenopePetrPermiso();

        // NULL columns are copied with setNull so the copy also flags them and will write SQL
        // NULL.
        if (idPermisoNull) {
            newObj.setNullIdPermiso();
        }
        else {
            newObj.setIdPermiso(this.getIdPermiso());
        }

        if (codPermisoNull) {
            newObj.setNullCodPermiso();
        }
        else {
            // Copies through the getter, so a value of "null" text arrives in the copy as "".
            newObj.setCodPermiso(this.getCodPermiso());
        }

        if (elementoNull) {
            newObj.setNullElemento();
        }
        else {
            newObj.setElemento(this.getElemento());
        }

        if (estadoNull) {
            newObj.setNullEstado();
        }
        else {
            newObj.setEstado(this.getEstado());
        }

        if (fInicioNull) {
            newObj.setNullFInicio();
        }
        else {
            // Uses the Extended setter so the copy's date is not passed through
            // simpleDateWithoutTime; both objects then hold the same Date instance.
            newObj.setFInicioExtended(this.getFInicio());
        }

        if (fFinNull) {
            newObj.setNullFFin();
        }
        else {
            newObj.setFFinExtended(this.getFFin());
        }

        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        }
        else {
            // setFecHorAct stores the value as given, so the copy keeps the full time.
            newObj.setFecHorAct(this.getFecHorAct());
        }

        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        }
        else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        }
        else {
            // The lock value is carried over, but insert and insertAll on the copy will bind 1
            // regardless.
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (tipoNull) {
            newObj.setNullTipo();
        }
        else {
            newObj.setTipo(this.getTipo());
        }

        if (grupoNull) {
            newObj.setNullGrupo();
        }
        else {
            newObj.setGrupo(this.getGrupo());
        }

        if (estructuraNull) {
            newObj.setNullEstructura();
        }
        else {
            newObj.setEstructura(this.getEstructura());
        }

        if (versionNull) {
            newObj.setNullVersion();
        }
        else {
            newObj.setVersion(this.getVersion());
        }

        if (validacionAislNull) {
            newObj.setNullValidacionAisl();
        }
        else {
            // The boolean is carried directly; NULL was handled by the branch above.
            newObj.setValidacionAisl(this.getValidacionAisl());
        }

        if (fSolicitudNull) {
            newObj.setNullFSolicitud();
        }
        else {
            newObj.setFSolicitudExtended(this.getFSolicitud());
        }

        if (servicioSolicitanteNull) {
            newObj.setNullServicioSolicitante();
        }
        else {
            newObj.setServicioSolicitante(this.getServicioSolicitante());
        }

        if (solicitanteNull) {
            newObj.setNullSolicitante();
        }
        else {
            newObj.setSolicitante(this.getSolicitante());
        }

        if (responsableEjecNull) {
            newObj.setNullResponsableEjec();
        }
        else {
            newObj.setResponsableEjec(this.getResponsableEjec());
        }

        if (agenteEjecNull) {
            newObj.setNullAgenteEjec();
        }
        else {
            newObj.setAgenteEjec(this.getAgenteEjec());
        }

        if (areaAutorizNull) {
            newObj.setNullAreaAutoriz();
        }
        else {
            newObj.setAreaAutoriz(this.getAreaAutoriz());
        }

        if (libroNull) {
            newObj.setNullLibro();
        }
        else {
            newObj.setLibro(this.getLibro());
        }

        if (descTrabajoNull) {
            newObj.setNullDescTrabajo();
        }
        else {
            newObj.setDescTrabajo(this.getDescTrabajo());
        }

        if (observacionesNull) {
            newObj.setNullObservaciones();
        }
        else {
            newObj.setObservaciones(this.getObservaciones());
        }

        if (fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        }
        else {
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }

        if (programaActNull) {
            newObj.setNullProgramaAct();
        }
        else {
            newObj.setProgramaAct(this.getProgramaAct());
        }

        if (peligroNull) {
            newObj.setNullPeligro();
        }
        else {
            newObj.setPeligro(this.getPeligro());
        }

        if (activoNull) {
            newObj.setNullActivo();
        }
        else {
            newObj.setActivo(this.getActivo());
        }

        // All changed flags of the returned copy are true; its id equals this object's unless
        // newId is called on it.
        return newObj;
    }

    /**
     * Set the modified flags to false.
     */
    protected void resetModifiedFlags() {

        // Called after load, insert, insertAll and a successful update, so later writes see only
        // changes made afterwards.
        idPermisoModified = false;
        codPermisoModified = false;
        elementoModified = false;
        estadoModified = false;
        fInicioModified = false;
        fFinModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        tipoModified = false;
        grupoModified = false;
        estructuraModified = false;
        versionModified = false;
        validacionAislModified = false;
        fSolicitudModified = false;
        servicioSolicitanteModified = false;
        solicitanteModified = false;
        responsableEjecModified = false;
        agenteEjecModified = false;
        areaAutorizModified = false;
        libroModified = false;
        descTrabajoModified = false;
        observacionesModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        peligroModified = false;
        activoModified = false;
    }

    /**
     * Set the modified flags to true.
     */
    protected void setModifiedFlags() {

        // Called by delete, so the in-memory row counts as fully changed and an insert afterwards
        // writes every column.
        idPermisoModified = true;
        codPermisoModified = true;
        elementoModified = true;
        estadoModified = true;
        fInicioModified = true;
        fFinModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        tipoModified = true;
        grupoModified = true;
        estructuraModified = true;
        versionModified = true;
        validacionAislModified = true;
        fSolicitudModified = true;
        servicioSolicitanteModified = true;
        solicitanteModified = true;
        responsableEjecModified = true;
        agenteEjecModified = true;
        areaAutorizModified = true;
        libroModified = true;
        descTrabajoModified = true;
        observacionesModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        peligroModified = true;
        activoModified = true;
    }

    /**
     * Inserts the modified columns and sets the optimistic lock to 1.
     * 
     * @return boolean
     * @param _connection java.sql.Connection
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {

        // Capacities are only starting sizes; StringBuffer grows as columns are appended.
        StringBuffer strColumns = new StringBuffer(361);
        StringBuffer strValues = new StringBuffer(81);
        // Separator written before each column: a space before the first, a comma before each
        // later one.
        char cFirstTime = ' ';
        // If the caller never set FEC_HOR_ACT, it is set to now, which also raises its changed
        // flag and puts it in the column list.
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        // Each column block appends the quoted name and a placeholder only if flagged; the binding
        // blocks below must follow exactly this order.
        if (idPermisoModified) {
            strColumns.append(cFirstTime);
            // Double quotes make the database match the upper-case name exactly as written, in
            // standard SQL.
            strColumns.append('\"');
            strColumns.append("ID_PERMISO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            // From here on every column and placeholder is preceded by a comma.
            cFirstTime = ',';
        }

        if (codPermisoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_PERMISO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (elementoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ELEMENTO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (estadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fInicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("F_INICIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("F_FIN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (tipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TIPO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (grupoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("GRUPO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (estructuraModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ESTRUCTURA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (versionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VERSION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (validacionAislModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VALIDACION_AISL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fSolicitudModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("F_SOLICITUD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (servicioSolicitanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("SERVICIO_SOLICITANTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (solicitanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("SOLICITANTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (responsableEjecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RESPONSABLE_EJEC");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (agenteEjecModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("AGENTE_EJEC");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (areaAutorizModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("AREA_AUTORIZ");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (libroModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LIBRO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (descTrabajoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DESC_TRABAJO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (observacionesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("OBSERVACIONES");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (peligroModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PELIGRO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (activoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ACTIVO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended after all flagged columns whatever its own flag, so it always
        // takes the last placeholder.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');

        cFirstTime = ',';


        // 43 is the length of the fixed text: 32 for "INSERT INTO CENOPE_PETR_PERMISO(", 10 for ")
        // VALUES (" and 1 for the closing ")".
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());

        // E.g. with only ESTADO set the result is INSERT INTO CENOPE_PETR_PERMISO(
        // "ESTADO","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?).
        strSentence.append("INSERT INTO CENOPE_PETR_PERMISO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        java.sql.PreparedStatement ps = null;
        // Advances only for flagged columns, so a value's index equals its position in the column
        // list built above.
        int iIndex = 1; //Variable for store the index for each column
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // The binding blocks walk the columns in the same order as the list-building blocks;
            // reordering one without the other binds values to the wrong columns.
            if (idPermisoModified) {
                if (idPermisoNull)  {

                    // Numeric columns are nulled as NUMERIC, strings as VARCHAR and dates as DATE.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);

                } else {
                    ps.setLong(iIndex, idPermiso);

                }
                iIndex++;
            }

            if (codPermisoModified) {
                if (codPermisoNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, codPermiso);

                }
                iIndex++;
            }

            if (elementoModified) {
                if (elementoNull)  {

                    ps.setNull(iIndex, java.sql.Types.NUMERIC);

                } else {
                    ps.setLong(iIndex, elemento);

                }
                iIndex++;
            }

            if (estadoModified) {
                if (estadoNull)  {

                    ps.setNull(iIndex, java.sql.Types.NUMERIC);

                } else {
                    ps.setLong(iIndex, estado);

                }
                iIndex++;
            }

            if (fInicioModified) {
                if (fInicioNull)  {

                    ps.setNull(iIndex, java.sql.Types.DATE);

                } else {
                    // Bound as a Timestamp built from the milliseconds, so whatever time part the
                    // Date holds reaches the database.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fInicio.getTime()));

                }
                iIndex++;
            }

            if (fFinModified) {
                if (fFinNull)  {

                    ps.setNull(iIndex, java.sql.Types.DATE);

                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fFin.getTime()));

                }
                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull)  {

                    // Reached only after setNullFecHorAct, since otherwise the value was just
                    // filled with the current time.
                    ps.setNull(iIndex, java.sql.Types.DATE);

                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

                }
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, codUsuarioAct);

                }
                iIndex++;
            }

            if (tipoModified) {
                if (tipoNull)  {

                    ps.setNull(iIndex, java.sql.Types.NUMERIC);

                } else {
                    ps.setLong(iIndex, tipo);

                }
                iIndex++;
            }

            if (grupoModified) {
                if (grupoNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, grupo);

                }
                iIndex++;
            }

            if (estructuraModified) {
                if (estructuraNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, estructura);

                }
                iIndex++;
            }

            if (versionModified) {
                if (versionNull)  {

                    ps.setNull(iIndex, java.sql.Types.NUMERIC);

                } else {
                    ps.setLong(iIndex, version);

                }
                iIndex++;
            }

            if (validacionAislModified) {
                if (validacionAislNull)  {

                    // NULL for this boolean column is sent as NUMERIC, matching the 1 or 0 sent
                    // otherwise.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);

                } else if (validacionAisl)  {

                    // true is stored as 1, false as 0.
                    ps.setInt(iIndex, 1);

                } else {
                    ps.setInt(iIndex, 0);

                }
                iIndex++;
            }

            if (fSolicitudModified) {
                if (fSolicitudNull)  {

                    ps.setNull(iIndex, java.sql.Types.DATE);

                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fSolicitud.getTime()));

                }
                iIndex++;
            }

            if (servicioSolicitanteModified) {
                if (servicioSolicitanteNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, servicioSolicitante);

                }
                iIndex++;
            }

            if (solicitanteModified) {
                if (solicitanteNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, solicitante);

                }
                iIndex++;
            }

            if (responsableEjecModified) {
                if (responsableEjecNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, responsableEjec);

                }
                iIndex++;
            }

            if (agenteEjecModified) {
                if (agenteEjecNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, agenteEjec);

                }
                iIndex++;
            }

            if (areaAutorizModified) {
                if (areaAutorizNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, areaAutoriz);

                }
                iIndex++;
            }

            if (libroModified) {
                if (libroNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, libro);

                }
                iIndex++;
            }

            if (descTrabajoModified) {
                if (descTrabajoNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, descTrabajo);

                }
                iIndex++;
            }

            if (observacionesModified) {
                if (observacionesNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, observaciones);

                }
                iIndex++;
            }

            if (fecHorCreacionModified) {
                if (fecHorCreacionNull)  {

                    ps.setNull(iIndex, java.sql.Types.DATE);

                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

                }
                iIndex++;
            }

            if (programaActModified) {
                if (programaActNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, programaAct);

                }
                iIndex++;
            }

            if (peligroModified) {
                if (peligroNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, peligro);

                }
                iIndex++;
            }

            if (activoModified) {
                if (activoNull)  {

                    ps.setNull(iIndex, java.sql.Types.VARCHAR);

                } else {
                    ps.setString(iIndex, activo);

                }
                iIndex++;
            }


            // The final placeholder receives 1; e.g. with ESTADO and FEC_HOR_ACT flagged, the lock
            // sits at index 3.
            ps.setLong(iIndex, 1);
            // The in-memory lock is set before execution, so it reads 1 even if executeUpdate then
            // throws.
            setOptimistLock(1);

            // The affected row count is not examined; database errors such as a duplicate key
            // arrive as SQLException.
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                // Runs on success and failure alike, so the statement is released even when
                // binding or execution throws.
                ps.close();
            }
        }
        // Reached only on success; after a failure the flags stay raised and the same insert can
        // be retried.
        resetModifiedFlags();
        // Always true; every failure is reported by an exception instead.
        return true;
    }

    /**
     * Inserts every column and sets the optimistic lock to 1.
     * 
     * @return boolean
     * @param _connection java.sql.Connection
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {

        java.sql.PreparedStatement ps = null;
        int iIndex = 1; //Variable for store the index for each column
        try {
            // Uses the fixed statement with 27 placeholders, in the column order written in
            // SQL_INSERT_ALL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Every column is bound whether flagged or not, and FEC_HOR_ACT is not filled
            // automatically here.
            if (idPermisoNull)  {

                ps.setNull(iIndex, java.sql.Types.NUMERIC);

            } else {
                ps.setLong(iIndex, idPermiso);

            }
            iIndex++;

            if (codPermisoNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, codPermiso);

            }
            iIndex++;

            if (elementoNull)  {

                ps.setNull(iIndex, java.sql.Types.NUMERIC);

            } else {
                ps.setLong(iIndex, elemento);

            }
            iIndex++;

            if (estadoNull)  {

                ps.setNull(iIndex, java.sql.Types.NUMERIC);

            } else {
                ps.setLong(iIndex, estado);

            }
            iIndex++;

            if (fInicioNull)  {

                ps.setNull(iIndex, java.sql.Types.DATE);

            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fInicio.getTime()));

            }
            iIndex++;

            if (fFinNull)  {

                ps.setNull(iIndex, java.sql.Types.DATE);

            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fFin.getTime()));

            }
            iIndex++;

            // Index 7: FEC_HOR_ACT is written as NULL unless it was set, unlike in insert.
            if (fecHorActNull)  {

                ps.setNull(iIndex, java.sql.Types.DATE);

            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

            }
            iIndex++;

            if (codUsuarioActNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, codUsuarioAct);

            }
            iIndex++;

            if (tipoNull)  {

                ps.setNull(iIndex, java.sql.Types.NUMERIC);

            } else {
                ps.setLong(iIndex, tipo);

            }
            iIndex++;

            if (grupoNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, grupo);

            }
            iIndex++;

            if (estructuraNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, estructura);

            }
            iIndex++;

            if (versionNull)  {

                ps.setNull(iIndex, java.sql.Types.NUMERIC);

            } else {
                ps.setLong(iIndex, version);

            }
            iIndex++;

            // Index 13 in SQL_INSERT_ALL.
            if (validacionAislNull)  {

                ps.setNull(iIndex, java.sql.Types.NUMERIC);

            } else {
                // Same 1 or 0 encoding as insert and update.
                ps.setInt(iIndex, validacionAisl ? 1 : 0);

            }
            iIndex++;

            if (fSolicitudNull)  {

                ps.setNull(iIndex, java.sql.Types.DATE);

            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fSolicitud.getTime()));

            }
            iIndex++;

            if (servicioSolicitanteNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, servicioSolicitante);

            }
            iIndex++;

            if (solicitanteNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, solicitante);

            }
            iIndex++;

            if (responsableEjecNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, responsableEjec);

            }
            iIndex++;

            if (agenteEjecNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, agenteEjec);

            }
            iIndex++;

            if (areaAutorizNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, areaAutoriz);

            }
            iIndex++;

            if (libroNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, libro);

            }
            iIndex++;

            if (descTrabajoNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, descTrabajo);

            }
            iIndex++;

            if (observacionesNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, observaciones);

            }
            iIndex++;

            // Index 23, FEC_HOR_CREACION.
            if (fecHorCreacionNull)  {

                ps.setNull(iIndex, java.sql.Types.DATE);

            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

            }
            iIndex++;

            if (programaActNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, programaAct);

            }
            iIndex++;

            if (peligroNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, peligro);

            }
            iIndex++;

            if (activoNull)  {

                ps.setNull(iIndex, java.sql.Types.VARCHAR);

            } else {
                ps.setString(iIndex, activo);

            }
            iIndex++;

            // Index 27, the last placeholder, always receives lock value 1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Same as insert: flags are cleared only after a successful execution.
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the modified columns, checking and advancing the optimistic lock.
     * 
     * @return boolean
     * @param _connection java.sql.Connection
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {

        // Starting size only; it grows as needed.
        StringBuffer strSet = new StringBuffer(415);
        char cFirstTime = ' ';
        // Records whether any data column made it into the SET list.
        boolean hasColumnToUpdate = false;

        // Placeholder value; it is recomputed from optimistLock before binding.
        long lNextOptimistLock = 1;
        // Same automatic FEC_HOR_ACT as insert, so an update stamps the row with the current time
        // unless the caller set or nulled the column.
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        // Update names columns without quotes, unlike insert; each block adds NAME=? only if the
        // column was flagged.
        if (idPermisoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERMISO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codPermisoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PERMISO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (elementoModified) {
            strSet.append(cFirstTime);
            strSet.append("ELEMENTO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (estadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ESTADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fInicioModified) {
            strSet.append(cFirstTime);
            strSet.append("F_INICIO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fFinModified) {
            strSet.append(cFirstTime);
            strSet.append("F_FIN");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tipoModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (grupoModified) {
            strSet.append(cFirstTime);
            strSet.append("GRUPO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (estructuraModified) {
            strSet.append(cFirstTime);
            strSet.append("ESTRUCTURA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (versionModified) {
            strSet.append(cFirstTime);
            strSet.append("VERSION");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (validacionAislModified) {
            strSet.append(cFirstTime);
            strSet.append("VALIDACION_AISL");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fSolicitudModified) {
            strSet.append(cFirstTime);
            strSet.append("F_SOLICITUD");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (servicioSolicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("SERVICIO_SOLICITANTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (solicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("SOLICITANTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (responsableEjecModified) {
            strSet.append(cFirstTime);
            strSet.append("RESPONSABLE_EJEC");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (agenteEjecModified) {
            strSet.append(cFirstTime);
            strSet.append("AGENTE_EJEC");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (areaAutorizModified) {
            strSet.append(cFirstTime);
            strSet.append("AREA_AUTORIZ");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (libroModified) {
            strSet.append(cFirstTime);
            strSet.append("LIBRO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (descTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("DESC_TRABAJO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (observacionesModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (peligroModified) {
            strSet.append(cFirstTime);
            strSet.append("PELIGRO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (activoModified) {
            strSet.append(cFirstTime);
            strSet.append("ACTIVO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK is always the last SET item so its new value can be bound after the data
        // columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");



        // The statement is built and run only when some data column besides the lock was flagged.
        if (hasColumnToUpdate) {

            // 70 is the fixed text: 31 for "UPDATE CENOPE_PETR_PERMISO SET ", 7 for " WHERE ", 12
            // for "ID_PERMISO=?", 5 for " AND " and 15 for "OPTIMIST_LOCK=?".
            StringBuffer strSentence = new StringBuffer(70 + strSet.length());

            // E.g. with only ESTADO set: UPDATE CENOPE_PETR_PERMISO SET
            // ESTADO=?,FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_PERMISO=? AND OPTIMIST_LOCK=?.
            strSentence.append("UPDATE CENOPE_PETR_PERMISO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ");
            strSentence.append("ID_PERMISO=?");
            strSentence.append(" AND ");
            strSentence.append("OPTIMIST_LOCK=?");

            java.sql.PreparedStatement psUpdate = null;
            int iIndex = 1; //Variable for store the index for each column
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding order mirrors the SET list; the last three indexes are always the new
                // lock, the id and the current lock.
                if (idPermisoModified) {
                    if (idPermisoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

                    } else {
                        psUpdate.setLong(iIndex, idPermiso);

                    }
                    iIndex++;
                }

                if (codPermisoModified) {
                    if (codPermisoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, codPermiso);

                    }
                    iIndex++;
                }

                if (elementoModified) {
                    if (elementoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

                    } else {
                        psUpdate.setLong(iIndex, elemento);

                    }
                    iIndex++;
                }

                if (estadoModified) {
                    if (estadoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

                    } else {
                        psUpdate.setLong(iIndex, estado);

                    }
                    iIndex++;
                }

                if (fInicioModified) {
                    if (fInicioNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.DATE);

                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fInicio.getTime()));

                    }
                    iIndex++;
                }

                if (fFinModified) {
                    if (fFinNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.DATE);

                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fFin.getTime()));

                    }
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.DATE);

                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

                    }
                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);

                    }
                    iIndex++;
                }

                if (tipoModified) {
                    if (tipoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

                    } else {
                        psUpdate.setLong(iIndex, tipo);

                    }
                    iIndex++;
                }

                if (grupoModified) {
                    if (grupoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, grupo);

                    }
                    iIndex++;
                }

                if (estructuraModified) {
                    if (estructuraNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, estructura);

                    }
                    iIndex++;
                }

                if (versionModified) {
                    if (versionNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

                    } else {
                        psUpdate.setLong(iIndex, version);

                    }
                    iIndex++;
                }

                if (validacionAislModified) {
                    if (validacionAislNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);

                    } else if (validacionAisl)  {

                        psUpdate.setInt(iIndex, 1);

                    } else {
                        psUpdate.setInt(iIndex, 0);

                    }
                    iIndex++;
                }

                if (fSolicitudModified) {
                    if (fSolicitudNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.DATE);

                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fSolicitud.getTime()));

                    }
                    iIndex++;
                }

                if (servicioSolicitanteModified) {
                    if (servicioSolicitanteNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, servicioSolicitante);

                    }
                    iIndex++;
                }

                if (solicitanteModified) {
                    if (solicitanteNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, solicitante);

                    }
                    iIndex++;
                }

                if (responsableEjecModified) {
                    if (responsableEjecNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, responsableEjec);

                    }
                    iIndex++;
                }

                if (agenteEjecModified) {
                    if (agenteEjecNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, agenteEjec);

                    }
                    iIndex++;
                }

                if (areaAutorizModified) {
                    if (areaAutorizNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, areaAutoriz);

                    }
                    iIndex++;
                }

                if (libroModified) {
                    if (libroNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, libro);

                    }
                    iIndex++;
                }

                if (descTrabajoModified) {
                    if (descTrabajoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, descTrabajo);

                    }
                    iIndex++;
                }

                if (observacionesModified) {
                    if (observacionesNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, observaciones);

                    }
                    iIndex++;
                }

                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.DATE);

                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

                    }
                    iIndex++;
                }

                if (programaActModified) {
                    if (programaActNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, programaAct);

                    }
                    iIndex++;
                }

                if (peligroModified) {
                    if (peligroNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, peligro);

                    }
                    iIndex++;
                }

                if (activoModified) {
                    if (activoNull)  {

                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);

                    } else {
                        psUpdate.setString(iIndex, activo);

                    }
                    iIndex++;
                }


                // The lock value cycles through 1..99
                if (optimistLock < 99) {
                    // E.g. a lock of 7 becomes 8 and 98 becomes 99.
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    // 99 and anything larger wraps to 1.
                    lNextOptimistLock = 1;
                }
                // Fills the OPTIMIST_LOCK=? of the SET list with the advanced value.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The row is found by the in-memory id, so if setIdPermiso changed it the update
                // targets a row with that new id.
                psUpdate.setLong(iIndex, idPermiso);
                iIndex++;

                // Matching on the lock value last loaded makes the update fail if another writer
                // advanced it in between.
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means no row has this id or its lock differs; the exception leaves the
                // in-memory lock and flags untouched, so the caller can reload and retry.
                if (psUpdate.executeUpdate() == 0) {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_PERMISO");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The new lock is adopted only after the row was actually written, keeping memory and
            // database in step for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        // true whether or not a statement ran; failures are exceptions.
        return true;
    }

    /**
     * Deletes the row matching the id and the optimistic lock.
     * 
     * @return boolean
     * @param _connection java.sql.Connection
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1; //Variable for store the index for each column
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // Binds id and lock in the order of SQL_DELETE's placeholders.
            ps.setLong(iIndex, idPermiso);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // Zero rows means the id is absent or the lock moved on since loading; the message
            // says updated even though this is a delete.
            if (ps.executeUpdate() == 0) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_PERMISO");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After a successful delete every column counts as changed, so insert would recreate the
        // whole row from memory.
        setModifiedFlags();
        return true;
    }

    /**
     * Reads the row with the given id, or returns null if there is none.
     * 
     * @return CenopePetrPermiso
     * @param _connection java.sql.Connection
     */
    public static CenopePetrPermiso read(java.sql.Connection _connection, long _idPermiso) throws java.sql.SQLException {

        // The empty instance is filled only if a row comes back.
        CenopePetrPermiso refCenopePetrPermiso = new CenopePetrPermiso();

        java.sql.PreparedStatement ps = null;
        int iIndex = 1; //Variable for store the index for each column

        ps = _connection.prepareStatement(SQL_READ);
        // Binds the requested id into SQL_READ's only placeholder.
        ps.setLong(iIndex, _idPermiso);
        iIndex++;
        java.sql.ResultSet rs = ps.executeQuery();
        // Only the first row returned is loaded.
        if (rs.next()) {
            refCenopePetrPermiso.loadResultSet(rs);
        } else {
            // No matching row yields null, not an empty object.
            refCenopePetrPermiso = null;
        }

        // Closing the statement also closes its result set, as JDBC specifies.
        ps.close();

        return refCenopePetrPermiso;
    }

    /**
     * Loads the values of the current row.
     * 
     * @param _rs java.sql.ResultSet
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {

        // wasNull reports on the most recent getter, so each NULL flag must be read right after
        // its column.
        idPermiso = _rs.getLong("ID_PERMISO");
        idPermisoNull = _rs.wasNull();

        codPermiso = _rs.getString("COD_PERMISO");
        codPermisoNull = _rs.wasNull();

        elemento = _rs.getLong("ELEMENTO");
        elementoNull = _rs.wasNull();

        estado = _rs.getLong("ESTADO");
        estadoNull = _rs.wasNull();

        // Date columns are fetched twice, once to test for NULL and once to copy the milliseconds
        // into a new Date; wasNull then reflects the second read.
        if (_rs.getDate("F_INICIO") != null) {
            fInicio = new Date(_rs.getDate("F_INICIO").getTime());
        } else {
            fInicio = null;
        }

        fInicioNull = _rs.wasNull();

        if (_rs.getDate("F_FIN") != null) {
            // F_FIN is tested with getDate but copied from getTimestamp, unlike the other date
            // columns.
            fFin = new Date(_rs.getTimestamp("F_FIN").getTime());
        } else {
            fFin = null;
        }

        fFinNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }

        fecHorActNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        // The lock value loaded here is what update and delete later place in their WHERE clause.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        tipo = _rs.getLong("TIPO");
        tipoNull = _rs.wasNull();

        grupo = _rs.getString("GRUPO");
        grupoNull = _rs.wasNull();

        estructura = _rs.getString("ESTRUCTURA");
        estructuraNull = _rs.wasNull();

        version = _rs.getLong("VERSION");
        versionNull = _rs.wasNull();

        // getBoolean turns the stored number into a boolean; NULL gives false with the flag set.
        validacionAisl = _rs.getBoolean("VALIDACION_AISL");
        validacionAislNull = _rs.wasNull();

        if (_rs.getDate("F_SOLICITUD") != null) {
            fSolicitud = new Date(_rs.getDate("F_SOLICITUD").getTime());
        } else {
            fSolicitud = null;
        }

        fSolicitudNull = _rs.wasNull();

        servicioSolicitante = _rs.getString("SERVICIO_SOLICITANTE");
        servicioSolicitanteNull = _rs.wasNull();

        solicitante = _rs.getString("SOLICITANTE");
        solicitanteNull = _rs.wasNull();

        responsableEjec = _rs.getString("RESPONSABLE_EJEC");
        responsableEjecNull = _rs.wasNull();

        agenteEjec = _rs.getString("AGENTE_EJEC");
        agenteEjecNull = _rs.wasNull();

        areaAutoriz = _rs.getString("AREA_AUTORIZ");
        areaAutorizNull = _rs.wasNull();

        libro = _rs.getString("LIBRO");
        libroNull = _rs.wasNull();

        descTrabajo = _rs.getString("DESC_TRABAJO");
        descTrabajoNull = _rs.wasNull();

        observaciones = _rs.getString("OBSERVACIONES");
        observacionesNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            fecHorCreacion = null;
        }

        fecHorCreacionNull = _rs.wasNull();

        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();

        peligro = _rs.getString("PELIGRO");
        peligroNull = _rs.wasNull();

        activo = _rs.getString("ACTIVO");
        activoNull = _rs.wasNull();


        // A freshly loaded object has no pending changes, so a following update writes only
        // columns set afterwards.
        resetModifiedFlags();
    }

    /**
     * Returns the rows matching the given criteria.
     * 
     * @param _connection java.sql.Connection
     * @param _where String
     * @param _sort String
     */
    public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {

        // The trailing space lets WHERE or ORDER BY be appended directly.
        String query = "SELECT * FROM CENOPE_PETR_PERMISO ";
        // A null, empty or blank condition is skipped, e.g. "  " gives an unfiltered query;
        // otherwise the text is used verbatim as SQL, such as ESTADO = 2.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            // _sort is SQL text as well, e.g. F_INICIO DESC.
            query += " ORDER BY " + _sort + " ";
        }

        // A plain Statement runs the assembled text, since the conditions arrive as SQL rather
        // than as values to bind.
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        // Stays empty when no row matches; it never returns null.
        java.util.Vector myCenopePetrPermisoes = new java.util.Vector();

        while (ls_rs.next()) {
            CenopePetrPermiso myCenopePetrPermiso = new CenopePetrPermiso();

            // Each object is loaded from the current row and gets its own cleared flags.
            myCenopePetrPermiso.loadResultSet(ls_rs);
            myCenopePetrPermisoes.addElement(myCenopePetrPermiso);

        }

        // Both result set and statement are closed once all rows are copied, unlike
        // searchIterator.
        ls_rs.close();
        myStatement.close();

        return myCenopePetrPermisoes;
    }

    /**
     * Returns an iterator over the rows matching the given criteria.
     * 
     * @param _connection java.sql.Connection
     * @param _where String
     * @param _sort String
     */
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {

        // Same query building as search.
        String query = "SELECT * FROM CENOPE_PETR_PERMISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        // The iterator keeps the open result set; the caller must call close on it to release it
        // and its statement.
        isf.persistence.ISQLIterator itCenopePetrPermisoes = new SQLIterator(ls_rs);

        return itCenopePetrPermisoes;
    }

    /**
     * Counts the rows matching the given criteria.
     * 
     * @param _connection java.sql.Connection
     * @return long
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {

        // COUNT(*) counts rows even where every column is NULL.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_PERMISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT without GROUP BY returns exactly one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Sums a column over the rows matching the given criteria.
     * 
     * @return double
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

        // _columnName comes only from the sum methods above, each passing a fixed column name.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_PERMISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        // SUM without GROUP BY also returns exactly one row.
        ls_rs.next();
        // getDouble returns 0 for SQL NULL, so a WHERE matching no rows, or only NULL values,
        // gives 0.0, indistinguishable from a real zero sum.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Applies an aggregate function to a column over the rows matching the given criteria.
     * 
     * @return Object
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {

        // Both the function name and the column name enter the SQL as given; maxByCriteria and
        // minByCriteria pass MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_PERMISO ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // If no row comes back the result stays null; an aggregate over zero rows also yields null
        // here.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                // Numeric results arrive as BigDecimal and are returned as Double.
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // Timestamp results become java.sql.Date with the same milliseconds; any other
                // type is returned unchanged.
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

        // The column name is caller-given SQL text; the caller casts the result, e.g. Double for
        // numbers, Date for dates.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

        // Same conversions as maxByCriteria; null when nothing matches.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assigns a new id taken from the sequence.
     * 
     * @param _connection java.sql.Connection
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        // Asks the default generator of SequenceGeneratorManager for the next value of
        // cenope_seq_petr_permiso, passing this class name and the connection, and stores it
        // through setIdPermiso so the id is flagged for the next insert.
        setIdPermiso(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_petr_permiso", getClass().getName(), _connection));
    }

    /**
     * Assigns a new id using a pooled connection.
     */
    public void newId() throws java.sql.SQLException {
        // Borrows a connection from the shared pool for the sequence call.
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                // Returned to the pool even when newId throws; skipped if getConnection itself
                // failed.
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Iterator class to iterate over SQL ResultSet.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {

        /**
         * The open result set being walked; the iterator owns it and its statement.
         */
        java.sql.ResultSet rs;

        /**
         * Holds the value of the latest rs.next(): true while a row is positioned and not yet
         * returned.
         */
        boolean ne;

        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            // Moves to the first row at once so hasNext can answer without touching the cursor.
            ne = rs.next();

        }

        /**
         * @return boolean Indicate if there is a next element
         */
        @Override
        public boolean hasNext() throws java.sql.SQLException {
            // Does not move the cursor, so repeated calls give the same answer.
            return ne;

        }

        /**
         * Return the next CenopePetrPermiso.
         * 
         * @return Object
         */
        public Object next() throws java.sql.SQLException {
            // Loads the row under the cursor before advancing, so each row is returned once.
            if (hasNext()) {
                CenopePetrPermiso myCenopePetrPermiso = new CenopePetrPermiso();
                myCenopePetrPermiso.loadResultSet(rs);
                // Advancing after loading keeps the lookahead for the following hasNext.
                ne = rs.next();
                return myCenopePetrPermiso;

            }
            // Calling next after the last row throws this unchecked exception.
            throw new java.util.NoSuchElementException();

        }

        /**
         * Close iterator
         */
        @Override
        public void close() throws java.sql.SQLException {
            // The statement is fetched before the result set is closed, since JDBC rejects most
            // calls on a closed result set.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            // Closing the statement releases what searchIterator opened.
            st.close();

        }
    }
}
