/*
 * Maps rows of the CENOPE_COES_TARJETAS_HIST table to objects and back through JDBC. Each column
 * is held as a value plus a null flag and a modified flag. Setters raise the modified flag, and
 * insert and update write only modified columns. loadResultSet, insert, insertAll and a successful
 * update clear the flags. The class manages OPTIMIST_LOCK itself: inserts write 1, update advances
 * it while matching the held value in its WHERE clause, and delete also matches it, so a missing
 * or moved-on row makes update or delete throw GcgcCorruptedRegisterException. Static methods read
 * one row by key, search or iterate with caller-supplied WHERE and ORDER BY text, count, sum, take
 * MAX or MIN, and newId fills the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * A new instance starts with every column null and unmodified, so inserting it without calling any
 * setter writes only OPTIMIST_LOCK, with the value 1, and leaves the other columns to the database
 * defaults.
 */
public class CenopeCoesTarjetasHist {

    /**
     * Lists all thirteen columns in the same order that insertAll binds its parameters, with
     * OPTIMIST_LOCK last; reordering the columns here without reordering the binds would put
     * values into the wrong columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_TARJETAS_HIST(ID_TARJETA_HIST,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,ID_COND_ESP_HIST,NUM_TARJETA,ID_ELEM_BDI,ITEM_KKS,DES_ELEM_NO_BDI,POSICION_ESTADO,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the held lock value, so a row whose OPTIMIST_LOCK differs from the
     * one this object holds is not removed and delete sees zero affected rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_TARJETAS_HIST WHERE ID_TARJETA_HIST=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column so loadResultSet can read each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_COES_TARJETAS_HIST WHERE ID_TARJETA_HIST=?";

    /**
     * Each column is stored as a trio: the value, a null flag that stays true until a setter or
     * loadResultSet supplies a value, and a modified flag that decides whether insert and update
     * include the column. For numeric columns a null is held as 0, so only the null flag tells a
     * stored 0 from SQL NULL.
     */
    private long idTarjetaHist;
    private boolean idTarjetaHistNull = true;
    private boolean idTarjetaHistModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private long createUser;
    private boolean createUserNull = true;
    private boolean createUserModified = false;

    private long updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    /**
     * OPTIMIST_LOCK has the same trio, but insert, insertAll and update never consult its modified
     * flag; they always write a lock value they compute themselves.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idCondEspHist;
    private boolean idCondEspHistNull = true;
    private boolean idCondEspHistModified = false;

    private long numTarjeta;
    private boolean numTarjetaNull = true;
    private boolean numTarjetaModified = false;

    private long idElemBdi;
    private boolean idElemBdiNull = true;
    private boolean idElemBdiModified = false;

    private String itemKks;
    private boolean itemKksNull = true;
    private boolean itemKksModified = false;

    private String desElemNoBdi;
    private boolean desElemNoBdiNull = true;
    private boolean desElemNoBdiModified = false;

    private String posicionEstado;
    private boolean posicionEstadoNull = true;
    private boolean posicionEstadoModified = false;

    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    /**
     * Returns 0 both for a stored 0 and for a null column; isNullIdTarjetaHist tells the two
     * apart.
     */
    public long getIdTarjetaHist() {
        return idTarjetaHist;
    }

    /**
     * Marks the column modified and non-null, so the next insert or update writes this value; the
     * held key is also what update and delete put in their WHERE clauses.
     */
    public void setIdTarjetaHist(long _idTarjetaHist) {
        idTarjetaHist = _idTarjetaHist;
        idTarjetaHistModified = true;
        idTarjetaHistNull = false;
    }

    /**
     * Stores 0 but keeps the null flag set, so writes bind SQL NULL while the getter returns 0.
     */
    public void setNullIdTarjetaHist() {
        idTarjetaHist = 0;
        idTarjetaHistModified = true;
        idTarjetaHistNull = true;
    }

    /**
     * Delegates to sumByCriteria with this column's name; the other sum methods do the same for
     * their own numeric columns.
     */
    public static double sumIdTarjetaHist(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TARJETA_HIST");
    }

    public boolean isNullIdTarjetaHist() {
        return idTarjetaHistNull;
    }

    /**
     * Returns an empty string both for a null value and for the stored text "null";
     * isNullUpdateProgram is the way to detect SQL NULL.
     */
    public String getUpdateProgram() {
        if (updateProgram == null) return "";
        if (updateProgram.equals("null")) return "";
        return updateProgram;
    }

