package com.cydenex.ocen.util.qs;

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
 * This class implements the IExecutorMethod interface.
 *
 */
public class GET_PRODUCTION_WORKFLOW_LIST implements IExecutorMethod
{
  /**
   * Each instance runs one query and keeps its statement, results and connection between calls.
   * Nothing here is synchronized, so one instance serves one caller at a time.
   */
  private String                strError = null;
  private String                strMethodName = null;
  private Vector                vArguments = null;
  private Vector                vResultSet = null;
  /**
   * True once a caller has supplied the connection through setConnection. From then on this
   * instance never takes a connection from the pool or gives one back.
   */
  private boolean               bSetConnection = false;

  private PreparedStatement     ps0 = null;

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
    // play no part in this query.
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
      // A connection taken from the pool is given back before the caller's one is adopted, so it
      // is not left held when replaced.
      closeConnections();
      conndb = conn;
      // The caller keeps ownership of this connection: closeStatements leaves it open, and no
      // method here sets the flag back to false.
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
    // One entry per query, in query order. The 0 matches setMaxRows(0) in prepare, which JDBC
    // reads as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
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
    // Valid only after a successful execute, since vResultSet is null before that. A null name
    // throws NullPointerException here rather than NameNotFoundException.
    if(strQueryName.equals("GET_PRODUCTION_WORKFLOW_LIST"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
    // Defaults to a forward-only cursor.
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
      // Uses the arguments given to init. This form calls closeStatements first.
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
      // Closing the old statement also closes the ResultSet it produced, so results from an
      // earlier run are unusable after this call. A pooled connection is handed back here and a
      // new one is taken in prepare.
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
    // Messages from each failed close are appended here and become the text of the thrown
    // SQLException.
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
    // Cleared even when close fails, so the next prepare always builds a fresh statement.
    ps0 = null;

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
    // One argument block per query. This is checked before a connection is taken, so a mismatch
    // never holds one.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    // nBrowseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY or
    // TYPE_SCROLL_INSENSITIVE. Rows are read-only.
    ps0 = conndb.prepareStatement("SELECT * FROM GCWS_WORKFLOW ORDER BY WORKFLOW_NAME, VERSION", nBrowseMode,ResultSet.CONCUR_READ_ONLY );

    ps0.setMaxRows(0);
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
      // Reuses a connection already held. The pool is asked only when there is none and the caller
      // has not supplied one.
      try { if(conndb == null) conndb = refPool.getConnection("db", "GET_PRODUCTION_WORKFLOW_LIST");}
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
      try { if(conndb != null) refPool.freeConnection("db", "GET_PRODUCTION_WORKFLOW_LIST", conndb);}
      catch(Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so openConnections asks the pool for a new connection next
      // time.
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
    // Catch order matters: SQL errors map to -1, the query system's own errors pass through
    // unchanged, and anything else, such as a ClassCastException on a block that is not a Vector,
    // maps to -2.
    try
    {
        Vector vResultSetAux = new Vector(1);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // This query has no placeholders, so its block must be empty.
        if(vQueryArgument.size() != 0)
          throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"GET_PRODUCTION_WORKFLOW_LIST");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
        // Assigned only after the query has run, so a failure leaves the previous results in
        // place.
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
