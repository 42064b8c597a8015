/*
 * Runs six parameterised queries for one supply-condition cycle record and hands their result sets
 * to the caller by query name. Each execute call first closes any earlier statements and frees the
 * pooled connection, then prepares all six statements and binds one numeric argument to each. The
 * results are kept in order as name and ResultSet pairs, which getResultSet reads by fixed
 * position. A connection given through setConnection is used as is and never taken from or
 * returned to the pool.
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

public class CENOPE_MET_PAFU_CICLOS_COND_SUMINISTRO implements IExecutorMethod {

  /**
   * Holds the messages of the last open or close failure; each connection helper resets it, and it
   * becomes the text of the SQLException thrown.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Once true, openConnections and closeConnections leave the connection alone, so a connection
   * from setConnection is never freed to the pool here.
   */
  private boolean bSetConnection = false;

  /**
   * Each statement index matches the argument block and result slot of the same number, from 0 to
   * 5.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  private PreparedStatement ps3 = null;
  private PreparedStatement ps4 = null;
  private PreparedStatement ps5 = null;

  private Pool refPool = Pool.getInstance();

  /**
   * Holds either a pooled connection or the one passed to setConnection.
   */
  private Connection conndbcenope = null;

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * used.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. closeConnections runs first, while bSetConnection may still be
   * false, so any pooled connection held now goes back to the pool before being replaced.
   */
  public void setConnection(Connection conn) {
    if( conn != null ) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Six zeros, one per query, matching the setMaxRows(0) calls in prepare, where zero means no row
   * limit in JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(6);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));
    vMaxNumberOfRecords.add(4, new Integer(0));
    vMaxNumberOfRecords.add(5, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Each name maps to a fixed slot in vResultSet, so a successful execute must come first; a name
   * not in the list raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if( strQueryName.equals("CENOPE_QRY_PAFU_CICLOS_CONSUMOS") ) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
    if( strQueryName.equals("CENOPE_QRY_PAFU_CICLOS_ENER_POT_HORA") ) return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    else
    if( strQueryName.equals("CENOPE_QRY_PAFU_CICLOS_ENERG_A_DESACOP") ) return (ResultSet)((Vector)vResultSet.get(2)).get(1);
    else
    if( strQueryName.equals("CENOPE_QRY_PAFU_CICLOS_VAR_TIEMPOS") ) return (ResultSet)((Vector)vResultSet.get(3)).get(1);
    else
    if( strQueryName.equals("CENOPE_QRY_PAFU_CICLOS_CARACT_NOMINALES") ) return (ResultSet)((Vector)vResultSet.get(4)).get(1);
    else
    if( strQueryName.equals("CENOPE_QRY_PAFU_CICLOS_GET_OBSERVACIONES") ) return (ResultSet)((Vector)vResultSet.get(5)).get(1);
    else
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return( execute(ResultSet.TYPE_FORWARD_ONLY) );
  }

  /**
   * Any SQLException from closing or preparing is wrapped with code -1; argument errors keep their
   * own codes.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the old statements also closes the result sets from the previous run, so earlier
      // results are no longer readable after this call.
      closeStatements();
      prepare(nBrowseMode);
      return( executeQuerys() );
    } catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return( execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
  }

  /**
   * Same steps as execute(int), but the method name and arguments are replaced only after the
   * earlier statements are closed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return( executeQuerys() );
    } catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Returns six pairs of query name at index 0 and ResultSet at index 1, in the order of ps0 to
   * ps5.
   */
  public Vector getResults() {
    return(vResultSet);
  }

  /**
   * Every statement is closed and set to null even if an earlier close failed, and all failure
   * messages are gathered into one exception.
   */
  public void closeStatements() throws SQLException {
    SQLException sqlex;
    strError = new String();
    boolean bError = false;
    try { if( ps0 != null ) ps0.close(); } catch( SQLException ex ) { sqlex = ex; strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
    ps0 = null;
    try { if( ps1 != null ) ps1.close(); } catch( SQLException ex ) { sqlex = ex; strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
    ps1 = null;
    try { if( ps2 != null ) ps2.close(); } catch( SQLException ex ) { sqlex = ex; strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
    ps2 = null;
    try { if( ps3 != null ) ps3.close(); } catch( SQLException ex ) { sqlex = ex; strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
    ps3 = null;
    try { if( ps4 != null ) ps4.close(); } catch( SQLException ex ) { sqlex = ex; strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
    ps4 = null;
    try { if( ps5 != null ) ps5.close(); } catch( SQLException ex ) { sqlex = ex; strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
    ps5 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk ) throw new SQLException(strError);
  }

  /**
   * The browse mode sets the result-set type of every statement, and all of them are read-only.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block is needed per query, so any count other than six fails with code 6 before
    // a connection is opened.
    if( vArguments.size() != 6 ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if( !openConnections() ) throw new SQLException(strError);
    // Lists consumption rows for each start type of the cycle, joined on the start type id and
    // sorted by type.
    ps0 = conndbcenope.prepareStatement("SELECT tipArr.TIPO,    tipArr.ID_PAFU_TIPO_ARRANQUE,    tipArr.DESC_TIPO_ARRANQUE,    consumo.OPTIMIST_LOCK,    consumo.CONS_ELECT,    consumo.CONS_GAS_MT,    consumo.CONS_GAS_PC,    consumo.ENERGIA_A1,    consumo.ENERGIA_A2,    consumo.TIEMPO_A1,    consumo.TIEMPO_A2    FROM CENOPE_PAFU_CICLOS_CONSUMOS consumo,    CENOPE_PAFU_CICLOS_TIPO_ARRANQ tipArr    WHERE tipArr.ID_PAFU_CICLOS = ?    AND tipArr.ID_PAFU_TIPO_ARRANQUE = consumo.ID_PAFU_TIPO_ARRANQUE   ORDER BY TIPO ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means the driver applies no row limit.
    ps0.setMaxRows(0);
    ps1 = conndbcenope.prepareStatement("SELECT tipArr.TIPO,    tipArr.ID_PAFU_TIPO_ARRANQUE,    tipArr.DESC_TIPO_ARRANQUE,    potEne.OPTIMIST_LOCK,    potEne.HORA,    potEne.POT_PC,    potEne.ENE_PC,    potEne.CONS_PC,    potEne.POT_MT,    potEne.ENE_MT,    potEne.CONS_MT    FROM CENOPE_PAFU_CICLOS_POT_ENE_HOR potEne,    CENOPE_PAFU_CICLOS_TIPO_ARRANQ tipArr    WHERE tipArr.ID_PAFU_CICLOS = ?    AND tipArr.ID_PAFU_TIPO_ARRANQUE = potEne.ID_PAFU_TIPO_ARRANQUE   ORDER BY TIPO, HORA ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
    ps2 = conndbcenope.prepareStatement("SELECT eDes.ID_PAFU_CICLOS,    eDes.OPTIMIST_LOCK,    eDes.HORA,    eDes.POT_PC,    eDes.ENE_PC,    eDes.CON_PC,    eDes.POT_MT,    eDes.ENE_MT,    eDes.CON_MT    FROM CENOPE_PAFU_CICLOS_ENER_DESAC eDes    WHERE eDes.ID_PAFU_CICLOS = ?   ORDER BY HORA ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);
    // The cycle id filters only the VC table. The time variables are joined to start types by
    // start type id alone.
    ps3 = conndbcenope.prepareStatement("SELECT tipArr.TIPO,    varT.OPTIMIST_LOCK,    vc.VC_A_SUBIR,    vc.VC_A_BAJAR,    varT.ID_PAFU_TIPO_ARRANQUE,    varT.T_PARADA_GRU_INI,    varT.T_PARADA_GRU_FIN,    varT.T_EJE_MP_INI,    varT.T_EJE_MP_FIN    FROM CENOPE_PAFU_CICLOS_VC vc,    CENOPE_PAFU_CICLOS_VAR_TIEMPOS varT,    CENOPE_PAFU_CICLOS_TIPO_ARRANQ tipArr    WHERE vc.ID_PAFU_CICLOS = ?    AND tipArr.ID_PAFU_CICLOS = vc.ID_PAFU_CICLOS    AND tipArr.ID_PAFU_TIPO_ARRANQUE = varT.ID_PAFU_TIPO_ARRANQUE   ORDER BY TIPO ASC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps3.setMaxRows(0);
    // The Oracle (+) marks an outer join, so the cycle row comes back even when it has no start
    // types, with the start type columns null.
    ps4 = conndbcenope.prepareStatement("SELECT tArr.ID_PAFU_TIPO_ARRANQUE,    tArr.TIPO,    tArr.DESC_TIPO_ARRANQUE,    pafu.ID_PAFU_CICLOS,    pafu.IND_DESACTUALIZADO,    pafu.OPTIMIST_LOCK,    pafu.NUM_REVISION,    pafu.FEC_HOR_APLICACION,    pafu.FEC_EDICION,    pafu.COD_USU_RESPONSABLE,    pafu.CAPAC_ABS_MC,    pafu.CAPAC_ABS_MT,    pafu.CAPAC_ABS_PC,    pafu.PROD_REAC_MC,    pafu.PROD_REAC_MT,    pafu.PROD_REAC_PC,    pafu.PRUEBA,    pafu.FEC_HOR_REALIZADA,    pafu.FEC_HOR_PUBLICADA,    pafu.FEC_HOR_APLICA    FROM CENOPE_PAFU_CICLOS pafu,    CENOPE_PAFU_CICLOS_TIPO_ARRANQ tArr    WHERE pafu.ID_PAFU_CICLOS = ?    AND pafu.ID_PAFU_CICLOS = tArr.ID_PAFU_CICLOS (+)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps4.setMaxRows(0);
    ps5 = conndbcenope.prepareStatement("SELECT    pafu.ID_PAFU_CICLOS,    pafu.OPTIMIST_LOCK,    pafu.VAR_POT_MAX_TEMP_AMB,    pafu.VAR_CARGA_EXP_VAP_PROC,    pafu.AUXILIARES,    pafu.OBSERVACIONES,    pafu.ESCAL_INF_MIN,    pafu.COMENT_ESCAL_INF_MIN,    pafu.VAR_POT_MAX,    pafu.APLICA_VAR_CARGA_EXP,    pafu.BANDA_POT_DESDE,    pafu.BANDA_POT_HASTA,    pafu.POTENCIA_AUXIL    FROM CENOPE_PAFU_CICLOS pafu    WHERE pafu.ID_PAFU_CICLOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps5.setMaxRows(0);
  }

  /**
   * A pool connection is requested only when none was supplied and none is held, so repeated calls
   * reuse the same connection. Failure returns false with the message in strError instead of
   * throwing.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try {
        if( conndbcenope == null ) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_CICLOS_COND_SUMINISTRO");
        }
      } catch( Exception excp ) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Returns the pooled connection under the same pool name and caller name used to request it.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection ) {
      try {
        if( conndbcenope != null ) { refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_CICLOS_COND_SUMINISTRO", conndbcenope); }
      } catch( Exception excp ) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections asks the pool for a new
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Each block must hold exactly one String value, or the call fails with code 1. Queries run in
   * order from 0 to 5, and a failure stops the run at that query.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(6);
      Vector vResultSetQuery;
      Vector vQueryArgument;
      vQueryArgument = (Vector)vArguments.get(0);
      if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // The value is parsed as a double and then cut to a long, so "42.9" binds 42 and "1e3" binds
      // 1000. A non-numeric string raises NumberFormatException, which ends up as code -2.
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CICLOS_CONSUMOS"); vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(1);
      if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CICLOS_ENER_POT_HORA"); vResultSetQuery.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(2);
      if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      ps2.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CICLOS_ENERG_A_DESACOP"); vResultSetQuery.add(1, ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(3);
      if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      ps3.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CICLOS_VAR_TIEMPOS"); vResultSetQuery.add(1, ps3.executeQuery());
      vResultSetAux.add(3, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(4);
      if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      ps4.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CICLOS_CARACT_NOMINALES"); vResultSetQuery.add(1, ps4.executeQuery());
      vResultSetAux.add(4, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(5);
      if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      ps5.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_CICLOS_GET_OBSERVACIONES"); vResultSetQuery.add(1, ps5.executeQuery());
      vResultSetAux.add(5, vResultSetQuery);
      // The field is replaced only after all six queries succeed, so a failed run leaves the
      // earlier vector in place.
      vResultSet = vResultSetAux;
      return( true );
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    } catch( GcqsQuerySystemException ex1 ) {
      throw ex1;
    } catch( Exception ex2 ) {
      throw new GcqsQuerySystemException(-2, ex2.toString());
    }
  }

}  //end of class CENOPE_MET_PAFU_CICLOS_COND_SUMINISTRO
