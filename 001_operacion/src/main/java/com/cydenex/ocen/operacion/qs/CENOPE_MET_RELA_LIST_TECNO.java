/*
 * Runs one read-only Oracle query that lists technology values for an area element type. Each row
 * gets an ACT column: 1 when CENOPE_RELA_TIPO_TECNO links that technology to the type code given
 * as the first argument, otherwise 0. When the second argument equals 1, one more row is added for
 * the technology named by the global constant OPE_COD_TECNO_DESPACHO. execute releases the earlier
 * statement and pooled connection, prepare checks the argument blocks and builds the statement,
 * and executeQuerys binds three parameters from the two arguments and stores the open ResultSet
 * under its query name.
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

public class CENOPE_MET_RELA_LIST_TECNO implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set for good once a caller supplies a connection; from then on the pool is never used, and the
   * connection is neither freed nor cleared here.
   */
  private boolean bSetConnection = false;
  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_LIST_TECNO() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Returns any pooled connection before the caller's connection replaces it; a null argument
      // is ignored.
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
    // Needs a prior successful execute, since vResultSet is null until then.
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_TECNO"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the earlier statement also closes the ResultSet from the last run.
      closeStatements();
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
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // The statement message is kept aside because closeConnections resets strError; both messages
    // go into one SQLException.
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    // Exactly one argument block is required, matching the one query built below.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    // The leading comment is an Oracle optimizer hint naming CENBDE_IDX_VALOR_CARAC_TIPO1. The
    // first branch takes DISTINCT VALOR_CARACTERISTICA values for the characteristic chosen by
    // OPE_activa_rela_tipo_tecno_despacho: the FILIERA code when that constant is 'false', the
    // TIPOLOGIA_EVENTO code for any other value. It yields rows only if an element of the area
    // type exists. DECODE turns a missing link into 0, because Oracle's DECODE matches NULL to
    // NULL. DISTINCT covers only this branch, so UNION ALL can repeat the dispatch technology.
    psQuery = conndbcenope.prepareStatement("" +
    "SELECT /*+ index(CENBDE_VALOR_CARAC_TIPO CENBDE_IDX_VALOR_CARAC_TIPO1) */ DISTINCT   "+
    " DECODE((SELECT COD_TIPO FROM CENOPE_RELA_TIPO_TECNO WHERE COD_TECNO = VALOR_CARACTERISTICA AND COD_TIPO = ? ),NULL,0,1) AS ACT,   "+
    " VALOR_CARACTERISTICA AS TECNO   "+
    " FROM CENBDE_VALOR_CARAC_TIPO   "+
    " WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ((SELECT ID_TIPO_RESTO   "+
    " FROM CENBDE_TIPO_RESTO   "+
    " WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')   "+
    " AND NOM_CARACTERISTICA = (SELECT NOM_CARACTERISTICA FROM CENBDE_CARACTERISTICAS   "+
    " WHERE COD_CARACTERISTICA = DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_activa_rela_tipo_tecno_despacho'), 'false',   "+
    " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA'),   "+
    " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_TIPOLOGIA_EVENTO')))))   "+
    "and exists (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
    "WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA'))   "+
    "UNION ALL   "+
    "SELECT   "+
    " DECODE((SELECT COD_TIPO FROM CENOPE_RELA_TIPO_TECNO WHERE COD_TECNO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TECNO_DESPACHO')   "+
    " AND COD_TIPO = ? ), NULL, 0, 1) AS ACT,   "+
    " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TECNO_DESPACHO') AS TECNO   "+
    "FROM DUAL   "+
    "WHERE ? = 1", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // JDBC reads 0 as no row limit, matching the single 0 from getMaxNumberOfRecords.
    psQuery.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        // The pool is asked only when no connection is held and none was supplied.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_TECNO");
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
          "CENOPE_MET_RELA_LIST_TECNO", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even after a failed free, so later runs always take a new pooled connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block needs exactly two String values: the type code, then the flag that adds the
      // dispatch row.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // Parameters 1 and 2 both take the type code, once for each UNION branch.
      psQuery.setString(1,(String)vQueryArgument.get(0));
      psQuery.setString(2,(String)vQueryArgument.get(0));
      // The flag goes through Double, so "1" and "1.0" become 1 and "1.9" truncates to 1, all
      // keeping the dispatch row; "0" or "2" drop it. Non-numeric text raises
      // NumberFormatException, which is reported with code -2.
      psQuery.setLong(3,(new Double((String)vQueryArgument.get(1))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_TECNO");
      vResultSetQuery.add(1,psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      // Kept apart from the general handler so the argument-count error keeps code 1.
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }

}
