/*
 * Calls the database table function CENSHP_F_CONTADOR_MES with five string arguments and returns
 * the FECHA and VALOR columns it yields as an open ResultSet. Every execute closes the prior
 * statement and pooled connection, then prepares the TABLE(...) query on a pool connection or on
 * the connection given to setConnection. It binds the five values by position and records the
 * ResultSet under "CENSHP_CONTADOR_MES". getResultSet recognises that label rather than the class
 * name. Arguments must be provided through init or the execute overload before execute is called.
 */
package com.cydenex.ocen.shp.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_CONTADOR_MES_METHOD implements isf.domain.gcqs.IExecutorMethod {
  // =============
  // Parameters
  // =============
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold one block, and that block exactly five strings, taken in order for the five
   * placeholders.
   */
  private Vector vArguments = null;
  /**
   * Filled by executeQuerys as [["CENSHP_CONTADOR_MES", ResultSet]]; null until a run succeeds.
   */
  private Vector vResultSet = null;
  /**
   * True after setConnection; from then on the object neither takes connections from the pool nor
   * returns them.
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

  public CENSHP_CONTADOR_MES_METHOD() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // Null is ignored; otherwise any pooled connection is handed back before the caller's
    // connection replaces it.
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);
    // Always built anew with the single value 0.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    // Only the label without the _METHOD suffix, as stored in executeQuerys, is accepted; anything
    // else raises code 13. Calling this before a successful execute hits a null vResultSet.
    if (strQueryName.equals("CENSHP_CONTADOR_MES")) {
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
      // Prior statement and connection are released first; JDBC closes the old ResultSet with its
      // statement, so previous results cannot be read afterwards.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // SQLExceptions are wrapped as code -1; query-system exceptions keep their code.
      throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

    try {
      // The earlier run is cleaned up before its method name and arguments are replaced.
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
    // Cleared even when close fails, so the next prepare starts from a new statement.
    psQuery = null;

    // strError is reset inside closeConnections, so the statement text is held aside and joined
    // back; one SQLException reports both steps only after both have run.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) { throw new SQLException(strError); }
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

    // One argument block is required for the one query, otherwise code 6 is raised before any
    // connection is taken.
    if (vArguments.size() != 1) { throw (new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match")); }

    // The thrown message is the pool error text gathered in openConnections.
    if (!openConnections()) { throw new SQLException(strError); }

    //==========
    // Query 1
    //==========
    psQuery = conndbcenshp.prepareStatement("SELECT FECHA, VALOR " +
                                            "  FROM TABLE(CENSHP_F_CONTADOR_MES(? , ? , ? , ? , ? ))",
                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // nBrowseMode was the ResultSet type, with read-only concurrency; per JDBC a limit of 0 means
    // all rows.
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
        // Requested under the class name only when none is held; errors become text in strError
        // and a false result.
        if (conndbcenshp == null) { conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_CONTADOR_MES_METHOD"); }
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
        if (conndbcenshp != null) { refPool.freeConnection("dbcenshp", "CENSHP_CONTADOR_MES_METHOD", conndbcenshp); }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Reset even after a failed free, so the next open fetches afresh from the pool.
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
      // Exactly five values are needed; for example ["a","b","c","d","e"] sets placeholders 1 to 5
      // to "a" through "e", while any other count raises code 1.
      if (vQueryArgument.size() != 5) { throw (new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments")); }
      psQuery.setString(1, (String)vQueryArgument.get(0));
      psQuery.setString(2, (String)vQueryArgument.get(1));
      psQuery.setString(3, (String)vQueryArgument.get(2));
      psQuery.setString(4, (String)vQueryArgument.get(3));
      psQuery.setString(5, (String)vQueryArgument.get(4));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_CONTADOR_MES");
      vResultSetQuery.add(1, psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // vResultSet changes only after the query completes; on error the previous vector remains.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw (new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()));
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      // Other exceptions, such as a non-String argument failing its cast, become code -2.
      throw (new isf.util.GcqsQuerySystemException(-2L, ex.toString()));
    }
  }
}
