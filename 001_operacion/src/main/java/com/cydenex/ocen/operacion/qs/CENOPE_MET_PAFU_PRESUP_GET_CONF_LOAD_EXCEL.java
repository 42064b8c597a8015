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
 * Reads the Excel load settings in CENOPE_PAFU_PRESUP_LOAD_EXCEL for one element identifier,
 * served as CENOPE_QRY_PAFU_PRESUP_GET_CONF_LOAD_EXCEL.
 */
public class CENOPE_MET_PAFU_PRESUP_GET_CONF_LOAD_EXCEL implements IExecutorMethod{
	private String		  	strError = null;
	private String		  	strMethodName = null;
	private Vector		  	vArguments = null;
	private Vector			vResultSet = null;
	private boolean			bSetConnection = false;
	private String			strLanguageUser = null;
	
	//Query statement references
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
		// A null language throws here; the upper-cased value fills the LAN_i18N placeholder.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	/**
	 * Sets an opened connection that must be used by the executor.
	 * @param   conn is the connection.
	 */
	public void setConnection(Connection conn){
		if(conn != null){
			// The pooled connection, if any, is freed first; once the flag is set the connection
			// belongs to the caller and is never opened or freed here.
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

		// Zero corresponds to setMaxRows(0), meaning no row limit in JDBC.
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
		
		// Any other name throws; before a successful execute vResultSet is null and this call
		// fails.
		if (inpstrQueryName.equals("CENOPE_QRY_PAFU_PRESUP_GET_CONF_LOAD_EXCEL"))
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
			// This also frees a pooled connection, which prepare reacquires.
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
		// Cleared even after a failed close; the connection is released even when the statement
		// failed to close.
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
		// One argument block per query is required; this runs before a connection is requested.
		if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if (!openConnections())
			throw new SQLException(strError);

		String sql;
		
		sql ="SELECT TAB_PB, DW_OBJECT, COLUMN_INI, COLUMN_FIN, NUM_COLUMNS, NUM_ROWS, NUM_HOJA_EXCEL    "+ 
   			"FROM CENOPE_PAFU_PRESUP_LOAD_EXCEL    "+
   			"WHERE ID_SECUENCIAL_ELEMENTOS = ?";
		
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
	    // Without this early return an empty pattern would match at the same index forever, since
	    // startIdx would not advance.
	    if ( aOldPattern.equals(""))
	    	return aInput;
	    
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      // Skipping past the match keeps inserted text from being searched again; "A LAN_i18N"
	      // with "EN" becomes "A EN". This SQL has no placeholder and is left as is.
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_PRESUP_GET_CONF_LOAD_EXCEL");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_PRESUP_GET_CONF_LOAD_EXCEL", conndbcenope);
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared regardless of the outcome so a later open gets a fresh pool connection.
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
			
			//+Query CENOPE_QRY_PAFU_PRESUP_GET_CONF_LOAD_EXCEL
			vQueryArgument = (Vector)vArguments.get(0);

			// The block must hold exactly the element identifier and nothing else.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");				
			
			// The String argument is parsed as a Double and truncated to long, so "7.8" binds 7;
			// non-numeric text or a non-String value is reported as error -2.
			statement.setLong(1, 				                          (new Double((String)vQueryArgument.get(0))).longValue());
	  
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PAFU_PRESUP_GET_CONF_LOAD_EXCEL");
			// The result set stays open for the caller and is closed along with the statement by
			// closeStatements.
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
