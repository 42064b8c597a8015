/*
 * Counts the rows of CENOPE_PADI_VALOR_CPTO_ACU whose ID_PADI_CONFIG_CPTO_ACU equals one given id.
 * It uses a connection from the "dbcenope" pool or one the caller supplies. Each execute releases
 * the previous statement and pooled connection, opens a connection if needed, prepares and binds
 * the statement, and keeps the ResultSet in a one-block vector under the query name. The caller
 * must read that ResultSet before the next execute or closeStatements, because both close it.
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

public class CENOPE_MET_PADI_COUNT_VALOR_CPTO_ACUMU
  implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * When true, the connection belongs to the caller: openConnections and closeConnections leave it
   * alone and never return it to the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A pooled connection still held is freed before the caller's connection replaces it.
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;

      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PADI_COUNT_VALOR_CPTO_ACUMU")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }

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
      // Releasing first means a repeated execute does not leak the earlier statement or pooled
      // connection.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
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
      // The method name and arguments are replaced only after the old statement is released, so a
      // failed close leaves the previous arguments in place.
      closeStatements();

      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    // strError collects text from both the statement close and the connection release, which
    // decide together whether an SQLException is thrown.
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.ps0 != null) this.ps0.close(); 

    }
    catch (SQLException sqlex)
    {
      this.strError += new StringBuilder().append("Msg=").append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }

    this.ps0 = null;

    // closeConnections clears strError, so the statement error text is kept here and prepended
    // afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is needed for the one query, otherwise code 6 is thrown.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) throw new SQLException(this.strError);

    // The result has one row and one column. Because COUNT(1) has no GROUP BY, it yields 0 rather
    // than no row when no id matches.
    this.ps0 = this.conndbcenope.prepareStatement("SELECT COUNT ( 1 ) FROM CENOPE_PADI_VALOR_CPTO_ACU WHERE ID_PADI_CONFIG_CPTO_ACU = ?", 

        nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // A caller-supplied connection is used as is. Otherwise a pool connection is fetched only when
    // none is held, and a failure is reported through strError and a false return.
    if (this.bSetConnection) return bOk;
    try
    {
      if (this.conndbcenope == null) {
        this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PADI_COUNT_VALOR_CPTO_ACUMU");
      }

    }
    catch (Exception excp)
    {
      this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
      bOk = false;
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // Only pooled connections are freed. The field is cleared afterwards even if freeing fails, so
    // the next open fetches a new one.
    if (this.bSetConnection) return bOk;
    try
    {
      if (this.conndbcenope != null) {
        this.refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_COUNT_VALOR_CPTO_ACUMU", this.conndbcenope);
      }

    }
    catch (Exception excp)
    {
      this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
      bOk = false;
    }
    this.conndbcenope = null;

    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block must hold exactly one value, the id, otherwise code 1 is thrown.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The id is parsed as a Double and truncated, so "7.8" binds 7. A non-numeric string ends as
      // code -2.
      this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_COUNT_VALOR_CPTO_ACUMU");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // The stored vector replaces earlier results only after the query succeeds.
      this.vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
