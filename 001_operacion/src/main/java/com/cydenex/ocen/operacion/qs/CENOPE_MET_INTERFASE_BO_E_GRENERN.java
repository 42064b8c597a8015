/*
 * Runs one fixed, read-only query that takes no parameters, through the isf gcqs executor
 * contract, and hands back its open ResultSet. Callers call init or an execute overload that takes
 * arguments, then execute, then read the rows through getResultSet or getResults. Each execute
 * first closes the previous statement and returns any pool-owned connection, then gets a
 * connection again, prepares the query and runs it, so only the latest result stays usable. A
 * connection passed to setConnection is used instead of the pool, and nothing here ever frees or
 * clears it.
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

public class CENOPE_MET_INTERFASE_BO_E_GRENERN implements IExecutorMethod {

 /**
  * Error text that each open or close helper rebuilds from empty, so callers must copy it before
  * the next helper runs.
  */
 private String strError 			= null;
 private String strMethodName 		= null;
 private Vector vArguments			= null;
 private Vector vResultSet 			= null;
 /**
  * Becomes true once setConnection adopts a caller's connection; after that the pool is never used
  * to get or free a connection.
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
  * A null argument is ignored and pool handling stays in place. Any pooled connection is freed
  * first, so it is not lost when the field is overwritten.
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
  * Must follow a successful execute, because vResultSet stays null until then; any other name
  * gives code 13.
  */
 public java.sql.ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException
 {
 
     if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRENERN")) {
         // Element 1 of the single [name, ResultSet] pair that executeQuerys builds.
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
  * Closing first releases the previous statement, and under JDBC its ResultSet too, before a new
  * one is prepared. An SQLException from any step becomes code -1, and a GcqsQuerySystemException
  * passes through unchanged.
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
         // The close runs before the method name and arguments are replaced, so if the close fails
         // the old values stay.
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
  * Closes the statement and then the pooled connection, and joins both error texts into one
  * SQLException. ps is set to null even when its close fails.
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

    // closeConnections resets strError, so the statement error is saved here and put in front of
    // the new text afterwards.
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
    // Exactly one argument block is required, and it must be empty because the query has no
    // placeholders. The connection is opened between the two checks.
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

     // The query returns one column, Registro, which joins element id, cod_origen, the formatted
     // value and the timestamp with chr(9) tabs. It reads measurements dated from midnight N days
     // ago through today's midnight, where N is the CODIGO of parameter 79. With N = 7, a value
     // stamped exactly at today's midnight is still included, because BETWEEN is inclusive.
     try {

      // Vars.
      StringBuffer sStatement = new StringBuffer();

      // Building Query.
      sStatement.append(
          "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
          "from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
          "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
          "where med.cod_config = 3513 /* Param Indicadores. Energ\u00eda Neta por Grupo [Actual]per Gruppo */ "+
          "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional "+
          ") melem, cenbdm_medicion_s mc "+
          "where mc.COD_MEDIDA = melem.COD_MEDIDA "+
          "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

       // Preparing Query.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sStatement.toString());
      try {
         ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, a max-rows value of 0 means no row limit.
        ps.setMaxRows(0);
        sStatement = null;
      } catch (NotEnoughArgumentsException neaex) {
    	  throw new java.sql.SQLException(neaex.toString());
      }

    } catch (ClassCastException ex) {
      // bArrayExpected stays false, so any ClassCastException here maps to code 12.
      throw new GcqsQuerySystemException((bArrayExpected)? 11L:12L, ((bArrayExpected)?"An array value":"A primitive value") +" was expected");
  }
}

 /**
  * Takes a pool connection only when none was supplied and none is held, so repeated calls reuse
  * the current one. On failure it returns false and leaves the message in strError.
  */
 private boolean openConnections() {
   boolean bOk = true;
   strError = new String();
  if (!bSetConnection) {
      try {
       if (conndbcenope == null) {
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRENERN");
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
        refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRENERN", conndbcenope);
       }
      }catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk= false;
  }
   // The field is cleared even when freeing failed, so the next open asks the pool for a new
   // connection.
   conndbcenope = null;
  }
  return bOk;
 }

 /**
  * Builds the result as a Vector holding one [query name, ResultSet] Vector. vResultSet is
  * replaced only after executeQuery returns. SQL errors map to -1 and anything else maps to -2.
  */
 private boolean executeQuerys()
  throws GcqsQuerySystemException
 {
     try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_GRENERN");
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
