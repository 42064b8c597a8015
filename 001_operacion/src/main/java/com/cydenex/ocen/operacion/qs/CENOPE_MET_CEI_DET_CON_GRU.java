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

//================================================================================================
//Functionality matter of the component:
//   Query system that runs four queries over the groups of the calculation tree:
//   CENOPE_QRY_CEI_PAR_CON_VAL, CENOPE_QRY_CEI_PAR_CON_VAL_DEF, CENOPE_QRY_CEI_PAR_INP_VIG
//   and CENOPE_QRY_CEI_GRA_VIG. Each query receives its own block of arguments.
//<br>
//The queries are not for insert values.<br>
//The queries are not for delete records.<br>
//The queries are not for update values.<br>
//================================================================================================
public class CENOPE_MET_CEI_DET_CON_GRU implements IExecutorMethod
{
 //==============================================================================================
 //VARIABLE DECLARATION
 //==============================================================================================
 private String m_strError           = null;                //This variable saves the error generated in various methods
 private String m_strMethodName      = null;                //Query name
 private Vector m_vArguments         = null;                //Query arguments
 private Vector m_vResultSet         = null;                //Query result set
 private boolean  m_bSetConnection   = false;               //indicates if the connection was set from outside
 private String   m_strLanguageUser  = null;                //Contains the language informed by the user
 /**
  * Each statement field is null whenever closeStatements has run. prepare overwrites all four.
  */
 private PreparedStatement m_psParConVal = null;    //Prepared statement single query
 private PreparedStatement m_psParConValDef = null;    //Prepared statement single query
 private PreparedStatement m_psParInpVig = null;    //Prepared statement single query
 private PreparedStatement m_psGraVig = null;    //Prepared statement single query
 //Global modifiers used internally for query management and prepared statements
 private Pool      m_refPool      = Pool.getInstance();     //Pool reference
 /**
  * This connection comes either from the pool, in which case this class returns it, or from
  * setConnection, in which case the caller owns it. m_bSetConnection tells which.
  */
 private Connection m_conndbcenope = null;                   //Connection reference that is used

 //==============================================================================================
 //CONSTRUCTOR ROUTINE
 //==============================================================================================
 //----------------------------------------------------------------------------------------------
 /**
 * Constructor
 * The CENOPE_MET_CEI_DET_CON_GRU() constructor creates and initializes objects of
 * CENOPE_MET_CEI_DET_CON_GRU by default.
 */
 public CENOPE_MET_CEI_DET_CON_GRU (){
 }

