/*
 * Checks for connection points by running one read-only query on the "dbcenshp" connection and
 * returns its result set under the name CENSHP_GC_PUNTOS_CONEXION_EXIST_QUERY. Arguments come as a
 * Vector that holds one argument block, through init or an execute overload. Each execute closes
 * the previous statement and connection. prepare then opens a pooled connection unless
 * setConnection injected one and prepares the statement, and executeQuerys binds the single value
 * and stores [name, ResultSet] at slot 0 of vResultSet.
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

public class CENSHP_GC_PUNTOS_CONEXION_EXIST_METHOD implements IExecutorMethod{

  private String                strError;
  private String                strMethodName;
  private Vector                vArguments;
  private Vector                vResultSet;
  /**
   * Set once a caller injects a connection; from then on the pool helpers neither borrow nor
   * return conndbcenshp.
   */
  private boolean               bSetConnection;

  private PreparedStatement     psPuntosConexion;        
  private Pool                  refPool;
  private Connection            conndbcenshp;

  public CENSHP_GC_PUNTOS_CONEXION_EXIST_METHOD(){
    strError          = null;
    strMethodName     = null;
    vArguments        = null;
    vResultSet        = null;
    bSetConnection    = false;
    psPuntosConexion  = null;
    refPool           = Pool.getInstance();
    conndbcenshp      = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long idUser, String strUserName, long idProfile, String strUserLanguage, String strUserCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * An already borrowed pool connection is released before being replaced; null leaves the state
   * unchanged.
   */
  public void setConnection(Connection conn){
    if (conn != null){
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return(vMaxNumberOfRecords);
  }
  
  /**
   * vResultSet is null until an execute completes; any name other than the one query raises code
   * 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if(strQueryName.equals("CENSHP_GC_PUNTOS_CONEXION_EXIST_QUERY")){
      return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Statements and the pooled connection from the previous run are released before preparing
   * again; SQL errors become code -1.
   */
  public boolean execute(int resultSetType) throws GcqsQuerySystemException{
    try{
      closeStatements();
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException e){
      throw e;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentValues) throws GcqsQuerySystemException{
    return execute(strMethod, vArgumentValues, ResultSet.TYPE_FORWARD_ONLY);
  }  

  /**
   * The new method name and arguments are stored only after the old statement is closed.
   */
  public boolean execute(String strMethod, Vector vArgumentValues, int resultSetType) throws GcqsQuerySystemException{
    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentValues;
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException e){
      throw e;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  public Vector getResults(){
    return(vResultSet);
  }
  
  /**
   * Closing the statement also closes its ResultSet, so results fetched earlier can no longer be
   * read.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
      if(psPuntosConexion != null)
        psPuntosConexion.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    finally{
      psPuntosConexion = null;
    }
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Fails if either the statement close or the connection release reported an error.
    if(!(!bError && bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int resultSetType) throws SQLException, GcqsQuerySystemException{

    // A single argument block is required, and it is checked before any connection is taken.
    if(vArguments.size() != 1)
      throw(new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match")); 
      if (!openConnections())
      throw new SQLException(strError);

// Returns DESCRIPCION and CODIGO of master data with the bound TIPO whose entry or exit
// infrastructure matches any global constant value whose name starts with
// SHP_GC_CODIGO_CONTRATO_INFRA.
psPuntosConexion = conndbcenshp.prepareStatement("SELECT    DM.DESCRIPCION,    DM.CODIGO    FROM    CENSHP_GC_DATOS_MAESTROS DM    WHERE    DM.TIPO=? AND    (DM.INFRAEST_ENTRADA IN(SELECT   \t\t\t\t\t\tCENBDT_GLOBAL_CTE.VALOR   \t\t\t\t\t\tFROM   \t\t\t\t\t\t CENBDT_GLOBAL_CTE   \t\t\t\t\t\tWHERE   \t\t\t\t\t\tCENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%'))    OR    DM.INFRAEST_SALIDA IN(SELECT   \t\t\t\t\t\tCENBDT_GLOBAL_CTE.VALOR   \t\t\t\t\t\tFROM   \t\t\t\t\t\t CENBDT_GLOBAL_CTE   \t\t\t\t\t\tWHERE   \t\t\t\t\t\tCENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%')))", resultSetType, ResultSet.CONCUR_READ_ONLY);
    psPuntosConexion.setMaxRows(0);
  }

  /**
   * Reuses a held connection; only borrows when none is injected or held, and returns false with
   * strError set on failure.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_PUNTOS_CONEXION_EXIST_METHOD");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  /**
   * The field is nulled in finally, so a failed release is not retried and the next open borrows
   * anew.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
         if (conndbcenshp != null)
           refPool.freeConnection("dbcenshp", "CENSHP_GC_PUNTOS_CONEXION_EXIST_METHOD", conndbcenshp);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      finally{
        conndbcenshp = null;
      }
    }
    return(bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      // Filled locally and published to vResultSet only after the query succeeds.
      Vector vResultSetAux = new Vector(1);
      int iParam = 1;
      Vector vQueryArgument;

      vQueryArgument = (Vector)vArguments.get(0);
    if(vQueryArgument.size() != 1){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    iParam = 1;
    // The value is bound as a String with no numeric conversion; a non-String element causes a
    // ClassCastException, reported as code -2.
    psPuntosConexion.setString(iParam++, (String)(vQueryArgument.get(0)));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_PUNTOS_CONEXION_EXIST_QUERY");
      vResultSetQuery.add(1, psPuntosConexion.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex){
      // -1 for database errors, 1 for a wrong argument count, -2 for anything else.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException e){
       throw e;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
