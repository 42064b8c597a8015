/*
 * Runs one fixed, read-only Oracle query on a dbcenope connection and returns a single ResultSet
 * in which each row is one tab-separated text column. The caller calls init, or passes a method
 * name and arguments straight to execute, then execute, and reads the rows through getResultSet or
 * getResults. Each execute first closes the previous statement and gives back any pooled
 * connection. prepare then takes a connection, builds the SQL with the user language and checks
 * the arguments, and executeQuerys runs the statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_INTERFASE_BO_T_MAGNITUD implements IExecutorMethod {

	// Method variables
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * True once setConnection has supplied an outside connection; from then on openConnections and
	 * closeConnections leave the pool alone, and the caller keeps that connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language with single quotes doubled, so it can go inside the 'LAN_i18N' SQL
	 * literals without ending them; for example es becomes ES.
	 */
	private String strLanguageUser = null;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = null;

	// Connection variables
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_T_MAGNITUD() {
		refPool = isf.db.Pool.getInstance();
		conndbcenope = null;
	}

	public void init(String strMethod, java.util.Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId, String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection is still false, so a connection taken earlier from the
			// pool is given back before the outside one replaces it; a null argument changes
			// nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_MAGNITUD")) {
			// Element 0 of vResultSet is the pair [query name, ResultSet] that executeQuerys
			// builds, so this works only after a successful execute; any other name is rejected
			// with code 13.
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
	 throws isf.util.GcqsQuerySystemException {
		try {
			// Closing first also closes the ResultSet handed out by the previous run and returns
			// any pooled connection before a new one is taken.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam,
		int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
				+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// closeConnections resets strError, so the statement error is saved here and put in front
		// of any connection error; the SQLException below carries both texts.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError) {
			throw new java.sql.SQLException(strError);
		} else if (!bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,
		isf.util.GcqsQuerySystemException {
		String query = null;
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6,
				"Arguments blocks and number queries do not match");
		} else if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}
		// Each row holds the magnitude code, the first 10 characters of the translated short
		// description (Oracle reads position 0 as 1), the translated description, the base unit
		// code and the update time, joined by tabs. FEC_HOR_ACT must fall between midnight N days
		// back and today's midnight, where N is CODIGO of the parameter row with COD_CLAVE 79.
		// With N = 7 the window spans seven days, and rows updated after midnight today are left
		// out.
		query =
			"select"
				+ " COD_MAGNITUD||CHR(9)||"
				+ "substr(CENBDT_TRASLATE_TEXT (DES_MAGNITUD, 'LAN_i18N'),0,10)||CHR(9)||"
				+ "CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N')||CHR(9)||"
				+ "COD_UNIDAD_BASE||CHR(9)||"
				+ "TO_CHAR(FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') AS DES_MAGNITUD "
				+ "FROM Cenbdt_magnitud "
				+ "where "
				+ "fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')";

		query =
			replaceLanguage(query, "LAN_i18N", strLanguageUser);
		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		// The query has no bind values, so the single argument block must be empty; when this
		// throws, the connection already taken stays in conndbcenope until the next
		// closeStatements.
		if (vQueryArgument.size() != 0) {
			throw new isf.util.GcqsQuerySystemException(1,
				"Invalid number of arguments");
		}
		boolean bArrayExpected = false;
		try {
			isf.domain.gcqs.PatternTemplateSQL template =
				new isf.domain.gcqs.PatternTemplateSQL(query);
			try {
				preparedStatement =
					conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
			} catch (isf.util.NotEnoughArgumentsException neaex) {
				throw new java.sql.SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11 : 12),
			(bArrayExpected ? "An array value" : "A primitive value")
				+ " was expected");
		}
	}

	public static String replaceLanguage(
		String input,
		String oldPattern,
		String newPattern) {
		// An empty pattern would be found at startIdx on every pass without moving forward, so the
		// loop below would never end; the input is returned unchanged instead.
		if (oldPattern.equals("")) {
			return input;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text up to each match, then the replacement, and searches again after the
		// match. For example, input a LAN_i18N b with ES gives a ES b.
		while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) {
			result.append(input.substring(startIdx, idxOld));
			result.append(newPattern);
			startIdx = idxOld + oldPattern.length();
		}
		result.append(input.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope =
						refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_MAGNITUD");
				}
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
				if (conndbcenope != null) {
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_INTERFASE_BO_T_MAGNITUD",
						conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection failed, so the next openConnections asks the pool
			// for a fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_MAGNITUD");
			// vResultSet is replaced only after executeQuery succeeds; SQL errors map to code -1
			// and any other exception to -2.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
