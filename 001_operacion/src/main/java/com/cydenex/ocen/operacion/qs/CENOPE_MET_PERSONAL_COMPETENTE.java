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
 * Executor for CENOPE_QRY_PERSONAL_COMPETENTE. It expects one argument block with one numeric
 * string, the element id bound to the query's single placeholder. Here the browse mode is passed
 * on to the statement.
 */
public class CENOPE_MET_PERSONAL_COMPETENTE implements IExecutorMethod {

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
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}

	/**
	* Sets database Connection instead of using method Pool
	* @param conn Connection
	*/
	public void setConnection(Connection conn) {

		if(conn != null) {

			// Returns any pooled connection first. After this the caller owns the supplied
			// connection, and closeConnections never frees it.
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

vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Gets the ResultSet associated to query name
	* @param strQueryName Query name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		if(strQueryName.equals("CENOPE_QRY_PERSONAL_COMPETENTE")) {
			// Null until an execute succeeds. The ResultSet is closed with ps by closeStatements,
			// so read it before that.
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
	* @param nBrowseMode Browse mode: ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_SCROLL_SENSITIVE (concurrency always read only)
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
	* @param nBrowseMode Browse mode: ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_SCROLL_SENSITIVE (concurrency always read only)
	* @throws GcqsQuerySystemException
	* @return Returns always true (exception is launched if an error is produced)
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Returns the pooled connection before prepare borrows a new one.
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

		// Keeps staff whose accreditation end date, truncated to the day, is today or later. When
		// the global constant OPE_act_filter_personal_competent_by_elem is '0' or missing (NVL
		// gives 0), no element filter applies. Otherwise the row's element must equal the
		// ancestor, of the type named by OPE_station_net, found by walking up from the bound id.
		// That subquery is compared with "=", so it must yield at most one row or the database
		// raises an error.
		sQuery = "SELECT *   FROM CENBDT_PERSONAL_COMPETENTE PC   WHERE TRUNC(PC.FECHA_FIN_ACRED, 'DD') >= TRUNC(SYSDATE, 'DD')   AND (NVL((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_filter_personal_competent_by_elem'), 0) = '0'    OR    (PC.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)))";

		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		// nBrowseMode becomes the result set type; for example, ResultSet.TYPE_SCROLL_INSENSITIVE
		// gives a scrollable cursor. Concurrency stays read only.
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// Replaces every non-overlapping occurrence left to right; an empty pattern returns
			// the input unchanged.
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {

			try {
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PERSONAL_COMPETENTE");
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

	/**
	 * A pooled connection reference is cleared even when freeing it throws; a supplied connection
	 * is never freed or cleared.
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {

			try {
				if(conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PERSONAL_COMPETENTE", conndbcenope);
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

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);

// The argument is checked and bound here rather than in prepare, so a bad value is reported after
// the connection is already open.
Vector vQueryArgument = (Vector)vArguments.get(0);
if(vQueryArgument.size() != 1)
	throw new GcqsQuerySystemException(1, "Invalid number of arguments");
// Parsed as a double, then truncated: "42" binds 42, "42.9" binds 42, "1e3" binds 1000. A
// non-numeric, null or non-String value ends as code -2. Ids above 2^53 may not survive the double
// exactly.
ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PERSONAL_COMPETENTE");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
