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
 * Runs one query with no bound parameters. It returns COD and DES rows of CENBDT_TABLA for IDTAB
 * 'O2D', either with no language or with the user's language. The result is kept in vResultSet as
 * a single [name, ResultSet] pair. The connection is taken from the "dbcenope" pool or supplied
 * through setConnection.
 */
public class CENOPE_MET_ORG_ENE_NETA implements IExecutorMethod {
   private String	strError;
	private String	strMethodName;
	private Vector	vArguments;				//arguments sent to queries
	private Vector	vResultSet;

	/**
	 * Becomes true only in setConnection and is never reset here. From then on the connection is
	 * neither fetched from nor returned to the pool.
	 */
	private boolean	bSetConnection;
	private String	strLanguageUser;
	private PreparedStatement	ps;
	
   //connection pool manager
	private Pool	refPool;

	private Connection conndbcenope;

  public CENOPE_MET_ORG_ENE_NETA() {
    super();
	strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    strLanguageUser = null;
    ps = null;
	refPool =  Pool.getInstance();			//connection pool manager
    conndbcenope = null;
  }


   /** Initialize query system.
    *
    * <p>
    * This method is part of the Queruy System and should be overload by the 
    * methods of specific classes.
    * </p>
    *
    * @param strMethod String. Name of the method to execute.
    * @param vArgumentValues Vector. Argument(s) values used in the queries.
    * @param lUserId long. Identification number of user who executes a method.
    * @param strUserName String. Name of the user who executes a method.
    * @param lProfileId long. Identification number of profile with which is run method.
    * @param strLanguage String. Preferred language.
    * @param strCountry String. Country to which preferred language.
    */
  public void init(String   strMethod,
                   Vector   vArgumentValues,
                   long     lUserId,
                   String   strUserName,
                   long     lProfileId,
                   String   strLanguage,
                   String   strCountry) {

	strMethodName = strMethod;
	// strLanguage must not be null, because toUpperCase is called on it. The value is written into
	// the SQL text only when prepare runs.
	strLanguageUser = strLanguage.toUpperCase();
	vArguments = vArgumentValues;
  }



   /** Assign a connection.
    *
    * <p>
    * This method allows assigning a connection to the method. Once the method is assigned to 
    * the connection, the method will no longer need to obtain the connection to the data base
    * from any connection pool.
    * </p>
    *
    * @param conn Connection. Reference to a connection of the data base. If the parameter that is 
    * sent is null, no connection is assigned to the method and the method will continue to obtain 
    * connections from some pool.
    */
  public void setConnection(Connection conn) {
	if (conn != null) {
    // Any pool connection is returned before the flag is set. Once bSetConnection is true,
    // closeConnections no longer frees anything, so an earlier pool connection would stay held. A
    // null conn changes nothing.
    closeConnections();			//close the conections obtained by the method
    conndbcenope = conn;
	  bSetConnection = true;
	}
  }



