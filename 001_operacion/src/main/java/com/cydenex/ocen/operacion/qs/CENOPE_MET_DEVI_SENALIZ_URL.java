/*
 * Runs one fixed query with no parameters that reads every ID_ELEMENTO and HTTP_URL row of
 * CENOPE_DEVI_SENALIZ_URL in ascending ID_ELEMENTO order, and hands the open ResultSet to the
 * caller. Each execute call first closes the previous statement and releases a pooled connection
 * through closeStatements. prepare then checks the argument blocks, opens a connection and builds
 * the statement, and executeQuerys runs it and stores the result as one entry of query name and
 * ResultSet. A connection passed to setConnection replaces the pool for the life of the object.
 * getResultSet and getResults only read what the last successful execute stored.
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

public class CENOPE_MET_DEVI_SENALIZ_URL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds one block per query. There is a single query here, so prepare demands exactly one
   * element and executeQuerys demands that the element be an empty Vector.
   */
  private Vector vArguments = null;
  /**
   * Null until an execute succeeds; afterwards it is shaped as [[query name, ResultSet]].
   */
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller and openConnections and closeConnections skip
   * it; nothing sets this back to false.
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
        // Runs while the flag is still false, so a connection already taken from the pool goes
        // back to it instead of being overwritten.
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query. The same 0 is given to setMaxRows in prepare, where JDBC
    // reads it as no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Needs a prior successful execute, because vResultSet is null before then. Any other name
    // raises NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_DEVI_SENALIZ_URL"))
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
      // Under JDBC rules, closing the old statement also closes the ResultSet it produced, so
      // results from an earlier call stop being readable.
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
      // Runs before the method name and arguments are replaced, so if the close fails with an
      // SQLException the previous values stay.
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
    // closeConnections resets strError, so the statement message saved above is put back in front
    // of any connection message.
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

    // Fixed SQL with no placeholders; the tab inside the literal only adds whitespace to the
    // statement text.
    strss = "SELECT ID_ELEMENTO,   "
            + "\t   HTTP_URL ";

    strss += " FROM CENOPE_DEVI_SENALIZ_URL ";
    strss += " ORDER BY ID_ELEMENTO ASC";

    // The caller's browse mode, TYPE_FORWARD_ONLY from the shorter execute overloads, decides
    // whether the ResultSet can scroll; it is always read-only.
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
                 this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEVI_SENALIZ_URL");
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
             refPool.freeConnection("dbcenope", "CENOPE_MET_DEVI_SENALIZ_URL", conndbcenope);
        } catch (Exception excp)
        {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Nulled even when freeing failed, so the next openConnections asks the pool for a new
        // connection.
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

      // The block must be empty because the SQL takes no parameters. An element that is not a
      // Vector ends in the generic catch with code -2.
      if (vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1L,
            "Invalid number of arguments");
      }
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_DEVI_SENALIZ_URL");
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
      // Caught before the generic Exception clause, so code 1 reaches the caller unchanged instead
      // of being rewrapped as -2.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
