/*
 * Runs one fixed Oracle SQL query over CENOPE_DELI_DESCARGOS and hands back its ResultSet in the
 * nested Vector form the gcqs executor interface expects. A caller calls init, or passes the
 * method name and arguments straight to execute, and may call setConnection first to supply its
 * own connection. Each execute closes the previous statement, releases any pool-owned connection
 * and then opens one again. It fills the language and the 44 caller arguments into a
 * PatternTemplateSQL, prepares the finished text and runs it. getResultSet and getResults then
 * read the stored result. strError is shared by the open, close and prepare steps, and
 * bSetConnection decides whether the pool or the caller owns the connection.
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
 * Instances hold one statement and one connection at a time, so one instance should not run two
 * queries at once.
 */
public class CENOPE_MET_DELI_GET_DELIS_HUSO_REF implements IExecutorMethod {

  /**
   * Reset and refilled by openConnections, closeConnections and closeStatements, so it only holds
   * messages from the most recent of those calls.
   */
  private String strError=null; // Error
  private String strMethodName=null; // Method name
  /**
   * Expected to hold exactly one block, itself a Vector of 44 entries; prepare rejects any other
   * shape.
   */
  private Vector vArguments=null; // Argument values
  /**
   * Null until the first successful execute; after that it is an outer Vector with one element,
   * which is a two-element Vector holding the query name and the ResultSet.
   */
  private Vector vResultSet=null; // Resultset
  /**
   * When true, openConnections and closeConnections leave conndbcenope alone, so a caller-supplied
   * connection is never returned to the pool or set to null here.
   */
  private boolean bSetConnection=false; // true if a connection has been set from outside
  private String strLanguageUser=null; // Language of session user
  private PreparedStatement ps=null; // PreparedStatement of the query
  private Pool refPool = Pool.getInstance();
  /**
   * Either the caller's connection or one borrowed from refPool under the name "dbcenope",
   * depending on bSetConnection.
   */
  private Connection conndbcenope = null;
 
