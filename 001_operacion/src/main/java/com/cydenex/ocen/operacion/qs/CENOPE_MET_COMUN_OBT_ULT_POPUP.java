/*
 * Fetches the popup ids and messages stored in CENOPE_COMUN_POPUP for one module code whose id
 * falls inside an inclusive range. init or the argument-taking execute supplies one argument
 * block, and setConnection may substitute a caller-owned connection. Each execute closes the prior
 * statement and pooled connection before preparing and running the query. The ResultSet is kept as
 * the second element of the first inner Vector and read back by name through getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_OBT_ULT_POPUP implements IExecutorMethod{

  //ERRORS
  // -1  JDBC driver error
  // -2  Unexpected error
  //  1  Invalid number of arguments
  //  6  Arguments blocks and number queries do not match
  // 13  Query name not found
  //////////////////////////////////////////////
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller: the pool is neither asked for nor given back
   * conndbcenope.
   */
  private boolean bSetConnection = false;


  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_COMUN_OBT_ULT_POPUP() {
  }

  /**
   * Only the method name and arguments are kept; the user, profile, language and country values
   * are not used by this query.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // Called before the flag is set so that any pooled connection still held goes back to the
      // pool.
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_ULT_POPUP")) {
      return (java.sql.ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
    }
    throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
    try {
      // A failure while closing the old statement or freeing the pooled connection arrives as
      // SQLException and becomes code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public java.util.Vector getResults(){
    return vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    try{
      if( ps0 != null ) ps0.close();
    } catch(SQLException sqlex){
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps0 = null;
    // Because closeConnections starts a fresh strError, the statement's message is kept aside and
    // joined in front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk ) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
    if (vArguments.size()!=1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if( !openConnections() ) throw new SQLException(strError);
    // BETWEEN includes both bounds, so arguments 5 and 10 return ids 5 through 10 for the module.
    ps0 = conndbcenope.prepareStatement("SELECT ID_COMUN_POPUP , DES_MENSAJE   "+
    "FROM CENOPE_COMUN_POPUP   "+
    "WHERE COD_MODULO = ?   "+
    "AND ID_COMUN_POPUP BETWEEN ? AND ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try{
        // Reuses a held connection and only draws from the dbcenope pool when none is held and no
        // caller connection was given.
        if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_ULT_POPUP");
      } catch(Exception excp){
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try{
        if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_ULT_POPUP", conndbcenope);
      } catch(Exception excp){
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      // Nulled even when freeing fails so the next prepare draws a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The single argument block must hold exactly three strings in order: module code, lower id,
      // upper id.
      if (vQueryArgument.size()!=3) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
      ps0.setString(1,(String)vQueryArgument.get(0));
      // Ids arrive as strings and go through Double before truncating to long, so 10.9 binds 10
      // and -2.5 binds -2; a non-numeric or null value fails with code -2.
      ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
      ps0.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_OBT_ULT_POPUP");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
