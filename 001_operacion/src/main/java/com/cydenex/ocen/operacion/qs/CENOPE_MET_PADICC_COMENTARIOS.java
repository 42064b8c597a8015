package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs two queries in a fixed order. The first reads comments for one associated node on one day.
 * The second reads the first comment of each qualifying INGE incident for a node. Results are
 * stored at indices 0 and 1 of vResultSet in that order.
 */
public class CENOPE_MET_PADICC_COMENTARIOS implements IExecutorMethod {
   private String	strError;
	private String	strMethodName;
	private Vector	vArguments;				//arguments sent to queries
	private Vector	vResultSet;

	/**
	 * Set only by setConnection and never cleared. When true, the connection is never returned to
	 * the pool here.
	 */
	private boolean	bSetConnection;
  private PreparedStatement psComentarios;
   /**
    * Left at Java's default null by the constructor; closeStatements checks for null before
    * closing.
    */
   private PreparedStatement psListaIngeComentarios;

   //connection pool manager
	private Pool	refPool;

	private Connection conndbcenope;

  public CENOPE_MET_PADICC_COMENTARIOS() {
    super();
	strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    psComentarios = null;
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
    // Frees any pool connection before the flag stops closeConnections from doing so. A null conn
    // leaves state untouched.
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
    // Two entries, index order matching the two queries. 0 agrees with setMaxRows(0), meaning no
    // limit.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0,new Integer(0));
	  vMaxNumberOfRecords.add(1,new Integer(0));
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
    // Names map to fixed indices: COMENTARIOS is 0 and COMENT_LIST_INGE is 1. Calling before a
    // successful execute hits a null vResultSet. Unknown names fail with code 13.
    if (strQueryName.equals("CENOPE_QRY_PADICC_COMENTARIOS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_PADICC_COMENT_LIST_INGE"))
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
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
		// Uses the arguments from init. SQLException is wrapped as -1; GcqsQuerySystemException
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
		// Both previous statements and the pool connection are released before prepare reopens
		// them. A close failure stops with code -1.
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

	try { if (psComentarios != null) psComentarios.close(); }
	catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
    // Cleared even if close failed. The second statement is still attempted, and both messages
    // accumulate in strError.
    psComentarios = null;

	try { if (psListaIngeComentarios != null) psListaIngeComentarios.close(); }
	catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
    psListaIngeComentarios = null;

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
	// Exactly two argument blocks, one per query in query order, else code 6.
	if (vArguments.size() != 2)		//Número de argumentos
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	//get or obtain connections
	if (!openConnections()) throw new SQLException(strError);


	//CENOPE_QRY_PADICC_COMENTARIOS

	psComentarios = conndbcenope.prepareStatement("SELECT \"CENOPE_PADI_COMENTARIOS\".\"FEC_HOR_ACT\" FEC_HOR_COMENTARIO_TS, "+
  "   \"CENOPE_PADI_COMENTARIOS\".\"COD_USU_COMENTARIO\", "+
  "   \"CENOPE_PADI_COMENTARIOS\".\"DES_COMENTARIO\" "+
  "   FROM \"CENOPE_PADI_COMENTARIOS\" "+
  "   WHERE ( \"CENOPE_PADI_COMENTARIOS\".\"COD_NODO_ASOCIADO\" = ? ) AND "+
  "   ( TRUNC( \"CENOPE_PADI_COMENTARIOS\".\"FEC_HOR_COMENTARIO_TS\" ) = TRUNC( ? ) ) "+
  "  ORDER BY \"CENOPE_PADI_COMENTARIOS\".\"FEC_HOR_ACT\" DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// TRUNC on both sides compares calendar days, so the time part of the date argument does not
	// narrow the result.
	psComentarios.setMaxRows(0);


   // Placeholder 1 is an upper bound on FEC_HOR_INI_TS and placeholder 2 is COD_NODO_ASOCIADO, the
   // reverse of the first query's order. Only incidents with ID_INGE_ESTADO 1 and more than one
   // INDISP row not in state 'AI' qualify. For each, the comment with the lowest ID is taken.
   psListaIngeComentarios = conndbcenope.prepareStatement("SELECT COM1.FEC_HOR_ACT FEC_HOR_COMENTARIO_TS, "+
  "  \t COM1.COD_USUARIO_COMENTARIO COD_USU_COMENTARIO, "+
  "  \t COM1.DES_COMENTARIO DES_COMENTARIO "+
  "  FROM CENOPE_INGE_COMENTARIOS COM1, "+
  "  \t CENOPE_INGE_INCIDENCIAS INGE, "+
  "  \t (SELECT A.ID_INGE_INCIDENCIA, COUNT(C.ID_INGE_INDISP) AS NUM_INDISP "+
  "  \t FROM CENOPE_INGE_INCIDENCIAS A, "+
  "  \t \t CENOPE_INGE_TRAMOS B, "+
  "  \t \t CENOPE_INGE_INDISP C "+
  "  \t\t WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "+
  "  \t\t AND B.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS\t "+
  "  \t\t AND C.COD_INGE_ESTADO_IND <> 'AI' "+
  "  \t\t GROUP BY A.ID_INGE_INCIDENCIA) INDISP "+
  "  WHERE (COM1.ID_INGE_COMENTARIO = (SELECT MIN(COM2.ID_INGE_COMENTARIO) "+
  "  \t \t\t\t\t\t\t \t FROM CENOPE_INGE_COMENTARIOS COM2 "+
  "  \t\t\t\t\t\t\t\t WHERE COM2.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA)) "+
  "  AND\tINGE.ID_INGE_ESTADO = 1 "+
  "  AND INDISP.NUM_INDISP > 1 "+
  "  AND INGE.ID_INGE_INCIDENCIA = INDISP.ID_INGE_INCIDENCIA "+
  "  AND INGE.FEC_HOR_INI_TS <= ? "+
  "  AND INGE.COD_NODO_ASOCIADO = ?",  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

   psListaIngeComentarios.setMaxRows(0);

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
		// Fetched only when no connection is held. Any exception yields false with text in
		// strError, rethrown by prepare as SQLException.
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_PADICC_COMENTARIOS"); }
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
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope",  "CENOPE_MET_PADICC_COMENTARIOS", conndbcenope); }
		catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk=false; }
		// Nulled even after a failed freeConnection, so the release is never repeated.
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
	// Casts, date parsing and null values fail as code -2; SQL errors become -1.
	try {
		Vector vResultSetAux = new Vector(2);

		Vector vQueryArgument, vResultSetQuery;


	   vQueryArgument = (Vector)vArguments.get(0);
       // Block 0 must be [node code, date string]. Otherwise code 1.
       if (vQueryArgument.size() != 2)						//Número de argumentos
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    psComentarios.setString(1, (String)vQueryArgument.get(0));
  // The string is parsed by DateConverse.stringLargerToDate and bound as a Timestamp. Only its day
  // matters because of TRUNC in the query.
  psComentarios.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));

		vResultSetQuery = new Vector(2);									//Elabora un vector para mantener el registro de las operaciones a realizar
		vResultSetQuery.add(0, "CENOPE_QRY_PADICC_COMENTARIOS");
		vResultSetQuery.add(1, psComentarios.executeQuery());							//Inserta la ejecucion de la setencia corrida a una estructura de registro
		vResultSetAux.add(0, vResultSetQuery);								//Inserta el registro de ejecucion en una estructura de operaciones a realizar


    //   Comentarios soluciones masivas

    vQueryArgument = (Vector)vArguments.get(1);
       // Block 1 must be [date string, node code], swapped relative to block 0 to follow the
       // placeholders. Otherwise code 1.
       if (vQueryArgument.size() != 2)						//Número de argumentos
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // The timestamp is the inclusive upper bound on the incident start.
    psListaIngeComentarios.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
    psListaIngeComentarios.setString(2, (String)vQueryArgument.get(1));

    vResultSetQuery = new Vector(2);                  //Elabora un vector para mantener el registro de las operaciones a realizar
    vResultSetQuery.add(0, "CENOPE_QRY_PADICC_COMENT_LIST_INGE");
    vResultSetQuery.add(1, psListaIngeComentarios.executeQuery());              //Inserta la ejecucion de la setencia corrida a una estructura de registro
    vResultSetAux.add(1, vResultSetQuery);                //Inserta el registro de ejecucion en una estructura de operaciones a realizar

    // Published only after both queries ran. If the second fails, the first ResultSet is not
    // stored, and vResultSet keeps the earlier run's results.
    vResultSet = vResultSetAux;
	}
	catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
	catch (GcqsQuerySystemException ex) { throw ex; }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString());}
	return true;
 }





}
