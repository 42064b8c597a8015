/*
 * Looks up the distinct non-null IND_PTR_CODIGO_USU values in CENOPE_ININ_INCIDENCIAS for a given
 * COD_NODO_ASOCIADO and IND_PTR_DATE. It follows the same cycle as the other executors: init or an
 * execute overload supplies the method name and argument blocks, and execute closes the previous
 * statement and pooled connection. prepare then opens a connection and builds the statement, and
 * executeQuerys binds both values and stores the open ResultSet. The language passed to init is
 * not kept, because this query has no language token. Results are read through getResultSet or
 * getResults after a successful execute.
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

public class CENOPE_MET_ININ_OBTEN_COD_PTR implements IExecutorMethod
{
	// Internal fields used to execute...
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection and this class neither takes it from nor
	 * returns it to the pool.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(
	    String strMethod, Vector vArgumentValues, long lUserId,
	    String strUserName, long lProfileId, String strLanguage,
	    String strCountry )
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	} // end of init()


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Returns any pooled connection before the injected one replaces it; once
			// bSetConnection is true, later calls skip this release.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} // end of setConnection()


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector (1);
		vMaxNumberOfRecords.add(0, new Integer(0) );

		return vMaxNumberOfRecords;
	} // end of getMaxNumberOfRecords()


	public ResultSet getResultSet(String strQueryName)
	  throws NameNotFoundException
	{
		// Only this one name is known; the ResultSet is the second element of the single stored
		// pair, and vResultSet stays null until an execute succeeds.
		if (strQueryName.equals("CENOPE_QRY_ININ_OBTEN_COD_PTR") )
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
			// Closing the old statement also closes its ResultSet per JDBC, so results of an
			// earlier execute cannot be read after this call.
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
			closeStatements();
			// Method name and arguments change only once cleanup has succeeded.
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

		// closeConnections overwrites strError, so the statement messages are kept aside and
		// joined in front of the connection messages before throwing.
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

		// Exactly one argument block is required because one query runs; otherwise code 6.
		if (vArguments.size() != 1)
			throw (new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match") );

		if (!openConnections() )
			throw (new SQLException(strError) );

		// Both placeholders compare as strings; the node code comes first and the date value
		// second, in the order executeQuerys binds them.
		sQuery = "SELECT DISTINCT IND_PTR_CODIGO_USU " +
		"  FROM CENOPE_ININ_INCIDENCIAS " +
		"  WHERE COD_NODO_ASOCIADO = ? " +
		"  AND IND_PTR_DATE = ? " +
		"  AND IND_PTR_CODIGO_USU IS NOT NULL";

		// nBrowseMode is the JDBC result set type, TYPE_FORWARD_ONLY when an overload without a
		// mode is used; the result set is read-only.
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	} // end of prepare()


	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// Reuses a held connection and asks the pool under this class's name only when
				// none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection(
					    "dbcenope", "CENOPE_MET_ININ_OBTEN_COD_PTR");
			}
			catch (Exception excp)
			{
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
					    "CENOPE_MET_ININ_OBTEN_COD_PTR", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}

			// Always cleared for pooled connections, even after a failed release, so the next open
			// fetches a new one.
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

			// Executing the query: CENOPE_QRY_ININ_OBTEN_COD_PTR

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block must hold exactly two values, node code then date, else code 1.
			if (vQueryArgument.size() != 2)
				throw (new GcqsQuerySystemException(1,
					"Invalid number of arguments") );

			// Values are cast to String, so a non-String element raises ClassCastException,
			// reported with code -2.
			ps.setString( 1, (String) vQueryArgument.get(0) );
			ps.setString( 2, (String) vQueryArgument.get(1) );

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_OBTEN_COD_PTR" );
			vResultSetQuery.add(1, ps.executeQuery() );
			// vResultSet is replaced only after this, so a failure before here leaves the earlier
			// vector in the field.
			vResultSetAux.add(0, vResultSetQuery);

			// Moving the new resultset object
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// Error codes: -1 for SQL errors, the original code for GcqsQuerySystemException, and
			// -2 for any other exception.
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
} // end of class CENOPE_MET_ININ_OBTEN_COD_PTR
