/*
 * Runs one fixed SQL query that takes no arguments and reports fuel consumption per element over a
 * recent window of days. Its open ResultSet is handed back through the IExecutorMethod contract. A
 * caller stores the method name and argument blocks with init or with the three-argument execute,
 * may supply its own connection with setConnection, and then calls execute. Execute closes the
 * previous statement, prepares the SQL and runs it. The statement, the connection and the result
 * vector are shared instance state, so each execute closes the statement whose ResultSet the
 * previous call returned.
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

public class CENOPE_MET_INTERFASE_BO_T_GRCOMBUS_CONS implements IExecutorMethod {
   private String         strError           = null;
   private String         strMethodName      = null;
   /**
    * Must hold exactly one inner Vector, and that inner Vector must be empty, or prepare rejects
    * it.
    */
   private Vector         vArguments         = null; // Vector *of vectors*
   private Vector         vResultSet         = null;
   /**
    * Once true, the connection belongs to the caller, and openConnections and closeConnections
    * neither fetch nor release a pooled one; nothing sets it back to false.
    */
   private boolean        bSetConnection     = false;
   private PreparedStatement ps              = null;
   private Pool           refPool            = Pool.getInstance();
   /**
    * Either fetched from the pool under "dbcenope" when prepare first needs it, or the connection
    * given to setConnection.
    */
   private Connection     conndbcenope       = null;


   /**
    * Only the method name and argument blocks are kept; the user, profile and locale values are
    * ignored here.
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
         // Releases any pooled connection still held before the caller's one replaces it; this
         // works only because bSetConnection is still false at this point.
         closeConnections();
         conndbcenope   = conn;
         bSetConnection = true;
      }
   }


   public Vector getMaxNumberOfRecords() {
      Vector  vMaxNumberOfRecords = new Vector(1);

      // One entry, valued 0, for the single query this class runs.
      vMaxNumberOfRecords.add(0,new Integer( 0));

      return(vMaxNumberOfRecords);
   }


   /**
    * Valid only after a successful execute, because vResultSet is filled there; the ResultSet it
    * returns is closed by the next execute or closeStatements.
    */
   public ResultSet getResultSet(String strQueryName)
   throws NameNotFoundException {
      if      (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRCOMBUS_CONS"))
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
         // Closing first frees the previous statement and returns a pooled connection, which
         // prepare then fetches again.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
         throw ex;
      }
      catch (SQLException ex) {
         // SQL failures from closing, connecting or preparing all surface with code -1.
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }


   public boolean execute(String strMethod,Vector vArgumentsParam)
   throws GcqsQuerySystemException {
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
   }


   /**
    * Same steps as execute(int), but first replaces the stored method name and arguments.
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
      // Closing the statement also closes the ResultSet it produced, so results must be read
      // before this runs.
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

      // closeConnections resets strError, so the statement message is saved here and put back in
      // front of any connection message.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      // Both steps are attempted even when the first fails; the exception is raised only
      // afterwards.
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }


   private void prepare(int nBrowseMode)
   throws SQLException, GcqsQuerySystemException
   {
      Vector  vQueryArgument;
      
      // Example: a Vector holding one empty Vector passes both checks; two blocks give code 6, and
      // one block holding any value gives code 1.
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

      if (!openConnections())
         throw new SQLException(strError);

      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() !=0)
         throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // The query yields one text column, Registro, with five tab-separated fields: element id, a
      // function_type from the disposition whose id matches that element's configured measurement
      // on that date (or else the element's first characteristic value), fuel, summed quantity,
      // and the date as YYYYMMDDHH24:MI:SS, using chr(58) as the colon.
      boolean bArrayExpected = false;
      try {
         // Quantities are summed per element, date and fuel for dates from N days before today's
         // midnight up to today's midnight inclusive, where N comes from CENBDT_REF_COD_PARAM.
         // With N = 7, that is midnight seven days ago through midnight today. Only elements that
         // lie in the hierarchy under a root element and have an element type, both read from that
         // table, are joined.
         PatternTemplateSQL ptSQL = new PatternTemplateSQL(
                        "select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = cmb.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cmb.n_combustible|| chr(9) || trim(to_char((cmb.consumo),'999999999D999999')) || chr(9) || TO_CHAR (cmb.fecha, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from "+
                                "(select sum(cantidad) as consumo, id_secuencial_elementos, fecha , n_combustible "+
                                "from cencmb_consumos_ope "+
                                "where fecha between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') "+
                                "group by id_secuencial_elementos, fecha , n_combustible ) cmb, " +
                                "(select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a "+
                                "where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) "+
                                "start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) "+
                                "connect by prior cod_funcional = cod_funcional_padre ) melem "+
                                "where cmb.id_secuencial_elementos = melem.id_secuencial_elementos");
         try {
            ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // A limit of zero means the driver applies no row limit.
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

      // With a caller's connection nothing is fetched, and the result is true.
      if (!bSetConnection) {
         try {
            // Reuses a connection still held from an earlier call instead of taking a second one.
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRCOMBUS_CONS");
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

      // A caller's connection is left open and kept; only a pooled one is released and forgotten.
      if (!bSetConnection) {
         try {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRCOMBUS_CONS",conndbcenope);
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
         
         // Result layout is a one-element Vector holding [query name, ResultSet], which
         // getResultSet reads back by index.
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRCOMBUS_CONS");
         vResultSetQuery.add(1, ps.executeQuery());         
         vResultSetAux.add(0, vResultSetQuery);
         // Replaced only after the query succeeds, so on failure vResultSet still refers to the
         // previous vector.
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
