/*
 * Runs one read-only query on CENOPE_PTCC_PERM_TRABAJO that finds the greatest five-character
 * slice of COD_PERM_TRABAJO among codes with a given two-character ending and a given prefix. The
 * caller supplies a method name and one argument block through init or the argument-taking
 * execute, and may hand in a connection with setConnection. Each execute closes the previous
 * statement, prepares the SQL, binds the two arguments and stores the result under the name
 * CENOPE_QRY_PTCC_COD_NORMAL_MONTH, which getResultSet and getResults then read. A caller-supplied
 * connection stays the caller's; otherwise one is taken from the shared pool under dbcenope and
 * returned by closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_COD_NORMAL_MONTH implements isf.domain.gcqs.IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One block per query; this method has one query, so exactly one block, itself a Vector of two
	 * String values.
	 */
	private Vector vArguments = null;
	/**
	 * Null until a query succeeds; then a one-element Vector whose entry is a two-element Vector
	 * of query name and ResultSet.
	 */
	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections no longer touch conndbcenope, so the caller
	 * keeps ownership of the connection it supplied.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod,Vector vArgumentValues,
		long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		// Uppercased for replaceLanguage; a null language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null) {

			// Hands back any pooled connection before the field is overwritten; this works because
			// bSetConnection is still false at this point.
			closeConnections();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0, matching setMaxRows(0) in prepare, which JDBC reads as no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PTCC_COD_NORMAL_MONTH")) {

			// Index 0 of the stored block is the name and index 1 the ResultSet; calling this
			// before a successful execute dereferences a null vResultSet.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else {

			throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
		}
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try {

			// Closing the prior statement also closes the ResultSet it produced, so results from
			// an earlier call cannot be read after this point.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {

			throw ex;
		}
		catch (SQLException ex) {

			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try {

			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {

			throw ex;
		}
		catch (SQLException ex) {

			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try {

			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {

			strError += "Msg="+ sqlex.getMessage() +", Error code="+ sqlex.getErrorCode() +", State="+ sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement error is saved first and put back in
		// front; a failure in either step ends in one SQLException carrying both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException
	{
		String sQueryToken0 = null;
        
		// Any block count other than one fails with code 6 before a connection is taken.
		if (vArguments.size() != 1) {

			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) throw new java.sql.SQLException(strError);

		
		// For a code of length 15, the filter compares characters 14-15 with the first parameter
		// and characters 1-4 with the second, and skips codes starting with BR because Oracle
		// treats start 0 as 1. MAX compares characters 6-10 as text, and NVL yields 0 when no row
		// matches.
		sQueryToken0 = "SELECT NVL ( MAX ( SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO ,   LENGTH(CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO )-9 , 5 ) ) ," +
                       " 0 ) AS COD_PERM_TRABAJO   FROM CENOPE_PTCC_PERM_TRABAJO   WHERE SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO ," +
                       " length ( COD_PERM_TRABAJO ) -1 , 2 ) = ? AND   SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO , 0 , 2 ) <> 'BR' AND" +
                       "   SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO , 1 , length ( COD_PERM_TRABAJO ) -11) =?";
		
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at startIdx on every pass without advancing, so the input
		// is returned as it is.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();

		int startIdx = 0;

		int idxOld = 0;
		// Scanning resumes after each match, so inserted text is never rescanned; replacing X with
		// ES in a_X_b_X gives a_ES_b_ES.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {

				// Reuses a connection already held, so only a null field triggers a pool request.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_COD_NORMAL_MONTH");
				}
			}
			catch (Exception excp) {

				strError += "Msg="+ excp.getMessage() +"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {

			try {

				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_COD_NORMAL_MONTH",conndbcenope);
				}
			}
			catch (Exception excp) {

				strError += "Msg="+ excp.getMessage() +"\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		try {

			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly two Strings, index 0 for the two-character ending and
			// index 1 for the prefix; a non-String value surfaces as code -2.
			if (vQueryArgument.size() != 2) {

				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}

			ps0.setString(1,(String) vQueryArgument.get(0));
			ps0.setString(2,(String) vQueryArgument.get(1));
 
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_COD_NORMAL_MONTH");
			// The ResultSet stays open and tied to ps0 until the next execute or closeStatements.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex) {

			// SQL errors map to code -1 and other unexpected exceptions to -2, while validation
			// errors pass through with their own codes.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex) {

			throw ex;
		}
		catch (Exception ex) {

			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
