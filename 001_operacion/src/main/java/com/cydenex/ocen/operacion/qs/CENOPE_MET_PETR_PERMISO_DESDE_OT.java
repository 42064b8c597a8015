/*
 * Finds the permit linked to a work order by running one query that returns MAX(ID_PERMISO) for a
 * given ID_OT. execute first calls closeStatements to drop any earlier statement and pooled
 * connection. prepare then checks the argument blocks, gets a connection and builds the statement,
 * and executeQuerys binds the id and stores the ResultSet for getResultSet. The connection stays
 * held until closeStatements runs again, unless the caller supplied it through setConnection.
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

public class CENOPE_MET_PETR_PERMISO_DESDE_OT implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection and never cleared; while it is true, openConnections and closeConnections
   * do not touch the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // The query has no translated text, so the language and country are not kept.
    this.strMethodName  = strMethod;
    this.vArguments     = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Returns any pooled connection before adopting the caller's one; after this, this object
      // never releases the connection.
      closeConnections();
      this.conndbcenope = conn;
      
      bSetConnection   = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PETR_PERMISO_DESDE_OT")) {
      // Only the one known query name is accepted; calling this before a successful execute fails
      // because vResultSet is still null.
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      
    }
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
      
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // The previous run's statement and its ResultSet are closed before the new arguments are
      // stored and prepared.
      closeStatements();
      
      strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      
      return executeQuerys();
      
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    
    try {
      if (ps0 != null) { ps0.close(); }
    } catch(SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // closeConnections resets strError, so the statement error is saved and then put in front of
    // the connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    //Checking if parameters are correct
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    //Opening connections
    if (! openConnections()) {
      throw new SQLException(strError);
    }
    // Query CENOPE_QRY_PETR_PERMISO_DESDE_OT
    ps0 = conndbcenope.prepareStatement(
        "SELECT " +
        "MAX(ID_PERMISO) AS ID_PERMISO " +
        "  FROM CENOPE_PETR_OT "+
        "  WHERE ID_OT = ?",
        nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    // The pool is used only when no connection was supplied and none is currently held.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope == null) {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_PERMISO_DESDE_OT");
        }

      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    // A caller-owned connection is left open and still referenced; a pooled one is freed and the
    // field is cleared even if freeing fails.
    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_PERMISO_DESDE_OT", this.conndbcenope);
        }
      } catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      
      this.conndbcenope = null;
    }
    
     return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block must hold exactly the work order id; failing here still leaves the connection
      // and statement from prepare open until the next closeStatements.
      if(vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      //QUERY: CENOPE_QRY_PETR_PERMISO_DESDE_OT
      ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PETR_PERMISO_DESDE_OT");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      //Setting the Vector of ResultSet returned by executeQuery methods
      this.vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      // SQL errors become code -1, argument errors are rethrown unchanged, and any other exception
      // becomes code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
