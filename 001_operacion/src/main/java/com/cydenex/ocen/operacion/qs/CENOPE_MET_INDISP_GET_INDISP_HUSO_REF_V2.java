/*
 * Runs one parameterised Oracle query over the CENOPE_INDISP_INDISP records, with their looked-up
 * descriptions, translated texts and reference- and node-local date/time columns, and hands back
 * the open ResultSet. The caller calls init to store the method name, language and argument
 * vector, may call setConnection to supply its own connection, and then calls an execute overload.
 * Each execute first runs closeStatements to drop the previous statement and pooled connection,
 * then prepare checks the argument blocks, opens a connection and builds the SQL. executeQuerys
 * then binds 93 placeholders from 67 string arguments and stores the result for getResultSet and
 * getResults. All methods share the statement, connection, error text and connection-ownership
 * flag held in the fields.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Implements the executor contract for a single named query, so there is exactly one argument
 * block and one result entry per run.
 */
public class CENOPE_MET_INDISP_GET_INDISP_HUSO_REF_V2 implements IExecutorMethod {

   /**
    * Holds error text built by openConnections, closeConnections and closeStatements; each of
    * these resets it before appending, so it only ever holds the latest attempt's messages.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Outer vector must hold exactly one element, the argument block for the query, which is itself
    * a vector of exactly 67 Strings.
    */
   private Vector vArguments = null;
   /**
    * Holds one entry, a two-element vector of query name and ResultSet; it stays null until the
    * first execute succeeds.
    */
   private Vector vResultSet = null;
   /**
    * True once a caller has supplied a connection; from then on openConnections and
    * closeConnections leave the connection alone and nothing in this class sets the flag back to
    * false.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   /**
    * The one statement for the query; it is replaced on every execute and nulled by
    * closeStatements even when its close fails.
    */
   private PreparedStatement preparedStatement = null;
   /**
    * Shared pool instance fetched when the object is built; connections are taken and returned
    * under the name "dbcenope" with this class name as the requester.
    */
   private Pool refPool = Pool.getInstance();
   /**
    * Either a pooled connection owned by this object or a caller-supplied one, depending on
    * bSetConnection.
    */
   private Connection conndbcenope = null;


   public CENOPE_MET_INDISP_GET_INDISP_HUSO_REF_V2() {

   }

