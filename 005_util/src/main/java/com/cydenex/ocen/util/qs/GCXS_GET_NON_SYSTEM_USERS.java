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

/**
 * Query-system executor for one query. It lists users of a given organization who are not linked
 * to a given system, with their RACF_USERS_CODE.
 */
public class GCXS_GET_NON_SYSTEM_USERS implements IExecutorMethod {
  private String strError   = null;
  private String strMethodName   = null;
  private Vector vArguments   = null;
  private Vector vResultSet   = null;
  /**
   * Once set to true it never goes back to false, and the pool connection is never fetched or
   * released again.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool    = Pool.getInstance();
  private Connection conndb  = null;

  /** 
   * Class Constructor
   */
  public GCXS_GET_NON_SYSTEM_USERS() {
    // Nothing to do
  }


  /** 
   * initialize the query system executor with parameters from the client
   * environment.
   * @param  strMethod		Name of the (query system) method to execute
   * @param  vArgumentValues	Values of the arguments in the method
   * @param  lUserId			Identifier of the user issuing the petition
   * @param  strUserName		Name of the user issuing the petition
   * @param  lProfileId		Identifier of the profile of the user issuing the
   *         				petition.
   * @param  strLanguage		Language to select the data to return as results.
   * @param  strCountry		Country required to select the results to return
   *         				as results.
   */
  public void init(String    strMethod,
                   Vector    vArgumentValues,
                   long      lUserId,
                   String    strUserName,
                   long      lProfileId,
                   String    strLanguage,
                   String    strCountry) {

    strMethodName=strMethod;
    vArguments=vArgumentValues;
  }


  /** 
   * Establishes a connection from outside. If this method is called, the
   * method <code>closeStatements()</code> should NOT be. Instead, the 
   * outside connection should be explicitly closed, as <code>closeStatements()</code>
   * does not close this connection if the user has set it.
   * @param conn Connection initialised from outside.
   */
  public void setConnection(Connection conn) {

    // A null connection is ignored. Otherwise any pool connection is released before the outside
    // one replaces it.
    if (conn != null) {
      this.closeConnections();
      this.conndb   = conn;
      bSetConnection   = true;
    }
  }


