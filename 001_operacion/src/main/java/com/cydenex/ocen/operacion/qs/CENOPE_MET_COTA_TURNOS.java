/*
 * Lists every row of CENBDT_V_GESTION_TURNOS for one installation code and exposes the open
 * ResultSet to the caller. Each execute closes the previous statement and releases any pooled
 * connection. Then prepare validates the argument blocks, opens a connection and prepares the SQL,
 * and executeQuerys binds the code as a string and runs the query. The outcome is a one-element
 * vector holding a [query name, ResultSet] pair, read through getResultSet or getResults. After
 * setConnection, the caller's connection is used instead of the pool and is never released here.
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

public class CENOPE_MET_COTA_TURNOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection. From then on, the pool is never consulted, and conndbcenope is left
	 * open when statements close.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psQuery = null;

	// Implementacion del pool de conexiones
	private Pool refPool = Pool.getInstance( );
	private Connection conndbcenope = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, 
		String strUserName, long lProfileId, String strLanguage, String strCountry ) {

		strMethodName = strMethod;

		vArguments = vArgumentValues;
	}

	public void setConnection( java.sql.Connection conn ) {

		if ( conn != null ) {
			// The release happens before the flag flips, since closeConnections skips the pool
			// once bSetConnection is true.
			closeConnections( );
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords(){
    	Vector vMaxNumberOfRecords = new Vector(1);
    	vMaxNumberOfRecords.add( 0, new Integer(0) );
    	return  vMaxNumberOfRecords;
    }

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
		 if ( strQueryName.equals( "CENOPE_QRY_COTA_TURNOS" ) ) {
		 
			// This assumes a successful execute, because before that vResultSet is null and the
			// lookup fails.
			Vector vResultSetQueries = ( Vector ) vResultSet.get( 0 );
			return ( ResultSet ) vResultSetQueries.get( 1 );
		 
		} else {
		 
			throw new NameNotFoundException ( 
				13, strQueryName
			); 
		 
		}
	}
	
	public boolean execute( ) throws GcqsQuerySystemException {

		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {

		try {
		
			// The previous ResultSet closes along with its statement, so readers must finish with
			// earlier results before calling execute again.
			closeStatements( );
			prepare( nBrowseMode );

			return executeQuerys( );
			
		} catch ( GcqsQuerySystemException ex ) {
		
			throw ex;
		
		} catch ( java.sql.SQLException ex ) {
		
			throw new GcqsQuerySystemException ( 
				-1, ex.toString( )
			); 
		
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
		
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {

		try {

			closeStatements( );

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys( );
			
		} catch ( GcqsQuerySystemException ex ) {

			throw ex;
			
		} catch ( java.sql.SQLException ex ) {
		
			throw new GcqsQuerySystemException ( 
				-1, ex.toString( )
			); 
			
		}
	}

	public Vector getResults( ) {

		return vResultSet;
	}

	public void closeStatements( ) throws SQLException {

		strError = new String( );

		boolean bError = false;

		try {

			if ( psQuery != null ) {
				psQuery.close( );
			}

		} catch ( java.sql.SQLException sqlex ) {

			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";

			bError = true;
		}

		psQuery = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections( );
		strError = strStmtError + strError;
		if ( bError || !bConnOk ) {
			throw new SQLException ( strError );
		}
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

		// One argument block per query is required, and any other count is rejected with code 6
		// before a connection is opened.
		if ( vArguments.size( ) != 1 ) {
		
			throw new GcqsQuerySystemException ( 
				6, "Arguments blocks and number queries do not match"
			);
			
		}

		if ( !openConnections( ) ) {
			throw new SQLException ( strError );
			
		}

		// Implementacion del pool de conexiones
		psQuery = conndbcenope.prepareStatement( 
				   "SELECT * FROM CENBDT_V_GESTION_TURNOS " + 
				   "WHERE COD_INSTALACION = ?",
				   nBrowseMode,
				   java.sql.ResultSet.CONCUR_READ_ONLY	   			   				   	   
				   );
		
		// JDBC treats 0 as no limit on returned rows.
		psQuery.setMaxRows( 0 );		   			   				   	   
	}

	private boolean openConnections( ) {

		boolean bOk = true;

		strError = new String( );

		if ( !bSetConnection ) {
			try {

				// Implementacion del pool de conexiones
				if ( conndbcenope == null ) {
					// A connection kept from an earlier call is reused. Only a null field draws
					// from the "dbcenope" pool.
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COTA_TURNOS" );
				}

			} catch ( java.lang.Exception excp ) {

				strError += "Msg=" + excp.getMessage( ) + "\r\n";

				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections( ) {

		boolean bOk = true;

		strError = new String( );

		if ( !bSetConnection ) {
		
			try {
			
				// Implementacion del pool de conexiones
				if ( conndbcenope != null ) {
				
					refPool.freeConnection( "dbcenope", "CENOPE_MET_COTA_TURNOS", conndbcenope );
				}

			} catch ( java.lang.Exception excp ) {

				strError += "Msg=" + excp.getMessage( ) + "\r\n";
				
				bOk = false;
			}
			
			// The field is cleared even if freeing fails, so the next open takes a fresh pool
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys( ) throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector( 1 );

			Vector vQueryArgument = ( Vector ) vArguments.get( 0 );
			
			
			// The single block must hold exactly one value, the installation code.
			if ( vQueryArgument.size( ) != 1 ) {
			
				throw new GcqsQuerySystemException ( 
					1, "Invalid number of arguments"
				);
			}

			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_COTA_TURNOS" );
			// The code is bound as text, so "0100" keeps its leading zero. A non-String element
			// raises ClassCastException, which is reported as code -2.
			psQuery.setString( 1, (String) vQueryArgument.get( 0 ) );
			vResultSetQuery.add( 1, psQuery.executeQuery( ) );
			vResultSetAux.add( 0, vResultSetQuery );
			// This is stored only when the query succeeds, so after a failure vResultSet still
			// holds the earlier vector with its ResultSet already closed.
			vResultSet = vResultSetAux;
			return true;
			
		} catch ( java.sql.SQLException sqlex ) {
		
			// SQL errors become -1 and other exceptions -2, while argument errors pass through
			// with their own code.
			throw new GcqsQuerySystemException ( 
				-1, sqlex.toString( )
			);
				
		} catch ( GcqsQuerySystemException ex ) {
			
			throw ex;
			
		} catch ( Exception ex ) {
		
			throw new GcqsQuerySystemException ( 
				-2, ex.toString( )
			);
			
		}

	}

}
