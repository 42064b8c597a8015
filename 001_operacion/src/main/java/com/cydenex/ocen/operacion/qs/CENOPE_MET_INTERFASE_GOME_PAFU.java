package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Estrategia de consultas para conectarse con la base de datos.
 */
public class CENOPE_MET_INTERFASE_GOME_PAFU implements IExecutorMethod {
    /**
     * Reset at the start of each open, close or closeStatements. It carries the text used for the
     * SQLException thrown afterwards.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * When true, the connection came from setConnection and is never taken from or returned to the
     * pool by this class.
     */
    private boolean bSetConnection = false;
    private java.sql.PreparedStatement psTermicas = null;
    private java.sql.PreparedStatement psCiclos = null;
    /**
     * The pool instance is taken once, when the object is created.
     */
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;
    
    
    /**
     * Recibe los datos necesarios para realizar una consulta a la base de datos.
     * @param strMethod Nombre de la búsqueda.
     * @param vArgumentValues Parámetros de la consulta.
     * @param lUserId Identificador del usuario.
     * @param strUserName Nombre del usuario.
     * @param lProfileId Identificador del perfil del usuario.
     * @param strLanguage Idioma.
     * @param strCountry País.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

      // Only the method name and the argument blocks are kept. The user, profile and locale values
      // are ignored. This must run before execute() or execute(int), since prepare reads
      // vArguments.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
    }


    /**
     * Fija una conexión externa a la base de datos, liberando antes la conexión propia si la hubiera.
     * @param conn Conexión a la base de datos.
     */
    public void setConnection(java.sql.Connection conn) {

      if (conn != null) {
        // This must run before bSetConnection is set to true. Otherwise a pooled connection
        // already held would never be returned to the pool.
        closeConnections();
        conndbcenope = conn;
        // From here on, openConnections and closeConnections leave the connection untouched, so
        // the caller owns it and must close it. Nothing in this class sets the flag back to false.
        // A null argument changes nothing.
        bSetConnection = true;
      }
    }

    /**
     * Devuelve el número máximo de registros que tienen que ser devueltos por cada consulta. 
     * Si el valor es cero significa que no se fija un máximo de resultados.
     * @return Número máximo de resultados que tienen que ser devueltos por consulta.
     */
    public Vector getMaxNumberOfRecords() {

       // One entry per query, in the same order as the results. Index 0 is the thermal query and
       // index 1 the cycle query. 0 means no limit.
       Vector vMaxNumberOfRecords = new Vector(2);
       vMaxNumberOfRecords.add(0, new Integer(0));
       vMaxNumberOfRecords.add(1, new Integer(0));
       return vMaxNumberOfRecords;
    }

