/*
 * Lists every row of CENSHP_GC_PLANTA with a computed sort key ORDEN_PLANTA and exposes the open
 * ResultSet under the name CENSHP_GC_PLANT_LIST. Each execute overload closes the previous
 * statement and connection, prepares the query on a pooled or caller-supplied connection, checks
 * that the single argument block is empty and stores the result. Since ps0 and conndbcenshp are
 * shared between calls, getResultSet only works after a successful execute, and the following
 * execute closes the statement and so the prior result set.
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

public class CENSHP_GC_PLANT_LIST implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection, and the class never frees or clears it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0= null;
	//Connection pool
	private Pool refPool = Pool.getInstance();
	//Connections
	private Connection conndbcenshp = null;
		
	public CENSHP_GC_PLANT_LIST() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, 	String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * Frees any pooled connection before adopting the caller's one; passing null leaves the pool
	 * in use.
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
	 * The stored structure is [[name, ResultSet]]; it is valid only after execute succeeded, and
	 * other names throw code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_PLANT_LIST")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * closeStatements hands the previous connection back and nulls it, so prepare fetches a new
	 * pooled connection each run; SQL errors surface as code -1.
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
	 * The statement error is kept aside because closeConnections resets strError, then both are
	 * combined; any failure ends in a single SQLException.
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
	 * One argument block is still required even though the query binds nothing; any other count
	 * raises code 6.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		//Number of argument blocks
		if ((vArguments.size() != 1)){
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		
		//Plants ordered by code, numeric codes left-padded with zeros
		ps0 = this.conndbcenshp.prepareStatement("SELECT ID_PLANTA, COD_PLANTA, DES_PLANTA, OPTIMIST_LOCK, TITULAR, " + 
				" \t   DECODE(INSTR(translate(UPPER(cod_planta), 'ABCDEFGHIJKLMN?OPQRSTUVWXYZ-+().,[]', 'XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX'), 'X'), " + 
				" \t   \t\t  0, LPAD(COD_PLANTA, 60, '0'), COD_PLANTA) AS ORDEN_PLANTA " + 
				" FROM CENSHP_GC_PLANTA " + 
				"   ORDER BY ORDEN_PLANTA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// 0 lifts any row limit under JDBC, matching getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk = true;
		this.strError = new String();
		if ( !bSetConnection ) {
			try {
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GC_PLANT_LIST");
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
					refPool.freeConnection("dbcenshp","CENSHP_GC_PLANT_LIST", conndbcenshp);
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
			// The block must be empty because the query has no bind value; a block holding one
			// value fails with code 1.
			if (vQueryArgument.size() != 0){
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			//[0]-Set the resultset name and resultset of the query
			Vector vResultSetQuery = new Vector(2);
			// getResultSet looks this name up, so both must agree.
			vResultSetQuery.add(0,"CENSHP_GC_PLANT_LIST");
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
