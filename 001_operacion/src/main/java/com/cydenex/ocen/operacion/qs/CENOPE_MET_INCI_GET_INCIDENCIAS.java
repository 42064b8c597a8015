/*
 * Runs one fixed Oracle query that lists incidence records whose date range overlaps a requested
 * window, filtered by state, work type, assigned person, flags, origin and position, newest first
 * and capped by a configured row count. A caller supplies one argument block, a Vector of 22
 * values, through init or the three-argument execute, then calls execute. execute closes any
 * earlier statement, borrows a pooled connection unless one was injected by setConnection, fills
 * the SQL template and runs it. The ResultSet is stored in vResultSet and read back with
 * getResultSet or getResults. It belongs to the open statement, so the next execute or
 * closeStatements call closes it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INCI_GET_INCIDENCIAS implements isf.domain.gcqs.IExecutorMethod {
   
   /**
    * Error text collected by the open and close helpers; each call to openConnections or
    * closeConnections starts it empty, and it becomes the message of the SQLException thrown on
    * failure.
    */
   private String strError = null;
   
   private String  strMethodName = null;
   
   /**
    * Holds the argument blocks, one per query; prepare requires exactly one block, itself a Vector
    * of 22 values.
    */
   private Vector  vArguments = null;
   /**
    * Result of the last successful run, shaped as [[query name, ResultSet]]; null until execute
    * succeeds, so getResultSet fails on the null before then.
    */
   private Vector  vResultSet = null;
   
   /**
    * True once a caller injected a connection; from then on openConnections and closeConnections
    * leave conndbcenope alone, so the caller owns its lifetime.
    */
   private boolean bSetConnection = false;
   
   private String strLanguageUser = null;
   
   private PreparedStatement  ps = null;
   private isf.db.Pool        refPool = isf.db.Pool.getInstance();
   private Connection         conndbcenope = null;
   
   
   public void init(String        strMethod
                   ,Vector        vArgumentValues
                   ,long          lUserId
                   ,String        strUserName
                   ,long          lProfileId
                   ,String        strLanguage
                   ,String        strCountry) {
    strMethodName = strMethod;
    // strLanguage must be non-null because it is uppercased here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;              
   }
   
   public void setConnection(Connection conn) {
    if(conn!=null) {
     // Releases any pooled connection held before adopting the caller's; a null argument is
     // ignored and keeps the current mode.
     closeConnections();
     conndbcenope = conn;
     bSetConnection = true;
    }
   }
   
   public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
   }
   
   public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
    // Only this one query name is known, and any other name raises code 13; index 1 of the first
    // block is the ResultSet placed there by executeQuerys.
    if(strQueryName.equals("CENOPE_QRY_INCI_GET_INCIDENCIAS")) {
     return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L,strQueryName);
   }
   
   public boolean execute()
    throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   
   public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException {
    try {
     // Closes the previous statement, and with it its ResultSet, and returns a pooled connection
     // before prepare borrows one again.
     closeStatements();
     prepare(nBrowseMode);
     return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
     throw ex;
    }
    catch(java.sql.SQLException ex) {
     // Driver and connection failures surface as code -1 with the exception text.
     throw new GcqsQuerySystemException(-1L, ex.toString());
    }
   }
   
   public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
   }
   
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException {
    try {
     closeStatements();
     // The new name and block replace those from init and are kept for later no-argument execute
     // calls.
     strMethodName = strMethod;
     vArguments = vArgumentsParam;              
     prepare(nBrowseMode);
     return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
     throw ex;
    }
    catch(java.sql.SQLException ex) {
     throw new GcqsQuerySystemException(-1L, ex.toString());
    }
   }
   
   public Vector getResults() {
    return vResultSet;
   }
   
   public void closeStatements()
    throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
     if(ps!=null) {
      ps.close();
     }
    }
    catch(SQLException sqlex) {
     // The statement's close error is recorded but not thrown yet, so the connection below is
     // still released.
     strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
     bError = true;
    }
    // Cleared even when close failed, so a later call does not try to close it again.
    ps = null;
    // Saved because closeConnections resets strError; the two messages are then joined so one
    // exception reports both.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // A statement error is thrown first, but by now the connection has already been released.
    if(bError) {
     throw new SQLException(strError);
    }
    if(!bConnOk) {
     throw new SQLException(strError);
    }
   }
   
   private void prepare(int nBrowseMode)
    throws SQLException,GcqsQuerySystemException {
    String  sQuery;
    Vector  vQueryArgument;
    PatternTemplateSQL ptSQL;
    // Exactly one argument block is accepted, matching the one query.
    if(vArguments.size()!=1) {
     throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if(!openConnections()) {
     throw new SQLException(strError);
    }
    // The inner query adds lookup columns: element, work type, origin and user names; PERS_ASIG
    // and TLF take the mobilized person and phone when OBS_MOV equals the
    // OPE_INCI_TIPO_MOVILIZACION constant, else the receiver's; doc_asociados and num_coment
    // collapse counts to 0 or 1. Each "? = 1 OR cond" lets a switch of 1 turn that filter off. The
    // outer query keeps rows ordered by FECHA_INICIO DESC up to the OPE_INCI_NUM_MAX_REG_QUERY
    // constant plus one: with 100 configured, at most 101 rows.
    sQuery = "SELECT * "+
             "   FROM (SELECT CENOPE_INCI_INCIDENCIAS.ID_INCI_INCIDENCIA, "+
             "   CENOPE_INCI_INCIDENCIAS.OPTIMIST_LOCK, "+
             "   CENOPE_INCI_INCIDENCIAS.FECHA_INICIO, "+
             "   CENOPE_INCI_INCIDENCIAS.FECHA_FIN, "+
             "   CENOPE_INCI_INCIDENCIAS.CODIGO, "+
             "   CENOPE_INCI_INCIDENCIAS.VERSION, "+
             "   CENOPE_INCI_INCIDENCIAS.TITULO, "+
             "   CENOPE_INCI_INCIDENCIAS.DESCRIPCION, "+
             "   CENOPE_INCI_INCIDENCIAS.TRAB_SOLITARIO, "+
             "   CENOPE_INCI_INCIDENCIAS.SEND_SGM, "+
             "   CENOPE_INCI_INCIDENCIAS.AFECTA_VALIDACION, "+
             "   CENOPE_INCI_INCIDENCIAS.POSICION, "+
             "   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = POSICION) AS DESC_POSICION, "+
             "   CENOPE_INCI_INCIDENCIAS.CT, "+
             "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CT) AS DESC_CT, "+
             "   CENOPE_INCI_INCIDENCIAS.ID_TIPO_TRAB, "+
             "   (SELECT DESC_LRD FROM CENOPE_CONF_TIPO_TRABAJO WHERE ID_CONF_TIPO_TRAB = ID_TIPO_TRAB) AS DESC_TIPO_TRAB, "+
             "   CENOPE_INCI_INCIDENCIAS.ID_ORIGEN, "+
             "   (SELECT DESC_LRD FROM CENOPE_CONF_ORIGEN WHERE ID_CONF_ORIGEN = ID_ORIGEN) AS DESC_ORIGEN, "+
             "   DECODE(OBS_MOV, "+
             "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_MOVILIZACION'), "+
             "   PERSONA_MOVILIZADO, PERSONA_RECEPTORA) AS PERS_ASIG, "+
             "   DECODE(OBS_MOV, "+
             "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_MOVILIZACION'), "+
             "   TLF_MOVILIZADO, TLF_RECEPTOR) AS TLF, "+
             "   CENOPE_INCI_INCIDENCIAS.UPDATE_USER AS USUARIO, "+
             "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = CENOPE_INCI_INCIDENCIAS.UPDATE_USER) as DESC_USUARIO, "+
             "   CENOPE_INCI_INCIDENCIAS.OBS_MOV, "+
             "   DECODE(OBS_MOV, (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_OBSERVACION'), (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_OBSERVACION'), "+
             "   (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_MOVILIZACION')) AS DESC_OBS_MOV, "+
             "   CENOPE_INCI_INCIDENCIAS.ESTADO, "+
             "   DECODE(ESTADO, (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_INCI_VALOR_ESTADO_ABIERTO'), (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_INCI_VALOR_ESTADO_ABIERTO'), "+
             "   (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_INCI_VALOR_ESTADO_CERRADO')) AS DESC_ESTADO, "+
             "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = POSICION) AS NAME_POSICION, "+
             "   DECODE( "+
             "   (SELECT COUNT(*) FROM cenbdt_doc_entidades_docum A, "+
             "   cenbdt_doc_tipo_entidad B WHERE B.cod_tipo_entidad = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_INCI') "+
             "   AND A.id_tipo_entidad = B.id_tipo_entidad "+
             "   AND A.id_entidad = CENOPE_INCI_INCIDENCIAS.ID_INCI_INCIDENCIA "+
             "   ),"+
             "0,0,1) AS doc_asociados, "+
             "   DECODE((SELECT COUNT(*) FROM CENOPE_INCI_COMENTARIOS WHERE CENOPE_INCI_COMENTARIOS.ID_INCI_INCIDENCIA = CENOPE_INCI_INCIDENCIAS.ID_INCI_INCIDENCIA), 0, 0, 1) as num_coment, "+
             "   (SELECT ELEM.COD_ESTADO_ACTIVO || ELEM.COD_ESTADO_BORRADO "+
             "   FROM CENBDE_ELEMENTOS ELEM "+
             "   WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = CENOPE_INCI_INCIDENCIAS.POSICION) AS ESTADO_POSICION, "+
             "   (SELECT ELE.COD_ESTADO_ACTIVO || ELE.COD_ESTADO_BORRADO "+
             "   FROM CENBDE_ELEMENTOS ELE "+
             "   WHERE ELE.ID_SECUENCIAL_ELEMENTOS = CENOPE_INCI_INCIDENCIAS.CT) AS ESTADO_CT "+
             "   FROM CENOPE_INCI_INCIDENCIAS "+
             "   WHERE ((FECHA_INICIO <= ? AND FECHA_FIN >= ? ) "+
             "   OR "+
             "   (FECHA_INICIO <= ? AND FECHA_FIN IS NULL)) "+
             "   AND (? = 1 OR ESTADO IN (? )) "+
             "   AND (? = 1 OR ID_TIPO_TRAB IN (? )) "+
             "   AND ( "+
             "   ? = 1 OR "+
             "   ( "+
             "   (OBS_MOV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_MOVILIZACION') and PERSONA_MOVILIZADO IN (? )) "+
             "   OR "+
             "   (OBS_MOV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_INCI_TIPO_OBSERVACION') and PERSONA_RECEPTORA IN (? )) "+
             "   ) "+
             "   ) "+
             "   AND (? = 1 OR TRAB_SOLITARIO = ? ) "+
             "   AND (? = 1 OR SEND_SGM = ? ) "+
             "   AND (? = 1 OR OBS_MOV IN (? )) "+
             "   AND (? = 1 OR ID_ORIGEN IN (? )) "+
             "   AND (? = 1 OR AFECTA_VALIDACION = ? ) "+
             "   AND (/* BUSCAR POR EL CODIGO FUNCIONAL QUE HA ESCRITO EL USUARIO */ "+
             "   (? <> '-1' AND POSICION IN (SELECT ID_SECUENCIAL_ELEMENTOS "+
             "   FROM CENBDE_ELEMENTOS "+
             "   WHERE COD_FUNCIONAL LIKE ? "+
             "   AND COD_TIPO_ELEMENTO = (SELECT VALOR "+
             "   FROM CENBDT_GLOBAL_CTE "+
             "   WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_EQP'))) "+
             "   OR "+
             "   /* BUSCAR DEL NODO DE CONEXIÓN HACIA ABAJO */ "+
             "   (? = '-1' AND ? = 1 AND POSICION IN (SELECT ID_SECUENCIAL_ELEMENTOS "+
             "   FROM CENBDE_ELEMENTOS "+
             "   WHERE COD_TIPO_ELEMENTO = 'EQP' "+
             "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
             "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)) "+
             "   OR "+
             "   /* FILTRO CON LA LISTA DE ID_POSICIONES QUE HA SELECCIONADO EL USUARIO */ "+
             "   (? = '-1' AND ? = 0 AND POSICION IN (? ))) "+
             "   ORDER BY FECHA_INICIO DESC) "+
             "   WHERE ROWNUM <= (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_INCI_NUM_MAX_REG_QUERY') + 1";
    // Substitutes the user's uppercase language for each LAN_i18N token in the SQL text.
    sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
  
    vQueryArgument = (Vector)vArguments.get(0);
    // The block holds 22 values that feed 28 template slots; several are reused, e.g. value 7
    // fills both person lists and value 19 fills five slots.
    if(vQueryArgument.size()!=22) { 
     throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Prepare query to send
    boolean bArrayExpected = false;
    // bArrayExpected is set before every cast so a ClassCastException can report whether an array
    // or a single String was expected.
    try {
     ptSQL = new PatternTemplateSQL(sQuery);
     bArrayExpected = false;
     // Slots 0 to 2 form the date window: value 1 is the upper bound, used twice, and value 0 the
     // lower, so a row matches when its range overlaps [value 0, value 1] or it is still open and
     // began by value 1. Single quotes are doubled so the text stays one SQL literal.
     ptSQL.setArgument(0,"TO_DATE('"+replaceLanguage((String)vQueryArgument.get(1),"'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
     bArrayExpected = false;
     ptSQL.setArgument(1,"TO_DATE('"+replaceLanguage((String)vQueryArgument.get(0),"'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
     bArrayExpected = false;
     ptSQL.setArgument(2,"TO_DATE('"+replaceLanguage((String)vQueryArgument.get(1),"'","''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
     bArrayExpected = false;
     // Each filter gets a switch value and then its criterion; e.g. value 2 = "1" makes the ESTADO
     // condition true for every row, so value 3 no longer restricts anything. The last argument of
     // each setArgument call is chosen per slot and must stay paired with it.
     ptSQL.setArgument(3,(String)vQueryArgument.get(2), 0);
     bArrayExpected = true;
     // Arrays are checked even when their filter is switched off, so a caller must still pass at
     // least one element; an empty array raises code 19.
     if(((String[])vQueryArgument.get(3)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(4,(String[])vQueryArgument.get(3), 0);
     bArrayExpected = false;
     ptSQL.setArgument(5,(String)vQueryArgument.get(4), 1);
     bArrayExpected = true;
     if(((String[])vQueryArgument.get(5)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(6,(String[])vQueryArgument.get(5), 1);
     bArrayExpected = false;
     ptSQL.setArgument(7,(String)vQueryArgument.get(6), 1);
     bArrayExpected = true;
     if(((String[])vQueryArgument.get(7)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(8,(String[])vQueryArgument.get(7), 0);
     bArrayExpected = true;
     if(((String[])vQueryArgument.get(7)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(9,(String[])vQueryArgument.get(7), 0);
     bArrayExpected = false;
     ptSQL.setArgument(10,(String)vQueryArgument.get(8), 1);
     bArrayExpected = false;
     ptSQL.setArgument(11,(String)vQueryArgument.get(9), 1);
     bArrayExpected = false;
     ptSQL.setArgument(12,(String)vQueryArgument.get(10), 1);
     bArrayExpected = false;
     ptSQL.setArgument(13,(String)vQueryArgument.get(11), 1);
     bArrayExpected = false;
     ptSQL.setArgument(14,(String)vQueryArgument.get(12), 1);
     bArrayExpected = true;
     if(((String[])vQueryArgument.get(13)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(15,(String[])vQueryArgument.get(13), 0);
     bArrayExpected = false;
     ptSQL.setArgument(16,(String)vQueryArgument.get(14), 1);
     bArrayExpected = true;
     if(((String[])vQueryArgument.get(15)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(17,(String[])vQueryArgument.get(15), 1);
     bArrayExpected = false;
     ptSQL.setArgument(18,(String)vQueryArgument.get(16), 1);
     bArrayExpected = false;
     ptSQL.setArgument(19,(String)vQueryArgument.get(17), 1);
     bArrayExpected = false;
     // Value 19 is the functional code typed by the user, or '-1' for none; when it differs from
     // '-1', positions are matched with LIKE against elements of the configured equipment type.
     ptSQL.setArgument(20,(String)vQueryArgument.get(19), 0);
     bArrayExpected = false;
     ptSQL.setArgument(21,(String)vQueryArgument.get(19), 0);
     bArrayExpected = false;
     ptSQL.setArgument(22,(String)vQueryArgument.get(19), 0);
     bArrayExpected = false;
     // With no typed code, value 20 picks the mode: 1 walks the element tree down from the element
     // id in value 18, keeping EQP elements, while 0 limits POSICION to the list in value 21.
     ptSQL.setArgument(23,(String)vQueryArgument.get(20), 1);
     bArrayExpected = false;
     ptSQL.setArgument(24,(String)vQueryArgument.get(18), 1);
     bArrayExpected = false;
     ptSQL.setArgument(25,(String)vQueryArgument.get(19), 0);
     bArrayExpected = false;
     ptSQL.setArgument(26,(String)vQueryArgument.get(20), 1);
     bArrayExpected = true;
     if(((String[])vQueryArgument.get(21)).length==0) { 
      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
     }
     ptSQL.setArgumentArray(27,(String[])vQueryArgument.get(21), 1);
     try {
      // Built from the filled template; a NotEnoughArgumentsException from getCompleteForm becomes
      // an SQLException, which execute reports as code -1.
      ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC zero means no driver-side row limit; the ROWNUM condition in the SQL bounds the
      // rows.
      ps.setMaxRows(0);
     }
     catch(NotEnoughArgumentsException neaex) {
      throw new SQLException(neaex.toString());
     }
    }
    catch(ClassCastException ex) {
     // Code 11 when an array cast failed, 12 when a String cast failed.
     throw new GcqsQuerySystemException((bArrayExpected)?11L:12L, ((bArrayExpected)?"An array value":"A primitive value")+" was expected");
    }
   }
   
   /**
    * Replaces each non-overlapping occurrence of aOldPattern from left to right without rescanning
    * inserted text; e.g. ("O'Neil", "'", "''") gives "O''Neil".
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at every index without advancing startIdx, so the input is
    // returned unchanged.
    if(aOldPattern.equals("")) {
     return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
     result.append(aInput.substring(startIdx, idxOld));
     result.append(aNewPattern);
     startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
   }
   
   private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // An injected connection is used as given; a pooled one is borrowed only if none is held.
    if(!bSetConnection) {
     try {
      if(conndbcenope==null)
       conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INCI_GET_INCIDENCIAS");
     }
     catch(Exception excp) {
      // A pool failure is recorded and reported as false, which prepare turns into an SQLException
      // carrying this text.
      strError = strError+"Msg="+excp.getMessage()+"\r\n";
      bOk = false;
     }
    }
    return bOk;
   }
    
   private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
     try {
      if(conndbcenope!=null) 
       refPool.freeConnection("dbcenope","CENOPE_MET_INCI_GET_INCIDENCIAS",conndbcenope);
     }
     catch(Exception excp) {
      strError = strError+"Msg="+excp.getMessage()+"\r\n";
      bOk = false;
     }
     // Cleared even when freeing fails, so the next open borrows a fresh connection.
     conndbcenope = null;
    }
    return bOk;
   }
   
   private boolean executeQuerys()
    throws GcqsQuerySystemException {
    try {
     // Builds the [[name, ResultSet]] shape that getResultSet reads; vResultSet is replaced only
     // after executeQuery succeeds.
     Vector vResultSetAux = new Vector(1);
     Vector vResultSetQuery = new Vector(2);
     vResultSetQuery.add(0,"CENOPE_QRY_INCI_GET_INCIDENCIAS");
     vResultSetQuery.add(1,ps.executeQuery());
     vResultSetAux.add(0,vResultSetQuery);
     vResultSet = vResultSetAux;
     return true;
    }
    catch(SQLException sqlex) {
     // SQL errors map to code -1, and any other failure maps to -2.
     throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex) {
     throw new GcqsQuerySystemException(-2L, ex.toString());
    }
   }
   
}
