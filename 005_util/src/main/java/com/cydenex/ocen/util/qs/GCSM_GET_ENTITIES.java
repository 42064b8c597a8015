/*
 * Lists every stateful entity type with its module, name and description through one parameterless
 * query. execute releases the earlier statement and connection, checks for exactly one argument
 * block, prepares the SELECT and runs it, and getResultSet returns the ResultSet under the name
 * GET_ENTITIES. The connection is taken from the pool for each run unless setConnection supplied
 * one, and results stay usable only until the next execute or closeStatements.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class GCSM_GET_ENTITIES implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * True after setConnection; the pool is then no longer used and the caller closes the
   * connection.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndb = null;
	
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/**
	 * Returns a pooled connection first, since it would otherwise be overwritten and never freed
	 * once the flag is set.
	 */
	public void setConnection(java.sql.Connection conn){
		if(conn!=null){
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}
	public java.util.Vector getMaxNumberOfRecords(){
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * The only name served; reads slot 0 without checking the stored name, and vResultSet is null
	 * until execute succeeds.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("GET_ENTITIES")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}
  public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Closing the old statement first ends the previous ResultSet; SQLExceptions become
   * GcqsQuerySystemException code -1.
   */
  public boolean execute(int nBrowseMode)  throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);
			return executeQuerys();
    }
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
  }
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Swaps in the new method name and arguments only after closeStatements succeeded.
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)  throws GcqsQuerySystemException {
    try{
			closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
			return executeQuerys();
    }
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
  }
  public java.util.Vector getResults(){
    return vResultSet;
  }
  /**
   * Closing the statement also closes its ResultSet under JDBC. The connection is released even
   * when that close failed; then the collected message is thrown.
   */
  public void closeStatements() throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
		try{
			if (ps0!=null) ps0.close();
		}
		catch(java.sql.SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
		}
		ps0 = null;
		// Saved because closeConnections resets strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError==false){
			if(bConnOk) return;
		}
		throw new java.sql.SQLException(strError);
  }
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required, matching the single query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if(openConnections()==false){
			throw new java.sql.SQLException(strError);
		}
		ps0 = conndb.prepareStatement("SELECT ENTITY_TYPE_ID," + 
		"MODULE_ID," +   
		"NAME," +
		"DESCRIPTION " +
		"FROM GCSM_STATEFULL_ENTITY_TYPE" , nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// 0 leaves the row count unlimited under JDBC.
		ps0.setMaxRows(0);
  }
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(bSetConnection==false){
	    try{
	      if (conndb == null){
			    conndb = refPool.getConnection("db","GCSM_GET_ENTITIES");
	      }
	    }
	    catch(Exception excp){
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }
    }
    return bOk;
  }
  /**
   * With a supplied connection this does nothing and reports success.
   */
  private boolean closeConnections(){
    boolean bOk=true;
    strError = new String();
    if(bSetConnection==false){
	    try{
	      if (conndb != null){
			    refPool.freeConnection("db","GCSM_GET_ENTITIES",conndb);
	      }
	    }
	    catch(Exception excp){
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }
	    conndb = null;
    }
    return bOk;
  }
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
			// The block must be empty because the query has no placeholders; any value gives code
			// 1.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "GET_ENTITIES");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query ran, so a failure keeps the earlier vector.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
