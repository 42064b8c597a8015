/*
 * Reads master data rows whose TIPO is one of a caller-supplied array of codes, or every row with
 * a TIPO when the array contains '0'. The SQL text is built in prepare, with one placeholder per
 * array element, and prepare also binds the values, so executeQuerys only runs the statement and
 * stores the result set. The execute overloads close the previous statement and pooled connection,
 * prepare, then execute. This class never fetches or releases a connection supplied through
 * setConnection. strError carries messages from the connection helpers to prepare and
 * closeStatements, which turn them into SQLException text.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Reads master data rows whose TIPO is chosen through an array of codes. The result
 * is exposed under the name CENSHP_GC_DATOS_MAESTROS_QUERY.
 */
public class CENSHP_GC_DATOS_MAESTROS_METHOD implements IExecutorMethod
{
	/**
	 * Each helper that writes this starts it empty, so it holds only the latest call's messages.
	 */
	private String strError  = null;

	private String strMethodName = null;
	private Vector vArguments   = null;
	private Vector vResultSet   = null;
	/**
	 * Once true it stays true, so the supplied connection is never taken from or returned to the
	 * pool by this class.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;

	// Utils for pool connections
	private Pool pool = Pool.getInstance();
	private Connection connection = null;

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
		// Null is ignored. Otherwise a pooled connection already held is returned before the field
		// is overwritten.
		if (conn != null)
		{
			closeConnections();
			connection = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException
	{
		ResultSet rs;
		if (strQueryName.equals("CENSHP_GC_DATOS_MAESTROS_QUERY"))
		{
			// vResultSet is null until an execute succeeds, so an earlier call throws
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

	public boolean execute(int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try
		{
			// Closing first drops the old statement and result set and returns a pooled
			// connection, which openConnections in prepare fetches again.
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

			// The arguments change only after the old statement is closed. A close failure keeps
			// the old ones and becomes code -1.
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
			if (statement != null)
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
		// closeConnections starts strError empty, so the statement message saved just above is put
		// back in front of it.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new SQLException(strError);
	}

	private void prepare( int nBrowseMode )
			throws SQLException, GcqsQuerySystemException
	{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");

		// openConnections leaves its message in strError, which becomes the SQLException text.
		if( !openConnections() )
			throw new SQLException(strError);

		// These checks come after the connection is opened. If they fail, a pooled connection
		// stays held until the next closeStatements returns it.
		Vector vQueryArgument = (Vector) vArguments.get(0);

		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

		// Both casts below run after this is set to true, so a non-array argument gives code 11
		// with the text "An array value was expected".
		boolean bArrayExpected = false;

		try
		{
			// Both placeholder lists are filled with the same array argument
			bArrayExpected = true;
			// First placeholder

			String[] firstValues = (String[]) vQueryArgument.get(0);

			// An empty array would give an empty IN list, which is invalid SQL, so it is
			// rejected with code 19.
			if (firstValues.length == 0)
				throw new GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");

			// The second list is read from the same element 0, so both IN lists get the same
			// values and the same length.
			bArrayExpected = true;
			// Second placeholder

			String[] secondValues = (String[]) vQueryArgument.get(0);

			if (secondValues.length == 0)
				throw new GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");

			// The SQL is built here because the number of placeholders depends on the array
			// length. A value '0' matches every row with a non-null TIPO, and any other value
			// matches that TIPO only.
			statement = connection.prepareStatement(
					"SELECT TIPO, CODIGO, DESCRIPCION , INFRAEST_ENTRADA, INFRAEST_SALIDA, ID_GC_DATOS_MAESTROS, CATEGORIA, PUNTO " +
					"  FROM CENSHP_GC_DATOS_MAESTROS DAT " +
					"  WHERE (DAT.TIPO IN (" + placeholders(firstValues.length) +
					") OR ('0' IN (" + placeholders(secondValues.length) + ") AND DAT.TIPO IS NOT NULL))", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

			// nIndex continues across both loops. For {"A","B"} the SQL is TIPO IN (?,?)
			// OR '0' IN (?,?), bound as 1=A, 2=B, 3=A, 4=B.
			int nIndex = 1;
			for (int i = 0; i < firstValues.length; i++)
				statement.setString(nIndex++, firstValues[i]);
			for (int i = 0; i < secondValues.length; i++)
				statement.setString(nIndex++, secondValues[i]);

			// Zero means no row limit is applied.
			statement.setMaxRows(0);
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ?
											   11L :
											   12L,
											   (bArrayExpected ?
													"An array value" :
													"A primitive value") +
											   " was expected" );
		}

	}

	/**
	 * Joins nCount question marks with commas. For example, 3 gives "?,?,?" and 0 gives an empty
	 * string, which the empty-array checks keep out of the SQL.
	 */
	private static String placeholders(int nCount)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++)
		{
			if (i > 0)
				sb.append(',');
			sb.append('?');
		}
		return sb.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( !bSetConnection )
			try
			{
				// A connection already held is reused rather than fetched again.
				if (connection == null)
					connection = pool.getConnection("dbcenshp", "CENSHP_GC_DATOS_MAESTROS_METHOD");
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

		// A supplied connection is neither returned nor cleared. Only a pooled one is freed and
		// the field reset, so the next openConnections fetches anew.
		if( !bSetConnection )
		{
			try
			{
				if( connection != null )
					pool.freeConnection("dbcenshp", "CENSHP_GC_DATOS_MAESTROS_METHOD", connection);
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
			// The values were bound in prepare, so nothing is bound here. The open result set is
			// stored as the pair {name, ResultSet} at index 0 and left for the caller to read.
			Vector resultSets = new Vector(1);
			Vector queryResult = new Vector(2);

			queryResult.add(0, "CENSHP_GC_DATOS_MAESTROS_QUERY");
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
		catch (Exception ex)
		{
			// Any non-SQL exception from running the query is reported with code -2.
			throw new GcqsQuerySystemException(
					-2L,
					ex.toString());
		}

		return true;
	}

}
