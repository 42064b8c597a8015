/*
 * Runs one parameterised SELECT against CENOPE_COES_CONFIG_NODO for a single ID_NODO value and
 * returns the open ResultSet through the IExecutorMethod contract. The caller supplies arguments
 * through init or through the two-argument execute. execute then closes any previous statement,
 * prepares the query on a pooled or caller-supplied connection, binds the id and stores a
 * name/ResultSet pair in vResultSet. getResultSet and getResults read that pair, so they are
 * meaningful only after a successful execute and only until the next execute or closeStatements,
 * which closes the statement behind it.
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
* Executor for the CENOPE_QRY_GET_COES_CONFIG_NODO query.
*/
public class CENOPE_MET_GET_COES_CONFIG_NODO implements IExecutorMethod {

	/**
	 * Message text for the last failure; openConnections and closeConnections reset it before
	 * appending, which is why closeStatements saves its own text first.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Vector of per-query argument blocks: element 0 must itself be a Vector holding exactly one
	 * String, the node id, for example [["42"]].
	 */
	private Vector vArguments = null;
	// EACHVECTOR ((String(query name), ResultSet(query result)))
	private Vector vResultSet = null;
	/**
	 * Set once setConnection accepts a non-null connection and never cleared; from then on the
	 * connection belongs to the caller and the open/close helpers leave it alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
        // PreparedStatements vars
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();

	/**
	 * Either a connection borrowed from refPool under the pool name dbcenope, nulled again on
	 * release, or the one passed to setConnection.
	 */
	private Connection conndbcenope = null;

	public CENOPE_MET_GET_COES_CONFIG_NODO(){
	}

	/**
	 * Only the method name, the upper-cased language and the argument vector are kept, so
	 * strLanguage must not be null; the user, profile and country values are not used.
	 */
	public void init(String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored; otherwise any pooled connection still held is returned to the
	 * pool before the caller's connection replaces it.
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
	 * One entry per query, 0 for the single query, matching setMaxRows(0) in prepare, which in
	 * JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this one query name is recognised and any other raises code 13; a prior successful
	 * execute is needed because vResultSet starts null.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_COES_CONFIG_NODO"))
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
	 * closeStatements runs first to release the old statement and pooled connection; if that close
	 * fails, its SQLException stops the run before prepare and is rethrown as code -1.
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
	 * The new method name and arguments are stored only after the old statement is closed, so a
	 * failed close leaves the earlier arguments in place.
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
	 * Closing ps0 also closes the ResultSet it produced, so results taken from getResults cannot
	 * be read after this call.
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
		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of any connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
                
		// One argument block per query; any other count gives code 6 before a connection is
		// opened.
		if (vArguments.size() != 1)	// Query command-arguments block
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");

		// A pool failure leaves its message in strError, which becomes the SQLException text and,
		// in execute, a code -1 error.
		if (!this.openConnections())
			throw new SQLException(strError);

		String sQueryToken0 = "SELECT * " +
		  "  FROM CENOPE_COES_CONFIG_NODO " +
		  "  WHERE " +
		  "  ID_NODO = ?";

		sQueryToken0 = this.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The caller's browse mode chooses the cursor type, which is forward-only from the shorter
		// execute overloads; the statement is always read-only.
		ps0 = this.conndbcenope.prepareStatement(
			sQueryToken0, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);


		// Set the maximum number of records that a query can return
		
			ps0.setMaxRows(0);
	}

	/**
	 * Replaces each non-overlapping occurrence from left to right; for example ("x LAN_i18N y
	 * LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES". An empty pattern returns the input
	 * unchanged, which also stops indexOf from matching at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
		String aNewPattern)
	{
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}
		
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx,idxOld) );
			result.append( aNewPattern );
		
			startIdx = idxOld + aOldPattern.length();
		}
		
		result.append( aInput.substring(startIdx) );
		
		return result.toString();
	}

	/**
	 * In caller-connection mode nothing is opened; otherwise a connection is borrowed only when
	 * none is held, and any exception becomes a false return with its message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(this.conndbcenope == null)
				this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_COES_CONFIG_NODO");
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
	 * Returns a borrowed connection to the pool and drops the reference even if the release
	 * throws; a caller-supplied connection is never released here.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if(this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_COES_CONFIG_NODO", conndbcenope);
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
			vQueryArgument = (Vector) vArguments.get(0);
			// The single block must contain exactly one value, otherwise code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

			// The id is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
			// non-numeric or non-String value reaches the generic catch as code -2.
			ps0.setLong(1, (new Double(
				(String) vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_COES_CONFIG_NODO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Results are stored only after the query succeeds, so a failure leaves vResultSet at
			// its earlier value.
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
