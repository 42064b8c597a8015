package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Runs one query for the descriptions in table O54 with a given code, in a given language or with
 * no language. It expects one argument block of two strings.
 */
public class CENOPE_MET_GEST_EST_IND_INST_GET_DES implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  private String strLanguageUser = null;
  private java.sql.PreparedStatement statement = null;

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;
  
  // Query CENOPE_QRY_GEST_EST_IND_INST_GET_DES

  // Init definition 
  public void init(
    String strMethod, 
    Vector vArgumentValues,
    long lUserId,
    String strUserName,
    long lProfileId,
    String strLanguage,
    String strCountry) {
    strMethodName = strMethod;
    // init needs a non-null language, because toUpperCase throws on null.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  // Setconnection definition 
  public void setConnection(java.sql.Connection conn) {
    // Any pooled connection is released before the caller's is adopted; from then on the caller
    // owns it.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  // GetMaxNumberOfRecords definition 
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
    return vMaxNumberOfRecords;
  }

  // GetResultset definition 
  public java.sql.ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException {
    // Before a successful execute, vResultSet is null and this call throws.
    if (strQueryName.equals("CENOPE_QRY_GEST_EST_IND_INST_GET_DES"))
      return (java.sql.ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1); 
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  // Execute definition 
  public boolean execute()
  throws GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
  throws GcqsQuerySystemException {

    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
   
  // Execute definition 
  public boolean execute(String strMethod, Vector vArgumentsParam)
  throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam,  int nBrowseMode)
  throws GcqsQuerySystemException {

    try {
      // Closes the previous statement and returns a pooled connection before preparing again.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  // GetResults definition
  public Vector getResults() {
    return vResultSet;
  }

  // CloseStatements definition 
  public void closeStatements()
  throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    
      try {
        if (statement != null)
          statement.close();
      } catch (java.sql.SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode)
  throws java.sql.SQLException, GcqsQuerySystemException {
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new java.sql.SQLException(strError);
    
    // Rows with a null COD_IDIOMA match any language, so one code can return both a
    // language-specific and a neutral description.
    String sQuery = 
    "SELECT DES " +
    		"FROM CENBDT_TABLA_DESCRIPTOR TD, CENBDT_TABLA TB " +
    		"  WHERE TD.IDTAB = 'O54' " +
    		"  AND TD.IDTAB = TB.IDTAB " +
    		"  AND COD = ? " +
    		"  AND (UPPER(COD_IDIOMA) = UPPER(? ) OR COD_IDIOMA IS NULL)";
    
    // The query text holds no LAN_i18N marker, so it comes back unchanged. The language reaches
    // the query as the second bound parameter.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    
    statement = conndbcenope.prepareStatement(sQuery, 
    	nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);
    
  }
  
  /**
   * Replaces all occurrences of the given <code>aOldPattern</code> in the input
   * <code>aInput</code> by the given <code>aNewPattern</code>. If 
   * <code>aOldPattern</code> is not found anywhere in <code>aInput</code> then
   * <code>aInput</code> will be returned.
   * <p>
   * Examples:
   * <ol>
   * <li>
   * {@code replaceLanguage("This is a a a test.", "a ", "")} => result=>{@code "This is test."}
   * </li>
   * <li>
   * {@code replaceLanguage("This is a a a test.", "XXX", "x")} => result=>{@code "This is a a a test."}
   * </li>
   * </ol>
   * 
   * @param aInput
   *          the String wherein the replacement take place
   * @param aOldPattern
   *          the String to replace
   * @param aNewPattern
   *          the value to replace the occurrences of <code>aOldPattern</code>
   *          with
   * @return the input with the replacements applied
   */
  public static String replaceLanguage(String aInput, String aOldPattern,
      String aNewPattern) {
    // An empty pattern would match at every index without advancing startIdx, so the loop below
    // would never end.
    if (aOldPattern.equals(""))
      return aInput;

    final StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput;
    // these chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are taken left to right without overlap, and inserted text is never rescanned. For
    // example, with input "x?y?", pattern "?" and new "ES", matches are found at 1 and 3. startIdx
    // becomes 2 and then 4, and the result is "xESyES".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      // add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);

      // reset the startIdx to just after the current match, to see 
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }  

  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();
    if (bSetConnection == false) {
      // conndbcenope creation 
      try {
        if (conndbcenope == null) 
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GEST_EST_IND_INST_GET_DES");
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
    if (bSetConnection == false) {
      // conndbcenope freeing
      try {
        if (conndbcenope != null) 
          refPool.freeConnection("dbcenope", "CENOPE_MET_GEST_EST_IND_INST_GET_DES", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next open asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
  throws GcqsQuerySystemException {

    try {
      // Temporal definition
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.elementAt(0);
      // The first value is the code and the second is the language. The SQL compares the language
      // without regard to case.
      if (vQueryArgument.size() == 2) {
      
        // Parameters set
        statement.setString(1, (String)vQueryArgument.elementAt(0));
        statement.setString(2, (String)vQueryArgument.elementAt(1));

        Vector vResultSetQuery = new Vector(2);

        // ResultSet access
        vResultSetQuery.add(0, "CENOPE_QRY_GEST_EST_IND_INST_GET_DES");
        // The result set stays open for the caller until closeStatements closes the statement.
        vResultSetQuery.add(1, statement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      }
      else
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Replaced only on success; a failed run keeps the earlier results.
      vResultSet = vResultSetAux;
    } catch (java.sql.SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
