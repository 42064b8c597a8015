/*
 * Runs one query over CENOPE_CEI_PAR_TIP whose WHERE clause is filled through a PatternTemplateSQL
 * from a block of three arguments: an array of COD_PAR_CLA values and two flag strings. Each
 * execute closes the earlier statement and pooled connection. Then prepare checks and casts the
 * arguments, builds the statement text and prepares it, and executeQuerys runs it and stores the
 * result set under the query name for getResultSet. A connection given to setConnection is never
 * taken from or returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_PAR_TIP implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private java.sql.Connection conndbcenope = null;

	/**
	 * Language, user and profile values are not kept, since the query uses none of them.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Frees any pooled connection before adopting the supplied one; a null argument is ignored.
	 */
	public void setConnection( java.sql.Connection conn )
	{
		if( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet( String strQueryName )
		throws NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_CEI_PAR_TIP" ) )
			return( ( java.sql.ResultSet )( ( Vector )vResultSet.get( 0 ) ).get( 1 ) );
		else
			throw new NameNotFoundException( 13, strQueryName );
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return( execute( java.sql.ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw( ex );
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return( execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement and its result set and returns the
			// pooled connection, which prepare reopens.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw( ex );
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return( vResultSet );
	}

	public void closeStatements()
		throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if( ps0 != null )
				ps0.close();
		}
		catch( java.sql.SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new java.sql.SQLException( strError );
	}

	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, matching the single query.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		if( !openConnections() )
			throw new java.sql.SQLException( strError );
		Vector vQueryArgument;
		vQueryArgument = ( Vector )vArguments.get( 0 );
		// The block must hold exactly three values: a String[] at index 0 and Strings at indexes 1
		// and 2.
		if( vQueryArgument.size() != 3 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		// Tracks whether the cast under way is to an array, so a ClassCastException maps to code
		// 11 for an expected array or 12 for an expected single value.
		boolean bArrayExpected = false;
		try
		{
			// When the first flag is 1, rows whose COD_PAR_CLA is in the array match. When it is
			// 0, every row with a non-null COD_PAR_CLA matches. When the second flag is 1, rows
			// with a null COD_PAR_CLA are added.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL( "SELECT ID_PAR_TIP,   " +
"\t DES_PAR_TIP,   " +
"\t COD_PAR_CLA,   " +
"\t FLG_CON_OTR_PAR,   " +
"\t FLG_PAR_LOC   " +
"FROM CENOPE_CEI_PAR_TIP   " +
"WHERE (   " +
"\t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )   " +
"\t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )   " +
"\t OR ( 1 = ? AND COD_PAR_CLA IS NULL )   " +
"\t )" );
			bArrayExpected = false;
			// Template positions 0 and 2 both take the first flag, position 1 takes the array and
			// position 3 takes the second flag.
			ptSQL0.setArgument( 0, ( String )vQueryArgument.get( 1 ), 1 );
			bArrayExpected = true;
			// An empty array is rejected with code 19 before it reaches the template.
			if( ( ( String[] )vQueryArgument.get( 0 ) ).length == 0 )
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			ptSQL0.setArgumentArray( 1, ( String[] )vQueryArgument.get( 0 ), 0 );
			bArrayExpected = false;
			ptSQL0.setArgument( 2, ( String )vQueryArgument.get( 1 ), 1 );
			bArrayExpected = false;
			ptSQL0.setArgument( 3, ( String )vQueryArgument.get( 2 ), 1 );
			try
			{
				// executeQuerys binds nothing on ps0, so every value must already be in the text
				// from getCompleteForm; a NotEnoughArgumentsException from it becomes an
				// SQLException, which execute reports as code -1.
				ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );
				ps0.setMaxRows( 0 );
			}
			catch( NotEnoughArgumentsException neaex )
			{
				throw new java.sql.SQLException( neaex.toString() );
			}		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException( ( bArrayExpected )?11:12, ( ( bArrayExpected )?"An array value":"A primitive value" ) + " was expected" );
		}
	}

	/**
	 * Takes a pooled connection only when none is held and none was supplied; the failure text
	 * goes to strError and prepare throws it.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_CEI_PAR_TIP" );
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return( bOk );
	}

	/**
	 * Leaves a supplied connection open and clears the field even when freeing fails.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_CEI_PAR_TIP", conndbcenope );
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return( bOk );
	}

	/**
	 * Builds the same [query name, ResultSet] pair layout that getResultSet reads; vResultSet
	 * changes only once the query has run.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			{
				Vector vResultSetQuery = new Vector( 2 );
				vResultSetQuery.add( 0, "CENOPE_QRY_CEI_PAR_TIP" );
				vResultSetQuery.add( 1, ps0.executeQuery() );
				vResultSetAux.add( 0, vResultSetQuery );
			}
			vResultSet = vResultSetAux;
			return( true );
		}
		catch( java.sql.SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
