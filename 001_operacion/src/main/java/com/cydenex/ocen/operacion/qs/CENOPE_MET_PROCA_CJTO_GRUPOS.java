/*
 * Runs one read-only query returning rows of CENOPE_PROCA_CJTO_GRUPOS for one ID_PLAN, with their
 * id, VALOR_CARACT_UP and OPTIMIST_LOCK columns. The ResultSet is exposed under the name
 * CENOPE_QRY_PROCA_CJTO_GRUPOS. Each execute first releases the previous statement and any pooled
 * connection. prepare then checks the single argument block, borrows a connection unless
 * setConnection supplied one and prepares the statement, and executeQuerys binds the plan id and
 * runs the query. The result is kept in vResultSet as one query name and ResultSet pair for
 * getResults and getResultSet.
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

public class CENOPE_MET_PROCA_CJTO_GRUPOS implements IExecutorMethod {

	/**
	 * Parameters
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold one Vector containing exactly one String, the plan id.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful execute, then a one-entry Vector of a query name and
	 * ResultSet pair.
	 */
	private Vector vResultSet = null;

	/**
	 * Connection parameters.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Borrowed from the pool unless setConnection supplied it; bSetConnection keeps a supplied
	 * connection from being fetched or freed here.
	 */
	private Connection conndbcenope = null;
	
	/*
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
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Ignores null; otherwise returns any pooled connection first and then keeps the given one for
	 * all later runs.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * A limit of 0 matches the setMaxRows(0) in prepare, which JDBC treats as unlimited.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		// Any other name raises NameNotFoundException; this one needs a prior successful execute
		// so vResultSet is set.
		if (strQueryName.equals("CENOPE_QRY_PROCA_CJTO_GRUPOS"))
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
			// Closing first also closes the ResultSet from the previous run and returns a pooled
			// connection before a new one is borrowed.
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
		// closeConnections resets strError, so the saved statement message is put back in front of
		// any connection message.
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

		// The message collected by openConnections becomes the SQLException text, which execute
		// turns into code -1.
		if (openConnections() == false) throw new SQLException(strError);

		ps =
			conndbcenope.prepareStatement(
				"SELECT"
                        + "   ID_PROCA_CJTO_GRUPOS,"
                        + "   VALOR_CARACT_UP,"
                        + "   OPTIMIST_LOCK"
						+ "   FROM"
						+ "   CENOPE_PROCA_CJTO_GRUPOS"
						+ "   WHERE"
						+ "   ID_PLAN = ?",
							nBrowseMode,
							ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_PROCA_CJTO_GRUPOS");
			} 
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Returns a pooled connection and forgets it even if freeing failed; a supplied connection is
	 * left untouched.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_PROCA_CJTO_GRUPOS",
						conndbcenope);
			} 
			catch (Exception excp) {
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

			Vector vResultSetQuery;

			Vector vQueryArgument = (Vector)vArguments.get(0);

			// Any count other than one ends as code 1.
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(
					1L,
							"Invalid number of arguments");

			// The plan id is parsed as Double and truncated, so "7.0" binds 7; a non-numeric or
			// non-String value ends as code -2.
			ps.setLong(1, (new Double((String) vQueryArgument.get(0)).longValue()));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(
				0, 
				"CENOPE_QRY_PROCA_CJTO_GRUPOS");
			// The ResultSet stays open until the next execute or closeStatements closes its
			// statement.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// SQL errors map to -1, other exceptions to -2, and the argument-count error passes
			// through unchanged.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} 
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
