/*
 * Returns the change history of one closing period: every CENSHP_HIST_PERIODOS_ESTADO row for a
 * given ID_PERIODO, with user and status descriptions resolved by subqueries. A caller passes one
 * argument block holding the period id as a numeric string. execute closes the previous statement
 * and connection, and prepare checks the block count, opens a connection (pooled unless
 * setConnection supplied one) and prepares the SQL. executeQuerys binds the id and stores the
 * result set under its query name for getResultSet and getResults.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CENSHP_MET_CLOSING_PERIOD_HISTORICAL implements IExecutorMethod
{

	/**
	 * Each helper resets it to empty before it appends, so closeStatements has to keep the
	 * statement error aside before it calls closeConnections.
	 */
	private String strError = null;
	private java.lang.String strMethodName = null;

	/**
	 * List of argument blocks; exactly one is accepted, and it must hold a single id string.
	 */
	private java.util.Vector vArguments = null;

	private java.util.Vector vResultSet = null;

	/**
	 * Set for good once setConnection gets a non-null connection; after that the connection is
	 * never fetched or freed here, so its lifetime belongs to the caller.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();

	private java.sql.Connection dbConnection = null;
	public CENSHP_MET_CLOSING_PERIOD_HISTORICAL()
	{
		super();
	}
	public void init(
		java.lang.String strMethod,
		java.util.Vector vArgumentValues,
		long lUserId,
		java.lang.String strUserName,
		long lProfileId,
		java.lang.String strLanguage,
		java.lang.String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/**
	 * Any pooled connection still held is handed back first, with its error ignored, before the
	 * caller's connection is adopted.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			dbConnection = conn;
			bSetConnection = true;
		}
	}
	/**
	 * One entry, 0, matching setMaxRows(0), so there is no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Reads the ResultSet at index 1 of the stored pair; any name other than the exact query name
	 * throws code 13.
	 */
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException{

		if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_HISTORICAL"))
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (0)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException (13L,strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * The browse mode is used as the JDBC result set type; SQL errors become code -1 and framework
	 * errors pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}

		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * The new method name and arguments are stored only after closeStatements succeeds.
	 */
	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			strMethodName    = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public java.util.Vector getResults()
	{
		return vResultSet;
	}
	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (preparedStatement != null) preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	/**
	 * Zero or several argument blocks fail with code 6 before any connection is taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException 
	{
		if (vArguments.size() != 1)
		{
			throw new isf.util.GcqsQuerySystemException(
				6L, "Arguments blocks and number queries do not match");
		}
		if(!openConnections()) throw new SQLException(strError);

		// Single placeholder, the period id; rows come back in whatever order the database
		// returns, since there is no ORDER BY.
		preparedStatement = dbConnection.prepareStatement(	"SELECT " +
				"  ID_HIST_PERIODO, " +
				"  ID_PERIODO, " +
				"  FEC_HOR_ACT, " +
				"  COD_USUARIO_ACT, " +
				"  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = COD_USUARIO_ACT) AS DES_USUARIO_ACT, " +
				"  ESTADO, " +
				"  (SELECT DESCRIPCION FROM CENBDT_V_SHP_ESTADOS_PERIODO WHERE CODIGO = ESTADO) AS DES_ESTADO, " +
				"  COMENTARIO " +
				"  " +
				" FROM CENSHP_HIST_PERIODOS_ESTADO " +
				"  WHERE ID_PERIODO = ?",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}
	/**
	 * Fetches from the pool only in pool mode and only when no connection is held; a failure
	 * returns false and leaves the message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true; strError = new String();
		if(!bSetConnection)
		try
		{
			if(dbConnection==null) dbConnection = refPool.getConnection("dbcenshp","CENSHP_MET_CLOSING_PERIOD_HISTORICAL");
		}
		catch(Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		return bOk;
	}
	/**
	 * In pool mode the reference is cleared even when freeing throws; in caller mode it returns
	 * true and leaves the connection untouched.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true; strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(dbConnection!=null) refPool.freeConnection("dbcenshp","CENSHP_MET_CLOSING_PERIOD_HISTORICAL",dbConnection);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			dbConnection = null;
		}
		return bOk;
	}
	/**
	 * A block whose size is not one fails with code 1, a non-numeric id with code -2 and a
	 * database error with code -1.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(
					1L, "Invalid number of arguments");
			// The id is parsed as a double and then truncated: "12" gives 12, "12.7" gives 12 and
			// "1e3" gives 1000.
			preparedStatement.setLong(1, new java.lang.Double((String) vQueryArgument.get(0)).longValue());
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENSHP_QRY_CLOSING_PERIOD_HISTORICAL");
			vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add (0, vResultSetQuery);
			
			
			// Set only once executeQuery has returned.
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.lang.Exception ex)
		{
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
