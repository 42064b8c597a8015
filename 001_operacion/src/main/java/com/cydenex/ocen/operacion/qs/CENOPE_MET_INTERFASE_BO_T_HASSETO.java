/*
 * Runs one fixed, parameterless SQL query against the "dbcenope" connection and publishes its rows
 * under the name CENOPE_QRY_INTERFASE_BO_T_HASSETO. Every execute goes through the same three
 * steps in order. closeStatements releases the old statement and, in pool mode, the connection.
 * prepare validates the argument vector, opens a connection and prepares the SQL. executeQuerys
 * runs it and stores a name/ResultSet pair. Either the pool or a connection given to setConnection
 * supplies the database link, and the bSetConnection flag keeps the two modes apart. Results stay
 * readable until the next execute or closeStatements closes the statement underneath them.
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

public class CENOPE_MET_INTERFASE_BO_T_HASSETO implements IExecutorMethod {

  // Attributes declaration
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True after setConnection received a non-null connection. While true, the class neither fetches
   * nor frees conndbcenope, so the caller keeps ownership.
   */
  private boolean bSetConnection = false;
  
  private PreparedStatement statement = null;
  private Pool refPool = Pool.getInstance();
  /**
   * In pool mode this is null between closeConnections and the next openConnections.
   */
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
    // Null input is ignored. The first injection frees any pooled connection before the field is
    // replaced. Later injections simply overwrite the earlier injected connection, because
    // closeConnections then skips it.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  //-------------------------------------------------------------------------------

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
// A single 0 entry, one per query, consistent with the unlimited setMaxRows(0) in prepare.
vMaxNumberOfRecords.add(0,new Integer(0));


    return(vMaxNumberOfRecords);
  }


  //-------------------------------------------------------------------------------

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
 
    // Look for a query with the given name.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_HASSETO")){
      // The pair built by executeQuerys keeps the name at index 0 and the ResultSet at index 1.
      // Before a successful execute, vResultSet is null, and a null query name throws
      // NullPointerException.
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    }

	
    // If the query doesn't exist then throw an exception.
    throw new NameNotFoundException(13L,strQueryName);
  }

  //-------------------------------------------------------------------------------

  public boolean execute() throws GcqsQuerySystemException {
    // Uses TYPE_FORWARD_ONLY when no browse mode is given.
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  //-------------------------------------------------------------------------------

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      // Releasing first means the previous ResultSet is closed along with its statement. A release
      // failure arrives as SQLException and is rethrown as code -1 before any new statement is
      // prepared.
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
      // Assigned only after the old statement is closed, so a failed close leaves the earlier
      // method name and arguments in place.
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

   
    // Nulled whatever the close outcome, so the next round does not close the same statement
    // again.
    statement = null;


    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections overwrites strError, so the saved statement text is prepended. Both
    // messages then end up in one SQLException.
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new java.sql.SQLException(strError);
  }

  //-------------------------------------------------------------------------------

  private void prepare(int nBrowseMode) throws
                                               java.sql.SQLException,GcqsQuerySystemException{
    // One argument block per query is required, and this class has one query. Any other block
    // count gives code 6.
    if(vArguments.size()!=1){
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    // get connection(s) from pool
    if (!openConnections()){
      throw new java.sql.SQLException(strError);
    }

    Vector vQueryArguments = null;
    boolean bArrayExpected = false;

    // Get arguments for query "CENOPE_QRY_INTERFASE_BO_T_HASSETO"
    vQueryArguments = (Vector)vArguments.get(0);
    // No placeholders are used, so the single block must be empty, otherwise code 1. The
    // connection has already been taken at this point and is kept until the next closeStatements.
    if(vQueryArguments.size() != 0){
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    }
    
    PatternTemplateSQL patternSql=null;
    try{

      	// Each row is one tab-separated string per id_sec_disposition and date. The first sum
      	// adds, per element, the text value under parameter key 4011 at the position whose
      	// key-4010 value matches function_type. The second sum adds the values under key 4012.
      	// Values become numbers after commas are replaced by dots, so '12,5' counts as 12.5. Dates
      	// are the latest truncated day per inventory in the window from today minus the COD_CLAVE
      	// 79 day count to today, so the time part reads 00:00:00. A disposition with several such
      	// dates yields several rows.
      	patternSql = new PatternTemplateSQL("select a.id_sec_disposition||chr(9)||sum((select to_number(replace(j.valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo k, cenbde_valor_carac_tipo_mult j where k.id_secuencial_inventario = c.id_secuencial_inventario and k.id_tipo_resto = (select codigo as pot_max_neta from cenbdt_ref_cod_param where cod_clave = 4011) and j.id_valor_carac_tipo = k.id_valor_carac_tipo and j.orden = (select orden from cenbde_valor_carac_tipo m, cenbde_valor_carac_tipo_mult n where m.id_valor_carac_tipo = n.id_valor_carac_tipo and m.id_secuencial_inventario = k.id_secuencial_inventario and m.id_tipo_resto = (select codigo as funzione_di_gruppo from cenbdt_ref_cod_param where cod_clave=4010) and n.valor_caracteristica=b.function_type)))||CHR(9)||sum((select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_secuencial_inventario = c.id_secuencial_inventario and id_tipo_resto=(select codigo as pot_max_bruta from cenbdt_ref_cod_param where cod_clave=4012)))||CHR(9)||TO_CHAR(mod.fec_hor_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as registro from cenope_disposition a, cenope_disposition_elem b, cenbde_elementos c, (select distinct id_sec_disposition , tmp.fec_hor_act from cenope_disposition_elem disp, (select id_secuencial_inventario, max(trunc(fec_hor_act)) as fec_hor_act  from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )and trunc(sysdate, 'DD') group by id_secuencial_inventario) tmp, cenbde_elementos elem where disp.id_secuencial_elementos = elem.id_secuencial_elementos and elem.id_secuencial_inventario = tmp.id_secuencial_inventario) mod where  a.id_sec_disposition = b.id_sec_disposition and b.id_secuencial_elementos= c.id_secuencial_elementos and a.id_sec_disposition =  mod.id_sec_disposition group by a.id_sec_disposition, TO_CHAR(mod.fec_hor_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS')");

      try{
        // The browse mode passed to execute becomes the ResultSet type, with read-only
        // concurrency.
        statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A value of 0 means the driver applies no row limit.
        statement.setMaxRows(0);
      
      } catch(NotEnoughArgumentsException neaex){
        throw new java.sql.SQLException(neaex.toString());
      }
    }catch(ClassCastException ce) {
      // bArrayExpected stays false, so a ClassCastException here always yields code 12, "A
      // primitive value was expected".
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
        // A connection that is still held is kept rather than requesting another one.
        if(conndbcenope==null){
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_HASSETO");
        }
      }catch(Exception excp){
        // Pool failures are collected as text and reported as false. prepare then throws them as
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
      try{
        if(conndbcenope!=null){
          // The connection is returned with the same pool name and owner label used in
          // openConnections.
          refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_HASSETO",conndbcenope);
        }
      }catch(Exception excp){
        strError+="Msg="+excp.getMessage()+ "\r\n";
        bOk = false;
      }
      // Nulled even if freeing threw, so a later openConnections will request a fresh connection.
      conndbcenope = null;
    }




    return bOk;
  }

  //-------------------------------------------------------------------------------

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);

      //CENOPE_QRY_INTERFASE_BO_T_HASSETO
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_HASSETO");
      // Executes the query and keeps [name, ResultSet] as the only element. The field is assigned
      // only after this succeeds.
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
    } catch(java.sql.SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch(Exception ex){
      // JDBC failures become code -1 and any other exception becomes code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

  //-------------------------------------------------------------------------------
}
