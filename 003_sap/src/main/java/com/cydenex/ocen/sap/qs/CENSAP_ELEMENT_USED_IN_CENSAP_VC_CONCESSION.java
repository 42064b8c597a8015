/*
 * Counts the rows of CENSAP_VC_CONCESSION whose ID_NODE equals one id supplied by the caller, as a
 * single-query executor. Arguments arrive through init or the execute overloads. Each execute
 * closes the last statement, prepares the count query on a connection, binds the id and runs it.
 * The connection comes from the pool or from setConnection. The ResultSet is stored as a [name,
 * ResultSet] pair in vResultSet and read back by getResultSet under the query name. The
 * bSetConnection flag decides whether closeStatements returns the connection to the pool.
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

public class CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION implements IExecutorMethod {

  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true on the first setConnection and is never cleared in this class, so from then on
   * closeStatements leaves the connection open for whoever supplied it.
   */
  private boolean bSetConnection = false;

  // ------------------------------
  // prepared statements
  // ------------------------------
  // prepared statement for query 0
  private PreparedStatement ps0 = null;
  // glosario de conexiones
  private Pool refPool = Pool.getInstance();

  // glosario de conexiones
  private Connection conndbcensap = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
          long lProfileId, String strLanguage, String strCountry) {

    // Store method name and values of the external arguments in the call
    strMethodName = strMethod;
    // The vector must hold one block per query, and each block must hold one String id; prepare
    // and executeQuerys check both sizes.
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {

    // Any pool connection already held goes back to the pool before the given one replaces it.
    if (bSetConnection == false && conndbcensap != null) {
      refPool.freeConnection("dbcensap", "CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION", conndbcensap);
    }

    conndbcensap = conn;
    bSetConnection = true;
  }

  /**
   * Holds one entry per query, at the same index as that query's slot in the results; with a
   * single query the vector holds only a 0.
   */
  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);

    // *****************************************************
    // CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION
    vMaxNumberOfRecords.add(0, new Integer(0));
    // *****************************************************

    return (vMaxNumberOfRecords);
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // Only this one query name is accepted, and any other raises NameNotFoundException with code
    // 13. The value is element 1 of the pair stored in slot 0 by the last successful execute.
    if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
    } else {
      throw (new NameNotFoundException(13L, strQueryName));
    }
  }

  public boolean execute() throws GcqsQuerySystemException {

    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
      // Closing the previous statement also closes the ResultSet it produced, so a caller must
      // finish reading the last results before executing again.
      closeStatements();
      // Allocate connections and prepare statements
      prepare(nBrowseMode);

      // Execute all queries
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // SQL failures from closing or preparing reach the caller as code -1 with the driver's text.
      throw (new GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
          throws GcqsQuerySystemException {

    try {

      // Close previous operation
      closeStatements();

      // Use the new provided data
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Allocate connections and prepare statements
      prepare(nBrowseMode);

      // Execute all queries
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw (new GcqsQuerySystemException(-1L, ex.toString()));
    }

  }

  public Vector getResults() {
    return (vResultSet);
  }

  public void closeStatements() throws SQLException {

    // Errors from closing the statement and from releasing the connection are collected, so both
    // cleanup steps run before a single SQLException reports them together.
    String strError = new String();
    boolean bError = false;

    // Close prepared statement 0
    try {
      if (ps0 != null) {
        ps0.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // Only free connection if it was not provided by a caller
    if (bSetConnection == false) {
      try {
        if (conndbcensap != null) {
          refPool.freeConnection("dbcensap", "CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION", conndbcensap);
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bError = true;
      }
      conndbcensap = null;
    }

    if (bError == true) {
      throw (new SQLException(strError));
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block is required, one per query; any other count ends with code 6
    // before a connection is taken.
    if (vArguments.size() != 1) {
      throw (new GcqsQuerySystemException(6L,
              "Arguments blocks and number queries do not match"));
    }

    // Get connections to the databases
    if (conndbcensap == null) {
      conndbcensap = refPool.getConnection("dbcensap", " getClass().getName()");
    }

    // Prepare Queries
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION
    ps0 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_VC_CONCESSION where CENSAP_VC_CONCESSION.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // A max-rows value of 0 means no JDBC row limit; count(*) yields a single row in any case.
    ps0.setMaxRows(0);

  }

  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(0);
      // The block must hold exactly one value, the id to bind; any other size stops the run with
      // code 1.
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      // The id arrives as a String, is parsed as a double and is then truncated, so "42" binds 42
      // and "42.9" binds 42. A non-numeric string or a value that is not a String falls to the
      // generic handler as code -2.
      ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Store the result set
      vResultSet = vResultSetAux;
      return (true);
    } catch (SQLException sqlex) {
      throw (new GcqsQuerySystemException(-1L, sqlex.toString()));
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw (new GcqsQuerySystemException(-2L, ex.toString()));
    }
  }
}
