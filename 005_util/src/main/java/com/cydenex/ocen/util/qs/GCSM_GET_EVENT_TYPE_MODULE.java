package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

/**
 * Runs one fixed prepared query filtered by MODULE_ID and publishes its ResultSet under the class
 * name. A pool connection is released by closeStatements; a connection set through setConnection
 * stays with the caller.
 */
public class GCSM_GET_EVENT_TYPE_MODULE implements IExecutorMethod{

  private String strError = null; 
  private String strMethodName = null; 
  /**
   * Exactly one block holding one String value, the module id.
   */
  private java.util.Vector vArguments = null; 
  private java.util.Vector vResultSet = null; 	
  private boolean bSetConnection = false; 
  private java.sql.PreparedStatement preparedStatement = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance(); 
  private java.sql.Connection conndb = null;

  /**
   * Constructor Method
   */
public GCSM_GET_EVENT_TYPE_MODULE() {
   
}


/**
 * This method initialize global components
 * @param strMethod String
 * @param vArgumentValues Vector
 * @param lUserId long
 * @param strUserName String
 * @param lProfileId long
 * @param strLanguage String
 * @param strCountry String
 */
public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
	vArguments = vArgumentValues;
	
}

/**
 * This method established the connection too 
 * @param conn java.sql.Connection
 */
public void setConnection(java.sql.Connection conn) {
		// A null connection is ignored. A pool connection held so far is freed before the caller's
		// one replaces it.
		if(conn != null){
			closeConnections();
			conndb = conn;
			bSetConnection = true; 
		}
}

/**
 * This method returns the maximum number of records of each query
 */
public java.util.Vector getMaxNumberOfRecords(){
	// One entry per query. 0 matches setMaxRows(0), meaning no row limit.
	java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1); 
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
} 

public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// A null name, or a call before any successful execute, throws NullPointerException.
		if(strQueryName.equals("GCSM_GET_EVENT_TYPE_MODULE")){
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}else{
			throw new NameNotFoundException(13, strQueryName );
	}  
} 

/**
 * Execute Query Method
 * @exception GcqsQuerySystemException 
 */
public boolean execute() throws GcqsQuerySystemException {        
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY); 
} 

/**
 * Execute Query Method
 * @param nBrowseMode int
 * @exception GcqsQuerySystemException 
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try{
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	} catch (GcqsQuerySystemException ex){
		throw ex;
	} catch (java.sql.SQLException ex){
		throw new GcqsQuerySystemException(-1, ex.toString()); 
	}
}

/**
 * Execute Query Method
 * @param strMethod String
 * @param vArgumentsParam java.util.Vector
 * @exception GcqsQuerySystemException
 */
public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
	return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY); 
} 


/**
 * Execute Query Method
 * @param strMethod String
 * @param vArgumentsParam java.util.Vector
 * @param nBrowseMode int
 * @exception GcqsQuerySystemException
 */
public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
	try{
		// Closing first returns the pool connection, so prepare starts from a new one. A close
		// failure aborts before the new arguments are stored.
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	} catch ( GcqsQuerySystemException ex){
		throw ex;
	} catch(java.sql.SQLException ex){
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
} 

/**
 * Get result method
 */
public java.util.Vector getResults(){
	return vResultSet;
} 

/**
 * Close statements method
 * @exception java.sql.SQLException 
 */
public void closeStatements() throws java.sql.SQLException {
	
	strError = new String(); 
	boolean bError = false; 
	//Close statement
	try {
		if (preparedStatement != null){
			preparedStatement.close(); 
		} 	
	} catch (java.sql.SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", " +"Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() +"\r\n";
		bError = true; 
	} 		
	
	//Set just closed statement to null
	preparedStatement = null;
	
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || bConnOk == false){
		throw new java.sql.SQLException(strError); 
	}	
}

/**
 * This method performs sql prepare execution
 * @param nBrowseMode int
 * @exception java.sql.SQLException
 * @exception GcqsQuerySystemException 
 */
private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
	
	//Verify if the query and its argument lists match 
	if(vArguments.size() != 1){
		// Code 6 unless there is exactly one argument block.
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
	}
	//Initialize connections
	if(openConnections() == false){
		throw new java.sql.SQLException(strError);
	}
   
	// The single placeholder takes the module id bound in executeQuerys.
	preparedStatement = conndb.prepareStatement("SELECT EVENT_TYPE_ID, MODULE_ID, NAME FROM GCSM_EVENT_TYPE WHERE MODULE_ID = ?",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
	preparedStatement.setMaxRows(0);
	
}

/**
 * This method performs the data source open connection
 * @return boolean
 */
private boolean openConnections(){
	
	boolean bOk = true;  
	strError= new String();
	
	// A pool connection is fetched only when none is held. Exceptions turn into false plus a
	// message.
	if(bSetConnection == false){
		try {
			if(conndb == null){
				conndb = refPool.getConnection("db", "GCSM_GET_EVENT_TYPE_MODULE");
			}
		} catch(Exception excp){
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		} 
	}
	return bOk;
}

/**
 * This method performs the data source releasing operation
 * @return boolean
 */
private boolean closeConnections(){
	
   boolean bOk = true;  
   strError = new String();  
		
   // Only pool connections are freed. conndb is cleared even when freeing fails.
   if(bSetConnection == false){
	   try {
		   if(conndb != null){
			   refPool.freeConnection("db", "GCSM_GET_EVENT_TYPE_MODULE", conndb);
		   }
	   } catch(Exception excp){
		   strError += "Msg=" + excp.getMessage() + "\r\n";
		   bOk = false;
	   }  
	   conndb = null; 
   }
   return bOk;
}
/**
 * This method performs sql query execution
 * @return boolean
 * @exception GcqsQuerySystemException
 */
private boolean executeQuerys() throws GcqsQuerySystemException{
	
	// GcqsQuerySystemException is rethrown as is. SQL errors map to -1 and anything else to -2.
	try {
		
		//Declare vector object to store the result set object 
		java.util.Vector vResultSetAux = new java.util.Vector(1);

		// ********************* Start Query *******************************
		
		//Declare vector object to store arguments for a query
		java.util.Vector vQueryArgument = null;
		
		//Get the vector contain the arguments query 
		vQueryArgument = (java.util.Vector) vArguments.get(0);
		
		// Verify that the number of arguments for this query match with the array size
		if(vQueryArgument.size() != 1){
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}
		
		// The text is parsed as a double and truncated, so "7.9" binds 7. Non-numeric or null
		// input ends as code -2.
		preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
		
		//Declare vector object to store the queryName and its result sets object
		java.util.Vector vResultSetQuery = new java.util.Vector(2);
		vResultSetQuery.add(0, "GCSM_GET_EVENT_TYPE_MODULE");
		// The ResultSet is left unread. It becomes invalid once the statement is closed.
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		
		//Add in the 0 index into resultset Vector the vector whith query name and its result set object
		vResultSetAux.add(0,vResultSetQuery);
		
		//************************* End query *****************************
		// Store in global vector the result sets 
		vResultSet = vResultSetAux;
		return  true; 
	} catch (java.sql.SQLException sqlex){
		throw new GcqsQuerySystemException(-1, sqlex.toString()); 
	} catch (GcqsQuerySystemException ex){
		throw ex;
	} catch (Exception ex){
		throw new GcqsQuerySystemException(-2,ex.toString());
	}
}

}
