/*
 * Reads every row of CENOPE_COMUN_MODULOS (ID_COMUN_MODULOS, COD_MODULO, DESCRIPCION) through the
 * IExecutorMethod contract, with no query parameters. Each execute closes the previous statement
 * and any pooled connection, prepares the fixed SELECT on a pooled or caller-supplied connection,
 * runs it, and stores a name/ResultSet pair in vResultSet for getResultSet and getResults. The
 * argument vector must still carry one empty block for the single query. The ResultSet stays
 * readable only until the next execute or closeStatements.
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

/**
* Executor for the CENOPE_QRY_GET_COMUN_MODULOS query.
*/
public class CENOPE_MET_GET_COMUN_MODULOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly one block, and that block must be empty, for example [[]].
	 */
	private Vector vArguments = null;
	// EACHVECTOR ((String(query name), ResultSet(query result)))
	private Vector vResultSet = null;
	/**
	 * Becomes true on the first non-null setConnection and stays true, after which openConnections
	 * and closeConnections do nothing.
	 */
	private boolean bSetConnection = false;
        // PreparedStatements vars
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();

	/**
	 * Borrowed from refPool under the pool name dbcenope and nulled on release, or supplied by the
	 * caller.
	 */
	private Connection conndbcenope = null;

	public CENOPE_MET_GET_COMUN_MODULOS(){
	}

	/**
	 * Only the method name and argument vector are kept; the user, profile, language and country
	 * values are not used.
	 */
	public void init(String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection still held goes back to the pool before the caller's connection takes
	 * its place; a null argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			this.closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
		return;
	}

	/**
	 * A single 0, matching setMaxRows(0) in prepare, which means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * The only recognised name maps to position 0; any other gives code 13, and a prior successful
	 * execute is needed because vResultSet starts null.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_COMUN_MODULOS"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}


		throw new NameNotFoundException(13L,
			strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The old statement and pooled connection are released first; a failure there is rethrown as
	 * code -1 and the query is not run.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try
		{
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Arguments are replaced only after closeStatements succeeds.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
				ex.toString());
		}
	}

	public Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * Closing ps0 closes its ResultSet as well, then the pooled connection is returned; every
	 * collected message goes into one SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		// Close of PreparedStatements
		try
		{
			if(ps0 != null) ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// Saved because closeConnections clears strError before recording its own errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
                
		// Exactly one block is expected, otherwise code 6.
		if (vArguments.size() != 1)	// Query command-arguments block
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new SQLException(strError);

		
		// Fixed SQL with no placeholders, so nothing is bound before execution; setMaxRows(0)
		// below leaves the row count unlimited.
		ps0 = this.conndbcenope.prepareStatement(
			"SELECT ID_COMUN_MODULOS,COD_MODULO, DESCRIPCION  FROM CENOPE_COMUN_MODULOS",
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);


		// Set the maximum number of records that a query can return
		
			ps0.setMaxRows(0);
	}

	/**
	 * Borrows a connection only in pool mode and only when none is held; an exception becomes
	 * false plus a message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(this.conndbcenope == null)
				this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_COMUN_MODULOS");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * In pool mode the reference is cleared even when the release throws, so the next open borrows
	 * a fresh connection.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_COMUN_MODULOS", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try
		{
			Vector vResultSetAux = new Vector(1);	// One ResultSet
			Vector vQueryArgument = null;
			// Each query argument
			// ARGUMENT(0)-> Command number 0
			// Execution of query 0
			// NO PARAMETERS
			vQueryArgument = (Vector) vArguments.get(0);
			// An empty block is required; passing a value is rejected with code 1 rather than
			// ignored.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_COMUN_MODULOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Stored only after executeQuery returns, so on failure vResultSet keeps its previous
			// value.
			this.vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
