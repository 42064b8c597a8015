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
 * Execute the querys contained in the values section of the method CENOPE_MET_RELA_DET_TURNO. 
 * <p> 
 * All the activities related to the connections access and management are sustained on the reference variable <b>refPool</b>,
 * which access to the <i>pool</i> managed by iSF. 
 * This object has been initialized with a first invocation to <b>getInstance</b> method. 
 * </p>
 * 
 * <b>Class: CENOPE_MET_RELA_DET_TURNO</b> 
 */
public class CENOPE_MET_RELA_DET_TURNO implements IExecutorMethod 
{
  /**
   * String containing error messages.
   */
  private String strError = null;
  /**
   * String method name.
   */
  private String strMethodName = null;
  /**
   * Vector <i>Vector&lt;String&gt; or Vector&lt;String[]&gt;</i> containing the keys.
   */
  private Vector vArguments = null;
  /**
   * Vector <i>Vector&lt;Object&gt;</i> containing the result sets.
   */
  private Vector vResultSet = null;
    /**
   * Boolean informing if the connection was already settled.
   */
  private boolean bSetConnection = false;
    /**
   * String containing the iSF language assigned to the session user.
   */
  private String strLanguageUser = null;
  /**
   * Prepared statement of the query 0.
   */
  private PreparedStatement ps0 = null;
  /**
   * Prepared statement of the query 1.
   */
  private PreparedStatement ps1 = null;
  /**
   * Prepared statement of the query 2.
   */
  private PreparedStatement ps2 = null;
  /**
   * Pool used to obtain and release the connections.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Connection on this iSF static pool, dbcenope.
   */
  private Connection conndbcenope = null;

  /** 
   * Constructor of the class.
   */
  public CENOPE_MET_RELA_DET_TURNO()
  {
  }

