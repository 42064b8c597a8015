/*
 * Runs one read-only query that lists the measures of a location, and optionally of the locations
 * under an element tree, with translated descriptions, alarm limits, the highest OPTIMIST_LOCK and
 * a notification email. Callers set the user's language and arguments through init or
 * execute(method, args), and may pass in their own connection with setConnection. They then call
 * execute and read the open ResultSet through getResultSet or getResults. Each execute closes the
 * previous statement, frees any pooled connection, borrows a connection, prepares the SQL and
 * binds the language and the single argument block.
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

public class CENSAP_CONSULTA_ALARMA_EXTENDED implements IExecutorMethod{

/**
 * Shared by openConnections, closeConnections and closeStatements, and each of them resets it
 * first, so closeStatements has to save the statement error before closing the connection.
 */
private String           errorMessage        = null;
private String           methodName          = null;
private Vector           arguments           = null;
private Vector           resultSet           = null;
/**
 * True once setConnection accepts a non-null connection; from then on the pool is never used and
 * that connection is never freed here.
 */
private boolean          connectionSet       = false;
private String           languageUser        = null;
private PreparedStatement statement               = null;
private Pool pool = null;
private Connection       dbConnection        = null;



  public CENSAP_CONSULTA_ALARMA_EXTENDED(){

    pool        = Pool.getInstance();
    dbConnection = null;
  }//Constructor

  public void init(String method, Vector argumentValues, long userId, String userName, long profileId, String language, String country){
    methodName   = method;
    // Upper-cased once and bound to all three translation placeholders, so init needs a non-null
    // language.
    languageUser = language.toUpperCase();
    arguments    = argumentValues;
  }//init

  public void setConnection(Connection connection) {
    if (connection == null)
      return;

    // Returns any connection borrowed from the pool before switching to the caller's connection.
    closeConnections();
    dbConnection = connection;
    connectionSet = true;
  }//setConnection


  public Vector getMaxNumberOfRecords(){
    Vector maxNumberOfRecords = new Vector(1);
    // One entry for the one query; 0 matches the setMaxRows(0) in prepare, which JDBC reads as no
    // row limit.
    maxNumberOfRecords.add(0,new Integer(0));
    return maxNumberOfRecords;
  }//getMaxNumberOfRecords


  public ResultSet getResultSet(String queryName)
    throws NameNotFoundException{

    // Only the name stored by executeQuerys is accepted, and execute must have succeeded first
    // because resultSet is read without a check; any other name gives code 13.
    if ( queryName.equals("CENSAP_CONSULTA_ALARMA_EXTENDED") ){
      return (ResultSet)((Vector)resultSet.get(0)).get(1);
    }else{
      throw new NameNotFoundException(13L,queryName);
    }
  }//getResultSet



