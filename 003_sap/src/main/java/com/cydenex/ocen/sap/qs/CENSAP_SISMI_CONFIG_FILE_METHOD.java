package com.cydenex.ocen.sap.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.util.Vector;

/**
 * Runs the config-file and config-column lookups for one ID_SISMI_PORTALS value. Results are read
 * by index, with query 0 for the file and query 1 for the columns.
 */
public class CENSAP_SISMI_CONFIG_FILE_METHOD implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds one entry per query, and each entry is a Vector of [query name, ResultSet]. It stays
	 * null until the first execute succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, this instance never takes or returns pool connections, and the caller owns the
	 * connection.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psConfigFile = null;
	private PreparedStatement psConfigColumn = null;	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcensap = null;

	public CENSAP_SISMI_CONFIG_FILE_METHOD() {
	}

	/**
	*Inicializa el metodo.
	*@param strMethod nombre de la query/metodo que se va a ejecutar.
	*@param vArgumentValues Vector donde cada elemento del mismo es un bloque de argumentos y sus valorees a utilizar por cada query/metodo.
	*@param lUserId identificador del usuario.
	*@param strUserName nombre del usuario.
	*@param lProfileId id del perfil en la sesion.
	*@param strLanguage lenguaje de la sesion por medio del cual se obtiene el literal correspondiente en lenguaje.
	*@param strCountry pais asociado al lenguaje de la session.
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Throws NullPointerException if the language is null.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	*Se establece una conexion que sera utilizada por el metodo en vez de usar una obtenida por medio del pool de conexiones.
	*@param conn Conexion que se reutilizara para el metodo.
	*/
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Releases any pooled connection first, while bSetConnection is still false, so that
			// connection goes back to the pool.
			closeConnections();
			this.conndbcensap = conn;
			bSetConnection = true;
		}
	}//end setConnection

	/**
	*Este metodo define el maximo de registros que devuelve el ResultSet.
	*<ul>
	*<li>1. <b>CENSAP_GET_CONFIG_FILE_QUERY</b> , Maximo numero de registros que devuelve el ResultSet.</li>
	*<li>2. <b>CENSAP_GET_CONFIG_COL_QUERY</b> , Maximo numero de registros que devuelve el ResultSet.</li>
	*</ul>
	*@return Vector con tipos de datos Integer, numero maximo de registros por ResultSet.
	*/
	public Vector getMaxNumberOfRecords() {
		// Gives one entry per query in result order. 0 matches setMaxRows(0), which JDBC treats as
		// no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	*Obtenemos el ResultSet por cada query generado.
	*@param strQueryName El nombre del query a ejecutar.
	*@return ResultSet del query pedido en parametro.
	*@exception NameNotFoundException el nombre del query no existe.
	*/
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSAP_GET_CONFIG_FILE_QUERY")) {
			// Needs a prior successful execute, since vResultSet is null before then.
			return (java.sql.ResultSet)((Vector) vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENSAP_GET_CONFIG_COL_QUERY")) {
			return (java.sql.ResultSet)((Vector) vResultSet.get(1)).get(1);
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	/**
	*Ejecuta los querys generados con el ultimo metodo <b>init</b> llamado. 
	*@return Respuesta booleana de la ejecucion de los querys generados dependiendo del metodo.
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	*Ejecuta los querys generados con el ultimo metodo <b>init</b> llamado, el parametro del metodo define el modo en que se realizara el barrido del ResultSet. 
	<p>Por default el modo de barrido es:</p>
	*{@link java.sql.ResultSet#TYPE_FORWARD_ONLY}
	*@param nBrowseMode define el modo en que se realizara el barrido de los ResultSet generados por los querys.
	*@return Respuesta booleana de la ejecucion de los querys generados dependiendo del metodo.
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			// Rethrown as is so its own error code is not replaced by -1.
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}


	/**
	*Actualiza el nombre del metodo/query, los argumentos para su ejecucion y posteriormente ejecuta los querys generados dependiendo del método.
	*@param strMethod Nombre de la query/metodo que se va a ejecutar.
	*@param vArgumentsParam Vector donde cada elemento del mismo es un bloque de argumentos y sus valorees a utilizar por cada query/metodo.
	*@return Respuesta booleana de la ejecucion de los querys generados dependiendo del metodo.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	*Actualiza el nombre del metodo/query, los argumentos para su ejecucion y el modo de barrido, para posteriormente ejecutar los querys generados dependiendo del método.
	*@param strMethod Nombre de la query/metodo que se va a ejecutar.
	*@param vArgumentsParam Vector donde cada elemento del mismo es un bloque de argumentos y sus valorees a utilizar por cada query/metodo.
	*@param nBrowseMode define el modo en que se realizara el barrido de los ResultSet generados por los querys.
	*@return Respuesta booleana de la ejecucion de los querys generados dependiendo del metodo.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// Closes the statements and, for pooled use, frees the connection before new
			// statements are prepared.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}

	/**
	*Obtenemos el resultado por cada query generado dentro de un vector.
	*@return Vector de resultados que se obtuvieron desde la ejecucion de los querys.
	*@see execute()
	*/
	public Vector getResults() {
		return vResultSet;
	}


	/**
	*Cierra las objetos <code>Statement</code> dependiendo del metodo/query.
	*@exception java.sql.SQLException. Los objetos <code>Statement</code> no pudieron cerrarse de manera correcta.
	*/
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (psConfigFile != null) {
				psConfigFile.close();
			}
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close fails, so a failed statement is never reused.
		psConfigFile = null;
		
		try {
			if (psConfigColumn != null) {
				psConfigColumn.close();
			}
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psConfigColumn = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new java.sql.SQLException(strError);
		}
	}

/*****************************************************/
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {

		// Needs exactly one argument block per query, in query order.
		if (vArguments.size() !=2 ) {
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}

		String sQueryConfigFile = "SELECT" +
			"   CENSAP_SISMI_CONFIG_FILE.ID_SISMI_CONFIG_FILE," +
			"   CENSAP_SISMI_CONFIG_FILE.FIELD_SEPARATOR," +
			"   CENSAP_SISMI_CONFIG_FILE.DECIMAL_SEPARATOR," +
			"   CENSAP_SISMI_CONFIG_FILE.FORMAT_FILE," +
			"   CENSAP_SISMI_CONFIG_FILE.INCLUDE_HEADER" +
			"   FROM" +
			"   CENSAP_SISMI_CONFIG_FILE" +
			"   WHERE ID_SISMI_PORTALS = ?";

		sQueryConfigFile = replaceLanguage(sQueryConfigFile,"LAN_i18N",strLanguageUser);
		psConfigFile = conndbcensap.prepareStatement(sQueryConfigFile,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit.
		psConfigFile.setMaxRows(0);

		String sQueryConfigColumn = "SELECT" +
			"   CENSAP_SISMI_CONFIG_COLUMN.ID_SISMI_CONFIG_COLUMN," +
			"   CENSAP_SISMI_CONFIG_COLUMN.PARAMETER," +
			"   CENSAP_SISMI_CONFIG_COLUMN.POSITION," +
			"   CENSAP_SISMI_CONFIG_COLUMN.TITLE" +
			"   FROM" +
			"   CENSAP_SISMI_CONFIG_COLUMN" +
			"   WHERE ID_SISMI_PORTALS = ?";

		sQueryConfigColumn = replaceLanguage(sQueryConfigColumn,"LAN_i18N",strLanguageUser);
		psConfigColumn = conndbcensap.prepareStatement(sQueryConfigColumn,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psConfigColumn.setMaxRows(0);

	}


	/**
	*Reemplazar cualquier ocurrencia de palabra en una cadena.
	*@param aInput cadena original con el texto a modificar.
	*@param aOldPattern cadena requerida a modificar.
	*@param aNewPattern cadena para reemplazar las ocurrencias de la cadena original.
	*@return La cadena original con las substituciones hechas.
	*/

	public static String replaceLanguage(String aInput, String aOldPattern,	String aNewPattern){
		
		// Without this guard, indexOf("") would match at every index, startIdx would never move,
		// and the loop would not end.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		int idxOld = 0;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Scans left to right without overlapping matches. For example, ("A_LAN_i18N_B",
			// "LAN_i18N", "ES") gives "A_ES_B".
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Reuses a connection that is already held and only asks the "dbcensap" pool when
				// none is held.
				if (conndbcensap == null) {
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_SISMI_CONFIG_FILE_METHOD");
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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
				if (conndbcensap != null) {
					refPool.freeConnection("dbcensap","CENSAP_SISMI_CONFIG_FILE_METHOD",conndbcensap);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even if freeing failed, so the next open asks the pool again.
			conndbcensap = null;
		}
		return bOk;
	}



	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);
			
			//query: CENSAP_SISMI_CONFIG_FILE
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}	
			// The id is parsed through Double, so "12" and "12.0" both bind 12 and "12.9" is cut
			// to 12. Text that is not numeric ends up as error -2.
			psConfigFile.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_GET_CONFIG_FILE_QUERY");
			vResultSetQuery.add(1,psConfigFile.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			
			//query: CENSAP_SISMI_CONFIG_COLUMN
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}	
			psConfigColumn.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_GET_CONFIG_COL_QUERY");
			vResultSetQuery.add(1,psConfigColumn.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			
			// Results are published only after both queries succeed, so a failure leaves the
			// earlier results in place.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

/*****************************************************/

}
