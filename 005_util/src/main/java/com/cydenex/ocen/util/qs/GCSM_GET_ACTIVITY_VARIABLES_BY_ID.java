/*
 * Runs one parameterised SELECT that returns ACTIVITY_ID, SEMANTIC and DEFAULT_VALUE from
 * GCSM_ACTIVITY_VARIABLES for a single activity id, through the IExecutorMethod contract.
 * Arguments arrive through init or an execute overload. Each run closes the previous statement,
 * prepares a fresh one on a connection, binds the id and stores the open ResultSet for getResults
 * or getResultSet. The connection is borrowed from the shared Pool unless setConnection supplied
 * one. A supplied connection belongs to the caller and is never returned to the pool here.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GCSM_GET_ACTIVITY_VARIABLES_BY_ID implements IExecutorMethod
{
  //Declaration of member variables

  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Once true, the connection came from setConnection, and openConnections and closeConnections
   * leave the pool alone; no shown code sets it back to false.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();


  private Connection conndb = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {

    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {

    if (conn != null)
    {
      // Must run before the flag is set, because closeConnections frees a pooled connection only
      // while bSetConnection is false.
      closeConnections();
      conndb = conn;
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
    // Valid only after a successful execute, since vResultSet holds a vector whose first pair is
    // [query name, ResultSet]; any other name gives NameNotFoundException code 13.
    if (strQueryName.equals("GCSM_GET_ACTIVITY_VARIABLES_BY_ID"))
      return (ResultSet)((Vector)(vResultSet.get(0))).get(1);

    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {

    try{
      // Closing first releases the last run's statement and pooled connection, so each run starts
      // on a new statement; a failure here aborts the run as code -1.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)  { throw ex; }
      catch(SQLException ex)              { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {

    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments=vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)  { throw ex; }
      catch(SQLException ex)              { throw new GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close threw, so prepare always builds a new statement.
    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);

  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {

      // Exactly one argument block, one per query, is required; otherwise code 6 is thrown before
      // any connection is opened.
      if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


        if (!openConnections())
          throw new SQLException(strError);

        ps0 = conndb.prepareStatement("SELECT ACTIVITY_ID,SEMANTIC,DEFAULT_VALUE  FROM GCSM_ACTIVITY_VARIABLES WHERE ACTIVITY_ID = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);


    }

    private boolean openConnections()
    {

      boolean bOk = true;

      strError = new String();

      if (!bSetConnection) {
        try {
          if (conndb == null)
            conndb = refPool.getConnection("db", "GCSM_GET_ACTIVITY_VARIABLES_BY_ID");
        }
        catch (Exception excp) {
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
        try {
          if (conndb != null)
            refPool.freeConnection("db", "GCSM_GET_ACTIVITY_VARIABLES_BY_ID", conndb);
        }
        catch (Exception excp) {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }

        conndb = null;
      }

      return bOk;

    } // end closeConnections

    private boolean executeQuerys() throws GcqsQuerySystemException
    {

      try {

        Vector vResultSetAux = new Vector(1);


        //Method argument block 0 assignments

        Vector vQueryArgument = (Vector)vArguments.get(0);

        // The block must hold exactly one value, the activity id, or code 1 is thrown.
        if (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1, "Invalid number of arguments");


        // The value must be a String. It is parsed as a double and truncated, so "42" and "42.9"
        // both bind 42 and "1e3" binds 1000. A non-String or unparseable value ends as code -2.
        ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());




        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_VARIABLES_BY_ID");
        vResultSetQuery.add(1, ps0.executeQuery());


        vResultSetAux.add(0, vResultSetQuery);
        // Replaced only after the query succeeds, so a failed run leaves the previous vector in
        // place.
        vResultSet = vResultSetAux;


        return true;
      }
      catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
      catch (GcqsQuerySystemException ex) {throw ex;}
      catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }


    }

}
