/*
 * Runs one read-only hierarchical query. It starts from the element whose ID_SECUENCIAL_ELEMENTOS
 * equals argument 1 and walks CENBDE_V_ELEMENTOS down through COD_FUNCIONAL_PADRE links. It keeps
 * only the ids listed in CENOPE_BDI_REL_MOD_INST for the module in argument 0, leaving out the
 * start id itself. Each execute closes the previous statement and any pooled connection, prepares
 * the SQL, binds the arguments and stores the open ResultSet under
 * CENOPE_QRY_MODULO_NODOS_HIJOS_REF, where getResultSet and getResults read it. That ResultSet
 * lives only until the next execute or closeStatements. Once setConnection supplies a connection,
 * it is used instead of the pool.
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

public class CENOPE_MET_MODULO_NODOS_HIJOS_REF implements IExecutorMethod {
	/**
	 * Error text of the last connection or statement step; openConnections and closeConnections
	 * each reset it to empty before adding to it.
	 */
	private String            strError = null;
	private String            strMethodName = null;
	private Vector            vArguments = null;
	private Vector            vResultSet = null;
	/**
	 * Set once setConnection supplies a connection and never cleared here; while true,
	 * openConnections and closeConnections leave conndbcenope alone and the pool is not used.
	 */
	private boolean           bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool              refPool = Pool.getInstance();
	private Connection        conndbcenope = null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if( conn != null ) {
			// Any pooled connection is freed first, while bSetConnection is still false, so it
			// goes back to the pool before the field is overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// A single slot, one per query this class runs.
		vMaxNumberOfRecords.add(0, new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
		// Valid only after a successful execute: vResultSet then holds one pair at index 0, the
		// query name and the open ResultSet.
		if( strQueryName.equals("CENOPE_QRY_MODULO_NODOS_HIJOS_REF") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// Closing first frees the previous statement, which under JDBC also closes its
			// ResultSet, and returns any pooled connection, so prepare starts from a fresh one.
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
		// closeConnections empties strError, so the statement's error text is saved first and put
		// in front of what the connection step adds.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both steps are always tried, and one exception then reports every failure.
		if( bError || !bConnOk )
			// Throw an exception
			throw new SQLException(strError);		
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block, one per query, is required, e.g. a Vector holding one inner
		// Vector of two Strings.
		if( vArguments.size() != 1 ) {
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		}

		if( openConnections() ) {
	    	// Create the prepared statement 0
	    	statement = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS AS ID_BDI_INST " + 
	  																		"  FROM CENBDE_V_ELEMENTOS " +
																			"  WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST " +
																			"  \t \t\t\t\t\t\t \t FROM CENOPE_BDI_REL_MOD_INST " +
																			"  \t\t\t\t\t\t\t\t WHERE ID_COMUN_MODULOS = ? " +
																			"  \t\t\t\t\t\t\t\t AND ID_BDI_INST <> ? ) " +
																			"  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
																			"  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    	// Zero means no row limit in JDBC.
	    	statement.setMaxRows(0);
		} else {
			// Throw an exception
			throw new SQLException(strError);
		}		  
	}

	private boolean openConnections() {
    	boolean bOk = true;

		// Clear the errors
		strError = new String();
	    // Open the connection
	    if( !bSetConnection ) {
	    	try {
	    		// A connection still held is reused; pool failures become strError text and false
	    		// rather than an exception, and prepare turns them into a SQLException.
	    		if( conndbcenope == null )
	    			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_MODULO_NODOS_HIJOS_REF");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_MODULO_NODOS_HIJOS_REF", conndbcenope);
				} catch( Exception excp ) {
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new one.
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
			// Argument 1 fills both the excluded id and the START WITH root. Each String goes
			// through Double and is truncated, so "42.9" binds 42, and a non-numeric value throws
			// NumberFormatException, which ends as code -2.
			statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			statement.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
			// Create the result set
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_MODULO_NODOS_HIJOS_REF");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Only set after executeQuery succeeds, so on failure vResultSet keeps its earlier
			// value.
			vResultSet = vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
		  // SQL failures map to -1, other exceptions such as bad casts or number formats to -2,
		  // and the class's own exceptions pass through unchanged.
		  throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch( GcqsQuerySystemException ex ) {
			throw ex;
		} catch( Exception ex ) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
