/*
 * Runs one parameterized query that lists the functional processes linked to a given functional
 * group, ordered by process name, and exposes the open result set through the IExecutorMethod
 * contract. Each execute closes the previous statement and pooled connection. Prepare then checks
 * that exactly one argument block exists and prepares the SQL, and executeQuerys binds the group
 * id and records the result under the query name. Unless setConnection provided a connection,
 * prepare takes one from the pool and holds it until the next closeStatements, so the result set
 * stays readable only until that call.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class ADM_GET_PROCESS_FOR_GROUP implements IExecutorMethod {
	private  String  strError = null;
	private  String  strMethodName = null;
	private  Vector  vArguments = null;
	private  Vector  vResultSet = null;
	/**
	 * Marks a connection owned by the caller; pooled fetch and release are both skipped when it is
	 * true, and nothing here sets it back to false.
	 */
	private  boolean bSetConnection = false;
	private  PreparedStatement ps = null;
	private  Pool refPool = Pool.getInstance();
	private     Connection conndb = null;

	public ADM_GET_PROCESS_FOR_GROUP() {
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
			// Returns a held pooled connection first; after the flag below is set,
			// closeConnections would leave it unreleased.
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
		if (strQueryName.equals("ADM_GET_PROCESS_FOR_GROUP")) {
			// Only the exact name "ADM_GET_PROCESS_FOR_GROUP" matches; any other name, including a
			// different case, raises code 13.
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
			// Both execute variants start here, so each run releases the prior statement, which
			// per JDBC closes its result set, before a new one is prepared.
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
			// These replace the values given to init, so later calls to execute(int) reuse them.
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
		// Saved because closeConnections overwrites strError; joining both keeps statement and
		// pool errors in one message.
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
		// strError holds the pool failure message filled in by openConnections.
		if (!openConnections()) {throw new java.sql.SQLException (strError); }
		// An inner join through GCSS_FUNC_PROC_FUNC_GROUP: a group with no linked processes gives
		// an empty result set, not an error.
		ps = conndb.prepareStatement( "SELECT "+
		"GCSS_FUNCTIONAL_PROCESS.FUNCTIONAL_PROCESS_ID,"+
		"GCSS_FUNCTIONAL_PROCESS.MODULE_ID,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME1,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME2,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME3,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME4,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME5,"+
		"GCSS_FUNCTIONAL_PROCESS.NAME6,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION1,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION2,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION3,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION4,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION5,"+
		"GCSS_FUNCTIONAL_PROCESS.DESCRIPTION6 "+
		"FROM GCSS_FUNCTIONAL_PROCESS, GCSS_FUNC_PROC_FUNC_GROUP "+
		"WHERE GCSS_FUNCTIONAL_PROCESS.FUNCTIONAL_PROCESS_ID = GCSS_FUNC_PROC_FUNC_GROUP.FUNCTIONAL_PROCESS_ID "+
		"AND GCSS_FUNC_PROC_FUNC_GROUP.FUNCTIONAL_GROUP_ID = ? "+
		"ORDER BY GCSS_FUNCTIONAL_PROCESS.NAME",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try { 
				if (conndb == null) {
					conndb = refPool.getConnection ( "db", "ADM_GET_PROCESS_FOR_GROUP" ); 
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
		// Both the release and the nulling of conndb are skipped for external connections, which
		// remain the caller's to close.
		if (!bSetConnection) {
			try { 
				if (conndb != null) { 
					refPool.freeConnection ( "db", "ADM_GET_PROCESS_FOR_GROUP", conndb );
				}
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			}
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
			// The single block must hold one value, e.g. [["25"]] selects the processes of group
			// 25.
			if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			s = (String) vQueryArgument.get(0);
			// new Double(s).longValue() truncates, so "25.7" binds 25; null or non-numeric text
			// fails and maps to code -2 below.
			ps.setLong(1,new Double(s).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"ADM_GET_PROCESS_FOR_GROUP");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Left unchanged when binding or the query fails.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			// SQLExceptions from binding or executing become code -1 carrying the driver text.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()); 
		} catch (isf.util.GcqsQuerySystemException     ex) {
			throw ex;
		} catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	} 
}
