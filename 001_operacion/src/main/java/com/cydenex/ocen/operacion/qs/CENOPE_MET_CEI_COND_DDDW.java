package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 Query System Design for Method: "CENOPE_MET_CEI_COND_DDDW".<P>
 <FONT SIZE="+2"><B>List of Querys by Blocks:</B></FONT><P>
 BLOCK 0 [<I>MULTIPLE ROW QUERY</I>]: <TABLE BORDER="2"><TR><TD>CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ</TD></TR></TABLE><P>
 */
public class CENOPE_MET_CEI_COND_DDDW implements IExecutorMethod {
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;

  /**
   * Once a caller connection is set this stays true, so the pool is not used again and that
   * connection is never freed here.
   */
  private boolean bSetConnection=false;
  /**
   * Upper-cased in init and written into the SQL as a quoted literal.
   */
  private String strLanguageUser=null; //User specified language.
  private PreparedStatement preparedStatement=null;

  //CEN Pool Objects:
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope=null;

  /** Initializes internal parameters for method execution.
   * @param strMethod Name of the method to execute.
   * @param vArgumentValues A <B>Vector</B> with the arguments to apply to every query within this block.
   *    For example:
   *    <blockquote>vArgumentValues = {<block-1>,<block-2>,<block-3>,..., <block-N>}</blockquote>
   * Each argument of the <B>vArgumentValues</B> vector is a <B>Vector</B> that represents the block values.
   * For example:
   * <blockquote>
        <I>vector</I> = {arg_1, arg_2, arg_3, ... , arg_N}
   * </blockquote>
   * The arguments structure is strictly:
   * <blockquote>
   *    vArgumentValues = {<br>
   *                        &nbsp;&nbsp;&nbsp;&nbsp;block_0_args,&nbsp;&nbsp;&nbsp;<I>block_1_args</I>,&nbsp;&nbsp;&nbsp;<I>...</I>, &nbsp;&nbsp;<I>block_N_args</I><br>
   *                      &nbsp;}
   * </blockquote>
   * @param lUserId An user identifier.
   * @param strUserName An user name.
   * @param lProfileId An user security profile.
   * @param strLanguage A language identifier, for languages dependent queries.
   * @param strCountry A country identifier.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // strLanguage must not be null, or this throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase(); //User language.
    vArguments    = vArgumentValues;
  }//End init method.


  /** Sets a connection object to use it on all the arguments queries.
   * <i>Note: it does not commit.</i>
   * @param conn Connection object to use.
   */
  public void setConnection(Connection conn) {
    if (conn!=null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }//End if connection is not null.
  }//End setConnection.


  /** Max number of records to process by every query.
   * @return A Vector holding the max records value (0 = no restriction) of every query of this block.
   */
  public Vector getMaxNumberOfRecords() {
    //Defaults to: "No restrictions"
    Vector<Integer> vMaxNumberOfRecords = new Vector<Integer>(1);
    // Query "CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ" max records:
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }//End getMaxNumberOfRecords method.



