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

/**
 * Runs one fixed query with no placeholders and exposes its rows under the name
 * CENOPE_QRY_GET_LIST_SOL_INTV.
 */
public class CENOPE_MET_GET_LIST_SOL_INTV implements IExecutorMethod
{

	// Console: Generic methods interface (Start)
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		// Console: Set executable method data (Start)
		this.strMethodName = strMethod;
		// Console: Set executable method data (End)
		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{
		if (conn != null) 
		{
			// This runs while bSetConnection is still false, so a connection borrowed from the
			// pool is handed back before the caller's one replaces it. A null argument changes
			// nothing.
			closeConnections();
			this.conndbcenope = conn;
			// From here on this instance never uses the pool again, and the caller owns the
			// connection.
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		// Console: Get max number of records (Start)
		Vector vMaxNumberOfRecords = new Vector(1);


		// Always a single entry holding 0.
		vMaxNumberOfRecords.add(0, new Integer(0));
		// Console: Get max number of records (End)
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Console: Check the named resultset (Start)
		if (strQueryName.equals("CENOPE_QRY_GET_LIST_SOL_INTV")) 
		{
			// Valid only after a successful execute, because vResultSet stays null until then.
			// Element 0 is the pair [query name, ResultSet].
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		else
		{
			// The name match is exact and case-sensitive.
			throw new NameNotFoundException(13L, strQueryName);
		}
		// Console: Check the named resultset (End)
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown as is so its own code survives. Only raw SQLExceptions are mapped to code
			// -1.
			throw ex; // Warnings or errors from executeQuerys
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
			// This also returns a pooled connection, so prepare borrows a fresh one. A close
			// failure aborts before the new arguments are stored.
			closeStatements();

			// Console: Prepare to execute query (Start)
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			// Console: Prepare to execute query (End)

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex; // Warnings or errors from executeQuerys
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		// Console: Get results (Start)
		return this.vResultSet;
		// Console: Get results (End)
	}

	public void closeStatements() throws SQLException 
	{
		// Console: Close all statements (Start)
		this.strError = new String();
		boolean bError = false;

		try
		{
			if (this.ps0 != null) 
			{
				this.ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			// Each failure appends a line shaped like "Msg=..., Error code=..., State=...\r\n".
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true; // Continue to close others statements.
		}

		// Cleared even when close failed, so a later call does not touch that statement again.
		this.ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !(bConnOk))
			throw new SQLException(this.strError);
		// Console: Close all statements (End)
	}
	// Console: Generic methods interface (End)

	// Console: Private and extra methods (Start)
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Console: Prepare queries (Start)
		// Parameter check
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open connection
		if (!(openConnections()))
			throw new SQLException(this.strError);

		// Prepare statement for: get list of solicitudes (query not parametrized)
		ps0 = this.conndbcenope.prepareStatement("select id_sol_intv, codigo from cenope_gest_sol_intv order by codigo", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	
		// ps0 -> get list of solicitudes (query not parametrized)
		ps0.setMaxRows(0);
		// Console: Prepare queries (End)
	}

	/**
	 * With an external connection this does nothing and reports success. Otherwise a pooled
	 * connection is borrowed only when none is held, so repeated prepare calls reuse it. Any
	 * exception becomes false, with its message in strError.
	 */
	private boolean openConnections()
	{
		// Console: Open all dbpools (Start)
		boolean bOk = true;
		this.strError = new String();

		if (!(this.bSetConnection)) 
		{
			try
			{
				if (this.conndbcenope == null) 
				{
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_LIST_SOL_INTV");
				}
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		// Console: Open all dbpools (End)

		return bOk;
	}

	/**
	 * Releases only a pooled connection. An externally supplied one is left open for its owner.
	 */
	private boolean closeConnections()
	{
		// Console: Close all dbpools (Start)
		boolean bOk = true;
		this.strError = new String();

		if (!(this.bSetConnection)) 
		{
			try
			{
				if (this.conndbcenope != null) 
				{
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_LIST_SOL_INTV", this.conndbcenope);
				}
			
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when the release threw, so the same connection is never released twice.
			this.conndbcenope = null;
		}
		// Console: Close all dbpools (End)

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Console: Execute queries of method (Start)
		try
		{
			Vector vQueryArgument;			// This vector contains arguments blocks
			Vector vResultSetQuery;			// This vector contains X records (Strings with resultset names and resultsets
			Vector vResultSetAux = new Vector(1);		// This vector contains Y records (vResultSetQuery items)

			// Parameter check and query execution
			// Prepare argument for query: get list of solicitudes (query not parametrized)
			vQueryArgument = (Vector) this.vArguments.get(0);
			// The query has no placeholders, so the single argument block must be empty. Anything
			// else fails with code 1.
			if (vQueryArgument.size() != 0) 
			{
				// Escape with an exception because of zero is expected to fill in this statement
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// Executing query -> get list of solicitudes (query not parametrized)
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_LIST_SOL_INTV");
			// vResultSet is assigned only after this succeeds, so a failed query leaves the
			// previous results in place.
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Prepare for returning results
			this.vResultSet = vResultSetAux;
			
			return true; // Everything is OK

		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex; // Warning of arguments number not match
		}
		catch (Exception ex)
		{
			// This covers, for example, a ClassCastException when the argument block is not a
			// Vector.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		// Console: Execute queries of method (End)
	}
	// Console: Private and extra methods (End)

	// Console: Instance data members (Start) 
	private String strError = null;		// Remember object error (if error management is required)
	private String strMethodName = null;	// Method name
	private Vector vArguments = null;	// Arguments
	private Vector vResultSet = null;	// Resultset (single-multiple)
	/**
	 * Set only by setConnection and never reset, so once it is true this instance never goes back
	 * to the pool.
	 */
	private boolean bSetConnection = false;	// If connection has been established from outside

	// closeStatements works over all statement inner data member
	// (trying to close only those been initialized)
	private PreparedStatement ps0 = null;		// ps0 -> get list of solicitudes (query not parametrized)

	// Console: Get global data instances (Start)
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	// Console: Get global data instances (End)
}
