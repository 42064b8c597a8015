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
 * Executes the vessel detail query (vessel, tanks and gauges) on the dbcenshp database
 */
public class CENSHP_VESSEL_DETAIL implements IExecutorMethod
{
	//Instance variables
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection belongs to the caller: openConnections never takes one from the
	 * pool and closeConnections neither frees nor clears it. Nothing in this class resets it.
	 */
	private boolean bSetConnection = false;
	
	//Query's statements
	private PreparedStatement ps0 = null;

	//Information about data bases
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either the caller's connection or a pool connection kept until closeConnections frees
	 * it.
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
			// This must run before the flag is set, so that a held pool connection is returned.
			// Once the flag is true, closeConnections leaves the connection alone.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * It builds a vector with the maximum number of records each query can retrieve
	 * 
	 * @return Vector with a zero value for the query
	 */
	public Vector getMaxNumberOfRecords()
	{
		// A single entry because there is one query. Zero matches setMaxRows(0), meaning no row
		// limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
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
		if (strQueryName.equals("CENSHP_VESSEL_DETAIL"))
		{
			//Get the result set if there is a query with this name
			return (ResultSet)((Vector)vResultSet.get( 0)).get(1);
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
	 * @param nBrowseMode result set type used to prepare the statement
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
	 * @param nBrowseMode result set type used to prepare the statement
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 * 							or when an invalid argument was detected.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing first frees a pool connection, so prepare takes a fresh one. If closing fails,
		// the SQLException becomes code -1 and the new arguments are not stored.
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
			// The reference is cleared even when close fails.
			if (ps0 != null)
				ps0.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Checks the blocks of arguments and prepares the statement to execute
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
		//Check if the number of peers matches with the number of arguments
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		//Open all the connections opened for this query and
		//make sure there is no error in any option
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		//Prepare the actual statement for the execution
		try
		{
			// nBrowseMode is passed as the result set type, with read-only concurrency. The (+)
			// outer joins return the vessel even without tanks, and a tank even without gauges, so
			// tank and gauge columns can be null. Example: a vessel with two tanks, the first with
			// three gauges and the second with none, gives four rows. Ordering by tank order, then
			// gauge type, then gauge order keeps the rows of each tank together. The single marker
			// is bound later, in executeQuerys.
			ps0 = conndbcenshp.prepareStatement(
"SELECT B.ID_INV_BUQUE , B.NOMBRE , B.CLIENTE , B.VOLUMEN , B.DIF_TEMP_MIN , B.N_TANQUES , B.F_SELFSUPPORT , " + 
"  \t B.VOL_MIN_TANQUE , B.FEC_ULTIMA_CERTIFICACION , B.EMPRESA_CERTIFIC, B.LIBRO , B.OPTIMIST_LOCK , " + 
"  \t B.BANDERA, B.TIPO_BUQUE, " + 
"  \t T.ID_INV_TANQUE AS ID_TANQUE , T.N_MEDIDAS , T.N_MED_NIVEL , T.N_MED_TEMP , T.ORDEN AS T_ORDEN , T.OPTIMIST_LOCK AS T_OPT_LOCK , " + 
"  \t T.T_NIVEL_VOL_CM , T.T_NIVEL_VOL_MM , T.T_SELF_SUP , " + 
"  \t M.ID_INV_MED , M.TIPO , M.CLASE , M.DESCRIPCION , M.COTA , M.PRECISION , M.ULTIMO_CERTIFICADO , M.ORDEN AS M_ORDEN , M.OPTIMIST_LOCK AS M_OPT_LOCK , " + 
"  \t M.T_ASIENTO , M.T_CONTRACCION , M.T_DENSIDAD , M.T_ESCORA, " + 
"    B.COMENTARIOS\t " + 
"  FROM CENSHP_BUQUE B , " + 
"  \t CENSHP_TANQUE T , " + 
"  \t CENSHP_MEDIDORES M " + 
"  WHERE B.ID_INV_BUQUE = ? AND " + 
"  \t B.ID_INV_BUQUE = T.ID_BUQUE (+) AND " + 
"  \t M.ID_TANQUE (+) = T.ID_INV_TANQUE " + 
"  ORDER BY T.ORDEN , M.TIPO , M.ORDEN", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
			// Zero means no row limit.
			ps0.setMaxRows( 0);

		}
		catch (java.sql.SQLException ex)
		{
			//Just propagates the exception
			throw ex;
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
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_VESSEL_DETAIL");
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
					refPool.freeConnection("dbcenshp", "CENSHP_VESSEL_DETAIL", conndbcenshp);
			}
			catch (Exception excp)
			{
				//Append the message and set a false return value
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections takes a new connection.
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * Binds the arguments, executes the statement and builds the result set token of the current execution
	 *
	 * @return boolean if the statements were executed ok
	 * @exception GcqsQuerySystemException it is thrown when the database related process fails
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// The argument block is checked here, after the statement has already been prepared. Its
		// only element is the vessel id as text. It is parsed as a Double and truncated, so "12.9"
		// binds 12. Text that is not a number, or an element that is not a String, ends as code
		// -2. vResultSet is replaced only on success.
		try
		{
			//Prepare the result set to return for this execution
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			//Extact the block of arguments, according to the query to be prepared
			Vector vQueryArgument = (java.util.Vector)vArguments.get( 0);
			
			//Check if the arguments match in number
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			//Set the first argument value according to it data type
			ps0.setLong (1, (new Double((String)vQueryArgument.get( 0))).longValue());

			//Each token contains the name of the result set and the actual value
			vResultSetQuery = new Vector(2);
			// This name must match the one getResultSet looks up at index 0.
			vResultSetQuery.add( 0, "CENSHP_VESSEL_DETAIL");

			//Get the result set of the execution
			vResultSetQuery.add( 1, ps0.executeQuery());

			//Put the token in the result set to return
			vResultSetAux.add( 0, vResultSetQuery);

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
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown as is, so the code 1 argument-count error is not rewrapped as code -2 by
			// the generic catch below.
			throw ex;
		}
		catch (Exception ex)
		{
			//Bulds the exception asa peer of non GcqsQuerysystemException in execution
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
