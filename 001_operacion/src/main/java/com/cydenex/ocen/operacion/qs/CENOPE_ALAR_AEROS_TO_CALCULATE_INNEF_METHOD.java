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

/**
 * Runs the single parameterless query CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_QUERY on a connection
 * from the dbcenope pool, or on one given through setConnection. ENERGIA_PRODUCIBLE and
 * ENERGIA_PRODUCIDA keep the trimmed text after the last '-', so "A - 12.5" gives "12.5".
 * ZONA_HORARIA is 0 when no zone is found. The ResultSet stays readable until closeStatements
 * closes its statement.
 */
@SuppressWarnings("unchecked")
public class CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_METHOD implements
		IExecutorMethod {

	// ******** Attributes **************************************************
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();

	private Connection dbConnection = null;

	// **********************************************************************
	// Public methods IExecutorMethod
	// **********************************************************************
	/**
	 * Initialize the query system
	 * 
	 * @param strMethod
	 *            The name of the method to execute
	 * @param vArgumentValues
	 *            A Vector that contain one vector for each query with the values
	 *            of host variables for each query
	 * @param lUserId
	 *            The user id who executed the query.
	 * @param strUserName
	 *            The user name who executed the query.
	 * @param lProfileId
	 *            The profile id of the user.
	 * @param strLanguage
	 *            The language code.
	 * @param strCountry
	 *            The country code.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		// Language, user and country are not kept, because the query has no language-dependent
		// text.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Sets the connections to be used by the method. If this method is called,
	 * the execute method can't close the connection and the user of the method
	 * must be control its closing.
	 * 
	 * @param conn
	 *            The open connection
	 */
	public void setConnection(Connection conn) {

		if (conn != null) {
			// A connection taken from the pool earlier is returned first. After this,
			// bSetConnection stays true and closeConnections never releases it. A null conn is
			// ignored.
			closeConnections();
			dbConnection = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns the maximum number of records that can be obtained with the
	 * executed method.
	 * 
	 * @return A Vector holding a single 0 value.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns the ResultSet stored under the given query name.
	 * 
	 * @param strQueryName
	 *            The name of the query to get the ResultSet.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		// Only this one name is accepted. Before a successful execute, vResultSet is null and this
		// throws NullPointerException.
		if (strQueryName.equals("CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_QUERY"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * Execute multiquery in case scroll cursor not needed. The multiquery sets
	 * to be called must be define by init method.
	 * 
	 * @return Return the result of the execution.
	 * @exception GcqsQuerySystemException
	 *                Thrown if we have a DB error or a syntax error in the
	 *                query.
	 */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute multiquery specifying the cursor scroll type.
	 * 
	 * @param nBrowseMode
	 *            The scroll type of the cursor. UPDATETABLE not supported.
	 * @return Return the result of the execution.
	 * @exception GcqsQuerySystemException
	 *                Thrown if we have a DB error or a syntax error in the
	 *                query.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			// -1 marks a database error; executeQuerys uses -2 for other failures.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Execute unique query without scroll cursor
	 * 
	 * @param strMethod
	 *            The name of the query to execute
	 * @param vArgumentsParam
	 *            The host variables values to the query
	 * @return Return the result of the execution.
	 * @exception GcqsQuerySystemException
	 *                Thrown if we have a DB error or a syntax error in the
	 *                query.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute unique query with a fixed scroll cursor
	 * 
	 * @param strMethod
	 *            The name of the query to execute
	 * @param vArgumentsParam
	 *            The host variables values to the query
	 * @param nBrowseMode
	 *            The scroll type of the cursor. UPDATETABLE not supported.
	 * @return Return the result of the execution.
	 * @exception GcqsQuerySystemException
	 *                Thrown if we have a DB error or a syntax error in the
	 *                query.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Closes the previous statement and returns a pooled connection, so prepare starts
			// from a fresh one. A connection given through setConnection is kept.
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

	/**
	 * Results of the executed queries, one [query name, ResultSet] pair per
	 * query, in execution order.
	 * 
	 * @return The results or null if nothing has been executed.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Close the opened statement and release the connection.
	 */
	public void closeStatements() throws SQLException {

		strError = new String();

		boolean bError = false;

		try {
			if (preparedStatement != null) {
				preparedStatement.close();
			}

		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call does not close it again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk == true) {
			return;
		} else {
			throw new SQLException(strError);
		}
	}

	// **********************************************************************
	// Private methods
	// **********************************************************************
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		/*
		 * Check the consistency. Exactly one argument block is expected, one
		 * per query.
		 */
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		// Open the connections and the statements.
		if (!openConnections())
			throw new SQLException(strError);

		// Prepare the statement.
		preparedStatement = dbConnection
				.prepareStatement(
						"SELECT   ID_ELEMENTO,  ID_ELEMENTO_PADRE,  (SELECT   TRIM(SUBSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, INSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, '-', -1) +1))  FROM CENBDE_TIPO_RESTO, CENBDE_VALOR_CARAC_TIPO  WHERE   CENBDE_TIPO_RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE')   AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) AS ENERGIA_PRODUCIBLE,  (SELECT   TRIM(SUBSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, INSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, '-', -1) +1))  FROM CENBDE_TIPO_RESTO, CENBDE_VALOR_CARAC_TIPO  WHERE   CENBDE_TIPO_RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA')   AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO =   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO) AS ENERGIA_PRODUCIDA,  NVL( (SELECT ZONA.ID_ZONA_HORARIA    FROM CENBDT_ZONA_HORARIA_NODO HORA, CENBDT_ZONA_HORARIA ZONA WHERE HORA.ID_ZONA_HORARIA = ZONA.ID_ZONA_HORARIA    AND HORA.ID_SECUENCIAL_ELEMENTOS = (SELECT ELEM.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') AND ROWNUM < 2    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ID_ELEMENTO CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL)), 0) AS ZONA_HORARIA   FROM  CENBDE_ELEMENTOS, CENBDT_ARBOL_VIRTUAL_ELEM   WHERE   COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AERO')  AND ID_SECUENCIAL_ELEMENTOS = ID_ELEMENTO  AND ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')",
						nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit, matching the 0 from getMaxNumberOfRecords.
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// A connection given through setConnection is used as is and is not
		// taken from the pool.
		if (!bSetConnection) {
			try {
				// A connection already held is reused; the pool is asked only when none is held.
				if (dbConnection == null)
					dbConnection = refPool
							.getConnection("dbcenope",
									"CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_METHOD");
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

		/*
		 * A connection given through setConnection is not released here; its
		 * owner must close it.
		 */
		if (!bSetConnection) {
			try {
				if (dbConnection != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_METHOD",
							dbConnection);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even when freeConnection threw, so the next open asks the pool again.
			dbConnection = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The query has no placeholders, yet exactly one argument block is still required and
			// it must be empty. A block that is not a Vector raises ClassCastException, reported
			// with code -2.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_ALAR_AEROS_TO_CALCULATE_INNEF_QUERY");
			// The ResultSet belongs to preparedStatement, and closing the statement in
			// closeStatements also closes it.
			vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query ran, so a failed execute leaves earlier results in
			// place.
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
