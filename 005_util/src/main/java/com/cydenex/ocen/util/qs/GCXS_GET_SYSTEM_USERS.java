package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/*
 *	Api for GCXS_GET_SYSTEM_USERS
 */

public class GCXS_GET_SYSTEM_USERS implements IExecutorMethod{
  /**
   * Each instance runs one query and keeps its statement, connection and results in these
   * unsynchronized fields, so it serves one caller at a time.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, this class never returns the connection to the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndb = null;

  public GCXS_GET_SYSTEM_USERS() {
  }

  /**
   * Only the method name and argument blocks are kept; the user, profile, language and country
   * values are not used here.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                   long lProfileId, String strLanguage, String strCountry){
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }

  /**
   * A pooled connection already held is returned first, so it is not left checked out. A null
   * argument changes nothing.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
    	conndb = conn;
    	bSetConnection = true;
    }  
  }
  
  /**
   * One entry per query; the 0 matches the setMaxRows(0) in prepare.
   */
  public Vector getMaxNumberOfRecords(){
  	Vector vMaxNumberOfRecords = new Vector(1);
  	vMaxNumberOfRecords.add(0,new Integer(0) );
  	return vMaxNumberOfRecords;	
 	}
  
  /**
   * Valid only after a successful execute, since vResultSet stays null until then.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
   	if( strQueryName.equals("GCXS_GET_SYSTEM_USERS") ){
    	Vector vQuery = (Vector) vResultSet.get(0);
    	return (ResultSet) vQuery.get(1);
  	} else 
    	throw new NameNotFoundException(13,strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException{
  	return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
	 * Executes all querys of this method
	 * 
	 * @param	nBrowseMode	Browse mode of the result sets
	 *
	 * @return 				<code>true</code> if all querys executes ok
	 *
	 * @exception isf.util.GcqsQuerySystemException
	 *							Thrown if an SQL Exception occurs
	 */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{  
    // Runs with the arguments given to init, after closing earlier statements.
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
    	throw ex;
    }catch(SQLException ex){
    	throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  
  /**
	 * Executes a method of queries
	 * 
	 * @param	strMethod			Name of the method
	 * @param	vArgumentsParam		Parameters which should be used for the given method
	 *
	 * @exception isf.util.GcqsQuerySystemException
	 *							Thrown if an SQL Exception occurs
	 * @return status
	 */
  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
  	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
   /**
	 * Executes a method of queries
	 * 
	 * @param	strMethod			Name of the method
	 * @param	vArgumentsParam		Parameters which should be used for the given method
	 * @param	nBrowseMode			Browse mode of the result sets
	 *
	 * @exception isf.util.GcqsQuerySystemException
	 *							Thrown if an SQL Exception occurs
	 * @return status
	 */
  public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
    try{
      // Releases the previous statement, its result set and any pooled connection before preparing
      // again. If this throws, the new name and arguments are not applied.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
    	throw ex;
    }catch(SQLException ex){
    	throw new GcqsQuerySystemException(-1,ex.toString());
    } 
  }
  
  /**
	 * Returns all result sets openend by this method
	 * 
	 * @return 	all open result sets
	 */
  public Vector getResults(){
		return vResultSet;
	}

	/**
	 * Close all statements of this method
	 *
	 * @exception java.sql.SQLException
	 *							Thrown if an SQL Exception occurs
	 */
  public void closeStatements() throws SQLException{
  	// Closing the statement also closes its result set, so results from getResults are unreadable
  	// afterwards.
  	strError = new String();
		boolean bError = false;
		try{ 
			if( ps0 != null ) ps0.close();
		}catch( SQLException sqlex ){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() +", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not close the same statement again.
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError ){
	  	throw new SQLException(strError);
  	}
  	if( !bConnOk ){
  		throw new SQLException(strError);
	}
  }
  
  
  /**
	 * Opens the connections to database and initialize statements of this method
	 * 
	 * @param	nBrowseMode		Browse mode of the result sets
	 *
	 * @exception java.sql.SQLException
	 *							Thrown if an SQL Exception occurs
	 */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
  {
    // Exactly one argument block is expected, one per query; any other count fails with code 6
    // before a connection is taken.
    if (vArguments.size() != 1) 
    	throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if( !openConnections() ) throw new SQLException(strError);
    // Inner join: a system user with no GCXS_USERS_SHADOW row is left out.
    ps0 = conndb.prepareStatement(
    "SELECT  SU.SYSTEM_ID ,  " +
    "SU.USER_ID ,  " +
    "US.RACF_USERS_CODE " +
"FROM GCXS_SYSTEMS_USER SU , " +
    "GCXS_USERS_SHADOW US " +
"WHERE SYSTEM_ID = ? AND " +
    "SU.USER_ID = US.USER_ID",
	nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // In JDBC, 0 means no row limit.
    ps0.setMaxRows(0);
  }

  private boolean openConnections(){
  	boolean bOk = true;
		strError = new String();
		// A supplied connection is used as is; the pool is asked only when none is held.
		if( !bSetConnection ){
			try { 
				if(conndb == null) conndb = refPool.getConnection("db", "GCXS_GET_SYSTEM_USERS");
			} catch( Exception excp ) {
			strError = strError + "Msg=" + excp.getMessage() +"\r\n";
			bOk = false;
			}
  	}
		return bOk;
  }

  private boolean closeConnections(){
  	boolean bOk = true;
  	strError = new String();
  	// Only pooled connections go back to the pool; a supplied one stays open in conndb.
  	if( !bSetConnection ){
  		try{
  			if( conndb != null ) refPool.freeConnection("db", "GCXS_GET_SYSTEM_USERS", conndb);
  		}catch( Exception excp ){
  			strError = strError +"Msg="+ excp.getMessage()+"\r\n";
  			bOk = false;
  		}
  		// Cleared even if freeing failed, so the same connection is never freed twice.
  		conndb = null;
  	}
  	return bOk;
  }
  
  private boolean executeQuerys() throws GcqsQuerySystemException{
  	try{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly one value, the system id; otherwise code 1.
			if(vQueryArgument.size() != 1)
	  		throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			// Parsed as a Double and truncated toward zero: "12.7" gives 12, "-3.9" gives -3,
			// "1e3" gives 1000. A non-numeric string fails with code -2.
			ps0.setLong(1  ,  (new Double((String)vQueryArgument.get(0))).longValue());
	    vResultSetQuery = new Vector(2);
	    vResultSetQuery.add(0,"GCXS_GET_SYSTEM_USERS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only after the query ran, so a failed call leaves the previous Vector in
			// place.
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
  		throw new GcqsQuerySystemException(-1,sqlex.toString());
		}catch(GcqsQuerySystemException ex){
  		throw ex;
		}catch(Exception ex){
  		throw new GcqsQuerySystemException(-2,ex.toString());
		} 
	}

}
