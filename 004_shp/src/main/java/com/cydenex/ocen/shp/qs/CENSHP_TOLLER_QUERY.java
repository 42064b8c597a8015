/*
 * Runs one parameterised query on a "dbcenshp" connection and hands its ResultSet back through the
 * IExecutorMethod calls. Arguments come from init or from the argument-taking execute overloads.
 * Each execute first closes the previous statement and frees any pooled connection; prepare then
 * takes a connection and builds the statement, and executeQuerys binds the single argument and
 * stores the result. The query returns COD_CONTRATA and EMP_DES_CONTRATA from
 * CENBDT_CONTRATA_EMPRESA, joined through CENBDT_CONTRATA_DELEGACION to the
 * CENBDT_CONTRATA_ELEM_BDI rows whose COD_ELEM_BDI equals the bound value, plus a constant 0 as
 * CLIENT. Callers read the result with getResults or getResultSet after a successful execute.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_TOLLER_QUERY implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * One Vector per query, each holding that query's argument strings; this class expects exactly
   * one block containing one value.
   */
  private Vector vArguments = null;
  /**
   * One [query name, ResultSet] pair per query, in query order; getResultSet reads element 1 of a
   * pair.
   */
  private Vector vResultSet = null;
  /**
   * Once true, the connection came from setConnection, and openConnections and closeConnections no
   * longer go to the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement psTollers = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // This runs while bSetConnection is still false, so a connection taken from the pool is
      // freed before being replaced; setting the flag first would skip that release.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    // One Integer 0 entry per query, in the same order as the queries.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // This needs a prior successful execute, because it reads the first pair in vResultSet. Any
    // other name raises NameNotFoundException with code 13.
    if (strQueryName.equals("CENSHP_TOLLER_QUERY"))
      return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first also closes the ResultSet of the previous run and frees a pooled connection,
      // which prepare then takes again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      // SQL failures from closeStatements or prepare become code -1, while a
      // GcqsQuerySystemException passes through unchanged.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // The old statement is torn down before the new arguments replace the stored ones.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * The statement reference is cleared even if close fails, so a repeated call does not close it
   * twice.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;
    try {
      if (psTollers != null)
        psTollers.close();
    } catch(SQLException sqlex) {
      this.strError += "Msg="+ sqlex.getMessage() +", Error code="+ sqlex.getErrorCode() +", State="+ sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    psTollers = null;
    // closeConnections resets strError, so the statement error text is saved here and put back
    // ahead of any connection error text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(this.strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Code 6 is raised when the number of argument blocks differs from the single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections()) {
      // openConnections leaves its failure text in strError, which becomes this exception's
      // message.
      throw new SQLException(this.strError);
    }
    // nBrowseMode is passed as the result-set type; the no-argument execute passes
    // TYPE_FORWARD_ONLY.
    psTollers = conndbcenshp.prepareStatement("SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA , 0 AS CLIENT   FROM CENBDT_CONTRATA_EMPRESA E , CENBDT_CONTRATA_DELEGACION D , CENBDT_CONTRATA_ELEM_BDI B   WHERE E.COD_CONTRATA = D.COD_CONTRATA AND   \t D.COD_DELEGACION = B.COD_DELEGACION AND   \t B.COD_ELEM_BDI = ?   ORDER BY E.EMP_DES_CONTRATA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, zero means no row limit.
    psTollers.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();
    // With an injected connection the pool is never used. Otherwise a connection is fetched only
    // when none is held.
    if (!bSetConnection) {
      try {
        if (conndbcenshp == null) {
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_TOLLER_QUERY");
        }
      } catch (Exception excp) {
        this.strError += "Msg="+ excp.getMessage() +"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenshp != null) {
          refPool.freeConnection("dbcenshp", "CENSHP_TOLLER_QUERY", conndbcenshp);
        }
      } catch (Exception excp) {
        this.strError += "Msg="+ excp.getMessage() +"\r\n";
        bOk = false;
      }
      // The reference is cleared even when freeing fails, so the next open takes a fresh pooled
      // connection.
      conndbcenshp = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetQuery = null;
    Vector vQueryArgument = null;
    Vector vResultSetAux = new Vector(1);
    try {
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The string is parsed as a double and truncated, so "42" and "42.9" both bind 42. A
      // non-numeric value throws NumberFormatException, which is reported as code -2.
      psTollers.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_TOLLER_QUERY");
      vResultSetQuery.add(1, psTollers.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // The field is replaced only after the query succeeds, so a failure leaves the previous
      // value in place.
      vResultSet = vResultSetAux;
      return true;
    } catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
