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

/**
 * Runs one query listing the functional groups of one user whose LAST_ASSIGNMENT_DATE is not
 * earlier than the database's current time (SYSDATE). Callers pass one argument block holding one
 * value, the user id as text. The result is held as [[name, ResultSet]].
 */
public class GetUsersGroups implements IExecutorMethod {

  private String strError;

  private String strMethodName;

  private Vector vArguments;
 
  private Vector vResultSet;

  /**
   * True once a connection is set from outside. From then on, open and close leave the connection
   * alone, since the caller owns it.
   */
  private boolean bSetConnection;
 
  // Query statements
  private PreparedStatement ps0;

  private Pool refPool;

  private Connection conndb;

  public GetUsersGroups() {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps0 = null;
    refPool = Pool.getInstance();
    conndb = null;
  }

  /**
   * Only the method name and argument blocks are kept. The user, profile and locale values are not
   * used by this query.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Store the method to be executed
    strMethodName = strMethod;
    // Store the input values
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Releases any pooled connection while bSetConnection is still false, so it goes back to the
      // pool before being replaced. The result of the release is ignored.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    };
  }

  /**
   * One entry, 0, the same value given to setMaxRows in prepare, where 0 means no row limit in
   * JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

   /**
    * Valid only after a successful execute, because vResultSet is filled there. Any name other
    * than GET_USERS_GROUPS, compared case-sensitively, raises error 13.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
     if (strQueryName.equals("GET_USERS_GROUPS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // Prepare the query statements
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Close the statements to prepare for a new query
      closeStatements();
      // Save the method to be executed and its arguments
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // Prepare new query statements
      prepare(nBrowseMode);
      // Call the query
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Closing the statement also closes its ResultSet, so anything returned by getResultSet is
   * unusable afterwards. ps0 is cleared even when close fails.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      // Close the first opened result query statement
      if(ps0 != null) ps0.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    };
    ps0 = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError)
      throw new SQLException(strError);
    // The message comes from closeConnections.
    if (!bConnOk)
      throw new SQLException(strError);
  }

  // Private functions

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Check if the number of queries and arguments match
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    // Open the connections
    if (!openConnections())
      throw new SQLException(strError);
    //Prepare query 0
    ps0 = conndb.prepareStatement("SELECT GCSS_USER_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID " +
" FROM GCSS_USER_FUNCTIONAL_GROUP " +
" WHERE GCSS_USER_FUNCTIONAL_GROUP.USER_ID = ? AND " +
"       GCSS_USER_FUNCTIONAL_GROUP.LAST_ASSIGNMENT_DATE >= SYSDATE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // 0 means no row limit, so every current group is returned.
    ps0.setMaxRows(0);
  }

  /**
   * Takes a pooled connection only when none is held and none was set from outside. On failure the
   * message stays in strError for the SQLException thrown by prepare.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // Check if we have to open the connection
    if (!bSetConnection) { 
      // Open the connection
      try {
        if(conndb == null)
          conndb = refPool.getConnection("db","GetUsersGroups");
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      };
    };
    // Return the result
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      // Close the connection
      try {
        if(conndb != null)
          refPool.freeConnection("db","GetUsersGroups", conndb);
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      };
      conndb = null;
    };
    // Return the result
    return bOk;
  }

  /**
   * The id is parsed as a double and truncated, so "42" and "42.9" both bind 42. Error -1 wraps
   * SQL errors, and -2 covers anything else, such as a non-string value or text that is not a
   * number.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // Initialize variables
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      // Execute query 0
      vQueryArgument = (Vector)vArguments.get(0);
      // Check if the number of arguments is correct
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Bind the user id argument
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      // Construct the vector that will hold the result set of the query
      // and its cursor name
      Vector vResultSetQuery = new Vector(2);
      // The first entry of the vector will store the name
      vResultSetQuery.add(0, "GET_USERS_GROUPS");
      // The ResultSet stays open and tied to ps0 until closeStatements.
      vResultSetQuery.add(1, ps0.executeQuery());
      // Store the result set query in other vector
      vResultSetAux.add(0, vResultSetQuery);
      // Save the result set
      vResultSet = vResultSetAux;
      // Return successful execution
      return true;
    } catch (SQLException sqlex) {
      // Throw a query system exception wrapping the sql exception
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Rethrow the GcqsQuerySystemException exception
      throw ex;
    } catch (Exception ex) {
      // Wrap the general exception
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
