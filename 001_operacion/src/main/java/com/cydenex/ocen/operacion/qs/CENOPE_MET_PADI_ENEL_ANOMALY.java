/*
 * Runs one fixed Oracle query over rows of CENOPE_ININ_INCIDENCIAS that belong to an element
 * subtree and touch a date window, and hands back the open ResultSet under a fixed query name
 * through the IExecutorMethod contract. A caller stores arguments with init or the three-argument
 * execute, calls execute, then reads getResultSet or getResults. Each execute first closes the
 * previous statement and, in pool mode, returns the held connection and takes a fresh one before
 * preparing and binding. A connection given through setConnection replaces the pool from then on
 * and is never freed by this class. Failures surface as GcqsQuerySystemException carrying a
 * numeric code.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Keeps one prepared statement and one connection as instance state, so a result read after one
 * execute stays usable only until the next execute or closeStatements closes the statement that
 * produced it.
 */
public class CENOPE_MET_PADI_ENEL_ANOMALY implements IExecutorMethod {
   /**
    * Collects messages from failed closes and opens; openConnections and closeConnections reset
    * it, which is why closeStatements saves its own part before calling them.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Holds one block per query; prepare demands exactly one block, and executeQuerys demands that
    * the block hold seven String values.
    */
   private Vector vArguments = null;
   /**
    * Null until an execute succeeds; then a one-element vector whose entry pairs the query name at
    * index 0 with the open ResultSet at index 1.
    */
   private Vector vResultSet = null;
   /**
    * Becomes true once setConnection receives a non-null connection; from then on openConnections
    * and closeConnections leave the connection alone and the pool is no longer used.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   /**
    * Shared pool; connections are borrowed and returned under the name "dbcenope" tagged with this
    * class name.
    */
   private Pool refPool = Pool.getInstance();
   /**
    * Either the caller's connection or one taken from the pool; closeConnections sets it to null
    * in pool mode.
    */
   private Connection conndbcenope = null;

