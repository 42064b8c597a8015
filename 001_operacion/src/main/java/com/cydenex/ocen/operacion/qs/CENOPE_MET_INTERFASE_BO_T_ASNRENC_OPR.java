/*
 * Runs one fixed read-only SQL query over the pooled dbcenope connection and returns its open
 * ResultSet under the name CENOPE_QRY_INTERFASE_BO_T_ASNRENC_OPR. Each row is a single text column
 * joining a parameter description, the formatted measured value and its timestamp. It covers
 * measurements whose parameter type equals the code stored under COD_CLAVE 3344. An execute call
 * first closes the previous statement and releases any pooled connection. Then prepare checks the
 * arguments, opens a connection and builds the statement, and executeQuerys runs it. The fields
 * ps, conndbcenope, strError and vResultSet carry state between these steps.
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

public class CENOPE_MET_INTERFASE_BO_T_ASNRENC_OPR implements IExecutorMethod {

  /**
   * Error text from the open and close helpers. Each helper resets it to empty before appending,
   * so it holds only the latest step's messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set to true once a caller supplies its own connection. From then on the pool is neither asked
   * for nor given back a connection. Nothing resets it to false.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = null;
  private Connection conndbcenope = null;

  public CENOPE_MET_INTERFASE_BO_T_ASNRENC_OPR() {
    refPool = Pool.getInstance();
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage,
      String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null argument is ignored. Any pooled connection is returned first, while bSetConnection is
   * still false, because afterwards closeConnections would skip it.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports one limit of 0, the value prepare also passes to setMaxRows, where JDBC reads zero as
   * no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, because vResultSet is null until then. Any other name
   * throws code 13.
   */
  public ResultSet getResultSet(String strQueryName)throws
      NameNotFoundException {

    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_ASNRENC_OPR")) {
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute()throws
      GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Reuses the arguments from init. Closing first means each run prepares against a freshly
   * obtained pooled connection. SQLException becomes code -1, and the query system's own
   * exceptions pass through unchanged.
   */
  public boolean execute(int nBrowseMode)throws
      GcqsQuerySystemException {

    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
    }

  }

  public boolean execute(String strMethod, Vector vArgumentsParam)throws
      GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam,
                   ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode)throws
      GcqsQuerySystemException {

    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
    }

  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Under JDBC, closing the statement also closes the last run's ResultSet, so callers must finish
   * reading it before the next execute.
   */
  public void closeStatements()throws SQLException {
    strError = new String();

    boolean bError = false;
    try {
      if (ps != null) {
        ps.close();

      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage()
          + ", Error code=" + sqlex.getErrorCode()
          + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // closeConnections resets strError, so the statement error is saved first and put in front. If
    // both steps fail, the message is the statement line followed by the pool line.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk)) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode)throws
      SQLException, GcqsQuerySystemException {
    // Exactly one argument block is allowed, matching the one query. For example, two blocks fail
    // with code 6 before any connection is taken.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");

    }
    if ( !openConnections()) {
      throw new SQLException(strError);
    }
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // The query has no placeholders, so the block must be empty. A block holding one value fails
    // with code 1.
    if (vQueryArgument.size() != 0) {
      throw new GcqsQuerySystemException(1,
                                         "Invalid number of arguments");
    }
    boolean bArrayExpected = false;
    try {
      // The date window runs from today's midnight minus the day count stored under COD_CLAVE 79
      // up to today's midnight. Rows stamped later today are therefore excluded.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(
          "select " +
          "(select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param)" +
          " ||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) ||" +
          " chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' ||" +
          " CHR ( 58 ) || 'SS' )" +
          " as " +
          "Registro from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, " +
          "CENBDM_MEDICION_C mc " +
          "where pm.COD_TIPO_PARAM = " +
          "(select CODIGO from cenbdt_ref_cod_param where cod_clave = 3344 " +
          "/* Tipo Param Indicadores. N. Encendidos de OPR por Asseto [Actual] per Assetto*/ )" +
          " and med.COD_PARAM = pm.COD_PARAM " +
          "and mc.COD_MEDIDA = med.COD_MEDIDA " +
          "and mc.FECHA between trunc(sysdate, 'DD') - " +
          "( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

      try {
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException(
          (bArrayExpected)
          ? 11 :
          12,
          (((bArrayExpected)
            ? "An array value" : "A primitive value") +
           " was expected"));
    }
  }

  /**
   * With a caller-supplied connection nothing is fetched and the result is true. A failure is kept
   * in strError and reported as false.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_INTERFASE_BO_T_ASNRENC_OPR");
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope",
                                 "CENOPE_MET_INTERFASE_BO_T_ASNRENC_OPR",
                                 conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next open asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Stores a one-entry vector whose entry is [query name, ResultSet], the layout getResultSet
   * reads. On failure the previous vResultSet is kept.
   */
  private boolean executeQuerys()throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_ASNRENC_OPR");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString());
    }
  }

}
