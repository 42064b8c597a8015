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
 * Runs the single query CENOPE_QRY_DETALLE_TIPO_TURNO with one argument bound as a long. Its
 * result set stays open until closeStatements closes the statement that produced it.
 */
public class CENOPE_MET_DETALLE_TIPO_TURNO implements IExecutorMethod   {

	// Last error message and method name
	private String strError = null;
	private String strMethodName = null;

	// Arguments supplied to the prepare
	private Vector vArguments = null;

	// ResultSets to return
	private Vector vResultSet = null;

	// If the connections are outside to this class
	private boolean bSetConnection = false;

	// Language
	private String strLanguageUser = null;

	// Queries
	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

  /**
   * @param     strMethod          Name of the method to execute
   * @param     vArgumentValues      Vector with the method primitive arguments types and value
   *
   *      Vector or primitive types arguments for every query taht will be executed.
   *      Each Vector of primitive arguements will be inside an unique Vector.
   *      For example: We have an execution block with 3 queries and primitive
   *                   arguments for them
   *                   q1 (String), q2 (long,String), q3 (long,String,double)
   *                   vArguments = new Vector();
   *                   Vector query1 = new Vector();
   *                   query1.add("String");
   *                   vArguments.add(0,query1);
   *                   Vector query2 = new Vector();
   *                   query2.add("long");
   *                   query2.add("String");
   *                   vArguments.add(1,query2);
   *                   Vector query3 = new Vector();
   *                   query3.add("long");
   *                   query3.add("String");
   *                   query3.add("double");
   *                   vArguments.add(2,query3);
   *
   * @param   lUserId       User identification
   * @param   strUserName   User name
   * @param   lProfileId  Id. of profile
   * @param   strLanguage User's language
   * @param   strCountry  User's country
   */

  public void  init(String strMethod,
                    Vector  vArgumentValues,
                    long  lUserId,
                    String strUserName,
                    long  lProfileId,
                    String strLanguage,
                    String strCountry) {


    strMethodName = strMethod;
    // A null strLanguage throws NullPointerException here. The query text has no LAN_i18N tag, so
    // the language never changes it.
    strLanguageUser = strLanguage.toUpperCase();
    // The caller's Vector is kept by reference, so changes made to it after init are seen by the
    // next execute.
    vArguments = vArgumentValues;

  }


  /**
   * Save a Fix Connection
   * @param conn external connection
      */
  public void setConnection(Connection conn) {

    // A null connection is ignored. Once an external connection is set, closeConnections neither
    // frees nor clears it, so the caller owns closing it.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }

  }


  /**
   * This method return the Max number of Record that each one of the querys
   * could return as Object(Integer)
   *
   * @return Vector of Integer
   */
  public Vector getMaxNumberOfRecords() {

    // One entry per query. 0 matches the setMaxRows(0) in prepare, which in JDBC means no row
    // limit.
    Vector  vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }


   /**
   * getResultSet    Return the ResultSet
   *
   * @param  strQueryName        Name of the Query
   *
   *
   * @return  ResultSet
   * @exception NameNotFoundException
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {

    // Retrieve result sets
    if (strQueryName.equals("CENOPE_QRY_DETALLE_TIPO_TURNO"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);


    // Only the exact, case-sensitive query name gets past the check. Before a successful execute,
    // vResultSet is still null, so even that name fails with NullPointerException.
    throw new NameNotFoundException(13,strQueryName);

  }


  /**
   * execute
   *  executes the querys with a forward only result set.
   *
   * @param none
   */
  public boolean execute() throws GcqsQuerySystemException  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * execute
   *  executes the querys with the given browse mode.
   *
   * @param  nBrowseMode  TYPE scroll.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    // Uses the arguments given to init. Without init, vArguments is null, and the
    // NullPointerException from prepare is not caught here.
    try {

      closeStatements();
      // Chek and prepare the Querys to Execute
      prepare(nBrowseMode);

      // Execute the Querys to load de data
      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      // Rethrown as it is, so the caller keeps the code set by prepare or executeQuerys.
      throw ex;
    } catch (SQLException ex){
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }


  /**
    * execute
    * @param strMethod      method to execute
    * @param vArgumentsParam arguments to execute the querys
    *
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
     return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }


  /**
   * execute
   * @param strMethod      method to execute
   * @param vArgumentsParam arguments to execute the querys
   * @param  nBrowseMode  TYPE scroll.
   *
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

    // Closing first also closes the result set returned by the previous run, because JDBC closes
    // it with its statement. It also hands a pooled connection back before prepare takes one
    // again.
    try {

       // Close all the querys and close everything
       closeStatements();

       strMethodName=strMethod;
       vArguments = vArgumentsParam;

      // Chek and prepare the Querys to Execute
       prepare(nBrowseMode);

      // Execute the Querys to load de data
       return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex){
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /**
    * Get the Result Sets for all the querys that compose the method
    *
    * @return Vector
    */
   public Vector getResults(){
     // Each element is a {query name, ResultSet} pair. The value is null until a query has run.
     return vResultSet;
   }



