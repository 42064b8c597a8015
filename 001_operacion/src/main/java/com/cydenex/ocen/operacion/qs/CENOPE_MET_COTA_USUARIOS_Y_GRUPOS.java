/*
 * Runs one fixed query that lists the users whose codes arrive as a string array, followed by
 * every group, through the IExecutorMethod contract. A caller hands over the method name and
 * argument blocks through init or an execute overload. execute first closes the previous
 * statement, then prepare opens or reuses a connection and builds the statement, and executeQuerys
 * stores the result set in vResultSet for getResultSet and getResults. The connection comes from
 * the shared pool under "dbcenope" unless setConnection supplied one, which this class then never
 * opens or frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COTA_USUARIOS_Y_GRUPOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied an outside connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		// A null argument is ignored. closeConnections runs while bSetConnection is still false,
		// so a pooled connection held so far goes back to the pool before it is replaced.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Always a single entry of 0, one per query this method runs.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		// Any other name gives code 13. The ResultSet is read from index 1 of the entry built by
		// executeQuerys, so a successful execute must come first, or vResultSet is still null.
		if (strQueryName.equals("CENOPE_QRY_COTA_USUARIOS_Y_GRUPOS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(
				13L,
				strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing the old statement also closes the ResultSet from the previous run and releases a
	 * pooled connection before prepare takes one again. SQLExceptions from closing or preparing
	 * become code -1, and framework exceptions pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * The statement reference is cleared even when close fails.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError +=
				"Msg="
					+ sqlex.getMessage()
					+ ", Error code="
					+ sqlex.getErrorCode()
					+ ", State="
					+ sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps = null;

		// closeConnections resets strError, so the statement message is saved here and put in
		// front of any connection message; if both fail, the thrown text holds both, statement
		// part first.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError) {
			throw new SQLException(strError);
		}

		if (!bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required, one per query; otherwise code 6 is thrown before
		// any connection is taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		Vector vQueryArgument = (Vector) vArguments.get(0);

		// The block must hold exactly one value, the array of user codes; anything else is code 1,
		// checked after the connection is already open.
		if (vQueryArgument.size() != 1) {
			throw new GcqsQuerySystemException(
				1L,
				"Invalid number of arguments");
		}

		boolean bArrayExpected = false;
		try {
			// Preparar contra la BD la query
			// "CENOPE_QRY_COTA_USUARIOS_Y_GRUPOS"

			PatternTemplateSQL ptSQL =
				new PatternTemplateSQL(
					"SELECT ID, NAME, LOGIN "
						+ "FROM (SELECT 'A' AS INDICE, CENBDT_V_USUARIOS.CODIGO AS ID , "
						+ "  CENBDT_V_USUARIOS.DESCRIPCION AS NAME , "
						+ "  CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN "
						+ "  FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL "
						+ "  WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? ) "
						+ "  AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO "
						+ "  UNION "
						+ "  SELECT 'B' AS INDICE, TO_CHAR(ID_GRUPO) AS ID, "
						+ "  DES_GRUPO AS NAME, "
						+ "  'GROUP' AS LOGIN "
						+ "  FROM CENOPE_COTA_GRUPOS "
						+ "  ORDER BY INDICE, NAME, LOGIN)");

			// Set before the String[] casts, so a value that is not a String[] is reported as code
			// 11, "An array value was expected"; an empty array is code 19.
			bArrayExpected = true;
			// Argument 0 must be an array of strings
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(
					19L,
					"Empty arrays not allowed");
			// The array is given to the template as argument 0; the SQL has a single placeholder,
			// inside IN ( ? ).
			ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);

			try {
				// This statement uses nBrowseMode. A NotEnoughArgumentsException becomes
				// an SQLException, which execute wraps with code -1.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero is the JDBC value for no row limit.
				ps.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
				bArrayExpected ? 11L : 12L,
				(bArrayExpected? "An array value" : "A primitive value") + " was expected");
		}
	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// Nothing is fetched with an outside connection. closeConnections clears a pooled one, so
		// each execute normally takes a fresh one here.
		if (!bSetConnection) {

			try {
				if (conndbcenope == null) {

					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_COTA_USUARIOS_Y_GRUPOS");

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
						"CENOPE_MET_COTA_USUARIOS_Y_GRUPOS",
						conndbcenope);

				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeConnection threw, so the next openConnections
			// asks the pool again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			// Layout is a one-entry Vector whose entry is a two-element Vector: the query name,
			// then the ResultSet.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COTA_USUARIOS_Y_GRUPOS");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after executeQuery succeeds, so a failed run keeps the
			// previous value. SQLException maps to code -1, any other exception to -2.
			vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(
				-1L,
				sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	}
}
