/*
 * Runs a fixed, parameterless JDBC query for the counters in cenope_padi_conf_contador whose BATCH
 * equals the value stored in cenbdt_global_cte under OPE_PADI_TERM_HOR_FUNC. The open ResultSet is
 * returned under the name CENOPE_QRY_PADI_CONTADORES. Each execute closes the previous statement
 * and connection, prepares the statement, then runs it. A connection given to setConnection is
 * used and never freed by the class. The argument protocol still needs one block, and that block
 * must be empty.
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

public class CENOPE_MET_PADI_CONTADORES implements IExecutorMethod 
{
	/**
	 * Error text shared by the connection and statement helpers; each one resets it.
	 */
	private	String				strError = null;
	private	String				strMethodName = null;
	private	Vector				vArguments = null;
	private	Vector				vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; the pool is then bypassed.
	 */
	private	boolean				bSetConnection = false;

	private PreparedStatement		ps = null;
	private Pool				refPool = Pool.getInstance();
	private Connection			conndbcenope = null;

	public CENOPE_MET_PADI_CONTADORES() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn!=null) {
			// Frees any pooled connection before the supplied one replaces it.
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
	 * Only this one query name is recognised, otherwise code 13; this needs a prior successful
	 * execute.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADI_CONTADORES"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Releases the last statement and pooled connection first. Query-system errors keep their
	 * code; SQL errors become -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
		 	closeStatements();
		 	prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), after swapping in the new method name and argument blocks.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
		 	closeStatements();
		 	prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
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
			if (ps!=null) ps.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// Kept aside because closeConnections resets strError; both messages are then joined,
		// statement first.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One block is required even though the query takes no parameters.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		 // If no constant row exists, the subquery yields NULL and BATCH = NULL matches no rows.
		 ps = conndbcenope.prepareStatement("SELECT id_contador, " +
			"         codigo, " +
			"         descripcion, " +
			"         batch, " +
			"         cod_medida, " +
			"         id_nodo " +
			"   FROM cenope_padi_conf_contador " +
			"   WHERE BATCH = (SELECT valor " +
			"   FROM cenbdt_global_cte " +
			"   WHERE global_cte = 'OPE_PADI_TERM_HOR_FUNC')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// setMaxRows(0) leaves the row count unlimited.
		ps.setMaxRows(0);

	}


	/**
	 * Connects through the pool only when nothing is held and nothing was supplied; failure
	 * returns false with the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONTADORES");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * Hands a pooled connection back to the pool; a supplied connection is left open and kept.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONTADORES", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
			vQueryArgument = (Vector) vArguments.get(0);
			// The empty-block check runs here, after the statement is already prepared; a
			// non-empty block fails with code 1.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONTADORES");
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
