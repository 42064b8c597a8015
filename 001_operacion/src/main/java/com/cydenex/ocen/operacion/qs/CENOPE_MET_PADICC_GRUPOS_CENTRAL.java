/*
 * Runs one parameterised SELECT and hands the open ResultSet to the query framework through the
 * IExecutorMethod contract. The query lists the 'GRU' elements whose parent functional code equals
 * the functional code of a given element id. init, or the execute overload that takes arguments,
 * stores the argument blocks. execute then closes the previous statement and pooled connection,
 * prepares the statement on a pool connection (or one injected by setConnection), binds the single
 * value and stores the result under the query name. getResultSet and getResults read that stored
 * result, so they are meaningful only after a successful execute, and the ResultSet and pooled
 * connection stay open until the next execute or closeStatements.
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

public class CENOPE_MET_PADICC_GRUPOS_CENTRAL implements IExecutorMethod {

	/**
	 * Error text built by closeStatements, openConnections and closeConnections; each resets it on
	 * entry, so it holds only the messages of the latest call.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller of setConnection: openConnections no longer
	 * takes one from the pool and closeConnections neither frees nor clears it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0=null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope=null;

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL init method.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String theStrUserName, long lProfileId, String theStrLanguage, String theStrCountry ) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL setConnection method.
	 */
	public void setConnection (Connection conn) {
		// A null argument is ignored and pool handling stays as it was; otherwise any pool
		// connection held is returned before the caller's connection replaces it.
		if(conn!=null){
			this.closeConnections();
			conndbcenope = conn; 
			bSetConnection = true;
		}
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL getMaxNumberOfRecords method.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// Reports a single limit of 0, matching setMaxRows(0) in prepare, which in JDBC means no
		// row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL getResultSet method.
	 */
	public ResultSet getResultSet(String theStrQueryName) throws NameNotFoundException {
	
		// Only this query name is served. The result vector holds one [name, ResultSet] pair, so
		// index 0 and then index 1 reach the ResultSet; any other name raises
		// NameNotFoundException with code 13.
		if(theStrQueryName.equals("CENOPE_QRY_PADICC_GRUPOS_CENTRAL"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, theStrQueryName);
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL execute method.
	 */
	public boolean execute() throws GcqsQuerySystemException {
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL execute method.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing first releases the previous statement, which in JDBC also closes its
			// ResultSet, and returns the pooled connection before prepare takes one again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		   }
	
		catch (GcqsQuerySystemException gcqsEx) {
			throw gcqsEx;
		}

		catch (SQLException sqlex) {
			// SQL failures from closing or preparing reach the caller as the framework exception
			// with code -1.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL execute method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL execute method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			// The new method name and arguments are stored only after the old statement closes, so
			// a failing closeStatements leaves the previous arguments in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
	}

	catch (GcqsQuerySystemException gcqsEx) {
		throw gcqsEx;
	}

	catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL getResults method.
	 */
	public Vector getResults() {
	
		return vResultSet;
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL closeStatements method.
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try{
			if (ps0 != null){
				ps0.close();
			}
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}	
	
		ps0 = null;
	   // The connection is released even when a statement failed to close; either failure ends
	   // in one SQLException.
	   String strStmtError = strError;
	   boolean bConnOk = closeConnections();
	   // closeConnections resets strError, so the saved statement text is put in front of its
	   // message. For example, a statement close failure followed by a clean release throws only
	   // the statement's Msg, Error code and State line.
	   strError = strStmtError + strError;
	   if (bError || !bConnOk) {
		throw new SQLException(strError);
	   }
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL prepare method.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	
		// Exactly one argument block is accepted because one query runs; any other count fails
		// with code 6 before a connection is taken.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
	
	  // The pool's message travels in the SQLException, which execute turns into code -1.
	  if (!openConnections()) {
			throw new SQLException(strError);
	   }
	
		// Prepared statements generation
	
		ps0 = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS AS COD_GRUPO,   " + 
																												 "\t NOM_FUNCIONAL AS DES_GRUPO   " +
																												 "FROM CENBDE_V_ELEMENTOS   " +
																												 "WHERE COD_TIPO_ELEMENTO = 'GRU'   " +
																												 "AND COD_FUNCIONAL_PADRE = (SELECT COD_FUNCIONAL   " +
																												 "\tFROM CENBDE_V_ELEMENTOS   " +
																												 "\tWHERE ID_SECUENCIAL_ELEMENTOS = ? )   " +
																												 "ORDER BY ID_SECUENCIAL_ELEMENTOS",
																												 nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// The statement above uses the caller's browse mode with read-only concurrency. Its single
		// parameter is the element id whose COD_FUNCIONAL becomes the parent code to match, so the
		// inner subquery must give at most one row.
		ps0.setMaxRows(0);
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL openConnections method.
	 */
	private boolean openConnections() {
	
		boolean bOk = true;
		strError = new String();
	
		// With an injected connection nothing is fetched; otherwise the pool is asked only when no
		// connection is held, so repeated calls reuse it.
		if (!bSetConnection) {
			try {
				if(conndbcenope==null){conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_GRUPOS_CENTRAL");}
	
			}catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL closeConnections method.
	 */
	private boolean closeConnections() {
	
		boolean bOk = true;
		strError = new String();
	
		if( !bSetConnection ) {
			try {
				// Only pool-owned connections are freed. The field is cleared even when freeing
				// fails, so the next open asks the pool again.
				if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_GRUPOS_CENTRAL", conndbcenope);}
			}catch (Exception excp) {
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk  =false;
			}
			conndbcenope=null;
		}	
	
		return bOk;
	
	}

	/**
	 * CENOPE_MET_PADICC_GRUPOS_CENTRAL executeQuerys method.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
	
			// Each argument block is itself a Vector, and this query takes exactly one value; any
			// other size fails with code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
			// The value must be a String; anything else fails the cast and is reported as code -2
			// by the last catch.
			ps0.setString(1, (String)vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PADICC_GRUPOS_CENTRAL");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// The stored result is replaced only after executeQuery succeeds.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException gcqsEx) {
			throw gcqsEx;
		}
	
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	
	}

}
