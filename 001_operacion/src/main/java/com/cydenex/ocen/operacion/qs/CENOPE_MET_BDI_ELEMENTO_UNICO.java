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
 * Looks up one row of CENBDE_V_ELEMENTOS by ID_SECUENCIAL_ELEMENTOS. An id with no row gives an
 * empty ResultSet, not an error.
 */
public class CENOPE_MET_BDI_ELEMENTO_UNICO implements IExecutorMethod {

	// ==========================================================
	// ATRIBUTO de la Clase
	// ==========================================================
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection gets a non-null connection and never reset. From then on the pool is
	 * not used.
	 */
	private boolean bSetConnection = false;
	// Consultas del QS CENOPE_MET_BDI_ELEMENTO_UNICO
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
		// Keeps a connection already held instead of taking another. Failure is reported through
		// strError and the false return.
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_ELEMENTO_UNICO");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Frees a pooled connection with the same name and owner tag used to get it. The reference is
	 * dropped even if freeing fails. A caller-supplied connection is left open.
	 */
	private boolean closeConnections() {
		// Cierra todas las conexiones que usa el QS
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_ELEMENTO_UNICO", conndbcenope);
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
			// Exactly one argument block, for the one query. init must have run, since this checks
			// the arguments held now.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// open connection to execute querys
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Get Statements
		ps = conndbcenope.prepareStatement(
			"SELECT ID_SECUENCIAL_ELEMENTOS AS COD_ACT_FISICO "
			+ ", NOM_FUNCIONAL AS DES_ACT_FISICO "
			+ "   FROM CENBDE_V_ELEMENTOS "
			+ "  WHERE ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Fin
		ps.setMaxRows(0);
	}

	/**
	 * Stores [query name, open ResultSet] as the single entry of vResultSet. SQL errors become -1,
	 * other exceptions -2, GcqsQuerySystemException keeps its code.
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
			// One value, the element id, given as a String and parsed through Double: "7.8" binds
			// 7, "1e20" saturates to Long.MAX_VALUE. A non-numeric, null or non-String value ends
			// as code -2.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Executing CENOPE_QRY_BDI_ELEMENTO_UNICO_AUX
			ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			// Registered as CENOPE_QRY_BDI_ELEMENTO_UNICO_AUX, not the class name; getResultSet
			// accepts only this exact name.
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_ELEMENTO_UNICO_AUX");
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
	public CENOPE_MET_BDI_ELEMENTO_UNICO() {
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
		// A null connection is ignored. Any pooled connection held is returned before the swap.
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
		// Exact, case-sensitive match against the _AUX name. Before a successful execute
		// vResultSet is null.
		if (strQueryName.equals("CENOPE_QRY_BDI_ELEMENTO_UNICO_AUX")) {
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
	 * Closes the old statement and connection, and stores vArgumentsParam, before prepare checks it.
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
		// Null until an execute succeeds; a failed execute keeps the previous Vector.
		return vResultSet;
	}
	// ==========================================================
	// CLOSE STATEMENT
	// ==========================================================
	public void closeStatements() throws SQLException {
		// ps is cleared even if close fails. Any failure is thrown as one SQLException carrying
		// the strError text.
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
