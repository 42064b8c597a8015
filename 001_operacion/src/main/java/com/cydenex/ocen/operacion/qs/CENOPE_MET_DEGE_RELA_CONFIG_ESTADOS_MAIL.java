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
 * Runs one query, CENOPE_QRY_DEGE_RELA_CONFIG_ESTADOS_MAIL, which takes one non-empty String array
 * of node codes. This class ignores the user's language.
 */
public class CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS_MAIL implements IExecutorMethod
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

	// Set the arguments vector
	vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
	// Close previously open connections
	if (conn != null)
	{
		// Releases any pool connection before adopting the caller's one. After this, the caller
		// owns the connection and this object never frees it.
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
	// One entry for the single query. The statement uses setMaxRows(0), meaning no JDBC row limit.
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
  }

  // Obtains the ResultSet from a query.
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
	// Look for the query
	if (strQueryName.equals("CENOPE_QRY_DEGE_RELA_CONFIG_ESTADOS_MAIL"))
	{
		// Fails with NullPointerException if called before a successful execute.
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
		// SQL errors become code -1. GcqsQuerySystemException codes pass through unchanged.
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
		// Errors accumulate one per line in strError.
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
	// Only a single argument block is accepted, one for each query.
	if (vArguments.size()!=1)  // Just one query with arguments
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			
	// Open connections if they have not been opened from outside the QS.
	if (!openConnections())
		throw new SQLException(strError);  // Generate the connection opening exception

	// Arguments for the prepared statement
	Vector vQueryArgument = (Vector)vArguments.get(0);
	if (vQueryArgument.size()!=1)  // Query expects 1 argument
		throw new GcqsQuerySystemException(1, "Invalid number of arguments");

	// Substitutes arguments and terminates query write
	boolean bArrayExpected = false;
	try
	{
		// Creates a template to replace the arguments with values
		PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT COUNT(1) as COUNT1 ,    A.ID_DEGE_ESTADO,    B.DES_ESTADO,    A.IND_ENVIO_LIBRO,    A.IND_CORREO,    A.ID_GRUPO_CORREO,    (SELECT NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS WHERE ID_CORREO_GRUPO = A.ID_GRUPO_CORREO) AS DES_GRUPO_CORREO,    A.IND_SMS,    A.ID_GRUPO_SMS,    (SELECT NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS WHERE ID_CORREO_GRUPO = A.ID_GRUPO_SMS) AS DES_GRUPO_SMS   FROM CENOPE_DEGE_CONF_EST_MAIL A,   CENOPE_DEGE_ESTADOS_GEN B   WHERE A.COD_NODO_ASOCIADO IN (? )    AND A.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO (+)   GROUP BY A.ID_DEGE_ESTADO, A.IND_ENVIO_LIBRO, A.IND_CORREO, A.ID_GRUPO_CORREO, A.IND_SMS, A.ID_GRUPO_SMS, B.DES_ESTADO   union   SELECT 0 COUNT1 ,    ID_DEGE_ESTADO,    DES_ESTADO,    0 as IND_ENVIO_LIBRO,    0 as IND_CORREO,    null as DES_GRUPO_CORREO,    null as ID_GRUPO_CORREO,    0 as IND_SMS,    null as ID_GRUPO_SMS,    null as DES_GRUPO_SMS   FROM CENOPE_DEGE_ESTADOS_GEN   ORDER BY ID_DEGE_ESTADO ASC, COUNT1 DESC");

		// Argument first: 1
		bArrayExpected = true;     // Indicate that an array argument is expected
		// An empty array would produce an empty IN list, so it is refused with code 19.
		if (((String[])vQueryArgument.get(0)).length==0)
			throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		// Because the flag is set before this cast, a non-array argument yields code 11.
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
			
  // Opens connections
  private boolean openConnections()
  {
	boolean bOk = true;
	strError = new String();  // Reset errors

	if (!bSetConnection)
	{
		// Open dbcenope connection
		try
		{
			// Reuses a connection already held instead of taking another from the pool.
			if (conndbcenope==null)
				conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS_MAIL");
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
			// A caller-supplied connection is never returned to the pool here.
			if (conndbcenope!=null)
				refPool.freeConnection("dbcenope" , "CENOPE_MET_DEGE_RELA_CONFIG_ESTADOS_MAIL" , conndbcenope);
		}
		catch (Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk=false;
		}
		// Cleared even if freeing failed, so the next open fetches a new connection.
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
		vResultSetQuery.add(0, "CENOPE_QRY_DEGE_RELA_CONFIG_ESTADOS_MAIL");	 // Query name (not the execution name)
		// The ResultSet stays open until the statement is closed, which closes it too.
		vResultSetQuery.add(1, preparedStatement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		// Set only after executeQuery succeeds, so a failure leaves earlier results in place.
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
