/*
 * Looks up ID_APUNTE_AUX in CENOPE_RELA_APUNTES for one ID_RELA_APUNTES value and returns the rows
 * through IExecutorMethod. execute closes the last statement and frees any pool connection.
 * prepare then checks for a single argument block, opens the dbcenope connection and prepares a
 * parameterized query, and executeQuerys binds the id with setLong and stores one [name,
 * ResultSet] pair. No language value is kept, and a connection given to setConnection is used from
 * then on and never freed here.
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

public class CENOPE_MET_PTCC_REG_BOOK implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds one block with one String id; its size is checked in executeQuerys, after the statement
   * is already prepared.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement psRegBook = null;
  // Get the singleton instance of the database pool
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn){
    if (conn != null){
      // Frees any held pool connection before adopting the caller's, which closeConnections skips
      // from now on.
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
    // Only one pair exists, at index 0. If no run has succeeded, vResultSet is null and this
    // throws NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_PTCC_REG_BOOK"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first also closes the result set from the previous call under JDBC, so callers
      // must finish reading it before running again.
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
      if (psRegBook != null)
        psRegBook.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psRegBook = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections clears strError, so the statement part is saved first and placed in front.
    strError = strStmtError + strError;
    if ((bError) || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  // Private methods
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Check arguments match number of queries
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    // Setup the database connection
    if (!openConnections())
      throw new java.sql.SQLException(strError);
    // Prepare 'CENOPE_QRY_PTCC_REG_BOOK'
    psRegBook = conndbcenope.prepareStatement("SELECT ID_APUNTE_AUX FROM CENOPE_RELA_APUNTES A WHERE A.ID_RELA_APUNTES =?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // The ? is left unbound here; executeQuerys sets it after checking the argument block.
    psRegBook.setMaxRows(0);
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      // For 'dbcenope' connection
      try{
        // Borrows only when the caller gave no connection and none is already held.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_REG_BOOK");
      }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      // For 'dbcenope' connection
      try{
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_REG_BOOK",conndbcenope);
      }
      catch (Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Reset even if freeing failed, so the next run asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetQuery;
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Checked here rather than in prepare, so a bad block fails with code 1 after the connection
      // and statement already exist. The next execute or closeStatements releases them.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Formal arguments replacement
      psRegBook.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_REG_BOOK");
      vResultSetQuery.add(1, psRegBook.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Published only after the query has run, so on failure vResultSet keeps the previous pair.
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
