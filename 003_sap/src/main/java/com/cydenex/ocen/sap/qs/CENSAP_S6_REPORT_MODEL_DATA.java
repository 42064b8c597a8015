package com.cydenex.ocen.sap.qs;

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
 * Runs three report queries for one model against the dbcensap pool. The first is a header that
 * joins the model to its configuration. The other two are ordered lists of the model's
 * characteristics, with result and note. Argument block N feeds query N.
 */
public class CENSAP_S6_REPORT_MODEL_DATA implements IExecutorMethod {

  /**
   * Error message
   */
  private String strError = null;

  /**
   * Method Name
   */
  private String strMethodName = null;

  /**
   * Arguments
   */
  private Vector vArguments = null;

  /**
   * ResulSet
   */
  private Vector vResultSet = null;

  /**
   * true -> external connection
   */
  private boolean bSetConnection = false;

  /**
   * User language
   */
  private String strLanguageUser = null;

  /**
   * statement
   */
  private PreparedStatement ps0 = null;

  /**
   * statement
   */
  private PreparedStatement ps1 = null;

  /**
   * statement
   */
  private PreparedStatement ps2 = null;

  /**
   * instance
   */
  private Pool refPool = Pool.getInstance();

  /**
   * connection
   */
  private Connection conndbcensap = null;

  /** 
   * Default constructor
   */
  public CENSAP_S6_REPORT_MODEL_DATA() {}

