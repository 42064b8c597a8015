/*
 * Runs one query that lists, for a DEGE descargo id, the budgets linked to its change records
 * through CENOPE_PDP_REL_DEGE, limited to undeleted budgets in states with SHOW_INDISP = 1. Each
 * row adds the budget type description, a state description translated through
 * CENBDT_TRASLATE_TEXT into the user's language, the change record's time range and the descargo's
 * total ENE_INDISPONIBLE. A caller sets arguments and language in init, may supply a connection
 * through setConnection, and then calls execute. Each execute closes the previous statement and
 * pooled connection before prepare and executeQuerys build and run the new one.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_GET_PREVISION implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	private boolean bSetConnection = false;
	
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		// The language is spliced straight into the SQL inside the quoted 'LAN_i18N' literal, so
		// it is upper-cased and each single quote doubled; e.g. "es" ends up as 'ES', and o'x as
		// 'O''X'.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

		this.vArguments = vArgumentValues;
	}

	/**
	 * Le pasamos una conexion para que la utilice el metodo. No se cerrara.
	 * Habra que cerrarla en el llamador.
	 * 
	 * @param conn
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			this.closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One entry, matching the single query.
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Reads index 1 of the [name, ResultSet] pair stored by executeQuerys; a successful
		// execute must come first.
		if (strQueryName.equals("CENOPE_QRY_DEGE_GET_PREVISION"))
			return (((ResultSet) ((Vector) vResultSet.get(0)).get(1)));
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.prepare(nBrowseMode);

			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			this.prepare(nBrowseMode);

			return (this.executeQuerys());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return (this.vResultSet);
	}

	/**
	 * Besides closing ps0, this releases a pooled connection; a caller-supplied one is left open
	 * because closeConnections checks bSetConnection.
	 */
	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;

		try {
			if (this.ps0 != null)
				this.ps0.close();
		} catch (SQLException sqlex) {
			this.strError += (("Msg=" + sqlex.getMessage()) + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		this.ps0 = null;

		String strStmtError = strError;
		// closeConnections overwrites strError, so the saved statement message is put back in
		// front to report both together.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required, holding the descargo id.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!this.openConnections())
			throw new SQLException(this.strError);

		// Each row takes FEC_HOR_INI_TS and FEC_HOR_FIN_TS from its change record, and
		// ENERGIA_INDISP sums all tramos of the same descargo, so every row of one descargo shows
		// the same total, NULL when it has no tramos.
		String sQueryToken0 = "SELECT PDP.ID_PDP_PRESUPUESTO," + "    PDP.CODIGO_PDP," + "    PDP.ANIO,"
				+ "    PDP.ID_TIPO_PDP,"
				+ "    (SELECT DESCRIPCION FROM CENOPE_PDP_TIPOS WHERE ID_PDP_TIPO = PDP.ID_TIPO_PDP) AS DES_TIPO_PDP,"
				+ "    PDP.NUM_VERSION," + "    PDP.ID_ESTADO,"
				+ "    CENBDT_TRASLATE_TEXT((SELECT DES_ESTADO FROM CENOPE_PDP_ESTADOS WHERE ID_PDP_ESTADO = PDP.ID_ESTADO), 'LAN_i18N') AS DES_ESTADO,"
				+ "    PDP.MANUAL,"
				+ "    PDP.ID_PERDIDA_ESTADISTICA," + "    PDP.ID_DELTA_STORAGE," + "    HCO.FEC_HOR_INI_TS," + "    HCO.FEC_HOR_FIN_TS,"
				+ "    ( SELECT SUM ( ENE_INDISPONIBLE )" + "    FROM CENOPE_DEGE_TRAMOS"
				+ "    WHERE ID_DEGE_DESCARGO = HCO.ID_DEGE_DESCARGO ) AS ENERGIA_INDISP"
				+ "    FROM CENOPE_DEGE_CAMBIOS_DESC HCO," + "    CENOPE_PDP_REL_DEGE REL_PDP,"
				+ "    CENOPE_PDP_PRESUPUESTOS PDP" + "    WHERE HCO.ID_DEGE_DESCARGO = ?"
				+ "    AND REL_PDP.ID_DEGE_CAMBIOS_DESC = HCO.ID_DEGE_CAMBIOS_DESC"
				+ "    AND PDP.ID_PDP_PRESUPUESTO = REL_PDP.ID_PDP_PRESUPUESTO"
				+ "    AND NVL(PDP.BORRADO, 0) = 0"
				+ "    AND PDP.ID_ESTADO IN (SELECT ID_PDP_ESTADO FROM CENOPE_PDP_ESTADOS WHERE SHOW_INDISP = 1)";

		// Replaces the placeholder inside the quoted literal, so the translation call receives
		// e.g. 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
	}

	/**
	 * Reemplaza cada concurrencia de aOldPattern en aInput por aNewPattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input as is; otherwise indexOf with an empty string would
		// match at every position and the loop would never end.
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text up to each match, appends the replacement and continues after the match,
		// so text without the pattern comes back unchanged.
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

		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				// Keeps a connection already held from an earlier call instead of asking the pool
				// again.
				if (this.conndbcenope == null)
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_PREVISION");
			} catch (Exception excp) {
				this.strError += (("Msg=" + excp.getMessage()) + "\r\n");
				bOk = false;
			}
		}

		return (bOk);
	}

	private boolean closeConnections() {
		boolean bOk = true;

		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_PREVISION", this.conndbcenope);
			} catch (Exception excp) {
				this.strError += (("Msg=" + excp.getMessage()) + "\r\n");
				bOk = false;
			}
			// Cleared even when freeing fails, so the next call starts from a fresh pooled
			// connection.
			this.conndbcenope = null;
		}

		return (bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			Vector vQueryArgument = (Vector) this.vArguments.get(0);

			// The single block must hold exactly one value, the descargo id.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The id string is parsed through Double and truncated, so "42.0" binds as 42; a
			// non-numeric value throws NumberFormatException, mapped to -2 below.
			this.ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_PREVISION");
			vResultSetQuery.add(1, this.ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Set only on success, so after a failure vResultSet keeps its earlier value.
			this.vResultSet = vResultSetAux;

			return (true);
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
