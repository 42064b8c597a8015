/*
 * Runs one parameterised query against the dbcensap database that lists the instruments placed on
 * a photo, with their coordinates, their element data and their type icon. The caller passes the
 * photo id as the single argument block, through init or through execute. execute first releases
 * any earlier statement and pooled connection. prepare then checks the block count, opens a
 * connection and builds the statement, and executeQuerys binds the id and stores the open
 * ResultSet under a fixed query name. getResultSet and getResults read that stored pair, so they
 * need a successful execute first.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_INSTALACIONES_EN_FOTO implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  /**
   * A Vector of argument blocks, one per query, where each block is a Vector of Strings. With a
   * single query here, exactly one block is accepted.
   */
  private Vector vArguments = null;
  /**
   * Holds one entry, a two-element Vector of the query name and its open ResultSet. It is replaced
   * only when a run succeeds.
   */
  private Vector vResultSet = null;
  /**
   * Becomes true when a caller supplies its own connection. From then on openConnections and
   * closeConnections leave conndbcensap alone, so the caller keeps ownership of it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcensap = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // A null connection is ignored. Any pooled connection held so far is returned before the new
    // one is stored. The flag is set only afterwards, because closeConnections skips the release
    // once it is true.
    if (conn != null) {
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // A single 0 entry, matching the setMaxRows(0) in prepare, where JDBC reads zero as no row
    // limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only this exact name is recognised; any other name gets error 13.
    if (strQueryName.equals("CENSAP_INSTALACIONES_EN_FOTO")) {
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
      // Closing the statement first also closes, under JDBC, the ResultSet a caller may still hold
      // from the last run.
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

  public Vector getResults() {
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    // Restarted from empty, so it collects only the failures of this cleanup.
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.preparedStatement != null)
        this.preparedStatement.close();
    }
    catch (SQLException sqlex) {
      this.strError += new StringBuilder().append("Msg=").append(sqlex.getMessage()).append(", ").append("Error code=").append(sqlex.getErrorCode()).append(", ").append("State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }

    // Cleared even when close failed, so prepare always builds a fresh statement.
    this.preparedStatement = null;

    // closeConnections resets strError, so the statement messages are saved here and put back in
    // front of any connection message. The exception is thrown only after both steps have run.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // One query means exactly one block. For example, two blocks fail with code 6 before any
    // connection is taken.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(this.strError);
    }

    // 1007 is ResultSet.CONCUR_READ_ONLY. The (+) marks E as the optional side of an Oracle outer
    // join with F, and T as the optional side of its join with E.
    this.preparedStatement = this.conndbcensap.prepareStatement("SELECT F.ID_INSTRUM_EN_FOTO , F.ID_INSTRUMENTO , F.COORD_X , F.COORD_Y ,        E.COD_FUNCIONAL , E.NOM_FUNCIONAL , E.COD_TIPO_ELEMENTO , E.COD_ESTADO_ACTIVO , E.COD_ESTADO_BORRADO , E.COD_ESTADO_DISPONIBLE ,       T.ICONO    FROM CENBDT_V_INSTRUMENTOS_EN_FOTO F ,         CENBDE_V_ELEMENTOS E ,       CENBDE_V_TIPO_ELEMENTO T    WHERE F.ID_FOTO = ? AND        E.ID_SECUENCIAL_ELEMENTOS ( + ) = F.ID_INSTRUMENTO AND       E.COD_TIPO_ELEMENTO = T.COD_TIPO_ELEMENTO ( + )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.preparedStatement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;

    this.strError = new String();

    // Nothing is fetched for a caller-supplied connection. A pooled connection is taken only when
    // none is held, and it is tagged with this class name.
    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcensap == null)
          this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_INSTALACIONES_EN_FOTO");
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcensap != null) {
          this.refPool.freeConnection("dbcensap", "CENSAP_INSTALACIONES_EN_FOTO", this.conndbcensap);
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }

      // Nulled even after a failed release, so the next openConnections asks the pool again.
      this.conndbcensap = null;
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

      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The id passes through Double, so "17.9" binds 17 because longValue drops the fraction. A
      // non-numeric or null string throws and surfaces as code -2.
      this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENSAP_INSTALACIONES_EN_FOTO");

      // The ResultSet is stored open. It stays readable only while preparedStatement and the
      // connection are held, which lasts until the next execute or closeStatements.
      vResultSetQuery.add(1, this.preparedStatement.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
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
