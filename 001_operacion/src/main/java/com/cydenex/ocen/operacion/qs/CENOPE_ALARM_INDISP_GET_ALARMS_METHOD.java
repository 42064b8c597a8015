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
 * Runs the single query CENOPE_ALARM_INDISP_GET_ALARMS_QUERY on a connection from the dbcenope
 * pool, or on one given through setConnection. Rows come ordered by COD_INSTALACION, and a null
 * INICIO_INDISP is returned as 0. The ResultSet stays readable until closeStatements closes its
 * statement.
 */
@SuppressWarnings("unchecked")
public class CENOPE_ALARM_INDISP_GET_ALARMS_METHOD implements IExecutorMethod {

	// ******** Attributes **************************************************
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	private boolean bSetConnection = false;

	private String strLanguageUser = null;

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

		strMethodName = strMethod;
		// Throws NullPointerException when strLanguage is null. The value is kept upper-case, so
		// "es" becomes "ES", for the LAN_i18N replacement in prepare.
		strLanguageUser = strLanguage.toUpperCase();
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
			// ignored and keeps the pooled mode.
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
		if (strQueryName.equals("CENOPE_ALARM_INDISP_GET_ALARMS_QUERY"))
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
			// -1 marks a database error. executeQuerys uses -2 for any other failure, such as an
			// unparsable number.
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

		/*
		 * Prepare the statement. The "LAN_i18N" word is replaced at runtime
		 * with the user language.
		 */
		String sQueryToken0 = "SELECT COD_INSTALACION,    CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO,    CENOPE_RELA_EV_ACT.ID_COMUN_FORMULA,    ID_PARAMETRO,    COD_OPERADOR,    DES_OPERANDO,    NVL(INICIO_INDISP, 0) AS INICIO_INDISP,    COD_TIPO_INSTALACION,    DES_NOMBRE_EV_ACT,    (SELECT COD_TIPO_VALOR    FROM CENBDM_MEDIDAS    WHERE COD_MEDIDA = ID_PARAMETRO) AS COD_TIPO_VALOR,    (SELECT C.VALOR_CARACTERISTICA    FROM CENBDE_TIPO_RESTO R,    CENBDE_VALOR_CARAC_TIPO C    WHERE R.COD_CARACTERISTICA = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')    AND R.ID_TIPO_RESTO = C.ID_TIPO_RESTO    AND C.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = COD_INSTALACION)) AS VALOR_CARAC_INSTAL,    (SELECT C.VALOR_CARACTERISTICA    FROM CENBDE_TIPO_RESTO R,    CENBDE_VALOR_CARAC_TIPO C    WHERE R.COD_CARACTERISTICA = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')    AND R.ID_TIPO_RESTO = C.ID_TIPO_RESTO    AND C.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO)) AS VALOR_CARAC_GRUPO    FROM CENOPE_RELA_EV_ACT,    CENOPE_COMUN_FORMULA    WHERE COD_TIPO_APUNTE = ?    AND COD_TIPO_GENERACION = ?    AND IND_ACTIVADO = 1    AND CENOPE_RELA_EV_ACT.ID_COMUN_FORMULA = CENOPE_COMUN_FORMULA.ID_COMUN_FORMULA    AND (COD_INSTALACION IN (SELECT ID_ELEMENTO    FROM CENBDT_V_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = ?    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE) OR 0=? )    AND COD_TIPO_EV_ACT = ?   ORDER BY COD_INSTALACION";

		// The query text holds no LAN_i18N, so this returns it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);

		preparedStatement = dbConnection.prepareStatement(sQueryToken0,
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit. This matches the 0 reported by getMaxNumberOfRecords.
		preparedStatement.setMaxRows(0);
	}

	// This method is like replaceAll(String, String), only this replace a
	// STRING pattern, not a regular expression.
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at startIdx on every pass without advancing, and the loop
		// would never end.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are taken left to right without overlap: replacing "aa" in "aaa" with "b" gives
		// "ba".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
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
									"CENOPE_ALARM_INDISP_GET_ALARMS_METHOD");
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
							"CENOPE_ALARM_INDISP_GET_ALARMS_METHOD",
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

			// Five strings fill the six placeholders in order, with the fourth used twice.
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			/*
			 * Passing in the parameters held by the Vector; the fourth
			 * argument is bound twice (element id and the "0=?" switch).
			 */
			preparedStatement.setString(1, (String) vQueryArgument.get(0));

			preparedStatement.setString(2, (String) vQueryArgument.get(1));

			// Numbers arrive as strings, are parsed as double and truncated toward zero: "12.9"
			// binds 12 and "-3.7" binds -3. A non-numeric string raises NumberFormatException and
			// a null one NullPointerException; both are reported with code -2.
			preparedStatement.setLong(3, (new Double((String) vQueryArgument
					.get(2))).longValue());

			preparedStatement.setLong(4, (new Double((String) vQueryArgument
					.get(3))).longValue());

			// This binds the "0=?" test. A value of 0 makes that test true, so installations
			// outside the subtree started at ID_ARBOL and ID_ELEMENTO match as well.
			preparedStatement.setLong(5, (new Double((String) vQueryArgument
					.get(3))).longValue());

			preparedStatement.setLong(6, (new Double((String) vQueryArgument
					.get(4))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_ALARM_INDISP_GET_ALARMS_QUERY");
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
