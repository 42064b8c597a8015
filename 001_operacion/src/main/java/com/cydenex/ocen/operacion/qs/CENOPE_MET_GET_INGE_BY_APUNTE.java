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

/**
 * Runs the single query CENOPE_QRY_GET_INGE_BY_APUNTE, which lists incidents related to one
 * ID_RELA_APUNTES. The ResultSet stays open until closeStatements.
 */
public class CENOPE_MET_GET_INGE_BY_APUNTE implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   
   private Connection conndbcenope = null;

/** 
 * Initialize the object.
 * @param strMethod Method to execute.
 * @param vArgumentValues Arguments for the method.
 * @param lUserId Identification of the user asking for execution.
 * @param strUserName Name of the user asking for execution.
 * @param lProfileId Profile of the user asking for execution.
 * @param strLanguage Language of the user.
 * @param strCountry Country of the user.
 */
   public void init(String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry) {
      strMethodName = strMethod;
      // The uppercased language replaces every LAN_i18N in the query. A null strLanguage throws
      // NullPointerException here.
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;
   }
// end init

/** 
 * @param conn Connection 
 */
   public void setConnection(Connection conn) {
      if (conn != null) {
         // Frees any pool connection held so far. This must happen while bSetConnection is still
         // false, or the release would be skipped.
         closeConnections();
         conndbcenope = conn;
         // After this, the caller owns the connection and this object never frees it. A null conn
         // is ignored.
         bSetConnection = true;
      } // end if
   }
// end setConnection

   public Vector getMaxNumberOfRecords() {
      // Attributes to get and return the maxim number of records to obtain for each query.
      Vector vMaxNumberOfRecords = new Vector(1);
      // One entry for the one query of this method.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }
// end getMaxNumberOfRecords

/** 
 * @param strQueryName Name of the query.
 */
   public ResultSet getResultSet(String strQueryName)
   throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_GET_INGE_BY_APUNTE")) {
         // Entry 0 holds {query name, ResultSet}. Calling this before a successful execute finds
         // vResultSet null.
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
      // Unknown names, compared exactly, fail with code 13.
      throw new NameNotFoundException(13L, strQueryName);
   }
// end getResultSet

/** 
 * Execute the method prepared in the previous directive, initialized with no browse mode.
 * @return true when successfully executed
 */
   public boolean execute()
   throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
// end execute

