/*
 * Lists every distinct SEMANTIC value found in GCSM_ACTIVITY_VARIABLES with a SELECT that takes no
 * parameters, exposed through the IExecutorMethod contract. A run goes execute, then
 * closeStatements, prepare, openConnections and executeQuerys, sharing the connection, statement
 * and error text through instance fields. The result is a one-entry vector pairing the query name
 * with its open ResultSet. The connection is taken from the shared Pool and freed on the next run,
 * unless the caller set its own with setConnection.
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

public class GCSM_GET_ACTIVITY_VAR_SEMANTICS implements IExecutorMethod
{
  //Declaration of member variables

  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Marks a caller-owned connection; while it is true the pool is never asked for or given back a
   * connection.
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
      // Frees any pooled connection while the flag is still false; after the swap a null argument
      // is ignored and the current connection stays.
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {

    Vector vMaxNumberOfRecords = new Vector(1);
    // The single 0 matches the setMaxRows(0) in prepare, which JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("GCSM_GET_ACTIVITY_VAR_SEMANTICS"))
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
      // Releases the statement and pooled connection of the previous run; under JDBC this also
      // closes the ResultSet that run returned.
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

    // closeConnections overwrites strError, so the statement's message is kept aside and put in
    // front, and one SQLException then carries both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);

  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {

      // Even with no parameters the caller must pass one argument block, or code 6 is thrown.
      if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


        // openConnections leaves its reason in strError, which becomes the SQLException text.
        if (!openConnections())
          throw new SQLException(strError);

        ps0 = conndb.prepareStatement("SELECT DISTINCT SEMANTIC FROM GCSM_ACTIVITY_VARIABLES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);


    }

    private boolean openConnections()
    {

      boolean bOk = true;

      strError = new String();

      if (!bSetConnection) {
        try {
          if (conndb == null)
            conndb = refPool.getConnection("db", "GCSM_GET_ACTIVITY_VAR_SEMANTICS");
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
            refPool.freeConnection("db", "GCSM_GET_ACTIVITY_VAR_SEMANTICS", conndb);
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

        // The block must be empty; any value in it is rejected with code 1 because the statement
        // has no placeholders to bind.
        if (vQueryArgument.size() != 0)
          throw new GcqsQuerySystemException(1, "Invalid number of arguments");






        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_VAR_SEMANTICS");
        vResultSetQuery.add(1, ps0.executeQuery());


        vResultSetAux.add(0, vResultSetQuery);
        // Published only after executeQuery succeeds; on failure the caller still sees the vector
        // from the previous run.
        vResultSet = vResultSetAux;


        return true;
      }
      catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
      catch (GcqsQuerySystemException ex) {throw ex;}
      catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }


    }

}
