/*
 * Runs seven fixed read-only SQL queries and hands back their open result sets by position or by
 * query name. Three are lookup lists: motives, reposition codes and states. The other four read
 * detail, comments, general data and tramo rows for one DEGE_DESCARGO id. init or the
 * argument-taking execute stores the language and seven argument blocks. Each execute then closes
 * the previous statements, and prepare takes a connection and prepares all seven statements with
 * the language code spliced in. executeQuerys checks each block, binds the ids and runs the
 * queries in order. The statements, the connection and the error text are shared fields, so
 * results must be read before the next execute or closeStatements closes them.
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

/**
 * Each instance keeps its statements, connection and results in fields between calls and has no
 * synchronization, so one instance serves one caller at a time.
 */
public class CENOPE_MET_DEGE_MODIFICACION  implements IExecutorMethod 
{
  /**
   * Holds error text. openConnections, closeConnections and closeStatements each reset it to empty
   * before appending, so it reflects only the latest of those calls unless a caller saves it
   * first.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Seven argument blocks, one Vector per query, in the same order as vResultSet. prepare rejects
   * any other count, and executeQuerys checks the size of each block.
   */
  private Vector vArguments = null;
  /**
   * Null until the first successful executeQuerys. After that it holds seven two-element Vectors,
   * each with the query name at index 0 and its ResultSet at index 1.
   */
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection receives a non-null connection and is never reset. While it is
   * true, openConnections and closeConnections leave the connection alone, so the caller owns its
   * lifetime.
   */
  private boolean bSetConnection  = false;
  private String strLanguageUser = null;

/**
 * One statement per query. prepare creates them all, and closeStatements closes them and sets them
 * to null. The ResultSets in vResultSet belong to these statements.
 */
private PreparedStatement psMotivos = null;
private PreparedStatement psReposiciones = null;
private PreparedStatement psEstados = null;
private PreparedStatement psDetalle = null;
private PreparedStatement psComentarioDetalle = null;
private PreparedStatement psInfGeneral = null;
private PreparedStatement psDetalleTramos = null;

  
  /**
   * Used only while no external connection has been set.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Either a pooled connection fetched by openConnections or the connection passed to
   * setConnection.
   */
  private Connection conndbcenope = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    // The no-argument execute relies on the method name, language and argument blocks stored here,
    // so init must run before it. A null strLanguage fails at toUpperCase; "es" becomes "ES",
    // which later replaces every LAN_i18N in the SQL.
    strMethodName = strMethod;
	  // the language code is spliced into quoted SQL literals, so quotes are doubled
	  strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	  vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored, and the current connection and mode stay unchanged.
    if (conn != null)
    {
      // Returns any pooled connection held so far before switching. This works only because
      // bSetConnection is still false here; once it is true, closeConnections no longer touches
      // the pool.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // One limit per query, in the same order as vResultSet and the argument blocks.
    Vector vMaxNumberOfRecords = new Vector(7);
    
    vMaxNumberOfRecords.add(0,new Integer(0));  // 0 means to bring back as many records as there are available
    vMaxNumberOfRecords.add(1,new Integer(0));  // 0 means to bring back as many records as there are available
    vMaxNumberOfRecords.add(2,new Integer(0));  // 0 means to bring back as many records as there are available
    vMaxNumberOfRecords.add(3,new Integer(0));  // 0 means to bring back as many records as there are available
    vMaxNumberOfRecords.add(4,new Integer(0));  // 0 means to bring back as many records as there are available
    vMaxNumberOfRecords.add(5,new Integer(0));  // 0 means to bring back as many records as there are available
    vMaxNumberOfRecords.add(6,new Integer(0));  // 0 means to bring back as many records as there are available
    
    return vMaxNumberOfRecords;
  }
  
