/*
 * Runs one parameterised select that lists, for a single balance report section, each TR and TD
 * pair that has a balance measure, with the measure's codes, decimal precision and level, ordered
 * by section, TR and TD order. A caller passes argument blocks through init or execute. Execute
 * closes any earlier statement, then prepare checks the block count, obtains a connection and
 * prepares the SQL, and executeQuerys binds the section id and stores the open ResultSet under the
 * query name. The connection comes from the shared pool under the dbcenope name unless one is
 * supplied through setConnection, and a supplied connection is never released here. The ResultSet
 * is readable only until the next execute or closeStatements, because both close the statement
 * that owns it.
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

public class CENOPE_MET_BALANCE_SECTION_MEASURES implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	/**
	 * List of argument blocks, one per query; here exactly one block, itself a Vector holding the
	 * section id as a numeric string.
	 */
	private Vector vArguments = null;
	/**
	 * Stays null until a query succeeds; then it holds one entry, a two-element Vector of query
	 * name and its ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave the connection alone instead of using
	 * the pool.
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
			// Returns any pooled connection while the flag is still false, so it is not lost when
			// the field is overwritten; a second call finds the flag set and releases nothing.
			closeConnections();
			
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		
		// Zero matches setMaxRows(0) in prepare, which under JDBC means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Exact, case-sensitive match; the stored pair is [name, ResultSet], so element 1 is the
		// result, and any other name gives NameNotFoundException code 13.
		if (strQueryName.equals("CENOPE_QRY_BALANCE_SECTION_MEASURES")) 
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
			// Reuses the arguments from init; closing first releases the previous statement and
			// pooled connection, and prepare then takes a connection again.
			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			// Codes raised deeper (6 or 1 for bad arguments, -2 for conversion failures) pass
			// through unchanged; only raw SQL failures become code -1.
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
		
		// closeConnections resets strError, so the statement error is saved and put in front; a
		// failed ps.close plus a failed pool release give both messages in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) 
			throw new SQLException(strError);
	}

	/**
	 * One argument block per query and one query here, so two blocks fail with code 6 before any
	 * connection is taken.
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
				"select S.ID_SECTION, S.NAME as SECTION_NAME, TR.ID_TR, " +
				"TR.NAME AS TR_NAME, TD.ID_TD, TD.NAME AS TD_NAME,   " + 
				"BM.COD_MEASURE, BM.COD_FOR_MEASURE, BM.DECIMAL_NUMBER_PRECISION, BM.LEVEL_FOR_MEASURE   " + 
				"from CENOPE_BALANCE_REPORT_SECTION S, CENOPE_BALANCE_REPORT_TR TR, CENOPE_BALANCE_REPORT_TD TD,   " + 
				"CENOPE_BALANCE_REPORT_MEASURE M, CENOPE_BALANCE_MEASURE BM   " + 
				"where S.ID_SECTION = ?   " + 
				"and S.ID_SECTION = TR.ID_SECTION   " + 
				"and S.ID_SECTION = TD.ID_SECTION   " + 
				"and M.ID_TR = TR.ID_TR   " + 
				"and M.ID_TD = TD.ID_TD   " + 
				"and M.ID_BALANCE_MEASURE = BM.ID_BALANCE_MEASURE   " + 
				"ORDER BY S.ORDER_OF_SECTION_IN_BALANCE, TR.ORDER_TR_IN_SECTION, TD.ORDER_TD_IN_SECTION ASC",
				nBrowseMode, 
				ResultSet.CONCUR_READ_ONLY);
		
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", 
							"CENOPE_MET_BALANCE_SECTION_MEASURES");
			}
			catch(Exception excp) {
				// Failure is reported through the boolean and strError, not thrown; prepare turns
				// it into a SQLException.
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
							"CENOPE_MET_BALANCE_SECTION_MEASURES", conndbcenope);
			}
			catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
			
			// Cleared even when the release failed, so the next open asks the pool for a
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
	throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			//-----------------------------------------------------------------------
			//-- Execute and Load Query: CENOPE_QRY_BALANCE_SECTION_MEASURES
			//-----------------------------------------------------------------------
			{
				Vector vQueryArgument = (Vector) vArguments.get(0);
				
				if (vQueryArgument.size() != 1) 
					throw new GcqsQuerySystemException(
							1L,
							"Invalid number of arguments");
					
					// Parsed through Double, so "12.0" binds as 12 and "12.9" is truncated to 12;
					// a non-numeric string raises NumberFormatException, reported as code -2.
					ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
				
				// Load 
				Vector vResultSetQuery = new Vector(2);
				
				vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_SECTION_MEASURES");
				
				vResultSetQuery.add(1, ps.executeQuery());

				vResultSetAux.add(0, vResultSetQuery);
			}
			
			// Assigned only after the query runs, so a failure leaves the previous result Vector
			// in place.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(
					-1L,
					sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			// Caught before the generic Exception handler so the argument-count error keeps code 1
			// instead of becoming -2.
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(
					-2L,
					ex.toString());
		}		
	}
}
