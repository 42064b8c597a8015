/*
 * Runs one fixed read-only query on the dbcenope connection that lists code and short-description
 * pairs from the view CENBDT_V_DEIN_POS_MARCHA, sorted by description, with no language filter.
 * init stores the method name and argument blocks. Each execute overload closes the previous
 * statement and any pooled connection, then prepare checks the argument shape, opens a connection
 * and builds the statement, and executeQuerys runs it. The outcome is one [query name, ResultSet]
 * pair, read back through getResults or getResultSet. A connection passed to setConnection
 * replaces the pool and is never returned to it here.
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

public class CENOPE_MET_POS_MARCHA implements IExecutorMethod {
	
	/**
	 * Reset by openConnections and closeConnections, so a message must be saved before the next of
	 * those calls.
	 */
	private String  		strError = null; 						//Variabla auxiliar de error
	private String  		strMethodName = null; 					//Nombre de l metodo Query
	private Vector			vArguments = null; 						//Parametros de entrada
	private Vector			vResultSet = null; 						//Set de resultados

	/**
	 * Once true it stays true, and from then on opening and closing skip the pool.
	 */
	private boolean			bSetConnection = false; 				//Hay conexion establecida

	//Sentencias Sql
	private PreparedStatement
							ps0 = null; 							//Query0

	private Pool			refPool = Pool.getInstance();

	//Conexion
	private Connection 		conndbcenope = null; 					//dbcenope

	//Start execution
	public void init(String methodName, Vector values, long idUser, String userName, long idProfile, String language, String country)
	{
		strMethodName = methodName;
		vArguments = values;
	}

	//Establish a connection to dbcen by set.
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while the flag is still false, so any pooled connection is freed before the
			// caller's one takes its place.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//max number of data returned.
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector (1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	//Return query data.
	public ResultSet getResultSet(String queryName) throws 	NameNotFoundException
	{
		if (queryName.equals("CENOPE_QRY_BDT_POS_MARCHA"))
		{
	 			// Needs a successful execute first, because vResultSet is only filled there; any
	 			// other name throws code 13.
	 			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,queryName);
		}
	}

	//Execute queries. BROWSE_MODE 1003
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	//Execute queries with BROWSE_MODE.
	public boolean execute (int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement closes its ResultSet under JDBC, so earlier results stop
			// being readable.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException e)
		{
			throw e;
		}
		catch (SQLException e)
		{
			throw new GcqsQuerySystemException(-1L, e.toString());
		}
	}
	
	//Start execution by parameter BROWSE_MODE 1003
	public boolean execute (String name, Vector values)
		throws GcqsQuerySystemException
	{
		return execute(name, values, ResultSet.TYPE_FORWARD_ONLY);
	}

	//Start execution and set BROWSE_MODE
	public boolean execute (String name, Vector values, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = name;
			// The new name and blocks replace those from init before prepare checks them.
			vArguments  = values;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException e)
		{
			throw e;
		}
		catch (SQLException e)
		{
			throw new GcqsQuerySystemException(-1L, e.toString());
		}
	}

	//Return execution data.
	public Vector getResults()
	{
		return vResultSet;
	}

	//Close Statements.
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException se)
		{
			strError = strError + "Msg=" + se.getMessage() + ", Error code=" + se.getErrorCode() + ", State=" + se.getSQLState() + "\r\n";
			bError = true;
		}                
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError, so the statement error is saved first and placed in
		// front of any connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	//Constructor
	public CENOPE_MET_POS_MARCHA()
	{
	}

	//Open connections and statements
	//@CONNECTION OBJECT JDBC
	//@NEXT SQLException
	//@NEXT GcqsQuerySystemException
	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException
	{
		int nNumberOfArguments;
		nNumberOfArguments = 1;
		// 0 = CENOPE_QRY_BDT_POS_MARCHA
		if (vArguments.size()!=nNumberOfArguments)
		{
			// One argument block per query is expected, so any size other than one fails here
			// before a connection is taken.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		ps0 = conndbcenope.prepareStatement("SELECT COD_POS_MARCHA, DES_CORT_POS_MARCHA     FROM CENBDT_V_DEIN_POS_MARCHA     ORDER BY DES_CORT_POS_MARCHA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, zero means no row limit.
		ps0.setMaxRows(0);
	}        
	
	//get connections.
	//@RETURN boolean
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// A connection that is already held is reused.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_POS_MARCHA");
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	//close connections.
	//@RETURN boolean
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_POS_MARCHA", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed free, so the next run asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}
	
	//Execute all querys 
	//@RETURN boolean
	//@NEXT GcqsQuerySystemException
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArguments = (Vector)vArguments.get(0);
			// The query has no parameters: [[]] passes, and [["x"]] fails with code 1.
			if (vQueryArguments.size()!=0)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_BDT_POS_MARCHA");
			// The ResultSet stays open and belongs to ps0 until the next closeStatements.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;	
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException e)
		{
			throw e;
		}
		catch(Exception ex)
		{
			// Other failures, such as a block that is not a Vector, become code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
