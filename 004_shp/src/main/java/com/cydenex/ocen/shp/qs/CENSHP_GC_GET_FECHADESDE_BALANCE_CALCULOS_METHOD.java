/*
 * Finds the latest FECHA among unlocked balance calculations whose configuration belongs to either
 * of two balance types, and exposes the open ResultSet under one query name. Callers supply one
 * argument block of two Strings. Each execute closes the earlier statement and connection, opens
 * or reuses a connection, prepares the join and binds both codes. A connection given through
 * setConnection stays in use and is never returned to the pool by this class, while a pooled one
 * is freed on the next close.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true only through setConnection and is never reset, so open and close then leave the
	 * connection alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored. A pooled connection is released before the caller's connection replaces it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Any unknown name raises NameNotFoundException with code 13. The ResultSet remains open until
	 * closeStatements or the next execute closes its statement.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_QUERY")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13L,
					strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)	throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
					ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the stored method name and arguments, then runs the same steps as execute(int).
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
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
			throw new GcqsQuerySystemException(-1L,
					ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * The statement reference is cleared even if closing fails.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
					"\r\n";
			bError = true;
		}
		ps0 = null;
		// Saved before closeConnections, because that call resets strError. Otherwise the
		// statement close message would be lost from the thrown SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false && bConnOk)
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// A block count other than one gives code 6 before any connection is opened.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// The join ties each calculation to its configuration. Only rows with BLOQUEADO = 0 count
		// toward the MAX. If nothing matches, one row with a null FECHA_DESDE comes back.
		ps0 = conndbcenshp.prepareStatement("SELECT MAX(BCALCULOS.FECHA) AS FECHA_DESDE  " +
" FROM " +
" CENSHP_GC_BALANCE_CONFIG BCONFIG, " +
" CENSHP_GC_BALANCE_CALCULOS BCALCULOS " +
" WHERE " +
" BCONFIG.ID_GC_BALANCE_CONFIG = BCALCULOS.ID_GC_BALANCE_CONFIG AND " +
" (BCONFIG.COD_TIPO_BALANCE = ? OR " +
" BCONFIG.COD_TIPO_BALANCE = ? ) AND BCALCULOS.BLOQUEADO = 0",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) {
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD");
				}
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
		if (!bSetConnection) {
			try {
				if (conndbcenshp != null) {
					refPool.freeConnection("dbcenshp", "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD", conndbcenshp);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared whether or not freeing succeeded.
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys()	throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly two Strings, one for each COD_TIPO_BALANCE placeholder.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}
			// Passing the same code at both positions limits the search to that one balance type,
			// for example "A" and "A" gives the same rows as "A" alone.
			ps0.setString(1, (String)vQueryArgument.get(0));
			ps0.setString(2, (String)vQueryArgument.get(1));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_QUERY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,
					sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,
					ex.toString());
		}
	}
}
