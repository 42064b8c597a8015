/*
 * Runs one fixed Oracle query against the pooled "dbcenope" database and hands the caller an open
 * ResultSet whose rows are single tab-separated text fields. Each execute first closes the
 * previous statement and gives back any pooled connection. prepare then checks the argument
 * blocks, obtains a connection and prepares the statement, and executeQuerys runs it and stores
 * the result set under its query name in vResultSet. getResultSet and getResults only read that
 * stored state, so they are meaningful only after a successful execute. Once setConnection has
 * supplied a connection, the pool is bypassed and that connection is never released here.
 */
package com.cydenex.ocen.operacion.qs;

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

/* *****************************************************************
 * Query System  : CENOPE_MET_INTERFASE_BO_T_GRNTENC_TOT
 * Class         : CENOPE_MET_INTERFASE_BO_T_GRNTENC_TOT.java
 * ***************************************************************** */


public class CENOPE_MET_INTERFASE_BO_T_GRNTENC_TOT implements IExecutorMethod {
   // ...Attributes...........................................................
   private String             strError              = null;
   private String             strMethodName         = null;
   /**
    * Argument blocks, one Vector per query; prepare accepts exactly one block, and that block must
    * be empty because the query takes no parameters.
    */
   private Vector             vArguments            = null;
   /**
    * Holds one entry, a two-element Vector of query name and open ResultSet; it is replaced only
    * when a query runs successfully.
    */
   private Vector             vResultSet            = null;
   /**
    * True once a caller has supplied the connection; from then on openConnections and
    * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
    */
   private boolean            bSetConnection        = false;
 
 
   private PreparedStatement preparedStatement = null;
   private Pool               refPool               = Pool.getInstance();
   /**
    * Either a connection drawn from the pool in openConnections and given back in
    * closeConnections, or the caller's own connection.
    */
   private Connection         conndbcenope          = null;

