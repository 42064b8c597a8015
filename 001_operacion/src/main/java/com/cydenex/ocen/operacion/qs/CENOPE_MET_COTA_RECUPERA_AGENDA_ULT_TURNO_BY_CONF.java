/*
 * Runs two read-only Oracle queries in one call and returns their open result sets by query name.
 * execute first closes the previous statements, then prepare checks the two argument blocks, gets
 * a connection and builds both statements, and executeQuerys binds the second block, runs both and
 * stores each result as a [name, ResultSet] pair. The first query's values are quoted and written
 * into the SQL text through PatternTemplateSQL, while the second uses ordinary JDBC parameters. A
 * connection given to setConnection is used as is and is not returned to the pool by this class;
 * otherwise one is taken from Pool for each run and given back by closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * GCQS method CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO_BY_CONF.
 *     Runs the queries CENOPE_QRY_COTA_LIST_RELEVANTES_ULT_TURNO_BY_CONF
 *     and CENOPE_QRY_COTA_LIST_AGEN.
 */
public class CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO_BY_CONF implements IExecutorMethod {
  /**
   * Holds the error messages collected while closing or opening, one "\r\n"-ended line each;
   * openConnections and closeConnections reset it, so closeStatements saves its own part before
   * calling closeConnections.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave the pool and the conndbcenope field
   * alone, so an injected connection is never freed or cleared here.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * ps0 serves CENOPE_QRY_COTA_LIST_RELEVANTES_ULT_TURNO_BY_CONF and ps1 serves
   * CENOPE_QRY_COTA_LIST_AGEN; both are rebuilt on every execute.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  /**
   * Shared pool singleton, used only while no connection has been injected.
   */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO_BY_CONF() {
  }

  /**
   * Only stores the method name, the language and the argument blocks; nothing is prepared until
   * execute. The user, profile and country values are not kept.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    // The language code is upper-cased and has its quotes doubled because replaceLanguage later
    // writes it inside SQL string literals, for example "es" becomes ES in 'ES'.
    this.strLanguageUser = escapeQuotes(strLanguage.toUpperCase());
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Runs while bSetConnection is still false, so a connection taken earlier from the pool is
      // given back before the caller's connection replaces it; a null argument changes nothing.
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * One entry per query, both 0, in the same order as vResultSet and matching the setMaxRows(0)
   * calls on both statements.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Needs a successful execute first, because vResultSet is only filled there; index 0 and index 1
   * match the order in which executeQuerys stores the two results.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_RELEVANTES_ULT_TURNO_BY_CONF")) {
      return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    }
    if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN")) {
      return (ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
    }
    // Any other name, including a different letter case, gets error 13.
    throw(new NameNotFoundException(13, strQueryName));
  }

  /**
   * Forward-only browsing is the default for both statements.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return(this.execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * The browse mode reaches both statements.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // closeStatements runs first, so the statements and the pooled connection from the last run
    // are released before prepare takes a new one. Closing a JDBC statement also closes its result
    // set, so results from an earlier call can't be used after this.
    try {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw(ex);
    } catch (SQLException ex) {
      // Errors raised while closing or preparing reach the caller as code -1 with the SQL error
      // text.
      throw(new GcqsQuerySystemException(-1, ex.toString()));
    }
  }

  /**
   * Same as the one-argument execute, but it first replaces the method name and the argument
   * blocks given to init.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return(this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw(ex);
    } catch (SQLException ex) {
      throw(new GcqsQuerySystemException(-1, ex.toString()));
    }
  }

  /**
   * Returns a Vector of two Vectors, each holding the query name and then its ResultSet, or null
   * before the first successful run.
   */
  public Vector getResults() {
    return(this.vResultSet);
  }

