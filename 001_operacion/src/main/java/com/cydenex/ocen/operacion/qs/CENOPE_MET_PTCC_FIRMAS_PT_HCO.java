/*
 * Runs two read-only lookups for one ID_PERM_TRABAJO value on the dbcenope pool and hands the open
 * result sets to the caller through IExecutorMethod. One holds the CENOPE_PTCC_FIRMAS_HCO rows of
 * every matching version, with a resolved user name. The other holds the
 * CENOPE_PTCC_FIRMAS_VERSION rows themselves. Each execute first closes the previous statements
 * and pooled connection, then prepare takes a connection and builds both statements, and
 * executeQuerys binds one numeric argument per query and runs them. The caller reads the results
 * by query name through getResultSet while the statements stay open.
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

public class CENOPE_MET_PTCC_FIRMAS_PT_HCO implements IExecutorMethod {

  /**
   * Error text shared by openConnections, closeConnections and closeStatements. Each of them
   * resets it before collecting messages, and it becomes the message of the SQLException thrown on
   * failure.
   */
  private String strError                       = null;
  private String strMethodName                  = null;
  private Vector vArguments                     = null;
  private Vector vResultSet                     = null;
  /**
   * Set once setConnection supplies a connection. From then on, openConnections and
   * closeConnections leave conndbcenope alone, so it is neither taken from nor returned to the
   * pool.
   */
  private boolean bSetConnection                = false;
  private String strLanguageUser                = null;
  /**
   * Built in prepare and closed in closeStatements; closing them also closes the result sets held
   * in vResultSet, so results must be read before the next execute.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;

  private Pool refPool                          = Pool.getInstance();
  /**
   * Objeto Connection para el pool dbCENOPE
   */
  private Connection conndbcenope                            = null;

  public CENOPE_MET_PTCC_FIRMAS_PT_HCO() {

  }

  /**
   * Only stores the call data. strLanguage must not be null, since it is uppercased here.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Otherwise any pooled connection still held is returned first, so
   * overwriting the field does not lose it.
   */
  public void setConnection(Connection conn){
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry per query, in the same order as the result vector.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords;
    vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Each slot of vResultSet is a [name, ResultSet] pair, so this works only after a successful
   * execute. Any other name raises NameNotFoundException with code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_PT_HCO"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_PT_VERSION"))
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing the previous run comes first, so nothing is reused between calls. SQL errors from
   * closing, connecting or preparing are wrapped with code -1, and GcqsQuerySystemException passes
   * through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Replaces the method name and argument blocks given to init, and only after the old statements
   * are closed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  /**
   * Each statement is closed in its own try, so a failure on the first does not leave the second
   * open, and both fields are nulled either way. A single SQLException then reports every failure,
   * including the connection release.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    try {
      if (ps1 != null)
        ps1.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;
    // closeConnections clears strError, so the statement errors are kept aside and joined in front
    // of its messages.
    String strStatementError = strError;
    boolean bConnOk = closeConnections();
    strError = strStatementError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    String sQueryText;
    String sQueryToken;
    // Exactly two argument blocks are needed, one per query; any other count fails with code 6
    // before a connection is taken.
    if (vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // ************ Primera query: ********************************
    sQueryToken = "SELECT " +
    "   HCO.ID_FIRMAS_VERSION, " +
    "   HCO.ID_FIRMAS_CONFIG, " +
    "   HCO.ID_FIRMAS_USUARIO, " +
    "   USUARIO.USER_ID, " +
    "   DECODE(USUARIO.USER_ID, null, USUARIO.NOMBRE_EXTERNO, " +
    "   (SELECT NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = USUARIO.USER_ID)) AS NOMBRE, " +
    "   HCO.FEC_FIRMA_TS, " +
    "   HCO.OBSERVACIONES, " +
    "   HCO.OPTIMIST_LOCK   " +
    "FROM " +
    "   CENOPE_PTCC_FIRMAS_HCO HCO, " +
    "   CENOPE_PTCC_FIRMAS_VERSION VERSIONES, " +
    "   CENOPE_PTCC_FIRMAS_USUARIO USUARIO   " +
    "WHERE " +
    "   VERSIONES.ID_FIRMAS_VERSION = HCO.ID_FIRMAS_VERSION " +
    "   AND USUARIO.ID_FIRMAS_USUARIO(+) = HCO.ID_FIRMAS_USUARIO " +
    "   AND VERSIONES.ID_PERM_TRABAJO = ?   " +
    "ORDER BY " +
    "   VERSIONES.ID_FIRMAS_VERSION, HCO.ID_FIRMAS_CONFIG";
    // History rows of every version linked to the given ID_PERM_TRABAJO. The outer join keeps rows
    // that have no CENOPE_PTCC_FIRMAS_USUARIO match. NOMBRE is NOMBRE_EXTERNO when USER_ID is null
    // and the GCSS_USER name otherwise. Rows are sorted by version, then config.
    sQueryText = sQueryToken;
    sQueryText = this.replaceLanguage(sQueryText, "LAN_i18N", strLanguageUser);
    // The caller's browse mode sets the result set type, concurrency is read-only, and
    // setMaxRows(0) means no row limit under JDBC.
    ps0 = conndbcenope.prepareStatement(sQueryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

    // ************ Segunda query: ********************************
    sQueryToken = new String("SELECT " +
    "   VERSIONES.ID_FIRMAS_VERSION, " +
    "   VERSIONES.NUM_VERSION, " +
    "   VERSIONES.TABLET, " +
    "   (SELECT NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = VERSIONES.UPDATE_USER) AS USUARIO_VERSION, " +
    "   VERSIONES.UPDATE_DATE AS FECHA_VERSION " +
    "     " +
    "FROM " +
    "   CENOPE_PTCC_FIRMAS_VERSION VERSIONES   " +
    "WHERE " +
    "   VERSIONES.ID_PERM_TRABAJO = ?   " +
    "ORDER BY " +
    "   VERSIONES.ID_FIRMAS_VERSION");
    // Every version row for the same ID_PERM_TRABAJO, with the GCSS_USER name of UPDATE_USER,
    // ordered by version id like the history query.
    sQueryText = sQueryToken;
    sQueryText = this.replaceLanguage(sQueryText, "LAN_i18N", strLanguageUser);
    ps1 = conndbcenope.prepareStatement(sQueryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);

  }

  /**
   * Recorre una cadena de entrada (aInput) y reemplaza las apariciones de la cadena de
   * búsqueda por la cadena de reemplazo (aNewPattern)
   * @param aInput String : cadena de entrada
   * @param aOldPattern String : cadena de búsqueda
   * @param aNewPattern String : cadena de reemplazo
   * @return String : cadena resultado
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would be found at startIdx on every pass without moving forward, so the
    // input is returned untouched.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx y idxOld delimitan varias ocurrencias de la cadena buscada
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap. Example: "A LAN_i18N B" with replacement
    // ES finds the match at 2, appends "A " and "ES", and sets startIdx to 2 + 8 = 10. There is no
    // further match, so appending " B" gives "A ES B".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //copia hasta la ocurrencia de la cadena buscada
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      //desplaza startIdx a continuación de la ocurrencia localizada
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Abre la conexión al pool dbcenope
   * @return true si se abren correctamente las conexiones
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    // A supplied connection is used as is. Otherwise a pool connection is taken only if none is
    // held, and a failure is reported by the return value and strError.
    if (!bSetConnection) {
      // *************** Conexion a dbcenope ***************
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_PT_HCO");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Cierra la conexion al pool dbcenope
   * @return true si se cierran todas las conexiones correctamente
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      // ************* Conexion a dbcenope *****************
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_PT_HCO", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even if freeConnection fails, so the next open fetches a fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
 * Monta los resultSet  de la query.
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetQuery;
    Vector vQueryArgument;
    Vector vResultSetAux;

    try {
      // Results are gathered locally and published to vResultSet only after both queries have run.
      vResultSetAux        = new Vector(2);

      // **************************** QUERY 0 ***********************************
      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The argument must be a String; it is parsed as a double and truncated, so "42.9" binds 42.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_FIRMAS_PT_HCO");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // **************************** QUERY 1 ***********************************
      vQueryArgument = (Vector)vArguments.get(1);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      ps1.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_FIRMAS_PT_VERSION");
      vResultSetQuery.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
