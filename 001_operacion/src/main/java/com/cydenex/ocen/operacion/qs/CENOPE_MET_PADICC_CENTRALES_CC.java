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
 * Runs one two-parameter query on CENBDE_ELEMENTOS. It selects rows whose COD_TIPO_ELEMENTO and
 * COD_FUNCIONAL_PADRE equal the two arguments. The connection is taken from the "dbcenope" pool or
 * supplied through setConnection.
 */
public class CENOPE_MET_PADICC_CENTRALES_CC implements IExecutorMethod {
   private String	strError;
	private String	strMethodName;
	private Vector	vArguments;				//arguments sent to queries
	private Vector	vResultSet;

	/**
	 * Becomes true only in setConnection and is never reset. After that the connection is never
	 * returned to the pool by this class.
	 */
	private boolean	bSetConnection;

	private PreparedStatement	ps;

   //connection pool manager
	private Pool	refPool;

	private Connection conndbcenope;

  public CENOPE_MET_PADICC_CENTRALES_CC() {
    super();
	strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps = null;
	refPool =  Pool.getInstance();		//connection pool manager
    conndbcenope = null;
}


   /** Initialize query system.
    *
    * <p>
    * This method is part of the Queruy System and should be overload by the
    * methods of specific classes.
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
	// The block count is checked in prepare and the block contents in executeQuerys, not here.
	vArguments = vArgumentValues;
  }




   /** Assign a connection.
    *
    * <p>
    * This method allows assigning a connection to the method. Once the method is assigned to
    * the connection, the method will no longer need to obtain the connection to the data base
    * from any connection pool.
    *
    * @param conn Connection. Reference to a connection of the data base. If the parameter that is
    * sent is null, no connection is assigned to the method and the method will continue to obtain
    * connections from some pool.
    */
  public void setConnection(Connection conn) {
	if (conn != null) {
    // The pool connection is released first, since after the flag is set closeConnections skips
    // the pool. A null conn is ignored.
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
    // One entry for the one query. 0 agrees with setMaxRows(0), meaning no row limit in JDBC.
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
    // Requires a successful execute first, otherwise vResultSet is null. Unknown names fail with
    // code 13.
    if (strQueryName.equals("CENOPE_QRY_PADICC_CENTRALES_CC"))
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
		// Uses the arguments from init. SQLException is wrapped with -1; GcqsQuerySystemException
		// passes through.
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
		// Closes the previous statement and returns a pool connection before prepare obtains one
		// again. A close failure ends the call with code -1.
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
		// Each failure appends one \r\n-terminated line with message, vendor code and SQLState.
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
    // Cleared even after a failed close.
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
	// Exactly one argument block for the one query, else code 6, before any connection is taken.
	if (vArguments.size() != 1)		//Número de argumentos
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	//get or obtain connections
	if (!openConnections()) throw new SQLException(strError);


	//CENOPE_QRY_PADICC_CENTRALES_CC

	ps = conndbcenope.prepareStatement("SELECT * FROM CENBDE_ELEMENTOS "+
									 "  WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO =? "+
									 "  \t AND CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE =?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Max rows 0 means the driver applies no limit, matching getMaxNumberOfRecords.
	ps.setMaxRows(0);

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
	boolean bOk = true;

	strError = new String();

	//If no connection was assigned to the method (method setConnection), it gets connections of the pools.
	if (!bSetConnection) {
		// Only fetched when no connection is held. Any exception becomes false plus text in
		// strError, which prepare throws as SQLException.
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_PADICC_CENTRALES_CC"); }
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
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope",  "CENOPE_MET_PADICC_CENTRALES_CC", conndbcenope); }
		catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk=false; }
		// Nulled even when freeConnection failed, so the release is not attempted again.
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
	// Non-String arguments raise ClassCastException, which is reported as code -2. SQL failures
	// become -1.
	try {
		Vector vResultSetAux = new Vector(1);

		Vector vQueryArgument, vResultSetQuery;

		// Ejecucion de cada consulta asociada

 	   vQueryArgument = (Vector)vArguments.get(0);
       // The block must hold exactly two values: element type code first, parent functional code
       // second. Otherwise code 1.
       if (vQueryArgument.size() != 2)						//Número de argumentos
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// Placeholder order follows the WHERE clause: 1 is COD_TIPO_ELEMENTO, 2 is
		// COD_FUNCIONAL_PADRE.
		ps.setString(1, (String)vQueryArgument.get(0));
        ps.setString(2, (String)vQueryArgument.get(1));

		vResultSetQuery = new Vector(2);									//Elabora un vector para mantener el registro de las operaciones a realizar
		vResultSetQuery.add(0, "CENOPE_QRY_PADICC_CENTRALES_CC");
		vResultSetQuery.add(1, ps.executeQuery());							//Inserta la ejecucion de la setencia corrida a una estructura de registro
		vResultSetAux.add(0, vResultSetQuery);								//Inserta el registro de ejecucion en una estructura de operaciones a realizar

		// Replaced only on success; a failed run leaves earlier results in place.
		vResultSet = vResultSetAux;
	}
	catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
	catch (GcqsQuerySystemException ex) { throw ex; }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString());}
	return true;
 }





}
