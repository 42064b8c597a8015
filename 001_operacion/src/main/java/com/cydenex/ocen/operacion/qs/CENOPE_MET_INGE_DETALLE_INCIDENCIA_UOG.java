/*
 * Looks up one record of CENOPE_INGE_INCIDENCIAS through five read-only Oracle queries on one
 * connection: a column-metadata lookup, the record with its detail rows, its latest comment, its
 * groups and its time segments. The record, group and segment queries can be limited to a subtree
 * of CENBDE_ELEMENTOS. Arguments come from init or from the execute overload with a method name.
 * Execute then closes earlier statements, prepare opens the connection and prepares the five
 * statements with the user's language spliced in, and executeQuerys binds each argument block and
 * runs the queries in order. The open result sets are kept as name/ResultSet pairs and read back
 * with getResultSet or getResults, and closeStatements closes them and returns a pooled
 * connection. The strError field is a shared error buffer that closeStatements, openConnections
 * and closeConnections each reset before filling.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Its fields are unsynchronized and overwritten by each execute, so one instance serves one caller
 * at a time and holds at most one set of five statements and result sets.
 */
public class CENOPE_MET_INGE_DETALLE_INCIDENCIA_UOG implements isf.domain.gcqs.IExecutorMethod {

  /**
   * Collects one "Msg=..." line per failure, separated by CRLF; it is reset at the start of
   * closeStatements, openConnections and closeConnections, so it describes only the latest of
   * these calls.
   */
  private String      strError           = null;
  private String      strMethodName      = null;
  /**
   * Five argument blocks, one Vector of Strings per query in query order; the expected block sizes
   * are 2, 3, 1, 3 and 3.
   */
  private Vector      vArguments         = null;
  /**
   * Null until the first successful executeQuerys; after that it is a Vector of five two-element
   * Vectors, each holding the query name at index 0 and its open ResultSet at index 1, in query
   * order 0 to 4.
   */
  private Vector      vResultSet         = null;

  /**
   * Becomes true once a caller supplies a connection and is never reset; while true,
   * openConnections and closeConnections leave conndbcenope untouched, so the caller owns and
   * closes that connection.
   */
  private boolean     bSetConnection     = false;
  /**
   * Upper-cased language code with single quotes doubled, spliced into the SQL text wherever
   * LAN_i18N appears.
   */
  private String      strLanguageUser    = null;

/**
 * ps0 to ps4 hold the prepared statement for the query with the same index; each execute recreates
 * them and closeStatements sets them to null.
 */
private PreparedStatement ps0 = null;
private PreparedStatement ps1 = null;
private PreparedStatement ps2 = null;
private PreparedStatement ps3 = null;
private PreparedStatement ps4 = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();


    /**
     * Either taken from the pool by openConnections or supplied through setConnection; all five
     * statements are prepared on it.
     */
    private Connection conndbcenope = null;


  public void init(String strMethodName, Vector vArguments, long userId,
                   String strUserName, long profileId, String strLanguageUser,
                   String strCountryUser) {
    this.strMethodName = strMethodName;
    // Doubling quotes keeps the value a valid SQL literal once it replaces LAN_i18N inside quotes,
    // e.g. es becomes ES, so 'LAN_i18N' becomes 'ES'; a null language throws NullPointerException
    // here.
    this.strLanguageUser = strLanguageUser.toUpperCase().replace("'", "''");
    this.vArguments = vArguments;
  }

