/*
 * Runs one fixed SQL query that takes an element id and returns the ids of elements whose
 * functional code equals that element's parent code. A caller sets the arguments with init or the
 * argument-taking execute, then calls execute, then reads the ResultSet through getResultSet or
 * getResults. Each execute first closes the previous statement and returns any pooled connection.
 * It then borrows a "dbcenope" connection, prepares the statement and runs it. The statement and
 * connection stay held after the run, so the ResultSet can still be read until the next execute or
 * closeStatements.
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

public class CENOPE_MET_OBTENER_ID_EMPRESA_DESDE_DESPACHO implements IExecutorMethod {
  /**
   * Holds the error text of the most recent open, release or close step. openConnections,
   * closeConnections and closeStatements each reset it before they start.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection. From then on the pool is neither asked for a
   * connection nor given one back, so the caller owns that connection's lifetime.
   */
  private boolean bSetConnection = false;

  /* Statements */
  private PreparedStatement ps0 = null;
  /* Connection */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_OBTENER_ID_EMPRESA_DESDE_DESPACHO() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if(conn != null) {
      // Any pooled connection still held is returned to the pool before the caller's connection
      // replaces it. A null argument changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    // Holds one entry because there is one query, and that entry is 0.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{
    // vResultSet is only built by a successful execute, so this must come after one.
    if(strQueryName.equals("CENOPE_QRY_OBTENER_ID_EMPRESA_DESDE_DESPACHO")) return(((ResultSet)((Vector)vResultSet.get(0)).get(1)));
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try
    {
      // Closing first releases the previous run's statement and pooled connection. Under JDBC,
      // closing the statement also closes the ResultSet that run handed out.
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // This runs before the new name and arguments are stored, so if it throws, the old arguments
      // stay in place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return(vResultSet);
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) ps0.close();
    }
    catch(SQLException sqlex)	{
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // The statement error is saved here because closeConnections resets strError. Both messages
    // are then joined into one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is needed, one per query. Any other count fails with code 6
    // before a connection is taken.
    if(vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if(!openConnections()) throw new SQLException(strError);
    // nBrowseMode becomes the result set type, and the default overloads pass TYPE_FORWARD_ONLY.
    // Under JDBC, setMaxRows(0) means no row limit.
    ps0 = conndbcenope.prepareStatement("select id_secuencial_elementos from cenbde_v_elementos where cod_funcional = (select   cod_funcional_padre from cenbde_v_elementos where id_secuencial_elementos = ? )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
      	// A connection that is still held is reused, and a new one is borrowed only when none is
      	// held.
      	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_OBTENER_ID_EMPRESA_DESDE_DESPACHO");
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_OBTENER_ID_EMPRESA_DESDE_DESPACHO", conndbcenope);
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is dropped even if the release failed, so the next openConnections borrows a
      // new connection.
      conndbcenope = null;
    }
    return(bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException	{
    try
    {
      /* Result Set */
      Vector vResultSetAux = new Vector(1);
      /* Argument Vector */
      Vector vQueryArgument;
      /* Query0 Execution */
      vQueryArgument = (Vector)vArguments.get(0);
      /* Number of arguments validation */
      if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      /* Argument Assignment */
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_OBTENER_ID_EMPRESA_DESDE_DESPACHO");
      // The ResultSet is stored as a [query name, ResultSet] pair in a one-element vector, and
      // getResultSet reads it at index 0, position 1.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      /* Result Feeding */
      this.vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
