/*
 * Runs one fixed read-only query listing the asset rows of a unit code whose validity period
 * overlaps a time window, and exposes the ResultSet under the name CENOPE_QRY_PROCA_BDI_UP_ASSETO.
 * Each execute closes the previous statement and returns any pooled connection. prepare then
 * checks for one argument block, opens a connection unless one was supplied and prepares the
 * statement. executeQuerys binds three parameters and runs it. The result is stored in vResultSet
 * as one query name and ResultSet pair, which getResults returns and getResultSet unwraps.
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

public class CENOPE_MET_PROCA_BDI_UP_ASSETO implements IExecutorMethod {

	/**
	 * Parameters
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must contain one Vector of three Strings: unit code, window start and window end.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Connection parameters.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Borrowed from the pool unless setConnection supplied it, in which case bSetConnection stops
	 * this class from fetching or freeing it.
	 */
	private Connection conndbcenope = null;
	
	/**
	 * Inicia datos.
	 */
	public void init(
		String strMethod, 
		Vector vArgumentValues, 
		long lUserId, 
		String strUserName, 
		long lProfileId, 
		String strLanguage, 
		String strCountry) {		
		// Only the method name and arguments are kept; no connection is opened until execute.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Ignores null; otherwise returns any pooled connection still held and then uses the given one
	 * without ever freeing it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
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

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		// Only this one name is known, and execute must have succeeded first so that vResultSet
		// holds the ResultSet at position 1 of its first entry.
		if (strQueryName.equals("CENOPE_QRY_PROCA_BDI_UP_ASSETO"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(
			13L,
			strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// Closing first also closes any ResultSet from the previous run, so callers must
			// finish reading it before executing again.
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex; 
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, 
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) 
		throws GcqsQuerySystemException {
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );	
	}
	
	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode) 
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			// This overload replaces the method name and arguments stored by init before
			// preparing.
			vArguments = vArgumentsParam;
			prepare( nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, 
				ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try { if (ps != null) ps.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() 
				+ ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message saved beforehand is prepended
		// to any connection message.
		strError = strStmtError + strError;
		if ((bError == false) && (bConnOk == true)) return;

		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block is required for the single query.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");

		if (openConnections() == false) throw new SQLException(strError);

		// Joins each unit validity row to the asset row with the same code and start. A row
		// qualifies when its period ends on or after the window start (or never ends) and starts
		// strictly before the window end. For a window from 10 to 20, a period starting at 5 with
		// no end matches; one starting at 20 does not.
		ps =
			conndbcenope.prepareStatement(
				"SELECT"
            	+ "   asseto.COD_ASSETO_RUP,"
            	+ "   asseto.N_GRUPOS,"
            	+ "   asseto.POT_MAX_NETA,"
            	+ "   asseto.POT_MIN_NETA,"
            	+ "   asseto.GRADIENTE_UP,"
            	+ "   asseto.GRADIENTE_DOWN,"
            	+ "   asseto.TIEMPO_ARRANQUE,"
            	+ "   asseto.TIEMPO_PARADA,"
            	+ "   asseto.TCA_UP,"
            	+ "   asseto.TCA_DOWN,"
            	+ "   up.FEC_HOR_DIV,"
            	+ "   up.FEC_HOR_DFV"
            	+ "   FROM"
            	+ "   CENBDT_IT_UP up,"
            	+ "   CENBDT_IT_UP_ASSETO asseto"
            	+ "   WHERE"
            	+ "   up.COD_UP = ?"
            	+ "   and ((up.FEC_HOR_DFV >= ? ) or (up.FEC_HOR_DFV is null))"
            	+ "   and up.FEC_HOR_DIV < ?"
            	+ "   and up.COD_UP = asseto.COD_UP"
            	+ "   and up.FEC_HOR_DIV = asseto.FEC_HOR_DIV",
									nBrowseMode,
									ResultSet.CONCUR_READ_ONLY);
		// JDBC treats a maximum of 0 rows as no limit.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// Asks the pool only when no connection was supplied and none is held; failure returns
		// false with the message in strError.
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_PROCA_BDI_UP_ASSETO");
			} 
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_PROCA_BDI_UP_ASSETO",
						conndbcenope);
			} 
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Forgotten even if freeing failed, so the next run asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery;

			Vector vQueryArgument = (Vector)vArguments.get(0);

			// Any count other than three ends as code 1 before anything is bound.
			if (vQueryArgument.size() != 3) 
				throw new GcqsQuerySystemException(
					1L,
							"Invalid number of arguments");

			ps.setString(1, (String) vQueryArgument.get(0));
			// Both window bounds go through DateConverse.stringLargerToDate and become Timestamps;
			// any exception from the conversion ends as code -2.
			ps.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime()));
			ps.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(2)).getTime()));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(
				0, 
				"CENOPE_QRY_PROCA_BDI_UP_ASSETO");

			// The ResultSet stays open until the next execute or closeStatements closes its
			// statement.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// SQL errors map to -1, other exceptions to -2, and the argument-count error keeps its
			// own code.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} 
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
