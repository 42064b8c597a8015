/*
 * Runs two queries keyed by the same three numeric values and returns their ResultSets by query
 * name. The first reads the measures table and looks up measure details per row; the second reads
 * the aggregator table. init stores the language and argument blocks. Each execute call closes
 * both previous statements and releases any pool connection; prepare then opens a connection and
 * builds both statements. executeQuerys binds three arguments to each statement and stores
 * name/ResultSet pairs in query order, which getResultSet and getResults read afterwards. A
 * connection passed to setConnection belongs to the caller and is never taken from or returned to
 * the pool.
 */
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

public class CENOPE_MET_CONF_VAL implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
	/**
	 * ps0 runs the measures query and ps1 the aggregator query. Both are rebuilt on every execute,
	 * and closeStatements closes them along with their ResultSets.
	 */
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;

	// Get the reference to the Pool to call the methods getConnection and freeConnection
	private Pool refPool = Pool.getInstance();
	// Database connections
	private Connection conndbcenope = null;

	// Implementation methods
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// The pool connection is returned before the caller's connection replaces it.
			// bSetConnection is never reset, so from here on the open and close helpers skip the
			// connection entirely.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} //setConnection

	public Vector getMaxNumberOfRecords() {
		// Entries follow query order: measures at index 0, aggregator at index 1. prepare sets the
		// same zero limit on both statements.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_CONF_VAL_MEASURES
		vMaxNumberOfRecords.add(1, new Integer(0)); //CENOPE_QRY_CONF_VAL_AGREGATOR

		return vMaxNumberOfRecords;
	} //getMaxNumberOfRecords

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Each name maps to the index of its pair in vResultSet, and the ResultSet sits at index 1
		// of that pair. An unknown name raises error 13.
		if (strQueryName.equals("CENOPE_QRY_CONF_VAL_MEASURES"))
			return (ResultSet)((Vector)vResultSet.elementAt(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CONF_VAL_AGREGATOR"))
			return (ResultSet)((Vector)vResultSet.elementAt(1)).get(1);
		else
			throw new NameNotFoundException(
				13L,
				strQueryName);
	} //getResultSet

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first frees the previous statements, their ResultSets and any pool
			// connection before prepare takes a fresh one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	} // execute

	public boolean execute(String strMethod, Vector vArgumentsParam) throws
		GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int
		nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// These replace the method name and arguments given to init. The language still comes
			// from init.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	} // execute

	public Vector getResults() {
		return vResultSet;
	} // getResults

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
					   sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		try {
			if (ps1 != null) {
				ps1.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
					   sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Both statements are closed even if the first fails.
		ps1 = null;

		// closeConnections resets strError, so the statement errors are saved here and placed in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
		GcqsQuerySystemException {
		// Two argument blocks are expected, one per query in query order. Any other count raises
		// error 6 before a connection is opened.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Sentence 0 - CENOPE_QRY_CONF_VAL_MEASURES
		String sQueryToken0 = "SELECT ID_CONF_VAL_MEASURES AS ID_CONF,"+
                "    ORDEN,"+
				"    COD_MEDIDA,"+
    			"    (SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS DES_MEDIDA,"+
				"    (SELECT COD_UNIDAD FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS COD_UNIDAD,"+
				"    (SELECT ARV_UNIDAD FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS ARV_UNIDAD,"+
				"    (SELECT COD_UBICACION"+
		    	"    FROM CENBDM_V_MEDIDAS"+
		    	"    WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS COD_UBICACION,"+
				"    (SELECT DES_UBICACION"+
		    	"    FROM CENBDM_V_MEDIDAS"+
		    	"    WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS DES_UBICACION,"+
				"    (SELECT COD_PARAM FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS COD_PARAM,"+
				"    (SELECT DES_PARAM FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS DES_PARAM,"+
				"    (SELECT COD_PERIODO FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS COD_PERIODO,"+
				"    (SELECT DES_PERIODO FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS DES_PERIODO,"+
				"    (SELECT DES_ORIGEN FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA"+
    			"    ) AS DES_ORIGEN,"+
				"    OPTIMIST_LOCK"+
				"   FROM CENOPE_CONF_VAL_MEASURES MEA"+
				"   WHERE MEA.ID_SECUENCIAL_ELEMENTOS = ?"+
				"   AND MEA.COD_TIPO_PARAM = ?"+
                "   AND MEA.COD_PARAM = ?";
		// This query has no LAN_i18N token, so the call returns it unchanged. Its three
		// placeholders are ID_SECUENCIAL_ELEMENTOS, COD_TIPO_PARAM and COD_PARAM, in that order,
		// and executeQuerys binds them.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
											ResultSet.CONCUR_READ_ONLY);
		// In JDBC, zero means no row limit.
		ps0.setMaxRows(0);
		// Sentence 1 - CENOPE_QRY_CONF_VAL_AGREGATOR
		String sQueryToken1 = "SELECT ID_CONF_VAL_AGREGATOR AS ID_CONF,"+
                "    ORDEN,"+
				"    DES_AGREGATOR,"+
				"    OPTIMIST_LOCK"+
				"   FROM CENOPE_CONF_VAL_AGREGATOR AGR"+
				"   WHERE AGR.ID_SECUENCIAL_ELEMENTOS = ?"+
				"   AND AGR.COD_TIPO_PARAM = ?"+
                "   AND AGR.COD_PARAM = ?";
		// This text has no LAN_i18N token either. Its placeholders are in the same order as the
		// measures query.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,
											ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	} //prepare

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx on every pass and never advance, so the input
		// is returned as is.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Each pass copies the text before a match plus the replacement, then moves past the
		// match. For pattern LAN and replacement ES, aLANb becomes aESb.
		for (; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Open the DB connections
		if (!this.bSetConnection) {
			try {
				if (conndbcenope == null) {
					// Only the first open takes a pool connection; it is reused until
					// closeConnections frees it.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONF_VAL");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!this.bSetConnection) {
			// Close the connections
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_CONF_VAL",conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument;
			// Query 0 - CENOPE_QRY_CONF_VAL_MEASURES
			vQueryArgument = (Vector)vArguments.get(0);
			// The measures block must hold exactly three values, or error 1 is raised.
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1L,
											   "Invalid number of arguments");
			// Each value is a String parsed as a double and truncated, so "12.0" binds 12 and
			// "3.7" binds 3. A non-numeric string, null or non-String element reaches the generic
			// handler and becomes error -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CONF_VAL_MEASURES");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Query 1 - CENOPE_QRY_CONF_VAL_AGREGATOR
			Vector vQueryArgument1 = (Vector)vArguments.get(1);
			if (vQueryArgument1.size() != 3)
				throw new GcqsQuerySystemException(1L,
											   "Invalid number of arguments");
			ps1.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());
			ps1.setLong(2, new Double((String)vQueryArgument1.get(1)).longValue());
			ps1.setLong(3, new Double((String)vQueryArgument1.get(2)).longValue());

			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_CONF_VAL_AGREGATOR");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			// Set only after both queries succeed, so the pairs stay in order at indexes 0 and 1.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			// SQL failures map to -1; GcqsQuerySystemException passes through unchanged; any other
			// exception maps to -2.
			throw new GcqsQuerySystemException(
				-1L,
				sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	} // executeQuerys
} // CENOPE_MET_CONF_VAL
