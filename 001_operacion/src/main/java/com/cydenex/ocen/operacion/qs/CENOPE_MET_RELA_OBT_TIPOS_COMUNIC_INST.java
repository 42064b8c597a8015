package com.cydenex.ocen.operacion.qs;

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
 * <p>Executor for methods with name: CENOPE_MET_RELA_OBT_TIPOS_COMUNIC_INST</p>
 * <p>Method to get the communication types instantiations.</p>
 */
public class CENOPE_MET_RELA_OBT_TIPOS_COMUNIC_INST
implements IExecutorMethod {

  /**
   * Holds one statement. vArguments must hold a single block whose two strings feed both
   * placeholders.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  private boolean bSetConnection;

  private PreparedStatement ps0;

  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_RELA_OBT_TIPOS_COMUNIC_INST() {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps0 = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  /**
   * This method configures the object before calling the execute method.
   *
   * @param strMethod is the name of the method this Executor is attached to.
   * @param vArgumentsParam is a Vector of argument blocks, one per query.
   * @param lUserId is the user id of the user requesting the execution.
   * @param strUserName is the user name of the user requesting the execution.
   * @param lProfileId is the profile id of the user requesting the execution.
   * @param strLanguage is the language of the user requesting the execution.
   * @param strCountry is the country of the user requesting the execution.
   */
  public void init(String strMethod, Vector vArgumentsParam,
      long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry) {
    // The language is not used by this query.
    strMethodName = strMethod;
    vArguments = vArgumentsParam;
  }

  /**
   * This method sets an external connection to the object.
   * This allows the object to use an already created connection to the data
   * source.
   *
   * @param conn is the external connection to be set.
   */
  public void setConnection(Connection conn) {

    // Null is ignored. A pooled connection is released before the external one is adopted, and the
    // caller then owns it. Open and close leave that connection alone.
    if(conn != null) {
      /** Close previous connections */
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * This method returns the MaxNumberOfRecords array for all querys used in
   * this executor.
   * @return the MaxNumberOfRecords array.
   */
  public Vector getMaxNumberOfRecords() {

    // One entry for the single query, reporting 0.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * This method returns the result set of the specified query.
   * @param strQueryName is the name of the query.
   * @throws NameNotFoundException if the query name is not one of the
   * querys of this executor.
   * @return the result set of query named <code>strQueryName</code> if found.
   */
  public ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException {

    Vector vResultSetQuery;

    // Entry 0 holds the query name at 0 and its ResultSet at 1. Before a successful execute,
    // vResultSet is null and this throws NullPointerException.
    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_TIPOS_COMUNIC_INST")) {
      vResultSetQuery = (Vector)vResultSet.get(0);
      return (ResultSet)vResultSetQuery.get(1);
    }

    /** Query not found */
    throw new NameNotFoundException(13L,
                                    strQueryName);
  }

  /**
   * This method executes the method and obtains the result set.
   *
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * This method executes the method and obtains the result set.
   *
   * @param nBrowseMode is the result set type used for the statements.
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException excp) {
      throw excp;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  /**
   * This method executes the method with the given arguments.
   *
   * @param strMethod is the name of the method this Executor is attached to.
   * @param vArgumentsParam is a Vector of arguments.
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute(String strMethod,
                         Vector vArgumentsParam)
  throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * This method executes the method with the given arguments.
   *
   * @param strMethod is the name of the method this Executor is attached to.
   * @param vArgumentsParam is a Vector of arguments.
   * @param nBrowseMode is the result set type used for the statements.
   * @return boolean value indicating the execution success.
   * @throws GcqsQuerySystemException if the execution of the method fails.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode)
  throws GcqsQuerySystemException {

    // Closing first also returns a pooled connection, so prepare takes a fresh one. A close
    // failure surfaces as code -1.
    try {

      /** Close previous Statements */
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      /** Prepare Statements */
      prepare(nBrowseMode);

      // Executes all querys
      return executeQuerys();
    }
    catch(GcqsQuerySystemException excp) {
      throw excp;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  /**
   * This method returns the results obtained by the execute() method in any
   * of its form.
   *
   * @return a Vector with all result sets.
   */
  public Vector getResults() { return vResultSet; }

  /**
   * This method closes all statement and connections of the query.
   * @throws SQLException if some of the statements or connections
   * cannot be closed.
   */
  public void closeStatements() throws SQLException {
    /** Close all external resources */
    // Close statements
    strError = new String();
    // The statement error is kept in strError.
    boolean bError = false;

    try {
      if(ps0 != null) ps0.close();
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", " +
        "Error code=" + sqlex.getErrorCode() + ", " +
        "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    /** Close connections */
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  /**
   * Prepares all querys defined in this connector.
   *
   * @throws SQLException if the prepareStatement() fails.
   * @throws GcqsQuerySystemException if the arguments are not valid.
   */
  private void prepare(int nBrowseMode) throws SQLException,
                                               GcqsQuerySystemException {

    // Exactly one argument block is allowed, checked before any connection is taken.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match");

    /** Open connections */
    if(!openConnections()) throw new SQLException(strError);

    // ----------------------- RELA_OBT_TIPOS_COMUNIC_INST -----------------------
    ps0 = conndbcenope.prepareStatement(
"SELECT 1 AS ORDEN, COUNT(ID_RELA_RECEP_COMUNIC_DG)   AS COMUNICACION   FROM CENOPE_RELA_RECEP_COMUNIC_DG   " +
"   WHERE COD_INST_EMISOR = ?   " +
"   AND COD_TIPO_COMUNICACION = 'MS'   " +
"         UNION   " +
"         SELECT 2 AS ORDEN, COUNT(ID_RELA_RECEP_COMUNIC_DG)   AS COMUNICACION   FROM CENOPE_RELA_RECEP_COMUNIC_DG   " +
"   WHERE COD_INST_EMISOR = ?   " +
"   AND COD_TIPO_COMUNICACION = 'IN'      ORDER BY 1",
                                        nBrowseMode,
                                        ResultSet.CONCUR_READ_ONLY);
    // Each half of the UNION counts rows for one communication type. COUNT without GROUP BY always
    // yields one row, even when the count is 0, and the ORDEN values differ, so UNION keeps both.
    // The result is always two rows: 1 for 'MS' and 2 for 'IN'. Under JDBC, 0 means no row limit.
    ps0.setMaxRows(0);
    // ----------------- END RELA_OBT_TIPOS_COMUNIC_INST -----------------------
  }

  /**
   * This method opens all connection to the data sources.
   * @return boolean value indicating the success of the opening.
   */
  private boolean openConnections() {

    // Errors go into strError rather than being thrown, and prepare turns false into SQLException.
    boolean bOk = true;
    strError = new String();

    // Get Dbcenope connection
    if(!bSetConnection) {
      // Nothing is opened for an external connection, and a pooled one already held is reused.
      try {
        if(conndbcenope == null)
          conndbcenope =
            refPool.getConnection("dbcenope",
                              "CENOPE_MET_RELA_OBT_TIPOS_COMUNIC_INST");
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * This method closes all connection opened to the data sources.
   * @return boolean value indicating the success of the closing.
   */
  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    /** Close connection */
    if(!bSetConnection) {
      // An external connection is never freed here. A pooled one is dropped even if freeing fails,
      // so the next open asks the pool again.
      try {
        if(conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_RELA_OBT_TIPOS_COMUNIC_INST",
                                 conndbcenope);
        }
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * This method executes all querys defined in this connector.
   *
   * @return boolean value indicating the success of the operation.
   * @throws GcqsQuerySystemException if the arguments are not valid or
   * the query fails.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    // vResultSet is replaced only when the query succeeds. SQLException maps to -1, argument
    // errors pass through, and any other exception, such as a non-String item, maps to -2.
    try {
      Vector vQueryArgument;
      Vector vResultSetQuery;

      // Creates the result set vector
      Vector vResultSetAux = new Vector(1);

      // Read query arguments
      vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 holds two strings. The first binds the emitter code for the 'MS' count and the
      // second binds it for the 'IN' count.
      if(vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L,
          "Invalid number of arguments");
      }

      // Set arguments
      ps0.setString(1, (String)vQueryArgument.get(0));
      ps0.setString(2, (String)vQueryArgument.get(1));

      // Execute Statement
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_TIPOS_COMUNIC_INST");
      vResultSetQuery.add(1, ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException excp) {
      throw excp;
    }
    catch(Exception excp) {
      throw new GcqsQuerySystemException(-2L, excp.toString());
    }
  }
}
