package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** 
 * QuerySystem method running the query CENOPE_QRY_PTCC_COMPROBAR_PRUEBAS_PTCC.
 */
public class CENOPE_MET_PTCC_COMPROBAR_PRUEBAS_PTCC implements IExecutorMethod {
  /*
   * Private attributes
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement statement = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  /*
   * Constructor
   */
  public CENOPE_MET_PTCC_COMPROBAR_PRUEBAS_PTCC() {
  }

  /**
   * Init method to update context informations (user, ...)
   * @param strMethod Name of the method that will be executed
   * @param vArgumentValues Vector with all data-arrays that will be used for the method parameters and arrays
   * @param lUserId User id (numeric value) for the user executing the method
   * @param strUserName User name. His login
   * @param lProfileId Profile id (numeric value) for the profile the user is signed in the system for
   * @param strLanguage Code of the default language for the user
   * @param strCountry Code of the default country for the user
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // Only the method name and arguments are kept; user, profile and language are not used.
    vArguments = vArgumentValues;
  }

  /**
   * Set the connection(s)
   * @param conn Conexion to set as first connection for queries running on the method
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored. Otherwise any pool connection held by this object is returned
    // first. From then on the caller owns the given one, and openConnections and closeConnections
    // leave it alone.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Max number of records allowed to process. Each position is for each method's query (in case that methods has several queries)
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Get result set for one query
   * @param strQueryName name of the query to extract the resultset
   * @return The result set for the query whose name is strQueryName
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute, since vResultSet is null before that. Position 0
    // holds [query name, ResultSet], and other names fail with code 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_COMPROBAR_PRUEBAS_PTCC"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Execute the defined methods
   * @return TRUE if the query was executed
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // Codes from prepare pass through unchanged; SQL errors are wrapped with code -1.
    boolean bOk = false;
    try {
      closeStatements();
      prepare(nBrowseMode);
      bOk = executeQuerys();
    }
    catch (GcqsQuerySystemException e) {
      throw e;
    }
    catch (SQLException e) {
      throw new GcqsQuerySystemException(-1L, e.toString());
    }
    return bOk;
  }

  /**
   * Execute a specific method of the Query System (different from the method through the "init" has been executed)
   * @param strMethod Name of the method to be executed
   * @param vArgumentsParam Vector with all data-arrays that will be used for the specific method parameters and arrays
   * @return TRUE if the query was executed
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    boolean bOk = false;
    try {
      // First close everything
      closeStatements();
      // Closing the previous statement also closes the ResultSet from the last run. If that close
      // fails, the new name and arguments are not stored.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // Now run again
      prepare(nBrowseMode);
      bOk = executeQuerys();
    }
    catch (GcqsQuerySystemException e) {
      throw e;
    }
    catch (SQLException e) {
      throw new GcqsQuerySystemException(-1L, e.toString());
    }
    return bOk;
  }

  /**
   * Get ResultSets
   * @return Vector with all query result sets
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Statement and PreparedStatement closing method (this method closes every available statement)
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (statement != null)
        statement.close();
    }
    catch (SQLException e) {
      strError = strError
        + "Msg=" + e.getMessage()
        + ", Error code=" + e.getErrorCode()
        + ", State=" + e.getSQLState()
        + "\r\n";
      bError = true;
    }
    // Cleared even on failure, so it is never closed twice.
    statement = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError == true || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * PreparedStatement initialization
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    boolean bArrayExpected = false;
    Vector vQueryArgument = (Vector)vArguments.get(0);
    // The single block must hold exactly one value, the ID_PERM_TRABAJO to look up.
    if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    try {
      bArrayExpected = false;
      // A non-String value raises ClassCastException, reported as code 12 since no array is
      // expected here.
      String strIdPermTrabajo = (String)vQueryArgument.get(0);
      statement = conndbcenope.prepareStatement("SELECT NUM_PRUEBA, ID_PERM_TRABAJO FROM CENOPE_PTCC_PRUEBAS WHERE ID_PERM_TRABAJO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC, zero means no row limit.
      statement.setMaxRows(0);
      statement.setString(1, strIdPermTrabajo);
    }
    catch (ClassCastException e) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  } // prepare()

  /**
   * Connection initialization
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
      try {
        // Reuses a held connection and fetches from the pool only when none came through
        // setConnection.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_COMPROBAR_PRUEBAS_PTCC");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

   /**
   * Closing connections method (this method closes only the created connections)
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    // Only pool connections are returned; a connection from setConnection stays open.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_COMPROBAR_PRUEBAS_PTCC", conndbcenope);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even if freeConnection failed, so the next openConnections takes a fresh one.
      conndbcenope = null;
    }
    return bOk;
  }

   /**
   * Execute the query configured for the method
   * @return boolean True if OK (an exception is thrown otherwise)
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // vResultSet changes only after executeQuery succeeds, so failures leave earlier results.
      // SQL errors become code -1, and anything else, such as a missing statement, becomes code
      // -2.
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_COMPROBAR_PRUEBAS_PTCC");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException se) {
      throw new GcqsQuerySystemException(-1L, se.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  } // executeQuerys()
} // CENOPE_MET_PTCC_COMPROBAR_PRUEBAS_PTCC
