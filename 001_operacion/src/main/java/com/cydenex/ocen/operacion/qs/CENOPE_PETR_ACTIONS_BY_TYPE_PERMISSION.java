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
 * This class represents an instruction query to get the list of actions for a type of permission.
 */
public class CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION implements IExecutorMethod
{   
    private String		   strError          = null;
    private String		   strMethodName     = null;
    private Vector		   vArguments        = null;
    private Vector		   vResultSet        = null;
    /**
     * Becomes true once setConnection gets a non-null connection and is never reset. From then on
     * this executor neither fetches nor frees conndbcenope, and the caller owns it.
     */
    private boolean		   bSetConnection    = false;
    private PreparedStatement	ps		 = null;
    private Pool refPool = Pool.getInstance();
    private java.sql.Connection	   conndbcenope      = null;
    
    
    /**
     * Method in charge of initialize the setting CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION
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
	    // Any pool connection taken earlier is returned before it is replaced. Once bSetConnection
	    // is true, a later call frees nothing.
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
	// A single entry of 0, matching setMaxRows(0) in prepare, which JDBC reads as no row limit.
	Vector vMaxNumberOfRecords = new Vector (1);
	vMaxNumberOfRecords.add (0,new Integer(0));
	return vMaxNumberOfRecords;

    }         
    
    /**
     * This method is in charge of returning the results of the queries executed
     * This has a unique query for the method CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION
     * @param strQueryName Name of the query to search
     * @return Resultset of the query executed
     * @throws NameNotFoundException Raised when requested query does not exist in this executor
     */
    public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
    {
	// Only the key stored by executeQuerys is accepted, compared case-sensitively, and any other
	// name gets error 13. Needs a prior successful execute, because vResultSet stays null until
	// then.
	if(strQueryName.equals("CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION_QUERY"))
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
	    // Closing the statement also closes the result set of the previous run, so anything
	    // obtained earlier through getResultSet can no longer be read. A pool connection is
	    // returned here and fetched again in prepare.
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
	// strError is rebuilt on every call and also reset inside closeConnections.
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
	// Cleared even when close failed, so a repeated call does not try the same statement again.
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
	    // Exactly one argument block is expected, one per query this executor runs.
	    throw new GcqsQuerySystemException(6L, 
		    "Arguments blocks and number queries do not match");   
	} // end if-else
	// Open connections to the databases of queries to execute.
	if(!openConnections()) //if not exception open connections.
	{
	    throw new SQLException(strError);
	} // end if-else
	// There is no ORDER BY. TPA.ORDEN is returned, but rows come in whatever order the database
	// gives, so callers must sort on it where order matters.
	ps = conndbcenope.prepareStatement(
         "SELECT   \t " +
	"ACC.ID_ACCION ,   \t " +
	"ACC.ID_TIPO_ACC ,   \t " +
	"ACC.DES_ACCION,   \t " +
	"TPA.ORDEN,   \t " +
	"ACC.OPTIMIST_LOCK   " +
	"FROM   \tCENOPE_PETR_ACCION ACC ,   \tCENOPE_PETR_TIPO_PERMISO_ACC TPA   " +
	"WHERE   \t TPA.ID_TIPO_PER = ? AND   \t TPA.ID_ACCION = ACC.ID_ACCION" ,         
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
		    // The pool name and requester name must match those passed to freeConnection in
		    // closeConnections.
		    conndbcenope = refPool.getConnection("dbcenope","CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION");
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
		    refPool.freeConnection("dbcenope", "CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION", conndbcenope);
		} // End if
            } // end try
	    catch(Exception excp)
	    {
		// Register the error and prepare to build the exception.
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	    } // End Catch
	    // Cleared even when freeing failed, so the next openConnections asks the pool for a new
	    // connection.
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
	    
	    // The block holds one String, the permission type id. It is parsed through Double and
	    // truncated, so "12" and "12.0" give 12 and "7.9" gives 7. A wrong count gives error 1,
	    // and a non-numeric, null or non-String entry gives error -2.
	    Vector vQueryArgument =  (Vector)(vArguments.get(0));
	    // Verify number of arguments passed to the query.
	    if(vQueryArgument.size() != 1)
	    {
		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	    } //end if
	    // Query Arguments.
	    
	    // Setting parameter of the query in index 1. 
           ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
	   // Execute it.
	    rs = ps.executeQuery();
	    // Layout is [[query name, result set]], the shape getResultSet reads back.
	    Vector vResultSetQuery = new Vector(2);
	    vResultSetQuery.add(0,"CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION_QUERY");
	    vResultSetQuery.add(1, rs);
	    vResultSetAux.add(0, vResultSetQuery);
	    // Replaced only after the query succeeds, so on any failure the previous result stays in
	    // place.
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
    
} //end class CENOPE_PETR_ACTIONS_BY_TYPE_PERMISSION
