/*
 * Fetches the interface file entries of one batch process code from CENBDT_BO_INTERFASES, sorted
 * by ID_INTERFAZ_DATOS and then by ORDEN taken as a number, and returns the open ResultSet.
 * Connections come from the pool named "dbcenbdi" unless setConnection supplies one. The result is
 * filed under the query name "CENBDI_BDM_CONSULTA_BO_INT", which is what getResultSet expects,
 * rather than under the class name. Each execute closes the old statement, opens or reuses a
 * connection, then prepares, binds and runs the query. The statement and any pooled connection
 * stay open until closeStatements or the next execute.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

public class CENBDI_BDM_GET_INF_BO implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Connection for the "dbcenbdi" pool, null when none is held. Once bSetConnection is true, it
	 * belongs to the caller.
	 */
	private java.sql.Connection conndbcenbdi = null;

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
			conndbcenbdi = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * The accepted name is "CENBDI_BDM_CONSULTA_BO_INT", not the class name, so passing
	 * "CENBDI_BDM_GET_INF_BO" gives NameNotFoundException code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("CENBDI_BDM_CONSULTA_BO_INT"))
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

	/**
	 * Each run starts by closing the previous statement, which also closes its ResultSet, so
	 * results from an earlier run cannot be read after a new one starts.
	 */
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

	/**
	 * ps0 is cleared even when close fails, so a second call does not retry a broken statement.
	 * Its message and that of the connection release end up together in the thrown SQLException.
	 */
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

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (bConnOk==false))
			throw new java.sql.SQLException(strError);
	}



	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
	{
		String strSql = null;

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
		" CENBDT_BO_INTERFASES.ID_INTERFAZ_DATOS, " +
		" CENBDT_BO_INTERFASES.ID_INTERFAZ_FICH , " +
		" CENBDT_BO_INTERFASES.NOMBRE_FICH , " +
		" CENBDT_BO_INTERFASES.MASCARA_FECHA , " +
		" CENBDT_BO_INTERFASES.ORDEN " +
		"FROM CENBDT_BO_INTERFASES " +
		"WHERE  CENBDT_BO_INTERFASES.COD_PROCESO_BATCH = ? " +
		"ORDER BY  CENBDT_BO_INTERFASES.ID_INTERFAZ_DATOS , to_number(CENBDT_BO_INTERFASES.ORDEN)";

		// to_number makes ORDEN sort numerically, so an ORDEN of 2 comes before 10. The statement
		// gives a read-only ResultSet of the type chosen by nBrowseMode.
		ps0 = conndbcenbdi.prepareStatement(strSql, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenbdi == null)
					conndbcenbdi = refPool.getConnection("dbcenbdi", "CENBDI_BDM_GET_INF_BO");
			}
			catch(java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Only pooled connections are returned, to "dbcenbdi" under this class name. The field is
	 * cleared even on failure, so the next open fetches a new one.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenbdi != null)
					refPool.freeConnection("dbcenbdi", "CENBDI_BDM_GET_INF_BO", conndbcenbdi);
			}
			catch(java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenbdi = null;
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
			// Query 0 "CENBDI_BDM_CONSULTA_BO_INT"
			vQueryArgument = (java.util.Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1)
			{
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// The batch process code is bound as the String it arrives in, with no numeric
			// parsing. A non-String value fails the cast and becomes code -2.
			ps0.setString(1, (String)vQueryArgument.get(0));
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENBDI_BDM_CONSULTA_BO_INT");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Index 0 holds the pair; the pair's element 0 is the query name and element 1 the
			// ResultSet, which is where getResultSet reads it.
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
