/*
 * Runs ten read-only SQL queries over one database connection and returns each open result set
 * paired with a query name. An execute call closes the previous run's statements, then prepare
 * checks that vArguments holds ten argument blocks and opens the connection. It prepares all ten
 * statements, binding block 8 directly into its SQL text. executeQuerys then binds and runs the
 * other blocks in statement order, storing [name, ResultSet] pairs at positions 0 to 9 of
 * vResultSet, which getResultSet and getResults read. The connection comes from the shared Pool
 * under "dbcenshp" unless setConnection supplied one. closeStatements closes every statement and
 * hands a pooled connection back, which also closes the result sets, so callers must read results
 * before calling it or execute again.
 */
package com.cydenex.ocen.shp.qs;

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

/**
 * This class provides methods to execute a set of SQL statements
 *
 */

public class CENSHP_GC_CAL_BALANCE_GLOBAL implements IExecutorMethod{
	
  /**
   * Error text from the latest openConnections, closeConnections or closeStatements call; each of
   * those resets it before appending "Msg=..." lines.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Expected to hold exactly ten Vectors, one argument block per query, indexed in the same order
   * as the statements below and the entries of vResultSet.
   */
  private Vector vArguments = null;
  /**
   * Stays null until a full run of executeQuerys succeeds; after that each entry is a two-element
   * Vector holding the query name at 0 and its ResultSet at 1.
   */
  private Vector vResultSet = null;
  /**
   * Once true it never goes back to false, so the connection is treated as owned by the caller and
   * the pool is skipped on every later open and close.
   */
  private boolean bSetConnection = false;
  // Statements
  private PreparedStatement psExistIniciales = null;
  private PreparedStatement psDescargasBuques = null;
  private PreparedStatement psCargaCisternas = null;
  private PreparedStatement psRegasifEnergia = null;
  private PreparedStatement psAutoconsumos = null;
  private PreparedStatement psExistFin = null;
  private PreparedStatement psExistClientes = null;
  private PreparedStatement psExistFinPcsTanque = null;
  /**
   * Unlike the other statements, its SQL text is generated in prepare with block 8's values
   * already written in, so executeQuerys binds nothing to it.
   */
  private PreparedStatement psExistFinDisponibles = null;
  private PreparedStatement psCargasBuques = null;
  /**
   * Shared pool singleton, fetched when the object is built; used only when no connection was
   * supplied through setConnection.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Either borrowed lazily from the pool by openConnections or handed in by setConnection; a
   * pooled connection is set back to null whenever it is returned.
   */
  private Connection conndbcenshp = null;

