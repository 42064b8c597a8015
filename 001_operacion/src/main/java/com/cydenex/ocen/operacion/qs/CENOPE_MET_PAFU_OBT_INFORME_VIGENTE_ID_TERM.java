/*
 * Fetches the CENOPE_PAFU_TERMICAS rows of one COD_GRUPO whose FEC_HOR_APLICACION_TS is the latest
 * non-null timestamp for that group, and stores them as a single named ResultSet. The caller
 * supplies one block holding one String, through init or the two-argument execute. execute closes
 * the previous statement and connection, prepare opens a connection unless one was injected and
 * prepares the SQL, and executeQuerys binds and runs it. Results are read through getResults or
 * through getResultSet by query name.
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

public class CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM implements IExecutorMethod
{
	
	private String 	strError	 			= null;
	private String	strMethodName 			= null;
	private Vector  vArguments 				= null;
	private Vector  vResultSet  			= null;
	private boolean bSetConnection			= false;
	private PreparedStatement ps0			= null;

	private Pool 	refPool					= Pool.getInstance();
	private Connection conndbcenope			= null;
	

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null connection is ignored, so the pool stays in use.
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
		if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_TERM"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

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
			// Uses the arguments from init; a failed close is reported as code -1 before anything
			// is prepared.
			closeStatements();
			// Parametros del execute.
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

			// Parametros del execute.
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
		// Cleared here and again inside closeConnections, so only the text gathered in this call
		// ends up in the thrown message.
		strError = new String();

		boolean bError = false;

		try
		{
			if (ps0 != null)
			{
				ps0.close();
			}
		}

		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}

		// Set to null even after a failed close, so no later run retries it.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * Requires exactly one argument block; any other count fails with code 6 before a connection
	 * is opened.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Numero de bloques de argumentos
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The subquery is correlated through T.COD_GRUPO, so it needs no parameter of its own and
		// only one placeholder is bound. Rows that share the latest timestamp all come back, and a
		// group without one returns none. The browse mode becomes the ResultSet type.
		ps0 = conndbcenope.prepareStatement(
			 "SELECT ID_PAFU_TERMICAS, FEC_HOR_APLICACION_TS AS  FEC_HOR_APLICACION, FEC_EDICION, NUM_REVISION, COD_USU_RESPONSABLE              FROM CENOPE_PAFU_TERMICAS T              WHERE T.COD_GRUPO = ?              AND T.FEC_HOR_APLICACION_TS = (SELECT MAX(FEC_HOR_APLICACION_TS)                                         FROM CENOPE_PAFU_TERMICAS                                                     WHERE COD_GRUPO = T.COD_GRUPO                                         AND FEC_HOR_APLICACION_TS IS NOT NULL)",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		// With an injected connection, nothing is taken from the pool and the open always
		// succeeds.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope",
						"CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM");
				}
			}

			catch (Exception excp)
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

		// Only a pool connection is freed and cleared; an injected one stays with its owner.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_TERM", conndbcenope);
				}
			}

			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			// Consulta 1
			Vector vQueryArgument = (Vector) vArguments.get(0);

			if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			ps0.setString(1, (String) vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_TERM");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query has run, so a failed run keeps the previous block,
			// whose ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;

			return true;
		}

		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}

		catch (Exception ex)
		{
			// Other runtime failures, such as a non-String value or a block that is not a Vector,
			// become code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
