/*
 * Maps rows of the CENOPE_PAFU_CC_TIPO_ARRANQUE table to objects with five columns, each held as a
 * value plus a null flag and a modified flag. Setters raise the modified flag, insert and update
 * write only flagged columns, and loadResultSet, insert, insertAll and a successful update clear
 * the flags again. Every write carries the OPTIMIST_LOCK counter: inserts store 1, while updates
 * and deletes match the in-memory value in their WHERE clause, and an update advances it. Static
 * helpers build free-text SELECT, COUNT, SUM, MAX and MIN queries, and newId draws the key from a
 * database sequence, on a given connection or one borrowed from Pool.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are not tied to a connection; each database method takes the Connection to use and
 * never commits or closes it, leaving that to the caller.
 */
public class CenopePafuCcTipoArranque {
    /**
     * Every column is stored as a value plus a Null flag and a Modified flag; a fresh object
     * starts with all Null flags true and all Modified flags false, so a primitive 0 is not taken
     * as a real value until a setter or loadResultSet clears the Null flag.
     */
    private long idPafuCcTipoArranque;
    private boolean idPafuCcTipoArranqueNull = true;
    /**
     * Modified flags decide which columns insert lists and update sets; they are cleared after
     * each successful write or load.
     */
    private boolean idPafuCcTipoArranqueModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Holds a java.sql.Date; how much of the stored instant it keeps depends on which setter
     * stored it, setFecHorAct or setFecHorActExtended.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter for optimistic locking; insert sets it to 1, update moves it from 1 up to 99
     * and back to 1, and update and delete require the row to still carry this value.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String descCorta;
    private boolean descCortaNull = true;
    private boolean descCortaModified = false;

    /**
     * Fixed column list for insertAll; the bind order there must follow this order, with
     * OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CC_TIPO_ARRANQUE(ID_PAFU_CC_TIPO_ARRANQUE,COD_USUARIO_ACT,FEC_HOR_ACT,DESC_CORTA,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    /**
     * Matches both key and version, so a row changed by another writer since it was read is not
     * removed.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CC_TIPO_ARRANQUE WHERE ID_PAFU_CC_TIPO_ARRANQUE=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read; loadResultSet fetches columns by name, so the column order of SELECT * does
     * not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CC_TIPO_ARRANQUE WHERE ID_PAFU_CC_TIPO_ARRANQUE=?";


    public long getIdPafuCcTipoArranque() {
        return idPafuCcTipoArranque;
    }

    /**
     * Update writes this field in its SET clause and also binds it as the WHERE key, so changing
     * the key of a loaded object makes the next update look for the new key.
     */
    public void setIdPafuCcTipoArranque(long _idPafuCcTipoArranque) {
        this.idPafuCcTipoArranque = _idPafuCcTipoArranque;
        idPafuCcTipoArranqueModified = true;
        idPafuCcTipoArranqueNull = false;
    }

    /**
     * Zeroes the value and raises both flags, so insert or update binds SQL NULL for the key.
     */
    public void setNullIdPafuCcTipoArranque() {
        this.idPafuCcTipoArranque = 0L;
        idPafuCcTipoArranqueModified = true;
        idPafuCcTipoArranqueNull = true;
    }

    /**
     * Sums the key column over rows matching the raw WHERE text; see sumByCriteria for the no-rows
     * case.
     */
    public static double sumIdPafuCcTipoArranque(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PAFU_CC_TIPO_ARRANQUE");
    }

    public boolean isNullIdPafuCcTipoArranque() {
        return idPafuCcTipoArranqueNull;
    }

    /**
     * Returns an empty string both when nothing is stored and when the stored text is the literal
     * word null; use isNullCodUsuarioAct to test for SQL NULL.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Passing null acts like setNullCodUsuarioAct, because the Null flag follows the stored
     * argument.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = (_codUsuarioAct);
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }


    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, and the Null flag is computed from that stored result.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the argument unchanged, without the helper; copy relies on this setter to carry a
     * date over exactly.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Normally left to insert, update and loadResultSet; storing another value makes the next
     * update or delete match rows carrying that value instead.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * With the counter at 0, the next update expects OPTIMIST_LOCK=0 on the row and writes 1.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Same empty-string mapping as getCodUsuarioAct.
     */
    public String getDescCorta() {
        if (descCorta == null) {
            return "";
        } else if (descCorta.equals("null")) {
            return "";
        } else {
            return descCorta;
        }
    }

    public void setDescCorta(String _descCorta) {
        this.descCorta = (_descCorta);
        descCortaModified = true;
        descCortaNull = (descCorta == null);
    }

    public void setNullDescCorta() {
        this.descCorta = null;
        descCortaModified = true;
        descCortaNull = true;
    }

    public boolean isNullDescCorta() {
        return descCortaNull;
    }


    /**
     * Builds a detached object by replaying each column's null state through the setters, so every
     * column of the copy is marked modified and an insert of the copy lists all five. String
     * columns are read through their getters, so stored literal null text becomes an empty string
     * in the copy.
     */
    public CenopePafuCcTipoArranque copy() {
        CenopePafuCcTipoArranque newObj = new CenopePafuCcTipoArranque();
        if (idPafuCcTipoArranqueNull) {
            newObj.setNullIdPafuCcTipoArranque();
        } else {
            newObj.setIdPafuCcTipoArranque(getIdPafuCcTipoArranque());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // The extended setter keeps the date from being passed through the helper a second
            // time.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (descCortaNull) {
            newObj.setNullDescCorta();
        } else {
            newObj.setDescCorta(getDescCorta());
        }
        return newObj;
    }


    /**
     * Called after a successful write or load, so only later setter calls decide what the next
     * update sends.
     */
    protected void resetModifiedFlags() {
        this.idPafuCcTipoArranqueModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.descCortaModified = false;
    }

    /**
     * Called after delete, so inserting the same object again lists every column.
     */
    protected void setModifiedFlags() {
        this.idPafuCcTipoArranqueModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.descCortaModified = true;
    }


