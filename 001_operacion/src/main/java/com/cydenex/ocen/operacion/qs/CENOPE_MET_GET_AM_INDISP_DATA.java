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
 * Query System Class
 */

/**
 * This class executes the named queries which retrieve data from all models (BDM), repositories, etc.
 */
public class CENOPE_MET_GET_AM_INDISP_DATA implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * strLanguage must not be null, or toUpperCase throws. The upper-cased value replaces LAN_i18N
	 * in prepare.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {

		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection held is returned first, while
	 * bSetConnection is still false. From then on the pool is never touched, and the caller owns
	 * closing the supplied connection.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * One entry for the single query; 0 matches setMaxRows(0), meaning no row limit in JDBC.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * This returns the ResultSet stored at [0][1]. Before a successful execute, vResultSet is null
	 * and this throws NullPointerException. Unknown names throw code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_GET_AM_INDISP_DATA")) {
			return (ResultSet)((Vector)(this.vResultSet.get(0))).get(1);
		} else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		boolean bSuccess;
		try {
			closeStatements();
			prepare(nBrowseMode); // Prepara la ejecucion de la query
			bSuccess = executeQuerys();
			return bSuccess;
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs before the new arguments are stored and prepare after, so the
	 * block-count check in prepare sees the new vector.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		boolean bSuccess;

		try {
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			bSuccess = executeQuerys();
			return bSuccess;

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	public java.util.Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * This also closes the ResultSet last returned, so readers must be finished first.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();

		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}

		// Para que el recolector de basura del sistema se encargue de liberar la memoria del statement
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block is expected, matching the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//Obtiene un pool connection para este método pq no existe conexión establecida con dbcenope
		if (!openConnections())
			throw new SQLException(strError);

		// DECODE turns the count of linked OT rows into a flag: 3 gives 1 and 0 gives 0. The join
		// yields one row per CENOPE_INDISP_AM link with the bound ID_AM.
		String sQueryToken0 =  "SELECT INDISP.ID_INDISP,"+
						   " INDISP.COD_INDISP,"+
						   " (CENBDT_TRASLATE_VIEWID('O2H', 'DES',INDISP.COD_CAUSA, 'LAN_i18N')) AS CAUSA,"+
						   " INDISP.COD_CAUSA,"+
						   " INDISP.ENERGIA_PERDIDA,"+
			  				"   \t DECODE ((SELECT COUNT(CENOPE_INDISP_OT.NUM_OT)"+
			  				" FROM CENOPE_INDISP_OT"+
			  				" WHERE CENOPE_INDISP_OT.ID_INDISP = INDISP.ID_INDISP),0,0,1) AS TRABAJOS_ASOCIADOS,"+
			  				"   \t IND_AM.OPTIMIST_LOCK"+
						  "   FROM CENOPE_INDISP_INDISP INDISP, CENOPE_INDISP_AM IND_AM"+
						  "   WHERE INDISP.ID_INDISP = IND_AM.ID_INDISP"+
			  				"   \t AND IND_AM.ID_AM = ?";

		// The language is spliced into the SQL text before preparing, so it is part of the
		// statement string, not a bind parameter.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
	}
	/**
	 * This method replaces a token for the real value of language
	 * i.e. replace LAN_i18N for the user's language
	 * 
	 * @param aInput is the text where some pattern is replaced with a real value
	 * @param aOldPattern is the token to be replaced with language
	 * @param aNewPattern is the real value of language to apply in the query
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

		// An empty pattern returns the input unchanged; without this check, indexOf("") would
		// match at startIdx forever. Example: "'LAN_i18N' 'LAN_i18N'" with "ES" gives "'ES' 'ES'".
		// Inserted text is never rescanned.
		if (aOldPattern.equals("")) return aInput;

		final StringBuffer result = new StringBuffer();

		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );

			//add aNewPattern to take place of oldPattern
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
	 * Method which opens connection related to a pool to perform the query
	 * @return boolean if it is true connections are opened, else however there is some problem
	 */
	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		// Si no se ha establecido una connection, trata de obtenerla del pool
		// de conexiones para hacer una conexion con las bases de datos involucradas
		if (this.bSetConnection == false) {

			// Conexion con la bd dbcenope
			try {
				// A connection is fetched only when none is held, so repeated executes reuse it.
				if (this.conndbcenope == null) {
					// obtiene la conexion con el pool
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_AM_INDISP_DATA");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Method which closes connection related to a pool after to perform the query
	 * @return boolean if it is true connections are closed, else however there is some problem
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is left open and true is returned. Otherwise the reference
		// is cleared even if freeConnection throws.
		if (this.bSetConnection == false) {

			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_AM_INDISP_DATA", this.conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Para que el recolector de basura del sistema se encargue de liberar la memoria de la Connection
			this.conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The argument is a String parsed as a double and then truncated: "12.9" gives 12 and
			// "1e3" gives 1000. Values above 2^53 lose precision, so "9007199254740993" gives
			// 9007199254740992. Null, non-String or unparsable input ends as code -2.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_AM_INDISP_DATA");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assign resultsets to the global result vector
			this.vResultSet = vResultSetAux;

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
