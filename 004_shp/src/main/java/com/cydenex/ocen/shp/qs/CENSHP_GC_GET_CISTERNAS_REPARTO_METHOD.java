/*
 * Runs two read-only queries against the "dbcenshp" pooled database for one date and one
 * RAZON_SOCIAL value, returning contract rows whose CAPACIDAD is positive and whose validity
 * window contains the day derived from the date. The caller supplies arguments through init or the
 * execute overloads, and execute then closes the previous statements and connection, prepares both
 * statements, binds the two argument blocks and stores each open ResultSet under its query name.
 * Results are read with getResultSet or getResults and stay readable until the next execute or
 * closeStatements closes the statements. A connection given through setConnection is used as is
 * and is never returned to the pool by this class.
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

public class CENSHP_GC_GET_CISTERNAS_REPARTO_METHOD implements IExecutorMethod
{
  /**
   * Error text of the latest open, close or statement-close step; openConnections and
   * closeConnections reset it, so it holds only their newest messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenshp alone, so the caller keeps
   * ownership of the connection it supplied.
   */
  private boolean bSetConnection = false;
  /**
   * ps0 feeds the contracts query and ps1 the contract data query; both are recreated on every
   * execute.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;

  public CENSHP_GC_GET_CISTERNAS_REPARTO_METHOD()
  {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * Any pool connection still held is freed before the caller's one is stored, because once
   * bSetConnection is set closeConnections no longer frees anything. A null argument is ignored
   * and the pool stays in use.
   */
  public void setConnection(Connection conn)
  {
    if (conn != null) {
      closeConnections();
      this.conndbcenshp = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * One entry per query, in the same order as the result vector, each set to 0.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(2);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Only usable after a successful execute, since vResultSet is filled there; element 1 of each
   * stored pair is the ResultSet and element 0 its name. An unknown name raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENSHP_GC_GET_CIS_CONTRATOS_QUERY")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_GET_CIST_CONTR_DATA_QUERY")) {
      return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first releases the statements and pool connection of any earlier run, so each run
   * prepares on a freshly obtained connection. SQL failures become GcqsQuerySystemException with
   * code -1, while the query system's own exceptions pass through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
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

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Same sequence as execute(int), but the method name and arguments are replaced after the old
   * statements are closed and before prepare reads vArguments.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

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
    return this.vResultSet;
  }

  /**
   * Each statement is closed in its own try so that one failure does not stop the other, and both
   * references are nulled either way. Closing a statement also closes the ResultSet it produced,
   * so results taken from getResultSet can no longer be read afterwards.
   */
  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.ps0 != null)
        this.ps0.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps0 = null;
    try
    {
      if (this.ps1 != null)
        this.ps1.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps1 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // The outer vector must hold exactly two argument blocks, one per query; any other count
    // raises code 6 before a connection is opened.
    if (this.vArguments.size() != 2) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
      throw new SQLException(this.strError);
    // Selects contracts of the configured contract type attached to a connection point of the
    // configured type and category, with the day derived from parameter 1 between FECHA_INICIAL
    // and FECHA_FINAL and RAZON_SOCIAL equal to parameter 2. NVL makes a null FLG_CONTRATO_AJUSTE
    // sort as 0, and codes run descending within each flag value.
    this.ps0 = this.conndbcenshp.prepareStatement("SELECT CODIGO, NVL(FLG_CONTRATO_AJUSTE,0) CONTRATO_AJUSTE, ID_GC_DATOS_MAESTROS   FROM CENSHP_GC_DATOS_MAESTROS   WHERE    CENSHP_GC_DATOS_MAESTROS.PUNTO IN (SELECT CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS    FROM CENSHP_GC_DATOS_MAESTROS    WHERE CENSHP_GC_DATOS_MAESTROS.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_IDENT_TIPO_PUNTO_CONEXION') AND    CENSHP_GC_DATOS_MAESTROS.CATEGORIA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_CATEGORIA_PCCC')) AND   CENSHP_GC_DATOS_MAESTROS.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'SHP_GC_IDENT_TIPO_CONTRATO') AND   CENSHP_F_CALC_DIA_BALANCES (TO_DATE(? , 'YYYY-MM-DD HH24:MI :SS' )) BETWEEN CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL AND    CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL AND   CENSHP_GC_DATOS_MAESTROS.RAZON_SOCIAL = ?   AND CAPACIDAD > 0   ORDER BY CONTRATO_AJUSTE DESC,CODIGO DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // JDBC treats zero as no row limit.
    this.ps0.setMaxRows(0);

    // Same filter as ps0 but with three placeholders: the date feeds FECHA_INI_MES, the month
    // start of the derived day, and then the window test. Here CODIGO sorts ascending within each
    // flag value.
    this.ps1 = this.conndbcenshp.prepareStatement("SELECT   DM.CODIGO,   DM.CAPACIDAD,   DM.ID_GC_DATOS_MAESTROS,   NVL(DM.FLG_CONTRATO_AJUSTE,0) CONTRATO_AJUSTE, FECHA_FINAL, FECHA_INICIAL,   TRUNC (CENSHP_F_CALC_DIA_BALANCES (TO_DATE(? , 'YYYY-MM-DD HH24:MI :SS' )), 'mm') AS FECHA_INI_MES   FROM   CENSHP_GC_DATOS_MAESTROS DM   WHERE   DM.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'SHP_GC_IDENT_TIPO_CONTRATO')   AND   DM.PUNTO IN (SELECT   CENSHP_GC_DATOS_MAESTROS.ID_GC_DATOS_MAESTROS   FROM   CENSHP_GC_DATOS_MAESTROS   WHERE   CENSHP_GC_DATOS_MAESTROS.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_IDENT_TIPO_PUNTO_CONEXION')AND   CENSHP_GC_DATOS_MAESTROS.CATEGORIA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_CATEGORIA_PCCC')) AND   CENSHP_F_CALC_DIA_BALANCES (TO_DATE(? , 'YYYY-MM-DD HH24:MI :SS' )) BETWEEN DM.FECHA_INICIAL AND DM.FECHA_FINAL   AND DM.RAZON_SOCIAL = ?   AND CAPACIDAD > 0   ORDER BY CONTRATO_AJUSTE desc,CODIGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps1.setMaxRows(0);
  }

  /**
   * With a caller-supplied connection nothing is opened and the result is true. Otherwise a pool
   * connection is fetched only when none is held, and a failure is recorded in strError and
   * reported as false.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenshp == null)
          this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_GET_CISTERNAS_REPARTO_METHOD");
      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }

    return bOk;
  }

  /**
   * Frees the pool connection and forgets it even when freeing fails, so the next openConnections
   * asks the pool again.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenshp != null)
          this.refPool.freeConnection("dbcenshp", "CENSHP_GC_GET_CISTERNAS_REPARTO_METHOD", this.conndbcenshp);
      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      this.conndbcenshp = null;
    }

    return bOk;
  }

  /**
   * Builds vResultSet[i] = [query name, ResultSet], with i = 0 for ps0 and i = 1 for ps1;
   * vResultSet is replaced only after both queries have run.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery;
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // Each block must hold exactly two strings, the date and then the RAZON_SOCIAL value; any
      // other size gives code 1.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      this.ps0.setString(1, (String)vQueryArgument.get(0));
      this.ps0.setString(2, (String)vQueryArgument.get(1));

       vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_GET_CIS_CONTRATOS_QUERY");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
      if (vQueryArgument1.size() != 2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The date argument is bound to both date placeholders of the query
      this.ps1.setString(1, (String)vQueryArgument1.get(0));
      this.ps1.setString(2, (String)vQueryArgument1.get(0));      
      // For a block [d, r] the bindings are 1=d, 2=d, 3=r.
      this.ps1.setString(3, (String)vQueryArgument1.get(1));

       vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_GET_CIST_CONTR_DATA_QUERY");
      vResultSetQuery.add(1, this.ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);

      this.vResultSet = vResultSetAux;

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
      // A non-String argument ends up here as a ClassCastException and is reported with code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
