/*
 * Runs a single read-only SQL query over the CENOPE_DEGE descargo, detalle and tramo tables and
 * returns its ResultSet through the IExecutorMethod interface. A caller supplies the arguments
 * through init or the execute overloads and then calls execute, which closes the earlier
 * statement, checks the argument blocks, gets a connection, and prepares and runs the statement.
 * The result is then read with getResultSet or getResults. The connection comes from the shared
 * Pool under dbcenope unless setConnection supplied one, and a supplied connection is never freed
 * by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CENOPE_MET_DEGE_FILTER_CODE_TRAMOS_TMP implements isf.domain.gcqs.IExecutorMethod {

  /**
   * Error string
   */
  private String strError                              = null;

  /**
   * Method name
   */
  private String strMethodName                         = null;

  /**
   * Arguments received
   */
  private java.util.Vector vArguments                  = null;

  /**
   * Array of ResultSet
   */
  private java.util.Vector vResultSet                  = null;

  /**
   * Indicates if the connection has been set
   */
  private boolean bSetConnection                       = false;

  /**
   * CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP
   */
  private PreparedStatement ps0                        = null;

  /**
   * Connection pool
   */
  private Pool refPool                                 = Pool.getInstance();

  /**
   * Database connections
   */
  private Connection conndbcenope                      = null;
  /**
   * Initialization
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Only the method name and the arguments are kept; the user, profile, language and country
    // values play no part in this query.
    strMethodName = strMethod;

    // Expected to hold exactly one block, a Vector of two String values; prepare and executeQuerys
    // check this.
    vArguments = vArgumentValues;
  }


  /**
   * Set the database connection
   */
  public void setConnection(java.sql.Connection conn){
    if (conn != null) {
       // This runs while bSetConnection is still false, so a connection already taken from the
       // pool is returned before the caller's connection replaces it.
       closeConnections();

       conndbcenope = conn;
       // From here on, openConnections and closeConnections skip the pool, so conn stays owned by
       // the caller.
       bSetConnection = true;
    } //endif
  }

  /**
   * Get maximum number of records (first is CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP: 0)
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    // There is one entry per query, in query order. The 0 matches setMaxRows(0) in prepare, which
    // in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }


  /**
   * Get ResultSet
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // This needs a successful execute first, since vResultSet is only filled there. Each entry is
    // a [name, ResultSet] pair, so index 1 of entry 0 is the ResultSet.
    if ( strQueryName.equals("CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP") ) {
      return (ResultSet)((java.util.Vector)(vResultSet.get(0))).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }


  /**
   * Execute querys with the arguments given at init
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * Execute querys with the arguments given at init
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing ps0 also closes the ResultSet from the previous run and releases a pooled
      // connection; prepare then gets a connection again.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  /**
   * Execute querys with the given arguments
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   * Execute querys with the given arguments
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  /**
   * Get result of queries execution
   */
  public java.util.Vector getResults(){
    return vResultSet;
  }


  /**
   * CLosing statements
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    // CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP
    try {
      if (ps0 != null) {
         ps0.close();
      } //endif
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    // The field is cleared even if close threw, so the next call does not close it again.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, which is why the statement errors were copied first and
    // are put in front of the connection errors here.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk) {
      return;
    } else {
      throw new SQLException(strError);
    }//endif
  }


  /**
   * Prepare querys to execute
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {

    // There is one argument block per query, and this class has one query. Any other count fails
    // with code 6 before a connection is opened.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    } //endif

    // On failure, strError holds the pool's message and becomes the SQLException text, which
    // execute wraps with code -1.
    if ( !openConnections()) {
      throw new SQLException(strError);
    } //endif

    // CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP
    String sQueryToken0 =     "SELECT A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO,    B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE,    B.IND_AGRUPACION AS IND_AGRUPACION,    TRAMOS.FEC_HOR_INI_TS AS FEC_HOR_INI,    TRAMOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN,    A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,    B.COD_NODO_ASOCIADO AS COD_GRUPO,    TRUNC (TRAMOS.POT_NOMINAL, 2) AS POT_NOMINAL,    TRUNC (TRAMOS.POT_DISPONIBLE, 2) AS POT_DISPONIBLE,    TRUNC ( (TRAMOS.POT_NOMINAL - B.POT_DISPONIBLE), 2)    AS POT_INDISPONIBLE,    TRUNC (TRAMOS.ENE_INDISPONIBLE, 2) AS ENE_INDISPONIBLE,    ? ,    TRAMOS.ID_TERNA,    TRAMOS.TIPO_IND_GIS AS TIPO_INDISP,    TRAMOS.STATUS_IND_GIS AS STATUS_INDISP,    B.COD_STATUS_INDISP AS STATUS_AGILE,    A.ONS AS IND_ONS,    INDISP.COD_ONS,    INDISP.COD_EST_ONS,    INDISP.FEC_HOR_INI_COM,    INDISP.FEC_HOR_FIN_COM    FROM CENOPE_DEGE_DESCARGOS A,    CENOPE_DEGE_DETALLE B,    CENOPE_DEGE_TRAMOS TRAMOS,    (SELECT IND.ID_ENTIDAD,    IND.COD_ONS,    IND.COD_ESTADO_ONS AS COD_EST_ONS,    IND.CREATE_DATE_TS,    IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,    IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM,    IND.EXP ,    TRAMO.FEC_HOR_INI_TS    FROM CENOPE_INDISP_COMERCIALES IND, CENOPE_DEGE_TRAMOS TRAMO ,    (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO, IND.FEC_HOR_INI_TS    FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST,    (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD, ID_TRAMO    FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST    WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')    AND EST.CODIGO = IND.COD_ESTADO_ONS    GROUP BY ID_ENTIDAD, ID_TRAMO) AUX2    WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')    AND EST.CODIGO = IND.COD_ESTADO_ONS    AND EST.ORDEN = AUX2.ORDEN    AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD    GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO , FEC_HOR_INI_TS    ) AUX    WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')   AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD   AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS   AND IND.CREATE_DATE_TS = AUX.FECHA   AND IND.ID_TRAMO = TRAMO.ID_DEGE_TRAMOS)INDISP    WHERE B.ID_DEGE_DESCARGO IN    (SELECT ID_DEGE_DESCARGO    FROM CENOPE_DEGE_DETALLE    WHERE COD_DEGE_DESCARGOS_USU LIKE ? )    AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO    AND TRAMOS.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO    AND TRAMOS.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE    AND TRAMOS.FEC_HOR_INI_TS = INDISP.FEC_HOR_INI_TS(+)   AND TRAMOS.ID_DEGE_DESCARGO = INDISP.ID_ENTIDAD(+)    AND (SELECT COUNT (DISTINCT FEC_HOR_INI_TS)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) > 1";
    // The first placeholder is only selected back as a column; the second is a LIKE pattern on
    // COD_DEGE_DESCARGOS_USU. INDISP is outer-joined with Oracle (+) on start time and descargo
    // id, so tramos with no match still appear with null INDISP columns. Only descargos with more
    // than one distinct tramo FEC_HOR_INI_TS are kept. TRUNC(x, 2) cuts rather than rounds, so
    // 12.349 becomes 12.34.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  /**
   * Open connections with the databases
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // The pool is asked only when no connection was supplied and none is already held.
    if ( !bSetConnection ) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_FILTER_CODE_TRAMOS_TMP");
        } //endif
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }


  /**
   * Close connection with the databases
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if ( !bSetConnection ) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_FILTER_CODE_TRAMOS_TMP", conndbcenope);
        }//endif
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // The reference is dropped even when freeing failed, so the next openConnections asks the
      // pool again.
      conndbcenope = null;
    } //endif

    return bOk;
  }


  /**
   * Execute de querys
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);

      // CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
      // The single block must carry exactly two values, in placeholder order; any other count
      // fails with code 1.
      if (vQueryArgument.size() != 2) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      } //endif

      //Setting parameters
      ps0.setString(1, (String)vQueryArgument.get(0));
      // Index 0 fills the selected placeholder and index 1 the LIKE pattern; for example, "ABC%"
      // matches every user code that starts with ABC. A value that is not a String fails the cast
      // and ends as code -2.
      ps0.setString(2, (String)vQueryArgument.get(1));

      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_FILTER_CODE_TRAMOS_TMP");
      // The ResultSet stays open and tied to ps0 until the next closeStatements.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // vResultSet is assigned only after the query succeeds, so a failed run leaves it unchanged.
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
