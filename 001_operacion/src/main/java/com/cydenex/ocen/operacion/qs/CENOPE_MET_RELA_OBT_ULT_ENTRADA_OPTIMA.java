/*
 * Runs the same NUM_ORDEN lookup as CENOPE_MET_RELA_OBT_ULT_ENTRADA, except that the search for
 * the latest FEC_HOR_INI only considers entries after SYSDATE -15, and the element id is bound
 * with setLong. Control runs from execute to closeStatements, then to prepare, which gets a
 * connection and prepares the fixed SQL. It then passes to executeQuerys, which checks and binds
 * the argument, runs the query and stores [[name, ResultSet]] for getResultSet. A connection
 * passed to setConnection stays the caller's; otherwise one is borrowed from the pool and returned
 * by closeStatements.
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

public class CENOPE_MET_RELA_OBT_ULT_ENTRADA_OPTIMA implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the open and close helpers leave conndbcenope alone.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance ();
  private Connection conndbcenope = null;
  
  public void init(String strMethod,  Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /**
   * Null is ignored. A pooled connection held so far is returned first, since after the flag is
   * set it would never be freed.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections ();
      
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector (1);
    
    vMaxNumberOfRecords.add (0, new Integer (0));
    
    return vMaxNumberOfRecords;
  }
  
  /**
   * Only meaningful after a successful execute, and only until closeStatements closes the
   * statement and with it this cursor. Any other name gives code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_OBT_ULT_ENTRADA_OPTIMA"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Closing first frees the previous statement and pooled connection, so each run starts on a
   * fresh statement. SQLExceptions become code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod,  Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Arguments are replaced only after the old statement closes, so a failed close keeps the
   * earlier ones.
   */
  public boolean execute(String strMethod,  Vector vArgumentsParam,  int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements ();

      strMethodName = strMethod;
      
      vArguments = vArgumentsParam;
      
      prepare (nBrowseMode);
      
      return executeQuerys ();
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  }
  
  public Vector getResults() {
    return vResultSet;
  }
  
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    
    // A statement close failure is recorded but the connection is still released.
    try {
      if(ps != null) ps.close ();
    }
    catch (SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState() + "\r\n";
      
      bError = true;
    }
    
    ps = null;
    
    // closeConnections clears strError, so the statement message is kept and placed before the
    // pool message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if ((bError == true) || (bConnOk == false))
      throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is allowed, since one query runs; otherwise code 6. The block's
    // contents are checked later, in executeQuerys.
    if (vArguments.size () != 1){
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    
    if (openConnections() == false)
      throw new SQLException(strError);

    // In Oracle date arithmetic SYSDATE -15 is fifteen days back. If no 'ST' entry falls in that
    // window, the inner MAX is NULL, nothing matches, and the query returns no rows.
    ps = conndbcenope.prepareStatement ("SELECT A1.NUM_ORDEN"
                                          + "   FROM CENOPE_RELA_CONFIG_TURNOS A1 , CENOPE_RELA_USUARIO_TURNO B1"
                                          + "   WHERE A1.ID_RELA_CONFIG_TURNOS = B1.ID_RELA_CONFIG_TURNOS"
                                          + "   AND B1.ID_RELA_APUNTES = ( SELECT MAX(ID_APUNTE_AUX)"
                                          + "   FROM CENOPE_RELA_APUNTES"
                                          + "   WHERE COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS "
					  + "   FROM CENBDE_ELEMENTOS "
					  + "   WHERE COD_TIPO_ELEMENTO IN "
					  + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE "
					  + "   WHERE GLOBAL_CTE LIKE 'OPE_TURNO_TIPO_ELEM_%') "
					  + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) AND "
                                          + "   FEC_HOR_INI = ( SELECT MAX ( FEC_HOR_INI )"
                                          + "    FROM CENOPE_RELA_APUNTES"
                                          + "    WHERE FEC_HOR_INI > SYSDATE -15 AND COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS "
					  + "   FROM CENBDE_ELEMENTOS "
					  + "   WHERE COD_TIPO_ELEMENTO IN "
					  + "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE "
					  + "   WHERE GLOBAL_CTE LIKE 'OPE_TURNO_TIPO_ELEM_%') "
					  + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "
					  + "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) AND "
					  + "   COD_TIPO_APUNTE = 'ST' )"
					  + "    AND COD_TIPO_APUNTE = 'ST' )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // 0 means no row cap in JDBC, matching getMaxNumberOfRecords.
      ps.setMaxRows (0);
          
  }
  
  /**
   * Borrows only when no connection was injected and none is held. A failure leaves its message in
   * strError for prepare to throw.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    if (bSetConnection == false) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope","CENOPE_MET_RELA_OBT_ULT_ENTRADA_OPTIMA");
      }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage () + "\r\n";
        
        bOk = false;
      }
    }
    
    return bOk;
  }
  
  /**
   * The field is cleared even when freeing fails, so the next run borrows anew.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    
    if (bSetConnection == false) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope","CENOPE_MET_RELA_OBT_ULT_ENTRADA_OPTIMA", conndbcenope);
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        
        bOk = false;
      }
      
      conndbcenope = null;
    }
    
    return bOk;
  }
  
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1);
      // The block must hold exactly one value. Because this is checked after prepare, a bad count
      // (code 1) leaves a prepared statement that the next execute closes.
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size () != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      
      // The text is parsed as a Double and truncated, so "1234" and "1234.9" both bind 1234. A
      // non-numeric or non-String value reaches the generic catch as code -2.
      ps.setLong (1, new Double((String)vQueryArgument.get(0)).longValue());
      ps.setLong (2, new Double((String)vQueryArgument.get(0)).longValue());
      
      Vector vResultSetQuery = new Vector(2);
      
      vResultSetQuery.add (0, "CENOPE_QRY_RELA_OBT_ULT_ENTRADA_OPTIMA");
      vResultSetQuery.add (1, ps.executeQuery());
      
      vResultSetAux.add (0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString());
    }
  }
  
}
