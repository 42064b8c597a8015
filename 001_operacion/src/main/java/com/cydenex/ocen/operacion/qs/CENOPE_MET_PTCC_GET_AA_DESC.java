/*
 * Runs two read-only lookups for one ID_PTCC_TIPO_DESC value on the dbcenope pool and exposes
 * their open result sets by query name through IExecutorMethod. Each execute closes the prior
 * statements and pooled connection. prepare then takes a connection and builds both statements,
 * and executeQuerys binds one numeric argument to each and runs them in order. The first query
 * reads CENOPE_PTCC_AA_TIPO_DESC rows and the second the CENOPE_PTCC_TIPOS_DESC rows with a
 * DES_ESTADO column. A connection given to setConnection replaces the pool and is never released
 * here.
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

public class CENOPE_MET_PTCC_GET_AA_DESC implements IExecutorMethod {

  private String strError                       = null;
  private String strMethodName                  = null;
  private Vector vArguments                     = null;
  private Vector vResultSet                     = null;
  /**
   * Once true, the supplied connection is neither fetched from nor freed to the pool by
   * openConnections and closeConnections.
   */
  private boolean bSetConnection                = false;
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;

  private Pool refPool                          = Pool.getInstance();
  /**
   * Objeto Connection para el pool dbCENOPE
   */
  private Connection conndbcenope                            = null;

  public CENOPE_MET_PTCC_GET_AA_DESC() {

  }

  /**
   * Keeps only the method name and argument blocks; the user, profile, language and country values
   * are not used here.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Returns any pooled connection first so it is not lost when the field is replaced; null is
   * ignored.
   */
  public void setConnection(Connection conn){
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords;
    vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute; slot 0 is the first query and slot 1 the second, each
   * as a [name, ResultSet] pair. Unknown names raise code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_AA_DESC"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_TIPOS_DESCARGO"))
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Previous statements and connection are closed before preparing. SQLException becomes code -1,
   * and GcqsQuerySystemException is rethrown as is.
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
   * Each statement closes independently and is nulled either way. Any error, including from
   * releasing the connection, ends in one SQLException.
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
    // closeConnections resets strError, so the statement messages are saved and prepended.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    String sQueryText;
    // Two argument blocks are required, matching the two queries; otherwise code 6.
    if (vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // ************ Primera query: ********************************
    sQueryText = "SELECT A.*,   decode ( a.id_secuencial_elementos,null, a.nom_funcional , (select e.nom_funcional from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as nom_funcional_eval,   decode(a.id_secuencial_elementos,null ,a.kks, (select e.item_f from cenbde_v_elementos e where e.id_secuencial_elementos = a.id_secuencial_elementos)) as kks_eval   FROM CENOPE_PTCC_AA_TIPO_DESC A   WHERE   A.ID_PTCC_TIPO_DESC=?";
    // nom_funcional_eval and kks_eval come from the row itself when id_secuencial_elementos is
    // null. Otherwise they come from cenbde_v_elementos as nom_funcional and item_f.
    ps0 = conndbcenope.prepareStatement(sQueryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

    // DES_ESTADO is computed in the database by CENBDT_TRASLATE_VIEWID from ESTADO. Like the first
    // statement, this one is read-only with no row limit.
    sQueryText = "SELECT A.*,    CENBDT_TRASLATE_VIEWID('OA6', 'DES', A.ESTADO, 'LAN_i18N') AS DES_ESTADO    FROM CENOPE_PTCC_TIPOS_DESC A    WHERE A.ID_PTCC_TIPO_DESC = ?";
    ps1 = conndbcenope.prepareStatement(sQueryText, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);

  }

  /**
   * Abre la conexión al pool dbcenope
   * @return true si se abren correctamente las conexiones
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    // With no supplied connection, one is taken from the pool only if none is held; errors go to
    // strError and a false result.
    if (!bSetConnection) {
      // *************** Conexion a dbcenope ***************
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_AA_DESC");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_AA_DESC", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when the release fails, so a later open asks the pool again.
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
      // Filled locally and assigned to vResultSet only once both queries have run.
      vResultSetAux = new Vector(2);

      // **************************** QUERY 0 ***********************************
      vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Each block must be a one-element vector holding a numeric String, parsed as a double and
      // truncated: "7" and "7.5" both bind 7. Bad values end in the code -2 handler.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_AA_DESC");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // **************************** QUERY 1 ***********************************
      vQueryArgument = (Vector)vArguments.get(1);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      ps1.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_TIPOS_DESCARGO");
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
