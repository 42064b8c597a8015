/*
 * Runs one fixed, argument-free, read-only query against the pool's "dbcenope" database and
 * exposes its rows under the name CENOPE_QRY_INTERFASE_BO_T_GRENER_TER. Each execute first calls
 * closeStatements to close the previous statement and release any pooled connection. Then prepare
 * opens a connection and compiles the SQL, and executeQuerys runs it and stores the result as a
 * one-entry vector holding a [name, ResultSet] pair. A connection handed in through setConnection
 * is used as is and is never returned to the pool. getResultSet and getResults only read the
 * stored vector, so they have a result only after an execute succeeds.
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

public class CENOPE_MET_INTERFASE_BO_T_GRENER_TER implements IExecutorMethod
{
  /**
   * Holds error text from the latest open or close attempt; openConnections and closeConnections
   * each reset it, which is why closeStatements saves its own part first.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  /**
   * Set once an external connection is supplied; from then on openConnections and closeConnections
   * leave conndbcenope alone, so the pool is neither asked for it nor given it back.
   */
  private boolean bSetConnection;
  private PreparedStatement ps;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_INTERFASE_BO_T_GRENER_TER()
  {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  public void init(String method, Vector arguments, long userId, String userName, long profileId, String language, String country)
  {
    strMethodName = method;
    vArguments = arguments;
  }

  public void setConnection(Connection dbConnection)
  {
    if(dbConnection != null)
    {
      // Releases any pooled connection held so far; this must run before bSetConnection becomes
      // true, or closeConnections would skip the release.
      closeConnections();
      conndbcenope = dbConnection;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // One entry for the one query; 0 matches the setMaxRows(0) used in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String sName)
    throws NameNotFoundException
  {
    // The ResultSet sits at index 1 of the first pair built by executeQuerys; any other name gives
    // code 13.
    if(sName.equals("CENOPE_QRY_INTERFASE_BO_T_GRENER_TER"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, sName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // A repeated execute closes the earlier statement, and a pooled connection is released here
      // and taken from the pool again in prepare.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      // SQL failures from closing or preparing are reported with code -1.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String method, Vector arguments)
    throws GcqsQuerySystemException
  {
    return execute(method, arguments, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String method, Vector arguments, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing runs before the new method and arguments are stored, so a close failure leaves the
      // earlier ones in place.
      closeStatements();
      strMethodName = method;
      vArguments = arguments;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * ps is cleared even if close fails, and the connection is still released.
   */
  public void closeStatements()
    throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if(ps != null)
        ps.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // closeConnections resets strError, so the statement part is kept here and put back in front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // Statement errors come first, then connection errors, e.g. "Msg=a, Error code=1,
    // State=x\r\nMsg=b\r\n".
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
    else
      return;
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    Vector vQueryArgument = null;
    // The SQL has no placeholders, so exactly one argument block is required and it must be empty:
    // [[]] passes, while [] gives code 6 and [[x]] gives code 1.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    vQueryArgument = (Vector)vArguments.get(0);
    if(vQueryArgument.size() != 0)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    boolean bArrayExpected = false;
    try
    {
      // Builds one tab-separated column, Registro, per group: element id, function type from the
      // disposition valid at that date or else the first characteristic value of the element's
      // inventory, fuel number, the sum of consumption times pci with up to six decimals, and the
      // date as YYYYMMDDHH24:MI:SS. Elements come from the hierarchy walked down from the element
      // in parameter key 4001, kept if of the type in key 4007. Dates run from trunc(sysdate)-N to
      // trunc(sysdate), N from key 79: with N=7, the last seven days up to today's midnight.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select subq.ID_SECUENCIAL_ELEMENTOS|| chr(9) || nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = subq.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = subq.fecha and a.id_secuencial_elementos = subq.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = subq.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| subq.n_combustible|| chr(9) || trim(to_char((subq.valor_final),'999999999D999999')) || chr(9) || TO_CHAR (subq.fecha, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select melem.ID_SECUENCIAL_ELEMENTOS,cmb.n_combustible, sum(cmb.consumo*cmb.pci) as valor_final, cmb.FECHA, melem.id_secuencial_inventario from (select consumo, fecha, id_secuencial_elementos, cons.n_combustible, valor as pci, cons.id_consumo, b.id_test_calidad_ope from (select cantidad as consumo, id_consumo, id_secuencial_elementos, fecha , n_combustible from cencmb_consumos_ope where fecha between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ) cons, cencmb_consumos_param_ope b, cencmb_test_calidad_ope c where cons.id_CONSUMO = b.id_CONSUMO and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre') and b.id_test_calidad_ope=c.id_test_calidad_ope ) cmb, (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre ) melem where cmb.id_secuencial_elementos = melem.id_secuencial_elementos group by melem.ID_SECUENCIAL_ELEMENTOS,cmb.n_combustible, cmb.FECHA, melem.id_secuencial_inventario ) subq");
      try
      {
        // Read-only statement with the caller's scroll type; under JDBC, setMaxRows(0) sets no row
        // limit.
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
      try
      {
        // The pool is asked only when no connection is held, so one kept across calls is reused.
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRENER_TER");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRENER_TER", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the same connection is not released
      // twice.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRENER_TER");
      // The ResultSet stays tied to ps; the next closeStatements closes ps and with it this
      // ResultSet, so readers must finish first.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex)
    {
      // Any non-SQL failure, such as a missing statement, is reported with code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
