/*
 * Runs one parameterised SQL query that returns the full detail row of a special condition for a
 * given id. The row includes group, system and equipment names and codes, formatted cancel and
 * close timestamps, a card count, the state description, and the newest history comment. The call
 * order is the same as for the other query classes: init, optionally setConnection, then execute.
 * Execute closes the previous statement and pooled connection, borrows a new connection, prepares
 * the query and binds the id. The resulting open ResultSet is stored as the single entry of
 * vResultSet until the next execute or closeStatements.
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

public class CENOPE_MTD_COES_DETALLE implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Set only by setConnection; once true the pool is never used for opening or releasing, and the
   * flag is never cleared.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * Stays open while callers read the ResultSet taken from it.
   */
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // A pooled connection already held is freed before switching to the caller's connection.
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
    // Matching is exact and case-sensitive; before any execute, vResultSet is null and this throws
    // NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_COES_DETALLE"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing before preparing means each execute starts from a freshly borrowed connection and
      // never leaves the earlier statement open.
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
      // The method name and arguments are replaced before prepare, because prepare and
      // executeQuerys read the fields, not the parameters.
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
    // closeConnections wipes strError, so the statement error is kept aside and put back in front
    // of any pool error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required because only one query runs.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);

    String sQuery     = null;
    sQuery = "SELECT ID_COND_ESP,   COD_COND_ESPECIAL, OPTIMIST_LOCK,   ID_GRUPO,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ";
    sQuery += "WHERE ID_SECUENCIAL_ELEMENTOS = ID_GRUPO) AS NOM_GRUPO,   ID_SISTEMA,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ";
    sQuery += "WHERE ID_SECUENCIAL_ELEMENTOS = ID_SISTEMA) AS NOM_SISTEMA,   ID_EQUIPO_BDI,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ";
    sQuery += "WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI) AS NOM_EQUIPO_BDI,   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS ";
    sQuery += "WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI) AS COD_EQUIPO_BDI,   DES_EQUIPO_NO_BDI, ITEM_KKS, ID_OT, NUM_OT,  ";
    // Cancel and close timestamps come back as text like 'DD/MM/YYYY HH24:MI :SS', while
    // FEC_HOR_ALTA_TS is returned unformatted.
    sQuery += " INSTRUCCION, RESPONSABLE_ALTA, FEC_HOR_ALTA_TS,   to_char(FEC_HOR_CANCEL_TS,'DD/MM/YYYY HH24:MI :SS' ) AS FEC_HOR_CANCEL_TS,   ";
    sQuery += "RESPONSABLE_CIERRE,   to_char(FEC_HOR_CIERRE_TS,'DD/MM/YYYY HH24:MI :SS' ) AS FEC_HOR_CIERRE_TS, ";
    // With the constant TRUE, 7 cards give 7 + TRUNC(7/5.01) + 1 = 9; with FALSE, 7 + 1 = 8; any
    // other value makes NUM_TARJETAS null.
    sQuery += "  IND_RELA, IND_NOTIFICACION,   DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_Activo_Modulo_COES'),   ";
    sQuery += "'TRUE',   ((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE CENOPE_COES_TARJETAS.ID_COND_ESP =   CENOPE_COES_COND_ESP.ID_COND_ESP) + ";
    sQuery += "TRUNC(((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE CENOPE_COES_TARJETAS.ID_COND_ESP =   CENOPE_COES_COND_ESP.ID_COND_ESP)/5.01),0) + 1), ";
    sQuery += "  'FALSE',   ((SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE CENOPE_COES_TARJETAS.ID_COND_ESP =   CENOPE_COES_COND_ESP.ID_COND_ESP) + 1)) ";
    sQuery += "AS NUM_TARJETAS,   ID_ESTADO,   (SELECT DES_ESTADO FROM CENOPE_COES_ESTADOS WHERE ID_ESTADO = CENOPE_COES_COND_ESP.ID_ESTADO) AS DES_ESTADO,  ";
    // The inner query orders this condition's history rows newest first by CREATE_DATE_TS, and
    // ROWNUM = 1 keeps only the latest COMENTARIOS; with no history rows the column is null.
    sQuery += " ID_SOLICITUD,   NUM_SOLICITUD ,   (SELECT COMENTARIOS FROM (   SELECT COMENTARIOS FROM CENOPE_COES_COND_ESP_HIST WHERE ID_COND_ESP = ? ";
    sQuery += "  ORDER BY CREATE_DATE_TS DESC) WHERE ROWNUM = 1) AS COMENTARIOS   FROM   CENOPE_COES_COND_ESP   WHERE   CENOPE_COES_COND_ESP.ID_COND_ESP = ?";
    sQuery = CENOPE_MTD_COES_DETALLE.replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // A limit of zero lets the driver return all rows.
    ps.setMaxRows(0);
  }

  public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern) {
    // Returning early on an empty pattern avoids an endless loop, since indexOf with "" matches at
    // startIdx without advancing.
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
    // A connection is borrowed only when none was injected and none is held; errors are collected
    // in strError and reported through the false result.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_COES_DETALLE");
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
          refPool.freeConnection("dbcenope", "CENOPE_MTD_COES_DETALLE", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared regardless of whether freeConnection succeeded, so a failed release is never
      // retried with the same object.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      vQueryArgument = (Vector) vArguments.get(0);
      // The single block must carry exactly one value, the condition id.
      if( vQueryArgument.size() != 1)
      	throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // the same id fills both the history subquery and the main filter
      ps.setLong(1, new Double( (String) vQueryArgument.get(0) ).longValue());
      // The value is parsed as a double then truncated, so "15.0" binds 15; bad text ends in the
      // generic catch as code -2.
      ps.setLong(2, new Double( (String) vQueryArgument.get(0) ).longValue());

      // Entry layout is query name at index 0 and the live ResultSet at index 1.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COES_DETALLE");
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
