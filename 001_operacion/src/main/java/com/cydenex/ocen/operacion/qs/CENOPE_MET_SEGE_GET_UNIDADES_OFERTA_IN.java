/*
 * Runs one read-only SELECT and returns its open ResultSet under the name
 * CENOPE_QRY_SEGE_GET_UNIDADES_OFERTA_IN. For a caller-supplied array of element ids, the query
 * lists distinct offer-unit codes with their long names and element id. Every execute call first
 * closes the previous statement and returns any pooled connection; then prepare validates the
 * arguments, opens a connection and builds the statement, and executeQuerys runs it and stores the
 * result. A connection passed through setConnection is used instead of the pool and is never
 * released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SEGE_GET_UNIDADES_OFERTA_IN  implements isf.domain.gcqs.IExecutorMethod{

  /**
   * Error text built by openConnections, closeConnections and closeStatements; the first two reset
   * it on entry, so it holds only the messages of the latest step.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set to true once setConnection receives a non-null connection, and never cleared; while true,
   * the pool is neither asked for a connection nor given one back.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_SEGE_GET_UNIDADES_OFERTA_IN() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * closeConnections runs first so that a pooled connection held from an earlier run goes back to
   * the pool before the field is overwritten; a null argument is ignored.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports a limit of 0 for the single query, matching setMaxRows(0) in prepare, where JDBC
   * treats zero as no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, which fills vResultSet; the stored pair is [query name,
   * ResultSet], so index 1 is the result set. Any other name raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_SEGE_GET_UNIDADES_OFERTA_IN"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
 
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements runs first, and JDBC closes a statement's result set along with it, so the
   * previous ResultSet is no longer usable. SQLExceptions from any step become code -1, while
   * query-system exceptions keep their own codes.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Same sequence as execute(int), but replaces the method name and argument vector before prepare
   * reads them.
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
      }catch(java.sql.SQLException ex){
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * ps is cleared even when close fails, and the connection is still released.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try{
      if (ps != null)
        ps.close();
    }catch(SQLException sqlex){
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    
    ps = null;

    // closeConnections resets strError, so the statement message is saved here and placed before
    // the connection message; otherwise a failure closing ps would be missing from the thrown
    // text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  /**
   * Expects vArguments to hold exactly one block, and that block to hold exactly one element, a
   * String[] of element ids. For example, a block holding {"10","20"} passes, while an empty array
   * is rejected with code 19 before any SQL text is produced.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);

    Vector vQueryArgument = null;
    
    vQueryArgument = (Vector) vArguments.get(0);
    if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    
    // Selects the error code when a cast fails: once this is true, a ClassCastException means the
    // single element was not a String[] and is reported as code 11; before that point it would be
    // code 12.
    boolean bArrayExpected = false;
    try{
      isf.domain.gcqs.PatternTemplateSQL ptSQL = 
          new isf.domain.gcqs.PatternTemplateSQL("SELECT UNIQUE CARACTERISTICA.VALOR_CARACTERISTICA AS UNIDAD_OFERTA , UNIDADES_OFERTA.DES_LARG_UOFERTA AS NOMBRE, ELEM.ID_SECUENCIAL_ELEMENTOS   " + 
                                                 "FROM CENBDT_REF_COD_PARAM REF_COD_PARAM, " + 
                                                 "   CENBDE_VALOR_CARAC_TIPO CARACTERISTICA , " + 
                                                 "   CENBDE_ELEMENTOS ELEM, " + 
                                                 "   CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA , " +
                                                 "   CENOPE_COMUN_PARAMETROS   " + 
                                                 "WHERE REF_COD_PARAM.COD_CLAVE = 112   " + 
                                                 "AND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO   " + 
                                                 "AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO   " + 
                                                 "AND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA   " + 
                                                 "AND CARACTERISTICA.VALOR_CARACTERISTICA = CENOPE_COMUN_PARAMETROS.DES_PARAMETRO3   " + 
                                                 "AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (? )");
      bArrayExpected = true;
      if (((String[]) vQueryArgument.get(0)).length == 0) 
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      // The array is given to the template as argument 0, and getCompleteForm yields the final SQL
      // text; a NotEnoughArgumentsException is rewrapped as SQLException and surfaces from execute
      // as code -1.
      ptSQL.setArgumentArray(0, ((String[]) vQueryArgument.get(0)), 1);
      try{
        // The statement takes nBrowseMode as its type.
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      }catch(isf.util.NotEnoughArgumentsException neaex){
        throw new java.sql.SQLException(neaex.toString());
      }
    }catch(ClassCastException ex){
      throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected"); 
    }

  }

  /**
   * Takes a connection from the dbcenope pool only when none was injected and none is held; any
   * failure becomes false plus a message in strError, which prepare throws as an SQLException.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
      try{
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_GET_UNIDADES_OFERTA_IN");
      }catch(Exception excp){
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

  /**
   * Returns a pooled connection and clears the reference even if freeConnection fails, so the next
   * openConnections fetches a new one; an injected connection is left untouched.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
        try{
          if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_GET_UNIDADES_OFERTA_IN", conndbcenope);
        }catch(Exception excp){
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Builds a one-element vector holding [query name, open ResultSet] and assigns it to vResultSet
   * only after executeQuery succeeds. SQL failures become code -1 and any other exception becomes
   * code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_SEGE_GET_UNIDADES_OFERTA_IN");
      vResultSetQuery.add(1, ps.executeQuery()); 
      vResultSetAux.add(0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      return true;
    } catch(java.sql.SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString()); 
    } catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString()); 
    }
  }
}
