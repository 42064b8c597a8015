/*
 * Runs one parameterised query for the detail row of a single CENOPE_VEGE_VERTIDOS record, joined
 * with its state text, element codes, the enclosing element of a configured type and any linked
 * event. init stores the method name, the upper-cased language and the argument blocks. Each
 * execute closes the previous statement and pooled connection, prepares the SQL, binds the id and
 * keeps the open ResultSet in vResultSet. The connection comes from the pool under "dbcenope"
 * unless setConnection supplied one, which this class then never frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_VEGE_GET_DET_VERTIDO implements IExecutorMethod {

  //Class variables
  private String strError=null;
  private String strMethodName=null;
  private java.util.Vector vArguments=null;
  /**
   * Holds one entry per query, each a two-element Vector of query name and ResultSet. It stays
   * null until the first successful execute.
   */
  private java.util.Vector vResultSet=null;
  /**
   * Once true, the connection belongs to the caller: openConnections and closeConnections skip the
   * pool, and nothing sets this back to false.
   */
  private boolean bSetConnection=false;
  private String strLanguageUser=null;

  //Pool connection variables
  private java.sql.PreparedStatement ps0=null;
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public void init (String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

  strMethodName=strMethod;
  // A null language throws NullPointerException here, before any arguments are stored.
  strLanguageUser=strLanguage.toUpperCase();
  // Expected shape is a Vector with one block per query, here exactly one, and each block is a
  // Vector of String arguments.
  vArguments=vArgumentValues;

  }

  public void setConnection (java.sql.Connection conn) {

  if (conn!=null) {
    // This runs while bSetConnection is still false, so a connection already taken from the pool
    // is returned before the caller's replaces it. A null argument leaves everything unchanged.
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

  // Must be called after a successful execute, since vResultSet is null before that. The ResultSet
  // is at index 1 of the first entry, and any other query name throws NameNotFoundException with
  // code 13.
  if (strQueryName.equals("CENOPE_QRY_VEGE_GET_DET_VERTIDO"))
    return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
  else
    throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);

  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {

  return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);

  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

  try {
    // Closing first releases the statement and its ResultSet, and the pooled connection from any
    // previous run, before a new connection is opened.
    closeStatements();
    prepare(nBrowseMode);
    return executeQuerys();
  } catch (isf.util.GcqsQuerySystemException ex) {
    throw ex;
  } catch (java.sql.SQLException ex) {
    // SQL failures reach callers as GcqsQuerySystemException with code -1, while a
    // GcqsQuerySystemException from prepare or executeQuerys passes through unchanged.
    throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
  }

  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

  return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);

  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

  try {
    closeStatements();
    // These replace the values given to init, so later no-argument execute calls rerun with these
    // arguments.
    strMethodName=strMethod;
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

  // The field is cleared even when close failed, so a later call does not try to close the same
  // statement again.
  ps0=null;

  // The connection is released even when a statement failed to close; either failure ends
  // in one SQLException.
  String strStmtError = strError;
  // closeConnections resets strError itself, so the statement message is saved first and prefixed
  // afterwards. With a caller-supplied connection nothing is freed and bConnOk stays true.
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if (bError || !bConnOk) throw new java.sql.SQLException(strError);

  }

  //internal methods
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

  // Code 6 is thrown when the argument vector does not hold exactly one block, matching the single
  // query.
  if (vArguments.size()!=1) throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

  if (!openConnections()) throw new java.sql.SQLException(strError);

    // Each of the three scalar subqueries walks up the element tree from the record's element and
    // keeps the ancestor, or the element itself, whose COD_TIPO_ELEMENTO equals the value stored
    // under the OPE_station_net constant. The (+) makes CENOPE_VEGE_EVENTOS an outer join: a
    // record with no event still gives one row with null event columns, and a record with several
    // events gives one row per event.
    String sQueryToken0="SELECT CENOPE_VEGE_VERTIDOS.ID_VEGE_VERTIDO,"+
  "    CENOPE_VEGE_VERTIDOS.COD_VEGE_VERTIDO,"+
  "    CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS,"+
  "    CENBDE_V_ELEMENTOS.NOM_FUNCIONAL,"+
  "    CENBDE_V_ELEMENTOS.COD_FUNCIONAL,"+
  "    (SELECT COD_FUNCIONAL"+
  "    FROM CENBDE_V_ELEMENTOS"+
  "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"+
  "    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS"+
  "    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) COD_FUNCIONAL_CENTRAL ,"+
  "    (SELECT NOM_FUNCIONAL"+
  "    FROM CENBDE_V_ELEMENTOS"+
  "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"+
  "    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS"+
  "    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) NOM_FUNCIONAL_CENTRAL ,"+
  "   (SELECT ID_SECUENCIAL_ELEMENTOS"+
  "    FROM CENBDE_V_ELEMENTOS"+
  "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')"+
  "    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS"+
  "    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ID_SECUENCIAL_CENTRAL ,"+
  "    CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO,"+
  "    CENBDT_TRASLATE_TEXT(CENOPE_VEGE_ESTADOS.DES_VEGE_ESTADO,'LAN_i18N') AS DES_VEGE_ESTADO,"+
  "    CENOPE_VEGE_VERTIDOS.FEC_HOR_INI,"+
  "    CENOPE_VEGE_VERTIDOS.FEC_HOR_FIN,"+
  "    CENOPE_VEGE_VERTIDOS.CAUDAL_VAPOR,"+
  "    CENOPE_VEGE_VERTIDOS.COD_CAUSA,"+
  "   CENBDT_TRASLATE_VIEWID('OC8', 'DES', CENOPE_VEGE_VERTIDOS.COD_CAUSA, 'LAN_i18N') AS DES_CAUSA,"+
  "    CENOPE_VEGE_VERTIDOS.FEC_HOR_CREA,"+
  "    CENOPE_VEGE_VERTIDOS.COD_TIPO_VERTIDO,"+
  "    CENOPE_VEGE_VERTIDOS.COD_NOTA,"+
  "    CENOPE_VEGE_VERTIDOS.VIDA_UTIL,"+
  "    CENOPE_VEGE_VERTIDOS.OPTIMIST_LOCK,"+
  "    CENOPE_VEGE_EVENTOS.ID_VEGE_EVENTO,"+
  "    (SELECT FEC_HOR_INI FROM CENOPE_RELA_APUNTES"+
  "    where id_rela_apuntes = CENOPE_VEGE_EVENTOS.ID_RELA_APUNTES) AS FEC_HOR_INI_APUNTE,"+
  "    (SELECT FEC_HOR_FIN FROM CENOPE_RELA_APUNTES"+
  "    where id_rela_apuntes = CENOPE_VEGE_EVENTOS.ID_RELA_APUNTES) AS FEC_HOR_FIN_APUNTE"+
  "    FROM CENOPE_VEGE_VERTIDOS,"+
  "    CENOPE_VEGE_ESTADOS,"+
  "    CENBDE_V_ELEMENTOS,"+
  "    CENOPE_VEGE_EVENTOS"+
  "   WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS"+
  "    AND CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO = CENOPE_VEGE_ESTADOS.ID_VEGE_ESTADO"+
  "    AND CENOPE_VEGE_VERTIDOS.ID_VEGE_VERTIDO = ?"+
  "    AND CENOPE_VEGE_EVENTOS.ID_VEGE_VERTIDO(+) = CENOPE_VEGE_VERTIDOS.ID_VEGE_VERTIDO";
  // the language is placed inside SQL string literals, so its quotes are doubled
  sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser==null?null:strLanguageUser.replace("'","''"));
    ps0=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC.
    ps0.setMaxRows(0);

  }

  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // An empty pattern is returned unchanged because indexOf with an empty string matches at every
    // position, so the loop would never advance.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result=new StringBuffer();
    int startIdx=0;
    int idxOld=0;
    // Replaces every occurrence left to right without rescanning inserted text. For example,
    // "'LAN_i18N','LAN_i18N'" with "ES" becomes "'ES','ES'".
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

  // With a caller-supplied connection nothing is opened and the result is always true. Otherwise a
  // pool connection is taken only if none is held.
  if (!bSetConnection)
    try {
      if (conndbcenope==null)
        conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_VEGE_GET_DET_VERTIDO");
    } catch (java.lang.Exception excp) {
    // Any exception from the pool becomes a message in strError, which prepare then throws as an
    // SQLException.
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
        refPool.freeConnection("dbcenope","CENOPE_MET_VEGE_GET_DET_VERTIDO",conndbcenope);
    } catch (java.lang.Exception excp) {
      strError=strError+"Msg="+excp.getMessage()+"\r\n";
      bOk=false;
    }

    // The reference is dropped even if freeing failed, so the next openConnections asks the pool
    // for a new connection.
    conndbcenope=null;

  }

  return bOk;

  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

  try {

  java.util.Vector vResultSetAux=new java.util.Vector(1);

  java.util.Vector vQueryArgument=(java.util.Vector)vArguments.get(0);
  java.util.Vector vResultSetQuery=null;

  // Code 1 is thrown unless the block holds exactly one argument, the record id.
  if (vQueryArgument.size()!=1) throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");

      // The id is parsed as a Double and truncated, so "42" and "42.9" both bind 42. A non-numeric
      // string throws NumberFormatException, which is reported below with code -2.
      ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

      vResultSetQuery=new java.util.Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_VEGE_GET_DET_VERTIDO");
      // The ResultSet is stored open and is closed along with ps0 by the next closeStatements.
      vResultSetQuery.add(1,ps0.executeQuery());
      // vResultSet is replaced only after the query has run, so a failure keeps the previous
      // entry.
      vResultSetAux.add(0,vResultSetQuery);

  //results to the Vector

  vResultSet=vResultSetAux;

    } catch (java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.lang.Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }

  return true;

  }

}
