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
import java.sql.SQLException;
import java.util.Vector;

/**
 * Executor for the single query CENOPE_QRY_INGE_GET_REL_ESTADOS_PERFIL; results are read through
 * getResults, or through getResultSet by that query name.
 */
public class CENOPE_MET_INGE_GET_REL_ESTADOS_PERFIL implements IExecutorMethod {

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
	
		
	/** Statement of query CENOPE_QRY_INGE_GET_REL_ESTADOS_PERFIL */
	private PreparedStatement statement = null;
	
	/** An only instance used to manage the connections */
	private Pool refPool = Pool.getInstance();
	
	/** Connection to database CENOPE */
	private Connection conndbcenope = null;
	
	
	public void init( String strMethod, Vector vArgumentValues, long lUserId, 
			String strUserName, long lProfileId, String strLanguage, 
			String strCountry
			) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A connection passed in stays the caller's: bSetConnection stops openConnections and
	 * closeConnections from taking it from or returning it to the pool. Null is ignored.
	 */
	public void setConnection( Connection conn ) {
	
		if( conn != null ) {
		
			// Returns any pooled connection still held; it must run before bSetConnection is set,
			// or that connection would never be freed.
			this.closeConnections();
			
			this.conndbcenope = conn;
			
			this.bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		/* Returns a vector with as many entries as queries and with Zero in
		all of them */
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return( vMaxNumberOfRecords );
	}
	
	public ResultSet getResultSet( String strQueryName )
										throws NameNotFoundException {
		if( (strQueryName.equals
				("CENOPE_QRY_INGE_GET_REL_ESTADOS_PERFIL") )) {
			
			// vResultSet holds one [name, ResultSet] pair per query, and index 1 of the pair is
			// the ResultSet. Before the first successful execute vResultSet is null, so this
			// throws NullPointerException.
			return( (ResultSet)((Vector)vResultSet.get( 0 )).get( 1 ) );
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
	
	/**
	 * The new name and arguments must be stored before prepare, which reads vArguments.
	 */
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
	 * The statement field is cleared even when close fails. An SQLException is thrown if closing
	 * the statement or returning the pooled connection fails.
	 */
	public void closeStatements() throws SQLException {
	
		this.strError = new String();
		boolean bError = false;
		
		
		try { if( this.statement != null ) { this.statement.close(); } }
			catch( SQLException sqlex ) {
				this.strError += "Msg=" + sqlex.getMessage()
							  + ", Error code=" + sqlex.getErrorCode()
							  + ", State=" + sqlex.getSQLState()
							  + "\r\n";
				bError = true;
			}
		this.statement = null;
		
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
		
		
		// vArguments holds one argument block per query, and this class runs exactly one.
		if( this.vArguments.size() != 1 ) {
			
			throw new GcqsQuerySystemException( 6,
				"Arguments blocks and number queries do not match" );
		}
		
		if ( !this.openConnections() ) {
		
			throw new SQLException( this.strError );
		}
		
		Vector vQueryArgument = (Vector)this.vArguments.get( 0 );
		// The block holds exactly one value, the String[] of profile ids for the IN ( ? ) list.
		if ( vQueryArgument.size() != 1 ) {
		
			throw new GcqsQuerySystemException( 1, 
					"Invalid number of arguments" );
		}
		
		PatternTemplateSQL patternTemplate = null;
		boolean bArrayExpected         = false;
		
		try {
			
			/*
			Query CENOPE_QRY_INGE_GET_REL_ESTADOS_PERFIL:
			SELECT REL.ID_INGE_ESTADO, 
			          (SELECT EST.DES_ESTADO 
			           FROM CENOPE_INGE_ESTADOS EST 
			           WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_ESTADO) 
			           AS DES_EST, 
			          REL.ID_INGE_PADRE, 
			          (SELECT EST.DES_ESTADO FROM CENOPE_INGE_ESTADOS EST 
			           WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_PADRE) AS DES_EST_PADRE, 
			          NVL (PERFIL.CAMBIO_DETALLE, 0) AS CAMBIO_DETALLE, 
			          NVL (PERFIL.CAMBIO_MASIVO, 0) AS CAMBIO_MASIVO, 
			          PERFIL.OPTIMIST_LOCK 
			   FROM CENOPE_INGE_REL_ESTADOS REL, 
			        CENOPE_INGE_REL_ESTADOS_PERFIL PERFIL 
			   WHERE PERFIL.ID_PERFIL IN (? ) 
			   AND PERFIL.ID_INGE_ESTADO = REL.ID_INGE_ESTADO 
			   AND PERFIL.ID_INGE_ESTADO_PADRE = REL.ID_INGE_PADRE
			
			QueryArguments:
			idPerfilArray : array->1
			*/
			patternTemplate = new PatternTemplateSQL(
				"SELECT REL.ID_INGE_ESTADO, "
				+ "   (SELECT EST.DES_ESTADO "
				+ "   FROM CENOPE_INGE_ESTADOS EST "
				+ "   WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_ESTADO) "
				+ "   AS DES_EST, "
				+ "   REL.ID_INGE_PADRE, "
				+ "   (SELECT EST.DES_ESTADO FROM CENOPE_INGE_ESTADOS EST "
				+ "   WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_PADRE) AS DES_EST_PADRE, "
				+ "   NVL (PERFIL.CAMBIO_DETALLE, 0) AS CAMBIO_DETALLE, "
				+ "   NVL (PERFIL.CAMBIO_MASIVO, 0) AS CAMBIO_MASIVO, "
				+ "   PERFIL.OPTIMIST_LOCK "
				+ "   FROM CENOPE_INGE_REL_ESTADOS REL, CENOPE_INGE_REL_ESTADOS_PERFIL PERFIL "
				+ "   WHERE PERFIL.ID_PERFIL IN (? ) "
				+ "   AND PERFIL.ID_INGE_ESTADO = REL.ID_INGE_ESTADO "
				+ "   AND PERFIL.ID_INGE_ESTADO_PADRE = REL.ID_INGE_PADRE"
			);
			
			// Set before the cast below, so a ClassCastException from it is reported as code 11,
			// "An array value was expected".
			bArrayExpected = true;
			
			// An empty id array is rejected with code 19 before the template is filled.
			if ( ((String[])vQueryArgument.get( 0 )).length == 0 ) {
			
				throw new GcqsQuerySystemException( 19, 
						"Empty arrays not allowed" );
			}
			
			patternTemplate.setArgumentArray( 0, 
				((String[])vQueryArgument.get( 0 )), 1 );
			
			try {
			
				this.statement = this.conndbcenope.prepareStatement( 
						patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				
				this.statement.setMaxRows( 0 );
				
			} catch( NotEnoughArgumentsException neaex ) {
			
				// Rethrown as SQLException, so execute reports it as code -1.
				throw new SQLException( neaex.toString() );
			}
			
		} catch( ClassCastException ex ) {
		
			throw new GcqsQuerySystemException( 
					((bArrayExpected)?11:12),
					((bArrayExpected)?"An array value":"A primitive value")
					+ " was expected" );
		}
	}
	
	private boolean openConnections() {
		
		boolean bOk = true;
		this.strError = new String();
		
		// A caller's connection is used as it is. A pooled one is fetched only when none is held,
		// and kept until closeConnections.
		if (!this.bSetConnection) {
		
			try {
			
				if (this.conndbcenope == null)
				{
					this.conndbcenope = this.refPool.getConnection(
						"dbcenope", "CENOPE_MET_INGE_GET_REL_ESTADOS_PERFIL" );
				}
			} catch (Exception excp) {
			
				// Failure is reported through the return value and strError, not thrown; prepare
				// turns it into an SQLException.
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
							"CENOPE_MET_INGE_GET_REL_ESTADOS_PERFIL",
							this.conndbcenope );
					}
				} catch( Exception excp ) {
				
					this.strError += "Msg=" + excp.getMessage()
														+ "\r\n";
					
					bOk = false;
				}
				
				// Cleared even when freeing fails, so the next openConnections fetches a new
				// connection.
				this.conndbcenope = null;
			}
			
			return( bOk );
	}
	
	/*
	Executes the query, assembling the results within the vector
	vResultSet.
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
		
			Vector vResultSetAux = new Vector(1);
			{
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add( 0,
				"CENOPE_QRY_INGE_GET_REL_ESTADOS_PERFIL" );
				
				vResultSetQuery.add( 1, this.statement.executeQuery() );
				
				vResultSetAux.add( 0, vResultSetQuery );
			}
			
			// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
			// previous results.
			this.vResultSet = vResultSetAux;
			
			return( true );

		} catch( SQLException sqlex ) {
		
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
			
		} catch (Exception ex) {
		
			throw new GcqsQuerySystemException(
					-2,
					ex.toString() );
		}
	}
}
