/*
 * Runs six read-only SQL queries over the PAFU budget tables and hands their result sets back to
 * the caller. A caller calls init, may inject a connection with setConnection, and then calls
 * execute. Each execute closes the previous statements, prepares all six statements on one
 * connection, binds each one from its own argument block and stores the results as name/ResultSet
 * pairs. getResultSet and getResults then read those pairs. The bSetConnection flag decides who
 * owns the connection: a pooled connection is fetched and released here, while an injected one is
 * left to the caller.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * One instance keeps its statements, connection and results between calls, so execute,
 * getResultSet and closeStatements all act on the same shared fields.
 */
public class CENOPE_MET_PAFU_PRESUP_PESTANAS implements IExecutorMethod {

	/**
	 * Collects error messages for the SQLException thrown by prepare and closeStatements.
	 * openConnections, closeConnections and closeStatements each reset it to empty.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold six blocks, one per query in fixed order. Each block is a Vector of numeric
	 * Strings.
	 */
	private Vector vArguments = null;
	/**
	 * Six entries, each a two-element Vector of [query name, ResultSet]. It stays null until the
	 * first execute that succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Once set true nothing here resets it, so from then on openConnections and closeConnections
	 * never touch the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psPestanas = null;
	private PreparedStatement psCorrHum = null;
	private PreparedStatement psCorrCom = null;
	private PreparedStatement psCorrHumCab = null;
	private PreparedStatement psCorrComCab = null;
	private PreparedStatement psTablaCab = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null. The upper-cased value is what replaceLanguage substitutes
		// for the LAN_i18N token in each query.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Any pooled connection held so far is released before the injected one is taken. This
			// works only while bSetConnection is still false, so a second injection does not free
			// the first.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Six zeros, one per query in the same order as the result blocks. They match the
	 * setMaxRows(0) applied to every statement, which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps a query name to its slot. For example, "CENOPE_QRY_PAFU_PRESUP_CORR_COM" selects entry
	 * 2, and element 1 of that pair is the ResultSet. Call it only after an execute has succeeded,
	 * because vResultSet starts as null.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_PESTANAS")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_HUM")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_COM")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(2)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(3)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(4)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TABLA_CAB")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(5)).get(1);
		}
		else {
			// Any name other than the six query names fails with code 13.
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException {

		// The default browse mode is forward-only scrolling.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException {

		try {
			// Old statements, and a pooled connection, are released first so that repeated
			// executes do not leak them. If a close fails, the SQLException becomes code -1 and
			// nothing new is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws isf.util.GcqsQuerySystemException {

		try {
			closeStatements();
			// The new arguments replace the ones from init before prepare runs. The method name is
			// only stored.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Returns the vector this object holds, not a copy, so the caller sees the same name/ResultSet
	 * pairs that getResultSet reads.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (psPestanas != null) {
				psPestanas.close();
			}
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close failed, so the next call does not retry the same
		// statement.
		psPestanas = null;
		try {
			if (psCorrHum != null) {
				psCorrHum.close();
			}
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCorrHum = null;
		try {
			if (psCorrCom != null) {
				psCorrCom.close();
			}
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCorrCom = null;
		try {
			if (psCorrHumCab != null) {
				psCorrHumCab.close();
			}
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCorrHumCab = null;
		try {
			if (psCorrComCab != null) {
				psCorrComCab.close();
			}
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCorrComCab = null;
		try {
			if (psTablaCab != null) {
				psTablaCab.close();
			}
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTablaCab = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections empties strError, so the statement messages are saved first and then
		// put in front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) {
			throw new SQLException(strError);
		}
	}
	/**
	  * Method: prepare
	  * Parameter: nBrowseMode
	  * Type: int
	  */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

