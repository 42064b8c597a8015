/*
 * Runs one Oracle hierarchical query that walks an element tree downward from a start point and
 * returns distinct characteristic values, each with a description translated into the user's
 * language, for one characteristic code. Callers call init and then execute, and read the open
 * ResultSet through getResultSet or getResults. Each execute first closes the previous statement
 * and frees any pooled connection. Then prepare checks the argument blocks, takes a connection and
 * compiles the SQL, and executeQuerys binds the arguments and stores the cursor in vResultSet. A
 * connection passed to setConnection is used as is and never returned to the pool by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 
 * CENOPE_MET_GET_TIPOS_FUNCION_UNDER_NODE<BR>
 * Returns the function types of the elements below a given node.
 */
public class CENOPE_MET_GET_TIPOS_FUNCION_UNDER_NODE implements IExecutorMethod   {
/* method properties */
 private String strError = null;
 private String strMethodName = null;
 private Vector vArguments = null;
 private Vector vResultSet = null;
//only for pooling
 private boolean bSetConnection = false;
 /**
  * Upper-cased by init and spliced into the SQL text in prepare, so init must run before any
  * execute, including the one that takes its own arguments.
  */
 private String strLanguageUser = null;
/* query properties */
 private PreparedStatement ps0 = null;
/* connection properties */
 private Pool refPool = Pool.getInstance();
 /**
  * Either taken from the pool by openConnections or handed in through setConnection;
  * bSetConnection records which, and so whether closeConnections may free it.
  */
 private Connection conndbcenope = null;
/**
 * method init
 */
 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
  strMethodName = strMethod;
  strLanguageUser = strLanguage.toUpperCase();
  vArguments = vArgumentValues;
 }
/**
 * setConnection for pooling
 */
  public void setConnection( Connection conn ) {
    // A null connection is ignored and pooled mode stays. Any connection already taken from the
    // pool is freed before the caller's one is adopted, because once bSetConnection is true
    // closeConnections no longer frees anything.
    if( conn != null ) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
/**
 * method getMaxNumberOfRecords
 */
 public Vector getMaxNumberOfRecords() {
  // The single entry matches the single query; its 0 agrees with setMaxRows(0) in prepare, which
  // JDBC treats as no row limit.
  Vector vMaxNumberOfRecords = new Vector(1);
  //initialize queries information
  vMaxNumberOfRecords.add(0,new Integer(0));
  return vMaxNumberOfRecords;
 }
/**
 * method getResultSet
 */
 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
  // Valid only after a successful execute, since vResultSet stays null until then. The cursor
  // returned is closed by the next execute or closeStatements, because closing a JDBC statement
  // closes its ResultSet.
  if ( strQueryName.equals("CENOPE_QRY_GET_TIPOS_FUNCION_UNDER_NODE") ){
   return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  }else{
   throw new NameNotFoundException(13L,strQueryName);
  }
 }
/**
 * method execute
 */
 public boolean execute() throws GcqsQuerySystemException {
  return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

/**
 * method execute
 */
 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  try{
   // Closing first releases the previous statement and pooled connection, so prepare starts fresh.
   // SQLExceptions from any step leave as code -1, while GcqsQuerySystemException passes through
   // unchanged.
   closeStatements();
   prepare(nBrowseMode);
   return executeQuerys();
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(SQLException ex){
   throw new GcqsQuerySystemException(-1L,ex.toString());
  }
 }

/**
 * method execute
 */
 public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
 }

/**
 * method execute
 */
 public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  try{
   closeStatements();
   strMethodName = strMethod;
   vArguments = vArgumentsParam;
   prepare(nBrowseMode);
   return executeQuerys();
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(SQLException ex){
   throw new GcqsQuerySystemException(-1L,ex.toString());
  }
 }

/**
 * getResults
 */
 public Vector getResults(){
  return vResultSet;
 }
 /**
 * closeStatements
 */
 public void closeStatements() throws SQLException {
  boolean bError = false;
  strError = new String();
  try {
   if( null != ps0 ) ps0.close();
  } catch( SQLException sqlex ) {
   strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
   bError = true;
  }
  //initialize statements
  ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement's message is saved just before this
        // call and put in front of the connection message afterwards.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( !bError && bConnOk ) return;
        else throw new SQLException( strError );
   }
 /**
 * prepare
 */
 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
  //check argument blocks
  if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
  //open connections
  if( openConnections() == false )
      throw new SQLException( strError );
  //query CENOPE_QRY_GET_TIPOS_FUNCION_UNDER_NODE
  //constant Strings for query CENOPE_QRY_GET_TIPOS_FUNCION_UNDER_NODE
  String sQueryToken0 =
