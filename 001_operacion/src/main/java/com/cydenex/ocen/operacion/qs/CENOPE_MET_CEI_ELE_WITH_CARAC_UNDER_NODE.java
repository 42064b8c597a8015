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
 * Runs the single query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE: elements of one type inside the
 * subtree of a node, each with its value for one characteristic. It uses a dbcenope pool
 * connection or one supplied through setConnection.
 */
public class CENOPE_MET_CEI_ELE_WITH_CARAC_UNDER_NODE implements IExecutorMethod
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
			// the pool first. After that, open and close never free the supplied connection.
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
		if(strQueryName.equals("CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE"))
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
		// Block 0 must have five entries. [0] is the element type code. [1] is the start node: "1"
		// means every ARE element and any other value is an element id. [2] "0" enables the
		// valid-group test. [3] is the characteristic type id. [4] is the String[] of accepted
		// characteristic values.
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Prepare query: CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
		if(vQueryArgument.size() != 5)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Set before every cast so the ClassCastException handler reports 11 when an array was
		// expected and 12 when a String was.
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL("SELECT" +
			"    ELE.ID_SECUENCIAL_ELEMENTOS," +
			"    (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO" +
			"    WHERE ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO" +
			"    AND ID_TIPO_RESTO = ? ) AS VALOR_CARACTERISTICA" +
			"   FROM" +
			"    (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO" +
			"    FROM CENBDE_ELEMENTOS" +
			"    WHERE COD_TIPO_ELEMENTO = ?" +
			"    ) ELE," +
			"    (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
			"    WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')" +
			"    START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1" +
			"   \t \t\t \t\t\t\t UNION" +
			"   \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)" +
			"    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE" +
			"    ) TARBOL" +
			"   WHERE" +
			"    ((? = 0 AND ((? = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3') AND" +
			"   \t\t\t\t\t\t\t\t ((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO" +
			"   \t \t\t\t\t\t \t \t WHERE ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO" +
			"   \t \t\t\t\t\t\t\t AND ID_TIPO_RESTO = ?" +
			"   \t\t\t\t\t\t\t\t ) IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_CEI_COD_TIPO_GRUPO_VALIDO_%')" +
			"   \t\t\t\t\t\t\t\t )" +
			"   \t\t\t\t\t\t\t ) OR" +
			"   \t\t\t\t\t\t\t (? <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3')" +
			"   \t\t\t\t\t\t\t )" +
			"   \t\t\t\t\t\t\t )" +
			"    ) \t\t\t\t\t\t\t" +
			"    OR\t\t\t\t\t\t\t" +
			"    ((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO" +
			"    WHERE ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO" +
			"    AND ID_TIPO_RESTO = ?" +
			"    ) IN (? )" +
			"    )" +
			"    )" +
			"    AND TARBOL.ID_ELEMENTO = ELE.ID_SECUENCIAL_ELEMENTOS");
			// Argumento 0 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			// Template arguments follow placeholder order in the SQL, not input order. Input [3]
			// fills arguments 0, 6, 7, 8 and 9, input [0] fills 1, input [1] fills 2, 3 and 4,
			// input [2] fills 5, and input [4] fills the final IN list.
			patternTemplate.setArgument(0, (String)vQueryArgument.get(3), 1);
			// Argumento 1 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(1, (String)vQueryArgument.get(0), 0);
			// Argumento 2 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			// Example: input [1] "1" starts the tree walk at every ARE element, and the TO_NUMBER
			// branch yields nothing. "42" drops the ARE branch and starts at element 42 alone;
			// CONNECT BY then adds its descendants.
			patternTemplate.setArgument(2, (String)vQueryArgument.get(1), 1);
			// Argumento 3 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(3, (String)vQueryArgument.get(1), 1);
			// Argumento 4 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(4, (String)vQueryArgument.get(1), 1);
			// Argumento 5 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			// With "0" here and input [3] different from the NIVEL_3 constant, every element of
			// the type under the node passes, and input [4] no longer narrows the result.
			patternTemplate.setArgument(5, (String)vQueryArgument.get(2), 1);
			// Argumento 6 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(6, (String)vQueryArgument.get(3), 1);
			// Argumento 7 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(7, (String)vQueryArgument.get(3), 1);
			// Argumento 8 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(8, (String)vQueryArgument.get(3), 1);
			// Argumento 9 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// se establece como campo
			bArrayExpected = false;
			patternTemplate.setArgument(9, (String)vQueryArgument.get(3), 1);
			// Argumento 10 de la query CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			// establecido como array
			bArrayExpected = true;
			// Required even when input [4] cannot change the result; an empty array fails here
			// with code 19.
			if(((String[])vQueryArgument.get(4)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			patternTemplate.setArgumentArray(10, (String[])vQueryArgument.get(4), 0);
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
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_ELE_WITH_CARAC_UNDER_NODE");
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
				// The connection is cleared even when freeing fails, so the next openConnections
				// asks the pool again.
				if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_ELE_WITH_CARAC_UNDER_NODE", conndbcenope);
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
			// Query: CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_ELE_WITH_CARAC_UNDER_NODE");
			// The ResultSet stays open for callers of getResultSet or getResults; closeStatements
			// closes it along with the statement.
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
