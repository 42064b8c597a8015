/*
 * Runs one parameterised query listing CENOPE_VEGE_ESTADOS ids with their descriptions translated
 * into the user's language. It returns either all states, or only the states a relation table
 * allows from a given origin state. init stores the language and the argument blocks, and each
 * execute closes the previous statement and connection, prepares the SQL, binds three parameters
 * from two arguments and keeps the open ResultSet in vResultSet. A connection given through
 * setConnection is used but never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_VEGE_GET_ESTADOS implements IExecutorMethod {

  //Class variables
  private String strError=null;
  private String strMethodName=null;
  private java.util.Vector vArguments=null;
  private java.util.Vector vResultSet=null;
  /**
   * Once true, the pool is skipped on both opening and closing, and nothing sets this back to
   * false.
   */
  private boolean bSetConnection=false;
  private String strLanguageUser=null;

  //Pool connection variables
  private java.sql.PreparedStatement ps0=null;
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public void init (String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

  strMethodName=strMethod;
  // A null language throws NullPointerException here.
  strLanguageUser=strLanguage.toUpperCase();
  vArguments=vArgumentValues;

  }

  public void setConnection (java.sql.Connection conn) {

  if (conn!=null) {
    // This runs while bSetConnection is still false, so any pooled connection is freed before the
    // caller's replaces it.
    closeConnections();
    conndbcenope=conn;
    bSetConnection=true;
  }

  }

  public java.util.Vector getMaxNumberOfRecords() {

  java.util.Vector vMaxNumberOfRecords=new java.util.Vector(1);
  vMaxNumberOfRecords.add(0,new Integer(0));

  return vMaxNumberOfRecords;

  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {

  // Must be called after a successful execute, since vResultSet is null before that. Any other
  // query name throws NameNotFoundException with code 13.
  if (strQueryName.equals("CENOPE_QRY_VEGE_GET_ESTADOS"))
    return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
  else
    throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);

  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {

  return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);

  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

  try {
    // Closing first releases the statement and ResultSet of any previous run, and its pooled
    // connection.
    closeStatements();
    prepare(nBrowseMode);
    return executeQuerys();
  } catch (isf.util.GcqsQuerySystemException ex) {
    throw ex;
  } catch (java.sql.SQLException ex) {
    throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
  }

  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

  return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);

  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

  try {
    closeStatements();
    strMethodName=strMethod;
    // These replace the values given to init for later no-argument execute calls.
    vArguments=vArgumentsParam;

    prepare(nBrowseMode);

    return executeQuerys();

  } catch (isf.util.GcqsQuerySystemException ex) {
    throw ex;
  } catch (java.sql.SQLException ex) {
    throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
  }

  }

  public java.util.Vector getResults() {

  return vResultSet;

  }

  public void closeStatements() throws java.sql.SQLException {

  strError=new String();
  boolean bError=false;

  try {
    if (ps0!=null)
      ps0.close();
  } catch (java.sql.SQLException sqlex) {
    strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    bError=true;
  }

  ps0=null;

  String strStmtError = strError;
  // closeConnections resets strError, so the statement's message is saved first and prefixed
  // afterwards.
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if (bError || !bConnOk) throw new java.sql.SQLException(strError);

  }

  //internal methods
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

  // Code 6 is thrown unless there is exactly one argument block, matching the single query.
  if (vArguments.size()!=1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

  if (!openConnections()) throw new java.sql.SQLException(strError);

    // With the first parameter 0 every state is returned; otherwise only the destinations of the
    // origin state in CENOPE_VEGE_REL_ESTADOS are returned, plus that origin state itself. For
    // example, arguments "0","5" give all states, while "1","5" give each state with a relation
    // row whose origin is 5, plus state 5.
    String sQueryToken0="SELECT CENOPE_VEGE_ESTADOS.ID_VEGE_ESTADO,"+
  "    CENBDT_TRASLATE_TEXT(CENOPE_VEGE_ESTADOS.DES_VEGE_ESTADO,'LAN_i18N') AS DES_VEGE_ESTADO"+
  "    FROM CENOPE_VEGE_ESTADOS"+
  "    WHERE (0=? OR CENOPE_VEGE_ESTADOS.ID_VEGE_ESTADO IN ("+
  "    SELECT ID_VEGE_ESTADO_DESTINO"+
  "    FROM CENOPE_VEGE_REL_ESTADOS"+
  "    WHERE CENOPE_VEGE_REL_ESTADOS.ID_VEGE_ESTADO_ORIGEN = ? ))"+
  "    OR ID_VEGE_ESTADO = ?";
  // the language is placed inside SQL string literals, so its quotes are doubled
  sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser==null?null:strLanguageUser.replace("'","''"));
    ps0=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

  }

  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // An empty pattern would match at every index without advancing, so the input is returned as
    // is.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result=new StringBuffer();
    int startIdx=0;
    int idxOld=0;
    // Scanning resumes after each replaced match, so inserted text is never matched again.
    while ((idxOld=aInput.indexOf(aOldPattern,startIdx))>=0) {
      result.append(aInput.substring(startIdx,idxOld));
      result.append(aNewPattern);
      startIdx=idxOld+aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections() {

  boolean bOk=true;
  strError=new String();

  // With a caller-supplied connection nothing is opened; otherwise a pool connection is taken only
  // if none is held.
  if (!bSetConnection)
    try {
      if (conndbcenope==null)
        conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_VEGE_GET_ESTADOS");
    } catch (java.lang.Exception excp) {
    strError=strError+"Msg="+excp.getMessage()+"\r\n";
    bOk=false;
  }

  return bOk;

  }

  private boolean closeConnections() {

  boolean bOk=true;
  strError=new String();

  if (!bSetConnection) {

    try {
      if (conndbcenope!=null)
        refPool.freeConnection("dbcenope","CENOPE_MET_VEGE_GET_ESTADOS",conndbcenope);
    } catch (java.lang.Exception excp) {
      strError=strError+"Msg="+excp.getMessage()+"\r\n";
      bOk=false;
    }

    // The reference is dropped even if freeing failed, so the next open asks the pool again.
    conndbcenope=null;

  }

  return bOk;

  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

  try {

  java.util.Vector vResultSetAux=new java.util.Vector(1);

  java.util.Vector vQueryArgument=(java.util.Vector)vArguments.get(0);
  java.util.Vector vResultSetQuery=null;

  // Code 1 is thrown unless the block holds exactly two arguments: a flag compared with 0 and the
  // origin state id.
  if (vQueryArgument.size()!=2) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");

      // Values are parsed as a Double and truncated, so a flag of "0.5" binds 0 and still selects
      // every state.
      ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
      // The second argument is bound twice: once for the relation lookup and once to include the
      // origin state itself.
      ps0.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());

      vResultSetQuery=new java.util.Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_VEGE_GET_ESTADOS");
      vResultSetQuery.add(1,ps0.executeQuery());
      // The ResultSet is stored open and stays readable until ps0 is closed by the next
      // closeStatements.
      vResultSetAux.add(0,vResultSetQuery);

  //results to the Vector

  vResultSet=vResultSetAux;

    } catch (java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.lang.Exception ex) {
      // Any other exception, such as a parse or cast error in the arguments, becomes code -2.
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }

  return true;

  }

}
