/*
 * Reads ID_COMUN_FORMULA, COD_FOR and OPTIMIST_LOCK of CENOPE_RELA_EV_ACT for one ID_RELA_EV_ACT,
 * as a query executor behind IExecutorMethod. A caller supplies one argument block through init or
 * the three-argument execute. Then execute closes the earlier statement and pooled connection,
 * prepares the fixed SQL and binds the id. The resulting ResultSet is reached by query name
 * through getResultSet and stays usable until closeStatements runs.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_RELA_OBT_DATOS_EV_ACT implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Set once a connection is handed in; after that the pool is never touched and that connection
	 * is not closed here.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement statement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored; any pooled connection still held is returned before the
	 * supplied one replaces it.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * A single entry for the single query; 0 matches setMaxRows(0), meaning no row limit in JDBC.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Requires a prior successful execute; any other name raises NameNotFoundException with code
	 * 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_EV_ACT")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet, so results from an earlier run
			// must be read before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (statement != null) statement.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Nulled even when close failed, so prepare always creates a new statement.
		statement = null;

		// closeConnections resets strError, so statement messages are saved and put in front of
		// the connection messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		// Code 6 unless exactly one argument block is given.
		if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new java.sql.SQLException(strError);

		// The SQL text is fixed and takes no language substitution, so strLanguage from init plays
		// no part here.
		statement = conndbcenope.prepareStatement(
			"SELECT ID_COMUN_FORMULA, COD_FOR, OPTIMIST_LOCK " +
			"  FROM CENOPE_RELA_EV_ACT " +
			"  WHERE ID_RELA_EV_ACT = ?",
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
		statement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_EV_ACT");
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_EV_ACT", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			// The block must hold exactly one value, otherwise code 1.
			if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

			// The string goes through Double, so "15" and "15.0" both bind 15 and "15.6" binds 15;
			// text that is not a number becomes code -2.
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_EV_ACT");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success, so a failure leaves the previous vector unchanged.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
