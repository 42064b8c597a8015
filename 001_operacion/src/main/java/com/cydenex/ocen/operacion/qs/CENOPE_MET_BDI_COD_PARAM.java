/*
 * Looks up the rows of CENBDT_REF_COD_PARAM for one COD_CLAVE and exposes them as the query
 * CENOPE_QRY_BDI_COD_PARAM. Each execute releases the previous statement and any pooled
 * connection. prepare then checks that there is one argument block, opens a connection and
 * prepares the statement, and executeQuerys binds the key and runs it. The key is bound as a JDBC
 * parameter when the query runs, and the user's language is not used.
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

/**
 * Statement, connection and results live in fields between calls, so each new execute closes the
 * previous statement and with it the ResultSet handed out before.
 */
public class CENOPE_MET_BDI_COD_PARAM implements IExecutorMethod {
	private String						strError 				= null;
	private String						strMethodName 			= null;

	private Vector						vArguments				= null;
	private Vector						vResultSet 				= null;

	/**
	 * Once a caller supplies a connection this stays true, and the pool is no longer used to open
	 * or free conndbcenope.
	 */
	private boolean						bSetConnection			= false;
	private PreparedStatement			ps						= null;
	private Pool						refPool 				= Pool.getInstance();
	private Connection					conndbcenope			= null;

	/**
	 * Language, country and user details are ignored; only the method name and the argument blocks
	 * are kept.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;

		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored; a pooled connection still held is returned before the caller's
	 * one replaces it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector					vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Only meaningful after a successful execute; the ResultSet sits at index 1 of the single
	 * stored pair, and any other name gives code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_BDI_COD_PARAM")) {
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the earlier statement and pooled connection, so prepare always starts
	 * from a fresh borrow. SQL failures become code -1.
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
		return this.execute(strMethod,  vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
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

	/**
	 * A statement close error and a connection release error are both gathered into one
	 * SQLException, raised only after both steps have been tried.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

			try {
				if (ps != null) ps.close();
			} catch (SQLException sqlex) {
				strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
		ps = null;

		// closeConnections overwrites strError, so the statement error text is kept aside and
		// joined back in front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			if (bConnOk) {
				return;
			}
		}

		throw new SQLException(strError);
	}

	/**
	 * Only the block count is checked here, as code 6; the single value inside the block is
	 * checked and bound later in executeQuerys.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Control arguments size
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);

		ps = conndbcenope.prepareStatement(
	"SELECT COD_CLAVE, CODIGO, DESCRIPCION    FROM CENBDT_REF_COD_PARAM    WHERE COD_CLAVE = ?",nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

		ps.setMaxRows(0);

	}


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
 			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_COD_PARAM");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
	/**
	 * Clears the field even when freeing fails, so a broken connection is not reused. A connection
	 * from setConnection is left open for its owner.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_COD_PARAM", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}
		
	/**
	 * Fails with code 1 unless the block holds exactly one value, then stores a one-entry vector
	 * with the pair query name and ResultSet.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			// Prepare query arguments values into a vector
			Vector vQueryArgument = (Vector)(vArguments.get(0));

			// Control number of arguments of query
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The key arrives as text and is parsed as a Double, then truncated: "110" gives 110
			// and "12.7" gives 12. Non-numeric text, or a value that is not a String, ends in the
			// generic handler as code -2.
			ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_COD_PARAM");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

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
