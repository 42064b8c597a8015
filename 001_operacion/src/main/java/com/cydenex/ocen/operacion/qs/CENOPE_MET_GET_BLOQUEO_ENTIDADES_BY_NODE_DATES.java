/*
 * Looks up blocking rows in CENOPE_BLOQUEO_ENTIDADES for a list of element ids and a list of
 * years, behind the IExecutorMethod contract. Arguments arrive through init or the two-argument
 * execute. Each execute first closes the previous statement, then prepare validates the arguments,
 * opens a connection and binds them, and executeQuerys runs the query and stores its result set
 * under the query name in vResultSet. A connection is taken from and returned to the "dbcenope"
 * pool unless one was injected through setConnection, which this class then never frees.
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

/**
 * CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES
 * 
 * Documentación de las querys:
 * 
 * CENOPE_QRY_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES: -- Lista de Bloqueos SELECT
 * BLOQ.ID_SECUENCIAL_ELEMENTOS, BLOQ.ANO, BLOQ.MES, NVL(BLOQ.BLOQ_INDISP,0)
 * BLOQ_INDISP , NVL(BLOQ.BLOQ_SFIORO,0) BLOQ_SFIORO , NVL(BLOQ.BLOQ_EVENTO,0)
 * BLOQ_EVENTO , BLOQ.ID_CENOPE_BLOQUEO_ENTIDADES, BLOQ.OPTIMIST_LOCK FROM
 * CENOPE_BLOQUEO_ENTIDADES BLOQ WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS IN (?) AND
 * BLOQ.ANO IN (?)
 * 
 * @method CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES
 */
/*
 * Documentación del método GCQS original registrado:
 * 
 * CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES: Obtiene todas las entidades
 * bloqueadas para el ano_generacion y a partir del id_secuencial de los nodos
 * recibidos INPUT: ID_SECUENCIAL_ELEMENTOS [id1,id2,id3..](Array), ANO
 * [id1,id2,id3..](Array) OUTPUT: lista de bloqueadas
 * CENOPE_QRY_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES: -- Lista de Bloqueos SELECT
 * BLOQ.ID_SECUENCIAL_ELEMENTOS, BLOQ.ANO, BLOQ.MES, NVL(BLOQ.BLOQ_INDISP,0)
 * BLOQ_INDISP , NVL(BLOQ.BLOQ_SFIORO,0) BLOQ_SFIORO , NVL(BLOQ.BLOQ_EVENTO,0)
 * BLOQ_EVENTO , BLOQ.ID_CENOPE_BLOQUEO_ENTIDADES, BLOQ.OPTIMIST_LOCK FROM
 * CENOPE_BLOQUEO_ENTIDADES BLOQ WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS IN (?) AND
 * BLOQ.ANO IN (?)
 */
