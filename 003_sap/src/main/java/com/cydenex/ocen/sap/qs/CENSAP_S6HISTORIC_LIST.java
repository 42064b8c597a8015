/*
 * Runs one historic listing of S6 models and their characteristics and returns it as a single
 * named ResultSet to the gcqs query framework. A caller stores the method and arguments through
 * init, or passes them straight to execute, and may hand in its own connection with setConnection.
 * Each execute first closes the previous statement and releases any pooled connection. Then
 * prepare writes the twelve caller arguments into the SQL text, and executeQuerys runs it. The
 * connection, statement, result vector and error text live in instance fields shared by these
 * steps, so each execute replaces the state the previous one left.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_S6HISTORIC_LIST implements IExecutorMethod {

  /**
   * Error text built by closeStatements, openConnections and closeConnections; each of them resets
   * it on entry, so a caller must copy it before calling another one.
   */
  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  /**
   * True once an external connection has been adopted; after that, openConnections and
   * closeConnections neither take from nor return to the pool.
   */
  private boolean bSetConnection = false;

  private String strLanguageUser = null;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcensap = null;

  public CENSAP_S6HISTORIC_LIST() {
    super();  
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName=strMethod;
    // Upper-cased because prepare writes this value into the SQL as the language code, e.g. "es"
    // becomes 'ES'.
    strLanguageUser=strLanguage.toUpperCase();
    vArguments=vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // A pooled connection still held is returned to the pool before the external one replaces
      // it; once bSetConnection is set, closing never releases conn, so the caller keeps ownership
      // of it.
      closeConnections();
      conndbcensap=conn;
      bSetConnection=true;
    } 
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords=new Vector(1);
    // One entry, 0, for the single query; prepare likewise calls setMaxRows(0), which JDBC treats
    // as no limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENSAP_S6HISTORIC_LIST")) {
      // Entry 0 of vResultSet is the [name, ResultSet] pair built by executeQuerys, so index 1 is
      // the cursor; it is only filled after a successful execute.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the old statement and, when the connection is pooled, the
      // connection, which prepare then takes again from the pool.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      // Framework errors from prepare, such as wrong argument counts, keep their own codes; only
      // SQLException is wrapped as code -1.
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // The new method name and arguments are stored only after the old statement is closed, and
      // they replace what init set for this run and later ones.
      strMethodName=strMethod;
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

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * ps is cleared even when close fails.
   */
  public void closeStatements() throws SQLException {
    strError=new String();
    boolean bError=false;
    try {
      if (ps!=null) {
        // Closing the statement also closes the ResultSet returned by the last execute, so callers
        // must read it before the next execute or close.
        ps.close();
      }
    }
    catch(SQLException sqlex) {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }
    ps=null;
    // closeConnections resets strError, so the statement error is saved here and put in front of
    // any connection error; either failure raises one SQLException holding both texts.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError) {
      throw new SQLException(strError);
    }
    else {
      if (!bConnOk) {
        throw new SQLException(strError);
      }
    }
  }

  /**
   * The SQL is built by writing the values into its text rather than by JDBC binding. The language
   * code is written in, PatternTemplateSQL fills the nineteen ? markers (0 to 18) from the twelve
   * arguments, and the finished text is prepared with nBrowseMode as the ResultSet type.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    String sqlQuery;
    Vector vQueryArgument;
    // Tells the ClassCastException handler which kind of value was being cast: true while a
    // String[] is expected (items 6 and 9), false for String items, giving codes 11 and 12.
    boolean bArrayExpected=false;
    PatternTemplateSQL ptSQL;

    //Arguments number checking
    if (vArguments.size()!=1) {
      // Exactly one argument block is accepted, because this executor runs a single query.
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    //Query CENSAP_S6HISTORIC_LIST
    sqlQuery="SELECT "+
             "   CH.ID_CHARACTERISTIC, "+
             "   CH.ID_MODEL, "+
             "   CM.ID_NODE, "+
             "   (SELECT NOM_FUNCIONAL "+
             "   FROM CENBDE_V_ELEMENTOS "+
             "   WHERE ID_SECUENCIAL_ELEMENTOS = CM.ID_NODE) AS ELEMENTO, "+
             "   DECODE(CH.COD_TYPE_CHARAC, ? , ? , ? , ? ) AS TIPO, "+
             "   DECODE(CH.COD_TYPE_CHARAC, "+
             "   ? , "+
             "   (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A09' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD = CH.COD_CHECK), "+
             "   (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A10' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD = CH.COD_CHECK )) AS DESCRIPCION, "+
             "   CM.CREATE_DATE AS FECHA, "+
             "  (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A41' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD = CH.FLG_CHECK) AS EXITO, "+
             "  (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A29' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD = CF.TIPO_INFORME) AS TIPO_MODELO, "+
             "   CF.NAME AS NOMBRE_MODELO, "+
             "  (SELECT DESCRIPCION FROM CENBDT_V_SAP_S6_ORIGIN WHERE CODIGO = CM.ORIGIN) AS ORIGEN, "+
             "  (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A40' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD = CM.BLOCK ) AS BLOQUEO, "+
             "   CM.USER_REPORT AS COMPILADOR, "+
             "   CH.NOTE AS NOTA, "+
             "   CM.GENERATE AS GENERATE "+
             "  FROM "+
             "   CENSAP_CONF_S6 CF, "+
             "   CENSAP_MODEL_S6 CM, "+
             "   CENSAP_MODEL_S6_CHARACT CH "+
             "  WHERE "+
             "   CM.ID_MODEL = CH.ID_MODEL "+
             "   AND CM.CREATE_DATE BETWEEN ? AND ? "+
             "   AND CM.ID_CONF = CF.ID_CONF "+
             "   AND CH.COD_TYPE_CHARAC IN (? , ? ) "+
             "   AND ((CH.COD_TYPE_CHARAC LIKE ? AND (? = 0 OR CH.COD_CHECK IN (? ))) "+
             "   OR "+
             "   (CH.COD_TYPE_CHARAC LIKE ? AND (? = 0 OR CH.COD_CHECK IN (? )))) "+
             "   AND ((? = 0 AND CM.ID_NODE = ? ) " +
             "   OR "+
             "   (? = 1 " +
             "   AND " +
             "   CM.ID_NODE IN ( SELECT ID_SECUENCIAL_ELEMENTOS " +
             "   FROM CENBDE_V_ELEMENTOS " +
             "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? " +
             "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)))";
    // Every 'LAN_i18N' literal in the five code-table lookups becomes the user's language with
    // quotes doubled, so a lookup matches rows with that language or with no language; e.g. "es"
    // yields COD_IDIOMA = 'ES'.
    sqlQuery=replaceLanguage(sqlQuery,"LAN_i18N",escapeQuotes(strLanguageUser));
    vQueryArgument=(Vector)vArguments.get(0);
    // Argument layout by index: 4 and 7 are the two characteristic type codes, and 0 and 1 are
    // their labels. Items 2 and 3 are the YYYY-MM-DD date range. Items 5/6 and 8/9 are, per type,
    // a switch (0 keeps all check codes) and the check codes to keep. Item 10 chooses the node
    // mode and 11 is the node id.
    if (vQueryArgument.size()!=12) {
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    }
    try {
      bArrayExpected=false;
      ptSQL = new PatternTemplateSQL(sqlQuery);
      bArrayExpected=false;
      // Markers 0 to 3 form DECODE(type, arg4, arg0, arg7, arg1), so a row of type arg4 is
      // labelled arg0 and one of type arg7 is labelled arg1; marker 4 sends type arg4 to code
      // table A09 for its description and the other type to A10.
      ptSQL.setArgument(0,(String)vQueryArgument.get(4),0);
      bArrayExpected=false;
      ptSQL.setArgument(1,(String)vQueryArgument.get(0),0);
      bArrayExpected=false;
      ptSQL.setArgument(2,(String)vQueryArgument.get(7),0);
      bArrayExpected=false;
      ptSQL.setArgument(3,(String)vQueryArgument.get(1),0);
      bArrayExpected=false;
      ptSQL.setArgument(4,(String)vQueryArgument.get(4),0);
      bArrayExpected=false;
      // Dates go in with flag 1 as complete TO_DATE calls with quotes escaped, e.g. D becomes
      // TO_DATE('D', 'YYYY-MM-DD'); TO_DATE gives midnight, so when CREATE_DATE carries a time,
      // BETWEEN covers the end day only at 00:00.
      ptSQL.setArgument(5,"TO_DATE('"+escapeQuotes((String)vQueryArgument.get(2))+"', 'YYYY-MM-DD')",1);
      bArrayExpected=false;
      ptSQL.setArgument(6,"TO_DATE('"+escapeQuotes((String)vQueryArgument.get(3))+"', 'YYYY-MM-DD')",1);
      bArrayExpected=false;
      ptSQL.setArgument(7,(String)vQueryArgument.get(4),0);
      bArrayExpected=false;
      ptSQL.setArgument(8,(String)vQueryArgument.get(7),0);
      bArrayExpected=false;
      ptSQL.setArgument(9,(String)vQueryArgument.get(4),0);
      bArrayExpected=false;
      // Switches, ids and check codes go in unquoted with flag 1, after numericValue has checked
      // that each one parses as a number.
      ptSQL.setArgument(10,numericValue((String)vQueryArgument.get(5)),1);
      bArrayExpected=true;
      // An empty code array is rejected with code 19 even when its switch (item 5 or 8) is 0 and
      // the list would not filter anything.
      if (((String[])vQueryArgument.get(6)).length==0) {
	throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      ptSQL.setArgumentArray(11,numericValues((String[])vQueryArgument.get(6)),1);
      bArrayExpected=false;
      ptSQL.setArgument(12,(String)vQueryArgument.get(7),0);
      bArrayExpected=false;
      ptSQL.setArgument(13,numericValue((String)vQueryArgument.get(8)),1);
      bArrayExpected=true;
      if (((String[])vQueryArgument.get(9)).length==0) {
	throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      ptSQL.setArgumentArray(14,numericValues((String[])vQueryArgument.get(9)),1);
      bArrayExpected=false;
      // Markers 15 to 18 pair item 10 with item 11. A value of 0 matches CM.ID_NODE exactly, and 1
      // matches the node and every element under it through CONNECT BY on COD_FUNCIONAL_PADRE. Any
      // other value matches no row.
      ptSQL.setArgument(15,numericValue((String)vQueryArgument.get(10)),1);
      bArrayExpected=false;
      ptSQL.setArgument(16,numericValue((String)vQueryArgument.get(11)),1);
      bArrayExpected=false;
      ptSQL.setArgument(17,numericValue((String)vQueryArgument.get(10)),1);
      bArrayExpected=false;
      ptSQL.setArgument(18,numericValue((String)vQueryArgument.get(11)),1);
      try {
        // Prepared with read-only concurrency; a marker that was never filled surfaces from
        // getCompleteForm as NotEnoughArgumentsException, which is rethrown as SQLException.
        ps=conndbcensap.prepareStatement(ptSQL.getCompleteForm(),nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
  }

  // Doubles single quotes so a value stays inside its SQL string literal
  private static String escapeQuotes(String value) {
    return value==null ? null : value.replace("'","''");
  }

  // Values placed without quotes in the SQL text must be numeric literals
  private static String numericValue(String value) throws SQLException {
    // Null passes unchecked; otherwise the trimmed text must parse as a BigDecimal, e.g. " 12" and
    // "-3.5E2" pass while "12a" fails. The untrimmed text is what gets returned.
    if (value!=null) {
      try {
        new java.math.BigDecimal(value.trim());
      }
      catch(NumberFormatException nfex) {
        throw new SQLException("A numeric value was expected: "+nfex.toString());
      }
    }
    return value;
  }

  /**
   * Checks each element and returns the same array; the first element that fails stops the loop
   * with a SQLException.
   */
  private static String[] numericValues(String[] values) throws SQLException {
    for (int i=0;i<values.length;i++) {
      numericValue(values[i]);
    }
    return values;
  }

  /**
   * Replaces every non-overlapping match from left to right, e.g. ("a X b X", "X", "ES") gives "a
   * ES b ES"; an empty pattern returns the input unchanged, since indexOf of "" would match at
   * startIdx forever.
   */
  public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern){
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx )) >= 0){
      result.append( aInput.substring( startIdx, idxOld ) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Takes a pooled connection, tagged with this class name, only when no external connection is
   * set and none is already held; a failure is recorded in strError and returned as false rather
   * than thrown.
   */
  private boolean openConnections() {
    boolean bOk=true;
    strError=new String();
    if (!bSetConnection) {
      try {
        if (conndbcensap==null) {
          conndbcensap=refPool.getConnection("dbcensap","CENSAP_S6HISTORIC_LIST");
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }
    return bOk;
  }

  /**
   * Returns a pooled connection and clears the field even when the release fails, so the next open
   * takes a fresh one; an external connection is neither closed nor dropped.
   */
  private boolean closeConnections() {
    boolean bOk=true;
    strError=new String();
    if (!bSetConnection) {
      try {
        if (conndbcensap!=null) {
          refPool.freeConnection("dbcensap","CENSAP_S6HISTORIC_LIST",conndbcensap);
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      conndbcensap=null;
    } 
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetAux,vResultSetQuery;
    try {
      vResultSetAux=new Vector(1);
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0,"CENSAP_S6HISTORIC_LIST");
      // The result vector is replaced only after executeQuery succeeds, and its ResultSet stays
      // open until the next closeStatements.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet=vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }

}
