/*
 * Reads the latest FECHA in CENSHP_GC_BALANCE_GLOBAL through the IExecutorMethod contract. A
 * caller sets the argument blocks with init or the three-argument execute. Each execute first
 * closes the previous statement and pooled connection, then prepares the query, runs it and stores
 * the open ResultSet under a query name that getResultSet looks up. The connection comes from the
 * "dbcenshp" pool unless setConnection supplied one, and a supplied connection is never freed by
 * this class. Results stay readable only until the next execute or closeStatements, because
 * closing a statement closes its ResultSet.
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

public class CENSHP_GC_GET_FECHADESDE_BALANCE_GLOBAL implements IExecutorMethod
{

	/**
	 * Holds messages from the last open or close step. openConnections and closeConnections reset
	 * it, which is why closeStatements saves the statement messages before releasing the
	 * connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection received a non-null connection. From then on openConnections and
	 * closeConnections skip the pool, so the caller keeps ownership of that connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psMaxFecha = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public CENSHP_GC_GET_FECHADESDE_BALANCE_GLOBAL ()
	{
	}

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
			long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * closeConnections runs before bSetConnection is set, so a connection already taken from the
	 * pool is freed rather than dropped; a null argument is ignored.
	 */
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			this.closeConnections ();
			this.conndbcenshp = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Holds one entry per query, each 0, matching setMaxRows(0) in prepare, which JDBC reads as no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector (1);
		vMaxNumberOfRecords.add (0, new Integer (0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute, since vResultSet holds one [name, ResultSet] pair per
	 * query at that query's index; any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		ResultSet rsResultSet;

		if (strQueryName.equals ("CENSHP_GC_GET_FECHADESDE_BALANCE_GLOBAL_QUERY"))
		{
			rsResultSet = (ResultSet) ((Vector) this.vResultSet.get (0)).get (1);
			return rsResultSet;
		}
		throw new NameNotFoundException (13L, strQueryName);
	}

	public boolean execute () throws GcqsQuerySystemException
	{
		return this.execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The browse mode becomes the ResultSet type of the prepared statement; SQL errors while
	 * closing or preparing are rethrown as GcqsQuerySystemException with code -1.
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bExecutionOK;

		try
		{
			this.closeStatements ();
			this.prepare (nBrowseMode);

			bExecutionOK = this.executeQuerys ();
			return bExecutionOK;
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L,
					ex.toString ());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException
	{
		return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException
	{
		boolean bExecutionOK;

		try
		{
			this.closeStatements ();

			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			this.prepare (nBrowseMode);
			bExecutionOK = this.executeQuerys ();
			return bExecutionOK;
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L,
					ex.toString ());
		}
	}

	public Vector getResults ()
	{
		return this.vResultSet;
	}

	public void closeStatements () throws SQLException
	{
		boolean bError = false;

		this.strError = new String ();

		try
		{
			if (psMaxFecha != null)
			{
				psMaxFecha.close ();
			}
		}
		catch (SQLException sqlex)
		{
			this.strError += "Msg=" + sqlex.getMessage () + ", Error code="
					+ sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		psMaxFecha = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections ();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException (this.strError);
		}
	}


	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// One argument block is expected per query
		if (this.vArguments.size () != 1)
		{
			throw new GcqsQuerySystemException (6L,
					"Arguments blocks and number queries do not match");
		}

		if (!this.openConnections ())
		{
			throw new SQLException (this.strError);
		}

		// An aggregate without GROUP BY yields exactly one row, holding NULL when the table is
		// empty.
		psMaxFecha = conndbcenshp.prepareStatement ("SELECT MAX(FECHA) AS FECHA_DESDE  "
				+ "FROM   CENSHP_GC_BALANCE_GLOBAL", nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		psMaxFecha.setMaxRows (0);
	}

	private boolean openConnections ()
	{
		boolean bOk = true;

		this.strError = new String ();

		if (!this.bSetConnection)
		{
	
			try
			{
				if (this.conndbcenshp == null)
				{
					conndbcenshp = refPool.getConnection ("dbcenshp",
							"CENSHP_GC_GET_FECHADESDE_BALANCE_GLOBAL");
				}
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections ()
	{
		boolean bOk = true;

		this.strError = new String ();

		if (!this.bSetConnection)
		{

			try
			{

				if (this.conndbcenshp != null)
				{
					refPool.freeConnection ("dbcenshp",
							"CENSHP_GC_GET_FECHADESDE_BALANCE_GLOBAL", conndbcenshp);
				}
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			this.conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		boolean bExecutionStatementOK;

		try
		{
			Vector vResultSetAux = new Vector (1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = (Vector) this.vArguments.get (0);
			// The query takes no parameters, so its single block must be an empty Vector.
			if (vQueryArgument.size () != 0)
			{
				throw new GcqsQuerySystemException (1L,
						"Invalid number of arguments");
			}

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENSHP_GC_GET_FECHADESDE_BALANCE_GLOBAL_QUERY");
			vResultSetQuery.add (1, this.psMaxFecha.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);

			// Assigned only after the query ran; on failure the field keeps the previous run's
			// vector, whose result set closeStatements has already closed.
			this.vResultSet = vResultSetAux;

			bExecutionStatementOK = true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1L,
					sqlex.toString ());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException (-2L,
					ex.toString ());
		}

		return bExecutionStatementOK;
	}
}
