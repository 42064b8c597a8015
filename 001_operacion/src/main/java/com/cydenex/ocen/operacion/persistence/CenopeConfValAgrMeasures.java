/*
 * Maps one row of table CENOPE_CONF_VAL_AGR_MEASURES onto an object that holds six columns, each
 * as a value plus a Null flag and a Modified flag. Setters mark columns modified, and insert and
 * update write only those columns plus OPTIMIST_LOCK before clearing the flags; read, search and
 * the iterator fill objects through loadResultSet, which clears them too. The lock column gives
 * optimistic locking: insert writes 1, and update and delete match on id and the current lock,
 * throwing GcgcCorruptedRegisterException when no row matches. Static helpers run count, sum, max
 * and min over caller-supplied WHERE text, and newId draws the key from a sequence.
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

public class CenopeConfValAgrMeasures {

    /**
     * Each column is held as a value plus a Null flag (the column stands for SQL NULL) and a
     * Modified flag (insert or update must write it); every setter keeps the three in step.
     */
    private long idConfValAgrMeasures;
    /**
     * Starts true, so a freshly built object reports every column as null until a setter or
     * loadResultSet fills it.
     */
    private boolean idConfValAgrMeasuresNull = true;
    /**
     * Starts false; insert and update skip columns whose flag is false, so a new object with
     * nothing set inserts only OPTIMIST_LOCK.
     */
    private boolean idConfValAgrMeasuresModified = false;

    private long idConfValAgregator;
    private boolean idConfValAgregatorNull = true;
    private boolean idConfValAgregatorModified = false;

    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;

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
     * Six placeholders in column order; insertAll binds them in exactly this order, whatever the
     * Modified flags say.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONF_VAL_AGR_MEASURES(ID_CONF_VAL_AGR_MEASURES,ID_CONF_VAL_AGREGATOR,COD_MEDIDA,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    /**
     * Matches both the key and the lock version, so a row whose lock has moved on since this
     * object read it is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONF_VAL_AGR_MEASURES WHERE ID_CONF_VAL_AGR_MEASURES=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CONF_VAL_AGR_MEASURES WHERE ID_CONF_VAL_AGR_MEASURES=?";

    public CenopeConfValAgrMeasures() {
    }

    public long getIdConfValAgrMeasures() {
        return idConfValAgrMeasures;
    }


    /**
     * Marks the id as set and modified; newId calls this with the sequence value.
     */
    public void setIdConfValAgrMeasures(long _idConfValAgrMeasures) {
        idConfValAgrMeasures = _idConfValAgrMeasures;
        idConfValAgrMeasuresModified = true;
        idConfValAgrMeasuresNull = false;
    }

    /**
     * The value is zeroed and the column marked modified, so the next insert or update writes SQL
     * NULL for it.
     */
    public void setNullIdConfValAgrMeasures() {
        idConfValAgrMeasures = 0L;
        idConfValAgrMeasuresModified = true;
        idConfValAgrMeasuresNull = true;
    }

    /**
     * Sums the column over rows matching _where; see sumByCriteria for how the text is used and
     * what an empty match returns.
     */
    public static double sumIdConfValAgrMeasures(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_VAL_AGR_MEASURES");
    }

    public boolean isNullIdConfValAgrMeasures() {
        return idConfValAgrMeasuresNull;
    }

    public long getIdConfValAgregator() {
        return idConfValAgregator;
    }


    public void setIdConfValAgregator(long _idConfValAgregator) {
        idConfValAgregator = _idConfValAgregator;
        idConfValAgregatorModified = true;
        idConfValAgregatorNull = false;
    }

    public void setNullIdConfValAgregator() {
        idConfValAgregator = 0L;
        idConfValAgregatorModified = true;
        idConfValAgregatorNull = true;
    }

    public static double sumIdConfValAgregator(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_VAL_AGREGATOR");
    }

    public boolean isNullIdConfValAgregator() {
        return idConfValAgregatorNull;
    }

    public long getCodMedida() {
        return codMedida;
    }


    public void setCodMedida(long _codMedida) {
        codMedida = _codMedida;
        codMedidaModified = true;
        codMedidaNull = false;
    }

    public void setNullCodMedida() {
        codMedida = 0L;
        codMedidaModified = true;
        codMedidaNull = true;
    }

    public static double sumCodMedida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }

    public boolean isNullCodMedida() {
        return codMedidaNull;
    }

    /**
     * Returns "" both for a Java null and for the literal text "null", so callers never get null;
     * isNullCodUsuarioAct reports only the Null flag, which a stored "null" string leaves false.
     */
    public String getCodUsuarioAct() {

        if (codUsuarioAct == null)
            return "";
        else if (codUsuarioAct.equals("null"))
            return "";
        else
            return codUsuarioAct;

    }


    /**
     * A null argument sets the Null flag as well, so setCodUsuarioAct(null) behaves like
     * setNullCodUsuarioAct.
     */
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


    public Date getFecHorAct() {
        return fecHorAct;
    }


    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime, not the argument itself, and
     * derives the Null flag from that result.
     */
    public void setFecHorAct(Date _fecHorAct) {

        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the argument as given with no helper call; copy uses this so the copy keeps the
     * stored value unchanged.
     */
    public void setFecHorActExtended(Date _fecHorAct) {

        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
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
     * Called by insert, insertAll and update to keep the in-memory lock equal to the value written
     * to the row.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0L;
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
     * Every field goes through a setter, so all six Modified flags of the copy are true and
     * inserting the copy writes every column. The Date is passed by reference, so the copy and
     * this object share one Date instance.
     */
    public CenopeConfValAgrMeasures copy() {
        CenopeConfValAgrMeasures newObj = new CenopeConfValAgrMeasures();

        if (idConfValAgrMeasuresNull)
            newObj.setNullIdConfValAgrMeasures();
        else
            newObj.setIdConfValAgrMeasures(getIdConfValAgrMeasures());


        if (idConfValAgregatorNull)
            newObj.setNullIdConfValAgregator();
        else
            newObj.setIdConfValAgregator(getIdConfValAgregator());


        if (codMedidaNull)
            newObj.setNullCodMedida();
        else
            newObj.setCodMedida(getCodMedida());


        // Going through getCodUsuarioAct turns a stored "null" text into "" in the copy, while its
        // Null flag stays false.
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());


        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());


        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        return newObj;
    }

    /**
     * Called after a successful write or a load, so the object then holds no pending changes.
     */
    protected void resetModifiedFlags() {

        idConfValAgrMeasuresModified = false;

        idConfValAgregatorModified = false;

        codMedidaModified = false;

        codUsuarioActModified = false;

        fecHorActModified = false;

        optimistLockModified = false;
    }

    /**
     * Used after delete: with every flag set, a later insert of the same object writes all six
     * columns.
     */
    protected void setModifiedFlags() {

        idConfValAgrMeasuresModified = true;

        idConfValAgregatorModified = true;

        codMedidaModified = true;

        codUsuarioActModified = true;

        fecHorActModified = true;

        optimistLockModified = true;
    }

    /**
     * Builds the column list and the placeholder list in one pass over the Modified flags, then
     * binds values in a second pass; both passes must keep the same column order or values land in
     * the wrong columns. OPTIMIST_LOCK is always the last column.
     */
    public boolean insert(Connection _connection) throws SQLException {

        // These numbers are only initial capacities; StringBuffer grows when the text is longer.
        StringBuffer strColumns = new StringBuffer(112);
        StringBuffer strValues = new StringBuffer(18);
        // Starts as a space and becomes a comma after the first column, so the first item gets no
        // leading comma. With only COD_MEDIDA modified the lists become '
        // "COD_MEDIDA","OPTIMIST_LOCK"' and ' ?,?'.
        char cFirstTime = ' ';

        if (idConfValAgrMeasuresModified) {
            strColumns.append(cFirstTime);
            // Column names are written here as double-quoted identifiers.
            strColumns.append('"');
            strColumns.append("ID_CONF_VAL_AGR_MEASURES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idConfValAgregatorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF_VAL_AGREGATOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codMedidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The lock column is appended unconditionally, so the lists are never empty even when no
        // column was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONF_VAL_AGR_MEASURES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC placeholder positions are 1-based; iIndex advances only for columns that were
        // appended above.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // This pass must test the same flags in the same order as the list-building pass
            // above.
            if (idConfValAgrMeasuresModified) {
                if (idConfValAgrMeasuresNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idConfValAgrMeasures);

                iIndex++;
            }

            if (idConfValAgregatorModified) {
                if (idConfValAgregatorNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idConfValAgregator);

                iIndex++;
            }

            if (codMedidaModified) {
                if (codMedidaNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.codMedida);

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct);

                iIndex++;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The date is sent as a Timestamp built from its milliseconds, so any time
                    // part held in the Date reaches the column; a null date is sent typed as DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }

                iIndex++;
            }

            // The lock is written as 1 whatever optimistLock held, and the object is set to match
            // so a following update or delete uses the same version.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        // Reached only if executeUpdate did not throw; on failure the flags stay set and a retry
        // writes the same columns.
        this.resetModifiedFlags();

        return true;
    }

    /**
     * Writes all six columns through SQL_INSERT_ALL, ignoring Modified flags; columns never set go
     * in as SQL NULL because their Null flags start true. The lock is again forced to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idConfValAgrMeasuresNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idConfValAgrMeasures);

            iIndex++;

            if (idConfValAgregatorNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idConfValAgregator);

            iIndex++;

            if (codMedidaNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, this.codMedida);

            iIndex++;

            if (codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);

            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }

            iIndex++;

            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        this.resetModifiedFlags();

        return true;
    }

    /**
     * Builds a SET list from the modified columns plus OPTIMIST_LOCK and matches the row by id and
     * the lock this object holds. Returns true without touching the database when nothing is
     * modified, and throws GcgcCorruptedRegisterException when no row matches.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(124);
        char cFirstTime = ' ';
        // Stays false when nothing is modified; the OPTIMIST_LOCK assignment alone does not count,
        // so an unchanged object does not bump the lock.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        if (idConfValAgrMeasuresModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_VAL_AGR_MEASURES");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idConfValAgregatorModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_VAL_AGREGATOR");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codMedidaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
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

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Always last in the SET list, so its placeholder is bound right after those of the
        // modified columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(93 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONF_VAL_AGR_MEASURES SET ");
            strSentence.append(strSet);
            // The WHERE placeholders follow every SET placeholder, so they are bound last: id
            // first, then the current lock.
            strSentence.append(" WHERE ID_CONF_VAL_AGR_MEASURES=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idConfValAgrMeasuresModified) {
                    if (idConfValAgrMeasuresNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idConfValAgrMeasures);

                    iIndex++;
                }

                if (idConfValAgregatorModified) {
                    if (idConfValAgregatorNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idConfValAgregator);

                    iIndex++;
                }

                if (codMedidaModified) {
                    if (codMedidaNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.codMedida);

                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.codUsuarioAct);

                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                // The lock version cycles through 1..99
                if (optimistLock < 99) {
                    // Example: a lock of 5 is written as 6, and a lock of 99 is written as 1.
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE values are the id field as it is now and the lock before incrementing.
                psUpdate.setLong(iIndex, this.idConfValAgrMeasures);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero rows means no row has this id with this lock, for example when another
                // writer has already advanced the lock; the local lock and flags then stay
                // unchanged.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_VAL_AGR_MEASURES");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }

            // Done only after executeUpdate succeeded, so the object's lock matches the row's new
            // version for the next update or delete.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the row with this id and lock, throwing GcgcCorruptedRegisterException when none
     * matches; the object keeps its field values afterwards.
     */
    public boolean delete(Connection _connection) throws SQLException,
            GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idConfValAgrMeasures);

            iIndex++;

            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_VAL_AGR_MEASURES");
        } finally {
            if (ps != null)
                ps.close();
        }

        // Marks every column modified so the same object can be inserted again with all its
        // values.
        this.setModifiedFlags();

        return true;
    }

    /**
     * Returns a loaded object, or null when no row has the given id; a returned object has no
     * Modified flags set.
     */
    public static CenopeConfValAgrMeasures read(Connection _connection, long _idConfValAgrMeasures) throws SQLException {

        CenopeConfValAgrMeasures refCenopeConfValAgrMeasures = new CenopeConfValAgrMeasures();
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_READ);

            ps.setLong(iIndex, _idConfValAgrMeasures);

            iIndex++;

            // This ResultSet is not closed on its own; closing the statement in finally closes it
            // under JDBC rules.
            ResultSet rs = ps.executeQuery();

            if (rs.next())
                refCenopeConfValAgrMeasures.loadResultSet(rs);
            else
                refCenopeConfValAgrMeasures = null;

        } finally {
            if (ps != null)
                ps.close();
        }

        return refCenopeConfValAgrMeasures;
    }

    /**
     * Reads the current row of _rs into this object by column name. Each wasNull call must come
     * straight after its own getter, since wasNull reports only the last value read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        this.idConfValAgrMeasures = _rs.getLong("ID_CONF_VAL_AGR_MEASURES");
        this.idConfValAgrMeasuresNull = _rs.wasNull();

        this.idConfValAgregator = _rs.getLong("ID_CONF_VAL_AGREGATOR");
        this.idConfValAgregatorNull = _rs.wasNull();

        this.codMedida = _rs.getLong("COD_MEDIDA");
        this.codMedidaNull = _rs.wasNull();

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();

        // getDate is called a second time when the first result is non-null, so the wasNull below
        // reflects that last call, or the first call for a null date; both give the same null
        // state.
        if (_rs.getDate("FEC_HOR_ACT") != null) {

            // A new Date is built from the milliseconds instead of keeping the driver's object.
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());

        } else {

            this.fecHorAct = null;
        }

        this.fecHorActNull = _rs.wasNull();

        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        // Clears the Modified flags so loaded values are not rewritten by a later update unless a
        // setter changes them.
        this.resetModifiedFlags();
    }

    /**
     * Runs SELECT * with _where and _sort inserted as raw SQL text after WHERE and ORDER BY; null
     * or blank arguments leave those clauses out. Returns a Vector of loaded objects, empty when
     * nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_CONF_VAL_AGR_MEASURES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = null;
        ResultSet ls_rs = null;
        CenopeConfValAgrMeasures myCenopeConfValAgrMeasures = null;
        Vector myCenopeConfValAgrMeasureses = new Vector();

        try {
            myStatement = _connection.createStatement();
            ls_rs = myStatement.executeQuery(query);

            while (ls_rs.next()) {
                myCenopeConfValAgrMeasures = new CenopeConfValAgrMeasures();
                myCenopeConfValAgrMeasures.loadResultSet(ls_rs);
                myCenopeConfValAgrMeasureses.addElement(myCenopeConfValAgrMeasures);
            }
        } finally {
            if (ls_rs != null)
                ls_rs.close();
            if (myStatement != null)
                myStatement.close();
        }

        return myCenopeConfValAgrMeasureses;
    }

    /**
     * Same query as search, but returns an iterator that reads rows lazily. The iterator owns the
     * Statement and ResultSet, so the caller must call its close method; here the statement is
     * closed only when an SQLException is thrown before the iterator exists.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_CONF_VAL_AGR_MEASURES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = null;

        try {
            myStatement = _connection.createStatement();
            ResultSet ls_rs = myStatement.executeQuery(query);

            ISQLIterator itCenopeConfValAgrMeasureses = new SQLIterator(ls_rs);

            return itCenopeConfValAgrMeasureses;
        } catch (SQLException ex) {
            if (myStatement != null) {
                myStatement.close();
            }

            throw ex;
        }
    }

    /**
     * Keeps one row of lookahead: ne records whether the cursor currently sits on an unread row.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row at once, so hasNext is true only when the query returned at
            // least one row.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances so hasNext answers for the following row; a call
         * after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeConfValAgrMeasures myCenopeConfValAgrMeasures = new CenopeConfValAgrMeasures();
                myCenopeConfValAgrMeasures.loadResultSet(rs);
                ne = rs.next();
                return myCenopeConfValAgrMeasures;
            } else
                throw new NoSuchElementException();
        }

        /**
         * Takes the Statement from the ResultSet before closing it, then closes both, releasing
         * what searchIterator opened.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * COUNT(*) always yields exactly one row, so the single next call is enough; the result is 0
     * when nothing matches.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_VAL_AGR_MEASURES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = null;
        ResultSet ls_rs = null;
        long ll_recordCount;

        try {
            myStatement = _connection.createStatement();
            ls_rs = myStatement.executeQuery(query);
            ls_rs.next();
            ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        } finally {
            if (ls_rs != null)
                ls_rs.close();
            if (myStatement != null)
                myStatement.close();
        }

        return ll_recordCount;
    }


    /**
     * Builds SELECT SUM(column) with _columnName and _where as raw SQL text. When no row matches,
     * SUM is SQL NULL and getDouble returns 0.0, so an empty match looks the same as a true zero
     * sum.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONF_VAL_AGR_MEASURES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = null;
        ResultSet ls_rs = null;
        double ld_sumatory;

        try {
            myStatement = _connection.createStatement();
            ls_rs = myStatement.executeQuery(query);
            ls_rs.next();
            ld_sumatory = ls_rs.getDouble("SUMATORY");
        } finally {
            if (ls_rs != null)
                ls_rs.close();
            if (myStatement != null)
                myStatement.close();
        }

        return ld_sumatory;
    }


    /**
     * Applies _function to _columnName over matching rows and returns the single value. BigDecimal
     * results come back as Double, Timestamp results as java.sql.Date, others as the driver
     * returns them; the result is null when the value is SQL NULL or no row is read.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONF_VAL_AGR_MEASURES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = null;
        ResultSet ls_rs = null;
        Object obj_result = null;

        try {
            myStatement = _connection.createStatement();
            ls_rs = myStatement.executeQuery(query);
            if (ls_rs.next()) {
                obj_result = ls_rs.getObject("CALCULATION");
                // Example: a MAX over a NUMERIC column that arrives as BigDecimal 42 is returned
                // as Double 42.0.
                if (obj_result instanceof BigDecimal) {
                    obj_result = new Double(((BigDecimal) obj_result).doubleValue());
                } else if (obj_result instanceof Timestamp) {
                    obj_result = new Date(((Timestamp) obj_result).getTime());
                }
            }
        } finally {
            if (ls_rs != null)
                ls_rs.close();
            if (myStatement != null)
                myStatement.close();
        }

        return obj_result;
    }

    /**
     * Largest value of _columnName among rows matching _where; the result type follows
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MAX");

    }


    /**
     * Smallest value of _columnName among rows matching _where; the result type follows
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MIN");

    }


    /**
     * Fetches the next value of the CENOPE_SEQ_CONF_VAL_AGR_MEA sequence and stores it as the id
     * through the setter, so the next insert writes it. If the query returns no row the id is left
     * unchanged.
     */
    public void newId(Connection _connection) throws SQLException {

        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();

            rs = st.executeQuery("SELECT CENOPE_SEQ_CONF_VAL_AGR_MEA.NEXTVAL FROM DUAL");

            if (rs.next()) {
                this.setIdConfValAgrMeasures(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Same as newId(Connection), but borrows a connection from the Pool singleton and hands it
     * back in finally even when the query fails.
     */
    public void newId() throws SQLException {

        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {

            conn = refPool.getConnection();

            this.newId(conn);
        } finally {

            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }


}
