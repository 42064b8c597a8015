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

/**
 * Runs the single query CENOPE_QRY_REPORT_SEGAS_LIST. Arguments come as one block holding one
 * numeric string. Results are a one-entry Vector whose entry is [query name, ResultSet].
 */
public class CENOPE_MET_REPORT_SEGAS_LIST implements IExecutorMethod {


	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	* Creates a new instance of CENOPE_MET_REPORT_SEGAS_LIST
	*/
	public CENOPE_MET_REPORT_SEGAS_LIST() { }

	/**
	* Stores the method name and the arguments.
	*
	* @param strMethod String Method name
	* @param vArgumentValues Vector Arguments
	* @param lUserId long User id
	* @param strUserName String User name
	* @param lProfileId long Profile id
	* @param strLanguage String Language
	* @param strCountry String Country
	*/
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	* Sets the connections to database for the queries in the method. Note this should be set by the object creator.
	* Closes current connections and sets members.
	*
	* @param conn Connection Connection to database
	*/
	public void setConnection(Connection conn) {
		if ( conn != null ) {
			// Any pooled connection held so far is returned before the caller's connection is
			// taken. From then on bSetConnection keeps openConnections and closeConnections from
			// touching the caller's connection.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* 	The Bean method does not allow limited number of records. It returns a Vector with one position with 0.
	*
	* @return Vector One position Vector (0)
	*/
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector (1);

		// 0 means no row limit, matching setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	*
	* 	Gets the result set corresponding to the query passed. Query name should be CENOPE_QRY_REPORT_SEGAS_LIST.
	*
	*	@param strQueryName String Query name
	*	@return ResultSet
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Before a successful execute, vResultSet is null and this throws NullPointerException.
		if ( strQueryName.equals( "CENOPE_QRY_REPORT_SEGAS_LIST" ) )
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else
			throw (new NameNotFoundException (13, strQueryName));
	}

	/**
	* Executes the queries with a forward-only result set.
	*
	* @return boolean Execution result
	* @see #execute(int)
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executes the queries to obtain the result set, setting resultset type to the one passed.
	*
	* @param nBrowseMode int Browse mode
	* @return boolean Execution result
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	/**
	* Executes the queries with a forward-only result set.
	*
	* @param strMethod String Method name (reusable bean)
	* @param vArgumentsParam Vector arguments (reusable bean)
	* @return boolean Execution result
	* @see #execute(String, Vector, int)
	*/
	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executes the queries to obtain the result set, setting resultset type to the one passed.
	*
	* @param strMethod String Method name (reusable bean)
	* @param vArgumentsParam Vector arguments (reusable bean)
	* @param nBrowseMode int Browse mode
	* @return boolean Execution result
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closes the previous statement and returns a pooled connection; prepare then fetches
			// a new one. If closing fails, the new name and arguments are not stored and the call
			// fails with code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	/**
	* Obtain results from execution.
	*
	* @return Vector with a resultSet for each query.
	*/
	public Vector getResults() {
		return vResultSet;
	}



	/**
	* Closes statements opened
	*/
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try	{
			if ( statement != null )
				statement.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the next call does not try to close it again.
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ! bConnOk ) {
			throw new SQLException (strError);
		}
	}

	/**
	 * Prepares the statements to be executed, specifying type and concurrency as parameters
	 * @param nBrowseMode Result set type
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block per query, and this method has exactly one query.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
		if ( ! openConnections() )
		throw new SQLException (strError);

		// Walks the hierarchy downward from the element bound as parameter 1 and takes every
		// descendant. Reports of that element and of all elements below it are listed.
		statement = conndbcenope.prepareStatement (
			"SELECT b.id_report AS codigo, b.REPORT_NAME AS descripcion " +
			"   FROM CENOPE_BALANCE_REPORT_SEGAS b, " +
			"   (SELECT id_secuencial_elementos, nom_funcional " +
			"   FROM cenbde_elementos " +
			"   START WITH id_secuencial_elementos = ? " +
			"   CONNECT BY PRIOR cod_funcional = cod_funcional_padre) elem " +
			"   WHERE b.id_secuencial_elementos = elem.id_secuencial_elementos",
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY );
		statement.setMaxRows(0);
	}


	/**
	* Opens database connections for the method. If this object was set a connection it does not
	* generate a connection to the database.
	*
	* @return boolean Opens database connections for the method
	*/
	private boolean openConnections( ) {
		boolean bOk = true;

		strError = new String( );

		// Solo creamos las conexiones si el usuario no ha especificado ya una
		if ( ! bSetConnection ) {
			try {
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_REPORT_SEGAS_LIST" );


			}
			catch ( Exception excp ) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/**
	* Closes database connections for the method. Connections should have been created before
	* by the method.
	*
	* @return boolean true if the connections were released without error
	*/
	private boolean closeConnections( ) {
		boolean bOk = true;

		strError = new String( );

		// Si el usuario ha especificado por setConnection no cerramos
		if ( ! bSetConnection ) {
			try {
				if ( conndbcenope != null )
					refPool.freeConnection ("dbcenope", "CENOPE_MET_REPORT_SEGAS_LIST", conndbcenope);

			}
			catch ( Exception excp ) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Dropped even when freeing failed, so the next open asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}


	/**
	* Executes method queries.
	*
	* @return boolean Result of the execution for each query
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetQuery = null;
		Vector vResultSetAux = new Vector(1);
		Vector vQueryArgument = null;

		try
		{


			// ***** Statement de la query CENOPE_QRY_REPORT_SEGAS_LIST ***** //
			vQueryArgument = (Vector)vArguments.get(0);
			if ( vQueryArgument.size() != 1 )
				throw (new GcqsQuerySystemException(1, "Invalid number of arguments"));

			// The value arrives as a string, is parsed as a double and then truncated: "42.9"
			// binds 42 and "1e3" binds 1000. Non-numeric or null text, or a non-String element,
			// ends as code -2.
			statement.setLong( 1, (new Double( (String)vQueryArgument.get(0))).longValue() );

			//Introducir el result set en un vector de dos elementos
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_REPORT_SEGAS_LIST");
			// The ResultSet stays open for the caller. It closes with the statement on the next
			// closeStatements or argument-taking execute.
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);


			// Replaced only on success; a failed execution leaves the previous results in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch ( SQLException sqlex ) {
			throw new GcqsQuerySystemException ( -1, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex ) {
		  	throw ex;
		}
		catch ( Exception ex ) {
			throw new GcqsQuerySystemException ( -2, ex.toString() );
		}
	}



}
