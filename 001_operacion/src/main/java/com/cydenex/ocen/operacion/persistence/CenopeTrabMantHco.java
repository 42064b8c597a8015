/*
 * Maps one row of table CENOPE_TRAB_MANT_HCO to a mutable object and moves it to and from the
 * database over a JDBC Connection the caller supplies. Every column is held as a value plus a null
 * flag and a modified flag. The setters raise both flags, while loadResultSet and each successful
 * write clear the modified flags. insert and update build their SQL from the modified columns
 * only, while insertAll writes every column. update and delete match on the id together with
 * OPTIMIST_LOCK, which the insert methods set to 1 and update advances through 1 to 99. Static
 * helpers run SELECT, COUNT, SUM, MIN and MAX queries with WHERE and ORDER BY text from the
 * caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances hold no connection of their own; each database method takes one as an argument.
 * Between calls, the object only records which columns changed since it was last loaded or
 * written.
 */
public class CenopeTrabMantHco
{
    /**
     * Names 27 columns in the same order that insertAll binds them. Adding or moving a column here
     * means moving the matching bind block there. OPTIMIST_LOCK is last and always receives the
     * constant 1.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_TRAB_MANT_HCO(ID_TRAB_MANT_HCO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_TRAB_MANT,SEND_RELA_JEFE_TURNO,SEND_RELA_OPERADOR,FECHA_INICIO,ESTADO,CODIGO,VERSION,ENVIO_SGM,POSICION,TLF_POSICION,CT,ID_TIPO_TRAB,ID_ORIGEN,DESCRIPCION,AFECTA_VALIDACION,FECHA_FIN,USUARIO,SOLICITUD_MOVILIZ,PERSONA_RESP,TLF_RESP,TRAB_SOLITARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the id and the lock still match what this object holds. A row whose
     * lock was advanced since it was read is therefore left alone, and delete sees zero affected
     * rows.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_TRAB_MANT_HCO WHERE ID_TRAB_MANT_HCO=? AND OPTIMIST_LOCK=?";

    /**
     * read uses only the first row this query returns, however many rows match.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_TRAB_MANT_HCO WHERE ID_TRAB_MANT_HCO=?";

    /**
     * Each column is stored as three fields. The first is the value. The second is a Null flag
     * that starts true, so a fresh object has no values. The third is a Modified flag that starts
     * false and decides whether insert and update include the column. A primitive long cannot hold
     * SQL NULL, so the Null flag, not the value, tells whether the column is NULL.
     */
    private long idTrabMantHco;
    private boolean idTrabMantHcoNull = true;
    private boolean idTrabMantHcoModified = false;

    public long getIdTrabMantHco() {
        return this.idTrabMantHco;
    }

    /**
     * Setting any value, including 0, clears the null flag. The only way back to NULL is
     * setNullIdTrabMantHco.
     */
    public void setIdTrabMantHco(long _idTrabMantHco) {
        this.idTrabMantHco = _idTrabMantHco;
        this.idTrabMantHcoModified = true;
        this.idTrabMantHcoNull = false;
    }

    /**
     * Also resets the value to 0, so getIdTrabMantHco returns 0 for a NULL column. Callers need
     * isNullIdTrabMantHco to tell a NULL apart from a real zero.
     */
    public void setNullIdTrabMantHco() {
        this.idTrabMantHco = 0L;
        this.idTrabMantHcoModified = true;
        this.idTrabMantHcoNull = true;
    }

    /**
     * Delegates to sumByCriteria with this column's fixed name. The WHERE text is pasted into the
     * SQL unchanged.
     */
    public static double sumIdTrabMantHco(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TRAB_MANT_HCO");
    }

    public boolean isNullIdTrabMantHco() {
        return idTrabMantHcoNull;
    }

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    /**
     * Returns an empty string both for Java null and for the four-character text "null". A blank
     * result therefore does not mean the column is NULL. For example, after
     * setUpdateProgram("null") this getter returns "" while isNullUpdateProgram stays false.
     */
    public String getUpdateProgram() {
        if (this.updateProgram==null) return "";
        if (this.updateProgram.equals("null")) return "";
        return this.updateProgram;
    }

    /**
     * Unlike the long setters, passing null here marks the column NULL. setUpdateProgram(null) and
     * setNullUpdateProgram therefore leave the same state.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (_updateProgram==null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    public String getUpdateUser() {
        if (this.updateUser==null) return "";
        if (this.updateUser.equals("null")) return "";
        return this.updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (_updateUser==null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * The setter stores the caller's Timestamp reference as is. Later changes to that Timestamp
     * object show up in this one and in whatever insert or update binds.
     */
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    public Timestamp getCreateDateTs() {
        return this.createDateTs;
    }

    public void setCreateDateTs(Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = (_createDateTs==null);
    }

    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    /**
     * No method in this class fills CREATE_DATE_TS or UPDATE_DATE_TS by itself. They are written
     * only with values the caller set.
     */
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    public Timestamp getUpdateDateTs() {
        return this.updateDateTs;
    }

    public void setUpdateDateTs(Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = (_updateDateTs==null);
    }

    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Counter for optimistic locking. insert and insertAll store 1, update compares it in its
     * WHERE clause and then advances it, and delete requires it to match. If it is changed by
     * hand, the next update or delete only finds the row when the new value equals the stored one.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * insert and update never read optimistLockModified, because they always write OPTIMIST_LOCK
     * themselves. This setter therefore only changes which lock value update and delete compare
     * against.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    private long idTrabMant;
    private boolean idTrabMantNull = true;
    private boolean idTrabMantModified = false;

    public long getIdTrabMant() {
        return this.idTrabMant;
    }

    public void setIdTrabMant(long _idTrabMant) {
        this.idTrabMant = _idTrabMant;
        this.idTrabMantModified = true;
        this.idTrabMantNull = false;
    }

    public void setNullIdTrabMant() {
        this.idTrabMant = 0L;
        this.idTrabMantModified = true;
        this.idTrabMantNull = true;
    }

    public static double sumIdTrabMant(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TRAB_MANT");
    }

    public boolean isNullIdTrabMant() {
        return idTrabMantNull;
    }

    /**
     * Stored in the database as integer 1 or 0 and read back with getBoolean. A NULL column is
     * held as false with the null flag set.
     */
    private boolean sendRelaJefeTurno;
    private boolean sendRelaJefeTurnoNull = true;
    private boolean sendRelaJefeTurnoModified = false;

