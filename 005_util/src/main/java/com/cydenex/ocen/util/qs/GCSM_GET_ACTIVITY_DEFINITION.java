/*
 * Reads every row of GCSM_ACTIVITY_DEFINITION (ACTIVITY_ID, DEFAULT_IMPLEMENTATION, DESCRIPTION,
 * NAME) with a single parameterless query and returns the open ResultSet. The arguments must be a
 * vector holding one empty block. execute closes the previous run through closeStatements, then
 * prepare obtains a connection and builds the statement, and executeQuerys checks the block and
 * stores [name, ResultSet]. Connections come from the Pool entry "db" and go back on the next
 * close, unless setConnection supplied one, which is then never opened or freed here.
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

public class GCSM_GET_ACTIVITY_DEFINITION implements IExecutorMethod {
		private String 					strError = null;
		private String 					strMethodName = null;
		private Vector 				vArguments = null;
		private Vector 				vResultSet = null;
		/**
		 * Once true, both connection helpers skip the pool entirely, leaving conndb under the
		 * control of whoever passed it in.
		 */
		private boolean 				bSetConnection = false;
		private PreparedStatement   	 preparedStatement = null;
		private Pool 					refPool = Pool.getInstance();
		private Connection 			conndb = null;
	
	
	/**
	 * Constructor Method
	 */
   public GCSM_GET_ACTIVITY_DEFINITION()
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
		// Only these two values are kept; the user and locale parameters have no effect on this
		// query.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Any pooled connection is returned before conndb is overwritten; a null argument
            // leaves everything unchanged.
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }
    public Vector getMaxNumberOfRecords()
    {
        // Holds 0 for the single query, the same limit prepare gives setMaxRows, meaning no row
        // limit in JDBC.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Reads the ResultSet from entry 0, index 1. Before any successful execute, vResultSet is
        // null and this fails.
        if ( strQueryName.equals("GCSM_GET_ACTIVITY_DEFINITION") )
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
            // Also closes the ResultSet handed out by the previous run, since JDBC closes it with
            // its statement.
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
            // A close failure here stops the call before the new arguments are stored.
            closeStatements();
            // Assigned before prepare, so the block count check in prepare applies to the new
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
    /**
     * Returns the whole list, [["GCSM_GET_ACTIVITY_DEFINITION", ResultSet]] after a run, or null
     * before the first run.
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
            // Message, vendor error code and SQL state are kept so that the thrown SQLException
            // shows all three.
            strError = strError
                          + "Msg=" + sqlex.getMessage() 
                           + ", Error code=" + sqlex.getErrorCode() 
                           + ", State=" + sqlex.getSQLState() 
                           + "\r\n";
            bError = true;
        }
        // Cleared even on failure, so the statement is never closed twice.
        preparedStatement = null;
        
        // Needed because closeConnections resets strError; the statement error is placed first,
        // then any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    /**
     * A null argument vector fails at the size check with a NullPointerException, which passes
     * through execute, since execute only catches GcqsQuerySystemException and SQLException.
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        //Check that the vector of arguments fits with the number of queries
        if ( vArguments.size() != 1)
          throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
          
        if (!openConnections())
            throw new SQLException(strError);
        String strSQL0 = null;
        strSQL0 =
"SELECT ACTIVITY_ID,DEFAULT_IMPLEMENTATION,DESCRIPTION,NAME FROM GCSM_ACTIVITY_DEFINITION";
      
        // nBrowseMode chooses forward-only or scrollable results; updates through the ResultSet
        // are never allowed.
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
                // Reuses a held connection; after closeStatements it is null, so each run borrows
                // a fresh one.
                if ( conndb == null ) 
                conndb = refPool.getConnection("db", "GCSM_GET_ACTIVITY_DEFINITION");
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
                refPool.freeConnection("db", "GCSM_GET_ACTIVITY_DEFINITION", conndb);
              }
              catch(Exception excp)
              {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
              }
              // Cleared even if freeing threw, so openConnections borrows a new connection next
              // time.
              conndb = null;
        }
        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // No SQL parameters exist, so the block must have size 0; one element, for example,
            // gives code 1.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            //Query number 1, name GCSM_GET_ACTIVITY_DEFINITION
            vQueryArgument = (Vector)vArguments.get(0);
            //Check that the correct number of arguments are passed
            if (vQueryArgument.size() != 0 )
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_DEFINITION");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery returns, so a failing run leaves vResultSet as it
            // was.
            vResultSet = vResultSetAux;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Placed before the Exception catch, so the size error keeps code 1; other runtime
            // errors become code -2.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
        return true;
    }
}
