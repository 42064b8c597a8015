/*
 * Lists every row of the CENBDT_V_SHP_TIPOS_DETALLE view as CODIGO and DESCRIPCION through a
 * dbcenshp connection. The connection comes from the pool unless the caller supplies one. execute
 * closes the last statement, then calls prepare to validate the argument blocks and open the
 * statement, and then executeQuerys to run it and store the result. Note that the result is
 * registered under CENSHP_GC_TIPOS_DETALLE_QUERY, not a name derived from the class, and
 * getResultSet only accepts that string.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * CENSHP - Returns the code and description of each detail type
 */

public class CENSHP_GC_TYPES_DETAIL_METHOD implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Marks a caller-owned connection, which closeConnections never frees and openConnections
	 * never replaces.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenshp = null;

	public CENSHP_GC_TYPES_DETAIL_METHOD() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Ignoring null keeps the current connection mode; otherwise any pooled connection is returned
	 * before switching.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			this.closeConnections();
			this.conndbcenshp = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return (vMaxNumberOfRecords);
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Must match the name stored by executeQuerys; reading it before any successful execute
		// finds vResultSet still null.
		if (strQueryName.equals("CENSHP_GC_TIPOS_DETALLE_QUERY"))
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return (this.execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Releases the prior statement and pooled connection, so the earlier ResultSet can no
			// longer be read.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return (this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			this.closeStatements();
			// Replaces the stored name and arguments only after the old statement has closed.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return (this.vResultSet);
	}

	public void closeStatements() throws SQLException {
		this.strError = new String();

		boolean bError = false;

		try {
			if (this.ps0 != null)
				this.ps0.close();
		} catch (SQLException sqlex) {
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
					+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps0 = null;

		// Kept aside because closeConnections clears strError; the final message lists the
		// statement error before the connection error.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block must be given, one for the single query; otherwise the call
		// fails with code 6.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		// A pool failure is raised as an SQLException with the collected message, and execute maps
		// it to code -1.
		if (!this.openConnections())
			throw new SQLException(this.strError);

		this.ps0 = this.conndbcenshp.prepareStatement("SELECT" + " CODIGO," + "           DESCRIPCION"
				+ "      FROM  CENBDT_V_SHP_TIPOS_DETALLE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of zero lets the driver return every row.
		this.ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection)
			try {
				// The pool is consulted only when no caller connection is set and none is held
				// yet.
				if (this.conndbcenshp == null)
					this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_TYPES_DETAIL_METHOD");
			} catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		return (bOk);
	}

	private boolean closeConnections() {

		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (this.conndbcenshp != null)
					this.refPool.freeConnection("dbcenshp", "CENSHP_GC_TYPES_DETAIL_METHOD", this.conndbcenshp);
			} catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Reset even after a failed free, so the next run always takes a new connection.
			this.conndbcenshp = null;
		}

		return (bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector) this.vArguments.get(0);
			// No values may be passed: the statement has no bind markers, and a non-empty block
			// fails with code 1.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_TIPOS_DETALLE_QUERY"); // Query
																		// name
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Holds a single entry, [CENSHP_GC_TIPOS_DETALLE_QUERY, ResultSet], replaced on each
			// successful run.
			vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Covers other runtime errors, such as a block that is not a Vector, with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
