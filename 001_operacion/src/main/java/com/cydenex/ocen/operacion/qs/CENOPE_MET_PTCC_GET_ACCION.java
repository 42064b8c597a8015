/*
 * Looks up CENOPE_PTCC_ACC_AISLAMIENTO rows by ID_ACC_AISLAMIENTO on the dbcenope pool and exposes
 * the open result set through IExecutorMethod as CENOPE_QRY_PTCC_GET_ACCION. Each execute closes
 * the previous statement and pooled connection. prepare then takes a connection and builds the
 * statement, and executeQuerys binds the single argument and runs it. A connection passed to
 * setConnection bypasses the pool and stays with the caller.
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

public class CENOPE_MET_PTCC_GET_ACCION implements IExecutorMethod {

  private String strError                       = null;
  private String strMethodName                  = null;
  private Vector vArguments                     = null;
  private Vector vResultSet                     = null;
  /**
   * When true, openConnections and closeConnections skip the pool entirely.
   */
  private boolean bSetConnection                = false;
  private PreparedStatement ps0 = null;


  private Pool refPool                          = Pool.getInstance();
  /**
   * Objeto Connection para el pool dbCENOPE
   */
  private Connection conndbcenope                            = null;

  public CENOPE_MET_PTCC_GET_ACCION() {

  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Releases a held pool connection before adopting the new one; null is ignored.
   */
  public void setConnection(Connection conn){
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry because this executor runs a single query.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords;
    vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Only one query name is known, and it needs a prior successful execute; any other name raises
   * code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_ACCION"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closes the previous statement and connection, then prepares and runs. SQL failures are wrapped
   * with code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  /**
   * Always nulls ps0 and releases the pool connection, even if closing the statement fails. Both
   * kinds of error are reported in one SQLException.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // Kept aside because closeConnections clears strError.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    String sQueryText;
    // A single argument block is expected; any other count fails with code 6.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // ************ Primera query: ********************************
    sQueryText = "SELECT *    FROM CENOPE_PTCC_ACC_AISLAMIENTO    WHERE ID_ACC_AISLAMIENTO=?";
    // The result set type comes from the caller's browse mode, read-only, and setMaxRows(0) means
    // no limit under JDBC.
    ps0 = conndbcenope.prepareStatement(sQueryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

  }

  /**
   * Abre la conexión al pool dbcenope
   * @return true si se abren correctamente las conexiones
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    // Takes a pool connection only when none was supplied or is already held; a failure returns
    // false with the message in strError.
    if (!bSetConnection) {
      // *************** Conexion a dbcenope ***************
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ACCION");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Cierra la conexion al pool dbcenope
   * @return true si se cierran todas las conexiones correctamente
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      // ************* Conexion a dbcenope *****************
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ACCION", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even if freeConnection fails, so the next open starts from the pool.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
 * Monta los resultSet  de la query.
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetQuery;
    Vector vQueryArgument;
    Vector vResultSetAux;

    try {
      vResultSetAux = new Vector(1);

      // **************************** QUERY 0 ***********************************
      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The block must hold exactly one numeric String, parsed as a double and truncated, so
      // "12.0" binds 12. A non-numeric or non-String value falls through to code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ACCION");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is replaced only after the query has run.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