    /**
     * Builds the column and placeholder lists from the Modified flags, then binds values in the
     * same order; both passes must test the flags identically or values shift onto the wrong
     * placeholders. With only the key and DESC_CORTA modified, the text is INSERT INTO
     * CENOPE_PAFU_CC_TIPO_ARRANQUE( "ID_PAFU_CC_TIPO_ARRANQUE","DESC_CORTA","OPTIMIST_LOCK")
     * VALUES ( ?,?,?).
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(88);
        StringBuffer strValues = new StringBuffer(15);
        // Starts as a space and becomes a comma after the first column, so no separator precedes
        // the first entry.
        char cFirstTime = ' ';
        if (idPafuCcTipoArranqueModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_PAFU_CC_TIPO_ARRANQUE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (descCortaModified) {
            strColumns.append(cFirstTime).append('\"').append("DESC_CORTA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added whatever its flag, so every new row starts at version 1.
        if (true) {
            strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_CC_TIPO_ARRANQUE(").append(strColumns).append(") VALUES (").append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPafuCcTipoArranqueModified) {
                if (idPafuCcTipoArranqueNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuCcTipoArranque);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Binds a Timestamp built from the date's milliseconds, so whatever time of
                    // day the stored value carries is sent along.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (descCortaModified) {
                if (descCortaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descCorta);
                }
                iIndex++;
            }
            // The version is the last placeholder; the in-memory counter is set to 1 before the
            // statement runs, so it already reads 1 even if executeUpdate throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw; this also clears the modified flag that
        // setOptimistLock just raised.
        resetModifiedFlags();
        return true;
    }



    /**
     * Writes all five columns whatever the Modified flags say, binding SQL NULL wherever a Null
     * flag is set; the bind order follows SQL_INSERT_ALL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
                ps = _connection.prepareStatement(SQL_INSERT_ALL);
                if (idPafuCcTipoArranqueNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuCcTipoArranque);
                }
                iIndex++;
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
                if (descCortaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descCorta);
                }
                iIndex++;
                ps.setLong(iIndex, 1);
                setOptimistLock(1L);
                ps.executeUpdate();
        } finally {
                if (ps != null) {
                    ps.close();
                }
        }
        resetModifiedFlags();
        return true;
    }


    /**
     * Sends only modified columns plus the next version and matches the row by key and the version
     * held in memory. If no data column is modified, no statement runs, the version is left as it
     * is and true is still returned.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(98);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idPafuCcTipoArranqueModified) {
            strSet.append(cFirstTime).append("ID_PAFU_CC_TIPO_ARRANQUE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descCortaModified) {
            strSet.append(cFirstTime).append("DESC_CORTA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version goes last in the SET list; it does not set hasColumnToUpdate, so it alone
        // never causes a statement to run.
        if (true) {
            strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        }
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(93 + strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_CC_TIPO_ARRANQUE SET ").append(strSet).append(" WHERE ID_PAFU_CC_TIPO_ARRANQUE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;

            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPafuCcTipoArranqueModified) {
                    if (idPafuCcTipoArranqueNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuCcTipoArranque);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (descCortaModified) {
                    if (descCortaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, descCorta);
                    }
                    iIndex++;
                }
                // Advances the version and wraps after 99: 5 becomes 6, 98 becomes 99, and 99
                // becomes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // WHERE binds use the key field and the version as read, not the new version.
                psUpdate.setLong(iIndex, idPafuCcTipoArranque);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this version, for example after another
                // writer advanced it; throwing here leaves the in-memory version and flags
                // untouched.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_TIPO_ARRANQUE");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object now carries the row's new version, so another update on the same object
            // still matches.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Zero affected rows raises GcgcCorruptedRegisterException as in update, and the flags are
     * then left as they were.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPafuCcTipoArranque);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_TIPO_ARRANQUE");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key; otherwise a fully loaded object with all Modified
     * flags cleared.
     */
    public static CenopePafuCcTipoArranque read(Connection _connection, long _idPafuCcTipoArranque) throws SQLException {
        CenopePafuCcTipoArranque refCenopePafuCcTipoArranque = new CenopePafuCcTipoArranque();
        PreparedStatement ps = null;
        int iIndex = 1;
            ps = _connection.prepareStatement(SQL_READ);
            ps.setLong(iIndex, _idPafuCcTipoArranque);
            iIndex++;
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                refCenopePafuCcTipoArranque.loadResultSet(rs);
            } else {
                refCenopePafuCcTipoArranque = null;
            }
            ps.close();
        return refCenopePafuCcTipoArranque;
    }

    /**
     * wasNull reports on the column read last, so each Null flag is assigned right after its
     * getter; for FEC_HOR_ACT the last call is the second getDate, so the flag still refers to
     * that column. The date is rebuilt as a new java.sql.Date from the milliseconds returned.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idPafuCcTipoArranque = _rs.getLong("ID_PAFU_CC_TIPO_ARRANQUE");
        idPafuCcTipoArranqueNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        descCorta = _rs.getString("DESC_CORTA");
        descCortaNull = _rs.wasNull();
        resetModifiedFlags();
    }


    /**
     * Appends _where and _sort to the SQL text as given, each only when non-null and not blank;
     * all matching rows are loaded before the statement is closed, and no match gives an empty
     * Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CC_TIPO_ARRANQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuCcTipoArranquees = new Vector();
        while (ls_rs.next()) {
            CenopePafuCcTipoArranque myCenopePafuCcTipoArranque = new CenopePafuCcTipoArranque();
            myCenopePafuCcTipoArranque.loadResultSet(ls_rs);
            myCenopePafuCcTipoArranquees.addElement(myCenopePafuCcTipoArranque);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePafuCcTipoArranquees;
    }

    /**
     * Same query as search, but SQLIterator loads rows one at a time, and the statement stays open
     * until the iterator's close is called.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CC_TIPO_ARRANQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuCcTipoArranquees = new SQLIterator(ls_rs);
        return itCenopePafuCcTipoArranquees;
    }

    /**
     * COUNT(*) always yields one row, so the result of next is not checked.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_TIPO_ARRANQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        long ll_recordCount = 0;
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is inserted into the SQL text as given. When no rows match, SUM yields NULL and
     * getDouble returns 0, so 0 can mean either no rows or a real total of 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_TIPO_ARRANQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        double ld_sumatory = 0;
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();


        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs _function over _columnName and converts the result: a BigDecimal becomes a Double and a
     * Timestamp becomes a java.sql.Date, other types come back as the driver returns them, and an
     * SQL NULL, such as MAX over no rows, gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_TIPO_ARRANQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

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

    /**
     * Largest value of any named column over rows matching _where; see functionByCriteria for the
     * returned type.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Fetches the next value of CENOPE_SEQ_PAFU_CC_TIPO_ARR and stores it as the key, marking it
     * modified so insert includes it; call before insert when the key should come from the
     * sequence. If the query yields no row, the key is left as it was.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_TIPO_ARR.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdPafuCcTipoArranque(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from Pool for newId(Connection) and hands it back with freeConnection
     * even when the query throws.
     */
    public void newId() throws SQLException {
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

    // Iterator class for searchIterator

    protected static class SQLIterator implements ISQLIterator {

        /**
         * rs is the result set opened by searchIterator; ne records whether rs stands on a row not
         * yet returned.
         */
        java.sql.ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so hasNext is correct before the first call to next.
         */
        public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances, so ne always describes the following row; once
         * rows run out it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePafuCcTipoArranque myCenopePafuCcTipoArranque = new CenopePafuCcTipoArranque();
                myCenopePafuCcTipoArranque.loadResultSet(rs);
                ne = rs.next();
                return myCenopePafuCcTipoArranque;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Closes the result set and then the statement taken from it, releasing what
         * searchIterator opened; call it once iteration is finished.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