/** 
 * Prepare the method to execute and then executes it.
 * @param nBrowseMode Mode to open the resultset (browse or no browse mode).
 *          (ResultSet.TYPE_FORWARD_ONLY=1003) or (ResultSet.TYPE_SCROLL_INSENSITIVE=1004).
 * @return true when successfully executed
 */
   public boolean execute(int nBrowseMode)
   throws GcqsQuerySystemException {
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
// end execute

/** 
 * Prepare the method to execute and then executes it.
 * @param strMethod Method to execute.
 * @param vArgumentsParam Arguments for the method.
 * @return true when successfully executed
 */
   public boolean execute(String strMethod, Vector vArgumentsParam)
   throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
// end execute

/** 
 * Prepare the method to execute and then executes it.
 * @param strMethod Method to execute.
 * @param vArgumentsParam Arguments for the method.
 * @param nBrowseMode Mode to open the resultset (browse or no browse mode).
 *          (ResultSet.TYPE_FORWARD_ONLY=1003) or (ResultSet.TYPE_SCROLL_INSENSITIVE=1004).
 * @return true when successfully executed
 */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
   throws GcqsQuerySystemException {
      try {
         // Releases the old statement and any internally taken connection. prepare then takes a
         // fresh one.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }
// end execute

/** 
 * To obtain the resultsets of all the queries executed by the method.
 */
   public Vector getResults() {
      return vResultSet;
   }
// end getResults

/** 
 * Close all objects created with java.sql.Statement.
 */
   public void closeStatements()
   throws SQLException {
      strError = new String();
      boolean bError = false;
      try {
         if (ps0 != null)
            ps0.close();
      }
      catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage()     + ", "
                  +  "Error code=" + sqlex.getErrorCode() + ", "
                  +  "State=" + sqlex.getSQLState()   + "\r\n";
         bError = true;
      }
      // Cleared even after a failed close, so the statement is not closed twice.
      ps0 = null;
      // A failure in either step is raised as SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(strError);
      }
   }
// end closeStatements

/** 
 * Prepare the method to execute.
 * @param nBrowseMode Mode to open the resultset (browse or no browse mode).
 *          (ResultSet.TYPE_FORWARD_ONLY=1003) or (ResultSet.TYPE_SCROLL_INSENSITIVE=1004).
 */
   private void prepare(int nBrowseMode)
   throws SQLException, GcqsQuerySystemException {
      // Exactly one argument block, since there is one query.
      if (vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L,
                                 "Arguments blocks and number queries do not match");
      }
      if (!openConnections()) {
         throw new SQLException(strError);
      }
      // Returns one row per detail of each incident related to the bound ID_RELA_APUNTES. UNIQUE
      // (Oracle) removes only rows identical in every column. The MAX subqueries yield one value
      // however many rows match. NVL turns a missing CENOPE_INGE_TRAMOS total into 0: an incident
      // with no tramos rows reports POT_DISPONIBLE 0, not null. The det alias inside the
      // subqueries refers to the outer detail row, so COD_INGE_DETALLE_USU and ORIGEN vary per
      // detail.
      String sQueryToken0 = "SELECT UNIQUE "   +
                            "   inc.ID_INGE_INCIDENCIA, "   +
                            "   (SELECT a.COD_INGE_DETALLE_USU FROM CENOPE_INGE_DETALLE a WHERE a.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA"   +
                            " "   +
                            "   AND a.ID_INGE_DETALLE = det.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU, "   +
                            "   (SELECT MAX(IND_AGRUPACION) FROM CENOPE_INGE_DETALLE a WHERE a.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA )"   +
                            " IND_AGRUPACION, "   +
                            "   (SELECT MAX(ele.NOM_FUNCIONAL) FROM CENBDE_V_ELEMENTOS ele WHERE ele.ID_SECUENCIAL_ELEMENTOS = inc.COD_NODO_ASOCIADO) DES_NODO, "   +
                            "   inc.COD_USU_SOLICITUD, "   +
                            "   inc.FEC_HOR_FIN_TS, "   +
                            "   inc.FEC_HOR_INI_TS, "   +
                            "   (SELECT CENBDT_TRASLATE_TEXT (e.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS e WHERE e.ID_INGE_ESTADO = inc.ID_INGE_ESTADO) DES_ESTADO, "   +
                            "   (SELECT usu.DESCRIPCION FROM CENBDT_V_USUARIOS usu WHERE usu.CODIGO = inc.COD_USU_SOLICITUD ) DES_ORIGEN, "   +
                            "   (SELECT    MAX(CENBDT_TRASLATE_VIEWID('O58', 'DES',ifg.COD_MODO_FUNCIONAM , 'LAN_i18N'))    FROM CENOPE_INGE_FUNCION_GRUPO ifg"  +
                            " "  +
                            "   WHERE    ifg.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) DES_FUNCION, "   +
                            "   (SELECT m.COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR m WHERE m.ID_INGE_REL_MOTIVO_TIPOGR = inc."  +
                            "ID_INGE_REL_MOTIVO_TIPOGR) DES_CAUSA,"  +
                            " "  +
                            "   (SELECT NVL(SUM(t.POT_DISPONIBLE),0) FROM CENOPE_INGE_TRAMOS t WHERE t.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) POT_DISPONIBLE,"  +
                            " "  +
                            "   (SELECT NVL(SUM(t.ENE_INDISPONIBLE),0) FROM CENOPE_INGE_TRAMOS t WHERE t.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) ENE_INDISPONIBLE, "   +
                            "   inc.OPTIMIST_LOCK, "   +
                            "   (SELECT det.ID_INGE_DETALLE    FROM CENOPE_DEGE_DETALLE    WHERE inc.ID_INGE_INCIDENCIA = det.ID_INGE_INCIDENCIA    AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = det.COD_INGE_DETALLE_USU) AS ORIGEN, "   +
                            "   (select CENBDT_TRASLATE_TEXT (descripcion,'LAN_i18N') from cenope_comun_causa where id_causa = inc.id_causa) as causa "   +
                            "  FROM "   +
                            "   CENOPE_INGE_INCIDENCIAS inc, "   +
                            "   CENOPE_INGE_DETALLE det, "   +
                            "   CENOPE_INGE_REL_RELA rel "   +
                            "  WHERE "   +
                            "   rel.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA and "   +
                            "   rel.ID_RELA_APUNTES = ? "   +
                            "   and inc.ID_INGE_INCIDENCIA = det.ID_INGE_INCIDENCIA";
// LAN_i18N appears several times, in both text and view translations. Each occurrence becomes the
// same uppercased language, for example 'LAN_i18N' becomes 'ES'.
sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
      ps0 = conndbcenope.prepareStatement(sQueryToken0,
                                          nBrowseMode,
                                          java.sql.ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit under JDBC.
      ps0.setMaxRows(0);
   }
// end prepare

/** 
 * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
 * An empty aOldPattern leaves aInput unchanged.
 */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // Guards against an endless loop: indexOf with an empty pattern returns startIdx, which
      // would never advance.
      if (aOldPattern.equals("")) {
         return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld;
      // Replaced text is never rescanned. startIdx moves past each match, so a pattern inside
      // aNewPattern is not replaced again.
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         result.append(aInput.substring(startIdx, idxOld));
         result.append(aNewPattern);
         startIdx = idxOld + aOldPattern.length();
      }
      // Appends the remainder after the last match. With no match at all, this is the whole input.
      result.append(aInput.substring(startIdx));
      return result.toString();
   }
