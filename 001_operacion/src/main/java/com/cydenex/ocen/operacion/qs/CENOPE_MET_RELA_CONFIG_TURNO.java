/*
 * Reads one shift configuration row (installation, shift description, order, start and end hour)
 * by its numeric id. The open ResultSet is returned under the name CENOPE_QRY_RELA_CONFIG_TURNO.
 * init or the execute overloads supply the arguments, and each execute releases the previous
 * statement and pooled connection. prepare then opens a connection and compiles the query, and
 * executeQuerys converts and binds the id before running it. The caller must call closeStatements,
 * or execute again, to free the connection behind the returned ResultSet.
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

public class CENOPE_MET_RELA_CONFIG_TURNO implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection has installed a caller connection. The pool is no longer used
   * for opening or freeing after that.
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
   * closeConnections runs before the flag is set, so an already pooled connection is returned to
   * the pool rather than dropped.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords    = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Depends on a prior successful execute having filled vResultSet. Names other than the one query
   * give code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_CONFIG_TURNO"))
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
    // Kept aside because closeConnections overwrites strError. Both messages are then combined in
    // the thrown SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is expected, matching the single query. Otherwise code 6 is
    // raised before a connection is opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
      //Prepare statements
    ps = conndbcenope.prepareStatement("SELECT \"ID_RELA_CONFIG_TURNOS\"" +
    		",\"COD_INSTALACION\", \"DES_TURNO\", \"NUM_ORDEN\", \"HOR_INI\", \"HOR_FIN\" " +
    "          FROM \"CENOPE_RELA_CONFIG_TURNOS\" " +
    "         WHERE \"ID_RELA_CONFIG_TURNOS\" = ?", nBrowseMode,
    		java.sql.ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit.
    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope =  refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CONFIG_TURNO");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CONFIG_TURNO", conndbcenope);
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
      // The block must hold exactly one value, the id as a string. Any other count gives code 1.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,
          "Invalid number of arguments");
      // The string is parsed as a double and then truncated toward zero. For example, "42" binds
      // 42 and "42.9" also binds 42, while a non-numeric string fails with code -2.
      ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_CONFIG_TURNO");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch (java.sql.SQLException sqlex) {
        // SQL errors map to code -1, and the code 1 exception is rethrown unchanged.
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) { throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
}

}
