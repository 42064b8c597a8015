/*
 * Runs one large parameterised Oracle-style SELECT that reports, for selected groups, each event
 * period with its configuration, start and next disposition, and period length in minutes. The
 * open ResultSet is returned under the query name CENOPE_QRY_CEI_CON_IND_GRU_PER. Callers run init
 * or pass method and arguments to execute, may supply their own connection with setConnection,
 * then read the result through getResultSet or getResults. Each execute first closes the previous
 * statement and releases any pooled connection. prepare then opens a connection, expands the IN
 * list and binds values, and executeQuerys runs the statement. The statement, connection, error
 * text and result vector are instance fields that every run replaces.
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
 * Serves exactly one query name and expects exactly one argument block, matching the single
 * statement it prepares.
 */
public class CENOPE_MET_CEI_CON_IND_GRU_PER implements IExecutorMethod {

// Declarations

  private String      strError                  =  null;
  private String      strMethodName             =  null;
  /**
   * One argument block per query; prepare requires size 1 and reads block 0 as an eight-element
   * Vector whose element 0 is a String[] of element ids and whose other elements are Strings.
   */
  private Vector      vArguments                =  null;
  /**
   * Set by executeQuerys to a one-element Vector holding a two-element Vector of query name and
   * ResultSet; it stays null until a run succeeds.
   */
  private Vector      vResultSet                =  null;
  /**
   * True once a caller has supplied a connection; after that openConnections and closeConnections
   * skip the pool, so the caller owns and closes that connection.
   */
  private boolean     bSetConnection            =  false;
  private String      strLanguageUser           =  null;
  private PreparedStatement ps                  =  null;

  private Pool        refPool                   =  Pool.getInstance();
  /**
   * Either the caller's connection or one borrowed from the pool under the name dbcenope; a
   * borrowed one is returned and set to null by closeConnections.
   */
  private Connection  conndbcenope            =  null;

