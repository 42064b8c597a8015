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
 * Query system method that reads the daily report parameters view from the dbcenshp pool.
 */
public class CENSHP_GET_VIEW_PARAM_INFORME_DIA_AGRE_METHOD implements IExecutorMethod
{

	/**
	 * Error messages collected while closing statements or handling connections.
	 */
	private String strError = null;

	/**
	 * Name of the executed method.
	 */
	private String strMethodName = null;

	/**
	 * Vector which contains method arguments.
	 */
	private Vector vArguments = null;

	/**
	 * Vector which contains result set information.
	 */
	private Vector vResultSet = null;

	/**
	 * Determines if a Connection object has been set by the caller.
	 */
	private boolean bSetConnection = false;

	/**
	 * JDBC statement ps0.
	 */
	private PreparedStatement ps0 = null;

	/**
	 * Connection pool manager.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * JDBC connection attribute.
	 */
	private Connection conndbcenshp = null;


	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are not used by this method.
	 */
	public void init(	String strMethod, 
						Vector vArgumentValues, 
						long lUserId,
						String strUserName,
						long lProfileId,
						String strLanguage,
						String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	/**
	 * A null connection is ignored. Otherwise any pooled connection is returned first, and from
	 * then on bSetConnection stays true, so this object never gets or frees pool connections again
	 * and the caller owns the connection.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}


	/**
	 * Obtain the maximum number of records that the method can retrieve.
	 * 
	 * @return Vector containing the maximum number of records that the method can retrieve.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = null;

		// One entry per query, holding 0 to match the setMaxRows(0) call in prepare.
		vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Return a jdbc resultset object.
	 *
	 * @param  strQueryName  Name which identifies the query that is returning the resultset.
	 *
	 * @return A jdbc resultset object.
	 * 
	 * @throws isf.domain.gcqs.NameNotFoundException  It is thrown when the name doesn't correspond with a query.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute, since vResultSet is set only there; any other
		// name fails with code 13.
		if (strQueryName.equals("CENSHP_GET_VIEW_PARAM_INFORME_DIA_AGRE_QUERY"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	}


	/**
	 * Executes method logic.
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * Executes method logic.
	 * 
	 * @param nBrowseMode  Scroll mode of the resultset (ResultSet.TYPE_SCROLL_SENSITIVE/ResultSet.TYPE_FORWARD_ONLY).
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	/**
	 * Executes method logic.
	 * 
	 * @param strMethod    Name of the method to be executed.
	 * @param vArgumentsParam  Arguments of the method to be executed.
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * Executes method logic.
	 * 
	 * @param strMethod    Name of the method to be executed.
	 * @param vArgumentsParam  Arguments of the method to be executed.
	 * @param nBrowseMode  Scroll mode of the resultset (ResultSet.TYPE_SCROLL_SENSITIVE/ResultSet.TYPE_FORWARD_ONLY).
	 * 
	 * @throws isf.util.GcqsQuerySystemException
	 * @return True if the execution is performed successfully.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		
		try
		{
			// Closing the previous statement first also closes, under JDBC, the result set it
			// returned, so earlier results must be read before calling again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	/**
	 * Obtain the results of the execution.
	 * 
	 * @return Vector with the results of the execution. Each vector element has a vector with:
	 * <ul><li>position 0: 	query name</li>
	 *     <li>position 1: 	jdbc resultset object</li></ul>
	 */
	public Vector getResults()
	{
		return vResultSet;
	}


	/**
	 * Close JDBC statements.
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
	
		try {
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		// Cleared even when close failed, so a later call does not close the same statement twice.
		ps0 = null;

		// The connection is released even when the statement failed to close; either failure ends
		// in one SQLException.
		String strStatementError = strError;
		boolean bClosed = closeConnections();
		strError = strStatementError + strError;
		if (bError || (!bClosed)) throw new SQLException(strError);
	}


	/**
	 * Check the argument blocks, obtain a JDBC connection and prepare the statement. 
	 * 
	 * @throws SQLException, GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// Exactly one argument block is required, one per query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		// A pool failure surfaces here as an SQLException carrying the collected message.
		if (!openConnections()) throw new SQLException(strError);
	
		ps0 = conndbcenshp.prepareStatement("SELECT   COD_PARAMETRO,  DESCRIPCION  FROM  CENBDT_V_SHP_PARAM_INFORME_DIA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Under JDBC a limit of 0 means no row limit.
		ps0.setMaxRows(0);
	}


	/**
	 * Obtain JDBC connections.
	 * 
	 * @return Boolean flag which determines if the connections have been obtained successfully.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
	
			try
			{
				// A connection already held is reused rather than taking a second one from the
				// pool.
				if (conndbcenshp == null) 
				{
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GET_VIEW_PARAM_INFORME_DIA_AGRE_METHOD");
				}
	
			}
			catch (Exception excp)
			{
				strError +="Msg=" +excp.getMessage() +"\r\n";
				bOk=false;
			}
	
		}

		return bOk;
	}


	/**
	 * Close JDBC connections.
	 * 
	 * @return Boolean flag which determines if the connections have been closed successfully.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
	
		if (!bSetConnection)
		{

			try
			{
				if (conndbcenshp != null) {
					refPool.freeConnection("dbcenshp","CENSHP_GET_VIEW_PARAM_INFORME_DIA_AGRE_METHOD",conndbcenshp);
		}
			}
			catch (Exception excp)
			{
				strError +="Msg=" +excp.getMessage() +"\r\n";
				bOk= false;
			}
	
			// Dropped even when freeing failed, so the next open takes a fresh pool connection.
			conndbcenshp = null;
	
		}

		return bOk;
	}


	/**
	 * Execute queries defined in the method.
	 * @throws isf.util.GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{

		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
	
			vQueryArgument = (Vector) vArguments.get(0);
	
			// The query has no parameters, so the single block must be empty.
			if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
	
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GET_VIEW_PARAM_INFORME_DIA_AGRE_QUERY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Results are swapped in only after executeQuery succeeds; on failure the previous
			// results stay.
			vResultSet = vResultSetAux;


		}
		catch (SQLException sqlex)
		{
			// SQL errors map to -1, argument errors keep their own code, and anything else, such
			// as a ClassCastException from a malformed block, maps to -2.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}

		return true;
	}


}
