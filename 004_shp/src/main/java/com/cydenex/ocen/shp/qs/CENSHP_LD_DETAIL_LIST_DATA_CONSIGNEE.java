/*
 * Runs one fixed query with no parameters. It reads every row of the view
 * CENBDT_V_SHP_CONSIGNATARIOS, ordered by DESCRIPCION, and hands the open ResultSet back under the
 * name CENSHP_LD_DETAIL_LIST_DATA_CONSIGNEE. Each execute first closes the previous statement and
 * gives back the pooled connection. It then prepares the statement on a new connection, checks the
 * argument blocks and stores a vector of [name, ResultSet] pairs in vResultSet, which getResults
 * and getResultSet read. The connection comes from the dbcenshp pool unless setConnection supplied
 * one; a supplied connection is used as given and never released here.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

public class CENSHP_LD_DETAIL_LIST_DATA_CONSIGNEE implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection receives a non-null connection and never cleared. From then on,
	 * openConnections and closeConnections leave conndbcenshp alone and the caller owns it.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenshp = null;

	/**
	 * Only the method name and argument vector are kept; the user, profile and locale values are
	 * not used by this query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection still held is returned before the given one is adopted; a null argument
	 * changes nothing and keeps pool mode.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query. Each is 0, the same value prepare passes to setMaxRows, which JDBC
	 * reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords; // 1 QUERY
	}

	/**
	 * Valid only after a successful execute, because vResultSet is filled only there. Element 0 is
	 * the [name, ResultSet] pair and index 1 holds the ResultSet; any other name raises
	 * NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_LD_DETAIL_LIST_DATA_CONSIGNEE")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first, so a ResultSet from an earlier run is closed along with its
	 * statement. In pool mode the connection goes back to the pool and prepare takes a new one.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Every close is attempted even after a failure; the messages are gathered and thrown together
	 * as one SQLException at the end.
	 */
	public void closeStatements() throws java.sql.SQLException {

		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		ps0 = null;

		// closeConnections resets strError, so the statement errors are saved here and put in
		// front of its connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,
			isf.util.GcqsQuerySystemException {

		// vArguments must hold exactly one block, one per query. A vector with two blocks fails
		// with code 6 before any connection is opened.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}

		ps0 = conndbcenshp
				.prepareStatement(
						"SELECT *  "
								+ " FROM CENBDT_V_SHP_CONSIGNATARIOS "
								+ " ORDER BY DESCRIPCION",
						nBrowseMode,
						ResultSet.CONCUR_READ_ONLY
				);

		ps0.setMaxRows(0);

	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// Nothing is fetched when the caller supplied the connection, and a connection already
		// held is reused. A pool failure shows up as false, with its message in strError.
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) {
					conndbcenshp = refPool.getConnection("dbcenshp",
							"CENSHP_LD_DETAIL_LIST_DATA_CONSIGNEE");
				}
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
				if (conndbcenshp != null) {
					refPool.freeConnection("dbcenshp",
							"CENSHP_LD_DETAIL_LIST_DATA_CONSIGNEE",
							conndbcenshp);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing fails, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector) vArguments.get(0); // QUERY 0
			// The SQL has no placeholders, so the block for query 0 must be an empty vector; a
			// block holding any value gives code 1.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_DETAIL_LIST_DATA_CONSIGNEE");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query ran, so a failure leaves vResultSet unchanged.
			vResultSet = vResultSetAux;

			return true;

		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
