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

/** 
 * QuerySystem method running the query CENOPE_QRY_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS.
 */
public class CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS implements IExecutorMethod {
  /*
   * Private attributes
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement statement = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  /*
   * Constructor
   */
  public CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS() {
  }

  /**
   * Init method to update context informations (user, ...)
   * @param strMethod Name of the method that will be executed
   * @param vArgumentValues Vector with all data-arrays that will be used for the method parameters and arrays
   * @param lUserId User id (numeric value) for the user executing the method
   * @param strUserName User name. His login
   * @param lProfileId Profile id (numeric value) for the profile the user is signed in the system for
   * @param strLanguage Code of the default language for the user
   * @param strCountry Code of the default country for the user
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // Upper-cased once here for the language substitution in prepare; a null language throws
    // NullPointerException.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Set the connection(s)
   * @param conn Conexion to set as first connection for queries running on the method
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored and the current one is kept.
    if (conn != null) {
      // Returns any connection this object took from the pool before adopting the caller's. Once
      // bSetConnection is true, openConnections and closeConnections leave the connection alone,
      // so the caller owns and closes it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Max number of records allowed to process. Each position is for each method's query (in case that methods has several queries)
   */
  public Vector getMaxNumberOfRecords() {
    // One entry per query of the method; this method runs a single query.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Get result set for one query
   * @param strQueryName name of the query to extract the resultset
   * @return The result set for the query whose name is strQueryName
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute, since vResultSet is null before that. Position 0
    // holds the pair [query name, ResultSet], and any other name fails with code 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Execute the defined methods
   * @return TRUE if the query was executed
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // Errors from prepare keep their own code; plain SQL errors are wrapped with code -1.
    boolean bOk = false;
    try {
      closeStatements();
      prepare(nBrowseMode);
      bOk = executeQuerys();
    }
    catch (GcqsQuerySystemException e) {
      throw e;
    }
    catch (SQLException e) {
      throw new GcqsQuerySystemException(-1L, e.toString());
    }
    return bOk;
  }

