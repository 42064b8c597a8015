/*
 * Fetches one transition by TRANSITION_ID, with its source and target state names, guard
 * condition, required event type, context and any time-event offset, through the IExecutorMethod
 * contract. The SQL is a UNION of two branches that cover transitions with and without a matching
 * time-event requirement, so it takes the id twice and the argument block must hold two numeric
 * strings. execute closes the last statement and connection, prepare opens a connection and
 * compiles the SQL, and executeQuerys binds both values and stores the open ResultSet as
 * GCSM_GET_TRANSITION_DETAIL. getResultSet returns it by that name; a connection set with
 * setConnection is used instead of the pool.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GCSM_GET_TRANSITION_DETAIL implements IExecutorMethod {

	/** Method Attributes */
	private String strError;
	
	/** Query Attributes */
	private PreparedStatement psQueryStatement0;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Only setConnection sets this and nothing clears it; while true, the pool is never asked for
	 * or given back a connection.
	 */
	private boolean bSetConnection;
	
	/** Environment Attributes */
	private Pool refPool;
	private Connection conndb;

/** Creates a new instance of GCSM_GET_TRANSITION_DETAIL */
	public GCSM_GET_TRANSITION_DETAIL() {
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		psQueryStatement0 = null;
		refPool = Pool.getInstance();
		conndb = null;
	}

/** Initialization method GCSM_GET_TRANSITION_DETAIL */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
					long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

/** Sets connection GCSM_GET_TRANSITION_DETAIL */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Frees any pooled connection first, because once bSetConnection is true
			// closeConnections no longer returns conndb to the pool.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

/** May provide special records number GCSM_GET_TRANSITION_DETAIL */
	public Vector getMaxNumberOfRecords() {
		// One 0 per query (there is one), in line with setMaxRows(0) meaning no row cap.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

/** Returns a resultset by its name GCSM_GET_TRANSITION_DETAIL */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Works only after a successful execute has filled vResultSet, and only for the label
		// written in executeQuerys; other names give code 13.
		if (strQueryName.equals("GCSM_GET_TRANSITION_DETAIL"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(
				 13L,
				 strQueryName);
	}

/** Method to execute operations with default connection GCSM_GET_TRANSITION_DETAIL */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

/** Method to execute operations with browse mode and connection GCSM_GET_TRANSITION_DETAIL */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			
			// Releasing the prior statement also closes the ResultSet it produced, so a caller
			// must read results before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
			
		} catch (GcqsQuerySystemException theEx) {
		
			throw theEx;
		
		} catch (SQLException theSQLEx) {
			
			throw new GcqsQuerySystemException(
				-1L,
				theSQLEx.toString());
		}
	}
	
/** Method to execute operations with default connection GCSM_GET_TRANSITION_DETAIL */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

/** Method to execute operations with connection GCSM_GET_TRANSITION_DETAIL */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
		
			// Close runs before the new arguments are stored, so if it fails the old arguments
			// remain.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
			
		} catch (GcqsQuerySystemException theEx) {
		
			throw theEx;
		
		} catch (SQLException theSQLEx) {
			
			throw new GcqsQuerySystemException(
				-1L,
				theSQLEx.toString());
		} 
	}

/** Return results from queries GCSM_GET_TRANSITION_DETAIL */
	public Vector getResults() {
		return vResultSet;
	}

/** Closes prepared statements GCSM_GET_TRANSITION_DETAIL */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(psQueryStatement0 != null) {
				psQueryStatement0.close();
			}
		} catch (SQLException theEx) {
			strError = strError + "Msg=" + theEx.getMessage() + ", Error code=" + theEx.getErrorCode() + ", State=" + theEx.getSQLState()+
						"\r\n";
			bError = true;
		}
		
		psQueryStatement0 = null;
		
		// The statement error is saved because closeConnections overwrites strError; both messages
		// are joined into one SQLException when either step failed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