   // ...init.................................................................
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   // ...setConnection...........................................................
   public void setConnection (Connection conn) {
      // A null connection is ignored, so pooled mode stays in place.
      if (conn != null) {
         // Runs while bSetConnection is still false, so any pooled connection already held goes
         // back to the pool before it is overwritten.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   // ...getMaxNumberOfRecords..................................................
   public Vector getMaxNumberOfRecords () {
      Vector vMaxNumberOfRecords = new Vector(1);

      // Zero matches setMaxRows(0) in prepare, which in JDBC means no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   // ...getResultSet...........................................................
   public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

      // Only this name is known; the result set is element 1 of the first block built by
      // executeQuerys, and any other name raises code 13.
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNTENC_TOT"))
         return (ResultSet)((Vector) vResultSet.get(0)).get(1);
 

      throw new NameNotFoundException(13L, strQueryName);
   }

   // ...execute................................................................
   public boolean execute () throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   // ...execute with browseMode.................................................
   public boolean execute (int browseMode) throws GcqsQuerySystemException {
      try {
         // Closing first releases the previous statement, which also closes any result set a
         // caller still holds, and returns the pooled connection so prepare takes a fresh one.
         closeStatements();
         prepare(browseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException excp) {
         throw excp;
      }
      catch (SQLException excp) {
         // SQL failures from closing or preparing surface as query-system code -1.
         throw new GcqsQuerySystemException(-1L, excp.toString());
      }
   }

   // ...execute with other method and other arguments...........................
   public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   // ...execute with other method and other arguments...........................
   public boolean execute (String strMethod, Vector vArgumentsParam, int browseMode) throws GcqsQuerySystemException {
      try {
         // Runs before the new method name and arguments are stored, so a failure here leaves the
         // old arguments in place.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(browseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException excp) {
         throw excp;
      }
      catch (SQLException excp) {
         throw new GcqsQuerySystemException(-1L, excp.toString());
      }
   }

   // ...getResults..........................................................
   public Vector getResults () {
      return vResultSet;
   }

   // ...closeStatements.........................................................
   public void closeStatements()
               throws SQLException {
      strError = new String();
      boolean bError = false;

      try {
         if ( preparedStatement != null)
            preparedStatement.close();
      }
      catch (SQLException excp) {
         strError += "Msg=" + excp.getMessage()     + ", " +
                     "Error code=" + excp.getErrorCode() + ", " +
                     "State=" + excp.getSQLState() + "\r\n";
         bError = true;
      }
      // Cleared even when close failed, so the next call does not try to close it again.
      preparedStatement = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      // closeConnections resets strError itself, so the statement message saved above is put back
      // in front of the connection message.
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }
   // ...prepare....................................................... 
   private void prepare(int browseMode)
                   throws SQLException, GcqsQuerySystemException {
      // Checked before a connection is opened, so a wrong block count takes nothing from the pool.
      if (vArguments.size() != 1) {
         throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
      }
      if (!openConnections())
         throw new SQLException(strError);
      Vector vQueryArgument = (Vector) vArguments.get(0);

      // The connection taken just above stays held if this check fails, until the next
      // closeStatements releases it.
      if (vQueryArgument.size() != 0)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      boolean bArrayExpected = false;

      try {
         // The time window runs from midnight today minus the day count stored under parameter 79,
         // up to midnight today, with both ends included. With a count of 2 and a run at 14:00 on
         // the 10th, readings from the 8th at 00:00:00 through the 10th at 00:00:00 are returned,
         // and later readings of the 10th are not.
         PatternTemplateSQL patternSql = null;

         // Each row is one string, Registro, of tab-separated fields. These are the element id;
         // the function type of the disposition whose id equals the value recorded at the same
         // instant under the element's config-4019 measurement, or failing that the first
         // characteristic value stored for the rest type in parameter 4010; the value, trimmed,
         // with up to nine integer and six decimal digits; and the instant as YYYYMMDDHH24:MI:SS.
         // Only measurements configured under code 3377 are read.
         patternSql = new PatternTemplateSQL (
                "select "+
                 "melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
                 "nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
                 "where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ "+
                 "and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor "+
                 "), "+
                 "(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where "+
                 "b.id_secuencial_inventario = melem.id_secuencial_inventario "+
                 "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
                 "and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
                 "and rownum < 2 ))||chr(9)|| "+
                 "trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
           "from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), "+
           "b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
           "where med.cod_config = 3377 /* Param Indicadores. N. Encendidos Totales por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc "+
           "where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
                );
            
         
         try {
            // The cursor type comes from the caller's browseMode and the result set is read-only;
            // a template that cannot be completed is reported as an SQLException, which execute
            // maps to -1.
            preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException excp) {
            throw new SQLException(excp.toString());
         }
      }
      catch (ClassCastException excp) {
          throw new GcqsQuerySystemException ((bArrayExpected ? 11L : 12L),
                                              (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
   }

   // ...openConnections............................................................
   private boolean openConnections () {
      boolean bOk = true;

      strError = new String();

      // A caller-supplied connection is used as is. Otherwise a held connection is reused, and
      // only a missing one is drawn from the pool, with the class name as requester.
      if (!bSetConnection) {
         try {
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRNTENC_TOT");

         }
         catch (Exception excp) {
            // Failures are collected in strError and reported through the false return instead of
            // being thrown.
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   // ...closeConnections......................................................
   private boolean closeConnections () {
      boolean bOk = true;

      strError = new String();

      // A caller-supplied connection is never freed here.
      if (!bSetConnection) {
         try {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRNTENC_TOT", conndbcenope);

         }
         catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Set to null even when freeing failed, so the next openConnections draws a new
         // connection.
         conndbcenope           = null;
      }

      return bOk;

   }

   // ...executeQuerys.............................................................
   private boolean executeQuerys ()
                             throws GcqsQuerySystemException {
      try {


         Vector 
         vResultSetAux = new Vector(1),

         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRNTENC_TOT");
         // Executing inside this block means vResultSet is replaced only on success; SQL errors
         // map to -1 and any other exception to -2.
         vResultSetQuery.add(1, preparedStatement.executeQuery());

         vResultSetAux.add(0, vResultSetQuery);

         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException excp) {
         throw new GcqsQuerySystemException(-1L,     excp.toString());
      }
      catch (Exception excp) {
         throw new GcqsQuerySystemException(-2L,excp.toString());
      }
   }

}
