/*
 * Fetches the detail of one sent periodic record, selected by its ID_COTA_PERIODICIDAD_REG value,
 * from the "dbcenope" database and returns the open result set through the IExecutorMethod calls.
 * Each execute first closes the earlier statement and releases any pooled connection. Then prepare
 * checks that one argument block was given, opens a connection and prepares the join, and
 * executeQuerys binds the id and stores a [name, ResultSet] entry in vResultSet. After
 * setConnection, the supplied connection is used for every later call, and this class neither
 * fetches nor frees pool connections.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COTA_DETALLE_ENVIADO implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true on the first non-null setConnection and is never reset, which switches off pool
	 * handling in openConnections and closeConnections.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement psQuery = null;

	private Pool refPool = Pool.getInstance();

	//connections defined for the query
	private Connection conndbcenope = null;

	/**
	 * Keeps the method name and argument blocks only; the user and locale parameters are unused.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {

		if (conn != null) {
			// Called before the flag is set, so a pooled connection already held is handed back
			// rather than overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		// Only this query name is known; any other gets NameNotFoundException code 13. A
		// successful execute must come first, as vResultSet starts null.
		if (strQueryName.equals("CENOPE_QRY_COTA_DETALLE_ENVIADO")) {
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {

		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The statement from the previous call is closed before a new one is prepared; an SQLException
	 * from either step is rethrown as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam,
				java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Stores the new method name and arguments only after the old statement is closed, then runs
	 * the same prepare and query steps.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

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
		// The statement is nulled even when close fails, and then the connection is released.
		strError = new String();
		boolean bError = false;

		try {
			if (psQuery != null) {
				psQuery.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage()
					+ ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery = null;

		// closeConnections overwrites strError, so the statement error text is kept aside and
		// joined in front of the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		//check the number of arguments
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}

		// When the pool cannot provide a connection, the message built in openConnections is
		// thrown as SQLException, and execute turns it into code -1.
		if (!openConnections())
			throw new SQLException(strError);

		/////////////////////////////
		// QUERY : CENOPE_QRY_COTA_DETALLE_ENVIADO 
		/////////////////////////////
		psQuery = conndbcenope.prepareStatement(
				"SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA,           E.DES_CORT_TAREAS AS DES_TIPO_TAREA,             A.COD_NODO_ASOCIADO,           ( SELECT NOM_FUNCIONAL                FROM CENBDE_V_ELEMENTOS                WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )              ) AS DES_NODO_ASOCIADO,            A.COD_ACTIVO_FISICO,             ( SELECT NOM_FUNCIONAL                FROM CENBDE_V_ELEMENTOS                WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO )              ) AS DES_ACTIVO_FISICO,           B.IND_RELATORIO,             B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO,             A.DES_ASUNTO,             A.DES_DESCRIPCION,             B.OPTIMIST_LOCK                FROM CENOPE_COTA_REGISTROS A,           CENOPE_COTA_PERIODICIDAD_REG B,         CENBDT_V_COTA_TIPO_TAREAS E               WHERE B.ID_COTA_PERIODICIDAD_REG = ?           AND           A.ID_COTA_REGISTROS = B.ID_COTA_REGISTROS                       AND          A.COD_TIPO_TAREA = E.COD_TAREAS",
				nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		
		// The query above uses inner joins for record, periodicity and task-type rows, so a record
		// whose COD_TIPO_TAREA has no match in CENBDT_V_COTA_TIPO_TAREAS yields no row. Node and
		// asset names come from scalar subqueries that convert the stored codes with TO_NUMBER. A
		// max-row value of 0 leaves the row count unlimited.
		psQuery.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_COTA_DETALLE_ENVIADO");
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

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_COTA_DETALLE_ENVIADO", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The single block must carry exactly one value, the periodicity id; otherwise the
			// call fails with code 1.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			// 1- Column: ID_COTA_PERIODICIDAD_REG;
			psQuery.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			// Entry layout [query name, ResultSet] is what getResultSet reads back at index 1; the
			// ResultSet remains open while psQuery is open.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COTA_DETALLE_ENVIADO");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Remaining failures, for example NumberFormatException from a non-numeric id string,
			// become code -2; the id is parsed as a double and truncated, so "42.9" binds 42.
			throw new GcqsQuerySystemException(-2L, ex
							.toString());
		}
	}

}
