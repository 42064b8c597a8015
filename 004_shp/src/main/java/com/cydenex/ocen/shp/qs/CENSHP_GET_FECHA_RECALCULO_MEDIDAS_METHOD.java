package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs one query returning the earliest FECHA in CENBDM_MEDICION_S among measures whose type and
 * period match the values stored under two CENBDT_GLOBAL_CTE keys, limited to rows updated between
 * a given date and now. The result is kept as a single [query name, ResultSet] pair at index 0.
 */
public class CENSHP_GET_FECHA_RECALCULO_MEDIDAS_METHOD implements IExecutorMethod {

	private String strError = null;	// Error produced
	private String strMethodName = null;	// Name for this method executorquery
	private Vector vArguments = null;	// Set of arguments (supplied in compact mode)
	private Vector vResultSet = null;	// Set of resulting resultset for each query
	private boolean bSetConnection = false;	// Signals if setConnection has been called
	private PreparedStatement psRecalculo = null;	// RECALCULO jdbc prepare statement
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	/**
	 * Initializes the method
	 * @param strMethod String
	 * @param vArgumentValues Vector
	 * @param lUserId long
	 * @param strUserName String
	 * @param lProfileId long
	 * @param strLanguage String
	 * @param strCountry String
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Sets a Connection to use
	 * @param conn Connection
	 */
	public void setConnection(Connection conn) {

		// A null connection is ignored. Any pooled connection is released first, while
		// bSetConnection is still false. From then on the pool is never used, and the caller owns
		// the connection.
		if (conn != null) {

			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets the MaxNumberOfRecords for the method
	 * @return Vector <Integer>
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Gets a resultset
	 * @param strQueryName String
	 * @throws NameNotFoundException
	 * @return ResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Before a successful execute, vResultSet is null and this throws NullPointerException. An
		// unknown name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENSHP_GET_FECHA_RECALCULO_MEDIDAS_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L,
				strQueryName);
	}

	/**
	 * Executes the method
	 * @throws GcqsQuerySystemException
	 * @return boolean
	 */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the method with a special browse mode
	 * @param nBrowseMode int
	 * @throws GcqsQuerySystemException
	 * @return boolean
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
					ex.toString());
		}
	}

	/**
	 * Executes the method with a new method to execute and new arguments
	 * @param strMethod String
	 * @param vArgumentsParam Vector
	 * @throws GcqsQuerySystemException
	 * @return boolean
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the method with a new method to execute and new parameters (using
	 * a browse mode)
	 * @param strMethod String
	 * @param vArgumentsParam Vector
	 * @param nBrowseMode int
	 * @throws GcqsQuerySystemException
	 * @return boolean
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Closing the statement also closes the ResultSet from the previous run. It also
			// releases a pooled connection, which prepare then reacquires.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
					ex.toString());
		}
	}

	/**
	 * Gets the results
	 * @return Vector
	 */
	public Vector getResults() {

		return vResultSet;
	}

	/**
	 * Closes the method (freeing resources)
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {

			if (psRecalculo != null)
				psRecalculo.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psRecalculo = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}

	/**
	 * Prepares the jdbc statements to execute the queries
	 * @param nBrowseMode int
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		// Exactly one argument block is required, and it must hold one date string.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// RECALCULO
		psRecalculo = conndbcenshp.prepareStatement("SELECT MIN(FECHA) AS FECHA_DESDE " +
				"  FROM   CENBDM_MEDICION_S " +
				"  WHERE   COD_MEDIDA IN (SELECT    MED.COD_MEDIDA " +
				"   FROM    CENBDM_MEDIDAS MED " +
				"   WHERE    MED.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
				"   \t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'SHP_GC_TYPE_MEA_GASCONTROL') " +
				"  \t\t\t\t\t\t\t\t AND    MED.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
				"   \t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'SHP_GC_PERIODICIDAD_DIARIA_BDM')) " +
				"  AND   FEC_HOR_ACT BETWEEN ? AND sysdate",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit. The MIN aggregate always yields one row, with a null
		// FECHA_DESDE when nothing matches. Each SELECT VALOR subquery must return a single row or
		// the statement fails.
		psRecalculo.setMaxRows(0);
	}

	/**
	 * Opens the required database connections (if desired)
	 * @return boolean
	 */
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {
				
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
							"CENSHP_GET_FECHA_RECALCULO_MEDIDAS_METHOD");
			}
			catch (Exception excp) {

				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Closes all database connections (if desired)
	 * @return boolean
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {
				
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GET_FECHA_RECALCULO_MEDIDAS_METHOD",
						conndbcenshp);
			}
			catch (Exception excp) {

				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// This is cleared even when freeConnection throws, so the next openConnections asks
			// the pool for a new connection.
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * Executes the query of the method returning a result set
	 * @throws GcqsQuerySystemException
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);

			/******************* Query: RECALCULO ********************/

			Vector vArgRecalculo = (Vector)vArguments.get(0);
			if (vArgRecalculo.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// There is only one placeholder here. Unlike the queries in
			// CENSHP_GET_FECHA_MEDIDAS_METHOD, this query has no cod_part_mes_agr filter.
			psRecalculo.setTimestamp(1, new Timestamp (DateConverse.stringLargerToDate((String)vArgRecalculo.get(0)).getTime()));

			Vector vResultSetRecalculo = new Vector(2);
			vResultSetRecalculo.add(0, "CENSHP_GET_FECHA_RECALCULO_MEDIDAS_QUERY");
			vResultSetRecalculo.add(1, psRecalculo.executeQuery());
			vResultSetAux.add(0, vResultSetRecalculo);

			// This is assigned only after the query succeeds, so a failure leaves the previous
			// result in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,
					sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Any other exception, for example a ClassCastException when the argument is not a
			// String, is wrapped with code -2. SQL errors get -1.
			throw new GcqsQuerySystemException(-2L,
					ex.toString());
		}
	}
}
