/*
 * Runs one read-only query returning the highest NUM_ORDEN stored in CENOPE_DEIN_AGR_ACC for one
 * ID_AGR_ACC. Callers run init, may then call setConnection to lend a connection they keep owning,
 * then an execute overload. Each execute closes the previous statement and frees any pooled
 * connection. prepare then checks for one argument block and prepares the fixed SQL on a pooled or
 * lent connection, and executeQuerys binds the id and stores the query name with its ResultSet for
 * getResultSet and getResults.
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

public class CENOPE_MET_DEIN_AGR_ACC_MAX_NUM_ORD implements IExecutorMethod	{

	//Declaracion de objetos
	private String strError = null;
	private String strMethodName = null;
	private Vector  vArguments = null;
	private Vector  vResultSet = null;
	/**
	 * Set to true by setConnection and never reset, so afterwards the helpers neither take nor
	 * free pooled connections.
	 */
	private boolean bSetConnection = false;

	//Declaracion de PreparedStatement
	private PreparedStatement ps0 = null;
	
	//Declaracion conexion
	private Pool refPool = Pool.getInstance();
	/**
	 * Either taken from the "dbcenope" pool by openConnections or supplied by setConnection;
	 * closeConnections frees only the pooled kind.
	 */
	private Connection conndbcenope = null;

	
	
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	 {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	 {
		if ( conn != null )
		 {
			// Returns a pooled connection held from an earlier execute before switching to the
			// caller's one.
			closeConnections();
			
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	 {
	   Vector result = new Vector( 1 );
	   result.add( 0, new Integer( 0 ) );
	   return result;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	 {
		// Valid only after a successful execute; the ResultSet is at index 1 of the first inner
		// vector, and any other name gives code 13.
		if ( strQueryName.equals ( "CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD" ) )
		 { return (ResultSet) ((Vector) vResultSet.get( 0 )).get(1);
		 }
		else
		 { throw new NameNotFoundException(13,strQueryName);
		 }
	}
	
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
		
		} catch(GcqsQuerySystemException ex)
		 {
			throw ex;
		}
		catch(SQLException ex)
		 {
				throw new GcqsQuerySystemException (-1,ex.toString());
		}
		
				
	}
	
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	 {
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	 {
		try
		 {
			// Statement and connection are released before the new arguments replace the old ones,
			// so a failure here keeps the previous arguments.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
				
		}//try
		catch(GcqsQuerySystemException ex)
		 {
			throw ex;
		}
		catch(SQLException ex)
		 {
			throw new GcqsQuerySystemException (-1,ex.toString());
		}
	}//execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )

	public Vector getResults()
	 {
	    return vResultSet;
	}

	public void closeStatements() throws SQLException	
	 {
		strError = new String();
		boolean bError = false;
		
		try
		 {
			if ( ps0 != null ) ps0.close();
		}
		catch( SQLException sqlex)
		 {
			strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
				
		ps0 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( (bError) || ( ! bConnOk ) )
			throw new SQLException( strError );	
	}
	
 	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	 {		
		// Exactly one argument block is expected for the single query; any other count gives code
		// 6.
		if ( vArguments.size()!= 1 )
			throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");
		
		
		if ( !openConnections() )
			throw new SQLException( strError );

		// Final SQL
		ps0 = conndbcenope.prepareStatement(
			  "SELECT MAX(CENOPE_DEIN_AGR_ACC.NUM_ORDEN) AS \"NUM_ORDEN\" " +
				"        FROM CENOPE_DEIN_AGR_ACC " + 
				"         WHERE CENOPE_DEIN_AGR_ACC.ID_AGR_ACC=?"
				,nBrowseMode
				,ResultSet.CONCUR_READ_ONLY
			);

	    // Zero means no row limit; MAX over no matching rows still returns one row, whose
	    // NUM_ORDEN is NULL.
	    ps0.setMaxRows( 0 );
		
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
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEIN_AGR_ACC_MAX_NUM_ORD" );
				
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
					refPool.freeConnection( "dbcenope", "CENOPE_MET_DEIN_AGR_ACC_MAX_NUM_ORD", conndbcenope );
					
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
						
			// Executing query CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD	
			Vector vQueryArgument;
			// The block must hold exactly one numeric String, which is read as a Double and
			// truncated toward zero to a long: "42", "42.9" and "4.2E1" all bind 42.
			Vector vResultSetQuery;			

			// Retrieving arguments fot this query
			vQueryArgument = ( Vector )  vArguments.get( 0 );

			// Checking parameter conformance
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

			// Setting parameters
			ps0.setLong( 1, ( new Double( ( String )  vQueryArgument.get( 0 ) ) ).longValue( ) );
			
			// Executing query
			vResultSetQuery = new Vector( 2 );										
			// Pairs the query name with its ResultSet; getResultSet reads index 1.
			vResultSetQuery.add( 0, "CENOPE_QRY_DEIN_AGR_ACC_MAX_NUM_ORD" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			
		
			// Assigned only after the query ran, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}//try
		catch( SQLException sqlex)
		{
			// Database errors from binding or running the query become code -1.
			throw new GcqsQuerySystemException (-1,sqlex.toString());
		}
		
		catch( GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch( Exception ex)
		{
			
				// Other failures, such as a NumberFormatException from a non-numeric id or a cast
				// error on the block, become code -2.
				throw new GcqsQuerySystemException( -2,ex.toString());
			
		}
		
	}
}