  /**
   * Implementation of the service agreed through the 
   * iSF standard interface <i>IExecutorMethod</i>.
   * <b>Class: CENOPE_MET_RELA_DET_TURNO</b> 
   * 
   * @param strMethod String method name.
   * @param vArgumentValues String[] or String parameters vector. 
   *    The argument types and order are preserved 
   * as the blocks of arguments. They are the following ones:<br>
   * <ul>
   * <li>String idDatosComunes, String idApunte </li>
   * <li>String[] idApunte </li>
   * <li>String idApunte </li>
   * </ul> 
   * @param lUserId request creator user bidimensional key (ID) value.
   * @param strUserName string (ID) containing the request creator user name.
   * @param lProfileId request creator user profile  value.
   * @param strLanguage string containing the language assigned to the user who initiated the request.
   * @param strCountry string containing the country ISO 3166 code of the user who initiated the request.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // The language must not be null. It is upper-cased so "es" and "ES" produce the same SQL text.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }
  
  /**
   * Set method to update the respective connection.
   * This is used to maintain the connection status when the methods are called
   *   from one or other iSF tools.
   * It updates the reference of the connection to 
   *   the <i>iSF</i> static pool : dbcenope.
   */    
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Any connection this object took from the pool is freed first. closeConnections only frees
      // while bSetConnection is still false, so this must run before the flag is set. After that,
      // this object never opens or frees a pool connection itself. A null connection is ignored.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Get the vector containing the maximum rows to obtain per result set.
   * 
   * @return Vector&lt;Integer&gt; of result set maximums to be read.
   */
  public Vector getMaxNumberOfRecords()
  {
    // One entry per result set, in the same order as the queries (0, 1, 2).
    Vector vMaxNumberOfRecords = new Vector(3);

    // The result sets are coded with an integer value for the number 
    // of maximum records to be read.
    // A zero in any of them means all records.
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Get a result set by the query name.
   * 
   * @param strQueryName String query name of the query corresponding to the result set to get.
   * @return result set of the query corresponding to the name received.
   * @exception NameNotFoundException
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_DET_APUNTE"))
    {
      // Each entry of vResultSet is a two-element vector of query name and ResultSet, so index 1
      // is the ResultSet. vResultSet stays null until executeQuerys has succeeded once. A null
      // query name throws NullPointerException.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_RELA_OBT_USR_ACTUALES"))
    {
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_RELA_OBT_COMENTARIOS"))
    {
      return (ResultSet)((Vector)vResultSet.get(2)).get(1);
    }
    // An unknown query name is reported with code 13.
    throw new NameNotFoundException(13L,strQueryName); 
  }

  /**
   * All the task to perform for the service execution.
   *   
   * @return true if the service has been performed and false otherwise.
   * @exception GcqsQuerySystemException if there is an error during the execution process.
   */    
  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** 
   * All the task to perform for the service execution.
   *   
   * @param nBrowseMode int (must be used if apply).<br>.
   * @return true if the service has been performed and false otherwise.
   * @exception GcqsQuerySystemException if there is an error during the execution process.
   */    
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } 
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // SQL failures raised while preparing or opening the connection are reported with code -1.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /** 
   * All the task to perform for the service execution with a new method name and arguments.
   *   
   * @param strMethod string containing the methods to execute.
   * @param vArgumentsParam String[] or String arguments vector. 
   *   The argument types and order are preserved 
   * as the blocks of arguments. They are the following ones:<br>
   * <ul>
   * <li>String idDatosComunes, String idApunte </li>
   * <li>String[] idApunte </li>
   * <li>String idApunte </li>
   * </ul> 
   * @return true if the service has been performed and false otherwise.
   * @exception GcqsQuerySystemException if there is an error during the execution process.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** 
   * All the task to perform for the service execution with a new method name and arguments.
   *   
   * @param strMethod string containing the methods to execute.
   * @param vArgumentsParam String[] or String arguments vector. 
   *   The argument types and order are preserved 
   * as the blocks of arguments. They are the following ones:<br>
   * <ul>
   * <li>String idDatosComunes, String idApunte </li>
   * <li>String[] idApunte </li>
   * <li>String idApunte </li>
   * </ul> 
   * @param nBrowseMode int (must be used if apply).<br>.
   * @return true if the service has been performed and false otherwise.
   * @exception GcqsQuerySystemException if there is an error during the execution process.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // This also frees a pool-owned connection, and prepare takes one again. Under JDBC, closing
      // a statement closes its result set, so results from an earlier call can no longer be read.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } 
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Get a vector containing the vectors of the executed querys as a result of the
   * requested service. Each one of these vectors will contain the query name and the 
   * result set corresponding to the query specified by the query name. 
   *  
   * @return Vector&lt;Vector&lt;Object&gt;&gt; querys result for the service executed.
   */
  public Vector getResults()
  {
    return this.vResultSet;
  }

  /**
   * Close the Statements employed.
   *   
   * @exception SQLException
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try 
    {
      if (ps0 != null)
          ps0.close();
    } 
    catch(java.sql.SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    try 
    {
      if (ps1 != null)
          ps1.close();
    } 
    catch(java.sql.SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;
    try 
    {
      if (ps2 != null)
          ps2.close();
    } 
    catch(java.sql.SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps2 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  /**
   * Prepare the statements of the querys to execute. 
   * 
   * @param nBrowseMode int informing the resultset browsing status (Cursor).
   * @exception SQLException
   * @exception GcqsQuerySystemException 
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block per query is required, in query order 0, 1, 2.
    if (vArguments.size() != 3)
    {
      // Number of blocks 3 and cantidad of querys 3 [Desajuste]
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    
    // A connection is taken from the pool only when the caller has set none and none is held
    // already.
    if (!openConnections())
    {
      throw new SQLException(strError);
    }
    
    // Query 0 
    // Name: CENOPE_QRY_RELA_DET_APUNTE
    String sQueryToken0  = "SELECT A.ID_RELA_APUNTES , A.FEC_HOR_APUNTE ,    A.FEC_HOR_INI , A.FEC_HOR_FIN,    A.FEC_HOR_FIN_PREVISTA,    A.COD_EQUIPO_AFECTADO , " 
                         + "   C.COD_TIPO_ODC, " 
                         + "   ( SELECT NOM_FUNCIONAL " 
                         + "   FROM CENBDE_V_ELEMENTOS " 
                         + "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO ,    A.COD_INSTALACION, " 
                         + "   ( SELECT NOM_FUNCIONAL " 
                         + "   FROM CENBDE_V_ELEMENTOS " 
                         + "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) ) AS DES_INSTALACION ,    ( SELECT V1.ID_SECUENCIAL_ELEMENTOS " 
                         + "   FROM CENBDE_V_ELEMENTOS V , CENBDE_V_ELEMENTOS V1 " 
                         + "   WHERE V.ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION " 
                         + "   AND V1.ID_SECUENCIAL_ELEMENTOS = ( SELECT V2.ID_SECUENCIAL_ELEMENTOS " 
                         + "   FROM CENBDE_V_ELEMENTOS V2 " 
                         + "   WHERE V2.COD_FUNCIONAL = V.COD_FUNCIONAL_PADRE ) ) AS COD_PADRE ,    A.COD_TIPO_APUNTE ,    A.COD_USUARIO ,    B.DESCRIPCION AS DES_USUARIO ,    A.DES_APUNTE ,    A.DES_DESCRIPCION ,    A.ID_RELA_ESTADOS ,    A.ID_RELA_EV_ACT ,    ( SELECT B.DES_NOMBRE_EV_ACT " 
                         + "   FROM CENOPE_RELA_EV_ACT B " 
                         + "   WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_RELA_EV_ACT ,    A.IND_INCIDENCIA,    A.IND_RELEVANTE , A.IND_CORREGIDO ,    A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR ,    A.OPTIMIST_LOCK, " 
                         + "   C.COD_TIPO_EV_ACT, " 
                         + "   A.ENVIO_LIBRO_DG, " 
                         + "   C.COD_NODO_ASOCIADO AS COD_NODO_EV_ACT, " 
                         + "   DECODE((SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES),0,0,1) AS IND_INCIDENCIA_ININ, " 
                         + "   ( SELECT COMUN.IND_OBLIGATORIO " 
                         + "   FROM CENOPE_RELA_REL_DATOS_COMUNES COMUN "  
                         + "   WHERE COMUN.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT "  
                         + "   AND COMUN.ID_RELA_DATOS_COMUNES = ? ) AS OBLI_PASS, "
                         + "   ( SELECT COD_FUNCIONAL " 
                         + "   FROM CENBDE_V_ELEMENTOS " 
                         + "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_FUNC_EQUIPO_AFECTADO, " 
                         + "   C.IND_BLOQ_MENSUAL AS IND_BLOQUEO, " 
                         + "   A.ID_RELA_DG, "
                         + "  (SELECT OPTIMIST_LOCK FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES = A.ID_RELA_DG) AS OL_RELA_DG, "
                         + "  (SELECT ID_RELA_APUNTES FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_DG = A.ID_RELA_APUNTES) AS ID_ORIGEN, " 
                         + "   DECODE(A.ID_OT, null, 0, 1) as ind_ot_asociada , " 
                         + "   A.ID_OT, " 
                         + "   A.NUM_OT, " 
                         + "   (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO)) AS TIPO_ELEM_EQ, " 
                         + "  COD_TIPO_DOCUM, " 
                         + "  A.ID_APUNTE_ESTADO, " 
                         + "  CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO, " 
                         + "  C.IND_VEGE, " 
                         + "  C.IND_ANOMALIA, " 
                         + "  A.ESTADO AS ACTIVO, " 
                         + "  A.IND_REPERIBILITA AS IND_RETEN, " 
                         + "  A.CREATE_USER, " 
                         + "  A.ENVIO_EM " 
                         + "  FROM CENOPE_RELA_APUNTES A ," 
                         + "    CENBDT_V_USUARIOS B," 
                         + "    CENOPE_RELA_EV_ACT C " 
                         + "  WHERE A.ID_RELA_APUNTES = ? " 
                         + "   AND A.COD_USUARIO = B.CODIGO ( + ) " 
                         + "   AND A.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT ( + )";
    // The quoted literal 'LAN_i18N' passed to CENBDT_TRASLATE_TEXT becomes the user's language
    // code, for example 'ES'. The code is written into the SQL text rather than bound as a
    // parameter.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);
    
    
    // The caller's browse mode applies here. The default overloads pass TYPE_FORWARD_ONLY.
    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit, matching the zeros returned by getMaxNumberOfRecords.
    ps0.setMaxRows(0);
    
    // Query 1 
    // Name: CENOPE_QRY_RELA_OBT_USR_ACTUALES
    String sQueryToken1  = "SELECT id_rela_usuario_turno, " 
                         + "  id_rela_apuntes, " 
                         + "  cod_usuario, " 
                         + "  e.descripcion AS codigo_usu, " 
                         + "  b.descripcion, " 
                         + "  fec_hor_entrada, " 
                         + "  fec_hor_salida, " 
                         + "id_rela_config_turnos AS cod_turno, "
                         + "  (SELECT des_turno FROM cenope_rela_config_turnos c WHERE c.id_rela_config_turnos = a.id_rela_config_turnos) AS des_turno, " 
                         + "  fec_turno, " 
                         + "  ind_dentro_turno, " 
                         + "  a.optimist_lock, " 
                         + "  cod_usu_resp_salida, " 
                         + "  c.descripcion AS des_usu_responsable, " 
                         + "  d.des AS ocupacion, " 
                         + "  (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND " 
                         + "C.ID_TIPO_TURNO = E.ID_TIPO_TURNO ) AS COD_INSTALACION, " 
                         + "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =  " 
                         + "  (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND " 
                         + "C.ID_TIPO_TURNO = E.ID_TIPO_TURNO)) AS INSTALACION, " 
                         + "  d.cod as cod_ocupacion, " 
                         + "  (SELECT NOM_FUNCIONAL " 
                         + "  FROM CENBDE_ELEMENTOS " 
                         + "  WHERE COD_TIPO_ELEMENTO = (SELECT TIPO_ELEM_PADRE FROM CENBDT_V_OPE_TIPOS_ELEM_TURNOS TUR, CENOPE_RELA_CONF_TURNOS CONF " 
                         + "   WHERE TUR.AREA = CONF.ID_SECUENCIAL_ELEMENTOS AND '-' || TUR.TIPO_ELEM || '-' LIKE '%' || CONF.TIPO_ELEM_CONSULTA || '%' " 
                         + "   AND TUR.AREA = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " 
                         + "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " 
                         + "   START WITH ID_SECUENCIAL_ELEMENTOS = (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E " 
                         + "   WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO) " 
                         + "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " 
                         + "  START WITH ID_SECUENCIAL_ELEMENTOS = (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E " 
                         + "   WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO ) " 
                         + "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS INST_PADRE " 
                         + "   FROM cenope_rela_usuario_turno a, " 
                         + "   cenbdt_v_usuarios b, " 
                         + "   cenbdt_v_usuarios c, " 
                         + "   CENBDT_TABLA d, " 
                         + "   cenbdt_v_usuarios_cl e " 
                         + "   WHERE id_rela_apuntes IN (? ) " 
                         + "   AND a.cod_usuario = b.codigo(+)    AND a.cod_usuario = e.codigo(+) " 
                         + "   AND a.cod_usu_resp_salida = c.codigo(+)  " 
                         + "  AND a.cod_ocupacion = d.cod(+) " 
                         + "  AND (a.cod_ocupacion is null or d.IDTAB ='O1M' AND (d.COD_IDIOMA IS NULL OR d.COD_IDIOMA = 'IT'))";
    sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N", strLanguageUser);
    
    
    // Block 1 must hold exactly one element, the String[] of ids. Its values are bound here in
    // prepare, not in executeQuerys.
    Vector vQueryArgument = (Vector)vArguments.get(1);
    if (vQueryArgument.size() != 1)
    {
      // Number of arguments for the querye 1 do not match
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    }
    boolean bArrayExpected = false;
    
    try
    {
      // The flag is set before the cast, so a block 1 element that is not a String[] is reported
      // with code 11.
      bArrayExpected = true;
      String[] aIdApunte = (String[])vQueryArgument.get(0);
      // An empty array is rejected because it would expand to "IN ()", which is not valid SQL.
      if (aIdApunte.length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      StringBuffer sbPlaceholders = new StringBuffer();
      for (int i = 0; i < aIdApunte.length; i++)
      {
        if (i > 0)
        {
          sbPlaceholders.append(", ");
        }
        sbPlaceholders.append('?');
      }
      // Turns the single placeholder of query 1 into one placeholder per id. For three ids "IN (?
      // )" becomes "IN (?, ?, ?)". The pattern must match the query text exactly, including the
      // space before the closing parenthesis, or the text stays unchanged while more parameters
      // get bound below.
      sQueryToken1 = replaceLanguage(sQueryToken1, "IN (? )", "IN (" + sbPlaceholders.toString() + ")");
      // Like queries 0 and 2, this statement is prepared with nBrowseMode and
      // CONCUR_READ_ONLY.
      ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps1.setMaxRows(0);
      for (int i = 0; i < aIdApunte.length; i++)
      {
        // JDBC parameter indices start at 1, so array element i goes to placeholder i + 1.
        ps1.setString(i + 1, aIdApunte[i]);
      }
    } 
    catch (java.lang.ClassCastException ex)
    {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
    
    // Query 2 
    // Name: CENOPE_QRY_RELA_OBT_COMENTARIOS
    String sQueryToken2  = "SELECT A.FEC_HOR_COMENTARIO , A.COD_USUARIO_COMENTARIO , B.DESCRIPCION AS DES_USUARIO ,    A.DES_COMENTARIO , A.OPTIMIST_LOCK " 
                         + "   FROM CENOPE_RELA_COMENTARIOS A , CENBDT_V_USUARIOS B " 
                         + "   WHERE ID_RELA_APUNTES = ? " 
                         + "   AND A.COD_USUARIO_COMENTARIO = B.CODIGO " 
                         + "  ORDER BY A.FEC_HOR_COMENTARIO DESC , A.FEC_HOR_ACT DESC";
    sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N", strLanguageUser);
    
    
    ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);
  }

   /** 
    * Replaces every occurrence of a pattern in a string.
    * @param aInput string containing the original string.
    * @param aOldPattern string containing the pattern to substitute.
    * @param aNewPattern string containing the pattern to substitute in.
    * @return the string with the pattern substituted. 
    */
   public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) 
   {
    // An empty pattern returns the input unchanged. indexOf("", i) returns i, so the loop below
    // would never advance.
    if ( aOldPattern.equals("") ) 
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap. Inserted text is never rescanned,
    // because the search continues in aInput just past each match.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match, to see 
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
  
  /** 
   * Open the connections used for the requests.
   */
  private boolean openConnections()
  {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
          // Connection with the method invoking tool is not available
          try 
          {
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_DET_TURNO");
          } 
          catch (Exception excp) 
          {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
          }
      }
      return bOk;
  }
  
