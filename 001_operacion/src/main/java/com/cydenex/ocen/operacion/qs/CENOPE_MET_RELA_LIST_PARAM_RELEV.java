/*
 * Runs one fixed parameterised query on a connection from the "dbcenope" pool and returns its open
 * ResultSet through the IExecutorMethod contract. Arguments come from init or from the
 * two-argument execute. Each execute first closes the previous statement and releases the pooled
 * connection. prepare then checks the arguments, opens a connection and binds the single value,
 * and executeQuerys runs the query and stores the result under a fixed query name. Statement,
 * connection and result vector are instance state, so one object serves one caller at a time, and
 * each execute closes the ResultSet from the previous run.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_RELA_LIST_PARAM_RELEV implements IExecutorMethod
{
	// Internal variables
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly one inner vector, which in turn holds exactly one String for the query's
	 * single placeholder.
	 */
	private Vector vArguments = null;
	/**
	 * Null until a run succeeds; after that it has one entry, a two-element vector of query name
	 * and open ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * True once the caller supplies its own connection; openConnections and closeConnections then
	 * leave it alone, and nothing here sets the flag back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	// Database connections
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_LIST_PARAM_RELEV()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection is returned before the caller's connection is adopted, and a null
	 * argument is ignored; the caller owns the connection given here and must close it.
	 */
	public void setConnection( Connection conn )
	{
		if( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query, here 0, the same value prepare passes to setMaxRows, which JDBC reads
	 * as no limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 1 );

		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

		return vMaxNumberOfRecords;
	}

	/**
	 * Only the name stored by executeQuerys is accepted, and any other name gives error 13;
	 * vResultSet is null until a run succeeds, so call this only after a successful execute.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_RELA_LIST_PARAM_RELAV" ) )
		{
			return (ResultSet)(((Vector)vResultSet.get( 0 )).get( 1 ));
		}
		throw new NameNotFoundException( 13L, strQueryName );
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
		catch( GcqsQuerySystemException ex )
		{
			// The GcqsQuerySystemException is caught and relaunched
			throw ex;
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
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
			// The statements are closed
			closeStatements();

			// The class is initialized
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			// The GcqsQuerySystemException is caught and relaunched
			throw ex;
		}
		catch( java.sql.SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closing a JDBC statement also closes its ResultSet, so results from an earlier execute can't
	 * be read after this.
	 */
	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if( ps0 != null ) ps0.close();
		}
		catch( java.sql.SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message is kept aside and placed
		// first; a failed close followed by a failed release gives both messages in one
		// SQLException.
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new java.sql.SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Error 6 unless there is exactly one argument block, because only one query runs.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		if( !openConnections() )
			throw new java.sql.SQLException( strError );

		// The query arguments are obtained
		Vector vQueryArgument = ((Vector)vArguments.get( 0 ));
		if( vQueryArgument.size() != 1 )
			throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );

		// Nothing here sets this flag to true, so a ClassCastException always becomes code 12, "A
		// primitive value was expected".
		boolean bArrayExpected = false;

		// The outer join (+) keeps every CENOPE_RELA_CONFIG_PARAM row that has no B row, and the
		// NVL calls give those rows a fixed date, 0 and "-". A row qualifies when the bound value
		// is among the elements reached from A.COD_INSTALACION by following COD_FUNCIONAL_PADRE up
		// the chain.
		try
		{
			// The statement is prepared
			ps0 = conndbcenope.prepareStatement( "SELECT A.ID_RELA_CONFIG_PARAM , A.COD_PARAMETRO_PI , " +
								"NVL ( B.FEC_HOR_MEDIDA , TO_DATE ( '19800101' , 'YYYYMMDD' ) ) AS FEC_HOR_MEDIDA , " + 
								"  NVL ( B.ID_RELA_PARAM_RELEV , 0 ) AS ID_RELA_PARAM_RELEV , " + 
								"NVL ( B.DES_VALOR , '-' ) AS DES_VALOR " + 
								"  FROM CENOPE_RELA_CONFIG_PARAM A , CENOPE_RELA_PARAM_RELEV B\t   " +
								"WHERE   ? IN " + 
								"(SELECT ID_SECUENCIAL_ELEMENTOS   \t\t " + 
								"FROM CENBDE_V_ELEMENTOS   \t\t " + 
								"START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION   \t\t " + 
								"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) " +
								"  AND B.ID_RELA_CONFIG_PARAM ( + ) = A.ID_RELA_CONFIG_PARAM   " + 
								"ORDER BY A.NUM_ORDEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
			ps0.setMaxRows( 0 );

			for( int nArgumentNumber = 0; nArgumentNumber < 1; nArgumentNumber++ )
			{
				bArrayExpected = false;
				// A value that isn't a String throws ClassCastException, which the catch below
				// turns into a query-system error.
				ps0.setString( nArgumentNumber + 1, (String)vQueryArgument.get( nArgumentNumber ) );

			} // End for( int nArgumentNumber...
		}
		catch( java.lang.ClassCastException ex )
		{
			// The argument is not the expected (a primitive in place of array or
			// an array on a primitive's place)
			throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L,
				(bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
		}
	}

	/**
	 * Takes a pool connection only if none is held and the caller gave none; on failure it returns
	 * false and leaves the message in strError, which prepare raises as an SQLException.
	 */
	private boolean openConnections()
	{		
		boolean bOk = true;
		strError = new String();

		// The connection is obtained from the pool
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_LIST_PARAM_RELEV" );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		} // End if( !bSetConnection ) ...

		return bOk;
	}

	/**
	 * Clears the field after returning the connection, so the next openConnections takes a new
	 * one; a caller-supplied connection is kept and true is returned.
	 */
	private boolean closeConnections()
	{		
		boolean bOk = true;
		strError = new String();

		// All the connections are closed
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_LIST_PARAM_RELEV", conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;

		} // End if( !bSetConnection ) ...

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// This vector will store the result sets
			Vector vResultSetAux = new Vector( 1 );

			// This vector will store the result set from each query
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LIST_PARAM_RELAV" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// vResultSet is replaced only after executeQuery succeeds; SQL failures become code -1
			// and any other failure -2.
			vResultSet = vResultSetAux;

			return true;
		}
		catch( java.sql.SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
