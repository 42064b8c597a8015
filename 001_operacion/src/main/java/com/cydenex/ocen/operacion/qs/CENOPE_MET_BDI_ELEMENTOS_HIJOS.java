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
 * Runs one Oracle hierarchical query over CENBDE_ELEMENTOS: the root element and every descendant
 * reached through COD_FUNCIONAL_PADRE, sorted by COD_FUNCIONAL rather than in tree order. The
 * WHERE on ID_SECUENCIAL_EMPRESA is applied after the tree is walked, so a row of another company
 * is dropped while its children can still appear.
 */
public class CENOPE_MET_BDI_ELEMENTOS_HIJOS implements IExecutorMethod {

	// ==========================================================
	// ATRIBUTO de la Clase
	// ==========================================================
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection gets a non-null connection and never reset. From then on neither open
	 * nor close touches the pool.
	 */
	private boolean bSetConnection = false;
	// Consultas del QS CENOPE_MET_BDI_ELEMENTOS_HIJOS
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
		// Reuses a connection already held, so only one is taken from the pool. Errors go to
		// strError and the false return.
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_ELEMENTOS_HIJOS");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * The pooled connection goes back under the same name and owner tag used to get it. The
	 * reference is cleared even if freeing fails. A caller-supplied connection is kept and not
	 * closed.
	 */
	private boolean closeConnections() {
		// Cierra todas las conexiones que usa el QS
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_ELEMENTOS_HIJOS", conndbcenope);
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
			// Exactly one argument block, for the one query. This checks the arguments held now,
			// so init must come before any execute.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// open connection to execute querys
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Get Statements
		ps = conndbcenope.prepareStatement(
			"SELECT  "
						+ " ID_SECUENCIAL_ELEMENTOS ,  "
						+ " ID_SECUENCIAL_INVENTARIO ,  "
						+ " COD_FUNCIONAL ,  "
						+ " NOM_FUNCIONAL  "
						+ " FROM  "
						+ " CENBDE_ELEMENTOS  "
						+ " WHERE  "
						+ " ID_SECUENCIAL_EMPRESA = ?  "
						+ " START WITH ID_SECUENCIAL_ELEMENTOS = ?  "
						+ " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE  "
						+ " ORDER BY COD_FUNCIONAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Fin
		ps.setMaxRows(0);
	}

	/**
	 * Stores [query name, open ResultSet] as the single entry of vResultSet. Codes: -1 for SQL
	 * errors, -2 for any other exception, GcqsQuerySystemException rethrown unchanged.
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
			// Two values: index 0 binds ID_SECUENCIAL_EMPRESA, index 1 binds the START WITH
			// element id.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Executing CENOPE_QRY_BDI_ELEMENTOS_HIJOS
			ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			ps.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_ELEMENTOS_HIJOS");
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
	public CENOPE_MET_BDI_ELEMENTOS_HIJOS() {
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
		// A null connection is ignored. Any pooled connection held is returned before being
		// replaced.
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
		// One entry for the one query, matching setMaxRows(0), which means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	// ==========================================================
	// GET RESULTSET
	// ==========================================================
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Exact, case-sensitive match. vResultSet is null until an execute succeeds.
		if (strQueryName.equals("CENOPE_QRY_BDI_ELEMENTOS_HIJOS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
	// ==========================================================
	// EXECUTE
	// ==========================================================
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes an earlier statement first, so read its ResultSet before running again.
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
	 * The old statement and connection are released, and vArgumentsParam is stored, before prepare
	 * validates it.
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
		// Null until an execute succeeds; a failed execute leaves the previous Vector.
		return vResultSet;
	}
	// ==========================================================
	// CLOSE STATEMENT
	// ==========================================================
	public void closeStatements() throws SQLException {
		// ps is cleared even if close fails. Statement and connection errors surface as one
		// SQLException with the strError text.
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
