/*
 * Builds distinct text rows that pair field labels with values for the own data and common data
 * linked to one mail configuration and one CENOPE_RELA_APUNTES row, serving them through the
 * IExecutorMethod contract. execute closes the previous statement and pooled connection, checks
 * the argument vector, opens a connection, prepares the SQL and binds the two incoming ids to
 * three placeholders. The open ResultSet is stored with its query name in vResultSet for
 * getResultSet and getResults. The statement and any pooled connection remain open until
 * closeStatements runs.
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

public class CENOPE_MET_RELA_GET_DATOS implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection; while true the caller's connection is used as is and never fetched from
   * or returned to the pool here.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement statement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Language is upper-cased and stored, which throws on null; the no-argument execute relies on
   * the method name and arguments saved here.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  /**
   * Frees a pooled connection still held before adopting the caller's one; a null argument changes
   * nothing.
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
   * Requires a prior successful execute because vResultSet starts null; an unknown name throws
   * NameNotFoundException code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_GET_DATOS_PROPIOS_COMUNES"))
      return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first ends the earlier statement and its result set and frees a pooled connection
   * before prepare fetches another. SQLException becomes code -1; GcqsQuerySystemException is
   * rethrown as is.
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

  /**
   * If closeStatements throws, the new name and arguments are never stored.
   */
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
   * Call after reading the rows to release the statement and pooled connection; statement is
   * nulled even when close fails.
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
    // Restores the statement error that closeConnections wiped when it reset strError, keeping
    // both messages in the final exception.
    strError = strStmtError + strError;
    if (!bError && bConnOk) return;
    throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // One query per call, so the argument vector must hold exactly one block; otherwise code 6.
    if (this.vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    // Connection errors come back as text in strError and are raised here as an SQLException.
    if (!openConnections()) {
        throw new SQLException(this.strError);
    }

    // DECODE replaces the stored value with the element's NOM_FUNCIONAL when the field type is
    // 'ELE' and keeps DES_VALOR otherwise; each column joins a label, ': ' and that value. The (+)
    // markers are Oracle outer joins around the MAIL row chosen by the first placeholder, and
    // DISTINCT drops repeated pairs.
    String query = "SELECT DISTINCT PRODAT.DES_CAMPO_PROPIO    || ': '    ||    DECODE(PRODAT.COD_TIPO_CAMPO, 'ELE', (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PROAPUR.DES_VALOR),    PROAPUR.DES_VALOR) AS DATO_PROPIO,    COMDAT.DES_CAMPO    || ': '    || APU.DES_DESCRIPCION AS DATO_COMUN   FROM CENOPE_RELA_DATOS_PROPIOS PRODAT,    CENOPE_RELA_APUNTE_DATO_PROPIO PROAPUR,    CENOPE_RELA_DATOS_COMUNES COMDAT,    CENOPE_RELA_EV_ACT_CONF_MAIL MAIL,    CENOPE_RELA_APUNTES APU   WHERE MAIL.ID_RELA_EV_ACT_CONF_MAIL = ?   AND PRODAT.ID_RELA_DATOS_PROPIOS (+) = MAIL.ID_RELA_DATOS_PROPIOS   AND PROAPUR.ID_RELA_DATOS_PROPIOS (+)= PRODAT.ID_RELA_DATOS_PROPIOS   AND PROAPUR.ID_RELA_APUNTES(+) = ?   AND COMDAT.ID_RELA_DATOS_COMUNES (+) = MAIL.ID_RELA_DATOS_COMUNES   AND APU.ID_RELA_APUNTES (+) = ?";
    // No LAN_i18N token appears in this query, so the text is unchanged.
    query = replaceLanguage(query, "LAN_i18N", this.strLanguageUser);

    statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);

  }

  /**
   * Replaces all non-overlapping matches left to right; an empty pattern returns the input at once
   * because indexOf would match at startIdx forever.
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

    // Only fetches from the pool when no connection was injected and none is held.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_DATOS");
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
            refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_DATOS", conndbcenope);
      } catch (Exception excp) {
        this.strError += ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Nulled regardless of whether freeConnection threw, so the next open always asks the pool
      // afresh.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) this.vArguments.get(0);

      // Two values are required although the SQL has three placeholders.
      if (vQueryArgument.size() != 2)
      {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Values must be Strings; each is parsed as a double and truncated to long, and bad input
      // ends as code -2.
      this.statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      this.statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
      // The second value is bound twice, to PROAPUR.ID_RELA_APUNTES and APU.ID_RELA_APUNTES, so
      // arguments {"5", "42"} bind 5, 42, 42.
      this.statement.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_DATOS_PROPIOS_COMUNES");
      vResultSetQuery.add(1, this.statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only on success, so a failed run keeps the previous vector.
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
