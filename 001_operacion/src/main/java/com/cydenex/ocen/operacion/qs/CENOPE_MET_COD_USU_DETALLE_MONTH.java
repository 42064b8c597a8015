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
 * Executor for the query CENOPE_QRY_COD_USU_DETALLE_MONTH on the dbcenope connection.
 *
 */
public class CENOPE_MET_COD_USU_DETALLE_MONTH implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections never touch conndbcenope, so the caller that
   * supplied it must release it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  /**
   * Closing this statement also closes the ResultSet it produced, so results must be read before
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
      // Any pooled connection held so far is returned before switching. A null argument leaves the
      // pooled mode as it is.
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
    // One entry per query; always 0.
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
    // The name match is exact and case-sensitive. Before a successful execute vResultSet is null
    // and this throws NullPointerException. In the single block, index 0 holds the query name and
    // index 1 the ResultSet.
    if (strQueryName.equals("CENOPE_QRY_COD_USU_DETALLE_MONTH"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else /* Exception */
      throw new NameNotFoundException(13L, strQueryName);
  }

    /**
     * Execute the method with the previous defined initialize parameters.
     * The browse mode is ResultSet.TYPE_FORWARD_ONLY.
     * @see CENOPE_MET_COD_USU_DETALLE_MONTH#execute(int)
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
      // Rethrown unchanged so its own code survives; only SQLException is wrapped, with code -1.
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


    /**
     * Close the previous statements and execute the method again with the given method name and arguments.
     * The browse mode is ResultSet.TYPE_FORWARD_ONLY.
     * @see CENOPE_MET_COD_USU_DETALLE_MONTH#init(String, Vector, long, String, long, String, String)
     * @see CENOPE_MET_COD_USU_DETALLE_MONTH#closeStatements()
     * @see CENOPE_MET_COD_USU_DETALLE_MONTH#execute(String, Vector, int)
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
     * @see CENOPE_MET_COD_USU_DETALLE_MONTH#init(String, Vector, long, String, long, String, String)
     * @see CENOPE_MET_COD_USU_DETALLE_MONTH#closeStatements()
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
      // Frees the statement and, for a pooled connection, the connection too; prepare then fetches
      // a new one from the pool.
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

    // Cleared even when close failed, so a later call never closes it twice.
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

    // Exactly one argument block, one per query run here.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    /************************/
    /* Query CENOPE_QRY_COD_USU_DETALLE_MONTH */
    /************************/
    String sQueryToken0 = "SELECT MAX ( NUMERO ) " +
			  "\t   AS COD_USU" +
			  "\t   FROM    ( SELECT NVL ( MAX ( SUBSTR ( COD_DEGE_DESCARGOS_USU , LENGTH(COD_DEGE_DESCARGOS_USU)-8 , 4 ) ) , 0 ) AS NUMERO" +
			  "   FROM CENOPE_DEGE_DETALLE" +
			  "   WHERE SUBSTR ( COD_DEGE_DESCARGOS_USU , length ( COD_DEGE_DESCARGOS_USU ) -1 , 2 ) = ?" +
			  "   UNION" +
			  "   SELECT NVL ( MAX ( SUBSTR ( COD_INGE_DETALLE_USU , LENGTH(COD_INGE_DETALLE_USU)-8 , 4 ) ) , 0 ) AS NUMERO" +
			  "   FROM CENOPE_INGE_DETALLE" +
			  "   WHERE SUBSTR ( COD_INGE_DETALLE_USU , length ( COD_INGE_DETALLE_USU ) -1 , 2 ) = ? )";

    // Each branch takes the highest 4-character block ending 5 characters before the end, from
    // codes whose last two characters equal the bound value. For a 20-character code that is
    // characters 12 to 15, filtered on characters 19 to 20. NVL turns an empty branch into 0, and
    // the outer MAX keeps the larger branch. MAX compares the blocks as text. The query holds no
    // LAN_i18N token, so the replacement leaves it unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // 0 means no limit on returned rows.
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index without moving startIdx, so the loop would never
    // end.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap, and inserted text is not searched again.
    // For example, "a LAN_i18N b" with "ES" gives "a ES b".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


  private boolean openConnections() {

    // Reuses a connection already held and asks the pool only when none was supplied and none is
    // held. A pool failure is stored in strError and reported as false.
    boolean bOk = true;
    strError = new String();

    // Connection must not be sent
    if (!bSetConnection) {
      try {

        // Only if connection has not been sent
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COD_USU_DETALLE_MONTH");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }

    return bOk;
  }

  private boolean closeConnections() {

    // For a caller-supplied connection nothing is done and true is returned. Otherwise the
    // reference is cleared even if the release fails, so the pool never gets it back twice.
    boolean bOk = true;
    strError = new String();

    // Connection must not be sent
    if (!bSetConnection) {
      try {

        // Only if connection has not been sent
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_COD_USU_DETALLE_MONTH", conndbcenope);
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

      /* Query CENOPE_QRY_COD_USU_DETALLE_MONTH arguments */
      vQueryArgument = (Vector) vArguments.get(0);

      // Both values must be Strings. Any other type raises ClassCastException, reported with code
      // -2.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      // The first value filters the CENOPE_DEGE_DETALLE branch and the second the
      // CENOPE_INGE_DETALLE branch.
      ps0.setString(1, (String) vQueryArgument.get(0));

      ps0.setString(2, (String) vQueryArgument.get(1));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COD_USU_DETALLE_MONTH");
      vResultSetQuery.add(1, ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only after the query ran, so a failed run keeps the previous results.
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
      // Code -1 marks SQL errors and -2 everything else, such as a cast failure or a missing
      // argument block.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
