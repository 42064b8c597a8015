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
 * Runs one query with six placeholders bound from four arguments. It returns distinct groups,
 * ordered by NOM_FUNCIONAL, whose ID_INSTAL is listed in CENOPE_DELI_INSTALACION. The results
 * vector holds one entry: the query name and its open ResultSet.
 */
public class CENOPE_GET_GRUPOS_BY_TYPE_GROUP_METHOD implements IExecutorMethod {
	/**
	* Metodo para obtener los grupos que contienen un proceso según una determinada familia
	*/

	//Variables
	/**
	 * String with the error descriptions.
	 */
	private String strError =  null;
	/**
	 * String with the method name.
	 */
	private String strMethodName =  null;
	/**
	 * Vector with the arguments of the query.
	 */
	private Vector vArguments =  null;
	/**
	 * Vector with the result set of the query.
	 */
	private Vector vResultSet =  null;
	/**
	 * Boolean indicating if the connections has been set by the user.
	 */
	private boolean bSetConnection =  false;
	/**
	 * Idioma del usuario en mayusculas, usado para sustituir LAN_i18N en la consulta
	 */
	private String strLanguageUser =  null;

	/**
	 * PreparedStatement para ejecutar la consulta de grupos por tipo
	 */
	private PreparedStatement ps =  null;

	/**
	 * Referencia Singleton a Pool, utilizado para la obtencion de conexiones.
	 */
	private Pool refPool =   Pool.getInstance();	
	/**
	 * Conexión con la base de datos para poder realizar operaciones de consulta.
	 */
	private Connection conndbcenope =   null; 

	/**
	* This is the initialization method used by the GCQS object.<br>
	* METHOD EXECUTED BEFORE EACH 'EXECUTE'.
	* @param  strMethod The method that has to be executed.
	* @param  vArgumentValues A vector with the arguments for the queries, in the same order the queries appear in each block.
	* @param  lUserId The code of the user.
	* @param  strUserName The name of the user.
	* @param  lProfileId The user profile code.
	* @param  strLanguage Language chosen by the client.
	* @param  strCountry Country chosen by the client.
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null. It is uppercased with the default locale.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments    = vArgumentValues;
	}

	/**
	* Method that allows to set the jdbc connection from outside the execute method, making use of a method without connections pooling.<br>
	* <font face="Arial" color="#FF0033" size="2">CONNECTION SHOULD ALWAYS BE CLOSED AFTER THE EXECUTION OF THIS METHOD</font>
	* @param  conn JDBC Connection.
	*/
	public void setConnection(Connection conn) {
		if (conn != null) {
			// A null connection is ignored. Any pooled connection is released before the switch,
			// and the supplied one is never freed here.
			closeConnections();
			conndbcenope = conn;
			bSetConnection =   true;
		}
	}


	/**
	* Method that gets a Vector with the maximum number of records set for each query.
	* @return Vector with the maximum number of records for each query.
	*/
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords =   new Vector(1);
		// One entry for the single query. The 0 agrees with setMaxRows(0), meaning no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Method that gets the ResultSet of the query indicated by the query name.
	* @param  strQueryName Name of the customer query.
	* @return ResultSet of the customer query.
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute. The name must equal the one stored in
		// executeQuerys.
		if (strQueryName.equals("CENOPE_GET_GRUPOS_BY_TYPE_GROUP_QUERY"))
				return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
				throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	* Method that executes the ql declared on the init method. By default, it is TYPE_FORWARD_ONLY and CONCUR_READ_ONLY.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Method that executes the ql declared on the init method.
	* @param  nBrowseMode indicates   the   type of resultset for reading data (cursor type, ancho de banda, etc).
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	* Method that executes the ql declared on the init method.
	* @param  strMethod Name of the method to be executed.
	* @param  vArgumentsParam argumentos con los que se quiere esta ejecucion.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Method that executes the ql declared on the init method.
	* @param  nBrowseMode indicates the type of resultset for reading data (cursor type, ancho de banda, etc).
	* @param  strMethod Name of the method to be executed.
	* @param  vArgumentsParam argumentos con los que se quiere esta ejecucion.
	* @return true if the method has been executed with no errors.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the earlier statement and pooled connection first. This also closes any
			// ResultSet returned before.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
	 		return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
  		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	* Method that gets the result of executing the declared query on the init method.
	* @return Vector with the query results.
	*/
	public Vector getResults() {
		return vResultSet;
	}

