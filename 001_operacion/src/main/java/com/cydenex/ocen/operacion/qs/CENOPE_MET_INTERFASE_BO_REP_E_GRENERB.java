/*
 * Performs one fixed, parameterless, read-only SQL query that yields tab-separated text lines for
 * the measurements configured under code 3512. Every execute first frees the previous statement
 * and any pooled connection. prepare demands one empty argument block, borrows a pooled connection
 * unless one was provided, and prepares the statement. executeQuerys runs it and saves [query
 * name, ResultSet] for getResultSet and getResults. The statement, connection and error text are
 * instance state reused between calls, so one run at a time.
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

public class CENOPE_MET_INTERFASE_BO_REP_E_GRENERB implements IExecutorMethod {

 // Attributes
 private String strError = null;
 private String strMethodName = null;
 private Vector vArguments = null;
 private Vector vResultSet = null;
 /**
  * After setConnection makes this true it never goes back; the caller keeps ownership and the pool
  * is bypassed for getting and freeing.
  */
 private boolean bSetConnection = false; 
 /**
  * Its close also closes the ResultSet it returned, per JDBC, so results are valid only until the
  * next execute or closeStatements.
  */
 private PreparedStatement ps = null;
 private Pool refPool = Pool.getInstance();
 private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  
   strMethodName = strMethod;
   vArguments = vArgumentValues;
  }

  
  /**
   * Ignores null; otherwise returns any held pooled connection first, which closeConnections does
   * only while bSetConnection is false.
   */
  public void setConnection(Connection conn) {
  
   if (conn != null) {
    closeConnections();
    conndbcenope = conn;
    bSetConnection = true;  
   }
  }

  
  /**
   * Answers 0, consistent with setMaxRows(0) in prepare, which JDBC reads as unlimited rows.
   */
  public Vector getMaxNumberOfRecords() {
  
   Vector vMaxNumberOfRecords = new Vector(1);
   vMaxNumberOfRecords.add(0, new Integer(0));
  
   return vMaxNumberOfRecords;
  }


  /**
   * Names other than this one give code 13; vResultSet is set only after a successful execute, so
   * call that first.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	
   if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_E_GRENERB")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  
   throw new NameNotFoundException(13, strQueryName);
  }
  
  
  public boolean execute() throws GcqsQuerySystemException {
  
   return execute(ResultSet.TYPE_FORWARD_ONLY);
  }  

  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  
   try {   	
    // Frees the last run's statement and pooled connection first; a close failure turns into code
    // -1 and the query is skipped.
    closeStatements();
    prepare(nBrowseMode);
    return executeQuerys();
   }
   catch(GcqsQuerySystemException ex) {
    throw ex;
   }
   catch(SQLException ex) {
    throw  new GcqsQuerySystemException(-1L, ex.toString());
   }
  } 
  
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  
   return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  
   try {
    closeStatements();
    strMethodName = strMethod;  
    vArguments = vArgumentsParam;
    prepare(nBrowseMode);  
    
    return executeQuerys();
   }
   catch(GcqsQuerySystemException ex) {
    throw ex; 
   }
   catch(SQLException ex) {	
    throw  new GcqsQuerySystemException(-1L, ex.toString());
   }	   	
  }
  
  
  public Vector getResults() {

   return vResultSet;   
  }
  

  public void closeStatements() throws SQLException {
  
   strError = new String();
   boolean bError = false;
   
   try {
    if (ps != null) ps.close();
   }
   catch(SQLException sqlex) {
    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
   }
   ps = null;

   // Held here because closeConnections resets strError before adding its own text.
   String strStmtError = strError;
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if (bError || !bConnOk) throw new SQLException(strError);
  }
  
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
  
   // Exactly one argument block must match the one query; zero or several blocks throw code 6.
   if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); 

   // Opening happens before the block is validated, so an argument error keeps the connection
   // until the next closeStatements.
   if (!openConnections()) throw new SQLException(strError);

   Vector vQueryArgument = (Vector)vArguments.get(0);

	
   if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
   
   // Always false, so a ClassCastException caught below is reported as code 12.
   boolean bArrayExpected = false; 
   
   try {


    // Returns one column per row: element id, origin code, VALOR formatted to nine integer and six
    // decimal digits, and FECHA as YYYYMMDDHH24:MI:SS, separated by tabs (chr(9); chr(58) is the
    // colon). The inner join on cod_funcional_padre drops elements without a parent. FEC_HOR_ACT
    // must lie from today's midnight minus the day count under key 79 through today's midnight,
    // inclusive; a count of 1 gives yesterday's midnight through today's.
    PatternTemplateSQL ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3512 /* Param Indicadores. Energía Bruta por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"); 	

    try {

	 ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	 ps.setMaxRows(0);

     return;
    }
    catch(NotEnoughArgumentsException neaex) {
     throw new SQLException(neaex.toString());
    }

   }
   catch(ClassCastException ex) {
    throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value")	+ " was expected");
   }
  }
  
  

  // open connections; on errors it returns false
  private boolean openConnections() {
  
   boolean bOk = true;
   strError = new String();
   
   if (!bSetConnection) {
    try {
     if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERB");
    }
    catch(Exception excp) {
     strError += "Msg=" + excp.getMessage() + "\r\n";
     bOk = false;
    }
   }

   return bOk;    
  }

  
  /**
   * Returns only a pooled connection, clearing the reference even on failure so the next open
   * borrows again; a supplied connection stays untouched.
   */
  private boolean closeConnections() {
  
   boolean bOk = true;
   strError = new String();
   
   if (!bSetConnection) {
    try {
     if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRENERB", conndbcenope);
    }
    catch(Exception excp) {
     strError += "Msg=" + excp.getMessage() + "\r\n";
     bOk = false;
    }
    conndbcenope = null;
   }

   return bOk;    
  }

  
  /**
   * Fills vResultSet with element 0 as [name, ResultSet] for getResultSet, only on success; SQL
   * errors give -1, other exceptions -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
  
   try {
   
    Vector vResultSetAux = new Vector(1);
    Vector vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_E_GRENERB");
    vResultSetQuery.add(1, ps.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);
    vResultSet = vResultSetAux;

    return true;
   }
   catch(SQLException sqlex) {
    throw new GcqsQuerySystemException(-1L, sqlex.toString());
   }   
   catch(Exception ex) {
    throw new GcqsQuerySystemException(-2L, ex.toString());
   }   
  }


}
