/*
 * Lists the distinct months, as YYYYMM together with FECHA, of measurements with the given codes
 * whose FEC_HOR_ACT falls between two given times, searching two measurement tables joined by a
 * UNION. The single argument block holds an array of codes and two date-time strings. prepare
 * checks that block, builds the SQL through a PatternTemplateSQL and binds the times, so
 * executeQuerys only runs the statement. Every execute first closes the previous statement and
 * frees any pooled connection. The result is kept as a name and ResultSet pair read through
 * getResultSet, and a connection supplied through setConnection is never returned to the pool.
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

public class CENOPE_MET_INT_DD_NGS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * Any pooled connection still held is freed before the caller's connection replaces it. A null
	 * argument is ignored.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * This must follow a successful execute, because vResultSet is null before that. Any other
	 * name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INT_DD_NGS"))
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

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

	/**
	 * Closes the statement and then frees the pooled connection. Messages from both steps are kept
	 * across closeConnections, which resets strError, and are thrown together as one SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (statement != null)
				statement.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		statement = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one block is required, for the one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The block order is the code array, the start time, then the end time.
		if (vQueryArgument.size() != 3) 
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); 
		// Tells which kind of value the next cast expects, for the error reported on a ClassCastException
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT DISTINCT TO_CHAR (FECHA, 'YYYYMM') AS PERIODO, FECHA " 
				+ "   FROM CENBDM_MEDICION_S" 
				+ "   WHERE COD_MEDIDA IN (? )" 
				+ "   /* AND FECHA = (LAST_DAY (TRUNC (FECHA, 'MM'))) */" 
				+ "    AND FEC_HOR_ACT BETWEEN ? AND ?" 
				+ "   UNION SELECT DISTINCT TO_CHAR (FECHA, 'YYYYMM') AS PERIODO, FECHA " 
				+ "   FROM CENBDM_MEDICION_C" 
				+ "   WHERE COD_MEDIDA IN (? )" 
				+ "   /* AND FECHA = (LAST_DAY (TRUNC (FECHA, 'MM'))) */" 
				+ "    AND FEC_HOR_ACT BETWEEN ? AND ?" );
			bArrayExpected = true;
			// If element 0 is a single String rather than a String[], this cast throws while
			// bArrayExpected is true, so the caller gets code 11. An empty array gets code 19
			// instead.
			if (((String[])vQueryArgument.get(0)).length == 0) 
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The same code array fills template positions 0 and 3, which are the IN lists of the
			// two halves of the UNION.
			ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);	
			bArrayExpected = false;
			// A start value that is not a String fails this cast while bArrayExpected is false,
			// giving code 12.
			String strFechaDesde = (String)vQueryArgument.get(1);
			// Positions 1, 2, 4 and 5 all get the same TO_DATE expression. The time strings
			// themselves are not put into the template; they are bound later through setString.
			ptSQL0.setArgument(1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected = false;
			String strFechaHasta = (String)vQueryArgument.get(2);
			ptSQL0.setArgument(2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0) 
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL0.setArgumentArray(3, (String[])vQueryArgument.get(0), 0);	
			bArrayExpected = false;
			ptSQL0.setArgument(4, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			bArrayExpected = false;
			ptSQL0.setArgument(5, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
			try {
				// Every parameter is bound here, before any query runs. If the arguments are
				// wrong, the statement is never created and the connection opened above stays held
				// until the next closeStatements.
				statement = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows(0);
				// The values are bound in the order start, end, start, end, one pair for each
				// BETWEEN of the UNION, so both tables are filtered by the same window.
				statement.setString(1, strFechaDesde);
				statement.setString(2, strFechaHasta);
				statement.setString(3, strFechaDesde);
				statement.setString(4, strFechaHasta);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString()); 
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Takes a pooled connection only when none was supplied and none is held yet. A failure is
	 * reported through the return value and strError, not through an exception.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INT_DD_NGS");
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
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INT_DD_NGS", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * prepare has already bound every parameter, so this only runs the statement. vResultSet is
	 * replaced only when the query succeeds.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INT_DD_NGS");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