    /**
     * The null flag follows the argument, so passing null has the same effect on writes as
     * setNullUpdateProgram. The text "null" is stored and written as given, while the getter shows
     * it as an empty string.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    public long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(long _createUser) {
        createUser = _createUser;
        createUserModified = true;
        createUserNull = false;
    }

    public void setNullCreateUser() {
        createUser = 0;
        createUserModified = true;
        createUserNull = true;
    }

    public static double sumCreateUser(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CREATE_USER");
    }

    public boolean isNullCreateUser() {
        return createUserNull;
    }

    public long getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(long _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = false;
    }

    public void setNullUpdateUser() {
        updateUser = 0;
        updateUserModified = true;
        updateUserNull = true;
    }

    public static double sumUpdateUser(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "UPDATE_USER");
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Returns the stored Timestamp object itself, so changing it through setTime alters this
     * object's value without raising the modified flag.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * A null argument sets the null flag, and writes then bind SQL NULL of type TIMESTAMP.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * The value held here is what update and delete compare with the row's OPTIMIST_LOCK; insert,
     * insertAll and a successful update overwrite it with the value they wrote.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdCondEspHist() {
        return idCondEspHist;
    }

    public void setIdCondEspHist(long _idCondEspHist) {
        idCondEspHist = _idCondEspHist;
        idCondEspHistModified = true;
        idCondEspHistNull = false;
    }

    public void setNullIdCondEspHist() {
        idCondEspHist = 0;
        idCondEspHistModified = true;
        idCondEspHistNull = true;
    }

    public static double sumIdCondEspHist(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COND_ESP_HIST");
    }

    public boolean isNullIdCondEspHist() {
        return idCondEspHistNull;
    }

    public long getNumTarjeta() {
        return numTarjeta;
    }

    public void setNumTarjeta(long _numTarjeta) {
        numTarjeta = _numTarjeta;
        numTarjetaModified = true;
        numTarjetaNull = false;
    }

    public void setNullNumTarjeta() {
        numTarjeta = 0;
        numTarjetaModified = true;
        numTarjetaNull = true;
    }

    public static double sumNumTarjeta(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_TARJETA");
    }

    public boolean isNullNumTarjeta() {
        return numTarjetaNull;
    }

    public long getIdElemBdi() {
        return idElemBdi;
    }

    public void setIdElemBdi(long _idElemBdi) {
        idElemBdi = _idElemBdi;
        idElemBdiModified = true;
        idElemBdiNull = false;
    }

    public void setNullIdElemBdi() {
        idElemBdi = 0;
        idElemBdiModified = true;
        idElemBdiNull = true;
    }

    public static double sumIdElemBdi(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ELEM_BDI");
    }

    public boolean isNullIdElemBdi() {
        return idElemBdiNull;
    }

    /**
     * Same null and "null" handling as getUpdateProgram: both give an empty string.
     */
    public String getItemKks() {
        if (itemKks == null) return "";
        if (itemKks.equals("null")) return "";
        return itemKks;
    }

    public void setItemKks(String _itemKks) {
        itemKks = _itemKks;
        itemKksModified = true;
        itemKksNull = (itemKks == null);
    }

    public void setNullItemKks() {
        itemKks = null;
        itemKksModified = true;
        itemKksNull = true;
    }

    public boolean isNullItemKks() {
        return itemKksNull;
    }

    public String getDesElemNoBdi() {
        if (desElemNoBdi == null) return "";
        if (desElemNoBdi.equals("null")) return "";
        return desElemNoBdi;
    }

    public void setDesElemNoBdi(String _desElemNoBdi) {
        desElemNoBdi = _desElemNoBdi;
        desElemNoBdiModified = true;
        desElemNoBdiNull = (desElemNoBdi == null);
    }

    public void setNullDesElemNoBdi() {
        desElemNoBdi = null;
        desElemNoBdiModified = true;
        desElemNoBdiNull = true;
    }

    public boolean isNullDesElemNoBdi() {
        return desElemNoBdiNull;
    }

    /**
     * Same null and "null" handling as getUpdateProgram.
     */
    public String getPosicionEstado() {
        if (posicionEstado == null) return "";
        if (posicionEstado.equals("null")) return "";
        return posicionEstado;
    }

    public void setPosicionEstado(String _posicionEstado) {
        posicionEstado = _posicionEstado;
        posicionEstadoModified = true;
        posicionEstadoNull = (posicionEstado == null);
    }

