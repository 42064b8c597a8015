/*
 * Builds a tank stock report for one day from CENBDM_MEDICION_S: the opening stock taken from the
 * previous day, the closing stock, their differences as inflow and outflow, and a tank level
 * reading. prepare checks for one block of three String arguments, opens the dbcenshp connection,
 * prepares the SQL and binds all six placeholders. executeQuerys only runs the statement and
 * stores the name and ResultSet pair. execute closes the previous statement and connection before
 * each run, and getResultSet returns the stored ResultSet by query name.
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

/**
 * Runs the CENSHP_GC_INFORME_EXIST_TANQUES_QUERY query on the dbcenshp connection.
 */
@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public class CENSHP_GC_INFORME_EXIST_TANQUES_METHOD implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	// Once true, the pool is no longer used for fetching or releasing, because openConnections and
	// closeConnections both skip it.
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();

	// DbConnections
	private Connection conndbcenshp = null;

	/**
	 * Stores the method name and its blocks of arguments.
	 * 
	 * @param strMethod
	 *            the name of the method to execute.
	 * @param vArgumentValues
	 *            the block of arguments.
	 * @param lUserId
	 *            the user
	 * @param strUserName
	 *            user's name
	 * @param lProfileId
	 *            the user's profile
	 * @param strLanguage
	 *            the language configured at user object
	 * @param strCountry
	 *            the country configured at user object (unused)
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Uses the given connection instead of one taken from the pool.
	 * <b>IMPORTANT</b>: A connection set here is never returned to the pool
	 * by this object.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// The release happens before the flag is set, so a pooled connection held from an
			// earlier run goes back to the pool instead of being overwritten.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns the number of records which each query will receive as result.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0 for the single query, in line with setMaxRows(0), meaning no row limit in
		// JDBC.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns the resultset.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_INFORME_EXIST_TANQUES_QUERY"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet under JDBC. The pooled
			// connection is returned here and fetched again in prepare.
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
			if (ps != null)
				ps.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections resets strError, so the statement-close text is kept aside and put
		// first in the combined message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both close steps are attempted before any throw.
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Check if no of queries and query's block number match
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		Vector vQueryArgument = (Vector) vArguments.get(0);

		// Check if no of arguments and actual arguments number match
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// The flag is false before every cast, so a non-String argument is reported as code 12
		// with "A primitive value was expected".
		boolean bArrayExpected = false;
		try {
			bArrayExpected = false;
			String strArg0 = (String) vQueryArgument.get(0);

			bArrayExpected = false;
			String strArg1 = (String) vQueryArgument.get(1);

			bArrayExpected = false;
			String strArg2 = (String) vQueryArgument.get(2);

			// TABLA_AUX1 reads the value of the day before the report date and relabels it with
			// the next day's text date. This lets it join on FECHA with TABLA_AUX2 (closing value)
			// and TABLA_AUX3 (level) for the report date itself. The (+) outer joins keep the
			// opening row when the others are missing. NVL then gives 0 for a missing value and -1
			// for a difference that cannot be computed. With no opening row, no row comes back.
			// Example: opening 100 and closing 130 give ENTRADAS_TANQUE 30 and SALIDAS_TANQUE -30.
			ps = conndbcenshp.prepareStatement("SELECT   " + "NVL(TABLA_AUX1.EXIST_INICIALES,0) AS EXIST_INICIALES,   "
					+ "NVL(TABLA_AUX2.VALOR, 0) AS EXIST_FINALES,   "
					+ "NVL(TABLA_AUX2.VALOR-TABLA_AUX1.EXIST_INICIALES, -1) AS ENTRADAS_TANQUE,   "
					+ "NVL(TABLA_AUX1.EXIST_INICIALES-TABLA_AUX2.VALOR, -1) AS SALIDAS_TANQUE,   "
					+ "NVL(TABLA_AUX3.VALOR,0) AS NIVEL_TANQUE   " + "FROM(SELECT   "
					+ "TO_CHAR(TO_DATE(TO_CHAR(CENBDM_MEDICION_S.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') +1, 'YYYY-MM-DD') AS FECHA,   "
					+ "CENBDM_MEDICION_S.VALOR AS EXIST_INICIALES   " + "FROM   " + "CENBDM_MEDICION_S   "
					+ "WHERE   "
					+ "TO_DATE(TO_CHAR(CENBDM_MEDICION_S.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(? , 'YYYY-MM-DD') -1 AND   "
					+ "CENBDM_MEDICION_S.COD_MEDIDA IN ( ? )   " + "ORDER BY   "
					+ "FECHA) TABLA_AUX1,   "
					+ "(SELECT TO_CHAR(CENBDM_MEDICION_S.FECHA, 'YYYY-MM-DD') AS FECHA,   "
					+ "\t CENBDM_MEDICION_S.VALOR\t   "
					+ "FROM CENBDM_MEDICION_S WHERE    "
					+ "\t CENBDM_MEDICION_S.COD_MEDIDA IN (? ) AND    "
					+ "\t CENBDM_MEDICION_S.FECHA=TO_DATE(? , 'YYYY-MM-DD')   "
					+ "ORDER BY FECHA   "
					+ ") TABLA_AUX2,   "
					+ "(SELECT TO_CHAR(CENBDM_MEDICION_S.FECHA, 'YYYY-MM-DD') AS FECHA,   "
					+ "\t CENBDM_MEDICION_S.VALOR\t   "
					+ "FROM CENBDM_MEDICION_S WHERE    "
					+ "\t CENBDM_MEDICION_S.COD_MEDIDA IN (? ) AND    "
					+ "\t CENBDM_MEDICION_S.FECHA=TO_DATE(? , 'YYYY-MM-DD')   "
					+ "ORDER BY FECHA   " + ") TABLA_AUX3   " + "WHERE   "
					+ "TABLA_AUX1.FECHA= TABLA_AUX2.FECHA (+)AND   "
					+ "TABLA_AUX2.FECHA= TABLA_AUX3.FECHA (+)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);

			// The placeholders run date, code, code, date, code, date. Argument 0 is the measure
			// code for both stock values, argument 1 is the measure code for the level, and
			// argument 2 is the report date in 'YYYY-MM-DD'.
			ps.setString(1, strArg2);
			ps.setString(2, strArg0);
			ps.setString(3, strArg0);
			ps.setString(4, strArg2);
			ps.setString(5, strArg1);
			ps.setString(6, strArg2);
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
					(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_INFORME_EXIST_TANQUES_METHOD");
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
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GC_INFORME_EXIST_TANQUES_METHOD", conndbcenshp);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// This is cleared even when the release threw, so the next open fetches a new
			// connection.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_INFORME_EXIST_TANQUES_QUERY");
			// Arguments were already bound in prepare, so this step only executes the query.
			// vResultSet changes only when executeQuery returns.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