    public boolean getSendRelaJefeTurno() {
        return this.sendRelaJefeTurno;
    }

    public void setSendRelaJefeTurno(boolean _sendRelaJefeTurno) {
        this.sendRelaJefeTurno = _sendRelaJefeTurno;
        this.sendRelaJefeTurnoModified = true;
        this.sendRelaJefeTurnoNull = false;
    }

    public void setNullSendRelaJefeTurno() {
        this.sendRelaJefeTurno = false;
        this.sendRelaJefeTurnoModified = true;
        this.sendRelaJefeTurnoNull = true;
    }

    /**
     * The insert and update methods store this flag as 1 or 0. For rows written by this class, the
     * sum therefore equals the number of rows where it is true; NULL rows add nothing.
     */
    public static double sumSendRelaJefeTurno(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "SEND_RELA_JEFE_TURNO");
    }

    public boolean isNullSendRelaJefeTurno() {
        return sendRelaJefeTurnoNull;
    }

    private boolean sendRelaOperador;
    private boolean sendRelaOperadorNull = true;
    private boolean sendRelaOperadorModified = false;

    public boolean getSendRelaOperador() {
        return this.sendRelaOperador;
    }

    public void setSendRelaOperador(boolean _sendRelaOperador) {
        this.sendRelaOperador = _sendRelaOperador;
        this.sendRelaOperadorModified = true;
        this.sendRelaOperadorNull = false;
    }

    public void setNullSendRelaOperador() {
        this.sendRelaOperador = false;
        this.sendRelaOperadorModified = true;
        this.sendRelaOperadorNull = true;
    }

    public static double sumSendRelaOperador(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "SEND_RELA_OPERADOR");
    }

    public boolean isNullSendRelaOperador() {
        return sendRelaOperadorNull;
    }

    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;

    public Date getFechaInicio() {
        return this.fechaInicio;
    }

    /**
     * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it. The null
     * flag is taken from that result rather than from the argument, so a null returned by the
     * helper also marks the column NULL.
     */
    public void setFechaInicio(Date _fechaInicio) {
        this.fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        this.fechaInicioModified = true;
        this.fechaInicioNull = (this.fechaInicio==null);
    }

    /**
     * Stores the date exactly as given and skips the helper. copy uses this form so that a copied
     * date does not go through the helper a second time.
     */
    public void setFechaInicioExtended(Date _fechaInicio) {
        this.fechaInicio = _fechaInicio;
        this.fechaInicioModified = true;
        this.fechaInicioNull = (_fechaInicio==null);
    }

    public void setNullFechaInicio() {
        this.fechaInicio = null;
        this.fechaInicioModified = true;
        this.fechaInicioNull = true;
    }

    public boolean isNullFechaInicio() {
        return fechaInicioNull;
    }

    /**
     * String setters keep the caller's text without trimming or converting it, and insert and
     * update bind it with setString. Only the getter maps null and "null" to an empty string.
     */
    private String estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;

    public String getEstado() {
        if (this.estado==null) return "";
        if (this.estado.equals("null")) return "";
        return this.estado;
    }

    public void setEstado(String _estado) {
        this.estado = _estado;
        this.estadoModified = true;
        this.estadoNull = (_estado==null);
    }

    public void setNullEstado() {
        this.estado = null;
        this.estadoModified = true;
        this.estadoNull = true;
    }

    public boolean isNullEstado() {
        return estadoNull;
    }

    private String codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;

    public String getCodigo() {
        if (this.codigo==null) return "";
        if (this.codigo.equals("null")) return "";
        return this.codigo;
    }

    public void setCodigo(String _codigo) {
        this.codigo = _codigo;
        this.codigoModified = true;
        this.codigoNull = (_codigo==null);
    }

    public void setNullCodigo() {
        this.codigo = null;
        this.codigoModified = true;
        this.codigoNull = true;
    }

    public boolean isNullCodigo() {
        return codigoNull;
    }

    /**
     * VERSION is a plain data column, separate from OPTIMIST_LOCK. update writes it only when it
     * was set, and nothing in this class changes it on its own.
     */
    private long version;
    private boolean versionNull = true;
    private boolean versionModified = false;

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long _version) {
        this.version = _version;
        this.versionModified = true;
        this.versionNull = false;
    }

    public void setNullVersion() {
        this.version = 0L;
        this.versionModified = true;
        this.versionNull = true;
    }

    public static double sumVersion(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "VERSION");
    }

    public boolean isNullVersion() {
        return versionNull;
    }

    private boolean envioSgm;
    private boolean envioSgmNull = true;
    private boolean envioSgmModified = false;

    public boolean getEnvioSgm() {
        return this.envioSgm;
    }

    public void setEnvioSgm(boolean _envioSgm) {
        this.envioSgm = _envioSgm;
        this.envioSgmModified = true;
        this.envioSgmNull = false;
    }

    public void setNullEnvioSgm() {
        this.envioSgm = false;
        this.envioSgmModified = true;
        this.envioSgmNull = true;
    }

    public static double sumEnvioSgm(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "ENVIO_SGM");
    }

    public boolean isNullEnvioSgm() {
        return envioSgmNull;
    }

    private long posicion;
    private boolean posicionNull = true;
    private boolean posicionModified = false;

    public long getPosicion() {
        return this.posicion;
    }

    public void setPosicion(long _posicion) {
        this.posicion = _posicion;
        this.posicionModified = true;
        this.posicionNull = false;
    }

    public void setNullPosicion() {
        this.posicion = 0L;
        this.posicionModified = true;
        this.posicionNull = true;
    }

    public static double sumPosicion(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "POSICION");
    }

    public boolean isNullPosicion() {
        return posicionNull;
    }

    private String tlfPosicion;
    private boolean tlfPosicionNull = true;
    private boolean tlfPosicionModified = false;

    public String getTlfPosicion() {
        if (this.tlfPosicion==null) return "";
        if (this.tlfPosicion.equals("null")) return "";
        return this.tlfPosicion;
    }

    public void setTlfPosicion(String _tlfPosicion) {
        this.tlfPosicion = _tlfPosicion;
        this.tlfPosicionModified = true;
        this.tlfPosicionNull = (_tlfPosicion==null);
    }

    public void setNullTlfPosicion() {
        this.tlfPosicion = null;
        this.tlfPosicionModified = true;
        this.tlfPosicionNull = true;
    }

    public boolean isNullTlfPosicion() {
        return tlfPosicionNull;
    }

    private long ct;
    private boolean ctNull = true;
    private boolean ctModified = false;

    public long getCt() {
        return this.ct;
    }

    public void setCt(long _ct) {
        this.ct = _ct;
        this.ctModified = true;
        this.ctNull = false;
    }

    public void setNullCt() {
        this.ct = 0L;
        this.ctModified = true;
        this.ctNull = true;
    }

    public static double sumCt(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "CT");
    }

    public boolean isNullCt() {
        return ctNull;
    }

    private long idTipoTrab;
    private boolean idTipoTrabNull = true;
    private boolean idTipoTrabModified = false;

    public long getIdTipoTrab() {
        return this.idTipoTrab;
    }

    public void setIdTipoTrab(long _idTipoTrab) {
        this.idTipoTrab = _idTipoTrab;
        this.idTipoTrabModified = true;
        this.idTipoTrabNull = false;
    }

    public void setNullIdTipoTrab() {
        this.idTipoTrab = 0L;
        this.idTipoTrabModified = true;
        this.idTipoTrabNull = true;
    }

    public static double sumIdTipoTrab(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TIPO_TRAB");
    }

    public boolean isNullIdTipoTrab() {
        return idTipoTrabNull;
    }

    private long idOrigen;
    private boolean idOrigenNull = true;
    private boolean idOrigenModified = false;

    public long getIdOrigen() {
        return this.idOrigen;
    }

    public void setIdOrigen(long _idOrigen) {
        this.idOrigen = _idOrigen;
        this.idOrigenModified = true;
        this.idOrigenNull = false;
    }

    public void setNullIdOrigen() {
        this.idOrigen = 0L;
        this.idOrigenModified = true;
        this.idOrigenNull = true;
    }

    public static double sumIdOrigen(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ORIGEN");
    }

    public boolean isNullIdOrigen() {
        return idOrigenNull;
    }

    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    public String getDescripcion() {
        if (this.descripcion==null) return "";
        if (this.descripcion.equals("null")) return "";
        return this.descripcion;
    }

    public void setDescripcion(String _descripcion) {
        this.descripcion = _descripcion;
        this.descripcionModified = true;
        this.descripcionNull = (_descripcion==null);
    }

    public void setNullDescripcion() {
        this.descripcion = null;
        this.descripcionModified = true;
        this.descripcionNull = true;
    }

    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    private boolean afectaValidacion;
    private boolean afectaValidacionNull = true;
    private boolean afectaValidacionModified = false;

    public boolean getAfectaValidacion() {
        return this.afectaValidacion;
    }

    public void setAfectaValidacion(boolean _afectaValidacion) {
        this.afectaValidacion = _afectaValidacion;
        this.afectaValidacionModified = true;
        this.afectaValidacionNull = false;
    }

    public void setNullAfectaValidacion() {
        this.afectaValidacion = false;
        this.afectaValidacionModified = true;
        this.afectaValidacionNull = true;
    }

    public static double sumAfectaValidacion(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "AFECTA_VALIDACION");
    }

    public boolean isNullAfectaValidacion() {
        return afectaValidacionNull;
    }

    /**
     * Behaves like fechaInicio: the plain setter goes through simpleDateWithoutTime, the Extended
     * setter stores the value unchanged, and NULL is kept by the flag.
     */
    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;

    public Date getFechaFin() {
        return this.fechaFin;
    }

    public void setFechaFin(Date _fechaFin) {
        this.fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        this.fechaFinModified = true;
        this.fechaFinNull = (this.fechaFin==null);
    }

    public void setFechaFinExtended(Date _fechaFin) {
        this.fechaFin = _fechaFin;
        this.fechaFinModified = true;
        this.fechaFinNull = (_fechaFin==null);
    }

    public void setNullFechaFin() {
        this.fechaFin = null;
        this.fechaFinModified = true;
        this.fechaFinNull = true;
    }

    public boolean isNullFechaFin() {
        return fechaFinNull;
    }

    private String usuario;
    private boolean usuarioNull = true;
    private boolean usuarioModified = false;

    public String getUsuario() {
        if (this.usuario==null) return "";
        if (this.usuario.equals("null")) return "";
        return this.usuario;
    }

    public void setUsuario(String _usuario) {
        this.usuario = _usuario;
        this.usuarioModified = true;
        this.usuarioNull = (_usuario==null);
    }

    public void setNullUsuario() {
        this.usuario = null;
        this.usuarioModified = true;
        this.usuarioNull = true;
    }

    public boolean isNullUsuario() {
        return usuarioNull;
    }

    private String solicitudMoviliz;
    private boolean solicitudMovilizNull = true;
    private boolean solicitudMovilizModified = false;

    public String getSolicitudMoviliz() {
        if (this.solicitudMoviliz==null) return "";
        if (this.solicitudMoviliz.equals("null")) return "";
        return this.solicitudMoviliz;
    }

    public void setSolicitudMoviliz(String _solicitudMoviliz) {
        this.solicitudMoviliz = _solicitudMoviliz;
        this.solicitudMovilizModified = true;
        this.solicitudMovilizNull = (_solicitudMoviliz==null);
    }

    public void setNullSolicitudMoviliz() {
        this.solicitudMoviliz = null;
        this.solicitudMovilizModified = true;
        this.solicitudMovilizNull = true;
    }

    public boolean isNullSolicitudMoviliz() {
        return solicitudMovilizNull;
    }

    private String personaResp;
    private boolean personaRespNull = true;
    private boolean personaRespModified = false;

    public String getPersonaResp() {
        if (this.personaResp==null) return "";
        if (this.personaResp.equals("null")) return "";
        return this.personaResp;
    }

    public void setPersonaResp(String _personaResp) {
        this.personaResp = _personaResp;
        this.personaRespModified = true;
        this.personaRespNull = (_personaResp==null);
    }

    public void setNullPersonaResp() {
        this.personaResp = null;
        this.personaRespModified = true;
        this.personaRespNull = true;
    }

    public boolean isNullPersonaResp() {
        return personaRespNull;
    }

    private String tlfResp;
    private boolean tlfRespNull = true;
    private boolean tlfRespModified = false;

    public String getTlfResp() {
        if (this.tlfResp==null) return "";
        if (this.tlfResp.equals("null")) return "";
        return this.tlfResp;
    }

    public void setTlfResp(String _tlfResp) {
        this.tlfResp = _tlfResp;
        this.tlfRespModified = true;
        this.tlfRespNull = (_tlfResp==null);
    }

    public void setNullTlfResp() {
        this.tlfResp = null;
        this.tlfRespModified = true;
        this.tlfRespNull = true;
    }

    public boolean isNullTlfResp() {
        return tlfRespNull;
    }

    private boolean trabSolitario;
    private boolean trabSolitarioNull = true;
    private boolean trabSolitarioModified = false;

    public boolean getTrabSolitario() {
        return this.trabSolitario;
    }

    public void setTrabSolitario(boolean _trabSolitario) {
        this.trabSolitario = _trabSolitario;
        this.trabSolitarioModified = true;
        this.trabSolitarioNull = false;
    }

    public void setNullTrabSolitario() {
        this.trabSolitario = false;
        this.trabSolitarioModified = true;
        this.trabSolitarioNull = true;
    }

    public static double sumTrabSolitario(Connection _connection, String _where)
     throws SQLException {
        return sumByCriteria(_connection, _where, "TRAB_SOLITARIO");
    }

    public boolean isNullTrabSolitario() {
        return trabSolitarioNull;
    }

    /**
     * Builds the copy through the public setters, so every modified flag in the copy ends up true,
     * and its insert or update writes every column. String fields go through their getters, so a
     * stored "null" text arrives as "" with the null flag still false. Timestamp and Date values
     * are shared by reference rather than cloned.
     */
    public CenopeTrabMantHco copy() {
        CenopeTrabMantHco newObj = new CenopeTrabMantHco();
        if (this.idTrabMantHcoNull) newObj.setNullIdTrabMantHco(); else newObj.setIdTrabMantHco(getIdTrabMantHco());
        if (this.updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
        if (this.updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
        if (this.createDateTsNull) newObj.setNullCreateDateTs(); else newObj.setCreateDateTs(getCreateDateTs());
        if (this.updateDateTsNull) newObj.setNullUpdateDateTs(); else newObj.setUpdateDateTs(getUpdateDateTs());
        if (this.optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
        if (this.idTrabMantNull) newObj.setNullIdTrabMant(); else newObj.setIdTrabMant(getIdTrabMant());
        if (this.sendRelaJefeTurnoNull) newObj.setNullSendRelaJefeTurno(); else newObj.setSendRelaJefeTurno(getSendRelaJefeTurno());
        if (this.sendRelaOperadorNull) newObj.setNullSendRelaOperador(); else newObj.setSendRelaOperador(getSendRelaOperador());
        // Uses the Extended setter so the date reaches the copy unchanged instead of going through
        // simpleDateWithoutTime again.
        if (this.fechaInicioNull) newObj.setNullFechaInicio(); else newObj.setFechaInicioExtended(getFechaInicio());
        if (this.estadoNull) newObj.setNullEstado(); else newObj.setEstado(getEstado());
        if (this.codigoNull) newObj.setNullCodigo(); else newObj.setCodigo(getCodigo());
        if (this.versionNull) newObj.setNullVersion(); else newObj.setVersion(getVersion());
        if (this.envioSgmNull) newObj.setNullEnvioSgm(); else newObj.setEnvioSgm(getEnvioSgm());
        if (this.posicionNull) newObj.setNullPosicion(); else newObj.setPosicion(getPosicion());
        if (this.tlfPosicionNull) newObj.setNullTlfPosicion(); else newObj.setTlfPosicion(getTlfPosicion());
        if (this.ctNull) newObj.setNullCt(); else newObj.setCt(getCt());
        if (this.idTipoTrabNull) newObj.setNullIdTipoTrab(); else newObj.setIdTipoTrab(getIdTipoTrab());
        if (this.idOrigenNull) newObj.setNullIdOrigen(); else newObj.setIdOrigen(getIdOrigen());
        if (this.descripcionNull) newObj.setNullDescripcion(); else newObj.setDescripcion(getDescripcion());
        if (this.afectaValidacionNull) newObj.setNullAfectaValidacion(); else newObj.setAfectaValidacion(getAfectaValidacion());
        if (this.fechaFinNull) newObj.setNullFechaFin(); else newObj.setFechaFinExtended(getFechaFin());
        if (this.usuarioNull) newObj.setNullUsuario(); else newObj.setUsuario(getUsuario());
        if (this.solicitudMovilizNull) newObj.setNullSolicitudMoviliz(); else newObj.setSolicitudMoviliz(getSolicitudMoviliz());
        if (this.personaRespNull) newObj.setNullPersonaResp(); else newObj.setPersonaResp(getPersonaResp());
        if (this.tlfRespNull) newObj.setNullTlfResp(); else newObj.setTlfResp(getTlfResp());
        if (this.trabSolitarioNull) newObj.setNullTrabSolitario(); else newObj.setTrabSolitario(getTrabSolitario());
        return newObj;
    }

    /**
     * Called after loadResultSet and after each successful insert, insertAll and update. The
     * object then reports no pending changes, so an immediate update issues no SQL.
     */
    protected void resetModifiedFlags() {
        idTrabMantHcoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idTrabMantModified = false;
        sendRelaJefeTurnoModified = false;
        sendRelaOperadorModified = false;
        fechaInicioModified = false;
        estadoModified = false;
        codigoModified = false;
        versionModified = false;
        envioSgmModified = false;
        posicionModified = false;
        tlfPosicionModified = false;
        ctModified = false;
        idTipoTrabModified = false;
        idOrigenModified = false;
        descripcionModified = false;
        afectaValidacionModified = false;
        fechaFinModified = false;
        usuarioModified = false;
        solicitudMovilizModified = false;
        personaRespModified = false;
        tlfRespModified = false;
        trabSolitarioModified = false;
    }

    /**
     * Called after a successful delete so that every column counts as changed. A later insert then
     * writes the whole object again, NULL columns included.
     */
    protected void setModifiedFlags() {
        idTrabMantHcoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idTrabMantModified = true;
        sendRelaJefeTurnoModified = true;
        sendRelaOperadorModified = true;
        fechaInicioModified = true;
        estadoModified = true;
        codigoModified = true;
        versionModified = true;
        envioSgmModified = true;
        posicionModified = true;
        tlfPosicionModified = true;
        ctModified = true;
        idTipoTrabModified = true;
        idOrigenModified = true;
        descripcionModified = true;
        afectaValidacionModified = true;
        fechaFinModified = true;
        usuarioModified = true;
        solicitudMovilizModified = true;
        personaRespModified = true;
        tlfRespModified = true;
        trabSolitarioModified = true;
    }

    /**
     * Writes only the modified columns plus OPTIMIST_LOCK. Omitted columns take the table's
     * default. For example, with only estado and codigo set, the column text is '
     * "ESTADO","CODIGO","OPTIMIST_LOCK"' and the values text is ' ?,?,?'. estado binds at 1,
     * codigo at 2 and the lock value 1 at 3. The column blocks and the bind blocks below must keep
     * the same order and conditions, or values land in the wrong columns.
     */
    public boolean insert(Connection _connection)
     throws SQLException
    {
        // These numbers are initial capacities only; both buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(391);
        StringBuffer strValues = new StringBuffer(81);
        // Separator written before each item: a space before the first, then a comma. This avoids
        // a leading comma without a separate check for the first item.
        char cFirstTime = ' ';

        if (idTrabMantHcoModified) {
            strColumns.append(cFirstTime);
            // Column names are written in double quotes, which makes them case-sensitive
            // identifiers in standard SQL. They must therefore match the table's upper-case names
            // exactly.
            strColumns.append('"');
            strColumns.append("ID_TRAB_MANT_HCO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idTrabMantModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TRAB_MANT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (sendRelaJefeTurnoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEND_RELA_JEFE_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (sendRelaOperadorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEND_RELA_OPERADOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaInicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_INICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (estadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codigoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (versionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VERSION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (envioSgmModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENVIO_SGM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (posicionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (tlfPosicionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_POSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (ctModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idTipoTrabModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_TRAB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (afectaValidacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AFECTA_VALIDACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fechaFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (usuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (solicitudMovilizModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SOLICITUD_MOVILIZ");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (personaRespModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERSONA_RESP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (tlfRespModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_RESP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (trabSolitarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TRAB_SOLITARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally and last. The SQL therefore always has at
        // least one column even when nothing was modified, and its placeholder gets the final bind
        // index.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 44 is the length of the fixed text: 33 characters up to the opening parenthesis, 10 for
        // ') VALUES (' and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_TRAB_MANT_HCO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps=null;
        // Advances once per included column, so the Nth column in the list above receives bind
        // index N.
        int iIndex = 1;
        try {
            // The SQL text is rebuilt on every call from the current flags, so objects with
            // different changes send different statements.
            ps = _connection.prepareStatement(strSentence.toString());

            if (idTrabMantHcoModified) {
                if (idTrabMantHcoNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idTrabMantHco);
                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, updateProgram);
                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, updateUser);
                iIndex++;
            }

            if (createDateTsModified) {
                if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
                else ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
                else ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }

            if (idTrabMantModified) {
                if (idTrabMantNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idTrabMant);
                iIndex++;
            }

            if (sendRelaJefeTurnoModified) {
                // Boolean columns are bound as integer 1 or 0, and a NULL is declared as NUMERIC.
                if (sendRelaJefeTurnoNull) ps.setNull(iIndex, Types.NUMERIC);
                else {
                    if (sendRelaJefeTurno) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (sendRelaOperadorModified) {
                if (sendRelaOperadorNull) ps.setNull(iIndex, Types.NUMERIC);
                else {
                    if (sendRelaOperador) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (fechaInicioModified) {
                // Date columns are bound through setTimestamp built from the date's milliseconds,
                // while a NULL is declared as DATE.
                if (fechaInicioNull) ps.setNull(iIndex, Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                iIndex++;
            }

            if (estadoModified) {
                if (estadoNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, estado);
                iIndex++;
            }

            if (codigoModified) {
                if (codigoNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, codigo);
                iIndex++;
            }

            if (versionModified) {
                if (versionNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, version);
                iIndex++;
            }

            if (envioSgmModified) {
                if (envioSgmNull) ps.setNull(iIndex, Types.NUMERIC);
                else {
                    if (envioSgm) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (posicionModified) {
                if (posicionNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, posicion);
                iIndex++;
            }

            if (tlfPosicionModified) {
                if (tlfPosicionNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, tlfPosicion);
                iIndex++;
            }

            if (ctModified) {
                if (ctNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, ct);
                iIndex++;
            }

            if (idTipoTrabModified) {
                if (idTipoTrabNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idTipoTrab);
                iIndex++;
            }

            if (idOrigenModified) {
                if (idOrigenNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idOrigen);
                iIndex++;
            }

            if (descripcionModified) {
                if (descripcionNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, descripcion);
                iIndex++;
            }

            if (afectaValidacionModified) {
                if (afectaValidacionNull) ps.setNull(iIndex, Types.NUMERIC);
                else {
                    if (afectaValidacion) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            if (fechaFinModified) {
                if (fechaFinNull) ps.setNull(iIndex, Types.DATE);
                else ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                iIndex++;
            }

            if (usuarioModified) {
                if (usuarioNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, usuario);
                iIndex++;
            }

            if (solicitudMovilizModified) {
                if (solicitudMovilizNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, solicitudMoviliz);
                iIndex++;
            }

            if (personaRespModified) {
                if (personaRespNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, personaResp);
                iIndex++;
            }

            if (tlfRespModified) {
                if (tlfRespNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, tlfResp);
                iIndex++;
            }

            if (trabSolitarioModified) {
                if (trabSolitarioNull) ps.setNull(iIndex, Types.NUMERIC);
                else {
                    if (trabSolitario) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                }
                iIndex++;
            }

            // Every new row starts with lock 1. The in-memory value is set to match before the
            // statement runs. If executeUpdate throws, the object already holds 1 and its modified
            // flags stay set, because resetModifiedFlags is skipped.
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);

            ps.executeUpdate();
        } finally {
            // The statement is closed whether or not the insert succeeds; an SQLException still
            // reaches the caller.
            if (ps!=null) ps.close();
        }
        // Also clears optimistLockModified, which setOptimistLock raised just above.
        resetModifiedFlags();
        // Returns true on every normal exit; failures are reported only through exceptions.
        return true;
    }

    /**
     * Writes all 27 columns with the fixed SQL_INSERT_ALL text and ignores the modified flags.
     * Columns that were never set therefore go in as NULL rather than taking a table default.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps=null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idTrabMantHcoNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idTrabMantHco);
            iIndex++;

            if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            iIndex++;

            if (updateUserNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, updateUser);
            iIndex++;

            // Unlike insert, both timestamps are rebuilt from getTime(), so only millisecond
            // precision reaches the database.
            if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
            else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;

            if (updateDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
            else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;

            if (idTrabMantNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idTrabMant);
            iIndex++;

            if (sendRelaJefeTurnoNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setInt(iIndex, sendRelaJefeTurno ? 1 : 0);
            iIndex++;

            if (sendRelaOperadorNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setInt(iIndex, sendRelaOperador ? 1 : 0);
            iIndex++;

            if (fechaInicioNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
            iIndex++;

            if (estadoNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, estado);
            iIndex++;

            if (codigoNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, codigo);
            iIndex++;

            if (versionNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, version);
            iIndex++;

            if (envioSgmNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setInt(iIndex, envioSgm ? 1 : 0);
            iIndex++;

            if (posicionNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, posicion);
            iIndex++;

            if (tlfPosicionNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, tlfPosicion);
            iIndex++;

            if (ctNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, ct);
            iIndex++;

            if (idTipoTrabNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idTipoTrab);
            iIndex++;

            if (idOrigenNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idOrigen);
            iIndex++;

            if (descripcionNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, descripcion);
            iIndex++;

            if (afectaValidacionNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setInt(iIndex, afectaValidacion ? 1 : 0);
            iIndex++;

            if (fechaFinNull) ps.setNull(iIndex, Types.DATE);
            else ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
            iIndex++;

            if (usuarioNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, usuario);
            iIndex++;

            if (solicitudMovilizNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, solicitudMoviliz);
            iIndex++;

            if (personaRespNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, personaResp);
            iIndex++;

            if (tlfRespNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, tlfResp);
            iIndex++;

            if (trabSolitarioNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setInt(iIndex, trabSolitario ? 1 : 0);
            iIndex++;

            // After 26 increments this is index 27, the last placeholder, and it always receives
            // lock value 1.
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);

            ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }
        // Flags are cleared only after executeUpdate returns, so a failed insertAll leaves them as
        // they were.
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified columns, always adds OPTIMIST_LOCK, and matches the row
     * by id and current lock. When no data column is modified, it runs nothing, returns true and
     * leaves the lock unchanged. If zero rows are updated, it throws
     * GcgcCorruptedRegisterException and leaves the object's lock and flags as they were.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(445);
        // Same separator scheme as insert, but the column names here are written without quotes.
        char cFirstTime=' ';
        // Tracks whether any data column was added. OPTIMIST_LOCK alone does not count, so an
        // object with no changes causes no database round trip.
        boolean hasColumnToUpdate = false;
        // Starts at 1 and is recomputed from the held lock just before binding.
        long lNextOptimistLock = 1L;

        if (idTrabMantHcoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TRAB_MANT_HCO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idTrabMantModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TRAB_MANT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (sendRelaJefeTurnoModified) {
            strSet.append(cFirstTime);
            strSet.append("SEND_RELA_JEFE_TURNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (sendRelaOperadorModified) {
            strSet.append(cFirstTime);
            strSet.append("SEND_RELA_OPERADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaInicioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO");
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

        if (codigoModified) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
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

        if (envioSgmModified) {
            strSet.append(cFirstTime);
            strSet.append("ENVIO_SGM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (posicionModified) {
            strSet.append(cFirstTime);
            strSet.append("POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tlfPosicionModified) {
            strSet.append(cFirstTime);
            strSet.append("TLF_POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (ctModified) {
            strSet.append(cFirstTime);
            strSet.append("CT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idTipoTrabModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TIPO_TRAB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (afectaValidacionModified) {
            strSet.append(cFirstTime);
            strSet.append("AFECTA_VALIDACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fechaFinModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (usuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (solicitudMovilizModified) {
            strSet.append(cFirstTime);
            strSet.append("SOLICITUD_MOVILIZ");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (personaRespModified) {
            strSet.append(cFirstTime);
            strSet.append("PERSONA_RESP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tlfRespModified) {
            strSet.append(cFirstTime);
            strSet.append("TLF_RESP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (trabSolitarioModified) {
            strSet.append(cFirstTime);
            strSet.append("TRAB_SOLITARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Added after the flag checks, so it appears in every statement that runs but never causes
        // a statement by itself.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            // 77 is the length of the fixed text: 32 for 'UPDATE CENOPE_TRAB_MANT_HCO SET ' and 45
            // for the WHERE clause. For example, with only estado changed, the SQL is 'UPDATE
            // CENOPE_TRAB_MANT_HCO SET  ESTADO=?,OPTIMIST_LOCK=? WHERE ID_TRAB_MANT_HCO=? AND
            // OPTIMIST_LOCK=?'.
            StringBuffer strSentence = new StringBuffer(77+strSet.length());
            strSentence.append("UPDATE CENOPE_TRAB_MANT_HCO SET ");
            strSentence.append(strSet);
            // After the SET values come three more binds in this order: the new lock, the id and
            // the old lock. With a held lock of 5 and only estado changed, indexes 1 to 4 get
            // estado, 6, the id and 5.
            strSentence.append(" WHERE ID_TRAB_MANT_HCO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate=null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // These binds must follow the SET list above in the same order and under the same
                // conditions.
                if (idTrabMantHcoModified) {
                    if (idTrabMantHcoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idTrabMantHco);
                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }

                if (createDateTsModified) {
                    if (createDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }

                if (updateDateTsModified) {
                    if (updateDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }

                if (idTrabMantModified) {
                    if (idTrabMantNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idTrabMant);
                    iIndex++;
                }

                if (sendRelaJefeTurnoModified) {
                    if (sendRelaJefeTurnoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else {
                        if (sendRelaJefeTurno) psUpdate.setInt(iIndex, 1); else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (sendRelaOperadorModified) {
                    if (sendRelaOperadorNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else {
                        if (sendRelaOperador) psUpdate.setInt(iIndex, 1); else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (fechaInicioModified) {
                    if (fechaInicioNull) psUpdate.setNull(iIndex, Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                    iIndex++;
                }

                if (estadoModified) {
                    if (estadoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, estado);
                    iIndex++;
                }

                if (codigoModified) {
                    if (codigoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, codigo);
                    iIndex++;
                }

                if (versionModified) {
                    if (versionNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, version);
                    iIndex++;
                }

                if (envioSgmModified) {
                    if (envioSgmNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else {
                        if (envioSgm) psUpdate.setInt(iIndex, 1); else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (posicionModified) {
                    if (posicionNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, posicion);
                    iIndex++;
                }

                if (tlfPosicionModified) {
                    if (tlfPosicionNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, tlfPosicion);
                    iIndex++;
                }

                if (ctModified) {
                    if (ctNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, ct);
                    iIndex++;
                }

                if (idTipoTrabModified) {
                    if (idTipoTrabNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idTipoTrab);
                    iIndex++;
                }

                if (idOrigenModified) {
                    if (idOrigenNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idOrigen);
                    iIndex++;
                }

                if (descripcionModified) {
                    if (descripcionNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, descripcion);
                    iIndex++;
                }

                if (afectaValidacionModified) {
                    if (afectaValidacionNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else {
                        if (afectaValidacion) psUpdate.setInt(iIndex, 1); else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                if (fechaFinModified) {
                    if (fechaFinNull) psUpdate.setNull(iIndex, Types.DATE);
                    else psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                    iIndex++;
                }

                if (usuarioModified) {
                    if (usuarioNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, usuario);
                    iIndex++;
                }

                if (solicitudMovilizModified) {
                    if (solicitudMovilizNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, solicitudMoviliz);
                    iIndex++;
                }

                if (personaRespModified) {
                    if (personaRespNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, personaResp);
                    iIndex++;
                }

                if (tlfRespModified) {
                    if (tlfRespNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, tlfResp);
                    iIndex++;
                }

                if (trabSolitarioModified) {
                    if (trabSolitarioNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else {
                        if (trabSolitario) psUpdate.setInt(iIndex, 1); else psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }

                // The lock cycles through 1 to 99. A row at lock 5 is written with 6 and matched
                // on 5, while a row at 99 is written with 1 and matched on 99.
                if (optimistLock < 99L) lNextOptimistLock = optimistLock + 1L;
                else lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idTrabMantHco);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);
                // A count of zero means no row had this id with this lock value. Throwing here
                // skips the lines that advance the in-memory lock and clear the flags.
                if (psUpdate.executeUpdate()==0)
                   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TRAB_MANT_HCO");
            } finally {
                if (psUpdate!=null) psUpdate.close();
            }
            // The object takes the new lock only after a confirmed update, so the next update
            // matches the row as it is now stored.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row matching the held id and lock; zero affected rows raises
     * GcgcCorruptedRegisterException. On success the field values stay in memory and every column
     * is marked modified.
     */
    public boolean delete(Connection _connection)
     throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps=null;
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idTrabMantHco);
            iIndex++;

            ps.setLong(iIndex, optimistLock);
            // executeUpdate returns the affected row count. Zero means no row had this id with
            // this lock, for example after another update advanced the lock.
            if (ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TRAB_MANT_HCO");
        } finally {
            if (ps!=null) ps.close();
        }
        // Reached only after a successful delete; on failure the flags keep their previous state.
        setModifiedFlags();
        return true;
    }

    /**
     * Loads the row with the given id into a new object, or returns null when no row has that id.
     * The object returned has all modified flags cleared by loadResultSet.
     */
    public static CenopeTrabMantHco read(Connection _connection, long _idTrabMantHco)
     throws SQLException
    {
        CenopeTrabMantHco refCenopeTrabMantHco = new CenopeTrabMantHco();

        PreparedStatement ps=null;
        int iIndex=1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idTrabMantHco);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        // Only the first row is used; when there is none, the fresh object is dropped and null is
        // returned.
        if (rs.next()) {
            refCenopeTrabMantHco.loadResultSet(rs);
        } else refCenopeTrabMantHco = null;
        // Under JDBC rules, closing the statement also closes its result set. This happens only
        // after the row has been copied into the object.
        ps.close();
        return refCenopeTrabMantHco;
    }

    /**
     * Reads the current row by column name, so the result set must include every mapped column,
     * such as one from SELECT *. All fields are overwritten. Each null flag comes from wasNull
     * right after the matching get call. Each get and wasNull pair must stay together, because
     * wasNull reports only the most recent read.
     */
    public void loadResultSet(ResultSet _rs)
     throws SQLException
    {
        idTrabMantHco = _rs.getLong("ID_TRAB_MANT_HCO");
        idTrabMantHcoNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        // getTimestamp is called twice when a value is present. wasNull then reflects the second
        // call, which reads the same column, so the flag still matches.
        if (_rs.getTimestamp("CREATE_DATE_TS")!=null)
          createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else createDateTs=null;
        createDateTsNull = _rs.wasNull();

        if (_rs.getTimestamp("UPDATE_DATE_TS")!=null)
          updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else updateDateTs=null;
        updateDateTsNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        idTrabMant = _rs.getLong("ID_TRAB_MANT");
        idTrabMantNull = _rs.wasNull();

        // getBoolean turns the stored 1 or 0 into true or false; a NULL column yields false with
        // the null flag set.
        sendRelaJefeTurno = _rs.getBoolean("SEND_RELA_JEFE_TURNO");
        sendRelaJefeTurnoNull = _rs.wasNull();

        sendRelaOperador = _rs.getBoolean("SEND_RELA_OPERADOR");
        sendRelaOperadorNull = _rs.wasNull();

        // The date is rebuilt as a new java.sql.Date from its milliseconds, so the object does not
        // keep the driver's instance.
        if (_rs.getDate("FECHA_INICIO")!=null) fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
        else fechaInicio=null;
        fechaInicioNull = _rs.wasNull();

        estado = _rs.getString("ESTADO");
        estadoNull = _rs.wasNull();

        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();

        version = _rs.getLong("VERSION");
        versionNull = _rs.wasNull();

        envioSgm = _rs.getBoolean("ENVIO_SGM");
        envioSgmNull = _rs.wasNull();

        posicion = _rs.getLong("POSICION");
        posicionNull = _rs.wasNull();

        tlfPosicion = _rs.getString("TLF_POSICION");
        tlfPosicionNull = _rs.wasNull();

        ct = _rs.getLong("CT");
        ctNull = _rs.wasNull();

        idTipoTrab = _rs.getLong("ID_TIPO_TRAB");
        idTipoTrabNull = _rs.wasNull();

        idOrigen = _rs.getLong("ID_ORIGEN");
        idOrigenNull = _rs.wasNull();

        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();

        afectaValidacion = _rs.getBoolean("AFECTA_VALIDACION");
        afectaValidacionNull = _rs.wasNull();

        if (_rs.getDate("FECHA_FIN")!=null) fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
        else fechaFin=null;
        fechaFinNull = _rs.wasNull();

        usuario = _rs.getString("USUARIO");
        usuarioNull = _rs.wasNull();

        solicitudMoviliz = _rs.getString("SOLICITUD_MOVILIZ");
        solicitudMovilizNull = _rs.wasNull();

        personaResp = _rs.getString("PERSONA_RESP");
        personaRespNull = _rs.wasNull();

        tlfResp = _rs.getString("TLF_RESP");
        tlfRespNull = _rs.wasNull();

        trabSolitario = _rs.getBoolean("TRAB_SOLITARIO");
        trabSolitarioNull = _rs.wasNull();

        // Clearing the flags marks the loaded state as the stored state, so an immediate update
        // writes nothing.
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY fragments pasted in as SQL text and loads
     * every row into a Vector before returning. For example, where "ESTADO='A'" and sort "CODIGO"
     * give "SELECT * FROM CENOPE_TRAB_MANT_HCO WHERE ESTADO='A'  ORDER BY CODIGO ". A null or
     * blank fragment is left out, and no matching rows gives an empty Vector.
     */
    public static java.util.Vector search(Connection _connection, String _where, String _sort)
     throws SQLException {
        String query = "SELECT * FROM CENOPE_TRAB_MANT_HCO ";
        if (_where!=null) {
            if (_where.trim().length()>0) query += "WHERE " + _where + " ";
        }
        if (_sort!=null) {
            if (_sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
        }
        // All rows are copied into objects before the statement is closed, so the Vector stays
        // usable after return without an open cursor.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs       = myStatement.executeQuery(query);
        Vector myCenopeTrabMantHcoes = new Vector ();

        while (ls_rs.next()) {
            CenopeTrabMantHco myCenopeTrabMantHco = new CenopeTrabMantHco();
            // loadResultSet reads by column name, which is why the query selects every column.
            myCenopeTrabMantHco.loadResultSet(ls_rs);
            myCenopeTrabMantHcoes.addElement(myCenopeTrabMantHco);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeTrabMantHcoes;
    }

    /**
     * Streams rows one at a time instead of loading them all, and keeps the result set open until
     * close. It reads one row ahead: ne says whether the result set is positioned on a row that
     * next has not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
         throws SQLException
        {
            rs = _rs;
            // Moves onto the first row at construction, so hasNext is accurate before any call to
            // next, and an empty result gives false at once.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException{
            return ne;
        }

        /**
         * Loads the current row and then advances, so the object returned reflects the row before
         * the cursor moved. Past the end it throws NoSuchElementException.
         */
        public Object next()
         throws SQLException
        {
            if (hasNext()) {
                CenopeTrabMantHco myCenopeTrabMantHco = new CenopeTrabMantHco();
                myCenopeTrabMantHco.loadResultSet(rs);
                ne = rs.next();
                return myCenopeTrabMantHco;
            } else throw new java.util.NoSuchElementException();
        }

        /**
         * Also closes the statement, because searchIterator creates one statement per iterator and
         * hands over only the result set.
         */
        public void close()
         throws SQLException
        {
            // The statement is fetched before the result set is closed, since JDBC methods on a
            // closed result set throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Builds the same query as search but returns an open iterator over it. The caller must call
     * close on the iterator to release the result set and its statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
     throws SQLException
    {
        String query = "SELECT * FROM CENOPE_TRAB_MANT_HCO ";
        if (_where!=null) {
            if (_where.trim().length()>0) query += "WHERE " + _where + " ";
        }
        if (_sort!=null) {
            if (_sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs  = myStatement.executeQuery(query);
        ISQLIterator itCenopeTrabMantHcoes = new SQLIterator(ls_rs);
        return itCenopeTrabMantHcoes;
    }

    /**
     * COUNT(*) always yields exactly one row, so a single call to next is enough. A null or blank
     * WHERE counts the whole table.
     */
    public static long countByCriteria(Connection _connection, String _where)
     throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TRAB_MANT_HCO ";
        if (_where!=null) {
            if (_where.trim().length()>0) query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Reached only from the public sum methods, each of which passes its own fixed column name.
     * The WHERE text is appended in the same way as in search.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
     throws SQLException
    {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_TRAB_MANT_HCO ";
        if (_where!=null) {
            if (_where.trim().length()>0) query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // getDouble returns 0 for SQL NULL. SUM over no rows, or over only NULL values, therefore
        // comes back as 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Applies the named SQL aggregate to the column and normalises the result: BigDecimal becomes
     * Double, Timestamp becomes java.sql.Date at the same millisecond, and other types pass
     * through unchanged.
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function)
     throws SQLException
    {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_TRAB_MANT_HCO ";
        if (_where!=null) {
            if (_where.trim().length()>0) query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // next is checked here, unlike in the count and sum helpers. MIN or MAX over no matching
        // rows still returns one row whose value is NULL, which getObject gives back as null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double (((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // The Date keeps the Timestamp's full millisecond value, time of day included.
                obj_result = new Date (((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * The column name is pasted into the SQL unchanged, so it must be a column or expression valid
     * for this table.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asks the default sequence generator for the next value of CENOPE_SEQ_TRAB_MANT_HCO on the
     * given connection, passing this class's name. The value is stored through setIdTrabMantHco,
     * so the id is flagged as modified and a following insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdTrabMantHco(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_TRAB_MANT_HCO", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool just for the sequence call and returns it in
     * finally, even when fetching the value fails. If getConnection itself throws, conn stays null
     * and nothing is freed.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn!=null) refPool.freeConnection(conn);
        }
    }

}