	/**
	* This method closes all preparedStatements that are still open.<br>
	* <font face="Arial" color="#FF0033" size="2">Este   metodo   solamente   podra   ser   llamado   cuando los resultsets obtenidos mediante un getResultSet no vayan a ser necesarios</font>
	* @exception SQLException If some resources cannot be reached or cannot be closed.
	* @see isf.domain.gcqs.IExecutorMethod#closeStatements
	*/
	public void closeStatements() throws SQLException {
		boolean bError =   false;
		strError =   new String();
		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError =   true;
		}
		// Dropped even if close failed, so it is not closed twice.
		ps =   null;
		/*
		En el caso de que se haya establecido la conexion de forma externa, las conexiones no se cierran, puesto que se habra de usar más
		adelante para hacer el commit/rollback y el responsable de cerrar estas conexiones sera el usuario que las haya establecido de
		forma externa.
		*/
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new SQLException(strError);
	}


	/* ==========================================================================================================
   * ==                                              PRIVATE METHODS                                         ==
   * ==========================================================================================================
   */

	/**
	* Method that prepares the ql to be executed.
	* @param nBrowseMode indicates the type of resultsets for reading (cursor types, ancho de banda, etc).
	* @throws SQLException If some resources cannot be reached or the ql has errors.
	* @throws GcqsQuerySystemException if arguments vector does not match in the qls and arguments.
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Comprobamos el numero de bloques de argumentos
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// Iniciamos la conexión a la base de datos
		if (!openConnections())
			throw new SQLException(strError);

		// Placeholder order: 1 is the installation-type value in the ID_INSTAL subquery, 2 is the
		// start element of the tree walk, 3 is the element-type value, and 4 to 6 form the
		// technology filter. ID_INSTAL is a scalar subquery. If it finds more than one row for an
		// element, the database rejects the query at run time.
		String sQuery = "SELECT DISTINCT GRUPOS.ID_SECUENCIAL_ELEMENTOS,    GRUPOS.NOM_FUNCIONAL,   GRUPOS.ID_INSTAL    FROM    (SELECT   ELEM.NOM_FUNCIONAL,   ELEM.ID_SECUENCIAL_ELEMENTOS,    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS ELEM1,    CENBDE_VALOR_CARAC_TIPO CARAC_TECNO1,    CENBDE_TIPO_RESTO RESTO1    WHERE ELEM1.ID_SECUENCIAL_ELEMENTOS IN    (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV    START WITH ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND ID_ELEMENTO = ELEM.ID_SECUENCIAL_ELEMENTOS CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL    )    AND CARAC_TECNO1.ID_SECUENCIAL_INVENTARIO = ELEM1.ID_SECUENCIAL_INVENTARIO    AND CARAC_TECNO1.VALOR_CARACTERISTICA = ?    AND CARAC_TECNO1.ID_TIPO_RESTO = RESTO1.ID_TIPO_RESTO    AND RESTO1.COD_CARACTERISTICA =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')    ) AS ID_INSTAL   FROM   CENBDE_VALOR_CARAC_TIPO C, CENBDE_TIPO_RESTO R, CENBDE_VALOR_CARAC_TIPO CARAC_TECNO, CENBDE_TIPO_RESTO RESTO,   CENBDE_V_ELEMENTOS ELEM,   (SELECT    ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV   START WITH AV.ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')   AND AV.ID_ELEMENTO = ?   CONNECT BY PRIOR AV.ID_ELEM_ARBOL= AV.ID_ELEM_ARBOL_PADRE) ARBOL   WHERE   C.ID_TIPO_RESTO = R.ID_TIPO_RESTO AND   R.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') AND   C.VALOR_CARACTERISTICA = ? AND   C.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO   AND ELEM.ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO   AND CARAC_TECNO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO   AND CARAC_TECNO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO   AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA')   AND (CARAC_TECNO.VALOR_CARACTERISTICA = ? OR ? IS NULL OR ? ='') ) GRUPOS, CENOPE_DELI_INSTALACION   WHERE    GRUPOS.ID_INSTAL = CENOPE_DELI_INSTALACION.ID_SECUENCIAL_ELEMENTOS   ORDER BY GRUPOS.NOM_FUNCIONAL ASC";
		
		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		this.ps =   conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}  
	
   // Sustituye todas las apariciones de aOldPattern en aInput por aNewPattern
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index without moving startIdx, looping forever.
    if (aOldPattern.equals("")) {
        return aInput;
		}
    StringBuffer result= new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are found left to right, and the search resumes after each one, so inserted text is
    // never rescanned. Example: "A_LAN_i18N_B" with "LAN_i18N" replaced by "ES" gives "A_ES_B".
    while((idxOld = aInput.indexOf(aOldPattern, startIdx))>= 0){
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        startIdx= idxOld + aOldPattern.length();
    }
    // Appends the tail after the last match, or the whole input when nothing matched.
    result.append(aInput.substring(startIdx));
    return result.toString();
     }   

	/**
	* Method that open all the jdbc connecctions used by this class.
	* @return true if the connections have been openend with no problems.
	*/
	private boolean openConnections() {
		boolean bOk =   true;
		strError =   new String();
		if (!bSetConnection) {
			try {
				// Reuses an open connection, so executes without closeStatements in between keep
				// one pooled connection.
				if (conndbcenope == null)
					conndbcenope =   refPool.getConnection("dbcenope", "CENOPE_GET_GRUPOS_BY_TYPE_GROUP_METHOD");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";	
				bOk =  false;
			}
		}
		return bOk;
	}


	/**
	* Method that closes all the jdbc connecctions used by this class.
	* @return true if the connections have been closed with no problems.
	*/
	private boolean closeConnections() {
		boolean bOk =   true;
		strError =   new String();
		// No cerraremos las conexiones si fueron establecidas mediante la llamada al método setConnection por el usuario
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_GET_GRUPOS_BY_TYPE_GROUP_METHOD", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";	
				bOk =  false;
			}
			// Cleared even on a failed release, so the next open takes a fresh connection.
			conndbcenope =   null;
		}
		return bOk;
	}


	/**
	* Method that executes the queries.
	* @return true if the queries have been executed with no problems.
	* @throws GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux =   new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument;
			// Obtenemos los argumentos para la qs
			vQueryArgument =   (Vector) vArguments.get(0);
			// Four values are needed. Value 0 binds placeholder 1, value 1 binds 2, value 2 binds
			// 3, and value 3 binds 4 to 6. Every entry must be a String, or the cast fails and is
			// reported with code -2.
			if (vQueryArgument.size() != 4)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			this.ps.setString(1, (String) vQueryArgument.get(0));
			// Parsed as a decimal and truncated, so "15" and "15.9" both bind 15. Non-numeric or
			// null text throws, and the error is reported with code -2.
			this.ps.setLong(2,    new Double((String)vQueryArgument.get(1)).longValue());
			this.ps.setString(3, (String) vQueryArgument.get(2));
			// The same value fills all three filter places. A null value, or on Oracle an empty
			// string, makes the IS NULL test true, which disables the technology filter.
			this.ps.setString(4, (String) vQueryArgument.get(3));
			this.ps.setString(5, (String) vQueryArgument.get(3));
			this.ps.setString(6, (String) vQueryArgument.get(3));
			
			// Setted QS 0 of method 'CENOPE_GET_GRUPOS_BY_TYPE_GROUP_METHOD' (QS name) 'CENOPE_GET_GRUPOS_BY_TYPE_GROUP_QUERY' (SQL name)
			vResultSetQuery =   new Vector(2);
			vResultSetQuery.add(0,"CENOPE_GET_GRUPOS_BY_TYPE_GROUP_QUERY");
			vResultSetQuery.add(1,this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Set only after the query ran. On failure, earlier results stay in place.
			this.vResultSet =   vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Casting and parsing failures from the binds above arrive here as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