  /**
   * Execute a specific method of the Query System (different from the method through the "init" has been executed)
   * @param strMethod Name of the method to be executed
   * @param vArgumentsParam Vector with all data-arrays that will be used for the specific method parameters and arrays
   * @return TRUE if the query was executed
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    boolean bOk = false;
    try {
      // First close everything
      closeStatements();
      // Closing the old statement also closes the ResultSet from the previous run. If that close
      // fails, the new method name and arguments are not stored.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // Now run again
      prepare(nBrowseMode);
      bOk = executeQuerys();
    }
    catch (GcqsQuerySystemException e) {
      throw e;
    }
    catch (SQLException e) {
      throw new GcqsQuerySystemException(-1L, e.toString());
    }
    return bOk;
  }

  /**
   * Get ResultSets
   * @return Vector with all query result sets
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Statement and PreparedStatement closing method (this method closes every available statement)
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (statement != null)
        statement.close();
    }
    catch (SQLException e) {
      strError = strError
        + "Msg=" + e.getMessage()
        + ", Error code=" + e.getErrorCode()
        + ", State=" + e.getSQLState()
        + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so the next call does not close it again.
    statement = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError == true || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * PreparedStatement initialization
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block, for the single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    // A pool failure surfaces as SQLException with the pool message, which execute wraps with code
    // -1.
    if (!openConnections())
      throw new SQLException(strError);
    // Other permits on the element itself, its children, its parent and its siblings
    String sqlTemplate = "SELECT" +
                         "    ID_PERM_TRABAJO, COD_PERM_TRABAJO, ID_ESTADO" +
                         "   FROM" +
                         "    CENOPE_PTCC_PERM_TRABAJO" +
                         "   WHERE" +
                         "    ID_PERM_TRABAJO <> ?" +
                         "    AND" +
                         "    (" +
                         "    /* Buscamos PTs en el propio elemento */" +
                         "    (COD_ELEMENTO = ? )" +
                         "    OR" +
                         "    /* Buscamos en los hijos */" +
                         "    (COD_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS" +
                         "     FROM CENBDE_ELEMENTOS" +
                         "     WHERE" +
                         "    COD_FUNCIONAL_PADRE = (SELECT COD_FUNCIONAL" +
                         "      FROM CENBDE_ELEMENTOS" +
                         "      WHERE ID_SECUENCIAL_ELEMENTOS = ?" +
                         "      AND COD_TIPO_ELEMENTO NOT IN (? ))" +
                         "    AND COD_TIPO_ELEMENTO NOT IN (? )))" +
                         "    OR" +
                         "    /* Buscamos en el padre */" +
                         "    (COD_ELEMENTO = (SELECT ID_SECUENCIAL_ELEMENTOS" +
                         "     FROM CENBDE_ELEMENTOS" +
                         "     WHERE COD_FUNCIONAL = (SELECT COD_FUNCIONAL_PADRE" +
                         "      FROM CENBDE_ELEMENTOS" +
                         "      WHERE ID_SECUENCIAL_ELEMENTOS = ?" +
                         "      AND COD_TIPO_ELEMENTO NOT IN (? ))" +
                         "    AND COD_TIPO_ELEMENTO NOT IN (? )))" +
                         "    OR" +
                         "    /* Buscamos en los hermanos */" +
                         "    (COD_ELEMENTO IN ( SELECT ID_SECUENCIAL_ELEMENTOS" +
                         "     FROM CENBDE_ELEMENTOS" +
                         "     WHERE COD_FUNCIONAL_PADRE IN" +
                         "     (SELECT COD_FUNCIONAL" +
                         "      FROM CENBDE_ELEMENTOS" +
                         "      WHERE COD_FUNCIONAL = (SELECT COD_FUNCIONAL_PADRE" +
                         "       FROM CENBDE_ELEMENTOS" +
                         "       WHERE ID_SECUENCIAL_ELEMENTOS = ?" +
                         "       AND COD_TIPO_ELEMENTO NOT IN (? ))" +
                         "      AND COD_TIPO_ELEMENTO NOT IN (? ))))" +
                         "    )" +
                         "    AND" +
                         "    ID_ESTADO IN (? )";
    // Replaces every LAN_i18N in the template with the user's language code.
    sqlTemplate = replaceLanguage(sqlTemplate, "LAN_i18N", strLanguageUser);
    boolean bArrayExpected = false;
    Vector vQueryArgument = (Vector)vArguments.get(0);
    // Block layout: [0] the ID_PERM_TRABAJO excluded by <>, [1] the element id, [2] a String[] of
    // excluded COD_TIPO_ELEMENTO values, [3] a String[] of accepted ID_ESTADO values. If the
    // element's own type is in [2], the lookups by ID_SECUENCIAL_ELEMENTOS find no row. Then only
    // the same-element branch can match.
    if (vQueryArgument.size() != 4)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    try {
      // One entry per '?' of the template, in the same order: 12 in all, scalars as String and IN
      // lists as String[]. Reordering either side shifts every bind.
      Vector vValues = new Vector(12);
      // Set before each cast, so a ClassCastException reports code 11 (array expected) or 12
      // (scalar expected).
      bArrayExpected = false;
      vValues.add((String)vQueryArgument.get(0));
      bArrayExpected = false;
      vValues.add((String)vQueryArgument.get(1));
      bArrayExpected = false;
      vValues.add((String)vQueryArgument.get(1));
      bArrayExpected = true;
      // An empty array would expand to "IN ( )", which is not valid SQL, so it is rejected with
      // code 19.
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(2));
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(2));
      bArrayExpected = false;
      vValues.add((String)vQueryArgument.get(1));
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(2));
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(2));
      bArrayExpected = false;
      vValues.add((String)vQueryArgument.get(1));
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(2));
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(2));
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(3)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      vValues.add((String[])vQueryArgument.get(3));
      // Example: [2] with 2 codes and [3] with 3 states turn each of the six NOT IN (?) into (?,
      // ?) and the last IN (?) into (?, ?, ?). That gives 4 + 12 + 3 = 19 bind parameters.
      statement = conndbcenope.prepareStatement(expandArguments(sqlTemplate, vValues), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC, zero means no row limit.
      statement.setMaxRows(0);
      // JDBC parameters are 1-based. nIndex runs across all values, flattening arrays in the same
      // order expandArguments used.
      int nIndex = 1;
      for (int i = 0; i < vValues.size(); i++) {
        Object value = vValues.get(i);
        if (value instanceof String[]) {
          String[] aValues = (String[])value;
          for (int j = 0; j < aValues.length; j++)
            statement.setString(nIndex++, aValues[j]);
        }
        else
          statement.setString(nIndex++, (String)value);
      }
    }
    catch (ClassCastException e) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  } // prepare()

  /**
   * Expand every "?" of the template into as many placeholders as values the matching argument has
   */
  private static String expandArguments(String strTemplate, Vector vValues) {
    StringBuffer sql = new StringBuffer();
    int nArg = 0;
    for (int i = 0; i < strTemplate.length(); i++) {
      char c = strTemplate.charAt(i);
      // Every '?' character counts, including any inside SQL comments or literals, so the template
      // must hold no other '?'. A '?' beyond the last value is copied unchanged.
      if (c == '?' && nArg < vValues.size()) {
        Object value = vValues.get(nArg++);
        int nCount = (value instanceof String[]) ? ((String[])value).length : 1;
        for (int j = 0; j < nCount; j++) {
          if (j > 0)
            sql.append(", ");
          sql.append('?');
        }
      }
      else
        sql.append(c);
    }
    return sql.toString();
  }

  /**
   * Replace pattern "aOldPattern" with the pattern "aNewPattern" in the input string "aInput"
   * @param aInput			input string
   * @param aOldPattern			what you want to replace in "aInput"
   * @param aNewPattern			the pattern for the replacement
   * @return String					input string with all matches of aOldPattern replaced by aNewPattern
   */
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
    // An empty pattern would match at every index without advancing startIdx, so the input is
    // returned as is.
    if (aOldPattern.equals("")) return aInput;
    StringBuffer result= new StringBuffer();
    int startIdx= 0;
    int idxOld= 0;
    while ((idxOld= aInput.indexOf(aOldPattern, startIdx))>= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx= idxOld+ aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Connection initialization
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // Fetches from the pool only when no connection came through setConnection and none is held,
    // so repeated executes reuse the same one.
    if (!bSetConnection)
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    return bOk;
  }

   /**
   * Closing connections method (this method closes only the created connections)
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    // Only a pool connection is returned; one from setConnection stays open and in use.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS", conndbcenope);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even if freeConnection failed, so the next openConnections takes a fresh one.
      conndbcenope = null;
    }
    return bOk;
  }

   /**
   * Execute the query configured for the method
   * @return boolean True if OK (an exception is thrown otherwise)
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // vResultSet is replaced only after executeQuery succeeds, so a failure leaves the previous
      // results in place.
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException se) {
      throw new GcqsQuerySystemException(-1L, se.toString());
    }
    catch (Exception ex) {
      // Any other failure, such as a missing prepared statement, is reported with code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  } // executeQuerys()
} // CENOPE_MET_PTCC_COMPROBAR_ELEMENTO_PADRE_OTROS_PTS
