/*
 * Runs one fixed read-only SQL query and hands its open ResultSet back through the IExecutorMethod
 * interface. A caller either calls init and then execute(), or passes the method name and
 * arguments straight to execute. Each execute closes the previous statement and releases any
 * pooled connection. It then prepares the query on a connection, binds the single argument block
 * and stores the result under the query name. getResults and getResultSet only read that stored
 * result, so they are only meaningful after a successful execute. A connection supplied through
 * setConnection belongs to the caller and is never opened or released here.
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

public class CENOPE_MET_RELA_RECEPTORES_COMUNIC
  implements IExecutorMethod
{
  /**
   * Error text collected by openConnections, closeConnections and closeStatements; each of them
   * resets it, so it only holds the latest failure messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once a caller has supplied its own connection; from then on openConnections and
   * closeConnections leave conndbcenope alone.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Only the method name and the argument vector are kept; the user, profile and locale parameters
   * are ignored here.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;

    this.vArguments = vArgumentValues;
  }

  /**
   * A pooled connection still held is released before the caller's connection replaces it. A null
   * argument is ignored and pool handling stays active.
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * A single entry of 0, which matches the setMaxRows(0) call in prepare.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, which stores a one-entry vector holding [query name,
   * ResultSet]; any other name raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_RECEPTORES_COMUNIC"))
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

  /**
   * The earlier statement is closed first; under JDBC this also closes a ResultSet returned by the
   * previous call.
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

  /**
   * Replaces the stored method name and arguments before preparing, so later calls to execute()
   * reuse them.
   */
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
   * Also releases the pooled connection, unless it was supplied by the caller. The SQLException is
   * thrown only after both steps have been tried.
   */
  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try
    {
      if (this.ps0 != null)
      {
        this.ps0.close();
      }

    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    this.ps0 = null;

    // closeConnections resets strError, so the statement error is saved and put back in front of
    // any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
    {
      throw new SQLException(this.strError);
    }
  }

  /**
   * Requires exactly one argument block, because the class runs exactly one query.
   */
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    if (this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(this.strError);
    }

    // Selects the enabled relations whose emitter equals parameter 1. The receptor must lie in the
    // element hierarchy, walked by COD_FUNCIONAL and COD_FUNCIONAL_PADRE. The walk starts from the
    // element whose id is parameter 3 and also, when parameter 2 equals 1, from every element of
    // type 'ARE'.
    this.ps0 = this.conndbcenope.prepareStatement("SELECT A.ID_RELA_RECEP_COMUNIC_DG,    A.COD_INST_RECEPTOR,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INST_RECEPTOR )    ) AS NOM_FUNCIONAL,    A.COD_TIPO_COMUNICACION,    A.IND_PASSWORD   FROM CENOPE_RELA_RECEP_COMUNIC_DG A   WHERE IND_HABILITADA = 1   AND COD_INST_EMISOR = ?   AND COD_INST_RECEPTOR IN ( SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   FROM    CENBDE_V_ELEMENTOS,    (SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    FROM    CENBDE_V_ELEMENTOS    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE ) TABLA_AUX   WHERE    TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // Zero means JDBC applies no row limit.
    this.ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope == null)
        {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_RECEPTORES_COMUNIC");
        }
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
   * The reference is set to null even when freeing fails, so a pooled connection is never freed
   * twice.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope != null)
        {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_RECEPTORES_COMUNIC", this.conndbcenope);
        }

      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      // The result is built in a local vector and assigned only after executeQuery succeeds, so a
      // failure leaves vResultSet unchanged.
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      if (vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The second argument is bound twice. For example, with arguments ("7", "1"), the emitter is
      // 7 and the walk starts at element 1 plus all 'ARE' elements. With ("7", "5"), the walk
      // starts only at element 5.
      this.ps0.setString(1, (String)vQueryArgument.get(0));
      this.ps0.setString(2, (String)vQueryArgument.get(1));
      this.ps0.setString(3, (String)vQueryArgument.get(1));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_RECEPTORES_COMUNIC");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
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
