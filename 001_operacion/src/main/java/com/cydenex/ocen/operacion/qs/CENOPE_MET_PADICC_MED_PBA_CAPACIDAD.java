/*
 * Runs one read-only query that returns the active sub-section ids linked to a central code within
 * a fixed section, and exposes the open ResultSet through the IExecutorMethod interface. Every
 * execute closes the previous statement and hands back any pooled connection. prepare validates
 * the single argument block, borrows a connection unless one was injected, and builds the
 * statement. executeQuerys binds the central code and stores a name/ResultSet pair for
 * getResultSet and getResults. The ResultSet remains open until the next execute or
 * closeStatements.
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

public class CENOPE_MET_PADICC_MED_PBA_CAPACIDAD implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * The argument blocks: prepare requires one block and executeQuerys requires it to hold one
	 * String.
	 */
	private Vector vArguments = null;
	/**
	 * A single entry holding the query name and its ResultSet; null until a run succeeds, so
	 * getResultSet must follow execute.
	 */
	private Vector vResultSet = null;
	/**
	 * Set by setConnection and never reset, after which connection opening and freeing are skipped
	 * and the caller owns the connection.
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
		// Null leaves pool handling unchanged; otherwise a pooled connection still held is handed
		// back before the injected one replaces it.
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
		// Serves just this query name from index 1 of the stored entry; code 13 for others.
		if (strQueryName.equals("CENOPE_QRY_PADICC_MED_PBA_CAPACIDAD"))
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
			// Closing before preparing means each run borrows a new pooled connection and the
			// previous ResultSet is closed.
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
			// SQL errors from closing or preparing surface as code -1.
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
		// One block is needed because a single query is run; code 6 otherwise, raised before any
		// connection is borrowed.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// ID_APARTADO is fixed at 6 and only rows with COD_ACTIVO = 1 are returned, so the single
		// placeholder is the central code alone.
		ps= conndbcenope.prepareStatement
			("SELECT A.ID_SUBAPARTADO   " +
			"FROM CENOPE_PADICC_SUBAPART_CENTRAL A,   " +
			"\t CENOPE_PADICC_SUBAPART B   " +
			"WHERE A.ID_SUBAPARTADO = B.ID_SUBAPARTADO   " +
			"AND\t B.ID_APARTADO = 6   " +
			"AND A.COD_CENTRAL = ?   " +
			"AND A.COD_ACTIVO = 1",
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);

			// Zero lets JDBC return all rows.
			ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		// Skips borrowing when a connection was injected or a pooled one is still held.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_MED_PBA_CAPACIDAD");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_MED_PBA_CAPACIDAD", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even after a failed free, so the next open borrows a fresh connection.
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
		  	// The one String argument is bound unchanged as the central code; a non-String value
		  	// throws ClassCastException, reported as code -2.
		  	ps.setString(1, (String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_MED_PBA_CAPACIDAD");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

           // Stored only after executeQuery returns, so a failed run leaves vResultSet as it was.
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
			// Remaining failures, such as a block that is not a Vector, are reported with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
