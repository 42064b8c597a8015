/*
 * Runs a parameterless read-only query for CODIGO and DESCRIPCION from CENBDT_V_SHP_ESTADOS and
 * exposes the open ResultSet under the name CENSHP_GC_ESTADOS_QUERY. execute closes the previous
 * statement and releases any pooled connection. prepare then checks for one argument block and
 * opens a connection, and executeQuerys checks that the block is empty and runs the statement.
 * Connections come from the pool named dbcenshp unless setConnection supplies one, after which the
 * caller owns it and this class never frees it.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_ESTADOS_METHOD implements IExecutorMethod
{
	private String strError      = null;
	private String strMethodName = null;
	private Vector vArguments    = null;
	private Vector vResultSet    = null;
	/**
	 * Set by setConnection and never cleared here; while true, pool open and release are skipped.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;

	private Pool       refPool    = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName  = strMethod;
		vArguments     = vArgumentValues;
	}

	/**
	 * Null is ignored; otherwise a held pooled connection is returned before being replaced.
	 */
	public void setConnection ( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector ( 1 );
		vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Only meaningful after a successful execute; any other name throws code 13.
	 */
	public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENSHP_GC_ESTADOS_QUERY" ) )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute () throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Closing first also closes the last ResultSet, so callers must finish reading before running
	 * again. SQLExceptions become code -1.
	 */
	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Arguments are replaced only after the old statement is closed, and stay replaced even if the
	 * run fails.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare ( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closing ps0 also closes the ResultSet it returned. The connection goes back to the pool even
	 * if the statement failed to close.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
  		if ( ps0 != null ) { ps0.close(); }
		}
		catch ( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// Saved because closeConnections clears strError; the final message is the statement error
		// followed by the release error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( !bError ) 
		{
			if ( bConnOk ) { return; }
		}
		throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Checked before taking a connection; code 6 when there is not exactly one block.
		if ( vArguments.size() != 1 ) 
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		if ( !openConnections() ) 
			throw new SQLException( strError );

		// 0: SELECT ESTADOS
		ps0 = conndbcenshp.prepareStatement( 
				"SELECT CODIGO, " 
			+ "          DESCRIPCION " 
			+ "     FROM  CENBDT_V_SHP_ESTADOS", 
			nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
		// 0 lifts the JDBC row limit.
		ps0.setMaxRows        ( 0 );
	}

	/**
	 * Asks the pool only when no connection is held and none was supplied; errors go to strError
	 * and a false return.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenshp == null )
				{
					conndbcenshp = refPool.getConnection ( "dbcenshp", "CENSHP_GC_ESTADOS_METHOD" );
				}
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Only pool-owned connections are freed; the field is cleared even if freeing fails.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenshp != null )
				{
					refPool.freeConnection ( "dbcenshp", "CENSHP_GC_ESTADOS_METHOD", conndbcenshp );
				}
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector (1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The query has no placeholders, so the block must be an empty Vector; a block with
			// any values raises code 1.
			if ( vQueryArgument.size() != 0 ) 			// SELECT ESTADOS
				throw new GcqsQuerySystemException( 1L,"Invalid number of arguments" );

			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add ( 0, "CENSHP_GC_ESTADOS_QUERY" );
			vResultSetQuery.add ( 1, ps0.executeQuery() );
			vResultSetAux.add ( 0, vResultSetQuery );

			// Assigned only after executeQuery succeeds, so a failed run leaves the previous,
			// already closed entry.
			vResultSet = vResultSetAux;
			return true;

		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
