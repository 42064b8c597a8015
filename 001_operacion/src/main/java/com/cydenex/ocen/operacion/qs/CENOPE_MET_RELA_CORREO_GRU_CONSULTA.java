/*
 * Searches CENBDT_CORREO_GRUPOS for groups with a given PRIVADO value, narrowed by TIPO or USER_ID
 * and optionally by group name, and hands the rows over through the IExecutorMethod contract. Each
 * execute closes the previous statement and pooled connection; prepare then checks for one
 * argument block, opens a connection and builds the statement. executeQuerys maps six argument
 * strings onto thirteen placeholders and stores [query name, ResultSet] as the single entry of
 * vResultSet. After setConnection supplies a connection, this class no longer borrows from or
 * returns to the pool.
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

public class CENOPE_MET_RELA_CORREO_GRU_CONSULTA implements IExecutorMethod {

	private String		strError 						= null;
	private String		strMethodName 					= null;
	private Vector		vArguments 						= null;
	private Vector		vResultSet 						= null;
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
			// Returns any connection borrowed by an earlier execute while bSetConnection is still
			// false, before the caller's connection replaces it.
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
		if (strQueryName.equals("CENOPE_QRY_RELA_CORREO_GRU_CONSULTA")) return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		else throw new NameNotFoundException(13, strQueryName);
	} // getResultSet

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} // execute

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also returns a pooled connection, which prepare borrows again. A close
			// failure becomes GcqsQuerySystemException -1 and no query runs.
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
		// closeConnections empties strError, so the statement message is kept aside and joined
		// with any connection message. The connection is still released after a failed statement
		// close, and either failure gives one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && bConnOk) {
			return;
		} else throw new SQLException(strError);
	} // closeStatements

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted, since one query runs; anything else gives error
		// 6.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);
        // Placeholders 1 to 8 filter by owner. PRIVADO must equal the flag; when the flag is 'S',
        // a positive value matches TIPO and zero matches USER_ID, while flag 'N' adds no further
        // test. Placeholders 9 to 13 filter by name. A 0 in the ninth skips this filter; otherwise
        // the mode chooses a case-insensitive contains match (1) or a case-insensitive exact match
        // (0).
        ps0 = conndbcenope.prepareStatement("SELECT ID_CORREO_GRUPO , NOMBRE_GRUPO , PRIVADO , USER_ID , TIPO   FROM CENBDT_CORREO_GRUPOS   WHERE    PRIVADO = ? AND    (    (? = 'S' AND ? > 0 AND TIPO = ? )    OR    (? = 'S' AND ? = 0 AND USER_ID = ? )    OR    (? = 'N' )    )    AND    (0 = ? OR    ((1 = ? AND UPPER(NOMBRE_GRUPO) LIKE '%' || UPPER(? ) || '%')    OR (0 = ? AND UPPER(NOMBRE_GRUPO) = UPPER(? ))))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);	
        ps0.setMaxRows(0);	
	} // prepare

	private boolean openConnections() {
		boolean	bOk  = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CORREO_GRU_CONSULTA");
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
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CORREO_GRU_CONSULTA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // try
			conndbcenope = null;
		} // if
		return bOk;
	} // closeConnections

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux       = new Vector(1);
			Vector vQueryArgument      = (Vector)vArguments.get(0);
			// Block layout: 0 is the PRIVADO flag, 1 the type value, 2 the name-filter switch, 3
			// the match mode, 4 the name text and 5 the user id. Numbers arrive as strings that
			// are parsed through Double and truncated, e.g. "4.0" binds 4 and "2.9" binds 2. An
			// unparseable number ends as error -2.
			if (vQueryArgument.size() != 6) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			ps0.setString(1, (String)vQueryArgument.get(0));
			ps0.setString(2, (String)vQueryArgument.get(0));
           	// Index 1 feeds placeholders 3, 4 and 6, so one value chooses the branch. With flag
           	// 'S', "5" keeps rows where TIPO = 5, while "0" keeps rows whose USER_ID equals index
           	// 5.
           	ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
           	ps0.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setString(5, (String)vQueryArgument.get(0));
			ps0.setLong(6, new Double((String)vQueryArgument.get(1)).longValue());
           	ps0.setLong(7, new Double((String)vQueryArgument.get(5)).longValue());
           	ps0.setString(8, (String)vQueryArgument.get(0));
          	// Example: switch "1", mode "1" and text "ven" keep names containing VEN in any case.
          	// Switch "0" ignores both mode and text.
          	ps0.setLong(9, new Double((String)vQueryArgument.get(2)).longValue());
          	ps0.setLong(10, new Double((String)vQueryArgument.get(3)).longValue());
          	ps0.setString(11, (String)vQueryArgument.get(4));
          	ps0.setLong(12, new Double((String)vQueryArgument.get(3)).longValue());
          	ps0.setString(13, (String)vQueryArgument.get(4));    		              
            Vector vResultSetQuery     = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CORREO_GRU_CONSULTA");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery returns, so a failed search keeps the previous
			// result.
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
