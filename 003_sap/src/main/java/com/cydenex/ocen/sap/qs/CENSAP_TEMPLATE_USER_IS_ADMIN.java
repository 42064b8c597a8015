package com.cydenex.ocen.sap.qs;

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
 * Executor for the single query CENSAP_TEMPLATE_USER_IS_ADMIN. It yields a row holding 1 for each
 * CENSAP_TEMPLATE_ADMIN entry with the given user id, and an empty result set when there is none.
 * One statement, one connection and the last result are kept in fields, and each call replaces
 * them.
 */
public class CENSAP_TEMPLATE_USER_IS_ADMIN implements IExecutorMethod {

/**
 * It represents a global error message
 */
	private String		strError	= null;

/**
 * It contains the method name
 */
	private String		strMethodName	= null;

/**
 * Method input arguments
 */
	private Vector		vArguments	= null;

/**
 * It contains the final result to be sent back like a result for every query
 */
	private Vector		vResultSet	= null;

/**
 * Boolean variable to know if already the connection
 * has been provided or must be created.
 */
	private boolean bSetConnection  = false;

/**
 * It contains the user's language
 */
	private String		strLanguageUser	= null;

/**
 * Query PreparedStatement OPTIMIZED to execute several time
 * but changing one or more parameters.
 */
	private PreparedStatement ps0   = null;

/**
 * Pool of connections
 */
	private Pool		refPool  = Pool.getInstance();

/**
 * Connection to the database connection dbcensap
 */
	private Connection		conndbcensap  = null;


/**
 * It initializes the method executor. This is the first method to invoke for execute a method.
 * @param strMethod Method Name
 * @param vArgumentValues Arguments for every query.
 * @param lUserId  The user id.
 * @param strUserName  The user login name.
 * @param lProfileId  The profile id.
 * @param strLanguage  The user language, it replaces the LAN_i18N placeholder of the query.
 * @param strCountry  The user country.
*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName 	 = strMethod;
		// Throws NullPointerException when no language is given. The value only feeds the LAN_i18N
		// replacement, which this query does not contain.
		strLanguageUser  = strLanguage.toUpperCase();
		vArguments    	 = vArgumentValues;
	}

/**
 * Set user database connection
 * @param conn Connection
 */
	public void setConnection(Connection conn) {
		if (conn != null) 	{
			// Runs while bSetConnection is still false, so a pooled connection already held is
			// returned first. Afterwards the caller owns the connection, and open and close leave
			// it alone.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

/**
 * It returns an array Vector with the maximum number of records for every query
 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector (1);
		// One entry per query. 0 agrees with setMaxRows(0), meaning no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;  
	}

/**
 * It returns the result set for one query.
 * @param strQueryName It contains the Query Name
 * @return  A java.sql.ResultSet created by the execute.
 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENSAP_TEMPLATE_USER_IS_ADMIN")) {
			// Valid only after a successful execute, since vResultSet is null before that. Index 0
			// of the block is the query name and index 1 the ResultSet.
			return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13, strQueryName);  
	}

/**
 * It executes the queries for the input parameters with a forward only result set.
 * @return  boolean true if the method was executed, errors are thrown as GcqsQuerySystemException.
 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

/**
 * It executes the queries for the input parameters.
 * @param nBrowseMode Result set type used to prepare the statement.
 * @return  boolean true if the method was executed, errors are thrown as GcqsQuerySystemException.
 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try	{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException engrclse) {
			throw engrclse;
		} catch (SQLException internalsqlex) {
			throw new GcqsQuerySystemException(-1, internalsqlex.toString());
		}
	}

/**
 * It closes the previous statements and executes the queries with a new method name and parameters,
 * using a forward only result set.
 * @param strMethod  New method name to execute.
 * @param vArgumentsParam  New parameters to execute.
 * @return  boolean true if the method was executed, errors are thrown as GcqsQuerySystemException.
 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		  throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

/**
 * It closes the previous statements and executes the queries with a new method name and parameters.
 * @param strMethod  New method name to execute.
 * @param vArgumentsParam  New parameters to execute.
 * @param nBrowseMode Result set type used to prepare the statement.
 * @return  boolean true if the method was executed, errors are thrown as GcqsQuerySystemException.
 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException  {
		try	{
			// Closing the statement also closes the ResultSet from the previous call, and a pooled
			// connection is released here and fetched again by prepare.
			closeStatements();
			// Stored before prepare, so prepare's block-count check applies to the new
			// vector.
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException engrclse) {
			throw engrclse;
		} catch (SQLException internalsqlex) {
			throw new GcqsQuerySystemException(-1, internalsqlex.toString());
		}
	}

/**
 * It returns the vectors with the results of the queries.
 * @return  java.util.Vector It contains the results.
 */
	public Vector getResults() {
		return vResultSet;
	}

/**
 * It closes the statements previously opened
 */
	public void closeStatements() throws SQLException {

		strError  = new String();
		boolean bError = false;

		try	{
			if (ps0!=null)	ps0.close();
		} catch (SQLException internalsqlex) {
			strError = strError + "Msg=" + internalsqlex.getMessage() +
			", Error code=" + internalsqlex.getErrorCode() + ", State=" + internalsqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so it is never closed twice.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException (strError);
	}

/**
 * Prepare all the statements with the parameters and languages, being necessary
 * @param nBrowseMode Result set type used to prepare the statement.
 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		String sQueryToken0 = null;

		// One argument block is required, one per query of this method.
		if (vArguments.size() != 1)  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException (strError);

		sQueryToken0 = "SELECT 1 AS USER_IS_ADMIN FROM CENSAP_TEMPLATE_ADMIN WHERE USER_ID = ?";

		// No LAN_i18N occurs in this SQL, so the text is unchanged.
		sQueryToken0 = CENSAP_TEMPLATE_USER_IS_ADMIN.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcensap.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

/**
 * Replace every occurrence of one string by another in the input string
 * @param aInput It contains the input string 
 * @param aOldPattern It contains the string to search
 * @param aNewPattern It contains the replacement
 */
	public static String replaceLanguage(String aInput, String aOldPattern,  	String aNewPattern) {

		// An empty pattern would match at the same index forever, so the input is returned as is.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Non-overlapping, left to right, and inserted text is not rescanned. Example: ("X
		// LAN_i18N", "LAN_i18N", "EN") gives "X EN".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

/**
 * Open the connnections of the method
 * @return boolean OK or not of Open the connnections of the method
 */
	private boolean openConnections()  {

		boolean bOk = true;
		strError    = new String();

		if (!bSetConnection) {
			try	{
				// Fetched only when none is held, then reused across executes.
				if (conndbcensap == null) conndbcensap = refPool.getConnection("dbcensap", "CENSAP_TEMPLATE_USER_IS_ADMIN");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

/**
 * Close the connnections of the method
 * @return boolean OK or not of Close the connnections of the method
 */
	private boolean closeConnections()  {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try	{
				if (conndbcensap != null)
					refPool.freeConnection("dbcensap","CENSAP_TEMPLATE_USER_IS_ADMIN" ,conndbcensap);
				} catch (Exception excp) {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
			}

			// Dropped even if freeConnection failed, so the next open asks the pool again.
			conndbcensap = null;
		}

		return bOk;
	}

/**
 * Execute all the querys of this method, with its arguments blocks.
 * All the result sets are moved to the "vResultSet"
 * @return boolean true if the execution was OK, errors are thrown as GcqsQuerySystemException.
 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try	{
			Vector vResultSetAux      = new Vector(1);
			Vector vResultSetQuery    = null;
			Vector vQueryArgument = null;

			//Execute query CENSAP_TEMPLATE_USER_IS_ADMIN
			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The user id must be a String. Parsing through Double truncates, so "7.8" binds 7 and
			// "2e2" binds 200, and ids above 2^53 lose precision.
			ps0.setLong( 1, (new Double((String)vQueryArgument.get(0))).longValue() );
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_TEMPLATE_USER_IS_ADMIN");
			vResultSetQuery.add(1,ps0.executeQuery());
			// vResultSet changes only after the query ran, so a failure keeps the earlier result.
			vResultSetAux.add(0, vResultSetQuery);

			//Return the result
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException internalsqlex) {
			throw new GcqsQuerySystemException(-1, internalsqlex.toString());
		} catch (GcqsQuerySystemException engr) {
			throw engr;
		} catch (Exception engrexcp) {
			// A non-numeric or non-String argument ends up here as code -2.
			throw new GcqsQuerySystemException(-2, engrexcp.toString());
		}
	}

}
