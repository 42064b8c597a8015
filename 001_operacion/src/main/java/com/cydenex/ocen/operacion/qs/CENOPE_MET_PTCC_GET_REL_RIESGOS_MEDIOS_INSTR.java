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

/**
 * Contiene los datos del método CENOPE SQL: CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR
 */
public class CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR implements IExecutorMethod{
  /** 
   * Involucra datos del error producido 
   */
  private String strError = null;
  /** 
   * Involucra el nombre del metodo 
   */
  private String strMethodName = null;
  /** 
   * Contiene los argumentos pasados al metodo 
   */
  private Vector vArguments = null;
  /** 
   * Contiene  un vector que posee a su vez vectores.
   * Cada uno de estos vectores cuenta con dos posiciones. 
   * En la posicion 0, se almacena el nombre de la Query y en la posicion 1 se encuentra el ResultSet
   * correspondiente.
   */
  private Vector vResultSet = null;
  /** 
   * Indica si la conexion fue aprovisionada desde el exterior o se uso el pool 
   */
  private boolean bSetConnection = false;
  /** 
   * Contiene el lenguaje del usuario que invoca el metodo. 
   */
  private String strLanguageUser = null;
  /** 
   *PreparedStatement con la Query CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR 
   */
  private PreparedStatement psRiesgosAsocInstr = null;
  /** 
   *PreparedStatement con la Query CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS 
   */
  private PreparedStatement psRelRiesgosMedios = null;
  /** 
   *Referencia al Pool de Conexiones 
   */
  private Pool refPool = Pool.getInstance();
  /** 
   * <b>DBNAME</b>: dbcenope <br> 
   * Conexion a la Base de Datos usada las Querys 
   */
  private Connection conndbcenope = null;

  /**
   * Contructor de la clase <i>CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR</i>
   */
  public CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR(){
  }
  
