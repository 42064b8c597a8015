/*
 * Lists, for each client and day in an inclusive date range, the ENERGIA_CARGA_CISTERNAS and
 * ENERGIA_REGASIF values from CENSHP_GC_BALANCE_CLIENT. The method name and arguments come from
 * init or from the argument-taking execute. Each execute closes the previous statement and
 * connection. prepare then checks for one argument block, opens the dbcenshp connection and
 * prepares the SQL, and executeQuerys binds the two dates and runs the query. The resulting name
 * and ResultSet pair is kept for getResultSet and getResults until the next execute.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs the CENSHP_GC_INFORME_ENERGIA_REGASIF_CIS_QUERY query on the dbcenshp connection.
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class CENSHP_GC_INFORME_ENERGIA_REGASIF_CIS_METHOD implements IExecutorMethod {
  // Holds the error text of the latest open, close or statement-close step. Each helper resets it
  // first, and it becomes the message of the SQLException thrown when a step fails.
  private String        strError                     = null;
  private String        strMethodName                = null;
  private Vector        vArguments                   = null;
  private Vector        vResultSet                   = null;
  // Once true, openConnections and closeConnections skip the pool, so a connection given through
  // setConnection is neither fetched nor released here.
  private boolean       bSetConnection               = false;

  private PreparedStatement ps                       = null;

  private Pool refPool                               = Pool.getInstance();

  // DbConnections
  private Connection    conndbcenshp                 = null;

  /**
   * Stores the method name and its blocks of arguments.
   * 
   * @param strMethod the name of the method to execute.
   * @param vArgumentValues the block of arguments.
   * @param lUserId the user 
   * @param strUserName user's name
   * @param lProfileId the user's profile
   * @param strLanguage the language configured at user object
   * @param strCountry the country configured at user object (unused)
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Uses the given connection instead of one taken from the pool.
   * <b>IMPORTANT</b>: A connection set here is never returned to the pool by this object.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // This runs while bSetConnection can still be false, so a connection earlier taken from the
      // pool is handed back before being replaced. Setting the flag first would skip that release.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns the number of records which each query will receive as result.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query. The 0 matches setMaxRows(0) in prepare, which JDBC treats as
    // no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns the resultset.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // vResultSet holds one element, itself a Vector of [query name, ResultSet], so index 1 is the
    // ResultSet. This needs an earlier successful execute.
    if (strQueryName.equals("CENSHP_GC_INFORME_ENERGIA_REGASIF_CIS_QUERY"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the old statement, which under JDBC also closes its ResultSet, and
      // returns any pooled connection, so prepare fetches a connection anew on each run.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // SQL failures from closing or preparing become code -1. Codes already set by prepare pass
      // through unchanged.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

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
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex) {
      strError = strError +
                 "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps = null;

    // closeConnections resets strError, so the statement error is saved first and placed before
    // the connection error in the combined text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // The throw comes only after both steps, so a failed statement close still lets the connection
    // go back to the pool.
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Check if no of queries and query's block number match
    if (vArguments.size() != 1) 
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) 
      throw new SQLException(strError);

    // Each FECHA goes through TO_CHAR and TO_DATE with 'YYYY-MM-DD', which drops the time of day,
    // so BETWEEN compares whole days with both ends included. With arguments for days A and C, a
    // row stamped late on day C is still returned. Rows are ordered by client, then date.
    ps = conndbcenshp.prepareStatement("SELECT   " + 
    		"CENSHP_GC_BALANCE_CLIENT.FECHA,   " + 
    		"CENSHP_GC_BALANCE_CLIENT.ID_CLIENTE AS CLIENTE,   " + 
    		"CENSHP_GC_BALANCE_CLIENT.ENERGIA_CARGA_CISTERNAS AS VALOR_CIS,   " + 
    		"CENSHP_GC_BALANCE_CLIENT.ENERGIA_REGASIF AS VALOR_REGASIF   " + 
    		"FROM   " + 
    		"CENSHP_GC_BALANCE_CLIENT   " + 
    		"WHERE   " + 
    		"TO_DATE(TO_CHAR(CENSHP_GC_BALANCE_CLIENT.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE (? , 'YYYY-MM-DD') AND   " + 
    		"TO_DATE (? , 'YYYY-MM-DD')   " + 
    		"ORDER BY   " + 
    		"ID_CLIENTE,   " + 
    		"FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_INFORME_ENERGIA_REGASIF_CIS_METHOD");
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

    if (!bSetConnection) {
      try {
        if (conndbcenshp != null)
          refPool.freeConnection("dbcenshp", "CENSHP_GC_INFORME_ENERGIA_REGASIF_CIS_METHOD", conndbcenshp);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // This is cleared even when freeConnection threw, so the next openConnections asks the pool
      // for a fresh connection.
      conndbcenshp = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      // The block must hold exactly two Strings, start date then end date, in 'YYYY-MM-DD'. A
      // non-String value raises a ClassCastException, which is reported as code -2.
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // Check if no of arguments and actual arguments number match
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      ps.setString(1, (String)vQueryArgument.get(0));
      ps.setString(2, (String)vQueryArgument.get(1));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_INFORME_ENERGIA_REGASIF_CIS_QUERY");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // This is assigned only after executeQuery returns, so a failing query leaves vResultSet
      // unchanged.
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