 /**
  * strLanguage must not be null because it is upper-cased here; the upper-cased value later
  * replaces the LAN_i18N markers in the SQL.
  */
 public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  strMethodName=strMethod;
  strLanguageUser=strLanguage.toUpperCase();
  vArguments=vArgumentValues;
 }
 
 /**
  * A null argument is ignored, so the instance keeps its current ownership mode. Otherwise any
  * pool connection is released first, and then the caller's connection is adopted for all later
  * executes.
  */
 public void setConnection(Connection conn) {
  if (conn!=null) {
   closeConnections();
   conndbcenope=conn;
   bSetConnection=true;
  }
 }
 
 /**
  * The single 0 entry matches the one query this class runs; the real row cap comes from the
  * ROWNUM argument instead.
  */
 public Vector getMaxNumberOfRecords() {
  Vector vMaxNumberOfRecords = new Vector(1);
  vMaxNumberOfRecords.add(0, new Integer(0));
  return vMaxNumberOfRecords;
 }
 
 /**
  * Only valid after a successful execute, since vResultSet is null before that. Any other query
  * name fails with code 13.
  */
 public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
  if (!strQueryName.equals("CENOPE_QRY_DELI_GET_DELIS_HUSO_REF")) throw new NameNotFoundException( (long)13, strQueryName);
  // Index 0 is the only query block, and inside it index 1 holds the ResultSet, with index 0
  // holding the name.
  return (ResultSet)((Vector)vResultSet.get(0)).get(1);
 
 }
 
 public boolean execute() throws GcqsQuerySystemException {
  return execute(ResultSet.TYPE_FORWARD_ONLY);
 }
 
 /**
  * nBrowseMode is passed as the JDBC result set type; the no-argument overload uses
  * TYPE_FORWARD_ONLY. Any SQLException from closing, opening or preparing is wrapped with code -1.
  */
 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  try {
   // Closing the old statement also closes the ResultSet callers got from the previous run, under
   // standard JDBC rules.
   closeStatements();
   prepare(nBrowseMode);
   return executeQuerys();
  }
  catch (GcqsQuerySystemException ex) {throw ex;}
  catch (SQLException ex) {throw new GcqsQuerySystemException( (long) -1, ex.toString());}
 
 }
 
 public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
 }
 
 /**
  * Same as execute(int), except that the method name and arguments given here replace those stored
  * by init before the query is built.
  */
 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  try {
   closeStatements();
   strMethodName=strMethod;vArguments=vArgumentsParam;
   prepare(nBrowseMode);
   return executeQuerys();
  }
  catch (GcqsQuerySystemException ex) {throw ex;}
  catch (SQLException ex) {throw new GcqsQuerySystemException( (long) -1, ex.toString());}
 
 }
 
 public java.util.Vector getResults() {
 return vResultSet;
 }
 
 /**
  * Closes the statement and then releases a pool-owned connection, keeping the error text from
  * both steps. It throws a SQLException if either step failed, but only after both have been
  * tried.
  */
 public void closeStatements() throws SQLException {
  strError=new String();
  boolean bError=false;
  try {
   if (ps!=null) ps.close();
  }
  catch (SQLException sqlex) {
   strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
   bError=true;
  }
  ps=null;
 
  // closeConnections resets strError, so the statement error text is saved here and put back in
  // front of the connection error afterwards.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  // A statement close failure is reported even if the connection was released without error.
  if (bError) throw new SQLException(strError);
 
 
  if (!bConnOk) {
   throw new SQLException(strError);
  }
 }
 
 /**
  * Checks the argument shape, opens the connection, builds the SQL text with the language and
  * every argument filled in, and prepares it into ps.
  */
 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 
  // Code 6 means the caller did not send exactly one argument block for the one query.
  if (vArguments.size()!=1) throw new GcqsQuerySystemException( (long) 6, "Arguments blocks and number queries do not match");
  if (!openConnections()) throw new SQLException(strError);
 
  String sQuery=null;
 
  // Each filter is written as (flag < 0 OR condition), so a negative flag turns that filter off.
  // The three timestamp filters each have a date range plus a time-of-day window whose mode value
  // works like this: 2 means the window crosses midnight (OR of the bounds), 1 means a normal
  // window (AND), and a negative value turns it off. Any other non-negative mode matches no rows.
  // Times are compared as HHMM numbers, so 09:05 becomes 905.
  sQuery = "SELECT DELI.ID_DELI_DESCARGOS," +
      "    DELI.COD_DELI," +
      "   (CENBDT_TRASLATE_VIEWID('O2C', 'DES', DELI.TIPO_DELI, '" + "LAN_i18N" + "')) AS TIPO_DELI," +
      "    DELI.TIENE_INDISP," +
      "    DELI.ID_NODO_INSTAL," +
      "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_INSTAL) AS DES_NODO_INSTAL," +
      "    CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(DELI.TIPO_INSTALACION, DELI.ID_NODO_INSTAL," +
      "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_DES_LIM')), '" + "LAN_i18N" + "') AS TIPO_INSTAL," +
      "    DELI.TIPO_INSTALACION AS COD_TIPO_INSTAL," +
      "    DELI.ID_NODO_GRUPO," +
      "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_GRUPO) AS DES_NODO_GRUPO," +
      "    DELI.COD_ESTADO," +
      "    (CENBDT_TRASLATE_VIEWID('O2I', 'DES', DELI.COD_ESTADO, '" + "LAN_i18N" + "')) AS DES_ESTADO," +
      "    TO_DATE(DELI.FEC_HOR_INI_REAL_TS) AS FEC_INI," +
      "    TO_DATE(DELI.FEC_HOR_FIN_REAL_TS) AS FEC_FIN," +
      "    DELI.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI," +
      "    DELI.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN," +
      "    (CENBDT_TRASLATE_VIEWID('OB10', 'DES', DELI.COD_MOTIVO, '" + "LAN_i18N" + "')) AS DES_MOTIVO ," +
      "    DELI.COD_MOTIVO," +
      "    DELI.ID_SOLICITANTE," +
      "    (SELECT NOMBRE FROM CENOPE_DELI_SOLICITANTES WHERE ID_SOLICITANTE = DELI.ID_SOLICITANTE) AS DES_SOLICITANTE," +
      "    DELI.AGENTE," +
      "    TO_DATE(DELI.FEC_HOR_SOLICITUD_TS) AS FEC_SOLICITUD," +
      "    DELI.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOL," +
      "    DELI.TRABAJO_REALIZAR AS TRABAJO," +
      "    DELI.OPTIMIST_LOCK," +
      "    (SELECT CARACT.VALOR_CARACTERISTICA" +
      "    FROM CENBDE_VALOR_CARAC_TIPO CARACT," +
      "    CENBDE_ELEMENTOS ELEM" +
      "    WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO" +
      "    AND ELEM.ID_SECUENCIAL_ELEMENTOS = DELI.ID_NODO_INSTAL" +
      "    AND CARACT.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO') ) AS POTENCIA," +
      "   CENBDT_TRASLATE_VIEWID('O2C', 'COD', DELI.TIPO_DELI, '" + "LAN_i18N" + "') AS COD_TIPO_DELI," +
      "   SUBSTR(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF," +
      "   TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI_REF," +
      "   SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_INI_REAL_TS, DELI.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_INI_LOCAL," +
      "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_INI_REAL_TS, DELI.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL," +
      "    SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_SOLICITUD_TS, DELI.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_SOL_LOCAL," +
      "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_SOLICITUD_TS, DELI.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_SOL_LOCAL," +
      "   SUBSTR(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF," +
      "   TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN_REF," +
      "   SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(DELI.FEC_HOR_FIN_REAL_TS, DELI.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_FIN_LOCAL," +
      "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( DELI.FEC_HOR_FIN_REAL_TS, DELI.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL," +
      "   SUBSTR(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_SOL_REF," +
      "   TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24:MI' ) AS HORA_SOL_REF," +
      "   DELI.ID_PETICIONARIO," +
      "    (select NOMBRE from CENOPE_DELI_SOLICITANTES where ID_SOLICITANTE = DELI.ID_PETICIONARIO) AS DES_PETICIONARIO" +
      "    FROM CENOPE_DELI_DESCARGOS DELI" +
      "    WHERE" +
      "    (? < 0 OR DELI.COD_MOTIVO = ? )" +
      "    AND (? < 0 OR DELI.ID_SOLICITANTE = ? )" +
      "    AND (? < 0 OR (UPPER(DELI.AGENTE) LIKE (UPPER(? )) OR UPPER(DELI.AGENTE) = UPPER(? )))" +
      "    AND (? < 0 OR DELI.COD_ESTADO IN (? ))" +
      "    AND (? < 0 OR (UPPER(DELI.COD_DELI) LIKE (UPPER(? )) OR UPPER(DELI.COD_DELI) = UPPER(? )))" +
      "    AND (? < 0 OR DELI.TIPO_DELI = ? )" +
      "    AND (? < 0 OR DELI.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO" +
      "    FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
      "    START WITH ID_ARBOL = (SELECT VALOR" +
      "    FROM CENBDT_GLOBAL_CTE" +
      "    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')" +
      "    AND ID_ELEMENTO = ?" +
      "    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))" +
      "    AND (? < 0 OR DELI.ID_NODO_GRUPO = ? )" +
      "    AND ((? < 0) OR DELI.ID_DELI_DESCARGOS IN (SELECT REL.ID_DELI_DESCARGOS" +
      "    FROM CENOPE_INDISP_DELI REL," +
      "    CENOPE_INDISP_INDISP INDISP" +
      "    WHERE REL.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS" +
      "    AND REL.ID_INDISP = INDISP.ID_INDISP" +
      "    AND (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? ))" +
      "    OR UPPER(INDISP.COD_INDISP) = UPPER(? )) ))" +
      "   AND ((? < 0) OR DELI.ID_DELI_DESCARGOS IN (SELECT REL.ID_DELI_DESCARGOS" +
      "    FROM CENOPE_INDISP_DELI REL," +
      "    CENOPE_INDISP_INDISP INDISP" +
      "    WHERE REL.ID_DELI_DESCARGOS = DELI.ID_DELI_DESCARGOS" +
      "    AND REL.ID_INDISP = INDISP.ID_INDISP" +
      "    AND INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? ))" +
      "    AND (? < 0 OR DELI.TIPO_INSTALACION = ? )" +
      "    AND (? < 0 OR DELI.FEC_HOR_INI_REAL_TS >= ? AND DELI.FEC_HOR_INI_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )" +
      "    /*HORA INICIO > HORA FIN */" +
      "    AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) OR" +
      "    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))" +
      "    or" +
      "    /*HORA INICIO < HORA FIN */" +
      "    (? = 1 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) AND" +
      "    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))" +
      "    OR (? < 0) )" +
      "    AND (? < 0 OR DELI.FEC_HOR_FIN_REAL_TS >= ? AND DELI.FEC_HOR_FIN_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )" +
      "    /*HORA INICIO > HORA FIN */" +
      "    AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) OR" +
      "    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))" +
      "    or" +
      "    /*HORA INICIO < HORA FIN */" +
      "    (? = 1 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) AND" +
      "    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))" +
      "    OR (? < 0) )" +
      "    AND (? < 0 OR DELI.FEC_HOR_SOLICITUD_TS >= ? AND DELI.FEC_HOR_SOLICITUD_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )" +
      "    /*HORA INICIO > HORA FIN */" +
      "    AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) OR" +
      "    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))" +
      "    or" +
      "    /*HORA INICIO < HORA FIN */" +
      "    (? = 1 AND ((TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) AND" +
      "    (TO_NUMBER(TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(DELI.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))" +
      "    OR (? < 0) )" +
      "    AND (? < 0 OR DELI.ID_PETICIONARIO = ? )" +
      "    AND ROWNUM <= ?";
  // Replaces every LAN_i18N marker with the upper-cased session language, with single quotes
  // doubled because each marker sits inside a quoted SQL literal.
  sQuery=replaceLanguage(sQuery, "LAN_i18N", toSqlLiteralText(strLanguageUser));
  Vector queryArgs = (Vector)vArguments.get(0);
  // Code 1 is raised unless there are exactly 44 caller values; these fill 59 template positions,
  // because several values are used more than once.
  if (queryArgs.size()!=44) throw new GcqsQuerySystemException( (long) 1, "Invalid number of arguments");
 
  // Records whether the cast being tried is to String[] or String, so the ClassCastException
  // handler can report code 11 (array expected) or code 12 (plain value expected).
  boolean arrayExpected = false;
  try {
   PatternTemplateSQL patternTemplate = new PatternTemplateSQL(sQuery);
   // Template positions follow the order of the ? marks in sQuery; position 0 is the flag for the
   // COD_MOTIVO filter, and position 1 is the value it is compared with.
   arrayExpected=false; patternTemplate.setArgument(0, (String)queryArgs.get(0), 1);
   arrayExpected=false; patternTemplate.setArgument(1, (String)queryArgs.get(1), 0);
   arrayExpected=false; patternTemplate.setArgument(2, (String)queryArgs.get(2), 1);
   arrayExpected=false; patternTemplate.setArgument(3, (String)queryArgs.get(3), 0);
   arrayExpected=false; patternTemplate.setArgument(4, (String)queryArgs.get(4), 1);
   arrayExpected=false; patternTemplate.setArgument(5, (String)queryArgs.get(5), 0);
   // Argument 5 fills both the LIKE pattern and the exact-equality test on AGENTE, so either kind
   // of match is accepted.
   arrayExpected=false; patternTemplate.setArgument(6, (String)queryArgs.get(5), 0);
   arrayExpected=false; patternTemplate.setArgument(7, (String)queryArgs.get(6), 1);
   arrayExpected=true;
   // An empty array is rejected with code 19 before it reaches the IN list.
   if (((String[])queryArgs.get(7)).length==0) throw new GcqsQuerySystemException( (long)19, "Empty arrays not allowed");
   // Argument 7 is a String[] whose entries fill the single ? of the COD_ESTADO IN list.
   patternTemplate.setArgumentArray(8, (String[])queryArgs.get(7), 0);
   arrayExpected=false; patternTemplate.setArgument(9, (String)queryArgs.get(8), 1);
   arrayExpected=false; patternTemplate.setArgument(10, (String)queryArgs.get(9), 0);
   arrayExpected=false; patternTemplate.setArgument(11, (String)queryArgs.get(9), 0);
   arrayExpected=false; patternTemplate.setArgument(12, (String)queryArgs.get(10), 1);
   arrayExpected=false; patternTemplate.setArgument(13, (String)queryArgs.get(11), 0);
   arrayExpected=false; patternTemplate.setArgument(14, (String)queryArgs.get(12), 1);
   // Argument 13 is the root element for the tree search; the query selects installation nodes
   // whose elements lie under that root in the tree named by the OPE_PROCESS_ALA_INDISP_ID_TREE
   // constant.
   arrayExpected=false; patternTemplate.setArgument(15, (String)queryArgs.get(13), 1);
   arrayExpected=false; patternTemplate.setArgument(16, (String)queryArgs.get(14), 1);
   arrayExpected=false; patternTemplate.setArgument(17, (String)queryArgs.get(15), 1);
   arrayExpected=false; patternTemplate.setArgument(18, (String)queryArgs.get(16), 1);
   arrayExpected=false; patternTemplate.setArgument(19, (String)queryArgs.get(17), 0);
   arrayExpected=false; patternTemplate.setArgument(20, (String)queryArgs.get(17), 0);
   arrayExpected=false; patternTemplate.setArgument(21, (String)queryArgs.get(18), 1);
   // Arguments 19 and 20 are the lower and upper bounds of the ENERGIA_PERDIDA BETWEEN test, and
   // both bounds are inclusive.
   arrayExpected=false; patternTemplate.setArgument(22, (String)queryArgs.get(19), 1);
   arrayExpected=false; patternTemplate.setArgument(23, (String)queryArgs.get(20), 1);
   arrayExpected=false; patternTemplate.setArgument(24, (String)queryArgs.get(21), 1);
   arrayExpected=false; patternTemplate.setArgument(25, (String)queryArgs.get(22), 0);
   arrayExpected=false; patternTemplate.setArgument(26, (String)queryArgs.get(23), 1);
   // Date arguments are expected as YYYY-MM-DD text and are turned into a TO_DATE expression. The
   // upper bound is then extended to 23:59:59 of that day, so an end date D still matches rows
   // that start late on D.
   arrayExpected=false; patternTemplate.setArgument(27, "TO_DATE('"+toSqlLiteralText((String)queryArgs.get(24))+"', 'YYYY-MM-DD')", 1);
   arrayExpected=false; patternTemplate.setArgument(28, "TO_DATE('"+toSqlLiteralText((String)queryArgs.get(25))+"', 'YYYY-MM-DD')", 1);
   // Argument 28 is the time-window mode and fills all three mode slots (the =2 test, the =1 test
   // and the <0 test). Arguments 26 and 27 are the start and end HHMM bounds; for example, with
   // mode 2, 2200 and 600 match starts from 22:00 through 06:00.
   arrayExpected=false; patternTemplate.setArgument(29, (String)queryArgs.get(28), 1);
   arrayExpected=false; patternTemplate.setArgument(30, (String)queryArgs.get(26), 1);
   arrayExpected=false; patternTemplate.setArgument(31, (String)queryArgs.get(27), 1);
   arrayExpected=false; patternTemplate.setArgument(32, (String)queryArgs.get(28), 1);
   arrayExpected=false; patternTemplate.setArgument(33, (String)queryArgs.get(26), 1);
   arrayExpected=false; patternTemplate.setArgument(34, (String)queryArgs.get(27), 1);
   arrayExpected=false; patternTemplate.setArgument(35, (String)queryArgs.get(28), 1);
   arrayExpected=false; patternTemplate.setArgument(36, (String)queryArgs.get(29), 1);
   arrayExpected=false; patternTemplate.setArgument(37, "TO_DATE('"+toSqlLiteralText((String)queryArgs.get(30))+"', 'YYYY-MM-DD')", 1);
   arrayExpected=false; patternTemplate.setArgument(38, "TO_DATE('"+toSqlLiteralText((String)queryArgs.get(31))+"', 'YYYY-MM-DD')", 1);
   // The same layout is used for FEC_HOR_FIN_REAL_TS: arguments 29 to 31 set the date range, 32
   // and 33 the time bounds, and 34 the mode.
   arrayExpected=false; patternTemplate.setArgument(39, (String)queryArgs.get(34), 1);
   arrayExpected=false; patternTemplate.setArgument(40, (String)queryArgs.get(32), 1);
   arrayExpected=false; patternTemplate.setArgument(41, (String)queryArgs.get(33), 1);
   arrayExpected=false; patternTemplate.setArgument(42, (String)queryArgs.get(34), 1);
   arrayExpected=false; patternTemplate.setArgument(43, (String)queryArgs.get(32), 1);
   arrayExpected=false; patternTemplate.setArgument(44, (String)queryArgs.get(33), 1);
   arrayExpected=false; patternTemplate.setArgument(45, (String)queryArgs.get(34), 1);
   arrayExpected=false; patternTemplate.setArgument(46, (String)queryArgs.get(35), 1);
   arrayExpected=false; patternTemplate.setArgument(47, "TO_DATE('"+toSqlLiteralText((String)queryArgs.get(36))+"', 'YYYY-MM-DD')", 1);
   arrayExpected=false; patternTemplate.setArgument(48, "TO_DATE('"+toSqlLiteralText((String)queryArgs.get(37))+"', 'YYYY-MM-DD')", 1);
   // The same layout is used for FEC_HOR_SOLICITUD_TS: arguments 35 to 37 set the date range, 38
   // and 39 the time bounds, and 40 the mode.
   arrayExpected=false; patternTemplate.setArgument(49, (String)queryArgs.get(40), 1);
   arrayExpected=false; patternTemplate.setArgument(50, (String)queryArgs.get(38), 1);
   arrayExpected=false; patternTemplate.setArgument(51, (String)queryArgs.get(39), 1);
   arrayExpected=false; patternTemplate.setArgument(52, (String)queryArgs.get(40), 1);
   arrayExpected=false; patternTemplate.setArgument(53, (String)queryArgs.get(38), 1);
   arrayExpected=false; patternTemplate.setArgument(54, (String)queryArgs.get(39), 1);
   arrayExpected=false; patternTemplate.setArgument(55, (String)queryArgs.get(40), 1);
   arrayExpected=false; patternTemplate.setArgument(56, (String)queryArgs.get(42), 1);
   arrayExpected=false; patternTemplate.setArgument(57, (String)queryArgs.get(43), 0);
   // Argument 41 fills the final ROWNUM bound and so caps the number of rows returned.
   arrayExpected=false; patternTemplate.setArgument(58, (String)queryArgs.get(41), 1);
 
   try {
    // The finished template text is prepared with no parameters bound afterwards, so every value
    // must already be in the text. Result sets are always read-only.
    ps=conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // In JDBC a max-rows value of 0 means no driver-side limit, so only the ROWNUM bound limits
    // the rows.
    ps.setMaxRows(0);
   }
   catch (NotEnoughArgumentsException notEnoughEx) {
    throw new SQLException(notEnoughEx.toString());
   }
  }
  catch (ClassCastException ex) {throw new GcqsQuerySystemException(
   (arrayExpected ? (long)11 : (long)12),
   ( (arrayExpected ? "An array" : "A primitive") +" value was expected"));
  }
 
 }
 
 /**
  * Replaces every non-overlapping occurrence of aOldPattern, scanning from left to right; for
  * example, replacing ' with '' turns a'b' into a''b''.
  */
 public static String replaceLanguage(String aInput,   String aOldPattern, String aNewPattern){
   // An empty pattern would match again at the same index forever, so the input is returned
   // unchanged.
   if( aOldPattern.equals("") ){
     return aInput;
   }
 
   StringBuffer  result = new StringBuffer();
   int startIdx = 0;
   int idxOld = 0;
   // Text up to each match is copied and then the replacement is added; the search restarts just
   // past the match, so inserted text is never scanned again.
   while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )  {
     result.append( aInput.substring(startIdx, idxOld) );
     result.append( aNewPattern );
     startIdx = idxOld + aOldPattern.length();
   }
   result.append( aInput.substring(startIdx) );
   return result.toString();
 }
 
 /**
  * Doubles single quotes so the value can sit inside a quoted SQL literal; a null value is
  * returned as is.
  */
 private static String toSqlLiteralText(String aValue){
   if (aValue == null) return aValue;
   return replaceLanguage(aValue, "'", "''");
 }
 
 /**
  * Borrows a pool connection only if the instance owns its connection and none is held yet. Any
  * pool error is put in strError and returned as false, which prepare turns into a SQLException.
  */
 private boolean openConnections() {
  boolean bOk=true;
  strError=new String();
  if (!bSetConnection) {
   try {
    if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DELI_GET_DELIS_HUSO_REF");
   }
   catch (Exception excp) {
    strError=strError+"Msg="+excp.getMessage()+"\r\n";bOk=false;
   }
  }
  return bOk;
 }
 
 /**
  * Returns a pool-owned connection and clears the field even if the release threw, so the next
  * open borrows a new one.
  */
 private boolean closeConnections() {
  boolean bOk=true;
  strError=new String();
  // A connection passed to setConnection is skipped here, so the caller keeps control of it.
  if (!bSetConnection) {
   try {
    if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_GET_DELIS_HUSO_REF", conndbcenope);
   }
   catch (Exception excp) {
    strError=strError+"Msg="+excp.getMessage()+"\r\n";bOk=false;
   }
   conndbcenope=null;
  }
  return bOk;
 }
 
 /**
  * Runs ps and stores the result in the nested name-and-ResultSet form that getResultSet reads.
  * SQL errors are wrapped with code -1 and other errors with code -2.
  */
 private boolean executeQuerys() throws GcqsQuerySystemException {
  try {
   Vector vResultSetAux= new Vector(1);
   Vector vResultSetQuery= new Vector(2);
   vResultSetQuery.add(0, "CENOPE_QRY_DELI_GET_DELIS_HUSO_REF");
   vResultSetQuery.add(1, ps.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);
   // vResultSet is only replaced after the query succeeds, so a failed run leaves the previous
   // Vector in place.
   vResultSet=vResultSetAux;
   return true;
  }
  catch (SQLException sqlex) {throw new GcqsQuerySystemException( (long) -1, sqlex.toString());}
  catch (Exception ex) {throw new GcqsQuerySystemException( (long) -2, ex.toString());}
 
 }
}
