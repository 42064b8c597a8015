/*
 * Runs one fixed report query with no parameters on the "dbcenope" pool connection and hands its
 * ResultSet back through the IExecutorMethod calls. The method name and argument vector come from
 * init or from the execute overload that takes them. Each execute first closes the previous
 * statement and releases the connection, then prepare validates the arguments, reacquires a
 * connection and prepares the SQL, and executeQuerys runs it. The result is stored as a nested
 * Vector that getResultSet and getResults read. After setConnection receives a caller-owned
 * connection, the instance stops taking connections from or returning them to the pool.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_GRENERN_INDISP implements IExecutorMethod  {
  /**
   * Holds error text from the latest open, release or statement-close step; each of those steps
   * resets it before appending, so only the newest messages survive.
   */
  private String   strError = null;
  private String   strMethodName = null;;
  private Vector    vArguments = null;;
  private Vector    vResultSet = null;;
  /**
   * Set when setConnection gets a non-null connection and never cleared; while true,
   * openConnections and closeConnections leave conndbcenope alone.
   */
  private boolean  bSetConnection = false;;

  /**
   * Statement from the latest prepare; closing it in closeStatements also closes the ResultSet
   * kept in vResultSet.
   */
  private PreparedStatement ps = null;;
  private Pool refPool = Pool.getInstance();;
  private  Connection conndbcenope = null;;

  /**
   * Only the method name and argument vector are kept; the user, profile and locale values go
   * unused here. The arguments must match the layout prepare checks.
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored and pool mode stays. Any pool connection already held is
    // returned first, so it is not lost when the field is overwritten.
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // One entry for the single query, set to 0; prepare likewise passes 0 to setMaxRows, which in
    // JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Works only after a successful execute, since vResultSet is filled only by executeQuerys; the
    // ResultSet sits at index 1 of the first inner vector.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRENERN_INDISP"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    // Any other name is rejected with code 13.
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
      // Closing first frees the previous statement and pool connection, so repeated executes leak
      // neither; the ResultSet from the last run becomes closed.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // SQL failures from closing or preparing are reported as code -1 with the driver's text.
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // The new name and arguments are set only after the old statement is closed and before
      // prepare validates them.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Returns the [[query name, ResultSet]] vector of the latest successful execute, or null if none
   * has run.
   */
  public java.util.Vector getResults(){return vResultSet;}

  /**
   * The statement reference is dropped even when close fails, and the connection is released even
   * then; a failure's recorded message is thrown. Closing the statement also closes the ResultSet
   * handed out earlier.
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if (ps != null) ps.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps = null;

    // closeConnections resets strError, so the statement message is saved first and put back in
    // front of any connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!(bError))
    {
      if (bConnOk)return;
    }
    // Reached when either the statement close or the connection release failed, carrying both
    // messages.
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required for the single query; a vector holding one empty
    // Vector passes, while an empty outer vector fails with code 6.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    // Pool failures surface as SQLException with the recorded message, which execute maps to code
    // -1.
    if (!openConnections())
      throw new SQLException(strError);

    Vector vQueryArgument = null;

    // Obtiene argumentos para: CENOPE_QRY_INTERFASE_BO_REP_H_GRENERN_INDISP

    vQueryArgument = (Vector)vArguments.get(0);
    // The query takes no parameters, so its block must be empty; any value in it gives code 1.
    if (vQueryArgument.size() != 0)
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    // Ejecuta CENOPE_QRY_INTERFASE_BO_REP_H_GRENERN_INDISP

    boolean bArrayExpected = false;
    // bArrayExpected stays false, so a ClassCastException here maps to code 12.
    try
    {
      // The query yields one column, Registro: a tab-separated line (chr(9)) of element id, cause,
      // function type, the value to six decimals and the day as YYYYMMDDHH24:MI:SS. Elements come
      // from the cenbde_elementos tree below the element coded under cod_clave 4002, limited to
      // the type under 4007. Segments are kept when they overlap the span of segments whose
      // fec_hor_act lies in the last N days, with N read from cod_clave 79. The function type
      // comes from the disposition measured that day under config 4021, or else the first
      // characteristic under 4010.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(
      "select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = tramos.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = tramos.fec_dia and a.id_secuencial_elementos = tramos.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = tramos.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia, sum(energia * CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/ss_total) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre ) ELEM, (select max(fec_hor_fin_ts) as fecha_max, min(fec_hor_ini_ts) as fecha_min from cenope_inge_tramos where fec_hor_act between trunc(sysdate,'DD')- (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) fecs where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= fecha_max and fec_hor_fin_ts >= fecha_min ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos"
    );
      try
      {
        // Each segment is cut into blocks of up to 180 days, then into calendar days using
        // cenbdt_sys_cf numbers, and zero-length slices are dropped. Energy is shared out by the
        // slice's CENBDT_F_DIFF_SECONDS over the whole segment's and summed per element, day and
        // cause. For example, a 22:00–02:00 segment with energy 40 becomes two slices, 22:00–00:00
        // and 00:00–02:00. If the function scales with duration, each slice gets 40 × 2h/4h = 20.
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 removes the row limit in JDBC, matching getMaxNumberOfRecords.
        ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        // Template errors are rethrown as SQLException, which execute maps to code -1.
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    // With a caller-owned connection nothing is fetched and success is reported; in pool mode a
    // connection already held is reused.
    if (!(bSetConnection))
    {
      try
      {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRENERN_INDISP");
      }
      catch (Exception excp)
      {
        // The failure is recorded for prepare to throw rather than thrown here.
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    // Caller-owned connections are neither returned nor cleared; closing them is left to the
    // caller.
    if (!(bSetConnection))
    {
      try
      {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRENERN_INDISP", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeConnection fails, so the next openConnections fetches a fresh one.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // SQL errors become code -1 and any other exception becomes code -2.
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;

      // Ejecuta : CENOPE_QRY_INTERFASE_BO_REP_H_GRENERN_INDISP

      vResultSetQuery = new Vector(2);
      // Index 0 holds the query name and index 1 the ResultSet, the layout getResultSet reads.
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_GRENERN_INDISP");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after executeQuery succeeds; on failure the earlier vector stays, though its
      // statement was already closed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {   throw new GcqsQuerySystemException(-1, sqlex.toString());}
    catch (Exception ex)
    {  throw new GcqsQuerySystemException(-2, ex.toString());}
  }
}