    /**
     * Devuelve el ResultSet obtenido por el gestor de cola de consultas.
     * @param strQueryName Nombre de la consulta.
     * @return ResultSet obtenido por el gestor de cola de consultas.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
        throws isf.domain.gcqs.NameNotFoundException {

       // Index 0 holds the thermal results and index 1 the cycle results, matching the order built
       // in executeQuerys. Before a successful execute, vResultSet is null and this throws
       // NullPointerException. A null name does too.
       if (strQueryName.equals("CENOPE_QRY_INTERFASE_GOME_PAFU_TERMICAS"))
          return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
       if (strQueryName.equals("CENOPE_QRY_INTERFASE_GOME_PAFU_CICLOS"))
          return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
       // Any other name is rejected with code 13.
       throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }

    /**
    * Ejecutar la consulta a la base de datos sin especificar el modo de navegación del ResultSet/Cursor; se usa el modo de solo-adelante.
    * @return Ejecución de la consulta a la base de datos.
    */
    public boolean execute()
        throws GcqsQuerySystemException {

      // Forward-only is the default navigation mode. The ResultSets are always read-only.
      return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

   /**
    * Ejecuta la consulta a la base de datos especificando el modo de navegación del ResultSet/Cursor. Los ResultSet se abren de solo-lectura.
    * @param nBrowseMode Modo de navegación.
    * @return Ejecución de la consulta a la base de datos.
    */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException {
            
   
      try {
      
         closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
         
         // Rethrown as is, so that error codes 1 and 6 keep their value.
         throw ex;
      }
      catch (SQLException ex) {
      
         // SQL errors from prepare are reported with code -1. Query-system errors pass through
         // unchanged.
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

    /**
     * @param strMethod Nombre de la búsqueda.
     * @param vArgumentsParam Argumentos de las consultas.
     * @return Ejecución de la consulta a la base de datos.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException {
            
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * @param strMethod Nombre de la búsqueda.
     * @param vArgumentsParam Argumentos de las consultas.
     * @param nBrowseMode Modo de navegación.
     * @return Ejecución de la consulta a la base de datos.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
      try {
      // Closing the statements first also closes the ResultSets they produced, so results from the
      // previous call become unusable. If the connection is pooled, it is returned to the pool and
      // set to null, and prepare then takes a fresh one. With an external connection, the same
      // connection is kept.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
    /**
     * Devuelve el resultado de todos los ResultSet. La estructura es:
     * Vector[QUERY_ID](Vector[ST_QUERYNAME](String), Vector[RS_QUERYRESULT](java.sql.ResultSet))
         QUERY_ID -> el índice de la query en la lista de consultas Vector[Vector[String, java.sql.ResultSet]]
         ST_QUERYNAME -> nombre de la consulta
         RS_QUERYRESULT -> ese ResultSet de esa consulta, de cada uno
     * @return Resultado de todos los ResultSet.

     */
    public Vector getResults()
    {
      // Returns null until an execute has succeeded.
      return vResultSet;
    }

    /**
     * Cierra todos los adaptadores si están abiertos y libera la conexión.
     * @throws SQLException Excepción.
     */
    public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError = false;

    // Each statement is closed in its own try, so a failure on the first still lets the second
    // close. Both fields are nulled either way.
    try {
      if (psTermicas != null) {
        psTermicas.close();
      }
    }
    catch (SQLException sqlex) {

      // Each failure adds one line of the form "Msg=..., Error code=..., State=..." ending in
      // CRLF.
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTermicas = null;

    try {
      if (psCiclos != null) {
        psCiclos.close();
      }
    }
    catch (SQLException sqlex) {

      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psCiclos = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

    /**
     * Valida si los parámetros son correctos, abre la conexión a la base de datos y crea la sentencia para ejecutar la consulta.
     * @param nBrowseMode Modo de navegación.
     * @throws SQLException Excepción.
     * @throws GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException {
            
    // There must be exactly one argument block per query, two in all, in the same order as the
    // queries. Otherwise this fails with code 6. A null vArguments, for example when init was
    // never called, raises NullPointerException.
    if (vArguments.size() != 2) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    else if (!openConnections()) {
      // strError holds the message of the pool failure recorded by openConnections.
      throw new SQLException(strError);
    }
    
    // Query de las térmicas
    psTermicas = conndbcenope.prepareStatement("SELECT IDS.ID_GRUPO,  "  + 
		"\t   IDS.CODIGO_GRUPO,  " + 
		"\t   nvl(PAFU_CONST_COSTES.NUM_ORDEN, '0') as TRAMOS,  " + 
		"\t   nvl(PAFU_CONST_COSTES.NUM_MOLINOS, '0') as MOLINOS,  " + 
		"\t   '0' as ACTIVO,  " + 
		"\t   nvl(PAFU_CONST_COSTES.NUM_POT_DESDE, '0') as DESDE,  " + 
		"\t   nvl(PAFU_CONST_COSTES.NUM_POT_HASTA, '0') as HASTA,  " + 
		"\t   PAFU_CONST_COSTES.NUM_A1 as A1,  " + 
		"\t   PAFU_CONST_COSTES.NUM_A2 as A2,    " + 
		"\t   PAFU_CONST_COSTES.NUM_A3 as A3,  " + 
		"\t   '0' as A4,  " + 
		"\t   PAFU_CONST_COSTES.NUM_S as S1,     " + 
		"\t   null as S2,  " + 
		"\t   PAFU_CONST_COSTES.NUM_N1 as N1,  " + 
		"\t   PAFU_CONST_COSTES.NUM_N2 as N2,     " + 
		"\t   PAFU_CONST_COSTES.NUM_N3 as N3,     " + 
		"    null as N4,  " + 
		"\t   PAFU_CONST_COSTES.NUM_F as F,  " + 
		"\t   '0' as G,  " + 
		"\t   null as OMF,  " + 
		"\t   null as OMV,  " + 
		"\t   null as OMA,  " + 
		"\t   PAFU_CONSUMOS.NUM_CG_CFRIA_TCAL as CGOC,  " + 
		"\t   PAFU_CONSUMOS.NUM_CF_CFRIA_TCAL as CFOC,  " + 
		"\t   '0' as CGAC,  " + 
		"\t   null as CCAC,  " + 
		"\t   PAFU_CONSUMOS.NUM_CG_CCAL_TCAL as CGOC_MEI,  " + 
		"\t   PAFU_CONSUMOS.NUM_CF_CCAL_TCAL as CFOC_MEI,  " + 
		"\t   PAFU_CONSUMOS.NUM_CG_CEMB_TCAL as CGOC_NAR,  " + 
		"\t   PAFU_CONSUMOS.NUM_CF_CEMB_TCAL as CFOC_NAR,  " + 
		"\t   PAFU_CONSUMOS.NUM_CG_CFRIA_TTEMP as CGOT,  " + 
		"\t   PAFU_CONSUMOS.NUM_CF_CFRIA_TTEMP as CFOT,     " + 
		"\t   '0' as CGAT,  " + 
		"\t   null as CCAT,  " + 
		"\t   PAFU_CONSUMOS.NUM_CG_CFRIA_TFRIA as CGOF,  " + 
		"\t   PAFU_CONSUMOS.NUM_CF_CFRIA_TFRIA as CFOF,    " + 
		"\t   '0' as CGAF,  " + 
		"\t   null as CCAF,   " + 
		"\t   PAFU_CONSUMOS.NUM_CE_CFRIA_TFRIA as SA,  " + 
		"\t   null as EA,  " + 
		"\t   '0' as CMNH,  " + 
		"\t   POT_NETA.COD_MEDIDA as COD_POT_NETA,  " + 
		"\t   POT_NETA.DES_MEDIDA_OPE as DES_MEDIDA  " + 
		"FROM CENOPE_PAFU_CONSUMOS PAFU_CONSUMOS,  " + 
		"\t CENOPE_PAFU_COSTES PAFU_COSTES,  " + 
		"\t CENOPE_PAFU_CONST_COSTES PAFU_CONST_COSTES,  " + 
		"\t (SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   " + 
		"\t   CARACTERISTICA.VALOR_CARACTERISTICA AS CODIGO_GRUPO \t\t   " + 
		"\t   FROM CENBDT_REF_COD_PARAM REF_COD_PARAM ,   " + 
		"\t\t CENBDE_VALOR_CARAC_TIPO CARACTERISTICA,\t\t   " + 
		"\t \t CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA,   " + 
		"\t\t CENBDE_V_ELEMENTOS,  " + 
		"\t\t (SELECT B.ID_SECUENCIAL_ELEMENTOS  " + 
		"\t\t\tFROM CENBDE_VALOR_CARAC_TIPO A,  " + 
		"\t\t\t     CENBDE_V_ELEMENTOS B  " + 
		"\t\t\tWHERE (ID_TIPO_RESTO = (SELECT CODIGO FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 109))  " + 
		"\t\t\tAND VALOR_CARACTERISTICA IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ('OPE_TCA', 'OPE_TGA', 'OPE_TFU'))  " + 
		"\t\t\tAND A.ID_SECUENCIAL_INVENTARIO = B.ID_SECUENCIAL_INVENTARIO) GRUPOS  " + 
		"\t\tWHERE   " + 
		"\t\tREF_COD_PARAM.COD_CLAVE = 112   " + 
		"\t\tAND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO   " + 
		"\t\tAND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA   " + 
		"\t\tAND CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CARACTERISTICA.ID_SECUENCIAL_INVENTARIO  " + 
		"\t\tAND GRUPOS.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) IDS,  " + 
		"\t\t(select CENBDM_V_MEDIDAS.COD_MEDIDA AS COD_MEDIDA ,  " + 
		"\t\tCENBDM_V_MEDIDAS.COD_UBICACION AS ID_GRUPO,   " + 
		"\t\tCENOPE_PADI_CONFIG_MEDIDAS.DES_MEDIDA_OPE AS DES_MEDIDA_OPE ,   " + 
		"\t\tCENBDM_V_MEDIDAS.COD_UNIDAD AS COD_UNIDAD ,   " + 
		"\t\tCENBDM_V_MEDIDAS.COD_MAGNITUD AS COD_MAGNITUD   " + 
		"\t\tfrom   " + 
		"\t\tCENOPE_PADI_CONFIG_MEDIDAS,  " + 
		"\t\tCENBDT_REF_COD_PARAM,  " + 
		"\t\tCENBDM_V_MEDIDAS  " + 
		"\t\twhere  " + 
		"\t\tCENOPE_PADI_CONFIG_MEDIDAS.COD_PARAM = CENBDT_REF_COD_PARAM.COD_CLAVE and  " + 
		"\t\tCENOPE_PADI_CONFIG_MEDIDAS.DES_MEDIDA_OPE = 'POT_BRUTA' and  " + 
		"\t\tCENOPE_PADI_CONFIG_MEDIDAS.COD_UTILIZACION = 'CURV_CAR' AND  " + 
		"\t\tCENBDM_V_MEDIDAS.COD_PARAM = CENBDT_REF_COD_PARAM.CODIGO AND  " + 
		"\t\tCENBDM_V_MEDIDAS.COD_PERIODO = 215) POT_NETA  " + 
		"WHERE  PAFU_COSTES.ID_PAFU_COSTES = PAFU_CONST_COSTES.ID_PAFU_COSTES (+)  " + 
		"AND IDS.ID_GRUPO = PAFU_COSTES.COD_GRUPO (+)  " + 
		"AND PAFU_COSTES.FEC_HOR_APLICACION_TS is NULL  " + 
		"AND PAFU_CONSUMOS.COD_GRUPO (+) = IDS.ID_GRUPO  " + 
		"AND PAFU_CONSUMOS.FEC_HOR_APLICACION_TS is null  " + 
		"AND POT_NETA.ID_GRUPO (+) = ids.id_grupo   " + 
		"ORDER BY IDS.CODIGO_GRUPO, PAFU_CONST_COSTES.NUM_ORDEN ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    
    // A limit of 0 means no row limit. Both queries return the same 43 column aliases in the same
    // order, with literals filling the columns that have no source. Groups without cost or
    // consumption rows still appear, because of the outer joins and the nvl defaults. Ordering by
    // group code and then NUM_ORDEN keeps each group's rows together.
    psTermicas.setMaxRows(0);
    
    // Query de los ciclos
    psCiclos = conndbcenope.prepareStatement("SELECT IDS.ID_GRUPO,  " + 
    "\t   IDS.CODIGO_GRUPO,  " + 
    "\t   '1' as TRAMOS,  " + 
    "\t   '1' as MOLINOS,  " + 
    "\t   '1' as ACTIVO,  " + 
    "\t   '0' as DESDE,  " + 
    "\t   '0' as HASTA,  " + 
    "\t   FACTOR_B1.VALOR_CARACTERISTICA as A1,  " + 
    "\t   FACTOR_C1.VALOR_CARACTERISTICA as A2,    " + 
    "\t FACTOR_D1.VALOR_CARACTERISTICA as A3,  " + 
    "\t   FACTOR_E1.VALOR_CARACTERISTICA as A4,  " + 
    "\t   null as S1,     " + 
    "\t   null as S2,  " + 
    "\t   '0' as N1,  " + 
    "\t   '0' as N2,     " + 
    "\t   '0' as N3,     " + 
    "    '0' as N4,  " + 
    "\t   '0' as F,  " + 
    "\t   null as G,  " + 
    "\t   null as OMF,  " + 
    "\t   null as OMV,  " + 
    "\t   null as OMA,  " + 
    "\t   '0' as CGOC,  " + 
    "\t   null as CFOC,  " + 
    "\t   '0' as CGAC,  " + 
    "\t   null as CCAC,  " + 
    "\t   null as CGOC_MEI,  " + 
    "\t   null as CFOC_MEI,  " + 
    "\t   null as CGOC_NAR,  " + 
    "\t   null as CFOC_NAR,\t     " + 
    "\t   '0' as CGOT,  " + 
    "\t   null as CFOT,     " + 
    "\t   '0' as CGAT,  " + 
    "\t   null as CCAT,  " + 
    "\t   '0' as CGOF,  " + 
    "\t   null as CFOF,    " + 
    "\t   '0' as CGAF,  " + 
    "\t   null as CCAF,   " + 
    "\t   null as SA,  " + 
    "\t   null as EA,  " + 
    "\t   SEHO_MEDIDAS.COD_ENERGIA_POSIBLE as CMNH,    " + 
    "\t   '0' as COD_POT_NETA,  " + 
    "\t   null as DES_MEDIDA\t     " + 
    "FROM  " + 
    "\t   (SELECT ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, TIPO_RESTO.NOM_CARACTERISTICA, VALOR_CARAC.VALOR_CARACTERISTICA   " + 
    "\t    FROM CENBDE_TIPO_RESTO TIPO_RESTO, CENBDE_VALOR_CARAC_TIPO VALOR_CARAC, CENBDE_CARACTERISTICAS CARACTERISTICAS,  " + 
    "\t\tCENBDE_ELEMENTOS ELEMENTOS  " + 
    "\t\tWHERE  " + 
    "\t\tTIPO_RESTO.COD_CARACTERISTICA = CARACTERISTICAS.COD_CARACTERISTICA  " + 
    "\t\tAND  " + 
    "\t\tCARACTERISTICAS.NOM_CARACTERISTICA = 'FACTOR_B1'  " + 
    "\t\tAND  " + 
    "\t\tTIPO_RESTO.ID_TIPO_RESTO =  VALOR_CARAC.ID_TIPO_RESTO  " + 
    "\t\tAND  " + 
    "\t\tELEMENTOS.ID_SECUENCIAL_INVENTARIO = VALOR_CARAC.ID_SECUENCIAL_INVENTARIO) FACTOR_B1,  " + 
    "\t\t(SELECT ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, TIPO_RESTO.NOM_CARACTERISTICA, VALOR_CARAC.VALOR_CARACTERISTICA from  " + 
    "\t\tCENBDE_TIPO_RESTO TIPO_RESTO,  " + 
    "\t\tCENBDE_VALOR_CARAC_TIPO VALOR_CARAC,  " + 
    "\t\tCENBDE_CARACTERISTICAS CARACTERISTICAS,  " + 
    "\t\tCENBDE_ELEMENTOS ELEMENTOS  " + 
    "\t\tWHERE  " + 
    "\t\tTIPO_RESTO.COD_CARACTERISTICA = CARACTERISTICAS.COD_CARACTERISTICA  " + 
    "\t\tAND  " + 
    "\t\tCARACTERISTICAS.NOM_CARACTERISTICA = 'FACTOR_C1'  " + 
    "\t\tAND  " + 
    "\t\tTIPO_RESTO.ID_TIPO_RESTO =  VALOR_CARAC.ID_TIPO_RESTO  " + 
    "\t\tAND  " + 
    "\t\tELEMENTOS.ID_SECUENCIAL_INVENTARIO = VALOR_CARAC.ID_SECUENCIAL_INVENTARIO) FACTOR_C1,  " + 
    "\t\t(SELECT ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, TIPO_RESTO.NOM_CARACTERISTICA, VALOR_CARAC.VALOR_CARACTERISTICA   " + 
    "\t    FROM CENBDE_TIPO_RESTO TIPO_RESTO, CENBDE_VALOR_CARAC_TIPO VALOR_CARAC, CENBDE_CARACTERISTICAS CARACTERISTICAS,  " + 
    "\t\tCENBDE_ELEMENTOS ELEMENTOS  " + 
    "\t\tWHERE  " + 
    "\t\tTIPO_RESTO.COD_CARACTERISTICA = CARACTERISTICAS.COD_CARACTERISTICA  " + 
    "\t\tAND  " + 
    "\t\tCARACTERISTICAS.NOM_CARACTERISTICA = 'FACTOR_D1'  " + 
    "\t\tAND  " + 
    "\t\tTIPO_RESTO.ID_TIPO_RESTO =  VALOR_CARAC.ID_TIPO_RESTO  " + 
    "\t\tAND  " + 
    "\t\tELEMENTOS.ID_SECUENCIAL_INVENTARIO = VALOR_CARAC.ID_SECUENCIAL_INVENTARIO) FACTOR_D1,\t  " + 
    "\t\t(SELECT ELEMENTOS.ID_SECUENCIAL_ELEMENTOS, TIPO_RESTO.NOM_CARACTERISTICA, VALOR_CARAC.VALOR_CARACTERISTICA   " + 
    "\t    FROM CENBDE_TIPO_RESTO TIPO_RESTO, CENBDE_VALOR_CARAC_TIPO VALOR_CARAC, CENBDE_CARACTERISTICAS CARACTERISTICAS,  " + 
    "\t\tCENBDE_ELEMENTOS ELEMENTOS  " + 
    "\t\tWHERE  " + 
    "\t\tTIPO_RESTO.COD_CARACTERISTICA = CARACTERISTICAS.COD_CARACTERISTICA  " + 
    "\t\tAND  " + 
    "\t\tCARACTERISTICAS.NOM_CARACTERISTICA = 'FACTOR_E1'  " + 
    "\t\tAND  " + 
    "\t\tTIPO_RESTO.ID_TIPO_RESTO =  VALOR_CARAC.ID_TIPO_RESTO  " + 
    "\t\tAND  " + 
    "\t\tELEMENTOS.ID_SECUENCIAL_INVENTARIO = VALOR_CARAC.ID_SECUENCIAL_INVENTARIO) FACTOR_E1,\t\t\t  " + 
    "\t CENOPE_SEHO_CONFIG_MEDIDAS SEHO_MEDIDAS,  " + 
    "\t (SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   " + 
    "\t   CARACTERISTICA.VALOR_CARACTERISTICA AS CODIGO_GRUPO \t\t   " + 
    "\t   FROM CENBDT_REF_COD_PARAM REF_COD_PARAM ,   " + 
    "\t\t CENBDE_VALOR_CARAC_TIPO CARACTERISTICA,\t\t   " + 
    "\t \t CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA,   " + 
    "\t\t CENBDE_V_ELEMENTOS,  " + 
    "\t\t (SELECT B.ID_SECUENCIAL_ELEMENTOS  " + 
    "\t\t\tFROM CENBDE_VALOR_CARAC_TIPO A,  " + 
    "\t\t\t     CENBDE_V_ELEMENTOS B  " + 
    "\t\t\tWHERE (ID_TIPO_RESTO = (SELECT CODIGO FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 109))  " + 
    "\t\t\tAND VALOR_CARACTERISTICA IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ('OPE_TCC'))  " + 
    "\t\t\tAND A.ID_SECUENCIAL_INVENTARIO = B.ID_SECUENCIAL_INVENTARIO) GRUPOS  " + 
    "\t\tWHERE   " + 
    "\t\tREF_COD_PARAM.COD_CLAVE = 112   " + 
    "\t\tAND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO   " + 
    "\t\tAND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA   " + 
    "\t\tAND CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CARACTERISTICA.ID_SECUENCIAL_INVENTARIO  " + 
    "\t\tAND GRUPOS.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) IDS   " + 
    "WHERE  IDS.ID_GRUPO = SEHO_MEDIDAS.COD_NODO_ASOCIADO (+)  " + 
    "AND  " + 
    "FACTOR_B1.ID_SECUENCIAL_ELEMENTOS = IDS.ID_GRUPO  "  + 
    "AND  " + 
    "FACTOR_C1.ID_SECUENCIAL_ELEMENTOS = IDS.ID_GRUPO  " + 
    "AND  " + 
    "FACTOR_D1.ID_SECUENCIAL_ELEMENTOS = IDS.ID_GRUPO  " + 
    "AND  " + 
    "FACTOR_E1.ID_SECUENCIAL_ELEMENTOS = IDS.ID_GRUPO  " + 
    "ORDER BY IDS.CODIGO_GRUPO ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    
    // In this query the four FACTOR joins are inner joins, so a group missing any one of those
    // characteristics is left out. SEHO_MEDIDAS is outer-joined, so CMNH may be null.
    psCiclos.setMaxRows(0);
  }

    /**
     * Abre la conexión a la base de datos.
     * @return true si no hubo error al abrir la conexión.
     */
    private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    // An external connection is used as given. A pooled one is requested only if none is held yet,
    // so repeated calls reuse it.
    if (!bSetConnection) {

      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_GOME_PAFU");
        }
      }
      catch (Exception excp) {

        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

    /**
     * Cierra la conexión.
     * @return true si no hubo error al liberar la conexión.
     */
    private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    // Only a pooled connection is returned to the pool. An external one stays assigned.
    if (!bSetConnection) {

      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_GOME_PAFU", conndbcenope);
        }
      }
      catch (Exception excp) {

        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even if freeing failed, so a connection the pool may have refused is
      // never reused.
      conndbcenope = null;
    }

    return bOk;
  }

    /**
     * Ejecuta la consulta a la base de datos.
     * @return Ejecución de la consulta a la base de datos.
     * @throws GcqsQuerySystemException Excepción.
     */
    private boolean executeQuerys()
        throws GcqsQuerySystemException  {
            
      try {
        
         Vector vResultSetAux = new Vector(2);
         Vector vQueryArgument = (Vector)vArguments.get(0);

         // Neither query takes parameters, so each block must be empty. Otherwise this fails with
         // code 1.
         if (vQueryArgument.size() != 0) {
            
           throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_GOME_PAFU_TERMICAS");
         vResultSetQuery.add(1, psTermicas.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

         // The second block is checked only after the thermal query has already run.
         vQueryArgument = (Vector)vArguments.get(1);

         if (vQueryArgument.size() != 0) { 
            
           throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         }
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_GOME_PAFU_CICLOS");
         vResultSetQuery.add(1, psCiclos.executeQuery());
         vResultSetAux.add(1, vResultSetQuery);

         // vResultSet is replaced only after both queries have run, so a failure leaves the
         // previous results in place. The first ResultSet may already be open at that point.
         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException sqlex) {

        // SQL errors from either query are reported with code -1.
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex) {

        // Listed before the generic catch so that codes already set, such as 1, reach the caller
        // unchanged instead of being wrapped as -2.
        throw ex;
      } 
      catch (Exception ex) {

        // Other failures, for example a block that is not a Vector, are reported with code -2.
        throw new GcqsQuerySystemException(-2L, ex.toString());
      }  

    }
}
