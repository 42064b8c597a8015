/*
 * Runs one fixed Oracle query over stored measurements that takes no parameters, and exposes its
 * ResultSet through IExecutorMethod. Each execute closes the previous statement and pool
 * connection. prepare then checks that there is exactly one empty argument block, opens a
 * connection and builds a read-only statement, and executeQuerys stores the ResultSet under the
 * query name for getResultSet. Statement, connection and error text are shared fields, so one
 * instance serves one run at a time. A connection given through setConnection belongs to the
 * caller and is never returned to the pool.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_POS implements IExecutorMethod
{
  // Declaracion de variables
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection. It makes openConnections and closeConnections skip the pool for the rest
   * of this instance's life.
   */
  private boolean bSetConnection = false;
  
  /**
   * Closing this statement in closeStatements also closes the ResultSet already handed out from
   * the previous run.
   */
  private PreparedStatement ps = null;
  
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
  //Constructor de CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_POS
  public CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_POS()
  {
  }
  
  //Metodo init que guarda el nombre del metodo y sus argumentos
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    
    strMethodName = strMethod;
    // Only the method name and argument blocks are kept; the user and locale arguments play no
    // part in the query.
    vArguments = vArgumentValues;
  }
  
  //Metodo setConnection que setea las conexiones 
  public void setConnection(Connection conn)
  {
    
    if (conn != null){
    
      // Frees any pool connection held so far before adopting the caller's; a null argument
      // changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  //Metodo getMaxNumberOfRecords que obtiene el Numero maximo de datos de la query
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    
    return vMaxNumberOfRecords;
  }
  
  //Metodo getResultSet que obtiene el ResultSet segun el nombre de la Query
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRENERN_POS"))
    {
    
      // Valid only after a successful execute, since vResultSet stays null before that. Entry 0
      // holds the name at index 1's side and the ResultSet at index 1.
      return (ResultSet) ((Vector) vResultSet.get(0) ).get(1);
    }            
    throw new NameNotFoundException(13, strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the old pool connection, so prepare takes a fresh one;
      // SQLExceptions from both steps become code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex)
    {
      throw ex;
    } catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex)
    {
      throw ex;
    } catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public Vector getResults()
  {
    return vResultSet;
  }
  
  public void closeStatements() throws SQLException
  {
    
    strError = new String();
    boolean bError = false;
    
    try
    {
    
      if (ps != null) {
        ps.close();
      }
    } catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    
    ps = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections overwrote strError, so the statement message saved above is restored in
    // front of any connection message.
    strError = strStmtError + strError;
    if (!bError && bConnOk){
    
        
      return;
    }            
      throw new SQLException(strError);
  }
  
  // Declaracion del metedo prepare que se comunica con el QS
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One block per query, and there is one query; any other count gives code 6.
    if (vArguments.size() != 1){
    
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }            
    // Opened before the block contents are checked, so a code 1 failure below leaves the
    // connection held until the next closeStatements.
    if (!openConnections()){
      
      throw new SQLException(strError);
    }
        
      Vector vQueryArgument = (Vector) vArguments.get(0);
      
      // The query has no placeholders, so any value in the block gives code 1.
      if (vQueryArgument.size() != 0){
        
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        } else {
        
        // Never set to true, so a ClassCastException here maps to code 12.
        boolean bArrayExpected = false;
        // Each row is one tab-joined Registro column: element id, function type, value and
        // measurement timestamp. The function type is the disposition recorded for the element at
        // the measurement date, or otherwise the first characteristic value of its inventory
        // entry; rownum < 2 keeps that fallback to one value.
        try
        {
          // Only measurements of elements configured with cod_config 3335 are read, and each
          // element is joined to its parent through cod_funcional_padre. The between bounds are
          // inclusive: if parameter row 79 holds 3, rows updated from three days before today's
          // midnight up to today's midnight are kept.
          PatternTemplateSQL ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3335 /* Param Indicadores. Energ\u00eda Neta Posible por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
          
          try
          {
            // The browse mode comes from execute, TYPE_FORWARD_ONLY by default; setMaxRows(0)
            // means no row limit.
            ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
          } catch (NotEnoughArgumentsException neaex) {
            
            throw new SQLException(neaex.toString());
          }
        } catch (ClassCastException ex) {
          
          throw new GcqsQuerySystemException(bArrayExpected? 11:12, (bArrayExpected? "An array value":"A primitive value") + " was expected");
        }
      }
    }
    
    //Metodo openConnections que se utiliza para abrir una Conexion al Pool
    private boolean openConnections(){
      
      boolean bOk = true;
      strError = new String();
      
      // With a caller connection nothing is opened, and the result is always true.
      if (!bSetConnection){
        
        try
        {
          if (conndbcenope == null){
            
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_POS");
          }
        } catch (Exception excp)
        {
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
      }
      return bOk;
    }
    
    //Metodo closeConnections que se utiliza para cerrar una conexion liberandola 
    //nuevamente al Pool
    private boolean closeConnections(){
      
      boolean bOk = true;
      strError = new String();
      
      // A caller connection is never freed or cleared here.
      if (!bSetConnection){
        
        try
        {
          
          if (conndbcenope != null){
            
            refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENERN_POS", conndbcenope);
          }
        } catch (Exception excp){
          
          strError += "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Cleared even when freeing fails, so the next run asks the pool for a new connection.
        conndbcenope = null;
      }    
      return bOk;
    }        
    
    // Declaracion del metodo executeQuerys
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
      
      try
      {
        Vector vResultSetAux = new Vector(1);
        Vector vResultSetQuery = new Vector(2);
        
        vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRENERN_POS");
        // vResultSet changes only after executeQuery succeeds. SQL errors become code -1 and
        // anything else -2.
        vResultSetQuery.add(1, ps.executeQuery());
        
        vResultSetAux.add(0, vResultSetQuery);
        vResultSet = vResultSetAux;
        return true;
      } catch (SQLException sqlex)
      {
        throw new GcqsQuerySystemException(-1, sqlex.toString());
      } catch (Exception ex)
      {
        throw new GcqsQuerySystemException(-2, ex.toString());
      }
    }
  }
