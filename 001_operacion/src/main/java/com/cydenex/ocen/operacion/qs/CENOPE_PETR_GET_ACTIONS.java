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
 * This class represents an instruction query to get the list of actions by type of action.
 */
public class CENOPE_PETR_GET_ACTIONS implements IExecutorMethod
{   
    private String		   strError          = null;
    private String		   strMethodName     = null;
    private Vector		   vArguments        = null;
    private Vector		   vResultSet        = null;
    /**
     * Becomes true once setConnection gets a non-null connection and is never reset. After that,
     * openConnections and closeConnections leave conndbcenope alone, and the caller owns it.
     */
    private boolean		   bSetConnection    = false;
    private PreparedStatement	ps		 = null;
    private Pool refPool = Pool.getInstance();
    private java.sql.Connection	   conndbcenope      = null;
    
    
    /**
     * Method in charge of initialize the setting CENOPE_PETR_GET_ACTIONS
     * @param strMethod  Name of the function that runs the query instruction
     * @param vArgumentValues  vector of arguments method
     * @param lUserId   Id User session
     * @param strUserName  Name User session
     * @param lProfileId   Number of profile system
     * @param strLanguage  Constant in ISF domain with information of the language selected
     * @param strCountry  Constant in ISF domain  with information of the country selected
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                     long lProfileId, String strLanguage, String strCountry)
    {
	//NO USADOS: strCountry, strLanguage, lProfileId, strUserName, lUserId           
	strMethodName=strMethod;
	vArguments=vArgumentValues;	
    }
    
    /**
     * Method that enables the configuration of the connections
     * @param conn receive the connection
     */
    public void setConnection(Connection conn)
    {
	if(conn != null)
	{
	    // Any pool connection held so far is freed before the external one replaces it. A second
	    // setConnection frees nothing, because the flag is already set.
	    closeConnections();
	    conndbcenope=conn;
	    bSetConnection=true;
	}
    }
    
    /**
     * Returns a vector with the maximum number of records of the query.
     * @return Vector with the maximum number of records
     */  
    public Vector getMaxNumberOfRecords()
    {
	// A single entry of 0, consistent with setMaxRows(0), which JDBC treats as unlimited.
	Vector vMaxNumberOfRecords = new Vector (1);
	vMaxNumberOfRecords.add (0,new Integer(0));
	return vMaxNumberOfRecords;

    }         
    
    /**
     * This method is in charge of returning the results of the queries executed
     * This has a unique query for the method CENOPE_PETR_GET_ACTIONS
     * @param strQueryName Name of the query to search
     * @return Resultset of the query executed
     * @throws NameNotFoundException Raised when requested query does not exist in this executor
     */
    public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
    {
	// The name must equal the key stored by executeQuerys exactly. Any other name gets error 13.
	// Only valid after a successful execute, since vResultSet is null before.
	if(strQueryName.equals("CENOPE_PETR_GET_ACTIONS_QUERY"))
	{
	    return(ResultSet)((Vector)vResultSet.get(0)).get(1);   
	}               
	  throw(new NameNotFoundException(13L,strQueryName));
    }
    
    /**
     * This method invokes the ability to execute queries in default mode
     * @return true if the query was executed
     */    
       
    public boolean execute() throws GcqsQuerySystemException
    {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
        
    /**
     * This method invokes the ability to execute queries in mode per parameter
     * @return true if the query was executed
     */    
     public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
	try
	{
	    closeStatements();
	    prepare(nBrowseMode);
	    return executeQuerys();
	}catch(GcqsQuerySystemException ex)
	{
	  throw(ex);
	}catch(SQLException ex)
	{
	  throw(new GcqsQuerySystemException(-1L,ex.toString()));
	}    }
    
