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
 * Runs one fixed query over CENBDE_V_ELEMENTOS and hands back its open ResultSet. The connection
 * comes from the pool under the name dbcenope unless setConnection supplied one. Statement and
 * connection stay open until closeStatements.
 */
public class CENOPE_MET_BDI_ELEMENTOS implements IExecutorMethod {

	// ==========================================================
	// ATRIBUTO de la Clase
	// ==========================================================
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection gets a non-null connection and never cleared afterwards. From then on
	 * the pool is neither asked for a connection nor given one back.
	 */
	private boolean bSetConnection = false;
	// Consultas del QS CENOPE_MET_BDI_ELEMENTOS
	private PreparedStatement ps = null;

	// ==========================================================
	// ATRIBUTO de conexion de la base de datos
	// ==========================================================
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	// ==========================================================
	// Abrir y cerrar las conexiones
	// ==========================================================
	private boolean openConnections() {
		// Abre todas las conexiones que usa este método
		boolean bOk = true;
		// A connection already held is reused, so repeated opens without a close take only one
		// from the pool. Failure is reported through the false return and strError, not thrown.
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_ELEMENTOS");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns a pooled connection under the same pool name and owner tag used to get it. The
	 * reference is dropped even if freeing fails, so the next open always asks the pool again. A
	 * connection given through setConnection is kept and left open.
	 */
	private boolean closeConnections() {
		// Cierra todas las conexiones que usa el QS
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_ELEMENTOS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	// ==========================================================
	// Metodos propios de la clase
	// ==========================================================
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Numero de bloques de argumentos (Vector) tiene que ser igual al
		// numero de querys
		if (vArguments.size() != 1) {
			// The outer Vector must hold exactly one argument block, one per query. This checks
			// whatever vArguments holds at this point, so init must have run before any execute.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// open connection to execute querys
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Get Statements
		ps = conndbcenope.prepareStatement(
			"SELECT ID_SECUENCIAL_ELEMENTOS AS COD_ACT_FISICO, NOM_FUNCIONAL AS DES_ACT_FISICO    "
			+ " FROM CENBDE_V_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Fin
		ps.setMaxRows(0);
	}

	/**
	 * The result is a one-element Vector whose entry is [query name, open ResultSet]; getResultSet
	 * and getResults rely on this layout. GcqsQuerySystemException keeps its own code, SQL errors
	 * become -1 and anything else, such as a ClassCastException on the block, becomes -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Ejecutar las consultas que se guardan en el vector querys
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			// inicio argument and results blocks for query
			Vector vResultSetQuery = null;
			// Inicio querys
			vQueryArgument = (Vector) vArguments.get(0);
			// This query has no parameters, so the single argument block must be empty.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Executing CENOPE_QRY_BDI_ELEMENTOS
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_ELEMENTOS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Fin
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

	// ==========================================================
	// Metodos Final de la clase
	// ==========================================================

	// ==========================================================
	// --- Metodos de la interfaz IExecutorMethod
	// ==========================================================
	public CENOPE_MET_BDI_ELEMENTOS() {
	}

	// ==========================================================
	// INIT
	// ==========================================================
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	// ==========================================================
	// SET CONNECTION
	// ==========================================================
	public void setConnection(Connection conn) {
		// A null connection is ignored and the pool stays in use. Any pooled connection held is
		// returned first so it is not lost when replaced.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true; // No usar el pool de BD
		}
	}

	// ==========================================================
	// MAX OF NUMBER RECORDS
	// ==========================================================
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the one query. The 0 matches setMaxRows(0) in prepare, which in JDBC means
		// no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	// ==========================================================
	// GET RESULTSET
	// ==========================================================
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Names are compared exactly, case included. Before the first successful execute
		// vResultSet is null, so this call fails with a NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_BDI_ELEMENTOS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
	// ==========================================================
	// EXECUTE
	// ==========================================================
	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only by default: the ResultSet can be read once, front to back.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes a statement left from an earlier run first, so read its ResultSet before running again,
	 * since closing its statement closes it too.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// prepare
			prepare(nBrowseMode);
			// Ejecuta las querys que contiene el objeto
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	// ==========================================================
	// EXECUTE
	// ==========================================================
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first, releasing the earlier statement and any pooled connection, and
	 * prepare opens a new one. vArgumentsParam is stored before prepare checks its block count.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// close statements
			closeStatements();
			// Ejecuta las querys pasandole los parametros que contiene el
			// vArgumentsParam
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// prepare
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// ==========================================================
	// GET RESULT
	// ==========================================================
	public Vector getResults() {
		// The same Vector getResultSet reads. It is null until an execute succeeds and keeps the
		// previous value if a later execute fails.
		return vResultSet;
	}
	// ==========================================================
	// CLOSE STATEMENT
	// ==========================================================
	public void closeStatements() throws SQLException {
		// ps is cleared even if close fails, so the next call does not try it again. Any failure,
		// of the statement or of returning the connection, is thrown as one SQLException carrying
		// the text in strError.
		boolean bError = false;
		strError = new String();
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) {
			throw new SQLException(strError);
		}
	}
	// ==========================================================
	// --- Fin de los metodos de la interfaz IExecutorMethod
	// ==========================================================
}
