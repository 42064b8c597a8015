/*
 * Counts rows of CENOPE_DEGE_DETALLE whose numeric node code equals any of three given values and
 * whose fec_hor_act falls within a date range, leaving out rows whose cod_usuario_act is
 * CONVERSION01. Each execute releases the previous statement and pooled connection, prepare opens
 * a connection and builds the statement, and executeQuerys binds five strings and stores the open
 * ResultSet under CENOPE_EST_USO_OPE_DESC_GENER. The one-row result, column cuenta, is fetched
 * with getResultSet using that exact name.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_EST_USO_OPE_DESC_GENER implements IExecutorMethod {
  /**
   * Holds messages from the latest open, close or statement-close step; each of those methods
   * starts it afresh, so only the most recent call's errors are kept.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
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
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_EST_USO_OPE_DESC_GENER"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }
  public boolean execute() throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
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
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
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
      if(ps != null) ps.close();
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() +
      ", Error code=" + sqlex.getErrorCode() +
      ", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    ps = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The vector holds one block per query; with a single query, anything other than one block
    // fails with code 6 before any connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    // The OR terms are grouped so the user exclusion and the date range apply to each of them:
    // values "5", "7" and "9" count non-CONVERSION01 rows for nodes 5, 7 or 9 in the range, and
    // repeating one value simply narrows the set.
    ps = conndbcenope.prepareStatement(
      "select " +
      "count (*) as cuenta " +
      " from CENOPE_DEGE_DETALLE " +
      " where " +
      "((cod_usuario_act <> 'CONVERSION01') " +
      " and (TO_NUMBER(cod_nodo_asociado) = ?  " +
      " OR TO_NUMBER(cod_nodo_asociado) = ?  " +
      " OR TO_NUMBER(cod_nodo_asociado) = ? )) " +
      " and fec_hor_act between ? and ?",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );
    ps.setMaxRows(0);
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) try {
      if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_DESC_GENER");
    } catch (Exception excp) {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    return bOk;
  }
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_DESC_GENER", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      
      {
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Five strings are expected: three node values, then the start and end dates bound to
        // BETWEEN, which includes both ends.
        if(vQueryArgument.size() != 5)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Node values stay strings; the database compares them with the TO_NUMBER results.
        ps.setString(1, (String)vQueryArgument.get(0));
        ps.setString(2, (String)vQueryArgument.get(1));
        ps.setString(3, (String)vQueryArgument.get(2));
        ps.setDate(4, new Date (DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
        ps.setDate(5, new Date (DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_DESC_GENER");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        
      }
      // vResultSet is replaced only once the query has run, so a failure leaves the previous
      // vector, whose ResultSet was already closed by closeStatements.
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