   /**
   * closeStatement( )  -this method close the statement that is not more to use
   * This method can close de querys connections if they are not set up from
   * outside.
   *
   * @param none
   * @return none
   * @exception SQLException
   */
  public void closeStatements() throws SQLException  {


    strError = new String();
    boolean bError=false;

    // Closing the statement also closes its result set, so result sets handed out earlier can no
    // longer be read.
    try {if (ps0 != null) ps0.close();}
    catch (SQLException sqlex){
      strError+=("Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n");
      bError=true;
    }
    // Cleared even when close failed, so a later call does not close that statement again.
    ps0=null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (! bConnOk) ) throw new SQLException(strError);

  } // End Close


  /**
   * prepare( )  -this method checks the argument blocks, opens the connection
   * from the pool unless it was supplied from outside, and prepares the query.
   *
   * @param  nBrowseMode  TYPE scroll.
   * @return none
   * @exception SQLException,GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {


    // Chek for argument errors and argument blocks and number of queries
    if (vArguments.size() != 1)
      throw (new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match"));


    // Preparamos / asignamos la conexiones.
    if (! openConnections())
      throw new SQLException(strError);

    // Init the strings of the completes querys to execute
    String sQueryToken0 = "SELECT"+
"    A.ID_RELA_CONFIG_TURNOS,"+
"    A.DES_TURNO,"+
"    A.NUM_ORDEN,"+
"    A.HOR_INI,"+
"    A.HOR_FIN,"+
"    A.COD_OCUPACION,"+
"    A.OPTIMIST_LOCK,"+
"    A.COLOR"+
"   FROM"+
"    CENOPE_RELA_CONFIG_TURNOS A,"+
"    CENOPE_RELA_TIPOS_TURNO B"+
"   WHERE B.ID_TIPO_TURNO = A.ID_TIPO_TURNO"+
"    AND IND_ACTUAL_VISIBLE = 1"+
"    AND A.ID_TIPO_TURNO = ?"+
"   ORDER BY NUM_ORDEN";
        // The text above has no LAN_i18N in it, so this returns it unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

      // nBrowseMode must be one of the ResultSet.TYPE_ constants. Rows are read-only.
      ps0=
    conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

  // set the max rows available to retrieve.
  ps0.setMaxRows(0);
  }


  /**
   * Replace the language tag in sql expressions.
   */
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // Without this guard, indexOf("") would match at startIdx every time while startIdx never
    // moves, and the loop would not end.
    if ( aOldPattern.equals( "" ) ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap. The search resumes past each match, so
    // inserted text is never scanned again. Example: "x LAN_i18N y LAN_i18N" with "ES" gives "x ES
    // y ES".
    while ( ( idxOld =
      aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {
      result.append( aInput.substring( startIdx, idxOld ) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring( startIdx ) );
    return result.toString();
  }


  /**
   * openConnections( )  -this method takes a connection from the pool
   * unless the connection was supplied from outside.
   *
   * @param none
   *
   * @return true if the connection is available
   */
  private boolean openConnections()  {

    boolean bOk=true;
    strError = new String();

    // Internal connections with management class
    if (!bSetConnection) {
      try{
       // A connection still held from an earlier call is reused. Any exception becomes false, with
       // its message in strError.
       if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DETALLE_TIPO_TURNO");

    } catch(Exception excp){
      strError+=("Msg=" + excp.getMessage() + "\r\n");
      bOk=false;
    }
    }

    return bOk;
  } // End openConnection


  /**
   * closeConnections( )  -this method returns the connection to the pool except in
   * case were the connection was supplied from outside.
   *
   * @param none
   * @return true if the connection was released without errors
   */
  private boolean closeConnections() {

    boolean bOk=true;
    strError = new String();
    if (!bSetConnection) {
      try{
      if (conndbcenope != null) refPool.freeConnection("dbcenope",
              "CENOPE_MET_DETALLE_TIPO_TURNO",
               conndbcenope);
    } catch(Exception excp){
      strError+=("Msg=" + excp.getMessage() + "\r\n");
      bOk=false;
    }
      // Cleared even if freeConnection failed, so the next openConnections asks the pool for a new
      // connection.
      conndbcenope=null;
    }

    return bOk;
  } // End closeConnections


   /**
   * Binds the argument and executes the query, keeping its result set.
   *
   * @param none
   */
  private boolean executeQuerys () throws GcqsQuerySystemException {

    // The single argument must be a numeric String. It is parsed as a double and truncated, so
    // "42.9" binds 42 and "1e3" binds 1000. Values above 2^53 lose precision: "9007199254740993"
    // binds 9007199254740992.
    try {

      // Temporary vector with the resultset{queryname,resultset}
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;

      // Select ---------------------------------------------------------------
      // Init arguments
      vQueryArgument = (Vector) vArguments.get(0);

     // Chek for argument errors and query block
     if (vQueryArgument.size() != 1)
     throw (new GcqsQuerySystemException(1,"Invalid number of arguments"));

     // Set the arguments to the sentence
     ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

     // Save the resultset for this query with it's name
     Vector vResultSetQuery = new Vector(2);
     // Must equal the name tested in getResultSet.
     vResultSetQuery.add(0,"CENOPE_QRY_DETALLE_TIPO_TURNO");
     vResultSetQuery.add(1,ps0.executeQuery());
     vResultSetAux.add(0,vResultSetQuery);

      // End Select ------------------------------------------------------------

      // Set the result sets for this query
     vResultSet = vResultSetAux;

     // Query block executed correctly
     return true;

    } catch (SQLException sqlex) {
      // SQL failures map to -1, the same code execute uses for them.
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Caught before Exception so the argument-count error keeps code 1 instead of becoming -2.
      throw ex;
    } catch (Exception ex) {
      // A non-numeric, null or non-String argument ends here as -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }

  } // End executeQuerys

  } // End Execute Class
