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
Ejecutor for the query qs CENOPE_MET_DEIN_NUM_TARJETAS
*/
public class CENOPE_MET_DEIN_NUM_TARJETAS  implements IExecutorMethod
{
    /**
    Number of arguments blocks and queries
    */
    private static final int ARGUMENTS_SIZE = 1;
    /**
    Number of records of the return data of ls CENOPE_QRY_DEIN_NUM_TARJETAS
    */
    private static final int MAX_NUM_RET_RECS[] = {0};
        
    /**
    Implementation of the abstract method init for assignation of the strMethodName and argument of the method execute
    @param strMethod Name of the qs
    @param vArgumentValues Argument values for the qs (This values are assigned to preset values)
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Stores the method name and argument blocks for execute(). The user, profile and locale
        // values are dropped.
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }
    
    /**
    Assign a Connection different of the default value. It's object must be a Connection using Statements of JDBC interface 2.0
    @param conn Connection (this value must be different of null)
    */
    public void setConnection(Connection conn)
    {
        
        // Passing null changes nothing, and the pool keeps supplying the connection.
        if (conn != null)
        {
            // Returns a pooled connection first; once bSetConnection is true, closeConnections no
            // longer touches the pool.
            closeConnections();
            conndbcenope = conn;
            // The caller now owns the connection, and this class never closes it. Nothing here
            // switches back to the pool.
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
        // 0 disables the row limit in setMaxRows.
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
        // Throws NullPointerException if no execute has succeeded yet, because vResultSet is still
        // null. Element 1 of the stored pair is the ResultSet.
        if (strQueryName.equals("CENOPE_QRY_DEIN_NUM_TARJETAS"))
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
        // Uses the argument blocks stored by init.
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
        // A NullPointerException from a missing init is not caught here and reaches the caller
        // unchanged.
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
            // Closes the old statement together with its ResultSet and frees a pooled connection,
            // so ResultSets from an earlier run are dead after this. A close failure is reported
            // as code -1.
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
             // The reference is nulled even if close fails, so the statement is never closed
             // twice.
             if (psNumTarjetas != null) {psNumTarjetas.close();}
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psNumTarjetas = null; 
 
        // Any failure is raised as one SQLException whose message is strError.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }
    
    /**
    Constructor public
    */
    public CENOPE_MET_DEIN_NUM_TARJETAS()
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
        // Exactly one argument block is allowed, because there is one query. Code 6 is raised
        // before a connection is opened.
        if (vArguments.size() != ARGUMENTS_SIZE)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        // Keeps a connection already held, so one pooled connection serves repeated execute(int)
        // calls until closeStatements.
        if (!openConnections())
            throw new SQLException(strError);
        // Each COUNT(*) yields exactly one row, and the labels differ, so UNION keeps both. ORDER
        // BY 2 puts the PELIGRO row before the PRECAUCION row, because E sorts before R. If no
        // descargo matches, the subquery gives NULL and the first count is 0. If the subquery
        // finds more than one ID_AGR_TARJ, the database raises an error.
        psNumTarjetas = conndbcenope.prepareStatement("SELECT COUNT(*) AS NUMERO,    'PELIGRO' " +
                                      "FROM CENOPE_DEIN_AGR_TARJ  " +
                                      "WHERE ID_AGR_TARJ = " +
                                      "(SELECT ID_AGR_TARJ " +
                                         "FROM CENOPE_DEIN_DESCARGOS " +
                                        "WHERE ID_DEIN_DESCARGO = ? ) " +
                                      "UNION " +
                                      "SELECT COUNT(*) AS NUMERO, 'PRECAUCION' " +
                                      "FROM CENOPE_DEIN_TARJ_PREC " +
                                      "WHERE ID_DEIN_DESCARGO = ? " +
                                      "ORDER BY 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psNumTarjetas.setMaxRows(MAX_NUM_RET_RECS[0]);
    }
    
    /**
    Opens the pool connections if the connections has not been set by the caller
    @return True if the connections has been successfully opened or false elsewhere.
    */
    private boolean openConnections()
    {
        boolean bOk = true;
        // Reset so that strError describes only this open attempt.
        strError = new String();
        // Pool connection: dbcenope
        if (!bSetConnection)
        {
            try
            {
                // The pool name and the class name must be the same in the matching freeConnection
                // call.
                if (conndbcenope == null) {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_NUM_TARJETAS");}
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
                if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_NUM_TARJETAS", conndbcenope);}
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even after a failed free, so a later open asks the pool again.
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
            // The block must hold exactly two values, one for each placeholder. Both normally
            // carry the same descargo id.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");
            // Values are parsed as double and truncated toward zero, so "12.7" binds 12 and "1e3"
            // binds 1000. Beyond 2^53 precision is lost: "9007199254740993" binds
            // 9007199254740992. Text that is not a number, a null value, or a value that is not a
            // String ends as code -2.
            psNumTarjetas.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            psNumTarjetas.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
            // Creating the vResultSet
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_NUM_TARJETAS");
            vResultSetQuery.add(1, psNumTarjetas.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only when the query has run, so a failure keeps the previous results.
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
    Prepared Statement used in the query CENOPE_QRY_DEIN_NUM_TARJETAS
    */
    private PreparedStatement psNumTarjetas         = null; 
    /**
    The instance of the Pool object that control all of the database connections.
    */
    private Pool refPool                       = Pool.getInstance();
    /**
     * Connection used by psNumTarjetas. It comes from the pool unless setConnection supplied it.
     */
    private Connection conndbcenope              = null;
}
