/*
 * Finds other incidences whose details sit on the same associated node as a detail of a given
 * incidence. Their time segments must overlap that detail's segment, and their available power
 * must be no greater. Each execute closes the previous statement and pooled connection, then
 * prepare opens a connection and compiles the fixed SQL. executeQuerys then checks the single id
 * argument, binds it and runs the query. The result is kept as [query name, ResultSet] inside a
 * one-entry Vector, read through getResults and getResultSet. A connection given through
 * setConnection is used but never released by this class.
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

public class CENOPE_MET_INGE_GET_INGES_AFFECT implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; once it is true, conndbcenope is neither fetched from nor returned to
   * the pool here.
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
    // Matches setMaxRows(0) in prepare, meaning no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0)); // CENOPE_QRY_INGE_GET_INGES_AFFECT
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    if (strQueryName.equals("CENOPE_QRY_INGE_GET_INGES_AFFECT")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the previous statement here also closes the ResultSet it produced.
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
      // The arguments change only after the close succeeds, so a failed close keeps the old ones.
      strMethodName = strMethod;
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
    // Cleared even when close failed, so prepare always builds a fresh statement.
    ps = null;

    // Saved because closeConnections resets strError before reporting its own failure.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Only the block count is checked here; the block's contents are checked later in
    // executeQuerys, after the statement is already compiled.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L,
          "Arguments blocks and number queries do not match");
    }

    // The query below takes every segment of the given incidence with its node, times and power.
    // It then keeps segments of other incidences on the same node that overlap in time, using
    // strict bounds: 10:00–12:00 matches 11:00–13:00, but 12:00–13:00 does not.
    if (!openConnections())
      throw new SQLException(strError);

    /**
     * Preparing query CENOPE_QRY_INGE_GET_INGES_AFFECT
     */
    ps = conndbcenope.prepareStatement("select " +
    "  incidencias.ID_INGE_INCIDENCIA, " +
    "  detalle.COD_INGE_DETALLE_USU " +
    "  from " +
    "  cenope_inge_incidencias incidencias, " +
    "  cenope_inge_detalle detalle, " +
    "  cenope_inge_tramos tramos, " +
    "  (select " +
    "   det.COD_NODO_ASOCIADO, " +
    "   tra.FEC_HOR_INI_TS, " +
    "   tra.FEC_HOR_FIN_TS, " +
    "   tra.POT_DISPONIBLE " +
    "   from " +
    "   cenope_inge_detalle det, " +
    "   cenope_inge_tramos tra " +
    "   where " +
    "   det.ID_INGE_INCIDENCIA = ? " +
    "   and det.ID_INGE_DETALLE = tra.ID_INGE_DETALLE) tramos_inge " +
    "  where " +
    "  incidencias.ID_INGE_INCIDENCIA <> ? " +
    "  and incidencias.ID_INGE_INCIDENCIA = detalle.ID_INGE_INCIDENCIA " +
    "  and incidencias.ID_INGE_INCIDENCIA = tramos.ID_INGE_INCIDENCIA " +
    "  and detalle.ID_INGE_DETALLE = tramos.ID_INGE_DETALLE " +
    "  and detalle.COD_NODO_ASOCIADO = tramos_inge.cod_nodo_asociado " +
    "  and tramos.FEC_HOR_INI_TS < tramos_inge.FEC_HOR_FIN_TS " +
    "  and tramos.FEC_HOR_FIN_TS > tramos_inge.FEC_HOR_INI_TS " +
    "  and tramos.POT_DISPONIBLE <= tramos_inge.POT_DISPONIBLE", 
    			nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        // A pool connection is fetched only when none was supplied and none is held.
        if (null == conndbcenope) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_AFFECT");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_AFFECT", conndbcenope);
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed, so a failed release is not retried.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1); // CENOPE_QRY_INGE_GET_INGES_AFFECT
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get(0);
      // The block must hold exactly one value, the incidence id; any other size fails with code 1.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L,
            "Invalid number of arguments");
      }
      // The id is parsed as a Double and truncated, so "42" and "42.9" both bind 42, and a
      // non-numeric string surfaces as code -2. The same id fills both placeholders: the
      // subquery's source incidence and the outer exclusion.
      ps.setLong (1, (new Double ((String) vQueryArgument.get(0))).longValue ());
      ps.setLong (2, (new Double ((String) vQueryArgument.get(0))).longValue ());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_INGES_AFFECT");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is replaced only once the query has run.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,
          sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Rethrown unchanged so the code 1 argument error is not rewrapped as -2 by the handler
      // below.
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
