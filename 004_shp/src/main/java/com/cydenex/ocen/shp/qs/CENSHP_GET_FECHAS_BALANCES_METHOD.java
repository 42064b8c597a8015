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
 * isForge Query System
 * Excecutor method for <b>CENSHP_GET_FECHAS_BALANCES_METHOD</b> methods
 *
 */
public class CENSHP_GET_FECHAS_BALANCES_METHOD implements IExecutorMethod {
	
	////////////////////////////////////////////////////////////////
	// Members
	////////////////////////////////////////////////////////////////


	/**
	 * Error string
	 */
	private String strError = null;


	/**
	 * Method name
	 */
	private String strMethodName = null;


	/**
	 * Arguments vector
	 */
	private Vector vArguments = null;


	/**
	 * Results vector
	 */
	private Vector vResultSet = null;

	/**
	 * Connection instantiated flag
	 */
	private boolean bSetConnection = false;

	////
	// Statements
	////
	/**
	 * Statement for <b>CENSHP_GET_FECHAS_BALANCES_QUERY</b> query
	 */
	private PreparedStatement psQuery = null;

	/**
	 * Pool reference
	 */
	private Pool refPool = Pool.getInstance();

	/**
	* Connection for dbcenshp
	*/
	private Connection conndbcenshp = null;



	////////////////
	// Methods
	////////////////
	/**
	* Initialize method
	* @param strMethod method name
	* @param vArgumentValues arguments vector
	* @param lUserId user identifier
	* @param strUserName user name
	* @param lProfileId profile identifier
	* @param strLanguage language
	* @param strCountry country
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// Only stores the values; the connection is opened and the statement prepared by execute.
		// The user, profile and locale arguments are not kept.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}



	/**
	* Set the external connection that the system will use
	* @param conn connection
	*/
	public void setConnection (Connection conn) {
		// A null connection is ignored. A pooled connection still held is returned to the pool
		// first, while the instance is still in pool mode. Once the flag is set, this class never
		// opens or frees a connection, so the caller owns it.
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}



	/**
	* Obtain the maximum number of records to read in the same statement
	* @return number of records
	*/
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry, matching the single query; its value 0 is the same limit later passed to
		// setMaxRows.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/** 
	* Get a determined query result set
	* @param strQueryName query name
	* @return structured result set of the query
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		
		// Valid only after a successful execute, because vResultSet is null before that. The name
		// must match exactly, and a null name throws NullPointerException.
		if (strQueryName.equals("CENSHP_GET_FECHAS_BALANCES_QUERY")) {

			// Entry 0 is this query's pair; position 1 holds the ResultSet stored by
			// executeQuerys.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	* Like the overload that takes a method name, this calls closeStatements first.
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			// Rethrown unchanged so its own code (6 or 1) reaches the caller; only SQL errors are
			// wrapped, with code -1.
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Releases the previous statement and any pooled connection before the new arguments
			// are prepared.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}


	/**
	* Obtain the result set of the prepared and executed queries
	* @return overall results vector
	*/
	public Vector getResults() {

		return vResultSet;
	}


	/** 
	* Close statements
	* When are closed, the connections are closed too. For repeat the process
	* should be call again to the prepare method.
	*/
	public void closeStatements() throws SQLException {

		strError = new String();

		boolean bError = false;


		////
		// Close statements
		////

		try {
			if (psQuery != null) psQuery.close();

		} catch (SQLException sqlex) {
			
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close fails, so the next prepare always builds a new statement.
		psQuery = null;


		////
		// Close connections
		////

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( (bError == true) || (!bConnOk) ) throw new SQLException(strError);
	}



	////////////////////////////////////////////////////////////////
	// Private methods
	////////////////////////////////////////////////////////////////

	/**
	 * Preparation process
	 * @param nBrowseMode browseability mode desired
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		////
		// Validations
		////
		if (vArguments.size() != 1) {

			// Exactly one argument block is required, one per query. A null vector throws
			// NullPointerException here rather than this exception.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}


		////
		// Open connection
		////
		if (!openConnections()) {

			throw new SQLException(strError);
		}

		////
		// Query: CENSHP_GET_FECHAS_BALANCES_QUERY
		///
		psQuery = conndbcenshp.prepareStatement(
"SELECT * " +
"FROM   CENSHP_FECHAS_BALANCES FECHAS " +
"  WHERE TIPO_BALANCE = ?" 
			, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// In JDBC, zero means no row limit. The statement uses the browse mode passed in
		// (forward-only by default) and is read-only.
		psQuery.setMaxRows(0);

	}



	/**
	 * Open connection to the database
	 * @return true if the process ended ok, otherwise false
	 */
	private boolean openConnections() {

		boolean bOk = true;


		// Initialize error string
		strError = new String();


		// An external connection is used as given. Otherwise a pooled connection is taken only if
		// none is held, so repeated prepares reuse it until it is freed.
		if (!bSetConnection) {

			// dbcenshp
			try {
                if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_FECHAS_BALANCES_METHOD");

			} catch (Exception excp) {

				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/**
	 * Close connections
	 * @return true if the process ended ok, otherwise false
	 */
	private boolean closeConnections() {

		boolean bOk = true;


		// Initialize error string
		strError = new String();


		// An external connection is never freed or cleared here; it stays with its caller.
		if (!bSetConnection) {

			// dbcenshp
			try {
				if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_GET_FECHAS_BALANCES_METHOD", conndbcenshp);

			} catch (Exception excp) {

				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing fails, so the next open takes a fresh connection.
			conndbcenshp = null;
		}

		return bOk;
	}


	/**
	 * Execute the methods
	 * @return true if the method ended ok, otherwise false
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			/////
			// Ready the result set
			/////

			Vector vResultSetAux = new Vector(1);


			/////
			// Query: CENSHP_GET_FECHAS_BALANCES_QUERY
			/////

			// Validate number arguments
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly the one value bound to TIPO_BALANCE. A non-String value
			// fails the cast and is reported with code -2.
			if (vQueryArgument.size() != 1) {

				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}


			// Arguments
			psQuery.setString(1, (String) vQueryArgument.get(0));


			//// 
			// Execute the query
			////

			Vector vResultSetQuery = new Vector(2);

			// getResultSet reads this layout: position 0 is the query name, position 1 the open
			// ResultSet.
			vResultSetQuery.add(0, "CENSHP_GET_FECHAS_BALANCES_QUERY");
			vResultSetQuery.add(1, psQuery.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);


			// Replaced only after the query has run, so a failed run keeps the previous results.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}


}
