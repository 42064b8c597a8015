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

/**
 * Runs one fixed query with no parameters on the dbcenope pool and exposes its result set under
 * the name "CENOPE_GET_ATTR_DET". The connection is either taken from the pool in prepare and
 * handed back by closeStatements, or supplied through setConnection. A supplied connection belongs
 * to the caller and is never returned to the pool by this class.
 */
public class CENOPE_GET_ATTR_DET implements IExecutorMethod {

	/**
	 * Error message to be returned when causing exception.
	 */
	private String strError = null;
	
	/**
	 * Current method name.
	 */
	private String strMethodName = null;
	
	/**
	 * Vector that contains the arguments to the compiled queries.
	 */
	private Vector vArguments = null;
	
	/**
	 * Vector that contains the ResultSets obtained after execute queries.
	 */
	private Vector vResultSet = null;

	/**
	 * True when the connection has been supplied through setConnection.
	 */
	private boolean bSetConnection = false;

	/**
	 * String with the current language of the user.
	 */
	private String strLanguageUser = null;

	/**
	 * Statement prepared to execute SQL queries.
	 */
	private PreparedStatement preparedStatement = null;
	
	/**
	 * Single reference to Connection Pool.
	 */
	private Pool refPool = Pool.getInstance();
	
	/**
	 * dbcenope connection container.
	 */
	private Connection conndbcenope = null;

	/***************************************************************************
	* This method initialize the object with method name and the arguments to
	* execute it.
	*
	* @param strMethod Method to call.
	* @param vArgumentValues Arguments of arguments block of the method.
	* @param lUserId Id of the user.
	* @param strUserName User's name.
	* @param lProfileId Profile Id of the user.
	* @param strLanguage Current user's language.
	* @param strCountry Current user's country.
	***************************************************************************/

	public void init(String strMethod
					,Vector vArgumentValues
					,long lUserId
					,String strUserName
					,long lProfileId
					,String strLanguage
					,String strCountry) {
	
		strMethodName = strMethod;
		// Upper-cased here because this value is pasted into the SQL text in place of each
		// LAN_i18N marker. A null language fails here with NullPointerException.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;

	} // End init

	/***************************************************************************
	*	This method sets the connections.
	*
	* @param conn The connection to use.
	***************************************************************************/

	public void setConnection(Connection conn) {

		// A null connection is ignored and pool mode stays as it was. Any pool connection already
		// held is released first, because once bSetConnection is true closeConnections no longer
		// hands connections back to the pool.
		if(conn != null) {
			closeConnections();
			conndbcenope = conn;
			// Set the boolean with TRUE value.	
			bSetConnection = true;
		}
	} // End of setConnection

