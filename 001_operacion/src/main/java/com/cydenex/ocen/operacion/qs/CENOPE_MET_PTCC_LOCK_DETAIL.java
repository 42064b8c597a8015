/*
 * Looks up one row of CENOPE_PTCC_LOCK by its id and hands back the open JDBC ResultSet through
 * the IExecutorMethod contract, adding names, codes and ITEM_F read from cenbde_elementos for the
 * element and its associated node. A caller runs init, may call setConnection, then runs execute
 * and reads the rows through getResultSet or getResults. Each execute first closes the previous
 * statement and returns any pooled connection, then opens a connection, prepares the query and
 * binds the single argument. A pooled connection stays held while the caller reads rows, until the
 * next execute, closeStatements or setConnection gives it back.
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

public class CENOPE_MET_PTCC_LOCK_DETAIL implements IExecutorMethod {

  /**
   * Error text built by the open, close and statement steps; openConnections and closeConnections
   * each reset it, so a caller copies it before calling the other.
   */
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  private Vector vResultSet               = null;
  /**
   * Once true, the pool is neither asked for nor given a connection, so the caller owns the
   * outside connection's lifetime.
   */
  private boolean bSetConnection          = false;
  private String strLanguageUser          = null;

  private PreparedStatement ps0           = null;

  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope         = null;

  public CENOPE_MET_PTCC_LOCK_DETAIL() {
  }

  public void init(String strMethod,
                   java.util.Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry) {
    strMethodName  = strMethod;
    // strLanguage must not be null; the uppercased value only feeds replaceLanguage.
    strLanguageUser= strLanguage.toUpperCase();
    vArguments     = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // A null connection is ignored; a pooled connection is freed first because closeConnections
    // still sees bSetConnection as false at this point.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // The single entry 0 is the same value prepare passes to setMaxRows, where JDBC reads zero as
    // no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute, since vResultSet is null before it; index 1 of the
    // one block is the ResultSet, and any other name gives error 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_LOCK_DETAIL"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes, under JDBC, the ResultSet it returned, so earlier
      // rows can't be read after this call.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      // SQL failures from closing, opening or preparing become code -1, while
      // GcqsQuerySystemException passes through with its own code.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,
                         java.util.Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();

      // These replace the values from init before prepare checks them.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public java.util.Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException{
    strError      = new String();
    boolean bError= false;

    try {
      if (ps0 != null) ps0.close();
    }catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps0 = null;

    // closeConnections resets strError, so the statement error is saved here and placed before any
    // connection error in the thrown message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
       throw new SQLException(strError);
  } 

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // One argument block per query and there is one query, so any other count is error 6.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);

    // Statements for queries

    String sQueryToken0 = "SELECT    " +
    "ID_PTCC_LOCK,    " +
    "COD_LOCK,    " +
    "ID_SECUENCIAL_ELEMENTOS,    " +
    "(select NOM_FUNCIONAL from cenbde_elementos where id_secuencial_elementos = CENOPE_PTCC_LOCK.ID_SECUENCIAL_ELEMENTOS) as DES_SECUENCIAL_ELEMENTOS,    " +
    "ID_NODO_ASOCIADO,    " +
    "(SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_NODO_ASOCIADO) AS COD_NODO_ASOCIADO,    " +
    "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_NODO_ASOCIADO) AS DES_NODO_ASOCIADO,    " +
    "(SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_NODO_ASOCIADO) AS KKS,    " +
    "TAG_LOCATION,    " +
    "LOCK_POSITION,    " +
    "USER_ID,    " +
    "ASIGNED_DATE_TS,    " +
    "NVL(START_UP,0) as START_UP,    " +
    "NVL(HIGH_RISK_AREA,0) as HIGH_RISK_AREA,    " +
    "REASON,    " +
    "OPTIMIST_LOCK   " +
    "FROM    " +
    "CENOPE_PTCC_LOCK   " +
    "WHERE    " +
    "ID_PTCC_LOCK = ?";
    // No LAN_i18N token occurs in this text, so the replacement returns it unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // Result-set type comes from the caller, TYPE_FORWARD_ONLY by default; rows are read-only and
    // setMaxRows(0) leaves the row count uncapped.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at startIdx forever without advancing, so the input is returned
    // as is.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;

    // Replaces matches left to right without overlap, e.g. ("A_LAN_i18N_B", "LAN_i18N", "ES")
    // gives "A_ES_B".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
    }

    result.append( aInput.substring(startIdx) );

    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk         = true;
    strError            = new String();

    if (!bSetConnection) {
      try {
        // A connection already held is reused; the dbcenope pool is asked only when none is held.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_LOCK_DETAIL");
      }catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError    = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_LOCK_DETAIL",conndbcenope);
      }catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next open takes a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
      // Query CENOPE_QRY_PTCC_LOCK_DETAIL
      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The id arrives as a String and passes through Double, so "42" and "42.7" both bind 42;
      // text that doesn't parse is reported as code -2.
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_LOCK_DETAIL");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      // Stored only after executeQuery succeeds, so a failure leaves the previous vector in
      // getResults.
      vResultSet = vResultSetAux;

      return true;

    }catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }catch (GcqsQuerySystemException ex) {
      // Caught before the generic handler so the argument-count error keeps code 1 rather than -2.
      throw ex;
    }catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
