/*
 * For a node given as the first argument, walks the CENBDE_V_ELEMENTOS hierarchy and returns one
 * row per COD_NODO_CENTRAL found there and per month (TRUNC(FECHA, 'MM')) that has at least one
 * CENOPE_VERTI_VALORES row with a null VALOR between two dates. execute first releases the
 * previous statement and pooled connection through closeStatements. prepare then checks the
 * argument blocks, gets a connection and prepares the SQL, and executeQuerys binds the node id and
 * the dates and keeps the open ResultSet in vResultSet. Unless setConnection supplied the
 * connection, closeStatements must be called to return it.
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

public class CENOPE_MET_GET_SFIORO_NULL_BY_NODE implements IExecutorMethod{
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold exactly one block, itself a Vector of three Strings: node id, start date, end date.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; while true, this class never takes or frees pool connections.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool;

  /* declaracion de Connections */
  private Connection conndbcenope;  

  public CENOPE_MET_GET_SFIORO_NULL_BY_NODE () {
    refPool = Pool.getInstance();  
    conndbcenope = null;

  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Releases any pooled connection still held before taking the caller's. A null argument is
   * ignored, and release errors are dropped.
   */
  public void setConnection(Connection conn){
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add( 0, new Integer(0));
    return vMaxNumberOfRecords;
  }    

  /**
   * Only the exact name CENOPE_QRY_GET_SFIORO_NULL_BY_NODE is accepted; any other name gets code
   * 13. vResultSet is null until a run succeeds.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if( strQueryName.equals("CENOPE_QRY_GET_SFIORO_NULL_BY_NODE") ) {
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    } else {
      throw new NameNotFoundException(13L,strQueryName);
    }
  } 

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Runs again with the arguments from init. Closing the old statement also closes the ResultSet
   * the previous run handed out.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {      
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }    
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }    

  /**
   * Stores the new method name and arguments only after the previous statement is closed, then
   * prepares and runs.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      //Se deben liberar en este caso los recursos asociados al anterior llamada
      closeStatements(); 
      strMethodName = strMethod;
      vArguments = vArgumentsParam; 
      prepare(nBrowseMode);  
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  /**
   * Releases both the statement and the pooled connection. The error text puts the statement's
   * message before the connection's, and an SQLException is raised if either step failed.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) ps.close();
    } catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;          
    }
    ps = null;
    String strStmtError = strError;
    // closeConnections starts strError afresh, hence the copy taken just above.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( !bError ) {
      bError = !bConnOk;
    }
    if(bError) {
      throw new SQLException(strError);
    }  
  }

/*---------------------- Metodos Privados ---------------------*/

/*-----Preparar las querys-----*/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    //Comprobar el numero de bloques de argumentos y de querys indicadas
    if( vArguments.size() != 1 ) {
      // One argument block per query, and this class has one query; the error code is 6.
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    //Obtener las conexiones
    if( !openConnections() ) { 
      throw new SQLException(strError);   
    }
      
    StringBuffer trace = new StringBuffer();
   
    /*----- CENOPE_QRY_GET_SFIORO_NULL_BY_NODE ----*/ 
    trace.append("SELECT VERTI.COD_NODO_CENTRAL AS CENTRAL, TRUNC(VAL.FECHA, 'MM') AS MES   ");
    trace.append("FROM CENOPE_VERTI_VERTIDOS VERTI,    CENOPE_VERTI_VALORES VAL,    (SELECT ID_SECUENCIAL_ELEMENTOS    ");
    // The inline view picks where the walk starts. When the node id is 1, every element with
    // COD_TIPO_ELEMENTO 'ARE' is a start; for any other id only that id is, through TO_NUMBER on
    // DUAL. Because the branches exclude each other, id 57 starts from {57} alone, and id 1 starts
    // from all 'ARE' elements.
    trace.append("FROM CENBDE_V_ELEMENTOS    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    ");
    trace.append("UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE    ");
    // Children are followed through COD_FUNCIONAL_PADRE, and only rows with NUM_NIVEL below 10
    // take part in the walk.
    trace.append("AND NUM_NIVEL < 10) ELEMENTOS   WHERE VERTI.ID_VERTIDO = VAL.ID_VERTIDO    AND VERTI.COD_NODO_CENTRAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    ");
    // BETWEEN includes both bounds. Grouping turns many null values into one row per node and
    // month, so three null readings on different days of one month give a single row.
    trace.append("AND VAL.FECHA BETWEEN ? AND ?    AND VAL.VALOR IS NULL   GROUP BY VERTI.COD_NODO_CENTRAL, TRUNC(VAL.FECHA, 'MM')");
    // nBrowseMode becomes the result set type; concurrency is always read-only.
    ps = conndbcenope.prepareStatement(trace.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);  
  }


/*----- Obtencion de connections -----*/
  private boolean openConnections() {

    // Gets a connection from the pool only when none is held and none was supplied. On failure it
    // records the message and returns false.
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
    /* dbcenope */
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_SFIORO_NULL_BY_NODE");
        }
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }  
    return bOk;
  }
  
  /**
   * Frees the pooled connection and always clears the field, even if freeConnection threw.
   */
  private boolean closeConnections() {  
    boolean bOk = true;
    strError = new String();
  
    if(!bSetConnection) {  
      /* dbcenope */
      try {
        if (conndbcenope != null) { 
              refPool.freeConnection("dbcenope", "CENOPE_MET_GET_SFIORO_NULL_BY_NODE", conndbcenope);
        }
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }


/*-----Ejecutar las querys-----*/
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1),
               vQueryArgument; 
               
      Vector vResultSetQuery;
      
      /*----- CENOPE_QRY_GET_SFIORO_NULL_BY_NODE ----*/ 
      vQueryArgument = (Vector)vArguments.get(0);
      // Exactly three values are required; otherwise the error code is 1.
      if( vQueryArgument.size() != 3 ) {
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      } 
      // The node id fills placeholders 1 to 3: the ? = 1 test, the literal start id, and the ? <>
      // 1 test. It is parsed as a double and truncated, so "1.0" still takes the 'ARE' branch.
      ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
      ps.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
      ps.setLong(3,(new Double((String)vQueryArgument.get(0))).longValue());
      // Both dates go through DateConverse.stringToDate and are bound as java.sql.Date, start then
      // end, for the BETWEEN bounds.
      ps.setDate(4,new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
      ps.setDate(5,new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_SFIORO_NULL_BY_NODE");
      // The ResultSet stays open until the next execute or closeStatements closes the statement.
      vResultSetQuery.add( 1, ps.executeQuery());
      vResultSetAux.add( 0, vResultSetQuery);

      // vResultSet is replaced only once the query has run.
      vResultSet = vResultSetAux;
      return true;
    } 
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }  

}
