/*
 * Looks up users in GCSS_USER whose NAME contains a caller-given text, ignoring case, and returns
 * USER_ID and NAME as an open ResultSet. The arguments are a vector with exactly one block, and
 * that block holds one String. prepare checks the block count and builds the statement on a
 * connection; executeQuerys checks the block size, binds the text and runs the query. Every
 * execute starts with closeStatements, which closes the last statement and frees any pooled
 * connection, so the results of one run can be read only until the next run. A connection given
 * through setConnection is used as it is and never returned to the pool.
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

public class GCGC_GET_SECURITY_USERS implements IExecutorMethod {
		private String 					strError = null;
		private String 					strMethodName = null;
		private Vector 				vArguments = null;
		private Vector 				vResultSet = null;
		/**
		 * Set by setConnection and never cleared. While true, openConnections and closeConnections
		 * leave conndb alone, so its lifetime belongs to the caller.
		 */
		private boolean 				bSetConnection = false;
		private PreparedStatement   	 preparedStatement = null;
		private Pool 					refPool = Pool.getInstance();
		private Connection 			conndb = null;
	
	
	/**
	 * Constructor Method
	 */
   public GCGC_GET_SECURITY_USERS()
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
		// Stores the method name and argument blocks for the execute overloads that take no
		// arguments; the user id, user name, profile and locale are dropped.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Frees a connection the pool gave earlier before switching over. After the first
            // successful call this does nothing, because bSetConnection is already true.
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }
    /**
     * One entry per query, 0 here, matching the setMaxRows(0) call in prepare, which JDBC treats
     * as no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // The name must match exactly, case included. Anything else, for example
        // "gcgc_get_security_users", raises NameNotFoundException with code 13.
        if ( strQueryName.equals("GCGC_GET_SECURITY_USERS") )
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
            // Closing first releases the previous statement, its ResultSet and the pooled
            // connection; a failure there is thrown before any new query runs.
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
            // Runs before the new name and arguments are stored, so if closing fails the old ones
            // stay in place.
            closeStatements();
            // These are stored before prepare, so prepare checks the block count of the new
            // arguments.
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
    public Vector getResults()
    {
        return vResultSet;
    }
    public void closeStatements() throws SQLException
    {
        // strError is rebuilt from empty on each call and collects the statement's message, error
        // code and SQL state.
        strError = new String();
        boolean bError = false;
        try
        {
            if ( preparedStatement != null )
                preparedStatement.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError
                          + "Msg=" + sqlex.getMessage() 
                           + ", Error code=" + sqlex.getErrorCode() 
                           + ", State=" + sqlex.getSQLState() 
                           + "\r\n";
            bError = true;
        }
        // Cleared whatever the close result, so the next call never closes the same statement
        // twice.
        preparedStatement = null;
        
        // closeConnections wipes strError, so the statement error is kept aside and joined in
        // front of the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // The connection has already been released before this throw, even when the statement
        // close failed.
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        //Check that the vector of arguments fits with the number of queries
        if ( vArguments.size() != 1)
          throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
          
        // Without a connection, the pool's message in strError becomes the SQLException text,
        // which execute turns into code -1.
        if (!openConnections())
            throw new SQLException(strError);
        String strSQL0 = null;
        // Both the column and the search text are upper-cased, and the text is wrapped in %, so
        // "ana" matches "JOHANA" and "Anabel". Any % or _ inside the text acts as a LIKE wildcard.
        strSQL0 =
"SELECT USER_ID,              NAME FROM GCSS_USER WHERE UPPER(NAME) LIKE UPPER('%' || ? || '%')";
      
        // The caller's browse mode sets the result set type; concurrency is always read-only.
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
                // A connection is fetched from the pool entry "db" only when none is held.
                if ( conndb == null ) 
                conndb = refPool.getConnection("db", "GCGC_GET_SECURITY_USERS");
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
                refPool.freeConnection("db", "GCGC_GET_SECURITY_USERS", conndb);
              }
              catch(Exception excp)
              {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
              }
              // Cleared even when freeing threw, so the next open asks the pool again.
              conndb = null;
        }
        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Results go into a local vector first; vResultSet changes only after the query has
            // run.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            //Query number 1, name GCGC_GET_SECURITY_USERS
            vQueryArgument = (Vector)vArguments.get(0);
            //Check that the correct number of arguments are passed
            if (vQueryArgument.size() != 1 )
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            // The single argument is cast to String. A non-String value throws ClassCastException,
            // which is reported below as code -2.
            preparedStatement.setString(1, (String)vQueryArgument.get(0) );
            Vector vResultSetQuery = new Vector(2);
            // Each entry has the layout [query name, ResultSet], which getResultSet reads back at
            // index 1.
            vResultSetQuery.add(0, "GCGC_GET_SECURITY_USERS");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Must come before the Exception catch, so the code 1 size error is rethrown unchanged
            // rather than rewrapped as -2.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
        return true;
    }
}
