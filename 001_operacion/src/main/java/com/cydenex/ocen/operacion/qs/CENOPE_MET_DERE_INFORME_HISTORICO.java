/*
 * Runs eight read-only SQL queries in a fixed order to build a historical report. The report is
 * keyed by a change row (A.id_dere_cambios_desc) and its parent id (ID_DERE_DESCARGO), and also
 * covers the parent's comments, manoeuvre rows, attached documents and one global constant. A
 * caller configures the object with init, optionally hands in a connection with setConnection,
 * then calls an execute overload. Each execute first closes the previous statements and releases
 * any pooled connection; prepare then opens a connection and prepares all eight statements, and
 * executeQuerys binds each argument block and runs the statements in turn. Results are kept as
 * [query name, ResultSet] pairs at positions 0 to 7 of vResultSet, which getResultSet and
 * getResults expose until the next execute closes the statements behind them.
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
 * Instances keep statements, result sets and possibly a pooled connection between calls; these are
 * released only by the next execute or an explicit closeStatements.
 */
public class CENOPE_MET_DERE_INFORME_HISTORICO implements IExecutorMethod
{
  /**
   * Accumulates error text from the last close or open attempt; closeStatements, openConnections
   * and closeConnections each reset it, and it becomes the message of the SQLException they lead
   * to.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold eight blocks, each a Vector of Strings, one per statement in the order the statement
   * fields are declared below.
   */
  private Vector vArguments = null;
  /**
   * Pairs of [query name, ResultSet] built by executeQuerys; null until the first execute that
   * runs all eight queries.
   */
  private Vector vResultSet = null;
  /**
   * Set once a connection is supplied from outside; it makes openConnections and closeConnections
   * leave conndbcenope alone, and nothing in this class sets it back to false.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * One statement per query, created by prepare and closed and nulled by closeStatements; their
   * order matches the argument blocks and the result positions.
   */
  private PreparedStatement psDereInforme = null;
  private PreparedStatement psComentarioSolicitado = null;
  private PreparedStatement psComentarioAutorizado = null;
  private PreparedStatement psEstadoDereHistorico = null;
  private PreparedStatement psDereHistcom = null;
  private PreparedStatement psManiobras = null;
  private PreparedStatement psDocsAsoc = null;
  private PreparedStatement psGlobalCte = null;
  /**
   * Obtained when the instance is created; used only while no connection has been supplied through
   * setConnection.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Either the supplied connection or one borrowed from the "dbcenope" pool by openConnections.
   */
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // Upper-cased and with single quotes doubled because replaceLanguage splices it inside quoted
    // SQL literals such as 'LAN_i18N'; for example "es" becomes "ES".
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Runs before the new connection is stored and before bSetConnection is set, so a connection
      // borrowed earlier from the pool is handed back rather than lost; a null argument changes
      // nothing.
      closeConnections();

      this.conndbcenope = conn;

      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // Eight zero entries, one per query, at the same positions as the result pairs.
    Vector vMaxNumberOfRecords = new Vector(8);

    vMaxNumberOfRecords.add(0, new Integer(0));

    vMaxNumberOfRecords.add(1, new Integer(0));

    vMaxNumberOfRecords.add(2, new Integer(0));

    vMaxNumberOfRecords.add(3, new Integer(0));

    vMaxNumberOfRecords.add(4, new Integer(0));

    vMaxNumberOfRecords.add(5, new Integer(0));

    vMaxNumberOfRecords.add(6, new Integer(0));

