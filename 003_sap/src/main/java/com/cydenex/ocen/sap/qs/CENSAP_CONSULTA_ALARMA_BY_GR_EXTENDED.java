/*
 * Runs one read-only query that lists the measures of one measure group, with alarm limits, a
 * notification address and origin, parameter and unit descriptions translated into the user's
 * language, and returns the ResultSet under a fixed query name. init, or the three-argument
 * execute, stores the arguments. execute closes any earlier statement and pooled connection,
 * prepare takes a connection and builds the statement, and executeQuerys binds the group id and
 * stores the result. Statement, connection, arguments and error text are per-instance state, so a
 * pooled connection stays held until closeStatements or the next execute.
 */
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
 * GC Query System
 */
public class CENSAP_CONSULTA_ALARMA_BY_GR_EXTENDED implements IExecutorMethod
{
	// ------------------------------------------------------------------------
	// ATRIBUTES
	// ------------------------------------------------------------------------
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector of argument blocks: prepare requires exactly one block, and executeQuerys
	 * requires that block to hold exactly one value, the group id as a String.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful executeQuerys, then a one-element Vector whose element is a
	 * two-element Vector holding the query name and its ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * Set once setConnection accepts a caller's connection and never cleared, so from then on
	 * openConnections and closeConnections leave that connection alone and the pool is not touched
	 * again.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased copy of the language from init, substituted for every LAN_i18N placeholder in
	 * the SQL text.
	 */
	private String strLanguageUser = null;
	/**
	 * Under JDBC, closing this statement also closes the ResultSet it produced, so a result from
	 * one execute stops being readable once closeStatements or the next execute runs.
	 */
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either a pooled connection fetched by openConnections or the caller's connection from
	 * setConnection.
	 */
	private Connection conndbcensap = null;