"SELECT DISTINCT "+ 
"   CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO, "+ 
"   CENBDT_TRASLATE_VIEWID('O58', 'DES',CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA , 'LAN_i18N') AS DESCRIPCION "+ 
"  FROM "+ 
"   CENBDE_VALOR_CARAC_TIPO, "+ 
"   CENBDE_VALOR_CARAC_TIPO_MULT, "+ 
"   CENBDE_TIPO_RESTO, "+ 
"   (SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO "+ 
"   FROM CENBDE_V_ELEMENTOS "+ 
"   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "+ 
"   UNION "+ 
"   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 ) "+ 
"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "+ 
") ELEMENTOS "+ 
"  WHERE "+ 
"   ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO "+ 
"   AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO "+ 
"   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO "+ 
"   AND   (SELECT CENBDE_TIPO_RESTO.COD_CARACTERISTICA FROM CENBDE_TIPO_RESTO WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO) = "+ 
"   ?"; 
  // The language is not a bind parameter: it replaces the quoted 'LAN_i18N' literal, so single
  // quotes are doubled first to keep the literal intact.
  sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''") );
  // In the SQL, a start value of 1 makes every element of type 'ARE' a root; any other value goes
  // through TO_NUMBER as the single root id. CONNECT BY then follows each row's COD_FUNCIONAL to
  // children whose COD_FUNCIONAL_PADRE matches.
  ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
  ps0.setMaxRows(0);
 }
/**
 * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
 */
 public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every index without advancing, so the input is returned
		// as is.
		if ( aOldPattern.equals("")){
			return aInput;
	    }

	    StringBuffer result = new StringBuffer();

	    int idxOld = 0;
	    int startIdx = 0;
	    // Scanning resumes after each match; e.g. "x LAN_i18N y" with "ES": the match is at 2, "x
	    // ES" is appended, startIdx becomes 10, and " y" finishes "x ES y".
	    while ( (idxOld = aInput.indexOf( aOldPattern, startIdx)) >= 0 ){
	    	result.append( aInput.substring( startIdx, idxOld ));
	    	result.append( aNewPattern );
	        startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring( startIdx ));
		return result.toString();
 }
/**
 * openConnections
 */
 private boolean openConnections() {
  boolean bOk = true;
  strError = new String();
  //open conndbcenope
  if( !bSetConnection ) {
    try {
      // A connection already held is reused. A pool failure returns false with its message in
      // strError, which prepare turns into an SQLException.
      if( null == conndbcenope )conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_TIPOS_FUNCION_UNDER_NODE" );
    }catch( Exception excp ){
      strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
  }
  return bOk;
 }
/**
 * closeConnections
 */
 private boolean closeConnections() {
  boolean bOk = true;
  strError = new String();
  //close conndbcenope
  if( !bSetConnection ) {
    try  {
      // The field is cleared even if freeing fails, so the next open asks the pool again; with a
      // caller-supplied connection this does nothing and returns true.
      if( null != conndbcenope ) refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_TIPOS_FUNCION_UNDER_NODE", conndbcenope );
    } catch( Exception excp ) {
      strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    conndbcenope = null;
  }
  return bOk;
 }
/**
 * executeQuerys
 */
 private boolean executeQuerys() throws GcqsQuerySystemException {
   //query CENOPE_QRY_GET_TIPOS_FUNCION_UNDER_NODE
  String strQueryNameAux0 = "CENOPE_QRY_GET_TIPOS_FUNCION_UNDER_NODE";
  try{
   Vector vResultSetAux = new Vector(1);
   // prepare already ensured one block. This block must hold exactly two strings, the start value
   // and the characteristic code, else code 1 is thrown; a non-String element fails the cast and
   // surfaces as code -2.
   Vector vQueryArgument = (Vector)vArguments.get(0);
   if( vQueryArgument.size() != 2 )
     throw new GcqsQuerySystemException( 1L, "Invalid number of arguments");
   // The start value fills the first three placeholders; e.g. ["57", c] gives 57 <> 1, so the walk
   // starts at element 57 alone, while ["1", c] starts from all 'ARE' elements.
   ps0.setString(1,(String)vQueryArgument.get(0));
   ps0.setString(2,(String)vQueryArgument.get(0));
   ps0.setString(3,(String)vQueryArgument.get(0));
   ps0.setString(4,(String)vQueryArgument.get(1));
   Vector vResultSetQuery = new Vector(2);
   vResultSetQuery.add(0,strQueryNameAux0);
   vResultSetQuery.add(1,ps0.executeQuery());
   vResultSetAux.add(0,vResultSetQuery);
   // Replaced only after the query ran, as one entry [query name, ResultSet]; getResultSet reads
   // index 1 of that pair.
   vResultSet = vResultSetAux;
   return true;
  }catch(SQLException sqlex){
   throw new GcqsQuerySystemException( -1L,sqlex.toString());
  }catch(GcqsQuerySystemException ex){
   throw ex;
  }catch(Exception ex){
   throw new GcqsQuerySystemException(-2L,ex.toString());
  }
 }
 }
