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
 *  Devuelve los permisos asociados excepto los 'Cerrados' y 'Anulados'
 */
public class CENOPE_MET_PTCC_GET_ASOC_NOCLOSED implements IExecutorMethod {

  /**
   * Errores producidos por la aplicacion
   */
  private String strError = null;
  /**
   * Nombre del metodo a ejecutar
   */
  private String strMethodName = null;
  /**
   * Argumentos del metodo
   */
  private Vector  vArguments = null;
  /**
   * Resultset del metodo
   */
  private Vector  vResultSet = null;
  /**
   * Indica si hay conexion asociada
   */
  private boolean bSetConnection = false;
  /**
   * Sentencia preparada de la query del metodo
   */
  private PreparedStatement ps = null;
  
  /**
   * Pool de conexiones
   */
  private Pool refPool = Pool.getInstance();
  
  /**
   * Atributo que indica la conexion dbcenope para lanzar querys
   */
  private Connection conndbcenope = null;

  /**
   * Constructor del controlador.
   */
  public CENOPE_MET_PTCC_GET_ASOC_NOCLOSED() {
    super();
  }

  /**
   * Inicializa el metodo.
   *
   * @param strMethod Nombre del metodo.
   * @param vArgumentValues Argumentos de la condicion.
   * @param lUserId Identificador del usuario
   * @param strUserName Nombre del usuario que lanza el metodo
   * @param lProfileId Identificador del perfil
   * @param strLanguage Idioma del usuario
   * @param strCountry Pais del usuario
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }

  /**
   * Metodo para setear la Connection.
   * @param conn Connection.
   */
  public void setConnection(Connection conn) {   
      // A null connection is ignored, so the pool-managed connection stays in use.
      if (conn != null) {
          // Any connection taken from the pool earlier is handed back first. Once bSetConnection
          // is true, openConnections and closeConnections no longer touch the field, so the caller
          // owns conn and closes it.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  /**
   * Retorna un vector con el numero maximo de registros por query.
   * @return Maximo numero de registros.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    // There is one entry per query. The 0 matches setMaxRows(0), which in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Retorna el conjunto de Resultados como ResultSet.
   * @param strQueryName Nombre de la query.
   * @return ResultSet correspondiente a la query.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute, because until then vResultSet is null. The layout is
    // [[query name, ResultSet]], so element 1 of the first block is the cursor.
    if((strQueryName).equals("CENOPE_QRY_PTCC_GET_ASOC_NOCLOSED")){
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  /**
   * Ejecuta el metodo dado en los constructores.
   *
   * @return True si fue exitoso el methodo y false en otro caso.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Ejecuta el metodo dado en los constructores con el modo del cursor que se
   * especifique.
   *
   * @param nBrowseMode Tipo de cursor del ResultSet.
   * @return True si fue exitoso el methodo y false en otro caso.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
        throw ex;
    } catch (SQLException ex) {
        // Driver errors reach the caller as code -1 with the SQLException text.
        throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Ejecuta un metodo dado como parametros sus argumentos.
   * @param strMethod Nombre del metodo.
   * @param vArgumentsParam Argumentos del metodo.
   * @return True si fue exitoso el metodo y false en otro caso.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta un metodo dado como parametros sus argumentos especificando el modo.
   * del cursor.
   * @param strMethod Nombre del metodo.
   * @param vArgumentsParam Argumentos del metodo.
   * @return True si fue exitoso el metodo y false en otro caso.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
        throw ex;
    } catch (SQLException ex) {
        throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Retorna el vector con los resultados.
   */
  public Vector getResults(){
    return vResultSet;
  }

  /**
   * Cierra todos los statements de una sql especificadas en el metodo.
   */
  public void closeStatements() throws SQLException {
    strError= new String();
    boolean bError= false;
    try {
      if(ps != null){
        ps.close();
      }
    } catch(SQLException sqlex) {
      strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // The field is cleared even when close fails, so the same statement is never closed twice.
    ps = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  /**
   * Prepara las sqls especificadas en el metodo.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block is required, one per query. Any other count is error code 6.
    if(vArguments.size() != 1){
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    //Abrir conexiones
    if(!openConnections()) {
      // A failure to get a connection comes out as an SQLException with the pool message, which
      // execute then wraps as code -1.
      throw new SQLException(strError);
    }

    if(ps != null){
      ps.close();
      ps = null;
    }
    // Permits whose state equals the 'closed' or 'cancelled' constant in CENBDT_GLOBAL_CTE are
    // left out. If a constant row is missing, the subquery yields NULL, the <> test is never true,
    // and no rows come back.
    ps=  conndbcenope.prepareStatement(
"SELECT * " +
"  FROM " +
"   CENOPE_PTCC_REL_PERMISOS, " +
"   CENOPE_PTCC_PERM_TRABAJO " +
"  WHERE " +
"   CENOPE_PTCC_REL_PERMISOS.ID_PERM_TR_ASOC = ? " +
"   AND CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO = CENOPE_PTCC_REL_PERMISOS.ID_PERM_TRABAJO " +
"   AND CENOPE_PTCC_PERM_TRABAJO.ID_ESTADO <> " +
"   (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_estado_ptcc_cerrado') " +
"   AND CENOPE_PTCC_PERM_TRABAJO.ID_ESTADO <> " +
"   (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_estado_ptcc_anulado')"
,
      nBrowseMode,ResultSet.CONCUR_READ_ONLY
    );
    ps.setMaxRows(0);

  }

  /**
   * Funcion que abre las conexiones de las bases de datos especificadas en el metodo.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        // A connection is fetched from the pool only when none is held, so repeated execute(int)
        // calls reuse the same one.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_ASOC_NOCLOSED");
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;  
  }

  /**
   * Funcion que libera las conexiones de las bases de datos especificadas en el metodo.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_ASOC_NOCLOSED", conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
 
      }
      // Reset even if freeing failed, so the next open asks the pool for a new connection.
      conndbcenope = null;
    }
    return bOk;  
  }

  /**
   * Ejecuta las sqls especificadas en el metodo.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;

      vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 1){
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
      // The id arrives as a String and is parsed as a double, then truncated: "42" and "42.9" both
      // bind 42. Non-numeric text or a non-String element ends as code -2.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue() );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_ASOC_NOCLOSED");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Results are stored only after the query has run. On any failure the previous vResultSet
      // stays in place.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
        throw ex;	
    } catch (Exception ex) {
        throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
