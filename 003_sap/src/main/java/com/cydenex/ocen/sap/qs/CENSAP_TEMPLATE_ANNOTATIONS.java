package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// ---------------------------------------------------------
// File: CENSAP_TEMPLATE_ANNOTATIONS.java
// Implementing class of CENSAP_TEMPLATE_ANNOTATIONS
// ---------------------------------------------------------

public class  CENSAP_TEMPLATE_ANNOTATIONS implements IExecutorMethod 
{
	// Private instance fields
	private String strError = null; 
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	// JDBC Fields
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcensap = null;

	/**
	 * Runs the single query CENSAP_TEMPLATE_ANNOTATIONS on a "dbcensap" pool connection and keeps
	 * its open ResultSet for getResultSet and getResults.
	 */
	public CENSAP_TEMPLATE_ANNOTATIONS() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,	
						long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Once a connection is given, bSetConnection stays true for the
	 * life of the object, so openConnections and closeConnections no longer touch the pool and the
	 * caller keeps ownership of the connection.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// If there is a connection open, close it
			closeConnections();

			// Assign JDBC connection
			conndbcensap = conn;

			// Set flag to TRUE so method does not have to open/close connections
			bSetConnection = true;
		}
	}

	/**
	 * One entry for the one query. The 0 matches setMaxRows(0), which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		
		return vMaxNumberOfRecords;
 	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Check what query is requested
		if (strQueryName.equals("CENSAP_TEMPLATE_ANNOTATIONS")) {
			// vResultSet holds one element, a two-element Vector of query name and ResultSet, as
			// built in executeQuerys. It is null until an execute has succeeded.
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		}
		else {
			// The name is compared exactly, case included; any other name gives error 13.
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Open JDBC connections and prepare SQL statements
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// Driver and pool failures reach the caller as error code -1.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes the statement and any pool connection first, so prepare opens them afresh.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Force a close on all prepared statements
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Open JDBC connections and prepare SQL statements
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			// Close prepared statements
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", " 
								+ "Error code=" + sqlex.getErrorCode() + ", " 
								+ "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Reset JDBC queries to null
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Expects exactly one argument block (error 6). The inner query walks the element tree with
	 * CONNECT BY from the given ID_ELEM_ARBOL down through all descendants, so annotations of the
	 * start element and of every element below it are returned. With no ORDER BY the row order is
	 * not fixed.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException	{
		// Method takes one block with all paramenters
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Prepare queries

		preparedStatement = 	conndbcensap.prepareStatement(
								"SELECT CENSAP_ANNOTATIONS.ID_ANNOTATION, CENSAP_ANNOTATIONS.ANNOTATION," +
								"CENSAP_ANNOTATIONS.FLG_REPORT_BOL, " +  
								"  CENSAP_ANNOTATIONS.FLG_REPORT_DIAG " +
								"  FROM CENSAP_ANNOTATIONS , " +
								"\t   \t ( SELECT ID_ELEM_ARBOL , ID_ELEMENTO " +  
								"  \t \t\t FROM CENBDT_V_ARBOL_VIRTUAL_ELEM " +
								"  \t\t\t START WITH ID_ELEM_ARBOL = ? " +
								"  \t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE ) TABLA " +
								"  WHERE " +
								"  \t ( CENSAP_ANNOTATIONS.ID_SECUENCIAL_ELEMENTOS = TABLA.ID_ELEMENTO )"
								, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		// Set the max number of rows to return
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections()	{
		boolean bOk = true;

		strError = new String();

		// Open connection ONLY if user did NOT assign one using the setConnection method
		if (!bSetConnection) {
			// An existing connection is reused and the pool is asked only when none is held.
			// Failures are caught and reported through the false return and strError.
			try {
				
					// Open connection "dbcensap"
					if (conndbcensap == null )
						conndbcensap = refPool.getConnection("dbcensap", "CENSAP_TEMPLATE_ANNOTATIONS");
				
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		// Close connection ONLY if user did NOT assign one using the setConnection method
		if (!bSetConnection) {
			// The reference is cleared even when freeConnection throws, so the next
			// openConnections asks the pool for a new one.
			try {
				

					// Close connection "dbcensap"
					if (conndbcensap != null )
						refPool.freeConnection("dbcensap", "CENSAP_TEMPLATE_ANNOTATIONS", conndbcensap);
				
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Reset connection to null
			conndbcensap = null;

		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			// Set args
			Vector vQueryArgument = (Vector) vArguments.get(0);
		
		// The block must hold exactly one value, the start element id. Any other count gives error
		// 1.
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		// The value is bound as a String for the START WITH condition. A non-String value ends in
		// error -2.
		preparedStatement.setString(1, (String) vQueryArgument.get(0));
		
		// Execute queries
		Vector vResultSetQuery = new Vector(2);
		// This name must equal the one getResultSet checks.
		vResultSetQuery.add(0, "CENSAP_TEMPLATE_ANNOTATIONS");
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
			
			// Assign results to Vector
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}

		return true;
	}
}


// ---------------------------------------------------------
// End of CENSAP_TEMPLATE_ANNOTATIONS.java
// ---------------------------------------------------------
