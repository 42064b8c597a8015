/*
 * Runs two read-only SQL queries over CENOPE_RELA_EV_ACT for one associated node and returns them
 * as named result sets. The first lists that node's currently visible rows and the second picks
 * the rows with a given ID_RELA_EV_ACT; both add subquery columns and an initial state description
 * translated into the user's language. Callers call init, or the execute overload that takes
 * arguments, then execute, and read the results through getResultSet or getResults. Each execute
 * closes the previous statements, prepares both statements with the language spliced in, binds the
 * two argument blocks and stores both result sets. The connection comes from the pool unless
 * setConnection supplied one, and a supplied connection is never fetched or freed here.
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

public class CENOPE_MET_RELA_LISTA_EV_ACT_MAN_BY_RELA implements IExecutorMethod {
  /**
   * Collects error messages from closing statements and from pool calls; closeStatements,
   * openConnections and closeConnections each reset it first.
   */
  private String strError                         = null;
  private String strMethodName                    = null;
  /**
   * Must hold exactly two Vectors of Strings: block 0 for the list query with one value, block 1
   * for the by-relation query with two values.
   */
  private Vector vArguments                       = null;     //Input
  /**
   * After a successful run holds two Vectors, each [query name, ResultSet], list query first; null
   * until then.
   */
  private Vector vResultSet                       = null;     //Output
  /**
   * Once true it stays true, so the pool is never used again and the supplied connection is left
   * for the caller to close.
   */
  private boolean bSetConnection                  = false;
  private String strLanguageUser                  = null;
  private PreparedStatement psEvAct               = null;
  private PreparedStatement psEvActByRela         = null;
  private Pool refPool                            = Pool.getInstance();
  private Connection conndbcenope                 = null;

  public CENOPE_MET_RELA_LISTA_EV_ACT_MAN_BY_RELA() {
  }

  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry) {
    this.strMethodName = strMethod;
    // Uppercased because it is later spliced into the SQL as the translation language; a null
    // language throws here.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Frees any pooled connection while bSetConnection is still false, so the pool gets it back
      // before it is replaced; a null argument changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    // One zero per query, in line with setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Only valid after a successful execute; the two names map to positions 0 and 1 of vResultSet
    // as built in executeQuerys, and any other name gives code 13.
    if ( strQueryName.equals("CENOPE_QRY_RELA_LISTA_EV_ACT_MAN") ) {
      return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
    }
    if ( strQueryName.equals("CENOPE_QRY_RELA_LISTA_EV_ACT_MAN_BY_RELA") ) {
      return (ResultSet) (((Vector) vResultSet.get(1)).get(1));
    }
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first also releases a pooled connection, so prepare takes a fresh one; earlier
      // ResultSets close with their statements and must already be read.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch ( GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // These replace the method name and arguments from init for this and later runs.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch ( GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    // Each close is tried even if the other fails, and all messages are thrown together at the
    // end.
    strError = new String();
    boolean bError = false;
    try {
      if ( psEvAct != null ){
        psEvAct.close();
      }
    } catch ( SQLException sqlex ) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Nulled even after a failed close, so later runs never close the same statement twice.
    psEvAct = null;
    try {
      if ( psEvActByRela != null ){
        psEvActByRela.close();
      }
    } catch ( SQLException sqlex ) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psEvActByRela = null;
    // closeConnections resets strError, so the statement messages are saved here and put back in
    // front afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
        // Ok
    } else {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block per query; for example three blocks are rejected with code 6 before any
    // connection is taken.
    if ( vArguments.size() != 2 ) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    // The language is inlined into SQL string literals, so its quotes are doubled
    String strLanguageSql = strLanguageUser == null ? null : strLanguageUser.replace("'", "''");
    // Rows for the node bound at parameter 1 with generation type other than 'A' and
    // IND_ACTUAL_VISIBLE = 1. The OPE_APLICA_MOSTRAR_TIPO_EV_PARAM constant sets display: '1'
    // passes only rows with IND_MOSTRAR = 1, '0' passes all, and any other value or a missing
    // constant passes none. Only this query returns COD_TIPO_EV_ACT.
    String sQueryEvAct = "SELECT A.COD_INSTALACION,    A.COD_NODO_ASOCIADO,    ( SELECT NOM_FUNCIONAL    FROM "
        + "CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO,    "
        + "A.COD_TIPO_APUNTE,A.COD_TIPO_GENERACION,    A.DES_NOMBRE_EV_ACT,A.DES_PLANTILLA,    A.ID_RELA_EV_ACT,"
        + "A.IND_ACTUAL_VISIBLE,    A.OPTIMIST_LOCK, A.NUM_OCURRENCIAS,    A.IND_RELEVANTE,    A.COD_EQUIPO_AFECTADO,    "
        + "( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) "
        + ") AS DES_EQUIPO_AFECTADO,    ( SELECT COD_TIPO_ELEMENTO    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS "
        + "= TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_TIPO_ELEMENTO,    IND_BLOQ_MENSUAL,    NVL(IND_ANOMALIA_OBLI,0) AS "
        + "IND_ANOMALIA_OBLI,    NVL(IND_ANOMALIA,0) AS IND_ANOMALIA,    NVL(IND_ANOMALIA_AUTO,0) AS IND_ANOMALIA_AUTO,    A.ACTIVO_CONSULTA"
        + ",    NVL(A.ADM_AUTO, 0) AS ADM_AUTO,    (SELECT ID_GRUPO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = "
        + "A.ID_RELA_EV_ACT) AS ID_GRUPO_ADM,    (SELECT ID_CODIGO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = "
        + "A.ID_RELA_EV_ACT) AS ID_CODIGO_ADM,    (SELECT COD_EFECTO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = "
        + "A.ID_RELA_EV_ACT) AS COD_EFECTO_ADM,    (SELECT COD_PRIORIDAD FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = "
        + "A.ID_RELA_EV_ACT) AS COD_PRIORIDAD,    (SELECT COD_INT_CENTRO_TRAB FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT "
        + "= A.ID_RELA_EV_ACT) AS COD_INT_CENTRO_TRAB,    (SELECT ID_APUNTES_ESTADOS FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_RELA_EV_ACT "
        + "= A.ID_RELA_EV_ACT AND ESTADO_INICIAL = 1) AS ID_APUNTE_ESTADO_INI,    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') "
        + "FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = (SELECT ID_APUNTES_ESTADOS    FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE "
        + "ID_RELA_EV_ACT = A.ID_RELA_EV_ACT AND ESTADO_INICIAL = 1)) AS DES_APUNTE_ESTADO_INI,   NVL(IND_VEGE,0) AS IND_VEGE,   A.COD_TIPO_EV_ACT"
        + "   FROM CENOPE_RELA_EV_ACT A   WHERE A.COD_NODO_ASOCIADO = ?    AND A.COD_TIPO_GENERACION <> 'A'    AND IND_ACTUAL_VISIBLE = 1    AND "
        + "((A.IND_MOSTRAR = 1 AND ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '1'))    OR  "
        + "  ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '0'))";
    sQueryEvAct = replaceLanguage(sQueryEvAct, "LAN_i18N", strLanguageSql);
    psEvAct = conndbcenope.prepareStatement(sQueryEvAct, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC.
    psEvAct.setMaxRows(0);
    // Same columns and display rule as the list query, without COD_TIPO_EV_ACT. Parameter 2
    // restricts to one ID_RELA_EV_ACT, and IND_ACTUAL_VISIBLE is not checked, so a relation that
    // is not visible is still returned.
    String sQueryEvActByRela = "SELECT A.COD_INSTALACION,    A.COD_NODO_ASOCIADO,    ( SELECT NOM_FUNCIONAL    FROM "
        + "CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO,    "
        + "A.COD_TIPO_APUNTE,A.COD_TIPO_GENERACION,    A.DES_NOMBRE_EV_ACT,A.DES_PLANTILLA,    A.ID_RELA_EV_ACT,A.IND_ACTUAL_VISIBLE,    "
        + "A.OPTIMIST_LOCK, A.NUM_OCURRENCIAS,    A.IND_RELEVANTE,    A.COD_EQUIPO_AFECTADO,    ( SELECT NOM_FUNCIONAL    FROM "
        + "CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO,    "
        + "( SELECT COD_TIPO_ELEMENTO    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_TIPO_ELEMENTO"
        + ",    IND_BLOQ_MENSUAL,    NVL(IND_ANOMALIA_OBLI,0) AS IND_ANOMALIA_OBLI,    NVL(IND_ANOMALIA,0) AS IND_ANOMALIA,    NVL(IND_ANOMALIA_AUTO,0) AS IND_ANOMALIA_AUTO,    A.ACTIVO_CONSULTA,    "
        + "NVL(A.ADM_AUTO, 0) AS ADM_AUTO,    (SELECT ID_GRUPO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS ID_GRUPO_ADM,    (SELECT ID_CODIGO FROM CENOPE_RELA_EV_ACT_ADM WHERE "
        + "ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS ID_CODIGO_ADM,    (SELECT COD_EFECTO FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS COD_EFECTO_ADM,    "
        + "(SELECT COD_PRIORIDAD FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS COD_PRIORIDAD,    (SELECT COD_INT_CENTRO_TRAB FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) "
        + "AS COD_INT_CENTRO_TRAB,    (SELECT ID_APUNTES_ESTADOS FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT AND ESTADO_INICIAL = 1) AS "
        + "ID_APUNTE_ESTADO_INI,    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = "
        + "(SELECT ID_APUNTES_ESTADOS    FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT AND ESTADO_INICIAL = 1)) AS DES_APUNTE_ESTADO_INI,"
        + "   NVL(IND_VEGE,0) AS IND_VEGE   FROM CENOPE_RELA_EV_ACT A   WHERE A.COD_NODO_ASOCIADO = ?    AND A.COD_TIPO_GENERACION <> 'A'    AND ID_RELA_EV_ACT = ?    AND ((A.IND_MOSTRAR = 1 "
        + "AND ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '1'))    OR    ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = "
        + "'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '0'))";
    sQueryEvActByRela = replaceLanguage(sQueryEvActByRela, "LAN_i18N", strLanguageSql);
    psEvActByRela = conndbcenope.prepareStatement(sQueryEvActByRela, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psEvActByRela.setMaxRows(0);
  }

  /**
   * Replaces every non-overlapping match from left to right; for example 'LAN_i18N' with ES
   * becomes 'ES'.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern matches at startIdx without advancing it, so the loop would never end; the
    // input is returned unchanged instead.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
       result.append(aInput.substring(startIdx, idxOld));
       result.append(aNewPattern);
       // Resumes after the match, so inserted text is never scanned again.
       startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    // A supplied connection is used as is, and a pooled one is fetched only when none is held.
    if (! bSetConnection) {
      try {
        if( conndbcenope == null ) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_LISTA_EV_ACT_MAN_BY_RELA");
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (! bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope","CENOPE_MET_RELA_LISTA_EV_ACT_MAN_BY_RELA", conndbcenope);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when the release failed, so openConnections fetches a new one next time.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(2);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Block 0 carries one String, the node code, which is bound as a string.
      if ( vQueryArgument.size() != 1 ) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      psEvAct.setString(1, (String) vQueryArgument.get(0));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_LISTA_EV_ACT_MAN");
      vResultSetQuery.add(1, psEvAct.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      Vector vQueryArgumentRela = (Vector) vArguments.get(1);
      // Block 1 carries two Strings: node code, then ID_RELA_EV_ACT.
      if ( vQueryArgumentRela.size() != 2 ) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // Parsed through Double, so decimal text is truncated: '15.0' and '15.9' both bind 15.
      // Non-numeric text raises NumberFormatException, reported as code -2.
      psEvActByRela.setLong(1, new Double((String) vQueryArgumentRela.get(0)).longValue());
      psEvActByRela.setLong(2, new Double((String) vQueryArgumentRela.get(1)).longValue());
      Vector vResultSetQueryRela = new Vector(2);
      vResultSetQueryRela.add(0, "CENOPE_QRY_RELA_LISTA_EV_ACT_MAN_BY_RELA");
      vResultSetQueryRela.add(1, psEvActByRela.executeQuery());
      vResultSetAux.add(1, vResultSetQueryRela);
      // Assigned only after both queries ran, so a failure leaves the previous results in place.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch ( GcqsQuerySystemException ex1) {
      // Rethrown unchanged so argument-count errors keep code 1 instead of being wrapped by the
      // generic catch below.
      throw ex1;
    } catch (Exception ex) {
      // Other failures, such as a block that is not a Vector or an argument that is not a String,
      // become code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
