/*
 * Finds the activities linked to one context state by joining GCSM_ACTIVITY_DEFINITION with
 * GCSM_CTX_ACTIVITY_STATE, and returns each activity id, name and priority. Three numeric
 * arguments select the rows: state id, execution moment and context id, bound in that order. Each
 * execute closes what the last run left open, then prepare obtains a connection and compiles the
 * join, and executeQuerys binds the values and runs it. The connection and statement live in
 * fields between runs, so one instance should not run two queries at once.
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

public class GCSM_GET_ACT_STATES_FOR_CONTEXT implements IExecutorMethod
{
  //Declaration of member variables

  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * True after setConnection; from then on the connection is the caller's to close.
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
      // Runs while the flag is still false so a pooled connection is freed, not leaked, when the
      // caller's replaces it.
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
    // The stored vector is [[name, ResultSet]]; the ResultSet is element 1 of the first entry.
    // Calling this before any successful execute fails, because vResultSet is still null.
    if (strQueryName.equals("GCSM_GET_ACT_STATES_FOR_CONTEXT"))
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
      // Closing before preparing keeps each run to one statement and at most one borrowed
      // connection.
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

    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Either a statement close error or a pool release error is enough to throw, and the text
    // joins both.
    if (bError || !bConnOk)
      throw new SQLException(strError);

  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {

      // One argument block per query; this class has one query, so the outer vector must have size
      // 1, or code 6 follows.
      if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


        if (!openConnections())
          throw new SQLException(strError);

        ps0 = conndb.prepareStatement("SELECT A.ACTIVITY_ID, A.NAME,CAST.PRIORITY FROM GCSM_ACTIVITY_DEFINITION A, GCSM_CTX_ACTIVITY_STATE CAST WHERE A.ACTIVITY_ID = CAST.ACTIVITY_ID AND CAST.STATE_ID = ? AND CAST.EXECUTION_MOMENT = ? AND CAST.CONTEXT_ID  = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);


    }

    private boolean openConnections()
    {

      boolean bOk = true;

      strError = new String();

      // A caller-supplied connection skips the pool entirely; otherwise a held connection is
      // reused and only a null one is borrowed under "db".
      if (!bSetConnection) {
        try {
          if (conndb == null)
            conndb = refPool.getConnection("db", "GCSM_GET_ACT_STATES_FOR_CONTEXT");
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
            refPool.freeConnection("db", "GCSM_GET_ACT_STATES_FOR_CONTEXT", conndb);
        }
        catch (Exception excp) {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }

        // Dropped even when freeing failed, so the next openConnections borrows a fresh
        // connection.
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

        // All three values are needed, one per placeholder, or code 1 is thrown.
        if (vQueryArgument.size() != 3)
          throw new GcqsQuerySystemException(1, "Invalid number of arguments");


        // Each value goes String, then double, then long, so "3", "3.0" and "3.7" all bind 3.
        // Positions 1 to 3 take state id, execution moment and context id in block order, so
        // swapping entries in the block changes the filter.
        ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

        ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

        ps0.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());




        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "GCSM_GET_ACT_STATES_FOR_CONTEXT");
        vResultSetQuery.add(1, ps0.executeQuery());


        vResultSetAux.add(0, vResultSetQuery);
        // Set only on success; an exception leaves the earlier vector, whose statement has already
        // been closed.
        vResultSet = vResultSetAux;


        return true;
      }
      catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
      catch (GcqsQuerySystemException ex) {throw ex;}
      catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }


    }

}
