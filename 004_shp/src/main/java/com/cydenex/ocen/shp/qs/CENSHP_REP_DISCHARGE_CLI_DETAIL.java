/*
 * Runs one parameterized SQL report query that returns, for a single discharge and a single
 * client, the discharge's measurements and quantities scaled by that client's ownership
 * percentage, and hands the open ResultSet back through the IExecutorMethod interface. A caller
 * supplies arguments through init or the two-argument execute, may hand in its own Connection with
 * setConnection, then calls execute, which closes the previous statement, prepares a new one,
 * binds the parameters and stores the result under the query name. The connection, statement and
 * result vector are instance state shared by all methods, so a ResultSet stays usable only until
 * closeStatements or the next execute.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_REP_DISCHARGE_CLI_DETAIL implements IExecutorMethod
{
  /**
   * Collects error text from the open and close steps; openConnections, closeConnections and
   * closeStatements each reset it to an empty string before use.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once a caller has supplied a connection; from then on openConnections and
   * closeConnections leave the connection alone, so the caller owns it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  /**
   * Holds either a connection borrowed from the pool by openConnections or the one given to
   * setConnection.
   */
  private Connection conndbcenshp = null;

  /**
   * Only stores the method name and argument blocks; the user, profile and locale values are not
   * used, and nothing runs until execute.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Called while bSetConnection is still false the first time, so a pooled connection held
      // from an earlier execute goes back to the pool before being replaced; once a connection has
      // been set this call does nothing, and a null conn leaves all state unchanged.
      closeConnections();

      this.conndbcenshp = conn;

      this.bSetConnection = true;
    }
  }

  /**
   * Returns a one-element vector holding 0; prepare also calls setMaxRows(0), which in JDBC means
   * no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENSHP_REP_DISCHARGE_CLI_DETAIL"))
    {
      // vResultSet is filled only by executeQuerys as a one-element vector whose entry is the pair
      // [query name, ResultSet], so index 1 is the ResultSet; before a successful execute the
      // field is null.
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Defaults to a forward-only result set.
   */
  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * SQLExceptions from closing or preparing become GcqsQuerySystemException with code -1 and the
   * exception text, while GcqsQuerySystemException passes through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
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
      // Closing first also frees a pooled connection, and prepare then borrows a fresh one; the
      // new name and arguments are stored before prepare checks them.
      closeStatements();

      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet; }

  /**
   * Closing ps0 also closes its current ResultSet under JDBC, so a result taken from getResultSet
   * can no longer be read after this call.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;

    try
    {
      if (this.ps0 != null) {
        this.ps0.close();
      }
    }
    catch (SQLException sqlex) {
      this.strError += new StringBuffer().append("Msg=").append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }

    this.ps0 = null;

    // closeConnections resets strError, so the statement error is saved here and placed in front
    // of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only after both the statement and the connection have been handled, so a failing
    // statement close still releases the pooled connection.
    if ((bError) || (!bConnOk))
      throw new SQLException(this.strError); 
  }

  /**
   * Builds the statement with nBrowseMode as the result set type and read-only concurrency; each
   * CENSHP_F_AJUSTE_ULTIMO_CLIENTE call receives the discharge id, a total, the client id, the
   * percentage (100 when PORCENTAJE is null) and a decimal count read from CENSHP_CFG_PRECISION.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // There is one query, so exactly one argument block is accepted; for example [["17","345"]]
    // passes, while an empty vector or two blocks raise code 6.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // The pool error text saved by openConnections becomes the SQLException message, which execute
    // turns into code -1.
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }

    // Joins discharge D, its process row P with F_AD = 'A' and the client's ownership row PROP;
    // most quantities are multiplied by PROP.PORCENTAJE/100, so a share of 25 turns a VOLUMEN of
    // 1000 into 250. Paired subqueries read the 'A' and 'D' process rows of the same discharge,
    // and several values are multiplied by the CTE_VALOR_MULT of a unit chosen through
    // CENSHP_ESTADOS. CONSUMO_MASA uses DECODE on P.UNIDAD_CONSUMO: 0 or null gives share times (D
    // consumption minus A consumption), 1 also multiplies by BOIL_OFF_DENSIDAD, and any other
    // value yields null.
    this.ps0 = 
      this.conndbcenshp.prepareStatement(
      "SELECT D.ID_DESCARGA AS PROCESO, id_cliente,  (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = D.ID_BUQUE) AS BUQUE,  D.CARGO,  (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS FECHA_INICIO,  (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS FECHA_FIN,  (SELECT DESCRIPCION FROM CENBDT_V_PAISES WHERE CODIGO = D.PAIS) AS PAIS,  (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_PUERTO WHERE CODIGO = D.PUERTO) AS PUERTO,  (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS TEMP_VAPOR_A,  (SELECT MEDIA_TEMP_VAPOR FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS TEMP_VAPOR_D,  (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS TEMP_LIQ_A,  (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS TEMP_LIQ_D,  (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS PRESION_A,  (SELECT MEDIA_PRESION FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS PRESION_D,  ((PROP.PORCENTAJE/100) * (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A')) AS CONSUMO_A,  ((PROP.PORCENTAJE/100) * (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D')) AS CONSUMO_D,  D.K1, D.K2,  D.LNG_DENSIDAD AS LNG_DENSIDAD,  D.LNG_HHV * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005)) AS LNG_HHV_MASICO,  D.LNG_HHV_MJ_M3 * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS LNG_HHV_VOLUM,  D.WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS WOBBE,  ((PROP.PORCENTAJE/100) * D.VOLUMEN) AS VOLUMEN,  ((PROP.PORCENTAJE/100) * D.MASA) AS MASA,  ((PROP.PORCENTAJE/100) * D.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS ENERGIA,  ((PROP.PORCENTAJE/100) * D.ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_OTRA,  D.BOIL_OFF_DENSIDAD,  (D.BOIL_OFF_RETORNADO * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2007))) AS BOIL_OFF_RETORNADO,  (D.BOIL_OFF_RETORNADO_KW_KG * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2005))) AS BOIL_OFF_RETORNADO_KW_KG,  ((PROP.PORCENTAJE/100) * D.BOIL_OFF_VOLUMEN) AS BOIL_OFF_VOLUMEN,  ((PROP.PORCENTAJE/100) * (D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))) AS VOLUMEN_EQ,  ((PROP.PORCENTAJE/100) * (D.BOIL_OFF_VOLUMEN * D.BOIL_OFF_DENSIDAD)) AS BOIL_OFF_MASA_RET,  ((PROP.PORCENTAJE/100) * (D.BOIL_OFF_ENERGIA/ D.LNG_HHV)) AS MASA_EQ,  ((PROP.PORCENTAJE/100) * D.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS BOIL_OFF_ENERGIA,  ((PROP.PORCENTAJE/100) * D.BOIL_OFF_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS BOIL_OFF_ENERGIA_OTRA,  ((PROP.PORCENTAJE/100) * D.CONSUMO_VOLUMEN) AS CONSUMO_VOLUMEN,  ((PROP.PORCENTAJE/100) * (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD))) AS CONSUMO_VOLUMEN_EQ, "+

 
" decode((P.UNIDAD_CONSUMO), 0, ((PROP.PORCENTAJE/100) * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), "+ 
"  null, ((PROP.PORCENTAJE/100) * (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL)), "+ 
"  1, ((PROP.PORCENTAJE/100) *D.BOIL_OFF_DENSIDAD* (SELECT (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') - (SELECT CONSUMO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') FROM DUAL))) as CONSUMO_MASA, "+

 
"  ((PROP.PORCENTAJE/100) * (D.CONSUMO_ENERGIA / D.LNG_HHV)) AS CONSUMO_MAS_EQ,  ((PROP.PORCENTAJE/100) * D.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2001))) AS CONSUMO_ENERGIA,  ((PROP.PORCENTAJE/100) * D.CONSUMO_ENERGIA * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS CONSUMO_ENERGIA_OTRA,  (((PROP.PORCENTAJE/100) * ((D.VOLUMEN -(D.BOIL_OFF_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD)) - (D.CONSUMO_ENERGIA / (D.LNG_HHV*D.LNG_DENSIDAD)))))) AS VOLUMEN_EQ_LNG,  ((PROP.PORCENTAJE/100) * D.ENERGIA_FINAL * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2009))) AS ENERGIA_FINAL_OTRA,  (CENSHP_F_AJUSTE_ULTIMO_CLIENTE( ? , D.ENERGIA_FINAL, "+ 
"  PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44)) ) AS ENERGIA_FINAL, "+ 
" (CENSHP_F_AJUSTE_ULTIMO_CLIENTE( ? , D.MASA_FINAL, "+ 
"  PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 42)) ) AS MASA_FINAL, "+ 
" (CENSHP_F_AJUSTE_ULTIMO_CLIENTE( ? , (SELECT SUM(VOLUMEN) FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A'), "+ 
"  PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40)) ) AS VOLUMEN_LIQ_A, "+ 
" (CENSHP_F_AJUSTE_ULTIMO_CLIENTE( ? , (SELECT SUM(VOLUMEN) FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D'), "+ 
"  PROP.ID_CLIENTE, DECODE(PROP.PORCENTAJE, NULL, 100, PROP.PORCENTAJE), (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40)) ) AS VOLUMEN_LIQ_D,  D.BOIL_WOBBE * (SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2003)) AS BOIL_WOBBE,  D.LNG_PESO_MOLECULAR,  D.BOIL_PESO_MOLECULAR,  D.LNG_DENSIDAD_COND_REF,  D.RATIO_EXPANSION,  D.P_REVAP,  P.UNIDAD_CONSUMO AS UNIDAD_CONSUMO ,  (SELECT LEC_ANTORCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS LEC_ANTORCHA_A,  (SELECT LEC_ANTORCHA FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS LEC_ANTORCHA_D "+ 
" FROM CENSHP_DESCARGA D,  CENSHP_PROCESO_DESCARGA P ,  CENSHP_PROPIETARIO_DESCARGA PROP "+ 
" WHERE D.ID_DESCARGA = ? AND  P.ID_DESCARGA = ?  AND P.F_AD = 'A'  AND PROP.ID_CLIENTE = ?  AND PROP.ID_DESCARGA = ?", 
      nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // With a caller-supplied connection nothing is done and true is returned.
    if (!this.bSetConnection) {
      try
      {
        // An already held connection is reused; otherwise one is borrowed from the "dbcenshp" pool
        // with this class name as requester.
        if (this.conndbcenshp == null) {
          this.conndbcenshp = this.refPool.getConnection(
            "dbcenshp", 
            "CENSHP_REP_DISCHARGE_CLI_DETAIL");
        }
      }
      catch (Exception excp) {
        this.strError += new StringBuffer().append("Msg=").append(excp.getMessage()).append("\r\n").toString();

        bOk = false;
      }
    }

    return bOk; }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // Only pooled connections are returned; a caller-supplied one stays open and assigned.
    if (!this.bSetConnection) {
      try
      {
        if (this.conndbcenshp != null)
          this.refPool.freeConnection(
            "dbcenshp", 
            "CENSHP_REP_DISCHARGE_CLI_DETAIL", 
            this.conndbcenshp);
      }
      catch (Exception excp) {
        this.strError += new StringBuffer().append("Msg=").append(excp.getMessage()).append("\r\n").toString();

        bOk = false;
      }
      // Cleared even when freeConnection threw, so the next openConnections always borrows a new
      // connection.
      this.conndbcenshp = null;
    }

    return bOk; }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      // The single block already checked by prepare; it must hold exactly two string values.
      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Argument 0 is the client id, argument 1 the discharge id
      this.ps0.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
      // Bindings follow the placeholder order: 1 to 4 are the first arguments of the four
      // CENSHP_F_AJUSTE_ULTIMO_CLIENTE calls, 5 and 6 are the D and P discharge ids, 7 is
      // PROP.ID_CLIENTE and 8 is PROP.ID_DESCARGA. Each string is parsed as a Double and
      // truncated, so "345" and "345.9" both bind 345.
      this.ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
      this.ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
      this.ps0.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
      this.ps0.setLong(5, new Double((String)vQueryArgument.get(1)).longValue());
      this.ps0.setLong(6, new Double((String)vQueryArgument.get(1)).longValue());
      // The only placeholder that takes the client id.
      this.ps0.setLong(7, new Double((String)vQueryArgument.get(0)).longValue());
      this.ps0.setLong(8, new Double((String)vQueryArgument.get(1)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENSHP_REP_DISCHARGE_CLI_DETAIL");
      // The ResultSet is returned open, so the statement and any pooled connection must stay open
      // until the caller has read it.
      vResultSetQuery.add(1, this.ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after executeQuery has returned, so a failed query leaves the field as it
      // was.
      this.vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      // A non-numeric argument raises NumberFormatException and a non-String element
      // ClassCastException; both are reported as code -2, whereas SQL errors use -1 and a wrong
      // argument count uses 1.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
