/*
 * Looks up the GCSM_GUARD_CONDITION_DEF rows matching one GUARD_CONDITION_ID, given as a numeric
 * string, and returns the open ResultSet through the IExecutorMethod contract. Arguments arrive
 * through init or execute. Each execute closes the previous statement and releases any pooled
 * connection, then prepare checks the block count, opens a connection and prepares the statement,
 * and executeQuerys binds the id, runs the query and stores a [name, ResultSet] pair. Connections
 * come from the Pool as "db" unless setConnection supplied one, which is then never freed here.
 * The result remains open until the next execute or closeStatements.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GCSM_GET_GUARD_CONDITION_DEF_DETAIL
    implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * When true, the connection came from setConnection, and pool acquisition and release are both
   * skipped.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndb = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Returns a pooled connection before adopting the caller's, so it is not dropped; null is
      // ignored.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches setMaxRows(0), meaning no row cap under JDBC.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws
      NameNotFoundException {
    // The accepted key equals the class name; others yield code 13. This needs a successful
    // execute first, because vResultSet starts null and the ResultSet sits at index 1 of the first
    // pair.
    if (strQueryName.equals("GCSM_GET_GUARD_CONDITION_DEF_DETAIL"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes its ResultSet, so results from a previous call
      // cannot be read after this.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // SQLExceptions from closing or preparing map to code -1.
      throw new GcqsQuerySystemException(-1L,
                                         ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws
      GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException {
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
      throw new GcqsQuerySystemException(-1L,
                                         ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    boolean bError = false;
    strError = new String();
    try {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
          sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, which is why the statement message was copied aside and is
    // prepended here.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // One argument block per query, and there is a single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // The pool error text left in strError by openConnections is carried into the exception.
    if (!openConnections())
      throw new SQLException(strError);
    ps0 = conndb.prepareStatement(
        "SELECT GUARD_CONDITION_ID, DEFAULT_IMPLEMENTATION, DESCRIPTION,NAME FROM GCSM_GUARD_CONDITION_DEF WHERE GUARD_CONDITION_ID = ?",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection == false) {
      try {
        // Reuses a held connection rather than taking a second one.
        if (conndb == null)
          conndb = refPool.getConnection("db",
                                         "GCSM_GET_GUARD_CONDITION_DEF_DETAIL");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection == false) {
      try {
        if (conndb != null)
          refPool.freeConnection("db",
                                 "GCSM_GET_GUARD_CONDITION_DEF_DETAIL",
                                 conndb);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared regardless of whether freeing succeeded, so the next open requests a new
      // connection.
      conndb = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Exactly one value is needed for the single placeholder; zero or two values give code 1.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,
                                           "Invalid number of arguments");
      // The id must be a String. It is parsed as a double and truncated, so "42" and "42.9" both
      // bind 42, while "abc" throws NumberFormatException and a non-String throws
      // ClassCastException, both reported as code -2.
      ps0.setLong(1, (new Double( (String) vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "GCSM_GET_GUARD_CONDITION_DEF_DETAIL");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Assigned only on success; after a failure the old Vector remains, though its ResultSet is
      // already closed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,
                                         sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,
                                         ex.toString());
    }
  }
}
