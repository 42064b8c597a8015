/*
 * Runs one fixed read-only query that lists the groups of a plan for a given sequence element,
 * under the IExecutorMethod contract. Callers pass arguments through init or an execute overload.
 * Each execute first closes the previous statement and releases any pooled connection; prepare
 * then borrows a connection and builds the statement, and executeQuerys binds two values and
 * stores the open ResultSet under the query name. The connection comes from the shared pool unless
 * setConnection supplied one, and a supplied connection is never returned to the pool. Error text
 * from the helpers passes through the shared strError field.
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

public class CENOPE_MET_PROCA_GRUPOS implements IExecutorMethod
{
  /**
   * Error text shared by the helpers, each of which resets it on entry, so closeStatements keeps a
   * copy before calling closeConnections.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  /**
   * True once a caller supplies the connection; from then on openConnections and closeConnections
   * leave the pool alone.
   */
  private boolean bSetConnection;
  private PreparedStatement ps0;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_PROCA_GRUPOS()
  {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps0 = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null argument is ignored, which keeps pool-managed mode. The connection is freed before
    // the flag is set, so a connection already borrowed from the pool goes back to it.
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // A single 0, matching setMaxRows(0) in prepare, where JDBC treats zero as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Results are held as [name, ResultSet] pairs. Only this query's name is accepted; any other
    // name raises NameNotFoundException.
    if (strQueryName.equals("CENOPE_QRY_PROCA_GRUPOS"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
      throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes the ResultSet it produced, under JDBC rules, so
      // results from an earlier run must be read before the next execute.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
      throws SQLException
  {
    // Failures from closing the statement and from releasing the connection are combined. ps0 is
    // cleared either way, and both steps run before a single SQLException carrying both messages
    // is thrown.
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps0 != null)
        ps0.close(); }
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

      bError = true;
    }

    ps0 = null;
    String strStmtError = strError;
    // closeConnections resets strError, so the saved statement error is joined back in front
    // afterwards.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && (bConnOk)) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, because this class holds exactly one query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Parameter 1 is the plan ID and parameter 2 the sequence element ID; the plan reaches its
    // groups through the group-set table.
    ps0 = conndbcenope.prepareStatement("SELECT    GRUPOS.ID_PROCA_GRUPOS,    GRUPOS.DES_NOTA,    GRUPOS.OPTIMIST_LOCK,    GRUPOS.DES_NOTA_MIX_CMB   FROM    CENOPE_PROCA_GRUPOS GRUPOS,    CENOPE_PROCA_CJTO_GRUPOS CJTO,    CENOPE_PROCA_PLANES PLANES   WHERE    PLANES.ID_PLAN = ?    AND PLANES.ID_PLAN = CJTO.ID_PLAN    AND CJTO.ID_PROCA_CJTO_GRUPOS = GRUPOS.ID_PROCA_CJTO_GRUPOS    AND GRUPOS.ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try
      {
        // A connection still held is reused instead of borrowing a second one.
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_GRUPOS");
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_GRUPOS", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }

      // Cleared even if freeing failed, so the next open borrows a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
      throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Each value arrives as a String, is parsed through Double and is truncated to long, so "42"
      // and "42.9" both bind 42. A non-numeric string raises NumberFormatException, which the
      // generic catch below converts.
      ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PROCA_GRUPOS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after the query has run, so a failed run leaves the earlier
      // entry in place.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
