/*
 * Runs one parameterized query listing a company's top-level functional groups, those with no
 * parent, and hands back the open result set through the IExecutorMethod contract. Arguments
 * arrive through init or the three-argument execute. Execute then closes any earlier statement,
 * prepare checks the argument block and prepares the SQL, and executeQuerys binds the company id
 * and stores the result. The connection comes from the pool unless setConnection supplied one. A
 * pooled connection stays held after execute until closeStatements releases it, so callers must
 * call closeStatements once they finish reading.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class ADM_GET_FUNCTIONAL_GROUP_ROOT implements IExecutorMethod {
	private  String  strError = null;
	private  String  strMethodName = null;
	private  Vector  vArguments = null;
	private  Vector  vResultSet = null;
	/**
	 * Set once setConnection supplies a connection; from then on openConnections and
	 * closeConnections neither fetch nor free conndb, so the caller owns that connection.
	 */
	private  boolean bSetConnection = false;
	private  PreparedStatement ps = null;
	private  Pool refPool = Pool.getInstance();
	private     Connection conndb = null;

	public ADM_GET_FUNCTIONAL_GROUP_ROOT() {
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
			// Frees any pooled connection still held before switching, because once bSetConnection
			// is true closeConnections would never return it.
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
		if (strQueryName.equals("ADM_GET_FUNCTIONAL_GROUP_ROOT")) {
			// vResultSet has the shape [[name, ResultSet]] built by executeQuerys; it stays null
			// until an execute succeeds, so execute must run first.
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
			// Closing the old statement also closes, per JDBC, any result set it produced, so
			// results from an earlier run are unusable after this.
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
		// closeConnections resets strError, so the statement error is kept here and prepended,
		// letting one exception carry both failures.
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
		// The block count check above runs before this, so malformed arguments fail with code 6
		// without taking a pooled connection.
		if (!openConnections()) {throw new java.sql.SQLException (strError); }
		// The (+) is Oracle outer-join syntax: every root group of the company is returned, with
		// NON_RESTR_ACCESS_GROUPS null where no matching row exists in
		// GCSS_NON_RESTR_ACCESS_GROUPS.
		ps = conndb.prepareStatement( "SELECT "+
		"GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID AS FUNCTIONAL_GROUP_ID, "+
		"GCSS_FUNCTIONAL_GROUP.PARENT_FUNCTIONAL_GROUP_ID AS PARENT_FUNCTIONAL_GROUP_ID, "+
		"GCSS_FUNCTIONAL_GROUP.COMPANY_ID AS COMPANY_ID, "+
		"GCSS_FUNCTIONAL_GROUP.NAME AS NAME, "+
		"GCSS_FUNCTIONAL_GROUP.TREE_LEVEL AS TREE_LEVEL, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION AS DESCRIPTION, "+
		"GCSS_FUNCTIONAL_GROUP.NAME1 AS NAME1, "+
		"GCSS_FUNCTIONAL_GROUP.NAME2 AS NAME2, "+
		"GCSS_FUNCTIONAL_GROUP.NAME3 AS NAME3, "+
		"GCSS_FUNCTIONAL_GROUP.NAME4 AS NAME4, "+
		"GCSS_FUNCTIONAL_GROUP.NAME5 AS NAME5, "+
		"GCSS_FUNCTIONAL_GROUP.NAME6 AS NAME6, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION1 AS DESCRIPTION1, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION2 AS DESCRIPTION2, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION3 AS DESCRIPTION3, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION4 AS DESCRIPTION4, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION5 AS DESCRIPTION5, "+
		"GCSS_FUNCTIONAL_GROUP.DESCRIPTION6 AS DESCRIPTION6, "+
		"GCSS_NON_RESTR_ACCESS_GROUPS.COMPANY_ID AS NON_RESTR_ACCESS_GROUPS "+
		"FROM GCSS_FUNCTIONAL_GROUP, GCSS_NON_RESTR_ACCESS_GROUPS "+
		"WHERE  GCSS_FUNCTIONAL_GROUP.COMPANY_ID = ? "+
		"AND GCSS_FUNCTIONAL_GROUP.PARENT_FUNCTIONAL_GROUP_ID IS NULL "+
		"AND GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID = GCSS_NON_RESTR_ACCESS_GROUPS.FUNCTIONAL_GROUP_ID (+) "+
		"ORDER BY NAME", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC, matching the single 0 returned by
		// getMaxNumberOfRecords.
		ps.setMaxRows(0);
	}
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try { 
				if (conndb == null) {
					conndb = refPool.getConnection ( "db", "ADM_GET_FUNCTIONAL_GROUP_ROOT" ); 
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
					refPool.freeConnection ( "db", "ADM_GET_FUNCTIONAL_GROUP_ROOT", conndb );
				}
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			}
			// Runs only for pooled connections, so an external connection stays in conndb across
			// runs.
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
			// Expects vArguments as [[value]], for example [["1001"]] for company 1001; an empty
			// or two-value block fails with code 1.
			if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			s = (String) vQueryArgument.get(0);
			// The text is parsed as a double and truncated toward zero, so "1001.9" binds 1001,
			// while "abc" throws NumberFormatException, reported as code -2.
			ps.setLong(1,new Double(s).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"ADM_GET_FUNCTIONAL_GROUP_ROOT");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Set only after executeQuery succeeds, so a failed run leaves the previous value in
			// place.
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
