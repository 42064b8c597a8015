/*
 * Loads one record of CENOPE_PAFU_CICLOS with its related rows and element characteristics by
 * running ten read-only queries, and hands the open ResultSets back by query name. A caller
 * supplies ten argument Vectors through init or execute, may supply a Connection through
 * setConnection, and then calls execute. execute closes the previous statements, which also
 * releases a pooled connection unless one was supplied. prepare then checks the argument count,
 * opens a connection and prepares all ten statements, and executeQuerys binds each argument block
 * and runs the queries in a fixed order. Statements, connection, arguments, results and error text
 * are instance fields shared by these methods, so each execute closes the result sets of the run
 * before it.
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

public class CENOPE_MET_PAFU_DATOS_CICLOS implements isf.domain.gcqs.IExecutorMethod {
  /**
   * Holds error text from the last close or open step. openConnections, closeConnections and
   * closeStatements each reset it to empty before adding messages, so it only describes the most
   * recent of those calls.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Expected to hold exactly ten Vectors, one argument block per query, in the same order as the
   * result indices used by getResultSet.
   */
  private Vector vArguments = null;
  /**
   * Stays null until executeQuerys succeeds. After that it holds ten two-element Vectors, each
   * holding a query name at index 0 and its ResultSet at index 1.
   */
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection, and no shown code resets it. While it is
   * true, openConnections and closeConnections leave the pool alone and the caller keeps ownership
   * of the connection.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement psDatosCiclos = null;
  private PreparedStatement psPotBru = null;
  private PreparedStatement psPotNet = null;
  private PreparedStatement psTenNom = null;
  private PreparedStatement psMinTec = null;
  private PreparedStatement psTa = null;
  private PreparedStatement psEa = null;
  private PreparedStatement psVc = null;
  private PreparedStatement psEscalones = null;
  private PreparedStatement psPreaviso = null;

  /**
   * Pool singleton used only when no external connection has been set; connections are requested
   * and returned under the name "dbcenope".
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Either a pooled connection taken in openConnections or the caller's connection from
   * setConnection; every statement is prepared on it.
   */
  private Connection conndbcenope = null;

  /**
   * Only the method name, the upper-cased language and the argument blocks are kept. The language
   * becomes the replacement text that prepare passes to replaceLanguage.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored, so the current connection and ownership mode stay as they were.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // Runs while bSetConnection may still be false, so a connection already taken from the pool
      // is returned before the caller's connection replaces it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns one zero per query, ten entries in the same index order as the results.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(10);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));
    vMaxNumberOfRecords.add(4, new Integer(0));
    vMaxNumberOfRecords.add(5, new Integer(0));
    vMaxNumberOfRecords.add(6, new Integer(0));
    vMaxNumberOfRecords.add(7, new Integer(0));
    vMaxNumberOfRecords.add(8, new Integer(0));
    vMaxNumberOfRecords.add(9, new Integer(0));
      return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, because the lookup reads vResultSet. Each name maps to
   * a fixed index, 0 to 9, and the ResultSet comes from element 1 of that pair. Any other name
   * raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_POT_BRU")) {
      return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_POT_NET")) {
      return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_TEN_NOM")) {
      return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_MIN_TEC")) {
      return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_TA")) {
      return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_EA")) {
      return (ResultSet) ((Vector) vResultSet.get(6)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_CICLOS_VC")) {
      return (ResultSet) ((Vector) vResultSet.get(7)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_DATOS_ESCALONES_CICLOS")) {
      return (ResultSet) ((Vector) vResultSet.get(8)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_CC_PREAVISO")) {
      return (ResultSet) ((Vector) vResultSet.get(9)).get(1);
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    // Defaults to a forward-only cursor, so the returned result sets can only be read front to
    // back.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Uses the arguments given to init(). Statements from an earlier run are closed first.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // Closing comes before preparing because prepare overwrites the statement fields. Closing a
    // JDBC Statement also closes its current ResultSet, so results from the previous run become
    // unusable here.
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      // Argument-count errors from prepare or executeQuerys keep their own codes, while SQL
      // failures from closing or preparing are wrapped with code -1.
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // The method name and arguments are replaced before prepare runs, because prepare checks the
      // size of vArguments.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Returns the internal Vector itself, which is null before the first successful run.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Each statement is closed in its own try block so that one failure does not stop the rest from
   * closing. Every field is set to null even when its close fails, so the next prepare never
   * reuses a statement that may be broken.
   */
  public void closeStatements() throws SQLException {
    // Starts with empty text so that only this call's failures are reported.
    strError = new String();
    boolean bError = false;

    try {
      if (psDatosCiclos != null) {
        psDatosCiclos.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Nulling after the catch guarantees a fresh statement on the next prepare, whether or not
    // close succeeded.
    psDatosCiclos = null;

    try {
      if (psPotBru != null) {
        psPotBru.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psPotBru = null;

    try {
      if (psPotNet != null) {
        psPotNet.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psPotNet = null;

    try {
      if (psTenNom != null) {
        psTenNom.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTenNom = null;

    try {
      if (psMinTec != null) {
        psMinTec.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psMinTec = null;

    try {
      if (psTa != null) {
        psTa.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTa = null;

    try {
      if (psEa != null) {
        psEa.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEa = null;

    try {
      if (psVc != null) {
        psVc.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psVc = null;

    try {
      if (psEscalones != null) {
        psEscalones.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEscalones = null;

    try {
      if (psPreaviso != null) {
        psPreaviso.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psPreaviso = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, which is why the statement messages were copied first;
      // they are joined ahead of any connection message so the thrown text lists both.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError && bConnOk) {
        return;
      }
      // Reached if any statement failed to close or the pooled connection could not be freed.
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The block count must equal the ten queries; any other size fails with code 6 before a
    // connection is opened.
    if (vArguments.size() != 10) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // A pool failure leaves its message in strError, and that message becomes the text of the
    // SQLException.
    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // The query has 13 placeholders, six pairs for the date columns followed by the cycle id. In
    // each Oracle DECODE, a flag of 1 converts the column through CENBDT_F_SRV_TO_USR_DATE, a flag
    // of 0 returns it raw, and any other value yields NULL. REVISION is taken from the row with
    // the highest ID_PAFU_CICLOS in the same COD_GRUPO, or -1 if that is null. The (+) outer join
    // keeps cycles that have no matching user.
    String sQueryDatosCiclos =
    "SELECT ID_PAFU_CICLOS "+
    ",    COD_USU_ACT "+
    ",   decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_ACT, ? ),0, FEC_HOR_ACT) AS FEC_HOR_ACT "+

    ",    OPTIMIST_LOCK "+
    ",    ID_PAFU_TIPOS_INFORME "+
    ",    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_APLICACION, ? ),0, FEC_HOR_APLICACION) AS FEC_HOR_APLICACION"+
    
    ",    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(FEC_EDICION, ? ),0, FEC_EDICION) AS FEC_EDICION"+
     
    ",    NUM_REVISION "+
    ",    CAPAC_ABS_PC, CAPAC_ABS_MC, CAPAC_ABS_MT"+
    ",    PROD_REAC_PC, PROD_REAC_MC, PROD_REAC_MT"+
    ",    POSIB_ESCAL_INF_MIN_TEC"+
    ",    VAR_POT_MAX_TEMP_AMB"+
    ",    VAR_CARGA_EXP_VAP_PROC"+
    ",    AUXILIARES"+
    ",    OBSERVACIONES"+
    ",    NUM_EB_1_POT"+
    ",    NUM_EB_2_POT"+
    ",    NUM_EB_3_POT"+
    ",    NUM_EB_4_POT"+
    ",    NUM_EB_1_ENE"+
    ",    NUM_EB_2_ENE"+
    ",    NUM_EB_3_ENE"+
    ",    NUM_EB_4_ENE"+
    ",    IND_DESACTUALIZADO"+
    ",    COD_USU_RESP AS COD_USU_RESPONSABLE"+
    ",    NUM_POT_NOM_BRUTA"+
    ",    NUM_POT_NOM_NETA"+
    ",    NUM_TEN_NOM_SAL"+
    ",    NUM_MIN_TECNICO"+
    ", CONS_AUX_FIJO, CONS_AUX_VAR, COST_AUX_FIJO, COST_AUX_VAR"+
    ",    PORC_PESO_FUEL, PORC_PESO_GAS"+
    ",    ( SELECT NOM_FUNCIONAL"+
    "    FROM CENBDE_V_ELEMENTOS"+
    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_GRUPO )"+
    "    ) AS NOM_GRUPO "+
    ",    ( SELECT NOM_FUNCIONAL"+
    "    FROM CENBDE_V_ELEMENTOS"+
    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_CENTRAL )"+
    "    ) AS NOM_CENTRAL"+
    ",    PRUEBA"+
    ",    decode (? , 1, CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_REALIZADA, ? ),0, FEC_HOR_REALIZADA) AS FEC_HOR_REALIZADA"+
    
    ",    decode (? , 1, CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_PUBLICADA, ? ),0, FEC_HOR_PUBLICADA) AS FEC_HOR_PUBLICADA "+

    ",    ESCAL_INF_MIN"+
    ",    COMENT_ESCAL_INF_MIN"+
    ",    VAR_POT_MAX"+
    ",    APLICA_VAR_CARGA_EXP"+
    ",    BANDA_POT_DESDE"+
    ",    BANDA_POT_HASTA"+
    ",    POTENCIA_AUXIL"+
    ",    DECODE((SELECT REVISION FROM CENOPE_PAFU_CICLOS PAFU WHERE PAFU.ID_PAFU_CICLOS = (SELECT MAX(ID_PAFU_CICLOS) FROM CENOPE_PAFU_CICLOS CI"+
    "    WHERE CI.COD_GRUPO = CICLOS.COD_GRUPO)), NULL, -1,"+
    "    (SELECT REVISION FROM CENOPE_PAFU_CICLOS PAFU WHERE PAFU.ID_PAFU_CICLOS = (SELECT MAX(ID_PAFU_CICLOS) FROM CENOPE_PAFU_CICLOS CI"+
    "    WHERE CI.COD_GRUPO = CICLOS.COD_GRUPO))) AS REVISION"+
            
    ",    decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (FEC_HOR_APLICACION, ? ), 'hh24:mi' ), 0, TO_CHAR (FEC_HOR_APLICACION, 'hh24:mi' )) AS HORA_APLICACION"+
        
    "   FROM CENOPE_PAFU_CICLOS CICLOS "+
    ",    CENBDT_V_USUARIOS A"+
    "   WHERE ID_PAFU_CICLOS = ? "+
    "   AND    A.CODIGO ( + ) = COD_USU_RESP";
    
    // Swaps each LAN_i18N marker for the user's upper-cased language before the text is prepared.
    sQueryDatosCiclos = replaceLanguage( sQueryDatosCiclos, "LAN_i18N", strLanguageUser );
    // Every statement uses the caller's browse mode with read-only concurrency, and a JDBC max
    // rows value of 0 means no row limit.
    psDatosCiclos = conndbcenope.prepareStatement(sQueryDatosCiclos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psDatosCiclos.setMaxRows(0);

     // Reads one characteristic value for an element through its inventory id; the parameter table
     // is filtered by COD_CLAVE. The next three queries have the same shape and differ only in
     // that key.
     String sQueryPotBru =
        "SELECT A.VALOR_CARACTERISTICA "+
        "  FROM CENBDE_VALOR_CARAC_TIPO A, "+
        "  	 CENBDE_V_ELEMENTOS B, "+
        "  	 CENBDT_REF_COD_PARAM C "+
        "  WHERE A.ID_SECUENCIAL_INVENTARIO = B.ID_SECUENCIAL_INVENTARIO "+
        "  AND B.ID_SECUENCIAL_ELEMENTOS = ? "+
        "  AND A.ID_TIPO_RESTO = TO_NUMBER(C.CODIGO) "+
        "  AND C.COD_CLAVE = 115";
        sQueryPotBru = replaceLanguage( sQueryPotBru, "LAN_i18N", strLanguageUser );
        psPotBru = conndbcenope.prepareStatement(sQueryPotBru, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psPotBru.setMaxRows(0);

        // Same as the previous query except for the COD_CLAVE value.
        String sQueryPotNet =
        "SELECT A.VALOR_CARACTERISTICA "+
        "  FROM CENBDE_VALOR_CARAC_TIPO A, "+
        "  	 CENBDE_V_ELEMENTOS B, "+
        "  	 CENBDT_REF_COD_PARAM C "+
        "  WHERE A.ID_SECUENCIAL_INVENTARIO = B.ID_SECUENCIAL_INVENTARIO "+
        "  AND B.ID_SECUENCIAL_ELEMENTOS = ? "+
        "  AND A.ID_TIPO_RESTO = TO_NUMBER(C.CODIGO) "+
        "  AND C.COD_CLAVE = 110";
        sQueryPotNet = replaceLanguage( sQueryPotNet, "LAN_i18N", strLanguageUser );
        psPotNet = conndbcenope.prepareStatement(sQueryPotNet, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psPotNet.setMaxRows(0);

        // Same as the previous query except for the COD_CLAVE value.
        String sQueryTenNom =
        "SELECT A.VALOR_CARACTERISTICA "+
        "  FROM CENBDE_VALOR_CARAC_TIPO A, "+
        "  	 CENBDE_V_ELEMENTOS B, "+
        "  	 CENBDT_REF_COD_PARAM C "+
        "  WHERE A.ID_SECUENCIAL_INVENTARIO = B.ID_SECUENCIAL_INVENTARIO "+
        "  AND B.ID_SECUENCIAL_ELEMENTOS = ? "+
        "  AND A.ID_TIPO_RESTO = TO_NUMBER(C.CODIGO) "+
        "  AND C.COD_CLAVE = 116";
        sQueryTenNom = replaceLanguage( sQueryTenNom, "LAN_i18N", strLanguageUser );
        psTenNom = conndbcenope.prepareStatement(sQueryTenNom, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psTenNom.setMaxRows(0);

        // Same as the previous query except for the COD_CLAVE value.
        String sQueryMinTec =
        "SELECT A.VALOR_CARACTERISTICA "+
        "  FROM CENBDE_VALOR_CARAC_TIPO A, "+
        "  	 CENBDE_V_ELEMENTOS B, "+
        "  	 CENBDT_REF_COD_PARAM C "+
        "  WHERE A.ID_SECUENCIAL_INVENTARIO = B.ID_SECUENCIAL_INVENTARIO "+
        "  AND B.ID_SECUENCIAL_ELEMENTOS = ? "+
        "  AND A.ID_TIPO_RESTO = TO_NUMBER(C.CODIGO) "+
        "  AND C.COD_CLAVE = 114";
        sQueryMinTec = replaceLanguage( sQueryMinTec, "LAN_i18N", strLanguageUser );
        psMinTec = conndbcenope.prepareStatement(sQueryMinTec, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psMinTec.setMaxRows(0);


        // Reads the TA columns for one cycle id; the query sets no row order.
        String sQueryTa =
        "SELECT TA_TG_MFRIA, TA_TG_FRIA, TA_TG_TEMP, TA_TG_CAL, "+
        "  	 TA_TV_MFRIA, TA_TV_FRIA, TA_TV_TEMP, TA_TV_CAL "+
        "  FROM CENOPE_PAFU_CICLOS_TA "+
        "  WHERE ID_PAFU_CICLOS = ?";
        sQueryTa = replaceLanguage( sQueryTa, "LAN_i18N", strLanguageUser );
        psTa = conndbcenope.prepareStatement(sQueryTa, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psTa.setMaxRows(0);

        // Hourly rows for one cycle, ordered by ID_HORA. The power and energy columns come back as
        // 0 instead of null, but POT_DESACOPLAR and ENE_DESACOPLAR are not wrapped in NVL and may
        // be null.
        String sQueryEa =
        "SELECT ID_PAFU_CICLOS_EA, OPTIMIST_LOCK, ID_HORA, NVL(POT_AMF,0) AS POT_AMF, NVL(POT_AF,0) AS POT_AF, NVL(POT_AT,0) AS POT_AT, NVL(POT_AC,0) AS POT_AC, NVL(ENE_AMF,0) AS ENE_AMF, NVL(ENE_AF,0) AS ENE_AF, NVL(ENE_AT,0) AS ENE_AT, NVL(ENE_AC,0) AS ENE_AC, NVL(ENE_MT_AMF,0) AS ENE_MT_AMF, NVL(ENE_MT_AF,0) AS ENE_MT_AF, NVL(ENE_MT_AT,0) AS ENE_MT_AT, NVL(ENE_MT_AC,0) AS ENE_MT_AC, "+
        "  	 POT_DESACOPLAR, ENE_DESACOPLAR "+
        "  FROM CENOPE_PAFU_CICLOS_EA "+
        "  WHERE ID_PAFU_CICLOS = ? "+
        "  ORDER BY ID_HORA ASC";
        sQueryEa = replaceLanguage( sQueryEa, "LAN_i18N", strLanguageUser );
        psEa = conndbcenope.prepareStatement(sQueryEa, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psEa.setMaxRows(0);

        // Reads VC_A_SUBIR and VC_A_BAJAR for one cycle id.
        String sQueryVc =
        "SELECT VC_A_SUBIR, VC_A_BAJAR "+
        "  FROM CENOPE_PAFU_CICLOS_VC "+
        "  WHERE ID_PAFU_CICLOS = ?";
        sQueryVc = replaceLanguage( sQueryVc, "LAN_i18N", strLanguageUser );
        psVc = conndbcenope.prepareStatement(sQueryVc, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psVc.setMaxRows(0);

        // Reads the step rows of one cycle; without an ORDER BY, their order is whatever the
        // database returns.
        String sQueryEscalones =
        "SELECT ID_PAFU_ESCALONES_CICLOS,"+
        "    OPTIMIST_LOCK,"+
        "    ID_PAFU_CICLOS,"+
        "    NUM_POT_NETA,"+
        "    DES_COND_FUNCIONAMIENTO "+
        "  FROM CENOPE_PAFU_ESCALONES_CICLOS "+
        "  WHERE ID_PAFU_CICLOS = ?";
        sQueryEscalones = replaceLanguage( sQueryEscalones, "LAN_i18N", strLanguageUser );
        psEscalones = conndbcenope.prepareStatement(sQueryEscalones, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psEscalones.setMaxRows(0);

         // Unlike the cycle queries, this one is keyed by an element id (ID_SECUENCIAL_ELEMENTOS).
         String sQueryPreaviso =
            "SELECT ID_PAFU_PREAVISO, PREAVISO, TIPO_ARRANQUE, OPTIMIST_LOCK "+
            "  FROM CENOPE_PAFU_CC_PREAVISO "+
            "  WHERE ID_SECUENCIAL_ELEMENTOS = ?";
            sQueryPreaviso = replaceLanguage( sQueryPreaviso, "LAN_i18N", strLanguageUser );
            psPreaviso = conndbcenope.prepareStatement(sQueryPreaviso, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            psPreaviso.setMaxRows(0);
  }

  /**
   * Replaces every occurrence of a substring with another one.
   * <P>
   *
   * @param aInput String, input text
   * @param aOldPattern String, substring to be replaced
   * @param aNewPattern String, substitution substring pattern
   * @return String, text with all occurrences replaced
   */
  public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern must return early: indexOf("", k) returns k, so startIdx would never
    // advance and the loop would never end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Scans left to right and skips past each match, so matches never overlap. For example,
    // replacing "aa" in "aaa" with "b" matches at 0, moves startIdx to 2, finds nothing more and
    // yields "ba".
    while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ){
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    // Copies the text after the last match; if nothing matched, this is the whole input.
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Returns false, with the reason in strError, when the pool cannot supply a connection. It
   * returns true without doing anything when a caller's connection is in use.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        // A pooled connection that is still held is reused instead of requesting a second one.
        if (conndbcenope == null) {
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_CICLOS");
        }
      }
      catch (Exception excp) {
        // Every exception from the pool is caught and turned into a false result, leaving the
        // caller to raise the error.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Gives a pooled connection back and reports false if the pool throws. With a caller's
   * connection it does nothing, so that connection is never closed or freed here.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
                refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_DATOS_CICLOS", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection threw, so the next openConnections always requests a new
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Binds and runs the ten queries in index order. It assumes prepare has just created every
   * statement.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vQueryArgument = null;

      Vector vResultSetAux = new Vector(10);
      Vector vResultSetDatosCiclos = null;
      Vector vResultSetPotBru = null;
      Vector vResultSetPotNet = null;
      Vector vResultSetTenNom = null;
      Vector vResultSetMinTec = null;
      Vector vResultSetTa = null;
      Vector vResultSetEa = null;
      Vector vResultSetVc = null;
      Vector vResultSetEscalones = null;
      Vector vResultSetPreaviso = null;
      vQueryArgument = (Vector) vArguments.get(0);
      // Block 0 must have three entries: index 0 is the cycle id, index 1 is the date conversion
      // parameter and index 2 is the DECODE flag.
      if (vQueryArgument.size() != 3) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      // Each decode takes argument 2 as its flag and argument 1 as the date conversion parameter; the last one is the cycle id
      psDatosCiclos.setLong(1, new Double((String)vQueryArgument.get(2)).longValue());
      psDatosCiclos.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
      psDatosCiclos.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
      psDatosCiclos.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
      psDatosCiclos.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());
      psDatosCiclos.setLong(6, new Double((String)vQueryArgument.get(1)).longValue());
      psDatosCiclos.setLong(7, new Double((String)vQueryArgument.get(2)).longValue());
      psDatosCiclos.setLong(8, new Double((String)vQueryArgument.get(1)).longValue());

      psDatosCiclos.setLong(9, new Double((String)
vQueryArgument.get(2)).longValue());
      psDatosCiclos.setLong(10, new Double((String)vQueryArgument.get(1)).longValue());

      psDatosCiclos.setLong(11, new Double((String)vQueryArgument.get(2)).longValue());
      psDatosCiclos.setLong(12, new Double((String)vQueryArgument.get(1)).longValue());

      // Each numeric argument is a String parsed as a Double and then truncated toward zero, so
      // "42" binds 42 and "42.9" also binds 42. A non-numeric string throws NumberFormatException,
      // which is reported with code -2.
      psDatosCiclos.setLong(13, new Double((String)vQueryArgument.get(0)).longValue());

      // Stores the name and ResultSet pair at the index that getResultSet uses for this name.
      vResultSetDatosCiclos = new Vector(2);
      vResultSetDatosCiclos.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS");
      vResultSetDatosCiclos.add(1, psDatosCiclos.executeQuery());
      vResultSetAux.add(0, vResultSetDatosCiclos);

      vQueryArgument = (Vector) vArguments.get(1);
      // Each of the remaining nine blocks must hold exactly one value; otherwise execution stops
      // with code 1.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      // Blocks 1 to 4 are bound as the raw String, without the numeric parsing used for the other
      // blocks.
      psPotBru.setString(1, (String) vQueryArgument.get(0));

      vResultSetPotBru = new Vector(2);
      vResultSetPotBru.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_POT_BRU");
      vResultSetPotBru.add(1, psPotBru.executeQuery());
      vResultSetAux.add(1, vResultSetPotBru);

      vQueryArgument = (Vector) vArguments.get(2);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      psPotNet.setString(1, (String) vQueryArgument.get(0));

      vResultSetPotNet = new Vector(2);
      vResultSetPotNet.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_POT_NET");
      vResultSetPotNet.add(1, psPotNet.executeQuery());
      vResultSetAux.add(2, vResultSetPotNet);

      vQueryArgument = (Vector) vArguments.get(3);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      psTenNom.setString(1, (String) vQueryArgument.get(0));

      vResultSetTenNom = new Vector(2);
      vResultSetTenNom.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_TEN_NOM");
      vResultSetTenNom.add(1, psTenNom.executeQuery());
      vResultSetAux.add(3, vResultSetTenNom);

      vQueryArgument = (Vector) vArguments.get(4);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      psMinTec.setString(1, (String) vQueryArgument.get(0));

      vResultSetMinTec = new Vector(2);
      vResultSetMinTec.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_MIN_TEC");
      vResultSetMinTec.add(1, psMinTec.executeQuery());
      vResultSetAux.add(4, vResultSetMinTec);

      vQueryArgument = (Vector) vArguments.get(5);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      // The TA, EA, VC and step queries each take a cycle id, parsed to a long the same way as in
      // block 0.
      psTa.setLong(1, new Double((String)
vQueryArgument.get(0)).longValue());

      vResultSetTa = new Vector(2);
      vResultSetTa.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_TA");
      vResultSetTa.add(1, psTa.executeQuery());
      vResultSetAux.add(5, vResultSetTa);

      vQueryArgument = (Vector) vArguments.get(6);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      psEa.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      vResultSetEa = new Vector(2);
      vResultSetEa.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_EA");
      vResultSetEa.add(1, psEa.executeQuery());
      vResultSetAux.add(6, vResultSetEa);

      vQueryArgument = (Vector) vArguments.get(7);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      psVc.setLong(1, new Double((String)
vQueryArgument.get(0)).longValue());

      vResultSetVc = new Vector(2);
      vResultSetVc.add(0, "CENOPE_QRY_PAFU_DATOS_CICLOS_VC");
      vResultSetVc.add(1, psVc.executeQuery());
      vResultSetAux.add(7, vResultSetVc);

      vQueryArgument = (Vector) vArguments.get(8);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
              }
      psEscalones.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      vResultSetEscalones = new Vector(2);
      vResultSetEscalones.add(0, "CENOPE_QRY_PAFU_DATOS_ESCALONES_CICLOS");
      vResultSetEscalones.add(1, psEscalones.executeQuery());
      vResultSetAux.add(8, vResultSetEscalones);

      vQueryArgument = (Vector) vArguments.get(9);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // The element id for the notice query is parsed to a long, unlike the element ids of blocks
      // 1 to 4.
      psPreaviso.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      vResultSetPreaviso = new Vector(2);
      vResultSetPreaviso.add(0, "CENOPE_QRY_PAFU_CC_PREAVISO");
      vResultSetPreaviso.add(1, psPreaviso.executeQuery());
      vResultSetAux.add(9, vResultSetPreaviso);
      // Results are published only after all ten queries have run. If a query fails midway,
      // vResultSet keeps its earlier value, and any statements already prepared stay open until
      // the next closeStatements.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      // Database errors while binding or executing are reported with code -1.
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      // Any other failure, such as a bad number, a non-String argument or a ResultSet cast error,
      // is reported with code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
