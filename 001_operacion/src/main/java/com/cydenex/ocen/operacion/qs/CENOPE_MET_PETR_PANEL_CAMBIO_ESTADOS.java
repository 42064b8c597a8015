/*
 * Runs four read-only SQL queries on one database connection for a state-change panel: the list of
 * states, the state-flow transitions with translated descriptions, the users who may authorize a
 * change from a given current state, and a short detail of one permit. Callers call init, may call
 * setConnection, then call execute. Execute closes earlier statements, prepares all four queries,
 * runs them in order and stores each result as a [query name, ResultSet] pair. getResultSet (by
 * query name) or getResults then reads those results. The connection comes from the pool unless
 * one was supplied, and closeStatements releases the statements and any pooled connection.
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

public class CENOPE_MET_PETR_PANEL_CAMBIO_ESTADOS  implements IExecutorMethod {
  
  /**
   * Collects error text. openConnections, closeConnections and closeStatements each reset it, so
   * closeStatements saves a copy before it calls closeConnections.
   */
  private String strError           = null;
  private String strMethodName      = null;
  /**
   * Expected to hold four Vectors, one argument block per query in query order: blocks 0 and 1
   * empty, blocks 2 and 3 with one numeric String each.
   */
  private Vector vArguments         = null;
  /**
   * Stays null until a first execute finishes all four queries. Each element is a two-item Vector:
   * the query name at index 0 and its ResultSet at index 1.
   */
  private Vector vResultSet         = null;
  /**
   * Once true, openConnections and closeConnections skip the pool, so the supplied connection is
   * never freed or cleared by this class. Nothing here resets the flag.
   */
  private boolean bSetConnection    = false;
  private String strLanguageUser    = null;

  /*** Region Query definitions ***/

  //Query Name   : CENOPE_QRY_PETR_ESTADOS
  //Table        : CENOPE_PETR_ESTADOS
  //Description  : Obtencion de los estados de los permisos
  
  private PreparedStatement ps0 = null;

  //Query Name   : CENOPE_QRY_PETR_ESTADOS_FLUJO
  //Table        : CENOPE_PETR_ESTADOS_FLUJO
  //Description  : Obtencion de los posibles cambios de estado de un permiso
  
  private PreparedStatement ps1 = null;

  //Query Name   : CENOPE_QRY_PETR_CAMBIO_ESTADO
  //Table        : CENOPE_PETR_AUTORIZACIONES
  //Description  : Obtencion de los posibles responsables de autorizar el cambio del estado de un permiso para un determinado estado actual de un permiso
  
  private PreparedStatement ps2 = null;

  //Query Name   : CENOPE_QRY_PETR_DETALLE_REDUCIDO_PERMISO
  //Table        : CENOPE_PETR_PERMISO
  //Description  : Detalle reducido de un permiso para su visualizacion en el panel de Cambio de Estado
  
  private PreparedStatement ps3 = null;

  /*** End Region Query definitions ***/

  private Pool refPool              = Pool.getInstance();
  private Connection conndbcenope        = null;

  /**
    * Function <code>init</code> - Inicia las variables
    * 
    */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage, String strCountry){
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  } // End init


  /**
    * Function <code>setConnection</code> - Asocia una conexion
    * 
    */
  public void setConnection(Connection conn){
    // A null argument is ignored. Otherwise any pooled connection still held is returned first, as
    // long as no connection was supplied before.
    if (conn != null){
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords(){
    // One zero per query, in the same order as the query blocks.
    Vector vMaxNumberOfRecords = new Vector(4);
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    vMaxNumberOfRecords.add(2,new Integer(0));
    vMaxNumberOfRecords.add(3,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
    * Function <code>getResultSet</code> - Obtencion de un result set
    * 
    */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Query names map to the fixed positions set by executeQuerys. Any other name raises
    // NameNotFoundException with code 13.
    if(strQueryName.equals("CENOPE_QRY_PETR_ESTADOS") ){
      return (java.sql.ResultSet) ( ((Vector)vResultSet.get(0)).get(1));
    }
    else if(strQueryName.equals("CENOPE_QRY_PETR_ESTADOS_FLUJO") ){
      return (java.sql.ResultSet) ( ((Vector)vResultSet.get(1)).get(1));
    }
    else if(strQueryName.equals("CENOPE_QRY_PETR_CAMBIO_ESTADO") ){
      return (java.sql.ResultSet) ( ((Vector)vResultSet.get(2)).get(1));
    }
    else if(strQueryName.equals("CENOPE_QRY_PETR_DETALLE_REDUCIDO_PERMISO") ){
      return (java.sql.ResultSet) ( ((Vector)vResultSet.get(3)).get(1));
    }
    else{
      throw new NameNotFoundException(13L,strQueryName);
    }
  }

  /**
    * Function <code>execute</code> - Ejecucion de las querys
    * 
    */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try{
        // Closing first also frees the pooled connection, and prepare then opens a fresh one. If
        // any close fails, the SQLException is wrapped with code -1 and no query runs.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
      }
      catch ( GcqsQuerySystemException ex) {
        throw ex;
      }
      catch ( SQLException ex) {
        throw new GcqsQuerySystemException(-1L,ex.toString());
      }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Replaces the method name and the argument blocks, then runs the same close, prepare and
   * execute sequence as execute(int).
   */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch ( GcqsQuerySystemException ex) {
      throw ex;
    }
    catch ( SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /**
    * Function <code>getResults</code> - Obtencion de los resultados
    * 
    */
  public Vector getResults(){
    return vResultSet;
  }

  /**
    * Function <code>closeStatements</code> - Cierre de las querys
    * 
    */
  public void closeStatements() throws SQLException {
    // Each statement is closed in its own try, so one failure does not stop the others from
    // closing. Every statement field is set to null either way, and all messages are combined into
    // one SQLException at the end.
    strError = new String();
    boolean bError=false;
    try{
    if (ps0 != null ) ps0.close();}
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError=true;
    }
    ps0 =null;
    try{
    if (ps1 != null ) ps1.close();}
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError=true;
    }
    ps1 =null;
    try{
    if (ps2 != null ) ps2.close();}
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError=true;
    }
    ps2 =null;
    try{
    if (ps3 != null ) ps3.close();}
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError=true;
    }
    ps3 =null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // Joins the saved statement errors with any connection error, because closeConnections started
    // strError over.
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
    * Function <code>prepare</code> - Prepara las querys con el statement
    * 
    */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The block count is checked before a connection is opened. A wrong count fails with code 6
    // and no pool access.
    if(vArguments.size() != 4) 
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    //connect to all data bases
    if(!openConnections()) 
      throw new SQLException(strError);

    String sQueryToken0 = "SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE  FROM CENOPE_PETR_ESTADOS  ORDER BY ID_ESTADO";
    // Neither this query text nor query 2 contains LAN_i18N, so the call returns the text
    // unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit under JDBC.
    ps0.setMaxRows(0);

    // Joins each flow row to the state it leads to (SIGUIENTE). The description is translated
    // through parameter 1, which is bound right away because the language does not change between
    // executions.
    String sQueryToken1 = "SELECT  F.ESTADO,  F.SIGUIENTE,    CENBDT_TRASLATE_TEXT (E.DES_ESTADO, ?) as DES_ESTADO,    F.REG_PERSISTENTE, F.ID_EST_FL, F.OPTIMIST_LOCK  FROM CENOPE_PETR_ESTADOS E,  \t CENOPE_PETR_ESTADOS_FLUJO F  WHERE E.ID_ESTADO = F.SIGUIENTE";
    ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps1.setString(1,strLanguageUser);
    ps1.setMaxRows(0);

    // The ESTADO_ACTUAL parameter is left unbound here and is set from argument block 2 in
    // executeQuerys.
    String sQueryToken2 = "SELECT ESTADO_CAMBIO,   \t AUTORIZADO AS USER_CODE,   \t (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZADO) AS USER_DESC,   \t (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS_CL WHERE CODIGO = AUTORIZADO) AS USER_LOGIN   FROM CENOPE_PETR_AUTORIZACIONES   WHERE ESTADO_ACTUAL = ?   ORDER BY USER_DESC";
    sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
    ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);

    // Takes two parameters: 1 is the language, bound now, and 2 is the permit id, bound from
    // argument block 3 in executeQuerys.
    String sQueryToken3 = "SELECT P.ID_PERMISO, P.COD_PERMISO,   \t (SELECT DES_TIPO FROM CENOPE_PETR_TIPO_PERMISO WHERE ID_TIPO_PER = P.TIPO) AS TIPO_PERMISO,   \t P.GRUPO, P.ESTRUCTURA, P.ESTADO,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO) AS ELEM_DESC,   \t (SELECT CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , ?) FROM CENBDE_V_TIPO_ELEMENTO WHERE COD_TIPO_ELEMENTO =   \t \t (SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO)) AS TIPO_ELEM,   \t P.OPTIMIST_LOCK ,    P.ACTIVO   FROM CENOPE_PETR_PERMISO P   WHERE P.ID_PERMISO = ?";
    ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps3.setString(1,strLanguageUser);
    ps3.setMaxRows(0);

  } ; // End prepare


  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at startIdx every time without moving forward, so the input is
    // returned as it is.
    if ( aOldPattern.equals("") ) return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces every non-overlapping match from left to right. Example: "A_LAN_i18N_B" with "ES"
    // finds index 2, appends "A_" and "ES", moves startIdx to 10, finds no more matches, and
    // appends "_B" to give "A_ES_B".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
    {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
    * Function <code>openConnections</code> - Conecta a los DB
    * 
    */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    // A supplied connection is used as it is, and the pool is not touched.
    if(!bSetConnection){
      try{
        // A connection is taken from the pool only when none is held, so a second call without a
        // close in between reuses it.
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PETR_PANEL_CAMBIO_ESTADOS");

      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  } // End openConnections


  /**
    * Function <code>closeConnections</code> - Desconecta de los DB
    * 
    */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        // The reference is cleared even if freeing fails, so the next open asks the pool again.
        if(conndbcenope != null )refPool.freeConnection("dbcenope","CENOPE_MET_PETR_PANEL_CAMBIO_ESTADOS",conndbcenope);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  } // End closeConnections


  /**
    * Function <code>executeQuerys</code> - Ejecucion de las querys
    * 
    */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try{
      // Results are built in a local Vector and stored in vResultSet only after all four queries
      // succeed. If any step fails, vResultSet keeps its earlier value.
      Vector vResultSetAux = new Vector(4);
      Vector vQueryArgument = null;
      
      //--- Query sequence number 0: CENOPE_QRY_PETR_ESTADOS ---//
      //check arguments
      vQueryArgument = (Vector)vArguments.get(0);
      // Queries 0 and 1 take no arguments, so their blocks must be empty or the call fails with
      // code 1.
      if (vQueryArgument.size() != 0 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      //execute query
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PETR_ESTADOS");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      //--- Query sequence number 1: CENOPE_QRY_PETR_ESTADOS_FLUJO ---//
      //check arguments
      vQueryArgument = (Vector)vArguments.get(1);
      if (vQueryArgument.size() != 0 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      //execute query
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0,"CENOPE_QRY_PETR_ESTADOS_FLUJO");
      vResultSetQuery1.add(1,ps1.executeQuery());
      vResultSetAux.add(1,vResultSetQuery1);

      //--- Query sequence number 2: CENOPE_QRY_PETR_CAMBIO_ESTADO ---//
      //bind arguments
      vQueryArgument = (Vector)vArguments.get(2);
      if (vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
          // The argument must be a String. It is parsed as a Double and then truncated: "12" gives
          // 12 and "7.9" gives 7. Text that is not a number throws NumberFormatException, which
          // the last catch turns into code -2.
          ps2.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      //execute query
      Vector vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0,"CENOPE_QRY_PETR_CAMBIO_ESTADO");
      vResultSetQuery2.add(1,ps2.executeQuery());
      vResultSetAux.add(2,vResultSetQuery2);

      //--- Query sequence number 3: CENOPE_QRY_PETR_DETALLE_REDUCIDO_PERMISO ---//
      //bind arguments
      vQueryArgument = (Vector)vArguments.get(3);
      if (vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
          // The permit id goes to parameter 2 because parameter 1 already holds the language.
          ps3.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      //execute query
      Vector vResultSetQuery3 = new Vector(2);
      vResultSetQuery3.add(0,"CENOPE_QRY_PETR_DETALLE_REDUCIDO_PERMISO");
      vResultSetQuery3.add(1,ps3.executeQuery());
      vResultSetAux.add(3,vResultSetQuery3);

        vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      // Error codes used here: -1 for SQL errors, 1 for a wrong argument count passed through
      // unchanged, and -2 for any other exception, such as bad number text or a wrong argument
      // type.
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch ( GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  } // End executeQuerys


}
