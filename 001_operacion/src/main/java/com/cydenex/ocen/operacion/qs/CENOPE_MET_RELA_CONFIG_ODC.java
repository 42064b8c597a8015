/*
 * Loads the ODC type rows for a set of element sequence ids, with each type code's description
 * translated into the user's language and the rows ordered by that description. The open ResultSet
 * is returned under the name CENOPE_QRY_RELA_CONFIG_ODC. init stores the method name, arguments
 * and language, and each execute closes the previous statement and pooled connection. prepare then
 * opens a connection, builds an IN list with one placeholder per array element and binds every
 * value. executeQuerys only runs the ready statement and records the result block.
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

public class CENOPE_MET_RELA_CONFIG_ODC implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Holds the upper-cased language from init and is bound as the first SQL parameter. The execute
   * overloads that take a method name do not set it, so init must run before any execute.
   */
  private String strLanguageUser = null;

  //prepared statement reference
  private PreparedStatement ps = null;

  //pool reference
  private Pool refPool = Pool.getInstance();
  //connection reference
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues,
    long lUserId, String strUserName, long lProfileId,
    String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * The pooled connection is released while bSetConnection is still false. After that the caller
   * owns the connection, and this class never frees it to the pool.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords    = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Only valid after a successful execute, because it reads slot 1 of the first block that
   * executeQuerys stores. Any other name raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_RELA_CONFIG_ODC"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
	  return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	  return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null)
        ps.close();
      } catch (SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", " +
          "Error code=" + sqlex.getErrorCode() + ", " +
          "State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
    ps = null;
    // The text is saved because closeConnections resets strError; the two messages are then joined
    // into one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // This method takes exactly one argument block holding exactly one value, which must be a
    // String array. A wrong block count gives code 6, and a wrong value count gives code 1.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
      // Prepare statements
    Vector vQueryArgument = (Vector) vArguments.get(0);
    if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L,
        "Invalid number of arguments");
    boolean bArrayExpected = false;
    try{
      // The flag is set before the cast, so a non-array value is reported as code 11, "An array
      // value was expected".
      bArrayExpected = true;
      String[] aValues = (String[]) vQueryArgument.get(0);
      // An empty array is rejected with code 19 because it would leave the IN list with no
      // placeholders.
      if (aValues.length ==0 )
            throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      StringBuffer sbMarks = new StringBuffer();
      // Builds one placeholder per element, separated by commas. For example, three ids give "?,
      // ?, ?".
      for (int i = 0; i < aValues.length; i++) {
        if (i > 0)
          sbMarks.append(", ");
        sbMarks.append("?");
      }
      String sQuery = ("SELECT A.ID_RELA_CONFIG_ODC ," +
      "    A.OPTIMIST_LOCK ," +
      "    A.ID_SECUENCIAL_ELEMENTOS ," +
      "    A.COD_TIPO_ODC," +
      "    (CENBDT_TRASLATE_VIEWID('O9E', 'DES',A.COD_TIPO_ODC , ?)) AS DESCRIPCION," +
      "    A.ACTIVO" +
      "   FROM CENOPE_RELA_CONFIG_ODC A" +
      "   WHERE A.ID_SECUENCIAL_ELEMENTOS IN ( " + sbMarks.toString() + " )" +
      "    ORDER BY DESCRIPCION");
      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // The language fills the first placeholder, the one inside the translate call, so the ids
      // start at index 2. With three ids they occupy indexes 2, 3 and 4.
      ps.setString(1, strLanguageUser);
      for (int i = 0; i < aValues.length; i++) {
        ps.setString(i + 2, aValues[i]);
      }
      ps.setMaxRows(0);}
    catch(ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L :
        12L, (bArrayExpected ? "An array value" :
        "A primitive value") + " was expected");
  }

}

/**
 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For example,
 * "a-b-c" with "-" and "+" gives "a+b+c".
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    //check if we have indeed a pattern
    if (aOldPattern.equals("")){
      //if not return the old string
      return aInput;
    }
    //aStringBuffer that will contain the result
    StringBuffer result = new StringBuffer();
    //start and end index of the pattern that we have to replace
    int startIdx = 0;
    int idxOld = 0;
    //while we can still find the pattern in the input string
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
      //append the part of the string in between two occurencies
      result.append(aInput.substring(startIdx, idxOld));
      //now append the new pattern
      result.append(aNewPattern);
      //we need to continue from idxOld + size of the old pattern
      startIdx = idxOld + aOldPattern.length();
    }
    //append the last part of the string
    result.append(aInput.substring(startIdx));
    //return the replaced string
    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope =  refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CONFIG_ODC");
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    // When a caller-supplied connection is in use, it is neither freed nor cleared here.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CONFIG_ODC", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * The statement is fully bound in prepare, so this method only runs it. It stores the result as
   * [ [ "CENOPE_QRY_RELA_CONFIG_ODC", ResultSet ] ]. SQL failures map to code -1 and any other
   * exception to -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_CONFIG_ODC");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch (java.sql.SQLException sqlex) {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
}

}
