/*
 * Runs one read-only query that joins CENBDM_V_MEDIDAS rows to the CENSHP_ESTADOS rows picked by a
 * list of ID_ESTADO values, and keeps only the given COD_UBICACION values. The caller supplies
 * arguments through init or the argument-taking execute, then calls execute. execute releases any
 * earlier statement and pooled connection, checks the arguments and builds the SQL in prepare, and
 * runs the query and stores the ResultSet in executeQuerys. The ResultSet is read back through
 * getResultSet or getResults and stays usable only until the next execute or closeStatements. The
 * connection comes from the shared pool under "dbcenshp" unless setConnection supplied one, and a
 * supplied connection stays the caller's to close.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_NOM_REP_MEASURES implements IExecutorMethod {
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * True once a caller-supplied connection is in use; while it is set, openConnections and
	 * closeConnections neither fetch nor release the connection.
	 */
	private boolean bSetConnection;

	private PreparedStatement ps;

	private Pool  refPool;
	private Connection conndbcenshp;

	public CENSHP_NOM_REP_MEASURES()
	{
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;

		bSetConnection = false;
		ps = null;
		refPool = Pool.getInstance();
		conndbcenshp = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection held so far is returned first, because
	 * closeConnections only acts while bSetConnection is still false; after this the connection is
	 * never freed or cleared here.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Holds one entry per query, so the single value 0 pairs with the one query this class
		// runs.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Works only after a successful execute, because vResultSet is null before that. Any other
		// name fails with code 13.
		if (strQueryName.equals("CENSHP_NOM_REP_MEASURES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the previous statement also closes any ResultSet it produced, per JDBC, and
			// hands a pooled connection back before prepare fetches one again. A failure here is
			// reported as error -1.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next execute never tries to close it again.
		ps = null;

		// closeConnections resets strError, so the statement error is saved first and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, to match the single query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections())
			throw new SQLException(strError);

		Vector vQueryArgument;
		String[] arrQueryArgument;

		PatternTemplateSQL ptSQL;

		boolean bArrayExpected;

		vQueryArgument = (Vector) vArguments.get(0);

		// The block must hold two String arrays: index 0 fills the ID_ESTADO list and index 1
		// fills the COD_UBICACION list.
		if (vQueryArgument.size() != 2) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		bArrayExpected = false;
		try {
			ptSQL = new PatternTemplateSQL("SELECT EST.ID_ESTADO , M.COD_TIPO_UBICACION , M.COD_UBICACION ,   \t M.COD_PARAM , M.COD_PERIODO , M.COD_MEDIDA , M.DES_MEDIDA   FROM CENBDM_V_MEDIDAS M ,   \t ( SELECT ST.ID_ESTADO , ST.COD_ESTADO AS COD_PARAM ,   \t\t ST.ENTIDAD AS COD_PERIODO , ST.DES_ESTADO AS DES_PARAM   \tFROM CENSHP_ESTADOS ST   \tWHERE ST.ID_ESTADO IN ( ? ) ) EST   WHERE M.COD_PARAM = EST.COD_PARAM AND   \t M.COD_PERIODO = EST.COD_PERIODO AND   \t M.COD_UBICACION IN ( ? )");
			// The flag is already true when either cast runs, so a wrong argument type here
			// reports code 11.
			bArrayExpected = true;
			arrQueryArgument = (String[])vQueryArgument.get(0);

			// An empty array would leave an IN list with no values, so it is rejected with code
			// 19.
			if (arrQueryArgument.length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			ptSQL.setArgumentArray(0, arrQueryArgument, 1);
			bArrayExpected = true;
			arrQueryArgument = (String[])vQueryArgument.get(1);

			if (arrQueryArgument.length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			ptSQL.setArgumentArray(1, arrQueryArgument, 1);
			// The browse mode becomes the JDBC result set type, and the statement is always
			// read-only.
			ps = conndbcenshp.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		}
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		catch (NotEnoughArgumentsException neaex) {
			// A template failure is turned into an SQLException, which execute then reports as
			// error -1.
			throw new SQLException(neaex.toString());
		}
		// In JDBC, zero means no limit on the number of rows.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Nothing is fetched when the caller supplied the connection, and a pooled one already
		// held is reused. A failure is only recorded in strError, and prepare throws it as an
		// SQLException.
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) {
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_REP_MEASURES");
				}
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
					refPool.freeConnection("dbcenshp", "CENSHP_NOM_REP_MEASURES", conndbcenshp);
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next open fetches a fresh pooled
			// connection.
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Result layout: an outer Vector with one entry per query, and each entry is a
			// two-element Vector of query name then ResultSet, which getResultSet reads at index
			// 1.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_REP_MEASURES");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// SQL failures map to error -1, and any other exception maps to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
