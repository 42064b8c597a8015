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

public class CENOPE_MET_DEGE_LISTADO_GESTION_AGILE
  implements IExecutorMethod
{
  private String strError = null;
  
  private String strMethodName = null;
  
  private Vector vArguments = null;
  
  private Vector vResultSet = null;
  
  private boolean bSetConnection = false;
  
  private String strLanguageUser = null;
  
  private PreparedStatement preparedStatement = null;
  
  private Pool refPool = Pool.getInstance();
  
  private Connection conndbcenope = null;
  
  
  /**
   * Metodo para incializar las variables necesarias para la ejecucion del metodo
   **/
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
  String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = escapeQuotes(strLanguage.toUpperCase());
    vArguments = vArgumentValues;
  }
  
  
  /**
   * Asigna una conexion compartida con otros metodos.
   * Si ya se habia obtenido una conexion del pool, se libera antes de asignar la nueva conexion
   *
   * @param conn
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
      {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
      }
  }
  
  
  /**
   * Indica el numero maximo de filas que una query devuelve.
   *
   * @return Vector con el numero maximo de filas de cada query
   **/
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  
  /**
   * Devuelve cada ResultSet por separado para que pueda ser utilizado directamente por aquella clase que lo solicite.
   *
   * @param strQueryName
   *
   * @throws NameNotFoundException
   **/
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_DEGE_LISTADO_GESTION_AGILE"))
      {
        return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      }
    else
      {
        throw new NameNotFoundException(13L, strQueryName);
      }
  }
  
  
  /**
   * Ejecuta cada query del metodo con el modo DEFAULT de navegacion por los ResultSets obtenidos.
   **/
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Ejecuta cada query del metodo con el modo de navegacion por los ResultSets definido por la variable nBrowseMode.
   *
   * @param nBrowseMode
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
      {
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
        throw new GcqsQuerySystemException(
        -1L,
        ex.toString());
      }
  }
  
  
  /**
   * Ejecuta cada query del metodo con el modo DEFAULT de navegacion por los ResultSets obtenidos.
   * Ademas le pasa los valores de los argumentos propocionados mediante el vector vArgumentsParam.
   *
   * @param strMethod
   * @param vArgumentsParam
   *
   * @throws GcqsQuerySystemException
   **/
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Ejecuta cada query del metodo con el modo de navegacion por los ResultSets indicado por nBrowseMode.
   * Ademas le pasa los valores de los argumentos propocionados mediante el vector vArgumentsParam.
   *
   * @param strMethod
   * @param vArgumentsParam
   * @param nBrowseMode
   *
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
    catch (GcqsQuerySystemException ex)
      {
        throw ex;
      }
    catch (SQLException ex)
      {
        throw new GcqsQuerySystemException(
        -1L,
        ex.toString());
      }
  }
  
  
  /**
   * Devuelve el vector con los resultados de este metodo. Incluye las querys.
   *
   **/
  public Vector getResults()
  {
    return vResultSet;
  }
  
  
  /**
   * Cierra todos los PreparedStatement que estan abiertos porque no se va a utilizar el ResultSet que proporcionan.
   * Al cerrar el preparedStatement automaticamente se cierra el ResultSet.
   *
   * @throws SQLException
   **/
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
      {
        if (preparedStatement != null)
        preparedStatement.close();
      }
    catch (SQLException sqlex)
      {
        strError +=
         ("Msg=" + sqlex.getMessage() +
          ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() + "\r\n"
                        );
        bError = true;
      }
    preparedStatement = null;
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ((bError == false) && (bConnOk == true))
        return;
      else
        throw new SQLException(strError);
  }
  
  
  /**
   * Operaciones previas a la ejecucion. Conversion de los argumentos a un formato adecuado y apertura de la conexion.
   *
   * @param nBrowseMode
   *
   * @throws GcqsQuerySystemException
   **/
  private void prepare(int nBrowseMode)
  throws SQLException
  , GcqsQuerySystemException
  {
    if (vArguments.size() != 1)
      {
        throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
      }
    if (!openConnections())
      {
        throw new SQLException(strError);
      }
    String sQuery = ("SELECT DISTINCT \t    CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU AS ID_INDISP,    (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? \t\t\t \t\t\t    AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO)) \t\t\t \t\t\t    AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) AS COD_ELEM, \t    CENOPE_DEGE_DESCARGOS.FEC_HOR_INI_TS AS FEC_HOR_INI, \t \t\t    CENOPE_DEGE_DESCARGOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN, \t\t\t    CENOPE_DEGE_DESCARGOS.NUM_MIN_REP_EMERG AS T_R, \t \t\t    CENOPE_DEGE_DESCARGOS.COD_NODO_ASOCIADO AS COD_GRUPO, \t \t \t\t    CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU AS GRUPO_INDISP, \t \t\t    (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DESCARGOS.COD_NODO_ASOCIADO) \t \t\t) AS COD_FUNCIONAL_GRUPO, \t \t\t    DECODE((select sum(POT_DISPONIBLE) from CENOPE_DEGE_TRAMOS where CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE), 0, null, (select max(POT_DISPONIBLE) from CENOPE_DEGE_TRAMOS where   \t\tCENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE))as PMAX,    DECODE((select sum(POT_DISPONIBLE) from CENOPE_DEGE_TRAMOS where CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE), 0, null, (select min(POT_DISPONIBLE) from CENOPE_DEGE_TRAMOS where CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE AND   \t\t\t\t\t\t\t\t\t\tCENOPE_DEGE_TRAMOS.POT_DISPONIBLE <> 0))as PMIN,    CENOPE_DEGE_FUNCION_GRUPODESC.COD_MODO_FUNCIONAM AS FUNCION, \t\t    CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA,    CENBDT_TRASLATE_VIEWID('O9I','DES',CENOPE_DEGE_DESCARGOS.COD_CLASE_TRAB,'LAN_i18N') AS DES_CLASE_TRAB ,   CENBDT_TRASLATE_VIEWID('O9J','DES',CENOPE_DEGE_DESCARGOS.COD_TIPO_TRAB,'LAN_i18N') AS DES_TIPO_TRAB,    CENOPE_DEGE_DESCARGOS.COD_CLASE_TRAB,    CENOPE_DEGE_DESCARGOS.COD_TIPO_TRAB,    CENOPE_DEGE_DESCARGOS.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_ALT,    CENOPE_DEGE_DESCARGOS.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_ALT,    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO) AS DES_EST_DEGE ,    DECODE((select sum(POT_DISPONIBLE) from CENOPE_DEGE_TRAMOS where CENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE), 0,   \t\t (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA   \t\t\t\tWHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = (   \t\t\t\tSELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')   \t\t\t\tAND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS   \t\t\t\tWHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO))), null ) AS CODICE_GAUDI ,    CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE,    CENOPE_DEGE_DETALLE.COD_TIPO_INDISP,   CENBDT_TRASLATE_VIEWID ('OB5', 'DES', CENOPE_DEGE_DETALLE.COD_TIPO_INDISP, 'LAN_i18N') AS DES_TIPO_INDISP,   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DEGE_COD_TITULAR') AS COD_TITULAR,    CENOPE_DEGE_DETALLE.COD_STATUS_INDISP,    (SELECT DESCRIPCION FROM CENBDT_V_OPE_STATUS_AGILE WHERE CODIGO = CENOPE_DEGE_DETALLE.COD_STATUS_INDISP ) AS DES_STATUS_INDISP,    CENOPE_DEGE_DETALLE.OPTIMIST_LOCK,    CENOPE_DEGE_DETALLE.NOTA_TITULAR,    (select max(EXP) from CENOPE_DEGE_TRAMOS where\tCENOPE_DEGE_TRAMOS.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE) as EXP   FROM \t \t    CENOPE_DEGE_DESCARGOS,    CENOPE_DEGE_DETALLE, \t    CENOPE_DEGE_REL_EST_DESC,    CENOPE_DEGE_FUNCION_GRUPODESC, \t \t    (SELECT CAM.ID_DEGE_DESCARGO,   \t\t CAM.FEC_HOR_INI_TS AS FECHA_BUSQUEDA_INI,   \t\t CAM.FEC_HOR_FIN_TS AS FECHA_BUSQUEDA_FIN \t\t   \t\t FROM cenope_dege_cambios_desc CAM,\t \t \t\t\t   \t\t\t\t(SELECT MAX(DES.FEC_HOR_ACT) AS FEC_HOR_ACT,   \t\t\t\t\t\tDES.ID_DEGE_DESCARGO   \t\t\t\t\t\tFROM CENOPE_DEGE_REL_EST_DESC DES, \t \t \t\t \t \t \t   \t\t\t\t\t\t(select ID_DEGE_DESCARGO, MAX(FEC_HOR_ACT) AS FEC_HOR_ACT   \t\t\t\t\t\t\tfrom cenope_dege_rel_est_desc   \t\t\t\t\t\t\t\twhere (id_dege_estado=? or id_dege_estado=? ) \t \t \t\t\t\t\t\t   \t\t\t\t\t\t\t\t\tgroup by ID_DEGE_DESCARGO) TABLA_FEC_ESTAD \t \t\t\t\t   \t\t\t\t\t\t\tWHERE DES.ID_DEGE_ESTADO = ? AND DES.ID_DEGE_DESCARGO = TABLA_FEC_ESTAD.ID_DEGE_DESCARGO   \t\t\t\t\t\t\tAND DES.FEC_HOR_ACT <= TABLA_FEC_ESTAD.FEC_HOR_ACT GROUP BY DES.ID_DEGE_DESCARGO) TABLA_FEC_INI \t\t   \t\t WHERE CAM.ID_DEGE_DESCARGO = TABLA_FEC_INI.ID_DEGE_DESCARGO AND   \t\t\t\tCAM.FEC_HOR_ACT = TABLA_FEC_INI.FEC_HOR_ACT \t) AUX_FECHA_BUSQUEDA, \t    (SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_TIPO_ELEMENTO , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 UNION \t\t\tSELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 \t\t\tUNION ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ? \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND NUM_NIVEL = 0 \t\t\tMINUS SELECT ID_SECUENCIAL_ELEMENTOS \t\t\tFROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) ) \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < 10 \t \t) AUX_ELEMENTOS, \t    CENBDE_VALOR_CARAC_TIPO   WHERE \t \t    CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO = CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO    AND (CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = ? OR CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = ? )    AND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_DETALLE.ID_DEGE_DESCARGO    AND CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = CENOPE_DEGE_FUNCION_GRUPODESC.ID_DEGE_DESCARGO    AND (SELECT OPR FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = CENOPE_DEGE_DESCARGOS.ID_CAUSA ) = 1    AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO IN AUX_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AND (    AUX_FECHA_BUSQUEDA.FECHA_BUSQUEDA_FIN >= ? AND AUX_FECHA_BUSQUEDA.FECHA_BUSQUEDA_INI <= ? )    AND AUX_FECHA_BUSQUEDA.ID_DEGE_DESCARGO=CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO    AND ( ? = 0 OR ( CENOPE_DEGE_DESCARGOS.ID_CAUSA IN ( ? ) ))    AND ( ? = 0 OR ( SELECT COUNT ( * ) FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO=CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO AND COD_MODO_FUNCIONAM=? ) > 0)    AND ( ? = 0 OR (CENOPE_DEGE_DETALLE .COD_NODO_ASOCIADO IN (? ) OR CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO IN (? )))    AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO (+)= AUX_ELEMENTOS.ID_SECUENCIAL_INVENTARIO    AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO (+) = ?    AND (CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA = ? OR ? = 0)    AND (? = 0 OR (CENOPE_DEGE_DESCARGOS.STATUS_GIS IN (? )))    AND (SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA, CENBDE_VALOR_CARAC_TIPO WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ? AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO)) AND CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA) IS NOT NULL    AND (? = 0 OR (CENOPE_DEGE_DETALLE.COD_TIPO_INDISP IN (? )))    AND (CENOPE_DEGE_DESCARGOS.comunicata_terna IS NULL or CENOPE_DEGE_DESCARGOS.comunicata_terna =0)    AND (? = 0 OR (CENOPE_DEGE_DESCARGOS.ID_DEGE_ESTADO IN (? )))");
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    Vector vQueryArgument = (Vector) vArguments.get(0);
    if (vQueryArgument.size() != 24)
      {
        throw new GcqsQuerySystemException(1L,
        "Invalid number of arguments");
      }
    boolean bArrayExpected = false;
    try
      {
        PatternTemplateSQL patternTemplate = new PatternTemplateSQL(sQuery);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        0,
        (String) vQueryArgument.get(0),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        1,
        (String) vQueryArgument.get(3),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        2,
        (String) vQueryArgument.get(4),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        3,
        (String) vQueryArgument.get(1),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        4,
        (String) vQueryArgument.get(2),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        5,
        (String) vQueryArgument.get(2),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        6,
        (String) vQueryArgument.get(2),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        7,
        (String) vQueryArgument.get(2),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        8,
        (String) vQueryArgument.get(2),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        9,
        (String) vQueryArgument.get(3),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        10,
        (String) vQueryArgument.get(4),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        11,
        "TO_DATE('" +
        escapeQuotes((String) vQueryArgument.get(5)) +
        "', 'YYYY-MM-DD HH24:MI:SS." +
        "\u003F\u003F\u003F" +
        "')",
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        12,
        "TO_DATE('" +
        escapeQuotes((String) vQueryArgument.get(6)) +
        "', 'YYYY-MM-DD HH24:MI:SS." +
        "\u003F\u003F\u003F" +
        "')",
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        13,
        (String) vQueryArgument.get(7),
        1);
        bArrayExpected = true;
        // ? (Array Unbounded) dynamic
        if (((String[]) vQueryArgument.get(8)).length == 0)
          {
            throw new GcqsQuerySystemException(19L,
            "Empty arrays not allowed");
          }
        patternTemplate.setArgumentArray(
        14,
        (String[]) vQueryArgument.get(8),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        15,
        (String) vQueryArgument.get(9),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        16,
        (String) vQueryArgument.get(10),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        17,
        (String) vQueryArgument.get(11),
        1);
        bArrayExpected = true;
        // ? (Array Unbounded) dynamic
        if (((String[]) vQueryArgument.get(12)).length == 0)
          {
            throw new GcqsQuerySystemException(19L,
            "Empty arrays not allowed");
          }
        patternTemplate.setArgumentArray(
        18,
        (String[]) vQueryArgument.get(12),
        0);
        bArrayExpected = true;
        // ? (Array Unbounded) dynamic
        if (((String[]) vQueryArgument.get(13)).length == 0)
          {
            throw new GcqsQuerySystemException(19L,
            "Empty arrays not allowed");
          }
        patternTemplate.setArgumentArray(
        19,
        (String[]) vQueryArgument.get(13),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        20,
        (String) vQueryArgument.get(14),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        21,
        (String) vQueryArgument.get(15),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        22,
        (String) vQueryArgument.get(16),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        23,
        (String) vQueryArgument.get(17),
        1);
        bArrayExpected = true;
        // ? (Array Unbounded) dynamic
        if (((String[]) vQueryArgument.get(18)).length == 0)
          {
            throw new GcqsQuerySystemException(19L,
            "Empty arrays not allowed");
          }
        patternTemplate.setArgumentArray(
        24,
        (String[]) vQueryArgument.get(18),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        25,
        (String) vQueryArgument.get(19),
        1);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        26,
        (String) vQueryArgument.get(20),
        1);
        bArrayExpected = true;
        // ? (Array Unbounded) dynamic
        if (((String[]) vQueryArgument.get(21)).length == 0)
          {
            throw new GcqsQuerySystemException(19L,
            "Empty arrays not allowed");
          }
        patternTemplate.setArgumentArray(
        27,
        (String[]) vQueryArgument.get(21),
        0);
        bArrayExpected = false;
        // ? (Primitive Type)
        patternTemplate.setArgument(
        28,
        (String) vQueryArgument.get(22),
        1);
        bArrayExpected = true;
        // ? (Array Unbounded) dynamic
        if (((String[]) vQueryArgument.get(23)).length == 0)
          {
            throw new GcqsQuerySystemException(19L,
            "Empty arrays not allowed");
          }
        patternTemplate.setArgumentArray(
        29,
        (String[]) vQueryArgument.get(23),
        1);
        try
          {
            preparedStatement = conndbcenope.prepareStatement(
            patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setMaxRows(0);
          }
        catch (NotEnoughArgumentsException neaex)
          {
            throw new SQLException(neaex.toString());
          }
      }
    catch (ClassCastException ex)
      {
        throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
        ((bArrayExpected) ? ("An array value") : ("A primitive value"))
        + " was expected");
      }
  }
  
  
  /**
   * Duplica las comillas simples para poder incluir el valor dentro de un literal SQL.
   **/
  private static String escapeQuotes(String value)
  {
    if (value == null)
      {
        return null;
      }
    return value.replace("'", "''");
  }
  
  
  /**
   * Sustituye el pattern <code>aOldPattern</code> de <code>aInput</code> por
   * <code>aNewPattern</code>.
   *
   * @param aInput the original <code>String</code> to search against.
   *
   * @param aOldPattern the <code>String</code> that should be replaced by
   * <code>aNewPattern</code>.
   *
   * @param aNewPattern the <code>String</code> that will replace
   * <code>aOldPattern</code>.
   *
   * @return A new <code>String</code> object.
   */
  public static String replaceLanguage(String aInput,
  String aOldPattern,
  String aNewPattern)
  {
    if (aOldPattern.equals(""))
      {
        return aInput;
      }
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
  
  
  /**
   * Obtiene la connection del pool si no se ha asignado una conexion externa. Si hay algun problema guarda
   * el mensaje de error en strError.
   *
   * @return <code>true</code> si se ha obtenido correctamente la connection.<br>
   *         <code>false</code> si se ha producido algun problema.
   **/
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection == false)
      {
        try
          {
            if (conndbcenope == null)
              {
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LISTADO_GESTION_AGILE");
              }
          }
        catch (Exception excp)
          {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }
      }
    return bOk;
  }
  
  
  /**
   * Libera la connection al pool y pone a null su referencia, salvo que se haya asignado una conexion externa.
   * Si hay algun error devuelve false y asigna el mensaje de error a la variable strError.
   * Si todo se ha ejecutado correctamente, devuelve true.
   *
   * @return <code>true</code> si se ha realizado con exito el cierre y liberacion de la connection.<br>
   *         <code>false</code> si se ha producido algun error.
   **/
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (bSetConnection == false)
      {
        try
          {
            if (conndbcenope != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LISTADO_GESTION_AGILE", conndbcenope);
          }
        catch (Exception excp)
          {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }
        conndbcenope = null;
      }
    return bOk;
  }
  
  
  /**
   * Ejecuta cada query del metodo de la manera prevista.
   *
   * @return <code>true</code> si la ejecución ha sido satisfactoria.
   *
   * @throws GcqsQuerySystemException
   **/
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
      {
        Vector vResultSetAux = new Vector(1);
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTADO_GESTION_AGILE");
        vResultSetQuery.add(1, preparedStatement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        vResultSet = vResultSetAux;
        return true;
      }
    catch (SQLException sqlex)
      {
        throw new GcqsQuerySystemException(
        -1L,
        sqlex.toString());
      }
    catch (Exception ex)
      {
        throw new GcqsQuerySystemException(
        -2L,
        ex.toString());
      }
  }
}
