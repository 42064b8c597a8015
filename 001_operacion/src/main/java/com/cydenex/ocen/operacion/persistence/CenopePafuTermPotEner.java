/*
 * Maps one row of table CENOPE_PAFU_TERM_POT_ENER to an object that holds a value, a null flag and
 * a modified flag per column, and runs that row's SQL over a JDBC Connection the caller supplies.
 * Setters, setNull methods and loadResultSet keep the flags in step; insert and update build their
 * column lists from the modified flags and bind parameters in that same column order.
 * OPTIMIST_LOCK acts as a version counter: inserts write 1, while update and delete match on the
 * current value and throw GcgcCorruptedRegisterException when no row matches. Static methods read
 * one row by id, search into a Vector or a lazy iterator, and compute COUNT, SUM, MAX or MIN with
 * WHERE text the caller writes.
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

/**
 * Each instance is one row, held as a value field plus two flags per column. The Null flag tracks
 * SQL NULL separately from the value, since primitive long fields cannot hold null. The Modified
 * flag decides which columns insert and update write. A new instance has every column null and
 * unmodified, and none of the methods synchronize, so each instance should stay on one thread.
 */
public class CenopePafuTermPotEner
{

    // PRIVATE CONSTANTS
    // Insert
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_TERM_POT_ENER(ID_PAFU_POT_ENER,CREATE_DATE_TS,UPDATE_DATE_TS,UPDATE_USER,UPDATE_PROGRAM,ID_PAFU_TIPO_ARR,NUM_HORA,POTENCIA,ENERGIA,TABLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    // Delete
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_TERM_POT_ENER WHERE ID_PAFU_POT_ENER=? AND OPTIMIST_LOCK=?";

    // Read
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_TERM_POT_ENER WHERE ID_PAFU_POT_ENER=?";

    // PRIVATE ATTRIBUTES
    // Primitive attribute
    private long idPafuPotEner;

    /**
     * True while the column is SQL NULL. It starts true, so a fresh object reports every column as
     * null until a setter or loadResultSet runs. The primitive value is 0 whenever this flag was
     * set by setNull.
     */
    private boolean idPafuPotEnerNull = true;

    /**
     * Set by any setter or setNull call, and cleared by resetModifiedFlags after a load, insert or
     * update. Only columns with this flag set appear in the SQL that insert and update build.
     */
    private boolean idPafuPotEnerModified = false;

    // java.sql.Timestamp attribute
    private Timestamp createDateTs;

    private boolean createDateTsNull = true;

    private boolean createDateTsModified = false;

    // java.sql.Timestamp attribute
    private Timestamp updateDateTs;

    private boolean updateDateTsNull = true;

    private boolean updateDateTsModified = false;

    // String attribute
    private String updateUser;

    private boolean updateUserNull = true;

    private boolean updateUserModified = false;

    // String attribute
    private String updateProgram;

    private boolean updateProgramNull = true;

    private boolean updateProgramModified = false;

    // Primitive attribute
    private long optimistLock;

    /**
     * Starts true, so a new object's version counter reads 0 and null until insert, insertAll or
     * loadResultSet sets it.
     */
    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    // Primitive attribute
    private long idPafuTipoArr;

    private boolean idPafuTipoArrNull = true;

    private boolean idPafuTipoArrModified = false;

    // Primitive attribute
    private long numHora;

    private boolean numHoraNull = true;

    private boolean numHoraModified = false;

    // String attribute
    private String potencia;

    private boolean potenciaNull = true;

    private boolean potenciaModified = false;

    // String attribute
    private String energia;

    private boolean energiaNull = true;

    private boolean energiaModified = false;

    // String attribute
    private String tabla;

    private boolean tablaNull = true;

    private boolean tablaModified = false;

    // PUBLIC GETTERS, SETTERS AND NULL SETTERS
    public long getIdPafuPotEner()
    {

        return idPafuPotEner;

    }

    /**
     * Marks the id as non-null and modified, so the next insert or update writes ID_PAFU_POT_ENER.
     * newId calls this with a sequence value.
     */
    public void setIdPafuPotEner(long _idPafuPotEner)
    {

        idPafuPotEner = _idPafuPotEner;
        idPafuPotEnerModified = true;
        idPafuPotEnerNull = false;

    }

    /**
     * Stores 0 as a placeholder and marks the column as null and modified, so insert binds SQL
     * NULL rather than 0.
     */
    public void setNullIdPafuPotEner()
    {

        idPafuPotEner = 0;
        idPafuPotEnerModified = true;
        idPafuPotEnerNull = true;

    }

    /**
     * Sums the column over every row matching the WHERE text. The text is placed after WHERE as it
     * stands, and a blank or null value sums the whole table. See sumByCriteria for the result
     * when no rows match.
     */
    public static double sumIdPafuPotEner(Connection _connection, String _where) throws SQLException
    {

        return sumByCriteria(_connection, _where, "ID_PAFU_POT_ENER");

    }

    public boolean isNullIdPafuPotEner()
    {

        return idPafuPotEnerNull;

    }

    public Timestamp getCreateDateTs()
    {

        return createDateTs;

    }

    public void setCreateDateTs(Timestamp _createDateTs)
    {

        createDateTs = _createDateTs;
        createDateTsModified = true;
        // A null argument counts as setting the column to NULL, the same as setNullCreateDateTs.
        createDateTsNull = (createDateTs == null);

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

    public Timestamp getUpdateDateTs()
    {

        return updateDateTs;

    }

    public void setUpdateDateTs(Timestamp _updateDateTs)
    {

        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);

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

    public String getUpdateUser()
    {

        // Returns an empty string both for SQL NULL and for the literal text "null", so callers
        // cannot tell these two cases from a stored empty string. Use isNullUpdateUser to learn
        // whether the column is really NULL.
        if (updateUser == null)
            return "";

        if (updateUser.equals("null"))
            return "";

        return updateUser;

    }

    public void setUpdateUser(String _updateUser)
    {

        updateUser = _updateUser;
        updateUserModified = true;

        // Only a Java null marks the column as NULL. The literal text "null" is stored and written
        // as a normal string, even though the getter reports it as empty.
        updateUserNull = (updateUser == null);

    }

    public void setNullUpdateUser()
    {

        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;

    }

    public boolean isNullUpdateUser()
    {

        return updateUserNull;

    }

    public String getUpdateProgram()
    {

        if (updateProgram == null)
            return "";

        if (updateProgram.equals("null"))
            return "";

        return updateProgram;

    }

    public void setUpdateProgram(String _updateProgram)
    {

        updateProgram = _updateProgram;
        updateProgramModified = true;

        updateProgramNull = (updateProgram == null);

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

    public long getOptimistLock()
    {

        return optimistLock;

    }

    public void setOptimistLock(long _optimistLock)
    {

        optimistLock = _optimistLock;
        optimistLockModified = true;
        // The counter is normally set by insert, insertAll, update or loadResultSet. Setting it by
        // hand changes the value that update and delete match in their WHERE clause.
        optimistLockNull = false;

    }

    public void setNullOptimistLock()
    {

        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;

    }

    /**
     * Adds up the version counters of the matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {

        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");

    }

    public boolean isNullOptimistLock()
    {

        return optimistLockNull;

    }

    public long getIdPafuTipoArr()
    {

        return idPafuTipoArr;

    }

    public void setIdPafuTipoArr(long _idPafuTipoArr)
    {

        idPafuTipoArr = _idPafuTipoArr;
        idPafuTipoArrModified = true;
        idPafuTipoArrNull = false;

    }

    public void setNullIdPafuTipoArr()
    {

        idPafuTipoArr = 0;
        idPafuTipoArrModified = true;
        idPafuTipoArrNull = true;

    }

    /**
     * Adds up ID_PAFU_TIPO_ARR over the rows that match the WHERE text.
     */
    public static double sumIdPafuTipoArr(Connection _connection, String _where) throws SQLException
    {

        return sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARR");

    }

    public boolean isNullIdPafuTipoArr()
    {

        return idPafuTipoArrNull;

    }

    public long getNumHora()
    {

        return numHora;

    }

    public void setNumHora(long _numHora)
    {

        numHora = _numHora;
        numHoraModified = true;
        numHoraNull = false;

    }

    public void setNullNumHora()
    {

        numHora = 0;
        numHoraModified = true;
        numHoraNull = true;

    }

    /**
     * Adds up NUM_HORA over the rows that match the WHERE text.
     */
    public static double sumNumHora(Connection _connection, String _where) throws SQLException
    {

        return sumByCriteria(_connection, _where, "NUM_HORA");

    }

    public boolean isNullNumHora()
    {

        return numHoraNull;

    }

    /**
     * As with getUpdateUser, both NULL and the literal text "null" come back as an empty string.
     */
    public String getPotencia()
    {

        if (potencia == null)
            return "";

        if (potencia.equals("null"))
            return "";

        return potencia;

    }

    public void setPotencia(String _potencia)
    {

        potencia = _potencia;
        potenciaModified = true;

        potenciaNull = (potencia == null);

    }

    public void setNullPotencia()
    {

        potencia = null;
        potenciaModified = true;
        potenciaNull = true;

    }

    public boolean isNullPotencia()
    {

        return potenciaNull;

    }

    public String getEnergia()
    {

        if (energia == null)
            return "";

        if (energia.equals("null"))
            return "";

        return energia;

    }

    public void setEnergia(String _energia)
    {

        energia = _energia;
        energiaModified = true;

        energiaNull = (energia == null);

    }

    public void setNullEnergia()
    {

        energia = null;
        energiaModified = true;
        energiaNull = true;

    }

    public boolean isNullEnergia()
    {

        return energiaNull;

    }

    public String getTabla()
    {

        if (tabla == null)
            return "";

        if (tabla.equals("null"))
            return "";

        return tabla;

    }

    public void setTabla(String _tabla)
    {

        tabla = _tabla;
        tablaModified = true;

        tablaNull = (tabla == null);

    }

    public void setNullTabla()
    {

        tabla = null;
        tablaModified = true;
        tablaNull = true;

    }

    public boolean isNullTabla()
    {

        return tablaNull;

    }

    public CenopePafuTermPotEner copy()
    {

        // Builds the copy through the public setters, so every column in the new object is flagged
        // modified. An insert of the copy therefore writes every column. String columns are copied
        // through their getters, so a stored "null" text becomes an empty string in the copy.
        CenopePafuTermPotEner newObj = new CenopePafuTermPotEner();

        // NULL columns go through setNull so that the copy's null flags match. Calling the getter
        // for a null long would copy 0 as a real value.
        if (idPafuPotEnerNull)
            newObj.setNullIdPafuPotEner();
        else
            newObj.setIdPafuPotEner(getIdPafuPotEner());

        if (createDateTsNull)
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs(getCreateDateTs());

        if (updateDateTsNull)
            newObj.setNullUpdateDateTs();
        else
            newObj.setUpdateDateTs(getUpdateDateTs());

        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());

        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());

        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if (idPafuTipoArrNull)
            newObj.setNullIdPafuTipoArr();
        else
            newObj.setIdPafuTipoArr(getIdPafuTipoArr());

        if (numHoraNull)
            newObj.setNullNumHora();
        else
            newObj.setNumHora(getNumHora());

        if (potenciaNull)
            newObj.setNullPotencia();
        else
            newObj.setPotencia(getPotencia());

        if (energiaNull)
            newObj.setNullEnergia();
        else
            newObj.setEnergia(getEnergia());

        if (tablaNull)
            newObj.setNullTabla();
        else
            newObj.setTabla(getTabla());

        return newObj;

    }

    /**
     * Marks the object as matching the database. It is called after loadResultSet, insert,
     * insertAll and a successful update, so the next update writes only columns changed after that
     * point.
     */
    protected void resetModifiedFlags()
    {

        idPafuPotEnerModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        optimistLockModified = false;
        idPafuTipoArrModified = false;
        numHoraModified = false;
        potenciaModified = false;
        energiaModified = false;
        tablaModified = false;
    }

    /**
     * Used after delete so that every column counts as changed. An insert of the same object
     * afterwards then writes all columns again.
     */
    protected void setModifiedFlags()
    {

        idPafuPotEnerModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        optimistLockModified = true;
        idPafuTipoArrModified = true;
        numHoraModified = true;
        potenciaModified = true;
        energiaModified = true;
        tablaModified = true;
    }

    public boolean insert(Connection _connection) throws SQLException
    {
        // The starting capacities are only size hints. StringBuffer grows as needed, so adding
        // columns does not require changing them.
        StringBuffer strColumns = new StringBuffer(159);
        StringBuffer strValues = new StringBuffer(33);
        {

            // Holds the separator for the next item: a space before the first item, then a comma.
            // With only idPafuPotEner and numHora modified, the columns become '
            // "ID_PAFU_POT_ENER","NUM_HORA","OPTIMIST_LOCK"' and the values ' ?,?,?'.
            char cFirstTime = ' ';

            // Column names are double-quoted here, which makes them case-sensitive identifiers in
            // standard SQL. They must match the table's stored names exactly.
            if (idPafuPotEnerModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("ID_PAFU_POT_ENER");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (createDateTsModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("CREATE_DATE_TS");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (updateDateTsModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("UPDATE_DATE_TS");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (updateUserModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("UPDATE_USER");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (updateProgramModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("UPDATE_PROGRAM");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (idPafuTipoArrModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("ID_PAFU_TIPO_ARR");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (numHoraModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("NUM_HORA");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (potenciaModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("POTENCIA");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (energiaModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("ENERGIA");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            if (tablaModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("TABLA");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

            // OPTIMIST_LOCK is added whatever its modified flag says, so each insert writes a
            // version counter. Even with nothing modified the statement is still valid, with a
            // single column.
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OPTIMIST_LOCK");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The fixed size hint covers the literal SQL text around the two lists.
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_TERM_POT_ENER(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. Each bound column advances the index, so the binding
        // order must match the column order above exactly.
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            // Each block below repeats a test from the column-building pass. A column listed there
            // but skipped here would shift every later parameter into the wrong slot.
            if (idPafuPotEnerModified)
            {
                if (idPafuPotEnerNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idPafuPotEner);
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

            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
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

            if (idPafuTipoArrModified)
            {
                if (idPafuTipoArrNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idPafuTipoArr);
                iIndex++;
            }

            if (numHoraModified)
            {
                if (numHoraNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, numHora);
                iIndex++;
            }

            if (potenciaModified)
            {
                if (potenciaNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, potencia);
                iIndex++;
            }

            if (energiaModified)
            {
                if (energiaNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, energia);
                iIndex++;
            }

            if (tablaModified)
            {
                if (tablaNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, tabla);
                iIndex++;
            }

            // The last placeholder is always the version counter, and new rows start at 1. The
            // in-memory value is set to 1 as well, so that a following update or delete matches
            // the row that was just written.
            ps.setLong(iIndex, 1); // optimistLock
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }

        // This runs only after executeUpdate returns. If the statement throws, the modified flags
        // stay set and a retry writes the same columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Unlike insert, this writes all eleven columns whatever their modified flags say. Columns
     * flagged null get SQL NULL, and the version counter is again forced to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            // The statement text is fixed, so the parameter order below has to follow the column
            // order in SQL_INSERT_ALL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPafuPotEnerNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idPafuPotEner);
            iIndex++;

            // The timestamp is bound as a new Timestamp built from getTime(), the millisecond time
            // of the stored value. The stored object itself is not handed to the driver.
            if (createDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            iIndex++;

            if (updateDateTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            iIndex++;

            if (updateUserNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;

            if (updateProgramNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;

            if (idPafuTipoArrNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idPafuTipoArr);
            iIndex++;

            if (numHoraNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, numHora);
            iIndex++;

            if (potenciaNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, potencia);
            iIndex++;

            if (energiaNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, energia);
            iIndex++;

            if (tablaNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, tabla);
            iIndex++;

            // Parameter 11 is OPTIMIST_LOCK, the last column in SQL_INSERT_ALL.
            ps.setLong(iIndex, 1); // optimistLock
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }

        // Clears the flags after the write, so a later update writes only the columns that change
        // after this point.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes only the modified columns and returns true both when a row was updated and when
     * nothing was modified. It throws GcgcCorruptedRegisterException when no row has both the
     * current id and the current version counter.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(181);
        {

            char cFirstTime = ' ';
            // Records whether any real column changed. OPTIMIST_LOCK on its own does not count, so
            // an object with no changes issues no SQL.
            boolean hasColumnToUpdate = false;
            // Holds the counter value to write. It is used only inside the hasColumnToUpdate
            // branch.
            long lNextOptimistLock = 1;

            // Unlike insert, the column names here are not quoted.
            if (idPafuPotEnerModified)
            {
                strSet.append(cFirstTime);
                strSet.append("ID_PAFU_POT_ENER");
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

            if (updateUserModified)
            {
                strSet.append(cFirstTime);
                strSet.append("UPDATE_USER");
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

            if (idPafuTipoArrModified)
            {
                strSet.append(cFirstTime);
                strSet.append("ID_PAFU_TIPO_ARR");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }

            if (numHoraModified)
            {
                strSet.append(cFirstTime);
                strSet.append("NUM_HORA");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }

            if (potenciaModified)
            {
                strSet.append(cFirstTime);
                strSet.append("POTENCIA");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }

            if (energiaModified)
            {
                strSet.append(cFirstTime);
                strSet.append("ENERGIA");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }

            if (tablaModified)
            {
                strSet.append(cFirstTime);
                strSet.append("TABLA");
                strSet.append("=?");
                cFirstTime = ',';
                hasColumnToUpdate = true;
            }

            // The version counter is always part of SET. For example, with POTENCIA and TABLA
            // modified the clause reads ' POTENCIA=?,TABLA=?,OPTIMIST_LOCK=?'.
            strSet.append(cFirstTime);
            strSet.append("OPTIMIST_LOCK");
            strSet.append("=?");

            // With no modified columns the method skips the database entirely. The version counter
            // and flags stay as they are, and it still returns true.
            if (hasColumnToUpdate)
            {
                StringBuffer strSentence = new StringBuffer(82 + strSet.length());
                strSentence.append("UPDATE CENOPE_PAFU_TERM_POT_ENER SET ");
                strSentence.append(strSet);
                // The two trailing placeholders come after all the SET parameters. In the POTENCIA
                // and TABLA example, parameters 4 and 5 are the id and the current counter.
                strSentence.append(" WHERE ID_PAFU_POT_ENER=?" + " AND OPTIMIST_LOCK=?");

                PreparedStatement psUpdate = null;
                int iIndex = 1;

                try
                {
                    psUpdate = _connection.prepareStatement(strSentence.toString());

                    // These blocks must follow the same column order as the SET list built above.
                    if (idPafuPotEnerModified)
                    {
                        if (idPafuPotEnerNull)
                            psUpdate.setNull(iIndex, Types.NUMERIC);
                        else
                            psUpdate.setLong(iIndex, idPafuPotEner);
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

                    if (updateUserModified)
                    {
                        if (updateUserNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                        else
                            psUpdate.setString(iIndex, updateUser);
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

                    if (idPafuTipoArrModified)
                    {
                        if (idPafuTipoArrNull)
                            psUpdate.setNull(iIndex, Types.NUMERIC);
                        else
                            psUpdate.setLong(iIndex, idPafuTipoArr);
                        iIndex++;
                    }

                    if (numHoraModified)
                    {
                        if (numHoraNull)
                            psUpdate.setNull(iIndex, Types.NUMERIC);
                        else
                            psUpdate.setLong(iIndex, numHora);
                        iIndex++;
                    }

                    if (potenciaModified)
                    {
                        if (potenciaNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                        else
                            psUpdate.setString(iIndex, potencia);
                        iIndex++;
                    }

                    if (energiaModified)
                    {
                        if (energiaNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                        else
                            psUpdate.setString(iIndex, energia);
                        iIndex++;
                    }

                    if (tablaModified)
                    {
                        if (tablaNull)
                            psUpdate.setNull(iIndex, Types.VARCHAR);
                        else
                            psUpdate.setString(iIndex, tabla);
                        iIndex++;
                    }

                    // Optimistlock management
                    if (optimistLock < 99)
                        lNextOptimistLock = optimistLock + 1;
                    else
                        lNextOptimistLock = 1;
                    // The counter wraps within 1 to 99. A row at 5 is written as 6, a row at 98 as
                    // 99, and a row at 99 as 1. The WHERE clause still matches the old value, so
                    // two writers starting from the same version cannot both succeed.
                    psUpdate.setLong(iIndex, lNextOptimistLock);
                    iIndex++;

                    // Locator
                    psUpdate.setLong(iIndex, idPafuPotEner);
                    iIndex++;
                    // The current counter, before it is advanced, goes into the last placeholder.
                    // A row changed elsewhere since the load no longer matches, and the update
                    // then affects 0 rows.
                    psUpdate.setLong(iIndex, optimistLock);
                    // Check to see if there had been no updates
                    if (psUpdate.executeUpdate() == 0)
                        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_POT_ENER");

                }
                finally
                {
                    if (psUpdate != null)
                        psUpdate.close();
                }

                // The new counter and cleared flags are stored only after a successful
                // executeUpdate. After the exception above, the object keeps its old counter and
                // modified flags.
                setOptimistLock(lNextOptimistLock);
                resetModifiedFlags();
            }
        }

        return true;
    }

    /**
     * Matches the row on both the id and the current version counter. If a concurrent change or an
     * earlier delete leaves no match, it throws GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idPafuPotEner);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // The parameter order is fixed by SQL_DELETE: the id first, then the counter.
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERM_POT_ENER");

        }
        finally
        {
            if (ps != null)
                ps.close();
        }

        // Marks every column as modified, so this object can be inserted again with all its
        // values.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns a loaded instance with no modified flags set, or null when no row has the given id.
     * Callers must check for null before use.
     */
    public static CenopePafuTermPotEner read(Connection _connection, long _idPafuPotEner)
            throws SQLException
    {

        CenopePafuTermPotEner refCenopePafuTermPotEner = new CenopePafuTermPotEner();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idPafuPotEner);
        iIndex++;

        // Because the query matches on the primary-key column, at most the first row is read.
        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopePafuTermPotEner.loadResultSet(rs);
        }
        else
        {
            // A missing row is reported as null, not as an exception.
            refCenopePafuTermPotEner = null;
        }

        // Only the statement is closed here. Under JDBC, closing a statement also closes its
        // current ResultSet.
        ps.close();

        return refCenopePafuTermPotEner;
    }

    /**
     * Reads the current row of a ResultSet the caller has already positioned. It fills every value
     * and null flag by column name, and ends with all modified flags cleared. search and
     * SQLIterator also use it.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {

        idPafuPotEner = _rs.getLong("ID_PAFU_POT_ENER");
        // wasNull must be called right after the getter for the same column, because it reports
        // only the last value read.
        idPafuPotEnerNull = _rs.wasNull();

        // In both branches the last call on the ResultSet is a getTimestamp on CREATE_DATE_TS, so
        // the wasNull call below still describes this column.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null)
        {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        }
        else
        {
            createDateTs = null;
        }

        createDateTsNull = _rs.wasNull();

        if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
        {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        }
        else
        {
            updateDateTs = null;
        }

        updateDateTsNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        idPafuTipoArr = _rs.getLong("ID_PAFU_TIPO_ARR");
        idPafuTipoArrNull = _rs.wasNull();

        numHora = _rs.getLong("NUM_HORA");
        numHoraNull = _rs.wasNull();

        potencia = _rs.getString("POTENCIA");
        potenciaNull = _rs.wasNull();

        energia = _rs.getString("ENERGIA");
        energiaNull = _rs.wasNull();

        tabla = _rs.getString("TABLA");
        tablaNull = _rs.wasNull();

        // A freshly loaded object matches the database, so an update right after a load writes
        // nothing until a setter runs.
        resetModifiedFlags();

    }

    /**
     * Builds a SELECT with optional WHERE and ORDER BY text, loads every matching row, and returns
     * them as a raw Vector of CenopePafuTermPotEner. The Vector is empty when nothing matches. All
     * rows are held in memory at once.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException
    {

        String query = "SELECT * FROM CENOPE_PAFU_TERM_POT_ENER ";

        // _where and _sort are added to the SQL as plain text, so they must be complete, valid SQL
        // fragments written in terms of this table's column names. Blank or null values leave out
        // the clause.
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += (" ORDER BY " + _sort + " ");
        }

        // A plain Statement is used because the query text is fully assembled, with no parameters
        // to bind.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuTermPotEneres = new Vector();

        while (ls_rs.next())
        {
            CenopePafuTermPotEner myCenopePafuTermPotEner = new CenopePafuTermPotEner();
            myCenopePafuTermPotEner.loadResultSet(ls_rs);
            myCenopePafuTermPotEneres.addElement(myCenopePafuTermPotEner);
        }

        // The ResultSet and Statement are closed only after the loop ends normally.
        ls_rs.close();
        myStatement.close();

        return myCenopePafuTermPotEneres;
    }

    /**
     * Runs the same query as search but returns a lazy iterator over the open ResultSet. The
     * caller must call close() on the iterator to release the ResultSet and its Statement, and the
     * Connection has to stay open until then.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException
    {

        String query = "SELECT * FROM CENOPE_PAFU_TERM_POT_ENER ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row, so an empty result shows up
        // as an immediate hasNext() of false.
        ISQLIterator itCenopePafuTermPotEneres = new SQLIterator(ls_rs);

        return itCenopePafuTermPotEneres;
    }

    /**
     * Counts the rows matching the optional WHERE text. A blank or null value counts the whole
     * table, and the result is 0 when nothing matches.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERM_POT_ENER ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += ("WHERE " + _where + " ");
        }
        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) with no GROUP BY always returns exactly one row, so the return value of next()
        // is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Shared by the public sum methods, which fix the column name. SUM with no GROUP BY returns
     * one row, and over zero matching rows its value is SQL NULL. getDouble reports that NULL as
     * 0.0, so no matches and a real total of zero look the same.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_TERM_POT_ENER ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += ("WHERE " + _where + " ");
        }
        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // Every column's total is read as a double, whatever the column's SQL type.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN on one column, where the function name and column name
     * are inserted into the SQL as plain text. It returns the single value as an Object, or null
     * when no row comes back or the aggregate is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
            String _columnName, String _function) throws SQLException
    {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION "
                + "FROM CENOPE_PAFU_TERM_POT_ENER ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += ("WHERE " + _where + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        // An aggregate query without GROUP BY returns one row, so this check matters mainly when a
        // caller passes some other kind of function.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results are turned into Double, so callers cast to Double for number
            // columns.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                // Timestamp results are turned into java.sql.Date built from the same millisecond
                // value, so callers cast to Date for timestamp columns. Other types, such as
                // String, come back as the driver returns them.
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the largest value of the given column among the matching rows. The Object type
     * follows the rules in functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {

        return functionByCriteria(_connection, _where, _columnName, "MAX");

    }

    /**
     * Returns the smallest value of the given column among the matching rows. The Object type
     * follows the rules in functionByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {

        return functionByCriteria(_connection, _where, _columnName, "MIN");

    }

    // Assign a new id taken from the sequence
    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next value of the CENOPE_SEQ_PAFU_TERM_POT_ENER sequence from the default
        // generator, passing this class's name along with it. The value goes through
        // setIdPafuPotEner, so the id becomes non-null and modified for the next insert.
        setIdPafuPotEner(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                .getSequence("CENOPE_SEQ_PAFU_TERM_POT_ENER", this.getClass().getName(),
                        _connection));
    }

    /**
     * Does the same as newId(Connection), but borrows a connection from the shared Pool and hands
     * it back afterwards.
     */
    public void newId() throws SQLException
    {
        // Get the connection
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // The connection is returned to the pool even if getting the sequence value throws.
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    // Inner class implementing ISQLIterator
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * Holds the open ResultSet. It stays positioned on the row that the next call to next()
         * will load.
         */
        ResultSet rs;
        /**
         * A look-ahead flag that is true while the ResultSet sits on an unread row. It is
         * refreshed after each row is consumed.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moves to the first row straight away, so hasNext can answer without touching the
            // ResultSet.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException
        {
            return (ne);
        }

        /**
         * Loads the current row into a new entity, then moves the cursor ahead to set the next
         * answer from hasNext. Once the rows are used up it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopePafuTermPotEner myCenopePafuTermPotEner = new CenopePafuTermPotEner();
                myCenopePafuTermPotEner.loadResultSet(rs);
                // The cursor moves only after loadResultSet has finished reading this row, because
                // loadResultSet reads the current row.
                ne = rs.next();
                return (myCenopePafuTermPotEner);
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes both the ResultSet and the Statement returned by rs.getStatement(). It should be
         * called exactly once, when iteration is finished or abandoned.
         */
        @Override
        public void close() throws SQLException
        {
            // Close the ResultSet and its Statement
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
