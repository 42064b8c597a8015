package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Runs one fixed query joining CENOPE_COTA_USUARIO_GRUPO with CENBDT_V_USUARIOS on CODIGO =
 * ID_USUARIO. The only parameter feeds the condition 1 = ?, so it switches the whole result on or
 * off.
 */
public class CENOPE_MET_COTA_USUARIOS implements IExecutorMethod {

	// Variables
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One argument block per query. This class expects one block with a single numeric string.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	// Statements
	private PreparedStatement ps0 = null;

	// Connections
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;


	/**
	 * Retrieves and does the initializations required for the method's execution
	 * 
	 * @param		strMethod			Method's name
	 * @param		vArgumentValues		Vector with the method's arguments
	 * @param		lUserId				Login's id
	 * @param		strUserName			User's name
	 * @param		lProfileId			User's profile id
	 * @param		strLanguage			User's language
	 * @param		strCountry			User's country
	 */
	public void init(	java.lang.String strMethod,
						java.util.Vector vArgumentValues,
						long lUserId,
						java.lang.String strUserName,
						long lProfileId,
						java.lang.String strLanguage,
						java.lang.String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	/**
	 * Assigns a pre-built conection to all the query's prepared statements
	 * 
	 * @param		conn			Pre-built connection to be assigned to all the query's prepared statements
	 */
	public void setConnection( java.sql.Connection conn )
	{
		if( conn != null )
		{
			// Must run while bSetConnection is false. Afterwards closeConnections skips the pool,
			// so an earlier pooled connection would never be freed.
			closeConnections();
			conndbcenope = conn;
			// Never reset. The instance stops using the pool for good, and the caller owns conn.
			bSetConnection = true;
		}
	}


	/**
	 * Returns the maximum number of rows for the query's result set
	 * 
	 * @return      	A vector with the maximum number of rows per query (top_n=0 => no limit)
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);

		vMaxNumberOfRecords.add(0, new java.lang.Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Returns a java.sql.ResultSet object (if any) resulting from the execution of the query specified in its argument
	 * 
	 * @param		strQueryName				Query's name
	 * @return      	java.sql.ResultSet object
	 * @exception	NameNotFoundException			Thrown when the query's name is not found
	 */
	public java.sql.ResultSet getResultSet( java.lang.String strQueryName ) throws NameNotFoundException 
	{
  			// Only this query name is accepted. Before a successful execute vResultSet is null,
  			// and this throws NullPointerException, as does a null name.
  			if( strQueryName.equals("CENOPE_QRY_COTA_USUARIOS") )
				return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
			else
				throw new NameNotFoundException( 13L, strQueryName );
	}


	/**
	 * Executes the query, creating the prepared statements with the DEFAULT result set type
	 * <p>
	 * ResultSet type		= ResultSet.TYPE_FORWARD_ONLY     (default)<br>
	 * ResultSet concurrency	= ResultSet.CONCUR_READ_ONLY
	 * 
	 * @return      	True if the query was successfully executed
	 * @exception	GcqsQuerySystemException	Thrown in case of error while prepating or executing the SQL statements
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		// Default result set type
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Executes the query, creating the prepared statements with a SPECIFIC result set type
	 * <p>
	 * ResultSet type		= nBrowseMode<br>
	 * ResultSet concurrency	= ResultSet.CONCUR_READ_ONLY
	 * 
	 * @param		nBrowseMode		ResultSet type
	 * @return      	True if the query was successfully executed
	 * @exception	GcqsQuerySystemException	Thrown in case of error while prepating or executing the SQL statements
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bOK = true;

		// Execute the query
		try
		{
			closeStatements();
			// Prepare
			prepare(nBrowseMode);

			// Execute
			bOK = executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bOK;
	}


	/**
	 * Executes the query, creating the prepared statements with the DEFAULT result set type
	 * <p>
	 * ResultSet type		= ResultSet.TYPE_FORWARD_ONLY     (default)<br>
	 * ResultSet concurrency	= ResultSet.CONCUR_READ_ONLY
	 * 
	 * @param		strMethod			Method's name
	 * @param		vArgumentValues		Vector with the query's arguments
	 * @return      	True if the query was successfully executed
	 * @exception	GcqsQuerySystemException	Thrown in case of error while prepating or executing the SQL statements
	 */
	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentValues) throws GcqsQuerySystemException
	{
		// Default result set type
		return execute(strMethod, vArgumentValues, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Executes the query, creating the prepared statements with a SPECIFIC result set type
	 * <p>
	 * ResultSet type		= nBrowseMode<br>
	 * ResultSet concurrency	= ResultSet.CONCUR_READ_ONLY
	 * 
	 * @param		strMethod			Method's name
	 * @param		vArgumentValues		Vector with the query's arguments
	 * @param		nBrowseMode		ResultSet type
	 * @return      	True if the query was successfully executed
	 * @exception	GcqsQuerySystemException	Thrown in case of error while prepating or executing the SQL statements
	 */
	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentValues, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing first returns the pooled connection, so prepare takes a fresh one for the new
		// arguments.
		boolean bOK = true;

		// Execute the query
		try
		{
			// Close all the statements
			closeStatements();

			// Set the method's parameters
			strMethodName = strMethod;
			vArguments = vArgumentValues;

			// Prepare
			prepare(nBrowseMode);

			// Execute
			bOK = executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bOK;
	}


	/**
	 * Returns all the query results
	 * 
	 * @return      	Vector with all the query results
	 */
	public java.util.Vector getResults()
	{
		return vResultSet;
	}


	/**
	 * Releases all the used resources (statements)
	 * 
	 * @exception	java.sql.SQLException	Thrown when an open statement could not be closed
	 */
	public void closeStatements() throws java.sql.SQLException
	{
		// Initializations
		strError = new String();
		boolean bError = false;

		// Close open statements
		try {
			if( ps0 != null )
				ps0.close();
		}
		catch( java.sql.SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true; 
		}
		// Cleared even if close failed, so prepare builds a new statement.
		ps0 = null;

		// Error?
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( !( !bError && bConnOk ) )
			throw new java.sql.SQLException( strError );
	}


	/**
	 * Prepares all the query's prepared statements
	 * 
	 * @param		nBrowseMode		ResultSet type
	 * @exception	java.sql.SQLException	<br>
	 *				GcqsQuerySystemException
	 */
	private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Check the number of arguments blocks and the number of queries
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		// Open connections
		if( !openConnections() )
			throw new java.sql.SQLException( strError );

		// Create PreparedStatements
		ps0 = conndbcenope.prepareStatement( "SELECT " +
												"ID_USUARIO_GRUPO, " +
												"ID_GRUPO, " +
												"ID_USUARIO, " +
												"COD_USU_ACT, " +
												"FEC_HOR_ACT, " +
												"OPTIMIST_LOCK, DESCRIPCION   " +
                                                  "FROM CENOPE_COTA_USUARIO_GRUPO, CENBDT_V_USUARIOS   "+ 
                                                  "WHERE "+ 
                                                       "CENBDT_V_USUARIOS.CODIGO=CENOPE_COTA_USUARIO_GRUPO.ID_USUARIO AND 1= ?", 
												nBrowseMode,
												java.sql.ResultSet.CONCUR_READ_ONLY );
		// Zero means no row limit, so every joined row is fetched. This matches the 0 from
		// getMaxNumberOfRecords.
		ps0.setMaxRows( 0 );
	}


	/**
	 * Allocates all the open connections from the pool
	 * 
	 * @return      	True if all the required connections could be open and
	 *               	false if any of the required connections could not be open
	 */
	private boolean openConnections()
	{
		// Initializations
		boolean	bOk = true;
		// Reset so the SQLException from prepare carries only this attempt's message.
		strError = new String();

		// Get the class connection
		if( !bSetConnection ) {
			try {
				// A connection kept from an earlier execute(int) is reused rather than taking
				// another from the pool.
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COTA_USUARIOS" );
			}
			catch( java.lang.Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/**
	 * Returns all the allocated connections to the pool
	 * 
	 * @return      	True if all the allocated connections could be freed and
	 *               	false if any allocated connection could not be freed
	 */
	private boolean closeConnections()
	{
		// Initializations
		boolean	bOk = true;
		strError = new String();

		// Close all the allocated connections
		if( !bSetConnection ) {

			// Return the connection to the pool
			try {
				// Only reached for pool connections. A caller-supplied connection is neither
				// returned nor cleared.
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_COTA_USUARIOS", conndbcenope );
			}
			catch( java.lang.Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Drop the connection reference
			conndbcenope = null;
		}

		return bOk;
	}


	/**
	 * Prepares, obtains and stores in a vector the arguments of each query, then
	 * retrieves and stores in another vector each query's java.sql.ResultSet instance, and
	 * finally stores in the <code>java.sql.ResultSet</code> instances vector all the queries' <code>java.sql.ResultSet</code> instances
	 * 
	 * @return      	True if the query was successfully executed
	 * @exception	GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Initialize
		boolean bOk = true;

		try
		{
			// Initializations
			Vector vQueryArgument = null;

			// -----------------------------------------
			// Get each query's arguments and java.sql.ResultSet instance
			// -----------------------------------------
			Vector vResultSetAux = new Vector( 1 );

			vQueryArgument = (java.util.Vector)vArguments.get(0);
			// Exactly one value is required. Any other count fails with code 1 before binding.
			if( vQueryArgument.size() != 1 )
 				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// The text is parsed as a Double and truncated. "1", "1.0" and "1.9" all bind 1 and
			// return every joined row, while "0" or "2" return none. Non-numeric text, a null or a
			// non-String element ends as code -2.
			ps0.setLong( 1, new java.lang.Double((java.lang.String)vQueryArgument.get(0)).longValue() );

			// The [name, ResultSet] pair is read by getResultSet as element 1 of the first pair.
			// The name must match the one it checks.
			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_COTA_USUARIOS" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			// vResultSet is replaced only after the query ran, so a failure leaves the previous
			// vector in place.
			vResultSetAux.add( 0, vResultSetQuery );

			// -----------------------------------------
			// Store all the java.sql.ResultSet instances
			// -----------------------------------------
			vResultSet = vResultSetAux;
		}
		catch( java.sql.SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch( GcqsQuerySystemException ex )
		{
			// Must precede the generic catch so that code 1 is not rewrapped as -2.
			throw ex;
		}
		catch( java.lang.Exception ex )
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}

		return bOk;
	}
}
