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

/**
 * Runs the balance configuration query twice on the dbcenshp connection, once per argument block,
 * and keeps both open ResultSets for the caller.
 */
public class CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD implements IExecutorMethod
{
	// Error string, in case of an exception
	private String strError = null;

	// Method name invoked in the Generic Caller
	private String strMethodName = null;

	// Vector with arguments
	private Vector vArguments = null;

	// Vector with ResultSet of the query
	private Vector vResultSet = null;

	// Flag to indicate if the connection has been defined by an external component
	private boolean bSetConnection = false;

	// PreparedStatements - Name of the corresponding query
	private PreparedStatement psFieldsType = null;
	/**
	 * Same SQL as psFieldsType, but bound from the second argument block.
	 */
	private PreparedStatement psFieldsTypeSecond = null;

	// Pool of connections
	private Pool refPool = Pool.getInstance();

	// Connection - Alias of the Data Base
	private Connection conndbcenshp = null;

	public CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD()
	{
	}

	// Initialize the components of the object.
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	// Set the connection of the object.
	public void setConnection(Connection conn)
	{
		// A null connection is ignored, so whatever connection was held stays in use.
		if (conn != null)
		{
			// Close previous connection
			closeConnections();

			// Assign the new ones
			this.conndbcenshp = conn;
			// From here on, openConnections and closeConnections leave this connection alone. It
			// is never returned to the pool, and the flag is never cleared.
			this.bSetConnection = true;
		}
	}

	// Return the maximum number of rows that can be returned for each query.
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in the same order as the result vector. The 0 matches the
		// setMaxRows(0) used when preparing.
		Vector vMaxNumberOfRecords = new Vector(2);

		// Max. number of rows of the query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		vMaxNumberOfRecords.add(0, new Integer(0));

		// Max. number of rows of the query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	// Return a ResultSet.
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		if (strQueryName.equals("CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		// Query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		if (strQueryName.equals("CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);

		else
			// Query not found
			throw new NameNotFoundException(13L, strQueryName);
	}

	// Execute the querys with a forward-only BrowseMode.
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// Execute the querys with the BrowseMode indicated.
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		// Uses the arguments given to init and closes earlier statements first. prepare rejects an argument
		// vector without exactly two blocks (code 6) before any connection is taken.
		try
		{
			closeStatements();
			// Prepare the statements
			prepare(nBrowseMode);

			// Execute the querys
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// Covers a failed pool lookup raised from prepare, rewrapped with code -1. A null
			// argument vector throws NullPointerException, which passes through unwrapped.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// Execute the querys with a forward-only BrowseMode.
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	// Execute the querys with the BrowseMode indicated.
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing first also closes the old ResultSets and returns a pooled connection before
		// prepare takes one again.
		try
		{
			// Close the statements
			closeStatements();

			// Assign the parameters
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			// Prepare the statements
			prepare(nBrowseMode);

			// Execute the querys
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

	// Return a vector with ResultSet of the query
	public Vector getResults()
	{
		// Each entry is a two-element Vector holding the query name at 0 and its open ResultSet at
		// 1. It is null until an execute succeeds.
		return vResultSet;
	}

	// Close the Statements
	public void closeStatements() throws SQLException
	{
		// Initialize
		this.strError = new String();
		boolean bError = false;

		// Close the PreparedStatement
		try
		{
			if (this.psFieldsType != null)
				this.psFieldsType.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close threw, so prepare always creates a fresh statement.
		this.psFieldsType = null;


		// Close the PreparedStatement
		try
		{
			if (this.psFieldsTypeSecond != null)
				this.psFieldsTypeSecond.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psFieldsTypeSecond = null;


		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}

	// Prepare the statements
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The number of objects in the vector of arguments must be
		// equal to the number of queries
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");


		// Open the Connections
		if (!openConnections())
			throw new SQLException(this.strError);

		// Prepare the querys
		this.psFieldsType = this.conndbcenshp.prepareStatement("SELECT id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible,   CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales,   infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION   FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR   WHERE   cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) )   AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+)   ORDER by nivel_dependencia asc", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit. If the argument is '0', DECODE returns cod_tipo_balance itself,
		// so every row with a non-null type matches; '3' keeps only type 3. The (+) outer join
		// keeps configs without a formula, with DES_IDI_SQL null. Rows are ordered by
		// nivel_dependencia.
		this.psFieldsType.setMaxRows(0);

		// Prepare the querys
		this.psFieldsTypeSecond = this.conndbcenshp.prepareStatement("SELECT id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible,   CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales,   infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION   FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR   WHERE   cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) )   AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+)   ORDER by nivel_dependencia asc", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.psFieldsTypeSecond.setMaxRows(0);

	}

	// Open the Connections
	private boolean openConnections()
	{
		boolean bOk = true;

		// Initialize
		this.strError = new String();

		// Open the Connection
		if (!this.bSetConnection)
		{
			// An existing connection is reused, so repeated prepare calls hold one pooled
			// connection.
			try
			{
				// Get the connections
				if (this.conndbcenshp == null)
					this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD");

			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	// Close the Connections
	private boolean closeConnections()
	{
		boolean bOk = true;

		// Initialize
		this.strError = new String();

		// Close the Connection
		if (!this.bSetConnection)
		{
			try
			{
				// Only a pooled connection is freed. The field is nulled even if freeing throws.
				if (this.conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD", this.conndbcenshp);

			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Set to null the connection
			this.conndbcenshp = null;
		}

		return bOk;
	}

	// Execute the querys
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// vResultSet is replaced only after both queries succeed, so any failure leaves the
		// previous value in place.
		try
		{
			// Vector with the ResultSet of each query
			Vector vResultSetAux = new Vector(2);

			// Vector with the arguments of the first Query and ResultSet
			Vector vQueryArgument = (Vector)vArguments.get(0);

			// Aborts the execution of the method when the number of
			// arguments is different to that defined into the querys
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// Set the input arguments
			this.psFieldsType.setString(1, (String)vQueryArgument.get(0));
			// The one argument fills both DECODE placeholders. A null argument makes DECODE yield
			// null, so no row matches.
			this.psFieldsType.setString(2, (String)vQueryArgument.get(0));

			// Execute query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY");
			vResultSetQuery.add(1, this.psFieldsType.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Vector with the arguments of the second Query and ResultSet
			Vector vQueryArgumentSecond = (Vector)vArguments.get(1);

			// Aborts the execution of the method when the number of
			// arguments is different to that defined into the querys
			if (vQueryArgumentSecond.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// Set the input arguments
			this.psFieldsTypeSecond.setString(1, (String)vQueryArgumentSecond.get(0));
			this.psFieldsTypeSecond.setString(2, (String)vQueryArgumentSecond.get(0));

			// Execute query
			Vector vResultSetQuerySecond = new Vector(2);
			vResultSetQuerySecond.add(0, "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY");
			vResultSetQuerySecond.add(1, this.psFieldsTypeSecond.executeQuery());
			vResultSetAux.add(1, vResultSetQuerySecond);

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
			// For example, a block that is not a Vector, or an argument that is not a String,
			// fails the cast and is wrapped with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
