/*
 * Runs one fixed SQL query returning every CENOPE_SEHO_CONFIG_MEDIDAS row for a single associated
 * node, with a description column beside each code, and hands back the open ResultSet to the
 * executor framework. init stores the method name, the argument blocks and the upper-cased user
 * language. Each execute closes the prior statement and pooled connection, then prepare checks the
 * block count, opens a connection, passes the query text through replaceLanguage and prepares it.
 * executeQuerys then parses the one argument as a number, runs the query and stores [[query name,
 * ResultSet]] for getResultSet and getResults.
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

public class CENOPE_MET_SEHO_CONF_PROGRAM_CHARGE implements IExecutorMethod
{
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  private boolean bSetConnection;
  /**
   * The language from init, upper-cased, and used as the replacement text for replaceLanguage.
   * Only init sets it; the three-argument execute leaves it as it was.
   */
  private String strLanguageUser;
  private PreparedStatement ps;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_SEHO_CONF_PROGRAM_CHARGE()
  {
    this.strError = null;
    this.strMethodName = null;
    this.vArguments = null;
    this.vResultSet = null;
    this.bSetConnection = false;
    this.strLanguageUser = null;
    this.ps = null;
    this.refPool = Pool.getInstance();
    this.conndbcenope = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // strLanguage must be non-null here, because toUpperCase is called on it directly.
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  /**
   * The pooled connection is freed while bSetConnection is still false; afterwards the supplied
   * connection is never returned to the pool by this class.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() { Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // The ResultSet is read from index 1 of the first entry, so execute must have succeeded first;
    // before that vResultSet is null.
    if (strQueryName.equals("CENOPE_QRY_SEHO_CONF_PROGRAM_CHARGE")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements runs first, so the statement and pooled connection from the previous call are
   * released and their ResultSet closed before the new query is prepared.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys(); } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Replaces the method name and argument blocks before preparing, while strLanguageUser still
   * comes from init.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys(); } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults() {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;
    try {
      if (this.ps != null)
        this.ps.close();
    }
    catch (SQLException sqlex)
    {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");

      bError = true;
    }
    this.ps = null;

    // The statement error is saved because closeConnections resets strError; both messages are
    // then joined into one exception text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk)) {
      throw new SQLException(this.strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required for the one query, otherwise code 6 is raised before
    // a connection is opened.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    // Unlike the measurements query, this selects by node code directly and leaves out the node
    // description and TIPO_ORIGEN_PRODUCIDA.
    String sQuery = "Select   A.ID_SEHO_CONFIG_MEDIDAS ,   A.COD_NODO_ASOCIADO ,   A.OPTIMIST_LOCK ,   A.COD_ENERGIA_INCID ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_ENERGIA_INCID ) AS DES_ENERGIA_INCID ,   A.COD_ENERGIA_INDISP ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_ENERGIA_INDISP ) AS DES_ENERGIA_INDISP,"
      

      + "   A.COD_ENERGIA_PROGRAMADA ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_ENERGIA_PROGRAMADA ) AS DES_ENERGIA_PROGRAMADA,   A.COD_ENERGIA_PRODUCIDA ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_ENERGIA_PRODUCIDA ) AS DES_ENERGIA_PRODUCIDA,   A.COD_PRECIO ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_PRECIO ) AS DES_PRECIO,   A.COD_ENERGIA_NO_POSIBLE ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_ENERGIA_NO_POSIBLE ) AS DES_ENERGIA_NO_POSIBLE,"
      

      + "   A.COD_ENERGIA_POSIBLE ,    ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_ENERGIA_POSIBLE ) AS DES_ENERGIA_POSIBLE,   A.COD_ORIGEN_PROGRAMADA ,    ( SELECT DESCRIPCION FROM CENBDT_V_OPE_ORG_ENE_PROG V WHERE V.CODIGO = A.COD_ORIGEN_PROGRAMADA ) AS DES_ORIGEN_PROGRAMADA,"
      

      + "   A.COD_ORIGEN_PRODUCIDA ,    ( SELECT DESCRIPCION FROM CENBDT_V_OPE_ORG_ENE_PROD V WHERE V.CODIGO = A.COD_ORIGEN_PRODUCIDA ) AS DES_ORIGEN_PRODUCIDA "
      

      + "  FROM   CENOPE_SEHO_CONFIG_MEDIDAS A   WHERE   A.COD_NODO_ASOCIADO = ?";

    // Substitutes the user's language for every "LAN_i18N" token; when the text holds no such
    // token, the query passes through unchanged.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

    this.ps = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps.setMaxRows(0);
  }

  // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern is returned early because indexOf would find it at startIdx every time,
    // startIdx would never advance, and the loop would not end.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;

    // For example, input "a LAN_i18N b" with new text "ES" matches at index 2, appends "a " and
    // "ES", and moves startIdx to 10. The next search fails, and the tail " b" gives "a ES b".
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
    this.strError = new String();
    // The pool is used only when no connection was supplied and none is held yet.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope == null) {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SEHO_CONF_PROGRAM_CHARGE");
        }
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_SEHO_CONF_PROGRAM_CHARGE", this.conndbcenope);
        }
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Nulled even if freeing failed, so the next prepare requests a new connection from the
      // pool.
      this.conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);

      // The single value must be a numeric String. It is parsed through Double and truncated to
      // long, so "42" and "42.9" both bind 42. Non-numeric or null text throws, and the exception
      // is reported as code -2.
      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      this.ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_SEHO_CONF_PROGRAM_CHARGE");
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Set only after executeQuery succeeds, so on failure the earlier entry stays in vResultSet.
      this.vResultSet = vResultSetAux; } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
