/*
 * Runs one fixed read-only SELECT over four columns of CENOPE_ININ_ADM_CONFIG and returns the open
 * ResultSet through the IExecutorMethod interface. A caller sets the argument blocks through init
 * or the three-argument execute, may supply its own connection with setConnection, then calls
 * execute and reads the result with getResultSet or getResults. Each execute first closes the
 * previous statement and releases the pooled connection, then checks the arguments, borrows a
 * connection, prepares the query and runs it. Closing the statement also closes its ResultSet, so
 * a ResultSet obtained earlier is unusable after the next execute.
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

public class CENOPE_GET_ININ_ADM_CONFIG implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller has supplied a connection; from then on openConnections and
	 * closeConnections leave the pool alone, and this class never frees that connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;

	}

	/**
	 * Any pooled connection is released first so it is not lost when the field is overwritten; a
	 * null argument is ignored and the pool stays in use.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Always reports one entry, 0, for the single query, matching setMaxRows(0) in prepare, which
	 * JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, because vResultSet is null until then; the ResultSet
	 * sits at index 1 of the single name and ResultSet pair.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_GET_ININ_ADM_CONFIG")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Uses the argument blocks stored by init; an SQLException is wrapped with code -1, while
	 * query-system errors pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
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
			// The new method and arguments are stored only after the old statement closes, so a
			// close failure leaves the previous ones in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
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
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex0) {
			strError += "Msg=" + sqlex0.getMessage() + ", Error code="
					+ sqlex0.getErrorCode() + ", State=" + sqlex0.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections begins by resetting strError, so the statement error text is saved
		// beforehand and put back in front afterwards.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false && bConnOk)
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		/*
		 *    Check arguments number and queries number match
		 */
		if (vArguments.size() != 1) {
			// Exactly one argument block is required, one for each query; code 6 is raised before
			// any connection is taken.
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		/*
		 *      Open connections
		 */
		if (openConnections() == false) {
			// openConnections fails only when the pool throws, and its message is left in
			// strError.
			throw new SQLException(strError);
		}
		/*
		 *       Prepare Querys   ( 1 of  1  )
		 */
		ps0 = conndbcenope
				.prepareStatement(
						"SELECT COD_PERFIL, TIPO_CATALOGO, COD_GRUPO, ID_SAP  FROM CENOPE_ININ_ADM_CONFIG",
						nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is opened and the result is always true.
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_GET_ININ_ADM_CONFIG");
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
		if (bSetConnection == false) {

			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_GET_ININ_ADM_CONFIG", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections borrows a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector vResultSetAux = new Vector(1);
		try {
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The query has no parameters, so its block must be empty; for example, a block
			// holding one value fails here with code 1.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			/*
			 *     Querys execution
			 */
			Vector vResultSetQuery = new Vector(2);

			/*
			 * execute query
			 */
			vResultSetQuery.add(0, "CENOPE_GET_ININ_ADM_CONFIG");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// The results are replaced only after the query has run, so any failure above leaves
			// vResultSet unchanged.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other runtime failures, such as an argument block that is not a Vector
			// (ClassCastException), map to code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
