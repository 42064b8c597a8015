/*
 * Runs one fixed, parameterless, read-only query that lists every port with its long description,
 * country code and port code, sorted by description, then gives the open ResultSet to the query
 * framework. The expected call order is: init or the two-argument execute for arguments, optional
 * setConnection, execute, then getResultSet or getResults to read, and closeStatements to finish.
 * execute closes the prior statement and any pooled connection before prepare borrows a connection
 * and builds the statement, and executeQuerys runs it. A lent connection is never opened or freed
 * here; a pooled one stays held between execute and closeStatements.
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
 * <p>Title: CENSHP_GC_TYPES_PUERTOS_METHOD</p>
 *
 * <p>Description: Query Executor Class</p>
 */
public class CENSHP_GC_TYPES_PUERTOS_METHOD implements IExecutorMethod {
  /**
   * Holds only the messages of the most recent open or close step, since each resets it.
   */
  private String strError                   = null;
  private String strMethodName              = null;
  private Vector vArguments                 = null;
  private Vector vResultSet                 = null;
  /**
   * Set for good by setConnection; from then on the pool is never used.
   */
  private boolean bSetConnection            = false;
  private PreparedStatement ps              = null;
  private Pool refPool                      = Pool.getInstance();
  private Connection conndbcenshp           = null;
  public CENSHP_GC_TYPES_PUERTOS_METHOD() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments    = vArgumentValues;
  }
  /**
   * Null is ignored; a real connection replaces any pooled one, which is returned to the pool
   * first so it is not lost when the field is overwritten.
   */
  public void setConnection(Connection conn) {
    if( conn!=null ) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  /**
   * One zero entry, consistent with setMaxRows(0) below, which JDBC treats as unlimited.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  /**
   * The single results entry is [query name, ResultSet]; any other name gets code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws
     NameNotFoundException {
    if (strQueryName.equals("CENSHP_GC_TYPES_PUERTOS_QUERY")) {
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
   * The prior statement and its ResultSet are closed before re-preparing, so earlier rows cannot
   * be read afterwards; an SQLException surfaces as code -1.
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
   * Arguments are replaced only after the previous statement closed without error.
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
    // Because closeConnections wipes strError, the saved statement message is prepended here so
    // one exception reports both failures.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk ) return;
    throw new SQLException(strError);
  }
  /**
   * One argument block is required for the one query, else code 6 with no connection taken.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    //Check if query and arguments arrays are equals
    if( vArguments.size()!=1 )
     throw new GcqsQuerySystemException(6L,
                                        "Arguments blocks and number queries do not match");
    if( !openConnections() ) throw new SQLException(strError);
    // ID_PAIS is taken from the view's DESCRIPCION column; ORDER BY uses the alias, and with no
    // DISTINCT every row of the view comes back.
    ps = conndbcenshp.prepareStatement("SELECT   DESCRIPCION_LARGA AS DESC_PUERTO,  DESCRIPCION AS ID_PAIS,  CODIGO AS ID_PUERTO  FROM   CENBDT_V_SHP_PUERTO  ORDER BY DESC_PUERTO",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    //Only get a new connections if there isn't an external connection
    if( !bSetConnection ) {
      try {
          // Only asks the pool when no connection is held; a pool failure is reported through
          // strError and false.
          if( conndbcenshp==null ) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_TYPES_PUERTOS_METHOD");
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
        if( conndbcenshp!=null ) refPool.freeConnection("dbcenshp", "CENSHP_GC_TYPES_PUERTOS_METHOD",conndbcenshp);
      }
      catch ( Exception excp ) {
          strError = strError + "Msg=" + excp.getMessage() +"\r\n";
          bOk = false;
      }
      // Nulled even after a failed release so a later open does not reuse a returned connection.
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
	  vResultSetQuery.add(0,"CENSHP_GC_TYPES_PUERTOS_QUERY");
	  vResultSetQuery.add(1,ps.executeQuery());
	  vResultSetAux.add(0,vResultSetQuery);

      // Replaced only on success; a failure leaves the earlier results in place.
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
