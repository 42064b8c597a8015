/*
 * Fetches every column of the validation rows matching one report id and one validation date, and
 * exposes the open ResultSet under a single query name. The caller passes one argument block
 * holding two strings, the id and then the date. Execute closes earlier work, prepares the SELECT,
 * binds both values and records the result. The connection is borrowed from the Pool unless one
 * was handed in through setConnection, which then stays with the caller.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_BALANCE_REPORT_VALIDATION implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement psBalanceValidation = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		// A null argument is ignored, leaving the current connection mode unchanged.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// The single 0 entry lines up with setMaxRows(0) in prepare, meaning no row cap.
		vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_BALANCE_REPORT_VALIDATION

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_BALANCE_REPORT_VALIDATION"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// This also runs on first use, when no statement exists; it then only resets the error
			// text and, in pool mode, clears the connection field.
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
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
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

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (psBalanceValidation != null)
				psBalanceValidation.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psBalanceValidation = null;

		// 	DB CENOPE
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A failure to close the statement or to release the connection ends in one SQLException
		// that carries every collected message.
		if (!bError && bConnOk) {
		} else {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One block is required even though it holds two values, and the block count is checked
		// before a connection is taken.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// 		SELECT
		psBalanceValidation = conndbcenope.prepareStatement("SELECT * FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_REPORT = ? AND TS_VALIDATION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psBalanceValidation.setMaxRows(0); // All
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// 		DB CENOPE
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_REPORT_VALIDATION");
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
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_REPORT_VALIDATION", conndbcenope);

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// 	DB CENOPE
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			//CENOPE_QRY_BALANCE_REPORT_VALIDATION
			vQueryArgument = (Vector) vArguments.get(0);
			//Check number of arguments
			if ((vQueryArgument.size()) != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The id is parsed through Double and truncated toward zero, so "7.0" binds 7; text
			// that is not a number ends as code -2.
			psBalanceValidation.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			// DateConverse turns the second string into a date whose millisecond value is wrapped
			// in java.sql.Date and bound as an SQL DATE. An exception other than SQLException
			// raised here is reported as code -2.
			psBalanceValidation.setDate(2, new Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_REPORT_VALIDATION");
			vResultSetQuery.add(1, psBalanceValidation.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// The vector is replaced only after executeQuery returns, so a failed run keeps the
			// previous one.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