    public void setNullPosicionEstado() {
        posicionEstado = null;
        posicionEstadoModified = true;
        posicionEstadoNull = true;
    }

    public boolean isNullPosicionEstado() {
        return posicionEstadoNull;
    }

    public String getObservaciones() {
        if (observaciones == null) return "";
        if (observaciones.equals("null")) return "";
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

    /**
     * Copies through the getters and setters, so every column of the new object ends up marked
     * modified and an insert of the copy writes all columns. String columns holding the text
     * "null" arrive as empty strings because the getters map that text to "". The Timestamp object
     * is shared with this instance, not duplicated.
     */
    public CenopeCoesTarjetasHist copy() {
        CenopeCoesTarjetasHist newObj = new CenopeCoesTarjetasHist();
        if (idTarjetaHistNull) newObj.setNullIdTarjetaHist();
        else newObj.setIdTarjetaHist(this.getIdTarjetaHist());
        if (updateProgramNull) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(this.getUpdateProgram());
        if (createUserNull) newObj.setNullCreateUser();
        else newObj.setCreateUser(this.getCreateUser());
        if (updateUserNull) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(this.getUpdateUser());
        if (createDateTsNull) newObj.setNullCreateDateTs();
        else newObj.setCreateDateTs(this.getCreateDateTs());
        if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(this.getOptimistLock());
        if (idCondEspHistNull) newObj.setNullIdCondEspHist();
        else newObj.setIdCondEspHist(this.getIdCondEspHist());
        if (numTarjetaNull) newObj.setNullNumTarjeta();
        else newObj.setNumTarjeta(this.getNumTarjeta());
        if (idElemBdiNull) newObj.setNullIdElemBdi();
        else newObj.setIdElemBdi(this.getIdElemBdi());
        if (itemKksNull) newObj.setNullItemKks();
        else newObj.setItemKks(this.getItemKks());
        if (desElemNoBdiNull) newObj.setNullDesElemNoBdi();
        else newObj.setDesElemNoBdi(this.getDesElemNoBdi());
        if (posicionEstadoNull) newObj.setNullPosicionEstado();
        else newObj.setPosicionEstado(this.getPosicionEstado());
        if (observacionesNull) newObj.setNullObservaciones();
        else newObj.setObservaciones(this.getObservaciones());
        return newObj;
    }

    /**
     * Called after a successful write or a load, so that only later setter calls count as changes
     * for the next insert or update.
     */
    protected void resetModifiedFlags() {
        idTarjetaHistModified = false;
        updateProgramModified = false;
        createUserModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        optimistLockModified = false;
        idCondEspHistModified = false;
        numTarjetaModified = false;
        idElemBdiModified = false;
        itemKksModified = false;
        desElemNoBdiModified = false;
        posicionEstadoModified = false;
        observacionesModified = false;
    }

    /**
     * Used after delete: with every flag raised, inserting the object again writes all columns
     * rather than only those changed since it was loaded.
     */
    protected void setModifiedFlags() {
        idTarjetaHistModified = true;
        updateProgramModified = true;
        createUserModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        optimistLockModified = true;
        idCondEspHistModified = true;
        numTarjetaModified = true;
        idElemBdiModified = true;
        itemKksModified = true;
        desElemNoBdiModified = true;
        posicionEstadoModified = true;
        observacionesModified = true;
    }

    /**
     * Builds the column and placeholder lists from the modified flags and binds values in exactly
     * the same order. OPTIMIST_LOCK is always added with the value 1. Unmodified columns are left
     * out, so the database supplies them. Returns true on success; any failure surfaces as
     * SQLException with the modified flags left as they were.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Create INSERT sentence
        StringBuffer strColumns = new StringBuffer(12 * 17 + 2);
        // These sizes are only initial capacities; the buffers grow as needed. cFirstTime starts
        // as a space and turns into a comma after the first column, so no trailing comma has to be
        // removed. Example: with only the key and NUM_TARJETA modified, the columns become '
        // "ID_TARJETA_HIST","NUM_TARJETA","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        StringBuffer strValues = new StringBuffer(13 * 3);
        char cFirstTime = ' ';
        if (idTarjetaHistModified) {
            strColumns.append(cFirstTime);
            // Column names are written in double quotes, which makes them quoted identifiers that
            // must match the stored upper-case names exactly.
            strColumns.append('\"');
            strColumns.append("ID_TARJETA_HIST");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idCondEspHistModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_COND_ESP_HIST");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (numTarjetaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_TARJETA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idElemBdiModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_ELEM_BDI");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (itemKksModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ITEM_KKS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desElemNoBdiModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_ELEM_NO_BDI");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (posicionEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("POSICION_ESTADO");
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

        // Add optimistic lock
        strColumns.append(cFirstTime);
        // OPTIMIST_LOCK is appended outside the modified-flag checks, so the statement always has
        // at least one column even when no setter was called.
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Complete sentence
        StringBuffer strSentence = new StringBuffer(38 + 11 + strColumns.length() + strValues.length());
        // Example of a finished sentence with only the key modified: INSERT INTO
        // CENOPE_COES_TARJETAS_HIST( "ID_TARJETA_HIST","OPTIMIST_LOCK") VALUES ( ?,?).
        strSentence.append("INSERT INTO CENOPE_COES_TARJETAS_HIST(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        // Set data to the sentence
        PreparedStatement ps = null;
        // iIndex advances only for columns that were appended above, which keeps each value on its
        // own placeholder; the checks below must stay in the same order as the ones that built the
        // lists.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idTarjetaHistModified) {
                // Long columns bind NULL as Types.NUMERIC, strings as VARCHAR and the date as
                // TIMESTAMP.
                if (idTarjetaHistNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idTarjetaHist);
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (createUserModified) {
                if (createUserNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, createUser);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, updateUser);
                iIndex++;
            }
            if (createDateTsModified) {
                if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
                else ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            if (idCondEspHistModified) {
                if (idCondEspHistNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idCondEspHist);
                iIndex++;
            }
            if (numTarjetaModified) {
                if (numTarjetaNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, numTarjeta);
                iIndex++;
            }
            if (idElemBdiModified) {
                if (idElemBdiNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idElemBdi);
                iIndex++;
            }
            if (itemKksModified) {
                if (itemKksNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, itemKks);
                iIndex++;
            }
            if (desElemNoBdiModified) {
                if (desElemNoBdiNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, desElemNoBdi);
                iIndex++;
            }
            if (posicionEstadoModified) {
                if (posicionEstadoNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, posicionEstado);
                iIndex++;
            }
            if (observacionesModified) {
                if (observacionesNull) ps.setNull(iIndex, Types.VARCHAR);
                else ps.setString(iIndex, observaciones);
                iIndex++;
            }

            // The last placeholder is always OPTIMIST_LOCK. The object's lock is set to 1 before
            // the statement runs, so it is already 1 even if executeUpdate then throws.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            iIndex++;

            // Execute the sentence
            ps.executeUpdate();
        } finally {
            // The finally block closes the statement whether or not the insert failed; an
            // exception also skips the flag reset below.
            if (ps != null) ps.close();
        }
        // Once the flags are cleared, an immediate update with no new setter calls issues no SQL.
        this.resetModifiedFlags();

        return true;
    }

    /**
     * Writes every column whatever the modified flags say, binding SQL NULL wherever a null flag
     * is set, and sets OPTIMIST_LOCK to 1 just like insert.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Unlike insert, each of the thirteen placeholders is always bound, so iIndex here
            // simply counts from 1 to 13.
            if (idTarjetaHistNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idTarjetaHist);
            iIndex++;

            if (updateProgramNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, updateProgram);
            iIndex++;

            if (createUserNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, createUser);
            iIndex++;

            if (updateUserNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, updateUser);
            iIndex++;

            // The timestamp is rebuilt from its millisecond value, so any precision below a
            // millisecond is not sent. The setters and loadResultSet keep the null flag in step
            // with the field, which means the field is non-null when this branch runs.
            if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP);
            else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;

            if (idCondEspHistNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idCondEspHist);
            iIndex++;

            if (numTarjetaNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, numTarjeta);
            iIndex++;

            if (idElemBdiNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idElemBdi);
            iIndex++;

            if (itemKksNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, itemKks);
            iIndex++;

            if (desElemNoBdiNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, desElemNoBdi);
            iIndex++;

            if (posicionEstadoNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, posicionEstado);
            iIndex++;

            if (observacionesNull) ps.setNull(iIndex, Types.VARCHAR);
            else ps.setString(iIndex, observaciones);
            iIndex++;

            // Binds the thirteenth placeholder, OPTIMIST_LOCK, which SQL_INSERT_ALL lists last.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            iIndex++;

            // Execute the sentence
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        this.resetModifiedFlags();

        return true;
    }

    /**
     * Issues an UPDATE for the modified columns only. It is guarded by the key and the lock value
     * this object holds, and it advances the lock in the same statement.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Create UPDATE sentence
        StringBuffer strSet = new StringBuffer(13 * 17 + 11);
        // hasColumnToUpdate records whether any data column was modified. OPTIMIST_LOCK alone does
        // not count, so an object with no pending changes never reaches the database.
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        if (idTarjetaHistModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TARJETA_HIST");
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
        if (createUserModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_USER");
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
        if (idCondEspHistModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_COND_ESP_HIST");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numTarjetaModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_TARJETA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idElemBdiModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ELEM_BDI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (itemKksModified) {
            strSet.append(cFirstTime);
            strSet.append("ITEM_KKS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desElemNoBdiModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_ELEM_NO_BDI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (posicionEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("POSICION_ESTADO");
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

        // Add optimistic lock
        strSet.append(cFirstTime);
        // This SET fragment is built even when no column changed, but it is used only inside the
        // hasColumnToUpdate branch.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When nothing was modified no statement runs, the method still returns true, and both the
        // lock and the flags keep their values.
        long lNextOptimistLock = 1L;
        if (hasColumnToUpdate) {
            // Example: with only OBSERVACIONES modified, the sentence is UPDATE
            // CENOPE_COES_TARJETAS_HIST SET  OBSERVACIONES=?,OPTIMIST_LOCK=? WHERE
            // ID_TARJETA_HIST=? AND OPTIMIST_LOCK=?
            StringBuffer strSentence = new StringBuffer(37 + 44 + strSet.length());
            strSentence.append("UPDATE CENOPE_COES_TARJETAS_HIST SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_TARJETA_HIST=? AND OPTIMIST_LOCK=?");

            // Set modified data to the sentence
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idTarjetaHistModified) {
                    if (idTarjetaHistNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idTarjetaHist);
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (createUserModified) {
                    if (createUserNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, createUser);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                if (idCondEspHistModified) {
                    if (idCondEspHistNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idCondEspHist);
                    iIndex++;
                }
                if (numTarjetaModified) {
                    if (numTarjetaNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, numTarjeta);
                    iIndex++;
                }
                if (idElemBdiModified) {
                    if (idElemBdiNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idElemBdi);
                    iIndex++;
                }
                if (itemKksModified) {
                    if (itemKksNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, itemKks);
                    iIndex++;
                }
                if (desElemNoBdiModified) {
                    if (desElemNoBdiNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, desElemNoBdi);
                    iIndex++;
                }
                if (posicionEstadoModified) {
                    if (posicionEstadoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, posicionEstado);
                    iIndex++;
                }
                if (observacionesModified) {
                    if (observacionesNull) psUpdate.setNull(iIndex, Types.VARCHAR);
                    else psUpdate.setString(iIndex, observaciones);
                    iIndex++;
                }

                // Set the next optimistic lock, the id and the current optimistic lock
                if (optimistLock < 99L) lNextOptimistLock = optimistLock + 1L;
                else lNextOptimistLock = 1L;
                // The lock cycles between 1 and 99: a held value of 5 writes 6, while 99 or
                // anything larger wraps to 1. The binds go next lock, then key, then current lock,
                // matching the tail of the sentence.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idTarjetaHist);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Execute the sentence
                if (psUpdate.executeUpdate() == 0) {
                    // Zero rows means no row has this key together with the held lock value, for
                    // example because another write already advanced the lock or removed the row.
                    // The object keeps its old lock and flags; reading the row again gives the
                    // current lock.
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_TARJETAS_HIST");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The lock is set before the reset because setOptimistLock raises the lock's modified
            // flag; the reset then clears it along with the rest, leaving the object in step with
            // the row just written.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only when both the key and the held lock match; a mismatch raises
     * GcgcCorruptedRegisterException, as update does.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idTarjetaHist);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Execute the sentence
            int iFilasModificadas = ps.executeUpdate();
            if (iFilasModificadas == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_TARJETAS_HIST");
            }
        } finally {
            if (ps != null) ps.close();
        }

        // Every flag is raised so that a later insert of this object recreates the row with all
        // its columns; the key and the values stay in the object.
        this.setModifiedFlags();

        return true;
    }

    /**
     * Returns the loaded object, or null when no row has the key; only the first row is read.
     */
    public static CenopeCoesTarjetasHist read(Connection _connection, long _idTarjetaHist) throws SQLException {
        CenopeCoesTarjetasHist refCenopeCoesTarjetasHist = new CenopeCoesTarjetasHist();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idTarjetaHist);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeCoesTarjetasHist.loadResultSet(rs);
        } else {
            refCenopeCoesTarjetasHist = null;
        }
        // Under JDBC, closing the statement also closes the result set it produced.
        ps.close();

