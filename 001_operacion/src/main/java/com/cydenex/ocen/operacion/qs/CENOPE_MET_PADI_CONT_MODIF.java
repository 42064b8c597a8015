/*
 * Runs one parameterized SQL query against the "dbcenope" pooled database. The query returns rows
 * of cenope_rela_apuntes that match the counter and entry configuration for one node, limited to
 * the batch value stored under the global constant 'OPE_PADI_TERM_HOR_FUNC' and to rows with
 * IND_EST_GRUP_MOD = 1. Arguments come from init or an execute overload. Each execute closes the
 * previous statement and pooled connection, prepares the statement, binds the node id and stores
 * the ResultSet under its query name for getResultSet or getResults. A connection passed to
 * setConnection is used as is and is never returned to the pool by this class.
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

public class CENOPE_MET_PADI_CONT_MODIF
  implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold exactly one argument block, one per query, and that block must be a Vector with
   * exactly one String value; prepare and executeQuerys enforce both sizes.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections return at once, so the caller's connection is
   * never taken from or freed to the pool; nothing sets it back to false.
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
    // A null connection is ignored and pooled mode stays in place. A pooled connection held so far
    // is freed first so that it is not lost when the field is overwritten.
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;

      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // The single 0 entry matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only this one query name is known. The ResultSet sits at index 1 of the first block built by
    // executeQuerys, so this works only after a successful execute.
    if (strQueryName.equals("CENOPE_QRY_PADI_CONT_MODIF")) {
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
      // Closing the old statement also closes its ResultSet and frees a pooled connection, so
      // earlier results can't be read after a new execute.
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
    // Errors from closing the statement and from freeing the connection are collected, so both
    // steps run before a single SQLException is thrown.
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

    // closeConnections resets strError, so the statement error text is saved here and put back in
    // front of any connection error text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // The outer vector holds one block per query, and there is one query here, so any other count
    // fails with code 6 before a connection is taken.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) throw new SQLException(this.strError);

    this.ps0 = this.conndbcenope.prepareStatement("(SELECT DISTINCT RELA.ID_RELA_APUNTES, RELA.FEC_HOR_INI, RELA.COD_TIPO_APUNTE ,RELA.ID_RELA_EV_ACT    FROM cenope_rela_apuntes RELA,    (SELECT cod_tipo_apunte, d.ID_NODO, e.ID_COD_TIPO_APUNTE    FROM cenope_padi_conf_contador d,    cenope_padi_conf_apuntes_cont e    WHERE d.id_contador = e.id_contador    AND d.batch = (SELECT valor    FROM cenbdt_global_cte    WHERE global_cte = 'OPE_PADI_TERM_HOR_FUNC')) CONF    WHERE RELA.COD_TIPO_APUNTE = CONF.cod_tipo_apunte    AND RELA.ID_RELA_EV_ACT = CONF.ID_COD_TIPO_APUNTE    AND CONF.ID_NODO = RELA.COD_INSTALACION    AND CONF.ID_NODO =?    AND RELA.IND_EST_GRUP_MOD = 1)", 

        nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (this.bSetConnection) return bOk;
    try
    {
      if (this.conndbcenope == null) {
        this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONT_MODIF");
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

    if (this.bSetConnection) return bOk;
    try
    {
      if (this.conndbcenope != null) {
        this.refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONT_MODIF", this.conndbcenope);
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
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The value arrives as a String and is parsed as a Double, so "15" and "15.9" both bind 15.
      // A non-numeric string or a non-String element reaches the catch-all and becomes code -2.
      this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      // Each result block pairs the query name at index 0 with its ResultSet at index 1, the shape
      // getResultSet reads.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONT_MODIF");
      vResultSetQuery.add(1, this.ps0.executeQuery());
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
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
