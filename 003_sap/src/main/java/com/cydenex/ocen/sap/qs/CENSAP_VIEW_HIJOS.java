/*
 * Looks up the direct children of an element: rows of the CENBDE_V_ELEMENTOS view whose parent
 * code and company id equal the two supplied strings. Arguments come through init or the
 * argument-taking execute. execute closes the earlier statement and pooled connection, prepare
 * opens a connection and compiles the SELECT, and executeQuerys binds both values and stores the
 * open ResultSet under the query name for getResultSet and getResults. A connection handed to
 * setConnection is used as is and never returned to the pool.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VIEW_HIJOS implements IExecutorMethod{
  public CENSAP_VIEW_HIJOS(){}

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has supplied a connection; after that, openConnections and
   * closeConnections leave the pool alone.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcensap = null;

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Any pooled connection is returned first, while bSetConnection is still false, so the pool does
   * not lose it when the caller's connection takes its place. A null argument changes nothing.
   */
  public void setConnection(java.sql.Connection conn){
    if (conn!=null){
      closeConnections();
      conndbcensap =  conn;
      bSetConnection = true;
    }
  }

  /**
   * A single 0 for the single query, the same value prepare passes to setMaxRows, where JDBC reads
   * 0 as no limit.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add(0,new Integer(0)); // 0 is the only query.
    return vMaxNumberOfRecords;
  }

  /**
   * Serves only this exact query name; any other name gives code 13. vResultSet stays null until
   * an execute succeeds.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if (strQueryName.equals("CENSAP_VIEW_HIJOS")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute()throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes the ResultSet from the previous run and returns a pooled connection
   * before a new one is opened. SQL failures become code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException{
    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
      if (ps0!=null)
        ps0.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", "
               +  "Error code=" + sqlex.getErrorCode() + ", "
               +  "State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
    }    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk){
      return;
    }
    else
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException{
    // One argument block per query, and there is one query; any other count gives code 6.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    // Both parameters are plain equality tests, so a null value matches no row.
    ps0 = conndbcensap.prepareStatement("SELECT COD_FUNCIONAL , ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , ID_SECUENCIAL_INVENTARIO , ID_SECUENCIAL_EMPRESA "
+"FROM CENBDE_V_ELEMENTOS "
+"   WHERE COD_FUNCIONAL_PADRE = ? AND ID_SECUENCIAL_EMPRESA = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcensap==null)
          conndbcensap = refPool.getConnection("dbcensap","CENSAP_VIEW_HIJOS");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcensap!=null)
          refPool.freeConnection("dbcensap","CENSAP_VIEW_HIJOS",conndbcensap);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcensap = null;
    }
    return bOk;
  }

  private boolean executeQuerys()throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument = (Vector)vArguments.get(0); // 0 is query unique executed.
      // Exactly two strings: index 0 is the parent's functional code and index 1 the company id. A
      // non-String value fails the cast and is reported as code -2.
      if (vQueryArgument.size()!=2)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      ps0.setString(1,(String)vQueryArgument.get(0)); // 0 is argument.
      ps0.setString(2,(String)vQueryArgument.get(1)); // 1 is argument.
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSAP_VIEW_HIJOS"); // 0 is query name.
      vResultSetQuery.add(1,ps0.executeQuery()); // 1 is resultset info.
      vResultSetAux.add(0,vResultSetQuery); // 0 is query unique executed.
      // Stored as a one-element vector holding [name, ResultSet], the layout getResultSet reads
      // with get(0).get(1).
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
