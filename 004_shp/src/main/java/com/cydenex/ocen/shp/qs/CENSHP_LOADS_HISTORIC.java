/*
 * Runs one read-only query that lists the history rows for a load code. Each row is joined to the
 * user who made the change, rows with an adjustment code are left out, and the newest come first.
 * Its lifecycle matches the other executors: execute closes the previous statement and any pooled
 * connection, then prepares, binds and publishes a single named result set. setConnection hands
 * over a caller's connection, which is never returned to the pool.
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

public class CENSHP_LOADS_HISTORIC implements IExecutorMethod  {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Only setConnection sets this flag, and once it is true, openConnections and closeConnections
	 * leave the connection alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psHistoric = null;
	private  Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null conn is ignored. Any pooled connection goes back to the pool before the caller's
	 * connection replaces it.
	 */
	public void setConnection( Connection conn)
	{
		if( conn != null)
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The single zero matches the setMaxRows(0) given to the only statement.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only one name is recognised and it maps to index 0. It must be called after a successful
	 * execute, because vResultSet starts as null.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_LOADS_HISTORIC"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The statement and pooled connection are released before prepare borrows a new one, and any
	 * SQLException is wrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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

	/**
	 * The stored method name and arguments are replaced, so a later parameterless execute runs
	 * with these.
	 */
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

	/**
	 * Statement errors are kept in strStmtError because closeConnections resets strError. Any
	 * failure is thrown as one combined SQLException.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (psHistoric != null)
				psHistoric.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psHistoric = null;


		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Exactly one argument block is required, and the connection is opened before the statement is
	 * prepared.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);
		// The implicit join links each history row to its user through COD_USUARIO_ACT=USER_ID,
		// and ordering by ID_HISTORIC descending puts the latest entry first.
		psHistoric = conndbcenshp.prepareStatement(
			"SELECT FEC_HOR_ACT , NAME , STATUS   " +
			"FROM CENSHP_HISTORICO_CARGAS ,   " +
			"\t GCSS_USER   " +
			"WHERE COD_CARGA=?   " +
			"AND COD_USUARIO_ACT=USER_ID    " +
			"AND COD_AJUSTE IS NULL   " +
			"ORDER BY ID_HISTORIC DESC",nBrowseMode	, ResultSet.CONCUR_READ_ONLY         );
		psHistoric.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp == null)
						conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LOADS_HISTORIC");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Without a caller connection, the pooled connection is freed and nulled even if freeing
	 * throws.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp","CENSHP_LOADS_HISTORIC",conndbcenshp);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * The code is bound as a String without parsing, so any text is accepted. vResultSet is
	 * replaced only after the query succeeds.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psHistoric.setString(1, ((String)vQueryArgument.get(0)));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_LOADS_HISTORIC");
			vResultSetQuery.add(1,psHistoric.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors become code -1, the module's own errors pass through unchanged, and other
			// exceptions such as a bad cast become code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
		throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
