/*
 * Runs a fixed SELECT with no parameters that joins CENSHP_COND_REFERENCIA with the CENSHP_ESTADOS
 * rows whose ENTIDAD is 'CRF', matching COD_ESTADO to COD_UNIDAD. It returns ID_ESTADO as
 * COD_UNIDAD, along with COND_FINAL and COEFICIENTE, ordered by COD_UNIDAD and then COND_FINAL. An
 * execute call first releases any earlier statement and pooled connection. It then prepares the
 * query on a pool connection or on one handed in through setConnection, runs it and keeps the open
 * ResultSet under the label "CENSHP_COND_REF". The argument vector must still contain one empty
 * block so that the count checks pass.
 */
package com.cydenex.ocen.shp.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_COND_REF implements isf.domain.gcqs.IExecutorMethod {
  // =============
  // Parameters
  // =============
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must contain exactly one block, and that block must be empty because the query has no
   * placeholders; a vector holding one empty vector passes both checks.
   */
  private Vector vArguments = null;
  /**
   * Holds [["CENSHP_COND_REF", ResultSet]] after a successful run; it is null before the first
   * one.
   */
  private Vector vResultSet = null;
  /**
   * When true the connection belongs to the caller: the pool is never asked for a connection and
   * none is returned to it.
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

  public CENSHP_COND_REF() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // Nulls are ignored; otherwise a pooled connection still held goes back to the pool before the
    // external one takes its place.
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);
    // Each call returns a fresh one-element vector holding 0.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    // Only the label stored in executeQuerys is accepted; other names raise NameNotFoundException
    // code 13. vResultSet is null until execute succeeds.
    if (strQueryName.equals("CENSHP_COND_REF")) {
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    } else {
      throw (new isf.domain.gcqs.NameNotFoundException(13L, strQueryName));
    }
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    // Forward-only by default; other ResultSet types go through execute(int).
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

    try {
      // Releases the statement and connection of the previous run; JDBC closes a statement's
      // ResultSet along with it, so earlier results stop being readable here.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // Errors from closing or preparing are turned into code -1; query-system errors pass through
      // unchanged.
      throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

    try {
      // Resources of the previous run are released before the method name and arguments are
      // replaced.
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
    // Nulled even after a failed close, so prepare always builds a new statement.
    psQuery = null;

    // Saved because closeConnections starts strError afresh; the combined text goes into one
    // SQLException, thrown only after both statement and connection were handled.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) { throw new SQLException(strError); }
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

    // One block for the one query; any other count raises code 6 and no connection is taken.
    if (vArguments.size() != 1) { throw (new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match")); }

    if (!openConnections()) { throw new SQLException(strError); }

    //==========
    // Query 1
    //==========
    psQuery = conndbcenshp.prepareStatement("SELECT E.ID_ESTADO AS COD_UNIDAD , R.COND_FINAL , R.COEFICIENTE " +
                                            "  FROM CENSHP_COND_REFERENCIA R , " +
                                            "  \t ( SELECT ID_ESTADO , COD_ESTADO FROM CENSHP_ESTADOS WHERE ENTIDAD = 'CRF' ) E " +
                                            "  WHERE E.COD_ESTADO = R.COD_UNIDAD " +
                                            "  ORDER BY COD_UNIDAD , COND_FINAL",
                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // The caller's nBrowseMode was used as the ResultSet type with read-only concurrency; under
    // JDBC setMaxRows(0) removes any row cap.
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
        // The pool is only asked when nothing is held and no connection was supplied; a failure is
        // recorded in strError and reported as false.
        if (conndbcenshp == null) { conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_COND_REF"); }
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
        if (conndbcenshp != null) { refPool.freeConnection("dbcenshp", "CENSHP_COND_REF", conndbcenshp); }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing fails, so the next open asks the pool again.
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
      // The block must be empty here; a block with any value is rejected with code 1 before the
      // query runs.
      if (vQueryArgument.size() != 0) { throw (new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments")); }
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_COND_REF");
      vResultSetQuery.add(1, psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // Replaced only after executeQuery succeeds, so on failure the old vector stays.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw (new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()));
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      // Unexpected exceptions, such as a ClassCastException when the block is not a Vector, map to
      // code -2.
      throw (new isf.util.GcqsQuerySystemException(-2L, ex.toString()));
    }
  }
}
