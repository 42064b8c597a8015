/*
 * Maps one row of table CENOPE_BLOQUEO_MENSUAL_UP onto an object whose eight columns are each held
 * as a value, a null flag and a modified flag. Setters raise the modified flag, and insert and
 * update build their SQL only from flagged columns, binding parameters in that same column order.
 * After a successful write or a loadResultSet the flags are cleared, and after a delete they are
 * all set again. OPTIMIST_LOCK acts as a row version: it is written as 1 on insert, matched in the
 * WHERE of update and delete, and advanced by update; a zero row count raises
 * GcgcCorruptedRegisterException. Static helpers run search, count, sum, max and min queries by
 * appending caller-supplied WHERE and ORDER BY text to fixed SELECT statements.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * A new instance has every null flag true and every modified flag false, so calling insert on it
 * unchanged writes only the OPTIMIST_LOCK column.
 */
public class CenopeBloqueoMensualUp {
    /**
     * Lists all eight columns in the exact order insertAll binds its parameters; reordering
     * columns here means reordering the bindings there too.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BLOQUEO_MENSUAL_UP(ID_BLOQUEO,ID_UP_SEC,FEC_BLOQUEO,BIMP,BOPR,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the current lock value, so a row whose lock has moved on since this
     * object read it is left in place and zero rows are reported.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_BLOQUEO_MENSUAL_UP WHERE ID_BLOQUEO=? AND OPTIMIST_LOCK=?";
    /**
     * Selects all columns so loadResultSet can fetch each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_BLOQUEO_MENSUAL_UP WHERE ID_BLOQUEO=?";
    /**
     * Each column uses the same trio: the value, whose content only counts while its Null flag is
     * false, then the Null flag and the Modified flag.
     */
    private long idBloqueo;
    /**
     * Starts true so every column reads as null until a setter or loadResultSet fills it.
     */
    private boolean idBloqueoNull = true;
    /**
     * Decides whether insert and update include this column; it is false until a setter runs.
     */
    private boolean idBloqueoModified = false;
    private long idUpSec;
    private boolean idUpSecNull = true;
    private boolean idUpSecModified = false;
    private Date fecBloqueo;
    private boolean fecBloqueoNull = true;
    private boolean fecBloqueoModified = false;
    private boolean bimp;
    private boolean bimpNull = true;
    private boolean bimpModified = false;
    private boolean bopr;
    private boolean boprNull = true;
    private boolean boprModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Returns 0 both for a stored zero and for a null column, so callers must check
     * isNullIdBloqueo to tell them apart.
     */
    public long getIdBloqueo() {
        return this.idBloqueo;
    }

    /**
     * Marks the column as modified and non-null, so the next insert or update writes this value.
     */
    public void setIdBloqueo(long _idBloqueo) {
        this.idBloqueo = _idBloqueo;
        this.idBloqueoModified = true;
        this.idBloqueoNull = false;
    }

    /**
     * Keeps 0 in the field, but the null flag makes insert and update bind SQL NULL instead of 0.
     */
    public void setNullIdBloqueo() {
        this.idBloqueo = 0;
        this.idBloqueoModified = true;
        this.idBloqueoNull = true;
    }

