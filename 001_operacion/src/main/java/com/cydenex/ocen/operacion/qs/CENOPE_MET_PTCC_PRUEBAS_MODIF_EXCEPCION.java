/*
 * Finds the work permits linked to a given permit through CENOPE_PTCC_REL_PERMISOS whose
 * PRUEBAS_LAA equals 1, and returns that single result set through IExecutorMethod. Each execute
 * closes the previous statement and frees any pool connection. prepare then checks for one
 * argument block holding one String id, opens the dbcenope connection and builds the statement,
 * and executeQuerys runs it and stores one [name, ResultSet] pair. A connection given to
 * setConnection replaces the pool for the rest of the instance's life and is never freed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_PRUEBAS_MODIF_EXCEPCION implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Accepts exactly one block, and that block must hold exactly one element: the permit id as a
   * String.
   */
  private Vector vArguments = null;
  /**
   * A one-element Vector whose only entry is the [query name, ResultSet] pair; it is null before
   * the first successful run.
   */
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psExcepcion = null;
  // Get the singleton instance of the database pool
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Frees any pool connection still held before switching, because once bSetConnection is true
      // closeConnections no longer touches the connection.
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
    // Reads index 0, the only pair executeQuerys stores. This fails with NullPointerException if
    // no run has succeeded yet, and any other name gives code 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_PRUEBAS_MODIF_EXCEPCION"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes the result set a caller obtained from the previous
      // run, so that set must be read before running again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // The new method name and arguments are stored only after the old statement and connection
      // have been released.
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
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    boolean bError = false;
    strError = new String();
    try {
      if (psExcepcion != null)
        psExcepcion.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psExcepcion = null;
    // The connection helper overwrites strError, so the statement messages are kept aside and
    // joined in front of its own.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  // Private methods
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    String sQuery;
    // Check arguments match number of queries
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // Setup the database connection
    if (!openConnections())
      throw new java.sql.SQLException(strError);
    // Prepare and template-replace 'CENOPE_QRY_PTCC_PRUEBAS_MODIF_EXCEPCION'
    sQuery = "SELECT PT.ID_PERM_TRABAJO, PT.PRUEBAS_LAA, PT.IMPRESO " +
             "  FROM CENOPE_PTCC_PERM_TRABAJO PT " +
             "  WHERE PT.ID_PERM_TRABAJO IN (SELECT PR.ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS PR WHERE PR.ID_PERM_TRABAJO = ? ) " +
             "  AND PT.PRUEBAS_LAA = 1";
    // Fill in the language identifier
    sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
    // Set arguments
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // The block must hold exactly one value; an empty or longer block is rejected with code 1
    // before the statement is prepared.
    if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L,
                                         "Invalid number of arguments");
    // Stays false throughout, so a non-String id is reported as code 12 with "A primitive value
    // was expected".
    boolean bArrayExpected = false;
    try {
      // Target type is neither a primitive type nor an array type
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
      bArrayExpected = false;
      ptSQL.setArgument(0, (String) vQueryArgument.get(0),1);
      try {
        // The template writes the id into the SQL text itself, and the prepared statement receives
        // no parameter setter afterwards.
        sQuery = ptSQL.getCompleteForm();
        // Prepared with nBrowseMode as the result set type. 0 rows means no limit.
        psExcepcion = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psExcepcion.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        // A template missing arguments surfaces as SQLException, which execute turns into code -1.
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L :
                                          12L),
                                          (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Each match is replaced from left to right, e.g. ("X LAN_i18N Y LAN_i18N", "LAN_i18N", "EN")
    // gives "X EN Y EN". The query here has no match and is unchanged.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      // For 'dbcenope' connection
      try {
        // Borrowed from the pool only when no caller connection is set and none is already held.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_PRUEBAS_MODIF_EXCEPCION");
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
      // For 'dbcenope' connection
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_PRUEBAS_MODIF_EXCEPCION", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Nulled even when freeing threw, so a later prepare borrows again instead of reusing this
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetQuery;
    try {
      Vector vResultSetAux = new Vector(1);
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_PRUEBAS_MODIF_EXCEPCION");
      // Any failure here, SQL or not, leaves vResultSet unchanged; SQL errors map to code -1 and
      // everything else to code -2.
      vResultSetQuery.add(1, psExcepcion.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
