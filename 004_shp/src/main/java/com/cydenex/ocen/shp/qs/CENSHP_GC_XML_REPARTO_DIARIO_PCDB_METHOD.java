/*
 * Runs a single parameterized report query on dbcenshp. For each discharge and client it returns
 * the client's energy, the total volume, a sequence number and a computed loss value, and wraps
 * the ResultSet in nested Vectors under its query name. Connection handling is chosen by
 * bSetConnection: a connection passed to setConnection belongs to the caller and is never freed
 * here, while otherwise one is borrowed from the Pool and returned on the next closeStatements.
 * Every execute follows the same order: closeStatements, then prepare, which checks the blocks,
 * opens the connection and prepares the statement, then executeQuerys, which binds the four
 * placeholders, runs the query and keeps the result in vResultSet for getResultSet and getResults.
 */
package com.cydenex.ocen.shp.qs;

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
*   <b> CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD </b><br>
*   Runs the CENSHP_GC_XML_REPARTO_DIARIO_PCDB_QUERY query.
*/
public class CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD implements IExecutorMethod {

  //Error buffer ( Error codes and messages )
  private String strError = null;

  //Method name to execute
  private String strMethodName = null;

  //Method parameters
  private Vector vArguments = null;

  //ResultSet list
  private Vector vResultSet = null;

  /**
   * Set to true by setConnection with a non-null connection and never reset, after which the
   * connection methods leave conndbcenshp to the caller.
   */
  private boolean bSetConnection = false;

  /** PreparedStatement for each query defined in method */
  private PreparedStatement ps = null;

  /** Connections Pools instance */
  private Pool refPool = Pool.getInstance();


  private Connection conndbcenshp = null;

  /** Default Empty Constructor */
  public CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD() {
  }

  /** Implemented method declared in IExecutorMethod interface. */
  public void init (String strMethodName, Vector vArguments, long lUserId, String strUserName, 
                           long lProfileId, String strLanguage, String strCountry) {

    this.strMethodName = strMethodName;
    this.vArguments = vArguments;

  }

  /** Use connection received from GCQS.*/
  public void setConnection (Connection conn) {

    if (conn != null) {
      // Frees a pooled connection before the caller's connection takes its place. Once
      // bSetConnection is true, closeConnections would skip the pool and leave that connection
      // borrowed.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }

  }


  /** Implemented method declared in IExecutorMethod interface. */
  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);

    // Holds a single entry because there is one query; its value 0 matches the setMaxRows(0) call
    // in prepare.
    vMaxNumberOfRecords.add(0, new Integer(0) );

