/*
 * Fetches the validation records of one balance at one validation date: every column of
 * CENOPE_BALANCE_VALIDATION whose balance id and TS_VALIDATION equal the two bound values. The
 * argument block carries both values as strings, the id first and the date second, and
 * executeQuerys converts each before binding. Execute closes the previous statement and
 * connection, prepare checks for a single block, gets a connection and prepares the SQL, and
 * executeQuerys runs it and stores [query name, ResultSet] as the only result entry. A connection
 * passed to setConnection takes the place of the pool for the rest of the object's life.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_BALANCE_VALIDATION implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One argument block, a Vector of two strings: the balance id and the validation date.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once set it never goes back to false, so later closes never free the supplied connection.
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
			// Runs while the flag is still false, so a pooled connection held so far goes back to
			// the pool.
			closeConnections();
			
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// The name must match exactly; the result is element 1 of the stored [name, ResultSet]
		// pair.
		if (strQueryName.equals("CENOPE_QRY_BALANCE_VALIDATION")) 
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
			// The previous statement, its ResultSet and any pooled connection are released before
			// a new preparation.
			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			// Argument errors (codes 6 and 1) and conversion failures (code -2) reach the caller
			// unchanged; SQL errors are wrapped as code -1.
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
		
		// closeConnections clears strError, so the statement-close message is saved and placed
		// first in the combined text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) 
			throw new SQLException(strError);
	}

	/**
	 * One block for the one query; a different count fails with code 6 and no connection is
	 * requested.
	 */
	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException {
		/* Queries and Arguments must match */
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");
		
		if (!openConnections())
			throw new SQLException(strError);
		
		//-----------------------------------------------------------------------
		//-- Prepare select statement 
		//-----------------------------------------------------------------------
		ps = conndbcenope.prepareStatement(
				"SELECT *   " + 
				"FROM CENOPE_BALANCE_VALIDATION   " + 
				"WHERE ID_BALANCE = ?    " + 
				"AND TS_VALIDATION = ?",
				nBrowseMode, 
				ResultSet.CONCUR_READ_ONLY);
		
		// 0 lifts any driver row limit, matching getMaxNumberOfRecords.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", 
							"CENOPE_MET_BALANCE_VALIDATION");
			}
			catch(Exception excp) {
				// Errors are collected as text and signalled by returning false; prepare raises
				// them as a SQLException.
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
							"CENOPE_MET_BALANCE_VALIDATION", conndbcenope);
			}
			catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
			
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
	throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			//-----------------------------------------------------------------------
			//-- Execute and Load Query: CENOPE_QRY_BALANCE_VALIDATION
			//-----------------------------------------------------------------------
			{
				Vector vQueryArgument = (Vector) vArguments.get(0);
				
				// The block needs both values; one or three values fail with code 1 before
				// anything is bound.
				if (vQueryArgument.size() != 2) 
					throw new GcqsQuerySystemException(
							1L,
							"Invalid number of arguments");
					
					// Goes through Double, so "3.0" binds as 3 and a fractional id is truncated
					// toward zero.
					ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
				
				// The date string is converted by DateConverse.stringToDate and rebuilt as a
				// java.sql.Date from its milliseconds, as setDate needs; the row matches only if
				// TS_VALIDATION equals that value.
				ps.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
				
				// Load 
				Vector vResultSetQuery = new Vector(2);
				
				vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_VALIDATION");
				
				vResultSetQuery.add(1, ps.executeQuery());

				vResultSetAux.add(0, vResultSetQuery);
			}
			
			// Replaced only after the query has run, so a failed execution keeps the former result
			// Vector.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(
					-1L,
					sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			// Keeps code 1 intact; without this catch the generic handler below would turn it into
			// -2.
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(
					-2L,
					ex.toString());
		}		
	}
}
