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
 * Class Implementing Query System
 */
public class CENSHP_VESSEL_DETAIL_JUST implements IExecutorMethod {
	/** Error string */
	private String strError = null;

	/** Method name */
	private String strMethodName = null;

	/** Method's arguments */
	private Vector vArguments = null;

	/** Block of resultset */
	private Vector vResultSet = null;

	/** Query connection indicator*/
	private boolean bSetConnection = false;

	private PreparedStatement psBuque = null;

	/** ConnectionPool */
	private Pool refPool = Pool.getInstance();

	/** Connection for query dbcenshp*/
	private Connection conndbcenshp = null;
	
	/**
	 * Class Constructor Method
	 */
	public CENSHP_VESSEL_DETAIL_JUST() {
		super();
	}

	/**
	 * IQuerySystemExecutor interface. Init method
	 * @param strMethod Method name to be executed
	 * @param vArgumentValues Argument values to be used in query execution
	 * @param lUserId Connect user id
	 * @param strUserName Connect user name
	 * @param lProfileId Connect profile id
	 * @param strLanguage Connect language
	 * @param strCountry Connect country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Sets an open database connection to the query. It will be used
	 * by the methods which are defined by this interface when they
	 * execute their specific query logic. This method NEVER closes the
	 * connection after using it, so it is supposed to be managed before and
	 * after sending it to the component.
	 * @param conn Connection object
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. A pooled connection is released before the caller's one is
		// adopted. The flag keeps it out of the pool from then on.
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * IQuerySystemExecutor interface. returns the maximun number of records for
	 * every resultset.
	 * @return Vector
	 */
	public Vector getMaxNumberOfRecords() {
		// One entry for the single query. 0 matches setMaxRows(0), meaning no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * IQuerySystemExecutor interface. returns the result set
	 * @param strQueryName Query name
	 * @return ResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this name is served; its result is the [name, ResultSet] pair at index 0. Before a
		// successful execute, vResultSet is null and this call fails.
		if (strQueryName.equals("CENSHP_VESSEL_DETAIL_JUST"))
			return (ResultSet)( ((Vector)vResultSet.get(0)).get(1) );

		throw new NameNotFoundException( 13L, strQueryName );
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY /*ResultSet.TYPE_FORWARD_ONLY*/ );
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @param result_set_scroll ResultSet type
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute( int result_set_scroll ) throws GcqsQuerySystemException {
		try
		{
			closeStatements();
			prepare( result_set_scroll );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @param strMethod Method name to be executed
	 * @param vArgumentsParam Vector of arguments to be used in query execution
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY /*ResultSet.TYPE_FORWARD_ONLY*/ );
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @param strMethod Method name to be executed
	 * @param vArgumentsParam Vector of arguments to be used in query execution
	 * @param result_set_scroll ResultSet type
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int result_set_scroll) throws GcqsQuerySystemException {
		try
		{
			// Closing first releases a pooled connection and closes the statement behind any
			// previously returned result set. prepare then reopens both.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( result_set_scroll );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes all the open statements inside the class
	 * @exception SQLException Thrown by the closing of an statement
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		// The statement field is cleared even when close fails. The error is then raised as a
		// SQLException by the check below.
		try	{ if (psBuque != null) psBuque.close(); }
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;
		}
		psBuque = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
			throw new SQLException( strError );
	}	
	
	/**
	 * Prepares the ResultSets for each query
	 * @param result_set_scroll Type for every resultset
	 */
	private void prepare( int result_set_scroll ) throws SQLException, GcqsQuerySystemException {
		// checking the number of arguments
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		// opening all the connections needed by the prepared statements
		if ( !openConnections() )
			throw new SQLException( strError );

		// Reads the single vessel row whose ID_INV_BUQUE equals the bound id. The result set holds
		// at most one row if that column is unique, and none if the id is unknown.
		psBuque = conndbcenshp.prepareStatement("SELECT ID_INV_BUQUE , NOMBRE , CLIENTE , VOLUMEN , DIF_TEMP_MIN , N_TANQUES , F_SELFSUPPORT ,   "
												+ "\t VOL_MIN_TANQUE , FEC_ULTIMA_CERTIFICACION , EMPRESA_CERTIFIC, LIBRO , OPTIMIST_LOCK"
												+ "\t   FROM CENSHP_BUQUE  "
												+ " WHERE ID_INV_BUQUE = ?",
												result_set_scroll,
												ResultSet.CONCUR_READ_ONLY);
		psBuque.setMaxRows(0);

	}

	/**
	 * Open all the connections used in the prepared statements
	 * @return boolean
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// connection for statements method specs
		if ( !bSetConnection )
		try	{
			// A pooled connection is fetched only when none was supplied and none is held. On
			// failure, strError is filled and false is returned.
			if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_VESSEL_DETAIL_JUST");
		} catch(Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
		}

		return bOk;
	}

	/**
	 * Close all the open conections
	 * @return boolean
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// A supplied connection stays open and assigned; closing it is the caller's job.
		if ( !bSetConnection ) {
			try	{
				if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_VESSEL_DETAIL_JUST", conndbcenshp);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * Method used by execute method, it will be in charge of executing each
	 * query and returning the result set.
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			// executing the prepared statements
			vQueryArgument = ((Vector)vArguments.get(0));
			// The only argument block must hold exactly one value; otherwise error 1 is thrown
			// before any query runs.
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			// The id is parsed as a Double and then truncated to long. "42.9" binds 42 and "1e3"
			// binds 1000. A non-numeric or null value fails here and surfaces as error -2.
			psBuque.setLong( 1, new Double( (String)vQueryArgument.get( 0 ) ).longValue() );			

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_VESSEL_DETAIL_JUST");
			vResultSetQuery.add(1, psBuque.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Replaced only after the query runs, so a failure leaves the earlier result in place.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
