/*
 * Runs one parameterized SQL query that returns the distinct required event types, id and name, of
 * transitions leaving a given state, keeping transitions with no context or with the given
 * context. Arguments come from init or the three-argument execute. Each execute closes the old
 * statement, calls prepare to take a connection and build the statement, then executeQuerys binds
 * the two values, runs the query and stores the open ResultSet in vResultSet for getResults and
 * getResultSet. The connection comes from the shared pool unless setConnection supplied one.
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

public class GCSM_GET_TRANSITON_EVENTS_FROM_STATE implements IExecutorMethod {
  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  /**
   * Set once setConnection supplies a connection; after that openConnections and closeConnections
   * skip the pool, so the caller keeps ownership of conndb.
   */
  private boolean bSetConnection = false;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();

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

  /**
   * vResultSet holds one entry, a pair of query name then ResultSet, so the ResultSet is element 1
   * of element 0.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("GCSM_GET_TRANSITON_EVENTS_FROM_STATE"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
    try {
      // Under JDBC rules closing the previous statement also closes its ResultSet, so results from
      // an earlier execute become unreadable here.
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
    // closeConnections resets strError, so the statement error is kept here and put in front of
    // any connection error in the thrown message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block per query is required; an empty Vector or two blocks fail with code 6
    // before a connection is taken.
    if (vArguments.size()!=1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections())
      throw new SQLException(strError);
    // nBrowseMode is used as the JDBC result-set type, so execute() gives a forward-only cursor;
    // the placeholders are the from-state id and then the context id.
    ps0 = conndb.prepareStatement("SELECT DISTINCT T.REQUIRED_EVENT_TYPE_ID , EV.NAME FROM " + "GCSM_TRANSITION T , GCSM_EVENT_TYPE EV " + "WHERE T.FROM_STATE_ID= ? AND ( NOT T.REQUIRED_EVENT_TYPE_ID IS NULL ) AND " + "( ( T.CONTEXT_ID IS NULL ) OR ( T.CONTEXT_ID= ? ) ) AND T.REQUIRED_EVENT_TYPE_ID=EV.EVENT_TYPE_ID", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk=true;
    strError = new String();
    if(!bSetConnection) {
      try {
        if(conndb==null)
          conndb = refPool.getConnection("db", "GCSM_GET_TRANSITON_EVENTS_FROM_STATE");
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
    if(!bSetConnection) {
      try {
        if(conndb!=null) {
          refPool.freeConnection("db", "GCSM_GET_TRANSITON_EVENTS_FROM_STATE", conndb);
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
      if(vQueryArgument.size()!=2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Each string is parsed as a Double and truncated toward zero, so "12" and "12.9" both bind
      // 12; a non-numeric string throws NumberFormatException, which the last catch reports as
      // code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
      Vector vResultSetQuery=null;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "GCSM_GET_TRANSITON_EVENTS_FROM_STATE");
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
