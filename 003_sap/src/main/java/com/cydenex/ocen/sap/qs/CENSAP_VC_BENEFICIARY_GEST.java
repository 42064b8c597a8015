/*
 * Runs one query on the dbcensap database. The query lists beneficiaries whose type code matches a
 * LIKE pattern, joined to the beneficiary type view for its description and VISTA columns.
 * Arguments come from init or from the two-argument execute. execute then prepares the statement
 * on a pooled or injected connection, binds the pattern and stores the open ResultSet under the
 * query name for getResults and getResultSet. closeStatements releases the statement and returns a
 * pooled connection to the pool.
 */
package com.cydenex.ocen.sap.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_BENEFICIARY_GEST implements IExecutorMethod {
	/**
	 * openConnections, closeConnections and closeStatements each reset this, so it only holds text
	 * from the latest of those calls.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool, so this class never fetches
	 * or frees an injected connection.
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
			// A pooled connection held so far is freed first; this must run while bSetConnection
			// is still false, or closeConnections would skip the release.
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
		if (strQueryName.equals("CENSAP_VC_BENEFICIARY_GEST")) {
			// Results hold one block of [query name, ResultSet], so this needs a successful
			// execute first; before that vResultSet is null.
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else
			throw new isf.domain.gcqs.NameNotFoundException(13L,
					strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses the init arguments and keeps the current connection; prepare closes only the old
	 * statement.
	 */
	public boolean execute(int nBrowseMode)
			throws isf.util.GcqsQuerySystemException {
		try {
			prepare(nBrowseMode);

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
			// A pooled connection is freed and cleared here, so prepare fetches a fresh one; a
			// failure here surfaces as code -1 and the query never runs.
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
		// Cleared even when close failed, so a later call does not close it again.
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			isf.util.GcqsQuerySystemException {

		// vArguments holds one block per query; two blocks, for example, fail with code 6 before
		// any connection is opened.
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Closing the old statement also closes the ResultSet from the previous run, so callers
		// must finish reading it first.
		if (statement != null)
			statement.close();

		// beneficiaries whose type matches the given pattern
		
statement = conndbcensap
		.prepareStatement(
				"SELECT BEN.ID_BENEFICIARY,   \t "
				+ "BEN.OPTIMIST_LOCK,   \t "
				+ "BEN.TYPE_BENEFICIARY,   \t "
				+ "BEN.BENEFICIARY,   \t "
				+ "TBEN.DESCRIPCION,    \t "
				+ "TBEN.VISTA    "
				+ "FROM CENSAP_VC_BENEFICIARY BEN,    "
				+ "CENBDT_V_SAP_VC_TBENEFICIARY TBEN    "
				+ "WHERE TBEN.CODIGO = BEN.TYPE_BENEFICIARY\t    "
				+ "AND BEN.TYPE_BENEFICIARY LIKE ?", nBrowseMode,
				java.sql.ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit.
		statement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// A connection kept from an earlier execute without closeStatements is reused.
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap",
							"CENSAP_VC_BENEFICIARY_GEST");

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
							"CENSAP_VC_BENEFICIARY_GEST", conndbcensap);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool again.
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
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");

			// The value goes to LIKE unchanged: "A%" matches every type code starting with A,
			// while "A" matches only A. A non-String element ends in code -2.
			statement.setString(1, (String) vQueryArgument.get(0));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VC_BENEFICIARY_GEST");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set only after the query ran, so a failure leaves the earlier results in place.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			// SQL errors become code -1, other unexpected exceptions -2, and the framework's own
			// exceptions pass through unchanged.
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
