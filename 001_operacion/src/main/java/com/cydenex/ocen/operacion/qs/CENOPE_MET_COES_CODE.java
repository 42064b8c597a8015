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

/**
 * Executor for the query CENOPE_QRY_COES_CODE on the dbcenope connection.
 *
 */
public class CENOPE_MET_COES_CODE implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections never touch conndbcenope; whoever supplied it
   * must release it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  /**
   * Closing this statement also closes its ResultSet, so results must be read before
   * closeStatements.
   */
  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null; /** Connection Dbcenope */

    /**
     * Initiate the execution. This method must be executed first after instancing a class.
     
     * @param strMethod the method name.
     * @param vArgumentValues the arguments identifiers and values in pair.
     * @param lUserId the user identifier code.
     * @param strUserName the nombre of the user.
     * @param lProfileId the user profile code.
     * @param strLanguage the user language.
     * @param strCountry the user country.
     */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // A null language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

    /**
     * Set a connection object to be used. If this method is caleld then the connection object is not released by the
     * instance method, it must be relased by the object called this method.
     * @param conn the connection to set.
     */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // Returns any pooled connection held so far before switching. A null argument is ignored.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

    /**
     * Return the maximun number of records to get in the resultset block. The order of records is the query order.
     * This method must be called when execute method is sucessful.
     * This method currently not return a proper records number.
     * @return Vector of Integers with the maximum number of records that this executor can get in a resultset, if it is
     * a query.
     */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query; always 0.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

    /**
     * Return the resultset associatted to the query name specified on result block argument block file.
     * This method must be called when execute method is sucessful.
     * @param strQueryName the query name, who was specified on result block argument file.
     * @return ResultSet associated with a query name, if method name exists, otherwise an exception is thrown.
     * @throws NameNotFoundException if query name does not exist on result block argument file.
     */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // The name must match exactly, including case. Before a successful execute vResultSet is null
    // and this throws NullPointerException. Index 1 of the only block is the ResultSet.
    if (strQueryName.equals("CENOPE_QRY_COES_CODE"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else /* Exception */
      throw new NameNotFoundException(13L, strQueryName);
  }

    /**
     * Execute the method with the previous defined initialize parameters.
     * The browse mode is ResultSet.TYPE_FORWARD_ONLY.
     * @see CENOPE_MET_COES_CODE#execute(int)
     * @see java.sql.ResultSet
     * @return true if execution is successful.
     * @throws GcqsQuerySystemException if execution is not successful.
     */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


    /**
     * Execute the method with the previous defined initialize parameters.
     * @see java.sql.ResultSet
     * @param nBrowseMode the browser mode to use. The set is:
     * <ul>
     * <li/>ResultSet.TYPE_FORWARD_ONLY. It's the default option used when no browse mode is specified.
     * <li/>ResultSet.TYPE_SCROLL_INSENSITIVE
     * <li/>ResultSet.TYPE_SCROLL_SENSITIVE
     * </ul>
     * @return true if execution is successful.
     * @throws GcqsQuerySystemException if execution is not successful.
     */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      // Passed on unchanged; only SQLException is wrapped, with code -1.
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


    /**
     * Close the previous statements and execute the method again with the given method name and arguments.
     * The browse mode is ResultSet.TYPE_FORWARD_ONLY.
     * @see CENOPE_MET_COES_CODE#init(String, Vector, long, String, long, String, String)
     * @see CENOPE_MET_COES_CODE#closeStatements()
     * @see CENOPE_MET_COES_CODE#execute(String, Vector, int)
     * @param strMethod method name.
     * @param vArgumentsParam argument values ordered in pairs according to the defined ones.
     * @return true if execution is successful.
     * @throws GcqsQuerySystemException if execution is not successful.
     */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


    /**
     * Close the previous statements and execute the method again with the given method name and arguments.
     * @see CENOPE_MET_COES_CODE#init(String, Vector, long, String, long, String, String)
     * @see CENOPE_MET_COES_CODE#closeStatements()
     * @see java.sql.ResultSet
     * @param strMethod method name.
     * @param vArgumentsParam argument values ordered in pairs according to the defined ones.
     * @param nBrowseMode the browser mode to use. The set is:
     * <ul>
     * <li/>ResultSet.TYPE_FORWARD_ONLY. It's the default option used when no browse mode is specified.
     * <li/>ResultSet.TYPE_SCROLL_INSENSITIVE
     * <li/>ResultSet.TYPE_SCROLL_SENSITIVE
     * </ul>
     * @return true if execution is successful.
     * @throws GcqsQuerySystemException if execution is not successful.
     */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the statement and a pooled connection; prepare then obtains a fresh connection.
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
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

    /**
     * Return the results obtained from the execution.
     * @return the results obtained after successful execution.
     */
  public Vector getResults() {
    return vResultSet;
  }

    /**
     * Close all the statements allocated when execution. This method must be called after execute the method to release resources into data base.
     * @throws SQLException if any error ocurrs during the execution.
     */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so it is never closed twice.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block, for the single query.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    /************************/
    /* Query CENOPE_QRY_COES_CODE */
    /************************/
    String sQueryToken0 = "SELECT NVL(MAX(SUBSTR(COD_COND_ESPECIAL, LENGTH(COD_COND_ESPECIAL) -3, 4)), 0) AS SECUENCIAL " +
			  "  FROM CENOPE_COES_COND_ESP " +
			  "  WHERE SUBSTR(COD_COND_ESPECIAL, LENGTH(COD_COND_ESPECIAL) - 8, 4) = ? " +
			  "   AND SUBSTR(COD_COND_ESPECIAL, 4, LENGTH(COD_COND_ESPECIAL) " +
			  "   - (11 + LENGTH((select valor from cenbdt_global_cte where global_cte = 'OPE_coes_literal_fijo_cod')))) = ?";

    // Returns the highest final 4 characters of COD_COND_ESPECIAL, or 0 when no row matches. The
    // first filter compares the 4 characters starting 8 before the end. The second takes the text
    // from position 4 whose length is the code length minus 11 minus the length of the constant
    // value. For a 20-character code and a 3-character constant, the result is characters 17 to
    // 20, the first filter uses characters 12 to 15 and the second characters 4 to 9. The constant
    // subquery must return at most one row or the statement fails; with no row, the second filter
    // never matches. No LAN_i18N token appears, so the text stays unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // 0 means no row limit.
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // With an empty pattern indexOf would keep matching at startIdx without advancing, looping
    // forever.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Non-overlapping, left to right; inserted text is not rescanned. For example, "x LAN_i18N"
    // with "ES" gives "x ES".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


  private boolean openConnections() {

    // Asks the pool only when no connection was supplied and none is held. Failure is recorded in
    // strError and returned as false.
    boolean bOk = true;
    strError = new String();

    // Connection must not be sent
    if (!bSetConnection) {
      try {

        // Only if connection has not been sent
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COES_CODE");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }

    return bOk;
  }

  private boolean closeConnections() {

    // Does nothing for a supplied connection and returns true. Otherwise the reference is dropped
    // even when the release fails, so it is never freed twice.
    boolean bOk = true;
    strError = new String();

    // Connection must not be sent
    if (!bSetConnection) {
      try {

        // Only if connection has not been sent
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_COES_CODE", conndbcenope);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Must set to null the references
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
      
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      /* Query CENOPE_QRY_COES_CODE arguments */
      vQueryArgument = (Vector) vArguments.get(0);

      // Both values must be Strings, or a ClassCastException surfaces with code -2.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      // Parsed through Double, so "12.9" binds as 12. A non-numeric or null value ends as code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

      ps0.setString(2, (String) vQueryArgument.get(1));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COES_CODE");
      vResultSetQuery.add(1, ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Set only after the query ran, so a failed run keeps the earlier results.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      // Code -1 marks SQL errors and -2 any other failure, such as a bad cast or a missing
      // argument block.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
