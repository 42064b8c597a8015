package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class implements the IExecutorMethod interface.
 *
 */
public class GET_TASK_EXECUTION_LIST implements IExecutorMethod
{
  /**
   * Each instance runs two queries on one connection and keeps their statements and results
   * between calls. Nothing here is synchronized, so one instance serves one caller at a time.
   */
  private String                strError = null;
  private String                strMethodName = null;
  private Vector                vArguments = null;
  private Vector                vResultSet = null;
  /**
   * True once a caller has supplied the connection through setConnection. From then on the pool is
   * never used by this instance.
   */
  private boolean               bSetConnection = false;

  private PreparedStatement     ps0 = null;
  /**
   * ps0 serves GET_PLAN_EXECUTION_DATA and ps1 serves GET_WORKFLOW_EXECUTION_DETAIL. Their indices
   * match the result vector and the limits vector.
   */
  private PreparedStatement     ps1 = null;

  private Pool                  refPool   = Pool.getInstance();
  private Connection            conndb    = null;

  //====================================================================
  /**
   * This method should be called once at the moment of creating class instance.
   * Or re-initialize most of the class attributes at the beginning of the execution.
   *
   * @param		strMethod             Method name.
   * @param		vArgumentValues       List of the query calling parameters.
   * @param		lUserId               User id.
   * @param		strUserName           User name.
   * @param		lProfileId            Profile.
   * @param		strLanguage           Language.
   * @param		strCountry            Country.
   *
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry
                  )
  {
    // Only the method name and the argument blocks are kept. The user, profile and locale values
    // are not used.
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  //====================================================================
  /**
   * Sets the connection.
   * This method can be used to reuse the connection when another executor is used in a business method.
   *
   * @param		conn                  Connection.
   *
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // A pooled connection is given back before the caller's one is adopted.
      closeConnections();
      conndb = conn;
      // The caller keeps ownership: closeStatements leaves this connection open, and nothing here
      // sets the flag back to false.
      bSetConnection = true;
    }
  }

  //====================================================================
  /**
   * This method gets the maximum number of records of all the Queries defined in the method.
   *
   *
   * @return		vMaxNumberOfRecords   List with the maximum number of records of all the Queries.
   *
   */
  public Vector getMaxNumberOfRecords()
  {
    // One entry per query, in query order. Each 0 matches a setMaxRows(0) in prepare, meaning no
    // row limit.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    return vMaxNumberOfRecords;
  }

