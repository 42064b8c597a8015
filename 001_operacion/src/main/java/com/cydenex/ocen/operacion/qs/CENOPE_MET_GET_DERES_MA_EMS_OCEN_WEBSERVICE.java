/*
 * Runs one fixed SELECT over CENOPE_DERE_MANIOBRAS for a caller-supplied list of ID_DERE_DESCARGO
 * values, through the IExecutorMethod contract. The caller supplies the language and the argument
 * blocks through init, or passes them straight to execute. execute then closes any earlier
 * statement and pooled connection, prepare checks the arguments and prepares ps0, and
 * executeQuerys runs it and stores the open ResultSet under the query name in vResultSet.
 * getResultSet and getResults read that stored result afterwards. After setConnection the caller's
 * connection is used and this class no longer takes or returns pool connections.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_DERES_MA_EMS_OCEN_WEBSERVICE implements IExecutorMethod {

	// Member data
	private String strError = null;
	
	private String strMethodName = null;
	/**
	 * Outer vector of argument blocks; prepare requires exactly one block, itself a Vector holding
	 * one String[].
	 */
	private Vector vArguments = null;
	/**
	 * Set by executeQuerys to a one-element vector whose entry is a two-element [query name,
	 * ResultSet] pair.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
	 * keeps ownership of that connection.
	 */
	private boolean bSetConnection = false;
	
	private String strLanguageUser = null;

	// Statements
	private PreparedStatement ps0	= null;

	// Connections
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
		strMethodName = strMethod;
		// Upper-cased because it replaces the LAN_i18N marker in the SQL text; a null language
		// throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	public void setConnection(java.sql.Connection conn)  {
		if (conn!=null) {
			// Returns any pool connection still held before adopting the caller's; a null argument
			// is ignored and leaves pool mode as it was.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		// One entry for the single query, set to 0, which matches the setMaxRows(0) applied in
		// prepare.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_GET_DERES_MA_EMS_OCEN_WEBSERVICE")) {
			// Only this one query name is recognised; before a successful execute vResultSet is
			// still null, so this throws NullPointerException.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing first returns the previous connection in pool mode and closes ps0, and under
			// JDBC that also closes any ResultSet handed out by the last run.
			closeStatements();
			// Prepare all the statements
			prepare(nBrowseMode);

			// Execute all the queries
			return executeQuerys();

		} catch (isf.util.GcqsQuerySystemException err) {
			throw err;
		} catch (SQLException err) {
			throw new isf.util.GcqsQuerySystemException(-1L, err.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			// Prepare all the statements
			prepare(nBrowseMode);
			
			// Execute all the queries
			return executeQuerys();

		} catch (isf.util.GcqsQuerySystemException err) {
			throw err;
		} catch (SQLException err) {
			throw new isf.util.GcqsQuerySystemException(-1L, err.toString());
		}
	}
	
	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		
		//Close statement
		try {
			if (ps0!=null)	ps0.close();
		} catch (SQLException sqlexp) {
			strError += "Msg=" + sqlexp.getMessage() +
			 ", Error code=" + sqlexp.getErrorCode() +
			 ", State=" + sqlexp.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// Saved aside because closeConnections resets strError; the two texts are then joined so
		// either thrown SQLException carries both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError) throw new SQLException(strError);

		if(!bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		boolean bArrayExpected;

		// Exactly one argument block is accepted, one per query.
		if (vArguments.size()!=1)
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open all connections
		if(!this.openConnections()) throw new SQLException(strError);

		String sQueryToken0 = "SELECT " +
"  ID_DERE_DESCARGO, " +
"  ORDEN, " +
"  ELEMENTO, " +
"  DESCRIPCION, " +
"  ESTADO " +
"   FROM CENOPE_DERE_MANIOBRAS" +
" WHERE ID_DERE_DESCARGO in (? ) " +
"  ORDER BY ID_DERE_DESCARGO, ORDEN";
		// The LAN_i18N marker does not occur in this SQL, so the text comes back unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		Vector vQueryArgument;
		vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size()!=1) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		
		bArrayExpected = false;

		try {
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);

			// The flag records which cast is in progress, so a ClassCastException maps to code 11
			// (array expected) or 12 (primitive expected).
			bArrayExpected = true;
			// An empty String[] is refused with code 19, since the IN list needs at least one
			// value.
			if (((String[])vQueryArgument.get(0)).length==0)	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0),0);

			// Prepare parse statement
			try {
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Under JDBC a limit of 0 means no row limit.
				ps0.setMaxRows(0);
			} catch (NotEnoughArgumentsException ex) {
				throw new SQLException(ex.toString());
			}

		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected?11L:12L),
				((bArrayExpected? "An array value":"A primitive value") + " was expected"));
		}
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input as is; without this check indexOf("") would match at
		// every position and the loop would never end.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces each non-overlapping match from left to right, e.g. "a X b X" with pattern "X"
		// and replacement "ES" gives "a ES b ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
			{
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

		if(!bSetConnection) {
			try {
				// A connection is fetched only when none is held, so repeated opens reuse the same
				// one.
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_DERES_MA_EMS_OCEN_WEBSERVICE");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {
			try {
				if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_DERES_MA_EMS_OCEN_WEBSERVICE",conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open asks the pool for a new
			// connection.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException{
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);

				java.util.Vector vResultSetQuery = new java.util.Vector(2);
vResultSetQuery.add(0, "CENOPE_QRY_GET_DERES_MA_EMS_OCEN_WEBSERVICE");
// The ResultSet stays open and tied to ps0 until the next execute or closeStatements.
vResultSetQuery.add(1, ps0.executeQuery());
vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query succeeds, so a failure leaves the previous result
			// vector in place.
			vResultSet = vResultSetAux;

			return true;

		} catch (java.sql.SQLException sqlexp) {
			throw new GcqsQuerySystemException(-1L, sqlexp.toString());
		} catch (Exception ex) {
			// Non-SQL failures, such as a null ps0, are reported with code -2, as opposed to -1
			// for SQLException.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
