/*
 * Averages the most recent values of one measure taken before a given date, separately over the
 * CENBDM_MEDICION_S and CENBDM_MEDICION_C tables, in one UNION ALL query against dbcensap. A
 * single argument block of six strings gives, for each table in turn, the measure code, the
 * cut-off date and a row bound. execute releases the previous statement and pooled connection, and
 * prepare checks the block count and builds the statement. executeQuerys then binds the six values
 * and stores the open ResultSet under the key CENSAP_MEDIDA_VALOR_MEDICIONES. The result holds one
 * average row per table.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENSAP_MEDIA_VALOR_MEDICIONES implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once a caller supplies a connection this stays true, and the helpers below neither fetch nor
   * release that connection.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  /**
   * The connection the statement runs on, either pooled or supplied by the caller.
   */
  private Connection conndbcensap = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Any pooled connection is handed back before the supplied one is stored. Setting the flag
      // first would skip that release.
      closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // The key matches the name stored by executeQuerys, which differs from the class name. Any
    // other string gets code 13.
    if (strQueryName.equals("CENSAP_MEDIDA_VALOR_MEDICIONES")) {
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
      // Releases the earlier statement and its ResultSet before the same arguments run again.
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
      closeStatements();
      // The new method name and arguments are stored only after cleanup succeeds. If cleanup
      // throws, the old ones stay in place.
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

  public Vector getResults() {
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;
    try
    {
      if (this.preparedStatement != null)
        this.preparedStatement.close();
    }
    catch (SQLException sqlex) {
      this.strError += new StringBuilder().append("Msg=").append(sqlex.getMessage()).append(", ").append("Error code=").append(sqlex.getErrorCode()).append(", ").append("State=").append(sqlex.getSQLState()).append("\r\n").toString();
      bError = true;
    }

    this.preparedStatement = null;

    // closeConnections resets strError, so the statement errors are copied out here and then put
    // back in front of whatever it reports.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // The six values form a single block because there is one query; any other block count is code
    // 6.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(this.strError);
    }

    // The inner query sorts by FECHA descending before the outer ROWNUM filter, so each branch
    // keeps the latest rows before the date. ROWNUM < n keeps at most n-1 rows, so a bound of 11
    // averages the last 10 values. A bound of 1 keeps none, and AVG then returns NULL, so each
    // branch still yields one row.
    this.preparedStatement = this.conndbcensap.prepareStatement("SELECT AVG ( VALOR ) FROM    ( SELECT VALOR   FROM CENBDM_MEDICION_S   WHERE COD_MEDIDA = ? AND FECHA < ?   ORDER BY FECHA DESC )   WHERE ROWNUM< ?   UNION ALL   SELECT AVG ( VALOR ) FROM    ( SELECT VALOR   FROM CENBDM_MEDICION_C   WHERE COD_MEDIDA = ? AND FECHA < ?   ORDER BY FECHA DESC )   WHERE ROWNUM < ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.preparedStatement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;

    this.strError = new String();

    // Only pool-managed connections are fetched here, and only when none is held.
    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcensap == null)
          this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_MEDIA_VALOR_MEDICIONES");
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      try {
        if (this.conndbcensap != null) {
          this.refPool.freeConnection("dbcensap", "CENSAP_MEDIA_VALOR_MEDICIONES", this.conndbcensap);
        }
      }
      catch (Exception excp)
      {
        this.strError += new StringBuilder().append("Msg=").append(excp.getMessage()).append("\r\n").toString();
        bOk = false;
      }

      // Cleared even after a failed release, so the next execute asks the pool again.
      this.conndbcensap = null;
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

      // Exactly six values are required: code, date and bound for the S table, then the same three
      // for the C table. Any other count is code 1.
      if (vQueryArgument.size() != 6) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Numeric values pass through Double and are truncated by longValue, so "10.9" binds 10. An
      // unparsable or null string surfaces as code -2.
      this.preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // DateConverse turns the string into a java.util.Date, which is bound as a Timestamp with
      // the same millisecond value.
      this.preparedStatement.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      this.preparedStatement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
      this.preparedStatement.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());
      this.preparedStatement.setTimestamp(5, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
      this.preparedStatement.setLong(6, new Double((String)vQueryArgument.get(5)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENSAP_MEDIDA_VALOR_MEDICIONES");

      // Kept open. Reading it depends on preparedStatement and the connection staying held until
      // the next execute.
      vResultSetQuery.add(1, this.preparedStatement.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      // Caught before the generic handler, so the argument-count error is not turned into code -2.
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
