/*
 * Runs one Oracle query that takes an element id and lists the distinct undeleted external user
 * names tied to that element or to any element above it in the functional hierarchy, each with one
 * user code. Each execute first closes the previous statement and releases the pooled connection.
 * prepare then checks for one argument block, opens a connection unless one was injected with
 * setConnection, and builds the SQL. executeQuerys binds the id and stores the ResultSet, which
 * callers read by query name through getResultSet or as nested Vectors through getResults. The
 * ResultSet stays usable until the next execute or closeStatements.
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

public class CENOPE_MET_RELA_PERSONAS_COMUNICADAS implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;
	private Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Holds the connection in use: one borrowed from the "dbcenope" pool, or one injected by the
	 * caller, in which case bSetConnection makes closeConnections leave it open.
	 */
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Any pooled connection is released first, because once bSetConnection is true
			// closeConnections never frees anything. The flag is never cleared, so the injected
			// connection serves every later execute.
			closeConnections();
			conndbcenope = conn; 
			bSetConnection=true;
		}
	}
	/**
	 * Reports 0 for the single query, matching setMaxRows(0) in prepare, which under JDBC means no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_RELA_PERSONAS_COMUNICADAS") ) {
			// vResultSet holds one entry, a two-element Vector of query name and ResultSet, so
			// index 1 of entry 0 is the ResultSet; any other name gives error 13.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	/** Ejecuta el sentencia almacenada en el metodo con el valor de Browse por defecto*/
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/** Ejecuta el sentencia almacenada en el metodo*/
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet under JDBC, so earlier results
			// must be read before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// closeConnections resets strError, so the statement error text is saved here and put in
		// front of any connection error to form one SQLException message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required, one per query; the size of that block is checked
		// later in executeQuerys.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// CONNECT BY PRIOR matches each row's code to the previous row's parent code, so the walk
		// starts at the bound element and climbs through its ancestors. Undeleted users on those
		// elements are grouped by name, keeping the lowest element id. The outer subquery then
		// fetches the user code for that name and element, and rows are sorted by name.
		String sQueryToken0 = 
		"SELECT " +
		"   (SELECT USU.ID_USER_EXT " +
		"   FROM CENOPE_PTCC_USUARIOS_EXT USU " +
		"   WHERE USU.NOMBRE = TABLA.DESCRIPCION " +
		"   AND USU.ID_SECUENCIAL_ELEMENTOS = TABLA.ID_SECUENCIAL_ELEMENTOS AND USU.BORRADO = 0 " + 
		"   ) AS CODIGO, " +
		"   TABLA.DESCRIPCION " +
		"  FROM " +
		"   (SELECT USU.NOMBRE AS DESCRIPCION, " +
		"   MIN(USU.ID_SECUENCIAL_ELEMENTOS) AS ID_SECUENCIAL_ELEMENTOS " +
		"   FROM CENOPE_PTCC_USUARIOS_EXT USU, " +
		"   CENBDE_ELEMENTOS ELEM " +
		"   WHERE USU.BORRADO = 0 " +
		"   AND USU.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS " +
		"   AND USU.ID_SECUENCIAL_ELEMENTOS IN (SELECT E.ID_SECUENCIAL_ELEMENTOS " +
		"   FROM CENBDE_ELEMENTOS E " +
		"   START WITH E.ID_SECUENCIAL_ELEMENTOS = ? " +
		"   CONNECT BY PRIOR E.COD_FUNCIONAL_PADRE = E.COD_FUNCIONAL) " +
		"   GROUP BY USU.NOMBRE " +
		"   ) TABLA " +
		"  ORDER BY DESCRIPCION ASC";
		// Puts the upper-cased user language in place of each LAN_i18N token in the SQL text.
		sQueryToken0 = replaceLanguage(sQueryToken0, ("LAN" + "_i18N"), strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	
	}
	/**
	 * Replaces non-overlapping matches from left to right, resuming after each one; replacing "ab"
	 * with "X" in "aabab" gives "aXX". An empty pattern returns the input at once, since indexOf
	 * of "" matches at every position and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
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
	private boolean openConnections() {
		boolean bOk = true;

		/** Inicializar */
		strError = new String();

		// An injected connection is used as it is. Otherwise a pooled one is fetched only when
		// none is held, and a failure is reported through strError and a false return.
		if (!bSetConnection) {
			/** Obtener conexion a base de datos conndbcenope*/
			try {
				if (conndbcenope == null) {
					conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_PERSONAS_COMUNICADAS");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true;

		/** Inicializar */
		strError = new String();

		if (!bSetConnection) {
			/** Liberar conexion a base de datos conndbcenope*/
			try {
				if (conndbcenope != null) {
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_PERSONAS_COMUNICADAS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even when freeing fails, so the next openConnections asks
			// the pool for a new one.
			conndbcenope = null;
		}
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try 
        {
			/** Por cada resultset generado en la query*/
			Vector vResultSetAux = new Vector(1);

			// The block must hold exactly one String, the element id. It is parsed through Double
			// and truncated, so "42" and "42.9" both bind 42. Non-numeric text raises
			// NumberFormatException, which the last catch turns into code -2.
			Vector vQueryArgument = (Vector)vArguments.get(0);

			/** comprobar el numero de argumentos mediante el vector*/
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			/** asignar valores a los argumentos*/
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			/** Por cada resultset generado en la query*/
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_PERSONAS_COMUNICADAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after the query succeeds; a failed run leaves the
			// previous Vector, whose ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException
                (
                -1L,
                sqlex.toString()
                );
		}
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
		catch (Exception ex)
        {
			// Other runtime failures, such as a bad cast or number format, become code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
