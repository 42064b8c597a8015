/*
 * Runs one read-only query on the "dbcenshp" pooled database that lists parameter values whose
 * parameter name contains two given fragments separated by a space, each paired with the end date
 * of a matching contract. Arguments arrive through init or execute. execute then closes the
 * earlier statement and pool connection, prepares ps0, binds the single four-string block and
 * stores the open ResultSet under its query name. A connection given through setConnection stays
 * owned by the caller and is never returned to the pool here.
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

public class CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_METHOD
  implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * When true, openConnections and closeConnections leave conndbcenshp untouched.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;

  public CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_METHOD()
  {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * Frees a held pool connection before adopting the caller's, since once bSetConnection is true
   * that connection would never be freed; null is ignored.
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
   * A single 0 entry, matching the one query.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Usable only after a successful execute; an unknown name raises NameNotFoundException with code
   * 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_QUERY")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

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
   * The method name and arguments are swapped in only after the old statement and connection are
   * released, so prepare checks the new block count.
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
   * Closing ps0 also closes its ResultSet, so results fetched earlier can no longer be read. The
   * statement message is saved because closeConnections resets strError, and a single SQLException
   * reports both failures.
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
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted; any other count gives code 6.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
      throw new SQLException(this.strError);
    // FECHA_CONTRATO is cross-joined, so the query returns no rows when no contract matches the
    // code and date, and when several match each parameter value repeats once per contract.
    // num_dias counts days from FECHA to the last day of its month, so a FECHA at midnight on the
    // 10th of a 30-day month gives 20. num_dias_contrato is the truncated day count from FECHA to
    // the contract end.
    this.ps0 = this.conndbcenshp.prepareStatement("SELECT FECHA, VALOR, TO_CHAR (FECHA, 'DD') DIA_FECHA, (TRUNC (LAST_DAY (FECHA)) - fecha) AS num_dias,    trunc (fecha_contrato.fecha_final - fecha) as num_dias_contrato,    last_day(fecha) as ultimo_dia_mes    FROM CENSHP_GC_PARAM_VALORES , ((SELECT FECHA_FINAL FROM CENSHP_GC_DATOS_MAESTROS WHERE CODIGO = ?    AND TRUNC (TO_DATE(? , 'YYYY-MM-DD')) BETWEEN TRUNC (FECHA_INICIAL) AND TRUNC (FECHA_FINAL))) FECHA_CONTRATO    WHERE ID_GC_PARAM IN (SELECT ID_GC_PARAM FROM CENSHP_GC_PARAM    WHERE NOMBRE LIKE '%' || (? ) || ' ' || ? || '%')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }

  /**
   * Nothing is opened for a caller-supplied connection. A pool failure is written to strError and
   * returned as false, which prepare turns into an SQLException.
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenshp == null)
          this.conndbcenshp = this.refPool.getConnection("dbcenshp", "CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_METHOD");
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
   * The reference is dropped even when freeing fails, so the next open fetches a new pool
   * connection.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenshp != null)
          this.refPool.freeConnection("dbcenshp", "CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_METHOD", this.conndbcenshp);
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

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
    
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block holds, in order, the date, the contract code and two name fragments; any other
      // size gives code 1.
      if (vQueryArgument.size() != 4) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Argument 1 is the contract code and argument 0 the date, as the query expects them
      this.ps0.setString(1, (String)vQueryArgument.get(1));
      this.ps0.setString(2, (String)vQueryArgument.get(0));     
      // The LIKE pattern is '%' + argument 2 + ' ' + argument 3 + '%', so the fragments "A" and
      // "B" match any parameter name containing "A B".
      this.ps0.setString(3, (String)vQueryArgument.get(2));
      this.ps0.setString(4, (String)vQueryArgument.get(3));

       vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_QUERY");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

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
      // A non-String argument surfaces here as a ClassCastException and is reported with code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
