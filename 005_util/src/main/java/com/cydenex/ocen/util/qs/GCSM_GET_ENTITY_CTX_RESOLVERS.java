/*
 * Returns the context resolvers set up for one entity type: each resolver's id, implementation,
 * description and name joined with its priority for that type. A caller passes one argument block
 * holding the entity type id; execute frees the earlier statement and connection, prepares the
 * join, binds the id and runs it, and getResultSet returns the ResultSet under the class's own
 * query name. The pool supplies the connection unless setConnection gave one, and results are
 * valid only until the next execute or closeStatements.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class GCSM_GET_ENTITY_CTX_RESOLVERS implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Once set by setConnection it stays true, so openConnections and closeConnections skip the pool
   * and leave the caller's connection open.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndb = null;
	
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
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
	 * Only this name is known, answering slot 0; other names give NameNotFoundException code 13,
	 * and before a successful execute vResultSet is null.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("GCSM_GET_ENTITY_CTX_RESOLVERS")) {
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
   * Closing first releases the last run's statement and pooled connection, so prepare fetches a
   * fresh one; SQLExceptions become code -1.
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
   * Closing the statement also closes its ResultSet. The connection goes back to the pool even if
   * the close failed; then an SQLException carries the collected message.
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
		// closeConnections clears strError, so the statement message is kept here and prefixed to
		// any pool message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError==false){
			if(bConnOk) return;
		}
		throw new java.sql.SQLException(strError);
  }
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// One block for the one query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if(openConnections()==false){
			throw new java.sql.SQLException(strError);
		}
		// An inner join: resolvers without a priority row for the entity type are not returned,
		// and a resolver appears once per matching priority row. Rows come in no set order since
		// there is no ORDER BY.
		ps0 = conndb.prepareStatement("SELECT CR.CONTEXT_RESOLVER_ID, " + 
		        "\t CR.IMPLEMENTATION, " +   
		        "\t CR.DESCRIPTION, " +
		        "\t CR.NAME, " +
		        "\t CRP.PRIORITY " +
		        "FROM GCSM_CONTEXT_RESOLVERS CR, GCSM_CTX_RESOLVERS_PRIORITY CRP " +
		        "WHERE CR.CONTEXT_RESOLVER_ID = CRP.CONTEXT_RESOLVER_ID " +  
		        "AND CRP.ENTITY_TYPE_ID = ?" , nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// 0 means no limit on rows.
		ps0.setMaxRows(0);
  }
  /**
   * Fetches from the pool only when no connection is held or supplied; failures return false with
   * the message in strError.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(bSetConnection==false){
	    try{
	      if (conndb == null){
			    conndb = refPool.getConnection("db","GCSM_GET_ENTITY_CTX_RESOLVERS");
	      }
	    }
	    catch(Exception excp){
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }
    }
    return bOk;
  }
  private boolean closeConnections(){
    boolean bOk=true;
    strError = new String();
    if(bSetConnection==false){
	    try{
	      if (conndb != null){
			    refPool.freeConnection("db","GCSM_GET_ENTITY_CTX_RESOLVERS",conndb);
	      }
	    }
	    catch(Exception excp){
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }
	    // Cleared even if freeing failed, so the next openConnections fetches a new connection.
	    conndb = null;
    }
    return bOk;
  }
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
			// Exactly one value, the entity type id.
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The String is parsed as Double then truncated, so "7.9" binds 7; a non-numeric value
			// fails with NumberFormatException and ends as code -2.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "GCSM_GET_ENTITY_CTX_RESOLVERS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query ran, so a failed run keeps the earlier vector.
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
