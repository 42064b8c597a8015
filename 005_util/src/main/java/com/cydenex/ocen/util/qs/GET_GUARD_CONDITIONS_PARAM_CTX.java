/*
 * Runs one parameterised query that lists each semantic of a guard condition with its value in a
 * given context, and hands the open ResultSet to the caller through the IExecutorMethod interface.
 * Each execute overload works in three steps. closeStatements releases the previous statement and
 * any pooled connection. prepare checks the argument blocks, gets a connection and compiles the
 * SQL. executeQuerys binds five numeric arguments and stores the result for getResultSet and
 * getResults. The connection comes from the shared pool unless setConnection supplied one.
 * strError is shared by the helpers and carries pool and JDBC messages into the SQLException they
 * lead to.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GET_GUARD_CONDITIONS_PARAM_CTX implements isf.domain.gcqs.IExecutorMethod {
	
private String     strError           = null; 
private String     strMethodName      = null;
private java.util.Vector     vArguments         = null;
private java.util.Vector     vResultSet         = null;
/**
 * Becomes true once setConnection installs a caller's connection; from then on openConnections and
 * closeConnections leave conndb alone and the pool is not used.
 */
private boolean    bSetConnection     = false;
/**
 * Statement from the last prepare. The ResultSet handed out comes from it, and JDBC closes a
 * statement's result set along with it, so closeStatements also ends that ResultSet.
 */
private java.sql.PreparedStatement     ps = null;
private isf.db.Pool         refPool           = isf.db.Pool.getInstance();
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
		// Only the method name and the argument blocks are kept; the user, profile, language and
		// country values are not stored.
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	public void setConnection ( 
		java.sql.Connection conn 
	)
	{
		// A null connection is ignored. On the first call bSetConnection is still false, so
		// closeConnections returns any pooled connection already held before it is replaced. After
		// that the flag makes it do nothing.
		if( conn != null ) {
			closeConnections ();
			conndb        = conn; 
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords () {

		Vector vMaxNumberOfRecords = new Vector (1);
		// One entry per query, here a single 0, matching the setMaxRows(0) in prepare, which JDBC
		// reads as no row limit.
		vMaxNumberOfRecords.add ( 0, new Integer(0) );
		
		return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(
    	String strQueryName             // [IN] Query name.
    ) throws NameNotFoundException
	{
		// Return the expected query.
		if( strQueryName.equals ( "GET_GUARD_CONDITIONS_PARAM_CTX" ) ) 			
			return ( (ResultSet) (((Vector) vResultSet.get (0)).get (1) ) );
		else 
			throw new NameNotFoundException( 13L , strQueryName );
	}	
	
	public boolean execute () throws GcqsQuerySystemException {
		return ( execute ( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute (
		int nBrowseMode                 // [IN] ResultSet mode parameter.
	) throws GcqsQuerySystemException
	{
		try {
			// Closing first releases the earlier statement, its ResultSet and any pooled
			// connection, so prepare gets a fresh one; a failure here becomes error -1 and no
			// query runs.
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
			// Reached only if the close succeeded, so a close failure leaves the previous method
			// name and arguments in place.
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
		// closeConnections resets strError, so the statement message saved above is put back in
		// front; a statement failure and a pool failure end in one message with both lines.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(  bError || !bConnOk ) {
			throw new SQLException( strError );
		}
	}

	/**
	 * The SQL returns each semantic of the guard condition once. The first SELECT gives its
	 * DEFAULT_VALUE when the context sets no value for it, and the part after UNION gives the
	 * context's VALUE when it does. Placeholders 1, 3 and 5 take the guard condition ID, and 2 and
	 * 4 take the context ID.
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
			// GET_GUARD_CONDITIONS_PARAM_CTX
			"SELECT DISTINCT SEMANTIC, DEFAULT_VALUE AS VALUE " +
			"FROM GCSM_CONDITION_VARIABLES " +
			"WHERE GUARD_CONDITION_ID = ? " +
			"AND SEMANTIC " +
			"NOT IN " +
			"(SELECT V.SEMANTIC" + 
			"   FROM GCSM_CONDITION_VARIABLES V, GCSM_CTX_CONDITION_VARIABLES CTX_V" + 
			"   WHERE CTX_V.CONTEXT_ID = ? " +
			"AND V.GUARD_CONDITION_ID = ? " +
			"AND V.GUARD_CONDITION_ID = CTX_V.GUARD_CONDITION_ID " + 
			"AND V.SEMANTIC = CTX_V.SEMANTIC) " +
			"UNION " +
			"SELECT DISTINCT V.SEMANTIC, CTX_V.VALUE " +
			"FROM GCSM_CONDITION_VARIABLES V, GCSM_CTX_CONDITION_VARIABLES CTX_V " +
			"WHERE CTX_V.CONTEXT_ID = ? " +
			"AND V.GUARD_CONDITION_ID = ? " +
			"AND V.GUARD_CONDITION_ID = CTX_V.GUARD_CONDITION_ID " +
			"AND V.SEMANTIC = CTX_V.SEMANTIC",
		/******************* OPTIONS *******************/
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY
         );

		// Set parameters.
		ps.setMaxRows( 0 );
	}

	private boolean openConnections() {

		boolean bOk   = true;                               
		// Reset so the message covers only this call; prepare throws it as an SQLException when
		// false comes back.
		strError    = new String ();
			
		// Get connection.
		if( !bSetConnection ) {
			try {
				// A connection still held is reused instead of fetched again; the key pair "db"
				// plus class name matches the one given to freeConnection.
				if( conndb == null ) {
					conndb = refPool.getConnection ( "db", "GET_GUARD_CONDITIONS_PARAM_CTX" ); 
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
					refPool.freeConnection( "db", "GET_GUARD_CONDITIONS_PARAM_CTX", conndb );
				}
			}
			catch( Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";		
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections fetches a new
			// connection.
			conndb = null;
		}
		
		return bOk;
	}

	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		try {
			// Initialize variables.
			Vector vResultSetAux = new Vector (1);
	
			// ********************* Query 'GET_GUARD_CONDITIONS_PARAM_CTX' *********************
			Vector vQueryArgument = (Vector) vArguments.get (0);

			// Check the current number of arguments.
			if( vQueryArgument.size () != 5 ) {
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			}

			// Cast arguments according to the proper type 
			ps.setLong( 1, new Double ((String)vQueryArgument.get(0)).longValue());		
			ps.setLong( 2, new Double ((String)vQueryArgument.get(1)).longValue());
			ps.setLong( 3, new Double ((String)vQueryArgument.get(2)).longValue());
			ps.setLong( 4, new Double ((String)vQueryArgument.get(3)).longValue());
			ps.setLong( 5, new Double ((String)vQueryArgument.get(4)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "GET_GUARD_CONDITIONS_PARAM_CTX" );
			vResultSetQuery.add (1, ps.executeQuery() );
			// The ResultSet stays open on ps and conndb, and a pooled connection goes back only
			// through closeStatements or the next execute; vResultSet is replaced only after the
			// query ran.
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
			// Anything else, such as a bad cast or an unparsable number, becomes error -2. JDBC
			// failures become -1, and the class's own errors pass through unchanged.
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
	
}
