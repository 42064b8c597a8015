/*
 * Runs one query on the dbcensap database that fetches a single bond by its identifier. The row
 * joins the bond to its document, document type, beneficiary type and the element matching its
 * node. Inner joins across five tables mean a bond missing any of those rows returns no row at
 * all. execute checks for one argument block holding one numeric string, prepares the statement on
 * a pooled or injected connection, binds the identifier and keeps the open ResultSet under the
 * query name. closeStatements frees the statement and any pooled connection.
 */
package com.cydenex.ocen.sap.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_BONDS_DETALLE implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; from then on, openConnections and closeConnections leave the
	 * connection alone.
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
			// Frees a pooled connection before the injected one replaces it; the order matters
			// because bSetConnection is still false here.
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
		if (strQueryName.equals("CENSAP_VC_BONDS_DETALLE")) {
			// Valid only after execute succeeded; the cursor is index 1 of the single [name,
			// ResultSet] block.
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

			// Runs against the arguments from init; the connection from an earlier run is reused
			// if still held.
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
			// Frees the statement and a pooled connection before switching arguments; a close
			// failure becomes code -1.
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
		// Cleared even when close threw, so the statement is not closed a second time.
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// Joins the statement and connection messages, since closeConnections overwrote strError.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			isf.util.GcqsQuerySystemException {

		// One block per query; any other count fails with code 6 before a connection is opened.
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Closing the old statement also closes its ResultSet, so the previous bond row can no
		// longer be read.
		if (statement != null)
			statement.close();

		// one bond with its document, beneficiary type and node
		
statement = conndbcensap
		.prepareStatement(
				"SELECT BOND.INITIAL_DATE,   \t "
				+ "BOND.END_DATE,   \t "
				+ "BOND.BENEFICIARY,   \t "
				+ "BOND.TYPE_BENEFICIARY,   \t "
				+ "TBEN.VISTA,   \t "
				+ "BOND.TYPE_BOND,   \t "
				+ "BOND.ID_DOCUMENT,   \t "
				+ "TDOCU.DESCRIPCION AS TDOCU,   \t "
				+ "DOC.NUM_DOCUMENT,   \t "
				+ "DOC.EMISSION_DATE,   \t "
				+ "BOND.INITIAL_PERIOD,    BOND.END_PERIOD,   \t BOND.SITUATION,   \t "
				+ "BOND.NOTE,   \t "
				+ "BOND.OBLIGATORY,   \t "
				+ "BOND.INDEMNIFICATION,   \t "
				+ "BOND.LIMIT_QUOTA,   \t "
				+ "BOND.TYPE_SOWING,   \t "
				+ "BOND.SPECIES,   \t "
				+ "BOND.AMOUNT,   \t "
				+ "BOND.ACQUITTED,   \t "
				+ "BOND.PLACE,   \t "
				+ "BOND.OPTIMIST_LOCK,   \t "
				+ "BOND.ID_BOND,   \t "
				+ "BOND.ID_NODE,   \t "
				+ "ELEM.NOM_FUNCIONAL    "
				+ "FROM CENSAP_VC_BOND BOND,    \t "
				+ "CENSAP_VC_DOCUMENT DOC,   \t "
				+ "CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOCU,   \t "
				+ "CENBDT_V_SAP_VC_TBENEFICIARY TBEN,   \t "
				+ "CENBDE_ELEMENTOS ELEM \t    "
				+ "WHERE BOND.ID_BOND = ?    "
				+ "AND BOND.ID_DOCUMENT = DOC.ID_DOCUMENT    "
				+ "AND DOC.TYPE_DOCUMENT = TDOCU.CODIGO    "
				+ "AND ELEM.ID_SECUENCIAL_ELEMENTOS = BOND.ID_NODE    "
				+ "AND TBEN.CODIGO = BOND.TYPE_BENEFICIARY", nBrowseMode,
				java.sql.ResultSet.CONCUR_READ_ONLY);

		// Zero lifts any row limit.
		statement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// A connection already held from a previous execute is reused.
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap",
							"CENSAP_VC_BONDS_DETALLE");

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
							"CENSAP_VC_BONDS_DETALLE", conndbcensap);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed release, so the next open fetches a fresh connection.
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
			// The block must contain only the bond identifier; zero or two values fail with code
			// 1.
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");

			// The string is parsed as a double and truncated, so "15" and "15.7" both bind 15 and
			// "-3.9" binds -3. Text that is not a number raises NumberFormatException, reported as
			// code -2.
			statement.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VC_BONDS_DETALLE");
			// The cursor is left open and unread; callers fetch it through getResultSet.
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Updated only after the query ran, so a failure keeps the earlier results.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			// SQL failures become code -1, the framework's exceptions pass unchanged, and anything
			// else becomes -2.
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
