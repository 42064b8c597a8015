/*
 * Runs two read-only queries together for one report. The first lists planned ship days with the
 * ship's name and volume within a date range. The second lists the dated values of one parameter
 * up to a given day, newest first. Both statements are prepared on one pooled or caller-supplied
 * connection, and their open ResultSets are kept in vResultSet as [name, ResultSet] pairs. The
 * first query's pair is at index 0 and the second's at index 1, which is how getResultSet finds
 * them by name. Each execute first closes both statements and releases any pooled connection.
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

public class CENSHP_GC_INFORME_PROG_MEN_DESC_BUQUES_METHOD
  implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has taken a caller's connection; after that, openConnections and
   * closeConnections leave it alone, so the caller owns it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement psBuques = null;
  private PreparedStatement psParam = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn == null) return;
    // Runs while bSetConnection is still false, so a pooled connection held so far is returned to
    // the pool before the caller's connection replaces it.
    closeConnections();
    this.conndbcenshp = conn;
    this.bSetConnection = true;
  }

  public Vector getMaxNumberOfRecords()
  {
    // Two entries, one for each query, in the same order as vResultSet.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // vResultSet is set only after a successful execute. The first name maps to index 0 and the
    // second to index 1.
    if (strQueryName.equals("CENSHP_GC_INFORME_PROG_MEN_DESC_BUQUES_QUERY")) return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENSHP_GC_PARAM_VALORES_QUERY")) return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);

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
      // This also frees the pooled connection, so each run gets a fresh one; if closing fails,
      // neither query runs and the error comes back with code -1.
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
      // Each statement is closed in its own try, so a failure on psBuques still lets psParam
      // close, and both messages are gathered in strError.
      if (this.psBuques != null) this.psBuques.close(); 
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.psBuques = null;
    try
    {
      if (this.psParam != null) this.psParam.close(); 
    } catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    this.psParam = null;

    // closeConnections resets strError, so the statement errors are saved here and put in front of
    // any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Two argument blocks are required, one for each query, in the order psBuques then psParam.
    if (this.vArguments.size() != 2) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(this.strError);
    // Joins each planning detail row to its header, filtered by DETALLE, TIPO_PROG and a gas day
    // range that is truncated to whole days on both sides. It then joins the ship table for name
    // and volume and orders rows by day, then by client id.
    this.psBuques = this.conndbcenshp.prepareStatement("SELECT   TO_CHAR(TABLA_AUX.DIA_GAS, 'YYYY-MM-DD') AS DIA_GAS,   CENSHP_BUQUE.NOMBRE,   CENSHP_BUQUE.VOLUMEN,   TABLA_AUX.ID_CLIENTE AS USUARIO   FROM(SELECT   PLANIF.ID_CLIENTE,   PLANIF.FECHA_INICIAL,   PLANIF.FECHA_FINAL,   DET.DIA_GAS,   DET.ID_INV_BUQUE   FROM   CENSHP_GC_PLANIF_DET DET,   CENSHP_GC_PLANIF PLANIF   WHERE   DET.ID_GC_PLANIF = PLANIF.ID_GC_PLANIF AND   PLANIF.DETALLE = ? AND   PLANIF.TIPO_PROG= ? AND   TO_DATE (TO_CHAR (DET.DIA_GAS , 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN TO_DATE (? , 'YYYY-MM-DD') AND   TO_DATE (? , 'YYYY-MM-DD')   ) TABLA_AUX,   CENSHP_BUQUE   WHERE   CENSHP_BUQUE.ID_INV_BUQUE = TABLA_AUX.ID_INV_BUQUE   ORDER BY   TABLA_AUX.DIA_GAS,   USUARIO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.psBuques.setMaxRows(0);
    // Takes the parameter's dated values on or before the given day, newest first, so the first
    // row is the latest such value.
    this.psParam = this.conndbcenshp.prepareStatement("SELECT   PVAL.FECHA,   PVAL.VALOR   FROM   CENSHP_GC_PARAM_VALORES PVAL   WHERE   PVAL.ID_GC_PARAM = ? AND   PVAL.FECHA IS NOT NULL AND   TO_DATE(TO_CHAR(PVAL.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') <= TO_DATE(? , 'YYYY-MM-DD')   ORDER BY FECHA DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.psParam.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try {
        // Reuses a connection that is already held and asks the pool only when none is held.
        if (this.conndbcenshp == null) this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_INFORME_PROG_MEN_DESC_BUQUES_METHOD");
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
        if (this.conndbcenshp != null) this.refPool.freeConnection("dbcenshp", "CENSHP_GC_INFORME_PROG_MEN_DESC_BUQUES_METHOD", this.conndbcenshp); 
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // The reference is cleared even when freeing fails, so the next open asks the pool again.
      this.conndbcenshp = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector(2);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The first block is [DETALLE, TIPO_PROG, start, end], bound in that order to parameters
      // 1–4, with the dates as 'YYYY-MM-DD' strings.
      if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      this.psBuques.setString(1, (String)vQueryArgument.get(0));
      this.psBuques.setString(2, (String)vQueryArgument.get(1));
      this.psBuques.setString(3, (String)vQueryArgument.get(2));
      this.psBuques.setString(4, (String)vQueryArgument.get(3));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_INFORME_PROG_MEN_DESC_BUQUES_QUERY");
      vResultSetQuery.add(1, this.psBuques.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
      // The second block is [parameter id, reference day]. It is checked only after the first
      // query has run, so a bad second block fails after psBuques has already executed.
      if (vQueryArgument1.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      this.psParam.setString(1, (String)vQueryArgument1.get(0));
      this.psParam.setString(2, (String)vQueryArgument1.get(1));
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENSHP_GC_PARAM_VALORES_QUERY");
      vResultSetQuery1.add(1, this.psParam.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      // Replaced only once both queries have run. Both ResultSets stay open until the next
      // closeStatements closes their statements.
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
