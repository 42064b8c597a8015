/*
 * Fetches the time segments of one element that overlap a given time window, through the
 * IExecutorMethod interface, using a connection to "dbcenope". Callers supply arguments through
 * init or the argument-taking execute overload. Each execute closes the prior statement and frees
 * a pooled connection, then prepare opens a connection and compiles the query. executeQuerys then
 * binds an id and two date strings, runs the query, and stores one [query name, ResultSet] pair
 * for getResultSet. A connection given to setConnection is used in place of the pool for the rest
 * of the object's life.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PROCA_TRAMOS_GRUPOS implements IExecutorMethod {
  private String       strError            = null;
  private String       strMethodName       = null;
  /**
   * Expects one block: a Vector of three Strings holding the numeric id, the window start and the
   * window end.
   */
  private Vector       vArguments          = null;
  /**
   * Null before the first successful execute.
   */
  private Vector       vResultSet          = null;

  // Conections
  private boolean      bSetConnection      = false;

  // Connections pool
  private Pool         refPool             = Pool.getInstance();

  // Connection to dbcenope
  private Connection   conndbcenope        = null;

  // Statements to work internally
  private PreparedStatement        ps0    = null;

  /**
   * Keeps only the method name and arguments; user, profile and locale parameters are discarded.
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * The pooled connection, if any, is freed before the flag is set, since closeConnections skips
   * the pool once bSetConnection is true. Passing null leaves the current state unchanged.
   */
  public void setConnection( Connection conn ) {
    if ( conn != null ) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * A single 0, the same limit prepare passes to setMaxRows, meaning unlimited rows in JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return  vMaxNumberOfRecords;
  }

  /**
   * Accepts only this query's name; call it after execute has filled vResultSet.
   */
  public java.sql.ResultSet getResultSet( java.lang.String strQueryName ) throws NameNotFoundException {
    if ( strQueryName.equals( "CENOPE_QRY_PROCA_TRAMOS_GRUPOS" ) ) {
      return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get( 0 )).get( 1 );
    } else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes its ResultSet, so any earlier result becomes
      // unreadable here.
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(java.lang.String strMet, java.util.Vector vQueryArgument) throws GcqsQuerySystemException {
    return execute( strMet, vQueryArgument, ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute(java.lang.String strMet, java.util.Vector vQueryArgument, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMet;
      // Overwrites the stored arguments before prepare checks their shape.
      vArguments = vQueryArgument;
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Attempts both steps before reporting, and joins their error texts into one SQLException.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if ( ps0 != null )
        ps0.close();
    } catch( SQLException sqlex ) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // Saved because closeConnections clears strError before recording its own failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError == true || bConnOk == false )
      throw new SQLException( strError );
  }

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is allowed, matching the one query prepared below.
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
    if ( openConnections() == false ) { // Open connections
      throw new SQLException( strError );
    }

    // CENOPE_QRY_PROCA_TRAMOS_GRUPOS
    //   Query 0
    ps0 = conndbcenope.prepareStatement(
      "SELECT "
      + "  UNIQUE "
      + "  TRAMOS.FEC_INI_TRAMO_TS, "
      + "  TRAMOS.FEC_FIN_TRAMO_TS, "
      + "  TRAMOS.POT_DISP, "
      + "  TRAMOS.POT_MAX, "
      + "  TRAMOS.POT_IMP, "
      + "  TRAMOS.POT_MIN, "
      + "  TRAMOS.SEMIBANDA, "
      + "  TRAMOS.GRAD_SAL, "
      + "  TRAMOS.GRAD_DIS, "
      + "  TRAMOS.TIEMPO_AVV, "
      + "  TRAMOS.TIEMPO_ARR "
      + "  FROM "
      + "  CENOPE_PROCA_GRUPOS GRUPOS, "
      + "  CENOPE_PROCA_TRAMOS_GRUPOS TRAMOS "
      + "  WHERE "
      + "  GRUPOS.ID_SECUENCIAL_ELEMENTOS = ? "
      + "  AND GRUPOS.ID_PROCA_GRUPOS = TRAMOS.ID_PROCA_GRUPOS "
      + "  AND TRAMOS.FEC_FIN_TRAMO_TS > ? "
      + "  AND TRAMOS.FEC_INI_TRAMO_TS < ? "
      + "  ORDER BY TRAMOS.FEC_INI_TRAMO_TS"
      , nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    ps0.setMaxRows(0);
  }

  /**
   * Keeps a connection already held and skips the pool entirely for a caller-supplied connection.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if ( bSetConnection == false ) {
      // conndbcenope
      try {
        if ( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PROCA_TRAMOS_GRUPOS" );
      } catch( Exception excp ) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if ( bSetConnection == false ) {
      // conndbcenope
      try {
        if ( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_PROCA_TRAMOS_GRUPOS", conndbcenope );
      } catch( Exception excp ) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even after a failed free, so a later open asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector                         vResultSetAux      = new Vector( 1 );
      Vector                         vResultSetQuery    = null;
      Vector                         vQueryArgument     = (Vector) vArguments.get(0);
      // Three values: the element id and the two window bounds.
      if ( vQueryArgument.size() != 3 )
        throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

      // CENOPE_QRY_PROCA_TRAMOS_GRUPOS
      // Query 0
      ps0.setLong( 1, new Double( (String) vQueryArgument.get(0) ).longValue() );
      ps0.setTimestamp( 2, new java.sql.Timestamp(
                           DateConverse.stringLargerToDate(
                           (String) vQueryArgument.get(1) ).getTime() ));
      // The window end goes to the third placeholder, the upper bound on FEC_INI_TRAMO_TS.
      ps0.setTimestamp( 3, new java.sql.Timestamp(
                           DateConverse.stringLargerToDate(
                           (String) vQueryArgument.get(2) ).getTime() ));
      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_PROCA_TRAMOS_GRUPOS" );
      vResultSetQuery.add( 1, ps0.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );

      // Only a completed query replaces the stored results; on failure the old vector remains, but
      // its ResultSet is already closed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch( SQLException sqlex ) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( Exception ex ) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
