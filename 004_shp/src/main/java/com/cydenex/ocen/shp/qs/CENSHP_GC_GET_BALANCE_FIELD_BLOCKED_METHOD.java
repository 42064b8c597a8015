/*
 * Lists the date, balance configuration id and client code of CENSHP_GC_BALANCE_CALCULOS rows
 * whose configuration has a given COD_TIPO_BALANCE, whose date falls in a day range, and whose
 * BLOQUEADO is not 0. One argument block of three Strings drives it: the type code and the first
 * and last day as YYYY-MM-DD text. execute closes the previous statement and pooled connection,
 * and prepare opens a connection and builds the statement. executeQuerys binds the values and
 * stores the open ResultSet under CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_QUERY for getResultSet. That
 * ResultSet stays valid only until the next execute or closeStatements.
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

public class CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_METHOD implements IExecutorMethod
{
	private String strError      = null;
	private String strMethodName = null;
	private Vector vArguments    = null;
	private Vector vResultSet    = null;
	/**
	 * Set by setConnection and never cleared here; while true the connection belongs to the caller
	 * and is neither fetched nor freed.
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
	 * Null is ignored; otherwise a held pooled connection is released before the supplied one
	 * replaces it.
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
		if ( strQueryName.equals( "CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_QUERY" ) )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute () throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Closing first also closes the previous ResultSet, so results must be read before running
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
	 * Closing ps0 also closes the ResultSet it returned. The connection is released even if the
	 * statement failed to close.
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
		// Saved because closeConnections clears strError; the thrown message lists the statement
		// error, then the release error.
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

		// 0: SELECT GET BALANCE BLOCKED BY DATE			
		ps0 = conndbcenshp.prepareStatement( 
				"SELECT " 
			+ "  TO_DATE(TO_CHAR(BCALCULOS.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') AS FECHA, " 
			+ "  BCALCULOS.ID_GC_BALANCE_CONFIG, " 
			+ "  BCALCULOS.COD_CLIENTE " 
			+ "  FROM " 
			+ "  CENSHP_GC_BALANCE_CONFIG BCONFIG, " 
		    + "  CENSHP_GC_BALANCE_CALCULOS BCALCULOS " 
			+ "  WHERE " 
		    + "  BCONFIG.ID_GC_BALANCE_CONFIG = BCALCULOS.ID_GC_BALANCE_CONFIG AND " 
			+ "  BCONFIG.COD_TIPO_BALANCE = ? AND " 
		    + "  TO_DATE(TO_CHAR(BCALCULOS.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') " 
			+ "  BETWEEN TO_DATE(? ,'YYYY-MM-DD') AND TO_DATE(? ,'YYYY-MM-DD') AND " 
		    + "  (BCALCULOS.BLOQUEADO is null OR BCALCULOS.BLOQUEADO <> 0)" ,
	    		nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );

		// FECHA is turned into YYYY-MM-DD text and back, dropping the time of day, so a
		// calculation at 18:30 on the last day still lies inside BETWEEN, which includes both
		// ends. IS NULL is spelled out because a null fails <> 0; rows with null or any nonzero
		// BLOQUEADO are kept and only 0 is excluded. Max rows 0 lifts the JDBC row cap.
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
					conndbcenshp = refPool.getConnection ( "dbcenshp", "CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_METHOD" );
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
	 * Only pool-owned connections are freed; the field is cleared even if freeing fails, so the
	 * next prepare takes a new one.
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
					refPool.freeConnection ( "dbcenshp", "CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_METHOD", conndbcenshp );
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
			// Exactly three values are needed: type code, first day and last day. Any other count
			// raises code 1.
			if ( vQueryArgument.size() != 3 ) 		// SELECT GET BALANCE BLOCKED BY DATE
				throw new GcqsQuerySystemException( 1L,"Invalid number of arguments" );

			// Dates are bound as text and parsed by TO_DATE with YYYY-MM-DD, so text in another
			// format fails in the database and comes back as code -1.
			ps0.setString(  1, (String) vQueryArgument.get (   0 ) );    // COD_TIPO_BALANCE
			ps0.setString(  2, (String) vQueryArgument.get (   1 ) );    // COD_DATE_INIT
			ps0.setString(  3, (String) vQueryArgument.get (   2 ) );    // COD_DATE_FIN

			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add ( 0, "CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_QUERY" );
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
			// A block or value of the wrong type fails its cast here and becomes code -2.
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
