/*
 * Runs a query with no parameters that returns nine temperatures, from -180 to -140 in steps of 5,
 * ordered by a row number. Each execute first closes the previous statement and releases any
 * pooled connection. It then checks that there is one empty argument block, takes a connection
 * from the pool under "dbcenshp" unless one was injected, and stores the ResultSet under the
 * class's query name. Read that ResultSet before the next execute or closeStatements, because both
 * close the statement that owns it.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LNG_MOLAR_MASS_TEMPS_ISO6578 implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Once this is true, the caller owns the connection: the open and close helpers skip the pool
	 * and never release it, and nothing sets the flag back to false.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenshp = null;

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are ignored. The parameterless execute overloads need this call to have set vArguments
	 * first.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;

	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection is freed first, while
	 * bSetConnection is still false, so that it is not dropped when the field is overwritten.
	 */
	public void setConnection(java.sql.Connection conn) {

		if (conn != null) {
			closeConnections();

			conndbcenshp = conn;

			bSetConnection = true;
		}

	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Only this class's query name matches; any other name throws code 13. The value is read from
	 * vResultSet, so a successful execute must come first.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENSHP_LNG_MOLAR_MASS_TEMPS_ISO6578"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);

	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first keeps a repeated execute from holding the earlier statement and connection.
	 * SQL errors become code -1, and query-system errors pass through unchanged.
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
				java.sql.ResultSet.TYPE_FORWARD_ONLY);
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

		// closeConnections resets strError, so the statement error is saved here and placed in
		// front of the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		// One block is expected per query. A vector holding one empty Vector passes, while an
		// empty vector fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		ps0 = conndbcenshp
				.prepareStatement(
				"select temperature   from ( select -180 as temperature , 1 as TempNum from dual union all   select -175 as temperature , 2 as TempNum from dual union all   select -170 as temperature , 3 as TempNum from dual union all   select -165 as temperature , 4 as TempNum from dual union all   select -160 as temperature , 5 as TempNum from dual union all   select -155 as temperature , 6 as TempNum from dual union all   select -150 as temperature , 7 as TempNum from dual union all   select -145 as temperature , 8 as TempNum from dual union all   select -140 as temperature , 9 as TempNum from dual    )   order by TempNum",
						nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {

				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
							"CENSHP_LNG_MOLAR_MASS_TEMPS_ISO6578");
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

				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp",
							"CENSHP_LNG_MOLAR_MASS_TEMPS_ISO6578",
							conndbcenshp);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The query has no parameters, so any value in the block fails with code 1. The
			// statement prepared just before stays open until closeStatements.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LNG_MOLAR_MASS_TEMPS_ISO6578");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// This catch comes before the generic one so that codes 1 and 6 are kept instead of
			// becoming -2. Other failures, such as a block that is not a Vector, become -2.
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}

		return true;
	}
}