public boolean execute() throws GcqsQuerySystemException{
return execute(ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(int browseMode) throws GcqsQuerySystemException{
  try{
    // Closing the old statement also closes the ResultSet handed out by the previous run, so
    // callers finish reading before executing again.
    closeStatements();
    prepare(browseMode);
    return(executeQuerys());
  }catch(GcqsQuerySystemException ex){
    throw ex;
  }catch(SQLException ex){
    throw new GcqsQuerySystemException(-1,ex.toString());
  }
}

  public boolean execute(String method, Vector argumentsParam) throws GcqsQuerySystemException{
    return execute(method, argumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String method, Vector argumentsParam, int browseMode) throws GcqsQuerySystemException{

    try{
      closeStatements();
      methodName = method;
      arguments = argumentsParam;
      prepare(browseMode);
      return( executeQuerys() );
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(SQLException ex){
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }//execute()


  public Vector getResults(){
    return(resultSet);
  }//getResults


  public void closeStatements() throws SQLException{
    errorMessage = new String();
    boolean error = false;

    try{
      if (statement != null)
        statement.close();
    }catch(SQLException sqlex){
      errorMessage += "Msg="+sqlex.getMessage()+", " +"Error code="+sqlex.getErrorCode()+", " +"State="+sqlex.getSQLState()+"\r\n";
      error = true;
    }
    // Cleared even when close failed, so the next call does not retry the same statement.
    statement = null;
    String strStmtError = errorMessage;
    boolean bConnOk = closeConnections();
    // closeConnections reset errorMessage, so the saved statement error is put back in front of
    // any connection error.
    errorMessage = strStmtError + errorMessage;
    if (error || !bConnOk){
      throw new SQLException(errorMessage);
    }
  }//closeStatements


  private void prepare(int browseMode) throws java.sql.SQLException,GcqsQuerySystemException{

    // Exactly one argument block, one per query; the size of the block itself is checked in
    // executeQuerys.
    if ( arguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
       throw new SQLException(errorMessage);

    // Placeholders in order are three language codes, the location code, the flag that enables the
    // CONNECT BY branch when it equals 1, and the root element id. Each limit column reads
    // CENSAP_ALARMAS_MED for the alarm type coded under the given COD_CLAVE, and the LIMITE_MEN
    // columns are negated. Oracle's DECODE matches NULL to NULL, so the max and min limits are
    // returned only when no CENSAP_ALARMS_FORMULA row of that formula type exists. EMAIL falls
    // back through NVL to a global constant.
    String query = "SELECT VM.COD_MEDIDA AS COD_MEDIDA,    " +
          "VM.DES_MEDIDA AS DESM,    " +
          "VM.COD_ORIGEN AS ORIGIN,    " +
          "(SELECT CENBDT_TRASLATE_TEXT (og.DES_ORIGEN, ?) FROM CENBDM_MEDIDAS_ORIGEN og WHERE og.cod_origen =VM.COD_ORIGEN) AS ORIGIN_D,    " +
          "VM.COD_PARAM,    " +
          "(SELECT CENBDT_TRASLATE_TEXT (mp.DES_PARAM, ?) AS DES_PARAM FROM CENBDM_MEDIDAS_PARAM mp WHERE mp.COD_PARAM =VM.COD_PARAM ) AS PARAM_D,    " +
          "VM.COD_UNIDAD AS UNIT,   " +
          "(SELECT DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = VM.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)) AS UNIT_D,    " +
          "VM.TIENE_MEDICIONES AS MEA_FLAG,    " +
          "VM.COD_IMPORT_MEDIDA AS CIMPORT,    " + 
          "VM.GRADIENTE AS GRAD,    " +
          "VM.VALOR_MIN,    " +
          "VM.VALOR_MAX,   " +
          "( DECODE((SELECT COD_MEDIDA    " +
          "FROM CENSAP_ALARMS_FORMULA AF    " +
          "WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    " +
          "AND FORMULA_TYPE = (SELECT VALOR    " +
          "FROM CENBDT_GLOBAL_CTE    " +
          "WHERE GLOBAL_CTE='SAP_type_formula_alarms_max')),    " +
          "NULL,    " +
          "(SELECT LIMITE FROM CENSAP_ALARMAS_MED   " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA   " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    " +
          "FROM CENBDT_V_REF_COD_PARAM    " +
          "WHERE COD_CLAVE = 62 )),NULL" + //62

          "   )) AS LIMITE_MAXIMO,   " +
          "( DECODE((SELECT COD_MEDIDA    " +
          "FROM CENSAP_ALARMS_FORMULA AF    " +
          "WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    " +
          "AND FORMULA_TYPE = (SELECT VALOR    " +
          "FROM CENBDT_GLOBAL_CTE    " +
          "WHERE GLOBAL_CTE='SAP_type_formula_alarms_min')),    " +
          "NULL,    " +
          "(SELECT LIMITE FROM CENSAP_ALARMAS_MED   " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA   " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    " +
          "FROM CENBDT_V_REF_COD_PARAM    " +
          "WHERE COD_CLAVE = 63 )),NULL" + //63
          "   )) AS LIMITE_MINIMO ,   " +

          "( SELECT LIMITE " +
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA " +
          "FROM CENBDT_V_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 64 ) " +
          ") AS LIMITE_MAY_ANT,   " +
          "( SELECT LIMITE " +
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA " +
          "FROM CENBDT_V_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 65 ) " +
          ") * -1 AS LIMITE_MEN_ANT ,   " +
          "( SELECT LIMITE " +
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA " +
          "FROM CENBDT_V_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 66 ) " +
          ") AS LIMITE_MAY_MED_ANT ,   " +
          "( SELECT LIMITE " +
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA " +
          "FROM CENBDT_V_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 67 ) " +
          ") * -1 AS LIMITE_MEN_MED_ANT ,   " +   
          "( SELECT MAX ( OPTIMIST_LOCK ) " + 
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          ") AS OPTIMIST_LOCK,   " + 

          "( SELECT LIMITE " +
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA " +
          "FROM CENBDT_V_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 1100 ) " +
          ") AS LIMITE_MAY_DES_FOR ,   " +
          
          "( SELECT LIMITE " +
          "FROM CENSAP_ALARMAS_MED " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA " +
          "AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA " +
          "FROM CENBDT_V_REF_COD_PARAM " +
          "WHERE COD_CLAVE = 1101 ) " +
          ") * -1 AS LIMITE_MEN_DES_FOR ,   "+

          "( NVL((SELECT EMAIL " +
          "FROM CENSAP_ALARMAS_NOTIF " +
          "WHERE COD_MEDIDA = VM.COD_MEDIDA), " +
          "(SELECT VALOR " +
          "FROM CENBDT_GLOBAL_CTE " +
          "WHERE GLOBAL_CTE = 'SAP_AlarmsNotifDefaultRecipients')" +
          ") " +
          ") AS EMAIL   " + 

          "FROM CENBDM_MEDIDAS VM   " +
          "WHERE VM.ID_UBICACION IN    " +
          "( SELECT VU.ID_UBICACION AS ID_UBICACION    " +
          "FROM CENBDM_UBICACION VU    " +
          "WHERE    VU.COD_TIPO_UBICACION = ( SELECT CODIGO AS COD_TIPO_FUNCIONAL FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 6 )    " +
          "AND (VU.COD_UBICACION = TO_CHAR(? ) )   " +
          "UNION ALL    SELECT VU.ID_UBICACION AS ID_UBICACION    " +
          "FROM CENBDM_UBICACION VU    WHERE    (? = 1) AND ( VU.COD_UBICACION IN    (SELECT    TO_CHAR(ID_SECUENCIAL_ELEMENTOS)    " +
          "FROM CENBDE_ELEMENTOS VE    " +
          "START WITH ID_SECUENCIAL_ELEMENTOS = ?    " +
          "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) )    )    " +
          "AND VM.COD_TIPO_MEDIDA = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 69)";


    // browseMode becomes the ResultSet type, TYPE_FORWARD_ONLY by default, and the ResultSet is
    // always read-only.
    statement = dbConnection.prepareStatement(query, browseMode, ResultSet.CONCUR_READ_ONLY);


    statement.setMaxRows(0);

  }//prepare

  //Replace every occurrence of a pattern
  public static String replaceLanguage(String input, String oldPattern, String newPattern) {
    // An empty pattern returns the input unchanged, because indexOf with an empty string always
    // matches at startIdx and the loop would never advance.
    if ( oldPattern.equals("") )
      return input;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap: for input "a?b?", pattern "?" and
    // replacement "ES", it appends "a","ES", then "b","ES", then the empty tail, giving "aESbES".
    while ( (idxOld = input.indexOf(oldPattern, startIdx)) >= 0 ) {
        result.append( input.substring(startIdx, idxOld) );
        result.append( newPattern );
        startIdx = idxOld + oldPattern.length();
    }
    result.append( input.substring(startIdx) );
    return result.toString();
  }





  private boolean openConnections(){
    boolean ok = true;
    errorMessage = new String();
    if (!connectionSet) {
      try{
        if (dbConnection == null)
          dbConnection = pool.getConnection("dbcensap","CENSAP_CONSULTA_ALARMA_EXTENDED");
      }catch(Exception excp){
        // The pool error is not thrown here; it is kept in errorMessage and false makes prepare
        // throw an SQLException carrying it.
        errorMessage += "Msg="+excp.getMessage() + "\r\n";
        ok = false;
      }
    }//if
    return ok;
  }//openConnections

  private boolean closeConnections(){
    boolean ok = true;
    errorMessage = new String();

    if (!connectionSet) {
      try{
        if (dbConnection != null)
          pool.freeConnection("dbcensap","CENSAP_CONSULTA_ALARMA_EXTENDED",dbConnection);
      }catch(Exception excp){
        errorMessage += "Msg="+excp.getMessage() + "\r\n";
        ok = false;
      }
      // Nulled even if freeing failed, so the next openConnections borrows a fresh connection.
      dbConnection = null;
    }//if
    return ok;
  }//closeConnections




  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{

      Vector resultSetAux = new Vector(1);
      Vector queryArgument = (Vector)arguments.get(0);

      // Element 0 is the tree flag and element 1 is both the location code and the root element
      // id.
      if (queryArgument.size() != 2){
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }//if

      statement.setString(1,languageUser);

      statement.setString(2,languageUser);

      statement.setString(3,languageUser);

      statement.setString(4,(String)queryArgument.get(1));

      // Parsed through Double, so "1" or "1.0" gives 1 and adds the element tree, while "0" keeps
      // only the single location. A null or non-numeric entry ends in code -2.
      statement.setLong(5,new Double((String)queryArgument.get(0)).longValue());

      statement.setString(6,(String)queryArgument.get(1));

      Vector resultSetQuery = new Vector(2);

      resultSetQuery.add(0,"CENSAP_CONSULTA_ALARMA_EXTENDED");

      resultSetQuery.add(1,statement.executeQuery());

      resultSetAux.add(0,resultSetQuery);

      // Replaced only after executeQuery returns; on failure the old Vector stays, but its
      // ResultSet was already closed by closeStatements.
      resultSet = resultSetAux;


      return( true );
    }catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(Exception ex){
      // Other runtime failures, such as a ClassCastException or NumberFormatException from the
      // argument block, map to code -2.
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }//executeQuerys
}//class
