/*
 * Executes a single fixed SQL query that takes no arguments and exposes its open ResultSet through
 * the IExecutorMethod methods. An execute call closes the previous statement and releases a pooled
 * connection. prepare then validates the argument blocks, obtains a connection and prepares the
 * statement, and executeQuerys runs it and records the result under the query's name. The
 * statement, connection and results are instance state, so one instance serves one query at a time
 * and its ResultSet lasts until the next execute or closeStatements.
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

public class CENOPE_MET_INTERFASE_BO_T_GRNOENC_F implements IExecutorMethod
{
  /**
   * Reset by openConnections and closeConnections; it carries their failure messages up to the
   * caller.
   */
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * True after setConnection; the pool is then skipped for both getting and releasing, leaving
   * that connection to the caller.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();

  // connections:
  private Connection conndbcenope = null;

  /**
   * Just records the method and arguments; validation and connection happen later in prepare.
   */
  public void init( String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    vArguments    = vArgumentValues;
  }

  /**
   * Null is ignored. A pooled connection still held is freed before the supplied one takes its
   * place.
   */
  public void setConnection( Connection conn )
  {
    if ( conn != null )
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports one limit, 0, in line with setMaxRows(0), meaning unlimited rows under JDBC.
   */
  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Any name but this query's raises code 13; vResultSet is null until an execute has succeeded.
   */
  public java.sql.ResultSet getResultSet( String strQueryName )
  throws NameNotFoundException
  {
    if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNOENC_F") )
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
  throws GcqsQuerySystemException
  {
    return this.execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Closing the prior statement first also closes its ResultSet, and a failure there stops the run
   * with code -1.
   */
  public boolean execute( int nBrowseMode )
  throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch ( SQLException ex )
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute( String strMethod, Vector vArgumentsParam )
  throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Swaps in the new method and arguments between closing the old statement and validating them in
   * prepare.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam,
                          int nBrowseMode )
  throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch ( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch ( SQLException ex )
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * One SQLException carries both statement and connection errors. strError is copied before
   * closeConnections, which clears it.
   */
  public void closeStatements()
  throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if ( ps != null ) ps.close();
    }
    catch ( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage()
                  +", Error code=" + sqlex.getErrorCode()
                  +", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk )
      throw new SQLException(strError);
  }

  /**
   * Requires one argument block (else code 6) that is empty (else code 1); the connection is
   * opened between these checks.
   */
  private void prepare( int nBrowseMode )
  throws SQLException, GcqsQuerySystemException
  {
    // Numero de Bloques de Argumentos:
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    if ( !openConnections() )
      throw new SQLException(strError);

    Vector vQueryArgument = null;
    vQueryArgument = (Vector) vArguments.get(0);

    // Comprobacion del numero de argumentos:
    if ( vQueryArgument.size() != 0 )
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    PatternTemplateSQL ptSQL = null;
    boolean bArrayExpected = false;
        
    try
    {
      // Builds one tab-separated Registro column per row: element id, function type, value and
      // time as YYYYMMDDHH24:MI:SS, where CHR(58) is the colon. The function type comes from the
      // disposition valid at the measurement time, or else one characteristic value through nvl.
      // Rows span midnight today minus N days, with N from parameter row 79, through midnight
      // today. For example, with N=2 the window starts at midnight two days back.
      ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " +
                                 " nvl((select function_type " +
                                 " from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d " +
                                 " where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha " +
                                 " and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), " +
                                 " (select c.valor_caracteristica " +
                                 " from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b " +
                                 " where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) " +
                                 " and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||   trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) ||  TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro " +
                            " from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
                            " from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
                            " where med.cod_config = 3355 /* Param Indicadores. N. Otros Encendidos Fr\u00edo por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, " +
                            " cenbdm_medicion_s mc " +
                            " where mc.COD_MEDIDA = melem.COD_MEDIDA and " +
                            " mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM  WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ");

    try
    {
      ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
      ps.setMaxRows(0);
    }
    catch ( NotEnoughArgumentsException neaex )
    {
      // Surfaces as an SQLException, so execute reports it as code -1.
      throw new SQLException(neaex.toString());
    }
   }
   catch ( ClassCastException ex )
   {
     throw new GcqsQuerySystemException(bArrayExpected ? 11L:
                                                         12L,
                                        (bArrayExpected ? "An array value":"A primitive value") + " was expected");
   }
  }

  /**
   * Reuses a held connection; otherwise it takes one from the pool, unless the caller supplied
   * one. A failure returns false and leaves its message in strError.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Caso en que no hemos establecido conexion desde el exterior
    if ( !bSetConnection )
    {
      try
      {
        if ( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRNOENC_F" );
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Frees only pooled connections, then drops the reference even on failure so the next open
   * starts fresh.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Caso en que no hemos establecido conexion desde el exterior
    if ( !bSetConnection )
    {
      try
      {
        if ( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRNOENC_F", conndbcenope );
      }
      catch ( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Wraps [query name, ResultSet] in a one-element vector for getResultSet. The stored result
   * changes only on success; SQL errors give -1 and any other exception gives -2.
   */
  private boolean executeQuerys()
  throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;

      // Ejecucion de las sentencias y alamacenamiento de los ResultSet:
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_T_GRNOENC_F");
      vResultSetQuery.add( 1, ps.executeQuery() );
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }
    catch ( SQLException sqlex )
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch ( Exception ex )
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
