/*
 * Runs one read-only query that fetches the GCWM_PLAN row for a given plan id and exposes its open
 * result set under the name GET_PLAN_DETAIL. Each execute closes the previous statement and
 * returns any pooled connection. Prepare then takes a connection again, and the query binds the id
 * and stores a single [name, ResultSet] pair in vResultSet. A connection given to setConnection
 * replaces the pool for the rest of the object's life.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GET_PLAN_DETAIL implements isf.domain.gcqs.IExecutorMethod
{
	// Variables de instancia
	private String					strError			= null;
	private String					strMethodName		= null;
	/**
	 * Must hold exactly one inner vector that contains one String holding a number.
	 */
	private Vector<?>				vArguments			= null;
	/**
	 * Null until the first successful execute; after that it holds a single pair at index 0.
	 */
	private Vector<?>				vResultSet			= null;
	private boolean					bSetConnection		= false;
	
	private PreparedStatement		planStatement=null;

	// Referencias útiles
	private Pool					refPool				= Pool.getInstance();

	// Objetos de conexión a la BD
	private Connection				conndb				= null;
	
	public GET_PLAN_DETAIL()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Releases any pooled connection while bSetConnection is still false, so that
			// connection goes back to the pool before the supplied one is kept.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Holds a single zero, one entry for the one query.
		Vector<Object> vMaxNumberOfRecords = new Vector<Object>(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}
	
	/**
	 * Needs a successful execute first, because vResultSet is null until then; any other name
	 * gives code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Query "GET_PLAN_DETAIL"
		if (strQueryName.equals("GET_PLAN_DETAIL")) return (java.sql.ResultSet)((Vector<?>)vResultSet.get(0)).get(1);

		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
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
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Statements and any pooled connection are released before the new arguments are
			// stored, so a close failure keeps the old ones.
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
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			// A close failure is recorded rather than thrown, so the field is still cleared and
			// the connection is still released.
			if (planStatement != null)
				planStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		planStatement = null;
		// The connection is released even on a close failure; the statement message comes ahead of
		// the pool's.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false)
		{
			if (bConnOk==true) return;
		}
		throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Exactly one argument block is required; any other count fails with code 6 before a
		// connection is taken.
		if (vArguments.size() != 1)
		{
			// No coincide el número de querys con el de bloques de argumentos
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (openConnections()==false)
		{
			throw new SQLException(strError);
		}
		planStatement = conndb.prepareStatement("SELECT * FROM GCWM_PLAN WHERE PLAN_ID = ?",
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		planStatement.setMaxRows(0);
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				// Only reached when no connection was supplied; a connection that is still held is
				// reused.
				if (conndb == null) conndb = refPool.getConnection("db", "GET_PLAN_DETAIL");
			}
			catch(Exception excp)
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
				if (conndb != null) refPool.freeConnection("db", "GET_PLAN_DETAIL", conndb);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next prepare asks the pool again.
			conndb = null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Assigned to vResultSet only after the query succeeds; on failure the previous vector
			// remains, with its result set already closed.
			Vector<Object> vResultSetAux = new Vector<Object>(1);

			// Execute Query "GET_PLAN_DETAIL"
			Vector<?> vQueryArgument = (Vector<?>)vArguments.get(0);
			if (vQueryArgument.size() != 1)
			{
				// Número de argumentos inválido
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The argument is parsed as a Double and truncated, so "7.5" binds 7; a non-numeric
			// value ends in code -2.
			planStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			Vector<Object> vPlanQuery = new Vector<Object>(2);
			vPlanQuery.add(0, "GET_PLAN_DETAIL");
			vPlanQuery.add(1, planStatement.executeQuery());
			vResultSetAux.add(0, vPlanQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
