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

/**
 * Runs three queries for one permit and keeps each result as a two-element Vector of query name
 * and ResultSet, at positions 0 to 2 in query order.
 */
public class CENOPE_MET_PTCC_GET_LIST_PTW_AND_ICS_AFFECTED implements IExecutorMethod
{     
  // Private Members
  private String strError              = null;
  private String strMethodName         = null;
  private Vector vArguments            = null;
  private Vector vResultSet            = null;
  private boolean bSetConnection       = false;
  private String strLanguageUser       = null;

  private PreparedStatement ps0        = null; 
  private PreparedStatement ps1        = null; 
  private PreparedStatement ps2        = null; 

  private Pool refPool                 = Pool.getInstance();
  private Connection conndbcenope = null;
 
  /**
   * This method shall be called to fully initialiaze the executor values
   */
  public void init(
    String strMethod, // method name to be executed 
    Vector vArgumentValues, // arguments for the prepared statements
    long lUserId, 
    String strUserName, 
    long lProfileId, 
    String strLanguage,
    String strCountry)
  {
    strMethodName = strMethod;
    // strLanguage must not be null. It is uppercased here and later placed inside SQL string
    // literals.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments=vArgumentValues;
  }
  /**
   * Set Connection(s) for the aplicattion
   */
  public void setConnection(Connection conn)
  {
    if(conn!=null)
    {
      // bSetConnection is still false on the first call, so a connection taken from the pool is
      // returned before it is replaced. Later calls keep bSetConnection true, so the earlier
      // supplied connection is left as it is. A null conn is ignored.
      closeConnections();
      conndbcenope=conn;
      // Nothing in this class sets the flag back to false. After this, the executor never takes or
      // frees a pool connection.
      bSetConnection = true;
    }
  }

  /**
   * This method retrieves the no. of records expected for each of the queris that
   * are part of this executor
   * @return a <code>Vector</code> containing <code>Integer</code> values. Each
   *  position in the vector indicates the no. of records expected for the
   *  corresponding position in the <code>queryInfo</code> in the GCQS metadata
   *  file for the method.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords=new Vector(3);
    // Positions follow the query order used in executeQuerys: ICs, WPs, then PTS_KKS.
    vMaxNumberOfRecords.add(0, new Integer(0)); // In our case we don't limit the number of records retrieved
    vMaxNumberOfRecords.add(1, new Integer(0)); // In our case we don't limit the number of records retrieved
    vMaxNumberOfRecords.add(2, new Integer(0)); // In our case we don't limit the number of records retrieved
    return vMaxNumberOfRecords;
  }
  /**
   * This method retrieves the result sets based on their node idenfication name in
   * the metadata declaration file
   * @param strQueryName the name of the query as defined in the metadata file for the executor
   * @throws NameNotFoundException when a wrong query name is specified
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
     // it is assumed strQueryName is one of the ones="queryName" in the metadata file
     if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LIST_ICS_AFFECTED"))
     {
       // vResultSet is null until an execute has succeeded, so calling this earlier throws
       // NullPointerException.
       return (ResultSet)((Vector)vResultSet.get(0)).get(1);
     }
     else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LIST_WPS_AFFECTED"))
     {
       return (ResultSet)((Vector)vResultSet.get(1)).get(1);
     }
     else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LIST_PTS_KKS"))
     {
       return (ResultSet)((Vector)vResultSet.get(2)).get(1);
     }
     else
     // fatal error. Wrong query was requested
     // signal error
     throw new NameNotFoundException(
       13L,
       strQueryName);
  }
  
  /**
   * This method executes all the querys assigned to this executor
   * @throws GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * This method executes all the querys assigned to this executor
   * @param nBrowseMode the <code>ResultSet</code> type used to prepare the statements
   * @throws GcqsQuerySystemException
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
      throw ex;
    }
    catch(SQLException ex)
    {
      // an unidentified GCQS exception is created with the
      // SQLexception message
      throw new GcqsQuerySystemException(
        -1L,
        ex.toString());
    }
  }
  /**
   * This method executes all the querys assigned to this executor
   * @param strMethod The method to be used
   * @param vArgumentsParam Arguments to be used with the method
   * @throws GcqsQuerySystemException
   */
  public boolean execute(
    String strMethod, 
    Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * This method executes all the querys assigned to this executor
   * @param strMethod The method to be used
   * @param vArgumentsParam Arguments to be used with the method
   * @param nBrowseMode the <code>ResultSet</code> type used to prepare the statements
   * @throws GcqsQuerySystemException
   */
  public boolean execute(
    String strMethod, 
    Vector vArgumentsParam,
    int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Statements and a pooled connection are released before the new arguments are taken. If
      // closing fails, the SQLException becomes code -1 and the old method name and arguments
      // stay.
      closeStatements();
      // assign new values to the internal data structures
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      // an unidentified GCQS exception is created with the
      // SQLexception message
      throw new GcqsQuerySystemException(
        -1L,
        ex.toString());
    }
  }

