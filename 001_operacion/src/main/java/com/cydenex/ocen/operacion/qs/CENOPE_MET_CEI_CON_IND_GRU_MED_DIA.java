/*
 * Runs one fixed read-only SQL query and exposes its ResultSet under the single name
 * CENOPE_QRY_CEI_CON_IND_GRU_MED_DIA. The query runs on a connection borrowed from the "dbcenope"
 * pool or on one handed in by the caller. Callers supply the argument vector through init or an
 * execute overload. Each execute first releases the previous statement and any pooled connection;
 * prepare then checks and binds six arguments into a pattern template, and executeQuerys runs it
 * and stores the result. The ResultSet stays tied to the open statement, so it is readable only
 * until the next execute or closeStatements.
 */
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
 * One instance keeps a single statement and connection, so each new execute replaces the state
 * left by the previous one.
 */
public class CENOPE_MET_CEI_CON_IND_GRU_MED_DIA implements IExecutorMethod
{
 /**
  * Gathers error text from closeStatements and the connection helpers; each helper resets it
  * first, so a message survives a later helper call only if it is saved beforehand.
  */
 private String strError = null;
 private String strMethodName = null;
 /**
  * Outer vector of argument blocks; prepare requires exactly one block, itself a vector of six
  * entries.
  */
 private Vector vArguments = null;
 /**
  * Null until a successful run, then one entry: a two-element vector of query name and ResultSet.
  */
 private Vector vResultSet = null;
 /**
  * Set once setConnection adopts a caller connection; from then on the open and close helpers
  * leave the pool alone and the caller keeps ownership.
  */
 private boolean bSetConnection = false;

 // Objetos para el acceso a base de datos
 private PreparedStatement preparedStatement = null;

  /**
   * Connections are borrowed and returned under the pool name "dbcenope", with this class name as
   * the second argument.
   */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

 public CENOPE_MET_CEI_CON_IND_GRU_MED_DIA()
 {
 }

 public void init(String strMethod, Vector vArgumentValues,
  long lUserId, String strUserName, long lProfileId,
  String strLanguage, String strCountry)
 {
  // Kept until the no-argument execute runs prepare on them; nothing is validated here.
  strMethodName = strMethod;
  vArguments = vArgumentValues;
 }

 public void setConnection(java.sql.Connection conn)
 {
  // A null connection is ignored and the current mode is unchanged.
  if (conn != null)
  {
   // Runs while bSetConnection is still false, so a pooled connection borrowed earlier goes back
   // to the pool before the caller's takes its place; a failure here is only recorded in strError.
   closeConnections();
   conndbcenope = conn;
   bSetConnection = true;
  }
 }

 /**
  * One element holding 0, matching setMaxRows(0), which JDBC treats as no row limit.
  */
 public Vector getMaxNumberOfRecords()
 {
  Vector vMaxNumberOfRecords = new Vector(1);
  vMaxNumberOfRecords.add( 0, new Integer(0) );
  return vMaxNumberOfRecords;
 }

 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 {
  ResultSet rsResult = null;
  // Exact, case-sensitive match; any other name raises NameNotFoundException with code 13.
  // vResultSet is null until a successful execute, so this must come after one.
  if (strQueryName.equals("CENOPE_QRY_CEI_CON_IND_GRU_MED_DIA"))
    rsResult = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
  else
    throw new NameNotFoundException(13L, strQueryName);
  return rsResult;
 }

