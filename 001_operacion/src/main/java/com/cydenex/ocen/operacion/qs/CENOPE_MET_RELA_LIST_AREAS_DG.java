/*
 * Lists the identifier and functional name of area elements, optionally together with elements of
 * type 'DGE', chosen by one numeric argument. It follows one cycle: execute releases the previous
 * statement and pooled connection, prepares the query, binds the argument and stores the single
 * named result set for getResultSet or getResults. The statement and any pooled connection stay
 * open until closeStatements runs.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_LIST_AREAS_DG implements IExecutorMethod
{
	private String strError					= null;
	private String strMethodName			= null;
	private Vector vArguments				= null;
	private Vector vResultSet				= null;
	private boolean bSetConnection			= false;

	private PreparedStatement ps0			= null;

	private Pool refPool					= Pool.getInstance();
	private Connection conndbcenope			= null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * closeConnections runs before the flag is set, so a connection this object drew from the pool
	 * is returned first; once the flag is set, a later call only swaps the reference.
	 */
	public void setConnection( Connection conn )
	{
		if ( conn != null )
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

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENOPE_QRY_RELA_LIST_AREAS_DG" ) ) return ( ResultSet )( ( ( Vector )vResultSet.get( 0 ) ).get( 1 ) );
		else throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( SQLException ex ) { throw new GcqsQuerySystemException( -1L, ex.toString() ); }
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( SQLException ex ) { throw new GcqsQuerySystemException( -1L, ex.toString() ); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try { if ( ps0 != null ) ps0.close(); } catch ( SQLException sqlex ) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ( ! bConnOk ) ) throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected; any other count fails with code 6 before a
		// connection is taken.
		if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		if ( ! openConnections() ) throw new SQLException( strError );

		// Type 'ARE' rows always match; 'DGE' rows match only when the bound value is 0, e.g. 0
		// returns areas and 'DGE' elements, 1 returns areas only.
		String sQueryToken0 = "SELECT"+
					"   ID_SECUENCIAL_ELEMENTOS,"+
					"   NOM_FUNCIONAL"+
					"   FROM CENBDE_V_ELEMENTOS"+
					"   WHERE"+
					"   COD_TIPO_ELEMENTO = 'ARE'"+
					"   OR (COD_TIPO_ELEMENTO = 'DGE' AND ? = 0)";

		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps0.setMaxRows( 0 );
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_LIST_AREAS_DG" );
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

		if ( ! bSetConnection )
		{
			// The connection goes back to the pool under the same name and owner used in
			// openConnections.
			try { if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_LIST_AREAS_DG", conndbcenope ); }
			catch ( Exception excp ) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = ( Vector )vArguments.get( 0 );
			if ( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// The string is parsed as a double and truncated toward zero, e.g. "0" and "0.9" both
			// bind 0 and include 'DGE' rows, "1" binds 1; a non-numeric string throws
			// NumberFormatException, reported with code -2.
			ps0.setLong( 1, new Double( ( String )vQueryArgument.get( 0 ) ).longValue() );

			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LIST_AREAS_DG" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// Assigned only after the query has run, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch ( SQLException sqlex ) { throw new GcqsQuerySystemException( -1L, sqlex.toString() ); }
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( Exception ex ) { throw new GcqsQuerySystemException( -2L, ex.toString() ); }
	}
}
