/*
 * Narrows a list of candidate element ids for one company to those whose parent chain reaches a
 * target element, ordered by functional code. Unlike its sibling executors, this class both
 * compiles and binds the statement in prepare, because the IN list has one placeholder per
 * supplied id. executeQuerys only runs the statement and stores the open ResultSet under the query
 * name. execute closes the previous statement and pooled connection before each run. A connection
 * handed to setConnection is used but never returned to the pool.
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

public class CENSAP_VIEW_JERARQUIA_DESDE_NODO_REFERENCIA implements IExecutorMethod{
  public CENSAP_VIEW_JERARQUIA_DESDE_NODO_REFERENCIA(){}

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; while true, openConnections and closeConnections neither take nor free
   * pool connections.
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
   * Returns any pooled connection before adopting the caller's, because closeConnections only
   * frees while bSetConnection is still false. A null argument is ignored.
   */
  public void setConnection(java.sql.Connection conn){
    if (conn!=null){
      closeConnections();
      conndbcensap =  conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry, 0, for the single query, matching the setMaxRows(0) call in prepare.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add(0,new Integer(0)); // 0 is the only query.
    return vMaxNumberOfRecords;
  }

  /**
   * Only this exact query name is accepted; any other name gives code 13. vResultSet is null
   * before the first successful execute.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if (strQueryName.equals("CENSAP_VIEW_JERARQUIA_DESDE_NODO_REFERENCIA")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute()throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first releases the previous statement, its ResultSet and any pooled connection.
   * Argument errors from prepare keep their own codes; SQL errors become code -1.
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

  /**
   * The statement's error text is saved because closeConnections resets strError. The connection
   * is still released when the statement close failed, and both messages end up in one
   * SQLException.
   */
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
    // The single query needs exactly one argument block; any other count gives code 6.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);


    Vector vQueryArgument = (Vector)vArguments.get(0); // 0 is query unique executed.
    // Four values: index 0 is the company id, index 1 a String array of candidate ids, index 2 the
    // parent code or id the DECODE chooses from, and index 3 the DECODE selector.
    if (vQueryArgument.size()!=4)
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    // Records whether the value being cast should be an array, so that a ClassCastException below
    // reports code 11 for an array mismatch and code 12 for a scalar one.
    boolean bArrayExpected = false;
    try{
      bArrayExpected = false; // 0 is argument.
      String strArg0 = (String)vQueryArgument.get(0);
      bArrayExpected = true; // 1 is argument.
      String[] aArg1 = (String[])vQueryArgument.get(1);
      // An empty array would leave 'IN ( )', so it is refused with code 19 before any SQL is
      // built.
      if (aArg1.length==0)
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
      bArrayExpected = false; // 2 is argument.
      String strArg3 = (String)vQueryArgument.get(3);
      bArrayExpected = false; // 3 is argument.
      String strArg2 = (String)vQueryArgument.get(2);
      // One placeholder per id: three ids give "?, ?, ?".
      StringBuffer sbIn = new StringBuffer();
      for (int i=0;i<aArg1.length;i++)
        sbIn.append(i==0?"?":", ?");
      // DECODE on argument 3 picks the target element. With 0 it is the element whose parent code
      // is argument 2, and that subquery must return at most one row. With 3 it is the element
      // whose id is argument 2. Any other value targets nothing. CONNECT BY PRIOR walks from each
      // candidate up through its parents, so EXISTS holds when the target is the candidate or one
      // of its ancestors. The "? = ?" pair gets argument 3 twice and is false only when that
      // argument is null. The statement is prepared with nBrowseMode as the result set type.
      ps0 = conndbcensap.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS "
+"FROM CENBDE_V_ELEMENTOS "
+"WHERE ID_SECUENCIAL_EMPRESA   = ? "
+"AND ID_SECUENCIAL_ELEMENTOS IN ( " + sbIn.toString() + " ) "
+"  AND EXISTS "
+"(SELECT ID_SECUENCIAL_ELEMENTOS FROM cenbde_elementos   "
+"WHERE ID_SECUENCIAL_ELEMENTOS = DECODE"
+" ( ? , 0 , (SELECT NVL(f.id_secuencial_elementos,0) "
+"  FROM cenbde_elementos f "
+"WHERE f.COD_FUNCIONAL_PADRE= ? ) , 3 , ? "
+")"
+"   and ? = ? "
+"  START WITH ID_SECUENCIAL_ELEMENTOS IN CENBDE_V_ELEMENTOS.id_secuencial_elementos   "
+"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL )"
+"   ORDER BY COD_FUNCIONAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);
      // Parameters are numbered in text order: company, the ids, then the DECODE selector, its
      // parent code, its id, and the selector twice for the '? = ?' test. With two ids the indices
      // are 1, then 2-3, then 4 to 8.
      int nIndex = 1;
      ps0.setString(nIndex++,strArg0); // 0 is argument.
      for (int i=0;i<aArg1.length;i++)
        ps0.setString(nIndex++,aArg1[i]); // 1 is argument.
      ps0.setString(nIndex++,strArg3); // 2 is argument.
      ps0.setString(nIndex++,strArg2); // 3 is argument.
      ps0.setString(nIndex++,strArg2); // 4 is argument.
      ps0.setString(nIndex++,strArg3); // 5 is argument.
      ps0.setString(nIndex++,strArg3); // 6 is argument.
    }
    catch(ClassCastException ex){
      throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value") + " was expected");
   }
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcensap==null)
          conndbcensap = refPool.getConnection("dbcensap","CENSAP_VIEW_JERARQUIA_DESDE_NODO_REFERENCIA");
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
          refPool.freeConnection("dbcensap","CENSAP_VIEW_JERARQUIA_DESDE_NODO_REFERENCIA",conndbcensap);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcensap = null;
    }
    return bOk;
  }

  /**
   * No argument handling is needed here, because prepare has already bound every parameter; this
   * only executes the statement and wraps [name, ResultSet] in a one-element vector. SQL failures
   * are code -1, anything else -2.
   */
  private boolean executeQuerys()throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSAP_VIEW_JERARQUIA_DESDE_NODO_REFERENCIA"); // 0 is query name.
      vResultSetQuery.add(1,ps0.executeQuery()); // 1 is resultset info.
      vResultSetAux.add(0,vResultSetQuery); // 0 is query unique executed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
