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
 * Executor for the single query CENOPE_QRY_ME_GET_NEXT_PREVIOUS. It takes a connection from the
 * pool under "dbcenope" unless one is supplied through setConnection. The statement, its result
 * set and the connection are held in instance fields, so an instance serves one caller at a time.
 */
public class CENOPE_MET_ME_GET_NEXT_PREVIOUS implements IExecutorMethod
{
	// Error saved from the last statement's running (open or close action) if any.
	private String strError = null;

	// Method name
	// Current active method on the instance
	private String strMethodName = null;

	// Query arguments
	private Vector vArguments = null;

	// Vector of vectors with the result sets, where the first component of the
	// vector is the query's name and the second is the result set
	private Vector vResultSet = null;

	// Variable to know if it set a Connection for the QS.
	private boolean bSetConnection = false;

	// Query Statements
	private PreparedStatement statement = null;

	// Connection pool
	private Pool refPool = Pool.getInstance();

	// Connection
	private Connection conndbcenope = null;

	/*
	===============================================================================

	Method: init
	Title: Init Method
	Description: Method to initialize the instance
	Params:	strMethod = Initial methods
			vArgumentValues = Arguments to be used on the methods, collection of
							  vectors, one entry per each query.
			lUserId = (not used) Identification of the user.
			strUserName = (not used) User name.
			lProfileId = (not used) Profile identifier.
			strLanguage = (not used) Language set for the user.
			strCountry = (not used) Country set for the user.
	Returns: Nothing
	Exceptions: No exceptions.

	===============================================================================
	*/
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Nothing is opened here; the connection and statement are created on the first execute.
		// The argument vector is kept by reference, so changes the caller makes to it before
		// execute are seen when the query runs.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	//****************************************************************************************************************************************************************/
	// Begin Connection Methods
	//****************************************************************************************************************************************************************/

