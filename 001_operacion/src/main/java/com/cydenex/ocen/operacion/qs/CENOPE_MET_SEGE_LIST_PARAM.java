/*
 * Runs one read-only SELECT and returns its open ResultSet under CENOPE_QRY_SEGE_LIST_PARAM. For
 * each measure configuration with COD_UTILIZACION 'SEGGENER', the query lists its measure code,
 * configuration id and latest measure timestamp, and uses a caller-supplied timestamp when none is
 * recorded. Each execute call first releases the previous statement and any pooled connection;
 * then prepare opens a connection and prepares the fixed SQL, and executeQuerys turns the single
 * string argument into a timestamp, binds it and runs the query. A connection given through
 * setConnection is used in place of the pool and is never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SEGE_LIST_PARAM implements isf.domain.gcqs.IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once a non-null connection is injected and never cleared; from then on, openConnections
   * and closeConnections leave the connection alone.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_SEGE_LIST_PARAM() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A previously pooled connection is returned before the field is overwritten; null is ignored.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Works only after a successful execute, because vResultSet is null until then; index 1 of the
   * stored pair is the ResultSet, and unknown names raise code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_SEGE_LIST_PARAM"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
 
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing the old statement also closes its ResultSet under JDBC rules. SQLExceptions map to
   * code -1, and query-system codes pass through unchanged.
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
   * The statement message is saved before closeConnections resets strError, then combined with the
   * connection message and thrown if either step failed.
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

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  /**
   * Only the block count is checked here; the block's single date string is validated and bound in
   * executeQuerys.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);

    String sQuery = null;
    
    // Subquery B keeps the newest FEC_HOR_MEDIDA_TS per configuration. The Oracle (+) outer join
    // keeps configurations that have no row in CENOPE_SEGE_ULT_MEDIDAS; their B columns are null,
    // so NVL returns the bound timestamp for them.
    sQuery = "SELECT CENBDM_V_MEDIDAS.COD_MEDIDA AS ID_PARAMETRO ,"
           + " A.ID_SEGE_CONFIG_MEDIDAS ,  "
           + " NVL ( B.FEC_HOR_MEDIDA , ? ) AS FEC_HOR_MEDIDA  "
           + " FROM CENBDM_V_MEDIDAS ,   "
           + " CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_A ,   "
           + " CENOPE_SEGE_CONFIG_MEDIDAS A ,   "
           + " ( SELECT MAX ( FEC_HOR_MEDIDA_TS ) AS FEC_HOR_MEDIDA , ID_SEGE_CONFIG_MEDIDAS  "
           + "   FROM CENOPE_SEGE_ULT_MEDIDAS "
           + "   GROUP BY ID_SEGE_CONFIG_MEDIDAS ) B  "
           + " WHERE   "
           + " A.COD_UTILIZACION = 'SEGGENER' AND   "
           + " A.COD_PARAM = CENBDT_REF_COD_PARAM_A.COD_CLAVE AND   "
           + "   TO_CHAR ( CENBDT_REF_COD_PARAM_A.CODIGO ) = TO_CHAR ( CENBDM_V_MEDIDAS.COD_PARAM ) AND   "
           + " CENBDM_V_MEDIDAS.COD_UBICACION = A.COD_NODO_ASOCIADO AND   "
           + "   CENBDM_V_MEDIDAS.COD_PERIODO = A.COD_PERIODO AND   "
           + " A.ID_SEGE_CONFIG_MEDIDAS = B.ID_SEGE_CONFIG_MEDIDAS ( + )";
    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }

  /**
   * Pool access happens only without an injected connection and when none is held; failures become
   * false plus a message in strError.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
      try{
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_LIST_PARAM");
      }catch(Exception excp){
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

  /**
   * Frees a pooled connection and clears the field even when freeConnection throws.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
        try{
          if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_LIST_PARAM", conndbcenope);
        }catch(Exception excp){
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * The single element must be a String that DateConverse.stringLargerToDate accepts, and the
   * resulting Date becomes a Timestamp with the same milliseconds. A non-JDBC exception during
   * conversion, such as a ClassCastException, becomes code -2, while the code-1 argument error is
   * rethrown unchanged.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      ps.setTimestamp(1, new java.sql.Timestamp((DateConverse.stringLargerToDate((String) vQueryArgument.get(0))).getTime()));
      
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_SEGE_LIST_PARAM");
      vResultSetQuery.add(1, ps.executeQuery()); 
      vResultSetAux.add(0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      return true;
    } catch(java.sql.SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString()); 
    } catch(GcqsQuerySystemException ex){
      throw ex; 
    } catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString()); 
    }
  }
}
