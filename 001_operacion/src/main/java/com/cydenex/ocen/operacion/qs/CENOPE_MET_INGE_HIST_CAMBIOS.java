/*
 * Runs one parameterised query that lists the change history of a single incident, newest change
 * first. Each change is outer-joined to its comment, user, motive and cause, and some columns pass
 * through database functions together with the user's language code. Each execute first closes the
 * earlier statement and releases the pooled connection. Then prepare opens a connection and builds
 * the statement, and executeQuerys binds the incident id and stores the ResultSet for getResultSet
 * and getResults. A connection handed to setConnection is used as is, and this class never returns
 * it to the pool.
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

public class CENOPE_MET_INGE_HIST_CAMBIOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection gets a non-null connection and never cleared; from then on
	 * openConnections and closeConnections leave conndbcenope to the caller.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	/**
	 * Closing this statement in closeStatements also closes its ResultSet, so a result from
	 * getResultSet is usable only until the next execute.
	 */
	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_INGE_HIST_CAMBIOS() {
	}

	public void init(String strMethod, Vector vArgumentValues,
			long lIdUser, String strUserName, long lIdPerfil,
			String strLanguage, String strCountry) {

		this.strMethodName = strMethod;
		// Upper-cased, with each single quote doubled, because the value is pasted inside a quoted
		// SQL literal instead of being bound as a parameter; the language must not be null.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Hands back any connection taken from the pool before the flag below stops
			// closeConnections from touching the field.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry of 0, matching setMaxRows(0) in prepare, which in JDBC means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_INGE_HIST_CAMBIOS")) {
			// vResultSet is [[query name, ResultSet]] as built by executeQuerys, so a successful
			// execute must come first.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

		return execute(nBrowseMode);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// This exception must get to the caller
			throw ex;
		} catch (SQLException ex) {
			// Any database error is converted to the generic exception
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {

		// The default value is passed for the result set type
		int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

		return execute(strMethod, vArgumentsParam, nBrowseMode);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// This exception must get to the caller
			throw ex;
		} catch (SQLException ex) {
			// Any database error is converted to the generic exception
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, hence the saved copy: a statement message and then a
		// pool message end up joined in that order.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) {
			// No error - Return to the caller
			return;
		}

		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		// Only one block of arguments should be input
		if (vArguments.size() != 1) {
			// There is one block per query and this executor has one query, so 0 or 2 blocks fail
			// with code 6 before any connection is opened.
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The token tag for the language used in the query is replaced by the
		// passed language - it will not be part of the prepared query
		String sQueryToken0 = "SELECT A.ID_INGE_CAMBIOS_INC ,    A.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO ,    A.FEC_HOR_INI_TS AS FEC_HOR_INI ,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    A.COD_REPOS , "
                + "  CENBDT_TRASLATE_VIEWID('O00','DES',a.cod_repos,'LAN_i18N') AS des_repos , "
				+ "   A.ID_INGE_REL_MOTIVO_TIPOGR ,    F.des_cort_motivos as des_motivo ,    B.DES_COMENTARIO ,    C.CODIGO AS COD_USUARIO ,    C.DESCRIPCION AS DES_USUARIO, "
				+ "  A.DES_TRABAJO_A_REALIZAR AS TRABAJO,   CENBDT_TRASLATE_TEXT (g.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA,   CENBDT_TRASLATE_TEXT (g.CODIGO, 'LAN_i18N') AS COD_CAUSA  "
				+ " FROM   CENOPE_INGE_INCIDENCIAS I ,   CENOPE_INGE_CAMBIOS_INC A ,    CENOPE_INGE_COMENTARIOS B ,    CENBDT_V_USUARIOS C , " +
                  "  cenope_inge_rel_motivo_tipogr e ,   cenbdt_v_dege_inge_motivos f ,   CENOPE_COMUN_CAUSA g "+
				"  WHERE   I.ID_INGE_INCIDENCIA = ?"+
				" AND   I.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA "+
				"  and A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO (+) "+
				"  AND A.COD_USU_CAMBIO = C.CODIGO (+) "+
				"  AND a.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+) "+
				"  AND E.COD_MOTIVOS = F.COD_MOTIVOS (+) "+
				"  AND A.ID_CAUSA = g.ID_CAUSA(+) "+
				"  ORDER BY FEC_HOR_CAMBIO_TS DESC";

		// All three token occurrences are replaced; with language es, init stored ES, so each
		// 'LAN_i18N' literal becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);

		// Create the prepared statement
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// indexOf with an empty pattern matches at startIdx every time and the loop would never
		// advance, so the input comes back unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Matches are found left to right without overlap, and the search goes on in aInput past
		// each match, so replacement text is never rescanned; for example f('LAN_i18N') with ES
		// gives f('ES').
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

		// Get connection for each data source used by the Qs
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INGE_HIST_CAMBIOS");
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

		// Return connection for each data source used by the Qs
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INGE_HIST_CAMBIOS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next open asks the pool for a fresh
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			// Execute the query with its arguments
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The block must hold exactly the incident id for the query's single placeholder.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");
			}

			// The id must be a String; it is parsed as a double and truncated, so '1234' binds
			// 1234 and '12.9' binds 12, while text that is not a number ends as code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_HIST_CAMBIOS");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success; after a failure the old vector remains, but its ResultSet
			// was already closed with the statement.
			vResultSet = vResultSetAux;

			// All the querys were OK
			return true;
		} catch (SQLException sqlex) {

			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// This exception must get up to the caller
			throw ex;
		} catch (Exception ex) {

			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