    /**
     * Returns SUM(ID_BLOQUEO) over the rows matching _where, or over the whole table when _where
     * is blank; see sumByCriteria.
     */
    public static double sumIdBloqueo(Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "ID_BLOQUEO");
    }

    public boolean isNullIdBloqueo() {
        return idBloqueoNull;
    }

    public long getIdUpSec() {
        return this.idUpSec;
    }

    public void setIdUpSec(long _idUpSec) {
        this.idUpSec = _idUpSec;
        this.idUpSecModified = true;
        this.idUpSecNull = false;
    }

    /**
     * Same rule as setNullIdBloqueo: the field holds 0 but SQL NULL is what gets written.
     */
    public void setNullIdUpSec() {
        this.idUpSec = 0;
        this.idUpSecModified = true;
        this.idUpSecNull = true;
    }

    public static double sumIdUpSec(Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "ID_UP_SEC");
    }

    public boolean isNullIdUpSec() {
        return idUpSecNull;
    }

    public Date getFecBloqueo() {
        return this.fecBloqueo;
    }

    public void setFecBloqueo(Date _fecBloqueo) {
        // The stored value is whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the
        // null flag is then derived from that stored value rather than from the argument.
        this.fecBloqueo = SQLLanguageHelper.simpleDateWithoutTime(_fecBloqueo);
        this.fecBloqueoModified = true;

        this.fecBloqueoNull = (fecBloqueo == null);
    }

    /**
     * Stores the Date unchanged without the helper; copy uses this variant so the copied value is
     * not altered on the way.
     */
    public void setFecBloqueoExtended(Date _fecBloqueo) {
        this.fecBloqueo = _fecBloqueo;
        this.fecBloqueoModified = true;
        this.fecBloqueoNull = (fecBloqueo == null);
    }

    public void setNullFecBloqueo() {
        this.fecBloqueo = null;
        this.fecBloqueoModified = true;
        this.fecBloqueoNull = true;
    }

    public boolean isNullFecBloqueo() {
        return fecBloqueoNull;
    }

    /**
     * Returns false both for a false column and for a null one; isNullBimp tells them apart.
     */
    public boolean getBimp() {
        return this.bimp;
    }

    public void setBimp(boolean _bimp) {
        this.bimp = _bimp;
        this.bimpModified = true;
        this.bimpNull = false;
    }

    public void setNullBimp() {
        this.bimp = false;
        this.bimpModified = true;
        this.bimpNull = true;
    }

    /**
     * Insert and update store BIMP as 1 or 0, so for rows written by this class the sum equals the
     * number of matching rows whose flag is true.
     */
    public static double sumBimp(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "BIMP");
    }

    public boolean isNullBimp() {
        return bimpNull;
    }

    public boolean getBopr() {
        return this.bopr;
    }

    public void setBopr(boolean _bopr) {
        this.bopr = _bopr;
        this.boprModified = true;
        this.boprNull = false;
    }

    public void setNullBopr() {
        this.bopr = false;
        this.boprModified = true;
        this.boprNull = true;
    }

    public static double sumBopr(Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "BOPR");
    }

    public boolean isNullBopr() {
        return boprNull;
    }

    /**
     * The null flag is not changed here, so isNullCodUsuarioAct can be false while this getter
     * returns an empty string.
     */
    public String getCodUsuarioAct() {
        //devuelve "" si codUsuarioAct es null o el texto "null"
        if (codUsuarioAct == null) return "";
        // The literal text "null" is hidden from callers, yet insert and update still write the
        // stored text as it is because its null flag is false.
        if (codUsuarioAct.equals("null")) return "";
        return this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        // The null flag follows only the argument, so an empty string counts as a non-null value
        // and is written as such.
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;

        this.codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // Same rule as setFecBloqueo: the null flag follows what the helper returns; use
        // setFecHorActExtended to store the Date untouched.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;

        this.fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Holds the row version last read or written; update and delete send it in their WHERE clause,
     * so it must match the database for those calls to affect a row.
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Setting this by hand changes which row version update and delete will match.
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

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {

        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /*	This method return a CenopeBloqueoMensualUp copy of this object*/
    public CenopeBloqueoMensualUp copy() {
        // Builds the copy through setters, so every modified flag in the copy ends up true
        // whatever the source flags were, and an insert of the copy writes every column.
        CenopeBloqueoMensualUp newObj = new CenopeBloqueoMensualUp();

        if (this.idBloqueoNull) newObj.setNullIdBloqueo();
        else newObj.setIdBloqueo(this.getIdBloqueo());

        if (this.idUpSecNull) newObj.setNullIdUpSec();
        else newObj.setIdUpSec(this.getIdUpSec());

        if (this.fecBloqueoNull) newObj.setNullFecBloqueo();
        else newObj.setFecBloqueoExtended(this.getFecBloqueo());

        if (this.bimpNull) newObj.setNullBimp();
        else newObj.setBimp(this.getBimp());

        if (this.boprNull) newObj.setNullBopr();
        else newObj.setBopr(this.getBopr());

        if (this.codUsuarioActNull) newObj.setNullCodUsuarioAct();
        else newObj.setCodUsuarioAct(this.getCodUsuarioAct());

        if (this.fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorActExtended(this.getFecHorAct());

        if (this.optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(this.getOptimistLock());


        return newObj;
    }

    /*	Reset all the "modified flags"*/
    protected void resetModifiedFlags() {
        // Called after each successful insert, insertAll and update and at the end of
        // loadResultSet, so a later update sends only the columns changed afterwards.
        this.idBloqueoModified = false;
        this.idUpSecModified = false;
        this.fecBloqueoModified = false;
        this.bimpModified = false;
        this.boprModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
    }

    /*	Set all the "modified flags"*/
    protected void setModifiedFlags() {
        // Called after a successful delete so that a following insert writes every column from the
        // current field values.
        this.idBloqueoModified = true;
        this.idUpSecModified = true;
        this.fecBloqueoModified = true;
        this.bimpModified = true;
        this.boprModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
    }

    /*	Inserts this CenopeBloqueoMensualUp into database*/
    public boolean insert(Connection _connection) throws SQLException {
        // Walks the columns in fixed order, adding each flagged one to both the column list and
        // the placeholder list, then binds values in that same order.
        StringBuffer strColumns = new StringBuffer(101);
        StringBuffer strValues = new StringBuffer(24);
        // Holds a space before the first column and a comma afterwards, keeping both lists well
        // formed; with only ID_BLOQUEO and BIMP flagged the lists become
        // "ID_BLOQUEO","BIMP","OPTIMIST_LOCK" and  ?,?,?.
        char cFirstTime = ' ';

        if (this.idBloqueoModified) {
            strColumns.append(cFirstTime);
            // Wrapping names in double quotes makes them quoted identifiers, so each must match
            // the table's column name exactly as spelled.
            strColumns.append("" + '"');
            strColumns.append("ID_BLOQUEO");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idUpSecModified) {
            strColumns.append(cFirstTime);
            strColumns.append("" + '"');
            strColumns.append("ID_UP_SEC");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecBloqueoModified) {
            strColumns.append(cFirstTime);
            strColumns.append("" + '"');
            strColumns.append("FEC_BLOQUEO");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.bimpModified) {
            strColumns.append(cFirstTime);
            strColumns.append("" + '"');
            strColumns.append("BIMP");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.boprModified) {
            strColumns.append(cFirstTime);
            strColumns.append("" + '"');
            strColumns.append("BOPR");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append("" + '"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append("" + '"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append("" + '"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        //optimistLock always modified, even is never changed!
        strColumns.append(cFirstTime);
        // Appended unconditionally, so the statement always names at least one column, even when
        // no setter has been called.
        strColumns.append("" + '"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append("" + '"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_BLOQUEO_MENSUAL_UP(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Advances only for flagged columns, in the same order the lists were built, so each value
        // lands on its own placeholder.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idBloqueoModified) {
                if (this.idBloqueoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idBloqueo);
                }
                iIndex++;
            }

            if (this.idUpSecModified) {
                if (this.idUpSecNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idUpSec);
                }
                iIndex++;
            }

            if (this.fecBloqueoModified) {
                if (this.fecBloqueoNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Binding a Timestamp built from getTime() sends the full millisecond value
                    // held in the Date, including any time of day.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp((this.fecBloqueo).getTime()));
                }
                iIndex++;
            }

            if (this.bimpModified) {
                if (this.bimpNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // Booleans are stored as the numbers 1 and 0 rather than as a boolean type.
                    if (this.bimp) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if (this.boprModified) {
                if (this.boprNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.bopr) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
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
                    ps.setTimestamp(iIndex, new java.sql.Timestamp((this.fecHorAct).getTime()));
                }
                iIndex++;
            }

            // The final placeholder is always OPTIMIST_LOCK; the object is given lock 1 before
            // executeUpdate runs, so it already holds 1 even if the statement then fails.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only after executeUpdate returns; an exception leaves the flags as they were, so
        // a retry writes the same columns.
        resetModifiedFlags();
        return true;
    }

    //Inserts all the columns without checking which ones were modified; OPTIMIST_LOCK is always set to 1
    public boolean insertAll(Connection _connection) throws SQLException {
        // Ignores modified flags and binds every column, so columns never set are written as NULL;
        // OPTIMIST_LOCK is still forced to 1.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (this.idBloqueoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idBloqueo);
            }
            iIndex++;

            if (this.idUpSecNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idUpSec);
            }
            iIndex++;

            if (this.fecBloqueoNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp((this.fecBloqueo).getTime()));
            }
            iIndex++;

            if (this.bimpNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (this.bimp ? 1 : 0));
            }
            iIndex++;

            if (this.boprNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (this.bopr ? 1 : 0));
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
                ps.setTimestamp(iIndex, new java.sql.Timestamp((this.fecHorAct).getTime()));
            }
            iIndex++;

            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /*	Updates this CenopeBloqueoMensualUp data into database*/
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Sends only the flagged columns plus a new lock value, and succeeds only if the row still
        // carries the lock value this object holds.
        StringBuffer strSet = new StringBuffer(117);
        char cFirstTime = ' ';
        // When no data column is flagged, no statement runs, the lock and flags stay as they are,
        // and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (this.idBloqueoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_BLOQUEO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idUpSecModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_UP_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecBloqueoModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_BLOQUEO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.bimpModified) {
            strSet.append(cFirstTime);
            strSet.append("BIMP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.boprModified) {
            strSet.append(cFirstTime);
            strSet.append("BOPR");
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

        //optimistLock always modified, even is never changed!
        strSet.append(cFirstTime);
        // The lock column is always in the SET list, so every executed update moves the row to a
        // new version.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(76 + strSet.length());
            strSentence.append("UPDATE CENOPE_BLOQUEO_MENSUAL_UP SET ");
            strSentence.append(strSet);
            // The row is found by the current idBloqueo field together with the lock this object
            // last saw.
            strSentence.append(" WHERE ID_BLOQUEO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (this.idBloqueoModified) {
                    if (this.idBloqueoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idBloqueo);
                    }
                    iIndex++;
                }

                if (this.idUpSecModified) {
                    if (this.idUpSecNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idUpSec);
                    }
                    iIndex++;
                }

                if (this.fecBloqueoModified) {
                    if (this.fecBloqueoNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp((this.fecBloqueo).getTime()));
                    }
                    iIndex++;
                }

                if (this.bimpModified) {
                    if (this.bimpNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.bimp) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                if (this.boprModified) {
                    if (this.boprNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.bopr) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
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
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp((this.fecHorAct).getTime()));
                    }
                    iIndex++;
                }

                // The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // larger wraps to 1, while 0 becomes 1.
                if (this.optimistLock < 99)
                    lNextOptimistLock = this.optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // Binding order follows the statement: the new lock for the SET, then the key,
                // then the old lock for the WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idBloqueo);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero rows means no row has this key with this lock, so the row was deleted or
                // changed since it was read; the exception fires before the object's lock or flags
                // change.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BLOQUEO_MENSUAL_UP");
                }
            }
            finally {

                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Adopting the new lock lets a later update or delete on this object match the row it
            // just wrote.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    public boolean delete(Connection _connection) throws SQLException,
            GcgcCorruptedRegisterException {
        // Deletes the row only while its lock still equals this object's lock; zero rows raises
        // the exception and leaves the flags untouched.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idBloqueo);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_BLOQUEO_MENSUAL_UP");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marks every column as modified so that inserting this object again writes all of its
        // current values.
        setModifiedFlags();
        return true;
    }

    public static CenopeBloqueoMensualUp read(Connection _connection,
            long _idBloqueo) throws SQLException {
        // Returns null when no row has the given key, so callers must check before use.
        CenopeBloqueoMensualUp refCenopeBloqueoMensualUp = new CenopeBloqueoMensualUp();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idBloqueo);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeBloqueoMensualUp.loadResultSet(rs);
        } else {
            refCenopeBloqueoMensualUp = null;
        }
        ps.close();
        return refCenopeBloqueoMensualUp;
    }

    /*	Loads a ResultSet resultset into this CenopeBloqueoMensualUp attributes*/
    public void loadResultSet(ResultSet _rs) throws SQLException {

        // Reads every column by name and follows each getter with wasNull, setting each null flag
        // from the database rather than from the value's content.
        this.idBloqueo = _rs.getLong("ID_BLOQUEO");
        this.idBloqueoNull = _rs.wasNull();
        this.idUpSec = _rs.getLong("ID_UP_SEC");
        this.idUpSecNull = _rs.wasNull();
        // getDate is called twice; the wasNull check below refers to the second call, and the
        // value is copied into a new Date from its milliseconds.
        if (_rs.getDate("FEC_BLOQUEO") != null)
            this.fecBloqueo = new Date(_rs.getDate("FEC_BLOQUEO").getTime());
        else this.fecBloqueo = null;
        this.fecBloqueoNull = _rs.wasNull();
        // The 1 and 0 written by insert and update come back through getBoolean as true and false.
        this.bimp = _rs.getBoolean("BIMP");
        this.bimpNull = _rs.wasNull();
        this.bopr = _rs.getBoolean("BOPR");
        this.boprNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        // Clearing the flags makes the object match the row, so an immediate update executes
        // nothing.
        resetModifiedFlags();
    }

    /**
     * Appends _where after WHERE and _sort after ORDER BY only when non-blank; search(c, "BIMP=1",
     * "FEC_BLOQUEO") runs SELECT * FROM CENOPE_BLOQUEO_MENSUAL_UP WHERE BIMP=1  ORDER BY
     * FEC_BLOQUEO and returns an empty Vector when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_BLOQUEO_MENSUAL_UP ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement;

        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeBloqueoMensualUpes = new Vector();
        while (ls_rs.next()) {
            CenopeBloqueoMensualUp myCenopeBloqueoMensualUp = new CenopeBloqueoMensualUp();
            myCenopeBloqueoMensualUp.loadResultSet(ls_rs);
            myCenopeBloqueoMensualUpes.addElement(myCenopeBloqueoMensualUp);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeBloqueoMensualUpes;
    }

    /**
     * Builds the same query as search but turns rows into objects one at a time; the caller must
     * call close() on the returned iterator to release the result set and its statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_BLOQUEO_MENSUAL_UP ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
        Statement myStatement;

        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeBloqueoMensualUpes = new SQLIterator(ls_rs);

        //CUIDADO!!!!
        //NO cerrar el statement ni el ResultSet ya que si lo hago no me trae ningun dato!!
        //No se cierra el resultset (ls_rs) ni el prepared 	
        return itCenopeBloqueoMensualUpes;
    }

    /**
     * Reads one row ahead: ne records whether the cursor currently rests on a row that next() has
     * not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Moving to the first row here means an empty result makes hasNext false immediately.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances, so hasNext answers for the following row; calling
         * next() after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeBloqueoMensualUp myCenopeBloqueoMensualUp = new CenopeBloqueoMensualUp();
                myCenopeBloqueoMensualUp.loadResultSet(rs);
                ne = rs.next();
                return myCenopeBloqueoMensualUp;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            // The statement is fetched before closing the result set, because JDBC methods on a
            // closed result set throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // COUNT(*) always yields exactly one row, so next() is called without checking its result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BLOQUEO_MENSUAL_UP ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    //Suma los valores de una columna numérica de la tabla
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // SUM yields one row even when nothing matches; a NULL sum is read by getDouble as 0, so
        // an empty match returns 0.0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BLOQUEO_MENSUAL_UP ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    //Método genérico para calcular máximos y mínimos de las columnas
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // Numeric results arriving as BigDecimal become Double, for example 42 becomes 42.0; a
        // Timestamp becomes a java.sql.Date keeping its milliseconds; other types pass as
        // returned, and a NULL result gives null.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BLOQUEO_MENSUAL_UP ";
        if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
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

    //Extrae el máximo valor de un campo
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // Returns the largest value of _columnName among matching rows, converted as in
        // functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    //Extrae el mínimo valor de un campo
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /*	Asigns a new ID using a SEQUENCE from database*/
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of sequence CENOPE_SEQ_BLOQUEO_MENSUAL_UP through DUAL and stores
        // it through setIdBloqueo, which marks the key as modified so the following insert
        // includes it; if no row comes back, the id is left unchanged.
        ResultSet rs = null;
        Statement st = null;
        try {

            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_BLOQUEO_MENSUAL_UP.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdBloqueo(rs.getLong(1));
            }
            rs.close();
        }
        finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /*	Asigns a new ID using a SEQUENCE from database*/
    public void newId() throws SQLException {
        // Takes a connection from Pool.getInstance(), assigns the id over it and hands the
        // connection back to freeConnection in the finally block, even when the query throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
}
