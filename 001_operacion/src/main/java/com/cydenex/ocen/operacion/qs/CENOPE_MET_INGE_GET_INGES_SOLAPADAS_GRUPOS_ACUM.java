/*
 * Runs one parameterized query that lists, for each incident and associated node, the span,
 * nominal power, largest unavailable power and ACUM value of its segments that overlap a time
 * window. Callers pass one argument block through init or execute. execute closes the previous
 * statement, prepare gets a connection and binds five arguments into the SQL template, and
 * executeQuerys stores the open ResultSet under the query name for getResultSet. Statement,
 * connection and results are instance fields, so an instance serves one call at a time.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	/**
	 * Becomes true once setConnection supplies a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller's connection is never returned to
	 * the pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		// A pooled connection still held is freed before the caller's one is stored, because
		// closeConnections only frees while bSetConnection is still false.
		if (conn != null){ closeConnections();
		conndbcenope = conn; bSetConnection = true; }
	}
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Results hold one entry, [query name, ResultSet], so this works only after a successful
		// execute; any other name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Closing first also closes the previous ResultSet and releases a pooled connection, which
		// prepare then borrows again.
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
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		// closeConnections resets strError, so the statement error is saved first and put in front
		// of any connection error; either failure ends in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected (code 6 otherwise), and it must hold five values
		// (code 1 otherwise).
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		try {
		vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 5) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// The function mode filter applies only when the constant
		// OPE_activate_req_management_function_group is not 0. A segment overlaps the window when
		// it ends after the start and begins before the end: window 10:00-12:00 keeps 09:00-10:30
		// but drops 08:00-10:00. Within each incident and node, rows come highest ACUM first, then
		// highest unavailable power.
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select " + "   incidencias.ID_INGE_INCIDENCIA, " + "   detalle.COD_NODO_ASOCIADO, " + "   MIN(tramos.FEC_HOR_INI_TS) as FEC_HOR_INI_TS, " + "   MAX(tramos.FEC_HOR_FIN_TS) as FEC_HOR_FIN_TS, " + "   incidencias.FEC_HOR_ACT, " + "   detalle.POT_NOMINAL, " + "   NVL(MAX(tramos.POT_INDISPONIBLE), 0) AS POT_INDISPONIBLE, " + "   NVL(tramos.acum, 0) AS ACUM " + "   from " + "   cenope_inge_incidencias incidencias, " + "   cenope_inge_detalle detalle, " + "   cenope_inge_tramos tramos, " + "   cenope_inge_funcion_grupo funcion, " + "   cenope_inge_estados estado " + "   where " + "   incidencias.ID_INGE_INCIDENCIA = detalle.ID_INGE_INCIDENCIA " + "   and detalle.ID_INGE_DETALLE = tramos.ID_INGE_DETALLE " + "   and incidencias.ID_INGE_INCIDENCIA = funcion.ID_INGE_INCIDENCIA(+) " + "   and (((select valor from cenbdt_global_cte where global_cte = 'OPE_activate_req_management_function_group') = 0) OR funcion.COD_MODO_FUNCIONAM = ? ) " + "   and estado.id_inge_estado = incidencias.id_inge_estado " + "   and tramos.FEC_HOR_FIN_TS > ? " + "   and tramos.FEC_HOR_INI_TS < ? " + "   and detalle.cod_nodo_asociado IN ( ? ) " + "   and incidencias.fec_hor_solicitud_ts < ? " + "   GROUP BY incidencias.ID_INGE_INCIDENCIA, detalle.COD_NODO_ASOCIADO, incidencias.FEC_HOR_ACT, POT_NOMINAL, ACUM " + "   ORDER BY ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, ACUM DESC, POT_INDISPONIBLE DESC ");
		// bArrayExpected records whether the cast about to run is the String[] or a String, so a
		// ClassCastException reports code 11 or 12 accordingly.
		bArrayExpected = false;
		ptSQL0.setArgument(0, (String) vQueryArgument.get(0), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(1, "TO_DATE('" +(String) vQueryArgument.get(1) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(2, "TO_DATE('" +(String) vQueryArgument.get(2) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		bArrayExpected = true;
		// An empty node list is rejected with code 19 before it reaches the IN clause.
		if( ((String[])vQueryArgument.get(3)).length == 0 ) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		ptSQL0.setArgumentArray(3, (String[])vQueryArgument.get(3), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(4, "TO_DATE('" +(String) vQueryArgument.get(4) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		// nBrowseMode becomes the JDBC result set type and concurrency is always read-only;
		// setMaxRows(0) means no row limit, matching getMaxNumberOfRecords.
		try { ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		// A pooled connection is borrowed only when none is held, so repeated prepare calls reuse
		// it; a failure is kept in strError for prepare to raise.
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM", conndbcenope);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		conndbcenope = null;
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery0 = new Vector(2);
		// vResultSet is replaced only after the query succeeds, so a failed call keeps earlier
		// results; database errors map to code -1 and other failures to -2.
		vResultSetQuery0.add(0, "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM"); vResultSetQuery0.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery0);
		vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