	/*
	===============================================================================

	Method: setConnection
	Title: SetConnection Method
	Description: Method to set the Connection for the QS.
	Params:	conn = Connection to use from now in the QS.
	Returns: Nothing
	Exceptions: No exceptions.

	===============================================================================
	*/
	public void setConnection (Connection conn)
	{
		// Close the current connections
		if(conn != null) {
			// A pooled connection already held goes back to the pool first, so it is not left
			// checked out once replaced. Once bSetConnection is true, openConnections and
			// closeConnections skip the pool, so the caller keeps ownership of the supplied
			// connection and must close it. A null argument leaves the current setup unchanged.
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	//****************************************************************************************************************************************************************/
	// End Connection Methods
	//****************************************************************************************************************************************************************/

	//****************************************************************************************************************************************************************/
	// Begin Max Record Methods
	//****************************************************************************************************************************************************************/

	/*
	===============================================================================

	Method: getMaxNumberOfRecords
	Title: Get Maximum Number of Records Method
	Description: Method to recover the maximum number of records per query
	Params:	Nothing
	Returns: Vector with the maximum number of records per query.
	Exceptions: No exceptions.

	===============================================================================
	*/
	public Vector getMaxNumberOfRecords ()
	{
		// One entry per query, in query order. This executor has one query, and its entry is 0,
		// the same figure prepare passes to setMaxRows.
		Vector vMaxNumberOfRecords = new Vector (1);

		vMaxNumberOfRecords.add (0, new Integer (0));
		return (vMaxNumberOfRecords);
	}

	//****************************************************************************************************************************************************************/
	// End Max Record Methods
	//****************************************************************************************************************************************************************/

	//****************************************************************************************************************************************************************/
	// Begin Result Set Methods
	//****************************************************************************************************************************************************************/

	/*
	===============================================================================

	Method: getResultSet
	Title: Get Result Set Method
	Description: Method to recover a ResultSet
	Params:	strQueryName = Query name to get the ResultSet from.
	Returns: ResultSet
	Exceptions: NameNotFoundException.

	===============================================================================
	*/
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		// Only valid after a successful execute, because before that vResultSet is null and this
		// throws NullPointerException. The name must match exactly, case included; any other name
		// gives NameNotFoundException with code 13. The result set is at index 1 of the first
		// block, as built in executeQuerys.
		if (strQueryName.equals ("CENOPE_QRY_ME_GET_NEXT_PREVIOUS"))
			return (ResultSet)( ((Vector)(vResultSet.get(0))).get(1) );
		throw new NameNotFoundException (13, strQueryName);
	}

	/*
	===============================================================================

	Method: execute
	Title: Execute Method
	Description: Method to invoke the queries
	Params:	Nothing
	Returns: Always True
	Exceptions: GcqsQuerySystemException.

	===============================================================================
	*/
	public boolean execute () throws GcqsQuerySystemException
	{
		// Defaults to a forward-only result set.
		return (execute (ResultSet.TYPE_FORWARD_ONLY));
	}

	/*
	===============================================================================

	Method: execute
	Title: Execute Method
	Description: Method to invoke the queries
	Params:	nBrowseMode = Result set open mode
	Returns: Always True
	Exceptions: GcqsQuerySystemException.

	===============================================================================
	*/
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
	{
		// Keeps the current method name and arguments, and closes an earlier statement first.
		try
		{
			closeStatements ();
			// Prepare all instructions on the AQS before to be invoked.
			prepare (nBrowseMode);

			// Execute the querys and/or methods on the AQS.
			return (executeQuerys ());
		}
		catch (GcqsQuerySystemException ex)
		{
			// Rethrown unchanged so that the codes set by prepare (6) and executeQuerys (1, -1,
			// -2) reach the caller; only raw SQLExceptions are wrapped here.
			throw ex;
		}
		catch (SQLException ex)
		{
			// This also covers a failure to get a pooled connection, which prepare raises as an
			// SQLException carrying the pool message.
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	/*
	===============================================================================

	Method: execute
	Title: Execute Method
	Description: Method to invoke the queries
	Params:	strMethod = Method to be execute, use init method name or some AQS's method.
			vArgumentsParam = New arguments for the query, collection of vectors, one entry per each query.
	Returns: Always True
	Exceptions: GcqsQuerySystemException.

	===============================================================================
	*/
	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	/*
	===============================================================================

	Method: execute
	Title: Execute Method
	Description: Method to invoke the queries
	Params:	strMethod = Method to be execute, use init method name or some AQS's method.
			vArgumentsParam = New arguments for the query, collection of vectors, one entry per each query.
			nBrowseMode = Result set open mode.
	Returns: Always True
	Exceptions: GcqsQuerySystemException.

	===============================================================================
	*/
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing the statement also closes the previous result set and, for pooled use, returns
		// the connection; prepare then takes a new one. Result sets obtained earlier from
		// getResults cannot be read after this.
		try
		{
			// Close current opened statements
			closeStatements ();

			// execute the new method on the AQS.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare the querys and/or methods on the AQS.
			prepare (nBrowseMode);
			return (executeQuerys ());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	/*
	===============================================================================

	Method: getResults
	Title: Get Results Method
	Description: Method to recover all results from the querys and/or methods on the AQS.
	Params:	Nothing
	Returns: The returned value is a vector of vectors with the result sets, where the first
			 component of the vector is the query's name and the second is the result set
	Exceptions: No exceptions.

	===============================================================================
	*/
	public Vector getResults()
	{
		return (vResultSet);
	}

	/*
	===============================================================================

	Method: closeStatements
	Title: Close Statements Method
	Description: Method to close all statements and to free the connections
				 used on the AQS.
	Params:	Nothing
	Returns: Nothing
	Exceptions: SQLException.

	===============================================================================
	*/
	public void closeStatements () throws SQLException
	{
		boolean bError = false;

		strError = new String ();

		// Close all the statements
		try
		{
			if (statement != null)
				statement.close ();
		}
		catch (SQLException sqlex)
		{
			// Keeps the driver message, vendor error code and SQL state together in one line.
			strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () +
						", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		// The statement is cleared even when close failed, so a later call does not try again.
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException (strError);
	}

	/*
	===============================================================================

	Method: prepare
	Title: Prepare Statements Method
	Description: Method to prepare all queries and/or method on the Query System based on the AQS.
	Params:	nBrowseMode = Result set open mode
	Returns: Nothing
	Exceptions: SQLException, GcqsQuerySystemException.

	===============================================================================
	*/
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Check the vArguments size
		if (vArguments.size () != 1)
			throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

		// Open the connections
		if (!openConnections ())
			throw new SQLException (strError);

		// Create the PreparedStatement for the query CENOPE_QRY_ME_GET_NEXT_PREVIOUS
		statement = conndbcenope.prepareStatement ("SELECT APUNTES.ID_RELA_APUNTES   " +
													  "FROM CENOPE_RELA_APUNTES APUNTES,   " +
													  "(select id_rela_apuntes, id_apunte_aux   " +
		                                              "from cenope_rela_apuntes   " +
		                                              "where id_rela_apuntes = ? ) APUNTE_SEL   " +
                                                      "WHERE (? =1 AND APUNTES.ID_RELA_APUNTES = APUNTE_SEL.ID_APUNTE_AUX) OR   " +
                                                      "\t (? =0 AND APUNTES.ID_APUNTE_AUX = APUNTE_SEL.ID_RELA_APUNTES)"
														, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC. The SQL binds three parameters, filled in
		// executeQuerys: 1 is the selected row id, and 2 and 3 both carry a direction flag. With
		// flag 1 the result is the row whose ID_RELA_APUNTES equals the selected row's
		// ID_APUNTE_AUX. With flag 0 it is every row whose ID_APUNTE_AUX equals the selected id.
		// Any other flag yields no rows.
		statement.setMaxRows (0);
	}

	/*
	===============================================================================

	Method: openConnections
	Title: Open Connections Method
	Description: Method to open all necessary connections
	Params:	Nothing
	Returns: TRUE-FALSE if there were not errors opening the connections
	Exceptions: No exceptions.

	===============================================================================
	*/
	private boolean openConnections ()
	{
		// Returns false instead of throwing, and leaves the pool message in strError for prepare
		// to raise. With a supplied connection it does nothing and returns true. A pooled
		// connection already held is reused and not fetched again.
		boolean bOk = true;

		strError = new String ();

		// Connection database dbcenope

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection ("dbcenope","CENOPE_MET_ME_GET_NEXT_PREVIOUS");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}

	/*
	===============================================================================

	Method: closeConnections
	Title: Close Connections Method
	Description: Method to close all the opened connections for the Query System
	Params:	Nothing
	Returns: TRUE-FALSE if there were not errors closing the connections
	Exceptions: No exceptions.

	===============================================================================
	*/
	private boolean closeConnections ()
	{
		// A supplied connection is left open; only a pooled one is returned. Returns false, with
		// the message in strError, when the pool rejects it.
		boolean bOk = true;

		strError = new String ();

		// Connection database dbcenope

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection ("dbcenope","CENOPE_MET_ME_GET_NEXT_PREVIOUS",conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Dropped even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}

		return (bOk);
	}

	/*
	===============================================================================

	Method: executeQuerys
	Title: Execute Querys Method
	Description: Method to execute all the querys and/or method on the Query System
	Params:	Nothing
	Returns: Allways TRUE
	Exceptions: GcqsQuerySystemException.

	===============================================================================
	*/
	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		// Declaration of variables
		Vector vResultSetAux = null;
		Vector vQueryArgument = null;
		Vector vResultSetQuery = null;

		try
		{
			// Load the ResultSet's vectors form the PreparedStatements for Executor Methods.
			vResultSetAux = new Vector (1);

			// Obtain the arguments for the query CENOPE_QRY_ME_GET_NEXT_PREVIOUS
			vQueryArgument = (Vector)(vArguments.get (0));
			// The single block must hold exactly two values, the row id and then the direction
			// flag; any other count gives code 1.
			if (vQueryArgument.size () != 2)
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			// Values arrive as strings, are parsed as double and are then truncated to long: "42"
			// gives 42 and "42.9" also gives 42. A null, non-numeric or non-String element fails
			// here and is reported with code -2.
			statement.setLong( 1, new Double((String)vQueryArgument.get (0)).longValue () );

			// Parameters 2 and 3 both get the flag because the SQL tests it once per direction, so
			// they must stay equal.
			statement.setLong( 2, new Double((String)vQueryArgument.get (1)).longValue () );

			statement.setLong( 3, new Double((String)vQueryArgument.get (1)).longValue () );


			// Block layout read by getResultSet and getResults: index 0 is the query name, index 1
			// is the open result set.
			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENOPE_QRY_ME_GET_NEXT_PREVIOUS");
			vResultSetQuery.add (1, statement.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);


			// Assigned only after the query has run, so a failed run leaves the previous results
			// in place.
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1, sqlex.toString ());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Catches the parsing and cast failures above and reports them with code -2.
			throw new GcqsQuerySystemException (-2, ex.toString ());
		}
		return (true);
	}
}
