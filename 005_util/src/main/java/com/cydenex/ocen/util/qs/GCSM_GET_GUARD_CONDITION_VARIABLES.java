/*
 * Reads every row of GCSM_CONDITION_VARIABLES with a parameterless SELECT and returns the open
 * ResultSet through the IExecutorMethod contract. Callers supply arguments via init or execute,
 * and each execute first closes the former statement and returns any pooled connection. prepare
 * then checks that one argument block exists, opens a connection and prepares the query, and
 * executeQuerys runs it and keeps a [name, ResultSet] pair. The Pool supplies connections as "db"
 * unless setConnection handed one in, and this class never frees that one. Results must be read
 * before the next execute or closeStatements, which closes them.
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

public class GCSM_GET_GUARD_CONDITION_VARIABLES
    implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True after setConnection, making connection open and close no-ops for the pool.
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
      // Frees the pooled connection before overwriting it; passing null keeps the current mode.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0, matching setMaxRows(0), where zero means no row limit in JDBC.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws
      NameNotFoundException {
    // Accepts only the class's own name as the key, with code 13 otherwise. It depends on a prior
    // successful execute, because vResultSet is null before that and the ResultSet is at index 1
    // of the stored pair.
    if (strQueryName.equals("GCSM_GET_GUARD_CONDITION_VARIABLES"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing here also closes any ResultSet from an earlier call.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // SQLExceptions raised while closing or preparing surface as code -1.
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
    // Because closeConnections empties strError, the statement text saved beforehand is prepended
    // again.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // One block is expected, for the one query; any other count gives code 6.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // The failure text stored by openConnections is passed on as the exception message.
    if (!openConnections())
      throw new SQLException(strError);
    ps0 = conndb.prepareStatement(
        "SELECT GUARD_CONDITION_ID,  SEMANTIC, DEFAULT_VALUE  FROM GCSM_CONDITION_VARIABLES",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection == false) {
      try {
        // A connection that is already open is reused instead of taking another from the pool.
        if (conndb == null)
          conndb = refPool.getConnection("db",
                                         "GCSM_GET_GUARD_CONDITION_VARIABLES");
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
                                 "GCSM_GET_GUARD_CONDITION_VARIABLES",
                                 conndb);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when the free failed, so a later open always asks the pool.
      conndb = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The SELECT has no placeholders, so the only block must be empty; any value in it gives
      // code 1.
      if (vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1L,
                                           "Invalid number of arguments");
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "GCSM_GET_GUARD_CONDITION_VARIABLES");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      // Set only after the query runs, so a failure leaves the previous Vector, whose ResultSet
      // closeStatements has closed.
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
      // Unexpected errors, such as a block that is not a Vector, are reported as code -2.
      throw new GcqsQuerySystemException(-2L,
                                         ex.toString());
    }
  }
}
