/*
 * Maps one row of table CENOPE_PTCC_LLAVES to an object that keeps, for each column, a value, a
 * null flag and a modified flag, and reads or writes that row through a JDBC connection. Setters
 * mark columns as modified. insert and update build their SQL from only the modified columns and
 * clear the flags once the statement succeeds, while loadResultSet fills every column from a row
 * and clears them too. OPTIMIST_LOCK works as a row version: inserts write 1, update and delete
 * match the value last seen, update advances it in a 1 to 99 cycle, and a miss raises
 * GcgcCorruptedRegisterException. Static helpers count, sum, search and take MAX or MIN using
 * caller-supplied WHERE and ORDER BY text, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class CenopePtccLlaves
{
    /**
     * Ten placeholders in this exact column order; insertAll binds its values in the same order,
     * so reordering or adding a column here needs the matching change in insertAll.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_LLAVES(ID_LLAVE,COD_LLAVE,ID_BUZON,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ASIGNADA,MANUAL,OPTIMIST_LOCK) VALUES"+
                                                 "(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both key and version, so a row whose OPTIMIST_LOCK changed after this object was
     * loaded is left in place and delete reports it as an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE=? AND OPTIMIST_LOCK=?";
    /**
     * Besides read, search, searchIterator, countByCriteria, sumByCriteria and functionByCriteria
     * cut the trailing "WHERE ID_LLAVE=?" (16 characters) off this string to get their base query,
     * so the string must keep ending with exactly that text.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE=?";
    
    /* CenopePtccLlaves.idLlave (LLAVE PRIMARIA) [column ID_LLAVE] */
    private long idLlave;
    /**
     * Every null flag starts true, so a new object reports all columns as NULL until a setter or
     * loadResultSet runs; while the flag is true the primitive value carries no meaning.
     */
    private boolean idLlaveNull = true;
    /**
     * Every modified flag starts false, and insert and update write only the columns whose flag is
     * true.
     */
    private boolean idLlaveModified = false;
    
    /* CenopePtccLlaves.codLlave [column COD_LLAVE] */
    private String codLlave;
    /**
     * For string columns the setter derives this flag from whether the argument is null, so it
     * always matches the field reference after a set.
     */
    private boolean codLlaveNull = true;
    private boolean codLlaveModified = false;
    
    /* CenopePtccLlaves.idBuzon [column ID_BUZON] */
    private long idBuzon;
    private boolean idBuzonNull = true;
    private boolean idBuzonModified = false;
    
    /* CenopePtccLlaves.optimistLock [column OPTIMIST_LOCK] */
    private long optimistLock;
    /**
     * insert, insertAll, update and delete never read this flag; they bind the optimistLock value
     * directly.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    /* CenopePtccLlaves.updateProgram [column UPDATE_PROGRAM] */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    
    /* CenopePtccLlaves.updateUser [column UPDATE_USER] */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    
    /* CenopePtccLlaves.createDate [column CREATE_DATE] */
    private java.sql.Date createDate;
    /**
     * May hold a time of day when set through setCreateDateExtended or loaded from a row; every
     * write binds it as a Timestamp.
     */
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    
    /* CenopePtccLlaves.updateDate [column UPDATE_DATE] */
    private java.sql.Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    
    /* CenopePtccLlaves.asignada [column ASIGNADA] */
    private String asignada;
    private boolean asignadaNull = true;
    private boolean asignadaModified = false;
    
    /* CenopePtccLlaves.manual [column MANUAL] */
    private boolean manual;
    /**
     * Held as a boolean in memory but written to the database as the number 1 or 0.
     */
    private boolean manualNull = true;
    private boolean manualModified = false;
    
    
    /* Getter and Setter for CenopePtccLlaves.idLlave : LLAVE PRIMARIA (column ID_LLAVE) */
    public long getIdLlave()
    {
        return idLlave;
    }
    /**
     * Any value, including 0, clears the null flag and marks the column modified so the next
     * insert or update writes it.
     */
    public void setIdLlave(long _idLlave)
    {
        idLlave = _idLlave;
        idLlaveModified = true;
        idLlaveNull = false;
    }
    /**
     * Zeroes the value, so getIdLlave then returns 0; only isNullIdLlave tells a stored 0 apart
     * from SQL NULL.
     */
    public void setNullIdLlave()
    {
        idLlave = 0L;
        idLlaveModified = true;
        idLlaveNull = true;
    }
    /**
     * Sums the column over the rows matched by the WHERE text, or over the whole table when it is
     * blank; the result is 0 when nothing matches, because SUM yields NULL and getDouble maps NULL
     * to 0.
     */
    public static double sumIdLlave(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_LLAVE");
    }
    public boolean isNullIdLlave()
    {
        return idLlaveNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.codLlave (column COD_LLAVE) */
    public String getCodLlave()
    {
        // Turns both a null reference and the literal text "null" into "", so the getter cannot
        // show NULL; use isNullCodLlave, which stays false when the text "null" was set.
        if (codLlave == null)
            return "";
        
        if (codLlave.equals("null"))
            return "";
        
        return codLlave;
    }
    public void setCodLlave(String _codLlave)
    {
        codLlave = _codLlave;
        codLlaveModified = true;
        // Passing null is the same as setNullCodLlave except that this path goes through the same
        // assignment.
        codLlaveNull = codLlave == null;
    }
    public void setNullCodLlave()
    {
        codLlave = null;
        codLlaveModified = true;
        codLlaveNull = true;
    }
    public boolean isNullCodLlave()
    {
        return codLlaveNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.idBuzon (column ID_BUZON) */
    public long getIdBuzon()
    {
        return idBuzon;
    }
    public void setIdBuzon(long _idBuzon)
    {
        idBuzon = _idBuzon;
        idBuzonModified = true;
        idBuzonNull = false;
    }
    public void setNullIdBuzon()
    {
        idBuzon = 0L;
        idBuzonModified = true;
        idBuzonNull = true;
    }
    /**
     * Same sum helper as sumIdLlave, applied to ID_BUZON.
     */
    public static double sumIdBuzon(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_BUZON");
    }
    public boolean isNullIdBuzon()
    {
        return idBuzonNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.optimistLock (column OPTIMIST_LOCK) */
    public long getOptimistLock()
    {
        return optimistLock;
    }
    /**
     * insert and update overwrite this value, and update and delete put it in their WHERE clause,
     * so setting it by hand changes which row version those statements will match.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    public static double sumOptimistLock(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.updateProgram (column UPDATE_PROGRAM) */
    public String getUpdateProgram()
    {
        // Same normalisation as getCodLlave: null and the text "null" both come back as "".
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
        updateProgramNull = updateProgram == null;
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
    
    /* Getter and Setter for CenopePtccLlaves.updateUser (column UPDATE_USER) */
    public String getUpdateUser()
    {
        // Same normalisation as getCodLlave; check isNullUpdateUser to detect NULL.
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
        updateUserNull = updateUser == null;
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
    
    /* Getter and Setter for CenopePtccLlaves.createDate (column CREATE_DATE) */
    public java.sql.Date getCreateDate()
    {
        return createDate;
    }
    public void setCreateDate(java.sql.Date _createDate)
    {
        // Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime rather than the
        // argument, and the null flag follows that result; setCreateDateExtended stores the
        // argument unchanged.
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = createDate == null;
    }
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
        // Used by copy so the copied date is not passed through the helper again.
        createDate = _createDate;
        createDateModified = true;
        createDateNull = createDate == null;
    }
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.updateDate (column UPDATE_DATE) */
    public java.sql.Date getUpdateDate()
    {
        return updateDate;
    }
    public void setUpdateDate(java.sql.Date _updateDate)
    {
        // Same as setCreateDate: the helper's result is stored and decides the null flag.
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = updateDate == null;
    }
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
        // Stores the argument unchanged; copy uses this to carry the exact value over.
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = updateDate == null;
    }
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.asignada (column ASIGNADA) */
    public String getAsignada()
    {
        // Same normalisation as getCodLlave: null and the text "null" both return "".
        if (asignada == null)
            return "";
        
        if (asignada.equals("null"))
            return "";
        
        return asignada;
    }
    public void setAsignada(String _asignada)
    {
        asignada = _asignada;
        asignadaModified = true;
        asignadaNull = asignada == null;
    }
    public void setNullAsignada()
    {
        asignada = null;
        asignadaModified = true;
        asignadaNull = true;
    }
    public boolean isNullAsignada()
    {
        return asignadaNull;
    }
    
    /* Getter and Setter for CenopePtccLlaves.manual (column MANUAL) */
    public boolean getManual()
    {
        // Returns false for a NULL column as well; isNullManual separates NULL from false.
        return manual;
    }
    public void setManual(boolean _manual)
    {
        manual = _manual;
        manualModified = true;
        manualNull = false;
    }
    public void setNullManual()
    {
        manual = false;
        manualModified = true;
        manualNull = true;
    }
    /**
     * Sums the numeric MANUAL values; since this class writes true as 1 and false as 0, over rows
     * it wrote the result is the number of rows with manual true.
     */
    public static double sumManual(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "MANUAL");
    }
    public boolean isNullManual()
    {
        return manualNull;
    }
    
    /**
     * Every column goes through a setter or setNull method, so all modified flags in the copy are
     * true and an insert of the copy writes every column, including the copied OPTIMIST_LOCK
     * position. String values are read through the getters, so a field holding the text "null"
     * arrives in the copy as "" with its null flag false.
     */
    public CenopePtccLlaves copy()
    {
        CenopePtccLlaves newObj = new CenopePtccLlaves();
        if (idLlaveNull)
            newObj.setNullIdLlave();
        else
            newObj.setIdLlave(getIdLlave());
        if (codLlaveNull)
            newObj.setNullCodLlave();
        else
            newObj.setCodLlave(getCodLlave());
        if (idBuzonNull)
            newObj.setNullIdBuzon();
        else
            newObj.setIdBuzon(getIdBuzon());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if (updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());
        if (updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());
        if (createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(getCreateDate());
        if (updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(getUpdateDate());
        if (asignadaNull)
            newObj.setNullAsignada();
        else
            newObj.setAsignada(getAsignada());
        if (manualNull)
            newObj.setNullManual();
        else
            newObj.setManual(getManual());
        return newObj;
    }

    /**
     * Called after insert, insertAll, update and loadResultSet succeed, so from then on the object
     * counts as matching the stored row.
     */
    protected void resetModifiedFlags()
    {
// FLAGS INITIALIZATION
        idLlaveModified = false;
        codLlaveModified = false;
        idBuzonModified = false;
        optimistLockModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        asignadaModified = false;
        manualModified = false;
    }
    /**
     * Called after a delete, so a later insert of the same object writes every column.
     */
    protected void setModifiedFlags()
    {
// FLAGS INITIALIZATION
        idLlaveModified = true;
        codLlaveModified = true;
        idBuzonModified = true;
        optimistLockModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        asignadaModified = true;
        manualModified = true;
    }
    /**
     * Builds the column list and placeholder list from the modified flags, binds values in the
     * same order, and always adds OPTIMIST_LOCK = 1 last. For example, with only idLlave and
     * codLlave modified the columns are ' "ID_LLAVE","COD_LLAVE","OPTIMIST_LOCK"' and the values '
     * ?,?,?'. Column names here are double-quoted identifiers.
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
    {
// PREPARING SENTENCE
        StringBuffer strColumns = new StringBuffer(129);
        StringBuffer strValues = new StringBuffer(30);
        // The first appended item is prefixed with a space and every later one with a comma, which
        // avoids a leading comma without a separate first-item check.
        char cFirstTime = ' ';
        if (idLlaveModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_LLAVE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codLlaveModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_LLAVE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idBuzonModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_BUZON");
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
        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (asignadaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ASIGNADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (manualModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MANUAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added whether or not its modified flag is set, so even an object with
        // no modified columns inserts a row holding only OPTIMIST_LOCK.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The argument only presizes the buffer; the statement text is whatever is appended below.
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_LLAVES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
// CREATING AND PREPARING STATEMENT
        PreparedStatement ps = null;
        // Placeholders are numbered by position, so the binding checks below must run in the same
        // order as the column checks above or values land in the wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idLlaveModified)
            {
                if (idLlaveNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idLlave);
                iIndex++;
            }
            if (codLlaveModified)
            {
                if (codLlaveNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codLlave);
                iIndex++;
            }
            if (idBuzonModified)
            {
                if (idBuzonNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idBuzon);
                iIndex++;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            if (createDateModified)
            {
                if (createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                iIndex++;
            }
            if (updateDateModified)
            {
                if (updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                iIndex++;
            }
            if (asignadaModified)
            {
                if (asignadaNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, asignada);
                iIndex++;
            }
            if (manualModified)
            {
                // NULL is sent as a NUMERIC null, otherwise true becomes 1 and false becomes 0.
                if (manualNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    if (manual)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                iIndex++;
            }
            // The version is bound as 1 and the field is set to 1 before the statement runs, so
            // the field already reads 1 if executeUpdate then throws.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        // Reached only when the insert succeeds; after an exception the modified flags stay set,
        // so a retry writes the same columns.
        resetModifiedFlags();
        return true;
    }
    /**
     * Writes all ten columns whatever the modified flags say; each null flag alone decides whether
     * NULL or the value is sent, and OPTIMIST_LOCK is always 1.
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idLlaveNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idLlave);
            iIndex++;

            if (codLlaveNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codLlave);
            iIndex++;

            if (idBuzonNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idBuzon);
            iIndex++;

            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;

            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;

            if (createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            iIndex++;

            if (updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;

            if (asignadaNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, asignada);
            iIndex++;

            if (manualNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, manual ? 1 : 0);
            iIndex++;
            // The version is bound as 1 after the nine column values, as the tenth placeholder of
            // SQL_INSERT_ALL.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }
    /**
     * Builds SET from the modified columns plus OPTIMIST_LOCK and matches the row by key and
     * current version. For example, with only asignada modified the statement is "UPDATE
     * CENOPE_PTCC_LLAVES SET  ASIGNADA=?,OPTIMIST_LOCK=? WHERE ID_LLAVE=? AND OPTIMIST_LOCK=?".
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(149);
        char cFirstTime = ' ';
        // Stays false when no column is modified; then no SQL runs, the method still returns true
        // and the version and flags are left unchanged.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (idLlaveModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_LLAVE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codLlaveModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_LLAVE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idBuzonModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_BUZON");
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
        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (asignadaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ASIGNADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (manualModified)
        {
            strSet.append(cFirstTime);
            strSet.append("MANUAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Always appended, but it is only used when hasColumnToUpdate is true.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(67 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_LLAVES SET ");
            strSentence.append(strSet);
            // The key in the WHERE clause is bound from the current idLlave field, so after
            // setIdLlave the statement looks for a row with the new key.
            strSentence.append(" WHERE ID_LLAVE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idLlaveModified)
                {
                if (idLlaveNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, idLlave);
                iIndex++;
                }
                if (codLlaveModified)
                {
                if (codLlaveNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, codLlave);
                iIndex++;
                }
                if (idBuzonModified)
                {
                if (idBuzonNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, idBuzon);
                iIndex++;
                }
                if (updateProgramModified)
                {
                if (updateProgramNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, updateProgram);
                iIndex++;
                }
                if (updateUserModified)
                {
                if (updateUserNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, updateUser);
                iIndex++;
                }
                if (createDateModified)
                {
                if (createDateNull)
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                iIndex++;
                }
                if (updateDateModified)
                {
                if (updateDateNull)
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                iIndex++;
                }
                if (asignadaModified)
                {
                if (asignadaNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, asignada);
                iIndex++;
                }
                if (manualModified)
                {
                if (manualNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    if (manual)
                        psUpdate.setInt(iIndex, 1);
                    else
                        psUpdate.setInt(iIndex, 0);
                iIndex++;
                }
                // The next version cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
                // larger value wraps back to 1.
                if (optimistLock < 99L)
                    lNextOptimistLock = optimistLock + 1L;
                else
                    lNextOptimistLock = 1L;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                
                // After the SET values, the last two placeholders take the key and the version
                // read before this update.
                psUpdate.setLong(iIndex, idLlave);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this version, either because it was
                // deleted or because another write changed OPTIMIST_LOCK; the exception leaves the
                // object's version and flags as they were.
                if (psUpdate.executeUpdate() == 0)
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_LLAVES");
            }
            finally
            {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // The new version is stored only after the row was updated, so the next update or
            // delete matches the value now in the table.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /**
     * Deletes the row with this key and version; zero affected rows raises
     * GcgcCorruptedRegisterException, exactly as a stale update does.
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idLlave);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_LLAVES");
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        // Marks every column modified so the object can be written back in full with insert.
        setModifiedFlags();
        return true;
    }
    /**
     * Returns a loaded object for the first row with this key, or null when no row matches.
     * Closing the statement also closes its result set under JDBC.
     */
    public static CenopePtccLlaves read(java.sql.Connection _connection, long _idLlave) throws java.sql.SQLException
    {
        CenopePtccLlaves refCenopePtccLlaves = new CenopePtccLlaves();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idLlave);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopePtccLlaves.loadResultSet(rs);
        else
            refCenopePtccLlaves = null;
        ps.close();
        return refCenopePtccLlaves;
    }
    /**
     * Reads columns by name from the row the caller has already positioned, so it works for any
     * query that selects these columns, such as the SELECT * built by search.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
    {
        // CenopePtccLlaves.idLlave (column name ID_LLAVE) :  LLAVE PRIMARIA
        idLlave = _rs.getLong("ID_LLAVE");
        // wasNull reports on the most recent get call, so each null check must come right after
        // reading its own column.
        idLlaveNull = _rs.wasNull();
        // CenopePtccLlaves.codLlave (column name COD_LLAVE)
        codLlave = _rs.getString("COD_LLAVE");
        codLlaveNull = _rs.wasNull();
        // CenopePtccLlaves.idBuzon (column name ID_BUZON)
        idBuzon = _rs.getLong("ID_BUZON");
        idBuzonNull = _rs.wasNull();
        // CenopePtccLlaves.optimistLock (column name OPTIMIST_LOCK)
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // CenopePtccLlaves.updateProgram (column name UPDATE_PROGRAM)
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        // CenopePtccLlaves.updateUser (column name UPDATE_USER)
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // CenopePtccLlaves.createDate (column name CREATE_DATE)
        if (_rs.getDate("CREATE_DATE") != null)
            createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate = null;
        // getDate is called twice for this column; wasNull reflects the second call, which read
        // the same column, and the stored value is a fresh Date built from its milliseconds.
        createDateNull = _rs.wasNull();
        // CenopePtccLlaves.updateDate (column name UPDATE_DATE)
        if (_rs.getDate("UPDATE_DATE") != null)
            updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate = null;
        updateDateNull = _rs.wasNull();
        // CenopePtccLlaves.asignada (column name ASIGNADA)
        asignada = _rs.getString("ASIGNADA");
        asignadaNull = _rs.wasNull();
        // CenopePtccLlaves.manual (column name MANUAL)
        manual = _rs.getBoolean("MANUAL");
        // getBoolean returns false for NULL, so this flag is what separates NULL from false.
        manualNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so a following update writes only
        // columns set after this point.
        resetModifiedFlags();
    }
    /**
     * Returns a Vector with one loaded object per row, in the database order or in the order given
     * by the sort text. _where and _sort are SQL fragments given without the WHERE and ORDER BY
     * keywords; for _where "ID_BUZON=7" and _sort "COD_LLAVE" the query is "SELECT * FROM
     * CENOPE_PTCC_LLAVES WHERE ID_BUZON=7  ORDER BY COD_LLAVE ".
     */
    public static java.util.Vector search(java.sql.Connection _connection,String _where,String _sort) throws java.sql.SQLException
    {
        // Cutting the 16 characters of "WHERE ID_LLAVE=?" leaves "SELECT * FROM CENOPE_PTCC_LLAVES
        // " with its trailing space, so WHERE can be appended directly.
        String query = SQL_READ.substring(0, SQL_READ.length() - "WHERE ID_LLAVE=?".length());
        // A null or blank filter selects every row in the table.
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";
        // A plain Statement is used because the filter and sort text are inserted into the SQL
        // rather than bound as parameters.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopePtccLlaveses = new java.util.Vector();
        while (ls_rs.next())
        {
            CenopePtccLlaves myCenopePtccLlaves = new CenopePtccLlaves();
            myCenopePtccLlaves.loadResultSet(ls_rs);
            myCenopePtccLlaveses.addElement(myCenopePtccLlaves);
        }            
        ls_rs.close();
        myStatement.close();
        return myCenopePtccLlaveses;
    }
    /**
     * Returns a cursor-backed iterator instead of loading every row; the statement and result set
     * stay open until the caller calls close on the iterator.
     */
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,String _where,String _sort) throws java.sql.SQLException
    {
        String query = SQL_READ.substring(0, SQL_READ.length() - "WHERE ID_LLAVE=?".length());
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        isf.persistence.ISQLIterator itCenopePtccLlaveses = new SQLIterator(ls_rs);
        return itCenopePtccLlaveses;
    }
    /**
     * Counts the rows matching the WHERE text, or the whole table when it is blank.
     */
    public static long countByCriteria(java.sql.Connection _connection,String _where) throws java.sql.SQLException
    {
        String query = SQL_READ.substring(0, SQL_READ.length() - "WHERE ID_LLAVE=?".length());
        // "SELECT * FROM" is 13 characters, so substring(13) keeps " CENOPE_PTCC_LLAVES " and the
        // query becomes "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_LLAVES ".
        query = "SELECT COUNT(*) AS RECORD_COUNT FROM"+query.substring(13);
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always returns exactly one row, so the result of next() is not
        // checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    /**
     * The column name is inserted into the SQL unchanged; the public sum methods pass only fixed
     * column names.
     */
    private static double sumByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
    {
        String query = SQL_READ.substring(0, SQL_READ.length() - "WHERE ID_LLAVE=?".length());
        // Same 13-character cut as countByCriteria, giving "SELECT SUM(col) AS SUMATORY FROM
        // CENOPE_PTCC_LLAVES ".
        query = "SELECT SUM("+_columnName+") AS SUMATORY FROM"+query.substring(13);
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // getDouble returns 0 when SUM is NULL, which happens when no rows match.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    /**
     * Applies an SQL aggregate named by _function to _columnName over the filtered rows and
     * returns the value, or null when no row comes back or the value is NULL.
     */
    private static Object functionByCriteria(java.sql.Connection _connection,String _where,String _columnName, String _function) throws java.sql.SQLException
    {
        String query = SQL_READ.substring(0, SQL_READ.length() - "WHERE ID_LLAVE=?".length());
        query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM"+query.substring(13);
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamp results become java.sql.Date; any
            // other type is returned as the driver gave it.
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    /**
     * MAX of the named column over the filtered rows, with the type conversions of
     * functionByCriteria.
     */
    public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    /**
     * MIN of the named column over the filtered rows, with the same conversions.
     */
    public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Assigns a new value to the field that represent the row key.
     * @param _connection JDBC Connection. ISF Framework provides a class called
     *                    Pool. You should use Pool.getInstance().getConnection()
     *                    to retrieve a new connection from the connections pool.
     * @throws java.sql.SQLException When a database access error occurs.
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException
    {
        // Takes the next value of sequence CENOPE_SEQ_PTCC_LLAVES through Oracle's DUAL table and
        // stores it with setIdLlave, which marks the key modified and non-null; if no row comes
        // back the key is left unchanged.
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PTCC_LLAVES.NEXTVAL FROM DUAL");
            if (rs.next())
                setIdLlave(rs.getLong(1));
            rs.close();
        }
        finally
        {
            if (st != null)
                st.close();
        }
    }
    /**
     * Assigns a new value to the field that represent the row key.
     * @throws java.sql.SQLException When a database access error occurs.
     */
    public void newId() throws java.sql.SQLException
    {
        // Borrows a connection from the isf.db.Pool singleton and always hands it back through
        // freeConnection, even when the query fails.
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }
    
    /**
     * Iterates over an open result set and turns one row into a loaded object per call to next,
     * reading one row ahead.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator
    {
        java.sql.ResultSet rs;
        /**
         * Holds the result of the latest rs.next() call, which is what hasNext reports.
         */
        boolean ne;
        
        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
        {
            rs = _rs;
            // Advancing once here lets hasNext answer without moving the cursor; an empty result
            // makes it false at once.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException
        {
            return ne;
        }

        /**
         * Loads the current row, then advances so that hasNext is ready for the following call;
         * once rows run out it throws NoSuchElementException.
         */
        public java.lang.Object next() throws java.sql.SQLException
        {
            if (hasNext())
            {
                CenopePtccLlaves myCenopePtccLlaves = new CenopePtccLlaves();
                myCenopePtccLlaves.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccLlaves;
            }
            else
                throw new java.util.NoSuchElementException();
        }

        public void close() throws java.sql.SQLException
        {
            // The statement is fetched before the result set is closed, because JDBC does not
            // allow getStatement on a closed result set.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
        
    }

}