	/***************************************************************************
	*	This method return the max rows of the queries of this object.
	*
	*	@return VECTOR with MAX ROWS of each query.
	***************************************************************************/

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query. The 0 matches setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;

	} // End getMaxNumberOfRecords

	/***************************************************************************
	*	This method is searching the result sets with name passed by param.
	*
	* @param strQueryName name of the result set to search.
	*
	* @return resultSet that contains the data.
	*
	* @exception NameNotFoundException If resultset name is not found.
	***************************************************************************/

	public ResultSet getResultSet(String strQueryName)  throws NameNotFoundException {

		// Only this exact name is known. Block 0 of the results is [query name, ResultSet], so
		// index 1 is the set. Calling this before a successful execute fails on the still-null
		// vResultSet.
		if(strQueryName.equals("CENOPE_GET_ATTR_DET")) {
			return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}

	} // End getResultSet

	/***************************************************************************
	*	This method is to execute queries with forward only mode.
	*
	*	@return boolean, true if the execution of queries is correct.
	*
	* @exception GcqsQuerySystemException exception that represents a generic database errors.
	***************************************************************************/

	public boolean execute()  throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	} // End execute

	/***************************************************************************
	*	This method is to call execute the compiled queries.
	*
	*	@return boolean, true if the execution of compiled queries is correct.
	*
	* @exception GcqsQuerySystemException exception that represents a generic database errors.
	***************************************************************************/

	public boolean execute(int nBrowseMode)  throws GcqsQuerySystemException {
		
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch( GcqsQuerySystemException ex ) {
			// Rethrown unchanged so its own code (6 or 1) is not replaced by the generic -1.
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	} // End execute

	/***************************************************************************
	*	This method is to call the compiled queries with the method and arguments
	* block passed.
	*
	* @param strMethod Name of the compiled quertys to execute.
	* @param vArgumentsParam Arguments to execute the compiled quertys.
	*
	*	@return boolean, true if the execution of compiled queries is correct.
	*
	* @exception GcqsQuerySystemException exception that represents a generic database errors.
	***************************************************************************/

	public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	} // End execute

	/***************************************************************************
	*	This method is to call the compiled queries with the method and arguments
	* block passed.
	*
	* @param strMethod Name of the compiled quertys to execute.
	* @param vArgumentsParam Arguments to execute the compiled quertys.
	*
	*	@return boolean, true if the execution of compiled queries is correct.
	*
	* @exception GcqsQuerySystemException exception that represents a generic database errors.
	***************************************************************************/

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)  throws GcqsQuerySystemException {
		
		try {
			// Releases the previous statement and any pool connection before preparing again. A
			// failure while closing aborts the call and is reported as code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch( GcqsQuerySystemException ex ) {
			throw ex;
		} catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	} // End execute

	/***************************************************************************
	*	This method is returning the results.
	*
	*	@return VECTOR with the results.
	***************************************************************************/

	public Vector getResults() {

		return vResultSet;

	} // End getResults

	/***************************************************************************
	*	Close the pereparedStatement and the connecions.
	*
	* @exception SQLException In case of closing error.
	***************************************************************************/

	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if(preparedStatement != null) {
				preparedStatement.close();
			}
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call never closes the same statement twice.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) {
			throw new SQLException(strError);
		}
	} // End of closeStatements

	/***************************************************************************
	* Prepare the statement for the query.
	*
	* @param nBrowseMode Query browse mode.
	***************************************************************************/ 

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Check the number of blocks and queries.
		if(vArguments.size() != 1) {
		// Exactly one argument block is expected, one for the single query this class runs.
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Try to open the connections and verify that everything is OK.
		if(!openConnections()) {
			throw new SQLException(strError);
		}

		// Prepare the query and replace languages if necessary.
		String sqlText = "SELECT VALOR CODIGO,   CENBDT_TRASLATE_TEXT(DES_ATTR_VAL,'LAN_i18N') AS DESCRIPCION,  COD_ATTR    FROM CENBDM_MEDICIONES_ATTR_DET";
                    // Every LAN_i18N marker becomes the user's language, e.g. language "es" turns
                    // 'LAN_i18N' into 'ES'.
                    sqlText = replaceLanguage(sqlText, "LAN_i18N", strLanguageUser);

		// nBrowseMode becomes the result set type, which is forward-only when called from
		// execute(). Concurrency is always read-only.
		preparedStatement = conndbcenope.prepareStatement(sqlText, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	
		// Set max rows to 0 (no limit).
		preparedStatement.setMaxRows(0);
	} // End of prepare

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right, e.g. ("x'P'y'P'", "P",
	 * "ES") gives "x'ES'y'ES'".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at startIdx on every pass without moving it forward, so the
		// loop would never end.
		if(aOldPattern.equals(""))
	
		{
			return aInput;
		}  
 
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
 
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	/***************************************************************************
	*	This method is getting the connections to database.
	*
	*	@return boolean, true if everything is OK, false if any exception
	* occurred.
	***************************************************************************/

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		// Nothing is fetched when a connection was supplied, and a pool connection already held is
		// reused. A failure is reported as false, with the reason in strError.
		if(!bSetConnection) {
			try {
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_GET_ATTR_DET");
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;

	} // End of openConnections

	/***************************************************************************
	*	This method close the connections.
	*
	*	@return boolean, true if everything is all right, false in other case.
	***************************************************************************/

	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();

		// A connection from setConnection is left open because the caller owns it.
		if(!bSetConnection) {
			try {
				if(conndbcenope != null) {
					refPool.freeConnection("dbcenope","CENOPE_GET_ATTR_DET", conndbcenope);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection threw, so the next openConnections asks the pool for
			// a new one.
			conndbcenope = null;
		}
		return bOk;

	} // End of closeConnections

	/***************************************************************************
	*	This method execute the queries included in this object.
	*
	* @return boolean, true if everything is all right.
	*
	* @exception GcqsQuerySystemException If an exception occurs during SQL.
	***************************************************************************/

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector vResultSetAux;
		Vector vResultSetQuery;
		Vector vQueryArgument;

		try {
			vResultSetAux = new Vector(1);
				vQueryArgument = (Vector)vArguments.get(0);

				// The query has no placeholders, so the block must be an empty Vector. A block of
				// another type fails the cast and is reported as code -2.
				if(vQueryArgument.size() != 0) {
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				}

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_GET_ATTR_DET");
				vResultSetQuery.add(1, preparedStatement.executeQuery());
			// The member is assigned only after executeQuery succeeded, so a failed run leaves the
			// previous results in place.
			vResultSetAux.add(0, vResultSetQuery);

			// The vector local is assigned to member Vector.
			vResultSet = vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			// Rethrown before the catch-all so code 1 for a wrong argument count is kept instead
			// of becoming -2.
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	} // End of executeQuerys

} // End of CENOPE_GET_ATTR_DET class
