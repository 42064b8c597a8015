/*
 * Runs one read-only query that returns the user ids linked to a group id on the "dbcenope"
 * connection, exposing the ResultSet under the name CENOPE_QRY_COTA_IDS_USUARIOS_GRUPO. Each
 * execute closes the previous statement and pooled connection, prepare checks that exactly one
 * argument block is given, gets a connection and prepares the SQL, and executeQuerys binds the
 * group id from that block and runs it. A connection passed to setConnection is used instead of
 * the pool from then on and is never returned to it here.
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

public class CENOPE_MET_COTA_IDS_USUARIOS_GRUPO
    implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true it stays true, so the pool is no longer used by this object.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public CENOPE_MET_COTA_IDS_USUARIOS_GRUPO()
  {
  }

  public void init(String strMethod
                   , Vector vArgumentValues
                   , long lUserId
                   , String strUserName
                   , long lProfileId
                   , String strLanguage
                   , String strCountry
                   )
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null){
      // Returns any pooled connection still held before switching to the caller's connection.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Always a single 0, like setMaxRows(0) in prepare, which JDBC treats as no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_COTA_IDS_USUARIOS_GRUPO"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the previous statement closes its ResultSet too, so results from an earlier call
      // must be read before executing again.
      closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // The new arguments are stored only after closing succeeds; if it throws the old ones stay.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps0 != null) ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // Kept aside because closeConnections resets strError; the final SQLException carries both
    // messages.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, one per query.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections())
      throw new SQLException(strError);

    // One row comes back per matching user link; a group with no links gives an empty ResultSet,
    // not an error.
    ps0 = conndbcenope.prepareStatement("SELECT ID_USUARIO FROM CENOPE_COTA_USUARIO_GRUPO WHERE ID_GRUPO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        // A pooled connection is requested only when none is held; a failure is reported as false
        // with the message in strError.
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_IDS_USUARIOS_GRUPO");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_IDS_USUARIOS_GRUPO", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even after a failed free, so the next openConnections asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      int index = 0;


      Vector vQueryArgument = (Vector)vArguments.get(index);
      // The block must hold exactly one value, the group id.
      if(vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // The group id must be a String; it is parsed as a Double and truncated, so "42.7" binds 42,
      // and a non-number throws NumberFormatException, reported as code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_COTA_IDS_USUARIOS_GRUPO");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // Assigned only after the query runs, so a failure leaves the earlier vector unchanged.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
