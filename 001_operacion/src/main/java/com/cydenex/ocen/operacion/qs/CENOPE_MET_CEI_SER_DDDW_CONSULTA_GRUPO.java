/*
 * Runs eight read-only SQL queries about the level-3 group elements found under a chosen point of
 * a calculation tree, and keeps each open ResultSet paired with its query name. Arguments arrive
 * as eight blocks, one per query, through init or the two-argument execute. Each execute first
 * closes the previous statements and releases the connection. prepare then opens a connection and
 * prepares every statement, and executeQuerys binds the remaining parameters and runs the queries
 * in block order. The connection comes from the shared pool unless setConnection supplied one, and
 * a supplied connection is never returned to the pool here. Results are read through getResults or
 * getResultSet after a successful execute, and they stay open only until the next execute or
 * closeStatements closes their statements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * <P>Object of type <code>IExecutorMethod</code> GcqsMethod <B>CENOPE_MET_CEI_SER_DDDW_CONSULTA_GRUPO</B>.
 * <P>Executes the query method requested together with all its associated queries.
 * <P>The queries associated to this method are:
 * <ul><li>CENOPE_QRY_CEI_PAR_CON_GRU</li>
 * <li>CENOPE_QRY_CEI_PAR_CON_EST_VAL</li>
 * <li>CENOPE_QRY_CEI_PAR_INP_GRU</li>
 * <li>CENOPE_QRY_CEI_PAR_TEM_GRU</li>
 * <li>CENOPE_QRY_CEI_PAR_OUT_GRU</li>
 * <li>CENOPE_QRY_CEI_DISPOSITION_GRU</li>
 * <li>CENOPE_QRY_CEI_PAR_CAU</li>
 * <li>CENOPE_QRY_CEI_NUM_PAR_TIP_GRU</li></ul>
 * <P> The queries are executed in the order in which they are declared. However, if one of the queries fails during its execution, the
 *  Next ones associated to this same method are not executed, so that the method will end with error.
 */
public class CENOPE_MET_CEI_SER_DDDW_CONSULTA_GRUPO implements IExecutorMethod 
{

  /**
  * String which will contain unexpected errors during queries execution
   */
  private String strError=null;

  /**
  * Name of the method to be executed, associated whith this class
   */
  private String strMethodName=null;
  /**
  * Vector of Vector of values. Every Vector is formed by the values given for every querie.
  * These values come either from <code>init</code>, either from <code>execute(String strMethodName,Vector vArguments)</code> previous execution.
   */
  private Vector vArguments=null;
  /**
  * Vector where results are stored. Every element is a Vector whose first position
  * is the name of the query, and the second one is the resulting <code>ResultSet</code>.
   */
  private Vector vResultSet=null;
/**
 * Variable indicating connections have been obtained from the outside
  */
  private boolean bSetConnection=false;
  /**
   * Language code, upper-cased and with single quotes doubled, that prepare puts in place of every
   * LAN_i18N marker inside the SQL literals. Only init sets it, so prepare relies on init having
   * run first.
   */
  private String  strLanguageUser=null;

//  VARIABLES AND DYNAMIC QUERYS
  private PreparedStatement psParCon;
  /**
   * Together with psParCon above, these statements match argument blocks and result positions 0 to
   * 7 in this order: PAR_CON, PAR_CON_EST_VAL, PAR_INP, PAR_TEM, PAR_OUT, disposition, PAR_CAU,
   * NUM_PAR_TIP. prepare recreates each of them, and closeStatements closes each one and sets it
   * to null.
   */
  private PreparedStatement psParConEstVal;
  private PreparedStatement psParInpGru;
  private PreparedStatement psParTemGru;
  private PreparedStatement psParOutGru;
  private PreparedStatement psDisposition;
  private PreparedStatement psParCau;
  private PreparedStatement psNumParTipGru;
//  POOL OF CONNECTIONS
  private Pool refPool = Pool.getInstance();
  /**
   * Connection shared by every statement. It is taken lazily from the pool under the name
   * dbcenope, or supplied by setConnection. It is set to null after a pooled connection is freed,
   * but an external connection is kept across executes.
   */
  private Connection conndbcenope=null;
// ================================================================================================================
/**
 * Initializes the online methods with the fixed class arguments
  */
  public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
  // Only the method name, the language and the argument blocks are kept; the user id, user name,
  // profile id and country parameters are not stored. strLanguage must not be null, because
  // toUpperCase is called on it.
  this.strMethodName=strMethod;
  // Quotes are doubled because the language is written inside SQL string literals
  this.strLanguageUser =strLanguage.toUpperCase().replace("'", "''");
  // The vector is kept as a reference, not copied, so later changes the caller makes to it are
  // seen by the next execute().
  this.vArguments=vArgumentValues;
  }

//=====================================================================================================================
/**
 * Set the connection to the online method from the outside
  */
public void setConnection(java.sql.Connection conn) 
{
// Really existing connection of the internal IExecuterMethod method
  if (conn != null)
  {
// Frees the connection of the internal method
  closeConnections();
// Migrates the connection shared between methods
  conndbcenope= conn;
  // The flag is set only after closeConnections has run, so a connection already taken from the
  // pool is still freed; had it been set first, closeConnections would skip the pool. Nothing here
  // clears it again, so from now on openConnections and closeConnections leave conndbcenope alone.
  // A null argument skips the whole block and leaves the connection and the flag as they were.
  bSetConnection=true;
  }
}

//=====================================================================================================================
/**
 * Returns the maximum number of records allowed to be loaden the Result Set for every result set returned by the
 * different queries of this method. A value of 0 means an undefined maximum number of records.
 * Returns a vector of values. For each query pertaining to this method, there is a value.
 *
 * @return Vector of <code>Integer</code>, specifying the maximum number of records allowed to be loaden the result set.
 */
  public Vector getMaxNumberOfRecords() 
  {
  // One entry per query, in the same order as the result positions. Zero means no limit, which
  // matches the setMaxRows(0) that prepare applies to every statement.
  Vector vMaxNumberOfRecords=new Vector(8);
  vMaxNumberOfRecords.add(0,new Integer(0));
  vMaxNumberOfRecords.add(1,new Integer(0));
  vMaxNumberOfRecords.add(2,new Integer(0));
  vMaxNumberOfRecords.add(3,new Integer(0));
  vMaxNumberOfRecords.add(4,new Integer(0));
  vMaxNumberOfRecords.add(5,new Integer(0));
  vMaxNumberOfRecords.add(6,new Integer(0));
  vMaxNumberOfRecords.add(7,new Integer(0));
  return vMaxNumberOfRecords;
  }


