/*
 * Runs two read-only queries on the dbcenope database: one lists every concept, the other the hour
 * values stored for one incidence id. Arguments come as a vector of blocks, one block per query in
 * a fixed order, set either by init or by an execute overload. Every execute closes the previous
 * statements and frees any pooled connection. It then prepares and runs both queries and stores
 * name and ResultSet pairs, which getResultSet and getResults read. A connection supplied through
 * setConnection stays in use and is never returned to the pool.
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

public class CENOPE_MET_INTE_HORAS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection supplies a connection. From then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement conceptosStatement = null;
	private PreparedStatement horasStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * Any pooled connection still held is freed before the caller's connection replaces it. A null
	 * argument is ignored and keeps the current mode.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry per query, in the same order as the results. Both are zero, the same limit
	 * each statement gets through setMaxRows(0), which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Index 0 holds the concepts result and index 1 the hours result, the order in which
	 * executeQuerys stores them. This must follow a successful execute, because vResultSet is null
	 * before that. Any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTE_CONCEPTOS"))
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INTE_HORAS"))
			return (ResultSet)((Vector) vResultSet.get(1)).get(1);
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
	 * Closes both statements even if the first close fails, then frees the pooled connection. If
	 * any step failed, it throws one SQLException carrying every message. Closing a JDBC statement
	 * also closes its ResultSet, so results from an earlier run can no longer be read.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (conceptosStatement != null)
				conceptosStatement.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		conceptosStatement = null;
		try {
			if (horasStatement != null)
				horasStatement.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		horasStatement = null;
		// closeConnections resets strError, so the statement messages are saved here and put in
		// front of the connection messages afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		conceptosStatement = conndbcenope.prepareStatement("SELECT ID_INTE_CONCEPTO, " 
			+ "        DES_CONCEPTO" 
			+ "    FROM CENOPE_INTE_CONCEPTOS"
			, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		conceptosStatement.setMaxRows(0);
		horasStatement = conndbcenope.prepareStatement("SELECT ID_INTE_CONCEPTO, " 
			+ "   FECHA, " 
			+ "   VALOR, " 
			+ "   OPTIMIST_LOCK " 
			+ "   FROM CENOPE_INTE_CONCEPTOS_VALORES " 
			+ "   WHERE ID_ININ_INCIDENCIA = ?"
			, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		horasStatement.setMaxRows(0);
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTE_HORAS");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTE_HORAS", conndbcenope);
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
			Vector vResultSetAux = new Vector(2);
			// The concepts query has no parameters, so its block must be empty.
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 0) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); 
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTE_CONCEPTOS");
			vResultSetQuery.add(1, conceptosStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); 
			// The id arrives as a String, is read as a Double and then truncated, so "42" and
			// "42.9" both bind 42. Non-numeric text, or a value that is not a String, ends in the
			// generic handler with code -2.
			horasStatement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTE_HORAS");
			vResultSetQuery.add(1, horasStatement.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			// vResultSet is replaced only after both queries have run, so a failure leaves the
			// previous vector in place.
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
