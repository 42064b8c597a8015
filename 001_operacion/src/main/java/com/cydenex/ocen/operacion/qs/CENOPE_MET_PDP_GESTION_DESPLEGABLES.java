/*
 * Runs two read-only lookup queries on the dbcenope database, one for PDP types and one for PDP
 * states, each with its description translated into the user's language and sorted by that
 * translated text, and returns their open result sets by query name. init stores the method name,
 * the upper-cased language and the argument blocks. execute closes earlier statements, prepare
 * checks the argument blocks, gets a connection and binds the language, and executeQuerys runs
 * both queries and stores name/ResultSet pairs. getResultSet and getResults read that stored
 * vector, so they give results only after execute has succeeded. A connection passed to
 * setConnection is reused and never returned to the pool; otherwise one is borrowed from the pool
 * and released by closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PDP_GESTION_DESPLEGABLES implements IExecutorMethod {

	/**
	 * Collects error text. openConnections and closeConnections both reset it, so callers that
	 * need earlier messages must save them first.
	 */
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Set only by setConnection; once true, openConnections and closeConnections leave
	 * conndbcenope untouched.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement psTipos = null;
	private java.sql.PreparedStatement psEstados = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Releases any pool connection still held before the caller's connection replaces it;
			// after the first such call this does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Two zeros, one per query, in line with the setMaxRows(0) calls in prepare.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * vResultSet holds [name, ResultSet] pairs, with types at index 0 and states at index 1; any
	 * other name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PDP_TIPOS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PDP_ESTADOS"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closes the previous run's statements and pool connection first; a close failure
			// surfaces as code -1 and no query runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (psTipos != null)
				psTipos.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTipos = null;

		try {
			if (psEstados != null)
				psEstados.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psEstados = null;

		// closeConnections overwrites strError, so the statement errors are saved here and put
		// back in front of its messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block per query; executeQuerys also requires each block to be empty.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		String sQueryTipos = "SELECT ID_PDP_TIPO, " + " COD_TIPO, " + " CENBDT_TRASLATE_TEXT(DESCRIPCION, ?) AS DES_TIPO " + " FROM CENOPE_PDP_TIPOS " + " ORDER BY CENBDT_TRASLATE_TEXT(DESCRIPCION, ?)";

		psTipos = conndbcenope.prepareStatement(sQueryTipos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The language is bound twice, once for the translated column and once for the ORDER BY
		// expression.
		psTipos.setString(1, strLanguageUser);
		psTipos.setString(2, strLanguageUser);
		psTipos.setMaxRows(0);

		String sQueryEstados = "SELECT  " + " \tID_PDP_ESTADO, " + " \tCENBDT_TRASLATE_TEXT(DES_ESTADO, ?) AS DES_ESTADO, " + " NVL(FACTOR_STRETCH, 0) AS FACTOR_STRETCH " + " FROM  " + " \tCENOPE_PDP_ESTADOS " + " ORDER BY  " + " \tCENBDT_TRASLATE_TEXT(DES_ESTADO, ?)";

		psEstados = conndbcenope.prepareStatement(sQueryEstados, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psEstados.setString(1, strLanguageUser);
		psEstados.setString(2, strLanguageUser);
		psEstados.setMaxRows(0);

	}

	/**
	 * Replaces every non-overlapping match from left to right, e.g. ("aXbX", "X", "ES") gives
	 * "aESbES"; an empty pattern returns the input at once, because indexOf("") matches at every
	 * position and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true; 
		strError = new String();
		// With a caller-supplied connection the pool is never used; otherwise a connection already
		// held is kept.
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_GESTION_DESPLEGABLES");
				} 
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true; 
		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_GESTION_DESPLEGABLES", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared so that the next openConnections borrows a fresh connection from the pool.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
			// Results are gathered here and assigned to vResultSet only after both queries
			// succeed, so a failure leaves vResultSet as it was.
			Vector vResultSetAux = new Vector(2);

			vQueryArgument = (Vector) (vArguments.get(0)); 

			// A non-empty block throws code 1; SQL errors become code -1 and any other exception
			// becomes code -2.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDP_TIPOS");
			vResultSetQuery.add(1, psTipos.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vQueryArgument = (Vector) (vArguments.get(1)); 

			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDP_ESTADOS");
			vResultSetQuery.add(1, psEstados.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
