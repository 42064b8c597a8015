/*
 * Runs one parameterised count query as an IExecutorMethod: it counts rows of CENOPE_GEST_IND_INST
 * for one element whose period overlaps a given date range, leaving out one row by its id.
 * Arguments arrive through init or the execute overloads. Every execute first releases the
 * previous statement and pooled connection through closeStatements; prepare then opens a
 * connection and builds the statement, and executeQuerys binds the argument strings and stores the
 * result set under its query name for getResultSet and getResults. A connection given through
 * setConnection replaces the Pool and is never freed here.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_INDINST_ABIERTAS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so a
	 * caller-supplied connection is neither taken from nor returned to the Pool; nothing sets it
	 * back to false.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;

		vArguments = vArgumentValues;
	}

	/**
	 * A pooled connection held at this point is returned first, while bSetConnection is still
	 * false; a null argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	/**
	 * One entry per query, in query order; here the single query gets 0.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Reads the pair stored by executeQuerys at index 0 (name, then result set); vResultSet stays
	 * null until an execute has succeeded, so call this only afterwards.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INDINST_ABIERTAS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs before prepare, so result sets from an earlier execute are closed by
	 * the time new ones exist; a SQLException from closing, connecting or preparing becomes error
	 * code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();

		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();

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
		// closeConnections resets strError, so the statement messages are saved above and put back
		// in front of any connection message here.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!(!bError && bConnOk))
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Exactly one argument block is expected, one per query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		/* SELECT 0 */

		ps0 = conndbcenope
				.prepareStatement(
						"SELECT COUNT(*) ABIERTAS "
								+ "   FROM CENOPE_GEST_IND_INST "
								+ "   WHERE ELEM_IND = ? "
								+ "   AND (FEC_INI_TS BETWEEN ? AND ? "
								+ "   OR "
								+ "   FEC_INI_TS <= ? AND (FEC_FIN_TS BETWEEN ? AND ? OR FEC_FIN_TS IS NULL) ) "
								+ "   AND ID_IND_INST <> ?", nBrowseMode,
						ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	/**
	 * With a supplied connection this returns true without touching the Pool; otherwise it reuses
	 * conndbcenope or takes one from the Pool, recording any failure in strError for prepare to
	 * throw.
	 */
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INDINST_ABIERTAS");

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * conndbcenope is set to null after freeing even when freeing failed, so the next
	 * openConnections asks the Pool again.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INDINST_ABIERTAS", conndbcenope);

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

			Vector vQueryArgument = null;

			/* Query 0 */

			vQueryArgument = (Vector) vArguments.get(0);

			// The block holds four strings: element code, start date, end date and the id to
			// exclude. The start date fills placeholders 2, 4 and 5 and the end date fills 3 and
			// 6, so a row counts when it starts inside the range, or starts on or before the range
			// start and ends inside it or has no end; with range 1 to 10, a row from 0 to 11 is
			// not counted. Numbers go through Double and are truncated, so "42.9" binds 42.
			if (vQueryArgument.size() != 4)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			// Código recurso modelo
			ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());

			// Fecha inicial
			ps0.setTimestamp(2,
					new Timestamp(DateConverse.stringLargerToDate(
							(String) vQueryArgument.get(1)).getTime()));

			// Fecha final
			ps0.setTimestamp(3,
					new Timestamp(DateConverse.stringLargerToDate(
							(String) vQueryArgument.get(2)).getTime()));

			// Fecha inicial
			ps0.setTimestamp(4,
					new Timestamp(DateConverse.stringLargerToDate(
							(String) vQueryArgument.get(1)).getTime()));

			// Fecha inicial
			ps0.setTimestamp(5,
					new Timestamp(DateConverse.stringLargerToDate(
							(String) vQueryArgument.get(1)).getTime()));

			// Fecha final
			ps0.setTimestamp(6,
					new Timestamp(DateConverse.stringLargerToDate(
							(String) vQueryArgument.get(2)).getTime()));

			// Código solicitud (para excluir solicitud de la búsqueda)
			ps0.setLong(7, new Double((String) vQueryArgument.get(3))
					.longValue());

			// Each stored entry is a two-element vector, name then result set, which getResultSet
			// reads by position.
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INDINST_ABIERTAS");

			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Result set assignation

			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}

// END - OF FILE
