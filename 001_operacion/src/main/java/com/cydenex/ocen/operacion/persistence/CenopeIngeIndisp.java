/*
 * Maps rows of table CENOPE_INGE_INDISP to objects and back through JDBC. Each column is held as
 * three things: a value, a null flag and a modified flag. Setters raise the modified flag, and
 * insert and update build their SQL from the modified columns only, binding parameters in the same
 * field order they used to build the column list. loadResultSet fills an object from a row and
 * clears the modified flags, so a read followed by a few setters and update writes only the
 * changed columns. OPTIMIST_LOCK holds a counter: insert sets it to 1, update advances it and
 * checks the old value in its WHERE clause, and delete checks it before removing the row. Static
 * helpers run free-form WHERE/ORDER BY queries, counts, sums and MIN/MAX, and newId draws the key
 * from a named sequence.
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

/**
 * Persistency class.
 * Table: CENOPE_INGE_INDISP. 
 */
public class CenopeIngeIndisp {

    /**
     * Fixes the bind order for insertAll: 25 columns with OPTIMIST_LOCK last, so insertAll binds
     * the lock at index 25. A column added here needs a bind step at the same position in
     * insertAll, or every later parameter shifts by one.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_INDISP(ID_INGE_INDISP,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_INDISP,POT_DISPONIBLE,FEC_HOR_ENVIO_TS,NUM_VERSION,COD_INGE_ESTADO_IND,DES_COMENTARIO,IND_AVISO,IND_AJENO,ID_INGE_TRAMOS,PERIODO_INI,PERIODO_FIN,IND_ETIQVALOR,IND_OK_OPSIS,POT_NOMINAL,ID_INGE_INCIDENCIA,COD_NODO_ASOCIADO,EXTERNA,COD_MOTIVO_INDISP,FLAG_CAMBIO_MOTIVO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Used by delete. Because the statement matches on both key and lock, the row is removed only
     * while its OPTIMIST_LOCK still equals the value this object holds. Otherwise zero rows are
     * affected and delete throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_INDISP WHERE ID_INGE_INDISP=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read. It selects every column so that loadResultSet can find each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_INDISP WHERE ID_INGE_INDISP=?";



    /*** - Begin - Field. ***/

    /**
     * Getter for Id Inge Indisp field (ID_INGE_INDISP). 
     */
    public long getIdIngeIndisp() { return idIngeIndisp; }

    /**
     * Setter for Id Inge Indisp field (ID_INGE_INDISP). 
     */
    public void setIdIngeIndisp(long _idIngeIndisp) {
        this.idIngeIndisp = _idIngeIndisp;
        // Raising the modified flag puts this column into the next insert or update. Clearing the
        // null flag makes those calls bind the value instead of SQL NULL.
        this.idIngeIndispModified = true;
        this.idIngeIndispNull = false;
    }

    /**
     * Setter for NULL Id Inge Indisp field (ID_INGE_INDISP). 
     */
    public void setNullIdIngeIndisp() {
        // A NULL primitive keeps 0 as a placeholder. getIdIngeIndisp therefore returns 0 both for
        // a stored zero and for NULL, and only isNullIdIngeIndisp tells them apart.
        this.idIngeIndisp = 0;
        this.idIngeIndispModified = true;
        this.idIngeIndispNull = true;
    }

