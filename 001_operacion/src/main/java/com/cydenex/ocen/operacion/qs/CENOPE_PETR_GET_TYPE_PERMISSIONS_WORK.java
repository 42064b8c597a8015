/*
 * Runs one query with no parameters that lists every permission type in CENOPE_PETR_TIPO_PERMISO.
 * For each type it adds a correlated count of the cenope_petr_permiso rows whose tipo points at
 * it. Each execute call first closes the previous statement and any pooled connection. prepare
 * then checks the argument blocks, connects and builds the statement, and executeQuerys runs it
 * and publishes the open ResultSet under a fixed name. The fields psQuery, conndbcenope and
 * strError are shared by these steps and overwritten at each one.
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

public class CENOPE_PETR_GET_TYPE_PERMISSIONS_WORK implements IExecutorMethod {

    /**
     * Holds the failure text; every open, close and statement-close helper resets it first, so it
     * only ever describes the latest step.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;	
    /**
     * Set once a caller supplies its own connection; after that, openConnections and
     * closeConnections no longer touch the pool and the caller owns the connection.
     */
    private boolean bSetConnection = false;

	private PreparedStatement psQuery = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_PETR_GET_TYPE_PERMISSIONS_WORK() {
	}

	public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Releases any connection this instance took from the pool before adopting the
			// caller's one.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}

	}

	/**
	 * Reports one entry, 0, for the single query; prepare also calls setMaxRows(0), which in JDBC
	 * means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer (0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute: the stored vector is [[name, ResultSet]], so index 0
	 * then index 1 reaches the open ResultSet; any other name gives NameNotFoundException code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_PETR_GET_TYPE_PERMISSIONS_WORK")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing the old statement also closes, per JDBC, the ResultSet handed out by the
			// previous execute, so earlier results can no longer be read.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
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
			return(executeQuerys());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}


	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		boolean bError = false;

		strError = new String();

		try{
			if(psQuery != null)  psQuery.close();
		}catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery= null;

		// closeConnections resets strError, so the statement error is saved first and put in front
		// afterwards, giving one message that covers both failures.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is accepted, one per query; what it contains is checked later
		// in executeQuerys.
		if (vArguments == null || vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);

		StringBuffer sQuery = new StringBuffer();

		sQuery.append("SELECT ");	 
 	 	sQuery.append(" \t  TP.ID_TIPO_PER ,  \t  TP.COD_TIPO_PER ,   \t  TP.TIPO_PERMISO ,  \t  TP.DES_TIPO,  \t  TP.PELIGRO ,  \t  TP.OPTIMIST_LOCK,  ") ;
                sQuery.append(" (select count(*) from cenope_petr_permiso p where p.tipo = tp.id_tipo_per) as num_asoc_pt  ");
 	 	sQuery.append(" FROM  CENOPE_PETR_TIPO_PERMISO TP");
 	 	        
		psQuery = conndbcenope.prepareStatement(sQuery.toString(),  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psQuery.setMaxRows(0);
 	 	
	}

	private boolean openConnections(){
		boolean bOk = true;			
		Exception excp;

		strError = new String();

		if (!bSetConnection){
			try{
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PETR_GET_TYPE_PERMISSIONS_WORK");
			}catch(Exception excp2){
				excp = excp2;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}			
		}

		return bOk;
	}

	private boolean closeConnections(){
		boolean bOk = true;			
		Exception excp;

		strError = new String();

		if (!bSetConnection){
			try{
				if(conndbcenope != null){ 
  					refPool.freeConnection("dbcenope", "CENOPE_PETR_GET_TYPE_PERMISSIONS_WORK", conndbcenope);
				}
			}catch(Exception excp2){
				excp = excp2;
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

			// The SQL has no placeholders, so the single block must be empty; any value in it is
			// rejected with code 1.
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_PETR_GET_TYPE_PERMISSIONS_WORK");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// The result vector is replaced only after executeQuery succeeds; if it fails, the
			// previous vector stays.
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
		}				
	}

}
