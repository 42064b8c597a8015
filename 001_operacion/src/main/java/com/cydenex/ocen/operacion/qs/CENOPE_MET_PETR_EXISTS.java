/*
 * Checks whether a permit row with a given numeric ID exists, as a one-query executor. Each
 * execute closes any previous statement, prepares a single SELECT on CENOPE_PETR_PERMISO, binds
 * the one argument and stores the open ResultSet in vResultSet. Callers read it through
 * getResultSet or getResults, and it stays readable only until the next execute or closeStatements
 * closes ps0. The connection comes from the shared pool under "dbcenope" unless setConnection
 * supplied one; bSetConnection then keeps openConnections and closeConnections away from the pool.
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

public class CENOPE_MET_PETR_EXISTS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections skip
	 * the pool, and nothing here sets it back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_PETR_EXISTS() {
		super();
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection held so far is returned before the caller's connection takes over; a
	 * null argument is ignored and leaves the current mode unchanged.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query; zero matches the setMaxRows(0) in prepare, which JDBC reads as no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Requires a successful execute first, since vResultSet stays null until executeQuerys assigns
	 * it; entry 0 is the [name, ResultSet] pair built there.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PETR_EXISTS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first also returns the connection in pool mode, so each run prepares on a freshly
	 * fetched pooled connection.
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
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

	/* Cerramos todos los Statements y las conexiones, solo si son privadas */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk == true)
			return;
		throw new SQLException(strError);
	}

	/* Metodo privado para preparar las consultas de la primitiva */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, matching the single query; error code 6
		// otherwise.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}

		if (openConnections() == false) {
			throw new SQLException(strError);
		}

		ps0 = conndbcenope.prepareStatement("SELECT ID_PERMISO " + "  FROM CENOPE_PETR_PERMISO "
				+ "  WHERE ID_PERMISO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	/* Usamos conexion solo si es privada */
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		if (bSetConnection == false) {

			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_EXISTS");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return (bOk);
	}

	/* Liberamos conexion solo si es privada */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_EXISTS", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return (bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			int i = 0;
			vQueryArgument = (Vector) vArguments.get(i);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			} else {
				/* Procesamos el Argumento de IN */
				ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

				vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_PETR_EXISTS");
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
			}
			// Assigned only after the query ran, so a failure leaves vResultSet as it was before.
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}

}
