/*
 * Runs one parameterized SELECT that returns the COD_TIPO_ENUM and DES_TIPO_ENUM pairs of a given
 * measure code and hands the open ResultSet back through the IExecutorMethod contract. Arguments
 * come from init or from the execute overloads that take them. Each execute first closes the
 * earlier statement and any pooled connection, then prepare opens a connection and builds the
 * statement. executeQuerys then parses the single argument as a number, binds it and stores the
 * result. A connection passed to setConnection is used instead of the pool from then on and is
 * never freed here.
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

public class CENOPE_MET_RELA_OBT_TIPO_MEDIDA implements IExecutorMethod {

 private String        strError        = null;
 private String        strMethodName   = null;
 private Vector        vArguments      = null;
 private Vector        vResultSet      = null;
 /**
  * Set once a non-null connection arrives through setConnection and never cleared; while true the
  * pool is not touched.
  */
 private boolean       bSetConnection  = false;

 private PreparedStatement preparedStatement = null;

 private Pool          refPool         = Pool.getInstance();
 private Connection    conndbcenope        = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName     = strMethod;
    this.vArguments     = vArgumentValues;
  }

  public void setConnection (Connection conn)
  {
    if (null != conn)
    {
      // Called before the flag is set, so a connection held from the pool is freed instead of
      // being skipped.
      this.closeConnections ();

      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_TIPO_MEDIDA"))
    {
      // Valid only after a successful execute; the single stored block is [query name, ResultSet].
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Uses the arguments from init and closes an earlier statement first.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // This also returns a pooled connection, so prepare obtains a new one for each run.
      this.closeStatements ();
      this.prepare(nBrowseMode);

      return this.executeQuerys() ;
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
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements ();

      // Assigned only after closing succeeds; a close failure keeps the earlier method name and
      // arguments.
      this.strMethodName = strMethod;
      this.vArguments    = vArgumentsParam;

      this.prepare(nBrowseMode);

      return this.executeQuerys();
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
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String ();
    boolean bError = false;

    try
    {
      if (null != preparedStatement)
      {
        preparedStatement.close ();
      }

    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
                  ", Error code=" + sqlex.getErrorCode () +
                  ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }

    // Cleared whether or not close threw, so a failed statement is not closed twice.
    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && (bConnOk))
    {
    }
    else
    {
      throw new SQLException (strError);
    }
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is allowed because there is one query; otherwise code 6.
    if (!(1 == vArguments.size()))
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!this.openConnections ())
    {
      throw new SQLException (strError);
    }

    preparedStatement = conndbcenope.prepareStatement
    (
        "SELECT COD_TIPO_ENUM, DES_TIPO_ENUM " +
        "   FROM CENBDM_V_MEDIDAS " +
        "    WHERE COD_MEDIDA = ?",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );

    // Zero means no row limit, matching the 0 reported by getMaxNumberOfRecords.
    preparedStatement.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (null == conndbcenope)
          conndbcenope = refPool.getConnection  ("dbcenope", "CENOPE_MET_RELA_OBT_TIPO_MEDIDA");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (null != conndbcenope)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_TIPO_MEDIDA", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }
      // Nulled even after a failed free, so the next openConnections requests a new pool
      // connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;

      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold one value: [["42"]] passes, [[]] fails with code 1.
      if(vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The String is parsed as a double and truncated toward zero: "42" binds 42, "42.9" binds 42
      // and "1e3" binds 1000. Non-numeric text throws NumberFormatException and null throws
      // NullPointerException, both ending as code -2.
      preparedStatement.setLong (1,(new Double((String)vQueryArgument.get(0)).longValue()));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_TIPO_MEDIDA");
      // Kept open and unread until the statement is closed by the next execute or closeStatements.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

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
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

}