    /**
     * Summarize for Id Inge Indisp field (ID_INGE_INDISP). 
     */
    public static double sumIdIngeIndisp(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "ID_INGE_INDISP"); }

    /**
     * Null verifier for Id Inge Indisp field (ID_INGE_INDISP). 
     */
    public boolean isNullIdIngeIndisp() { return idIngeIndispNull; }

    /**
     * Key value. update and delete bind it in their WHERE clause whatever the null flag says, so
     * it must hold the row's id before either call.
     */
    private long idIngeIndisp;
    /**
     * Starts true, so a freshly built object reads as all-NULL until a setter or loadResultSet
     * says otherwise.
     */
    private boolean idIngeIndispNull = true;
    /**
     * Starts false, so insert leaves out columns that were never set and the database fills them
     * with the column default or NULL.
     */
    private boolean idIngeIndispModified = false;

    /**
     * Getter for Cod Usuario Act field (COD_USUARIO_ACT). 
     */
    public String getCodUsuarioAct() { 
        // A Java null and the literal text "null" both come back as an empty string. This getter
        // cannot tell NULL from empty; isNullCodUsuarioAct reports the real null state.
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return ""; 
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Setter for Cod Usuario Act field (COD_USUARIO_ACT). 
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullCodUsuarioAct.
        this.codUsuarioActNull = _codUsuarioAct == null;
    }

    /**
     * Setter for NULL Cod Usuario Act field (COD_USUARIO_ACT). 
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    /**
     * Null verifier for Cod Usuario Act field (COD_USUARIO_ACT). 
     */
    public boolean isNullCodUsuarioAct() { return codUsuarioActNull; }

    /**
     * Raw stored value. insert, update and insertAll bind this field directly, not the getter's
     * cleaned-up text, so a stored "null" string is written as that text.
     */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /**
     * Getter for Fec Hor Act field (FEC_HOR_ACT). 
     * Date.
     */
    public Date getFecHorAct() { return fecHorAct; }

    /**
     * Setter for Fec Hor Act field (FEC_HOR_ACT), without the time part. 
     * Date.
     */
    public void setFecHorAct(Date _fecHorAct) {
        // The null flag below is taken from the helper's result rather than from the argument, so
        // it stays in step with the value actually stored.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }

    /**
     * Setter for Fec Hor Act field (FEC_HOR_ACT), keeping the time part. 
     * Date.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the argument untouched. copy uses this setter so that a duplicate keeps whatever
        // time part the original held.
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = _fecHorAct == null;
    }

    /**
     * Setter for NULL Fec Hor Act field (FEC_HOR_ACT). 
     * Date.
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * Null verifier for Fec Hor Act field (FEC_HOR_ACT). 
     * Date.
     */
    public boolean isNullFecHorAct() { return fecHorActNull; }

    /**
     * Kept as java.sql.Date but written as a Timestamp built from its milliseconds, so any time
     * part left in it reaches the FEC_HOR_ACT column.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Getter for Optimist Lock field (OPTIMIST_LOCK). 
     */
    public long getOptimistLock() { return optimistLock; }

    /**
     * Setter for Optimist Lock field (OPTIMIST_LOCK). 
     */
    public void setOptimistLock(long _optimistLock) {
        // The lock value held here is what update and delete compare against the row. Setting it
        // by hand therefore decides whether those calls find a match; insert, update and
        // loadResultSet normally maintain it.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Setter for NULL Optimist Lock field (OPTIMIST_LOCK). 
     */
    public void setNullOptimistLock() {
        // A NULL lock is held as 0, and update and delete still bind that 0 in their WHERE clause.
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Summarize for Optimist Lock field (OPTIMIST_LOCK). 
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); }

    /**
     * Null verifier for Optimist Lock field (OPTIMIST_LOCK). 
     */
    public boolean isNullOptimistLock() { return optimistLockNull; }

    /**
     * Concurrency counter. insert stores 1, and update moves it 1→2→…→99 and then back to 1. The
     * row is updated or deleted only while its OPTIMIST_LOCK equals this value.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Getter for Fec Hor Ini Ts field (FEC_HOR_INI_TS). 
     * Timestamp.
     */
    public Timestamp getFecHorIniTs() { return fecHorIniTs; }

    /**
     * Setter for Fec Hor Ini Ts field (FEC_HOR_INI_TS). 
     * Timestamp.
     */
    public void setFecHorIniTs(Timestamp _fecHorIniTs) {
        // The Timestamp reference is stored, not copied. Later changes to the passed object
        // therefore change what insert or update will write.
        this.fecHorIniTs = _fecHorIniTs;
        this.fecHorIniTsModified = true;
        this.fecHorIniTsNull = _fecHorIniTs == null;
    }

    /**
     * Setter for NULL Fec Hor Ini Ts field (FEC_HOR_INI_TS). 
     * Timestamp.
     */
    public void setNullFecHorIniTs() {
        this.fecHorIniTs = null;
        this.fecHorIniTsModified = true;
        this.fecHorIniTsNull = true;
    }

    /**
     * Null verifier for Fec Hor Ini Ts field (FEC_HOR_INI_TS). 
     * Timestamp.
     */
    public boolean isNullFecHorIniTs() { return fecHorIniTsNull; }

    /**
     * insert and update bind this Timestamp as it is. insertAll rebuilds it from getTime(), which
     * carries only whole milliseconds.
     */
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;

    /**
     * Getter for Fec Hor Fin Ts field (FEC_HOR_FIN_TS). 
     * Timestamp.
     */
    public Timestamp getFecHorFinTs() { return fecHorFinTs; }

    /**
     * Setter for Fec Hor Fin Ts field (FEC_HOR_FIN_TS). 
     * Timestamp.
     */
    public void setFecHorFinTs(Timestamp _fecHorFinTs) {
        this.fecHorFinTs = _fecHorFinTs;
        this.fecHorFinTsModified = true;
        this.fecHorFinTsNull = _fecHorFinTs == null;
    }

    /**
     * Setter for NULL Fec Hor Fin Ts field (FEC_HOR_FIN_TS). 
     * Timestamp.
     */
    public void setNullFecHorFinTs() {
        this.fecHorFinTs = null;
        this.fecHorFinTsModified = true;
        this.fecHorFinTsNull = true;
    }

    /**
     * Null verifier for Fec Hor Fin Ts field (FEC_HOR_FIN_TS). 
     * Timestamp.
     */
    public boolean isNullFecHorFinTs() { return fecHorFinTsNull; }

    /**
     * No ordering against fecHorIniTs is enforced by this class; both timestamps are written
     * exactly as set.
     */
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;

    /**
     * Getter for Cod Indisp field (COD_INDISP). 
     */
    public String getCodIndisp() { 
        // Same mapping as the other string getters: null or "null" becomes "", so the result is
        // never null.
        if (codIndisp == null) {
            return "";
        }
        if (codIndisp.equals("null")) {
            return ""; 
        } else {
            return codIndisp;
        }
    }

    /**
     * Setter for Cod Indisp field (COD_INDISP). 
     */
    public void setCodIndisp(String _codIndisp) {
        this.codIndisp = _codIndisp;
        this.codIndispModified = true;
        // As with every setter here, a null argument flags the column as NULL and still marks it
        // modified, so the next insert or update writes SQL NULL.
        this.codIndispNull = _codIndisp == null;
    }

    /**
     * Setter for NULL Cod Indisp field (COD_INDISP). 
     */
    public void setNullCodIndisp() {
        this.codIndisp = null;
        this.codIndispModified = true;
        this.codIndispNull = true;
    }

    /**
     * Null verifier for Cod Indisp field (COD_INDISP). 
     */
    public boolean isNullCodIndisp() { return codIndispNull; }

    /**
     * The raw value may be null or the text "null"; only the getter maps both to "".
     */
    private String codIndisp;
    private boolean codIndispNull = true;
    private boolean codIndispModified = false;

    /**
     * Getter for Pot Disponible field (POT_DISPONIBLE). 
     */
    public double getPotDisponible() { return potDisponible; }

    /**
     * Setter for Pot Disponible field (POT_DISPONIBLE). 
     */
    public void setPotDisponible(double _potDisponible) {
        // Bound later with setDouble, or with setNull as Types.DOUBLE when the null flag is set.
        this.potDisponible = _potDisponible;
        this.potDisponibleModified = true;
        this.potDisponibleNull = false;
    }

    /**
     * Setter for NULL Pot Disponible field (POT_DISPONIBLE). 
     */
    public void setNullPotDisponible() {
        // Holds 0 as a placeholder; insert and update send SQL NULL instead of 0.0 because they
        // test the null flag first.
        this.potDisponible = 0;
        this.potDisponibleModified = true;
        this.potDisponibleNull = true;
    }

    /**
     * Summarize for Pot Disponible field (POT_DISPONIBLE). 
     */
    public static double sumPotDisponible(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "POT_DISPONIBLE"); }

    /**
     * Null verifier for Pot Disponible field (POT_DISPONIBLE). 
     */
    public boolean isNullPotDisponible() { return potDisponibleNull; }

    /**
     * A NULL column loads as 0.0 with the null flag set, because loadResultSet calls getDouble and
     * then wasNull.
     */
    private double potDisponible;
    private boolean potDisponibleNull = true;
    private boolean potDisponibleModified = false;

    /**
     * Getter for Fec Hor Envio Ts field (FEC_HOR_ENVIO_TS). 
     * Timestamp.
     */
    public Timestamp getFecHorEnvioTs() { return fecHorEnvioTs; }

    /**
     * Setter for Fec Hor Envio Ts field (FEC_HOR_ENVIO_TS). 
     * Timestamp.
     */
    public void setFecHorEnvioTs(Timestamp _fecHorEnvioTs) {
        // Like the other timestamp setters, the reference is kept as given and the null flag
        // mirrors whether it is null.
        this.fecHorEnvioTs = _fecHorEnvioTs;
        this.fecHorEnvioTsModified = true;
        this.fecHorEnvioTsNull = _fecHorEnvioTs == null;
    }

    /**
     * Setter for NULL Fec Hor Envio Ts field (FEC_HOR_ENVIO_TS). 
     * Timestamp.
     */
    public void setNullFecHorEnvioTs() {
        this.fecHorEnvioTs = null;
        this.fecHorEnvioTsModified = true;
        this.fecHorEnvioTsNull = true;
    }

    /**
     * Null verifier for Fec Hor Envio Ts field (FEC_HOR_ENVIO_TS). 
     * Timestamp.
     */
    public boolean isNullFecHorEnvioTs() { return fecHorEnvioTsNull; }

    /**
     * Written with setTimestamp by insert and update, and with a millisecond copy by insertAll.
     */
    private Timestamp fecHorEnvioTs;
    private boolean fecHorEnvioTsNull = true;
    private boolean fecHorEnvioTsModified = false;

    /**
     * Getter for Num Version field (NUM_VERSION). 
     */
    public long getNumVersion() { return numVersion; }

    /**
     * Setter for Num Version field (NUM_VERSION). 
     */
    public void setNumVersion(long _numVersion) {
        // Plain data column, separate from OPTIMIST_LOCK; update never changes it unless this
        // setter was called.
        this.numVersion = _numVersion;
        this.numVersionModified = true;
        this.numVersionNull = false;
    }

    /**
     * Setter for NULL Num Version field (NUM_VERSION). 
     */
    public void setNullNumVersion() {
        this.numVersion = 0;
        this.numVersionModified = true;
        this.numVersionNull = true;
    }

    /**
     * Summarize for Num Version field (NUM_VERSION). 
     */
    public static double sumNumVersion(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "NUM_VERSION"); }

    /**
     * Null verifier for Num Version field (NUM_VERSION). 
     */
    public boolean isNullNumVersion() { return numVersionNull; }

    /**
     * Stored as a long and bound with setLong. SQL NULL maps to 0 with the null flag set when
     * loaded.
     */
    private long numVersion;
    private boolean numVersionNull = true;
    private boolean numVersionModified = false;

    /**
     * Getter for Cod Inge Estado Ind field (COD_INGE_ESTADO_IND). 
     */
    public String getCodIngeEstadoInd() { 
        // Returns "" for null or "null", so callers comparing codes never see null from this
        // getter.
        if (codIngeEstadoInd == null) {
            return "";
        }
        if (codIngeEstadoInd.equals("null")) {
            return ""; 
        } else {
            return codIngeEstadoInd;
        }
    }

    /**
     * Setter for Cod Inge Estado Ind field (COD_INGE_ESTADO_IND). 
     */
    public void setCodIngeEstadoInd(String _codIngeEstadoInd) {
        this.codIngeEstadoInd = _codIngeEstadoInd;
        this.codIngeEstadoIndModified = true;
        this.codIngeEstadoIndNull = _codIngeEstadoInd == null;
    }

    /**
     * Setter for NULL Cod Inge Estado Ind field (COD_INGE_ESTADO_IND). 
     */
    public void setNullCodIngeEstadoInd() {
        this.codIngeEstadoInd = null;
        this.codIngeEstadoIndModified = true;
        this.codIngeEstadoIndNull = true;
    }

    /**
     * Null verifier for Cod Inge Estado Ind field (COD_INGE_ESTADO_IND). 
     */
    public boolean isNullCodIngeEstadoInd() { return codIngeEstadoIndNull; }

    /**
     * Value, null flag and modified flag follow the same pattern as every other column in this
     * class.
     */
    private String codIngeEstadoInd;
    private boolean codIngeEstadoIndNull = true;
    private boolean codIngeEstadoIndModified = false;

    /**
     * Getter for Des Comentario field (DES_COMENTARIO). 
     */
    public String getDesComentario() { 
        // Comment text comes back as "" when the column is NULL or literally "null".
        if (desComentario == null) {
            return "";
        }
        if (desComentario.equals("null")) {
            return ""; 
        } else {
            return desComentario;
        }
    }

    /**
     * Setter for Des Comentario field (DES_COMENTARIO). 
     */
    public void setDesComentario(String _desComentario) {
        this.desComentario = _desComentario;
        this.desComentarioModified = true;
        this.desComentarioNull = _desComentario == null;
    }

    /**
     * Setter for NULL Des Comentario field (DES_COMENTARIO). 
     */
    public void setNullDesComentario() {
        this.desComentario = null;
        this.desComentarioModified = true;
        this.desComentarioNull = true;
    }

    /**
     * Null verifier for Des Comentario field (DES_COMENTARIO). 
     */
    public boolean isNullDesComentario() { return desComentarioNull; }

    /**
     * The raw text is bound as is, so leading or trailing spaces reach the column unchanged.
     */
    private String desComentario;
    private boolean desComentarioNull = true;
    private boolean desComentarioModified = false;

    /**
     * Getter for Ind Aviso field (IND_AVISO). 
     */
    public boolean getIndAviso() { return indAviso; }

    /**
     * Setter for Ind Aviso field (IND_AVISO). 
     */
    public void setIndAviso(boolean _indAviso) {
        // Written as the number 1 or 0 and read back with getBoolean, so the column round-trips as
        // a 0/1 flag.
        this.indAviso = _indAviso;
        this.indAvisoModified = true;
        this.indAvisoNull = false;
    }

    /**
     * Setter for NULL Ind Aviso field (IND_AVISO). 
     */
    public void setNullIndAviso() {
        // NULL is held as false; isNullIndAviso is the only way to tell NULL from a stored 0.
        this.indAviso = false;
        this.indAvisoModified = true;
        this.indAvisoNull = true;
    }

    /**
     * Summarize for Ind Aviso field (IND_AVISO). 
     */
    public static double sumIndAviso(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "IND_AVISO"); }

    /**
     * Null verifier for Ind Aviso field (IND_AVISO). 
     */
    public boolean isNullIndAviso() { return indAvisoNull; }

    /**
     * Because true is stored as 1, sumIndAviso returns the number of matching rows with IND_AVISO
     * set. For example, 3 flagged rows out of 10 give 3.0.
     */
    private boolean indAviso;
    private boolean indAvisoNull = true;
    private boolean indAvisoModified = false;

    /**
     * Getter for Ind Ajeno field (IND_AJENO). 
     */
    public boolean getIndAjeno() { return indAjeno; }

    /**
     * Setter for Ind Ajeno field (IND_AJENO). 
     */
    public void setIndAjeno(boolean _indAjeno) {
        // Same 1/0 encoding as IND_AVISO when inserted or updated.
        this.indAjeno = _indAjeno;
        this.indAjenoModified = true;
        this.indAjenoNull = false;
    }

    /**
     * Setter for NULL Ind Ajeno field (IND_AJENO). 
     */
    public void setNullIndAjeno() {
        this.indAjeno = false;
        this.indAjenoModified = true;
        this.indAjenoNull = true;
    }

    /**
     * Summarize for Ind Ajeno field (IND_AJENO). 
     */
    public static double sumIndAjeno(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "IND_AJENO"); }

    /**
     * Null verifier for Ind Ajeno field (IND_AJENO). 
     */
    public boolean isNullIndAjeno() { return indAjenoNull; }

    /**
     * NULL loads as false with indAjenoNull true; a stored 0 loads as false with it false.
     */
    private boolean indAjeno;
    private boolean indAjenoNull = true;
    private boolean indAjenoModified = false;

    /**
     * Getter for Id Inge Tramos field (ID_INGE_TRAMOS). 
     */
    public long getIdIngeTramos() { return idIngeTramos; }

    /**
     * Setter for Id Inge Tramos field (ID_INGE_TRAMOS). 
     */
    public void setIdIngeTramos(long _idIngeTramos) {
        // Linked id held as a long; setting it clears the null flag even when the value is 0.
        this.idIngeTramos = _idIngeTramos;
        this.idIngeTramosModified = true;
        this.idIngeTramosNull = false;
    }

    /**
     * Setter for NULL Id Inge Tramos field (ID_INGE_TRAMOS). 
     */
    public void setNullIdIngeTramos() {
        this.idIngeTramos = 0;
        this.idIngeTramosModified = true;
        this.idIngeTramosNull = true;
    }

    /**
     * Summarize for Id Inge Tramos field (ID_INGE_TRAMOS). 
     */
    public static double sumIdIngeTramos(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "ID_INGE_TRAMOS"); }

    /**
     * Null verifier for Id Inge Tramos field (ID_INGE_TRAMOS). 
     */
    public boolean isNullIdIngeTramos() { return idIngeTramosNull; }

    /**
     * Loaded with getLong, so a NULL column gives 0 and sets the flag below.
     */
    private long idIngeTramos;
    private boolean idIngeTramosNull = true;
    private boolean idIngeTramosModified = false;

    /**
     * Getter for Periodo Ini field (PERIODO_INI). 
     */
    public long getPeriodoIni() { return periodoIni; }

    /**
     * Setter for Periodo Ini field (PERIODO_INI). 
     */
    public void setPeriodoIni(long _periodoIni) {
        // Period bounds are plain longs; nothing in this class relates periodoIni to periodoFin.
        this.periodoIni = _periodoIni;
        this.periodoIniModified = true;
        this.periodoIniNull = false;
    }

    /**
     * Setter for NULL Periodo Ini field (PERIODO_INI). 
     */
    public void setNullPeriodoIni() {
        this.periodoIni = 0;
        this.periodoIniModified = true;
        this.periodoIniNull = true;
    }

    /**
     * Summarize for Periodo Ini field (PERIODO_INI). 
     */
    public static double sumPeriodoIni(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "PERIODO_INI"); }

    /**
     * Null verifier for Periodo Ini field (PERIODO_INI). 
     */
    public boolean isNullPeriodoIni() { return periodoIniNull; }

    /**
     * Summable through sumPeriodoIni, which adds the column over the rows selected by a WHERE
     * text.
     */
    private long periodoIni;
    private boolean periodoIniNull = true;
    private boolean periodoIniModified = false;

    /**
     * Getter for Periodo Fin field (PERIODO_FIN). 
     */
    public long getPeriodoFin() { return periodoFin; }

    /**
     * Setter for Periodo Fin field (PERIODO_FIN). 
     */
    public void setPeriodoFin(long _periodoFin) {
        // Bound with setLong by insert, insertAll and update when not null.
        this.periodoFin = _periodoFin;
        this.periodoFinModified = true;
        this.periodoFinNull = false;
    }

    /**
     * Setter for NULL Periodo Fin field (PERIODO_FIN). 
     */
    public void setNullPeriodoFin() {
        this.periodoFin = 0;
        this.periodoFinModified = true;
        this.periodoFinNull = true;
    }

    /**
     * Summarize for Periodo Fin field (PERIODO_FIN). 
     */
    public static double sumPeriodoFin(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "PERIODO_FIN"); }

    /**
     * Null verifier for Periodo Fin field (PERIODO_FIN). 
     */
    public boolean isNullPeriodoFin() { return periodoFinNull; }

    /**
     * Default null flag true means an unset period is either omitted from insert or written as
     * NULL by insertAll.
     */
    private long periodoFin;
    private boolean periodoFinNull = true;
    private boolean periodoFinModified = false;

    /**
     * Getter for Ind Etiqvalor field (IND_ETIQVALOR). 
     */
    public long getIndEtiqvalor() { return indEtiqvalor; }

    /**
     * Setter for Ind Etiqvalor field (IND_ETIQVALOR). 
     */
    public void setIndEtiqvalor(long _indEtiqvalor) {
        // Stored as a long, not a boolean, so any number passes through unchanged.
        this.indEtiqvalor = _indEtiqvalor;
        this.indEtiqvalorModified = true;
        this.indEtiqvalorNull = false;
    }

    /**
     * Setter for NULL Ind Etiqvalor field (IND_ETIQVALOR). 
     */
    public void setNullIndEtiqvalor() {
        this.indEtiqvalor = 0;
        this.indEtiqvalorModified = true;
        this.indEtiqvalorNull = true;
    }

    /**
     * Summarize for Ind Etiqvalor field (IND_ETIQVALOR). 
     */
    public static double sumIndEtiqvalor(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "IND_ETIQVALOR"); }

    /**
     * Null verifier for Ind Etiqvalor field (IND_ETIQVALOR). 
     */
    public boolean isNullIndEtiqvalor() { return indEtiqvalorNull; }

    /**
     * sumIndEtiqvalor adds these raw numbers over the selected rows.
     */
    private long indEtiqvalor;
    private boolean indEtiqvalorNull = true;
    private boolean indEtiqvalorModified = false;

    /**
     * Getter for Ind Ok Opsis field (IND_OK_OPSIS). 
     */
    public String getIndOkOpsis() { 
        // Returns "" for null or "null"; the raw field is what gets written.
        if (indOkOpsis == null) {
            return "";
        }
        if (indOkOpsis.equals("null")) {
            return ""; 
        } else {
            return indOkOpsis;
        }
    }

    /**
     * Setter for Ind Ok Opsis field (IND_OK_OPSIS). 
     */
    public void setIndOkOpsis(String _indOkOpsis) {
        this.indOkOpsis = _indOkOpsis;
        this.indOkOpsisModified = true;
        this.indOkOpsisNull = _indOkOpsis == null;
    }

    /**
     * Setter for NULL Ind Ok Opsis field (IND_OK_OPSIS). 
     */
    public void setNullIndOkOpsis() {
        this.indOkOpsis = null;
        this.indOkOpsisModified = true;
        this.indOkOpsisNull = true;
    }

    /**
     * Null verifier for Ind Ok Opsis field (IND_OK_OPSIS). 
     */
    public boolean isNullIndOkOpsis() { return indOkOpsisNull; }

    /**
     * String column, so it has no sum helper, unlike the numeric and boolean ones.
     */
    private String indOkOpsis;
    private boolean indOkOpsisNull = true;
    private boolean indOkOpsisModified = false;

    /**
     * Getter for Pot Nominal field (POT_NOMINAL). 
     */
    public double getPotNominal() { return potNominal; }

    /**
     * Setter for Pot Nominal field (POT_NOMINAL). 
     */
    public void setPotNominal(double _potNominal) {
        // Double value bound with setDouble; NULL is bound as Types.DOUBLE.
        this.potNominal = _potNominal;
        this.potNominalModified = true;
        this.potNominalNull = false;
    }

    /**
     * Setter for NULL Pot Nominal field (POT_NOMINAL). 
     */
    public void setNullPotNominal() {
        this.potNominal = 0;
        this.potNominalModified = true;
        this.potNominalNull = true;
    }

    /**
     * Summarize for Pot Nominal field (POT_NOMINAL). 
     */
    public static double sumPotNominal(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "POT_NOMINAL"); }

    /**
     * Null verifier for Pot Nominal field (POT_NOMINAL). 
     */
    public boolean isNullPotNominal() { return potNominalNull; }

    /**
     * Loaded with getDouble followed by wasNull, so NULL becomes 0.0 with the flag set.
     */
    private double potNominal;
    private boolean potNominalNull = true;
    private boolean potNominalModified = false;

    /**
     * Getter for Id Inge Incidencia field (ID_INGE_INCIDENCIA). 
     */
    public long getIdIngeIncidencia() { return idIngeIncidencia; }

    /**
     * Setter for Id Inge Incidencia field (ID_INGE_INCIDENCIA). 
     */
    public void setIdIngeIncidencia(long _idIngeIncidencia) {
        // Linked id; setNullIdIngeIncidencia is the way to write SQL NULL here.
        this.idIngeIncidencia = _idIngeIncidencia;
        this.idIngeIncidenciaModified = true;
        this.idIngeIncidenciaNull = false;
    }

    /**
     * Setter for NULL Id Inge Incidencia field (ID_INGE_INCIDENCIA). 
     */
    public void setNullIdIngeIncidencia() {
        this.idIngeIncidencia = 0;
        this.idIngeIncidenciaModified = true;
        this.idIngeIncidenciaNull = true;
    }

    /**
     * Summarize for Id Inge Incidencia field (ID_INGE_INCIDENCIA). 
     */
    public static double sumIdIngeIncidencia(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA"); }

    /**
     * Null verifier for Id Inge Incidencia field (ID_INGE_INCIDENCIA). 
     */
    public boolean isNullIdIngeIncidencia() { return idIngeIncidenciaNull; }

    /**
     * A default of 0 and a null flag of true mean an untouched object omits this column on insert.
     */
    private long idIngeIncidencia;
    private boolean idIngeIncidenciaNull = true;
    private boolean idIngeIncidenciaModified = false;

    /**
     * Getter for Cod Nodo Asociado field (COD_NODO_ASOCIADO). 
     */
    public String getCodNodoAsociado() { 
        // Returns "" for null or "null"; use isNullCodNodoAsociado to test for NULL.
        if (codNodoAsociado == null) {
            return "";
        }
        if (codNodoAsociado.equals("null")) {
            return ""; 
        } else {
            return codNodoAsociado;
        }
    }

    /**
     * Setter for Cod Nodo Asociado field (COD_NODO_ASOCIADO). 
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = _codNodoAsociado == null;
    }

    /**
     * Setter for NULL Cod Nodo Asociado field (COD_NODO_ASOCIADO). 
     */
    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = null;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = true;
    }

    /**
     * Null verifier for Cod Nodo Asociado field (COD_NODO_ASOCIADO). 
     */
    public boolean isNullCodNodoAsociado() { return codNodoAsociadoNull; }

    /**
     * Bound with setString, or with setNull as Types.VARCHAR when flagged null.
     */
    private String codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;

    /**
     * Getter for Externa field (EXTERNA). 
     */
    public long getExterna() { return externa; }

    /**
     * Setter for Externa field (EXTERNA). 
     */
    public void setExterna(long _externa) {
        // Numeric column handled as a long, with the usual 0 placeholder for NULL.
        this.externa = _externa;
        this.externaModified = true;
        this.externaNull = false;
    }

    /**
     * Setter for NULL Externa field (EXTERNA). 
     */
    public void setNullExterna() {
        this.externa = 0;
        this.externaModified = true;
        this.externaNull = true;
    }

    /**
     * Summarize for Externa field (EXTERNA). 
     */
    public static double sumExterna(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "EXTERNA"); }

    /**
     * Null verifier for Externa field (EXTERNA). 
     */
    public boolean isNullExterna() { return externaNull; }

    /**
     * Summable through sumExterna like the other numeric columns.
     */
    private long externa;
    private boolean externaNull = true;
    private boolean externaModified = false;

    /**
     * Getter for Cod Motivo Indisp field (COD_MOTIVO_INDISP). 
     */
    public String getCodMotivoIndisp() { 
        // Returns "" for null or "null", like the other string getters.
        if (codMotivoIndisp == null) {
            return "";
        }
        if (codMotivoIndisp.equals("null")) {
            return ""; 
        } else {
            return codMotivoIndisp;
        }
    }

    /**
     * Setter for Cod Motivo Indisp field (COD_MOTIVO_INDISP). 
     */
    public void setCodMotivoIndisp(String _codMotivoIndisp) {
        this.codMotivoIndisp = _codMotivoIndisp;
        this.codMotivoIndispModified = true;
        this.codMotivoIndispNull = _codMotivoIndisp == null;
    }

    /**
     * Setter for NULL Cod Motivo Indisp field (COD_MOTIVO_INDISP). 
     */
    public void setNullCodMotivoIndisp() {
        this.codMotivoIndisp = null;
        this.codMotivoIndispModified = true;
        this.codMotivoIndispNull = true;
    }

    /**
     * Null verifier for Cod Motivo Indisp field (COD_MOTIVO_INDISP). 
     */
    public boolean isNullCodMotivoIndisp() { return codMotivoIndispNull; }

    /**
     * Raw value bound by insert and update; the null flag decides between the text and SQL NULL.
     */
    private String codMotivoIndisp;
    private boolean codMotivoIndispNull = true;
    private boolean codMotivoIndispModified = false;

    /**
     * Getter for Flag Cambio Motivo field (FLAG_CAMBIO_MOTIVO). 
     */
    public boolean getFlagCambioMotivo() { return flagCambioMotivo; }

    /**
     * Setter for Flag Cambio Motivo field (FLAG_CAMBIO_MOTIVO). 
     */
    public void setFlagCambioMotivo(boolean _flagCambioMotivo) {
        // Written as 1 or 0 like the other boolean columns.
        this.flagCambioMotivo = _flagCambioMotivo;
        this.flagCambioMotivoModified = true;
        this.flagCambioMotivoNull = false;
    }

    /**
     * Setter for NULL Flag Cambio Motivo field (FLAG_CAMBIO_MOTIVO). 
     */
    public void setNullFlagCambioMotivo() {
        this.flagCambioMotivo = false;
        this.flagCambioMotivoModified = true;
        this.flagCambioMotivoNull = true;
    }

    /**
     * Summarize for Flag Cambio Motivo field (FLAG_CAMBIO_MOTIVO). 
     */
    public static double sumFlagCambioMotivo(Connection _connection, String _where) throws SQLException { return sumByCriteria(_connection, _where, "FLAG_CAMBIO_MOTIVO"); }

    /**
     * Null verifier for Flag Cambio Motivo field (FLAG_CAMBIO_MOTIVO). 
     */
    public boolean isNullFlagCambioMotivo() { return flagCambioMotivoNull; }

    /**
     * NULL loads as false; check isNullFlagCambioMotivo before trusting false.
     */
    private boolean flagCambioMotivo;
    private boolean flagCambioMotivoNull = true;
    private boolean flagCambioMotivoModified = false;

    /*** - End - Field. ***/


    public CenopeIngeIndisp copy() {
        // Builds a new detached object through the public setters, so every field in the copy is
        // flagged modified whether it is null or not. Calling insert on the copy writes all these
        // columns.
        CenopeIngeIndisp newObj = new CenopeIngeIndisp();
        // Null flags are tested directly rather than through the getters, so a NULL column stays
        // NULL in the copy instead of becoming 0, false or "".
        if (idIngeIndispNull) {
            newObj.setNullIdIngeIndisp();
        } else {
            newObj.setIdIngeIndisp(getIdIngeIndisp());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            // String fields pass through their getters, so a stored literal "null" arrives in the
            // copy as an empty string with its null flag false.
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // The extended setter is used so that the time part is kept; setFecHorAct would pass
            // it through the time-stripping helper.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            // The lock value is copied too, so update or delete on the copy targets the same row
            // version as the original.
            newObj.setOptimistLock(getOptimistLock());
        }
        if (fecHorIniTsNull) {
            newObj.setNullFecHorIniTs();
        } else {
            newObj.setFecHorIniTs(getFecHorIniTs());
        }
        if (fecHorFinTsNull) {
            newObj.setNullFecHorFinTs();
        } else {
            newObj.setFecHorFinTs(getFecHorFinTs());
        }
        if (codIndispNull) {
            newObj.setNullCodIndisp();
        } else {
            newObj.setCodIndisp(getCodIndisp());
        }
        if (potDisponibleNull) {
            newObj.setNullPotDisponible();
        } else {
            newObj.setPotDisponible(getPotDisponible());
        }
        if (fecHorEnvioTsNull) {
            newObj.setNullFecHorEnvioTs();
        } else {
            newObj.setFecHorEnvioTs(getFecHorEnvioTs());
        }
        if (numVersionNull) {
            newObj.setNullNumVersion();
        } else {
            newObj.setNumVersion(getNumVersion());
        }
        if (codIngeEstadoIndNull) {
            newObj.setNullCodIngeEstadoInd();
        } else {
            newObj.setCodIngeEstadoInd(getCodIngeEstadoInd());
        }
        if (desComentarioNull) {
            newObj.setNullDesComentario();
        } else {
            newObj.setDesComentario(getDesComentario());
        }
        if (indAvisoNull) {
            newObj.setNullIndAviso();
        } else {
            newObj.setIndAviso(getIndAviso());
        }
        if (indAjenoNull) {
            newObj.setNullIndAjeno();
        } else {
            newObj.setIndAjeno(getIndAjeno());
        }
        if (idIngeTramosNull) {
            newObj.setNullIdIngeTramos();
        } else {
            newObj.setIdIngeTramos(getIdIngeTramos());
        }
        if (periodoIniNull) {
            newObj.setNullPeriodoIni();
        } else {
            newObj.setPeriodoIni(getPeriodoIni());
        }
        if (periodoFinNull) {
            newObj.setNullPeriodoFin();
        } else {
            newObj.setPeriodoFin(getPeriodoFin());
        }
        if (indEtiqvalorNull) {
            newObj.setNullIndEtiqvalor();
        } else {
            newObj.setIndEtiqvalor(getIndEtiqvalor());
        }
        if (indOkOpsisNull) {
            newObj.setNullIndOkOpsis();
        } else {
            newObj.setIndOkOpsis(getIndOkOpsis());
        }
        if (potNominalNull) {
            newObj.setNullPotNominal();
        } else {
            newObj.setPotNominal(getPotNominal());
        }
        if (idIngeIncidenciaNull) {
            newObj.setNullIdIngeIncidencia();
        } else {
            newObj.setIdIngeIncidencia(getIdIngeIncidencia());
        }
        if (codNodoAsociadoNull) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        }
        if (externaNull) {
            newObj.setNullExterna();
        } else {
            newObj.setExterna(getExterna());
        }
        if (codMotivoIndispNull) {
            newObj.setNullCodMotivoIndisp();
        } else {
            newObj.setCodMotivoIndisp(getCodMotivoIndisp());
        }
        if (flagCambioMotivoNull) {
            newObj.setNullFlagCambioMotivo();
        } else {
            newObj.setFlagCambioMotivo(getFlagCambioMotivo());
        }
        // The copy carries the original's id and lock values but has its own flags, and changes to
        // one do not affect the other's fields.
        return newObj;
    }

    /**
     * Marks the object as in step with its row. It is called after insert, insertAll, update and
     * loadResultSet, so the next update writes only columns set afterwards.
     */
    protected void resetModifiedFlags() {
        this.idIngeIndispModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.fecHorIniTsModified = false;
        this.fecHorFinTsModified = false;
        this.codIndispModified = false;
        this.potDisponibleModified = false;
        this.fecHorEnvioTsModified = false;
        this.numVersionModified = false;
        this.codIngeEstadoIndModified = false;
        this.desComentarioModified = false;
        this.indAvisoModified = false;
        this.indAjenoModified = false;
        this.idIngeTramosModified = false;
        this.periodoIniModified = false;
        this.periodoFinModified = false;
        this.indEtiqvalorModified = false;
        this.indOkOpsisModified = false;
        this.potNominalModified = false;
        this.idIngeIncidenciaModified = false;
        this.codNodoAsociadoModified = false;
        this.externaModified = false;
        this.codMotivoIndispModified = false;
        this.flagCambioMotivoModified = false;
    }

    /**
     * Marks every column as changed. delete calls it so that inserting the same object again
     * writes all 24 data columns, not only those set since the last load; the lock is written in
     * any case.
     */
    protected void setModifiedFlags() {
        this.idIngeIndispModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.fecHorIniTsModified = true;
        this.fecHorFinTsModified = true;
        this.codIndispModified = true;
        this.potDisponibleModified = true;
        this.fecHorEnvioTsModified = true;
        this.numVersionModified = true;
        this.codIngeEstadoIndModified = true;
        this.desComentarioModified = true;
        this.indAvisoModified = true;
        this.indAjenoModified = true;
        this.idIngeTramosModified = true;
        this.periodoIniModified = true;
        this.periodoFinModified = true;
        this.indEtiqvalorModified = true;
        this.indOkOpsisModified = true;
        this.potNominalModified = true;
        this.idIngeIncidenciaModified = true;
        this.codNodoAsociadoModified = true;
        this.externaModified = true;
        this.codMotivoIndispModified = true;
        this.flagCambioMotivoModified = true;
    }

    /**
     * Insert the current object into the database (only modified fields).
     * 
     * @param _connection the database connection.
     * 
     * @return true if the insertion was OK.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // The method makes two passes over the same fields. This pass builds the column and
        // placeholder lists from the modified flags; the binding pass below tests the same flags
        // in the same order, so parameter indexes line up.
        StringBuffer strColumns = new StringBuffer(407);
        StringBuffer strValues = new StringBuffer(75);
        // Separator trick: the first column appended gets a leading space, every later one a
        // comma. With only ID_INGE_INDISP and COD_INDISP modified, the lists become '
        // "ID_INGE_INDISP","COD_INDISP","OPTIMIST_LOCK"' and ' ?,?,?'.
        char cFirstTime = ' ';

        if (this.idIngeIndispModified) {
            strColumns.append(cFirstTime);
            // Column names go in as double-quoted identifiers, which SQL matches exactly as
            // spelled, so the upper-case text here must equal the stored column names.
            strColumns.append('"');
            strColumns.append("ID_INGE_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorIniTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.potDisponibleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_DISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorEnvioTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ENVIO_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.numVersionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_VERSION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codIngeEstadoIndModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INGE_ESTADO_IND");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.desComentarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.indAvisoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_AVISO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.indAjenoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_AJENO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idIngeTramosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_TRAMOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.periodoIniModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERIODO_INI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.periodoFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PERIODO_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.indEtiqvalorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ETIQVALOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.indOkOpsisModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_OK_OPSIS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.potNominalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_NOMINAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idIngeIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codNodoAsociadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.externaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXTERNA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codMotivoIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MOTIVO_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.flagCambioMotivoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLAG_CAMBIO_MOTIVO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally and last, so even an object with nothing
        // modified produces a valid single-column INSERT.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Builds 'INSERT INTO CENOPE_INGE_INDISP( cols) VALUES ( ?s)' from the two lists.
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_INDISP(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. Each bound modified column advances this index,
        // leaving it on the lock's slot at the end.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idIngeIndispModified) {
                if (this.idIngeIndispNull) {
                    // A field that is modified but null is bound as SQL NULL with its column's SQL
                    // type, so setting a column to NULL does reach the row.
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idIngeIndisp);
                }
                iIndex++;
            }

            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }

            if (this.fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // FEC_HOR_ACT is held as a Date but sent as a Timestamp of the same
                    // milliseconds.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }

            if (this.fecHorIniTsModified) {
                if (this.fecHorIniTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorIniTs);
                }
                iIndex++;
            }

            if (this.fecHorFinTsModified) {
                if (this.fecHorFinTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorFinTs);
                }
                iIndex++;
            }

            if (this.codIndispModified) {
                if (this.codIndispNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codIndisp);
                }
                iIndex++;
            }

            if (this.potDisponibleModified) {
                if (this.potDisponibleNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.potDisponible);
                }
                iIndex++;
            }

            if (this.fecHorEnvioTsModified) {
                if (this.fecHorEnvioTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorEnvioTs);
                }
                iIndex++;
            }

            if (this.numVersionModified) {
                if (this.numVersionNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numVersion);
                }
                iIndex++;
            }

            if (this.codIngeEstadoIndModified) {
                if (this.codIngeEstadoIndNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codIngeEstadoInd);
                }
                iIndex++;
            }

            if (this.desComentarioModified) {
                if (this.desComentarioNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desComentario);
                }
                iIndex++;
            }

            if (this.indAvisoModified) {
                if (this.indAvisoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // Booleans are stored numerically, true as 1 and false as 0, matching
                    // loadResultSet's getBoolean.
                    if (this.indAviso) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if (this.indAjenoModified) {
                if (this.indAjenoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.indAjeno) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if (this.idIngeTramosModified) {
                if (this.idIngeTramosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idIngeTramos);
                }
                iIndex++;
            }

            if (this.periodoIniModified) {
                if (this.periodoIniNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.periodoIni);
                }
                iIndex++;
            }

            if (this.periodoFinModified) {
                if (this.periodoFinNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.periodoFin);
                }
                iIndex++;
            }

            if (this.indEtiqvalorModified) {
                if (this.indEtiqvalorNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.indEtiqvalor);
                }
                iIndex++;
            }

            if (this.indOkOpsisModified) {
                if (this.indOkOpsisNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.indOkOpsis);
                }
                iIndex++;
            }

            if (this.potNominalModified) {
                if (this.potNominalNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.potNominal);
                }
                iIndex++;
            }

            if (this.idIngeIncidenciaModified) {
                if (this.idIngeIncidenciaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idIngeIncidencia);
                }
                iIndex++;
            }

            if (this.codNodoAsociadoModified) {
                if (this.codNodoAsociadoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codNodoAsociado);
                }
                iIndex++;
            }

            if (this.externaModified) {
                if (this.externaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.externa);
                }
                iIndex++;
            }

            if (this.codMotivoIndispModified) {
                if (this.codMotivoIndispNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codMotivoIndisp);
                }
                iIndex++;
            }

            if (this.flagCambioMotivoModified) {
                if (this.flagCambioMotivoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.flagCambioMotivo) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            // A new row's lock always starts at 1. For example, with 3 modified columns the binds
            // use indexes 1 to 3 and the lock goes to index 4.
            ps.setLong(iIndex, 1);
            // The in-memory lock is set before executeUpdate. If the insert then fails, the object
            // already holds 1, while its modified flags stay set because the reset below is
            // skipped.
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            // The statement is closed in finally whether or not the insert succeeded.
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate returned normally. Clearing the flags makes a following
        // update a no-op until setters are called again.
        resetModifiedFlags();

        // Always returns true; failures surface as SQLException rather than a false result.
        return true;
    }

    /**
     * Insert the current object into the database (all the fields).
     * 
     * @param _connection the database connection.
     * 
     * @return true if the insertion was OK.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Binds every column regardless of the modified flags, in the fixed order of
        // SQL_INSERT_ALL, writing SQL NULL for each field whose null flag is set.
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            // Uses the constant statement, so this path does not quote column names as insert
            // does.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (this.idIngeIndispNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idIngeIndisp);
            }
            iIndex++;

            if (this.codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;

            if (this.fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                // Here FEC_HOR_ACT goes out as a Timestamp of the Date's milliseconds, the same as
                // in insert.
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            if (this.fecHorIniTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                // Timestamps are rebuilt from getTime(), so only whole milliseconds are sent,
                // whereas insert and update pass the stored Timestamp itself.
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniTs.getTime()));
            }
            iIndex++;

            if (this.fecHorFinTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinTs.getTime()));
            }
            iIndex++;

            if (this.codIndispNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codIndisp);
            }
            iIndex++;

            if (this.potDisponibleNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.potDisponible);
            }
            iIndex++;

            if (this.fecHorEnvioTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorEnvioTs.getTime()));
            }
            iIndex++;

            if (this.numVersionNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numVersion);
            }
            iIndex++;

            if (this.codIngeEstadoIndNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codIngeEstadoInd);
            }
            iIndex++;

            if (this.desComentarioNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desComentario);
            }
            iIndex++;

            if (this.indAvisoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // Boolean columns use the same 1/0 encoding as insert.
                ps.setInt(iIndex, this.indAviso ? 1 : 0);
            }
            iIndex++;

            if (this.indAjenoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.indAjeno ? 1 : 0);
            }
            iIndex++;

            if (this.idIngeTramosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idIngeTramos);
            }
            iIndex++;

            if (this.periodoIniNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.periodoIni);
            }
            iIndex++;

            if (this.periodoFinNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.periodoFin);
            }
            iIndex++;

            if (this.indEtiqvalorNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.indEtiqvalor);
            }
            iIndex++;

            if (this.indOkOpsisNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.indOkOpsis);
            }
            iIndex++;

            if (this.potNominalNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.potNominal);
            }
            iIndex++;

            if (this.idIngeIncidenciaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idIngeIncidencia);
            }
            iIndex++;

            if (this.codNodoAsociadoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;

            if (this.externaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.externa);
            }
            iIndex++;

            if (this.codMotivoIndispNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codMotivoIndisp);
            }
            iIndex++;

            if (this.flagCambioMotivoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.flagCambioMotivo ? 1 : 0);
            }
            iIndex++;

            // Index 25 is the lock column, last in SQL_INSERT_ALL; a new row always starts at 1.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Runs only after a successful insert, so the loaded-state baseline is the full set of
        // values just written.
        resetModifiedFlags();

        return true;
    }

    /**
     * Update fields of the current object into the database
     * 
     * @param _connection the database connection.
     * 
     * @return true if the update was OK.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Builds 'COL=?' pairs for the modified columns only. The WHERE clause added later pins
        // both the key and the lock held before the call.
        StringBuffer strSet = new StringBuffer(457);
        char cFirstTime = ' ';
        // Records whether any data column was modified; the lock column alone never causes a
        // statement to run.
        boolean hasColumnToUpdate = false;
        // Replaced inside the statement block and used only after a successful update.
        long lNextOptimistLock = 1;

        if (this.idIngeIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorIniTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorFinTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.potDisponibleModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_DISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorEnvioTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ENVIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.numVersionModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_VERSION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codIngeEstadoIndModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INGE_ESTADO_IND");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.desComentarioModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.indAvisoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_AVISO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.indAjenoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_AJENO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idIngeTramosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_TRAMOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.periodoIniModified) {
            strSet.append(cFirstTime);
            strSet.append("PERIODO_INI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.periodoFinModified) {
            strSet.append(cFirstTime);
            strSet.append("PERIODO_FIN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.indEtiqvalorModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_ETIQVALOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.indOkOpsisModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_OK_OPSIS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.potNominalModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_NOMINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idIngeIncidenciaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codNodoAsociadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.externaModified) {
            strSet.append(cFirstTime);
            strSet.append("EXTERNA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codMotivoIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MOTIVO_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.flagCambioMotivoModified) {
            strSet.append(cFirstTime);
            strSet.append("FLAG_CAMBIO_MOTIVO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock is always set, after all data columns, so its placeholder follows the last data
        // column's.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // With nothing modified, no SQL runs, the lock stays as it is and the method still returns
        // true.
        if (hasColumnToUpdate == true) {
            StringBuffer strSentence = new StringBuffer(73 + strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_INDISP SET ");
            strSentence.append(strSet);
            // Putting both key and lock in the WHERE clause means no row matches if the id does
            // not exist or the stored lock differs from this object's.
            strSentence.append(" WHERE ID_INGE_INDISP=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                // Binding below walks the modified flags in the same order as the SET list above,
                // so index i always meets the i-th '?'.
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (this.idIngeIndispModified) {
                    if (this.idIngeIndispNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idIngeIndisp);
                    }
                    iIndex++;
                }

                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }

                if (this.fecHorActModified) {
                    if (this.fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if (this.fecHorIniTsModified) {
                    if (this.fecHorIniTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorIniTs);
                    }
                    iIndex++;
                }

                if (this.fecHorFinTsModified) {
                    if (this.fecHorFinTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorFinTs);
                    }
                    iIndex++;
                }

                if (this.codIndispModified) {
                    if (this.codIndispNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codIndisp);
                    }
                    iIndex++;
                }

                if (this.potDisponibleModified) {
                    if (this.potDisponibleNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.potDisponible);
                    }
                    iIndex++;
                }

                if (this.fecHorEnvioTsModified) {
                    if (this.fecHorEnvioTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorEnvioTs);
                    }
                    iIndex++;
                }

                if (this.numVersionModified) {
                    if (this.numVersionNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.numVersion);
                    }
                    iIndex++;
                }

                if (this.codIngeEstadoIndModified) {
                    if (this.codIngeEstadoIndNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codIngeEstadoInd);
                    }
                    iIndex++;
                }

                if (this.desComentarioModified) {
                    if (this.desComentarioNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desComentario);
                    }
                    iIndex++;
                }

                if (this.indAvisoModified) {
                    if (this.indAvisoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indAviso) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                if (this.indAjenoModified) {
                    if (this.indAjenoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indAjeno) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                if (this.idIngeTramosModified) {
                    if (this.idIngeTramosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idIngeTramos);
                    }
                    iIndex++;
                }

                if (this.periodoIniModified) {
                    if (this.periodoIniNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.periodoIni);
                    }
                    iIndex++;
                }

                if (this.periodoFinModified) {
                    if (this.periodoFinNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.periodoFin);
                    }
                    iIndex++;
                }

                if (this.indEtiqvalorModified) {
                    if (this.indEtiqvalorNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.indEtiqvalor);
                    }
                    iIndex++;
                }

                if (this.indOkOpsisModified) {
                    if (this.indOkOpsisNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.indOkOpsis);
                    }
                    iIndex++;
                }

                if (this.potNominalModified) {
                    if (this.potNominalNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.potNominal);
                    }
                    iIndex++;
                }

                if (this.idIngeIncidenciaModified) {
                    if (this.idIngeIncidenciaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idIngeIncidencia);
                    }
                    iIndex++;
                }

                if (this.codNodoAsociadoModified) {
                    if (this.codNodoAsociadoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codNodoAsociado);
                    }
                    iIndex++;
                }

                if (this.externaModified) {
                    if (this.externaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.externa);
                    }
                    iIndex++;
                }

                if (this.codMotivoIndispModified) {
                    if (this.codMotivoIndispNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codMotivoIndisp);
                    }
                    iIndex++;
                }

                if (this.flagCambioMotivoModified) {
                    if (this.flagCambioMotivoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.flagCambioMotivo) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                // The lock cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99 or any higher
                // value goes back to 1.
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                // After the data columns come the new lock in SET, then the id and the old lock in
                // WHERE. With two modified columns that is indexes 3, 4 and 5.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idIngeIndisp);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                int i = psUpdate.executeUpdate();
                // Zero rows means the id is missing or the row's lock differs from the one held
                // here. The exception is thrown before the object's lock and modified flags
                // change, so the caller can reload and retry.
                if (i == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The object adopts the new lock only after the row was written, keeping it equal to
            // the stored OPTIMIST_LOCK for the next update or delete.
            this.setOptimistLock(lNextOptimistLock);

            // setOptimistLock has just raised the lock's modified flag; this reset clears it along
            // with all the others.
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Delete the current object (the actual row) from the database.
     * 
     * @param _connection the database connection.
     * 
     * @return true if the deletion was OK.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Removes the row only if both its key and its lock still match this object's values.
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idIngeIndisp);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            // Zero rows affected is reported as GcgcCorruptedRegisterException, the same signal
            // update uses for a missing or changed row.
            int i = ps.executeUpdate();
            if (i == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_INDISP");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Marks all columns modified so that the object, now without a row, can be written back
        // whole by insert.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns a CenopeIngeIndisp object using the Primary key passed as parameters to locate it.
     * 
     * @param _connection the database connection.
     * 
     * @return a CenopeIngeIndisp object or null if it's not found.
     */
    public static CenopeIngeIndisp read(Connection _connection, long _idIngeIndisp) throws SQLException {
        // Starts with a fresh object and fills it from the single matching row, or returns null
        // when the key finds nothing.
        CenopeIngeIndisp refCenopeIngeIndisp = new CenopeIngeIndisp();
        PreparedStatement ps = null;
        int iIndex = 1;

        // The statement is closed before returning. Closing a JDBC statement also closes the
        // result set it produced.
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idIngeIndisp);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeIngeIndisp.loadResultSet(rs);
        } else {
            // Callers must test for null, since no exception signals a missing row.
            refCenopeIngeIndisp = null;
        }

        ps.close();

        return refCenopeIngeIndisp;
    }

    /**
     * Loads the current ResultSet row into this CenopeIngeIndisp object.
     * 
     * @param _rs the ResultSet to load.
     * @throws SQLException 
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Each get call is followed at once by wasNull, which reports on the last column read. A
        // NULL number therefore gives value 0 with its null flag set.
        this.idIngeIndisp = _rs.getLong("ID_INGE_INDISP");
        this.idIngeIndispNull = _rs.wasNull();

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();

        // The column is read twice. The null flag comes from wasNull after the second read, and
        // the value is copied into a new Date of the same milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();

        // The lock must be loaded here for update and delete to match the row afterwards.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        // Timestamps are kept as the objects the driver returns, with no copy or rounding.
        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
            this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        } else {
            this.fecHorIniTs = null;
        }
        this.fecHorIniTsNull = _rs.wasNull();

        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
            this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        } else {
            this.fecHorFinTs = null;
        }
        this.fecHorFinTsNull = _rs.wasNull();

        this.codIndisp = _rs.getString("COD_INDISP");
        this.codIndispNull = _rs.wasNull();

        this.potDisponible = _rs.getDouble("POT_DISPONIBLE");
        this.potDisponibleNull = _rs.wasNull();

        if (_rs.getTimestamp("FEC_HOR_ENVIO_TS") != null) {
            this.fecHorEnvioTs = _rs.getTimestamp("FEC_HOR_ENVIO_TS");
        } else {
            this.fecHorEnvioTs = null;
        }
        this.fecHorEnvioTsNull = _rs.wasNull();

        this.numVersion = _rs.getLong("NUM_VERSION");
        this.numVersionNull = _rs.wasNull();

        this.codIngeEstadoInd = _rs.getString("COD_INGE_ESTADO_IND");
        this.codIngeEstadoIndNull = _rs.wasNull();

        this.desComentario = _rs.getString("DES_COMENTARIO");
        this.desComentarioNull = _rs.wasNull();

        // Booleans come back via getBoolean, matching the 1/0 values that insert and update write.
        this.indAviso = _rs.getBoolean("IND_AVISO");
        this.indAvisoNull = _rs.wasNull();

        this.indAjeno = _rs.getBoolean("IND_AJENO");
        this.indAjenoNull = _rs.wasNull();

        this.idIngeTramos = _rs.getLong("ID_INGE_TRAMOS");
        this.idIngeTramosNull = _rs.wasNull();

        this.periodoIni = _rs.getLong("PERIODO_INI");
        this.periodoIniNull = _rs.wasNull();

        this.periodoFin = _rs.getLong("PERIODO_FIN");
        this.periodoFinNull = _rs.wasNull();

        this.indEtiqvalor = _rs.getLong("IND_ETIQVALOR");
        this.indEtiqvalorNull = _rs.wasNull();

        this.indOkOpsis = _rs.getString("IND_OK_OPSIS");
        this.indOkOpsisNull = _rs.wasNull();

        this.potNominal = _rs.getDouble("POT_NOMINAL");
        this.potNominalNull = _rs.wasNull();

        this.idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
        this.idIngeIncidenciaNull = _rs.wasNull();

        this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        this.codNodoAsociadoNull = _rs.wasNull();

        this.externa = _rs.getLong("EXTERNA");
        this.externaNull = _rs.wasNull();

        this.codMotivoIndisp = _rs.getString("COD_MOTIVO_INDISP");
        this.codMotivoIndispNull = _rs.wasNull();

        this.flagCambioMotivo = _rs.getBoolean("FLAG_CAMBIO_MOTIVO");
        this.flagCambioMotivoNull = _rs.wasNull();

        // Clearing the modified flags makes the loaded state the baseline, so only setters called
        // after this point reach the next update.
        resetModifiedFlags();
    }

    /**
     * Search a collection of CenopeIngeIndisp objects using the where and sort parameters passed.
     * 
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * @param _sort order field's. 
     * 
     * @return a Vector containing the results or an empty vector if nothing is found.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // The where and sort texts are pasted into the SQL as they are, so values inside them must
        // already be quoted by the caller; a null or blank text leaves out that clause. For
        // example, where COD_INDISP='X' with sort FEC_HOR_INI_TS gives SELECT * FROM
        // CENOPE_INGE_INDISP WHERE COD_INDISP='X'  ORDER BY FEC_HOR_INI_TS.
        String query = "SELECT * FROM CENOPE_INGE_INDISP ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Every row is loaded eagerly into memory. An empty result gives an empty Vector, never
        // null.
        Vector myCenopeIngeIndispes = new Vector();

        while (ls_rs.next()) {
            CenopeIngeIndisp myCenopeIngeIndisp = new CenopeIngeIndisp();
            myCenopeIngeIndisp.loadResultSet(ls_rs);
            myCenopeIngeIndispes.addElement(myCenopeIngeIndisp);
        }

        // Both the result set and the statement are closed here, so the returned objects hold no
        // database resources.
        ls_rs.close();
        myStatement.close();

        return myCenopeIngeIndispes;
    }

    /**
     * Search CenopeIngeIndisp objects using the where and sort parameters passed, returning them lazily.
     * 
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * @param _sort order field's. 
     * 
     * @return an iterator over the results; closing it closes the result set and its statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_INDISP ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        // The statement stays open after return. The iterator owns the result set and its
        // statement, and only its close releases them.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // The iterator reads the first row in its constructor, so hasNext knows at once whether
        // the result is empty.
        ISQLIterator itCenopeIngeIndispes = new SQLIterator(ls_rs);

        return itCenopeIngeIndispes;
    }

    /**
     * Counts the number of rows based on the supplied criteria.
     *
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * 
     * @return le numero de filas encontradas.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_INDISP ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) always yields exactly one row, so next() is not checked; a where text that
        // matches nothing gives 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();      

        return ll_recordCount;    
    }

    /**
     * Summarize a column of the table based on the supplied criteria.
     *
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * @param _columnName column name.
     * 
     * @return Sumatory of column.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // The column name is inserted as text; the public sum methods pass fixed column names from
        // this table.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_INDISP ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // A SUM over no matching rows, or over only NULLs, is SQL NULL, which getDouble reports as
        // 0.0. No rows and rows summing to zero therefore look the same.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();      

        return ld_sumatory;    
    }

    /**
     * Function for a column of the table based on the supplied criteria.
     *
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * @param _columnName column name.
     * @param _function function name.
     * 
     * @return Function result.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // Generic aggregate in which both the function name and the column are inserted as text;
        // maxByCriteria and minByCriteria pass MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_INDISP ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Stays null if no row comes back; an aggregate over no matching rows returns SQL NULL,
        // which also ends up as null.
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");
            // Numbers the driver returns as BigDecimal become Double, so a MAX(POT_NOMINAL) of
            // 150.5 comes back as Double 150.5. Timestamps become java.sql.Date with the same
            // milliseconds, and other types pass through unchanged.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();      

        return obj_result;    
    }

    /**
     * Maximum for a column of the table based on the supplied criteria.
     *
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * @param _columnName column name.
     * 
     * @return Function result.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // The result type depends on the column: Double for BigDecimal numbers, Date for
        // timestamps, otherwise whatever the driver returns.
        return functionByCriteria(_connection, _where, _columnName, "MAX");    
    }

    /**
     * Minimum for a column of the table based on the supplied criteria.
     *
     * @param _connection the database connection.
     * @param _where e.g:   [<FIELD_NAME> = <FIELD_VALUE> | <FIELD_NAME> <EXPRESSION> <FIELD_VALUE>] opt [AND | OR ...].
     * @param _columnName column name.
     * 
     * @return Function result.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // Same conversions as maxByCriteria, using MIN.
        return functionByCriteria(_connection, _where, _columnName, "MIN");    
    }

    /**
     * Set the sequence number for the table Id.
     *
     * @param _connection the database connection.
     */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of the cenope_seq_inge_indisp sequence from the default generator
        // and stores it via setIdIngeIndisp. That setter marks the key modified, so the next
        // insert writes it.
        setIdIngeIndisp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_inge_indisp", getClass().getName(), _connection));
    }

    /**
     * Set the sequence number for the table Id, using a pooled connection.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            // Borrows a pooled connection only for the sequence call and returns it to the pool in
            // finally, even if the generator throws.
            conn = refPool.getConnection();        
            newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Look-ahead iterator over a live result set; ne records whether the cursor currently sits on
     * an unread row.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // Advancing once here positions the cursor on the first row, so hasNext needs no
            // database access.
            this.ne = this.rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeIngeIndisp myCenopeIngeIndisp = new CenopeIngeIndisp();
                // Loads the current row before advancing, so each object reflects the row the
                // cursor was on when next was called.
                myCenopeIngeIndisp.loadResultSet(this.rs);
                this.ne = this.rs.next();

                return myCenopeIngeIndisp;
            } else {
                // Calling next past the end raises NoSuchElementException, as java.util iterators
                // do.
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is fetched before the result set is closed and then closed as well,
            // releasing what searchIterator left open.
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
