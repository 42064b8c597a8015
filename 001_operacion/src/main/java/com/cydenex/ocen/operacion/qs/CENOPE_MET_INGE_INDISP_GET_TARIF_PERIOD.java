/*
 * Runs one read-only query that lists the configured tariff periods overlapping a start/end range,
 * and hands the rows back through the IExecutorMethod contract. Callers supply the argument blocks
 * through init or the three-argument execute. Each execute then closes the previous statement,
 * releases the pooled connection, takes a new one in prepare, binds the two dates in executeQuerys
 * and stores the open ResultSet in vResultSet under the query name. getResultSet and getResults
 * give data only after an execute has succeeded, and a later execute closes the statement that
 * owns the earlier ResultSet. A connection given through setConnection is used as is and never
 * returned to the pool.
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
 * Returns the tariff periods that overlap the date range given as the two
 * arguments of the single query block.
 */
public class CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD implements
		IExecutorMethod {

	/**
	 * Shared error text. openConnections, closeConnections and closeStatements each reset it
	 * before appending, and its content becomes the message of the SQLException that follows.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Argument blocks, one per query: here a single Vector holding the start and end date strings.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one entry, itself a Vector with the query name at index 0 and its open ResultSet at
	 * index 1; null until the first successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * When true the connection came from setConnection, and open and close skip the pool so the
	 * caller keeps ownership.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A pooled connection this object still holds is freed first so it is not leaked when the
	 * outside one replaces it; a null argument is ignored and leaves the current mode unchanged.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query; the zero agrees with setMaxRows(0) in prepare, which JDBC reads as no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Reads index 0 of vResultSet, so it only works after a successful execute; any other name
	 * gives NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first drops the statement of the last run, and with it its ResultSet, before a new
	 * one is prepared; a failure while closing stops the run and surfaces as
	 * GcqsQuerySystemException code -1.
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
	 * Same flow as execute(int), but the method name and arguments are replaced only once the old
	 * statement has closed without error.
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
	 * Called at the start of each execute and usable on its own to release resources; ps0 is set
	 * to null even when its close fails, so the next prepare starts fresh.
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
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError, so the statement errors saved just above are put back
		// in front of any connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// Exactly one argument block is required, one per prepared query; otherwise code 6 is
		// raised before any connection is taken.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		// A pool failure is reported as an SQLException carrying the pool message, which execute
		// turns into code -1.
		if (!openConnections()) {
			throw new SQLException(strError);
		} else {
			// With start S and end E, a row matches if it lies inside the range, starts inside and
			// ends after E, starts before S and ends inside, covers the range, or starts exactly
			// at S. Only the FECHA_FIN upper bounds are inclusive, so for S=10:00 and E=12:00 the
			// period 09:00-11:00 matches the third clause while 12:00-13:00 matches none. Each date
			// column is returned under two aliases with the same value.
			ps0 = conndbcenope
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
			// Zero means no row limit.
			ps0.setMaxRows(0);
			return;
		}
	}

	private boolean openConnections() {
		boolean bOk = true;
		// Cleared at each call, so only the latest pool error is kept.
		strError = new String();
		// With a caller-supplied connection nothing is fetched and the result is always true.
		if (!bSetConnection)
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD");
			} catch (Exception excp) {
				strError = (new StringBuilder()).append(strError)
						.append("Msg=").append(excp.getMessage()).append("\r\n")
						.toString();
				bOk = false;
			}
		return bOk;
	}

	/**
	 * Frees the pooled connection and nulls the field so the next openConnections fetches a new
	 * one; does nothing when the connection was set from outside.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INGE_INDISP_GET_TARIF_PERIOD",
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
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly two strings, start then end; a missing end date gives
			// code 1 rather than an index error.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			// Parameters are bound in SQL order as S,E,S,E,E,E,S,S,S,E,S,E,S,S,E, with S the first
			// string and E the second, matching the five OR clauses. The last two clauses also
			// need S < E, so with S equal to E only the first three can match. Each string is
			// parsed again for every slot.
			ps0.setTimestamp(1,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(2,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			ps0.setTimestamp(3,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(4,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			ps0.setTimestamp(5,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			ps0.setTimestamp(6,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			ps0.setTimestamp(7,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(8,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(9,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(10,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			ps0.setTimestamp(11,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(12,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			ps0.setTimestamp(13,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(14,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(0))
							.getTime()));
			// end setter
			ps0.setTimestamp(15,
					new Timestamp(DateConverse
							.stringLargerToDate((String) vQueryArgument.get(1))
							.getTime()));
			// end setter
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after the query has run, so a failing run leaves it as
			// it was.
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
