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

/**
 * Runs one query, CENOPE_QRY_DEGE_REL_ESTADOS, with one numeric argument bound to ID_DEGE_PADRE.
 * The argument count is checked when the query runs, not during preparation.
 */
public class CENOPE_MET_DEGE_REL_ESTADOS implements IExecutorMethod
{
  // Warning/Error introduced at execution / preparation and stored for further references.
  private String strError = null;
  // Name of the method
  private String strMethodName = null;
  // Parameters (GCQS view).
  private Vector vArguments = null;
  // Result set generated.
  private Vector vResultSet = null;
  // Indicates whether the connections are managed separately or from the QS side.
  private boolean bSetConnection = false;
  
  private String  strLanguageUser = null;

  // Prepared statement required for the execution.
  private PreparedStatement preparedStatement = null;
  // DB connection reference.
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry)
  {
	// Name of the method to be executed
	strMethodName = strMethod;
	
	// Upper-cased because it replaces LAN_i18N in the SQL text. A null language throws
	// NullPointerException.
	strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

	// Set the arguments vector
	vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
	// Close previously open connections
	if (conn != null)
	{
		// Frees any pool connection before taking the caller's one. After this, the caller owns
		// the connection.
		closeConnections();
		conndbcenope = conn;

		// Connections are managed from the QS.
		bSetConnection = true;
	}
  }

  // Max number of records returned by each query.
  public Vector getMaxNumberOfRecords()
  {
	Vector vMaxNumberOfRecords = new Vector(1);  // One query
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
  }

  // Obtains the ResultSet from a query.
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
	// Look for the query
	if (strQueryName.equals("CENOPE_QRY_DEGE_REL_ESTADOS"))
	{
		// Throws NullPointerException if no execute has completed.
		return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
	}
	else
	{
		throw new NameNotFoundException(13, strQueryName);  // There are no queries in this statement.
	}
  }

  // Executes the method with the preset arguments
  public boolean execute() throws GcqsQuerySystemException 
  {
	// Forward-only is the default browse mode. This class passes that mode to prepareStatement.
	return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // Executes the method with the preset arguments
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
  {
	try
	{
		closeStatements();
		// Prepares the SQL statement (a connection to the db is open first, if necessary)
		prepare(nBrowseMode);
		// Executes the queries
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{ 
		throw ex;
	}
	catch (SQLException ex)
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}	
  }

  // Executes with the specified arguments
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // Executes with the specified arguments
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
  {
	try
	{
		// Close statements
		closeStatements();
		// Set method name and arguments
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		// Prepares the SQL statement (a connection to the db is open first, if necessary)
		prepare(nBrowseMode);
		// Executes
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{ 
		throw ex;
	}
	catch (SQLException ex)
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}	
  }

  // Returns the results generated (a Vector of Vector objects).
  public Vector getResults()
  {
	return vResultSet;
  }

  // Closes statements and connections
  public void closeStatements() throws SQLException
  {
	strError = new String();
	boolean bError = false;

	try
	{
		if (preparedStatement!=null) preparedStatement.close();
	}
	catch (SQLException sqlex)
	{
		// Each close error adds one line to strError.
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}

	// Clear objects
	preparedStatement = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
		throw new SQLException(strError);  // Generate the connection closing exception
  }

  // Prepares the selected queries of a method
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
	// Exactly one argument block is required, for the single query.
	if (vArguments.size()!=1)  // Just one query with arguments
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
	// Open connections if they have not been opened from outside the QS.
	if (!openConnections())
		throw new SQLException(strError);  // Generate the connection opening exception

	   // LAN_i18N becomes literal text, for example 'ES'. Only the ? for ID_DEGE_PADRE is a bound
	   // parameter.
	   String sQuery ="SELECT DISTINCT B.ID_DEGE_ESTADO,CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N')DES_ESTADO, C.CODIGO, NVL(A.IND_DESPACHO, 0) AS IND_DESPACHO   FROM CENOPE_DEGE_REL_ESTADOS A, CENOPE_DEGE_ESTADOS_GEN B, CENBDT_V_OPE_GEST_EST_IND_iNST C   WHERE A.ID_DEGE_PADRE = ?   AND A.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO   AND C.ORDEN = A.ID_DEGE_ESTADO";

		// Replace by the language specified for the user
		sQuery = CENOPE_MET_DEGE_REL_ESTADOS.replaceLanguage(sQuery,  
			"LAN_i18N",  
			strLanguageUser);  

	// Set the query on the PreparedStatement
	preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Zero means no JDBC row limit. Unlike the array-based methods, the statement was prepared
	// with the caller's nBrowseMode and as read-only.
	preparedStatement.setMaxRows(0);
  }
  
  /**
  
  Replaces a substring by another in the string passed.
  
  @param  aInput   source string
  @param  aOldPattern   substring to be replaced
  @param  aNewPattern   new substring
  
  */
  
  public static String replaceLanguage( String aInput,
										String aOldPattern,
										String aNewPattern )
  {
		// An empty pattern is returned unchanged, because indexOf("") always matches and the loop
		// would never advance.
		if ( aOldPattern.equals("") ) return aInput;

		StringBuffer result      = new StringBuffer();

		int startIdx = 0;
		int idxOld   = 0;

		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >=0 ) 
		{

			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );

			// Skips past the replaced occurrence. For example, ("x LAN_i18N", "LAN_i18N", "PT")
			// gives "x PT".
			startIdx = idxOld + aOldPattern.length();

		}
	result.append( aInput.substring(startIdx) );
		return result.toString();
  }
  
  // Opens connections
  private boolean openConnections()
  {
	boolean bOk = true;
	strError = new String();  // Reset errors

	// A caller-supplied connection is never swapped for a pool one.
	if (!bSetConnection)
	{
		// Open dbcenope connection
		try
		{
			if (conndbcenope==null)
				conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_DEGE_REL_ESTADOS");
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk=false;
		}
	}
	return bOk;
  }

  // Closes connections
  private boolean closeConnections()
  {
	boolean bOk = true;
	strError = new String();  // Reset errors
	if (!bSetConnection)
	{
		// Close dbcenope connection
		try
		{
			// A caller-owned connection is not freed here.
			if (conndbcenope!=null)
				refPool.freeConnection("dbcenope" , "CENOPE_MET_DEGE_REL_ESTADOS" , conndbcenope);
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk=false;
		}
		// Cleared even on failure, so the next open takes a new pool connection.
		conndbcenope = null;
	}
	return bOk;
  }

  // Executes queries
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
	try
	{
		// The argument is bound here, at execution, rather than in prepare.
		Vector vResultSetAux = new Vector(1);  // One query
		// Arguments for query 1
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size()!=1)  // Query expects 1 argument
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		// The value is parsed as a double and then truncated, so "12.0" and "12.7" both bind 12. A
		// non-numeric or non-String value is reported as code -2.
		preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

		// Executes the statement
		Vector vResultSetQuery = new Vector(2);  
		vResultSetQuery.add(0, "CENOPE_QRY_DEGE_REL_ESTADOS");	 // Query name (not the execution name)
		// The ResultSet stays open until closeStatements closes the statement.
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		// Published only after a successful query, so a failure keeps the earlier results.
		vResultSet = vResultSetAux;

		// Successful because if the process had been incorrect, an exception would have been generated inside
		return true;
	}
	// Handle all exceptions
	catch (SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch (GcqsQuerySystemException ex)
	{
		// Without this clause the code 1 argument error would be rewrapped as -2 by the generic
		// catch below.
		throw ex;
	}
	catch (Exception ex)
	{
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
  }
}
