/*
 * Runs one read-only query over CENOPE_DEGE_DESCARGOS for a set of ids supplied by the caller. For
 * each descargo it returns the state, the COMUNICATA_TERNA value, the optimistic-lock value, its
 * detail code and two 0/1 flags computed from its tramos. init stores the argument vector,
 * setConnection can hand over a connection the caller keeps owning, and each execute closes the
 * previous statement before prepare runs. prepare then validates the single argument block, opens
 * a pooled connection if needed and builds the SQL through PatternTemplateSQL, and executeQuerys
 * runs the statement and stores the name/ResultSet pair. The ids arrive as a String array and no
 * parameters are bound on the statement, so they reach the database only through the SQL text the
 * template produces.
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
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_VALID_COMUNICATA_TERNA implements IExecutorMethod	{

	private String strError = null;
	
	private String strMethodName = null;
	private Vector  vArguments = null;
	private Vector  vResultSet = null;
	
	/**
	 * Set to true by setConnection and never reset, so afterwards the open and close helpers leave
	 * the connection alone and the caller keeps owning it.
	 */
	private boolean bSetConnection = false;
	
	// PreparedStatement de la query definida en el metodo
	private PreparedStatement ps0 = null;

	
	// la clase Pool para las conexiones
	private Pool refPool = Pool.getInstance();
	
	// los connect para poder asignar externamente
	private Connection conndbcenope = null;
	
	public void init (	String strMethod, 
						Vector vArgumentValues, 
						long lUserId    , 
						String strUserName, 
						long lProfileId, 
						String strLanguage, 
						String strCountry ) 
	{
		// Only the method name and argument vector are kept; user, profile, language and country
		// play no part in this query.
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if ( conn != null )
		{
			// Returns a pooled connection held from an earlier execute before switching to the
			// caller's one; once bSetConnection is true this call does nothing.
			closeConnections();
			
			conndbcenope = conn;
			
			bSetConnection = true;
		}//if ( conn != null )
	}
	
	public Vector getMaxNumberOfRecords()
	{
	   Vector result = new Vector( 1 );
	   result.add( 0, new Integer( 0 ) );
	   return result;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if ( strQueryName.equals ( "CENOPE_QRY_DEGE_VALID_COMUNICATA_TERNA" ) )
		{			
			// Valid only after a successful execute; the ResultSet is at index 1 of the first
			// inner vector, and any other name gives code 13.
			return (ResultSet) ((Vector) vResultSet.get( 0 )).get(1);
		}//if ( strQueryName.equals ( "CENOPE_QRY_DEGE_VALID_COMUNICATA_TERNA" ) )
		else
		{
			
				throw new NameNotFoundException(13,strQueryName);
							
		}//else
	}//getResultSet( strQueryName )

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY ) ;
	}//execute()

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{		
		try
		{
		// Closing the old statement also closes the ResultSet from the previous run.
		closeStatements();
		prepare(nBrowseMode);
	    return executeQuerys();
		
		}
			
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{			
				throw new GcqsQuerySystemException (-1,ex.toString());
		}
		
				
	}//execute(int nBrowseMode)
	
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}//execute( String strMethod, Vector vArgumentsParam )

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Statement and connection are released before the new arguments replace the old ones,
			// so a failure here leaves the previous method name and arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
				
		}//try
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}//catch(GcqsQuerySystemException ex)
		catch(SQLException ex)
		{			
				throw new GcqsQuerySystemException (-1,ex.toString());
		}//catch(SQLException ex)
	}//execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )

	public Vector getResults()
	{
	    return vResultSet;
	}//getResults()

	public void closeStatements() throws SQLException	
	{
		strError = new String();
		boolean bError = false;
		
		try
		{			
			if ( ps0 != null ) ps0.close();
		}//try
		catch( SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} //catch( SQLException sqlex)
				
		ps0 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( (bError) || ( ! bConnOk ) )
			throw new SQLException( strError );	
	}//closeStatements()
	
 	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{		
		// Holds the ids taken from the argument block.
		String []  inArrAux          = null;
		
		// Exactly one argument block is expected for the single query; any other count gives code
		// 6.
		if ( vArguments.size()!= 1 ) throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");
		
		// realiza las conexiones
		
		if ( !openConnections() )
		{
			throw new SQLException( strError );
		}
		
		
		Vector vQueryArgument;
		PatternTemplateSQL ptSQL0 = null;
		
    		// Retrieving arguments fot this query
    		vQueryArgument = ( Vector )  vArguments.get( 0 );
    		
    		// Checking parameter conformance
    		if ( vQueryArgument.size() != 1 )
    			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
    		
    		boolean isArray=false;
    		
    		try
    		{
    					// C_GI and C_EXP turn a tramo count into a flag through decode(count, 0,
    					// 0, 1): a count of 0 gives 0 and a count of 3 gives 1. So C_GI tells
    					// whether any tramo has an id_terna and C_EXP whether any has exp = 1;
    					// COMUNICATA_TERNA is returned a second time as VALOR.
    					ptSQL0 = new PatternTemplateSQL("SELECT   " +
							"\t A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   " +
							"\t (select B.COD_DEGE_DESCARGOS_USU from CENOPE_DEGE_DETALLE B where B.ID_DEGE_DETALLE= A.ID_DEGE_DESCARGO)AS COD_DESCARGO ,\t   " +
							"\t A.ID_DEGE_ESTADO AS ESTADO ,   " +
							"\t A.COMUNICATA_TERNA,   " +
							"\t decode((select count(*) from cenope_dege_tramos tr where tr.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO and tr.id_terna is not null), 0,0,1) AS C_GI,   " +
							"\t decode((select count(*) from cenope_dege_tramos tr where tr.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO and tr.exp is not null and tr.exp = 1), 0,0,1) AS C_EXP,\t   " +
							"\t A.OPTIMIST_LOCK ,   " +
							"\t A.COMUNICATA_TERNA AS VALOR\t \t\t   " +
							"\tFROM   " +
							"\t CENOPE_DEGE_DESCARGOS A   " +
							"\tWHERE   " +
							"\t A.ID_DEGE_DESCARGO IN (? )"
							);
					// isArray becomes true before the cast, so a block holding anything other than
					// a String[] is reported as code 11, "An array value was expected".
					isArray = true;
					{
						// Retrieving the argument an checking consistence with the template
						inArrAux = ( String[] ) vQueryArgument.get( 0 );
					
						// An empty array would give the IN list nothing to fill in, so it is
						// rejected with code 19 before the template is used.
						if ( inArrAux.length == 0 )
						{
							throw new GcqsQuerySystemException (19,"Empty arrays not allowed");
						}//if ( inArrAux.length == 0 )
						// Gives the template its only argument, the id array, before
						// getCompleteForm builds the final SQL.
						ptSQL0.setArgumentArray( 0, inArrAux, 1 );
					}

				// Final SQL
				try
				{
					
					// If the template still lacks an argument, its NotEnoughArgumentsException is
					// rethrown as an SQLException, which execute reports as code -1.
					ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
					// Zero means no limit on the number of rows.
					ps0.setMaxRows( 0 );
				}
				catch(NotEnoughArgumentsException neaex)
				{
					throw new SQLException(neaex.toString());
				}//catch(NotEnoughArgumentsException neaex)
			}//try
			catch ( ClassCastException ex )
			{
				throw new GcqsQuerySystemException( isArray?11:12 , ( isArray?"An array value":"A primitive value" ) + " was expected" );				
			}//catch ( ClassCastException ex )
	

		
	}//prepare(int nBrowseMod)
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if ( !bSetConnection )
		{
			try
			{
				
				
				// Reuses a connection that is still held rather than taking a second one from the
				// pool.
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_VALID_COMUNICATA_TERNA" );
				
			}//try
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}//catch ( Exception excp )
		}//if ( !bSetConnection )
		
		return bOk;
	}//openConnections()
	
	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();
		
		// A connection passed in through setConnection is never freed here; its caller closes it.
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_VALID_COMUNICATA_TERNA", conndbcenope );
					
			}//try
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}//catch ( Exception excp )
			
			// Cleared even when freeConnection fails, so the next openConnections takes a new
			// pooled connection.
			conndbcenope = null;
						
		}//if ( !bSetConnection )		
		
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{						
						
			Vector vResultSetAux = new Vector( 1 );
						
			// Executing query CENOPE_QRY_DEGE_VALID_COMUNICATA_TERNA	
			Vector vResultSetQuery;			
			
			// Executing query
			vResultSetQuery = new Vector( 2 );										
			vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_VALID_COMUNICATA_TERNA" );
			// No parameters are set before running, because prepare already wrote the ids into the
			// statement text.
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			
			// Assigned only after the query ran, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;
							
			return true;
		}//try
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1,sqlex.toString());
		}//catch(SQLException sqlex)
		
		
		catch(Exception ex)
		{
			
				// Any other failure here becomes code -2; argument problems are caught earlier, in
				// prepare.
				throw new GcqsQuerySystemException (-2,ex.toString());
			
		}//catch(Exception ex)
		
	}//executeQuerys()
	
}//public class
