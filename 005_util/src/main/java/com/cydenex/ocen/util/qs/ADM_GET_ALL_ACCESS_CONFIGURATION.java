/*
 * Reads every row of GCSS_ACCESS_CONFIGURATION, with its base and six numbered name and
 * description columns, ordered by NAME, through one fixed query that takes no parameters. Each
 * execute call first closes the earlier statement and releases a pooled connection. It then checks
 * that the argument vector is one empty block, prepares the statement on a pooled or
 * caller-supplied connection, and stores a one-entry result that pairs the query name with its
 * open ResultSet. A pooled connection stays held after execute until closeStatements is called,
 * and one supplied through setConnection is never released here.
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


public class ADM_GET_ALL_ACCESS_CONFIGURATION implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection; after that openConnections and closeConnections
	 * never touch conndb, so the caller owns that connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}
 
	/**
	 * A null argument changes nothing. Any pooled connection is freed before the flag is set,
	 * because closeConnections skips the pool once the flag is true.
	 */
	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();			
			conndb        = conn;
			bSetConnection = true;
		}
	}
 
	/**
	 * One entry per query; the 0 mirrors setMaxRows(0) in prepare, which JDBC reads as no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);		
		vMaxNumberOfRecords.add( 0, new Integer(0) );		
		return vMaxNumberOfRecords;
	}


	/**
	 * Valid only after a successful execute, since vResultSet is null until then. The name must
	 * match exactly; any other name raises code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("ADM_GET_ALL_ACCESS_CONFIGURATION"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		
		throw new NameNotFoundException(13, strQueryName);
	}	
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{   
		try
		{
			// Closing first frees the previous statement and pooled connection, so prepare fetches
			// a fresh one; under JDBC this also closes any ResultSet returned earlier.
			closeStatements();
			prepare( nBrowseMode );
		
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw (ex);
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{			
			closeStatements();
			
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare( nBrowseMode );
			
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw (ex);
		}		
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1, ex.toString() );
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
			if ( ps0 != null )
				ps0.close();
        }
		catch ( SQLException sqlex )
		{
			strError += "Msg="        	+ sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State="    	+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}      
        
		ps0   = null;
		// closeConnections resets strError, so the statement message is kept here and prepended.
		// If both closing steps fail, one SQLException carries both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
		{
			throw new SQLException ( strError );
		}
	}
    
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query. Two blocks, for instance, fail
		// with code 6 before a connection is opened.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		
		if ( !openConnections() )
			throw new SQLException( strError );
					
		ps0 = conndb.prepareStatement( "SELECT " +
    		"ID_ACCESS_CONFIGURATION, " +
    		"NAME, " +
    		"NAME1, " +
    		"NAME2, " +
    		"NAME3, " +
    		"NAME4, " +
    		"NAME5, " +
    		"NAME6, " +
    		"DESCRIPTION, " +
    		"DESCRIPTION1, " +
    		"DESCRIPTION2, " +
    		"DESCRIPTION3, " +
    		"DESCRIPTION4, " +
    		"DESCRIPTION5, " +
    		"DESCRIPTION6 " +
    		"FROM GCSS_ACCESS_CONFIGURATION " +
    		"ORDER BY NAME",
			nBrowseMode, 
			ResultSet.CONCUR_READ_ONLY );
		ps0.setMaxRows( 0 );
	}
 
	private boolean openConnections()
	{
		boolean bOk = true;
        
		strError 	= new String();
        
        	if (!bSetConnection)
        	{
			try
			{
				if (conndb == null)
				{
					conndb = refPool.getConnection( "db", "ADM_GET_ALL_ACCESS_CONFIGURATION" );
				}
			}
          catch ( Exception excp )
			{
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
        	// A caller-supplied connection is left open and untouched, and the method returns
        	// true.
        	if (!bSetConnection)
        	{
	        	try
	        	{
	          		if ( conndb != null )
	            		{
	            			refPool.freeConnection( "db", "ADM_GET_ALL_ACCESS_CONFIGURATION", conndb );
	            		}
	        	}
	        	catch( Exception excp )
	        	{
	          		strError += "Msg=" + excp.getMessage() + "\r\n";
	          		bOk = false;
	        	}
			conndb = null;
        }
        return bOk;
	}
	    
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The query has no parameters, so the block must be empty. One element fails with code
			// 1, and a block that is not a Vector fails the cast and surfaces as code -2.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Index 0 holds the query name and index 1 the ResultSet that getResultSet reads back.
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "ADM_GET_ALL_ACCESS_CONFIGURATION");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
            throw (ex);
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
