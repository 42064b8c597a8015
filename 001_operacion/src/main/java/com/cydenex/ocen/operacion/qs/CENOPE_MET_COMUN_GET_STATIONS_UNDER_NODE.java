/*
 * Returns the id, functional code and name of station-type elements found in the element tree
 * below a given node, down to a level limit. execute closes the previous statement and releases
 * any pooled connection. prepare checks for one argument block and prepares the hierarchical
 * query, and executeQuerys binds the node id and level limit and stores the ResultSet as
 * CENOPE_QRY_COMUN_GET_STATIONS_UNDER_NODE. The connection is borrowed from the pool "dbcenope"
 * each run, unless setConnection supplied one that the caller keeps owning.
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

public class CENOPE_MET_COMUN_GET_STATIONS_UNDER_NODE  implements IExecutorMethod
{

	private String			strError				= null;
	private String			strMethodName		= null;
	/**
	 * Expected shape is one Vector holding a two-string Vector: the node id, then the level limit.
	 */
	private Vector		vArguments			= null;
	private Vector		vResultSet			= null;
	/**
	 * Set by setConnection when given a non-null connection and never cleared, so the pool is
	 * bypassed from then on.
	 */
	private boolean		bSetConnection		= false;
	private PreparedStatement	ps						= null;
	private Pool				refPool				= Pool.getInstance();
	private Connection	conndbcenope		= null;
	
	/**********************************************************************
	 * Initialization of query attributes
	 **********************************************************************/                 
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		// Method arguments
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

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer(0) );
		return( vMaxNumberOfRecords );
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Any other name raises NameNotFoundException with code 13. Call this only after a
		// successful execute, since vResultSet is null before that.
		if( strQueryName.equals( "CENOPE_QRY_COMUN_GET_STATIONS_UNDER_NODE" ) )
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
		throw new NameNotFoundException( 13, strQueryName );
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the last statement first also closes, per JDBC, the ResultSet from the
			// previous run.
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Runs before the new name and arguments are stored, so a close failure leaves them
			// unchanged.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}
	
	public Vector getResults()
	{
		return( vResultSet );
	}

	/**
	 * ps is nulled even when close fails.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean	bError	= false;
		try { if( ps != null ) ps.close(); }
		catch( SQLException sqlex )
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections overwrites strError, so the statement messages are kept aside and
		// concatenated in front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new SQLException( strError );
		return;
	}

	/**********************************************************************
	 * prepare
	 **********************************************************************/                 
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Checked before a connection is borrowed. The inner count of two is checked only later in
		// executeQuerys, after the connection is open.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match" );
		if( !openConnections() )
			throw new SQLException( strError );
		// The element type to match is read from the CENBDT_GLOBAL_CTE row 'OPE_station_net'. The
		// walk starts at the given id and follows children through cod_funcional_padre, and the
		// NUM_NIVEL test applies to each child. With a limit of 4, only children at levels below 4
		// are entered, so nothing under a level-4 node is reached. The type filter is applied
		// after the walk, so non-station nodes are still crossed, and the start node itself
		// appears only if it is a station.
		ps = conndbcenope.prepareStatement(	"select id_secuencial_elementos , cod_funcional , nom_funcional from cenbde_elementos where cod_tipo_elemento ="+
			                                "   \t ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) "+
			                                "   start with id_secuencial_elementos = ? "+
			                                "   connect by prior cod_funcional=cod_funcional_padre and NUM_NIVEL < ? "+
			                                "   order by NOM_FUNCIONAL",
			                                                                                        nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps.setMaxRows(0);
	} 

	private boolean openConnections()
	{
		boolean	bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COMUN_GET_STATIONS_UNDER_NODE" );
			}
			catch( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean	bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_COMUN_GET_STATIONS_UNDER_NODE", conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**********************************************************************
	 * executeQuerys
	 **********************************************************************/                 
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			for( int i = 0; i < 1; i++ )
			{
				Vector vQueryArgument = (Vector)vArguments.get( i );
				// The block must hold two strings: index 0 is the start element id and index 1 the
				// level limit.
				if( vQueryArgument.size() != 2 )
					throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
					// Values are parsed as double and truncated toward zero, so "3.9" binds 3.
					// Unparsable text ends in the generic catch as code -2.
					ps.setLong(  1, (long)new Double( (String)vQueryArgument.get(0) ).doubleValue() );
					ps.setLong(  2, (long)new Double( (String)vQueryArgument.get(1) ).doubleValue() );
				vResultSetQuery = new Vector(2);
				vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_GET_STATIONS_UNDER_NODE" );
				vResultSetQuery.add( 1, ps.executeQuery() );
				vResultSetAux.add( i, vResultSetQuery );
			}
			// Stored only after the query has run, so getResultSet never sees a half-built result.
			vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex )	{ throw new GcqsQuerySystemException( -1, sqlex.toString() ); }
		catch( GcqsQuerySystemException ex )	{ throw ex; }
		catch( Exception ex )	{ throw new GcqsQuerySystemException( -2, ex.toString() ); }
	}
}