// end replaceLanguage

/** 
 * Open the database connection if it's not settled.
 * @return Status of the execution.
 */
   private boolean openConnections() {
      boolean bOk = true;
      strError = new String();
      if (bSetConnection == false) {
         try {
            // Reuses a connection taken earlier and not yet freed.
            if (conndbcenope == null) 
               conndbcenope = 
                       refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGE_BY_APUNTE");
         } catch (Exception excp) {
            // A pool failure becomes a false result with its message in strError, not an
            // exception.
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;   
   }
// end openConnections

/** 
 * Close the database connection if it was opened internally.
 * @return Status of the execution.
 */
   private boolean closeConnections() {
      boolean bOk = true;
      strError = new String();
      if (bSetConnection == false) {
         try {
            // Uses the same pool and requester names as openConnections.
            if (conndbcenope != null) 
               refPool.freeConnection("dbcenope","CENOPE_MET_GET_INGE_BY_APUNTE",conndbcenope);
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // Cleared even when freeing failed, so the next open asks the pool again.
         conndbcenope = null;
      }
      return bOk;
   }
// end closeConnections

/** 
 * This method executes all querys of the method with its arguments.
 * @return true when successfully executed
 */
   private boolean executeQuerys()
   throws GcqsQuerySystemException {
      try { 
         Vector vQueryArgument;
         Vector vResultSetAux = new Vector(1); 
         vQueryArgument = (Vector) vArguments.get(0);
         // The block must hold exactly one element: the ID_RELA_APUNTES value.
         if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         // The string is parsed as a Double and truncated, so "77.0" binds 77. A non-numeric
         // string, a null or a non-String element ends as code -2.
         ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_INGE_BY_APUNTE");
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         // Set only after the query succeeds, so a failed run leaves the earlier results.
         vResultSet = vResultSetAux;
         return true; 
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         // Anything that is neither an SQL error nor an argument count error is reported as code
         // -2.
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
// end executeQuerys
}
