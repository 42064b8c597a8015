/*
 * Fetches measurement values between two given dates for the measures listed in
 * CENBDT_V_SHP_LISTA_MEDIDAS, with each measure's description and the view's block description and
 * order. The query runs on a dbcenshp connection. Arguments come from init or the three-argument
 * execute. Each execute closes the earlier statement and pooled connection, prepares the query,
 * binds both dates and runs it. The open ResultSet is read back through getResultSet or
 * getResults. A non-null setConnection makes the class use the caller's connection from then on
 * without freeing it.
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

public class CENSHP_GET_VALOR_MEDIDAS_INFORME_METHOD
	implements IExecutorMethod
{
	/**
	 * Error buffer shared by the connection helpers, which reset it on entry. closeStatements
	 * therefore copies its own text before calling closeConnections.
	 */
	private String strError = null;

	private String				strMethodName	= null;
	private Vector				vArguments		= null;
	private Vector				vResultSet		= null;
	/**
	 * Turns true on the first non-null setConnection and stays true. From then on, openConnections
	 * and closeConnections skip the pool.
	 */
	private boolean				bSetConnection	= false;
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
			// Called before bSetConnection changes, so a pooled connection already held is
			// returned before the caller's connection is stored.
			closeConnections();
			conndbcenshp = conn;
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
		if (strQueryName.equals("CENSHP_GET_VALOR_MEDIDAS_INFORME_QUERY"))
		{
			// Returns element 1 of the single [name, ResultSet] block. This needs a prior
			// successful execute, since vResultSet starts as null.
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
			// Closing the old statement also closes its ResultSet and frees the pooled connection,
			// so earlier results must be read first. prepare then fetches a new connection.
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
		// closeConnections overwrites strError, so the statement message is saved and prefixed to
		// any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Auxiliary.
	 */

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One argument block is needed for this class's one query. For example, [[from, to]]
		// passes and [] throws code 6.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6,
			    "Arguments blocks and number queries do not match");
		}
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// The three tables join on COD_MEDIDA, and DISTINCT drops duplicate rows the joins
		// produce. BETWEEN includes both ends, but TO_DATE without a time gives midnight, so an
		// end-day FECHA with a later time falls outside. The query has no ORDER BY.
		ps =
		    conndbcenshp.prepareStatement(
		        "SELECT DISTINCT"+
		        "    MEDIDAS.COD_MEDIDA,"+
		        "    MEDIDAS.DES_MEDIDA,"+
		        "    MEDICION.FECHA,"+
		        "    MEDICION.VALOR,"+
		        "    DES_LARGA AS BLOQUE,"+
		        "    ORDEN "+
		        "   FROM"+
		        "    CENBDM_MEDICION_S MEDICION,"+
		        "    CENBDM_MEDIDAS MEDIDAS,"+
		        "    CENBDT_V_SHP_LISTA_MEDIDAS "+
		        "   WHERE"+
		        "    MEDICION.COD_MEDIDA = MEDIDAS.COD_MEDIDA AND"+
		        "    MEDICION.COD_MEDIDA = CENBDT_V_SHP_LISTA_MEDIDAS.CODIGO AND"+
		        "    MEDICION.FECHA BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD')",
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
				// Keeps a held connection; otherwise requests one from the pool tagged with this
				// class's name.
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_VALOR_MEDIDAS_INFORME_METHOD");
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
					refPool.freeConnection("dbcenshp", "CENSHP_GET_VALOR_MEDIDAS_INFORME_METHOD", conndbcenshp);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing fails, so a later openConnections always asks the pool
			// afresh.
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
			// The block must hold two 'YYYY-MM-DD' strings, start then end. For example, [[a, b]]
			// runs and [[a]] throws code 1. If the start is after the end, BETWEEN matches
			// nothing.
			if (nArgs != 2)
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			ps.setString(1, (String) vQueryArgument.get(0));
			ps.setString(2, (String) vQueryArgument.get(1));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GET_VALOR_MEDIDAS_INFORME_QUERY");
			// The ResultSet is kept open; it is closed when the next closeStatements closes ps.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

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
			// Other failures, such as an element that is not a String, are wrapped as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
