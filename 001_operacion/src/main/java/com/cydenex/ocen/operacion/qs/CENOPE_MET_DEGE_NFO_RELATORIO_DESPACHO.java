/*
 * Runs two fixed read-only queries against the dbcenope database as one query-system method: a
 * count of CENOPE_DEGE_ESTADOS_GEN rows whose ID_DEGE_ESTADO is not 1, and those same rows with
 * their id, IND_RELATORIO_DG and OPTIMIST_LOCK columns ordered by id. Each execute call first
 * closes the previous statements and releases the connection, then checks the argument blocks,
 * opens a connection, prepares both statements and runs them. The two result sets are stored with
 * their query names in vResultSet, which getResultSet and getResults read. The connection comes
 * from the shared pool unless setConnection supplies one.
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

public class  CENOPE_MET_DEGE_NFO_RELATORIO_DESPACHO implements IExecutorMethod
{
	// Global variables of the method
	private String   strError        = null;
	private String   strMethodName   = null;
	/**
	 * Holds one argument Vector per query, in query order; prepare requires exactly two.
	 */
	private Vector   vArguments      = null;
	/**
	 * Two entries, each a Vector of [query name, ResultSet], at index 0 for the count and index 1
	 * for the rows.
	 */
	private Vector   vResultSet      = null;
	/**
	 * Once true, openConnections and closeConnections no longer touch conndbcenope, so the caller
	 * keeps ownership of the supplied connection. Nothing resets it.
	 */
	private boolean  bSetConnection  = false;

	// Queries declaration
	private PreparedStatement psNumFilas = null;
	private PreparedStatement psResultado = null;


	// Acceso al RunTime Environment
	private Pool refPool                       = Pool.getInstance();
	// Connections to databases
	private Connection conndbcenope = null;

	// Constructor
	public CENOPE_MET_DEGE_NFO_RELATORIO_DESPACHO()
	{
	}

	// Routine of initialization
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
	    vArguments    = vArgumentValues;
	}

    // Set a connection
	public void setConnection(Connection conn)
	{
		// closeConnections runs while the flag is still false, so a connection taken from the pool
		// earlier goes back to the pool before the supplied one replaces it. A null argument
		// changes nothing.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// Get the maximum number of records returned by each query. 0 --> No limit.
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(2);
		// One entry per query, in the same order as the argument blocks and vResultSet.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	// Get the desired query resultset
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DEGE_NUM_FILAS_RELATORIO_DESPACHO")) {
			// Indexes follow the order in executeQuerys: slot 0 holds the count query, slot 1 the
			// row query.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_DEGE_NFO_RELATORIO_DESPACHO")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}
		else throw new NameNotFoundException(13, strQueryName);
	}

    // Execute method
	public boolean execute() throws GcqsQuerySystemException
	{
     	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// Execute method with the indicated CursorType
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Closing the statements also closes the result sets from the previous run and, for a
			// pooled connection, returns it, so prepare fetches it again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// Statement-closing and preparing failures reach the caller as code -1.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	// Execute method with the indicated arguments.
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

    // Execute method with the indicated arguments and CursorType.
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
     	try {
			// The old statements are closed before the new method name and arguments replace the
			// stored ones.
			closeStatements();
			strMethodName = strMethod;
		    vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	// Get the result set
	public Vector getResults()
	{
		return vResultSet;
	}

	// Close statements and connections
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {
			if (psNumFilas != null) psNumFilas.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" +
			             sqlex.getSQLState() + "\r\n";
			bError =true;
		}
		psNumFilas = null;

		try {
			if (psResultado != null) psResultado.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" +
			             sqlex.getSQLState() + "\r\n";
			bError =true;
		}
		psResultado = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)  return;
		else throw new SQLException(strError);
	}

	// Prepare queries
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly two argument blocks are expected, one for each prepared statement, even though
		// neither query takes parameters.
		if (vArguments.size() != 2) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if(!openConnections()) throw new SQLException(strError);

		// Both statements apply the same ID_DEGE_ESTADO != 1 filter, so under unchanged data the
		// count equals the number of rows the second query returns.
		psNumFilas = conndbcenope.prepareStatement("SELECT COUNT(*)   AS NUM_FILAS    FROM CENOPE_DEGE_ESTADOS_GEN DESP     WHERE DESP.ID_DEGE_ESTADO != 1",
		  		  								   nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 means no row limit, which matches the zeros reported by
		// getMaxNumberOfRecords.
		psNumFilas.setMaxRows(0);
		psResultado = conndbcenope.prepareStatement("SELECT ID_DEGE_ESTADO AS CODIGO, IND_RELATORIO_DG AS DESCRIPCION, OPTIMIST_LOCK AS OPTIMIST_LOCK                 FROM CENOPE_DEGE_ESTADOS_GEN              WHERE ID_DEGE_ESTADO !=  1                   ORDER BY ID_DEGE_ESTADO",
		  		  								   nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psResultado.setMaxRows(0);
	}

	// Open all connections to databases
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Open connections to databases if and only if a valid connection has not been set
		if (!bSetConnection) {
			try {
				// An existing connection is reused, so a fresh one is fetched only after
				// closeConnections has cleared the field.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_NFO_RELATORIO_DESPACHO");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	// Close all connections to databases
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		// Close connections to databases if and only if the connection has not been set
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_NFO_RELATORIO_DESPACHO", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection failed, so the next openConnections asks the pool
			// for a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	// Execute all queries
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector     vResultSetAux;
			Vector     vQueryArgument;
			Vector     vResultSetQuery;

			vResultSetAux = new Vector(2);
			vQueryArgument = (Vector)vArguments.get(0);
			// Neither query has placeholders, so each block must be an empty Vector. Any other
			// size stops the run with code 1.
			if (vQueryArgument.size() != 0)
			    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_NUM_FILAS_RELATORIO_DESPACHO");
			vResultSetQuery.add(1, psNumFilas.executeQuery());
	    	vResultSetAux.add(0, vResultSetQuery);



			vQueryArgument = (Vector)vArguments.get(1);
			if (vQueryArgument.size() != 0)
			    throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_NFO_RELATORIO_DESPACHO");
			vResultSetQuery.add(1, psResultado.executeQuery());
	    	vResultSetAux.add(1, vResultSetQuery);


        	// vResultSet is replaced only after both queries have run.
        	vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// Catch order matters: SQL errors become code -1, the method's own errors pass through
			// unchanged, and anything else becomes code -2. A block that is not a Vector, for
			// example, raises a ClassCastException.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
