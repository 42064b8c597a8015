/*
 * Reads IP_ADDRESS and UNTIL from GCSS_EXCLUDED_IP_ADDRESSES for rows whose UNTIL lies after a
 * date the caller passes as a string, and returns the open result set through IExecutorMethod. The
 * argument vector comes from init or the two-argument execute. Each execute closes the earlier
 * statement and releases a borrowed connection, prepare checks the blocks and builds the
 * parameterised statement, and executeQuerys binds the date, runs it and stores the result under
 * ACTIVE_EXCLUDED_IP_ADDRESSES_FOR_DATE. The result set lives until the next execute or
 * closeStatements. A connection from setConnection is used without ever being returned to the
 * pool; otherwise one is borrowed per run.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GetExcludedIPAddresses implements IExecutorMethod
  {
    // Attributes
    private String strError;
    private String strMethodName;
    /**
     * Argument blocks; exactly one block with exactly one element, the date string bound to the
     * UNTIL comparison.
     */
    private Vector vArguments;
    /**
     * One element after a successful run: a vector of the query name and its open ResultSet.
     */
    private Vector vResultSet;

    /**
     * Once true, openConnections and closeConnections skip the pool and keep the caller's
     * connection.
     */
    private boolean bSetConnection;
    private PreparedStatement preparedStatement;
    private Pool refPool;
    /**
     * Caller's connection or one borrowed from refPool, set back to null when a borrowed one is
     * released.
     */
    private Connection conndb ;

    // Constructors

    public GetExcludedIPAddresses ()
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
     * A null argument does nothing. A pooled connection still held is freed first, as
     * closeConnections stops freeing once the flag is set.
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
     * Reports 0, matching setMaxRows (0) in prepare, which JDBC takes as no row limit.
     */
    public Vector getMaxNumberOfRecords ()
    {
      Vector vMaxNumberOfRecords = new Vector (1);

      vMaxNumberOfRecords.add (0, new Integer (0));

      return vMaxNumberOfRecords;
    } // end getMaxNumberOfRecords

    /**
     * Only ACTIVE_EXCLUDED_IP_ADDRESSES_FOR_DATE is known; other names throw code 13. A successful
     * execute must come first.
     */
    public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
    {
      if (strQueryName.equals ("ACTIVE_EXCLUDED_IP_ADDRESSES_FOR_DATE"))
        return (ResultSet) (((Vector) this.vResultSet.get (0)).get (1));

      throw new NameNotFoundException (13, strQueryName);
    } // end getResultSet

    public boolean execute () throws GcqsQuerySystemException
    {
      return execute (ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /**
     * The previous statement, its result set and any borrowed connection are released before a new
     * statement is prepared; a SQLException from either step is rewrapped with code -1.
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
     * New arguments replace those from init only after the old statement has closed, so a failed
     * close keeps the earlier ones.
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

      // closeConnections restarts strError, so the statement message is saved here and joined with
      // any pool message; the connection is still released after a failed statement close, and
      // either failure gives one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections ();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
        throw new SQLException (strError);
    } // end closeStatements

    /**
     * Rejects anything but one argument block with code 6 before a connection is borrowed; a
     * connection failure becomes a SQLException holding the message from openConnections.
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

      // The single placeholder is bound in executeQuerys; only rows whose UNTIL is strictly later
      // than that date are returned.
      preparedStatement = conndb.prepareStatement (
        "SELECT IP_ADDRESS,UNTIL " +
        "FROM GCSS_EXCLUDED_IP_ADDRESSES  " +
        "WHERE UNTIL> ?",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // Set the maximum results to 0 for not limit the records number
      preparedStatement.setMaxRows (0);
    } //end prepare

    /**
     * Borrows only when no caller connection exists and none is held, so a held one is reused; any
     * exception becomes false with its message in strError.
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
              "GetExcludedIPAddresses");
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
     * conndb is cleared even when freeConnection throws, so the next run borrows afresh.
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
              "GetExcludedIPAddresses",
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
     * vResultSet is replaced only once the query has run. SQLException becomes -1,
     * GcqsQuerySystemException passes through, any other exception becomes -2.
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

        // For ACTIVE_EXCLUDED_IP_ADDRESSES_FOR_DATE executions
        vQueryArgument = (Vector) vArguments.get (0);
  
        // Exactly one value is required: an empty block or a block with two strings fails with
        // code 1.
        if (vQueryArgument.size () != 1)
          throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
  
        // The string goes through DateConverse.stringToDate and the result's milliseconds build a
        // java.sql.Date; any non-SQL exception while converting, such as a non-String argument,
        // ends as code -2.
        preparedStatement.setDate (1, new Date (DateConverse.stringToDate ((String) vQueryArgument.get (0)).getTime ()));
         
        vResultSetQuery = new Vector (2);
        vResultSetQuery.add (0, "ACTIVE_EXCLUDED_IP_ADDRESSES_FOR_DATE");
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
  }; // end GetExcludedIPAddresses
