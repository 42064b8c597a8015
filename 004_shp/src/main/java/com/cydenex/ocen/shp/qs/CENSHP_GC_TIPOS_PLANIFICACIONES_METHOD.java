/*
 * Runs one read-only query against the dbcenshp database and exposes its open ResultSet under the
 * name CENSHP_GC_TIPOS_PLANIFICACIONES_QUERY. The query returns code and description pairs from
 * CENBDT_V_SHP_TIPOS_PROG plus one constant row. Each execute first closes the previous statement
 * and releases the pooled connection. It then calls prepare, which checks the argument blocks,
 * takes a connection and builds the statement, and executeQuerys, which checks that the single
 * block is empty and runs the query. Results can be read only between a successful execute and the
 * next one.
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

public class CENSHP_GC_TIPOS_PLANIFICACIONES_METHOD implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Set once setConnection supplies a connection and never cleared afterwards, so
	 * openConnections and closeConnections then leave conndbcenshp to the caller.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenshp = null;

	public CENSHP_GC_TIPOS_PLANIFICACIONES_METHOD() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A pooled connection held by this object is released before the caller's connection is
	 * adopted; a null conn changes nothing.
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

	/**
	 * Reads index 1 of the first result entry, so it needs a prior successful execute, since
	 * vResultSet is null before then; any other name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_TIPOS_PLANIFICACIONES_QUERY"))
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return (this.execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing the old statement also invalidates the ResultSet handed out by the previous
			// run.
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
			// The new name and arguments are stored only after the old statement closes, so a
			// close failure keeps the previous ones.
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

		// closeConnections resets strError, so the statement error is kept here and placed in
		// front; either failure yields one SQLException carrying both texts.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One block per query is required; for example, a Vector of two blocks fails with code 6
		// before any connection is taken.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new SQLException(this.strError);

		// UNION ALL adds a row with code '0' and description 'Vinculante' after the view rows and
		// removes no duplicates.
		this.ps0 = this.conndbcenshp.prepareStatement("SELECT   CODIGO,  DESCRIPCION  FROM  CENBDT_V_SHP_TIPOS_PROG"
				+ "   UNION ALL" + "  SELECT  '0' AS CODIGO,  'Vinculante' AS DESCRIPCION  FROM DUAL", nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Zero means no JDBC row limit.
		this.ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection)
			try {
				if (this.conndbcenshp == null)
					this.conndbcenshp = this.refPool.getConnection("dbcenshp",
							"CENSHP_GC_TIPOS_PLANIFICACIONES_METHOD");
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
					this.refPool.freeConnection("dbcenshp", "CENSHP_GC_TIPOS_PLANIFICACIONES_METHOD",
							this.conndbcenshp);
			} catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool again.
			this.conndbcenshp = null;
		}

		return (bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector) this.vArguments.get(0);
			// The SQL has no placeholders, so the block must be empty; a block with one value
			// fails with code 1.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_TIPOS_PLANIFICACIONES_QUERY"); // nombre
																				// de
																				// la
																				// query
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after executeQuery returns, as one entry of the form [query name,
			// ResultSet].
			vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other runtime failures, such as a block that is not a Vector, are reported with code
			// -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
