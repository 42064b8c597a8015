/*
 * Lists the user detail codes of incidences whose end time falls within a date range and whose
 * detail node lies in the element tree under a given element. The incidence's state must equal the
 * value stored under the global constant 'OPE_inge_state_in_curso'. Each execute closes the
 * previous statement and pooled connection, then prepare opens a connection and compiles the fixed
 * SQL. executeQuerys then checks and binds the three arguments and runs the query. The result is
 * kept as [query name, ResultSet] inside a one-entry Vector. A connection supplied through
 * setConnection is used but never released by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_GET_INGES_REALIZADAS implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenope to the caller.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
      long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (null != conn) {
      // Returns any owned pooled connection before the supplied one replaces it.
      this.closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE_QRY_INGE_GET_INGES_REALIZADAS
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    if (strQueryName.equals("CENOPE_QRY_INGE_GET_INGES_REALIZADAS")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the previous statement also ends the ResultSet it produced.
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,
          ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      strMethodName = strMethod;
      // The new arguments are stored only after the close succeeds.
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return this.executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,
          ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (null != ps)
        ps.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
          + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so the next prepare builds a new statement.
    ps = null;

    // Saved because closeConnections resets strError.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Only the block count is checked here; the number and type of values are checked in
    // executeQuerys.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L,
          "Arguments blocks and number queries do not match");
    }

    // The query below uses BETWEEN, so incidences ending exactly on either bound are included. The
    // state value comes from a scalar subquery, which the database rejects with an SQLException
    // (code -1) if it yields several rows. The node walk has no depth limit.
    if (!openConnections())
      throw new SQLException(strError);

    /**
     * Preparing query CENOPE_QRY_INGE_GET_INGES_REALIZADAS
     */
    ps = conndbcenope.prepareStatement("SELECT COD_INGE_DETALLE_USU " +
    "   FROM CENOPE_INGE_INCIDENCIAS,  " +
    " \t CENOPE_INGE_DETALLE " +
    "   WHERE CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA = CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA " +
    "  \t AND CENOPE_INGE_INCIDENCIAS.FEC_HOR_FIN_TS BETWEEN ? AND ? " +
    "  \t AND ID_INGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso') " +
    "  \t AND CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
    "  \t \t \t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS " +
    "  \t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
    "  \t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)", 
    			nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // Zero removes any row limit, matching getMaxNumberOfRecords.
    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        if (null == conndbcenope) {
          // A pool connection is fetched only when none was supplied and none is held.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_REALIZADAS");
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
        if (null != conndbcenope) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_REALIZADAS",
              conndbcenope);
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1); // CENOPE_QRY_INGE_GET_INGES_REALIZADAS
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get(0);
      // The block must hold three strings: start date, end date and element id. Any other count
      // fails with code 1.
      if (vQueryArgument.size() != 3) {
        throw new GcqsQuerySystemException(1L,
            "Invalid number of arguments");
      }
      // Each date string is parsed by DateConverse and carried into java.sql.Date through its
      // millisecond value.
      ps.setDate (1, new java.sql.Date(DateConverse.stringToDate ((String) vQueryArgument.get(0)).getTime ()));
      ps.setDate (2, new java.sql.Date(DateConverse.stringToDate ((String) vQueryArgument.get(1)).getTime ()));
      // The element id is parsed as a Double and truncated, so "15.0" binds 15, and non-numeric
      // text surfaces as code -2.
      ps.setLong (3, (new Double ((String) vQueryArgument.get(2))).longValue ());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_INGES_REALIZADAS");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,
          sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Rethrown as is so the code 1 argument error keeps its code instead of becoming -2.
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
