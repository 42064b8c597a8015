/*
 * Maps one row of CENOPE_RELA_PERS_LLAVE_VAL to an object and moves it to and from the database
 * over a JDBC Connection that the caller supplies. Each column is held as a value, a null flag and
 * a modified flag. Setters raise the modified flag, insert and update write only flagged columns,
 * and loadResultSet, insert, insertAll and update clear the flags afterwards. update and delete
 * match on both the key and OPTIMIST_LOCK, so the object must hold the row's current lock, as it
 * does after read, search, searchIterator or an insert. Static helpers run queries, counts and
 * aggregates built from caller-supplied WHERE text, and newId fills the key from a named sequence.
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
import java.util.Vector;

/**
 * Instances are not tied to a connection: every database method takes the Connection to use, and
 * none of them commits or closes it.
 */
public class CenopeRelaPersLlaveVal
{
        //
    // CONSTANT DEFINITIONS
    //
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_PERS_LLAVE_VAL(ID_RELA_PERS_LLAVE_VAL,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_SECUENCIAL_ELEMENTOS,ID_PERFIL_NODES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Used by delete; a row is removed only when both the key and the lock value still match.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_PERS_LLAVE_VAL WHERE ID_RELA_PERS_LLAVE_VAL=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read to fetch a row by its key; it selects every column so loadResultSet can find
     * each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM "
            + "CENOPE_RELA_PERS_LLAVE_VAL WHERE " + "ID_RELA_PERS_LLAVE_VAL=?";


    //
    // MEMBER VARIABLES
    //
    private long idRelaPersLlaveVal;
    /**
     * Every column has the same triple: a value, a Null flag and a Modified flag. Null starts
     * true, so a fresh object reports every column as null. Modified starts false, so insert
     * writes nothing but OPTIMIST_LOCK until setters run.
     */
    private boolean idRelaPersLlaveValNull = true;
    private boolean idRelaPersLlaveValModified = false;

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
     * Row version used in the WHERE clauses of update and delete; insert and insertAll set it to
     * 1, and update moves it through 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    private String idPerfilNodes;
    private boolean idPerfilNodesNull = true;
    private boolean idPerfilNodesModified = false;


    //
    // GETTERS AND SETTERS
    //
    public long getIdRelaPersLlaveVal()
    {
        return idRelaPersLlaveVal;
    }

    /**
     * Long setters always clear the null flag, since a primitive cannot carry null.
     */
    public void setIdRelaPersLlaveVal(long _idRelaPersLlaveVal)
    {
        idRelaPersLlaveVal = _idRelaPersLlaveVal;
        idRelaPersLlaveValModified = true;
        idRelaPersLlaveValNull = false;
    }

    /**
     * Stores 0 only as a placeholder; insert and update look at the null flag, not the value, to
     * decide whether to bind SQL NULL.
     */
    public void setNullIdRelaPersLlaveVal()
    {
        idRelaPersLlaveVal =  0L;
        idRelaPersLlaveValModified = true;
        idRelaPersLlaveValNull = true;
    }

    /**
     * Sums the key column over the rows matching _where; sumByCriteria describes how blank
     * criteria and no matches behave.
     */
    public static double sumIdRelaPersLlaveVal(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_RELA_PERS_LLAVE_VAL");
    }

    public boolean isNullIdRelaPersLlaveVal()
    {
        return idRelaPersLlaveValNull;
    }

    /**
     * Hides both Java null and the literal text "null" behind an empty string; isNullUpdateProgram
     * still reports the stored state, so a caller that must tell NULL from empty has to use it.
     */
    public String getUpdateProgram()
    {
        if(updateProgram==null)
            return "";
        if(updateProgram.equals("null"))
            return "";
        return updateProgram;
    }

    /**
     * The null flag follows the argument, so passing null here has the same effect as
     * setNullUpdateProgram.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram==null);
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

    public String getUpdateUser()
    {
        if(updateUser==null)
            return "";
        if(updateUser.equals("null"))
            return "";
        return updateUser;
    }

    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser==null);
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

    /**
     * Returns the stored reference, which is null when the column is NULL; unlike the string
     * getters, nothing is substituted.
     */
    public java.sql.Timestamp getCreateDateTs()
    {
        return createDateTs;
    }

    public void setCreateDateTs(java.sql.Timestamp _createDateTs)
    {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs==null);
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
        updateDateTsNull = (updateDateTs==null);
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
     * Changing the lock by hand changes which row version update and delete will match.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock =  0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException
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
        idSecuencialElementos =  0L;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos()
    {
        return idSecuencialElementosNull;
    }

    public String getIdPerfilNodes()
    {
        if(idPerfilNodes==null)
            return "";
        if(idPerfilNodes.equals("null"))
            return "";
        return idPerfilNodes;
    }

    public void setIdPerfilNodes(String _idPerfilNodes)
    {
        idPerfilNodes = _idPerfilNodes;
        idPerfilNodesModified = true;
        idPerfilNodesNull = (idPerfilNodes==null);
    }

    public void setNullIdPerfilNodes()
    {
        idPerfilNodes = null;
        idPerfilNodesModified = true;
        idPerfilNodesNull = true;
    }

    public boolean isNullIdPerfilNodes()
    {
        return idPerfilNodesNull;
    }


    /**
     * Builds the copy through the public setters, so every column of the copy is marked modified,
     * whatever the flags on this object; an insert on the copy therefore writes all columns.
     * String columns pass through the getters, so stored text "null" arrives in the copy as an
     * empty string.
     */
    public CenopeRelaPersLlaveVal copy()
    {
        CenopeRelaPersLlaveVal newObj = new CenopeRelaPersLlaveVal();

        if(idRelaPersLlaveValNull)
            newObj.setNullIdRelaPersLlaveVal();
        else
            newObj.setIdRelaPersLlaveVal(getIdRelaPersLlaveVal());
        if(updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());
        if(updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());
        if(createDateTsNull)
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs(getCreateDateTs());
        if(updateDateTsNull)
            newObj.setNullUpdateDateTs();
        else
            newObj.setUpdateDateTs(getUpdateDateTs());
        if(optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if(idSecuencialElementosNull)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        if(idPerfilNodesNull)
            newObj.setNullIdPerfilNodes();
        else
            newObj.setIdPerfilNodes(getIdPerfilNodes());

        return newObj;
    }

    /**
     * Called after a load or a successful write, so later insert or update calls touch only
     * columns changed since then.
     */
    protected void resetModifiedFlags()
    {
        idRelaPersLlaveValModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idSecuencialElementosModified = false;
        idPerfilNodesModified = false;
    }


    /**
     * Used after delete: every column is marked for writing, so an insert on the same object
     * writes all columns.
     */
    protected void setModifiedFlags()
    {
        idRelaPersLlaveValModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idSecuencialElementosModified = true;
        idPerfilNodesModified = true;
    }

    /**
     * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds them in the
     * same order and always stores 1 as the lock. Example: with only UPDATE_USER and
     * ID_PERFIL_NODES set, the column list is "UPDATE_USER","ID_PERFIL_NODES","OPTIMIST_LOCK" with
     * VALUES ( ?,?,?), bound at indexes 1 to 3. The key is written only if it was set, for
     * instance by newId.
     */
    public boolean insert(Connection _connection)
   throws SQLException
      {
            StringBuffer strColumns = new StringBuffer(150);
            StringBuffer strValues = new StringBuffer(24);
            // Separator written before each entry: a space before the first and a comma after
            // that, so no trailing or leading comma needs trimming.
            char cFirstTime = ' ';

            // These blocks must stay in the same order as the binding blocks inside the try,
            // because placeholders are numbered by position.
            if(idRelaPersLlaveValModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("ID_RELA_PERS_LLAVE_VAL");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if(updateProgramModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("UPDATE_PROGRAM");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if(updateUserModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("UPDATE_USER");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if(createDateTsModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("CREATE_DATE_TS");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if(updateDateTsModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("UPDATE_DATE_TS");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if(idSecuencialElementosModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("ID_SECUENCIAL_ELEMENTOS");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }
            if(idPerfilNodesModified)
            {
                strColumns.append(cFirstTime);
                strColumns.append('"');
                strColumns.append("ID_PERFIL_NODES");
                strColumns.append('"');
                strValues.append(cFirstTime);
                strValues.append('?');
                cFirstTime = ',';
            }

       // OPTIMIST_LOCK field ALWAYS will be setted
            strColumns.append(cFirstTime);
            // OPTIMIST_LOCK is appended unconditionally, so the column list is never empty, even
            // when no setter has run.
            strColumns.append('"');
            strColumns.append("OPTIMIST_LOCK");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
            
            // The capacity hint 50 is exactly the length of the fixed text around the two lists:
            // 39 for the INSERT INTO prefix with its parenthesis, 10 for ") VALUES (" and 1 for
            // the closing parenthesis.
            StringBuffer strSentence = new StringBuffer(50+strColumns.length( )+strValues.length( ));
            strSentence.append("INSERT INTO CENOPE_RELA_PERS_LLAVE_VAL(");
            strSentence.append(strColumns);
            strSentence.append(") VALUES (");
            strSentence.append(strValues);
            strSentence.append(")");
            
            PreparedStatement ps = null;
            // JDBC parameter indexes start at 1; iIndex advances only for modified columns,
            // mirroring the placeholders built above.
            int iIndex = 1;

            try
            {
                ps = _connection.prepareStatement(strSentence.toString());
                if(idRelaPersLlaveValModified) {
                    if(idRelaPersLlaveValNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, idRelaPersLlaveVal);
                    iIndex++;
                }
                if(updateProgramModified) {
                    if(updateProgramNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if(updateUserModified) {
                    if(updateUserNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, updateUser);
                    iIndex++;
                }
                if(createDateTsModified) {
                    if(createDateTsNull)
                        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        ps.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                if(updateDateTsModified) {
                    if(updateDateTsNull)
                        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    else
                        ps.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }
                if(idSecuencialElementosModified) {
                    if(idSecuencialElementosNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }
                if(idPerfilNodesModified) {
                    if(idPerfilNodesNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, idPerfilNodes);
                    iIndex++;
                }
                // The last placeholder is OPTIMIST_LOCK, always bound to 1; the object's own lock
                // is set to match, so a later update or delete finds the row.
                ps.setLong(iIndex, (long)1);
                // Set first optimist lock
                setOptimistLock(1);

                ps.executeUpdate();
            }
            finally
            {
                if(ps != null)
                    ps.close();
            }
            // Clears every flag, including the one setOptimistLock has just raised.
            resetModifiedFlags();
            return true;
       }


    /**
     * Writes all eight columns with the fixed SQL_INSERT_ALL, whatever the modified flags say,
     * binding SQL NULL wherever a null flag is set and 1 for OPTIMIST_LOCK.
     */
    public boolean insertAll(Connection _connection)
      throws SQLException
      {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idRelaPersLlaveValNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idRelaPersLlaveVal);
                // Despite the indentation, this increment follows the whole if/else, so it runs on
                // both branches and the index advances once per column.
                iIndex++;
            if(updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
                iIndex++;
            if(updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
                iIndex++;
            // Timestamps are rebuilt from getTime(), which carries milliseconds only, so any finer
            // nanosecond part of the stored value is not sent.
            if(createDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime( )));
                iIndex++;
            if(updateDateTsNull)
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime( )));
                iIndex++;
            if(idSecuencialElementosNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            if(idPerfilNodesNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, idPerfilNodes);
                iIndex++;
            // After seven increments the index is 8, the OPTIMIST_LOCK slot of SQL_INSERT_ALL.
            ps.setLong(iIndex, (long)1);
            // Set first optimist lock
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
      }
   

    /**
     * Update by ID and OPTIMIST_LOCK. Only the modified columns are written; OPTIMIST_LOCK is
     * advanced by one, wrapping back to 1 after 99
     * @exception GcgcCorruptedRegisterException If no row matches the ID and OPTIMIST_LOCK
     */
    public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(166);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1 and is replaced before use by the successor of the current lock.
        long lNextOptimistLock = 1;

        if(idRelaPersLlaveValModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_PERS_LLAVE_VAL");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if(updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if(updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if(createDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if(updateDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if(idSecuencialElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }
        if(idPerfilNodesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PERFIL_NODES");
            strSet.append("=?");
            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

      // OPTIMIST_LOCK field ALWAYS will be setted
        strSet.append(cFirstTime);
        // The lock column is always part of SET, but on its own it does not justify a write, which
        // is why it does not raise hasColumnToUpdate.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        // With no modified column, the method returns true without touching the database and
        // leaves the lock and the flags as they are.
        if(!hasColumnToUpdate)
            return true;
        
        // The WHERE text adds the key and the old lock; 89 is only a capacity hint.
        StringBuffer strSentence = new StringBuffer(89+strSet.length( ));
            strSentence.append("UPDATE CENOPE_RELA_PERS_LLAVE_VAL SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE " + "ID_RELA_PERS_LLAVE_VAL=?" + " AND OPTIMIST_LOCK=?");
        
        PreparedStatement psUpdate = null;
        int iIndex = 1;
        
        try
        {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if(idRelaPersLlaveValModified) {
                if(idRelaPersLlaveValNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, idRelaPersLlaveVal);
                iIndex++;
            }
            if(updateProgramModified) {
                if(updateProgramNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, updateProgram);
                iIndex++;
            }
            if(updateUserModified) {
                if(updateUserNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, updateUser);
                iIndex++;
            }
            if(createDateTsModified) {
                if(createDateTsNull)
                    psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    psUpdate.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            if(updateDateTsModified) {
                if(updateDateTsNull)
                    psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else
                    psUpdate.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }
            if(idSecuencialElementosModified) {
                if(idSecuencialElementosNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }
            if(idPerfilNodesModified) {
                if(idPerfilNodesNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex, idPerfilNodes);
                iIndex++;
            }
            // Example: lock 5 writes 6, and lock 99 writes 1; any value of 99 or more wraps to 1.
            if(optimistLock<99)
                lNextOptimistLock = optimistLock+1;
            else
                lNextOptimistLock = 1;
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // WHERE clause for optimist lock
            psUpdate.setLong(iIndex, idRelaPersLlaveVal);
             iIndex++;
             // The WHERE clause uses the lock this object last saw; if another writer has advanced
             // the row since, no row matches.
             psUpdate.setLong(iIndex, optimistLock);
            
            // Zero rows means the key is gone or the lock no longer matches. The exception is
            // thrown before the lock is advanced or the flags are cleared, so the object stays
            // unchanged.
            if(psUpdate.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_PERS_LLAVE_VAL");
        }
        finally
        {
            if(psUpdate != null)
                psUpdate.close();
        }
        // Update next optimist lock
        setOptimistLock(lNextOptimistLock);

        // Reached only after a matched update, so the object's lock now equals the row's; clearing
        // the flags also clears the one raised by setOptimistLock.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Delete by ID and OPTIMIST_LOCK
     */
    public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
    {
        //
        // Set PreparedStatement
        //
        PreparedStatement psDelete = null;
        int iIndex = 1;

        try
        {
            // Binds the key and the object's current lock; a stale lock or a missing row deletes
            // nothing and raises GcgcCorruptedRegisterException.
            psDelete = _connection.prepareStatement(SQL_DELETE);
                psDelete.setLong(iIndex, idRelaPersLlaveVal);
                 iIndex++;
            psDelete.setLong(iIndex, optimistLock);
            if(psDelete.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_PERS_LLAVE_VAL");
        }
        finally
        {
            if(psDelete != null)
                psDelete.close();
        }

        // Marks every column modified, so an insert on this same object writes every column back.
        setModifiedFlags();
        return true;
    }

    /**
     * read
     *
     * 
     * @param _connection the connection
     * @param _idRelaPersLlaveVal the primary key value
     * @return CenopeRelaPersLlaveVal the CenopeRelaPersLlaveVal object loaded, or null if not found
     * @exception SQLException Error access database
     */
    public static CenopeRelaPersLlaveVal read(Connection _connection,
                                             long _idRelaPersLlaveVal)
      throws SQLException
      {
        // A blank object is created up front and replaced by null when no row has the key; a found
        // row is loaded through loadResultSet, which also clears the modified flags.
        CenopeRelaPersLlaveVal refCenopeRelaPersLlaveVal = new CenopeRelaPersLlaveVal();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaPersLlaveVal);
          iIndex++;
        ResultSet rs = ps.executeQuery();
        if(rs.next())
            refCenopeRelaPersLlaveVal.loadResultSet(rs);
        else
            refCenopeRelaPersLlaveVal = null;
        
        // Only the statement is closed here; under JDBC, closing a Statement also closes its
        // current ResultSet.
        ps.close();
        return refCenopeRelaPersLlaveVal;
      }


    /**
     * Reads the current row by column name and takes each null flag from wasNull right after that
     * column is read. The caller must already have positioned the ResultSet on a row. The modified
     * flags are cleared so the loaded values count as stored.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
      {
        idRelaPersLlaveVal = _rs.getLong("ID_RELA_PERS_LLAVE_VAL");
        idRelaPersLlaveValNull = _rs.wasNull( );
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull( );
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull( );
// The timestamp is read twice when present; wasNull below reports on the most recent read, which
// returns null exactly when the column is NULL, so the flag is right on both paths.
if(_rs.getTimestamp("CREATE_DATE_TS") != null)
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        else
            createDateTs = null;
        createDateTsNull = _rs.wasNull( );
if(_rs.getTimestamp("UPDATE_DATE_TS") != null)
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        else
            updateDateTs = null;
        updateDateTsNull = _rs.wasNull( );
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull( );
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull( );
        idPerfilNodes = _rs.getString("ID_PERFIL_NODES");
        idPerfilNodesNull = _rs.wasNull( );
        resetModifiedFlags();
      }

    /**
     * 
     * 
     * @param _connection the connection
     * @param _where the custom WHERE clause
     * @param _sort the ORDER BY clause
     * @return Vector with the result
     * @exception SQLException Error accessing to the database
     */
    public static Vector search(Connection _connection,
                                String _where, //       WHERE field operator value AND-OR field operator value ...
                                String _sort) //        ORDER BY campo1, campo2 DESC ...
        throws SQLException
      {
        // _where and _sort are inserted verbatim after WHERE and ORDER BY, and a null or all-blank
        // value drops its clause. Example: _where "ID_SECUENCIAL_ELEMENTOS=3" with _sort
        // "CREATE_DATE_TS DESC" gives SELECT * FROM CENOPE_RELA_PERS_LLAVE_VAL WHERE
        // ID_SECUENCIAL_ELEMENTOS=3 ORDER BY CREATE_DATE_TS DESC, extra spaces aside.
        String query = "SELECT * FROM CENOPE_RELA_PERS_LLAVE_VAL ";
        
        if((_where != null) && (_where.trim().length()>0))
                query += "WHERE " + _where + " ";

        if((_sort != null) && (_sort.trim().length()>0))
                query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement( );
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Every row becomes its own object before the method returns, so the whole result is held
        // in memory; an empty result gives an empty Vector.
        Vector myCenopeRelaPersLlaveVales = new Vector( );
        while(ls_rs.next())
        {
            CenopeRelaPersLlaveVal myCenopeRelaPersLlaveVal = new CenopeRelaPersLlaveVal();
            myCenopeRelaPersLlaveVal.loadResultSet(ls_rs);
            myCenopeRelaPersLlaveVales.addElement(myCenopeRelaPersLlaveVal);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaPersLlaveVales;
      }

   
    /**
     * Unlike search, this leaves the Statement and ResultSet open and turns rows into objects one
     * at a time; the caller must call close on the returned iterator, which closes both.
     */
    public static ISQLIterator searchIterator(Connection _connection,
                                              String _where, //       WHERE field operator value AND/OR field operator value ...
                                              String _sort) //        ORDER BY campo1, campo2 DESC ...
      throws SQLException
      {
        String query = "SELECT * FROM CENOPE_RELA_PERS_LLAVE_VAL ";

        if((_where != null) && (_where.trim().length()>0))
                query += "WHERE " + _where + " ";

        if((_sort != null) && (_sort.trim().length()>0))
                query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement( );
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaPersLlaveVales = new SQLIterator(ls_rs);
        return itCenopeRelaPersLlaveVales;
      }

    /**
     * COUNT(*) always yields exactly one row, so a single next() call is enough; no matches return
     * 0.
     */
    public static long countByCriteria(Connection _connection,
            String _where) throws SQLException {
        //
        // Get the record count according the criteria
        //
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_PERS_LLAVE_VAL ";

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
     * Generic sumatory method by criteria
     * 
     * @param _connection the database connection
     * @param _where the criteria for the sumatory
     * @param _columnName the column to sum
     * @return the sumatory of all records
     * @exception SQLException
     */
    private static double sumByCriteria(Connection _connection,
                                        String _where,
                                        String _columnName)
        throws SQLException
     {
        //
        // Get the sumatory according the criteria
        //
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_PERS_LLAVE_VAL ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement( );
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next( );
         // SUM over no matching rows is SQL NULL, and getDouble returns 0 for it, so the result is
         // 0.0 both when nothing matches and when the values add up to zero.
         double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close( );
        myStatement.close( );
        return ld_sumatory;
     }
    

    /**
     * Generic aggregate function method by criteria
     * 
     * @param _connection the database connection
     * @param _where the criteria for the calculation
     * @param _columnName the column the function is applied to
     * @param _function the SQL aggregate function
     * @return the result, with BigDecimal given as Double and Timestamp as java.sql.Date
     * @exception SQLException
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function)
        throws SQLException
    {
        //
        // Get the 'function' of a column according the criteria set
        //
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_PERS_LLAVE_VAL ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next())
        {
            // Other result types pass through as the driver returns them. An aggregate over no
            // rows is SQL NULL, for which getObject gives null. A double holds roughly 15 to 17
            // significant digits, so longer decimals are rounded by the conversion.
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal)
             obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }


    /**
     * _columnName can be any column of this table; functionByCriteria describes the returned
     * types.
     */
    public static Object maxByCriteria(Connection _connection,
            String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    public static Object minByCriteria(Connection _connection,
            String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
   
   
    /**
     * Generates and sets a new ID for the primary key
     *
     * 
     * @param _connection the database connection
     * @exception SQLException
     */
    public void newId(Connection _connection)
      throws SQLException
      {
        // Draws the next value of the CENOPE_SEQ_RELA_PERS_LLAVE_VAL sequence through the default
        // generator, passing this class's name. The value goes through setIdRelaPersLlaveVal, so
        // the key is marked modified and insert writes it.
        setIdRelaPersLlaveVal(
            SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_PERS_LLAVE_VAL", getClass().getName(), _connection));
      }


    /**
     * Gets a new ID value an sets any prmary key on the object
     * @exception SQLException Error accesing database
     */
    public void newId()
      throws SQLException
    {
        // Borrows a pooled connection only for the sequence call and returns it in finally, even
        // when the call throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if(conn != null)
                refPool.freeConnection(conn);
        }
    }


    //
    // Internal Class
    //
    protected static class SQLIterator
      implements ISQLIterator
      {
        /**
         * The open cursor, owned by the iterator; close shuts it together with its Statement.
         */
        ResultSet rs;
        /**
         * Look-ahead flag: true while rs sits on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
        rs = _rs;
        // Moves to the first row at construction, so an empty result makes hasNext false from the
        // start.
        ne = rs.next( );
        }

        public boolean hasNext( )
        throws java.sql.SQLException
        {
            return ne;
        }

        public Object next( )
            throws java.sql.SQLException
        {
            // Loads the current row, then advances before returning, so hasNext stays one row
            // ahead; calling next once the rows are exhausted throws NoSuchElementException.
            if(hasNext( ))
            {
                CenopeRelaPersLlaveVal myCenopeRelaPersLlaveVal = new CenopeRelaPersLlaveVal( );
                myCenopeRelaPersLlaveVal.loadResultSet(rs);
                ne = rs.next( );
                return myCenopeRelaPersLlaveVal;
            }
            else
                throw new java.util.NoSuchElementException( );
            }

        public void close( )
            throws java.sql.SQLException
        {
                // The Statement is fetched before the ResultSet is closed, because most methods of
                // a closed ResultSet throw SQLException.
                Statement st = rs.getStatement();
                rs.close( );
            st.close();
        }
}
}
