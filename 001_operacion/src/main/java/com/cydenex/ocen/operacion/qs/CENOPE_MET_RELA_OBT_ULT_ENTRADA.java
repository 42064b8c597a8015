/*
 * Runs one fixed read-only query that returns NUM_ORDEN for the CENOPE_RELA_USUARIO_TURNO row
 * linked to the highest ID_APUNTE_AUX among 'ST' entries that have the latest FEC_HOR_INI, limited
 * to installations found by walking CENBDE_ELEMENTOS down from one element id. The caller supplies
 * that id through init or the two-argument execute. Each execute releases the previous statement,
 * prepares the SQL and stores the open ResultSet under the name CENOPE_QRY_RELA_OBT_ULT_ENTRADA.
 * The connection is borrowed from the pool unless one was passed to setConnection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_OBT_ULT_ENTRADA implements IExecutorMethod {
  /**
   * Each of openConnections, closeConnections and closeStatements resets this before appending, so
   * it holds only the latest call's messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections never touch conndbcenope, so the caller owns
   * the injected connection's lifetime.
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
   * A null argument is ignored. Any pooled connection held so far is freed first, because once the
   * flag is set closeConnections would no longer return it.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections ();
      
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  }

  /**
   * The single entry 0 matches the value prepare passes to setMaxRows, which in JDBC means no row
   * cap.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector (1);
    
    vMaxNumberOfRecords.add (0, new Integer (0));
    
    return vMaxNumberOfRecords;
  }
  
  /**
   * Valid only after a successful execute: vResultSet is [[query name, ResultSet]], so index 1 of
   * the first block is the cursor. Closing the statement in closeStatements or in a later execute
   * closes this cursor, so read it first.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_OBT_ULT_ENTRADA"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Closing first releases the old statement and any pooled connection before prepare opens a
   * fresh one; an SQLException from either step becomes code -1.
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
   * The new method name and arguments are stored only after the old statement closes, so a failed
   * close leaves the earlier arguments in place.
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
  
  /**
   * A failure closing the statement does not stop the connection from being released; both
   * messages end up in one SQLException.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    
    try {
      if(ps != null) ps.close ();
    }
    catch (SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState() + "\r\n";
      
      bError = true;
    }
    
    ps = null;
    
    // closeConnections resets strError, so the statement message is saved here and put in front of
    // the pool message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if ((bError == true) || (bConnOk == false))
      throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block is expected per query, and this class runs one query, so anything but
    // exactly one block gives code 6.
    if (vArguments.size () != 1){
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    
    if (openConnections() == false)
      throw new SQLException(strError);
      
      // The block must be a Vector holding exactly one value, the starting element id. This cast
      // sits outside the try below, so a non-Vector block escapes as ClassCastException.
      Vector vQueryArgument = (Vector)vArguments.get(0);
      
      if(vQueryArgument.size () != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        
        boolean bArrayExpected = false;
        
        try {
          PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT A1.NUM_ORDEN"
                                                              + "   FROM CENOPE_RELA_CONFIG_TURNOS A1 , CENOPE_RELA_USUARIO_TURNO B1"
                                                              + "   WHERE A1.ID_RELA_CONFIG_TURNOS = B1.ID_RELA_CONFIG_TURNOS"
                                                              + "   AND B1.ID_RELA_APUNTES = ( SELECT MAX(ID_APUNTE_AUX)"
							      + "   FROM CENOPE_RELA_APUNTES"
                                                              + "   WHERE COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS "
							      + "    FROM CENBDE_ELEMENTOS "
							      + "    WHERE COD_TIPO_ELEMENTO IN "
							      + "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE "
							      + "    WHERE GLOBAL_CTE LIKE 'OPE_TURNO_TIPO_ELEM_%') "
							      + "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) AND "
                                                              + "   FEC_HOR_INI = ( SELECT MAX ( FEC_HOR_INI )"
                                                              + "    FROM CENOPE_RELA_APUNTES"
							      + "    WHERE COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS "
							      + "    FROM CENBDE_ELEMENTOS "
							      + "    WHERE COD_TIPO_ELEMENTO IN "
							      + "    (SELECT VALOR FROM CENBDT_GLOBAL_CTE "
							      + "     WHERE GLOBAL_CTE LIKE 'OPE_TURNO_TIPO_ELEM_%') "
							      + "    START WITH ID_SECUENCIAL_ELEMENTOS = ? "
							      + "    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) AND "
							      + "   COD_TIPO_APUNTE = 'ST' )"
							      + "    AND COD_TIPO_APUNTE = 'ST' )");
          // bArrayExpected is false at both casts, so a non-String value is reported as code 12,
          // "A primitive value was expected".
          bArrayExpected = false;
          // The same id fills both placeholders, so both element walks start from the same
          // element.
          ptSQL.setArgument(0,(String)vQueryArgument.get(0), 0);
          bArrayExpected = false;
          ptSQL.setArgument(1,(String)vQueryArgument.get(0), 0);
          
          try {
            // No parameters are bound on ps afterwards, so the text from getCompleteForm runs as
            // is. A missing template argument becomes an SQLException.
            ps = conndbcenope.prepareStatement (ptSQL.getCompleteForm (), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            
            ps.setMaxRows (0);
          }
          catch (NotEnoughArgumentsException neaex) {
            throw new SQLException(neaex.toString());
          }
        }
        catch (ClassCastException ex) {
          throw new GcqsQuerySystemException((bArrayExpected == true) ? 11 : 12, ((bArrayExpected == true) ? "An array value" : "A primitive value") + " was expected");
        }
  }
  
  
  /**
   * Borrows only when nothing was injected and nothing is held. On failure the message stays in
   * strError for prepare to throw.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    if (bSetConnection == false) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope","CENOPE_MET_RELA_OBT_ULT_ENTRADA");
      }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage () + "\r\n";
        
        bOk = false;
      }
    }
    
    return bOk;
  }
  
  /**
   * A pooled connection is cleared even if freeing it fails, so the next openConnections borrows
   * again.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    
    if (bSetConnection == false) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope","CENOPE_MET_RELA_OBT_ULT_ENTRADA", conndbcenope);
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        
        bOk = false;
      }
      
      conndbcenope = null;
    }
    
    return bOk;
  }
  
  /**
   * vResultSet is replaced only once executeQuery succeeds. SQL errors become code -1 and any
   * other exception code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1);
      Vector vResultSetQuery = new Vector(2);
      
      vResultSetQuery.add (0, "CENOPE_QRY_RELA_OBT_ULT_ENTRADA");
      vResultSetQuery.add (1, ps.executeQuery());
      
      vResultSetAux.add (0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString());
    }
  }
  
}
