/*
 * Looks up a single ID_INCIDENCIA in CENOPE_ININ_INCIDENCIAS and returns its COD_AVISO_MTTO,
 * FEC_HOR_APERTURA_ADM_TS and FEC_HOR_CIERRE_ADM_TS. A caller passes one argument block holding
 * one numeric string. execute releases the earlier statement and pooled connection, prepares the
 * query, binds the id and stores the open ResultSet for getResultSet and getResults. The statement
 * and connection fields are shared by every execute and by closeStatements, so only one result is
 * live at a time.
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

public class CENOPE_MET_ININ_GET_ADM implements IExecutorMethod {
  /**
   * Reset to empty by each open, close and statement-close step, then filled with the messages of
   * whatever failed there.
   */
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * When true, the connection came from setConnection. Open and close then skip the pool, leaving
   * the connection to the caller.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      // Frees a held pool connection before the flag flips, because afterwards closeConnections
      // would no longer release it. A null argument changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * A single 0, one entry for the single query. 0 is also the setMaxRows value here, meaning no
   * row limit.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * The stored vector holds one [name, ResultSet] pair. Only the exact name is accepted; other
   * names raise code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_ININ_GET_ADM")) {
      return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements runs before prepare, so each call starts with no statement and, unless the
   * caller supplied one, no connection. Errors from closing or preparing surface as code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public java.util.Vector getResults() {
    return vResultSet;
  }

  /**
   * preparedStatement is set to null whether or not close succeeds. The saved statement error is
   * joined with the error from closeConnections, which resets strError. Either failure throws
   * after both steps run.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (preparedStatement != null) preparedStatement.close();

    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    preparedStatement = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block per query; with one query, any other count fails with code 6.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    //Query --CENOPE_QRY_ININ_GET_ADM

    if (!openConnections()) throw new SQLException(strError);

    // The single placeholder is ID_INCIDENCIA. It is read-only, with the scroll type chosen by
    // nBrowseMode.
    preparedStatement = conndbcenope.prepareStatement("SELECT"+
							"   \t CENOPE_ININ_INCIDENCIAS.COD_AVISO_MTTO ,"+
							"   \t CENOPE_ININ_INCIDENCIAS.FEC_HOR_APERTURA_ADM_TS ,"+
							"   \t CENOPE_ININ_INCIDENCIAS.FEC_HOR_CIERRE_ADM_TS"+
							"   FROM"+
							"   \t CENOPE_ININ_INCIDENCIAS"+
							"   WHERE"+
							"   \t CENOPE_ININ_INCIDENCIAS.ID_INCIDENCIA = ?", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    preparedStatement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // Nothing happens for a caller-supplied connection. A pool connection is requested only when
    // none is held, and exceptions become false plus a message.
    if (!bSetConnection) {
      try {

        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_GET_ADM");
        }
      } catch (java.lang.Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    // Returns a pooled connection and always clears the field, even when freeing fails.
    if (!bSetConnection) {
      try {

        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_GET_ADM", conndbcenope);
        }
      } catch (java.lang.Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vQueryArgument = null;
      java.util.Vector vResultSetQuery = null;

//***---> Query --CENOPE_QRY_ININ_GET_ADM
      // Get arguments
      vQueryArgument = (java.util.Vector)vArguments.get(0);
      // The block must hold exactly the one id, else code 1.
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Bind arguments
      //  -> Adjusted to Long
        preparedStatement.setLong(1, ((new Double((String)vQueryArgument.get(0))).longValue()));

      //  -> Default settings; store reference to ResultSet
      // <---- Execute query ----> //
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ININ_GET_ADM");
      // This ResultSet is open only while preparedStatement is. The next execute or
      // closeStatements closes it.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
        vResultSet = vResultSetAux;
//<---End Query --CENOPE_QRY_ININ_GET_ADM

    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());

    } catch (GcqsQuerySystemException ex) {
      throw ex;

    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

}
