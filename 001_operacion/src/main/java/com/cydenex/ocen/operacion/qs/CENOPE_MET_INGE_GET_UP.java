package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Executor for two queries on one connection: CENOPE_QRY_INGE_GET_UP takes argument block 0, and
 * CENOPE_QRY_INGE_GET_UP_TRAMOS takes block 1.
 */
public class CENOPE_MET_INGE_GET_UP implements IExecutorMethod {

	/** Error message log */
	private String strError = null;
	
	/** Name of the method to be executed */
	private String strMethodName = null;
	
	/** Actual arguments */
	private Vector vArguments = null;
	
	/** Store the fetch data */
	private Vector vResultSet = null;
	
	/** Flags if connection is set */
	private boolean bSetConnection = false;
	
	/** User language, upper case, placed into the queries */
	private String strLanguageUser = null;
	
	/** Statement of query CENOPE_QRY_INGE_GET_UP */
	private PreparedStatement statementUp = null;
	
	/** Statement of query CENOPE_QRY_INGE_GET_UP_TRAMOS */
	private PreparedStatement statementTramos = null;
	
	/** An only instance used to manage the connections */
	private Pool refPool = Pool.getInstance();
	
	/** Connection to database CENOPE */
	private Connection conndbcenope = null;
	
	
	public void init( String strMethod, Vector vArgumentValues, long lUserId, 
			String strUserName, long lProfileId, String strLanguage, 
			String strCountry
			) {
		strMethodName = strMethod;
		
		// strLanguage must not be null. It is stored in upper case and put into the SQL text of
		// the first query by prepare.
		this.strLanguageUser = strLanguage.toUpperCase();
		
		vArguments = vArgumentValues;
	}

	/**
	 * A connection passed in stays the caller's: bSetConnection keeps the pool from fetching or
	 * freeing it. closeConnections runs first so a pooled connection already held is returned.
	 * Null is ignored.
	 */
	public void setConnection( Connection conn ) {
	
		if( conn != null ) {
		
			this.closeConnections();
			
			this.conndbcenope = conn;
			
			this.bSetConnection = true;
		}
	}
	
