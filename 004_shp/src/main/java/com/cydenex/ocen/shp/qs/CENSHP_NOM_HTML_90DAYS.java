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
 * Runs five queries on one "dbcenshp" connection, each keyed by one COD_NOM argument. Their result
 * sets are kept in fixed positions 0 to 4, in the order listed above prepare.
 */
public class CENSHP_NOM_HTML_90DAYS implements IExecutorMethod
{	
	// Attributes definition section. 
	
	// strError and strMethodName are used for generated methods and should not be modified 
	// nor used elsewhere. 
	private String strError = null;
	private String strMethodName = null;

	/**
	 * Exactly five blocks, one per query in that same order, each holding exactly one String.
	 */
	private Vector vArguments  = null;
	/**
	 * Null until all five queries have run, so calling getResultSet before then throws
	 * NullPointerException.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, this instance never takes or returns pool connections again.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psDetail = null;
	private PreparedStatement psFeedgas = null;
	private PreparedStatement psFeedgasTotal = null;
	private PreparedStatement psDelivery = null;
	private PreparedStatement psMaintenance = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	// Constructor definition section. 

	/**
	* Software constructor of the class.
	* @nodoc
	*/
	public CENSHP_NOM_HTML_90DAYS ( ) {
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
	* Store a connection in the CENSHP_NOM_HTML_90DAYS method. This connection is used when the method executes its queries. 
	* Local connections stored with this method are not returned to the pool, so you must close them after use.
	* @param conn Connection to store in the CENSHP_NOM_HTML_90DAYS method.
	*/
	public void setConnection ( Connection conn ) {
		if ( conn != null ) {
			// Frees a pooled connection held from an earlier run. A connection set earlier is only
			// replaced, not closed.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	* Get the maximum number of records to be captured by every query of this QS.
	* @return Vector containing the maximum number of records to be captured by CENSHP_NOM_HTML_90DAYS. Position related query as defined the QS definition 
	*/
	public Vector getMaxNumberOfRecords ( ) {		
		Vector vMaxNumberOfRecords = new Vector ( 5 );
		// One zero per query. JDBC treats 0 as no row limit, the same value passed to setMaxRows
		// in prepare.
		vMaxNumberOfRecords.add ( 0 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add ( 1 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add ( 2 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add ( 3 , new Integer ( 0 ) );
		vMaxNumberOfRecords.add ( 4 , new Integer ( 0 ) );
		return vMaxNumberOfRecords;
	}
	
	/**
	* Get the end user recordset that has been executed in the CENSHP_NOM_HTML_90DAYS method. The NameNotFoundException is thrown when the recordset is not found in the CENSHP_NOM_HTML_90DAYS method.  
	* @param strQueryName Query name of the recordset returned
	* @return The result set identify by strQueryName within this method.
	* @throws NameNotFoundException The specified result set has not been found in this method
	*/
	public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException {
		// This name-to-index mapping must follow the positions used in executeQuerys. Reordering
		// one without the other returns the wrong result set. Matching is case sensitive.
		if ( strQueryName.equals ( "CENSHP_NOM_DETAIL_GENERAL_DESC" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
		else if ( strQueryName.equals ( "CENSHP_NOM_90DAYS_FEEDGAS" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 1 ) ).get ( 1 );
		else if ( strQueryName.equals ( "CENSHP_NOM_90DAYS_FEEDGAS_TOTAL" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 2 ) ).get ( 1 );
		else if ( strQueryName.equals ( "CENSHP_NOM_90DAYS_DELIVERY" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 3 ) ).get ( 1 );
		else if ( strQueryName.equals ( "CENSHP_NOM_90DAYS_MAINTENANCE_PROGRAM" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 4 ) ).get ( 1 );
		throw new NameNotFoundException ( 13L , strQueryName );
	}
		
	/**
	* This method has been implemented for executing the CENSHP_NOM_HTML_90DAYS method in a conventional way. 
	* This method opens the connections associated with the method queries and calls the executeQuerys() method. 
	* @return TRUE in case of successful completion.
	* @throws GcqsQuerySystemException There is an error in the execution or argument list mismatch
	*/
	public boolean execute ( ) throws GcqsQuerySystemException {
		return execute ( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	/**
	* This method has been implemented for executing the CENSHP_NOM_HTML_90DAYS method in a conventional way. 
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
	* This method has been implemented for executing the CENSHP_NOM_HTML_90DAYS method in a conventional way. 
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
	* This method has been implemented for executing the CENSHP_NOM_HTML_90DAYS method in a conventional way. 
	* This method opens the connections associated with the method queries and calls the executeQuerys() method. 
	* @param strMethod Method name
	* @param vArgumentsParam Arguments to identify the method queries and for the arguments of the method queries
	* @param nBrowseMode Browse mode requirement
	* @return TRUE in case of successful completion.
	* @throws GcqsQuerySystemException There is an error in the execution or argument list mismatch
	*/
	public boolean execute ( String strMethod , Vector vArgumentsParam , int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// Closes the previous statements, which also closes their result sets, and frees a
			// pooled connection before the new arguments take effect. Any close failure aborts
			// with code -1.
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
	* Close the PreparedStatement objects associated with the CENSHP_NOM_HTML_90DAYS method. If the method has a local connection defined but not associated with any prepared
	* statement it will not be closed.
	* This method should always be called when using local connections.
	* @throws SQLException There is an error closing the PreparedStatement objects
	*/
	public void closeStatements ( ) throws SQLException {
		strError = new String( );
		boolean bError = false;
		// Each close sits in its own try, so one failure does not skip the rest. All messages
		// accumulate in strError.
		try {
			if ( psDetail != null ) psDetail.close ( );
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";
			bError = true;
		}
		psDetail = null;
		try {
			if ( psFeedgas != null ) psFeedgas.close ( );
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";
			bError = true;
		}
		psFeedgas = null;
		try {
			if ( psFeedgasTotal != null ) psFeedgasTotal.close ( );
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";
			bError = true;
		}
		psFeedgasTotal = null;
		try {
			if ( psDelivery != null ) psDelivery.close ( );
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";
			bError = true;
		}
		psDelivery = null;
		try {
			if ( psMaintenance != null ) psMaintenance.close ( );
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage( ) + ", Error code=" + sqlex.getErrorCode( ) + ", State=" + sqlex.getSQLState( ) + "\r\n";
			bError = true;
		}
		psMaintenance = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ( );
		strError = strStmtError + strError;
		if ( bError || ! bConnOk ) throw new SQLException ( strError );
	}
	
	/** 
	* Recordset(s). 
	* CENSHP_NOM_HTML_90DAYS recordset list : 
	* CENSHP_NOM_DETAIL_GENERAL_DESC
	* CENSHP_NOM_90DAYS_FEEDGAS
	* CENSHP_NOM_90DAYS_FEEDGAS_TOTAL
	* CENSHP_NOM_90DAYS_DELIVERY
	* CENSHP_NOM_90DAYS_MAINTENANCE_PROGRAM
	* @throws GcqsQuerySystemException There is an error in the method execution. 
	*/
	private void prepare ( int nBrowseMode ) throws SQLException , GcqsQuerySystemException {
		// Code 6 unless there is exactly one block per query.
		if ( vArguments.size( ) != 5 ) throw new GcqsQuerySystemException ( 6L , "Arguments blocks and number queries do not match" );
		if ( ! openConnections( ) ) throw new SQLException ( strError );
		// CENSHP_NOM_DETAIL_GENERAL_DESC 
		psDetail = conndbcenshp.prepareStatement ( "SELECT N.COD_NOM , N.CLIENTE , E.EMP_DES_CONTRATA AS CLIENTE_DESC , " +
											"  \t N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , EST.DES_ESTADO , " +
											"  \t N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , N.OPTIMIST_LOCK , " +
											"  \t TO_CHAR ( N.FECHA_INICIAL , 'hh24.mi' ) AS HORA_INICIAL , " +
											"  \t TO_CHAR ( N.FECHA_FINAL , 'hh24.mi' ) AS HORA_FINAL , " +
											"  \t ( SELECT EST.DES_ESTADO FROM CENSHP_ESTADOS EST WHERE ENTIDAD='TIT' ) TITLE\t " +
											"\t   FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN , " +
											"  \t CENBDT_CONTRATA_EMPRESA E , CENSHP_ESTADOS EST" +
											"   WHERE N.COD_NOM = ? AND " +
											"  \t N.COD_TIPO_NOM = TN.COD_TIPO_NOM AND " +
											"  \t N.CLIENTE = E.COD_CONTRATA AND " +
											"  \t N.ESTADO = EST.ID_ESTADO" 
											, nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// In the detail query above, the scalar subquery for TITLE must return at most one row,
		// otherwise the query fails at run time. HORA_INICIAL and HORA_FINAL give only the time of
		// day, so 14:30 becomes '14.30'. All other joins are inner, so a nomination lacking its
		// type, client or state row returns no rows.
		psDetail.setMaxRows ( 0 );
		// CENSHP_NOM_90DAYS_FEEDGAS 
		psFeedgas = conndbcenshp.prepareStatement ( "SELECT TO_CHAR ( fecha_hora , 'DD/MM/YYYY' ) MONTH , TO_CHAR ( ROUND ( VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( round ( ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( round ( ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH " +
											"  FROM CENSHP_NOM_LNG_FEEDGAS " +
											"  WHERE COD_NOM = ? " +
											"  AND F_LG = 'G'" 
											, nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// In the feedgas query above, each amount is rounded to a whole number before formatting.
		// The mask has fifteen digit positions, and a longer value prints as '#' signs. The
		// separators come from the NLS argument given in each call, not from the session. The
		// column named MONTH holds the full day/month/year.
		psFeedgas.setMaxRows ( 0 );
		// CENSHP_NOM_90DAYS_FEEDGAS_TOTAL 
		psFeedgasTotal = conndbcenshp.prepareStatement ( "SELECT TO_CHAR ( sum ( round ( VOLUMEN ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , " +
											"   TO_CHAR ( sum ( round ( ENERGIA_MMBTU ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , " +
											"  \tTO_CHAR ( sum ( round ( ENERGIA_KWH ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH " +
											"  FROM CENSHP_NOM_LNG_FEEDGAS " +
											"  WHERE COD_NOM = ? " +
											"  AND F_LG = 'G'" 
											, nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// The total query rounds each row before summing, so the total matches the displayed rows:
		// 1.4 and 1.4 give 2, not the 3 from rounding 2.8. With no matching rows the aggregate
		// still returns one row, with null values.
		psFeedgasTotal.setMaxRows ( 0 );
		// CENSHP_NOM_90DAYS_DELIVERY 
		psDelivery = conndbcenshp.prepareStatement ( "SELECT NC.ID_BUQUE , B.NOMBRE AS BUQUE_DESC , " +
											"  \t TO_CHAR ( NC.FECHA_HORA , 'DD/MM/YYYY' ) FECHA_HORA , NC.PORCENTAJE_CARGA , " +
											"  \t NC.TERMINAL_DESCARGA AS ID_TERMINAL , TD.DESC_TERMINAL , " +
											"  \t round ( COOLDOWN ) COOLDOWN , UNIDAD_COOLDOWN , TIEMPO_CARGA , " +
											"  \t TO_CHAR ( FECHA_48_INICIO , 'DD/MM/YYYY HH24.MI' ) FECHA_48_INICIO , " +
											"  \t TO_CHAR ( FECHA_48_FIN , 'DD/MM/YYYY HH24.MI' ) FECHA_48_FIN , " +
											"  \t TO_CHAR ( round ( LNG_VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_VOLUMEN , TO_CHAR ( round ( LNG_ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_ENERGIA_MMBTU , TO_CHAR ( round ( LNG_ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_ENERGIA_KWH" +
											"   FROM CENSHP_NOM_CARGAS_BUQUES NC , CENSHP_BUQUE B , CENSHP_TERMINAL_DESCARGA TD" +
											"   WHERE COD_NOM = ? AND\t" +
											"   \t NC.ID_BUQUE = B.ID_INV_BUQUE AND" +
											"   \t NC.TERMINAL_DESCARGA = TD.ID_TERMINAL ( + )" +
											"   ORDER BY NC.FECHA_HORA" 
											, nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// In the delivery query, the (+) makes the terminal join outer, so deliveries without a
		// terminal are kept with a null DESC_TERMINAL. The ship join is inner, so a delivery
		// without a matching ship is dropped. Ordering uses the date column NC.FECHA_HORA, so it
		// is chronological rather than by the DD/MM/YYYY text.
		psDelivery.setMaxRows ( 0 );
		// CENSHP_NOM_90DAYS_MAINTENANCE_PROGRAM 
		psMaintenance = conndbcenshp.prepareStatement ( "SELECT TO_CHAR ( FECHA_INICIAL , 'DD/MM/YYYY' ) FECHA_INI , " +
											"  \t TO_CHAR ( FECHA_FINAL , 'DD/MM/YYYY' ) FECHA_FINAL , " +
											"  \t ELEMENTO , DESCRIPCION" +
											"   FROM CENSHP_NOM_PROGRAMA_MTO" +
											"   WHERE COD_NOM = ?" +
											"   ORDER BY FECHA_INICIAL" 
											, nBrowseMode , ResultSet.CONCUR_READ_ONLY );
		// In the maintenance query, ORDER BY FECHA_INICIAL names the date column, because its text
		// form is aliased FECHA_INI, so the order is chronological. The result column FECHA_FINAL
		// holds text, not a date.
		psMaintenance.setMaxRows ( 0 );
	}

	/**
	* Open the associated connections with the method queries. 
	* @return TRUE if it was possible to obtain every method query connection.
	*/
	private boolean openConnections ( ) {
		boolean bOk = true;
		strError = new String();
		if ( ! bSetConnection ) {
			try {
				// Reuses a pooled connection still held. A caller-set connection is never checked
				// here.
				if ( conndbcenshp == null ) conndbcenshp = refPool.getConnection ( "dbcenshp" , "CENSHP_NOM_HTML_90DAYS" );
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
				// Only pooled connections are returned. A caller-set connection stays open.
				if ( conndbcenshp != null ) refPool.freeConnection ( "dbcenshp" , "CENSHP_NOM_HTML_90DAYS" , conndbcenshp );
			} catch ( Exception excp ) {
				strError += "Msg=" + excp.getMessage( ) + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection failed, so the next run asks the pool again.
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
			// Results go into fixed positions 0 to 4, which getResultSet relies on.
			Vector vResultSetAux = new Vector ( 5 );
			Vector vDetailArgument = null;
			Vector vFeedgasArgument = null;
			Vector vFeedgasTotalArgument = null;
			Vector vDeliveryArgument = null;
			Vector vMaintenanceArgument = null;
			Vector vDetailQuery = null;
			Vector vFeedgasQuery = null;
			Vector vFeedgasTotalQuery = null;
			Vector vDeliveryQuery = null;
			Vector vMaintenanceQuery = null;
			vDetailArgument = ( Vector ) vArguments.get ( 0 );
			// Each block is checked just before its own query, so a bad block in a later position
			// is reported only after the earlier queries ran. A wrong count gives code 1. A
			// non-String value fails the cast and surfaces as code -2.
			if ( vDetailArgument.size( ) != 1 ) throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );
			psDetail.setString ( 1 , ( String ) vDetailArgument.get ( 0 ) );
			vDetailQuery = new Vector ( 2 );
			vDetailQuery.add ( 0 , "CENSHP_NOM_DETAIL_GENERAL_DESC" );
			vDetailQuery.add ( 1 , psDetail.executeQuery ( ) );
			vResultSetAux.add ( 0 , vDetailQuery );
			vFeedgasArgument = ( Vector ) vArguments.get ( 1 );
			if ( vFeedgasArgument.size( ) != 1 ) throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );
			psFeedgas.setString ( 1 , ( String ) vFeedgasArgument.get ( 0 ) );
			vFeedgasQuery = new Vector ( 2 );
			vFeedgasQuery.add ( 0 , "CENSHP_NOM_90DAYS_FEEDGAS" );
			vFeedgasQuery.add ( 1 , psFeedgas.executeQuery ( ) );
			vResultSetAux.add ( 1 , vFeedgasQuery );
			vFeedgasTotalArgument = ( Vector ) vArguments.get ( 2 );
			if ( vFeedgasTotalArgument.size( ) != 1 ) throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );
			psFeedgasTotal.setString ( 1 , ( String ) vFeedgasTotalArgument.get ( 0 ) );
			vFeedgasTotalQuery = new Vector ( 2 );
			vFeedgasTotalQuery.add ( 0 , "CENSHP_NOM_90DAYS_FEEDGAS_TOTAL" );
			vFeedgasTotalQuery.add ( 1 , psFeedgasTotal.executeQuery ( ) );
			vResultSetAux.add ( 2 , vFeedgasTotalQuery );
			vDeliveryArgument = ( Vector ) vArguments.get ( 3 );
			if ( vDeliveryArgument.size( ) != 1 ) throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );
			psDelivery.setString ( 1 , ( String ) vDeliveryArgument.get ( 0 ) );
			vDeliveryQuery = new Vector ( 2 );
			vDeliveryQuery.add ( 0 , "CENSHP_NOM_90DAYS_DELIVERY" );
			vDeliveryQuery.add ( 1 , psDelivery.executeQuery ( ) );
			vResultSetAux.add ( 3 , vDeliveryQuery );
			vMaintenanceArgument = ( Vector ) vArguments.get ( 4 );
			if ( vMaintenanceArgument.size( ) != 1 ) throw new GcqsQuerySystemException ( 1L , "Invalid number of arguments" );
			psMaintenance.setString ( 1 , ( String ) vMaintenanceArgument.get ( 0 ) );
			vMaintenanceQuery = new Vector ( 2 );
			vMaintenanceQuery.add ( 0 , "CENSHP_NOM_90DAYS_MAINTENANCE_PROGRAM" );
			vMaintenanceQuery.add ( 1 , psMaintenance.executeQuery ( ) );
			vResultSetAux.add ( 4 , vMaintenanceQuery );
			// Published only after all five queries ran. If one fails, vResultSet keeps its
			// previous value, and this run's earlier result sets stay open on their statements
			// until closeStatements.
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
