package com.cydenex.ocen.shp.qs;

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
 * Executes the vessel search query and the precision units query on the dbcenshp database
 */
public class CENSHP_VESSELS_QUERY implements IExecutorMethod
{
	//Instance variables
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection belongs to the caller: openConnections never takes one from the
	 * pool and closeConnections neither frees nor clears it. Nothing in this class sets it back to
	 * false.
	 */
	private boolean bSetConnection = false;
	
	//Query's statements
	private PreparedStatement ps0 = null;
	/**
	 * Prepared again on every execution, because its SQL text has one marker per precision id and
	 * so changes with the array length.
	 */
	private PreparedStatement ps1 = null;

	//Information about data bases
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either the caller's connection or a pool connection kept across executions until
	 * closeConnections frees it.
	 */
	private Connection conndbcenshp = null;

	/**
	 * It initializes the inner variables for future connections and executions
	 * 
	 * @param strMethod it represents the name of the query to be executed Even in this case always is the same value
	 * @param vArgumentValues it represents the values of the parameters required for the query, grouped by block of arguments (one block for query)
	 * @param lUserId it represents the identifier of the user calling the method (it is not used in the internal implementation of this method)
	 * @param strUserName it represents the username calling the method (it is not used in the internal implementation of this method)
	 * @param lProfileId it represents the identifier of the profile assigned to the user (it is not used in the internal implementation of this method)
	 * @param strLanguage it represents the language used in the front-end to make the invocation (it is not used in the internal implementation of this method)
	 * @param strCountry it represents the country used in the front-end to make the invocation (it is not used in the internal implementation of this method)
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * It sets a connection to the database for all the statements in this query
	 * 
	 * @param conn it represents the connection to be used by all the queries
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored, so the object keeps its current connection and mode.
		if (conn != null)
		{
			// This must run before the flag is set, while closeConnections still returns a held
			// pool connection. Once the flag is true the pool connection could no longer be freed.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * It builds a vector with the maximum number of records each query can retrieve
	 * 
	 * @return Vector with a zero value for each query
	 */
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in the same order as the result tokens. Zero matches setMaxRows(0),
		// meaning no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Returns the result set associated with the query, by means of its name
	 * 
	 * @param strQueryName name of the query whose result set is requested
	 * @return ResultSet if the name was a valid one
	 * @exception NameNotFoundException it is thrown when the query name was an invalid one.
	 */
	public ResultSet getResultSet  (String strQueryName) throws NameNotFoundException 
	{
		//Returns the ResultSet associated with a particular query, using as strinq key its name
		if (strQueryName.equals("CENSHP_VESSELS_QUERY"))
		{
			//Get the result set if there is a query with this name
			return (ResultSet)((Vector)vResultSet.get( 0)).get(1);
		}
		else if (strQueryName.equals("CENSHP_PRECISION_UNIT"))
		{
			//Get the result set if there is a query with this name
			return (ResultSet)((Vector)vResultSet.get( 1)).get(1);
		}
		else
		{
			//If the name does not correspond to a result set in this query
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 * It executes all the queries in the block in the order they were defined.
	 *
	 * @return boolean result of the operation, true if everything was ok
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 * 							or when an invalid argument was detected.
	 */
	public boolean execute()  throws GcqsQuerySystemException
	{
		//Call execute method with a forward only result set type
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * It executes all the queries in the block in the order they were defined
	 *
	 * @param nBrowseMode result set type of these statements
	 * @return boolean result of the operation, true if everything was ok
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 * 							or when an invalid argument was detected.
	 */
	public boolean execute(int nBrowseMode)  throws GcqsQuerySystemException
	{
		// Runs with the arguments stored by init or by the last execute call.
		try
		{
			closeStatements();
			//The input params are checked and prepared to execute the queries
			prepare(nBrowseMode);

			//Execute all the queries and return the result set retrieved
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			//Just propagates the exception
			throw ex;
		}
		catch (SQLException ex)
		{
			//Builds the exception to throw as peer of non GcqsQuerysystemException
			//On query execution error
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * It sets the method name and arguments, executes all the queries and keeps their result sets
	 *
	 * @param strMethod it represents the name of the query to be executed Even in this case always is the same value
	 * @param vArgumentsParam it represents the values of the parameters required for the query, grouped by block of arguments (one block for query)
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 * 							or when an invalid argument was detected.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		//Call execute method with a forward only result set type
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * It sets the method name and arguments, executes all the queries and keeps their result sets
	 *
	 * @param strMethod it represents the name of the query to be executed Even in this case always is the same value
	 * @param vArgumentsParam it represents the values of the parameters required for the query, grouped by block of arguments (one block for query)
	 * @param nBrowseMode result set type of these statements
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 * 							or when an invalid argument was detected.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing first frees a pool connection and nulls it, so prepare takes a fresh one. If
		// closing fails, the SQLException becomes code -1 and the new arguments are not stored.
		try
		{
			//Close the statements of a previous execution
			closeStatements();

			//Set the method name in case of further processing whith these values
			strMethodName = strMethod;

			//Set the arguments to be used by the queries
			vArguments = vArgumentsParam;

			//The input params are checked and prepared to execute the querys
			prepare(nBrowseMode);

			//Execute all the queries and return the result set retrieved
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			//Just propagates the exception
			throw ex;
		}
		catch (SQLException ex)
		{
			//Builds the exception to throw as peer of non GcqsQuerysystemException
			//On query execution error
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * It returns all the result sets obtained in the query execution. 
	 * It must be called after a successful execution
	 *
	 * @return Vector with all the results for the query
	 */
	public Vector getResults()
	{
		//Send all the results obtained after the last query execution
		return vResultSet;
	}

	/**
	 * It closes the prepared statements associated with the current execution
	 * It is used when the user wants to make a new query with the same object
	 *
	 * @exception SQLException it is thrown when there was an error closing any of the statements
	 */
	public void closeStatements() throws SQLException
	{
		//Set an empty message before using it
		strError = new String();

		//Use a boolean flag to indicate something failed to not 
		//stop the execution of the following commands
		boolean bError = false;

		//Close all the statements independently
		try
		{
			// Each statement is closed in its own try, so a failure on ps0 still lets ps1 close.
			// The reference is cleared even when close fails.
			if (ps0 != null)
				ps0.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			// One line is added per failure, and the lines become the text of the SQLException
			// thrown at the end.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		try
		{
			if (ps1 != null)
				ps1.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Checks the blocks of arguments and prepares the statements to execute
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
		//Check if the number of peers matches with the number of arguments
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		//Open all the connections opened for this query and
		//make sure there is no error in any option
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		//Extact the block of arguments, according to the query to be prepared
		Vector vQueryArgument = (java.util.Vector)vArguments.get( 0);
		
		//Check if the arguments match in number
		if (vQueryArgument.size() != 6)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		//This variables is used to know whether an array was expected or not
		boolean bArrayExpected = false;
		// Argument layout: 0 and 1 are the from and to dates as dd/mm/yyyy text, both inclusive
		// through BETWEEN. 2 is the vessel id and 3 the client, with 0 meaning any. 4 is the
		// minimum volume, compared with >=. 5 is the vessel type, with the text '0' meaning any. A
		// non-String element is reported as code 12, because the flag stays false here.
		try
		{
			//Prepare the statement, every argument is bound as a parameter
			ps0 = conndbcenshp.prepareStatement("SELECT\tINV.id_secuencial_inventario , " + 
"  \tINV.cod_inventario , " + 
"  \tINV.fec_puesta_servicio , " + 
"  \tshp.nombre AS NOMBRE , " + 
"  \tshp.cliente AS CLIENTE , " + 
"  \tshp.volumen AS VOLUMEN , " + 
"  \tshp.n_tanques AS N_TANQUES , " + 
"  \tshp.f_selfsupport AS TIPO_TANQUES , " + 
"  \tshp.optimist_lock AS OPTIMIST_LOCK , " + 
"  \tshp.fec_ultima_certificacion AS FEC_CERTIFIC, " + 
"  \tshp.tipo_buque AS TIPO_BUQUE, " + 
"  \tshp.bandera AS BANDERA " + 
"  FROM\tcenbde_inventario inv , " + 
"  \tcenshp_buque shp , " + 
"  \tcenbdt_contrata_empresa cont " + 
"  WHERE\tshp.id_inv_buque = inv.id_secuencial_inventario " + 
"   AND \tINV.fec_puesta_servicio BETWEEN TO_DATE ( ? , 'dd/mm/yyyy' ) AND TO_DATE ( ? , 'dd/mm/yyyy' ) " + 
"   AND \tshp.cliente = cont.cod_contrata " + 
"   AND \tshp.id_inv_buque in ( decode ( ? , 0 , shp.id_inv_buque , ? ) ) " + 
"   AND \tshp.cliente in ( decode ( ? , 0 , shp.cliente , ? ) ) " + 
"   AND \tshp.volumen >= ? " + 
"   AND \tshp.tipo_buque in (decode (? , '0', shp.tipo_buque, ? ) )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			//No rows limit by default (zero value)
			ps0.setMaxRows( 0);

			//Bind the value of each argument (numeric values are converted by the database)
			//A primitive value is expected for every argument
			bArrayExpected = false;
			ps0.setString( 1, (String)vQueryArgument.get( 0));
			bArrayExpected = false;
			ps0.setString( 2, (String)vQueryArgument.get( 1));
			bArrayExpected = false;
			// Each decode filter takes its argument twice, so parameters 3 and 4 both get argument
			// 2. With "0" the condition becomes id_inv_buque in (id_inv_buque), which holds for
			// every row with a non-null id. With "57" only vessel 57 is kept.
			ps0.setString( 3, (String)vQueryArgument.get( 2));
			bArrayExpected = false;
			ps0.setString( 4, (String)vQueryArgument.get( 2));
			bArrayExpected = false;
			// Parameters 5 and 6 give the same any-or-equal filter on the client, using argument
			// 3.
			ps0.setString( 5, (String)vQueryArgument.get( 3));
			bArrayExpected = false;
			ps0.setString( 6, (String)vQueryArgument.get( 3));
			bArrayExpected = false;
			ps0.setString( 7, (String)vQueryArgument.get( 4));
			bArrayExpected = false;
			// Parameters 8 and 9 give the filter on vessel type, but compared against the text '0'
			// rather than the number 0.
			ps0.setString( 8, (String)vQueryArgument.get( 5));
			bArrayExpected = false;
			ps0.setString( 9, (String)vQueryArgument.get( 5));
		}
		catch (ClassCastException ex)
		{
			//Notify the argument was not ok regarding to his expectation
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 
										12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); 
		}

		//Extact the block of arguments, according to the query to be prepared
		Vector vQueryArgument1 = (java.util.Vector)vArguments.get( 1);
		
		//Check if the arguments match in number
		if (vQueryArgument1.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		//This variables is used to know whether an array was expected or not
		boolean bArrayExpected1 = false;
		// This block must be a one-element Vector holding a String[] of precision ids.
		try
		{
			//bArrayExpected was set to true to tell the whole argument it is expecting an array 
			bArrayExpected1 = true;
			// The flag is set before the cast, so a value that is not a String[] is reported as
			// code 11, "An array value was expected".
			String[] astrPrecisionIds = (String[])vQueryArgument1.get( 0);
			//An empty array is not allowed
			if (astrPrecisionIds.length == 0)  
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

			//One parameter marker for each value of the array
			StringBuffer sbMarkers = new StringBuffer();
			// Three ids produce "?, ?, ?".
			for (int i = 0; i < astrPrecisionIds.length; i++)
				sbMarkers.append(i == 0 ? "?" : ", ?");

			//Prepare the statement, every value of the array is bound as a parameter
			ps1 = conndbcenshp.prepareStatement("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA " + 
"  FROM CENSHP_CFG_PRECISION " + 
"  WHERE ID_PREC IN (" + sbMarkers.toString() + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			//No rows limit by default (zero value)
			ps1.setMaxRows( 0);
			// JDBC parameters are 1-based, so element i binds to marker i + 1.
			for (int i = 0; i < astrPrecisionIds.length; i++)
				ps1.setString( i + 1, astrPrecisionIds[i]);
		}
		catch (ClassCastException ex)
		{
			//Notify the argument was not ok regarding to his expectation
			throw new GcqsQuerySystemException(bArrayExpected1 ? 11L : 
										12L, (bArrayExpected1 ? "An array value" : "A primitive value") + " was expected"); 
		}

	}

	/**
	 * It obtains de connections to the databases
	 * 
	 * @return boolean to indicate if the process was ok or there was a failure
	 */
	private boolean openConnections()
	{
		//The return value is by default true.
		boolean bOk = true;

		//Reset the error message
		strError = new String();

		//Connections are only taken from the pool when none was set from outside
		if (!bSetConnection)
		{
			//Open each database connection
			try
			{
				//Get a connection from the pool only if there is none yet
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_VESSELS_QUERY");
			}
			catch (Exception excp)
			{
				//Append the information and set the return value as false
				strError += "Msg=" + excp.getMessage() + "\r\n";
				// The connection stays null and prepare turns the collected message into an
				// SQLException.
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * It closes the connections to the databases
	 * 
	 * @return boolean to indicate if the process was ok or there was a failure
	 */
	private boolean closeConnections()
	{
		//The return value is by default true.
		boolean bOk = true;

		//Reset the error message
		strError = new String();

		//Close each connection
		if (!bSetConnection)
		{
			try
			{
				// Only a connection taken from the pool is returned to it.
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_VESSELS_QUERY", conndbcenshp);
			}
			catch (Exception excp)
			{
				//Append the message and set a false return value
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections takes a new connection
			// instead of reusing this one.
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * Executes the statements and builds the result set tokens of the current execution
	 *
	 * @return boolean if the statements were executed ok
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// The ResultSets handed out belong to ps0 and ps1. Closing a statement, through
		// closeStatements or the next execute with arguments, also closes its current ResultSet.
		// vResultSet is replaced only after both queries succeed, so after a failure the previous
		// results stay.
		try
		{
			//Prepare the result set to return for this execution
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery;

			//Each token contains the name of the result set and the actual value
			vResultSetQuery = new Vector(2);
			// Token names and positions must match what getResultSet looks up: index 0 for the
			// vessels and index 1 for the precision units.
			vResultSetQuery.add( 0, "CENSHP_VESSELS_QUERY");

			//Get the result set of the execution
			vResultSetQuery.add( 1, ps0.executeQuery());

			//Put the token in the result set to return
			vResultSetAux.add( 0, vResultSetQuery);

			//Each token contains the name of the result set and the actual value
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0, "CENSHP_PRECISION_UNIT");

			//Get the result set of the execution
			vResultSetQuery.add( 1, ps1.executeQuery());

			//Put the token in the result set to return
			vResultSetAux.add( 1, vResultSetQuery);

			//Prepare and set the vector with the execution result 
			vResultSet = vResultSetAux;

			//Successful execution
			return true;
		}
		catch (java.sql.SQLException sqlex)
		{
			//Build the exception to throw and transfer the SQL information
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			//Bulds the exception asa peer of non GcqsQuerysystemException in execution
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
