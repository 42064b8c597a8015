/*
 * Fetches CONTEXT_ID, ACTIVITY_ID and IMPLEMENTATION from GCSM_ACTIVITY_IMPL for one context id
 * and returns the open ResultSet. Callers pass one argument block holding a single numeric String.
 * prepare checks the block count and builds the statement on a connection; executeQuerys checks
 * the block, converts the text to a long, binds it and runs the query. Each execute first runs
 * closeStatements, closing the previous statement and its results and freeing any pooled
 * connection. A connection supplied through setConnection replaces the pool for good.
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

public class GCSM_GET_ACTIVITY_IMPL implements IExecutorMethod {
		private String 					strError = null;
		private String 					strMethodName = null;
		private Vector 				vArguments = null;
		private Vector 				vResultSet = null;
		/**
		 * After setConnection this stays true, so the pool is no longer used and the caller must
		 * close conndb.
		 */
		private boolean 				bSetConnection = false;
		private PreparedStatement   	 preparedStatement = null;
		private Pool 					refPool = Pool.getInstance();
		private Connection 			conndb = null;
	
	
	/**
	 * Constructor Method
	 */
   public GCSM_GET_ACTIVITY_IMPL()
    {
    }
   
	/**
	 * 
	 * init Method
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init (String strMethod, 
				   			   Vector vArgumentValues,
	                          long lUserId, 
	                          String strUserName,
	                          long lProfileId, 
	                          String strLanguage,
	                          String strCountry)
	{
		// Saves the method name and argument blocks; the other parameters are ignored.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Any pooled connection already held is freed before the caller's connection replaces
            // it.
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }
    public Vector getMaxNumberOfRecords()
    {
        // The single 0 entry matches the setMaxRows(0) call in prepare, which JDBC treats as no
        // row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Any other name, including a different case, raises NameNotFoundException with code 13.
        if ( strQueryName.equals("GCSM_GET_ACTIVITY_IMPL") )
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Ends the previous run first, so its ResultSet is closed and its pooled connection
            // returned before a new one is taken.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute (String strMethod, 
                                        Vector vArgumentsParam, 
                                        int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // Stored before prepare runs, so prepare's block count check sees the new arguments.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }
    /**
     * Holds [["GCSM_GET_ACTIVITY_IMPL", ResultSet]] after a run, and null before the first one.
     */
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
            if ( preparedStatement != null )
                preparedStatement.close();
        }
        catch (SQLException sqlex)
        {
            // Message, vendor error code and SQL state are gathered into strError for the thrown
            // SQLException.
            strError = strError
                          + "Msg=" + sqlex.getMessage() 
                           + ", Error code=" + sqlex.getErrorCode() 
                           + ", State=" + sqlex.getSQLState() 
                           + "\r\n";
            bError = true;
        }
        // Cleared even if close failed, so it is never closed twice.
        preparedStatement = null;
        
        // Kept aside because closeConnections resets strError; both errors end up in one message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Throws only after the connection step has run, so a statement failure does not keep the
        // connection.
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        //Check that the vector of arguments fits with the number of queries
        if ( vArguments.size() != 1)
          throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
          
        // When the pool gives no connection, its message becomes the SQLException text, which
        // execute reports as code -1.
        if (!openConnections())
            throw new SQLException(strError);
        String strSQL0 = null;
        strSQL0 =
"SELECT CONTEXT_ID, ACTIVITY_ID,IMPLEMENTATION FROM GCSM_ACTIVITY_IMPL WHERE CONTEXT_ID = ?";
      
        // nBrowseMode sets the result set type; concurrency is always read-only.
        preparedStatement = conndb.prepareStatement(strSQL0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);

    }
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
              try
              {
                // A connection is borrowed from the pool entry "db" only when none is held.
                if ( conndb == null ) 
                conndb = refPool.getConnection("db", "GCSM_GET_ACTIVITY_IMPL");
              }
              catch(Exception excp)
              {
                 strError = strError 
                 + "Msg=" + excp.getMessage()
                  + "\r\n";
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
              try
              {
                if ( conndb != null )
                refPool.freeConnection("db", "GCSM_GET_ACTIVITY_IMPL", conndb);
              }
              catch(Exception excp)
              {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
              }
              // Cleared even when freeing failed, so the next open borrows a new one.
              conndb = null;
        }
        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Exactly one argument is expected, for the single ? placeholder; any other block size
            // gives code 1.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            //Query number 1, name GCSM_GET_ACTIVITY_IMPL
            vQueryArgument = (Vector)vArguments.get(0);
            //Check that the correct number of arguments are passed
            if (vQueryArgument.size() != 1 )
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            // The text goes through a double, so "42" binds 42, "7.9" binds 7 and "1e3" binds
            // 1000. Non-numeric text throws NumberFormatException, and a non-String argument
            // throws ClassCastException; both become code -2.
            preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue() );
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_IMPL");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after the query has run, so a failure leaves it
            // unchanged.
            vResultSet = vResultSetAux;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Sits before the Exception catch, so the code 1 size error is not rewrapped as -2.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
        return true;
    }
}
