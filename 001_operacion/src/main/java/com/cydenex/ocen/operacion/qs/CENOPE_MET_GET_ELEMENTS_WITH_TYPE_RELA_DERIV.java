/*
 * Runs one parameterized query that lists elements (sequence id, inventory id, functional code and
 * name) on the starting side of a derived relation with a given end code and relation type. A
 * caller passes an argument block through init and then calls an execute overload. Execute closes
 * the previous statement and pooled connection, prepares the SQL, binds the two arguments and
 * stores the open ResultSet for getResultSet or getResults. The connection comes from the shared
 * pool under dbcenope unless setConnection supplied one; in that case the class never acquires or
 * frees a connection.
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

public class CENOPE_MET_GET_ELEMENTS_WITH_TYPE_RELA_DERIV implements IExecutorMethod{

	/**
	 * Holds error text from the latest open or close step; each of those steps resets it before
	 * adding to it.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once setConnection supplies a connection this stays true, so openConnections and
	 * closeConnections leave the pool alone from then on.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = null;
	private Connection conndbcenope = null;


	public CENOPE_MET_GET_ELEMENTS_WITH_TYPE_RELA_DERIV() {
		refPool = Pool.getInstance();
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
					String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored; otherwise any pooled connection held is freed before the
	 * supplied one replaces it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports a single entry of 0, matching setMaxRows(0) in prepare, which under JDBC means no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only meaningful after a successful execute: the result set sits at index 1 of the first
	 * entry of vResultSet, and any other query name raises error 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		ResultSet rs = null;
		if (strQueryName.equals("CENOPE_QRY_GET_ELEMENTS_WITH_TYPE_RELA_DERIV"))
			rs = (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
		return rs;
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the previous statement and pooled connection, and under JDBC that
	 * also closes the ResultSet it produced, so earlier results must be read before running again.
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next run always prepares a new statement.
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message saved just above is put in
		// front of the pool message; if both fail, the thrown text holds both, statement first.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	/**
	 * Exactly one argument block is accepted because one query runs; other counts fail with error
	 * 6 before any connection is taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (! openConnections()) {
			throw new SQLException(strError);
		}
		String sQueryToken0 = "SELECT "+
                    "   CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, "+
                    "   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO,"+
                    "\t    CENBDE_ELEMENTOS.COD_FUNCIONAL,"+
                    "   CENBDE_ELEMENTOS.NOM_FUNCIONAL "+ 
					"  FROM "+
					"   CENBDE_ELEMENTOS, "+
					"   CENBDE_IT_REL_DERIV "+
					"  WHERE "+
					"   CENBDE_IT_REL_DERIV.COD_REL_FIN = ? " +
                    "   AND CENBDE_IT_REL_DERIV.TIPO_REL_DERIV = ? "+
                    "   AND CENBDE_IT_REL_DERIV.COD_REL_INI = CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS";

		// nBrowseMode becomes the JDBC result set type, e.g. TYPE_FORWARD_ONLY from the
		// no-argument execute, and the set is read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (! bSetConnection)
			try {
				// Reuses the connection already held; the pool is asked only when none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ELEMENTS_WITH_TYPE_RELA_DERIV");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		return bOk;
	}

	/**
	 * Frees only a connection this class took from the pool; with a supplied connection it does
	 * nothing and returns true.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (! bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ELEMENTS_WITH_TYPE_RELA_DERIV", conndbcenope);
				}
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
			Vector vQueryArgument;

			// Query CENOPE_QRY_GET_ELEMENTS_WITH_TYPE_RELA_DERIV
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The first argument is parsed as a decimal and truncated, so "42.0" and "42.9" both
			// bind 42; a non-numeric or null value ends as error -2 through the generic catch.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setString(2, (String)vQueryArgument.get(1));
			// Each result entry pairs the query name with its open ResultSet, the shape
			// getResultSet reads.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ELEMENTS_WITH_TYPE_RELA_DERIV");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set Results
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
