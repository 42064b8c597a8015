/*
 * Runs one read-only query over CENSHP_GC_BALANCE_GLOBAL that lists ENERGIA_MERMAS per day between
 * two dates, each row also carrying a caller-given date as FECHA_INFORME. The caller sets the
 * method name and arguments with init or the three-argument execute. Each execute closes the prior
 * statement, prepares a new one on a pooled or caller-supplied connection, binds the arguments,
 * and stores the open ResultSet in vResultSet as a [name, ResultSet] pair. getResultSet then
 * returns it by query name.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_INFORME_MERMAS_METHOD implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has taken a caller's connection; from then on openConnections and
   * closeConnections never fetch or free it, so the caller owns it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement psMermas = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn == null) return;
    // Runs while bSetConnection is still false, so any pooled connection held so far goes back to
    // the pool before the caller's connection replaces it.
    closeConnections();
    this.conndbcenshp = conn;
    this.bSetConnection = true;
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry, matching the single query in vResultSet.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // vResultSet is set only by a successful execute, so this needs one to have run first.
    if (strQueryName.equals("CENSHP_GC_INFORME_MERMAS_QUERY")) return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);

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
      // This also returns the pooled connection, so every run takes a fresh one from the pool; if
      // closing fails, the query does not run and the error comes back with code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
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

      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex; } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try
    {
      if (this.psMermas != null) this.psMermas.close(); 
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.psMermas = null;

    // closeConnections resets strError, so the statement error text is saved here and put in front
    // of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only after both the statement and the connection have been released, so a failed
    // close still frees the connection.
    if ((bError) || (!bConnOk)) throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required, one for each query.
    if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(this.strError);
    // Both sides are truncated to the day, so BETWEEN includes every row on both bounding days.
    this.psMermas = this.conndbcenshp.prepareStatement("SELECT TO_CHAR(FECHA, 'YYYY-MM-DD') AS FECHA,    ENERGIA_MERMAS,    ? AS FECHA_INFORME   FROM CENSHP_GC_BALANCE_GLOBAL   WHERE TO_DATE(TO_CHAR(FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE (? , 'YYYY-MM-DD') AND    TO_DATE (? , 'YYYY-MM-DD')    ORDER BY FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, zero means no limit on the number of rows.
    this.psMermas.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try {
        // Reuses a connection that is already held and asks the pool only when none is held.
        if (this.conndbcenshp == null) this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_INFORME_MERMAS_METHOD");
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenshp != null) this.refPool.freeConnection("dbcenshp", "CENSHP_GC_INFORME_MERMAS_METHOD", this.conndbcenshp); 
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // The reference is dropped even when freeing fails, so the next open asks the pool for a new
      // connection.
      this.conndbcenshp = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block is [start, end] as 'YYYY-MM-DD' strings. The end date is bound twice: once as
      // FECHA_INFORME (parameter 1) and once as the upper bound (parameter 3). For example, [S, E]
      // gives rows dated S through E, each with FECHA_INFORME = E.
      if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      this.psMermas.setString(1, (String)vQueryArgument.get(1));
      this.psMermas.setString(2, (String)vQueryArgument.get(0));
      this.psMermas.setString(3, (String)vQueryArgument.get(1));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_INFORME_MERMAS_QUERY");
      // The ResultSet stays open only until the next closeStatements, which closes the statement
      // and with it this ResultSet.
      vResultSetQuery.add(1, this.psMermas.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after the query has run, so an argument error leaves the earlier reference
      // in place.
      this.vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex)
    {
      throw ex; } catch (Exception ex) {
      // Any other failure gets code -2, for example a ClassCastException from an argument that is
      // not a String.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
