/*
 * Looks up context values of activity variables for one activity id whose semantic matches a LIKE
 * pattern, returning context id, activity id, semantic and value. execute closes the old statement
 * and pool connection, and prepare reopens a connection and compiles the SQL. executeQuerys binds
 * the two arguments and stores the ResultSet under the name
 * GCSM_GET_ACTIVITY_VARIABLES_CONTEXT_VALUES. That name differs from the class name and is the key
 * getResultSet expects. A connection set through setConnection is used instead of the pool and
 * left open.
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
 * <p>Description: Query _ACTIVITY_VARIABLES</p>
 */

public class GCSM_GET_ACTIVITY_VARIABLES_BY_CTX implements IExecutorMethod
{
 /**
  * Messages from the last open or close step; closeStatements joins statement and connection
  * messages here before throwing.
  */
 private String          strError = null;
 private String          strMethodName = null;
 private Vector          vArguments = null;
 private Vector          vResultSet = null;
 private boolean         bSetConnection = false;
 private PreparedStatement ps0 = null;
 private Pool            refPool             = Pool.getInstance();
 private Connection      conndb               = null;

 public GCSM_GET_ACTIVITY_VARIABLES_BY_CTX()
 {
 }

 public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
 {
	strMethodName = strMethod;
	vArguments = vArgumentValues;
 }

 public void setConnection(Connection conn)
 {
	if (conn != null)
	{
		closeConnections();
		conndb = conn;
		// Once true, this instance never takes or frees pool connections again.
		bSetConnection = true;
	}
 }

 public Vector getMaxNumberOfRecords()
 {
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
 }

 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 {
	// The caller must ask for the result name, not the class name; asking for
	// GCSM_GET_ACTIVITY_VARIABLES_BY_CTX throws code 13.
	if (strQueryName.equals("GCSM_GET_ACTIVITY_VARIABLES_CONTEXT_VALUES"))
	{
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
		// Releases the previous statement and its ResultSet before preparing anew, so results from
		// an earlier run must be read first.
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

  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  // Thrown after both close steps ran, so a statement failure does not stop the connection from
  // being returned.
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

	// The result set type comes from nBrowseMode; concurrency is always read-only.
	ps0 = conndb.prepareStatement("SELECT CONTEXT_ID,ACTIVITY_ID,SEMANTIC,VALUE FROM GCSM_CTX_ACTIVITY_VARIABLES WHERE ACTIVITY_ID = ? AND SEMANTIC LIKE  ?", nBrowseMode , ResultSet.CONCUR_READ_ONLY);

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
			// Asked for only when no connection is held and none was supplied.
			conndb = refPool.getConnection("db", "GCSM_GET_ACTIVITY_VARIABLES_BY_CTX");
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
			refPool.freeConnection("db", "GCSM_GET_ACTIVITY_VARIABLES_BY_CTX", conndb);
		}
	}
	catch (Exception excp)
	{
		strError += ("Msg=" + excp.getMessage() + "\r\n");
		bOk = false;
	}

	conndb = null;
   }

   return bOk;
 }

 /**
  * Execute GCSM_GET_ACTIVITY_VARIABLES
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
		* Execute GCSM_GET_ACTIVITY_VARIABLES
		*/
		vQueryArgument = (Vector) vArguments.get(0);

		if (vQueryArgument.size() != 2)
		{
			throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// The activity id string is parsed via Double and truncated, so "7.0" binds 7; a null or
		// non-numeric value ends as code -2.
		ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
		// Bound as given, so the caller supplies any wildcards: "PRIO%" matches semantics starting
		// with PRIO, while a value without % or _ matches only that exact text.
		ps0.setString(2, (String) vQueryArgument.get(1));

		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "GCSM_GET_ACTIVITY_VARIABLES_CONTEXT_VALUES");
		vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		// Replaced only on success; after a failure vResultSet keeps the previous vector, whose
		// ResultSet closeStatements has closed.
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
