package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
Ejecutor for the query qs CENOPE_MET_DEIN_OBT_ACCION
*/
public class CENOPE_MET_DEIN_OBT_ACCION  implements IExecutorMethod
{
    /**
    Number of arguments blocks and queries
    */
    private static final int ARGUMENTS_SIZE = 1;
    /**
    Number of records of the return data of ls CENOPE_QRY_DEIN_OBT_ACCION
    */
    private static final int MAX_NUM_RET_RECS[] = {0};
        
    /**
    Implementation of the abstract method init for assignation of the strMethodName and argument of the method execute
    @param strMethod Name of the qs
    @param vArgumentValues Argument values for the qs (This values are assigned to preset values)
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Only remembers the method name and argument blocks. The remaining parameters are not
        // used.
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }
    
    /**
    Assign a Connection different of the default value. It's object must be a Connection using Statements of JDBC interface 2.0
    @param conn Connection (this value must be different of null)
    */
    public void setConnection(Connection conn)
    {
        
        // A null argument is ignored, and pool mode continues.
        if (conn != null)
        {
            // Frees any pooled connection while bSetConnection is still false. After the flag is
            // set, the pool is never consulted again.
            closeConnections();
            conndbcenope = conn;
            // Ownership passes to the caller, who must close this connection; closeStatements will
            // not.
            bSetConnection = true;
        }
    }
    
    /**
    Returns The max number of records specified for the qs 
    @return The max number of records specified for the qs (0 default value)
    */
    public Vector getMaxNumberOfRecords()
    {
        // Number of records default
        Vector vMaxNumberOfRecords = new Vector(1);
        // A maximum of 0 means setMaxRows applies no limit.
        vMaxNumberOfRecords.add(0, new Integer(MAX_NUM_RET_RECS[0]));
        return vMaxNumberOfRecords;
    }
    