  /**
   * This method conains all the querys' result sets included in this executor
   * in a <code>Vector</code> so they can be iterated by the opportune method.
   * @return A <code>Vector</code> containing only <code>Vector</code> of 2
   * elements (String, ResultSet) each
   */
  public Vector getResults()
  {
    // This is the executor's own Vector, not a copy. It is null before the first successful
    // execute.
    return vResultSet;
  }
  /**
   * This method closes the prepared statements used to execute the querys
   * and releases the connection obtained from the pool.
   * @throws SQLException
   */
  public void closeStatements()
    throws SQLException
  {
    // All three statements are attempted, even if one fails. Their messages are accumulated, and
    // each reference is cleared either way.
    strError= new String();
    boolean bError=false;

    try { if(ps0!=null) ps0.close(); } 
    catch (SQLException sqlex) 
    { 
      strError+=
        "Msg="+sqlex.getMessage()+", "+
        "Error code="+sqlex.getErrorCode()+", "+
        "State="+sqlex.getSQLState()+
        "\r\n";
      bError=true;
    }
    ps0=null;

    try { if(ps1!=null) ps1.close(); } 
    catch (SQLException sqlex) 
    { 
      strError+=
        "Msg="+sqlex.getMessage()+", "+
        "Error code="+sqlex.getErrorCode()+", "+
        "State="+sqlex.getSQLState()+
        "\r\n";
      bError=true;
    }
    ps1=null;
    
    try { if(ps2!=null) ps2.close(); } 
    catch (SQLException sqlex) 
    { 
      strError+=
        "Msg="+sqlex.getMessage()+", "+
        "Error code="+sqlex.getErrorCode()+", "+
        "State="+sqlex.getSQLState()+
        "\r\n";
      bError=true;
    }
    ps2=null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }
  
