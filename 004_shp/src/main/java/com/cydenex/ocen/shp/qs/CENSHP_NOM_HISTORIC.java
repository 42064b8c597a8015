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

/**
 * Runs the single query CENSHP_NOM_HISTORIC on the "dbcenshp" pool and exposes its result set by
 * name or by position. The expected flow is init or execute with arguments, then getResultSet or
 * getResults, then closeStatements.
 */
public class CENSHP_NOM_HISTORIC implements IExecutorMethod
{	
	// Attributes definition section. 
	
	// strError and strMethodName are used for generated methods and should not be modified 
	// nor used elsewhere. 
	private String strError = null;
	private String strMethodName = null;

	/**
	 * One block per query, so this holds exactly one Vector, and that block holds exactly one
	 * String bound to COD_NOM.
	 */
	private Vector vArguments  = null;
	/**
	 * Stays null until executeQuerys succeeds, so calling getResultSet before then throws
	 * NullPointerException.
	 */
	private Vector vResultSet = null;
	/**
	 * Once a caller connection is set, this stays true for the object's lifetime and the pool is
	 * never used again.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psHistoric = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	// Constructor definition section. 

	/**
	* Software constructor of the class.
	* @nodoc
	*/
	public CENSHP_NOM_HISTORIC ( ) {
	}

	// End of constructor definition section. 
	
	// Method definition section. 
	
