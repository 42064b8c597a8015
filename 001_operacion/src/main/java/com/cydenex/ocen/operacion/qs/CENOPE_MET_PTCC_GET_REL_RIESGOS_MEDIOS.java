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
 * Contiene los datos del método CENOPE SQL: CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS
 */
public class CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS implements IExecutorMethod{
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
   * Contructor de la clase <i>CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS</i>
   */
  public CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS(){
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
    // Only the method name and the argument vector are kept; the user, profile and country values
    // are not stored by this class.
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /**
   * <b>DBNAME</b>: dbcenope <br> 
   * Provisiona de la conexion a la Base de Datos cuando la conexion es administrada por un sistema externo 
   * @param conn Conexion a la Base de Datos
   */
  public void setConnection(Connection conn){
    // A null connection is ignored and the current state is kept. Any pooled connection is handed
    // back before the external one replaces it.
    if (conn != null){
      closeConnections();
      conndbcenope = conn;
      // From here on closeConnections never frees or clears this connection, so the caller keeps
      // ownership of it.
      bSetConnection = true;
    }
  }
  
  /**
   * Devuleve los maximos valores de registros obtenidos cuando una Query tiene activo la propiedad maxrows 
   * @return Vector con maximo numero de registros para cada Query 
   */
  public Vector getMaxNumberOfRecords(){
    // There is one entry per query, and 0 means no row limit, matching setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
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
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS")){
      // Valid only after a successful execute. Before that vResultSet is null, and the dereference
      // throws NullPointerException.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    // Code 13 is raised for any name other than the single query this method runs.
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
    // Runs with the method name and arguments stored by init, so init must have been called first.
    // Like the three-argument variant, it calls closeStatements before preparing.
    try{
      closeStatements();
      // Se crean los PreparedStatements de las Query
      prepare(iResultSetType);
      // Se ejecutan las Query con los argumentos pasados
      return executeQuerys();  
    }
    catch (GcqsQuerySystemException gcqsex){
      // Rethrown unchanged so its specific code (1, 6) reaches the caller.
      throw gcqsex;
    }
    catch (SQLException sqlex){
      // SQL errors, including pool failures raised as SQLException by prepare, reach the caller as
      // code -1 with the driver text.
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
    // The previous statement is closed and a pooled connection released before the new arguments
    // are stored. If that close fails, the error leaves as code -1 and nothing new is prepared.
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
    // Reset on every call, so the message describes only this close.
    strError = new String();
    boolean bError = false;
    try{
      if (psRelRiesgosMedios != null){
        psRelRiesgosMedios.close();
      }
    }
    catch (SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a later call does not try the same statement again.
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
    // Exactly one argument block is expected, one per query; any other count is code 6.
    if (vArguments.size() != 1){
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    // Se obtienen las conexiones usadas por las Query
    if (!openConnections()){
      // The pool message gathered by openConnections becomes the SQLException text.
      throw new SQLException(strError);
    }
    // Se prepara el PreparedStatement la Query, no se puede usar cursor scrollable read only si la Query que no lo soporta
    psRelRiesgosMedios = conndbcenope.prepareStatement("SELECT ID_CHCK_RIESGOS, ID_CHCK_MEDIOS " +
                                                          "FROM CENOPE_PTCC_CM_RIESG_MED_PROT   " +
                                                          "WHERE ID_CHCK_RIESGOS IN (   " +
                                                          "SELECT CENOPE_PTCC_CHKS_RIESGOS.CHKS_RIESGOS   " +
                                                          "FROM CENOPE_PTCC_CHKS_RIESGOS   " +
                                                          "WHERE CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   " +
                                                          "AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(? )   " +
                                                          "AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ? )"
                                                        , iResultSetType, ResultSet.CONCUR_READ_ONLY);
    // Es el valor por defecto: sin limite de registros
    psRelRiesgosMedios.setMaxRows(0);
  }
  
  /**
   * @return True si el proceso finalizo sin error, en caso contrario False
   */
  private boolean openConnections(){
    // An external connection is used as given. A pooled connection is requested only when none is
    // held, so repeated prepares reuse it.
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        // Se crea una unica conexone compartida por todas las Query
        if (conndbcenope == null){
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS");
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
    // Does nothing for an external connection. A pooled one is set to null even if freeConnection
    // throws, so it is never freed twice.
    boolean bOk = true;
    strError = new String();
    // Si la conexion que se uso no fue provisionada
    if (!bSetConnection){
      try{
        if (conndbcenope != null){      
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS", conndbcenope);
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
      Vector vResultSetAux = new Vector(1);
      // Bloque de argumentos de la unica Query
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold two Strings: index 0 is bound to TIPO and index 1 to ID_SEC_ELEM.
      if (vQueryArgument.size() != 2){
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Se cargan uno por uno los argumentos en la Query
      psRelRiesgosMedios.setLong(1, new java.lang.Double((String)vQueryArgument.get(0)).longValue());
      psRelRiesgosMedios.setLong(2, new java.lang.Double((String)vQueryArgument.get(1)).longValue());
      // En la posicion 0 del Vector vResultSetQuery se almacena el nombre de la Query y en la posicion 1 se almacena el ResultSet correspondiente.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_REL_RIESGOS_MEDIOS");
      vResultSetQuery.add(1, psRelRiesgosMedios.executeQuery());
      // Important: executeQuery() ya devuelve un resultset, para navegar por el hay que realizar rs.next()
      // la primera vez posiciona sobre el primer registro    
      vResultSetAux.add(vResultSetQuery);
      // Assigned only after the query has run, so a failure before this point leaves the earlier
      // value in place.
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
      // Any other runtime failure, such as number parsing or a bad cast, is reported as code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}

// End of class CENOPE_MET_PTCC_GET_REL_RIESGOS_MEDIOS
