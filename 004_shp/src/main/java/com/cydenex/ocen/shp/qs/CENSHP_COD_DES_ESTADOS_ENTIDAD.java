/*
 * Runs one parameterised SELECT that returns ID_ESTADO and DES_ESTADO from CENSHP_ESTADOS for one
 * ENTIDAD value, and hands back the open ResultSet. Each execute call first closes the previous
 * statement and pooled connection. It then prepares the query on a pool connection, or on one
 * supplied through setConnection, binds the single string argument and stores the result as a
 * name/ResultSet pair in vResultSet. Arguments must be set through init or the execute overload
 * before execute, and getResultSet or getResults are only meaningful after execute succeeds.
 */
package com.cydenex.ocen.shp.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_COD_DES_ESTADOS_ENTIDAD implements isf.domain.gcqs.IExecutorMethod {
  // =============
  // Parameters
  // =============
  private String strError = null;
  private String strMethodName = null;
  /**
   * Outer vector of argument blocks: exactly one block is allowed here, and it must itself be a
   * vector holding one string.
   */
  private Vector vArguments = null;
  /**
   * After a run this is [["CENSHP_COD_DES_ESTADOS_ENTIDAD", ResultSet]]; it is null until the
   * first successful execute.
   */
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave the pool alone, so the caller's
   * connection is neither replaced nor released; nothing here sets it back to false.
   */
  private boolean bSetConnection = false;
  // =============
  // Sentences
  // =============
  private PreparedStatement psQuery = null;
  // =============
  // DBManager
  // =============
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  // =============
  // Connections
  // =============
  private Connection conndbcenshp = null;

  public CENSHP_COD_DES_ESTADOS_ENTIDAD() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // A null argument is ignored. Otherwise any pooled connection is released first, because
    // closeConnections only acts while bSetConnection is still false.
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);
    // A new one-element vector holding 0 is built on every call.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    // The name must equal the label stored by executeQuerys; any other name raises
    // NameNotFoundException with code 13. vResultSet is null before a successful execute, so call
    // this only afterwards.
    if (strQueryName.equals("CENSHP_COD_DES_ESTADOS_ENTIDAD")) {
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    } else {
      throw (new isf.domain.gcqs.NameNotFoundException(13L, strQueryName));
    }
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

    try {
      // Closing first releases the previous statement and pooled connection; under JDBC, closing a
      // statement also closes its ResultSet, so results from an earlier run can no longer be read.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // SQL errors from closing or preparing are wrapped with code -1, while query-system errors
      // keep their own code.
      throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

    try {
      // The old statement is closed before the new method name and arguments replace the stored
      // ones.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {

    boolean bError = false;
    strError = new String();

    try {
      if (psQuery != null) { psQuery.close(); }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psQuery = null;

    // closeConnections resets strError, so the statement's error text is saved and prefixed back;
    // both steps always run before any exception is thrown.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) { throw new SQLException(strError); }
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

    // One block is needed because only one query is prepared; any other count raises code 6 before
    // a connection is taken.
    if (vArguments.size() != 1) { throw (new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match")); }

    // strError here holds the pool message collected by openConnections.
    if (!openConnections()) { throw new SQLException(strError); }

    //==========
    // Query 1
    //==========
    psQuery = conndbcenshp.prepareStatement("SELECT ID_ESTADO , DES_ESTADO " +
                                            "  FROM CENSHP_ESTADOS " +
                                            "  WHERE ENTIDAD = ?",
                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // nBrowseMode became the ResultSet type with read-only concurrency; under JDBC a max-rows
    // value of 0 means no row limit.
    psQuery.setMaxRows(0);
  }

  private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {

      //==========
      // dbcenshp
      //==========
      try {
        // The pool is asked only when no connection is held; a failure becomes text in strError
        // and a false return instead of an exception.
        if (conndbcenshp == null) { conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_COD_DES_ESTADOS_ENTIDAD"); }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {

      //==========
      // dbcenshp
      //==========
      try {
        if (conndbcenshp != null) { refPool.freeConnection("dbcenshp", "CENSHP_COD_DES_ESTADOS_ENTIDAD", conndbcenshp); }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next openConnections fetches a new pooled
      // connection.
      conndbcenshp = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      Vector vQueryArgument;


      //==========
      // Query 0
      //==========
      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly one value, bound to the ENTIDAD placeholder; for example
      // vArguments = [["X"]] binds "X".
      if (vQueryArgument.size() != 1) { throw (new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments")); }
      psQuery.setString(1, (String)vQueryArgument.get(0));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_COD_DES_ESTADOS_ENTIDAD");
      vResultSetQuery.add(1, psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // Assigned only after the query has run, so a failure leaves the previous vector in
      // vResultSet.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw (new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()));
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      // Other failures, such as a ClassCastException when an argument is not a String, are
      // reported with code -2.
      throw (new isf.util.GcqsQuerySystemException(-2L, ex.toString()));
    }
  }
}
