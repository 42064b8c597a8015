/*
 * Runs one fixed query on a connection from the "dbcenope" pool and returns the USUARIO,
 * DES_USUARIO, FECHA, VERSION and ID_VERSION rows linked to one ID_INCIDENCIA and one
 * ID_ININ_TIPOS_INFORME. The caller supplies one argument block of two numeric strings through
 * init or the three-argument execute. Each execute first releases the previous statement and
 * pooled connection, then prepares the statement, binds the arguments and keeps the open
 * ResultSet. getResultSet and getResults hand out that ResultSet until the next execute or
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

public class CENOPE_MET_ININ_GEST_INFORMES implements IExecutorMethod {
  /**
   * Error text from closeStatements, openConnections and closeConnections. Each of them resets it
   * before appending, so it only describes the latest attempt.
   */
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Set once setConnection supplies a connection. After that, open and close leave conndbcenope
   * alone and never return it to the pool, so the caller owns it.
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
      // Any pooled connection is released while the flag is still false. Once the flag is set,
      // closeConnections would skip it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry per query run here. A value of 0 matches the setMaxRows(0) in prepare, which JDBC
   * reads as no row limit.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Results are shaped [[queryName, ResultSet]], so element 0 then element 1 is the ResultSet. Any
   * other name throws code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_ININ_NFO_USU_INF_ENVIADOS")) {
      return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Order matters: release the old statement and connection, open and prepare, then bind and run.
   * SQLExceptions become code -1.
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
   * Both cleanups always run. closeConnections resets strError, so the statement's error is saved
   * and put in front of any connection error, and one SQLException carries both messages.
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
    // This class runs one query, so exactly one block is allowed; anything else fails with code 6
    // before a connection is opened.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    //Query --CENOPE_QRY_ININ_NFO_USU_INF_ENVIADOS

    if (!openConnections()) throw new SQLException(strError);

    // The first placeholder is ID_INCIDENCIA and the second is ID_ININ_TIPOS_INFORME. The scroll
    // type comes from nBrowseMode.
    preparedStatement = conndbcenope.prepareStatement("SELECT C.COD_USUARIO AS \"USUARIO\" ," +
							"    D.NOMBRE AS \"DES_USUARIO\" ," +
							"    C.FEC_HOR_ENVIO_TS AS \"FECHA\" ," +
							"    B.NUM_VERSION AS \"VERSION\" ,"+
							"    B.ID_ININ_VERSIONES AS \"ID_VERSION\""+
							"   FROM CENOPE_ININ_INFORMES A ,"+
							"    CENOPE_ININ_VERSIONES B ,"+
							"    CENOPE_ININ_USUARIO C ,"+
							"    CENBDT_V_CORREO_ELECTRONICO D"+
							"   WHERE A.ID_INCIDENCIA = ?"+
							"    AND A.ID_ININ_TIPOS_INFORME = ?"+
							"    AND A.ID_ININ_INFORMES = B.ID_ININ_INFORMES"+
							"    AND B.ID_ININ_VERSIONES = C.ID_ININ_VERSIONES"+
							"    AND C.COD_USUARIO = D.COD_USUARIO" +
							"   ORDER BY DES_USUARIO , FECHA , VERSION", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    preparedStatement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // A caller-supplied connection always succeeds without a fetch. Otherwise a connection is
    // taken only when none is held, and a failure returns false with its message in strError.
    if (!bSetConnection) {
      try {

        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_GEST_INFORMES");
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

    if (!bSetConnection) {
      try {

        // The field is nulled even if freeing fails, so the next open fetches a new connection.
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_GEST_INFORMES", conndbcenope);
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

//***---> Query --CENOPE_QRY_ININ_NFO_USU_INF_ENVIADOS
      // Get arguments
      vQueryArgument = (java.util.Vector)vArguments.get(0);
      // Code 1 unless the block holds exactly two values.
      if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Bind arguments
      //  -> Adjusted to Long
        preparedStatement.setLong(1, ((new Double((String)vQueryArgument.get(0))).longValue()));
        // Each value must be a String and is parsed as a double, then truncated: "42.9" and
        // "4.2E1" both bind 42. Bad text ends as code -2.
        preparedStatement.setLong(2, ((new Double((String)vQueryArgument.get(1))).longValue()));

      //  -> Default settings; store reference to ResultSet
      // <---- Execute query ----> //
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ININ_NFO_USU_INF_ENVIADOS");
      // The ResultSet belongs to preparedStatement and is closed when the next execute or
      // closeStatements closes that statement.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
        vResultSet = vResultSetAux;
//<---End Query --CENOPE_QRY_ININ_NFO_USU_INF_ENVIADOS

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
