/*
 * Runs one fixed query listing every REMOTE_METHOD_ID in GCSS_REMOTE_METHOD and returns the open
 * result set to the query-system caller through IExecutorMethod. init or the two-argument execute
 * supplies the argument vector. Every execute closes the previous statement and releases a
 * borrowed connection, then prepare validates the argument blocks and builds the statement, and
 * executeQuerys runs it and files the result under GET_ALL_REMOTE_METHODS. The stored result set
 * is usable only until the next execute or closeStatements. A caller's connection from
 * setConnection is never given back to the pool; without one, a pooled connection is taken per
 * run.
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

public class GetAllRemoteMethods implements IExecutorMethod
  {
    // Attributes
    private String strError;
    private String strMethodName;
    /**
     * Argument blocks; exactly one block is accepted, and it must be an empty Vector because the
     * query has no parameters.
     */
    private Vector vArguments;
    /**
     * Holds one element after a successful run: a vector of the name GET_ALL_REMOTE_METHODS and
     * its open ResultSet.
     */
    private Vector vResultSet;

    /**
     * True after setConnection; the pool is then skipped by both openConnections and
     * closeConnections.
     */
    private boolean bSetConnection;
    private PreparedStatement preparedStatement;
    private Pool refPool;
    /**
     * Caller's connection or one borrowed from refPool, cleared when a borrowed one is released.
     */
    private Connection conndb ;

    // Constructors

    public GetAllRemoteMethods ()
    {
      strError = null;
      strMethodName = null;
      vArguments = null;
      vResultSet = null;
      bSetConnection = false;

      preparedStatement = null;
      refPool = Pool.getInstance ();
      conndb = null;
    } // end constructor

    public void init (String strMethod, Vector vArgumentValues,
      long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry)
    {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
    } // end init

    /**
     * Ignores null. Releases a pooled connection still held before taking the caller's, since once
     * the flag is set closeConnections no longer frees anything.
     */
    public void setConnection (Connection conn)
    {
      if (conn != null)
      {
        closeConnections ();
        this.conndb = conn;
        bSetConnection = true;
      }
    } // end setConnection

    /**
     * Always a single 0, matching setMaxRows (0) in prepare, which JDBC takes as no row limit.
     */
    public Vector getMaxNumberOfRecords ()
    {
      Vector vMaxNumberOfRecords = new Vector (1);

      vMaxNumberOfRecords.add (0, new Integer (0));

      return vMaxNumberOfRecords;
    } // end getMaxNumberOfRecords

    /**
     * Any name other than GET_ALL_REMOTE_METHODS throws code 13; the result set comes from the
     * last successful execute.
     */
    public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
    {
      if (strQueryName.equals ("GET_ALL_REMOTE_METHODS"))
        return (ResultSet) (((Vector) this.vResultSet.get (0)).get (1));

      throw new NameNotFoundException (13, strQueryName);
    } // end getResultSet

    public boolean execute () throws GcqsQuerySystemException
    {
      return execute (ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /**
     * Releasing the old statement and connection before preparing keeps only one of each open per
     * instance; a SQLException from closing or preparing is rethrown with code -1.
     */
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
    {
      try
      {
        this.closeStatements ();
        this.prepare (nBrowseMode);

        return executeQuerys ();
      } catch (GcqsQuerySystemException ex)
      {
        throw ex;
      } catch (SQLException ex)
      {
        throw new GcqsQuerySystemException (
          -1L, ex.toString ());
      } // en try catch
    } // end execute

    public boolean execute (String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
    {
      return execute (strMethod, vArgumentsParam,
        ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /**
     * Swaps in new arguments only after the old statement has closed, so a failed close leaves the
     * earlier arguments untouched.
     */
    public boolean execute (String strMethod, Vector vArgumentsParam,
      int nBrowseMode) throws GcqsQuerySystemException
    {
      try
      {
        this.closeStatements ();

        this.strMethodName = strMethod;

        this.vArguments = vArgumentsParam;

        this.prepare (nBrowseMode);

        return executeQuerys ();
      } catch (GcqsQuerySystemException ex)
      {
        throw ex;
      } catch (SQLException ex)
      {
        throw new GcqsQuerySystemException (
          -1L, ex.toString ());
      } // en try catch
    } // end execute

    /**
     * Same vector getResultSet reads, or null before any successful execute.
     */
    public Vector getResults ()
    {
      return vResultSet;
    } // end getResults

    public void closeStatements () throws SQLException
    {
      strError = new String ();

      boolean bError = false;

      try
      {
        if (preparedStatement != null)
          preparedStatement.close ();
      } catch (SQLException sqlex)
      {
        strError = strError +
          "Msg=" + sqlex.getMessage () + ", " +
          "Error code=" + sqlex.getErrorCode () + ", " +
          "State=" + sqlex.getSQLState () + "\r\n";
        bError = true;
      } // end try catch

      preparedStatement = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections ();
      // closeConnections resets strError, so the statement message saved above is placed before
      // any pool message, e.g. a statement error line followed by a pool line.
      strError = strStmtError + strError;
      if (bError || !bConnOk)
        throw new SQLException (strError);
    } // end closeStatements

    /**
     * Checks the block count first so a wrong call fails with code 6 before a connection is
     * borrowed.
     */
    private void prepare (int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
    {
      // Checks
      if (vArguments.size () != 1)
        throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

      // Checks
      if (!openConnections ())
        throw new SQLException (strError);

      preparedStatement = conndb.prepareStatement (
        "SELECT REMOTE_METHOD_ID FROM GCSS_REMOTE_METHOD",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // Set the maximum results to 0 for not limit the records number
      preparedStatement.setMaxRows (0);
    } //end prepare

    /**
     * Borrows a pooled connection only if none was supplied and none is held; an exception gives
     * false and its message in strError.
     */
    private boolean openConnections ()
    {
      boolean bOk = true;

      strError = new String ();

      // Not recieved connection
      if (!bSetConnection)
      {
        try
        {
          if (conndb == null)
            conndb = refPool.getConnection (
              "db",
              "GetAllRemoteMethods");
        } catch (Exception excp)
        {
          strError = strError +
            "Msg=" + excp.getMessage () + "\r\n";
          bOk = false;
        } // end try catch
      } // end if

      return bOk;
    } // end openConnections

    /**
     * conndb is cleared even if freeConnection throws, so the next run borrows a new connection.
     */
    private boolean closeConnections ()
    {
      boolean bOk = true;

      strError = new String ();

      // Not recieved connection
      if (!bSetConnection)
      {
        try
        {
          if (conndb != null)
            refPool.freeConnection (
              "db",
              "GetAllRemoteMethods",
              conndb);
        } catch (Exception excp)
        {
          strError = strError +
            "Msg=" + excp.getMessage () + "\r\n";
          bOk = false;
        } // end try catch

        conndb = null;
      }  // end if

      return bOk;
    } // end closeConnections

    /**
     * vResultSet changes only once executeQuery succeeds. SQLException maps to -1,
     * GcqsQuerySystemException is rethrown, other exceptions such as a non-Vector block map to -2.
     */
    private boolean executeQuerys ()
      throws GcqsQuerySystemException
    {
      try
      {
        // Variable initilitation
        Vector vResultSetAux = new Vector (1);
        Vector vResultSetQuery;
        Vector vQueryArgument;

        // For GET_ALL_REMOTE_METHODS executions
        vQueryArgument = (Vector) vArguments.get (0);
  
        // With no parameters, an empty block passes and a block with one value fails with code 1.
        if (vQueryArgument.size () != 0)
          throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
  
        vResultSetQuery = new Vector (2);
        vResultSetQuery.add (0, "GET_ALL_REMOTE_METHODS");
        vResultSetQuery.add (1, preparedStatement.executeQuery());
  
        vResultSetAux.add (0, vResultSetQuery);

        vResultSet = vResultSetAux;

        return true;
      } catch (SQLException sqlex)
      {
        throw new GcqsQuerySystemException (
          -1L, sqlex.toString ());
      } catch (GcqsQuerySystemException ex)
      {
        throw ex;
      } catch (Exception ex)
      {
        throw new GcqsQuerySystemException (-2L, ex.toString ());
      } // end try catch
    } // end executeQuerys
  }; // end GetAllRemoteMethods
