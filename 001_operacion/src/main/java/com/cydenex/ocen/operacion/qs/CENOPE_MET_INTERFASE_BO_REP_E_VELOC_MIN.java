/*
 * Runs one fixed, parameterless read-only query on a connection from the dbcenope pool and returns
 * its open ResultSet under the name CENOPE_QRY_INTERFASE_BO_REP_E_VELOC_MIN. Each execute call
 * first closes the previous statement and pooled connection. It then checks for exactly one empty
 * argument block, borrows a connection unless one was injected through setConnection, and prepares
 * and runs the statement. The ResultSet stays tied to the shared ps0 and connection, so callers
 * must read it before the next execute or closeStatements closes both. strError carries messages
 * between these steps.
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

public class CENOPE_MET_INTERFASE_BO_REP_E_VELOC_MIN implements IExecutorMethod{
  //---------------------------------
  // Global members
  //---------------------------------
  private String strError = null;
  private String strMethodName = null;
  /**
   * Outer vector of argument blocks; prepare requires exactly one block, and that block must be an
   * empty Vector.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once a caller supplies a connection and never cleared. After that, openConnections and
   * closeConnections leave conndbcenope untouched, so the caller owns its lifetime.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  public void setConnection(Connection conn){
    if(conn!=null){
      // Runs before bSetConnection is set, so any connection borrowed from the pool is still
      // handed back before it is replaced.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry, 0, for the single query, matching the setMaxRows(0) in prepare, which in JDBC
    // means no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_E_VELOC_MIN")){
      // Results are stored as vResultSet[0] = [query name, ResultSet]. Before a successful
      // execute, vResultSet is null and this call throws NullPointerException.
      return(ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else{
      throw new NameNotFoundException(13,strQueryName);
    }
  }


  public boolean execute()throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{
    boolean bResult;
    try{
      // Closing the old statement also closes its ResultSet and releases the pooled connection. A
      // failure here arrives as SQLException and is wrapped with code -1.
      closeStatements();
      prepare(nBrowseMode);
      bResult = executeQuerys();
    }
    catch(GcqsQuerySystemException gcqsqsex){
      throw gcqsqsex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
    return bResult;
  }


  public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{
    boolean bResult;
    try{
      closeStatements();
      // Overwrites what init stored, so later execute() calls without arguments reuse these
      // values.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      bResult = executeQuerys();
    }
    catch(GcqsQuerySystemException gcqsqsex){
      throw gcqsqsex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
    return bResult;
  }


  public Vector getResults(){
    return vResultSet;
  }


  public void closeStatements()throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
    	if(ps0!=null){
    		ps0.close();
    	}
    }
    catch(SQLException sqlex){
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps0 = null;
    // closeConnections resets strError, so the statement error is saved here and put in front of
    // any pool release message afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only after both the statement close and the connection release were attempted, so a
    // failed statement close never skips the release.
    if(bError||!bConnOk){
      throw new SQLException(strError);
    }
  }


  //---------------------------------
  // Private void prepare(int nBrowseMode)
  //---------------------------------
  private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException{
    // One block per query and there is one query; an empty outer Vector, for example, gives code
    // 6.
    if(vArguments.size()!=1){
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }
    if(!openConnections()){
      throw new SQLException(strError);
    }
    Vector vQueryArgument;
    PatternTemplateSQL ptSQL0;
    vQueryArgument = (Vector)vArguments.get(0);
    // The SQL has no bind parameters, so a block holding any value is rejected with code 1.
    if(vQueryArgument.size()!=0){
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    }
    boolean bArrayExpected = false;
    try{
      // Each row is one string of three tab-separated fields (CHR(9) is tab, CHR(58) is colon):
      // element id, value with six decimals, and time as YYYYMMDDHH24:MI:SS. It covers
      // measurements configured under cod_config 3518 whose FEC_HOR_ACT lies between today's
      // midnight minus the number stored under COD_CLAVE 79 and today's midnight, both ends
      // included. A stored 7 gives the seven days before today.
      ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
      		"from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
      		"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
      		"where med.cod_config = 3518 /* Param Indicadores. Velocidad Mínima por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, " +
      		"cenbdm_medicion_s mc " +
      		"where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+ 
	      	"and trunc(sysdate, 'DD')");
     
      try{
    	  // nBrowseMode becomes the JDBC result set type, for example TYPE_FORWARD_ONLY from the
    	  // argument-free execute; concurrency is always read-only.
    	  ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    	  ps0.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex){
        throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex){
      throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
  }


  //---------------------------------
  // Private openConnections
  //---------------------------------
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
      	if(conndbcenope==null){
			// Borrows only when no connection is held, so repeated opens reuse the same one.
			conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_E_VELOC_MIN");
      	}
      }
      catch(Exception excp){
        // The message is handed back through strError, and prepare rethrows it as SQLException.
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }
    return bOk;
  }


  //---------------------------------
  // Private closeConnections
  //---------------------------------
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        if(conndbcenope!=null){
			refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_E_VELOC_MIN",conndbcenope);
        }
      }
      catch(Exception excp){
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // Cleared even when the release threw, so the next open borrows a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }


  //---------------------------------
  // Private executeQuerys
  //---------------------------------
  private boolean executeQuerys()throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_E_VELOC_MIN");
      // The query runs here, and its ResultSet is left open for getResultSet and getResults.
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      // Assigned only after executeQuery succeeds, so a failed run leaves the earlier vector in
      // place.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
