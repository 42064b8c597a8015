/*
 * Runs two read-only queries against the dbcenope connection, one over the CENOPE_INGE tramos and
 * one over the CENOPE_DEGE tramos. Each returns the tramos of the given nodes whose time span
 * touches a start–end window, optionally leaving out listed tramo ids. An execute call first
 * closes the previous statements and releases any pooled connection. Then prepare checks the two
 * argument blocks, opens a connection, fills each SQL template and prepares ps0 and ps1, and
 * executeQuerys runs both and stores their result sets for getResultSet and getResults. A
 * connection supplied through setConnection replaces the pool for the life of the object and is
 * never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_DEGE_TRAMOS_BETWEEN_DATES implements IExecutorMethod {
  private String strError             = null;           // dynamic query error message
  private String strMethodName       = null;           // dynamic query name
  private Vector vArguments           = null;           // a vector of arguments
  private Vector vResultSet           = null;           // a vector of result sets
  /**
   * Set once setConnection has supplied a connection; while true, openConnections and
   * closeConnections leave conndbcenope alone instead of taking it from and returning it to the
   * pool.
   */
  private boolean bSetConnection      = false;
   
  /**
   * Statement for the CENOPE_INGE query, whose result goes in slot 0; it is null between
   * closeStatements and the next prepare.
   */
  private PreparedStatement ps0      = null;
  /**
   * Statement for the CENOPE_DEGE query, whose result goes in slot 1.
   */
  private PreparedStatement ps1      = null;
  private Pool refPool                = Pool.getInstance();
  /**
   * Holds either a pooled connection, kept between openConnections and closeConnections, or an
   * external one from setConnection.
   */
  private Connection conndbcenope =  null;

  public CENOPE_MET_INGE_DEGE_TRAMOS_BETWEEN_DATES() {
  }

  /**
   * Only stores the method name and the argument blocks; nothing is opened or run until execute,
   * and the user, profile, language and country values are ignored.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

    strMethodName   = strMethod;
                  
    vArguments      = vArgumentValues;
  }

  /**
   * A null connection is ignored; otherwise any pooled connection is returned first, so it is not
   * lost when the field is overwritten.
   */
  public void setConnection(Connection conn) {
    if ( conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * Returns a limit of 0 for each of the two queries, in query order, matching setMaxRows(0),
   * which JDBC treats as no limit.
   */
  public Vector getMaxNumberOfRecords() {
    // get the defined max number of rows for each query
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Depends on a successful execute, since vResultSet stays null until then. Each slot is a
   * two-element vector of name and ResultSet, so element 1 is the result. Any other name throws
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    
    if ( strQueryName.equals("CENOPE_QRY_INGE_TRAMOS_BETWEEN_DATES") ) {
        Vector vData = (Vector) vResultSet.get(0);
        return (ResultSet) vData.get(1);
    } else 
    if ( strQueryName.equals("CENOPE_QRY_DEGE_TRAMOS_BETWEEN_DATES") ) {
        Vector vData = (Vector) vResultSet.get(1);
        return (ResultSet) vData.get(1);
    } else 
      throw new NameNotFoundException(13, strQueryName);
  }

  // execute current dynamic querys with default browse mode --> nBrowseMode = ResultSet.TYPE_FORWARD_ONLY
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  // execute current dynamic querys with the given browse mode
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first matters: JDBC closes a statement's result set along with it, so result sets
      // from a previous execute become unusable, and the pooled connection is released here and
      // taken again in prepare.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      // Any SQLException from closing, opening the connection or preparing is rewrapped with code
      // -1; the query-level errors raised by prepare pass through unchanged.
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  // execute a new dynamic querys with a new argument set and default browse mode --> nBrowseMode = ResultSet.TYPE_FORWARD_ONLY
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  // execute a new dynamic querys with a new argument set and the given browse mode
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Statements are closed before the new method name and arguments are stored, so a failure
      // while closing leaves the previous arguments in place.
      closeStatements();
      strMethodName   = strMethod;
                  
      vArguments      = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  // return all querys result set within a vector
  public Vector getResults() {

    return vResultSet;
  }

  // close all querys statement
  public void closeStatements() throws SQLException {
    // strError is reset here and again inside closeConnections, so the statement errors are saved
    // below before the connection is released.
    strError        = new String();
    boolean bError  = false;

    try {
      if ( ps0 != null) {
        ps0.close();
      }
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Each statement is nulled even if its close failed, so one failure neither skips the other
    // statement nor leaves a stale reference.
    ps0 = null;
    try {
      if ( ps1 != null) {
        ps1.close();
      }
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;

    // closeConnections overwrites strError, so the statement messages are kept and put in front;
    // the final text holds one line per failed close.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk ) {
      return;
    }
    else {
      // Thrown only after both statements and the connection have been handled, carrying every
      // collected message.
      throw new SQLException(strError);
    }
  }

  /**
   * vArguments must hold exactly two blocks, one per query, each a vector of five items: 0 a
   * String[] of node codes, 1 the window start string, 2 the window end string, 3 a String flag
   * and 4 a String[] of tramo ids to leave out. Items 0 and 4 must be non-empty even when the flag
   * turns the exclusion off.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Verify that the number of arguments blocks matches the number of active dynamic queries
    if ( vArguments.size() != 2 ) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // open the connections to work
    if ( !openConnections() ) {
      // strError holds the message set by openConnections.
      throw new SQLException(strError);
    }

    // PrepareStatement #0
    // get the vector that holds all the arguments
    Vector vQueryArgument = (Vector) vArguments.get(0);
    if ( vQueryArgument.size() != 5) {
       throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    }
    // tells which kind of value was expected if a cast fails
    boolean bArrayExpected = false;
    try {

      // The three OR branches match a tramo that straddles the window start, straddles the window
      // end, or lies fully inside the window. Dates are compared as text formatted 'yyyy-mm-dd
      // hh24.mi.ss', and REPLACE turns colons in the argument into dots, so "12:30:00" compares as
      // "12.30.00". When the value bound to "0 = ?" is 0, the NOT IN exclusion is bypassed.
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT DISTINCT   " +
                                                         "CENOPE_INGE_TRAMOS.ID_INGE_TRAMOS AS ID_TRAMO,   " +
                                                         "CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO,   " +
                                                         "CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS,   " +
                                                         "CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS,   " +
                                                         "CENOPE_INGE_TRAMOS.POT_DISPONIBLE,   " +
                                                         "CENOPE_INGE_TRAMOS.ENE_INDISPONIBLE   " +
                                                         "FROM CENOPE_INGE_TRAMOS,   " +
                                                         "CENOPE_INGE_DETALLE   " +
                                                         "WHERE CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN (? )   " +
                                                         "AND CENOPE_INGE_TRAMOS.ID_INGE_DETALLE = CENOPE_INGE_DETALLE.ID_INGE_DETALLE   " +
                                                         "AND ((TO_CHAR(CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS,'yyyy-mm-dd hh24.mi.ss') <= REPLACE(? ,':' ,'.') AND TO_CHAR(CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS,'yyyy-mm-dd hh24.mi.ss') > REPLACE(? ,':' ,'.'))    " +
                                                         "OR(TO_CHAR(CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS,'yyyy-mm-dd hh24.mi.ss') < REPLACE(? ,':' ,'.') AND TO_CHAR(CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS,'yyyy-mm-dd hh24.mi.ss') >= REPLACE(? ,':' ,'.'))    " +
                                                         "OR(TO_CHAR(CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS,'yyyy-mm-dd hh24.mi.ss') >= REPLACE(? ,':' ,'.') AND TO_CHAR(CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS,'yyyy-mm-dd hh24.mi.ss') <= REPLACE(? ,':' ,'.')))   " +
                                                         "AND (0 = ? OR CENOPE_INGE_TRAMOS.ID_INGE_TRAMOS NOT IN (? ))");

      // The flag records which kind of cast is under way, so a ClassCastException below reports
      // code 11 for an array or 12 for a single value.
      bArrayExpected = true;

      if ( ( (String[]) vQueryArgument.get(0)).length != 0 ) {
        ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 0);
      }
      else {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      }

      bArrayExpected = false;
      // Placeholders 1, 2 and 5 take the window start (item 1) and 3, 4 and 6 the window end (item
      // 2), matching their places in the three OR branches. A tramo from 10.00 to 12.00 against a
      // window from 11.00 to 13.00 matches the first branch, since it starts at or before 11.00
      // and ends after it.
      ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 0);

      bArrayExpected = false;
      ptSQL0.setArgument(2, (String) vQueryArgument.get(1), 0);

      bArrayExpected = false;
      ptSQL0.setArgument(3, (String) vQueryArgument.get(2), 0);

      bArrayExpected = false;
      ptSQL0.setArgument(4, (String) vQueryArgument.get(2), 0);

      bArrayExpected = false;
      ptSQL0.setArgument(5, (String) vQueryArgument.get(1), 0);

      bArrayExpected = false;
      ptSQL0.setArgument(6, (String) vQueryArgument.get(2), 0);

      bArrayExpected = false;
      // The flag and the exclusion list are passed with 1 as the last setArgument value, where the
      // earlier placeholders pass 0.
      ptSQL0.setArgument(7, (String) vQueryArgument.get(3), 1);

      bArrayExpected = true;

      if ( ( (String[]) vQueryArgument.get(4)).length != 0 ) {
        ptSQL0.setArgumentArray(8, (String[]) vQueryArgument.get(4), 1);
      }
      else {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      }

      try {
        // Prepared read-only with the caller's browse mode; a template with unfilled placeholders
        // raises NotEnoughArgumentsException, which is rewrapped as SQLException.
        ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      // Code 11 means an array item was not a String[], and code 12 means a single item was not a
      // String.
      throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

    // PrepareStatement #1
    // get the vector that holds all the arguments
    Vector vQueryArgument1 = (Vector) vArguments.get(1);
    if ( vQueryArgument1.size() != 5) {
       throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    }
    // tells which kind of value was expected if a cast fails
    boolean bArrayExpected1 = false;
    try {

      // Uses the same window and exclusion filter as the first query, over the CENOPE_DEGE tables.
      // A further join to CENOPE_DEGE_DESCARGOS drops rows whose state equals the value stored
      // under OPE_DEGE_STATE_ANNULLED in CENBDT_GLOBAL_CTE, and POT_NOMINAL and POT_INDISPONIBLE
      // are returned as extra columns.
      PatternTemplateSQL ptSQL1 = new PatternTemplateSQL("SELECT DISTINCT   " +
                                                         "CENOPE_DEGE_TRAMOS.ID_DEGE_TRAMOS AS ID_TRAMO,   " +
                                                         "CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO,   " +
                                                         "CENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS,   " +
                                                         "CENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS,   " +
                                                         "CENOPE_DEGE_TRAMOS.POT_NOMINAL,   " +
                                                         "CENOPE_DEGE_TRAMOS.POT_DISPONIBLE,   " +
                                                         "CENOPE_DEGE_TRAMOS.ENE_INDISPONIBLE,   " +
                                                         "CENOPE_DEGE_TRAMOS.POT_INDISPONIBLE   " +
                                                         "FROM CENOPE_DEGE_TRAMOS,   " +
                                                         "CENOPE_DEGE_DETALLE,   " +
                                                         "CENOPE_DEGE_DESCARGOS   " +
                                                         "WHERE CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO IN (? )   " +
                                                         "AND CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE   " +
                                                         "AND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_DETALLE.ID_DEGE_DESCARGO   " +
                                                         "AND CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_STATE_ANNULLED')   " +
                                                         "AND ((TO_CHAR(CENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS,'yyyy-mm-dd hh24.mi.ss') <= REPLACE(? ,':' ,'.') AND TO_CHAR(CENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS,'yyyy-mm-dd hh24.mi.ss' ) > REPLACE(? ,':' ,'.'))    " +
                                                         "OR(TO_CHAR(CENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS,'yyyy-mm-dd hh24.mi.ss') < REPLACE(? ,':' ,'.') AND TO_CHAR(CENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS,'yyyy-mm-dd hh24.mi.ss' ) >= REPLACE(? ,':' ,'.'))    " +
                                                         "OR(TO_CHAR(CENOPE_DEGE_TRAMOS.FEC_HOR_INI_TS,'yyyy-mm-dd hh24.mi.ss') >= REPLACE(? ,':' ,'.') AND TO_CHAR(CENOPE_DEGE_TRAMOS.FEC_HOR_FIN_TS,'yyyy-mm-dd hh24.mi.ss' ) <= REPLACE(? ,':' ,'.')))   " +
                                                         "AND (0 = ? OR CENOPE_DEGE_TRAMOS.ID_DEGE_TRAMOS NOT IN (? ))");

      bArrayExpected1 = true;

      if ( ( (String[]) vQueryArgument1.get(0)).length != 0 ) {
        ptSQL1.setArgumentArray(0, (String[]) vQueryArgument1.get(0), 0);
      }
      else {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      }

      bArrayExpected1 = false;
      // Placeholders are filled from the second block with the same item mapping as the first
      // query.
      ptSQL1.setArgument(1, (String) vQueryArgument1.get(1), 0);

      bArrayExpected1 = false;
      ptSQL1.setArgument(2, (String) vQueryArgument1.get(1), 0);

      bArrayExpected1 = false;
      ptSQL1.setArgument(3, (String) vQueryArgument1.get(2), 0);

      bArrayExpected1 = false;
      ptSQL1.setArgument(4, (String) vQueryArgument1.get(2), 0);

      bArrayExpected1 = false;
      ptSQL1.setArgument(5, (String) vQueryArgument1.get(1), 0);

      bArrayExpected1 = false;
      ptSQL1.setArgument(6, (String) vQueryArgument1.get(2), 0);

      bArrayExpected1 = false;
      ptSQL1.setArgument(7, (String) vQueryArgument1.get(3), 1);

      bArrayExpected1 = true;

      if ( ( (String[]) vQueryArgument1.get(4)).length != 0 ) {
        ptSQL1.setArgumentArray(8, (String[]) vQueryArgument1.get(4), 1);
      }
      else {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      }

      try {
        ps1 = conndbcenope.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected1 ? 11 : 12), (bArrayExpected1 ? "An array value" : "A primitive value") + " was expected");
    }
  }

  /* Open connection to work with dbcenope on some enterprise java bean application environment */
  private boolean openConnections() {
    boolean bOk  = true;
    strError     = new String();

    // With an external connection nothing is opened and the result is always true.
    if (!bSetConnection) {
      try { 
        if ( conndbcenope == null) {
          // A connection is taken only when none is held, so calling this twice does not take a
          // second one.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DEGE_TRAMOS_BETWEEN_DATES");
         
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /* Close connection to work with dbcenope on some enterprise java bean application environment */
  private boolean closeConnections() {
    boolean bOk  = true;
    strError     = new String();


    // External connections are left open and kept; only a pooled one is returned to the pool and
    // the field cleared.
    if (!bSetConnection) {
      try { 
        if ( conndbcenope != null ) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DEGE_TRAMOS_BETWEEN_DATES", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection fails, so the next openConnections takes a fresh
      // connection.
      conndbcenope = null;
    }

    return bOk;
  }

  // execute Querys
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
    Vector vResultSetAux;
    vResultSetAux = new Vector(2);

    //QUERY 0
    
       Vector vResultSetQuery = new Vector(2);
       // Each result slot pairs the query name with its ResultSet, the layout that getResultSet
       // reads.
       vResultSetQuery.add(0, "CENOPE_QRY_INGE_TRAMOS_BETWEEN_DATES");
       vResultSetQuery.add(1, ps0.executeQuery());
       vResultSetAux.add(0, vResultSetQuery);
     
//QUERY 1
    
       Vector vResultSetQuery1 = new Vector(2);
       vResultSetQuery1.add(0, "CENOPE_QRY_DEGE_TRAMOS_BETWEEN_DATES");
       vResultSetQuery1.add(1, ps1.executeQuery());
       vResultSetAux.add(1, vResultSetQuery1);
     
    // vResultSet is replaced only after both queries have run, so on failure it still references
    // the previous vector.
    vResultSet = vResultSetAux;

    return true;
  }
  catch(SQLException sqlex) {
    // SQL failures become code -1, and any other exception becomes code -2.
    throw new GcqsQuerySystemException(-1, sqlex.toString());
  }
  catch(Exception ex) {
    throw new GcqsQuerySystemException(-2, ex.toString());
  }
}
}