 //==============================================================================================
 //EXTERNAL METHODS OF USE
 //==============================================================================================
 //---------------------------------------------------------------------------------------------
 /**
 * The init(String,Vector,long,String,long,String,String) method initializes the query arguments
 * The init method provides initialization of attributes of the instance in memory. The arguments is:
 * @param String String              Name method.
 * @param Vector Vector              List that contains the query arguments
 * @param long long                  Id user agent.
 * @param String String              Name user id agent.
 * @param long long                  Id profile.
 * @param String String              Language.
 * @param String String              Country.
 */
 public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ){
  m_strMethodName     = strMethod;
  // A null language throws here. The value ends up inside a quoted SQL literal, so doubling quotes
  // keeps the literal closed; for example, "o'x" becomes "O''X".
  m_strLanguageUser   = strLanguage.toUpperCase().replace("'", "''"); //Language passed in uppercase, quotes doubled because it is written into an SQL literal
  m_vArguments        = vArgumentValues;
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The setConnection(Connection) method establishes the connection.
 * The setConnection(Connection) method provides initialization of the parameters of connection
 * that will use the instance. The connection will be external in other words the instance will not
 * free it, and will not create pool but it will receive a connection like argument, so.
 * @param conn Connection            Connection that will be used for making sql.
 */
 public void setConnection( Connection conn ){
  // A null argument is ignored and the current connection mode is kept.
  if( conn != null ){
   // Any pooled connection goes back to the pool before the flag is set, because once the flag is
   // true closeConnections no longer touches the connection. A later call only replaces the
   // reference, and the caller keeps ownership of the earlier connection.
   this.closeConnections();
   m_conndbcenope = conn;
   // Nothing in this class sets the flag back to false, so after the first external connection the
   // pool is never used again.
   m_bSetConnection = true;
  }
 }

 //----------------------------------------------------------------------------------------------
 /**
 * The getMaxNumberOfRecords() returns the maximum number of records obtained for each query.
 * The method getMaxNumbreOfRecords() returns the maximum number of records specified by the end
 * user at query level.
 * @return Vector - Vector with the Maximum number of records per query.  At position n<br><ul>
 * is the maximum number of records in query n.</ul> A '0' value implies all<br><ul>
 * records are obtained.</ul>
 */
 public Vector getMaxNumberOfRecords(){
  Vector vMaxNumberOfRecords = new Vector(4);

  // There is one entry per query, in the same order as the result vector. Zero means no limit.
  vMaxNumberOfRecords.add(0, new Integer(0)); //0
  vMaxNumberOfRecords.add(1, new Integer(0)); //0
  vMaxNumberOfRecords.add(2, new Integer(0)); //0
  vMaxNumberOfRecords.add(3, new Integer(0)); //0

  return vMaxNumberOfRecords;
 }

 //----------------------------------------------------------------------------------------------
 /**
 * Returns the result set of the query system object
 */
 public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException{
  // Each name maps to a fixed position: 0 CON_VAL, 1 CON_VAL_DEF, 2 INP_VIG, 3 GRA_VIG. At least
  // one successful execute is required first, because before that m_vResultSet is null. A null
  // query name throws from equals.
  if( strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_VAL")){
             return (ResultSet) ((Vector)m_vResultSet.get(0)).get(1);
  }else if( strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_VAL_DEF")){
             return (ResultSet) ((Vector)m_vResultSet.get(1)).get(1);
  }else if( strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VIG")){
             return (ResultSet) ((Vector)m_vResultSet.get(2)).get(1);
  }else if( strQueryName.equals("CENOPE_QRY_CEI_GRA_VIG")){
             return (ResultSet) ((Vector)m_vResultSet.get(3)).get(1);
  }else throw  new NameNotFoundException( 13L, strQueryName );
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The execute() method executes the queries with a forward only cursor.
 * @return boolean Return true once the queries have been executed.
 * @exception GcqsQuerySystemException Exception generated on execution of query system.
 *
 */
 public boolean execute() throws GcqsQuerySystemException {
  // Forward-only is the default cursor, so callers can read each result set only once, front to
  // back.
  return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The execute(int) method executes the query with or without scroll cursor.
 * @param nBrowseMode mode to execute the jdbc sentence.
 * @return boolean Return true once the queries have been executed.
 * @exception GcqsQuerySystemException Exception generated on execution of query system.
 *
 */
 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

  try{
   this.closeStatements();
   //preparar los statements
   prepare(nBrowseMode);
   //Ejecutamos los distintos statements
   return this.executeQuerys();
  }catch(GcqsQuerySystemException ex){
   // Errors already in the query-system form are passed on as they are, so their codes (1 or 6)
   // are not replaced by -1.
   throw ex;
  }catch(SQLException ex){
   throw new GcqsQuerySystemException(-1L, ex.toString());
  }
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The execute(String, Vector) method executes a new query treating previously opened connection.
 * The execute(String, Vector) method accepts values for previous attributes, indicating the
 * new query name and the new query arguments
 * @param String String    Name method.
 * @param Vector Vector    List that contains the new query arguments.
 * @return boolean Return true once the queries have been executed.
 * @exception GcqsQuerySystemException Exception generated on execution of query system.
 *
 */
 public boolean execute(String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException{
  return execute(strMethod, vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY );
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The execute(String, Vector, int) method executes a new query treating previously opened connection.
 * The execute(String, Vector, int) method accepts values for previous attributes, indicating the
 * new query name and the new query arguments
 * @param String String Name method.
 * @param Vector Vector List that contains the new query arguments.
 * @param  nBrowseMode  mode to browse the result set (without scroll or scroll cursor modes)
 * @return boolean Return true once the queries have been executed.
 * @exception GcqsQuerySystemException Exception generated on execution of query system.
 *
 */
 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

  // closeStatements runs first because it also hands a pooled connection back, and prepare then
  // takes a fresh one. Closing a statement also closes its open result set, so vectors returned
  // earlier by getResults can no longer be read. A failure while closing becomes code -1, and then
  // no query runs.
  try {
   //Fist de all, the connection if it was opened, will be closed.
   this.closeStatements();
   //Changes the query name and the query arguments
   m_strMethodName = strMethod;
   m_vArguments = vArgumentsParam;
   //preparar los statements
   prepare(nBrowseMode);
   //Ejecutamos los distintos statements
   return executeQuerys();
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(SQLException ex){
   throw new GcqsQuerySystemException(-1L, ex.toString());
  }
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The getResults() method returns the query result set.
 * The getResults method indicates the values of the attributes after
 * the execution of the query system.
 * @return Vector Vector that contains the result sets<br><ul>
 *                Each element is a vector with the query name at position 0
 *                and its result set at position 1.</ul>
 */
 public Vector getResults(){
  // This returns the live vector, not a copy. It stays null until the first successful execute,
  // and a failed execute leaves the previous results in place.
  return m_vResultSet;
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The closeStatements() method close the query system.
 * The closeStatements() method close the connections, prepared statements and result set<br><ul>
 * opened for the current query.</ul>
 * @exception SQLException - Exception generated on closing of the query.
 */
 public void closeStatements() throws SQLException{
  // Each statement close is tried on its own. Every failure is appended to the same message, and
  // the rest are still closed.
  boolean bError = false;
  m_strError = new String();

  try{
   if( m_psParConVal != null)  m_psParConVal.close();
  }catch(SQLException sqlex){
   m_strError = m_strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
   bError = true;
  }
  // The field is cleared even if close threw, so a later call never closes the same statement
  // twice.
  m_psParConVal = null;
  try{
   if( m_psParConValDef != null)  m_psParConValDef.close();
  }catch(SQLException sqlex){
   m_strError = m_strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
   bError = true;
  }
  m_psParConValDef = null;
  try{
   if( m_psParInpVig != null)  m_psParInpVig.close();
  }catch(SQLException sqlex){
   m_strError = m_strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
   bError = true;
  }
  m_psParInpVig = null;
  try{
   if( m_psGraVig != null)  m_psGraVig.close();
  }catch(SQLException sqlex){
   m_strError = m_strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
   bError = true;
  }
  m_psGraVig = null;

  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = m_strError;
  boolean bConnOk = closeConnections();
  m_strError = strStmtError + m_strError;
  if( bError || !bConnOk ) throw new SQLException(m_strError);

 }

 //==============================================================================================
 //INTERNAL METHODS OF USE
 //==============================================================================================
 //---------------------------------------------------------------------------------------------
 /**
 * The prepare(int) method opens the connection and prepares the four statements
 * @param nBrowseMode  mode to browse the result set (without scroll or scroll cursor modes)
 * @exception SQLException                  Exception generated on execution of query.
 * @exception GcqsQuerySystemException      Exception generated on execution of query
 *                                          system.
 */
 private void prepare( int nBrowseMode) throws SQLException,GcqsQuerySystemException
 {

  // The block count is checked before a pool connection is taken, so a wrong count fails with code
  // 6 and holds no connection.
  if( m_vArguments.size() != 4 ) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

  // With an external connection this always succeeds. Otherwise a pool failure comes back as an
  // SQLException carrying the pool message, and execute turns that into code -1.
  if( !this.openConnections() ) throw new SQLException(m_strError);

  //Preparing statement for the query CENOPE_QRY_CEI_PAR_CON_VAL
  // First select from: ID_GRUPO, ID_PAR_CON, ID_PAR_GEN
  String sQueryParConVal = "SELECT DISTINCT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, \t "+
  "CCPC.ID_PAR_CON, \t "+
  "CCPCV.ID_PAR_CON_VAL, \t "+
  "CCPC.ID_PAR_GEN, \t "+
  "( SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN ) AS COD_PAR_GEN , \t "+
  "( SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN ) AS DES_PAR_GEN , \t "+
  "CCPC.FLG_PAR_CON_ADQ_MAN, \t "+
  "CCPTM.ID_PAR_TIP, \t "+
  "CCPTM.COD_MAS,\t \t "+
  "CCPC.ID_PAR_TIP_MAS, \t "+
  "DECODE(CCPTM.COD_MAS, \t "+
  " \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t \t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
  "\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'), \t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
  "\t\t\t\t ) \t "+
  ") AS ELE_DECOD, \t "+
  "DECODE(CCPTM.COD_MAS, \t \t "+
  "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPCEV.VAL_PAR_CON_EST_DECOD), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPCEV.VAL_PAR_CON_EST_DECOD, \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPCEV.VAL_PAR_CON_EST_DECOD,\t\t\t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
  "\t\t\t 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = CCPCEV.VAL_PAR_CON_EST_DECOD), \t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
  "\t\t\t\t ) \t "+
  ") AS VAL_ELE_DECOD, \t "+
  "CCPCEV.VAL_PAR_CON_EST_DECOD,\t\t \t "+
  "CCPCV.ID_PAR_CON_EST_VAL,\t\t \t "+
  "CCC.ID_CON, \t "+
  "CCC.COD_CON, \t "+
  "CCC.FEC_INI_VAL_CON_TS, \t "+
  "CCPCV.OPTIMIST_LOCK AS LOCK_PAR_CON_VAL \t "+
  //Second one, from the next tables: CENOPE_CEI_PAR_CON, CENOPE_CEI_PAR_CON_VAL, CENOPE_CEI_CON, CENOPE_CEI_GRU_CON
  "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \t "+
  "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \t "+
  "\t ) TGRUPOS, \t "+
  "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \t "+
  "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \t "+
  "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \t\t \t\t \t\t\t\t UNION \t "+
  "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) \t "+
  "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE \t "+
  "\t ) TARBOL, \t "+
  "CENOPE_CEI_PAR_CON CCPC, \t "+
  "CENOPE_CEI_PAR_CON_VAL CCPCV, \t "+
  "CENOPE_CEI_CON CCC, \t "+
  "CENOPE_CEI_PAR_CON_EST_VAL CCPCEV, \t "+
  "CENOPE_CEI_GRU_CON CCGC, \t "+
  "CENOPE_CEI_PAR_TIP_MAS CCPTM \t "+
  //Where: Join Between the three tables CCPC.ID_SECUENCIAL_ELEMENTOS, CCPC.ID_PAR_CON, CCPCV.ID_CON, CCPCV.ID_PAR_CON
  "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS \t "+
  "\t AND CCPCV.ID_PAR_CON = CCPC.ID_PAR_CON \t "+
  "\t AND CCPCEV.ID_PAR_CON = CCPC.ID_PAR_CON\t \t "+
  "\t AND CCPCV.ID_CON = CCC.ID_CON \t "+
  //Configuration: the given one when the flag argument is 1, the group's current one when it is 0
  "\t AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR \t "+
  "\t \t ( 0 = ? AND CCGC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')))) \t "+
  //Joins: Join Between tables CCC.ID_CON and CCGC.ID_CON
  "\t AND CCGC.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS \t "+
  "\t AND CCPCV.ID_CON = CCGC.ID_CON\t \t \t "+
  "\t AND CCPCV.ID_PAR_CON_EST_VAL = CCPCEV.ID_PAR_CON_EST_VAL \t "+
  "\t AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS \t "+
  "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

  // This query text contains no 'LAN_i18N' token, so it comes back unchanged.
  sQueryParConVal = replaceLanguage(sQueryParConVal,"LAN_i18N",m_strLanguageUser);
  // nBrowseMode becomes the result set type, for example TYPE_FORWARD_ONLY or a scroll type, and
  // the result is always read-only.
  m_psParConVal = m_conndbcenope.prepareStatement(sQueryParConVal, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  // Under JDBC, zero means no row limit. This matches the zeros that getMaxNumberOfRecords
  // reports.
  m_psParConVal.setMaxRows(0);

  //Preparing statement for the query CENOPE_QRY_CEI_PAR_CON_VAL_DEF
  // First select from: ID_GRUPO, ID_PAR_CON, ID_PAR_GEN
  String sQueryParConValDef = "SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, \t "+
  "CCPC.ID_PAR_CON, \t "+
  "CCPC.ID_PAR_GEN, \t "+
  "( SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN ) AS COD_PAR_GEN , \t "+
  "( SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN ) AS DES_PAR_GEN , \t "+
  "CCPC.FLG_PAR_CON_ADQ_MAN, \t "+
  "CCPTM.ID_PAR_TIP, \t "+
  "CCPTM.COD_MAS,\t \t "+
  "CCPC.ID_PAR_TIP_MAS, \t "+
  "DECODE(CCPTM.COD_MAS, \t "+
  " \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t \t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
  "\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'), \t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
  "\t\t\t\t ) \t "+
  ") AS ELE_DECOD, \t "+
  "DECODE(CCPTM.COD_MAS, \t \t "+
  "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPCEV.VAL_PAR_CON_EST_DECOD), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPCEV.VAL_PAR_CON_EST_DECOD, \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPCEV.VAL_PAR_CON_EST_DECOD,\t\t\t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
  "\t\t\t 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = CCPCEV.VAL_PAR_CON_EST_DECOD), \t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
  "\t\t\t\t ) \t "+
  ") AS VAL_ELE_DECOD, \t "+
  "CCPCEV.VAL_PAR_CON_EST_DECOD, \t "+
  "CCPCEV.ID_PAR_CON_EST_VAL\t\t \t "+
  //Second one, from the tables: CENOPE_CEI_PAR_CON, CENOPE_CEI_PAR_CON_EST_VAL, CENOPE_CEI_PAR_TIP_MAS
  "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \t "+
  "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \t "+
  "\t ) TGRUPOS, \t "+
  "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \t "+
  "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \t "+
  "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \t\t \t\t \t\t\t\t UNION \t "+
  "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) \t "+
  "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE \t "+
  "\t ) TARBOL, \t "+
  "CENOPE_CEI_PAR_CON CCPC, \t "+
  "CENOPE_CEI_PAR_CON_EST_VAL CCPCEV, \t "+
  "CENOPE_CEI_PAR_TIP_MAS CCPTM \t "+
  //Where: Join Between the two tables CCPC.ID_PAR_CON, CCPCEV.ID_PAR_CON
  "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS \t "+
  "\t AND CCPCEV.ID_PAR_CON = CCPC.ID_PAR_CON \t "+
  //Conditions: only the default value of each parameter
  " \t AND CCPCEV.FLG_DEF_PAR_CON_EST_VAL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')\t \t "+
  "\t AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS \t "+
  "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

  // This query text contains no 'LAN_i18N' token, so it comes back unchanged.
  sQueryParConValDef = replaceLanguage(sQueryParConValDef,"LAN_i18N",m_strLanguageUser);
  m_psParConValDef = m_conndbcenope.prepareStatement(sQueryParConValDef, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  m_psParConValDef.setMaxRows(0);

  //Preparing statement for the query CENOPE_QRY_CEI_PAR_INP_VIG
  // First select from: ID_GRUPO, ID_PAR_INP_VIG, ID_PAR_INP
  String sQueryParInpVig = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, \t "+
  "CCPIV.ID_PAR_INP_VIG, \t "+
  "CCPI.ID_PAR_INP, \t "+
  "CCPTM.ID_PAR_TIP, \t "+
  "CCPI.ID_PAR_TIP_MAS, \t "+
  "CCPI.ID_PAR_GEN AS ID_PAR_GEN, \t "+
  "( SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN ) AS COD_PAR_GEN, \t "+
  "( SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN ) AS DES_PAR_GEN, \t "+
  "CCPI.COD_UNIDAD, \t "+
  "(SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS ARV_UNIDAD,\t \t "+
  "CCPI.ID_PAR_LOC, \t "+
  "CCPTM.COD_MAS, \t "+
  "DECODE(CCPTM.COD_MAS, \t "+
  "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), \t "+
  "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), \t "+
  "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t \t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
  "\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'), \t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
  "\t\t\t\t ) \t "+
  ") AS ELE_DECOD, \t "+
  "CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, \t "+
  "DECODE(CCPTM.COD_MAS, \t "+
           "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPIV.VAL_PAR_INP_ADQ_CON_DECOD), \t "+
           "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPIV.VAL_PAR_INP_ADQ_CON_DECOD, \t "+
           "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPIV.VAL_PAR_INP_ADQ_CON_DECOD,\t\t\t \t "+
           "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
           "\t\t\t 1, (SELECT MAS_PAR_INP_MAS FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS = CCPIV.VAL_PAR_INP_ADQ_CON_DECOD), \t "+
           "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
           "\t\t\t\t ) \t "+
           ") AS VAL_ELE_DECOD, \t "+
  "CCPIV.OPTIMIST_LOCK AS LOCK_PAR_INP_VIG, \t "+
  "CCC.ID_CON,  "+

  "DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')), \t "+
  "\t \t CCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'), \t "+
  "\t\t CCC.COD_CON \t\t \t "+
  ") AS COD_CON, \t "+
  "CCC.FEC_INI_VAL_CON_TS, \t "+
  "CCPIV.FLG_PAR_INP_ADQ_MAN, \t "+
  "CCPIV.FLG_PAR_INP_ADQ_AUT, \t "+
  "DECODE(DECODE(CCPIV.FLG_PAR_INP_ADQ_AUT, NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPIV.FLG_PAR_INP_ADQ_AUT), \t "+
  " \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \t "+
  "\t\t\t\t\tDECODE(CCPIV.ID_PAR_INP_CAL, \t "+
  "\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \t "+
  "\t\t\t\t\t\t TO_CHAR(CCPIV.ID_PAR_INP_CAL)\t\t\t\t\t\t \t "+
  "\t\t\t\t\t ), \t "+
  " \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t\t\tDECODE(CCPIV.ID_PAR_INP_CAL, \t "+
  "\t\t\t\t\t\t NULL, NULL, \t "+
  "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t \t "+
  "\t\t\t\t\t ), \t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t \t "+
  ") AS ID_PAR_INP_CAL, \t "+
  "(SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPIV.ID_PAR_INP_CAL) AS DES_FOR,\t\t \t "+

  //FLG_PAR_INP_VIG_CAR: activated when the input is acquired manually and automatically and its mask
  //or limits are complete, deactivated when it is not acquired both ways or a limit is missing
  "DECODE (CCPIV.FLG_PAR_INP_ADQ_MAN , \t "+
  " \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t DECODE (CCPIV.FLG_PAR_INP_ADQ_AUT ,  \t "+
  "\t\t\t NULL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t\t\t DECODE(CCPTM.COD_MAS, \t "+
  "\t\t\t\t\t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), \t "+
  "\t\t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \t "+
  "\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), \t "+
  "\t\t\t\t\t\t\t\t\tDECODE(CCPIV.LIM_VAL_INF_PAR_INP, \t "+
  "\t\t\t\t\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t\t\t\t\t\t\t\t DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, \t "+
  "\t\t\t\t\t\t\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t\t\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')\t\t\t\t\t\t\t \t "+
  "\t\t\t\t\t\t\t\t\t\t \t\t ) \t "+
  "\t\t\t\t\t\t\t\t\t\t ), \t "+
  "\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), \t\t\t\t\t\t \t "+
  "\t\t\t\t\t\t\t\t\tDECODE(CCPIV.LIM_VAL_INF_PAR_INP, \t "+
  "\t\t\t\t\t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t\t\t\t\t\t\t\t DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, \t "+
  "\t\t\t\t\t\t\t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t "+
  "\t\t\t\t\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')\t\t\t\t\t\t\t \t "+
  "\t\t\t\t\t\t\t\t\t\t \t\t ) \t "+
  "\t\t\t\t\t\t\t\t\t\t ), \t "+
  "\t\t\t\t\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \t "+
  "\t\t\t\t\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \t "+
  "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t "+
  "\t\t\t\t\t\t\t\t ) \t "+
  "\t\t\t\t\t )\t\t\t\t\t \t "+
  "\t\t\t\t\t)\t "+
  "\t\t\t) AS FLG_PAR_INP_VIG_CAR, \t "+

  "DECODE(CCPTM.COD_MAS, \t "+
  "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), \t\t\t\t "+
  "\tDECODE(CCPIV.LIM_VAL_INF_PAR_INP, \t\t\t\t "+
  "\t \t \t\t NULL, NULL, \t\t\t\t\t\t\t "+
  "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t\t\t\t "+
  "\t \t \t ), \t\t\t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCPIV.LIM_VAL_INF_PAR_INP), \t\t\t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCPIV.LIM_VAL_INF_PAR_INP),\t\t\t \t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \t\t\t "+
  "\t\t\t 1, DECODE(CCPIV.LIM_VAL_INF_PAR_INP, \t\t\t\t "+
  "\t \t \t\t NULL, NULL, \t\t\t\t\t\t\t "+
  "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t\t\t\t "+
  "\t \t \t\t), \t\t\t\t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t\t\t\t "+
  "\t\t\t\t ) \t "+
  ") AS LIM_VAL_INF_PAR_INP, \t "+

  "DECODE(CCPTM.COD_MAS, \t "+
  "\t \t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), \t\t\t\t "+
  "\tDECODE(CCPIV.LIM_VAL_SUP_PAR_INP, \t\t\t\t "+
  "\t \t \t\t NULL, NULL, \t\t\t\t\t\t\t "+
  "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t\t\t\t "+
  "\t \t \t ), \t\t\t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCPIV.LIM_VAL_SUP_PAR_INP), \t\t\t "+
  "\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCPIV.LIM_VAL_SUP_PAR_INP),\t\t\t \t \t "+
  "\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \t\t\t "+
  "\t\t\t 1, DECODE(CCPIV.LIM_VAL_SUP_PAR_INP, \t\t\t\t "+
  "\t \t \t\t NULL, NULL, \t\t\t\t\t\t\t "+
  "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t\t\t\t "+
  "\t \t \t\t), \t\t\t\t "+
  "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t\t\t\t "+
  "\t\t\t\t ) \t "+
  ") AS LIM_VAL_SUP_PAR_INP \t "+

  //Second one, from the next tables
  "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \t "+
  "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \t "+
  "\t ) TGRUPOS, \t "+
  "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \t "+
  "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \t "+
  "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \t\t \t\t \t\t\t\t UNION \t "+
  "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) \t "+
  "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE \t "+
  "\t ) TARBOL, \t "+
  "CENOPE_CEI_PAR_INP CCPI, \t \t "+
  "CENOPE_CEI_GRU_CON CCGC, \t "+
  "CENOPE_CEI_PAR_INP_VIG CCPIV, \t "+
  "CENOPE_CEI_CON CCC, \t "+
  "CENOPE_CEI_PAR_TIP_MAS CCPTM \t "+
  //Where: Join Between the three tables TGRUPOS.ID_SECUENCIAL_ELEMENTOS, CCPI.ID_SECUENCIAL_ELEMENTOS, CCC.ID_CON, CCGC.ID_CON
  "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \t \t "+
  "\t AND CCPIV.ID_CON = CCC.ID_CON \t "+
  //Configuration: the given one when the flag argument is 1; otherwise every configuration,
  //or only the group's current one when the last argument is 1
  "\t AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR \t "+
  "\t\t ( 0 = ? AND ((0 = ? ) OR \t "+
  "\t\t\t (1 = ? AND CCGC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') ) ) ) \t "+
  "\t\t\t ) \t "+
  "\t\t ) \t "+
  //Joins: Join Between tables CCC.ID_CON and CCGC.ID_CON
  "\t AND CCGC.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \t \t "+
  "\t AND CCPIV.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \t "+
  "\t AND CCPIV.ID_CON = CCGC.ID_CON \t "+
  "\t AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS \t "+
  "\t AND CCPIV.ID_PAR_INP = CCPI.ID_PAR_INP \t "+
  "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

  // This is the only one of the four queries that contains 'LAN_i18N' (in the ARV_UNIDAD unit
  // lookup), and it must be replaced before prepareStatement because the language goes into the
  // SQL text, not into a bind.
  sQueryParInpVig = replaceLanguage(sQueryParInpVig,"LAN_i18N",m_strLanguageUser);
  m_psParInpVig = m_conndbcenope.prepareStatement(sQueryParInpVig, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  m_psParInpVig.setMaxRows(0);

  //Preparing statement for the query CENOPE_QRY_CEI_GRA_VIG
  // First select from: ID_GRUPO, ID_SER, ID_SER_GEN
  String sQueryGraVig = "SELECT    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,   \t "+
  "CCG.ID_SER,   \t "+
  "(SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS ID_SER_GEN,   \t "+
  "(SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN)) AS NOM_SER_GEN,   \t "+
  "(SELECT CCSG.DES_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN)) AS DES_SER_GEN,   \t "+
  "CCG.ID_GRA,   \t "+
  "CCG.ID_GRA_GEN,   \t "+
  "(SELECT CCGG.NOM_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS NOM_GRA_GEN,   \t "+
  "(SELECT CCGG.DES_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS DES_GRA_GEN,   \t "+
  // Activated when the graph has active curve sections and none of them lacks a coefficient A, B or C
  "DECODE((SELECT COUNT(CCGCT.ID_GRA_CUR_TRA) \t\t "+
  "FROM CENOPE_CEI_GRA_CUR_TRA CCGCT,  \t\t \t "+
  "CENOPE_CEI_GRA_CUR \t\t "+
  "WHERE CENOPE_CEI_GRA_CUR.FLG_GRA_CUR_ON = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')  \t\t "+
  "\t AND CCGCT.ID_GRA_CUR = CENOPE_CEI_GRA_CUR.ID_GRA_CUR  \t\t\t "+
  "AND ((0 = ? AND CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON  \t\t\t \t  \t \t \t\t\t\t \t \t\t\t\t \t\t \t WHERE ID_CON = CCGFC.ID_CON   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\tAND ID_GRA = CCG.ID_GRA   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t \t\tAND ID_GRA_FAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_GRA_FAM_E'))) \t \t  \t "+
  "OR CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON  \t\t\t\t\t \t\t\t\t\t \t \t\t\t WHERE ID_CON = CCGFC.ID_CON   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_GRA = CCG.ID_GRA   \t\t\t\t\t\t\t\t\t\t\t \t\t\t\tAND ID_GRA_FAM = ? )   \t\t\t\t )\t\t\t   \t\t "+
  "), 0, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), DECODE((SELECT COUNT(CCGCT.ID_GRA_CUR_TRA)   \t\t \t\t FROM CENOPE_CEI_GRA_CUR_TRA CCGCT,   \t\t\t\t \t CENOPE_CEI_GRA_CUR   \t\t\t\t WHERE CENOPE_CEI_GRA_CUR.FLG_GRA_CUR_ON = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')     \t\t\t\t \t AND CCGCT.ID_GRA_CUR = CENOPE_CEI_GRA_CUR.ID_GRA_CUR   \t\t\t\t\t AND ((0 = ? AND CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON  \t\t\t\t\t \t \t \t \t\t\t\t \t \t\t\t\t\t \t\t \t WHERE ID_CON = CCGFC.ID_CON   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\tAND ID_GRA = CCG.ID_GRA   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t \t\tAND ID_GRA_FAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_GRA_FAM_E')))   \t\t\t \t \t OR CENOPE_CEI_GRA_CUR.ID_GRA_FAM_CON = (SELECT ID_GRA_FAM_CON FROM CENOPE_CEI_GRA_FAM_CON  \t\t\t\t\t\t\t \t\t\t\t\t \t \t\t\t WHERE ID_CON = CCGFC.ID_CON   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_GRA = CCG.ID_GRA   \t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t\t\tAND ID_GRA_FAM = ? )   \t\t\t\t\t\t )   \t\t\t\t \t AND (CCGCT.COE_GRA_CUR_TRA_A IS NULL OR CCGCT.COE_GRA_CUR_TRA_B IS NULL OR CCGCT.COE_GRA_CUR_TRA_C IS NULL)   \t\t\t ),   \t\t \t 0,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),  \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO')  \t\t \t )\t\t \t   \t ) AS FLG_GRA_VIG_CAR,   \t "+
  // Campos sobre los que se hace la relación e información general del grado
  "CCGFC.ID_CON,\t   \t "+
  "CCG.OPTIMIST_LOCK AS LOCK_GRA,   \t "+
  "CCGFC.ID_GRA_FAM_CON  \t "+
  //Second one, from the next tables
  "FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \t "+
  "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \t "+
  "\t ) TGRUPOS,   \t "+
  "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \t "+
  "WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \t "+
  "START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \t\t \t\t \t\t\t\t UNION \t "+
  "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   \t "+
  "CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   \t "+
  ") TARBOL,   \t "+
  "CENOPE_CEI_GRA CCG,   \t "+
  "CENOPE_CEI_SER CCS,   \t "+
  "CENOPE_CEI_GRA_FAM_CON CCGFC  \t "+
  //Where: Join Between the two table CENOPE_CEI_SER, CENOPE_CEI_GRA via CCG.ID_SER, CCS.ID_SER
  "WHERE CCS.ID_SER = CCG.ID_SER  \t "+
  //Family: family E when the flag argument is 0, or the given family
  "\t AND ((0 = ? AND CCGFC.ID_GRA_FAM = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_GRA_FAM_E')) \t "+
  "\t OR CCGFC.ID_GRA_FAM = ? \t "+
  "\t ) \t "+
  //Joins: tablas CCS.ID_SECUENCIAL_ELEMENTOS=TGRUPOS.ID_SECUENCIAL_ELEMENTOS
  "\t AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS \t "+
  //Configuration: the given one when the flag argument is 1, the group's current one when it is 0
  "\t AND ( ( 1 = ? AND CCGFC.ID_CON = ? ) OR \t "+
  "\t \t ( 0 = ? AND CCGFC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') ) ) ) \t "+
  "\t AND CCGFC.ID_GRA = CCG.ID_GRA \t "+
  "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

  // This query text contains no 'LAN_i18N' token, so it comes back unchanged.
  sQueryGraVig = replaceLanguage(sQueryGraVig,"LAN_i18N",m_strLanguageUser);
  m_psGraVig = m_conndbcenope.prepareStatement(sQueryGraVig, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  m_psGraVig.setMaxRows(0);
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The replaceLanguage( String, String, String ) replace the language content
 * in the query syntax.
 * @return Sentence sql with language in the table i18n.
 */
 public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
 {

  // indexOf with an empty pattern matches at every position without advancing, so the loop below
  // would never end. The input is returned untouched instead.
  if ( aOldPattern.equals("") )
  {
       return aInput;
  }

  StringBuffer result = new StringBuffer();
  int startIdx        = 0;
  int idxOld          = 0;
  // Matches are replaced left to right without overlap. For example, ("x='LAN_i18N' y='LAN_i18N'",
  // "LAN_i18N", "ES") gives "x='ES' y='ES'".
  while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
  {
       result.append( aInput.substring(startIdx, idxOld) );
       result.append( aNewPattern );
       // Scanning continues in the input just past the match. The inserted text is never
       // rescanned, so a replacement that contains the pattern does not loop.
       startIdx = idxOld + aOldPattern.length();
  }

  // When there is no match, the result is a copy of the whole input.
  result.append( aInput.substring(startIdx) );
  return result.toString();
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The openConnections() method opens the connections.
 * The method openConnections() takes a connection from the pool <br><ul>
 * unless one was set from outside.</ul>
 * @return Boolean Indicating if there were errors on the opening of <br><ul>
 *                  the connections</ul>
 */
 private boolean openConnections()
 {
  boolean bOk = true;

  m_strError = new String();

  if( !m_bSetConnection )
  {
   try
   {
    // A connection already held is reused. The pool name and owner tag must match the pair used in
    // freeConnection.
    if( m_conndbcenope == null ) m_conndbcenope = m_refPool.getConnection("dbcenope","CENOPE_MET_CEI_DET_CON_GRU");
   }
   catch( Exception excp )
   {
    m_strError = m_strError + "Msg=" + excp.getMessage() + "\r\n";
    bOk = false;
   }
  }

  return bOk;
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The boolean closeConnections() method closes the connections.
 * The method closeConnections() returns the connection to the pool unless it was set from outside.
 * @return Boolean Indicating if there were errors on the closing of <br><ul>
 *                the connections</ul>
 */
 private boolean closeConnections()
 {
  boolean bOk = true;

  m_strError = new String();

  // An external connection is never freed or cleared here, so its caller stays responsible for it.
  if( !m_bSetConnection )
   {
    try
    {
     if( m_conndbcenope != null ) this.m_refPool.freeConnection("dbcenope","CENOPE_MET_CEI_DET_CON_GRU",m_conndbcenope);
    }
    catch( Exception excp )
    {
     m_strError = m_strError + "Msg=" + excp.getMessage() + "\r\n";
     bOk = false;
    }

    // The reference is dropped even when freeing failed, so the next openConnections takes a new
    // connection from the pool.
    m_conndbcenope = null;
   }

  return bOk;
 }

 //---------------------------------------------------------------------------------------------
 /**
 * The executeQuerys() method executes the prepared SQL statements
 * @return Boolean true once the queries have been executed
 * @exception GcqsQuerySystemException      Exception generated on execution of query
 *                                          system.
 */
 private boolean executeQuerys() throws GcqsQuerySystemException
 {
  // The four queries run in order. If any block fails its size check or its bind, the result sets
  // already opened in this call are not kept in m_vResultSet, which stays as it was after the
  // previous successful run.
  try{

    //Creating the vector to store ResultSets
    Vector vResultSetAux = new Vector(4);

    //[CENOPE_QRY_CEI_PAR_CON_VAL]
    Vector vArgsParConVal = (Vector)m_vArguments.get(0);
    // The block holds exactly three strings: [0] tree root or 1 for all areas, [1] configuration
    // id, [2] configuration flag. Binding indexes follow the order of the ? marks in the SQL text,
    // so editing the query shifts them.
    if (vArgsParConVal.size() != 3)
     throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Bind positions 1 to 3 are the START WITH placeholders of the tree walk. Argument 0 is both
    // the switch and the root: when it is 1 the walk starts from every 'ARE' element, otherwise it
    // starts from the element whose id is argument 0. For example, 1 means all areas and 5043
    // means the subtree under element 5043. Element 1 can therefore never be chosen as a single
    // root.
    m_psParConVal.setLong(1, (new Double((String)vArgsParConVal.get(0))).longValue());
    m_psParConVal.setLong(2, (new Double((String)vArgsParConVal.get(0))).longValue());
    m_psParConVal.setLong(3, (new Double((String)vArgsParConVal.get(0))).longValue());
    // Positions 4 to 6 select the configuration. Argument 2 is the flag and argument 1 is the
    // configuration id. Flag 1 uses the given id, flag 0 uses the group's current configuration,
    // and any other value matches no rows.
    m_psParConVal.setLong(4, (new Double((String)vArgsParConVal.get(2))).longValue());
    m_psParConVal.setLong(5, (new Double((String)vArgsParConVal.get(1))).longValue());
    m_psParConVal.setLong(6, (new Double((String)vArgsParConVal.get(2))).longValue());
    Vector vResultSetParConVal = new Vector(2);
    vResultSetParConVal.add(0,"CENOPE_QRY_CEI_PAR_CON_VAL");
    vResultSetParConVal.add(1, m_psParConVal.executeQuery());    //Storing query result set
    vResultSetAux.add(0, vResultSetParConVal);    //Add this result set into the vector with all the result set

    //[CENOPE_QRY_CEI_PAR_CON_VAL_DEF]
    Vector vArgsParConValDef = (Vector)m_vArguments.get(1);
    // The single argument fills all three tree-walk placeholders. This query has no configuration
    // filter and returns only the default value of each parameter.
    if (vArgsParConValDef.size() != 1)
     throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Every value is parsed through Double and then truncated, so "12.0" binds 12 and "12.7" also
    // binds 12. A null, non-numeric or non-String element ends up as error code -2.
    m_psParConValDef.setLong(1, (new Double((String)vArgsParConValDef.get(0))).longValue());
    m_psParConValDef.setLong(2, (new Double((String)vArgsParConValDef.get(0))).longValue());
    m_psParConValDef.setLong(3, (new Double((String)vArgsParConValDef.get(0))).longValue());
    Vector vResultSetParConValDef = new Vector(2);
    vResultSetParConValDef.add(0,"CENOPE_QRY_CEI_PAR_CON_VAL_DEF");
    vResultSetParConValDef.add(1, m_psParConValDef.executeQuery());    //Storing query result set
    vResultSetAux.add(1, vResultSetParConValDef);    //Add this result set into the vector with all the result set

    //[CENOPE_QRY_CEI_PAR_INP_VIG]
    Vector vArgsParInpVig = (Vector)m_vArguments.get(2);
    // The block holds four strings: [0] tree root, [1] configuration id, [2] configuration flag,
    // [3] current-only switch.
    if (vArgsParInpVig.size() != 4)
     throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    m_psParInpVig.setLong(1, (new Double((String)vArgsParInpVig.get(0))).longValue());
    m_psParInpVig.setLong(2, (new Double((String)vArgsParInpVig.get(0))).longValue());
    m_psParInpVig.setLong(3, (new Double((String)vArgsParInpVig.get(0))).longValue());
    m_psParInpVig.setLong(4, (new Double((String)vArgsParInpVig.get(2))).longValue());
    m_psParInpVig.setLong(5, (new Double((String)vArgsParInpVig.get(1))).longValue());
    m_psParInpVig.setLong(6, (new Double((String)vArgsParInpVig.get(2))).longValue());
    // Positions 7 and 8 both take argument 3. A value of 0 keeps every configuration of the group,
    // and 1 keeps only the current one. This choice only applies when argument 2 is 0.
    m_psParInpVig.setLong(7, (new Double((String)vArgsParInpVig.get(3))).longValue());
    m_psParInpVig.setLong(8, (new Double((String)vArgsParInpVig.get(3))).longValue());
    Vector vResultSetParInpVig = new Vector(2);
    vResultSetParInpVig.add(0,"CENOPE_QRY_CEI_PAR_INP_VIG");
    vResultSetParInpVig.add(1, m_psParInpVig.executeQuery());    //Storing query result set
    vResultSetAux.add(2, vResultSetParInpVig);    //Add this result set into the vector with all the result set

    //[CENOPE_QRY_CEI_GRA_VIG]
    Vector vArgsGraVig = (Vector)m_vArguments.get(3);
    // The block holds five strings: [0] tree root, [1] family flag, [2] family id, [3]
    // configuration id, [4] configuration flag.
    if (vArgsGraVig.size() != 5)
     throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Positions 1 to 4 are inside the two COUNT subqueries of FLG_GRA_VIG_CAR, ahead of the FROM
    // clause, so the tree arguments only start at position 5. Each subquery takes the family flag
    // (argument 1) and then the family id (argument 2).
    m_psGraVig.setLong(1, (new Double((String)vArgsGraVig.get(1))).longValue());
    m_psGraVig.setLong(2, (new Double((String)vArgsGraVig.get(2))).longValue());
    m_psGraVig.setLong(3, (new Double((String)vArgsGraVig.get(1))).longValue());
    m_psGraVig.setLong(4, (new Double((String)vArgsGraVig.get(2))).longValue());
    // Positions 5 to 7 are the tree-walk root, with the same rule as in the other three queries: 1
    // means every 'ARE' element, any other value is a single root element id.
    m_psGraVig.setLong(5, (new Double((String)vArgsGraVig.get(0))).longValue());
    m_psGraVig.setLong(6, (new Double((String)vArgsGraVig.get(0))).longValue());
    m_psGraVig.setLong(7, (new Double((String)vArgsGraVig.get(0))).longValue());
    // Positions 8 and 9 filter the family. When argument 1 is 0, rows of family E and of family
    // argument 2 both pass. For any other value, only family argument 2 passes.
    m_psGraVig.setLong(8, (new Double((String)vArgsGraVig.get(1))).longValue());
    m_psGraVig.setLong(9, (new Double((String)vArgsGraVig.get(2))).longValue());
    // Positions 10 to 12 select the configuration. Argument 4 is the flag (1 means configuration
    // argument 3, 0 means the group's current one). Any other flag value returns no rows.
    m_psGraVig.setLong(10, (new Double((String)vArgsGraVig.get(4))).longValue());
    m_psGraVig.setLong(11, (new Double((String)vArgsGraVig.get(3))).longValue());
    m_psGraVig.setLong(12, (new Double((String)vArgsGraVig.get(4))).longValue());
    Vector vResultSetGraVig = new Vector(2);
    vResultSetGraVig.add(0,"CENOPE_QRY_CEI_GRA_VIG");
    vResultSetGraVig.add(1, m_psGraVig.executeQuery());    //Storing query result set
    // The position in the outer vector is what getResultSet uses. Element 0 is the query name and
    // element 1 is the ResultSet.
    vResultSetAux.add(3, vResultSetGraVig);    //Add this result set into the vector with all the result set

    //Changing original values by result set values
    m_vResultSet = vResultSetAux;

    //We will return true on the execution of the query without errors
    return true;
  }
  catch(SQLException sqlex){
   // SQL errors map to -1, argument-count errors keep code 1, and any other exception (parsing,
   // cast, null) maps to -2. The generic Exception catch must stay last.
   throw new GcqsQuerySystemException(-1L, sqlex.toString());
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(Exception ex){
   throw new GcqsQuerySystemException(-2L, ex.toString());
  }
 }
}
