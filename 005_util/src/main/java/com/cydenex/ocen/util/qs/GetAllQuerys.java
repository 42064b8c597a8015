/*
 * Runs one fixed query that reads every QUERY_NAME from GCSS_QUERY and hands the open result set
 * back to the query-system caller through IExecutorMethod. Arguments arrive through init or the
 * two-argument execute. Each execute first closes the last statement and releases any borrowed
 * connection, then prepare checks the argument blocks and opens a statement, and executeQuerys
 * runs it and stores the result under GET_ALL_QUERYS. The result set stays open only until the
 * next execute or closeStatements. A connection given through setConnection is used as is and
 * never returned to the pool; otherwise one is borrowed from the pool for each run.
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

public class GetAllQuerys implements IExecutorMethod
  {
    // Attributes
    private String strError;
    private String strMethodName;
    /**
     * Outer vector of argument blocks; prepare needs exactly one block and executeQuerys needs
     * that block to be an empty Vector.
     */
    private Vector vArguments;
    /**
     * Result of the last successful run: one element, itself a two-element vector of the query
     * name and its open ResultSet.
     */
    private Vector vResultSet;

    /**
     * Set once setConnection supplies a connection; from then on openConnections and
     * closeConnections leave conndb alone instead of using the pool.
     */
    private boolean bSetConnection;
    private PreparedStatement preparedStatement;
    private Pool refPool;
    private Connection conndb ;

    // Constructors

    public GetAllQuerys ()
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
     * A null argument is ignored. A pooled connection still held is released first, because once
     * the flag is set closeConnections would no longer return it.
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
     * Returns a one-element vector holding 0, matching setMaxRows (0) in prepare, where JDBC reads
     * zero as no row limit.
     */
    public Vector getMaxNumberOfRecords ()
    {
      Vector vMaxNumberOfRecords = new Vector (1);

      vMaxNumberOfRecords.add (0, new Integer (0));

      return vMaxNumberOfRecords;
    } // end getMaxNumberOfRecords

    /**
     * Only GET_ALL_QUERYS is known and any other name throws code 13; it reads what executeQuerys
     * stored, so a successful execute must come first.
     */
    public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
    {
      if (strQueryName.equals ("GET_ALL_QUERYS"))
        return (ResultSet) (((Vector) this.vResultSet.get (0)).get (1));

      throw new NameNotFoundException (13, strQueryName);
    } // end getResultSet

    public boolean execute () throws GcqsQuerySystemException
    {
      return execute (ResultSet.TYPE_FORWARD_ONLY);
    } // end execute

    /**
     * closeStatements runs first so the previous statement, its result set and any borrowed
     * connection are released before new ones open; a SQLException from either step is rewrapped
     * with code -1.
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
     * Like execute (int), but replaces the arguments given to init; the replacement happens after
     * the old statement closes, so a failed close keeps the old arguments.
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

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections ();
      // closeConnections restarts strError, so the saved statement message is put back in front of
      // any pool message.
      strError = strStmtError + strError;
      if (bError || !bConnOk)
        throw new SQLException (strError);
    } // end closeStatements

    /**
     * Fails with code 6 unless there is exactly one argument block, before any connection is
     * taken; a connection failure surfaces as a SQLException carrying the message from
     * openConnections.
     */
    private void prepare (int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
    {
      // Checks
      if (vArguments.size () != 1)
        throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

      if (!openConnections ())
        throw new SQLException (strError);

      preparedStatement = conndb.prepareStatement ("SELECT QUERY_NAME FROM GCSS_QUERY", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Set the maximum results to 0 for not limit the records number
      preparedStatement.setMaxRows (0);
    } //end prepare

    /**
     * Borrows from the pool only when no caller connection was supplied and none is held, so a
     * held connection is reused; any exception becomes false with its message in strError.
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
            conndb = refPool.getConnection ("db", "GetAllQuerys");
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
     * conndb is cleared even when freeConnection throws, so the next openConnections borrows a
     * fresh connection.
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
            refPool.freeConnection ("db", "GetAllQuerys", conndb);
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
     * vResultSet is replaced only after executeQuery succeeds. A SQLException becomes code -1, a
     * GcqsQuerySystemException passes through, and anything else, such as a block that is not a
     * Vector, becomes code -2.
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

        // For GET_ALL_QUERYS executions
        vQueryArgument = (Vector) vArguments.get (0);
  
        // No arguments are taken: an empty block passes, a block with one element fails with code
        // 1.
        if (vQueryArgument.size () != 0)
          throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
  
        vResultSetQuery = new Vector (2);
        vResultSetQuery.add (0, "GET_ALL_QUERYS");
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
  }; // end GetAllQuerys
