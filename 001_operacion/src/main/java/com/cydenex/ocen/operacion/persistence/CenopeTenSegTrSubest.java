/*
 * Maps rows of table CENOPE_TEN_SEG_TR_SUBEST, keyed by ID_SUBESTACION, to objects that hold each
 * column with a null flag and a modified flag. Setters raise both flags, and loadResultSet fills
 * them from a row and clears the modified flags. insert and update build their SQL only from the
 * columns marked modified, binding parameters in the same fixed column order. OPTIMIST_LOCK is
 * handled on every write: insert stores 1, update moves it to the next value in 1..99 and requires
 * the old value to still match, and delete also requires it to match. Static methods read one row,
 * search with caller-supplied WHERE and ORDER BY text, count, sum, take MAX or MIN, and draw new
 * keys from a database sequence.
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

public class CenopeTenSegTrSubest
{
    /**
     * Binds all six columns in this fixed order; insertAll sets parameters 1 to 6 to match it,
     * with the lock always 1.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_TR_SUBEST(ID_SUBESTACION,ID_UPS,ID_INTERVALO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the lock value held in memory still match the row, so a
     * row changed by another writer since it was read is left alone.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_TR_SUBEST WHERE ID_SUBESTACION=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_TR_SUBEST WHERE ID_SUBESTACION=?";

    /**
     * Each column keeps three fields: the value; a null flag that starts true, so a new object
     * reads as all-null; and a modified flag that starts false and decides whether insert and
     * update include the column.
     */
    private long idSubestacion;
    private boolean idSubestacionNull = true;
    private boolean idSubestacionModified = false;

    private long idUps;
    private boolean idUpsNull = true;
    private boolean idUpsModified = false;

    private long idIntervalo;
    private boolean idIntervaloNull = true;
    private boolean idIntervaloModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Version counter for optimistic locking, compared in the update and delete WHERE clauses; its
     * own modified flag is never consulted when deciding what to write.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public CenopeTenSegTrSubest()
    {
    }

    public long getIdSubestacion()
    {
        return this.idSubestacion;
    }

    /**
     * Marks the column both non-null and modified, so the next insert or update writes it.
     */
    public void setIdSubestacion(long _idSubestacion)
    {
        this.idSubestacion = _idSubestacion;
        this.idSubestacionModified = true;
        this.idSubestacionNull = false;
    }

    /**
     * Zero is only a placeholder; the null flag is what insert, update and copy consult, and they
     * bind SQL NULL for it.
     */
    public void setNullIdSubestacion()
    {
        this.idSubestacion = 0;
        this.idSubestacionModified = true;
        this.idSubestacionNull = true;
    }

    /**
     * Delegates to sumByCriteria with this column; _where is raw SQL text, as described there.
     */
    public static double sumIdSubestacion(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SUBESTACION");
    }

    public boolean isNullIdSubestacion()
    {
        return idSubestacionNull;
    }

    public long getIdUps()
    {
        return this.idUps;
    }

    public void setIdUps(long _idUps)
    {
        this.idUps = _idUps;
        this.idUpsModified = true;
        this.idUpsNull = false;
    }

    public void setNullIdUps()
    {
        this.idUps = 0;
        this.idUpsModified = true;
        this.idUpsNull = true;
    }

    public static double sumIdUps(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_UPS");
    }

    public boolean isNullIdUps()
    {
        return idUpsNull;
    }

    public long getIdIntervalo()
    {
        return this.idIntervalo;
    }

    public void setIdIntervalo(long _idIntervalo)
    {
        this.idIntervalo = _idIntervalo;
        this.idIntervaloModified = true;
        this.idIntervaloNull = false;
    }

    public void setNullIdIntervalo()
    {
        this.idIntervalo = 0;
        this.idIntervaloModified = true;
        this.idIntervaloNull = true;
    }

    public static double sumIdIntervalo(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_INTERVALO");
    }

    public boolean isNullIdIntervalo()
    {
        return idIntervaloNull;
    }

    /**
     * Returns an empty string instead of null, and also for the four-letter text "null", so
     * callers cannot tell these from a stored empty value; isNullCodUsuarioAct reports the real
     * null state.
     */
    public String getCodUsuarioAct()
    {
        if (this.codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null"))
        {
            return "";
        }
        return this.codUsuarioAct;
    }

    /**
     * The null flag follows the argument, so passing null has the same effect as
     * setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    public Date getFecHorAct()
    {
        return this.fecHorAct;
    }

    /**
     * Stores the value as returned by SQLLanguageHelper.simpleDateWithoutTime, and the null flag
     * follows that result rather than the argument.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Stores the Date exactly as passed, without going through the helper; copy uses this so the
     * copied value is not altered.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    public long getOptimistLock()
    {
        return this.optimistLock;
    }

    /**
     * Also called by insert, insertAll and update to record the lock value just written; those
     * methods then clear the modified flag set here.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Builds the new object through the setters, so every column of the copy is marked modified
     * regardless of the source's flags, and inserting the copy writes every column with the lock
     * reset to 1. Values come from the getters, so COD_USUARIO_ACT goes through the empty-string
     * mapping of getCodUsuarioAct.
     */
    public CenopeTenSegTrSubest copy()
    {
        CenopeTenSegTrSubest newObj = new CenopeTenSegTrSubest();

        if (idSubestacionNull)
        {
            newObj.setNullIdSubestacion();
        }
        else
        {
            newObj.setIdSubestacion(getIdSubestacion());
        }

        if (idUpsNull)
        {
            newObj.setNullIdUps();
        }
        else
        {
            newObj.setIdUps(getIdUps());
        }

        if (idIntervaloNull)
        {
            newObj.setNullIdIntervalo();
        }
        else
        {
            newObj.setIdIntervalo(getIdIntervalo());
        }

        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        return newObj;
    }

    /**
     * Called after a successful write or a load, so a later update only sends columns changed
     * after that point.
     */
    protected void resetModifiedFlags()
    {
        this.idSubestacionModified = false;
        this.idUpsModified = false;
        this.idIntervaloModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
    }

    /**
     * Used after delete so that a later insert of the same object writes every column again.
     */
    protected void setModifiedFlags()
    {
        this.idSubestacionModified = true;
        this.idUpsModified = true;
        this.idIntervaloModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
    }

    /**
     * Writes only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
     * included. Example: after only setIdSubestacion(7) and setIdUps(3), the statement is INSERT
     * INTO CENOPE_TEN_SEG_TR_SUBEST( "ID_SUBESTACION","ID_UPS","OPTIMIST_LOCK") VALUES ( ?,?,?)
     * bound to 7, 3, 1. Unmodified columns are left out of the statement entirely.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(89);
        StringBuffer strValues = new StringBuffer(18);
        // Separator for the next item: a space before the first, then a comma, so the column list
        // and the value list get matching separators.
        char cFirstTime = ' ';

        if (this.idSubestacionModified)
        {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, making them quoted identifiers in SQL
            // that are matched exactly as written.
            strColumns.append('"');
            strColumns.append("ID_SUBESTACION");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (this.idUpsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_UPS");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (this.idIntervaloModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INTERVALO");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (this.codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (this.fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        // The lock column is appended unconditionally, so the statement always has at least one
        // column even when nothing was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');

        strValues.append(cFirstTime);
        strValues.append('?');

        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ").append("CENOPE_TEN_SEG_TR_SUBEST").append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Placeholders are numbered from 1 and must be bound in the same order as the columns were
        // appended above; each branch below mirrors one branch above.
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idSubestacionModified)
            {
                if (idSubestacionNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idSubestacion);
                }
                iIndex++;
            }

            if (this.idUpsModified)
            {
                if (idUpsNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idUps);
                }
                iIndex++;
            }

            if (this.idIntervaloModified)
            {
                if (idIntervaloNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idIntervalo);
                }
                iIndex++;
            }

            if (this.codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }

            if (this.fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // The Date is bound as a Timestamp built from its milliseconds, so any time
                    // part it carries is sent as well.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }

            // New rows always start with lock value 1; the in-memory lock is set to match before
            // executing, so it is already 1 even if the statement then fails.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        // Reached only when executeUpdate did not throw; an exception leaves the modified flags
        // set, so the same insert can be retried.
        resetModifiedFlags();

        return true;
    }

    /**
     * Unlike insert, writes all six columns regardless of the modified flags, binding NULL for any
     * column whose null flag is set; for example, on a fresh object every column except
     * OPTIMIST_LOCK is written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idSubestacionNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idSubestacion);
            }
            iIndex++;

            if (idUpsNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idUps);
            }
            iIndex++;

            if (idIntervaloNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idIntervalo);
            }
            iIndex++;

            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;

            if (fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null) ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Builds a SET list from the modified columns plus OPTIMIST_LOCK, then updates the row matched
     * by idSubestacion and the current lock. When no column other than the lock is modified, no
     * statement runs, nothing changes and true is returned. Zero affected rows raises
     * GcgcCorruptedRegisterException, which happens when the row is gone or its lock no longer
     * equals the value held here.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(101);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Only an initial value; the real next lock is computed just before binding.
        long lNextOptimistLock = 1;

        if (this.idSubestacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SUBESTACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idUpsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_UPS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idIntervaloModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INTERVALO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // The modified flag of OPTIMIST_LOCK itself is not consulted, so calling setOptimistLock
        // alone does not trigger a write.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(79 + strSet.length());
            // The two trailing placeholders take the key and the lock value held before this
            // update.
            strSentence.append("UPDATE ").append("CENOPE_TEN_SEG_TR_SUBEST").append(" SET ").append(strSet).append(" WHERE ID_SUBESTACION=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idSubestacionModified)
                {
                    if (idSubestacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idSubestacion);
                    }
                    iIndex++;
                }

                if (this.idUpsModified)
                {
                    if (idUpsNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idUps);
                    }
                    iIndex++;
                }

                if (this.idIntervaloModified)
                {
                    if (idIntervaloNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idIntervalo);
                    }
                    iIndex++;
                }

                if (this.codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }

                if (this.fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                // the optimistic lock counter cycles through 1..99
                if (this.optimistLock < 99)
                {
                    lNextOptimistLock = this.optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                // The new lock goes into the SET list. Example: a held lock of 5 is written as 6,
                // and 99 wraps to 1, while the WHERE clause below still checks for 5 or 99.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE clause binds the in-memory key and the old lock, which completes the
                // compare-and-set: if a concurrent update has already bumped the lock, this
                // statement matches no rows.
                psUpdate.setLong(iIndex, idSubestacion);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_TEN_SEG_TR_SUBEST");
                }
            }
            finally
            {
                if (psUpdate != null) psUpdate.close();
            }

            // The in-memory lock advances only after the row was updated, so after an exception
            // this object still holds the old lock and the old flags.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes by key and current lock, and zero affected rows raises
     * GcgcCorruptedRegisterException. On success the object keeps its values and marks every
     * column modified, ready for a possible re-insert.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idSubestacion);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_TEN_SEG_TR_SUBEST");
            }
        }
        finally
        {
            if (ps != null) ps.close();
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Looks up a row by key and fills a new object via loadResultSet, or returns null when no row
     * matches; only the first row is read.
     */
    public static CenopeTenSegTrSubest read(Connection _connection, long _idSubestacion) throws SQLException
    {
        CenopeTenSegTrSubest refCenopeTenSegTrSubest = new CenopeTenSegTrSubest();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idSubestacion);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeTenSegTrSubest.loadResultSet(rs);
        }
        else
        {
            refCenopeTenSegTrSubest = null;
        }

        ps.close();

        return refCenopeTenSegTrSubest;
    }

    /**
     * Reads every column by name from the current row of _rs, which the caller must already have
     * positioned with next(). Each null flag comes from wasNull called right after the matching
     * getter, so each read and its check must stay paired in this order.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idSubestacion = _rs.getLong("ID_SUBESTACION");
        idSubestacionNull = _rs.wasNull();
        this.idUps = _rs.getLong("ID_UPS");
        idUpsNull = _rs.wasNull();
        this.idIntervalo = _rs.getLong("ID_INTERVALO");
        idIntervaloNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // The value is fetched twice, and wasNull below reflects the last getDate call in either
        // branch; a non-null value is copied into a new Date built from its milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            this.fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // Clears the modified flags, so updating a loaded object writes only the changes made
        // after loading.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are pasted into the SQL text as given, without their WHERE or ORDER BY
     * keyword; a null or blank value leaves that clause out. All matching rows are loaded into the
     * Vector at once, and the statement is closed before returning.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = null;

        query = "SELECT * FROM CENOPE_TEN_SEG_TR_SUBEST ";

        if ((_where != null ) && (_where.trim().length() > 0) )
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null ) && (_sort.trim().length() > 0) )
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeTenSegTrSubestes = new Vector();

        while (ls_rs.next())
        {
            CenopeTenSegTrSubest myCenopeTenSegTrSubest = new CenopeTenSegTrSubest();

            myCenopeTenSegTrSubest.loadResultSet(ls_rs);
            myCenopeTenSegTrSubestes.addElement (myCenopeTenSegTrSubest);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeTenSegTrSubestes;
    }

    /**
     * Runs the same query as search, but the returned iterator turns rows into objects one at a
     * time and keeps the result set and its statement open until its close method is called.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = null;

        query = "SELECT * FROM CENOPE_TEN_SEG_TR_SUBEST ";

        if ((_where != null ) && (_where.trim().length() > 0) )
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null ) && (_sort.trim().length() > 0) )
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeTenSegTrSubestes = new CenopeTenSegTrSubest.SQLIterator(ls_rs);

        return itCenopeTenSegTrSubestes;
    }

    /**
     * COUNT(*) yields exactly one row even when nothing matches, so reading it without checking
     * next() gives 0 in that case.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = null;

        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_SUBEST ";

        if ((_where != null ) && (_where.trim().length() > 0) )
        {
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
     * Sums one column over the rows matched by _where. SUM over no rows is SQL NULL, which
     * getDouble returns as 0, so an empty match and a true total of 0 both give 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = null;

        query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR_SUBEST ";

        if ((_where != null ) && (_where.trim().length() > 0) )
        {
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
     * Runs the aggregate named by _function on _columnName, both inserted into the SQL text
     * unchanged. BigDecimal results become Double and Timestamp results become java.sql.Date,
     * while other types pass through as they are. Null is returned when the aggregate is NULL or
     * no row comes back.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = null;

        query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR_SUBEST ";

        if ((_where != null ) && (_where.trim().length() > 0) )
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * MAX of any column, with result types converted as in functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * MIN counterpart of maxByCriteria, with the same conversions.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_TEN_SEG_TR_SUBEST and stores it as the key,
     * marking it modified; if the query returns no row, the key is left unchanged. Call this
     * before insert when the key is generated.
     */
    public void newId(Connection _connection) throws SQLException
    {
        java.sql.ResultSet rs = null;
        Statement st = null;

        try
        {
            st = _connection.createStatement();

            rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_SUBEST.NEXTVAL FROM DUAL");

            if (rs.next())
            {
                this.setIdSubestacion(rs.getLong(1));
            }

            rs.close();
        }
        finally
        {
            if (st != null) st.close();
        }
    }

    /**
     * Borrows a connection from the Pool singleton for the sequence query and hands it back in
     * finally, including when the query throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();

            newId(conn);
        }
        finally
        {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Walks a result set with one row of lookahead: ne says whether the cursor currently sits on
     * an unread row.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        /**
         * Advances to the first row at once, so hasNext is correct before the first call to next;
         * an empty result makes hasNext false from the start.
         */
        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Builds an object from the current row, then moves the cursor so that ne describes the
         * following row; once rows are exhausted, this throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeTenSegTrSubest myCenopeTenSegTrSubest = new CenopeTenSegTrSubest();
                myCenopeTenSegTrSubest.loadResultSet(rs);
                ne = rs.next();
                return myCenopeTenSegTrSubest;
            }
            throw new NoSuchElementException();
        }

        /**
         * Closes the result set and then the statement behind it, which searchIterator leaves
         * open, so callers must invoke this when they are done.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
