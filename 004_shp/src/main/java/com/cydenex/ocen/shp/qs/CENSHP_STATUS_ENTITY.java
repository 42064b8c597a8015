/*
 * Lists the states recorded for one entity, with their id, code, description and optimistic-lock
 * value, using a read-only query on the "dbcenshp" pool. Callers set the arguments through init or
 * execute, then read the single result set through getResultSet or getResults. Every execute
 * closes the previous statement and pooled connection before preparing anew. A connection given
 * through setConnection replaces pool handling for the rest of the instance's life.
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

//Implementation of the method CENSHP_STATUS_ENTITY
public class CENSHP_STATUS_ENTITY implements IExecutorMethod {
	
	/**
	 * Shared message buffer; openConnections and closeConnections each reset it before appending.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;
	
	public CENSHP_STATUS_ENTITY() {
	}
	
	public void init(String strMethod , Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
       String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * The pooled connection is returned before bSetConnection turns true, because afterwards
	 * closeConnections skips the pool.
	 */
	public void setConnection(Connection conn ){
		if(conn != null) {
			closeConnections();
			conndbcenshp = conn; 
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords ;
	}
	
	/**
	 * Requires a prior successful execute, and accepts only the name CENSHP_STATUS_ENTITY; other
	 * names raise code 13.
	 */
	public ResultSet getResultSet(String strQueryName ) throws NameNotFoundException {
	  if (strQueryName.equals("CENSHP_STATUS_ENTITY")) {
		  return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
	  } else {
		throw new NameNotFoundException(13L, strQueryName);
	  }
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Runs close, prepare and execute in that order, so the prior statement is closed before a new
	 * one replaces it.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex ) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();  //Closes the sentences for new query empty
			strMethodName = strMethod;
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex ) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}
	
	public Vector getResults(){
		return vResultSet;
	}
	
	/**
	 * Closing the statement also closes the result set returned earlier under JDBC, so callers
	 * must finish reading before the next execute.
	 */
	public void closeStatements() throws SQLException {
		 strError = new String();
		 boolean bError = false;
		 try{
			//Close the sentences prepareStatement
		  	 if (statement != null) statement.close();
		 }catch (SQLException sqlex) { 
			 strError += "Msg="+sqlex.getMessage()+", Error code="
			 		     	+sqlex.getErrorCode() + ", State="
			 		    	+sqlex.getSQLState()  + "\r\n";			 
			 bError = true;
		 }
		 
		 statement = null;
						
		 // The statement error is kept aside, because closeConnections clears strError.
		 String strStmtError = strError;
		 boolean bConnOk = closeConnections();
		 strError = strStmtError + strError;
		 if (bError || !bConnOk) 
			 throw new SQLException(strError);
		
	}
	
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		// One argument block per query is required; otherwise code 6.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match" );
	 
		// The ENTIDAD parameter is bound in executeQuerys; an entity with no states gives an empty
		// result set.
		if (openConnections())
			statement = conndbcenshp.prepareStatement("SELECT ID_ESTADO " +
					", COD_ESTADO " +
					", DES_ESTADO " +
					", OPTIMIST_LOCK " +
					"  FROM CENSHP_ESTADOS " + 
					"  WHERE ENTIDAD = ?" 
					,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		else 
			throw new SQLException(strError);
				
		statement.setMaxRows(0);
		
	}
	
	
	/**
	 * A connection already held is reused; a pool failure returns false with the message in
	 * strError.
	 */
	private boolean openConnections () {
		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			try {	
				if (conndbcenshp == null)		
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_STATUS_ENTITY");
				
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
				
		return bOk;
	}
	
	/**
	 * With a caller connection this does nothing and returns true.
	 */
	private boolean closeConnections () {
		boolean bOk = true;
		strError = new String();
	
		if (!bSetConnection) {
			try {
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_STATUS_ENTITY", conndbcenshp);
				
			} catch (Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}
	
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0); //Get arguments for the query
			
			// Exactly one value is needed in the block, else code 1.
			if (vQueryArgument.size() != 1 ) 
				throw new GcqsQuerySystemException (1L , "Invalid number of arguments");
			
			// For example, arguments [["x"]] select the rows where ENTITY is "x". A non-String
			// value ends with code -2.
			statement.setString(1, (String) vQueryArgument.get(0));
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_STATUS_ENTITY");
			vResultSetQuery.add(1,statement.executeQuery());
			
			vResultSetAux.add(0,vResultSetQuery);
			// The result is published only once the query has run.
			vResultSet = vResultSetAux;
			
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L,ex.toString());
		} 
		
		return true;
	}

}
