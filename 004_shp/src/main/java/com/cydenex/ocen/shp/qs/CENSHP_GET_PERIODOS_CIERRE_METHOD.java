/*
 * Runs one fixed read-only query against a dbcenshp connection. The query returns period rows:
 * those ending on the latest end date among closed periods of the period type, and those starting
 * on the earliest start date among open ones, each with its state description looked up. A caller
 * sets arguments through init or the three-argument execute, then calls execute. Execute closes
 * any earlier statement and pooled connection, prepares the SQL and runs it. The open ResultSet is
 * then read through getResultSet or getResults. Once setConnection gets a non-null connection, the
 * caller owns the connection.
 */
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

public class CENSHP_GET_PERIODOS_CIERRE_METHOD
	implements IExecutorMethod
{
	/**
	 * Shared error buffer. openConnections and closeConnections each reset it, so closeStatements
	 * must save its own text before calling closeConnections.
	 */
	private String strError = null;

	private String				strMethodName	= null;
	private Vector				vArguments		= null;
	private Vector				vResultSet		= null;
	/**
	 * Becomes true on the first non-null setConnection and is never reset. While it is true,
	 * openConnections and closeConnections leave conndbcenshp alone.
	 */
	private boolean				bSetConnection	= false;
	/**
	 * Holds the statement from the latest prepare. Its ResultSet stays open until closeStatements
	 * closes it.
	 */
	private PreparedStatement	ps				= null;

	private Pool		refPool			= Pool.getInstance();
	private Connection	conndbcenshp	= null;

	/**
	 * Methods.
	 */

	public void init(
	    String strMethod,
	    Vector vArgumentValues,
	    long lUserId,
	    String strUserName,
	    long lProfileId,
	    String strLanguage,
	    String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so a connection taken from the pool goes
			// back to the pool before the caller's connection replaces it.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single entry, 0. prepare likewise calls setMaxRows(0), which JDBC reads as no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GET_PERIODOS_CIERRE_QUERY"))
		{
			// vResultSet holds one block, [query name, ResultSet], built by executeQuerys; element
			// 1 is the ResultSet. Call this only after a successful execute, because vResultSet
			// starts as null.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes its ResultSet and releases a pooled
			// connection, so results from an earlier run must be read before this call. prepare
			// then takes a fresh connection.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
	    throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	    throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// These arguments replace the ones given to init before prepare checks them.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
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
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
			    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;
		// closeConnections clears strError, so the statement message is kept here and put back in
		// front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// By this point ps and the connection reference are already cleared, so the next execute
		// does not reuse them even after this throw.
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Auxiliary.
	 */

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is expected per query. This class has one query, so vArguments must
		// hold exactly one block, for example [[]].
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6,
			    "Arguments blocks and number queries do not match");
		}
		if (!openConnections())
		{
			// strError carries the pool failure text. execute wraps this exception into a
			// GcqsQuerySystemException with code -1.
			throw new SQLException(strError);
		}

		// The outer WHERE matches on dates alone: FECHA_FIN equal to the latest end among closed
		// rows of the period type, or FECHA_INICIO equal to the earliest start among open ones.
		// Both state values and the type come from CENBDT_GLOBAL_CTE. If no closed row exists, MAX
		// yields NULL and that IN matches nothing, so only the open branch contributes.
		ps =
		    conndbcenshp.prepareStatement(
		        "SELECT CIERRE.ID_PERIODO, "+
		        " CIERRE.FECHA_INICIO, "+
		        " CIERRE.FECHA_FIN, "+
		        " CIERRE.ESTADO, "+
		        " (SELECT DESCRIPCION FROM CENBDT_V_SHP_ESTADOS_PERIODO WHERE CODIGO = CIERRE.ESTADO) "+
		        "AS DES_ESTADO, "+
		        " CIERRE.OPTIMIST_LOCK "+
		        " FROM CENSHP_PERIODOS_ESTADO	CIERRE " +
		       "         WHERE CIERRE.FECHA_FIN IN( "+
		       "     	     SELECT MAX(FECHA_FIN) AS P_CERRADO " +
		       "		 FROM CENSHP_PERIODOS_ESTADO "+
		       "		    	WHERE ESTADO = (SELECT VALOR "+
		       "		     		FROM CENBDT_GLOBAL_CTE " +
					   "						  WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_CLOSE') "+
		       "			 AND TIPO = (SELECT VALOR "+
		       "		     		FROM CENBDT_GLOBAL_CTE " +
					   "						  WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD')) "+
				"      OR CIERRE.FECHA_INICIO IN ( "+
				"		 SELECT MIN(FECHA_INICIO) AS P_ABIERTO "+
				"		 FROM CENSHP_PERIODOS_ESTADO "+
	            " 			 	WHERE ESTADO = (SELECT VALOR "+
				"	     		FROM CENBDT_GLOBAL_CTE " +
				"						  WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN') "+
				"				 AND TIPO = (SELECT VALOR "+
		       "		     		FROM CENBDT_GLOBAL_CTE " +
					   "						  WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD'))",
		        nBrowseMode,
		        ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		if (bSetConnection != true)
		{
			try
			{
				// Reuses a connection still held; otherwise takes one from the pool under this
				// class's name.
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_PERIODOS_CIERRE_METHOD");
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		if (bSetConnection != true)
		{
			try
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GET_PERIODOS_CIERRE_METHOD", conndbcenshp);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing fails, so the next openConnections asks the pool again.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			int nArgs;

			Vector vQueryArgument = (Vector) vArguments.get(0);

			nArgs = vQueryArgument.size();
			// This query binds no parameters, so the block must be empty. For example, [[]] runs
			// but [["x"]] throws code 1.
			if (nArgs != 0)
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GET_PERIODOS_CIERRE_QUERY");
			// The ResultSet is stored open and stays valid until the next execute or
			// closeStatements closes ps.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query succeeds, so a failed run leaves the previous value in
			// place.
			vResultSet = vResultSetAux;

			return true;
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
			// Anything else, such as a ClassCastException when the block is not a Vector, is
			// reported as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