   /** Maximum number of records of each query.
    *
    * @returns A Vector containing the maximum number of records of each query of the method.
    */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // There is one entry per query, in query order. The 0 agrees with setMaxRows(0), which in JDBC
    // means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));  //ilimitado
	  return vMaxNumberOfRecords;	  
  }



   /** Returns a result set.
    *
    * <p>
    * This method returns a query result set. This method should be implemented in 
    * each class corresponding to a method of the query system.
    * </p>
    *
    * @param strQueryName String. Query for which the result set is requested.
    *
    * @returns The reference to the result set.
    *
    * @exception NameNotFoundException If the name indicated in the strQueryName parameter is not found.
    */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // This is valid only after a successful execute; before that vResultSet is null and the lookup
    // throws NullPointerException. Index 0 is the only query's pair and position 1 holds its
    // ResultSet. Any other name fails with code 13.
    if (strQueryName.equals("CENOPE_QRY_ORG_ENE_NETA"))
	    return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
	    throw new NameNotFoundException(13L, strQueryName);
  }
  

   /** Execute a query.
    *
    * <p>
    * This method executes the queries that comprise a method.
    * </p>
    *
    * @returns <b>true</b> if all the queries were executed successfully; otherwise an exception is thrown.
    *
    * @exception GcqsQuerySystemException If an error is produced in the execution of a query.
    */
  public boolean execute() throws GcqsQuerySystemException {
    // Forward-only is the default cursor type for every execute overload.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


   /** Execute a query.
    *
    * <p>
    * This method executes the queries that comprise a method.
    * </p>
    *
    * @param nBrowseMode Result set type used to prepare the statements.
    *
    * @returns <b>true</b> if all the queries were executed successfully; otherwise an exception is thrown.
    *
    * @exception GcqsQuerySystemException If an error is produced in the execution of a query.
    */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try { 
		closeStatements();
		// This reuses the arguments given to init. A GcqsQuerySystemException passes through
		// unchanged; an SQLException from prepare is wrapped with code -1.
		prepare(nBrowseMode);		//Prepare statements to the queries
		return executeQuerys();		//Execute statements
	}
	catch (GcqsQuerySystemException ex) { throw ex; }
	catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString());}
  }


  
   /** Execute a query.
    *
    * <p>
    * This method executes the queries that comprise a method.
    * </p>
    *
    * @param strMethod Name of the method to execute.
    * @param vArgumentsParam Argument(s) values used in the queries.
    *
    * @returns <b>true</b> if all the queries were executed successfully; otherwise an exception is thrown.
    *
    * @exception GcqsQuerySystemException If an error is produced in the execution of a query.
    */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


   /** Execute a query.
    *
    * <p>
    * This method executes the queries that comprise a method.
    * </p>
    *
    * @param strMethod String. Name of the method to execute.
    * @param vArgumentsParam Vector. Argument(s) values used in the queries.
    * @param nBrowseMode Result set type used to prepare the statements.
    *
    * @returns <b>true</b> if all the queries were executed successfully; otherwise an exception is thrown.
    *
    * @exception GcqsQuerySystemException If an error is produced in the execution of a query.
    */
  public boolean execute(String   strMethod,
                         Vector   vArgumentsParam,
                         int      nBrowseMode) throws GcqsQuerySystemException {
	try {
		// The previous statement is closed and the pool connection returned before prepare takes a
		// connection again. A failure while closing surfaces as code -1 and no query runs.
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);		//Prepare statements to the queries
		return executeQuerys();		//Execute statements
	}
	catch (GcqsQuerySystemException ex) { throw ex; }
	catch (SQLException ex) { throw new GcqsQuerySystemException(-1, ex.toString());}
  }



   /** Returns the results of the method.
    *
    * <p>
    * Returns the results of the method.
    * </p>
    *
    * @returns A Vector containing the results of the queries of the method. Each
    * position of the Vector contains a Vector in which:
    * <p>
    * <ul>
    *   <li>The first position is a String containing the name of the query whose result set is in the second position.</li>
    *   <li>The second position is a <b>ResultSet</b> containing the result set of the query.</li>
    * </ul>
    * </p>
    */
  public Vector getResults() {
    return vResultSet;
  }


   /** Close the statements and the connections.
    *
    * <p>
    * Close the statements of the method and the connections used to retrieve data.
    * </p>
    *
    * @exception SQLException If anomalies are presented during the process closing queries.
    */
  public void closeStatements() throws SQLException {
	strError = new String();
	boolean bError = false;

	try { if (ps != null) ps.close(); } 
	catch (SQLException sqlex) { 
		// Each failure adds one line, ending in \r\n, with the message, vendor code and SQLState.
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; 
		bError = true;
	}
    // ps is cleared even when close failed, so a later call does not close it twice.
    ps = null;

	//close the conections obtained by the method
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk) throw new SQLException(strError);
  }



   /** Prepare the statements.
    * <p>
    * This method prepares the statements.
    * </p>
    *
    * @param nBrowseMode Result set type used to prepare the statements.
    *
    * @exception SQLException If the statements cannot be created correctly.
    * @exception GcqsQuerySystemException If the number of argument blocks passed to the method is incorrect.
    */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	// Exactly one argument block is allowed, one per query. The check runs before any connection
	// is taken and fails with code 6.
	if (vArguments.size() != 1)		//Número de argumentos
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	//get or obtain connections
	if (!openConnections()) throw new SQLException(strError);	


	//CENOPE_QRY_ORG_ENE_NETA

	String sQuery = "SELECT COD CODIGO,DES DESCRIPCION   FROM CENBDT_TABLA   WHERE IDTAB ='O2D'  AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

	// the language is placed inside an SQL literal, so its quotes are doubled
	sQuery = CENOPE_MET_ORG_ENE_NETA.replaceLanguage(sQuery,  "LAN_i18N",
			strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

	// The language is already part of the SQL text, so the statement must be prepared again to use
	// another language. It is read-only and uses the caller's cursor type.
	ps = conndbcenope.prepareStatement(sQuery, 
									 nBrowseMode, 
									 ResultSet.CONCUR_READ_ONLY);
	ps.setMaxRows(0);

  }
  
   /** Replaces every occurrence of aOldPattern in aInput with aNewPattern. */
   public static String replaceLanguage(String aInput,  String aOldPattern, String aNewPattern){

	// indexOf with an empty pattern matches at startIdx every time, so without this guard the loop
	// would never advance.
	if ( aOldPattern.equals("") ){
	  return aInput;
	}

	final StringBuffer result = new StringBuffer();

	int startIdx = 0;
	int idxOld = 0;

	// Matches are replaced left to right without overlap. For example, input "a=LAN or b=LAN" with
	// pattern "LAN" and "EN" gives "a=EN or b=EN". Text after the last match is appended once the
	// loop ends.
	while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 ){
	  result.append( aInput.substring( startIdx, idxOld ) );
	  // A null aNewPattern is appended as the four characters "null".
	  result.append( aNewPattern );
	  startIdx = idxOld + aOldPattern.length();
	}

	result.append( aInput.substring( startIdx ) );
	return result.toString();
  }  


   /** Se obtienen las conexiones (campo conn) si no se asignarón mediante
	*  la función setConnection.
	* <p>
	* Se obtienen las conexiones.
    * </p>
	*
    * @returns <b>true</b> si las conexiones necesarias fueron obtenidas correctamente o
	* <b>false</b> si ocurre un error durante el proceso de obtención de las conexiones.
    */
  private boolean openConnections() {
	// An existing connection is reused, and the pool is asked only when the field is null. Any
	// exception is recorded in strError and turns into false, which prepare rethrows as an
	// SQLException with that text.
	boolean bOk = true;
	strError = new String();
	
	//If no connection was assigned to the method (method setConnection), it gets connections of the pools.
	if (!bSetConnection) {
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_ORG_ENE_NETA"); }
		catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk=false; }
	}
	return bOk;
  }

  
   /** Cierra las conexiones (campos conn) que fueron obtenidas con la función openConnections().
	* Las conexiones obtenidas del pool se devuelven al pool y se llevan a su estado inicial (null).
	* Una conexión asignada con setConnection no se cierra.
	* <p>
	* Se cierran las conexiones.
    * </p>
	*
    * @returns <b>true</b> si las conexiones se liberaron correctamente o
	* <b>false</b> si ocurre un error durante el proceso de cierre de las conexiones.
    */
  private boolean closeConnections() {
	boolean bOk = true;
	strError = new String();
	
	//If no connection was assigned to the method (method setConnection), it returns connections to the pools.
	if (!bSetConnection) {
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope",  "CENOPE_MET_ORG_ENE_NETA", conndbcenope); }
		catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk=false; }
		// The field is cleared even if freeConnection threw, so a failed release is not retried.
		conndbcenope = null;
	}
	return bOk;
  }

  
  
   /** Execute the queries.
    * <p>
    * The Queries are executed. Each query has an assigned Vector of parameter values. 
    * The queries are executed in order and sequentially. There is a query for each vector parameters defined.
    * </p>
    * @returns <b>true</b> if the queries were executed successfully 
    *          or throws a <b>GcqsQuerySystemException</b>.
    * @exception GcqsQuerySystemException If the number of arguments is invalid or a query fails.
    */
  private boolean executeQuerys() throws GcqsQuerySystemException {
	// A GcqsQuerySystemException is rethrown unchanged. Other failures, such as casts or null
	// arguments, become code -2, and SQL errors become code -1.
	try {
		Vector vResultSetAux = new Vector(1);

		Vector vQueryArgument, vResultSetQuery;

		// Ejecucion de cada consulta asociada

 	   vQueryArgument = (Vector)vArguments.get(0);
	   
       // The single block must be an empty Vector, because the query has no placeholders. A
       // non-empty block fails with code 1.
       if (vQueryArgument.size() != 0)						//Número de argumentos
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		vResultSetQuery = new Vector(2);									//Elabora un vector para mantener el registro de las operaciones a realizar
		vResultSetQuery.add(0, "CENOPE_QRY_ORG_ENE_NETA");
		vResultSetQuery.add(1, ps.executeQuery());							//Inserta la ejecucion de la setencia corrida a una estructura de registro
		vResultSetAux.add(0, vResultSetQuery);								//Inserta el registro de ejecucion en una estructura de operaciones a realizar

		// vResultSet is replaced only after the query has run, so after a failure the previous
		// results stay visible.
		vResultSet = vResultSetAux;
	}
	catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
	catch (GcqsQuerySystemException ex) { throw ex; }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString());}
	return true;
  }


}
