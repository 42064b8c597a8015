/*
 * Maps one row of table CENOPE_INCI_INCIDENCIAS onto a mutable object and runs that row's SQL.
 * Each column is held as three fields: a value, a null flag and a modified flag. Setters raise the
 * modified flag. insert and update put only the modified columns into their SQL, insertAll writes
 * every column, and loadResultSet fills all fields and clears the modified flags. An OPTIMIST_LOCK
 * counter is written as 1 on insert and advanced in a 1 to 99 cycle on update; update and delete
 * check it in their WHERE clause and throw GcgcCorruptedRegisterException when no row matches.
 * Static methods read one row by key, search with caller-supplied WHERE and ORDER BY text into a
 * Vector or a lazy iterator, and count, sum, max or min a column. newId fills the key from a named
 * sequence, using either a given connection or one borrowed from Pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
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

public class CenopeInciIncidencias 
{
    /**
     * Column list and 32 placeholders used by insertAll. insertAll binds values in exactly this
     * column order, ending with OPTIMIST_LOCK. Adding or moving a column therefore means changing
     * the list, the placeholder count and insertAll's bind sequence together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INCI_INCIDENCIAS(ID_INCI_INCIDENCIA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,SEND_RELA_JEFE_TURNO,SEND_RELA_OPERADOR,FECHA_INICIO,ESTADO,CODIGO,VERSION,TITULO,SEND_SGM,POSICION,TLF_POSICION,CT,OBS_MOV,ID_TIPO_TRAB,ID_ORIGEN,CT_RECEPTOR,PERSONA_RECEPTORA,TLF_RECEPTOR,CT_MOVILIZADO,PERSONA_MOVILIZADO,TLF_MOVILIZADO,DESCRIPCION,TRAB_SOLITARIO,AFECTA_VALIDACION,FECHA_FIN,FECHA_LLEGADA,USUARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Used by delete. The row is removed only when both the key and the lock value held in memory
     * still match, so a row whose counter has moved on since it was read is left alone and zero
     * rows are reported.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INCI_INCIDENCIAS WHERE ID_INCI_INCIDENCIA=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read. It selects every column so that loadResultSet can look each one up by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INCI_INCIDENCIAS WHERE ID_INCI_INCIDENCIA=?";
    /**
    * Atributto "idInciIncidencia".
    */
    private long idInciIncidencia;
    /**
     * Every column follows this pattern of value, null flag and modified flag. A new object starts
     * with every null flag true and every modified flag false, so insert and update send nothing
     * for a column until a setter runs. The null flag, not the value, decides whether SQL NULL is
     * bound. This matters for primitives, where 0 or false cannot mean absent.
     */
    private boolean idInciIncidenciaNull = true;
    /**
     * Modified flags choose which columns insert and update put into their SQL. Any setter or
     * setNull call raises them. A successful insert, insertAll or update, and also loadResultSet,
     * clears them all. delete raises them all again.
     */
    private boolean idInciIncidenciaModified = false;
    /**
    * Atributto "updateProgram".
    */
    private String updateProgram;
    /**
     * For strings the null flag tracks the stored reference. getUpdateProgram hides a null by
     * returning an empty string, so a caller that must tell NULL from empty text has to ask
     * isNullUpdateProgram.
     */
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    /**
    * Atributto "updateUser".
    */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
    * Atributto "createDateTs".
    */
    private Timestamp createDateTs;
    /**
     * Timestamps keep the reference passed to the setter. insert and update bind that object
     * directly, while insertAll binds a new Timestamp built from its millisecond value.
     */
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    /**
    * Atributto "updateDateTs".
    */
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    /**
    * Atributto "optimistLock".
    */
    private long optimistLock;
    /**
     * Counter compared in the WHERE clause of update and delete. insert and update always write
     * OPTIMIST_LOCK whatever the modified flag below holds, so that flag does not decide whether
     * the column is sent.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /**
    * Atributto "sendRelaJefeTurno".
    */
    private boolean sendRelaJefeTurno;
    /**
     * Boolean columns have three states here: the value gives true or false, and the null flag
     * marks SQL NULL. They are written as NUMERIC 1 or 0, not as a database boolean type.
     */
    private boolean sendRelaJefeTurnoNull = true;
    private boolean sendRelaJefeTurnoModified = false;
    /**
    * Atributto "sendRelaOperador".
    */
    private boolean sendRelaOperador;
    private boolean sendRelaOperadorNull = true;
    private boolean sendRelaOperadorModified = false;
    /**
    * Atributto "fechaInicio".
    */
    private java.sql.Date fechaInicio;
    /**
     * What a date field holds depends on which setter filled it. The plain setter routes the value
     * through SQLLanguageHelper.simpleDateWithoutTime, while the Extended setter and loadResultSet
     * store the value they are given.
     */
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;
    /**
    * Atributto "estado".
    */
    private String estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;
    /**
    * Atributto "codigo".
    */
    private String codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;
    /**
    * Atributto "version".
    */
    private long version;
    private boolean versionNull = true;
    private boolean versionModified = false;
    /**
    * Atributto "titulo".
    */
    private String titulo;
    private boolean tituloNull = true;
    private boolean tituloModified = false;
    /**
    * Atributto "sendSgm".
    */
    private boolean sendSgm;
    private boolean sendSgmNull = true;
    private boolean sendSgmModified = false;
    /**
    * Atributto "posicion".
    */
    private long posicion;
    private boolean posicionNull = true;
    private boolean posicionModified = false;
    /**
    * Atributto "tlfPosicion".
    */
    private String tlfPosicion;
    private boolean tlfPosicionNull = true;
    private boolean tlfPosicionModified = false;
    /**
    * Atributto "ct".
    */
    private long ct;
    private boolean ctNull = true;
    private boolean ctModified = false;
    /**
    * Atributto "obsMov".
    */
    private String obsMov;
    private boolean obsMovNull = true;
    private boolean obsMovModified = false;
    /**
    * Atributto "idTipoTrab".
    */
    private long idTipoTrab;
    private boolean idTipoTrabNull = true;
    private boolean idTipoTrabModified = false;
    /**
    * Atributto "idOrigen".
    */
    private long idOrigen;
    private boolean idOrigenNull = true;
    private boolean idOrigenModified = false;
    /**
    * Atributto "ctReceptor".
    */
    private long ctReceptor;
    private boolean ctReceptorNull = true;
    private boolean ctReceptorModified = false;
    /**
    * Atributto "personaReceptora".
    */
    private String personaReceptora;
    private boolean personaReceptoraNull = true;
    private boolean personaReceptoraModified = false;
    /**
    * Atributto "tlfReceptor".
    */
    private String tlfReceptor;
    private boolean tlfReceptorNull = true;
    private boolean tlfReceptorModified = false;
    /**
    * Atributto "ctMovilizado".
    */
    private long ctMovilizado;
    private boolean ctMovilizadoNull = true;
    private boolean ctMovilizadoModified = false;
    /**
    * Atributto "personaMovilizado".
    */
    private String personaMovilizado;
    private boolean personaMovilizadoNull = true;
    private boolean personaMovilizadoModified = false;
    /**
    * Atributto "tlfMovilizado".
    */
    private String tlfMovilizado;
    private boolean tlfMovilizadoNull = true;
    private boolean tlfMovilizadoModified = false;
    /**
    * Atributto "descripcion".
    */
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    /**
    * Atributto "trabSolitario".
    */
    private boolean trabSolitario;
    private boolean trabSolitarioNull = true;
    private boolean trabSolitarioModified = false;
    /**
    * Atributto "afectaValidacion".
    */
    private boolean afectaValidacion;
    private boolean afectaValidacionNull = true;
    private boolean afectaValidacionModified = false;
    /**
    * Atributto "fechaFin".
    */
    private java.sql.Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;
    /**
    * Atributto "fechaLlegada".
    */
    private java.sql.Date fechaLlegada;
    private boolean fechaLlegadaNull = true;
    private boolean fechaLlegadaModified = false;
    /**
    * Atributto "usuario".
    */
    private String usuario;
    private boolean usuarioNull = true;
    private boolean usuarioModified = false;
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getIdInciIncidencia() { return idInciIncidencia; }
    /**
    * Set attribute.
    * @param _idInciIncidencia attribute to set.
    */  
    public void setIdInciIncidencia(long _idInciIncidencia) 
    {
         // Setting a primitive key always clears its null flag, so a key of 0 is written as 0
         // rather than NULL. The modified flag puts ID_INCI_INCIDENCIA into the next insert or
         // update.
         this.idInciIncidencia = _idInciIncidencia;
         this.idInciIncidenciaModified = true;
         this.idInciIncidenciaNull = false;
    }
    /**
     * Stores 0 as a placeholder but marks the column NULL and modified, so the next insert or
     * update binds SQL NULL of type NUMERIC. getIdInciIncidencia then returns 0, and only
     * isNullIdInciIncidencia tells this apart from a real 0.
     */
    public void setNullIdInciIncidencia()
    {
         this.idInciIncidencia = 0;
         this.idInciIncidenciaModified = true;
         this.idInciIncidenciaNull = true;
    }
    /**
     * Sums ID_INCI_INCIDENCIA over the rows matched by _where through sumByCriteria. A null or
     * blank _where sums the whole table.
     */
    public static double sumIdInciIncidencia(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "ID_INCI_INCIDENCIA"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullIdInciIncidencia()
    {
         // Reports the null flag. The setters, the setNull methods and loadResultSet (through
         // wasNull) keep this flag in step with the value.
         return this.idInciIncidenciaNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getUpdateProgram() 
    {
        // Returns an empty string both for a missing value and for the literal text "null", so
        // this getter never returns null. A stored null and a stored "null" both read back as "".
        if (this.updateProgram == null) return "";
        if (this.updateProgram.equals("null")) return "";
        return this.updateProgram;
    }
    /**
    * Set attribute.
    * @param _updateProgram attribute to set.
    */  
    public void setUpdateProgram(String _updateProgram) 
    {
         this.updateProgram = _updateProgram;
         this.updateProgramModified = true;
         // The null flag follows the argument. Passing null has the same effect as
         // setNullUpdateProgram, while an empty string is kept as a non-null value and written as
         // such.
         this.updateProgramNull = (this.updateProgram == null);
    }
    public void setNullUpdateProgram()
    {
         // Marks the column for the next insert or update and makes it bind SQL NULL of type
         // VARCHAR.
         this.updateProgram = null;
         this.updateProgramModified = true;
         this.updateProgramNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullUpdateProgram()
    {
         return this.updateProgramNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getUpdateUser() 
    {
        if (this.updateUser == null) return "";
        if (this.updateUser.equals("null")) return "";
        return this.updateUser;
    }
    /**
    * Set attribute.
    * @param _updateUser attribute to set.
    */  
    public void setUpdateUser(String _updateUser) 
    {
         this.updateUser = _updateUser;
         this.updateUserModified = true;
         // As with UPDATE_PROGRAM, nothing in insert or update fills UPDATE_USER by itself; it is
         // written only with what a caller sets here.
         this.updateUserNull = (this.updateUser == null);
    }
    public void setNullUpdateUser()
    {
         this.updateUser = null;
         this.updateUserModified = true;
         this.updateUserNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullUpdateUser()
    {
         return this.updateUserNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public Timestamp getCreateDateTs() { return createDateTs; }
    /**
    * Set attribute.
    * @param _createDateTs attribute to set.
    */  
    public void setCreateDateTs(Timestamp _createDateTs) 
    {
         // The reference is stored as passed, so a later change the caller makes to that same
         // Timestamp object is seen here too. Passing null sets the null flag.
         this.createDateTs = _createDateTs;
         this.createDateTsModified = true;
         this.createDateTsNull = (this.createDateTs == null);
    }
    public void setNullCreateDateTs()
    {
         this.createDateTs = null;
         this.createDateTsModified = true;
         this.createDateTsNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullCreateDateTs()
    {
         return this.createDateTsNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public Timestamp getUpdateDateTs() { return updateDateTs; }
    /**
    * Set attribute.
    * @param _updateDateTs attribute to set.
    */  
    public void setUpdateDateTs(Timestamp _updateDateTs) 
    {
         this.updateDateTs = _updateDateTs;
         this.updateDateTsModified = true;
         // UPDATE_DATE_TS is written only when a caller sets it. Neither insert, insertAll nor
         // update stamps it.
         this.updateDateTsNull = (this.updateDateTs == null);
    }
    public void setNullUpdateDateTs()
    {
         this.updateDateTs = null;
         this.updateDateTsModified = true;
         this.updateDateTsNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullUpdateDateTs()
    {
         return this.updateDateTsNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getOptimistLock() { return optimistLock; }
    /**
    * Set attribute.
    * @param _optimistLock attribute to set.
    */  
    public void setOptimistLock(long _optimistLock) 
    {
         // Apart from callers, insert and insertAll call this with 1, and update calls it with the
         // next counter value after a successful write. The field therefore mirrors the lock last
         // written or loaded. The modified flag raised here is not read by insert or update.
         this.optimistLock = _optimistLock;
         this.optimistLockModified = true;
         this.optimistLockNull = false;
    }
    /**
     * Clearing the lock leaves 0 in the field. A later update would then look for a row with
     * OPTIMIST_LOCK=0 and, since 0 is below 99, write 1 as the next value.
     */
    public void setNullOptimistLock()
    {
         this.optimistLock = 0;
         this.optimistLockModified = true;
         this.optimistLockNull = true;
    }
    /**
     * Sums the counters of the matched rows. A counter written by insert or update here lies
     * between 1 and 99.
     */
    public static double sumOptimistLock(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullOptimistLock()
    {
         return this.optimistLockNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public boolean getSendRelaJefeTurno() { return sendRelaJefeTurno; }
    /**
    * Set attribute.
    * @param _sendRelaJefeTurno attribute to set.
    */  
    public void setSendRelaJefeTurno(boolean _sendRelaJefeTurno) 
    {
         // Any boolean passed clears the null flag, so false is written as 0, not as NULL.
         this.sendRelaJefeTurno = _sendRelaJefeTurno;
         this.sendRelaJefeTurnoModified = true;
         this.sendRelaJefeTurnoNull = false;
    }
    public void setNullSendRelaJefeTurno()
    {
         // Resets the value to false and marks the column NULL. getSendRelaJefeTurno then returns
         // false, so only isNullSendRelaJefeTurno tells NULL from a stored 0.
         this.sendRelaJefeTurno = false;
         this.sendRelaJefeTurnoModified = true;
         this.sendRelaJefeTurnoNull = true;
    }
    /**
     * insert and update store this flag as 1 or 0, so the sum counts the matching rows where it is
     * true. For example, rows holding 1, 0 and 1 give 2.0. SQL SUM skips NULL rows.
     */
    public static double sumSendRelaJefeTurno(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "SEND_RELA_JEFE_TURNO"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullSendRelaJefeTurno()
    {
         return this.sendRelaJefeTurnoNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public boolean getSendRelaOperador() { return sendRelaOperador; }
    /**
    * Set attribute.
    * @param _sendRelaOperador attribute to set.
    */  
    public void setSendRelaOperador(boolean _sendRelaOperador) 
    {
         this.sendRelaOperador = _sendRelaOperador;
         this.sendRelaOperadorModified = true;
         // The same rule applies as for the other booleans: the null flag is cleared whenever a
         // value is set.
         this.sendRelaOperadorNull = false;
    }
    public void setNullSendRelaOperador()
    {
         this.sendRelaOperador = false;
         this.sendRelaOperadorModified = true;
         this.sendRelaOperadorNull = true;
    }
    /**
     * Counts, in the same way as sumSendRelaJefeTurno, the matching rows whose SEND_RELA_OPERADOR
     * is stored as 1.
     */
    public static double sumSendRelaOperador(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "SEND_RELA_OPERADOR"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullSendRelaOperador()
    {
         return this.sendRelaOperadorNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public java.sql.Date getFechaInicio() { return fechaInicio; }
    /**
    * Set attribute.
    * @param _fechaInicio attribute to set.
    */  
    public void setFechaInicio(java.sql.Date _fechaInicio) 
    {
         // The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is
         // stored. The null flag is taken from that result, not from the argument.
         this.fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
         this.fechaInicioModified = true;
         this.fechaInicioNull = (this.fechaInicio == null);
    }
    public void setFechaInicioExtended(java.sql.Date _fechaInicio) 
    {
         // Stores the argument unchanged and skips the helper used by setFechaInicio. copy uses
         // this variant so the value is carried over as held, without passing through the helper a
         // second time.
         this.fechaInicio = _fechaInicio;
         this.fechaInicioModified = true;
         this.fechaInicioNull = (this.fechaInicio == null);
    }
    public void setNullFechaInicio()
    {
         // Makes the next insert or update bind SQL NULL of type DATE for FECHA_INICIO.
         this.fechaInicio = null;
         this.fechaInicioModified = true;
         this.fechaInicioNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullFechaInicio()
    {
         return this.fechaInicioNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getEstado() 
    {
        // Like the other string getters, returns "" for null or for the text "null".
        if (this.estado == null) return "";
        if (this.estado.equals("null")) return "";
        return this.estado;
    }
    /**
    * Set attribute.
    * @param _estado attribute to set.
    */  
    public void setEstado(String _estado) 
    {
         this.estado = _estado;
         this.estadoModified = true;
         // Passing null makes ESTADO NULL on the next write; an empty string is written as text.
         this.estadoNull = (this.estado == null);
    }
    public void setNullEstado()
    {
         this.estado = null;
         this.estadoModified = true;
         this.estadoNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullEstado()
    {
         return this.estadoNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getCodigo() 
    {
        if (this.codigo == null) return "";
        if (this.codigo.equals("null")) return "";
        return this.codigo;
    }
    /**
    * Set attribute.
    * @param _codigo attribute to set.
    */  
    public void setCodigo(String _codigo) 
    {
         this.codigo = _codigo;
         this.codigoModified = true;
         // CODIGO is written exactly as given. No trimming or format check happens in this class.
         this.codigoNull = (this.codigo == null);
    }
    public void setNullCodigo()
    {
         this.codigo = null;
         this.codigoModified = true;
         this.codigoNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullCodigo()
    {
         return this.codigoNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getVersion() { return version; }
    /**
    * Set attribute.
    * @param _version attribute to set.
    */  
    public void setVersion(long _version) 
    {
         // VERSION is an ordinary NUMERIC column written from this field. It is separate from
         // OPTIMIST_LOCK, and update does not change it unless a caller sets it.
         this.version = _version;
         this.versionModified = true;
         this.versionNull = false;
    }
    public void setNullVersion()
    {
         this.version = 0;
         this.versionModified = true;
         this.versionNull = true;
    }
    /**
     * Sums VERSION over the matched rows through sumByCriteria.
     */
    public static double sumVersion(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "VERSION"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullVersion()
    {
         return this.versionNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getTitulo() 
    {
        if (this.titulo == null) return "";
        if (this.titulo.equals("null")) return "";
        return this.titulo;
    }
    /**
    * Set attribute.
    * @param _titulo attribute to set.
    */  
    public void setTitulo(String _titulo) 
    {
         this.titulo = _titulo;
         this.tituloModified = true;
         // The null flag is true only when null is passed; getTitulo still returns "" in that
         // case.
         this.tituloNull = (this.titulo == null);
    }
    public void setNullTitulo()
    {
         this.titulo = null;
         this.tituloModified = true;
         this.tituloNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullTitulo()
    {
         return this.tituloNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public boolean getSendSgm() { return sendSgm; }
    /**
    * Set attribute.
    * @param _sendSgm attribute to set.
    */  
    public void setSendSgm(boolean _sendSgm) 
    {
         // insert, insertAll and update store this value as 1 or 0.
         this.sendSgm = _sendSgm;
         this.sendSgmModified = true;
         this.sendSgmNull = false;
    }
    public void setNullSendSgm()
    {
         this.sendSgm = false;
         this.sendSgmModified = true;
         this.sendSgmNull = true;
    }
    /**
     * Counts the matching rows with SEND_SGM stored as 1, since true is written as 1 and false as
     * 0.
     */
    public static double sumSendSgm(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "SEND_SGM"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullSendSgm()
    {
         return this.sendSgmNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getPosicion() { return posicion; }
    /**
    * Set attribute.
    * @param _posicion attribute to set.
    */  
    public void setPosicion(long _posicion) 
    {
         // Clears the null flag, so POSICION is written even when the value is 0.
         this.posicion = _posicion;
         this.posicionModified = true;
         this.posicionNull = false;
    }
    public void setNullPosicion()
    {
         this.posicion = 0;
         this.posicionModified = true;
         this.posicionNull = true;
    }
    /**
     * Sums POSICION. With no matching rows, SQL SUM gives NULL and sumByCriteria returns 0.0.
     */
    public static double sumPosicion(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "POSICION"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullPosicion()
    {
         return this.posicionNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getTlfPosicion() 
    {
        // Returns "" for a missing value, so callers get an empty string rather than null.
        if (this.tlfPosicion == null) return "";
        if (this.tlfPosicion.equals("null")) return "";
        return this.tlfPosicion;
    }
    /**
    * Set attribute.
    * @param _tlfPosicion attribute to set.
    */  
    public void setTlfPosicion(String _tlfPosicion) 
    {
         this.tlfPosicion = _tlfPosicion;
         this.tlfPosicionModified = true;
         this.tlfPosicionNull = (this.tlfPosicion == null);
    }
    public void setNullTlfPosicion()
    {
         this.tlfPosicion = null;
         this.tlfPosicionModified = true;
         this.tlfPosicionNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullTlfPosicion()
    {
         return this.tlfPosicionNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getCt() { return ct; }
    /**
    * Set attribute.
    * @param _ct attribute to set.
    */  
    public void setCt(long _ct) 
    {
         // CT is written as NUMERIC. Clearing the null flag keeps a value of 0 from being sent as
         // NULL.
         this.ct = _ct;
         this.ctModified = true;
         this.ctNull = false;
    }
    public void setNullCt()
    {
         this.ct = 0;
         this.ctModified = true;
         this.ctNull = true;
    }
    /**
     * Sums CT by running SUM(CT) through sumByCriteria.
     */
    public static double sumCt(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "CT"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullCt()
    {
         return this.ctNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getObsMov() 
    {
        if (this.obsMov == null) return "";
        if (this.obsMov.equals("null")) return "";
        return this.obsMov;
    }
    /**
    * Set attribute.
    * @param _obsMov attribute to set.
    */  
    public void setObsMov(String _obsMov) 
    {
         this.obsMov = _obsMov;
         this.obsMovModified = true;
         // OBS_MOV is stored without trimming. Its null flag is true only for a null argument.
         this.obsMovNull = (this.obsMov == null);
    }
    public void setNullObsMov()
    {
         this.obsMov = null;
         this.obsMovModified = true;
         this.obsMovNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullObsMov()
    {
         return this.obsMovNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getIdTipoTrab() { return idTipoTrab; }
    /**
    * Set attribute.
    * @param _idTipoTrab attribute to set.
    */  
    public void setIdTipoTrab(long _idTipoTrab) 
    {
         // ID_TIPO_TRAB is held as a plain number. This class does not look it up in any other
         // table.
         this.idTipoTrab = _idTipoTrab;
         this.idTipoTrabModified = true;
         this.idTipoTrabNull = false;
    }
    public void setNullIdTipoTrab()
    {
         this.idTipoTrab = 0;
         this.idTipoTrabModified = true;
         this.idTipoTrabNull = true;
    }
    /**
     * Sums ID_TIPO_TRAB over the matched rows.
     */
    public static double sumIdTipoTrab(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "ID_TIPO_TRAB"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullIdTipoTrab()
    {
         return this.idTipoTrabNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getIdOrigen() { return idOrigen; }
    /**
    * Set attribute.
    * @param _idOrigen attribute to set.
    */  
    public void setIdOrigen(long _idOrigen) 
    {
         // ID_ORIGEN is likewise stored as a plain number, with its null flag cleared.
         this.idOrigen = _idOrigen;
         this.idOrigenModified = true;
         this.idOrigenNull = false;
    }
    public void setNullIdOrigen()
    {
         this.idOrigen = 0;
         this.idOrigenModified = true;
         this.idOrigenNull = true;
    }
    /**
     * Sums ID_ORIGEN over the matched rows.
     */
    public static double sumIdOrigen(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "ID_ORIGEN"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullIdOrigen()
    {
         return this.idOrigenNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getCtReceptor() { return ctReceptor; }
    /**
    * Set attribute.
    * @param _ctReceptor attribute to set.
    */  
    public void setCtReceptor(long _ctReceptor) 
    {
         // CT_RECEPTOR is written as NUMERIC once set, even when the value is 0.
         this.ctReceptor = _ctReceptor;
         this.ctReceptorModified = true;
         this.ctReceptorNull = false;
    }
    public void setNullCtReceptor()
    {
         this.ctReceptor = 0;
         this.ctReceptorModified = true;
         this.ctReceptorNull = true;
    }
    /**
     * Sums CT_RECEPTOR over the matched rows.
     */
    public static double sumCtReceptor(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "CT_RECEPTOR"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullCtReceptor()
    {
         return this.ctReceptorNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getPersonaReceptora() 
    {
        // Returns "" for null or for the text "null", so isNullPersonaReceptora is the way to
        // detect a NULL column.
        if (this.personaReceptora == null) return "";
        if (this.personaReceptora.equals("null")) return "";
        return this.personaReceptora;
    }
    /**
    * Set attribute.
    * @param _personaReceptora attribute to set.
    */  
    public void setPersonaReceptora(String _personaReceptora) 
    {
         this.personaReceptora = _personaReceptora;
         this.personaReceptoraModified = true;
         // The null flag follows the argument, as in every string setter here.
         this.personaReceptoraNull = (this.personaReceptora == null);
    }
    public void setNullPersonaReceptora()
    {
         this.personaReceptora = null;
         this.personaReceptoraModified = true;
         this.personaReceptoraNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullPersonaReceptora()
    {
         return this.personaReceptoraNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getTlfReceptor() 
    {
        if (this.tlfReceptor == null) return "";
        if (this.tlfReceptor.equals("null")) return "";
        return this.tlfReceptor;
    }
    /**
    * Set attribute.
    * @param _tlfReceptor attribute to set.
    */  
    public void setTlfReceptor(String _tlfReceptor) 
    {
         this.tlfReceptor = _tlfReceptor;
         this.tlfReceptorModified = true;
         // TLF_RECEPTOR is kept as text, so any digits, spaces or signs are stored unchanged.
         this.tlfReceptorNull = (this.tlfReceptor == null);
    }
    public void setNullTlfReceptor()
    {
         this.tlfReceptor = null;
         this.tlfReceptorModified = true;
         this.tlfReceptorNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullTlfReceptor()
    {
         return this.tlfReceptorNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public long getCtMovilizado() { return ctMovilizado; }
    /**
    * Set attribute.
    * @param _ctMovilizado attribute to set.
    */  
    public void setCtMovilizado(long _ctMovilizado) 
    {
         // CT_MOVILIZADO is written as NUMERIC once set.
         this.ctMovilizado = _ctMovilizado;
         this.ctMovilizadoModified = true;
         this.ctMovilizadoNull = false;
    }
    public void setNullCtMovilizado()
    {
         this.ctMovilizado = 0;
         this.ctMovilizadoModified = true;
         this.ctMovilizadoNull = true;
    }
    /**
     * Sums CT_MOVILIZADO over the matched rows.
     */
    public static double sumCtMovilizado(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "CT_MOVILIZADO"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullCtMovilizado()
    {
         return this.ctMovilizadoNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getPersonaMovilizado() 
    {
        // Returns "" for null or for the text "null".
        if (this.personaMovilizado == null) return "";
        if (this.personaMovilizado.equals("null")) return "";
        return this.personaMovilizado;
    }
    /**
    * Set attribute.
    * @param _personaMovilizado attribute to set.
    */  
    public void setPersonaMovilizado(String _personaMovilizado) 
    {
         this.personaMovilizado = _personaMovilizado;
         this.personaMovilizadoModified = true;
         this.personaMovilizadoNull = (this.personaMovilizado == null);
    }
    public void setNullPersonaMovilizado()
    {
         this.personaMovilizado = null;
         this.personaMovilizadoModified = true;
         this.personaMovilizadoNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullPersonaMovilizado()
    {
         return this.personaMovilizadoNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getTlfMovilizado() 
    {
        // Returns "" for null or for the text "null", as the other phone getters do.
        if (this.tlfMovilizado == null) return "";
        if (this.tlfMovilizado.equals("null")) return "";
        return this.tlfMovilizado;
    }
    /**
    * Set attribute.
    * @param _tlfMovilizado attribute to set.
    */  
    public void setTlfMovilizado(String _tlfMovilizado) 
    {
         this.tlfMovilizado = _tlfMovilizado;
         this.tlfMovilizadoModified = true;
         this.tlfMovilizadoNull = (this.tlfMovilizado == null);
    }
    public void setNullTlfMovilizado()
    {
         this.tlfMovilizado = null;
         this.tlfMovilizadoModified = true;
         this.tlfMovilizadoNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullTlfMovilizado()
    {
         return this.tlfMovilizadoNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getDescripcion() 
    {
        // Returns "" for null or for the text "null". The free text itself is returned unchanged.
        if (this.descripcion == null) return "";
        if (this.descripcion.equals("null")) return "";
        return this.descripcion;
    }
    /**
    * Set attribute.
    * @param _descripcion attribute to set.
    */  
    public void setDescripcion(String _descripcion) 
    {
         this.descripcion = _descripcion;
         this.descripcionModified = true;
         this.descripcionNull = (this.descripcion == null);
    }
    public void setNullDescripcion()
    {
         this.descripcion = null;
         this.descripcionModified = true;
         this.descripcionNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullDescripcion()
    {
         return this.descripcionNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public boolean getTrabSolitario() { return trabSolitario; }
    /**
    * Set attribute.
    * @param _trabSolitario attribute to set.
    */  
    public void setTrabSolitario(boolean _trabSolitario) 
    {
         // Stored as 1 or 0 when written.
         this.trabSolitario = _trabSolitario;
         this.trabSolitarioModified = true;
         this.trabSolitarioNull = false;
    }
    public void setNullTrabSolitario()
    {
         this.trabSolitario = false;
         this.trabSolitarioModified = true;
         this.trabSolitarioNull = true;
    }
    /**
     * Counts the matching rows where TRAB_SOLITARIO is stored as 1.
     */
    public static double sumTrabSolitario(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "TRAB_SOLITARIO"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullTrabSolitario()
    {
         return this.trabSolitarioNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public boolean getAfectaValidacion() { return afectaValidacion; }
    /**
    * Set attribute.
    * @param _afectaValidacion attribute to set.
    */  
    public void setAfectaValidacion(boolean _afectaValidacion) 
    {
         // Stored as 1 or 0 when written; setNullAfectaValidacion is the only way to send NULL.
         this.afectaValidacion = _afectaValidacion;
         this.afectaValidacionModified = true;
         this.afectaValidacionNull = false;
    }
    public void setNullAfectaValidacion()
    {
         this.afectaValidacion = false;
         this.afectaValidacionModified = true;
         this.afectaValidacionNull = true;
    }
    /**
     * Counts the matching rows where AFECTA_VALIDACION is stored as 1.
     */
    public static double sumAfectaValidacion(Connection _connection, String _where) 
        throws SQLException
    { return sumByCriteria(_connection, _where, "AFECTA_VALIDACION"); }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullAfectaValidacion()
    {
         return this.afectaValidacionNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public java.sql.Date getFechaFin() { return fechaFin; }
    /**
    * Set attribute.
    * @param _fechaFin attribute to set.
    */  
    public void setFechaFin(java.sql.Date _fechaFin) 
    {
         // Routes the value through the same helper as setFechaInicio, and takes the null flag
         // from the helper's result.
         this.fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
         this.fechaFinModified = true;
         this.fechaFinNull = (this.fechaFin == null);
    }
    public void setFechaFinExtended(java.sql.Date _fechaFin) 
    {
         // Stores the argument unchanged. copy uses this variant.
         this.fechaFin = _fechaFin;
         this.fechaFinModified = true;
         this.fechaFinNull = (this.fechaFin == null);
    }
    public void setNullFechaFin()
    {
         this.fechaFin = null;
         this.fechaFinModified = true;
         this.fechaFinNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullFechaFin()
    {
         return this.fechaFinNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public java.sql.Date getFechaLlegada() { return fechaLlegada; }
    /**
    * Set attribute.
    * @param _fechaLlegada attribute to set.
    */  
    public void setFechaLlegada(java.sql.Date _fechaLlegada) 
    {
         // Routes the value through SQLLanguageHelper.simpleDateWithoutTime, like the other plain
         // date setters.
         this.fechaLlegada = SQLLanguageHelper.simpleDateWithoutTime(_fechaLlegada);
         this.fechaLlegadaModified = true;
         this.fechaLlegadaNull = (this.fechaLlegada == null);
    }
    public void setFechaLlegadaExtended(java.sql.Date _fechaLlegada) 
    {
         // Stores the argument unchanged. copy uses this variant.
         this.fechaLlegada = _fechaLlegada;
         this.fechaLlegadaModified = true;
         this.fechaLlegadaNull = (this.fechaLlegada == null);
    }
    public void setNullFechaLlegada()
    {
         this.fechaLlegada = null;
         this.fechaLlegadaModified = true;
         this.fechaLlegadaNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullFechaLlegada()
    {
         return this.fechaLlegadaNull;
    }
    /**
    * Get attribute.
    * @return the attribute value
    */   
    public String getUsuario() 
    {
        // Returns "" for null or for the text "null".
        if (this.usuario == null) return "";
        if (this.usuario.equals("null")) return "";
        return this.usuario;
    }
    /**
    * Set attribute.
    * @param _usuario attribute to set.
    */  
    public void setUsuario(String _usuario) 
    {
         this.usuario = _usuario;
         this.usuarioModified = true;
         // USUARIO is written only when a caller sets it. No insert or update method fills it in.
         this.usuarioNull = (this.usuario == null);
    }
    public void setNullUsuario()
    {
         this.usuario = null;
         this.usuarioModified = true;
         this.usuarioNull = true;
    }
    /**
    * Indicates if attribute is null.
    * @return true if attribute is null.
    */  
    public boolean isNullUsuario()
    {
         return this.usuarioNull;
    }
    /**
    * Copy element.
    * @return element destination copy;
    */
    public CenopeInciIncidencias copy()
    {
        // Builds a detached copy through the public setters, so every column of the copy starts
        // marked modified, whether null or not. Calling insert on the copy therefore writes all
        // columns. The lock counter is copied as a value like any other.
        CenopeInciIncidencias   newObj = new CenopeInciIncidencias();
        // Null source columns go through setNull, so the copy binds NULL rather than the 0
        // placeholder held in the source field.
        if (this.idInciIncidenciaNull) newObj.setNullIdInciIncidencia();
             else newObj.setIdInciIncidencia(this.getIdInciIncidencia());
        // Strings are copied through the getter, which turns null and the text "null" into "". A
        // source holding "null" as text therefore holds "" in the copy.
        if (this.updateProgramNull) newObj.setNullUpdateProgram();
             else newObj.setUpdateProgram(this.getUpdateProgram());
        if (this.updateUserNull) newObj.setNullUpdateUser();
             else newObj.setUpdateUser(this.getUpdateUser());
        // Timestamp objects are shared, not duplicated, because the setter keeps the reference it
        // receives.
        if (this.createDateTsNull) newObj.setNullCreateDateTs();
             else newObj.setCreateDateTs(this.getCreateDateTs());
        if (this.updateDateTsNull) newObj.setNullUpdateDateTs();
             else newObj.setUpdateDateTs(this.getUpdateDateTs());
        if (this.optimistLockNull) newObj.setNullOptimistLock();
             else newObj.setOptimistLock(this.getOptimistLock());
        if (this.sendRelaJefeTurnoNull) newObj.setNullSendRelaJefeTurno();
             else newObj.setSendRelaJefeTurno(this.getSendRelaJefeTurno());
        if (this.sendRelaOperadorNull) newObj.setNullSendRelaOperador();
             else newObj.setSendRelaOperador(this.getSendRelaOperador());
        // Dates use the Extended setters, so the copy holds the same Date value as the source.
        if (this.fechaInicioNull) newObj.setNullFechaInicio();
             else newObj.setFechaInicioExtended(this.getFechaInicio());
        if (this.estadoNull) newObj.setNullEstado();
             else newObj.setEstado(this.getEstado());
        if (this.codigoNull) newObj.setNullCodigo();
             else newObj.setCodigo(this.getCodigo());
        if (this.versionNull) newObj.setNullVersion();
             else newObj.setVersion(this.getVersion());
        if (this.tituloNull) newObj.setNullTitulo();
             else newObj.setTitulo(this.getTitulo());
        if (this.sendSgmNull) newObj.setNullSendSgm();
             else newObj.setSendSgm(this.getSendSgm());
        if (this.posicionNull) newObj.setNullPosicion();
             else newObj.setPosicion(this.getPosicion());
        if (this.tlfPosicionNull) newObj.setNullTlfPosicion();
             else newObj.setTlfPosicion(this.getTlfPosicion());
        if (this.ctNull) newObj.setNullCt();
             else newObj.setCt(this.getCt());
        if (this.obsMovNull) newObj.setNullObsMov();
             else newObj.setObsMov(this.getObsMov());
        if (this.idTipoTrabNull) newObj.setNullIdTipoTrab();
             else newObj.setIdTipoTrab(this.getIdTipoTrab());
        if (this.idOrigenNull) newObj.setNullIdOrigen();
             else newObj.setIdOrigen(this.getIdOrigen());
        if (this.ctReceptorNull) newObj.setNullCtReceptor();
             else newObj.setCtReceptor(this.getCtReceptor());
        if (this.personaReceptoraNull) newObj.setNullPersonaReceptora();
             else newObj.setPersonaReceptora(this.getPersonaReceptora());
        if (this.tlfReceptorNull) newObj.setNullTlfReceptor();
             else newObj.setTlfReceptor(this.getTlfReceptor());
        if (this.ctMovilizadoNull) newObj.setNullCtMovilizado();
             else newObj.setCtMovilizado(this.getCtMovilizado());
        if (this.personaMovilizadoNull) newObj.setNullPersonaMovilizado();
             else newObj.setPersonaMovilizado(this.getPersonaMovilizado());
        if (this.tlfMovilizadoNull) newObj.setNullTlfMovilizado();
             else newObj.setTlfMovilizado(this.getTlfMovilizado());
        if (this.descripcionNull) newObj.setNullDescripcion();
             else newObj.setDescripcion(this.getDescripcion());
        if (this.trabSolitarioNull) newObj.setNullTrabSolitario();
             else newObj.setTrabSolitario(this.getTrabSolitario());
        if (this.afectaValidacionNull) newObj.setNullAfectaValidacion();
             else newObj.setAfectaValidacion(this.getAfectaValidacion());
        if (this.fechaFinNull) newObj.setNullFechaFin();
             else newObj.setFechaFinExtended(this.getFechaFin());
        if (this.fechaLlegadaNull) newObj.setNullFechaLlegada();
             else newObj.setFechaLlegadaExtended(this.getFechaLlegada());
        if (this.usuarioNull) newObj.setNullUsuario();
             else newObj.setUsuario(this.getUsuario());
        return newObj;
    }
    /**
     * Called after a successful write or a load, so the object reports no pending changes. A
     * following update then has nothing to send until a setter runs again.
     */
    protected void resetModifiedFlags() 
    {
        this.idInciIncidenciaModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateTsModified = false;
        this.updateDateTsModified = false;
        this.optimistLockModified = false;
        this.sendRelaJefeTurnoModified = false;
        this.sendRelaOperadorModified = false;
        this.fechaInicioModified = false;
        this.estadoModified = false;
        this.codigoModified = false;
        this.versionModified = false;
        this.tituloModified = false;
        this.sendSgmModified = false;
        this.posicionModified = false;
        this.tlfPosicionModified = false;
        this.ctModified = false;
        this.obsMovModified = false;
        this.idTipoTrabModified = false;
        this.idOrigenModified = false;
        this.ctReceptorModified = false;
        this.personaReceptoraModified = false;
        this.tlfReceptorModified = false;
        this.ctMovilizadoModified = false;
        this.personaMovilizadoModified = false;
        this.tlfMovilizadoModified = false;
        this.descripcionModified = false;
        this.trabSolitarioModified = false;
        this.afectaValidacionModified = false;
        this.fechaFinModified = false;
        this.fechaLlegadaModified = false;
        this.usuarioModified = false;
    }
    /**
     * Used by delete so that every column is pending again. A later insert then writes back every
     * value still held, with the lock restarting at 1.
     */
    protected void setModifiedFlags() 
    {
        this.idInciIncidenciaModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateTsModified = true;
        this.updateDateTsModified = true;
        this.optimistLockModified = true;
        this.sendRelaJefeTurnoModified = true;
        this.sendRelaOperadorModified = true;
        this.fechaInicioModified = true;
        this.estadoModified = true;
        this.codigoModified = true;
        this.versionModified = true;
        this.tituloModified = true;
        this.sendSgmModified = true;
        this.posicionModified = true;
        this.tlfPosicionModified = true;
        this.ctModified = true;
        this.obsMovModified = true;
        this.idTipoTrabModified = true;
        this.idOrigenModified = true;
        this.ctReceptorModified = true;
        this.personaReceptoraModified = true;
        this.tlfReceptorModified = true;
        this.ctMovilizadoModified = true;
        this.personaMovilizadoModified = true;
        this.tlfMovilizadoModified = true;
        this.descripcionModified = true;
        this.trabSolitarioModified = true;
        this.afectaValidacionModified = true;
        this.fechaFinModified = true;
        this.fechaLlegadaModified = true;
        this.usuarioModified = true;
    }
    /**
    * Insert element in database.
    * @param _connection active database connection.
    * @return true if all was right.
    */
    public boolean insert( Connection _connection) 
        throws SQLException
    {
        // Columns and placeholders are built in the same pass into two buffers, so the Nth quoted
        // column name always pairs with the Nth question mark. The numbers passed to StringBuffer
        // are only starting capacities.
        StringBuffer    strColumns = new StringBuffer(469);
        StringBuffer    strValues = new StringBuffer(96);
        // Separator trick: the first column appended gets a leading space and every later one a
        // comma, so the list never starts with a comma and never needs trimming.
        char            cFirstTime = ' ';
        // Only columns whose modified flag is set are included. A column that was never touched is
        // left out of the INSERT, so the database applies its own default or NULL.
        if (this.idInciIncidenciaModified)
        {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, which standard SQL treats as exact,
            // case-sensitive identifiers, so they must match the stored names exactly.
            strColumns.append('"');
            strColumns.append("ID_INCI_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.createDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.sendRelaJefeTurnoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEND_RELA_JEFE_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.sendRelaOperadorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEND_RELA_OPERADOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fechaInicioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_INICIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.estadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codigoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.versionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VERSION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.tituloModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TITULO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.sendSgmModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEND_SGM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.posicionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.tlfPosicionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_POSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.ctModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.obsMovModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBS_MOV");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idTipoTrabModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_TRAB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idOrigenModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.ctReceptorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CT_RECEPTOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.personaReceptoraModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERSONA_RECEPTORA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.tlfReceptorModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_RECEPTOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.ctMovilizadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CT_MOVILIZADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.personaMovilizadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERSONA_MOVILIZADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.tlfMovilizadoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TLF_MOVILIZADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.descripcionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.trabSolitarioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TRAB_SOLITARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.afectaValidacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AFECTA_VALIDACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fechaFinModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fechaLlegadaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA_LLEGADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.usuarioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended in every case, so the statement is valid even when nothing
        // else was modified. An object with only the key set produces (
        // "ID_INCI_INCIDENCIA","OPTIMIST_LOCK") VALUES ( ?,?).
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 47 is a starting capacity for the fixed text around the two lists; the buffer grows if
        // needed.
        StringBuffer    strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INCI_INCIDENCIAS(");
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (");
        strSentence.append( strValues );
        strSentence.append( ")" );
        PreparedStatement   ps = null;
        // iIndex counts bound parameters and must advance in the same order in which the columns
        // were appended above. Binding a column that was skipped there, or skipping one that was
        // appended, shifts every later value into the wrong column.
        int      iIndex = 1;
        try 
        {
            // The statement runs on the caller's connection. This method neither commits nor
            // closes the connection, so transaction control stays with the caller.
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idInciIncidenciaModified)
            {
                // The null flag, not the value, picks setNull. Numeric columns use Types.NUMERIC
                // for NULL.
                if (this.idInciIncidenciaNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.idInciIncidencia );
                }
                iIndex++;
            }
            if (this.updateProgramModified)
            {
                if (this.updateProgramNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.updateProgram );
                }
                iIndex++;
            }
            if (this.updateUserModified)
            {
                if (this.updateUserNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.updateUser );
                }
                iIndex++;
            }
            if (this.createDateTsModified)
            {
                if (this.createDateTsNull) 
                {
                    ps.setNull( iIndex, Types.TIMESTAMP );
                }
                else 
                {
                    ps.setTimestamp( iIndex, this.createDateTs );
                }
                iIndex++;
            }
            if (this.updateDateTsModified)
            {
                if (this.updateDateTsNull) 
                {
                    ps.setNull( iIndex, Types.TIMESTAMP );
                }
                else 
                {
                    ps.setTimestamp( iIndex, this.updateDateTs );
                }
                iIndex++;
            }
            if (this.sendRelaJefeTurnoModified)
            {
                if (this.sendRelaJefeTurnoNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    // Booleans are written as integer 1 or 0, which loadResultSet reads back with
                    // getBoolean.
                    if (this.sendRelaJefeTurno) 
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else 
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (this.sendRelaOperadorModified)
            {
                if (this.sendRelaOperadorNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    if (this.sendRelaOperador) 
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else 
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (this.fechaInicioModified)
            {
                if (this.fechaInicioNull) 
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else 
                {
                    // Dates are bound as a Timestamp built from getTime, so the full millisecond
                    // value the Date holds is sent. A NULL date is bound with Types.DATE.
                    ps.setTimestamp( iIndex, 
                         new java.sql.Timestamp( this.fechaInicio.getTime() ) );
                }
                iIndex++;
            }
            if (this.estadoModified)
            {
                if (this.estadoNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.estado );
                }
                iIndex++;
            }
            if (this.codigoModified)
            {
                if (this.codigoNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.codigo );
                }
                iIndex++;
            }
            if (this.versionModified)
            {
                if (this.versionNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.version );
                }
                iIndex++;
            }
            if (this.tituloModified)
            {
                if (this.tituloNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.titulo );
                }
                iIndex++;
            }
            if (this.sendSgmModified)
            {
                if (this.sendSgmNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    if (this.sendSgm) 
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else 
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (this.posicionModified)
            {
                if (this.posicionNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.posicion );
                }
                iIndex++;
            }
            if (this.tlfPosicionModified)
            {
                if (this.tlfPosicionNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.tlfPosicion );
                }
                iIndex++;
            }
            if (this.ctModified)
            {
                if (this.ctNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.ct );
                }
                iIndex++;
            }
            if (this.obsMovModified)
            {
                if (this.obsMovNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.obsMov );
                }
                iIndex++;
            }
            if (this.idTipoTrabModified)
            {
                if (this.idTipoTrabNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.idTipoTrab );
                }
                iIndex++;
            }
            if (this.idOrigenModified)
            {
                if (this.idOrigenNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.idOrigen );
                }
                iIndex++;
            }
            if (this.ctReceptorModified)
            {
                if (this.ctReceptorNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.ctReceptor );
                }
                iIndex++;
            }
            if (this.personaReceptoraModified)
            {
                if (this.personaReceptoraNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.personaReceptora );
                }
                iIndex++;
            }
            if (this.tlfReceptorModified)
            {
                if (this.tlfReceptorNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.tlfReceptor );
                }
                iIndex++;
            }
            if (this.ctMovilizadoModified)
            {
                if (this.ctMovilizadoNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    ps.setLong( iIndex, this.ctMovilizado );
                }
                iIndex++;
            }
            if (this.personaMovilizadoModified)
            {
                if (this.personaMovilizadoNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.personaMovilizado );
                }
                iIndex++;
            }
            if (this.tlfMovilizadoModified)
            {
                if (this.tlfMovilizadoNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.tlfMovilizado );
                }
                iIndex++;
            }
            if (this.descripcionModified)
            {
                if (this.descripcionNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.descripcion );
                }
                iIndex++;
            }
            if (this.trabSolitarioModified)
            {
                if (this.trabSolitarioNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    if (this.trabSolitario) 
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else 
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (this.afectaValidacionModified)
            {
                if (this.afectaValidacionNull) 
                {
                    ps.setNull( iIndex, Types.NUMERIC );
                }
                else 
                {
                    if (this.afectaValidacion) 
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else 
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (this.fechaFinModified)
            {
                if (this.fechaFinNull) 
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else 
                {
                    ps.setTimestamp( iIndex, 
                         new java.sql.Timestamp( this.fechaFin.getTime() ) );
                }
                iIndex++;
            }
            if (this.fechaLlegadaModified)
            {
                if (this.fechaLlegadaNull) 
                {
                    ps.setNull( iIndex, Types.DATE );
                }
                else 
                {
                    ps.setTimestamp( iIndex, 
                         new java.sql.Timestamp( this.fechaLlegada.getTime() ) );
                }
                iIndex++;
            }
            if (this.usuarioModified)
            {
                if (this.usuarioNull) 
                {
                    ps.setNull( iIndex, Types.VARCHAR );
                }
                else 
                {
                    ps.setString( iIndex, this.usuario );
                }
                iIndex++;
            }
            // The lock placeholder is always the last one and always receives 1, so every row
            // inserted here starts its counter at 1.
            ps.setLong(iIndex, 1);
            // The field is set to 1 before the statement runs, so it already reads 1 even if
            // executeUpdate then throws.
            setOptimistLock(1);
            // A failure here propagates as SQLException after finally closes the statement. The
            // modified flags stay raised, so a retry sends the same columns.
            ps.executeUpdate();
        } 
        finally 
        {
            // Closing in finally releases the statement on both the success path and the failure
            // path.
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        // Returns true on every path that completes; failures are reported only through
        // exceptions.
        return true;
    }
    /**
    * Insert element in database (All Fields).
    * @param _connection active database connection.
    * @return true if all was right.
    */
    public boolean insertAll( Connection _connection) 
        throws SQLException
    {
        PreparedStatement   ps = null;
        int      iIndex = 1;
        try 
        {
            // Uses the fixed SQL_INSERT_ALL, so every column is written whatever the modified
            // flags say. A column never set is sent as NULL, because its null flag is still true
            // from construction.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idInciIncidenciaNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.idInciIncidencia );
            }
            iIndex++;
            if (this.updateProgramNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.updateProgram );
            }
            iIndex++;
            if (this.updateUserNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.updateUser );
            }
            iIndex++;
            if (this.createDateTsNull) 
            {
                ps.setNull( iIndex, Types.TIMESTAMP );
            }
            else 
            {
                // Binds a new Timestamp built from the millisecond value, whereas insert and
                // update bind the stored object itself.
                ps.setTimestamp( iIndex, new Timestamp( this.createDateTs.getTime()) );
            }
            iIndex++;
            if (this.updateDateTsNull) 
            {
                ps.setNull( iIndex, Types.TIMESTAMP );
            }
            else 
            {
                ps.setTimestamp( iIndex, new Timestamp( this.updateDateTs.getTime()) );
            }
            iIndex++;
            if (this.sendRelaJefeTurnoNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                // The ternary gives the same 1 or 0 encoding that insert uses.
                ps.setInt( iIndex, this.sendRelaJefeTurno?1:0 );
            }
            iIndex++;
            if (this.sendRelaOperadorNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setInt( iIndex, this.sendRelaOperador?1:0 );
            }
            iIndex++;
            if (this.fechaInicioNull) 
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else 
            {
                // Dates are sent as a Timestamp from getTime, as in insert.
                ps.setTimestamp( iIndex, 
                     new java.sql.Timestamp( this.fechaInicio.getTime() ) );
            }
            iIndex++;
            if (this.estadoNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.estado );
            }
            iIndex++;
            if (this.codigoNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.codigo );
            }
            iIndex++;
            if (this.versionNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.version );
            }
            iIndex++;
            if (this.tituloNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.titulo );
            }
            iIndex++;
            if (this.sendSgmNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setInt( iIndex, this.sendSgm?1:0 );
            }
            iIndex++;
            if (this.posicionNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.posicion );
            }
            iIndex++;
            if (this.tlfPosicionNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.tlfPosicion );
            }
            iIndex++;
            if (this.ctNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.ct );
            }
            iIndex++;
            if (this.obsMovNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.obsMov );
            }
            iIndex++;
            if (this.idTipoTrabNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.idTipoTrab );
            }
            iIndex++;
            if (this.idOrigenNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.idOrigen );
            }
            iIndex++;
            if (this.ctReceptorNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.ctReceptor );
            }
            iIndex++;
            if (this.personaReceptoraNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.personaReceptora );
            }
            iIndex++;
            if (this.tlfReceptorNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.tlfReceptor );
            }
            iIndex++;
            if (this.ctMovilizadoNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setLong( iIndex, this.ctMovilizado );
            }
            iIndex++;
            if (this.personaMovilizadoNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.personaMovilizado );
            }
            iIndex++;
            if (this.tlfMovilizadoNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.tlfMovilizado );
            }
            iIndex++;
            if (this.descripcionNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.descripcion );
            }
            iIndex++;
            if (this.trabSolitarioNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setInt( iIndex, this.trabSolitario?1:0 );
            }
            iIndex++;
            if (this.afectaValidacionNull) 
            {
                ps.setNull( iIndex, Types.NUMERIC );
            }
            else 
            {
                ps.setInt( iIndex, this.afectaValidacion?1:0 );
            }
            iIndex++;
            if (this.fechaFinNull) 
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else 
            {
                ps.setTimestamp( iIndex, 
                     new java.sql.Timestamp( this.fechaFin.getTime() ) );
            }
            iIndex++;
            if (this.fechaLlegadaNull) 
            {
                ps.setNull( iIndex, Types.DATE );
            }
            else 
            {
                ps.setTimestamp( iIndex, 
                     new java.sql.Timestamp( this.fechaLlegada.getTime() ) );
            }
            iIndex++;
            if (this.usuarioNull) 
            {
                ps.setNull( iIndex, Types.VARCHAR );
            }
            else 
            {
                ps.setString( iIndex, this.usuario );
            }
            iIndex++;
            // After the 31 data columns the index is 32, the last placeholder of SQL_INSERT_ALL,
            // which receives the initial lock value 1.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } 
        finally 
        {
            if (ps != null) ps.close();
        }
        // Pending changes are cleared only after the insert succeeded; an exception above skips
        // this step.
        resetModifiedFlags();
        return true;
    }
    /**
    * Update element in database.
    * @param _connection active database connection.
    * @return true if all was right.
    */
    public boolean update( Connection _connection) 
        throws SQLException,GcgcCorruptedRegisterException
    {
        // Builds the SET list the same way insert builds its column list, with the same
        // space-then-comma separator, but with unquoted column names.
        StringBuffer    strSet = new StringBuffer(533);
        char            cFirstTime = ' ';
        // Stays false when no column is pending. In that case no statement runs, the lock is not
        // advanced, and the method still returns true.
        boolean         hasColumnToUpdate = false;
        // Only used once the statement is built; the counter rule further down overwrites the
        // starting 1.
        long            lNextOptimistLock = 1;
        if (this.idInciIncidenciaModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INCI_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateUserModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createDateTsModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateDateTsModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.sendRelaJefeTurnoModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("SEND_RELA_JEFE_TURNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.sendRelaOperadorModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("SEND_RELA_OPERADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fechaInicioModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.estadoModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codigoModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.versionModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("VERSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tituloModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("TITULO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.sendSgmModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("SEND_SGM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.posicionModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tlfPosicionModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("TLF_POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.ctModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("CT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.obsMovModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("OBS_MOV");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idTipoTrabModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("ID_TIPO_TRAB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idOrigenModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("ID_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.ctReceptorModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("CT_RECEPTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.personaReceptoraModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("PERSONA_RECEPTORA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tlfReceptorModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("TLF_RECEPTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.ctMovilizadoModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("CT_MOVILIZADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.personaMovilizadoModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("PERSONA_MOVILIZADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tlfMovilizadoModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("TLF_MOVILIZADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.descripcionModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.trabSolitarioModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("TRAB_SOLITARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.afectaValidacionModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("AFECTA_VALIDACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fechaFinModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fechaLlegadaModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA_LLEGADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.usuarioModified) 
        {
            strSet.append(cFirstTime);
            strSet.append("USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK=? is always the last SET item, so each successful update also moves the
        // counter.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if ( hasColumnToUpdate )
        {
            // 82 is only a starting capacity for the fixed text.
            StringBuffer    strSentence = new StringBuffer(82 + strSet.length());
            strSentence.append("UPDATE CENOPE_INCI_INCIDENCIAS SET ");
            strSentence.append( strSet );
            // The WHERE clause binds the key and the lock held in memory, so the row changes only
            // if its counter has not moved since this object last loaded or wrote it. Example:
            // ESTADO and TITULO pending with lock 5 gives SET  ESTADO=?,TITULO=?,OPTIMIST_LOCK=?
            // WHERE ID_INCI_INCIDENCIA=? AND OPTIMIST_LOCK=?, bound to estado, titulo, 6, id, 5.
            strSentence.append( " WHERE ID_INCI_INCIDENCIA=? AND OPTIMIST_LOCK=?" );
            PreparedStatement   psUpdate = null;
            int      iIndex = 1;
            try 
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // The binding order mirrors the SET list built above, with one parameter per
                // pending column.
                if (this.idInciIncidenciaModified)
                {
                    if (this.idInciIncidenciaNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.idInciIncidencia );
                    }
                    iIndex++;
                }
                if (this.updateProgramModified)
                {
                    if (this.updateProgramNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.updateProgram );
                    }
                    iIndex++;
                }
                if (this.updateUserModified)
                {
                    if (this.updateUserNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.updateUser );
                    }
                    iIndex++;
                }
                if (this.createDateTsModified)
                {
                    if (this.createDateTsNull) 
                    {
                        psUpdate.setNull( iIndex, Types.TIMESTAMP );
                    }
                    else 
                    {
                        // Like insert, update binds the stored Timestamp object itself.
                        psUpdate.setTimestamp( iIndex, this.createDateTs );
                    }
                    iIndex++;
                }
                if (this.updateDateTsModified)
                {
                    if (this.updateDateTsNull) 
                    {
                        psUpdate.setNull( iIndex, Types.TIMESTAMP );
                    }
                    else 
                    {
                        psUpdate.setTimestamp( iIndex, this.updateDateTs );
                    }
                    iIndex++;
                }
                if (this.sendRelaJefeTurnoModified)
                {
                    if (this.sendRelaJefeTurnoNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        if (this.sendRelaJefeTurno) 
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else 
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (this.sendRelaOperadorModified)
                {
                    if (this.sendRelaOperadorNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        if (this.sendRelaOperador) 
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else 
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (this.fechaInicioModified)
                {
                    if (this.fechaInicioNull) 
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else 
                    {
                        psUpdate.setTimestamp( iIndex, 
                             new java.sql.Timestamp( this.fechaInicio.getTime() ) );
                    }
                    iIndex++;
                }
                if (this.estadoModified)
                {
                    if (this.estadoNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.estado );
                    }
                    iIndex++;
                }
                if (this.codigoModified)
                {
                    if (this.codigoNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.codigo );
                    }
                    iIndex++;
                }
                if (this.versionModified)
                {
                    if (this.versionNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.version );
                    }
                    iIndex++;
                }
                if (this.tituloModified)
                {
                    if (this.tituloNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.titulo );
                    }
                    iIndex++;
                }
                if (this.sendSgmModified)
                {
                    if (this.sendSgmNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        if (this.sendSgm) 
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else 
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (this.posicionModified)
                {
                    if (this.posicionNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.posicion );
                    }
                    iIndex++;
                }
                if (this.tlfPosicionModified)
                {
                    if (this.tlfPosicionNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.tlfPosicion );
                    }
                    iIndex++;
                }
                if (this.ctModified)
                {
                    if (this.ctNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.ct );
                    }
                    iIndex++;
                }
                if (this.obsMovModified)
                {
                    if (this.obsMovNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.obsMov );
                    }
                    iIndex++;
                }
                if (this.idTipoTrabModified)
                {
                    if (this.idTipoTrabNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.idTipoTrab );
                    }
                    iIndex++;
                }
                if (this.idOrigenModified)
                {
                    if (this.idOrigenNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.idOrigen );
                    }
                    iIndex++;
                }
                if (this.ctReceptorModified)
                {
                    if (this.ctReceptorNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.ctReceptor );
                    }
                    iIndex++;
                }
                if (this.personaReceptoraModified)
                {
                    if (this.personaReceptoraNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.personaReceptora );
                    }
                    iIndex++;
                }
                if (this.tlfReceptorModified)
                {
                    if (this.tlfReceptorNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.tlfReceptor );
                    }
                    iIndex++;
                }
                if (this.ctMovilizadoModified)
                {
                    if (this.ctMovilizadoNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        psUpdate.setLong( iIndex, this.ctMovilizado );
                    }
                    iIndex++;
                }
                if (this.personaMovilizadoModified)
                {
                    if (this.personaMovilizadoNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.personaMovilizado );
                    }
                    iIndex++;
                }
                if (this.tlfMovilizadoModified)
                {
                    if (this.tlfMovilizadoNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.tlfMovilizado );
                    }
                    iIndex++;
                }
                if (this.descripcionModified)
                {
                    if (this.descripcionNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.descripcion );
                    }
                    iIndex++;
                }
                if (this.trabSolitarioModified)
                {
                    if (this.trabSolitarioNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        if (this.trabSolitario) 
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else 
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (this.afectaValidacionModified)
                {
                    if (this.afectaValidacionNull) 
                    {
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    }
                    else 
                    {
                        if (this.afectaValidacion) 
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else 
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (this.fechaFinModified)
                {
                    if (this.fechaFinNull) 
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else 
                    {
                        psUpdate.setTimestamp( iIndex, 
                             new java.sql.Timestamp( this.fechaFin.getTime() ) );
                    }
                    iIndex++;
                }
                if (this.fechaLlegadaModified)
                {
                    if (this.fechaLlegadaNull) 
                    {
                        psUpdate.setNull( iIndex, Types.DATE );
                    }
                    else 
                    {
                        psUpdate.setTimestamp( iIndex, 
                             new java.sql.Timestamp( this.fechaLlegada.getTime() ) );
                    }
                    iIndex++;
                }
                if (this.usuarioModified)
                {
                    if (this.usuarioNull) 
                    {
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    }
                    else 
                    {
                        psUpdate.setString( iIndex, this.usuario );
                    }
                    iIndex++;
                }
                // The counter cycles within 1 to 99: a lock of 5 becomes 6, 98 becomes 99, and 99
                // wraps to 1. Any value below 99, including 0, simply gains one.
                if(optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                // The next counter fills the OPTIMIST_LOCK=? slot at the end of the SET list.
                psUpdate.setLong ( iIndex,lNextOptimistLock);
                iIndex++;
                // The key in the WHERE clause is taken from the field as it is now, so the
                // statement targets the row that carries this object's current id.
                psUpdate.setLong(iIndex, this.idInciIncidencia );
                iIndex++;
                // The old counter goes last, for the AND OPTIMIST_LOCK=? test.
                psUpdate.setLong(iIndex, this.optimistLock );
                // Zero rows means no row had this key with this counter: either its counter had
                // moved on or the row no longer exists. The exception leaves the in-memory lock
                // and the modified flags as they were.
                if (psUpdate.executeUpdate() == 0) 
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INCI_INCIDENCIAS");
                }
            } 
            finally 
            {
                // The statement is closed whether the update succeeded or threw.
                if (psUpdate != null) psUpdate.close();
            }
            // The object takes the new counter only after a successful write, so the next update
            // or delete matches the row as it now stands.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        // Also returns true when nothing was pending and no SQL ran.
        return true;
    }
    /**
    * Delete element from database.
    * @param _connection active database connection.
    * @return true if all was right.
    */
    public boolean delete( Connection _connection) 
        throws SQLException,GcgcCorruptedRegisterException
    {
        PreparedStatement   ps = null;
        int      iIndex = 1;
        try 
        {
            // Only the key and the lock are bound; column values and modified flags play no part
            // in choosing the row.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idInciIncidencia);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            // If no row was deleted, because the counter had moved on or the row was gone,
            // GcgcCorruptedRegisterException is thrown; finally still closes the statement.
            if (ps.executeUpdate() == 0) 
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INCI_INCIDENCIAS");
            }
        } 
        finally 
        {
            if (ps != null) ps.close();
        }
        // After a delete the object keeps all its values and marks every column pending, so insert
        // would write them all back as a new row.
        setModifiedFlags();
        return true;
    }
    /**
    * Read element in database.
    * @param _connection active database connection.
    * @param _idInciIncidencia identifier 
    * @return CenopeInciIncidencias object searched.
    */
    public static CenopeInciIncidencias read(Connection _connection, long _idInciIncidencia) 
        throws SQLException
    {
        // The object is created up front and loaded from the first row returned; any further rows
        // are ignored.
        CenopeInciIncidencias refCenopeInciIncidencias = new CenopeInciIncidencias();
        PreparedStatement   ps = null;
        int      iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idInciIncidencia);
        iIndex++;
        // The result set belongs to ps, and closing a JDBC statement also closes its current
        // result set.
        ResultSet   rs = ps.executeQuery();
        if (rs.next()) 
        {
            refCenopeInciIncidencias.loadResultSet(rs);
        }
        else 
        {
            // When no row matches, the method returns null rather than an empty object, so callers
            // must check the result before use.
            refCenopeInciIncidencias = null;
        }
        ps.close();
        return refCenopeInciIncidencias;
    }
    /**
    * Load element from ResultSet.
    * @param _rs query result
    */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        // Each value is read by column name and immediately followed by wasNull, which reports on
        // the most recent getter call. For primitives this is the only way to tell NULL from 0 or
        // false, since getLong and getBoolean return 0 and false for NULL.
        this.idInciIncidencia = _rs.getLong("ID_INCI_INCIDENCIA");
        this.idInciIncidenciaNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        // For a non-null value getTimestamp runs twice, and wasNull then reports on the second
        // call, which returned a value, so the flag ends false. For NULL only the first call runs
        // and the flag ends true.
        if ( _rs.getTimestamp("CREATE_DATE_TS") != null )
        {
             this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else
        {
             this.createDateTs = null;
        }
        // This must stay directly after the timestamp read; putting another getter between them
        // would make the flag describe the wrong column.
        this.createDateTsNull = _rs.wasNull();
        if ( _rs.getTimestamp("UPDATE_DATE_TS") != null )
        {
             this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else
        {
             this.updateDateTs = null;
        }
        this.updateDateTsNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        // Reads the 1 or 0 written by insert and update as true or false. NULL gives false, with
        // the null flag set.
        this.sendRelaJefeTurno = _rs.getBoolean("SEND_RELA_JEFE_TURNO");
        this.sendRelaJefeTurnoNull = _rs.wasNull();
        this.sendRelaOperador = _rs.getBoolean("SEND_RELA_OPERADOR");
        this.sendRelaOperadorNull = _rs.wasNull();
        // The date is rebuilt as a new java.sql.Date from its milliseconds, without the helper
        // that the plain setter uses.
        if ( _rs.getDate("FECHA_INICIO") != null )
        {
             this.fechaInicio = new java.sql.Date( _rs.getDate("FECHA_INICIO").getTime() );
        }
        else
        {
             this.fechaInicio = null;
        }
        // As with the timestamps, this wasNull follows the last getDate call made just above.
        this.fechaInicioNull = _rs.wasNull();
        this.estado = _rs.getString("ESTADO");
        this.estadoNull = _rs.wasNull();
        this.codigo = _rs.getString("CODIGO");
        this.codigoNull = _rs.wasNull();
        this.version = _rs.getLong("VERSION");
        this.versionNull = _rs.wasNull();
        this.titulo = _rs.getString("TITULO");
        this.tituloNull = _rs.wasNull();
        this.sendSgm = _rs.getBoolean("SEND_SGM");
        this.sendSgmNull = _rs.wasNull();
        this.posicion = _rs.getLong("POSICION");
        this.posicionNull = _rs.wasNull();
        this.tlfPosicion = _rs.getString("TLF_POSICION");
        this.tlfPosicionNull = _rs.wasNull();
        this.ct = _rs.getLong("CT");
        this.ctNull = _rs.wasNull();
        this.obsMov = _rs.getString("OBS_MOV");
        this.obsMovNull = _rs.wasNull();
        this.idTipoTrab = _rs.getLong("ID_TIPO_TRAB");
        this.idTipoTrabNull = _rs.wasNull();
        this.idOrigen = _rs.getLong("ID_ORIGEN");
        this.idOrigenNull = _rs.wasNull();
        this.ctReceptor = _rs.getLong("CT_RECEPTOR");
        this.ctReceptorNull = _rs.wasNull();
        this.personaReceptora = _rs.getString("PERSONA_RECEPTORA");
        this.personaReceptoraNull = _rs.wasNull();
        this.tlfReceptor = _rs.getString("TLF_RECEPTOR");
        this.tlfReceptorNull = _rs.wasNull();
        this.ctMovilizado = _rs.getLong("CT_MOVILIZADO");
        this.ctMovilizadoNull = _rs.wasNull();
        this.personaMovilizado = _rs.getString("PERSONA_MOVILIZADO");
        this.personaMovilizadoNull = _rs.wasNull();
        this.tlfMovilizado = _rs.getString("TLF_MOVILIZADO");
        this.tlfMovilizadoNull = _rs.wasNull();
        this.descripcion = _rs.getString("DESCRIPCION");
        this.descripcionNull = _rs.wasNull();
        this.trabSolitario = _rs.getBoolean("TRAB_SOLITARIO");
        this.trabSolitarioNull = _rs.wasNull();
        this.afectaValidacion = _rs.getBoolean("AFECTA_VALIDACION");
        this.afectaValidacionNull = _rs.wasNull();
        if ( _rs.getDate("FECHA_FIN") != null )
        {
             this.fechaFin = new java.sql.Date( _rs.getDate("FECHA_FIN").getTime() );
        }
        else
        {
             this.fechaFin = null;
        }
        this.fechaFinNull = _rs.wasNull();
        if ( _rs.getDate("FECHA_LLEGADA") != null )
        {
             this.fechaLlegada = new java.sql.Date( _rs.getDate("FECHA_LLEGADA").getTime() );
        }
        else
        {
             this.fechaLlegada = null;
        }
        this.fechaLlegadaNull = _rs.wasNull();
        this.usuario = _rs.getString("USUARIO");
        this.usuarioNull = _rs.wasNull();
        // A loaded object has no pending changes, so an update right after read sends nothing
        // until a setter runs.
        resetModifiedFlags();
    }
    /**
    * Search elements in database. Store in Vector.
    * @param _connection active database connection.
    * @param _where object search conditions (WHERE clause)
    * @param _sort object search order fields (ORDER BY clause)
    * @return array of CenopeInciIncidencias objects.
    */
    public static Vector search(Connection _connection, String _where, String _sort) 
        throws SQLException
    {
        // _where and _sort are appended as they stand after WHERE and ORDER BY, so each must be a
        // complete SQL fragment over this table's columns; a null or blank value leaves that
        // clause out. For example, ESTADO='A' with sort FECHA_INICIO yields ...INCIDENCIAS WHERE
        // ESTADO='A'  ORDER BY FECHA_INICIO.
        String      query = "SELECT * FROM CENOPE_INCI_INCIDENCIAS ";
        if( _where != null &&  _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        if( _sort != null &&  _sort.trim().length() > 0 )
            query += " ORDER BY " + _sort + " ";
        // A plain Statement is used because the fragments are part of the SQL text, not
        // parameters.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs =  myStatement.executeQuery(query);
        // Every matching row is loaded into memory at once. No match gives an empty Vector, never
        // null.
        Vector myCenopeInciIncidenciases = new Vector();
        while (ls_rs.next()) 
        {
            // Each row gets its own object filled by loadResultSet, so every element starts with
            // no pending changes.
            CenopeInciIncidencias myCenopeInciIncidencias = new CenopeInciIncidencias();
            myCenopeInciIncidencias.loadResultSet(ls_rs);
            myCenopeInciIncidenciases.addElement(myCenopeInciIncidencias);
        }
        // Both the result set and the statement are closed before returning, since the loaded
        // objects no longer need them.
        ls_rs.close();
        myStatement.close();
        return myCenopeInciIncidenciases;
    }
    /**
    * Search elements in database.
    * @param _connection active database connection.
    * @param _where object search conditions (WHERE clause)
    * @param _sort object search order fields (ORDER BY clause)
    * @return iterator with all elements.
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 
        throws SQLException
    {
        // Builds the same query text as search, but rows become objects one at a time as the
        // iterator advances.
        String      query = "SELECT * FROM CENOPE_INCI_INCIDENCIAS ";
        if( _where != null &&  _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        if( _sort != null &&  _sort.trim().length() > 0 )
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        // The statement is not closed here. It stays open behind the result set until the
        // iterator's close is called, which closes both, so callers must call close when done.
        ResultSet ls_rs =  myStatement.executeQuery(query);
        ISQLIterator itCenopeInciIncidenciases = new SQLIterator(ls_rs);
        return itCenopeInciIncidenciases;
    }
    /**
    * Count elements in database table.
    * @param _connection active database connection.
    * @param _where object search conditions (WHERE clause)
    * @return total (value >= 0).
    */
    public static long countByCriteria(Connection _connection, String _where) 
        throws SQLException
    {
        // _where is appended as it stands, as in search; a null or blank value counts the whole
        // table.
        String      query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INCI_INCIDENCIAS ";
        if( _where != null &&  _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs =  myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, even when nothing matches, so next() is not
        // checked; an empty match returns 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    /**
     * Shared by the public sum methods. The column name is placed into the SQL text, so it must be
     * a real column of this table.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) 
        throws SQLException
    {
        String      query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INCI_INCIDENCIAS ";
        if( _where != null &&  _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs =  myStatement.executeQuery(query);
        // SUM returns one row. When no row matches, or every value is NULL, the sum is SQL NULL
        // and getDouble turns it into 0.0.
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    /**
     * Runs the aggregate named by _function over _columnName; maxByCriteria and minByCriteria pass
     * MAX and MIN.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) 
        throws SQLException
    {
        String      query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INCI_INCIDENCIAS ";
        if( _where != null &&  _where.trim().length() > 0 )
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs =  myStatement.executeQuery(query);
        Object obj_result = null;
        // Returns null when no row comes back or when the aggregate itself is NULL, for example
        // MAX over no matching rows.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
        // BigDecimal results come back as Double, so a MAX of 7 on a NUMERIC column returns 7.0.
        if (obj_result instanceof BigDecimal)
        {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
        }
        else if (obj_result instanceof Timestamp)
        {
            // Timestamp results become a java.sql.Date built from the same milliseconds. Any other
            // type is returned as the driver gave it.
            obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
        }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    /**
     * Largest value of _columnName among the rows matched by _where, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
        throws SQLException
    { return functionByCriteria(_connection, _where, _columnName, "MAX"); }
    /**
     * Smallest value of _columnName among the matched rows, with the same conversions.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
        throws SQLException
    { return functionByCriteria(_connection, _where, _columnName, "MIN"); }
    /**
    * Iterator for search.
    */
    protected static class SQLIterator 
        implements ISQLIterator
    {
        /**
         * Result set the iterator reads from. The iterator owns it and, through close, the
         * statement behind it.
         */
        ResultSet   rs ;
        /**
         * Look-ahead flag, true while rs sits on a row not yet handed out.
         */
        boolean     ne;
        public SQLIterator(ResultSet _rs) 
            throws SQLException
        {
            rs = _rs;
            // Advances to the first row at once, so hasNext is correct before any call to next. An
            // empty result makes ne false from the start.
            ne = rs.next();
        }
        /**
         * Makes no database call; it only reports the look-ahead flag.
         */
        public boolean hasNext() 
            throws SQLException
        { return ne; }
        public Object next() 
            throws SQLException
        {
            if (hasNext()) 
            {
                CenopeInciIncidencias myCenopeInciIncidencias = new CenopeInciIncidencias();
                myCenopeInciIncidencias.loadResultSet(rs);
                // Moves on only after the current row has been copied into a new object, so the
                // cursor always sits one row ahead of what was returned.
                ne = rs.next();
                return myCenopeInciIncidencias;
            }
            else 
            {
                // Calling next past the end throws instead of returning null.
                throw new NoSuchElementException();
            }
        }
        public void close() 
            throws SQLException
        {
            // The statement is fetched through rs before rs is closed. Both are then closed, which
            // releases the Statement opened by searchIterator.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    public void newId( Connection _connection ) 
        throws SQLException
    {
        // Takes the next value of CENOPE_SEQ_INCI_INCIDENCIAS from the default generator, passing
        // this class's name, and stores it through setIdInciIncidencia. That marks the key
        // modified, so the next insert includes it.
        setIdInciIncidencia(SequenceGeneratorManager.getInstance()
            .getDefaultGenerator().getSequence("CENOPE_SEQ_INCI_INCIDENCIAS",this.getClass().getName(), _connection));
    }
    public void newId( ) 
        throws SQLException
    {
        // For callers without a connection: borrows one from the shared Pool for the sequence call
        // only.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // The borrowed connection goes back to the pool even when the sequence call throws.
            if (conn != null) refPool.freeConnection(conn);
        }
    }
}
