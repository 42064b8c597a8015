/*
 * Lists every row of cenope_rela_apuntes_estados as ID_APUNTES_ESTADOS plus DESCRIPCION passed,
 * with the caller's language code, to the database function cenbdt_traslate_text. execute closes
 * the previous statement and pooled connection, checks for one empty argument block, opens a
 * connection, splices the language into the SQL, prepares it and runs it. The open ResultSet is
 * kept under CENOPE_QRY_RELA_GET_ESTADOS for getResultSet and getResults. It and any pooled
 * connection stay open until closeStatements.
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

public class CENOPE_MET_RELA_GET_ESTADOS implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once setConnection supplies a connection this stays true, and pool fetch and release are
   * skipped for good.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement statement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    // The language is spliced into a quoted SQL literal rather than bound, so it is upper-cased
    // and each single quote doubled: "es" becomes "ES", and "a'b" becomes "A''B", which SQL reads
    // back as A'B.
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    this.vArguments = vArgumentValues;
  }

  /**
   * Hands a pooled connection back before switching to the caller's; null is ignored.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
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

  /**
   * Valid only after a successful execute; other names raise NameNotFoundException code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_GET_ESTADOS"))
      return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first ends the earlier statement, its result set and any pooled connection; SQL errors
   * become code -1.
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

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
  throws GcqsQuerySystemException {
    try {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
        throw ex;
    } catch (SQLException ex) {
        throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }

  public Vector getResults() {
    return this.vResultSet;
  }

  /**
   * Releases the statement and pooled connection left open by execute; statement is nulled even if
   * close fails.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;
    
    try {
      if (statement != null) statement.close();
    } catch (SQLException sqlex) {
      this.strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    
    statement = null; 
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections cleared strError, so the statement message saved before it is placed in
    // front again.
    strError = strStmtError + strError;
    if (!bError && bConnOk) return;
    throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block is required; anything else is code 6.
    if (this.vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
        throw new SQLException(this.strError);
    }

    // The LAN_i18N token sits inside quotes so the substitution yields a string literal such as
    // 'ES' for the translation function.
    String query = "select ID_APUNTES_ESTADOS,         cenbdt_traslate_text(DESCRIPCION, 'LAN_i18N') AS DES_ESTADO    from cenope_rela_apuntes_estados";

    // Every occurrence is replaced; with a null language the literal would read 'null', and
    // without init the field is still null.
    query = replaceLanguage(query, "LAN_i18N", this.strLanguageUser);

    statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);

  }

  /**
   * Scans left to right, appending text before each match and then the replacement; an empty
   * pattern returns the input unchanged to avoid an endless loop.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    if (!bSetConnection) {
      try {
        // Fetched only when none was injected and none is held, so repeated opens reuse it.
        if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_ESTADOS");
      } catch (Exception excp) {
        this.strError += ("Msg=" + excp.getMessage() + "\r\n");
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
        if (conndbcenope != null)
            refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_ESTADOS", conndbcenope);
      } catch (Exception excp) {
        this.strError += ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Nulled even when freeConnection threw, so the next open goes back to the pool.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) this.vArguments.get(0);

      // The query has no placeholders, so the single argument block must be empty; any value in it
      // is rejected with code 1.
      if (vQueryArgument.size() != 0)
      {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_ESTADOS");
      vResultSetQuery.add(1, this.statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Set only after the query runs, so a failure keeps the earlier vector, whose result set was
      // closed with its statement.
      this.vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
        throw ex;
    } catch (Exception ex) {
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
