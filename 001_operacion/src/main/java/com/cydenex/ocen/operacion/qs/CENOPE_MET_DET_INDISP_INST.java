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
 * Runs the single query CENOPE_QRY_DET_INDISP_INST. Its one long argument is matched against
 * IND.ID_IND_INST.
 */
public class CENOPE_MET_DET_INDISP_INST implements IExecutorMethod   {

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
    // The uppercased value is what goes into the SQL literal, so "es" is sent as 'ES'. A null
    // language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;

  }


  /**
   * Save a Fix Connection
   * @param conn external connection
      */
  public void setConnection(Connection conn) {

    // A null connection is ignored. After an external connection is set, closeConnections leaves
    // it alone, and closing it is up to the caller.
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

    // One entry per query. 0 agrees with setMaxRows(0) in prepare, which in JDBC means no limit.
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
    if (strQueryName.equals("CENOPE_QRY_DET_INDISP_INST"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);


    // Any name other than the exact query name ends here. Before a successful execute, vResultSet
    // is null, so the matching name fails with NullPointerException.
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

    // Relies on init having set vArguments. Without it, prepare throws NullPointerException, which
    // these catches do not handle.
    try {

      closeStatements();
      // Chek and prepare the Querys to Execute
      prepare(nBrowseMode);

      // Execute the Querys to load de data
      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      // Passed on as it is, so the code from prepare or executeQuerys reaches the caller.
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

    // closeStatements runs first so the earlier statement and its result set are closed, and a
    // pooled connection is returned before prepare takes one again.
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
     // Returns the held Vector of {query name, ResultSet} pairs, or null before any run.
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

    // In JDBC, closing the statement closes its current result set too, so earlier results become
    // unreadable.
    try {if (ps0 != null) ps0.close();}
    catch (SQLException sqlex){
      strError+=("Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n");
      bError=true;
    }
    // Cleared even after a failed close, so the statement is not closed a second time.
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
    String sQueryToken0 = "SELECT IND.ID_IND_INST,"+
"    IND.COD_IND_INST,"+
"    IND.ELEM_IND,"+
"    EL1.NOM_FUNCIONAL AS ELEM1,"+
"    IND.ELEM_INTV,"+
"    EL2.NOM_FUNCIONAL AS ELEM2,"+
"    IND.COD_MODO_FUNCIONAM,"+
"    IND.ID_CAUSA,"+
"    CENBDT_TRASLATE_TEXT(CAU.DESCRIPCION , 'LAN_i18N')AS CAUSA,"+
"    IND.FEC_INI_TS,"+
"    IND.FEC_FIN_TS,"+
"    IND.FEC_NOT_INI_TS,"+
"    IND.FEC_NOT_FIN_TS,"+
"    IND.DESCRIPCION,"+
"    IND.OPTIMIST_LOCK ,"+
"    IND.FLG_AUTOM,"+
"    COD_REPOS,"+
"    NUM_MIN_REP_EMERG,"+
"    COD_MOTIVACION,"+
"    FEC_HOR_INI_REPOS,"+
"    FEC_HOR_FIN_REPOS,"+
"    NOTA_EJERCICIO  AS NOTA,"+
"    FEC_NOTA_TS  AS FEC_NOTA,"+
"    FEC_FIN_NOTA_TS  AS FEC_FIN_NOTA,"+
"    CENBDT_TRASLATE_TEXT(CAU.CODIGO , 'LAN_i18N')AS COD_CAUSA,"+
"    COD_TIPO_INTERRUPCION,"+
"    NEOMANTE"+
"   FROM CENOPE_GEST_IND_INST IND,"+
"    CENBDE_ELEMENTOS EL1,"+
"    CENBDE_ELEMENTOS EL2,"+
"    CENOPE_COMUN_CAUSA CAU"+
"   WHERE IND.ID_IND_INST = ?"+
"   AND EL1.ID_SECUENCIAL_ELEMENTOS (+) = IND.ELEM_IND"+
"   AND EL2.ID_SECUENCIAL_ELEMENTOS (+) = IND.ELEM_INTV"+
"   AND CAU.ID_CAUSA (+) = IND.ID_CAUSA";
        // The language goes inside an SQL literal, so quotes are doubled
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",
            strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

      // 'LAN_i18N' sits inside two quoted literals passed to CENBDT_TRASLATE_TEXT. With quote
      // doubling, language "o'x" becomes 'O''X'. The (+) marks are outer joins, so a row with no
      // matching element or cause is still returned, with nulls in those columns.
      ps0=
    conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

  // set the max rows available to retrieve.
  ps0.setMaxRows(0);
  }


  /**
   * Replace the language tag in sql expressions.
   */
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // An empty pattern would let indexOf match at startIdx forever with no advance, so the input
    // is returned as it is.
    if ( aOldPattern.equals( "" ) ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces every non-overlapping match, left to right. Text already inserted is not rescanned.
    // Example: "'LAN_i18N' 'LAN_i18N'" with "ES" gives "'ES' 'ES'".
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
       // A connection already held is reused across calls. Any exception is turned into false,
       // with its message kept in strError.
       if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DET_INDISP_INST");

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
              "CENOPE_MET_DET_INDISP_INST",
               conndbcenope);
    } catch(Exception excp){
      strError+=("Msg=" + excp.getMessage() + "\r\n");
      bOk=false;
    }
      // Set to null even when freeConnection failed, so the next open takes a fresh connection
      // from the pool.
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

    // The argument must be one String holding a number. It is read as a double and truncated:
    // "17.8" binds 17, and "2e2" binds 200. Beyond 2^53, digits are lost, so "9007199254740993"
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
     // Must match the name checked in getResultSet.
     vResultSetQuery.add(0,"CENOPE_QRY_DET_INDISP_INST");
     vResultSetQuery.add(1,ps0.executeQuery());
     // vResultSet is replaced only after the query has run, so a failure leaves the previous value
     // in place.
     vResultSetAux.add(0,vResultSetQuery);

      // End Select ------------------------------------------------------------

      // Set the result sets for this query
     vResultSet = vResultSetAux;

     // Query block executed correctly
     return true;

    } catch (SQLException sqlex) {
      // SQL errors become code -1.
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Placed ahead of the Exception catch so the argument-count error keeps code 1.
      throw ex;
    } catch (Exception ex) {
      // Parsing, cast or null failures of the argument become code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }

  } // End executeQuerys

  } // End Execute Class
