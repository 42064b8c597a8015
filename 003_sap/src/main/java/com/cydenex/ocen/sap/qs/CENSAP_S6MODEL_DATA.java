/*
 * Runs two read-only queries for one S6 model id on the "dbcensap" connection. The first returns
 * the model's header row joined with its node element. The second returns the model's
 * characteristic rows matched against the characteristic settings of the model's configuration.
 * Each execute call closes the previous statements and frees any pooled connection, then prepare
 * borrows a connection and builds both statements. executeQuerys then binds one id per argument
 * block and stores each result as a [name, ResultSet] pair that getResultSet finds by name. A
 * connection passed to setConnection is used instead of the pool and is never freed here.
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

public class CENSAP_S6MODEL_DATA implements IExecutorMethod 
{
	// error message
	private String strError;

	// method invoking
	private String strMethodName;

	// parameters in the method
	private Vector vArguments;

	/**
	 * One entry per query, in query order, each a two-element Vector holding the query name and
	 * its ResultSet; null until a first run completes.
	 */
	private Vector vResultSet;

	// connection

	private boolean bSetConnection;

	// language
	private String strLanguageUser;

    // Statement's
	private PreparedStatement psGeneral;
	private PreparedStatement psChars;

	private Pool refPool;
	/**
	 * Borrowed from the pool by openConnections or handed in through setConnection; bSetConnection
	 * tells which, and only a borrowed one is given back to the pool.
	 */
	private Connection conndbcensap;

	public CENSAP_S6MODEL_DATA()
	{
		strError = null;
		strMethodName = null;

		vArguments = null;
		vResultSet = null;

		bSetConnection = false;

		strLanguageUser = null;

		// Statement's
		psGeneral = null;
		psChars   = null;
		
		refPool = Pool.getInstance();
		
		conndbcensap = null;

	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		strMethodName = strMethod;
		// The uppercased language later replaces the LAN_i18N token in the characteristics query;
		// a null language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{
		if (conn != null) 
		{
			// A pooled connection still held is freed before the flag is set, because once
			// bSetConnection is true closeConnections frees nothing. A null argument is ignored
			// and the current mode stays.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(2);
		// One zero per query, in the same order as the result vector.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Indexes 0 and 1 follow the order in which executeQuerys adds the two pairs; element 1 of
		// each pair is the ResultSet.
		if (strQueryName.equals("CENSAP_S6MODEL_GENERAL"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENSAP_S6MODEL_CHARS"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Closing the old statements also closes the ResultSets they returned, as JDBC
			// requires, and frees a borrowed connection, so results of an earlier run are unusable
			// after this call.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException 
	{
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// The statements are closed before the new arguments are stored, so a close failure
			// keeps the previous method name and arguments.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() 
	{
		return vResultSet;
	}

	/**
	 * Both statements are closed and both references cleared, even if the first close fails. The
	 * connection is released even when a close failed. Any failure is rethrown as one
	 * SQLException listing every message.
	 */
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;

		// Close PreparedStatement
		try {
			if (psGeneral != null)
				psGeneral.close();
		} catch (SQLException sqlex) {
			strError = (new StringBuilder(String.valueOf(strError)))
					.append("Msg=").append(sqlex.getMessage()).append(
							", Error code=").append(
							sqlex.getErrorCode()).append(", State=").append(
							sqlex.getSQLState()).append("\r\n").toString();
			bError = true;
		}

		psGeneral = null;
		
		// Close PreparedStatement
		try {
			if (psChars != null)
				psChars.close();
		} catch (SQLException sqlex) {
			strError = (new StringBuilder(String.valueOf(strError)))
					.append("Msg=").append(sqlex.getMessage()).append(
							", Error code=").append(
							sqlex.getErrorCode()).append(", State=").append(
							sqlex.getSQLState()).append("\r\n").toString();
			bError = true;
		}

		psChars = null;
		
		// closeConnections resets strError, so the statement messages are saved here and put in
		// front of its message afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError)
			if (!bConnOk)
				bError = true;
		if (bError)
			throw new SQLException(strError);
		else
			return;
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Exactly two argument blocks are required, index 0 for the general query and index 1 for
		// the characteristics query.
		if (2 != vArguments.size()) 
		{
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		// On failure strError holds the pool's message, which becomes the exception text.
		if (!openConnections())
			throw new SQLException(strError);
		else 
		{
			// One row per model whose node exists in the elements table, with the element's
			// functional name added; the model id is the only parameter.
			String sQueryGeneral = "SELECT "
					+ "   S6.ID_MODEL, "
					+ "   S6.ID_NODE, "
					+ "   S6.REPORT_TYPE, "
					+ "   S6.CREATE_DATE, "
					+ "   S6.OPTIMIST_LOCK, "
					+ "   S6.ID_CONF, "
					+ "   S6.NOTE, "
					+ "   S6.USER_REPORT , "
					+ "   ELEM.NOM_FUNCIONAL, "
					+ "   S6.GENERATE, "
					+ "   S6.ORIGIN, "
					+ "   S6.STATE, "
					+ "   S6.BLOCK "
					+ "  FROM "
					+ "   CENSAP_MODEL_S6 S6, "
					+ "   CENBDE_ELEMENTOS ELEM "
					+ "  WHERE "
					+ "   ELEM.ID_SECUENCIAL_ELEMENTOS = S6.ID_NODE AND "
					+ "   S6.ID_MODEL = ?";

			// Replace LAN_i18N for a language code
			sQueryGeneral = replaceLanguage(sQueryGeneral, "LAN_i18N",
					strLanguageUser.replace("'", "''"));
			psGeneral = conndbcensap
					.prepareStatement(sQueryGeneral, nBrowseMode,
							ResultSet.CONCUR_READ_ONLY);
			// Zero means no row limit in JDBC.
			psGeneral.setMaxRows(0);
			
			// ORDEN and NAME depend on the characteristic type: CV, VER and ND each read their own
			// view and table code, and any other type gives null for both. NAME keeps descriptions
			// with no language or with LAN_i18N, which is replaced below by the user's language
			// with single quotes doubled so the literal stays closed. A characteristic is returned
			// only if the model's configuration holds one with the same type and check code.
			String sQueryChars = "SELECT "
			+ "   MOD_CHAR.ID_CHARACTERISTIC , " 
			+ "   MOD_CHAR.COD_CHECK , "
			+ "   MOD_CHAR.FLG_CHECK , "             
			+ "   MOD_CHAR.COD_TYPE_CHARAC , "      
			+ "   MOD_CHAR.OPTIMIST_LOCK , "         
			+ "   MOD_CHAR.NOTE, "                  
			+ "   NVL( CONF_CHAR.GENERATE_ALARM, 0) AS GENERATE_ALARM , "
			+ "   DECODE (NVL( CONF_CHAR.GENERATE_ALARM, 0), 1, 'AL', '') AS ALARM , "                
			+ "   ( DECODE ( MOD_CHAR.COD_TYPE_CHARAC , "
			+ "   'CV' , ( SELECT ORDEN FROM CENBDT_V_SAP_CONF_S6_CV WHERE CODIGO=MOD_CHAR.COD_CHECK AND ROWNUM = 1) , "
			+ "   'VER' , ( SELECT ORDEN FROM CENBDT_V_SAP_CONF_S6_VER WHERE CODIGO=MOD_CHAR.COD_CHECK AND ROWNUM = 1) , "
			+ "   'ND' , ( SELECT ORDEN FROM CENBDT_V_SAP_CONF_S6_ND WHERE CODIGO=MOD_CHAR.COD_CHECK AND ROWNUM = 1) ) ) AS ORDEN, "
			
			+ "   ( DECODE ( MOD_CHAR.COD_TYPE_CHARAC , "
			+ "  'CV' , (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A09' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD=MOD_CHAR.COD_CHECK ) , "
			+ "  'VER' , (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A10' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD=MOD_CHAR.COD_CHECK ) , "
			+ "  'ND' , (SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A11' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD=MOD_CHAR.COD_CHECK ) ) ) AS NAME "
			
			+ "  FROM "   
			+ "   CENSAP_MODEL_S6 MOD, "			      
			+ "   CENSAP_MODEL_S6_CHARACT MOD_CHAR , "
			+ "   CENSAP_CONF_S6 CONF, " 
			+ "   CENSAP_CONF_S6_CHARACTERISTICS CONF_CHAR " 
			+ "  WHERE "                
			+ "   MOD.ID_MODEL = MOD_CHAR.ID_MODEL AND "
			+ "   CONF.ID_CONF = MOD.ID_CONF AND "         
			+ "   CONF.ID_CONF = CONF_CHAR.ID_CONF AND " 
			+ "   CONF_CHAR.COD_TYPE_CHARAC = MOD_CHAR.COD_TYPE_CHARAC AND "
			+ "   CONF_CHAR.COD_CHECK = MOD_CHAR.COD_CHECK AND " 
			+ "   MOD_CHAR.ID_MODEL = ?";
	
			// Replace LAN_i18N for a language code
			sQueryChars = replaceLanguage(sQueryChars, "LAN_i18N",
					strLanguageUser.replace("'", "''"));
			psChars = conndbcensap
					.prepareStatement(sQueryChars, nBrowseMode,
							ResultSet.CONCUR_READ_ONLY);
			psChars.setMaxRows(0);

			
			return;
		}
	}

	// Replace all old patterns by new one
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern returns the input as is, because indexOf of an empty string matches at
		// the start index every time and the loop would never advance.
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;

		int idxOld = 0;
		// Each match appends the text before it and then the replacement. For "A=LAN_i18N" with
		// "ES" the loop appends "A=" and "ES", and then the empty tail, giving "A=ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			// The search resumes after the match, so a replacement that contains the pattern is
			// not replaced again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// Open connections if they are null and is not SetConnection
		if (!bSetConnection) {
			try {
				// A connection is borrowed only when none is held, so repeated opens without a
				// close reuse the same one.
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap",
							"CENSAP_S6MODEL_DATA");
			} catch (Exception excp) {
				strError = (new StringBuilder(String.valueOf(strError)))
						.append("Msg=").append(excp.getMessage()).append(
								"\r\n").toString();
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// Close connections if they are not null and is not SetConnection

		if (!bSetConnection) 
		{
			// Close dbcensap conndbcensap
			try {
				if (conndbcensap != null)
					refPool.freeConnection("dbcensap",
							"CENSAP_S6MODEL_DATA", conndbcensap);
			} catch (Exception excp) 
			{
				strError = (new StringBuilder(String.valueOf(strError)))
						.append("Msg=").append(excp.getMessage()).append(
								"\r\n").toString();
				bOk = false;
			}
			// The reference is dropped even if freeing failed, so the next open borrows a fresh
			// connection.
			conndbcensap = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try 
		{
			// Result
			Vector vResultSetAux = new Vector(2);
			// Retrieve arguments for query block CENSAP_S6MODEL_GENERAL
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Each block must hold exactly one String, the model id. It is parsed as a double and
			// truncated, so "42.0" and "42.7" both bind as 42.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}
			// ID_MODEL
			psGeneral.setLong(1, (new Double((String) vQueryArgument
					.get(0))).longValue());
			// Execute and catch query GENERAL
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_S6MODEL_GENERAL");
			vResultSetQuery.add(1, psGeneral.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Retrieve arguments for query block CENSAP_S6MODEL_CHARS
			Vector vQueryArgumentChars = (Vector) vArguments.get(1);
			if (vQueryArgumentChars.size() != 1) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}
			// ID_MODEL
			psChars.setLong(1, (new Double((String) vQueryArgumentChars
					.get(0))).longValue());
			// Execute and catch query CHARS
			Vector vResultSetQueryChars = new Vector(2);
			vResultSetQueryChars.add(0, "CENSAP_S6MODEL_CHARS");
			vResultSetQueryChars.add(1, psChars.executeQuery());
			vResultSetAux.add(1, vResultSetQueryChars);
			
			// The field is replaced only after both queries have run, so if the second one fails,
			// getResults still returns the earlier vector.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other failures, such as a value that is not a numeric String, get code -2; SQL
			// errors get -1 and a wrong value count gets 1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
