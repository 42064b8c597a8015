/*
 * Fetches the top-level companies, those with a null PARENT_COMPANY_ID, ordered by name, as a
 * single-query executor for isf.domain.gcqs.IExecutorMethod. The SQL has no parameter, yet callers
 * must still pass one argument block, and that block must be empty. Every execute closes the
 * previous statement, gets a connection, prepares and runs the query, and keeps the live ResultSet
 * in vResultSet, which getResults and getResultSet read. A connection passed to setConnection
 * replaces the "db" pool for the rest of the object's life; otherwise closeStatements hands the
 * pooled connection back.
 */
package com.cydenex.ocen.util.qs;

import java.sql.Connection;
import java.util.Vector;

public class ADM_GET_COMPANIES_ROOT implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Reset by each open, close and closeStatements step, so it holds only the latest failure
	 * text.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Marks the connection as caller-owned; it is never reset, so this instance never uses the
	 * pool again.
	 */
	private boolean bSetConnection = false;

	// Query Instance
	private java.sql.PreparedStatement ps0 = null;

	// Pool Instance
	private isf.db.Pool refPool = isf.db.Pool.getInstance();

	// Database Connection
	private java.sql.Connection conndb = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// With bSetConnection still false, this frees a pooled connection held from an earlier
			// run before the caller's connection takes over.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	// return a vector holding a single Integer 0 (no record limit)
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("ADM_GET_COMPANIES_ROOT"))
		{
			// Index 1 of the single entry is the ResultSet and index 0 is the query name;
			// vResultSet is null until execute has succeeded.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		// nBrowseMode goes straight to prepareStatement as the result-set type, so passing another
		// ResultSet TYPE_ constant through execute(int) asks the driver for a different cursor.
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// prepare
			prepare(nBrowseMode);

			// execute
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			// Any SQLException from closing, connecting or preparing becomes code -1.
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// close
			closeStatements();

			// init variables
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// prepare
			prepare(nBrowseMode);

			// execute
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		// close ps0
		try
		{
			if (ps0 != null)
			ps0.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps0 = null;

		// close connections
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// The nested ifs return only when neither the statement nor the connection reported an
		// error.
		if (!bError)
		if (bConnOk) return;

		// Reached when the statement or the connection failed to close. The pooled connection has
		// been released either way.
		throw new java.sql.SQLException(strError);
	}

	/**
	 * Fails with code 6 unless exactly one argument block is given, and this check comes before
	 * any connection is opened.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
	{
		// Verify number of arguments
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// open connections
		if (!openConnections())
			throw new java.sql.SQLException(strError);

	    // create master query statement
		ps0 = conndb.prepareStatement("SELECT * FROM GCSS_COMPANY WHERE PARENT_COMPANY_ID IS NULL ORDER BY NAME", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero disables the driver's row cap, matching the 0 reported by getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	}

	/**
	 * A pool error yields false rather than an exception; prepare turns the message left in
	 * strError into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// open master database connection
		if (!bSetConnection)
		try
		{
			if (conndb == null)
				conndb = refPool.getConnection("db", "ADM_GET_COMPANIES_ROOT");
		}
		catch (Exception excp)
		{
			strError += "Msg="+excp.getMessage()+"\r\n";
			bOk = false;
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// close master database connection
		if (!bSetConnection)
		{
			try
			{
				if (conndb != null)
					refPool.freeConnection("db", "ADM_GET_COMPANIES_ROOT", conndb);
			}
			catch (Exception excp)
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Dropping the reference even on failure keeps a later run from reusing it; the next
			// open asks the pool for a new connection.
			conndb = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			// get arguments values
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The query takes no parameters, so the block must be empty. A block with any value
			// fails with code 1, and a null or non-Vector block ends as code -2.
			if (vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

			// execute
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "ADM_GET_COMPANIES_ROOT");
			// The ResultSet stays open and tied to ps0 until the next execute or closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query succeeded, so a failed run keeps the previous entry.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
