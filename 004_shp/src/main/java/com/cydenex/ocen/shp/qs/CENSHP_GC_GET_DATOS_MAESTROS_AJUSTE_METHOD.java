/*
 * Runs a single parameterised SQL query that lists a client's master-data contracts, each with the
 * VALOR of its balance calculations summed over a date range, and hands back the open ResultSet
 * through the IExecutorMethod contract. Arguments arrive through init or the two-argument execute.
 * Each execute closes the previous statement and connection, takes a connection, prepares the SQL
 * and binds the values. The result is kept as a one-entry Vector of query name and ResultSet. A
 * connection given through setConnection is used as is and is never handed back to the pool by
 * this class.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_GET_DATOS_MAESTROS_AJUSTE_METHOD implements IExecutorMethod {

	/**
	 * Collects error text for the last open, close or statement close; each of those resets it
	 * first.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds a Vector of argument blocks. Exactly one block is accepted, and it must be a Vector of
	 * five Strings.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once set it is never cleared, so after setConnection the pool is never asked for, or given
	 * back, a connection.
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
	 * A null connection is ignored. Any pooled connection is given back before the field is
	 * overwritten, so it is not lost.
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
	 * Any name other than the one query raises NameNotFoundException with code 13. The ResultSet
	 * is usable only until the next execute or closeStatements, because closing a JDBC statement
	 * also closes its ResultSet.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_GET_DATOS_MAESTROS_AJUSTE_QUERY")) {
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

	/**
	 * Closing first releases the previous statement and pooled connection, so repeated calls do
	 * not leave them open. An SQLException is rethrown as GcqsQuerySystemException with code -1.
	 */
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
		// closeConnections resets strError, so the statement error is saved here and put in front
		// of the connection error. The method throws if either step failed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false && bConnOk)
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		// A block count other than one is rejected with code 6, before any connection is taken.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// The (+) outer join with NVL gives a contract with no calculation rows a VALOR of 0. The
		// DECODE makes the type filter optional: if the bound value is '0' the test becomes
		// DAT.TIPO IN (DAT.TIPO), which keeps every row with a non-null TIPO; if it is '3', only
		// TIPO '3' is kept.
		ps0 = conndbcenshp.prepareStatement("SELECT CLIENTE.RAZON_SOCIAL AS CLIENTE, " +
" CENSHP_GC_DATOS_MAESTROS.CODIGO AS CONTRATO, TIPO, FLG_CONTRATO_AJUSTE, " +
" NVL(CALCULOS.VALOR,0) AS VALOR " +
" FROM CENSHP_GC_DATOS_MAESTROS, " +
" (SELECT SUM(VALOR) AS VALOR, CONTRATO " +
"  FROM CENSHP_GC_BALANCE_CALCULOS " +
"  WHERE COD_CLIENTE =? " +
"   AND FECHA BETWEEN ? AND ? " +
"  GROUP BY CONTRATO) CALCULOS, " +
" " +
"  (SELECT   " +
"   REL.CODIGO_SHP AS CODIGO, " +
"   DAT.RAZON_SOCIAL   " +
"   FROM   " +
"   CENSHP_GC_DATOS_MAESTROS DAT,   " +
"   CENSHP_GC_TABLA_RELACION REL   " +
"   WHERE DAT.TIPO IN (decode(? ,'0',DAT.TIPO, ? )) AND   " +
"   DAT.CODIGO = REL.CODIGO_EXTERNO   " +
"   AND REL.TIPO_ENTIDAD = ? )CLIENTE   " +
"  WHERE    " +
"   CLIENTE.CODIGO = ?  " +
"  AND CLIENTE.CODIGO = CENSHP_GC_DATOS_MAESTROS.RAZON_SOCIAL " +
"  AND CENSHP_GC_DATOS_MAESTROS.DESCRIPCION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CODIGO_CONTRATO_INFRA_%') AND " +
"   CENSHP_GC_DATOS_MAESTROS.PUNTO = (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = 6 AND CATEGORIA = " +
"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CATEGORIA_PCCC')) " +
"  AND CALCULOS.CONTRATO(+) = CENSHP_GC_DATOS_MAESTROS.CODIGO" +
" " +
"  AND (FECHA_INICIAL > = ? OR " +
"  FECHA_FINAL > = ? )",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) {
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_GET_DATOS_MAESTROS_AJUSTE_METHOD");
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
					refPool.freeConnection("dbcenshp", "CENSHP_GC_GET_DATOS_MAESTROS_AJUSTE_METHOD", conndbcenshp);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing fails, so the next open takes a fresh pooled connection.
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys()	throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Block layout: 0 type filter, 1 TIPO_ENTIDAD, 2 client code, 3 start date, 4 end
			// date. A non-String value raises ClassCastException, which is reported with code -2.
			if (vQueryArgument.size() != 5) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}
			// Index 2 is bound twice, as COD_CLIENTE and as the client's CODIGO. The dates are
			// also bound twice, first for the FECHA range and then for the
			// FECHA_INICIAL/FECHA_FINAL test. Each date String goes through DateConverse to epoch
			// milliseconds and then to java.sql.Date.
			ps0.setString(1, (String)vQueryArgument.get(2));
			ps0.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setDate(3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			// Both DECODE placeholders take index 0, so passing '0' switches the type filter off.
			ps0.setString(4, (String)vQueryArgument.get(0));
			ps0.setString(5, (String)vQueryArgument.get(0));
			ps0.setString(6, (String)vQueryArgument.get(1));
			ps0.setString(7, (String)vQueryArgument.get(2));
			ps0.setDate(8, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setDate(9, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_GET_DATOS_MAESTROS_AJUSTE_QUERY");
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
