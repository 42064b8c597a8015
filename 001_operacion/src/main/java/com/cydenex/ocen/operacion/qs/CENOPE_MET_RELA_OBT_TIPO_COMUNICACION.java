/*
 * Runs one parameterized SELECT that lists, once each, the enabled communication type codes for a
 * given sending installation whose receiver differs from it, and returns the open ResultSet
 * through the IExecutorMethod contract. Arguments come from init or from the execute overloads
 * that take them. Every execute first closes the previous statement and pooled connection. Then
 * prepare opens a connection and builds the statement, and executeQuerys binds the value and
 * stores the result. A connection given to setConnection replaces the pool from then on and is
 * left open by this class.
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

public class CENOPE_MET_RELA_OBT_TIPO_COMUNICACION implements IExecutorMethod {

 private String        strError        = null;
 private String        strMethodName   = null;
 private Vector        vArguments      = null;
 private Vector        vResultSet      = null;
 /**
  * Becomes true once setConnection accepts a non-null connection and is never reset, so from then
  * on openConnections and closeConnections leave the pool alone.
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
      // Runs while the flag is still false, so a connection already taken from the pool goes back
      // to it before the caller's connection replaces it.
      this.closeConnections ();

      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query, holding 0, the same value prepare passes to setMaxRows.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only this query name is known, and vResultSet is filled by a successful execute, so this
    // call must follow one.
    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_TIPO_COMUNIC"))
    {
      // vResultSet holds one block, [query name, ResultSet], so element 1 of block 0 is the open
      // ResultSet.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Runs with the arguments given to init. An earlier statement is closed first.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // closeStatements also frees a pooled connection, so prepare takes a fresh one from the pool
      // on every run.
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

      // The new method name and arguments are stored only after closing succeeds, so a close
      // failure leaves the previous ones in place.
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

    // Dropped even when close threw, so the next call does not try to close it again.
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
    // One argument block per query; with one query here, anything but exactly one block is
    // rejected with code 6.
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
      "SELECT DISTINCT COD_TIPO_COMUNICACION " +
      "      FROM CENOPE_RELA_RECEP_COMUNIC_DG " +
      "      WHERE COD_INST_EMISOR = ? " +
      "       AND COD_INST_EMISOR <> COD_INST_RECEPTOR " +
      "   AND IND_HABILITADA = 1",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );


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
          conndbcenope = refPool.getConnection  ("dbcenope", "CENOPE_MET_RELA_OBT_TIPO_COMUNICACION");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_TIPO_COMUNICACION", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }
      // Cleared even if freeing failed, so openConnections asks the pool for a new connection next
      // time.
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
      // Example: vArguments [["120"]] passes, while [["120","7"]] or [[]] is rejected here with
      // code 1.
      if(vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // A non-String value raises ClassCastException, which the last handler turns into code -2.
      preparedStatement.setString(1,(String)vQueryArgument.get(0));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_TIPO_COMUNIC");
      // The ResultSet is stored unread and stays open; closing the statement on the next run
      // closes it too.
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
