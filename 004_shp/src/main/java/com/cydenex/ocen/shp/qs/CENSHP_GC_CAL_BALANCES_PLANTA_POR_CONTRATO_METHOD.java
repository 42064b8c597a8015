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
 * Runs a client lookup and the balance configuration query on the dbcenshp connection, one
 * argument block each, and keeps both open ResultSets.
 */
public class CENSHP_GC_CAL_BALANCES_PLANTA_POR_CONTRATO_METHOD implements IExecutorMethod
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
	private PreparedStatement psClientes = null;
	/**
	 * Bound from the second argument block, with the same SQL as the other balance methods.
	 */
	private PreparedStatement psBalances = null;

	// Pool of connections
	private Pool refPool = Pool.getInstance();

	// Connection - Alias of the Data Base
	private Connection conndbcenshp = null;

	public CENSHP_GC_CAL_BALANCES_PLANTA_POR_CONTRATO_METHOD()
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
		// A null connection is ignored, keeping the current one.
		if (conn != null)
		{
			// Close previous connection
			closeConnections();

			// Assign the new ones
			this.conndbcenshp = conn;
			// After this, the connection is never returned to the pool by this class, and the flag
			// stays set.
			this.bSetConnection = true;
		}
	}

	// Return the maximum number of rows that can be returned for each query.
	public Vector getMaxNumberOfRecords()
	{
		// Entries follow the result vector order: clients first, balances second. Zero matches
		// setMaxRows(0).
		Vector vMaxNumberOfRecords = new Vector(2);

		// Max. number of rows of the query CENSHP_GC_CLIENTES_BALANCE_QUERY
		vMaxNumberOfRecords.add(0, new Integer(0));

		// Max. number of rows of the query CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	// Return a ResultSet.
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Query CENSHP_GC_CLIENTES_BALANCE_QUERY
		if (strQueryName.equals("CENSHP_GC_CLIENTES_BALANCE_QUERY"))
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
		// Uses the init arguments and closes earlier statements first. prepare rejects anything other than
		// two argument blocks (code 6).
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
			// Also covers a pool failure raised by prepare. A null argument vector escapes as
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
		// Closing first closes the previous ResultSets and frees a pooled connection before
		// prepare reacquires one.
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
		// Index 0 holds the client query and index 1 the balance query, each as a name plus an
		// open ResultSet. It is null until an execute succeeds.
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
			if (this.psClientes != null)
				this.psClientes.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close threw, so prepare never reuses it.
		this.psClientes = null;


		// Close the PreparedStatement
		try
		{
			if (this.psBalances != null)
				this.psBalances.close();
		}
		catch (SQLException sqlex)
		{
			this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psBalances = null;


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
		this.psClientes = this.conndbcenshp.prepareStatement("SELECT   REL.CODIGO_SHP AS CODIGO,   DAT.RAZON_SOCIAL   FROM   CENSHP_GC_DATOS_MAESTROS DAT,   CENSHP_GC_TABLA_RELACION REL      WHERE DAT.TIPO = ? AND   DAT.CODIGO = REL.CODIGO_EXTERNO   AND REL.TIPO_ENTIDAD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means unlimited rows. Only master data rows with a matching relation row are
		// returned, exposing the relation's CODIGO_SHP as CODIGO.
		this.psClientes.setMaxRows(0);

		// Prepare the querys
		this.psBalances = this.conndbcenshp.prepareStatement("SELECT id_gc_balance_config, CENSHP_GC_BALANCE_CONFIG.descripcion, cod_formula, posicion_balance, visible,   CENSHP_GC_BALANCE_CONFIG.optimist_lock, total, nivel_dependencia,mascara,decimales,   infraestructura, punto_conex, CENBDT_FOR.DES_IDI_SQL, CENSHP_GC_BALANCE_CONFIG.IND_INVOKE_MODE_FUNCTION   FROM CENSHP_GC_BALANCE_CONFIG, CENBDT_FOR   WHERE   cod_tipo_balance IN ( DECODE ( ? , '0' , cod_tipo_balance , ? ) )   AND CENSHP_GC_BALANCE_CONFIG.COD_FORMULA = CENBDT_FOR.COD_FOR(+)   ORDER by nivel_dependencia asc", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means unlimited rows. If the argument is '0', DECODE matches every non-null
		// cod_tipo_balance; '3' keeps type 3 only. The outer join keeps configs without a formula,
		// ordered by nivel_dependencia.
		this.psBalances.setMaxRows(0);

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
			// Reuses any held connection, so repeated prepares take only one from the pool.
			try
			{
				// Get the connections
				if (this.conndbcenshp == null)
					this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_PLANTA_POR_CONTRATO_METHOD");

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
				// Only pooled connections are freed. The field is nulled even when freeing fails.
				if (this.conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GC_CAL_BALANCES_PLANTA_POR_CONTRATO_METHOD", this.conndbcenshp);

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
		// vResultSet is replaced only after both queries succeed.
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
			this.psClientes.setString(1, (String)vQueryArgument.get(0));
			// The one argument fills both DAT.TIPO and REL.TIPO_ENTIDAD, so a row must carry that
			// value in both columns.
			this.psClientes.setString(2, (String)vQueryArgument.get(0));

			// Execute query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_CLIENTES_BALANCE_QUERY");
			vResultSetQuery.add(1, this.psClientes.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Vector with the arguments of the second Query and ResultSet
			Vector vQueryArgumentSecond = (Vector)vArguments.get(1);

			// Aborts the execution of the method when the number of
			// arguments is different to that defined into the querys
			if (vQueryArgumentSecond.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");

			// Set the input arguments
			this.psBalances.setString(1, (String)vQueryArgumentSecond.get(0));
			// Both DECODE placeholders take the same argument. A null argument matches no rows.
			this.psBalances.setString(2, (String)vQueryArgumentSecond.get(0));

			// Execute query
			Vector vResultSetQuerySecond = new Vector(2);
			vResultSetQuerySecond.add(0, "CENSHP_GC_FIELDS_TYPE_BALANCES_QUERY");
			vResultSetQuerySecond.add(1, this.psBalances.executeQuery());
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
			// A non-Vector block or non-String argument fails its cast and is wrapped with code
			// -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
