/*
 * Looks up one state definition by STATE_ID and returns its name, description, entity type and
 * user code through the IExecutorMethod contract. The caller supplies one argument block with a
 * single numeric string, either via init or the argument-taking execute. Every execute closes the
 * prior statement and returns the pooled connection, then prepare reopens a connection and
 * compiles the statement, and executeQuerys binds the id and keeps the open ResultSet labelled
 * GCSM_GET_STATE_DETAIL. getResultSet fetches it by that label; after setConnection the caller's
 * connection is used and the pool is bypassed from then on.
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

public class GCSM_GET_STATE_DETAIL implements IExecutorMethod {

	/** Method Attributes */
	private String strError;
	
	/** Query Attributes */
	private PreparedStatement psQueryStatement0;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Becomes true in setConnection and stays true, switching openConnections and closeConnections
	 * off for the rest of the object's life.
	 */
	private boolean bSetConnection;
	
	/** Environment Attributes */
	private Pool refPool;
	private Connection conndb;

/** Creates a new instance of GCSM_GET_STATE_DETAIL */
	public GCSM_GET_STATE_DETAIL() {
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		psQueryStatement0 = null;
		refPool = Pool.getInstance();
		conndb = null;
	}

/** Initialization method GCSM_GET_STATE_DETAIL */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
					long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

/** Sets connection GCSM_GET_STATE_DETAIL */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Returns a pooled connection that is still held before the caller's connection takes
			// its place; the order matters because once the flag is set closeConnections skips
			// freeing.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

/** May provide special records number GCSM_GET_STATE_DETAIL */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0 for the one query, matching the setMaxRows(0) in prepare that leaves the row
		// count unlimited.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

/** Returns a resultset by its name GCSM_GET_STATE_DETAIL */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The label here must match the one written in executeQuerys; any other name gives
		// NameNotFoundException with code 13.
		if (strQueryName.equals("GCSM_GET_STATE_DETAIL"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(
				 13L,
				 strQueryName);
	}

/** Method to execute operations with default connection GCSM_GET_STATE_DETAIL */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

/** Method to execute operations with browse mode and connection GCSM_GET_STATE_DETAIL */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			
			// Releases the statement and connection left by the previous execute; the previous
			// ResultSet is closed along with its statement.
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
	
/** Method to execute operations with default connection GCSM_GET_STATE_DETAIL */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		// Uses TYPE_FORWARD_ONLY when the caller gives no browse mode.
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

/** Method to execute operations with connection GCSM_GET_STATE_DETAIL */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
		
			// Closing happens before the new method name and arguments are stored, so a close
			// failure leaves the old ones unchanged.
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

/** Return results from queries GCSM_GET_STATE_DETAIL */
	public Vector getResults() {
		return vResultSet;
	}

/** Closes prepared statements GCSM_GET_STATE_DETAIL */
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
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

/** Prepare statements GCSM_GET_STATE_DETAIL */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		
		// Exactly one argument block, one per query, is accepted; other counts give code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		} 
			
		// On a pool failure strError holds the message just written by openConnections.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The single placeholder is the STATE_ID; the statement is read-only and scrolls as
		// nBrowseMode allows.
		psQueryStatement0 = conndb.prepareStatement("SELECT S.NAME, " +
			"\t   S.DESCRIPTION, " +
			"\t   S.ENTITY_TYPE_ID, " +
			"\t   S.COD_USER"+
            " FROM GCSM_STATE_DEFINITION S"+
			" WHERE STATE_ID = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
			
			psQueryStatement0.setMaxRows(0);
	}
	
/** Open connections GCSM_GET_STATE_DETAIL */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				// Asks the pool only when no connection is held, so back-to-back opens reuse one
				// connection.
				if (conndb == null) {
					conndb =  refPool.getConnection("db","GCSM_GET_STATE_DETAIL");					
				}
			} catch (Exception theEx) {
				strError = strError + "Msg=" + theEx.getMessage()
						+ "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
/** Close connections GCSM_GET_STATE_DETAIL */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				if (conndb != null) {
					refPool.freeConnection("db", "GCSM_GET_STATE_DETAIL", conndb);
				}
			} catch (Exception theEx) {
				strError = strError + "Msg=" + theEx.getMessage()
						+ "\r\n";
				bOk = false;
			}
			// Reset even if freeConnection threw, so a failed release is not retried with the same
			// connection.
			conndb = null;
		}

		return bOk;
	}
	
/** Method to execute the querys GCSM_GET_STATE_DETAIL */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			int nIterator;
			nIterator = 0;
			
			/** Query: 0, Name=GCSM_GET_STATE_DETAIL */
			vQueryArgument = (Vector)vArguments.get(nIterator);
			nIterator++;
			
			// One value is required, for STATE_ID; a block of another size gives code 1.
			if (vQueryArgument.size() !=	1 ) {
				throw new GcqsQuerySystemException(
					1,
					"Invalid number of arguments");
			}
			
			// Parsing through Double accepts strings like "8.0" and binds 8, truncating any
			// fraction; text that is not a number surfaces as code -2.
			psQueryStatement0.setLong(1,
				(new Double((String)vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery = new Vector(2);
			// Stored as [label, ResultSet] inside a one-element outer Vector, the layout
			// getResults returns and getResultSet reads.
			vResultSetQuery.add(0,"GCSM_GET_STATE_DETAIL");
			vResultSetQuery.add(1,psQueryStatement0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
			
		} catch (SQLException theEx) {
			throw new GcqsQuerySystemException(
				-1L,
				theEx.toString());
		} catch (GcqsQuerySystemException theEx) {
			throw theEx;
		} catch (Exception theEx) {

			// Runtime errors such as a NumberFormatException or ClassCastException from the
			// argument are reported as code -2.
			throw new GcqsQuerySystemException(
				-2L,
				theEx.toString());
		}
	}

/** End Gcqs methods */

}
