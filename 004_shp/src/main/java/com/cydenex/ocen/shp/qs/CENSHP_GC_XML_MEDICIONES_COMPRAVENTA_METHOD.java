/*
 * Runs one read-only query that returns viable planning detail rows for given programme types, a
 * detail value and gas-day ranges, with dates as text and missing numbers as -1, and gives the
 * open ResultSet to the query framework. The SQL is a UNION ALL of two identical selects, so one
 * block of seven strings fills ten placeholders and each branch can get its own programme type and
 * day range. Callers use init or the two-argument execute for arguments, may lend a connection
 * with setConnection, run execute, read through getResultSet or getResults, and then call
 * closeStatements. Each execute closes the previous statement and pooled connection before prepare
 * and executeQuerys open, bind and run anew.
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
 * <p>Title: CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_METHOD</p>
 *
 * <p>Description: Query Executor Class</p>
 */
public class CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_METHOD implements IExecutorMethod {
  /**
   * Reset by openConnections and closeConnections, so it carries only the latest step's messages.
   */
  private String strError                   = null;
  private String strMethodName              = null;
  private Vector vArguments                 = null;
  private Vector vResultSet                 = null;
  /**
   * Becomes true on the first non-null setConnection and stays true, keeping the pool out of every
   * later open and close.
   */
  private boolean bSetConnection            = false;
  private PreparedStatement ps              = null;
  private Pool refPool                      = Pool.getInstance();
  private Connection conndbcenshp           = null;
  public CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_METHOD() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments    = vArgumentValues;
  }
  /**
   * Ignores null; otherwise frees any pooled connection first, dropping release errors, before
   * adopting the caller's connection.
   */
  public void setConnection(Connection conn) {
    if( conn!=null ) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  /**
   * A single zero, in step with setMaxRows(0), which JDBC reads as no limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  /**
   * Serves only the one query name from the [name, ResultSet] entry; other names raise code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws
     NameNotFoundException {
    if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_QUERY")) {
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
   * Closing before preparing also closes the earlier ResultSet, so rows must be consumed before
   * the next run; SQL errors become code -1.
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
   * New name and arguments are stored only once the old statement closed cleanly.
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
    // strError is wiped by closeConnections, hence the statement message saved above is joined
    // back in front.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk ) return;
    throw new SQLException(strError);
  }
  /**
   * Exactly one argument block is needed for the single query; otherwise code 6 before a
   * connection is taken.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    //Check if query and arguments arrays are equals
    if( vArguments.size()!=1 )
     throw new GcqsQuerySystemException(6L,
                                        "Arguments blocks and number queries do not match");
    if( !openConnections() ) throw new SQLException(strError);
    // In each branch the TO_CHAR/TO_DATE pair drops the time of DIA_GAS, so the inclusive BETWEEN
    // compares whole days against 'YYYY-MM-DD' strings. NVL maps a null match code, client or
    // energy to -1. DECODE maps a null match timestamp to empty date and time strings, with the
    // time written as hour_minute_second. DISTINCT applies within each branch only; UNION ALL
    // keeps a row returned by both branches once per branch.
    ps = conndbcenshp.prepareStatement("SELECT DISTINCT   \t TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DIADEGAS,   \t PLANIF_DET.PROCEDENCIA AS PROCEDENCIA,   \t NVL(PLANIF_DET.CODCASACION, -1) AS CODIGOCASACION,   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'YYYY-MM-DD')) AS FECHACASACION,   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'HH24_MI_SS')) AS HORACASACION,   \t PLANIF_DET.INDICADOR AS INDICADOR,   \t NVL(PLANIF.ID_CLIENTE, -1) AS SUJETO,   \t PLANIF_DET.CONTRAPARTE AS CONTRAPARTE,   \t PLANIF_DET.INFRAESTRUCT AS INFRAESTRUCTURA,   \t NVL(PLANIF_DET.ENERGIA, -1) AS CANTIDAD,   \t PLANIF_DET.VIABILIDAD AS VIABILIDAD,   \t PLANIF_DET.MOTIVO AS MOTIVO   FROM   \t CENSHP_GC_PLANIF PLANIF,    \t CENSHP_GC_PLANIF_DET PLANIF_DET   WHERE PLANIF.TIPO_PROG = ?   \t AND PLANIF.DETALLE = ?   \t AND PLANIF.ID_GC_PLANIF = PLANIF_DET.ID_GC_PLANIF   \t AND PLANIF_DET.VIABILIDAD = 'S'    \t AND PLANIF_DET.DETALLE_LISTA = ?   \t AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD')   \t BETWEEN TO_DATE(? , 'YYYY-MM-DD') and TO_DATE(? , 'YYYY-MM-DD')   UNION ALL   SELECT DISTINCT   \t TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DIADEGAS,   \t PLANIF_DET.PROCEDENCIA AS PROCEDENCIA,   \t NVL(PLANIF_DET.CODCASACION, -1) AS CODIGOCASACION,   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'YYYY-MM-DD')) AS FECHACASACION,   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'HH24_MI_SS')) AS HORACASACION,   \t PLANIF_DET.INDICADOR AS INDICADOR,   \t NVL(PLANIF.ID_CLIENTE, -1) AS SUJETO,   \t PLANIF_DET.CONTRAPARTE AS CONTRAPARTE,   \t PLANIF_DET.INFRAESTRUCT AS INFRAESTRUCTURA,   \t NVL(PLANIF_DET.ENERGIA, -1) AS CANTIDAD,   \t PLANIF_DET.VIABILIDAD AS VIABILIDAD,   \t PLANIF_DET.MOTIVO AS MOTIVO   FROM   \t CENSHP_GC_PLANIF PLANIF,    \t CENSHP_GC_PLANIF_DET PLANIF_DET   WHERE PLANIF.TIPO_PROG = ?   \t AND PLANIF.DETALLE = ?   \t AND PLANIF.ID_GC_PLANIF = PLANIF_DET.ID_GC_PLANIF   \t AND PLANIF_DET.VIABILIDAD = 'S'    \t AND PLANIF_DET.DETALLE_LISTA = ?   \t AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD')   \t BETWEEN TO_DATE(? , 'YYYY-MM-DD') and TO_DATE(? , 'YYYY-MM-DD')",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    //Only get a new connections if there isn't an external connection
    if( !bSetConnection ) {
      try {
          // Reuses a held connection and asks the pool only when none is held, turning a failure
          // into strError text and false.
          if( conndbcenshp==null ) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_METHOD");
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
        if( conndbcenshp!=null ) refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_METHOD",conndbcenshp);
      }
      catch ( Exception excp ) {
          strError = strError + "Msg=" + excp.getMessage() +"\r\n";
          bOk = false;
      }
      // Nulled even if freeing failed, so the next open fetches a fresh connection.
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
      if( vQueryArgument.size()!=7 )
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      //Set arguments
      ps.setString(1, (String)vQueryArgument.get(0));
      // Each branch binds TIPO_PROG, DETALLE, DETALLE_LISTA, start day and end day in that order.
      // Element 4 fills both detail placeholders in both branches. For [A, d1, d2, B, X, d3, d4],
      // the first branch reads type A, detail X and days d1..d2, and the second reads type B,
      // detail X and days d3..d4.
      ps.setString(2, (String)vQueryArgument.get(4));
      ps.setString(3, (String)vQueryArgument.get(4));
      ps.setString(4, (String)vQueryArgument.get(1));
      ps.setString(5, (String)vQueryArgument.get(2));
      ps.setString(6, (String)vQueryArgument.get(3));
      ps.setString(7, (String)vQueryArgument.get(4));
      ps.setString(8, (String)vQueryArgument.get(4));
      ps.setString(9, (String)vQueryArgument.get(5));
      ps.setString(10, (String)vQueryArgument.get(6));

      //Execute query
	  vResultSetQuery = new Vector(2);
	  vResultSetQuery.add(0,"CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_QUERY");
	  vResultSetQuery.add(1,ps.executeQuery());
	  vResultSetAux.add(0,vResultSetQuery);

      // Stored only after the query ran, so a failure keeps the earlier results.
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
        // Any other failure, such as a ClassCastException from an element that is not a String,
        // becomes code -2.
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
