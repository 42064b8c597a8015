/*
 * Runs one fixed query, with no parameters, that spreads the unavailable energy of each tramo over
 * the calendar days it covers. It returns one tab-separated Registro row per element, day and
 * cause. The window runs from midnight N days ago through today's midnight, where N is the CODIGO
 * of parameter 79. The query uses it both to pick overlapping tramos and to filter the resulting
 * days. Callers follow the gcqs executor contract: init or an execute that takes arguments, then
 * execute, then getResultSet or getResults. Each execute closes the prior statement and frees any
 * pool-owned connection before getting one again; a connection given to setConnection is never
 * freed here.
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
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_E_GRENERN_INDISP implements IExecutorMethod {

 /**
  * Rebuilt from empty by each open or close helper; callers keep a copy before calling the next
  * helper.
  */
 private String strError 			= null;
 private String strMethodName 		= null;
 private Vector vArguments			= null;
 private Vector vResultSet 			= null;
 /**
  * Set by setConnection; while true, the pool is neither used to get a connection nor to free one.
  */
 private boolean bSetConnection		= false;

 private PreparedStatement ps		= null;

 private Pool refPool				= Pool.getInstance();
 private Connection conndbcenope 	= null;

 public void init(
     String strMethod,
     Vector vArgumentValues,
     long lUserId,
     String strUserName,
     long lProfileId,
     String strLanguage,
     String strCountry
 ) {
     strMethodName = strMethod;
     vArguments = vArgumentValues;
 }

 /**
  * Ignores null. Otherwise it frees any pooled connection before overwriting the field, so the
  * pool gets it back.
  */
 public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
 }

 public Vector getMaxNumberOfRecords() {
     Vector vMaxNumberOfRecords = new Vector(1);
         vMaxNumberOfRecords.add(0, new Integer(0));
     return vMaxNumberOfRecords;
 }

 /**
  * Valid only after a successful execute, because vResultSet is null before then; any other name
  * gives code 13.
  */
 public java.sql.ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException
 {
 
     if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRENERN_INDISP")) {
         // The ResultSet sits at index 1 of the one pair that executeQuerys stores.
         return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
     }
     throw new NameNotFoundException(13L, strQueryName);
 }

 public boolean execute()
        throws GcqsQuerySystemException
 {
     return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
 }

 /**
  * closeStatements runs before prepare, so the old statement, and under JDBC its ResultSet, is
  * closed before the new query. SQLExceptions become code -1.
  */
 public boolean execute(int nBrowseMode)
  throws GcqsQuerySystemException
 {
     try {
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
     } catch (GcqsQuerySystemException ex) {
         throw ex;
     } catch (java.sql.SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
     }
 }

 public boolean execute(String strMethod, Vector vArgumentsParam)
  throws GcqsQuerySystemException
 {
     return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
 }

 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
  throws GcqsQuerySystemException
 {
     try {
         // The close happens before the name and arguments are swapped, so a close failure keeps
         // the previous ones.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
     } catch (GcqsQuerySystemException ex) {
         throw ex;
     } catch (java.sql.SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
     }
 }

 public Vector getResults() {
     return vResultSet;
 }

 /**
  * Joins the statement-close and connection-free error texts into one SQLException; ps is nulled
  * whatever the outcome.
  */
 public void closeStatements()
  throws java.sql.SQLException
 {
    strError = new String();
    boolean bError = false;

     try {
        if (ps != null) {
            ps.close();
        }
    } catch (java.sql.SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() +
                 ", Error code=" + sqlex.getErrorCode() +
                 ", State=" + sqlex.getSQLState()+"\r\n";
        bError = true;
    }
    ps = null;

    // Saved because closeConnections starts strError again from empty.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
        throw new java.sql.SQLException(strError);
    }
}

 private void prepare(int nBrowseMode)
  throws java.sql.SQLException, GcqsQuerySystemException
 {
    // One argument block must be present and empty, since the query has no placeholders; the
    // connection is opened before the inner check.
    if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

     if (!openConnections()) {
        throw new java.sql.SQLException(strError);
    }

     Vector vQueryArgument = (Vector) vArguments.get(0);

    if (vQueryArgument.size() != 0) {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    boolean bArrayExpected = false;

     // Selects elements of the type in parameter 4007 that lie in the hierarchy rooted at the
     // element in parameter 4004. It takes their tramos that overlap the window and cuts each
     // first into 180-day pieces, then into calendar days, with num counting the pieces. Each day
     // gets energia times CENBDT_F_DIFF_SECONDS for that day, divided by the same function over
     // the whole tramo, summed per element, day and cause. For a tramo from noon to midnight two
     // days later, num runs 1 to 3. The third piece starts and ends at that midnight, so the
     // fec_fin != fec_ini filter drops it.
     try {

      // Vars.
      StringBuffer sStatement = new StringBuffer();

      // Building Query.
      sStatement.append(
         "select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||"+
         "TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro "+ 
         "from "+
         "( "+
         "select id_secuencial_elementos, "+
         "fec_dia, "+
         "sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor, "+
         "causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre "+
         "from "+
         "( select tra.ID_INGE_TRAMOS, "+
         "tra.ene_indisponible as energia, "+
         "trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, "+
         "decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, "+
         "decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, "+
         "ss_total, id_secuencial_elementos, "+
         "causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre "+
         "from "+
         "(select id_inge_tramos, "+
         "ene_indisponible, "+
         "decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) "+ 
         "as fec_ini, "+
         "decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, "+
         "trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, "+
         "CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, "+
         "id_secuencial_elementos , "+
         "(select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, "+
         "id_secuencial_inventario, cod_funcional, cod_funcional_padre "+
         "from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, "+
         "(select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario "+
         "from cenbde_elementos a "+
         "where cod_tipo_elemento = (select codigo as tipo_elemento_grupo "+
         "from cenbdt_REF_cod_param "+
         "where cod_clave = 4007) "+
         "start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) "+
         "connect by prior cod_funcional = cod_funcional_padre ) ELEM "+
         "where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 "+
         "and a.id_inge_detalle = b.id_inge_detalle "+
         "and b.cod_nodo_asociado = ELEM.id_secuencial_elementos "+
         "and fec_hor_fin_ts >= fec_hor_ini_ts "+
         "and FEC_hor_ini_ts <= trunc(sysdate, 'DD') "+
         "and fec_hor_fin_ts >= trunc(sysdate, 'DD')- ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE= 79 ) "+
         ") tra, "+
         "cenbdt_sys_cf "+
         "where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) "+
         "where fec_fin != fec_ini "+
         "group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre "+
         ")tramos "+
         "where tramos.fec_dia between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

       // Preparing Query.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sStatement.toString());
      try {
         ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, 0 means the driver applies no row limit.
        ps.setMaxRows(0);
        sStatement = null;
      } catch (NotEnoughArgumentsException neaex) {
    	  throw new java.sql.SQLException(neaex.toString());
      }

    } catch (ClassCastException ex) {
      // bArrayExpected is false throughout, so this always reports code 12.
      throw new GcqsQuerySystemException((bArrayExpected)? 11L:12L, ((bArrayExpected)?"An array value":"A primitive value") +" was expected");
  }
}

 /**
  * Gets a pool connection only when none was supplied and none is held; on failure it returns
  * false and leaves the message in strError.
  */
 private boolean openConnections() {
   boolean bOk = true;
   strError = new String();
  if (!bSetConnection) {
      try {
       if (conndbcenope == null) {
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRENERN_INDISP");
         }
    } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk= false;
    }
  }
  return bOk;
 }

 private boolean closeConnections() {
   boolean bOk = true;
   strError = new String();

  if (!bSetConnection) {
   try {
       if (conndbcenope != null) {
        refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRENERN_INDISP", conndbcenope);
       }
      }catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk= false;
  }
   // Cleared even after a failed free, so the next open requests a new pool connection.
   conndbcenope = null;
  }
  return bOk;
 }

 /**
  * Stores a single [query name, ResultSet] pair, replacing vResultSet only once executeQuery
  * returns. SQL errors map to -1 and other exceptions to -2.
  */
 private boolean executeQuerys()
  throws GcqsQuerySystemException
 {
     try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_GRENERN_INDISP");
        vResultSetQuery.add(1, ps.executeQuery());

         // Constructing result vector of vector.
        vResultSetAux.add(0, vResultSetQuery);
         vResultSet = vResultSetAux;
        return true;
    } catch (java.sql.SQLException sqlex) {
      throw new  GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
      throw new  GcqsQuerySystemException(-2L, ex.toString());
    }
 }
}
