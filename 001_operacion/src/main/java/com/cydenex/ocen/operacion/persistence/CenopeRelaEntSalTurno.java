/*
 * Maps one row of table CENOPE_RELA_ENT_SAL_TURNO to a Java object and moves it between that
 * object and the database through JDBC. Each column is held as a value field, a null flag and a
 * modified flag. Setters raise the modified flag, and loading a row or saving one clears those
 * flags. insert and update build their SQL from only the modified columns, while insertAll writes
 * every column. update and delete match both the id and OPTIMIST_LOCK, so a row changed elsewhere
 * since it was read raises GcgcCorruptedRegisterException. Static queries take raw WHERE and ORDER
 * BY text, and newId fills the id from a named sequence before an insert.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaEntSalTurno {

    /**
     * Fixed statement used by insertAll, with 13 columns and 13 placeholders. insertAll binds its
     * parameters in exactly this column order, with OPTIMIST_LOCK last, so reordering columns here
     * means reordering the binds too.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_ENT_SAL_TURNO(ID_ENT_SAL_TURNO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,COD_INSTALACION,FEC_HOR_APERTURA_TS,FEC_HOR_CIERRE_TS,ID_RELA_AP_APERTURA,ID_RELA_AP_CIERRE,ID_RELA_CONFIG_TURNOS,FEC_TURNO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * A row is deleted only when both the id and the lock value held by this object match. A stale
     * lock deletes nothing, and delete turns that into an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_ENT_SAL_TURNO WHERE ID_ENT_SAL_TURNO=? AND OPTIMIST_LOCK=?";
    /**
     * Single-row lookup by id, used by read. Selecting * lets loadResultSet pick every column by
     * name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_ENT_SAL_TURNO WHERE ID_ENT_SAL_TURNO=?";

    /**
     * Each column uses the same three fields: the value, a Null flag and a Modified flag. A new
     * object starts with every column null and unmodified, so calling insert on it straight away
     * writes only OPTIMIST_LOCK.
     */
    private long idEntSalTurno;
    private boolean idEntSalTurnoNull = true;
    private boolean idEntSalTurnoModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private java.sql.Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    private java.sql.Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    /**
     * Version counter compared in the WHERE clause of update and delete. insert sets it to 1, and
     * update moves it forward, wrapping after 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long codInstalacion;
    private boolean codInstalacionNull = true;
    private boolean codInstalacionModified = false;

    private java.sql.Timestamp fecHorAperturaTs;
    private boolean fecHorAperturaTsNull = true;
    private boolean fecHorAperturaTsModified = false;

    private java.sql.Timestamp fecHorCierreTs;
    private boolean fecHorCierreTsNull = true;
    private boolean fecHorCierreTsModified = false;

    private long idRelaApApertura;
    private boolean idRelaApAperturaNull = true;
    private boolean idRelaApAperturaModified = false;

    private long idRelaApCierre;
    private boolean idRelaApCierreNull = true;
    private boolean idRelaApCierreModified = false;

    private long idRelaConfigTurnos;
    private boolean idRelaConfigTurnosNull = true;
    private boolean idRelaConfigTurnosModified = false;

    private java.sql.Date fecTurno;
    private boolean fecTurnoNull = true;
    private boolean fecTurnoModified = false;

    /**
     * For numeric columns the getter cannot show null. A null column reads as 0, so check
     * isNullIdEntSalTurno to tell it apart from a real 0.
     */
    public long getIdEntSalTurno() {
        return this.idEntSalTurno;
    }

    /**
     * Marks the column as set and not null. An explicit 0 is therefore stored and written as 0,
     * unlike setNullIdEntSalTurno, which writes SQL NULL.
     */
    public void setIdEntSalTurno(long _idEntSalTurno) {
        this.idEntSalTurno = _idEntSalTurno;
        this.idEntSalTurnoModified = true;
        this.idEntSalTurnoNull = false;
    }

    /**
     * Clears the value to 0 but keeps it flagged as modified, so the next insert or update writes
     * SQL NULL to this column rather than leaving it out.
     */
    public void setNullIdEntSalTurno() {
        this.idEntSalTurno = 0;
        this.idEntSalTurnoModified = true;
        this.idEntSalTurnoNull = true;
    }

    /**
     * Sums the whole column over the rows matched by the raw WHERE text. The result is a double
     * because sumByCriteria reads it with getDouble.
     */
    public static double sumIdEntSalTurno(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ENT_SAL_TURNO");
    }

    public boolean isNullIdEntSalTurno() {
        return this.idEntSalTurnoNull;
    }

    /**
     * Returns "" both when the field is Java null and when it holds the literal text "null", so
     * callers never get null. Use isNullUpdateProgram to see whether the column itself is null.
     */
    public String getUpdateProgram() {
        if (this.updateProgram == null) {
            return "";
        }

        if (this.updateProgram.equals("null")) {
            return "";
        }
        return this.updateProgram;
    }

    /**
     * The null flag follows the argument, so passing null has the same effect as
     * setNullUpdateProgram. The raw string, including the text "null", is what insert and update
     * send.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    /**
     * Same mapping as getUpdateProgram: Java null and the text "null" both come back as "".
     */
    public String getUpdateUser() {
        if (this.updateUser == null) {
            return "";
        }

        if (this.updateUser.equals("null")) {
            return "";
        }
        return this.updateUser;
    }

    /**
     * Passing null here marks the column null as well as modified. Any other string, including "",
     * is stored as given.
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    /**
     * Returns the held Timestamp itself, not a copy. Changing it in place alters this object
     * without setting the modified flag, so such a change is not written by update.
     */
    public java.sql.Timestamp getCreateDateTs() {
        return this.createDateTs;
    }

    /**
     * Stores the reference it is given. The null flag is derived from it, so null behaves like
     * setNullCreateDateTs.
     */
    public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = (this.createDateTs == null);
    }

    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    public boolean isNullCreateDateTs() {
        return this.createDateTsNull;
    }

    public java.sql.Timestamp getUpdateDateTs() {
        return this.updateDateTs;
    }

    /**
     * Stores the reference as given, and a null argument marks the column null.
     */
    public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = (this.updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs() {
        return this.updateDateTsNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * update uses this value in its WHERE clause, so setting it by hand changes which row version
     * is matched. The modified flag it raises is not checked by insert or update.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sum of lock values over the matched rows, computed through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public long getCodInstalacion() {
        return this.codInstalacion;
    }

    /**
     * Marks the column not null, so even 0 is written as a value.
     */
    public void setCodInstalacion(long _codInstalacion) {
        this.codInstalacion = _codInstalacion;
        this.codInstalacionModified = true;
        this.codInstalacionNull = false;
    }

    public void setNullCodInstalacion() {
        this.codInstalacion = 0;
        this.codInstalacionModified = true;
        this.codInstalacionNull = true;
    }

    public static double sumCodInstalacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_INSTALACION");
    }

    public boolean isNullCodInstalacion() {
        return this.codInstalacionNull;
    }

    public java.sql.Timestamp getFecHorAperturaTs() {
        return this.fecHorAperturaTs;
    }

    /**
     * Stores the reference; a null argument makes the column null.
     */
    public void setFecHorAperturaTs(java.sql.Timestamp _fecHorAperturaTs) {
        this.fecHorAperturaTs = _fecHorAperturaTs;
        this.fecHorAperturaTsModified = true;
        this.fecHorAperturaTsNull = (this.fecHorAperturaTs == null);
    }

    public void setNullFecHorAperturaTs() {
        this.fecHorAperturaTs = null;
        this.fecHorAperturaTsModified = true;
        this.fecHorAperturaTsNull = true;
    }

    public boolean isNullFecHorAperturaTs() {
        return this.fecHorAperturaTsNull;
    }

    public java.sql.Timestamp getFecHorCierreTs() {
        return this.fecHorCierreTs;
    }

    /**
     * Stores the reference; a null argument makes the column null.
     */
    public void setFecHorCierreTs(java.sql.Timestamp _fecHorCierreTs) {
        this.fecHorCierreTs = _fecHorCierreTs;
        this.fecHorCierreTsModified = true;
        this.fecHorCierreTsNull = (this.fecHorCierreTs == null);
    }

    public void setNullFecHorCierreTs() {
        this.fecHorCierreTs = null;
        this.fecHorCierreTsModified = true;
        this.fecHorCierreTsNull = true;
    }

    public boolean isNullFecHorCierreTs() {
        return this.fecHorCierreTsNull;
    }

    public long getIdRelaApApertura() {
        return this.idRelaApApertura;
    }

    /**
     * Marks the column not null and modified, so insert and update include it.
     */
    public void setIdRelaApApertura(long _idRelaApApertura) {
        this.idRelaApApertura = _idRelaApApertura;
        this.idRelaApAperturaModified = true;
        this.idRelaApAperturaNull = false;
    }

    public void setNullIdRelaApApertura() {
        this.idRelaApApertura = 0;
        this.idRelaApAperturaModified = true;
        this.idRelaApAperturaNull = true;
    }

    public static double sumIdRelaApApertura(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_AP_APERTURA");
    }

    public boolean isNullIdRelaApApertura() {
        return this.idRelaApAperturaNull;
    }

    public long getIdRelaApCierre() {
        return this.idRelaApCierre;
    }

    /**
     * Marks the column not null and modified, so insert and update include it.
     */
    public void setIdRelaApCierre(long _idRelaApCierre) {
        this.idRelaApCierre = _idRelaApCierre;
        this.idRelaApCierreModified = true;
        this.idRelaApCierreNull = false;
    }

    public void setNullIdRelaApCierre() {
        this.idRelaApCierre = 0;
        this.idRelaApCierreModified = true;
        this.idRelaApCierreNull = true;
    }

    public static double sumIdRelaApCierre(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_AP_CIERRE");
    }

    public boolean isNullIdRelaApCierre() {
        return this.idRelaApCierreNull;
    }

    public long getIdRelaConfigTurnos() {
        return this.idRelaConfigTurnos;
    }

    /**
     * Marks the column not null and modified, so insert and update include it.
     */
    public void setIdRelaConfigTurnos(long _idRelaConfigTurnos) {
        this.idRelaConfigTurnos = _idRelaConfigTurnos;
        this.idRelaConfigTurnosModified = true;
        this.idRelaConfigTurnosNull = false;
    }

    public void setNullIdRelaConfigTurnos() {
        this.idRelaConfigTurnos = 0;
        this.idRelaConfigTurnosModified = true;
        this.idRelaConfigTurnosNull = true;
    }

    public static double sumIdRelaConfigTurnos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_TURNOS");
    }

    public boolean isNullIdRelaConfigTurnos() {
        return this.idRelaConfigTurnosNull;
    }

    public java.sql.Date getFecTurno() {
        return this.fecTurno;
    }

    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, not the argument itself.
     * The null flag is taken from that result.
     */
    public void setFecTurno(java.sql.Date _fecTurno) {
        this.fecTurno = SQLLanguageHelper.simpleDateWithoutTime(_fecTurno);
        this.fecTurnoModified = true;
        this.fecTurnoNull = (this.fecTurno == null);
    }

    /**
     * Stores the argument unchanged, skipping the helper. copy uses this so the copied date is not
     * processed a second time.
     */
    public void setFecTurnoExtended(java.sql.Date _fecTurno) {
        this.fecTurno = _fecTurno;
        this.fecTurnoModified = true;
        this.fecTurnoNull = (this.fecTurno == null);
    }

    public void setNullFecTurno() {
        this.fecTurno = null;
        this.fecTurnoModified = true;
        this.fecTurnoNull = true;
    }

    public boolean isNullFecTurno() {
        return this.fecTurnoNull;
    }

    /**
     * Builds the copy through the setters, so every column of the copy is flagged modified
     * whatever the source flags were. An insert on the copy therefore writes all twelve columns
     * plus the lock. Strings pass through their getters, so a stored "null" text becomes "" in the
     * copy. Timestamp and Date values are shared by reference, not duplicated.
     */
    public CenopeRelaEntSalTurno copy() {
        CenopeRelaEntSalTurno newObj = new CenopeRelaEntSalTurno();
        if (this.idEntSalTurnoNull) {
            newObj.setNullIdEntSalTurno();
        } else {
            newObj.setIdEntSalTurno(this.getIdEntSalTurno());
        }

        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (this.createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(this.getCreateDateTs());
        }

        if (this.updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(this.getUpdateDateTs());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.codInstalacionNull) {
            newObj.setNullCodInstalacion();
        } else {
            newObj.setCodInstalacion(this.getCodInstalacion());
        }

        if (this.fecHorAperturaTsNull) {
            newObj.setNullFecHorAperturaTs();
        } else {
            newObj.setFecHorAperturaTs(this.getFecHorAperturaTs());
        }

        if (this.fecHorCierreTsNull) {
            newObj.setNullFecHorCierreTs();
        } else {
            newObj.setFecHorCierreTs(this.getFecHorCierreTs());
        }

        if (this.idRelaApAperturaNull) {
            newObj.setNullIdRelaApApertura();
        } else {
            newObj.setIdRelaApApertura(this.getIdRelaApApertura());
        }

        if (this.idRelaApCierreNull) {
            newObj.setNullIdRelaApCierre();
        } else {
            newObj.setIdRelaApCierre(this.getIdRelaApCierre());
        }

        if (this.idRelaConfigTurnosNull) {
            newObj.setNullIdRelaConfigTurnos();
        } else {
            newObj.setIdRelaConfigTurnos(this.getIdRelaConfigTurnos());
        }

        // Uses the Extended setter so the date value is carried over exactly as held.
        if (this.fecTurnoNull) {
            newObj.setNullFecTurno();
        } else {
            newObj.setFecTurnoExtended(this.getFecTurno());
        }

        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet. A
     * freshly read or saved object therefore sends no columns on its next update until a setter
     * runs.
     */
    protected void resetModifiedFlags() {
        this.idEntSalTurnoModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateTsModified = false;
        this.updateDateTsModified = false;
        this.optimistLockModified = false;
        this.codInstalacionModified = false;
        this.fecHorAperturaTsModified = false;
        this.fecHorCierreTsModified = false;
        this.idRelaApAperturaModified = false;
        this.idRelaApCierreModified = false;
        this.idRelaConfigTurnosModified = false;
        this.fecTurnoModified = false;
    }

    /**
     * Used by delete after the row is removed. It marks every column modified so that a later
     * insert writes all of them back, including the id.
     */
    protected void setModifiedFlags() {
        this.idEntSalTurnoModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateTsModified = true;
        this.updateDateTsModified = true;
        this.optimistLockModified = true;
        this.codInstalacionModified = true;
        this.fecHorAperturaTsModified = true;
        this.fecHorCierreTsModified = true;
        this.idRelaApAperturaModified = true;
        this.idRelaApCierreModified = true;
        this.idRelaConfigTurnosModified = true;
        this.fecTurnoModified = true;
    }

    /**
     * Builds an INSERT naming only the modified columns, each in double quotes, and always adds
     * OPTIMIST_LOCK with the value 1. For example, with only the id and codInstalacion set, it
     * yields INSERT INTO CENOPE_RELA_ENT_SAL_TURNO(
     * "ID_ENT_SAL_TURNO","COD_INSTALACION","OPTIMIST_LOCK") VALUES ( ?,?,?). A modified column
     * that is null is sent as SQL NULL rather than left out.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // The numbers are only starting capacities; the buffers grow as needed, so the SQL text
        // does not depend on them.
        StringBuffer strColumns = new StringBuffer(238);
        StringBuffer strValues = new StringBuffer(39);
        // Separator for the next item. It starts as a space, so the first column gets a leading
        // blank, and becomes a comma once any item has been added.
        char cFirstTime = ' ';

        if (this.idEntSalTurnoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ENT_SAL_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codInstalacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INSTALACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorAperturaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_APERTURA_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorCierreTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CIERRE_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idRelaApAperturaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_AP_APERTURA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idRelaApCierreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_AP_CIERRE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idRelaConfigTurnosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_CONFIG_TURNOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecTurnoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_TURNO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The lock column is added unconditionally. If nothing was modified, cFirstTime is still a
        // space and OPTIMIST_LOCK is the only column in the statement.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_ENT_SAL_TURNO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Placeholders are bound in the same order and under the same flag tests used to build the
        // column list. Changing one pass without the other would bind values to the wrong columns.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idEntSalTurnoModified) {
                if (this.idEntSalTurnoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idEntSalTurno);
                }
                iIndex++;
            }

            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++;
            }

            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++;
            }

            if (this.createDateTsModified) {
                if (this.createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.createDateTs);
                }
                iIndex++;
            }

            if (this.updateDateTsModified) {
                if (this.updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.updateDateTs);
                }
                iIndex++;
            }

            if (this.codInstalacionModified) {
                if (this.codInstalacionNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.codInstalacion);
                }
                iIndex++;
            }

            if (this.fecHorAperturaTsModified) {
                if (this.fecHorAperturaTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorAperturaTs);
                }
                iIndex++;
            }

            if (this.fecHorCierreTsModified) {
                if (this.fecHorCierreTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorCierreTs);
                }
                iIndex++;
            }

            if (this.idRelaApAperturaModified) {
                if (this.idRelaApAperturaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idRelaApApertura);
                }
                iIndex++;
            }

            if (this.idRelaApCierreModified) {
                if (this.idRelaApCierreNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idRelaApCierre);
                }
                iIndex++;
            }

            if (this.idRelaConfigTurnosModified) {
                if (this.idRelaConfigTurnosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idRelaConfigTurnos);
                }
                iIndex++;
            }

            if (this.fecTurnoModified) {
                if (this.fecTurnoNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, while the null
                    // case declares Types.DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecTurno.getTime()));
                }
                iIndex++;
            }

            // The last placeholder is always the lock. The object's lock is set to 1 before the
            // statement runs, so it already reads 1 even if executeUpdate throws.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when the insert succeeded. After an exception the modified flags stay as
        // they were, so the same call can be repeated.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column through SQL_INSERT_ALL, choosing between a value and SQL NULL only from
     * the null flags; modified flags are ignored. Timestamps are sent as new Timestamp objects
     * built from getTime(), which carries whole milliseconds, so sub-millisecond nanos in a held
     * value are not passed on. The lock is sent as 1, as in insert.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idEntSalTurnoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idEntSalTurno);
            }
            iIndex++;

            if (this.updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;

            if (this.updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++;

            if (this.createDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
            }
            iIndex++;

            if (this.updateDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
            }
            iIndex++;

            if (this.codInstalacionNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.codInstalacion);
            }
            iIndex++;

            if (this.fecHorAperturaTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAperturaTs.getTime()));
            }
            iIndex++;

            if (this.fecHorCierreTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCierreTs.getTime()));
            }
            iIndex++;

            if (this.idRelaApAperturaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idRelaApApertura);
            }
            iIndex++;

            if (this.idRelaApCierreNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idRelaApCierre);
            }
            iIndex++;

            if (this.idRelaConfigTurnosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idRelaConfigTurnos);
            }
            iIndex++;

            if (this.fecTurnoNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecTurno.getTime()));
            }
            iIndex++;

            // Binds the thirteenth placeholder, OPTIMIST_LOCK, as 1 and mirrors that value in the
            // object before the statement runs.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET list holds the modified columns plus a new lock value, and whose
     * WHERE clause holds the current id and the lock read earlier. If no column is modified,
     * nothing is sent and true is returned; optimistLockModified is not part of that test. A zero
     * row count raises GcgcCorruptedRegisterException.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(264);
        StringBuffer strSentence;
        PreparedStatement psUpdate;
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Next lock value. It is computed just before binding and kept in the object only after
        // the row has been updated.
        long lNextOptimistLock = 1;
        int iIndex = 1;

        // The id can itself appear in the SET list. The WHERE clause also binds the id field's
        // current value.
        if (this.idEntSalTurnoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ENT_SAL_TURNO");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.codInstalacionModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INSTALACION");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.fecHorAperturaTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_APERTURA_TS");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.fecHorCierreTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CIERRE_TS");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.idRelaApAperturaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_AP_APERTURA");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.idRelaApCierreModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_AP_CIERRE");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.idRelaConfigTurnosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_CONFIG_TURNOS");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        if (this.fecTurnoModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_TURNO");
            strSet.append("=?");
            hasColumnToUpdate = true;
            cFirstTime = ',';
        }

        // The lock is always in the SET list, so any real update moves the row's version forward.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // Skips the database entirely when no tracked column changed, leaving the lock and the
        // flags untouched.
        if (hasColumnToUpdate) {
            strSentence = new StringBuffer(82 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_ENT_SAL_TURNO SET ");
            strSentence.append(strSet);
            // Two extra placeholders follow the SET values: the id, then the lock value held
            // before this update.
            strSentence.append(" WHERE ID_ENT_SAL_TURNO=? AND OPTIMIST_LOCK=?");
            psUpdate = null;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idEntSalTurnoModified) {
                    if (this.idEntSalTurnoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idEntSalTurno);
                    }
                    iIndex++;
                }

                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++;
                }

                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++;
                }

                if (this.createDateTsModified) {
                    if (this.createDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.createDateTs);
                    }
                    iIndex++;
                }

                if (this.updateDateTsModified) {
                    if (this.updateDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.updateDateTs);
                    }
                    iIndex++;
                }

                if (this.codInstalacionModified) {
                    if (this.codInstalacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.codInstalacion);
                    }
                    iIndex++;
                }

                if (this.fecHorAperturaTsModified) {
                    if (this.fecHorAperturaTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorAperturaTs);
                    }
                    iIndex++;
                }

                if (this.fecHorCierreTsModified) {
                    if (this.fecHorCierreTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorCierreTs);
                    }
                    iIndex++;
                }

                if (this.idRelaApAperturaModified) {
                    if (this.idRelaApAperturaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idRelaApApertura);
                    }
                    iIndex++;
                }

                if (this.idRelaApCierreModified) {
                    if (this.idRelaApCierreNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idRelaApCierre);
                    }
                    iIndex++;
                }

                if (this.idRelaConfigTurnosModified) {
                    if (this.idRelaConfigTurnosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idRelaConfigTurnos);
                    }
                    iIndex++;
                }

                if (this.fecTurnoModified) {
                    if (this.fecTurnoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecTurno.getTime()));
                    }
                    iIndex++;
                }

                // Example: a lock of 5 becomes 6, while 99 wraps to 1. Any value of 99 or more
                // also becomes 1, and 0, as in a fresh object, becomes 1.
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                // The SET value for OPTIMIST_LOCK goes in the last SET placeholder, right after
                // the column values bound above.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // WHERE parameters: the current id, then the version this object believes the row
                // has.
                psUpdate.setLong(iIndex, this.idEntSalTurno);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero rows means no row has this id and lock, either because it was deleted or
                // because its version was moved on by another update. The exception leaves this
                // object's lock and flags unchanged, because the lines after the finally block are
                // not reached.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ENT_SAL_TURNO");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Stores the new version only after success, so the next update or delete matches the
            // row as it was just written.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row only if the id and lock still match. Zero affected rows raises
     * GcgcCorruptedRegisterException, and on success every column is flagged modified for a
     * possible insert.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idEntSalTurno);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ENT_SAL_TURNO");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given id. Otherwise it returns an object loaded by
     * loadResultSet with all modified flags cleared. Closing the statement also closes its
     * ResultSet under JDBC.
     */
    public static CenopeRelaEntSalTurno read(Connection _connection, long _idEntSalTurno) throws SQLException {
        CenopeRelaEntSalTurno refCenopeRelaEntSalTurno = new CenopeRelaEntSalTurno();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idEntSalTurno);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeRelaEntSalTurno.loadResultSet(rs);
        } else {
            refCenopeRelaEntSalTurno = null;
        }
        ps.close();
        return refCenopeRelaEntSalTurno;
    }

    /**
     * Reads the current row of a ResultSet that the caller has already moved onto a row. Each
     * wasNull is called right after its column's get, so the null flag belongs to that column.
     * Long columns that are SQL NULL come back as 0 with the flag set, and the flags are reset at
     * the end.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idEntSalTurno = _rs.getLong("ID_ENT_SAL_TURNO");
        this.idEntSalTurnoNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        // getTimestamp runs once or twice here. Either way the last read before wasNull is this
        // column, so the flag below is correct.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            this.createDateTs = null;
        }

        this.createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            this.updateDateTs = null;
        }

        this.updateDateTsNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codInstalacion = _rs.getLong("COD_INSTALACION");
        this.codInstalacionNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_APERTURA_TS") != null) {
            this.fecHorAperturaTs = _rs.getTimestamp("FEC_HOR_APERTURA_TS");
        } else {
            this.fecHorAperturaTs = null;
        }

        this.fecHorAperturaTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_CIERRE_TS") != null) {
            this.fecHorCierreTs = _rs.getTimestamp("FEC_HOR_CIERRE_TS");
        } else {
            this.fecHorCierreTs = null;
        }

        this.fecHorCierreTsNull = _rs.wasNull();
        this.idRelaApApertura = _rs.getLong("ID_RELA_AP_APERTURA");
        this.idRelaApAperturaNull = _rs.wasNull();
        this.idRelaApCierre = _rs.getLong("ID_RELA_AP_CIERRE");
        this.idRelaApCierreNull = _rs.wasNull();
        this.idRelaConfigTurnos = _rs.getLong("ID_RELA_CONFIG_TURNOS");
        this.idRelaConfigTurnosNull = _rs.wasNull();
        // The date is rebuilt as a new java.sql.Date from the driver value's milliseconds.
        if (_rs.getDate("FEC_TURNO") != null) {
            this.fecTurno = new java.sql.Date(_rs.getDate("FEC_TURNO").getTime());
        } else {
            this.fecTurno = null;
        }

        // Reflects the last getDate call, which read FEC_TURNO in both branches.
        this.fecTurnoNull = _rs.wasNull();
        // A loaded object counts as unchanged, so a following update sends only columns changed
        // after this point.
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the WHERE and ORDER BY text inserted as given; null or blank strings are
     * skipped. For example, _where "COD_INSTALACION=3" with _sort "FEC_TURNO" gives SELECT * FROM
     * CENOPE_RELA_ENT_SAL_TURNO WHERE COD_INSTALACION=3  ORDER BY FEC_TURNO . All matched rows are
     * loaded into a Vector, which is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_RELA_ENT_SAL_TURNO ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaEntSalTurnoes = new Vector();
        while (ls_rs.next()) {
            CenopeRelaEntSalTurno myCenopeRelaEntSalTurno = new CenopeRelaEntSalTurno();
            myCenopeRelaEntSalTurno.loadResultSet(ls_rs);
            myCenopeRelaEntSalTurnoes.addElement(myCenopeRelaEntSalTurno);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaEntSalTurnoes;
    }

    /**
     * Iterator over an open ResultSet that reads one row ahead. ne records whether a row is
     * waiting. The caller must call close to release both the ResultSet and its Statement.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advances the cursor once at construction, so hasNext can answer without touching the
            // ResultSet. An empty result gives false right away.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the row under the cursor, then advances it, so the following hasNext reflects the
         * row after the one returned. Calling it with no row left throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeRelaEntSalTurno myCenopeRelaEntSalTurno = new CenopeRelaEntSalTurno();
                myCenopeRelaEntSalTurno.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaEntSalTurno;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is fetched before the ResultSet is closed, so it can still be closed
            // afterwards.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Builds the same query as search but returns a lazy iterator instead of loading every row.
     * The Statement stays open until the iterator's close is called.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_RELA_ENT_SAL_TURNO ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaEntSalTurnoes = new SQLIterator(ls_rs);
        return itCenopeRelaEntSalTurnoes;
    }

    /**
     * COUNT(*) always returns exactly one row, so next() is called without checking its result.
     * The WHERE text is added only when it is not blank.
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_ENT_SAL_TURNO ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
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
     * SUM over the named column for the matched rows. When no row matches, or every value is null,
     * SQL returns NULL, which getDouble reads as 0.0, the same as a real total of zero.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_ENT_SAL_TURNO ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs the given aggregate over the named column and normalises the result. A BigDecimal
     * becomes a Double, and a Timestamp becomes a java.sql.Date with the same milliseconds. Other
     * types pass through unchanged. null is returned when the result is SQL NULL, for example MAX
     * over no matching rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_ENT_SAL_TURNO ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                // For example, a BigDecimal of 7 returned by the driver comes back to the caller
                // as the Double 7.0.
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
            }

        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of the named column among the matched rows, as returned by functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of the named column among the matched rows, as returned by
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_RELA_ENT_SAL_TURNO from the default generator,
     * which is also given this class name. Storing it through the setter marks the id modified, so
     * a following insert includes it. It must be called before insert for the new row to get this
     * id.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdEntSalTurno(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                .getSequence("CENOPE_SEQ_RELA_ENT_SAL_TURNO", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool only to fetch the sequence value. The finally
     * block hands it back even when the generator throws.
     */
    public void newId()
            throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

}
