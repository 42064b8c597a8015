/*
 * Reads the task-type code/description pairs (IDTAB 'O03') from CENBDT_TABLA, keeping rows that
 * have no language or whose language matches the user's, and exposes the open ResultSet. init
 * stores the upper-cased user language, which prepare splices into the SQL text through
 * replaceLanguage before preparing it. Each execute first closes the previous statement and
 * releases any pooled connection, then prepares, then runs the query with no bound parameters. The
 * result is a one-element vector holding a [query name, ResultSet] pair, read through getResultSet
 * or getResults. A connection from setConnection replaces the pool for the rest of the object's
 * life.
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

public class CENOPE_MET_COTA_TIPOS_TAREAS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, a caller-supplied connection is in use, and the open and close helpers never take
	 * from or return to the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psQuery = null;

	// Implementacion del pool de conexiones
	private Pool refPool = Pool.getInstance( );
	private Connection conndbcenope = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, 
		String strUserName, long lProfileId, String strLanguage, String strCountry ) {

		strMethodName = strMethod;
		// A null language throws NullPointerException here. The stored upper-case form is what the
		// SQL compares against COD_IDIOMA.
		strLanguageUser = strLanguage.toUpperCase( );

		vArguments = vArgumentValues;
	}

	public void setConnection( java.sql.Connection conn ) {

		if ( conn != null ) {
			// The pooled connection is released while bSetConnection is still false, because
			// afterwards closeConnections would skip the release.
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
		 if ( strQueryName.equals( "CENOPE_QRY_COTA_TIPOS_TAREAS" ) ) {
		 
			// This needs a successful execute first, since vResultSet stays null until then.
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
		
			// Closing the old statement also closes its ResultSet, so earlier results cannot be
			// read after a new execute.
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

		// closeConnections clears strError, so the statement error is saved and put back in front
		// of any release error. The connection is released even if closing the statement failed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections( );
		strError = strStmtError + strError;
		if ( bError || !bConnOk ) {
			throw new SQLException ( strError );
		}
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required, matching the single query. Otherwise the call
		// fails with code 6.
		if ( vArguments.size( ) != 1 ) {
		
			throw new GcqsQuerySystemException ( 
				6, "Arguments blocks and number queries do not match"
			);
			
		}

		if ( !openConnections( ) ) {
			throw new SQLException ( strError );
			
		}

	    // With language "ES", the filter becomes COD_IDIOMA = 'ES'. Single quotes in the language
	    // are doubled first, so O'X becomes 'O''X' and stays one literal. A null language appends
	    // the text null, giving 'null'.
	    String sQuery = 
	    "SELECT COD AS COD_TAREAS, DES AS DES_CORT_TAREAS " + 
	    "   FROM CENBDT_TABLA " + 
	    "   WHERE IDTAB = 'O03' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
		// Sustituye el marcador de idioma por el idioma del usuario, escapando las comillas
		sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser == null ? null : this.strLanguageUser.replace("'", "''"));	    

		// Implementacion del pool de conexiones
		psQuery = conndbcenope.prepareStatement( 
				   sQuery,
				   nBrowseMode,
				   java.sql.ResultSet.CONCUR_READ_ONLY	   			   				   	   
				   );
		
		psQuery.setMaxRows( 0 );	   			   				   	   
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

		// An empty pattern would match at every index without moving startIdx, so the input is
		// returned unchanged to keep the loop from never ending.
		if (aOldPattern.equals("")) {
			return aInput;
		}	    
	    
	    final StringBuffer result = new StringBuffer();
	    // startIdx and idxOld delimit various chunks of aInput; these
	    // chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    // Matching is case-sensitive and does not overlap. For input "aXbX", pattern "X" and
	    // replacement "Y", the chunks "a" and "b" are copied and the result is "aYbY".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      // grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      // add aNewPattern to take place of aOldPattern
	      result.append( aNewPattern );
	      
	      // reset the startIdx to just after the current match, to see 
	      // if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }
	    // the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	  }	

	private boolean openConnections( ) {

		boolean bOk = true;

		strError = new String( );

		if ( !bSetConnection ) {
			try {

				// Implementacion del pool de conexiones
				if ( conndbcenope == null ) {
					// An existing connection is kept, and only a null field takes one from the
					// "dbcenope" pool.
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COTA_TIPOS_TAREAS" );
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
				
					refPool.freeConnection( "dbcenope", "CENOPE_MET_COTA_TIPOS_TAREAS", conndbcenope );
				}

			} catch ( java.lang.Exception excp ) {

				strError += "Msg=" + excp.getMessage( ) + "\r\n";
				
				bOk = false;
			}
			
			// The field is nulled even when freeing fails, so the next open always takes a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys( ) throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector( 1 );

			Vector vQueryArgument = ( Vector ) vArguments.get( 0 );
			
			
			// The query has no placeholders, so the block must be empty. A value here fails with
			// code 1.
			if ( vQueryArgument.size( ) != 0 ) {
			
				throw new GcqsQuerySystemException ( 
					1, "Invalid number of arguments"
				);
			}

			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_COTA_TIPOS_TAREAS" );
			vResultSetQuery.add( 1, psQuery.executeQuery( ) );
			vResultSetAux.add( 0, vResultSetQuery );
			// This is assigned only after executeQuery succeeds, so a failure leaves the earlier
			// vector, whose ResultSet is already closed.
			vResultSet = vResultSetAux;
			return true;

		} catch ( java.sql.SQLException sqlex ) {
		
			// SQLException maps to -1 and other exceptions to -2, while argument errors keep their
			// own code.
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
