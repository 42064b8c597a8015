/*
 * Runs two read-only SQL queries for one budget id against the dbcenope database and exposes their
 * result sets by query name. A call to execute first closes earlier statements and any pooled
 * connection. prepare then checks for two argument blocks, opens a pooled connection unless
 * setConnection supplied one, and prepares both statements. executeQuerys binds each block and
 * stores a (name, ResultSet) pair per query in vResultSet. The arguments must be set through init
 * or the argument-taking execute first, and getResultSet or getResults are only meaningful after a
 * successful execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PDP_POPUP_PRESUPUESTO implements IExecutorMethod {
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;
  private String strLanguageUser=null;
  private java.sql.PreparedStatement ps0=null;
  private java.sql.PreparedStatement ps1=null;
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public CENOPE_MET_PDP_POPUP_PRESUPUESTO() {}

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                 String strUserName, long lProfileId, String strLanguage,
                 String strCountry)   {
    strMethodName=strMethod;
    // The upper-cased language is bound as the first parameter of the list query; a null
    // strLanguage throws NullPointerException here.
    strLanguageUser=strLanguage.toUpperCase();
    vArguments=vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn) {
    // A null connection is ignored; otherwise any pooled connection is released first, and
    // bSetConnection stops openConnections and closeConnections from taking or returning the
    // supplied one, so the caller keeps ownership of it.
    if (conn != null) {
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }
  public java.util.Vector getMaxNumberOfRecords() {
    // One entry per query in the same order as getResultSet, both 0, matching the setMaxRows(0)
    // no-limit setting in prepare.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    return vMaxNumberOfRecords;
  }
  public ResultSet getResultSet(String strQueryName)
          throws isf.domain.gcqs.NameNotFoundException {
    // Index 0 holds the delta-storage query and index 1 the list query, as executeQuerys builds
    // them; before a successful execute vResultSet is null and this throws NullPointerException,
    // and an unknown name raises NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_PDP_GET_DETAIL_DELTA_BUDGET") )
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    if (strQueryName.equals("CENOPE_QRY_PDP_GET_LIST_LSF_BUDGET") )
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    throw new isf.domain.gcqs.NameNotFoundException(
            13L,strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws
          isf.util.GcqsQuerySystemException {
    try {
      // Closing first releases the previous statements, their result sets and any pooled
      // connection, so repeated calls do not leak; a close failure arrives as SQLException and is
      // rethrown with code -1 before anything is prepared.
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
       // Replaces the arguments given to init; the new vector must keep the two-block layout that
       // prepare checks.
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
    // strError is rebuilt on every call, one message line per failed close, and each statement
    // field is set to null even if its close failed.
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
    try {
      if (ps1 != null )
        ps1.close();
    } catch (java.sql.SQLException sqlex) {
      strError+="Msg="+sqlex.getMessage()+
              ", Error code="+sqlex.getErrorCode()+
              ", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }
    ps1=null;
    // closeConnections resets strError, so the statement messages are saved here and prepended; a
    // failed ps1 close plus a failed pool release give two lines in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError||(!bConnOk)){
      throw new java.sql.SQLException(strError);
    }
  }
  private void prepare(int nBrowseMode) throws
          java.sql.SQLException,isf.util.GcqsQuerySystemException {
    // One argument vector per query; any other count fails with code 6 before a connection is
    // taken.
    if (vArguments.size()!=2)
      throw new isf.util.GcqsQuerySystemException(
              6L,
              "Arguments blocks and number queries do not match");
    if (! openConnections() ){
      throw new java.sql.SQLException(strError);
    }
    String sQueryToken0=
     "SELECT TO_NUMBER(TO_CHAR(FECHA_TS, 'MM')) AS MES, "+
     "   VALOR "+
     "  FROM CENOPE_PDP_DELTA_STOR_VAL "+
     "  WHERE ID_DELTA_STORAGE = "+
     "   (SELECT CENOPE_PDP_PRESUPUESTOS.ID_DELTA_STORAGE "+
     "   FROM CENOPE_PDP_PRESUPUESTOS CENOPE_PDP_PRESUPUESTOS, "+
     "   CENOPE_PDP_DELTA_STORAGE CENOPE_PDP_DELTA_STORAGE "+
     "   WHERE CENOPE_PDP_DELTA_STORAGE.ID_DELTA_STORAGE = CENOPE_PDP_PRESUPUESTOS.ID_DELTA_STORAGE "+
     "   AND CENOPE_PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO = ? "+
     "   )";
     // The query text contains no LAN_i18N token, so this returns it unchanged.
     sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
     // nBrowseMode becomes the ResultSet type, TYPE_FORWARD_ONLY when called through the
     // no-argument execute.
     ps0=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

     // Two parameters in order: the language code passed to the cause translation function, then
     // the budget id.
     String sQueryToken1=
     "SELECT "+
     "   CENBDT_TRASLATE_VIEWID('O8F', 'DES', PERDIDA_EST_VAL.ID_TIPO_CAUSA , ?) AS CAUSA, "+
     "   PERDIDA_EST_VAL.FECHA_TS, "+
     "   PERDIDA_EST_VAL.VALOR "+
     "  FROM "+
     "   CENOPE_PDP_PRESUPUESTOS PRESUPUESTOS, "+
     "   CENOPE_PDP_PERDIDA_ESTADISTICA PERDIDA_ESTADISTICA, "+
     "   CENOPE_PDP_PERDIDA_EST_VAL PERDIDA_EST_VAL "+
     "  WHERE "+
     "   PRESUPUESTOS.ID_PDP_PRESUPUESTO = ? "+
     "   AND PRESUPUESTOS.ID_PERDIDA_ESTADISTICA = PERDIDA_ESTADISTICA.ID_PERDIDA_ESTADISTICA "+
     "   AND PERDIDA_ESTADISTICA.ID_PERDIDA_ESTADISTICA = PERDIDA_EST_VAL.ID_PERDIDA_ESTADISTICA";
     ps1=conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
  }
  /****************************************************************************
   * Reemplaza todas las apariciones de aOldPattern en aInput por aNewPattern.
   * Si aOldPattern esta vacio, devuelve aInput sin cambios.
   * ****************************************************************************/
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // Without this guard an empty pattern would loop forever, since indexOf returns startIdx
      // itself and startIdx would never advance.
      if (aOldPattern.equals("")) {return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      
      // For "A LAN_i18N B" with "ES": the match at 2 appends "A " and "ES", startIdx becomes 10,
      // the next search returns -1, and " B" is appended, giving "A ES B".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
  }
  private boolean openConnections() {
    boolean bOk=true;
    strError = new String();
    // Only a pool connection is fetched, and only when none is held; a failure is reported through
    // strError and false, which prepare turns into SQLException.
    if (!bSetConnection){
      try {
        if (conndbcenope==null) conndbcenope=refPool.getConnection(
                                "dbcenope","CENOPE_MET_PDP_POPUP_PRESUPUESTO");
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
    // A connection supplied through setConnection is never freed here; a pooled one is set to null
    // even if freeing fails, so the next openConnections fetches a fresh one.
    if (!bSetConnection){
      try {
        if (conndbcenope!=null) refPool.freeConnection(
                                "dbcenope","CENOPE_MET_PDP_POPUP_PRESUPUESTO",
                                conndbcenope);
      } catch (Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      conndbcenope=null;
    }
    return bOk;
  }
  private  boolean executeQuerys() throws
          isf.util.GcqsQuerySystemException {
    try {
      Vector vResultSetQuery;
      Vector vResultSetAux=new Vector(2);
// Begin query QRY_PDP_GET_DETAIL_DELTA_BUDGET
      Vector vQueryArgument=(Vector)vArguments.get(0);
      // Block 0 must hold exactly one string; it is parsed as a Double and truncated, so "42" and
      // "42.9" both bind 42, and a non-numeric value is wrapped with code -2.
      if (vQueryArgument.size()!=1)
        throw new isf.util.GcqsQuerySystemException(
                1L,
                "Invalid number of arguments");
      ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PDP_GET_DETAIL_DELTA_BUDGET");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

// Begin query QRY_PDP_GET_LIST_LSF_BUDGET
      vQueryArgument=(Vector)vArguments.get(1);
      if (vQueryArgument.size()!=1)
        throw new isf.util.GcqsQuerySystemException(
                1L,
                "Invalid number of arguments");
      // The language and id bind in the order the list query's placeholders appear.
      ps1.setString(1,strLanguageUser);
      ps1.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PDP_GET_LIST_LSF_BUDGET");
      vResultSetQuery.add(1,ps1.executeQuery());
      vResultSetAux.add(1,vResultSetQuery);

      // Assigned only after both queries succeed, so a failure leaves vResultSet as it was.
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
