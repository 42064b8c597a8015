/*
 * Finds the unavailability rows for one installation node and one installation type whose real
 * time span overlaps a given period, and returns the open cursor under
 * CENOPE_QRY_DELI_GET_INDISP_IN_PERIOD_DELI. Arguments come from init or the two-argument execute.
 * Each execute closes the previous statement and pooled connection, reopens a connection, prepares
 * the statement, binds four values and runs it, and getResultSet or getResults then return the
 * cursor. A connection passed to setConnection is used in place of the pool and is never freed
 * here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_DELI_GET_INDISP_IN_PERIOD_DELI implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection is freed before the caller's is adopted, and from then on the pool is
	 * no longer used, because bSetConnection cannot be reset.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns the cursor of the most recent execute. Before any execute, vResultSet is null and
	 * this throws NullPointerException.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DELI_GET_INDISP_IN_PERIOD_DELI"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing here also invalidates the ResultSet from the previous run, because JDBC
			// closes it along with its statement.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try { if (ps0 != null) ps0.close(); } catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;

		// The statement's error text is kept aside because closeConnections clears strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted, one for the single query, otherwise code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The overlap test is strict at both ends. For a period of 10:00–12:00, a row from 11:00
		// to 13:00 matches, but a row starting exactly at 12:00 or ending exactly at 10:00 does
		// not. SELECT * means the returned columns follow the table definition.
		ps0 = conndbcenope.prepareStatement("SELECT * " + 
         "  FROM CENOPE_INDISP_INDISP " + 
         "  WHERE (FEC_HOR_FIN_REAL_TS > ? AND FEC_HOR_INI_REAL_TS < ? ) " + 
         "  AND ID_NODO_INSTAL = ? " + 
         "  AND TIPO_INSTALACION = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DELI_GET_INDISP_IN_PERIOD_DELI");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DELI_GET_INDISP_IN_PERIOD_DELI",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even when freeing fails, so the next open draws a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The four values, in order, are the period start, the period end, the node id and the
			// installation type; any other count raises code 1.
			if (vQueryArgument.size() != 4)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			// The period start is compared with each row's end time, and the period end (the
			// second value) with each row's start time. Swapping the two values would change which
			// rows overlap. Both are parsed by DateConverse.stringLargerToDate, and any exception
			// other than SQLException or GcqsQuerySystemException is reported with code -2.
			ps0.setTimestamp(1,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
			ps0.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			// The node id is parsed as a Double and truncated, so "15.0" binds 15. The
			// installation type is bound as the string it arrives as.
			ps0.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
			ps0.setString(4,(String)vQueryArgument.get(3));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DELI_GET_INDISP_IN_PERIOD_DELI");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}


}
