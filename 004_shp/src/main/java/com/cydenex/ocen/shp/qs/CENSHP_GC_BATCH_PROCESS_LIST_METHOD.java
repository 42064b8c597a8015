/*
 * Lists the batch services configured in CENBDT_GLOBAL_CTE. Each row whose MODULOS is 'SHP' and
 * whose GLOBAL_CTE starts with SHP_GC_BATCHKEY returns its VALOR as SERVICE and DES_GLOBAL_CTE as
 * DESCRIPTION, and the statement takes no parameters. execute runs closeStatements, then prepare
 * opens a connection and prepares ps0, then executeQuerys checks the argument block, runs the
 * query and stores the ResultSet under CENSHP_GC_BATCH_PROCESS_LIST_QUERY. Connections come from
 * the "dbcenshp" pool entry unless setConnection supplied one, and that one is left open.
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

public class CENSHP_GC_BATCH_PROCESS_LIST_METHOD implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection adopts a caller's connection; pool acquire and release are skipped
	 * from then on.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		// Null is ignored. Otherwise a held pooled connection is returned before switching to the
		// caller's, which this object never frees.
		if( conn != null )
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0 , new Integer(0) );
		return(vMaxNumberOfRecords);
	}

	public ResultSet getResultSet( String strQueryName )
		throws NameNotFoundException
	{
		if( strQueryName.equals( "CENSHP_GC_BATCH_PROCESS_LIST_QUERY" ) )
			return( (ResultSet)(((Vector)vResultSet.get(0)).get(1)) );
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing the prior statement first also closes its ResultSet, so earlier results
			// cannot be read after a new run starts.
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}

	public boolean execute( String strMethod , Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return( execute( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( String strMethod , Vector vArgumentsParam , int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}

	public Vector getResults()
	{
		return( vResultSet );
	}

	/**
	 * ps0 is always cleared. The connection is released even if the statement failed to close.
	 * Any failure ends in an SQLException carrying the collected message.
	 */
	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if( ps0 != null )
				ps0.close();
		}catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// Saved because closeConnections clears strError before adding its own message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError == false )
		{
			if( bConnOk == true ) return;
		}

		throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required even though the query takes no parameters. That
		// the block is empty is checked later, in executeQuerys.
		if (vArguments.size()!= 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if( openConnections() == false )
			throw new SQLException( strError );

		// In LIKE, each underscore matches any single character and % matches any tail, so a key
		// such as SHP_GC_BATCHKEY_1 is included.
		ps0 = conndbcenshp.prepareStatement( "SELECT "+
				"  \t   CTE.VALOR AS SERVICE,"+
				"  \t   CTE.DES_GLOBAL_CTE AS DESCRIPTION"+
				"  FROM"+
				"  \tCENBDT_GLOBAL_CTE CTE"+
				"  WHERE CTE.MODULOS = 'SHP'"+
				"  \t  AND CTE.GLOBAL_CTE LIKE 'SHP_GC_BATCHKEY%'" ,nBrowseMode , ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false )
		{
			try
			{
				// Asks the pool only when no connection is held.
				if( conndbcenshp == null ) conndbcenshp = refPool.getConnection( "dbcenshp" , "CENSHP_GC_BATCH_PROCESS_LIST_METHOD" );
			}catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return( bOk );
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false )
		{
			try
			{
				if( conndbcenshp != null ) refPool.freeConnection( "dbcenshp" , "CENSHP_GC_BATCH_PROCESS_LIST_METHOD" , conndbcenshp );
			}catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even if freeing fails, so a later open starts from the pool again.
			conndbcenshp = null;
		}
		return( bOk );
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery = null;


			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must be empty. An empty Vector passes, while one holding any value fails
			// with code 1 after ps0 has already been prepared.
			if (vQueryArgument.size()!= 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0 , "CENSHP_GC_BATCH_PROCESS_LIST_QUERY" );
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );

			vResultSet = vResultSetAux;
			return( true );
		}catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1 , sqlex.toString() );
		}catch( GcqsQuerySystemException ex )
		{
			// Rethrown unchanged so the code 1 above is not rewrapped as -2 by the generic handler
			// below.
			throw ex;
		}catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2 , ex.toString() );
		}
	}

}