  /** 
   * Initialize expression
   *
   * @param strMethod Method name 
   * @param vArgumentValues Arguments
   * @param lUserId User identification
   * @param strUserName User name
   * @param lProfileId Profile identification
   * @param strLanguage  User language
   * @param strCountry User Country
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // A null language throws here. The upper-cased value replaces every LAN_i18N marker in the SQL
    // text rather than being bound, so "es" becomes 'ES'.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /** 
   * Set connection
   *
   * @param conn connection
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored. Any pooled connection held so far is returned first, and from
    // then on bSetConnection stays true, so this object neither fetches nor releases connections.
    if (conn != null) {
      closeConnections();
      conndbcensap = conn;
      bSetConnection = true;
    }
  }

  /** 
   * Max number of retrieved data records by block in each query
   */
  public Vector getMaxNumberOfRecords() {
    // One entry per query, in argument-block order.
    Vector vMaxNumberOfRecords = new Vector(3);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /** 
   * Get resultset
   * @return java.sql.ResultSet
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENSAP_S6_REPORT_DATA_MODEL")) {
      // Each vResultSet entry is a [name, ResultSet] pair. Before a successful execute, vResultSet
      // is null and this throws NullPointerException.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else if (strQueryName.equals("CENSAP_S6_REPORT_CHARACT_MODEL")) {
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    } else if (strQueryName.equals("CENSAP_S6_REPORT_CHARACT_MODEL")) {
      return (ResultSet)((Vector)vResultSet.get(2)).get(1);
    } else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  /** 
   * Execute query
   * @throws GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {
    // Relies on the method and arguments stored by init.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute query
   * @throws GcqsQuerySystemException
   * @param int nBrowseMode
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      // Rethrown first so code 6 from prepare is not rewrapped as -1.
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Execute query
   * @throws GcqsQuerySystemException
   * @param java.lang.String strMethod
   * @param java.util.Vector vArgumentsParam
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute query
   * @throws GcqsQuerySystemException
   * @param java.lang.String strMethod
   * @param java.util.Vector vArgumentsParam
   * @param int nBrowseMode
   */
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closes the previous result sets and returns a pooled connection. prepare then takes a
      // fresh one.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Get result set
   * @return java.util.Vector
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Close statements
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) {
        ps0.close();
      }
    } catch (SQLException sqlex) {
      // Each statement is closed in its own try so one failure does not skip the rest. The field
      // is nulled regardless.
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    try {
      if (ps1 != null) {
        ps1.close();
      }
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;
    try {
      if (ps2 != null) {
        ps2.close();
      }
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps2 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
    return;
  }

  /**
   * Prepare statements
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @param int nBrowseMode
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    /* Check the number of argument blocks */
    if (vArguments.size() != 3) {
      // Exactly three blocks are accepted, one per query.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Inner join on ID_CONF: a missing model or configuration row gives an empty header. ORIGEN
    // and PRESA come from scalar subqueries, so no match gives null and several matches raise an
    // SQL error.
    String sQueryToken0 = "SELECT " +
    "   CS.NAME AS NOMBRE_MODELO, " +
    "   CENBDT_TRASLATE_VIEWID('A29', 'DES', CM.REPORT_TYPE, 'LAN_i18N') AS TIPO_INFORME, " +
    "   CM.LOGO AS LOGO, " +
    "   (SELECT DESCRIPCION FROM CENBDT_V_SAP_S6_ORIGIN WHERE CODIGO = CM.ORIGIN) AS ORIGEN, " +
    "   CM.USER_REPORT AS COMPILADOR, " +
    "   ( SELECT NOM_FUNCIONAL " +
    "   FROM CENBDE_V_ELEMENTOS " +
    "   WHERE ID_SECUENCIAL_ELEMENTOS = CS.ID_SECUENCIAL_ELEMENTOS ) as PRESA, " +
    "   CM.CREATE_DATE AS FECHA " +
    "  FROM " +
    "   CENSAP_CONF_S6 CS, " +
    "   CENSAP_MODEL_S6 CM " +
    "  WHERE CS.ID_CONF = CM.ID_CONF " +
    "  AND CM.ID_MODEL = ?";

    sQueryToken0 = CENSAP_S6_REPORT_MODEL_DATA.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    // nBrowseMode becomes the result-set type. The statements are read-only.
    ps0 = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC.
    ps0.setMaxRows(0);

    // DECODE takes A09 descriptions when the first parameter equals the second, A10 when it equals
    // the third, and null otherwise. EXITO and NOTA come from the characteristic row itself.
    String sQueryToken1 = "SELECT " +
    "   DECODE(? , ? , CENBDT_TRASLATE_VIEWID('A09', 'DES', CM.COD_CHECK, 'LAN_i18N'), " +
    "   ? , CENBDT_TRASLATE_VIEWID('A10', 'DES', CM.COD_CHECK, 'LAN_i18N')) AS DESCRIPTION, " +
    "   CENBDT_TRASLATE_VIEWID('A41', 'DES', CM.FLG_CHECK, 'LAN_i18N') AS EXITO, " +
    "   CM.NOTE AS NOTA " +
    "  FROM " +
    "   CENSAP_MODEL_S6_CHARACT CM " +
    "  WHERE " +
    "   CM.ID_MODEL = ? " +
    "   AND CM.COD_TYPE_CHARAC = ? " +
    "   ORDER BY CM.ID_CHARACTERISTIC";

    sQueryToken1 = CENSAP_S6_REPORT_MODEL_DATA.replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
    ps1 = conndbcensap.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);

    // Same text as the first characteristic query; only the argument block differs.
    String sQueryToken2 = "SELECT " +
    "   DECODE(? , ? , CENBDT_TRASLATE_VIEWID('A09', 'DES', CM.COD_CHECK, 'LAN_i18N'), " +
    "   ? , CENBDT_TRASLATE_VIEWID('A10', 'DES', CM.COD_CHECK, 'LAN_i18N')) AS DESCRIPTION, " +
    "   CENBDT_TRASLATE_VIEWID('A41', 'DES', CM.FLG_CHECK, 'LAN_i18N') AS EXITO, " +
    "   CM.NOTE AS NOTA " +
    "  FROM " +
    "   CENSAP_MODEL_S6_CHARACT CM " +
    "  WHERE " +
    "   CM.ID_MODEL = ? " +
    "   AND CM.COD_TYPE_CHARAC = ? " +
    "   ORDER BY CM.ID_CHARACTERISTIC";

    sQueryToken2 = CENSAP_S6_REPORT_MODEL_DATA.replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
    ps2 = conndbcensap.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);

    return;
  }

  /***
   * Replace a character string with another character string.
   * @param aInput The string to be modified
   * @param aOldPattern The old pattern to replace
   * @param aNewPattern The new patter
   * @return The new string
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // Without this guard, indexOf("") matches at startIdx forever.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    // startIdx and idxOld delimit various chunks of aInput; these
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matching resumes after each hit in aInput, so inserted text is never rescanned. For example,
    // "x LAN_i18N y" with "ES" gives "x ES y".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /** 
   * Open connections. If the jdbc connection object is empty, open a new one.
   * @return boolean
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcensap == null) {
          // Runs only without an external connection and when none is held. Any failure goes to
          // strError and returns false.
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6_REPORT_MODEL_DATA");
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /** 
   * Close connections. If the connection object was stablished outside of the class
   * method, ignore the operation.
   * @return boolean
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcensap != null) {
          refPool.freeConnection("dbcensap", "CENSAP_S6_REPORT_MODEL_DATA", conndbcensap);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even if freeConnection throws, so the next open asks the pool again.
      conndbcensap = null;
    }
    return bOk;
  }

  /** 
   * Execute Querys
   * @throws GcqsQuerySystemException
   * @return boolean
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // vResultSet changes only after all three queries succeed. A partial failure keeps the
      // previous results.
      Vector vResultSetAux = new Vector(3);

      /* Arguments */
      Vector vQueryArgument = (Vector)vArguments.get(0);
      /* Check the arguments number */
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // The model id is parsed as a double and truncated: "42.9" and "4.2E1" both give 42. A null
      // or non-numeric value ends as code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      /* Create the result vectors */
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSAP_S6_REPORT_DATA_MODEL");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      /* Arguments */
      Vector vQueryArgument1 = (Vector)vArguments.get(1);
      /* Check the arguments number */
      if (vQueryArgument1.size() != 4) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      // Value 3 feeds both the DECODE subject and COD_TYPE_CHARAC. Values 0 and 1 are the DECODE
      // cases, and value 2 is ID_MODEL. For example, ["X","Y","7","Y"] reads type Y of model 7
      // with A10 descriptions.
      ps1.setString(1, ((String)vQueryArgument1.get(3)));
      ps1.setString(2, ((String)vQueryArgument1.get(0)));
      ps1.setString(3, ((String)vQueryArgument1.get(1)));
      ps1.setLong(4, (new Double((String)vQueryArgument1.get(2))).longValue());
      ps1.setString(5, ((String)vQueryArgument1.get(3)));

      /* Create the result vectors */
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENSAP_S6_REPORT_CHARACT_MODEL");
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      /* Arguments */
      Vector vQueryArgument2 = (Vector)vArguments.get(2);
      /* Check the arguments number */
      if (vQueryArgument2.size() != 4) {
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }
      ps2.setString(1, ((String)vQueryArgument2.get(3)));
      ps2.setString(2, ((String)vQueryArgument2.get(0)));
      ps2.setString(3, ((String)vQueryArgument2.get(1)));
      ps2.setLong(4, (new Double((String)vQueryArgument2.get(2))).longValue());
      ps2.setString(5, ((String)vQueryArgument2.get(3)));

      /* Create the result vectors */
      Vector vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0, "CENSAP_S6_REPORT_CHARACT_MODEL");
      vResultSetQuery2.add(1, ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);

      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      // Caught ahead of the generic handler so code 1 survives rather than becoming -2.
      throw ex;
    } catch (Exception ex) {
      // Covers blocks that are not Vectors of Strings and number parsing failures.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
