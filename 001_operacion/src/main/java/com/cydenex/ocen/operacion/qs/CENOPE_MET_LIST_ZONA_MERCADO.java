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
 * Runs the single query CENOPE_QRY_LIST_ZONA_MERCADO. It expects exactly one argument block
 * holding four values, and exposes the open ResultSet under that query name.
 */
public class CENOPE_MET_LIST_ZONA_MERCADO implements IExecutorMethod {
	
	private String strError             = null;
	private String strMethodName        = null;
	private Vector vArguments           = null;
	private Vector vResultSet           = null;
	private boolean bSetConnection      = false;
	private String strLanguageUser      = null;
	private PreparedStatement ps        = null;
	private Pool refPool                = Pool.getInstance();
	private Connection conndbcenope      = null;
	
	/**
	 * This method prepares the work context before to execute the query
	 * @param strMethod Method name
	 * @param vArgumentValues Arguments vector
	 * @param lUserId    User identifier
	 * @param strUserName User name
	 * @param lProfileId  Profile identifier
	 * @param strLanguage Language identifier
	 * @param strCountry  Country identifier
	 */
	public void init(String    strMethod, 
					 Vector    vArgumentValues,
					 long      lUserId, 
					 String    strUserName,
					 long      lProfileId,
					 String    strLanguage,
					 String    strCountry) {
		strMethodName = strMethod;
		// The language is upper-cased once here and later substituted for LAN_i18N in the SQL, so
		// "es" becomes 'ES' in the query text. A null language throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		// A null connection is ignored. Otherwise any pooled connection is released first, and
		// from then on open/close never take or free the caller's connection.
		if  (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	/**
	 * Retrieves the maximum number of rows per query.
	 * @return Vector Vector of values of type Integer
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0 matches setMaxRows(0) in prepare; in JDBC, 0 means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	
	/**
	 * This method returns the specified ResultSet
	 * @param strQueryName
	 * @return ResultSet
	 * @exception NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The name must match exactly. Calling this before a successful execute fails with
		// NullPointerException, because vResultSet is still null.
		if (strQueryName.equals("CENOPE_QRY_LIST_ZONA_MERCADO") == true) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}
	/**
	 * This method is responsible for process the data contained in the vector vArguments
	 * and to execute querys's
	 * @return boolean
	 * @exception GcqsQuerySystemException This exception will be throw when
	 * the querys's can't be executed or when can't be recuperated the data
	 * from the arguments vector
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * This method is responsible for process the data contained in the vector vArguments
	 * and to execute querys's
	 * @param nBrowseMode Type of resultset
	 * @return boolean
	 * @exception GcqsQuerySystemException This exception will be throw when
	 * the querys's can't be executed or when can't be recuperated the data
	 * from the arguments vector
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Like execute(String, Vector, int), this overload closes a previous statement first.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch ( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	/**
	 * This method is responsible for process the data contained in the vector vArguments
	 * and to execute querys's
	 * @param strMethod Method name to execute
	 * @param vArgumentsParam Method arguments
	 * @return boolean
	 * @exception GcqsQuerySystemException This exception will be throw when
	 * the querys's can't be executed or when can't be recuperated the data
	 * from the arguments vector
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * This method is responsible for process the data contained in the vector vArguments
	 * and to execute querys's
	 * @param strMethod Method name to execute
	 * @param vArgumentsParam Method arguments
	 * @param nBrowseMode Type of resultset
	 * @return boolean
	 * @exception GcqsQuerySystemException This exception will be throw when
	 * the querys's can't be executed or when can't be recuperated the data
	 * from the arguments vector
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the statement also closes the ResultSet handed out by the previous run, so
			// callers must be done with it before re-executing.
			closeStatements();                          // Se verifica si las sentencias ya existen entonces se cierran y se liberan las conexiones
			strMethodName = strMethod;                  // se reasigna el nombre del metodo
			vArguments = vArgumentsParam;               // se reasignan los argumentos
			prepare(nBrowseMode);                       // Se preparan las sentencias
			return executeQuerys();                     // se ejecutan las sentencias
		}
		catch ( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch ( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	/**
	 * Retrieves the result set of the query
	 * @return Vector Result set data
	 */
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	 * This method closes the statements object's and the database's connections
	 * @exception SQLException This exception will be throw when the database's
	 * connections or statements object's can't be closed
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			// A failure to release the connection is reported too.
			if (ps != null ) ps.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError  = true;
		}
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == false) && (bConnOk == true)) return;
		else throw new SQLException(strError);
	}
	
	/**
	 * This method is responsible for prepare the Statement object's
	 * @param nBrowseMode Type of resultset to return
	 * @exception SQLException This exception will be throw when
	 * the Statement object's can't be prepared
	 * @exception GcqsQuerySystemException This exception will be throw when
	 * the arguments blocks don't match the number of queries
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// There is one argument block per query, and this class has one query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if ( openConnections() == false ) throw new SQLException(strError);
		// Markers: 1 = ID_TIPO_RESTO; 2, 3 and 4 all take argument 1; 5 = maximum NUM_NIVEL; 6 =
		// COD_TIPO_ELEMENTO. If argument 1 is 1, the walk starts from every 'ARE' element; any
		// other value is used as the starting element id.
		String sQuery = "SELECT UNIQUE   E.VALOR_CARACTERISTICA AS CODIGO,   CENBDT_TRASLATE_VIEWID('O40', 'DES', E.VALOR_CARACTERISTICA , 'LAN_i18N') AS \"DESCRIPCION\"   FROM   CENBDT_V_OPE_ZONA_MERCADO V,   CENBDE_VALOR_CARAC_TIPO E   WHERE   V.CODIGO = E.VALOR_CARACTERISTICA   AND   E.ID_TIPO_RESTO = ?   AND E.ID_SECUENCIAL_INVENTARIO IN    (SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    FROM    CENBDE_V_ELEMENTOS,    (SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    FROM    CENBDE_V_ELEMENTOS    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE    AND NUM_NIVEL <= ? ) TABLA_AUX    WHERE    CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = ? AND    TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    )";
		sQuery = CENOPE_MET_LIST_ZONA_MERCADO.replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);   // reemplazar LAN_i18N
		// The caller's browse mode becomes the ResultSet type; concurrency is always read-only.
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	/**
	 * Search and replace in a string
	 * @param strInput Input string
	 * @param strOldPattern strInput Old pattern
	 * @param strNewPattern strInput New pattern
	 * @return String The modified string, if old pattern is empty then input string is returned
	 */
	public static String replaceLanguage(String  strInput,
								 String  strOldPattern,
								 String  strNewPattern) {
		// An empty pattern must return early: indexOf("") matches at every index without
		// advancing, so the loop would never end.
		if (strOldPattern.equals("")) {
			return strInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap: replacing "ab" in "abab" with "x"
		// gives "xx".
		while ((idxOld = strInput.indexOf(strOldPattern, startIdx)) >= 0) {
			result.append(strInput.substring(startIdx, idxOld));
			result.append(strNewPattern);
			startIdx = idxOld + strOldPattern.length();
		}
		result.append(strInput.substring(startIdx));
		return result.toString();
	}  
	
	/**
	 * Tries to open database's connections
	 * @return boolean True if connections if available
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if  ( bSetConnection == false ) {
			try {
				// A connection still held from an earlier open is reused rather than taken again
				// from the pool.
				if ( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_ZONA_MERCADO");
				}
			}
			catch  ( Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * Tries to close the database's connections
	 * @return boolean True if connections is closed
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_ZONA_MERCADO", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even if freeing failed, so the next open asks the pool for
			// a new connection.
			conndbcenope = null;
		}
		return bOk;
	}
	
	/**
	 * This method is responsible for execute the prepared querys's
	 * and to generate a result set for each query
	 * @exception GcqsQuerySystemException This exception will be throw when
	 * the querys's can't be executed
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			int	nIdxQuery          = 0;
			Vector vResultSetAux   = new Vector(1);
			Vector vQueryArgument  = null;
			// Ejecuta la query CENOPE_QRY_LIST_ZONA_MERCADO
			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 4) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			} 
						// Values are parsed as Double and truncated: "12.7" binds 12, "1e3" binds
						// 1000. Non-numeric text, a null or a non-String value ends in code -2.
						ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
// Markers 2 to 4 intentionally repeat argument 1: it is both the 1/other switch and the starting
// element id.
ps.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
ps.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
ps.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());
ps.setString(6, (String)vQueryArgument.get(3));
			// Each result entry is [query name, ResultSet], the layout getResultSet reads back.
			Vector vResultSetQuery     = new Vector(2); // nombre de la query y su resultset
			vResultSetQuery.add(0, "CENOPE_QRY_LIST_ZONA_MERCADO"); // Se guarda el nombre de la query
			vResultSetQuery.add(1, ps.executeQuery());    // Se guarda el resultset
			vResultSetAux.add(nIdxQuery, vResultSetQuery);
			// vResultSet is replaced only on success; after a failure it still holds the previous
			// run's entry.
			vResultSet             = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
