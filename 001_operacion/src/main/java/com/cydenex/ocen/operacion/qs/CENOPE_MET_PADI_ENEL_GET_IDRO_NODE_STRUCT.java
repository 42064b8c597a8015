/*
 * Runs a single parameterised SQL query that, for one element id, returns the unidad, impianto,
 * derivazione and grupo rows linked to that element, and hands the open ResultSet back through
 * IExecutorMethod. Arguments come from init or are passed to execute. Every execute first closes
 * the previous statement and releases any pooled connection, then prepare checks the argument
 * block and compiles the query, and executeQuerys binds the id and stores the result for
 * getResultSet. The dbcenope connection comes from the shared Pool unless setConnection supplied
 * one, in which case it stays under the caller's control.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_ENEL_GET_IDRO_NODE_STRUCT
  implements IExecutorMethod
{
  /**
   * Collects error text from the close and open helpers; each helper resets it on entry, so it
   * holds only the messages of the latest step.
   */
  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Set by setConnection; once true, openConnections and closeConnections never touch the pool and
   * never null the connection.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * closeConnections runs while the flag is still false, so a connection already taken from the
   * pool goes back there before the supplied one replaces it. A null argument changes nothing.
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * One entry for the single query run here; 0 is also the value given to setMaxRows, which JDBC
   * reads as no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, 
      new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null before that. Any other name
   * raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_GET_IDRO_NODE_STRUCT"))
    {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first means a ResultSet from an earlier run can no longer be read once this starts;
   * this form reuses the arguments stored by init.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  /**
   * The caller can call this after reading the ResultSet to release the statement and a pooled
   * connection; closing the statement also closes its ResultSet.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;

    try {
      if (this.ps0 != null) this.ps0.close(); 
    }
    catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true; 
    }
    this.ps0 = null;

    // closeConnections resets strError, so the statement message is saved here and put back in
    // front; the connection is released even when the statement close failed.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) throw new SQLException(this.strError); 
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
    // vArguments holds one Vector of values per query, so exactly one block is accepted; any other
    // count raises code 6.
    if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(this.strError);

    // Row e is the element whose id is bound to ?, and DECODE returns the id of whichever level
    // has e's type, so the id matches only at its own level. For example, an impianto id yields
    // one row per grupo under each derivazione of that impianto, ordered by the four code columns.
    // Subquery b gets its impianto code by walking parent links up to the ancestor of d's type.
    this.ps0 =
      this.conndbcenope
      .prepareStatement(
      "select d.id_unidad , d.cod_unidad , d.des_unidad , c.id_impianto , c.cod_impianto , c.des_impianto , b.id_modulo as id_derivazione ,    b.cod_modulo as cod_derivazione , b.des_modulo as des_derivazione , a.id_grupo , a.cod_grupo , a.des_grupo , d.id_empresa    from    ( select id_secuencial_elementos as id_grupo , cod_funcional as cod_grupo , nom_funcional as des_grupo , id_secuencial_empresa as id_empresa , cod_tipo_elemento , cod_funcional_padre as cod_modulo , num_nivel    from cenbde_elementos , cenbdt_ref_cod_param where cod_tipo_elemento = codigo and cod_clave = 3208 ) a ,    ( select id_secuencial_elementos as id_modulo , cod_funcional as cod_modulo , nom_funcional as des_modulo , id_secuencial_empresa as id_empresa , cod_tipo_elemento ,    ( SELECT ABUELOS.COD_FUNCIONAL FROM CENBDE_ELEMENTOS ABUELOS    WHERE ABUELOS.COD_TIPO_ELEMENTO = ( SELECT CODIGO FROM cenbdt_ref_cod_param WHERE cod_clave = 3205 )    START WITH ABUELOS.ID_SECUENCIAL_ELEMENTOS = hijos.id_secuencial_elementos   \t CONNECT BY PRIOR ABUELOS.COD_FUNCIONAL_PADRE = ABUELOS.COD_FUNCIONAL ) as cod_impianto    , num_nivel    from cenbde_elementos hijos , cenbdt_ref_cod_param where cod_tipo_elemento = codigo and cod_clave = 3207    ) b ,    ( select id_secuencial_elementos as id_impianto , cod_funcional as cod_impianto , nom_funcional as des_impianto ,    id_secuencial_empresa as id_empresa , cod_tipo_elemento , cod_funcional as cod_unidad , num_nivel    from cenbde_elementos , cenbdt_ref_cod_param    where cod_tipo_elemento = codigo    and cod_clave = 3206    ) c ,    ( select id_secuencial_elementos as id_unidad , cod_funcional as cod_unidad , nom_funcional as des_unidad ,    id_secuencial_empresa as id_empresa , cod_tipo_elemento , num_nivel    from cenbde_elementos ,    cenbdt_ref_cod_param    where cod_tipo_elemento = codigo    and cod_clave = 3205    ) d ,    ( select id_secuencial_elementos ,    cod_tipo_elemento ,    id_secuencial_empresa as id_empresa    from cenbde_elementos    where id_secuencial_elementos = ?    ) e    where a.cod_modulo = b.cod_modulo    and a.id_empresa = b.id_empresa    and b.cod_impianto = c.cod_impianto    and b.id_empresa = c.id_empresa    and c.cod_unidad = d.cod_unidad    and c.id_empresa = d.id_empresa    and e.id_secuencial_elementos = decode ( e.cod_tipo_elemento ,    d.cod_tipo_elemento , d.id_unidad ,   \t\t \t\t c.cod_tipo_elemento , c.id_impianto ,   \t\t \t\t b.cod_tipo_elemento , b.id_modulo ,   \t\t\t\t a.cod_tipo_elemento , a.id_grupo )    order by 2 , 5 , 8 , 11"
      , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        // A connection already held is reused; a pool failure makes this return false with the
        // message in strError.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_GET_IDRO_NODE_STRUCT"); 
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_GET_IDRO_NODE_STRUCT", this.conndbcenope); 
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection failed, so the next openConnections asks the pool for a
      // new one.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // The string is parsed through Double, so "1234.0" binds as 1234 and "12.9" is truncated to
      // 12. Text that is not a number throws NumberFormatException, which is reported as code -2.
      this.ps0.setLong(1, new Double((String)vQueryArgument.get(0))
        .longValue());

      // Layout is [query name, ResultSet] inside a one-element outer Vector; getResultSet reads it
      // back at indexes 0 and 1.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_GET_IDRO_NODE_STRUCT");
      vResultSetQuery.add(1, this.ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after the query succeeds; on failure the field keeps the previous run's
      // Vector.
      this.vResultSet = vResultSetAux;

      return true; } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
  
}