		// Exactly six argument blocks are required, or the call fails with code 6 before any
		// connection is opened.
		if (vArguments.size() != 6) {
			throw new isf.util.GcqsQuerySystemException(6l, "Arguments blocks and number queries do not match");
		}
		// This fails only when the pool throws. The pool's message, kept in strError, becomes the
		// SQLException text.
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// The two placeholders are the node code and then the year. GEST picks the budget, and the
		// join on ID_PAFU_PRESUPUESTO returns that budget's rows.
		String sQueryPestanas = "SELECT    PEST.ID_PRESUP_PESTANA,    PEST.OPTIMIST_LOCK,    PEST.NUM_PESTANA,    PEST.GAS_PCS,    PEST.ENERGIA_NETA,    PEST.MINIMO_TECNICO,    PEST.PLENA_CARGA,    PEST.POT_MAXIMA,    PEST.EFICIENCIA   FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_PESTANAS PEST   WHERE GEST.COD_NODO_ASOCIADO = ?    AND GEST.ANIO = ?    AND GEST.ID_PAFU_PRESUPUESTO = PEST.ID_PAFU_PRESUPUESTO";

		/*
		  * Modify the sql query to get in the specific language
		  */
		sQueryPestanas = replaceLanguage(sQueryPestanas, "LAN_i18N", strLanguageUser);
		// nBrowseMode becomes the JDBC result-set type, and every statement is read-only.
		psPestanas = conndbcenope.prepareStatement(sQueryPestanas, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psPestanas.setMaxRows(0);

		String sQueryCorrHum = "SELECT    HUM.ID_CORR_HUM,    HUM.OPTIMIST_LOCK,    HUM.TBS,    HUM.TBH1,    HUM.TBH2,    HUM.TBH3,    HUM.TBH4,    HUM.TBH5,    HUM.TBH6,    HUM.TBH7,    HUM.TBH8,    HUM.TBH9,    HUM.TBH10,    HUM.TBH11,    HUM.TBH12,    HUM.TBH13,    HUM.TBH14   FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_CORR_HUM HUM   WHERE GEST.COD_NODO_ASOCIADO = ?    AND GEST.ANIO = ?    AND GEST.ID_PAFU_PRESUPUESTO = HUM.ID_PAFU_PRESUPUESTO";

		/*
		  * Modify the sql query to get in the specific language
		  */
		sQueryCorrHum = replaceLanguage(sQueryCorrHum, "LAN_i18N", strLanguageUser);
		psCorrHum = conndbcenope.prepareStatement(sQueryCorrHum, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psCorrHum.setMaxRows(0);

		String sQueryCorrCom = "SELECT    COM.ID_CORR_COM,    COM.OPTIMIST_LOCK,    COM.FC_CEN,    COM.COL1,    COM.COL2,    COM.COL3,    COM.COL4,    COM.COL5,    COM.COL6,    COM.COL7,    COM.COL8,    COM.COL9,    COM.COL10,    COM.COL11,    COM.COL12,    COM.COL13,    COM.COL14,    COM.COL15,    COM.COL16,    COM.COL17,    COM.COL18   FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_CORR_COM COM   WHERE GEST.COD_NODO_ASOCIADO = ?    AND GEST.ANIO = ?    AND GEST.ID_PAFU_PRESUPUESTO = COM.ID_PAFU_PRESUPUESTO";

		/*
		  * Modify the sql query to get in the specific language
		  */
		sQueryCorrCom = replaceLanguage(sQueryCorrCom, "LAN_i18N", strLanguageUser);
		psCorrCom = conndbcenope.prepareStatement(sQueryCorrCom, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psCorrCom.setMaxRows(0);

		// This query and the next filter only on ID_SEC_ELEMENTOS, so their argument blocks hold a
		// single value.
		String sQueryCorrHumCab = "SELECT    HUM.ID_PRESUP_CORR_H_CAB,    HUM.OPTIMIST_LOCK,    HUM.TBS,    HUM.TBH1,    HUM.TBH2,    HUM.TBH3,    HUM.TBH4,    HUM.TBH5,    HUM.TBH6,    HUM.TBH7,    HUM.TBH8,    HUM.TBH9,    HUM.TBH10,    HUM.TBH11,    HUM.TBH12,    HUM.TBH13,    HUM.TBH14   FROM CENOPE_PAFU_PRESUP_CORR_H_CAB HUM   WHERE HUM.ID_SEC_ELEMENTOS = ?";

		/*
		  * Modify the sql query to get in the specific language
		  */
		sQueryCorrHumCab = replaceLanguage(sQueryCorrHumCab, "LAN_i18N", strLanguageUser);
		psCorrHumCab = conndbcenope.prepareStatement(sQueryCorrHumCab, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psCorrHumCab.setMaxRows(0);

		String sQueryCorrComCab = "SELECT    COM.ID_PRESUP_CORR_C_CAB,    COM.OPTIMIST_LOCK,    COM.FC_CEN,    COM.COL1,    COM.COL2,    COM.COL3,    COM.COL4,    COM.COL5,    COM.COL6,    COM.COL7,    COM.COL8,    COM.COL9,    COM.COL10,    COM.COL11,    COM.COL12,    COM.COL13,    COM.COL14,    COM.COL15,    COM.COL16,    COM.COL17,    COM.COL18   FROM CENOPE_PAFU_PRESUP_CORR_C_CAB COM   WHERE COM.ID_SEC_ELEMENTOS = ?";

		/*
		  * Modify the sql query to get in the specific language
		  */
		sQueryCorrComCab = replaceLanguage(sQueryCorrComCab, "LAN_i18N", strLanguageUser);
		psCorrComCab = conndbcenope.prepareStatement(sQueryCorrComCab, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psCorrComCab.setMaxRows(0);

		// NVL turns a null NUM_PESTANA into 0. Callers read the aliased column names ID_TABLA,
		// COEF and OL, not the table's own names.
		String sQueryTablaCab = "SELECT TABLA.ID_TABLA_CAB AS ID_TABLA,    TABLA.COEFF AS COEF,    TABLA.UNO,    TABLA.DOS,    TABLA.TRES,    TABLA.CUATRO,    TABLA.CINCO,    TABLA.SEIS,    TABLA.OPTIMIST_LOCK AS OL,    NVL(TABLA.NUM_PESTANA, 0) AS NUM_PESTANA   FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_TABLA_CAB TABLA   WHERE GEST.COD_NODO_ASOCIADO = ?    AND GEST.ANIO = ?    AND GEST.ID_PAFU_PRESUPUESTO = TABLA.ID_PAFU_PRESUPUESTO";

		/*
		  * Modify the sql query to get in the specific language
		  */
		sQueryTablaCab = replaceLanguage(sQueryTablaCab, "LAN_i18N", strLanguageUser);
		psTablaCab = conndbcenope.prepareStatement(sQueryTablaCab, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psTablaCab.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right. For example, ("aXbX",
	 * "X", "Y") gives "aYbY". An empty oldPattern returns the input unchanged, because indexOf of
	 * "" always matches at startIdx, and startIdx would never advance, so the loop would not end.
	 */
	public static String replaceLanguage(String input, String oldPattern, String newPattern) {
		if (oldPattern.equals("")) {
			return input;
		}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of input; these
		// chunks always end where oldPattern begins
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) {
			// grab a part of input which does not include oldPattern
			result.append(input.substring(startIdx, idxOld));
			// add newPattern to take place of oldPattern
			result.append(newPattern);

			// reset the startIdx to just after the current oldPattern
			startIdx = idxOld + oldPattern.length();
		}

		// the final chunk will go to the end of input
		result.append(input.substring(startIdx));
		return result.toString();
	}
	/**
	  * Method: openConnections
	  * Comments: Open all conections needed
	  */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// With an injected connection the pool is not consulted. An existing non-null connection
		// is also reused instead of fetching another.
		if (!bSetConnection) {
			//Open the conndbcenope connection
			try {
				if (conndbcenope == null) {
					// The connection is requested from the "dbcenope" pool, with this class's name
					// as the requester.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_PRESUP_PESTANAS");
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	  * Method: closeConnections
	  * Comments: close all conections
	  */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		// Only a pooled connection is returned to the pool. An injected connection belongs to the
		// caller and stays open.
		if (!bSetConnection) {
			//Close the conndbcenope connection
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_PRESUP_PESTANAS", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection threw, so the next openConnections fetches a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}
	/**
	  * Method: executeQuerys
	  * Comments: Execute the query
	  */
	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException {

		try {
			// Results are collected locally and published only after all six queries succeed. On
			// failure, vResultSet keeps its previous value.
			Vector vResultSetAux = new Vector(6);

			//Block 0
			Vector vArgsPestanas = (Vector)vArguments.get(0);
			//Validate the arguments number.
			if (vArgsPestanas.size() != 2) {
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// Each argument is parsed as a Double and then truncated. For example, "2024.0" gives
			// 2024 and "12.9" gives 12. Text that is not a number throws NumberFormatException,
			// which the catch turns into code -2.
			psPestanas.setLong(1, new Double((String)vArgsPestanas.get(0)).longValue());
			psPestanas.setLong(2, new Double((String)vArgsPestanas.get(1)).longValue());
			Vector vResultSetPestanas = new Vector(2);
			vResultSetPestanas.add(0, "CENOPE_QRY_PAFU_PRESUP_PESTANAS");
			vResultSetPestanas.add(1, psPestanas.executeQuery());
			vResultSetAux.add(0, vResultSetPestanas);
			//Block 1
			Vector vArgsCorrHum = (Vector)vArguments.get(1);
			//Validate the arguments number.
			if (vArgsCorrHum.size() != 2) {
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			psCorrHum.setLong(1, new Double((String)vArgsCorrHum.get(0)).longValue());
			psCorrHum.setLong(2, new Double((String)vArgsCorrHum.get(1)).longValue());
			Vector vResultSetCorrHum = new Vector(2);
			vResultSetCorrHum.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_HUM");
			vResultSetCorrHum.add(1, psCorrHum.executeQuery());
			vResultSetAux.add(1, vResultSetCorrHum);
			//Block 2
			Vector vArgsCorrCom = (Vector)vArguments.get(2);
			//Validate the arguments number.
			if (vArgsCorrCom.size() != 2) {
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			psCorrCom.setLong(1, new Double((String)vArgsCorrCom.get(0)).longValue());
			psCorrCom.setLong(2, new Double((String)vArgsCorrCom.get(1)).longValue());
			Vector vResultSetCorrCom = new Vector(2);
			vResultSetCorrCom.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_COM");
			vResultSetCorrCom.add(1, psCorrCom.executeQuery());
			vResultSetAux.add(2, vResultSetCorrCom);
			//Block 3
			Vector vArgsCorrHumCab = (Vector)vArguments.get(3);
			//Validate the arguments number.
			if (vArgsCorrHumCab.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			psCorrHumCab.setLong(1, new Double((String)vArgsCorrHumCab.get(0)).longValue());
			Vector vResultSetCorrHumCab = new Vector(2);
			vResultSetCorrHumCab.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_HUM_CAB");
			vResultSetCorrHumCab.add(1, psCorrHumCab.executeQuery());
			vResultSetAux.add(3, vResultSetCorrHumCab);
			//Block 4
			Vector vArgsCorrComCab = (Vector)vArguments.get(4);
			//Validate the arguments number.
			if (vArgsCorrComCab.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			psCorrComCab.setLong(1, new Double((String)vArgsCorrComCab.get(0)).longValue());
			Vector vResultSetCorrComCab = new Vector(2);
			vResultSetCorrComCab.add(0, "CENOPE_QRY_PAFU_PRESUP_CORR_COM_CAB");
			vResultSetCorrComCab.add(1, psCorrComCab.executeQuery());
			vResultSetAux.add(4, vResultSetCorrComCab);
			//Block 5
			Vector vArgsTablaCab = (Vector)vArguments.get(5);
			//Validate the arguments number.
			if (vArgsTablaCab.size() != 2) {
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			psTablaCab.setLong(1, new Double((String)vArgsTablaCab.get(0)).longValue());
			psTablaCab.setLong(2, new Double((String)vArgsTablaCab.get(1)).longValue());
			Vector vResultSetTablaCab = new Vector(2);
			vResultSetTablaCab.add(0, "CENOPE_QRY_PAFU_PRESUP_TABLA_CAB");
			vResultSetTablaCab.add(1, psTablaCab.executeQuery());
			vResultSetAux.add(5, vResultSetTablaCab);

			// The results are replaced in one assignment, so getResultSet never sees a half-filled
			// set.
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex) {
			// SQL failures while binding or running become code -1.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			// This is caught before the general Exception handler, so the code-1 argument-count
			// errors reach the caller unchanged and are not rewrapped as -2.
			throw ex;
		}
		catch (Exception ex) {
			// Other failures become code -2. These include ClassCastException, when a block is not
			// a Vector or an argument is not a String, and NumberFormatException.
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
		// Returns true only when every query ran. Every failure path throws instead of returning
		// false.
		return true;
	}
}
