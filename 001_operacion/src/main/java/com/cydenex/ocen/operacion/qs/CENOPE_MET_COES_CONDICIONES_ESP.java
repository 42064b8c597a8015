/*
 * Runs one fixed Oracle search over special conditions through the IExecutorMethod contract. init,
 * or the execute overloads that take arguments, store a single block of 23 filter values. prepare
 * binds those values into the SQL template, and executeQuerys runs it and stores the ResultSet
 * under the name CENOPE_QRY_COES_CONDICIONES_ESP for getResultSet and getResults. The connection
 * is borrowed from the shared Pool as dbcenope unless setConnection supplied one, in which case
 * the pool is never used. Every execute first calls closeStatements, which closes the previous
 * statement and returns any pooled connection, so an earlier ResultSet must be read before
 * executing again.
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

public class CENOPE_MET_COES_CONDICIONES_ESP implements IExecutorMethod {

  /**
   * Error text shared by openConnections, closeConnections and closeStatements; each of them
   * resets it before appending, so a caller must copy it before making the next of these calls.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Argument blocks; prepare accepts exactly one block, itself a Vector of 23 entries.
   */
  private Vector vArguments = null;
  /**
   * Result holder of the form [[query name, ResultSet]], replaced only when executeQuery succeeds.
   */
  private  Vector vResultSet = null;
  /**
   * True once setConnection has received a non-null connection; from then on openConnections and
   * closeConnections leave the connection alone and the caller owns it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * Statement from the last prepare; closing it in closeStatements also closes the ResultSet
   * obtained from it.
   */
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_COES_CONDICIONES_ESP() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                   long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * A null argument is ignored. Otherwise any pooled connection is returned first, while
   * bSetConnection is still false, so it is released before the caller's connection replaces it; a
   * later call simply overwrites an earlier caller connection.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports one entry of 0 for the single query; rows are capped inside the SQL by ROWNUM, not
   * here.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null until then; any other query
   * name raises NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_COES_CONDICIONES_ESP"))
      return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Reuses the method name and arguments stored by init or by the last execute call. SQL errors
   * from closing or preparing become GcqsQuerySystemException with code -1, while
   * GcqsQuerySystemException passes through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws
      GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Stores the new method name and arguments before prepare reads them, so a later execute(int)
   * repeats this same search.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
      GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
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
   * Closes the statement and then releases a pooled connection, reporting both failures in one
   * SQLException; ps is nulled even if close fails, so the next prepare starts from a fresh
   * statement.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps = null;

    // closeConnections resets strError, so the statement error is saved here and joined in front
    // of the connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);

  }

  /**
   * Checks the argument shape, borrows a connection if needed, fills the template and prepares the
   * statement with the requested ResultSet type and read-only concurrency.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    String sQuery = null;
    Vector vQueryArgument = null;
    // Any block count other than one gives code 6.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


    if (!openConnections())
      throw new SQLException(strError);


    // Each optional filter has the form (flag = sentinel OR condition), so passing '-1' for text
    // filters, or -1 or 0 for numeric and date flags, switches that filter off. GRU keeps groups
    // in the element subtree rooted at value 0 that are linked to the module id held in the
    // OPE_ID_COMUN_MODULO_COES constant. ROWNUM admits one row more than the
    // OPE_COEs_max_register_filter value, so receiving that many rows shows the maximum was
    // exceeded.
    sQuery =
        "SELECT ID_COND_ESP AS ID_COND, " +
        "   COD_COND_ESPECIAL AS COD_COND, " +
        "   ID_GRUPO, " +
        "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_GRUPO) AS DES_GRUPO, " +
        "   ID_SISTEMA, " +
        "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_SISTEMA) AS DES_SISTEMA, " +
        "   ID_EQUIPO_BDI, " +
        "   DECODE(ID_EQUIPO_BDI, NULL, DES_EQUIPO_NO_BDI, (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS " +
        "   WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI)) AS DES_EQUIPO, " +
        "   ID_OT, " +
        "   NUM_OT, " +
        "   INSTRUCCION, " +
        "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_ALTA) AS RESP_ALTA, " +
        "   FEC_HOR_ALTA_TS AS FEC_ALTA, " +
        "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_CIERRE) AS RESP_CIERRE, " +
        "   FEC_HOR_CIERRE_TS AS FEC_CIERRE, " +
        "   FEC_HOR_CANCEL_TS AS FEC_CANC, " +
        "  COND.ID_ESTADO, " +
        "  (SELECT DES_ESTADO FROM CENOPE_COES_ESTADOS WHERE ID_ESTADO = COND.ID_ESTADO) AS DES_ESTADO , " +
        "  ID_SOLICITUD, " +
        "  NUM_SOLICITUD " +
        "  FROM CENOPE_COES_COND_ESP COND, "+
        "   /*(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO IN ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net'), "+
        "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_elemento_comunes')) "+
        "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) GRU*/ "+
      "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "+
      "   WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST "+
      "   WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_COES')) "+
      "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) GRU "+
        "  WHERE COND.ID_GRUPO = GRU.ID_SECUENCIAL_ELEMENTOS " +
        "   AND (? = '-1' OR COND.COD_COND_ESPECIAL LIKE ? ) " +
        "   AND (? = '-1' OR ((lower(COND.DES_EQUIPO_NO_BDI) LIKE lower(? )) "+
        "   OR (EXISTS (SELECT * FROM CENOPE_COES_TARJETAS T WHERE T.ID_COND_ESP = COND.ID_COND_ESP "+
        "   AND lower(T.DES_ELEM_NO_BDI) LIKE lower(? ))))) " +
        "   AND (? = -1 OR COND.ID_GRUPO = ? ) " +
        "   AND (? = '-1' OR lower(COND.INSTRUCCION) LIKE lower(? )) " +
        "   AND (? = 0 OR (COND.FEC_HOR_ALTA_TS >= ? AND COND.FEC_HOR_ALTA_TS < ? )) " +
        "   AND (? = 0 OR (COND.FEC_HOR_CIERRE_TS >= ? AND COND.FEC_HOR_CIERRE_TS < ? )) " +
        "   AND (? = 0 OR (COND.FEC_HOR_CANCEL_TS >= ? AND COND.FEC_HOR_CANCEL_TS < ? )) " +
        "   AND (? = '-1' OR TO_CHAR(COND.NUM_OT) LIKE ? ) " +
        "   AND (? = -1 OR COND.ID_ESTADO IN (? )) " +
        "   AND (? = -1 OR COND.RESPONSABLE_ALTA = ? ) " +
        "   AND (? = -1 OR COND.RESPONSABLE_CIERRE = ? ) " +
        "   AND (? = '-1' OR lower(COND.ITEM_KKS) LIKE lower(? )) "+
        "   AND (? = -1 OR ((? = 0 AND (COND.ID_EQUIPO_BDI = ? OR EXISTS (SELECT * FROM CENOPE_COES_TARJETAS T "+
        "   WHERE T.ID_COND_ESP = COND.ID_COND_ESP AND T.ID_ELEM_BDI = ? AND ROWNUM = 1))) "+
        "   OR (? = 1 AND (COND.ID_EQUIPO_BDI IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E "+
        "   START WITH E.ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) "+
        "   OR EXISTS (SELECT * FROM CENOPE_COES_TARJETAS T WHERE T.ID_COND_ESP = COND.ID_COND_ESP "+
        "   AND T.ID_ELEM_BDI IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E "+
        "   START WITH E.ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)))))) "+
            "   AND ROWNUM <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COEs_max_register_filter') + 1 "
            + "  AND (? = '-1' OR COND.NUM_SOLICITUD LIKE ? )"
            ;
    // Swaps any LAN_i18N marker for the upper-cased user language stored by init.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    vQueryArgument = (Vector) vArguments.get(0);
    // The 23 values feed 39 placeholders, and several are bound more than once; for example value
    // 21 fills placeholders 30, 32, 33, 35 and 36, while value 20 fills 31 and 34.
    if (vQueryArgument.size() != 23)
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");

    // Records whether the cast about to run expects a String[] or a String, so the
    // ClassCastException handler can report code 11 or 12.
    boolean bArrayExpected = false;
    try {
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
      // placeholder 0 lies inside the SQL comment block, so both 0 and 1 take the same group value
      bArrayExpected = false;
      // The third argument is 0 for placeholders the SQL compares as quoted text and 1 for the
      // numeric, id and date placeholders.
      ptSQL.setArgument(0, (String) vQueryArgument.get(0), 1);
      bArrayExpected = false;
      ptSQL.setArgument(1, (String) vQueryArgument.get(0), 1);
      bArrayExpected = false;
      ptSQL.setArgument(2, (String) vQueryArgument.get(1), 0);
      bArrayExpected = false;
      ptSQL.setArgument(3, (String) vQueryArgument.get(1), 0);
      bArrayExpected = false;
      ptSQL.setArgument(4, (String) vQueryArgument.get(2), 0);
      bArrayExpected = false;
      ptSQL.setArgument(5, (String) vQueryArgument.get(2), 0);
      bArrayExpected = false;
      ptSQL.setArgument(6, (String) vQueryArgument.get(2), 0);
      bArrayExpected = false;
      ptSQL.setArgument(7, (String) vQueryArgument.get(3), 1);
      bArrayExpected = false;
      ptSQL.setArgument(8, (String) vQueryArgument.get(3), 1);
      bArrayExpected = false;
      ptSQL.setArgument(9, (String) vQueryArgument.get(4), 0);
      bArrayExpected = false;
      ptSQL.setArgument(10, (String) vQueryArgument.get(4), 0);
      bArrayExpected = false;
      ptSQL.setArgument(11, (String) vQueryArgument.get(5), 1);
      bArrayExpected = false;
      // Date bounds are wrapped in TO_DATE after quoteLiteral doubles single quotes; the range is
      // half-open (start inclusive, end exclusive) and applies only when value 5 is not 0.
      ptSQL.setArgument(12, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(6)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(13, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(7)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      // Same pattern for the closing date: value 8 switches the range on, and values 9 and 10
      // bound it.
      ptSQL.setArgument(14, (String) vQueryArgument.get(8), 1);
      bArrayExpected = false;
      ptSQL.setArgument(15, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(9)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(16, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(10)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      // Value 11 switches the cancel date range on, and values 12 and 13 bound it.
      ptSQL.setArgument(17, (String) vQueryArgument.get(11), 1);
      bArrayExpected = false;
      ptSQL.setArgument(18, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(12)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(19, "TO_DATE('" + quoteLiteral((String) vQueryArgument.get(13)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(20, (String) vQueryArgument.get(14), 0);
      bArrayExpected = false;
      ptSQL.setArgument(21, (String) vQueryArgument.get(14), 0);
      bArrayExpected = false;
      // Value 15 set to -1 disables the state filter; otherwise value 16 supplies the IN list.
      ptSQL.setArgument(22, (String) vQueryArgument.get(15), 1);
      bArrayExpected = true;
      // An empty state array is rejected with code 19 even when value 15 disables the filter,
      // because this check runs unconditionally.
      if ( ( (String[]) vQueryArgument.get(16)).length == 0)
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

      ptSQL.setArgumentArray(23, (String[]) vQueryArgument.get(16), 1);
      bArrayExpected = false;
      ptSQL.setArgument(24, (String) vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL.setArgument(25, (String) vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL.setArgument(26, (String) vQueryArgument.get(18), 1);
      bArrayExpected = false;
      ptSQL.setArgument(27, (String) vQueryArgument.get(18), 1);
      bArrayExpected = false;
      ptSQL.setArgument(28, (String) vQueryArgument.get(19), 0);
      bArrayExpected = false;
      ptSQL.setArgument(29, (String) vQueryArgument.get(19), 0);
      bArrayExpected = false;
      // Value 21 set to -1 disables the whole element filter. Example: value 20 = 1 and value 21 =
      // 500 keep conditions whose equipment, or the element on any of their cards, lies in the
      // subtree starting at element 500. Value 20 = 0 matches element 500 itself only.
      ptSQL.setArgument(30, (String) vQueryArgument.get(21), 1);
      bArrayExpected = false;
      ptSQL.setArgument(31, (String) vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL.setArgument(32, (String) vQueryArgument.get(21), 1);
      bArrayExpected = false;
      ptSQL.setArgument(33, (String) vQueryArgument.get(21), 1);
      bArrayExpected = false;
      ptSQL.setArgument(34, (String) vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL.setArgument(35, (String) vQueryArgument.get(21), 1);
      bArrayExpected = false;
      ptSQL.setArgument(36, (String) vQueryArgument.get(21), 1);
      bArrayExpected = false;
      ptSQL.setArgument(37, (String) vQueryArgument.get(22), 0);
      bArrayExpected = false;
      ptSQL.setArgument(38, (String) vQueryArgument.get(22), 0);

      try {
        // getCompleteForm yields the final SQL text; its NotEnoughArgumentsException is rethrown
        // as SQLException, which execute reports with code -1.
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero removes any JDBC row limit, leaving the ROWNUM condition as the only cap.
        ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex) {
      // Reached when a value in the block is not a String, or value 16 is not a String[].
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  /**
   * String.valueOf turns null into the text null, and single quotes are doubled, so it's becomes
   * it''s and the value stays one SQL string literal.
   */
  private static String quoteLiteral(String value) {
    return replaceLanguage(String.valueOf(value), "'", "''");
  }

  /**
   * Replaces every non-overlapping occurrence, scanning left to right; for example ("a'b'", "'",
   * "''") gives a''b''. An empty pattern returns the input unchanged, since indexOf would
   * otherwise match at the same position forever without advancing.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Borrows from the pool only when no caller connection is set and none is already held; a
   * failure leaves its message in strError and returns false, which prepare turns into an
   * SQLException.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope",
                                                   "CENOPE_MET_COES_CONDICIONES_ESP");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * A pooled connection is handed back and the field nulled even if freeing fails; a caller-set
   * connection is left untouched.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_COES_CONDICIONES_ESP", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Builds the holder before assigning it, so vResultSet changes only when executeQuery succeeds;
   * SQL errors map to code -1 and anything else to -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetAux;
    Vector vResultSetQuery;

    try {
      vResultSetAux = new Vector(1);
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COES_CONDICIONES_ESP");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString());
    }
  }

}
