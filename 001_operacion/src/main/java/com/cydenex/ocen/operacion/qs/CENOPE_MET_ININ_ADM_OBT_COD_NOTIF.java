/*
 * Looks up COD_NOTIFICACION in CENOPE_ININ_INCIDENCIAS for one ID_INCIDENCIA and exposes the open
 * ResultSet through the IExecutorMethod contract. A call to execute always runs closeStatements,
 * then prepare, then executeQuerys. closeStatements releases the prior statement and any pooled
 * connection, prepare acquires a connection and compiles ps0, and executeQuerys binds the single
 * id and stores a [query name, ResultSet] pair in vResultSet. setConnection can inject a
 * caller-owned connection that this class then never returns to the pool. The stored ResultSet
 * belongs to ps0 and is closed together with it by the next execute or closeStatements.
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

public class CENOPE_MET_ININ_ADM_OBT_COD_NOTIF implements IExecutorMethod {



	/**
	 * Scratch error text: each connection helper resets it on entry, and closeStatements joins the
	 * statement and connection messages before throwing.
	 */
	private	String strError = null;
	private	String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * When true, the connection belongs to the caller, so the pool is neither asked for nor given
	 * back this connection.
	 */
	private boolean bSetConnection = false;


	
	/** Statements associated to each query. */
	
	private PreparedStatement ps0=null;

	

	private Pool refPool = Pool.getInstance();

	/** Connections. */

	private Connection conndbcenope=null;

	
	public CENOPE_MET_ININ_ADM_OBT_COD_NOTIF() {
	}



	public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		this.strMethodName = strMethodName;
		this.vArguments = vArguments;
	}

	/**
	 * The pooled connection, if any, is freed before the flag flips, because afterwards
	 * closeConnections would skip the pool.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Holds a single 0 for the single query, matching setMaxRows(0) in prepare.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Requires a prior successful execute, since vResultSet stays null until executeQuerys
		// assigns it.
		if (strQueryName.equals("CENOPE_QRY_ININ_ADM_OBT_COD_NOTIF")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		// Any name other than the one query name is rejected with code 13.
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int iBrowseMode) throws GcqsQuerySystemException {

		boolean bOk = false;

		try {
			// Clears out the previous run before preparing again, so a second execute does not
			// leak ps0 or a pooled connection.
			closeStatements();
			prepare(iBrowseMode);

			bOk = executeQuerys();

		} catch (GcqsQuerySystemException eqss) {
			throw eqss;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		return bOk;
	}

	public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
		return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethodName, Vector vArguments, int iBrowseMode) throws GcqsQuerySystemException {

		boolean bOk = false;

		try {
			closeStatements();
			this.strMethodName = strMethodName;
			this.vArguments = vArguments;

			prepare(iBrowseMode);

			bOk = executeQuerys();

		} catch (GcqsQuerySystemException eqss) {
			throw eqss;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		return bOk;
	}

	public Vector getResults() {
		return this.vResultSet;
	}

	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			// Collected rather than thrown so that closeConnections below still runs.
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
				+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps0 = null;
		

		// Kept aside because closeConnections resets strError; statement messages then come first
		// in the combined text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(this.strError);
		}
	}

	private void prepare(int iBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is expected, matching the one statement.
		if (this.vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(this.strError);
		}

		
				
		// Prepared with the caller's browse mode and read-only concurrency; execute() defaults to
		// TYPE_FORWARD_ONLY.
		ps0 = this.conndbcenope.prepareStatement(
			"SELECT COD_NOTIFICACION "+
			"FROM CENOPE_ININ_INCIDENCIAS "+
			"WHERE ID_INCIDENCIA = ?",
			iBrowseMode, 
			ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
		
		
	}



	

	private boolean openConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				// Only null triggers a fetch, and closeConnections always nulls a pooled
				// connection, so each execute draws a fresh one.
				if (conndbcenope==null) {
					conndbcenope= refPool.getConnection("dbcenope",
						"CENOPE_MET_ININ_ADM_OBT_COD_NOTIF");
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (conndbcenope!=null) {
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_ININ_ADM_OBT_COD_NOTIF", conndbcenope);
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Nulled even if the release failed, so the next open takes a new connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			
			Vector vResultSetAux = new Vector(1);
			

		
			Vector vQueryArgument;
			
			
			/** Query CENOPE_QRY_ININ_ADM_OBT_COD_NOTIF. */
			
			vQueryArgument = (Vector) this.vArguments.get(0);
			// The block must contain exactly one string, the incidence id.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Parsed through Double and truncated, so "42.7" binds 42; text that is not numeric
			// fails with NumberFormatException and ends up as code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			
	
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_ADM_OBT_COD_NOTIF");
			vResultSetQuery.add(1, ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			



			// Assigned only after the query ran, so a failure leaves the previous vResultSet in
			// place.
			this.vResultSet = vResultSetAux;
			
			
			return true;

		} catch (SQLException sqlex) {
			// -1 wraps SQL errors, argument-count errors keep their own code 1, and other
			// exceptions become -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}


	}


	
}
