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
 * Method to get the item of an element by its functional code
 */
public class CENOPE_MET_PTCC_GET_ITEM implements IExecutorMethod {

  private String strError = null;

  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection supplied the connection; the pool is then neither used nor freed by
   * this class.
   */
  private boolean bSetConnection = false;

  // Statements or Prepared Statements queries
  private PreparedStatement ps = null;

  // Database Pool Controller
  private Pool refPool = Pool.getInstance();

  // Connections
  private Connection conndbcenope = null;

  public CENOPE_MET_PTCC_GET_ITEM() {
    // Empty constructor
  }

  /**
   * Get the max number of records for every query
   */
  public Vector getMaxNumberOfRecords(){
    Vector vQueryMaxNumRsl = new Vector(1);

    vQueryMaxNumRsl.add(0, new Integer( 0 ));

    return vQueryMaxNumRsl;
  }

  /**
   * Get the result set for a query
   * @param lQueryName to ask for
   * @exception NameNotFoundException
   */
  public ResultSet getResultSet(String lQueryName) throws NameNotFoundException {
    Vector vTemp = null;

    // Only this query name is known. vResultSet is set by executeQuerys, so call this only after a
    // successful execute.
    if (lQueryName.equals("CENOPE_QRY_PTCC_GET_ITEM")) {
      // CENOPE_QRY_PTCC_GET_ITEM
      vTemp = (Vector) vResultSet.get(0);
    } else {
      throw new NameNotFoundException(13L, lQueryName);
    }

    // Entry 1 of the inner vector is the ResultSet; entry 0 is the query name.
    return (ResultSet) vTemp.get(1);
  }

  /**
   * Execute all the methods in the query system
   * @exception GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute all the querys in the query system
   * @exception GcqsQuerySystemException
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
    // Runs with the arguments from init and closes an earlier statement first.
    closeStatements();
    prepare(nBrowseMode);

    return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Execute a query in the query system
   * @param strMethodName
   * @param vQueryArguments
   * @exception GcqsQuerySystemException
   */
  public boolean execute(String strMethodName, Vector vQueryArguments)throws GcqsQuerySystemException {
    return execute(strMethodName, vQueryArguments, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute a query in the query system
   * @param strMethodName
   * @param vQueryArguments
   * @exception GcqsQuerySystemException
   */
  public boolean execute(String strMethodName, Vector vQueryArguments, int nBrowseMode)throws GcqsQuerySystemException {
    // Closing first releases an earlier statement and any pooled connection before a new statement
    // is prepared.
    try {
    // In case execute is already called before
    closeStatements();
    this.strMethodName = strMethodName;
    this.vArguments = vQueryArguments;

    prepare(nBrowseMode);

    return executeQuerys();
  } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Get the result sets
   * @return vector of vectors with the result set for its correspondent query name
   */
  public Vector getResults(){
    return vResultSet;
  }

  /**
   * In case a result set must been returned before executing it the prepared statements must be close
   * This command close all the prepared statements into this class
   * @exception java.sql.SQLException
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if( ps != null){
        ps.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so it is not closed a second time.
    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( ( bError == false ) && bConnOk ){
      return;
    }else{
      throw new SQLException(strError);
    }
  }

  /**
   * Prepare the statement for execution
   */
  private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException {
    // Check if number of arguments blocks and number of queries match
      if(vArguments.size() != 1){
        throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
      }

      if (!openConnections()){
        throw new SQLException(strError);
      }

      // CENOPE_QRY_PTCC_GET_ITEM
      ps = conndbcenope.prepareStatement("SELECT ITEM_F FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit.
      ps.setMaxRows(0);
  }

  /**
   * Open the needed connections
   * @return true if everything is ok and false otherwise
   */
  private boolean openConnections(){
    boolean bOk = true;

    strError = new String();

    if (bSetConnection == false){
      try {
        if (conndbcenope == null) {
          // Reused if already open, so repeated prepare calls take at most one pooled connection.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ITEM");
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Close the needed connections
   * @return true if everything is ok and false otherwise
   */
  private boolean closeConnections(){
    boolean bOk = true;

    strError = new String();

    // Connections supplied through setConnection are left open for their owner.
    if(bSetConnection == false){
      try{
        if(conndbcenope != null){
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ITEM", conndbcenope);
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * In this method all the quiries are executed
   * @return true if everything is ok and false if there is some error
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 1){
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The single argument must be a String and is compared with COD_FUNCIONAL; any other type
      // ends up as error -2.
      ps.setString(1, (String)vQueryArgument.get(0));

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_ITEM");
      // The ResultSet stays open until closeStatements closes the statement, so read it before the
      // next execute.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet =  vResultSetAux;
    } catch( SQLException sqlex ){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Caught before Exception so it is rethrown unchanged instead of being wrapped as -2.
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

  /**
   * The language and user arguments are not used by this query.
   */
  public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId, String strLanguageUser, String i18n) {
    this.strMethodName = strMethodName;
    this.vArguments = vArguments;
  }

  /**
   * A null connection is ignored. Otherwise the pooled connection is released and the supplied one
   * is used from then on.
   */
  public void setConnection(Connection conn) {
    if(conn != null){
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }
}
