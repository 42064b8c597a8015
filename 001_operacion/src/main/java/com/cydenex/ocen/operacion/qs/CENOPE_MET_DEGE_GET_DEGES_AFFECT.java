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
 * Executor for the single query CENOPE_QRY_DEGE_GET_DEGES_AFFECT. It expects one argument block
 * holding one value, the reference descargo id. The language and user arguments passed to init are
 * not used.
 */
public class CENOPE_MET_DEGE_GET_DEGES_AFFECT implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null ;

  /**
   * Set initialization data.
   * @param strMethod String: Name of method to execute.
   * @param vArgumentValues Vector: Vector with values for method blocks (Vector). Each block with
   *    array of values for query arguments. (values in String type)
   * @param lUserId long: user identification.
   * @param strUserName String: user name
   * @param lProfileId long: profile code
   * @param strLanguage String: language code
   * @param strCountry String: country code
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Once a non-null connection is supplied, the caller owns it. Any pool connection still held is
   * returned first, and the pool is no longer used for borrowing or freeing. A null argument is
   * ignored.
   */
  public void setConnection(Connection conn){
    if( conn != null){
      closeConnections() ;
      conndbcenope = conn ;
      bSetConnection = true ;
    }
  }

  /**
   * Get number of Records to produce for each block.
   * @return Vector: vector with number of records for each block
   */
  public Vector getMaxNumberOfRecords() {
    // One entry, because there is one query block.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Get a result set for execute method. Before to execute the method, should know the names of
   * method querys.
   * @param strQueryName String: query name.
   * @throws NameNotFoundException
   * @return ResultSet: result set for query name.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Only valid after a successful execute; before that, vResultSet is null.
    if (strQueryName.equals("CENOPE_QRY_DEGE_GET_DEGES_AFFECT")) {
      return (ResultSet) ( ( (Vector) vResultSet.get(0)).get(1));
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  /**
   * Execute method.
   * @throws GcqsQuerySystemException
   * @return boolean: always 'true'
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute method.
   * @param nBrowseMode int: client-server movement mode
   * @throws GcqsQuerySystemException
   * @return boolean: always 'true'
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
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
    }
  }

  /**
   * Execute method.
   * @param strMethod String: Name of method to execute.
   * @param vArgumentsParam Vector: Vector for block values (Vector). Each block with
   *  array of values for query arguments. (values in String type)
   * @throws GcqsQuerySystemException
   * @return boolean: always 'true'
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
      GcqsQuerySystemException {
    try {
      // Closes the previous statement and returns any pool connection; prepare then borrows again.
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
      throw new GcqsQuerySystemException( -1, ex.toString());
    }
  }

  /**
   * Recover result sets produced when done execute method.
   * @return Vector: result sets (format [query][1]).
   */
 public Vector getResults() {
    return vResultSet;
  }

  /**
   * Close all active statements and free any related resources.
   * When you are done to use the methods of the classes, you should remember to call this method.
   * @throws SQLException
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if(ps0 != null){
        ps0.close();
      }
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // The statement is dropped even when close fails.
    ps0 = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (bError == false) && (bConnOk == true)) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one block is required, matching the one query.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6,
                                         "Arguments blocks and number queries do not match");
    }
    if (openConnections() == false) {
      throw new SQLException(strError);
    }
//QUERY 0
    ps0 = conndbcenope.
          prepareStatement("" +
                           "select   " +
                            "descargos.ID_DEGE_DESCARGO,   " +
                            "detalle.COD_DEGE_DESCARGOS_USU   " +
                            "from   " +
                            "cenope_dege_descargos descargos,   " +
                            "cenope_dege_detalle detalle,   " +
                            "cenope_dege_tramos tramos,   " +
                            "(select    " +
                            "det.COD_NODO_ASOCIADO,    " +
                            "tra.FEC_HOR_INI_TS,    " +
                            "tra.FEC_HOR_FIN_TS,    " +
                            "tra.POT_DISPONIBLE    " +
                            "from    " +
                            "cenope_dege_detalle det,    " +
                            "cenope_dege_tramos tra    " +
                            "where    " +
                            "det.ID_DEGE_DESCARGO = ?    " +
                            "and det.ID_DEGE_DETALLE = tra.ID_DEGE_DETALLE) tramos_dege   " +
                            "where   " +
                            "descargos.ID_DEGE_DESCARGO <> ?   " + // El descargo principal no debe incluirse en su propia afectacion
                            "and descargos.ID_DEGE_DESCARGO = detalle.ID_DEGE_DESCARGO   " +
                            "and descargos.ID_DEGE_DESCARGO = tramos.ID_DEGE_DESCARGO   " +
                            "and detalle.COD_NODO_ASOCIADO = tramos_dege.cod_nodo_asociado   " +
                            "and tramos.FEC_HOR_INI_TS < tramos_dege.FEC_HOR_FIN_TS   " +
                            "and tramos.FEC_HOR_FIN_TS > tramos_dege.FEC_HOR_INI_TS   " +
                            "and tramos.POT_DISPONIBLE <= tramos_dege.POT_DISPONIBLE   " +
                            "and descargos.ID_DEGE_ESTADO not in (select to_number(valor) from cenbdt_global_cte   " +
                                  "where global_cte in ('OPE_dege_state_INCIDENCIA','OPE_DEGE_STATE_ANNULLED','OPE_dege_state_TERMINADO'))" // Estados que se excluyen en la regla de afectacion
                           , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // 0 means no row limit in JDBC.
    ps0.setMaxRows(0);
  }

  /**
   * Borrows from the pool only when no caller connection was set and none is already held.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if( bSetConnection == false){
      try {
        if( conndbcenope == null ){
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_DEGES_AFFECT");
        }
      } catch(Exception excp){
        strError += "Msg=" + excp.getMessage()+"\r\n";
        bOk = false ;
      }
    }
    return bOk ;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    // This reset discards any message collected earlier in the same call chain.
    strError = new String();
    if( bSetConnection == false ){
      try {
        if( conndbcenope != null ){
           refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_DEGES_AFFECT", conndbcenope);
        }
      } catch(Exception excp){
        strError += "Msg=" + excp.getMessage()+"\r\n";
        bOk = false ;
      }
      // The reference is cleared even if freeing fails.
      conndbcenope = null ;
    }
    return bOk ;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1,
                                           "Invalid number of arguments");
      }
      // Both placeholders receive the same id. The first selects the reference descargo's slots
      // and nodes. The second removes that descargo from its own result. A match needs the same
      // associated node, available power no higher than the reference slot, and strictly
      // overlapping time ranges (start < other end and end > other start). Ranges that only touch,
      // such as 10:00–12:00 against 12:00–14:00, do not match. The value is parsed as a double and
      // truncated.
      ps0.setLong(1, (new Double( (String) vQueryArgument.get(0))).longValue());
      ps0.setLong(2, (new Double( (String) vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_DEGES_AFFECT");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Results are replaced only after the query runs, in the format [[query name, ResultSet]].
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString());
    }
  }

}
