/*
 * Runs one parameterized SQL query that lists, for a given permit type id, the isolation records
 * reached through that type's actions. Each row carries element descriptions, connection and
 * disconnection position descriptions, and the state held in the global constant for a requested
 * permit. A caller calls init or the execute overload that takes a method and arguments, then
 * execute. Execute closes any earlier statement and pooled connection, builds and prepares the
 * query, binds the single argument and runs it. The outcome is stored as a one-entry Vector
 * holding a [query name, ResultSet] pair, read back through getResults or getResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import java.util.Vector;

public class CENOPE_MET_PETR_INSULATE_BY_TYPE_PERM implements isf.domain.gcqs.IExecutorMethod
{
 private String strError=null, strMethodName=null;
 private Vector vArguments=null, vResultSet=null;
 private boolean bSetConnection=false;
 private String strLanguageUser=null;
 private java.sql.PreparedStatement ps=null;
 private isf.db.Pool refPool=isf.db.Pool.getInstance();
 private java.sql.Connection conndbcenope=null;


 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,String strLanguage,String strCountry)
 {
  // The upper-cased language is later placed into the SQL text by prepare, which dereferences it,
  // so init must run before either execute overload; a null language fails here on toUpperCase.
  strMethodName=strMethod; strLanguageUser=strLanguage.toUpperCase();
  vArguments=vArgumentValues;
 }
 public void setConnection(java.sql.Connection conn)
 {
  // Any pooled connection already held is returned first; bSetConnection then stays true for the
  // object's life, so openConnections and closeConnections stop borrowing from or returning to the
  // pool.
  if (conn!=null) {closeConnections(); conndbcenope=conn; bSetConnection=true;}
 }

 /**
  * Reports a single limit of 0, which matches setMaxRows(0) in prepare, where JDBC treats 0 as no
  * row limit.
  */
 public Vector getMaxNumberOfRecords() {Vector vMaxNumberOfRecords=new Vector(1); vMaxNumberOfRecords.add(0,new Integer(0)); return (vMaxNumberOfRecords);}

 public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
 {
  // The name must match exactly, and the ResultSet is read from the first pair built by
  // executeQuerys, so this is only valid after a successful execute.
  if (strQueryName.equals("CENOPE_QRY_PETR_INSULATE_BY_TYPE_PERM")) {return((java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));}
  throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
 }

 public boolean execute() throws isf.util.GcqsQuerySystemException {return(execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));}
 public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  // closeStatements runs first so the previous statement is closed and a pooled connection is
  // released before prepare borrows one again; SQLExceptions are wrapped with code -1.
  try {closeStatements(); prepare(nBrowseMode); return(executeQuerys());}
  catch (isf.util.GcqsQuerySystemException ex) {throw ex;}
  catch (java.sql.SQLException ex) {throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));}
 }

 public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
 {return(execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY));}
 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  // Works like execute(int) but first replaces the method name and argument blocks; the language
  // set by init is kept.
  try {closeStatements(); strMethodName=strMethod; vArguments=vArgumentsParam; prepare(nBrowseMode); return(executeQuerys());}
  catch (isf.util.GcqsQuerySystemException ex) {throw ex;}
  catch (java.sql.SQLException ex) {throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));}
 }

 public Vector getResults() {return(vResultSet);}


 public void closeStatements() throws java.sql.SQLException
 {
  // Errors from closing the statement are saved in strStmtError because closeConnections resets
  // strError; if both steps fail, both "Msg=..." lines are joined into one SQLException.
  strError=new String(""); boolean bError=false;
  try {if (ps!=null) {ps.close();}}
  catch (java.sql.SQLException sqlex) {strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError=true;}
  ps=null;
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if (bError || !bConnOk) {throw new java.sql.SQLException(strError);}
 }



 private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
 {
  // vArguments holds one argument block per query; this method runs exactly one query, so exactly
  // one block is required, otherwise error code 6.
  if (vArguments.size()!=1) {throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");}
  if (!openConnections()) {throw new java.sql.SQLException(strError);}

  String sQuery="SELECT ";
  sQuery+="AIS.ID_AISLA_GEN,    AIS.ELEMENTO AS ELEM_ID,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = AIS.ELEMENTO) AS ELEM_DESC,    (SELECT ITEM_F FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = AIS.ELEMENTO) AS COD_FUNC_ALTERNATIVO,    AIS.TRABAJO,    AIS.POSICION_CONEXION,    (CENBDT_TRASLATE_VIEWID('O1C', 'DES',AIS.POSICION_CONEXION , 'LAN_i18N')) AS DES_POS_CONEXION,    ";
  sQuery+="AIS.POSICION_DESCONEXION,    (CENBDT_TRASLATE_VIEWID('O1F', 'DES', AIS.POSICION_DESCONEXION, 'LAN_i18N')) AS DES_POS_DESCONEXION,    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_petr_solicitado') AS ID_ESTADO,    ";
  sQuery+="(SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO_AIS, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS_AISL WHERE ID_ESTADO_AIS = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_estado_petr_solicitado')) AS DES_ESTADO    ";
  sQuery+="FROM CENOPE_PETR_TIPO_PERMISO_ACC TIPO,    CENOPE_PETR_ACCION ACC,    CENOPE_PETR_AISLA_GEN AIS    ";
  sQuery+="WHERE TIPO.ID_TIPO_PER = ?    AND ACC.ID_ACCION = TIPO.ID_ACCION    AND ACC.ID_AISLA_GEN = AIS.ID_AISLA_GEN";

  // the LAN_i18N marker is replaced by the user's language
  sQuery=replaceLanguage(sQuery,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));
  // Prepared with the caller's browse mode (forward-only by default) and read-only concurrency;
  // setMaxRows(0) leaves the row count unlimited.
  ps=conndbcenope.prepareStatement(sQuery,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
  ps.setMaxRows(0);
 }


  /**
   * Replaces every non-overlapping match left to right, resuming after each one; replacing "'"
   * with "''" turns "A'B" into "A''B", which is how prepare doubles quotes before putting the
   * language inside SQL literals. An empty pattern returns the input unchanged, because
   * indexOf("") would match at every position.
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
      {
          if (aOldPattern.equals("")) {
              return aInput;
          }
          StringBuffer result = new StringBuffer();
          int startIdx = 0;
          int idxOld = 0;
          while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
             result.append(aInput.substring(startIdx, idxOld));
             result.append(aNewPattern);
             startIdx = idxOld + aOldPattern.length();
          }
          result.append(aInput.substring(startIdx));
          return result.toString();
   }



 private boolean openConnections()
 {
  boolean bOk=true;
  strError=new String("");

  if (!bSetConnection)
  {
   try
   {
    // Borrows a connection only when none is held, under pool name "dbcenope" with this class's
    // name as requester; a failure is reported through strError and a false result instead of an
    // exception.
    if (conndbcenope==null) {conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PETR_INSULATE_BY_TYPE_PERM");}
   }
   catch (Exception excp) {strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false;}
  }
  return(bOk);
 }

 private boolean closeConnections()
 {
  boolean bOk=true;
  strError=new String("");
  if (!bSetConnection)
  {
   try
   {
    // The reference is cleared even when freeing fails, so the next openConnections borrows a
    // fresh connection.
    if (conndbcenope!=null) {refPool.freeConnection("dbcenope","CENOPE_MET_PETR_INSULATE_BY_TYPE_PERM",conndbcenope);}
   }
   catch (Exception excp) {strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false;}
   conndbcenope=null;
  }
  return(bOk);
 }

 private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
 {
  try
  {
   Vector vResultSetAux=new Vector(1), vResultSetQuery; Vector vQueryArgument=null;
   vQueryArgument=(Vector)vArguments.get(0);
   // The block must hold exactly one value, the permit type id; otherwise error code 1.
   if (vQueryArgument.size()!=1) {throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");}

   // The id arrives as a String, is parsed as a Double and truncated, so "12", "12.0" and "12.9"
   // all bind 12; a non-numeric string raises NumberFormatException, which is wrapped with code
   // -2.
   ps.setLong(1,(new Double((String)vQueryArgument.get(0)).longValue()));

   // Index 0 holds the query name that getResultSet checks, and index 1 holds the open ResultSet.
   vResultSetQuery=new Vector(2); vResultSetQuery.add(0,"CENOPE_QRY_PETR_INSULATE_BY_TYPE_PERM"); vResultSetQuery.add(1,ps.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);

   vResultSet=vResultSetAux; return(true);
  }
  catch (java.sql.SQLException sqlex) {throw (new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()));}
  catch (isf.util.GcqsQuerySystemException ex) {throw ex;}
  catch (Exception ex) {throw (new isf.util.GcqsQuerySystemException(-2L, ex.toString()));}
 }

}
