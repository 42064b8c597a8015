/*
 * Returns the current date as text in a caller-given pattern, either from SYSDATE directly or
 * after passing SYSDATE and a numeric argument through the database function
 * CENBDT_F_SRV_TO_USR_DATE, chosen by a flag argument. Calls flow as follows: execute releases the
 * old statement and connection, and prepare borrows a connection and prepares the SQL. Then
 * executeQuerys binds the three arguments and stores the open ResultSet in vResultSet for
 * getResults and getResultSet. init also keeps the user's language in upper case, which prepare
 * hands to replaceLanguage for the LAN_i18N token.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_SYSDATE_FMTO implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Message of the latest failing step, cleared on entry by closeStatements and the connection
	 * helpers.
	 */
	private String			strError			= null;
	private String			strMethodName		= null;
	/**
	 * Exactly one argument block is accepted, holding three Strings.
	 */
	private Vector			vArguments			= null;
	private Vector			vResultSet			= null;
	/**
	 * While true the connection comes from the caller and is never returned to the pool here.
	 */
	private boolean			bSetConnection		= false;
	/**
	 * Upper-cased in init, so init needs a non-null language or it throws NullPointerException.
	 */
	private String			strLanguageUser		= null;

	private PreparedStatement	ps0					= null;
	private Pool				refPool				= isf.db.Pool.getInstance();

	private Connection			conndbcenope		= null;



	// -----------------------------------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	// -----------------------------------------------------------------------
	public void setConnection(Connection conn)
	{
		// A null connection is ignored; a pooled one is returned before pool handling is switched
		// off.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// -----------------------------------------------------------------------
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// 0 per query, consistent with setMaxRows(0), which means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return(vMaxNumberOfRecords);
	}
		
	// -----------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Requires a prior successful execute, otherwise vResultSet is null; unknown names raise
		// code 13.
		if (strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE_FMTO"))
			return((java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));
			
		throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}


	
	// -----------------------------------------------------------------------
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	// -----------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			// Closing the old statement also closes the previous ResultSet, so read it first.
			closeStatements();
			prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
		
	}

	// -----------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	// -----------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			// Release runs before the new arguments are stored, so a failure leaves the old ones.
			closeStatements(); 
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

            prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
		
	}

	// -----------------------------------------------------------------------
	public Vector getResults()
	{
		return(vResultSet);
	}

	// -----------------------------------------------------------------------
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			// Recorded without stopping the connection release that follows.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0	= null;

		// Kept because closeConnections resets strError; both messages end up in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	// -----------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Checked before borrowing a connection, so a wrong block count (code 6) holds none.
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// Placeholder 1 is the flag: 1 formats the converted date, 0 formats SYSDATE itself, and
		// any other value matches no decode branch, so fecha comes back NULL.
		String sQueryToken0 = "SELECT decode (? , 1, TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), " +
"0, TO_CHAR(SYSDATE, ? )) as fecha from dual";

		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		



ps0.setMaxRows(0);
	}

	/**
	 * Replaces each non-overlapping occurrence of aOldPattern from left to right; for example
	 * ("aXbXc", "X", "Y") yields "aYbYc".
	 */
	public static String replaceLanguage( 
			  String aInput, 
			  String aOldPattern,
			  String aNewPattern
			) {

		  // An empty pattern returns the input unchanged; without this check indexOf would match
		  // "" at the same index forever.
		  if (aOldPattern.equals("")) {
		    return aInput;
		  }
		  StringBuffer result = new StringBuffer();
		  int startIdx = 0;
		  int idxOld = 0;
		  while ((idxOld = aInput.indexOf(aOldPattern, startIdx))>= 0) {
		    
		    result.append(aInput.substring(startIdx, idxOld));
		    result.append(aNewPattern);
		    
		    // Scanning resumes after the whole match, so text already inserted is never scanned
		    // again.
		    startIdx = idxOld + aOldPattern.length();
		  }
		  // Appends the tail after the last match, or the whole input when nothing matched.
		  result.append(aInput.substring(startIdx));
		  return result.toString();
	}		
	
	
	
	// -----------------------------------------------------------------------
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Borrows only when no connection is held, so repeated opens do not take two.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_SYSDATE_FMTO");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return(bOk);
	}

	// -----------------------------------------------------------------------
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_SYSDATE_FMTO", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed free, so the next open requests a new connection.
			conndbcenope = null;
		}

		return(bOk);
	}

	// -----------------------------------------------------------------------
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;



			vQueryArgument = (Vector)vArguments.get(0);
			// Three arguments are required: the format, the number passed to the conversion
			// function, and the flag. Both numbers are parsed as doubles and truncated to long, so
			// "1.0" still selects the conversion branch.
			if (vQueryArgument.size() != 3)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

// Arguments are bound in reverse order; the format (argument 0) serves both decode branches
ps0.setLong(1, (new Double((String)vQueryArgument.get(2))).longValue());
// With arguments ["DD/MM/YYYY", "5", "1"] the flag binds 1, this binds 5 and both formats bind
// "DD/MM/YYYY", so the result is TO_CHAR(CENBDT_F_SRV_TO_USR_DATE(sysdate, 5), 'DD/MM/YYYY').
ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
ps0.setString(3, (String)vQueryArgument.get(0));
ps0.setString(4, (String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_SYSDATE_FMTO");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

	
			

			// Updated only after the query runs; on failure vResultSet keeps its previous value.
			vResultSet = vResultSetAux;

			return(true);
		}
		catch (SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Non-numeric or non-String arguments end up here as code -2; SQL failures map to -1.
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
