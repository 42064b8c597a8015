/*
 * Runs one query that returns the dispositions whose set of linked elements exactly matches a
 * caller-supplied array of element IDs, ordered by priority. A caller calls init and then execute,
 * or the execute that takes arguments. Execute closes any previous statement, prepares SQL with
 * placeholders sized to the array, runs it and stores the result under the query name for
 * getResultSet or getResults. Connections come from the pool under "dbcenope" unless setConnection
 * supplied one, in which case the class never fetches or frees it.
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

public class CENOPE_MET_PROCA_DISPOSITIONS_BY_ELEMENTS implements IExecutorMethod {

  /**
   * Collects the error text from the last open, close or free step, and is reset at the start of
   * each.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once an external connection has been given; from then on the pool is bypassed for both
   * opening and freeing.
   */
  private boolean bSetConnection = false;

  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * used.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                   long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Frees any pooled connection still held before switching to the caller's, since
      // bSetConnection is still false on the first call.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Holds a single zero, one entry for the single query, matching the setMaxRows(0) call, which
   * means no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = null;
    vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute; vResultSet holds one entry of the form [query name,
   * ResultSet].
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PROCA_DISPOSITIONS_BY_ELEMENTS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the previous statement also closes the ResultSet it produced, so results from an
      // earlier run become unusable from here.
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

    // closeConnections resets strError, so the statement's message is saved here and placed in
    // front of any connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    Vector vQueryArgument = null;
    boolean bArrayExpected = false;

    // Exactly one argument block is expected, matching the single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    vQueryArgument = (Vector)vArguments.get(0);

    if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");


    try {
      // The same element list fills all three IN placeholders
      bArrayExpected = true;
      // Fails with ClassCastException when the value is not a String array, which is reported as
      // code 11 below.
      String[] astrElements = (String[])vQueryArgument.get(0);
      if (astrElements.length == 0)
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      // Example: three IDs give "?, ?, ?", which appears in three IN lists, so the statement has
      // nine parameters.
      String strIn = buildPlaceholders(astrElements.length);
      // The join keeps dispositions linked to at least one listed element. The first NOT IN drops
      // dispositions that also hold an element outside the list. The second drops those missing
      // any listed element found in CENBDE_V_ELEMENTOS, which leaves only exact matches. For the
      // list {A, B}, a disposition with {A, B} stays, and one with {A} or {A, B, C} does not.
      // UNIQUE removes the repeats the join produces.
      String strSQL = "SELECT UNIQUE    DISP.ID_SEC_DISPOSITION,    DISP.DISP_NAME,    DISP.DISP_PRIORITY   FROM    (SELECT * FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS IN (" + strIn
        + ")) ELEM,    CENOPE_DISPOSITION DISP,    CENOPE_DISPOSITION_ELEM DISP_ELEM   WHERE    DISP.ID_SEC_DISPOSITION = DISP_ELEM.ID_SEC_DISPOSITION    AND ELEM.ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS    AND DISP.ID_SEC_DISPOSITION NOT IN (    SELECT   \t ID_SEC_DISPOSITION   \tFROM   \t CENOPE_DISPOSITION_ELEM   \tWHERE   \t ID_SECUENCIAL_ELEMENTOS NOT IN (" + strIn
        + "))    AND DISP.ID_SEC_DISPOSITION NOT IN (    select \t DISP2.ID_SEC_DISPOSITION   \tFROM   \t (SELECT * FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS IN (" + strIn
        + ")) ELEM2,   \t CENOPE_DISPOSITION DISP2   \tWHERE   \t ELEM2.ID_SECUENCIAL_ELEMENTOS not in (select id_secuencial_elementos from cenope_disposition_elem where   \t id_sec_disposition = DISP2.ID_SEC_DISPOSITION))   ORDER BY DISP.DISP_PRIORITY";
      psQuery = conndbcenope.prepareStatement(strSQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psQuery.setMaxRows(0);
      int nIndex = 1;
      // Binds the same IDs three times in order: with two IDs, indexes 1-2, 3-4 and 5-6 each
      // receive them.
      for (int nBlock = 0; nBlock < 3; nBlock++) {
        for (int i = 0; i < astrElements.length; i++)
          psQuery.setString(nIndex++, astrElements[i]);
      }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  /**
   * Would return an empty string for zero, but prepare rejects empty arrays before calling it.
   */
  private static String buildPlaceholders(int nCount) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < nCount; i++) {
      if (i > 0)
        sb.append(", ");
      sb.append("?");
    }
    return sb.toString();
  }


  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();

    // An external connection is never replaced; a pooled one is fetched only when none is held.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_DISPOSITIONS_BY_ELEMENTS");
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

    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_DISPOSITIONS_BY_ELEMENTS", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even after a failed free so that the next open fetches a fresh pooled connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;


      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PROCA_DISPOSITIONS_BY_ELEMENTS");
      // The ResultSet stays open and tied to psQuery until the next execute or closeStatements.
      vResultSetQuery.add(1, psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
