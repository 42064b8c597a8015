/*
 * Loads the detail of one incident record by running eleven read-only SQL queries on a connection
 * from the "dbcenope" pool, or on one the caller supplies. The queries cover general data, state
 * history, comments, linked annotations, linked records and their details, plan texts, corrective
 * actions, antecedent text and list, an antecedent count and a report count. A caller supplies
 * eleven argument blocks through init or the execute overloads. execute closes the previous
 * statements, prepare checks the block count, opens the connection and prepares every statement
 * with the user language pasted in, and executeQuerys binds and runs them in a fixed order,
 * storing name/ResultSet pairs that getResultSet finds by name. closeStatements also hands a pool
 * connection back, so results must be read before the next execute or closeStatements call.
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


public class CENOPE_MET_ININ_DETALLE_INCIDENCIA2  implements IExecutorMethod {

  /**
   * Scratch buffer for error text. openConnections, closeConnections and closeStatements each
   * reset it, and it becomes the message of the SQLException thrown when opening or closing fails.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * One Vector per query, in query order, each holding numeric Strings. Blocks 3 and 6 must hold
   * two values and every other block one, or executeQuerys throws code 1.
   */
  private Vector vArguments = null;
  /**
   * Null until the first run where all queries succeed. After that it holds eleven entries, each a
   * two-element Vector of query name then ResultSet.
   */
  private Vector vResultSet = null;
  /**
   * Once true it is never reset, so the pool is no longer used to open or free the connection for
   * this instance.
   */
  private boolean bSetConnection = false;

  /**
   * Upper-cased language code with quotes doubled. It is pasted as text into the SQL, never bound
   * as a parameter.
   */
  private String strLanguageUser = null;

  /**
   * Statement psN always produces the result at index N. Under JDBC, closing a statement also
   * closes its open ResultSet.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  private PreparedStatement ps3 = null;
  private PreparedStatement ps4 = null;
  private PreparedStatement ps5 = null;
  private PreparedStatement ps6 = null;
  private PreparedStatement ps7 = null;
  private PreparedStatement ps8 = null;
  private PreparedStatement ps9 = null;
  private PreparedStatement ps10 = null;

  /**
   * Shared pool singleton, used only while no connection has been supplied through setConnection.
   */
  private Pool              refPool = Pool.getInstance();
  private Connection        conndbcenope = null;

  /**
   * Only the method name, the language and the arguments are kept. The user id, user name, profile
   * and country are not used by this class, and strLanguage must not be null.
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // The code lands inside quoted literals such as 'LAN_i18N', so doubling quotes keeps it inside
    // the literal: "es" becomes "ES", and "o'x" becomes "O''X".
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    // A null connection is ignored and the current one is kept. Otherwise any pooled connection
    // already held is returned first, then the caller's connection is adopted and never freed by
    // this class.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns eleven zeros, one per query, in the same index order that getResultSet and
   * executeQuerys use.
   */
  public Vector getMaxNumberOfRecords () {
    Vector vMaxNumberOfRecords = new Vector(11);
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
        vMaxNumberOfRecords.add(10,new Integer(0));
    return vMaxNumberOfRecords;
  }



  /**
   * Each name maps to the fixed index where executeQuerys stores that query's pair, and element 1
   * of the pair is the ResultSet. A successful execute must come first, and any unknown name
   * throws NameNotFoundException with code 13. Adding a query means updating both places.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_ININ_INFO_GENERAL_DETALLE2"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS"))
      return (ResultSet) ( (Vector) vResultSet.get(1)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO"))
      return (ResultSet) ( (Vector) vResultSet.get(2)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS"))
      return (ResultSet) ( (Vector) vResultSet.get(3)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INGE"))
      return (ResultSet) ( (Vector) vResultSet.get(4)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A"))
      return (ResultSet) ( (Vector) vResultSet.get(5)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_AC_COR"))
      return (ResultSet) ( (Vector) vResultSet.get(6)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE"))
      return (ResultSet) ( (Vector) vResultSet.get(7)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE"))
      return (ResultSet) ( (Vector) vResultSet.get(8)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_ES_ANTECEDENTE"))
      return (ResultSet) ( (Vector) vResultSet.get(9)).get(1);
    if (strQueryName.equals("CENOPE_QRY_ININ_INFORME_ENVIADO"))
      return (ResultSet) ( (Vector) vResultSet.get(10)).get(1);
    throw new NameNotFoundException(13L,strQueryName);  }


  /**
   * Forward-only is the default result set type when no browse mode is given.
   */
  public boolean execute()  throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * closeStatements runs first, which closes the previous run's statements and result sets and
   * returns a pooled connection, so prepare opens a new one. GcqsQuerySystemException passes
   * through unchanged, while SQLException is wrapped with code -1.
   */
  public boolean execute(int nBrowseMode)  throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The new method name and arguments are stored before prepare, so the check for eleven blocks
   * applies to the new arguments.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

    try {
            closeStatements();
      strMethodName = strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }


  /**
   * Returns the stored Vector itself. Its indices and pair layout match getResultSet.
   */
  public Vector getResults () {
    return vResultSet;
  }



  /**
   * Every statement is tried even if an earlier close fails, and each field is nulled regardless,
   * so a failed statement is not retried. Each failure adds a line of the form "Msg=..., Error
   * code=..., State=..." to the message.
   */
  public void closeStatements () throws SQLException {
    strError = new String();
    boolean bError = false;

          try { if (ps0 != null) ps0.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps0 = null;

          try { if (ps1 != null) ps1.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps1 = null;

          try { if (ps2 != null) ps2.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps2 = null;

          try { if (ps3 != null) ps3.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps3 = null;

          try { if (ps4 != null) ps4.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps4 = null;

          try { if (ps5 != null) ps5.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps5 = null;

          try { if (ps6 != null) ps6.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps6 = null;

          try { if (ps7 != null) ps7.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps7 = null;

          try { if (ps8 != null) ps8.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps8 = null;

          try { if (ps9 != null) ps9.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps9 = null;

          try { if (ps10 != null) ps10.close(); }
          catch (SQLException sqlex) { strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
          ps10 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // The final message lists the statement errors first, followed by any error from freeing
        // the connection.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
          throw new SQLException(strError);
  }



  /**
   * vArguments must already be set by init or execute. Otherwise size() is called on null.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Eleven blocks are required, one per statement. For example, a Vector of ten blocks fails
    // here with code 6 before any connection is opened.
    if (vArguments.size() != 11)
          throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    // On failure strError holds the pool's message, which execute then wraps with code -1.
    if (!openConnections())
          throw new SQLException(strError);

        
            // Query 0 has three placeholders, and all three get the same incident id: two sit in
            // the ENERGIA_INDISPONIBLE subquery and one in the final WHERE clause. Every quoted
            // 'LAN_i18N' is replaced by the user language.
            String sQueryToken0 = "SELECT A.FEC_HOR_INI_TS AS \"F_INICIO\" ,    A.FEC_HOR_FIN_TS AS \"F_FIN\" ,    A.NUM_MIN_NO_INDISPONIBILIDAD AS \"MIN_NOINDISP\" ,    A.NUM_MIN_INDISPONIBILIDAD AS \"MIN_INDISP\" ,    DES_SITUACION_PREVIA AS \"S_PREVIA\" ,    DES_PREL AS \"S_PRELIMINAR\" ,    DES_FINAL AS \"S_FINAL\" ,    DES_CAUSA_APARENTE AS \"C_APARENTE\" ,    DES_CAUSA_RAIZ AS \"C_RAIZ\" ,    DES_CAUSA_FINAL AS \"C_FINAL\" ,    DES_EFECTOS_PREL AS \"E_PRELIMINAR\" ,    DES_EFECTOS_FINAL AS \"E_FINAL\" ,    CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO ,'LAN_i18N') AS \"TIPO\" ,    CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO ,'LAN_i18N') AS \"FALLO\" ,    CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN ,'LAN_i18N') AS \"ORIGEN\" ,    ( SELECT SUM((SELECT SUM(ENE_INDISPONIBLE) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE)) ENE    FROM CENOPE_INGE_INCIDENCIAS A ,    \t CENOPE_INGE_DETALLE B    WHERE A.ID_INGE_INCIDENCIA IN ( SELECT ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE    \t\t\t\t\t\t\t \t WHERE ID_INCIDENCIA_INT = ? )    AND B.COD_NODO_ASOCIADO IN ( SELECT DISTINCT ( A.COD_NODO_ASOCIADO ) FROM CENOPE_INGE_DETALLE A , CENOPE_ININ_REL_INGE C   \t\t\t\t\t\t\t WHERE A.ID_INGE_INCIDENCIA = C.ID_INCIDENCIA_GEN   \t\t\t\t\t\t\t AND C.ID_INCIDENCIA_INT = ? )    AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ) AS ENERGIA_INDISPONIBLE ,    A.COD_TIPO AS COD_TIPO ,    A.COD_FALLO AS COD_FALLO ,    A.COD_ORIGEN AS COD_ORIGEN ,    TRUNC ( A.POT_AFECTADA , 2 ) AS POT_AFECTADA ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ININ ,    NVL ( A.IND_INGE , 0 ) AS IND_INGE ,    A.COD_MODO_FUNCIONAM ,    CENBDT_TRASLATE_VIEWID ('O58', 'DES', A.COD_MODO_FUNCIONAM,'LAN_i18N') AS DES_FUNCION ,    CENBDT_TRASLATE_VIEWID('O58', 'DES', A.COD_MODO_FUNCIONAM ,'LAN_i18N') AS COD_FUNCION ,    A.COD_PRIORIDAD ,    CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD ,'LAN_i18N') AS DES_PRIORIDAD ,    A.IND_PTR,    A.IND_PTR_CODIGO_USU AS COD_PTR,    A.IND_PTR_DATE AS DATE_PTR,    A.GIUST_FALLIMENTO,    A.INTE,    A.COD_ININ_INCIDENCIAS_USU,   A.ESTADO,   CENBDT_TRASLATE_VIEWID('OC4', 'DES', A.ESTADO, 'LAN_i18N') AS DES_CF_ESTADO,   A.PROVOCA,   CENBDT_TRASLATE_VIEWID('OC5', 'DES', A.PROVOCA, 'LAN_i18N') AS DES_CF_PROVOCA,   A.SISTEMA,   CENBDT_TRASLATE_VIEWID('OC6', 'DES', A.SISTEMA, 'LAN_i18N') AS DES_CF_SISTEMA,   A.SUBSISTEMA,   CENBDT_TRASLATE_VIEWID('OC7', 'DES', A.SUBSISTEMA, 'LAN_i18N') AS DES_CF_SUBSISTEMA,   A.COMUNICANTE,   A.DES_ANTECEDENTES   FROM CENOPE_ININ_INCIDENCIAS A   WHERE ID_INCIDENCIA = ?";    
            sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);
            // The caller's browse mode sets the result set type, and every statement is read-only.
            ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Under JDBC a limit of zero means no limit on the number of rows.
            ps0.setMaxRows(0);
                
        
            // Query 1 returns the state history, newest first, with one placeholder for the
            // incident id.
            String sQueryToken1 = "SELECT C.FEC_HOR_ESTADO_TS AS \"FECHA\",     CENBDT_TRASLATE_TEXT (A.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\",     C.COD_USUARIO AS \"USUARIO\",     D.DESCRIPCION AS \"DES_USUARIO\",      C.DES_COMENTARIO AS \"COMENTARIO\"   FROM CENOPE_ININ_REL_EST_INC C,     CENOPE_ININ_ESTADOS A,     CENBDT_V_USUARIOS D   WHERE C.ID_INCIDENCIA = ?     AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO     AND C.COD_USUARIO = D.CODIGO   ORDER BY FEC_HOR_ESTADO_TS DESC";    
            sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N", strLanguageUser);
            ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps1.setMaxRows(0);
                
        
            // Query 2 has no LAN_i18N token, so replaceLanguage returns it unchanged. The same
            // holds for queries 5, 6, 7, 9 and 10.
            String sQueryToken2 = "SELECT FEC_HOR_COMENT_TS AS \"FECHA\",                  \t   COD_USU_COMENT AS \"COD_USU\",                               DESCRIPCION AS DES_USUARIO,           \t   DES_COMENTARIO AS \"D_COMENTARIO\",                  \t   ID_COMENTARIO AS \"ID_COMENTARIO\",                  \t   OPTIMIST_LOCK AS \"OL\"                  FROM CENOPE_ININ_COMENTARIO  A,     CENBDT_V_USUARIOS B                WHERE ID_INCIDENCIA = ?                 AND A.COD_USU_COMENT = B.CODIGO     ORDER BY FEC_HOR_COMENT_TS DESC";    
            sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N", strLanguageUser);
            ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps2.setMaxRows(0);
                
        
            // Query 3 binds the incident id and then the block's second value twice. A value of 1
            // keeps annotations whose installation equals the OPE_ID_NODO_DESPACHO constant, and 0
            // keeps the others. Any other value, such as 2, makes both branches false and returns
            // no rows.
            String sQueryToken3 = "SELECT A.IND_RELEVANTE AS \"RELEVANTE\" ,    A.FEC_HOR_INI AS \"FECHA_CREACION\" ,   TO_CHAR ( A.FEC_HOR_INI , 'DD/MM/YYYY HH24.MI' ) AS \"FECHA_CREACION_INFORME\" ,    DECODE ( A.ID_RELA_EV_ACT , NULL , CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE ,'LAN_i18N') , B.DES_NOMBRE_EV_ACT ) AS \"TIPO\" ,    A.DES_APUNTE AS \"DESCRIPCION\" ,    A.COD_USUARIO AS \"USUARIO\" ,    C.DESCRIPCION AS \"DES_USUARIO\" ,    A.ID_RELA_APUNTES AS \"ID\" ,    A.OPTIMIST_LOCK AS \"OL\" ,   A.COD_TIPO_APUNTE AS \"COD_TIPO_APUNTE\" ,   A.ID_RELA_EV_ACT AS \"ID_RELA_EV_ACT\" ,   A.IND_CORREGIDO AS IND_CORREGIDO,   A.ESTADO AS ACTIVO   FROM CENOPE_RELA_APUNTES A ,    CENOPE_RELA_EV_ACT B ,    CENBDT_V_USUARIOS C   WHERE A.ID_RELA_APUNTES IN ( SELECT C.ID_RELA_APUNTES FROM CENOPE_ININ_REL_RELA C WHERE C.ID_INCIDENCIA = ? )   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ( + )   AND A.COD_USUARIO = C.CODIGO ( + )   AND (? = 1 AND A.COD_INSTALACION = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') OR    ? = 0 AND A.COD_INSTALACION <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO'))   ORDER BY FECHA_CREACION ASC";    
            sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N", strLanguageUser);
            ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps3.setMaxRows(0);
                
        
            // Query 4 lists the linked records with their details, ordered by record id and then
            // detail id, with one placeholder for the incident id.
            String sQueryToken4 = "SELECT (SELECT SUM(POT_DISPONIBLE)   \t FROM CENOPE_INGE_TRAMOS   \t\t WHERE ID_INGE_DETALLE = C.ID_INGE_DETALLE) POT_DISPONIBLE,   A.ID_INCIDENCIA_GEN AS ID_INGE_INCIDENCIA ,    C.ID_INGE_DETALLE AS ID_INGE_DETALLE ,    C.COD_INGE_DETALLE_USU AS COD_INGE ,    D.ID_INGE_ESTADO ,   CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,    C.COD_NODO_ASOCIADO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )    ) AS DES_NODO_ASOCIADO ,    C.IND_AGRUPACION AS IND_AGRUPACION ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK   FROM CENOPE_ININ_REL_INGE A ,    CENOPE_INGE_INCIDENCIAS B ,    CENOPE_INGE_DETALLE C ,    CENOPE_INGE_ESTADOS D   WHERE A.ID_INCIDENCIA_INT = ?    AND A.ID_INCIDENCIA_GEN = B.ID_INGE_INCIDENCIA    AND C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    AND B.ID_INGE_ESTADO = D.ID_INGE_ESTADO   ORDER BY A.ID_INCIDENCIA_GEN , C.ID_INGE_DETALLE";    
            sQueryToken4 = replaceLanguage(sQueryToken4,"LAN_i18N", strLanguageUser);
            ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps4.setMaxRows(0);
                
        
            String sQueryToken5 = "SELECT DES_PLAN_PREL AS \"D_PRELIMINAR\",   DES_PLAN_FINAL AS \"D_FINAL\",   DES_PLAN_NOTES AS \"D_NOTES\"   FROM CENOPE_ININ_INCIDENCIAS   WHERE ID_INCIDENCIA = ?";    
            sQueryToken5 = replaceLanguage(sQueryToken5,"LAN_i18N", strLanguageUser);
            ps5 = conndbcenope.prepareStatement(sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps5.setMaxRows(0);
                
        
            // Query 6 uses its first two placeholders as the second argument of
            // CENBDT_F_SRV_TO_USR_DATE and the third as the incident id. That is why executeQuerys
            // binds block 6 in the order element 1, element 1, element 0.
            String sQueryToken6 = "SELECT TACOR.COD_USU_RESPON AS \"COD_USU\" ,   TUSU.DESCRIPCION AS \"USUARIO\" ,   TACOR.DES_ACCION AS \"D_ACCION\" ,   CENBDT_F_SRV_TO_USR_DATE (TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) AS \"PLAZO_EJEC\" ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS PLAZO_EJEC_INFORME ,   TACOR.OPTIMIST_LOCK AS \"OL\" ,   TACOR.ID_ACC_CORR AS \"ID\" ,   TACOR.IND_ENVIADO AS \"ENVIADO\" ,   TACOR.NUM_ORDEN AS \"N_ORDEN\"   FROM CENOPE_ININ_INCIDENCIAS TININ , CENOPE_ININ_ACC_CORR TACOR , CENBDT_V_USUARIOS TUSU   WHERE TININ.ID_INCIDENCIA = ? AND TININ.ID_INCIDENCIA = TACOR.ID_INCIDENCIA   AND TACOR.COD_USU_RESPON = TUSU.CODIGO   ORDER BY TACOR.NUM_ORDEN ASC";    
            sQueryToken6 = replaceLanguage(sQueryToken6,"LAN_i18N", strLanguageUser);
            ps6 = conndbcenope.prepareStatement(sQueryToken6, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps6.setMaxRows(0);
                
        
            String sQueryToken7 = "SELECT DES_ANTECEDENTES AS \"D_COMENTARIO\",    \t   OPTIMIST_LOCK AS \"OL\"         FROM CENOPE_ININ_INCIDENCIAS     WHERE ID_INCIDENCIA = ?";    
            sQueryToken7 = replaceLanguage(sQueryToken7,"LAN_i18N", strLanguageUser);
            ps7 = conndbcenope.prepareStatement(sQueryToken7, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps7.setMaxRows(0);
                
        
            // Query 8 lists antecedents, newest incident first, with the outer-join marker placed
            // on the antecedents table.
            String sQueryToken8 = "SELECT A.ID_INCIDENCIA AS \"ID_INT_ININ\",     A.COD_ININ_INCIDENCIAS_USU AS \"COD_ININ\",     CENBDT_TRASLATE_TEXT (C.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\",     A.FEC_HOR_INI_TS AS \"F_INI\",     A.FEC_HOR_FIN_TS AS \"F_FIN\",     A.COD_ACT_FISICO AS \"ELEMENTO\",     ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )    ) AS \"DES_ELEMENTO\",    B.OPTIMIST_LOCK AS \"OL\"    FROM CENOPE_ININ_INCIDENCIAS A,\t   \t CENOPE_ININ_INC_ANTECEDENTES B,    CENOPE_ININ_ESTADOS C   WHERE B.ID_INCIDENCIA = ?   \t AND B.ID_INC_RELACIONADA (+) = A.ID_INCIDENCIA     AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO   ORDER BY A.ID_INCIDENCIA DESC";    
            sQueryToken8 = replaceLanguage(sQueryToken8,"LAN_i18N", strLanguageUser);
            ps8 = conndbcenope.prepareStatement(sQueryToken8, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps8.setMaxRows(0);
                
        
            // Query 9 uses COUNT with no grouping, so it always returns exactly one row, holding 0
            // when the incident is no one's antecedent.
            String sQueryToken9 = "SELECT  COUNT(*) AS NUM_INCID   FROM CENOPE_ININ_INC_ANTECEDENTES          WHERE ID_INC_RELACIONADA = ?";    
            sQueryToken9 = replaceLanguage(sQueryToken9,"LAN_i18N", strLanguageUser);
            ps9 = conndbcenope.prepareStatement(sQueryToken9, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps9.setMaxRows(0);
                
        
            // The DECODE always yields 0 or 1, never null, so COUNT counts every report row for
            // the incident, and the query always returns one row.
            String sQueryToken10 = "SELECT COUNT(DECODE(ID_ININ_INFORMES,NULL,0,1)) AS \"NUM_INFORMES\"    FROM CENOPE_ININ_INFORMES    WHERE ID_INCIDENCIA = ?";    
            sQueryToken10 = replaceLanguage(sQueryToken10,"LAN_i18N", strLanguageUser);
            ps10 = conndbcenope.prepareStatement(sQueryToken10, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps10.setMaxRows(0);
                
        
  }


  /**
   * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For example,
   * "x 'LAN_i18N' y 'LAN_i18N'" with "ES" becomes "x 'ES' y 'ES'", and input without the pattern
   * comes back unchanged.
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
    // Without this guard an empty pattern would match at startIdx every time, and because startIdx
    // would never move, the loop would never end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;

    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append(aNewPattern);

      // Scanning resumes after the matched text in the input, so inserted replacement text is
      // never rescanned, even when it contains the pattern.
      startIdx = idxOld + aOldPattern.length();
    }

    // Appends whatever follows the last match, or the whole input when nothing matched.
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }



  /**
   * A pooled connection is taken only when none was supplied and none is held, so an existing
   * connection is reused. A pool failure returns false, with the message left in strError.
   */
  private boolean openConnections () {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
      try {
        if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_DETALLE_INCIDENCIA2"); }
      catch (Exception excp) {strError+="Msg=" + excp.getMessage() + "\r\n"; bOk=false; }
    return bOk;
  }

  /**
   * A pooled connection is nulled even when freeing fails, so the next open takes a fresh one. A
   * caller-supplied connection is left untouched.
   */
  private boolean closeConnections () {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try { 
        if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_ININ_DETALLE_INCIDENCIA2",conndbcenope) ; 
      } catch (Exception excp) {
        strError+="Msg=" + excp.getMessage() + "\r\n";
        bOk=false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Each argument String is parsed as a Double and then truncated to a long: "42" gives 42, "42.9"
   * gives 42, and "-3.5" gives -3. Text that is not numeric, or an element that is not a String,
   * ends as code -2.
   */
  private boolean executeQuerys()  throws GcqsQuerySystemException {
    try {
    Vector vResultSetAux = new Vector(11);
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // A block of the wrong size throws code 1. By then the earlier queries of this call have
        // already run, and their result sets stay open on their statements.
        if (vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // The same incident id is bound to all three placeholders of query 0.
        ps0.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
        ps0.setLong(2,(new Double((String) vQueryArgument.get(0))).longValue());
        ps0.setLong(3,(new Double((String) vQueryArgument.get(0))).longValue());
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_ININ_INFO_GENERAL_DETALLE2");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
        Vector vQueryArgument1 = (Vector) vArguments.get(1);
        if (vQueryArgument1.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps1.setLong(1,(new Double((String) vQueryArgument1.get(0))).longValue());
        Vector vResultSetQuery1 = new Vector(2);
        vResultSetQuery1.add(0,"CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS");
        vResultSetQuery1.add(1,ps1.executeQuery());
        vResultSetAux.add(1,vResultSetQuery1);
        Vector vQueryArgument2 = (Vector) vArguments.get(2);
        if (vQueryArgument2.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps2.setLong(1,(new Double((String) vQueryArgument2.get(0))).longValue());
        Vector vResultSetQuery2 = new Vector(2);
        vResultSetQuery2.add(0,"CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO");
        vResultSetQuery2.add(1,ps2.executeQuery());
        vResultSetAux.add(2,vResultSetQuery2);
        Vector vQueryArgument3 = (Vector) vArguments.get(3);
        if (vQueryArgument3.size() != 2)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Block 3 is read as the incident id, then the installation flag, which is used for both
        // the second and third placeholders.
        ps3.setLong(1,(new Double((String) vQueryArgument3.get(0))).longValue());
        ps3.setLong(2,(new Double((String) vQueryArgument3.get(1))).longValue());
        ps3.setLong(3,(new Double((String) vQueryArgument3.get(1))).longValue());
        Vector vResultSetQuery3 = new Vector(2);
        vResultSetQuery3.add(0,"CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS");
        vResultSetQuery3.add(1,ps3.executeQuery());
        vResultSetAux.add(3,vResultSetQuery3);
        Vector vQueryArgument4 = (Vector) vArguments.get(4);
        if (vQueryArgument4.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps4.setLong(1,(new Double((String) vQueryArgument4.get(0))).longValue());
        Vector vResultSetQuery4 = new Vector(2);
        vResultSetQuery4.add(0,"CENOPE_QRY_ININ_LIST_INGE");
        vResultSetQuery4.add(1,ps4.executeQuery());
        vResultSetAux.add(4,vResultSetQuery4);
        Vector vQueryArgument5 = (Vector) vArguments.get(5);
        if (vQueryArgument5.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps5.setLong(1,(new Double((String) vQueryArgument5.get(0))).longValue());
        Vector vResultSetQuery5 = new Vector(2);
        vResultSetQuery5.add(0,"CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A");
        vResultSetQuery5.add(1,ps5.executeQuery());
        vResultSetAux.add(5,vResultSetQuery5);
        Vector vQueryArgument6 = (Vector) vArguments.get(6);
        if (vQueryArgument6.size() != 2)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Element 1 of block 6 feeds both date conversions, and element 0 is the incident id in
        // the WHERE clause.
        ps6.setLong(1,(new Double((String) vQueryArgument6.get(1))).longValue());
        ps6.setLong(2,(new Double((String) vQueryArgument6.get(1))).longValue());
        ps6.setLong(3,(new Double((String) vQueryArgument6.get(0))).longValue());
        Vector vResultSetQuery6 = new Vector(2);
        vResultSetQuery6.add(0,"CENOPE_QRY_ININ_CORRECCIONES_AC_COR");
        vResultSetQuery6.add(1,ps6.executeQuery());
        vResultSetAux.add(6,vResultSetQuery6);
        Vector vQueryArgument7 = (Vector) vArguments.get(7);
        if (vQueryArgument7.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps7.setLong(1,(new Double((String) vQueryArgument7.get(0))).longValue());
        Vector vResultSetQuery7 = new Vector(2);
        vResultSetQuery7.add(0,"CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE");
        vResultSetQuery7.add(1,ps7.executeQuery());
        vResultSetAux.add(7,vResultSetQuery7);
        Vector vQueryArgument8 = (Vector) vArguments.get(8);
        if (vQueryArgument8.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps8.setLong(1,(new Double((String) vQueryArgument8.get(0))).longValue());
        Vector vResultSetQuery8 = new Vector(2);
        vResultSetQuery8.add(0,"CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE");
        vResultSetQuery8.add(1,ps8.executeQuery());
        vResultSetAux.add(8,vResultSetQuery8);
        Vector vQueryArgument9 = (Vector) vArguments.get(9);
        if (vQueryArgument9.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps9.setLong(1,(new Double((String) vQueryArgument9.get(0))).longValue());
        Vector vResultSetQuery9 = new Vector(2);
        vResultSetQuery9.add(0,"CENOPE_QRY_ININ_ES_ANTECEDENTE");
        vResultSetQuery9.add(1,ps9.executeQuery());
        vResultSetAux.add(9,vResultSetQuery9);
        Vector vQueryArgument10 = (Vector) vArguments.get(10);
        if (vQueryArgument10.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        ps10.setLong(1,(new Double((String) vQueryArgument10.get(0))).longValue());
        Vector vResultSetQuery10 = new Vector(2);
        vResultSetQuery10.add(0,"CENOPE_QRY_ININ_INFORME_ENVIADO");
        vResultSetQuery10.add(1,ps10.executeQuery());
        vResultSetAux.add(10,vResultSetQuery10);
      // The stored results change only after all eleven queries succeed. A failure leaves the
      // previous Vector in place, although closeStatements has already closed its statements.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