    /**
     * This method invokes the ability to execute queries in default mode to add logs to identify the user
     * @param strMethod Name of the method that runs the query
     * @param vArgumentsParam :Vector of the strings containing the log of the user and query arguments
     * @return true if the query was executed
     */       
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * This method invokes the ability to execute queries in default mode to add logs to identify the user and allows load on differents modes
     * @param strMethod Name of the method that runs the query
     * @param vArgumentsParam :Vector of the strings containing the log of the user and query arguments
     * @param nBrowseMode - Resultset browse behaviour
     * @return true if the query was executed
     */           
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
	try
	{
	    // Closes the previous statement and with it the result set handed out earlier. A pool
	    // connection is given back here and taken again in prepare.
	    closeStatements();
	    strMethodName = strMethod;
	    vArguments = vArgumentsParam;
	    prepare(nBrowseMode);     
	    return executeQuerys();
	}catch(GcqsQuerySystemException ex)
	{
	  throw(ex);
	}catch(SQLException ex)
	{
	  throw(new GcqsQuerySystemException(-1L,ex.toString()));
	}
    }
    
    /**
     * 
     * @return Vector with the query name and its result set.
     */
    public Vector getResults()
    {
	return  vResultSet;
    }
    
    /**
     * Close the Statements.
     * 
     * 
     * @exception SQLException
     *            If there is a error trying to access to the database.
     */
    public void closeStatements() throws SQLException
    {
	// Reset on each call and again inside closeConnections, so only the latest failure text
	// survives.
	strError = new String();
	boolean bError = false;
	try
	{
	    if(ps != null)
	    {
		ps.close();
	    } // end if-else
	} // End try
	catch(SQLException sqlex)
	{
	    strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex
		    .getSQLState() + "\r\n";
	    bError = true;
	} // End catch
	// Nulled even if close failed, so the same statement is never closed twice.
	ps = null;
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if(bError || !bConnOk) //End if not Exception Closing connections.
	{
	    throw new SQLException(strError);
	} // end if-else
    } // End closeStatements method.

    /**
     * Method responsible for building the queries and opening database connections
     * @param nBrowseMode Resultset browse behaviour
     */      
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException	
    {
	// Check different arguments size.
	if(vArguments.size() != 1)
	{
	    // One argument block per query, and this executor has exactly one.
	    throw new GcqsQuerySystemException(6L, 
		    "Arguments blocks and number queries do not match");   
	} // end if-else
	// Open connections to the databases of queries to execute.
	if(!openConnections()) //if not exception open connections.
	{
	    throw new SQLException(strError);
	} // end if-else

        // The second parameter is a switch. When it is 0 the type filter is ignored and actions of
        // every type are returned, and any other value keeps only the type given first. For
        // example ("5","0") gives all types and ("5","1") only type 5. Rows are sorted by type
        // ORDEN only, so the order within one type is left to the database.
        ps = conndbcenope.prepareStatement(
        "SELECT " +
        "   CENOPE_PETR_TIPO_ACCION.ID_TIPO_ACC, " +
        "   CENOPE_PETR_TIPO_ACCION.DES_TIPO_ACC, " +
        "   CENOPE_PETR_TIPO_ACCION.ORDEN AS ORDEN_TIPO_ACC, " +
        "   CENOPE_PETR_ACCION.ID_ACCION, " +
        "   CENOPE_PETR_ACCION.DES_ACCION, " +
        "   CENOPE_PETR_ACCION.OPTIMIST_LOCK," +
        "   CENOPE_PETR_ACCION.ID_AISLA_GEN " +
        "  FROM " +
        "   CENOPE_PETR_TIPO_ACCION, " +
        "   CENOPE_PETR_ACCION " +
        "  WHERE " +
        "   CENOPE_PETR_ACCION.ID_TIPO_ACC = CENOPE_PETR_TIPO_ACCION.ID_TIPO_ACC AND " +
        "   ( CENOPE_PETR_TIPO_ACCION.ID_TIPO_ACC = ? OR 0= ? ) " +
        "  ORDER BY CENOPE_PETR_TIPO_ACCION.ORDEN", 
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    } // End prepare method.
    
    /**
     * Open the connections's data sources to the databases.
     * (Only executed by the "execute" methods).
     * 
     * @return boolean If the connections are opened correctly, returns true, else, return false.
     */
    private boolean openConnections()
    {
	boolean bOk = true;
	strError = new String();
	// To open the connection only if it is not setted from the exterior.
	if(!bSetConnection)
	{
	    try
	    {
		if(conndbcenope == null)
		{
		    // Requester and pool names must match the freeConnection call in closeConnections.
		    conndbcenope = refPool.getConnection("dbcenope","CENOPE_PETR_GET_ACTIONS");
		} // end if

	    } // End try
	    catch(Exception excp)
	    {
		// Register the error and prepare to build the exception.
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	    } // End catch
	} // end if-else

	// Return if it was possible to open the connections.
	return bOk;
    } // End openConnections method.
    
    /**
     * Close the connections's data sources to the databases.
     * (Only executed by the "execute" methods).
     * 
     * @return boolean  If the connections are closed correctly, returns true, else, return false.
     */
    private boolean closeConnections()
    {
	boolean bOk = true;
	strError = new String();
	// To close the connection only if it is not setted from the exterior.
	if(!bSetConnection)
	{
	    try
	    {
		if(conndbcenope != null)
		{
		    refPool.freeConnection("dbcenope", "CENOPE_PETR_GET_ACTIONS", conndbcenope);
		} // End if
            } // end try
	    catch(Exception excp)
	    {
		// Register the error and prepare to build the exception.
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	    } // End Catch
	    // Cleared even after a failed free, so the next open requests a new connection.
	    conndbcenope = null;
	} // end if-else

	// Return if it was possible to close the connections.
	return bOk;
    } // End closeConnections method

    /**
     * This method is responsible for the execution of queries in the database.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
	try
	{
	    // Query Result.
	    ResultSet rs = null;
	    // Final result
	    // Vector of vector of one record, with the structure the first element of the
	    // array is the key and the second element is the resultset.
	    Vector vResultSetAux = new Vector(1);
	    
	    // Expects exactly two Strings, the type id and then the filter switch. Any other count
	    // gives error 1.
	    Vector vQueryArgument =  (Vector)(vArguments.get(0));
	    // Verify number of arguments passed to the query.
	    if(vQueryArgument.size() != 2)
	    {
		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	    } //end if
	    // Query Arguments.
	    
	    // Setting parameters of the query in indexes 1 and 2. 
            ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            // Both values go through Double and are truncated, so "1.0" counts as 1, while "0.4"
            // becomes 0 and turns the type filter off. Unparsable, null or non-String entries give
            // error -2.
            ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
	   // Execute it.
	    rs = ps.executeQuery();
	    // Stored as [[query name, result set]], the layout getResultSet expects.
	    Vector vResultSetQuery = new Vector(2);
	    vResultSetQuery.add(0,"CENOPE_PETR_GET_ACTIONS_QUERY");
	    vResultSetQuery.add(1, rs);
	    vResultSetAux.add(0, vResultSetQuery);
	    // Assigned only on success, so a failed run leaves the earlier result visible.
	    vResultSet = vResultSetAux;
	    return true;
        } // End try
	catch(SQLException sqlex)
	{
	    throw(new GcqsQuerySystemException(-1L,sqlex.toString()));  
	}
	catch(GcqsQuerySystemException ex)
	{
	    throw ex;
	}
	catch(java.lang.Exception ex)
	{
	    throw(new GcqsQuerySystemException(-2L,ex.toString()));
	}
    } // End executeQuerys method.    
    
} //end class CENOPE_PETR_GET_ACTIONS
