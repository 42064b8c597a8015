/*
 * Runs one read-only query on the dbcenope connection that returns the signature records stored
 * for one ID_COND_MEDIOS value, with the signer's name and the print code from the signature
 * configuration. Each execute closes the previous statement and returns a pooled connection;
 * prepare then opens a connection and prepares the fixed SQL, and executeQuerys binds the single
 * id and runs it. The result is stored as a one-element Vector holding the query name and
 * ResultSet, which getResultSet reads by name. A connection supplied through setConnection
 * replaces the pool and is left for the caller to close.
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

public class CENOPE_MET_PTCC_FIRMAS_CYM_DETALLE implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psDetalle = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One entry, matching the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute; before that vResultSet is null. Any other name gives
	 * code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_CYM_DETALLE")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first also closes, under JDBC, any ResultSet from a previous run, so it must be
	 * fully read before executing again.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * The close error is saved before closeConnections resets strError, and both texts are thrown
	 * together.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try{
			if (psDetalle != null) {
				psDetalle.close();
			}
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDetalle = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is allowed; its contents are checked later, in executeQuerys,
		// after the statement is prepared.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The (+) outer join keeps signature records whose ID_FIRMAS_USUARIO has no user row, with
		// null user columns; DECODE gives NOMBRE_EXTERNO when USER_ID is null and otherwise the
		// GCSS_USER name. The inner join to the configuration table drops records that have no
		// configuration.
		String sQueryDetalle = "SELECT "+
				"   FIRMAS_CYM.ID_FIRMAS_CM, "+
				"   FIRMAS_CYM.ID_FIRMAS_CONFIG, "+
				"   FIRMAS_CYM.ID_FIRMAS_USUARIO, "+
				"   USUARIO.USER_ID, "+
				"   DECODE(USUARIO.USER_ID, null, USUARIO.NOMBRE_EXTERNO, "+
				"   (SELECT NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = USUARIO.USER_ID)) AS NOMBRE, "+
				"   FIRMAS_CYM.FEC_FIRMA_TS, "+
				"   FIRMAS_CYM.OBSERVACIONES, "+
				"   FIRMAS_CYM.OPTIMIST_LOCK, "+
				"   FIRMAS_CONFIG.COD_IMPRESION "+
				"  FROM "+
				"   CENOPE_PTCC_FIRMAS_CM FIRMAS_CYM, "+
				"   CENOPE_PTCC_FIRMAS_USUARIO USUARIO, "+
				"   CENOPE_PTCC_FIRMAS_CONFIG FIRMAS_CONFIG "+
				"  WHERE "+
				"  USUARIO.ID_FIRMAS_USUARIO(+) = FIRMAS_CYM.ID_FIRMAS_USUARIO "+
				"  AND FIRMAS_CONFIG.ID_FIRMAS_CONFIG = FIRMAS_CYM.ID_FIRMAS_CONFIG "+
				"  AND FIRMAS_CYM.ID_COND_MEDIOS = ?";

		sQueryDetalle = replaceLanguage(sQueryDetalle, "LAN_i18N", strLanguageUser);
		// The id is bound later with setLong, so no template is built here; setMaxRows(0) leaves
		// the row count unlimited.
		psDetalle = conndbcenope.prepareStatement(sQueryDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDetalle.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence of aOldPattern, left to right; an empty pattern returns the input
	 * unchanged, because indexOf would match at the same place forever.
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
		if (!this.bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_CYM_DETALLE");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Clears the reference even after a failed free, so the next open asks the pool again; a
	 * supplied connection is kept.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_CYM_DETALLE", this.conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, the id as a String; otherwise code 1.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The id is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
			// non-numeric string throws NumberFormatException, reported as code -2.
			psDetalle.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_FIRMAS_CYM_DETALLE");
			vResultSetQuery.add(1, psDetalle.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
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