  //====================================================================
  /**
   * Retrieves a ResultSet by its name.
   *
   * @param		strQueryName      Query name.
   *
   * @return		ResultSet         Query ResultSet.
   *
   * @exception		NameNotFoundException   ocen NameNotFoundException.
   *
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Indices 0 and 1 follow the order in which executeQuerys runs the queries. Renaming a query
    // there needs the same change here. Before a successful execute, vResultSet is null.
    if(strQueryName.equals("GET_PLAN_EXECUTION_DATA"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else if(strQueryName.equals("GET_WORKFLOW_EXECUTION_DETAIL"))
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  //====================================================================
  /**
   * Executes the method.
   *
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   * @exception		GcqsQuerySystemException   ocen Query System Exception.
   *
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  //====================================================================
  /**
   * Executes the method with the given ResultSet behavior.
   *
   * @param		nBrowseMode       ResultSet behavior.
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   * @exception		GcqsQuerySystemException   ocen Query System Exception.
   *
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Uses the arguments given to init and calls closeStatements first.
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys());
    }
    catch(GcqsQuerySystemException ex) { throw ex;}
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L,ex.toString());}
  }

  //====================================================================
  /**
   * This method reinitialize most of the class attributes and executes the method.
   *
   * @param		strMethod             Method name.
   * @param		vArgumentsParam       List of the query calling parameters.
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   * @exception		GcqsQuerySystemException   ocen Query System Exception.
   *
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  //====================================================================
  /**
   * This method reinitialize most of the class attributes and executes the method with the given ResultSet behavior.
   *
   * @param		strMethod             Method name.
   * @param		vArgumentsParam       List of the query calling parameters.
   * @param		nBrowseMode           ResultSet behavior.
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   * @exception		GcqsQuerySystemException   ocen Query System Exception.
   *
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing both statements also closes their ResultSets, so earlier results are unusable
      // after this. A pooled connection is released here and taken again in prepare.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return (executeQuerys());
    }
    catch(GcqsQuerySystemException ex) { throw ex;}
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L,ex.toString());}
  }

  //====================================================================
  /**
   * Retrieves the method results as a Vector.
   * @return		Vector            Vector with all the method query ResultSets.
   *
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  //====================================================================
  /**
   * Closes the connection and PreparedStatements.
   * This method is used to reset the class attributes.
   *
   *
   * @exception		SQLException      SQLException.
   *
   */
  public void closeStatements() throws SQLException
  {
    // Messages from every failed close are collected here and become the thrown SQLException's
    // text.
    strError = new String();
    boolean bError = false;

    try
    {
      if (ps0 != null)
        ps0.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // ps1 is closed even when ps0 failed to close, and both errors end up in one message.
    try
    {
      if (ps1 != null)
        ps1.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Both statements are cleared regardless of close errors, so prepare always builds fresh ones.
    ps1 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  //====================================================================
  /**
   * Internal method.
   *
   * @param		nBrowseMode           ResultSet behavior.
   *
   * @exception		SQLException      SQLException.
   * @exception		GcqsQuerySystemException   ocen Query System Exception.
   *
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Two blocks are needed: the first for the plan query, the second for the workflow detail
    // query. This is checked before any connection is taken.
    if(vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // Placeholders, in order: plan id, execution date.
    ps0 = conndb.prepareStatement("SELECT GCWS_PLAN_EXECUTION.PLAN_ID, GCWM_PLAN.PLAN_NAME, GCWS_PLAN_EXECUTION.EXECUTION_DATE, GCWS_PLAN_EXECUTION.STATUS, GCWS_PLAN_EXECUTION.START_TIME, GCWS_PLAN_EXECUTION.END_TIME FROM GCWS_PLAN_EXECUTION, GCWM_PLAN WHERE GCWS_PLAN_EXECUTION.PLAN_ID=? AND GCWS_PLAN_EXECUTION.EXECUTION_DATE=?  AND GCWM_PLAN.PLAN_ID = GCWS_PLAN_EXECUTION.PLAN_ID", nBrowseMode,ResultSet.CONCUR_READ_ONLY );

    ps0.setMaxRows(0);
    // Placeholders, in order: plan id, execution date, workflow id. The plan id and date are bound
    // from the second block, not copied from the first.
    ps1 = conndb.prepareStatement("SELECT GCWS_WORKFLOW.WORKFLOW_ID, GCWS_WORKFLOW.WORKFLOW_NAME, GCWS_WORKFLOW_EXECUTION.STATUS, GCWS_WORKFLOW_EXECUTION.PRE_REGISTER_TASK_COUNT, GCWS_WORKFLOW_EXECUTION.CREATED_TASK_COUNT, GCWS_WORKFLOW_EXECUTION.FINISHED_TASK_COUNT, GCWS_WORKFLOW_EXECUTION.DELAYED_TASK_COUNT, GCWS_WORKFLOW_EXECUTION.HANGED_TASK_COUNT, GCWS_WORKFLOW_EXECUTION.START_TIME, GCWS_WORKFLOW_EXECUTION.END_TIME FROM GCWS_WORKFLOW_EXECUTION, GCWS_WORKFLOW WHERE GCWS_WORKFLOW_EXECUTION.PLAN_ID = ? AND GCWS_WORKFLOW_EXECUTION.EXECUTION_DATE = ? AND GCWS_WORKFLOW_EXECUTION.WORKFLOW_ID =  ? AND GCWS_WORKFLOW.WORKFLOW_ID = GCWS_WORKFLOW_EXECUTION.WORKFLOW_ID", nBrowseMode,ResultSet.CONCUR_READ_ONLY );

    ps1.setMaxRows(0);
  }

  //====================================================================
  /**
   * Internal method.
   *
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      // Asks the pool only when no connection is held and the caller has not supplied one.
      try { if(conndb == null) conndb = refPool.getConnection("db", "GET_TASK_EXECUTION_LIST");}
      catch(Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  //====================================================================
  /**
   * Internal method.
   *
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      try { if(conndb != null) refPool.freeConnection("db", "GET_TASK_EXECUTION_LIST", conndb);}
      catch(Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next open takes a new connection.
      conndb = null;
    }

    return bOk;
  }

  //====================================================================
  /**
   * Internal method.
   *
   * @return		boolean           True if the method is correctly executed, false in other case.
   *
   * @exception		GcqsQuerySystemException   ocen Query System Exception.
   *
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // SQL errors map to -1, the query system's own errors pass through unchanged, and any other
    // failure, such as a bad number or date string, maps to -2.
    try
    {
        Vector vResultSetAux = new Vector(2);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Block 0 must hold the plan id and the date, in that order.
        if(vQueryArgument.size() != 2)
          throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        // Parsed as a Double and then truncated: "7.9" gives 7 and "1e3" gives 1000. Values beyond
        // the long range saturate at 9223372036854775807.
        ps0.setLong(1,((new Double((String)vQueryArgument.get(0))).longValue()));
        // The date string goes through DateConverse.stringToDate and is bound as a java.sql.Date
        // built from its millisecond value.
        ps0.setDate(2,new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"GET_PLAN_EXECUTION_DATA");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
        Vector vQueryArgument1 = (Vector)vArguments.get(1);
        // Block 1 must hold the plan id, the date and the workflow id, in that order.
        if(vQueryArgument1.size() != 3)
          throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        ps1.setLong(1,((new Double((String)vQueryArgument1.get(0))).longValue()));
        ps1.setDate(2,new Date(DateConverse.stringToDate((String)vQueryArgument1.get(1)).getTime()));
        ps1.setLong(3,((new Double((String)vQueryArgument1.get(2))).longValue()));
        Vector vResultSetQuery1 = new Vector(2);
        vResultSetQuery1.add(0,"GET_WORKFLOW_EXECUTION_DETAIL");
        // Runs only after the first query has succeeded. If this one fails, the first ResultSet
        // stays open on ps0 until the statements are closed.
        vResultSetQuery1.add(1,ps1.executeQuery());
        vResultSetAux.add(1,vResultSetQuery1);
        // Assigned only when both queries succeed, so a failure in either leaves the previous
        // results in place.
        vResultSet = vResultSetAux;
      return (true);
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) { throw ex;}
    catch(Exception ex) { throw new GcqsQuerySystemException(-2L,ex.toString());}
  }
}
