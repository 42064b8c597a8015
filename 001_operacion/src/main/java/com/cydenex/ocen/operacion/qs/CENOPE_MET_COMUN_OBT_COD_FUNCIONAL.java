/*
 * Fetches the COD_FUNCIONAL of one element from CENBDE_V_ELEMENTOS by its numeric id and hands
 * back the open ResultSet under a fixed query name. Each execute closes the previous statement and
 * frees a pooled connection. prepare then checks the block count, opens a connection and prepares
 * the statement. executeQuerys checks and binds the single argument before running the query. A
 * connection given to setConnection is used for all later runs and is never freed here.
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

public class CENOPE_MET_COMUN_OBT_COD_FUNCIONAL implements IExecutorMethod
{
    /**
     * Error text of the last step. It is reset by both openConnections and closeConnections.
     */
    private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection. From then on, the pool is no longer used to get or free
	 * conndbcenope.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;

    private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
    }

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Frees a pooled connection still held before the caller's connection replaces it.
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
		// Needs a successful execute first, since the ResultSet is read from the first name and
		// ResultSet pair.
		if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL"))  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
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
			// Drops the previous statement and its ResultSet and releases a pooled connection
			// before the new run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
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
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

    public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {  if (ps != null)  ps.close(); }
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// The statement is cleared even on failure. Its error text is saved because
		// closeConnections resets strError.
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)  throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Only one query, so only one argument block is accepted.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// A pool failure comes back as an SQLException with the pool message, which execute turns
		// into code -1.
		if (!openConnections())  throw new SQLException(strError);

		ps = conndbcenope.prepareStatement("SELECT   " +
			" COD_FUNCIONAL   " +
			"FROM   " +
			" CENBDE_V_ELEMENTOS   " +
			"WHERE   " +
			" ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// A pool connection is taken only when none is already held.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL");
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

		if (!bSetConnection)
		{
			try {  if (conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL", conndbcenope);  }
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next run gets a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Checked only after the statement exists. A wrong count leaves ps prepared until the
			// next execute closes it.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The string is parsed as a double and truncated, so "15" and "15.9" both bind 15. A
			// non-numeric string throws NumberFormatException, which is reported as code -2.
			ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL");
			// The ResultSet stays open with its statement and connection until the next execute or
			// closeStatements.
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
