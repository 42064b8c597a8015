/*
 * Looks up, for one internal incidence id, each linked generic incidence id together with the
 * comment that carries the latest FEC_HOR_ACT for that incidence, and exposes the open ResultSet
 * under a single query name through the IExecutorMethod contract. The argument blocks come from
 * init or from the execute overload that takes arguments. Every execute closes the prior statement
 * and any pooled connection, prepares the query on a pool connection (unless setConnection
 * supplied one), binds the id as a long and keeps the result for getResultSet and getResults. The
 * ResultSet and pooled connection remain open until the next execute or an explicit
 * closeStatements.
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

/**
 * El método obtiene los comentarios asociados a un concepto de indisponibilidad controlada.
 */
public class CENOPE_MET_PADICC_INGE implements IExecutorMethod {

	/**
	 * Holds the error text of the latest close or open step; each of those steps starts it afresh.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection and is never taken from or returned to the
	 * pool here.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0=null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope=null;

	/**
	 * CENOPE_MET_PADICC_INGE init method.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String theStrUserName, long lProfileId, String theStrLanguage, String theStrCountry ) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE setConnection method.
	 */
	public void setConnection (Connection conn) {
		// A null connection changes nothing; a non-null one first sends back any pool connection,
		// then is kept as caller-owned.
		if(conn!=null){
			this.closeConnections();
			conndbcenope = conn; 
			bSetConnection = true;
		}
	}

	/**
	 * CENOPE_MET_PADICC_INGE getMaxNumberOfRecords method.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// A single zero limit, matching setMaxRows(0), which in JDBC lifts any row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE getResultSet method.
	 */
	public ResultSet getResultSet(String theStrQueryName) throws NameNotFoundException {
	
		// The result vector holds a single [name, ResultSet] pair, read at index 0 then index 1;
		// an unknown name raises NameNotFoundException code 13. Calling this before a successful
		// execute finds no stored result.
		if(theStrQueryName.equals("CENOPE_QRY_PADICC_INGE"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, theStrQueryName);
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE execute method.
	 */
	public boolean execute() throws GcqsQuerySystemException {
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE execute method.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing before preparing closes the previous statement, and with it its ResultSet
			// under JDBC, and frees any pooled connection so prepare starts from a clean state.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		   }
	
		catch (GcqsQuerySystemException gcqsEx) {
			throw gcqsEx;
		}

		catch (SQLException sqlex) {
			// Any SQLException from closing or preparing becomes the framework exception with code
			// -1.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE execute method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE execute method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			// Arguments are replaced only once the previous statement has closed without error.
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
	 * CENOPE_MET_PADICC_INGE getResults method.
	 */
	public Vector getResults() {
	
		return vResultSet;
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE closeStatements method.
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
	   // The statement message was saved because closeConnections clears strError; both messages
	   // are joined so one SQLException reports either failure.
	   strError = strStmtError + strError;
	   if (bError || !bConnOk) {
		throw new SQLException(strError);
	   }
	}

	/**
	 * CENOPE_MET_PADICC_INGE prepare method.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	
		// One argument block for the one query; a different count is rejected with code 6 and no
		// connection is opened.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
	
	  // A failed pool request surfaces as an SQLException holding the pool message.
	  if (!openConnections()) {
			throw new SQLException(strError);
	   }
	
		// Prepared statements generation
	
		ps0 = conndbcenope.prepareStatement("SELECT A.id_incidencia_gen,B.des_comentario   " +
		                                                                                  "FROM cenope_inin_rel_inge A,   " +
		                                                                                  "cenope_inge_comentarios B   " +
		                                                                                  "WHERE A.id_incidencia_int = ?   " +
		                                                                                  "AND B.id_inge_incidencia = A.id_incidencia_gen   " +
		                                                                                  "AND B.FEC_HOR_ACT = (SELECT max(CENOPE_INGE_COMENTARIOS.FEC_HOR_ACT)    " +
		                                                                                  "FROM CENOPE_INGE_COMENTARIOS   " +
		                                                                                  "\t\t\t\t\t WHERE CENOPE_INGE_COMENTARIOS.ID_INGE_INCIDENCIA = B.id_inge_incidencia)",
																																							nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// The query above joins the relation rows for the given internal id to their comments and
		// keeps, per generic incidence, only comments whose FEC_HOR_ACT equals that incidence's
		// maximum. Two comments sharing that maximum timestamp both come back, and an id with no
		// links gives an empty result.
		ps0.setMaxRows(0);
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE openConnections method.
	 */
	private boolean openConnections() {
	
		boolean bOk = true;
		strError = new String();
	
		// The pool is asked only when no connection is held and none was injected.
		if (!bSetConnection) {
			try {
				if(conndbcenope==null){conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_INGE");}
	
			}catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE closeConnections method.
	 */
	private boolean closeConnections() {
	
		boolean bOk = true;
		strError = new String();
	
		if( !bSetConnection ) {
			try {
				// Only pool-owned connections go back to the pool; the field is nulled even if
				// that fails, forcing a fresh request on the next open.
				if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_INGE", conndbcenope);}
			}catch (Exception excp) {
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk  =false;
			}
			conndbcenope=null;
		}	
	
		return bOk;
	
	}

	/**
	 * CENOPE_MET_PADICC_INGE executeQuerys method.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
	
			// This query needs exactly one value in its argument block; any other size fails with
			// code 1.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
			// The String is parsed as a Double and then truncated toward zero, so "42" binds 42
			// and "42.9" binds 42. A non-numeric value throws NumberFormatException, which the
			// last catch reports as code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PADICC_INGE");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// The previous result is replaced only after the query ran.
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
