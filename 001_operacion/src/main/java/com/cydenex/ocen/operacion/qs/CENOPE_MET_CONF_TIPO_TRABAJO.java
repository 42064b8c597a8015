/*
 * Runs one fixed query with no parameters over the work type configuration table and returns its
 * ResultSet by query name. init stores the language and argument blocks. Each execute call first
 * closes the previous statement and releases any pool connection; prepare then opens a connection
 * and builds the statement, and executeQuerys runs it and stores a name/ResultSet pair in
 * vResultSet. getResultSet and getResults read that stored state afterwards. A connection passed
 * to setConnection belongs to the caller and is never taken from or returned to the pool.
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

public class CENOPE_MET_CONF_TIPO_TRABAJO implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
	/**
	 * Statement for the single query. It is rebuilt on every execute and closed by
	 * closeStatements, and closing it also closes any ResultSet it produced.
	 */
	private PreparedStatement ps0 = null;

	// Get the reference to the Pool to call the methods getConnection and freeConnection
	private Pool refPool = Pool.getInstance();
	// Database connections
	private Connection conndbcenope = null;

	// Implementation methods
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		// prepare calls replace on this value, so init must run before any execute.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// The pool connection is returned first so the caller's connection does not orphan it.
			// Once bSetConnection is true it is never reset, so openConnections and
			// closeConnections leave the connection alone from then on.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} //setConnection

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query, in the order prepare builds them.
		vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_CONF_TIPO_TRABAJO

		return vMaxNumberOfRecords;
	} //getMaxNumberOfRecords

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// vResultSet holds pairs of query name and ResultSet, so index 1 of the first pair is the
		// ResultSet. Any other name raises error 13.
		if (strQueryName.equals("CENOPE_QRY_CONF_TIPO_TRABAJO"))
			return (ResultSet)((Vector)vResultSet.elementAt(0)).get(1);
		else
			throw new NameNotFoundException(
				13L,
				strQueryName);
	} //getResultSet

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first frees the previous statement, its ResultSet and any pool connection
			// before prepare takes a fresh one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	} // execute

	public boolean execute(String strMethod, Vector vArgumentsParam) throws
		GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int
		nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	} // execute

	public Vector getResults() {
		return vResultSet;
	} // getResults

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
					   sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement errors are saved here and placed in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
		GcqsQuerySystemException {
		// Exactly one argument block is expected, one per query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Sentence 0 - CENOPE_QRY_CONF_TIPO_TRABAJO
		String sQueryToken0 = "select id_conf_tipo_trab,         CENBDT_TRASLATE_TEXT(desc_lrd,'LAN_i18N') AS DESC_LRD,         desc_sap,         borrado    from cenope_conf_tipo_trabajo";
		// Single quotes are doubled because the value lands inside the 'LAN_i18N' literal. For
		// example, es from init becomes ES and gives 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''"));
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
											ResultSet.CONCUR_READ_ONLY);
		// In JDBC, zero means no row limit.
		ps0.setMaxRows(0);
	}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// With an empty pattern, indexOf would match at startIdx forever and never advance, so the
		// input is returned as is.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Each pass copies the text before the match plus the replacement, then skips past the
		// match. With pattern AB and replacement Z, xAByAB gives x, Z, y, Z and an empty tail:
		// xZyZ.
		for (; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Open the DB connections
		if (!this.bSetConnection) {
			try {
				if (conndbcenope == null) {
					// Only the first open takes a pool connection; later opens reuse it until
					// closeConnections frees it.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONF_TIPO_TRABAJO");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!this.bSetConnection) {
			// Close the connections
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_CONF_TIPO_TRABAJO",conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			// Query 0 - CENOPE_QRY_CONF_TIPO_TRABAJO
			vQueryArgument = (Vector)vArguments.get(0);
			// This query has no parameters, so its block must be empty or error 1 is raised.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L,
											   "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CONF_TIPO_TRABAJO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query runs, so a failure leaves the previous results in
			// place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(
				-1L,
				sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	} // executeQuerys
} // CENOPE_MET_CONF_TIPO_TRABAJO
