/*
 * Runs two read-only lookups for one work permit id and returns both result sets through
 * IExecutorMethod. The first lookup gives the permit's highest test number with its IMPRESO and
 * PRUEBAS_LAA columns. The second counts the permit's isolation-access rows whose REL_TAR is null
 * or negative. Each execute first closes the previous statements and frees any pool connection;
 * prepare then checks the two argument blocks, opens the dbcenope connection and builds both
 * statements, and executeQuerys runs them and stores one [name, ResultSet] pair per query. A
 * connection passed to setConnection is used from then on and is never freed here.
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

public class CENOPE_MET_PTCC_PRUEBAS_MODIF implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds one argument block per query, in query order; each block must be a Vector holding
   * exactly one String, the permit id.
   */
  private Vector vArguments = null;
  /**
   * Holds [query name, ResultSet] pairs: index 0 for the permit query and index 1 for the count.
   * It stays null until the first run succeeds.
   */
  private Vector vResultSet = null;
  /**
   * Set only by setConnection and never cleared; while true, openConnections and closeConnections
   * leave the connection alone, so the pool is no longer used.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psPruebas = null;
  private PreparedStatement psTarjetas = null;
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
      // Returns a pool connection still held from an earlier run before it is overwritten, since
      // closeConnections skips it once bSetConnection is true.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // The indexes follow the order in which executeQuerys stores the pairs. Before a successful
    // execute this fails with NullPointerException, and any other name raises code 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_PRUEBAS_MODIF"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_TARJETAS_PROPIAS"))
      return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the last run's statements, which under JDBC also closes their
      // result sets, and frees any pool connection, which prepare borrows again. A close failure
      // aborts the run as code -1.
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
      if (psPruebas != null)
        psPruebas.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psPruebas = null;
    try {
      if (psTarjetas != null)
        psTarjetas.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTarjetas = null;
    // closeConnections resets strError, so the statement messages are saved here and placed in
    // front of any connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Raised only after both statements and the connection have been tried, so one failure does
    // not keep the others from being released.
    if ((bError) || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  // Private methods
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    String sQuery;
    String sQueryCount;
    // Check arguments match number of queries
    if (vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // Setup the database connection
    if (!openConnections())
      throw new java.sql.SQLException(strError);
    // Prepare and template-replace 'CENOPE_QRY_PTCC_PRUEBAS_MODIF'
    sQuery = "SELECT PT.ID_PERM_TRABAJO, MAX(PP.NUM_PRUEBA), PT.IMPRESO, PT.PRUEBAS_LAA " +
             "  FROM CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_PRUEBAS PP " +
             "  WHERE PT.ID_PERM_TRABAJO = PP.ID_PERM_TRABAJO " +
             "  AND PT.ID_PERM_TRABAJO = ? " +
             "  GROUP BY PT.ID_PERM_TRABAJO, PT.IMPRESO, PT.PRUEBAS_LAA";
    // Fill in the language identifier
    sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
    // Set arguments
    Vector vQueryArgument = (Vector) vArguments.get(0);
    if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L,
                                         "Invalid number of arguments");
    // bArrayExpected is false at every cast below, so a non-String id is reported as code 12 with
    // "A primitive value was expected".
    boolean bArrayExpected = false;
    try {
      // Target type is neither a primitive type nor an array type
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
      bArrayExpected = false;
      ptSQL.setArgument(0, (String) vQueryArgument.get(0),1);
      try {
        sQuery = ptSQL.getCompleteForm();
        // Prepared with nBrowseMode as the result set type, like psTarjetas.
        psPruebas = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psPruebas.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L :
                                          12L),
                                          (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
    // Prepare and template-replace 'CENOPE_QRY_PTCC_GET_TARJETAS_PROPIAS'
    sQueryCount = "SELECT COUNT(*) as TARJ_PROPIAS " +
                  "   FROM CENOPE_PTCC_ACC_AISLAMIENTO LAA " +
                  "   WHERE LAA.ID_PERM_TRABAJO = ? " +
                  "   AND (LAA.REL_TAR IS NULL OR LAA.REL_TAR < 0)";
    // Fill in the language identifier
    sQueryCount = replaceLanguage(sQueryCount,"LAN_i18N",strLanguageUser);
    // Unlike the first query, the ? stays a JDBC parameter and is bound in executeQuerys from the
    // second argument block. COUNT(*) yields one row even when nothing matches.
    psTarjetas = conndbcenope.prepareStatement(sQueryCount,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    psTarjetas.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // indexOf of an empty pattern keeps returning startIdx, so the loop below would never end; the
    // input is returned unchanged instead.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces every non-overlapping match from left to right, e.g. ("A_LAN_i18N_B", "LAN_i18N",
    // "ES") gives "A_ES_B". Text without the pattern, as in both queries here, comes back
    // unchanged.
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
        // Borrows only when the caller supplied no connection and none is already held, so a
        // second connection is not taken while one is open.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_PRUEBAS_MODIF");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_PRUEBAS_MODIF", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetQuery;
    try {
      Vector vResultSetAux = new Vector(2);
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_PRUEBAS_MODIF");
      // The first query runs before the second block is checked, so a bad second block fails after
      // this result set already exists.
      vResultSetQuery.add(1, psPruebas.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      Vector vQueryArgument = (Vector) vArguments.get(1);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,
                                           "Invalid number of arguments");
      // Formal arguments replacement
      psTarjetas.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
      Vector vResultSetTarjetas = new Vector(2);
      vResultSetTarjetas.add(0, "CENOPE_QRY_PTCC_GET_TARJETAS_PROPIAS");
      vResultSetTarjetas.add(1, psTarjetas.executeQuery());
      vResultSetAux.add(1, vResultSetTarjetas);

      // Assigned only after both queries have run, so a failure leaves vResultSet holding the
      // previous run's pairs.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
