/*
 * Runs one parameterised SELECT on the "dbcenope" connection and gives its ResultSet to the gcqs
 * framework through IExecutorMethod. init stores the argument blocks and the upper-cased language.
 * Each execute overload first closes the previous statement and any pooled connection. prepare
 * then checks the block count, opens a connection and prepares the SQL with the language written
 * into it, and executeQuerys binds the one numeric argument and runs it. The result is kept as a
 * single [query name, ResultSet] pair, which getResultSet and getResults read.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
*
* This class executes the 'CENOPE_MET_TIPOS_ODC_NODO' method.
*
*/
public class  CENOPE_MET_TIPOS_ODC_NODO implements IExecutorMethod{

/**
 * Error text shared by the open and close helpers; each helper resets it on entry, so a caller
 * must save it before calling another helper.
 */
private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies its own connection, after which openConnections and
	 * closeConnections never touch conndbcenope.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public  void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Upper-cased because prepare writes it straight into the SQL in place of LAN_i18N, so
		// "es" ends up as 'ES'.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection is still false, so a connection taken from the pool is
			// returned before it is replaced; once the flag is set it could no longer be freed.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero matches the setMaxRows(0) in prepare, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws   isf.domain.gcqs.NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_TIPOS_ODC_NODO")) {
			// Element 0 is the [query name, ResultSet] pair built by executeQuerys, so index 1 is
			// the ResultSet itself.
			Vector vResultSetTmp = (Vector) vResultSet.get(0);
			return (ResultSet) vResultSetTmp.get(1);
		} else {
			throw new   isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}

	}


	public boolean execute() throws   isf.util.GcqsQuerySystemException {

		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

		return execute(nBrowseMode);
	}


	public boolean execute(int nBrowseMode) throws   isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes the ResultSet it produced, so results from an
			// earlier run can't be read after this.
			closeStatements();
			// Prepare statements
			prepare(nBrowseMode);

			// Execute each query of the method
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws   isf.util.GcqsQuerySystemException {

		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

		return execute(strMethod, vArgumentsParam, nBrowseMode);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws   isf.util.GcqsQuerySystemException {
		try {
			// Close current statements
			closeStatements();

			// Set the requested method
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare statements
			prepare(nBrowseMode);

			// Execute each query of the method
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	public Vector getResults() {
		return vResultSet;
	}


	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
 			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// closeConnections clears strError on entry, so the statement error is saved here and put
		// in front again afterwards; otherwise it would be lost.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Each query needs one argument block, and this method runs exactly one query, so any
		// other count fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		String sQueryToken0 = "SELECT   A.COD_TIPO_ODC,   CENBDT_TRASLATE_VIEWID('O9E', 'DES', A.COD_TIPO_ODC, 'LAN_i18N') AS DESCRIPCION   FROM   CENOPE_RELA_CONFIG_ODC A   WHERE   A.ID_SECUENCIAL_ELEMENTOS =?   AND A.ACTIVO = 1   ORDER BY DESCRIPCION";
		// The language goes inside a quoted SQL literal, so quotes are doubled
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}



/**
 * Replaces every non-overlapping occurrence, scanning left to right, and doesn't rescan inserted
 * text; for example, "X-X" with "X" replaced by "ab" gives "ab-ab".
 */
public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
  // An empty pattern would match at startIdx on every pass without moving forward, so the input is
  // returned unchanged.
  if ( aOldPattern.equals( "" ) ) {
    return aInput;
  }
  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;
  while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 ) {
    result.append( aInput.substring( startIdx, idxOld ) );
    result.append( aNewPattern );
    startIdx = idxOld + aOldPattern.length();
  }
  result.append( aInput.substring( startIdx ) );
  return result.toString();
}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			// Open Connection 'dbcenope'
			try {
				// A connection already held is reused; a pool failure is recorded in strError and
				// reported through the false return.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TIPOS_ODC_NODO");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_TIPOS_ODC_NODO", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing fails, so the next openConnections fetches a new connection
			// from the pool.
			conndbcenope = null;

		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			long lParamNumber = 0;
			Vector vResultSetQuery = null;

			vQueryArgument = (Vector) vArguments.get(0);

			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			lParamNumber = 1;
			// The value arrives as a String, is parsed as a double and then truncated, so "42.9"
			// binds 42; a non-numeric value fails with code -2 through the generic catch.
			ps0.setLong((int) lParamNumber, (new Double((String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_TIPOS_ODC_NODO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query succeeds, so a failed run leaves the previous pair in
			// place, though closeStatements has already closed its ResultSet.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
