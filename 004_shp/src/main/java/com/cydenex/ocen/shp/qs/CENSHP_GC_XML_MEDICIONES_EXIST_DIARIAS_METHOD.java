/*
 * Runs one parameterized, read-only SQL query and hands back the open ResultSet. The query lists
 * daily rows of the global balance table (day, closing energy, closing volume) between two days,
 * with a code looked up from the master-data table as a fourth column. Arguments arrive through
 * init or the argument-taking execute. Each execute first releases the previous statement and
 * connection, then prepare checks and binds the single argument block, and executeQuerys stores
 * the result under the query name for getResultSet. The connection comes from the shared pool
 * unless the caller supplied one through setConnection, in which case opening and closing leave
 * the pool alone.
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

public class CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_METHOD implements IExecutorMethod {

	/**
	 * Holds the error text of the last open or close step; openConnections and closeConnections
	 * reset it, so callers copy it before calling either.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections return
	 * at once without touching the pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		// Only the method name and argument blocks are kept; the user, profile and locale values
		// are not used by this class.
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		// The pooled connection still held is freed before the caller's connection replaces it;
		// closeConnections must run before the flag is set, since afterwards it would skip the
		// pool.
		if (conn != null){ closeConnections();
		conndbcenshp = conn; bSetConnection = true; }
	}
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query; 0 matches setMaxRows(0) in prepare, meaning no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute; position 0 of the first block holds the query
		// name and position 1 holds the ResultSet.
		if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_QUERY"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// closeStatements runs first, so the statement and, when pooled, the connection of the
		// previous call are released before prepare fetches a connection again.
		try { this.closeStatements(); this.prepare(nBrowseMode); return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try { this.closeStatements();
		strMethodName = strMethod; vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws SQLException {
		// strError is reset here, so only this call's failures are reported.
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		// closeConnections resets strError, so the statement error is saved and put first; a
		// statement failure plus a pool failure yields both messages in that order.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Thrown only after both the statement and the connection have been released.
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted because one query is run; any other count gives
		// code 6.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		try {
		vQueryArgument = (Vector)vArguments.get(0);
		// The block holds four strings bound in placeholder order: master-data type, master-data
		// id, first day and last day, both days in YYYY-MM-DD form.
		if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// Formatting FECHA as text and parsing it back drops its time part, so BETWEEN compares
		// whole days and a row timed late on the last day is still included.
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT GLO.FECHA AS DIADEGAS, " + "  GLO.ENERGIA_EXIST_FIN AS ENERGIA, " + "  GLO.VOLUMEN_EXIST_FIN AS VOLUMEN, " + "  (SELECT MA.CODIGO FROM CENSHP_GC_DATOS_MAESTROS MA WHERE MA.TIPO = ? AND MA.ID_GC_DATOS_MAESTROS = ? ) AS INFRAESTRUCTURA " + "  FROM CENSHP_GC_BALANCE_GLOBAL GLO " + "  WHERE TO_DATE(TO_CHAR(GLO.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') " + "  ORDER BY GLO.FECHA ");
		bArrayExpected = false;
		ptSQL0.setArgument(0, (String) vQueryArgument.get(0), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(2, (String) vQueryArgument.get(2), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(3, (String) vQueryArgument.get(3), 0 );
		// The browse mode from execute picks the scroll type while concurrency stays read-only; a
		// NotEnoughArgumentsException becomes an SQLException, which execute reports as code -1.
		try { ps0 = conndbcenshp.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			// bArrayExpected is false at every cast, so a non-String argument yields code 12 with
			// the primitive-value message.
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		// A connection is fetched only when none is held, so a second open reuses it.
		try { if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_METHOD");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_METHOD", conndbcenshp);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		// Cleared even when freeing failed, so the next open fetches a new connection.
		conndbcenshp = null;
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery0 = new Vector(2);
		// The result is assigned to vResultSet only after executeQuery returns, so a failed run
		// leaves the earlier result in place; SQL errors map to code -1 and any other exception to
		// -2.
		vResultSetQuery0.add(0, "CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_QUERY"); vResultSetQuery0.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery0);
		vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
