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
 * Runs one fixed query that returns the latest FEC_HOR_ESTADO_TS for a single ID_DEIN_DESCARGO.
 * Results are shaped as [[query name, ResultSet]].
 */
public class CENOPE_MET_DEIN_ULT_CAMB_EST implements IExecutorMethod {

	/** Errors string buffer */
	private String strError		= null;
	/** Current method name */
	private String strMethodName	= null;
	/** Current method arguments */
	private Vector vArguments 		= null;
	/** Output data */
	private Vector vResultSet 		= null;
	/** <i>true</i> if the connections are setted from an external object */
	private boolean bSetConnection	= false;

	// Internal objects
	private PreparedStatement ps0	= null;

	// Connections
	private Pool refPool			= Pool.getInstance();
	/**
	 * Taken from the pool while bSetConnection is false, otherwise supplied by the caller. Only
	 * pool connections are freed by this class.
	 */
	private Connection conndbcenope	= null;


	/**
	 * Default constructor.
	 */	
	public CENOPE_MET_DEIN_ULT_CAMB_EST() {
	}
	
	/**
	 * Executer initialization.
	 * @param strMethod current method name.
	 * @param vArgumentValues data to query.
	 * @param lUserId user identification.
	 * @param strUserName user name.
	 * @param lProfileId user profile type.
	 * @param strLanguage language code.
	 * @param strCountry country code.
	 */	
	public void init(String strMethod,
					 Vector vArgumentValues,
					 long lUserId,
					 String strUserName,
					 long lProfileId,
					 String strLanguage,
					 String strCountry) {

		// Initialize the query arguments
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Set user connection for the internal queries.
	 * @param conn the user connection data.
	 */	
	public void setConnection(Connection conn) {

		// A null connection is ignored, so the pool stays in use.
		if (conn != null) {
			// Close old connections
			closeConnections();
			// Use new connections
			conndbcenope = conn;
			// Never reset, so from here on open and close skip the pool and the caller owns
			// closing conn.
			bSetConnection = true;
		}
	}
	
	/**
	 * Return the maxim number of records for each subquery.
	 * @return Vector - max. number of records for each subquery.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query. The value 0 matches setMaxRows(0), which in JDBC means no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;		
	}	
	
	/**
	 * Get a resultset.
	 * @return ResultSet - resultset found.
	 * @throws NameNotFoundException.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Valid only after a successful execute, since vResultSet is null before it. The name must
		// match exactly, case included.
		if ((strQueryName.equals("CENOPE_QRY_DEIN_ULT_CAMB_EST"))) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}
	
	/**
	 * Execute a query from a setted method.
	 * @throws GcqsQuerySystemException.
	 */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Execute a query from a setted method and setted result set type.
	 * @param nBrowseMode - result set type (TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE).
	 * @throws GcqsQuerySystemException.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			// prepare query
			prepare(nBrowseMode);

			// execute on query
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Rethrown first so its own error code is kept instead of being wrapped as -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}				
	}
	
	/**
	 * Execute a query from a given method and arguments and using TYPE_FORWARD_ONLY option.
	 * @param strMethod - querys method name.
	 * @param vArgumentsParam querys arguments.
	 * @throws GcqsQuerySystemException.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Execute querys from a given method and arguments and setted result set type.
	 * @param strMethod - querys method name.
	 * @param vArgumentsParam querys arguments.
	 * @param nBrowseMode - result set type (TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE).
	 * @throws GcqsQuerySystemException.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		// Closing the old statement also closes any ResultSet handed out earlier and frees a pool
		// connection, so prepare fetches one again.
		try {
			// Free old query resources
			closeStatements();

			// Set query arguments
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			// prepare the query
			prepare(nBrowseMode);

			// Execute the query
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}				
	}

	/**
	 * Get the data resultset by method.
	 * @return resultset values.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Close all the opened statements in the actual method
	 * @exception SQLException.
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0	= null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	/**
	 * Open all the necesary statements.
	 * @exception SQLException/GcqsQuerySystemException.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block per query. This method has one query, so any other count is error 6.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);

		// MAX without GROUP BY always yields exactly one row, whose value is NULL when the id has
		// no rows.
		ps0 = conndbcenope.prepareStatement("SELECT MAX(CENOPE_DEIN_REL_EST_DESC.FEC_HOR_ESTADO_TS) AS \"FEC_HOR_ESTADO\" " +
											"        FROM CENOPE_DEIN_REL_EST_DESC " +
											"           WHERE CENOPE_DEIN_REL_EST_DESC.ID_DEIN_DESCARGO=?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 * Open the connections for Pool access.
	 * @return <i>true</i> if all is ok.
	 */
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Fetches only when none is held, so repeated opens reuse the same connection.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_ULT_CAMB_EST");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Close the connections for Pool access.
	 * @return <i>true</i> if all is ok.
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_ULT_CAMB_EST",	conndbcenope);
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open asks the pool for a new one.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Execute the query.
	 * @return <i>true</i> if all is ok.
	 * @exception GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument = (Vector)vArguments.get(0);

			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// Parsed as a Double and then truncated: "42" gives 42, "42.9" gives 42, "1e3" gives
			// 1000, and "9007199254740993" gives 9007199254740992. A non-numeric or null string
			// ends as error -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEIN_ULT_CAMB_EST");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query has run, so a failure keeps the previous results.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Cast, parse and null-pointer failures land here as -2, while SQL errors become -1.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
