package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**Implementation for for executor of methods: CENOPE_MET_DELI_GET_ESTADOS_DELI.*/

public class CENOPE_MET_DELI_GET_ESTADOS_DELI implements IExecutorMethod {
  
  // Auxiliary information

  private String                                    strError                      = null;                    // General error string
  private String                                    strMethodName                 = null;                    // Method name
  private Vector                                    vArguments                    = null;                    // Method arguments
  private Vector                                    vResultSet                    = null;                    // Query result set
  private boolean                                   bSetConnection                = false;                   // Indicate whether a connection has been set or not
  private String                                    strLanguageUser               = null;                    // Language for user
  // *****************************************************************************************************************************************
  // CENOPE_QRY_DELI_GET_ESTADOS_DELI query
  // *****************************************************************************************************************************************  
  private java.sql.PreparedStatement                ps0                           = null;                    // Query CENOPE_QRY_DELI_GET_ESTADOS_DELI
  // Pool, connections and cursors
  private Pool                                      refPool                       = Pool.getInstance();      // Connection pool
  private Connection                                conndbcenope                  = null;                    // Connection for datamodel dbcenope
  
  // ******************************************************************************************************************************
  // Init routine
  // ******************************************************************************************************************************
  
  /** Initialization routine*/
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Global storage
    strMethodName = strMethod;
    // strLanguage must not be null. It is uppercased because prepare pastes it verbatim into the
    // SQL text as the COD_IDIOMA literal, so "es" becomes 'ES'.
    strLanguageUser = strLanguage.toUpperCase();
    // The vector is kept by reference, not copied. It must hold exactly one argument block, and
    // that block must be an empty Vector.
    vArguments = vArgumentValues;
  }
  
  // ******************************************************************************************************************************
  // setConnection routine
  // ******************************************************************************************************************************
  
  /** setConnection. Uses the given connection instead of one taken from the pool.*/
  
  public void setConnection(Connection conn) {
    if (conn != null) {
      // This runs while bSetConnection is still false, so a connection taken from the pool is
      // returned before it is replaced. Its failure result is ignored.
      closeConnections();
      conndbcenope = conn;
      // From here on, openConnections and closeConnections leave conndbcenope alone. The caller
      // owns the given connection and must close it.
      bSetConnection = true;
    }
  }
  
  // ******************************************************************************************************************************
  // getMaxNumberOfRecords routine
  // ******************************************************************************************************************************
  
  /** A distinct number of rows may be defined for every resultset to control maximum fetched number of rows.*/
  
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // There is one entry per query, in query order. The 0 matches setMaxRows(0) in prepare, which
    // in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  // ******************************************************************************************************************************
  // getResultSet routine
  // ******************************************************************************************************************************
  
  /** Get result set for a query.*/
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // *****************************************************************************************************************************************
    // CENOPE_QRY_DELI_GET_ESTADOS_DELI query
    // *****************************************************************************************************************************************
    if (strQueryName.equals("CENOPE_QRY_DELI_GET_ESTADOS_DELI")) return (ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13, strQueryName);
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /** Specific execution with default browse mode. 
   * Arguments content is provided at init or a prior call to execute.*/
  
  public boolean execute() throws GcqsQuerySystemException {
    // The cursor is forward-only unless a caller asks for another type. The value reaches
    // prepareStatement as the result set type.
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /**Specific execution with input browse mode and arguments provided at init or a prior call to execute.*/
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // This uses the argument blocks stored by init or by the last generic execute.
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex1) {
      // Rethrown unchanged so that codes 6, 1 and -2 reach the caller; only plain SQLExceptions
      // are mapped to -1.
      throw ex1;
    } catch (SQLException ex) {
      // Throw with numeric code to indicate sql exception
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /**Generic execution. Arguments content is provided as input for every call to execute.*/
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // ******************************************************************************************************************************
  // execute routine
  // ******************************************************************************************************************************
  
  /** Generic execution with input browse mode. Arguments content is provided as input for every call to execute.*/
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the statements also closes the ResultSets of a previous call and returns a pooled
      // connection, so earlier results can't be read after this point. If a close fails, the
      // exception is thrown before anything new is prepared.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex1) {
      throw ex1;
    } catch (SQLException ex) {
      // Throw with numeric code to indicate sql exception
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  // ******************************************************************************************************************************
  // getResults routine
  // ******************************************************************************************************************************
  
  /** Return exact query result set.*/
  
  public Vector getResults() {
    return vResultSet;
  }
  
  // ******************************************************************************************************************************
  // closeStatements routine
  // ******************************************************************************************************************************
  
  /** Close prepared statements.*/
  
  public void closeStatements() throws java.sql.SQLException {
    
    // Reset so that only this call's messages are reported.
    strError = new String();
    boolean bError = false;
    
    // **************************************************************************************************************************************
    // CENOPE_QRY_DELI_GET_ESTADOS_DELI query
    // **************************************************************************************************************************************
    try {
      // Each statement is closed in its own try, so one failure doesn't stop the rest.
      if (ps0 != null) ps0.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a broken statement is never closed twice.
    ps0 = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new java.sql.SQLException(strError);
  }
  
  // ******************************************************************************************************************************
  // prepare routine
  // ******************************************************************************************************************************
  
  /** Open all connections used by class and prepare selected queries.*/
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // There must be one argument block per query. On a mismatch nothing is opened or prepared, and
    // the call fails with code 6.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    
    // Open connection
    if (!this.openConnections()) throw new java.sql.SQLException(strError);

    // *****************************************************************************************************************************************
    // CENOPE_QRY_DELI_GET_ESTADOS_DELI query
    // *****************************************************************************************************************************************
    String sQueryToken0 = 
         "SELECT COD as CODIGO , DES as DESCRIPCION, ORDEN  " +
         " FROM CENBDT_TABLA  " +
         " WHERE IDTAB = 'O2I' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " +
         " ORDER BY ORDEN";
    // Replace query element
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''"));
    // The language is already part of the SQL text, so the statement has no parameters. Rows whose
    // COD_IDIOMA is null apply to every language and come back with the user's own rows, sorted by
    // ORDEN.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

    // Default maximum number of rows for all resultsets
    ps0.setMaxRows(0);
  }
  
  // ********************************************************************************************************************************************************************************************
  // replaceLanguage
  // ********************************************************************************************************************************************************************************************
  
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // This guard prevents an endless loop: indexOf with an empty pattern matches at startIdx every
    // time, so startIdx would never advance. A null pattern throws NullPointerException.
    if (aOldPattern.equals("")) return aInput; //a null string shall not be used
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap, and inserted text is never searched
    // again. For example, "x LAN_i18N y LAN_i18N" with "EN" gives "x EN y EN".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      //add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);
      //reset the startIdx to just after the current match, to see 
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  // ******************************************************************************************************************************
  // openConnections routine
  // ******************************************************************************************************************************
  
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    // open dbcenope connection, if necessary
    if (!bSetConnection) {
      try {
        // A connection already held from the pool is reused; a new one is requested only when none
        // is held. The pool name and requester must match those used in closeConnections.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DELI_GET_ESTADOS_DELI");
      } catch (Exception excp) {
        // Failures are reported through strError and the return value, not thrown. prepare turns a
        // false result into a SQLException.
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }
  
  // ******************************************************************************************************************************
  // closeConnections routine
  // ******************************************************************************************************************************
  
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    
    // close connection dbcenope
    if (!bSetConnection) {
      try {
        // Only a pooled connection is returned here. A connection given through setConnection
        // belongs to the caller.
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_GET_ESTADOS_DELI", conndbcenope);
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the same connection is never freed twice and the next
      // prepare asks the pool for a new one.
      conndbcenope = null;
    }
    
    return bOk;
  }
  
  // ******************************************************************************************************************************
  // executeQuerys routine
  // ******************************************************************************************************************************
  
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      // ****************************************************************************************************************************************
      // Query CENOPE_QRY_DELI_GET_ESTADOS_DELI
      // ****************************************************************************************************************************************
      // UI arguments fetch
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // This query takes no parameters, so its block must be empty, or the call fails with code 1.
      // A block that is not a Vector ends in code -2.
      if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // ----------------------------------------------------------------------------------------------------
      
      // Execute query and get resultset
      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DELI_GET_ESTADOS_DELI");
      // Element 0 holds the query name and element 1 its open ResultSet; getResultSet reads index
      // 1.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Results are published only after every query has run, so a failure leaves the previous
      // vector in place.
      vResultSet = vResultSetAux;
      
      return true;
    } catch (SQLException sqlex) {
      // Throw with numeric code to indicate sql exception
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    // Repass implementation exception
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      // Any other runtime failure, such as a failed cast, maps to code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
  
} // end CENOPE_MET_DELI_GET_ESTADOS_DELI
