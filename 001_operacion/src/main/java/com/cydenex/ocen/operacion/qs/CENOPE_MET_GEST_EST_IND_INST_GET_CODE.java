/*
 * Runs one parameterized lookup against a view, selecting rows whose ORDEN equals a single string
 * argument, behind the IExecutorMethod lifecycle. init stores the argument blocks. setConnection
 * may hand in an outside connection. Each execute closes the previous statement, prepares a new
 * one and runs it. getResultSet or getResults then read the stored result. The helpers share
 * strError for error text and conndbcenope, which is either borrowed from the "dbcenope" pool or
 * supplied by the caller.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_GEST_EST_IND_INST_GET_CODE implements IExecutorMethod {
  /**
   * Error text built by the open and close helpers; each helper resets it on entry, so it holds
   * only the latest helper's messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * When true, the connection came from setConnection, and the open and close helpers neither
   * borrow from nor return to the pool; only setConnection assigns it, and only to true.
   */
  private boolean bSetConnection = false;

  private java.sql.PreparedStatement statement = null; 

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;
  
  // Query CENOPE_QRY_GEST_EST_IND_INST_GET_CODE

  // Init definition 
  public void init(
    String strMethod, 
    Vector vArgumentValues,
    long lUserId,
    String strUserName,
    long lProfileId,
    String strLanguage,
    String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  // Setconnection definition 
  public void setConnection(java.sql.Connection conn) {
    // A null argument is ignored and pool handling stays on. closeConnections runs while the flag
    // is still false, so a connection already borrowed from the pool goes back before the new one
    // is kept.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  // GetMaxNumberOfRecords definition 
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
    return vMaxNumberOfRecords;
  }

  // GetResultset definition 
  public java.sql.ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException {
    // Valid only after a successful execute, since vResultSet is null until then; the ResultSet
    // sits at index 1 of the name/result pair built in executeQuerys.
    if (strQueryName.equals("CENOPE_QRY_GEST_EST_IND_INST_GET_CODE"))
      return (java.sql.ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1); 
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  // Execute definition 
  public boolean execute()
  throws GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
  throws GcqsQuerySystemException {

    try {
      // Closing the old statement also closes the ResultSet it returned earlier and returns a
      // pooled connection, so prepare then borrows a fresh one.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      // SQL failures while closing or preparing become code -1 with the exception text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
   
  // Execute definition 
  public boolean execute(String strMethod, Vector vArgumentsParam)
  throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam,  int nBrowseMode)
  throws GcqsQuerySystemException {

    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  // GetResults definition
  public Vector getResults() {
    return vResultSet;
  }

  // CloseStatements definition 
  public void closeStatements()
  throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    
      try {
        if (statement != null)
          statement.close();
      } catch (java.sql.SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode)
  throws java.sql.SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required, one per query; any other count fails with code 6
    // before a connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new java.sql.SQLException(strError);
    
    // The one placeholder is bound in executeQuerys; nBrowseMode sets the scroll type, which is
    // forward-only through the no-mode overloads.
    statement = conndbcenope.prepareStatement("SELECT * FROM CENBDT_V_OPE_GEST_EST_IND_INST   WHERE ORDEN = ?", 
    	nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();
    if (bSetConnection == false) {
      // conndbcenope creation 
      try {
        // A connection still held is reused; after closeConnections it is null, so one is
        // borrowed.
        if (conndbcenope == null) 
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GEST_EST_IND_INST_GET_CODE");
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;

    strError = new String();
    if (bSetConnection == false) {
      // conndbcenope freeing
      try {
        if (conndbcenope != null) 
          refPool.freeConnection("dbcenope", "CENOPE_MET_GEST_EST_IND_INST_GET_CODE", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared only in pool mode; a connection from setConnection stays set.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
  throws GcqsQuerySystemException {

    try {
      // Temporal definition
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.elementAt(0);
      // The block must hold exactly one value, cast to String. A non-String value throws
      // ClassCastException, which the last catch turns into code -2.
      if (vQueryArgument.size() == 1) {
      
        // Parameters set
        statement.setString(1, (String)vQueryArgument.elementAt(0));

        Vector vResultSetQuery = new Vector(2);

        // ResultSet access
        vResultSetQuery.add(0, "CENOPE_QRY_GEST_EST_IND_INST_GET_CODE");
        vResultSetQuery.add(1, statement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      }
      else
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Assigned only after the query ran, so a failed run leaves the previous vResultSet in
      // place.
      vResultSet = vResultSetAux;
    } catch (java.sql.SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
