/*
 * Maps one row of the CENOPE_PADI_CONF_CAB table to an object and runs its reads, writes and
 * aggregate queries over a JDBC Connection supplied by the caller. Each column is held as a value
 * plus a null flag and a modified flag. Setters raise both flags, while loadResultSet and
 * successful writes clear the modified flags, and insert and update build their column lists from
 * those flags. Writes keep an OPTIMIST_LOCK counter: insert stores 1, and update and delete match
 * the row on both ID_CONF_CAB and the lock held in memory. Static read, search, searchIterator and
 * the count, sum, max and min helpers build objects or figures from SELECT statements, with caller
 * text placed straight into WHERE and ORDER BY, and newId fills the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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

public class CenopePadiConfCab {

    /**
     * SQL_INSERT_ALL lists all seven columns in the order insertAll binds them, and SQL_DELETE and
     * SQL_READ select a single row by its key.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONF_CAB(ID_CONF_CAB,COD_CAB,ID_CONF_INF_DET,DES_CAB,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONF_CAB WHERE ID_CONF_CAB=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONF_CAB WHERE ID_CONF_CAB=?";

    /**
     * Each column is kept as a value, a null flag and a modified flag. Null flags start true and
     * modified flags false, so a new object reports every column as null, and an insert of it
     * writes only FEC_HOR_ACT and OPTIMIST_LOCK. Numeric columns hold 0 while flagged null.
     */
    private long idConfCab;
    private boolean idConfCabNull = true;
    private boolean idConfCabModified = false;

    private long codCab;
    private boolean codCabNull = true;
    private boolean codCabModified = false;

    private long idConfInfDet;
    private boolean idConfInfDetNull = true;
    private boolean idConfInfDetModified = false;

    private String desCab;
    private boolean desCabNull = true;
    private boolean desCabModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdConfCab() {
        return this.idConfCab;
    }

    /**
     * Marks the column as changed and not null, so the next insert or update includes ID_CONF_CAB
     * in its statement.
     */
    public void setIdConfCab(long _idConfCab) {
        this.idConfCab = _idConfCab;
        idConfCabModified = true;
        idConfCabNull = false;
    }

    /**
     * Stores 0 but flags the column null and changed, so insert and update bind SQL NULL for it
     * rather than 0.
     */
    public void setNullIdConfCab() {
        this.idConfCab = 0;
        idConfCabModified = true;
        idConfCabNull = true;
    }

    /**
     * Sums the column over the rows matching the optional WHERE text; sumByCriteria describes what
     * an empty selection returns.
     */
    public static double sumIdConfCab(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_CAB");
    }

    public boolean isNullIdConfCab() {
        return idConfCabNull;
    }

    public long getCodCab() {
        return this.codCab;
    }

    public void setCodCab(long _codCab) {
        this.codCab = _codCab;
        codCabModified = true;
        codCabNull = false;
    }

    public void setNullCodCab() {
        this.codCab = 0;
        codCabModified = true;
        codCabNull = true;
    }

    public static double sumCodCab(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_CAB");
    }

    public boolean isNullCodCab() {
        return codCabNull;
    }

    public long getIdConfInfDet() {
        return this.idConfInfDet;
    }

    public void setIdConfInfDet(long _idConfInfDet) {
        this.idConfInfDet = _idConfInfDet;
        idConfInfDetModified = true;
        idConfInfDetNull = false;
    }

    public void setNullIdConfInfDet() {
        this.idConfInfDet = 0;
        idConfInfDetModified = true;
        idConfInfDetNull = true;
    }

    public static double sumIdConfInfDet(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_INF_DET");
    }

    public boolean isNullIdConfInfDet() {
        return idConfInfDetNull;
    }

    public String getDesCab() {
        // Returns an empty string both for a real null and for the text "null", so callers that
        // need to tell them apart use isNullDesCab.
        if (desCab == null) {
            return "";
        } else if (desCab.equals("null")) {
            return "";
        } else {
            return this.desCab;
        }
    }

    /**
     * The null flag follows the argument, so passing null has the same effect as setNullDesCab.
     */
    public void setDesCab(String _desCab) {
        this.desCab = _desCab;
        desCabModified = true;
        desCabNull = this.desCab == null;
    }

    public void setNullDesCab() {
        this.desCab = null;
        desCabModified = true;
        desCabNull = true;
    }

    public boolean isNullDesCab() {
        return desCabNull;
    }

    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return this.codUsuarioAct;
        }
    }

    /**
     * As with setDesCab, a null argument flags the column null and still counts as a change.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = this.codUsuarioAct == null;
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
        return this.fecHorAct;
    }

    /**
     * Passing null flags the column null, and insert and update then bind a DATE-typed SQL NULL
     * for it. Because the column now counts as modified, they also no longer fill in the current
     * time.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = this.fecHorAct == null;
    }

    /**
     * Performs the same assignment and flag updates as setFecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = this.fecHorAct == null;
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
        return this.optimistLock;
    }

    /**
     * insert and insertAll replace this value with 1, and update replaces it with the next lock. A
     * value set here matters mainly as the lock that update and delete match against.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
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
     * Builds a new object by replaying each column through the matching setter or setNull method,
     * so every modified flag in the copy is true whatever the flags of the source. Inserting the
     * copy therefore writes all seven columns. Strings pass through their getters, so a stored
     * "null" text arrives in the copy as an empty string.
     */
    public CenopePadiConfCab copy() {
        CenopePadiConfCab newObj = new CenopePadiConfCab();

        if (this.idConfCabNull) {
            newObj.setNullIdConfCab();
        } else {
            newObj.setIdConfCab(getIdConfCab());
        }

        if (this.codCabNull) {
            newObj.setNullCodCab();
        } else {
            newObj.setCodCab(getCodCab());
        }

        if (this.idConfInfDetNull) {
            newObj.setNullIdConfInfDet();
        } else {
            newObj.setIdConfInfDet(getIdConfInfDet());
        }

        if (this.desCabNull) {
            newObj.setNullDesCab();
        } else {
            newObj.setDesCab(getDesCab());
        }

        if (this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(getFecHorAct());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        return newObj;
    }

    /**
     * Called after loadResultSet and after a successful insert, insertAll or update, so the object
     * then counts as matching the stored row.
     */
    protected void resetModifiedFlags() {
        idConfCabModified = false;
        codCabModified = false;
        idConfInfDetModified = false;
        desCabModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;

    }

    /**
     * Called after delete so that a following insert writes every column and recreates the whole
     * row.
     */
    protected void setModifiedFlags() {
        idConfCabModified = true;
        codCabModified = true;
        idConfInfDetModified = true;
        desCabModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;

    }

    /**
     * Builds an INSERT naming only the columns whose modified flag is set, plus OPTIMIST_LOCK,
     * then binds values in that same order. For example, after setIdConfCab and setDesCab on a new
     * object, the statement lists ID_CONF_CAB, DES_CAB, FEC_HOR_ACT and OPTIMIST_LOCK with four
     * placeholders. SQL errors propagate after the statement is closed.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(100);
        StringBuffer strValues = new StringBuffer(21);
        PreparedStatement ps = null;
        char cFirstTime = ' ';
        String strSentence = null;
        int iIndex = 1;

        // An unset timestamp is filled with the current time, which also marks it modified so that
        // it joins the column list below.
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        // cFirstTime starts as a space and becomes a comma after the first column, so every entry
        // after the first is separated by a comma.
        if (idConfCabModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_CONF_CAB").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codCabModified) {
            strColumns.append(cFirstTime).append('\"').append("COD_CAB").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idConfInfDetModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_CONF_INF_DET").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (desCabModified) {
            strColumns.append(cFirstTime).append('\"').append("DES_CAB").append('\"');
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

        // OPTIMIST_LOCK is always written, so the column list is never empty even when no other
        // flag is set.
        strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        StringBuffer sbsql = new StringBuffer(44 + strColumns.length() + strValues.length());
        sbsql.append("INSERT INTO CENOPE_PADI_CONF_CAB(");
        sbsql.append(strColumns);
        sbsql.append(") VALUES (");
        sbsql.append(strValues);
        sbsql.append(")");
        strSentence = sbsql.toString();

        try {
            ps = _connection.prepareStatement(strSentence);

            // The bindings must test the flags in exactly the order used to build the column list,
            // because iIndex advances only for included columns. Reordering one block without the
            // other would shift every later value onto the wrong placeholder.
            if (idConfCabModified) {
                if (idConfCabNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfCab);
                }

                iIndex++;
            }

            if (codCabModified) {
                if (codCabNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codCab);
                }

                iIndex++;
            }

            if (idConfInfDetModified) {
                if (idConfInfDetNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfInfDet);
                }

                iIndex++;
            }

            if (desCabModified) {
                if (desCabNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desCab);
                }

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }

                iIndex++;
            }
            // A new row always starts with lock value 1, and the object is set to match so that a
            // following update or delete finds the row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }        // if
        }        // finally

        // Reached only when executeUpdate does not throw; on failure the modified flags stay set.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all seven columns with the fixed SQL_INSERT_ALL statement, ignoring the modified
     * flags. Unlike insert, it does not fill in the current time, so an unset FEC_HOR_ACT is
     * stored as SQL NULL. Values are bound in the column order of SQL_INSERT_ALL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idConfCabNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfCab);
            }

            iIndex++;

            if (codCabNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codCab);
            }

            iIndex++;

            if (idConfInfDetNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfInfDet);
            }

            iIndex++;

            if (desCabNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, desCab);
            }

            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }

            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }

            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }        // if
        }        // finally

        resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET clause lists the modified columns plus OPTIMIST_LOCK, and whose
     * WHERE clause matches ID_CONF_CAB and the lock value held in memory. If another writer has
     * changed the row since it was read, its lock differs, no row matches and
     * GcgcCorruptedRegisterException is thrown. On success the object takes the new lock value and
     * clears its modified flags.
     */
    public boolean update(Connection _connection) throws SQLException,
            GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(114);
        PreparedStatement psUpdate = null;
        char cFirstTime = ' ';
        String strSentence = null;
        int iIndex = 1;
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // Refreshing the timestamp marks FEC_HOR_ACT as modified, so the SET clause always holds
        // at least that column alongside OPTIMIST_LOCK.
        if (!fecHorActModified) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        if (idConfCabModified) {
            strSet.append(cFirstTime).append("ID_CONF_CAB").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codCabModified) {
            strSet.append(cFirstTime).append("COD_CAB").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idConfInfDetModified) {
            strSet.append(cFirstTime).append("ID_CONF_INF_DET").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (desCabModified) {
            strSet.append(cFirstTime).append("DES_CAB").append("=?");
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

        // The lock column is appended after all others, so its placeholder is bound after every
        // modified column and just before the two WHERE parameters.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate) {
            StringBuffer sbsql = new StringBuffer(72 + strSet.length());
            sbsql.append("UPDATE CENOPE_PADI_CONF_CAB SET ");
            sbsql.append(strSet);
            sbsql.append(" WHERE ID_CONF_CAB=? AND OPTIMIST_LOCK=?");
            strSentence = sbsql.toString();

            try {
                psUpdate = _connection.prepareStatement(strSentence);

                if (idConfCabModified) {
                    if (idConfCabNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfCab);
                    }

                    iIndex++;
                }

                if (codCabModified) {
                    if (codCabNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, codCab);
                    }

                    iIndex++;
                }

                if (idConfInfDetModified) {
                    if (idConfInfDetNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfInfDet);
                    }

                    iIndex++;
                }

                if (desCabModified) {
                    if (desCabNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, desCab);
                    }

                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }

                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }

                    iIndex++;
                }
                // the optimistic lock cycles from 1 to 99
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                // For example, a lock of 5 writes 6, while a lock of 99, or 0 from a null lock,
                // writes 1. The old value is still bound below for the WHERE match.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key and the old lock fill the two WHERE placeholders in the order they
                // appear in the clause.
                psUpdate.setLong(iIndex, idConfCab);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means that either no row has this key or the row's lock no longer
                // equals the value held here.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_CAB");
                }        // if
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }        // if
            }        // finally

            // Set only after the row is written; when the exception above is thrown, the object
            // keeps its old lock and its modified flags.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }        // if

        return true;
    }

    /**
     * Deletes the row matching both the key and the in-memory lock. It throws
     * GcgcCorruptedRegisterException when none matches, for instance after another writer's update
     * has changed the lock. The field values remain in the object after deletion.
     */
    public boolean delete(Connection _connection) throws SQLException,
            GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idConfCab);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_CAB");
            }        // if
        } finally {
            if (ps != null) {
                ps.close();
            }        // if
        }        // finally

        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the given key, or null when no row has it; only the first row
     * returned is loaded.
     */
    public static CenopePadiConfCab read(
            Connection _connection,
            long _idConfCab)
            throws SQLException {
        CenopePadiConfCab refCenopePadiConfCab = new CenopePadiConfCab();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfCab);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePadiConfCab.loadResultSet(rs);
        } else {
            refCenopePadiConfCab = null;
        }        // else

        ps.close();
        return refCenopePadiConfCab;
    }

    /**
     * Reads each column and calls wasNull right after it, since wasNull reports on the last column
     * read; this sets every null flag from the stored row. Clearing the modified flags means a
     * later update sends only the columns changed afterwards, together with FEC_HOR_ACT and
     * OPTIMIST_LOCK.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idConfCab = _rs.getLong("ID_CONF_CAB");
        this.idConfCabNull = _rs.wasNull();
        this.codCab = _rs.getLong("COD_CAB");
        this.codCabNull = _rs.wasNull();
        this.idConfInfDet = _rs.getLong("ID_CONF_INF_DET");
        this.idConfInfDetNull = _rs.wasNull();
        this.desCab = _rs.getString("DES_CAB");
        this.desCabNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();

        // getDate is called twice here, and the null flag comes from the second call because that
        // is the last read before wasNull.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }        // else
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Returns every matching row as a newly loaded object in a Vector, which is empty when nothing
     * matches. The WHERE and ORDER BY texts are inserted verbatim, so they must be valid SQL for
     * this table, and a blank or null text omits its clause.
     */
    public static Vector search(
            Connection _connection,
            String _where,
            String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_CONF_CAB ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiConfCabes = new Vector();

        while (ls_rs.next()) {
            CenopePadiConfCab myCenopePadiConfCab = new CenopePadiConfCab();
            myCenopePadiConfCab.loadResultSet(ls_rs);
            myCenopePadiConfCabes.addElement(myCenopePadiConfCab);
        }        // while

        ls_rs.close();
        myStatement.close();
        return myCenopePadiConfCabes;
    }

    /**
     * Runs the same query as search but hands the open ResultSet to a SQLIterator instead of
     * loading all rows. The Statement stays open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection,
            String _where,
            String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_CONF_CAB ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePadiConfCabes = new SQLIterator(ls_rs);
        return itCenopePadiConfCabes;
    }

    /**
     * COUNT(*) always yields exactly one row, so the single next call positions on it, and zero
     * matches return 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_CAB ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Builds a SUM over the named column. When no row matches, SUM yields SQL NULL, which
     * getDouble reports as 0, so an empty selection and a true total of zero look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONF_CAB ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Applies the named SQL aggregate to a column and normalises the result. BigDecimal becomes
     * Double, Timestamp becomes java.sql.Date, and other types are returned as the driver gives
     * them. An SQL NULL, such as MAX over no rows, returns null.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
            String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION ";
        query += "FROM CENOPE_PADI_CONF_CAB ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Returns the largest value of the column among the matching rows, typed as described for
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of the column among the matching rows, with the same typing and
     * null case as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Sets ID_CONF_CAB from the default generator of SequenceGeneratorManager for the sequence
     * CENOPE_SEQ_PADI_CONF_CAB, passing this class name and the caller's connection. Like any
     * setter, it marks the key as modified.
     */
    public void newId(Connection _connection)
            throws SQLException {
        setIdConfCab(
                SequenceGeneratorManager.getInstance().getDefaultGenerator().
                getSequence(
                "CENOPE_SEQ_PADI_CONF_CAB", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from Pool for the sequence call and frees it in finally, so the
     * connection is returned even if the call throws.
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
            }        // if
        }        // finally
    }

    /**
     * Wraps an open ResultSet and reads one row ahead, with ne recording whether the cursor sits
     * on an unread row.
     */
    protected static class SQLIterator
            implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        /**
         * Advancing here places the cursor on the first row, so hasNext can answer without moving
         * it; an empty result gives false at once.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
                throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances so that ne describes the next one. When no row is
         * left, it throws NoSuchElementException.
         */
        public Object next()
                throws SQLException {
            if (hasNext()) {
                CenopePadiConfCab myCenopePadiConfCab = new CenopePadiConfCab();
                myCenopePadiConfCab.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConfCab;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the ResultSet and then the Statement that produced it, which searchIterator does
         * not close itself.
         */
        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }
}
