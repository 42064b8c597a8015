/*
 * Runs one read-only query that fetches the comments for a node code at a given timestamp, each
 * joined to the description of its user, and exposes the result set by name. The lifecycle is the
 * same as in the other executor methods. execute closes earlier statements and any pooled
 * connection, prepare checks for a single argument block and opens a connection unless
 * setConnection supplied one, and executeQuerys binds the two parameters and stores the (name,
 * ResultSet) pair in vResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PDR_COMENTARIO implements IExecutorMethod {
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;
  private java.sql.PreparedStatement ps0=null;
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public CENOPE_MET_PDR_COMENTARIO() {}

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                 String strUserName, long lProfileId, String strLanguage,
                 String strCountry)   {
    // Unlike the budget popup, no language is kept, since the query binds none; the user, profile
    // and country arguments are ignored.
    strMethodName=strMethod;
    vArguments=vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn) {
    // A null connection is ignored; a supplied one stays owned by the caller, because
    // bSetConnection stops the pool from being used for it.
    if (conn != null) {
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }
  public java.util.Vector getMaxNumberOfRecords() {
    // A single 0 entry for the single query, matching the setMaxRows(0) no-limit setting.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet(String strQueryName)
          throws isf.domain.gcqs.NameNotFoundException {
    // Only this name is known; before a successful execute vResultSet is null and the lookup
    // throws NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_PDR_COMENTARIO") )
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new isf.domain.gcqs.NameNotFoundException(
            13L,strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws
          isf.util.GcqsQuerySystemException {
    try {
      // Releases previous statements and the pooled connection first; a close failure is rethrown
      // with code -1 before anything is prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex){
      throw ex;
    } catch (java.sql.SQLException ex){
      throw new isf.util.GcqsQuerySystemException(
              -1L,
              ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
          throws isf.util.GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,
                   java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode) throws
          isf.util.GcqsQuerySystemException {
     try {
       closeStatements();
       strMethodName=strMethod;
       vArguments=vArgumentsParam;
       prepare(nBrowseMode);
       return executeQuerys();
     } catch (isf.util.GcqsQuerySystemException ex){
       throw ex;
     } catch (java.sql.SQLException ex){
       throw new isf.util.GcqsQuerySystemException(
               -1L,
               ex.toString());
     }
  }

  public java.util.Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException {
    strError= new String();
    boolean bError=false;
    try {
      if (ps0 != null )
        ps0.close();
    } catch (java.sql.SQLException sqlex) {
      strError+="Msg="+sqlex.getMessage()+
              ", Error code="+sqlex.getErrorCode()+
              ", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }
    ps0=null;
    // closeConnections clears strError, so the statement message is saved and prepended to any
    // pool-release message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError||(!bConnOk)){
      throw new java.sql.SQLException(strError);
    }
  }
  private void prepare(int nBrowseMode) throws
          java.sql.SQLException,isf.util.GcqsQuerySystemException {
    // Exactly one argument block is required; otherwise the call fails with code 6 before a
    // connection is opened.
    if (vArguments.size()!=1)
      throw new isf.util.GcqsQuerySystemException(
              6L,
              "Arguments blocks and number queries do not match");
    if (! openConnections() ){
      throw new java.sql.SQLException(strError);
    }
    // The first placeholder takes the node code and the second the comment timestamp; rows are
    // ordered by FEC_HOR_ACT descending.
    ps0=conndbcenope.prepareStatement("SELECT A.FEC_HOR_COMENTARIO_TS, A.COD_USU_COMENTARIO, A.DES_COMENTARIO, B.DESCRIPCION AS DES_USU_COMENTARIO "+
                                   "  FROM CENOPE_PADI_COMENTARIOS A, CENBDT_V_USUARIOS B "+
                                   "  WHERE A.COD_NODO_ASOCIADO = ? "+
                                   "  AND A.FEC_HOR_COMENTARIO_TS = ? "+
                                   "  AND A.COD_USU_COMENTARIO = B.CODIGO "+
                                   "  ORDER BY FEC_HOR_ACT DESC",nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
    // 0 means no row limit in JDBC.
    ps0.setMaxRows(0);

  }
  private boolean openConnections() {
    boolean bOk=true;
    strError = new String();
    if (!bSetConnection){
      try {
        if (conndbcenope==null) conndbcenope=refPool.getConnection(
                                "dbcenope","CENOPE_MET_PDR_COMENTARIO");
      } catch (Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }
    return bOk;
  }
  private boolean closeConnections() {
    boolean bOk=true;
    strError=new String();
    if (!bSetConnection){
      try {
        if (conndbcenope!=null) refPool.freeConnection(
                                "dbcenope","CENOPE_MET_PDR_COMENTARIO",
                                conndbcenope);
      } catch (Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // A pooled connection is set to null even if freeing fails, so the next open takes a fresh
      // one.
      conndbcenope=null;
    }
    return bOk;
  }
  private  boolean executeQuerys() throws
          isf.util.GcqsQuerySystemException {
    try {
      Vector vResultSetQuery;
      Vector vResultSetAux=new Vector(1);
// Begin query QRY_PDR_COMENTARIO
      Vector vQueryArgument=(Vector)vArguments.get(0);
      // The block must hold two strings: the node code, bound as is, and a date string.
      if (vQueryArgument.size()!=2)
        throw new isf.util.GcqsQuerySystemException(
                1L,
                "Invalid number of arguments");
      ps0.setString(1,(String)vQueryArgument.get(0));
      // The date string is parsed by DateConverse and its millisecond value is wrapped in
      // java.sql.Date for setDate; a parse failure is wrapped with code -2.
      ps0.setDate(2,new java.sql.Date((isf.util.DateConverse.stringToDate(
              (String)vQueryArgument.get(1))).getTime()));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PDR_COMENTARIO");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Assigned only after the query succeeds, leaving the previous value on failure.
      vResultSet=vResultSetAux;
      return true;
    } catch (java.sql.SQLException sqlex){
      throw new isf.util.GcqsQuerySystemException(
              -1L,
              sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex){
      throw ex;
    } catch (Exception ex){
      throw new isf.util.GcqsQuerySystemException(
              -2L,
              ex.toString());
    }
  }
}
