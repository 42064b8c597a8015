/*
 * Finds the highest five-character number segment among the COD_SUIN_USU codes of
 * CENOPE_SUIN_INCIDENCIAS for a given four-character key and associated node, and keeps the
 * one-row result set for the caller. execute closes the previous statement and frees a pooled
 * connection. prepare then checks the single argument block, gets a connection and prepares the
 * statement, and executeQuerys binds the two parameters, runs the query and stores the
 * name/ResultSet pair in vResultSet. The language passed to init is not used. A connection given
 * to setConnection is never returned to the pool by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.util.Vector;

public class CENOPE_MET_SUIN_COD_USU implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement psCodUsu = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_SUIN_COD_USU() {
	}

	/**
	 * Only the method name and arguments are kept; user, profile, language and country are
	 * ignored.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
		String strLanguage,String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored. Otherwise a pooled connection held so far is freed before the supplied one
	 * is adopted, because closeConnections skips freeing once bSetConnection is true.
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
	 * Valid only after a successful execute; any other name throws NameNotFoundException with code
	 * 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_SUIN_COD_USU")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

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

	public void closeStatements() throws java.sql.SQLException {

		strError = new String();

		boolean bError = false;

		try {
			if (psCodUsu != null) psCodUsu.close();
		} catch(java.sql.SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage() +
				", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psCodUsu = null;

		// Kept aside because closeConnections resets strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException {

		// Exactly one argument block is needed; otherwise code 6 is thrown before a connection is
		// taken.
		if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if (!openConnections()) throw new java.sql.SQLException(strError);

		// Characters 6 to 10 of COD_SUIN_USU are the number, and characters 12 to 15 are the key
		// compared with the first parameter; for ABCDE00042-0007 these are 00042 and 0007. The
		// substrings are compared as text. NVL gives 0 when no row matches, and the outer MAX over
		// the single inner row returns that value as COD_USU.
		psCodUsu = conndbcenope.prepareStatement(
"SELECT MAX ( NUMERO ) AS COD_USU "+
"  FROM "+
"   ( SELECT NVL ( MAX ( SUBSTR ( A.COD_SUIN_USU , 6 , 5 ) ) , 0 ) AS NUMERO"+
"   FROM CENOPE_SUIN_INCIDENCIAS A"+
"   WHERE SUBSTR ( A.COD_SUIN_USU , 12 , 4 ) = ? AND COD_NODO_ASOCIADO = ? )"
			,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psCodUsu.setMaxRows(0);

	}

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SUIN_COD_USU");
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_COD_USU",conndbcenope);
			} catch(java.lang.Exception excp) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even on failure, so the next openConnections takes a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux;
			vResultSetAux = new java.util.Vector(1);

		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		// The block needs exactly two values, first the key for characters 12 to 15 and then the
		// node. They are bound here rather than in prepare, and a value that is not a String fails
		// with code -2.
		if (vQueryArgument.size() != 2) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
			psCodUsu.setString(1,(String)vQueryArgument.get(0));
			psCodUsu.setString(2,(String)vQueryArgument.get(1));
		java.util.Vector vResultSetQuery;
		vResultSetQuery = new java.util.Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_SUIN_COD_USU");
		vResultSetQuery.add(1,psCodUsu.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);

			// Assigned only after the query ran, so a failure leaves no half-built vector.
			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			// SQL errors, including failed binding, become code -1.
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.lang.Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
