/*
 * Runs one parameterised SQL query that, for a single card id, returns that card joined with its
 * special condition: group, system, equipment and element names looked up from the elements table,
 * a card total, the registering user, and the registration date and time as separate columns. A
 * caller calls init, optionally setConnection, then an execute overload. Execute closes the
 * previous statement and connection, takes a pooled connection, prepares the statement and runs
 * it. The open ResultSet is kept in vResultSet and read through getResultSet or getResults until
 * the next execute or closeStatements closes it.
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

public class CENOPE_MTD_COES_DATOS_TARJETA_ZEBRA implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * True once a caller hands in a connection; from then on openConnections and closeConnections
   * leave conndbcenope alone, so the caller owns closing it, and nothing resets the flag.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * Kept open after execute because the ResultSet handed to callers depends on it; closeStatements
   * closes it.
   */
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // A null language throws NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Any pooled connection held so far is released before the given one is adopted; a null
      // argument changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Only this one query name is accepted; calling before a successful execute fails with
    // NullPointerException because vResultSet is still null.
    if (strQueryName.equals("CENOPE_QRY_COES_DATOS_TARJETA_ZEBRA"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous run's statement and pooled connection, and prepare
      // then takes a fresh pooled connection.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    // closeConnections resets strError, so the statement error is saved here and joined back in
    // front of the connection error before the combined message is thrown.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // vArguments must hold exactly one block, itself a Vector holding the single card id, because
    // this method runs one query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);

    String sQuery     = null;
    sQuery = "SELECT C.ID_GRUPO,   C.COD_COND_ESPECIAL,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_GRUPO) AS NOM_GRUPO,  ";
    // When T.ID_ELEM_BDI is null, NOM_EQUIPO and NOM_ELEMENTO fall back to DES_ELEM_NO_BDI plus '
    // KKS: ' plus ITEM_KKS; otherwise they use the element's code and name respectively.
    sQuery += " (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = C.ID_SISTEMA) AS NOM_SISTEMA,   DECODE( T.ID_ELEM_BDI, null,";
    sQuery += " (T.DES_ELEM_NO_BDI || ' KKS: ' || T.ITEM_KKS),   ((SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = T.ID_ELEM_BDI)";
    sQuery += " || ' KKS: ' || T.ITEM_KKS)) AS NOM_EQUIPO,   DECODE( T.ID_ELEM_BDI,   null, (T.DES_ELEM_NO_BDI || ' KKS: ' || T.ITEM_KKS),   (";
    sQuery += "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = T.ID_ELEM_BDI) || ' KKS: ' || T.ITEM_KKS)) AS NOM_ELEMENTO,  ";
    // If the OPE_Activo_Modulo_COES constant reads TRUE, the total is count + TRUNC(count/5.01) +
    // 1, so 5 cards give 6 and 10 give 12; if FALSE it is count + 1; any other value yields null.
    sQuery += " T.POSICION_ESTADO,   T.NUM_TARJETA,   DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_Activo_Modulo_COES'),  ";
    sQuery += " 'TRUE',   ((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE ID_COND_ESP = C.ID_COND_ESP)   + TRUNC(((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS";
    sQuery += " WHERE ID_COND_ESP = C.ID_COND_ESP)/5.01),0) + 1),   'FALSE',   (SELECT COUNT(ID_TARJETA) +1 FROM CENOPE_COES_TARJETAS WHERE ID_COND_ESP";
    sQuery += " = C.ID_COND_ESP)) AS TOTAL_TARJETAS,   T.OBSERVACIONES,   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = C.RESPONSABLE_ALTA)";
    sQuery += " AS RESPONSABLE_ALTA,   TO_CHAR(FEC_HOR_ALTA_TS,'DD/MM/YYYY') AS FEC_HOR_ALTA_TS_FECHA,   TO_CHAR(FEC_HOR_ALTA_TS,'HH24:MI :SS' ) AS FEC_HOR_ALTA_TS_HORA ,  ";
    sQuery += " INSTRUCCION   FROM CENOPE_COES_COND_ESP C, CENOPE_COES_TARJETAS T   WHERE C.ID_COND_ESP = T.ID_COND_ESP   AND T.ID_TARJETA = ?";
    // Each LAN_i18N occurrence is replaced by the upper-cased user language.
    sQuery = CENOPE_MTD_COES_DATOS_TARJETA_ZEBRA.replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no JDBC row limit.
    ps.setMaxRows(0);
  }

  public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern) {
    // An empty pattern would make indexOf match at the same index forever, so the input is
    // returned as is; otherwise text between matches is copied and scanning resumes after each
    // match, so "a LAN_i18N b" with "ES" gives "a ES b".
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // With an external connection nothing is fetched and success is reported; otherwise the
    // "dbcenope" pool is asked only when no connection is held, and any failure text in strError
    // is thrown by prepare.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_COES_DATOS_TARJETA_ZEBRA");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MTD_COES_DATOS_TARJETA_ZEBRA", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is cleared even when freeing fails, so the next openConnections always
      // fetches a new one.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      vQueryArgument = (Vector) vArguments.get(0);
      if( vQueryArgument.size() != 1)
      	throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // The id arrives as a String, is parsed as a double and truncated, so "42.9" binds 42; a
      // non-numeric or non-String value ends in the generic catch with code -2.
      ps.setLong(1, new Double( (String) vQueryArgument.get(0) ).longValue());

      // Each entry is [query name, ResultSet], the shape getResultSet reads from index 0.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COES_DATOS_TARJETA_ZEBRA");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet=vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
