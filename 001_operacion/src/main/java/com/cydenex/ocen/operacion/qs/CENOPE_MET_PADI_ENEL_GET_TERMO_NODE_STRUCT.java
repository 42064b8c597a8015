/*
 * Runs one parameterised SQL query that, for a given element id, returns the unidad, impianto and
 * grupo rows linked to that element, exposed as an open ResultSet through IExecutorMethod. Each
 * execute closes the prior statement and releases a pooled connection. prepare then checks the
 * arguments and compiles the query, and executeQuerys binds the id and stores a [name, ResultSet]
 * pair in vResultSet for getResultSet. The dbcenope connection comes from the shared Pool unless
 * setConnection supplied one. A ResultSet can be read only until the next execute or
 * closeStatements.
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

public class CENOPE_MET_PADI_ENEL_GET_TERMO_NODE_STRUCT implements IExecutorMethod
{
  /**
   * Each open or close helper resets this on entry, so it carries only the most recent step's
   * messages.
   */
  private String strError = null;
  private String strMethodName = null;

  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Once true, the connection belongs to the caller: the helpers neither fetch it from nor return
   * it to the pool, and never clear it.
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
   * A pooled connection held before this call is returned first, because the flag is still false
   * when closeConnections runs; null is ignored.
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
   * A single 0 for the single query; the same value passed to setMaxRows means no row limit in
   * JDBC.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, 
      new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Only meaningful after execute has succeeded, since vResultSet starts as null; unknown names
   * raise code 13.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_GET_TERMO_NODE_STRUCT"))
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

  /**
   * Replaces the values given to init before preparing, so a later execute() without arguments
   * reuses these.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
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

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) throw new SQLException(this.strError); 
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block, one per query, is accepted; otherwise code 6.
    if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(this.strError);

    // Only three levels are joined. Columns 7 to 9 repeat the impianto columns as modulo, so the
    // row keeps 13 columns and ORDER BY position 8 equals position 5. Subquery c takes cod_unidad
    // from the ancestor of d's type by walking parent links, and each grupo attaches through its
    // parent code. DECODE picks the id of the level that has e's type, so a unidad id returns
    // every grupo under its impianti, and an id of any other type returns no rows.
    this.ps0 =
      this.conndbcenope
      .prepareStatement(
      "SELECT d.id_unidad, d.cod_unidad, d.des_unidad,    c.id_impianto, c.cod_impianto, c.des_impianto,   \t c.id_impianto AS id_modulo, c.cod_impianto AS cod_modulo, c.des_impianto AS des_modulo,   \t a.id_grupo, a.cod_grupo, a.des_grupo, d.id_empresa   FROM   (SELECT id_secuencial_elementos AS id_grupo, cod_funcional AS cod_grupo, nom_funcional AS des_grupo, id_secuencial_empresa AS id_empresa, cod_tipo_elemento, cod_funcional_padre AS cod_modulo, num_nivel    FROM cenbde_elementos , cenbdt_ref_cod_param WHERE cod_tipo_elemento = codigo AND cod_clave = 3204 ) a,   (SELECT id_secuencial_elementos AS id_impianto, cod_funcional AS cod_impianto, nom_funcional AS des_impianto, id_secuencial_empresa AS id_empresa, cod_tipo_elemento    ,    (SELECT ABUELOS.COD_FUNCIONAL FROM CENBDE_ELEMENTOS ABUELOS    WHERE ABUELOS.COD_TIPO_ELEMENTO = (SELECT CODIGO FROM cenbdt_ref_cod_param WHERE cod_clave = 3201)    START WITH ABUELOS.ID_SECUENCIAL_ELEMENTOS = hijos.id_secuencial_elementos   \t CONNECT BY PRIOR ABUELOS.COD_FUNCIONAL_PADRE = ABUELOS.COD_FUNCIONAL) AS cod_unidad    , num_nivel    FROM cenbde_elementos hijos, cenbdt_ref_cod_param    WHERE cod_tipo_elemento = codigo AND cod_clave = 3202 )c,   (SELECT id_secuencial_elementos AS id_unidad, cod_funcional AS cod_unidad, nom_funcional AS des_unidad, id_secuencial_empresa AS id_empresa, cod_tipo_elemento, num_nivel    FROM cenbde_elementos, cenbdt_ref_cod_param    WHERE cod_tipo_elemento = codigo AND cod_clave = 3201 )d,   (SELECT id_secuencial_elementos, cod_tipo_elemento, id_secuencial_empresa AS id_empresa    FROM cenbde_elementos WHERE id_secuencial_elementos = ? )e   WHERE a.cod_modulo = c.cod_impianto    AND a.id_empresa = c.id_empresa    AND c.cod_unidad = d.cod_unidad    AND c.id_empresa = d.id_empresa    AND e.id_secuencial_elementos = DECODE(e.cod_tipo_elemento,    d.cod_tipo_elemento, d.id_unidad,   \t\t \t\t c.cod_tipo_elemento, c.id_impianto,   \t\t\t\t a.cod_tipo_elemento, a.id_grupo)    ORDER BY 2,5,8,11"
      , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        // A held connection is reused; a pool failure returns false with its message in strError.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_GET_TERMO_NODE_STRUCT"); 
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
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_GET_TERMO_NODE_STRUCT", this.conndbcenope); 
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeConnection threw, so a later open fetches a new connection.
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

      // The block must hold exactly one value, the element id; otherwise code 1.
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Bound as the raw string with no numeric parsing, so conversion is left to the database; a
      // non-String value fails the cast and is reported as code -2.
      this.ps0.setString(1, (String)vQueryArgument.get(0));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_GET_TERMO_NODE_STRUCT");
      vResultSetQuery.add(1, this.ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Set only once executeQuery has returned; a failed run leaves the earlier Vector in place.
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