public class CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES implements
		IExecutorMethod {
	/**
	 * Error text shared by closeStatements, openConnections and closeConnections; each of them
	 * resets it before appending, so it holds only the latest step's messages.
	 */
	private String strError = null;
	private String strMethodName = null;

	/**
	 * Must hold exactly one block, a Vector of two String arrays: element ids at index 0, years at
	 * index 1.
	 */
	private Vector vArguments = null;

	/**
	 * One entry, itself a Vector of [query name, open ResultSet]; null until a query succeeds.
	 */
	private Vector vResultSet = null;

	/**
	 * Once set true by setConnection it never goes back, so every later open or close skips the
	 * pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES() {
	}

	/**
	 * Only the method name and arguments are kept; user, profile and locale values are ignored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long userId,
			String userName, long profileId, String lang, String country) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * While bSetConnection is still false, closeConnections returns any pooled connection held
	 * before it is replaced.
	 */
	public void setConnection(Connection conndbcenope) {
		if (conndbcenope == null) {
			return;
		}
		closeConnections();
		this.conndbcenope = conndbcenope;
		bSetConnection = true;
	}

	/**
	 * A single 0 for the single query, matching setMaxRows(0) in prepare, which means no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName
				.equals("CENOPE_QRY_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES")) {
			// Slot 1 of the only result entry, so this is meaningful only after a successful
			// execute.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first also releases a pooled connection, so prepare always asks the pool again;
	 * closing the old statement also closes any ResultSet handed out earlier.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// PreparedStatements
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections wipes strError, which is why the statement message was saved and is put
		// back in front here.
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// One block is required because this method runs one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 2)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		// Chooses error code 11 or 12 when a cast fails; both casts below expect arrays, so a
		// wrong type here yields 11.
		boolean bArrayExpected = false;
		try {
			// GET_BLOQUEO_ENTIDADES_BY_NODE_DATES
			bArrayExpected = true;
			String[] aIdsElementos = (String[]) vQueryArgument.get(0);
			// An empty list would leave "IN ( )", which is not valid SQL, so it is rejected with
			// code 19 before any statement is built.
			if (aIdsElementos.length == 0) {
				throw new GcqsQuerySystemException(
						19,
						"Empty arrays not allowed");
			}

			bArrayExpected = true;
			String[] aAnos = (String[]) vQueryArgument.get(1);
			if (aAnos.length == 0) {
				throw new GcqsQuerySystemException(
						19,
						"Empty arrays not allowed");
			}

			// With ids {"A","B","C"} and years {"2020"} the filters become "IN (?, ?, ? )" and "IN
			// (? )", giving four parameters.
			this.ps = this.conndbcenope.prepareStatement(
					"SELECT BLOQ.ID_SECUENCIAL_ELEMENTOS,    "
							+ "BLOQ.ANO,    "
							+ "BLOQ.MES,    "
							+ "NVL(BLOQ.BLOQ_INDISP,0) BLOQ_INDISP ,    "
							+ "NVL(BLOQ.BLOQ_SFIORO,0) BLOQ_SFIORO ,    "
							+ "NVL(BLOQ.BLOQ_EVENTO,0) BLOQ_EVENTO ,    "
							+ "BLOQ.ID_CENOPE_BLOQUEO_ENTIDADES,    "
							+ "BLOQ.OPTIMIST_LOCK    "
							+ "FROM CENOPE_BLOQUEO_ENTIDADES BLOQ    "
							+ "WHERE BLOQ.ID_SECUENCIAL_ELEMENTOS IN ("
							+ getPlaceholders(aIdsElementos.length) + " )    "
							+ "AND BLOQ.ANO IN ("
							+ getPlaceholders(aAnos.length) + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// The index runs on across both loops: in that example the ids bind to 1 to 3 and the
			// year to 4, so the order must follow the order in the SQL text.
			int nParam = 1;
			for (int i = 0; i < aIdsElementos.length; i++) {
				this.ps.setString(nParam++, aIdsElementos[i]);
			}
			for (int i = 0; i < aAnos.length; i++) {
				this.ps.setString(nParam++, aAnos[i]);
			}
			this.ps.setMaxRows(0);
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11
					: 12,
					(bArrayExpected ? "An array value" : "A primitive value")
							+ " was expected");
		}
	}

	/**
	 * Builds nCount comma-separated markers, so 3 gives "?, ?, ?" and 0 gives an empty string.
	 */
	private static String getPlaceholders(int nCount) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append('?');
		}
		return sb.toString();
	}

	/**
	 * Returns false if the pool refused the connection; the reference is dropped in either case,
	 * so the next open gets a fresh one.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// If the connections were not set by other object,
		// It assume the possession of the connection
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool
							.freeConnection(
									"dbcenope",
									"CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES",
									conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * vResultSet is replaced only after executeQuery returns, so a failure leaves the earlier
	 * value in place; SQL errors map to code -1 and any other error to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery = null;
		try {
			// CENOPE_QRY_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,
					"CENOPE_QRY_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES");
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

	/**
	 * Reuses a connection still held from before; on a pool failure it returns false with the
	 * message left in strError for prepare to throw.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) // If the connections were not set,
		{ // Opens it
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool
							.getConnection(
									"dbcenope",
									"CENOPE_MET_GET_BLOQUEO_ENTIDADES_BY_NODE_DATES");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
}
