package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

/**
 * Wrapper to execute internally a set of querys through PreparedStatements.
 * More than one PreparedStatement can be managed by the same GCQS method
 */
public class CENOPE_MET_RAME_BILIMP_REPORT implements IExecutorMethod
{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  // one statement per query
  private PreparedStatement statementReport = null;
  private PreparedStatement statementEnergias = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Initialize internal variables from the given values
   * 
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {

    strMethodName = strMethod;
    // strLanguage must not be null; the upper-cased code is what replaces LAN_i18N.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Define which is the connection for querying database. If a valid database connection is set
   * with this method, then no more connections to database will be opened or closed by this instance
   * @param conn Connection to a database. Calling this method with null argument or never
   *        invoking it implies this instance will use its own database connection, different of other
   *        instances of this class
   */
  public void setConnection(Connection conn)
  {
    // bSetConnection is never cleared, so once a connection has been given, a later call with null
    // does not switch this instance back to the pool.
    if (conn != null)
    {
      // close just in case any auto-opened connection
      closeConnections();

      // Assigned only after closeConnections, which runs while bSetConnection is still false, so a
      // pool connection this instance opened earlier is returned rather than dropped.
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Max records to retrieve getting each of the querys. Always 0 (no limit)
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(2);
    // Index 0 is the report query and 1 the energy query, the same order used by getResults.
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns just one ResultSet
   * @param strQueryName Query name. It is case-sensitive
   * @throws NameNotFoundException If no name match with input value
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RAME_BILIMP_REPORT"))
      return (ResultSet) ((Vector) vResultSet.elementAt(0)).elementAt(1);
    if (strQueryName.equals("CENOPE_QRY_RAME_BILIMP_ENERGIAS"))
      return (ResultSet) ((Vector) vResultSet.elementAt(1)).elementAt(1);

    throw new NameNotFoundException((long) 13, strQueryName);

  }

  /**
   * Executes the query using the database connection established or using an own connection
   * implicitly opened just for this purpose
   * @return boolean True if success
   * @throws GcqsQuerySystemException Any kind of error will be informed with an exception
   */
  public boolean execute() throws GcqsQuerySystemException
  {

    return execute(ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   * Prepares and executes the querys. If no connection was set for this instance, a new
   * connection is obtained from the pool
   * @return boolean True if success
   * @param nBrowseMode ResultSet type used for the second query
   * @throws GcqsQuerySystemException Any kind of error will be informed with an exception
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {

    try
    {
      closeStatements();

      // get the PreparedStatements
      prepare(nBrowseMode);

      return executeQuerys();
    }

    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // Checked errors from prepare, such as bad numbers, a missing connection or driver errors,
      // come out as code -1, while a GcqsQuerySystemException keeps its own code.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }

  /**
   * Same as execute(strMethod, vArgumentsParam, nBrowseMode) with a forward-only ResultSet
   * @param strMethod Name of method
   * @param vArgumentsParam Vector of argument blocks
   * @return boolean True if success
   * @throws GcqsQuerySystemException Any kind of error will be informed with an exception
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   * Closes the current PreparedStatements if exists, and gets new PreparedStatements of these
   * querys from database using the set of arguments also input. After, executes the
   * PreparedStatements. A new database connection will be done only if no preset database
   * connection is specified for this instance
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the statements also closes their earlier ResultSets and returns an own pool
      // connection, so prepare obtains a fresh one.
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // get the PreparedStatements
      prepare(nBrowseMode);

      return executeQuerys();

    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * @return A Vector that has, for each query, another Vector with 2 elements: the name of the
   *         query and its associated ResultSet
   */
  public Vector getResults()
  {

    return vResultSet;

  }

  /**
   * Called to free database resources if not needed anymore, or reopen new resultsets.
   * Note: the database connection is only released if it was not set by using setConnection
   */
  public void closeStatements() throws SQLException
  {
    // free resources

    strError = new String();

    boolean bError = false;

    // Each statement is closed in its own try, so a failure on the first still closes the second.
    // Both fields are nulled either way, so a repeated call does not close them again.
    try
    {
      if (statementReport != null)
      {
        statementReport.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    statementReport = null;

    try
    {
      if (statementEnergias != null)
      {
        statementEnergias.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    statementEnergias = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
    return;

  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {

    // one block of arguments per query
    if (vArguments.size() != 2)
    {
      // Checked before any connection is requested, so a wrong number of blocks never takes one
      // from the pool.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // get a connection if needed
    if (!openConnections()) throw new SQLException(strError);

    // for each query, recreate the prepared statement with any external data

    boolean bArrayExpected = false;

    // Each measurement is converted as ((VALOR - A.CTE_VALOR_SUM) / A.CTE_VALOR_MULT) *
    // B.CTE_VALOR_MULT + B.CTE_VALOR_SUM. So 2500 from a unit with mult 1000 and sum 0 into a unit
    // with mult 1 and sum 0 gives 2.5. NVL turns a missing sum into 0, so the MEDICION_S and
    // MEDICION_C totals can be added. LAN_i18N sits inside a quoted literal, which is why the
    // language has its quotes doubled before substitution.
    String sqlReport = "SELECT    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    ( SELECT LPAD ( valor_caracteristica , 10 ) FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    UNION    SELECT LPAD ( valor_caracteristica , 10 ) FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) ) NODO_CONT ,    ( SELECT   CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA AS CODIGO FROM    CENBDE_VALOR_CARAC_TIPO    WHERE ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    AND ID_TIPO_RESTO = ?    ) AS codigo ,    ( SELECT    (CENBDT_TRASLATE_VIEWID('O87', 'DES_LARGA', CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, 'LAN_i18N')) AS DES_LARGA FROM    CENBDE_VALOR_CARAC_TIPO    WHERE ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    AND ID_TIPO_RESTO = ?    ) AS des_larga ,    ( SELECT    (CENBDT_TRASLATE_VIEWID('O87', 'DES', CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, 'LAN_i18N')) AS DES_CORTA FROM    CENBDE_VALOR_CARAC_TIPO    WHERE ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    AND ID_TIPO_RESTO = ?    ) AS des_corta ,    (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT /*+ INDEX(MEDICIONES CENBDM_IDX_MEDICION_S_2)*/ SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_S MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = CENOPE_CONFIG_COUNTER_REPORT.COD_MEDIDA    AND MEDICIONES.COD_MEDIDA = CENOPE_CONFIG_COUNTER_REPORT.COD_MEDIDA    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_C MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = CENOPE_CONFIG_COUNTER_REPORT.COD_MEDIDA    AND MEDICIONES.COD_MEDIDA = CENOPE_CONFIG_COUNTER_REPORT.COD_MEDIDA    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    ) AS ENERGIA ,    ( SELECT valor_caracteristica FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    UNION    SELECT valor_caracteristica FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) AS ID_NODO_CONT ,    ( SELECT nom_funcional FROM cenbde_elementos WHERE id_secuencial_elementos = ? ) AS nodo_consulta ,    ( SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    ( SELECT LPAD ( valor_caracteristica , 10 ) FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    UNION    SELECT LPAD ( valor_caracteristica , 10 ) FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) ) CNT_TIPO      FROM (SELECT COD_MEDIDA    FROM CENBDM_MEDIDAS    WHERE ( (FECHA_FIN_VIGENCIA IS NULL OR FECHA_FIN_VIGENCIA >= ? )   AND   (FECHA_INI_VIGENCIA IS NULL OR FECHA_INI_VIGENCIA <= ? ))) medidas,   ( SELECT * FROM cenbde_elementos    WHERE NUM_NIVEL <= ( SELECT MAX ( NUM_NIVEL ) FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CNT' )    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS ,    CENOPE_CONFIG_COUNTER_REPORT    , CENBDE_VALOR_CARAC_TIPO   WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_CONFIG_COUNTER_REPORT.ID_SECUENCIAL_CONTADOR   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO   AND CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA IN ( ? )    and CENOPE_CONFIG_COUNTER_REPORT.COD_MEDIDA = medidas.COD_MEDIDA   AND ( 0 = ? OR    ( SELECT valor_caracteristica FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO    UNION    SELECT valor_caracteristica FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ( SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_ID_CT_CNT_IMPIANTO' ) AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO ) = ? )   ORDER BY NODO_CONT , codigo";

    // get language
    sqlReport = replaceLanguage(sqlReport, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

    // Block 0 holds, in order: tipo resto, unit, start date, end date, element, a String[] of
    // values, and node. Every position except 5 must be a String.
    Vector vQueryArgument = (Vector) vArguments.elementAt(0);

    // verify variables -- first query
    if (vQueryArgument.size() != 7)
    {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    try
    {
      PatternTemplateSQL templateReport = new PatternTemplateSQL(sqlReport);

      bArrayExpected = false;
      String strTipoResto = (String) vQueryArgument.elementAt(0);
      String strUnidad = (String) vQueryArgument.elementAt(1);
      String strFechaIni = (String) vQueryArgument.elementAt(2);
      String strFechaFin = (String) vQueryArgument.elementAt(3);
      String strElemento = (String) vQueryArgument.elementAt(4);
      // bArrayExpected is true only around the cast of index 5. A ClassCastException there reports
      // code 11 ("An array value"), and a wrong type in any other position reports code 12.
      bArrayExpected = true;
      String[] aValores = (String[]) vQueryArgument.elementAt(5);
      // An empty array would leave IN ( ) with no markers, which is not valid SQL, so it is
      // rejected with code 19 before anything is prepared.
      if (aValores.length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      bArrayExpected = false;
      String strNodo = (String) vQueryArgument.elementAt(6);

      // Dates in the first block must be strings in YYYY-MM-DD form, such as "2021-03-15". They
      // are bound with setString and converted by the database, unlike the second block, which is
      // parsed in Java.
      String strFecha = "TO_DATE(?, 'YYYY-MM-DD')";
      // These twenty positions line up, in order, with the twenty placeholders of sqlReport.
      // Positions 0-2 are the three ID_TIPO_RESTO filters and 3 and 8 the target unit. Positions
      // 4-7 and 9-12 are the month and date bounds of the two measurement sums, 13 is
      // nodo_consulta, and 14-15 the validity window. Position 16 is the START WITH root, 17 the
      // IN list and 18-19 the node filter. Moving a placeholder in the SQL means renumbering here
      // and in the binds below.
      templateReport.setArgument(0, "?", 1);
      templateReport.setArgument(1, "?", 1);
      templateReport.setArgument(2, "?", 1);
      templateReport.setArgument(3, "?", 1);
      // Positions 4-5 feed TO_CHAR(..., 'YYYYMM') with '00' and '99' appended. A start of
      // 2021-03-15 and an end of 2021-05-02 therefore limit COD_PART_MES_AGR to
      // 20210300..20210599, and positions 6-7 then bound FECHA exactly.
      templateReport.setArgument(4, strFecha, 1);
      templateReport.setArgument(5, strFecha, 1);
      templateReport.setArgument(6, strFecha, 1);
      templateReport.setArgument(7, strFecha, 1);
      templateReport.setArgument(8, "?", 1);
      templateReport.setArgument(9, strFecha, 1);
      templateReport.setArgument(10, strFecha, 1);
      templateReport.setArgument(11, strFecha, 1);
      templateReport.setArgument(12, strFecha, 1);
      templateReport.setArgument(13, "?", 1);
      templateReport.setArgument(14, strFecha, 1);
      templateReport.setArgument(15, strFecha, 1);
      templateReport.setArgument(16, "?", 1);
      String[] aMarcas = new String[aValores.length];
      Arrays.fill(aMarcas, "?");
      templateReport.setArgumentArray(17, aMarcas, 1);
      templateReport.setArgument(18, "?", 1);
      templateReport.setArgument(19, "?", 1);

      try
      {
        statementReport = conndbcenope.prepareStatement(templateReport.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // no limit on the number of rows
        statementReport.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        // Rewrapped so that execute reports it as code -1, like other SQL errors.
        throw new SQLException(neaex.toString());
      }

      BigDecimal bdTipoResto = toNumber(strTipoResto);
      BigDecimal bdElemento = toNumber(strElemento);
      BigDecimal bdNodo = toNumber(strNodo);

      // The bind order must mirror the expanded template. With n values the statement has 19 + n
      // parameters. For example, 3 values give 22: positions 1-17 are bound first, the values take
      // 18-20, and bdNodo takes 21 and 22.
      int nParam = 1;
      statementReport.setBigDecimal(nParam++, bdTipoResto);
      statementReport.setBigDecimal(nParam++, bdTipoResto);
      statementReport.setBigDecimal(nParam++, bdTipoResto);
      statementReport.setString(nParam++, strUnidad);
      statementReport.setString(nParam++, strFechaIni);
      statementReport.setString(nParam++, strFechaFin);
      statementReport.setString(nParam++, strFechaIni);
      statementReport.setString(nParam++, strFechaFin);
      statementReport.setString(nParam++, strUnidad);
      statementReport.setString(nParam++, strFechaIni);
      statementReport.setString(nParam++, strFechaFin);
      statementReport.setString(nParam++, strFechaIni);
      statementReport.setString(nParam++, strFechaFin);
      statementReport.setBigDecimal(nParam++, bdElemento);
      // The validity window keeps a measure whose FECHA_FIN_VIGENCIA is on or after the start and
      // whose FECHA_INI_VIGENCIA is on or before the end, so any overlap with the period
      // qualifies.
      statementReport.setString(nParam++, strFechaIni);
      statementReport.setString(nParam++, strFechaFin);
      // The same element is bound twice: once for nodo_consulta above and once here as the START
      // WITH root of the hierarchy walk.
      statementReport.setBigDecimal(nParam++, bdElemento);
      for (int i = 0; i < aValores.length; i++)
      {
        statementReport.setString(nParam++, aValores[i]);
      }
      // Both placeholders of "0 = ? OR ... = ?" get the same node. A node of 0 disables that
      // filter; any other value keeps only rows whose counter node equals it.
      statementReport.setBigDecimal(nParam++, bdNodo);
      statementReport.setBigDecimal(nParam++, bdNodo);

    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
          (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

    // second query
    String sqlEnergias = "select distinct    ( select nom_funcional from cenbde_elementos    where cod_tipo_elemento ='CEN'    start with id_secuencial_elementos = grupos_hijos.ID_SECUENCIAL_ELEMENTOS    connect by prior cod_funcional_padre=cod_funcional ) as central ,    grupos_hijos.nom_funcional ,   (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_S MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_ENE_BRUTA    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_ENE_BRUTA    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_C MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_ENE_BRUTA    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_ENE_BRUTA    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    ) BRUTA ,   (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_S MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_ENE_SERV_AUX    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_ENE_SERV_AUX    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_C MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_ENE_SERV_AUX    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_ENE_SERV_AUX    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    ) AUX ,   (    /*CENBDM_MEDICION_S*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_S MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_CONS_NETA    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    +    /*CENBDM_MEDICION_C*/    NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A ,    CENBDT_UNIDAD CENBDT_UNIDAD_B ,    CENBDM_V_MEDIDAS MEDIDAS ,    CENBDM_MEDICION_C MEDICIONES    WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD    AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND    ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) )    AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA    AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_CONS_NETA    AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) )    AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) )    AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0)    ) POMPAGGI\t\t   from cenope_pame_med grupos ,   (SELECT COD_MEDIDA   \t\t\t\t\t\t\t FROM CENBDM_MEDIDAS   \t\t\t\t\t\t\t WHERE ( (FECHA_FIN_VIGENCIA IS NULL OR FECHA_FIN_VIGENCIA >= ? )   AND   (FECHA_INI_VIGENCIA IS NULL OR FECHA_INI_VIGENCIA <= ? ))) medidas,   \t ( select id_secuencial_elementos , ID_SECUENCIAL_INVENTARIO , nom_funcional from cenbde_elementos   \t where num_nivel<?   \t connect by prior cod_funcional=cod_funcional_padre   \t\tstart with id_secuencial_elementos=? ) grupos_hijos   where grupos_hijos.id_secuencial_elementos = grupos.id_secuencial_elementos   AND (grupos.COD_MED_ENE_SERV_AUX = medidas.COD_MEDIDA    OR grupos.COD_MED_ENE_BRUTA = medidas.COD_MEDIDA   \t OR grupos.COD_MED_CONS_NETA = medidas.COD_MEDIDA)   order by central";

    // get language
    sqlEnergias = replaceLanguage(sqlEnergias, "LAN_i18N", strLanguageUser);

    // This statement takes nBrowseMode, and so does the report statement.
    statementEnergias = conndbcenope.prepareStatement(sqlEnergias, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of rows
    statementEnergias.setMaxRows(0);
  }

  private static BigDecimal toNumber(String strValue) throws SQLException
  {
    try
    {
      // Leading and trailing blanks are ignored. Null or non-numeric text becomes an SQLException,
      // which execute reports as code -1.
      return new BigDecimal(strValue.trim());
    }
    catch (RuntimeException ex)
    {
      throw new SQLException(ex.toString());
    }
  }

  /**
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern
   */

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern would match at every index without advancing startIdx, so the input is
    // returned unchanged. Replacement runs left to right without overlap: replaceLanguage("it's",
    // "'", "''") gives "it''s".
    if (aOldPattern.equals("")) { return aInput; }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    // Open a database connection if not set previously from outside
    if (!bSetConnection)
    {
      try
      {
        // A connection held from an earlier call is reused; the pool is asked only when none is
        // held.
        if (conndbcenope == null)
        {
          // The pool name and owner label must match those passed to freeConnection.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_BILIMP_REPORT");
        }
      }
      catch (Exception excp)
      {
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

    // In case of using external connections, don't close
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_BILIMP_REPORT", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection throws, so the next openConnections asks the pool afresh.
      conndbcenope = null;
    }

    return bOk;

  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {

    try
    {
      Vector vResultSetAux = new Vector(2);

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_RAME_BILIMP_REPORT");
      vResultSetQuery.add(1, statementReport.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Verify variables -- second query
      Vector vQueryArgument = (Vector) vArguments.elementAt(1);
      // The second block (unit, start date, end date, level, root element) is checked only here,
      // after the report query has already run.
      if (vQueryArgument.size() != 5)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // In sqlEnergias, six sums (BRUTA, AUX and POMPAGGI, each from MEDICION_S and MEDICION_C)
      // take five parameters each: the unit, then start, end, start, end. Parameters 31-32 are the
      // validity window, 33 the level bound and 34 the root element.
      statementEnergias.setString(1, (String) vQueryArgument.elementAt(0));

      // Convert java string to date in SQL format
      statementEnergias.setDate(2, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(3, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(4, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(5, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      statementEnergias.setString(6, (String) vQueryArgument.elementAt(0));

      // Convert java string to date in SQL format
      statementEnergias.setDate(7, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(8, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(9, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(10, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      statementEnergias.setString(11, (String) vQueryArgument.elementAt(0));

      // Convert java string to date in SQL format
      statementEnergias.setDate(12, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(13, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(14, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(15, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      statementEnergias.setString(16, (String) vQueryArgument.elementAt(0));

      // Convert java string to date in SQL format
      statementEnergias.setDate(17, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(18, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(19, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(20, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      statementEnergias.setString(21, (String) vQueryArgument.elementAt(0));

      // Convert java string to date in SQL format
      statementEnergias.setDate(22, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(23, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(24, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(25, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      statementEnergias.setString(26, (String) vQueryArgument.elementAt(0));

      // Convert java string to date in SQL format
      statementEnergias.setDate(27, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(28, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(29, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(30, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(31, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(1)).getTime()));

      // Convert java string to date in SQL format
      statementEnergias.setDate(32, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.elementAt(2)).getTime()));

      // The value is parsed as a double and truncated toward zero, so "3.7" binds 3 and "1e3"
      // binds 1000. The level bound is strict (num_nivel < ?). Non-numeric text ends up as code
      // -2.
      statementEnergias.setLong(33, new Double((String) vQueryArgument.elementAt(3)).longValue());

      statementEnergias.setLong(34, new Double((String) vQueryArgument.elementAt(4)).longValue());

      Vector vResultSetQuery1 = new Vector(2);

      vResultSetQuery1.add(0, "CENOPE_QRY_RAME_BILIMP_ENERGIAS");
      vResultSetQuery1.add(1, statementEnergias.executeQuery());

      vResultSetAux.add(1, vResultSetQuery1);

      // vResultSet is replaced only when both queries succeed. After any failure, getResults still
      // returns the previous pair, or null before the first success.
      vResultSet = vResultSetAux;

      return true;

    }
    catch (SQLException sqlex)
    {

      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {

      throw ex;
    }
    catch (Exception ex)
    {

      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

}
