/*
 * Runs one read-only query that returns the measure codes stored for a single central code, and
 * exposes the open ResultSet through the IExecutorMethod interface. Each execute closes the
 * previous statement and, for pooled use, hands the connection back. prepare then checks that
 * exactly one argument block exists, borrows a connection unless one was injected, and builds the
 * statement. executeQuerys converts the text argument to a long, binds it and stores a
 * name/ResultSet pair. The ResultSet stays open until the next execute or closeStatements.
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

public class CENOPE_MET_PADICC_MED_MODIF implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * The argument blocks: exactly one block, holding exactly one numeric String.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the injected connection is never borrowed or freed here; the caller keeps
	 * ownership.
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

	public void setConnection (Connection conn)
	{
		// Null is ignored; otherwise any pooled connection is handed back before the field is
		// replaced.
		if (conn != null)
		{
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
		// Only this query name is served, from index 1 of the single entry; other names raise code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_PADICC_MED_MODIF"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the last statement, its ResultSet and any pooled connection,
			// so repeated runs do not hold several connections.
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
			{
				ps.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((! bError) && bConnOk)
		{
			return;
		}
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// One block per query and only one query here; any other count is code 6.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		ps= conndbcenope.prepareStatement
			("SELECT COD_MEDIDA FROM CENOPE_PADICC_MOD_MEDIDAS   " +
			"WHERE COD_CENTRAL = ?",
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);

			// A zero limit means JDBC returns every row.
			ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		// Borrows only when no connection is injected and none is held already.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_MED_MODIF");
				}
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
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
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_MED_MODIF", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Nulled whether or not freeing succeeded, so a later open borrows afresh.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

		  	Vector vQueryArgument = (Vector)vArguments.get(0);

	    	if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
  		  	// The text is parsed as a double and truncated: "7" binds 7, "7.9" also binds 7, and
  		  	// text that is not a number throws NumberFormatException, reported as code -2.
  		  	ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_MED_MODIF");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

           // Published only after executeQuery returns, so a failed run does not replace
           // vResultSet.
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
			// Any other failure, such as a wrong element type in the arguments, is reported with
			// code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
