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
Ejecutor for the query qs CENOPE_MET_DEIN_NFO_RELATORIO
*/
public class CENOPE_MET_DEIN_NFO_RELATORIO  implements IExecutorMethod
{
    /**
    Number of arguments blocks and queries
    */
    private static final int ARGUMENTS_SIZE = 2;
    /**
    Number of records of the return data of ls CENOPE_QRY_DEIN_NUM_FILAS_RELATORIO
    Number of records of the return data of ls CENOPE_QRY_DEIN_NFO_RELATORIO
    */
    private static final int MAX_NUM_RET_RECS[] = {0,0};
        
    /**
    Implementation of the abstract method init for assignation of the strMethodName and argument of the method execute
    @param strMethod Name of the qs
    @param vArgumentValues Argument values for the qs (This values are assigned to preset values)
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Only stores the values. Nothing is checked or opened until execute runs, and the user,
        // profile and locale arguments are not kept.
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }
    
    /**
    Assign a Connection different of the default value. It's object must be a Connection using Statements of JDBC interface 2.0
    @param conn Connection (this value must be different of null)
    */
    public void setConnection(Connection conn)
    {
        
        // A null connection is ignored, and the object stays in pool mode.
        if (conn != null)
        {
            // Gives back any connection taken from the pool before it is replaced. This must run
            // while bSetConnection is still false, because closeConnections skips the pool once
            // the flag is set.
            closeConnections();
            conndbcenope = conn;
            // From here on, open and close leave the connection alone, so the caller owns it and
            // must close it. No code in this class resets the flag.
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
        Vector vMaxNumberOfRecords = new Vector(2);
        // With setMaxRows a limit of 0 means no row limit. Index 0 belongs to the count query and
        // index 1 to the detail query, the same order as vResultSet.
        vMaxNumberOfRecords.add(0, new Integer(MAX_NUM_RET_RECS[0]));
        vMaxNumberOfRecords.add(1, new Integer(MAX_NUM_RET_RECS[1]));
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
        // vResultSet is null until an execute succeeds, so an earlier call throws
        // NullPointerException, and a null name does the same. In each pair, element 0 is the name
        // and element 1 is the ResultSet.
        if (strQueryName.equals("CENOPE_QRY_DEIN_NUM_FILAS_RELATORIO"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_DEIN_NFO_RELATORIO"))
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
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
        // Runs with the argument blocks given to init.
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
        // Only SQLException and GcqsQuerySystemException are translated. If init was never called,
        // vArguments is null and the NullPointerException from prepare escapes as it is.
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
             // Code -1 marks a JDBC failure while opening the connection or preparing the
             // statements.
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
            // Closing the previous statements also closes the ResultSets they returned, and a
            // pooled connection goes back before prepare takes one again. A close failure ends the
            // run as code -1.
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
        // Each statement is closed in its own try, so one failure does not leave the other open.
        // Both references are nulled either way.
        strError = new String();
        boolean bError = false;
        try
        {
             if (psNumFilas != null) {psNumFilas.close();}
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psNumFilas = null; 
        try
        {
             if (psNfo != null) {psNfo.close();}
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psNfo = null; 
 
        // The SQLException carries whatever strError gathered, one line per failure.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }
    
    /**
    Constructor public
    */
    public CENOPE_MET_DEIN_NFO_RELATORIO()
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
        // vArguments holds one Vector of values per query, so it must have exactly two blocks:
        // index 0 for the count query and index 1 for the detail query. Code 6 is raised before
        // any connection is taken.
        if (vArguments.size() != ARGUMENTS_SIZE)
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        // A connection already held is reused.
        if (!openConnections())
            throw new SQLException(strError);
        // COUNT(*) without GROUP BY always returns exactly one row. It reads 0 when no row has
        // that COD_NODO_ASOCIADO.
        psNumFilas = conndbcenope.prepareStatement("SELECT COUNT(*)   AS NUM_FILAS " +
                                                      "FROM CENOPE_DEIN_CONFIG_ESTADOS " +
                                                     "WHERE COD_NODO_ASOCIADO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psNumFilas.setMaxRows(MAX_NUM_RET_RECS[0]);
        // Uses the same filter as the count query. When both blocks carry the same node code,
        // NUM_FILAS equals the number of rows returned here.
        psNfo = conndbcenope.prepareStatement("SELECT ID_DEIN_ESTADO AS CODIGO, " +
                                                     " IND_RELATORIO  AS DESCRIPCION, " +
                                                     "OPTIMIST_LOCK AS OPTIMIST_LOCK " +
                                                 "FROM CENOPE_DEIN_CONFIG_ESTADOS " +
                                                "WHERE COD_NODO_ASOCIADO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psNfo.setMaxRows(MAX_NUM_RET_RECS[1]);
    }
    
    /**
    Opens the pool connections if the connections has not been set by the caller
    @return True if the connections has been successfully opened or false elsewhere.
    */
    private boolean openConnections()
    {
        // Cleared so that it holds only the message of this attempt.
        boolean bOk = true;
        strError = new String();
        // Pool connection: dbcenope
        if (!bSetConnection)
        {
            try
            {
                // The pool name and the class name given here must match those passed to
                // freeConnection.
                if (conndbcenope == null) {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_NFO_RELATORIO");}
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
                if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_NFO_RELATORIO", conndbcenope);}
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Set to null even when freeing failed, so the next open asks the pool for a new
            // connection.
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
            // Each block must hold exactly one value; otherwise code 1 is raised. A block that is
            // not a Vector, or a value that is not a String, raises ClassCastException, which is
            // reported as code -2.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");
            psNumFilas.setString(1, (String) vQueryArgument.get(0));
            // Creating the vResultSet
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_NUM_FILAS_RELATORIO");
            // This ResultSet stays usable only while psNumFilas is open.
            vResultSetQuery.add(1, psNumFilas.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Argument default for the query number 2
            vQueryArgument = (Vector) vArguments.get(1);
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, 
                                                   "Invalid number of arguments");
            psNfo.setString(1, (String) vQueryArgument.get(0));
            // Creating the vResultSet
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_NFO_RELATORIO");
            vResultSetQuery.add(1, psNfo.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);
            // vResultSet is replaced only after both queries have run, so any failure leaves the
            // previous results in place.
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
    Prepared Statement used in the query CENOPE_QRY_DEIN_NUM_FILAS_RELATORIO
    */
    private PreparedStatement psNumFilas          = null; 
    /**
    Prepared Statement used in the query CENOPE_QRY_DEIN_NFO_RELATORIO
    */
    private PreparedStatement psNfo         = null; 
    /**
    The instance of the Pool object that control all of the database connections.
    */
    private Pool refPool                       = Pool.getInstance();
    /**
     * Shared by both statements. It comes from the pool, or from setConnection when bSetConnection
     * is true.
     */
    private Connection conndbcenope              = null;
}