    vMaxNumberOfRecords.add(7, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Each known name maps to the fixed position where executeQuerys stored its pair, and element
    // 1 of that pair is the ResultSet; this needs a prior run of all eight queries, because
    // vResultSet is assigned only then.
    if (strQueryName.equals("CENOPE_QRY_DERE_INFORME_HISTORICO"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }

    if (strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME_HIST"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
    }

    if (strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME_HIST"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
    }

    if (strQueryName.equals("CENOPE_QRY_INFORME_ESTADO_DERE_HISTORICO"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
    }

    if (strQueryName.equals("CENOPE_QRY_DERE_HISTCOM"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(4)).get(1);
    }

    if (strQueryName.equals("CENOPE_QRY_DERE_MANIOBRAS_NN"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(5)).get(1);
    }

    if (strQueryName.equals("CENOPE_DOC_ENTITY_DOCS_ASOC"))

    {
      return (ResultSet)((Vector)this.vResultSet.get(6)).get(1);
    }

    if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_CTE"))
    {
      return (ResultSet)((Vector)this.vResultSet.get(7)).get(1);
    }

    // Any other name, including the same name in a different case, throws with code 13.
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    // The mode is passed to prepareStatement as the result set type, always with read-only
    // concurrency; forward-only is the default.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first also returns a pooled connection, so prepare borrows a fresh one; if any
      // close fails, the SQLException is rethrown below with code -1 and nothing is prepared.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      // Argument-count errors (code 6 from prepare, 1 from executeQuerys) and the -1 and -2 wraps
      // pass through unchanged.
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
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
      closeStatements();

      // The method name and arguments are replaced only after the old statements are closed, so a
      // close failure leaves the previous arguments in place.
      this.strMethodName = strMethod;

      this.vArguments = vArgumentsParam;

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

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    // Each statement is closed in its own try, so one failure still lets the others close; every
    // field is nulled whether or not close threw, and messages accumulate as "Msg=..., Error
    // code=..., State=..." lines.
    this.strError = new String();

    boolean bError = false;
    try
    {
      if (this.psDereInforme != null)
      {
        this.psDereInforme.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psDereInforme = null;
    try
    {
      if (this.psComentarioSolicitado != null)
      {
        this.psComentarioSolicitado.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psComentarioSolicitado = null;
    try
    {
      if (this.psComentarioAutorizado != null)
      {
        this.psComentarioAutorizado.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psComentarioAutorizado = null;
    try
    {
      if (this.psEstadoDereHistorico != null)
      {
        this.psEstadoDereHistorico.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psEstadoDereHistorico = null;
    try
    {
      if (this.psDereHistcom != null)
      {
        this.psDereHistcom.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psDereHistcom = null;
    try
    {
      if (this.psManiobras != null)
      {
        this.psManiobras.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psManiobras = null;
    try
    {
      if (this.psDocsAsoc != null)
      {
        this.psDocsAsoc.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psDocsAsoc = null;
    try
    {
      if (this.psGlobalCte != null)
      {
        this.psGlobalCte.close(); }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.psGlobalCte = null;

    // closeConnections resets strError, so the statement messages are saved first and placed ahead
    // of any connection message; the exception is thrown only after all eight statements and the
    // connection have been handled.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) {
      throw new SQLException(this.strError);
    }
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Checked before any connection is opened; the size of each block is checked later in
    // executeQuerys.
    if (this.vArguments.size() != 8)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(this.strError);
    }

    // Parameters 1 to 5 feed the second argument of CENBDT_F_SRV_TO_USR_DATE and parameter 6
    // selects A.id_dere_cambios_desc. NUM_HOR and NUM_MIN split NUM_MIN_REP_EMERG, so 135 gives 2
    // and 15.
    String sQueryDereInforme = "SELECT   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (F.fec_hor_solicitud, ? ) , 'dd/mm/yyyy' ) AS fec_hor_solicitud ,   B.descripcion AS des_usuario ,   A.des_trabajo_a_realizar AS des_trabajo ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS des_repos ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.fec_hor_ini_repos, ? ) , 'hh24.mi' ) AS fec_hor_ini_repos ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.fec_hor_fin_repos, ? ) , 'hh24.mi' ) AS fec_hor_fin_repos ,   TRUNC ( A.NUM_MIN_REP_EMERG/60 , 0 ) AS NUM_HOR ,   MOD ( A.NUM_MIN_REP_EMERG , 60 ) AS NUM_MIN ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.fec_hor_ini, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_ini ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (A.fec_hor_fin, ? ) , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_fin ,   F.tension AS tension,   A.posicion AS posicion,   A.agente AS agente,   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( F.COD_NODO_ASOCIADO ) ) AS DES_ELEMENTO,   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( F.COD_NODO_CENTRAL ) ) AS DES_CENTRAL,   A.generacion AS GENERACION_CONDICIONADA,   F.cod_dere_descargos_usu cod_dere ,   (SELECT CENBDT_TRASLATE_TEXT (CENBDT_V_UNIDADES_MAGN.ARV_UNIDAD,'LAN_i18N')   FROM CENBDT_V_UNIDADES_MAGN   WHERE CODIGO = F.COD_UNIDAD) AS COD_UNIDAD   FROM   CENOPE_DERE_DESCARGOS F,   CENOPE_DERE_CAMBIOS_DESC A ,   cenbdt_v_usuarios B   WHERE   A.id_dere_cambios_desc = ?   AND F.id_dere_descargo = A.id_dere_descargo   AND F.cod_usu_solicitud = B.codigo";

    // Replaces every LAN_i18N token with the user's language code, turning 'LAN_i18N' into, for
    // example, 'ES' inside the translation calls.
    sQueryDereInforme = replaceLanguage(sQueryDereInforme, "LAN_i18N", this.strLanguageUser);

    this.psDereInforme = this.conndbcenope.prepareStatement(sQueryDereInforme, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // A max-rows value of 0 means no row limit in JDBC.
    this.psDereInforme.setMaxRows(0);

    // Picks the state-2 row of the same parent with the latest FEC_HOR_ACT not after that of the
    // given change; the parameters are parent id, change id, parent id. If no such row exists, MAX
    // yields null and no row is returned.
    String sQueryComentarioSolicitado = "SELECT   A.ID_DERE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') || ' - ' || B.DES_COMENTARIO AS COMENTARIO_SOLICITADO,   B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO   FROM   CENOPE_DERE_CAMBIOS_DESC A ,   CENOPE_DERE_COMENTARIOS B ,   CENOPE_DERE_ESTADOS_GEN C   WHERE   A.ID_DERE_DESCARGO = ?   AND A.FEC_HOR_ACT = (select MAX (fec_hor_act) from (select FEC_HOR_ACT FROM cenope_dere_cambios_desc where FEC_HOR_ACT <=(SELECT F.FEC_HOR_ACT FROM CENOPE_DERE_CAMBIOS_DESC F WHERE F.ID_DERE_CAMBIOS_DESC = ? ) and id_dere_descargo = ? and id_dere_estado = 2))   AND A.ID_DERE_ESTADO = 2   AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO   AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO";

    sQueryComentarioSolicitado = replaceLanguage(sQueryComentarioSolicitado, "LAN_i18N", this.strLanguageUser);

    this.psComentarioSolicitado = this.conndbcenope.prepareStatement(sQueryComentarioSolicitado, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psComentarioSolicitado.setMaxRows(0);

    // Same lookup as the previous query, but for state 4.
    String sQueryComentarioAutorizado = "SELECT   A.ID_DERE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') || ' - ' || B.DES_COMENTARIO AS COMENTARIO_AUTORIZADO,   B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO   FROM   CENOPE_DERE_CAMBIOS_DESC A ,   CENOPE_DERE_COMENTARIOS B ,   CENOPE_DERE_ESTADOS_GEN C   WHERE   A.ID_DERE_DESCARGO = ?   AND A.FEC_HOR_ACT = (select MAX (fec_hor_act) from (select FEC_HOR_ACT FROM cenope_dere_cambios_desc where FEC_HOR_ACT <=(SELECT F.FEC_HOR_ACT FROM CENOPE_DERE_CAMBIOS_DESC F WHERE F.ID_DERE_CAMBIOS_DESC = ? ) and id_dere_descargo = ? and id_dere_estado = 4))   AND A.ID_DERE_ESTADO = 4   AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO   AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO";

    sQueryComentarioAutorizado = replaceLanguage(sQueryComentarioAutorizado, "LAN_i18N", this.strLanguageUser);

    this.psComentarioAutorizado = this.conndbcenope.prepareStatement(sQueryComentarioAutorizado, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psComentarioAutorizado.setMaxRows(0);

    // Has no state filter: it returns the latest change row of the parent not after the given
    // change's time, with its user, translated state and comment. The parameters are date
    // argument, parent id, change id, parent id.
    String sQueryEstadoDereHistorico = "SELECT   CENBDT_F_SRV_TO_USR_DATE (A.FEC_HOR_ACT, ? ) AS FEC_HOR_ESTADO ,   A.ID_DERE_ESTADO AS ID_DERE_ESTADO ,   CENBDT_TRASLATE_TEXT(D.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO ,   A.COD_USU_CAMBIO AS COD_USUARIO ,   C.DESCRIPCION AS DESCRIPCION ,   B.DES_COMENTARIO AS COMENTARIO   FROM   CENOPE_DERE_CAMBIOS_DESC A ,   CENOPE_DERE_COMENTARIOS B ,   CENBDT_V_USUARIOS C ,   CENOPE_DERE_ESTADOS_GEN D   WHERE   A.ID_DERE_DESCARGO = ?   AND   A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO   AND   B.ID_DERE_DESCARGO = A.ID_DERE_DESCARGO   AND   A.COD_USU_CAMBIO = C.CODIGO   AND   A.FEC_HOR_ACT = (select MAX (fec_hor_act) from (select FEC_HOR_ACT FROM cenope_dere_cambios_desc where FEC_HOR_ACT <=(SELECT F.FEC_HOR_ACT FROM CENOPE_DERE_CAMBIOS_DESC F WHERE F.ID_DERE_CAMBIOS_DESC = ? ) and id_dere_descargo = ? ))   AND   A.ID_DERE_ESTADO = D.ID_DERE_ESTADO";

    sQueryEstadoDereHistorico = replaceLanguage(sQueryEstadoDereHistorico, "LAN_i18N", this.strLanguageUser);

    this.psEstadoDereHistorico = this.conndbcenope.prepareStatement(sQueryEstadoDereHistorico, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psEstadoDereHistorico.setMaxRows(0);

    // Lists every comment of the parent, newest first; this query has no LAN_i18N token, so the
    // replacement below leaves it unchanged.
    String sQueryDereHistcom = "SELECT A.ID_DERE_DESCARGO ,    A.ID_DERE_COMENTARIO AS ID_COMENTARIO ,    A.FEC_HOR_COMENTARIO AS FEC_HOR_COMENTARIO ,    A.COD_USUARIO_COMENTARIO ,    B.DESCRIPCION ,    A.DES_COMENTARIO ,    A.OPTIMIST_LOCK   FROM CENOPE_DERE_COMENTARIOS A ,    CENBDT_V_USUARIOS B   WHERE A.ID_DERE_DESCARGO = ? AND    A.COD_USUARIO_COMENTARIO = B.CODIGO   ORDER BY FEC_HOR_COMENTARIO DESC";

    sQueryDereHistcom = replaceLanguage(sQueryDereHistcom, "LAN_i18N", this.strLanguageUser);

    this.psDereHistcom = this.conndbcenope.prepareStatement(sQueryDereHistcom, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psDereHistcom.setMaxRows(0);

    // NVL turns a null element, description or state into a single space, so readers get a
    // non-null string for those columns.
    String sQueryManiobras = "SELECT id_dere_maniobras as id_maniobra,    id_dere_descargo as id_descargo,    orden,    NVL(elemento, ' ') as elemento,    NVL(descripcion, ' ') as descripcion,    NVL(estado, ' ') as estado,    optimist_lock   FROM CENOPE_DERE_MANIOBRAS   WHERE id_dere_descargo = ?";

    sQueryManiobras = replaceLanguage(sQueryManiobras, "LAN_i18N", this.strLanguageUser);

    this.psManiobras = this.conndbcenope.prepareStatement(sQueryManiobras, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psManiobras.setMaxRows(0);

    // Parameter 1 is the date argument; 2 to 5 are the language code, and NVL(COD_IDIOMA, ?) = ?
    // also keeps rows whose COD_IDIOMA is null; 6 is the entity id and 7 the entity type code.
    String sQueryDocsAsoc = "SELECT DOC.ID_DOCUM ID_DOCUM ,    DOC.COD_DOCUM COD_DOCUM ,    DOCENT.OPTIMIST_LOCK OPTIMIST_LOCK ,    DOC.VERSION_DOCUM VERSION_DOCUM ,    DOC.TITULO_DOCUM TITULO_DOCUM ,    TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE (DOC.FECHA_ELABORACION, ? ) , 'dd/mm/yyyy hh24:mi :ss' ) AS FECHA_ELABORACION ,    TD.DESCRIPCION DESC_TIPO_DOCUM ,    ED.DESCRIPCION DESC_ESTADO_DOCUM ,    DOC.DOC_FLAG DOC_FLAG ,    DOC.NODO NODO ,    (SELECT NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = DOC.NODO    ) AS DES_NODO,    DOC.COD_ESTADO_DOCUM COD_ESTADO_DOCUM ,    DOC.TIPO_ALMACENAMIENTO TIPO_ALMACENAMIENTO ,    DOC.PATH_DOCUM PATH_DOCUM ,    DOC.COD_EXTERNO COD_EXTERNO,    DOC.FLAG_CONSOLIDADO,    DOC.OBSERVACIONES,    DOC.NOMBRE_FICHERO,    DOCENT.PROTEGIDO   FROM CENBDT_DOCUMENTOS DOC ,    (SELECT CODIGO,    DESCRIPCION    FROM CENBDT_V_TIPO_DOCUM    WHERE NVL(COD_IDIOMA, ? ) = ?    ) TD ,    (SELECT CODIGO,    DESCRIPCION    FROM CENBDT_V_ESTADO_DOCUM    WHERE NVL(COD_IDIOMA, ? ) = ?    ) ED ,    CENBDT_DOC_ENTIDADES_DOCUM DOCENT ,    CENBDT_DOC_TIPO_ENTIDAD TIPENT   WHERE DOC.COD_TIPO_DOCUM = TD.CODIGO   AND DOC.COD_ESTADO_DOCUM = ED.CODIGO   AND DOC.ID_DOCUM = DOCENT.ID_DOCUM   AND DOCENT.ID_ENTIDAD = ?   AND TIPENT.ID_TIPO_ENTIDAD = DOCENT.ID_TIPO_ENTIDAD   AND TIPENT.COD_TIPO_ENTIDAD = ?";

    sQueryDocsAsoc = replaceLanguage(sQueryDocsAsoc, "LAN_i18N", this.strLanguageUser);

    this.psDocsAsoc = this.conndbcenope.prepareStatement(sQueryDocsAsoc, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psDocsAsoc.setMaxRows(0);

    // Returns no row if the key is absent.
    String sQueryGlobalCte = "SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?";

    sQueryGlobalCte = replaceLanguage(sQueryGlobalCte, "LAN_i18N", this.strLanguageUser);

    this.psGlobalCte = this.conndbcenope.prepareStatement(sQueryGlobalCte, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.psGlobalCte.setMaxRows(0);
  }

  /**
   * Replaces non-overlapping occurrences of aOldPattern, scanning left to right, and returns input
   * without the pattern unchanged; for example "X('LAN_i18N')" with "ES" gives "X('ES')".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern would match at every index without advancing, so the input is returned as
    // is.
    if (aOldPattern.equals("")) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);

      // Resumes after the matched token so inserted text is never rescanned; replacing "A" with
      // "AA" in "A" yields "AA" instead of looping.
      startIdx = idxOld + aOldPattern.length();
    }

    // Appends the tail after the last match, or the whole input when nothing matched.
    result.append(aInput.substring(startIdx));

    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    // A supplied connection is never replaced; otherwise a connection is borrowed only when none
    // is held, keyed by the pool name and this class's name.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope == null)
        {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_DERE_INFORME_HISTORICO");
        }
      }
      catch (Exception excp)
      {
        // The failure is reported through the return value and strError, and prepare turns it into
        // an SQLException.
        this.strError += "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    // Only pooled connections are handed back; a supplied connection stays open and is left to its
    // owner.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope != null)
        {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_INFORME_HISTORICO", this.conndbcenope); }
      }
      catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }

      // Cleared even when freeConnection threw, so the next openConnections borrows a new
      // connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Collected here and assigned to vResultSet only after all eight queries ran, so on any
      // exception vResultSet keeps its previous value.
      Vector vResultSetAux = new Vector(8);
      Vector vInformeArgs = (Vector)this.vArguments.get(0);

      // A wrong block size stops the run with code 1; result sets already opened stay open until
      // the next closeStatements.
      if (vInformeArgs.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Numeric arguments are parsed as a Double and truncated toward zero, so "42" and "42.0"
      // both bind 42 and "42.9" binds 42; a non-numeric string throws NumberFormatException,
      // reported below with code -2. Block 0 is [change id, date argument]: index 1 fills the five
      // date parameters and index 0 fills parameter 6.
      this.psDereInforme.setLong(1, (new Double((String)vInformeArgs.get(1))).longValue());

      this.psDereInforme.setLong(2, (new Double((String)vInformeArgs.get(1))).longValue());

      this.psDereInforme.setLong(3, (new Double((String)vInformeArgs.get(1))).longValue());

      this.psDereInforme.setLong(4, (new Double((String)vInformeArgs.get(1))).longValue());

      this.psDereInforme.setLong(5, (new Double((String)vInformeArgs.get(1))).longValue());

      this.psDereInforme.setLong(6, (new Double((String)vInformeArgs.get(0))).longValue());

      Vector vInformeResult = new Vector(2);

      vInformeResult.add(0, "CENOPE_QRY_DERE_INFORME_HISTORICO");

      vInformeResult.add(1, this.psDereInforme.executeQuery());

      vResultSetAux.add(0, vInformeResult);

      Vector vComentSolicitadoArgs = (Vector)this.vArguments.get(1);

      if (vComentSolicitadoArgs.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Block 1 is [change id, parent id]; the parent id fills parameters 1 and 3 and the change
      // id fills parameter 2.
      this.psComentarioSolicitado.setLong(1, (new Double((String)vComentSolicitadoArgs.get(1))).longValue());

      this.psComentarioSolicitado.setLong(2, (new Double((String)vComentSolicitadoArgs.get(0))).longValue());

      this.psComentarioSolicitado.setLong(3, (new Double((String)vComentSolicitadoArgs.get(1))).longValue());

      Vector vComentSolicitadoResult = new Vector(2);

      vComentSolicitadoResult.add(0, "CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME_HIST");

      vComentSolicitadoResult.add(1, this.psComentarioSolicitado.executeQuery());

      vResultSetAux.add(1, vComentSolicitadoResult);

      Vector vComentAutorizadoArgs = (Vector)this.vArguments.get(2);

      if (vComentAutorizadoArgs.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Same layout as block 1.
      this.psComentarioAutorizado.setLong(1, (new Double((String)vComentAutorizadoArgs.get(1))).longValue());

      this.psComentarioAutorizado.setLong(2, (new Double((String)vComentAutorizadoArgs.get(0))).longValue());

      this.psComentarioAutorizado.setLong(3, (new Double((String)vComentAutorizadoArgs.get(1))).longValue());

      Vector vComentAutorizadoResult = new Vector(2);

      vComentAutorizadoResult.add(0, "CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME_HIST");

      vComentAutorizadoResult.add(1, this.psComentarioAutorizado.executeQuery());

      vResultSetAux.add(2, vComentAutorizadoResult);

      Vector vEstadoArgs = (Vector)this.vArguments.get(3);

      if (vEstadoArgs.size() != 3)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Block 3 is [change id, parent id, date argument], an order that differs from the SQL
      // parameter order.
      this.psEstadoDereHistorico.setLong(1, (new Double((String)vEstadoArgs.get(2))).longValue());

      this.psEstadoDereHistorico.setLong(2, (new Double((String)vEstadoArgs.get(1))).longValue());

      this.psEstadoDereHistorico.setLong(3, (new Double((String)vEstadoArgs.get(0))).longValue());

      this.psEstadoDereHistorico.setLong(4, (new Double((String)vEstadoArgs.get(1))).longValue());

      Vector vEstadoResult = new Vector(2);

      vEstadoResult.add(0, "CENOPE_QRY_INFORME_ESTADO_DERE_HISTORICO");

      vEstadoResult.add(1, this.psEstadoDereHistorico.executeQuery());

      vResultSetAux.add(3, vEstadoResult);

      Vector vHistcomArgs = (Vector)this.vArguments.get(4);

      if (vHistcomArgs.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Block 4 holds only the parent id.
      this.psDereHistcom.setLong(1, (new Double((String)vHistcomArgs.get(0))).longValue());

      Vector vHistcomResult = new Vector(2);

      vHistcomResult.add(0, "CENOPE_QRY_DERE_HISTCOM");

      vHistcomResult.add(1, this.psDereHistcom.executeQuery());

      vResultSetAux.add(4, vHistcomResult);

      Vector vManiobrasArgs = (Vector)this.vArguments.get(5);

      if (vManiobrasArgs.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Block 5 holds only the parent id.
      this.psManiobras.setLong(1, (new Double((String)vManiobrasArgs.get(0))).longValue());

      Vector vManiobrasResult = new Vector(2);

      vManiobrasResult.add(0, "CENOPE_QRY_DERE_MANIOBRAS_NN");

      vManiobrasResult.add(1, this.psManiobras.executeQuery());

      vResultSetAux.add(5, vManiobrasResult);

      Vector vDocsArgs = (Vector)this.vArguments.get(6);

      if (vDocsArgs.size() != 4)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // Block 6 is [language code, entity id, entity type code, date argument]; the language code
      // fills all four language parameters.
      this.psDocsAsoc.setLong(1, (new Double((String)vDocsArgs.get(3))).longValue());

      this.psDocsAsoc.setString(2, (String)vDocsArgs.get(0));

      this.psDocsAsoc.setString(3, (String)vDocsArgs.get(0));

      this.psDocsAsoc.setString(4, (String)vDocsArgs.get(0));

      this.psDocsAsoc.setString(5, (String)vDocsArgs.get(0));

      this.psDocsAsoc.setLong(6, (new Double((String)vDocsArgs.get(1))).longValue());

      this.psDocsAsoc.setString(7, (String)vDocsArgs.get(2));

      Vector vDocsResult = new Vector(2);

      vDocsResult.add(0, "CENOPE_DOC_ENTITY_DOCS_ASOC");

      vDocsResult.add(1, this.psDocsAsoc.executeQuery());

      vResultSetAux.add(6, vDocsResult);

      Vector vCteArgs = (Vector)this.vArguments.get(7);

      if (vCteArgs.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
      // The key is bound as a string, not parsed as a number.
      this.psGlobalCte.setString(1, (String)vCteArgs.get(0));

      Vector vCteResult = new Vector(2);

      vCteResult.add(0, "CENOPE_QRY_COMUN_OBT_CTE");

      vCteResult.add(1, this.psGlobalCte.executeQuery());

      vResultSetAux.add(7, vCteResult);

      this.vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      // JDBC failures map to -1, argument-count errors keep their own code, and anything else,
      // such as parsing or cast failures, maps to -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
