/*
 * Reads balance configuration rows from CENSHP_GC_BALANCE_CONFIG, each with the DES_IDI_SQL of its
 * formula from CENBDT_FOR, for one balance type or for all types, sorted by nivel_dependencia
 * ascending. The single String argument is bound to both placeholders of the query. execute calls
 * closeStatements, then prepare checks the block count, opens a connection and prepares ps0.
 * executeQuerys then binds the argument, runs the query and stores the ResultSet under
 * CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY. A pooled "dbcenshp" connection is used unless
 * setConnection has given one, which this object then never frees.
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

public class CENSHP_GC_CAL_BALANCES_ACUERDOS_OPER_METHOD implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections no longer touch conndbcenshp; it is never
	 * reset here.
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
		// Null is ignored. Otherwise any pooled connection is returned first, and the caller's
		// connection then stays owned by the caller.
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
		if( strQueryName.equals( "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY" ) )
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
			// Closing the old statement also closes its ResultSet, so earlier results stop being
			// readable once a new run begins.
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
	 * ps0 is always cleared. The connection is released even after a failed statement close, and
	 * any failure becomes one SQLException.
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

		// Kept aside because closeConnections resets strError before appending its own message.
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
		// One argument block per query is required. The connection is opened before the block's
		// size is checked in executeQuerys.
		if (vArguments.size()!= 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if( openConnections() == false )
			throw new SQLException( strError );

		// DECODE returns cod_tipo_balance itself when the argument is '0', so the IN test holds
		// for every row with a non-null type. For 'B1' it returns 'B1', and only rows of that type
		// pass. The (+) marks an Oracle outer join, so configs without a matching formula are kept
		// with a null DES_IDI_SQL.
		ps0 = conndbcenshp.prepareStatement( "SELECT" +
				" id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible, " +
				"  CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales, " +
				"  infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION " +
				"  FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR " +
				"  WHERE " +
				"  cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) ) " +
				"  AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+) " +
				"  ORDER by nivel_dependencia asc",nBrowseMode , ResultSet.CONCUR_READ_ONLY);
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
				if( conndbcenshp == null ) conndbcenshp = refPool.getConnection( "dbcenshp" , "CENSHP_GC_CAL_BALANCES_ACUERDOS_OPER_METHOD" );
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
				if( conndbcenshp != null ) refPool.freeConnection( "dbcenshp" , "CENSHP_GC_CAL_BALANCES_ACUERDOS_OPER_METHOD" , conndbcenshp );
			}catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open requests a fresh connection.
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
			// Exactly one value is expected, and it must be a String. Any other type fails the
			// cast below, and the generic handler reports that as code -2.
			if (vQueryArgument.size()!= 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The same value fills both DECODE placeholders: the one compared with '0' and the one
			// used as the type otherwise.
			ps0.setString(1, (String)vQueryArgument.get(0));
			ps0.setString(2, (String)vQueryArgument.get(0));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0 , "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY" );
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );

			vResultSet = vResultSetAux;
			return( true );
		}catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1 , sqlex.toString() );
		}catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2 , ex.toString() );
		}
	}

}