//=====================================================================================================================
  /**
  * Returns a resultSet depending on the querie introduced on it.
  * @param strQueryName is where the name of the querie to be executed is stored.
  * Throws <code>NameNotFoundException</code> if the query does not belong to this method.
  */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Maps each query name to its fixed result position 0 to 7 by exact, case-sensitive
    // comparison. Only a successful executeQuerys assigns vResultSet, so this requires a prior
    // successful execute. A null name throws NullPointerException from equals instead of
    // NameNotFoundException.
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_GRU"))
    return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_EST_VAL"))
    return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_GRU"))
    return (ResultSet)((Vector)vResultSet.get(2)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TEM_GRU"))
    return (ResultSet)((Vector)vResultSet.get(3)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_OUT_GRU"))
    return (ResultSet)((Vector)vResultSet.get(4)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_DISPOSITION_GRU"))
    return (ResultSet)((Vector)vResultSet.get(5)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CAU"))
    return (ResultSet)((Vector)vResultSet.get(6)).get(1);
    if (strQueryName.equals("CENOPE_QRY_CEI_NUM_PAR_TIP_GRU"))
    return (ResultSet)((Vector)vResultSet.get(7)).get(1);
  // Any other name, including one of the eight names in a different letter case, ends here with
  // error code 13.
  throw new NameNotFoundException(13,strQueryName);
  }

// =====================================================================================================================
  /**
  * Executes all the querys in the GcqsQuerySystem method.
  * Opens the connection, sends the query and stores the results of the query in the vector vResultSet.
  * Returns <code>true</code> if everithing has been OK; otherwise a <code>GcqsQuerySystemException</code> is thrown.
  */
  public boolean execute() throws GcqsQuerySystemException {
  // Uses a forward-only cursor, so each ResultSet can be read only from the first row to the last.
  // Pass another ResultSet type to the overload to get scrolling.
  return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
// ---------------------------------------------------------------------------------------------------------------------
  /**
  * Executes all the querys in the GcqsQuerySystem method.
  * Opens the connection, sends the query and stores the results of the query in the vector vResultSet.
  * Returns <code>true</code> if everithing has been OK; otherwise a <code>GcqsQuerySystemException</code> is thrown.
  */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // This overload reuses the argument blocks already held and closes the previous statements
      // first.
      closeStatements();
      // prepare needs argument blocks already held from init or from an earlier execute(String,
      // Vector); this overload supplies none of its own.
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      // Rethrown unchanged so that argument errors keep their own codes and are not wrapped.
      throw ex;
    }
    catch(SQLException ex) {
      // SQLExceptions from closing, connecting or preparing all become code -1 with the driver's
      // text.
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
// =====================================================================================================================
  /**
  * Executes all the querys in the GcqsQuerySystem method.
  * Opens the connection, sends the query and stores the results of the query in the vector vResultSet.
  * Returns <code>true</code> if everithing has been OK; otherwise a <code>GcqsQuerySystemException</code> is thrown.
  */
  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
  // Same as the three-argument form, with a forward-only cursor.
  return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
 }

// ---------------------------------------------------------------------------------------------------------------------
  /**
  * Executes all the querys in the GcqsQuerySystem method.
  * Opens the connection, sends the query and stores the results of the query in the vector vResultSet.
  * Returns <code>true</code> if everithing has been OK; otherwise a <code>GcqsQuerySystemException</code> is thrown.
  */
  public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
 {
    try {
      // Closing comes before the new arguments are stored. If it throws, the method name and
      // argument blocks stay as they were, and the close of every old statement has already been
      // attempted.
      closeStatements();
      this.strMethodName =strMethod;
      // The new blocks replace the old ones even if prepare or executeQuerys then fails, so a
      // later execute() without arguments reuses them.
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
 }
//=====================================================================================================================
  /**
  * Get the result of the execution
  * Returns a vector of vectors, where the first element of the vector is the query name, and the second is the ResultSet.
  */
public Vector getResults()
 {
 // Returns the stored vector itself, not a copy. It is null until the first successful execute,
 // and the ResultSets inside are closed once the next execute or closeStatements closes their
 // statements.
 return vResultSet;
 }

//=====================================================================================================================
  /**
  * Closes all the working statements opened with the database and frees the connection.
  * Throws a <code>SQLException</code> with the collected messages if anything could not be closed.
  */
  public void closeStatements() throws SQLException
  {
  // strError starts empty here and gains one line for each close that fails, in the form Msg=...,
  // Error code=..., State=..., ending with CRLF.
  strError=new String();
  // bError records whether any close failed. Every statement is still tried before a single
  // exception is thrown at the end.
  boolean bError = false;
  try {
  if (psParCon != null) 
  psParCon.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  // Set to null whether or not close succeeded, so a failed close is never retried and prepare
  // always starts from a new statement; each of the eight blocks below follows the same pattern.
  psParCon =null;
  try {
  if (psParConEstVal != null) 
  psParConEstVal.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psParConEstVal =null;
  try {
  if (psParInpGru != null) 
  psParInpGru.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psParInpGru =null;
  try {
  if (psParTemGru != null) 
  psParTemGru.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psParTemGru =null;
  try {
  if (psParOutGru != null) 
  psParOutGru.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psParOutGru =null;
  try {
  if (psDisposition != null) 
  psDisposition.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psDisposition =null;
  try {
  if (psParCau != null) 
  psParCau.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psParCau =null;
  try {
  if (psNumParTipGru != null) 
  psNumParTipGru.close();
    }
  catch (SQLException sqlex) 
    {
    strError=strError+"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
    bError = true;
    }
  psNumParTipGru =null;
  // closeConnections overwrites strError with its own text. The statement messages are therefore
  // saved here and put in front of any connection message afterwards.
  String strStmtError = strError;
  // Runs even when a statement failed to close, so a pooled connection is still handed back. With
  // an external connection this only resets strError and returns true.
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  // Example: one statement fails to close and the pool free succeeds, so bError is true and the
  // exception carries only that statement's line. If nothing failed, nothing is thrown and
  // strError is left empty.
  if (bError || (bConnOk==false)) {
    throw new SQLException(strError);
  }
  }

//=====================================================================================================================
  /**
  * Prepares in a parametrized way all the querys belonging to the method.
  */
private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
// Exactly eight argument blocks are required, one per query in result order; prepare reads block 6
// for PAR_CAU, and executeQuerys reads the others. The check comes before openConnections, so a
// wrong count never takes a connection from the pool.
if (vArguments.size()!=8)
throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
// On failure openConnections has written the pool message into strError, which becomes the
// SQLException text that execute wraps as code -1.
if (openConnections()==false)
throw new SQLException(strError);
// Lists each PAR_CON entry of every level-3 group element reached by the tree walk, with its
// general parameter code and description, its mask code and its translated mask description.
// ELE_DECOD chooses a value by comparing COD_MAS with three global constants. Failing those, it
// gives one constant when the mask has rows in CENOPE_CEI_PAR_CON_EST_MAS and an error constant
// when it has none. The inner DECODE turns a count into a flag, so counts 0 and 5 give 0 and 1.
String sqlParCon="SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"  	 CCPC.ID_PAR_CON AS ID_PAR_CON, "+
"  	 CCPC.ID_PAR_GEN AS ID_PAR_GEN, "+
"  	 (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN) AS COD_PAR_GEN, "+
"  	 (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN) AS DES_PAR_GEN, "+
"  	 CCPTM.ID_PAR_TIP, "+
"  	 CCPTM.COD_MAS, "+
"    CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N') AS DES_MAS,	 "+
"  	 CCPC.ID_PAR_TIP_MAS, "+
"  	 DECODE(CCPTM.COD_MAS, "+
"  	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "+
"  			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  			 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_MAS'), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "+
"  				 ) "+
"  ) AS ELE_DECOD, "+
"  	 CCPC.FLG_PAR_CON_ADQ_MAN AS FLG_MODIFICACION, "+
"  	 CCPC.OPTIMIST_LOCK AS LOCK_PAR_CON "+
"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"+
"  	 ) TGRUPOS, "+
"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "+
" 	  															  UNION  "+
" 																  SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "+
"  	 ) TARBOL, "+
"  	 CENOPE_CEI_PAR_CON CCPC, "+
"  	 CENOPE_CEI_PAR_TIP_MAS CCPTM	 "+
"  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS "+
"  	 AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "+
"  	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// Replaces each 'LAN_i18N' marker, which sits inside single quotes, with the user language, so the
// translate function receives it as a string literal. For example, language es becomes 'ES'. This
// is text substitution, not a bound parameter, which is why init doubles any quotes.
sqlParCon = replaceLanguage(sqlParCon,"LAN_i18N",strLanguageUser);
// nBrowseMode sets the ResultSet type, and all eight statements are read-only. The ? markers stay
// unbound until executeQuerys.
psParCon=conndbcenope.prepareStatement(sqlParCon,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
// Zero means no row limit, matching the zeros from getMaxNumberOfRecords.
psParCon.setMaxRows(0);
// Returns one row for each stored state value of each PAR_CON entry, joined on ID_PAR_CON.
// VAL_ELE_DECOD resolves VAL_PAR_CON_EST_DECOD according to the kind of mask. For the
// cause-reference mask it looks up COD_PAR_CAU; for the two numeric masks it returns the value
// itself; for a mask with state rows it returns that id's MAS_PAR_CON_EST_MAS. Any other case
// gives the error constant.
String sqlParConEstVal="SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"  	 CCPC.ID_PAR_CON AS ID_PAR_CON, "+
"  	 CCPCEV.ID_PAR_CON_EST_VAL AS ID_PAR_CON_EST_VAL, "+
"  	 CCPCEV.ORD_PAR_CON_EST_VAL AS ORD_ESTADO, "+
"  	 CCPTM.COD_MAS, "+
"  	 DECODE(CCPTM.COD_MAS, "+
"  	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "+
"  			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  			 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_MAS'), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "+
"  				 ) "+
"  	 ) AS ELE_DECOD, "+
"  	 CCPCEV.VAL_PAR_CON_EST_DECOD, "+
"  	 DECODE(CCPTM.COD_MAS, "+
"  	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPCEV.VAL_PAR_CON_EST_DECOD), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPCEV.VAL_PAR_CON_EST_DECOD, "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPCEV.VAL_PAR_CON_EST_DECOD,"+
"  			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  			 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = CCPCEV.VAL_PAR_CON_EST_DECOD), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "+
"  				 ) "+
"  	 ) AS VAL_ELE_DECOD, "+
"  	 CCPCEV.FLG_DEF_PAR_CON_EST_VAL AS FLG_DEF_PAR_CON_EST_VAL, "+
"  	 (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS) AS COD_EST_MAS, "+
"  	 CCPC.ID_PAR_TIP_MAS, "+
"  	 CCPCEV.OPTIMIST_LOCK AS LOCK_PAR_CON_EST_VAL "+
"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"+
"  	 ) TGRUPOS, "+
"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "+
" 	  														   UNION  "+
" 															   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "+
"  	 ) TARBOL, "+
"  	 CENOPE_CEI_PAR_CON CCPC, "+
"  	 CENOPE_CEI_PAR_CON_EST_VAL CCPCEV, "+
"  	 CENOPE_CEI_PAR_TIP_MAS CCPTM "+
"  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS  "+
"  	 AND CCPCEV.ID_PAR_CON = CCPC.ID_PAR_CON "+
"  	 AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "+
"  	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// This SQL has no LAN_i18N marker, so the call leaves it unchanged.
sqlParConEstVal = replaceLanguage(sqlParConEstVal,"LAN_i18N",strLanguageUser);
psParConEstVal=conndbcenope.prepareStatement(sqlParConEstVal,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
psParConEstVal.setMaxRows(0);
// Lists the PAR_INP entries of the walked groups. COD_UNIDAD and ARV_UNIDAD check units: when the
// mask has no rows in CENOPE_CEI_PAR_INP_VAL_MAS, a null unit is accepted only for the
// cause-reference mask, and when it has rows the unit must be null. ID_PAR_LOC depends on the
// type's FLG_PAR_LOC: with the flag null or disabled a location must be absent, and with the flag
// enabled it must be present. For example, enabled with location 12 gives 12, while enabled with
// no location gives the configuration error constant.
String sqlParInp="SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"  	 CCPI.ID_PAR_INP, "+
"  	 CCPI.ID_PAR_GEN AS ID_PAR_GEN, "+
"  	 (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN) AS COD_PAR_GEN, "+
"  	 (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN) AS DES_PAR_GEN, "+
"  	 CCPTM.ID_PAR_TIP, "+
"  	 CCPTM.COD_MAS,  "+
"     CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N') AS DES_MAS, "+
"  	 CCPI.ID_PAR_TIP_MAS, "+
"  	 DECODE(CCPTM.COD_MAS, "+
"  	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "+
"  			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  			 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "+
"  				 ) "+
"  	 ) AS ELE_DECOD, "+
"  	 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  		 0, DECODE(CCPI.COD_UNIDAD, "+
"  				 NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), "+
"  					 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPI.COD_UNIDAD, "+
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  						 		   	), "+
"  					 CCPI.COD_UNIDAD	 "+
"  				 ), "+
"  			DECODE(CCPI.COD_UNIDAD, "+
"  				 NULL, NULL, "+
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  				 ) 	 "+
"  		 ) AS COD_UNIDAD, "+
"  	 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  		 0, DECODE(CCPI.COD_UNIDAD, "+
"  				 NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), "+
"  					 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  						 		   	), "+
"  					 (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) "+
"  				 ), "+
"  			DECODE(CCPI.COD_UNIDAD, "+
"  				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  				 ) 	 "+
"  		 ) AS ARV_UNIDAD, 	 "+
"  	 DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  	 	 NULL, DECODE(CCPI.ID_PAR_LOC, "+
"  				 	 	NULL, NULL, "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "+
"  				 DECODE(CCPI.ID_PAR_LOC, "+
"  				 	 	NULL, NULL, "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),		   "+
"  	 			 DECODE(CCPI.ID_PAR_LOC, "+
"  					 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  					 CCPI.ID_PAR_LOC "+
"  					) ,  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')								   "+
"  			 ) AS ID_PAR_LOC,  "+
"  	 DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  	 	 NULL, DECODE(CCPI.ID_PAR_LOC, "+
"  				 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "+
"  				 DECODE(CCPI.ID_PAR_LOC, "+
"  				 	 	NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),		   "+
"  	 			 DECODE(CCPI.ID_PAR_LOC, "+
"  					 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  					 (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP) "+
"  					) ,  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')								   "+
"  			 ) AS FLG_PAR_LOC, 	 	 "+
"  	 CCPI.OPTIMIST_LOCK AS LOCK_PAR_INP, "+
"      CCPI.COD_FOR_MED_DIA, "+
"     (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPI.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA,  "+
"      CCPI.COD_MED_DIA,  "+
"     (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPI.COD_MED_DIA) AS DES_MED_DIA "+
"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"+
"  	 ) TGRUPOS, "+
"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "+
" 	  														   UNION  "+
" 															   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "+
"  	 ) TARBOL, "+
"  	 CENOPE_CEI_PAR_INP CCPI, "+
"  	 CENOPE_CEI_PAR_TIP_MAS CCPTM	 "+
"  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS	 "+
"  	 AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "+
"  	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// Replaces the markers in the mask description and in the unit description lookup, which accepts
// unit rows with a null language or the user's language.
sqlParInp = replaceLanguage(sqlParInp,"LAN_i18N",strLanguageUser);
psParInpGru=conndbcenope.prepareStatement(sqlParInp,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
psParInpGru.setMaxRows(0);
// Same unit checks as the input query, against CENOPE_CEI_PAR_TEM_VAL_MAS, without location
// columns. DISTINCT collapses identical rows.
String sqlParTem="SELECT DISTINCT CCPT.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"  	 CCPT.ID_PAR_TEM, "+
"  	 CCPT.ID_PAR_GEN, "+
"  	 (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS COD_PAR_GEN, "+
"  	 (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPT.ID_PAR_GEN ) AS DES_PAR_GEN, "+
"  	 CCPTM.ID_PAR_TIP, "+
"  	 CCPTM.COD_MAS, "+
"  	(CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N')) AS DES_MAS, 	 "+
"  	 CCPT.ID_PAR_TIP_MAS, "+
"  	 DECODE(CCPTM.COD_MAS, "+
"  	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "+
"  			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  			 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_TEM_VAL_MAS'), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "+
"  				 ) "+
"  	 ) AS ELE_DECOD,	 "+
"  	 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  		 0, DECODE(CCPT.COD_UNIDAD, "+
"  				 NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), "+
"  					 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPT.COD_UNIDAD, "+
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  						 		   	), "+
"  					 CCPT.COD_UNIDAD	 "+
"  				 ), "+
"  			DECODE(CCPT.COD_UNIDAD, "+
"  				 NULL, NULL, "+
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  				 ) 	 "+
"  		 ) AS COD_UNIDAD, "+
"  	 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  		 0, DECODE(CCPT.COD_UNIDAD, "+
"  				 NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPT.ID_PAR_TIP_MAS), "+
"  					 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  						 		   	), "+
"  					 (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPT.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) 	 "+
"  				 ), "+
"  			DECODE(CCPT.COD_UNIDAD, "+
"  				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  				 ) 	 "+
"  		 ) AS ARV_UNIDAD, "+
"  	 CCPT.OPTIMIST_LOCK AS LOCK_PAR_TEM "+
"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"+
"  	 ) TGRUPOS, "+
"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "+
" 	  														   UNION  "+
" 															   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "+
"  	 ) TARBOL, "+
"  	 CENOPE_CEI_PAR_TEM CCPT, "+
"  	 CENOPE_CEI_PAR_TIP_MAS CCPTM "+
"  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPT.ID_SECUENCIAL_ELEMENTOS "+
"  	 AND CCPT.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "+
"  	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// Replaces the markers in the mask description and the unit description lookup.
sqlParTem = replaceLanguage(sqlParTem,"LAN_i18N",strLanguageUser);
psParTemGru=conndbcenope.prepareStatement(sqlParTem,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
psParTemGru.setMaxRows(0);
// Lists PAR_OUT entries with the same unit and location checks, against
// CENOPE_CEI_PAR_OUT_VAL_MAS. FLG_CON_OTR_PAR_OUT must be null when the type's FLG_CON_OTR_PAR is
// null or disabled; when it is enabled, the row's flag must equal the enabled or disabled
// constant. A COD_UNIDAD_COS is accepted only together with an ID_PAR_OUT_COS. The (+) outer join
// keeps outputs that have no matching CENBDT_FOR row, with DES_FOR null.
String sqlParOut="SELECT CCPO.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"  	 CCPO.ID_PAR_OUT, "+
"  	 CCPO.ID_PAR_GEN, "+
"  	 (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS COD_PAR_GEN, "+
"  	 (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS DES_PAR_GEN, "+
"  	 CCPTM.ID_PAR_TIP, "+
"  	 CCPTM.COD_MAS, "+
"  	 (CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N')) AS DES_MAS, 	 "+
"  	 CCPO.ID_PAR_TIP_MAS, "+
"  	 DECODE(CCPTM.COD_MAS, "+
"  	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), "+
"  			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  			 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_OUT_VAL_MAS'), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') "+
"  				 ) "+
"  	 ) AS ELE_DECOD,	 "+
"  	 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  		 0, DECODE(CCPO.COD_UNIDAD, "+
"  				 NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), "+
"  					 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPO.COD_UNIDAD, "+
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  						 		   	), "+
"  					 CCPO.COD_UNIDAD	 "+
"  				 ), "+
"  			DECODE(CCPO.COD_UNIDAD, "+
"  				 NULL, NULL, "+
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  				 ) 	 "+
"  		 ) AS COD_UNIDAD, "+
"  	 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), "+
"  		 0, DECODE(CCPO.COD_UNIDAD, "+
"  				 NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), "+
"  					 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  						 		   	), "+
"  					 (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))	"+
"  				 ), "+
"  			DECODE(CCPO.COD_UNIDAD, "+
"  				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  				 ) 	 "+
"  		 ) AS ARV_UNIDAD,  "+
"  	 DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  	 	 NULL, DECODE(CCPO.ID_PAR_LOC, "+
"  				 	 	NULL, NULL, "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "+
"  				 DECODE(CCPO.ID_PAR_LOC, "+
"  				 	 	NULL, NULL, "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),		   "+
"  	 			 DECODE(CCPO.ID_PAR_LOC, "+
"  					 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  					 CCPO.ID_PAR_LOC "+
"  					) ,  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')								   "+
"  			 ) AS ID_PAR_LOC,  "+
"  	 DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  	 	 NULL, DECODE(CCPO.ID_PAR_LOC, "+
"  				 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "+
"  				 DECODE(CCPO.ID_PAR_LOC, "+
"  				 	 	NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),		   "+
"  	 			 DECODE(CCPO.ID_PAR_LOC, "+
"  					 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  					 (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP) "+
"  					) ,  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')								   "+
"  			 ) AS FLG_PAR_LOC, 	 		 "+
"  	 DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  	 	 NULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, "+
"  				 	 	NULL, NULL, "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "+
"  				 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, "+
"  					 NULL, NULL, "+
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  					 ), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), "+
"  			 	 DECODE(CCPO.FLG_CON_OTR_PAR_OUT,	 "+
"  					 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, "+
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	"+
"  							 			 "+
"  					 ), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')				"+
"  			 ) AS FLG_CON_OTR_PAR_OUT, 	 "+
"  	 DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  	 	 NULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, "+
"  				 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  						 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  						),	 "+
"  			 	 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), "+
"  				 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, "+
"  					 NULL, (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), "+
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') "+
"  					 ), "+
"  			 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), "+
"  			 	 DECODE(CCPO.FLG_CON_OTR_PAR_OUT,	 "+
"  					 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  					 (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP)					 											  "+
"  					 ), "+
"  			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')										"+
"  			 ) AS FLG_CON_OTR_PAR, 	 "+
"  	 CCPO.ID_PAR_OUT_COS, "+
"  	 DECODE(CCPO.ID_PAR_OUT_COS, "+
"  	 NULL, DECODE(CCPO.COD_UNIDAD_COS, "+
"  		 			 NULL, NULL, "+
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')									"+
"  						 			 ), "+
"  		 TO_CHAR(CCPO.COD_UNIDAD_COS)		 "+
"  	 ) AS COD_UNIDAD_COS, "+
"  	 DECODE(CCPO.ID_PAR_OUT_COS, "+
"  	 NULL, DECODE(CCPO.COD_UNIDAD_COS, "+
"  		 			 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), "+
"  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')									"+
"  						 			 ), "+
"  			DECODE(CCPO.COD_UNIDAD_COS, "+
"  		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), "+
"  				 (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD_COS AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))									"+
"  						 			 ) 			 	 		 	 "+
"  	 ) AS ARV_UNIDAD_COS, "+
"  	 CF.DES_FOR, "+
"  	 CCPO.OPTIMIST_LOCK AS LOCK_PAR_OUT,   " +
"     CCPO.COD_FOR_MED_DIA, "+
"     (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPO.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA, "+
"     CCPO.COD_MED_DIA, "+
"     (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPO.COD_MED_DIA) AS DES_MED_DIA "+
"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"+
"  	 ) TGRUPOS, "+
"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  "+
" 	  														   UNION  "+
" 															   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "+
"  	 ) TARBOL, "+
"  	 CENOPE_CEI_PAR_OUT CCPO, "+
"  	 CENOPE_CEI_PAR_TIP_MAS CCPTM,	 "+
"  	 CENBDT_FOR CF "+
"  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPO.ID_SECUENCIAL_ELEMENTOS "+
"  	 AND CCPO.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "+
"  	 AND CCPO.ID_PAR_OUT_COS = CF.COD_FOR ( + ) "+
"  	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// Replaces three markers: mask description, unit description and cost unit description.
sqlParOut = replaceLanguage(sqlParOut,"LAN_i18N",strLanguageUser);
psParOutGru=conndbcenope.prepareStatement(sqlParOut,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
psParOutGru.setMaxRows(0);
// Lists the dispositions of each walked group, plus the disposition whose id equals the
// not-available constant, which the OR pairs with every CDE row of the group. For that id the
// modality code and description come from constants rather than CDE.MODALITY, so its copies are
// identical and DISTINCT keeps one per group. Eleven placeholders are bound in executeQuerys.
String sqlDisposition="SELECT DISTINCT    "+
"  	 CDE.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"  	 CD.ID_SEC_DISPOSITION, "+
"  	 CD.DISP_NAME, "+
"  	 CD.DISP_DEFAULT, "+
"  	 CD.DISP_PRIORITY, "+
"  	 CD.FECHA_DIV, "+
"  	 CD.FECHA_DFV, "+
"  	 DECODE(CD.ID_SEC_DISPOSITION, "+
"  	 		(SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDT_REPORT_ASSETO_MODALITY_COD_OFF'), "+
"  																								   "+
"  		 		CDE.MODALITY	"+
"  	 ) AS COD_MODALITY, "+
"      DECODE(CD.ID_SEC_DISPOSITION, "+
"  	 		(SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDT_REPORT_ASSETO_MODALITY_DES_OFF'), "+
"  																								   "+
"  		 		(SELECT (CENBDT_TRASLATE_VIEWID('O50', 'DES', CDE.MODALITY, 'LAN_i18N')) AS DESCRIPCION FROM DUAL)	"+
"  	 ) AS DES_MODALITY  "+
"  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  	"+
"  	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"+
"  	 ) TGRUPOS,  	 "+
"  	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM  	 "+
"  	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')  "+
"  	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    "+
" 	  														   UNION     "+
" 															   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
"  	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
"  	 ) TARBOL,  	  "+
"  	 CENOPE_DISPOSITION CD ,  	  "+
"  	 CENOPE_DISPOSITION_ELEM CDE  "+
"  WHERE (CD.ID_SEC_DISPOSITION = CDE.ID_SEC_DISPOSITION OR CD.ID_SEC_DISPOSITION = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available'))		"+
"  	AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CDE.ID_SECUENCIAL_ELEMENTOS	"+
"  	AND ("+
"  			 ( 1 = ? AND CD.FECHA_DIV >= ? )	"+
"  		OR ( 0 = ? AND CD.FECHA_DIV IS NOT NULL )	"+
"  	OR ( 1 = ? AND CD.FECHA_DIV IS NULL )	"+ 
"  	)	"+
"  	AND ("+
"  			 ( 1 = ? AND CD.FECHA_DFV <= ? )	"+
"  		OR ( 0 = ? AND CD.FECHA_DFV IS NOT NULL )	"+
"  	OR ( 1 = ? AND CD.FECHA_DFV IS NULL )	"+
"  	)	"+
"  	AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// Replaces the marker used for the translated modality description.
sqlDisposition = replaceLanguage(sqlDisposition,"LAN_i18N",strLanguageUser);
psDisposition=conndbcenope.prepareStatement(sqlDisposition,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
psDisposition.setMaxRows(0);
// Lists PAR_CAU rows with no tree filter. Rows are selected by class code, by group type and by a
// case-insensitive text search on COD_PAR_CAU.
String sqlParCau="SELECT ID_PAR_CAU, "+
"  	 COD_PAR_CAU, "+
"  	 DES_PAR_CAU, "+
"  	 COD_PAR_CLA,  "+ 
"   CENBDT_TRASLATE_VIEWID('O72', 'DES', COD_PAR_CLA , 'LAN_i18N') AS DES_PAR_CLA, "+
"  	 COD_TIP_GRU , "+
"  	 OPTIMIST_LOCK "+
"  FROM CENOPE_CEI_PAR_CAU "+
"  WHERE ( "+
"  	 ( 1 = ? AND COD_PAR_CLA IN ( ? ) ) "+
"  	 OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) "+
"  	 OR ( 1 = ? AND COD_PAR_CLA IS NULL ) "+
"  	 )  "+
"  	 AND  "+
"  	 ( "+
"  	 ( 1 = ? AND COD_TIP_GRU = ? ) "+
"  	 OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) "+
"  	 OR ( 1 = ? AND COD_TIP_GRU IS NULL ) "+
"  	 ) "+
"  	 AND "+
"  	 ( 0 = ? OR UPPER ( COD_PAR_CAU ) LIKE '%' || UPPER ( ? ) || '%' )"
;
sqlParCau = replaceLanguage(sqlParCau,"LAN_i18N",strLanguageUser);

// Block 6 must hold eight values: element 0 a String array of class codes and elements 1 to 7
// strings, bound in the order shown further below.
Vector vParCauArgs = (Vector)vArguments.get(6);
if (vParCauArgs.size() != 8)
  throw new GcqsQuerySystemException(1,"Invalid number of arguments");
// Variable indicating if an array was expected
boolean bArrayExpected=false;
try {
  // bArrayExpected is true only around the String[] cast of element 0. The catch below uses it to
  // tell which kind of value had the wrong type.
  bArrayExpected=false;
  String strArg1=(String)vParCauArgs.get(1);
  bArrayExpected=true;
  String[] aCodParCla=(String[])vParCauArgs.get(0);
  // An empty array is refused because the IN list would then have no placeholders, and IN ( ) is
  // not valid SQL.
  if (aCodParCla.length==0)
    throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  bArrayExpected=false;
  String strArg2=(String)vParCauArgs.get(2);
  bArrayExpected=false;
  String strArg4=(String)vParCauArgs.get(4);
  bArrayExpected=false;
  String strArg3=(String)vParCauArgs.get(3);
  bArrayExpected=false;
  String strArg5=(String)vParCauArgs.get(5);
  bArrayExpected=false;
  String strArg6=(String)vParCauArgs.get(6);
  bArrayExpected=false;
  String strArg7=(String)vParCauArgs.get(7);
  // Builds one ? per code. For example, three codes give "?, ?, ?".
  StringBuffer sbInParams=new StringBuffer();
  for (int i=0;i<aCodParCla.length;i++) {
    if (i>0) sbInParams.append(", ");
    sbInParams.append("?");
  }
  // replaceLanguage acts here as a plain replace-all. The pattern occurs once in sqlParCau, so
  // only the class IN list is expanded.
  sqlParCau = replaceLanguage(sqlParCau,"COD_PAR_CLA IN ( ? )","COD_PAR_CLA IN ( "+sbInParams.toString()+" )");
  // This is the only statement whose parameters are
  // bound in prepare rather than in executeQuerys, because its SQL text depends on the number of
  // codes.
  psParCau=conndbcenope.prepareStatement(sqlParCau, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  psParCau.setMaxRows(0);
  try {
    // Placeholders follow their order in the SQL text: class flag, the codes, class flag again,
    // null-class flag, group-type flag, group type, group-type flag again, null-group-type flag,
    // text flag, search text. That makes 9 plus the number of codes, so three codes give 12, the
    // last bound at index 12.
    int nParam=1;
    // Flags are parsed as double and truncated to long, so "1" and "1.0" both bind 1. With the
    // class flag at 1 only the listed codes match; at 0 any non-null code matches. A null-class
    // flag of 1 also admits rows with no class.
    psParCau.setLong(nParam++, new Double(strArg1).longValue());
    for (int i=0;i<aCodParCla.length;i++)
      psParCau.setString(nParam++, aCodParCla[i]);
    psParCau.setLong(nParam++, new Double(strArg1).longValue());
    psParCau.setLong(nParam++, new Double(strArg2).longValue());
    psParCau.setLong(nParam++, new Double(strArg4).longValue());
    // The group type is bound as text, unlike the numeric flags on either side.
    psParCau.setString(nParam++, strArg3);
    psParCau.setLong(nParam++, new Double(strArg4).longValue());
    psParCau.setLong(nParam++, new Double(strArg5).longValue());
    psParCau.setLong(nParam++, new Double(strArg6).longValue());
    // With the text flag at 0 every row passes. Otherwise COD_PAR_CAU must contain this text in
    // any case, so ab matches XABY; % and _ in the text act as LIKE wildcards.
    psParCau.setString(nParam++, strArg7);
  }
  catch(NumberFormatException numEx) {
    // A flag that is not a number stops preparation with code -2.
    throw new GcqsQuerySystemException(-2,numEx.toString());
  }
}
catch (ClassCastException ex) {
  // A wrong element type gives code 11 when the array was expected and 12 when a string was
  // expected.
  throw new GcqsQuerySystemException(
    ((bArrayExpected==true)?11L:12L),
    ((bArrayExpected==true)?"An array value":"A primitive value")+" was expected");
}
// One row per walked group, with four counts: entries in CENOPE_CEI_PAR_CON, PAR_INP, PAR_TEM and
// PAR_OUT whose mask belongs to the given parameter type.
String sqlNumParTip="SELECT    TGRUPOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, "+
"   (SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON "+
"   WHERE ID_PAR_TIP_MAS IN (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP = ? ) "+
"   AND ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS "+
"   ) AS NUM_PAR_CON, "+
"   (SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP "+
"   WHERE ID_PAR_TIP_MAS IN (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP = ? ) "+
"   AND ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS "+
"   ) AS NUM_PAR_INP, "+
"   (SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_TEM "+
"   WHERE ID_PAR_TIP_MAS IN (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP = ? ) "+
"   AND ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS "+
"   ) AS NUM_PAR_TEM, "+
"   (SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT "+
"   WHERE ID_PAR_TIP_MAS IN (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP = ? ) "+
"   AND ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS "+
"   ) AS NUM_PAR_OUT  "+
"FROM    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
"   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "+
"   ) TGRUPOS, "+
"   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
"   WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
"   START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
" 	 						  						   UNION "+
" 								   					   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "+
"   CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "+
"   ) TARBOL "+
"WHERE TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
;
// This SQL has no LAN_i18N marker, so the text is unchanged.
sqlNumParTip = replaceLanguage(sqlNumParTip,"LAN_i18N",strLanguageUser);
psNumParTipGru=conndbcenope.prepareStatement(sqlNumParTip,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
psNumParTipGru.setMaxRows(0);
}







// ---------------------------------------------------------------------------------------------------------------------
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
{
// Without this guard, indexOf with an empty pattern would match at startIdx every time, startIdx
// would never advance and the loop would not end.
if (aOldPattern.equals("")) return aInput; // an empty oldPattern returns the original string!
StringBuffer result = new StringBuffer();
int startIdx = 0;
int idxOld = 0;
// Copies the text before each match, then the replacement, and resumes just past the match, so
// replacement text is never rescanned. For example, ("a X b X", "X", "YX") gives "a YX b YX".
while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
  result.append(aInput.substring(startIdx, idxOld));
  result.append(aNewPattern);
  startIdx = idxOld + aOldPattern.length();}
// Appends the tail after the last match, or the whole input when nothing matched.
result.append(aInput.substring(startIdx));
return result.toString();
}


//-----------------------------------------------------------------------------------------------------------
  /**
  * Opens the connections necessary for the execution of the method
  */
private boolean openConnections() 
{
// Returns false only when the pool call throws. An external connection or one already held needs
// no call, and the result is true.
boolean bOk=true;
strError=new String();
if (bSetConnection == false)
try {
// The pool is asked only when no connection is held. The dbcenope and class-name arguments match
// those later given to freeConnection.
if ( conndbcenope == null )
conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_CEI_SER_DDDW_CONSULTA_GRUPO");
}
catch (Exception excp)
{
// The pool's message is saved for prepare, which throws it as the SQLException text.
strError=strError+"Msg=" + excp.getMessage() +"\r\n";
bOk=false;
}
return bOk;
}


//-----------------------------------------------------------------------------------------------------------
  /**
  * Closes the connections opened for the execution of the method
  */
private boolean closeConnections() 
{
boolean bOk=true;
strError=new String();
// With an external connection nothing is freed and conndbcenope is kept, so the caller remains its
// owner.
if (bSetConnection==false) {
  try {
    // Hands the connection back with the same pool name and tag that openConnections used.
    if (conndbcenope != null)
    refPool.freeConnection("dbcenope","CENOPE_MET_CEI_SER_DDDW_CONSULTA_GRUPO",conndbcenope);
    }
  catch (Exception excp)
    {
    strError=strError+"Msg=" + excp.getMessage() +"\r\n";
    bOk=false;
    }
  // Set to null even if freeing threw, so the next openConnections asks the pool for a new
  // connection instead of reusing this one.
  conndbcenope = null;
  }
return bOk;
}

//-----------------------------------------------------------------------------------------------------------
  /**
  * Executes all the querys of the method.
  * @return <code>true</code> if everything was correct; otherwise a <code>GcqsQuerySystemException</code> is thrown.
  */
private boolean executeQuerys() throws GcqsQuerySystemException
{
  try {
    // Results are collected in a new vector and assigned to vResultSet only after all eight
    // queries have run. A failure partway through keeps the previous vector.
    Vector vResultSetNew=new Vector(8);
    Vector vArgsParCon = (Vector)vArguments.get(0);
    // Each block is checked just before its own query, so a wrong size in a later block is found
    // only after earlier queries have run. Each tree-only block holds one value.
    if (vArgsParCon.size() != 1)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  // All three placeholders sit in the tree start clause and take the same value. With 1, the walk
  // starts from every ARE element and the DUAL branch is empty. With any other value, say 57, the
  // ARE branch is empty and the walk starts from element 57 alone. The string is parsed as a
  // double and truncated, so "57.9" binds 57.
  psParCon.setLong(1, new Double((String)vArgsParCon.get(0)).longValue());
  psParCon.setLong(2, new Double((String)vArgsParCon.get(0)).longValue());
  psParCon.setLong(3, new Double((String)vArgsParCon.get(0)).longValue());
    Vector vResultSetParCon=new Vector(2);
  vResultSetParCon.add(0,"CENOPE_QRY_CEI_PAR_CON_GRU");
  // The ResultSet opened here stays open until the next closeStatements closes this statement.
  vResultSetParCon.add(1,psParCon.executeQuery());
  vResultSetNew.add(0,vResultSetParCon);
    Vector vArgsParConEstVal = (Vector)vArguments.get(1);
    if (vArgsParConEstVal.size() != 1)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  // Same tree binding as the previous query, taken from this query's own block; the input, time
  // and output queries below repeat it.
  psParConEstVal.setLong(1, new Double((String)vArgsParConEstVal.get(0)).longValue());
  psParConEstVal.setLong(2, new Double((String)vArgsParConEstVal.get(0)).longValue());
  psParConEstVal.setLong(3, new Double((String)vArgsParConEstVal.get(0)).longValue());
    Vector vResultSetParConEstVal=new Vector(2);
  vResultSetParConEstVal.add(0,"CENOPE_QRY_CEI_PAR_CON_EST_VAL");
  vResultSetParConEstVal.add(1,psParConEstVal.executeQuery());
  vResultSetNew.add(1,vResultSetParConEstVal);
    Vector vArgsParInp = (Vector)vArguments.get(2);
    if (vArgsParInp.size() != 1)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  psParInpGru.setLong(1, new Double((String)vArgsParInp.get(0)).longValue());
  psParInpGru.setLong(2, new Double((String)vArgsParInp.get(0)).longValue());
  psParInpGru.setLong(3, new Double((String)vArgsParInp.get(0)).longValue());
    Vector vResultSetParInp=new Vector(2);
  vResultSetParInp.add(0,"CENOPE_QRY_CEI_PAR_INP_GRU");
  vResultSetParInp.add(1,psParInpGru.executeQuery());
  vResultSetNew.add(2,vResultSetParInp);
    Vector vArgsParTem = (Vector)vArguments.get(3);
    if (vArgsParTem.size() != 1)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  psParTemGru.setLong(1, new Double((String)vArgsParTem.get(0)).longValue());
  psParTemGru.setLong(2, new Double((String)vArgsParTem.get(0)).longValue());
  psParTemGru.setLong(3, new Double((String)vArgsParTem.get(0)).longValue());
    Vector vResultSetParTem=new Vector(2);
  vResultSetParTem.add(0,"CENOPE_QRY_CEI_PAR_TEM_GRU");
  vResultSetParTem.add(1,psParTemGru.executeQuery());
  vResultSetNew.add(3,vResultSetParTem);
    Vector vArgsParOut = (Vector)vArguments.get(4);
    if (vArgsParOut.size() != 1)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  psParOutGru.setLong(1, new Double((String)vArgsParOut.get(0)).longValue());
  psParOutGru.setLong(2, new Double((String)vArgsParOut.get(0)).longValue());
  psParOutGru.setLong(3, new Double((String)vArgsParOut.get(0)).longValue());
    Vector vResultSetParOut=new Vector(2);
  vResultSetParOut.add(0,"CENOPE_QRY_CEI_PAR_OUT_GRU");
  vResultSetParOut.add(1,psParOutGru.executeQuery());
  vResultSetNew.add(4,vResultSetParOut);
    Vector vArgsDisposition = (Vector)vArguments.get(5);
    // The disposition block needs seven values: 0 tree start, 1 start date, 2 start-date mode, 3
    // null-start flag, 4 end date, 5 end-date mode, 6 null-end flag.
    if (vArgsDisposition.size() != 7)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  psDisposition.setLong(1, new Double((String)vArgsDisposition.get(0)).longValue());
  psDisposition.setLong(2, new Double((String)vArgsDisposition.get(0)).longValue());
  psDisposition.setLong(3, new Double((String)vArgsDisposition.get(0)).longValue());
  // Start-date clause: mode 1 keeps FECHA_DIV on or after the date, mode 0 keeps any non-null
  // FECHA_DIV, and a null-start flag of 1 also admits null dates. For example, mode 1, flag 0 and
  // date D keep only dispositions starting on or after D. The date string is still parsed in mode
  // 0.
  psDisposition.setLong(4, new Double((String)vArgsDisposition.get(2)).longValue());
  // The string is converted by DateConverse.stringLargerToDate and bound as a Timestamp with the
  // same millisecond time.
  psDisposition.setTimestamp(5, new Timestamp(DateConverse.stringLargerToDate((String)vArgsDisposition.get(1)).getTime()));
  psDisposition.setLong(6, new Double((String)vArgsDisposition.get(2)).longValue());
  psDisposition.setLong(7, new Double((String)vArgsDisposition.get(3)).longValue());
  // End-date clause mirrors the start one, keeping FECHA_DFV on or before the date from element 4.
  psDisposition.setLong(8, new Double((String)vArgsDisposition.get(5)).longValue());
  psDisposition.setTimestamp(9, new Timestamp(DateConverse.stringLargerToDate((String)vArgsDisposition.get(4)).getTime()));
  psDisposition.setLong(10, new Double((String)vArgsDisposition.get(5)).longValue());
  psDisposition.setLong(11, new Double((String)vArgsDisposition.get(6)).longValue());
    Vector vResultSetDisposition=new Vector(2);
  vResultSetDisposition.add(0,"CENOPE_QRY_CEI_DISPOSITION_GRU");
  vResultSetDisposition.add(1,psDisposition.executeQuery());
  vResultSetNew.add(5,vResultSetDisposition);
    // Runs with the parameters bound during prepare; block 6 is not read again here.
    Vector vResultSetParCau=new Vector(2);
  vResultSetParCau.add(0,"CENOPE_QRY_CEI_PAR_CAU");
  vResultSetParCau.add(1,psParCau.executeQuery());
  vResultSetNew.add(6,vResultSetParCau);
    Vector vArgsNumParTip = (Vector)vArguments.get(7);
    // Two values: element 0 is the parameter type for the four count subqueries, and element 1 is
    // the tree start bound to placeholders 5 to 7.
    if (vArgsNumParTip.size() != 2)
    throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  // The same type id goes to all four counts. For example, values 4 and 1 count type-4 entries of
  // each kind in every group under all ARE elements.
  psNumParTipGru.setLong(1, new Double((String)vArgsNumParTip.get(0)).longValue());
  psNumParTipGru.setLong(2, new Double((String)vArgsNumParTip.get(0)).longValue());
  psNumParTipGru.setLong(3, new Double((String)vArgsNumParTip.get(0)).longValue());
  psNumParTipGru.setLong(4, new Double((String)vArgsNumParTip.get(0)).longValue());
  psNumParTipGru.setLong(5, new Double((String)vArgsNumParTip.get(1)).longValue());
  psNumParTipGru.setLong(6, new Double((String)vArgsNumParTip.get(1)).longValue());
  psNumParTipGru.setLong(7, new Double((String)vArgsNumParTip.get(1)).longValue());
    Vector vResultSetNumParTip=new Vector(2);
  vResultSetNumParTip.add(0,"CENOPE_QRY_CEI_NUM_PAR_TIP_GRU");
  vResultSetNumParTip.add(1,psNumParTipGru.executeQuery());
  vResultSetNew.add(7,vResultSetNumParTip);
    vResultSet=vResultSetNew;
    return true;
  }
  catch(SQLException sqlex)
  {
    // JDBC failures become code -1 with the driver's text.
    throw new GcqsQuerySystemException(-1,sqlex.toString());
  }
  catch (GcqsQuerySystemException ex) {
    // Block-size errors pass through unchanged with code 1.
    throw ex;  
  }
  catch(Exception ex)
  {
    // Anything else becomes code -2, such as a non-numeric string (NumberFormatException) or a
    // block element that is not a String (ClassCastException).
    throw new GcqsQuerySystemException(-2,ex.toString());
  }
}

}
