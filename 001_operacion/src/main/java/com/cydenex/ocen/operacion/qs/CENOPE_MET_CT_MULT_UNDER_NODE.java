/*
 * Runs one Oracle query that, for a given ID_TIPO_RESTO and a starting element, returns the
 * VALOR_CARACTERISTICA rows of each inventory item in that element's subtree, each with a value
 * looked up through the associated CENBDE_TIPO_RESTO entry. It does this through the
 * IExecutorMethod contract. execute closes the previous statement, prepare opens or reuses the
 * connection and prepares the SQL, and executeQuerys binds the two numeric arguments, runs the
 * query and stores the result set. Connections come from the shared pool under "dbcenope" unless
 * setConnection supplied one, which this class then never frees.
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

public class CENOPE_MET_CT_MULT_UNDER_NODE implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection; openConnections and closeConnections then skip the pool and leave
	 * the caller's connection open.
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
		// A null argument is ignored. Any pooled connection is released first, while
		// bSetConnection is still false, so it is not lost when replaced.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Always a single entry of 0, matching the one query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		// Any other name gives code 13. Reads index 1 of the entry stored by executeQuerys, so it
		// needs a prior successful execute; before that vResultSet is null.
		if (strQueryName.equals("CENOPE_QRY_CT_MULT_UNDER_NODE")) {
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
	 * Closing the previous statement also closes its ResultSet and returns a pooled connection;
	 * prepare then takes a connection again. SQLExceptions become code -1.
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
		return execute(
			strMethod,
			vArgumentsParam,
			ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			// The new name and arguments are stored only after the close succeeds; a failed close
			// leaves the previous ones in place.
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
	 * ps is cleared even if close fails.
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

		// closeConnections resets strError, so the statement message is kept here and placed
		// first; both messages reach the thrown text if both steps fail.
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

		// Exactly one argument block is required; a different count is code 6 and no connection is
		// taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		}

		// Pool failures leave their message in strError, which becomes this SQLException and code
		// -1 in execute.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Preparar contra la BD la query
		// "CENOPE_QRY_CT_MULT_UNDER_NODE"
		ps =
			conndbcenope.prepareStatement(
				"SELECT MULT.ORDEN, TIPO.ID_VALOR_CARAC_TIPO, TIPO.ID_SECUENCIAL_INVENTARIO, NVL(TIPO.VALOR_CARACTERISTICA,MULT.VALOR_CARACTERISTICA) AS VAL,"
					+ "   \t (SELECT NVL(TIPO1.VALOR_CARACTERISTICA,MULT1.VALOR_CARACTERISTICA)"
					+ "   \t\t FROM CENBDE_VALOR_CARAC_TIPO_MULT MULT1,"
					+ "   \t\t \t CENBDE_VALOR_CARAC_TIPO TIPO1"
					+ "   \t\t WHERE TIPO1.ID_TIPO_RESTO = (SELECT ID_TIPO_RESTO FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO_ASOC = RESTO.ID_TIPO_RESTO)"
					+ "   \t\t AND TIPO1.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO"
					+ "   \t\t AND ORDEN = MULT.ORDEN"
					+ "   \t\t AND MULT1.ID_VALOR_CARAC_TIPO IN (SELECT CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO"
					+ "   \t\t \t \t\t\t\t\t\t\t \t FROM CENBDE_TIPO_RESTO,"
					+ "   \t\t\t\t\t\t\t\t\t\t\t \t CENBDE_VALOR_CARAC_TIPO"
					+ "   \t\t\t\t\t\t\t\t\t\t\t WHERE ID_TIPO_RESTO_ASOC = RESTO.ID_TIPO_RESTO"
					+ "   \t\t\t\t\t\t\t\t\t\t\t AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO"
					+ "   \t\t\t\t\t\t\t\t\t\t\t AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO)) AS VAL_ASOC"
					+ "    FROM CENBDE_VALOR_CARAC_TIPO_MULT MULT,"
					+ "    \t CENBDE_VALOR_CARAC_TIPO TIPO,"
					+ "   \t CENBDE_TIPO_RESTO RESTO"
					+ "    WHERE TIPO.ID_TIPO_RESTO = ?"
					+ "    AND RESTO.ID_TIPO_RESTO = TIPO.ID_TIPO_RESTO"
					+ "    AND TIPO.ID_SECUENCIAL_INVENTARIO IN (SELECT ID_SECUENCIAL_INVENTARIO"
					+ "    \t \t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS"
					+ "   \t\t\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?"
					+ "   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)"
					+ "    AND MULT.ID_VALOR_CARAC_TIPO = TIPO.ID_VALOR_CARAC_TIPO",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit. The SQL has two placeholders, TIPO.ID_TIPO_RESTO and then the
		// START WITH element whose descendants are walked by CONNECT BY PRIOR COD_FUNCIONAL =
		// COD_FUNCIONAL_PADRE.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// With no outside connection, one is taken from the pool only when none is held;
		// closeConnections always clears it, so each execute normally takes a fresh one.
		if (!bSetConnection) {

			try {
				if (conndbcenope == null) {

					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_CT_MULT_UNDER_NODE");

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
						"CENOPE_MET_CT_MULT_UNDER_NODE",
						conndbcenope);

				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection throws, so the next open asks the pool again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			// ********* QUERY 1:CENOPE_QRY_CT_MULT_UNDER_NODE *********
			vQueryArgument = (Vector) vArguments.get(0);

			// The argument count is checked here, after the statement is prepared. The explicit
			// GcqsQuerySystemException catch below rethrows this code 1 as it is, instead of
			// letting the generic handler turn it into -2.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			}

			// Each argument is a String parsed as a Double and cut to a long, so "12" and "12.9"
			// both bind 12. A non-numeric string throws NumberFormatException and a non-String
			// throws ClassCastException; both are reported as code -2.
			ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CT_MULT_UNDER_NODE");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet changes only on success; a failed run keeps the earlier value.
			// SQLException maps to -1, other exceptions to -2.
			vResultSet = vResultSetAux;
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(
				-1L,
				sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	}
}