    /**
    Returns A ResultSet associated to one Query of the qs.
    @param strQueryName Name of the Query associated to the ResultSet to return
    @return The ResultSet associated to one Query of the qs
    @exception NameNotFoundException If there isn't a query with name strQueryName
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Before the first successful execute, vResultSet is null and this throws
        // NullPointerException. A null strQueryName also throws it.
        if (strQueryName.equals("CENOPE_QRY_DEIN_OBT_ACCION"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }
    
    /**
    Executes the qs with forward only resultsets.
    @return True if the qs has been successfully executed
    @exception GcqsQuerySystemException If there is an error in the execution of the sentences 
    */
    public boolean execute() throws GcqsQuerySystemException
    {
        // Relies on init having stored the argument blocks.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
    Executes the qs in the specified browse mode
    @param nBrowseMode Browse mode for the resultsets 
    @return True if the qs has been successfully executed
    @exception GcqsQuerySystemException If there is an error in the execution of the sentences 
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        // Exceptions other than SQLException and GcqsQuerySystemException, such as a
        // NullPointerException when init was skipped, pass through unchanged.
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
             throw ex;
        }
        catch (SQLException ex)
        {
             throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    /**
    Executes the qs with the specified method and arguments with forward only resultsets.
    @param strMethod Method to execute
    @param vArgumentsParam Parameters for the query
    @return True if the qs has been successfully executed
    @exception GcqsQuerySystemException If there is an error in the execution of the sentences 
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
    Executes the qs with the specified method and arguments in the specified browse mode
    @param strMethod Method to execute
    @param vArgumentsParam Parameters for the query
    @param nBrowseMode Browse mode for the resultsets
    @return True if the qs has been successfully executed
    @exception GcqsQuerySystemException If there is an error in the execution of the sentences 
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closes the previous statement, which also invalidates its ResultSet, and frees a
            // pooled connection before prepare opens one. Failures become code -1.
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
              throw ex;
        }                         
        catch (SQLException ex)
        {
             throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    /**
    Returns the resulset vector.
    @return A vector whith the structure <vElemsResulset> where
    @return <vElemsResulset>.elementAt(0) = (String) resulset name 
    @return <vElemsResulset>.elementAt(1) = (Resulset) resulset
    */
    public Vector getResults()
    {
        return vResultSet;
    }
      
    /**
    Closes the internal statements and connections (if it was set by setConnection the call to
    closeConnections will not close the connection associated to the object conndbcenope).
    @exception SQLException If closing a statement or the connection fails
    */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
             // The reference is cleared even when close throws.
             if (psAccion != null) {psAccion.close();}
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psAccion = null; 
 
        // Any failure is reported as an SQLException carrying strError.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }
    
    /**
    Constructor public
    */
    public CENOPE_MET_DEIN_OBT_ACCION()
    {
    }
    
    /**
    Prepares the statements of the gcqs.
    @param nBrowseMode Browse mode (result set type) of the ResultSet 
    @exception SQLException If there is an error opening the connections 
    @exception GcqsQuerySystemException If the number of argument blocks doesn't match the number of queries.
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One query means exactly one argument block. A mismatch raises code 6 before any
        // connection is requested.
        if (vArguments.size() != ARGUMENTS_SIZE)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        // Reuses a connection already held instead of taking a second one from the pool.
        if (!openConnections())
            throw new SQLException(strError);
        // Filters on ID_ACCION. With no match the ResultSet is simply empty.
        psAccion = conndbcenope.prepareStatement("SELECT COD_ACCION, DES_ACCION " + 
                               "FROM CENOPE_DEIN_ACCIONES " +
                               "WHERE ID_ACCION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psAccion.setMaxRows(MAX_NUM_RET_RECS[0]);
    }
    
    /**
    Opens the pool connections if the connections has not been set by the caller
    @return True if the connections has been successfully opened or false elsewhere.
    */
    private boolean openConnections()
    {
        boolean bOk = true;
        // Emptied so that only this attempt's error is reported.
        strError = new String();
        // Pool connection: dbcenope
        if (!bSetConnection)
        {
            try
            {
                // Must use the same pool name and class name as the freeConnection call.
                if (conndbcenope == null) {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_OBT_ACCION");}
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }        
        return bOk;
    }
    
    /**
    Closes the pool connections if the connections has not been set by the caller
    @return True if the connections has been successfully closed or false elsewhere.
    */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // Pool connection: dbcenope
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_OBT_ACCION", conndbcenope);}
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next open fetches a new connection.
            conndbcenope = null;
        }
        return bOk;
    }
    
    /**
    Executes the gcqs with its arguments.
    @return True if the queries have been successfully executed
    @exception GcqsQuerySystemException If it was not specified enough arguments or 
                                         there ocurrs a SQLException.
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector vResultSetQuery;
        Vector vQueryArgument;
        Vector vResultSetAux;
        try
        {
            vResultSetAux = new Vector(ARGUMENTS_SIZE);
            // Argument default for the query number 1
            vQueryArgument = (Vector) vArguments.get(0);
            // The block must contain exactly one value, the action id; otherwise code 1 is raised.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");
            // The string goes through Double and is truncated toward zero, so "7.9" binds 7.
            // Non-numeric text, a null value, or a value that is not a String ends up as code -2.
            psAccion.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            // Creating the vResultSet
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_OBT_ACCION");
            vResultSetQuery.add(1, psAccion.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after the query has run, so a failed run keeps the earlier result.
            vResultSet = vResultSetAux;
            return true;            
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) 
        {
            throw ex;
        }                         
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
    
    ////////////////////////
    // ATTRIBUTES SECTION //
    ////////////////////////
    
    /**
    Error string
    */
    private String strError                    = null;
    /**
    Name of the executing method
    */
    private String strMethodName               = null;
    /**
    Vector whith the parameters for the various selection criterias (These values are assigned to preset values)
    */
    private Vector vArguments                  = null;
    /**
    Vector with the results of the queries
    */
    private Vector vResultSet                  = null;
    /**
    True when the connection has been set by the caller or false elsewhere
    */
    private boolean bSetConnection             = false;
    /**
    Prepared Statement used in the query CENOPE_QRY_DEIN_OBT_ACCION
    */
    private PreparedStatement psAccion         = null; 
    /**
    The instance of the Pool object that control all of the database connections.
    */
    private Pool refPool                       = Pool.getInstance();
    /**
     * Connection for psAccion. It comes from the pool, or from setConnection when bSetConnection
     * is true.
     */
    private Connection conndbcenope              = null;
}