  /**
   * Retrieves the <B>ResultSet</B> of a block of querys.
   * @param strQueryName A query identifier.
   * @return The ResultSet of the query.
   * @throws NameNotFoundException A problem getting the result set of the query (see inner exceptions for details).
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute; before that vResultSet is null. Any other name gives
    // code 13.
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ"))
      return (ResultSet)( (Vector)vResultSet.get(0) ).get( 1 );
    else throw new NameNotFoundException(13L, strQueryName);
  }//End getResultSet method.


  /** Executes the block (a set of query blocks) using the arguments and query blocks specified at Init(...)
   * @return TRUE if query was processed normally. FASLE otherwise.
   * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
   */
  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }//End execute() method.


  /** Executes the block (a set of querys) using the arguments and query blocks specified at Init(...)
    @param nBrowseMode Browsing mode for the server side cursor (ResultSet). Values: <I>ResultSet.TYPE_XXX</I>
   * @return TRUE if query was processed normally. FASLE otherwise.
   * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Any previous statement is closed before prepare replaces its reference.
      closeStatements();
      prepare(nBrowseMode); //Prepare all querys under business context (arguments).
      return executeQuerys(); //Executes all querys for this method.
    }//Enf try.
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }//End execute() method.


  /** Executes the block (a set of querys) using the arguments and query blocks parameters.
   * @param strMethod Name of the method to execute.
   * @param vArgumentsParam Arguments to apply to the block query.
   * @return TRUE if query was processed normally. FASLE otherwise.
   * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }//End execute(String,Vector) method.


  /** Executes the block (a set of querys) using the arguments and query blocks parameters.
   * @param strMethod Name of the method to execute.
   * @param vArgumentsParam Arguments to apply to the block query.
   * @param nBrowseMode Browsing mode for the server side cursor (ResultSet). Values: <I>ResultSet.TYPE_XXX</I>
   * @return TRUE if query was processed normally. FASLE otherwise.
   * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the prior statement, its ResultSet and a pooled connection before a fresh one is
      // taken.
      closeStatements(); //If there was previous statements and resultsets then they are closed (including their resultsets). Also connections are closed.
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare(nBrowseMode); //Prepare all querys under business context.
      return executeQuerys(); //Executes all querys for this method.
    }//End try.
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }//End execute(String,Vector) method.


  /** Returns the results of every query in the block.<BR>The resutls vector of this method holds:<BR>
   * <PRE>
   *       [  {"CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ",  ResultSet}  ]
   *</PRE><P>
   * @return A Vector holding the results (every query ResultSet) of the method.
   */
  public Vector getResults() {
    return vResultSet;
  }//End getResults method.


  /** Closes resources used for this object (statements, resultsets and the pool connection).
   * This method <B>should</B> be called if there is a pending ResultSet opened (not closed) and you want to close it (results and querys statements) and release the pool connection (a connection passed with setConnection is kept open).
   * @throws SQLException Error closing querys statement objects.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try
    { if (preparedStatement != null) preparedStatement.close(); }
    catch(SQLException sqlex)
    { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; }
    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) return;
    else throw new SQLException(strError);
  }//End closeStatements method.


  /** Prepares the querys for the method execution.
   * @param nBrowseMode Browsing mode for the server side cursor (ResultSet). Values: <I>ResultSet.TYPE_XXX</I>
   * @throws SQLException If SQL error occurred while parsing.
   * @throws GcqsQuerySystemException If Query system template hasn't arguments correctly specified.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block for the single query; vArguments must be set first.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    // Six placeholders are filled from the five-value vector in this order: [0] code filter flag
    // ("0" turns it off), [1] code array, [3] flag for the ID list, [2] ID array, [3] again, [4]
    // flag that admits rows with a null ID_PAR_TIP. Example: {"0", codes, ids, "1", "0"} keeps
    // rows whose ID_PAR_TIP is in ids; {"0", codes, ids, "0", "1"} keeps every row. Rows with a
    // null ID_PAR_TIP take their description from CENBDT_TRASLATE_VIEWID in the user language; the
    // others take it from CENOPE_CEI_PAR_TIP.
    String sqlQuery =
              "SELECT CCPITCA.ID_PAR_INP_TIP_CON_ADQ,   "+
              "\t CCPITCA.ID_PAR_TIP,   "+
              "\t CCPITCA.COD_ELE_CLA,   "+
              "\t DECODE(CCPITCA.ID_PAR_TIP,   "+
              "\t \t\t NULL, CENBDT_TRASLATE_VIEWID('O72', 'DES', CCPITCA.COD_ELE_CLA , 'LAN_i18N'),   "+
              "\t\t\t (SELECT DES_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPITCA.ID_PAR_TIP)   "+
              "\t ) AS DES_ELE_CLA   "+
              "FROM    CENOPE_CEI_PAR_INP_TIP_CON_ADQ CCPITCA    "+
              "WHERE (0 = ? OR COD_ELE_CLA IN ( ? ))   "+
              "\t AND ((1 = ? AND ID_PAR_TIP IN ( ? ))   "+
              "\t OR (0 = ? AND ID_PAR_TIP IS NOT NULL )   "+
              "\t OR (1 = ? AND ID_PAR_TIP IS NULL ))";
    // Every LAN_i18N token becomes the user language inside its quotes, with single quotes doubled
    // so the value stays inside the literal; "en" gives 'EN'. This runs before the template is
    // built from sqlQuery.
    sqlQuery = replaceLanguage(sqlQuery, "LAN_i18N", strLanguageUser.replace("'", "''")); //Language to use (as SQL literal text).
    Vector vQueryArgument = null; //Arguments (on a query).

    // Processing query "CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ".
      vQueryArgument = (Vector)vArguments.get(0); //Arguments for a query.
      // Exactly five values; index 3 fills two placeholders, so the vector is one shorter than the
      // placeholder count.
      if (vQueryArgument.size()!=5)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      boolean bArrayExpected=false;
      try {
        // Compose the query based on the template:
        PatternTemplateSQL template = new PatternTemplateSQL(sqlQuery);
        // The flag is set before each cast, so a ClassCastException reports code 11 when a
        // String[] was expected and 12 when a String was.
        bArrayExpected=false; //Waits for a PRIMITIVE argument.

          template.setArgument(0, (String)vQueryArgument.get(0), java.sql.Types.CHAR);

        bArrayExpected=true; //Waits for an ARRAY argument.
          // Empty arrays are rejected with code 19 even when the related flag turns that filter
          // off, so callers still pass at least one element.
          if (((String[])vQueryArgument.get(1)).length==0)
            throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
          template.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);

        bArrayExpected=false; //Waits for a PRIMITIVE argument (the flag argument is bound twice).

          template.setArgument(2, (String)vQueryArgument.get(3), java.sql.Types.CHAR);

        bArrayExpected=true; //Waits for an ARRAY argument.
          if (((String[])vQueryArgument.get(2)).length==0)
	          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
          template.setArgumentArray(3, (String[])vQueryArgument.get(2), java.sql.Types.CHAR);

        bArrayExpected=false; //Waits for a PRIMITIVE argument.

          template.setArgument(4, (String)vQueryArgument.get(3), java.sql.Types.CHAR);

        bArrayExpected=false; //Waits for a PRIMITIVE argument.

          template.setArgument(5, (String)vQueryArgument.get(4), java.sql.Types.CHAR);

        // Compose the prepared statement:
        try {
          // An unfilled placeholder surfaces as NotEnoughArgumentsException and is rethrown as
          // SQLException, which execute reports with code -1.
          preparedStatement = conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          preparedStatement.setMaxRows(0); //Max number of rows for a query (0 = no limit).

        }//End try prepared statement construction.
        catch(NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); } //In this case translates to SQL exception !!!

      }//End try.
      catch(ClassCastException ex) { throw new GcqsQuerySystemException( (bArrayExpected)?(11L):(12L), ((bArrayExpected)?("An array value"):("A primitive value"))+" was expected"); }
  }//End prepare method.

  /**
   * Replaces every non-overlapping occurrence of aOldPattern, left to right; inserted text is not
   * searched again. Example: ("a X b X", "X", "EN") gives "a EN b EN".
   */
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // An empty pattern would match at the same index forever without advancing, so the input is
    // returned unchanged.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    // Appends the tail after the last match, or the whole input when nothing matched.
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }



  /**
   * Gets a connection from the pool.
   * @return True if connection was normally stablished.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      // A pooled connection that is already held is reused rather than taken again.
      try { if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_COND_DDDW"); }
      catch(Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
    }//Attached connections. Do nothing.

    return bOk;
  }//End openConnections method.

  /**
   * Returns the connection to the pool.
   * @return True if connections was normally closed.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try { if (conndbcenope!=null)   refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_COND_DDDW", conndbcenope); }
      catch(Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
      // The reference is dropped even if freeing fails, so it is never freed twice.
      conndbcenope = null;
    }//Attached connections. Do nothing.

    return bOk;
  }//End closeConnections method.


  /** Executes the querys of the method.
   * @return TRUE if querys were processed normally. False otherwise.
   * @throws GcqsQuerySystemException Error executing the method (see inner exceptions for details).
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // Temporarily get the results in this Vector:
      Vector vResultSetAux = new Vector(1); //Vector of results of a method (block).
      // Processing query "CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ".
        // Vector of results of the method, done by adding every query results "vResultSetQuery"
        // (as scalable array) at the results while the querys are executed (every ResultSet is
        // added as a vector "name,resultset").
          Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ"); //Query name.
          // The ResultSet stays open on this statement until closeStatements is called.
          vResultSetQuery.add(1, preparedStatement.executeQuery() ); //Executing query and adding ResultSet.
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after the query succeeds; on any failure the previous results remain.
      vResultSet = vResultSetAux;

      return true;
    }//End try-catch.
    catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
    catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }//End executeQuerys method.

}//End class: "CENOPE_MET_CEI_COND_DDDW".
