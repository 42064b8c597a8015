/*
 * Lists the users who belong to one functional group, found by joining users with their group
 * membership rows on USER_ID and sorted by user name, and returns the open ResultSet. A call to
 * execute frees any earlier statement, opens a connection from the pool under "db" unless
 * setConnection supplied one, prepares the SELECT, binds the group id and runs it. getResults
 * returns the one-entry Vector of [query name, ResultSet], and getResultSet looks up that
 * ResultSet by name. Reading must finish before closeStatements or the next execute, which close
 * the statement and release a pooled connection.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

public class ADM_GET_USER_FOR_GROUP implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndb = null;

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One limit per query. The 0 matches setMaxRows(0) in prepare, which in JDBC means no row
	 * limit.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("ADM_GET_USER_FOR_GROUP"))
		{
			return ((java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1));
		}
		else
		{
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs before the new method name and arguments are stored, and prepare reads
	 * vArguments only after they are set.
	 */
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public java.util.Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// strError is kept aside because closeConnections clears it. The throw comes only after
		// both the statement and the connection were handled, so a failed statement close cannot
		// leave a pooled connection held.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (bConnOk==false))
			throw new java.sql.SQLException(strError);
	}



	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
	{
		String strSql = null;

		// Exactly one argument block is expected, matching the single query. Any other count fails
		// with code 6 before a connection is opened.
		if (vArguments.size() != 1)
		{
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		if (openConnections()==false)
		{
			throw new java.sql.SQLException(strError);
		}

		// Query 0 
		strSql = "SELECT " +
		"GCSS_USER.USER_ID," +
		"GCSS_USER.ID_ACCESS_CONFIGURATION," +
		"GCSS_USER.COMPANY_ID," +
		"GCSS_USER.NAME," +
		"GCSS_USER.PASSWORD," +
		"GCSS_USER.CREATION_DATE," +
		"GCSS_USER.PROGRAMMED_DROP_DATE," +
		"GCSS_USER.FAILED_AUTHENTIF_ATTEMPTS," +
		"GCSS_USER.NEXT_AUTHENTIFICATION_DATE," +
		"GCSS_USER.LOGIN_NAME " +
		"FROM GCSS_USER, GCSS_USER_FUNCTIONAL_GROUP " +
		"WHERE  GCSS_USER_FUNCTIONAL_GROUP.USER_ID = GCSS_USER.USER_ID "+
		"AND GCSS_USER_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID = ? "+
		"ORDER BY GCSS_USER.NAME";

		// ps0 stays open after prepare because the ResultSet returned later depends on it. The
		// result is read-only and scrolls as nBrowseMode asks.
		ps0 = conndb.prepareStatement(strSql, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 * Reuses a held or outside connection, and takes one from the pool only when neither exists. A
	 * pool failure is reported as false with its message in strError, which prepare turns into an
	 * SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				if (conndb == null)
					conndb = refPool.getConnection("db", "ADM_GET_USER_FOR_GROUP");
			}
			catch(java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				if (conndb != null)
					refPool.freeConnection("db", "ADM_GET_USER_FOR_GROUP", conndb);
			}
			catch(java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndb = null;
		}

		return bOk;
	}


	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		java.util.Vector vResultSetQuery = null;
		java.util.Vector vResultSetAux = new java.util.Vector(1);
		java.util.Vector vQueryArgument = null;

		try
		{
			// Query 0 "ADM_GET_USER_FOR_GROUP"
			vQueryArgument = (java.util.Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1)
			{
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// The group id arrives as a String and goes through Double, so "7" and "7.0" both bind
			// 7, and "7.5" also binds 7. Non-numeric text fails with NumberFormatException, which
			// maps to code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "ADM_GET_USER_FOR_GROUP");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only once the query has run, so a failed run does not install
			// a half-built result.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(java.sql.SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.lang.Exception ex)
		{
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
