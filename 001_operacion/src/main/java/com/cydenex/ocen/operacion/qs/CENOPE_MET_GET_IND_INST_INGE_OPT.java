/*
 * Runs one large Oracle query that returns IM, INGE and DEGE unavailability records in a single
 * row set, tagged 'INIM', 'INGE' or 'DEGE' in the first column, with optional filters on mode,
 * state, cause, dates, detail text and relevance. A caller sets the object up with init, and
 * optionally setConnection, then calls an execute overload. execute closes any earlier statement;
 * prepare then checks the single 35-item argument block, writes the user's language into the SQL
 * text, binds placeholder positions 0 to 159 from those items and prepares the statement;
 * executeQuerys runs it. The ResultSet is read through getResultSet or getResults until the next
 * execute or closeStatements closes the statement. The connection is borrowed from the pool unless
 * setConnection supplied one, and in that case the pool is never touched.
 */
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
 * Implements the IExecutorMethod contract and keeps its state between calls in fields: the error
 * text, the argument block, the last results, the prepared statement, and the connection with a
 * flag telling who owns it.
 */
public class CENOPE_MET_GET_IND_INST_INGE_OPT implements IExecutorMethod
{
  /**
   * Error text from the last open or close step; openConnections and closeConnections reset it to
   * empty, and closeStatements joins the statement and connection parts before throwing.
   */
  private String strError = null;

  /**
   * Method name stored by init and by the execute overloads that take one.
   */
  private String strMethodName = null;

  /**
   * Argument blocks, one per query; prepare requires exactly one block, itself a Vector of 35
   * items, each a String except items 0, 6, 10, 18 and 20, which are String arrays.
   */
  private Vector vArguments = null;

  /**
   * Results of the last successful run: a Vector with one entry, itself a two-item Vector of the
   * query name and its ResultSet; null until a run succeeds.
   */
  private Vector vResultSet = null;

  /**
   * True once setConnection has supplied a connection; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller owns it.
   */
  private boolean bSetConnection = false;

  /**
   * User language, upper-cased with single quotes doubled, that replaces each LAN_i18N marker in
   * the SQL text.
   */
  private String strLanguageUser = null;

  /**
   * Statement for the only query; prepare creates it and closeStatements closes and clears it.
   */
  private PreparedStatement ps0 = null;

  /**
   * Pool that openConnections borrows from and closeConnections returns to, under the name
   * dbcenope.
   */
  private Pool refPool = Pool.getInstance();

  /**
   * Current connection, either borrowed from refPool or given through setConnection.
   */
  private Connection conndbcenope = null;

