/*
 * Runs one fixed SQL query with no parameters and exposes its open ResultSet through the
 * IExecutorMethod calls. The query returns one tab-separated Registro line for each measurement of
 * the elements configured under code 3421, and that line includes each element's cod_origen. A
 * caller supplies arguments through init or execute, then reads the result with getResultSet or
 * getResults. Each execute closes the previous statement, releases a pooled connection, checks the
 * arguments, opens a connection, and prepares and runs the query. The connection comes from the
 * shared Pool under the key dbcenope unless setConnection supplied one; in that case the caller
 * owns it.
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

public class CENOPE_MET_INTERFASE_BO_REP_G_GRPERDIDAS implements IExecutorMethod
{

  /**
   * Error text. openConnections, closeConnections and closeStatements each reset it, so it only
   * reflects the latest of those calls.
   */
  private String strError       = null;
  private String strMethodName  = null;
  private Vector vArguments     = null;
  private Vector vResultSet     = null;
  /**
   * Set once setConnection adopts a caller's connection. From then on the pool is left alone, and
   * nothing here clears it.
   */
  private boolean bSetConnection = false;
  // Querys
  
  /**************************** Q0 ******************************/  
  private PreparedStatement ps0 = null;
  
  
  private Pool refPool                          = Pool.getInstance();
  /**
   * Null between runs when the connection came from the pool, because closeConnections clears it.
   */
  private Connection conndbcenope               = null;
  
  
  public CENOPE_MET_INTERFASE_BO_REP_G_GRPERDIDAS(){}
  
  
  /**
   * Keeps only the method name and the arguments; the user, profile and locale values are ignored.
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  
  public void setConnection(Connection conn)
  {
    // A null connection is ignored and the pool stays in use.
    if(conn!=null)
    {
      // Any pooled connection goes back first, so it is not lost when the field is overwritten.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  
  public Vector getMaxNumberOfRecords()
  {
    // Holds a single 0, the same value passed to setMaxRows, which JDBC treats as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer(0) );
    return vMaxNumberOfRecords;
  }
  
  
  /**
   * Needs a successful execute first, since vResultSet is null until then. Any other name gives
   * code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRPERDIDAS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);		
    else
      throw new NameNotFoundException(13,strQueryName);
  }
  
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement closes any ResultSet from the earlier run and frees a pooled
      // connection, so prepare takes a fresh one.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      // Argument and query errors pass through as they are. An SQLException from closing or
      // preparing becomes code -1.
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString() );
    }
  }
  
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute( strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // These override the values from init and are kept for later execute calls that take no
      // arguments.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString() );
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
    try{
      if(ps0!=null) ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg="+sqlex.getMessage()
      + ", Error code="+sqlex.getErrorCode()
      + ", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }		 		
    // Nulled even after a failed close, so the statement is not closed twice.
    ps0 = null;
    
    // closeConnections resets strError, so the statement errors are kept here and put in front of
    // the connection errors.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Raised only after the connection is handled, so a failed statement close still frees it.
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  
  //============================== PRIVATE =================================//
  
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Needs exactly one argument block, and it must be empty. An empty outer vector gives code 6,
    // and a block with any value gives code 1.
    if( vArguments.size()!=1 )
      throw new GcqsQuerySystemException
      ( 6, "Arguments blocks and number queries do not match" );
    if(!openConnections())
      throw new SQLException(strError);
    Vector vQueryArgument = (Vector)vArguments.get(0);
    if( vQueryArgument.size()!=0 )
      throw new GcqsQuerySystemException
      ( 1, "Invalid number of arguments" );
    
    boolean bArrayExpected = false;
    // Each row joins element id, function type, cod_origen, value and time with tab characters.
    // The value is trimmed after to_char, so 7.25 becomes 7.250000 when the decimal character is a
    // period. CHR(58) inserts the colons of a 16-character yyyymmddhh:mi:ss stamp.
    try
    {
      // The function type is the disposition matched by the code-4020 measurement at the same
      // instant, or else the first characteristic value of the type named by parameter 4010. The
      // time window runs from midnight N days back to midnight today, both ends included, with N
      // taken from parameter 79. For N = 1 it covers yesterday plus any row stamped exactly at
      // midnight today.
      PatternTemplateSQL  ptSQL0 = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3421 /* Param Indicadores. P\u00e9rdidas por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" );	
      try{
        // nBrowseMode becomes the JDBC result set type, always with read-only concurrency.
        ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex)
      {
        // Rewrapped so that execute reports it as code -1.
        throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex)
    {
      // bArrayExpected stays false, so this always gives code 12 with "A primitive value was
      // expected".
      throw new GcqsQuerySystemException
      ( bArrayExpected? 11 : 12,
      (bArrayExpected? "An array value" : "A primitive value") + " was expected" );
    }
  }
  
  
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{
        // An existing connection is reused. After closeStatements it is null, so each execute
        // takes a new one from the pool.
        if(conndbcenope==null){
          conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRPERDIDAS");}
      }
      catch (Exception excp){
        // A failure becomes false, with the message in strError, rather than an exception.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{ if(conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRPERDIDAS",conndbcenope); }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the same connection is not freed again.
      conndbcenope            =null;
    }
    return bOk;
  }
  
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_G_GRPERDIDAS" );
      // The ResultSet stays open under ps0 until the next execute or closeStatements.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery );
      // Assigned only on success, so a failure leaves the previous vector in place.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      // Code -1 marks database errors and -2 any other exception, such as ps0 being null.
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
  }
  
  
  
  
}