  /** 
   * Returns the maximum record count.
   * @return Vector 		Vector containing one object of type integer, 
   *         			with a value of zero.
   */
  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);

    // Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));

    return(vMaxNumberOfRecords);
  }


  /** 
   * Returns a result set associated with a query
   * @param  strQueryName 			Name of the query to return its result set.
   * @return ResultSet			Query result set.
   * @exception NameNotFoundException Exception is thrown if the query does not
   *         				exist
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // Valid only after a successful execute, since vResultSet is null until then. Any other name
    // raises code 13.
    if (strQueryName.equals("GCXS_GET_NON_SYSTEM_USERS")) {
      // Results are laid out as [[name, ResultSet]], and the cursor sits at index 1 of the only
      // block.
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    } else {
      throw new NameNotFoundException(13,strQueryName);
    }
  }


  /** 
   * Performs the execution of the method (read-only).
   * @return boolean 			Returns true or false
   * @exception GcqsQuerySystemException	Exception of type GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {

    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }


  /** 
   * Performs the execution of the method.
   * @param  nBrowserMode 		ResultSet access mode required
   * @return boolean 			Returns true or false
   * @exception GcqsQuerySystemException	Exception of type GcqsQuerySystemException
   */
  public boolean execute(int nBrowserMode) throws GcqsQuerySystemException {

    try {
      this.closeStatements();
      this.prepare(nBrowserMode);
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }


  /**
   * Performs the execution of the method (read-only).
   * @param  strMethod			Name of the method.
   * @param  vArgumentsParam		Vector of the arguments.
   * @return boolean 			Returns true or false
   * @exception GcqsQuerySystemException	Exception of type GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return(execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }


  /** 
   * Performs the execution of the method.
   * @param strMethod			Name of the method.
   * @param vArgumentsParam		Vector of the arguments.
   * @param nBrowserMode		ResultSet access mode required.
   * @return boolean 			Returns true or false
   * @exception GcqsQuerySystemException	Exception of type GcqsQuerySystemException */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowserMode) throws GcqsQuerySystemException {

    try {
      // Closing the previous statement also closes its ResultSet, so cursors from an earlier run
      // become unreadable. A pool connection is released here and fetched again in prepare.
      this.closeStatements();
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      this.prepare(nBrowserMode);
      return(executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }


  /** 
   * Returns a vector with the result set of the executed method.
   * @return Vector 			Result set of the executed method.
   */
  public Vector getResults() {

    return(vResultSet);
  }


  /** 
   * Close any prepared statements and connections of the execute method.
   * @exception SQLException 		Operation exception
   */
  public void closeStatements() throws SQLException {

    // The connection is released even if the statement failed to close. On a close failure the
    // message is thrown.
    boolean bError=false;

    strError=new String();
    try {
      if (ps0!=null) { ps0.close(); }
    } catch (SQLException sqlex) {
      strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }
    ps0=null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError) {
      if (!bConnOk) {
        bError=true;
      }
    }

    if (bError) {
      throw new SQLException(strError);
    }
  }


  /** 
   * Prepare statements of the execute method. Must open any connections.
   * @param  nBrowserMode 			ResultSet access mode required
   * @exception SQLException 			Operation exception
   * @exception GcqsQuerySystemException 	Exception due to the query system
   */
  private void prepare(int nBrowserMode) throws SQLException,GcqsQuerySystemException {

    // Exactly one argument block is required, matching the single query.
    if (vArguments.size()!=1){
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // The first parameter is the organization id and the second the system id. Under SQL NOT IN
    // rules, a null USER_ID among that system's rows makes the query return no rows.
    ps0=conndb.prepareStatement("SELECT  USER_ID ,  RACF_USERS_CODE FROM GCXS_USERS_SHADOW US WHERE ORGANIZATION_ID = ? AND USER_ID NOT IN ( SELECT USER_ID FROM GCXS_SYSTEMS_USER WHERE SYSTEM_ID=? )",nBrowserMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }


  /** 
   * Open the connections required for the method.
   * @return boolean 			Returns true or false
   */
  private boolean openConnections() {

    boolean bOk=true;

    strError=new String();

    // An outside connection is used as given. Otherwise a pool connection is fetched only when
    // none is held.
    if (!bSetConnection) {
      try{ 
        if (conndb==null){ conndb=refPool.getConnection("db", "GCXS_GET_NON_SYSTEM_USERS"); }
      } catch (Exception excp) { 
        strError=strError+"Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }
    return bOk;
  }


  /** 
   * Close all the connections opened by the execute method.
   * @return boolean 			Returns true or false
   */
  private boolean closeConnections() {

    boolean bOk=true;

    strError=new String();

    if (!bSetConnection) {
      try{ 
        if (conndb!=null){ refPool.freeConnection("db","GCXS_GET_NON_SYSTEM_USERS", conndb); }
      } catch (Exception excp) {
        strError=strError+"Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      conndb=null;
    }
    return bOk;
  }


  /** 
   * Perform the execution of the query/queries of the method.
   * @return boolean 			Returns true or false
   * @exception GcqsQuerySystemException 	Exception due to the query system
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
      Vector vResultSetAux=new Vector(1);

			
      Vector vQueryArgument =(Vector)(vArguments.get(0));

      // The block must hold exactly two values, organization first, then system. Any other count
      // fails with code 1.
      if (vQueryArgument.size()!=2){
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }

      // Values are parsed as Double and then truncated, so "7", "7.0" and "7.8" all bind 7, and
      // values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE. Null or
      // non-numeric text surfaces as code -2.
      ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());

      Vector vResultSetQuery=new Vector(2);

      vResultSetQuery.add(0,"GCXS_GET_NON_SYSTEM_USERS");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Assigned only after executeQuery succeeds, so a failed run leaves the previous Vector in
      // place.
      vResultSet=vResultSetAux;

      return true;

    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }



}
