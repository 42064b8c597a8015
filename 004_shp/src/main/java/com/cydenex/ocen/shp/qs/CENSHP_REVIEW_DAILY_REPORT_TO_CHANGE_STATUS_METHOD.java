/*
 * Fetches the state periods whose type and state match the constants stored under
 * 'SHP_STATE_TYPE_DAILY_REPORT' and 'SHP_STATE_REVIEW_DAILY_REPORT', restricted to FECHA_FIN on or
 * after a date given as a string. Each execute closes the prior statement and pooled connection,
 * prepares the statement on a fresh or caller-supplied connection, and binds the converted date.
 * The result is then stored for getResultSet and getResults. The query name it answers to differs
 * from the class name used as the pool label.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the caller supplied the connection, and this class never frees it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;
	
	public CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD() {
	}
	
	public void init(String strMethod , Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
       String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * Null is ignored. Any pooled connection is freed before the caller's connection takes its
	 * place.
	 */
	public void setConnection(Connection conn ){
		if(conn != null) {
			closeConnections();
			conndbcenshp = conn; 
			bSetConnection = true;
		}
	}
	
	/**
	 * Returns a new one-element vector holding 0 on every call.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords ;
	}
	
	/**
	 * The name must end in _QUERY, not _METHOD as the class name does; any other name raises code
	 * 13.
	 */
	public ResultSet getResultSet(String strQueryName ) throws NameNotFoundException {
	  if (strQueryName.equals("CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_QUERY")) {
		  return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
	  } else {
		throw new NameNotFoundException(13L, strQueryName);
	  }
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Uses the arguments stored by init. A SQLException from closing or preparing becomes code -1,
	 * and query-system errors pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex ) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();  //Closes the sentences for new query empty
			strMethodName = strMethod;
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex ) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}
	
	public Vector getResults(){
		return vResultSet;
	}
	
	/**
	 * The statement is set to null even if close fails, and the connection is still released.
	 * Either failure raises one SQLException holding both messages.
	 */
	public void closeStatements() throws SQLException {
		 strError = new String();
		 boolean bError = false;
		 try{
			//Close the sentences prepareStatement
		  	 if (statement != null) statement.close();
		 }catch (SQLException sqlex) { 
			 strError += "Msg="+sqlex.getMessage()+", Error code="
			 		     	+sqlex.getErrorCode() + ", State="
			 		    	+sqlex.getSQLState()  + "\r\n";			 
			 bError = true;
		 }
		 
		 statement = null;
						
		 String strStmtError = strError;
		 boolean bConnOk = closeConnections();
		 strError = strStmtError + strError;
		 if (bError || !bConnOk) 
			 throw new SQLException(strError);
		
	}
	
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		// Exactly one argument block is expected, matching the single query; otherwise code 6.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match" );
	 
		// Each period row also gets its state and type descriptions through scalar subqueries. The
		// only bound parameter is the lower date limit.
		if (openConnections())
			statement = conndbcenshp.prepareStatement("SELECT PERIODOS.ID_PERIODO, " + 
				   									  "  PERIODOS.FEC_HOR_ACT, " + 
				   									  "  PERIODOS.FECHA_FIN AS FECHA, " +
				   									  "  PERIODOS.ESTADO, " +
				   									  "  (SELECT DESCRIPCION FROM CENBDT_V_SHP_ESTADOS_PERIODO WHERE CODIGO = PERIODOS.ESTADO) AS DES_ESTADO, " + 
				   									  "  PERIODOS.MODO, " +
				   									  "  PERIODOS.TIPO, " + 
				   									  "  (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_PER_EST WHERE CODIGO = PERIODOS.TIPO) AS DES_TIPO " +
				   									  "  FROM CENSHP_PERIODOS_ESTADO PERIODOS " +
				   									  "  \t WHERE PERIODOS.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_DAILY_REPORT') " +
				   									  "  \t AND PERIODOS.ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_REVIEW_DAILY_REPORT') " + 
				   									  "  \t AND PERIODOS.FECHA_FIN >= ?",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		else 
			throw new SQLException(strError);
				
		// Under JDBC, 0 sets no row limit.
		statement.setMaxRows(0);
		
	}
	
	
	/**
	 * Reuses a held connection, and takes one from the pool only when none is held and none was
	 * supplied. A failure is reported through strError and false.
	 */
	private boolean openConnections () {
		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			try {	
				if (conndbcenshp == null)		
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD");
				
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
				
		return bOk;
	}
	
	/**
	 * If freeing fails, the connection reference is still dropped, so nothing is freed twice.
	 */
	private boolean closeConnections () {
		boolean bOk = true;
		strError = new String();
	
		if (!bSetConnection) {
			try {
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD", conndbcenshp);
				
			} catch (Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}
	
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0); //Get arguments for the query
			
			// The block must hold exactly one value, else code 1.
			if (vQueryArgument.size() != 1 ) 
				throw new GcqsQuerySystemException (1L , "Invalid number of arguments");
			
			// The string is turned into a java.util.Date by DateConverse and then into a
			// java.sql.Date. Exceptions from this other than SQLException end in the generic
			// handler with code -2.
			statement.setDate(1, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
			
			Vector vResultSetQuery = new Vector(2);
			// The stored name is the one getResultSet checks.
			vResultSetQuery.add(0,"CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_QUERY");
			vResultSetQuery.add(1,statement.executeQuery());
			
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet changes only after executeQuery succeeds.
			vResultSet = vResultSetAux;
			
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L,ex.toString());
		} 
		
		return true;
	}

}
