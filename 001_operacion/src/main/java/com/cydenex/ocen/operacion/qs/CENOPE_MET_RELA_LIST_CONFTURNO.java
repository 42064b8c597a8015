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
 * Executes the single query CENOPE_QRY_RELA_LIST_CONFTURNO. It lists the visible rows of
 * CENOPE_RELA_CONFIG_TURNOS for one installation code, ordered by NUM_ORDEN. The connection comes
 * from the pool under "dbcenope" unless one is supplied through setConnection.
 */
public class CENOPE_MET_RELA_LIST_CONFTURNO implements IExecutorMethod {

  // Internal use variables

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  // Variables to store the sql statements
  private PreparedStatement ps0 = null;

  // For connections
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  /**
   * init
   *
   * @param strMethod String
   * @param vArgumentValues Vector
   * @param lUserId long
   * @param strUserName String
   * @param lProfileId long
   * @param strLanguage String
   * @param strCountry String
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry) {

    strMethodName = strMethod;
    // Save the arguments
    vArguments = vArgumentValues;
  }

  /**
   * setConnection
   *
   * @param conn Connection
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored and the pooled mode stays in place.
    if (conn != null) {
      // Releases any pooled connection while bSetConnection is still false. Once the flag is set,
      // open and close no longer touch the pool, so the caller owns the supplied connection.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * getMaxNumberOfRecords
   *
   * @return Vector.It contains the maximum number of rows that the
   * ResultSet object can contain for each SQL query
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // There is one entry per query. The value 0 matches setMaxRows(0), meaning no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * getResultSet
   *
   * @param strQueryName String
   * @return ResultSet
   * @throws NameNotFoundException
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_CONFTURNO")) {
      // Each vResultSet entry is a two-element Vector of query name and ResultSet, and the only
      // entry sits at index 0.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * execute
   *
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * execute
   *
   * @param nBrowseMode int
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // All the operations for executing the queries are done.
    try {

      // Uses the arguments stored by init and closes an earlier statement first.
      closeStatements();
      prepare(nBrowseMode);

      //Execute all queries
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
      //Application Error - Database Error
    }
  }

  /**
   * execute
   *
   * @param strMethod String
   * @param vArgumentsParam Vector
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws
      GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * execute
   *
   * @param strMethod String
   * @param vArgumentsParam Vector
   * @param nBrowseMode int
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int
                         nBrowseMode) throws GcqsQuerySystemException {
    // Close previous statements and connections, then open connections
    // and generate the prepared statements again
    try {

      // Releases the previous statement and, in pooled mode, the connection before prepare opens a
      // new one.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // prepare checks the size of the new arguments, stored above.
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }

    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
      //Application Error - Database error
    }
  }

  /**
   * getResults
   *
   * @return Vector
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * closeStatements
   *
   * @throws SQLException
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    //  Closing prepared statements
    try {
      if (ps0 != null) ps0.close();
    }
    catch (SQLException sqlex) {
      strError +=
          "Msg=" +
          sqlex.getMessage() +
          ", Error code=" +
          sqlex.getErrorCode() +
          ", State=" +
          sqlex.getSQLState() +
          "\r\n";

      bError = true;
    }

    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (! (!bError && bConnOk)) throw new SQLException(strError);
  }

  // Internal use methods

  /**
   * prepare
   *
   * @param nBrowseMode int
   * @throws SQLException
   * @throws GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // Since In this method the connections are opened, it should be preceded by through
    // close connections. Prepare statements of all querys

    if (vArguments.size() != 1) {
      // vArguments must hold exactly one argument block, one per query.
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }

    String sQueryToken0 = "SELECT " +
       "   ID_RELA_CONFIG_TURNOS, " +
       "   OPTIMIST_LOCK, " +
       "   COD_INSTALACION, " +
       "   DES_TURNO, " +
       "   NUM_ORDEN, " +
       "   HOR_INI, " +
       "   HOR_FIN " +

       "  FROM " +
       "   CENOPE_RELA_CONFIG_TURNOS " +

       "  WHERE " +
       "   COD_INSTALACION = ? " +
       "   AND IND_ACTUAL_VISIBLE = 1 " +

       "  ORDER BY NUM_ORDEN";

    // nBrowseMode becomes the ResultSet type, and the statement is always read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0,
                                        nBrowseMode,
                                        ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

  }

  /**
   * openConnections
   *
   * @return boolean
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // Try to open the necessary connections
    if (!bSetConnection) {
      try {
        // Reuses a connection already held instead of taking another from the pool.
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
              "CENOPE_MET_RELA_LIST_CONFTURNO");

        }
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * closeConnections
   *
   * @return boolean
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    //Try to close connections
    if (!bSetConnection) {
      try {

        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_RELA_LIST_CONFTURNO",
                                 conndbcenope);
        }
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is cleared even when freeConnection fails, so the next open asks the pool
      // for a new connection.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * executeQuerys
   *
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    // Execute querys, stores result sets

    try {

      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The block must carry exactly one value, bound as the COD_INSTALACION string. A value that
      // is not a String ends up as error -2.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      else {
        //CENOPE_QRY_RELA_LIST_CONFTURNO
        ps0.setString(1, (String)vQueryArgument.get(0));
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_CONFTURNO");
        vResultSetQuery.add(1, ps0.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      }

      // Results are replaced only after the query succeeds, so a failure keeps the previous
      // results.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString());
      //Application Error - Database Error
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString());
      //Application Error - To Investigate
    }

  }
}
