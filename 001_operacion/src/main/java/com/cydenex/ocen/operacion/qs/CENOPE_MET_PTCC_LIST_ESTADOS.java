/*
 * Runs one SELECT that lists the configured states for a set of node codes, with each state
 * description translated into the caller's language, and returns its live ResultSet under the name
 * CENOPE_QRY_PTCC_LIST_ESTADOS. init stores the language and the argument vector. Each execute
 * call first closes the previous statement and releases the pooled connection, then prepare builds
 * the SQL with one placeholder per node code and binds it, and executeQuerys runs it and stores
 * the result. A connection handed in through setConnection is never returned to the pool, while
 * one borrowed from Pool is freed on every close.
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

public class CENOPE_MET_PTCC_LIST_ESTADOS implements IExecutorMethod {

/**
 * Holds the error text of the last open or close attempt; openConnections and closeConnections
 * reset it, which is why closeStatements saves it before calling closeConnections.
 */
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
/**
 * Nothing ever sets this back to false, so once a caller supplies a connection the pool is no
 * longer touched.
 */
private boolean bSetConnection = false;
private String strLanguageUser = null;
private PreparedStatement ps = null;
private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null; 

  /**
   * The language is upper-cased here because prepare binds it as the first parameter of
   * CENBDT_TRASLATE_TEXT; a null language throws NullPointerException.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * bSetConnection is still false when closeConnections runs, so a connection borrowed earlier
   * goes back to the pool before the caller's one is adopted; a null argument is ignored.
   */
  public void setConnection(Connection conn) { 
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }

  }  	
  
  /**
   * One entry per query, here a single 0, the same value prepare passes to setMaxRows, where 0
   * means no row limit in JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Reads slot 1 of the first name/ResultSet pair built by executeQuerys; before any successful
   * execute, vResultSet is null and this throws NullPointerException.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PTCC_LIST_ESTADOS")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes the ResultSet of the previous run, since JDBC closes a statement's
   * results with it; SQLException is wrapped with code -1, while query-system errors pass through
   * unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Same sequence as execute(int), except that the method name and argument blocks are replaced
   * before prepare reads them.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) {
        ps.close();
      }
    }
    catch (SQLException sqlex) {
      // ps is cleared even when its close fails, so the next call does not try to close it again.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

  /**
   * Expects exactly one argument block holding exactly one element, a String[] of node codes; the
   * connection is opened before that block is inspected.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    Vector vQueryArgument = null;
    vQueryArgument = (Vector)vArguments.get(0);
    if (vQueryArgument.size() != 1) {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    boolean bArrayExpected = false;
    try {
      // The flag is set before the cast, so a ClassCastException here reports code 11, "An array
      // value was expected".
      bArrayExpected = true;
      String[] aNodos = (String[])vQueryArgument.get(0);
      // An empty array would produce "IN ( )", so it is rejected with code 19 before any SQL is
      // built.
      if (aNodos.length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      // Emits one marker per node code, so three codes give "?, ?, ?".
      StringBuffer sbMarks = new StringBuffer();
      for (int i = 0; i < aNodos.length; i++) {
        if (i > 0) {
          sbMarks.append(", ");
        }
        sbMarks.append("?");
      }
      String sQueryToken0 = "SELECT B.ID_PTCC_CONFIG_ESTADO,    A.ID_ESTADO,    B.OPTIMIST_LOCK,    B.COD_NODO_ASOCIADO,    CENBDT_TRASLATE_TEXT (A.DES_ESTADO, ?) as DES_ESTADO,    B.IND_RELATORIO"
                          + "   FROM CENOPE_PTCC_ESTADOS A, CENOPE_PTCC_CONFIG_ESTADOS B"
                          + "   WHERE B.COD_NODO_ASOCIADO IN ( " + sbMarks.toString() + " )"
                          + "   AND A.ID_ESTADO = B.ID_PTCC_ESTADO"
                          + "   ORDER BY COD_NODO_ASOCIADO, ID_PTCC_ESTADO";
      ps = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
      // Parameter 1 is the language; node codes follow from parameter 2, so the codes {"N1","N2"}
      // are bound to parameters 2 and 3.
      ps.setString(1, strLanguageUser);
      for (int i = 0; i < aNodos.length; i++) {
        ps.setString(i + 2, aNodos[i]);
      }
      return;
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value": "A primitive value") + " was expected");
    }
  }

  /**
   * Replaces each non-overlapping match from left to right, so ("a_X_b_X", "X", "ES") yields
   * "a_ES_b_ES"; an empty pattern returns the input at once, since it would match at the same
   * index forever.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
   
    StringBuffer result = new StringBuffer();
   
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * With a caller-supplied connection this does nothing and reports success; otherwise it borrows
   * from pool "dbcenope" only when no connection is held, and a failure leaves the message in
   * strError and returns false.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LIST_ESTADOS");
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * The field is cleared even when freeing fails, so the next open always asks the pool for a
   * fresh connection.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LIST_ESTADOS", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Builds [[name, ResultSet]]; vResultSet is replaced only after executeQuery succeeds, so a
   * failed run leaves the earlier vector in place, with SQL errors mapped to -1 and any other
   * error to -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_LIST_ESTADOS");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
