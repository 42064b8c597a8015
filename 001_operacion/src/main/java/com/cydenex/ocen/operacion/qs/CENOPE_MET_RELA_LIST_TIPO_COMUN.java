/*
 * Runs one read-only query over CENBDT_TABLA rows with IDTAB 'O12' and returns them as
 * COD_COMUNICACION and DES_CORT_COMUNICACION, sorted by DES. Only rows with no language or with
 * the user's upper-cased language are kept. A numeric flag among the two arguments steers the
 * filter: 0 leaves out the code given as the other argument, and 1 keeps every code. init must run
 * first, because it stores the language that prepare writes into the SQL text through
 * replaceLanguage before building the statement; executeQuerys then binds the arguments and stores
 * the open ResultSet under its query name.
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

public class CENOPE_MET_RELA_LIST_TIPO_COMUN implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_LIST_TIPO_COMUN() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // toUpperCase means init needs a non-null language; this field is set nowhere else.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Returns any pooled connection before the caller's connection takes over for good.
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
    // Needs a prior successful execute, since vResultSet is null until then.
    if (strQueryName.equals("CENOPE_QRY_RELA_LIST_TIPO_COMUN"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the earlier statement also closes the ResultSet from the last run.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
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
      throw new GcqsQuerySystemException(-1,ex.toString());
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
    // closeConnections resets strError, so the statement message is kept and put first in the
    // combined error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    // Exactly one argument block is required, matching the one query built below.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);
	
	// With flag 0, a row must differ from the given code; with 1, every row passes; any other flag
	// matches neither branch, so the result is empty. For example, the arguments "X" and "0" list
	// every code except X.
	String str=""+
    "SELECT COD AS COD_COMUNICACION,   DES AS DES_CORT_COMUNICACION   "+
    "FROM CENBDT_TABLA   "+   
    "WHERE IDTAB ='O12'   "+
    "AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   "+
    "AND ((? = 0 AND COD != ? )   "+  
    "OR ? = 1)   "+ 
    "ORDER BY DES";
	  // The language code goes into a quoted SQL literal, so single quotes are doubled
	  str = replaceLanguage(str, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
    // The language is part of the SQL text, not a bind value, so each call builds a new statement.
    // If init never ran, the null language reaches StringBuffer.append and becomes the text null.
    psQuery = conndbcenope.prepareStatement(str, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psQuery.setMaxRows(0);
  }

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage(String aInput, String aOldPattern,String aNewPattern) {
  // An empty pattern must return early: indexOf("", startIdx) returns startIdx, so the loop would
  // never advance.
  if ( aOldPattern.equals("") ) {
    return aInput;
  }

  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;
  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    result.append( aInput.substring(startIdx, idxOld) );
    result.append( aNewPattern );

    // Scanning resumes after the match, so inserted text is never searched again. Replacing
    // "LAN_i18N" with "ES" in "a LAN_i18N b LAN_i18N" copies "a ", "ES", " b ", "ES", then the
    // empty tail.
    startIdx = idxOld + aOldPattern.length();
  }
  result.append( aInput.substring(startIdx) );
  return result.toString();
}

private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {
        // The pool is asked only when no connection is held and none was supplied.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_TIPO_COMUN");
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
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope",
          "CENOPE_MET_RELA_LIST_TIPO_COMUN", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even after a failed free, so the next open takes a new pooled connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block needs exactly two String values: the code to exclude, then the flag.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// Parameters 1 and 3 both take the flag from the second value, and parameter 2 takes the
		// code from the first, in the order the placeholders appear in the WHERE clause. The flag
		// passes through Double, so "1.0" counts as 1 and "0.5" truncates to 0; non-numeric text
		// is reported with code -2.
		psQuery.setLong(1,(new Double((String)vQueryArgument.get(1))).longValue());
      psQuery.setString(2,(String)vQueryArgument.get(0));
      psQuery.setLong(3,(new Double((String)vQueryArgument.get(1))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_TIPO_COMUN");
      vResultSetQuery.add(1,psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      // Rethrown unchanged so the argument-count error keeps code 1 rather than being rewrapped
      // with -2.
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }

}
