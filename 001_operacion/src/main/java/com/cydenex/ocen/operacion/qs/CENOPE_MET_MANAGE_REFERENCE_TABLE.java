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
 * Runs the single query CENOPE_QRY_GET_MANAGE_REFERENCE_TABLE. It expects one block of three
 * values: empresa id, a String[] of element type codes, and a starting element id.
 */
public class CENOPE_MET_MANAGE_REFERENCE_TABLE implements IExecutorMethod {
	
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
		// Upper-cased language; a null value throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		// A null connection is ignored. A supplied connection replaces and releases any pooled
		// one, and is never freed by this class.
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
		// 0 matches setMaxRows(0), meaning no row limit.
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
		// Throws NullPointerException if called before a successful execute.
		if (strQueryName.equals("CENOPE_QRY_GET_MANAGE_REFERENCE_TABLE") == true) {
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
			// This overload closes an earlier statement before preparing a new one.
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
			// Closing the old statement also closes the ResultSet returned by the previous run.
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
	 * the arguments are missing or of the wrong kind
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one block, for the one query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if ( openConnections() == false ) throw new SQLException(strError);
		String sQuery = "SELECT ELEMENTOS.NUM_NIVEL,   \t ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,   \t ELEMENTOS.COD_TIPO_ELEMENTO,   \t ELEMENTOS.COD_FUNCIONAL,   \t ELEMENTOS.COD_FUNCIONAL_PADRE,   \t ELEMENTOS.ES_EMPRESA,   \t ELEMENTOS.NOM_FUNCIONAL,   \t ELEMENTOS.ID_PADRE,   \t (SELECT VALOR_CARACTERISTICA   \t FROM CENBDE_VALOR_CARAC_TIPO   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT b.ID_SECUENCIAL_INVENTARIO   \t \t\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS b   \t\t\t\t\t\t\t\t\t WHERE b.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   \t\t\t\t\t\t\t\t\t START WITH b.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t\t\t\t CONNECT BY PRIOR b.COD_FUNCIONAL_PADRE = b.COD_FUNCIONAL)   \t \t AND ID_TIPO_RESTO = (SELECT VALOR   \t \t\t \t\t\t FROM CENBDT_GLOBAL_CTE    \t\t\t\t\t\t \t\tWHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) AS PERIODICIDAD,   \t(SELECT UBI.ID_UBICACION FROM CENBDM_UBICACION UBI WHERE UBI.COD_UBICACION =TRIM(TO_CHAR(ELEMENTOS.ID_SECUENCIAL_ELEMENTOS))AND UBI.COD_TIPO_UBICACION = 1) AS ID_UBICACION   FROM (   SELECT distinct(a.num_nivel) AS NUM_NIVEL,   \t a.ID_SECUENCIAL_ELEMENTOS ,   \t a.cod_tipo_elemento,   \t a.COD_FUNCIONAL,   \t a.COD_FUNCIONAL_PADRE,   \t a.ES_EMPRESA,   \t a.NOM_FUNCIONAL,   \t nvl((select id_secuencial_elementos   \t \t from cenbde_elementos b   \t\t\twhere b.ID_SECUENCIAL_EMPRESA = ?   \t\t\t\t and b.cod_funcional = a.cod_funcional_padre),0) as id_padre   FROM CENBDE_V_ELEMENTOS a   WHERE a.ID_SECUENCIAL_EMPRESA = ?   \t AND a.COD_ESTADO_ACTIVO = 1   START WITH a.ID_SECUENCIAL_ELEMENTOS IN ( SELECT c.ID_SECUENCIAL_ELEMENTOS   \t \t \t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS c   \t\t\t\t\t\t\t\t\t\t WHERE c.ID_SECUENCIAL_EMPRESA = ?   \t\t\t\t\t\t\t\t\t\t \t\tAND c.COD_TIPO_ELEMENTO in (? )   \t\t\t\t\t\t\t\t\t\t\t\tSTART WITH c.ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR c.COD_FUNCIONAL = c.COD_FUNCIONAL_PADRE)   CONNECT BY PRIOR a.COD_FUNCIONAL_PADRE = a.COD_FUNCIONAL ORDER BY 1, a.NOM_FUNCIONAL ) ELEMENTOS,   ( SELECT d.ID_SECUENCIAL_ELEMENTOS   \t \t \t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS d   \t\t\t\t\t\t\t\t\t\tSTART WITH d.ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR d.COD_FUNCIONAL = d.COD_FUNCIONAL_PADRE) ELEM   WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS";
		sQuery = CENOPE_MET_MANAGE_REFERENCE_TABLE.replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);   // reemplazar LAN_i18N
		// Si el número de argumentos de la Query es igual que el del vector de argumentos,
		// se prepara la sentencia y se asignan sus parámetros con los del vector vQueryArgument
		String[] strarrQArg        = null;
		Vector vQueryArgument      = null;
		boolean bArrayExpected     = false;
			// Expected layout: [String empresa, String[] type codes, String element].
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			try {
				// The flag is set before each cast so a ClassCastException reports 11 when the
				// array slot held something else, and 12 for a scalar slot.
				bArrayExpected = false;
				// Parsed through Double and truncated: "42.9" binds 42.
				long lEmpresa = new Double((String)vQueryArgument.get(0)).longValue();
				bArrayExpected = true;
				strarrQArg = (String[])vQueryArgument.get(1);
				// An empty array would produce "in ()", which is not valid SQL.
				if (strarrQArg.length == 0) {
					throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
				}
				bArrayExpected = false;
				long lElemento = new Double((String)vQueryArgument.get(2)).longValue();
				// One marker per type code: {"A","B"} yields "?, ?".
				StringBuffer sbMarks = new StringBuffer();
				for (int i = 0; i < strarrQArg.length; i++) {
					if (i > 0) sbMarks.append(", ");
					sbMarks.append("?");
				}
				// The search text must match the literal in sQuery exactly, including the space
				// before ")"; otherwise a single marker stays while several values are bound
				// below.
				sQuery = CENOPE_MET_MANAGE_REFERENCE_TABLE.replaceLanguage(sQuery, "c.COD_TIPO_ELEMENTO in (? )", "c.COD_TIPO_ELEMENTO in (" + sbMarks.toString() + ")");
				ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
				// Binding order follows the markers in the SQL. With two type codes, 1-3 take the
				// empresa, 4-5 take the codes, and 6-7 take the element.
				int nIdx = 1;
				ps.setLong(nIdx++, lEmpresa);
				ps.setLong(nIdx++, lEmpresa);
				ps.setLong(nIdx++, lEmpresa);
				for (int i = 0; i < strarrQArg.length; i++) {
					ps.setString(nIdx++, strarrQArg[i]);
				}
				ps.setLong(nIdx++, lElemento);
				// The element id is bound twice: once for the START WITH inside the IN list, and
				// once for the ELEM subtree walk.
				ps.setLong(nIdx++, lElemento);
		}
		catch (NumberFormatException nfex) {
			// A non-numeric value surfaces as SQLException, which execute turns into code -1.
			throw new SQLException(nfex.toString());
		}
		catch (ClassCastException ex) {
			 throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, bArrayExpected ? "An array value was expected" : "A primitive value was expected");
		}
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
		// An empty pattern returns early; otherwise indexOf("") would loop forever at the same
		// index.
		if (strOldPattern.equals("")) {
			return strInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replacement runs left to right without overlap.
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
				// A connection already held is reused instead of being taken again from the pool.
				if ( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_MANAGE_REFERENCE_TABLE");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_MANAGE_REFERENCE_TABLE", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even when freeing fails, so the next open gets a fresh one.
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
			// Ejecuta la query CENOPE_QRY_GET_MANAGE_REFERENCE_TABLE
			Vector vResultSetQuery     = new Vector(2); // nombre de la query y su resultset
			vResultSetQuery.add(0, "CENOPE_QRY_GET_MANAGE_REFERENCE_TABLE"); // Se guarda el nombre de la query
			// All parameters were bound in prepare; this step only runs the statement and stores
			// [name, ResultSet].
			vResultSetQuery.add(1, ps.executeQuery());    // Se guarda el resultset
			vResultSetAux.add(nIdxQuery, vResultSetQuery);
			// Set only on success, so a failed run leaves the previous entry in place.
			vResultSet             = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
