/*
 * Runs one parameterised query that returns the state history of a single incident, newest first.
 * Each state change comes with its time, state, user and the comment it belongs to, and the state
 * description passes through a database function along with the user's language code. Each execute
 * closes the earlier statement and releases the pooled connection. Then prepare checks the
 * argument blocks, opens a connection and builds the statement, and executeQuerys binds the
 * incident id and keeps the ResultSet under CENOPE_QRY_INGE_HIST_ESTADOS. A connection given to
 * setConnection stays owned by the caller.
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

public class CENOPE_MET_INGE_HIST_ESTADOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true it stays true, and the pool is no longer used for conndbcenope.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_INGE_HIST_ESTADOS() {
	}

	public void init(String strMethod, Vector vArgumentValues,
			long lIdUser, String strUserName, long lIdPerfil,
			String strLanguage, String strCountry) {

		this.strMethodName = strMethod;
		// Quotes are doubled because the language text is spliced into a quoted SQL literal; user
		// id, user name, profile and country from init are not kept.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Done before the flag is set, while closeConnections still returns pooled
			// connections.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_INGE_HIST_ESTADOS")) {
			// Only valid after a successful execute; before that vResultSet is still null.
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
			// Closing the statement also closes the ResultSet it produced, so results of an
			// earlier run are no longer readable.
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

		// closeConnections clears strError, so the statement message is kept aside and placed
		// before any pool message; the connection is still released when the statement failed to
		// close, and either failure ends in one SQLException.
		String strStmtError = strError;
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
			// Zero or several argument blocks are rejected with code 6 before a connection is
			// taken.
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The token tag for the language used in the query is replaced by the
		// passed language - it will not be part of the prepared query
		String sQueryToken0 = "SELECT   b.ID_INGE_REL_EST_INC ,   b.FEC_HOR_ESTADO_TS ,   b.ID_INGE_ESTADO ,   CENBDT_TRASLATE_TEXT(c.des_estado,'LAN_i18N') AS des_estado,   b.COD_USUARIO ,   d.descripcion as des_usuario ,   a.DES_COMENTARIO   FROM   CENOPE_INGE_COMENTARIOS A ,   CENOPE_INGE_REL_EST_INC B ,   cenope_inge_estados c ,   cenbdt_v_usuarios d   WHERE   A.ID_INGE_INCIDENCIA = ?   AND   A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO   and   c.id_inge_estado = b.id_INGE_ESTADO   and   b.cod_usuario = d.codigo   ORDER BY b.FEC_HOR_ESTADO_TS DESC";

		// The query above uses only inner joins, so a state row lacking its comment, state or user
		// row is not returned; the token appears once, so language fr gives 'FR' in the
		// description call.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
				strLanguageUser);

		// Create the prepared statement
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		// Zero lifts any row limit, which agrees with the 0 reported by getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// Without this check an empty pattern would match at the same index forever.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Jumping past the matched text keeps matches from overlapping and keeps the inserted
			// text from being searched.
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
							"CENOPE_MET_INGE_HIST_ESTADOS");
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
							"CENOPE_MET_INGE_HIST_ESTADOS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeing threw, so the next prepare takes a new connection from the
			// pool.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			// Execute the query with its arguments
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The one block must carry exactly one value, the incident id.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");
			}

			// Parsed through Double and truncated, so '77' binds 77 and '77.5' binds 77; a
			// non-numeric or non-String value is caught below as code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_HIST_ESTADOS");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Set only after the query ran, so getResultSet never sees a half-built vector.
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
