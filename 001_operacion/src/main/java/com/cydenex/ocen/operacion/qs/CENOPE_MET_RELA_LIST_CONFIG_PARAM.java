/*
 * Runs one fixed read-only query over CENOPE_RELA_CONFIG_PARAM, ordered by NUM_ORDEN, and hands
 * back its open result set inside a nested Vector. Each execute overload calls closeStatements,
 * then prepare, then executeQuerys. closeStatements closes the previous statement and returns any
 * pooled connection. prepare checks the argument shape, opens a connection and prepares the
 * statement, and executeQuerys runs it and stores the result. A connection given through
 * setConnection is kept across runs and never freed here; otherwise one is borrowed from the pool
 * for each run. Callers read the result after execute through getResults or getResultSet.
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

/**************************************************************************************************
 * Query method with the name CENOPE_MET_RELA_LIST_CONFIG_PARAM.
 **************************************************************************************************/
 
public class CENOPE_MET_RELA_LIST_CONFIG_PARAM implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true it stays true for the object's life, so openConnections and closeConnections leave
   * conndbcenope untouched from then on.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_LIST_CONFIG_PARAM()
  {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null) {
      // A pooled connection still held from an earlier run is freed before the caller's one
      // replaces it. This has to come before the flag is set, because closeConnections skips all
      // work once bSetConnection is true.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Reports one limit, 0, for the single query, matching the setMaxRows(0) in prepare, which
    // under JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute. vResultSet is laid out as [[query name, ResultSet]],
    // so index 0 and then index 1 picks the result set.
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_CONFIG_PARAM"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Step methods that overwrite the same ones from the IExecutorMethod interface.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Running this first closes the prior statement, and under JDBC the result set it produced,
      // and returns the pooled connection before a new one is taken.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // The new method name and arguments are stored only after the old statement is closed and
      // before prepare reads them.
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

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try {
      if (ps0 != null) ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  /**************************************************************************************************
   * Prepare the statements of the query objects and set certain variables about the JDBC connection
   *
   **************************************************************************************************/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, one per query. A caller passing two blocks gets code
    // 6 before any connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    // On failure strError holds the pool's message; execute wraps the SQLException as code -1.
    if (!openConnections()) throw new SQLException(strError);

    // nBrowseMode is the ResultSet type, TYPE_FORWARD_ONLY from the shorter overloads. The SQL has
    // no placeholders, so nothing is bound.
    ps0 = conndbcenope.prepareStatement("SELECT ID_RELA_CONFIG_PARAM AS ID_RELA_CONFIG_PARAM,    OPTIMIST_LOCK AS OPTIMIST_LOCK,    NUM_MIN_PER_MEDIDA AS NUM_MIN_PER_MEDIDA,    NUM_ORDEN AS NUM_ORDEN,    COD_PARAMETRO_PI AS COD_PARAMETRO_PI,    COD_UNIDAD AS COD_UNIDAD    FROM CENOPE_RELA_CONFIG_PARAM    ORDER BY NUM_ORDEN", nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);



  }


  private boolean openConnections()
  {
    // Get the connections with the different datasources
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_CONFIG_PARAM");
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    // Free the connections with the different datasources
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {

      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_CONFIG_PARAM", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is dropped even if freeConnection threw, so the next openConnections borrows
      // a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      // Execute every prepared query statement
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The single block must be empty because the query takes no parameters. This check runs
      // after prepare has opened the connection, which stays held until the next closeStatements.
      if (vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      Vector vResultSetQuery = new Vector(2);

      // Current query name and its resultset
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_CONFIG_PARAM");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after executeQuery succeeds.
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex) {
      // Error codes are mapped here: SQL failures become -1, code 1 passes through unchanged, and
      // anything else becomes -2, such as a ClassCastException when the argument block is not a
      // Vector.
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }

}
