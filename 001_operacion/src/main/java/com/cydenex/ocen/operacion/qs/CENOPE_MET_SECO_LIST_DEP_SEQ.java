/*
 * Runs one parameterised read-only query on the pooled "dbcenope" database that lists the
 * dependency rows of the actions in one sequence configuration, and hands back its open result set
 * by name. A caller calls init to store the method name, argument block and upper-cased language,
 * may call setConnection to supply its own connection, and then calls execute. Execute closes the
 * previous statement, borrows a pool connection if none is held, prepares the statement and runs
 * it. The result is stored in vResultSet as a two-element vector of name and ResultSet, and
 * getResultSet looks it up by that name.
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

public class CENOPE_MET_SECO_LIST_DEP_SEQ implements IExecutorMethod
{

	/**
	 * strError collects the messages of the latest open or close attempt and becomes the text of
	 * the SQLException thrown from it.
	 */
	private
		String				strError			= null,
							strMethodName		= null;
	private
		Vector				vArguments			= null,
							vResultSet			= null;
	/**
	 * Becomes true once a caller supplies a connection; after that the pool is never asked for one
	 * or given one back.
	 */
	private
		boolean				bSetConnection		= false;

	private
		String				strLanguageUser		= null;

	/**
	 * Left open after execute, because the result set handed to the caller belongs to it.
	 */
	private
		PreparedStatement	ps0					= null;

	private Pool refPool											= Pool.getInstance();
	/**
	 * Null until openConnections borrows one or setConnection stores the caller's;
	 * closeConnections nulls it only when it came from the pool.
	 */
	private Connection conndbcenope								= null;

	/**
	 * It initializes the values of the input arguments. It always must be the first method called
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// the language is placed inside a quoted SQL literal, so its quotes are doubled
		strLanguageUser	= strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// bSetConnection is still false here, so a connection borrowed earlier goes back to
			// the pool before it is replaced.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * It returns a record limit of zero for each query of the method
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * It returns the query resultset
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The name must match the one stored by executeQuerys, and execute must have succeeded
		// first so that vResultSet is filled.
		if (strQueryName.equals("CENOPE_QRY_SECO_LIST_DEP_SEQ"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * It executes the queries in the execution order.
	 * The first exception is thrown and the remaining queries are not executed.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only is the default; any other ResultSet type constant is passed to
		// prepareStatement unchanged.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// A failure to close the previous run's statement or connection aborts this run with
			// code -1.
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
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Replaces what init stored, so one object can run again with new arguments.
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

	/**
	 * It returns the resultset. The vector has a vector per resultset query result
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * It closes the prepared statements and frees the pool connection
	 */
	public void closeStatements() throws SQLException
	{
		boolean		bError = false;

		strError = new String ();
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			// The failure is recorded instead of thrown so that the connection is still released.
			strError += ( "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n" );
			bError = true;
		}
		// Cleared even on failure so the next execute does not close the same statement again.
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message saved before it is put ahead
		// of its own.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * It prepares the queries of the method
	 */
	private void prepare(final int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, matching the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// Joins the configuration to its actions and returns their CENOPE_SECO_DEP_CONFIG rows
		// ordered by id, with the modality code translated for the user's language; a
		// configuration without dependencies gives an empty result set.
		String sQueryToken0 =
			  "SELECT   "
			+ " D.ID_SECO_DEP_CONFIG AS ID_SECO_DEP_CONFIG ,   "
			+ " D.ID_SECO_ACCIONES AS ID_SECO_ACCIONES ,   "
			+ " D.COD_TIPO_MODALIDAD AS COD_TIPO_MODALIDAD ,  "
			+ " CENBDT_TRASLATE_VIEWID('O15','DES',D.COD_TIPO_MODALIDAD ,'LAN_i18N') AS DES_CORT_MODALIDAD   "
			+ "FROM   "
			+ " CENOPE_SECO_CONFIG_SEC A ,   "
			+ " CENOPE_SECO_REL_CONFIG_ACC B ,   "
			+ " CENOPE_SECO_ACCIONES C ,   "
			+ " CENOPE_SECO_DEP_CONFIG D   "
			+ "WHERE   "
			+ " A.ID_SECO_CONFIG_SEC = ?   "
			+ " AND   "
			+ " A.ID_SECO_CONFIG_SEC = B.ID_SECO_CONFIG_SEC   "
			+ " AND   "
			+ " B.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES   "
			+ " AND   "
			+ " C.ID_SECO_ACCIONES = D.ID_SECO_ACCIONES   "
			+ "ORDER BY D.ID_SECO_DEP_CONFIG"
			;
		// Each LAN_i18N becomes the user's language, so for "es" the literal 'LAN_i18N' becomes
		// 'ES'.
		sQueryToken0 = replaceLanguage ( sQueryToken0 , "LAN_i18N" , strLanguageUser);
		ps0 = conndbcenope.prepareStatement( sQueryToken0 , nBrowseMode , ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit, as getMaxNumberOfRecords reports.
		ps0.setMaxRows(0);
	}	/**
	 * It replaces a pattern in a string
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern matches at startIdx without moving it forward, which would loop
		// forever.
		if (aOldPattern.equals(""))
			return aInput;
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Scanning resumes after each match, so inserted text is never rescanned; replacing "ab"
		// with "x" in "abab" gives "xx".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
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
				// A connection already held is reused instead of borrowing a second one.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_SECO_LIST_DEP_SEQ");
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
					refPool.freeConnection("dbcenope" , "CENOPE_MET_SECO_LIST_DEP_SEQ" , conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next open borrows a new connection.
			conndbcenope =  null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector	vResultSetAux = new Vector(1);
			Vector	vQueryArgument;
			Vector	vResultSetQuery;
			vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly one value, the configuration id bound to the query's
			// single parameter.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The string is parsed as a double and truncated, so "42", "42.0" and "42.9" all bind
			// 42; a non-numeric string fails here and is reported with code -2.
			ps0.setLong(1 , new Double(((String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_DEP_SEQ");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Stored only after the query ran, so a failure does not publish a new result vector.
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
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
