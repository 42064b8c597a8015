package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**This class implements the methods to execute the following multiquery:<br>
 * + CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ
 */
 
public class CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ implements IExecutorMethod
{

  // Variables Declaration--------------------------------------------------------------
  
  private String           strError             = null;
  private String           strMethodName        = null;
  private Vector           vArguments           = null;
  private Vector           vResultSet           = null;
  /**
   * Once set to true by setConnection, nothing shown resets it. From then on the object never
   * takes connections from the pool or returns them.
   */
  private boolean          bSetConnection       = false;
  private PreparedStatement ps0                 = null;
  private PreparedStatement ps1                 = null;
  /**
   * Taken once when the object is created and used only while no external connection is set.
   */
  private Pool             refPool              = Pool.getInstance();
  private Connection       conndbcenope         = null;

  // Methods Declaration---------------------------------------------------------------- 

  /**Initializes this executor method
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
				   long lUserId,
				   String strUserName,
				   long lProfileId,
				   String strLanguage,
				   String strCountry)
  {
     // User id, user name, profile, language and country are accepted but not stored. Only the
     // method name and argument blocks are kept for the next execute.
     strMethodName = strMethod;
     vArguments = vArgumentValues;
  }

  /**Set a connection to be used by the methods
   */
  public void setConnection(Connection conn)
  {
    // A null connection is ignored and the current connection and mode are kept.
    if(conn != null)
    {
      // Releases any pooled connection this object still holds before the external one takes over.
      // After this, openConnections and closeConnections leave the connection alone.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns the maximum number of records that each query of the multiquery
   * may return; zero for both queries.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(2);
    
    // Index 0 is query 0 and index 1 is query 1. Zero matches the setMaxRows(0) used in prepare,
    // meaning no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    
    return vMaxNumberOfRecords;
  }

  /**
   * Returns the result set of the given query of the last execution.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // The match is exact and case-sensitive. A null name throws NullPointerException. Before the
    // first successful execute, vResultSet is null, so any valid name also fails.
    if(strQueryName.equals("CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ1"))
    {
      // Each entry of vResultSet is a two-element vector of query name and ResultSet, so index 1
      // is the ResultSet. Index 0 is query 0, built from ps0.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }else
      if(strQueryName.equals("CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ3"))
      {
        // Index 1 holds the result of ps1. Its name ends in 3, not 2, and must match the name
        // stored in executeQuerys.
        return (ResultSet)((Vector)vResultSet.get(1)).get(1);
      }else
        throw new NameNotFoundException(13L,
                                        strQueryName);
  }


  /**
   * Method to execute the current two-multiquery in read-only forward mode.
   * Essentially, this executor method must use the java.sql.PreparedStatement
   * interface to run the queries.
   *
   * @throws GcqsQuerySystemException The only way for this method to notify the
   *                                       GcqsQuerySystem which something failed.
   */

  public boolean execute() throws GcqsQuerySystemException
  {
    // 1003 is the value of ResultSet.TYPE_FORWARD_ONLY, the read-only forward mode named above.
    // Uses the method name and arguments stored by init.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Method to execute the current two-multiquery in any result set mode. Essentially,
   * this executor method must use the java.sql.PreparedStatement interface
   * to run the queries.
   *
   * @throws GcqsQuerySystemException The only way for this method to notify the
   *                                       GcqsQuerySystem which something failed.
   */

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);    
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      // Rethrown unchanged so the specific codes from prepare (1, 6, 12) reach the caller instead
      // of being rewrapped as -1.
      throw ex;
    }
    catch(SQLException ex)
    {
      // Any SQLException, including those raised for pool or prepare failures, reaches the caller
      // as code -1 with the exception text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Method to execute the current two-multiquery in read-only forward mode.
   * Essentially, this executor method must use the java.sql.PreparedStatement
   * interface to run the queries.
   *
   * @throws GcqsQuerySystemException The only way for this method to notify the
   *                                       GcqsQuerySystem which something failed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Method to execute the current two-multiquery in any browse mode result set.
   * Essentially, this executor method must use the java.sql.PreparedStatement
   * interface to run the queries.
   *
   * @throws GcqsQuerySystemException The only way for this method to notify the
   *                                       GcqsQuerySystem which something failed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
        // Runs before the new method name and arguments are stored, so the old statements and the
        // pooled connection are released first. Closing a JDBC Statement also closes its current
        // ResultSet, so result sets from the previous getResults or getResultSet call become
        // unusable after this line. If closing fails, the SQLException is wrapped with code -1 and
        // the new arguments are never stored.
        closeStatements();
        strMethodName = strMethod;
        vArguments = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      // Also covers a failure in closeStatements before the new arguments were stored.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Use this method to obtain the result of the last execution of the multiquery.
   *
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * This method is inteded to close the current statements of the multiquery
   * in order to release their resources and allow new executions.
   */
  public void closeStatements() throws SQLException
  {
    // Starts a fresh error buffer, so only failures from this call are reported.
    strError = new String();
    boolean bError = false;

    try
    {
      // Closing PreparedStatement
      if(ps0 != null)
      {
        ps0.close();
      }
    }
    catch(SQLException sqlex)
    {
      // Messages accumulate one per line, so both statement failures can appear in the thrown
      // text.
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Set to null even when close threw, so a later closeStatements does not try to close the same
    // statement again.
    ps0 = null;

    try
    {
      // Closing PreparedStatement
      if(ps1 != null)
      {
        ps1.close();
      }
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Same for ps1. Both closes are attempted independently, so a failure on ps0 does not stop ps1
    // from being closed.
    ps1 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }
  }

  /**
   * Rules: vArguments must hold exactly two blocks, one per query in order, and each block must
   * hold exactly one value. A wrong block count is rejected before any connection is requested
   * (code 6). A wrong value count gives code 1. A null vArguments throws NullPointerException.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {

    // SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA
    // FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_ARRA_HID HID, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND MEDIDAS.COD_MEDIDA IN ( HID.PRODUCCION, HID.BOMBEO, HID.SINCRONO ) AND HID.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_ARRA_TER TER, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND MEDIDAS.COD_MEDIDA IN ( TER.EXI_CALOR, TER.EXI_FRIO, TER.EXI_TIBIO, TER.EXI_TOTAL, TER.OT_CALOR, TER.OT_FRIO, TER.OT_TIBIO, TER.OT_TOTAL, TER.REQUERIDO_OPR, TER.TOTAL, TER.TOTAL_FALLIDO) AND TER.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_ARRA_GEO GEO, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND MEDIDAS.COD_MEDIDA = GEO.PRODUCCION AND GEO.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_HORAFUNC HORA, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELEM START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO, HORA.HORAS_INACT ) AND HORA.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_CURV_CAR CARGA, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CARGA.ID_SECUENCIAL AND MEDIDAS.COD_MEDIDA IN (CARGA.POT_BRUTA_H, CARGA.POT_NETA_H) UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_VEL_VIEN VIENTO, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = VIENTO.ID_SECUENCIAL AND MEDIDAS.COD_MEDIDA IN (VIENTO.VELOC_MAX_D, VIENTO.VELOC_MED_D, VIENTO.VELOC_MIN_D) UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_BAL_ENER BALANCE, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = BALANCE.ID_SECUENCIAL AND MEDIDAS.COD_MEDIDA IN (BALANCE.ACT_BRUTA_D, BALANCE.ACT_NETA_D, BALANCE.BOM_ABSR_D, BALANCE.BOM_PROD_D, BALANCE.CSMO_AUX_D, BALANCE.NAT_NETA_D, BALANCE.PERDIDAS_D, BALANCE.AUXILIAR_D) UNION ALL SELECT MEDIDAS.COD_MEDIDA, MEDIDAS.COD_PERIODO, MEDIDAS.COD_UBICACION, MEDIDAS.FECHA_INI_VIGENCIA, MEDIDAS.FECHA_FIN_VIGENCIA FROM CENBDM_V_MEDIDAS MEDIDAS, CENOPE_PADI_ENEL_CONF_VAPOR VAPOR, (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION FROM CENBDM_UBICACION UBI WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO) FROM CENBDT_REF_COD_PARAM PARAM WHERE PARAM.COD_CLAVE = 6) AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS) AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = VAPOR.ID_SECUENCIAL AND MEDIDAS.COD_MEDIDA IN (VAPOR.CSMO_ESP_BRUT_D, VAPOR.CSMO_ESP_NET_D, VAPOR.CSMO_VAPOR_D, VAPOR.ENER_TERM_D, VAPOR.ENTALP_VAPOR_D)
    if(vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");

    // On failure strError holds the pool's message, which becomes the SQLException text and, in
    // execute, code -1.
    if(!openConnections())
    {
      throw new SQLException(strError);
    }

    // Block 0 feeds query 0 (ps0) and block 1 feeds query 1 (ps1). The blocks themselves must be
    // Vectors or the cast throws ClassCastException outside the handlers below.
    Vector vQueryArgument = (Vector)vArguments.get(0);
    if(vQueryArgument.size() != 1)
    {
      throw new GcqsQuerySystemException(1L,
                                         "Invalid number of arguments");
    }
    boolean bArrayExpected = false;
    try
    {
        // Eight UNION ALL branches, one per configuration table. Each has its own '?' that starts
        // a CONNECT BY walk down from the given node, and the start node is included. UNION ALL
        // keeps duplicates, so a measure listed in two configuration tables comes back twice. The
        // location-type filter compares both sides with TO_CHAR. If the COD_CLAVE = 6 parameter
        // has no row, no measure matches. If it has several rows, Oracle raises a single-row
        // subquery error.
        PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "    \t\tMEDIDAS.COD_PERIODO,"+
                                                           "    \t\tMEDIDAS.COD_UBICACION,"+
                                                           "   \t\tMEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t\tMEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "    FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "    \t CENOPE_PADI_ENEL_CONF_ARRA_HID HID,"+
                                                           "   \t ( SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t\tFROM CENBDE_V_ELEMENTOS ELEM"+
                                                           "   \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS \t\t"+
                                                           "    WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "    AND MEDIDAS.COD_MEDIDA IN ( HID.PRODUCCION, HID.BOMBEO, HID.SINCRONO )"+
                                                           "   \t AND HID.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "    MEDIDAS.COD_PERIODO,"+
                                                           "    MEDIDAS.COD_UBICACION,"+
                                                           "    MEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "    MEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "    FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "    \t CENOPE_PADI_ENEL_CONF_ARRA_TER TER,"+
                                                           "   \t ( SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t\tFROM CENBDE_V_ELEMENTOS ELEM"+
                                                           "   \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS \t\t"+
                                                           "    WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "    AND MEDIDAS.COD_MEDIDA IN ( TER.EXI_CALOR, TER.EXI_FRIO, TER.EXI_TIBIO, TER.EXI_TOTAL,"+
                                                           "   \t \t \t\t\t\t\t \t TER.OT_CALOR, TER.OT_FRIO, TER.OT_TIBIO, TER.OT_TOTAL,"+
                                                           "   \t\t\t\t\t\t\t\t TER.REQUERIDO_OPR, TER.TOTAL, TER.TOTAL_FALLIDO)"+
                                                           "   \t AND TER.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS\t"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "    \t\tMEDIDAS.COD_PERIODO,"+
                                                           "    \t\tMEDIDAS.COD_UBICACION,"+
                                                           "   \t\tMEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t\tMEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "    FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "    \t CENOPE_PADI_ENEL_CONF_ARRA_GEO GEO,"+
                                                           "   \t ( SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t\tFROM CENBDE_V_ELEMENTOS ELEM"+
                                                           "   \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS \t\t"+
                                                           "    WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "    AND MEDIDAS.COD_MEDIDA = GEO.PRODUCCION"+
                                                           "   \t AND GEO.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "    \t\tMEDIDAS.COD_PERIODO,"+
                                                           "    \t\tMEDIDAS.COD_UBICACION,"+
                                                           "   \t\tMEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t\tMEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "    FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "    \t CENOPE_PADI_ENEL_CONF_HORAFUNC HORA,"+
                                                           "   \t ( SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t\tFROM CENBDE_V_ELEMENTOS ELEM"+
                                                           "   \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS \t\t"+
                                                           "    WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "    AND MEDIDAS.COD_MEDIDA IN ( HORA.PRODUCCION, HORA.BOMBEO, HORA.SINCRONO, HORA.HORAS_INACT )"+
                                                           "   \t AND HORA.ID_SECUENCIAL = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS\t"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "   \t MEDIDAS.COD_PERIODO,"+
                                                           "   \t MEDIDAS.COD_UBICACION,"+
                                                           "   \t MEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t MEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "   FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "   \t CENOPE_PADI_ENEL_CONF_CURV_CAR CARGA,"+
                                                           "   \t (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t FROM CENBDE_ELEMENTOS"+
                                                           "   \t START WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS"+
                                                           "   WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "   \t AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CARGA.ID_SECUENCIAL"+
                                                           "   \t AND MEDIDAS.COD_MEDIDA IN (CARGA.POT_BRUTA_H, CARGA.POT_NETA_H)\t"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "   \t MEDIDAS.COD_PERIODO,"+
                                                           "   \t MEDIDAS.COD_UBICACION,"+
                                                           "   \t MEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t MEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "   FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "   \t CENOPE_PADI_ENEL_CONF_VEL_VIEN VIENTO,"+
                                                           "   \t (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t FROM CENBDE_ELEMENTOS"+
                                                           "   \t START WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS"+
                                                           "   WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "   \t AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = VIENTO.ID_SECUENCIAL"+
                                                           "   \t AND MEDIDAS.COD_MEDIDA IN (VIENTO.VELOC_MAX_D, VIENTO.VELOC_MED_D, VIENTO.VELOC_MIN_D)"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "   \t MEDIDAS.COD_PERIODO,"+
                                                           "   \t MEDIDAS.COD_UBICACION,"+
                                                           "   \t MEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t MEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "   FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "   \t CENOPE_PADI_ENEL_CONF_BAL_ENER BALANCE,"+
                                                           "   \t (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t FROM CENBDE_ELEMENTOS"+
                                                           "   \t START WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS"+
                                                           "   WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "   \t AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = BALANCE.ID_SECUENCIAL"+
                                                           "   \t AND MEDIDAS.COD_MEDIDA IN (BALANCE.ACT_BRUTA_D, BALANCE.ACT_NETA_D, BALANCE.BOM_ABSR_D,"+
                                                           "   \t \t \t\t\t\t\t \t BALANCE.BOM_PROD_D, BALANCE.CSMO_AUX_D, BALANCE.NAT_NETA_D, BALANCE.PERDIDAS_D, BALANCE.AUXILIAR_D)"+
                                                           "    UNION ALL"+
                                                           "    SELECT MEDIDAS.COD_MEDIDA,"+
                                                           "   \t MEDIDAS.COD_PERIODO,"+
                                                           "   \t MEDIDAS.COD_UBICACION,"+
                                                           "   \t MEDIDAS.FECHA_INI_VIGENCIA,"+
                                                           "   \t MEDIDAS.FECHA_FIN_VIGENCIA"+
                                                           "   FROM CENBDM_V_MEDIDAS MEDIDAS,"+
                                                           "   \t CENOPE_PADI_ENEL_CONF_VAPOR VAPOR,"+
                                                           "   \t (SELECT ID_SECUENCIAL_ELEMENTOS"+
                                                           "   \t FROM CENBDE_ELEMENTOS"+
                                                           "   \t START WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                                                           "   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS"+
                                                           "   WHERE MEDIDAS.ID_UBICACION IN ( SELECT ID_UBICACION"+
                                                           "   \t\t\t\t\t\t\t\t FROM CENBDM_UBICACION UBI"+
                                                           "   \t\t\t\t\t\t\t\t WHERE TO_CHAR(UBI.COD_TIPO_UBICACION) = (SELECT TO_CHAR(PARAM.CODIGO)"+
                                                           "   \t\t\t\t\t\t\t\t \t\t\t\t\t\t\t \t\t FROM CENBDT_REF_COD_PARAM PARAM"+
                                                           "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE PARAM.COD_CLAVE = 6)"+
                                                           "   \t\t\t\t\t\t\t\t \t AND UBI.COD_UBICACION = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)"+
                                                           "   \t AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = VAPOR.ID_SECUENCIAL"+
                                                           "   \t AND MEDIDAS.COD_MEDIDA IN (VAPOR.CSMO_ESP_BRUT_D, VAPOR.CSMO_ESP_NET_D, VAPOR.CSMO_VAPOR_D,"+
                                                           "   \t \t \t\t\t\t\t \t VAPOR.ENER_TERM_D, VAPOR.ENTALP_VAPOR_D)"
                                                         );
      bArrayExpected = false;
      // Placeholders 0 to 7 all receive the same single value, element 0 of the block, so every
      // branch walks from the same node. Adding or removing a branch means changing this list of
      // setArgument calls to match. A non-String value fails the cast with ClassCastException.
      ptSQL0.setArgument(0,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(1,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(2,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(3,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(4,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(5,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(6,(String)vQueryArgument.get(0),1);
      bArrayExpected = false;
      ptSQL0.setArgument(7,(String)vQueryArgument.get(0),1);
      // Getting The SQL query string to send to the database
      try
      {
        // A JDBC maxRows of 0 means no row limit, which matches the 0 reported for this query by
        // getMaxNumberOfRecords.
        ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // MaxRows
        ps0.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex)
      {
        // Rewrapped as SQLException so execute reports it as code -1 like other database errors.
        throw new SQLException(neaex.toString());
      }
      
    }
    catch(ClassCastException ex)
    {
      // bArrayExpected is always false in this block, so a bad argument type always yields code
      // 12, "A primitive value was expected".
      throw new GcqsQuerySystemException(bArrayExpected ? 11L
                                                        : 12L,
                                         (bArrayExpected ? "An array value" : "A primitive value") +
                                         " was expected");
    }
            
    // SELECT ID_ELEMENTO,
    // COD_PRODUCCION_DIA, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCCION_DIA) AS FI_PROD_DIA,
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCCION_DIA) AS FF_PROD_DIA,
    // COD_CONSUMO_DIA,
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_CONSUMO_DIA) AS FI_CONS_DIA,
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_CONSUMO_DIA) AS FF_CONS_DIA, 
    // COD_PRODUCTIV_PROPIA_ENE, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE  COD_MEDIDA = COD_PRODUCTIV_PROPIA_ENE)  AS FI_PROD_PRO_ENE, 
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE  COD_MEDIDA = COD_PRODUCTIV_PROPIA_ENE)  AS FF_PROD_PRO_ENE, 
    // COD_PRODUCTIV_TOTAL_ENE,   
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE  COD_MEDIDA = COD_PRODUCTIV_TOTAL_ENE) AS FI_PROD_TOT_ENE,
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE  COD_MEDIDA = COD_PRODUCTIV_TOTAL_ENE) AS FF_PROD_TOT_ENE, 
    // COD_PRODUCTIV_MED_DIA, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE  COD_MEDIDA = COD_PRODUCTIV_MED_DIA) AS FI_PROD_MED_DIA, 
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE  COD_MEDIDA = COD_PRODUCTIV_MED_DIA) AS FF_PROD_MED_DIA, 
    // COD_COE_ENER_MARG_PROD, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_COE_ENER_MARG_PROD) AS FI_COE_PROD, 
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_COE_ENER_MARG_PROD) AS FF_COE_PROD, 
    // COD_COE_ENER_MARG_POMP, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_COE_ENER_MARG_POMP) AS FI_COE_POMP, 
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_COE_ENER_MARG_POMP) AS FF_COE_POMP, 
    // COD_VARIAC_INVA_DIA, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_VARIAC_INVA_DIA) AS FI_VARIAC_DIA, 
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_VARIAC_INVA_DIA) AS FF_VARIAC_DIA, 
    // COD_PIH, 
    // (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_PIH) AS FI_PIH,
    // (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS  WHERE COD_MEDIDA = COD_PIH) AS FF_PIH, 
    // DES_ELEMENTO 
    // FROM CENOPE_PADI_ENEL_HIDR_MED, 
    // (SELECT ID_SECUENCIAL_ELEMENTOS AS ID_ELEMENTO, 
    // \t\t NOM_FUNCIONAL AS DES_ELEMENTO 
    // FROM CENBDE_ELEMENTOS 
    // WHERE COD_TIPO_ELEMENTO = ( DECODE((SELECT VALOR 
    // FROM CENBDT_GLOBAL_CTE 
    // WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION'), 
    // NULL, 
    // 'DEI', 
    // (SELECT CENBDT_GLOBAL_CTE.VALOR 
    // FROM CENBDT_GLOBAL_CTE 
    // WHERE GLOBAL_CTE = 
    // 'OPE_COD_TIPO_ELEMENTO_DERIVACION')))
    // \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE
    // \t START WITH ID_SECUENCIAL_ELEMENTOS = ? ) ELEMENTOS 
    // WHERE ELEMENTOS.ID_ELEMENTO = CENOPE_PADI_ENEL_HIDR_MED.COD_NODO_HIDR_ASOCIADO
      
    Vector vQueryArgument1 = (Vector)vArguments.get(1);
    // Same rule for block 1: exactly one value, the start node of the element walk.
    if(vQueryArgument1.size() != 1)
    {
      throw new GcqsQuerySystemException(1L,
                                         "Invalid number of arguments");
    }
    boolean bArrayExpected1 = false;
    try
    {
        // Oracle evaluates the WHERE filter on COD_TIPO_ELEMENTO after CONNECT BY builds the
        // hierarchy. The walk therefore passes through elements of any type, but only elements of
        // the chosen type are returned. If the OPE_COD_TIPO_ELEMENTO_DERIVACION constant has no
        // row, the scalar subquery yields NULL and DECODE falls back to 'DEI'. Each FI_/FF_ column
        // is a scalar subquery on CENBDM_MEDIDAS: it gives NULL when no row has that COD_MEDIDA
        // and raises an Oracle error when more than one does.
        PatternTemplateSQL ptSQL1 = new PatternTemplateSQL("SELECT ID_ELEMENTO,"+
                                                           "   \t COD_PRODUCCION_DIA,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCCION_DIA) AS FI_PROD_DIA,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCCION_DIA) AS FF_PROD_DIA,"+
                                                           "   \t COD_CONSUMO_DIA,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_CONSUMO_DIA) AS FI_CONS_DIA,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_CONSUMO_DIA) AS FF_CONS_DIA,"+
                                                           "   \t COD_PRODUCTIV_PROPIA_ENE,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCTIV_PROPIA_ENE) AS FI_PROD_PRO_ENE,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCTIV_PROPIA_ENE) AS FF_PROD_PRO_ENE,"+
                                                           "   \t COD_PRODUCTIV_TOTAL_ENE,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCTIV_TOTAL_ENE) AS FI_PROD_TOT_ENE,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCTIV_TOTAL_ENE) AS FF_PROD_TOT_ENE,"+
                                                           "   \t COD_PRODUCTIV_MED_DIA,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCTIV_MED_DIA) AS FI_PROD_MED_DIA,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PRODUCTIV_MED_DIA) AS FF_PROD_MED_DIA,"+
                                                           "   \t COD_COE_ENER_MARG_PROD,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COE_ENER_MARG_PROD) AS FI_COE_PROD,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COE_ENER_MARG_PROD) AS FF_COE_PROD,"+
                                                           "   \t COD_COE_ENER_MARG_POMP,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COE_ENER_MARG_POMP) AS FI_COE_POMP,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_COE_ENER_MARG_POMP) AS FF_COE_POMP,"+
                                                           "   \t COD_VARIAC_INVA_DIA,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_VARIAC_INVA_DIA) AS FI_VARIAC_DIA,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_VARIAC_INVA_DIA) AS FF_VARIAC_DIA,"+
                                                           "   \t COD_PIH,"+
                                                           "   \t (SELECT FECHA_INI_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PIH) AS FI_PIH,"+
                                                           "   \t (SELECT FECHA_FIN_VIGENCIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = COD_PIH) AS FF_PIH,"+
                                                           "   \t DES_ELEMENTO"+
                                                           "   FROM CENOPE_PADI_ENEL_HIDR_MED,"+
                                                           "   \t (SELECT ID_SECUENCIAL_ELEMENTOS AS ID_ELEMENTO,"+
                                                           "   \t \t\t NOM_FUNCIONAL AS DES_ELEMENTO"+
                                                           "    FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( DECODE((SELECT VALOR"+
                                                           " FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION'),"+
                                                           "NULL, 'DEI',(SELECT CENBDT_GLOBAL_CTE.VALOR"+
                                                           " FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION')))"+
                                                           "   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE"+
                                                           "   \t START WITH ID_SECUENCIAL_ELEMENTOS = ? ) ELEMENTOS"+
                                                           "   WHERE ELEMENTOS.ID_ELEMENTO = CENOPE_PADI_ENEL_HIDR_MED.COD_NODO_HIDR_ASOCIADO"
                                                          );
      bArrayExpected1 = false;
      // Query 1 has a single placeholder, the START WITH node.
      ptSQL1.setArgument(0,(String)vQueryArgument1.get(0),1);
      // Getting The SQL query string to send to the database
      try
      {
        // Prepared on the same connection as ps0, so both result sets depend on that one
        // connection staying open.
        ps1 = conndbcenope.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // MaxRows
        ps1.setMaxRows(0);
        // prepare completes only here, after both statements are prepared. Any earlier exit is an
        // exception.
        return;
      }
      catch(NotEnoughArgumentsException neaex)
      {
        // Same mapping as for query 0.
        throw new SQLException(neaex.toString());
      }
      
    }
    catch(ClassCastException ex)
    {
      // As for query 0, bArrayExpected1 is never set to true, so the code is always 12.
      throw new GcqsQuerySystemException(bArrayExpected1 ? 11L
                                                         : 12L,
                                         (bArrayExpected1 ? "An array value" : "A primitive value") +
                                         " was expected");
    }

  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {

      try {
        // Keeps a connection still held from an earlier prepare. This happens when execute(int) is
        // called again without closeStatements in between.
        if (conndbcenope == null) {
          // Uses the same pool name and caller name that closeConnections passes to
          // freeConnection.
          conndbcenope = refPool.getConnection("dbcenope",
              "CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ");
        }
      }
      catch (Exception excp)
      {
        // Any exception from the pool is turned into a false return with its message. A null
        // message appears as "Msg=null".
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Releases the connection only when it came from the pool. A connection given through
   * setConnection belongs to the caller and is never freed or cleared here. In that case this
   * returns true.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
          if(conndbcenope != null)
             refPool.freeConnection("dbcenope", "CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection threw, so the next openConnections asks the pool for a
      // fresh connection instead of reusing this one.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
        // Capacity 2 because the result always holds exactly two entries, in query order.
        Vector vResultSetAux = new Vector(2);
        Vector vResultSetQuery = new Vector(2);
        // This name is the key getResultSet compares against.
        vResultSetQuery.add(0, "CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ1");
        // ps0 runs first. If it throws, ps1 is never executed and no result is stored.
        vResultSetQuery.add(1, ps0.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        Vector vResultSetQuery1 = new Vector(2);
        vResultSetQuery1.add(0, "CENOPE_PADI_GET_MEASURES_UNDER_NODE_BLOQ3");
        // If this throws, the ResultSet already returned by ps0 stays open until ps0 is closed.
        vResultSetQuery1.add(1, ps1.executeQuery());
        vResultSetAux.add(1, vResultSetQuery1);
        // vResultSet is replaced only after both queries have run. If either query throws,
        // getResults and getResultSet keep returning the vector from the previous successful
        // execution.
        vResultSet = vResultSetAux;
        return true;
    }
    catch(SQLException sqlex)
    {
        // Database errors map to -1, matching the code used by execute.
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex)
    {
        // Any other failure, for example a statement that was never prepared, maps to -2.
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
