/*
 * For one vessel id, reads two sets of rows tied to the most recent CENSHP_CARGA record of that
 * vessel, both limited to F_LD = 'L'. From CENSHP_LD_DETALLE it reads CHARTER_PARTY_DATA,
 * EXPORTADOR, FLETADOR and FECHA_FLETADO, and from CENSHP_LD_DOC_DISTRIB it reads TIPO_DOC,
 * N_ORIGINAL and N_COPIAS. execute closes the previous statements and pooled connection, and
 * prepare checks for two argument blocks and prepares both statements on one connection.
 * executeQuerys binds the vessel id and keeps both open ResultSets in vResultSet. getResultSet
 * returns them under the names CENSHP_LD_DET_DEFAULT_L_DET_BY_VESSEL and
 * CENSHP_LD_DET_DEFAULT_L_DOC_BY_VESSEL.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

public class CENSHP_LD_DET_DEFAULT_L_DATA_BY_VESSEL implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a non-null connection is supplied and never cleared. After that, open and close
	 * leave conndbcenshp to the caller.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;
	private java.sql.PreparedStatement ps1 = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection still held is returned before the given one is adopted; a null argument
	 * is ignored.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Two entries, one per query, each 0, the same value given to setMaxRows, meaning no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords; // 2 QUERYs
	}

	/**
	 * Index 0 of vResultSet is the detail query and index 1 the document query, in the order
	 * executeQuerys adds them. Valid only after a successful execute.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_LD_DET_DEFAULT_L_DET_BY_VESSEL")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		if (strQueryName.equals("CENSHP_LD_DET_DEFAULT_L_DOC_BY_VESSEL")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first, closing any earlier statements and their ResultSets; in pool
	 * mode it also returns the connection, so prepare takes a new one.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Each statement is closed even if another close fails; the messages are joined and thrown
	 * once the connection is released.
	 */
	public void closeStatements() throws java.sql.SQLException {

		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		ps0 = null;

		try {
			if (ps1 != null) {
				ps1.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		ps1 = null;

		// closeConnections resets strError, so statement errors are kept aside and prefixed to its
		// own.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException,
			isf.util.GcqsQuerySystemException {

		// Exactly two blocks are required; any other count fails with code 6 before a connection
		// is taken.
		if (vArguments.size() != 2) {
			throw new isf.util.GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}

		// The scalar subquery picks the ID_CARGA of the vessel's CENSHP_CARGA row with the
		// greatest FEC_HOR_ACT. With no such row the subquery is NULL and no detail rows match.
		ps0 = conndbcenshp
				.prepareStatement(
						"SELECT DET.CHARTER_PARTY_DATA,DET.EXPORTADOR, DET.FLETADOR, DET.FECHA_FLETADO  "
								+ " FROM CENSHP_LD_DETALLE DET  "
								+ " WHERE DET.F_LD = 'L'  "
								+ " \t AND DET.ID_PROCESO =  "
								+ " \t\t(  " + " \t\tSELECT ID_CARGA  "
								+ " \t\tFROM CENSHP_CARGA C  "
								+ " \t\tWHERE C.ID_BUQUE = ?  "
								+ " \t\t\t AND C.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENSHP_CARGA WHERE ID_BUQUE = ? )  "
								+ " \t\t)",
						nBrowseMode,
						ResultSet.CONCUR_READ_ONLY
				);

		ps0.setMaxRows(0);

		// Same subquery as ps0, applied to CENSHP_LD_DOC_DISTRIB.
		ps1 = conndbcenshp
				.prepareStatement(
						"SELECT DOC.TIPO_DOC, DOC.N_ORIGINAL, DOC.N_COPIAS  "
								+ " FROM CENSHP_LD_DOC_DISTRIB DOC  "
								+ " WHERE DOC.F_LD = 'L'  "
								+ " \t AND DOC.ID_PROCESO =  "
								+ " \t\t(  " + " \t\tSELECT ID_CARGA  "
								+ " \t\tFROM CENSHP_CARGA C  "
								+ " \t\tWHERE C.ID_BUQUE = ?  "
								+ " \t\t\t AND C.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENSHP_CARGA WHERE ID_BUQUE = ? )  "
								+ " \t\t)",
						nBrowseMode,
						ResultSet.CONCUR_READ_ONLY
				);

		ps1.setMaxRows(0);

	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// Nothing is fetched when the caller supplied the connection, and a connection already
		// held is reused; failure returns false, with its message in strError.
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) {
					conndbcenshp = refPool.getConnection("dbcenshp",
							"CENSHP_LD_DET_DEFAULT_L_DATA_BY_VESSEL");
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

		if (!bSetConnection) {

			try {
				if (conndbcenshp != null) {
					refPool.freeConnection("dbcenshp",
							"CENSHP_LD_DET_DEFAULT_L_DATA_BY_VESSEL",
							conndbcenshp);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing fails, so the next open asks the pool again.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector) vArguments.get(0); // QUERY 0
			// The block must hold exactly one value, the vessel id, which fills both placeholders.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			// The id arrives as a String and goes through Double, so "1234.0" binds 1234 and "7.6"
			// binds 7. A non-numeric string throws NumberFormatException, reported as code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());
			ps0.setLong(2, new Double((String) vQueryArgument.get(0))
					.longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_DET_DEFAULT_L_DET_BY_VESSEL");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Query 0 has already run when block 1 is checked, so a bad second block throws after
			// ps0 executed but before vResultSet changes.
			vQueryArgument = (Vector) vArguments.get(1); // QUERY 1
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			ps1.setLong(1, new Double((String) vQueryArgument.get(0))
					.longValue());
			ps1.setLong(2, new Double((String) vQueryArgument.get(0))
					.longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_DET_DEFAULT_L_DOC_BY_VESSEL");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);

			// Assigned only after both queries ran, so any failure leaves the previous vector in
			// place.
			vResultSet = vResultSetAux;

			return true;

		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
