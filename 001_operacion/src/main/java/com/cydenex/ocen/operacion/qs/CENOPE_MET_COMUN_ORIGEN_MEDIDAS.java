/*
 * Lists every row of CENBDM_MEDIDAS_ORIGEN as its origin code, origin type code and description,
 * with no filter or parameters. Callers still pass one argument block, which must be empty.
 * execute closes the previous statement and pooled connection, prepares the fixed query and stores
 * its ResultSet under the query name. The connection comes from the dbcenope pool unless
 * setConnection supplied one, in which case it is never freed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_ORIGEN_MEDIDAS implements IExecutorMethod{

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
   * Turned on by setConnection and not turned off, after which openConnections and
   * closeConnections skip the pool entirely.
   */
  private boolean bSetConnection = false;


  /**
   * Closing this statement on the next execute also closes the ResultSet handed out by
   * getResultSet, per JDBC.
   */
  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_COMUN_ORIGEN_MEDIDAS() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry, 0, per query; prepare likewise calls setMaxRows(0), which JDBC treats as no limit.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_COMUN_ORIGEN_MEDIDAS")) {
      // Returns the ResultSet stored at index 1 of the first block; only the exact name
      // CENOPE_QRY_COMUN_ORIGEN_MEDIDAS is known, and anything else gives code 13.
      return (java.sql.ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
    }
    throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
    try {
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
      // Method name and arguments are swapped in only after the old statement is closed, so a
      // failure there leaves both unchanged.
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

  /**
   * Both steps always run: ps0 is nulled and the connection released even when closing the
   * statement fails, and errors from each are merged into one SQLException.
   */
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
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk ) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
    // Exactly one argument block is expected for the single query; otherwise code 6 is raised
    // before any connection is opened.
    if (vArguments.size()!=1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if( !openConnections() ) throw new SQLException(strError);
    ps0 = conndbcenope.prepareStatement("SELECT COD_ORIGEN AS COD_ORIGEN ,   "+
    "COD_TIPO_ORIGEN AS COD_TIPO_ORIGEN ,   "+
    "DES_ORIGEN AS DES_ORIGEN   "+
    "FROM CENBDM_MEDIDAS_ORIGEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try{
        // Skipped when a connection is already held, so repeated opens reuse it.
        if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_ORIGEN_MEDIDAS");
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
        if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_ORIGEN_MEDIDAS", conndbcenope);
      } catch(Exception excp){
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      // Cleared whether or not the pool accepted it, forcing a fresh connection on the next open.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The block is cast to Vector and must be empty, since the query has no placeholders; a
      // non-Vector block ends as code -2.
      if (vQueryArgument.size()!=0) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_ORIGEN_MEDIDAS");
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
