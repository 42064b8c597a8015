/*
 * Lists S6 models whose node is a given element or any element below it. The list can be narrowed
 * by an optional report type and an inclusive creation-date range. Each row carries its plant,
 * element and template names. Each execute closes the previous statement and frees any pooled
 * connection, prepare checks for a single argument block and borrows a connection, and
 * executeQuerys binds six values. The result is stored as a [name, ResultSet] pair that
 * getResultSet reads back. A connection given to setConnection replaces the pool and is not freed
 * here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENSAP_S6MODEL_LIST implements IExecutorMethod 
{
	// error message 
	private String strError;

	// method invoking
	private String strMethodName;

	// parameters in the method
	private Vector vArguments;

	/**
	 * Holds one [name, ResultSet] pair once a run completes; null before that.
	 */
	private Vector vResultSet;

	// connection

	private boolean bSetConnection;

	// language
	private String strLanguageUser;

    // Statement's
	private PreparedStatement psList;


	private Pool refPool;
	/**
	 * Borrowed from the pool unless set through setConnection; only a borrowed one is given back.
	 */
	private Connection conndbcensap;

	public CENSAP_S6MODEL_LIST() 
	{
		strError           = null;
		strMethodName      = null;
		
		vArguments = null;
		vResultSet = null;

		bSetConnection = false;

		strLanguageUser = null;

		// Statement's
		psList = null;

		refPool = Pool.getInstance();
		
		conndbcensap = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{
		
		if (conn != null) 
		{
			// A held pooled connection is freed before the flag stops any further freeing; a null
			// argument is ignored.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One zero for the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSAP_S6MODEL_LIST"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try 
		{
			// Closing the statement also closes its earlier ResultSet and returns a borrowed
			// connection before prepare borrows again.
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
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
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
	 * The connection is released even if closing the statement failed. Failures are rethrown as
	 * one SQLException.
	 */
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;

		// Close PreparedStatement
		try {
			if (psList != null)
				psList.close();
		}catch (SQLException sqlex) 
		{
			strError = (new StringBuilder(String.valueOf(strError)))
					.append("Msg=").append(sqlex.getMessage()).append(
							", Error code=").append(
							sqlex.getErrorCode()).append(", State=").append(
							sqlex.getSQLState()).append("\r\n").toString();
			bError = true;
		}

		psList = null;

		// Saved because closeConnections resets strError before returning.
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

	private void prepare(int nBrowseMode) 
	throws SQLException, GcqsQuerySystemException 
	{
		// Exactly one argument block is allowed, holding the six values bound in executeQuerys.
		if (1 != vArguments.size()) 
		{
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		if (!openConnections())
			throw new SQLException(strError);

		// Parameter 1 picks the element type code used to find, among the ancestors of each
		// model's node, the one whose name becomes PLANT. Parameter 2 is the root node, walked
		// downward so that models on it and on all its descendants match. Parameters 3 and 4 form
		// the report type filter, and 5 and 6 bound CREATE_DATE.
		String sQueryList = "SELECT MOD.ID_MODEL , "
				+ "MOD.REPORT_TYPE , " 
				+ "MOD.OPTIMIST_LOCK , "
				+ "MOD.CREATE_DATE ,   "
				+ "\t ( SELECT NOM_FUNCIONAL   "
				+ "\t\tFROM CENBDE_V_ELEMENTOS   "
				+ "\t\tWHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO   "
				+ "\t\t\t \t \t\t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM   "
				+ "\t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) AND   "
				+ "\t\t\t ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS   "
				+ "\t\t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   "
				+ "\t\t\t\t\t\t\t\t\t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = MOD.ID_NODE   "
				+ "\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) as PLANT ,    "
				+ "\t ( SELECT NOM_FUNCIONAL   "
				+ "\t\tFROM CENBDE_V_ELEMENTOS   "
				+ "\t\tWHERE ID_SECUENCIAL_ELEMENTOS = MOD.ID_NODE ) as ELEMENT ,   "
				+ "\t ( SELECT CS.NAME FROM CENSAP_CONF_S6 CS WHERE CS.ID_CONF=MOD.ID_CONF ) AS NAME_TEMPLATE,   "
				+ "\t NVL(MOD.GENERATE,0) AS GENERATE,   "
				+ "\t MOD.USER_REPORT AS USER_REPORT,   "
				+ "\t MOD.ORIGIN AS ORIGIN,   "
				+ "\t MOD.STATE AS STATE,   "
				+ "\t MOD.BLOCK AS BLOCK   "
				+ "FROM CENSAP_MODEL_S6 MOD ,   "
				+ "\t ( select id_Secuencial_elementos   "
				+ "\t FROM CENBDE_V_ELEMENTOS   "
				+ "\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   "
				+ "\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_padre ) elementos \t\t\t\t\t\t\t   "
				+ "WHERE MOD.ID_NODE = elementos.id_secuencial_elementos   "
				+ "AND ( 0 = ? OR MOD.REPORT_TYPE = ? )   "
				+ "AND ( MOD.CREATE_DATE BETWEEN ? AND ? )";

		// Replace LAN_i18N for a language code
		sQueryList = replaceLanguage(sQueryList, "LAN_i18N",
			strLanguageUser);
		// The query has no LAN_i18N token, so the replacement above leaves it unchanged.
		psList = conndbcensap.prepareStatement(sQueryList, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		psList.setMaxRows(0);

		return;
	}

	// Replace all old patterns by new one
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;

		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// Open connections if they are null and is not SetConnection
		if (!bSetConnection) {
			try {
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap",
							"CENSAP_S6MODEL_LIST");
			} catch (Exception excp) {
				strError = (new StringBuilder(String.valueOf(strError)))
						.append("Msg=").append(excp.getMessage()).append(
								"\r\n").toString();
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		// Close connections if they are not null and is not SetConnection

		if (!bSetConnection) {
			/* Close dbcensap conndbcensap */
			try {
				if (conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_S6MODEL_LIST",
							conndbcensap);
			} catch (Exception excp) {
				strError = (new StringBuilder(String.valueOf(strError)))
						.append("Msg=").append(excp.getMessage()).append(
								"\r\n").toString();
				bOk = false;
			}
			conndbcensap = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try 
		{
			// Result
			Vector vResultSetAux = new Vector(1);
			// Retrieve arguments for query block QUERY
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Block order: plant key, node id, type switch, report type, from date, to date.
			// Numeric values are parsed as a double and truncated, so "3.0" binds as 3.
			if (vQueryArgument.size() != 6) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}
			// PLANT
			psList.setLong(1, (new Double((String) vQueryArgument.get(0)))
					.longValue());

			// NODO
			psList.setLong(2, (new Double((String) vQueryArgument.get(1)))
					.longValue());
			
			// TYPE REPORT
			psList.setLong(3, (new Double((String) vQueryArgument.get(2)))
					.longValue());
			// A "0" at index 2 turns the type filter off; any other number keeps only rows whose
			// REPORT_TYPE equals the string at index 3.
			psList.setString(4, (String) vQueryArgument.get(3));
			
			// FROM / TO
			psList.setTimestamp(5, new Timestamp(DateConverse
					.stringLargerToDate((String) vQueryArgument.get(4)).getTime()));
			psList.setTimestamp(6, new Timestamp(DateConverse
					.stringLargerToDate((String) vQueryArgument.get(5)).getTime()));
			
			
			// Execute and catch query QUERY
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_S6MODEL_LIST");
			vResultSetQuery.add(1, psList.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
				
			// Replaced only after the query runs, so a failure leaves the previous vector in
			// place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Non-numeric or non-String values end here with code -2; SQL errors get -1 and a
			// wrong value count gets 1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
