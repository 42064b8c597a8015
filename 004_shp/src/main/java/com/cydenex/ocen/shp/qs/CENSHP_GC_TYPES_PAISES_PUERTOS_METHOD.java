/*
 * Runs one fixed, parameterless, read-only query that lists each country code and description
 * appearing as a port's country, then hands the open ResultSet to the query framework. Callers
 * supply the argument block through init or the two-argument execute, may lend a connection with
 * setConnection, call execute, read rows through getResultSet or getResults, and finish with
 * closeStatements. Each execute first closes the previous statement and returns any pooled
 * connection; prepare then takes a connection and builds the statement, and executeQuerys runs it.
 * Unless a connection was lent, the pooled "dbcenshp" connection stays borrowed until the next
 * execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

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
 * <p>Title: CENSHP_GC_TYPES_PAISES_PUERTOS_METHOD</p>
 *
 * <p>Description: Query Executor Class</p>
 */
public class CENSHP_GC_TYPES_PAISES_PUERTOS_METHOD implements IExecutorMethod {
  /**
   * Error text for the latest step; openConnections and closeConnections each reset it before
   * adding their own messages.
   */
  private String strError                   = null;
  private String strMethodName              = null;
  private Vector vArguments                 = null;
  private Vector vResultSet                 = null;
  /**
   * Never cleared once set, so every later open and close leaves the lent connection to its owner.
   */
  private boolean bSetConnection            = false;
  private PreparedStatement ps              = null;
  private Pool refPool                      = Pool.getInstance();
  private Connection conndbcenshp           = null;
  public CENSHP_GC_TYPES_PAISES_PUERTOS_METHOD() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments    = vArgumentValues;
  }
  /**
   * A null argument is ignored; otherwise any pooled connection is returned first (release errors
   * are dropped) so the pool does not keep a connection this object has stopped tracking.
   */
  public void setConnection(Connection conn) {
    if( conn!=null ) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  /**
   * A single zero, matching setMaxRows(0) in prepare, which JDBC reads as no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  /**
   * Results hold one entry, [query name, ResultSet], and only that one query name is served; any
   * other name gives NameNotFoundException code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws
     NameNotFoundException {
    if (strQueryName.equals("CENSHP_GC_TYPES_PAISES_PUERTOS_QUERY")) {
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException(13L,
                                      strQueryName);
    }
  }
  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Closing first also closes any ResultSet from an earlier run along with its statement, so read
   * it before executing again; SQL errors become code -1 and framework errors pass through
   * unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,
                                         ex.toString());
    }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam) throws
     GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * The old statement is closed before the new name and arguments are stored, so a failed close
   * keeps the previous arguments.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
     GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,
                                         ex.toString());
    }
  }
  public Vector getResults() {
    return vResultSet;
  }
  public void closeStatements() throws SQLException{
    //Close the statement and release the connection
    strError = new String();
    boolean bError = false;
    try {
      if( ps!=null ) ps.close();
    }catch ( SQLException sqlex ){
      strError = strError + "Msg=" + sqlex.getMessage() +", Error code=" +
                 sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                 "\r\n";
      bError = true;
    }
    ps = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, which is why the statement message is saved just above and
    // put back in front here.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk ) return;
    throw new SQLException(strError);
  }
  /**
   * vArguments must hold exactly one argument block, one per query, or the run stops with code 6
   * before any connection is taken.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    //Check if query and arguments arrays are equals
    if( vArguments.size()!=1 )
     throw new GcqsQuerySystemException(6L,
                                        "Arguments blocks and number queries do not match");
    if( !openConnections() ) throw new SQLException(strError);
    // The port view's DESCRIPCION holds a country code, so the join keeps only countries with at
    // least one port; DISTINCT folds a country with several ports into one row.
    ps = conndbcenshp.prepareStatement("SELECT   DISTINCT CENBDT_V_PAISES.CODIGO,  CENBDT_V_PAISES.DESCRIPCION  FROM  CENBDT_V_PAISES,  CENBDT_V_SHP_PUERTO  WHERE CENBDT_V_PAISES.CODIGO = CENBDT_V_SHP_PUERTO.DESCRIPCION",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    //Only get a new connections if there isn't an external connection
    if( !bSetConnection ) {
      try {
          // A held connection is reused; only a null one triggers a pool request, and a failure
          // becomes a message and false rather than an exception.
          if( conndbcenshp==null ) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_TYPES_PAISES_PUERTOS_METHOD");
      }catch ( Exception excp ) {
          strError = strError + "Msg=" + excp.getMessage() +"\r\n";
          bOk = false;
      }
    }
    return bOk;
  }
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    //Only free the connection if it isn't an external connection
    if( !bSetConnection ) {
      try {
        if( conndbcenshp!=null ) refPool.freeConnection("dbcenshp", "CENSHP_GC_TYPES_PAISES_PUERTOS_METHOD",conndbcenshp);
      }
      catch ( Exception excp ) {
          strError = strError + "Msg=" + excp.getMessage() +"\r\n";
          bOk = false;
      }
      // Cleared even when freeing failed, so the next open asks the pool for a fresh connection.
      conndbcenshp = null;
    }
    return bOk;
  }
  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux   = new Vector(1);
      Vector vResultSetQuery = null;

      //Get arguments for this query
      Vector vQueryArgument = (Vector)vArguments.get(0);
      //Check if arguments block dont have the correct number of arguments
      if( vQueryArgument.size()!=0 )
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      //Execute query
	  vResultSetQuery = new Vector(2);
	  vResultSetQuery.add(0,"CENSHP_GC_TYPES_PAISES_PUERTOS_QUERY");
	  vResultSetQuery.add(1,ps.executeQuery());
	  vResultSetAux.add(0,vResultSetQuery);

      // Stored only after the query ran, so a failed run leaves getResults returning the earlier
      // entry.
      vResultSet = vResultSetAux;
      return true;
    }
    catch ( SQLException sqlex ){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch ( GcqsQuerySystemException ex ){
        throw ex;
    }
    catch ( Exception ex ){
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
