package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_CAUSES_INGE_DEGE_SECOND_LEVEL. The statement, and a pool
 * connection if one is used, stay open after execute so the ResultSet can be read; closeStatements
 * releases both.
 */
public class CENOPE_MET_CAUSES_INGE_DEGE_SECOND_LEVEL implements isf.domain.gcqs.IExecutorMethod {
	
	/* Global variables */
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
	/* Preparate statements and connections */
	private PreparedStatement ps0 = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;
	
	/**
	*
	* Initialize variables
	* 
	* @param strMethod 		Name of the method to execute
	* @param vArgumentValues	Arguments for methods
	* @param lUserId		Id of the logged user
	* @param strUserName		Name of the logged user
	* @param lProfileId		Id of the logged user profile
	* @param strLanguage	User language
	* @param strCountry		User country
	*
	*/
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
							  String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Quotes are doubled because the language is embedded in a SQL literal
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	
	/**
	* 
	* Set the connection to use by the query. If the parameter is null the connection is obtained from the pool
	*
	* @param conn	Connection to BBDD in which to execute the queries
	*/
	public void setConnection (Connection conn) {
		// A null connection is ignored. Any held pool connection is returned first. From then on
		// this object never touches the pool, so the caller owns and closes the supplied
		// connection.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	*
	* Maximum number of records of each query. If it does not have limit the number is 0.
	*
	* @return Number of record max for each query (0, without limit)
	*/
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		// One entry per query; 0 matches setMaxRows(0) and means no row limit.
		vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	*
	* Returns the result of the specified query
	*
	* @param strQueryName		Name of the query whose results it is required (QS name)
	* @return java.sql.ResultSet	Results of the query
	* @exception NameNotFoundException	When the query does not exist.
	*/
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this query name is known. Asking for it before a successful execute fails with a
		// NullPointerException, since vResultSet is still null.
		if (strQueryName.equals("CENOPE_QRY_CAUSES_INGE_DEGE_SECOND_LEVEL"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}
	
	/**
	*
	* Launches the execution of queries to the database using as arguments those received in init method.
	* The format used for the execution of queries is ResultSet.TYPE_FORWARD_ONLY and ResultSet.CONCUR_READ_ONLY
	*
	* @return true if there aren't errors, false otherwise
	* @exception GcqsQuerySystemException		QuerySystem exception
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	*
	* Launches the execution of queries to the database using as arguments those received in init method.
	*
	* @param nBrowseMode 	How to access the results through the ResultSet. 
	*						For static queries a TYPE_FORWARD_ONLY CONCUR_READ_ONLY is recommended as it increases performance.
	*						For browse queries a TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE is recommended but note that the speed decreases considerably.
	* @return true if there aren't errors, false otherwise
	* @exception GcqsQuerySystemException	QuerySystem exception
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} 
		catch (GcqsQuerySystemException sqex) {
			throw sqex;		
		}
		catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	}
	
	/** 
	* 
	* Launches the execution of a method using as arguments those received by parameter.
	*
	* @param strMethod 		Name of the method to execute
	* @param vArgumentsParam 	Arguments for methods
	* @return true if there aren't errors, false otherwise
	* @exception GcqsQuerySystemException	QuerySystem exception
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {	
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	*
	* Launches the execution of a method using as arguments those received by parameter.
	*
	* @param strMethod 		Name of the method to execute
	* @param vArgumentsParam 	Arguments for methods
	* @param nBrowseMode 	How to access the results through the ResultSet. 
	*						For static queries a TYPE_FORWARD_ONLY CONCUR_READ_ONLY is recommended as it increases performance.
	*						For browse queries a TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE is recommended but note that the speed decreases considerably.
	* @return true if there aren't errors, false otherwise
	* @exception GcqsQuerySystemException	QuerySystem exception
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first returns any pool connection, so prepare fetches a fresh one; a
			// supplied connection is kept.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();		
		} 
		catch (GcqsQuerySystemException sqex) {
			throw sqex;		
		}
		catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	}
	
	/**
	*
	* Returns the results of all executed queries
	*
	* @return java.util.Vector	Results
	*/
	public java.util.Vector getResults() {
			return vResultSet;
	}
	
	/**
	*
	* Closes all prepared statements and connections in the method
	*
	* @exception java.sql.SQLException	SQL exceptions
	*/
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
				
		try {
			// Closing the statement also closes the ResultSet from getResultSet, so reading must
			// be finished before this call.
			if (ps0 != null)  ps0.close();
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the same statement is not closed again later.
		ps0 = null;
		
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError) throw new java.sql.SQLException(strError);
		if (!bConnOk) throw new java.sql.SQLException(strError);
	}
	
	/**
	 * 
	 * Opens the connection and prepares the statement of the query
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// One argument block per query; its two values are checked in executeQuerys.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new java.sql.SQLException(strError);

		// The WHERE clause is a single optional filter: 0 in the first placeholder returns every
		// module, otherwise only rows whose ID_COMUN_MODULOS equals the second. For example,
		// arguments 3,3 keep module 3. The ORDER BY names the table column, so rows sort by the
		// stored DES_CAUSA, not by the translated text.
		String strQueryToken0 = "SELECT "
			+"   CENOPE_COMUN_CAUSA_INGE_DEGE.ID_CAUSA, "
			+"   CENOPE_COMUN_CAUSA_INGE_DEGE.ID_COMUN_MODULOS, "
			+"  CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA_INGE_DEGE.DES_CAUSA, 'LAN_i18N')DES_CAUSA "
			+"  FROM "
			+"   CENOPE_COMUN_CAUSA_INGE_DEGE "
			+"  WHERE "
			+"   0 = ? OR ID_COMUN_MODULOS = ? "
			+"  ORDER BY "
			+"   CENOPE_COMUN_CAUSA_INGE_DEGE.ID_COMUN_MODULOS, "
			+"   CENOPE_COMUN_CAUSA_INGE_DEGE.DES_CAUSA";
		// Each 'LAN_i18N' literal becomes the user language, for example 'EN'. It is text in the
		// SQL, not a bind parameter.
		strQueryToken0 = replaceLanguage(strQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(strQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}
	
	/**
	*
	* Replace the oldPattern string for the string newPattern
	* 
	* @param aInput		String in which you want to replace
	* @param aOldPattern	Pattern looked for
	* @param aNewPattern	Pattern by which it replaces
	* @return			String with the aOldPattern string replaced by aNewPattern string
	*/
	public static String replaceLanguage( String aInput,
											String aOldPattern,
											String aNewPattern) {

		// An empty pattern would keep matching at the same index without advancing, so the input
		// is returned unchanged.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replacement runs left to right without overlap and resumes in the input after each
		// match, so inserted text is not searched again.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	/**
	*
	* Opens all connections of the method
	* 
	* @return true if there aren't errors, false otherwise
	*/
	private boolean openConnections() {		
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				// An existing pool connection is reused. Failure is reported as false with the
				// message in strError.
				if (conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_SECOND_LEVEL");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	*
	* Closes all connections of the method 
	* 
	* @return true if there aren't errors, false otherwise
	*/
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_SECOND_LEVEL", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Cleared even if freeing failed, so the same connection is never freed twice.
			conndbcenope = null;
		}
		return bOk;
	}
	
	/**
	* 
	* Execution of all queries of this method returning the results.
	*
	* @return true if there aren't errors, false otherwise
	* @exception GcqsQuerySystemException	QuerySystem exception
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);			 	

			// Exactly two values are expected, one for each placeholder.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			
			// Values are Strings parsed as doubles and truncated, so "4.7" binds 4. Text that is
			// not a number, or a null, ends as code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CAUSES_INGE_DEGE_SECOND_LEVEL");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
		
			// Only a successful run replaces vResultSet; on failure the previous results stay.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException gcqssex) {
			throw gcqssex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());		
		}
	}
	
}
