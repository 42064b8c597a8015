/*
 * Runs one read-only SQL query that lists institution rows joined to their element rows. It leaves
 * out the institution whose id is passed as the single argument and keeps only module links with
 * ID_COMUN_MODULOS = 7; the communication columns come back as fixed zeros or an empty string.
 * Arguments arrive through init or the two-argument execute. execute then releases any earlier
 * statement and pooled connection, prepare checks the argument blocks and builds the statement,
 * and executeQuerys binds the value and stores the open ResultSet under its query name for
 * getResultSet and getResults to read.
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

public class CENOPE_MET_RELA_LIST_RECEPTORES_VACIO implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection and is never reset; while true,
   * openConnections and closeConnections leave conndbcenope alone, so the caller owns that
   * connection.
   */
  private boolean bSetConnection = false;
  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_LIST_RECEPTORES_VACIO() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Any connection already taken from the pool is returned here, while bSetConnection is still
      // false; a null argument changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry per query, here a single 0, the same figure prepare passes to setMaxRows, which JDBC
   * reads as no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute: before that vResultSet is null and the lookup fails
    // with a NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_RECEPTORES_VACIO"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the earlier statement also closes the ResultSet handed out from the last run, and
      // any pooled connection goes back before prepare takes one again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      // Argument errors keep their own codes; only SQL failures from closing or preparing are
      // wrapped with -1.
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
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
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (psQuery != null)
        psQuery.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    psQuery = null;
    // closeConnections resets strError, so the statement message is set aside and put back in
    // front of any connection message before one combined SQLException is thrown.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    // vArguments must hold exactly one block, one per query this class runs; the contents of that
    // block are checked in executeQuerys.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    // The single placeholder is the ID_BDI_INST to exclude; it is bound as a string, so any type
    // conversion happens in the database.
    psQuery = conndbcenope.prepareStatement("" +
    "SELECT \t0 AS ID_RELA_RECEP_COMUNIC_DG,                        0 AS OPTIMIST_LOCK,               \t\t\t"+
    "ID_BDI_INST AS COD_INST_RECEPTOR,               \t\t\t"+
    "NOM_FUNCIONAL AS DES_CORT_INST_RECEPTOR,               \t\t\t"+
    "'' AS COD_TIPO_COMUNICACION,              \t\t\t0 AS IND_PASSWORD,              \t\t\t0 AS IND_HABILITADA                 "+
    "FROM CENOPE_BDI_REL_MOD_INST ,   \t\tCENBDE_V_ELEMENTOS                 WHERE ID_BDI_INST <> ?   AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    AND CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = 7" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psQuery.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // A caller-supplied connection is used as is; otherwise the pool is asked only when no
    // connection is held yet.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_RECEPTORES_VACIO");
      }
      catch (Exception excp) {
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
          refPool.freeConnection("dbcenope",
          "CENOPE_MET_RELA_LIST_RECEPTORES_VACIO", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next openConnections asks the pool for a new
      // connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block must carry exactly one value, the id to leave out, as a String; any other type
      // fails the cast and is reported with code -2.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      psQuery.setString(1,(String)vQueryArgument.get(0));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_RECEPTORES_VACIO");
      vResultSetQuery.add(1,psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet holds one entry, a pair of query name and ResultSet, which getResultSet reads
      // back by position.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      // Rethrown unchanged so the argument-count error above keeps code 1 and is not caught by the
      // general Exception handler.
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }

}
