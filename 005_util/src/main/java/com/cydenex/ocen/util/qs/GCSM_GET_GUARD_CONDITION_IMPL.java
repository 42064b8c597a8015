/*
 * Fetches the GCSM_GUARD_CONDITION_IMPL rows for one CONTEXT_ID, given as a numeric string, and
 * exposes the open ResultSet through the IExecutorMethod contract. Arguments come through init or
 * execute. Every execute closes the prior statement and releases any pooled connection, prepare
 * then validates the block count, opens a connection and prepares the statement, and executeQuerys
 * binds the context id and stores a [name, ResultSet] pair. Connections are drawn from the Pool as
 * "db" unless setConnection provided one, which is never released here. The ResultSet stays open
 * until the next execute or closeStatements.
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

public class GCSM_GET_GUARD_CONDITION_IMPL
    implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; afterwards the pool is neither asked for conndb nor given it back.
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
      // The current pooled connection is freed before being replaced, and a null argument changes
      // nothing.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero agrees with setMaxRows(0), which JDBC treats as unlimited rows.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws
      NameNotFoundException {
    // Only this class's own name is a valid key, and anything else throws code 13. The ResultSet
    // is element 1 of the first stored pair, so an earlier successful execute is required, since
    // vResultSet starts null.
    if (strQueryName.equals("GCSM_GET_GUARD_CONDITION_IMPL"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // A re-run closes the earlier statement, and with it the ResultSet a caller may still hold.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // Failures while closing or preparing become code -1.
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
    // strError is reset inside closeConnections, so the saved statement text is joined back in
    // front of it.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // The outer Vector must hold exactly one block, matching the one query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // Pool failure text from openConnections becomes the SQLException message.
    if (!openConnections())
      throw new SQLException(strError);
    ps0 = conndb.prepareStatement(
        "SELECT CONTEXT_ID, GUARD_CONDITION_ID,IMPLEMENTATION FROM GCSM_GUARD_CONDITION_IMPL WHERE CONTEXT_ID = ?",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection == false) {
      try {
        // An existing connection is kept, so only one pooled connection is held at a time.
        if (conndb == null)
          conndb = refPool.getConnection("db",
                                         "GCSM_GET_GUARD_CONDITION_IMPL");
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
                                 "GCSM_GET_GUARD_CONDITION_IMPL",
                                 conndb);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulling even after a failed free makes the next open request a fresh connection.
      conndb = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The single placeholder needs exactly one value; an empty block or two values give code 1.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,
                                           "Invalid number of arguments");
      // The context id must be a String holding a number; it goes through Double and is truncated,
      // so "3.7" binds 3. Non-numeric text or a non-String value ends as code -2.
      ps0.setLong(1, (new Double( (String) vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "GCSM_GET_GUARD_CONDITION_IMPL");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only when the query succeeds, so a failed run leaves the earlier Vector, whose
      // ResultSet is already closed.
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
