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
 * Executes the single query CENOPE_QRY_COMUN_MAXMENSAJE on datasource "dbcenope". It takes no
 * query parameters and yields one row whose MAX_ID is the maximum ID_COMUN_MENSAJE, or null on an
 * empty table.
 */
public class CENOPE_MET_COMUN_MAXMENSAJE implements IExecutorMethod
{
	private String			strError			= null;
	private String			strMethodName		= null;
	private Vector 			vArguments			= null;
	private Vector 			vResultSet			= null;
	private boolean 		bSetConnection 		= false;
	
	private PreparedStatement psQuery 			= null;
	

	
		
	private Pool			refPool				= Pool .getInstance();
	private Connection		conndbcenope		= null		;
	

	//Constructor	
	public CENOPE_MET_COMUN_MAXMENSAJE() 
	{
	}
	
	//Initializes the method
	public void init(String strMethod, Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName 	= strMethod;
		vArguments		= vArgumentValues;
		
	}
	
	
	
	

	
	//This method sets the connection to use to execute the queries .
	public void setConnection(Connection conn) {
		
		// A null connection is ignored. Any pooled connection is released first, while
		// bSetConnection is still false. From then on open/close skip the pool, so the caller owns
		// conn and must close it.
		if(conn != null)		{
		
			//Close the old conection
			closeConnections();
			
			//Set the new connection					
			conndbcenope	= conn;  
			bSetConnection = true;
		}
	}
	
	//This method states the number of records that can be returned by each query
	//  in this method 
	public Vector getMaxNumberOfRecords() {
	
		Vector 	vMaxNumberOfRecords = new Vector(1);
		
		vMaxNumberOfRecords.add(0,new Integer(1));//ID: dbcenope - CENOPE_QRY_COMUN_MAXMENSAJE  
		return vMaxNumberOfRecords;

	}
	
	//Returns an specific ResultSet from a query name
	public ResultSet getResultSet(String strQueryName)
																	throws NameNotFoundException
	{
	
		if (strQueryName.equals("CENOPE_QRY_COMUN_MAXMENSAJE"))
		{
			// Valid only after execute has succeeded. vResultSet is [[queryName, ResultSet]], so
			// element 1 of entry 0 is the open cursor. Any other name gives NameNotFoundException
			// code 13.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		
		throw new NameNotFoundException(13,strQueryName);	
	}
	
	public boolean execute() throws GcqsQuerySystemException 
	{
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	//Executes the method
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{

		try
		{	
			closeStatements();
			// An SQLException becomes GcqsQuerySystemException code -1; the framework's own
			// exceptions pass through unchanged.
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);	
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

	}

		public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	//Executes the method
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// Closing first drops the previous statement and its result set and returns any pooled
		// connection before prepare takes a fresh one.
		try
		{	
			//Close all the statements
			closeStatements();
			
			//Executing the query
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Prepares the statements to execute the methods
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);	
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

	}
	
	//Returns all the results of the method
	public Vector getResults() {
		
		return vResultSet; 
	}		
	

	public void closeStatements() throws SQLException {

		strError = new String();		
		boolean bError = false;
		
		//Closing the statements
		try 
		{
			if (psQuery != null) psQuery.close();	
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The statement is cleared even if close failed.
		psQuery = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk )
		{ 
			//everything is ok
		}
		else
		{ 
				throw new SQLException(strError);
		}
	}

	//Prepares all the elements to execute the method
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		//Checks the arguments corresponding to the queries
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		psQuery =conndbcenope.prepareStatement ("SELECT MAX(ID_COMUN_MENSAJE)  AS \"MAX_ID\" "+
	     "     FROM CENOPE_COMUN_MENSAJES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// MAX without GROUP BY always returns exactly one row, which matches the 1 in
		// getMaxNumberOfRecords.
		psQuery.setMaxRows(1);
	
  	}



	//open a connection to a datasource
	private boolean openConnections() {
		boolean bOk= true; 
		strError = new String();
		
		//If we have a connection set we don't need to open the connection
		if (bSetConnection) return bOk;

		try{
				//We get the connection with the datasource
				
				//If connection exists, it is not necessary to open it
				//Connection with the datasource "dbcenope"
				if (conndbcenope== null) conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_COMUN_MAXMENSAJE");		} 
		catch (Exception excp){
			
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk= false;
			
		}
		return bOk;
	}
	
	//closes a connection to a datasource
	private boolean closeConnections () {
		
		boolean bOk= true; 
		strError = new String();
		
		//In case of a set connection, do nothing
		if (bSetConnection) return bOk;

		try{
			//If connection exists, it is close
		    // Connection with the datasource "dbcenope"
		    if (conndbcenope!= null)
		  refPool.freeConnection("dbcenope"  , "CENOPE_MET_COMUN_MAXMENSAJE", conndbcenope);		} 
		catch (Exception excp){
			
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk= false;
			
		}
		
		//Indicate that the connections are closed
		//Closing connection to the datasource "dbcenope"
	 conndbcenope = null;
		
		return bOk;
					
	}	
	
	
	//Execute the queries of the method
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try
		{
			Vector vResultSetQuery,vResultSetAux;			
			Vector vQueryArgument; 

			//Number of query 1
			
			vResultSetAux = new Vector(1);
			// There must be one argument block per query (checked in prepare), and this query's
			// block must be empty. A block that is not a Vector surfaces as code -2.
			vQueryArgument = (Vector) vArguments.get(0); 			
			if (vQueryArgument.size() != 0)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_COMUN_MAXMENSAJE");
			// The ResultSet stays open for the caller; closing psQuery in closeStatements closes
			// it as well.
			vResultSetQuery.add(1,psQuery.executeQuery());			
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{ 
			throw (ex);
		}			
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		
	}

}
