/*
 * Runs one query on the dbcensap database that lists every beneficiary with the description and
 * VISTA of its type. The query has no parameters. Because the join is inner, beneficiaries whose
 * type code has no row in the type view are left out. execute checks that the caller passed one
 * empty argument block, prepares the statement on a pooled or injected connection and keeps the
 * open ResultSet under the query name. closeStatements frees the statement and returns a pooled
 * connection.
 */
package com.cydenex.ocen.sap.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_BENEFICIARY_LISTA implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection and is never fetched from or returned to
	 * the pool here.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement statement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcensap = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Must run before bSetConnection is set, or a pooled connection already held would
			// never be freed.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
			throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENSAP_VC_BENEFICIARY_LISTA")) {
			// Reads the ResultSet from the single [name, cursor] block; it is valid only after a
			// successful execute.
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else
			throw new isf.domain.gcqs.NameNotFoundException(13L,
					strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
			throws isf.util.GcqsQuerySystemException {
		try {
			prepare(nBrowseMode);

			// Without closeStatements the connection from the earlier run is kept and reused by
			// openConnections.
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {

			throw ex;
		} catch (SQLException ex) {

			throw new isf.util.GcqsQuerySystemException(-1L, ex
					.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// A failure to close the old statement or free the connection stops here with code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {

			throw ex;
		} catch (SQLException ex) {

			throw new isf.util.GcqsQuerySystemException(-1L, ex
					.toString());
		}

	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();

		boolean bError = false;
		try {
			if (statement != null)
				statement.close();

		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		// Dropped even when close failed, so it is never closed twice.
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement's message is saved above and put back
		// in front of it.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			isf.util.GcqsQuerySystemException {

		// Exactly one argument block is expected; any other count fails with code 6 before a
		// connection is touched.
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// This also closes the ResultSet handed out by the previous run.
		if (statement != null)
			statement.close();

		// all beneficiaries with their type description
		
statement = conndbcensap
		.prepareStatement("SELECT \tBEN.ID_BENEFICIARY,  \t\t"
				+ "BEN.BENEFICIARY,  \t\t"
				+ "TYP.DESCRIPCION,  \t\t"
				+ "TYP.VISTA    "
				+ "FROM  CENSAP_VC_BENEFICIARY BEN,    \t\t"
				+ "CENBDT_V_SAP_VC_TBENEFICIARY TYP   "
				+ "WHERE  BEN.TYPE_BENEFICIARY = TYP.CODIGO",
				nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

		// Zero lifts any row limit, so all beneficiaries are returned.
		statement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap",
							"CENSAP_VC_BENEFICIARY_LISTA");

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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

				if (conndbcensap != null)
					refPool.freeConnection("dbcensap",
							"CENSAP_VC_BENEFICIARY_LISTA", conndbcensap);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed release, so the next call fetches a new connection.
			conndbcensap = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {

			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = (Vector) vArguments.get(0);
			// The block must be empty since the query binds nothing; a block with one value fails
			// with code 1.
			if (vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VC_BENEFICIARY_LISTA");
			// The cursor stays open on the statement; no rows are read here.
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success, so a failed run leaves the earlier results.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			// SQL errors map to -1, other unexpected exceptions to -2.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex
					.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new isf.util.GcqsQuerySystemException(
					-2L,
					ex.toString());
		}

	}

}