  /** 
   * Release the connections used after the work performed.
   */
  private boolean closeConnections()
  {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection)
      {
          // Connection with the method invoking tool is not available
          try 
          {
            // The reference is cleared below even if freeing fails, so the next openConnections
            // asks the pool for a new connection.
            if (conndbcenope != null)
                refPool.freeConnection("dbcenope","CENOPE_MET_RELA_DET_TURNO",conndbcenope);
          } 
          catch (Exception excp) 
          {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
          }
          conndbcenope = null;
      }
      return bOk;
  }
  
  /**
   * Execute the querys prepared. 
   * 
   * @return true if the service has been performed and false otherwise.
   * @exception GcqsQuerySystemException if there is an error during the execution process.
   */    
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Creates a vector for the result sets of each query.
      Vector vResultSetAux = new Vector(3);
    
      // Execution of query 0 
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Block 0 must hold exactly two Strings: the common-data id and the entry id.
      if (vQueryArgument.size() != 2)
      {
        // Number of arguments for the querye 0 do not match
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }
      // The first placeholder in query 0 is the one in the OBLI_PASS subquery
      // (ID_RELA_DATOS_COMUNES). The second is A.ID_RELA_APUNTES, so the order of the two block 0
      // values must match.
      ps0.setString(1,(String)vQueryArgument.get(0));
      // The id is parsed as a double and truncated to long: "42" gives 42, "42.9" gives 42 and
      // "1e3" gives 1000. A null or non-numeric string ends in the generic catch below as code -2.
      ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RELA_DET_APUNTE");
      vResultSetQuery.add(1,ps0.executeQuery());
      
      // Se añaden los datos del resultset de la query 0, en la posición 0.
      vResultSetAux.add(0,vResultSetQuery);
      // Se añaden los datos del resultset de la query 1, en la posición 1.
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0,"CENOPE_QRY_RELA_OBT_USR_ACTUALES");
      // ps1 already carries its bound ids from prepare, so it runs with no further argument
      // handling.
      vResultSetQuery1.add(1,ps1.executeQuery());
      
      vResultSetAux.add(1,vResultSetQuery1);

      // Execution of query 2 
      Vector vQueryArgument1 = (Vector)vArguments.get(2);
      // Block 2 must hold exactly one String, the entry id for the comments query.
      if (vQueryArgument1.size() != 1)
      {
        // Number of arguments for the querye 2 do not match
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }
      // Block 2 uses the same conversion from String to double to long for the ID_RELA_APUNTES
      // placeholder.
      ps2.setLong(1,(new Double((String)vQueryArgument1.get(0))).longValue());

      Vector vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0,"CENOPE_QRY_RELA_OBT_COMENTARIOS");
      vResultSetQuery2.add(1,ps2.executeQuery());
      
      // Se añaden los datos del resultset de la query 2, en la posición 2.
      vResultSetAux.add(2,vResultSetQuery2);
    
      // Se asigna a la variable global el valor controlado
      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // SQL failures map to code -1 and failures already in query-system form pass through
      // unchanged. Anything else, such as a ClassCastException or NumberFormatException from the
      // arguments, maps to code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    } 
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return true;
  }
}
