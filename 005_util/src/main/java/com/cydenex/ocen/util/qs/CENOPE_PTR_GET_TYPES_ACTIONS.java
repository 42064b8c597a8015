/*
 * Runs one fixed, read-only query that lists every row of CENOPE_PETR_TIPO_ACCION (ID_TIPO_ACC and
 * DES_TIPO_ACC) and returns the open ResultSet. Each execute first calls closeStatements to drop
 * the previous statement and pooled connection. Then prepare checks the argument blocks, opens a
 * connection and builds the statement, and executeQuerys checks the block and runs the query. The
 * connection comes from the shared Pool unless setConnection supplied one, in which case this
 * class neither opens nor releases it. Results stay open only until the next execute or
 * closeStatements, so the caller must read them in between.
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

public class CENOPE_PTR_GET_TYPES_ACTIONS implements IExecutorMethod {
		/**
		 * Holds the text of the latest failure from openConnections, closeConnections or
		 * closeStatements. Each of these resets it to empty before adding its "Msg=..." lines, so
		 * it only carries the errors of the last step.
		 */
		private String 					strError = null;
		private String 					strMethodName = null;
		private Vector 				vArguments = null;
		private Vector 				vResultSet = null;
		/**
		 * Becomes true once setConnection receives a non-null connection and is never reset. From
		 * then on this instance neither takes connections from the pool nor frees them, so the
		 * caller owns that connection.
		 */
		private boolean 				bSetConnection = false;
		private PreparedStatement   	 preparedStatement = null;
		private Pool 					refPool = Pool.getInstance();
		private Connection 			conndbcenope = null;
	
	
	/**
	 * Constructor Method
	 */
   public CENOPE_PTR_GET_TYPES_ACTIONS()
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
		// Only the method name and the argument blocks are kept; the user, profile and locale
		// parameters are not stored.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Returns to the pool any connection this instance fetched before the caller's
            // connection replaces it; once bSetConnection is true, this call does nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    /**
     * Returns one entry for the single query, holding 0. This is the same value prepare passes to
     * setMaxRows, which JDBC reads as no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this one query name is known. Its ResultSet sits at index 1 of the first entry
        // built by executeQuerys. Before a successful execute, vResultSet is still null and this
        // lookup fails.
        if ( strQueryName.equals("CENOPE_PTR_GET_TYPES_ACTIONS_QUERY") )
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
            // Closing first also closes the ResultSet from the previous run, because JDBC closes a
            // statement's result set with it. It also frees the old pooled connection before
            // prepare fetches a new one.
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
            // SQL failures from closing or preparing come out as code -1 carrying the exception
            // text.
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
            // prepare runs after these assignments, so its block count check sees the new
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
        // The reference is cleared even if close failed, so a later call never tries to close the
        // same statement again.
        preparedStatement = null;
        
        // closeConnections resets strError, so the statement error is set aside here and placed in
        // front of any connection error, for example "Msg=a, Error code=..., State=..." followed
        // by "Msg=b".
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Both steps run before this check, so a failed statement close still releases the
        // connection; either failure is reported as one SQLException.
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        //Check that the vector of arguments fits with the number of queries
        if ( vArguments.size() != 1)
          throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
          
        // When no connection could be obtained, the pool's message collected in strError becomes
        // the exception text.
        if (!openConnections())
            throw new SQLException(strError);
        String strSQL0 = null;
        strSQL0 =
"SELECT   \t   CENOPE_PETR_TIPO_ACCION.ID_TIPO_ACC,  \t   CENOPE_PETR_TIPO_ACCION.DES_TIPO_ACC  "
+"FROM  \tCENOPE_PETR_TIPO_ACCION";
      
        // nBrowseMode becomes the result set type (TYPE_FORWARD_ONLY from the overloads without a
        // mode), always with read-only concurrency.
        preparedStatement = conndbcenope.prepareStatement(strSQL0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);

    }
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // With a caller-supplied connection nothing is fetched and the result is true.
        if (!bSetConnection)
        {
              try
              {
                // A connection still held is reused. closeStatements normally clears it first, so
                // each execute fetches a fresh one from the pool entry "dbcenope".
                if ( conndbcenope == null ) 
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PTR_GET_TYPES_ACTIONS");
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
        // A connection supplied through setConnection is left open here, for its owner to close.
        if (!bSetConnection)
        {
              try
              {
                if ( conndbcenope != null )
                refPool.freeConnection("dbcenope", "CENOPE_PTR_GET_TYPES_ACTIONS", conndbcenope);
              }
              catch(Exception excp)
              {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
              }
              // Cleared even when freeing throws, so the next openConnections asks the pool for a
              // new connection.
              conndbcenope = null;
        }
        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // The query takes no parameters, so its block must be empty: an empty Vector passes,
            // and one holding any element gives code 1. vResultSet is replaced only after the
            // query has run.
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            //Query number 1, name CENOPE_PTR_GET_TYPES_ACTIONS_QUERY
            vQueryArgument = (Vector)vArguments.get(0);
            //Check that the correct number of arguments are passed
            if (vQueryArgument.size() != 0 )
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            // Each entry has the layout [query name, ResultSet], which getResultSet reads back at
            // index 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_PTR_GET_TYPES_ACTIONS_QUERY");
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
            // This catch comes before the general Exception catch so the code 1 check keeps its
            // code. Other runtime errors, such as a block that is not a Vector, become code -2.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
        return true;
    }
}
