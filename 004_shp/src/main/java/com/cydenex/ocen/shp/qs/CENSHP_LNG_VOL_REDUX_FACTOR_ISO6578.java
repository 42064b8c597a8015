/*
 * Returns a fixed table of seven rows and ten factor columns, from a query with no parameters. The
 * columns are FactorK1T1 to FactorK1T5 and FactorK2T1 to FactorK2T5, and the rows are ordered by
 * NumOrder. Each execute closes the previous statement and pooled connection, checks for one empty
 * argument block, and takes a connection from the pool under "dbcenshp" unless setConnection
 * supplied one. It then stores the ResultSet under the class's query name. A caller reads it
 * through getResultSet or getResults before the next execute or closeStatements, because either
 * one closes the statement that produced it.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LNG_VOL_REDUX_FACTOR_ISO6578 implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	/**
	 * This holds one argument block per query, and each block is a Vector. It is set by init or by
	 * the two-argument execute.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * After setConnection this flag is true for the life of the object. From then on,
	 * openConnections and closeConnections neither borrow nor free a connection.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;

	}

	/**
	 * A null connection is ignored. Otherwise the pooled connection is freed before it is
	 * replaced, and from then on the caller is responsible for closing the new one.
	 */
	public void setConnection(java.sql.Connection conn) {

		if (conn != null) {
			closeConnections();

			conndbcenshp = conn;

			bSetConnection = true;
		}

	}

	/**
	 * This returns one entry, 0, for the class's single query.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Any name other than this class's query name throws code 13. Calling this before a successful
	 * execute reaches a null vResultSet.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENSHP_LNG_VOL_REDUX_FACTOR_ISO6578"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);

	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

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

	/**
	 * Statements are closed before the new name and arguments are stored. A failing close
	 * therefore leaves the old values in place and returns code -1.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * ps0 is closed before the connection, and closing it also closes the ResultSet that
	 * getResultSet hands out. Errors from both steps are joined, and they are thrown only after
	 * both steps have run.
	 */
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

		// closeConnections resets strError, so the statement error is kept here and put in front
		// of the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {

		// One argument block per query is required. For example, a vector holding a single empty
		// Vector passes, and anything else fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The table is built from seven single-row selects joined with union all. Row 1 holds
		// small negative factors, such as -0.00001 in FactorK1T1 and -0.00004 in FactorK2T5. Row 7
		// holds the largest values, from 0.00143 in FactorK1T1 to 0.00372 in FactorK2T5. The outer
		// order by NumOrder fixes the row order.
		ps0 = conndbcenshp
				.prepareStatement(
				"select FactorK1T1 ,   FactorK1T2 ,   FactorK1T3 ,   FactorK1T4 ,   FactorK1T5 ,   FactorK2T1 ,   FactorK2T2 ,   FactorK2T3 ,   FactorK2T4 ,   FactorK2T5  from (   select -0.00001 as FactorK1T1 , -0.00001 as FactorK1T2 , -0.00001 as FactorK1T3 , -0.00001 as FactorK1T4 , -0.00001 as FactorK1T5 , -0.00001 as FactorK2T1 , -0.00001 as FactorK2T2 , -0.00002 as FactorK2T3 , -0.00003 as FactorK2T4 , -0.00004 as FactorK2T5 , 1 as NumOrder from dual union all   select 0.00016 as FactorK1T1 , 0.00018 as FactorK1T2 , 0.00021 as FactorK1T3 , 0.00024 as FactorK1T4 , 0.00028 as FactorK1T5 , 0.00021 as FactorK2T1 , 0.00029 as FactorK2T2 , 0.00046 as FactorK2T3 , 0.00068 as FactorK2T4 , 0.00091 as FactorK2T5 , 2 as NumOrder from dual union all   select 0.00033 as FactorK1T1 , 0.00037 as FactorK1T2 , 0.00041 as FactorK1T3 , 0.00047 as FactorK1T4 , 0.00056 as FactorK1T5 , 0.00039 as FactorK2T1 , 0.00053 as FactorK2T2 , 0.00067 as FactorK2T3 , 0.00084 as FactorK2T4 , 0.00105 as FactorK2T5 , 3 as NumOrder from dual union all   select 0.00045 as FactorK1T1 , 0.00051 as FactorK1T2 , 0.00058 as FactorK1T3 , 0.00067 as FactorK1T4 , 0.00076 as FactorK1T5 , 0.00057 as FactorK2T1 , 0.00071 as FactorK2T2 , 0.00088 as FactorK2T3 , 0.00113 as FactorK2T4 , 0.00139 as FactorK2T5 , 4 as NumOrder from dual union all   select 0.00059 as FactorK1T1 , 0.00067 as FactorK1T2 , 0.00076 as FactorK1T3 , 0.00086 as FactorK1T4 , 0.00098 as FactorK1T5 , 0.00071 as FactorK2T1 , 0.00086 as FactorK2T2 , 0.00106 as FactorK2T3 , 0.00133 as FactorK2T4 , 0.00162 as FactorK2T5 , 5 as NumOrder from dual union all   select 0.00112 as FactorK1T1 , 0.00125 as FactorK1T2 , 0.00141 as FactorK1T3 , 0.00158 as FactorK1T4 , 0.00178 as FactorK1T5 , 0.00138 as FactorK2T1 , 0.00161 as FactorK2T2 , 0.00189 as FactorK2T3 , 0.00228 as FactorK2T4 , 0.00273 as FactorK2T5 , 6 as NumOrder from dual union all   select 0.00143 as FactorK1T1 , 0.0016 as FactorK1T2 , 0.00179 as FactorK1T3 , 0.002 as FactorK1T4 , 0.00224 as FactorK1T5 , 0.00193 as FactorK2T1 , 0.00224 as FactorK2T2 , 0.00263 as FactorK2T3 , 0.00312 as FactorK2T4 , 0.00372 as FactorK2T5 , 7 as NumOrder from dual    ) order by NumOrder",
						nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, 0 means no row limit, so all seven rows are returned.
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {

				// A connection that is still held is reused rather than requested again. If the
				// pool fails, the error is recorded in strError and false is returned.
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
							"CENSHP_LNG_VOL_REDUX_FACTOR_ISO6578");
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
							"CENSHP_LNG_VOL_REDUX_FACTOR_ISO6578",
							conndbcenshp);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeing fails, so the next openConnections asks the
			// pool for a new connection.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector) vArguments.get(0);

			// The query binds no parameters, so a block holding any value fails with code 1 after
			// the statement has already been prepared.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,
						"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LNG_VOL_REDUX_FACTOR_ISO6578");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after executeQuery succeeds. A failed run keeps the
			// previous pair, whose statement has already been closed.
			vResultSet = vResultSetAux;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// This rethrow is placed before the generic catch so that code 1 is kept. Other
			// exceptions, such as a ClassCastException from a block that is not a Vector, become
			// code -2.
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}

		return true;
	}
}
