/*
 * Runs one fixed read-only query with no parameters that returns every cod_tipo_nom and
 * desc_tipo_nom pair from censhp_nom_tipo_nominacion. execute first releases the previous
 * statement and pooled connection. prepare then checks for one argument block and prepares the
 * SQL, and executeQuerys checks that the block is empty before running the query. The ResultSet is
 * stored for getResultSet or getResults. The connection is taken from the pool under "dbcenshp"
 * unless setConnection supplied one, which the caller keeps.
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

public class CENSHP_NOM_TYPES implements IExecutorMethod {
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Set once a caller-supplied connection is in use, after which this class never fetches or
	 * frees the connection.
	 */
	private boolean bSetConnection;

	private PreparedStatement ps;

	private Pool  refPool;
	private Connection conndbcenshp;

	public CENSHP_NOM_TYPES()
	{
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;

		bSetConnection = false;
		ps = null;
		refPool = Pool.getInstance();
		conndbcenshp = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored, and any pooled connection already held is freed before
	 * switching to the caller's.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// The single 0 matches the one query this class runs.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Needs a prior successful execute, since vResultSet is null until then; other names raise
		// code 13.
		if (strQueryName.equals("CENSHP_NOM_TYPES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Also closes the ResultSet of the previous run, per JDBC, and returns a pooled
			// connection before prepare fetches one.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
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
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;

		// Saved because closeConnections resets strError; both messages end up in the thrown
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required; executeQuerys checks that it is empty.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections())
			throw new SQLException(strError);

		// The browse mode is passed as the JDBC result set type with read-only concurrency.
		ps = conndbcenshp.prepareStatement("SELECT cod_tipo_nom ,    desc_tipo_nom   FROM censhp_nom_tipo_nominacion", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero lifts any row limit.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Only a missing pooled connection is fetched; a failure is kept in strError for prepare
		// to throw.
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_TYPES");
			}
			catch (Exception excp) {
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
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_NOM_TYPES", conndbcenshp);
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed.
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument;
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			vQueryArgument = (Vector) vArguments.get(0);

			// The query takes no parameters, so any value in the block is rejected with code 1,
			// after the statement has already been prepared.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_TYPES");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
