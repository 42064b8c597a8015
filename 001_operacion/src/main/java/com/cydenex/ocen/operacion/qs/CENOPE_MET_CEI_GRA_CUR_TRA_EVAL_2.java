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

/**
 * Metodo CEI de obtencion de las curvas de tramo asociadas a unas determinadas
 * curvas de grados de una determinada CEI.
 * 
 */
public class CENOPE_MET_CEI_GRA_CUR_TRA_EVAL_2 implements IExecutorMethod {
	// Atributos
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * This is true once setConnection has supplied a connection. From then on openConnections and
	 * closeConnections never take from or return to the pool, so the caller owns that connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;
	// Connections required
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Inicializacion del metodo.
	 * 
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Configuracion de las conexiones del metodo.
	 * 
	 * @param conn
	 *            Connection
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// This runs before the flag is set, so a connection taken earlier from the pool is
			// returned first. A null connection is ignored and pooling stays on.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Obtiene el numero maximo de elementos de cada consulta.
	 * 
	 * @return numero maximo de elementos de cada consulta.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE

		return vMaxNumberOfRecords;
	}

	/**
	 * Obtiene un ResultSet a partir del nombre de la query.
	 * 
	 * @param strQueryName
	 * @return ResultSet
	 * @throws NameNotFoundException
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		ResultSet result = null;
		if (strQueryName.equals("CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL_2")) {
			// This is valid only after a successful execute. The single entry built in
			// executeQuerys holds the query name at 0 and the ResultSet at 1.
			result = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
		return result;
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo con modo de navegación
	 * establecido.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ie) {
			throw ie;
		} catch (SQLException sqle) {
			// SQL failures surface as code -1; other failures in executeQuerys surface as -2.
			throw new GcqsQuerySystemException(-1L, sqle.toString());
		}
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecucion de las querys declaradas en el metodo con modo de navegación
	 * establecido.
	 * 
	 * @return True-False indicando la ejecucion correcta.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// This releases the previous statement and any pooled connection; prepare then opens a
			// fresh one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ie) {
			throw ie;
		} catch (SQLException sqle) {
			throw new GcqsQuerySystemException(-1L, sqle.toString());
		}
	}

	/**
	 * Obtiene el vector con los ResultSets.
	 * 
	 * @return el vector con los ResultSets
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Cierra el PreparedStatement del metodo.
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		/* Close statement */
		try {
			if (statement != null)
				statement.close();
		} catch (SQLException e) {
			strError = strError + "Msg=" + e.getMessage() + ", Error code="
					+ e.getErrorCode() + ", State=" + e.getSQLState() + "\r\n";
			bError = true;
		}

		// The statement is cleared even when close failed, so the next call does not try to close
		// it again.
		statement = null;

		// The pool release runs even when the statement close failed. This throws when either
		// failed; strError then holds the statement message followed by the pool's.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			if (bConnOk)
				return;
		}
		throw new SQLException(strError);
	}

	/**
	 * Crea el PreparedStatement del metodo con el modo de navegación
	 * especificado.
	 * 
	 * @param nBrowseMode
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		// A max rows value of 0 means no row limit, matching the 0 returned by
		// getMaxNumberOfRecords.
		int nMaxrows = 0;

		/* Validate number of querys */
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		/* Open connections */
		if (!openConnections())
			throw new SQLException(strError);

		/* Get the argument vector of the query */
		Vector vQueryArgument = (Vector) vArguments.get(0);

		/* Validate number of arguments */
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,
					"Invalid number of arguments");

		/* Create the statement */
		boolean bArrayExpected = false;
		// The query returns a curve's tramos only when none of its tramos lacks coefficient A, B
		// or C, so each curve comes back complete or not at all. Rows are ordered by curve and
		// then by ORD_CUR_TRA.
		try {

			/* Load query SQL from its textual representation */
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(
					"SELECT CCGCT.ID_GRA_CUR,"
							+ "    CCGC.FLG_GRA_CUR_ON,"
							+ "    CCGC.VAL_PAR_GRA_CUR,"
							+ "    CCGC.FEC_INI_VAL_TS,"
							+ "    CCGCT.LIM_INF_PAR_X,"
							+ "    CCGCT.LIM_SUP_PAR_X,"
							+ "    CCGCT.ORD_CUR_TRA,"
							+ "    CCGCT.COE_GRA_CUR_TRA_A,"
							+ "    CCGCT.COE_GRA_CUR_TRA_B,"
							+ "    CCGCT.COE_GRA_CUR_TRA_C,"
							+ "    (SELECT ID_GRA FROM CENOPE_CEI_GRA_FAM_CON WHERE ID_GRA_FAM_CON = CCGC.ID_GRA_FAM_CON) AS ID_GRA"
							+ "   FROM CENOPE_CEI_GRA_CUR CCGC, CENOPE_CEI_GRA_CUR_TRA CCGCT"
							+ "   WHERE CCGC.ID_GRA_CUR IN (? ) AND   \t CCGCT.ID_GRA_CUR = CCGC.ID_GRA_CUR AND   \t (SELECT COUNT (GCT.ID_GRA_CUR_TRA) FROM CENOPE_CEI_GRA_CUR_TRA GCT WHERE GCT.ID_GRA_CUR = CCGCT.ID_GRA_CUR AND (GCT.COE_GRA_CUR_TRA_A IS NULL OR GCT.COE_GRA_CUR_TRA_B IS NULL OR GCT.COE_GRA_CUR_TRA_C IS NULL))=0"
							+ "   ORDER BY CCGCT.ID_GRA_CUR, CCGCT.ORD_CUR_TRA");

			// From here on, a ClassCastException means argument 0 was not a String[] and is
			// reported with code 11; earlier ones get code 12.
			bArrayExpected = true;
			/* Validate number of elements of array argument 0 */
			String[] auxArray0 = (String[]) vQueryArgument.get(0);
			// An empty array is rejected because an IN list with no values is not valid SQL.
			if (auxArray0.length == 0)
				throw new GcqsQuerySystemException(19L,
						"Empty arrays not allowed");
			// The values are written into the SQL text here. executeQuerys binds no parameters, so
			// the complete form must already hold every value.
			ptSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
			/* Create the statement */
			try {
				statement = conndbcenope.prepareStatement(ptSQL
						.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			} catch (NotEnoughArgumentsException e) {
				throw new SQLException(e.toString());
			}

			statement.setMaxRows(nMaxrows);
		} catch (ClassCastException e) {
			throw new GcqsQuerySystemException(
					bArrayExpected ? 11L : 12L,
					(bArrayExpected ? "An array value"
							: "A primitive value") + " was expected");
		}

	}

	/**
	 * Apertura de las conexiones necesarias para el metodo.
	 * 
	 * @return true-false en funcion de si se han conseguido o no.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			/* Connection with dbCENOPE */
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_CEI_GRA_CUR_TRA_EVAL_2");
			} catch (Exception e) {
				strError = strError + "Msg=" + e.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Cierre de las conexiones utilizadas en el metodo.
	 * 
	 * @return true-false indicando el exito cerrando conexiones.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			/* reference dbCENOPE */
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_CEI_GRA_CUR_TRA_EVAL_2", conndbcenope);
			} catch (Exception e) {
				strError = strError + "Msg=" + e.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if returning it failed, so the next openConnections asks
			// the pool for a new one.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Ejecuta la query del metodo.
	 * 
	 * @return true si la ejecucion es correcta.
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			/*
			 * ***** Query CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL_2 SELECT
			 * CCGCT.ID_GRA_CUR, CCGC.FLG_GRA_CUR_ON, CCGC.VAL_PAR_GRA_CUR,
			 * CCGC.FEC_INI_VAL_TS, CCGCT.LIM_INF_PAR_X, CCGCT.LIM_SUP_PAR_X,
			 * CCGCT.ORD_CUR_TRA, CCGCT.COE_GRA_CUR_TRA_A,
			 * CCGCT.COE_GRA_CUR_TRA_B, CCGCT.COE_GRA_CUR_TRA_C, (SELECT ID_GRA
			 * FROM CENOPE_CEI_GRA_FAM_CON WHERE ID_GRA_FAM_CON =
			 * CCGC.ID_GRA_FAM_CON) AS ID_GRA FROM CENOPE_CEI_GRA_CUR CCGC,
			 * CENOPE_CEI_GRA_CUR_TRA CCGCT WHERE CCGC.ID_GRA_CUR IN (? ) AND
			 * CCGCT.ID_GRA_CUR = CCGC.ID_GRA_CUR AND (SELECT COUNT (GCT.ID_GRA_CUR_TRA)
			 * FROM CENOPE_CEI_GRA_CUR_TRA GCT WHERE GCT.ID_GRA_CUR =
			 * CCGCT.ID_GRA_CUR AND (GCT.COE_GRA_CUR_TRA_A IS NULL OR
			 * GCT.COE_GRA_CUR_TRA_B IS NULL OR GCT.COE_GRA_CUR_TRA_C IS
			 * NULL))=0 ORDER BY CCGCT.ID_GRA_CUR, CCGCT.ORD_CUR_TRA
			 */

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_GRA_CUR_TRA_EVAL_2");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// This is assigned only after executeQuery returns, so a failed run leaves the
			// previous results in place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqle) {
			throw new GcqsQuerySystemException(-1L, sqle.toString());
		} catch (Exception e) {
			throw new GcqsQuerySystemException(-2L, e.toString());
		}
	}

}
