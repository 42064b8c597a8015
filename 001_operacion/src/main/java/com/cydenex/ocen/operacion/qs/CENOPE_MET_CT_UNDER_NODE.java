/*
 * Runs one Oracle query that collects VALOR_CARACTERISTICA values for elements of a given
 * COD_TIPO_ELEMENTO in the subtree under a starting element, restricted to one ID_TIPO_RESTO,
 * through the IExecutorMethod contract. A UNION ALL joins values taken directly from
 * CENBDE_VALOR_CARAC_TIPO with those from CENBDE_VALOR_CARAC_TIPO_MULT, keeping duplicates.
 * execute closes the previous statement, prepare opens or reuses the connection and prepares the
 * SQL, and executeQuerys binds three arguments into six placeholders and stores the result set.
 * Connections come from the "dbcenope" pool unless setConnection supplied one, which is then never
 * freed here.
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

public class CENOPE_MET_CT_UNDER_NODE implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; from then on the pool is neither asked for a connection nor handed
	 * this one back.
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
		// A null argument is ignored. A pooled connection held so far is released first, while
		// bSetConnection is still false.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Always a single entry of 0 for the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		// Any other name gives code 13. Index 1 of the entry built by executeQuerys holds the
		// ResultSet; before a successful execute, vResultSet is null.
		if (strQueryName.equals("CENOPE_QRY_CT_UNDER_NODE")) {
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
	 * Closing first also closes the ResultSet of the earlier run and frees a pooled connection;
	 * prepare takes one again. SQLExceptions become code -1.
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
		// Rebuilt per call. closeConnections resets strError as well, so the statement message is
		// saved and put in front of the connection message before throwing.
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

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError) {
			throw new SQLException(strError);
		}

		// The connection is released before either failure is reported.
		if (!bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required; otherwise code 6, before any connection is
		// opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Preparar contra la BD la query
		// "CENOPE_QRY_CT_UNDER_NODE"
		ps =
			conndbcenope.prepareStatement(
				"SELECT VALOR_CARACTERISTICA AS VAL"
					+ "    FROM (SELECT ID_SECUENCIAL_INVENTARIO"
					+ "   \t\t FROM CENBDE_V_ELEMENTOS"
					+ "   \t\t WHERE COD_TIPO_ELEMENTO = ?"
					+ "   \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?"
					+ "   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,"
					+ "    \t CENBDE_VALOR_CARAC_TIPO TIPO"
					+ "    WHERE ELEM.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO"
					+ "    AND TIPO.ID_TIPO_RESTO = ?"
					+ "    UNION ALL"
					+ "   SELECT MULT.VALOR_CARACTERISTICA VAL"
					+ "    FROM(SELECT ID_SECUENCIAL_INVENTARIO"
					+ "   \t\t FROM CENBDE_V_ELEMENTOS"
					+ "   \t\t WHERE COD_TIPO_ELEMENTO = ?"
					+ "   \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?"
					+ "   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,"
					+ "    CENBDE_TIPO_RESTO RESTO,"
					+ "    \t CENBDE_VALOR_CARAC_TIPO TIPO,"
					+ "   \t CENBDE_VALOR_CARAC_TIPO_MULT MULT\t"
					+ "    WHERE ELEM.ID_SECUENCIAL_INVENTARIO = TIPO.ID_SECUENCIAL_INVENTARIO"
					+ "    AND RESTO.ID_TIPO_RESTO = ?"
					+ "    AND TIPO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO"
					+ "    AND TIPO.ID_VALOR_CARAC_TIPO = MULT.ID_VALOR_CARAC_TIPO",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Zero is the JDBC value for no row limit. Both UNION ALL branches walk the hierarchy from
		// the START WITH element by CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {
				// Only fetched when no outside connection exists and none is held;
				// closeConnections always clears a pooled one.
				if (conndbcenope == null) {

					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_CT_UNDER_NODE");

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
						"CENOPE_MET_CT_UNDER_NODE",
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

			// ********* QUERY 1:CENOPE_QRY_CT_UNDER_NODE *********
			vQueryArgument = (Vector) vArguments.get(0);

			// Checked after preparing, so a wrong count still opens a connection. The explicit
			// rethrow below keeps this code 1 from being turned into -2.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			}

			// Each branch has the same three placeholders in the same order: COD_TIPO_ELEMENTO,
			// START WITH element and ID_TIPO_RESTO. The three arguments are therefore bound twice,
			// so {"T1", "100", "7"} gives parameters 1 to 6 as "T1", 100, 7, "T1", 100, 7.
			ps.setString(1, (String) vQueryArgument.get(0));
			// Numeric arguments are parsed as Double and cut to long, so "100.9" binds 100;
			// non-numeric text or a non-String value ends as code -2.
			ps.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps.setString(4, (String) vQueryArgument.get(0));
			ps.setLong(5, new Double((String) vQueryArgument.get(1)).longValue());
			ps.setLong(6, new Double((String) vQueryArgument.get(2)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CT_UNDER_NODE");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success, so a failed run leaves the earlier result in place.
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
