/*
 * Looks up TIPO in the view CENBDT_V_OPE_TIPO_MERCADO for rows whose DESCRIPCION equals one
 * caller-supplied string, and exposes the open cursor under the name CENOPE_QRY_GET_TIPO_MERCADO.
 * Each execute closes the previous statement and frees any pooled connection. Next, prepare checks
 * for one argument block, connects and compiles, and executeQuerys binds the description and
 * stores the result. A connection given to setConnection is used for every later call and never
 * freed here.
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
 * 
 * CENOPE_MET_GET_TIPO_MERCADO<BR>
 * Returns the market type for a given description.
 */
public class CENOPE_MET_GET_TIPO_MERCADO implements IExecutorMethod   {
/* method properties */
 private String strError = null;
 private String strMethodName = null;
 private Vector vArguments = null;
 private Vector vResultSet = null;
//only for pooling
 private boolean bSetConnection = false;
/* query properties */
 private PreparedStatement ps0 = null;
/* connection properties */
 private Pool refPool = Pool.getInstance();
 private Connection conndbcenope = null;
/**
 * method init
 */
 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  // Language and user details are not kept; only the method name and arguments matter here.
  strMethodName = strMethod;
  vArguments = vArgumentValues;
 }
/**
 * setConnection for pooling
 */
  public void setConnection( Connection conn ) {
    // Null is ignored. Any pooled connection is freed before the caller's is adopted, because
    // afterwards closeConnections leaves the connection alone.
    if( conn != null ) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
/**
 * method getMaxNumberOfRecords
 */
 public Vector getMaxNumberOfRecords() {
  Vector vMaxNumberOfRecords = new Vector(1);
  //initialize queries information
  vMaxNumberOfRecords.add(0,new Integer(0));
  return vMaxNumberOfRecords;
 }
/**
 * method getResultSet
 */
 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
  // Valid only after a successful execute. The cursor stays open until the next execute or
  // closeStatements closes its statement.
  if ( strQueryName.equals("CENOPE_QRY_GET_TIPO_MERCADO") ){
   return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  }else{
   throw new NameNotFoundException(13L,strQueryName);
  }
 }
/**
 * method execute
 */
 public boolean execute() throws GcqsQuerySystemException {
  return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

/**
 * method execute
 */
 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  try{
   // Releases the old statement and pooled connection before a fresh prepare. SQLExceptions are
   // wrapped as code -1.
   closeStatements();
   prepare(nBrowseMode);
   return executeQuerys();
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(SQLException ex){
   throw new GcqsQuerySystemException(-1L,ex.toString());
  }
 }

/**
 * method execute
 */
 public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
 }

/**
 * method execute
 */
 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  try{
   closeStatements();
   // Overrides the method name and arguments given to init.
   strMethodName = strMethod;
   vArguments = vArgumentsParam;
   prepare(nBrowseMode);
   return executeQuerys();
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(SQLException ex){
   throw new GcqsQuerySystemException(-1L,ex.toString());
  }
 }

/**
 * getResults
 */
 public Vector getResults(){
  return vResultSet;
 }
 /**
 * closeStatements
 */
 public void closeStatements() throws SQLException {
  boolean bError = false;
  strError = new String();
  try {
   if( null != ps0 ) ps0.close();
  } catch( SQLException sqlex ) {
   strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
   bError = true;
  }
  //initialize statements
  ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message saved before it is put back
        // in front.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( !bError && bConnOk ) return;
        else throw new SQLException( strError );
   }
 /**
 * prepare
 */
 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
  //check argument blocks
  if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
  //open connections
  if( openConnections() == false )
      throw new SQLException( strError );
  //query CENOPE_QRY_GET_TIPO_MERCADO
  //constant Strings for query CENOPE_QRY_GET_TIPO_MERCADO
  String sQueryToken0 =
"SELECT TIPO FROM CENBDT_V_OPE_TIPO_MERCADO WHERE DESCRIPCION = ?"; 
  // The comparison is exact, so the cursor may hold no row or several for one description;
  // setMaxRows(0) sets no limit.
  ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  ps0.setMaxRows(0);
 }
/**
 * openConnections
 */
 private boolean openConnections() {
  boolean bOk = true;
  strError = new String();
  //open conndbcenope
  if( !bSetConnection ) {
    try {
      // Reuses a held connection. A pool failure becomes false plus a message, which prepare
      // throws as an SQLException.
      if( null == conndbcenope )conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_TIPO_MERCADO" );
    }catch( Exception excp ){
      strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
  }
  return bOk;
 }
/**
 * closeConnections
 */
 private boolean closeConnections() {
  boolean bOk = true;
  strError = new String();
  //close conndbcenope
  if( !bSetConnection ) {
    try  {
      // Cleared even when freeing fails; nothing is done for a caller-supplied connection.
      if( null != conndbcenope ) refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_TIPO_MERCADO", conndbcenope );
    } catch( Exception excp ) {
      strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    conndbcenope = null;
  }
  return bOk;
 }
/**
 * executeQuerys
 */
 private boolean executeQuerys() throws GcqsQuerySystemException {
   //query CENOPE_QRY_GET_TIPO_MERCADO
  String strQueryNameAux0 = "CENOPE_QRY_GET_TIPO_MERCADO";
  try{
   Vector vResultSetAux = new Vector(1);
   // The block must hold exactly one string, the description, else code 1 is thrown; a non-String
   // element surfaces as code -2.
   Vector vQueryArgument = (Vector)vArguments.get(0);
   if( vQueryArgument.size() != 1 )
     throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
   ps0.setString(1,(String)vQueryArgument.get(0));
   Vector vResultSetQuery = new Vector(2);
   vResultSetQuery.add(0,strQueryNameAux0);
   vResultSetQuery.add(1,ps0.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);
   // Replaced only after the query ran, as [query name, ResultSet].
   vResultSet = vResultSetAux;
   return true;
  }catch(SQLException sqlex){
   throw new GcqsQuerySystemException( -1L,sqlex.toString());
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(Exception ex){
   throw new GcqsQuerySystemException(-2L,ex.toString());
  }
 }
 }