  /**
   * A null argument is ignored and the current connection stays in place.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // This runs before bSetConnection is set, so a connection fetched earlier from the pool is
      // still handed back; once the flag is true, later closes leave the new connection alone.
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * Returns five zeros, one per query in query order, matching the setMaxRows(0) that prepare
   * gives each statement, which in JDBC means no row limit.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(5);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));
    vMaxNumberOfRecords.add(4, new Integer(0));
    return vMaxNumberOfRecords;
  }

     /**
      * Maps each query name to its fixed position in vResultSet and returns the ResultSet at index
      * 1 of that pair; the name must match exactly, including case. Calling this before a
      * successful execute throws NullPointerException because vResultSet is still null, and an
      * unknown name throws NameNotFoundException with code 13.
      */
     public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
       if (strQueryName.equals("CENOPE_QRY_COMUN_COLUMN_DB")) {
         return (java.sql.ResultSet) ( (java.util.Vector) vResultSet.get(0)).get(1);
       }
       else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_UOG")) {
         return (java.sql.ResultSet) ( (java.util.Vector) vResultSet.get(1)).get(1);
       }
       else if (strQueryName.equals("CENOPE_QRY_INGE_COMENT_DET")) {
         return (java.sql.ResultSet) ( (java.util.Vector) vResultSet.get(2)).get(1);
       }
       else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR_UOG")) {
         return (java.sql.ResultSet) ( (java.util.Vector) vResultSet.get(3)).get(1);
       }
       else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR_UOG")) {
         return (java.sql.ResultSet) ( (java.util.Vector) vResultSet.get(4)).get(1);
       }

       else {
         throw new isf.domain.gcqs.NameNotFoundException(13L,
             strQueryName);
       }
     }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    // Defaults to a forward-only result set type, so each result set is read once from start to
    // end.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Like the overload taking a method name, this one closes earlier statements before preparing
   * new ones.
   */
  public boolean execute(int resultSetType) throws isf.util.GcqsQuerySystemException {
    try {
      // Closing earlier statements also closes the result sets they produced, so results from an
      // earlier execute cannot be read after this call; it also returns a pooled connection, which
      // prepare then fetches again.
      this.closeStatements();
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex){
      // Rethrown unchanged so its own error code, such as 1 or 6, is not replaced by the -1 used
      // for SQL errors.
      throw ex;
    }
    catch(java.sql.SQLException ex) {
      // SQL errors from closing, opening or preparing arrive here and are reported with code -1
      // and the driver's message.
      throw new isf.util.GcqsQuerySystemException( -1L, ex.toString());
    }
  }

  public boolean execute(String strMethodName, Vector arrayArguments) throws
      isf.util.GcqsQuerySystemException {
    return execute(strMethodName, arrayArguments, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethodName, Vector arrayArguments,
                         int resultSetType) throws isf.util.GcqsQuerySystemException {
    try {
      this.closeStatements();
      // These are stored before prepare because prepare checks the size of vArguments and
      // executeQuerys reads its blocks; a failed call still leaves the new values in place.
      this.strMethodName = strMethodName;
      this.vArguments = arrayArguments;
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex){
      throw ex;
    }
    catch(java.sql.SQLException ex) {
      throw new isf.util.GcqsQuerySystemException( -1L, ex.toString());
    }
  }

  /**
   * Returns the field itself, null before the first successful execute; each entry is a
   * name/ResultSet pair laid out as described for vResultSet.
   */
  public Vector getResults() {
    return this.vResultSet;
  }

  /**
   * The owner calls this after reading results, since the statements and any pooled connection
   * otherwise stay open. Each statement is closed in its own try so one failure does not stop the
   * others, and the error text is collected in strError.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

      try {
        if (ps0 != null) { ps0.close(); }
      }
      catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
            "\r\n";
        bError = true;
      }
      // Nulled outside the try, so a statement whose close threw is not closed again on the next
      // call.
      ps0 = null;

      try {
        if (ps1 != null) { ps1.close(); }
      }
      catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
            "\r\n";
        bError = true;
      }
      ps1 = null;

      try {
        if (ps2 != null) { ps2.close(); }
      }
      catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
            "\r\n";
        bError = true;
      }
      ps2 = null;

      try {
        if (ps3 != null) { ps3.close(); }
      }
      catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
            "\r\n";
        bError = true;
      }
      ps3 = null;

      try {
        if (ps4 != null) { ps4.close(); }
      }
      catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
            "\r\n";
        bError = true;
      }
      ps4 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      // The message lists statement errors first, then any connection error.
      throw new SQLException(strError);
    }
  }

  /**
   * Requires exactly five argument blocks, one per query, and checks this before any connection is
   * taken; a mismatch throws code 6. If opening fails, the error text collected in strError
   * becomes the SQLException message.
   */
  private void prepare (int resultSetType) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

    if (vArguments.size()!=5) {
      throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Query 0 takes a table name and then a column name and returns matching rows of Oracle's
    // ALL_TAB_COLUMNS view, which lists columns visible to the current user; the text contains no
    // LAN_i18N, so replaceLanguage returns it unchanged.
    String sQueryToken0 = "SELECT OWNER , TABLE_NAME , COLUMN_NAME , DATA_TYPE , DATA_PRECISION , DATA_SCALE"
	+"   FROM ALL_TAB_COLUMNS"
	+"   WHERE "
	+"/*OWNER = 'CENOPE_ADMINIS' AND */"
	+"   TABLE_NAME = ?"
	+" "
	+"   AND    COLUMN_NAME = ?";
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
    // Concurrency is read-only for all five statements; only the result set type varies, and it
    // comes from the execute call.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, resultSetType, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC, so every matching row is returned.
    ps0.setMaxRows(0);

    // Query 1 binds six placeholders in text order: the record id counted in NUM_GRUPOS, the root
    // selector three times (? = 1, TO_NUMBER(?), ? <> 1), the record id again and the filter
    // switch (0 = ?). With a root selector of 1, the GRUPOS tree starts at every element of type
    // ARE; any other value starts at that element id alone. A switch of 0 turns the group filter
    // off, so all detail rows of the record qualify.
    String sQueryToken1 = "SELECT UNIQUE A.ID_INGE_INCIDENCIA,"
                 +"    A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\","
                 +"    (SELECT NOM_FUNCIONAL"
                 +"    FROM CENBDE_V_ELEMENTOS"
                 +"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO)"
                 +"    ) AS \"DES_CENTRAL\","
                 +"    A.COD_USU_SOLICITUD,"
                 +"    (SELECT C.DESCRIPCION"
                 +"    FROM CENBDT_V_USUARIOS C"
                 +"    WHERE A.COD_USU_SOLICITUD = C.CODIGO(+)"
                 +"    ) AS \"DES_USU_SOLICITUD\","
                 +"    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD,"
                 +"    A.ID_INGE_ESTADO,"
                 +"    (SELECT CENBDT_TRASLATE_TEXT (J.DES_ESTADO, 'LAN_i18N')"
                 +"    FROM CENOPE_INGE_ESTADOS J"
                 +"    WHERE A.ID_INGE_ESTADO = J.ID_INGE_ESTADO"
                 +"    ) AS \"DES_ESTADO\","
                 +"    A.ID_INGE_REL_MOTIVO_TIPOGR,"
                 +"    CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS \"des_cort_motivos\","
                 +"    A.COD_REPOS,"
                 +"    CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES,"
                 +"    NVL (A.FEC_HOR_INI_REPOS_TS, TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS') ) AS FEC_HOR_INI_REPOS,"
                 +"    NVL (A.FEC_HOR_FIN_REPOS_TS, TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS') ) AS FEC_HOR_FIN_REPOS,"
                 +"    NVL (A.NUM_MIN_REP_EMERG, -1) AS NUM_MIN_REP_EMERG,"
                 +"    A.FEC_HOR_INI_TS AS FEC_HOR_INI,"
                 +"    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN,"
                 +"    A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV,"
                 +"    A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV,"
                 +"    A.IND_VM_DIARIA,"
                 +"    A.IND_VM_INTRADIARIA,"
                 +"    A.IND_VM_SECUNDARIA,"
                 +"    A.IND_VM_DESVIOS,"
                 +"    A.IND_VM_TERCIARIA,"
                 +"    A.COD_MARGEN_SUST,"
                 +"    CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N')AS \"des_cort_sustitucion\","
                 +"    A.COD_NOTA,"
                 +"    CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS \"des_cort_nota\","
                 +"    A.COD_LIMITACION,"
                 +"    CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS \"des_cort_limitacion\","
                 +"    A.DES_TRABAJO_A_REALIZAR,"
                 +"    A.OPTIMIST_LOCK,"
                 +"    A.ID_CAUSA,"
                 +"    (SELECT CENBDT_TRASLATE_TEXT(K.DESCRIPCION,'LAN_i18N')"
                 +"    FROM CENOPE_COMUN_CAUSA K"
                 +"    WHERE A.ID_CAUSA = K.ID_CAUSA(+)"
                 +"    ) AS DES_CAUSA,"
                 +"    (SELECT CENBDT_TRASLATE_TEXT(K.CODIGO,'LAN_i18N')"
                 +"    FROM CENOPE_COMUN_CAUSA K"
                 +"    WHERE A.ID_CAUSA = K.ID_CAUSA(+)"
                 +"    ) AS COD_CAUSA,"
                 +"    (SELECT L.COD_MODO_FUNCIONAM"
                 +"    FROM CENOPE_INGE_FUNCION_GRUPO L"
                 +"    WHERE A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA(+)"
                 +"    ) AS \"cod_modo_funcionam\","
                 +"    A.COD_MOTIVACION,"
                 +"    NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') , CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION,"
                 +"    (SELECT COUNT (ID_INGE_INCIDENCIA)"
                 +"    FROM CENOPE_INGE_DETALLE"
                 +"    WHERE ID_INGE_INCIDENCIA = ?"
                 +"    ) AS NUM_GRUPOS,"
                 +"    (SELECT CAU.CDM"
                 +"    FROM CENOPE_COMUN_CAUSA CAU,"
                 +"    CENOPE_DEGE_DESCARGOS DEGE"
                 +"    WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA"
                 +"    AND DEGE.ID_DEGE_DESCARGO ="
                 +"    (SELECT DET_DEGE.ID_DEGE_DESCARGO"
                 +"    FROM CENOPE_DEGE_INGE_REL REL,"
                 +"    CENOPE_DEGE_DETALLE DET_DEGE"
                 +"    WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE"
                 +"    AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE"
                 +"    AND ROWNUM = 1"
                 +"    )"
                 +"    ) AS CDM,"
                 +"    (SELECT DEGE_CDM.ID_DEGE_CDM"
                 +"    FROM CENOPE_DEGE_INGE_REL INGE_REL,"
                 +"    CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM,"
                 +"    CENOPE_DEGE_DETALLE DET_DEGE"
                 +"    WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                 +"    AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE"
                 +"    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO"
                 +"    ) AS CDM_DEGE,"
                 +"    (SELECT COUNT(*)"
                 +"    FROM CENOPE_INGE_REL_INGE REL_INGE"
                 +"    WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA"
                 +"    ) AS INGE_ASOC,"
                 +"    DECODE(NVL("
                 +"    (SELECT COUNT(*)"
                 +"    FROM CENOPE_DEGE_INGE_REL INGE_REL,"
                 +"    CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM,"
                 +"    CENOPE_DEGE_DETALLE DET_DEGE"
                 +"    WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                 +"    AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE"
                 +"    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM"
                 +"    ), 0), 0, 0, 1) AS ORIG_DEGE_CDM,"
                 +"    DET.ID_INGE_DETALLE AS ID_INGE_DETALLE,"
                 +"    DECODE(NVL("
                 +"    (SELECT COUNT(REL.ID_DEGE_DETALLE)"
                 +"    FROM CENOPE_DEGE_INGE_REL REL,"
                 +"    CENOPE_INGE_DETALLE DET"
                 +"    WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA"
                 +"    AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE"
                 +"    ), 0), 0, 0, 1) AS ORIG_DEGE,"
                 +"    A.NOTA_EJERCICIO AS NOTA,"
                 +"    A.FEC_NOTA_TS AS FEC_NOTA,"
                 +"    A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,"
                 +"    A.COD_NATURALEZA,"
                 +"    A.COD_TIPO_INTERVENCION,"
                 +"    A.COD_CARACTERIZACION,"
                 +"    DECODE(A.EQUIPO_PRINCIPAL, NULL, '',"
                 +"    (SELECT ELEM.NOM_FUNCIONAL"
                 +"    FROM CENBDE_ELEMENTOS ELEM"
                 +"    WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL"
                 +"    )) AS EQUIPO,"
                 +"    NVL(A.ONS, 0) AS ONS,"
                 +"    NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL,"
                 +"    A.COD_REPOS_EMERG,"
                 +"    A.EQUIPO_PRINCIPAL AS COD_EQUIPO,"
                 +"    NVL(A.RELEVANTE, 0) AS RELEVANTE,"
                 +"    NVL("
                 +"    (SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA"
                 +"    ), '') AS TIPO_CAUSA,"
                 +"    ROUND("
                 +"    (SELECT SUM(ENE_INDISPONIBLE)"
                 +"    FROM CENOPE_INGE_TRAMOS"
                 +"    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                 +"    ),"
                 +"    (SELECT valor"
                 +"    FROM cenbdt_global_cte"
                 +"    WHERE global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE'"
                 +"    )) AS ENE_INDISP,"
                 +"    CENBDT_TRASLATE_VIEWID('O8F', 'DES',"
                 +"    (SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA"
                 +"    ) , 'LAN_i18N') AS DES_TIPO_CAUSA,"
                 +"    A.IND_INTERRUPCION,"
                 +"    A.COD_TIPO_INTERRUPCION,"
                 +"    CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION,"
                 +"    A.NEOMANTE"
                 +"   FROM CENOPE_INGE_DETALLE DET,"
                 +"    CENOPE_INGE_INCIDENCIAS A,"
                 +"    CENOPE_INGE_REL_MOTIVO_TIPOGR H,"
                 +"    (SELECT ID_SECUENCIAL_ELEMENTOS"
                 +"    FROM CENBDE_ELEMENTOS"
                 +"    WHERE NUM_NIVEL <"
                 +"    (SELECT TO_NUMBER (VALOR)"
                 +"    FROM CENBDT_GLOBAL_CTE"
                 +"    WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO'"
                 +"    )"
                 +"    START WITH ID_SECUENCIAL_ELEMENTOS IN"
                 +"    (SELECT ID_SECUENCIAL_ELEMENTOS"
                 +"    FROM CENBDE_ELEMENTOS B"
                 +"    WHERE B.COD_TIPO_ELEMENTO = 'ARE'"
                 +"    AND ? = 1"
                 +"    UNION"
                 +"    SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS"
                 +"    FROM DUAL"
                 +"    WHERE ? <> 1"
                 +"    )"
                 +"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"
                 +"    ) GRUPOS"
                 +"   WHERE DET.ID_INGE_INCIDENCIA = ?"
                 +"   AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"
                 +"   AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR(+)"
                 +"   AND ( 0 = ?"
                 +"   OR DET.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )";
    // Every LAN_i18N is replaced, including those inside translation function arguments. In the
    // returned rows, a missing reposition start or end comes back as 1900/01/01 00:00:00 and a
    // missing NUM_MIN_REP_EMERG as -1, while ORIG_DEGE and ORIG_DEGE_CDM are 0/1 flags made from
    // counts by DECODE.
    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);
    // GRUPOS is joined with no join condition, so with the switch at 0 each row repeats once per
    // GRUPOS row and UNIQUE (Oracle's DISTINCT) collapses the copies; the same holds for queries 3
    // and 4. If GRUPOS is empty, for example when no root passes the NUM_NIVEL limit, no rows come
    // back even with the switch at 0.
    ps1 = conndbcenope.prepareStatement(sQueryToken1, resultSetType, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);

    // Query 2 takes only the record id and returns the comment rows with the latest
    // FEC_HOR_COMENTARIO_TS for that record; several comments sharing that maximum timestamp all
    // come back, and a record without comments gives no rows.
    String sQueryToken2 = "SELECT"
	+"   a.ID_INGE_COMENTARIO ,"
	+"   a.DES_COMENTARIO"
	+"   FROM"
	+"   CENOPE_INGE_COMENTARIOS a"
	+"   WHERE"
	+"   a.ID_INGE_INCIDENCIA = ?"
	+"   AND FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( b.FEC_HOR_COMENTARIO_TS )"
	+"    FROM CENOPE_INGE_COMENTARIOS b"
	+"    \t WHERE b.ID_INGE_INCIDENCIA = a.id_inge_incidencia )";
    sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", this.strLanguageUser);
    ps2 = conndbcenope.prepareStatement(sQueryToken2, resultSetType, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);

    // Query 3 returns one row per detail (group) of the record, ordered by DES_GRUPO, with five
    // placeholders: the root selector three times, then the record id and the filter switch, as in
    // query 1 but without its leading record id. POT_NOMINAL and POT_DISPONIBLE are truncated, not
    // rounded, to 2 decimals; POT_DISPONIBLE sums all segments of the detail and is NULL when it
    // has none.
    String sQueryToken3 = "SELECT UNIQUE"
	+"   A.ID_INGE_DETALLE ,"
	+"   A.COD_INGE_DETALLE_USU ,"
	+"   A.COD_NODO_ASOCIADO AS COD_GRUPO, "
	+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS"
	+" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" ,"
	+"   TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"
	+"   A.IND_AGRUPACION ,"
	+"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,"
	+"   \t B.COD_MOTIVACION,"
	+"   NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N') , "
	+"   CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION,"
	+"   \t (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS"
	+" WHERE ID_INGE_DETALLE = A.ID_INGE_DETALLE) AS POT_DISPONIBLE,"
	+"   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"
	+" WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"
	+"   START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"
	+"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,"
	+"   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS"
	+" WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"
	+"   START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"
	+"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL"
	+"   FROM"
	+"   CENOPE_INGE_DETALLE A,"
	+"   CENOPE_INGE_INCIDENCIAS B,"
	+"   (SELECT ID_SECUENCIAL_ELEMENTOS"
	+"    FROM CENBDE_ELEMENTOS"
	+"    WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')"
	+"    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
	+"   \t\t \t \t\t\t\t\t\t \t UNION"
	+"   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1"
	+"   \t\t\t\t\t\t\t\t\t )"
	+"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"
	+"   ) GRUPOS"
	+"   WHERE"
	+"   A.ID_INGE_INCIDENCIA = ?"
	+"   AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )"
	+"   AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
	+"   ORDER BY DES_GRUPO";
    sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", this.strLanguageUser);
    ps3 = conndbcenope.prepareStatement(sQueryToken3, resultSetType, ResultSet.CONCUR_READ_ONLY);
    ps3.setMaxRows(0);

    // Query 4 returns one row per time segment of each detail, with the same five placeholders as
    // query 3. Decimals come from the global constant OPE_RELA_NUM_DEC_POT_INGE_DEGE;
    // ENE_INDISPONIBLE is rounded while ENE_INDISPONIBLE_T is truncated, so 1.235 with two
    // decimals gives 1.24 and 1.23. CENOPE_INDISP_COMERCIALES is outer-joined, so segments without
    // such a row still appear, and COD_INDISP is the joined code when CARGAR_CENTRAL is 0, a
    // looked-up code when it is 1, and NULL otherwise.
    String sQueryToken4 = "SELECT UNIQUE"
	+"   B.ID_INGE_DETALLE,"
    +"   A.COD_NODO_ASOCIADO AS COD_GRUPO,"
	+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS"
	+" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO,"
	+"   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL,"
	+"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,"
	+"   B.ID_INGE_TRAMOS,"
	+"   B.FEC_HOR_INI_TS AS FEC_HOR_INI,"
	+"   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN,"
	+"   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE,"
	+"   B.NUM_ORDEN,"
	+"   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR,"
	+"   ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE,"
    +"   (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE"
    +"    C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS"
    +"    AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS )"
    +"    FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD,"
    +"    (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE"
    +"    C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA"
    +"    AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS )"
    +"    FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE,"
	+"   B.ID_INGE_TRAMOS_REPOS,"
	+"   CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION ,"
	+"   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION ,"
	+"   B.ACUERDO_EJECUCION,"
	+"   B.POT_INDISPONIBLE,"
	+"   B.ACUM,"
	+"   B.VAPOR,"
	+"   (SELECT ID_SECUENCIAL_ELEMENTOS"
	+"    FROM CENBDE_ELEMENTOS"
	+"    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"
	+"    AND ROWNUM = 1"
	+"    START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"
	+"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,"
	+"   decode( INGE.CARGAR_CENTRAL, 0, (I.COD_INDISP), 1,"
	+"    (SELECT DISTINCT CENOPE_INDISP_COMERCIALES.COD_INDISP"
	+"    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INDISP_COMERCIALES"
	+"    WHERE"
	+"    TRAMOS.FEC_HOR_INI_TS = B.FEC_HOR_INI_TS"
	+"    AND TRAMOS.FEC_HOR_FIN_TS = B.FEC_HOR_FIN_TS"
	+"    AND TRAMOS.ID_INGE_TRAMOS = CENOPE_INDISP_COMERCIALES.ID_TRAMO"
	+"    AND CENOPE_INDISP_COMERCIALES.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_STATE_CANCEL_INDISP_COM')"
	+"   AND ((CENOPE_INDISP_COMERCIALES.CREATE_DATE_TS = (SELECT MAX(CREATE_DATE_TS)"
	+"    FROM CENOPE_INDISP_COMERCIALES"
	+"    WHERE TRAMOS.ID_INGE_TRAMOS = ID_TRAMO)))"
	+"   AND CENOPE_INDISP_COMERCIALES.ID_ENTIDAD =A.ID_INGE_INCIDENCIA)) AS COD_INDISP,"
	+"   (SELECT NOM_FUNCIONAL"
	+"   FROM CENBDE_ELEMENTOS"
	+"   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"
	+"    AND ROWNUM = 1"
	+"   START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"
	+"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL,"
	+"   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO"
	+"   WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO)"
	+"   AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR,"
	+"   TRUNC( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE_T"
	+"   FROM"
	+"   CENOPE_INGE_DETALLE A,"
	+"   CENOPE_INGE_TRAMOS B,"
	+"   (SELECT ID_SECUENCIAL_ELEMENTOS"
	+"    FROM CENBDE_ELEMENTOS"
	+"    WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')"
	+"    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
	+"    UNION"
	+"    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1"
	+"    )"
	+"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"
	+"   ) GRUPOS,"
	+"   CENOPE_INDISP_COMERCIALES I ,"
	+"   CENOPE_INGE_INCIDENCIAS INGE"
	+"   WHERE"
	+"   A.ID_INGE_INCIDENCIA = ?"
	+"   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE"
	+"   AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )"
	+"   AND INGE.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA"
	+"   AND B.ID_INGE_TRAMOS = I.ID_TRAMO ( + )";
    sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", this.strLanguageUser);
    ps4 = conndbcenope.prepareStatement(sQueryToken4, resultSetType, ResultSet.CONCUR_READ_ONLY);
    ps4.setMaxRows(0);

  }

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; for
	 * example ("A 'LAN_i18N' B 'LAN_i18N'", "LAN_i18N", "ES") gives "A 'ES' B 'ES'". An empty
	 * pattern returns the input unchanged, because indexOf of an empty string matches at startIdx
	 * every time and the loop would never advance. Null arguments throw NullPointerException.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if (aOldPattern.equals("")) {
			return aInput;
		}
		 final StringBuffer result = new StringBuffer();
		 int startIdx = 0;
		 int idxOld = 0;
		 while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			 result.append( aInput.substring(startIdx, idxOld) );
			 result.append( aNewPattern );

			 // Searching continues in aInput after the match, so the inserted replacement text is
			 // never rescanned.
			 startIdx = idxOld + aOldPattern.length();
		 }
		 // Appends the tail after the last match, or the whole input when nothing matched.
		 result.append( aInput.substring(startIdx) );
		 return result.toString();


	}
  /**
   * Takes a pool connection named dbcenope only when the caller supplied none and none is held
   * yet, so repeated calls reuse the same connection. Any exception from the pool is caught, its
   * message stored in strError, and false returned instead of throwing.
   */
  private boolean openConnections() {
  boolean bOk = true;
  strError = new String();

  if (!this.bSetConnection) {
  try {
          if (conndbcenope == null) {
              this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_INGE_DETALLE_INCIDENCIA_UOG");
          }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
    bOk = false;
      }
  }
    return bOk;
  }

  /**
   * Gives a pooled connection back and nulls the field even when freeing threw, so the next
   * openConnections fetches a fresh one; a caller-supplied connection is left alone and true is
   * returned. Because it resets strError, closeStatements saves its own text before calling it.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if (!this.bSetConnection) {
      try {
        if (conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DETALLE_INCIDENCIA_UOG", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Binds and runs the queries strictly in index order; a block of the wrong size stops the run at
   * that query with code 1, and queries already run keep their result sets open until
   * closeStatements closes their statements. Results are gathered in a local vector, so a failed
   * run leaves the previous vResultSet in place.
   */
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{

    try {

      java.util.Vector                vResultSetAux       = new java.util.Vector(5);

            //Query#0
      java.util.Vector vQueryArgument0 = (java.util.Vector) vArguments.get(0);
      if ( vQueryArgument0.size() !=2) {
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Query 0 binds its two values as plain strings, table name then column name, with no
      // numeric parsing.
      ps0.setString(1, (String) vQueryArgument0.get(0));

      ps0.setString(2, (String) vQueryArgument0.get(1));


      java.util.Vector vResultSetQuery0 = new java.util.Vector(2);
      vResultSetQuery0.add(0,"CENOPE_QRY_COMUN_COLUMN_DB");
      vResultSetQuery0.add(1, ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery0);
            //Query#1
      java.util.Vector vQueryArgument1 = (java.util.Vector) vArguments.get(1);
      if ( vQueryArgument1.size() !=3) {
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Numeric arguments arrive as Strings and pass through Double before longValue, so "77" and
      // "77.0" both bind 77 and "77.9" binds 77 by truncation; a non-numeric string throws
      // NumberFormatException, reported with code -2. Block 1 holds root selector, record id and
      // filter switch, and the record id at index 1 feeds placeholders one and five.
      ps1.setLong(1,   new Double((String) vQueryArgument1.get(1)).longValue());

      // With block 1 = ["1234", "77", "1"] the placeholders get 77, 1234, 1234, 1234, 77, 1: the
      // tree starts at element 1234 because 1234 is not 1, and only details under it are kept.
      ps1.setLong(2,   new Double((String) vQueryArgument1.get(0)).longValue());

      ps1.setLong(3,   new Double((String) vQueryArgument1.get(0)).longValue());

      ps1.setLong(4,   new Double((String) vQueryArgument1.get(0)).longValue());

      ps1.setLong(5,   new Double((String) vQueryArgument1.get(1)).longValue());

      ps1.setLong(6,   new Double((String) vQueryArgument1.get(2)).longValue());


      java.util.Vector vResultSetQuery1 = new java.util.Vector(2);
      vResultSetQuery1.add(0,"CENOPE_QRY_INGE_INCIDENCIA_UOG");
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1,vResultSetQuery1);
            //Query#2
      java.util.Vector vQueryArgument2 = (java.util.Vector) vArguments.get(2);
      if ( vQueryArgument2.size() !=1) {
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Block 2 holds only the record id.
      ps2.setLong(1,   new Double((String) vQueryArgument2.get(0)).longValue());


      java.util.Vector vResultSetQuery2 = new java.util.Vector(2);
      vResultSetQuery2.add(0,"CENOPE_QRY_INGE_COMENT_DET");
      vResultSetQuery2.add(1, ps2.executeQuery());
      vResultSetAux.add(2,vResultSetQuery2);
            //Query#3
      java.util.Vector vQueryArgument3 = (java.util.Vector) vArguments.get(3);
      if ( vQueryArgument3.size() !=3) {
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Block 3 uses the same three values as block 1, but its record id at index 1 is bound once,
      // at placeholder four, because this query has no NUM_GRUPOS subquery; block 4 below follows
      // the same layout.
      ps3.setLong(1,   new Double((String) vQueryArgument3.get(0)).longValue());

      ps3.setLong(2,   new Double((String) vQueryArgument3.get(0)).longValue());

      ps3.setLong(3,   new Double((String) vQueryArgument3.get(0)).longValue());

      ps3.setLong(4,   new Double((String) vQueryArgument3.get(1)).longValue());

      ps3.setLong(5,   new Double((String) vQueryArgument3.get(2)).longValue());


      java.util.Vector vResultSetQuery3 = new java.util.Vector(2);
      vResultSetQuery3.add(0,"CENOPE_QRY_INGE_INCIDENCIA_GR_UOG");
      vResultSetQuery3.add(1, ps3.executeQuery());
      vResultSetAux.add(3,vResultSetQuery3);
            //Query#4
      java.util.Vector vQueryArgument4 = (java.util.Vector) vArguments.get(4);
      if ( vQueryArgument4.size() !=3) {
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      ps4.setLong(1,   new Double((String) vQueryArgument4.get(0)).longValue());

      ps4.setLong(2,   new Double((String) vQueryArgument4.get(0)).longValue());

      ps4.setLong(3,   new Double((String) vQueryArgument4.get(0)).longValue());

      ps4.setLong(4,   new Double((String) vQueryArgument4.get(1)).longValue());

      ps4.setLong(5,   new Double((String) vQueryArgument4.get(2)).longValue());


      java.util.Vector vResultSetQuery4 = new java.util.Vector(2);
      vResultSetQuery4.add(0,"CENOPE_QRY_INGE_INCIDENCIA_TR_UOG");
      vResultSetQuery4.add(1, ps4.executeQuery());
      vResultSetAux.add(4,vResultSetQuery4);

      // Assigned only here, after all five queries have run.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(java.sql.SQLException sqlex){
       // Code -1 for driver errors, the same code execute uses.
       throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString());
    }
    catch(isf.util.GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(java.lang.Exception ex) {
      // Code -2 covers any other failure, such as a NumberFormatException from a non-numeric
      // argument or a ClassCastException when a block holds something other than a String.
      throw new isf.util.GcqsQuerySystemException( -2L, ex.toString());
    }
  }

}
