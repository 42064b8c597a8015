/*
 * Runs one parameterised query that finds the initial transitions of an entity type for a context
 * and hands the open ResultSet to the caller. These are transitions with no source state whose
 * target state belongs to the type and whose context is the given one or none. An execute overload
 * closes the previous statement and pooled connection. prepare then checks the argument block,
 * gets a connection and compiles the SQL, and executeQuerys binds two numbers and stores the
 * result. A connection passed to setConnection is used instead of the pool and is never freed
 * here. strError is shared by the helpers to build failure messages.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GET_INITIAL_TRANSITION_CTX  implements isf.domain.gcqs.IExecutorMethod {

	private String     strError           = null; 
	private String     strMethodName      = null;
	private java.util.Vector     vArguments         = null;
	private java.util.Vector     vResultSet         = null;
	/**
	 * True once setConnection installs a caller's connection; the pool helpers then skip both
	 * fetching and freeing.
	 */
	private boolean    bSetConnection     = false;
	private java.sql.PreparedStatement     ps = null;
	private isf.db.Pool         refPool           = isf.db.Pool.getInstance();
	/**
	 * Stays open after execute because the returned ResultSet depends on it, until the next
	 * closeStatements.
	 */
	private java.sql.Connection conndb            = null;
		
	public void init (
		String   strMethod,       // [IN] Method name.
		      java.util.Vector     vArgumentValues, // [IN] Argument values.
		long     lUserId,         // [IN] User ID.
		String   strUserName,     // [IN] User name. 
		long     lProfileId,      // [IN] Profile ID.
		String   strLanguage,     // [IN] User language.
		String   strCountry       // [IN] User country.
	) 
	{
		strMethodName = strMethod;
		// User, profile and locale values are not kept.
		vArguments    = vArgumentValues;
	}

	public void setConnection ( 
		java.sql.Connection conn 
	)
	{
		// Null is ignored. Any pooled connection held is freed first, because the flag is still
		// false on the first call.
		if( conn != null ) {
			closeConnections ();
			conndb        = conn; 
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords () {

		Vector vMaxNumberOfRecords = new Vector (1);
		
		// One entry per query; 0 matches setMaxRows(0) in prepare, meaning no row limit under
		// JDBC.
		vMaxNumberOfRecords.add ( 0, new Integer(0) );
		
		return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(
    	String strQueryName             // [IN] Query name.
    ) throws NameNotFoundException
	{
		// Return the expected query.
		if( strQueryName.equals ( "GET_INITIAL_TRANSITION_CTX" ) ) 			
			return ( (ResultSet) (((Vector) vResultSet.get (0)).get (1) ) );
		else 
			throw new NameNotFoundException( 13L , strQueryName );
	}	
	
	public boolean execute () throws GcqsQuerySystemException {
		// Defaults to a forward-only ResultSet.
		return ( execute ( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute (
		int nBrowseMode                 // [IN] ResultSet mode parameter.
	) throws GcqsQuerySystemException
	{
		try {
			// The earlier statement, its ResultSet and any pooled connection are released before a
			// new query; a failure here is error -1.
			closeStatements();
			// Open connections.
			prepare ( nBrowseMode );	

			// Execute the querys.
			return ( executeQuerys ( ) );
		}	
		catch( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( SQLException ex ) {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
	}

	public boolean execute ( 
		String      strMethod,    // [IN] Method to execute.
        Vector		vArgumentsParam // [IN] Method arguments.
	) throws GcqsQuerySystemException
	{
        return ( execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute ( 
		String      strMethod,         // [IN] Method to execute.
		Vector   	vArgumentsParam,   // [IN] Method arguments.
		int         nBrowseMode        // [IN] ResultSet mode parameter.
	) throws GcqsQuerySystemException
	{
		try {
			// First closes the statements.
			closeStatements();

			// Set data.
			strMethodName  = strMethod;
			// Skipped when closing fails, so earlier arguments stay in place.
			vArguments     = vArgumentsParam;

			// Open connections.
			prepare( nBrowseMode );	
		
			// Execute the querys.
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( SQLException ex ) {
            throw new GcqsQuerySystemException( -1L, ex.toString() );
        }
	}


	public Vector getResults () {
		return vResultSet;
	}

	public void closeStatements () throws SQLException {

		strError = new String();
		boolean bError = false;
		
		// Close statements.		
		try {
			if (null != ps) { ps.close(); }
		} 
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the saved statement message is put back in front to
		// keep both failures.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(  bError || !bConnOk ) {
			throw new SQLException( strError );
		}
	}

	/**
	 * Two placeholders: entity type ID, then context ID. Rows for that context and context-free
	 * rows both come back. With ORDER BY CONTEXT_ID, whether context-free rows come first or last
	 * depends on how the database sorts NULL.
	 */
	private void prepare ( 
		int      nBrowseMode    // [IN] ResultSet mode parameter.
	) throws SQLException, GcqsQuerySystemException
	{
		// Check the arguments.
		if ( vArguments.size() != 1 ) {
			throw new GcqsQuerySystemException ( 6L, "Arguments blocks and number queries do not match" );
		}	

		// Open connections.
		if(  !openConnections() ) {
			throw new SQLException( strError );
		}

		// -- Create sentences.
		ps = conndb.prepareStatement(
		/****************** SQL QUERY ******************/
			// The select.
			// GET_INITIAL_TRANSITION_CTX
			"SELECT T.TRANSITION_ID  " +
			"FROM GCSM_TRANSITION T, GCSM_STATE_DEFINITION ST " +
			"WHERE ST.ENTITY_TYPE_ID = ? " +
			"AND ( T.CONTEXT_ID = ? " +
			"OR T.CONTEXT_ID IS NULL) " +
			"  AND T.TARGET_STATE_ID = ST.STATE_ID " +
			"AND T.FROM_STATE_ID IS NULL " +
			"AND NOT (T.TARGET_STATE_ID IS NULL) " +
			"ORDER BY CONTEXT_ID ASC, GUARD_CONDITION_ID ASC",
		/******************* OPTIONS *******************/
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY
         );

		// Set parameters.
		ps.setMaxRows( 0 );
	}

	private boolean openConnections() {

		boolean bOk   = true;                               
		// Reset so the message covers only this call; prepare raises it when false is returned.
		strError    = new String ();
			
		// Get connection.
		if( !bSetConnection ) {
			try {
				// An already held connection is reused rather than fetched again.
				if( conndb == null ) {
					conndb = refPool.getConnection ( "db", "GET_INITIAL_TRANSITION_CTX" ); 
				}
			}
			catch( Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}

	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError    = new String();
		
		// Free the connection.
		if( !bSetConnection ) {
			try {
				if( conndb != null ) { 
					refPool.freeConnection( "db", "GET_INITIAL_TRANSITION_CTX", conndb );
				}
			}
			catch( Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";		
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections gets a new connection.
			conndb = null;
		}
		
		return bOk;
	}

	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		try {
			// Initialize variables.
			Vector vResultSetAux = new Vector (1);
	
			// ********************* Query 'GET_INITIAL_TRANSITION_CTX' *********************
			Vector vQueryArgument = (Vector) vArguments.get (0);

			// Check the current number of arguments.
			if( vQueryArgument.size () != 2 ) {
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			}

			// Cast arguments according to the proper type 
			ps.setLong( 1, new Double ((String)vQueryArgument.get(0)).longValue());		
			ps.setLong( 2, new Double ((String)vQueryArgument.get(1)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "GET_INITIAL_TRANSITION_CTX" );
			// The ResultSet is left open on ps and conndb until the next execute or
			// closeStatements.
			vResultSetQuery.add (1, ps.executeQuery() );
			vResultSetAux.add (0, vResultSetQuery);

			// Update vResultSet.
			vResultSet = vResultSetAux;
			
			return true;
		}	
		catch ( SQLException sqlex ) {
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch ( Exception ex ) {
			// Any remaining failure, such as a bad cast or number format, maps to error -2.
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
	
}
