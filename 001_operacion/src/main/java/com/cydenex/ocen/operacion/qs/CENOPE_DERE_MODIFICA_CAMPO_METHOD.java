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
 * Obtiene los campos que son modificables dependiendo de su estado, su peticionario y su perfil de planta.
 *
 */
public class CENOPE_DERE_MODIFICA_CAMPO_METHOD implements IExecutorMethod
{
  // A string with any error messages for closing connections
  private String strError = null;
  // The name of the method executed
  private String strMethodName = null;
  // The arguments
  private Vector vArguments = null;
  // The result sets returned
  private Vector vResultSet = null;
  // For setting the connection from outside
  private boolean bSetConnection = false;
  // The JDBC statement
  private PreparedStatement statement = null;
  // The pool of connections
  private Pool refPool = Pool.getInstance();
  // The JDBC connection
  private Connection connection = null;

  /**
   * Initializes the method name and the arguments.
   *
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    // Save the values of the method and the arguments
    strMethodName = strMethod;
    // Only the method name and argument blocks are kept. The user, profile, language and country
    // values are not used.
    vArguments = vArgumentValues;
  }

    /**
     * For setting the connection from outside
     */
    public void setConnection(Connection conn)
    {
      if (conn != null)
      {
        // Any pooled connection is returned first. Once bSetConnection is true, closeConnections
        // no longer frees to the pool.
        closeConnections();
        connection = conn;
        // The flag is never cleared, so from here on the caller owns the connection and neither
        // openConnections nor closeConnections touches it.
        bSetConnection = true;
      }
    }

  /**
   * Returns a vector with the maximum number of records of this query.
   * The vector always holds a single Integer with value 0.
   * @return Vector
   */
  public Vector getMaxNumberOfRecords()
  {
    // Create the Vector and return default values
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches setMaxRows(0) in prepare, meaning no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns a specified query result set.
   * @param strQueryName the name of the query whose result set is wanted.
   * @return a ResultSet.
   * @throws NameNotFoundException if the indicated query name
   * doesn't exist for this type of query operation.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Verify the query name
    if (strQueryName.equals("CENOPE_DERE_MODIFICA_CAMPO_QRY"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Executes the query.
   * @throws isf.util.GcqsQuerySystemException, if a system error occurs.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Executes the query.
   * @param nBrowseMode specifies the result set type.
   * @throws isf.util.GcqsQuerySystemException, if a system error occurs.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // Set the statement and connection
      prepare(nBrowseMode);
      // Execute the query
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // An SQLException from prepare, including a failed connection open, is reported with code
      // -1.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Executes the query with the given arguments.
   * @param strMethod the name of the query.
   * @param vArgumentsParam the arguments of the query.
   * @throws isf.util.GcqsQuerySystemException, if a system error occurs.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Executes the query with the given arguments.
   * @param strMethod the name of the query.
   * @param vArgumentsParam the arguments of the query.
   * @param nBrowseMode the ResultSet type.
   * @throws isf.util.GcqsQuerySystemException, if a system error occurs.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Close the current statement
      closeStatements();
      // Execute the query
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // Set the statement and connection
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

  /**
   * Returns the query results after execute the method.
   * @return a vector with one element that contains the result set of the query.
   * The elements in the Vector are Vector with the next information:
   * 0 -> the name of the query.
   * 1 -> ResultSet with the query result set.
   */
  public Vector getResults()
  {
    // Null until the first successful execute. It holds one block of [query name, ResultSet], and
    // getResultSet reads index 1.
    return vResultSet;
  }

  /**
   * Closes the statements (and all data in them) and the connection to the data source.
   * @throws SQLException if a database access error occurs.
   */
  public void closeStatements() throws SQLException
  {
    // Close all the queries with error tolerance.
    // Each query that returns result sets also closes these
    strError = new String();
    boolean bError = false;
    // Closing the statement also closes the ResultSet it produced, so results taken from
    // getResults are unusable afterwards.
    try
    {
      if (statement != null)
        statement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Close the connection
    statement = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * vArguments must hold exactly one argument block. A null vArguments fails here with
   * NullPointerException.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Verify if the method run
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    // Open the connection to the data source
    if (!openConnections())
      throw new SQLException(strError);
    // Create the statement with the given browse mode
    statement =
        connection.prepareStatement(
          "SELECT   NOMBRE_CAMPO,   DATAWINDOW,   BOTON,   PANEL   FROM   CENOPE_DERE_MODIFICA_CAMPO   WHERE   COD_ESTADO = ? AND   PETICIONARIO = ? AND   PERFIL_PLANTA = ? AND   PANEL = ?",
          nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // No limit on the number of rows
    statement.setMaxRows(0);
  }

    private boolean openConnections()
    {
      boolean bOk = true;
      strError = new String();
      // Open the connection (only if it was not set from outside)
      if (!bSetConnection)
      {
        try
        {
          // The open connection is reused, and the pool is asked only when none is held.
          if (connection == null)
          {
            connection = refPool.getConnection("dbcenope", "CENOPE_DERE_MODIFICA_CAMPO_METHOD");
          }
        }
        catch(Exception excp)
        {
          // Failures are collected in strError and reported by returning false, which prepare
          // turns into an SQLException.
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
      }
      // Return
      return bOk;
    }

    private boolean closeConnections()
    {
      boolean bOk = true;
      strError = new String();
      // Close the connection (only if it was not set from outside)
      if (!bSetConnection)
      {
        try
        {
          if (connection != null)
          {
            refPool.freeConnection("dbcenope", "CENOPE_DERE_MODIFICA_CAMPO_METHOD", connection);
          }
        }
        catch (Exception excp)
        {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Cleared even when freeConnection fails, so the next openConnections asks the pool for a
        // new connection.
        connection = null;
      }
      // Return
      return bOk;
    }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      // The single block must hold exactly four values, else code 1.
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Verify
      if (vQueryArgument.size() != 4)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Assing the parameters
      statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      statement.setString(2, (String)vQueryArgument.get(1));
      // Numeric arguments arrive as Strings and pass through Double, so fractions are truncated
      // ("12.7" binds 12). Values above 2^53 lose precision ("9007199254740993" binds
      // 9007199254740992). A non-numeric, null or non-String value at any position ends in code
      // -2.
      statement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
      // Bind order follows the placeholders: COD_ESTADO, PETICIONARIO, PERFIL_PLANTA, PANEL.
      statement.setString(4, (String)vQueryArgument.get(3));
      // Execute and add the Result Set
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_DERE_MODIFICA_CAMPO_QRY");
      vResultSetQuery.add(1, statement.executeQuery());
      // vResultSet is replaced only after executeQuery succeeds, so on failure the previous
      // results stay.
      vResultSetAux.add(0, vResultSetQuery);
      // Update the result set
      vResultSet = vResultSetAux;
      // Return
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Rethrown unchanged so that the size check keeps code 1 instead of being rewrapped as -2 by
      // the catch below.
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
