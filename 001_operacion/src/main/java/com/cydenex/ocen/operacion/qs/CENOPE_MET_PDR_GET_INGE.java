/*
 * Implements the IExecutorMethod contract as a method that runs no query. It accepts only an empty
 * argument list. A successful execute leaves getResults holding an empty Vector. Each execute
 * overload goes through prepare and then executeQuerys, and an SQLException surfaces as a
 * GcqsQuerySystemException with code -1.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PDR_GET_INGE implements IExecutorMethod 
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private Pool refPool = Pool.getInstance();

  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A non-null connection marks the instance as using a caller-supplied connection; null changes
   * nothing.
   */
  public void setConnection(Connection conn) 
  {
    if(conn != null) 
    {
      closeConnections();
      bSetConnection = true;
    }
  }
  /**
   * Empty, matching the zero queries this method runs.
   */
  public Vector getMaxNumberOfRecords() 
  {
    Vector vMaxNumberOfRecords = new Vector(0);
    return(vMaxNumberOfRecords);
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
  {
    // No named result set is ever produced, so every name, null included, ends in code 13.
    throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException 
  {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex) 
    {
      throw(ex);
    }
    catch(SQLException ex) 
    {
      throw(new GcqsQuerySystemException(-1,ex.toString()));
    }
  }

  public boolean execute(String strMethod,
                         Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      // Runs before the new method name and arguments are stored; a failure here becomes code -1
      // through the catch below.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex) 
    {
      throw(ex);
    }
    catch(SQLException ex) 
    {
      throw(new GcqsQuerySystemException(-1,ex.toString()));
    }
  }

  public Vector getResults() 
  {
    return(vResultSet);
  }
  public void closeStatements() throws SQLException 
  {
    strError = new String();
    boolean bError = false;

    if(!bError && closeConnections()) 
    {
      return;
    }
    else 
    {
      throw(new SQLException(strError));
    }
  }
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
  {
    // The Vector must be empty, because there is one argument block per query and this method has
    // none; any block gives code 6.
    if(vArguments.size() != 0) 
    {
      throw(new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match"));
    }

    if(!openConnections()) 
    {
      throw(new SQLException(strError));
    }
  }
  private boolean openConnections()  
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) 
    {
    }
    return(bOk);
  }
  private boolean closeConnections() 
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) 
    {
    }
    return(bOk);
  }
  private boolean executeQuerys() throws GcqsQuerySystemException 
  {
    // Each successful run replaces the previous result with a fresh empty Vector.
    Vector vResultSetAux = new Vector(0);
    vResultSet = vResultSetAux;
    return(true);
  }
}
