/*
 * Runs one parameterised read of the field rows (COD_CAMPO, IND_OBLIGATORIO, OPTIMIST_LOCK) for a
 * single installation code and returns the open ResultSet under the name
 * CENOPE_QRY_RELA_CONFIG_ANOMAL. The method name and arguments come from init or from the execute
 * overloads. Each execute first closes the previous statement and pooled connection, then prepare
 * opens a connection and compiles the SQL, and executeQuerys binds the argument and runs the
 * query. The ResultSet stays open, holding its connection, until the next execute or an explicit
 * closeStatements.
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

public class CENOPE_MET_RELA_CONFIG_ANOMAL implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller-supplied connection is in use. From then on openConnections and
   * closeConnections neither borrow from nor free to the pool, so that connection is never
   * returned to the pool by this class.
   */
  private boolean bSetConnection = false;

  //prepared statement reference
  private PreparedStatement ps = null;

  //pool reference
  private Pool refPool = Pool.getInstance();
  //connection reference
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues,
    long lUserId, String strUserName, long lProfileId,
    String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * The pooled connection is freed before the flag is set, because closeConnections only returns
   * connections to the pool while bSetConnection is still false. A null argument changes nothing.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Holds one entry for the one query this class runs; zero matches the no-limit value given to
   * setMaxRows in prepare.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords    = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Reads slot 1 of the first result block built by executeQuerys, so it only works after a
   * successful execute. Any other name raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_CONFIG_ANOMAL"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
	  return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	  return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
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
      if (ps != null)
        ps.close();
      } catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", " +
          "Error code=" + sqlex.getErrorCode() + ", " +
          "State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
    ps = null;
    // closeConnections resets strError, so the statement error text is saved first and put back in
    // front. Both failures then reach the single SQLException message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The argument vector must hold exactly one block, one per query. Otherwise code 6 is raised
    // before any connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
      //Prepare statements
    ps = conndbcenope.prepareStatement("SELECT COD_CAMPO, IND_OBLIGATORIO, OPTIMIST_LOCK" +
    "        FROM CENOPE_RELA_CONFIG_ANOM" +
    "            WHERE COD_INSTALACION = ?", nBrowseMode
    , java.sql.ResultSet.CONCUR_READ_ONLY);
    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope =  refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CONFIG_ANOMAL");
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
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CONFIG_ANOMAL", conndbcenope);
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
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Each block is itself a Vector of values, and this query takes exactly one: the
      // installation code, bound as a string. Any other count gives code 1.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,
          "Invalid number of arguments");
      ps.setString(1, (String)vQueryArgument.get(0));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_CONFIG_ANOMAL");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is only replaced after the query has run, so a failed execute leaves no new
      // result block.
      vResultSet = vResultSetAux;
      return true;
    } catch (java.sql.SQLException sqlex) {
        // SQL failures map to code -1. The code 1 exception passes through unchanged, and anything
        // else, such as a ClassCastException on a non-String value, maps to -2.
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) { throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
}

}
