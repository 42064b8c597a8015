/*
 * Runs six fixed, parameterless read-only SELECTs against the "dbcenope" database and hands their
 * open result sets back by query name. A caller either calls init and then execute(), or passes
 * the method name and arguments straight to execute; each run closes the previous statements,
 * prepares all six again and executes them in order. The statements and the connection are shared
 * state, so result sets stay usable only until the next execute or closeStatements call. The
 * connection comes from the pool unless setConnection injected one; an injected connection is
 * never fetched or released here.
 */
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

public class CENOPE_MET_INGE_ALTA_INCIDENCIA implements IExecutorMethod {

	/**
	 * Collects error text from the latest close or open step; each of those steps resets it before
	 * adding messages.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; from then on openConnections and
	 * closeConnections leave the connection alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psReposiciones = null;
	private PreparedStatement psMargenSust = null;
	private PreparedStatement psNota = null;
	private PreparedStatement psLimitacion = null;
	private PreparedStatement psListaMotivos = null;
	private PreparedStatement psEstados = null;
	
	private Pool refPool = null;
	private Connection conndbcenope = null;
	public CENOPE_MET_INGE_ALTA_INCIDENCIA() {
		refPool = Pool.getInstance();
	}

	/**
	 * Upper-cases the language and doubles each single quote because the value is later spliced
	 * inside a quoted SQL literal; for example "es" becomes "ES" and "o'x" becomes "O''X".
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	 * Releases any pool connection held so far before adopting the caller's one; a null argument
	 * is ignored and keeps the current state.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query in the same order as the results, each 0, matching the setMaxRows(0)
	 * that prepare puts on every statement.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps a query name to its fixed slot in vResultSet and returns the ResultSet stored at index
	 * 1 of that pair; it relies on a prior successful execute, since vResultSet starts out null.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_DEGE_REPOSICIONES")) {
			return (ResultSet) ((Vector) (vResultSet.get(0))).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_MARGEN_SUST")) {
			return (ResultSet) ((Vector) (vResultSet.get(1))).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_NOTA")) {
			return (ResultSet) ((Vector) (vResultSet.get(2))).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_LIMITACION")) {
			return (ResultSet) ((Vector) (vResultSet.get(3))).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_LISTAMOTIVOS_INSTALACION")) {
			return (ResultSet) ((Vector) (vResultSet.get(4))).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_ESTADOS")) {
			return (ResultSet) ((Vector) (vResultSet.get(5))).get(1);
		} else {
			// Any name outside the six handled here ends in error code 13.
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Previous statements and the pool connection are closed first, so the new run always starts
	 * from freshly prepared statements and results from the previous run stop being usable.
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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

	/**
	 * Closes the six statements one by one, so a failure on one does not stop the others; each
	 * failure appends its message, vendor code and SQL state, and the field is set to null either
	 * way.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (psReposiciones != null)
				psReposiciones.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psReposiciones = null;
		try {
			if (psMargenSust != null)
				psMargenSust.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psMargenSust = null;
		try {
			if (psNota != null)
				psNota.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psNota = null;
		try {
			if (psLimitacion != null)
				psLimitacion.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psLimitacion = null;
		try {
			if (psListaMotivos != null)
				psListaMotivos.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psListaMotivos = null;
		try {
			if (psEstados != null)
				psEstados.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psEstados = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	/**
	 * Each argument block matches one query, so exactly six blocks are required before a
	 * connection is even opened.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0 = null;
		String sQueryToken1 = null;
		String sQueryToken2 = null;
		String sQueryToken3 = null;
		String sQueryToken4 = null;
		String sQueryToken5 = null;
		if (vArguments.size() != 6) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// Only queries 0, 4 and 5 contain the LAN_i18N placeholder; for the others replaceLanguage
		// returns the text unchanged.
		sQueryToken0 = "SELECT COD as COD_REPOSICIONES, DES as DES_CORT_REPOSICIONES " + " FROM CENBDT_TABLA" + "   WHERE IDTAB = 'O00' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The browse mode becomes the JDBC result set type, and every statement is read-only; with
		// setMaxRows(0) JDBC sets no row limit.
		psReposiciones = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psReposiciones.setMaxRows(0);
		sQueryToken1 = "SELECT COD_SUSTITUCION, DES_CORT_SUSTITUCION " + "     FROM CENBDT_V_INGE_MARGEN_SUST";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		psMargenSust = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psMargenSust.setMaxRows(0);
		sQueryToken2 = "SELECT COD_NOTA, DES_CORT_NOTA " + "       FROM CENBDT_V_INGE_NOTA";
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		psNota = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psNota.setMaxRows(0);
		sQueryToken3 = "SELECT COD_LIMITACION, DES_CORT_LIMITACION " + "      FROM CENBDT_V_INGE_LIMITACION";
		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
		psLimitacion = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psLimitacion.setMaxRows(0);
		sQueryToken4 = "SELECT DISTINCT (ID_INGE_REL_MOTIVO_TIPOGR) ," + "     CENBDT_TRASLATE_VIEWID('O1I', 'DES', a.COD_MOTIVOS , 'LAN_i18N') AS \"DES_CORT_MOTIVOS\" ," + "    A.COD_MOTIVOS " + "     FROM CENOPE_INGE_REL_MOTIVO_TIPOGR A";
		sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);
		psListaMotivos = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psListaMotivos.setMaxRows(0);
		sQueryToken5 = "SELECT ID_INGE_ESTADO,  " + " CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') " + " as  DES_ESTADO " + "  FROM CENOPE_INGE_ESTADOS";
		sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N", strLanguageUser);
		psEstados = conndbcenope.prepareStatement(sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psEstados.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence, left to right and without overlap; for example "COD_IDIOMA =
	 * 'LAN_i18N'" with "ES" becomes "COD_IDIOMA = 'ES'". An empty pattern returns the input at
	 * once because indexOf("") matches at every position and the loop would never advance.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * With an injected connection nothing is done and the result is true; otherwise a pool failure
	 * yields false with the message left in strError for prepare to throw.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				// Only fetches from the pool when no connection was injected and none is held yet.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_ALTA_INCIDENCIA");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * The held pool connection is dropped even if freeing it fails, so the next openConnections
	 * fetches a new one.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_ALTA_INCIDENCIA", conndbcenope);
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
	 * Every argument block must be an empty Vector because none of the queries takes parameters.
	 * Each result is stored as a [query name, ResultSet] pair at the slot that getResultSet reads.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		Vector vQueryArgument = null;
		Vector vResultSetQuery = null;
		try {
			Vector vResultSetAux = new Vector(6);
			vQueryArgument = (Vector) vArguments.get(0);
			// A non-empty block fails with code 1; any query that already ran keeps its statement
			// open until the next closeStatements.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_REPOSICIONES");
			vResultSetQuery.add(1, psReposiciones.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_MARGEN_SUST");
			vResultSetQuery.add(1, psMargenSust.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(2);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_NOTA");
			vResultSetQuery.add(1, psNota.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(3);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_LIMITACION");
			vResultSetQuery.add(1, psLimitacion.executeQuery());
			vResultSetAux.add(3, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(4);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_LISTAMOTIVOS_INSTALACION");
			vResultSetQuery.add(1, psListaMotivos.executeQuery());
			vResultSetAux.add(4, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(5);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_ESTADOS");
			vResultSetQuery.add(1, psEstados.executeQuery());
			vResultSetAux.add(5, vResultSetQuery);
			// The new results replace the old ones only after all six queries have succeeded.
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