  private void prepare(int nBrowseMode)    
    throws SQLException, GcqsQuerySystemException
  {

    Vector vQueryArgument;
    boolean bArrayExpected = false; // for identification of exception error only

    // first validate if the number of 'querys' and arguments.
    // blocks match
    if(vArguments.size()!=3)
    { // the number of querys and argument blocks does not match
      // signal error
      throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match");
    }

    // Open the connections needed to prepare the queries.
    if(!openConnections())
    {
      // The pool failure text in strError becomes a SQLException, which execute reports as code
      // -1.
      throw new SQLException(strError);
    }

    // --------------- Create the prepared statements as needed
    String sQueryToken0 = "SELECT "+ // Recuperación de las OTs pertenecen a la jerarquía de cascada de ICs y WPs
      "   P.ID_PERM_TRABAJO, "+
      "   P.COD_PERM_TRABAJO, "+
      "   DECODE(P.ITEM_ELEMENTO, NULL, ( SELECT ITEM_F FROM CENBDE_ELEMENTOS "+ 
      "   WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), P.ITEM_ELEMENTO) AS ITEM_ELEMENTO, "+
      "   (SELECT DECODE (NUM_OT, -1, NUM_OT_EXT, NUM_OT) FROM CENOPE_PTCC_OT "+
      "   WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS NUM_OT, "+
      "   P.COD_NODO_ASOCIADO, "+
      "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION, "+
      "   P.COD_ELEMENTO, "+ 
      "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( "+
      "   SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') "+
      "   START WITH "+
      "   ID_SECUENCIAL_ELEMENTOS= P.COD_ELEMENTO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_ELEMENTO_AREA, "+ 
      "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS "+
      "   WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO ) AS ELEMENTO, "+
      "   DECODE(P.ID_PTCC_TIPO, 0, '', CENBDT_TRASLATE_TEXT(( SELECT DES_TIPO FROM CENOPE_PTCC_TIPOS WHERE " +
      "   ID_PTCC_TIPO = P.ID_PTCC_TIPO), 'LAN_i18N')) AS DES_TIPO_PTCC , " +
      "   P.ID_ESTADO, "+
      "   (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO, "+
      "   P.IND_DESCARGO, "+
      "   P.FEC_HOR_SOLICITUD, "+
      "   P.FEC_HOR_INI AS FEC_HOR_EJECUCION, " +
      "   P.COD_EJECUTOR AS COD_EJECUTOR, "+
      "   DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR, (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR, " +
      "   P.COD_SOLICITANTE AS DES_SOLICITANTE, " +
      "   P.OPTIMIST_LOCK, " +
      "   P.ALCANCE, " +
      "   (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 5) AS FEC_HOR_CIERRE , " +
      "   (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 2) AS FEC_HOR_AUTORIZADO, " +
      "   P.ID_PTCC_TIPO, " +
      "   ( SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 4) AS FEC_HOR_APROBADO , " +
      "   (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 6) AS FEC_HOR_CURSO, " +
      "   P.FEC_HOR_INI AS FECHA_INI_ACORDADA, "+
      "   P.FECHA_FIN_ACORDADA AS FECHA_FIN_ACORDADA , "+
      "   (P.FEC_HOR_INI + DURACION/(1440)) AS FEC_CIERRE_PREV_TS "+
      "  FROM "+
      "   CENOPE_PTCC_PERM_TRABAJO P, "+
      "  ( SELECT CENOPE_PTCC_PERM_TRABAJO. ID_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO , " +
      "  ( SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS " +
      "  WHERE ID_PERM_TR_ASOC IN (SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? ) " +
      "  ORDER BY ID_REL_PERM ) PTS_CASCADA "+
      "   WHERE " +
      "  PTS_CASCADA.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO " +
      "  AND ROWNUM <=( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA') "+
      "  AND ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_WP_IC_type') "+ // selección de las ICs asociadas a los PTs de la jerarquía
      "  UNION ALL " +
      "  SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = "+
      "   (SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? )) ICS_ASOCIADAS "+
      "  WHERE P.ID_PERM_TRABAJO =ICS_ASOCIADAS.ID_PERM_TRABAJO"; // selección del permiso cabecera

   
    // the language is placed inside SQL string literals, so quotes are doubled
    String strLanguageLiteral = replaceLanguage(strLanguageUser, "'", "''");
    // Every 'LAN_i18N' placeholder becomes the user's language. For example, "es" is uppercased in
    // init to "ES" and the SQL then reads CENBDT_TRASLATE_TEXT(..., 'ES').
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",  strLanguageLiteral);
    // Both '?' in query 0 take the same permit id. The first selects the IC-type permits that
    // share its associated permit, capped by ROWNUM at OPE_PTCC_NUM_MAXIMO_NIVEL_CASCADA. The
    // second adds the associated permit itself through a single-row "=" subquery. DURACION/1440
    // turns minutes into days for date arithmetic, so 90 minutes adds 0.0625 days.
    ps0=conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit, which matches the zeros returned by getMaxNumberOfRecords.
    ps0.setMaxRows(0);

    String sQueryToken1 = "SELECT "+ // Recuperación de las OTs pertenecen a la jerarquía de cascada de ICs y WPs
      "   P.ID_PERM_TRABAJO, "+
      "   P.COD_PERM_TRABAJO, "+
      "   DECODE(P.ITEM_ELEMENTO, NULL, ( SELECT ITEM_F FROM CENBDE_ELEMENTOS "+ 
      "   WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), P.ITEM_ELEMENTO) AS ITEM_ELEMENTO, "+
      "   (SELECT DECODE (NUM_OT, -1, NUM_OT_EXT, NUM_OT) FROM CENOPE_PTCC_OT "+
      "   WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS NUM_OT, "+
      "   P.COD_NODO_ASOCIADO, "+
      "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION, "+
      "   P.COD_ELEMENTO, "+ 
      "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( "+
      "   SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') "+
      "   START WITH "+
      "   ID_SECUENCIAL_ELEMENTOS= P.COD_ELEMENTO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_ELEMENTO_AREA, "+ 
      "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS "+
      "   WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO ) AS ELEMENTO, "+
      "   DECODE(P.ID_PTCC_TIPO, 0, '', CENBDT_TRASLATE_TEXT(( SELECT DES_TIPO FROM CENOPE_PTCC_TIPOS WHERE " +
      "   ID_PTCC_TIPO = P.ID_PTCC_TIPO), 'LAN_i18N')) AS DES_TIPO_PTCC , " +
      "   P.ID_ESTADO, "+
      "   (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO, "+
      "   P.IND_DESCARGO, "+
      "   P.FEC_HOR_SOLICITUD, "+
      "   P.FEC_HOR_INI AS FEC_HOR_EJECUCION, " +
      "   P.COD_EJECUTOR AS COD_EJECUTOR, "+
      "   DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR, (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR, " +
      "   P.COD_SOLICITANTE AS DES_SOLICITANTE, " +
      "   P.OPTIMIST_LOCK, " +
      "   P.ALCANCE, " +
      "   (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 5) AS FEC_HOR_CIERRE , " +
      "   (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 2) AS FEC_HOR_AUTORIZADO, " +
      "   P.ID_PTCC_TIPO, " +
      "   ( SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 4) AS FEC_HOR_APROBADO , " +
      "   (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "   AND H.ID_ESTADO = 6) AS FEC_HOR_CURSO, " +
      "   P.FEC_HOR_INI AS FECHA_INI_ACORDADA, "+
      "   P.FECHA_FIN_ACORDADA AS FECHA_FIN_ACORDADA , "+
      "   (P.FEC_HOR_INI + DURACION/(1440)) AS FEC_CIERRE_PREV_TS , "+
      "   ID_PERM_TR_ASOC "+
      "  FROM CENOPE_PTCC_PERM_TRABAJO P , "+
      "  ( SELECT ID_PERM_TRABAJO, ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS " +
      "  WHERE ID_PERM_TR_ASOC IN (SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? UNION ALL "+ 
      "  SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TR_ASOC ="+
      "   (SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? )) "+
      "  ORDER BY ID_REL_PERM ) PTS_CASCADA "+ 
      "   WHERE "+
      "  PTS_CASCADA.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
      "  AND ID_PTCC_TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_WP_type')"; // selección de los wps asociados a los PTs de la jerarquía

   
    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N",  strLanguageLiteral);
    // Both '?' in query 1 also take the same permit id. It returns WP-type permits plus the extra
    // column ID_PERM_TR_ASOC, and it has no ROWNUM cap.
    ps1=conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);

    String sQueryToken2 = "SELECT   P.ID_PERM_TRABAJO,    P.COD_PERM_TRABAJO,    DECODE(P.ITEM_ELEMENTO, NULL, ( SELECT ITEM_F FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), P.ITEM_ELEMENTO) AS ITEM_ELEMENTO,    (SELECT DECODE (NUM_OT, -1, NUM_OT_EXT, NUM_OT) FROM CENOPE_PTCC_OT    WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS NUM_OT,    P.COD_NODO_ASOCIADO,    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION,    P.COD_ELEMENTO,    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (    SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START WITH    ID_SECUENCIAL_ELEMENTOS= P.COD_ELEMENTO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_ELEMENTO_AREA,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO ) AS ELEMENTO,    DECODE(P.ID_PTCC_TIPO, 0, '', CENBDT_TRASLATE_TEXT(( SELECT DES_TIPO FROM CENOPE_PTCC_TIPOS WHERE    ID_PTCC_TIPO = P.ID_PTCC_TIPO), 'LAN_i18N')) AS DES_TIPO_PTCC ,    P.ID_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO,    P.IND_DESCARGO,    P.FEC_HOR_SOLICITUD,    P.FEC_HOR_INI AS FEC_HOR_EJECUCION,    P.COD_EJECUTOR AS COD_EJECUTOR,    DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR, (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR,    P.COD_SOLICITANTE AS DES_SOLICITANTE,    P.OPTIMIST_LOCK,    P.ALCANCE,    (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO    AND H.ID_ESTADO = 5) AS FEC_HOR_CIERRE ,    (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO    AND H.ID_ESTADO = 2) AS FEC_HOR_AUTORIZADO,    P.ID_PTCC_TIPO,    ( SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO    AND H.ID_ESTADO = 4) AS FEC_HOR_APROBADO ,    (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO    AND H.ID_ESTADO = 6) AS FEC_HOR_CURSO,    P.FEC_HOR_INI AS FECHA_INI_ACORDADA,    P.FECHA_FIN_ACORDADA AS FECHA_FIN_ACORDADA ,    (P.FEC_HOR_INI + DURACION/(1440)) AS FEC_CIERRE_PREV_TS    FROM CENOPE_PTCC_PERM_TRABAJO P, (SELECT ITEM_ELEMENTO, COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO    WHERE ID_PERM_TRABAJO =? ) PERM_TRABAJO   WHERE   P.ITEM_ELEMENTO = PERM_TRABAJO.ITEM_ELEMENTO   AND P.COD_NODO_ASOCIADO = PERM_TRABAJO.COD_NODO_ASOCIADO   AND ID_ESTADO in ( ? )   AND ID_PTCC_TIPO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_WP_IC_type')";
      
    // The language is substituted before PatternTemplateSQL parses the text, so the template sees
    // only the argument placeholders.
    sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N",  strLanguageLiteral);

     // verify preconditions to execute the query
     vQueryArgument = (Vector)vArguments.get(2);
     // Block 2 must hold exactly two entries: the permit id as a String, then the states for
     // "ID_ESTADO in ( ? )" as a String[].
     if(vQueryArgument.size()!=2)
     {
       throw new GcqsQuerySystemException(
         1L,
         "Invalid number of arguments");
     }
    // prepare argument block in the prepared statement
    // fill in the arguments
    try
    {
       // Primitive values arrive as <code>String</code> values and
       // arrays arrive as <code>String[]</code> values
       PatternTemplateSQL ptSQL2=new PatternTemplateSQL(sQueryToken2);
       // This flag records which argument is being cast, so a ClassCastException reports code 12
       // for the id and code 11 for the state array.
       bArrayExpected=false;
       ptSQL2.setArgument(0, (String)vQueryArgument.get(0),1);
       bArrayExpected=true;
       // An empty state list would produce "IN ( )", which is not valid SQL, so it is rejected
       // with code 19. A null array throws NullPointerException, which the execute methods do not
       // convert.
       if ( ((String[])vQueryArgument.get(1)).length == 0)
       {
         throw new GcqsQuerySystemException(19L,
             "Empty arrays not allowed");
       }
       ptSQL2.setArgumentArray(1, (String[])vQueryArgument.get(1),1);
       try
       {
         // now the 'prepared statement' can be created
         ps2=conndbcenope.prepareStatement(ptSQL2.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
         ps2.setMaxRows(0);
       }
       catch(NotEnoughArgumentsException neaex)
       {
         // Converted so that execute reports a missing template argument as code -1.
         throw new SQLException(neaex.toString());
       }
     }
     catch(ClassCastException ex)
     {
       throw new GcqsQuerySystemException(
         bArrayExpected? 
         11L:
         12L,
         (bArrayExpected? 
           "An array value":
           "A primitive value")+" was expected");
     }
  
  }

  /**
   * Replaces every occurrence of <code>aOldPattern</code> in <code>aInput</code>
   * with <code>aNewPattern</code>.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern is returned unchanged because indexOf("", i) matches at i itself, so
      // startIdx would never advance and the loop below would not end.
      if ( aOldPattern.equals("")) {
        return aInput;
      }

      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
      {
        result.append( aInput.substring( startIdx, idxOld ) );
        result.append( aNewPattern );
        // Scanning resumes after the match, so inserted text is never rescanned. For example,
        // replacing "'" with "''" turns "a'b" into "a''b" and not "a''''b".
        startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }
  
  /**
   * Open the DB connection from the pool unless one was supplied through
   * <code>setConnection</code>.
   * @return true when the process finished creating the necessary connections. Otherwise, false
   */
  private boolean openConnections()
  {
    strError = new String();
    boolean bOk=true;
 
    // A supplied connection is used as it is. A pooled one is fetched only when none is held, so
    // repeated prepares reuse it.
    if(!bSetConnection)
    {
      try 
      { 
        if(conndbcenope==null)
        {
          // The pool name and caller name must match those passed to freeConnection in
          // closeConnections.
          conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_LIST_PTW_AND_ICS_AFFECTED");
        }
      }
      catch (Exception excp) 
      { 
        strError+="Msg="+excp.getMessage()+"\r\n"; 
        bOk=false; 
      }
    }
    
    return bOk;
  }  
  /**
   * Return the DB connection obtained from the pool. A connection supplied
   * through <code>setConnection</code> is left untouched.
   * @return true when the process finished closing the necessary connections. Otherwise, false
   */
  private boolean closeConnections()
  {
    // This discards any message left by the previous step.
    strError = new String();
    boolean bOk = true;
    if(!bSetConnection)
    {
      try { 
        if(conndbcenope!=null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_LIST_PTW_AND_ICS_AFFECTED", conndbcenope); 
        }
      } 
      catch (Exception excp) 
      { 
        strError+="Msg="+excp.getMessage()+"\r\n"; 
        bOk=false; 
      }

      // The reference is cleared even if freeConnection threw, so the next openConnections asks
      // the pool again.
      conndbcenope=null;
    }
    return bOk;
  } 

  /**
   * Executes the querys of the executor.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vQueryArgument;
      
      // Results are collected apart and published only after all three queries ran. A failure part
      // way leaves the previous vResultSet in place.
      Vector vResultSetAux=new Vector(3);

      // execute Query
      vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 must hold exactly one String. It is parsed as a Double and truncated to a long, so
      // "42", "42.0" and "42.9" all bind 42. Non-numeric text raises NumberFormatException,
      // reported as code -2.
      if(vQueryArgument.size()!=1)
      {
        throw new GcqsQuerySystemException(
          1L,
          "Invalid number of arguments");
      }
      // fill in the arguments
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      // execute the query
      Vector vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_LIST_ICS_AFFECTED");
      // The ResultSet remains open until closeStatements closes its statement.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // execute Query
      vQueryArgument = (Vector)vArguments.get(1);
      // Block 1 follows the same rule as block 0: one numeric String, bound to both '?' of ps1.
      if(vQueryArgument.size()!=1)
      {
        throw new GcqsQuerySystemException(
          1L,
          "Invalid number of arguments");
      }
      // fill in the arguments
      ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());ps1.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      // execute the query
      Vector vResultSetQuery1=new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_GET_LIST_WPS_AFFECTED");
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      // execute the query (its arguments were filled in when it was prepared)
      Vector vResultSetQuery2=new Vector(2);
      vResultSetQuery2.add(0, "CENOPE_QRY_PTCC_GET_LIST_PTS_KKS");
      vResultSetQuery2.add(1, ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);

      // Positions 0, 1 and 2 must stay in this order, because getResultSet reads them by index.
      vResultSet=vResultSetAux;
      
      return true;
    }
    catch(SQLException sqlex)
    {
      // an unidentified GCQS exception is created with the
      // SQLexception message
      throw new GcqsQuerySystemException(
        -1L,
        sqlex.toString());
    }
    catch(Exception ex)
    {
      // an unidentified GCQS exception is created with the
      // exception message
      throw new GcqsQuerySystemException(
        -2L,
        ex.toString());
    }
  }
}
