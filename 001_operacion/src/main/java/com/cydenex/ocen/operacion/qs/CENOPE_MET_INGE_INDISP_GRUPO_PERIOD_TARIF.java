/*
 * Runs two read-only queries in one call and returns both through the IExecutorMethod contract:
 * first the tariff group rows of one element, selected by its sequential element id, then the
 * tariff periods overlapping a start/end range. Each execute closes both previous statements and
 * the pooled connection, then prepare reopens a connection and prepares both statements.
 * executeQuerys binds and runs them in order and stores both ResultSets in vResultSet, the group
 * at index 0 and the periods at index 1. getResultSet looks results up by query name, so it only
 * works after a successful execute. A connection passed to setConnection stays owned by the caller
 * and is never freed here.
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

/**
 * Returns the tariff group of an element and the tariff periods that overlap
 * the date range given in the second argument block.
 */
public class CENOPE_MET_INGE_INDISP_GRUPO_PERIOD_TARIF implements
		IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	/**
	 * Two argument blocks in query order: block 0 holds the element id string, block 1 the start
	 * and end date strings.
	 */
	private Vector vArguments = null;
	/**
	 * Two entries after a successful run, each a Vector of query name and open ResultSet; null
	 * before.
	 */
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; from then on the pool is neither asked for a connection nor given one
	 * back.
	 */
	private boolean bSetConnection = false;
	/**
	 * ps0 runs the group query and ps1 the period query; both share conndbcenope and are closed
	 * together in closeStatements.
	 */
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_INGE_INDISP_GRUPO_PERIOD_TARIF() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A held pooled connection is freed first so switching to the given one does not leak it; null
	 * leaves everything as it was.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, in the same order as vResultSet; zero agrees with setMaxRows(0), meaning
	 * no limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Each name maps to a fixed index of vResultSet; any other name gives NameNotFoundException
	 * with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_GET_GRUPO_TARIF_PERIOD"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the statements of the previous call, and with them their ResultSets;
	 * if closing fails nothing new is run and the error arrives as code -1.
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

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments are stored only after the old statements close without
	 * error.
	 */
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * The two statements are closed independently, so a failure on ps0 still lets ps1 close; both
	 * messages are joined, and both fields are nulled either way.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError = (new StringBuilder()).append(strError).append("Msg=")
					.append(sqlex.getMessage()).append(", Error code=")
					.append(sqlex.getErrorCode()).append(", State=")
					.append(sqlex.getSQLState()).append("\r\n").toString();
			bError = true;
		}
		ps0 = null;
		try {
			if (ps1 != null)
				ps1.close();
		} catch (SQLException sqlex) {
			strError = (new StringBuilder()).append(strError).append("Msg=")
					.append(sqlex.getMessage()).append(", Error code=")
					.append(sqlex.getErrorCode()).append(", State=")
					.append(sqlex.getSQLState()).append("\r\n").toString();
			bError = true;
		}
		ps1 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections empties strError, so the saved statement messages are put back ahead of
		// the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Exactly two blocks are needed, one per query, checked before any connection is taken;
		// otherwise code 6.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		// A pool failure becomes an SQLException holding the pool message, and then code -1 in
		// execute.
		if (!openConnections()) {
			throw new SQLException(strError);
		} else {
			ps0 = conndbcenope
					.prepareStatement(
							(new StringBuilder())
									.append("select ")
									.append("  id_inge_indisp_conf_gru, ")
									.append("  optimist_lock, ")
									.append("  id_secuencial_elementos ")
									.append("  from cenope_inge_indisp_conf_gru ")
									.append("  where id_secuencial_elementos = ?")
									.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// Zero means no limit on returned rows.
			ps0.setMaxRows(0);
			// This is the same overlap query as CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD.
			// Only the FECHA_FIN upper bounds are inclusive, so a period that only touches the range
			// from outside (ending at its start or starting at its end) is not returned.
			ps1 = conndbcenope
					.prepareStatement(
							(new StringBuilder())
									.append("SELECT ")
									.append("   ID_INGE_INDISP_CONF_PER AS ID_INGE_INDISP, ")
									.append("  FECHA_INICIO AS FECHA_INI, ")
									.append("  FECHA_INICIO AS HORA_INI, ")
									.append("  FECHA_FIN AS FECHA_FIN, ")
									.append("  FECHA_FIN AS HORA_FIN ")
									.append("   FROM cenope_inge_indisp_conf_per ")
									.append("   WHERE "
											+
											"   (FECHA_INICIO > ? AND FECHA_FIN <= ? ) "
											+ "   OR "
											+
											"   (FECHA_INICIO > ? AND FECHA_INICIO < ? AND FECHA_FIN > ? ) "
											+ "   OR "
											+
											"   (FECHA_FIN <= ? AND FECHA_INICIO < ? AND FECHA_FIN > ? ) "
											+ "   OR "
											+
											"   (FECHA_INICIO < ? AND FECHA_FIN > ? AND ? < ? ) "
											+ "   OR "
											+
											"   ( FECHA_INICIO = ? AND ? < ? ) ")
									.append("   ORDER BY FECHA_INICIO")
									.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps1.setMaxRows(0);
			return;
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		// Reset on each call, so the message reflects only this attempt.
		strError = new String();
		if (!bSetConnection)
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INGE_INDISP_GRUPO_PERIOD_TARIF");
			} catch (Exception excp) {
				strError = (new StringBuilder()).append(strError)
						.append("Msg=").append(excp.getMessage()).append("\r\n")
						.toString();
				bOk = false;
			}
		return bOk;
	}

	/**
	 * Nulls the field after freeing so the next openConnections takes a new one; skipped entirely
	 * for a caller-supplied connection.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INGE_INDISP_GRUPO_PERIOD_TARIF",
							conndbcenope);
			} catch (Exception excp) {
				strError = (new StringBuilder()).append(strError)
						.append("Msg=").append(excp.getMessage()).append("\r\n")
						.toString();
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Block 0 must hold exactly one value, the element id.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			// The string goes through Double and is truncated toward zero, so "42" and "42.9" both
			// bind 42; text that is not a number throws NumberFormatException, reported as code
			// -2.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0)))
					.longValue());
			// end setter
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,
					"CENOPE_QRY_INGE_INDISP_GET_GRUPO_TARIF_PERIOD");
			// The group query runs before block 1 is checked, so a bad date block fails after this
			// query has executed, and vResultSet keeps its previous value.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			Vector vQueryArgument1 = (Vector) vArguments.get(1);
			// Block 1 must hold exactly two strings, start then end.
			if (vQueryArgument1.size() != 2)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			// Bound in SQL order as S,E,S,E,E,E,S,S,S,E,S,E,S,S,E, with S the first string and E
			// the second, in line with the five OR clauses. For S=10:00 and E=12:00, a period
			// 10:00-10:30 fails the first clause because its start is not after S, and is returned
			// only by the last clause. That last clause needs S < E, so with S equal to E such a
			// period is not returned.
			ps1.setTimestamp(1,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(2,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			ps1.setTimestamp(3,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(4,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			ps1.setTimestamp(5,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			ps1.setTimestamp(6,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			ps1.setTimestamp(7,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(8,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(9,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(10,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			ps1.setTimestamp(11,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(12,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			ps1.setTimestamp(13,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(14,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(0)).getTime()));
			// end setter
			ps1.setTimestamp(15,
					new Timestamp(DateConverse
							.stringLargerToDate(
									(String) vQueryArgument1.get(1)).getTime()));
			// end setter
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			// Assigned only after both queries have run, so a failure in the second never leaves
			// one new result beside one old one.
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
