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
 * Query system method that reads the adjustment history of a process from the dbcenshp pool.
 */
public class CENSHP_LD_ADJUST_HISTORIC implements IExecutorMethod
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
	 * A null connection is ignored. Otherwise the pooled connection is freed first, and after this
	 * the caller owns the connection: open and close never touch the pool again.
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

		vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query, matching setMaxRows(0).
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
		// Valid only after a successful execute, because vResultSet is set only there; other names
		// fail with code 13.
		if (strQueryName.equals("CENSHP_LD_ADJUST_HISTORIC"))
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
			// Closes the old statement and its result set, and frees a pooled connection, before a
			// new statement is prepared.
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
		
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) throw new SQLException(strError);
	}


	/**
	 * Check the argument blocks, obtain a JDBC connection and prepare the statement. 
	 * 
	 * @throws SQLException, GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// One argument block is required for the single query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		if (!openConnections()) throw new SQLException(strError);
	
		// Each scalar subquery gives NULL when nothing matches, and fails the whole query if more
		// than one row matches. Rows sharing a FEC_HOR_ACT come back in no fixed order.
		ps0 = conndbcenshp.prepareStatement("SELECT COD_AJUSTE, FEC_HOR_ACT,"+
  "   \t(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = COD_USUARIO_ACT) AS USUARIO,"+
  "   \tCAMPO, VALOR_ANTERIOR, VALOR_NUEVO,"+
  "   \t(SELECT DES_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = ESTADO) AS ESTADO"+
  "   FROM CENSHP_HISTORICO_AJUSTE"+
  "   WHERE ID_PROCESO = ?"+
  "   \tAND F_LD = ?"+
  "   ORDER BY FEC_HOR_ACT",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Under JDBC 0 means no row limit.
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
				if (conndbcenshp == null) 
				{
					// Taken from the pool only when no connection is held, so repeated opens reuse
					// one connection.
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LD_ADJUST_HISTORIC");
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
					refPool.freeConnection("dbcenshp","CENSHP_LD_ADJUST_HISTORIC",conndbcenshp);
		}
			}
			catch (Exception excp)
			{
				strError +="Msg=" +excp.getMessage() +"\r\n";
				bOk= false;
			}
	
			// Dropped even if freeing failed, so the next open takes a new pool connection.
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
	
			// Two strings are needed: the process id and the value bound to F_LD.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
	
			 // Parsed through Double, so "12.0" and "1e2" are accepted and fractions are
			 // truncated: "12.7" binds 12. A non-numeric or null string fails and maps to -2.
			 ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			 ps0.setString(2, (String) vQueryArgument.get(1));						
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_LD_ADJUST_HISTORIC");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query succeeds, so a failure leaves the previous results in
			// place.
			vResultSet = vResultSetAux;


		}
		catch (SQLException sqlex)
		{
			// SQL errors map to -1, argument errors keep code 1, and any other exception maps to
			// -2.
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
