/*
 * Lists the period-type rows of CENSHP_PERIODOS_ESTADO that overlap a date range, and adds flags
 * that mark the latest open period in range, the earliest open period and the latest closed
 * period. A caller passes one argument block holding a start date string and an end date string.
 * Each execute first closes the previous statement and connection, then prepare checks the block
 * count, gets a connection and prepares the SQL. executeQuerys then binds the dates and stores the
 * result set under its query name, where getResultSet and getResults read it. The result set stays
 * open until the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CENSHP_MET_CLOSING_PERIODS_BY_DATE implements IExecutorMethod
{

	/**
	 * Rebuilt as an empty string by openConnections, closeConnections and closeStatements before
	 * they append to it, so each one's text overwrites whatever the previous one left.
	 */
	private String strError = null;
	private java.lang.String strMethodName = null;

	/**
	 * Vector of argument blocks, each itself a Vector; prepare accepts exactly one block, and
	 * executeQuerys expects that block to hold two date strings.
	 */
	private java.util.Vector vArguments = null;

	/**
	 * One-element vector whose entry is a pair [query name, ResultSet]; it stays null until
	 * executeQuerys first succeeds.
	 */
	private java.util.Vector vResultSet = null;

	/**
	 * Becomes true once a caller supplies a connection and is never reset, so from then on
	 * openConnections and closeConnections leave dbConnection to the caller and the pool is not
	 * used.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement preparedStatement = null;

	/**
	 * Connections are taken from and returned to the pool under the name "dbcenshp", with this
	 * class name as the second key.
	 */
	private Pool refPool = Pool.getInstance();

	private java.sql.Connection dbConnection = null;
	public CENSHP_MET_CLOSING_PERIODS_BY_DATE()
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
	 * While bSetConnection is still false, closeConnections first returns any pooled connection
	 * this instance holds, and its failure is ignored here; a null conn is ignored and leaves pool
	 * mode in place.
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
	 * A single 0, which matches setMaxRows(0) in prepare, where JDBC reads 0 as no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Only the one exact, case-sensitive query name is known; any other name throws
	 * NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException{

		if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIODS_BY_DATE"))
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (0)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException (13L,strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * nBrowseMode becomes the JDBC result set type, TYPE_FORWARD_ONLY when called without it; an
	 * SQLException from closing or preparing is wrapped with code -1, while framework exceptions
	 * pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			// Closing the old statement also closes its result set, and in pool mode it returns
			// the connection, so prepare starts from a fresh one.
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
	 * closeStatements runs before the method name and arguments are replaced, so if it throws, the
	 * old arguments stay in place.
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
	/**
	 * Statement close errors and connection release errors are merged into one SQLException; the
	 * statement reference is dropped even when close fails.
	 */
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
		// Saved because closeConnections resets strError to an empty string before it records its
		// own error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	/**
	 * Argument block count other than one fails with code 6 before any connection is taken; a
	 * failed connection raises an SQLException carrying strError.
	 */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException 
	{
		if (vArguments.size() != 1)
		{
			throw new isf.util.GcqsQuerySystemException(
				6L, "Arguments blocks and number queries do not match");
		}
		if(!openConnections()) throw new SQLException(strError);

		// The dates occupy four placeholders: 1 and 2 bound the ULTIMO subquery, 3 and 4 the outer
		// WHERE, and a row overlaps when it ends on or after the start and begins on or before the
		// end. Example: two open rows end on day 10 and day 20 and both overlap, so only the
		// day-20 row gets ULTIMO 1. PRIMERO_ABIERTO and ULTIMO_CERRADO compare against all
		// period-type rows, with no range limit, and any non-matching row gets 0.
		preparedStatement = dbConnection.prepareStatement(	"SELECT " +
				"ESTADO.ID_PERIODO, " +
				"  ESTADO.FECHA_INICIO, " +
				"  ESTADO.FECHA_FIN, " +
				"  ESTADO.ESTADO, " +
				"  (SELECT DESCRIPCION FROM CENBDT_V_SHP_ESTADOS_PERIODO WHERE CODIGO = ESTADO.ESTADO) AS DES_ESTADO, " +
				"  ESTADO.OPTIMIST_LOCK, " +
				"  DECODE (ESTADO.ESTADO, " +
				"  \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN'), " +
				"  \t DECODE(FECHA_FIN, " +
				"  \t (SELECT MAX(FECHA_FIN) FROM CENSHP_PERIODOS_ESTADO WHERE ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN') " +
				"  \t \t\t " +
				"\t\t\t\t\t " +
				"\t\t\t\t\t\t\t AND TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD') " +
				"  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AND FECHA_FIN >= ? " +
				"  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AND FECHA_INICIO <= ? " +
				"  \t ), 1,0), 0) ULTIMO, " +
				"  DECODE (ESTADO.ESTADO, " +
				"  \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN'), " +
				"  \t DECODE(ESTADO.FECHA_INICIO, " +
				"  \t (SELECT MIN(FECHA_INICIO) FROM CENSHP_PERIODOS_ESTADO WHERE ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_OPEN') " +
				"  \t \t\t " +
				"\t\t\t\t " +
				"\t\t\t\t\t\t\t " +
				"\t\t AND TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD')), " +
				"  \t\t\t 1,0), " +
				"  \t 0) PRIMERO_ABIERTO, " +
				"  DECODE (ESTADO.ESTADO, " +
				"  \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_CLOSE'), " +
				"  \t DECODE(ESTADO.FECHA_FIN, " +
				"  \t (SELECT MAX(FECHA_FIN) FROM CENSHP_PERIODOS_ESTADO WHERE ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_CLOSING_PERIOD_STATUS_CLOSE') " +
				"  \t \t\t " +
				"\t\t\t\t\t " +
				"\t\t\t\t\t\t\t AND TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD')), " +
				"  \t\t\t 1,0), " +
				"  \t 0) ULTIMO_CERRADO " +
				"  " +
				" FROM CENSHP_PERIODOS_ESTADO ESTADO " +
				"  WHERE ESTADO.FECHA_FIN >= ? " +
				"  AND ESTADO.FECHA_INICIO <= ? " +
				"  AND ESTADO.TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_STATE_TYPE_PERIOD')",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}
	/**
	 * In caller mode this does nothing and returns true; in pool mode it fetches only when no
	 * connection is held, and a failure leaves false with the message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true; strError = new String();
		if(!bSetConnection)
		try
		{
			if(dbConnection==null) dbConnection = refPool.getConnection("dbcenshp","CENSHP_MET_CLOSING_PERIODS_BY_DATE");
		}
		catch(Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		return bOk;
	}
	/**
	 * In pool mode dbConnection is nulled even when freeing throws, so the next openConnections
	 * fetches a new connection.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true; strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(dbConnection!=null) refPool.freeConnection("dbcenshp","CENSHP_MET_CLOSING_PERIODS_BY_DATE",dbConnection);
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
	 * A block size other than two fails with code 1; a date parse or cast failure becomes code -2
	 * and an SQL failure code -1. GcqsQuerySystemException is caught ahead of Exception so it
	 * keeps its own code.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
			if (vQueryArgument.size() != 2)
				throw new isf.util.GcqsQuerySystemException(
					1L, "Invalid number of arguments");
			// The range appears twice in the SQL, so the start date goes to placeholders 1 and 3
			// and the end date to 2 and 4.
			preparedStatement.setDate(1, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
			preparedStatement.setDate(2, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			preparedStatement.setDate(3, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
			preparedStatement.setDate(4, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			
			
			// Index 0 holds the name that getResultSet matches, and index 1 the ResultSet it
			// returns.
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENSHP_QRY_CLOSING_PERIODS_BY_DATE");
			vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add (0, vResultSetQuery);
			
			
			// Replaced only after the query has run.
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
