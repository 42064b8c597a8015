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
 * Lists the GCGC_LOCK rows whose LOCK_USERNAME equals the one argument exactly. Callers pass one
 * argument block holding one string. The result is held as [[name, ResultSet]].
 */
public class Get_Lock_Entities_Personal implements IExecutorMethod {

  private String strError;

  private String strMethodName;

  private Vector vArguments;
 
  private Vector vResultSet;

  /**
   * True once a connection is set from outside. From then on, open and close leave it to the
   * caller that owns it.
   */
  private boolean bSetConnection;
 
  // Query statements
  private PreparedStatement ps0;

  private Pool refPool;

  private Connection conndb;

  public Get_Lock_Entities_Personal() {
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
      // Releases any pooled connection while bSetConnection is still false, so it returns to the
      // pool before the caller's one replaces it. The result is ignored.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    };
  }

  /**
   * One entry, 0, the same value passed to setMaxRows in prepare, where 0 means no row limit in
   * JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

   /**
    * Valid only after a successful execute has set vResultSet. Any name other than
    * GET_LOCK_ENTITIES_PERSONAL, compared case-sensitively, raises error 13.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
     if (strQueryName.equals("GET_LOCK_ENTITIES_PERSONAL"))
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
   * Closing the statement also closes its ResultSet, so earlier results cannot be read afterwards.
   * ps0 is cleared even when close fails.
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
    ps0 = conndb.prepareStatement("SELECT    GCGC_LOCK.CREATE_DATE,GCGC_LOCK.COD_ENTITY,GCGC_LOCK.ENTITY_ID,GCGC_LOCK.LOCK_USERNAME,GCGC_LOCK.UPDATE_PROGRAM  FROM    GCGC_LOCK WHERE    GCGC_LOCK.LOCK_USERNAME = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // 0 means no row limit, so every lock held by that user name is returned.
    ps0.setMaxRows(0);
  }

  /**
   * Takes a pooled connection only when none is held and none was set from outside. On failure,
   * strError carries the message that prepare throws.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // Check if we have to open the connection
    if (!bSetConnection) { 
      // Open the connection
      try {
        if(conndb == null)
          conndb = refPool.getConnection("db","Get_Lock_Entities_Personal");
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
          refPool.freeConnection("db","Get_Lock_Entities_Personal", conndb);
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
   * The block must hold exactly one value, and it must be a String. Other types fail the cast and
   * become error -2, while SQL errors become -1.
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
      // Bind the lock user name argument
      ps0.setString(1,(String)vQueryArgument.get(0));
      // Construct the vector that will hold the result set of the query
      // and its cursor name
      Vector vResultSetQuery = new Vector(2);
      // The first entry of the vector will store the name
      vResultSetQuery.add(0, "GET_LOCK_ENTITIES_PERSONAL");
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
