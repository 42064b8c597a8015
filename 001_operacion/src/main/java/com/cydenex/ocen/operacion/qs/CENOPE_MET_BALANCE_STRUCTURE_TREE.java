/*
 * Loads the section tree of one balance: for a given balance id it selects each section's id, name
 * and parent section id, sorted by parent id descending and then by the section's position in the
 * tree. Arguments arrive through init or execute as one block holding that id. Execute releases
 * the earlier statement and connection, prepare checks the block count and prepares the SQL, and
 * executeQuerys binds the id and keeps the open ResultSet. Callers read the result by query name
 * through getResultSet, or take the raw Vector from getResults. The pooled dbcenope connection is
 * fetched and freed on each execution unless a caller supplies one through setConnection.
 */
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

public class CENOPE_MET_BALANCE_STRUCTURE_TREE implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds [[query name, ResultSet]] after a successful run; getResultSet reads it without a null
	 * check, so execute must come first.
	 */
	private Vector vResultSet = null;
	/**
	 * Marks a caller-owned connection, which this class neither fetches nor frees.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(
			String strMethod,
			Vector vArgumentValues,
			long lUserId,
			String strUserName,
			long lProfileId,
			String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Frees a pooled connection held so far before adopting the caller's one.
			closeConnections();
			
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		
		// Reports no row cap, consistent with setMaxRows(0) below.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Only this exact query name is served; other names raise NameNotFoundException with code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_BALANCE_STRUCTURE_TREE")) 
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		
		throw new NameNotFoundException(
				13L,
				strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing before preparing means the ResultSet from a previous run is closed with its
			// statement.
			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod,
				vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(
			String strMethod, 
			Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		
		try {
			if (ps != null) ps.close();
		}
		catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", " + 
			"Error code=" + sqlex.getErrorCode() + ", " + 
			"State=" + sqlex.getSQLState() + "\r\n";
			
			bError = true;
		}
		
		ps = null;
		
		// Kept aside because closeConnections overwrites strError; both parts end up in the thrown
		// message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) 
			throw new SQLException(strError);
	}

	/**
	 * Expects exactly one argument block; any other count fails with code 6 before a connection is
	 * opened.
	 */
	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException {
		/* Queries and Arguments must match */
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");
		
		// A pool failure leaves its message in strError, which becomes the SQLException text and,
		// in execute, code -1.
		if (!openConnections())
			throw new SQLException(strError);
		
		//-----------------------------------------------------------------------
		//-- Prepare select statement 
		//-----------------------------------------------------------------------
		ps = conndbcenope.prepareStatement(
				"SELECT ID_SECTION, NAME, ID_SECTION_FATHER   " + 
				"FROM CENOPE_BALANCE_SECTION   " + 
				"WHERE ID_BALANCE = ?   " + 
				"ORDER BY ID_SECTION_FATHER DESC, ORDER_OF_SECTION_IN_TREE ASC",
				nBrowseMode, 
				ResultSet.CONCUR_READ_ONLY);
		
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			try {
				// Fetched only when none is held, so repeated opens without a close reuse the same
				// pooled connection.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", 
							"CENOPE_MET_BALANCE_STRUCTURE_TREE");
			}
			catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", 
							"CENOPE_MET_BALANCE_STRUCTURE_TREE", conndbcenope);
			}
			catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
			
			// Reset only in pooled mode; a supplied connection stays set across closes.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
	throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			//-----------------------------------------------------------------------
			//-- Execute and Load Query: CENOPE_QRY_BALANCE_STRUCTURE_TREE
			//-----------------------------------------------------------------------
			{
				Vector vQueryArgument = (Vector) vArguments.get(0);
				
				// The single block must carry exactly one value, the balance id; otherwise code 1.
				if (vQueryArgument.size() != 1) 
					throw new GcqsQuerySystemException(
							1L,
							"Invalid number of arguments");
					
					// The id string goes through Double, so "7.0" becomes 7 and "7.5" becomes 7;
					// unparsable text surfaces as code -2.
					ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
				
				// Load 
				Vector vResultSetQuery = new Vector(2);
				
				vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_STRUCTURE_TREE");
				
				// The ResultSet is stored open; the caller reads it and it closes when the
				// statement is next closed.
				vResultSetQuery.add(1, ps.executeQuery());

				vResultSetAux.add(0, vResultSetQuery);
			}
			
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(
					-1L,
					sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			// Rethrown as is, so the code 1 above is not reclassified by the generic Exception
			// catch.
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(
					-2L,
					ex.toString());
		}		
	}
}
