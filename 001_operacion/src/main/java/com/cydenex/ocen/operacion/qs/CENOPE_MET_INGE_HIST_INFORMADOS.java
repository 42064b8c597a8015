/*
 * Runs one parameterised query that lists who was informed about a single incident. For each
 * recipient record of each report sending it returns the sender and receiver email ids, their user
 * names found by scalar subqueries, and the recipient record's timestamp. Only the method name and
 * arguments given to init are kept. Each execute closes the earlier statement and releases the
 * pooled connection. Then prepare validates the argument block, opens a connection and prepares
 * the statement, and executeQuerys binds the incident id and keeps the ResultSet for getResultSet.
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

public class CENOPE_MET_INGE_HIST_INFORMADOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection receives a connection; the pool then no longer opens or frees
	 * conndbcenope.
	 */
	private boolean bSetConnection = false;

	/**
	 * Its ResultSet closes together with it at the next execute.
	 */
	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_INGE_HIST_INFORMADOS() {
	}

	public void init(String strMethod, Vector vArgumentValues,
			long lIdUser, String strUserName, long lIdPerfil,
			String strLanguage, String strCountry) {

		this.strMethodName = strMethod;

		this.vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Returns a pooled connection, if any, while bSetConnection is still false.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// The single 0 matches setMaxRows(0) below, where zero means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_INGE_HIST_INFORMADOS")) {
			// Reads the pair [name, ResultSet] stored by executeQuerys; execute has to succeed
			// first.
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
			// The previous statement and pooled connection are released first, so each run
			// prepares anew.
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

			// Arguments given here replace those from init and remain for later calls of execute
			// without arguments.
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
			// This executor has one query, so exactly one argument block is expected; otherwise
			// code 6 is raised.
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// No language token appears here, so the text is prepared as is; each name subquery yields
		// null when no email row matches, and with no ORDER BY the row order is left to the
		// database.
		String sQueryToken0 = "SELECT E.ID_EMAIL_REMITENTE AS ID_REMITENTE,   \t (SELECT C.NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO C WHERE C.ID_CORREO_ELECTRONICO = E.ID_EMAIL_REMITENTE) AS DESC_REMITENTE,   \t I.FEC_HOR_ACT AS FECHA_HORA,   \t I.ID_EMAIL_RECEPTOR AS ID_RECEPTOR,    \t (SELECT C.NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO C WHERE C.ID_CORREO_ELECTRONICO = I.ID_EMAIL_RECEPTOR) AS DESC_RECEPTOR   \t \t FROM CENOPE_INGE_ENVIO_INFORME E, CENOPE_INGE_INFORMADOS I   \t \t\t WHERE E.ID_INGE_INCIDENCIA =?   \t\t\t AND I.ID_INGE_ENVIO_INFORME = E.ID_INGE_ENVIO_INFORME";

		// Create the prepared statement
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		// Get connection for each data source used by the Qs
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INGE_HIST_INFORMADOS");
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
					// Skipped when the caller supplied the connection, since the caller owns it.
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INGE_HIST_INFORMADOS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even on failure, so the next openConnections takes a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			// Execute the query with its arguments
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// Exactly one value is allowed, the incident id for the single placeholder; otherwise
			// code 1 is raised.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");
			}

			// The String is parsed as a double and then truncated, so '305' binds 305 and '305.8'
			// binds 305; other text fails and is reported as code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_HIST_INFORMADOS");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after executeQuery returned, so failures leave the field as it was.
			vResultSet = vResultSetAux;

			// All the querys were OK
			return true;
		} catch (SQLException sqlex) {

			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// This exception must get up to the caller
			throw ex;
		} catch (Exception ex) {

			// Cast and number format failures end up here as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
