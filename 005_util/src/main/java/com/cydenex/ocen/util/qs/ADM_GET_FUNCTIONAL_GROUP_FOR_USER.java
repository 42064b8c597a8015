/*
 * Runs one fixed SQL query that returns each functional group assigned to a given user, with the
 * assignment dates and any matching non-restricted-access row, behind the IExecutorMethod calls.
 * init or the two-argument execute supplies a single argument block holding the user id. Each
 * execute closes the previous statement, prepares the query and binds that id. Connections are
 * borrowed from the shared pool under "db" and released on the next close, unless setConnection
 * handed one in, which is kept and never released here. The outcome is stored as one
 * name/ResultSet pair for getResultSet and getResults.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.ResultSet;
import java.util.Vector;

public class ADM_GET_FUNCTIONAL_GROUP_FOR_USER implements IExecutorMethod
{
  /**
   * Reset by openConnections, closeConnections and closeStatements on every call, so it only
   * describes the latest of those calls.
   */
  private String strError = null;     // error messages
  private String strMethodName = null;
  /**
   * Vector of argument blocks; only one block holding one string, the user id, is accepted.
   */
  private Vector vArguments = null;
  /**
   * Null before the first successful run; afterwards it holds one Vector of query name and
   * ResultSet.
   */
  private Vector vResultSet = null;

  /**
   * Set by setConnection; while true, no connection is fetched from or returned to the pool.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndb = null;


  public ADM_GET_FUNCTIONAL_GROUP_FOR_USER()
  {
  }

  /**
   * Stores only the method name and arguments; the other parameters are ignored here.
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Releases any pooled connection before replacing it; passing null changes nothing.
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
   * Accepts only ADM_GET_FUNCTIONAL_GROUP_FOR_USER, else error 13. Returns the ResultSet stored by
   * the last successful run, and fails with a NullPointerException if none has run yet.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("ADM_GET_FUNCTIONAL_GROUP_FOR_USER"))
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws isf.util.GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Uses the arguments from init and closes any earlier statement first.
   */
  public boolean execute(int nBrowseMode)
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Frees the previous statement, its ResultSet and any pooled connection before a new
      // statement is prepared.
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
      // SQL errors from closing or preparing are wrapped with code -1; query-system errors pass
      // through unchanged.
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
      // If this throws, the new method name and arguments are not stored.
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

    // Cleared even when close failed, so a later run cannot reuse that statement.
    ps = null;

    // The text is saved because closeConnections starts a new strError; the combined text goes
    // into the thrown exception.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Either failure throws, but only after both the statement and the connection have been
    // released.
    if ( (bError) || (!bConnOk) )
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // This executor has one query, so it needs exactly one argument block; otherwise error 6 is
    // raised without opening a connection.
    if (vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new java.sql.SQLException(strError);

    // The inner join to GCSS_USER_FUNCTIONAL_GROUP keeps only groups assigned to the bound user
    // id. The Oracle (+) outer join adds NON_RESTR_ACCESS_GROUPS, null when the group has no such
    // row.
    ps = conndb.prepareStatement("SELECT GCSS_FUNCTIONAL_GROUP.COMPANY_ID AS COMPANY_ID, GCSS_FUNCTIONAL_GROUP.DESCRIPTION AS DESCRIPTION, GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID AS FUNCTIONAL_GROUP_ID, GCSS_FUNCTIONAL_GROUP.NAME AS NAME, GCSS_FUNCTIONAL_GROUP.PARENT_FUNCTIONAL_GROUP_ID AS PARENT_FUNCTIONAL_GROUP_ID, GCSS_FUNCTIONAL_GROUP.TREE_LEVEL AS TREE_LEVEL, GCSS_USER_FUNCTIONAL_GROUP.ASSIGNMENT_DATE AS ASSIGNMENT_DATE, GCSS_USER_FUNCTIONAL_GROUP.LAST_ASSIGNMENT_DATE AS LAST_ASSIGNMENT_DATE, GCSS_FUNCTIONAL_GROUP.NAME1 AS NAME1, GCSS_FUNCTIONAL_GROUP.NAME2 AS NAME2, GCSS_FUNCTIONAL_GROUP.NAME3 AS NAME3, GCSS_FUNCTIONAL_GROUP.NAME4 AS NAME4, GCSS_FUNCTIONAL_GROUP.NAME5 AS NAME5, GCSS_FUNCTIONAL_GROUP.NAME6 AS NAME6, GCSS_FUNCTIONAL_GROUP.DESCRIPTION1 AS DESCRIPTION1, GCSS_FUNCTIONAL_GROUP.DESCRIPTION2 AS DESCRIPTION2, GCSS_FUNCTIONAL_GROUP.DESCRIPTION3 AS DESCRIPTION3, GCSS_FUNCTIONAL_GROUP.DESCRIPTION4 AS DESCRIPTION4, GCSS_FUNCTIONAL_GROUP.DESCRIPTION5 AS DESCRIPTION5, GCSS_FUNCTIONAL_GROUP.DESCRIPTION6 AS DESCRIPTION6, GCSS_NON_RESTR_ACCESS_GROUPS.COMPANY_ID AS NON_RESTR_ACCESS_GROUPS FROM GCSS_FUNCTIONAL_GROUP, GCSS_USER_FUNCTIONAL_GROUP, GCSS_NON_RESTR_ACCESS_GROUPS WHERE GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID = GCSS_USER_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID AND GCSS_USER_FUNCTIONAL_GROUP.USER_ID = ? AND GCSS_FUNCTIONAL_GROUP.FUNCTIONAL_GROUP_ID = GCSS_NON_RESTR_ACCESS_GROUPS.FUNCTIONAL_GROUP_ID (+) ORDER BY GCSS_FUNCTIONAL_GROUP.NAME", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // A JDBC limit of zero means no row limit, which agrees with getMaxNumberOfRecords.
    ps.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        // An already held connection is reused rather than taking a second one.
        if (conndb == null)
          conndb = refPool.getConnection("db", "ADM_GET_FUNCTIONAL_GROUP_FOR_USER");
      }
      catch (Exception excp)
      {
        // A pool failure is reported through the false result and strError, which prepare turns
        // into an SQLException.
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
          refPool.freeConnection("db", "ADM_GET_FUNCTIONAL_GROUP_FOR_USER", conndb);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even if freeing failed, so a later openConnections takes a new connection.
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
      // The block must hold exactly the user id.
      if (vQueryArgument.size() != 1)
        throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The id string is parsed as a double and truncated, so "42.7" binds 42. A non-numeric
      // string fails with code -2.
      ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "ADM_GET_FUNCTIONAL_GROUP_FOR_USER");
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);
      // Set only on success, so after an error getResults still returns the earlier Vector, whose
      // ResultSet was closed by closeStatements.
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
