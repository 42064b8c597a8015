/*
 * Finds the elements that carry a given characteristic value. The characteristic code comes from
 * argument 0 and the value text from argument 1. The query joins CENBDE_TIPO_RESTO with
 * CENBDE_VALOR_CARAC_TIPO and, for each matching inventory entry, reads ID_SECUENCIAL_ELEMENTOS,
 * COD_TIPO_ELEMENTO and NUM_NIVEL from CENBDE_ELEMENTOS. Each execute closes the previous
 * statement and pooled connection and checks for one argument block. It then runs the SQL through
 * replaceLanguage with the caller's upper-cased language, prepares it, binds the two values and
 * stores the open ResultSet under CENOPE_QRY_MONARCH_GET_ELEMENTO_BDI. A connection given to
 * setConnection replaces the pool from then on.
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

public class CENOPE_MET_MONARCH_GET_ELEMENTO_BDI implements IExecutorMethod {
	private String            strError = null;
	private String            strMethodName = null;
	private Vector            vArguments = null;
	private Vector            vResultSet = null;
	/**
	 * True after setConnection; openConnections and closeConnections then skip the pool and keep
	 * conndbcenope as given.
	 */
	private boolean           bSetConnection = false;
	private String            strLanguageUser = null;
	private PreparedStatement statement = null;
	private Pool              refPool = Pool.getInstance();
	private Connection        conndbcenope = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
		strMethodName = strMethod;
		// toUpperCase needs a non-null language, so init fails here on null; e.g. "es" is stored
		// as "ES".
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if( conn != null ) {
			// Returns any pooled connection before the field is replaced, while bSetConnection is
			// still false.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One slot holding 0, for the single query.
		vMaxNumberOfRecords.add(0, new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
		// Needs a successful execute first; the name must match exactly, otherwise
		// NameNotFoundException with code 13.
		if( strQueryName.equals("CENOPE_QRY_MONARCH_GET_ELEMENTO_BDI") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// The previous statement is closed first, and with it its ResultSet, so results from
			// an earlier call are unusable after this one.
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		} catch( GcqsQuerySystemException ex ) {
			throw ex;
		} catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute( String  strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String  strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			closeStatements();

			// Update the method parameter
			strMethodName = strMethod;
			// Update the query arguments
			vArguments = vArgumentsParam;
			// Prepare the new query
			prepare( nBrowseMode );
			// Make the query
			return executeQuerys();
		} catch( GcqsQuerySystemException ex ) {
			throw ex;
		} catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException {
		boolean bError = false;

		strError = new String();
		// Close the statement
		try {
			if( statement != null )
				statement.close();
		} catch( SQLException sqlex ) {
		  	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		  	bError = true;
		}
		statement = null;

		/* Close the connections */
		String strStmtError = strError;
		// closeConnections clears strError, so the statement error text is kept aside and joined
		// in front of the connection error text.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			// Throw an exception
			throw new SQLException(strError);		
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
		// One argument block per query; anything else fails with code 6 before a connection is
		// opened.
		if( vArguments.size() != 1 ) {
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		}

		if( openConnections() ) {
	    	// Create the prepared statement 0
	    	String sQuery = "SELECT (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_INVENTARIO = VALOR.ID_SECUENCIAL_INVENTARIO) AS ID_SECUENCIAL_ELEMENTOS, " +
		   					"   (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_INVENTARIO = VALOR.ID_SECUENCIAL_INVENTARIO) AS COD_TIPO_ELEMENTO, " +
		   					"   (SELECT NUM_NIVEL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_INVENTARIO = VALOR.ID_SECUENCIAL_INVENTARIO) AS NUM_NIVEL " +
		   					"  FROM CENBDE_VALOR_CARAC_TIPO VALOR, " +
		   					"  \t CENBDE_TIPO_RESTO TIPO " +
		   					"  WHERE TIPO.COD_CARACTERISTICA = ? " +
		   					"  \t AND TIPO.ID_TIPO_RESTO = VALOR.ID_TIPO_RESTO " +
		   					"   AND VALOR.VALOR_CARACTERISTICA = ?";
			sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
			statement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    	// Zero removes any row limit under JDBC.
	    	statement.setMaxRows(0);
		} else {
			// Throw an exception
			throw new SQLException(strError);
		}		  
	}

	/**
	 * Builds the result left to right, copying the text before each match and then aNewPattern,
	 * and resumes after the match, so matches never overlap; e.g. "a_LAN_i18N_b" with "ES" gives
	 * "a_ES_b", and "AAA" with pattern "AA" and "x" gives "xA".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx on every pass without advancing, so the input
		// is returned unchanged instead.
		if (aOldPattern.equals("")) {
			return aInput;
		}
	   StringBuffer result = new StringBuffer();
	//startIdx and idxOld delimit various chunks of aInput; these
	//chunks always end where aOldPattern begins
	   int startIdx = 0;
	   int idxOld = 0;
	   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		//grab a part of aInput which does not include aOldPattern
		 result.append( aInput.substring(startIdx, idxOld) );
		//add aNewPattern to take place of aOldPattern
		 result.append( aNewPattern );
	
		//reset the startIdx to just after the current match, to see 
		//if there are any further matches
		 startIdx = idxOld + aOldPattern.length();
	    }
	 //the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections() {
    	boolean bOk = true;

		// Clear the errors
		strError = new String();
	    // Open the connection
	    if( !bSetConnection ) {
	    	try {
	    		// Keeps a connection still held; a pool failure is reported through strError and
	    		// false, which prepare turns into a SQLException.
	    		if( conndbcenope == null )
	    			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_MONARCH_GET_ELEMENTO_BDI");
	    	} catch( Exception excp ) {
	    		strError += "Msg=" + excp.getMessage() + "\r\n";
	    		bOk = false;
	    	}  
	   	}
	   	return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;

    	// Clear the error
    	strError = new String();
 		// Free the connection
 		if( !bSetConnection ) {
			try {
	    		if( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_MONARCH_GET_ELEMENTO_BDI", conndbcenope);
				} catch( Exception excp ) {
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
			// Cleared even after a failed free, so openConnections will fetch a new connection.
			conndbcenope = null;
		}
	
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Create the result vector 
			Vector vResultSetAux = new Vector(1);
			// Get the arguments of the query
			Vector vQueryArgument = (Vector)vArguments.get(0);
		
			// Make the query
			// Verify the arguments
			if( vQueryArgument.size() != 2 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Set the arguments
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			// Argument 1 is bound as text without parsing and compared to VALOR_CARACTERISTICA as
			// a string, while argument 0 goes through Double and is truncated, e.g. "7.0" binds 7.
			statement.setString(2, (String)vQueryArgument.get(1));
			// Create the result set
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_MONARCH_GET_ELEMENTO_BDI");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Stored only after the query ran, so a failure leaves the earlier vResultSet
			// reference as it was.
			vResultSet = vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
		  // SQL errors become code -1, other runtime errors such as a bad cast or number format
		  // become -2, and GcqsQuerySystemException passes through unchanged.
		  throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch( GcqsQuerySystemException ex ) {
			throw ex;
		} catch( Exception ex ) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
