/*
 * Runs one SQL query that returns the distinct ID_DEGE_DESCARGO values reached from a single
 * CENOPE_INGE_INCIDENCIAS row through its CENOPE_INGE_DETALLE rows and the CENOPE_DEGE_INGE_REL
 * link table, then hands the open ResultSet to the query framework. Arguments come from init or
 * from the two-argument execute. Each execute closes the previous statement, releases a pooled
 * connection, prepares the statement again and binds the one argument. The connection is either
 * taken from the shared Pool under "dbcenope" or injected through setConnection, in which case
 * this class never frees it. The ResultSet is kept in vResultSet and stays usable only until the
 * next execute or closeStatements closes its statement.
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

public class CENOPE_MET_INGE_DEGE_ASOC
 implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection supplies a connection; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;

    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null conn is ignored and pooled mode stays. closeConnections runs while bSetConnection is
    // still false, so a pooled connection held at that moment goes back to the pool before it is
    // overwritten.
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * A one-element vector holding 0, which is the same value prepare passes to setMaxRows, where
   * JDBC reads it as no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only this query name is known. The ResultSet sits at index 1 of the first block, so a
    // successful execute must come first; until then vResultSet is null.
    if (strQueryName.equals("CENOPE_QRY_INGE_DEGE_ASOC"))
    {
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
      // Closing first means repeated executes do not leave statements or pooled connections open;
      // a failure here is reported as code -1.
      closeStatements();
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
      // Releases the previous statement and, unless the connection came from setConnection,
      // returns the connection to the pool; prepare then opens a fresh one. vArguments is replaced
      // before prepare checks it.
      closeStatements();

      this.strMethodName = strMethod;

      this.vArguments = vArgumentsParam;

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
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try {
      if (this.ps != null) {
        this.ps.close();
      }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    // Cleared even when close failed, so the next call does not try to close the same statement
    // again.
    this.ps = null;

    // closeConnections resets strError itself, so the statement message is saved first and put
    // back in front, and the thrown SQLException carries both.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Thrown only after the connection has been released, so a statement error does not keep a
    // pooled connection.
    if ((bError) || (!bConnOk)) {
      throw new SQLException(this.strError);
    }

  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, matching the single query, for example a vector
    // holding one inner vector ["123"].
    if (this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // With an injected connection this always succeeds, because openConnections does no work in
    // that mode.
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    this.ps = this.conndbcenope.prepareStatement("SELECT   DISTINCT ( D.ID_DEGE_DESCARGO )   FROM   CENOPE_INGE_INCIDENCIAS A ,   CENOPE_INGE_DETALLE B ,   CENOPE_DEGE_INGE_REL C ,   CENOPE_DEGE_DETALLE D   WHERE   A.ID_INGE_INCIDENCIA = ?   AND   B.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA   AND   B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   AND   C.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        // After closeStatements the field is null, so each execute borrows a fresh pooled
        // connection.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DEGE_ASOC");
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
        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DEGE_ASOC", this.conndbcenope);
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Nulled even if freeConnection failed, so the same connection is never handed back twice.
      this.conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block must hold exactly the incidence id. For example, "123.9" is bound as 123 because
      // longValue truncates. Non-numeric text throws NumberFormatException, which is caught below
      // as code -2.
      if (vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The incidence id arrives as a numeric string, possibly with decimals
      this.ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      // The [query name, ResultSet] pair is the shape that getResultSet reads back.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_DEGE_ASOC");
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after the query has run.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      // SQL errors map to -1, the framework's own errors pass through unchanged, and anything
      // else, such as casts or number parsing, maps to -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
