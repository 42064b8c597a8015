/*
 * Reads one element's NUM_NIVEL and its distance from the level held in the global constant
 * OPE_LEVEL_NODES, and returns the open ResultSet inside a nested Vector. init or the
 * three-argument execute supplies the argument blocks. Each execute first closes the old statement
 * and any pooled connection, prepare checks the blocks and builds the statement, and executeQuerys
 * binds the id and runs it. setConnection swaps the pool for a caller-owned connection for the
 * object's lifetime.
 */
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

public class CENOPE_MET_RAGI_DIF_NIVELES implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();	
	private Connection conndbcenope = null;	
 
	/**
	 * Only records the method name and argument blocks; no connection is opened until execute.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Gives back a pooled connection before adopting the caller's, since bSetConnection is
			// still false at this point.
			closeConnections();
			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Any other query name fails with code 13.
		if (strQueryName.equals("CENOPE_QRY_RAGI_DIF_NIVELES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing also releases a pooled connection; close failures surface as code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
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
		try { if (ps0 != null) ps0.close(); } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
																		", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// strError was reset inside closeConnections, so the saved statement message is put back
		// in front of it.
		strError = strStmtError + strError;
		if (( bError ) || (! bConnOk )) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Exactly one argument block is accepted because only one statement is prepared.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, 
								"Arguments blocks and number queries do not match");
		if (! openConnections()) throw new SQLException(strError);
		// DIF_NIVEL is the constant minus the element's level, e.g. VALOR 5 and NUM_NIVEL 3 give
		// 2; no rows come back if no element has the bound id.
		ps0 = conndbcenope.prepareStatement("SELECT NUM_NIVEL ," + 
											" ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LEVEL_NODES' )" + 
											" - NUM_NIVEL AS DIF_NIVEL  " + 
											" FROM CENBDE_V_ELEMENTOS  " + 
											" WHERE ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);	
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (! bSetConnection)
		{
			try 
			{ 
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAGI_DIF_NIVELES");
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (! bSetConnection)
		{ 
			try 
			{ 
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RAGI_DIF_NIVELES", conndbcenope);
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }

			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
			// The value is parsed as a double and truncated to long, so "12.9" binds 12. A
			// non-numeric string throws NumberFormatException, which is reported as code -2.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			/* prepare of parameters for query CENOPE_QRY_RAGI_DIF_NIVELES*/
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			/* name of executed querys */
			vResultSetQuery.add(0, "CENOPE_QRY_RAGI_DIF_NIVELES"); 
			/* result of executed query */
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after the query runs, so a failed run leaves the earlier
			// Vector in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}

} //** Fin del QS **//