   /**
    * Only the method name and argument vector are kept; the user, profile and locale values are
    * ignored, and nothing is prepared until execute runs.
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn) {
      // A null argument is ignored, so the object stays in pool mode.
      if(conn != null) {
         // The flag is still false here, so any pooled connection already held goes back to the
         // pool before the caller's connection replaces it.
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }

   }

   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      // Zero matches setMaxRows(0) in prepare, where JDBC reads zero as no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // Only this one query name is known; any other name raises code 13.
      if(strQueryName.equals("CENOPE_QRY_PADI_ENEL_ANOMALY")) {
         // Reads the pair built by executeQuerys, so an execute must have succeeded first or
         // vResultSet is still null.
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException {
      // Defaults to a forward-only cursor.
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         // Closes the old statement and, in pool mode, releases the connection; prepare then opens
         // one again, so every execute runs on a freshly borrowed pooled connection.
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         // Codes already assigned below pass through unchanged.
         throw ex;
      } catch (SQLException ex) {
         // SQL errors from closing or preparing become code -1 with the driver's text.
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         // Replaces the stored name and arguments, so a later call to execute() with no arguments
         // reuses them.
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
      // Returns the live vector, not a copy; it is null before the first successful execute.
      return this.vResultSet;
   }

   public void closeStatements() throws SQLException {
      // Starts a fresh error text for this close.
      this.strError = new String();
      boolean bError = false;

      try {
         if(this.ps0 != null) {
            // Under JDBC, closing the statement also closes the ResultSet it produced, so results
            // held by callers become unreadable.
            this.ps0.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Set to null even when close failed, so the next prepare does not touch the old statement.
      this.ps0 = null;
      // closeConnections resets strError, so the statement message is kept here and joined in
      // front of the connection message; a failed close plus a failed pool release yields both
      // lines in one exception.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      // Throws only after both steps were tried, so a failed statement close still releases the
      // pooled connection.
      if(bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   /**
    * Builds the single statement on the current connection with the caller's cursor type and
    * read-only concurrency; its 22 placeholders are bound in executeQuerys. The element view
    * ELEMENTOS is the subtree under the chosen root, kept only where the element id appears in
    * both module id lists taken from CENOPE_BDI_REL_MOD_INST; the module ids come from
    * CENBDT_GLOBAL_CTE and default to 5 and 28 when their constant is missing.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Code 6 when the vector holds zero blocks or more than one, since only one query is
      // prepared.
      if(this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if(!this.openConnections()) {
         // openConnections left the pool's message in strError.
         throw new SQLException(this.strError);
      } else {
         // For the node N that an incident row is linked to, the outer select exposes N's parent
         // as NIVEL2 (CENTRAL), N's grandparent as NIVEL1 (AREA, falling back to the parent when
         // there is no grandparent) and the great-grandparent as NIVEL0, which is blanked to ''
         // when the grandparent's type equals the first bound argument. FLAG counts
         // CENOPE_ININ_REL_INGE rows for the incident: a count of 0 gives 'NO', any other count
         // gives 'SI'. Because that table is outer-joined, an incident with no related rows still
         // appears, and one with several appears once per related row.
         this.ps0 = this.conndbcenope.prepareStatement("SELECT   " +
               "\t DECODE ( TABLA.COD_TIPO_NIVEL1 , ? , '' ,   " +
               "\t \t\t\t\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
               "\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = TABLA.ID_SEC_ELEMENTO_NIVEL0 ) ) AS NIVEL0_ID ,   " +
               "\t DECODE ( TABLA.COD_TIPO_NIVEL1 , ? , '' ,   " +
               "\t \t\t\t\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL   " +
               "\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = TABLA.ID_SEC_ELEMENTO_NIVEL0 ) ) AS NIVEL0_DESC ,   " +
               "\t TABLA.AREA_ID AS NIVEL1_ID ,   " +
               "\t TABLA.AREA_DESC AS NIVEL1_DESC ,   " +
               "\t TABLA.CENTRAL_ID AS NIVEL2_ID ,   " +
               "\t TABLA.CENTRAL_DESC AS NIVEL2_DESC ,   " +
               "\t TABLA.GRUPO_ID AS NIVEL3_ID ,   " +
               "\t TABLA.GRUPO_DESC AS NIVEL3_DESC ,   " +
               "\t TABLA.COD_ININ_INCIDENCIAS_USU ,   " +
               "\t TABLA.DES_PREL ,   " +
               "\t TABLA.FEC_INICIO ,   " +
               "\t TABLA.FEC_FIN ,   " +
               "\t TABLA.ELEMENTO ,   " +
               "\t TABLA.ESTADO ,   " +
               "\t DECODE ( TABLA.FLAG , '0' , 'NO' , 'SI' ) AS FLAG   " +
               "FROM   " +
               "\t ( /* SE OBTIENEN TODOS TODAS LAS INCIDENCIAS QUE TIENEN UNA CAUSA ASOCIADA   " +
               "\t\tY QUE ADEMAS ESTAN POR DEBAJO DEL NODO DE CONEXION DEL USUARIO Y   " +
               "\t\tQUE LAS FECHAS DE LA INCIDENCIA ESTEN DENTRO DEL MES SELECCIONADO */   " +
               "\t SELECT   " +
               "\t \t ( SELECT COD_TIPO_ELEMENTO   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t WHERE COD_FUNCIONAL =   " +
               "\t\t\t\t\t ( SELECT COD_FUNCIONAL_PADRE   " +
               "\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) AS COD_TIPO_NIVEL1 ,   " +
               "\t\t ( SELECT COD_FUNCIONAL_PADRE   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t WHERE COD_FUNCIONAL =   " +
               "\t\t\t\t\t ( SELECT COD_FUNCIONAL_PADRE   " +
               "\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) AS ID_SEC_ELEMENTO_NIVEL0 ,    " +
               "\t\t ( NVL ( ( SELECT ID_SECUENCIAL_ELEMENTOS   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t WHERE COD_FUNCIONAL =   " +
               "\t\t\t\t ( \t\t SELECT COD_FUNCIONAL_PADRE   " +
               "\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t \t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) ,   " +
               "\t\t\t\t\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL   " +
               "\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) ) AS AREA_ID ,   " +
               "\t\t ( NVL ( ( SELECT NOM_FUNCIONAL   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t WHERE COD_FUNCIONAL =   " +
               "\t\t\t\t \t\t ( SELECT COD_FUNCIONAL_PADRE   " +
               "\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) ,   " +
               "\t\t\t\t\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL   " +
               "\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) ) AS AREA_DESC ,    " +
               "\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) AS CENTRAL_ID ,   " +
               "\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) AS CENTRAL_DESC ,   " +
               "\t\t ( NVL ( ( SELECT ID_SECUENCIAL_ELEMENTOS   " +
               "\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t WHERE COD_TIPO_ELEMENTO='GRU' AND NUM_NIVEL <= ?   " +
               "\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CENOPE_ININ_INCIDENCIAS.COD_ACT_FISICO   " +
               "\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ,   " +
               "\t\t\t ( SELECT ID_SECUENCIAL_ELEMENTOS   " +
               "\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t WHERE /*COD_TIPO_ELEMENTO='CEN' AND*/ NUM_NIVEL <= ?   " +
               "\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CENOPE_ININ_INCIDENCIAS.COD_ACT_FISICO   " +
               "\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   " +
               "\t\t\t\t\t\t AND ROWNUM = 1 ) ) ) AS GRUPO_ID ,   " +
               "\t\t ( NVL ( ( SELECT NOM_FUNCIONAL   " +
               "\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t WHERE COD_TIPO_ELEMENTO='GRU' AND NUM_NIVEL <= ?   " +
               "\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CENOPE_ININ_INCIDENCIAS.COD_ACT_FISICO   " +
               "\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ,   " +
               "\t\t\t ( SELECT NOM_FUNCIONAL   " +
               "\t\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t\t WHERE /*COD_TIPO_ELEMENTO='CEN' AND*/ NUM_NIVEL <= ?   " +
               "\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CENOPE_ININ_INCIDENCIAS.COD_ACT_FISICO   " +
               "\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL    " +
               "\t\t\t AND ROWNUM = 1 ) ) ) AS GRUPO_DESC ,   " +
               "\t\tCENOPE_ININ_INCIDENCIAS.ID_INCIDENCIA AS INCIDENCIA ,   " +
               "\t\tCENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU AS COD_ININ_INCIDENCIAS_USU ,   " +
               "\t\tCENOPE_ININ_INCIDENCIAS.DES_PREL AS DES_PREL ,   " +
               "\t\tCENOPE_ININ_INCIDENCIAS.FEC_HOR_INI_TS AS FEC_INICIO ,   " +
               "\t\tCENOPE_ININ_INCIDENCIAS.FEC_HOR_FIN_TS AS FEC_FIN ,   " +
               "\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL   " +
               "\t\t FROM CENBDE_V_ELEMENTOS   " +
               "\t\t WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_ININ_INCIDENCIAS.COD_ACT_FISICO )   " +
               "\t\t AS ELEMENTO ,   " +
               "\t\tCENOPE_ININ_ESTADOS.DES_ESTADO AS ESTADO ,   " +
               "\t\t ( SELECT COUNT ( CENOPE_ININ_REL_INGE.ID_INCIDENCIA_INT )   " +
               "\t\t FROM CENOPE_ININ_REL_INGE   " +
               "\t\t WHERE CENOPE_ININ_REL_INGE.ID_INCIDENCIA_INT = CENOPE_ININ_INCIDENCIAS.ID_INCIDENCIA )   " +
               "\t\t AS FLAG   " +
               "\tFROM   " +
               "\t\tCENOPE_ININ_INCIDENCIAS ,   " +
               "\t\tCENOPE_ININ_ESTADOS ,   " +
               "\t\tCENOPE_ININ_REL_INGE ,   " +
               "\t\t (SELECT ID_SECUENCIAL_ELEMENTOS, COD_TIPO_ELEMENTO, NOM_FUNCIONAL,   " +
               "\t\t\t\tNUM_NIVEL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\tFROM CENBDE_V_ELEMENTOS   " +
               "\t\t\tWHERE (((SELECT VALOR   " +
               "\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?   " +
               "\t\t\t AND ((SELECT TRIM(VALOR_CARACTERISTICA)   " +
               "\t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   " +
               "\t\t\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   " +
               "\t\t\t\t\t \t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\t\t\t \t\t\t\t\t\t\t\t\tCONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   " +
               "\t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR   " +
               "\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL   " +
               "\t\t\t\tOR   " +
               "\t\t\t\t(SELECT VALOR_CARACTERISTICA   " +
               "\t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   " +
               "\t\t\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   " +
               "\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   " +
               "\t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR   " +
               "\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   " +
               "\t\t OR   " +
               "\t\t\t\t((SELECT VALOR   " +
               "\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?   " +
               "\t\t\t AND (SELECT VALOR_CARACTERISTICA   " +
               "\t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   " +
               "\t\t\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   " +
               "\t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR   " +
               "\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   " +
               "\t\t START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS   " +
               "\t\t \t\t\t \t\t\t\t\t\t \t FROM CENBDE_ELEMENTOS   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   " +
               "\t\t \t \t\t\t\t\t\t \t \t\t UNION   " +
               "\t\t\t\t\t\t\t\t\t\t \t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t FROM DUAL   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t WHERE ? <> 1 )   " +
               "\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL <= ? ) ELEMENTOS,   " +
               "\t\t (SELECT ID_BDI_INST   " +
               "\t\t FROM CENOPE_BDI_REL_MOD_INST   " +
               "\t\t WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR   " +
               "\t\t \t\t \t\t\t\t\t\t\t\t\t\t \t \t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_ININ'),NULL, 5,   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t (SELECT CENBDT_GLOBAL_CTE.VALOR   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_ININ')))) ELEMENTOS_ININ,   " +
               "\t\t (SELECT ID_BDI_INST   " +
               "\t\t FROM CENOPE_BDI_REL_MOD_INST   " +
               "\t\t WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR   " +
               "\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RANO'),NULL, 28,   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t (SELECT CENBDT_GLOBAL_CTE.VALOR   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE   " +
               "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RANO' )))) ELEMENTOS_PADI   " +
               "\t\tWHERE   " +
               "\t\tCENOPE_ININ_INCIDENCIAS.COD_NODO_ASOCIADO = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   " +
               "\t\tAND CENOPE_ININ_INCIDENCIAS.ID_ININ_ESTADO=CENOPE_ININ_ESTADOS.ID_ININ_ESTADO   " +
               "\t\tAND CENOPE_ININ_INCIDENCIAS.ID_INCIDENCIA=CENOPE_ININ_REL_INGE.ID_INCIDENCIA_INT ( + )   " +
               "\t\tAND ( ELEMENTOS.COD_TIPO_ELEMENTO = ? OR ELEMENTOS.COD_TIPO_ELEMENTO <> ? )   " +
               "\t\tAND ( /*SE BUSCAN INCIDENCIAS CUYO PARTE DE SU PERIODO ESTE DENTRO DEL DIA SELECCIONADO */   " +
               "\t\t \t ( CENOPE_ININ_INCIDENCIAS.FEC_HOR_INI_TS >= ? AND CENOPE_ININ_INCIDENCIAS.FEC_HOR_INI_TS <= ? )   " +
               "\t\t\t OR ( CENOPE_ININ_INCIDENCIAS.FEC_HOR_FIN_TS >= ? AND CENOPE_ININ_INCIDENCIAS.FEC_HOR_FIN_TS <= ? )   " +
               "\t\t\t OR ( CENOPE_ININ_INCIDENCIAS.FEC_HOR_INI_TS <= ? AND CENOPE_ININ_INCIDENCIAS.FEC_HOR_FIN_TS >= ? )   " +
               "\t\t )   " +
               "\t\tAND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS_PADI.ID_BDI_INST   " +
               "\t\tAND ELEMENTOS_PADI.ID_BDI_INST = ELEMENTOS_ININ.ID_BDI_INST   " +
               "\t\t ) TABLA",
               nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         // Zero lifts the driver's row limit, matching getMaxNumberOfRecords.
         this.ps0.setMaxRows(0);

      }
   }

   /**
    * In pool mode it reuses a connection still held or borrows one; any exception becomes false
    * with its message in strError. With a caller connection it returns true without checking the
    * connection.
    */
   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if(!this.bSetConnection) {
         try {
            if(this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_ANOMALY");
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   /**
    * In pool mode it returns the connection and sets the field to null even when freeing throws,
    * so the next open asks the pool again. With a caller connection it does nothing and returns
    * true.
    */
   private boolean closeConnections() {
      boolean bOk = true;
      this.strError = new String();
      if(!this.bSetConnection) {
         try {
            if(this.conndbcenope != null) {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_ANOMALY", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         this.conndbcenope = null;
      }

      return bOk;
   }

   /**
    * Binds the seven strings of the single block into the 22 placeholders, runs the query and
    * stores the result as a name and ResultSet pair; vResultSet changes only after executeQuery
    * returns.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         // Code 1 when the block holds any count other than seven.
         if(vQueryArgument.size() != 7) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            // Arguments are reused for several placeholders: element type, periodicity, level flag, max level, type filter, start and end date
            this.ps0.setString(1, (String)vQueryArgument.get(0));
            // Argument 0 fills both DECODEs of the outer select, which blank the NIVEL0 columns
            // when the grandparent's type equals it.
            this.ps0.setString(2, (String)vQueryArgument.get(0));
            // Numeric arguments arrive as strings, are parsed as Double and truncated to long, so
            // "3.9" becomes 3; a non-numeric or null string ends in the catch-all below with code
            // -2. Argument 3 here caps NUM_NIVEL in the upward walk from the incident's
            // COD_ACT_FISICO that fills the GRUPO columns: first an ancestor of type 'GRU',
            // otherwise a second walk without that type test.
            this.ps0.setLong(3, (new Double((String)vQueryArgument.get(3))).longValue());
            this.ps0.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());
            this.ps0.setLong(5, (new Double((String)vQueryArgument.get(3))).longValue());
            this.ps0.setLong(6, (new Double((String)vQueryArgument.get(3))).longValue());
            // Argument 1 is used four times. An element passes when it equals the daily constant
            // and the characteristic of the element's 'CEN' ancestor (for the rest type named by
            // OPE_Periodicidad_Rapporto) is null or equals it, or when it equals the monthly
            // constant and that characteristic equals it. So under the daily value, elements whose
            // 'CEN' ancestor has no characteristic are included; under the monthly value they are
            // not.
            this.ps0.setString(7, (String)vQueryArgument.get(1));
            this.ps0.setString(8, (String)vQueryArgument.get(1));
            this.ps0.setString(9, (String)vQueryArgument.get(1));
            this.ps0.setString(10, (String)vQueryArgument.get(1));
            // Argument 2 picks the subtree root: "1" starts the walk at every element of type
            // 'ARE'; any other value, such as "4521", starts only at the element with id 4521,
            // because the two UNION branches test ? = 1 and ? <> 1.
            this.ps0.setLong(11, (new Double((String)vQueryArgument.get(2))).longValue());
            this.ps0.setLong(12, (new Double((String)vQueryArgument.get(2))).longValue());
            this.ps0.setLong(13, (new Double((String)vQueryArgument.get(2))).longValue());
            // Argument 3 again, now capping NUM_NIVEL while walking down from the root.
            this.ps0.setLong(14, (new Double((String)vQueryArgument.get(3))).longValue());
            // Argument 4 fills both sides of "type = ? OR type <> ?", which holds for any element
            // whose COD_TIPO_ELEMENTO is not null, whatever the argument.
            this.ps0.setString(15, (String)vQueryArgument.get(4));
            this.ps0.setString(16, (String)vQueryArgument.get(4));
            // Arguments 5 and 6 are the window start and end, parsed by DateConverse; placeholders
            // 17 to 22 keep an incident that starts inside the window, ends inside it, or starts
            // before the start and ends after the end. For a window covering day 10, an incident
            // from day 8 to day 12 passes the third test; one with a null end passes only if it
            // starts inside the window.
            this.ps0.setTimestamp(17, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(5)).getTime()));
            this.ps0.setTimestamp(18, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(6)).getTime()));
            this.ps0.setTimestamp(19, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(5)).getTime()));
            this.ps0.setTimestamp(20, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(6)).getTime()));
            this.ps0.setTimestamp(21, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(5)).getTime()));
            this.ps0.setTimestamp(22, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(6)).getTime()));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_ANOMALY");
            // The ResultSet stays tied to ps0 and the current connection until the next execute or
            // closeStatements.
            vResultSetQuery.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            this.vResultSet = vResultSetAux;
            return true;
         }
      } catch (SQLException sqlex) {
         // SQL errors from binding or running the query become code -1.
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (Exception ex) {
         // Any other exception, such as a NumberFormatException or ClassCastException from reading
         // the arguments, becomes code -2.
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
