/*
 * Runs one query that lists state codes with descriptions translated by CENBDT_TRASLATE_TEXT. It
 * returns the CENOPE_DEGE_ESTADOS_GEN rows whose ID_DEGE_ESTADO appears among codes packed into a
 * caller string, tagged 'D', together with every CENOPE_INGE_ESTADOS row, tagged 'I'. The user's
 * language is captured upper-cased in init and bound to both translation calls. The lifecycle is
 * the same as for other executors: each execute closes the old statement, releases a pooled
 * connection unless one was injected, prepares again, binds parameters and stores the open
 * ResultSet for getResultSet. replaceLanguage is a standalone static helper that the query path
 * does not call.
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

public class CENOPE_MET_INGE_DEGE_ESTADOS
 implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  /**
   * Set only in init; the two-argument execute leaves it unchanged, so init must run first or
   * placeholders 1 and 4 are bound as null.
   */
  private String strLanguageUser = null;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;

    // A null strLanguage throws NullPointerException here.
    this.strLanguageUser = strLanguage.toUpperCase();

    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null conn is ignored. closeConnections runs before bSetConnection is set, so a pooled
    // connection held at that point is returned first.
    if (conn != null) {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only this query name is known. The ResultSet sits at index 1 of the first block, and
    // vResultSet stays null until an execute succeeds.
    if (strQueryName.equals("CENOPE_QRY_INGE_DEGE_ESTADOS"))
    {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing first means repeated executes do not leak statements or pooled connections; errors
      // here become code -1.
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

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closes the previous statement and releases a pooled connection before prepare opens
      // another. vArguments is replaced before prepare checks it.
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

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try {
      if (this.ps != null) {
        this.ps.close();
      }
    }
    catch (SQLException sqlex) {
      this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    // Cleared even if close failed, so the next call does not try to close it again.
    this.ps = null;

    // The statement message is saved because closeConnections resets strError; both messages end
    // up in the thrown SQLException.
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
    // Exactly one argument block is accepted, matching the single query.
    if (this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(this.strError);
    }
    // The state-code parameters hold codes packed in 10-character blocks
    String sQuery = "SELECT ID_DEGE_ESTADO AS \"CODIGO\",   CENBDT_TRASLATE_TEXT(DES_ESTADO , ?)AS \"DESCRIPCION\",    'D' AS \"FILTER\"    FROM CENOPE_DEGE_ESTADOS_GEN    WHERE ID_DEGE_ESTADO IN (    SELECT SUBSTR ( ? , ( ( NUM - 1 ) * 10 ) + 1 , 10 )    FROM CENBDT_V_SYS_CF    WHERE NUM <= ( LENGTH ( ? ) / 10 ) )   UNION   SELECT ID_INGE_ESTADO AS \"CODIGO\",    CENBDT_TRASLATE_TEXT (DES_ESTADO, ?) AS \"DESCRIPCION\",    'I' AS \"FILTER\"    FROM CENOPE_INGE_ESTADOS";
    // Placeholders 1 and 4 take the language, 2 takes the packed code string and 3 takes the
    // string whose length sets the block count. With a 30-character value, LENGTH/10 is 3, so for
    // NUM 1, 2 and 3 SUBSTR starts at 1, 11 and 21. A 35-character value gives 3.5, which keeps
    // the same three blocks and ignores the last five characters. The 'D' and 'I' FILTER values
    // keep equal codes from the two tables apart, because UNION removes only rows that are
    // identical.
    this.ps = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // 0 means no row limit in JDBC.
    this.ps.setMaxRows(0);
  }

  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // indexOf with an empty pattern would match at every index without advancing, so the input is
    // returned unchanged instead.
    if (aOldPattern.equals(""))
      return aInput;
    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);

      // The scan resumes after the match, so inserted text is never rescanned. For example,
      // ("aXbX", "X", "XX") yields "aXXbXX".
      startIdx = idxOld + aOldPattern.length();
    }

    result.append(aInput.substring(startIdx));

    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        // After closeStatements the field is null, so each execute borrows a fresh pooled
        // connection.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DEGE_ESTADOS");
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DEGE_ESTADOS", this.conndbcenope);
      }
      catch (Exception excp) {
        this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Nulled even when freeConnection failed, so it is never freed twice.
      this.conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      // The block must hold exactly two values, bound to placeholders 2 and 3. Both are cast to
      // String, so any other type fails with ClassCastException, which is reported as code -2.
      if (vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The same upper-cased language is bound to placeholders 1 and 4, so both halves of the
      // UNION translate with it.
      this.ps.setString(1, this.strLanguageUser);

      this.ps.setString(2, (String)vQueryArgument.get(0));

      this.ps.setString(3, (String)vQueryArgument.get(1));

      this.ps.setString(4, this.strLanguageUser);

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_DEGE_ESTADOS");
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after the query has run; SQL errors map to -1 and other
      // failures map to -2.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
