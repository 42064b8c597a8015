/*
 * Loads what one entity type's state diagram needs: its states with coordinates, and the
 * transitions touching those states in a given context. execute frees the earlier statements and
 * connection, prepares both statements, binds the two argument blocks and runs them; getResultSet
 * then returns each ResultSet by query name. The connection comes from the pool unless
 * setConnection supplied one, and results stay usable only until the next execute or
 * closeStatements.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class GCSM_GET_DIAGRAM implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Never cleared once setConnection sets it; while true, the pool is skipped and the caller keeps
   * ownership of conndb.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps0 = null;
  private java.sql.PreparedStatement ps1 = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndb = null;
	
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/**
	 * A pooled connection is freed first, because once the flag is set closeConnections would
	 * never free it. A null argument changes nothing.
	 */
	public void setConnection(java.sql.Connection conn){
		if(conn!=null){
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}
	public java.util.Vector getMaxNumberOfRecords(){
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Reads element 1 of the [name, ResultSet] pair at a fixed slot without checking its stored
	 * name; vResultSet is null until an execute succeeds.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("GET_STATE_BY_ENTITY")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("GCSM_GET_TRANSITIONS_BY_ENTITY_CONTEXT")) {
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(1)).get(1);
		}
		else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}
  public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Closing first ends the last run's ResultSets and releases its pooled connection; SQLExceptions
   * become GcqsQuerySystemException code -1.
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
   * closeStatements runs before the method name and arguments are swapped, so if it throws the old
   * ones stay.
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
   * Each statement is closed in its own try so that one failure does not skip the other. Under
   * JDBC this also closes each statement's open ResultSet. The connection goes back to the pool
   * even if a close failed.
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
		try{
			if (ps1!=null) ps1.close();
		}
		catch(java.sql.SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
		}
		ps1 = null;
		// closeConnections resets strError, so the statement messages are saved here and put
		// before any pool message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError==false){
			if(bConnOk) return;
		}
		throw new java.sql.SQLException(strError);
  }
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// Block 0 feeds the state query, block 1 the transition query.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// openConnections signals failure by its return value; the SQLException lets execute map
		// it to code -1.
		if(openConnections()==false){
			throw new java.sql.SQLException(strError);
		}
		ps0 = conndb.prepareStatement("SELECT STATE_ID," + 
		"NAME," +   
		"DESCRIPTION," +
		"X_COORD," +
		"Y_COORD " +
		", COD_USER " +
		"FROM GCSM_STATE_DEFINITION WHERE ENTITY_TYPE_ID = ?" , nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit under JDBC.
		ps0.setMaxRows(0);
		// Each branch keeps transitions whose source or target state belongs to the entity type
		// and whose context matches or is null. The first joins the time-event requirement for the
		// required event and returns TIME_OFFSET; the second takes transitions with no required
		// event or no requirement row and returns -1. Placeholders: entity, entity, context,
		// entity, entity, context.
		ps1 = conndb.prepareStatement("SELECT T.TRANSITION_ID ," + 
		        "T.FROM_STATE_ID, " + 
		        "T.TARGET_STATE_ID," +
		        "T.GUARD_CONDITION_ID," +
		        "T.REQUIRED_EVENT_TYPE_ID," +
		        "T.CONTEXT_ID," +
		        "ER.TIME_OFFSET FROM GCSM_TRANSITION T,GCSM_TIME_EVENT_REQUIREMENT ER " +
		        "WHERE T.TRANSITION_ID = ER.TRANSITION_ID " +
		        "AND T.REQUIRED_EVENT_TYPE_ID = ER.EVENT_TYPE_ID " +
		        "AND (T.FROM_STATE_ID IN (SELECT STATE_ID FROM GCSM_STATE_DEFINITION WHERE ENTITY_TYPE_ID = ? ) OR " +
		        "T.TARGET_STATE_ID IN (SELECT STATE_ID FROM GCSM_STATE_DEFINITION WHERE ENTITY_TYPE_ID =  ? )) " +
		        "AND (T.CONTEXT_ID = ? OR T.CONTEXT_ID IS NULL) UNION " +
		        "SELECT T.TRANSITION_ID ," + 
		        "T.FROM_STATE_ID, " + 
		        "T.TARGET_STATE_ID," +
		        "T.GUARD_CONDITION_ID," +
		        "T.REQUIRED_EVENT_TYPE_ID," +
		        "T.CONTEXT_ID," +
		        "-1 FROM GCSM_TRANSITION T " +
		        "WHERE (T.REQUIRED_EVENT_TYPE_ID IS NULL  OR NOT EXISTS " +
		        "(SELECT 1 " +
		        " FROM GCSM_TIME_EVENT_REQUIREMENT ER2 " + 
		        " WHERE ER2.TRANSITION_ID = T.TRANSITION_ID) ) " +
		        "AND (T.FROM_STATE_ID IN (SELECT STATE_ID FROM GCSM_STATE_DEFINITION WHERE ENTITY_TYPE_ID =  ? ) OR " +
		        "T.TARGET_STATE_ID IN (SELECT STATE_ID FROM GCSM_STATE_DEFINITION WHERE ENTITY_TYPE_ID =  ? )) " +
		        "AND (T.CONTEXT_ID = ? OR T.CONTEXT_ID IS NULL)",  nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
  }
  /**
   * Fetches from the pool only when nothing is held or supplied; a failure returns false with its
   * message in strError.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(bSetConnection==false){
	    try{
	      if (conndb == null){
			    conndb = refPool.getConnection("db","GCSM_GET_DIAGRAM");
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
			    refPool.freeConnection("db","GCSM_GET_DIAGRAM",conndb);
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
			java.util.Vector vResultSetAux = new java.util.Vector(2);
			// Values arrive as Strings parsed as Double and truncated, so "42.9" binds 42; a
			// non-numeric or non-String value ends as code -2.
			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "GET_STATE_BY_ENTITY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			java.util.Vector vQueryArgument1 = (java.util.Vector) vArguments.get(1);
			// Six values bind placeholders 1 to 6 in order, so the caller repeats the entity type
			// id and context id as the SQL lists them.
			if (vQueryArgument1.size() != 6) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			ps1.setLong(1, (new Double((String) vQueryArgument1.get(0))).longValue());
			ps1.setLong(2, (new Double((String) vQueryArgument1.get(1))).longValue());
			ps1.setLong(3, (new Double((String) vQueryArgument1.get(2))).longValue());
			ps1.setLong(4, (new Double((String) vQueryArgument1.get(3))).longValue());
			ps1.setLong(5, (new Double((String) vQueryArgument1.get(4))).longValue());
			ps1.setLong(6, (new Double((String) vQueryArgument1.get(5))).longValue());
			java.util.Vector vResultSetQuery1 = new java.util.Vector(2);
			vResultSetQuery1.add(0, "GCSM_GET_TRANSITIONS_BY_ENTITY_CONTEXT");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			// Replaced only after both queries ran, so a failure leaves the earlier vector.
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
