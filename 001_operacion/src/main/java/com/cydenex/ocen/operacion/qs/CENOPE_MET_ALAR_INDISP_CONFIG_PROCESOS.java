/*
 * Runs one fixed query that reads the configuration columns of every row in
 * cenope_alar_indisp_config and returns the open ResultSet under the name
 * CENOPE_QRY_ALAR_INDISP_CONFIG_PROCESOS. Each execute call works in a set order: closeStatements
 * releases the previous statement and connection, then prepare checks the argument blocks, opens a
 * connection and prepares the SQL, and then executeQuerys runs it and stores the result in
 * vResultSet. The connection comes from the "dbcenope" pool unless one is passed to setConnection,
 * and in that case the caller keeps it and this class never frees it. Read the results before the
 * next execute or closeStatements, because closing a statement also closes its ResultSet.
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

public class CENOPE_MET_ALAR_INDISP_CONFIG_PROCESOS implements IExecutorMethod {
  /**
   * Holds the error text built by openConnections, closeConnections and closeStatements. Each of
   * these starts it over as empty text, so it only keeps messages from the latest call.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection and never returns to false. After that,
   * openConnections and closeConnections no longer touch the pool, and conndbcenope is left as
   * supplied.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public CENOPE_MET_ALAR_INDISP_CONFIG_PROCESOS( ) {
  }

  public void init(String strMethod, Vector vArgumentValues,
                   long lUserId, String strUserName, long lProfileId,
                   String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // A null strLanguage throws NullPointerException here. The upper-cased value is only used as
    // the replacement for the LAN_i18N marker in prepare.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
      if (conn != null) {
          // Any connection this object took from the pool is given back before it switches to the
          // caller's connection. A null argument leaves everything as it was.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Returns a single entry, 0. The statement in prepare is also given setMaxRows(0), which JDBC
    // treats as no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
   // Works only after a successful execute, which fills vResultSet as a Vector holding one [name,
   // ResultSet] pair. Any other query name gets NameNotFoundException with code 13.
   if (strQueryName.equals("CENOPE_QRY_ALAR_INDISP_CONFIG_PROCESOS"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * Like the overload taking a method name, this closes a previous statement before preparing a
   * new one.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first means a repeated execute releases the earlier statement and pooled
      // connection before taking new ones. If that close fails, the whole call is reported as code
      // -1.
      closeStatements();
      //Prepare
      prepare(nBrowseMode);
      //Execute query
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // Errors from closing, opening and preparing all arrive here and are reported as code -1
      // with the SQLException text.
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException {
    try {
      //Close statements
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      //Prepare
      prepare(nBrowseMode);
      //Execute query
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }


  /**
   * psQuery is cleared even when close fails.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (psQuery != null) psQuery.close();
    }
    catch (SQLException sqlex) {
      // Builds one message line from the driver's text, the vendor error code and the SQLState.
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psQuery = null;

    // The statement error is saved first because closeConnections empties strError. The two parts
    // are then joined, so the thrown SQLException reports both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      // vArguments holds one argument block per query. This class runs exactly one query, so any
      // other count is rejected with code 6 before a connection is opened.
      if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      }
    //Open connections
      if (!openConnections()) {
        // strError now holds the pool's message as recorded by openConnections.
        throw new SQLException (strError);
      }
    String sQuery = "select " +
        " ID_CONFIG, " +
        "   OPTIMIST_LOCK, " +
        "   RANGO_INICIO, " +
        "   RANGO_FIN, " +
        "   DIF_ENERGIA, " +
        "   RANGO_DURACION, " +
        "   COD_ORIGEN_INDISP, " +
        "  INTERVAL_ANT_INDISP, " +
        "  INTERVAL_POST_INDISP, " +
        "  FECHA_ULT_CARACT, " +
        "  INT_ANT_DES, " +
        "  INT_POST_DES, " +
        "  INT_ANT_LIM, " +
        "  INT_POS_LIM, " +
        "  INT_ANT_CARAC_DES, " +
        "  INT_POS_CARAC_DES " +
        " from cenope_alar_indisp_config";
    // The SQL contains no LAN_i18N marker, so this call returns it unchanged.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
      //Prepare query
      psQuery = conndbcenope.prepareStatement(sQuery,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
      psQuery.setMaxRows(0);


  }

  public static String replaceLanguage(String aInput,
                                       String aOldPattern,
                                       String aNewPattern){
    // An empty pattern would match at every index without moving startIdx, so the loop below would
    // never end; returning the input avoids that. Example: replacing LAN_i18N with ES in "a
    // LAN_i18N b LAN_i18N" gives "a ES b ES".
    if ( aOldPattern.equals("") ) {
       return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // With a caller-supplied connection nothing is fetched and bOk stays true. Otherwise a pool
    // connection is taken only when none is held, so repeated calls reuse the same one.
    if (!bSetConnection) {
        try {
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection ("dbcenope" ,"CENOPE_MET_ALAR_INDISP_CONFIG_PROCESOS");
        }
        catch (Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
            if (conndbcenope != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_ALAR_INDISP_CONFIG_PROCESOS", conndbcenope);
        }
        catch (Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Set to null even when freeConnection failed, so the next openConnections asks the pool
        // for a fresh connection.
        conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      Vector vResultSetQuery;
      vQueryArgument = (Vector)vArguments.get(0);
      // The query has no parameters, so the single block must be empty; otherwise the call fails
      // with code 1.
      if (vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
	   vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_ALAR_INDISP_CONFIG_PROCESOS");
        vResultSetQuery.add(1,psQuery.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
        // vResultSet is replaced only after executeQuery succeeds. A failed run therefore keeps
        // the previous Vector, whose ResultSet closeStatements has already closed.
        vResultSet = vResultSetAux;
        return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      // Any other exception becomes code -2, for example a ClassCastException when the argument
      // block is not a Vector.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
