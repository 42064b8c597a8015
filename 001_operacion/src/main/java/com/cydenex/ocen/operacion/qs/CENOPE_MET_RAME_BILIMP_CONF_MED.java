/*
 * Looks up the measures configured for one counter report by running a single SELECT that joins
 * CENBDM_MEDIDAS with CENOPE_CONFIG_COUNTER_REPORT on COD_MEDIDA, filtered by one numeric id. The
 * call order is init to store the method name and argument blocks, then execute. execute first
 * closes the previous statement and connection, then prepare checks the arguments, opens a
 * connection and prepares the SQL. executeQuerys binds the id, runs the query and stores the open
 * ResultSet, which getResultSet returns by query name. ps, conndbcenope, strError and
 * bSetConnection are shared by all these steps.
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

public class CENOPE_MET_RAME_BILIMP_CONF_MED implements IExecutorMethod {

  /**
   * Holds the error text of the latest open or close step. openConnections and closeConnections
   * each reset it, so earlier text is lost unless a caller saves it first.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection. From then on, openConnections and
   * closeConnections skip the pool, and the connection stays the caller's to close.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod,
      Vector vArgumentValues,
      long lUserId,
      String strUserName,
      long lProfileId,
      String strLanguage,
      String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;

  }

  public void setConnection(Connection conn) {

      // A null argument is ignored, so the pooled mode stays in place. closeConnections runs
      // before the switch, so a pooled connection kept from an earlier execute goes back to the
      // pool instead of being overwritten.
      if (conn != null) {
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  public Vector getMaxNumberOfRecords() {

      // The single entry is 0. prepare also calls setMaxRows(0), which JDBC reads as no row limit.
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // This is the only query name recognised. The ResultSet sits in slot 1 of the first block
      // that executeQuerys builds, so it exists only after a successful execute.
      if (strQueryName.equals("CENOPE_QRY_RAME_BILIMP_CONF_MED")) {
          return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
      }
      //EXC:Value <queryName> dont exist in the schema
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
          // Closing the previous statement also closes its ResultSet, so callers must finish
          // reading results before they execute again.
          closeStatements();
          prepare(nBrowseMode);
          return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
          throw ex;
      }
      catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1,ex.toString());
      }

  }

  public boolean execute(String strMethod,Vector vArgumentsParam)
        throws GcqsQuerySystemException {

      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
        throws GcqsQuerySystemException {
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
        if (ps != null) {
            ps.close();
        }
    } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
    }
    ps = null;

    // closeConnections resets strError, so the statement error is saved here and put back in front
    // afterwards. That way both failures are reported in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
        throw new SQLException(strError);
    }

  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // There must be exactly one argument block, one for each query. The contents of the block are
    // checked later, in executeQuerys.
    if (vArguments.size() != 1) {
      //EXC:Arguments blocks and number queries do not match
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // query: CENOPE_QRY_RAME_BILIMP_CONF_MED (No.1)
    ps = conndbcenope.prepareStatement("SELECT " +
                "MEDIDAS.COD_MEDIDA, " +
                "  	MEDIDAS.DES_MEDIDA, " +
                "  	MEDIDAS.COD_PERIODO, " +
                "  	MEDIDAS.ID_UBICACION, " +
                "  	MEDIDAS.COD_PARAM," +
                "  	CONFIG.OPTIMIST_LOCK " +
                "  FROM CENBDM_MEDIDAS MEDIDAS, " +
                "  	 CENOPE_CONFIG_COUNTER_REPORT CONFIG " +
                "  WHERE CONFIG.ID_SECUENCIAL_CONTADOR = ? " +
                "  	 AND MEDIDAS.COD_MEDIDA = CONFIG.COD_MEDIDA"
                , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);

  }

  private boolean openConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RAME_BILIMP_CONF_MED");
        }
      }catch (Exception excp) {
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
            if (conndbcenope != null) {
                refPool.freeConnection("dbcenope","CENOPE_MET_RAME_BILIMP_CONF_MED",conndbcenope);
            }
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
      Vector vResultSetAux = new Vector(1),vQueryArgument,vResultSetQuery;

      //query: CENOPE_QRY_RAME_BILIMP_CONF_MED (No.1)
      vQueryArgument  = (Vector)vArguments.get(0);

      // The block must hold exactly one value, which is bound to the single placeholder.
      if (vQueryArgument.size() != 1) {
        //EXC:Invalid number of arguments
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }

      // The string is parsed as a double and truncated, so "42" and "42.9" both bind 42. A
      // non-numeric string throws NumberFormatException, which is reported as code -2.
      ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RAME_BILIMP_CONF_MED");
      vResultSetQuery.add(1,ps.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      // vResultSet is replaced only after the query succeeds. If it fails, the previous value is
      // kept.
      vResultSet = vResultSetAux;

      return true;

    }catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }

  }

}