	/**
	* Initializes the method.
	* @nodoc
	* @param strMethod Method name
	* @param vArgumentValues Query arguments
	* @param lUserId Identifier of the user who executes the method
	* @param strUserName	User name
	* @param lProfileId Identifier of the user profile 
	* @param strLanguage Language
	* @param strCountry Country
	*/
	public void init ( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry ) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	* Store a connection in the CENSHP_NOM_HISTORIC method. This connection is used when the method executes its queries. 
	* Local connections stored with this method are not returned to the pool, so you must close them after use.
	* @param conn Connection to store in the CENSHP_NOM_HISTORIC method.
	*/
	public void setConnection ( Connection conn ) {
		if ( conn != null ) {
			// Returns a pooled connection held from an earlier run before it is replaced. A
			// connection set by an earlier call is only replaced, not closed.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	* Get the maximum number of records to be captured by every query of this QS.
	* @return Vector containing the maximum number of records to be captured by CENSHP_NOM_HISTORIC. Position related query as defined the QS definition 
	*/
	public Vector getMaxNumberOfRecords ( ) {		
		Vector vMaxNumberOfRecords = new Vector ( 1 );
		// One entry per query.
		vMaxNumberOfRecords.add ( 0 , new Integer ( 0 ) );
		return vMaxNumberOfRecords;
	}
	
	/**
	* Get the end user recordset that has been executed in the CENSHP_NOM_HISTORIC method. The NameNotFoundException is thrown when the recordset is not found in the CENSHP_NOM_HISTORIC method.  
	* @param strQueryName Query name of the recordset returned
	* @return The result set identify by strQueryName within this method.
	* @throws NameNotFoundException The specified result set has not been found in this method
	*/
	public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException {
		// Position 0, slot 1 is where executeQuerys stores the ResultSet. The name match is case
		// sensitive.
		if ( strQueryName.equals ( "CENSHP_NOM_HISTORIC" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
		throw new NameNotFoundException ( 13L , strQueryName );
	}
		
	/**
	* This method has been implemented for executing the CENSHP_NOM_HISTORIC method in a conventional way. 
	* This method opens the connections associated with the method queries and calls the executeQuerys() method. 
	* @return TRUE in case of successful completion.
	* @throws GcqsQuerySystemException There is an error in the execution or argument list mismatch
	*/
	public boolean execute ( ) throws GcqsQuerySystemException {
		return execute ( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	/**
	* This method has been implemented for executing the CENSHP_NOM_HISTORIC method in a conventional way. 
	* This method opens the connections associated with the method queries and calls the executeQuerys() method. 
	* @param nBrowseMode Browse mode requirement
	* @return TRUE in case of successful completion.
	* @throws GcqsQuerySystemException There is an error in the execution or argument list mismatch
	*/
	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			closeStatements ( );
			// Uses the arguments stored by init. A null vArguments raises NullPointerException,
			// which is not wrapped.
			prepare( nBrowseMode );
			return executeQuerys ( );
		} catch ( GcqsQuerySystemException ex ) {
			throw ex;
		} catch ( SQLException ex ) {
			throw new GcqsQuerySystemException ( -1L , ex.toString( ) );
		}
	}
	
	/** 
	* This method has been implemented for executing the CENSHP_NOM_HISTORIC method in a conventional way. 
	* This method opens the connections associated with the method queries and calls the executeQuerys() method. 
	* @param strMethod Method name
	* @param vArgumentsParam Arguments to identify the method queries and for the arguments of the method queries
	* @return TRUE in case of successful completion.
	* @throws GcqsQuerySystemException There is an error in the execution or argument list mismatch
	*/
	public boolean execute ( String strMethod , Vector vArgumentsParam ) throws GcqsQuerySystemException {
		return execute ( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY );
	}
	
	/** 
	* This method has been implemented for executing the CENSHP_NOM_HISTORIC method in a conventional way. 
	* This method opens the connections associated with the method queries and calls the executeQuerys() method. 
	* @param strMethod Method name
	* @param vArgumentsParam Arguments to identify the method queries and for the arguments of the method queries
	* @param nBrowseMode Browse mode requirement
	* @return TRUE in case of successful completion.
	* @throws GcqsQuerySystemException There is an error in the execution or argument list mismatch
	*/
	public boolean execute ( String strMethod , Vector vArgumentsParam , int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// Closes the previous statement, which also closes its result set, and frees a pooled
			// connection before the new arguments take effect. A close failure aborts the run with
			// code -1.
			closeStatements ( );
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys ( );
		} catch ( GcqsQuerySystemException ex ) {
			throw ex;
		} catch ( SQLException ex ) {
			throw new GcqsQuerySystemException ( -1L , ex.toString( ) );
		}
	}
			
	/**
	* Gets the end user recordset produced by the method. The vector has one position for every query wrapped by the method. 
	* In each position the vector sets another vector containing two positions: one for the query name (String) and the second one for the recordset itself (ResultSet). 
	* @return A vector containing the postions with the method queries executed
	*/
	public Vector getResults ( ) {
		return vResultSet;
	}
		
	/** 
	* Close the PreparedStatement objects associated with the CENSHP_NOM_HISTORIC method. If the method has a local connection defined but not associated with any prepared
	* statement it will not be closed.
	* This method should always be called when using local connections.
	* @throws SQLException There is an error closing the PreparedStatement objects
	*/
	public void closeStatements ( ) throws SQLException {
		strError = new String( );
		boolean bError = false;
		try {
			if ( psHistoric != null ) psHistoric.close ( );
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";
			bError = true;
		}
		psHistoric = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ( );
		strError = strStmtError + strError;
		if ( bError || ! bConnOk ) throw new SQLException ( strError );
	}
	
	/** 
	* Recordset(s). 
	* CENSHP_NOM_HISTORIC recordset list : 
	* CENSHP_NOM_HISTORIC
	* @throws GcqsQuerySystemException There is an error in the method execution. 
	*/
	private void prepare ( int nBrowseMode ) throws SQLException , GcqsQuerySystemException {
		// Code 6 when the block count differs from the single query.
		if ( vArguments.size( ) != 1 ) throw new GcqsQuerySystemException ( 6L , "Arguments blocks and number queries do not match" );
		if ( ! openConnections( ) ) throw new SQLException ( strError );
		// CENSHP_NOM_HISTORIC 
		psHistoric = conndbcenshp.prepareStatement ( "SELECT\tID_HISTORICO , COD_NOM , ESTADO_FINAL , FECHA_CAMBIO , NAME , COMENTARIOS" +
											"   FROM\tCENSHP_NOM_HISTORICO_ESTADOS , GCSS_USER" +
											"   WHERE COD_NOM =?  " +
											" \t AND COD_USUARIO_ACT=USER_ID  " +
											" \t ORDER BY ID_HISTORICO DESC"
											, nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// The history query above joins the user table as an inner join, so rows whose
		// COD_USUARIO_ACT has no matching USER_ID are dropped, and the newest ID_HISTORICO comes
		// first. JDBC reads 0 as no row limit, matching getMaxNumberOfRecords.
		psHistoric.setMaxRows ( 0 );
	}

	/**
	* Open the associated connections with the method queries. 
	* @return TRUE if it was possible to obtain every method query connection.
	*/
	private boolean openConnections ( ) {
		boolean bOk = true;
		strError = new String();
		// A caller-set connection is used as is and never checked here.
		if ( ! bSetConnection ) {
			try {
				if ( conndbcenshp == null ) conndbcenshp = refPool.getConnection ( "dbcenshp" , "CENSHP_NOM_HISTORIC" );
			} catch ( Exception excp ) {
				strError += "Msg=" + excp.getMessage( ) + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/** 
	* Close the associated connections with the methd queries. 
	* @return TRUE if it was possible to close every method query connection.
	*/
	private boolean closeConnections ( ) {
		boolean bOk = true;
		strError = new String();
		if ( ! bSetConnection ) {
			try {
				// Only pooled connections go back to the pool. A caller-set connection stays open.
				if ( conndbcenshp != null ) refPool.freeConnection ( "dbcenshp" , "CENSHP_NOM_HISTORIC" , conndbcenshp );
			} catch ( Exception excp ) {
				strError += "Msg=" + excp.getMessage( ) + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection failed, so the next openConnections asks the pool
			// again.
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	* Run every Query in the method. 
	* Every query executed in this method will bring the entire record set. 
	* @return TRUE in case of success.
	* @throws GcqsQuerySystemException there is a method error
	*/
	private boolean executeQuerys ( ) throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector ( 1 );
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
			vQueryArgument = ( Vector ) vArguments.get ( 0 );
			// Code 1 when the block does not hold exactly one value. A non-String value fails the
			// cast below and surfaces as code -2.
			if ( vQueryArgument.size( ) != 1 ) throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );
			psHistoric.setString ( 1 , ( String ) vQueryArgument.get ( 0 ) );
			vResultSetQuery = new Vector ( 2 );
			vResultSetQuery.add ( 0 , "CENSHP_NOM_HISTORIC" );
			// The result set stays open and belongs to psHistoric. It remains usable only until
			// closeStatements runs.
			vResultSetQuery.add ( 1 , psHistoric.executeQuery ( ) );
			vResultSetAux.add ( 0 , vResultSetQuery );
			// Published only after the query ran, so a failure leaves the previous vResultSet in
			// place.
			vResultSet = vResultSetAux;
			return true;
		} catch ( SQLException sqlex ) {
			// SQLException maps to -1, a GcqsQuerySystemException passes through unchanged, and
			// anything else maps to -2.
			throw new GcqsQuerySystemException ( -1L , sqlex.toString( ) );
		} catch ( GcqsQuerySystemException ex ) {
			throw ex;
		} catch ( Exception ex ) {
			throw new GcqsQuerySystemException ( -2L , ex.toString( ) );
		}
	}
	
	// End of method definition section. 
	
}
