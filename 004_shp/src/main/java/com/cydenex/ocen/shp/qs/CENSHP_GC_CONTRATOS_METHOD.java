/*
 * Runs one parameterized SELECT that lists master data codes of a given TIPO joined to their
 * contracting company, and hands the open result set to the caller under the name
 * CENSHP_GC_CONTRATOS_QUERY. Callers pass a method name and argument blocks through init or an
 * execute overload. Each execute closes the prior statement and connection, prepares the SQL,
 * binds the single argument and runs the query. The connection comes from a shared pool unless
 * setConnection supplied one. strError is shared scratch text that openConnections,
 * closeConnections and closeStatements each reset before collecting messages.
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

public class CENSHP_GC_CONTRATOS_METHOD implements IExecutorMethod
{
	/**
	 * Holds the messages of the last open or close attempt. Each helper that writes it starts it
	 * empty, so it only reflects the most recent call.
	 */
	private String strError  = null;

	private String strMethodName = null;
	private Vector vArguments   = null;
	private Vector vResultSet    = null;
	/**
	 * Once true it stays true, and from then on this class neither fetches the connection from the
	 * pool nor returns it there.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;

	// Utils for pool connections
	private Pool pool = Pool.getInstance();
	private Connection connection  = null;

	// Estas funciones son obligatorias en todo métodos
	public void init(String strMethod,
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
		// A null argument is ignored. Otherwise any pooled connection held is returned first, so
		// it is not lost when the field is overwritten.
		if (conn != null)
		{
			closeConnections();
			connection = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// There is one entry per query, and this class runs a single query, so the vector holds
		// just the value 0 at index 0.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException
	{
		ResultSet rs;
		if (strQueryName.equals("CENSHP_GC_CONTRATOS_QUERY"))
		{
			// Element 0 of vResultSet is the pair {query name, ResultSet} built by executeQuerys.
			// Before a successful execute, vResultSet is null and this line throws
			// NullPointerException.
			rs = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}

		return rs;
	}

	public boolean execute()
			throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Like the overload that takes a method name, this closes the previous statement before
	 * preparing a new one.
	 */
	public boolean execute(int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement, and with it its result set, plus any
			// pooled connection, which prepare then reopens.
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException(
					-1L,
					ex.toString());
		}
	}

	public boolean execute(String strMethod,
						   Vector vArgumentsParam )
			throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute(String strMethod,
						   Vector vArgumentsParam,
						   int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();

			// The new method name and arguments are stored only after the old statement is closed.
			// If closing fails, the SQLException is wrapped as code -1 and the previous arguments
			// stay in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(
					-1L,
					ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
			throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (statement != null )
				statement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message saved just above is put back
		// in front of the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	// Private method to prepare and precompile statements
	private void prepare( int nBrowseMode )
			throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required because only one query is prepared. The block's
		// own size is checked in executeQuerys.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");

		if ( !openConnections() )
			throw new SQLException(strError);

		// Compile the query statement
		statement = connection.prepareStatement("SELECT \t DAT.CODIGO,   " +
  "\t DAT.CODIGO||'-'||EMP_DES_CONTRATA||'-'||(SELECT PTO.DESCRIPCION FROM CENSHP_GC_DATOS_MAESTROS PTO WHERE PTO.ID_GC_DATOS_MAESTROS=DAT.PUNTO AND TIPO='6') AS DESCRIPCION\t " +
  "\t   FROM CENSHP_GC_DATOS_MAESTROS DAT,   " +
  "\t CENBDT_CONTRATA_EMPRESA\t   WHERE DAT.TIPO=? AND   " +
  "\t COD_CONTRATA=DAT.RAZON_SOCIAL",
												nBrowseMode,
												java.sql.ResultSet.CONCUR_READ_ONLY );

		// Zero means the driver applies no row limit.
		statement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( !bSetConnection )
			try
			{
				if (connection == null)
					connection = pool.getConnection("dbcenshp", "CENSHP_GC_CONTRATOS_METHOD");
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( !bSetConnection )
		{
			try
			{
				if( connection != null )
					pool.freeConnection("dbcenshp", "CENSHP_GC_CONTRATOS_METHOD", connection);
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			connection = null;
		}

		return bOk;
	}

	// Private method to execute all statements (querys)
	private boolean executeQuerys()
			throws GcqsQuerySystemException
	{
		try
		{
			Vector resultSets = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block must hold one value, the TIPO string bound to the only placeholder. For
			// example, a block of two values fails with code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Set arguments values
			statement.setString(1, (String) vQueryArgument.get(0));

			Vector queryResult = new Vector(2);

			queryResult.add(0, "CENSHP_GC_CONTRATOS_QUERY");
			// The result set is left open for the caller. It is closed when the next execute or
			// closeStatements closes the statement.
			queryResult.add(1, statement.executeQuery());

			resultSets.add(0, queryResult);

			vResultSet = resultSets;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(
					-1L,
					sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}
}