	/**
	 * One entry per query, in the same order as vResultSet, with 0 for both.
	 */
	public Vector getMaxNumberOfRecords() {
		/* Returns a vector with as many entries as queries and with Zero in
		all of them */
		Vector vMaxNumberOfRecords = new Vector( 2 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		// Number of records from tramo potencia neta
		vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
		return( vMaxNumberOfRecords );
	}
	
	public ResultSet getResultSet( String strQueryName )
										throws NameNotFoundException {
		if( (strQueryName.equals
				("CENOPE_QRY_INGE_GET_UP") )) {
			
			// Index 0 is the UP query and index 1 the tramos query; each entry is a [name,
			// ResultSet] pair. This throws NullPointerException before the first successful
			// execute.
			return( (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 ) );
		}
		if( (strQueryName.equals
				("CENOPE_QRY_INGE_GET_UP_TRAMOS") )) {
			
			return( (ResultSet)((Vector)vResultSet.get( 1 )).get( 1 ) );
		}
		throw new NameNotFoundException( 13, strQueryName );
	}
	
	/** The query is executed in the first record */
	public boolean execute() throws GcqsQuerySystemException { 
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}
	
	public boolean execute( int nBrowseMode )
									throws GcqsQuerySystemException {
		try {
			
			this.closeStatements();
			this.prepare( nBrowseMode );
			
			return( this.executeQuerys() );
			
		} catch( GcqsQuerySystemException ex ) { throw ex;
		} catch( SQLException ex )
			{ throw new GcqsQuerySystemException( -1, ex.toString() ); }
	}
	
	/** The query is executed in the first record */
	public boolean execute( String strMethod, Vector vArgumentsParam )
									throws GcqsQuerySystemException {
		return( this.execute( strMethod, vArgumentsParam, 
								ResultSet.TYPE_FORWARD_ONLY ) );
    }
	
	public boolean execute( String strMethod, Vector vArgumentsParam, 
									int nBrowseMode )
									throws GcqsQuerySystemException {
		try {
			
			this.closeStatements();
			
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			
			this.prepare( nBrowseMode );
			
			return( this.executeQuerys() );
			
		} catch( GcqsQuerySystemException ex ) { throw ex;
		} catch( SQLException ex )
			{ throw new GcqsQuerySystemException( -1, ex.toString() ); }
	}
	
	public Vector getResults() { return( vResultSet ); }

	/**
	 * Each statement is closed in its own try, so a failure on the first still closes the second.
	 * Both fields are cleared either way, and then a pooled connection is returned.
	 */
	public void closeStatements() throws SQLException {
	
		this.strError = new String();
		boolean bError = false;
		
		
		try { if( this.statementUp != null ) { this.statementUp.close(); } }
			catch( SQLException sqlex ) {
				this.strError += "Msg=" + sqlex.getMessage()
							  + ", Error code=" + sqlex.getErrorCode()
							  + ", State=" + sqlex.getSQLState()
							  + "\r\n";
				bError = true;
			}
		this.statementUp = null;
		
		try { if( this.statementTramos != null ) { this.statementTramos.close(); } }
			catch( SQLException sqlex ) {
				this.strError += "Msg=" + sqlex.getMessage()
							  + ", Error code=" + sqlex.getErrorCode()
							  + ", State=" + sqlex.getSQLState()
							  + "\r\n";
				bError = true;
			}
		this.statementTramos = null;
		
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if( bError || (!bConnOk) ) {
			throw new SQLException( this.strError );
		}
	}
	
	/**
	This method open the necessary connections, checks the parameters and
	prepares the queries.
	
	@throws	GcqsQuerySystemException
				If there is some problem within the consistency of the
				arguments or the number of queries or arguments.
			SQLException
				If something fails with a query. This is invoked at the
				prepareStatement.
	*/
	private void prepare( int nBrowseMode )
							throws SQLException, GcqsQuerySystemException {
		
		
		// Exactly two argument blocks, one per query and in query order. Each block's size is
		// checked in executeQuerys, where its values are bound.
		if( this.vArguments.size() != 2 ) {
			
			throw new GcqsQuerySystemException( 6,
				"Arguments blocks and number queries do not match" );
		}
		
		if ( !this.openConnections() ) {
		
			throw new SQLException( this.strError );
		}
		
		String query = null;
		
		/*
		Query CENOPE_QRY_INGE_GET_UP
		QueryArguments:
		TIEMPO_ARRANQUE_DST.COD_UP : string->1
		TIEMPO_ARRANQUE_DST.COD_ASSETO_RUP : double->1
		TIEMPO_ARRANQUE_DST.TIPO_FUNCION : string->1
		*/
		query = "SELECT ASSETO.COD_UP,   "
			+ "\t ASSETO.COD_ASSETO_RUP,   "
			+ "\t ASSETO.TIPO_FUNCION,   "
			+ "\t (SELECT CENBDT_TRASLATE_VIEWID('O21 ', 'DES', ASSETO.TIPO_FUNCION , 'LAN_i18N') FROM DUAL) DESC_FUNCION,   "
			+ "\t ASSETO.POT_MAX_NETA,   "
			+ "\t /*POTENCIA_IMPOSTA,*/   "
			+ "\t ASSETO.POT_MIN_NETA,   "
			+ "\t ASSETO.BANDA_SECUNDARIA,   "
			+ "\t ASSETO.GRADIENTE_UP,   "
			+ "\t ASSETO.GRADIENTE_DOWN,   "
			+ "\t ASSETO.TIEMPO_ARRANQUE,   "
			+ "\t ASSETO.TIEMPO_PARADA,   "
			+ "\t ASSETO.TCA_UP,   "
			+ "\t ASSETO.TCA_DOWN    "
			+ "FROM CENBDT_IT_UP_ASSETO ASSETO,    "
			+ "\t CENBDT_IT_UP UP    "
			+ "WHERE UP.COD_UP = ASSETO.COD_UP    "
			+ "AND UP.FEC_HOR_DIV = ASSETO.FEC_HOR_DIV    "
			+ "AND UP.FEC_HOR_DFV IS NULL    "
			+ "AND UP.ID_UP_SEC = ?    "
			+ "AND ASSETO.N_GRUPOS = ?    "
			+ "AND ASSETO.TIPO_FUNCION = ?";
		
		// The language goes inside an SQL string literal, so quotes are doubled
		query = replaceLanguage( query, 
			"LAN_i18N",
				this.strLanguageUser.replace( "'", "''" ) );
		
		// nBrowseMode sets the ResultSet type, for example TYPE_FORWARD_ONLY from execute(); the
		// results are read-only.
		this.statementUp = this.conndbcenope.prepareStatement( 
			query,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		
		this.statementUp.setMaxRows( 0 );
		
		/*
		Query CENOPE_QRY_INGE_GET_UP_TRAMOS:
		SELECT TRAMOS.FEC_INI_TRAMO,   	 TRAMOS.FEC_FIN_TRAMO,   	 TRAMOS.DISPONIBILITY,   	 TRAMOS.POT_MAX_NETA,   	 TRAMOS.POT_IMPOSTA,   	 TRAMOS.POT_MIN_NETA,   	 TRAMOS.BANDA_SECUNDARIA,   	 TRAMOS.GRADIENTE_UP,   	 TRAMOS.GRADIENTE_DOWN,   	 TRAMOS.TIEMPO_ARRANQUE,   	 TRAMOS.TIEMPO_PARADA,   	 TRAMOS.TCA_UP,   	 TRAMOS.TCA_DOWN    FROM CENBDT_IT_UP_ASSETO ASSETO,    	 CENBDT_IT_UP UP,   	 CENOPE_UP_ASSETO_TRAMOS TRAMOS    WHERE UP.COD_UP = ASSETO.COD_UP    AND UP.FEC_HOR_DIV = ASSETO.FEC_HOR_DIV    AND ASSETO.COD_UP = TRAMOS.COD_UP    AND ASSETO.FEC_HOR_DIV = TRAMOS.FEC_HOR_DIV    AND ASSETO.COD_ASSETO_RUP = TRAMOS.COD_ASSETO_RUP    AND UP.FEC_HOR_DFV IS NULL    AND UP.ID_UP_SEC = ?    AND ASSETO.N_GRUPOS = ?    AND ASSETO.TIPO_FUNCION = ?    AND TRAMOS.FEC_INI_TRAMO >= ?    AND TRAMOS.FEC_FIN_TRAMO <= ?
		QueryArguments:
		POTENCIA_NETA.COD_UP : string->1
		POTENCIA_NETA.COD_ASSETO_RUP : double->1
		POTENCIA_NETA.TIPO_FUNCION : string->1
		POTENCIA_NETA.MIN_START_DATE : timestamp->1
		POTENCIA_NETA.MAX_END_DATE : timestamp->1
		*/
		{
		String queryTramos = "SELECT TRAMOS.FEC_INI_TRAMO,   " 
			+ "\t TRAMOS.FEC_FIN_TRAMO,   "
			+ "\t TRAMOS.DISPONIBILITY,   "
			+ "\t TRAMOS.POT_MAX_NETA,   "
			+ "\t TRAMOS.POT_IMPOSTA,   "
			+ "\t TRAMOS.POT_MIN_NETA,   "
			+ "\t TRAMOS.BANDA_SECUNDARIA,   "
			+ "\t TRAMOS.GRADIENTE_UP,   "
			+ "\t TRAMOS.GRADIENTE_DOWN,   "
			+ "\t TRAMOS.TIEMPO_ARRANQUE,   "
			+ "\t TRAMOS.TIEMPO_PARADA,   "
			+ "\t TRAMOS.TCA_UP,   "
			+ "\t TRAMOS.TCA_DOWN    "
			+ "FROM CENBDT_IT_UP_ASSETO ASSETO,    "
			+ "\t CENBDT_IT_UP UP,   "
			+ "\t CENOPE_UP_ASSETO_TRAMOS TRAMOS    "
			+ "WHERE UP.COD_UP = ASSETO.COD_UP    "
			+ "AND UP.FEC_HOR_DIV = ASSETO.FEC_HOR_DIV    "
			+ "AND ASSETO.COD_UP = TRAMOS.COD_UP    "
			+ "AND ASSETO.FEC_HOR_DIV = TRAMOS.FEC_HOR_DIV    "
			+ "AND ASSETO.COD_ASSETO_RUP = TRAMOS.COD_ASSETO_RUP    "
			+ "AND UP.FEC_HOR_DFV IS NULL    "
			+ "AND UP.ID_UP_SEC = ?    "
			+ "AND ASSETO.N_GRUPOS = ?    "
			+ "AND ASSETO.TIPO_FUNCION = ?    "
			+ "AND TRAMOS.FEC_INI_TRAMO >= ?    "
			+ "AND TRAMOS.FEC_FIN_TRAMO <= ?";
	
		queryTramos = replaceLanguage( queryTramos, 
			"LAN_i18N",
				this.strLanguageUser.replace( "'", "''" ) );
				
		this.statementTramos = this.conndbcenope.prepareStatement( 
			queryTramos, nBrowseMode, 
				ResultSet.CONCUR_READ_ONLY );
		this.statementTramos.setMaxRows( 0 );
		}
	}
	
	/**
	 * Replaces every occurrence of aOldPattern from left to right, and inserted text is never
	 * rescanned. For example ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
	 */
	public static String replaceLanguage( String aInput, 
								String aOldPattern, String aNewPattern ) {
		
		// An empty pattern returns the input unchanged. Without this, indexOf("") would match at
		// every position and the loop would never end.
		if ( aOldPattern.equals( "" ) ) {
			return aInput;
		}
		
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		while ( (idxOld = aInput.indexOf ( aOldPattern, startIdx ) ) >= 0 ) {
			
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			
			// The search resumes after the whole match, so matches never overlap: "aaa" with
			// pattern "aa" is replaced once.
			startIdx = idxOld + aOldPattern.length();
		}
		
		result.append( aInput.substring( startIdx ) );
		return result.toString();
	}
	
	private boolean openConnections() {
		
		boolean bOk = true;
		this.strError = new String();
		
		if (!this.bSetConnection) {
		
			try {
			
				if (this.conndbcenope == null)
				{
					this.conndbcenope = this.refPool.getConnection(
						"dbcenope", "CENOPE_MET_INGE_GET_UP" );
				}
			} catch (Exception excp) {
			
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
		}
		
		return( bOk );
	}
	
	private boolean closeConnections() {
			
			boolean bOk = true;
			
			this.strError = new String();
			
			if (!this.bSetConnection) {
			
				try {
					if( this.conndbcenope != null )
					{
						this.refPool.freeConnection( "dbcenope",
							"CENOPE_MET_INGE_GET_UP",
							this.conndbcenope );
					}
				} catch( Exception excp ) {
				
					this.strError += "Msg=" + excp.getMessage()
														+ "\r\n";
					
					bOk = false;
				}
				
				this.conndbcenope = null;
			}
			
			return( bOk );
	}
	
	/*
	Executes the queries, assembling the results within the vector
	vResultSet.
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		// The size checks throw GcqsQuerySystemException inside this try. It is rethrown
		// unchanged, so its code 1 is not turned into the -2 of the generic handler.
		try {
		
			Vector vResultSetAux = new Vector(2);
			
			/*
			Parameters for execute the query CENOPE_QRY_INGE_GET_UP:
			[0] TIEMPO_ARRANQUE_DST.COD_UP : string->1
			[1] TIEMPO_ARRANQUE_DST.COD_ASSETO_RUP : double->1
			[2] TIEMPO_ARRANQUE_DST.TIPO_FUNCION : string->1
			*/
			{
				Vector vUpArguments = (Vector)this.vArguments.get( 0 );
				
				// Block 0 holds exactly three strings, bound in order to UP.ID_UP_SEC,
				// ASSETO.N_GRUPOS and ASSETO.TIPO_FUNCION.
				if ( vUpArguments.size() != 3 ) {
				
					throw new GcqsQuerySystemException( 1, 
							"Invalid number of arguments" );
				}
				
				this.statementUp.setString(1, 
						((String)vUpArguments.get( 0 )));
				
				// The value arrives as text, is parsed as a double and truncated toward zero, so
				// "3.9" binds 3. Text that is not numeric throws NumberFormatException, which is
				// reported as code -2.
				this.statementUp.setLong(2, 
						new Double( ((String)vUpArguments.get( 1 )) )
									.longValue());
				
				this.statementUp.setString(3, 
						((String)vUpArguments.get( 2 )));
				
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add( 0,
				"CENOPE_QRY_INGE_GET_UP" );
				
				vResultSetQuery.add( 1, this.statementUp.executeQuery() );
				
				vResultSetAux.add( 0, vResultSetQuery );
			}
			
			/*
			Parameters for execute the query CENOPE_QRY_INGE_GET_UP_TRAMOS:
			[0] POTENCIA_NETA.COD_UP : string->1
			[1] POTENCIA_NETA.COD_ASSETO_RUP : double->1
			[2] POTENCIA_NETA.TIPO_FUNCION : string->1
			[3] POTENCIA_NETA.MIN_START_DATE : timestamp->1
			[4] POTENCIA_NETA.MAX_END_DATE : timestamp->1
			*/
			{
				Vector vTramosArguments = (Vector)this.vArguments.get( 1 );
				
				// Block 1 holds the same three keys plus the lower bound for FEC_INI_TRAMO and the
				// upper bound for FEC_FIN_TRAMO. Both bounds are strings in the form
				// DateConverse.stringLargerToDate reads, converted to Timestamp through epoch
				// milliseconds.
				if ( vTramosArguments.size() != 5 ) {
				
					throw new GcqsQuerySystemException( 1,
							"Invalid number of arguments" );
				}
				
				this.statementTramos.setString(1, 
						((String)vTramosArguments.get( 0 )));
				
				this.statementTramos.setLong(2, 
						new Double( ((String)vTramosArguments.get( 1 )) )
									.longValue());
				
				this.statementTramos.setString(3, 
						((String)vTramosArguments.get( 2 )));
				
				this.statementTramos.setTimestamp(
						4,
						new Timestamp(
							DateConverse.stringLargerToDate( 
							(String)vTramosArguments.get( 3 ) ).getTime()
						) );
				
				this.statementTramos.setTimestamp(
						5,
						new Timestamp(
							DateConverse.stringLargerToDate( 
							(String)vTramosArguments.get( 4 ) ).getTime()
						) );
				
				Vector vTramosResultSetQuery = new Vector(2);
				vTramosResultSetQuery.add( 0,
				"CENOPE_QRY_INGE_GET_UP_TRAMOS" );
				
				vTramosResultSetQuery.add( 1, 
					this.statementTramos.executeQuery() );
				vResultSetAux.add( 1, vTramosResultSetQuery );
			}
			
			// vResultSet is replaced only after both queries succeed. A failure in the second
			// block keeps the previous results.
			this.vResultSet = vResultSetAux;
			
			return( true );

		} catch( SQLException sqlex ) {
		
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
			
		} catch( GcqsQuerySystemException ex ) { throw ex;
		
		} catch (Exception ex) {
		
			throw new GcqsQuerySystemException(
					-2,
					ex.toString() );
		}
	}
}
