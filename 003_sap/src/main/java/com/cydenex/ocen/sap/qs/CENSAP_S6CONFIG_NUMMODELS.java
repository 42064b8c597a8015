/*
 * Counts the models stored for one S6 configuration and hands back the open single-row ResultSet.
 * The caller supplies, through init or execute(String, Vector), a Vector with one block holding
 * one configuration ID. execute releases the previous statement and pooled connection, prepares
 * the COUNT query on "dbcensap" or on a connection handed in through setConnection, binds the ID
 * and stores [["CENSAP_S6CONFIG_NUMMODELS", ResultSet]]. getResultSet returns that ResultSet by
 * name, and closeStatements frees the statement and the pooled connection afterwards.
 */
package com.cydenex.ocen.sap.qs;

import java.util.Vector;

public class CENSAP_S6CONFIG_NUMMODELS implements isf.domain.gcqs.IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps0 = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  private java.sql.Connection conndbcensap = null;

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName,long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null)
    {
      closeConnections();
      conndbcensap = conn;
      // With the flag set, openConnections and closeConnections no longer touch the pool, so the
      // caller stays responsible for closing this connection.
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    if (strQueryName.equals("CENSAP_S6CONFIG_NUMMODELS"))
    {
      // Reads the pair stored by executeQuerys, so execute must have succeeded first.
      Vector vqr = (java.util.Vector)vResultSet.get(0);
      return (java.sql.ResultSet)vqr.get(1);
    }    
    else
    {
      throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
    }
  }
  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Runs before prepare so that the statement and connection from any earlier execute are
      // released, not leaked, when ps0 is overwritten.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }  
    catch (java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Replaces the stored method name and arguments before preparing, so later calls to execute()
   * reuse these arguments.
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }  
    catch (java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public java.util.Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps0 != null)
      { 
        ps0.close();
      }
    }
    catch (java.sql.SQLException sqlex)
    {
       strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
    }
    ps0 = null;  

    // The connection step overwrites strError, so the statement error is kept aside and joined
    // back in front of it.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }  
  }
  
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // A single query needs exactly one argument block; other sizes give code 6.
    if (vArguments.size() != 1)
    {
      throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    
    if (!openConnections())
    {
      throw new java.sql.SQLException(strError);
    }  

    // COUNT without GROUP BY returns exactly one row, e.g. NUMMODELS = 0 for a configuration with
    // no models or for an unknown ID; the join with CENSAP_CONF_S6 counts only models whose
    // configuration row exists.
    ps0 = conndbcensap.prepareStatement(  
      "SELECT COUNT(MOD.ID_MODEL) AS NUMMODELS FROM CENSAP_MODEL_S6 MOD, CENSAP_CONF_S6 CS "+
	  "  \t WHERE MOD.ID_CONF = CS.ID_CONF "+
	  "  \t \t\t AND CS.ID_CONF = ?", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      // dbcensap database connection.
      try
      { 
        if (conndbcensap == null)
        {
          // Only fetched when no connection is held; a pool exception is turned into a false
          // return with its text in strError.
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6CONFIG_NUMMODELS");
        }  
      }
      catch (java.lang.Exception excp)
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
    if (!bSetConnection)
    {
      // dbcensap database connection.
      try
      {
        if (conndbcensap != null)
        { 
          refPool.freeConnection("dbcensap", "CENSAP_S6CONFIG_NUMMODELS", conndbcensap);
        }  
      }
      catch (java.lang.Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Reset even after a failed free, so the next open takes a fresh connection from the pool.
      conndbcensap = null;
    }
    return bOk;
  }
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      java.util.Vector vResultSetAux = new java.util.Vector(1);

      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1)
      {
        throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
      }
     
      // The configuration ID string is parsed as a double and truncated to a long, e.g. "7.5"
      // binds 7; a missing or non-numeric value is reported as code -2.
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENSAP_S6CONFIG_NUMMODELS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (java.sql.SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      // Passed through unchanged so that the argument-count error keeps code 1.
      throw ex;
    }
    catch (java.lang.Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
