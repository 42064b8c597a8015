/*
 * Runs one fixed, read-only SQL query against the dbcenope connection and returns its result set
 * under the name CENOPE_QRY_INTERFASE_BO_G_GRENERN_INDISP. Each row is a single tab-separated text
 * field holding the ene_indisponible energy for one element, day and cause. The caller supplies
 * argument blocks through init or the three-argument execute, and there must be exactly one empty
 * block. execute then closes the previous statement, releases any pooled connection, opens a
 * connection, prepares the SQL and runs it. The result is kept in vResultSet as a [name,
 * ResultSet] pair. After setConnection, bSetConnection keeps the pool out of opening and
 * releasing.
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

public class CENOPE_MET_INTERFASE_BO_G_GRENERN_INDISP implements IExecutorMethod
{
  /**
   * Message buffer that closeStatements, openConnections and closeConnections each reset to empty,
   * so a helper's text is lost unless the caller saves it first.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Argument blocks, one per query. prepare requires exactly one block, and that block must be
   * empty.
   */
  private Vector vArguments = null;
  /**
   * Null until the first successful executeQuerys. After that it is a one-element Vector whose
   * element is a [query name, ResultSet] pair.
   */
  private Vector vResultSet = null;
  /**
   * Once setConnection sets this to true nothing resets it. From then on the pool is neither asked
   * for a connection nor given one back, and the caller owns conndbcenope.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are
   * ignored. Nothing is opened until execute is called.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Otherwise any pooled connection still held is first returned to
   * the pool, so it is not lost when the field is overwritten.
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

  /**
   * Returns one Integer 0 for the single query, the same limit prepare passes to setMaxRows.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, because vResultSet is null before then. Any other query
   * name raises NameNotFoundException with code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRENERN_INDISP"))
      return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }		

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes any ResultSet from an earlier run, since JDBC closes a statement's
   * result set with it, so callers must finish reading before they re-execute. SQLExceptions are
   * rewrapped with code -1; GcqsQuerySystemException passes through unchanged.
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
   * Replaces the name and argument blocks given to init only after the old statement is closed,
   * then follows the same prepare-and-execute path.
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

  /**
   * Returns null until the first successful execute.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Releases both the statement and the pooled connection. preparedStatement is nulled even when
   * close fails, so a later call does not close it a second time.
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
    // closeConnections resets strError, so the statement messages saved above are put back in
    // front of the connection messages.
    strError = strStmtError + strError;
    if(bError == false && bConnOk)
      return;
    else
      throw new java.sql.SQLException(strError);  
  }

  /**
   * The checks run in this order: exactly one argument block (code 6), then an open connection
   * (SQLException carrying strError), then an empty block (code 1). The statement is prepared only
   * when all three pass.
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
     * CENOPE_QRY_INTERFASE_BO_G_GRENERN_INDISP
     */
    vQueryArgument = (Vector) vArguments.get(0);
    
    // Pattern (query) building
    PatternTemplateSQL patternSql = null;
    
    // The query has no placeholders, so a block that holds any value is rejected.
    if(vQueryArgument.size()==0)
    {
      // bArrayExpected is never set to true, so a ClassCastException is always reported as code
      // 12, "A primitive value was expected".
      boolean bArrayExpected = false;
      // The innermost query takes segments whose detail node lies in the element tree that starts
      // at parameter 4003's element, limited to parameter 4007's type. It uses num from
      // cenbdt_sys_cf as a counter to cut each segment into 180-day blocks and then into calendar
      // days. Each day slice gets the segment's energy times CENBDT_F_DIFF_SECONDS of the slice
      // over that of the whole segment. Zero-length slices are dropped: a segment ending at 00:00
      // of day 3 yields an empty day-3 slice, and fec_fin != fec_ini removes it.
      try
      {      
        // Slices are summed per element, day and cause. Segments starting after today's midnight,
        // or ending before the window, are excluded. The window runs from today minus parameter
        // 79's count to today, so with 7 on the 15th it covers days 8 to 15. Each Registro holds
        // the element id, the cause, the function type, the value and the time as
        // YYYYMMDDHH24:MI:SS. The function type comes from the disposition of parameter 4020's
        // measurement on that day, or else from one characteristic value of parameter 4010's type.
        patternSql = new PatternTemplateSQL(
  "select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||" +
  "nvl((select function_type from cenope_disposition_elem a, " +
  "cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = " +
  "tramos.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ " +
  "and b.cod_medida = d.cod_medida and b.fecha = tramos.fec_dia and a.id_secuencial_elementos = " +
  "tramos.id_secuencial_elementos and a.id_sec_disposition = b.valor ), " +
  "(select c.valor_caracteristica from " +
  "cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = tramos.id_secuencial_inventario " +
  "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) " +
  "and b.id_valor_carac_tipo = c.id_valor_carac_tipo " +
  "and rownum < 2 ))"+
  "||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||" +
  "TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||" +
  "CHR ( 58 )||'SS' ) as Registro " +
          "from " +
  "( "+
  "select id_secuencial_elementos, fec_dia, sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor, causa, " +
  "id_secuencial_inventario, cod_funcional, cod_funcional_padre from " +
  "( "+
  "select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, " +
  "trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, " +
  "decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, " +
  "decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, " +
  "ss_total, " +
  "id_secuencial_elementos, causa, " +
  "id_secuencial_inventario, cod_funcional, cod_funcional_padre " +
  "from (select id_inge_tramos, ene_indisponible, decode(num,1, " +
  "fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, " +
  "decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, " +
  "fec_hor_fin_ts )/6),0,fec_hor_fin_ts, " +
  "trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, " +
  "CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, id_secuencial_elementos , " +
  "(select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, " +
  "id_secuencial_inventario, " +
  "cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, " +
  "(select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where " +
  "cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) " +
  "start with id_secuencial_elementos = (select codigo as filiera_geo from cenbdt_REF_cod_param where cod_clave = 4003) " +
  "connect by prior cod_funcional = cod_funcional_padre " +
  ") ELEM " +
  "where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 " +
  "and a.id_inge_detalle = b.id_inge_detalle " +
  "and b.cod_nodo_asociado = ELEM.id_secuencial_elementos "+
  "and fec_hor_fin_ts >= fec_hor_ini_ts " +
  "and FEC_hor_ini_ts <= trunc(sysdate, 'DD') " +
  "and fec_hor_fin_ts >= trunc(sysdate, 'DD')- ( SELECT TO_NUMBER ( CODIGO ) FROM " +
  "CENBDT_REF_COD_PARAM WHERE COD_CLAVE= 79 ) " +
  ") tra, cenbdt_sys_cf " +
  "where num <= trunc(fec_fin)- trunc( fec_ini) + 1 " +
  ") " +
  "where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre " +
  ")tramos where tramos.fec_dia between trunc(sysdate, 'DD') - ( SELECT " +
  "TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM" +
  " WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
        // The browse mode from execute sets the result set type, and concurrency is always
        // read-only. setMaxRows(0) means no row limit in JDBC.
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
   * With a caller-supplied connection nothing is done and the method returns true. Otherwise a
   * pooled connection is taken only when none is held, so repeated calls reuse it. A pool failure
   * returns false and leaves the message in strError.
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
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRENERN_INDISP");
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
   * Returns the pooled connection and nulls the field, even when the pool raises an error; in that
   * case the method returns false. A caller-supplied connection is left open and kept.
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRENERN_INDISP", conndbcenope);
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
   * vResultSet is replaced only after executeQuery succeeds, so on failure the previous Vector
   * stays. SQL errors become code -1 and any other exception becomes code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector(2); 
      /*
       * CENOPE_QRY_INTERFASE_BO_G_GRENERN_INDISP
       */
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRENERN_INDISP");
      // This ResultSet stays open and tied to preparedStatement until the next closeStatements.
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
