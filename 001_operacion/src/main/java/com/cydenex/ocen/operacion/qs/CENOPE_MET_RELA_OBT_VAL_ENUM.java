/*
 * Runs one query that reads enumerated values (type, code and description translated into the
 * user's language) either all at once or for a given list of types. The caller calls init with one
 * argument block whose first entry is a string and whose second is a String[] of types; rows of
 * every type are returned when the first entry compares equal to 1. execute closes the previous
 * statement, prepares the SQL through PatternTemplateSQL on a pooled or caller-supplied
 * connection, runs it and keeps the ResultSet under the query name for getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_RELA_OBT_VAL_ENUM implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * After setConnection supplies a connection this stays true, and the pool is then never used
	 * to take or free connections.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = null;
	private Connection conndbcenope = null;


	public CENOPE_MET_RELA_OBT_VAL_ENUM()
	{
		 refPool =  Pool.getInstance();
	}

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
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Frees any pooled connection before the flag changes; with the flag set first that
			// connection would never return to the pool.
			closeConnections();
			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return (vMaxNumberOfRecords);
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Only this query name is known; before a successful execute vResultSet is null and this
		// throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_RELA_OBT_VAL_ENUM"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(
			13,
			strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Ensures no statement or pooled connection from an earlier run is left open before a
			// new one is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);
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

	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode)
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
			throw (ex);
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
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage();
			strError += ", Error code=" + sqlex.getErrorCode();
			strError += ", State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}

		ps0 = null;

		// Kept aside because closeConnections clears strError before adding its own messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{

		// A single query means exactly one argument block.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
				6,
				"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		String sQueryToken0 = "SELECT "+
			"TIPO AS TIPO, "+
			"CODIGO AS CODIGO, "+
			"CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') AS DESCRIPCION "+  
			"FROM CENBDT_V_VALORES_ENUMERADOS "+
			"WHERE ? = 1 OR "+
			"TIPO in (? )";

		// Quotes in the language are doubled because it is placed inside the 'LAN_i18N' literal;
		// for example ES gives 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
		Vector vQueryArgument = ((Vector) vArguments.get(0));

		// Expects the switch value as a String and the list of types as a String[].
		if (vQueryArgument.size() != 2)
			throw new GcqsQuerySystemException(
				1,
				"Invalid number of arguments");

		// Tells the ClassCastException handler whether to report code 11, array expected, or 12,
		// single value expected.
		boolean bArrayExpected = false;

		try
		{
			PatternTemplateSQL ptSQL0 =
				new PatternTemplateSQL(sQueryToken0);

			bArrayExpected = false;
			ptSQL0.setArgument(
				0,
				(String) vQueryArgument.get(0),
				1);

			bArrayExpected = true;
			// An empty array is refused with code 19 even when the switch would return all types.
			if (((String[]) vQueryArgument.get(1)).length == 0)
				throw new GcqsQuerySystemException(
					19,
					"Empty arrays not allowed");

			ptSQL0.setArgumentArray(
				1,
				(String[]) vQueryArgument.get(1),
				0);

			try
			{

				// Prepared with the requested browse mode and read-only concurrency; setMaxRows(0)
				// leaves the row count unlimited.
				ps0 =
					conndbcenope.prepareStatement(
						ptSQL0.getCompleteForm(),
						nBrowseMode,
						ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				bArrayExpected ? 11 : 12,
				(bArrayExpected ? "An array value" : "A primitive value")
					+ " was expected");
		}
	}

	/**
	* aInput String in which the occurrences of aOldPattern should be replaced
	* aOldPattern pattern that should be replaced in aInput
	* aNewPattern pattern to replace aOldPattern
	*
	*/
	public static String replaceLanguage(
		String aInput,
		String aOldPattern,
		String aNewPattern)
	{
		// An empty pattern would match forever at the same index, so the input is returned
		// untouched.
		if (aOldPattern.equals(""))
		{
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			// Gather up the characters from aInput upto the next occurrence of aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// Add the replacement pattern to the result
			result.append(aNewPattern);

			// Continue moving ahead
			// NOTE: since we may be moving through the input string
			// character by character, the start position of the next
			// comparison should be set to the end of the last match
			startIdx = idxOld + aOldPattern.length();
		}
		// Append everything past the last occurrence of the pattern
		// in aInput to the output buffer
		result.append(aInput.substring(startIdx));

		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{

			try
			{
				// Takes a pool connection only when none is held, so repeated opens reuse one
				// connection.
				if (conndbcenope == null)
					conndbcenope =
						refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_VAL_ENUM");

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

		if (!bSetConnection)
		{

			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_VAL_ENUM", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even on failure so the next run requests a new connection from the pool.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{

		try
		{
			Vector vResultSetAux = new Vector(1);

			// Holds the query name at index 0 and the ResultSet at index 1, the layout
			// getResultSet expects.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_VAL_ENUM");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex)
		{
			// Failures other than SQLException are reported with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
