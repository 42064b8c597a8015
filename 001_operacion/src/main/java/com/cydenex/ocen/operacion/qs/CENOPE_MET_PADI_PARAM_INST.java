/*
 * Reads the COD_PARAM, DES_PARAM, unit, period and IND_MED_OPE columns of CENOPE_PADI_EVOL_PARAM
 * for one COD_INSTALACION and returns them as an open ResultSet named CENOPE_QRY_PADI_PARAM_INST.
 * The installation code arrives as a String and is turned into a long before it is bound. Each
 * execute closes the previous statement and gets a "dbcenope" connection from the shared Pool
 * unless setConnection supplied one. prepare then builds the statement, and executeQuerys binds
 * the value and runs it. The ResultSet lasts until the next execute or closeStatements closes ps0.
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

// **************************************************************************************
// * Classname:	      CENOPE_MET_PADI_PARAM_INST Class
// **************************************************************************************

public class CENOPE_MET_PADI_PARAM_INST implements IExecutorMethod
{
	// Method Name
	private String strError=null, strMethodName=null;
	/**
	 * vArguments holds one block: a Vector whose single item is the installation code as a String.
	 */
	private Vector vArguments=null, vResultSet=null;
	/**
	 * Once this is true, the caller owns conndbcenope and the pool is never used here.
	 */
	private boolean bSetConnection=false;

	// SQL statements
	private PreparedStatement ps0=null;

	// Object of pool
	private Pool refPool=Pool.getInstance();

	// Connections
	private Connection conndbcenope=null;

	// init method
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	  strMethodName = strMethod;
	  vArguments = vArgumentValues;
	}	//init


	// Set Connection
	public void setConnection(Connection conn)
	{
	  // A null argument changes nothing. Otherwise the pooled connection is freed before the
	  // supplied one replaces it.
	  if (conn != null) {
	    closeConnections();
	    conndbcenope = conn;
	    bSetConnection = true;
	  }
	}	// setConnection


	// getMaxNumberOfRecords method
	public Vector getMaxNumberOfRecords()
	{
	  Vector vMaxNumberOfRecords = new Vector(1);
	  vMaxNumberOfRecords.add(0, new Integer(0));
	  return vMaxNumberOfRecords;
	}	// getMaxNumberOfRecords


	// getResultSet method
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	  // Only this query name is served. It needs a prior successful execute, since vResultSet is
	  // set only there.
	  if (strQueryName.equals("CENOPE_QRY_PADI_PARAM_INST"))
	    return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	  else
	    throw new NameNotFoundException(13L, strQueryName);

	}	// getResultSet


	// execute method
	public boolean execute()  throws GcqsQuerySystemException
	{
	  return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	// execute


	public boolean execute(int nBrowseMode)  throws GcqsQuerySystemException
	{
	  try {
	    // The close comes first so that the old ResultSet and pooled connection are released
	    // before prepare opens anew; a close failure becomes code -1.
	    closeStatements();
	    prepare(nBrowseMode);
	    return executeQuerys();
	  }
	  catch (GcqsQuerySystemException ex) {	//Returned by prepare() or executeQuerys()
	    throw ex;
	  }
	  catch (SQLException ex) {
	    throw new GcqsQuerySystemException(-1L, ex.toString());
	  }

	}	// execute


	// execute method
	public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException
	{
	  return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}	// execute


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)  throws GcqsQuerySystemException
	{
	  try {
	    closeStatements();
	    strMethodName = strMethod;
	    // The arguments are replaced only after the close has succeeded.
	    vArguments = vArgumentsParam;
	    prepare(nBrowseMode);
	    return executeQuerys();
	  }
	  catch (GcqsQuerySystemException ex) {	//Returned by prepare() or executeQuerys()
	    throw ex;
	  }
	  catch (SQLException ex) {
	    throw new GcqsQuerySystemException(-1L, ex.toString());
	  }

	}	// execute


	// getResults method
	public Vector getResults()
	{
	  return vResultSet;
	}	// getResults


	// closeStatements method
	public void closeStatements() throws SQLException
	{
	  strError = new String();
	  boolean bError = false;

	  try {
	      if (ps0 != null)
	        ps0.close();
	  }
	  catch (SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	  }

	  ps0 = null;

	  String strStmtError = strError;
	  // closeConnections resets strError, so the statement error is saved and placed in front of
	  // the connection error to form one message.
	  boolean bConnOk = closeConnections();
	  strError = strStmtError + strError;
	  if (bError || !bConnOk)
	    throw new SQLException(strError);

	}	// closeStatements


	// ---------------------
	// Private methods
	// ---------------------
	// prepare method
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	  // One query means exactly one argument block; any other count gives code 6.
	  if (vArguments.size() != 1)
	    throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	  // A pool failure message becomes the SQLException text, which execute turns into code -1.
	  if (!openConnections())
	    throw new SQLException(strError);

	  // Create the statement
	  ps0 = conndbcenope.prepareStatement(
 "SELECT COD_PARAM , DES_PARAM , " +
 "  \t COD_UNIDAD , ARV_UNIDAD , " +
 "  \t COD_PERIODO , DES_PERIODO , " +
 "  \t IND_MED_OPE " +
 "  FROM CENOPE_PADI_EVOL_PARAM " +
 "  WHERE COD_INSTALACION = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	  // Zero means no row limit under JDBC.
	  ps0.setMaxRows(0);

	}	// prepare


	// openConnections method
	private boolean openConnections()
	{
	  boolean bOk=true;
	  strError = new String();

	  if (!bSetConnection) {

	    // Create 'dbcenope' connection
	    try {
	      // No new connection is taken while one is still held.
	      if (conndbcenope == null)
	        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_PARAM_INST");
	    }
	    catch (Exception excp) {
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }

	  }

	  return bOk;

	}	// openConnections


	//closeConnections method
	private boolean closeConnections()
	{
	  boolean bOk=true;
	  strError = new String();

	  if (!bSetConnection) {

	    // Return 'dbcenope' connection
	    try {
	      if (conndbcenope != null)
	        refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_PARAM_INST",conndbcenope);
	    }
	    catch (Exception excp) {
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }
	    // The field is cleared even when freeing fails, so the next open always asks the pool.
	    conndbcenope=null;

	  }

	  return bOk;

	}	// closeConnections


	// executeQuerys method
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
	  // Querys variables
	  Vector vResultSetAux = null, vResultSetQuery=null, vQueryArgument=null;

	  try {
	    vResultSetAux = new Vector(1);

	    vQueryArgument = (Vector)vArguments.get(0);

	    // The block must hold exactly one value; other sizes give code 1, which passes through the
	    // handler below unchanged.
	    if (vQueryArgument.size() != 1)
	      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	    // The text is parsed as a Double and truncated toward zero, so "42" binds 42, "42.9" binds
	    // 42 and "-3.7" binds -3. A non-numeric or null value throws, and the error ends as code
	    // -2.
	    ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

	    vResultSetQuery = new Vector(2);
	    vResultSetQuery.add(0, "CENOPE_QRY_PADI_PARAM_INST");
	    // The query runs here, and the ResultSet is stored unread for the caller.
	    vResultSetQuery.add(1, ps0.executeQuery());
	    vResultSetAux.add(0, vResultSetQuery);

	    // The field is replaced only once the query has succeeded.
	    vResultSet = vResultSetAux;

	    return true;
	  }
	  catch (SQLException sqlex) {
	    throw new GcqsQuerySystemException(-1L, sqlex.toString());
	  }
	  catch (GcqsQuerySystemException ex) {  //Returned by querys
	    throw ex;
	  }
	  catch (Exception ex) {
	    throw new GcqsQuerySystemException(-2L, ex.toString());
	  }

	}	// executeQuerys


}	// CENOPE_MET_PADI_PARAM_INST