  /**
   * Maps each of the seven query names to its fixed position and returns index 1 of that pair.
   * vResultSet is null until an execute succeeds, so an earlier call fails with
   * NullPointerException, not NameNotFoundException. Unknown names raise NameNotFoundException
   * with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    else
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_LISTAREPOSICIONES"))
      return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
    else
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_LISTESTADOS"))
      return (ResultSet) ((Vector)vResultSet.get(2)).get(1);
    else
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE"))
      return (ResultSet) ((Vector)vResultSet.get(3)).get(1);
    else
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
      return (ResultSet) ((Vector)vResultSet.get(4)).get(1);
    else
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_INF_GENERAL"))
      return (ResultSet) ((Vector)vResultSet.get(5)).get(1);
    else
    
    if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_TRAMOS"))
      return (ResultSet) ((Vector)vResultSet.get(6)).get(1);
    else
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    // Forward-only browsing is the default; prepare always uses read-only concurrency.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statements also closes their ResultSets under JDBC rules, so results from
      // an earlier run become unusable. With a pooled connection the connection is also returned
      // here and fetched again by prepare.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      // Argument and count errors keep their own codes instead of being wrapped as -1.
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      // SQL failures from closing, opening or preparing surface with code -1 and the driver's
      // message text.
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try 
    {
      // Statements are closed before the new method name and arguments are stored, so if closing
      // fails the fields from the earlier call stay in place.
      closeStatements();
      strMethodName = strMethod;
      // These blocks stay stored and are reused by later calls of the no-argument execute.
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public Vector getResults()
  {
    // Returns the live Vector, not a copy. The ResultSets inside stay usable only until the next
    // execute or closeStatements.
    return vResultSet;  
  }
  
  public void closeStatements() throws SQLException
  {
    // Each statement is closed in its own try block, so one failure does not stop the others from
    // closing. Every message is appended and the field is set to null either way.
    strError = new String();
    boolean bError = false;
    
    try
    { 
      if (psMotivos != null)
        psMotivos.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Set to null whether or not close succeeded, so a later closeStatements never closes the same
    // statement twice.
    psMotivos = null;
    try
    { 
      if (psReposiciones != null)
        psReposiciones.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psReposiciones = null;
    try
    { 
      if (psEstados != null)
        psEstados.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEstados = null;
    try
    { 
      if (psDetalle != null)
        psDetalle.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDetalle = null;
    try
    { 
      if (psComentarioDetalle != null)
        psComentarioDetalle.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psComentarioDetalle = null;
    try
    { 
      if (psInfGeneral != null)
        psInfGeneral.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psInfGeneral = null;
    try
    { 
      if (psDetalleTramos != null)
        psDetalleTramos.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() +
             ", Error code=" + sqlex.getErrorCode() +
             ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psDetalleTramos = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections clears strError before recording its own message, so the saved statement
    // messages are put back in front of it. For example, two failed statements and a failed
    // release give three "Msg=" lines.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Either flag fails the whole call, but only after every statement and the connection have
    // been attempted.
    if ((bError) || !bConnOk)
      throw new SQLException(strError);
  }  
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // The seven blocks must match the seven queries. Code 6 is raised before any connection is
    // taken.
    if (vArguments.size() != 7)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // openConnections leaves the reason in strError, which becomes this exception's message;
    // execute reports it as code -1.
    if (!openConnections())
      throw new SQLException(strError);
  
    // Takes no parameters and contains no language placeholder.
    String sqlMotivos = 
"SELECT COD_MOTIVOS, DES_CORT_MOTIVOS               " +
"FROM CENBDT_V_DEGE_INGE_MOTIVOS      " +
"ORDER BY COD_MOTIVOS";
      // replaceLanguage swaps every literal LAN_i18N for the upper-cased language code. This runs
      // on each prepare, so the language stored at that moment is used. The motives SQL has no
      // placeholder and passes through unchanged.
      sqlMotivos = replaceLanguage(sqlMotivos,"LAN_i18N",strLanguageUser);
      psMotivos = conndbcenope.prepareStatement(sqlMotivos,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // setMaxRows(0) is the JDBC value for no row limit.
      psMotivos.setMaxRows(0);
  
    // After substitution, rows tagged with the user's language and rows with no language are both
    // returned.
    String sqlReposiciones = 
"SELECT COD AS COD_REPOSICIONES, DES AS DES_CORT_REPOSICIONES  " +
"FROM CENBDT_TABLA WHERE  IDTAB = 'O00' AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL) ORDER BY COD";
      sqlReposiciones = replaceLanguage(sqlReposiciones,"LAN_i18N",strLanguageUser);
      psReposiciones = conndbcenope.prepareStatement(sqlReposiciones,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psReposiciones.setMaxRows(0);
  
    // DISTINCT collapses repeated state ids; each description is translated by a database function
    // given the language code.
    String sqlEstados = 
"SELECT DISTINCT (ID_DEGE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') AS DES_ESTADO        " +
"FROM CENOPE_DEGE_ESTADOS_GEN          " +
"ORDER BY ID_DEGE_ESTADO";
      sqlEstados = replaceLanguage(sqlEstados,"LAN_i18N",strLanguageUser);
      psEstados = conndbcenope.prepareStatement(sqlEstados,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psEstados.setMaxRows(0);
  
    // Has three positional parameters, all bound to the same id in executeQuerys: the DEGE_CDM
    // count, the STATE_RECH_C_ALT count and the main WHERE. The joins keep only the comment whose
    // id is the highest recorded for the descargo's current state. Motive and cause are
    // outer-joined, so missing ones do not drop the row. POT_DISPONIBLE sums the tramos of each
    // detail and truncates to the decimal count read from cenbdt_global_cte. Rows are ordered by
    // ID_DEGE_DETALLE.
    String sqlDetalle = 
"SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,    " +
"( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   C.DESCRIPCION AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    " +
"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   A.FEC_HOR_INI_TS AS FEC_HOR_INI ,   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   " +
"A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   " +
"A.COD_REPOS AS COD_REPOS ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES," +
"   A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR ,   D.COD_MOTIVOS AS COD_MOTIVOS ,   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS," +
"   B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,    " +
"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,    " +
"( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,    " +
"trunc((SELECT SUM(POT_DISPONIBLE)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE," +
"   TRUNC ( B.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO ,   " +
"A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR ,   F.DES_COMENTARIO," +
"   A.ID_CAUSA," +
"   CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA," +
"   A.COD_MOTIVACION," +
"   NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL)," +
"    (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL)) DES_MOTIVACION," +
"   A.DIFERIDO," +
"   A.ORIGEN AS ORIGEN1," +
"   CENBDT_TRASLATE_VIEWID('O9A', 'DES', A.ORIGEN , 'LAN_i18N') AS ORIGEN," +
"   DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM," +
"   H.CDM AS CDM_CAU," +
"   A.NOTA_EJERCICIO AS NOTA," +
"   A.FEC_NOTA_TS AS FEC_NOTA," +
"   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA," +
"   CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB , 'LAN_i18N') AS COD_CLASE_TRAB," +
"   CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB , 'LAN_i18N') AS COD_TIPO_TRAB," +
"   CENBDT_TRASLATE_VIEWID('TAC', 'DES', A.RECURSO_EXT , 'LAN_i18N') AS RECURSO_EXT," +
"   A.ACUERDO_PLANIFICACION," +
"   DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =" +
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA," +
"   A.CONSECUENCIA," +
"   A.DURACION," +
"   A.PREAVISO," +
"   A.CONDICION_ESP," +
"   A.CONDICION_PREV," +
"   A.CONDICION_FIN," +
"   A.AFECTA_COMENT," +
"   A.NEC_GESTIONABLE," +
"   A.NEC_DIURNOS," +
"   A.NEC_LABORABLE," +
"   A.AFECTA_GRUPOS," +
"   DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)" +
"    FROM CENOPE_DEGE_REL_EST_DESC" +
"    WHERE ID_DEGE_DESCARGO = ?" +
"    AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT ," +
"   NVL(A.ONS, 0) AS ONS," +
"   A.CARGAR_CENTRAL," +
"   A.COD_NATURALEZA," +
"   A.COD_TIPO_INTERVENCION," +
"   A.COD_CARACTERIZACION," +
"   A.EQUIPO_PRINCIPAL," + 
"   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO," +
"   DECODE (A.ID_DEGE_DESCARGO, (SELECT UNIQUE ID_ENTIDAD FROM CENOPE_INDISP_COMERCIALES" + 
"    WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO), 1, 0) AS INDISP," +
"   (SELECT ID_SECUENCIAL_ELEMENTOS" +
"   FROM CENBDE_ELEMENTOS" + 
"   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" + 
"    AND ROWNUM = 1" +
"   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO" +
"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," +
"   (SELECT NOM_FUNCIONAL" +
"   FROM CENBDE_ELEMENTOS" +
"   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
"    AND ROWNUM = 1" +
"   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO" +
"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL," +
"   H.FALLO," +
"   A.COD_REPOS_EMERG," +
"   A.RESPONSABLE," +
"   A.TELEFONO," +
"   A.RELEVANTE" +
"   FROM   " +
"CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_INGE_REL_MOTIVO_TIPOGR D ,   CENOPE_DEGE_COMENTARIOS F ,   CENOPE_DEGE_REL_EST_DESC G," +
"   CENOPE_COMUN_CAUSA H " +
"  WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.COD_USU_SOLICITUD = C.CODIGO " +
"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO   AND F.ID_DEGE_COMENTARIO = " +
"( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO" +
")   AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO   AND f.id_dege_comentario = g.id_dege_comentario " +
"  AND A.ID_CAUSA = H.ID_CAUSA ( + )   " +
"ORDER BY B.ID_DEGE_DETALLE";
      sqlDetalle = replaceLanguage(sqlDetalle,"LAN_i18N",strLanguageUser);
      psDetalle = conndbcenope.prepareStatement(sqlDetalle,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psDetalle.setMaxRows(0);
  
    // A UNION of three branches, each with its own parameter. The first yields the newest comment
    // by timestamp, and only while the descargo's state is 1. The second yields comments from the
    // latest entries for state 2 or the OPE_dege_state_DRAFT constant. The third does the same for
    // state 4. UNION also removes rows repeated across branches.
    String sqlComentarioDetalle = 
"SELECT   A.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   B.DES_COMENTARIO AS DES_COMENTARIO   " +
"FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_ESTADO = 1   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
"  AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS )   " +
"\t\t\t\t\t\t\t FROM CENOPE_DEGE_COMENTARIOS D   " +
"\t\t\t\t\t\t\t WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )   UNION " +
"  SELECT   B.ID_DEGE_ESTADO ,   C.DES_ESTADO AS DES_ESTADO ,   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   " +
"FROM   CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   " +
"AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO = " +
"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT'))" +
"   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
"  AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )   " +
"\t\t\t\t\t\t\tFROM CENOPE_DEGE_REL_EST_DESC D   " +
"\t\t\t\t\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   " +
"\t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )   UNION " +
"  SELECT   B.ID_DEGE_ESTADO ,   C.DES_ESTADO AS DES_ESTADO ,   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   " +
"FROM CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND B.ID_DEGE_ESTADO = 4   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   " +
"AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
"  AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )   \t " +
"\t\tFROM CENOPE_DEGE_REL_EST_DESC D    " +
"\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
      sqlComentarioDetalle = replaceLanguage(sqlComentarioDetalle,"LAN_i18N",strLanguageUser);
      psComentarioDetalle = conndbcenope.prepareStatement(sqlComentarioDetalle,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psComentarioDetalle.setMaxRows(0);
  
    // Takes one parameter. User, motive and cause are outer-joined, so a descargo lacking them
    // still returns. The comment comes from the most recent entry for the descargo's current
    // state.
    String sqlInfGeneral = 
"SELECT   A.ID_DEGE_DESCARGO ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO ,   A.COD_USU_SOLICITUD ,   E.DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    " +
"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   FEC_HOR_INI_TS AS FEC_HOR_INI ,   FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   " +
"FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   " +
"DECODE ( FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   " + 
"COD_REPOS ,   NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR ,   G.COD_MOTIVOS ,   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', G.COD_MOTIVOS, 'LAN_i18N')) AS DES_CORT_MOTIVOS ,   IND_MODIFICABLE ,   " +
"A.OPTIMIST_LOCK ,   G.COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR ,   B.DES_COMENTARIO AS DES_COMENTARIO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO,   " +
"A.ID_CAUSA,   CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,   A.COD_MOTIVACION AS COD_MOTIVACION,   A.DIFERIDO,   A.ORIGEN AS ORIGEN,   " +
"A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.COD_CLASE_TRAB,   A.COD_TIPO_TRAB,   A.RECURSO_EXT,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   A.cod_naturaleza," +
"   A.cod_tipo_intervencion," + 
"   A.cod_caracterizacion," +
"   A.COD_REPOS_EMERG" +
"   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_REL_EST_DESC C ,   CENBDT_V_USUARIOS E ,   CENOPE_INGE_REL_MOTIVO_TIPOGR G ,   " +
"CENBDT_V_DEGE_INGE_MOTIVOS H,   CENOPE_COMUN_CAUSA J   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.COD_USU_SOLICITUD = E.CODIGO (+)   AND A.ID_INGE_REL_MOTIVO_TIPOGR = G.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND G.COD_MOTIVOS = H.COD_MOTIVOS ( + )   AND A.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   " +
"AND B.ID_DEGE_COMENTARIO = C.ID_DEGE_COMENTARIO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
"  AND C.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEGE_REL_EST_DESC D WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND D.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO)   AND A.ID_CAUSA = J.ID_CAUSA ( + )";
      sqlInfGeneral = replaceLanguage(sqlInfGeneral,"LAN_i18N",strLanguageUser);
      psInfGeneral = conndbcenope.prepareStatement(sqlInfGeneral,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psInfGeneral.setMaxRows(0);
  
    // Takes one parameter, matched against the tramo table's descargo id. Rows are sorted by
    // NUM_ORDEN, then ID_DEGE_TRAMOS. Power and energy columns are truncated to the decimal count
    // read from cenbdt_global_cte.
    String sqlDetalleTramos = 
"SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ," + 
"   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ," + 
"   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ," +
"    ( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ," +
"   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ," + 
"   C.DESCRIPCION AS DESCRIPCION ," + 
"   A.COD_NODO_ASOCIADO AS COD_CENTRAL ," +
"    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ," +
"   D.FEC_HOR_INI_TS AS FEC_HOR_INI ," + 
"   D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
"   B.IND_AGRUPACION AS IND_AGRUPACION ," + 
"   B.COD_NODO_ASOCIADO AS COD_GRUPO ," +
"    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ," +
"    ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ," +
"   TRUNC ( D.POT_DISPONIBLE , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE ," +
"   TRUNC ( D.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ," + 
"   TRUNC ( D.ENE_INDISPONIBLE, (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE," +
"   TRUNC ( D.POT_INDISPONIBLE , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_INDISPONIBLE," +
"   D.NUM_ORDEN AS NUM_ORDEN," +
"   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ," + 
"   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR," +
"   D.ID_DEGE_TRAMOS," + 
"   D.ID_TERNA," +
"   D.ID_DEGE_TRAMOS_REPOS," + 
"   CENBDT_TRASLATE_VIEWID('M2C', 'DES', D.TIPO_INSPECCION, 'LAN_i18N') AS TIPO_INSPECCION," +
"   D.TIPO_INSPECCION AS COD_TIPO_INSPECCION," + 
"   NVL(D.ACUM, 0) AS ACUM," + 
"   D.VAPOR," +
"   A.CARGAR_CENTRAL   FROM   " +
"CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_TRAMOS D   WHERE   D.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO   AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE   AND A.COD_USU_SOLICITUD = C.CODIGO   ORDER BY D.NUM_ORDEN,D.ID_DEGE_TRAMOS";
      sqlDetalleTramos = replaceLanguage(sqlDetalleTramos,"LAN_i18N",strLanguageUser);
      psDetalleTramos = conndbcenope.prepareStatement(sqlDetalleTramos,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psDetalleTramos.setMaxRows(0);
    }
      /**
       * Replaces every occurrence of aOldPattern literally, with no regular expressions, scanning
       * left to right without overlaps. Text between matches is copied unchanged.
       */
      public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) 
{
    // indexOf of an empty string returns startIdx itself, so the loop would never advance. The
    // input is returned unchanged instead.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Example: input "A LAN_i18N B LAN_i18N", pattern "LAN_i18N", replacement "ES". A match at 2
    // appends "A ES" and sets startIdx to 10. A match at 13 appends " B ES" and sets startIdx to
    // 21, the end, leaving "A ES B ES".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
	{     
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }	
  
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // With an external connection nothing is fetched. Otherwise a pooled connection is requested
    // only when none is held, under the pool name "dbcenope" with this class's name.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_MODIFICACION");
      }
      catch (Exception excp)
      {
        // Any exception, not only SQLException, becomes a false return, and its message is kept
        // for prepare to throw.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // An external connection is neither returned to the pool nor set to null.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_MODIFICACION",conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeConnection threw, so the next openConnections asks the pool for a
      // fresh connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Results are collected in a new Vector and published only after all seven queries succeed;
      // on failure vResultSet keeps its previous value.
      Vector vResultSetAux = new Vector(7);

      // Query: CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS
      Vector vArgsMotivos = (Vector) vArguments.get(0);
      // The three lookup queries take no arguments; a non-empty block is rejected with code 1.
      if (vArgsMotivos.size() != 0)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      Vector vResultMotivos = new Vector(2);
      vResultMotivos.add(0,"CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS");

      // Queries run in block order. If a later one fails, earlier ResultSets stay open on their
      // statements until the next closeStatements.
      vResultMotivos.add(1,psMotivos.executeQuery());

      vResultSetAux.add(0,vResultMotivos);

      // Query: CENOPE_QRY_DEGE_LISTAREPOSICIONES
      Vector vArgsReposiciones = (Vector) vArguments.get(1);
      if (vArgsReposiciones.size() != 0)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      Vector vResultReposiciones = new Vector(2);
      vResultReposiciones.add(0,"CENOPE_QRY_DEGE_LISTAREPOSICIONES");

      vResultReposiciones.add(1,psReposiciones.executeQuery());

      vResultSetAux.add(1,vResultReposiciones);

      // Query: CENOPE_QRY_DEGE_LISTESTADOS
      Vector vArgsEstados = (Vector) vArguments.get(2);
      if (vArgsEstados.size() != 0)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      Vector vResultEstados = new Vector(2);
      vResultEstados.add(0,"CENOPE_QRY_DEGE_LISTESTADOS");

      vResultEstados.add(1,psEstados.executeQuery());

      vResultSetAux.add(2,vResultEstados);

      // Query: CENOPE_QRY_DEGE_DETALLE
      Vector vArgsDetalle = (Vector) vArguments.get(3);
      if (vArgsDetalle.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // The argument must be a String; it is parsed as a double and truncated, so "1234" and
      // "1234.7" both bind 1234. A non-numeric string or a non-String element ends in code -2. The
      // same id fills all three placeholders of the detail query.
      psDetalle.setLong(1,(new Double((String)vArgsDetalle.get(0))).longValue());
      psDetalle.setLong(2,(new Double((String)vArgsDetalle.get(0))).longValue());
      psDetalle.setLong(3,(new Double((String)vArgsDetalle.get(0))).longValue());
      Vector vResultDetalle = new Vector(2);
      vResultDetalle.add(0,"CENOPE_QRY_DEGE_DETALLE");

      vResultDetalle.add(1,psDetalle.executeQuery());

      vResultSetAux.add(3,vResultDetalle);

      // Query: CENOPE_QRY_DEGE_COMENTARIO_DETALLE
      Vector vArgsComentarioDetalle = (Vector) vArguments.get(4);
      if (vArgsComentarioDetalle.size() != 3)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Unlike the detail query, each UNION branch takes its own value, in order, so three
      // separate arguments are required.
      psComentarioDetalle.setLong(1,(new Double((String)vArgsComentarioDetalle.get(0))).longValue());
      psComentarioDetalle.setLong(2,(new Double((String)vArgsComentarioDetalle.get(1))).longValue());
      psComentarioDetalle.setLong(3,(new Double((String)vArgsComentarioDetalle.get(2))).longValue());
      Vector vResultComentarioDetalle = new Vector(2);
      vResultComentarioDetalle.add(0,"CENOPE_QRY_DEGE_COMENTARIO_DETALLE");

      vResultComentarioDetalle.add(1,psComentarioDetalle.executeQuery());

      vResultSetAux.add(4,vResultComentarioDetalle);

      // Query: CENOPE_QRY_DEGE_INF_GENERAL
      Vector vArgsInfGeneral = (Vector) vArguments.get(5);
      if (vArgsInfGeneral.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Same String-to-long conversion as above, bound to the single descargo id placeholder.
      psInfGeneral.setLong(1,(new Double((String)vArgsInfGeneral.get(0))).longValue());
      Vector vResultInfGeneral = new Vector(2);
      vResultInfGeneral.add(0,"CENOPE_QRY_DEGE_INF_GENERAL");

      vResultInfGeneral.add(1,psInfGeneral.executeQuery());

      vResultSetAux.add(5,vResultInfGeneral);

      // Query: CENOPE_QRY_DEGE_DETALLE_TRAMOS
      Vector vArgsDetalleTramos = (Vector) vArguments.get(6);
      if (vArgsDetalleTramos.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Binds the id that selects the tramo rows; conversion rules match the other queries.
      psDetalleTramos.setLong(1,(new Double((String)vArgsDetalleTramos.get(0))).longValue());
      Vector vResultDetalleTramos = new Vector(2);
      vResultDetalleTramos.add(0,"CENOPE_QRY_DEGE_DETALLE_TRAMOS");

      vResultDetalleTramos.add(1,psDetalleTramos.executeQuery());

      vResultSetAux.add(6,vResultDetalleTramos);

      // Assigned last, so getResults and getResultSet never see a partly built set.
      vResultSet = vResultSetAux;
    
      return true;
    }
    catch(java.sql.SQLException sqlex)
    {
      // Database errors while binding or executing are reported as code -1 with the driver's
      // message.
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Caught before the generic handler, so code 1 argument errors are not rewrapped as -2.
      throw ex;
    }
    catch(Exception ex)
    {
      // Other failures, such as NumberFormatException or ClassCastException from the argument
      // blocks, become code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
