/*
 * Runs one fixed parameterized SQL query and hands its open ResultSet back to the query framework.
 * The query lists ID_VERTI_H values linked through CENOPE_PDP_REL_VERTIDOS to a given
 * ID_PDP_PRESUPUESTO, whose time span crosses two given timestamps, whose state is in a lookup set
 * and whose cause matches either of two values. Callers set state with init or setConnection, then
 * call an execute overload. Each execute closes the previous statement, releases any pooled
 * connection, borrows one again, prepares the statement and binds the five arguments. The result
 * is kept as a vector holding one [query name, ResultSet] pair, which getResultSet and getResults
 * read.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * QuerySystem method class CENOPE_MET_VERTI_HIST_BY_PDP
 */
public class CENOPE_MET_VERTI_HIST_BY_PDP implements IExecutorMethod {
 //Vars
  private String strError = null;
  private String strMethodName = null;
  /**
   * vArguments must hold exactly one block, itself a Vector of five strings; vResultSet stays null
   * until the first successful execute.
   */
  private Vector vArguments = null, vResultSet = null;
  /**
   * Set to true once a caller-supplied connection is given; from then on openConnections and
   * closeConnections neither borrow nor free it, so the caller keeps ownership.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
 //Querys
  private PreparedStatement ps0 = null;
 //Connections
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry  ) {
    strMethodName = strMethod;
    // Stored upper-cased for replaceLanguage, but this query text holds no LAN_i18N token, so the
    // value does not change the SQL here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Runs while bSetConnection may still be false, so a connection borrowed earlier from the
      // pool is returned before it is replaced.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // 0 is the same value prepare passes to setMaxRows, where JDBC reads it as no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Works only after a successful execute, because vResultSet.get(0) is the [name, ResultSet] pair
   * built in executeQuerys; any other name raises NameNotFoundException.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_VERTI_HIST_BY_PDP"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statement also closes its ResultSet under JDBC, and the pooled connection
      // is freed before prepare borrows a new one.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // These values replace the ones given to init before prepare checks them.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }


  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError=false;
    try {
      if (ps0!=null) ps0.close();
    } catch(SQLException sqlex) {
      strError += new String("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError=true;
    }
    ps0 = null;
    // closeConnections resets strError, so the statement error text is saved here and prepended
    // afterwards; a single SQLException then reports both failures.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

 //Private methods
 //----------------
 //Prepare sql statements

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is expected, one per query, and this class runs one query.
    if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    if (!openConnections()) throw new SQLException(strError);
    String sQueryToken0 = "SELECT HIST.ID_VERTI_H " +
    "FROM   CENOPE_VERTI_VERTIDOS_H HIST, CENOPE_PDP_REL_VERTIDOS PDP_REL " +
    "  WHERE PDP_REL.ID_PDP_PRESUPUESTO = ? " +
    "  AND HIST.ID_VERTI_H = PDP_REL.ID_VERTI_VERTIDO_H " +
    "  AND HIST.FEC_HOR_INI_TS < ? AND HIST.FEC_HOR_FIN_TS > ? " +
    "  AND HIST.COD_ESTADO IN (SELECT COD FROM CENBDT_TABLA WHERE IDTAB = 'O1X' AND NVL(COD_ALTER, 0) = 1) " +
    "  AND (HIST.ID_CAUSA = ? OR HIST.COD_CAUSA = ? )";
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement (sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  /**
   * Replaces every non-overlapping occurrence from left to right; for example, "x LAN_i18N y
   * LAN_i18N" with "ES" gives "x ES y ES".
   */
  public static  String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if ( aOldPattern.equals(""))  //an empty pattern would match forever - so leave the input unchanged
      return aInput;
    StringBuffer result = new StringBuffer();  //copy the input piece by piece, substituting each match
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern,startIdx))>=0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring( startIdx, idxOld ) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      //reset the startIdx to just after the current match, to see if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections(  ) {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) try {
      // Borrows from the pool only when no connection is held; a pool failure is recorded in
      // strError, and prepare throws it.
      if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_VERTI_HIST_BY_PDP");
    }catch (Exception excp) {
      strError += new String("Msg=" + excp.getMessage() + "\r\n");
      bOk = false;
    }
    return bOk;
  }

  private boolean closeConnections(  ) {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_VERTI_HIST_BY_PDP",conndbcenope);
      }catch (Exception excp) {
        strError += new String("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections borrows a new connection.
      conndbcenope = null;
    }
    return bOk;
  }

 //Execute prepared query
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The five values in order are the id, two timestamps and then the two cause values.
      if (vQueryArgument.size()!=5) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        // Parsed through Double so a value like "1234.0" is accepted; fractions are truncated, so
        // "12.9" binds 12.
        ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
        // The first timestamp bounds FEC_HOR_INI_TS from above, and the second bounds
        // FEC_HOR_FIN_TS from below.
        ps0.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setTimestamp(3,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
        // A row matches when ID_CAUSA equals the fourth value or COD_CAUSA equals the fifth.
        ps0.setString(4,(String) vQueryArgument.get(3));
        ps0.setString(5,(String) vQueryArgument.get(4));
       //Execute prepared query and assign the result set of the query in the Vector that will return to Query System
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_VERTI_HIST_BY_PDP");
        // The ResultSet is left open for the caller and lasts until the next execute or
        // closeStatements.
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
      // Assigned only after the query has run, so a failure before this point leaves vResultSet as
      // it was.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      // Errors such as a NumberFormatException from the id or a ClassCastException on a non-String
      // argument are wrapped with code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
