package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

/**
 * Runs one fixed query with no parameters and publishes its ResultSet under the class name. A pool
 * connection is returned by closeStatements; a connection given through setConnection is never
 * released here.
 */
public class GCSM_GET_EVENT_TYPE implements IExecutorMethod{

  private String strError = null; 
  private String strMethodName = null; 
  /**
   * Must hold exactly one block, and that block must be empty.
   */
  private java.util.Vector vArguments = null; 
  /**
   * Holds one entry, itself a Vector of [query name, ResultSet]. It stays null until a query
   * succeeds.
   */
  private java.util.Vector vResultSet = null; 	
  private boolean bSetConnection = false; 
  private java.sql.PreparedStatement preparedStatement = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance(); 
  private java.sql.Connection conndb = null;

  /**
   * Constructor Method
   */
public GCSM_GET_EVENT_TYPE() {
   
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
		// A null connection is ignored. Any pool connection held is returned before the caller's
		// one is adopted.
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
	// A single 0 entry, matching setMaxRows(0), which means no row limit.
	java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1); 
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
} 

public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Throws NullPointerException for a null name, or when no query has succeeded yet.
		if(strQueryName.equals("GCSM_GET_EVENT_TYPE")){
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
		// Releases the previous statement and any pool connection before storing the new
		// arguments. A failure here leaves the old arguments in place.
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
		// Even with no parameters, one argument block is still required.
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
	}
	//Initialize connections
	if(openConnections() == false){
		throw new java.sql.SQLException(strError);
	}
   
	// There is no WHERE clause, so every row of the table is returned.
	preparedStatement = conndb.prepareStatement("SELECT EVENT_TYPE_ID,MODULE_ID,NAME, RETRAYABLE,DESCRIPTION FROM GCSM_EVENT_TYPE",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);

	preparedStatement.setMaxRows(0);
	
}

/**
 * This method performs the data source open connection
 * @return boolean
 */
private boolean openConnections(){
	
	boolean bOk = true;  
	strError= new String();
	
	// A pool connection is fetched only when none is held, so repeated prepares reuse it.
	if(bSetConnection == false){
		try {
			if(conndb == null){
				conndb = refPool.getConnection("db", "GCSM_GET_EVENT_TYPE");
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
		
   // A caller-supplied connection is left alone. conndb is cleared even after a failed free.
   if(bSetConnection == false){
	   try {
		   if(conndb != null){
			   refPool.freeConnection("db", "GCSM_GET_EVENT_TYPE", conndb);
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
	
	// SQL errors become code -1, and other unexpected exceptions become code -2.
	try {
		
		//Declare vector object to store the result set object 
		java.util.Vector vResultSetAux = new java.util.Vector(1);

		// ********************* Start Query *******************************
		
		//Declare vector object to store arguments for a query
		java.util.Vector vQueryArgument = null;
		
		//Get the vector contain the arguments query 
		vQueryArgument = (java.util.Vector) vArguments.get(0);
		
		// Verify that the number of arguments for this query match with the array size
		if(vQueryArgument.size() != 0){
			// Any value in the block is rejected, since the query has nothing to bind.
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}
		
		//Declare vector object to store the queryName and its result sets object
		java.util.Vector vResultSetQuery = new java.util.Vector(2);
		vResultSetQuery.add(0, "GCSM_GET_EVENT_TYPE");
		// The ResultSet is left unread. It closes when the statement is closed.
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		
		//Add in the 0 index into resultset Vector the vector whith query name and its result set object
		vResultSetAux.add(0,vResultSetQuery);
		
		//************************* End query *****************************
		// Store in global vector the result sets 
		vResultSet = vResultSetAux;
		// Never returns false; failures are thrown.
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