 public boolean execute() throws GcqsQuerySystemException
 {
  // Defaults to a forward-only cursor; the mode becomes the ResultSet type in prepareStatement,
  // always with read-only concurrency.
  return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
 {
  // Exceptions already of type GcqsQuerySystemException pass through unchanged; SQL failures from
  // closing, preparing or binding become code -1.
  try
  {
   // Closing the old statement also closes any ResultSet it produced and, in pool mode, returns
   // the connection, so earlier results cannot be read after this.
   closeStatements();
   prepare(nBrowseMode);
   return executeQuerys();
  }
  catch (GcqsQuerySystemException ex) { throw ex; }
  catch (SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
 }

 public boolean execute(String strMethod, Vector vArgumentsParam)
 throws GcqsQuerySystemException
 {
  return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
 }

 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
 throws GcqsQuerySystemException
 {
  try
  {
   closeStatements();
   // These replace the values from init before prepare reads them, and a later execute() reuses
   // them.
   strMethodName = strMethod;
   vArguments = vArgumentsParam;
   prepare(nBrowseMode);
   return executeQuerys();
  }
  catch (GcqsQuerySystemException ex) { throw ex; }
  catch (SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
 }

 /**
  * Returns the stored vector itself; the next successful execute replaces it rather than changing
  * it.
  */
 public Vector getResults() { return vResultSet; }

 /*
 ** Close prepare statements explicitly
 */
 public void closeStatements() throws SQLException
 {
  strError = new String();
  boolean bError = false;

  try
  {
   if (preparedStatement != null) preparedStatement.close();
  }
  catch (SQLException sqlex)
  {
   // Collected instead of thrown at once so the connection below is still released.
   strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
    + ", State=" + sqlex.getSQLState() + "\r\n");
   bError = true;
  }

  // Cleared even when close failed, so no later call closes the same statement again.
  preparedStatement = null;

  // closeConnections resets strError, so the statement message is saved here and placed in front
  // of any connection message.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  // Thrown only after both steps have run; a close failure plus a pool failure gives two "Msg="
  // lines in one message.
  if (bError || !bConnOk)
   throw new SQLException(strError);
 }

 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
 {
  // Exactly one argument block is accepted, for the single query; otherwise code 6.
  if (vArguments.size() != 1)
   throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

  // The connection is obtained before the block is read; a pool failure becomes an SQLException
  // carrying the pool message, which execute turns into code -1.
  if (!openConnections()) throw new SQLException(strError);

  Vector vQueryArgument = (Vector) vArguments.get(0);

  // Entries, as the template uses them: 0 a String array of tree element ids, 1 a configuration
  // id, 2 and 3 switch values, 4 and 5 the start and end date-time strings.
  if (vQueryArgument.size() != 6)
   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

  // Tracks the cast in progress, so a ClassCastException reports code 11 when entry 0 is not a
  // String array and code 12 when a scalar entry is not a String.
  boolean bArrayExpected = false;

  try
  {
   // For each group element of the OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 type among the given tree
   // ids, joined with its configurations and daily event periods, the query returns its level-1
   // and level-2 ancestors, found by a CONNECT BY walk up through ID_ELEM_ARBOL_PADRE. It also
   // returns the period end at midnight of the next day and the count of that group's events on
   // the same day. COD_CON becomes the OPE_CEI_DESC_CONF_VIGENTE value when the row's
   // configuration is the flagged one. The validity end is the earliest later start among the
   // group's configurations, or null when none exists.
   PatternTemplateSQL sqlTemplate = new PatternTemplateSQL(
    "SELECT " +
    "   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) " +
    "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
    "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
    "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
    "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
    "\t\t\t\t\t\t\t)\t " +
    "   ) AS ID_CENTRAL, " +
    "   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) " +
    "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
    "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
    "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
    "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
    "\t\t\t\t\t\t\t)\t " +
    "   ) AS COD_CENTRAL, " +
    "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) " +
    "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
    "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
    "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
    "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
    "\t\t\t\t\t\t\t)\t " +
    "   ) AS NOM_CENTRAL, " +
    "   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) " +
    "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
    "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
    "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
    "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
    "\t\t\t\t\t\t\t)\t " +
    "   ) AS ID_MODULO, " +
    "   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) " +
    "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
    "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
    "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
    "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
    "\t\t\t\t\t\t\t)\t " +
    "   ) AS COD_MODULO, " +
    "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) " +
    "   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
    "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
    "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
    "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
    "\t\t\t\t\t\t\t)\t " +
    "   ) AS NOM_MODULO, " +
    "   CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO , " +
    "   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO, " +
    "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO, " +
    "   CCGE.FEC_INI_PER_TS, " +
    "   TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS') AS FEC_FIN_PER_TS, " +
    "   (SELECT COUNT(ID_SECUENCIAL_ELEMENTOS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGE.ID_SECUENCIAL_ELEMENTOS AND TO_CHAR(FEC_INI_PER_TS,'YYYY-MM-DD') = TO_CHAR(CCGE.FEC_INI_PER_TS,'YYYY-MM-DD')) AS INF_VAR_PER, " +
    "   CCC.ID_CON,\t " +
    "   DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')), " +
    "   \t\tCCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'), " +
    "   CCC.COD_CON \t\t " +
    "   ) AS COD_CON, " +
    "   ( SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON ) AS FEC_INI_VAL_CON_TS, " +
    "   ( SELECT MIN(CCC.FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_GRU_CON, CENOPE_CEI_CON CCC " +
    "   \t WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.ID_CON = CCC.ID_CON   " +
    "\t \t AND CCC.FEC_INI_VAL_CON_TS > (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON) " +
    "   ) AS FEC_FIN_VAL_CON_TS " +
    "  FROM " +
    "   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
    "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) " +
    "   ) TGRUPOS, " +
    "   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
    "   WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
    "   AND ID_ELEMENTO IN (? ) " +
    "   ) TARBOL,\t " +
    "   CENOPE_CEI_GRU_CON CCGC, " +
    "   CENOPE_CEI_CON CCC, " +
    "   CENOPE_CEI_GRU_EVE CCGE " +
    "  WHERE " +
    "   TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
    "   AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR " +
    "   \t ( 0 = ? AND" +
    "   \t ( (0 = ? AND CCC.FEC_INI_VAL_CON_TS = ( SELECT MAX(FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_CON WHERE CCGE.FEC_INI_PER_TS >= FEC_INI_VAL_CON_TS AND ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS))) OR" +
    "   \t\t (1 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')))" +
    "   \t\t )" +
    "   \t ) " +
    "   ) " +
    "   AND CCGE.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS \t " +
    "   AND CCGE.FEC_INI_PER_TS >= (SELECT FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON WHERE ID_CON = CCGC.ID_CON) " +
    "   AND CCGC.ID_CON = CCC.ID_CON " +
    "   AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS " +
    "   AND CCGE.FEC_INI_PER_TS = TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS') " +
    "   AND CCGE.FEC_INI_PER_TS >= TO_DATE(TO_CHAR(? ,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS') " +
    "   AND CCGE.FEC_INI_PER_TS < TO_DATE(TO_CHAR(? ,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS')");

   bArrayExpected = true;
   // An empty id list is rejected with code 19 before anything is bound.
   if (((String[]) vQueryArgument.get(0)).length == 0)
    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
   // Indexes follow the eight ? markers in order. Index 0 is the IN list; 1 and 3 are the outer
   // switches, both fed entry 2; 2 is the configuration id from entry 1; 4 and 5 are the inner
   // switches, both fed entry 3; 6 and 7 are the dates. Entry 2 = "1" keeps only configuration
   // entry 1. Entry 2 = "0" with entry 3 = "0" keeps the configuration with the latest start on or
   // before each period; with entry 3 = "1" it keeps the flagged ones.
   sqlTemplate.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
   bArrayExpected = false;
   sqlTemplate.setArgument(1, (String) vQueryArgument.get(2), 1);
   bArrayExpected = false;
   sqlTemplate.setArgument(2, (String) vQueryArgument.get(1), 1);
   bArrayExpected = false;
   sqlTemplate.setArgument(3, (String) vQueryArgument.get(2), 1);
   bArrayExpected = false;
   sqlTemplate.setArgument(4, (String) vQueryArgument.get(3), 1);
   bArrayExpected = false;
   sqlTemplate.setArgument(5, (String) vQueryArgument.get(3), 1);
   bArrayExpected = false;
   // Dates go into the text as quoted literals; the query truncates both to the day, so a start on
   // day D at any hour and an end on day D+3 select periods starting on D, D+1 and D+2.
   sqlTemplate.setArgument(6, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(4)) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
   bArrayExpected = false;
   sqlTemplate.setArgument(7, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(5)) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
   // NotEnoughArgumentsException from getCompleteForm is rewrapped as SQLException, which execute
   // reports as code -1.
   try { preparedStatement = conndbcenope.prepareStatement(sqlTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY); }
   catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
   preparedStatement.setMaxRows(0);
  }
  catch (ClassCastException ex)
  { throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }
 }

 private static String escapeLiteral(String strValue)
 {
  // String.valueOf turns null into the text "null", and each single quote is doubled, so a'b
  // becomes a''b.
  return String.valueOf(strValue).replace("'", "''");
 }

 private boolean openConnections()
 {
  boolean bOk = true;
  strError = new String();
  // The pool is used only when no caller connection has been set, and a connection already held is
  // reused, so repeated calls do not borrow twice; failure returns false with the message in
  // strError.
  if (!bSetConnection)
  {
   try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_GRU_MED_DIA"); }
   catch (Exception excp) { strError += ("Msg=" + excp.getMessage() + "\r\n"); bOk = false; }
  }
  return bOk;
 }

 private boolean closeConnections()
 {
  boolean bOk = true;
  strError = new String();
  // In caller mode nothing is released and the caller's connection stays in place.
  if (!bSetConnection)
  {
   try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_GRU_MED_DIA", conndbcenope); }
   catch (Exception excp) { strError += ("Msg=" + excp.getMessage() + "\r\n"); bOk = false; }
   // Dropped even when freeConnection failed, so the next open borrows a fresh connection.
   conndbcenope = null;
  }
  return bOk;
 }

 private boolean executeQuerys() throws GcqsQuerySystemException
 {
  try
  {
   // Builds the layout getResultSet reads through get(0).get(1): an outer vector holding one pair
   // of query name and ResultSet.
   Vector vResultSetAux = new Vector(1);
   Vector vResultSetQuery = new Vector(2);

   vResultSetQuery.add(0, "CENOPE_QRY_CEI_CON_IND_GRU_MED_DIA");
   vResultSetQuery.add(1, preparedStatement.executeQuery());

   vResultSetAux.add(0, vResultSetQuery);
   // Assigned only after executeQuery succeeds; SQL failures map to code -1 and any other
   // exception to -2.
   vResultSet = vResultSetAux;
   return true;
  }
  catch (SQLException sqlex)
  { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
  catch (Exception ex)
  { throw new GcqsQuerySystemException(-2L, ex.toString()); }
 }
}
