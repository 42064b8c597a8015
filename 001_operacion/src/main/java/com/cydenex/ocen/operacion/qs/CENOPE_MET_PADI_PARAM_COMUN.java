/*
 * Runs a lookup on CENOPE_COMUN_PARAMETROS for a set of COD_PARAMETRO codes, one DES_PARAMETRO1
 * value and one ID_COMUN_MODULOS value, and returns the rows as an open ResultSet named
 * CENOPE_QRY_PADI_PARAM_COMUN. prepare checks the three arguments and places them into a
 * PatternTemplateSQL before it prepares the statement, so argument errors surface in prepare and
 * executeQuerys only runs the query. Each execute closes the previous statement and takes a
 * "dbcenope" connection from the shared Pool unless setConnection supplied one. It then prepares
 * and runs the query. The ResultSet can be read until the next execute or closeStatements closes
 * ps0.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// **************************************************************************************
// * Classname:	      CENOPE_MET_PADI_PARAM_COMUN Class
// **************************************************************************************

public class CENOPE_MET_PADI_PARAM_COMUN implements IExecutorMethod
{
	// Method Name
	private String strError=null, strMethodName=null;
	/**
	 * vArguments holds one block: a Vector of exactly three items, a String[] of codes followed by
	 * two Strings.
	 */
	private Vector vArguments=null, vResultSet=null;
	/**
	 * Once this is true, the connection belongs to the caller and is never fetched from or freed
	 * to the pool here.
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
	  // A null argument is ignored. Otherwise the pooled connection is returned first, so
	  // switching to an external connection leaves none held.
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
	  // Only this query name is known. A successful execute must come first, because vResultSet is
	  // filled only there.
	  if (strQueryName.equals("CENOPE_QRY_PADI_PARAM_COMUN"))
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
	    // Closing returns the pooled connection before prepare takes a new one. A close failure
	    // stops the run with code -1.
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

	  // The statement error is kept aside because closeConnections resets strError; the two
	  // messages are then joined so that one SQLException reports both failures.
	  String strStmtError = strError;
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
	  Vector vQueryArgument=null;

	  // One block is required because one query is run; any other count gives code 6.
	  if (vArguments.size() != 1)
	    throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	  if (!openConnections())
	    throw new SQLException(strError);

	  // Create the statement

	  // Set the SQL statement with PatternTemplateSQL
	  // to create the statement without to concatenate Strings
	  vQueryArgument = (Vector)vArguments.get(0);
	  // This check runs after the connection is opened, so after a count error the connection
	  // stays held until the next closeStatements.
	  if (vQueryArgument.size() != 3)
	    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	  // bArrayExpected records which cast is in progress, so the handler can give code 11 when
	  // item 0 is not a String[] and code 12 when item 1 or 2 is not a String.
	  boolean bArrayExpected=false;
	  try {
	    // PatternTemplateSQL is an utility class to create dynamic SQL statements
	    PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(
	      "SELECT             "
	      +"ID_COMUN_PARAMETROS, OPTIMIST_LOCK, COD_PARAMETRO,                 "
	      +"DES_PARAMETRO1, DES_PARAMETRO2, DES_PARAMETRO3                "
	      +"FROM CENOPE_COMUN_PARAMETROS                "
	      +"WHERE  COD_PARAMETRO IN ( ? )                      "
	      +"AND DES_PARAMETRO1 = ?      "
	      +"AND ID_COMUN_MODULOS = ?");

	    bArrayExpected = true;

	    // An empty code array is refused with code 19. For example, {"A","B"} passes and {} does
	    // not.
	    if (((String[])vQueryArgument.get(0)).length == 0)
	      throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

	    // The three values are set in template positions 0, 1 and 2, which match the three ? marks
	    // in order; the array fills the IN list.
	    ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);

	    bArrayExpected = false;
	    ptSQL0.setArgument(1, (String)vQueryArgument.get(1), 0);

	    bArrayExpected = false;
	    ptSQL0.setArgument(2, (String)vQueryArgument.get(2), 1);

	    try {
	      // The SQL text comes from getCompleteForm, and executeQuerys sets no parameters on ps0,
	      // so the argument values reach the query only through ptSQL0.
	      ps0 = conndbcenope.prepareStatement(
	        ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	      // Zero means no row limit under JDBC.
	      ps0.setMaxRows(0);
	    }
	    catch (NotEnoughArgumentsException neaex) {
	      // This exception becomes an SQLException, which execute maps to code -1.
	      throw new SQLException(neaex.toString());
	    }
	    //End PatternTemplateSQL
	  }
	  catch (ClassCastException ex) {
	    throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, (bArrayExpected) ? ("An array value was expected") : ("A primitive value was expected"));
	  }
	  //EndPreparedStatement
	}	// prepare


	// openConnections method
	private boolean openConnections()
	{
	  boolean bOk=true;
	  strError = new String();

	  if (!bSetConnection) {

	    // Create 'dbcenope' connection
	    try {
	      if (conndbcenope == null)
	        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_PARAM_COMUN");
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
	        refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_PARAM_COMUN",conndbcenope);
	    }
	    catch (Exception excp) {
	      strError += "Msg=" + excp.getMessage() + "\r\n";
	      bOk = false;
	    }
	    conndbcenope=null;

	  }

	  return bOk;

	}	// closeConnections


	// executeQuerys method
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
	  // Querys variables
	  Vector vResultSetAux = null, vResultSetQuery=null;

	  try {
	    vResultSetAux = new Vector(1);

	    vResultSetQuery = new Vector(2);
	    vResultSetQuery.add(0, "CENOPE_QRY_PADI_PARAM_COMUN");
	    // No parameters are bound here; the ResultSet is stored unread for the caller.
	    vResultSetQuery.add(1, ps0.executeQuery());
	    vResultSetAux.add(0, vResultSetQuery);

	    // The field is replaced only after the query succeeds.
	    vResultSet = vResultSetAux;

	    return true;
	  }
	  catch (SQLException sqlex) {
	    throw new GcqsQuerySystemException(-1L, sqlex.toString());
	  }
	  catch (Exception ex) {
	    // Any other failure while running the query, such as a runtime exception, is reported as
	    // code -2.
	    throw new GcqsQuerySystemException(-2L, ex.toString());
	  }

	}	// executeQuerys


}	// CENOPE_MET_PADI_PARAM_COMUN
