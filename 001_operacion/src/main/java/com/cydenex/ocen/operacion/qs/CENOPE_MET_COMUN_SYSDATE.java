/*
 * Returns the database server's current date by running SELECT SYSDATE FROM DUAL behind the
 * IExecutorMethod contract, with no query parameters. Each execute releases the previous statement
 * and pooled connection through closeStatements. Then prepare obtains a connection and prepares
 * the statement, and executeQuerys checks that the one argument block is empty before running it.
 * The single-row ResultSet is stored in vResultSet, reachable through getResults or by name
 * through getResultSet. Unless setConnection supplied the connection, it is borrowed from the pool
 * and held until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_SYSDATE implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Holds the message of the latest failing step; closeStatements and the connection helpers
	 * clear it on entry.
	 */
	private String			strError			= null;
	private String			strMethodName		= null;
	/**
	 * Argument blocks, one per query; exactly one block is accepted, and it must be empty.
	 */
	private Vector			vArguments			= null;
	/**
	 * Null until a query succeeds, then one entry of [query name, open ResultSet].
	 */
	private Vector			vResultSet			= null;
	/**
	 * Set by setConnection; while true the connection belongs to the caller and is never returned
	 * to the pool here.
	 */
	private boolean			bSetConnection		= false;

	private PreparedStatement	ps0					= null;
	private Pool				refPool				= isf.db.Pool.getInstance();

	private Connection			conndbcenope		= null;



	// -----------------------------------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	// -----------------------------------------------------------------------
	public void setConnection(Connection conn)
	{
		// Returning any pooled connection before taking the caller's one keeps the pool from
		// losing it.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// -----------------------------------------------------------------------
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// The single 0 matches setMaxRows(0), meaning no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return(vMaxNumberOfRecords);
	}
		
	// -----------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Throws NullPointerException when called before a successful execute; unknown names raise
		// code 13.
		if (strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE"))
			return((java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));
			
		throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}


	
	// -----------------------------------------------------------------------
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	// -----------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			// Closing the previous statement closes its ResultSet too, so results must be read
			// before the next execute.
			closeStatements();
			prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
		
	}

	// -----------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	// -----------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			// Releasing happens before the new arguments are stored, so a failure here keeps the
			// old ones.
			closeStatements(); 
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

            prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
		
	}

	// -----------------------------------------------------------------------
	public Vector getResults()
	{
		return(vResultSet);
	}

	// -----------------------------------------------------------------------
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;

		// A statement close failure is noted but the connection is still released.
		try {
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0	= null;

		// Saved because closeConnections resets strError; both messages are joined into one
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	// -----------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// An argument block is still required even though the query has no parameters.
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// A pool failure surfaces as an SQLException carrying the pool message, later wrapped by
		// execute with code -1.
		if (!openConnections())
			throw new SQLException(strError);

		ps0 = conndbcenope.prepareStatement("SELECT SYSDATE FROM DUAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		



ps0.setMaxRows(0);
	}

	// -----------------------------------------------------------------------
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Only fetches when no connection is held, so repeated opens do not borrow twice.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_SYSDATE");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return(bOk);
	}

	// -----------------------------------------------------------------------
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_SYSDATE", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Reset even after a failed free, so a new connection is requested next time.
			conndbcenope = null;
		}

		return(bOk);
	}

	// -----------------------------------------------------------------------
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;



			vQueryArgument = (Vector)vArguments.get(0);
			// Any argument in the block is rejected with code 1, since the query has nothing to
			// bind.
			if (vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");



			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_SYSDATE");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

	
			

			// Replaced only on success; after a failure the older value remains.
			vResultSet = vResultSetAux;

			return(true);
		}
		catch (SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Unexpected errors such as a non-Vector block surface with code -2.
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
