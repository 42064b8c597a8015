/*
 * Returns all rows of cenope_ten_ups, unfiltered, with eight columns, as an IExecutorMethod. The
 * caller passes one argument block, which must be empty. prepare checks the block count, opens a
 * pooled connection unless setConnection supplied one, and prepares the fixed statement.
 * executeQuerys then checks that the block is empty, runs the query and stores a name/ResultSet
 * pair for getResultSet. Each execute first closes the previous statement and releases the pooled
 * connection, so only the latest ResultSet stays readable.
 */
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

public class CENOPE_MET_TEN_GET_ALL_UPS implements IExecutorMethod {

  // --- CAMPOS ----------------

  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  /**
   * Once true, the connection from setConnection is used and the pool is no longer touched by this
   * object.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance ();

  private Connection conndbcenope = null;

  // -- METODOS std ------------

  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry) {
    strMethodName = strMethod;

    vArguments = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    if (conn != null) {
      // Frees a pooled connection still held before switching to the caller's; a null conn changes
      // nothing.
      closeConnections ();

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    Vector vResultSetInternal = null;

    // Only this one query name is known; reading before a successful execute throws
    // NullPointerException, because vResultSet is still null.
    if (strQueryName.equals ("CENOPE_QRY_TEN_GET_ALL_UPS")) {
      vResultSetInternal = (Vector) vResultSet.get (0);
      return (ResultSet) vResultSetInternal.get (1);
    }
    throw new NameNotFoundException (13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the prior statement first closes its ResultSet, since JDBC closes a statement's
      // results with it.
      closeStatements ();
      prepare (nBrowseMode);

      return executeQuerys ();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException {
    try {
      closeStatements ();

      strMethodName = strMethod;

      vArguments = vArgumentsParam;

      prepare (nBrowseMode);

      return executeQuerys ();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public Vector getResults () {
    return vResultSet;
  }

  public void closeStatements () throws SQLException {
    strError = new String ();
    boolean bError = false;

    try {
      if (ps != null)
        ps.close ();
    } catch (SQLException sqlex) {
      // --- Do not break up
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" +
          sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () +
          "\r\n";
      bError = true;
    }
    ps = null;

    // Saved because closeConnections overwrites strError; both messages end up in the one
    // SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException (strError);
  }

  // -- Prepara la sentencia SQL
  private void prepare (int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {

    // --- Verifica el mismo número de querys y arguments blocks
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    // --- Se abre las conexiones
    if (!openConnections ())
      throw new SQLException (strError);

    // --- Se prepara el statement
    ps = conndbcenope.prepareStatement("SELECT id_ups, b1ups, b2ups, b3ups, nota, optimist_lock, activo, B1UPS_ALTERNATIVO " +
  		   "   FROM cenope_ten_ups" ,
                                   nBrowseMode,
                                   ResultSet.CONCUR_READ_ONLY);

    // A limit of zero tells JDBC to return all rows.
    ps.setMaxRows (0);
  }

  // Abre las conexiones DB
  private boolean openConnections () {
    boolean bOk = true;
    strError = new String ();

    if (!bSetConnection) {
      try {
        // Reuses a connection already held, so repeated opens take only one from the pool.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope",
                                                "CENOPE_MET_TEN_GET_ALL_UPS");
      } catch (Exception excp) {
        // When bOk is false, prepare throws a SQLException built from this text.
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  // Cierra las conexiones DB
  private boolean closeConnections () {
    boolean bOk = true;
    strError = new String ();

    // A caller-supplied connection is left open; only pool connections are handed back.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope",
                                  "CENOPE_MET_TEN_GET_ALL_UPS", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next open starts from a fresh pool connection.
      conndbcenope = null;
    }
    return bOk;
  }

  // -- Ejecuta todas las querys SQL que lleva el método
  private boolean executeQuerys () throws GcqsQuerySystemException {

    try {

      // --- Result set internal
      Vector vResultSetAux = null;
      vResultSetAux = new Vector (1);

      // --- Verificación argumentos
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get (0);
      // The query has no parameters, so the one block must be empty; this check runs after the
      // statement is already prepared.
      if (vQueryArgument.size () != 0)
        throw new GcqsQuerySystemException (
            1L,
            "Invalid number of arguments");

      // --- Concret Result Set
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENOPE_QRY_TEN_GET_ALL_UPS");
      // The pair stores the query name at index 0 and the live ResultSet at index 1, matching what
      // getResultSet reads.
      vResultSetQuery.add (1, ps.executeQuery ());

      // vResultSet is replaced only once the query has succeeded; on failure it keeps the previous
      // run's value.
      vResultSetAux.add (0, vResultSetQuery);

      // --- Se guarda y retorna los resultados --------------
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      // Any other runtime failure, such as a ClassCastException when the argument block is not a
      // Vector, is rewrapped with code -2.
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
