/*
 * Runs one filtered listing of permits from CENOPE_PETR_PERMISO, adding per permit the element
 * name, type description, lowest isolation hazard code, lowest work order id, state description
 * and the span of its activity history. Execution follows the same steps as an executor with a
 * single query. init or the argument-taking execute stores one argument block, and execute closes
 * the previous statement and pooled connection. prepare then checks the 20 arguments and fills the
 * placeholders through PatternTemplateSQL, and executeQuerys runs the statement and stores a
 * [query name, ResultSet] pair. A connection passed to setConnection replaces the pool for the
 * rest of the object's life.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

import java.util.Vector;

public class CENOPE_MET_PETR_LISTADO_PERMISOS implements isf.domain.gcqs.IExecutorMethod
{
 private String strError=null, strMethodName=null;
 private Vector vArguments=null, vResultSet=null;
 private boolean bSetConnection=false;
 private java.sql.PreparedStatement ps=null;
 private isf.db.Pool refPool=isf.db.Pool.getInstance();
 private java.sql.Connection conndbcenope=null;

 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,String strLanguage,String strCountry)
 {
  // Only the method name and argument blocks are kept; language, country and user data are not
  // used by this query.
  strMethodName=strMethod;
  vArguments=vArgumentValues;
 }
 public void setConnection(java.sql.Connection conn)
 {
  // Any pooled connection held is returned first, and bSetConnection stays true afterwards, so
  // this connection is never given back to the pool by this class.
  if (conn!=null) {closeConnections(); conndbcenope=conn; bSetConnection=true;}
 }

 public Vector getMaxNumberOfRecords() {Vector vMaxNumberOfRecords=new Vector(1); vMaxNumberOfRecords.add(0,new Integer(0)); return (vMaxNumberOfRecords);}

 public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
 {
  // Only valid after a successful execute, since it reads the ResultSet from the first pair built
  // by executeQuerys.
  if (strQueryName.equals("CENOPE_QRY_PETR_LISTADO_PERMISOS")) {return((java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));}
  throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
 }

 public boolean execute() throws isf.util.GcqsQuerySystemException {return(execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));}
 public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  // Closes the earlier statement and pooled connection before prepare borrows again; SQLExceptions
  // are wrapped with code -1.
  try {closeStatements(); prepare(nBrowseMode); return(executeQuerys());}
  catch (isf.util.GcqsQuerySystemException ex) {throw ex;}
  catch (java.sql.SQLException ex) {throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));}
 }

 public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
 {return(execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY));}
 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
 {
  try {closeStatements(); strMethodName=strMethod; vArguments=vArgumentsParam; prepare(nBrowseMode); return(executeQuerys());}
  catch (isf.util.GcqsQuerySystemException ex) {throw ex;}
  catch (java.sql.SQLException ex) {throw (new isf.util.GcqsQuerySystemException(-1L, ex.toString()));}
 }

 public Vector getResults() {return(vResultSet);}


 public void closeStatements() throws java.sql.SQLException
 {
  // The statement error is kept aside because closeConnections resets strError, so one
  // SQLException can report both failures.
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
  if (vArguments.size()!=1) {throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");}
  if (!openConnections()) {throw new java.sql.SQLException(strError);}

  // Exactly one block of 20 values is required; they feed template arguments 0 to 19, and value 19
  // is used twice because the SQL has 21 placeholders.
  Vector vQueryArgument=(Vector)vArguments.get(0); if (vQueryArgument.size()!=20) {throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");}

  String sQuery="SELECT ";
  sQuery+="P.ID_PERMISO, P.COD_PERMISO, ";
  sQuery+="P.ELEMENTO,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO) AS ELEM_DESC,    ";
  sQuery+="P.ESTADO, P.ESTRUCTURA,    P.VERSION, P.F_SOLICITUD, P.F_FIN,    ";
  sQuery+="P.SERVICIO_SOLICITANTE, P.AREA_AUTORIZ,    ";
  sQuery+="(SELECT DES_TIPO FROM CENOPE_PETR_TIPO_PERMISO T WHERE ID_TIPO_PER = P.TIPO) AS TIPO,    ";
  sQuery+="(SELECT MIN(COD_TPELIGRO) FROM CENOPE_PETR_AISLAMIENTO WHERE ID_PERMISO = P.ID_PERMISO ) AS AISLAMIENTO,    ";
  sQuery+="(SELECT MIN(ID_OT) FROM CENOPE_PETR_OT WHERE ID_PERMISO = P.ID_PERMISO) AS OT,    ";
  sQuery+="P.OPTIMIST_LOCK,    ";
  sQuery+="P.PELIGRO,    ";
  sQuery+="P.ACTIVO,    ";
  sQuery+="(SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS WHERE ID_ESTADO = P.ESTADO) AS DES_ESTADO,    ";
  sQuery+="(SELECT min(fecha_inicio) FROM cenope_petr_hist_actividad where id_permiso = P.id_permiso) as fecha_inicio,    ";
  sQuery+="(SELECT max(fecha_fin) FROM cenope_petr_hist_actividad where id_permiso = P.id_permiso) as fecha_fin, ";
  sQuery+="  P.DESC_TRABAJO ";
  sQuery+="  FROM CENOPE_PETR_PERMISO P ";
  // Argument 0, the state filter, is handed to the template as a String array rather than a single
  // value.
  sQuery+="  WHERE"; sQuery+=" P.ESTADO IN (? ) ";
  sQuery+="   AND"; sQuery+=" NVL ( P.SERVICIO_SOLICITANTE , 'A' ) = DECODE ( P.SERVICIO_SOLICITANTE , NULL , NVL ( RTRIM ( ? ) , 'A' ) , NVL ( RTRIM ( ? ) , P.SERVICIO_SOLICITANTE ) ) ";
  // Same scheme for the authorizing area, with 'B' for null and arguments 3 and 4.
  sQuery+="   AND"; sQuery+=" NVL ( P.AREA_AUTORIZ , 'B' ) = DECODE ( P.AREA_AUTORIZ , NULL , NVL ( RTRIM ( ? ) , 'B' ) , NVL ( RTRIM ( ? ) , P.AREA_AUTORIZ ) ) ";
  // Start-date range from arguments 5 and 6 as text in YYYYMMDD HH24MI form; the next line skips
  // the range when argument 7 or 8 is null.
  sQuery+="   AND"; sQuery+=" ((P.F_INICIO BETWEEN TO_DATE (? , 'YYYYMMDD HH24MI' ) AND TO_DATE (? , 'YYYYMMDD HH24MI' ))";
  sQuery+=" OR"; sQuery+=" (? ) IS NULL OR (? ) IS NULL) ";
  // End-date range from arguments 9 and 10, skipped when argument 11 or 12 is null.
  sQuery+="   AND"; sQuery+=" ((P.F_FIN BETWEEN TO_DATE (? , 'YYYYMMDD HH24MI' ) AND TO_DATE (? , 'YYYYMMDD HH24MI' ))";
  sQuery+=" OR"; sQuery+=" (? ) IS NULL OR (? ) IS NULL) ";
  // Keeps only rows whose VERSION is greater than argument 13.
  sQuery+="   AND"; sQuery+=" ( P.VERSION > ? ) ";
  // Argument 14 is a non-empty array of elements; a null argument 15 disables the element filter.
  sQuery+="   AND"; sQuery+=" (P.ELEMENTO IN ( ? ) OR ? IS NULL) ";
  // When argument 16 is 0, permits without work orders also pass; any other value keeps only
  // permits with a CENOPE_PETR_OT row.
  sQuery+="   AND"; sQuery+=" (P.ID_PERMISO IN (SELECT ID_PERMISO FROM CENOPE_PETR_OT)";
  sQuery+=" OR"; sQuery+=" (? = 0) ) ";
  // Same rule for isolations using argument 17 and CENOPE_PETR_AISLAMIENTO.
  sQuery+="   AND"; sQuery+=" (P.ID_PERMISO IN (SELECT ID_PERMISO FROM CENOPE_PETR_AISLAMIENTO)";
  sQuery+=" OR"; sQuery+=" (? = 0) ) ";
  // Hazard filter: argument 18 equal to 1 disables it. Otherwise a row matches when PELIGRO equals
  // argument 19, or when argument 19 is 0 and PELIGRO is null.
  sQuery+="   AND"; sQuery+=" (1=?";
  sQuery+=" OR"; sQuery+=" ((P.PELIGRO =? )";
  sQuery+=" OR"; sQuery+=" ((? = 0 AND P.PELIGRO IS NULL))))";

  PatternTemplateSQL ptSQL=null;
  // Tracks whether the value being cast is an array, so a ClassCastException becomes code 11 ("An
  // array value was expected") or code 12 ("A primitive value was expected").
  boolean bArrayExpected=false;
   try
   {
    ptSQL=new PatternTemplateSQL(sQuery);
    bArrayExpected=true;
    String[] pattern1 = (String[] )vQueryArgument.get(0);
    // Empty arrays are rejected with code 19 before reaching the template.
    if (pattern1.length==0) {throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");}
    ptSQL.setArgumentArray(0,(String[])vQueryArgument.get(0),1);
    bArrayExpected=false;
    ptSQL.setArgument(1,(String)vQueryArgument.get(1),0);
    bArrayExpected=false;
    ptSQL.setArgument(2,(String)vQueryArgument.get(2),0);
    bArrayExpected=false;
    ptSQL.setArgument(3,(String)vQueryArgument.get(3),0);
    bArrayExpected=false;
    ptSQL.setArgument(4,(String)vQueryArgument.get(4),0);
    bArrayExpected=false;
    ptSQL.setArgument(5,(String)vQueryArgument.get(5),0);
    bArrayExpected=false;
    ptSQL.setArgument(6,(String)vQueryArgument.get(6),0);
    bArrayExpected=false;
    ptSQL.setArgument(7,(String)vQueryArgument.get(7),0);
    bArrayExpected=false;
    ptSQL.setArgument(8,(String)vQueryArgument.get(8),0);
    bArrayExpected=false;
    ptSQL.setArgument(9,(String)vQueryArgument.get(9),0);
    bArrayExpected=false;
    ptSQL.setArgument(10,(String)vQueryArgument.get(10),0);
    bArrayExpected=false;
    ptSQL.setArgument(11,(String)vQueryArgument.get(11),0);
    bArrayExpected=false;
    ptSQL.setArgument(12,(String)vQueryArgument.get(12),0);
    bArrayExpected=false;
    ptSQL.setArgument(13,(String)vQueryArgument.get(13),1);
    bArrayExpected=true;
    String[] pattern14 = (String[] )vQueryArgument.get(14);
    if (pattern14.length==0) {throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");}
    ptSQL.setArgumentArray(14,(String[])vQueryArgument.get(14),1);
    bArrayExpected=false;
    ptSQL.setArgument(15,(String)vQueryArgument.get(15),0);
    bArrayExpected=false;
    ptSQL.setArgument(16,(String)vQueryArgument.get(16),1);
    bArrayExpected=false;
    ptSQL.setArgument(17,(String)vQueryArgument.get(17),1);
    bArrayExpected=false;
    ptSQL.setArgument(18,(String)vQueryArgument.get(18),0);
    bArrayExpected=false;
    ptSQL.setArgument(19,(String)vQueryArgument.get(19),0);
    // Argument 19 feeds two placeholders, the PELIGRO comparison and the "= 0" null check.
    bArrayExpected=false;
    // the last placeholder reuses the PELIGRO argument
    ptSQL.setArgument(20,(String)vQueryArgument.get(19),0);
   }
   catch (ClassCastException ex) {throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value")+" was expected");}



    // getCompleteForm raises NotEnoughArgumentsException when placeholders remain unset; it
    // becomes an SQLException, which execute wraps with code -1.
    try {ps=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY); ps.setMaxRows(0); }
   catch (isf.util.NotEnoughArgumentsException neaex) {throw new java.sql.SQLException(neaex.toString());}
 }


 private boolean openConnections()
 {
  boolean bOk=true;
  strError=new String("");

  if (!bSetConnection)
  {
   try
   {
    // Borrows only when no connection is held; failure comes back as false with the message in
    // strError.
    if (conndbcenope==null) {conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PETR_LISTADO_PERMISOS");}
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
    // The reference is cleared even if freeing fails, so a later open borrows a fresh connection.
    if (conndbcenope!=null) {refPool.freeConnection("dbcenope","CENOPE_MET_PETR_LISTADO_PERMISOS",conndbcenope);}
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
   Vector vResultSetAux=new Vector(1), vResultSetQuery;
   // No binding happens here, because prepare already put every argument into the SQL text through
   // the template; the pair stores the query name and the open ResultSet.
   vResultSetQuery=new Vector(2); vResultSetQuery.add(0,"CENOPE_QRY_PETR_LISTADO_PERMISOS"); vResultSetQuery.add(1,ps.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);

   vResultSet=vResultSetAux; return(true);
  }
  catch (java.sql.SQLException sqlex) {throw (new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()));}
  catch (Exception ex) {throw (new isf.util.GcqsQuerySystemException(-2L, ex.toString()));}
 }

}
