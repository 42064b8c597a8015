/*
 * Checks whether a given COD_FOR value has rows in CENOPE_RELA_EV_ACT by running one parameterized
 * SELECT and exposing its open ResultSet under the name CENOPE_VERIFY_FORMULA_DELETE. Arguments
 * arrive through init or the execute overloads. Each execute closes the previous statement and
 * pooled connection, prepare opens a connection and builds the statement, and executeQuerys binds
 * the value and runs it. Callers then read the result through getResults or getResultSet, which
 * share the vResultSet field. A connection passed to setConnection takes the place of the pool for
 * the rest of the object's life.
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

public class CENOPE_DeleteFormulateCheck implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set only by setConnection and never cleared; while true, openConnections and closeConnections
   * neither fetch nor return pool connections, so the supplied connection stays open and closing
   * it is left to the caller.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  /**
   * A pooled connection already held is returned first so it is not lost when the field is
   * overwritten; a null argument is ignored and the pool stays in use.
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
   * Valid only after a successful execute, because vResultSet starts null; any other name raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_VERIFY_FORMULA_DELETE"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }
  public boolean execute() throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes the ResultSet it produced, so a previous result must
      // be read before executing again.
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
    // closeConnections resets strError, so the statement-close message saved above is put back in
    // front; a failure in either step raises one SQLException carrying both texts, and ps is
    // already null either way.
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is accepted, matching the single query; any other count fails
    // with code 6 before a connection is opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    ps = conndbcenope.prepareStatement(
      "SELECT COD_FOR FROM CENOPE_RELA_EV_ACT" +
      " WHERE COD_FOR = ?",
      nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );
    ps.setMaxRows(0);
  }
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) try {
      if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DeleteFormulateCheck");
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
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_DeleteFormulateCheck", conndbcenope);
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
        if(vQueryArgument.size() != 1)
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // The string is parsed as a double and truncated toward zero, so "42.9" binds 42 and "1e3"
        // binds 1000; a non-numeric value raises NumberFormatException, which the generic catch
        // reports with code -2.
        ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_VERIFY_FORMULA_DELETE");
        vResultSetQuery.add(1, ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        
      }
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
