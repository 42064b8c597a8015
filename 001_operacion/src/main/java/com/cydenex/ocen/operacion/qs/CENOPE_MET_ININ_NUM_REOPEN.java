/*
 * Counts, for one incident id, the rows of CENOPE_ININ_REL_EST_INC whose state equals the VALOR
 * stored under OPE_ININ_STATE_OPEN in CENBDT_GLOBAL_CTE, and returns that count minus one as
 * NUM_REOPEN. The caller supplies the method name and argument blocks through init or an execute
 * overload. Each execute first closes the previous statement and pooled connection, then prepare
 * opens a connection and builds the statement, and executeQuerys binds the id and stores the open
 * ResultSet. Results are read afterwards through getResultSet or getResults. strError is shared by
 * the open and close helpers and carries their messages into the SQLException that is thrown.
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

public class CENOPE_MET_ININ_NUM_REOPEN implements IExecutorMethod
{
	// Internal fields used to execute...
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection has supplied a connection; from then on openConnections and
	 * closeConnections leave it alone, so the caller owns it and this class never returns it to
	 * the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(
	    String strMethod, Vector vArgumentValues, long lUserId,
	    String strUserName, long lProfileId, String strLanguage,
	    String strCountry )
	{
		this.strMethodName = strMethod;
		// Upper-casing a null language throws NullPointerException, so init needs a non-null
		// strLanguage.
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	} // end of init()


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// On the first call bSetConnection is still false, so any connection taken from the
			// pool is handed back before it is replaced; on later calls this does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} // end of setConnection()


	/**
	 * Holds one Integer 0, one entry for the single query this class runs.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector (1);
		vMaxNumberOfRecords.add(0, new Integer(0) );

		return vMaxNumberOfRecords;
	} // end of getMaxNumberOfRecords()


	public ResultSet getResultSet(String strQueryName)
	  throws NameNotFoundException
	{
		// The ResultSet is element 1 of the first [name, ResultSet] pair; vResultSet stays null
		// until an execute succeeds, so this is only usable after one.
		if (strQueryName.equals("CENOPE_QRY_ININ_NUM_REOPEN") )
			return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
		else
			throw (new NameNotFoundException(13,strQueryName) );
	} // end of getResultSet()


	public boolean execute()
	  throws GcqsQuerySystemException
	{
		return (execute(ResultSet.TYPE_FORWARD_ONLY) );
	} // end of execute()


	public boolean execute(int nBrowseMode)
	  throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement, and with it its ResultSet per JDBC,
			// along with the pooled connection, so a new execute invalidates the results of the
			// last one.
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
			// A SQLException from closing or preparing is wrapped with code -1, the same code
			// executeQuerys uses for query failures.
			throw (new GcqsQuerySystemException(-1,ex.toString()) );
		}
	} // end of execute()


	public boolean execute(String strMethod, Vector vArgumentsParam)
	  throws GcqsQuerySystemException
	{
		return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
	} // end of execute()


	public boolean execute(
	    String strMethod, Vector vArgumentsParam, int nBrowseMode )
	  throws GcqsQuerySystemException
	{
		try
		{
			// The new method name and arguments are stored only after cleanup succeeds, so a close
			// failure leaves the old ones in place.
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
			throw (new GcqsQuerySystemException(-1,ex.toString()) );
		}
	} // end of execute()


	public Vector getResults()
	{
		return vResultSet;
	} // end of getResults()


	public void closeStatements()
	  throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex)
		{
			strError += ("Msg=" + sqlex.getMessage() + ", " + "Error code=" +
			sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() +
			"\r\n");
			bError = true;
		}

		ps = null;

		// closeConnections resets strError, so the statement messages are saved first and joined
		// in front; a failed ps.close plus a failed pool release yields both messages in one
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk ) )
			throw (new SQLException(strError) );
	} // end of closeStatements()


	// Private method reserved to prepare the query
	private void prepare(int nBrowseMode)
	  throws SQLException, GcqsQuerySystemException
	{
		String sQuery = null;

		// The outer vector holds one argument block per query; this class runs one query, so
		// exactly one block is required, else code 6.
		if (vArguments.size() != 1)
			throw (new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match") );

		if (!openConnections() )
			throw (new SQLException(strError) );

		// Because of the minus one, three matching rows give 2 and no rows give -1; the subquery
		// must yield a single VALOR for the comparison to work.
		sQuery = "SELECT COUNT(*) - 1 AS NUM_REOPEN " +
		"  FROM CENOPE_ININ_REL_EST_INC ININ " +
		"  WHERE ININ.ID_INCIDENCIA = ? " +
		"  AND ININ.ID_ININ_ESTADO = " +
		"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_STATE_OPEN')";

		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC.
		ps.setMaxRows(0);
	} // end of prepare()


	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right; for example, "X
	 * LAN_i18N Y LAN_i18N" with "ES" gives "X ES Y ES".
	 */
	public static String replaceLanguage(
	    String aInput, String aOldPattern, String aNewPattern )
	{
		// An empty pattern would match at startIdx on every pass without advancing, so the loop
		// would never end; the input is returned unchanged instead.
		if (aOldPattern.equals("") )
			return aInput;

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx) ) >= 0)
		{
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld) );

			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			//reset the startIdx to just after the current match,
			//to see if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}

		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx) );

		return result.toString();
	} // end of replaceLanguage()


	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		// With a caller-supplied connection nothing is opened; otherwise a pooled connection is
		// fetched only when none is held, so repeated calls reuse it.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection(
					    "dbcenope", "CENOPE_MET_ININ_NUM_REOPEN");
			}
			catch (Exception excp)
			{
				// Failures are reported through the return value and strError rather than thrown,
				// so prepare can turn them into a SQLException that carries the message.
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}

		return bOk;
	} // end of openConnections()


	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
					    "CENOPE_MET_ININ_NUM_REOPEN", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}

			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	} // end of closeConnections()


	private boolean executeQuerys()
	  throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector (1);

			Vector vResultSetQuery = null;

			// Executing the query: CENOPE_QRY_ININ_NUM_REOPEN

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block must carry exactly one value, the incident id, else code 1.
			if (vQueryArgument.size() != 1)
				throw (new GcqsQuerySystemException(1,
					"Invalid number of arguments") );

			// The id arrives as a String and is parsed as a double, then truncated, so "42" and
			// "42.9" both bind 42; a non-numeric or null value raises an exception that reaches
			// the generic catch with code -2.
			ps.setLong(1, (new Double( (String) vQueryArgument.get(0) ) ).longValue() );

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_NUM_REOPEN" );
			vResultSetQuery.add(1, ps.executeQuery() );
			// Each result entry is a two-element vector of query name and open ResultSet, the
			// shape getResultSet indexes into; vResultSet is replaced only after this point.
			vResultSetAux.add(0, vResultSetQuery);

			// Moving the new resultset object
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// Error codes: -1 for SQL errors, the original code for GcqsQuerySystemException, and
			// -2 for anything else, such as a bad cast or number format.
			throw (new GcqsQuerySystemException(-1,sqlex.toString()) );
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw (new GcqsQuerySystemException(-2,ex.toString()) );
		}
	} // end of executeQuerys()
} // end of class CENOPE_MET_ININ_NUM_REOPEN
