/*
 * Runs one fixed SQL query that takes no arguments and reports, per element, fuel, origin and
 * date, a value built from consumption, a quality parameter and a measurement. Its open ResultSet
 * is handed back through the IExecutorMethod contract. Init or the three-argument execute stores
 * the method name and argument blocks. Optionally setConnection makes the instance use a caller's
 * connection instead of the pool. Each execute closes the previous statement and connection,
 * prepares the SQL, runs it, and stores the ResultSet in a one-entry vector that getResults and
 * getResultSet expose until the next execute closes it.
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

public class CENOPE_MET_INTERFASE_BO_T_GRCOMBUS_CSDB implements IExecutorMethod {
   private String         strError           = null;
   private String         strMethodName      = null;
   /**
    * Accepted only as one inner Vector that is itself empty; any other shape makes prepare fail.
    */
   private Vector         vArguments         = null; // Vector *of vectors*
   private Vector         vResultSet         = null;
   /**
    * Set by setConnection and never cleared; while true, the pool is not touched and the caller
    * keeps ownership of the connection.
    */
   private boolean        bSetConnection     = false;
   private PreparedStatement ps              = null;
   private Pool           refPool            = Pool.getInstance();
   private Connection     conndbcenope       = null;


   /**
    * Keeps only the method name and argument blocks; user, profile and locale values are dropped.
    */
   public void init(String strMethod,
           Vector vArgumentValues,
           long   lUserId,
           String strUserName,
           long   lProfileId,
           String strLanguage,
           String strCountry) {
      strMethodName = strMethod;
      vArguments    = vArgumentValues;
   }


   public void setConnection(Connection conn) {
      if (conn != null) {
         // A pooled connection held from earlier is returned first, while the flag still routes
         // closeConnections to the pool.
         closeConnections();
         conndbcenope   = conn;
         bSetConnection = true;
      }
   }


   public Vector getMaxNumberOfRecords() {
      Vector  vMaxNumberOfRecords = new Vector(1);

      vMaxNumberOfRecords.add(0,new Integer( 0));

      return(vMaxNumberOfRecords);
   }


   /**
    * Only meaningful after execute has succeeded, since vResultSet is null until then; the
    * returned ResultSet closes when the statement is next closed.
    */
   public ResultSet getResultSet(String strQueryName)
   throws NameNotFoundException {
      if      (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRCOMBUS_CSDB"))
         return((ResultSet)((Vector)vResultSet.get(0)).get(1));
      else
         throw new NameNotFoundException(13,strQueryName);
   }


   public boolean execute()
   throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }


   public boolean execute(int nBrowseMode)
   throws GcqsQuerySystemException {
      try {
         // Frees the previous statement and pooled connection so that prepare starts from a fresh
         // connection.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
         throw ex;
      }
      catch (SQLException ex) {
         // Code -1 covers SQL failures from closing, connecting or preparing; argument errors pass
         // through with their own codes.
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }


   public boolean execute(String strMethod,Vector vArgumentsParam)
   throws GcqsQuerySystemException {
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
   }


   /**
    * Replaces the stored method name and arguments only after the old statement has been closed.
    */
   public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
   throws GcqsQuerySystemException {
      try {
         closeStatements();

         strMethodName = strMethod;
         vArguments    = vArgumentsParam;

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


   public Vector getResults() {
      return(vResultSet);
   }


   public void closeStatements()
   throws SQLException {
      // Closing ps also closes the ResultSet from the last execute.
      strError = new String();
      boolean bError = false;

      try {
         if (ps != null)
            ps.close();
      }
      catch(SQLException sqlex) {
         strError+= "Msg=" + sqlex.getMessage() + ", Error code=" +
            sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      ps = null;

      // The statement message is kept aside because closeConnections clears strError; the combined
      // text lists the statement message first.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      // Raised only after both the statement and the connection have been handled, so a failed
      // close never skips releasing the connection.
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }


   private void prepare(int nBrowseMode)
   throws SQLException, GcqsQuerySystemException
   {
      Vector  vQueryArgument;
      
      // Example: [[]] is accepted; [[], []] fails with code 6, and [[x]] fails with code 1 after
      // the connection has been opened.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

      if (!openConnections())
         throw new SQLException(strError);

      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() !=0)
         throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // Registro carries six tab-separated fields: element id, a function_type linked to that
      // element's configured measurement on that date (or else the element's first characteristic
      // value), fuel, COD_ORIGEN, the computed value and the date as YYYYMMDDHH24:MI:SS.
      boolean bArrayExpected = false;
      try {
         // Each consumption row is joined to its quality parameter rows, skipping rows whose
         // cod_parametro equals the number in global constant CMB_cod_medida_azufre. The term
         // consumo times that parameter value divided by the element's measurement on the same
         // date is summed. Decode gives 0 when the measurement is 0 or null, avoiding division by
         // zero. Example: consumo 100, parameter 40 and measurement 8 give 500; measurement 0
         // gives 0. Consumption and measurement dates both lie in the day window from
         // CENBDT_REF_COD_PARAM, and elements need a measure under cod_config 3381 plus a parent
         // element.
         PatternTemplateSQL ptSQL = new PatternTemplateSQL(
                       "select subq.ID_SECUENCIAL_ELEMENTOS|| chr(9) || nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = subq.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = subq.fecha and a.id_secuencial_elementos = subq.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = subq.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| subq.n_combustible|| chr(9) || subq.COD_ORIGEN||chr(9)|| trim(to_char(subq.VALOR_FINAL,'999999999D999999')) || chr(9) || TO_CHAR (subq.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from "+
                                "(select melem.ID_SECUENCIAL_ELEMENTOS,cmb.n_combustible, melem.COD_ORIGEN, sum(decode(mc.VALOR,0,0,null,0,cmb.consumo*cmb.pci/mc.VALOR)) as valor_final, mc.FECHA, melem.id_secuencial_inventario "+
                                "from CENBDM_MEDICION_S mc, "+
                                "(select consumo, fecha, id_secuencial_elementos, cons.n_combustible, valor as pci, cons.id_consumo, b.id_test_calidad_ope "+
                                "from (select cantidad as consumo, id_consumo, id_secuencial_elementos, fecha , n_combustible from cencmb_consumos_ope "+
                                "where fecha between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ) cons, "+
                                "cencmb_consumos_param_ope b, "+
                                "cencmb_test_calidad_ope c "+
                                "where cons.id_CONSUMO = b.id_CONSUMO "+
                                "and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre') "+
                                "and b.id_test_calidad_ope=c.id_test_calidad_ope ) cmb, "+
                                "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
                                "where med.cod_config = 3381 /* Param Indicadores. Cons. Esp. Dir. Bruto Grupo y Combus. [Actual]per fuel */ "+
                                "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
                                "and a.cod_funcional_padre = b.cod_funcional ) melem "+
                                "where mc.COD_MEDIDA = melem.COD_MEDIDA "+
                                "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') "+
                                "and cmb.id_secuencial_elementos = melem.id_secuencial_elementos "+
                                "and cmb.fecha = mc.fecha "+
                                "group by melem.ID_SECUENCIAL_ELEMENTOS,cmb.n_combustible, melem.COD_ORIGEN, mc.FECHA, melem.id_secuencial_inventario ) subq");
         try {
            ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Zero removes any driver row limit.
            ps.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException neaex) {
            throw new SQLException(neaex.toString());
         }
      }
      catch (ClassCastException ex) {
         throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
   }


   private boolean openConnections() {
      boolean bOk = true;

      strError = new String();

      // When the caller supplied the connection, nothing is fetched and true is returned.
      if (!bSetConnection) {
         try {
            // Fetches only when none is held, so repeated prepares without a close reuse one
            // connection.
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRCOMBUS_CSDB");
         }
         catch(Exception excp) {
            strError+= "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return(bOk);
   }


   private boolean closeConnections() {
      boolean bOk = true;

      strError = new String();

      // Pooled connections are returned and dropped; a caller's connection stays open and
      // referenced.
      if (!bSetConnection) {
         try {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRCOMBUS_CSDB",conndbcenope);
         }
         catch(Exception excp) {
            strError+= "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         conndbcenope  = null;
      }

      return(bOk);
   }


   private boolean executeQuerys()
   throws GcqsQuerySystemException {
   boolean bExecuteOK = true;
      try {
         Vector vResultSetAux    = new Vector(1);
         Vector vResultSetQuery  = null;          // Vector of objects
         
         // Layout [query name, ResultSet] inside a one-element Vector is what getResultSet indexes
         // into.
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRCOMBUS_CSDB");
         vResultSetQuery.add(1, ps.executeQuery());         
         vResultSetAux.add(0, vResultSetQuery);
         // Assigned only on success; a failed query leaves the previous vector in place.
         vResultSet = vResultSetAux;
         bExecuteOK = true;
      }
      catch(SQLException sqlex) {
         throw new GcqsQuerySystemException(-1,sqlex.toString());
      }
      catch(Exception ex) {
         throw new GcqsQuerySystemException(-2,ex.toString());
      }
      
      return(bExecuteOK);
   }
}
