/*
 * Runs one fixed SQL query that lists a company's functional groups whose parent group matches a
 * given id, each joined to any matching non-restricted-access row, behind the IExecutorMethod
 * calls. A caller stores a method name and argument blocks with init, or passes them to execute.
 * Each execute closes the previous statement, prepares the query on a connection and binds the two
 * numeric arguments. The connection comes from the shared pool under the "db" name unless
 * setConnection supplied one, which the instance then never returns to the pool. The result is
 * kept as one name/ResultSet pair that getResultSet and getResults read back.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.ResultSet;
import java.util.Vector;

public class ADM_GET_FUNCTIONAL_GROUP_CHILD implements IExecutorMethod
{
  /**
   * Each of openConnections, closeConnections and closeStatements resets this text, so it only
   * describes the latest of those calls.
   */
  private String strError = null;     // error messages
  private String strMethodName = null;
  /**
   * One argument block per query; prepare requires exactly one block, and executeQuerys requires
   * that block to hold two strings.
   */
  private Vector vArguments = null;
  /**
   * Set only after a query succeeds: a one-element Vector whose entry is a two-element Vector of
   * query name and ResultSet.
   */
  private Vector vResultSet = null;

  /**
   * True once setConnection has adopted a caller's connection; from then on openConnections and
   * closeConnections leave conndb alone.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndb = null;


  public ADM_GET_FUNCTIONAL_GROUP_CHILD()
  {
  }

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * used by this class.
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Otherwise any pooled connection is returned first, so it is not
   * lost when conndb is overwritten.
   */
  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null)
    {
      closeConnections();
      conndb = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));  // No record limit
    return vMaxNumberOfRecords;
  }

  /**
   * Any name other than ADM_GET_FUNCTIONAL_GROUP_CHILD gives error 13. vResultSet is null until a
   * query has run, so an earlier call throws a NullPointerException.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("ADM_GET_FUNCTIONAL_GROUP_CHILD"))
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws isf.util.GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Runs with the arguments given to init and closes a previous statement first.
   */
  public boolean execute(int nBrowseMode)
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes the previous run's ResultSet. For a pooled
      // connection it also hands the connection back, so prepare takes a fresh one.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // This runs before the new method and arguments are stored, so if closing fails the previous
      // values stay in place.
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  ///////////////////////////////////////////////////////////////////
  // Internal Routines
  ///////////////////////////////////////////////////////////////////

  public void closeStatements()
    throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if ( ps != null )
        ps.close();
    }
    catch (java.sql.SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the next run never reuses that statement.
    ps = null;

    // closeConnections resets strError, so the statement error text is saved here and put back in
    // front of the connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (bError) || (!bConnOk) )
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // This class runs a single query, so any other block count fails with error 6 before a
    // connection is taken.
    if (vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new java.sql.SQLException(strError);

    // Binds company id, then parent group id. The Oracle (+) outer join keeps groups with no
    // non-restricted-access row, giving them a null NON_RESTR_ACCESS_GROUPS. The browse mode from
    // execute sets the cursor type.
    ps = conndb.prepareStatement("SELECT GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID AS FUNCTIONAL_GROUP_ID, GCSS_FUNCTIONAL_GROUP.PARENT_FUNCTIONAL_GROUP_ID AS PARENT_FUNCTIONAL_GROUP_ID, GCSS_FUNCTIONAL_GROUP.COMPANY_ID AS COMPANY_ID, GCSS_FUNCTIONAL_GROUP.NAME AS NAME, GCSS_FUNCTIONAL_GROUP.TREE_LEVEL AS TREE_LEVEL, GCSS_FUNCTIONAL_GROUP.DESCRIPTION AS DESCRIPTION, GCSS_FUNCTIONAL_GROUP.NAME1 AS NAME1, GCSS_FUNCTIONAL_GROUP.NAME2 AS NAME2, GCSS_FUNCTIONAL_GROUP.NAME3 AS NAME3, GCSS_FUNCTIONAL_GROUP.NAME4 AS NAME4, GCSS_FUNCTIONAL_GROUP.NAME5 AS NAME5, GCSS_FUNCTIONAL_GROUP.NAME6 AS NAME6, GCSS_FUNCTIONAL_GROUP.DESCRIPTION1 AS DESCRIPTION1, GCSS_FUNCTIONAL_GROUP.DESCRIPTION2 AS DESCRIPTION2, GCSS_FUNCTIONAL_GROUP.DESCRIPTION3 AS DESCRIPTION3, GCSS_FUNCTIONAL_GROUP.DESCRIPTION4 AS DESCRIPTION4, GCSS_FUNCTIONAL_GROUP.DESCRIPTION5 AS DESCRIPTION5, GCSS_FUNCTIONAL_GROUP.DESCRIPTION6 AS DESCRIPTION6, GCSS_NON_RESTR_ACCESS_GROUPS.COMPANY_ID AS NON_RESTR_ACCESS_GROUPS FROM GCSS_FUNCTIONAL_GROUP,GCSS_NON_RESTR_ACCESS_GROUPS WHERE GCSS_FUNCTIONAL_GROUP.COMPANY_ID = ? AND GCSS_FUNCTIONAL_GROUP.PARENT_FUNCTIONAL_GROUP_ID = ? AND GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID = GCSS_NON_RESTR_ACCESS_GROUPS.FUNCTIONAL_GROUP_ID (+) ORDER BY NAME", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // In JDBC, zero means no row limit, which matches getMaxNumberOfRecords.
    ps.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // A caller-supplied connection is used as is; a pooled one is fetched only when none is held
    // yet.
    if (!bSetConnection)
    {
      try
      {
        if (conndb == null)
          conndb = refPool.getConnection("db", "ADM_GET_FUNCTIONAL_GROUP_CHILD");
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndb != null)
          refPool.freeConnection("db", "ADM_GET_FUNCTIONAL_GROUP_CHILD", conndb);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Dropped even if the release failed, so openConnections asks the pool for a new connection
      // next time.
      conndb = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      Vector vQueryArgument;

      vQueryArgument = (Vector)vArguments.get(0);
      // Must hold exactly the company id and the parent group id, in that order.
      if (vQueryArgument.size() != 2)
        throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Each argument is a String parsed as a double and truncated, so "12" and "12.9" both bind
      // 12. A non-String or unparsable value reaches the generic catch and gives code -2.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "ADM_GET_FUNCTIONAL_GROUP_CHILD");
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);
      // Assigned last, so a failed run leaves vResultSet as it was, though its ResultSet was
      // already closed by closeStatements.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (java.sql.SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
