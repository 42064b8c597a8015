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
 * Runs the single query CENOPE_QRY_DET_INDISP_INST_HIST_CAMB. Its one long argument is matched
 * against HIST.ID_HIST_CAMBIOS.
 */
public class CENOPE_MET_DET_INDISP_INST_HIST_CAMB implements IExecutorMethod   {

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
    // The uppercased language is placed into the SQL literal, so "es" goes in as 'ES'. A null
    // language throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;

  }


  /**
   * Save a Fix Connection
   * @param conn external connection
      */
  public void setConnection(Connection conn) {

    // A null connection changes nothing. Once an external connection is adopted, closeConnections
    // never frees or clears it, and the caller must close it.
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

    // One entry per query. 0 is the same value prepare passes to setMaxRows, which in JDBC means
    // no row limit.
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
    if (strQueryName.equals("CENOPE_QRY_DET_INDISP_INST_HIST_CAMB"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);


    // Reached for any name other than the exact query name. Before a successful execute,
    // vResultSet is null, so even the right name throws NullPointerException.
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

    // Uses the arguments stored by init. If init was skipped, prepare throws NullPointerException,
    // and it is not caught here.
    try {

      closeStatements();
      // Chek and prepare the Querys to Execute
      prepare(nBrowseMode);

      // Execute the Querys to load de data
      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      // Rethrown as it is, so the code set by prepare or executeQuerys is kept.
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

    // Closing first closes the previous statement and, with it, its result set. It also returns a
    // pooled connection before prepare takes one again.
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
     // Each element is a {query name, ResultSet} pair. The value is null until a run succeeds.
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

    // Closing the statement also closes the result set it produced, so results handed out earlier
    // stop being readable.
    try {if (ps0 != null) ps0.close();}
    catch (SQLException sqlex){
      strError+=("Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n");
      bError=true;
    }
    // Cleared even when close failed, so that statement is not closed again later.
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
    String sQueryToken0 = "SELECT HIST.ID_IND_INST,"+
"    IND.COD_IND_INST,"+
"    HIST.ELEM_IND,"+
"    EL1.NOM_FUNCIONAL AS ELEM1,"+
"    HIST.ELEM_INTV,"+
"    EL2.NOM_FUNCIONAL AS ELEM2,"+
"    HIST.COD_MODO_FUNCIONAM,"+
"    HIST.ID_CAUSA,"+
"    CENBDT_TRASLATE_TEXT (CAU.DESCRIPCION,'LAN_i18N') AS CAUSA,"+
"    HIST.FEC_INI_TS,"+
"    HIST.FEC_FIN_TS,"+
"    HIST.FEC_NOT_INI_TS,"+
"    HIST.FEC_NOT_FIN_TS,"+
"    HIST.OBSERVACIONES AS DESCRIPCION,"+
"    HIST.OPTIMIST_LOCK ,"+
"    IND.FLG_AUTOM,"+
"    HIST.COD_REPOS,"+
"    HIST.NUM_MIN_REP_EMERG,"+
"    HIST.COD_MOTIVACION,"+
"    HIST.FEC_HOR_INI_REPOS,"+
"    HIST.FEC_HOR_FIN_REPOS,"+
"    HIST.NOTA_EJERCICIO AS NOTA,"+
"    HIST.FEC_NOTA_TS AS FEC_NOTA,"+
"    HIST.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,"+
"    HIST.COD_TIPO_INTERRUPCION,"+
"    CAU.CODIGO AS COD_CAUSA,"+
"    HIST.NEOMANTE"+
"   FROM CENOPE_GEST_IND_INST IND,"+
"    CENOPE_GEST_IND_INST_HIST_CAMB HIST,"+
"    CENBDE_ELEMENTOS EL1,"+
"    CENBDE_ELEMENTOS EL2,"+
"    CENOPE_COMUN_CAUSA CAU"+
"   WHERE HIST.ID_HIST_CAMBIOS = ?"+
"   AND IND.ID_IND_INST  = HIST.ID_IND_INST"+
"   AND EL1.ID_SECUENCIAL_ELEMENTOS (+) = HIST.ELEM_IND"+
"   AND EL2.ID_SECUENCIAL_ELEMENTOS (+) = HIST.ELEM_INTV"+
"   AND CAU.ID_CAUSA (+) = HIST.ID_CAUSA";
        // The language goes inside an SQL literal, so quotes are doubled
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",
            strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

      // IND is joined without (+), so a history row whose ID_IND_INST has no row in
      // CENOPE_GEST_IND_INST returns nothing. Elements and cause are outer joins and may come back
      // null. CAUSA is translated, while COD_CAUSA is the raw CAU.CODIGO. Language "o'x" ends up
      // as 'O''X'.
      ps0=
    conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

  // set the max rows available to retrieve.
  ps0.setMaxRows(0);
  }


  /**
   * Replace the language tag in sql expressions.
   */
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // Returning early matters: indexOf("") matches at startIdx on every pass, and startIdx would
    // never move.
    if ( aOldPattern.equals( "" ) ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap, and the inserted text is not searched
    // again. Example: "'LAN_i18N' and 'LAN_i18N'" with "IT" gives "'IT' and 'IT'".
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
       // A connection still held from a previous call is reused. Every exception is turned into
       // false, with its message in strError.
       if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DET_INDISP_INST_HIST_CAMB");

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
              "CENOPE_MET_DET_INDISP_INST_HIST_CAMB",
               conndbcenope);
    } catch(Exception excp){
      strError+=("Msg=" + excp.getMessage() + "\r\n");
      bOk=false;
    }
      // Cleared even after a failed freeConnection, so the next openConnections asks the pool for
      // a new connection.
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

    // The argument must be a single numeric String. It is read as a double and cut to a long, so
    // "8.99" binds 8 and "5e1" binds 50. Above 2^53, precision is lost: "9007199254740993" binds
    // 9007199254740992.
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
     // Must be identical to the name getResultSet compares against.
     vResultSetQuery.add(0,"CENOPE_QRY_DET_INDISP_INST_HIST_CAMB");
     vResultSetQuery.add(1,ps0.executeQuery());
     // vResultSet changes only after this succeeds, so a failed run keeps the earlier value.
     vResultSetAux.add(0,vResultSetQuery);

      // End Select ------------------------------------------------------------

      // Set the result sets for this query
     vResultSet = vResultSetAux;

     // Query block executed correctly
     return true;

    } catch (SQLException sqlex) {
      // SQL errors are reported as -1.
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Must stay before the Exception catch, or the argument-count error would lose code 1 and
      // become -2.
      throw ex;
    } catch (Exception ex) {
      // Non-numeric, null or non-String arguments arrive here and become -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }

  } // End executeQuerys

  } // End Execute Class
