/*
 * Runs one read-only query that returns the CENSHP_GC_PLANTA_CONTRATO rows for a single ID_PLANTA,
 * ordered by FECHA_INICIO, and exposes the open ResultSet under the name
 * CENSHP_GC_PLANT_ASSIGNMENTS. Each execute overload first closes the previous statement and
 * connection, then prepares on a pooled or caller-supplied connection, binds the argument and
 * stores the result. Because ps0 and conndbcenshp are shared across these steps, getResultSet and
 * getResults need a successful execute first, and the next execute closes the statement and with
 * it the earlier result set.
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

public class CENSHP_GC_PLANT_ASSIGNMENTS implements IExecutorMethod {

	/**
	 * Holds the error text of the last connection or statement step; each of those steps resets it
	 * to empty before appending.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller, and openConnections and closeConnections
	 * leave it alone; nothing here sets it back to false.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0= null;
	//Connection pool
	private Pool refPool = Pool.getInstance();
	//Connections
	private Connection conndbcenshp = null;
		
	public CENSHP_GC_PLANT_ASSIGNMENTS() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, 	String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * The pooled connection is released while bSetConnection is still false, so it returns to the
	 * pool before being replaced; a null argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}
		
	/**
	 * The single 0 matches setMaxRows(0), which under JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * vResultSet has the shape [[name, ResultSet]], so element 0 then index 1 is the ResultSet;
	 * any other name fails with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_PLANT_ASSIGNMENTS")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Closing first returns the old connection to the pool and nulls it, so prepare obtains a
	 * fresh one unless a connection was set; SQLException becomes code -1.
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
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {		
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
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
	 * strStmtError keeps the statement message because closeConnections clears strError; both
	 * texts are joined and thrown together if either step failed, and ps0 is nulled even when
	 * close fails.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}
	
		
	/**
	 * Exactly one argument block is allowed, one per query; a vector of two blocks fails with code
	 * 6 before any connection is opened.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		//Number of argument blocks
		if ((vArguments.size() != 1)){
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		
		ps0 = this.conndbcenshp.prepareStatement("SELECT ID_ASIGNACION, ID_PLANTA, COD_CONTRATO, FECHA_INICIO, FECHA_FIN, ID_CLIENTE, OPTIMIST_LOCK" +
				"   FROM CENSHP_GC_PLANTA_CONTRATO " + 
				"  WHERE ID_PLANTA = ? " + 
				" ORDER BY FECHA_INICIO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk = true;
		this.strError = new String();
		if ( !bSetConnection ) {
			try {
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GC_PLANT_ASSIGNMENTS");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
		
	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();
		if ( !bSetConnection ) {
			try {
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp","CENSHP_GC_PLANT_ASSIGNMENTS", conndbcenshp);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			//Invocation of each query
			//[0]- Control the number arguments
			Vector vQueryArgument = null;
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold one value, the plant id, which is parsed as a Double and
			// truncated: "42" and "42.9" both bind 42, while a non-numeric string fails with code
			// -2.
			if (vQueryArgument.size() != 1){
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			//[0]- Set the variable
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			//[0]-Set the resultset name and resultset of the query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_GC_PLANT_ASSIGNMENTS");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			//Store the resultSet in the class
			vResultSet=vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}


}
