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

/**
 * Runs the single query CENOPE_QRY_CEI_ELE_ARBOL, either on a dbcenope pool connection or on a
 * connection supplied through setConnection.
 */
public class CENOPE_MET_CEI_ELE_ARBOL implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	/**
		Initialization method, do preparation work necessary after construction
		@param strMethod Method to be executed
		@param vArgumentValues Values of the arguments for the query system method
		@param lUserId User id of the user executing the method
		@param strUserName User name of the use executing the method
		@param lProfileId Profile id of the user executing the method
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/**
		When we want to use a user-specific connection to a database, we call this setConnection method to connect to a specific database
		@param conn SQL connection to the specific database
	*/
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// This runs while bSetConnection is still false, so a pooled connection goes back to
			// the pool first. After that, open and close leave the supplied connection alone and
			// never free it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	/**
		Return the maximum number of records queries can return
		@return Array with the maximmum number of records each query can return
	*/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
		Returns the result set from the query
		@param strQueryName Query name
		@throws NameNotFoundException If query name does not exist
		@return Result set
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Throws NullPointerException until an execute has succeeded, since vResultSet is still
		// null.
		if(strQueryName.equals("CENOPE_QRY_CEI_ELE_ARBOL"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13L, strQueryName);
	}
	/**
		Execute the method set in init or with execute(String, Vector) method,
		and return all the records at the same time.
		@return Flag indicating the result success or not
		@throws GcqsQuerySystemException
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
		Execute the method set in init or with execute(String, Vector) method
		@param nBrowseMode Browse mode
		@return Flago indicating the result success or not
		@throws GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}

		catch(GcqsQuerySystemException ex)
			{throw ex;}

		catch(SQLException ex)
			{throw new GcqsQuerySystemException(-1, ex.toString());}
	}
	/**
		Execute the method and return all the records at the same time.
		@param strMethod Method to be executed
		@param vArgumentsParam Values of the arguments for the qs method
		@return Flag indicating the result success or not
		@throws GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
		Execute the method and return all the records at the same time.
		@param strMethod Method to be executed
		@param vArgumentsParam Values of the arguments for the qs method
		@return Flag indicating the result success or not
		@throws GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement and releases a pooled connection before the new
			// arguments are bound; prepare then takes a fresh one from the pool.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
			{throw ex;}
		catch(SQLException ex)
			{throw new GcqsQuerySystemException(-1, ex.toString());}
	}
	/**
		Gets the results after executing the query system methods
		@return Vector with the query name and its result set
	*/
	public Vector getResults()
	{
		return vResultSet;
	}
	/**
		Close the prepared statements that connect to the database
		@throws SQLException
	*/
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (!bConnOk)) throw new SQLException(strError);
	}
	/**
		Prepare the Connection Object and methods before the execution of the query system methods
		@param nBrowseMode Browse mode
		@throws SQLException
		@throws GcqsQuerySystemException
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The arguments vector must have the same number of queries and arrays for arguments
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// Opening connections
		if(!openConnections()) throw new SQLException(strError);
		// This class has one query, so block 0 must have four entries. [0] "0" turns off the type
		// filter. [1] is the String[] of element type codes. [2] "0" turns off the element filter.
		// [3] is the element id. Example: {"0", {"ARE"}, "5", "5"} returns element 5 whatever its
		// type.
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Prepare query: CENOPE_QRY_CEI_ELE_ARBOL
		if(vQueryArgument.size() != 4)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Set before every cast so the ClassCastException handler reports 11 when an array was
		// expected and 12 when a String was.
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL("SELECT" +
			"    TELEMENTOS.ID_SECUENCIAL_ELEMENTOS," +
			"    TELEMENTOS.COD_FUNCIONAL," +
			"    TELEMENTOS.NOM_FUNCIONAL" +
			"   FROM" +
			"    (SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL" +
			"    FROM CENBDE_ELEMENTOS" +
			"    WHERE (0 = ? OR COD_TIPO_ELEMENTO IN (? ))" +
			"    ) TELEMENTOS," +
			"    CENBDT_ARBOL_VIRTUAL_ELEM" +
			"   WHERE" +
			"    CENBDT_ARBOL_VIRTUAL_ELEM.ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
			"    AND CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO = TELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
			"    AND (0 = ? OR CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO = ? )");
			// Argument 0 in query CENOPE_QRY_CEI_ELE_ARBOL
			bArrayExpected = false;
			patternTemplate.setArgument(0, (String)vQueryArgument.get(0), 1);
			// Argument 1 in query CENOPE_QRY_CEI_ELE_ARBOL, set as array
			bArrayExpected = true;
			// Argument 1 must hold at least one code even when argument 0 is "0" and the IN list
			// has no effect; an empty array fails here with code 19.
			if(((String[])vQueryArgument.get(1)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			patternTemplate.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);
			// Argument 2 in query CENOPE_QRY_CEI_ELE_ARBOL
			bArrayExpected = false;
			patternTemplate.setArgument(2, (String)vQueryArgument.get(2), 1);
			// Argument 3 in query CENOPE_QRY_CEI_ELE_ARBOL
			bArrayExpected = false;
			patternTemplate.setArgument(3, (String)vQueryArgument.get(3), 1);
			try
			{
				preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC, matching the 0 reported by
				// getMaxNumberOfRecords.
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
				{throw new SQLException(neaex.toString());}
		}
		catch(ClassCastException ex)
			{throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
			(bArrayExpected ? "An array value" : "A primitive value")+" was expected");
		}
	}
	/**
		Open connections to the database
		@return Flag indicating the result success or not
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_ELE_ARBOL");
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
		Close connections to the database
		@return Flag indicating the result success or not
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// Cleared even when freeing fails, so the next openConnections asks the pool
				// again.
				if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_ELE_ARBOL", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
	/**
		Execute the method in a synchronos way
		@return A flag indicating that the result is available
		@throws isf.util.GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Create the vector to save the results
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			// Query: CENOPE_QRY_CEI_ELE_ARBOL
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_ELE_ARBOL");
			// The ResultSet stays open for callers of getResultSet or getResults; closing the
			// statement in closeStatements closes it too.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds, so a failed run leaves the previous
			// results in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{throw new GcqsQuerySystemException(-1, sqlex.toString());}
		catch (Exception ex)
		{throw new GcqsQuerySystemException(-2, ex.toString());}
	}
}
