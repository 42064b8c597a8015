/*
 * Runs two read-only queries against the CENOPE_PTCC tables and returns both live ResultSets by
 * name: CENOPE_QRY_PTCC_GET_LLAVES lists the LLAVES of one BUZON id, and
 * CENOPE_QRY_PTCC_GET_LLAVES_PT_GEN lists the permits tied to a given permit through
 * CENOPE_PTCC_REL_PERMISOS. Each execute closes both previous statements and releases the
 * connection, prepare then prepares both statements without binding anything, and executeQuerys
 * checks each argument block, binds it and runs the queries in order. Results are kept as two
 * name/ResultSet pairs, and getResultSet maps the names to positions 0 and 1. The connection comes
 * from the shared Pool unless setConnection supplied one, which is never given back.
 */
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

public class CENOPE_MET_PTCC_LLAVES implements IExecutorMethod {

private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
private Vector vResultSet = null;
private boolean bSetConnection = false;
private String strLanguageUser = null;
private PreparedStatement ps = null;
/**
 * Second statement, for the PT_GEN query; closeStatements closes it along with ps.
 */
private PreparedStatement psGen = null;
private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null; 

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // Upper-cased before it is bound as the first parameter of the first query; a null language
    // throws NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Returns any pooled connection before adopting the caller's one, and ignores null; after this,
   * close and open calls leave the connection alone.
   */
  public void setConnection(Connection conn) { 
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }

  }   
  
  /**
   * Two zeros, one per query, in the same order as the result pairs.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Position 0 holds the GET_LLAVES pair and position 1 the PT_GEN pair, as built by
   * executeQuerys; before a successful execute, vResultSet is null and this throws
   * NullPointerException.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LLAVES")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LLAVES_PT_GEN")) {
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    }
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closes earlier statements and their ResultSets before preparing new ones; SQLException is
   * wrapped with code -1.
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
   * Replaces the method name and argument blocks, then follows the same close, prepare and run
   * order as execute(int).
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

  /**
   * Each statement is closed in its own try block, so a failure on ps still lets psGen and then
   * the connection be released; all messages are joined in the order ps, psGen, connection, and
   * any one failure raises a single SQLException.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) {
        ps.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    try {
      if (psGen != null) {
        psGen.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psGen = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

  /**
   * Only checks here that there are two argument blocks (code 6); the contents of each block are
   * checked in executeQuerys, after both statements already exist.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    if (vArguments.size() != 2) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    // Three placeholders: 1 is the language, and 2 and 3 take the same BUZON id, one for each side
    // of the UNION; the '' literals give the second branch the same eight columns, and UNION drops
    // duplicate rows.
    String sQueryToken0 = "SELECT   LL.COD_LLAVE,   LA.ENTREGADA_A,   \'\' AS OTRO_BUZON,   PT.COD_PERM_TRABAJO,   PT.ALCANCE,   CENBDT_TRASLATE_TEXT (ES.DES_ESTADO, ?) as DES_ESTADO,   PT.DES_EJECUTOR,   PT.COD_SUPERVISOR"
                        + "   FROM CENOPE_PTCC_LLAVES LL, CENOPE_PTCC_LLAVE_ASIG LA,   CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_ESTADOS ES"
                        + "   WHERE LL.ID_LLAVE = LA.ID_LLAVE"
                        + "   AND LA.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO"
                        + "   AND PT.ID_ESTADO = ES.ID_ESTADO"
                        + "   AND LL.ID_BUZON = ?"
                        + "   UNION"
                        + "   SELECT   LL.COD_LLAVE,   LA.ENTREGADA_A,   BU.COD_BUZON AS OTRO_BUZON,   \'\' AS COD_PERM_TRABAJO,   \'\' AS ALCANCE,   \'\' AS DES_ESTADO,   \'\' AS DES_EJECUTOR,   \'\' AS COD_SUPERVISOR"
                        + "   FROM CENOPE_PTCC_LLAVES LL, CENOPE_PTCC_LLAVE_ASIG LA,   CENOPE_PTCC_BUZONES BU"
                        + "   WHERE LL.ID_LLAVE = LA.ID_LLAVE"
                        + "   AND LA.ID_OTRO_BUZON_ASIG = BU.ID_BUZON"
                        + "   AND LL.ID_BUZON = ?";
    ps = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
    // Two placeholders, both filled with the single value of the second argument block.
    String sQueryToken1 = "SELECT   PT.COD_PERM_TRABAJO,   LL.COD_LLAVE,   BU.COD_BUZON,   PT.ALCANCE"
                        + "   FROM CENOPE_PTCC_REL_PERMISOS RP, CENOPE_PTCC_LLAVES LL,   CENOPE_PTCC_BUZONES BU, CENOPE_PTCC_BUZON_ASIG BA,   CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_LLAVE_ASIG LA"
                        + "   WHERE RP.ID_PERM_TRABAJO = ?"
                        + "   AND RP.ID_PERM_TR_ASOC = PT.ID_PERM_TRABAJO"
                        + "   AND BA.ID_PERM_TRABAJO = RP.ID_PERM_TR_ASOC"
                        + "   AND BA.ID_BUZON = BU.ID_BUZON"
                        + "   AND BU.ID_BUZON = LL.ID_BUZON"
                        + "   AND LA.ID_LLAVE = LL.ID_LLAVE"
                        + "   AND LA.ID_PERM_TRABAJO = ?"
                        + "   ORDER BY BU.COD_BUZON";
    // Every LAN_i18N token in the text becomes the upper-cased language before the statement is
    // prepared.
    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
    psGen = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    psGen.setMaxRows(0);
  }

  /**
   * Scans for each match left to right, copying the text between matches; an empty pattern returns
   * the input unchanged, since otherwise indexOf would keep matching at the same index.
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
   * Borrows from pool "dbcenope" only when no connection is held and none was supplied; failures
   * are recorded in strError and return false.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LLAVES");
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
   * Clears the field even when freeing fails, so the next open requests a new connection.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LLAVES", conndbcenope);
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
   * Each block must hold exactly one String (code 1); it is parsed as a Double and truncated, so
   * "12.0" and "12.9" both bind 12, and a non-numeric or non-String value ends as code -2;
   * vResultSet changes only after both queries run.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(2);
      Vector vQueryArgument = null;
      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      ps.setString(1, strLanguageUser);
      // The same id is bound to both sides of the UNION.
      ps.setLong(2, ((new Double((String)vQueryArgument.get(0))).longValue()));
      ps.setLong(3, ((new Double((String)vQueryArgument.get(0))).longValue()));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_LLAVES");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      Vector vQueryArgument1 = null;
      vQueryArgument1 = (Vector)vArguments.get(1);
      if (vQueryArgument1.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psGen.setLong(1, ((new Double((String)vQueryArgument1.get(0))).longValue()));
      psGen.setLong(2, ((new Double((String)vQueryArgument1.get(0))).longValue()));
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_GET_LLAVES_PT_GEN");
      vResultSetQuery1.add(1, psGen.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
