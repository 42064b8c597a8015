/*
 * Runs one read-only query on the dbcenshp database that reads N_TANQUES from CENSHP_BUQUE for the
 * ship id in the single argument block, and hands back its open result set by name. Each execute
 * closes the previous statement and releases a pooled connection. Then prepare opens a connection
 * and prepares the statement, and executeQuerys binds the id and runs it. A connection passed
 * through setConnection replaces the pool and is never released here.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_DWN_DETAIL_N_TANKS_METHOD implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Exactly one argument block, which itself holds one value: the ship id as a string.
   */
  private Vector vArguments = null;
  /**
   * After a successful run, holds one pair [query name, open ResultSet].
   */
  private Vector vResultSet = null;
  private boolean bSetConnection = false; 
  private PreparedStatement psNTanks = null; 
  
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;


  public void init(String strMethod, Vector vArgumentValues,
                   long lUserId, String strUserName,
                   long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Null is ignored; otherwise any pooled connection is returned before the caller's connection
   * takes over for all later runs.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  /**
   * One zero for the single query, matching setMaxRows(0), which means no row limit.
   */
  public Vector getMaxNumberOfRecords() { 
    Vector vMaxNumberOfRecords = new Vector(1); 
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Works only after a successful execute; any other name raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) 
      throws NameNotFoundException { 
     if (strQueryName.equals( "CENSHP_DWN_DETAIL_N_TANKS_QUERY" )) { 
       return (ResultSet)((Vector)( vResultSet.get(0))).get(1); 
     } 
    throw new NameNotFoundException(13L,strQueryName); 
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) 
      throws GcqsQuerySystemException {
    
    try {
      // The previous statement and connection are released first; a close failure stops the run as
      // code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) 
      throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
      throws GcqsQuerySystemException {
    
    try {
      // The new method name and arguments are stored only after the old statement has been closed.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Closing the statement also closes the ResultSet from the previous run, and the connection is
   * released even when that close fails.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false; // Control del cierre de Statements
    try {
      if (psNTanks!=null) { psNTanks.close(); }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psNTanks=null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement message saved above is kept in front of
    // its own.
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) 
      throws SQLException,GcqsQuerySystemException {
    // Comprobaciones de las estructuras de consulta
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
  
    // A pool failure message travels in strError and ends up as code -1 through execute.
    if (!openConnections()) {
        throw new SQLException(strError);
    }

    // QUERY NTanks. Sentencia
 psNTanks = conndbcenshp.prepareStatement("SELECT N_TANQUES   FROM CENSHP_BUQUE   WHERE ID_INV_BUQUE=?", 
 				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

 psNTanks.setMaxRows(0);

  }

  private boolean openConnections() {
    boolean bOk = true;
    
    strError = new String();
    // Conexion a la base de datos
    if (!bSetConnection) {
      try {
        // Borrows from the pool only when no connection is held yet.
        if (conndbcenshp == null) {
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DWN_DETAIL_N_TANKS_METHOD");
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    
    strError = new String();
    if (!bSetConnection) {
      try {
        if(conndbcenshp != null) {
          refPool.freeConnection("dbcenshp", "CENSHP_DWN_DETAIL_N_TANKS_METHOD", conndbcenshp);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if returning it failed, so the next run borrows a new one.
      conndbcenshp = null;
    }
    
    return bOk;
  }

  private boolean executeQuerys() 
      throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
  
      // Argumentos de la consulta inicial
      Vector vQueryArgument = (Vector)vArguments.get(0); // CENSHP_DWN_DETAIL_N_TANKS_QUERY
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      
      // Parsed as a double and then truncated, so "57.0" binds 57; a non-numeric value ends up as
      // code -2.
      psNTanks.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

      // CENSHP_DWN_DETAIL_N_TANKS_QUERY
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_DWN_DETAIL_N_TANKS_QUERY");
      vResultSetQuery.add(1,psNTanks.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
    
      // Replaced only after the query has succeeded.
      vResultSet = vResultSetAux;
     
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }    
  }
}
