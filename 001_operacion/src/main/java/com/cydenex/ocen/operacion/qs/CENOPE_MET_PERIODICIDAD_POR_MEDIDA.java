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

/**
 * Executor for the single query CENOPE_QRY_PERIOCIDAD_POR_MED. It expects exactly one argument
 * block holding exactly one String[] of measure codes. It borrows a "dbcenope" connection from the
 * pool unless one is supplied through setConnection.
 */
public class CENOPE_MET_PERIODICIDAD_POR_MEDIDA implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	* Initializes the executor
	* @param strMethod Name of the executor method/function
	* @param vArgumentValues Vector of Vector with arguments values (must coincide with blocks definition)
	* @param lUserId User identifier
	* @param strUserName User name
	* @param lProfileId Application profile identifier
	* @param strLanguage Language code associated to application access
	* @param strCountry Country code associated to application access
	*/

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// A null language throws NullPointerException here; the upper-cased code is later written
		// into the SQL text.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;

	}

	/**
	* Sets database Connection instead of using method Pool
	* @param conn Connection
	*/
	public void setConnection(Connection conn) {

		if(conn != null) {

			// Any pooled connection is returned first. Once bSetConnection is true,
			// openConnections and closeConnections leave the supplied connection alone, so the
			// caller keeps ownership of it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Returns a vector with max number of rows per cursor executed inside query part
	*/
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

// 0 mirrors setMaxRows(0) in prepare, which in JDBC means no row limit.
vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Gets the ResultSet associated to query name
	* @param strQueryName Query name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		if(strQueryName.equals("CENOPE_QRY_PERIOCIDAD_POR_MED")) {
			// vResultSet is null until an execute succeeds, so an earlier call throws
			// NullPointerException. The ResultSet is closed along with ps by closeStatements, so
			// read it first.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	* Execute query (uses TYPE_FORWARD_ONLY, CONCUR_READ_ONLY)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute query
	* @param nBrowseMode Browse mode (the result set type of the statement, which is read only)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Execute query (uses TYPE_FORWARD_ONLY, CONCUR_READ_ONLY)
	* @param vArgumentsParam Vector of Vector with arguments values (must coincide with blocks definition)
	* @param strMethod name of the method/function
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute query
	* @param vArgumentsParam Vector of Vector with arguments values (must coincide with blocks definition)
	* @param strMethod name of the method/function
	* @param nBrowseMode Browse mode (the result set type of the statement, which is read only)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Closes the previous statement and returns a pooled connection, so prepare borrows a
			// fresh one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Returns ResultSet vector (all ResultSets executed) note that all vectors have two elements:
	*
	*     vResult[n]: Query name
	*     vResult[n+1]: ResultSet
	*
	*/
	public Vector getResults() {

		return vResultSet;
	}

	/**
	* Close Statements
	* @throws SQLException
	*/
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if(ps != null) ps.close();
		}
		catch(SQLException sqlex) {

			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
			sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even if close failed, so a later prepare never reuses the old statement.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		String sQuery;

		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if(!openConnections()) throw new SQLException(strError);

		// Periods whose EQV_REF_SS_F is at least the largest EQV_REF_SS_F among the periods of the
		// given measures. 'LAN_i18N' is a marker replaced below, and the IN ( ? ) list is filled
		// from the array argument.
		sQuery = "SELECT \"CENBDT_PERIODO\".\"COD_PERIODO\",    CENBDT_TRASLATE_TEXT (\"CENBDT_PERIODO\".\"DES_PERIODO\", 'LAN_i18N')\"DES_PERIODO\"    FROM \"CENBDT_PERIODO\"    WHERE \"CENBDT_PERIODO\".\"EQV_REF_SS_F\" >= (    SELECT MAX( \"CENBDT_PERIODO\".\"EQV_REF_SS_F\" )     FROM \"CENBDM_MEDIDAS\",    \"CENBDT_PERIODO\"    WHERE ( \"CENBDM_MEDIDAS\".\"COD_PERIODO\" = \"CENBDT_PERIODO\".\"COD_PERIODO\" ) AND    ( ( \"CENBDM_MEDIDAS\".\"COD_MEDIDA\" IN ( ? ) ) ) )";

		// For language "es" the call becomes CENBDT_TRASLATE_TEXT(..., 'ES').
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

Vector vQueryArgument = (Vector)vArguments.get(0);

if(vQueryArgument.size() != 1)
	throw new GcqsQuerySystemException(1, "Invalid number of arguments");

boolean bArrayExpected = false;

try {

	PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

	// Set before the cast, so a non-array argument is reported as code 11.
	bArrayExpected = true;

// An empty array is rejected with code 19, since "IN ( )" is not valid SQL.
if(((String[])vQueryArgument.get(0)).length > 0)
	ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
else
	throw new GcqsQuerySystemException(19, "Empty arrays not allowed");


	try {
		// The statement takes nBrowseMode as its type and is read only.
		ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	catch(NotEnoughArgumentsException neaex) {
		throw new SQLException(neaex.toString());
	}

}
catch(ClassCastException ex) {

	throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
}

	}

	/**
	 * Replaces every non-overlapping occurrence from left to right: ("a X b X", "X", "ES") gives
	 * "a ES b ES". An empty pattern returns the input unchanged, because indexOf would match it at
	 * every position and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			// Resuming after the match keeps inserted text from being rescanned, so replacing "A"
			// with "AA" still ends.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Borrows only when no connection is held and fails only when the pool throws, leaving the
	 * message in strError. Does nothing for a supplied connection.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {

			try {
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PERIODICIDAD_POR_MEDIDA");
				}
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() +
				 "\r\n";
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
				if(conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PERIODICIDAD_POR_MEDIDA", conndbcenope);
				}
			}
			catch(Exception excp){
				strError += "Msg=" + excp.getMessage() +
				"\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Stores a one-element vector holding [query name, ResultSet], the layout getResultSet reads.
	 * SQL errors map to code -1, anything else to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PERIOCIDAD_POR_MED");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
