/*
 * Reads SYSTEM_NAME and VERSION from GCOMS_SYSTEM_VERSION and hands the open result set back to
 * the query-system caller through IExecutorMethod. The argument vector is set by init or by the
 * two-argument execute. Every execute closes the prior statement and releases a borrowed
 * connection, prepare validates the blocks and builds the statement, and executeQuerys runs it and
 * stores the result under GET_OMS_SYSTEM_VERSION. That result set stays open only until the next
 * execute or closeStatements. With setConnection the caller's connection is used and never passed
 * to the pool; otherwise a pooled connection is borrowed for each run.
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

public class GetOMSSystemVersion implements IExecutorMethod
  {
    // Attributes
    private String strError;
    private String strMethodName;
    /**
     * Argument blocks; one block is required and it must be an empty Vector, since the query takes
     * no parameters.
     */
    private Vector vArguments;
    /**
     * After a successful run, one element: a vector of the name GET_OMS_SYSTEM_VERSION and its
     * open ResultSet.
     */
    private Vector vResultSet;

    /**
     * Set by setConnection; afterwards the pool is left out of openConnections and
     * closeConnections.
     */
    private boolean bSetConnection;
    private PreparedStatement preparedStatement;
    private Pool refPool;
    /**
     * Caller's connection or a pooled one, cleared when a borrowed one is released.
     */
    private Connection conndb ;

    // Constructors

    public GetOMSSystemVersion ()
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
     * Null is ignored. Any pooled connection still held is freed first, since after the flag is
     * set closeConnections frees nothing.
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
     * A single 0, matching setMaxRows (0) in prepare, which JDBC reads as no row limit.
     */
    public Vector getMaxNumberOfRecords ()
    {
      Vector vMaxNumberOfRecords = new Vector (1);

      vMaxNumberOfRecords.add (0, new Integer (0));

      return vMaxNumberOfRecords;
    } // end getMaxNumberOfRecords

    /**
     * Other names than GET_OMS_SYSTEM_VERSION throw code 13; the result set is the one stored by
     * the last successful execute.
     */
    public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
    {
      if (strQueryName.equals ("GET_OMS_SYSTEM_VERSION"))
        return (ResultSet) (((Vector) this.vResultSet.get (0)).get (1));

      throw new NameNotFoundException (13, strQueryName);
    } // end getResultSet

    public boolean execute () throws GcqsQuerySystemException
    {
      return execute (ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /**
     * Old statement and borrowed connection are released before preparing so at most one of each
     * stays open; a SQLException from closing or preparing becomes code -1.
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
     * The new arguments take effect only after the old statement has closed, so a failed close
     * leaves the previous ones in force.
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
     * Same vector getResultSet reads from, or null until an execute succeeds.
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
      // closeConnections restarts strError, so the saved statement message is put back ahead of
      // any pool message.
      strError = strStmtError + strError;
      if (bError || !bConnOk)
        throw new SQLException (strError);
    } // end closeStatements

    /**
     * Wrong block counts fail with code 6 before any connection is borrowed.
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
        "SELECT SYSTEM_NAME, VERSION FROM GCOMS_SYSTEM_VERSION",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // Set the maximum results to 0 for not limit the records number
      preparedStatement.setMaxRows (0);
    } //end prepare

    /**
     * Takes a pooled connection only when none was supplied and none is held; on an exception
     * returns false with the message in strError.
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
              "GetOMSSystemVersion");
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
     * conndb is nulled even if freeConnection throws, so the next run borrows a new connection.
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
              "GetOMSSystemVersion",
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
     * vResultSet is replaced only after executeQuery returns. SQLException maps to -1,
     * GcqsQuerySystemException is rethrown, any other exception, such as a non-Vector block, maps
     * to -2.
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

        // For GET_OMS_SYSTEM_VERSION executions
        vQueryArgument = (Vector) vArguments.get (0);
  
        // No parameters: an empty block passes, a block with any value fails with code 1.
        if (vQueryArgument.size () != 0)
          throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
  
        vResultSetQuery = new Vector (2);
        vResultSetQuery.add (0, "GET_OMS_SYSTEM_VERSION");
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
  }; // end GetOMSSystemVersion
