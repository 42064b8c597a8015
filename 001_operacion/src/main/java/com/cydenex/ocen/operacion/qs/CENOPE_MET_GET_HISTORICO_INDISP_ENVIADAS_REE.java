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
import java.util.Vector;

/**
 * The "CENOPE_MET_GET_HISTORICO_INDISP_ENVIADAS_REE" executable method class.
 * This class contains all the work to be done by the
 * "CENOPE_MET_GET_HISTORICO_INDISP_ENVIADAS_REE" method, when it is a dynamic SQL method.
 */

public class CENOPE_MET_GET_HISTORICO_INDISP_ENVIADAS_REE implements IExecutorMethod {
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
    // strLanguage must not be null. The upper-cased value replaces LAN_i18N in the query.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /**
   * Substitute the connection type of the executor.
   * @param conn The specific connection.
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored. Otherwise any pooled connection is returned first, and from
    // then on the caller owns the connection.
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
    // Valid only after a successful execute. Index 1 of the single [name, ResultSet] pair is the
    // ResultSet.
    if (strQueryName.equals("CENOPE_QRY_GET_HISTORICO_INDISP_ENVIADAS_REE")) {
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
      // This also releases a pooled connection, so prepare has to fetch a new one. A connection
      // given through setConnection is kept.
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

    // Cleared even when close fails, so the same statement is not closed again.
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
    // There must be exactly one argument block, one per query.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(strError);
    }

    // Each "? = 0 OR" clause pairs a flag with its filter, so a flag of 0 turns that filter off.
    // The nine placeholders are bound from eight arguments in executeQuerys.
    String strQuery = "SELECT A.ID_INGE_INDISP_HIST, " +
                      "   A.COD_INDISP, " +
                      "   A.FEC_HOR_INI_TS AS FEC_INI, " +
                      "   A.FEC_HOR_FIN_TS AS FEC_FIN, " +
                      "   A.FEC_HOR_ENVIO_TS AS FEC_ENVIO, " +
                      "   A.IND_OK_OPSIS AS RESPUESTA, " +
                      "   A.POT_DISPONIBLE, " +
                      "   A.NUM_VERSION, " +
                      "   CENBDT_TRASLATE_VIEWID('O11', 'DES_LARGA', A.ESTADO, 'LAN_i18N') AS ESTADO, " +
                      "   A.COMENTARIO, " +
                      "   A.POT_NOMINAL, " +
                      "   A.ID_INGE_INCIDENCIA, " +
                      "   (SELECT COD_INGE_DETALLE_USU FROM CENOPE_INGE_DETALLE " +
                      "WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA AND ROWNUM = 1) AS INGE, " +
                      "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) AS INSTALACION, " +
                      "   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP, 'LAN_i18N') AS MOTIVO_IND, " +
                      "   A.ORDEN " +
                      "   FROM CENOPE_INGE_INDISP_HIST A " +
                      "   WHERE (? = 0 OR (A.FEC_HOR_ENVIO_TS BETWEEN ? AND ? OR A.FEC_HOR_ENVIO_TS IS NULL) ) " +
                      "   AND (? = 0 OR A.COD_NODO_ASOCIADO in " +
                      "(SELECT B.ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST B WHERE B.ID_COMUN_MODULOS = " +
                      "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INGE') AND EXISTS " +
                      "(SELECT 1 FROM CENBDE_ELEMENTOS A WHERE A.ID_SECUENCIAL_ELEMENTOS = ? START WITH A.ID_SECUENCIAL_ELEMENTOS = " +
                      "B.ID_BDI_INST CONNECT BY PRIOR A.COD_FUNCIONAL_PADRE = A.COD_FUNCIONAL))) " +
                      "   AND (? = 0 OR UPPER(A.COD_INDISP) LIKE ? ) " +
                      "   AND (? = 0 OR A.FEC_HOR_ENVIO_TS IS NULL) " +
                      "   AND (? = 1 OR A.FEC_HOR_ENVIO_TS IS NOT NULL)";

    // Replaces both 'LAN_i18N' literals in the CENBDT_TRASLATE_VIEWID calls with the upper-cased
    // session language, so "es" becomes 'ES'.
    strQuery = CENOPE_MET_GET_HISTORICO_INDISP_ENVIADAS_REE.replaceLanguage(strQuery, "LAN_i18N", strLanguageUser);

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
    // An empty pattern must return early, because indexOf("") never moves past startIdx and the
    // loop would not end.
    if (aOldPattern.equals(""))
    {
      return aInput;
    }

    StringBuffer result   = new StringBuffer();
    int          startIdx = 0;
    int          idxOld   = 0;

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
        if (connection == null)
        {
          connection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_HISTORICO_INDISP_ENVIADAS_REE");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_GET_HISTORICO_INDISP_ENVIADAS_REE", connection);
        }
      }
      catch(Exception excp)
      {
        strError = (strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk      = false;
      }

      // Cleared even when freeing fails, so the pool is asked for a new connection next time.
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

      // The eight values are: date flag, start, end, installation flag, element id, code flag,
      // code pattern, and the pending/sent selector.
      if (vQueryArgument.size() != 8) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Numbers are parsed as doubles and then truncated, so "1.0" binds 1. An unparsable string
      // ends in the catch-all with code -2.
      statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      // Placeholders 2 and 3 bound the send timestamp inclusively, through BETWEEN. Rows that were
      // never sent also pass the date filter.
      statement.setTimestamp(2, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      statement.setTimestamp(3, new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
      statement.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());
      // This is the element id checked by the installation filter. It is bound whatever the
      // installation flag holds.
      statement.setLong(5, (new Double((String)vQueryArgument.get(4))).longValue());
      statement.setLong(6, (new Double((String)vQueryArgument.get(5))).longValue());
      // This value is compared with UPPER(COD_INDISP) by LIKE and bound as given. The caller
      // therefore supplies an upper-case pattern with its own % or _ wildcards.
      statement.setString(7, (String)vQueryArgument.get(6));
      // Argument 7 feeds both placeholders 8 and 9. A value of 1 keeps only rows with no send
      // timestamp, and 0 keeps only rows that have one. Any other value, such as 2, requires the
      // timestamp to be both null and not null, so no rows come back.
      statement.setLong(8, (new Double((String)vQueryArgument.get(7))).longValue());
      statement.setLong(9, (new Double((String)vQueryArgument.get(7))).longValue());

      vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_GET_HISTORICO_INDISP_ENVIADAS_REE");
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
