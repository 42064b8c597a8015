/*
 * Runs one fixed query that lists the ID and name of each activity definition with no row in
 * GCSM_ACTIVITY_TRANSITION for one transition ID and no row in GCSM_CTX_ACTIVITY_TRANSITION for a
 * transition and context pair. The result is exposed as an open ResultSet through IExecutorMethod.
 * Each execute closes the previous statement and connection, prepare opens a connection and builds
 * the statement, and executeQuerys binds three values and stores a Vector holding one [name,
 * ResultSet] pair. The connection stays open after execute until closeStatements or the next
 * execute, which also closes the old ResultSet.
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

public class GCSM_GET_FREE_CTX_ACTIVITY_TRANSITIONS implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; after that conndb is neither fetched from nor returned to the pool
	 * here, so a supplied connection remains the caller's to close.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {

		if (conn != null) {
			// Called while bSetConnection is still false, so any pooled connection from an earlier
			// execute is released before the caller's connection takes its place.
			closeConnections();
			conndb = conn;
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
		// Valid only after a successful execute, because vResultSet stays null until executeQuerys
		// stores it; any other name fails with code 13.
		if (strQueryName.equals("GCSM_GET_FREE_CTX_ACTIVITY_TRANSITIONS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first means a repeated execute never leaks the previous statement or pooled
			// connection; an SQLException from the close or from prepare becomes code -1.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

		try {
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps != null)
				ps.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError, so the statement message is kept aside and put in
		// front; a failure of either close throws one SQLException.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bError && !bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// One block is required, checked before any connection is taken; the count of values
		// inside it is checked later in executeQuerys.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new SQLException(strError);

		ps = conndb
				.prepareStatement(
						"SELECT A.ACTIVITY_ID, A.NAME FROM GCSM_ACTIVITY_DEFINITION A WHERE NOT EXISTS (SELECT 1  FROM GCSM_ACTIVITY_TRANSITION AT  WHERE AT.ACTIVITY_ID = A.ACTIVITY_ID  AND AT.TRANSITION_ID = ? ) AND NOT EXISTS (SELECT 1 FROM GCSM_CTX_ACTIVITY_TRANSITION CAT WHERE CAT.ACTIVITY_ID = A.ACTIVITY_ID AND CAT.TRANSITION_ID = ? AND CAT.CONTEXT_ID = ? )",
						nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC.
		ps.setMaxRows(0);
	}

	/**
	 * Private operations
	 */

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndb == null)
					conndb = refPool.getConnection("db",
							"GCSM_GET_FREE_CTX_ACTIVITY_TRANSITIONS");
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
				if (conndb != null)
					refPool.freeConnection("db",
							"GCSM_GET_FREE_CTX_ACTIVITY_TRANSITIONS", conndb);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndb = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {

			Vector vResultSetAux = new Vector(1);

			// Only one block is allowed for this method
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block must hold exactly three numeric strings, bound in order to the three
			// placeholders: the transition ID of the first subquery, the transition ID of the
			// second, then the context ID.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			// The two transition IDs are bound separately, so a caller meaning one transition
			// passes it twice; for example ["5","5","2"] lists activities linked to transition 5
			// neither globally nor in context 2.
			ps.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());
			// Each value is parsed as a double and truncated, so "7.8" binds 7.
			ps.setLong(2, new Double((String) vQueryArgument.get(1))
					.longValue());
			ps.setLong(3, new Double((String) vQueryArgument.get(2))
					.longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "GCSM_GET_FREE_CTX_ACTIVITY_TRANSITIONS");

			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return (true);

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// A non-numeric string or a non-String element lands here as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
