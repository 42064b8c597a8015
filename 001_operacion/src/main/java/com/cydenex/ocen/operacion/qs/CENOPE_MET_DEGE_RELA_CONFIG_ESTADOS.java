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
import java.sql.Types;
import java.util.Vector;

/**
 * Runs one query, CENOPE_QRY_DEGE_RELA_CONFIG_ESTADOS. It expects exactly one argument block, and
 * that block holds one non-empty String array of node codes. After execution the results are a
 * Vector holding one [query name, ResultSet] pair.
 */
public class CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS implements IExecutorMethod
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
	
	// The upper-cased value is pasted into the SQL text in place of LAN_i18N. A null language
	// throws NullPointerException here.
	strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

	// Set the arguments vector
	vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
	// Close previously open connections
	if (conn != null)
	{
		// Any connection this object took from the pool is released before the caller's connection
		// is adopted. From then on, bSetConnection stops this object from opening or freeing
		// connections itself.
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
	// There is one entry per query. The statement itself also uses setMaxRows(0), which JDBC
	// treats as no row limit.
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
  }

  // Obtains the ResultSet from a query.
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
	// Look for the query
	if (strQueryName.equals("CENOPE_QRY_DEGE_RELA_CONFIG_ESTADOS"))
	{
		// Index 1 of the first query entry is the ResultSet. This throws NullPointerException if
		// no execute has completed yet.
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
		// Driver errors are wrapped with code -1. Query-system errors are rethrown above so their
		// own codes are kept.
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
		// Each failure is appended as its own line, so one message can report several errors.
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
	// Exactly one argument block is required, because this method runs a single query.
	if (vArguments.size()!=1)  // Just one query with arguments
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
			
	// Open connections if they have not been opened from outside the QS.
	if (!openConnections())
		throw new SQLException(strError);  // Generate the connection opening exception

	   // LAN_i18N is replaced by plain text, so the language goes into the SQL string and is not
	   // bound. For example, user language "es" gives 'ES' as the second argument of
	   // CENBDT_TRASLATE_TEXT.
	   String sQuery ="SELECT DISTINCT    A.ID_DEGE_ESTADO,   UPPER(CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N')) AS DES_ESTADO,    A.COD_NODO_ASOCIADO   FROM    CENOPE_DEGE_CONFIG_ESTADOS A,    CENOPE_DEGE_ESTADOS_GEN B   WHERE A.COD_NODO_ASOCIADO IN (? )    AND A.IND_RELATORIO = 1    AND A.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO   ORDER BY COD_NODO_ASOCIADO";

		// Replace by the language specified for the user
		sQuery = CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS.replaceLanguage(sQuery,  
			"LAN_i18N",  
			strLanguageUser);  

	// Arguments for the prepared statement
	Vector vQueryArgument = (Vector)vArguments.get(0);
	if (vQueryArgument.size()!=1)  // Query expects 1 argument
		throw new GcqsQuerySystemException(1, "Invalid number of arguments");

	// Substitutes arguments and terminates query write
	boolean bArrayExpected = false;
	try
	{
		// Creates a template to replace the arguments with values
		PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

		// Argument first: 1
		bArrayExpected = true;     // Indicate that an array argument is expected
		// An empty array is rejected with code 19 before it reaches the template, because it would
		// leave the IN list empty.
		if (((String[])vQueryArgument.get(0)).length==0)
			throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		// bArrayExpected is set before this cast, so a non-array value is reported as code 11.
		ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0), Types.CHAR);

		// Set the query on the PreparedStatement
		try
		{
			preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			preparedStatement.setMaxRows(0);
		}
		catch (NotEnoughArgumentsException neaex)
		{  // The `PatternTemplateSQL` and the number of columns of the statement do not match.
			throw new SQLException(neaex.toString());
		}
	}
	catch (ClassCastException ex)
	{ // Object type doesn't match expected type
		throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
	}	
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
		// Without this guard an empty pattern would match at every index without advancing
		// startIdx, and the loop would never end.
		if ( aOldPattern.equals("") ) return aInput;

		StringBuffer result      = new StringBuffer();

		int startIdx = 0;
		int idxOld   = 0;

		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >=0 ) 
		{

			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );

			// The search resumes after the replaced text, so a replacement that contains the
			// pattern is not rescanned. For example, ("a LAN_i18N b", "LAN_i18N", "ES") gives "a
			// ES b".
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

	// A connection supplied through setConnection is never replaced from the pool.
	if (!bSetConnection)
	{
		// Open dbcenope connection
		try
		{
			if (conndbcenope==null)
				conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS");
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
	// A connection supplied by the caller belongs to the caller and is left open here.
	if (!bSetConnection)
	{
		// Close dbcenope connection
		try
		{
			if (conndbcenope!=null)
				refPool.freeConnection("dbcenope" , "CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS" , conndbcenope);
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk=false;
		}
		// The reference is cleared even when freeing fails, so the next open always asks the pool
		// for a new connection.
		conndbcenope = null;
	}
	return bOk;
  }

  // Executes queries
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
	try
	{
		Vector vResultSetAux = new Vector(1);  // One query
		// Executes the statement
		Vector vResultSetQuery = new Vector(2);  
		vResultSetQuery.add(0, "CENOPE_QRY_DEGE_RELA_CONFIG_ESTADOS");	 // Query name (not the execution name)
		// This ResultSet stays open for callers. Closing the statement in closeStatements also
		// closes it under JDBC rules, so it must be read first.
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		// Results are published only after the query succeeds, so a failed run keeps the previous
		// results.
		vResultSet = vResultSetAux;

		// Successful because if the process had been incorrect, an exception would have been generated inside
		return true;
	}
	// Handle all exceptions
	catch (SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch (Exception ex)
	{
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
  }
}
