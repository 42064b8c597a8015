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
 * Runs the balance configuration query once on the dbcenshp connection and keeps its open
 * ResultSet for the caller.
 */
public class CENSHP_GC_CAL_BALANCES_INFORME_DIARIO_AGREGADO_METHOD implements IExecutorMethod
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

	// Pool of connections
	private Pool refPool = Pool.getInstance();

	// Connection - Alias of the Data Base
	private Connection conndbcenshp = null;

	public CENSHP_GC_CAL_BALANCES_INFORME_DIARIO_AGREGADO_METHOD()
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
		// A null connection is ignored, leaving the current one in use.
		if (conn != null)
		{
			// Close previous connection
			closeConnections();

			// Assign the new ones
			this.conndbcenshp = conn;
			// Once set, this connection is never freed to the pool by this class, and the flag is
			// never cleared.
			this.bSetConnection = true;
		}
	}

	// Return the maximum number of rows that can be returned for each query.
	public Vector getMaxNumberOfRecords()
	{
		// Single entry for the single query. The 0 matches setMaxRows(0) below.
		Vector vMaxNumberOfRecords = new Vector(1);

		// Max. number of rows of the query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	// Return a ResultSet.
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		if (strQueryName.equals("CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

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
		// Reuses the init arguments after closing earlier statements. prepare requires exactly
		// one argument block (code 6).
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
			// Includes a failed pool lookup from prepare. A null argument vector escapes as
			// NullPointerException.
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
		// Closing first closes the old ResultSet and frees a pooled connection before prepare
		// reacquires one.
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
		// Holds one Vector made of the query name and its open ResultSet. It is null before a
		// successful execute.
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
		// Nulled even after a failed close, so the next prepare starts fresh.
		this.psFieldsType = null;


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
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");


		// Open the Connections
		if (!openConnections())
			throw new SQLException(this.strError);

		// Prepare the querys
		this.psFieldsType = this.conndbcenshp.prepareStatement("SELECT id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible,   CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales,   infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION   FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR   WHERE   cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) )   AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+)   ORDER by nivel_dependencia asc", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit. With DECODE, '0' matches every non-null cod_tipo_balance, while
		// any other value matches only that type. The outer join keeps configs lacking a formula.
		this.psFieldsType.setMaxRows(0);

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
			// Keeps an already-held connection instead of taking another.
			try
			{
				// Get the connections
				if (this.conndbcenshp == null)
					this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_INFORME_DIARIO_AGREGADO_METHOD");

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
				// Only pooled connections are freed. The field is nulled whether or not freeing
				// succeeds.
				if (this.conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_INFORME_DIARIO_AGREGADO_METHOD", this.conndbcenshp);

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
		// vResultSet changes only when the query succeeds.
		try
		{
			// Vector with the ResultSet of each query
			Vector vResultSetAux = new Vector(1);

			// Vector with the arguments of the first Query and ResultSet
			Vector vQueryArgument = (Vector)vArguments.get(0);

			// Aborts the execution of the method when the number of
			// arguments is different to that defined into the querys
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// Set the input arguments
			this.psFieldsType.setString(1, (String)vQueryArgument.get(0));
			// The single argument binds both placeholders. A null value matches no rows.
			this.psFieldsType.setString(2, (String)vQueryArgument.get(0));

			// Execute query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY");
			vResultSetQuery.add(1, this.psFieldsType.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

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
			// Cast failures on the block or argument end up here with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
