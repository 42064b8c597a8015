/*
 * Looks up decadal plan IDs for a given plan date and element ID by joining the decadal, relation
 * and plan tables. Execute first closes any earlier statement and pooled connection. Prepare then
 * opens a connection and prepares the fixed SQL, and executeQuerys checks and binds the two
 * arguments, runs the query and stores the result as [query name, ResultSet] for getResultSet. A
 * connection passed to setConnection is used as is and never returned to the pool; otherwise one
 * is taken from "dbcenope" and freed on the next close.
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

public class CENOPE_MET_PROCA_GET_ID_PROCA_DECADALE implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; while it is true, openConnections and closeConnections leave the
   * connection alone.
   */
  private boolean bSetConnection = false;

  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Only the method name and arguments are stored; the user and locale values are not used.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                   long lProfileId, String strLanguage, String strCountry) {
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

  /**
   * Reports one entry of zero for the single query, the same value used by setMaxRows.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = null;
    vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Needs a prior successful execute, since vResultSet is null until executeQuerys fills it.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PROCA_GET_ID_PROCA_DECADALE"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes its ResultSet, so earlier results must be read
      // before the query is run again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The new method name and arguments replace those from init before preparing.
   */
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
      throw new GcqsQuerySystemException(-1, ex.toString());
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

    // Kept because closeConnections overwrites strError, so both messages end up in the thrown
    // exception.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Only the block count is checked here; the values inside are checked in executeQuerys, after
    // the connection is opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    // The first parameter is the plan date as text, converted by TO_DATE with the given mask; the
    // second is the element ID.
    psQuery = conndbcenope.prepareStatement("SELECT DECADALE.ID_PROCA_DECADALE   \t FROM CENOPE_PROCA_DECADALE DECADALE, CENOPE_PROCA_REL_DIARIO_DECAD REL, CENOPE_PROCA_PLANES PLANES   \t WHERE DECADALE.ID_PROCA_DECADALE = REL.ID_PROCA_DECADALE   \t AND REL.ID_PLAN = PLANES.ID_PLAN   \t AND DECADALE.FEC_PLAN = TO_DATE(? , 'YYYY-MM-DD HH24:MI :SS' )   \t AND PLANES.ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psQuery.setMaxRows(0);
  }


  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_GET_ID_PROCA_DECADALE");
        }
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

    // Applies to pooled connections only: the connection is freed and then cleared so that
    // openConnections fetches a new one next time.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_GET_ID_PROCA_DECADALE", conndbcenope);
        }
      }
      catch (Exception excp) {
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
      Vector vResultSetQuery = null;
      Vector vQueryArgument = null;

      vQueryArgument = (Vector)vArguments.get(0);

      // Expects exactly two values, the date first and the element ID second; any other count
      // fails with code 1.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // A value that is not a String causes a ClassCastException, which the generic handler
      // reports as code -2.
      psQuery.setString(1, (String)vQueryArgument.get(0));
      psQuery.setString(2, (String)vQueryArgument.get(1));
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PROCA_GET_ID_PROCA_DECADALE");
      vResultSetQuery.add(1, psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
