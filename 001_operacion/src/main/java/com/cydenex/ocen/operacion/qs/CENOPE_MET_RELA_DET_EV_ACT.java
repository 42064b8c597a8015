/*
 * Loads one entry's details by running eight fixed read-only SELECTs and keeping their open result
 * sets, which can then be looked up by query name. init stores the language and eight argument
 * blocks. Each execute closes the previous statements, then prepare gets a connection and prepares
 * the eight statements with the language code placed in their SQL text. executeQuerys binds one
 * argument block to each statement and stores [name, ResultSet] pairs in vResultSet. A connection
 * passed to setConnection belongs to the caller. Otherwise a pool connection is borrowed for each
 * run and handed back on the next close.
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

public class CENOPE_MET_RELA_DET_EV_ACT implements IExecutorMethod {
   /**
    * Collects error text from closing and opening. closeStatements, openConnections and
    * closeConnections each reset it to empty before use.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Expected to be a Vector of eight Vectors of Strings, one block per statement, in the same
    * order as ps0 to ps7.
    */
   private Vector vArguments = null;
   /**
    * Null until the first successful run. After that it holds eight two-element Vectors, each a
    * query name followed by its open ResultSet.
    */
   private Vector vResultSet = null;
   /**
    * Once true, openConnections and closeConnections leave conndbcenope alone, so this class never
    * frees a connection supplied by the caller.
    */
   private boolean bSetConnection = false;
   /**
    * Upper-cased language with single quotes doubled. It is pasted into the SQL text in place of
    * every LAN_i18N token.
    */
   private String strLanguageUser = null;
   /**
    * Statement N reads argument block N and fills result slot N. ps0 to ps7 must stay in step with
    * getResultSet and getMaxNumberOfRecords.
    */
   private PreparedStatement ps0 = null;
   private PreparedStatement ps1 = null;
   private PreparedStatement ps2 = null;
   private PreparedStatement ps3 = null;
   private PreparedStatement ps4 = null;
   private PreparedStatement ps5 = null;
   private PreparedStatement ps6 = null;
   private PreparedStatement ps7 = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;
   
   /**
    * Only the method name, argument blocks and language are kept. The user, profile and country
    * values are ignored. strLanguage must not be null because toUpperCase is called on it.
    * Doubling apostrophes keeps the value inside the quoted SQL literals it replaces: "es" becomes
    * "ES" and "o'x" becomes "O''X".
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.strLanguageUser = replaceLanguage(strLanguage.toUpperCase(), "'", "''");
      this.vArguments = vArgumentValues;
   }
   
   /**
    * A null argument is ignored. closeConnections runs while bSetConnection is still false, so a
    * connection borrowed from the pool is freed before the caller's connection replaces it. If a
    * caller connection was already set, the old one is simply overwritten.
    */
   public void setConnection(Connection conn) {
      if( conn != null ) {
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }
   }
   
   /**
    * Returns one zero per query, in result-slot order. This matches the setMaxRows(0) calls in
    * prepare, and in JDBC a zero limit means no row limit.
    */
   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(8);
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));
      vMaxNumberOfRecords.add(2, new Integer(0));
      vMaxNumberOfRecords.add(3, new Integer(0));
      vMaxNumberOfRecords.add(4, new Integer(0));
      vMaxNumberOfRecords.add(5, new Integer(0));
      vMaxNumberOfRecords.add(6, new Integer(0));
      vMaxNumberOfRecords.add(7, new Integer(0));
      return vMaxNumberOfRecords;
   }
   
   /**
    * Valid only after a successful execute, because vResultSet is null before then. Each name maps
    * to a fixed slot, and element 1 of that slot is the ResultSet. Any other name throws
    * NameNotFoundException with code 13.
    */
   public ResultSet getResultSet(String pstrQueryName) throws NameNotFoundException {
      if( pstrQueryName.equals("CENOPE_QRY_RELA_DET_APUNTE") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_OBT_COMENTARIOS") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_OBT_ININ") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(2)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_APUNTE_CORREGIDO_AUX") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(3)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_EV_ACT_DATOS_PROP") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(4)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_EV_ACT_PARAM_INFO") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(5)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_OBT_FLAG") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(6)).get(1);
      } else if( pstrQueryName.equals("CENOPE_QRY_RELA_OBT_IND_INST") ) {
         return (ResultSet) ((Vector) this.vResultSet.get(7)).get(1);
      } else {
         throw new NameNotFoundException(13, pstrQueryName);
      }
   }
   
   public boolean execute() throws GcqsQuerySystemException {
      // Forward-only browsing is the default for callers that give no browse mode.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   
   /**
    * Uses the method name and arguments given to init, and prepares new statements after closing
    * any earlier ones.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      // A GcqsQuerySystemException, such as a wrong argument count, is rethrown unchanged. An
      // SQLException from closing, preparing or the connection is wrapped with code -1.
      try {
         // Closing first also frees a pooled connection, so prepare borrows a new one on every
         // run. If any close fails, the run stops here, although all statement fields have already
         // been cleared.
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {        
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }
   
   public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
   
   /**
    * Same flow as execute(int), except the new method name and arguments replace the values from
    * init before prepare checks the block count.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {        
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }
   
   public Vector getResults() {
      // Gives the same pair Vectors that getResultSet reads from. The result sets stay open only
      // until the next closeStatements, because closing a JDBC statement also closes its current
      // ResultSet.
      return this.vResultSet;
   }
  
   /**
    * Closes each statement in its own try block, so one failure does not stop the others. Every
    * field is set to null either way. Messages are added to strError, and a single SQLException
    * carrying all of them is thrown at the end.
    */
   public void closeStatements() throws SQLException {
      strError = new String();
      boolean bError = false;
      try {
         if (ps0 != null) {
            ps0.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps0 = null;
      try {
         if (ps1 != null) {
            ps1.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps1 = null;
      try {
         if (ps2 != null) {
            ps2.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps2 = null;
      try {
         if (ps3 != null) {
            ps3.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps3 = null;
      try {
         if (ps4 != null) {
            ps4.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps4 = null;
      try {
         if (ps5 != null) {
            ps5.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps5 = null;
      try {
         if (ps6 != null) {
            ps6.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps6 = null;
      try {
         if (ps7 != null) {
            ps7.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code="
               + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
               + "\r\n";
         bError = true;
      }
      ps7 = null;
      // closeConnections resets strError, so the statement errors are saved here and put back in
      // front afterwards. For example, a failed ps2 close gives "Msg=X, Error code=17,
      // State=S\r\n", and that text is still in the thrown message even when the connection is
      // freed without error.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk) {
         throw new SQLException(strError);
      }
   }
   
   /**
    * Needs exactly eight argument blocks, or it throws code 6. A connection failure becomes an
    * SQLException carrying the pool's message. Every statement is prepared with the caller's
    * browse mode and read-only concurrency, and each one gets the same language substitution.
    * Queries without a LAN_i18N token pass through unchanged.
    */
   private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      if( this.vArguments.size() != 8 ) {
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }
      if( !this.openConnections() ) {
         throw new SQLException(this.strError);
      }
      // This query has two placeholders. The first is the common-data id in the OBLI_PASS
      // subquery, and the second is the entry id in the main WHERE clause. executeQuerys binds
      // them in that order from block 0.
      String sQueryToken0  = "SELECT A.ID_RELA_APUNTES , A.FEC_HOR_APUNTE ,    A.FEC_HOR_INI , A.FEC_HOR_FIN,    A.FEC_HOR_FIN_PREVISTA,    A.COD_EQUIPO_AFECTADO ,    C.COD_TIPO_ODC,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO ,    A.COD_INSTALACION,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) ) AS DES_INSTALACION ,    ( SELECT V1.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS V , CENBDE_V_ELEMENTOS V1    WHERE V.ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION    AND V1.ID_SECUENCIAL_ELEMENTOS = ( SELECT V2.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS V2    WHERE V2.COD_FUNCIONAL = V.COD_FUNCIONAL_PADRE ) ) AS COD_PADRE ,    A.COD_TIPO_APUNTE ,    A.COD_USUARIO ,    B.DESCRIPCION AS DES_USUARIO ,    A.DES_APUNTE ,    A.DES_DESCRIPCION ,    A.ID_RELA_ESTADOS ,    A.ID_RELA_EV_ACT ,    ( SELECT B.DES_NOMBRE_EV_ACT    FROM CENOPE_RELA_EV_ACT B    WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_RELA_EV_ACT ,    A.IND_INCIDENCIA,    A.IND_RELEVANTE , A.IND_CORREGIDO ,    A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR ,    A.OPTIMIST_LOCK,    C.COD_TIPO_EV_ACT,    A.ENVIO_LIBRO_DG,    C.COD_NODO_ASOCIADO AS COD_NODO_EV_ACT,    DECODE((SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES),0,0,1) AS IND_INCIDENCIA_ININ,    ( SELECT COMUN.IND_OBLIGATORIO    FROM CENOPE_RELA_REL_DATOS_COMUNES COMUN    WHERE COMUN.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT    AND COMUN.ID_RELA_DATOS_COMUNES = ? ) AS OBLI_PASS,    ( SELECT COD_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_FUNC_EQUIPO_AFECTADO,    C.IND_BLOQ_MENSUAL AS IND_BLOQUEO,    A.ID_RELA_DG,   (SELECT OPTIMIST_LOCK FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES = A.ID_RELA_DG) AS OL_RELA_DG,   (SELECT ID_RELA_APUNTES FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_DG = A.ID_RELA_APUNTES) AS ID_ORIGEN,    DECODE(A.ID_OT, null, 0, 1) as ind_ot_asociada ,    A.ID_OT,    A.NUM_OT,    (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO)) AS TIPO_ELEM_EQ,   COD_TIPO_DOCUM,   A.ID_APUNTE_ESTADO,   CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO,   C.IND_VEGE,   C.IND_ANOMALIA,   A.ESTADO AS ACTIVO,   A.IND_REPERIBILITA AS IND_RETEN,   A.CREATE_USER,   A.ENVIO_EM,   (SELECT MIN(ID_RELA_APUNTES) FROM CENOPE_RELA_APUNTES START WITH ID_RELA_APUNTES = A.ID_RELA_APUNTES   CONNECT BY PRIOR ID_APUNTE_AUX = ID_RELA_APUNTES) AS ID_RELA_ORIG,    (NVL((SELECT ACTIVO    FROM CENOPE_RELA_CONF_VALIDATION    WHERE COD_TIPO_EV_ACT = C.COD_TIPO_EV_ACT    AND CODIGO = 'FEC_INI_FUTURA'),0)) as APLICA_FEC_FUTURO   FROM CENOPE_RELA_APUNTES A ,    CENBDT_V_USUARIOS B,    CENOPE_RELA_EV_ACT C   WHERE A.ID_RELA_APUNTES = ?    AND A.COD_USUARIO = B.CODIGO ( + )    AND A.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT ( + )";
      
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
      this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps0.setMaxRows(0);//Primera posicion de la vectorResultSet
      // One placeholder, the entry id. Comments come back newest first, with ties broken by update
      // time.
      String sQueryToken1  = "SELECT A.FEC_HOR_COMENTARIO , A.COD_USUARIO_COMENTARIO , B.DESCRIPCION AS DES_USUARIO ,    A.DES_COMENTARIO , A.OPTIMIST_LOCK    FROM CENOPE_RELA_COMENTARIOS A , CENBDT_V_USUARIOS B    WHERE ID_RELA_APUNTES = ?    AND A.COD_USUARIO_COMENTARIO = B.CODIGO   ORDER BY A.FEC_HOR_COMENTARIO DESC , A.FEC_HOR_ACT DESC";
      
      sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);
      this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps1.setMaxRows(0);//Segunda posicion de la vectorResultSet
      // One placeholder, the entry id. The GROUP BY folds the outer-joined G rows into a
      // per-incident count, and NVL turns a missing count into 0.
      String sQueryToken2  = "SELECT A.ID_INCIDENCIA, A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS AS FEC_HOR_INI,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, A.COD_ACT_FISICO, H.NOM_FUNCIONAL,   A.ID_ININ_ESTADO, A.COD_TIPO,   A.COD_FALLO, A.COD_ORIGEN,   (CENBDT_TRASLATE_VIEWID('O1H', 'DES',A.COD_TIPO , 'LAN_i18N')) AS DES_CORT_TIPOS,   CENBDT_TRASLATE_TEXT(D.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,   (CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO, 'LAN_i18N')) AS DES_CORT_FALLOS,   (CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')) AS DES_CORT_ORIGENES,   NVL(COUNT(G.ID_INCIDENCIA_INT), 0) AS IND_ININ_REL_INGE   FROM CENOPE_ININ_INCIDENCIAS A, CENOPE_ININ_REL_RELA B,   CENOPE_ININ_ESTADOS D,   CENOPE_ININ_REL_INGE G, CENBDE_V_ELEMENTOS H   WHERE B.ID_RELA_APUNTES = ?   AND B.ID_INCIDENCIA = A.ID_INCIDENCIA   AND A.ID_ININ_ESTADO = D.ID_ININ_ESTADO (+)   AND A.ID_INCIDENCIA = G.ID_INCIDENCIA_INT (+)   AND A.COD_ACT_FISICO = H.ID_SECUENCIAL_ELEMENTOS   GROUP BY A.ID_INCIDENCIA,A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS, A.FEC_HOR_FIN_TS,    A.COD_ACT_FISICO, H.NOM_FUNCIONAL, A.ID_ININ_ESTADO, A.COD_TIPO,   A.COD_FALLO, A.COD_ORIGEN, D.DES_ESTADO";
      
      sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", this.strLanguageUser);
      this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps2.setMaxRows(0);//Tercera posicion de la vectorResultSet
      // One placeholder. It matches rows whose ID_APUNTE_AUX equals the given id, not the id of
      // the row itself.
      String sQueryToken3  = "SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE,   A.FEC_HOR_INI,A.FEC_HOR_FIN,   A.COD_EQUIPO_AFECTADO,A.COD_INSTALACION,   A.COD_TIPO_APUNTE,A.COD_USUARIO,   A.DES_APUNTE,A.ID_RELA_ESTADOS,   A.ID_RELA_EV_ACT,A.IND_INCIDENCIA,   A.IND_RELEVANTE, A.IND_CORREGIDO,   A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR, A.OPTIMIST_LOCK    FROM CENOPE_RELA_APUNTES A    WHERE A.ID_APUNTE_AUX = ?   AND ID_RELA_EV_ACT IS NOT NULL";
      
      sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", this.strLanguageUser);
      this.ps3 = this.conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps3.setMaxRows(0);//Cuarta posicion de la vectorResultSet
      // Two placeholders. The first is the state id used in the IND_MODIFICABLE subquery, and the
      // second is the entry id. Block 4 supplies them in that order. Rows with no unit join, or
      // with a unit in the user's language, are kept.
      String sQueryToken4  = "SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES , B.DES_VALOR ,   B.OPTIMIST_LOCK , A.ID_RELA_EV_ACT ,   A.NUM_ORDEN , A.DES_CAMPO_PROPIO , A.COD_TIPO_CAMPO ,   (CENBDT_TRASLATE_VIEWID('I02', 'DES', A.COD_TIPO_CAMPO, 'LAN_i18N')) AS DES_TIPO_CAMPO ,   A.COD_TIPO_ENUM AS COD_TIPO_ENUM ,   CENBDT_TRASLATE_TEXT (D.DESCRIPCION, 'LAN_i18N') AS DES_TIPO_ENUM ,    A.COD_UNIDAD ,   NVL ( A.IND_DESCRIPCION , 0 ) AS IND_DESCRIPCION ,   E.ARV_UNIDAD AS DES_UNIDAD,   A.IND_OBLIGATORIO,   A.IND_INI_EST,    (SELECT IND_MODIFICABLE    FROM CENOPE_RELA_CONF_DATOS_ESTADOS    WHERE TIPO_DATO = 'P'    AND ID_RELA_DATOS = A.ID_RELA_DATOS_PROPIOS    AND ID_APUNTES_ESTADOS = ? ) AS IND_MODIFICABLE ,   NVL(A.VALIDA_FECHA,0) AS VALIDA_FECHA,   A.IN_REPERIBILITA,    A.IND_MODIF_SAP,    A.ORDEN_DEPENDIENTE   FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B ,   CENBDT_V_TIPOS_ENUMERADOS D , CENBDT_UNIDAD_IDIOMA E   WHERE B.ID_RELA_APUNTES = ?   AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS   AND A.COD_TIPO_ENUM = D.CODIGO ( + )   AND A.COD_UNIDAD = E.COD_UNIDAD ( + )   AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N')   ORDER BY A.NUM_ORDEN";
      
      sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", this.strLanguageUser);
      this.ps4 = this.conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps4.setMaxRows(0);//Quinta posicion de la vectorResultSet
      // ORDER BY 5 sorts on the fifth selected column, A.NUM_ORDEN.
      String sQueryToken5  = "SELECT B.ID_RELA_PARAM_INFO, B.ID_RELA_APUNTES, B.OPTIMIST_LOCK, B.DES_VALOR,     A.NUM_ORDEN, A.COD_PARAM_INFO, A.ID_RELA_EV_ACT     FROM CENOPE_RELA_PARAM_INFO A, CENOPE_RELA_APUNTE_PARAM_INFO B     WHERE B.ID_RELA_APUNTES = ?     AND A.ID_RELA_PARAM_INFO = B.ID_RELA_PARAM_INFO     ORDER BY 5";
      
      sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N", this.strLanguageUser);
      this.ps5 = this.conndbcenope.prepareStatement(sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps5.setMaxRows(0);//sexta posicion de la vectorResultSet
      // The tab characters are only whitespace inside the SQL. The single placeholder is the entry
      // id.
      String sQueryToken6  = "SELECT   \t A.ID_RELA_RELEVANTE AS ID_RELEVANTE,   \t A.FEC_HOR_ACT AS FEC_HOR,   \t A.COD_USUARIO_ACT AS COD_USUARIO,   \t B.DESCRIPCION AS DES_USUARIO,   \t A.ESTADO AS ESTADO,   \t A.OPTIMIST_LOCK,   \t A.ID_RELA_APUNTES   FROM   \t CENOPE_RELA_REL_RELEVANTE A,   \t CENBDT_V_USUARIOS B   WHERE   \t A.ID_RELA_APUNTES = ?   \t AND A.COD_USUARIO_ACT = B.CODIGO   ORDER BY A.FEC_HOR_ACT DESC";
      
      sQueryToken6 = replaceLanguage(sQueryToken6, "LAN_i18N", this.strLanguageUser);
      this.ps6 = this.conndbcenope.prepareStatement(sQueryToken6, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps6.setMaxRows(0);//septima posicion de la vectorResultSet
      // The || concatenation inside the quoted subselect text is run by the database, not Java, so
      // the only bind parameter is RELA.ID_RELA.
      String sQueryToken7  = "SELECT   \t I.ID_IND_INST,   \t I.COD_IND_INST,   \t I.OPTIMIST_LOCK,   \t (SELECT DECODE(COUNT(ID_INCIDENCIA),0,0,1) FROM CENOPE_ININ_REL_IND_INST WHERE ID_IND_INST = I.ID_IND_INST) AS IND_ININ,    \t (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS ID_IND,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS NOM_ELEM_IND,    \t NVL(   \t CENOPE_TRASLATE_VIEW_SUBSELECT('O54', 'DES',   \t 'ORDEN IN (SELECT ID_DEGE_ESTADO   \t\tFROM CENOPE_DEGE_DESCARGOS   \t\tWHERE ID_DEGE_DESCARGO IN   \t\t (SELECT ID_INGE_INDISP   \t\t FROM CENOPE_GEST_REL_IND_INST_INDIS   \t\t WHERE ID_IND_INST = ' || I.ID_IND_INST || '   \t\t AND ID_IND_INST_INDISP =   \t\t\t(SELECT MAX(ID_IND_INST_INDISP)   \t\t\tFROM CENOPE_GEST_REL_IND_INST_INDIS   \t\t\tWHERE ID_IND_INST = ' || I.ID_IND_INST || '   \t\t\t)   \t\t )   \t\t)', 'LAN_i18N')   \t ,   \t CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO, 'LAN_i18N')\t   \t ) AS ESTADO,     (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N')FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA) AS CAUSA,   \t NVL(ORIGEN,0) AS ORIGEN,   \t I.DESCRIPCION,   \t I.FEC_INI_TS,   \t I.FEC_FIN_TS,   \t RELA.ID_IND_INST_RELA,   \t RELA.OPTIMIST_LOCK AS OPTIMIST_RELA   FROM CENOPE_GEST_IND_INST I,    \t CENOPE_GEST_REL_IND_INST_RELA RELA   WHERE RELA.ID_RELA = ?   \t AND RELA.ID_IND_INS = I.ID_IND_INST";
      
      sQueryToken7 = replaceLanguage(sQueryToken7, "LAN_i18N", this.strLanguageUser);
      this.ps7 = this.conndbcenope.prepareStatement(sQueryToken7, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps7.setMaxRows(0);//octava posicion de la vectorResultSet
   }
   
   /**
    * Literal substring replacement, not a regular expression. It works left to right on
    * non-overlapping matches. An empty pattern returns the input unchanged, because indexOf("")
    * would otherwise match at every position and never end. For example, "x 'LAN_i18N' y
    * 'LAN_i18N'" with "ES" gives "x 'ES' y 'ES'". Inserted text is never scanned again, since the
    * search resumes in the input right after each match.
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      if ( aOldPattern.equals("") ) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
   }

   /**
    * With a caller-supplied connection this does nothing and returns true. In pool mode it borrows
    * only when no connection is held. Any exception is caught and its message is put in strError,
    * and false is returned so that prepare can throw it.
    */
   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if( !this.bSetConnection ){
         try {
            if( this.conndbcenope == null ){
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_DET_EV_ACT");
            }
         }catch(Exception excp) {
            this.strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk =false;
         }
      }
      return bOk;
   }
   
   /**
    * In pool mode the connection is returned and the field is cleared even if freeing fails, so
    * the next openConnections always borrows again. With a caller-supplied connection it returns
    * true without touching the connection.
    */
   private boolean closeConnections() {
      boolean bOk = true;
      this.strError = new String();
      if( !this.bSetConnection ){
         try{
            if( this.conndbcenope != null ){
               this.refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_DET_EV_ACT" , this.conndbcenope ) ;
            }
         }catch(Exception excp){
            this.strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk =false;
         }
         this.conndbcenope = null;
      }
      return bOk;
   }
   
   /**
    * Each block's String values are read through Double and then cut to long. "42", "42.0" and
    * "4.2E1" all bind 42, and "42.9" binds 42. A wrong block size throws code 1. An SQLException
    * becomes -1, and other failures such as a bad number or a non-Vector block become -2.
    * vResultSet is replaced only after all eight queries succeed.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(8);
         Vector vQueryArgument = (Vector) this.vArguments.get(0);
         if( vQueryArgument.size() != 2 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         // Block 0 holds two values. The first is bound as a string to the common-data
         // placeholder, and the second as a long to the entry id.
         ps0.setString(1, (String) vQueryArgument.get(0));
         ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_RELA_DET_APUNTE");
         // Each pair's first element must match the name that getResultSet compares against,
         // because lookups go through the slot index.
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         Vector vQueryArgument1 = (Vector) this.vArguments.get(1);
         if( vQueryArgument1.size() != 1 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         ps1.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue());
         Vector vResultSetQuery1 = new Vector(2);
         vResultSetQuery1.add(0, "CENOPE_QRY_RELA_OBT_COMENTARIOS");
         vResultSetQuery1.add(1, ps1.executeQuery());
         vResultSetAux.add(1, vResultSetQuery1);
         Vector vQueryArgument2 = (Vector) this.vArguments.get(2);
         if( vQueryArgument2.size() != 1 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         ps2.setLong(1, new Double((String) vQueryArgument2.get(0)).longValue());
         Vector vResultSetQuery2 = new Vector(2);
         vResultSetQuery2.add(0, "CENOPE_QRY_RELA_OBT_ININ");
         vResultSetQuery2.add(1, ps2.executeQuery());
         vResultSetAux.add(2, vResultSetQuery2);
         Vector vQueryArgument3 = (Vector) this.vArguments.get(3);
         if( vQueryArgument3.size() != 1 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         ps3.setLong(1, new Double((String) vQueryArgument3.get(0)).longValue());
         Vector vResultSetQuery3 = new Vector(2);
         vResultSetQuery3.add(0, "CENOPE_QRY_RELA_APUNTE_CORREGIDO_AUX");
         vResultSetQuery3.add(1, ps3.executeQuery());
         vResultSetAux.add(3, vResultSetQuery3);
         Vector vQueryArgument4 = (Vector) this.vArguments.get(4);
         if( vQueryArgument4.size() != 2 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         // Block 4 order matters: the state id goes first, then the entry id, matching the
         // placeholder order in query 4.
         ps4.setLong(1, new Double((String) vQueryArgument4.get(0)).longValue());
         ps4.setLong(2, new Double((String) vQueryArgument4.get(1)).longValue());
         Vector vResultSetQuery4 = new Vector(2);
         vResultSetQuery4.add(0, "CENOPE_QRY_RELA_EV_ACT_DATOS_PROP");
         vResultSetQuery4.add(1, ps4.executeQuery());
         vResultSetAux.add(4, vResultSetQuery4);
         Vector vQueryArgument5 = (Vector) this.vArguments.get(5);
         if( vQueryArgument5.size() != 1 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         ps5.setLong(1, new Double((String) vQueryArgument5.get(0)).longValue());
         Vector vResultSetQuery5 = new Vector(2);
         vResultSetQuery5.add(0, "CENOPE_QRY_RELA_EV_ACT_PARAM_INFO");
         vResultSetQuery5.add(1, ps5.executeQuery());
         vResultSetAux.add(5, vResultSetQuery5);
         Vector vQueryArgument6 = (Vector) this.vArguments.get(6);
         if( vQueryArgument6.size() != 1 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         ps6.setLong(1, new Double((String) vQueryArgument6.get(0)).longValue());
         Vector vResultSetQuery6 = new Vector(2);
         vResultSetQuery6.add(0, "CENOPE_QRY_RELA_OBT_FLAG");
         vResultSetQuery6.add(1, ps6.executeQuery());
         vResultSetAux.add(6, vResultSetQuery6);
         Vector vQueryArgument7 = (Vector) this.vArguments.get(7);
         if( vQueryArgument7.size() != 1 ) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         }
         ps7.setLong(1, new Double((String) vQueryArgument7.get(0)).longValue());
         Vector vResultSetQuery7 = new Vector(2);
         vResultSetQuery7.add(0, "CENOPE_QRY_RELA_OBT_IND_INST");
         vResultSetQuery7.add(1, ps7.executeQuery());
         vResultSetAux.add(7, vResultSetQuery7);
         // The field is assigned only here. If an earlier query fails, vResultSet keeps its
         // previous value.
         this.vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2, ex.toString());
      }
   }
}
