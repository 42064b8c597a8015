/*
 * Runs one parameterized query that fetches a user by id, together with the name and description
 * of the user's access configuration and the name of the user's company, and exposes the open
 * result set through the IExecutorMethod contract. A run goes through closeStatements, then
 * prepare, which checks the argument block, opens a connection and prepares the SQL, then
 * executeQuerys, which binds the id and stores [["ADM_GET_USER", ResultSet]]. A pooled connection
 * is used unless setConnection was called with a non-null connection. It is kept until
 * closeStatements, which callers must call after reading.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class ADM_GET_USER implements IExecutorMethod {
	private  String  strError = null;
	private  String  strMethodName = null;
	private  Vector  vArguments = null;
	private  Vector  vResultSet = null;
	/**
	 * Once true it stays true; the pool is then bypassed, and closeConnections never frees or
	 * clears conndb.
	 */
	private  boolean bSetConnection = false;
	private  PreparedStatement ps = null;
	private  Pool refPool = Pool.getInstance();
	private     Connection conndb = null;

	public ADM_GET_USER() {
		super();
	}
	@Override
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	@Override
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Releases a pooled connection still held, since after this switch closeConnections no
			// longer frees anything.
			closeConnections ();
			conndb = conn;
			bSetConnection = true;
		}
	}
	@Override
	public java.util.Vector getMaxNumberOfRecords () {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
		return vMaxNumberOfRecords;
	}
	@Override
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// A NameNotFoundException with code 13 is thrown for any other name; a matching name
		// before any successful execute finds vResultSet still null.
		if (strQueryName.equals("ADM_GET_USER")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY); 
	}
	@Override
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Releases the earlier statement and pooled connection first; per JDBC, closing the
			// statement also closes its result set, so prior results expire here.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException     ex) {
			throw ex;
		} catch (java.sql.SQLException                 ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	@Override
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY); 
	}
	@Override
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Cleanup happens before the new arguments are stored, so a cleanup failure leaves the
			// previous arguments untouched.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException     ex) {
			throw ex;
		} catch (java.sql.SQLException                 ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	@Override
	public java.util.Vector getResults() {
		return vResultSet;
	}
	@Override
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null) { ps.close(); }
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage() +", Error code="+sqlex.getErrorCode() +", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections starts by resetting strError, so the statement error is saved and put
		// in front of the pool error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new java.sql.SQLException (strError);
		}
	}
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		//Control : each query must have its argument block  !!! 
		if (vArguments.size() !=1) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// Reached only with exactly one block, so a malformed call fails with code 6 without using
		// the pool; on pool failure strError carries the message.
		if (!openConnections()) {throw new java.sql.SQLException (strError); }
		// Inner joins: a user whose access configuration or company row is missing yields no row
		// at all, and an unknown id gives an empty result set.
		ps = conndb.prepareStatement( "SELECT GCSS_USER.USER_ID AS USER_ID,"+
		"          GCSS_USER.ID_ACCESS_CONFIGURATION AS ID_ACCESS_CONFIGURATION,"+
		"          GCSS_USER.COMPANY_ID AS COMPANY_ID,"+
		"          GCSS_USER.NAME AS USER_NAME,"+
		"          GCSS_USER.PASSWORD AS PASSWORD,"+
		"          GCSS_USER.CREATION_DATE AS CREATION_DATE,"+
		"          GCSS_USER.PROGRAMMED_DROP_DATE AS PROGRAMMED_DROP_DATE,"+
		"          GCSS_USER.FAILED_AUTHENTIF_ATTEMPTS AS FAILED_AUTHENTIF_ATTEMPTS,"+
		"          GCSS_USER.NEXT_AUTHENTIFICATION_DATE AS NEXT_AUTHENTIFICATION_DATE,"+
		"          GCSS_USER.LOGIN_NAME AS LOGIN_NAME,"+
		"          GCSS_ACCESS_CONFIGURATION.NAME CONFIGURATION_NAME,"+
		"          GCSS_ACCESS_CONFIGURATION.DESCRIPTION AS CONFIGURATION_DESCRIPTION,"+
		"          GCSS_COMPANY.NAME AS COMPANY_NAME"+
		"     FROM GCSS_USER,"+
		"          GCSS_ACCESS_CONFIGURATION,"+
		"          GCSS_COMPANY"+
		"    WHERE GCSS_ACCESS_CONFIGURATION.ID_ACCESS_CONFIGURATION = GCSS_USER.ID_ACCESS_CONFIGURATION AND"+
		"           GCSS_USER.COMPANY_ID = GCSS_COMPANY.COMPANY_ID AND"+
		"           GCSS_USER.USER_ID = ?",
		nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try { 
				if (conndb == null) {
					conndb = refPool.getConnection ( "db", "ADM_GET_USER" ); 
				} 
			} catch(Exception excp) { 
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			}
		}
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try { 
				if (conndb != null) { 
					refPool.freeConnection ( "db", "ADM_GET_USER", conndb );
				}
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			}
			// Skipped for external connections, so the connection from setConnection persists
			// across runs.
			conndb = null;
		}
		return bOk;
	}
	/**
	 * Binds the single argument, runs the query and stores its result set in vResultSet.
	 * @return true if the query was executed
	 */
	private boolean executeQuerys () throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			String s = null;
			//Control : number of argument's sets inside the block  and query number  !!!
			vQueryArgument = (Vector) vArguments.get(0);
			// E.g. [["7"]] looks up user 7; a block with zero or two values fails with code 1
			// before anything is bound.
			if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			s = (String) vQueryArgument.get(0);
			// Parsing goes through double and truncates, so "7.9" binds 7; text that is not a
			// number becomes NumberFormatException and code -2.
			ps.setLong(1,new Double(s).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"ADM_GET_USER");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only on success, keeping the earlier value after a failure.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()); 
		} catch (isf.util.GcqsQuerySystemException     ex) {
			throw ex;
		} catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	} 
}
