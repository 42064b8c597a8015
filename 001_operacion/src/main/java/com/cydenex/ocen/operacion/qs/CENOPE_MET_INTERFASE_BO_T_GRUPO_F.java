/*
 * Runs one fixed SQL query with no parameters against the "dbcenope" connection and exposes its
 * rows under the name CENOPE_QRY_INTERFASE_BO_T_GRUPO_F. Each execute variant first calls
 * closeStatements, which drops the previous statement and returns a pooled connection. It then
 * calls prepare, which checks the argument blocks, obtains a connection and prepares the
 * statement. Last, executeQuerys runs the statement and stores the result. The connection comes
 * either from the pool or from setConnection, and the bSetConnection flag decides which. Rows must
 * be read through getResultSet or getResults before the next execute, because that call closes the
 * statement.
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

public class CENOPE_MET_INTERFASE_BO_T_GRUPO_F implements IExecutorMethod {

  // Attributes declaration
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller injects a connection. From then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
   */
  private boolean bSetConnection = false;
  
  private PreparedStatement statement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  //-------------------------------------------------------------------------------

   public void init(String strMethod, Vector vArgumentValues,long lUserId,
                          String strUserName,long lProfileId,
                          String strLanguage,String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  //-------------------------------------------------------------------------------

  public void setConnection(Connection conn) {
    // A null argument is ignored, so pool mode stays in effect. On the first injection, a pooled
    // connection that is still held is freed before the field is overwritten, so it is not lost.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  //-------------------------------------------------------------------------------

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
// One entry for the single query. The 0 matches the setMaxRows(0) used in prepare.
vMaxNumberOfRecords.add(0,new Integer(0));


    return(vMaxNumberOfRecords);
  }


  //-------------------------------------------------------------------------------

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
 
    // Look for a query with the given name.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRUPO_F")){
      // Index 1 of the only pair built by executeQuerys holds the ResultSet. If no execute has
      // succeeded yet, vResultSet is null and this throws NullPointerException.
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    }

    // If the query doesn't exist then throw an exception.
    throw new NameNotFoundException(13L,strQueryName);
  }

  //-------------------------------------------------------------------------------

  public boolean execute() throws GcqsQuerySystemException {
    // Defaults to a forward-only cursor.
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  //-------------------------------------------------------------------------------

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      // Closing first also closes any ResultSet from the previous run. A close failure comes back
      // as SQLException and is wrapped as code -1, so prepare never runs.
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    } catch(GcqsQuerySystemException ex){
      throw ex;
    } catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  //-------------------------------------------------------------------------------

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
  }

  //-------------------------------------------------------------------------------

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      // The new method name and arguments are stored only after the old statement closed. If
      // closeStatements throws, the earlier values remain.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return(executeQuerys());
    } catch(GcqsQuerySystemException ex){
      throw ex;
    } catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  //-------------------------------------------------------------------------------

  public Vector getResults() {
    return vResultSet;
  }

  //-------------------------------------------------------------------------------

  public void closeStatements() throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
 

    // close all prepared statements
    try{
      if (statement != null)
        statement.close();
    } catch(java.sql.SQLException sqlex){
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+ "\r\n";
      bError = true;
    }

   
    // Cleared even when close failed, so a failing statement is never closed twice.
    statement = null;


    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError itself, so the statement message was saved and is put in
    // front of the connection message.
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new java.sql.SQLException(strError);
  }

  //-------------------------------------------------------------------------------

  private void prepare(int nBrowseMode) throws
                                               java.sql.SQLException,GcqsQuerySystemException{
    // There is exactly one query, so there must be exactly one argument block. For example, a
    // Vector holding one empty Vector passes, while sizes 0 or 2 give code 6.
    if(vArguments.size()!=1){
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    // get connection(s) from pool
    if (!openConnections()){
      throw new java.sql.SQLException(strError);
    }

    Vector vQueryArguments = null;
    boolean bArrayExpected = false;

    // Get arguments for query "CENOPE_QRY_INTERFASE_BO_T_GRUPO_F"
    vQueryArguments = (Vector)vArguments.get(0);
    // The query has no bind parameters, so its block must be empty. Any element gives code 1, and
    // the connection opened just above stays held until the next closeStatements.
    if(vQueryArguments.size() != 0){
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    }
    
    PatternTemplateSQL patternSql=null;
    try{

       // Each row is one tab-separated string: id_secuencial_elementos, valor_caracteristica and
       // FEC_HOR_ACT as text. Elements are walked with CONNECT BY from the element found under
       // parameter key 4001 and kept only for the type under key 4007. Dates run from today at
       // midnight minus the day count stored under COD_CLAVE 79, up to today at midnight.
       patternSql = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||c.valor_caracteristica|| CHR(9) ||TO_CHAR (c.FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b , (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre ) a where b.id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and c.fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

      try{
        // nBrowseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY from the
        // no-argument execute. Concurrency is always read-only.
        statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        statement.setMaxRows(0);
      
      } catch(NotEnoughArgumentsException neaex){
        throw new java.sql.SQLException(neaex.toString());
      }
    } catch(ClassCastException ce) {
      // bArrayExpected is never set to true here, so this branch always reports code 12.
      throw new GcqsQuerySystemException((bArrayExpected?11L:12L),(bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
  }

  //-------------------------------------------------------------------------------

  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();

    // Connection dbcenope
    if (!bSetConnection){
//si se conecta entonces pide la conexion al pool
      try{
        // Reuses a connection already held, so calling open twice does not take a second one from
        // the pool.
        if(conndbcenope==null){
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRUPO_F");
        }
      }catch(Exception excp){
        // Any pool exception becomes a message and false, which prepare then raises as
        // SQLException.
        strError+="Msg="+excp.getMessage()+ "\r\n";
        bOk = false;
      }
    }





    return bOk;
  }

  //-------------------------------------------------------------------------------

  private boolean closeConnections() {
    boolean bOk = true;

    strError = new String();

    // Connection dbcenope
    if (!bSetConnection){
      // The connection is freed under the same pool name and owner string used to get it. The
      // field is nulled even when freeing fails, so the next open asks the pool again.
      try{
        if(conndbcenope!=null){
          refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRUPO_F",conndbcenope);
        }
      }catch(Exception excp){
        strError+="Msg="+excp.getMessage()+ "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }




    return bOk;
  }

  //-------------------------------------------------------------------------------

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);

      //CENOPE_QRY_INTERFASE_BO_T_GRUPO_F
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRUPO_F");
      // The structure built is [[name, ResultSet]]. vResultSet is replaced only on success, so
      // after a failure it still refers to the previous run.
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
    } catch(java.sql.SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch(Exception ex){
      // SQL errors map to code -1 and every other exception maps to code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

  //-------------------------------------------------------------------------------
}
