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
 * Returns one row with one column, VERSION, whose value is fixed in the SQL text; no table is
 * read. Callers pass one argument block, which must be empty. The result is held as [[name,
 * ResultSet]].
 */
public class Get_version implements IExecutorMethod {

  private String strError;

  private String strMethodName;

  private Vector vArguments;
 
  private Vector vResultSet;

  /**
   * True once a connection is set from outside. After that, open and close never release it, since
   * the caller owns it.
   */
  private boolean bSetConnection;
 
  // Query statements
  private PreparedStatement ps0;

  private Pool refPool;

  private Connection conndb;

  public Get_version() {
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
   * used.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Store the method to be executed
    strMethodName = strMethod;
    // Store the input values
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Returns any pooled connection while bSetConnection is still false, before taking the
      // caller's one. The result of the release is ignored.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    };
  }

  /**
   * One entry, 0, matching setMaxRows(0) in prepare, which means no row limit in JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

   /**
    * Valid only after a successful execute fills vResultSet. Only the exact name GET_VERSION is
    * accepted; anything else raises error 13.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
     if (strQueryName.equals("GET_VERSION"))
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
   * Closing the statement also closes its ResultSet. ps0 is cleared even if close throws.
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
    ps0 = conndb.prepareStatement("SELECT 'v_08_01_0017' AS VERSION FROM DUAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Selecting from DUAL yields a single row, so the row limit has no effect here.
    ps0.setMaxRows(0);
  }

  /**
   * Takes a pooled connection only when none is held and none was set from outside. The failure
   * message is left in strError for prepare to throw.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // Check if we have to open the connection
    if (!bSetConnection) { 
      // Open the connection
      try {
        if(conndb == null)
          conndb = refPool.getConnection("db","Get_version");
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
          refPool.freeConnection("db","Get_version", conndb);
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
   * Error 1 if the block holds any value, since the query has no parameters. Error -1 wraps SQL
   * errors, and -2 anything else, such as a block that is not a Vector.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // Initialize variables
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      // Execute query 0
      vQueryArgument = (Vector)vArguments.get(0);
      // Check if the number of arguments is correct
      if (vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Construct the vector that will hold the result set of the query
      // and its cursor name
      Vector vResultSetQuery = new Vector(2);
      // The first entry of the vector will store the name
      vResultSetQuery.add(0, "GET_VERSION");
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
