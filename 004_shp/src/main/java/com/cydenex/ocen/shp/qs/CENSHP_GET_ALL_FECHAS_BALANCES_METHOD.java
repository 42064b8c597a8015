/*
 * Lists every row of CENSHP_FECHAS_BALANCES over the "dbcenshp" connection and returns the open
 * ResultSet through IExecutorMethod. An execute call closes the previous statement and pooled
 * connection, prepares the unparameterized query with the requested cursor type, and stores the
 * result under a fixed name in vResultSet. The caller must still pass exactly one argument block,
 * and that block must be empty. When setConnection supplied a connection, later open and close
 * steps leave the pool alone.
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

public class CENSHP_GET_ALL_FECHAS_BALANCES_METHOD implements IExecutorMethod
{

  private String
    strError = null,
    strMethodName = null;
  private Vector
    vArguments = null,
    vResultSet = null;
  /**
   * Turns true only through setConnection with a non-null connection and is never cleared, which
   * switches off borrowing and freeing of pooled connections.
   */
  private boolean
    bSetConnection = false;
  private PreparedStatement
    ps0 = null;
  private Pool
    refPool = Pool.getInstance();
  private Connection
    conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }  

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // Any pooled connection is returned before the flag is set, because closeConnections stops
      // touching the pool once bSetConnection is true.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only this name is accepted, and vResultSet is null until an execute succeeds.
    if(strQueryName.equals("CENSHP_GET_ALL_FECHAS_BALANCES"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes the ResultSet handed out by the previous run.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex; 
    }
    catch(SQLException ex)
    {
      // SQLExceptions raised while closing or preparing are wrapped with code -1.
      throw new GcqsQuerySystemException(-1,ex.toString()); 
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      // These arguments replace the values stored by init and are checked in prepare.
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex; 
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1,ex.toString()); 
    }
  }
  
  public Vector getResults()
  {
    return vResultSet;
  }  
  
  public void closeStatements() throws SQLException 
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps0 != null)
        ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true; 
    }
    // ps0 is cleared even after a failed close, so a later call does not retry it.
    ps0 = null;
    // This keeps the statement error because closeConnections starts strError over; both parts end
    // up in the thrown message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * Exactly one argument block is required, to match the single query, even though the SQL itself
   * takes no parameters.
   */
  private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException 
  {
    //Check if the number of all queries arguments match
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    // SELECT * makes the returned columns follow whatever the table defines, so readers should
    // access columns by name.
    ps0 = conndbcenshp.prepareStatement("SELECT * FROM " + 
                                        "  CENSHP_FECHAS_BALANCES FECHAS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
 }

  private boolean openConnections()
  {
    boolean bOk = true;
    // If the pool call throws, bOk becomes false and its message goes into strError, which prepare
    // then throws as a SQLException.
    strError = new String();
    if(!bSetConnection)
    {
    try
    {
      if(conndbcenshp == null)
        conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_ALL_FECHAS_BALANCES_METHOD");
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
    // In pool mode the field is nulled even when freeing fails, so a stale connection is never
    // reused.
    strError = new String();
    if(!bSetConnection)
    {
    try
    {
      if(conndbcenshp != null)
        refPool.freeConnection("dbcenshp", "CENSHP_GET_ALL_FECHAS_BALANCES_METHOD", conndbcenshp);
    }
    catch(Exception excp)
    {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false; 
    }
    conndbcenshp = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1),
             vResultSetQuery = null,
             vQueryArgument = null;
      
        //Executes the query
        vQueryArgument = (Vector)vArguments.get(0);
        // The block must be empty; any value in it is rejected with code 1 rather than ignored.
        if(vQueryArgument.size() != 0)
          throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        vResultSetQuery = new Vector(2);
        // Index 0 holds the name and index 1 the ResultSet, which is the layout getResultSet casts
        // to.
        vResultSetQuery.add(0,"CENSHP_GET_ALL_FECHAS_BALANCES");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
      
      // The stored result changes only after executeQuery succeeds.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString()); 
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex; 
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2,ex.toString()); 
    }
  }
}