  /**
   * Both statements are closed and set to null even when one close fails, so a failure never
   * leaves a stale statement behind. The collected messages are thrown together only after the
   * connection has also been released.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (this.ps0 != null) {
        this.ps0.close();
      }
    } catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps0 = null;
    try {
      if (this.ps1 != null) {
        this.ps1.close();
      }
    } catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps1 = null;
    // closeConnections clears strError, so the statement errors are saved here and put back in
    // front of the connection errors.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw(new SQLException(this.strError));
    }
  }

  /**
   * Checks the arguments and builds both statements on an open connection; executeQuerys must run
   * after this because it binds and runs ps1.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Expects one argument block per query: block 0 holds the seven values spliced into the first
    // query and block 1 holds the three values bound to the second.
    if (this.vArguments.size() != 2) {
      throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));
    }
    // The pool error text collected by openConnections becomes the message of the SQLException.
    if (!this.openConnections()) {
      throw(new SQLException(this.strError));
    }
    // A UNION of relevant, unconfirmed notes dated between two bounds: the first part takes notes
    // with an event or activity and joins in its name, and the second takes notes without one,
    // with 0 in that column and a translated name. Each part keeps only installations under the
    // element tree found from the given ids and the configuration tables, and results are sorted
    // by FEC_HOR_INI, newest first.
    String sQueryToken0 = "" +
      /*1     */ "SELECT   " +
      /*2     */ "A.ID_RELA_APUNTES ,   " +
      /*3     */ "A.FEC_HOR_INI ,   " +
      /*4     */ "A.COD_INSTALACION , " +
      /*5     */   " ( " +
      /*6     */ "SELECT NOM_FUNCIONAL " +
      /*7     */ "FROM CENBDE_V_ELEMENTOS " +
      /*8     */ "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION ) " +
      /*9     */ ") AS DES_INSTALACION ,   " +
      /*10    */ "A.DES_APUNTE ,   " +
      /*11    */ "NVL ( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE ,   " +
      /*12    */ "A.ID_RELA_EV_ACT ,   " +
      /*13    */ "NVL ( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT ,   " +
      /*14    */ "IND_INCIDENCIA ,   " +
      /*15    */ "A.COD_USUARIO ,   " +
      /*16    */ "DESCRIPCION AS DES_USUARIO ,   " +
      /*17    */ "A.OPTIMIST_LOCK ,   " +
      /*18    */ "A.ID_APUNTE_AUX ,   " +
      /*19    */ "A.IND_CORREGIDO ,   " +
      /*20    */ "A.ID_RELA_ESTADOS," +
      /*21    */   "(SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO," +
      /*22    */   "A.FEC_HOR_APUNTE,"+
      /*23    */   "A.CREATE_USER,"+
      /*24    */   "A.ID_APUNTE_ESTADO ,"+
      /*25    */   "A.BORRADO "+
      /*26    */ "FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENOPE_RELA_EV_ACT D " +
      /*27    */ "WHERE   NVL(A.IND_CONFIRMADO,0) = 0 AND " +
      /*28    */ "a.cod_Instalacion IN ( SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " +
      /*29    */      "FROM CENBDE_ELEMENTOS " +
      /*30    */      "WHERE id_secuencial_elementos IN " +
      /*31    */ "(SELECT id_bdi_inst " +
      /*32    */ "FROM cenope_bdi_rel_mod_Inst " +
      /*33    */ "WHERE id_comun_modulos = " +
      /*34    */ "(SELECT VALOR " +
      /*35    */ "FROM CENBDT_GLOBAL_CTE " +
      /*36    */ "WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
      /*37    */ "START WITH ID_SECUENCIAL_ELEMENTOS IN " +
      /*38    */ "(SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS " +
      /*39    */ "FROM CENBDE_ELEMENTOS ELEM " +
      /*40    */ "WHERE '-' " +
      /*41    */ "|| COD_TIPO_ELEMENTO " +
      /*42    */ "|| '-' LIKE " +
      /*43    */ "(SELECT TIPO_ELEM_GESTION " +
      /*44    */ "FROM CENOPE_RELA_CONF_TURNOS CONF " +
      /*45    */ "WHERE ID_SECUENCIAL_ELEMENTOS IN " +
      /*46    */ "(SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS " +
      /*47    */ "FROM CENBDE_ELEMENTOS " +
      /*48    */ "WHERE COD_TIPO_ELEMENTO = " +
      /*49    */ "(SELECT VALOR " +
      /*50    */ "FROM CENBDT_GLOBAL_CTE " +
      /*51    */ "WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
      /*52    */ "START WITH ID_SECUENCIAL_ELEMENTOS IN " +
      /*53    */ "(? ) " +
      /*54    */ "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " +
      /*55    */ "START WITH ID_SECUENCIAL_ELEMENTOS IN " +
      /*56    */ "(? ) " +
      /*57    */ "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) " +
      /*58    */ "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) AND " +
      /*59    */ "A.COD_USUARIO = B.CODIGO ( + )   AND " +
      /*60    */ "A.IND_RELEVANTE = 1 AND " +
      /*61    */ "a.ID_RELA_EV_ACT IS NOT NULL AND " +
      /*62    */ "A.FEC_HOR_APUNTE >= ? AND " +
      /*63    */ "A.FEC_HOR_APUNTE <= ? AND " +
      /*64    */ "A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + ) AND " +
      /*65    */ "((/*? = 0 AND*/ (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES " +
      /*66    */      "FROM CENOPE_RELA_APUNTES " +
      /*67    */      "WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*68    */                             "FROM CENOPE_RELA_APUNTES " +
      /*69    */                             "WHERE COD_TIPO_APUNTE = 'ET' " +
      /*70    */                              "AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*71    */                                                     "FROM CENOPE_RELA_APUNTES " +
      /*72    */                                                     "WHERE COD_TIPO_APUNTE = 'ST' " +
      /*73    */                                                      "AND COD_INSTALACION = a.cod_Instalacion) " +
      /*74    */                               "AND COD_INSTALACION = a.cod_Instalacion) " +
      /*75    */         "AND FEC_HOR_INI <= (SELECT MAX(FEC_HOR_APUNTE) FECHA_SALIDA " +
      /*76    */                             "FROM CENOPE_RELA_APUNTES " +
      /*77    */                             "WHERE COD_TIPO_APUNTE = 'ST' " +
      /*78    */                              "AND COD_INSTALACION = a.cod_Instalacion) " +
      /*79    */          "AND COD_INSTALACION = a.cod_Instalacion))) " +
      /*80    */  "OR( ? = 1 AND " +
      /*81    */       "(A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES " +
      /*82    */      "FROM CENOPE_RELA_APUNTES " +
      /*83    */      "WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*84    */                             "FROM CENOPE_RELA_APUNTES " +
      /*85    */                             "WHERE COD_TIPO_APUNTE ='ET' " +
      /*86    */                             "AND COD_INSTALACION = A.COD_INSTALACION ) " +
      /*87    */         "AND FEC_HOR_INI <= (SELECT NVL(MAX(FEC_HOR_APUNTE),TO_DATE('2999-01-01 00:00 :00' ,'YYYY-MM-DD HH24:MI :SS' )) FECHA_SALIDA " +
      /*88    */                             "FROM CENOPE_RELA_APUNTES " +
      /*89    */                             "WHERE COD_TIPO_APUNTE = 'ST' " +
      /*90    */                              "AND FEC_HOR_APUNTE > (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*91    */                                                     "FROM CENOPE_RELA_APUNTES " +
      /*92    */                                                     "WHERE COD_TIPO_APUNTE = 'ET' " +
      /*93    */                                                     "AND COD_INSTALACION = A.COD_INSTALACION) " +
      /*94    */                              "AND COD_INSTALACION = A.COD_INSTALACION) " +
      /*95    */         "AND COD_INSTALACION = a.cod_Instalacion)))) " +
      /*96    */ "UNION " +
      /*97    */ "SELECT " +
      /*98    */ "A.ID_RELA_APUNTES ,   " +
      /*99    */ "A.FEC_HOR_INI ,   " +
      /*100   */ "A.COD_INSTALACION , " +
      /*101   */   " ( " +
      /*102   */ "SELECT NOM_FUNCIONAL " +
      /*103   */ "FROM CENBDE_V_ELEMENTOS " +
      /*104   */ "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION ) " +
      /*105   */ ") AS DES_INSTALACION ,   " +
      /*106   */ "A.DES_APUNTE ,   " +
      /*107   */ "NVL ( A.COD_TIPO_APUNTE , '' ) ,   " +
      /*108   */ "0 ,   " +
      /*109   */ "NVL ( (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N')) , '' ) ,   " +
      /*110   */ "A.IND_INCIDENCIA ,   " +
      /*111   */ "A.COD_USUARIO ,   " +
      /*112   */ "B.DESCRIPCION AS DES_USUARIO ,   " +
      /*113   */ "A.OPTIMIST_LOCK ,   " +
      /*114   */ "A.ID_APUNTE_AUX ,   " +
      /*115   */ "A.IND_CORREGIDO ,   " +
      /*116   */ "A.ID_RELA_ESTADOS,"+
      /*117   */   "(SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO,"+
      /*118   */   "A.FEC_HOR_APUNTE,"+
      /*119   */   "A.CREATE_USER,"+
      /*120   */   "A.ID_APUNTE_ESTADO,"+
      /*121   */   "A.BORRADO "+
      /*122   */ "FROM   CENOPE_RELA_APUNTES A , " +
      /*123   */ "CENBDT_V_USUARIOS B , " +
      /*124   */ "CENBDT_V_RELA_APUNTE D " +
      /*125   */ "WHERE   NVL(A.IND_CONFIRMADO,0) = 0 AND " +
      /*126   */ "a.cod_Instalacion IN ( SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " +
      /*127   */      "FROM CENBDE_ELEMENTOS " +
      /*128   */      "WHERE id_secuencial_elementos IN " +
      /*129   */ "(SELECT id_bdi_inst " +
      /*130   */ "FROM cenope_bdi_rel_mod_Inst " +
      /*131   */ "WHERE id_comun_modulos = " +
      /*132   */ "(SELECT VALOR " +
      /*133   */ "FROM CENBDT_GLOBAL_CTE " +
      /*134   */ "WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
      /*135   */ "START WITH ID_SECUENCIAL_ELEMENTOS IN " +
      /*136   */ "(SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS " +
      /*137   */ "FROM CENBDE_ELEMENTOS ELEM " +
      /*138   */ "WHERE '-' " +
      /*139   */ "|| COD_TIPO_ELEMENTO " +
      /*140   */ "|| '-' LIKE " +
      /*141   */ "(SELECT TIPO_ELEM_GESTION " +
      /*142   */ "FROM CENOPE_RELA_CONF_TURNOS CONF " +
      /*143   */ "WHERE ID_SECUENCIAL_ELEMENTOS IN " +
      /*144   */ "(SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS " +
      /*145   */ "FROM CENBDE_ELEMENTOS " +
      /*146   */ "WHERE COD_TIPO_ELEMENTO = " +
      /*147   */ "(SELECT VALOR " +
      /*148   */ "FROM CENBDT_GLOBAL_CTE " +
      /*149   */ "WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
      /*150   */ "START WITH ID_SECUENCIAL_ELEMENTOS IN " +
      /*151   */ "(? ) " +
      /*152   */ "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " +
      /*153   */ "START WITH ID_SECUENCIAL_ELEMENTOS IN " +
      /*154   */ "(? ) " +
      /*155   */ "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) " +
      /*156   */ "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) AND " +
      /*157   */ "COD_USUARIO = B.CODIGO ( + )   AND " +
      /*158   */ "A.IND_RELEVANTE = 1 AND " +
      /*159   */ "ID_RELA_EV_ACT IS NULL AND " +
      /*160   */ "A.FEC_HOR_APUNTE >= ? AND " +
      /*161   */ "A.FEC_HOR_APUNTE <= ? AND " +
      /*162   */ "A.COD_TIPO_APUNTE = D.COD_APUNTE ( + ) AND " +
      /*163   */ "((/*? = 0 AND*/ (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES " +
      /*164   */      "FROM CENOPE_RELA_APUNTES " +
      /*165   */      "WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*166   */                             "FROM CENOPE_RELA_APUNTES " +
      /*167   */                             "WHERE COD_TIPO_APUNTE = 'ET' " +
      /*168   */                              "AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*169   */                                                     "FROM CENOPE_RELA_APUNTES " +
      /*170   */                                                     "WHERE COD_TIPO_APUNTE = 'ST' " +
      /*171   */                                                      "AND COD_INSTALACION = a.cod_Instalacion) " +
      /*172   */                               "AND COD_INSTALACION = a.cod_Instalacion) " +
      /*173   */         "AND FEC_HOR_INI <= (SELECT MAX(FEC_HOR_APUNTE) FECHA_SALIDA " +
      /*174   */                             "FROM CENOPE_RELA_APUNTES " +
      /*175   */                             "WHERE COD_TIPO_APUNTE = 'ST' " +
      /*176   */                              "AND COD_INSTALACION = a.cod_Instalacion) " +
      /*177   */          "AND COD_INSTALACION = a.cod_Instalacion))) " +
      /*178   */  "OR( ? = 1 AND " +
      /*179   */       "(A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES " +
      /*180   */      "FROM CENOPE_RELA_APUNTES " +
      /*181   */      "WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*182   */                             "FROM CENOPE_RELA_APUNTES " +
      /*183   */                             "WHERE COD_TIPO_APUNTE ='ET' " +
      /*184   */                             "AND COD_INSTALACION = A.COD_INSTALACION ) " +
      /*185   */         "AND FEC_HOR_INI <= (SELECT NVL(MAX(FEC_HOR_APUNTE),TO_DATE('2999-01-01 00:00 :00' ,'YYYY-MM-DD HH24:MI :SS' )) FECHA_SALIDA " +
      /*186   */                             "FROM CENOPE_RELA_APUNTES " +
      /*187   */                             "WHERE COD_TIPO_APUNTE = 'ST' " +
      /*188   */                              "AND FEC_HOR_APUNTE > (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA " +
      /*189   */                                                     "FROM CENOPE_RELA_APUNTES " +
      /*190   */                                                     "WHERE COD_TIPO_APUNTE = 'ET' " +
      /*191   */                                                     "AND COD_INSTALACION = A.COD_INSTALACION) " +
      /*192   */                              "AND COD_INSTALACION = A.COD_INSTALACION) " +
      /*193   */         "AND COD_INSTALACION = a.cod_Instalacion)))) " +
      /*194   */ "ORDER BY FEC_HOR_INI DESC";
    // Every LAN_i18N in the text, used as the language argument of CENBDT_TRASLATE_VIEWID, is
    // replaced with the user's language code.
    sQueryToken0 = this.replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);
    // Block 0 holds: [0] element ids for the first part, [1] and [2] its date bounds, [3] element
    // ids for the second part, [4] and [5] its date bounds, and [6] the flag compared with 1.
    Vector vQueryArgument = (Vector) this.vArguments.get(0);
    if (vQueryArgument.size() != 7) {
      throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
    }
    // Records whether the next cast is to String[] or to String, so that a ClassCastException can
    // be reported below as code 11 (array expected) or code 12 (plain value expected).
    boolean bArrayExpected = false;
    try {
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
      bArrayExpected = true;
      // An empty array would leave "IN ()" in the SQL text, so it is refused here with code 19
      // before it is written in.
      if(((String[]) vQueryArgument.get(0)).length == 0) throw(new GcqsQuerySystemException(19, "Empty arrays not allowed"));
      ptSQL0.setArgumentArray(0,quoteAll((String[]) vQueryArgument.get(0)),1);
      bArrayExpected = true;
      if(((String[]) vQueryArgument.get(0)).length == 0) throw(new GcqsQuerySystemException(19, "Empty arrays not allowed"));
      ptSQL0.setArgumentArray(1,quoteAll((String[]) vQueryArgument.get(0)),1);
      bArrayExpected = false;
      // Dates are written in as text inside TO_DATE with a fixed format mask, and their quotes are
      // doubled first, so the string must already follow that layout.
      ptSQL0.setArgument(2,"TO_DATE('" + escapeQuotes((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = false;
      ptSQL0.setArgument(3,"TO_DATE('" + escapeQuotes((String)vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = false;
      // The flag is written as a quoted literal. With "1" the condition becomes '1' = 1 and adds
      // the second turn branch, which keeps notes from the latest 'ET' up to the next 'ST' (or a
      // far-future date when there is none). Any other value leaves only the first branch, between
      // the latest 'ET' before the latest 'ST' and that 'ST'. A null becomes NULL = 1, which is
      // never true.
      ptSQL0.setArgument(4,quote((String)vQueryArgument.get(6)),1);
      bArrayExpected = false;
      ptSQL0.setArgument(5,quote((String)vQueryArgument.get(6)),1);
      bArrayExpected = true;
      // Same checks and splicing as indexes 0 to 5, now for the UNION's second SELECT and using
      // block values 3, 4, 5 and 6.
      if(((String[]) vQueryArgument.get(3)).length == 0) throw(new GcqsQuerySystemException(19, "Empty arrays not allowed"));
      ptSQL0.setArgumentArray(6,quoteAll((String[]) vQueryArgument.get(3)),1);
      bArrayExpected = true;
      if(((String[]) vQueryArgument.get(3)).length == 0) throw(new GcqsQuerySystemException(19, "Empty arrays not allowed"));
      ptSQL0.setArgumentArray(7,quoteAll((String[]) vQueryArgument.get(3)),1);
      bArrayExpected = false;
      ptSQL0.setArgument(8,"TO_DATE('" + escapeQuotes((String)vQueryArgument.get(4)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = false;
      ptSQL0.setArgument(9,"TO_DATE('" + escapeQuotes((String)vQueryArgument.get(5)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = false;
      ptSQL0.setArgument(10,quote((String)vQueryArgument.get(6)),1);
      bArrayExpected = false;
      ptSQL0.setArgument(11,quote((String)vQueryArgument.get(6)),1);
      try {
        // getCompleteForm gives the SQL with all twelve values filled in; a missing value raises
        // NotEnoughArgumentsException, which is turned into an SQLException.
        this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, 0 means no row limit.
        this.ps0.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) {
        throw(new SQLException(neaex.toString()));
      }
    } catch (ClassCastException ex) {
      // Only cast failures from block 0 are changed here; other errors go on to execute.
      throw(new GcqsQuerySystemException((bArrayExpected) ? 11 : 12, 
                                                  ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected"));
    }
    // Lists agenda entries (IND_AGENDA = 1) addressed to one receiver code and sent inside a time
    // range, newest first. The inner joins keep only rows whose receiver and sender are found in
    // the users view and whose state exists, and the state text is translated into the user's
    // language.
    String sQueryToken1 = 
      "SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA ,  " +
      "  NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO ,  " +
      "  A.DES_ASUNTO ,  " +
      "  A.COD_EMISOR ,  " +
      "  E.DESCRIPCION AS DES_EMISOR," +
      "  C.ID_COTA_ESTADOS ," +
      "  CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO," +
      "  B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,  " +
      "  A.COD_ACTIVO_FISICO , " +
      "  ( " +
      "SELECT NOM_FUNCIONAL " +
      "FROM CENBDE_V_ELEMENTOS " +
      "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO ) " +
      "  ) AS DES_ACTIVO_FISICO , " +
      "  C.ID_COTA_RECEPTOR , " +
      "  C.OPTIMIST_LOCK , " +
      "  B.ID_COTA_PERIODICIDAD_REG  " +
      "  FROM CENOPE_COTA_REGISTROS A , " +
      "  CENOPE_COTA_PERIODICIDAD_REG B , " +
      "  CENOPE_COTA_RECEPTOR C , " +
      "  CENBDT_V_USUARIOS D , " +
      "  CENBDT_V_USUARIOS E , " +
      "  CENOPE_COTA_ESTADOS F " +
      "  WHERE B.FEC_HOR_ENVIO_TS >= ? " +
      "  AND   " +
      "  B.FEC_HOR_ENVIO_TS <= ? " +
      "  AND  " +
      "  B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " +
      "  AND   " +
      "  C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG " +
      "  AND   " +
      "  C.COD_RECEPTOR = ? " +
      "  AND  " +
      "  C.COD_RECEPTOR = D.CODIGO " +
      "  AND  " +
      "  A.COD_EMISOR = E.CODIGO " +
      "  AND  " +
      "  C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS " +
      "  AND  " +
      "  C.IND_AGENDA = 1 " +
      "  ORDER BY B.FEC_HOR_ENVIO_TS DESC";
    // In this query LAN_i18N is the language argument of CENBDT_TRASLATE_TEXT.
    sQueryToken1 = this.replaceLanguage(sQueryToken1,"LAN_i18N",this.strLanguageUser);
    // Unlike ps0, this statement keeps its three ? markers; executeQuerys binds them.
    this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.ps1.setMaxRows(0);
  }

  // Doubles single quotes so a value can sit inside an SQL string literal
  private static String escapeQuotes(String value) {
    return (value == null) ? null : value.replace("'", "''");
  }

  // Renders a value as an SQL string literal
  private static String quote(String value) {
    // A null becomes the bare keyword NULL; any other value is wrapped in quotes with its inner
    // quotes doubled, for example O'Neil becomes 'O''Neil'.
    return (value == null) ? "NULL" : "'" + escapeQuotes(value) + "'";
  }

  // Renders every value of an array as an SQL string literal
  private static String[] quoteAll(String[] values) {
    String[] quoted = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      quoted[i] = quote(values[i]);
    }
    return quoted;
  }

  /**
   * Replaces every occurrence of aOldPattern, from left to right, without regular expressions. For
   * example "f(x, 'LAN_i18N')" with "ES" becomes "f(x, 'ES')".
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
        
    // An empty pattern would be found at startIdx on every loop and never move it, so it returns
    // the input unchanged.
    if ( aOldPattern.equals(""))return aInput;
        
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            
       result.append(aInput.substring(startIdx, idxOld));
       result.append(aNewPattern);
            
       // The search goes on after the replaced text, so a new value that contains the pattern is
       // not replaced again.
       startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
        
    return result.toString();
  }

  /**
   * Takes a pooled connection only when none has been injected and none is held yet, so calling it
   * twice does not take a second one. Returns false and keeps the message in strError on failure.
   */
  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope == null) {
        this.conndbcenope = refPool.getConnection("dbcenope",
                                                  "CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO_BY_CONF");
        }
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Gives back a pooled connection and clears the field even when the pool call fails, so the next
   * openConnections always asks for a new one. An injected connection is left as it is.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope != null) {
        refPool.freeConnection("dbcenope",
                               "CENOPE_MET_COTA_RECUPERA_AGENDA_ULT_TURNO_BY_CONF",
                               this.conndbcenope);
        }
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      this.conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Runs ps0, then binds block 1 to ps1 and runs it, building the two [name, ResultSet] pairs in
   * the order getResultSet expects.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_RELEVANTES_ULT_TURNO_BY_CONF");
      // ps0 runs before block 1 is checked, so a bad block 1 still throws but only after the first
      // query has run.
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      Vector vQueryArgument = (Vector) this.vArguments.get(1);
      if (vQueryArgument.size() != 3) {
        throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
      }
      // Both bounds are parsed by DateConverse and bound as Timestamps; a parse or cast failure
      // ends up in the catch-all below as code -2.
      this.ps1.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime()));
      this.ps1.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime()));
      // The receiver code is matched exactly against C.COD_RECEPTOR.
      this.ps1.setString(3, (String) vQueryArgument.get(2));
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
      vResultSetQuery1.add(1, this.ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      // vResultSet is replaced only after both queries succeed, so a failed run leaves the
      // previous vector in place.
      this.vResultSet = vResultSetAux;
      return(true);
    } catch (SQLException sqlex) {
      throw(new GcqsQuerySystemException(-1, sqlex.toString()));
    } catch (GcqsQuerySystemException ex) {
      throw(ex);
    } catch (Exception ex) {
      // Any other runtime failure, such as a bad cast or parse, is reported as code -2 with the
      // exception text.
      throw(new GcqsQuerySystemException(-2,ex.toString()));
    }
  }
}
