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
 * Executor for the single query CENSAP_TEMPLATE_OWNER_LIST, which lists the users that own the
 * template whose id is the one argument. One statement, one connection and the last result are
 * kept in fields, and each call replaces them.
 */
public class CENSAP_TEMPLATE_OWNER_LIST implements IExecutorMethod {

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
		// replacement, and this query text has no such placeholder.
		strLanguageUser  = strLanguage.toUpperCase();
		vArguments    	 = vArgumentValues;
	}

/**
 * Set user database connection
 * @param conn Connection
 */
	public void setConnection(Connection conn) {
		if (conn != null) 	{
			// Runs while bSetConnection is still false, so a connection already taken from the
			// pool is returned first. From then on the caller owns the connection: open and close
			// never fetch or free it.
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
		// One entry per query. 0 matches the setMaxRows(0) in prepare, which JDBC reads as no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;  
	}

/**
 * It returns the result set for one query.
 * @param strQueryName It contains the Query Name
 * @return  A java.sql.ResultSet created by the execute.
 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENSAP_TEMPLATE_OWNER_LIST")) {
			// Valid only after a successful execute, since vResultSet is null before that. Block 0
			// holds the query name at index 0 and the ResultSet at index 1.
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
			// Closing the statement also closes the ResultSet handed out by the previous call. It
			// also releases a pooled connection, so prepare fetches a fresh one.
			closeStatements();
			// Stored before prepare, so prepare's block-count check sees the new vector.
			// Only the first block of the new vector is read, in executeQuerys.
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
		// Cleared even when close failed, so a later call never closes the same statement again.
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

		// Exactly one argument block is required, one per query of this method.
		if (vArguments.size() != 1)  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException (strError);

		sQueryToken0 = "SELECT    O.USER_ID,    U.LOGIN_NAME,    U.NAME   FROM    CENSAP_TEMPLATES_REPORT T,    CENSAP_TEMPLATE_OWNER O,    GCSS_USER U   WHERE    T.ID_TEMPLATE = O.ID_TEMPLATE AND    O.USER_ID = U.USER_ID AND    T.ID_TEMPLATE = ?";

		// Leaves the text unchanged here, because the SQL has no LAN_i18N.
		sQueryToken0 = CENSAP_TEMPLATE_OWNER_LIST.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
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

		// indexOf with an empty pattern matches at the start index every time, so the loop below
		// would never advance.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap, and the search resumes after each
		// match in the input, so inserted text is never rescanned. Example: ("A LAN_i18N B
		// LAN_i18N", "LAN_i18N", "ES") gives "A ES B ES".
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
				// Fetched lazily and kept across executes until closeConnections releases it.
				if (conndbcensap == null) conndbcensap = refPool.getConnection("dbcensap", "CENSAP_TEMPLATE_OWNER_LIST");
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
					refPool.freeConnection("dbcensap","CENSAP_TEMPLATE_OWNER_LIST" ,conndbcensap);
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

			//Execute query CENSAP_TEMPLATE_OWNER_LIST
			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The template id must come as a String. It is parsed as a double and truncated, so
			// "42.9" binds 42 and "1e3" binds 1000, and values above 2^53 lose precision.
			ps0.setLong( 1, (new Double((String)vQueryArgument.get(0))).longValue() );
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_TEMPLATE_OWNER_LIST");
			vResultSetQuery.add(1,ps0.executeQuery());
			// vResultSet is replaced only after the query ran, so a failed call leaves the
			// previous result in place.
			vResultSetAux.add(0, vResultSetQuery);

			//Return the result
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException internalsqlex) {
			throw new GcqsQuerySystemException(-1, internalsqlex.toString());
		} catch (GcqsQuerySystemException engr) {
			throw engr;
		} catch (Exception engrexcp) {
			// A non-numeric string or a non-String argument lands here as code -2.
			throw new GcqsQuerySystemException(-2, engrexcp.toString());
		}
	}

}