   /**
    * Keeps only the method name, the argument vector and the language, which is uppercased here
    * because prepare puts it into the SQL as-is; a null language throws NullPointerException.
    */
   public void init(String strMethod,
                    Vector vArgumentValues,
                    long lUserId,
                    String strUserName,
                    long lProfileId,
                    String strLanguage,
                    String strCountry) {

      strMethodName = strMethod;
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

   /**
    * A null argument is ignored. closeConnections runs before the flag is set, so a pooled
    * connection this object still holds goes back to the pool instead of being lost. Once the flag
    * is true, a later call simply replaces the stored connection. The current statement is not
    * closed here.
    */
   public void setConnection(Connection conn) {

      if (conn != null){

         closeConnections();

         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * Reports a single limit of 0. prepare sets setMaxRows(0), which in JDBC means no driver-side
    * limit; the only row cap is the ROWNUM bound taken from argument 52.
    */
   public Vector getMaxNumberOfRecords() {

      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,
                              new Integer(0));

      return vMaxNumberOfRecords;
   }

   /**
    * Accepts only the one query name and returns element 1 of the stored entry. An unknown name
    * raises code 13. Calling this before a successful execute throws NullPointerException because
    * vResultSet is still null.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

      if (strQueryName.equals("CENOPE_QRY_INDISP_GET_INDISP_HUSO_REF_V2"))
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else
         throw new NameNotFoundException(13,
                                         strQueryName);
   }

   /**
    * Lanza todas las querys del QS
    * @return
    * @throws GcqsQuerySystemException
    */
   public boolean execute() throws GcqsQuerySystemException {

      // Forward-only is the default browse mode; the scrollable modes must be asked for through
      // the int overload.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Lanza todas las querys del QS
    * @param nBrowseMode
    * @return
    * @throws GcqsQuerySystemException
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

      // Closing first releases the previous statement, and with it any ResultSet a caller still
      // holds, plus the pooled connection, so each run starts from a fresh connection. If that
      // close fails the query is not run.
      try {
            closeStatements();
            prepare(nBrowseMode);

            return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so the specific codes from prepare (6) and executeQuerys (1, -1,
            // -2) reach the caller.
            throw ex;
      }
      catch (SQLException ex) {
            // SQLExceptions from closing, opening or preparing are wrapped with code -1 and the
            // driver's text.
            throw new GcqsQuerySystemException(-1,
                                               ex.toString());
      }
   }

   /**
    * Lanza todas las querys del QS con un nuevo metodo y argumentos
    * @param strMethod
    * @param vArgumentsParam
    * @return
    * @throws GcqsQuerySystemException
    */
   public boolean execute(String strMethod,
                          Vector vArgumentsParam) throws GcqsQuerySystemException {

      return execute(strMethod,
                     vArgumentsParam,
                     ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Lanza todas les querys del QS con un nuevo metodo y argumentos
    * @param strMethod
    * @param vArgumentsParam
    * @param nBrowseMode
    * @return
    * @throws GcqsQuerySystemException
    */
   public boolean execute(String strMethod,
                          Vector vArgumentsParam,
                          int nBrowseMode) throws GcqsQuerySystemException {

      try {
            // Closes before the new method name and arguments are stored, so a failed close leaves
            // the old ones in place.
            closeStatements();

            // The new name and arguments stay in the fields, so a later plain execute() reruns the
            // query with these values.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
            throw ex;
      }
      catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,
                                               ex.toString());
      }
   }

   /**
    * Returns the same vector getResultSet reads from, or null before the first successful run.
    */
   public Vector getResults() {

      return vResultSet;
   }

   /**
    * Releases the statement and then, unless the connection was supplied by the caller, returns
    * the connection to the pool; a caller should call this once it has finished reading the
    * ResultSet.
    */
   public void closeStatements() throws SQLException {

      // Cleared here, but closeConnections clears it again, so the statement's error text is saved
      // before that call.
      strError = new String();
      boolean bError = false;

      try {
            if (preparedStatement != null)
               preparedStatement.close();
      }
      catch (SQLException sqlex) {
            // Records the message, vendor code and SQL state, then carries on so the connection is
            // still released.
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
      }

      // Nulled even after a failed close so the next run does not try to close the same statement
      // again.
      preparedStatement = null;

      // Saved because closeConnections replaces strError with a new empty string.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      // The combined message lists statement errors first and connection errors second, for
      // example "Msg=x, Error code=17, ...\r\nMsg=y\r\n".
      strError = strStmtError + strError;
      // Thrown only after both close attempts, so a statement failure never keeps the pooled
      // connection out of the pool.
      if (bError || !bConnOk) {
         throw new SQLException(strError);
      }
   }

   /**
    * Requires exactly one argument block (code 6 otherwise) and an open connection, then builds
    * the SQL. Most filters take the form "? < 0 OR condition", so a negative flag turns that
    * criterion off. Time-of-day filters compare the hour and minute as a number, so 23:30 becomes
    * 2330. Mode 2 matches a range that wraps midnight (>= start OR <= end), mode 1 a plain range,
    * and a negative mode turns it off. DURACION is rendered as days:hours:minutes, e.g. 1530 gives
    * 001:01:30.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

      //
      // Control arguments
      //

      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6,
                                            "Arguments blocks and number queries do not match");

      //
      // Open connections
      //

      if (!openConnections())
         throw new SQLException(strError);

      //
      // Prepare query CENOPE_QRY_INDISP_GET_INDISP_HUSO_REF_V2
      //

      String sQuery = "SELECT    INDISP.ID_INDISP,    INDISP.OPTIMIST_LOCK,    INDISP.COD_INDISP,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS DES_NODO_INSTAL,    INDISP.ID_NODO_INSTAL,   "
            + "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS ID_SECUENCIAL_INVENTARIO,   (SELECT OPTIMIST_LOCK FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL) AS OPTIMIST_LOCK_ELEM,   "
            + "(SELECT INV.OPTIMIST_LOCK FROM CENBDE_ELEMENTOS ELEM, CENBDE_INVENTARIO INV WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL   AND INV.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) AS OPTIMIST_LOCK_INV,    INDISP.TIPO_INSTALACION AS COD_TIPO_INSTAL,   "
            + "CENBDT_TRASLATE_TEXT(CENOPE_F_GET_NAME_TYPE_INSTAL(INDISP.TIPO_INSTALACION, INDISP.ID_NODO_INSTAL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TYPE_ENTITY_INDIS')), 'LAN_i18N') AS TIPO_INSTAL,   "
            + "INDISP.FEC_HOR_INI_REAL_TS AS FEC_HOR_INI,   INDISP.FEC_HOR_FIN_REAL_TS AS FEC_HOR_FIN,    TO_DATE(INDISP.FEC_HOR_INI_REAL_TS) AS FEC_INI,    TO_DATE(INDISP.FEC_HOR_FIN_REAL_TS) AS FEC_FIN,    TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI,    TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN,    INDISP.ENERGIA_PERDIDA,    "
            + "INDISP.ENERGIA_PRODUCIBLE,    INDISP.INDICATIVO_IAE,    INDISP.COD_CAUSA,    CENBDT_TRASLATE_VIEWID('O2H', 'DES', indisp.cod_causa, 'LAN_i18N') AS CAUSA,    INDISP.COD_TIPO,    "
            + "CENBDT_TRASLATE_VIEWID('O2E', 'DES', indisp.cod_tipo, 'LAN_i18N') AS TIPO_INDISP,    INDISP.COD_SUBTIPO,    CENBDT_TRASLATE_VIEWID('O2F', 'DES', indisp.cod_subtipo, 'LAN_i18N') AS SUBTIPO_INDISP,    "
            + "NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), (SELECT NUM_OT FROM    CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS "
            + "(SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1)    AND AUX.ID_INDISP = INDISP.ID_INDISP    GROUP "
            + "BY ID_INDISP))) AS NUM_OT,    NVL((SELECT ID_PARADA FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), "
            + "(SELECT ID_PARADA FROM    CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS "
            + "(SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1)    AND AUX.ID_INDISP = INDISP.ID_INDISP    GROUP "
            + "BY ID_INDISP))) AS ID_PARADA,    NVL((SELECT OBSERV_OT FROM CENOPE_INDISP_OT WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1), "
            + "(SELECT OBSERV_OT FROM    CENOPE_INDISP_OT WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS "
            + "(SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1)    AND AUX.ID_INDISP = INDISP.ID_INDISP    GROUP "
            + "BY ID_INDISP))) AS OBSERV_OT,    DATOS_DELI.COD_DELI,    DATOS_DELI.ID_DELI_DESCARGOS,    DATOS_DELI.OBSERVACIONES AS OBSERV_DESC,    "
            + "(select count(id_indisp_am) from cenope_indisp_am ia where ia.id_indisp = indisp.id_indisp) as num_am,    (SELECT CARACT.VALOR_CARACTERISTICA    "
            + "FROM CENBDE_VALOR_CARAC_TIPO CARACT,    CENBDE_ELEMENTOS ELEM    WHERE CARACT.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    AND ELEM.ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL    AND CARACT.ID_TIPO_RESTO = "
            + "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_POT_MAX_ID_TIPO_RESTO') ) AS POTENCIA,   INDISP.FEC_HOR_SOLICITUD_TS,   "
            + "decode( INDISP.VALIDADO, null, 0, INDISP.VALIDADO) as VALIDADO,   decode( INDISP.CARACTERIZADO, null, 0, INDISP.CARACTERIZADO) as CARACTERIZADA,    "
            + "INDISP.NOMBRE,    ID_NODO_GRUPO,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO) AS DES_NODO_GRUPO,   "
            + "SUBSTR(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI' ), 1, 10) AS FECHA_INI_REF,   TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HORA_INI_REF,   "
            + "SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_INI_LOCAL,   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_INI_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_INI_LOCAL,   "
            + "SUBSTR(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_FIN_REF,   TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HORA_FIN_REF,   "
            + "SUBSTR(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI' ),1,10) AS FECHA_SOL_REF,   TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24:MI' ) AS HORA_SOL_REF,   "
            + "SUBSTR(TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_FIN_LOCAL,   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_FIN_REAL_TS, INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_FIN_LOCAL,   SUBSTR( TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, "
            + "INDISP.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI' ), 1, 10) as FECHA_SOL_LOCAL,   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( INDISP.FEC_HOR_SOLICITUD_TS, "
            + "INDISP.ID_NODO_INSTAL), 'HH24:MI' ) AS HORA_SOL_LOCAL,   IND_DOCE AS DOCE,   CENBDT_TRASLATE_VIEWID('TAC', 'DES', INDISP.IND_DOCE ,'LAN_i18N') AS DES_DOCE ,   CENBDT_TRASLATE_VIEWID('TAC', 'DES', "
            + "INDISP.INDICATIVO_IAE ,'LAN_i18N') AS DES_IAE,   INDISP.PERDIDA_ECONOMICA,   INDISP.CASO_CARAC,   CENBDT_TRASLATE_VIEWID('OA8', 'DES_LARGA', "
            + "INDISP.CASO_CARAC, 'LAN_i18N') AS COLOR, INDISP.ORIGEN, INDISP.OBSERVACIONES,   "
            + "DECODE(INDISP.DURACION, NULL, NULL, (TO_CHAR(TRUNC(INDISP.DURACION/(60*24)),'FM99000') || ':'   || TO_CHAR(TRUNC(MOD(INDISP.DURACION,60*24)/60),'FM00') || ':' || TO_CHAR(MOD(INDISP.DURACION,60),'FM00'))) AS DURACION   "
            + "FROM    CENOPE_INDISP_INDISP INDISP ,    "
            + "(SELECT DELI1.ID_INDISP, CENOPE_DELI_DESCARGOS.id_deli_descargos, CENOPE_DELI_DESCARGOS.cod_deli,    "
            + "CENOPE_DELI_DESCARGOS.OBSERVACIONES    FROM CENOPE_INDISP_DELI DELI1, CENOPE_DELI_DESCARGOS ,    "
            + "( SELECT MIN (AUX.ID_INDISP_DELI) AS MINIMO, AUX.ID_INDISP FROM    "
            + "CENOPE_INDISP_DELI AUX GROUP BY ID_INDISP) AUX2    WHERE    AUX2.MINIMO = DELI1.ID_INDISP_DELI    AND CENOPE_DELI_DESCARGOS.ID_DELI_DESCARGOS = DELI1.ID_DELI_DESCARGOS) DATOS_DELI    WHERE "
            + "   DATOS_DELI.ID_INDISP (+) = INDISP.ID_INDISP AND    (? < 0 OR   ((? / 60 <= INDISP.DURACION AND   (? / 60 >= INDISP.DURACION))))   "
            + "AND ((? < 0    AND (? < 0 OR INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND ID_ELEMENTO = ?    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    AND (? < 0 OR "
            + "(INDISP.ID_NODO_GRUPO = ?    OR INDISP.TIPO_INSTALACION <> "
            + "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_INSTALACION_AERO' ))))    OR (? > 0 AND INDISP.TIPO_INSTALACION = ?    AND (? < 0 OR "
            + "INDISP.ID_NODO_INSTAL IN (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM    START WITH ID_ARBOL = (SELECT VALOR    "
            + "FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND ID_ELEMENTO = ?    CONNECT "
            + "BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE))    AND (? < 0 OR INDISP.ID_NODO_GRUPO = ? )))   "
            + "AND (? < 0 OR INDISP.ENERGIA_PERDIDA BETWEEN ? AND ? )    AND (? < 0 OR (UPPER(INDISP.COD_INDISP) LIKE (UPPER(? )) OR UPPER(INDISP.COD_INDISP) = UPPER(? )))    "
            + "AND ((? < 0 ) OR UPPER(DATOS_DELI.COD_DELI) LIKE (UPPER(? )))    AND ((? < 0 ) OR NVL((SELECT NUM_OT FROM CENOPE_INDISP_OT "
            + "WHERE ID_INDISP = INDISP.ID_INDISP AND OT_PRINCIPAL = 1),    (SELECT NUM_OT FROM CENOPE_INDISP_OT "
            + "WHERE ID_INDISP_OT = (SELECT MIN (ID_INDISP_OT) AS MINIMO FROM CENOPE_INDISP_OT AUX    WHERE NOT EXISTS "
            + "(SELECT 1 FROM CENOPE_INDISP_OT AUX2 WHERE AUX2.ID_INDISP = AUX.ID_INDISP    AND OT_PRINCIPAL = 1) "
            + "AND AUX.ID_INDISP = INDISP.ID_INDISP GROUP BY ID_INDISP))) LIKE ? )    AND (? < 0 OR "
            + "INDISP.ID_INDISP IN (SELECT IA.ID_INDISP    FROM CENOPE_INDISP_AM IA    WHERE IA.ID_INDISP = INDISP.ID_INDISP    "
            + "AND IA.COD_AM like ? ))   AND (? < 0 OR INDISP.COD_CAUSA = ? )   AND (? < 0 OR INDISP.INDICATIVO_IAE = ? )   "
            + "AND (? < 0 OR INDISP.COD_TIPO = ? )   AND (? < 0 OR INDISP.COD_SUBTIPO = ? )   "
            + "AND (? < 0 OR INDISP.FEC_HOR_INI_REAL_TS >= ? AND INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(? , "
            + "'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )    "
            + "AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) OR    "
            + "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))    or    "
            + "(? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, "
            + "'HH24') || TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) >= ? ) AND    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'HH24') || "
            + "TO_CHAR(INDISP.FEC_HOR_INI_REAL_TS, 'MI')) <= ? )))    "
            + "OR (? < 0) )   AND (? < 0 OR INDISP.FEC_HOR_FIN_REAL_TS >= ? AND INDISP.FEC_HOR_FIN_REAL_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )   "
            + "AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) OR    "
            + "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || "
            + "TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))    or    "
            + "(? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) >= ? ) AND    (TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_FIN_REAL_TS, 'MI')) <= ? )))    "
            + "OR (? < 0) )   AND (? < 0 OR INDISP.FEC_HOR_SOLICITUD_TS >= ? AND INDISP.FEC_HOR_SOLICITUD_TS <= to_date(to_char(? , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY hh24:mi :ss' ) )   "
            + "AND ( (? = 2 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) OR    "
            + "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))    or    "
            + "(? = 1 AND ((TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) >= ? ) AND    "
            + "(TO_NUMBER(TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'HH24') || "
            + "TO_CHAR(INDISP.FEC_HOR_SOLICITUD_TS, 'MI')) <= ? )))    OR (? < 0) )    AND (? < 0 OR (INDISP.VALIDADO = ? ) "
            + "OR (? = 0 AND INDISP.VALIDADO IS NULL))    AND (? < 0 OR (UPPER(INDISP.NOMBRE) LIKE (UPPER(? )) OR UPPER(INDISP.NOMBRE) = UPPER(? )))   "
            + "AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO, NULL, "
            + "(SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO =    "
            + "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)),    (SELECT MODELO FROM CENBDE_INVENTARIO WHERE ID_SECUENCIAL_INVENTARIO = "
            + "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO))) = ? )    AND (? = '-1' OR DECODE(INDISP.ID_NODO_GRUPO,NULL, "
            + "(SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    "
            + "AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_INSTAL)    "
            + "AND RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO')),    "
            + "(SELECT VALOR.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO VALOR, CENBDE_TIPO_RESTO RESTO    WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    AND VALOR.ID_SECUENCIAL_INVENTARIO = "
            + "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = INDISP.ID_NODO_GRUPO)    AND RESTO.COD_CARACTERISTICA = "
            + "(SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'))) = ? )    "
            + "AND ROWNUM <= ?   AND (? < 0 OR INDISP.IND_DOCE = ? )   AND (? < 0 OR INDISP.FEC_FIN_REAL_NULA = 1)    AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )   "
            + "AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1)))"
            + "    AND (? < 0 OR (INDISP.FEC_HOR_INI_REAL_TS <= to_date(to_char(TO_DATE(? ,'DD/MM/YYYY HH24:MI :SS' ) , 'DD/MM/YYYY') || ' ' || '23:59 :59' , 'DD/MM/YYYY HH24:MI :SS' )   "
            + "AND (INDISP.FEC_HOR_FIN_REAL_TS >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) OR INDISP.FEC_FIN_REAL_NULA = 1)))   "
            + "AND (? = 0 OR (? = 1 AND (? = 1 AND CARACTERIZADO = ? ) "
            + "OR (? = 0 AND (CARACTERIZADO = ? OR CARACTERIZADO IS NULL))))   AND (? < 0 OR   INDISP.FEC_HOR_INI_REAL_TS < TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) AND   "
            + "(INDISP.FEC_HOR_FIN_REAL_TS IS NULL OR INDISP.FEC_HOR_FIN_REAL_TS > TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' )))   "
            + "ORDER BY ID_NODO_INSTAL, ID_NODO_GRUPO, FEC_HOR_INI";



      // Every LAN_i18N literal in the SQL is replaced by the uppercased user language, with single
      // quotes doubled first so the 'LAN_i18N' literals stay valid. For example "es" becomes 'ES',
      // and a value O'X would become 'O''X'.
      sQuery = replaceLanguage(sQuery,
                               "LAN_i18N",
                               replaceLanguage(strLanguageUser,
                                               "'",
                                               "''"));

      // The browse mode chosen by the execute overload sets the cursor type; the statement is
      // always read-only.
      preparedStatement = conndbcenope.prepareStatement(sQuery,
                                                        nBrowseMode,
                                                        ResultSet.CONCUR_READ_ONLY);
      // No driver limit is set. ROWNUM in the SQL is evaluated before ORDER BY, so the capped set
      // of rows is picked first and only then sorted.
      preparedStatement.setMaxRows(0);

   }

   /**
    * Binds all 93 placeholders in SQL order from the single argument block and runs the query.
    * Many arguments feed more than one placeholder, and the order of the setXxx calls must stay in
    * step with the placeholder order in prepare. Numeric arguments arrive as Strings and go
    * through Double, so "3.7" binds as 3.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException {

      try {
            // Local vector that shadows the field; the field is replaced only after executeQuery
            // succeeds, so a failed run leaves the previous vector in place.
            Vector vResultSet = new Vector(1);

            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Exactly 67 entries are required (code 1 otherwise), and indexes 0 to 66 are all read
            // below.
            if (vQueryArgument.size() != 67)
               throw new GcqsQuerySystemException(1,
                                                  "Invalid number of arguments");

            // Parameters 1 to 3 are the duration flag and bounds. The SQL divides the bounds by 60
            // before comparing them with DURACION, so arguments 7200 and 10800 compare as 120 and
            // 180.
            preparedStatement.setLong(1,
                                      (new Double((String)vQueryArgument.get(0))).longValue());
            preparedStatement.setLong(2,
                                      (new Double((String)vQueryArgument.get(1))).longValue());
            preparedStatement.setLong(3,
                                      (new Double((String)vQueryArgument.get(2))).longValue());
            // Argument 3 is bound here to "? < 0" and again at parameter 9 to "? > 0". A negative
            // value selects the first branch and a positive one the second; with 0 neither branch
            // holds and the query returns no rows.
            preparedStatement.setLong(4,
                                      (new Double((String)vQueryArgument.get(3))).longValue());
            // Arguments 5 and 6 are the tree flag and the root element, whose descendants in the
            // virtual tree are matched. Arguments 7 and 8 are the group flag and group node. In
            // this first branch the group filter also lets through rows whose installation type
            // differs from the configured constant.
            preparedStatement.setLong(5,
                                      (new Double((String)vQueryArgument.get(5))).longValue());
            preparedStatement.setLong(6,
                                      (new Double((String)vQueryArgument.get(6))).longValue());
            preparedStatement.setLong(7,
                                      (new Double((String)vQueryArgument.get(7))).longValue());
            preparedStatement.setLong(8,
                                      (new Double((String)vQueryArgument.get(8))).longValue());
            preparedStatement.setLong(9,
                                      (new Double((String)vQueryArgument.get(3))).longValue());
            // Argument 4, a String, is the installation type the second branch requires.
            // Parameters 11 to 14 rebind arguments 5 to 8 for that branch, where the group match
            // is exact.
            preparedStatement.setString(10,
                                        (String)vQueryArgument.get(4));
            preparedStatement.setLong(11,
                                      (new Double((String)vQueryArgument.get(5))).longValue());
            preparedStatement.setLong(12,
                                      (new Double((String)vQueryArgument.get(6))).longValue());
            preparedStatement.setLong(13,
                                      (new Double((String)vQueryArgument.get(7))).longValue());
            preparedStatement.setLong(14,
                                      (new Double((String)vQueryArgument.get(8))).longValue());
            // Argument 9 is the lost-energy flag; arguments 10 and 11 are bound as doubles and
            // used as inclusive BETWEEN bounds.
            preparedStatement.setLong(15,
                                      (new Double((String)vQueryArgument.get(9))).longValue());
            preparedStatement.setDouble(16,
                                        (new Double((String)vQueryArgument.get(10))).doubleValue());
            preparedStatement.setDouble(17,
                                        (new Double((String)vQueryArgument.get(11))).doubleValue());
            preparedStatement.setLong(18,
                                      (new Double((String)vQueryArgument.get(12))).longValue());
            // Argument 13 fills both placeholders, so the code matches either as a
            // case-insensitive LIKE pattern or exactly.
            preparedStatement.setString(19,
                                        (String)vQueryArgument.get(13));
            preparedStatement.setString(20,
                                        (String)vQueryArgument.get(13));
            // From here to parameter 34 each pair is a flag then its value. The pairs cover
            // COD_DELI LIKE, the OT number LIKE, AM code LIKE, cause, IAE indicator, type and
            // subtype. The LIKE patterns are passed through unchanged, so callers add their own
            // wildcards.
            preparedStatement.setLong(21,
                                      (new Double((String)vQueryArgument.get(14))).longValue());
            preparedStatement.setString(22,
                                        (String)vQueryArgument.get(15));
            preparedStatement.setLong(23,
                                      (new Double((String)vQueryArgument.get(16))).longValue());
            preparedStatement.setString(24,
                                        (String)vQueryArgument.get(17));
            preparedStatement.setLong(25,
                                      (new Double((String)vQueryArgument.get(18))).longValue());
            preparedStatement.setString(26,
                                        (String)vQueryArgument.get(19));
            preparedStatement.setLong(27,
                                      (new Double((String)vQueryArgument.get(20))).longValue());
            preparedStatement.setString(28,
                                        (String)vQueryArgument.get(21));
            preparedStatement.setLong(29,
                                      (new Double((String)vQueryArgument.get(22))).longValue());
            preparedStatement.setLong(30,
                                      (new Double((String)vQueryArgument.get(23))).longValue());
            preparedStatement.setLong(31,
                                      (new Double((String)vQueryArgument.get(24))).longValue());
            preparedStatement.setString(32,
                                        (String)vQueryArgument.get(25));
            preparedStatement.setLong(33,
                                      (new Double((String)vQueryArgument.get(26))).longValue());
            preparedStatement.setString(34,
                                        (String)vQueryArgument.get(27));
            // Arguments 28 to 33 filter the start timestamp. Argument 28 is the date flag and 29
            // and 30 the day range, whose upper bound reaches 23:59:59 of its day. Argument 33 is
            // the time mode and 31 and 32 the HHMI bounds.
            preparedStatement.setLong(35,
                                      (new Double((String)vQueryArgument.get(28))).longValue());
            // Dates are converted whatever the flag says, so a failed conversion aborts the query
            // even when this filter is off; such a failure becomes code -2 unless it is an
            // SQLException.
            preparedStatement.setDate(36,
                                      new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(29)).getTime()));
            preparedStatement.setDate(37,
                                      new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(30)).getTime()));
            // Argument 33 is bound three times, to "= 2", "= 1" and "< 0". For example 31=2200,
            // 32=600 and 33=2 keep starts at or after 22:00 or at or before 06:00.
            preparedStatement.setLong(38,
                                      (new Double((String)vQueryArgument.get(33))).longValue());
            preparedStatement.setLong(39,
                                      (new Double((String)vQueryArgument.get(31))).longValue());
            preparedStatement.setLong(40,
                                      (new Double((String)vQueryArgument.get(32))).longValue());
            preparedStatement.setLong(41,
                                      (new Double((String)vQueryArgument.get(33))).longValue());
            preparedStatement.setLong(42,
                                      (new Double((String)vQueryArgument.get(31))).longValue());
            preparedStatement.setLong(43,
                                      (new Double((String)vQueryArgument.get(32))).longValue());
            preparedStatement.setLong(44,
                                      (new Double((String)vQueryArgument.get(33))).longValue());
            // Arguments 34 to 39 repeat the same layout for the end timestamp, with 39 as the time
            // mode bound three times.
            preparedStatement.setLong(45,
                                      (new Double((String)vQueryArgument.get(34))).longValue());
            preparedStatement.setDate(46,
                                      new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(35)).getTime()));
            preparedStatement.setDate(47,
                                      new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(36)).getTime()));
            preparedStatement.setLong(48,
                                      (new Double((String)vQueryArgument.get(39))).longValue());
            preparedStatement.setLong(49,
                                      (new Double((String)vQueryArgument.get(37))).longValue());
            preparedStatement.setLong(50,
                                      (new Double((String)vQueryArgument.get(38))).longValue());
            preparedStatement.setLong(51,
                                      (new Double((String)vQueryArgument.get(39))).longValue());
            preparedStatement.setLong(52,
                                      (new Double((String)vQueryArgument.get(37))).longValue());
            preparedStatement.setLong(53,
                                      (new Double((String)vQueryArgument.get(38))).longValue());
            preparedStatement.setLong(54,
                                      (new Double((String)vQueryArgument.get(39))).longValue());
            // Arguments 40 to 45 repeat it once more for the request timestamp, with 45 as the
            // time mode.
            preparedStatement.setLong(55,
                                      (new Double((String)vQueryArgument.get(40))).longValue());
            preparedStatement.setDate(56,
                                      new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(41)).getTime()));
            preparedStatement.setDate(57,
                                      new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(42)).getTime()));
            preparedStatement.setLong(58,
                                      (new Double((String)vQueryArgument.get(45))).longValue());
            preparedStatement.setLong(59,
                                      (new Double((String)vQueryArgument.get(43))).longValue());
            preparedStatement.setLong(60,
                                      (new Double((String)vQueryArgument.get(44))).longValue());
            preparedStatement.setLong(61,
                                      (new Double((String)vQueryArgument.get(45))).longValue());
            preparedStatement.setLong(62,
                                      (new Double((String)vQueryArgument.get(43))).longValue());
            preparedStatement.setLong(63,
                                      (new Double((String)vQueryArgument.get(44))).longValue());
            preparedStatement.setLong(64,
                                      (new Double((String)vQueryArgument.get(45))).longValue());
            // Argument 46 is the validation flag and 47 the value. 47 is bound twice so that a
            // value of 0 also matches rows whose VALIDADO is null.
            preparedStatement.setLong(65,
                                      (new Double((String)vQueryArgument.get(46))).longValue());
            preparedStatement.setLong(66,
                                      (new Double((String)vQueryArgument.get(47))).longValue());
            preparedStatement.setLong(67,
                                      (new Double((String)vQueryArgument.get(47))).longValue());
            // Argument 48 is the name flag; argument 49 fills both the LIKE pattern and the exact
            // comparison, both case-insensitive.
            preparedStatement.setLong(68,
                                      (new Double((String)vQueryArgument.get(48))).longValue());
            preparedStatement.setString(69,
                                        (String)vQueryArgument.get(49));
            preparedStatement.setString(70,
                                        (String)vQueryArgument.get(49));
            // Arguments 50 and 51 are model and technology filters compared as Strings, where the
            // text '-1' turns them off. The value is taken from the group node when there is one,
            // otherwise from the installation node.
            preparedStatement.setString(71,
                                        (String)vQueryArgument.get(50));
            preparedStatement.setString(72,
                                        (String)vQueryArgument.get(50));
            preparedStatement.setString(73,
                                        (String)vQueryArgument.get(51));
            preparedStatement.setString(74,
                                        (String)vQueryArgument.get(51));
            // Argument 52 caps the number of rows through ROWNUM, so it must be at least 1 for any
            // row to be returned.
            preparedStatement.setLong(75,
                                      (new Double((String)vQueryArgument.get(52))).longValue());
            // Argument 53 is the flag for the IND_DOCE match in argument 54; argument 55, when not
            // negative, keeps only rows with FEC_FIN_REAL_NULA = 1.
            preparedStatement.setLong(76,
                                      (new Double((String)vQueryArgument.get(53))).longValue());
            preparedStatement.setLong(77,
                                      (new Double((String)vQueryArgument.get(54))).longValue());
            preparedStatement.setLong(78,
                                      (new Double((String)vQueryArgument.get(55))).longValue());
            // Arguments 56 to 61 are two overlap filters, each a flag followed by two date-time
            // strings parsed by Oracle with the mask in the SQL. A row matches when it starts on
            // or before the first string's day and ends at or after the second string, or has
            // FEC_FIN_REAL_NULA = 1.
            preparedStatement.setLong(79,
                                      (new Double((String)vQueryArgument.get(56))).longValue());
            preparedStatement.setString(80,
                                        (String)vQueryArgument.get(57));
            preparedStatement.setString(81,
                                        (String)vQueryArgument.get(58));
            preparedStatement.setLong(82,
                                      (new Double((String)vQueryArgument.get(59))).longValue());
            preparedStatement.setString(83,
                                        (String)vQueryArgument.get(60));
            preparedStatement.setString(84,
                                        (String)vQueryArgument.get(61));
            // Argument 62 goes to four placeholders: with 0 the characterisation filter is off,
            // and with 1 CARACTERIZADO must equal argument 63.
            preparedStatement.setLong(85,
                                      (new Double((String)vQueryArgument.get(62))).longValue());
            preparedStatement.setLong(86,
                                      (new Double((String)vQueryArgument.get(62))).longValue());
            preparedStatement.setLong(87,
                                      (new Double((String)vQueryArgument.get(62))).longValue());
            preparedStatement.setLong(88,
                                      (new Double((String)vQueryArgument.get(63))).longValue());
            preparedStatement.setLong(89,
                                      (new Double((String)vQueryArgument.get(62))).longValue());
            preparedStatement.setLong(90,
                                      (new Double((String)vQueryArgument.get(63))).longValue());
            // Argument 64 is the flag for an instant filter: the start must be before argument 65
            // and the end null or after argument 66, both parsed by Oracle with the same mask.
            preparedStatement.setLong(91,
                                      (new Double((String)vQueryArgument.get(64))).longValue());
            preparedStatement.setString(92,
                                        (String)vQueryArgument.get(65));
            preparedStatement.setString(93,
                                        (String)vQueryArgument.get(66));


            // The name at index 0 and the ResultSet at index 1 are the layout getResultSet reads.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENOPE_QRY_INDISP_GET_INDISP_HUSO_REF_V2");
            // The ResultSet stays open on the statement; it is released only by the next execute
            // or by closeStatements.
            vResultSetQuery.add(1,
                                preparedStatement.executeQuery());

            vResultSet.add(0,
                           vResultSetQuery);

            this.vResultSet = vResultSet;

            return true;
      }
      catch (SQLException sqlex) {
            // Driver errors during binding or execution are reported as code -1.
            throw new GcqsQuerySystemException(-1,
                                               sqlex.toString());
      }
      catch (GcqsQuerySystemException ex) {
            // Keeps code 1 from the argument-count check.
            throw ex;
      }
      catch (Exception ex) {
            // Any other failure, such as NumberFormatException, ClassCastException or
            // NullPointerException from a bad argument String, is reported as code -2.
            throw new GcqsQuerySystemException(-2,
                                               ex.toString());
      }
   }

   /**
    * Gets a pooled connection only when none was supplied by a caller, and reuses any connection
    * still held. A failure is recorded in strError and returns false, which prepare turns into an
    * SQLException.
    */
   private boolean openConnections() {

      boolean bOk = true;
      // Reset so the message prepare throws carries only this attempt's error.
      strError = new String();

      if (bSetConnection == false){
            //  Open connection to dbcenope
            try {
                  // In pooled mode this is null after closeStatements, so each execute takes a
                  // fresh connection from the pool.
                  if (conndbcenope == null)
                     conndbcenope = refPool.getConnection("dbcenope",
                                                          "CENOPE_MET_INDISP_GET_INDISP_HUSO_REF_V2");
            }
            catch (Exception excp) {
                  strError += ("Msg=" + excp.getMessage() + "\r\n");
                  bOk = false;
            }
      }

      return bOk;
   }

   /**
    * Returns the connection to the pool only when this object got it from the pool; a
    * caller-supplied connection is neither closed nor dropped. Returns false and records the
    * message if freeing fails.
    */
   private boolean closeConnections() {

      boolean bOk = true;
      strError = new String();

      if (bSetConnection == false){
            //  Close connection to dbcenope
            try {
                  if (conndbcenope != null)
                     refPool.freeConnection("dbcenope",
                                            "CENOPE_MET_INDISP_GET_INDISP_HUSO_REF_V2",
                                            conndbcenope);
            }
            catch (Exception excp) {
                  strError += ("Msg=" + excp.getMessage() + "\r\n");
                  bOk = false;
            }
            // Cleared even after a failed free so the same connection is never returned twice.
            conndbcenope = null;
      }

      return bOk;
   }

   /**
    * Replaces every non-overlapping occurrence of a literal pattern, working left to right. For
    * example, replacing "'" with "''" in "a'b" gives "a''b". Null arguments throw
    * NullPointerException.
    */
   public static String replaceLanguage(String aInput,
                                        String aOldPattern,
                                        String aNewPattern) {

      // An empty pattern would match at every index and the loop would never end, so the input is
      // returned unchanged.
      if (aOldPattern.equals("")) {
            return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;

      // The search resumes after the match, so replacement text that contains the pattern, as "''"
      // does for "'", is not scanned again.
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
      }

      // Appends the text after the last match, or the whole input when nothing matched.
      result.append(aInput.substring(startIdx));
      return result.toString();
   }

}
