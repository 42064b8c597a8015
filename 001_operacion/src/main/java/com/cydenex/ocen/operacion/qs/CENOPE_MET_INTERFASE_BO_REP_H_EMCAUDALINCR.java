/*
 * Runs one fixed SQL query that takes no parameters and hands back its open ResultSet under the
 * name CENOPE_QRY_INTERFASE_BO_REP_H_EMCAUDALINCR. Each execute call first closes the previous
 * statement and releases a pooled connection. prepare then checks the argument blocks, opens a
 * connection and builds the statement, and executeQuerys runs it and stores the result. The
 * connection comes from the shared Pool under the dbcenope alias unless a caller supplied one
 * through setConnection.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALINCR implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * True once a caller hands in its own connection; from then on the pool is neither asked for a
   * connection nor given one back, and this object never closes that connection.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;

  private Pool refPool = Pool.getInstance();
  private Connection connection = null;

  public CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALINCR () {
    super ();
  }

  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null argument is ignored. A pooled connection still held is released first, while
   * bSetConnection is still false, so it returns to the pool before being replaced.
   */
  public void setConnection (Connection conn) {
    if (conn != null) {
      closeConnections();
      connection = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry for the single query; 0 matches setMaxRows(0) in prepare, which in JDBC means no row
   * limit.
   */
  public Vector getMaxNumberOfRecords () {
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null until then; any other name
   * raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals ("CENOPE_QRY_INTERFASE_BO_REP_H_EMCAUDALINCR"))
      return (ResultSet)((Vector)vResultSet.get (0)).get (1);
    else  throw new NameNotFoundException (13L, strQueryName);
  }

  public boolean execute () throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first releases the prior statement and pooled connection before prepare opens a fresh
   * one; SQL failures surface as code -1, and framework errors pass through unchanged.
   */
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException (-1L, ex.toString()); }
  }


  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements ();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (SQLException ex) { throw new GcqsQuerySystemException (-1L, ex.toString()); }
  }


  public Vector getResults () {
    return vResultSet;
  }

  /**
   * Closing the statement also closes the ResultSet handed out by the last execute, so callers
   * must finish reading before calling this or execute again.
   */
  public void closeStatements () throws SQLException {
    strError = new String ();
    boolean bError = false;

    try {
      if (preparedStatement != null)
        preparedStatement.close();
    }
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    preparedStatement = null;

    // closeConnections resets strError, so the statement error is saved here and prepended
    // afterwards, giving one combined SQLException message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException (strError);
  }


  /**
   * Needs exactly one argument block for the single query, and that block must be empty because
   * the SQL has no placeholders; the connection is opened before the block size is checked.
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Checking arguments consistent
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

    // Open connection
    if (openConnections() == false)
      throw new SQLException (strError);

      Vector vQueryArgument = (Vector)vArguments.get(0);

      if (vQueryArgument.size() != 0)
        throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

      // Stays false, so any ClassCastException caught below is reported as code 12.
      boolean arrayExpected = false;

      try {
        // Each row is one tab-separated Registro string: element id, VALOR trimmed with six
        // decimal places, and FECHA as YYYYMMDDHH24:MI:SS, with the colons built from CHR(58).
        // Only elements under configuration code 3631 that have a parent through
        // cod_funcional_padre are kept. FEC_HOR_ACT must fall from midnight today minus N days up
        // to midnight today, both ends included, where N is CODIGO of the CENBDT_REF_COD_PARAM row
        // with COD_CLAVE 79; with N = 3 the window spans the three previous days.
        PatternTemplateSQL templateSQL = new PatternTemplateSQL ("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3631 /* Param Indicadores. Caudal Medio Incremental por Embalse [Actual] per Nodi Idrolici */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

        try {
          preparedStatement = connection.prepareStatement (templateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          preparedStatement.setMaxRows (0);
        }
        catch (NotEnoughArgumentsException neaex) {  throw new SQLException (neaex.toString()); }
      }
      catch (ClassCastException ex) { throw new GcqsQuerySystemException (arrayExpected ? 11L : 12L, (arrayExpected ? "An array value" : "A primitive value") + " was expected"); }
  }

  /**
   * Asks the pool only when no caller connection is set and none is held; a pool failure is
   * recorded in strError and reported through the false return.
   */
  private boolean openConnections () {
    boolean bOk = true;
    strError = new String ();

    if (!bSetConnection) {
      try {
        if (connection == null)
          connection = refPool.getConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALINCR");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections () {
    boolean bOk = true;
    strError = new String ();

    if (!bSetConnection) {
      try {
        if (connection != null)
          refPool.freeConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALINCR", connection);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection fails, so the next openConnections asks the pool afresh.
      connection = null;
    }
    return bOk;
  }

  /**
   * Stores the result as [[query name, ResultSet]], the shape getResultSet reads, and replaces
   * vResultSet only after executeQuery succeeds; a SQLException maps to code -1 and any other
   * exception to -2.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1);
      Vector vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMCAUDALINCR");
      vResultSetQuery.add (1, preparedStatement.executeQuery());
      vResultSetAux.add (0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) { throw new GcqsQuerySystemException (-1L, sqlex.toString()); }
    catch (Exception ex) { throw new GcqsQuerySystemException (-2L, ex.toString()); }
  }
}
