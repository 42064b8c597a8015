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
 * The "CENOPE_MET_GET_HCO_DT_NUM_VERSION" executable method class.
 * This class contains all the work to be done by the
 * "CENOPE_MET_GET_HCO_DT_NUM_VERSION" method, when it is a dynamic SQL method.
 */

public class CENOPE_MET_GET_HCO_DT_NUM_VERSION implements IExecutorMethod {
  /**
   * Error control.
   */
  private String strError = null;
  /**
   * Name of the method.
   */
  private String strMethodName = null;
  /**
   * Arguments.
   */
  private Vector vArguments = null;
  /**
   * Results.
   */
  private Vector vResultSet = null;
  /**
   * Indicates if connections have been set.
   */
  private boolean bSetConnection = false;
  /**
   * Language of user's session.
   */
  private String strLanguageUser = null;
  /**
   * The statements.
   */
  private PreparedStatement statement = null;
  /**
   * Pool instance to connect with.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Connection.
   */
  private Connection connection = null;

  /**
   * Method to set the information before the executor.
   * @param strMethod       The method's name.
   * @param vArgumentValues The method's arguments.
   * @param lUserId         The user's identification.
   * @param strUserName     The user's name.
   * @param lProfileId      The user's profile.
   * @param strLanguage     The user's language.
   * @param strCountry      The user's country.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // strLanguage must not be null. The upper-cased value is what replaceLanguage puts in place of
    // LAN_i18N.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Substitute the connection type of the executor.
   * @param conn The specific connection.
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored. Otherwise any pooled connection is returned first, and from
    // then on the caller owns the connection: openConnections and closeConnections leave it alone.
    if (conn != null) {
      closeConnections();
      connection = conn;
      bSetConnection = true;
    }
  }

  /**
   * Obtain the maximum number of records.
   * @return Vector   We return a vector with the record number.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);

                                // One entry for the one query. The value 0 matches the
                                // setMaxRows(0) in prepare.
                                vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Obtain the corresponding ResultSet for the query name.
   * @param strQueryName  Query name.
   * @return ResultSet    Obtain the result.
   * @throws NameNotFoundException When the name of the query is not found.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Valid only after a successful execute, since vResultSet is null before that. The result is a
    // one-entry Vector holding the pair [query name, ResultSet], so index 1 is the ResultSet.
    if (strQueryName.equals("CENOPE_QRY_GET_HCO_DT_NUM_VERSION")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  /**
   * Obtain a value by default for execute with the entire information.
   * @return boolean  <b>TRUE</b> if it has been executed ok, <b>FALSE</b> if not.
   * @throws GcqsQuerySystemException If not has been completely.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute the method.
   * @param nBrowseMode Type of ResultSet.
   * @return boolean    <b>TRUE</b> if it has been executed ok, <b>FALSE</b> if not.
   * @throws GcqsQuerySystemException If not has been completely.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Obtain a value by default for execute.
   * @param strMethod         Method's name.
   * @param vArgumentsParam   Vector of Vector with the query arguments.
   * @return boolean          <b>TRUE</b> if it has been executed ok, <b>FALSE</b> if not.
   * @throws GcqsQuerySystemException If not has been completely.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute the method's asdynamic SQL and get the results of one.
   * @param strMethod         Method's name.
   * @param vArgumentsParam   Vector of Vector with the query arguments.
   * @param nBrowseMode       Type of ResultSet.
   * @return boolean          <b>TRUE</b> if it has been executed ok, <b>FALSE</b> if not.
   * @throws GcqsQuerySystemException If not has been completely.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // This also releases a pooled connection, so prepare below has to fetch a new one. A
      // connection given through setConnection is kept.
      closeStatements();

      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Get the querys results.
   * @return Vector   Query's results.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Delete statements.
   * @throws SQLException If any error appears closing the statement.
   */
  public void closeStatements() throws SQLException {
    strError = new String();

    boolean bError = false;

    try {
      if (statement != null) {
        statement.close();
      }
    }
    catch (SQLException sqlex) {
      strError = (strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }

    // Cleared even when close fails, so the next call does not try to close the same statement
    // again.
    statement = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  /**
   * Prepare the statements. Fills the fields of the query.
   * @param nBrowseMode       Type of ResultSet.
   * @throws SQLException     If any error appears preparing statements.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // There must be exactly one argument block, because this method runs exactly one query.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(strError);
    }

    // When id_secuencial_elementos is null, the decode keeps the row's own nom_funcional and kks.
    // Otherwise it takes the values of the matching element in cenbde_v_elementos.
    String strQuery = "SELECT A.*, " +
                      "decode ( a.id_secuencial_elementos,null, a.nom_funcional , " +
                      "(select e.nom_funcional from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as nom_funcional_eval, " +
                      "decode(a.id_secuencial_elementos,null ,a.kks, (select e.item_f from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval " +
                      "FROM CENOPE_PTCC_DESC_TIP_ACCIONES A " +
                      "WHERE ID_PTCC_HCO_DESC_TIP = ?";

    strQuery = CENOPE_MET_GET_HCO_DT_NUM_VERSION.replaceLanguage(strQuery, "LAN_i18N", strLanguageUser);

    statement = connection.prepareStatement(strQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // In JDBC, zero means no row limit.
    statement.setMaxRows(0);
  }

  /**
   * Replace the language parameter by the user's language.
   * @param aInput      Query with the language parameters.
   * @param aOldPattern Government parameter of the language.
   * @param aNewPattern The user's language.
   * @return String     The query's language.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern must return early, because indexOf("") matches at startIdx without moving
    // past it and the loop would never end.
    if (aOldPattern.equals(""))
    {
      return aInput;
    }

    StringBuffer result   = new StringBuffer();
    int          startIdx = 0;
    int          idxOld   = 0;

    // Replaces every non-overlapping match, left to right and case-sensitively. For example,
    // replaceLanguage("x 'LAN_i18N' y", "LAN_i18N", "ES") gives "x 'ES' y". This query holds no
    // LAN_i18N token, so it comes back unchanged.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);

      startIdx = idxOld + aOldPattern.length();

    }

    result.append(aInput.substring(startIdx));

    return result.toString();
  }

  /**
   * Get the connection and captures the errors.
   * @return boolean    <b>TRUE</b> if has been all ok, <b>FALSE</b> if not.
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        // Reuses a connection already held instead of taking a second one from the pool.
        if (connection == null)
        {
          connection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_HCO_DT_NUM_VERSION");
        }
      }
      catch(Exception excp)
      {
        strError = (strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk      = false;
      }
    }

    return bOk;
  }

  /**
   * Delete connections and catch errors.
   * @return boolean  <b>TRUE</b> if all is ok, <b>FALSE</b> if not.
   */
  private boolean closeConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (connection != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_GET_HCO_DT_NUM_VERSION", connection);
        }
      }
      catch(Exception excp)
      {
        strError = (strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk      = false;
      }

      // Cleared even when freeing fails, so the next openConnections asks the pool for a new
      // connection.
      connection = null;
    }

    return bOk;
  }

  /**
   * Execute the all method's querys.
   * @return boolean  <b>TRUE</b> if it has been executed ok, <b>FALSE</b> if not.
   * @throws GcqsQuerySystemException If not has been completely.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector   vResultSetAux;
      Vector   vQueryArgument;
      Vector   vResultSetQuery;

      vResultSetAux = new Vector(1);

      vQueryArgument = (Vector) vArguments.get(0);

      // The block must hold the single value bound to ID_PTCC_HCO_DESC_TIP.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The argument is parsed as a double and then truncated, so "42", "42.0" and "42.9" all bind
      // 42. An unparsable string ends in the catch-all below with code -2.
      statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_GET_HCO_DT_NUM_VERSION");
      vResultSetQuery.add(1, statement.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