/** Prepare statements GCSM_GET_TRANSITION_DETAIL */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		
		// One argument block is required even though it must carry two values; another block count
		// gives code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		} 
			
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The first branch inner-joins GCSM_TIME_EVENT_REQUIREMENT on transition and event type
		// and reports TIME_INDICATOR 1 with the stored TIME_OFFSET. The second branch uses NOT
		// EXISTS to return the transition only when no such row exists, with TIME_INDICATOR 0 and
		// offset 0. The (+) marks are outer joins, so a missing state row yields a null name
		// instead of dropping the transition. UNION also removes duplicate rows.
		psQueryStatement0 = conndb.prepareStatement("SELECT T.TRANSITION_ID AS TRANSITION_ID," +
			"T.FROM_STATE_ID AS FROM_STATE_ID," +
			"SD.NAME AS FROM_STATE_NAME," +
			"SD2.NAME AS TARGET_STATE_NAME," +
			"T.TARGET_STATE_ID AS TARGET_STATE_ID," +
			" T.GUARD_CONDITION_ID AS GUARD_CONDITION_ID," +
			"T.REQUIRED_EVENT_TYPE_ID AS REQUIRED_EVENT_TYPE_ID," +
			"T.CONTEXT_ID AS CONTEXT_ID," +
			"1 AS TIME_INDICATOR," +
			"TM.TIME_OFFSET AS TIME_OFFSET" +
			" FROM GCSM_TRANSITION T, GCSM_STATE_DEFINITION SD, GCSM_STATE_DEFINITION SD2,"+
			"GCSM_TIME_EVENT_REQUIREMENT TM"+
			" WHERE T.TRANSITION_ID = TM.TRANSITION_ID" +
			" AND T.FROM_STATE_ID = SD.STATE_ID(+)" +
			" AND T.TARGET_STATE_ID = SD2.STATE_ID(+)" +
			" AND T.REQUIRED_EVENT_TYPE_ID = TM.EVENT_TYPE_ID" +
			" AND T.TRANSITION_ID = ?"+
			" UNION" +
			" SELECT T.TRANSITION_ID AS TRANSITION_ID," +
			"T.FROM_STATE_ID AS FROM_STATE_ID," +
			"SD.NAME AS FROM_STATE_NAME," +
			"SD2.NAME AS TARGET_STATE_NAME," +
			"T.TARGET_STATE_ID AS TARGET_STATE_ID,"+
			"T.GUARD_CONDITION_ID AS GUARD_CONDITION_ID," +
			"T.REQUIRED_EVENT_TYPE_ID AS REQUIRED_EVENT_TYPE_ID," +
			"T.CONTEXT_ID AS CONTEXT_ID," +
			"0 AS TIME_INDICATOR," +
			" 0 AS TIME_OFFSET" +
			" FROM GCSM_TRANSITION T, GCSM_STATE_DEFINITION SD, GCSM_STATE_DEFINITION SD2" +
			" WHERE T.TRANSITION_ID = ?"+ 
			" AND T.FROM_STATE_ID = SD.STATE_ID(+)"+
			" AND T.TARGET_STATE_ID = SD2.STATE_ID(+)"+
			" AND NOT EXISTS (SELECT 1 FROM GCSM_TIME_EVENT_REQUIREMENT TM "+
			" WHERE TM.TRANSITION_ID = T.TRANSITION_ID" +
			" AND TM.EVENT_TYPE_ID = T.REQUIRED_EVENT_TYPE_ID)",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
			
			// Zero leaves the number of rows unlimited.
			psQueryStatement0.setMaxRows(0);
	}
	
/** Open connections GCSM_GET_TRANSITION_DETAIL */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				if (conndb == null) {
					// Only called when no connection is held and no caller connection was set.
					conndb =  refPool.getConnection("db","GCSM_GET_TRANSITION_DETAIL");					
				}
			} catch (Exception theEx) {
				strError = strError + "Msg=" + theEx.getMessage()
						+ "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
/** Close connections GCSM_GET_TRANSITION_DETAIL */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				if (conndb != null) {
					refPool.freeConnection("db", "GCSM_GET_TRANSITION_DETAIL", conndb);
				}
			} catch (Exception theEx) {
				strError = strError + "Msg=" + theEx.getMessage()
						+ "\r\n";
				bOk = false;
			}
			// Cleared even when the pool rejected the release, so the next open asks for a new
			// connection.
			conndb = null;
		}

		return bOk;
	}
	
/** Method to execute the querys GCSM_GET_TRANSITION_DETAIL */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			int nIterator;
			nIterator = 0;
			
			/** Query: 0, Name=GCSM_GET_TRANSITION_DETAIL */
			vQueryArgument = (Vector)vArguments.get(nIterator);
			nIterator++;
			
			// Two values are needed because the id placeholder appears once in each UNION branch;
			// fewer or more give code 1.
			if (vQueryArgument.size() !=	2 ) {
				throw new GcqsQuerySystemException(
					1,
					"Invalid number of arguments");
			}
			
			// Parameters bind in SQL order: the first value goes to the first branch and the
			// second to the NOT EXISTS branch, so ["5","5"] looks up transition 5 in both; each
			// string is parsed as a double and truncated, so "5.7" binds 5.
			psQueryStatement0.setLong(1,
				(new Double((String)vQueryArgument.get(0))).longValue());
			psQueryStatement0.setLong(2,
				(new Double((String)vQueryArgument.get(1))).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			// Kept as a [label, ResultSet] pair inside a one-element Vector, the layout
			// getResultSet unpacks.
			vResultSetQuery.add(0,"GCSM_GET_TRANSITION_DETAIL");
			vResultSetQuery.add(1,psQueryStatement0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			// Set only once the query has run, so a failure leaves the previous Vector in the
			// field.
			vResultSet = vResultSetAux;
			return true;
			
		} catch (SQLException theEx) {
			throw new GcqsQuerySystemException(
				-1L,
				theEx.toString());
		} catch (GcqsQuerySystemException theEx) {
			throw theEx;
		} catch (Exception theEx) {

			// Bad argument strings or non-String elements end here as code -2.
			throw new GcqsQuerySystemException(
				-2L,
				theEx.toString());
		}
	}

/** End Gcqs methods */

}
