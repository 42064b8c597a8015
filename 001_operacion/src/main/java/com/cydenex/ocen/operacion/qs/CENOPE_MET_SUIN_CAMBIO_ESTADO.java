/*
 * Runs one read-only query against the dbcenope database that lists every row of
 * CENOPE_SUIN_ESTADOS, with its description passed through CENBDT_TRASLATE_TEXT for the user's
 * language, and keeps the open result set for the caller. execute closes the previous statement
 * and gives back a pooled connection. prepare then checks that there is one argument block, gets a
 * connection and builds the statement, and executeQuerys runs it and stores the name/ResultSet
 * pair in vResultSet. getResultSet needs a successful execute first. A connection given to
 * setConnection is used as is and is never returned to the pool by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.util.Vector;

public class CENOPE_MET_SUIN_CAMBIO_ESTADO implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * After execute, this holds one two-element Vector: the query name at index 0 and its open
	 * ResultSet at index 1.
	 */
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; it stops this class from taking or freeing pooled connections.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement psEstados = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_SUIN_CAMBIO_ESTADO() {
	}

	/**
	 * The language code is upper-cased here, e.g. "es" to "ES", and later spliced into the query
	 * text; strLanguage must not be null.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
		String strLanguage,String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Frees any pooled connection held so far before adopting conn, because afterwards
	 * closeConnections would skip it; null is ignored.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only CENOPE_QRY_SUIN_ESTADOS is known; any other name throws NameNotFoundException with code
	 * 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_SUIN_ESTADOS")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing the previous statement also closes its result set; SQL failures come back as
	 * GcqsQuerySystemException with code -1.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException{
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes the statements and releases a pooled connection, even when a statement failed to close.
	 */
	public void closeStatements() throws java.sql.SQLException {

		strError = new String();

		boolean bError = false;

		try {
			if (psEstados != null) psEstados.close();
		} catch(java.sql.SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage() +
				", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psEstados = null;

		// Saved because closeConnections clears strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException {

		// Exactly one argument block is required; otherwise code 6 is thrown before a connection
		// is taken.
		if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if (!openConnections()) throw new java.sql.SQLException(strError);

String sQueryEstados =
"SELECT ID_SUIN_ESTADO ,"+
"   CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS DES_ESTADO"+
"   FROM CENOPE_SUIN_ESTADOS";

String sOldPatternEstados = "LAN_i18N";
String sNewPatternEstados = strLanguageUser;

// Puts the language code into the quoted argument of CENBDT_TRASLATE_TEXT, e.g. 'LAN_i18N' becomes
// 'ES'.
sQueryEstados = replaceLanguage(sQueryEstados,sOldPatternEstados,sNewPatternEstados);

		psEstados = conndbcenope.prepareStatement(sQueryEstados
			,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		psEstados.setMaxRows(0);

	}

	/**
	 * Replaces each non-overlapping match left to right without rescanning the inserted text. An
	 * empty pattern returns the input unchanged, because indexOf would otherwise match at the same
	 * index forever.
	 */
	public static String replaceLanguage(String aInput,
     String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}

		final StringBuffer result = new StringBuffer();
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

		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SUIN_CAMBIO_ESTADO");
			} catch(java.lang.Exception excp) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_CAMBIO_ESTADO",conndbcenope);
			} catch(java.lang.Exception excp) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so openConnections fetches a new connection next
			// time.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux;
			vResultSetAux = new java.util.Vector(1);

		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		// The only block must be empty because the query takes no parameters; otherwise code 1 is
		// thrown.
		if (vQueryArgument.size() != 0) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
		java.util.Vector vResultSetQuery;
		vResultSetQuery = new java.util.Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_SUIN_ESTADOS");
		vResultSetQuery.add(1,psEstados.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);

			// Assigned last, so a failed run leaves no half-built vector.
			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.lang.Exception ex) {
			// Other runtime failures, such as a block that is not a Vector, become code -2.
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
