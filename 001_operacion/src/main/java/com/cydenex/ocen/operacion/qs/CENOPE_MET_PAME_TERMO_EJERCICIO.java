/*
 * Runs one fixed Oracle report query over CENOPE_PAME_TERMO_EJERCICIO for a date range and the
 * group elements found under a given element in the CENBDE_ELEMENTOS hierarchy, and returns its
 * ResultSet under the name CENOPE_QRY_PAME_TERMO_EJERCICIO. A caller stores the method name and
 * arguments with init, or passes them to the longer execute overload. execute then closes any
 * earlier statement, obtains a connection, prepares the statement, binds it and runs it. Results
 * are read through getResults or getResultSet, and closeStatements releases the statement and,
 * unless the caller supplied its own connection through setConnection, the pooled connection.
 * Statement, connection, arguments, results and error text all live in fields, so each execution
 * replaces the previous one's state.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PAME_TERMO_EJERCICIO implements IExecutorMethod {

  /**
   * Error text collected by closeStatements, openConnections and closeConnections. Each of them
   * resets it to empty when it starts, so closeStatements saves its own part before calling
   * closeConnections. On failure the text becomes the message of the SQLException thrown.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Argument blocks, one per query. prepare requires exactly one block, and executeQuerys reads
   * that block as three Strings: element id, start date and end date.
   */
  private Vector vArguments = null;
  /**
   * One entry per query, each a two-element Vector of the query name and its open ResultSet; null
   * until the first successful execution.
   */
  private Vector vResultSet = null;
  /**
   * Set to true once a caller supplies a connection. From then on openConnections and
   * closeConnections leave the connection alone, and this class never frees or closes it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  /**
   * Pool singleton that lends and takes back the dbcenope connection when no caller connection is
   * set.
   */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Only the method name and argument blocks are kept. The execute overloads without arguments
   * read them later, so init has to run before those overloads are called.
   */
  public void init(String strMethod,
                    Vector vArgumentValues,
                    long lUserId,
                    String strUserName,
                    long lProfileId,
                    String strLanguage,
                    String strCountry) {

    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null connection changes nothing. Otherwise any connection borrowed from the pool is handed
   * back first, and the given one is used from then on. Setting a second connection replaces the
   * first without closing it.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns a one-element Vector holding 0; prepare likewise passes 0 to setMaxRows, which JDBC
   * treats as no limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, because before that vResultSet is null and the lookup
   * throws NullPointerException. Any other name, compared case-sensitively, raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PAME_TERMO_EJERCICIO")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first releases the statement and connection of any earlier run, which under JDBC also
   * closes that run's ResultSet, so earlier results must be read before calling again.
   * GcqsQuerySystemException passes through unchanged. Any SQLException, including a failed
   * connection open or release, becomes code -1 carrying the exception text.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Same steps as execute(int), except that the given name and argument blocks first replace those
   * stored by init. They stay stored for later calls without arguments.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Returns the field itself, so the ResultSet inside it is closed once closeStatements runs.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * The order is fixed: close the statement, forget it, then release the connection. A failed
   * statement close appends a line of the form Msg=..., Error code=..., State=... ending in CRLF.
   * Success returns quietly; otherwise all collected text is thrown as one SQLException.
   */
  public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError = false;

    try {
      if (ps0 != null)
        ps0.close();
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close threw, so a later call does not try to close the same statement
    // again.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections overwrote strError, so the statement errors saved above go back in front of
    // any connection error.
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

  /**
   * Each ratio column divides two sums inside nested DECODEs that yield NULL when the tested sum
   * is NULL or zero, rather than dividing by zero. For example, SUM(CALORIAS) 5,000,000 over
   * SUM(PROD_BRUTA) 2,000, divided by 1000, gives CONSUMO_BRUTO 2.5. PROD_NETA 450 over
   * ENE_MAX_NETA_TEORICA 600 times 100 gives COEF_UTILIZACION 75, and with ENE_INDISPONIBLE 100
   * (NULL counts as 0) COEF_UTIL_POT_DISP is 450/500*100 = 90. TOTAL_AZUFRE is weighted by
   * CALORIAS: values 1 and 3 with calories 100 and 300 give 1000/400 = 2.5.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Each block feeds one query and this executor has one, so any other count fails with code 6
    // before a connection is taken.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // openConnections reports pool failures through strError, which becomes the message here;
    // execute then wraps it as code -1.
    if (!openConnections())
      throw new SQLException(strError);

    // Three SELECTs joined by UNION, which also drops duplicate rows. Elements come from CONNECT
    // BY from the bound start element along COD_FUNCIONAL_PADRE, kept when their type equals the
    // value under 'OPE_group_net'. The first SELECT gives one row per element whose characteristic
    // differs from the value under 'OPE_valor_carac_tipo_grupo_e', with POT_EFICIENTE_BRUTA
    // averaged. The second merges the elements whose characteristic equals that value into one row
    // with id 9999999. Its POT_EFICIENTE_BRUTA comes from a scalar subquery that sums per FECHA.
    // The third, id 0, skips the characteristic join and fills only ratio columns.
    ps0 = conndbcenope.prepareStatement(
            "SELECT GRS.ID_SECUENCIAL_ELEMENTOS ,\r\n" +
                    "    GRS.NOM_FUNCIONAL ,\r\n" +
                    "  \t AVG ( POT_EFICIENTE_BRUTA ) AS POT_EFICIENTE_BRUTA ,\r\n" +
                    "  \t SUM ( PROD_BRUTA ) AS PROD_BRUTA ,\r\n" +
                    "  \t SUM ( CONSUMO_AUX ) AS CONSUMO_AUX ,\r\n" +
                    "  \t SUM ( PROD_NETA ) AS PROD_NETA ,\r\n" +
                    "   \t DECODE(SUM(PROD_BRUTA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\tDECODE(SUM(PROD_BRUTA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_BRUTA))/1000))) AS CONSUMO_BRUTO,\r\n" +
                    "  \t DECODE(SUM(PROD_NETA),NULL,TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\tDECODE(SUM(PROD_NETA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_NETA))/1000))) AS CONSUMO_NETO,\r\n" +
                    "  \t SUM ( CALORIAS ) AS CALORIAS ,\r\n" +
                    "  \t DECODE(SUM(CALORIAS), NULL, TO_NUMBER(NULL) ,\r\n" +
                    "  \t \t\t\t\t\t DECODE(SUM(CALORIAS), 0, TO_NUMBER(NULL), (SUM(TOTAL_AZUFRE*CALORIAS)/SUM(CALORIAS)))) AS TOTAL_AZUFRE,\r\n" +
                    "  \t DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t DECODE(SUM(ENE_MAX_NETA_TEORICA), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA))*100))) AS COEF_UTILIZACION,\r\n" +
                    "  \t DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\t\t\t \t DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(POT_MAXIMA*FUNC_GENERACION))*100))) AS COEF_CARGA ,\r\n" +
                    "  \t DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\tDECODE(SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)), 0, TO_NUMBER(NULL),\r\n" +
                    "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)))*100))) AS COEF_UTIL_POT_DISP ,\r\n" +
                    "  \t SUM ( FUNC_GENERACION ) AS FUNC_GENERACION ,\r\n" +
                    "  \t SUM ( FUNC_SINCRONO ) AS FUNC_SINCRONO ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE ) AS SOL_ARRANQUE ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE_CALOR ) AS SOL_ARRANQUE_CALOR ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE_TIBIO ) AS SOL_ARRANQUE_TIBIO ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE_FRIO ) AS SOL_ARRANQUE_FRIO ,\r\n" +
                    "  \t SUM ( TOTAL_SOL_EXITO ) AS TOTAL_SOL_EXITO ,\r\n" +
                    "  \t SUM ( ARRANQUES_FALLIDOS ) AS ARRANQUES_FALLIDOS ,\r\n" +
                    "  \t DECODE(SUM(SOL_ARRANQUE), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\tDECODE(SUM(SOL_ARRANQUE), 0, TO_NUMBER(NULL), ((SUM(TOTAL_SOL_EXITO)/SUM(SOL_ARRANQUE))*100))) AS PORC_TOTAL_SOL ,\r\n" +
                    "  \t SUM ( OTROS_ARRANQUE_CALOR ) AS OTROS_ARRANQUE_CALOR ,\r\n" +
                    "  \t SUM ( OTROS_ARRANQUE_TIBIO ) AS OTROS_ARRANQUE_TIBIO ,\r\n" +
                    "  \t SUM ( OTROS_ARRANQUE_FRIO ) AS OTROS_ARRANQUE_FRIO ,\r\n" +
                    "  \t SUM ( TOTAL_OTRAS_SOL ) AS TOTAL_OTRAS_SOL ,\r\n" +
                    "  \t SUM ( TOTAL_SOLICITUDES ) AS TOTAL_SOLICITUDES, \r\n" +
                    "   \t SUM ( FUNC_INACT ) AS FUNC_INACT,\r\n" +
                    "  \t SUM ( AUXILIAR_INACT ) AS AUXILIAR_INACT\r\n" +
                    "  \t FROM ( SELECT TGRUPOS.ID_SECUENCIAL_ELEMENTOS , TGRUPOS.NOM_FUNCIONAL\r\n" +
                    "  \t \t\tFROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) \r\n" +
                    "  \t \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE \r\n" +
                    "  \t \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? ) TGRUPOS ,\r\n" +
                    "  \t\t\tCENBDE_VALOR_CARAC_TIPO CVCT\r\n" +
                    "  \t \t\tWHERE ( TGRUPOS.ID_SECUENCIAL_INVENTARIO = CVCT.ID_SECUENCIAL_INVENTARIO\r\n" +
                    "  \t \t\t AND CVCT.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO' )\r\n" +
                    "  \t\t\t AND CVCT.VALOR_CARACTERISTICA <> ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_valor_carac_tipo_grupo_e' ) ) ) GRS ,\r\n" +
                    "  \t \t\tCENOPE_PAME_TERMO_EJERCICIO CPTE\r\n" +
                    "  \t WHERE CPTE.ID_SECUENCIAL_ELEMENTOS = GRS.ID_SECUENCIAL_ELEMENTOS\r\n" +
                    "  \t \t\t AND FECHA >= ?\r\n" +
                    "  \t\t\t AND FECHA <= ?\r\n" +
                    "  \t GROUP BY GRS.ID_SECUENCIAL_ELEMENTOS , GRS.NOM_FUNCIONAL\t\r\n" +
                    "   UNION\r\n" +
                    "   SELECT 9999999 , \r\n" +
                    "   'GRUPPI E' AS NOM_FUNCIONAL ,\r\n" +
                    "  \t ( SELECT DISTINCT SUM ( POT_EFICIENTE_BRUTA ) \r\n" +
                    "  \t\t\tFROM \r\n" +
                    "  \t\t\t ( SELECT TGRUPOS.ID_SECUENCIAL_ELEMENTOS , TGRUPOS.NOM_FUNCIONAL \r\n" +
                    "  \t\t\t\t \t\tFROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE  = 'OPE_group_net' ) \r\n" +
                    "  \t\t\t \t \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE \r\n" +
                    "  \t\t\t \t \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? ) TGRUPOS ,\r\n" +
                    "  \t\t\t\t\t\tCENBDE_VALOR_CARAC_TIPO CVCT\r\n" +
                    "  \t\t\t\t \t\tWHERE ( TGRUPOS.ID_SECUENCIAL_INVENTARIO = CVCT.ID_SECUENCIAL_INVENTARIO\r\n" +
                    "  \t\t\t\t \t\t AND CVCT.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO' )\r\n" +
                    "  \t\t\t\t\t\t AND CVCT.VALOR_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_valor_carac_tipo_grupo_e' ) ) ) GRS1 ,\r\n" +
                    "  \t\t\t\t \t\tCENOPE_PAME_TERMO_EJERCICIO CPTE1\r\n" +
                    "  \t\t\t\t WHERE CPTE1.ID_SECUENCIAL_ELEMENTOS = GRS1.ID_SECUENCIAL_ELEMENTOS\r\n" +
                    "  \t\t\t\t \t\t AND FECHA >= ?\r\n" +
                    "  \t\t\t\t\t\t AND FECHA <= ? \t\t\t \r\n" +
                    "  \t\t\t\t\t\t GROUP BY FECHA ) \t AS POT_EFICIENTE_BRUTA ,\r\n" +
                    "  \t SUM ( PROD_BRUTA ) AS PROD_BRUTA ,\r\n" +
                    "  \t SUM ( CONSUMO_AUX ) AS CONSUMO_AUX ,\r\n" +
                    "  \t SUM ( PROD_NETA ) AS PROD_NETA ,\r\n" +
                    "  \t DECODE(SUM(PROD_BRUTA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\tDECODE(SUM(PROD_BRUTA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_BRUTA))/1000))) AS CONSUMO_BRUTO,\r\n" +
                    "  \t DECODE(SUM(PROD_NETA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\tDECODE(SUM(PROD_NETA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_NETA))/1000))) AS CONSUMO_NETO,\r\n" +
                    "  \t SUM ( CALORIAS ) AS CALORIAS ,\r\n" +
                    "  \t DECODE(SUM(CALORIAS), NULL, TO_NUMBER(NULL) ,\r\n" +
                    "  \t \t\t\t\t\t DECODE(SUM(CALORIAS), 0, TO_NUMBER(NULL), (SUM(TOTAL_AZUFRE*CALORIAS)/SUM(CALORIAS)))) AS TOTAL_AZUFRE,\r\n" +
                    "  \t DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\t DECODE(SUM(ENE_MAX_NETA_TEORICA), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA))*100))) AS COEF_UTILIZACION,\r\n" +
                    "  \t DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\t\t\t \t DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(POT_MAXIMA*FUNC_GENERACION))*100))) AS COEF_CARGA ,\r\n" +
                    "  \t DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\tDECODE(SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)), 0, TO_NUMBER(NULL),\r\n" +
                    "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)))*100))) AS COEF_UTIL_POT_DISP ,\r\n" +
                    "  \t SUM ( FUNC_GENERACION ) AS FUNC_GENERACION ,\r\n" +
                    "  \t SUM ( FUNC_SINCRONO ) AS FUNC_SINCRONO ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE ) AS SOL_ARRANQUE ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE_CALOR ) AS SOL_ARRANQUE_CALOR ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE_TIBIO ) AS SOL_ARRANQUE_TIBIO ,\r\n" +
                    "  \t SUM ( SOL_ARRANQUE_FRIO ) AS SOL_ARRANQUE_FRIO ,\r\n" +
                    "  \t SUM ( TOTAL_SOL_EXITO ) AS TOTAL_SOL_EXITO ,\r\n" +
                    "  \t SUM ( ARRANQUES_FALLIDOS ) AS ARRANQUES_FALLIDOS ,\r\n" +
                    "  \t DECODE(SUM(SOL_ARRANQUE), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\tDECODE(SUM(SOL_ARRANQUE), 0, TO_NUMBER(NULL), ((SUM(TOTAL_SOL_EXITO)/SUM(SOL_ARRANQUE))*100))) AS PORC_TOTAL_SOL ,\r\n" +
                    "  \t SUM ( OTROS_ARRANQUE_CALOR ) AS OTROS_ARRANQUE_CALOR ,\r\n" +
                    "  \t SUM ( OTROS_ARRANQUE_TIBIO ) AS OTROS_ARRANQUE_TIBIO ,\r\n" +
                    "  \t SUM ( OTROS_ARRANQUE_FRIO ) AS OTROS_ARRANQUE_FRIO ,\r\n" +
                    "  \t SUM ( TOTAL_OTRAS_SOL ) AS TOTAL_OTRAS_SOL ,\r\n" +
                    "  \t SUM ( TOTAL_SOLICITUDES ) AS TOTAL_SOLICITUDES, \r\n" +
                    "   \t SUM ( FUNC_INACT ) AS FUNC_INACT,\r\n" +
                    "  \t SUM ( AUXILIAR_INACT ) AS AUXILIAR_INACT\r\n" +
                    "  \t FROM ( SELECT TGRUPOS.ID_SECUENCIAL_ELEMENTOS , TGRUPOS.NOM_FUNCIONAL\r\n" +
                    "  \t \t\tFROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) \r\n" +
                    "  \t \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE \r\n" +
                    "  \t \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? ) TGRUPOS ,\r\n" +
                    "  \t\t\tCENBDE_VALOR_CARAC_TIPO CVCT\r\n" +
                    "  \t \t\tWHERE ( TGRUPOS.ID_SECUENCIAL_INVENTARIO = CVCT.ID_SECUENCIAL_INVENTARIO\r\n" +
                    "  \t \t\t AND CVCT.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_GRUPO' )\r\n" +
                    "  \t\t\t AND CVCT.VALOR_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_valor_carac_tipo_grupo_e' ) ) ) GRS ,\r\n" +
                    "  \t \t\tCENOPE_PAME_TERMO_EJERCICIO CPTE\r\n" +
                    "  \t WHERE CPTE.ID_SECUENCIAL_ELEMENTOS = GRS.ID_SECUENCIAL_ELEMENTOS\r\n" +
                    "  \t \t\t AND FECHA >= ?\r\n" +
                    "  \t\t\t AND FECHA <= ?\r\n" +
                    "  \t\t\t GROUP BY 1 , 2 \r\n" +
                    "   UNION\r\n" +
                    "   SELECT 0 , \r\n" +
                    "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PAME_ENEL_TOTAL_GROUPS') AS NOM_FUNCIONAL ,\r\n" +
                    "  \t NULL \t AS POT_EFICIENTE_BRUTA ,\r\n" +
                    "  \t NULL AS PROD_BRUTA ,\r\n" +
                    "  \t NULL AS CONSUMO_AUX ,\r\n" +
                    "  \t NULL AS PROD_NETA , \t  \r\n" +
                    "  \t DECODE(SUM(PROD_BRUTA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\tDECODE(SUM(PROD_BRUTA), 0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_BRUTA))/1000))) AS CONSUMO_BRUTO,\r\n" +
                    "  \t DECODE(SUM(PROD_NETA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\tDECODE(SUM(PROD_NETA),0, TO_NUMBER(NULL), ((SUM(CALORIAS)/SUM(PROD_NETA))/1000))) AS CONSUMO_NETO,\r\n" +
                    "  \t NULL AS CALORIAS ,\r\n" +
                    "  \t DECODE(SUM(CALORIAS), NULL, TO_NUMBER(NULL) ,\r\n" +
                    "  \t \t\t\t\t\t DECODE(SUM(CALORIAS), 0, TO_NUMBER(NULL), (SUM(TOTAL_AZUFRE*CALORIAS)/SUM(CALORIAS)))) AS TOTAL_AZUFRE,\r\n" +
                    "  \t DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\t DECODE(SUM(ENE_MAX_NETA_TEORICA), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA))*100))) AS COEF_UTILIZACION,\r\n" +
                    "  \t DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\t\t\t \t DECODE(SUM(POT_MAXIMA*FUNC_GENERACION), 0, TO_NUMBER(NULL), ((SUM(PROD_NETA)/SUM(POT_MAXIMA*FUNC_GENERACION))*100))) AS COEF_CARGA ,\r\n" +
                    "  \t DECODE(SUM(ENE_MAX_NETA_TEORICA), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\tDECODE(SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)), 0, TO_NUMBER(NULL),\r\n" +
                    "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t ((SUM(PROD_NETA)/SUM(ENE_MAX_NETA_TEORICA-DECODE(ENE_INDISPONIBLE, NULL, 0, ENE_INDISPONIBLE)))*100))) AS COEF_UTIL_POT_DISP ,\r\n" +
                    "  \t NULL AS FUNC_GENERACION ,\r\n" +
                    "  \t NULL AS FUNC_SINCRONO ,\r\n" +
                    "  \t NULL AS SOL_ARRANQUE ,\r\n" +
                    "  \t NULL AS SOL_ARRANQUE_CALOR ,\r\n" +
                    "  \t NULL AS SOL_ARRANQUE_TIBIO ,\r\n" +
                    "  \t NULL AS SOL_ARRANQUE_FRIO ,\r\n" +
                    "  \t NULL AS TOTAL_SOL_EXITO ,\r\n" +
                    "  \t NULL AS ARRANQUES_FALLIDOS ,\r\n" +
                    "  \t DECODE(SUM(SOL_ARRANQUE), NULL, TO_NUMBER(NULL),\r\n" +
                    "  \t \t\t\t\t\t\t\t\tDECODE(SUM(SOL_ARRANQUE), 0, TO_NUMBER(NULL), ((SUM(TOTAL_SOL_EXITO)/SUM(SOL_ARRANQUE))*100))) AS PORC_TOTAL_SOL ,\r\n" +
                    "  \t NULL AS OTROS_ARRANQUE_CALOR ,\r\n" +
                    "  \t NULL AS OTROS_ARRANQUE_TIBIO ,\r\n" +
                    "  \t NULL AS OTROS_ARRANQUE_FRIO ,\r\n" +
                    "  \t NULL AS TOTAL_OTRAS_SOL ,\r\n" +
                    "  \t NULL AS TOTAL_SOLICITUDES, \r\n" +
                    "   \t NULL AS FUNC_INACT,\r\n" +
                    "  \t NULL AS AUXILIAR_INACT\r\n" +
                    "  \t FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL \r\n" +
                    "  \t \t\tFROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) \r\n" +
                    "  \t \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE \r\n" +
                    "  \t \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? )) GRS,\r\n" +
                    "  \t \t\tCENOPE_PAME_TERMO_EJERCICIO CPTE\r\n" +
                    "  \t WHERE CPTE.ID_SECUENCIAL_ELEMENTOS = GRS.ID_SECUENCIAL_ELEMENTOS\r\n" +
                    "  \t \t\t AND FECHA >= ?\r\n" +
                    "  \t\t\t AND FECHA <= ?  \r\n" +
                    "  \t\t\t GROUP BY 1 , 2 ", nBrowseMode, ResultSet.CONCUR_READ_ONLY);


    // Zero means no row cap under JDBC, so every row the UNION returns reaches the caller.
    ps0.setMaxRows(0);
  }

  /**
   * Borrows from the pool only when no caller connection is set and none is held yet, so repeated
   * calls keep the same connection. Any pool exception is caught and turned into false, with its
   * message in strError.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAME_TERMO_EJERCICIO");
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Gives the pooled connection back and forgets it even when freeing fails, so the next
   * openConnections borrows a fresh one. A caller-supplied connection is neither freed nor
   * cleared. A false result, with a message in strError, signals a pool error.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PAME_TERMO_EJERCICIO", conndbcenope);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Binds the single argument block and runs the query. The block must hold exactly three Strings
   * (element id, start date, end date); any other size fails with code 1.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      Vector vQueryArgument;

      // Only block 0 is read; prepare has already ensured there is exactly one.
      vQueryArgument = (Vector) vArguments.get(0);

      if (vQueryArgument.size() != 3) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The same element id and date range are bound once for each of the four subqueries
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
      ps0.setDate(2, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(1))).getTime()));
      ps0.setDate(3, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(2))).getTime()));

      // Positions 4 to 6 feed the scalar subquery inside the second SELECT. The id is parsed
      // through Double, so "12.0" is accepted and longValue truncates "12.7" to 12. Non-numeric
      // text throws NumberFormatException, reported as code -2.
      ps0.setLong(4, (new Double((String) vQueryArgument.get(0))).longValue());
      // The comparisons FECHA >= start and FECHA <= end make both bounds of the range inclusive.
      ps0.setDate(5, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(1))).getTime()));
      ps0.setDate(6, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(2))).getTime()));

      // Positions 7 to 9 belong to the main part of the second SELECT.
      ps0.setLong(7, (new Double((String) vQueryArgument.get(0))).longValue());
      ps0.setDate(8, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(1))).getTime()));
      ps0.setDate(9, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(2))).getTime()));

      // Positions 10 to 12 belong to the third SELECT, the row with id 0.
      ps0.setLong(10, (new Double((String) vQueryArgument.get(0))).longValue());
      ps0.setDate(11, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(1))).getTime()));
      ps0.setDate(12, new Date(DateConverse.stringToDate(((String) vQueryArgument.get(2))).getTime()));

      // Each entry pairs the query name with its ResultSet, which is the shape getResultSet reads
      // as element 1 of entry 0.
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAME_TERMO_EJERCICIO");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // The field is replaced only after executeQuery has returned, so a failed bind or query
      // leaves it unchanged.
      vResultSet = vResultSetAux;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }


    // Failures leave by exception, so the value returned is always true.
    return true;
  }
}
