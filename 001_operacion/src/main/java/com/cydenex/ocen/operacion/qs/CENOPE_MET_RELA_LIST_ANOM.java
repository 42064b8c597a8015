/*
 * Runs two queries over the anomaly field configuration of one installation, one for fields
 * flagged non-mandatory and one for mandatory ones, on behalf of a generic query executor. execute
 * closes earlier statements and the pooled connection, prepares both statements on one connection,
 * binds each to its own argument block and runs them in order. The two result sets are then
 * reached by name through getResultSet or as name/ResultSet pairs through getResults. A connection
 * given through setConnection is used as is and this class does not hand it back to the pool.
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

public class CENOPE_MET_RELA_LIST_ANOM implements IExecutorMethod
{
	private String strError					= null;
	private String strMethodName			= null;
	private Vector vArguments				= null;
	private Vector vResultSet				= null;
	private boolean bSetConnection			= false;

	/**
	 * ps0 serves CENOPE_QRY_RELA_LIST_ANOM and result index 0, ps1 serves
	 * CENOPE_QRY_RELA_LIST_ANOM_OBL and index 1.
	 */
	private PreparedStatement ps0			= null;
	private PreparedStatement ps1			= null;

	private Pool refPool					= Pool.getInstance();
	private Connection conndbcenope			= null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query; it mirrors setMaxRows(0) in prepare, which under JDBC means no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 2 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each query name to its position in vResultSet; needs a successful execute first.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENOPE_QRY_RELA_LIST_ANOM" ) ) return ( ResultSet )( ( ( Vector )vResultSet.get( 0 ) ).get( 1 ) );
		else if ( strQueryName.equals( "CENOPE_QRY_RELA_LIST_ANOM_OBL" ) ) return ( ResultSet )( ( ( Vector )vResultSet.get( 1 ) ).get( 1 ) );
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
		// ps1 is still closed, and the connection still released, when closing ps0 failed; every
		// message is gathered into one SQLException.
		try { if ( ps1 != null ) ps1.close(); } catch ( SQLException sqlex ) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps1 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ( ! bConnOk ) ) throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Two argument blocks are required, the first for ps0 and the second for ps1, even though
		// both carry an installation code.
		if ( vArguments.size() != 2 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		if ( ! openConnections() ) throw new SQLException( strError );

		// Both queries return the same columns and differ only in IND_OBLIGATORIO, 0 here and 1 in
		// the second query, so together they split the installation's fields by that flag.
		String sQueryToken0 = "SELECT ID_RELA_CONFIG_ANOM AS ID_RELA_CONFIG_ANOM," +
				"      OPTIMIST_LOCK AS OPTIMIST_LOCK," + 
				"      COD_INSTALACION AS COD_INSTALACION," + 
				"      COD_CAMPO AS COD_CAMPO," + 
				"      DES_CAMPO AS DES_CAMPO ," + 
				"   IND_OBLIGATORIO AS IND_OBLIGATORIO" + 
				"      FROM CENOPE_RELA_CONFIG_ANOM" +
				"      WHERE COD_INSTALACION = ?" +
				"       AND IND_OBLIGATORIO = 0" ;
		String sQueryToken1 = "SELECT ID_RELA_CONFIG_ANOM AS ID_RELA_CONFIG_ANOM," +
				"       OPTIMIST_LOCK AS OPTIMIST_LOCK," + 
				"       COD_INSTALACION AS COD_INSTALACION," + 
				"       COD_CAMPO AS COD_CAMPO," + 
				"       DES_CAMPO AS DES_CAMPO," + 
				"   IND_OBLIGATORIO AS IND_OBLIGATORIO" + 
				"       FROM CENOPE_RELA_CONFIG_ANOM" + 
				"       WHERE COD_INSTALACION = ?" + 
				"        AND IND_OBLIGATORIO = 1" ;

		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps0.setMaxRows( 0 );
		ps1 = conndbcenope.prepareStatement( sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps1.setMaxRows( 0 );
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_LIST_ANOM" );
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
			try { if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_LIST_ANOM", conndbcenope ); }
			catch ( Exception excp ) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Nulled even when freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 2 );
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = ( Vector )vArguments.get( 0 );
			// Each block must hold exactly one string; a block of another size fails with code 1
			// and, for the second block, after ps0 has already run.
			if ( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			ps0.setString( 1, ( String )vQueryArgument.get( 0 ) );
			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LIST_ANOM" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			vQueryArgument = ( Vector )vArguments.get( 1 );
			if ( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			ps1.setString( 1, ( String )vQueryArgument.get( 0 ) );
			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LIST_ANOM_OBL" );
			vResultSetQuery.add( 1, ps1.executeQuery() );
			vResultSetAux.add( 1, vResultSetQuery );

			// Assigned only once both queries have run, so a failure in either leaves vResultSet
			// as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch ( SQLException sqlex ) { throw new GcqsQuerySystemException( -1L, sqlex.toString() ); }
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( Exception ex ) { throw new GcqsQuerySystemException( -2L, ex.toString() ); }
	}
}
