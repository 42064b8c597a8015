/*
 * Runs one fixed, read-only SQL query on the dbcenope connection and returns its result set under
 * the name CENOPE_QRY_INTERFASE_BO_G_GRENERN_POS. Each row is one tab-separated text field with an
 * element's stored measurement for a date. The call path matches
 * CENOPE_MET_INTERFASE_BO_G_GRENERN_INDISP. init or the three-argument execute supply the argument
 * blocks, and execute closes the earlier statement and pooled connection. prepare then opens a
 * connection and builds the statement, and executeQuerys stores a [name, ResultSet] pair in
 * vResultSet. setConnection switches to a caller-owned connection that the pool helpers leave
 * alone from then on.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_G_GRENERN_POS implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true only through setConnection and is never reset. While it is true, conndbcenope
   * belongs to the caller and is never returned to the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  /**
   * Keeps only the method name and the argument blocks; the user, profile and locale values are
   * unused.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }

  /**
   * Ignores null. Otherwise it returns any pooled connection before taking the caller's
   * connection.
   */
  public void setConnection(java.sql.Connection conn)
  {
    if(conn!=null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Requires a successful execute first, since vResultSet is null before then. Any other name
   * raises code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRENERN_POS"))
      return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }		

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes any ResultSet from an earlier run. SQLExceptions from closing,
   * opening or preparing become code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {    
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());  
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
	
  /**
   * Replaces the name and arguments only after the old statement and connection are released.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());  
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Nulls preparedStatement even if close fails, and always calls closeConnections. Any failure
   * from either step is raised as one SQLException.
   */
  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();

    boolean bError = false;
    
    try
    {
      if(preparedStatement != null)
        preparedStatement.close();
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() 
                + ", Error code=" + sqlex.getErrorCode() 
                + ", State=" + sqlex.getSQLState() 
                + "\r\n";
      bError = true;
    }    
    
    preparedStatement = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections cleared strError, so the saved statement messages are put back in front.
    strError = strStmtError + strError;
    if(bError == false && bConnOk)
      return;
    else
      throw new java.sql.SQLException(strError);  
  }

  /**
   * The checks run in order: one argument block (code 6), an open connection, then an empty block
   * (code 1).
   */
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    
    if(vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    
    // Array of arguments
    Vector vQueryArgument = null;
    // Open all connections first
    if(openConnections() == false)
      throw new java.sql.SQLException(strError);
  
    /*
     * CENOPE_QRY_INTERFASE_BO_G_GRENERN_POS
     */
    vQueryArgument = (Vector) vArguments.get(0);
    
    // Pattern (query) building
    PatternTemplateSQL patternSql = null;
    
    // The SQL has no placeholders, so a non-empty block is rejected.
    if(vQueryArgument.size()==0)
    {
      // Because this flag stays false, a ClassCastException always maps to code 12.
      boolean bArrayExpected = false;
      try
      {      
        // Selects elements that have a measurement under cod_config 3409 and whose
        // cod_funcional_padre matches some element's cod_funcional; elements without such a parent
        // give no rows. Each stored value of that measurement becomes a Registro of four fields:
        // element id, function type, value and date. There is no cause column. The function type
        // follows the same parameter 4020 and 4010 fallback as the INDISP query. Dates run from
        // today's midnight minus parameter 79's count up to exactly today's midnight, so with 7 on
        // the 15th, the 8th 00:00 through the 15th 00:00 is included.
        patternSql = new PatternTemplateSQL(
       "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " +
       "nvl((select function_type from cenope_disposition_elem a, " +
       "cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = " +  
       "melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo */ " +
       "and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = " + 
       "melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), " + 
       "(select c.valor_caracteristica from " +
       "cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario " + 
       "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param " +
       "where cod_clave = 4010) " +
       "and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
       "and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || "+
       "chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro " +
          "from " +
  "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, " +
       "a.id_secuencial_inventario,"+
       "cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where "+
       "med.cod_config = 3409 /* Param Indicadores. Energía Neta Posible por Grupo [Actual]per Gruppo */ " +
       "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
       "and a.cod_funcional_padre = b.cod_funcional " +
       ") melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA " +
       "and mc.FECHA between trunc(sysdate, 'DD') -" +
        " ( SELECT " +
        "TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM" +
        " WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
        // The result set type comes from the browse mode, it is always read-only, and zero max
        // rows means no limit.
        preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex)
      {
        throw new java.sql.SQLException(neaex.toString());
      }
      catch(ClassCastException ex)
      {
        throw new GcqsQuerySystemException(
          ( (bArrayExpected) ? 11L : 12L ), 
          ( (bArrayExpected) 
            ?  "An array value" 
            :  "A primitive value" 
          ) 
          + " was expected" 
        );
      }
    }
    else
    {
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    }
  }

  /**
   * Takes a pooled connection only when none is held and none was supplied. It returns false with
   * the message in strError if the pool fails.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    
    strError = new String();
    
    if(bSetConnection == false)
    {
      try
      {
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRENERN_POS");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    
    return bOk;
  }

  /**
   * Frees and nulls a pooled connection, and leaves a caller-supplied one untouched.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    
    strError = new String();
    
    if(bSetConnection == false)
    {
      try
      {
        if(conndbcenope!= null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRENERN_POS", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    
      conndbcenope = null;
    }
    
    return bOk;
  }

  /**
   * vResultSet changes only after executeQuery succeeds. SQL errors become code -1 and others code
   * -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector(2); 
      /*
       * CENOPE_QRY_INTERFASE_BO_G_GRENERN_POS
       */
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRENERN_POS");
      // This ResultSet stays open until the next closeStatements closes its statement.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch(java.sql.SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());      
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());     
    }
  }

}