  /**
   * Keeps the method name, the upper-cased language and the arguments; the user, profile and
   * country values are not stored. The language is spliced into the SQL text later, so init must
   * run before the first execute.
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long    lProfileId, String strLanguage, String strCountry) {
    
    strMethodName = strMethod;

    strLanguageUser = strLanguage.toUpperCase();

    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Any pool connection still held is released before the flag is
   * set, because once bSetConnection is true closeConnections stops returning connections to the
   * pool.
   */
  public void setConnection (Connection   conn) {
    
    if (conn != null) {

      closeConnections();

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  /**
   * One entry per query, so this holds a single Integer 0.
   */
  public Vector getMaxNumberOfRecords(){
      
      Vector vMaxNumberOfRecords    =  new Vector(1);
       
      vMaxNumberOfRecords.add(0, new Integer(0) );

      return vMaxNumberOfRecords;    
  }

  /**
   * Only the one query name is recognised, and any other name raises NameNotFoundException with
   * code 13. The ResultSet is taken from position 1 of the first inner Vector that executeQuerys
   * built, so a successful execute must come first.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    if (strQueryName.equals("CENOPE_QRY_CEI_CON_IND_GRU_PER")) {

      return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  /**
   * Uses a forward-only result set by default.
   */
  public boolean execute() throws GcqsQuerySystemException {

    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * Closing before preparing means every run gets a new statement and, unless the caller owns it,
   * a new pool connection. SQLExceptions from any step are wrapped with code -1, while the
   * executor's own exceptions pass through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  
    try {
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys()); 
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean        execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * Same as execute(int), but it first replaces the stored method name and arguments, so one
   * instance can be rerun with new values without init. The old statement is closed before these
   * fields change.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

    try {
      closeStatements();
      strMethodName    = strMethod; 
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {

    return vResultSet;
  }

  /**
   * Closes the statement, then releases the pool connection, collecting both failure messages. ps
   * is nulled even when close fails, so no later run reuses it. The combined SQLException is
   * thrown only after both steps have been tried.
   */
  public void closeStatements() throws SQLException {

    boolean bError = false;

    strError = new String();

    try {
      if (ps != null) ps.close();
    }
    catch(SQLException sqlex) {
      strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }

      ps = null;

    // closeConnections resets strError, so the statement message is saved here and put back in
    // front of any connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * Validates the argument shape, opens a connection, builds the SQL, and leaves a fully bound
   * statement in ps for executeQuerys to run.
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {

      // The single query needs exactly one argument block, so any other count fails with code 6
      // before a connection is opened.
      if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }

      if (!openConnections()) {
        throw new SQLException(strError);
      }
      
      // Each row is one event period of a level-3 group found in the calculation tree. The level-1
      // and level-2 ancestors are reached by walking CONNECT BY from the group up through its
      // parents. FEC_FIN_PER_TS is the group's next event start or, if there is none, midnight of
      // the day after this start. The *_FIN columns read the event at that end time, and
      // INF_VAR_PER converts the day difference to minutes, so 10:30 to 12:00 gives 0.0625 × 24 ×
      // 60 = 90.
      String sQuery =  null;

      // The first scalar flag chooses between a fixed configuration id (1) and selection by the
      // second flag. With 0 the second flag takes the configuration most recently valid at the
      // period start; with 1 it takes the configurations marked active. Period bounds are compared
      // as 'YYYY-MM-DD HH24.MI' text, so the bound arguments must use that exact format for text
      // order to match time order. The last pair filters by disposition only when its flag is not
      // 0.
      sQuery = 
		"SELECT DISTINCT " +

		// CONCENTRADOR
		"   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) " +
		"   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
		"\t\t\t\t\t\t\t)\t " +
		"   ) AS ID_CENTRAL, " +

		// COD_CONCENTRADOR
		"   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) " +
		"   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
		"\t\t\t\t\t\t\t)\t " +
		"   ) AS COD_CENTRAL, " +

		// NOM_CONCENTRADOR
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) " +
		"   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
		"\t\t\t\t\t\t\t)\t " +
		"   ) AS NOM_CENTRAL, " +
		
		// ID_MODULO
		"   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) " +
		"   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
		"\t\t\t\t\t\t\t)\t " +
		"   ) AS ID_MODULO, " +

		// COD_MODULO
		"   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) " +
		"   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
		"\t\t\t\t\t\t\t)\t " +
		"   ) AS COD_MODULO, " +

		// NOM_MODULO
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) " +
		"   \t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
		"\t\t\t\t\t\t\t)\t " +
		"   ) AS NOM_MODULO, " +

		// GRUPO
		"   CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO , " +
		"   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO, " +
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO, " +

		// PERIODO_TEMPORAL
		"   CCGE.FEC_INI_PER_TS, " +
		
		// DISPOSICION_FINAL
		"   CD.ID_SEC_DISPOSITION AS ID_SEC_DISPOSITION_INI, " +
		"   CD.DISP_NAME AS DISP_NAME_INI, " +

		// EVENTO
		"   CCGE.ID_GRU_EVE AS ID_GRU_EVE_INI, " +
		"   CCGE.OPTIMIST_LOCK AS LOCK_GRU_EVE_INI, " +

		// TIPIFICACIËN_GENERAL/ESPECÕFICA
		"   CCGE.COD_TIP_PER AS COD_TIP_PER_INI, " +

		// DESC_ERROR
		"   CCGE.COD_CAU_PER AS COD_CAU_PER_INI, " +

		// PERIODO_ASOCIADO
		"   CCGE.COD_FUN_GRU_PER AS COD_FUN_GRU_PER_INI, " +
		"   CCGE.COD_TIP_PER_CAL AS COD_TIP_PER_CAL_INI, " +
		"  CENBDT_TRASLATE_VIEWID('O91', 'DES', CCGE.COD_TIP_PER_CAL , 'LAN_i18N') AS DES_TIP_PER_CAL_INI, " +
		
		// DESVIACIËN_PLANIFICACIËN
		"   NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS')) AS FEC_FIN_PER_TS, " +
		
		// DISPOSICION_FINAL
		"   (SELECT ID_SEC_DISPOSITION FROM CENOPE_CEI_GRU_EVE " +
		"   WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS'))) " +
		"   AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
		"   ) AS ID_SEC_DISPOSITION_FIN, " +
		"   (SELECT DISP_NAME FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION = (SELECT ID_SEC_DISPOSITION FROM CENOPE_CEI_GRU_EVE " +
		"   \t\t \t\t \t\t\t\t\t\t \t\t \t\t\t\t\t WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS')))   " +
		"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS   " +
		"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t ) " +
		"   ) AS DISP_NAME_FIN, " +
		
		// EVENTO
		"   (SELECT ID_GRU_EVE FROM CENOPE_CEI_GRU_EVE " +
		"   WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS'))) " +
		"   AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
		"   ) AS ID_GRU_EVE_FIN, " +
		"   (SELECT OPTIMIST_LOCK FROM CENOPE_CEI_GRU_EVE " +
		"   WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS'))) " +
		"   AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
		"   ) AS LOCK_GRU_EVE_FIN, " +
		
		// TIPIFICACIËN_GENERAL/ESPECÕFICA
		"   (SELECT COD_TIP_PER FROM CENOPE_CEI_GRU_EVE " +
		"   WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS'))) " +
		"   AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
		"   ) AS COD_TIP_PER_FIN, " +

		// DESC_ERROR
		"   (SELECT COD_CAU_PER FROM CENOPE_CEI_GRU_EVE " +
		"   WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS'))) " +
		"   AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
		"   ) AS COD_CAU_PER_FIN, " +

		// PERIODO_ASOCIADO
		"   (SELECT COD_FUN_GRU_PER FROM CENOPE_CEI_GRU_EVE " +
		"   WHERE FEC_INI_PER_TS = (NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS'))) " +
		"   AND ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS " +
		"   ) AS COD_FUN_GRU_PER_FIN, " +
		
		// INFORME_VARIAZION
		"   ((NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS')) - CCGE.FEC_INI_PER_TS) * 24 * 60) AS INF_VAR_PER, " +


		"   CCC.ID_CON,\t " +
		// CONF_VIG/CONF_INI
	"   DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')), " +
	"   \t\tCCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'), " +
	"   CCC.COD_CON \t\t " +
	"   ) AS COD_CON, " +


		"   ( SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON ) AS FEC_INI_VAL_CON_TS, "+
		"   ( SELECT MIN(CCC.FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_GRU_CON, CENOPE_CEI_CON CCC "+
		"   \t WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.ID_CON = CCC.ID_CON "+
		"  \t \t AND CCC.FEC_INI_VAL_CON_TS > (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON) "+
  		"   ) AS FEC_FIN_VAL_CON_TS, "+
		
		"   CCGC.FLG_PAR_INP_VIG_CAR, "+
		"   CCGC.FLG_GRA_VIG_CAR "+
		
		"  FROM " +
		"   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
		"   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "+
		"   ) TGRUPOS, "+
		"   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "+
		"   WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "+
		// SELECCIËN INDIVIDUAL/MASIVA + INDICADOR_HOMOLOGACIËN
		"   AND ID_ELEMENTO IN (? ) "+
		"   ) TARBOL,\t "+
		// BLOQUE
		"   CENOPE_CEI_GRU_CON CCGC, "+
		"   CENOPE_CEI_CON CCC, "+
		"   CENOPE_CEI_GRU_EVE CCGE, "+
		"   CENOPE_DISPOSITION CD, "+
		"   CENOPE_DISPOSITION_ELEM CDE "+
		// SELECCION_PERIODOS + TODAS/VIGENTES/ULTIMO
		"  WHERE "+
		"   TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS "+
		"   AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR " +
		"   \t ( 0 = ? AND   " +
        "\t ( (0 = ? AND CCC.FEC_INI_VAL_CON_TS = ( SELECT MAX(FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_CON WHERE CCGE.FEC_INI_PER_TS >= FEC_INI_VAL_CON_TS AND ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS))) OR   "  +
		"\t\t (1 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')))   " +
        "\t )   " +
        "\t ) " +		
		"   ) "+
		"   AND CCGE.FEC_INI_PER_TS >= (SELECT FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON WHERE ID_CON = CCGC.ID_CON) "+
		"   AND CCGE.ID_SEC_DISPOSITION = CD.ID_SEC_DISPOSITION "+
		"   AND (CDE.ID_SEC_DISPOSITION = CD.ID_SEC_DISPOSITION OR CD.ID_SEC_DISPOSITION = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_disposition_not_available')) "+
		"   AND CDE.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS \t " +
		"   AND CCGC.ID_CON = CCC.ID_CON " +
		"   AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS " +
        "   AND TO_CHAR(CCGE.FEC_INI_PER_TS, 'YYYY-MM-DD HH24.MI') >= ? " +
        "   AND TO_CHAR(NVL((SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS), TO_DATE(TO_CHAR(CCGE.FEC_INI_PER_TS + 1,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS')), 'YYYY-MM-DD HH24.MI') <= ? " + 
        "   AND (0 = ? OR CCGE.ID_SEC_DISPOSITION = ? ) "+
        "   AND TARBOL.ID_ELEMENTO = CCGE.ID_SECUENCIAL_ELEMENTOS" ;

      // Puts the language into the CENBDT_TRASLATE_VIEWID call by replacing the LAN_i18N token.
      // Each single quote in the language is doubled first so it stays inside the SQL string
      // literal, for example "ES" becomes 'ES' and "A'B" becomes 'A''B'.
      sQuery=CENOPE_MET_CEI_CON_IND_GRU_PER.replaceLanguage(sQuery,"LAN_i18N",CENOPE_MET_CEI_CON_IND_GRU_PER.replaceLanguage(strLanguageUser,"'","''"));
      

      Vector vQueryArgument = (Vector)vArguments.get(0);
      
      // Eight values are required: the element id array and seven scalars, which the statement
      // uses nine times.
      if( vQueryArgument.size() != 8 ) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      // Records whether the cast in progress expects an array, so the ClassCastException handler
      // can report code 11 for a bad array and 12 for a bad scalar.
      boolean bArrayExpected = false;
 
      try {

        String[] aElementos;
        String[] aArgumentos;
      
      bArrayExpected = true;
	  // Element 0 must be a String[]; a non-empty array is required because an empty one would
	  // produce "IN ( )", which is not valid SQL, so it fails with code 19 instead.
	  aElementos = (String[]) vQueryArgument.get(0);
	  if( aElementos.length == 0 ) {
        	throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		}
      // Scalar positions 2 and 3 are each bound twice, because the flag is tested once for each
      // branch of the configuration filter. The nine values follow the IN-list markers in marker
      // order.
      bArrayExpected = false;
      // valores de los argumentos simples, en el orden de sus marcadores en la consulta
      aArgumentos = new String[] {
        (String) vQueryArgument.get(2),
        (String) vQueryArgument.get(1),
        (String) vQueryArgument.get(2),
        (String) vQueryArgument.get(3),
        (String) vQueryArgument.get(3),
        (String) vQueryArgument.get(4),
        (String) vQueryArgument.get(5),
        (String) vQueryArgument.get(6),
        (String) vQueryArgument.get(7)
      };     
      
      try{

        // array de los ID_ELEMENTO de los grupos seleccionados
        StringBuffer sbElementos = new StringBuffer();
        // Builds one marker per element id, so three ids give "?, ?, ?".
        for (int i = 0; i < aElementos.length; i++) {
          sbElementos.append(i == 0 ? "?" : ", ?");
        }

        // Swaps the single placeholder "IN (? )" for the expanded marker list; this text occurs
        // once in the query, so only the tree filter on ID_ELEMENTO is widened.
        ps = conndbcenope.prepareStatement(CENOPE_MET_CEI_CON_IND_GRU_PER.replaceLanguage(sQuery, "IN (? )", "IN (" + sbElementos.toString() + " )"), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A limit of 0 means JDBC imposes no row limit.
        ps.setMaxRows(0);

        // Markers are numbered from 1: ids take 1 to n and the nine scalars take n+1 to n+9, so
        // three ids put the last scalar at 12.
        int nIndex = 1;
        for (int i = 0; i < aElementos.length; i++) {
          ps.setString(nIndex++, aElementos[i]);
        }
        for (int i = 0; i < aArgumentos.length; i++) {
          ps.setString(nIndex++, aArgumentos[i]);
        }
        
      } catch (SQLException sqlex) {
        // A statement that failed during preparation or binding is closed and cleared so
        // closeStatements does not act on it again; the connection stays open until the next
        // close.
        if (ps != null) {
          ps.close();
          ps = null;
        }
          
        throw sqlex;
      }  

      } 
      catch (ClassCastException ex)
      {
        // ClassCastException is raised only by the casts, and bArrayExpected shows which kind of
        // value was wrong.
        throw new GcqsQuerySystemException((bArrayExpected? 11 : 12),(bArrayExpected? "An array value" : "A primitive value") + " was expected");
      } 
  }


/**
 * Replaces every non-overlapping occurrence of aOldPattern from left to right, resuming the search
 * after each replaced match. This is used both for SQL text and for escaping quotes.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	// An empty pattern would match at every index without moving startIdx forward, so the loop
	// would never end; the input is returned as is.
	if ( aOldPattern.equals("")) {
    	return aInput;
  	}
	
  	StringBuffer result = new StringBuffer();
  
  	int startIdx = 0;
  	int idxOld = 0;

  	// startIdx moves past each match, so inserted text is never searched again; doubling quotes in
  	// "a'b" gives "a''b", not an endless expansion.
  	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    
    	result.append( aInput.substring(startIdx, idxOld) );
    	result.append( aNewPattern );
		startIdx = idxOld + aOldPattern.length();
  	}

  	// Appends the text after the last match, or the whole input when there is no match.
  	result.append( aInput.substring(startIdx)  );

  	return result.toString();
}
  
  /**
   * Borrows a pool connection only when the caller has supplied none and none is held. It returns
   * false with the failure message in strError instead of throwing, leaving prepare to raise the
   * SQLException.
   */
  private boolean       openConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {

      try {  
        if (conndbcenope == null) 
		{
			conndbcenope 	= refPool.getConnection("dbcenope","CENOPE_MET_CEI_CON_IND_GRU_PER");
		}
      }
      catch(Exception excp) {
        strError = strError+"Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * When the caller owns the connection this does nothing and reports success. Otherwise the pool
   * connection is returned and the field is cleared even if the release fails, so a failed release
   * is never retried.
   */
  private boolean closeConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {

      try {
	      if (conndbcenope != null)
		  {
              refPool.freeConnection("dbcenope","CENOPE_MET_CEI_CON_IND_GRU_PER",conndbcenope);
		  }                              
              }
      catch( Exception excp ) {
              strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Runs the prepared statement and stores the result as [[query name, ResultSet]], the layout
   * that getResultSet reads. It returns true on success and otherwise throws with code -1 for SQL
   * errors and -2 for any other exception.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
      Vector vResultSetAux   =  new Vector(1);
      Vector vResultSetQuery;

      vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_CEI_CON_IND_GRU_PER");
      // The ResultSet stays open on ps and its connection; it is released by the next
      // closeStatements, which every execute calls first.
      vResultSetQuery.add(1, ps.executeQuery());
      
      vResultSetAux.add(0, vResultSetQuery);
      
      // vResultSet is replaced only after the query succeeds, so a failed run does not clear it.
      vResultSet = vResultSetAux;
      return true;
    }
    catch( SQLException sqlex ) 
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch( Exception ex ) 
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }   
  }  
}
