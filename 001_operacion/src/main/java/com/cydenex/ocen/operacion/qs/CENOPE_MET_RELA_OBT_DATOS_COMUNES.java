/*
 * Runs two queries for one ID_RELA_EV_ACT behind IExecutorMethod. The first returns the common
 * data fields linked to it, with descriptions translated into the user's language and a per-state
 * modifiable flag. The second returns its template text. execute closes earlier statements and any
 * pooled connection, prepares both statements, then binds and runs them in order. The two
 * ResultSets are stored as named pairs that getResultSet looks up by query name. Both statements
 * stay open until the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_RELA_OBT_DATOS_COMUNES implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Common-data statement; its placeholders are bound in text order, the subquery's
	 * ID_APUNTES_ESTADOS first, then ID_RELA_EV_ACT.
	 */
	private java.sql.PreparedStatement dataStatement = null;
	private java.sql.PreparedStatement templateStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language ends up inside the SQL literal 'LAN_i18N', so quotes are doubled to keep it
		// one literal, e.g. "es" becomes "ES" and "o'x" becomes "O''X".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		// Two entries, one per query, each 0 to match the setMaxRows(0) calls, which JDBC reads as
		// no limit.
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Slot 0 of vResultSet holds the common-data pair and slot 1 the template pair, matching the
	 * order executeQuerys adds them.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_COMUNES")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_RELA_OBT_PLANTILLA")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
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
			// Each statement is closed in its own try, so a failure on the first still closes the
			// second; both messages pile up in strError.
			if (dataStatement != null) dataStatement.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		dataStatement = null;
		try {
			if (templateStatement != null) templateStatement.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		templateStatement = null;

		// closeConnections resets strError, so statement errors are saved and prepended before
		// deciding whether to throw.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		// Exactly two blocks: the first feeds the common-data query, the second the template
		// query; any other count is code 6.
		if (vArguments.size() != 2) throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new java.sql.SQLException(strError);

		// The language code replaces LAN_i18N inside the CENBDT_TRASLATE_TEXT call's quoted
		// argument, so a user language "ES" sends 'ES' to that function.
		String sQuery = 
			"SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO, " +
			"   CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES AS ID_RELA_DATOS_COMUNES, " +
			"   CENOPE_RELA_DATOS_COMUNES.COD_CAMPO AS COD_CAMPO , " +
			"   CENBDT_TRASLATE_TEXT (CENOPE_RELA_DATOS_COMUNES.DES_CAMPO,'LAN_i18N') AS DES_CAMPO, " +
			"   CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT, " +
			"   (SELECT IND_MODIFICABLE " +
			"   FROM CENOPE_RELA_CONF_DATOS_ESTADOS " +
			"   WHERE TIPO_DATO = 'C' " +
			"   AND ID_RELA_DATOS = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES " +
			"   AND ID_APUNTES_ESTADOS = ? ) AS IND_MODIFICABLE, " +
			"   CENOPE_RELA_REL_DATOS_COMUNES.IND_MODIF_SAP " +
			"   FROM CENOPE_RELA_REL_DATOS_COMUNES, " +
			"   CENOPE_RELA_DATOS_COMUNES, " +
			"   CENOPE_RELA_EV_ACT " +
			"   WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES " +
			"   AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = ? " +
			"   AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		dataStatement = conndbcenope.prepareStatement(sQuery,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
		dataStatement.setMaxRows(0);

		String sTemplateQuery = 
			"SELECT DES_PLANTILLA AS DES_PLANTILLA " +
			"   FROM CENOPE_RELA_EV_ACT " +
			"   WHERE ID_RELA_EV_ACT = ?";
		sTemplateQuery = replaceLanguage(sTemplateQuery, "LAN_i18N", strLanguageUser);
		templateStatement = conndbcenope.prepareStatement(sTemplateQuery,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
		templateStatement.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence left to right, e.g. ("a LAN_i18N b", "LAN_i18N", "ES") gives "a ES
	 * b"; an empty pattern returns the input because indexOf would keep matching at startIdx.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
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
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_COMUNES");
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_COMUNES", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(2);

			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			// The first block must hold two values, e.g. ["7", "42"] looks up IND_MODIFICABLE for
			// ID_APUNTES_ESTADOS 7 and lists fields linked to ID_RELA_EV_ACT 42.
			if (vQueryArgument.size() != 2) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

			// Each string goes through Double, so "7.0" binds 7 and "7.8" truncates to 7; text
			// that is not a number ends as code -2.
			dataStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			dataStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_COMUNES");
			vResultSetQuery.add(1, dataStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// The template query takes its ID_RELA_EV_ACT from its own block, so a caller wanting
			// matching data passes the id there too, e.g. [["7","42"],["42"]].
			java.util.Vector vTemplateArgument = (java.util.Vector)vArguments.get(1);
			// If this check fails, the common-data query has already run; its ResultSet is not
			// stored and closes with dataStatement on the next closeStatements.
			if (vTemplateArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

			templateStatement.setLong(1, new Double((String)vTemplateArgument.get(0)).longValue());

			java.util.Vector vTemplateResultSetQuery = new java.util.Vector(2);
			vTemplateResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_PLANTILLA");
			vTemplateResultSetQuery.add(1, templateStatement.executeQuery());
			vResultSetAux.add(1, vTemplateResultSetQuery);

			// Replaced only after both queries ran, so any failure leaves the earlier vector in
			// place.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
