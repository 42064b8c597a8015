/*
 * Lists every user in GCSS_USER, sorted by NAME, with one query that takes no parameters. It
 * selects ids, company, name, password, creation and programmed drop dates, the failed
 * authentication count, the next authentication date and the login name. Each execute releases the
 * previous statement and pooled connection, requires the arguments to be one empty block, and
 * prepares the statement on a pooled or caller-supplied connection. It then stores the open
 * ResultSet under the query name. A pooled connection is held from execute until closeStatements
 * or setConnection releases it.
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


public class ADM_GET_ALL_USER implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, conndb is the caller's and is never fetched from or returned to the pool.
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
	 * Ignores null. Otherwise it returns any pooled connection first, because after the flag is
	 * set that connection could no longer be freed here.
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
	 * A single 0 for the single query, consistent with setMaxRows(0), JDBC's no-limit value.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);		
		vMaxNumberOfRecords.add( 0, new Integer(0) );		
		return vMaxNumberOfRecords;
	}


	/**
	 * Reads index 1 of the stored pair. It requires a prior successful execute, and any other name
	 * raises code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("ADM_GET_ALL_USER"))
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
			// Under JDBC, closing the old statement also closes the ResultSet it produced, so
			// earlier results are unusable after this call.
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
			// Only SQLException is wrapped, with code -1; GcqsQuerySystemException passes through
			// as thrown.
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
			
			// Replaces whatever init stored, before prepare validates it.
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
        
		// Always cleared, so prepare starts from a new statement.
		ps0   = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// Restores the statement message that closeConnections wiped and appends the pool message
		// to it.
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
		{
			throw new SQLException ( strError );
		}
	}
    
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is needed for the one query; any other count gives code 6.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		
		if ( !openConnections() )
			throw new SQLException( strError );
					
		ps0 = conndb.prepareStatement( "SELECT " +
    		"USER_ID, " +
    		"ID_ACCESS_CONFIGURATION, " +
    		"COMPANY_ID, " +
    		"NAME, " +
    		"PASSWORD, " +
    		"CREATION_DATE, " +
    		"PROGRAMMED_DROP_DATE, " +
    		"FAILED_AUTHENTIF_ATTEMPTS, " +
    		"NEXT_AUTHENTIFICATION_DATE, " +
    		"LOGIN_NAME " +
    		"FROM GCSS_USER " +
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
				// Reuses a held connection and asks the pool only when conndb is null.
				if (conndb == null)
				{
					conndb = refPool.getConnection( "db", "ADM_GET_ALL_USER" );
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
        	if (!bSetConnection)
        	{
	        	try
	        	{
	          		if ( conndb != null )
	            		{
	            			refPool.freeConnection( "db", "ADM_GET_ALL_USER", conndb );
	            		}
	        	}
	        	catch( Exception excp )
	        	{
	          		strError += "Msg=" + excp.getMessage() + "\r\n";
	          		bOk = false;
	        	}
			// Cleared even after a failed free, so the next run fetches a new connection.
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

			// Must be empty, since the SQL has no placeholders; otherwise code 1 is raised.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "ADM_GET_ALL_USER");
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
            // Rethrown ahead of the generic catch so its code is kept rather than replaced by -2.
            throw (ex);
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
