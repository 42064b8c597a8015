/*
 * Runs one read-only query that reads INIT_HORA from CENSAP_CONFIG_USU for the user id given as
 * the single argument. Callers set arguments through init or execute(method, args), may pass their
 * own connection with setConnection, and then read the open ResultSet through getResultSet or
 * getResults. Each execute closes the previous statement and frees any pooled connection before
 * borrowing, preparing and binding again.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_CONSULTA_USER_HOUR_AUTO_ALARMS implements IExecutorMethod{

private String            errorMessage;
private String            methodName;
private Vector            arguments;
private Vector            resultSet;
/**
 * True once a caller connection is accepted; from then on the pool is never used and that
 * connection is never freed here.
 */
private boolean            connectionSet;
private PreparedStatement statement;
private Pool pool;
private Connection        dbConnection;



  public CENSAP_CONSULTA_USER_HOUR_AUTO_ALARMS(){
    errorMessage  = null;
    methodName    = null;
    arguments     = null;
    resultSet     = null;
    connectionSet = false;
    statement     = null;
    pool          = Pool.getInstance();
    dbConnection  = null;
  }//constructor

  /**
   * Only the method and arguments are kept; user, profile, language and country have no effect on
   * the query.
   */
  public void init(String method, Vector argumentValues, long userId, String userName, long profileId, String language, String country){
    methodName   = method;
    arguments    = argumentValues;
  }//init

  public void setConnection(Connection connection) {
    if (connection == null)
      return;

    // Returns any pooled connection before adopting the caller's connection.
    closeConnections();
    dbConnection = connection;
    connectionSet = true;
  }//setConnection


  public Vector getMaxNumberOfRecords(){
    Vector maxNumberOfRecords = new Vector(1);
    maxNumberOfRecords.add(0,new Integer(0));
    return maxNumberOfRecords;
  }//getMaxNumberOfRecords


  public ResultSet getResultSet(String queryName)
    throws NameNotFoundException{

    // Needs a prior successful execute, because resultSet is read without a check; any other name
    // gives code 13.
    if ( queryName.equals("CENSAP_CONSULTA_USER_HOUR_AUTO_ALARMS") ){
      return (ResultSet)((Vector)resultSet.get(0)).get(1);
    }else{
      throw new NameNotFoundException(13L,queryName);
    }
  }//getResultSet



public boolean execute() throws GcqsQuerySystemException{
return execute(ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(int browseMode) throws GcqsQuerySystemException{
  try{
    // Closing the statement also closes the ResultSet from the previous run.
    closeStatements();
    prepare(browseMode);
    return(executeQuerys());
  }catch(GcqsQuerySystemException ex){
    throw ex;
  }catch(SQLException ex){
    throw new GcqsQuerySystemException(-1,ex.toString());
  }
}

  public boolean execute(String method, Vector argumentsParam) throws GcqsQuerySystemException{
    return execute(method, argumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String method, Vector argumentsParam, int browseMode) throws GcqsQuerySystemException{

    try{
      closeStatements();
      methodName = method;
      arguments = argumentsParam;
      prepare(browseMode);
      return( executeQuerys() );
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(SQLException ex){
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }//execute()


  public Vector getResults(){
    return(resultSet);
  }//getResults


  public void closeStatements() throws SQLException{
    errorMessage = new String();
    boolean error = false;

    try{
      if (statement != null)
        statement.close();
    }catch(SQLException sqlex){
      errorMessage += "Msg="+sqlex.getMessage()+", " +"Error code="+sqlex.getErrorCode()+", " +"State="+sqlex.getSQLState()+"\r\n";
      error = true;
    }
    statement = null;
    String strStmtError = errorMessage;
    boolean bConnOk = closeConnections();
    // closeConnections reset errorMessage, so the saved statement error is put back in front of
    // any connection error.
    errorMessage = strStmtError + errorMessage;
    if (error || !bConnOk){
      throw new SQLException(errorMessage);
    }
  }//closeStatements


  private void prepare(int browseMode) throws java.sql.SQLException,GcqsQuerySystemException{

    // Exactly one argument block, for the one query.
    if ( arguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
       throw new SQLException(errorMessage);

    // browseMode sets the ResultSet type; more than one configuration row for the user yields more
    // than one row.
    statement = dbConnection.prepareStatement("SELECT INIT_HORA AS INIT_HOUR    FROM CENSAP_CONFIG_USU    WHERE USER_ID = ?", browseMode, ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);
  }//prepare




  private boolean openConnections(){
    boolean ok = true;
    errorMessage = new String();
    // With a caller connection nothing is borrowed; otherwise a connection is taken only when none
    // is held.
    if (!connectionSet) {
      try{
        if (dbConnection == null)
          dbConnection = pool.getConnection("dbcensap","CENSAP_CONSULTA_USER_HOUR_AUTO_ALARMS");
      }catch(Exception excp){
        errorMessage += "Msg="+excp.getMessage() + "\r\n";
        ok = false;
      }
    }//if
    return ok;
  }//openConnections

  private boolean closeConnections(){
    boolean ok = true;
    errorMessage = new String();

    if (!connectionSet) {
      try{
        if (dbConnection != null)
          pool.freeConnection("dbcensap","CENSAP_CONSULTA_USER_HOUR_AUTO_ALARMS",dbConnection);
      }catch(Exception excp){
        errorMessage += "Msg="+excp.getMessage() + "\r\n";
        ok = false;
      }
      // Nulled even if freeing failed, so the next run borrows a fresh connection.
      dbConnection = null;
    }//if
    return ok;
  }//closeConnections




  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{

      Vector resultSetAux = new Vector(1);
      Vector queryArgument = (Vector)arguments.get(0);

      // The block holds just the user id.
      if (queryArgument.size() != 1){
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }//if

      // Parsed through Double, so "42" and "42.0" both bind 42 and "42.7" truncates to 42; a null
      // or non-numeric entry ends in code -2.
      statement.setLong(1,new Double((String)queryArgument.get(0)).longValue());

      Vector resultSetQuery = new Vector(2);

      resultSetQuery.add(0,"CENSAP_CONSULTA_USER_HOUR_AUTO_ALARMS");

      resultSetQuery.add(1,statement.executeQuery());

      resultSetAux.add(0,resultSetQuery);

      // Replaced only after the query ran; on failure the old Vector stays, but its ResultSet is
      // already closed.
      resultSet = resultSetAux;

      return( true );
    }catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(Exception ex){
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }//executeQuerys
}//class
