/*
 * Runs one parameterised read-only SELECT on GCSM_STATE_DEFINITION that returns the state rows
 * (id, name, description, coordinates, user code) for one ENTITY_TYPE_ID, behind the
 * IExecutorMethod contract. Arguments come through init or the argument-taking execute overload as
 * a Vector holding one inner Vector with one numeric string. Each execute first closes the
 * previous statement and releases the pooled connection. prepare then gets a connection and
 * compiles the SQL, and executeQuerys binds the value and stores the open ResultSet under the name
 * GET_STATE_BY_ENTITY. Callers read it through getResultSet or getResults; a connection given to
 * setConnection replaces the pool and is not freed to it.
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

public class GCSM_GET_STATE_BY_ENTITY implements IExecutorMethod {

	/** Method Attributes */
	private String strError;
	
	/** Query Attributes */
	private PreparedStatement psQueryStatement0;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Set only by setConnection and never cleared; while true, openConnections and
	 * closeConnections leave conndb alone, so the caller's connection is neither taken from nor
	 * freed to the pool.
	 */
	private boolean bSetConnection;
	
	/** Environment Attributes */
	private Pool refPool;
	/**
	 * Either a pooled connection fetched lazily by openConnections or one supplied through
	 * setConnection.
	 */
	private Connection conndb;

/** Creates a new instance of GCSM_GET_STATE_BY_ENTITY */
	public GCSM_GET_STATE_BY_ENTITY() {
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		psQueryStatement0 = null;
		refPool = Pool.getInstance();
		conndb = null;
	}

/** Initialization method GCSM_GET_STATE_BY_ENTITY */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
					long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

/** Sets connection GCSM_GET_STATE_BY_ENTITY */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Frees any pooled connection still held before it is replaced; this must come before
			// bSetConnection is set, since closeConnections does nothing once the flag is true.
			// Its failure result is ignored.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

/** May provide special records number GCSM_GET_STATE_BY_ENTITY */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry of 0 for the single query; prepare's setMaxRows(0) likewise means no row limit
		// under JDBC.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

/** Returns a resultset by its name GCSM_GET_STATE_BY_ENTITY */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The name must equal the label stored by executeQuerys; vResultSet stays null until an
		// execute succeeds, so this needs a prior successful execute.
		if (strQueryName.equals("GET_STATE_BY_ENTITY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(
				 13L,
				 strQueryName);
	}

/** Method to execute operations with default connection GCSM_GET_STATE_BY_ENTITY */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

/** Method to execute operations with browse mode and connection GCSM_GET_STATE_BY_ENTITY */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			
			// Closing first releases the statement and connection of any earlier run, so repeated
			// calls do not pile up statements; closing a JDBC statement also closes the ResultSet
			// it returned before.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
			
		} catch (GcqsQuerySystemException theEx) {
		
			throw theEx;
		
		} catch (SQLException theSQLEx) {
			
			// SQL failures from closing or preparing are wrapped with code -1, so callers only see
			// GcqsQuerySystemException.
			throw new GcqsQuerySystemException(
				-1L,
				theSQLEx.toString());
		}
	}
	
/** Method to execute operations with default connection GCSM_GET_STATE_BY_ENTITY */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

/** Method to execute operations with connection GCSM_GET_STATE_BY_ENTITY */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
		
			// The old statement is closed before the new arguments are stored, so a close failure
			// aborts the call with the previous arguments still in place.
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

/** Return results from queries GCSM_GET_STATE_BY_ENTITY */
	public Vector getResults() {
		return vResultSet;
	}

/** Closes prepared statements GCSM_GET_STATE_BY_ENTITY */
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

/** Prepare statements GCSM_GET_STATE_BY_ENTITY */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		
		// The outer Vector holds one argument block per query; with one query here exactly one
		// block is required, otherwise code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		} 
			
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// nBrowseMode is TYPE_FORWARD_ONLY when reached through the no-argument execute;
		// CONCUR_READ_ONLY makes the result non-updatable.
		psQueryStatement0 = conndb.prepareStatement("SELECT STATE_ID," +
			"NAME," +
			"DESCRIPTION," +
			"X_COORD," +
			"Y_COORD ," +
			" COD_USER" +
			" FROM GCSM_STATE_DEFINITION" +
			" WHERE ENTITY_TYPE_ID = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
			
			psQueryStatement0.setMaxRows(0);
	}
	
/** Open connections GCSM_GET_STATE_BY_ENTITY */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				if (conndb == null) {
					conndb =  refPool.getConnection("db","GCSM_GET_STATE_BY_ENTITY");					
				}
			} catch (Exception theEx) {
				strError = strError + "Msg=" + theEx.getMessage()
						+ "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
/** Close connections GCSM_GET_STATE_BY_ENTITY */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				if (conndb != null) {
					refPool.freeConnection("db", "GCSM_GET_STATE_BY_ENTITY", conndb);
				}
			} catch (Exception theEx) {
				strError = strError + "Msg=" + theEx.getMessage()
						+ "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// fresh connection.
			conndb = null;
		}

		return bOk;
	}
	
/** Method to execute the querys GCSM_GET_STATE_BY_ENTITY */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			int nIterator;
			nIterator = 0;
			
			/** Query: 0, Name=GET_STATE_BY_ENTITY */
			vQueryArgument = (Vector)vArguments.get(nIterator);
			nIterator++;
			
			// The block must hold exactly one value for the single placeholder; otherwise code 1.
			if (vQueryArgument.size() !=	1 ) {
				throw new GcqsQuerySystemException(
					1,
					"Invalid number of arguments");
			}
			
			// The string is parsed as a double and truncated toward zero: "17" binds 17 and "17.9"
			// binds 17; a non-numeric string or a non-String element ends in code -2 below.
			psQueryStatement0.setLong(1,
				(new Double((String)vQueryArgument.get(0))).longValue());

			// Each result entry is a pair [query name, ResultSet], the shape getResultSet unpacks.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"GET_STATE_BY_ENTITY");
			vResultSetQuery.add(1,psQueryStatement0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			// Replaced only after the query succeeds, so a failing run leaves the previous Vector
			// in the field.
			vResultSet = vResultSetAux;
			return true;
			
		} catch (SQLException theEx) {
			throw new GcqsQuerySystemException(
				-1L,
				theEx.toString());
		} catch (GcqsQuerySystemException theEx) {
			throw theEx;
		} catch (Exception theEx) {

			throw new GcqsQuerySystemException(
				-2L,
				theEx.toString());
		}
	}

/** End Gcqs methods */

}