        return refCenopeCoesTarjetasHist;
    }

    /**
     * Reads the current row by column name, so the cursor must already be on a row. Each wasNull
     * call must come right after the getter for its own column, because it reports on the last
     * value read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idTarjetaHist = _rs.getLong("ID_TARJETA_HIST");
        idTarjetaHistNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        createUser = _rs.getLong("CREATE_USER");
        createUserNull = _rs.wasNull();
        updateUser = _rs.getLong("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // CREATE_DATE_TS is fetched twice when present. The wasNull below refers to the second
        // fetch, or to the only fetch when the value was NULL, so the null flag matches the field
        // either way.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else createDateTs = null;
        createDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idCondEspHist = _rs.getLong("ID_COND_ESP_HIST");
        idCondEspHistNull = _rs.wasNull();
        numTarjeta = _rs.getLong("NUM_TARJETA");
        numTarjetaNull = _rs.wasNull();
        idElemBdi = _rs.getLong("ID_ELEM_BDI");
        idElemBdiNull = _rs.wasNull();
        itemKks = _rs.getString("ITEM_KKS");
        itemKksNull = _rs.wasNull();
        desElemNoBdi = _rs.getString("DES_ELEM_NO_BDI");
        desElemNoBdiNull = _rs.wasNull();
        posicionEstado = _rs.getString("POSICION_ESTADO");
        posicionEstadoNull = _rs.wasNull();
        observaciones = _rs.getString("OBSERVACIONES");
        // Because the flags are cleared after loading, calling update on an object fresh from the
        // database issues no SQL until a setter has been called.
        observacionesNull = _rs.wasNull();
        //  This is a new data loaded from DB, not a modified one
        this.resetModifiedFlags();
    }

    /**
     * _where and _sort are pasted into the SQL exactly as given, so they must be valid SQL
     * fragments written in terms of the table's column names; null or blank values are left out.
     * Every matching row is loaded into the returned Vector, which is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // Prepare SQL sentence
        String query = "SELECT * FROM CENOPE_COES_TARJETAS_HIST ";
        // Example: _where "NUM_TARJETA = 3" and _sort "CREATE_DATE_TS DESC" produce SELECT * FROM
        // CENOPE_COES_TARJETAS_HIST WHERE NUM_TARJETA = 3  ORDER BY CREATE_DATE_TS DESC.
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
        // Execute the query
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Read objects from ResultSet
        Vector myCenopeCoesTarjetasHistes = new Vector();
        while (ls_rs.next()) {
            CenopeCoesTarjetasHist myCenopeCoesTarjetasHist = new CenopeCoesTarjetasHist();
            myCenopeCoesTarjetasHist.loadResultSet(ls_rs);
            myCenopeCoesTarjetasHistes.addElement(myCenopeCoesTarjetasHist);
        }
        // Close ResultSet and Statement
        ls_rs.close();
        // These are closed only after every row has been copied into field values, so the returned
        // objects do not depend on the result set.
        myStatement.close();
        return myCenopeCoesTarjetasHistes;
    }

    /**
     * Builds the same query as search but creates objects one row at a time. The statement and
     * result set stay open until the caller calls close on the returned iterator, which closes
     * both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Prepare SQL sentence
        String query = "SELECT * FROM CENOPE_COES_TARJETAS_HIST ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
        // Execute the query
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Create iterator
        ISQLIterator itCenopeCoesTarjetasHistes = new SQLIterator(ls_rs);
        return itCenopeCoesTarjetasHistes;
    }

    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // Prepare SQL sentence
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_TARJETAS_HIST ";
        // Takes the same optional WHERE text as search; no ORDER BY is added.
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        // Execute the query
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Read the record count
        ls_rs.next();
        // COUNT(*) without grouping always returns exactly one row, so the single next() call
        // lands on it and the count is 0 when nothing matches.
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        // Close ResultSet and Statement
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {
        // Prepare SQL sentence
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COES_TARJETAS_HIST ";
        // Builds SUM over the named column with the optional WHERE text; the column name is
        // inserted into the SQL as given.
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        // Execute the query
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Read the sum
        ls_rs.next();
        // SUM yields SQL NULL when no row matches or every value is NULL, and getDouble turns that
        // into 0.0, so both cases read as zero.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        // Close ResultSet and Statement
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the named aggregate to the column and normalises the result: a BigDecimal becomes a
     * Double, and a Timestamp becomes a java.sql.Date built from the same milliseconds. Other
     * types pass through unchanged, and the result is null when the aggregate is NULL, as happens
     * when no rows match.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException {
        // Prepare SQL sentence
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_TARJETAS_HIST ";
        if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        // Execute the query
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        Double dn;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                dn = new Double(((BigDecimal) obj_result).doubleValue());
                obj_result = dn;
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        // Close ResultSet and Statement
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Example: maxByCriteria(conn, "ID_COND_ESP_HIST = 7", "NUM_TARJETA") runs SELECT
     * MAX(NUM_TARJETA) AS CALCULATION over the matching rows, and a BigDecimal answer from the
     * driver comes back as a Double.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assign a new ID to the primary key member variable(s)
     */
    public void newId(Connection _connection) throws SQLException {
        // Assign auto-incremental key to the object
        ResultSet rs = null;
        // Reads the next value of the CENOPE_SEQ_COES_TARJETAS_HIST sequence through the
        // single-row DUAL table, so each call uses up one sequence value even if the object is
        // never inserted.
        Statement st = null;
        try {
            st = _connection.createStatement();
            // Execute sentence
            rs = st.executeQuery("SELECT CENOPE_SEQ_COES_TARJETAS_HIST.NEXTVAL FROM DUAL");
            // Setting the key marks it modified, so a following insert includes ID_TARJETA_HIST;
            // when no row comes back, the key is left unchanged.
            if (rs.next()) {
                // Assign the new identifier
                this.setIdTarjetaHist(rs.getLong(1));
            }
            rs.close();
        } finally {
            // Closing the statement also closes its result set, which covers the case where an
            // exception skipped rs.close().
            if (st != null) st.close();
        }
    }

    /**
     * Assign a new ID to the primary key member variable(s)
     */
    public void newId() throws SQLException {
        // Borrows a connection from the shared pool for this one query and returns it in finally,
        // even when the query throws; the other overload runs on a connection the caller supplies.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Wraps an open result set and turns each row into a CenopeCoesTarjetasHist on demand. ne is a
     * one-row look-ahead, so the cursor always sits on the row that the next call will return.
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * ResultSet to iterate on it
         */
        ResultSet rs;

        /**
         * Flag for indicating if there are more objects to iterate on
         */
        boolean ne;

        /**
         * Builds an iterator with the ResultSet to iterate on it
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            // Advancing once here puts the cursor on the first row, or sets ne false for an empty
            // result, so hasNext can answer without touching the database.
            this.rs = _rs;
            // Initialize the flag for indicating if there are more objects
            ne = rs.next();
        }

        /**
         * Return <code>true</code> if the iteration has more elements. (In other words, returns <code>true</code> if
         * next would return an element rather than throwing an exception.)
         *
         * @return <code>true</code> if the iterator has more elements.
         */
        public boolean hasNext() throws SQLException {
            // ne already reflects the cursor move made by the constructor or by the last next
            // call.
            return ne;
        }

        /**
         * Returns the next element in the iteration.
         *
         * @return the next element in the iteration.
         * @exception NoSuchElementException
         *                      iteration has no more elements.
         */
        public Object next() throws SQLException {
            // Trace with two rows: the constructor sets ne true; the first next loads row one and
            // advances, and ne stays true; the second loads row two and advances past the end, so
            // ne becomes false; a third call throws NoSuchElementException.
            if (hasNext()) {
                CenopeCoesTarjetasHist myCenopeCoesTarjetasHist = new CenopeCoesTarjetasHist();
                myCenopeCoesTarjetasHist.loadResultSet(rs);
                // Activate the flag for indicating if there are more objects for the next iteration with this method
                ne = rs.next();
                return myCenopeCoesTarjetasHist;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Close the ResultSet used to iterate on it.
         */
        public void close() throws SQLException {
            // The statement is obtained before the result set is closed, because JDBC refuses
            // getStatement on a closed result set. Closing it releases what searchIterator opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
