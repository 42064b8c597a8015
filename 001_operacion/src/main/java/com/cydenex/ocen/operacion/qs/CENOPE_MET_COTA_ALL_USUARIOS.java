/*
 * Runs one parameterized, read-only user-list query against the "dbcenope" database and returns
 * its open result set through the IExecutorMethod calls. Arguments arrive through init or the
 * two-argument execute as a vector holding one block, and that block holds one string. Each
 * execute first closes the previous statement and pooled connection. Then prepare checks the block
 * count, opens a connection and prepares the SQL, and executeQuerys binds the value and stores the
 * result. Once setConnection has received a connection, this class no longer takes connections
 * from the pool or returns them.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COTA_ALL_USUARIOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by the first non-null setConnection and never cleared; while it is true, openConnections
	 * and closeConnections leave conndbcenope alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psQuery = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Only the method name and argument blocks are kept; the user, profile and locale values are
	 * not used here.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// On the first call the flag is still false, so a connection earlier taken from the
			// pool is freed before the supplied one replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports a single limit of 0, matching the setMaxRows(0) call in prepare, which in JDBC means
	 * no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Requires a prior successful execute, since vResultSet stays null until then; any other query
	 * name fails with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_COTA_ALL_USUARIOS")) {
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first returns the earlier statement and pooled connection before prepare takes a
	 * fresh one; an SQLException from any step becomes code -1.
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
		return execute(strMethod, vArgumentsParam,
				java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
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

	public void closeStatements() throws SQLException {
		// The statement is dropped even when close fails, and the connection is released after it.
		strError = new String();
		boolean bError = false;
		try {
			if (psQuery != null)
				psQuery.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage()
					+ ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery = null;

		// closeConnections resets strError, so the statement's error text is saved here and placed
		// in front of the connection's.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) {                        
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Exactly one argument block is accepted, one per query; any other count fails with code 6
		// before a connection is opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// The filter 1 = ? returns every user row when the bound value is 1 and no rows for any
		// other value.
		psQuery = conndbcenope
				.prepareStatement(
						"SELECT CODIGO AS ID_USUARIO, DESCRIPCION AS DESCRIPCION FROM CENBDT_V_USUARIOS WHERE 1= ?",
						nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

		psQuery.setMaxRows(0);

	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_COTA_ALL_USUARIOS");
			} catch (Exception excp) {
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
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_COTA_ALL_USUARIOS", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			////////////////////////////////////////////////////////////////////
			// QUERY: CENOPE_QRY_COTA_ALL_USUARIOS (CENOPE_QRY_COTA_ALL_USUARIOS)
			////////////////////////////////////////////////////////////////////
			Vector vQueryArgument = (Vector) vArguments.get( 0 ); 
			// The block must hold exactly one value, otherwise code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// 1- Value compared with the constant 1 in the WHERE clause
			psQuery.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			// Each result entry is [query name, open ResultSet]; getResultSet reads index 1 of
			// element 0, and the ResultSet stays usable until the next execute closes its
			// statement.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COTA_ALL_USUARIOS");
			vResultSetQuery.add(1, psQuery.executeQuery()); 
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,
					sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other failures, such as NumberFormatException when the argument string is not
			// numeric, become code -2; an argument like "1.9" parses as a double and truncates to
			// 1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

	}
}
