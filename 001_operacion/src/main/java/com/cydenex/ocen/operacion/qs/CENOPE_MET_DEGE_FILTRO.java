/*
 * Runs three read-only queries for a DEGE filter screen: the highest ID_DEGE_DESCARGO, the list of
 * states with translated descriptions, and the distinct installation codes. It returns their
 * ResultSets through the IExecutorMethod interface. A caller calls init, which also records the
 * user's language, and then execute. execute closes the old statements and the connection, checks
 * that three empty argument blocks were given, and prepares and runs the queries in order. The
 * results are stored as [name, ResultSet] pairs read by getResultSet or getResults. Connection
 * handling is the same as in the other executor: pooled dbcenope unless setConnection supplies
 * one, which is then left to the caller.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CENOPE_MET_DEGE_FILTRO implements isf.domain.gcqs.IExecutorMethod {

  /**
   * Error string
   */
  private String strError                              = null;

  /**
   * Method name
   */
  private String strMethodName                         = null;

  /**
   * Arguments received
   */
  private java.util.Vector vArguments                  = null;

  /**
   * Array of ResultSet
   */
  private java.util.Vector vResultSet                  = null;

  /**
   * Indicates if the connection has been set
   */
  private boolean bSetConnection                       = false;

  /**
   * User's language
   */
  private String strLanguageUser                       = null;


  /**
   * CENOPE_QRY_DEGE_NUMMAX
   */
  private PreparedStatement ps0                        = null;


  /**
   * CENOPE_QRY_DEGE_LISTESTADOS
   */
  private PreparedStatement ps1                        = null;


  /**
   * CENOPE_QRY_DEGE_LIST_INSTAL
   */
  private PreparedStatement ps2                        = null;


  /**
   * Connection pool
   */
  private Pool refPool                                 = Pool.getInstance();

  /**
   * Database connections
   */
  private Connection conndbcenope                      = null;
  /**
   * Initialization
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;

	// The language is upper-cased once and used for every later execute, so strLanguage must not
	// be null. The execute overloads that take arguments do not change it.
	strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;

  }


  /**
   * Set the database connection
   */
  public void setConnection(java.sql.Connection conn){
    if (conn != null) {
       // Any connection taken from the pool is released before the caller's connection is adopted.
       // After this, the pool is no longer used.
       closeConnections();

       conndbcenope = conn;
       bSetConnection = true;
    } //endif
  }

  /**
   * Get maximum number of records (first is CENOPE_QRY_DEGE_NUMMAX: 1)
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(3);
    // The values follow query order: 1 for CENOPE_QRY_DEGE_NUMMAX, matching setMaxRows(1), and 0,
    // meaning no limit, for the two list queries.
    vMaxNumberOfRecords.add(0, new Integer(1));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    return vMaxNumberOfRecords;
  }


  /**
   * Get ResultSet
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // Each name maps to its fixed position in vResultSet, set by executeQuerys. This is only valid
    // after a successful execute.
    if ( strQueryName.equals("CENOPE_QRY_DEGE_NUMMAX") ) {
      return (ResultSet)((java.util.Vector)(vResultSet.get(0))).get(1);
    }
    if ( strQueryName.equals("CENOPE_QRY_DEGE_LISTESTADOS") ) {
      return (ResultSet)((java.util.Vector)(vResultSet.get(1))).get(1);
    }
    if ( strQueryName.equals("CENOPE_QRY_DEGE_LIST_INSTAL") ) {
      return (ResultSet)((java.util.Vector)(vResultSet.get(2))).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }


  /**
   * Execute querys with the arguments given at init
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * Execute querys with the arguments given at init
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the statements also closes the ResultSets of the last run and releases a pooled
      // connection before prepare gets one again.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  /**
   * Execute querys with the given arguments
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * Execute querys with the given arguments
   */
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


  /**
   * Get result of queries execution
   */
  public java.util.Vector getResults(){
    return vResultSet;
  }


  /**
   * CLosing statements
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    // CENOPE_QRY_DEGE_NUMMAX
    try {
      if (ps0 != null) {
         ps0.close();
      } //endif
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    ps0 = null;

    // CENOPE_QRY_DEGE_LISTESTADOS
    try {
      if (ps1 != null) {
         ps1.close();
      } //endif
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    ps1 = null;

    // CENOPE_QRY_DEGE_LIST_INSTAL
    try {
      if (ps2 != null) {
         ps2.close();
      } //endif
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    ps2 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement errors saved just before are put back in
    // front of any connection error.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk) {
      return;
    } else {
      throw new SQLException(strError);
    }//endif
  }


  /**
   * Prepare querys to execute
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {

    // There is one argument block per query, so exactly three blocks are required; otherwise the
    // call fails with code 6 before a connection is opened.
    if (vArguments.size() != 3) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    } //endif

    if ( !openConnections()) {
      throw new SQLException(strError);
    } //endif

    // CENOPE_QRY_DEGE_NUMMAX
    String sQueryToken0 =     "SELECT MAX(ID_DEGE_DESCARGO) AS ID_DEGE_DESCARGO    FROM CENOPE_DEGE_DESCARGOS";
    // The text has no LAN_i18N token, so replaceLanguage returns it unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // MAX with no GROUP BY yields one row, so a limit of 1 loses nothing.
    ps0.setMaxRows(1);


    // CENOPE_QRY_DEGE_LISTESTADOS
    String sQueryToken1 =     "SELECT DISTINCT (ID_DEGE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO, ?) AS DES_ESTADO        FROM CENOPE_DEGE_ESTADOS_GEN          ORDER BY ID_DEGE_ESTADO";
    ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // The language is bound here at prepare time rather than taken from the arguments, which is
    // why the block for this query must be empty.
    ps1.setString(1, strLanguageUser);
    ps1.setMaxRows(0);


    // CENOPE_QRY_DEGE_LIST_INSTAL
    String sQueryToken2 =     "SELECT DISTINCT(COD_NODO_ASOCIADO) AS COD_INSTALACION, COD_NODO_ASOCIADO AS DES_INSTALACION    FROM CENOPE_DEGE_DESCARGOS       ORDER BY 1";
    sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
    // The installation code fills both the code column and the description column; ORDER BY 1
    // sorts by that code.
    ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);

  }

  /**
   * Replace every occurrence of a pattern (used to put the user's language into queries)
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern is returned at once, because indexOf("") would match at startIdx on every
    // pass and the loop would never end.
    if (aOldPattern.equals(""))  return aInput;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are found left to right without overlap. For example, "LAN_i18N-LAN_i18N" with "ES"
    // gives "ES-ES".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // The search resumes in aInput after the old match, so the inserted text is never searched
      // again. Replacing "a" with "aa" in "aa" gives "aaaa".
      startIdx = idxOld + aOldPattern.length();
    }//endwhile
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


  /**
   * Open connections with the databases
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
      try {
        if (conndbcenope == null) {
          // The pool is asked only when no connection was supplied and none is held. Any failure
          // becomes a false return, with its message kept in strError.
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_FILTRO");
        } //endif
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }


  /**
   * Close connection with the databases
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_FILTRO", conndbcenope);
        }//endif
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // The reference is dropped even if freeing failed, so the next open asks the pool for a new
      // connection.
      conndbcenope = null;
    } //endif

    return bOk;
  }


  /**
   * Execute de querys
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      java.util.Vector vResultSetAux = new java.util.Vector(3);

      // CENOPE_QRY_DEGE_NUMMAX
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
      // None of the queries take placeholders from the arguments, so each block must be empty;
      // otherwise the call fails with code 1.
      if (vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      } //endif

      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_NUMMAX");
      // Queries run in order. If a later one fails, the ResultSets already opened stay tied to
      // their statements until the next closeStatements.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // CENOPE_QRY_DEGE_LISTESTADOS
      java.util.Vector vQueryArgument1 = (java.util.Vector)vArguments.get(1);
      if (vQueryArgument1.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      } //endif

      java.util.Vector vResultSetQuery1 = new java.util.Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_DEGE_LISTESTADOS");
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);


      // CENOPE_QRY_DEGE_LIST_INSTAL
      java.util.Vector vQueryArgument2 = (java.util.Vector)vArguments.get(2);
      if (vQueryArgument2.size() != 0) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      } //endif

      java.util.Vector vResultSetQuery2 = new java.util.Vector(2);
      vResultSetQuery2.add(0, "CENOPE_QRY_DEGE_LIST_INSTAL");
      vResultSetQuery2.add(1, ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);


      // vResultSet is assigned only after all three queries succeed, so a failure part way through
      // leaves it unchanged.
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      // The error codes are: -1 for SQL errors, the original code for argument errors, and -2 for
      // anything else, such as a failed cast.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
