/*
 * Runs one fixed query that takes a single element id against the "dbcensap" connection, and hands
 * the result to the caller through IExecutorMethod. The caller sets the method name and arguments
 * with init or with an execute overload. Each execute first closes the previous statement and
 * gives back the pooled connection, unless a connection came through setConnection. prepare then
 * borrows a connection and builds the statement, and executeQuerys binds the argument and stores
 * the result. The result sits in vResultSet as a one-element Vector holding a pair of query name
 * and ResultSet, which getResultSet and getResults read.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CENSAP_GET_FOR_ALA_METHOD
  implements IExecutorMethod
{
  /**
   * Collects error text from the latest close or open step. It is reset at the start of
   * closeStatements, openConnections and closeConnections, so it only ever describes the most
   * recent attempt.
   */
  private String strError = null;

  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Becomes true once a caller-supplied connection is installed. From then on, openConnections and
   * closeConnections leave conndbcensap alone, so that connection is never freed to the pool here.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcensap = null;

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * A null argument is ignored. Otherwise any pooled connection still held is freed first, while
   * bSetConnection is still false, before the given one replaces it. The success flag from that
   * freeing is discarded.
   */
  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * Reports one entry of 0, matching the single query. The prepared statement also gets
   * setMaxRows(0), which means no row limit.
   */
  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Expects a successful execute first, since it reads index 1 of the first pair stored by
   * executeQuerys. Any other name raises NameNotFoundException with code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENSAP_GET_FOR_ALA_QUERY")) {
      return (java.sql.ResultSet)((java.util.Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Reuses the method name and arguments from init. An SQLException from closing or preparing
   * becomes GcqsQuerySystemException code -1, while a GcqsQuerySystemException passes through
   * unchanged.
   */
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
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

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The new name and arguments are stored only after the old statement and connection close
   * cleanly. If closing fails, the previous arguments stay in place.
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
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

  public java.util.Vector getResults()
  {
    return this.vResultSet;
  }

  /**
   * Closes ps and then frees the connection, throwing one SQLException that carries the messages
   * of both failures.
   */
  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.ps != null) {
        this.ps.close();
      }
    }
    catch (SQLException sqlex) {
      this.strError += new StringBuilder().append("Msg=").append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }
    // ps is cleared even when close failed, so the next call does not try to close it again.
    this.ps = null;

    // closeConnections resets strError, so the statement error is saved here and prepended
    // afterwards. Without this, a statement-close message would be lost.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || 
      (!bConnOk)) {
      throw new SQLException(this.strError);
    }

    return;
  }

  /**
   * The outer Vector must hold exactly one argument block, one per query. This is checked before a
   * connection is borrowed, so a mismatch costs no pooled connection.
   */
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    // The single ? takes the element id. The result-set type comes from nBrowseMode, with
    // read-only concurrency.
    this.ps = this.conndbcensap.prepareStatement("SELECT   \t CENSAP_ALARMS_FORMULA.COD_MEDIDA,   \t CENSAP_ALARMS_FORMULA.COD_FOR,   \t CENBDT_FOR.DES_FOR,   \t CENSAP_ALARMS_FORMULA.FORMULA_TYPE,   \t CENSAP_ALARMS_FORMULA.BEGIN_VALID_DATE_TS,   \t CENSAP_ALARMS_FORMULA.END_VALID_DATE_TS   FROM   \tCENSAP_ALARMS_FORMULA,   \tCENBDM_MEDIDAS,   \tCENBDT_FOR   WHERE CENBDM_MEDIDAS.ID_UBICACION IN    ( SELECT VU.ID_UBICACION AS ID_UBICACION   \t FROM CENBDM_UBICACION VU   \t WHERE    VU.COD_TIPO_UBICACION = ( SELECT CODIGO AS COD_TIPO_FUNCIONAL FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 6 )   \t AND VU.COD_UBICACION IN   \t (SELECT ID_SECUENCIAL_ELEMENTOS   \t FROM CENBDE_ELEMENTOS VE    WHERE ID_SECUENCIAL_ELEMENTOS = ? ) )   AND CENBDM_MEDIDAS.COD_MEDIDA = CENSAP_ALARMS_FORMULA.COD_MEDIDA   AND CENBDT_FOR.COD_FOR = CENSAP_ALARMS_FORMULA.COD_FOR", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

    this.ps.setMaxRows(0);
  }

  /**
   * Borrows from the pool only when no connection was supplied and none is held. A pool failure
   * becomes false with the message left in strError, which prepare throws as an SQLException.
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        if (this.conndbcensap == null) {
          this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_FOR_ALA_METHOD");
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Nulls the pooled connection even when freeing it failed, so the next openConnections borrows a
   * fresh one.
   */
  private boolean closeConnections() {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        if (this.conndbcensap != null) {
          this.refPool.freeConnection("dbcensap", "CENSAP_GET_FOR_ALA_METHOD", this.conndbcensap);
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }

      this.conndbcensap = null;
    }

    return bOk;
  }

  /**
   * The one argument block must contain exactly one value, bound as a String; a non-String value
   * raises ClassCastException, reported as code -2. vResultSet is replaced only after executeQuery
   * succeeds.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      java.util.Vector vResultSetAux = new java.util.Vector(1);

      java.util.Vector vQueryArgument = (java.util.Vector)this.vArguments.get(0);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      this.ps.setString(1, (String)vQueryArgument.get(0));

      java.util.Vector vResultSetQuery = new java.util.Vector(2);

      vResultSetQuery.add(0, "CENSAP_GET_FOR_ALA_QUERY");
      vResultSetQuery.add(1, this.ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
