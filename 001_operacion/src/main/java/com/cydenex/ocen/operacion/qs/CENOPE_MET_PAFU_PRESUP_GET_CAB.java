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
 * Runs one read-only select on CENOPE_PAFU_PRESUP_TIP_ARR_CAB for a single element identifier and
 * exposes it as CENOPE_QRY_PAFU_PRESUP_GET_CAB.
 */
public class CENOPE_MET_PAFU_PRESUP_GET_CAB implements IExecutorMethod{
	private String		  	strError = null;
	private String		  	strMethodName = null;
	private Vector		  	vArguments = null;
	private Vector			vResultSet = null;
	private boolean			bSetConnection = false;
	private String			strLanguageUser = null;
	
	//Query statement referencees
	private PreparedStatement 	statement = null;
	private Pool 				refPool = Pool.getInstance();
	//DB connections
	private Connection conndbcenope = null;
	
	/**
	 * Initializes executor.
	 * @param   method is the name of the method.
	 * @param   vArgumentValues is a vector of arguments.
	 * @param   userId is the identifier of the user executing the method 
	 * @param	userName is the user name. 
	 * @param   profileId is the profile of the session user.
	 * @param	strLanguage user language
	 * @param	strCountry user country	  
	 */
	public void init(String method, Vector vArgumentValues, long userId, String userName, long profileId, String strLanguage, String strCountry){
		strMethodName = method;
		// Upper-cased for the LAN_i18N placeholder; a null language throws here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	/**
	 * Sets an opened connection that must be used by the executor.
	 * @param   conn is the connection.
	 */
	public void setConnection(Connection conn){
		if(conn != null){
			// Any pooled connection is returned before the flag is set; from then on the caller
			// owns the connection and this executor never opens or frees one.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * @return number of retrieved records
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// Zero matches setMaxRows(0), which in JDBC means no row limit.
		Integer Param = new Integer(0);				
		vMaxNumberOfRecords.add(0, Param);
		
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Returns retrieved records for a named query.
	 * @param   inpstrQueryName is the name of the query for these records.
	 * @return  result set with retrieved records.
	 */
	public ResultSet getResultSet(String inpstrQueryName) throws NameNotFoundException{
		
		// Only this query name is served; calling before a successful execute fails because
		// vResultSet is still null.
		if (inpstrQueryName.equals("CENOPE_QRY_PAFU_PRESUP_GET_CAB"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		else{
			throw new NameNotFoundException(13L, inpstrQueryName);
		}			
	}
	
	/**
	 * Executes query.
	 * @return   true if the execution was correct.
	 */
	public boolean execute() throws GcqsQuerySystemException{	
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}	
	
	/**
	 * Executes query.
	 * @param   inpnBrowseMode to determine browse mode (default value is forward only). 
	 * @return   true if the execution was correct.
	 */
	public boolean execute(int inpnBrowseMode) throws GcqsQuerySystemException{
		try { 
			closeStatements();
			prepare(inpnBrowseMode);		
			return executeQuerys();
		}catch(GcqsQuerySystemException exSql){
			// Rethrown unchanged to keep its own error code; SQL failures become code -1.
			throw exSql;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}	
	
	/**
	 * Executes query.
	 * @param   method is the name of the method.
	 * @param   vArgumentsParam is a vector of arguments.
	 * @return   true if the execution was correct.
	 */
	public boolean execute(String method, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(method, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Executes query.
	 * @param   method is the name of the method.
	 * @param   vArgumentsParam is a vector of arguments.
	 * @param   inpnBrowseMode to determine browse mode. 
	 * @return   true if the execution was correct.
	 */
	public boolean execute(String method, Vector vArgumentsParam, int inpnBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing also releases a pooled connection, which prepare then takes again.
			closeStatements();
			strMethodName = method;
			vArguments = vArgumentsParam;
			prepare(inpnBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException exSql){
			throw exSql;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}	
	
	/**
	 * Returns query results.
	 * @return   vector with all query results.
	 */
	public Vector getResults(){
		return vResultSet;
	}	
	
	/**
	 * Closes objects of the executor.
	 */
	public void closeStatements() throws SQLException{
		boolean bError = false;
		strError = new String();
		
		try{
			if (statement != null)
				statement.close(); 
		}
		catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The reference is dropped even when closing failed; the connection is released even
		// then, and any error text gathers in strError.
		statement = null;
		
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError)
			if (bConnOk) 
				return;
		throw new SQLException(strError);						
	}	
	
	private void prepare(int inpnBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, one per query, and it is checked before any
		// connection is taken.
		if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if (!openConnections())
			throw new SQLException(strError);

		String sql;
		
		sql ="SELECT TIP.ARR_SIN_COMP,    "+
      				"TIP.ARR_CON_COMP,    "+   		 	
      				"TIP.TIEMPO_HORAS AS TIEMPO,    "+
      				"TIP.TEMPERATURA_TV AS TEMP,    "+
      				"TIP.GAS_PCS_SIN AS GAS_SIN,    "+
      				"TIP.ENERGIA_NETA_SIN AS ENERGIA_SIN,    "+
      				"TIP.GAS_PCS_CON AS GAS_CON,    "+
      				"TIP.ENERGIA_NETA_CON AS ENERGIA_CON,    "+
      				"TIP.LIM_INF_TIEMPO AS LIM_INF_TIEMPO,    "+
      				"TIP.LIM_SUP_TIEMPO AS LIM_SUP_TIEMPO,    "+
      				"TIP.LIM_INF_TEMP AS LIM_INF_TEMP,    "+
      				"TIP.LIM_SUP_TEMP AS LIM_SUP_TEMP   "+
      			"FROM CENOPE_PAFU_PRESUP_TIP_ARR_CAB TIP   "+
      			"WHERE TIP.ID_SECUENCIAL_ELEMENTOS = ?";
		
		/**
		 * Construct query with Lenguage configuration
		 */
		sql  = replaceLanguage(sql, "LAN_i18N", strLanguageUser);

		// 1 : Prepares the query 
		statement =  conndbcenope.prepareStatement (sql ,inpnBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);

		// 2 : Limits the number of records
		statement.setMaxRows(0);
	}

	
	/**
	 *  Search and replace a string in other string.
	 *  
	 *
	 * @param aInput  
	 * @param aOldPattern
	 * @param aNewPattern
	 * @return
	 */
	public static String replaceLanguage(String aInput,
	                                     String aOldPattern,
	                                     String aNewPattern) {
	    // An empty pattern must return early: indexOf would match at startIdx every time without
	    // advancing it, and the loop would never end.
	    if ( aOldPattern.equals(""))
	    	return aInput;
	    
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      // Scanning resumes after the match, so replacement text is never rescanned; "X LAN_i18N"
	      // with "ES" gives "X ES". This query holds no placeholder, so its SQL passes through
	      // unchanged.
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	}//+end replace
	
	
	//+Opens connection with database
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_PRESUP_GET_CAB");
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}	//+end openConnections
	

	//+Closes connections with database
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_PRESUP_GET_CAB", conndbcenope);
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open asks the pool again.
			conndbcenope = null;
		}
		return bOk;
	}	//+end closeConnections


	
	//+executeQuerys...
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			
			//************** Execute query , charge arguments ******************/
			
			Vector vQueryArgument = null;
			Vector vResultSetQuery= null;
			Vector vResultSetAux = new Vector(1);
			
			//+Query CENOPE_QRY_PAFU_PRESUP_GET_CAB
			vQueryArgument = (Vector)vArguments.get(0);

			// The block must carry exactly one value, bound to ID_SECUENCIAL_ELEMENTOS.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");				
			
			// The identifier arrives as a String, is parsed as a Double and then truncated, so
			// "42" and "42.9" both bind 42; a non-numeric or non-String value ends as error -2.
			statement.setLong(1, 				                          (new Double((String)vQueryArgument.get(0))).longValue());
	  
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PAFU_PRESUP_GET_CAB");
			// The result set is left open for the caller, and closing the statement in
			// closeStatements also closes it, so it must be read before the next execute.
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			
			//Save the result
			vResultSet = vResultSetAux;
			
			return true;
		
		}catch(SQLException sqlex){	      
			throw new GcqsQuerySystemException(-1L, sqlex.toString());	      
		}catch(GcqsQuerySystemException ex){	      
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());	      
		}		
	}//+endexecuteQuerys
}
