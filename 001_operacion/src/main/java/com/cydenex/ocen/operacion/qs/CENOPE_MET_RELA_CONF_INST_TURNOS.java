/*
 * Looks up, for one installation code, the TO_NUMBER value of DES_CORT_GES_TURNOS from
 * CENBDT_V_GESTION_TURNOS and hands the rows over through the IExecutorMethod contract. Arguments
 * arrive through init or an execute overload. Each execute closes the previous statement and
 * pooled connection; prepare then checks the argument blocks, opens a connection and builds the
 * statement, and executeQuerys binds the code and runs the query. The open ResultSet is stored in
 * vResultSet as a one-entry Vector holding [query name, ResultSet], which getResults or
 * getResultSet read. Once setConnection supplies a connection, this class uses it and no longer
 * borrows from or returns to the pool.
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

public class CENOPE_MET_RELA_CONF_INST_TURNOS implements IExecutorMethod {

	/**
	 * Holds the messages from the last open or close attempt. openConnections and closeConnections
	 * empty it before writing, so closeStatements saves it before it calls closeConnections.
	 */
	private String		strError 						= null;
	private String		strMethodName 					= null;
	private Vector		vArguments 						= null;
	private Vector		vResultSet 						= null;
	/**
	 * Set by the first non-null setConnection and never cleared. While it is true, the caller owns
	 * conndbcenope and the pool is not touched.
	 */
	private boolean		bSetConnection					= false;
	private PreparedStatement		ps0					= null;
	private Pool		refPool							= Pool.getInstance();
	private Connection	conndbcenope					= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
			long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	} // init

	public void setConnection(Connection conn) {
		if (conn != null) {
			// This runs while bSetConnection may still be false, so a pooled connection held from
			// an earlier execute goes back to the pool instead of being overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		} // if
	} // setConnection

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Index 0 of the stored entry is the query name and index 1 is the ResultSet; any other
		// name gives NameNotFoundException code 13.
		if (strQueryName.equals("CENOPE_QRY_RELA_CONF_INST_TURNOS")) return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		else throw new NameNotFoundException(13, strQueryName);
	} // getResultSet

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} // execute

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also returns a pooled connection, which prepare then borrows again. A
			// close failure surfaces as GcqsQuerySystemException -1 before anything runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		} // try
	} // execute

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	} // execute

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
			throw new GcqsQuerySystemException(-1, ex.toString());
		} // try
	} // execute

	public Vector getResults() {
		return vResultSet;
	} // getResults

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) ps0.close();
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // try
			ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && bConnOk) {
			return;
		} else throw new SQLException(strError);
	} // closeStatements

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block is needed per query, and this class has one query: a Vector holding
		// one inner Vector, e.g. [["0123"]]. Anything else gives error 6.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);
        ps0 = conndbcenope.prepareStatement("SELECT TO_NUMBER ( DES_CORT_GES_TURNOS ) AS IND_TURNO    FROM CENBDT_V_GESTION_TURNOS        WHERE COD_INSTALACION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
	} // prepare

	private boolean openConnections() {
		boolean	bOk  = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				// Borrows from the dbcenope pool only when nothing is held. A failure returns
				// false with its message in strError, which prepare throws as an SQLException.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CONF_INST_TURNOS");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // try
		} // if
		return bOk;
	} // openConnections

	private boolean closeConnections() {
		boolean	bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CONF_INST_TURNOS", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // try
			// Cleared even when freeing failed, so the next openConnections borrows a fresh
			// connection.
			conndbcenope = null;
		} // if
		return bOk;
	} // closeConnections

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux       = new Vector(1);
			Vector vQueryArgument      = (Vector)vArguments.get(0);
			// The inner block must hold exactly one element, which is bound as a String to
			// COD_INSTALACION. A non-String element fails the cast and ends as error -2.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            ps0.setString(1, (String)vQueryArgument.get(0));
			Vector vResultSetQuery     = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CONF_INST_TURNOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery returns, so a failed run leaves the previous result
			// in place.
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		} // try
		return true;		
	} // executeQuerys

}
