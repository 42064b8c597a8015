/*
 * Runs one fixed SELECT that joins activity definitions with activity-state rows and returns
 * activity id, name and priority for a given state id and execution moment. Each execute first
 * closes the previous statement and releases its pool connection. prepare then opens a connection
 * and compiles the SQL, and executeQuerys binds the two values and runs the query. The ResultSet
 * is kept in a one-entry vector of [query name, ResultSet] and read back through getResults or
 * getResultSet. A connection given to setConnection replaces the pool and is never released here.
 */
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
 * <p>Description: Query _ACTIVITY_STATES</p>
 */

public class GCSM_GET_ACTIVITY_STATES implements IExecutorMethod
{
 private String          strError = null;
 private String          strMethodName = null;
 private Vector          vArguments = null;
 private Vector          vResultSet = null;
 /**
  * Set once a caller supplies a connection; from then on openConnections and closeConnections
  * leave conndb alone, so the caller owns its lifetime.
  */
 private boolean         bSetConnection = false;
 private PreparedStatement ps0 = null;
 private Pool            refPool             = Pool.getInstance();
 private Connection      conndb               = null;

 public GCSM_GET_ACTIVITY_STATES()
 {
 }

 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
 {
	strMethodName = strMethod;
	vArguments = vArgumentValues;
 }

 public void setConnection(Connection conn)
 {
	// A null connection is ignored. Any pool connection still held is returned before the supplied
	// one takes its place.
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
	// One entry for the one query; 0 matches setMaxRows(0) in prepare, which JDBC treats as no row
	// limit.
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
 }

 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 {
	if (strQueryName.equals("GCSM_GET_ACTIVITY_STATES"))
	{
		// The ResultSet sits at index 1 of the first entry; before any successful execute
		// vResultSet is null and this throws NullPointerException.
		return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
	}
	else
	{
		throw new NameNotFoundException(13L, strQueryName);
	}
 }

 public boolean execute() throws GcqsQuerySystemException
 {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
 {
	try
	{
		// Closing the old statement also closes its ResultSet under JDBC, so a result set fetched
		// from a previous run stops working once execute is called again.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch (java.sql.SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
 }

 public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException
 {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
 }

 public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
 {
	try
	{
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch (java.sql.SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
 }

 public Vector getResults()
 {
	return vResultSet;
 }

 public void closeStatements() throws SQLException
 {
  strError = new String();
  boolean bError    = false;

  try
  {
	if (ps0 != null)
	{
		ps0.close();
	}
  }
  catch (SQLException sqlex)
  {
	strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
	bError    = true;
  }

  ps0 = null;

  // closeConnections resets strError, so the statement error is saved first and prepended; both
  // failures reach the caller in one SQLException.
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if (bError || !bConnOk)
  {
	throw new SQLException(strError);
  }
 }

 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
 {
	if (vArguments.size() != 1)
	{
		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	}

	if (!openConnections())
	{
		throw new SQLException(strError);
	}

	// nBrowseMode is the JDBC result set type, so TYPE_SCROLL_INSENSITIVE gives a scrollable
	// result instead of the forward-only default.
	ps0 = conndb.prepareStatement("SELECT A.ACTIVITY_ID, A.NAME, AST.PRIORITY FROM GCSM_ACTIVITY_DEFINITION A, GCSM_ACTIVITY_STATE AST WHERE A.ACTIVITY_ID = AST.ACTIVITY_ID AND AST.STATE_ID = ? AND AST.EXECUTION_MOMENT = ?", nBrowseMode , ResultSet.CONCUR_READ_ONLY);

	ps0.setMaxRows(0);
 }

 private boolean openConnections()
 {
   boolean bOk = true;
   strError = new String();

   if (!bSetConnection)
   {
	try
	{
		if (conndb == null)
		{
			conndb = refPool.getConnection("db", "GCSM_GET_ACTIVITY_STATES");
		}
	}
	catch (Exception excp)
	{
		strError += ("Msg=" + excp.getMessage() + "\r\n");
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
		{
			refPool.freeConnection("db", "GCSM_GET_ACTIVITY_STATES", conndb);
		}
	}
	catch (Exception excp)
	{
		strError += ("Msg=" + excp.getMessage() + "\r\n");
		bOk = false;
	}

	// Cleared even when releasing failed, so the next openConnections asks the pool for a new
	// connection.
	conndb = null;
   }

   return bOk;
 }

 /**
  * Execute GCSM_GET_ACTIVITY_STATES
  * @return boolean
  */
 private boolean executeQuerys() throws GcqsQuerySystemException
 {
	try
	{
		Vector vResultSetAux = new Vector(1);
		Vector vQueryArgument;
		Vector vResultSetQuery;

		/**
		* Execute GCSM_GET_ACTIVITY_STATES
		*/
		vQueryArgument = (Vector) vArguments.get(0);

		if (vQueryArgument.size() != 2)
		{
			throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// Values arrive as strings and are parsed as double then truncated, so block ["3.9", "1"]
		// binds state 3 and moment 1; a non-numeric or null value surfaces as code -2.
		ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
		ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_STATES");
		vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		// Stored only after the query ran; on failure vResultSet still holds the previous run's
		// vector, whose ResultSet closeStatements already closed.
		vResultSet = vResultSetAux;

		return true;
	}
	catch (java.sql.SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch (GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch (Exception ex)
	{
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
 }
}