	// ------------------------------------------------------------------------
	// INIT
	// ------------------------------------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// strLanguage must be non-null, since toUpperCase is called on it; for example "es" is
		// stored as "ES".
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}

	// ------------------------------------------------------------------------
	// SET CONNECTION
	// ------------------------------------------------------------------------
	@SuppressWarnings("unused")
	public void setConnection(Connection conn)
	{
		if (conn != null) {
			// Any pooled connection held so far goes back to the pool first, because once the flag
			// is set closeConnections would no longer release it.
			closeConnections();
			this.conndbcensap = conn;
			this.bSetConnection = true;
		}
	}

	// ------------------------------------------------------------------------
	// GET MAX NUMBER OF RECORDS
	// ------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry, 0, for the single query this class runs.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	// ------------------------------------------------------------------------
	// GET RESULTSET
	// ------------------------------------------------------------------------
	@SuppressWarnings("deprecation")
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// FOUND QUERY
		if (strQueryName.equals("CENSAP_CONSULTA_ALARMA_BY_GR_EXTENDED")) {
			// Needs a successful execute first; it returns the ResultSet from the name and
			// ResultSet pair that executeQuerys stored.
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		} else {
			// Any other name is rejected, including the same name in a different case, because
			// equals is case-sensitive.
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	// ------------------------------------------------------------------------
	// EXUCTE (NON SCROLLABLE QUERIES)
	// ------------------------------------------------------------------------
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// ------------------------------------------------------------------------
	// EXECUTE (SCROLLABLE QUERIES) 'nBrowseMode' REPRESENTS THE TYPE OF THE
	// RESULTSET
	// ------------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Runs first, so the previous statement is closed and any pooled connection is
			// returned before prepare asks for a new one; if this cleanup fails, the new query is
			// never run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			// SQL failures from cleanup or prepare are wrapped with code -1 and the exception
			// text, while argument-count errors pass through with their own codes.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	// ------------------------------------------------------------------------
	// EXECUTE (NON SCROLLABLE QUERIES)
	// ------------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	// ------------------------------------------------------------------------
	// EXECUTE (SCROLLABLE QUERIES) 'nBrowseMode' REPRESENTS THE TYPE OF THE
	// RESULTSET
	// ------------------------------------------------------------------------
	@SuppressWarnings("unused")
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			// Stored before prepare checks this.vArguments.
			this.strMethodName = strMethod;
			// These arguments replace the ones given to init; the language still comes from init.
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	// ------------------------------------------------------------------------
	// GET RESULTS (RESULTSET WITH NAME)
	// ------------------------------------------------------------------------
	public Vector getResults()
	{
		return this.vResultSet;
	}

	// ------------------------------------------------------------------------
	// CLOSE STATEMENTS
	// ------------------------------------------------------------------------
	public void closeStatements() throws java.sql.SQLException
	{
		// Reset so the text built here describes only this call.
		this.strError = new String();
		boolean bError = false;
		try {
			if (this.ps != null) {
				this.ps.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps = null;
		// Saved because closeConnections resets strError to an empty string before adding its own
		// message.
		String strStmtError = this.strError;
		boolean bConnOk = closeConnections();
		this.strError = strStmtError + this.strError;
		if (!bError) {
			// The connection has been released even if the statement failed to close. On either
			// failure an SQLException with the collected text is thrown, the statement message
			// ahead of the pool's.
			if (bConnOk) {
				return;
			}
		}
		// Reached when the statement close failed, the pool release failed, or both; when both
		// fail, the statement line comes first and the pool line follows.
		throw new java.sql.SQLException(this.strError);
	}

	// ------------------------------------------------------------------------
	// PRIVATE METHODS
	// ------------------------------------------------------------------------
	// ------------------------------------------------------------------------
	// PREPARE
	// ------------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{

		// CHECKS THE NUMBER OF ARGUMENTS
		if (this.vArguments.size() != 1) {
			// This class runs one query, so it takes exactly one argument block; an empty Vector
			// or two blocks is refused with code 6 before any connection is taken.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		// OPENS CONNECTIONS
		if (!openConnections()) {
			// openConnections leaves the pool's message in strError, and that message becomes the
			// exception text.
			throw new java.sql.SQLException(this.strError);
		}
		// BUILDS THE QUERY AND CREATES THE PREPARED STATEMENT
		String sQuery = "SELECT VM.COD_MEDIDA AS COD_MEDIDA,    VM.DES_MEDIDA AS DESM,    VM.COD_ORIGEN AS ORIGIN,    (SELECT CENBDT_TRASLATE_TEXT (og.DES_ORIGEN, 'LAN_i18N') FROM CENBDM_MEDIDAS_ORIGEN og WHERE og.cod_origen =VM.COD_ORIGEN) AS ORIGIN_D,    VM.COD_PARAM,    (SELECT CENBDT_TRASLATE_TEXT (mp.DES_PARAM, 'LAN_i18N') AS DES_PARAM FROM CENBDM_MEDIDAS_PARAM mp WHERE mp.COD_PARAM =VM.COD_PARAM ) AS PARAM_D,    VM.COD_UNIDAD AS UNIT,   (SELECT DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = VM.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS UNIT_D,    VM.TIENE_MEDICIONES AS MEA_FLAG,    VM.COD_IMPORT_MEDIDA AS CIMPORT,    VM.GRADIENTE AS GRAD,    VM.VALOR_MIN,    VM.VALOR_MAX,   ( DECODE((SELECT COD_MEDIDA    FROM CENSAP_ALARMS_FORMULA AF    WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    AND FORMULA_TYPE = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE='SAP_type_formula_alarms_max')),    NULL,    (SELECT LIMITE FROM CENSAP_ALARMAS_MED   WHERE COD_MEDIDA = VM.COD_MEDIDA   AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    FROM CENBDT_V_REF_COD_PARAM    WHERE COD_CLAVE = 62 )),NULL   )) AS LIMITE_MAXIMO,   ( DECODE((SELECT COD_MEDIDA    FROM CENSAP_ALARMS_FORMULA AF    WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    AND FORMULA_TYPE = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE='SAP_type_formula_alarms_min')),    NULL,    (SELECT LIMITE FROM CENSAP_ALARMAS_MED   WHERE COD_MEDIDA = VM.COD_MEDIDA   AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    FROM CENBDT_V_REF_COD_PARAM    WHERE COD_CLAVE = 63 )),NULL   )) AS LIMITE_MINIMO ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 64 ) ) AS LIMITE_MAY_ANT,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 65 ) ) * -1 AS LIMITE_MEN_ANT ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 66 ) ) AS LIMITE_MAY_MED_ANT ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 67 ) ) * -1 AS LIMITE_MEN_MED_ANT ,   ( SELECT MAX ( OPTIMIST_LOCK ) FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA ) AS OPTIMIST_LOCK,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1100 ) ) AS LIMITE_MAY_DES_FOR ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1101 ) ) * -1 AS LIMITE_MEN_DES_FOR ,   ( NVL((SELECT EMAIL FROM CENSAP_ALARMAS_NOTIF WHERE COD_MEDIDA = VM.COD_MEDIDA), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_AlarmsNotifDefaultRecipients')) ) AS EMAIL   FROM CENBDM_MEDIDAS VM   WHERE EXISTS (SELECT 1 FROM CENBDM_GRUPOS_MEDIDAS_ELEM WHERE ID_GRUPO = ? AND COD_MEDIDA = VM.COD_MEDIDA)    AND VM.COD_TIPO_MEDIDA = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 69)";
		// THE LANGUAGE IS PUT INSIDE SQL STRING LITERALS, SO QUOTES ARE ESCAPED
		String sLanguage = this.strLanguageUser == null ? null : this.strLanguageUser.replace("'", "''");
		// Each LAN_i18N placeholder, inside the translate calls and in the unit-language filter,
		// is replaced by the language. For example, ES turns 'LAN_i18N' into 'ES'. A quote inside
		// the language is doubled first so the literal stays closed.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", sLanguage);

		// Prepared with the caller's scroll type and read-only. In the SQL, LIMITE_MAXIMO and
		// LIMITE_MINIMO return the stored limit only when the measure has no formula row of the
		// matching type, and are null otherwise. Several lower limits are multiplied by -1, and
		// EMAIL falls back to a global default recipient list. Under JDBC, the setMaxRows(0) that
		// follows sets no row limit.
		this.ps = this.conndbcensap.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// SET THE MAX ROWS ATTRIBUTE TO CHANGE THE 0 TO OTHER VALUE
		this.ps.setMaxRows(0);
	}

	// ------------------------------------------------------------------------
	// REPLACE LANGUAGE
	// ------------------------------------------------------------------------
	public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern)
	{
		// An empty pattern would be found at startIdx on every pass and startIdx would never
		// advance, so the loop below would never end.
		if (aOldPattern.equals("")) {
			return aInput;
		}

		// Replaces the literal text with no regex, scanning left to right with matches that do not
		// overlap.
		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Example: for input "a'LAN_i18N'b", pattern "LAN_i18N" (8 characters) and replacement
		// "EN", the match at 2 appends "a'" and "EN", startIdx becomes 10, no further match is
		// found, and "'b" is appended, giving "a'EN'b".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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

	// ------------------------------------------------------------------------
	// OPEN CONNECTIONS
	// ------------------------------------------------------------------------
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// With a caller's connection this does nothing and reports success.
		if (!this.bSetConnection) {
			try {
				// A connection still held from an earlier call is reused instead of a second one
				// being requested.
				if (this.conndbcensap == null) {
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_CONSULTA_ALARMA_BY_GR_EXTENDED");
				}
			} catch (Exception excp) {
				// On failure conndbcensap stays as it was and false is returned; prepare turns the
				// message into an SQLException.
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	// ------------------------------------------------------------------------
	// CLOSE CONNECTIONS
	// ------------------------------------------------------------------------
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// The caller's connection is never released or cleared here.
		if (!this.bSetConnection) {
			try {
				if (this.conndbcensap != null) {
					refPool.freeConnection("dbcensap", "CENSAP_CONSULTA_ALARMA_BY_GR_EXTENDED", this.conndbcensap);
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when the release threw, so the next openConnections asks the pool for a
			// new connection.
			this.conndbcensap = null;
		}
		return bOk;
	}

	// ------------------------------------------------------------------------
	// EXECUTE QUERYS (NUMBER OF ONE)
	// ------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			// The single argument block. Its one value must be a String; it is parsed as a double
			// and truncated, so "15" and "15.9" both bind 15. A non-numeric or non-String value
			// ends in the generic catch with code -2.
			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			// CHECKS THE NUMBER OF ARGUMENTS
			if (vQueryArgument.size() != 1) {
				// The block must hold exactly one value, the group id; otherwise code 1 is raised.
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// INJECT THE PARAMETERS TO THE QUERY
			this.ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			// PREPARE RESULTSET NAME
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_CONSULTA_ALARMA_BY_GR_EXTENDED");
			// The query runs here; if it throws, vResultSet keeps whatever the previous run
			// stored.
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query has succeeded.
			this.vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Anything other than SQL or query-system errors, such as a parse or cast failure, is
			// wrapped with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