  public CENSHP_GC_CAL_BALANCE_GLOBAL() {
  }

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale parameters are
   * ignored. The no-argument execute relies on vArguments having been set here.
   */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. closeConnections runs first so that a connection borrowed from
   * the pool is returned before the field is overwritten; if a caller connection was already set,
   * it is simply replaced, not closed.
   */
  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry per query, in result order, all 0; this matches the setMaxRows(0) call, which in
   * JDBC means no row limit, on every statement.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(10);
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    vMaxNumberOfRecords.add(2,new Integer(0));
    vMaxNumberOfRecords.add(3,new Integer(0));
    vMaxNumberOfRecords.add(4,new Integer(0));
    vMaxNumberOfRecords.add(5,new Integer(0));
    vMaxNumberOfRecords.add(6,new Integer(0));
    vMaxNumberOfRecords.add(7,new Integer(0));
    vMaxNumberOfRecords.add(8,new Integer(0));
    vMaxNumberOfRecords.add(9,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Matches the name against fixed constants and returns element 1 of the vResultSet entry at the
   * matching index; the stored name at element 0 is not consulted. The first name carries "CAL_"
   * and the rest do not, so callers must spell each exactly. An unknown name throws
   * NameNotFoundException with code 13; calling before a successful execute finds vResultSet null.
   */
  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENSHP_GC_CAL_BALANCE_GLOBAL_EXIST_INICIALES_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_DESCARGAS_BUQUES_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_CARGA_CISTERNAS_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(2)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_REGASIF_ENERGIA_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(3)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_AUTOCONSUMOS_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(4)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_EXIST_FIN_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(5)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_EXIST_CLIENTES_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(6)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_EXIST_FIN_PCS_TANQUE_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(7)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_EXIST_FIN_DISPONIBLES_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(8)).get(1);
    }
    if (strQueryName.equals("CENSHP_GC_BALANCE_GLOBAL_CARGAS_BUQUES_QUERY")) {
      return (ResultSet) ((Vector)vResultSet.get(9)).get(1);
    }

    throw new NameNotFoundException(13L,strQueryName);
  }

  /**
   * Defaults to a forward-only result set type.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements runs first, so a repeated call releases the previous statements and any pooled
   * connection before prepare borrows a connection again. Framework exceptions pass through
   * unchanged and SQL failures become code -1.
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Stores the new method name and argument blocks before preparing, so a later no-argument
   * execute reruns with these same blocks.
   */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)  throws GcqsQuerySystemException{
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /**
   * Returns the live vector built by the last successful run, not a copy; its result sets stay
   * usable only until closeStatements runs.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Each statement is closed in its own try so that one failure does not stop the others from
   * closing, and every field is nulled even when close throws. Failure messages pile up in
   * strError, one line each.
   */
  public void closeStatements() throws SQLException {
    strError = new String ();
    boolean bError = false;

    try {
      if (psExistIniciales != null)
        psExistIniciales.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psExistIniciales = null;

    try {
      if (psDescargasBuques != null)
        psDescargasBuques.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDescargasBuques = null;

    try {
      if (psCargaCisternas != null)
        psCargaCisternas.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCargaCisternas = null;

    try {
      if (psRegasifEnergia != null)
        psRegasifEnergia.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psRegasifEnergia = null;

    try {
      if (psAutoconsumos != null)
        psAutoconsumos.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psAutoconsumos = null;

    try {
      if (psExistFin != null)
        psExistFin.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psExistFin = null;

    try {
      if (psExistClientes != null)
        psExistClientes.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psExistClientes = null;

    try {
      if (psExistFinPcsTanque != null)
        psExistFinPcsTanque.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psExistFinPcsTanque = null;

    try {
      if (psExistFinDisponibles != null)
        psExistFinDisponibles.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psExistFinDisponibles = null;

    try {
      if (psCargasBuques != null)
        psCargasBuques.close();
    }
    catch (java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCargasBuques = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Returns quietly only when every close succeeded; if, say, two statements failed to close,
    // the thrown SQLException carries two "Msg=" lines in order.
    if (!bError && bConnOk)
      return;
    throw new SQLException(strError);
  }

  //+ private methods
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
    // Builds the dynamic SQL for block 8; it stays null if validation fails first.
    PatternTemplateSQL ptSQL = null;

    // The block count is checked before any connection is opened. A vector of nine blocks throws
    // code 6 without touching the database.
    if (vArguments.size() !=10)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    // A pool failure is reported through the message that openConnections left in strError;
    // execute turns it into code -1.
    if (!openConnections())
      throw new SQLException(strError);

    // Each date test in these queries cuts the column to a whole day via TO_CHAR/TO_DATE and takes
    // its parameter as a 'YYYY-MM-DD' string. This first query matches one single day.
    psExistIniciales = conndbcenshp.prepareStatement("SELECT" +
        "   FECHA," +
        "   ENERGIA_EXIST_FIN," +
        "   VOLUMEN_EXIST_FIN" +
        "   FROM" +
        "   CENSHP_GC_BALANCE_GLOBAL" +
        "   WHERE" +
        "   TO_DATE(TO_CHAR(FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD')= TO_DATE(? , 'YYYY-MM-DD')"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psExistIniciales.setMaxRows(0);

    // Joining two aliases of the process table, one filtered on F_AD 'A' and one on 'D', keeps
    // only rows that have both, and DISTINCT folds the duplicate join rows. The correlated
    // subqueries supply the two timestamps. HORAS_TOTALES is the Oracle day difference times 24,
    // so 1.5 days gives 36. The three OR branches accept a start or end inside the period, or a
    // span that covers it.
    psDescargasBuques = conndbcenshp.prepareStatement("SELECT" +
        "   \t TABLA_AUX.ID_DESCARGA," +
        "   \t TABLA_AUX.ENERGIA," +
        "   \t TABLA_AUX.VOLUMEN," +
        "   \t TABLA_AUX.FECHA_INICIAL," +
        "   \t TABLA_AUX.FECHA_FINAL," +
        "   \t ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES" +
        "   FROM" +
        "   (" +
        "      SELECT" +
        "   DISTINCT" +
        "   CENSHP_DESCARGA.ID_DESCARGA," +
        "   CENSHP_DESCARGA.ENERGIA_FINAL AS ENERGIA," +
        "   CENSHP_DESCARGA.VOLUMEN," +
        "   (SELECT P_DES.FECHA_MEDICIONES" +
        "   \t FROM CENSHP_PROCESO_DESCARGA P_DES" +
        "   \t WHERE P_DES.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA" +
        "   \t \t\t AND P_DES.F_AD = 'A'" +
        "   \t ) AS FECHA_INICIAL," +
        "   (SELECT P_DES.FECHA_MEDICIONES" +
        "   \t FROM CENSHP_PROCESO_DESCARGA P_DES" +
        "   \t WHERE P_DES.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA" +
        "   \t \t\t AND P_DES.F_AD = 'D'" +
        "   \t ) AS FECHA_FINAL" +
        "   FROM" +
        "   CENSHP_DESCARGA," +
        "   CENSHP_PROCESO_DESCARGA DES_F_INICIAL," +
        "   CENSHP_PROCESO_DESCARGA DES_F_FINAL" +
        "   WHERE" +
        "   (CENSHP_DESCARGA.ESTADO = ? OR CENSHP_DESCARGA.ESTADO = ? )" +
        "   AND" +
        "   CENSHP_DESCARGA.ID_DESCARGA = DES_F_INICIAL.ID_DESCARGA" +
        "   AND" +
        "   DES_F_INICIAL.ID_DESCARGA = DES_F_FINAL.ID_DESCARGA" +
        "   AND DES_F_INICIAL.F_AD = 'A'" +
        "   AND DES_F_FINAL.F_AD = 'D'" +
        "   AND" +
        "   (" +
        "    (" +
        "    TO_DATE(TO_CHAR(DES_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   \t\t TO_DATE(? , 'YYYY-MM-DD')" +
        "    )" +
        "    OR" +
        "    (" +
        "    TO_DATE(TO_CHAR(DES_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   \t\t TO_DATE(? , 'YYYY-MM-DD')" +
        "    )" +
        "    OR" +
        "    (" +
        "    TO_DATE(TO_CHAR(DES_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') >= TO_DATE(? , 'YYYY-MM-DD')" +
        "    AND" +
        "    TO_DATE(TO_CHAR(DES_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') <= TO_DATE(? , 'YYYY-MM-DD')" +
        "    )" +
        "   )" +
        "      ) TABLA_AUX" +
        "   ORDER BY" +
        "   TABLA_AUX.ID_DESCARGA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psDescargasBuques.setMaxRows(0);

    // Adds up per-day totals from two date columns of the same table: rows by FECHA_SALIDA are
    // tagged REGULARIZACION 0 and rows by FECHA_REGULARIZ are tagged 1. A day can therefore appear
    // twice. The same pair of dates bounds both halves.
    psCargaCisternas = conndbcenshp.prepareStatement("SELECT" +
        "   \t TABLA_AUX.FECHA," +
        "     TABLA_AUX.REGULARIZACION," +
        "   \t TABLA_AUX.ENERGIA_CARGAS_CISTERNAS," +
        "   \t TABLA_AUX.VOLUMEN_CARGAS_CISTERNAS" +
        "   FROM" +
        "   (" +
        "      SELECT" +
        "   TO_CHAR(FECHA_SALIDA, 'YYYY-MM-DD') AS FECHA," +
        "   0 AS REGULARIZACION," +
        "   SUM(ENERGIA) AS ENERGIA_CARGAS_CISTERNAS," +
        "   SUM(VOLUMEN) AS VOLUMEN_CARGAS_CISTERNAS" +
        "   FROM" +
        "   CENSHP_GC_CISTERNAS" +
        "   WHERE" +
        "   TO_DATE(TO_CHAR(FECHA_SALIDA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   TO_DATE(? , 'YYYY-MM-DD')" +
        "   GROUP BY" +
        "   TO_CHAR(FECHA_SALIDA, 'YYYY-MM-DD')" +
        "      UNION ALL" +
        "   SELECT" +
        "   TO_CHAR(FECHA_REGULARIZ, 'YYYY-MM-DD') AS FECHA," +
        "   1 AS REGULARIZACION," +
        "   SUM(ENERGIA_REGULARIZ) AS ENERGIA_CARGAS_CISTERNAS," +
        "   SUM(PESO_REGULARIZ) AS VOLUMEN_CARGAS_CISTERNAS" +
        "   FROM" +
        "   CENSHP_GC_CISTERNAS" +
        "   WHERE" +
        "   TO_DATE(TO_CHAR(FECHA_REGULARIZ, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   TO_DATE(? , 'YYYY-MM-DD')" +
        "   GROUP BY" +
        "   TO_CHAR(FECHA_REGULARIZ, 'YYYY-MM-DD')) TABLA_AUX" +
        "   ORDER BY FECHA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCargaCisternas.setMaxRows(0);

    // Returns raw measurement rows for one code in a date range, with no ordering.
    psRegasifEnergia = conndbcenshp.prepareStatement("SELECT" +
        "    M_ENERGIA.FECHA AS FECHA_ENERGIA," +
        "    M_ENERGIA.VALOR AS VALOR_ENERGIA" +
        "    FROM" +
        "    CENBDM_MEDICION_S M_ENERGIA" +
        "    WHERE" +
        "    M_ENERGIA.COD_MEDIDA= ? AND" +
        "    TO_DATE(TO_CHAR(M_ENERGIA.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "    TO_DATE(? , 'YYYY-MM-DD')"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psRegasifEnergia.setMaxRows(0);

    // Pivots three measurement codes into three columns. Each DECODE copies VALOR only when the
    // code matches its placeholder and writes 0 otherwise, so a row for the VALOR_GAS code with
    // value 5 becomes (5,0,0). The outer SUM then merges the codes per FECHA. FECHA is grouped as
    // stored, not cut to the day. The inner DISTINCT merges rows with equal FECHA and equal
    // pivoted values.
    psAutoconsumos = conndbcenshp.prepareStatement("SELECT" +
        "   \t TABLA_FECHAS.FECHA," +
        "   \t SUM(TABLA_FECHAS.VALOR_GAS) AS VALOR_GAS," +
        "   \t SUM(TABLA_FECHAS.VALOR_VAPORIZADOR) AS VALOR_VAPORIZADOR," +
        "   \t SUM(TABLA_FECHAS.VALOR_AUTOCONSUMO) AS VALOR_AUTOCONSUMO" +
        "   FROM" +
        "   \t(SELECT DISTINCT" +
        "   \t\t M.FECHA AS FECHA," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_GAS," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_VAPORIZADOR," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_AUTOCONSUMO" +
        "   \tFROM" +
        "   \t\t CENBDM_MEDICION_S M" +
        "   \tWHERE (M.COD_MEDIDA= ? OR M.COD_MEDIDA= ? OR M.COD_MEDIDA = ? )" +
        "   \t\t AND TO_DATE(TO_CHAR(M.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD')" +
        "   \t\t \t \t\t\t\t\t\t\t \t\t\t\t \t\t AND TO_DATE(? , 'YYYY-MM-DD')" +
        "   \tORDER BY M.FECHA) TABLA_FECHAS" +
        "   GROUP BY TABLA_FECHAS.FECHA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psAutoconsumos.setMaxRows(0);

    // Uses the same three-code pivot as the query above, feeding VALOR_TANQUE1, VALOR_TANQUE2 and
    // VALOR_ENERGIA_TANQUES.
    psExistFin = conndbcenshp.prepareStatement("SELECT" +
        "   \t TABLA_FECHAS.FECHA," +
        "   \t SUM(TABLA_FECHAS.VALOR_TANQUE1) AS VALOR_TANQUE1," +
        "   \t SUM(TABLA_FECHAS.VALOR_TANQUE2) AS VALOR_TANQUE2," +
        "   \t SUM(TABLA_FECHAS.VALOR_ENERGIA_TANQUES) AS VALOR_ENERGIA_TANQUES" +
        "   FROM" +
        "   \t(SELECT DISTINCT" +
        "   \t\t M.FECHA AS FECHA," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_TANQUE1," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_TANQUE2," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_ENERGIA_TANQUES" +
        "   \tFROM" +
        "   \t\t CENBDM_MEDICION_S M" +
        "   \tWHERE (M.COD_MEDIDA= ? OR M.COD_MEDIDA= ? OR M.COD_MEDIDA = ? )" +
        "   \t\t AND TO_DATE(TO_CHAR(M.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD')" +
        "   \t\t \t \t\t\t\t\t\t\t \t\t\t\t \t\t AND TO_DATE(? , 'YYYY-MM-DD')" +
        "   \tORDER BY M.FECHA) TABLA_FECHAS" +
        "   GROUP BY TABLA_FECHAS.FECHA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psExistFin.setMaxRows(0);

    // Sums both columns for every distinct FECHA value within the date range.
    psExistClientes = conndbcenshp.prepareStatement("SELECT" +
        "   CENSHP_GC_BALANCE_CLIENT.FECHA," +
        "   SUM(CENSHP_GC_BALANCE_CLIENT.ENERGIA_EXIST_FIN) AS ENERGIA_EXIST_FIN," +
        "   SUM(CENSHP_GC_BALANCE_CLIENT.VOLUMEN_EXIST_FIN) AS VOLUMEN_EXIST_FIN" +
        "   FROM" +
        "   CENSHP_GC_BALANCE_CLIENT" +
        "   WHERE" +
        "   TO_DATE(TO_CHAR(FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   TO_DATE(? , 'YYYY-MM-DD')" +
        "   GROUP BY FECHA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psExistClientes.setMaxRows(0);

    // A two-code version of the pivot, with the same code pair bound again in the WHERE filter.
    psExistFinPcsTanque = conndbcenshp.prepareStatement("SELECT" +
        "   \t TABLA_FECHAS.FECHA," +
        "   \t SUM(TABLA_FECHAS.VALOR_PCS_TANQUE1) AS VALOR_PCS_TANQUE1," +
        "   \t SUM(TABLA_FECHAS.VALOR_PCS_TANQUE2) AS VALOR_PCS_TANQUE2" +
        "   FROM" +
        "   \t(SELECT DISTINCT" +
        "   \t\t M.FECHA AS FECHA," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_PCS_TANQUE1," +
        "   \t\t (DECODE(M.COD_MEDIDA, ? , M.VALOR, 0)) AS VALOR_PCS_TANQUE2" +
        "   \tFROM" +
        "   \t\t CENBDM_MEDICION_S M" +
        "   \tWHERE (M.COD_MEDIDA= ? OR M.COD_MEDIDA= ? )" +
        "   \t\t AND TO_DATE(TO_CHAR(M.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD')" +
        "   \t\t AND TO_DATE(? , 'YYYY-MM-DD')" +
        "   ORDER BY M.FECHA) TABLA_FECHAS" +
        "   GROUP BY TABLA_FECHAS.FECHA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psExistFinPcsTanque.setMaxRows(0);

    // Block 8 must hold four values: a type String, a String[] for the IN list, then the end date
    // and the start date. The dates are bound reversed, as with the other range queries, so get(3)
    // acts as the lower bound.
    Vector vQueryArgument = (Vector)vArguments.get(8);
    if (vQueryArgument.size() != 4)
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    // Records whether the cast under way expects an array, so that a ClassCastException can report
    // code 11 for an array or 12 for a plain value.
    boolean bArrayExpected = false;
    try {
      ptSQL = new PatternTemplateSQL("SELECT" +
        "   DISTINCT" +
        "   CENSHP_GC_DATOS_MAESTROS.CODIGO," +
        "   TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL , 'YYYY-MM-DD') AS FECHA_INICIAL," +
        "   TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL , 'YYYY-MM-DD') AS FECHA_FINAL," +
        "   CENSHP_GC_DATOS_MAESTROS.CAPACIDAD" +
        "   FROM" +
        "   CENSHP_GC_DATOS_MAESTROS" +
        "   WHERE" +
        "   CENSHP_GC_DATOS_MAESTROS.TIPO=? AND" +
        "   CENSHP_GC_DATOS_MAESTROS.DESCRIPCION IN (? ) AND" +
        "   (TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD')" +
        "    OR" +
        "    TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD')" +
        "    OR" +
        "    (TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    >= TO_DATE(? , 'YYYY-MM-DD') AND" +
        "    TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    <= TO_DATE(? , 'YYYY-MM-DD')))" +
        "   ORDER BY" +
        "   CENSHP_GC_DATOS_MAESTROS.CODIGO");
      bArrayExpected = false;
      ptSQL.setArgument(0,(String)vQueryArgument.get(0),0);
      bArrayExpected = true;
      // An empty array is rejected with code 19 before binding. This exception is not a
      // ClassCastException, so it passes the catch below unchanged.
      if (((String[])vQueryArgument.get(1)).length == 0)
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");

      ptSQL.setArgumentArray(1,(String[])vQueryArgument.get(1),0);
      bArrayExpected = false;
      // Placeholder indexes here count from 0. The BETWEEN pairs take get(3) then get(2), and the
      // covering test takes end (get(2)) for >= and start (get(3)) for <=.
      ptSQL.setArgument(2,(String)vQueryArgument.get(3),0);
      bArrayExpected = false;
      ptSQL.setArgument(3,(String)vQueryArgument.get(2),0);
      bArrayExpected = false;
      ptSQL.setArgument(4,(String)vQueryArgument.get(3),0);
      bArrayExpected = false;
      ptSQL.setArgument(5,(String)vQueryArgument.get(2),0);
      bArrayExpected = false;
      ptSQL.setArgument(6,(String)vQueryArgument.get(2),0);
      bArrayExpected = false;
      ptSQL.setArgument(7,(String)vQueryArgument.get(3),0);

      try {
        // Block 8 is bound here rather than in executeQuerys because PatternTemplateSQL writes the
        // IN list into the SQL text. This statement is prepared with nBrowseMode as its result set
        // type.
        psExistFinDisponibles = conndbcenshp.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psExistFinDisponibles.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        // Missing template arguments surface as an SQLException, which execute reports as code -1.
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      // For example, a plain String at position 1 fails the String[] cast while the flag is true,
      // giving code 11, "An array value was expected".
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
        (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

    // Has the same shape and range logic as psDescargasBuques, with both process aliases joined
    // straight to CENSHP_CARGA; it is bound from block 9.
    psCargasBuques = conndbcenshp.prepareStatement("SELECT" +
        "   \t TABLA_AUX.ID_CARGA," +
        "   \t TABLA_AUX.ENERGIA," +
        "   \t TABLA_AUX.VOLUMEN," +
        "   \t TABLA_AUX.FECHA_INICIAL," +
        "   \t TABLA_AUX.FECHA_FINAL," +
        "   \t ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES" +
        "   FROM" +
        "   (" +
        "   SELECT" +
        "   DISTINCT" +
        "   CENSHP_CARGA.ID_CARGA," +
        "   CENSHP_CARGA.ENERGIA_FINAL AS ENERGIA," +
        "   CENSHP_CARGA.VOLUMEN," +
        "   (SELECT P_CAR.FECHA_MEDICIONES" +
        "   \t FROM CENSHP_PROCESO_CARGA P_CAR" +
        "   \t WHERE P_CAR.ID_CARGA = CENSHP_CARGA.ID_CARGA" +
        "   \t \t\t AND P_CAR.F_AD = 'A'" +
        "   \t ) AS FECHA_INICIAL," +
        "   (SELECT P_CAR.FECHA_MEDICIONES" +
        "   \t FROM CENSHP_PROCESO_CARGA P_CAR" +
        "   \t WHERE P_CAR.ID_CARGA = CENSHP_CARGA.ID_CARGA" +
        "   \t \t\t AND P_CAR.F_AD = 'D'" +
        "   \t ) AS FECHA_FINAL" +
        "   FROM" +
        "   CENSHP_CARGA," +
        "   CENSHP_PROCESO_CARGA CAR_F_INICIAL," +
        "   CENSHP_PROCESO_CARGA CAR_F_FINAL" +
        "   WHERE" +
        "   (CENSHP_CARGA.ESTADO = ? OR CENSHP_CARGA.ESTADO = ? )" +
        "AND" +
        "   CENSHP_CARGA.ID_CARGA =CAR_F_INICIAL.ID_CARGA AND" +
        "   CENSHP_CARGA.ID_CARGA = CAR_F_FINAL.ID_CARGA AND" +
        "   CAR_F_INICIAL.F_AD = 'A' AND" +
        "   CAR_F_FINAL.F_AD = 'D' AND" +
        "   (" +
        "    (" +
        "    TO_DATE(TO_CHAR(CAR_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   \t\t TO_DATE(? , 'YYYY-MM-DD')" +
        "    )" +
        "    OR" +
        "    (" +
        "    TO_DATE(TO_CHAR(CAR_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
        "    BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND" +
        "   \t\t TO_DATE(? , 'YYYY-MM-DD')" +
        "    )" +
        "    OR" +
        "    (" +
        "    TO_DATE(TO_CHAR(CAR_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') >= TO_DATE(? , 'YYYY-MM-DD')" +
        "    AND" +
        "    TO_DATE(TO_CHAR(CAR_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') <= TO_DATE(? , 'YYYY-MM-DD')" +
        "    )" +
        "   )" +
        "      ) TABLA_AUX" +
        "   ORDER BY" +
        "   TABLA_AUX.ID_CARGA"
        ,
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psCargasBuques.setMaxRows(0);
  }

  /**
   * Borrows from the pool only when no caller connection is set and none is already held; any
   * exception is caught into strError and reported by returning false.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String ();
    if (!bSetConnection) {
      try {
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CAL_BALANCE_GLOBAL");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * When the connection came from the pool, it is returned and the field is nulled even if
   * freeConnection threw. When the caller supplied it, nothing happens and the method returns
   * true.
   */
  private boolean closeConnections() {
    boolean bOk = true;

    strError = new String ();
    if (!bSetConnection) {
      try {
        if (conndbcenshp != null)
          refPool.freeConnection("dbcenshp", "CENSHP_GC_CAL_BALANCE_GLOBAL",conndbcenshp);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenshp = null;
    }

    return bOk;
  }

  /**
   * Results are collected in a local vector and published only after all ten queries succeed, so a
   * failure partway leaves vResultSet as the previous run's vector rather than a partly filled
   * one.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux = new Vector(10);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 must be exactly one 'YYYY-MM-DD' string, the single day matched by the first
      // query.
      if (vQueryArgument.size() !=1)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      psExistIniciales.setString(1,(String)vQueryArgument.get(0));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_GC_CAL_BALANCE_GLOBAL_EXIST_INICIALES_QUERY");
      vResultSetQuery.add(1,psExistIniciales.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      Vector vQueryArgument1 = (Vector)vArguments.get(1);
      if (vQueryArgument1.size() !=4)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 1 is [state, state, end, start]. With [a, b, E, S] the placeholders get a, b, S, E,
      // S, E, E, S, in the order the range tests in the SQL expect.
      psDescargasBuques.setString(1,(String)vQueryArgument1.get(0));
      psDescargasBuques.setString(2,(String)vQueryArgument1.get(1));
      psDescargasBuques.setString(3,(String)vQueryArgument1.get(3));
      psDescargasBuques.setString(4,(String)vQueryArgument1.get(2));
      psDescargasBuques.setString(5,(String)vQueryArgument1.get(3));
      psDescargasBuques.setString(6,(String)vQueryArgument1.get(2));
      psDescargasBuques.setString(7,(String)vQueryArgument1.get(2));
      psDescargasBuques.setString(8,(String)vQueryArgument1.get(3));

      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0,"CENSHP_GC_BALANCE_GLOBAL_DESCARGAS_BUQUES_QUERY");
      vResultSetQuery1.add(1,psDescargasBuques.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      Vector vQueryArgument2 = (Vector)vArguments.get(2);
      if (vQueryArgument2.size() !=2)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 2 is [from, to], bound once to each half of the UNION ALL.
      psCargaCisternas.setString(1,(String)vQueryArgument2.get(0));
      psCargaCisternas.setString(2,(String)vQueryArgument2.get(1));
      psCargaCisternas.setString(3,(String)vQueryArgument2.get(0));
      psCargaCisternas.setString(4,(String)vQueryArgument2.get(1));

      Vector vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0,"CENSHP_GC_BALANCE_GLOBAL_CARGA_CISTERNAS_QUERY");
      vResultSetQuery2.add(1,psCargaCisternas.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);

      Vector vQueryArgument3 = (Vector)vArguments.get(3);
      if (vQueryArgument3.size() !=3)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 3 is [code, from, to], in placeholder order.
      psRegasifEnergia.setString(1,(String)vQueryArgument3.get(0));
      psRegasifEnergia.setString(2,(String)vQueryArgument3.get(1));
      psRegasifEnergia.setString(3,(String)vQueryArgument3.get(2));

      Vector vResultSetQuery3 = new Vector(2);
      vResultSetQuery3.add(0,"CENSHP_GC_BALANCE_GLOBAL_REGASIF_ENERGIA_QUERY");
      vResultSetQuery3.add(1,psRegasifEnergia.executeQuery());
      vResultSetAux.add(3, vResultSetQuery3);

      Vector vQueryArgument4 = (Vector)vArguments.get(4);
      if (vQueryArgument4.size() !=5)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 4 is [code0, code1, code2, from, to]. code1 fills VALOR_GAS, code0 VALOR_VAPORIZADOR
      // and code2 VALOR_AUTOCONSUMO, so the DECODE order differs from the WHERE order, which is
      // code0, code1, code2.
      psAutoconsumos.setString(1,(String)vQueryArgument4.get(1));
      psAutoconsumos.setString(2,(String)vQueryArgument4.get(0));
      psAutoconsumos.setString(3,(String)vQueryArgument4.get(2));
      psAutoconsumos.setString(4,(String)vQueryArgument4.get(0));
      psAutoconsumos.setString(5,(String)vQueryArgument4.get(1));
      psAutoconsumos.setString(6,(String)vQueryArgument4.get(2));
      psAutoconsumos.setString(7,(String)vQueryArgument4.get(3));
      psAutoconsumos.setString(8,(String)vQueryArgument4.get(4));

      Vector vResultSetQuery4 = new Vector(2);
      vResultSetQuery4.add(0,"CENSHP_GC_BALANCE_GLOBAL_AUTOCONSUMOS_QUERY");
      vResultSetQuery4.add(1,psAutoconsumos.executeQuery());
      vResultSetAux.add(4, vResultSetQuery4);

      Vector vQueryArgument5 = (Vector)vArguments.get(5);
      if (vQueryArgument5.size() !=5)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 5 has the same five-value layout, but here the DECODE order matches the WHERE order:
      // code0 fills VALOR_TANQUE1, code1 VALOR_TANQUE2 and code2 VALOR_ENERGIA_TANQUES.
      psExistFin.setString(1,(String)vQueryArgument5.get(0));
      psExistFin.setString(2,(String)vQueryArgument5.get(1));
      psExistFin.setString(3,(String)vQueryArgument5.get(2));
      psExistFin.setString(4,(String)vQueryArgument5.get(0));
      psExistFin.setString(5,(String)vQueryArgument5.get(1));
      psExistFin.setString(6,(String)vQueryArgument5.get(2));
      psExistFin.setString(7,(String)vQueryArgument5.get(3));
      psExistFin.setString(8,(String)vQueryArgument5.get(4));

      Vector vResultSetQuery5 = new Vector(2);
      vResultSetQuery5.add(0,"CENSHP_GC_BALANCE_GLOBAL_EXIST_FIN_QUERY");
      vResultSetQuery5.add(1,psExistFin.executeQuery());
      vResultSetAux.add(5, vResultSetQuery5);

      Vector vQueryArgument6 = (Vector)vArguments.get(6);
      if (vQueryArgument6.size() !=2)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 6 is [from, to].
      psExistClientes.setString(1,(String)vQueryArgument6.get(0));
      psExistClientes.setString(2,(String)vQueryArgument6.get(1));

      Vector vResultSetQuery6 = new Vector(2);
      vResultSetQuery6.add(0,"CENSHP_GC_BALANCE_GLOBAL_EXIST_CLIENTES_QUERY");
      vResultSetQuery6.add(1,psExistClientes.executeQuery());
      vResultSetAux.add(6, vResultSetQuery6);

      Vector vQueryArgument7 = (Vector)vArguments.get(7);
      if (vQueryArgument7.size() !=4)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      // Block 7 is [code0, code1, from, to], with the two codes bound for both the pivot and the
      // filter.
      psExistFinPcsTanque.setString(1,(String)vQueryArgument7.get(0));
      psExistFinPcsTanque.setString(2,(String)vQueryArgument7.get(1));
      psExistFinPcsTanque.setString(3,(String)vQueryArgument7.get(0));
      psExistFinPcsTanque.setString(4,(String)vQueryArgument7.get(1));
      psExistFinPcsTanque.setString(5,(String)vQueryArgument7.get(2));
      psExistFinPcsTanque.setString(6,(String)vQueryArgument7.get(3));

      Vector vResultSetQuery7 = new Vector(2);
      vResultSetQuery7.add(0,"CENSHP_GC_BALANCE_GLOBAL_EXIST_FIN_PCS_TANQUE_QUERY");
      vResultSetQuery7.add(1,psExistFinPcsTanque.executeQuery());
      vResultSetAux.add(7, vResultSetQuery7);

      // Its arguments were already written into the SQL text in prepare, so there is no size check
      // or binding here.
      Vector vResultSetQuery8 = new Vector(2);
      vResultSetQuery8.add(0,"CENSHP_GC_BALANCE_GLOBAL_EXIST_FIN_DISPONIBLES_QUERY");
      vResultSetQuery8.add(1,psExistFinDisponibles.executeQuery());
      vResultSetAux.add(8, vResultSetQuery8);

      // Index 9 of vArguments, held in vQueryArgument8, follows the same [state, state, end,
      // start] layout and binding order as block 1.
      Vector vQueryArgument8 = (Vector)vArguments.get(9);
      if (vQueryArgument8.size() !=4)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      psCargasBuques.setString(1,(String)vQueryArgument8.get(0));
      psCargasBuques.setString(2,(String)vQueryArgument8.get(1));
      psCargasBuques.setString(3,(String)vQueryArgument8.get(3));
      psCargasBuques.setString(4,(String)vQueryArgument8.get(2));
      psCargasBuques.setString(5,(String)vQueryArgument8.get(3));
      psCargasBuques.setString(6,(String)vQueryArgument8.get(2));
      psCargasBuques.setString(7,(String)vQueryArgument8.get(2));
      psCargasBuques.setString(8,(String)vQueryArgument8.get(3));

      Vector vResultSetQuery9 = new Vector(2);
      vResultSetQuery9.add(0,"CENSHP_GC_BALANCE_GLOBAL_CARGAS_BUQUES_QUERY");
      vResultSetQuery9.add(1,psCargasBuques.executeQuery());
      vResultSetAux.add(9, vResultSetQuery9);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      // SQL errors become code -1. Other runtime faults, such as a non-String block element
      // failing a cast, fall to the last catch and become code -2.
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
