/*
 * Runs one read-only query over group rows on the "dbcenope" connection and hands out the
 * ResultSet under the name CENOPE_QRY_COTA_GRUPOS. Each execute closes the previous statement and
 * pooled connection, prepare checks for one argument block, gets a connection and prepares the
 * SQL, and executeQuerys binds the single argument and runs it. The WHERE 1 = ? clause makes that
 * argument a switch: 1 returns every group row, any other value returns none. A connection given
 * to setConnection is used instead of the pool from then on and is not freed here.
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

public class CENOPE_MET_COTA_GRUPOS
    implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Never cleared once set, so a caller-supplied connection stays in use for every later execute.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public CENOPE_MET_COTA_GRUPOS()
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
      // Frees any pooled connection still held before the caller's one takes its place.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Always a single 0, matching setMaxRows(0) in prepare, which JDBC reads as no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_COTA_GRUPOS"))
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
      // Closing the previous statement also closes its ResultSet, so earlier results are unusable
      // after this.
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
      // Arguments are replaced only after closing succeeds; if it throws they keep their old
      // values.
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

    // closeConnections resets strError, so the statement message is kept aside and put back in
    // front of it.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    // One block is needed for the one query; the block's own size is checked in executeQuerys.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections())
      throw new SQLException(strError);

    // Comparing the constant 1 with the bound value filters nothing per row; the result is all
    // rows or none.
    ps0 = conndbcenope.prepareStatement("SELECT ID_GRUPO, DES_GRUPO, COD_USU_ACT, FEC_HOR_ACT, OPTIMIST_LOCK FROM CENOPE_COTA_GRUPOS WHERE 1 = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_GRUPOS");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_GRUPOS", conndbcenope);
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
      // Exactly one value is required for the single placeholder.
      if(vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // The value must be a String; it is parsed as a Double and truncated, so "1", "1.0" and
      // "1.9" all bind 1, while "abc" throws NumberFormatException and surfaces as code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_COTA_GRUPOS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // Stored only after the query runs, so a failure leaves the earlier vector in place.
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
