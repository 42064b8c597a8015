/*
 * Runs one fixed query over CENOPE_DEGE_DESCARGOS for every row whose COD_DESCARGO lies in a
 * caller-given inclusive range. It returns code, grouping, state, start and end times,
 * installation, available power and request time. Each execute call closes the previous statement
 * and pooled connection. prepare checks for one argument block, opens a connection and prepares
 * the SQL, and executeQuerys binds the two bounds and runs it. The open ResultSet is kept as
 * [[name, ResultSet]] for getResultSet and getResults. A connection set through setConnection
 * stays with the caller and is never handed to the pool.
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

public class CENOPE_MET_DINAMICSQL_SHORT implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller and the pool methods skip it; nothing sets
   * this back to false.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
  String strUserName, long lProfileId, String strLanguage,
  String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if ( conn != null ) {
        // Runs while the flag is still false, so a connection taken from the pool is returned
        // before the caller's connection replaces it.
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query. The same 0 goes to setMaxRows in prepare, which JDBC reads
    // as no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Needs a prior successful execute, because vResultSet is null before then. Other names raise
    // code 13.
    if (strQueryName.equals("CENOPE_QRY_DINAMICSQL_SHORT"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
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
    try {
      // Under JDBC rules, closing the earlier statement closes its ResultSet, so earlier results
      // stop being readable.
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
    try {
      // Ordered before the assignments, so a failed close leaves the previous method name and
      // arguments in place.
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
      throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.
                  getErrorCode() + ", State=" + sqlex.getSQLState() +
                  "\r\n";
      bError = true;
    }

    // Cleared even after a failed close, so the next prepare never reuses the old statement.
    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the saved statement message is put back in front of any
    // connection message.
    strError = strStmtError + strError;
    if ( !bError && bConnOk )
        return;

    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    String strss;

    // Perform test on argument size Length
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
          "Arguments blocks and number queries do not match");

    // Open database connections
    if (!openConnections())
      throw new SQLException(strError);

    // Both bounds are always required and inclusive; when the lower bound exceeds the upper, no
    // row qualifies.
    strss = "SELECT A.COD_DESCARGO, A.COD_AGRUPACION, A.COD_ESTADO, "
            + "     A.FEC_HOR_INI, A.FEC_HOR_FIN, A.COD_INSTALACION, "
            + "     A.POT_DISPONIBLE, A.FEC_HOR_SOLICITUD "
            + "     FROM CENOPE_DEGE_DESCARGOS A "
            + "     WHERE "
            + "     COD_DESCARGO >= ? AND "
            + "     COD_DESCARGO <= ?";

    // The browse mode decides whether the ResultSet can scroll; concurrency is always read-only.
    ps = this.conndbcenope.prepareStatement(strss, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
        try {
            // A held connection is reused, and only a null field leads to a pool request made
            // under this class's name.
            if (this.conndbcenope == null)
                 this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DINAMICSQL_SHORT");
        }
        catch (Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
    }

    return bOk;
  } // End openConnections()

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
        // Close conndbcenope database connection
        try
        {
          if ( conndbcenope != null )
             refPool.freeConnection("dbcenope", "CENOPE_MET_DINAMICSQL_SHORT", conndbcenope);
        } catch (Exception excp)
        {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Nulled even when freeing failed, so the next openConnections fetches a fresh connection.
        conndbcenope = null;
    }

    return bOk;
  } // end closeConnections()

  private boolean executeQuerys()
      throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);

      // Exactly two strings: the lower bound, then the upper bound.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L,
            "Invalid number of arguments");
      }
      // Parsed through Double and then truncated, so "100" and "200.9" select codes 100 to 200.
      // Null or non-numeric text ends in the generic catch as code -2.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      ps.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_DINAMICSQL_SHORT");
      // The ResultSet stays open on this connection until the next execute or closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Caught before the generic Exception clause, so code 1 keeps its value instead of becoming
      // -2.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
