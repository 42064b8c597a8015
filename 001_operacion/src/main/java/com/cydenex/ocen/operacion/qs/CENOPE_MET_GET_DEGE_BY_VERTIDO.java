/*
 * Runs one read-only query that lists the DEGE descargo rows linked to a single vertido id, each
 * with its detail columns, a state text translated into the user's language, a functional name and
 * a computed ENERGIA_INDISP value. The open ResultSet is handed back under the name
 * CENOPE_QRY_GET_DEGE_BY_VERTIDO. Callers run init, then an execute overload, then read the result
 * through getResultSet or getResults. Each execute closes the previous statement and connection,
 * then prepare opens a connection and builds the statement, and executeQuerys binds the id and
 * runs the query. The connection is borrowed from the shared pool unless setConnection supplied
 * one, and in that case the caller keeps ownership of it.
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

public class CENOPE_MET_GET_DEGE_BY_VERTIDO implements IExecutorMethod {
   /**
    * Holds the messages from the last open, close or statement-close step; each of those steps
    * resets it before it records anything.
    */
   private String strError;
   private String strMethodName;
   private Vector vArguments;
   private Vector vResultSet;
   /**
    * Becomes true once a caller-supplied connection is set, and from then on openConnections and
    * closeConnections leave the pool and the connection alone.
    */
   private boolean bSetConnection;
   /**
    * Upper-cased language taken from init and put into the query text, so init must run before any
    * execute.
    */
   private String strLanguageUser;
   private PreparedStatement ps0;
   private isf.db.Pool refPool;
   private Connection conndbcenope;

   public CENOPE_MET_GET_DEGE_BY_VERTIDO() {
      this.strError = null;
      this.strMethodName = null;
      this.vArguments = null;
      this.vResultSet = null;
      this.bSetConnection = false;
      this.strLanguageUser = null;
      this.ps0 = null;
      this.refPool = Pool.getInstance();
      this.conndbcenope = null;
   }

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.strLanguageUser = strLanguage.toUpperCase();
      this.vArguments = vArgumentValues;
   }

   /**
    * Any connection taken from the pool is released before the caller's connection replaces it; a
    * null argument changes nothing.
    */
   public void setConnection(Connection conn) {
      if (conn != null) {
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }

   }

   /**
    * The single 0 matches the setMaxRows(0) in prepare, where JDBC reads zero as no row limit.
    */
   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   /**
    * Only valid after a successful execute, because vResultSet stays null until then; the
    * ResultSet is the second slot of the first entry.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_GET_DEGE_BY_VERTIDO")) {
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException {
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * The order matters: closing first releases the prior statement and connection, so repeated
    * calls don't leak them, and the SQLException from any step becomes code -1.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * The new name and arguments are stored before prepare, because prepare and executeQuerys read
    * vArguments.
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
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public Vector getResults() {
      return this.vResultSet;
   }

   public void closeStatements() throws SQLException {
      this.strError = new String();
      boolean bError = false;

      try {
         if (this.ps0 != null) {
            this.ps0.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Clearing the field means a later close does not close the same statement again.
      this.ps0 = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // One query means exactly one argument block; any other count is rejected before a
      // connection is opened.
      if (this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         String sQueryToken0 = "SELECT V.ID_VERTI_DEGE,    V.ID_VERTIDO,    V.ID_DEGE_DESCARGO,    V.OPTIMIST_LOCK,    DET.COD_DEGE_DESCARGOS_USU,    DET.IND_AGRUPACION,    DET.ID_DEGE_DETALLE,    (SELECT CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N')    FROM CENOPE_DEGE_ESTADOS_GEN E WHERE E.ID_DEGE_ESTADO = DES.ID_DEGE_ESTADO) ESTADO,    (SELECT MAX(ele.NOM_FUNCIONAL) FROM CENBDE_V_ELEMENTOS ele WHERE ele.ID_SECUENCIAL_ELEMENTOS = DES.COD_NODO_ASOCIADO) NOM_FUN ,   FEC_HOR_INI_TS,   FEC_HOR_FIN_TS,   ((SELECT SUM(NVL(TR.ENE_INDISPONIBLE, 0)) FROM CENOPE_DEGE_TRAMOS TR, CENOPE_DEGE_DETALLE DET2 WHERE TR.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO    AND TR.ID_DEGE_DETALLE = DET2.ID_DEGE_DETALLE    AND DET2.COD_NODO_ASOCIADO in (SELECT id_secuencial_elementos as COD_NODO_ASOCIADO_GRUPO    FROM cenbde_elementos    WHERE id_secuencial_elementos in (    SELECT cod_rel_fin    FROM cenbde_it_rel_deriv    WHERE cod_rel_ini = VERTI.ID_DERIVACION and tipo_rel_deriv = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO') )    AND cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_group_net')))    +    NVL((SELECT SUM(NVL(TR.ENE_INDISPONIBLE, 0))    FROM CENOPE_INGE_TRAMOS TR, CENOPE_INGE_DETALLE DET2, CENOPE_DEGE_INGE_REL DEGEINGE    WHERE DEGEINGE.ID_DEGE_DETALLE = DET.ID_DEGE_DETALLE AND DEGEINGE.ID_INGE_DETALLE = DET2.ID_INGE_DETALLE    AND TR.ID_INGE_INCIDENCIA = DET2.ID_INGE_INCIDENCIA    AND TR.ID_INGE_DETALLE = DET2.ID_INGE_DETALLE    AND DET2.COD_NODO_ASOCIADO in (SELECT id_secuencial_elementos as COD_NODO_ASOCIADO_GRUPO    FROM cenbde_elementos    WHERE id_secuencial_elementos in (    SELECT cod_rel_fin    FROM cenbde_it_rel_deriv    WHERE cod_rel_ini = VERTI.ID_DERIVACION and tipo_rel_deriv = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO') )    AND cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_group_net'))),0)    - (   SELECT    NVL(SUM(DECODE(VERTI2.COD_UNIDAD,    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Kwh'),    NVL(VAL.VALOR, VAL.ROLLING) / 1000,    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Gwh'),    NVL(VAL.VALOR, VAL.ROLLING) * 1000, NVL(VAL.VALOR, VAL.ROLLING))), 0)    FROM    CENOPE_VERTI_DEGE DEGE, CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI2    WHERE    DEGE.ID_VERTIDO = VAL.ID_VERTIDO AND DEGE.ID_DEGE_DESCARGO = V.ID_DEGE_DESCARGO    AND VERTI2.ID_VERTIDO = DEGE.ID_VERTIDO AND DEGE.ID_VERTIDO <> V.ID_VERTIDO    AND VERTI2.COD_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_VERTI_COD_ESTADO_ANULADO')    AND VERTI2.ID_DERIVACION = VERTI.ID_DERIVACION)) AS ENERGIA_INDISP,   DES.ID_DEGE_ESTADO   FROM CENOPE_VERTI_DEGE V,    CENOPE_DEGE_DESCARGOS DES,    CENOPE_DEGE_DETALLE DET,    CENOPE_VERTI_VERTIDOS VERTI   WHERE V.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO and   DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO and   VERTI.ID_VERTIDO = V.ID_VERTIDO AND   V.ID_VERTIDO = ?";
         // Fills the translation marker inside the quoted literal with the user's language, and
         // single quotes are doubled so the value cannot end that literal.
         sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser.replace("'", "''"));
         this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         this.ps0.setMaxRows(0);
      }
   }

   // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern is returned unchanged, since indexOf of an empty string matches at every
      // index and the loop below would never end.
      if (aOldPattern.equals("")) {
         return aInput;
      } else {
         StringBuffer result = new StringBuffer();
         int startIdx = 0;

         int idxOld;
         // For example, "A LAN_i18N B" with "ES" gives "A ES B": the match at index 2 appends "A "
         // and "ES", then startIdx jumps past the marker and the tail " B" is appended after the
         // loop.
         for(; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
         }

         result.append(aInput.substring(startIdx));
         return result.toString();
      }
   }

   /**
    * A connection is borrowed only when none is held and none was supplied by the caller; a pool
    * failure is recorded in strError and reported as false.
    */
   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_DEGE_BY_VERTIDO");
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   private boolean closeConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope != null) {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DEGE_BY_VERTIDO", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // The reference is dropped even if freeing failed, so the next open borrows a fresh
         // connection.
         this.conndbcenope = null;
      }

      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         // The single block must hold exactly one value, the vertido id, as a string.
         if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            // The id is parsed as a double and truncated, so "42" and "42.9" both bind 42, while a
            // non-numeric string fails with NumberFormatException and maps to code -2 below.
            this.ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            // Builds the layout that getResultSet reads: a one-entry vector whose entry is [query
            // name, ResultSet].
            vResultSetQuery.add(0, "CENOPE_QRY_GET_DEGE_BY_VERTIDO");
            vResultSetQuery.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            this.vResultSet = vResultSetAux;
            return true;
         }
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