    return vMaxNumberOfRecords;

  }

  /** Implemented method declared in IExecutorMethod interface. */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    if ( strQueryName.equals ("CENSHP_GC_XML_REPARTO_DIARIO_PCDB_QUERY") ) {
      // Reads the ResultSet from slot 1 of the first block. This works only after a successful
      // execute; before that vResultSet is null.
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }

    // Any other query name fails with code 13.
    throw new NameNotFoundException (13, strQueryName);
  }

  /**
   * Execute method.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute method.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closes the earlier statement, which also closes its ResultSet, and returns any pooled
      // connection before a new one is borrowed. A close failure arrives here as SQLException and
      // becomes code -1, so the query is skipped.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Execute method with the given method name and arguments.
   */
  public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
    return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute method with the given method name and arguments.
   *
   * nBrowseMode will be used for all queries executed.
   *
   */
  public boolean execute(String strMethodName, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // These overwrite the values from init, but only once closeStatements has finished without
      // throwing.
      this.strMethodName = strMethodName;
      this.vArguments = vArguments;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


  public Vector getResults() {

    return (vResultSet);

  }

  /**
   *  Closes all statements associated and frees the pooled connection.
   */
  public void closeStatements() throws SQLException {

    // Starts a fresh error buffer, so only this call's statement and connection failures are
    // reported.
    strError = new String();
    boolean bError = false;


    try {
      if (ps != null) {
        ps.close();
      }
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }


    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // Puts the saved statement message back in front of the connection message that
    // closeConnections wrote after clearing the buffer. Both failures end up in one SQLException.
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }

  }  //CloseStatements


  /**
   * Prepare queries (In this case 1 query.)
   * @param nBrowseMode Used to prepare queries.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // A count other than one block, such as zero or two, raises code 6 before any connection is
    // touched.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // openConnections leaves the pool's message in strError, which this SQLException carries.
    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Lists each discharge and client whose discharge has state placeholder 4, FLG_ENFRIAMIENTO =
    // 0, and both an 'A' and a 'D' process row. The 'D' time must lie between placeholders 2 and 3
    // as adjusted by CENSHP_F_CAMBIO_FECHA. ENERGIA_CLI applies CENSHP_F_AJUSTE_ULTIMO_CLIENTE to
    // ENERGIA_FINAL using the client's share, where a null PORCENTAJE counts as 100, and is
    // rounded to configured decimals. SECUENCIA falls back to 0 when no sequence row exists. Rows
    // are ordered by discharge, then client.
    ps = conndbcenshp.prepareStatement(
            "SELECT DISTINCT    " +
            "  TABLA_AUX.ID_CLIENTE,    " +
            "  TABLA_AUX.ID_DESCARGA,    " +
            "  (NVL((SELECT N_SEC.NUM_SECUENCIA FROM CENSHP_GC_NUM_SECUENCIA N_SEC WHERE    N_SEC.COD_DESCARGA = TABLA_AUX.ID_DESCARGA),0)) AS SECUENCIA,   " +
            "TABLA_AUX.FECHA_FINAL,    " +
            "  ROUND(ENERGIA_CLI, 0) as ENERGIA_CLI,    " +
            "  VOLUMEN_TOTAL,    " +
            "  DECODE (TABLA_AUX.FLG_CARGA_DESCARGA, 'C',    ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(TABLA_AUX.ID_DESCARGA, ((TABLA_AUX.LEC_ANTORCHA_D - TABLA_AUX.LEC_ANTORCHA_A) * TABLA_AUX.PCS),   " +
            " TABLA_AUX.ID_CLIENTE, DECODE(TABLA_AUX.PORCENTAJE, NULL, 100, TABLA_AUX.PORCENTAJE),   " +
            " (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 94))) ,   " +
            " 0) ,    " +
            " (ENERGIA_CLI * CENSHP_F_VALOR_PARAMETRO(? , FECHA_FINAL)) / 100) AS MERMA_CLI,    " +
            " TABLA_AUX.FLG_CARGA_DESCARGA,    TABLA_AUX.ID_CARGA_DESC_ENFRIAMIENTO   FROM   " +
            " (    SELECT    PROPIE.ID_CLIENTE,    DESCAR.ID_DESCARGA,    ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(DESCAR.ID_DESCARGA, DESCAR.ENERGIA_FINAL,    PROPIE.ID_CLIENTE, DECODE(PROPIE.PORCENTAJE, NULL, 100, PROPIE.PORCENTAJE),    (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44))) ,    (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 44)) ENERGIA_CLI,    /*ROUND ((CENSHP_F_AJUSTE_ULTIMO_CLIENTE(DESCAR.ID_DESCARGA, DESCAR.VOLUMEN,    PROPIE.ID_CLIENTE, DECODE(PROPIE.PORCENTAJE, NULL, 100, PROPIE.PORCENTAJE),    (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40))) ,    (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 40)) VOLUMEN*/    DESCAR.VOLUMEN AS VOLUMEN_TOTAL,    PROPIE.PORCENTAJE,    PROCESO_INICIAL.FECHA_MEDICIONES AS FECHA_INICIAL,    PROCESO_FINAL.FECHA_MEDICIONES AS FECHA_FINAL,    PROCESO_INICIAL.LEC_ANTORCHA AS LEC_ANTORCHA_A,    PROCESO_FINAL.LEC_ANTORCHA AS LEC_ANTORCHA_D,    BOIL_OFF_RETORNADO_KW_KG AS PCS,    DESCAR.FLG_CARGA_DESCARGA , " +
            " DESCAR.ID_CARGA_DESC_ENFRIAMIENTO    FROM    " +
            "CENSHP_PROPIETARIO_DESCARGA PROPIE,    CENSHP_PROCESO_DESCARGA PROCESO_INICIAL,    " +
            "CENSHP_PROCESO_DESCARGA PROCESO_FINAL, " +
            "   CENSHP_DESCARGA DESCAR    WHERE    PROCESO_INICIAL.F_AD = 'A' AND PROCESO_INICIAL.ID_DESCARGA = DESCAR.ID_DESCARGA AND    " +
            "PROCESO_FINAL.F_AD = 'D' AND PROCESO_FINAL.ID_DESCARGA = DESCAR.ID_DESCARGA AND    " +
            "PROCESO_FINAL.FECHA_MEDICIONES >= CENSHP_F_CAMBIO_FECHA(TO_DATE(? , 'YYYY-MM-DD') , 0,0,0)    AND    " +
            "PROCESO_FINAL.FECHA_MEDICIONES <= CENSHP_F_CAMBIO_FECHA(TO_DATE(? , 'YYYY-MM-DD') , 1,-1,0)    AND    PROCESO_FINAL.ID_DESCARGA = DESCAR.ID_DESCARGA AND    DESCAR.ID_DESCARGA = PROPIE.ID_DESCARGA AND DESCAR.ESTADO = ?  AND   DESCAR.FLG_ENFRIAMIENTO = 0    ) TABLA_AUX    ORDER BY TABLA_AUX.ID_DESCARGA , TABLA_AUX.ID_CLIENTE " ,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
    );

    // In JDBC, 0 lifts the row limit, so every row is returned.
    ps.setMaxRows(0);

  }



  /** Open connections */
  private boolean openConnections() {

    boolean bOk = true;

    // Resets the buffer, and returns true at once when the connection came from setConnection.
    strError = new String();

    if (!bSetConnection) {

      try {

        //dbcenshp connection
        if (conndbcenshp == null) {
          // Borrows only when no connection is held, so repeated calls reuse the one already
          // borrowed.
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD");
        }

      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }

    return (bOk);

  }  //openConnections

  /** Closes connections */
  private boolean closeConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
      try {

        //dbcenshp connection
        if (conndbcenshp != null)
          refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD", conndbcenshp);

      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeConnection failed, so a stale connection is never reused by
      // openConnections.
      conndbcenshp = null;
    }

    return (bOk);

  }  //closeConnections


  /** Execute all querys defined in method. */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      // Builds the result as a Vector of blocks, each holding the query name at index 0 and the
      // ResultSet at index 1.
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      //Execute query QUERY
      vQueryArgument = (Vector) vArguments.get(0);

      //Invalid
      if (vQueryArgument.size() != 4)
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");

      // Placeholder 1 is passed to CENSHP_F_VALOR_PARAMETRO along with FECHA_FINAL. It affects
      // only rows whose FLG_CARGA_DESCARGA is not 'C', where MERMA_CLI is ENERGIA_CLI times that
      // value divided by 100; for example, 1000 and 0.5 give 5. For 'C' rows, MERMA_CLI instead
      // splits the flare reading difference times PCS per client, rounded to 0 decimals.
      ps.setString(1, (String) vQueryArgument.get(0));
      // Placeholders 2 and 3 are YYYY-MM-DD dates that bound the end-of-process measurement time.
      ps.setString(2, (String) vQueryArgument.get(1));
      ps.setString(3, (String) vQueryArgument.get(2));
      // Placeholder 4 is compared with DESCAR.ESTADO.
      ps.setString(4, (String) vQueryArgument.get(3));


      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENSHP_GC_XML_REPARTO_DIARIO_PCDB_QUERY");

      // The ResultSet is tied to ps, so it lasts only until the next closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // Replaced only on success; a failed run leaves the earlier Vector in place.
      vResultSet = vResultSetAux;

      return true;

    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch ( Exception ex ) {
      // Other runtime errors, such as a non-String argument or an empty argument list, come out as
      // code -2.
      throw new GcqsQuerySystemException (-2, ex.toString());
    }
  }    //executeQuerys

}  //CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD
