/*
 * Loads everything shown for one descargo record by running six read-only SQL queries against the
 * "dbcenope" database: the record with its detail rows, its state history, its change history, its
 * comment history, flags comparing it with its latest change, and the comments attached to certain
 * states. A caller first calls init with the method name, the user language and six argument
 * blocks, one per query. It may hand over its own connection with setConnection, then calls
 * execute. execute closes earlier statements, prepare borrows a pool connection if none was given
 * and prepares the six statements with the language substituted, and executeQuerys binds the
 * arguments and stores each query's name and ResultSet in vResultSet, read back through getResults
 * or getResultSet. closeStatements must be called at the end to release statements and any pooled
 * connection.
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

/**************************************************************************
metodo CENOPE_MET_DEGE_DETALLE

Detalle de Descargo (peticion)
**************************************************************************/
public class CENOPE_MET_DEGE_DETALLE implements IExecutorMethod
{    

   //Variables generales
   private String strError = null;
   /**
    * Method name received from init or from the argument-taking execute overloads; it is stored
    * but not used by the queries.
    */
   private String strMethodName = null;
   /**
    * Six argument blocks, one per query in the fixed order used by prepare and executeQuerys; each
    * block is a Vector of numeric Strings whose size must match that query's expected argument
    * count.
    */
   private Vector vArguments = null;
   /**
    * Six two-element Vectors of query name and ResultSet, in the same order as
    * getMaxNumberOfRecords and getResultSet; replaced only after all six queries have run.
    */
   private Vector vResultSet = null;
   /**
    * Becomes true once a caller supplies a connection, and is never reset; from then on
    * openConnections and closeConnections leave conndbcenope alone.
    */
   private boolean bSetConnection = false;
   /**
    * TRADUCCION: Variable indicativa del idioma del usuario, sustituye a LAN_i18N en las querys
    */
   private String strLanguageUser= null;

   /**
    * One prepared statement per query, rebuilt on every execute; closing them in closeStatements
    * also closes the ResultSets handed out from them.
    */
   private PreparedStatement psDetalle = null;
   private PreparedStatement psHistEst = null;
   private PreparedStatement psHistCam = null;
   private PreparedStatement psHistCom = null;
   private PreparedStatement psDetalleCam = null;
   private PreparedStatement psComentarioDetalle = null;

   /**
    * Shared pool from which the "dbcenope" connection is borrowed and to which it is returned,
    * tagged with this class's name.
    */
   private Pool refPool = Pool.getInstance();
   /**
    * Either a connection borrowed from refPool (bSetConnection false) or one supplied through
    * setConnection (bSetConnection true).
    */
   private Connection conndbcenope = null;


   /**
    * Init and config methods
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      // init only stores state; nothing touches the database until execute.
      strMethodName = strMethod;
      // Each 'LAN_i18N' marker in the SQL sits inside single quotes, so the language is
      // upper-cased and any single quote is doubled to keep the literal well formed; for example
      // "es" becomes ES, giving 'ES' in the query text.
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

      // The argument blocks are kept as given and are checked for count only later, in prepare and
      // executeQuerys.
      vArguments = vArgumentValues;
   }
   public void setConnection(Connection conn)
   {
      // A null connection is ignored, so the current connection and mode stay as they are.
      if(conn != null){
         // While the pool mode is still active, this returns any borrowed connection to the pool
         // before it is overwritten. If a caller connection was set earlier, closeConnections does
         // nothing and the old reference is simply replaced.
         closeConnections();
         conndbcenope = conn;
         // From here on the caller owns the connection: this class never returns it to the pool or
         // clears the reference.
         bSetConnection = true;
      }
   }

   /**
    * Implementation of IExecutorMethod interface
    */
   /**
    * This function with no arguments return the maximun number of records for each Querys in a Method
    */
   public Vector getMaxNumberOfRecords()
   {
      // Inicilizar MaxRows para que la secuencializacion devuelva todos los registros
      Vector vMaxNumberOfRecords = new Vector(6);

      // One entry per query, in vResultSet order; 0 matches setMaxRows(0) in prepare, which in
      // JDBC means no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));
      vMaxNumberOfRecords.add(2, new Integer(0));
      vMaxNumberOfRecords.add(3, new Integer(0));
      vMaxNumberOfRecords.add(4, new Integer(0));
      vMaxNumberOfRecords.add(5, new Integer(0));

      // A new Vector is built on every call, so callers may change it without affecting this
      // object.
      return vMaxNumberOfRecords;
   }
   /**
    * This function return the resultSet Object for the specifed queryName
    */
   public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      // The name is matched to a fixed slot: each slot in vResultSet holds the name at index 0 and
      // the ResultSet at index 1. This only works after a successful execute has filled
      // vResultSet. Matching is exact and case-sensitive.
      if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE"))
         return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
      else if (strQueryName.equals("CENOPE_QRY_DEGE_HISTEST"))
         return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
      else if (strQueryName.equals("CENOPE_QRY_DEGE_HISTCAM"))
         return (java.sql.ResultSet)((Vector)vResultSet.get(2)).get(1);
      else if (strQueryName.equals("CENOPE_QRY_DEGE_HISTCOM"))
         return (java.sql.ResultSet)((Vector)vResultSet.get(3)).get(1);
      else if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_CAM"))
         return (java.sql.ResultSet)((Vector)vResultSet.get(4)).get(1);
      else if (strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
         return (java.sql.ResultSet)((Vector)vResultSet.get(5)).get(1);

      // Any name other than the six known query names is reported with code 13.
      throw new NameNotFoundException(13L, strQueryName);
   }
   /**
    * This function with no arguments execute sql and calls the executeQuerys
    */
   public boolean execute() throws GcqsQuerySystemException
   {
      // The no-argument form reuses the arguments from init and asks for a forward-only result
      // set.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   /**
    * This function with the browse mode execute sql and calls the executeQuerys
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Closing first discards the previous run's statements and, in pool mode, returns the
         // connection; prepare then borrows one again. Any close failure aborts execute before
         // anything new is prepared.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         // Argument-count and other query-system errors pass through unchanged, so their codes
         // reach the caller.
         throw ex;
      }
      catch(SQLException ex)
      {
         // JDBC failures from closing or preparing are wrapped with code -1, carrying the
         // exception text.
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }
   /**
    * This function with arguments execute sql and calls the executeQuerys
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
   /**
    * This function with arguments execute sql and calls the executeQuerys
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         // Statements are closed before the new method name and arguments replace the old ones, so
         // prepare and executeQuerys see only the new values.
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }
   /**
    * This function return the vResultSet if the execute has succeeded
    */
   public Vector getResults()
   {
      // Returns null before the first successful execute; after a failed execute it still holds
      // the earlier run's Vector.
      return vResultSet;
   }
   /**
    * This function return all statements and connections closed
    */
   public void closeStatements() throws SQLException
   {
      // Cerrar todoss los Statement de metodo
      boolean bError = false;
      // strError is reset here and then collects one line per failed close. Every statement is
      // still attempted, because each close has its own try.
      strError = new String();

      try
      {
         if (psDetalle != null)
            psDetalle.close();
      }
      catch(SQLException sqlex)
      {
         // Each failure adds its message, vendor code and SQLState, ending with CRLF, so several
         // failures read as separate lines.
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      // The field is cleared even when close failed, so the next prepare always builds a fresh
      // statement.
      psDetalle = null;

      try
      {
         if (psHistEst != null)
            psHistEst.close();
      }
      catch(SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psHistEst = null;

      try
      {
         if (psHistCam != null)
            psHistCam.close();
      }
      catch(SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psHistCam = null;

      try
      {
         if (psHistCom != null)
            psHistCom.close();
      }
      catch(SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psHistCom = null;

      try
      {
         if (psDetalleCam != null)
            psDetalleCam.close();
      }
      catch(SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psDetalleCam = null;

      try
      {
         if (psComentarioDetalle != null)
            psComentarioDetalle.close();
      }
      catch(SQLException sqlex)
      {
         strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      psComentarioDetalle = null;


      // closeConnections resets strError, so the statement messages are saved first and joined
      // back in front of any connection message.
      String strStmtError = strError;
      // Statements are closed before the connection is released; in caller-connection mode this
      // returns true without doing anything.
      boolean bConnOk = closeConnections();
      // The combined text has statement errors first, then any connection error.
      strError = strStmtError + strError;
      // A single SQLException reports all the collected failures, and it is thrown only after
      // every resource has been attempted.
      if(bError || !bConnOk)
         throw new SQLException(strError);
   }




   //Funciones generales
   /**
    * This function creates all statements of the queries and sets their RowSet options
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Verificar que el numero de argumentos y de querys coincida
      if (vArguments.size() != 6)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      // The six-block argument check above runs before this, so a wrong block count fails before
      // any connection is borrowed. Here a pool failure is turned into an SQLException carrying
      // the pool message from openConnections.
      if (!openConnections())
         throw new SQLException(strError);


      // Main record query: one row per detail row of the descargo, ordered by detail id. It has
      // three placeholders, in this order: the DEGE_CDM count, the STATE_RECH_C_ALT count and the
      // main WHERE. executeQuerys binds all three to the same value. F is limited to the comment
      // whose id is the highest among the state-relation rows for the descargo's current state. D
      // and H are outer-joined, so a missing motive or cause keeps the row. Null repose times show
      // as '00.00', and power values are truncated to the number of decimals read from a global
      // constant.
      String sQueryDetalle = "SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,   "
      + " ( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   C.DESCRIPCION AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,   "
      + " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL "
      + ",   A.FEC_HOR_INI_TS AS FEC_HOR_INI ,   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   "
      + "DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS , "
      + "  A.COD_REPOS AS COD_REPOS ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES,"
      + "   A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR ,   D.COD_MOTIVOS AS COD_MOTIVOS ,   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS, "
      + "  B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,   "
      + " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,   "
      + " ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO "
      + ",    trunc((SELECT SUM(POT_DISPONIBLE)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE)"
      +", (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE"
      + ",   TRUNC ( B.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR ,   F.DES_COMENTARIO"
      +",   A.ID_CAUSA,   CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,"
      +"   A.COD_MOTIVACION,   NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL),"
      +"    (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL)) DES_MOTIVACION,"
      +"   A.DIFERIDO,   A.ORIGEN AS ORIGEN1,   CENBDT_TRASLATE_VIEWID('O9A', 'DES', A.ORIGEN , 'LAN_i18N') AS ORIGEN,"
      +"   DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM"
      +",   H.CDM AS CDM_CAU"
      + ",   A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,"
      + "   CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB , 'LAN_i18N') AS COD_CLASE_TRAB," +
              "   CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB , 'LAN_i18N') AS COD_TIPO_TRAB," +
              "   CENBDT_TRASLATE_VIEWID('TAC', 'DES', A.RECURSO_EXT , 'LAN_i18N') AS RECURSO_EXT," +
              "   A.ACUERDO_PLANIFICACION," +
              "   DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO "+
                        "AND AP.COD_TIPO_APUNTE =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA," +
              "   A.CONSECUENCIA,   A.DURACION,   A.PREAVISO,   A.CONDICION_ESP, " +
              "  A.CONDICION_PREV,   A.CONDICION_FIN, " +
              "  A.AFECTA_COMENT,   A.NEC_GESTIONABLE, " +
              "  A.NEC_DIURNOS,   A.NEC_LABORABLE, " +
              "  A.AFECTA_GRUPOS," +
              "   DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)    FROM CENOPE_DEGE_REL_EST_DESC    WHERE ID_DEGE_DESCARGO = ?    AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT"
      +" ,   NVL(A.ONS, 0) AS ONS,"
      +"   A.CARGAR_CENTRAL,"
      +"   A.COD_NATURALEZA,"
      +"   A.COD_TIPO_INTERVENCION,"
      +"   A.COD_CARACTERIZACION,"
      +"   A.EQUIPO_PRINCIPAL,"
      +"   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO,"
      +"   DECODE (A.ID_DEGE_DESCARGO, (SELECT UNIQUE ID_ENTIDAD FROM CENOPE_INDISP_COMERCIALES    WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO), 1, 0) AS INDISP," +
              "   (SELECT ID_SECUENCIAL_ELEMENTOS   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
                    "    AND ROWNUM = 1   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO"+
                    "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," +
              "   (SELECT NOM_FUNCIONAL   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
                    "    AND ROWNUM = 1   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO"+
                    "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL"+
              ",   H.FALLO"+
              ",   A.COD_REPOS_EMERG"+
              ",   A.RESPONSABLE"+
              ",   A.TELEFONO"+
              ",   A.RELEVANTE"+
              ",   NVL(H.TIPO, '') AS TIPO_CAUSA"+
              ",   (SELECT EST.IND_VERTIDO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) AS IND_VERTIDO"
      + ",    trunc((SELECT SUM(ENE_INDISPONIBLE)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 3) AS ENE_INDISP,"
      + "   CENBDT_TRASLATE_VIEWID('O8F', 'DES', H.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA"
      + "   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   "
      + "CENOPE_INGE_REL_MOTIVO_TIPOGR D ,   CENOPE_DEGE_COMENTARIOS F ,   CENOPE_DEGE_REL_EST_DESC G,   CENOPE_COMUN_CAUSA H   "
      + "WHERE   A.ID_DEGE_DESCARGO = ?   "
      + "AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.COD_USU_SOLICITUD = C.CODIGO   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )   "
      + "AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO   AND F.ID_DEGE_COMENTARIO = "
      + "( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H "
      + "WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "
      + "AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO)   "
      + "AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO   "
      + "AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO   "
      + "AND f.id_dege_comentario = g.id_dege_comentario   "
      + "AND A.ID_CAUSA = H.ID_CAUSA ( + )   "
      + "ORDER BY B.ID_DEGE_DETALLE";
      //TRADUCCION
      sQueryDetalle = replaceLanguage(sQueryDetalle,"LAN_i18N",strLanguageUser);
      // nBrowseMode is passed as the ResultSet type, forward-only for the plain execute overloads,
      // and the result is always read-only.
      psDetalle = conndbcenope.prepareStatement(sQueryDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero is the JDBC value for no row limit, matching getMaxNumberOfRecords.
      psDetalle.setMaxRows(0);

      // State history query with two placeholders. The first finds the descargo's current state,
      // used as parent when looking up IND_DESPACHO, which defaults to 0. The second selects the
      // history rows. When a user has no description, the value of global constant
      // OPE_NOT_EXISTS_USER is shown instead. Rows come newest first, with ties broken by state id
      // descending and then by relation id.
      String sQueryHistEst = "SELECT   FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO ,   "
      + "CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT (D.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,   COD_USUARIO "
      + ",   DECODE(C.DESCRIPCION, NULL,   \t\t\t\t\t (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION "
      + ",   DES_COMENTARIO"
      + ",   CENOPE_DEGE_REL_EST_DESC.ACUERDO_PLANIFICACION"
      + ",   NVL((SELECT IND_DESPACHO FROM CENOPE_DEGE_REL_ESTADOS REL"
      + "   WHERE REL.ID_DEGE_PADRE = (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = ? )"
      + "   AND REL.ID_DEGE_ESTADO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO),0) AS IND_DESPACHO"
      + "   FROM   CENOPE_DEGE_REL_EST_DESC ,   CENOPE_DEGE_COMENTARIOS ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_ESTADOS_GEN D   "
      + "WHERE   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO = ?   AND   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_COMENTARIO "
      + "= CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO   AND   "
      + "CENOPE_DEGE_COMENTARIOS.ID_DEGE_DESCARGO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO   AND   "
      + "CENOPE_DEGE_COMENTARIOS.COD_USUARIO_COMENTARIO = C.CODIGO (+)   "
      + "AND    CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO   "
      + "ORDER BY FEC_HOR_ESTADO_TS DESC, ID_DEGE_ESTADO DESC , ID_DEGE_REL_ESTA_DESC";
      //TRADUCCION
      sQueryHistEst = replaceLanguage(sQueryHistEst,"LAN_i18N",strLanguageUser);
      // Same statement options as the main query; the history needs no row limit either.
      psHistEst = conndbcenope.prepareStatement(sQueryHistEst, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      psHistEst.setMaxRows(0);

      // Change history query with one placeholder, newest change first. When a change has no
      // motive relation, DES_CORT_MOTIVOS and COD_CORT_MOTIVOS come from the cause table through
      // ID_CAUSA instead. Outer joins keep changes that have no comment, motive or known user.
      String sQueryHistCam = "SELECT   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   "
      + "CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_CAMBIOS_DESC ,   CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_CAMBIO_TS "
      + "AS FEC_HOR_CAMBIO ,   CENOPE_DEGE_CAMBIOS_DESC.COD_USU_CAMBIO AS COD_USUARIO_CAMBIO ,   "
      + "DECODE(CENBDT_V_USUARIOS.DESCRIPCION, NULL,   \t\t\t\t\t (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), CENBDT_V_USUARIOS.DESCRIPCION) AS USUARIO "
      + ",   CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_INI_TS AS FEC_HOR_INI "
      + ",   CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_FIN_TS AS FEC_HOR_FIN "
      + ",   CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR "
      + ",   CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS AS COD_MOTIVOS "
      + ",   CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR AS COD_MOTIVO ,   "
      + "DECODE (CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') AS DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CENOPE_DEGE_CAMBIOS_DESC.ID_CAUSA),DES_CORT_MOTIVOS) AS DES_CORT_MOTIVOS,"
      + "   DECODE (CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CODIGO AS CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CENOPE_DEGE_CAMBIOS_DESC.ID_CAUSA),CENBDT_V_DEGE_INGE_MOTIVOS.COD_MOTIVOS) AS COD_CORT_MOTIVOS"
      + ",   CENOPE_DEGE_CAMBIOS_DESC.COD_REPOS "
      + ",   CENBDT_TRASLATE_VIEWID('O00', 'DES', CENOPE_DEGE_CAMBIOS_DESC.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES"
      + ",   CENOPE_DEGE_COMENTARIOS.DES_COMENTARIO AS DES_COMENTARIO   "
      + "FROM CENOPE_DEGE_CAMBIOS_DESC ,   CENOPE_DEGE_COMENTARIOS ,   CENOPE_INGE_REL_MOTIVO_TIPOGR "
      + ",   CENBDT_V_USUARIOS ,   CENBDT_V_DEGE_INGE_MOTIVOS   "
      + "WHERE   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_DESCARGO = ? "
      + "AND   CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_COMENTARIO = CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO ( + ) "
      + "AND   CENOPE_INGE_REL_MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR ( + ) = "
      + "CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR "
      + "AND   CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS = CENBDT_V_DEGE_INGE_MOTIVOS.COD_MOTIVOS ( + ) "
      + "AND   CENOPE_DEGE_CAMBIOS_DESC.COD_USU_CAMBIO = CENBDT_V_USUARIOS.CODIGO ( + )   "
      + "ORDER BY FEC_HOR_CAMBIO_TS DESC";
      //TRADUCCION
      sQueryHistCam = replaceLanguage(sQueryHistCam,"LAN_i18N",strLanguageUser);
      psHistCam = conndbcenope.prepareStatement(sQueryHistCam, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psHistCam.setMaxRows(0);

      // Comment history query with one placeholder, newest first, using the same unknown-user
      // fallback. It has no LAN_i18N marker, so the replacement below leaves the text unchanged.
      String sQueryHistCom = "SELECT ID_DEGE_DESCARGO, FEC_HOR_COMENTARIO_TS AS FEC_HOR_COMENTARIO,"
      + "   COD_USUARIO_COMENTARIO,   DECODE(B.DESCRIPCION, NULL,   \t\t\t\t\t (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), B.DESCRIPCION) AS DESCRIPCION ,  "
      + "  DES_COMENTARIO   "
      + "FROM CENOPE_DEGE_COMENTARIOS, CENBDT_V_USUARIOS B   "
      + "WHERE    ID_DEGE_DESCARGO = ?    "
      + "AND COD_USUARIO_COMENTARIO = B.CODIGO ( + )   "
      + "ORDER BY FEC_HOR_COMENTARIO_TS DESC";
      //TRADUCCION
      sQueryHistCom = replaceLanguage(sQueryHistCom,"LAN_i18N",strLanguageUser);
      // Prepared like the others so all six statements share the browse mode and the no-limit
      // setting.
      psHistCom = conndbcenope.prepareStatement(sQueryHistCom, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psHistCom.setMaxRows(0);

      // Compares the descargo with its most recent change row, per detail row. Each IND_ column is
      // 0 when the values match and 1 otherwise. Null dates are replaced by one fixed date, so two
      // nulls give a difference of 0 and therefore 0, while one null against a set date gives 1.
      // Other columns have no NVL: a null difference fails DECODE's match with 0 and gives 1.
      // Power is truncated to 2 decimals, so 10.004 against 10.009 gives 0. There are two
      // placeholders: the descargo id, then the id used by the MAX change-time subquery.
      String sQueryDetalleCam = "SELECT   DECODE ( NVL ( A.FEC_HOR_INI_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_INI_TS"
      + " , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_INI ,   DECODE ( NVL ( A.FEC_HOR_FIN_TS , "
      + "TO_DATE ( '19000101' , 'YYYYMMDD' ) )"
      + " - NVL ( C.FEC_HOR_FIN_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) "
      + "AS IND_FEC_HOR_FIN ,   DECODE ( NVL ( A.FEC_HOR_INI_INT_TS , TO_DATE ( '19000101' , "
      + "'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_INI_INT_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) )"
      + " , 0 , 0 , 1 ) AS IND_FEC_HOR_INI_INT ,   DECODE ( NVL ( A.FEC_HOR_FIN_INT_TS , TO_DATE"
      + " ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_FIN_INT_TS ,"
      + " TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_FIN_INT "
      + ",   DECODE ( TRUNC ( B.POT_DISPONIBLE , 2 ) - TRUNC ( D.POT_DISPONIBLE , 2 )"
      + " , 0 , 0 , 1 ) AS IND_POT_DISPONIBLE ,   DECODE ( A.COD_REPOS - C.COD_REPOS , 0 , 0 , 1 ) "
      + "AS IND_CPDO_REPOS ,   DECODE ( NVL ( A.FEC_HOR_INI_REPOS_TS , TO_DATE ( '19000101' , "
      + "'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_INI_REPOS_TS , TO_DATE ( '19000101' , "
      + "'YYYYMMDD' ) ) , 0 , 0"
      + " , 1 ) AS IND_FEC_HOR_INI_REPOS ,   DECODE ( NVL ( A.FEC_HOR_FIN_REPOS_TS , TO_DATE ( "
      + "'19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '19000101' , "
      + "'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_FIN_REPOS ,"
      + "   DECODE ( A.NUM_MIN_REP_EMERG - C.NUM_MIN_REP_EMERG , 0 , 0 , 1 ) AS IND_NUM_MIN_REP_EMERG   "
      + "FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENOPE_DEGE_CAMBIOS_DESC C ,   "
      + "CENOPE_DEGE_CAMBIOS_DET D   WHERE   A.ID_DEGE_DESCARGO = ?   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   "
      + "AND C.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND C.FEC_HOR_CAMBIO_TS = ( SELECT "
      + "MAX ( FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? )   "
      + "AND D.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO   AND D.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE   "
      + "AND D.FEC_HOR_CAMBIO_TS = C.FEC_HOR_CAMBIO_TS   ORDER BY 1 , 2";
      //TRADUCCION
      sQueryDetalleCam = replaceLanguage(sQueryDetalleCam,"LAN_i18N",strLanguageUser);
      psDetalleCam = conndbcenope.prepareStatement(sQueryDetalleCam, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psDetalleCam.setMaxRows(0);

      // Three UNION branches, each with its own placeholder. The first gives the latest comment
      // when the descargo's current state is 1. The second gives the comment on the latest entry
      // into state 2 or the draft state from a global constant. The third does the same for state
      // 4. UNION drops duplicate rows, and the result is empty when no branch matches.
      String sQueryComentarioDetalle = "SELECT   A.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO "
      + ",   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   B.DES_COMENTARIO AS DES_COMENTARIO   "
      + "FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_ESTADOS_GEN C   "
      + "WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_ESTADO = 1 "
      + "  AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   "
      + "AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS ) "
      + "  \t\t\t\t\t\t\t FROM CENOPE_DEGE_COMENTARIOS D "
      + "  \t\t\t\t\t\t\t WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) "
      + "  UNION "
      + "  SELECT   B.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,"
      + "   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   "
      + "FROM   CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   "
      + "CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND (B.ID_DEGE_ESTADO = 2 "
      + "OR B.ID_DEGE_ESTADO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT')) "
      + "  AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_DESCARGO = "
      + "A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO   "
      + "AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) "
      + "  \t\t\t\t\t\t\tFROM CENOPE_DEGE_REL_EST_DESC D "
      + "  \t\t\t\t\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
      + "  \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )   "
      + "UNION   SELECT   B.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , "
      + "  A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   "
      + "FROM CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   "
      + "WHERE   A.ID_DEGE_DESCARGO = ?   AND B.ID_DEGE_ESTADO = 4   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   "
      + "AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO   "
      + "AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) "
      + "  \t \t\tFROM CENOPE_DEGE_REL_EST_DESC D  "
      + "  \t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "
      + "  \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
      //TRADUCCION
      sQueryComentarioDetalle = replaceLanguage(sQueryComentarioDetalle,"LAN_i18N",strLanguageUser);
      // This is the last statement prepared; every statement field is non-null only if prepare
      // completes without an exception.
      psComentarioDetalle = conndbcenope.prepareStatement(sQueryComentarioDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psComentarioDetalle.setMaxRows(0);
   }
   //TRADUCCION
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	   // An empty pattern is returned unchanged; otherwise indexOf would match it at the same
	   // position forever, since startIdx would never advance.
	   if ( aOldPattern.equals("") ) {
		   return aInput;
	   }
	   // Matches are replaced left to right and never overlap, and replaced text is not scanned
	   // again. For example, replaceLanguage("a LAN_i18N b LAN_i18N", "LAN_i18N", "ES") gives "a
	   // ES b ES".
	   StringBuffer result = new StringBuffer();
	   //startIdx and idxOld delimit various chunks of aInput; these
	   //chunks always end where aOldPattern begins
	   int startIdx = 0;
	   int idxOld = 0;
	   // Each pass copies the text before the match, then the replacement, and continues after the
	   // match; when no match is left, the loop ends and the remainder is appended.
	   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		   //grab a part of aInput which does not include aOldPattern
		   result.append( aInput.substring(startIdx, idxOld) );
		   //add aNewPattern to take place of aOldPattern
		   result.append( aNewPattern );
		   //reset the startIdx to just after the current match, to
		   //see if there are any further matches
		   startIdx = idxOld + aOldPattern.length();
	   }
	   //the final chunk will go to the end of aInput
	   result.append( aInput.substring(startIdx) );
	   // When the pattern does not occur, the result equals the input.
	   return result.toString();
   }

   private boolean openConnections()
   {
      // strError is reset so that it holds only this call's failure, which prepare then throws.
      boolean bOk = true;
      strError = new String();


      // With a caller connection nothing is opened, and success is reported.
      if(!bSetConnection)
      {
         try
         {
            // An existing connection is reused, so calling this twice without closing borrows only
            // one connection.
            if(conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE");
         }
         catch(Exception excp)
         {
            // Any exception from the pool, not only an SQLException, is caught and reported
            // through the return value rather than thrown.
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();


      // In caller-connection mode the connection is neither freed nor cleared; releasing it is up
      // to the caller.
      if(!bSetConnection)
      {
         try
         {
            // A null reference means nothing was borrowed, so there is nothing to free.
            if(conndbcenope != null)
               refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE", conndbcenope);
         }
         catch(Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // The reference is cleared even if freeing failed, so the next openConnections borrows a
         // fresh connection.
         conndbcenope = null;
      }

      return bOk;
   }
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         // Results are built in a local Vector and published only after all six queries succeed,
         // so a failure partway through leaves vResultSet unchanged.
         Vector vResultSetAux = new Vector(6);



         // Each block's size must match its query's expected argument count exactly, otherwise
         // code 1 is thrown before that query runs. Queries that ran earlier stay open until the
         // next closeStatements.
         Vector vArgDetalle = (Vector)vArguments.get(0);
         if (vArgDetalle.size() != 1)
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
         // Arguments are Strings parsed as doubles and then truncated, so "12" gives 12 and "12.9"
         // gives 12. A non-numeric String or a non-String element ends in the generic handler with
         // code -2. The one argument fills all three placeholders of the main query.
         psDetalle.setLong( 1 , new Double( (String) vArgDetalle.get(0) ).longValue());
         psDetalle.setLong( 2 , new Double( (String) vArgDetalle.get(0) ).longValue());
         psDetalle.setLong( 3 , new Double( (String) vArgDetalle.get(0) ).longValue());
         Vector vResultDetalle = new Vector(2);
         vResultDetalle.add(0,"CENOPE_QRY_DEGE_DETALLE");
         vResultDetalle.add(1, psDetalle.executeQuery());
         vResultSetAux.add(0, vResultDetalle);


         // State history takes one argument, bound to both of its placeholders.
         Vector vArgHistEst = (Vector)vArguments.get(1);
         if (vArgHistEst.size() != 1)
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
         // Placeholder 1 feeds the IND_DESPACHO parent-state lookup and placeholder 2 the history
         // filter, both with the same id.
         psHistEst.setLong( 1 , new Double( (String) vArgHistEst.get(0) ).longValue());
         psHistEst.setLong( 2 , new Double( (String) vArgHistEst.get(0) ).longValue());
         Vector vResultHistEst = new Vector(2);
         vResultHistEst.add(0,"CENOPE_QRY_DEGE_HISTEST");
         vResultHistEst.add(1, psHistEst.executeQuery());
         vResultSetAux.add(1, vResultHistEst);


         Vector vArgHistCam = (Vector)vArguments.get(2);
         if (vArgHistCam.size() != 1)
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
         // Change history and comment history each take a single argument for their only
         // placeholder.
         psHistCam.setLong( 1 , new Double( (String) vArgHistCam.get(0) ).longValue());
         Vector vResultHistCam = new Vector(2);
         vResultHistCam.add(0,"CENOPE_QRY_DEGE_HISTCAM");
         vResultHistCam.add(1, psHistCam.executeQuery());
         vResultSetAux.add(2, vResultHistCam);


         Vector vArgHistCom = (Vector)vArguments.get(3);
         if (vArgHistCom.size() != 1)
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
         psHistCom.setLong( 1 , new Double( (String) vArgHistCom.get(0) ).longValue());
         Vector vResultHistCom = new Vector(2);
         vResultHistCom.add(0,"CENOPE_QRY_DEGE_HISTCOM");
         vResultHistCom.add(1, psHistCom.executeQuery());
         vResultSetAux.add(3, vResultHistCom);


         // The change-comparison query takes two arguments: the first for the descargo filter and
         // the second for the MAX change-time subquery.
         Vector vArgDetalleCam = (Vector)vArguments.get(4);
         if (vArgDetalleCam.size() != 2)
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
         // Binding follows the order of the placeholders in the SQL text, so swapping these two
         // arguments would compare against another descargo's latest change.
         psDetalleCam.setLong( 1 , new Double( (String) vArgDetalleCam.get(0) ).longValue());
         psDetalleCam.setLong( 2 , new Double( (String) vArgDetalleCam.get(1) ).longValue());
         Vector vResultDetalleCam = new Vector(2);
         vResultDetalleCam.add(0,"CENOPE_QRY_DEGE_DETALLE_CAM");
         vResultDetalleCam.add(1, psDetalleCam.executeQuery());
         vResultSetAux.add(4, vResultDetalleCam);


         Vector vArgComentarioDetalle = (Vector)vArguments.get(5);
         // The state-comment query takes three arguments, one for each UNION branch, in the order
         // the branches appear.
         if (vArgComentarioDetalle.size() != 3)
            throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
         // Each branch's placeholder is bound separately, so callers normally pass the same id
         // three times.
         psComentarioDetalle.setLong( 1 , new Double( (String) vArgComentarioDetalle.get(0) ).longValue());
         psComentarioDetalle.setLong( 2 , new Double( (String) vArgComentarioDetalle.get(1) ).longValue());
         psComentarioDetalle.setLong( 3 , new Double( (String) vArgComentarioDetalle.get(2) ).longValue());
         Vector vResultComentarioDetalle = new Vector(2);
         vResultComentarioDetalle.add(0,"CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
         vResultComentarioDetalle.add(1, psComentarioDetalle.executeQuery());
         vResultSetAux.add(5, vResultComentarioDetalle);



         // The new results are published only here, after all six queries have executed.
         vResultSet = vResultSetAux;
         return true;
      }
      catch(SQLException sqlex)
      {
         // JDBC failures while binding or executing are reported with code -1.
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         // Any other failure, such as a parse or cast error in the arguments, is reported with
         // code -2.
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
