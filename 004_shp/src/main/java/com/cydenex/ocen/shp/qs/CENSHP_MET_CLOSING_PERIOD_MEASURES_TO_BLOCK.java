/*
 * Lists daily measurements of one configured measure type within a date range, optionally limited
 * to measures inside or outside the set in CENBDT_V_SHP_MED_INFORME_DIA. A caller passes one
 * argument block of start date, end date and filter mode. execute closes the previous statement
 * and connection, and prepare checks the block count, gets a connection (pooled unless
 * setConnection supplied one) and prepares the SQL. executeQuerys binds the values and stores the
 * result set under its query name, where getResultSet returns it.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CENSHP_MET_CLOSING_PERIOD_MEASURES_TO_BLOCK implements IExecutorMethod
{

	/**
	 * Shared scratch text for error messages; openConnections, closeConnections and
	 * closeStatements each clear it before they write.
	 */
	private String strError = null;
	private java.lang.String strMethodName = null;

	/**
	 * Must contain exactly one block, and that block must hold three strings: start date, end date
	 * and mode.
	 */
	private java.util.Vector vArguments = null;

	private java.util.Vector vResultSet = null;

	/**
	 * Once true it is never cleared; the instance then neither fetches nor frees the connection,
	 * and the caller closes it.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();

	private java.sql.Connection dbConnection = null;
	public CENSHP_MET_CLOSING_PERIOD_MEASURES_TO_BLOCK()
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
	 * Releases any pooled connection first, ignoring that release's outcome, and then switches to
	 * the caller's connection; null is ignored.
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
	 * Reports 0, the same value given to setMaxRows, so no row cap applies.
	 */
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Only the exact query name is accepted; any other name fails with code 13.
	 */
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException{

		if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_MEASURES_TO_BLOCK"))
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get (0)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException (13L,strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * nBrowseMode is passed through as the result set type; SQLException is wrapped with code -1.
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
	 * Arguments are swapped in only after the previous statement and connection have been
	 * released.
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
	 * Drops the statement even if closing it fails, then reports both the statement and the
	 * connection errors in one exception.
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
		// Kept because closeConnections empties strError before it writes its own message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	/**
	 * Checks the block count (code 6 on mismatch) before it opens a connection.
	 */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException 
	{
		if (vArguments.size() != 1)
		{
			throw new isf.util.GcqsQuerySystemException(
				6L, "Arguments blocks and number queries do not match");
		}
		if(!openConnections()) throw new SQLException(strError);

		// AND binds tighter than OR, so the filter reads (mode 0) or (mode 1 and the measure is in
		// the view) or (mode 2 and it is not). Mode 0 keeps every measure, and a mode other than
		// 0, 1 or 2 makes all three branches false, so no rows come back. Both date bounds are
		// inclusive on MEDICION.FECHA.
		preparedStatement = dbConnection.prepareStatement(	"SELECT  " +
				" \t MEDIDAS.COD_MEDIDA, " +
				"  \t MEDIDAS.DES_MEDIDA, " +
				"  \t MEDICION.FECHA " +
				"  FROM " +
				"  \tCENBDM_MEDIDAS MEDIDAS, " +
				"  \tCENBDM_MEDICION_S MEDICION " +
				"  WHERE " +
				"  \t MEDIDAS.COD_MEDIDA = MEDICION.COD_MEDIDA " +
				"  \t AND MEDIDAS.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_TYPE_MEA_GASCONTROL') " +
				"  \t AND MEDIDAS.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_PERIODICIDAD_DIARIA_BDM') " +
				"  \t AND MEDICION.FECHA >= ? " +
				"  \t AND MEDICION.FECHA <= ? " +
				"  \t AND (? = 0\tOR " +
				"  \t ? = 1 AND MEDIDAS.COD_MEDIDA IN (SELECT COD_MEDIDA FROM CENBDT_V_SHP_MED_INFORME_DIA) OR " +
				"   ? = 2 AND MEDIDAS.COD_MEDIDA NOT IN (SELECT COD_MEDIDA FROM CENBDT_V_SHP_MED_INFORME_DIA))",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}
	/**
	 * In pool mode it connects only when no connection is held; in caller mode it returns true at
	 * once.
	 */
	private boolean openConnections()
	{
		boolean bOk = true; strError = new String();
		if(!bSetConnection)
		try
		{
			if(dbConnection==null) dbConnection = refPool.getConnection("dbcenshp","CENSHP_MET_CLOSING_PERIOD_MEASURES_TO_BLOCK");
		}
		catch(Exception excp)
		{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		return bOk;
	}
	/**
	 * In pool mode the connection is cleared even when the pool throws, so a later run fetches a
	 * fresh one.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true; strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(dbConnection!=null) refPool.freeConnection("dbcenshp","CENSHP_MET_CLOSING_PERIOD_MEASURES_TO_BLOCK",dbConnection);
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
	 * A block whose size is not three fails with code 1, a bad date or cast with code -2 and a
	 * database error with code -1.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
			if (vQueryArgument.size() != 3)
				throw new isf.util.GcqsQuerySystemException(
					1L, "Invalid number of arguments");
			// Placeholders 1 and 2 take the start and end dates, each parsed by
			// DateConverse.stringToDate and turned into a java.sql.Date.
			preparedStatement.setDate(1, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
			preparedStatement.setDate(2, new java.sql.Date(isf.util.DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			// the filter mode is bound to each of its three placeholders
			preparedStatement.setString(3, (String) vQueryArgument.get(2));
			preparedStatement.setString(4, (String) vQueryArgument.get(2));
			preparedStatement.setString(5, (String) vQueryArgument.get(2));

									
			// The pair holds the name at index 0 and the ResultSet at index 1, the layout
			// getResultSet relies on.
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENSHP_QRY_CLOSING_PERIOD_MEASURES_TO_BLOCK");
			vResultSetQuery.add(1, preparedStatement.executeQuery());

			vResultSetAux.add (0, vResultSetQuery);
			
			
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
