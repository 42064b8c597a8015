/*
 * Lists the measures of every element in the hierarchy below a start element, optionally filtered
 * by measure type, with unit descriptions in the user's language. It follows the same lifecycle as
 * the single-query executors: execute closes the old statement and connection, prepare borrows a
 * connection and builds the SQL, and executeQuerys runs it and stores a name/ResultSet pair in
 * vResultSet. Unlike a bound-parameter query, all three arguments and the language are written
 * into the SQL text during prepare, so executeQuerys only runs the statement.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CENSAP_GET_MEASURES_UNDER_NODE
  implements IExecutorMethod
{
  private String strError = null;

  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Set upper-cased in init. init must run before any execute, because prepare calls replace on
   * this value.
   */
  private String strLanguageUser = null;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcensap = null;

  /**
   * strLanguage must not be null, since toUpperCase is called on it.
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.strLanguageUser = strLanguage.toUpperCase();

    this.vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Expects a successful execute first; any name other than the method's own raises code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENSAP_GET_MEASURES_UNDER_NODE")) {
      return (java.sql.ResultSet)((java.util.Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();

      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public java.util.Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.ps != null) {
        this.ps.close();
      }
    }
    catch (SQLException sqlex) {
      this.strError += new StringBuilder().append("Msg=").append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }
    this.ps = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || 
      (!bConnOk)) {
      throw new SQLException(this.strError);
    }

    return;
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is required, and the check happens before a pooled connection is
    // taken.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    // The first ? is the start element of the CONNECT BY walk down COD_FUNCIONAL_PADRE. When the
    // second value is 0, the type filter passes every row and the IN list is ignored. The unit
    // subquery also accepts rows whose COD_IDIOMA is NULL. LAN_i18N is a marker that the next line
    // replaces.
    String sQuery = "SELECT    md.COD_MEDIDA AS MD_CODE ,    md.DES_MEDIDA AS MD_DESC ,   (SELECT DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = md.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS MD_UNIT_DESC   FROM    CENBDM_MEDIDAS md ,    CENBDM_UBICACION ub ,    (SELECT TO_CHAR ( ID_SECUENCIAL_ELEMENTOS ) AS COD_UBICACION    FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) elementos   WHERE    elementos.COD_UBICACION = ub.COD_UBICACION AND    md.ID_UBICACION = ub.ID_UBICACION AND    (? = 0 OR md.COD_TIPO_MEDIDA IN (? ) )";

    // Single quotes are doubled so the language value stays inside its SQL literal. For example,
    // init turns "es" into ES, which lands in the text as 'ES'.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser.replace("'", "''"));

    java.util.Vector vQueryArgument = (java.util.Vector)this.vArguments.get(0);
    // The count of three values is checked before any cast.
    if (vQueryArgument.size() != 3) {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Tracks which kind of value is being cast, so the catch can report code 11 for an expected
    // array or code 12 for an expected single value.
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

      bArrayExpected = false;
      // Nothing is bound on ps afterwards, so all three values reach the database only through the
      // text that getCompleteForm returns.
      ptSQL.setArgument(0, (String)vQueryArgument.get(0), 1);

      bArrayExpected = false;
      ptSQL.setArgument(1, (String)vQueryArgument.get(1), 1);

      bArrayExpected = true;
      // An empty type array is rejected with code 19 before the template is filled. A non-array
      // value here throws ClassCastException, reported as code 11.
      if (((String[])vQueryArgument.get(2)).length == 0) {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      ptSQL.setArgumentArray(2, (String[])vQueryArgument.get(2), 0);

      try
      {
        this.ps = this.conndbcensap.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

        this.ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, new StringBuilder().append(bArrayExpected ? "An array value" : "A primitive value").append(" was expected").toString());
    }
  }

  /**
   * Replaces every non-overlapping occurrence from left to right, and inserted text is not
   * rescanned. For example, ("a X b X", "X", "ES") gives "a ES b ES". An empty pattern returns the
   * input unchanged; otherwise indexOf("") would match at the same index forever.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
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

      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));

    return result.toString();
  }

  /**
   * Borrows from the pool only when no connection was supplied and none is held, reporting failure
   * through strError.
   */
  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        if (this.conndbcensap == null) {
          this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_MEASURES_UNDER_NODE");
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Frees only pooled connections and always nulls the field, even when freeing fails.
   */
  private boolean closeConnections() {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        if (this.conndbcensap != null) {
          this.refPool.freeConnection("dbcensap", "CENSAP_GET_MEASURES_UNDER_NODE", this.conndbcensap);
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }

      this.conndbcensap = null;
    }

    return bOk;
  }

  /**
   * Needs no argument check, since prepare already wrote all values into the SQL. SQL failures map
   * to code -1 and any other exception to -2; vResultSet changes only on success.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      java.util.Vector vResultSetAux = new java.util.Vector(1);

      java.util.Vector vResultSetQuery = new java.util.Vector(2);

      vResultSetQuery.add(0, "CENSAP_GET_MEASURES_UNDER_NODE");
      vResultSetQuery.add(1, this.ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
