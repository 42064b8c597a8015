/*
 * Maps one row of table CENOPE_INDISP_UP_UF_ASOC to an object and reads and writes that row over
 * JDBC. Each column keeps a value, a null flag and a modified flag. Setters mark a column
 * modified; insert and update then build SQL that names only the modified columns, bind the values
 * in the same order, and clear the flags on success. Rows are keyed by ID_UP_UF_ASOC and guarded
 * by OPTIMIST_LOCK, a counter set to 1 on insert, advanced by update and checked in the WHERE
 * clause of update and delete. Static helpers run searches, counts and aggregates from
 * caller-supplied WHERE and ORDER BY text, and a nested iterator loads rows one at a time.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class CenopeIndispUpUfAsoc
{
    /**
     * Each column is held as three fields: the value, a Null flag that starts true, and a Modified
     * flag that starts false. Numeric columns store 0 while null, so the Null flag, not the value,
     * tells whether the column is SQL NULL.
     */
    private long idUpUfAsoc;
    private boolean idUpUfAsocNull = true;
    private boolean idUpUfAsocModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private long createUser;
    private boolean createUserNull = true;
    private boolean createUserModified = false;

    private long updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private java.sql.Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    private java.sql.Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    private String codUprogramacion;
    private boolean codUprogramacionNull = true;
    private boolean codUprogramacionModified = false;

    private String codUfisica;
    private boolean codUfisicaNull = true;
    private boolean codUfisicaModified = false;

    public long getIdUpUfAsoc()
    {
        return idUpUfAsoc;
    }

    /**
     * Setting a value marks the column non-null and modified, so the next insert or update writes
     * it.
     */
    public void setIdUpUfAsoc(long _idUpUfAsoc)
    {
        idUpUfAsoc = _idUpUfAsoc;
        idUpUfAsocModified = true;
        idUpUfAsocNull = false;
    }

    /**
     * Stores 0 but flags the column as modified and null, so the next insert or update binds SQL
     * NULL rather than 0.
     */
    public void setNullIdUpUfAsoc()
    {
        idUpUfAsoc = 0;
        idUpUfAsocModified = true;
        idUpUfAsocNull = true;
    }

    /**
     * Sums ID_UP_UF_ASOC over the rows that match the given WHERE text; sumByCriteria explains
     * what an empty match returns.
     */
    public static double sumIdUpUfAsoc(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_UP_UF_ASOC");
    }

    public boolean isNullIdUpUfAsoc()
    {
        return idUpUfAsocNull;
    }

    /**
     * Returns "" both for a null value and for the literal text "null". Callers must use
     * isNullUpdateProgram to tell a real SQL NULL from an empty string.
     */
    public String getUpdateProgram()
    {
        if (updateProgram == null)
            return "";
        else if (updateProgram.equals("null"))
            return "";
        else
            return updateProgram;
    }

    /**
     * A null argument is recorded as SQL NULL; any other string, including "", is written as
     * given.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;

        if (updateProgram == null)
            updateProgramNull = true;
        else
            updateProgramNull = false;
    }

    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    public long getCreateUser()
    {
        return createUser;
    }

    public void setCreateUser(long _createUser)
    {
        createUser = _createUser;
        createUserModified = true;
        createUserNull = false;
    }

    public void setNullCreateUser()
    {
        createUser = 0;
        createUserModified = true;
        createUserNull = true;
    }

    /**
     * Same aggregate as sumIdUpUfAsoc, applied to CREATE_USER.
     */
    public static double sumCreateUser(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "CREATE_USER");
    }

    public boolean isNullCreateUser()
    {
        return createUserNull;
    }

    public long getUpdateUser()
    {
        return updateUser;
    }

    public void setUpdateUser(long _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = false;
    }

    public void setNullUpdateUser()
    {
        updateUser = 0;
        updateUserModified = true;
        updateUserNull = true;
    }

    public static double sumUpdateUser(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "UPDATE_USER");
    }

    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    public java.sql.Timestamp getCreateDateTs()
    {
        return createDateTs;
    }

    /**
     * A null argument is recorded as SQL NULL. Otherwise the passed Timestamp object itself is
     * kept, not a copy of it.
     */
    public void setCreateDateTs(java.sql.Timestamp _createDateTs)
    {
        createDateTs = _createDateTs;
        createDateTsModified = true;

        if (createDateTs == null)
            createDateTsNull = true;
        else
            createDateTsNull = false;
    }

    public void setNullCreateDateTs()
    {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs()
    {
        return createDateTsNull;
    }

    public java.sql.Timestamp getUpdateDateTs()
    {
        return updateDateTs;
    }

    public void setUpdateDateTs(java.sql.Timestamp _updateDateTs)
    {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;

        if (updateDateTs == null)
            updateDateTsNull = true;
        else
            updateDateTsNull = false;
    }

    public void setNullUpdateDateTs()
    {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs()
    {
        return updateDateTsNull;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Changes only the value that update and delete compare in their WHERE clause. Insert and
     * update never list OPTIMIST_LOCK among the modified columns; they bind it on their own.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public long getIdSecuencialElementos()
    {
        return idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos()
    {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }

    /**
     * Like getUpdateProgram, maps both null and the text "null" to "".
     */
    public String getCodUprogramacion()
    {
        if (codUprogramacion == null)
            return "";
        else if (codUprogramacion.equals("null"))
            return "";
        else
            return codUprogramacion;
    }

    public void setCodUprogramacion(String _codUprogramacion)
    {
        codUprogramacion = _codUprogramacion;
        codUprogramacionModified = true;

        if (codUprogramacion == null)
            codUprogramacionNull = true;
        else
            codUprogramacionNull = false;
    }

    public void setNullCodUprogramacion()
    {
        codUprogramacion = null;
        codUprogramacionModified = true;
        codUprogramacionNull = true;
    }

    public boolean isNullCodUprogramacion()
    {
        return codUprogramacionNull;
    }

    /**
     * Like getUpdateProgram, maps both null and the text "null" to "".
     */
    public String getCodUfisica()
    {
        if (codUfisica == null)
            return "";
        else if (codUfisica.equals("null"))
            return "";
        else
            return codUfisica;
    }

    public void setCodUfisica(String _codUfisica)
    {
        codUfisica = _codUfisica;
        codUfisicaModified = true;

        if (codUfisica == null)
            codUfisicaNull = true;
        else
            codUfisicaNull = false;
    }

    public void setNullCodUfisica()
    {
        codUfisica = null;
        codUfisicaModified = true;
        codUfisicaNull = true;
    }

    public boolean isNullCodUfisica()
    {
        return codUfisicaNull;
    }

    /**
     * Builds the copy through the setters, so every column of the new object ends up flagged as
     * modified. An insert of the copy therefore writes all ten columns, whatever flags the source
     * held.
     */
    public CenopeIndispUpUfAsoc copy()
    {
        CenopeIndispUpUfAsoc newObj = new CenopeIndispUpUfAsoc();

        if (idUpUfAsocNull)
            newObj.setNullIdUpUfAsoc();
        else
            newObj.setIdUpUfAsoc(getIdUpUfAsoc());

        // The getter maps the text "null" to "", so a stored "null" string reaches the copy as an
        // empty, non-null string.
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());

        if (createUserNull)
            newObj.setNullCreateUser();
        else
            newObj.setCreateUser(getCreateUser());

        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());

        if (createDateTsNull)
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs(getCreateDateTs());

        if (updateDateTsNull)
            newObj.setNullUpdateDateTs();
        else
            newObj.setUpdateDateTs(getUpdateDateTs());

        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if (idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());

        if (codUprogramacionNull)
            newObj.setNullCodUprogramacion();
        else
            newObj.setCodUprogramacion(getCodUprogramacion());

        if (codUfisicaNull)
            newObj.setNullCodUfisica();
        else
            newObj.setCodUfisica(getCodUfisica());
        return newObj;
    }

    /**
     * Called after a successful write or load, when the in-memory values match the row, so no
     * column is pending.
     */
    protected void resetModifiedFlags()
    {
        idUpUfAsocModified = false;
        updateProgramModified = false;
        createUserModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idSecuencialElementosModified = false;
        codUprogramacionModified = false;
        codUfisicaModified = false;
    }

    /**
     * Used after delete: it marks every column pending, so a later insert of the same object
     * writes all columns, null ones included.
     */
    protected void setModifiedFlags()
    {
        idUpUfAsocModified = true;
        updateProgramModified = true;
        createUserModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idSecuencialElementosModified = true;
        codUprogramacionModified = true;
        codUfisicaModified = true;
    }

    /**
     * The column order here must match the binding order in insertAll, with OPTIMIST_LOCK as the
     * tenth parameter.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_UP_UF_ASOC(ID_UP_UF_ASOC,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,COD_UPROGRAMACION,COD_UFISICA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Inserts a row that holds only the modified columns plus OPTIMIST_LOCK. Columns left out take
     * whatever the database supplies for them. Throws SQLException if the statement fails, in
     * which case the modified flags stay set.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // These sizes are initial capacities only; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(171);
        StringBuffer strValues = new StringBuffer(30);
        // The separator starts as a space and becomes a comma after the first column, so the lists
        // read " a,b,c" with no leading comma.
        char cFirstTime = ' ';

        // An unset update date is stamped with the current time, so every insert writes
        // UPDATE_DATE_TS.
        if (!updateDateTsModified)
            setUpdateDateTs(new java.sql.Timestamp(System.currentTimeMillis()));
        // Each block adds the quoted column name and one placeholder. The binding blocks below
        // must test the same flags in the same order, or values would land in the wrong columns.
        if (idUpUfAsocModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_UP_UF_ASOC");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (createUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (createDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (updateDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (idSecuencialElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (codUprogramacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_UPROGRAMACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }
        if (codUfisicaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_UFISICA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        // Optimist lock
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Example: with only ID_UP_UF_ASOC and COD_UFISICA set, the statement becomes INSERT INTO
        // CENOPE_INDISP_UP_UF_ASOC(
        // "ID_UP_UF_ASOC","UPDATE_DATE_TS","COD_UFISICA","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
        // UPDATE_DATE_TS appears because of the stamp above.
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INDISP_UP_UF_ASOC(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(')');

        PreparedStatement ps = null;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // JDBC parameters are 1-based. iIndex advances only for included columns, so it stays
            // aligned with the placeholders built above.
            int iIndex = 1;

            if (idUpUfAsocModified)
            {
                // The Null flag chooses between setNull with the column's JDBC type and binding
                // the stored value.
                if (idUpUfAsocNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idUpUfAsoc);
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (createUserModified)
            {
                if (createUserNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, createUser);
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, updateUser);
                iIndex++;
            }
            if (createDateTsModified)
            {
                if (createDateTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            if (updateDateTsModified)
            {
                if (updateDateTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }
            if (idSecuencialElementosModified)
            {
                if (idSecuencialElementosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }
            if (codUprogramacionModified)
            {
                if (codUprogramacionNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUprogramacion);
                iIndex++;
            }
            if (codUfisicaModified)
            {
                if (codUfisicaNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUfisica);
                iIndex++;
            } // if (codUfisicaModified)

            // Optimist lock
            ps.setLong(iIndex, 1);
            // A new row always starts at lock 1, and the field is set to match it. The setter also
            // flags the lock modified, but resetModifiedFlags clears that after the insert.
            setOptimistLock(1);
            iIndex++;

            ps.executeUpdate();
        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only when executeUpdate did not throw; on failure the flags stay set, so a retry
        // writes the same columns.
        resetModifiedFlags();
        return true;
    } // Insert

    /**
     * Writes every column whatever its modified flag, following SQL_INSERT_ALL's fixed order.
     * Unlike insert, it does not stamp UPDATE_DATE_TS, so an unset update date is written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            int iIndex = 1;

            if (idUpUfAsocNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idUpUfAsoc);
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (createUserNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, createUser);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, updateUser);
            iIndex++;
            if (createDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
            iIndex++;
            if (updateDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
            iIndex++;
            if (idSecuencialElementosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;
            if (codUprogramacionNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUprogramacion);
            iIndex++;
            if (codUfisicaNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUfisica);
            iIndex++;

            // Optimist lock
            ps.setLong(iIndex, 1);
            // As in insert, the row and the field both start at lock 1.
            setOptimistLock(1);
            iIndex++;

            ps.executeUpdate();
        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    } // insertAll

    /**
     * Writes the modified columns to the row with this id, provided the row still holds the lock
     * value this object last saw. Throws GcgcCorruptedRegisterException when no row matches. In
     * that case the lock field is not advanced and the flags stay set.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(191);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the lock value to write. It is computed only when the statement runs.
        long lNextOptimistLock = 1L;

        // Stamping the update date makes UPDATE_DATE_TS always modified, so at least one column
        // reaches the SET list.
        if (!updateDateTsModified)
            setUpdateDateTs(new java.sql.Timestamp(System.currentTimeMillis()));
        if (idUpUfAsocModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_UP_UF_ASOC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUprogramacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_UPROGRAMACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUfisicaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_UFISICA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Optimist lock
        strSet.append(cFirstTime);
        // OPTIMIST_LOCK is always added last to the SET list, so every executed update advances
        // the counter.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // The stamp above always sets hasColumnToUpdate, so this branch runs on every call.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());
            strSentence.append("UPDATE CENOPE_INDISP_UP_UF_ASOC SET ");
            strSentence.append(strSet);
            // The id and the expected lock go into the WHERE clause. A row changed elsewhere since
            // it was read no longer matches, and no row is updated.
            strSentence.append(" WHERE ID_UP_UF_ASOC=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // The SET values are bound in the same order the SET list was built, followed by
                // the new lock, the id and the old lock.
                int iIndex = 1;

                if (idUpUfAsocModified)
                {
                    if (idUpUfAsocNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idUpUfAsoc);
                    iIndex++;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (createUserModified)
                {
                    if (createUserNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, createUser);
                    iIndex++;
                }
                if (updateUserModified)
                {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, updateUser);
                    iIndex++;
                }
                if (createDateTsModified)
                {
                    if (createDateTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                if (updateDateTsModified)
                {
                    if (updateDateTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }
                if (idSecuencialElementosModified)
                {
                    if (idSecuencialElementosNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }
                if (codUprogramacionModified)
                {
                    if (codUprogramacionNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUprogramacion);
                    iIndex++;
                }
                if (codUfisicaModified)
                {
                    if (codUfisicaNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUfisica);
                    iIndex++;
                } // if (codUfisicaModified)

                // Optimist lock
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // Values below 99 advance by one, and 99 or above wraps to 1. Example: a row read
                // with lock 5 is written with 6, and 5 goes into the WHERE clause; a row at 99 is
                // written with 1.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // Binds the id field as the row's key. If the id was also modified, this is the
                // same new value bound in the SET list.
                psUpdate.setLong(iIndex, idUpUfAsoc);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row with this id still holds this object's lock value: the
                // row is gone, or it was updated after this object was read.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_UP_UF_ASOC");
                }
            } finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // The lock field advances only after a successful statement, so it matches the value
            // now stored in the row.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by key, but only while the row still holds the expected lock value.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_UP_UF_ASOC WHERE ID_UP_UF_ASOC=?"
            +
            " AND OPTIMIST_LOCK=?";

    /**
     * Removes the row if its lock still equals this object's field. Throws
     * GcgcCorruptedRegisterException when no row matches, for example after an update elsewhere
     * advanced the lock.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            int iIndex = 1;

            ps.setLong(iIndex, idUpUfAsoc);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_UP_UF_ASOC");
            }
        } finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // After deletion the object holds no persisted state, so every column is marked pending
        // for a possible re-insert.
        setModifiedFlags();
        return true;
    }

    /**
     * SELECT * fetches every column, which loadResultSet then reads by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_UP_UF_ASOC"
            +
            " WHERE ID_UP_UF_ASOC=?";

    /**
     * Returns the row with the given id loaded into a new object with no pending changes, or null
     * when no row has that id.
     */
    public static CenopeIndispUpUfAsoc read(
            Connection _connection, long _idUpUfAsoc) throws SQLException
    {
        CenopeIndispUpUfAsoc refCenopeIndispUpUfAsoc = new CenopeIndispUpUfAsoc();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idUpUfAsoc);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        // Only the first row is loaded; ID_UP_UF_ASOC is the lookup key.
        if (rs.next())
        {
            refCenopeIndispUpUfAsoc.loadResultSet(rs);
        } else
        {
            refCenopeIndispUpUfAsoc = null;
        }
        // Under JDBC, closing the statement also closes its result set.
        ps.close();
        return refCenopeIndispUpUfAsoc;
    }

    /**
     * Copies the current row of the given result set into this object. The caller must already
     * have positioned the cursor with next(). The flags are cleared afterwards, so a following
     * update writes only the columns changed since the load.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idUpUfAsoc = _rs.getLong("ID_UP_UF_ASOC");
        // wasNull reports on the most recent getter call, so each check must come straight after
        // its own read.
        idUpUfAsocNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        createUser = _rs.getLong("CREATE_USER");
        createUserNull = _rs.wasNull();
        updateUser = _rs.getLong("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // The column is read twice. wasNull then reflects the second read, or the first read when
        // the value is null.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
        {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else
        {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
        {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else
        {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        codUprogramacion = _rs.getString("COD_UPROGRAMACION");
        codUprogramacionNull = _rs.wasNull();
        codUfisica = _rs.getString("COD_UFISICA");
        codUfisicaNull = _rs.wasNull();
        resetModifiedFlags();
    } // loadResultSet

    /**
     * Loads every matching row into a Vector of new objects. _where and _sort are inserted
     * verbatim as SQL text after WHERE and ORDER BY, and null or blank ones are omitted. No match
     * yields an empty Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INDISP_UP_UF_ASOC ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeIndispUpUfAsoces =
                new Vector();
        // Each row gets its own object, loaded from the cursor's current position.
        while (ls_rs.next())
        {
            CenopeIndispUpUfAsoc myCenopeIndispUpUfAsoc = new CenopeIndispUpUfAsoc();
            myCenopeIndispUpUfAsoc.loadResultSet(ls_rs);
            myCenopeIndispUpUfAsoces.addElement(myCenopeIndispUpUfAsoc);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeIndispUpUfAsoces;
    }

    /**
     * Same query as search, but rows are loaded lazily. The statement and result set stay open
     * until the caller closes the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INDISP_UP_UF_ASOC ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeIndispUpUfAsoces =
                new SQLIterator(ls_rs);
        return itCenopeIndispUpUfAsoces;
    }

    /**
     * Counts the rows matching the optional WHERE text; _where is inserted verbatim.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_UP_UF_ASOC ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always returns exactly one row, so the result of next() is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Runs SUM over the named column, which is inserted verbatim along with the optional WHERE
     * text.
     */
    private static double sumByCriteria(
            Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_UP_UF_ASOC ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no matching rows is SQL NULL, and getDouble returns 0 for NULL, so 0 can mean
        // either no rows or a real total of zero.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies an aggregate function such as MAX or MIN to the named column. The function name,
     * column name and WHERE text all become part of the SQL as given.
     */
    private static Object functionByCriteria(
            Connection _connection, String _where, String _columnName,
            String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_UP_UF_ASOC ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // Returns null when the query yields no row, or when the aggregate itself is SQL NULL,
        // since getObject returns null for NULL.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results arrive as BigDecimal and are returned as Double; for example, MAX
            // over a NUMERIC column of 7 returns 7.0.
            if (obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp)
            {
                // Timestamps are returned as java.sql.Date with the same millisecond value. Any
                // other type is returned unchanged.
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the largest value of the column over the matching rows, converted as in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of the column over the matching rows, converted as in
     * functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asks the default sequence generator for the value of CENOPE_SEQ_INDISP_UP_UF_ASOC and stores
     * it as the id. This marks the id modified, so the next insert writes it.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdUpUfAsoc(
                SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INDISP_UP_UF_ASOC", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from Pool.getInstance() just for the sequence call. The finally block
     * hands it back even if newId throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        } finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Look-ahead iterator: it reads one row ahead, so hasNext can answer without moving the
     * cursor.
     */
    protected static class SQLIterator
            implements ISQLIterator
    {
        ResultSet rs;
        /**
         * True while the cursor sits on a row that next() has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moves to the first row at once; an empty result makes hasNext false from the start.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row into a new object, then advances the cursor for the following
         * call. When no row is left it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeIndispUpUfAsoc myCenopeIndispUpUfAsoc = new CenopeIndispUpUfAsoc();
                myCenopeIndispUpUfAsoc.loadResultSet(rs);
                // The advance happens after loading, because loadResultSet reads from the cursor's
                // current position.
                ne = rs.next();
                return myCenopeIndispUpUfAsoc;
            }
            throw new java.util.NoSuchElementException();
        }

        /**
         * Must be called to release the statement that searchIterator left open.
         */
        public void close() throws SQLException
        {
            // The statement is fetched before the result set is closed, since a closed ResultSet
            // may no longer return it.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
