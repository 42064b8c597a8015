/*
 * Runs one fixed, read-only query that lists the CENBDT_TABLA entries of table T0G on a dbcenope
 * connection. Each row is one text column of code, description and update time joined by tabs. The
 * caller calls init or execute, then getResultSet or getResults. Each execute closes the earlier
 * statement and pooled connection, and prepare then takes a connection, checks the empty argument
 * block and prepares the statement. executeQuerys then runs it and stores the result.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_INTERFASE_BO_T_NACION implements IExecutorMethod {

	// Method variables
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * True after setConnection; open and close then skip the pool, leaving that connection to the
	 * caller.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = null;

	// Connection variables
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_T_NACION() {
		refPool = isf.db.Pool.getInstance();
		conndbcenope = null;
	}

	public void init(String strMethod, java.util.Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId, String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Returns a pooled connection before the outside one is adopted; null is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_NACION")) {
			// Reads the ResultSet from the [name, ResultSet] pair stored by executeQuerys, so a
			// successful execute must come first; other names get code 13.
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
	 throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes any ResultSet handed out by the previous run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam,
		int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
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
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
				+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The statement message is kept ahead of the connection message because closeConnections
		// reset strError.
		strError = strStmtError + strError;
		if (bError) {
			throw new java.sql.SQLException(strError);
		} else if (!bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,
		isf.util.GcqsQuerySystemException {
		// One argument block per query is required, and it is checked before any connection is
		// taken.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6,
				"Arguments blocks and number queries do not match");
		} else if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}
		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		// The query has no bind values, so the block must be empty; if not, the connection already
		// taken stays held until the next closeStatements.
		if (vQueryArgument.size() != 0) {
			throw new isf.util.GcqsQuerySystemException(1,
				"Invalid number of arguments");
		}
		boolean bArrayExpected = false;
		try {
			// The join keeps TB rows only when a descriptor row for T0G exists, and repeats each
			// one per matching descriptor row. FEC_HOR_ACT must lie between midnight N days back
			// and today's midnight, where N is CODIGO of parameter 79. If that row is missing, the
			// bound is null and no rows come back; more than one such row makes Oracle raise an
			// error.
			isf.domain.gcqs.PatternTemplateSQL template =
				new isf.domain.gcqs.PatternTemplateSQL(
					"select "
						+ "TB.COD || CHR(9) ||"
						+ "TB.DES || CHR(9) ||"
						+ "TO_CHAR ( "
						+ "TB.FEC_HOR_ACT , "
						+ "'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' "
						+ ") "
						+ "AS REGISTRO "
						+ "from CENBDT_TABLA_DESCRIPTOR TD, CENBDT_TABLA TB "
						+ "where TD.IDTAB = 'T0G' "
						+ "AND TB.IDTAB = TD.IDTAB "
						+ "AND TB.FEC_HOR_ACT "
						+ "between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) "
						+ "FROM CENBDT_REF_COD_PARAM "
						+ "WHERE COD_CLAVE = 79 ) "
						+ "and trunc(sysdate, 'DD')");
			try {
				preparedStatement =
					conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit on the driver side.
				preparedStatement.setMaxRows(0);
			} catch (isf.util.NotEnoughArgumentsException neaex) {
				throw new java.sql.SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			// Code 12 is the only outcome because bArrayExpected stays false.
			throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11 : 12),
			(bArrayExpected ? "An array value" : "A primitive value")
				+ " was expected");
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				// Asks the pool only when no connection is held; a failure is recorded in strError
				// and reported as false.
				if (conndbcenope == null) {
					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_INTERFASE_BO_T_NACION");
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
				if (conndbcenope != null) {
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_INTERFASE_BO_T_NACION",
						conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even after a failed release, so a later run starts from the pool again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_NACION");
			// Stored only when executeQuery succeeds; SQL errors map to code -1 and anything else
			// to -2.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