  /**
   * Stores the method name, language and argument blocks for a later execute(); the user, profile
   * and country values are not kept. strLanguage must not be null, since it is upper-cased here;
   * for example "es" becomes ES, and any quote becomes two so it stays inside the SQL literals the
   * language is pasted into.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /**
   * Makes the object use a caller's connection. A null argument changes nothing; otherwise the
   * given connection is kept and marked as caller-owned.
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // Must run while bSetConnection may still be false, because once the flag is true
      // closeConnections no longer returns anything to the pool and a borrowed connection would
      // stay out.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports one limit per query: a single entry of 0 for CENOPE_QRY_GET_IND_INST_INGE_OPT; prepare
   * likewise calls setMaxRows(0), which in JDBC means no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_GET_IND_INST_INGE_OPT
    return vMaxNumberOfRecords;
  }

  /**
   * Returns the ResultSet stored by the last successful execute for the one query name this class
   * knows; any other name raises NameNotFoundException with code 13. It reads vResultSet directly,
   * so it must follow a successful execute, and the ResultSet is closed once the next execute or
   * closeStatements closes ps0.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_GET_IND_INST_INGE_OPT"))
    {
      // Entry 0 is the only query's pair, and item 1 of that pair is the ResultSet.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
    {
      throw new NameNotFoundException(13,strQueryName);
    }
  }

  /**
   * Runs with the arguments from init using a forward-only cursor.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Runs the query with the stored method name and arguments. nBrowseMode is a JDBC ResultSet type
   * such as TYPE_FORWARD_ONLY or TYPE_SCROLL_INSENSITIVE. Query-system errors pass through
   * unchanged; any SQLException, including those raised while closing or by a template argument
   * error, becomes a GcqsQuerySystemException with code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Releases ps0 and any pool connection from a previous run before prepare opens one again;
      // if that release fails, the exception stops this run before anything new is prepared.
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
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /**
   * Same as the next overload with a forward-only cursor.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Replaces the stored method name and argument blocks, then follows the same close, prepare and
   * run steps as execute(int). The replacement happens after closeStatements, so if closing fails
   * the old values stay in place.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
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
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /**
   * Returns the vector built by executeQuerys, or null before the first successful run; entry 0
   * holds the query name and its ResultSet.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Closes the statement and, for pool connections, returns the connection; every execute calls it
   * first, and the owner may call it to end a run. Both steps run even when the first fails, and
   * ps0 is cleared either way. A failure raises an SQLException whose message lists the message,
   * vendor error code and SQL state of the statement close, followed by any connection error.
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if(ps0 != null) ps0.close();
    }
    catch(SQLException sqlex)
    {
      // Each part ends with CRLF so several failures read as separate lines.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" 
                  + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even after a failed close, so the next call does not touch the same statement again.
    ps0 = null;

    // closeConnections overwrites strError, so the statement text is saved here and put in front
    // of the connection text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // By now the statement is null and a pool connection has been released, so a following execute
    // starts from a cleared state.
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  /**
   * Checks the arguments, opens the connection, builds the SQL text and binds every placeholder,
   * leaving ps0 ready for executeQuerys. Exactly one argument block is accepted because there is
   * one query; any other count raises code 6. The connection is opened before the block's contents
   * are checked, so a later failure here leaves it held until the next closeStatements.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    if(vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }

    // A pool failure is reported with the message openConnections stored in strError.
    if(!openConnections()) throw new SQLException(strError);

    // Five SELECTs joined by UNION ALL: IM records from CENOPE_GEST_IND_INST tagged 'INIM'; then
    // INGE incidents and DEGE descargos, each split into rows that have a current record in
    // CENOPE_INDISP_COMERCIALES and rows that have none. The SELECTs are combined by position, and
    // the column names come from the first one, so the second column is IND_AGRU in every branch
    // even where the alias reads HOLA. For INGE and DEGE that column is '0' when the record has
    // exactly one detail and '1' otherwise. Columns a kind lacks are filled with NULL or 0 to keep
    // the positions aligned.
    String sQueryToken0 = "SELECT " +
" 'INIM' AS INGE " +
", '0' AS IND_AGRU " +
", I.ID_IND_INST " +
", I.COD_IND_INST " +
", I.OPTIMIST_LOCK " +
", I.IND_IND_POT " +
", I.COD_ESTADO AS COD_ESTADO " +
", ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND ) AS ID_IND " +
", ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND ) AS NOM_ELEM_IND " +
", ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV ) AS ID_INTV " +
", ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV ) AS NOM_ELEM_INTV " +
", ( CENBDT_TRASLATE_VIEWID('O58', 'DES', I.COD_MODO_FUNCIONAM , 'LAN_i18N') ) AS MODO_FUNCTION " +
", I.FEC_INI_TS " +
", I.FEC_FIN_TS " +
", CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO , 'LAN_i18N') as ESTADO" +
", ( SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA ) AS CAUSA " +
", NVL ( I.ORIGEN , 0 ) AS ORIGEN " +
", CENBDT_TRASLATE_TEXT(I.DESCRIPCION, 'LAN_i18N') AS DESCRIPCION " + 
", I.COD_IND_INST AS COD_NODO_ASOCIADO" +
", I.NOTA_EJERCICIO AS NOTA_EJERCICIO" +
", I.FEC_NOTA_TS AS FEC_NOTA" +
", I.FEC_FIN_NOTA_TS" +
", (NVL ((SELECT COUNT(NE.ID_IND_INST) FROM CENOPE_GEST_IND_INST NE WHERE NE.ID_IND_INST = I.ID_IND_INST " +
"   AND NE.FEC_NOTA_TS<=SYSDATE AND SYSDATE<=NE.FEC_FIN_NOTA_TS " +
"   AND (NE.COD_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_indisp_in_corso') " +
"   OR NE.COD_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_indisp_concordata')) " +
"   AND NE.NOTA_EJERCICIO IS NOT NULL) " +
"   ,0)) AS MUESTRA_N_E" +
", 0 AS ONS" +
", NULL AS COD_ONS" +
", NULL AS COD_EST_ONS " +
", NULL AS FEC_HOR_INI_COM" +
", NULL AS FEC_HOR_FIN_COM" +
", NULL AS DES_EST_ONS" +
", NULL AS DES_CENTRAL" +
", 0 AS NUM_GRUPOS" +
", 0 AS ID_DETALLE" +
", 0 AS POT_INDISP " +
", null as cod_usu_solicitud, null as FEC_HOR_SOLICITUD_TS " +
", null as CDM" +
", null as CDM_CAU" +
", null as fallo" +
", null as pn" +
", null as pd" +
", null as pi" +
", null as ei" +
", null as opr" +
", null as RELEVANTE  " +
", (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA ) AS COD_CAUSA" +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(I.FEC_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(I.FEC_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS " +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(I.FEC_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(I.FEC_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS  " +
" FROM CENOPE_GEST_IND_INST I " +
" WHERE ( ( ? = 0 ) OR ( I.COD_MODO_FUNCIONAM = ? ) ) " +
" AND ( ( ? = 0 ) OR ( I.COD_ESTADO IN ( ? ) ) ) " +
" AND ( ( ? = 0 ) OR ( I.IND_IND_POT = ? ) ) " +
" AND ( ( ? = 0 ) OR ( I.IND_SFIORO = ? ) ) " +
" AND ( ( ? = 0 ) OR ( I.ID_CAUSA IN ( ? ) ) ) " +
" AND ( ( ? = 0 ) OR ( I.ELEM_INTV IN ( ? ) ) ) " +
" AND ( ( ? = 0 ) OR ( I.FEC_INI_TS BETWEEN ? AND ? ) ) " +
" AND ( ( ? = 0 ) OR ( I.FEC_FIN_TS BETWEEN ? AND ? ) ) " +
" AND ( ( ? = 0 ) OR ( I.COD_ESTADO = ? ) " +
" OR ( I.COD_ESTADO = ? AND I.FEC_FIN_TS BETWEEN ? AND ? ) " +
" OR ( I.COD_ESTADO = ? AND I.FEC_INI_TS BETWEEN ? AND ? ) " +
" OR ( ( I.FEC_INI_TS BETWEEN ? AND ? ) " +
" OR ( I.FEC_FIN_TS BETWEEN ? AND ? ) ) ) " +
" UNION ALL " +
" SELECT " +
"  'INGE' AS INGE, " +
"  TO_CHAR ( DECODE ( ( SELECT COUNT ( ID_INGE_DETALLE ) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA GROUP BY ID_INGE_INCIDENCIA ) , 1 , 0 , 1 ) ) AS HOLA " +
", INGE.ID_INGE_INCIDENCIA " +
", INGE_DETALLE.COD_INGE_DETALLE_USU " +
", INGE.OPTIMIST_LOCK " +
", 0 " +
", TO_CHAR(INGE.ID_INGE_ESTADO) AS COD_ESTADO " +
", TO_NUMBER ( INGE_DETALLE.COD_NODO_ASOCIADO ) " +
", ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INGE_DETALLE.COD_NODO_ASOCIADO ) " +
", NULL " +
", NULL " +
", CENBDT_TRASLATE_VIEWID('O58', 'DES', ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) , 'LAN_i18N')" +
", INGE.FEC_HOR_INI_TS " +
", INGE.FEC_HOR_FIN_TS " +
", ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO ) " +
", ( SELECT CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA ) " +
", 1 " +
", INGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION" +
", INGE.COD_NODO_ASOCIADO" +
", INGE.NOTA_EJERCICIO" +
", INGE.FEC_NOTA_TS AS FEC_NOTA" +
", INGE.FEC_FIN_NOTA_TS" +
", (NVL ((SELECT COUNT(NE.ID_INGE_INCIDENCIA) FROM CENOPE_INGE_INCIDENCIAS NE WHERE NE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA " +
"   AND NE.FEC_NOTA_TS<=SYSDATE AND SYSDATE<=NE.FEC_FIN_NOTA_TS " +
"   AND NE.ID_INGE_ESTADO = ( SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso') " +
"   AND NE.NOTA_EJERCICIO IS NOT NULL) " +
"   ,0)) AS MUESTRA_N_E" +
", INGE.ONS AS IND_ONS" +
", INDISP_INGE.COD_ONS" +
", INDISP_INGE.COD_EST_ONS " +
", INDISP_INGE.FEC_HOR_INI_COM" +
", INDISP_INGE.FEC_HOR_FIN_COM" +
", CENBDT_TRASLATE_VIEWID('O9N', 'DES', INDISP_INGE.COD_EST_ONS , 'LAN_i18N') as DES_EST_ONS " +
", (SELECT nom_funcional FROM cenbde_v_elementos WHERE cod_tipo_elemento = (SELECT valor FROM cenbdt_global_cte where global_cte = 'OPE_station_net') " +
"  START WITH id_secuencial_elementos = TO_NUMBER (inge_detalle.cod_nodo_asociado) " +
"  CONNECT BY PRIOR cod_funcional_padre = cod_funcional) AS des_central " +
", (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS NUM_GRUPOS " +
", INGE_DETALLE.ID_INGE_DETALLE AS ID_DETALLE " +
", DECODE((SELECT COUNT(*) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE), 1, " +
"  (SELECT TRUNC(POT_INDISPONIBLE, 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE), 0) AS POT_INDISP " +
", INGE.cod_usu_solicitud, INGE.FEC_HOR_SOLICITUD_TS " +
", null as CDM, null as CDM_CAU, null as fallo, null as pn,null as pd " +
", TRUNC(INGE_DETALLE.POT_NOMINAL, 2) - (SELECT DISTINCT TRUNC(TR.POT_DISPONIBLE, 2) FROM CENOPE_INGE_TRAMOS TR " +
"  WHERE TR.ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE AND TR.NUM_ORDEN = (SELECT MAX(NUM_ORDEN) FROM CENOPE_INGE_TRAMOS " +
"  WHERE ID_INGE_DETALLE = TR.ID_INGE_DETALLE)) AS PI , null as ei, null as opr " +
", NVL(INGE.RELEVANTE, 0) AS RELEVANTE  " +
", (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA ) AS COD_CAUSA" +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS " +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
"  FROM CENOPE_INGE_INCIDENCIAS INGE , " +
"  CENOPE_INGE_DETALLE INGE_DETALLE, " +
"  (SELECT IND.ID_ENTIDAD, " +
"  IND.COD_ONS, " +
"  IND.COD_ESTADO_ONS AS COD_EST_ONS, " +
"  IND.CREATE_DATE_TS, " +
"  IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM, " +
"  IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, " +
"  IND.EXP " +
"  FROM CENOPE_INDISP_COMERCIALES IND, " +
"  (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS " +
"  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, " +
"  (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD " +
"  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST " +
"  WHERE " +
"  IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge') " +
"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
"  AND EST.CODIGO = IND.COD_ESTADO_ONS " +
"  GROUP BY ID_ENTIDAD) AUX2 " +
"  WHERE " +
"  IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge') " +
"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
"  AND EST.CODIGO = IND.COD_ESTADO_ONS " +
"  AND EST.ORDEN = AUX2.ORDEN" +
"  AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD " +
"  GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS " +
"  ) AUX " +
"  WHERE " +
"  IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')" +
"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')" +
"  AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD  " +
"  AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS  " +
"  AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP_INGE, " +
"  (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE COD_INGE_DETALLE_USU LIKE '%' || TRIM(? ) || '%' ) INGE_DET_AGRUP " +
"  WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA " +
"  AND INGE_DET_AGRUP.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA " +
"  AND INDISP_INGE.ID_ENTIDAD = INGE.ID_INGE_INCIDENCIA  " +
"  AND ((INDISP_INGE.EXP = 1 AND ? = 2) " +
"   OR (? = 0 ) OR (? = 1 AND INDISP_INGE.EXP = 0) ) " +
"  AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) = ? ) ) " +
"  AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO IN ( ? ) ) ) " +
"  AND ( ( ? = 0 ) OR ( INGE.ID_CAUSA IN ( ? ) ) ) " +
"  AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))) < INGE.FEC_HOR_INI_TS)) " +
"  AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) ) " +
"  AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) " +
"  AND ( ( ? = 0 ) OR " +
"  (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND INGE.FEC_HOR_INI_TS < ? AND INGE.FEC_HOR_FIN_TS > ? ) " +
"  OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND (( INGE.ID_INGE_ESTADO = ? ) " +
"  OR ( INGE.ID_INGE_ESTADO = ? AND INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
"  OR ( ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
"  OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) ) ) " +
"  AND (( ? = 0 ) OR ( NVL(INGE.RELEVANTE, 0) = ? )) " +
"  UNION ALL " +
"  SELECT " +
"  'INGE' AS INGE, " +
"  TO_CHAR ( DECODE ( ( SELECT COUNT ( ID_INGE_DETALLE ) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA GROUP BY ID_INGE_INCIDENCIA ) , 1 , 0 , 1 ) ) AS HOLA " +
"  , INGE.ID_INGE_INCIDENCIA " +
"  , INGE_DETALLE.COD_INGE_DETALLE_USU " +
"  , INGE.OPTIMIST_LOCK " +
"  , 0 " +
"  , TO_CHAR(INGE.ID_INGE_ESTADO) AS COD_ESTADO " +
"  , TO_NUMBER ( INGE_DETALLE.COD_NODO_ASOCIADO ) " +
"  , ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = INGE_DETALLE.COD_NODO_ASOCIADO ) " +
"  , NULL " +
"  , NULL " +
"  , CENBDT_TRASLATE_VIEWID('O58', 'DES', ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) , 'LAN_i18N') " +
"  , INGE.FEC_HOR_INI_TS " +
"  , INGE.FEC_HOR_FIN_TS " +
"  , ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO ) " +
"  , ( SELECT CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA ) " +
"  , 1 " +
"  , INGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION" +
"  , INGE.COD_NODO_ASOCIADO" +
"  , INGE.NOTA_EJERCICIO" +
"  , INGE.FEC_NOTA_TS AS FEC_NOTA" +
"  , INGE.FEC_FIN_NOTA_TS" +
"  , (NVL ((SELECT COUNT(NE.ID_INGE_INCIDENCIA) FROM CENOPE_INGE_INCIDENCIAS NE WHERE NE.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA " +
"   AND NE.FEC_NOTA_TS<=SYSDATE AND SYSDATE<=NE.FEC_FIN_NOTA_TS " +
"   AND NE.ID_INGE_ESTADO = ( SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso') " +
"   AND NE.NOTA_EJERCICIO IS NOT NULL) " +
"   ,0)) AS MUESTRA_N_E" +
"  , INGE.ONS AS IND_ONS" +
"  , null as COD_ONS" +
"  , NULL AS COD_EST_ONS " +
"  , null as FEC_HOR_INI_COM" +
"  , null as FEC_HOR_FIN_COM" +
"  , NULL as DES_EST_ONS" +
"  , (SELECT nom_funcional FROM cenbde_v_elementos WHERE cod_tipo_elemento = (SELECT valor FROM cenbdt_global_cte where global_cte = 'OPE_station_net') " +
"  START WITH id_secuencial_elementos = TO_NUMBER (inge_detalle.cod_nodo_asociado) " +
"  CONNECT BY PRIOR cod_funcional_padre = cod_funcional) AS des_central " +
"  , (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS NUM_GRUPOS " +
"  , INGE_DETALLE.ID_INGE_DETALLE AS ID_DETALLE " +
"  , DECODE((SELECT COUNT(*) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE), 1, " +
"  (SELECT TRUNC(POT_INDISPONIBLE, 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE), 0) AS POT_INDISP " +
"  , INGE.cod_usu_solicitud, INGE.FEC_HOR_SOLICITUD_TS " +
"  , null as CDM, null as CDM_CAU, null as fallo, null as pn, null as pd " +
"  , TRUNC(INGE_DETALLE.POT_NOMINAL, 2) - (SELECT DISTINCT TRUNC(TR.POT_DISPONIBLE, 2) FROM CENOPE_INGE_TRAMOS TR " +
"  WHERE TR.ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE AND TR.NUM_ORDEN = (SELECT MAX(NUM_ORDEN) FROM CENOPE_INGE_TRAMOS " +
"  WHERE ID_INGE_DETALLE = TR.ID_INGE_DETALLE)) AS PI , null as ei, null as opr " +
"  , NVL(INGE.RELEVANTE , 0) AS RELEVANTE " +
"  , (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA ) AS COD_CAUSA" +
"  , ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS " +
"  , ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(INGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS  " +
"  FROM CENOPE_INGE_INCIDENCIAS INGE , " +
"  CENOPE_INGE_DETALLE INGE_DETALLE, " +
"  (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE COD_INGE_DETALLE_USU LIKE '%' || TRIM(? ) || '%' ) INGE_DET_AGRUP " +
"  WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA " +
"  AND INGE.ID_INGE_INCIDENCIA = INGE_DET_AGRUP.ID_INGE_INCIDENCIA " +
"  AND (? <> 2 AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = INGE.ID_INGE_INCIDENCIA )) " +
"  AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) = ? ) ) " +
"  AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO IN ( ? ) ) ) " +
"  AND ( ( ? = 0 ) OR ( INGE.ID_CAUSA IN ( ? ) ) ) " +
"  AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))) < INGE.FEC_HOR_INI_TS)) " +
"  AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) ) " +
"  AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) " +
"  AND ( ( ? = 0 ) OR  " +
"  (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND INGE.FEC_HOR_INI_TS < ? AND INGE.FEC_HOR_FIN_TS > ? ) " +
"  OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND (( INGE.ID_INGE_ESTADO = ? ) " +
"  OR ( INGE.ID_INGE_ESTADO = ? AND INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
"  OR ( ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
"  OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) ) ) " +
"  AND (( ? = 0 ) OR ( NVL(INGE.RELEVANTE, 0) = ? )) " +
" UNION ALL " +
" SELECT " +
" 'DEGE' AS INGE " +
", TO_CHAR ( DECODE ( ( SELECT COUNT ( ID_DEGE_DETALLE ) FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO GROUP BY DEGE.ID_DEGE_DESCARGO ) , 1 , 0 , 1 ) ) AS HOLA " +
", DEGE.ID_DEGE_DESCARGO " +
", DEGE_DETALLE.COD_DEGE_DESCARGOS_USU " +
", DEGE.OPTIMIST_LOCK " +
", 0 " +
", TO_CHAR(DEGE.ID_DEGE_ESTADO) AS COD_ESTADO " +
", TO_NUMBER ( DEGE_DETALLE.COD_NODO_ASOCIADO ) " +
", ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO ) " +
", NULL " +
", NULL " +
", CENBDT_TRASLATE_VIEWID('O58', 'DES', ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) , 'LAN_i18N') " +
", DEGE.FEC_HOR_INI_TS " +
", DEGE.FEC_HOR_FIN_TS " +
", ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO ) " +
", ( SELECT CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA ) " +
", 1 " +
", DEGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION" +
", DEGE.COD_NODO_ASOCIADO" +
", DEGE.NOTA_EJERCICIO" +
", DEGE.FEC_NOTA_TS AS FEC_NOTA" +
", DEGE.FEC_FIN_NOTA_TS" +
", (NVL ((SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DESCARGOS NE WHERE NE.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO " +
"   AND NE.FEC_NOTA_TS<=SYSDATE AND SYSDATE<=NE.FEC_FIN_NOTA_TS " +
"   AND (NE.ID_DEGE_ESTADO= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_AUTORIZADO') " +
"   OR NE.ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA')) " +
"   AND NE.NOTA_EJERCICIO IS NOT NULL) " +
"   ,0)) AS MUESTRA_N_E" +
", DEGE.ONS AS IND_ONS" +
", INDISP_DEGE.COD_ONS" +
", INDISP_DEGE.COD_EST_ONS " +
", INDISP_DEGE.FEC_HOR_INI_COM" +
", INDISP_DEGE.FEC_HOR_FIN_COM" +
", CENBDT_TRASLATE_VIEWID('O9N', 'DES', INDISP_DEGE.COD_EST_ONS , 'LAN_i18N') as DES_EST_ONS" +
", (SELECT nom_funcional FROM cenbde_v_elementos WHERE cod_tipo_elemento = (SELECT valor FROM cenbdt_global_cte where global_cte = 'OPE_station_net') " +
"  START WITH id_secuencial_elementos = TO_NUMBER (dege_detalle.cod_nodo_asociado) " +
"  CONNECT BY PRIOR cod_funcional_padre = cod_funcional) AS des_central " +
", (SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO) AS NUM_GRUPOS " +
", DEGE_DETALLE.ID_DEGE_DETALLE AS ID_DETALLE " +
", DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE), 1, " +
"  (SELECT TRUNC(POT_INDISPONIBLE, 2) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE), 0) AS POT_INDISP " +
", dege.cod_usu_solicitud, dege.FEC_HOR_SOLICITUD_TS" +
", DECODE(NVL((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM REL WHERE DEGE.ID_DEGE_DESCARGO = REL.ID_DEGE_CDM), 0), 0, 0, 1) AS CDM " +
", (SELECT CDM FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS CDM_CAU  " +
", (SELECT FALLO FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS FALLO  " +
", TRUNC ( DEGE_DETALLE.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PN  " +
", TRUNC ( DEGE_DETALLE.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PD  " +
", TRUNC ( ( DEGE_DETALLE.POT_NOMINAL - DEGE_DETALLE.POT_DISPONIBLE ) , 2 ) AS PI  " +
", ( SELECT SUM ( ENE_INDISPONIBLE ) " +
"  FROM CENOPE_DEGE_TRAMOS " +
"  WHERE ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE " +
"  AND ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) AS EI " +
", (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_SECUENCIAL_INVENTARIO = " +
"  (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO) AND ID_TIPO_RESTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 10412)) OPR " +
", NVL(DEGE.RELEVANTE , 0) AS RELEVANTE  " +
", (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA ) AS COD_CAUSA" +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS " +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
" FROM CENOPE_DEGE_DESCARGOS DEGE , " +
" CENOPE_DEGE_DETALLE DEGE_DETALLE, " +
"  (SELECT IND.ID_ENTIDAD, " +
"  IND.COD_ONS, " +
"  IND.COD_ESTADO_ONS AS COD_EST_ONS, " +
"  IND.CREATE_DATE_TS, " +
"  IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM, " +
"  IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM, " +
"  IND.EXP " +
"  FROM CENOPE_INDISP_COMERCIALES IND, " +
"  (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS " +
"  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST, " +
"  (SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD " +
"  FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST " +
"  WHERE " +
"  IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') " +
"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
"  AND EST.CODIGO = IND.COD_ESTADO_ONS " +
"  GROUP BY ID_ENTIDAD) AUX2 " +
"  WHERE " +
"  IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') " +
"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
"  AND EST.CODIGO = IND.COD_ESTADO_ONS " +
"  AND EST.ORDEN = AUX2.ORDEN" +
"  AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD " +
"  GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS " +
"  ) AUX " +
"  WHERE " +
"  IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')" +
"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')" +
"  AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD  " +
"  AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS  " +
"  AND IND.CREATE_DATE_TS = AUX.FECHA) INDISP_DEGE , " +
" (SELECT ID_DEGE_DESCARGO FROM CENOPE_DEGE_DETALLE WHERE COD_DEGE_DESCARGOS_USU LIKE '%' || TRIM(? ) || '%' ) DEGE_DET_AGRUP " +
" WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO  " +
" AND INDISP_DEGE.ID_ENTIDAD = DEGE.ID_DEGE_DESCARGO " +
" AND ((INDISP_DEGE.EXP = 1 AND ? = 2) " +
"  OR (? = 0 ) OR (? = 1 AND INDISP_DEGE.EXP = 0) ) " +
" AND DEGE.ID_DEGE_DESCARGO = DEGE_DET_AGRUP.ID_DEGE_DESCARGO " +
" AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) = ? ) ) " +
" AND ( ( ? = 0 ) OR (DEGE.ID_DEGE_ESTADO IN (? ) )) " +
" AND ( ( ? = 0 ) OR ( DEGE.ID_CAUSA IN ( ? ) ) ) " +
" AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'))) < DEGE.FEC_HOR_INI_TS)) " +
" AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) ) " +
" AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) " +
" AND ( ( ? = 0 ) OR " +
" (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND DEGE.FEC_HOR_INI_TS < ? AND DEGE.FEC_HOR_FIN_TS > ? ) " +
" OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND ((DEGE.ID_DEGE_ESTADO = ? ) " +
" OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
" OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
" OR ( ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
" OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ))) " +
" AND (( ? = 0 ) OR ( NVL(DEGE.RELEVANTE, 0) = ? )) " +
" UNION ALL " +
" SELECT " +
" 'DEGE' AS INGE " +
", TO_CHAR ( DECODE ( ( SELECT COUNT ( ID_DEGE_DETALLE ) FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO GROUP BY DEGE.ID_DEGE_DESCARGO ) , 1 , 0 , 1 ) ) AS HOLA " +
", DEGE.ID_DEGE_DESCARGO " +
", DEGE_DETALLE.COD_DEGE_DESCARGOS_USU " +
", DEGE.OPTIMIST_LOCK " +
", 0 " +
", TO_CHAR(DEGE.ID_DEGE_ESTADO) AS COD_ESTADO " +
", TO_NUMBER ( DEGE_DETALLE.COD_NODO_ASOCIADO ) " +
", ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO ) " +
", NULL " +
", NULL " +
", CENBDT_TRASLATE_VIEWID('O58', 'DES', ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) , 'LAN_i18N') " +
", DEGE.FEC_HOR_INI_TS " +
", DEGE.FEC_HOR_FIN_TS " +
", ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO ) " +
", ( SELECT CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA ) " +
", 1 " +
", DEGE.DES_TRABAJO_A_REALIZAR AS DESCRIPCION" +
", DEGE.COD_NODO_ASOCIADO" +
", DEGE.NOTA_EJERCICIO" +
", DEGE.FEC_NOTA_TS AS FEC_NOTA" +
", DEGE.FEC_FIN_NOTA_TS" +
", (NVL ((SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DESCARGOS NE WHERE NE.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO " +
"   AND NE.FEC_NOTA_TS<=SYSDATE AND SYSDATE<=NE.FEC_FIN_NOTA_TS " +
"   AND (NE.ID_DEGE_ESTADO= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_AUTORIZADO') " +
"   OR NE.ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_INCIDENCIA')) " +
"   AND NE.NOTA_EJERCICIO IS NOT NULL) " +
"   ,0)) AS MUESTRA_N_E" +
", DEGE.ONS AS IND_ONS" +
", NULL AS COD_ONS" +
", NULL AS COD_EST_ONS " +
", NULL AS FEC_HOR_INI_COM" +
", NULL AS FEC_HOR_FIN_COM" +
", NULL AS DES_EST_ONS" +
", (SELECT nom_funcional FROM cenbde_v_elementos WHERE cod_tipo_elemento = (SELECT valor FROM cenbdt_global_cte where global_cte = 'OPE_station_net') " +
"  START WITH id_secuencial_elementos = TO_NUMBER (dege_detalle.cod_nodo_asociado) " +
"  CONNECT BY PRIOR cod_funcional_padre = cod_funcional) AS des_central " +
", (SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO) AS NUM_GRUPOS " +
", DEGE_DETALLE.ID_DEGE_DETALLE AS ID_DETALLE " +
", DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE), 1, " +
"  (SELECT TRUNC(POT_INDISPONIBLE, 2) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE), 0) AS POT_INDISP " +
", dege.cod_usu_solicitud, dege.FEC_HOR_SOLICITUD_TS" +
", DECODE(NVL((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM REL WHERE DEGE.ID_DEGE_DESCARGO = REL.ID_DEGE_CDM), 0), 0, 0, 1) AS CDM " +
", (SELECT CDM FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS CDM_CAU  " +
", (SELECT FALLO FROM CENOPE_COMUN_CAUSA WHERE CENOPE_COMUN_CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS FALLO  " +
", TRUNC ( DEGE_DETALLE.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PN  " +
", TRUNC ( DEGE_DETALLE.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS PD  " +
", TRUNC ( ( DEGE_DETALLE.POT_NOMINAL - DEGE_DETALLE.POT_DISPONIBLE ) , 2 ) AS PI  " +
", ( SELECT SUM ( ENE_INDISPONIBLE )  " +
"  FROM CENOPE_DEGE_TRAMOS  " +
"  WHERE ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE  " +
"  AND ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) AS EI  " +
", (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_SECUENCIAL_INVENTARIO =  " +
"  (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO) AND ID_TIPO_RESTO = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 10412)) OPR " +
", NVL(DEGE.RELEVANTE, 0) AS RELEVANTE  " +
", (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA ) AS COD_CAUSA" +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS  " +
", ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(DEGE.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
" FROM CENOPE_DEGE_DESCARGOS DEGE , " +
" CENOPE_DEGE_DETALLE DEGE_DETALLE , " +
" (SELECT ID_DEGE_DESCARGO FROM CENOPE_DEGE_DETALLE WHERE COD_DEGE_DESCARGOS_USU LIKE '%' || TRIM(? ) || '%' ) DEGE_DET_AGRUP " +
" WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO AND (DEGE.ID_DEGE_DESCARGO = 0 OR ? <> 2)" +
" AND DEGE.ID_DEGE_DESCARGO = DEGE_DET_AGRUP.ID_DEGE_DESCARGO " +
" AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) = ? ) ) " +
" AND ( ( ? = 0 ) OR (DEGE.ID_DEGE_ESTADO IN (? ) ) ) " +
" AND ( ( ? = 0 ) OR ( DEGE.ID_CAUSA IN ( ? ) ) ) " +
" AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'))) < DEGE.FEC_HOR_INI_TS)) " +
" AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) ) " +
" AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) " +
" AND ( ( ? = 0 ) OR " +
" (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND DEGE.FEC_HOR_INI_TS < ? AND DEGE.FEC_HOR_FIN_TS > ? ) " +
" OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND ((DEGE.ID_DEGE_ESTADO = ? ) " +
" OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
" OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
" OR ( ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
" OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ))) " +
" AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = DEGE.ID_DEGE_DESCARGO) " +
" AND (( ? = 0 ) OR ( NVL(DEGE.RELEVANTE, 0) = ? ))";
// Replace the language string in query
sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

// The argument block is a Vector of 35 items, and many items feed several placeholders because the
// five SELECTs repeat the same filters. Each optional filter uses a switch item that turns it off
// when it equals 0, as in (? = 0) OR (...), plus value items. Items shared by all kinds: 15 and 16
// for mode, 19 and 20 for cause, 21 to 23 for the start range, 24 to 26 for the end range, 27 with
// window bounds 31 and 32, 33 and 34 for relevance, and 17 as the switch for each kind's state
// list.
Vector vQueryArgument = null;
// Items for one kind: 0 is the IM state list, and 1 to 9 are the IM switches, values and window
// states; 10 is the INGE state list, with 11 and 12 as its window states; 18 is the DEGE state
// list, with 28 to 30 as its window states; 13 is the text searched in INGE and DEGE detail codes;
// 14 chooses how records with commercial unavailability are included.
vQueryArgument = (Vector)vArguments.get(0);
// Any size other than 35 is rejected with code 1 before binding. Adding a filter means changing
// this count, the item indexes below and the placeholders in the SQL together.
if(vQueryArgument.size() != 35)
{
  throw new GcqsQuerySystemException(1,"Invalid number of arguments");
}

// Set before each cast to say whether the next value must be a String[] (true) or a String
// (false), so the ClassCastException handler can report which kind of value was wrong.
boolean bArrayExpected = false;
try
{
  PatternTemplateSQL ptSQL0 = null;
  // The template is built from the SQL text with the language already in place. The first argument
  // of each call below matches the order of the ? marks in that text, counted from 0 across all
  // five SELECTs.
  ptSQL0 = new PatternTemplateSQL(sQueryToken0);
  // Positions 0 to 29 belong to the IM SELECT. Its HORAS column turns the UTC difference between
  // end and start into a number: SYSDATE plus the interval times 24, minus SYSDATE, gives hours,
  // and DIAS does the same without the factor. A record from 08:00 to 20:00 gives HORAS 12 and
  // DIAS 0.5, rounded to two decimals; all five SELECTs compute these columns the same way.
  bArrayExpected = false;
  // Mode filter: item 15 is the switch and item 16 is compared with COD_MODO_FUNCIONAM; the INGE
  // and DEGE SELECTs reuse both items against their own mode tables.
  ptSQL0.setArgument(0,(String)vQueryArgument.get(15),0);
  // In the IM SELECT, MUESTRA_N_E counts the record itself when SYSDATE lies within its note
  // period, its state is one of two configured states and it has a note, which gives 1 or 0.
  // ID_IND and ID_INTV return the element id only when that element exists in CENBDE_ELEMENTOS.
  bArrayExpected = false;
  ptSQL0.setArgument(1,(String)vQueryArgument.get(16),0);
  bArrayExpected = false;
  // Item 17 switches the state-list filter; for IM the list is item 0.
  ptSQL0.setArgument(2,(String)vQueryArgument.get(17),0);
  bArrayExpected = true;
  // Each String[] bound to an IN list must hold at least one element, and an empty one stops
  // preparation with code 19. The cast in this check already runs with bArrayExpected true, so a
  // non-array value here reports code 11.
  if(((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(3,(String[])vQueryArgument.get(0),0);
  bArrayExpected = false;
  // Items 1 and 2 filter IND_IND_POT, and items 3 and 4 filter IND_SFIORO, each only when its
  // switch is not 0.
  ptSQL0.setArgument(4,(String)vQueryArgument.get(1),0);
  bArrayExpected = false;
  ptSQL0.setArgument(5,(String)vQueryArgument.get(2),0);
  bArrayExpected = false;
  ptSQL0.setArgument(6,(String)vQueryArgument.get(3),0);
  bArrayExpected = false;
  ptSQL0.setArgument(7,(String)vQueryArgument.get(4),0);
  bArrayExpected = false;
  // Cause filter: item 19 switches it and item 20 is the list of cause ids; all five SELECTs reuse
  // both.
  ptSQL0.setArgument(8,(String)vQueryArgument.get(19),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(20)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(9,(String[])vQueryArgument.get(20),0);
  bArrayExpected = false;
  // Item 5 switches the ELEM_INTV list held in item 6.
  ptSQL0.setArgument(10,(String)vQueryArgument.get(5),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(6)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(11,(String[])vQueryArgument.get(6),0);
  bArrayExpected = false;
  // Start-time range: item 21 switches it, and items 22 and 23 are the lower and upper bounds.
  // Each bound is pasted into a TO_DATE expression text, with any quote doubled so the text stays
  // inside the literal, and is passed with flag 1 instead of the flag 0 used for plain values.
  ptSQL0.setArgument(12,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(13,"TO_DATE('" + ((String)vQueryArgument.get(22)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(14,"TO_DATE('" + ((String)vQueryArgument.get(23)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // End-time range: item 24 with bounds 25 and 26, built the same way.
  ptSQL0.setArgument(15,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(16,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(17,"TO_DATE('" + ((String)vQueryArgument.get(26)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Item 27 switches the window test. For IM a row passes when its state equals item 7, or equals
  // item 8 and it ends inside the window from item 31 to item 32, or equals item 9 and it starts
  // inside it, or when it starts or ends inside the window.
  ptSQL0.setArgument(18,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  ptSQL0.setArgument(19,(String)vQueryArgument.get(7),0);
  bArrayExpected = false;
  ptSQL0.setArgument(20,(String)vQueryArgument.get(8),0);
  bArrayExpected = false;
  // Items 31 and 32 are converted again for each BETWEEN, because each ? takes its own value.
  ptSQL0.setArgument(21,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(22,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(23,(String)vQueryArgument.get(9),0);
  bArrayExpected = false;
  ptSQL0.setArgument(24,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(25,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(26,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(27,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(28,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(29,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Positions 30 to 61 belong to the INGE SELECT for incidents that have a commercial
  // unavailability record. Item 13 is trimmed and wrapped in % so an incident is kept when any of
  // its detail user codes contains it. The INDISP_INGE view keeps, among non-cancelled records of
  // the INGE entity type, those in the state with the highest ORDEN, then the earliest
  // CREATE_DATE_TS in that state; for records in states of order 1, 3 and 3, the earlier of the
  // two order-3 records is kept.
  ptSQL0.setArgument(30,(String)vQueryArgument.get(13),0);
  // In the INGE SELECTs, MUESTRA_N_E is 1 when the incident's note period covers SYSDATE, its
  // state is the configured in-progress state and it has a note, and 0 otherwise. POT_INDISP is
  // the tramo's unavailable power truncated to two decimals when the detail has exactly one tramo,
  // and 0 otherwise. DES_CENTRAL walks up the element tree from the detail's node to the element
  // whose type is the configured station type.
  bArrayExpected = false;
  // Item 14 is bound three times here: 0 keeps every incident with a record, 1 keeps those whose
  // record has EXP 0, and 2 keeps those with EXP 1; any other value keeps none in this SELECT.
  ptSQL0.setArgument(31,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  ptSQL0.setArgument(32,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  // PI in the INGE SELECTs is the detail's nominal power minus the available power of its tramo
  // with the highest NUM_ORDEN, both truncated to two decimals.
  ptSQL0.setArgument(33,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  // Mode filter again, compared with the incident's COD_MODO_FUNCIONAM in
  // CENOPE_INGE_FUNCION_GRUPO.
  ptSQL0.setArgument(34,(String)vQueryArgument.get(15),0);
  bArrayExpected = false;
  ptSQL0.setArgument(35,(String)vQueryArgument.get(16),0);
  bArrayExpected = false;
  // The INGE state list is item 10, still under switch 17.
  ptSQL0.setArgument(36,(String)vQueryArgument.get(17),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(10)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(37,(String[])vQueryArgument.get(10),0);
  // Cause filter reuses items 19 and 20.
  bArrayExpected = false;
  ptSQL0.setArgument(38,(String)vQueryArgument.get(19),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(20)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(39,(String[])vQueryArgument.get(20),0);
  bArrayExpected = false;
  // Items 21, 24 and 27 are also the three switches of an age limit. Unless one of them equals 1,
  // only incidents that started less than OPE_DAYS_INGE_LEFT_DEFAULT days before SYSDATE are kept,
  // with 2000 days used when that setting yields no value; when any of them equals 1 the limit is
  // skipped.
  ptSQL0.setArgument(40,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(41,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(42,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  ptSQL0.setArgument(43,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  // Start-range bounds, converted as in the IM SELECT.
  ptSQL0.setArgument(44,"TO_DATE('" + ((String)vQueryArgument.get(22)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(45,"TO_DATE('" + ((String)vQueryArgument.get(23)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(46,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(47,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(48,"TO_DATE('" + ((String)vQueryArgument.get(26)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Window test for INGE, switched by item 27. When the OPE_gest_unif_dege_inge setting,
  // upper-cased, is TRUE, an incident passes if it overlaps the window: it starts before item 32
  // and ends after item 31, hence the reversed order of the next two bindings. With a window of
  // 10:00 to 12:00, an incident from 09:00 to 13:00 passes although neither end is inside.
  // Otherwise its state must equal item 11, or equal item 12 with the end inside the window, or it
  // must start or end inside the window.
  ptSQL0.setArgument(49,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  ptSQL0.setArgument(50,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(51,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(52,(String)vQueryArgument.get(11),0);
  bArrayExpected = false;
  ptSQL0.setArgument(53,(String)vQueryArgument.get(12),0);
  bArrayExpected = false;
  ptSQL0.setArgument(54,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(55,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(56,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(57,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(58,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(59,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Relevance filter: item 33 switches it, and item 34 is compared with RELEVANTE, read as 0 when
  // null.
  ptSQL0.setArgument(60,(String)vQueryArgument.get(33),0);
  bArrayExpected = false;
  ptSQL0.setArgument(61,(String)vQueryArgument.get(34),0);
  bArrayExpected = false;
  // Positions 62 to 91 belong to the INGE SELECT for incidents with no row at all in
  // CENOPE_INDISP_COMERCIALES, so its commercial columns are NULL. Item 13 is matched against the
  // detail codes as before.
  ptSQL0.setArgument(62,(String)vQueryArgument.get(13),0);
  bArrayExpected = false;
  // Here item 14 is bound once, and this SELECT returns nothing when it equals 2; together with
  // the SELECT above, value 2 keeps only incidents whose commercial record has EXP 1.
  ptSQL0.setArgument(63,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  // The remaining positions up to 91 repeat, in the same order, the items bound at positions 34 to
  // 61.
  ptSQL0.setArgument(64,(String)vQueryArgument.get(15),0);
  bArrayExpected = false;
  ptSQL0.setArgument(65,(String)vQueryArgument.get(16),0);
  bArrayExpected = false;
  ptSQL0.setArgument(66,(String)vQueryArgument.get(17),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(10)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(67,(String[])vQueryArgument.get(10),0);
  bArrayExpected = false;
  ptSQL0.setArgument(68,(String)vQueryArgument.get(19),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(20)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(69,(String[])vQueryArgument.get(20),0);
  bArrayExpected = false;
  ptSQL0.setArgument(70,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(71,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(72,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  // Start range for incidents without a record, items 21 to 23.
  ptSQL0.setArgument(73,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(74,"TO_DATE('" + ((String)vQueryArgument.get(22)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(75,"TO_DATE('" + ((String)vQueryArgument.get(23)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(76,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(77,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(78,"TO_DATE('" + ((String)vQueryArgument.get(26)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(79,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  // Window end first, then start, for the overlap test, as in the SELECT above.
  ptSQL0.setArgument(80,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(81,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(82,(String)vQueryArgument.get(11),0);
  bArrayExpected = false;
  ptSQL0.setArgument(83,(String)vQueryArgument.get(12),0);
  bArrayExpected = false;
  ptSQL0.setArgument(84,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(85,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(86,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(87,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(88,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(89,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(90,(String)vQueryArgument.get(33),0);
  bArrayExpected = false;
  ptSQL0.setArgument(91,(String)vQueryArgument.get(34),0);
  bArrayExpected = false;
  // Positions 92 to 126 belong to the DEGE SELECT for descargos with a commercial record, picked
  // through INDISP_DEGE by the same highest-ORDEN, earliest-creation rule with the DEGE entity
  // type. Its CDM column is 1 when any CENOPE_DEGE_REL_DEGE_CDM row points at the descargo; PN and
  // PD are truncated to the configured number of decimals; PI is nominal minus available power
  // truncated to two decimals, for example 100.456 minus 40.1 gives 60.35; EI sums the unavailable
  // energy of the detail's tramos.
  ptSQL0.setArgument(92,(String)vQueryArgument.get(13),0);
  bArrayExpected = false;
  // Item 14 drives the EXP test exactly as for INGE incidents.
  ptSQL0.setArgument(93,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  ptSQL0.setArgument(94,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  ptSQL0.setArgument(95,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  ptSQL0.setArgument(96,(String)vQueryArgument.get(15),0);
  bArrayExpected = false;
  ptSQL0.setArgument(97,(String)vQueryArgument.get(16),0);
  bArrayExpected = false;
  // The DEGE state list is item 18 under switch 17.
  ptSQL0.setArgument(98,(String)vQueryArgument.get(17),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(18)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(99,(String[])vQueryArgument.get(18),0);
  bArrayExpected = false;
  ptSQL0.setArgument(100,(String)vQueryArgument.get(19),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(20)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(101,(String[])vQueryArgument.get(20),0);
  bArrayExpected = false;
  // Age limit as for INGE but read from OPE_DAYS_DEGE_LEFT_DEFAULT, again 2000 days when that
  // setting yields no value.
  ptSQL0.setArgument(102,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(103,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(104,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  // Start and end ranges for descargos with a record use items 21 to 26.
  ptSQL0.setArgument(105,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(106,"TO_DATE('" + ((String)vQueryArgument.get(22)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(107,"TO_DATE('" + ((String)vQueryArgument.get(23)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(108,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(109,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(110,"TO_DATE('" + ((String)vQueryArgument.get(26)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Window test for DEGE: with the unified setting TRUE, the overlap test uses items 32 then 31.
  // Otherwise the state equals item 28, or equals item 29 with the end in the window, or equals
  // item 30 with the start in the window, or the descargo starts or ends in the window.
  ptSQL0.setArgument(111,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  ptSQL0.setArgument(112,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(113,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(114,(String)vQueryArgument.get(28),0);
  bArrayExpected = false;
  ptSQL0.setArgument(115,(String)vQueryArgument.get(29),0);
  bArrayExpected = false;
  ptSQL0.setArgument(116,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(117,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Item 30 is the state that, under the non-unified test, needs the descargo to start inside the
  // window.
  ptSQL0.setArgument(118,(String)vQueryArgument.get(30),0);
  bArrayExpected = false;
  ptSQL0.setArgument(119,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(120,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(121,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(122,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(123,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(124,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Relevance again with items 33 and 34.
  ptSQL0.setArgument(125,(String)vQueryArgument.get(33),0);
  bArrayExpected = false;
  ptSQL0.setArgument(126,(String)vQueryArgument.get(34),0);
  bArrayExpected = false;
  // Positions 127 to 159 belong to the DEGE SELECT for descargos with no commercial record, NULL
  // in the commercial columns. After item 13 for the text search and item 14 below, its bindings
  // follow those at positions 96 to 126 one for one.
  ptSQL0.setArgument(127,(String)vQueryArgument.get(13),0);
  bArrayExpected = false;
  // Item 14 is tested with <> 2, ORed with DEGE.ID_DEGE_DESCARGO = 0, so value 2 returns nothing
  // here unless a descargo has id 0.
  ptSQL0.setArgument(128,(String)vQueryArgument.get(14),0);
  bArrayExpected = false;
  ptSQL0.setArgument(129,(String)vQueryArgument.get(15),0);
  bArrayExpected = false;
  ptSQL0.setArgument(130,(String)vQueryArgument.get(16),0);
  bArrayExpected = false;
  ptSQL0.setArgument(131,(String)vQueryArgument.get(17),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(18)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(132,(String[])vQueryArgument.get(18),0);
  bArrayExpected = false;
  ptSQL0.setArgument(133,(String)vQueryArgument.get(19),0);
  bArrayExpected = true;
  if(((String[])vQueryArgument.get(20)).length == 0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
  ptSQL0.setArgumentArray(134,(String[])vQueryArgument.get(20),0);
  bArrayExpected = false;
  // Age limit from OPE_DAYS_DEGE_LEFT_DEFAULT, skipped when item 21, 24 or 27 equals 1.
  ptSQL0.setArgument(135,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(136,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(137,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  ptSQL0.setArgument(138,(String)vQueryArgument.get(21),0);
  bArrayExpected = false;
  ptSQL0.setArgument(139,"TO_DATE('" + ((String)vQueryArgument.get(22)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(140,"TO_DATE('" + ((String)vQueryArgument.get(23)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(141,(String)vQueryArgument.get(24),0);
  bArrayExpected = false;
  ptSQL0.setArgument(142,"TO_DATE('" + ((String)vQueryArgument.get(25)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(143,"TO_DATE('" + ((String)vQueryArgument.get(26)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Window test for descargos without a record, with the same items as above.
  ptSQL0.setArgument(144,(String)vQueryArgument.get(27),0);
  bArrayExpected = false;
  ptSQL0.setArgument(145,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(146,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(147,(String)vQueryArgument.get(28),0);
  bArrayExpected = false;
  ptSQL0.setArgument(148,(String)vQueryArgument.get(29),0);
  bArrayExpected = false;
  ptSQL0.setArgument(149,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(150,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(151,(String)vQueryArgument.get(30),0);
  bArrayExpected = false;
  ptSQL0.setArgument(152,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(153,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(154,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(155,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(156,"TO_DATE('" + ((String)vQueryArgument.get(31)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  ptSQL0.setArgument(157,"TO_DATE('" + ((String)vQueryArgument.get(32)).replace("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
  bArrayExpected = false;
  // Relevance filter of the last SELECT; this is the final placeholder position.
  ptSQL0.setArgument(158,(String)vQueryArgument.get(33),0);
  bArrayExpected = false;
  ptSQL0.setArgument(159,(String)vQueryArgument.get(34),0);

  try
  {
    // getCompleteForm yields the final SQL text from the template. The statement is read-only with
    // the caller's cursor type, and setMaxRows(0) means no row limit in JDBC.
    ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }
  catch(NotEnoughArgumentsException neaex)
  {
    // A template argument error becomes an SQLException, which execute reports with code -1.
    throw new SQLException(neaex.toString());
  }
}
catch(ClassCastException ex)
{
  // Code 11 when a String[] was expected and 12 when a String was; the flag tells which cast was
  // being attempted.
  throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
}
  }

  /**
   * Replaces every occurrence of a pattern in a string; used to put the
   * user's language into the query.
   *
   * @param aInput The original complete sql string (complete query)
   * @param aOldPattern The pattern to be replaced
   * @param aNewPattern The pattern to be replaced by
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

    // An empty pattern would be found at startIdx on each pass without moving it forward, so the
    // loop would never end; the input is returned unchanged instead.
    if (aOldPattern.equals(""))
      return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;

    // Copies the text before each match and then the replacement; for example "a LAN_i18N b
    // LAN_i18N" with ES gives "a ES b ES". The search runs on aInput, so a replacement that
    // contains the pattern is not searched again, and matches do not overlap.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

      result.append(aInput.substring(startIdx, idxOld));
      // A null aNewPattern is appended by StringBuffer as the text null.
      result.append(aNewPattern);

      // Continues the search just past the match.
      startIdx = idxOld + aOldPattern.length();
    }

    // Adds the tail after the last match, or the whole input when there was no match.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Borrows a pool connection under the name dbcenope when the caller has not supplied one and
   * none is held yet, so calling it twice borrows only once. A pool error is caught, its message
   * stored in strError and false returned; with a caller's connection it does nothing and returns
   * true.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    // Reset so prepare reports only this attempt's error.
    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_IND_INST_INGE_OPT");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Returns the pool connection when one is held and the caller did not supply it; a caller's
   * connection is neither returned nor cleared. A failure is reported through strError and a false
   * result.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_IND_INST_INGE_OPT",conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeConnection throws, so the next openConnections borrows a fresh
      // connection.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Runs ps0 and wraps its ResultSet as a one-entry vector of the pair query name and ResultSet,
   * for getResults and getResultSet. SQL errors become code -1, and any other exception, such as
   * one from a missing statement, becomes code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = null;
      Vector vResultSetQuery = null;

      vResultSetAux = new Vector(1);
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_GET_IND_INST_INGE_OPT");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // vResultSet is replaced only after executeQuery has succeeded, so a failed run leaves the
      // previous results in place.
      vResultSet = vResultSetAux;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }

    // True whenever no exception was thrown; a query that finds no rows still returns true.
    return true;
  }
}
