/*
 * Runs one fixed query that lists the ID, implementation, description and name of each context
 * resolver whose ID is absent from GCSM_CTX_RESOLVERS_PRIORITY for a given entity type ID. The
 * result is exposed as an open ResultSet through IExecutorMethod. Each execute closes the previous
 * statement and connection. prepare then opens a connection and builds the statement, and
 * executeQuerys binds the entity type and stores a Vector holding one [name, ResultSet] pair. The
 * connection stays open after execute until closeStatements or the next execute, which also closes
 * the ResultSet handed out before.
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

public class GCSM_GET_FREE_CTX_RESOLVERS implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true in setConnection and never resets; from then on conndb is not fetched from or
	 * returned to the pool, so the caller owns that connection.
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
			// Runs before bSetConnection is set, so a pooled connection left from an earlier
			// execute is freed rather than overwritten.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// A one-element Vector holding 0, the same value passed to setMaxRows in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet is null before it; any other
		// name fails with code 13.
		if (strQueryName.equals("GCSM_GET_FREE_CTX_RESOLVERS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first keeps repeated executes from leaking statements or pooled connections;
			// an SQLException from this close or from prepare is rethrown as code -1.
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
		// closeConnections resets strError, so the statement message is saved and put in front;
		// one SQLException is thrown when either close failed.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bError && !bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Exactly one argument block is accepted, and it is checked before a connection is taken
		// from the pool.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new SQLException(strError);

		// The two literals join into one statement; the trailing space of the first keeps
		// ENTITY_TYPE_ID and the equals sign apart.
		ps = conndb
				.prepareStatement(
						"SELECT CONTEXT_RESOLVER_ID, IMPLEMENTATION,DESCRIPTION,NAME FROM GCSM_CONTEXT_RESOLVERS WHERE CONTEXT_RESOLVER_ID NOT IN (SELECT CONTEXT_RESOLVER_ID  FROM GCSM_CTX_RESOLVERS_PRIORITY  WHERE ENTITY_TYPE_ID " +
						"= ? )",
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
							"GCSM_GET_FREE_CTX_RESOLVERS");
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
					refPool.freeConnection("db", "GCSM_GET_FREE_CTX_RESOLVERS",
							conndb);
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

			// The single value is the entity type ID; it is parsed as a double and truncated, so
			// "3" and "3.6" both bind 3.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			ps.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "GCSM_GET_FREE_CTX_RESOLVERS");

			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return (true);

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// A non-numeric string (NumberFormatException) or a non-String element
			// (ClassCastException) ends here as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
