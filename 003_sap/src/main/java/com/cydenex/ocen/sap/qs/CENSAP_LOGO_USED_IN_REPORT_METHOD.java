/*
 * Checks whether a logo id is referenced by a report template, by an S6 configuration or by block
 * B of an S6 model, using one existence query against dbcensap. The caller supplies the id as the
 * only value of the only argument block. execute releases the previous statement and pooled
 * connection, and prepare checks the block count, opens a connection and builds the statement.
 * executeQuerys then binds the id and keeps the open ResultSet under the key
 * CENSAP_LOGO_CHECK_REPORT_QRY. The result has one row when the logo is used and no rows
 * otherwise.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_LOGO_USED_IN_REPORT_METHOD implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection. Once it is true, the open and close helpers skip the pool entirely.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  /**
   * Either a connection fetched from the pool under this class name or one the caller supplied.
   */
  private Connection conndbcensap = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Hands any pooled connection back first, because once the flag is set that release no
      // longer happens.
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // The key is the query name stored by executeQuerys, not the class name. Any other name raises
    // code 13.
    if (strQueryName.equals("CENSAP_LOGO_CHECK_REPORT_QRY")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Runs with the arguments given to init; the overload below replaces them before running.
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

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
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
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.preparedStatement != null)
        this.preparedStatement.close();
    }
    catch (SQLException sqlex) {
      this.strError += new StringBuilder().append("Msg=").append(sqlex.getMessage()).append(", ").append("Error code=").append(sqlex.getErrorCode()).append(", ").append("State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }

    this.preparedStatement = null;

    // Saved because closeConnections empties strError. The statement errors come before any pool
    // error in the thrown message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // One query means exactly one argument block. Any other count is code 6, raised before a
    // connection is opened.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(this.strError);
    }

    // Each EXISTS stops at its first match through ROWNUM <= 1. DUAL supplies the single row
    // returned when any of the three holds, and when none holds the result is empty. All three
    // placeholders take the same logo id.
    this.preparedStatement = this.conndbcensap.prepareStatement("SELECT 1 FROM DUAL WHERE    EXISTS ( SELECT 1 FROM CENSAP_TEMPLATES_REPORT WHERE ID_LOGO = ? AND ROWNUM <= 1)    OR    EXISTS ( SELECT 1 FROM CENSAP_CONF_S6 WHERE LOGO = ? AND ROWNUM <= 1)    OR    EXISTS ( SELECT 1 FROM CENSAP_MODEL_S6 WHERE LOGO = ? AND BLOCK = 'B' AND ROWNUM <= 1)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.preparedStatement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;

    this.strError = new String();

    // A supplied connection is never replaced. A pooled one is fetched only when none is held.
    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcensap == null)
          this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_LOGO_USED_IN_REPORT_METHOD");
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcensap != null) {
          this.refPool.freeConnection("dbcensap", "CENSAP_LOGO_USED_IN_REPORT_METHOD", this.conndbcensap);
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }

      // Nulled even when the release failed, so the next run fetches a new one.
      this.conndbcensap = null;
    }

    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      // Exactly one value, the logo id, is accepted; any other count is code 1.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // For example, "42" binds 42 to every placeholder, and so does "42.6" because longValue
      // truncates. An unparsable string reaches the catch-all as code -2.
      this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      this.preparedStatement.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      this.preparedStatement.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENSAP_LOGO_CHECK_REPORT_QRY");

      // Stored open. It belongs to preparedStatement and is closed with it on the next execute.
      vResultSetQuery.add(1, this.preparedStatement.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;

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
