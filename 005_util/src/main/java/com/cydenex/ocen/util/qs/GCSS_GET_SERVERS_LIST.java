/*
 * Retrieves every row of GCSS_SERVER through one query without parameters and keeps the open
 * ResultSet for the caller. Each execute overload ends in the same sequence. First,
 * closeStatements frees the old statement and pooled connection. Then prepare checks the argument
 * Vector and prepares the statement on a pooled or caller-supplied connection, and executeQuerys
 * runs it and saves the result in vResultSet. Results are read back through getResults or, by
 * query name, getResultSet.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GCSS_GET_SERVERS_LIST implements IExecutorMethod {
  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();

  /**
   * Either a pooled connection owned by this instance or, after setConnection, one owned by the
   * caller.
   */
  private Connection conndb = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Any other name raises NameNotFoundException with code 13 instead of returning null.
    if (strQueryName.equals("GCSS_GET_SERVERS_LIST"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
     }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // These override the values given to init, and prepare validates them right after.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Closes ps0 and then releases a pooled connection; both are attempted even if the first fails,
   * and either failure is rethrown as one SQLException.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if(ps0!=null)
        ps0.close();
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0=null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    if (vArguments.size()!=1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    // A failed pool request becomes an SQLException carrying strError, later wrapped by execute
    // with code -1.
    if (!openConnections())
      throw new SQLException(strError);
    // The statement is read-only; nBrowseMode chooses forward-only or scrollable traversal.
    ps0 = conndb.prepareStatement("SELECT * FROM GCSS_SERVER", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk=true;
    strError = new String();
    if(!bSetConnection) {
      try {
        if(conndb==null)
          conndb = refPool.getConnection("db", "GCSS_GET_SERVERS_LIST");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk=true;
    strError = new String();
    // With a caller-supplied connection nothing happens here and true is returned, so closing that
    // connection is left to the caller.
    if(!bSetConnection) {
      try {
        if(conndb!=null) {
          refPool.freeConnection("db", "GCSS_GET_SERVERS_LIST", conndb);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndb = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux=null;
      vResultSetAux = new Vector(1);
      Vector vQueryArgument=null;
      vQueryArgument = (Vector)vArguments.get(0);
      // The query takes no parameters, so the one argument block has to be empty, else code 1 is
      // thrown.
      if(vQueryArgument.size()!=0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      Vector vResultSetQuery=null;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "GCSS_GET_SERVERS_LIST");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet=vResultSetAux;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return true;
  }

}