  /**
   * Inicializa los parametros con los que se invoco al metodo
   * @param strMethod  Nombre del metodo a ejecutar 
   * @param vArgumentValues  Vector de argumentos requeridos para el metodo 
   * @param lUserId  Id de Usuario 
   * @param strUserName  Nombre de Usuario 
   * @param lProfileId  Id de Perfil del Usuario 
   * @param strLanguage  Lenguaje del Usuario 
   * @param strCountry  Pais del Usuario 
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    // Fails with NullPointerException when no language is given. The upper-cased value replaces
    // the LAN_i18N token in the query text during prepare.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }
  
  /**
   * <b>DBNAME</b>: dbcenope <br> 
   * Provisiona de la conexion a la Base de Datos cuando la conexion es administrada por un sistema externo 
   * @param conn Conexion a la Base de Datos
   */
  public void setConnection(Connection conn){
    if (conn != null){
      // A null connection is ignored. Otherwise any pooled connection is returned before the
      // external one takes over, and closeConnections then leaves it to the caller.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * Devuleve los maximos valores de registros obtenidos cuando una Query tiene activo la propiedad maxrows 
   * @return Vector con maximo numero de registros para cada Query 
   */
  public Vector getMaxNumberOfRecords(){
    // One entry per query, in the same order as vResultSet; 0 means no row limit.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  /**
   * Devuelve el ResultSet con el nombre de Query solicitado
   * @param strQueryName Nombre de Query donde se encuentra el ResultSet (debe ser publico)
   * @return Resulset con el nombre de Query solicitado 
   * @exception NameNotFoundException Indica que el nombre de Query solicitado, para obtener su resultset, no existe 
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
// Ver explicacion en la variable de instancia vResultSet
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR"))
    {
      // Index 0 holds the RIESGOS_ASOC_INSTR result and index 1 the REL_RIESGOS_MEDIOS result, the
      // order in which executeQuerys adds them. Before a successful execute, vResultSet is null.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS"))
    {
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }
  
  /**
   * Ejecuta el metodo en modo de navegacion solo hacia delante 
   * @return True si la ejecucion no produjo ningun error. False en caso contrario
   * @exception GcqsQuerySystemException Indica errores generados por la gcqs
   */
  public boolean execute() throws GcqsQuerySystemException{  
    // Por defecto se crean cursores forward only read only
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Ejecuta el metodo en forma secuenciad 
   * @return True si la ejecucion no produjo ningun error. False en caso contrario
   * @param iResultSetType Tipo del cursor (forward only, scroll, etc). Solo se permite un cursor
   */
  public boolean execute(int iResultSetType) throws GcqsQuerySystemException{
    // Uses the method name and arguments stored by init, after closing earlier statements.
    try{
      closeStatements();
      // Se crean los PreparedStatements de las Query
      prepare(iResultSetType);
      // Se ejecutan las Query con los argumentos pasados
      return executeQuerys();  
    }
    catch (GcqsQuerySystemException gcqsex){
      throw gcqsex;
    }
    catch (SQLException sqlex){
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
  }
  
  /**
   * Ejecuta el metodo en forma secuenciad
   * @return True si la ejecucion no produjo ningun error. False en caso contrario
   * @param strMethod Nombre del metodo a ejecutar
   * @param vArgumentsParam Vector de argumentos requeridos para el metodo (para cada Query debe haber un vector con argumentos o null si la Query no posee argumento, ver implementacion)
   * @exception GcqsQuerySystemException Indica errores generados por la gcqs
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
    // Por defecto se crean cursores forward only read only
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Ejecuta el metodo en forma secuenciad
   * @return True si la ejecucion no produjo ningun error. False en caso contrario
   * @param strMethod Nombre del metodo a ejecutar
   * @param vArgumentsParam Vector de argumentos requeridos para el metodo (para cada Query debe haber un vector con argumentos o null si la Query no posee argumento, ver implementacion)
   * @param iResultSetType Tipo del cursor (forward only, scroll, etc). Solo se permite un cursor
   * @exception GcqsQuerySystemException Indica errores generados por la gcqs
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int iResultSetType) throws GcqsQuerySystemException{
    try{
      // Se cierran los PreparedStatements y el ResultSet
      closeStatements();
      // Se actualizan los datos de la ejecucion
      // El nombre del metodo puede cambiar en cada invocacion por que se puede usar la generalizacion
      strMethodName = strMethod;
      // Por cada invocacion los argumentos son distintos
      vArguments = vArgumentsParam;
      // Se crean los PreparedStatements de las Query
      prepare(iResultSetType);
      // Se ejecutan las Query con los argumentos pasados
      return executeQuerys();
    }
    catch (GcqsQuerySystemException gcqsex){
      // GCQS codes (1, 6, 11, 12, 19) pass through unchanged; SQL errors become code -1 below.
      throw gcqsex;
    }
    catch (SQLException sqlex){
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
  }
  
  /**
   * Devuelve los resultados de las Query invocadas por el metodo 
   * @return Vector de Vector con los resultados de cada Query.
   */ 
  public Vector getResults(){
    return vResultSet;
  }
  
  /**
   * Cierra los Statements
   * @exception SQLException Raised if there is a problem while closing the Statement Connection
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
      if (psRiesgosAsocInstr != null){
        psRiesgosAsocInstr.close();
      }
    }
    catch (SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psRiesgosAsocInstr = null;
    try{
      if (psRelRiesgosMedios != null){
        psRelRiesgosMedios.close();
      }
    }
    catch (SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psRelRiesgosMedios = null;
    // Si se provisiono la conexion no se libera
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk){
      throw new SQLException(strError);
    }
  }
  
  /**
   * Genera los statements con los cuales se ejecutan las Query 
   * @param iResultSetType Tipo del cursor (forward only, scroll, etc). Solo se permite un cursor
   * @exception SQLException Indica un error sql
   * @exception GcqsQuerySystemException Indica errores generados por la gcqs
   */
  private void prepare(int iResultSetType) throws SQLException, GcqsQuerySystemException{
    // Two argument blocks are required, one for each query, in query order.
    if (vArguments.size() != 2){
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    // Se obtienen las conexiones usadas por las Query
    if (!openConnections()){
      throw new SQLException(strError);
    }
    Vector vQueryArgument = null;
    // El primer bloque de argumentos corresponde a la primera Query
    vQueryArgument = (Vector)vArguments.get(0);
    // First block: [0] String[] of document ids, [1] String[] of types, [2] a String with the
    // section element id.
    if (vQueryArgument.size() != 3){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Los dos primeros argumentos son arrays y el tercero un valor simple
    boolean bArrayExpected = false;
    // bArrayExpected tracks which cast is in progress, so a ClassCastException reports code 11
    // when an array was expected and code 12 when a single value was.
    try{
      // Se comprueban los argumentos de la sql
      bArrayExpected = true;
      String[] aDocums = (String[])vQueryArgument.get(0);
      // An empty array would produce "IN( )" with no placeholders, which is not valid SQL, so code
      // 19 is raised before any text is built.
      if (aDocums.length == 0){
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      bArrayExpected = true;
      String[] aTipos = (String[])vQueryArgument.get(1);
      if (aTipos.length == 0){
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      bArrayExpected = false;
      String strSecElem = (String)vQueryArgument.get(2);
      // Se prepara el PreparedStatement la Query, no se puede usar cursor scrollable read only si la Query que no lo soporta
      String sQueryInstr = "SELECT " +
                            "  CENOPE_PTCC_CM_INSTR_RIESGO.ID_DOCUM, " +
                            "CENOPE_PTCC_CM_INSTR_RIESGO.ID_CHECK_RIESGOS, " +
                            "TIPO " +
                            "  FROM CENOPE_PTCC_CHKS_RIESGOS , CENOPE_PTCC_CM_INSTR_RIESGO " +
                            "  WHERE " +
                            "  CHKS_RIESGOS = ID_CHECK_RIESGOS " +
                            "  AND ID_DOCUM IN(" + buildPlaceholders(aDocums.length) + " ) " +
                            "  AND CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1 " +
                            "  AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(" + buildPlaceholders(aTipos.length) + " ) " +
                            "  AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?";
      // Every occurrence of LAN_i18N is replaced with the user's upper-cased language.
      sQueryInstr = com.cydenex.ocen.operacion.qs.CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR.replaceLanguage(sQueryInstr, "LAN_i18N", strLanguageUser);
      // Se crea el PreparedStatement del conjunto de Queries
      psRiesgosAsocInstr = conndbcenope.prepareStatement(sQueryInstr, iResultSetType, ResultSet.CONCUR_READ_ONLY);
      // Es el valor por defecto: sin limite de registros
      psRiesgosAsocInstr.setMaxRows(0);
    }
    catch (ClassCastException ccex){
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
                                         (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
    String sQueryRelRiesgosMedios = "SELECT ID_CHCK_RIESGOS, ID_CHCK_MEDIOS " +
                                    "FROM CENOPE_PTCC_CM_RIESG_MED_PROT   " +
                                    "WHERE ID_CHCK_RIESGOS IN (   " +
                                    "SELECT CENOPE_PTCC_CHKS_RIESGOS.CHKS_RIESGOS   " +
                                    "FROM CENOPE_PTCC_CHKS_RIESGOS   " +
                                    "WHERE CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   " +
                                    "AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? )   " +
                                    "AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ? )";
    sQueryRelRiesgosMedios = com.cydenex.ocen.operacion.qs.CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR.replaceLanguage(sQueryRelRiesgosMedios, "LAN_i18N", strLanguageUser);
    // The second query has two fixed placeholders, TIPO and ID_SEC_ELEM, whatever the array sizes
    // of the first block.
    psRelRiesgosMedios = conndbcenope.prepareStatement(sQueryRelRiesgosMedios, iResultSetType, ResultSet.CONCUR_READ_ONLY);
    // Es el valor por defecto: sin limite de registros
    psRelRiesgosMedios.setMaxRows(0);
  }
  
  /**
   * Builds a comma-separated placeholder list: 3 gives "?, ?, ?" and 0 gives an empty string.
   * prepare rejects empty arrays before calling it.
   */
  private static String buildPlaceholders(int iCount){
    StringBuffer sbPlaceholders = new StringBuffer();
    for (int i = 0; i < iCount; i++){
      if (i > 0){
        sbPlaceholders.append(", ");
      }
      sbPlaceholders.append("?");
    }
    return sbPlaceholders.toString();
  }
  
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index and the loop would never advance, so the input
    // is returned unchanged.
    if (aOldPattern.equals(""))
    {
      return aInput;
    }
    
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap: "a LAN_i18N b LAN_i18N" with "ES" gives
    // "a ES b ES".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Scanning resumes after the matched pattern, so replacement text that contains the pattern
      // is not replaced again.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }
  
  /**
   * @return True si el proceso finalizo sin error, en caso contrario False
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        // Se crea una unica conexone compartida por todas las Query
        if (conndbcenope == null){
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR");
        }
      }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  /**
   * @return True si el proceso finalizo sin error, en caso contrario False
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    // Si la conexion que se uso no fue provisionada
    if (!bSetConnection){
      try{
        if (conndbcenope != null){      
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR", conndbcenope);
        }
      }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Ejecuta las Query, y dependiendo de la implementacion del metodo se cargan los parametros a las Query.
   * Se obtienen los resultados de las Query
   * Ademas se hace un manejo de las excepciones sql y la de la gcqs  
   * @return True si no se genero alguna excepcion
   * @exception GcqsQuerySystemException Indica errores generados por la gcqs
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(2);
      // El primer bloque de argumentos corresponde a la primera Query
      Vector vQueryArgumentInstr = (Vector)vArguments.get(0);
      // The arrays are read without size or type checks because prepare has already validated this
      // same block.
      String[] aDocums = (String[])vQueryArgumentInstr.get(0);
      String[] aTipos = (String[])vQueryArgumentInstr.get(1);
      // Se cargan uno por uno los argumentos en la Query
      int iParam = 1;
      for (int i = 0; i < aDocums.length; i++){
        // Each value is parsed as double and truncated toward zero, so "7.8" binds 7. A
        // non-numeric text ends up as code -2.
        psRiesgosAsocInstr.setLong(iParam++, new java.lang.Double(aDocums[i]).longValue());
      }
      for (int i = 0; i < aTipos.length; i++){
        psRiesgosAsocInstr.setLong(iParam++, new java.lang.Double(aTipos[i]).longValue());
      }
      psRiesgosAsocInstr.setLong(iParam, new java.lang.Double((String)vQueryArgumentInstr.get(2)).longValue());
      // En la posicion 0 del Vector vResultSetQuery se almacena el nombre de la Query y en la posicion 1 se almacena el ResultSet correspondiente.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_RIESGOS_ASOC_INSTR");
      vResultSetQuery.add(1, psRiesgosAsocInstr.executeQuery());
      // Important: executeQuery() ya devuelve un resultset, para navegar por el hay que realizar rs.next()
      // la primera vez posiciona sobre el primer registro    
      vResultSetAux.add(vResultSetQuery);
      // El segundo bloque de argumentos corresponde a la segunda Query
      Vector vQueryArgument = (Vector)vArguments.get(1);
      // This block is checked only after the first query has run. A bad size still returns code 1,
      // but the first result set is then discarded.
      if (vQueryArgument.size() != 2){
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Se cargan uno por uno los argumentos en la Query
      psRelRiesgosMedios.setLong(1, new java.lang.Double((String)vQueryArgument.get(0)).longValue());
      // Parameter 1 binds TIPO and parameter 2 binds ID_SEC_ELEM, as in the single-query method.
      psRelRiesgosMedios.setLong(2, new java.lang.Double((String)vQueryArgument.get(1)).longValue());
      // En la posicion 0 del Vector vResultSetQuery se almacena el nombre de la Query y en la posicion 1 se almacena el ResultSet correspondiente.
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS");
      vResultSetQuery1.add(1, psRelRiesgosMedios.executeQuery());
      // Important: executeQuery() ya devuelve un resultset, para navegar por el hay que realizar rs.next()
      // la primera vez posiciona sobre el primer registro    
      vResultSetAux.add(vResultSetQuery1);
      // Published only when both queries have succeeded, so callers never see just one of the two
      // results.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex){
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException gcqsex)
    {
      throw gcqsex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}

// End of class CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS_INSTR
