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
 * Runs four queries, each returning the earliest FECHA in CENBDM_MEDICION_S for one group of
 * measures updated between a given date and now. Results are kept as [query name, ResultSet] pairs
 * in the fixed order ACU_OPER, INFORME_DAGREGADO, PLANTA, TRANSPORTE, and getResultSet and
 * getMaxNumberOfRecords depend on that order.
 */
public class CENSHP_GET_FECHA_MEDIDAS_METHOD implements IExecutorMethod {

	private String strError = null;	// Error produced
	private String strMethodName = null;	// Name for this method executorquery
	private Vector vArguments = null;	// Set of arguments (supplied in compact mode)
	private Vector vResultSet = null;		// Set of resulting resultset for each query
	private boolean bSetConnection = false;	// Signals if setConnection has been called
	private PreparedStatement psAcuOper = null;	// ACU_OPER jdbc prepare statement
	private PreparedStatement psInformeAgregado = null;	// INFORME_DAGREGADO jdbc prepare statement
	private PreparedStatement psPlanta = null;	// PLANTA jdbc prepare statement
	private PreparedStatement psTransporte = null;	// TRANSPORTE jdbc prepare statement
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

		// There is one entry per query, in query order, all 0, matching the setMaxRows(0) applied
		// in prepare.
		Vector vMaxNumberOfRecords = new Vector(4);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Gets a resultset
	 * @param strQueryName String
	 * @throws NameNotFoundException
	 * @return ResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// The indices follow the order built in executeQuerys. Before a successful execute,
		// vResultSet is null and this throws NullPointerException. An unknown name raises
		// NameNotFoundException with code 13.
		if (strQueryName.equals("CENSHP_GET_FECHA_MEDIDAS_ACU_OPER_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENSHP_GET_FECHA_MEDIDAS_INFORME_DAGREGADO_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENSHP_GET_FECHA_MEDIDAS_PLANTA_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		if (strQueryName.equals("CENSHP_GET_FECHA_MEDIDAS_TRANSPORTE_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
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

			// Closing the statements also closes the ResultSets from the previous run. It also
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

			if (psAcuOper != null)
				psAcuOper.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psAcuOper = null;

		try {

			if (psInformeAgregado != null)
				psInformeAgregado.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psInformeAgregado = null;

		try {

			if (psPlanta != null)
				psPlanta.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psPlanta = null;

		try {

			if (psTransporte != null)
				psTransporte.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTransporte = null;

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

		// Exactly four argument blocks are required, one per query in the order above. Each block
		// is checked later to hold a single date string.
		if (vArguments.size() != 4)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// ACU_OPER
		psAcuOper = conndbcenshp.prepareStatement("SELECT MIN(FECHA) AS FECHA_DESDE " +
				"  FROM   CENBDM_MEDICION_S " +
				"  WHERE   (COD_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
				"   \t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'SHP_GC_COD_MEDIDA_REGASIF_ENERGIA') " +
				"  OR   COD_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
				"   \t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'SHP_GC_COD_MEDIDA_AUTOCONSUMO')) " +
				"  AND   FEC_HOR_ACT BETWEEN ? AND sysdate " +
				"  and   cod_part_mes_agr BETWEEN Cenbdm_F_MesAgr(? ) AND Cenbdm_F_MesAgr(SYSDATE)",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit. MIN without GROUP BY always yields exactly one row, with a null
		// FECHA_DESDE when nothing matches. Each SELECT VALOR subquery must return a single row or
		// the statement fails.
		psAcuOper.setMaxRows(0);

		// INFORME_DAGREGADO
		psInformeAgregado = conndbcenshp.prepareStatement("SELECT MIN(FECHA) AS FECHA_DESDE " +
				"  FROM   CENBDM_MEDICION_S " +
				"  WHERE   COD_MEDIDA IN (SELECT COD_MEDIDA " +
				"   \t\t\t\t FROM CENBDT_V_SHP_MED_INFORME_DIA) " +
				"  AND   FEC_HOR_ACT BETWEEN ? AND sysdate " +
				"  AND   cod_part_mes_agr BETWEEN Cenbdm_F_MesAgr(? ) AND Cenbdm_F_MesAgr(SYSDATE)",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psInformeAgregado.setMaxRows(0);

		// PLANTA
		psPlanta = conndbcenshp.prepareStatement("SELECT MIN(FECHA) AS FECHA_DESDE " +
				"  FROM   CENBDM_MEDICION_S " +
				"  WHERE   COD_MEDIDA IN (SELECT CODIGO_MEDIDA " +
				"   \t\t\t\t FROM CENBDT_V_SHP_MED_BALANCE_PLANT) " +
				"  AND   FEC_HOR_ACT BETWEEN ? AND sysdate " +
				"  AND   cod_part_mes_agr BETWEEN Cenbdm_F_MesAgr(? ) AND Cenbdm_F_MesAgr(SYSDATE)",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psPlanta.setMaxRows(0);

		// TRANSPORTE
		psTransporte = conndbcenshp.prepareStatement("SELECT MIN(FECHA) AS FECHA_DESDE " +
				"  FROM   CENBDM_MEDICION_S " +
				"  WHERE   COD_MEDIDA IN (SELECT CODIGO_MEDIDA " +
				"   \t\t\t\t FROM CENBDT_V_SHP_MED_BALANCE_TRANS) " +
				"  AND   FEC_HOR_ACT BETWEEN ? AND sysdate " +
				"  AND   cod_part_mes_agr BETWEEN Cenbdm_F_MesAgr(? ) AND Cenbdm_F_MesAgr(SYSDATE)",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psTransporte.setMaxRows(0);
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
				
				// An existing pooled connection is reused across executions until closeConnections
				// releases it.
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
							"CENSHP_GET_FECHA_MEDIDAS_METHOD");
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
					refPool.freeConnection ("dbcenshp",
							"CENSHP_GET_FECHA_MEDIDAS_METHOD", conndbcenshp);
					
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
	 * Executes the 4 queries of the method returning a result set for each query
	 * @throws GcqsQuerySystemException
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(4);

			/******************* Query: ACU_OPER ********************/

			Vector vArgAcuOper = (Vector)vArguments.get(0);
			// Each block must hold exactly one element: the date string bound to both
			// placeholders.
			if (vArgAcuOper.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// The same argument string feeds both placeholders: the lower bound on FEC_HOR_ACT and
			// the Cenbdm_F_MesAgr(?) lower bound on cod_part_mes_agr. Both bindings must stay on
			// the same value.
			psAcuOper.setTimestamp(1, new Timestamp (DateConverse.stringLargerToDate((String)vArgAcuOper.get(0)).getTime()));
			psAcuOper.setTimestamp(2, new Timestamp (DateConverse.stringLargerToDate((String)vArgAcuOper.get(0)).getTime()));

			Vector vResultSetAcuOper = new Vector(2);
			vResultSetAcuOper.add(0, "CENSHP_GET_FECHA_MEDIDAS_ACU_OPER_QUERY");
			vResultSetAcuOper.add(1, psAcuOper.executeQuery());
			vResultSetAux.add(0, vResultSetAcuOper);

			/******************* Query: INFORME_DAGREGADO ********************/

			Vector vArgInformeAgregado = (Vector)vArguments.get(1);
			if (vArgInformeAgregado.size() != 1)
        			throw new GcqsQuerySystemException(1L,
        					"Invalid number of arguments");

			psInformeAgregado.setTimestamp(1, new Timestamp (DateConverse.stringLargerToDate((String)vArgInformeAgregado.get(0)).getTime()));
			psInformeAgregado.setTimestamp(2, new Timestamp (DateConverse.stringLargerToDate((String)vArgInformeAgregado.get(0)).getTime()));

			Vector vResultSetInformeAgregado = new Vector(2);
			vResultSetInformeAgregado.add(0, "CENSHP_GET_FECHA_MEDIDAS_INFORME_DAGREGADO_QUERY");
			vResultSetInformeAgregado.add(1, psInformeAgregado.executeQuery());
			vResultSetAux.add(1, vResultSetInformeAgregado);

			/******************* Query: PLANTA ********************/

			Vector vArgPlanta = (Vector)vArguments.get(2);
			if (vArgPlanta.size() != 1)
        			throw new GcqsQuerySystemException(1L,
        					"Invalid number of arguments");

			psPlanta.setTimestamp(1, new Timestamp (DateConverse.stringLargerToDate((String)vArgPlanta.get(0)).getTime()));
			psPlanta.setTimestamp(2, new Timestamp (DateConverse.stringLargerToDate((String)vArgPlanta.get(0)).getTime()));

			Vector vResultSetPlanta = new Vector(2);
			vResultSetPlanta.add(0, "CENSHP_GET_FECHA_MEDIDAS_PLANTA_QUERY");
			vResultSetPlanta.add(1, psPlanta.executeQuery());
			vResultSetAux.add(2, vResultSetPlanta);

			/******************* Query: TRANSPORTE ********************/

			Vector vArgTransporte = (Vector)vArguments.get(3);
			if (vArgTransporte.size() != 1)
        			throw new GcqsQuerySystemException(1L,
        					"Invalid number of arguments");

			psTransporte.setTimestamp(1, new Timestamp (DateConverse.stringLargerToDate((String)vArgTransporte.get(0)).getTime()));
			psTransporte.setTimestamp(2, new Timestamp (DateConverse.stringLargerToDate((String)vArgTransporte.get(0)).getTime()));

			Vector vResultSetTransporte = new Vector(2);
			vResultSetTransporte.add(0, "CENSHP_GET_FECHA_MEDIDAS_TRANSPORTE_QUERY");
			vResultSetTransporte.add(1, psTransporte.executeQuery());
			vResultSetAux.add(3, vResultSetTransporte);

			// This is assigned only after all four queries succeed, so a failure leaves the
			// previous results in place.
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
			// Any other exception, for example a ClassCastException when an argument is not a
			// String, is wrapped with code -2. SQL errors get -1.
			throw new GcqsQuerySystemException(-2L,
					ex.toString());
		}
	}
}
