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
** Class Name     : CENOPE_MET_INTERFASE_BO_T_HORAS_DIA
** Activity       : QS access method
** Bd connections : dbcenope
** Querys         : CENOPE_QRY_INTERFASE_BO_T_HORAS_DIA
*/
public class CENOPE_MET_INTERFASE_BO_T_HORAS_DIA implements IExecutorMethod
{
	private String			strError;
	private String			strMethodName;
	private Vector		vArguments;
	private	Vector		vResultSet;
	/**
	 * True once the Qs has supplied the connection. The pool is then bypassed, and no method here
	 * resets the flag.
	 */
	private	boolean		bSetConnection;
	private PreparedStatement	ps;
	private Pool			refPool;
	private Connection		conndbcenope;

	//
	//	Constructor.
	//
	public CENOPE_MET_INTERFASE_BO_T_HORAS_DIA()
	{
		strError                                        = null;
		strMethodName                                   = null;
		vArguments                                      = null;
		vResultSet                                      = null;
		bSetConnection                 = false;
		ps                                              = null;
		refPool                                         = Pool.getInstance();
		conndbcenope										= null;
	}

	//
	//	This method induces to the execution environment information needed to be able to carry out in properly way to the rank to his right work.
	//
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName     = strMethod;
		vArguments        = vArgumentValues;
	}

	//
	//	Uses the connection provided by the Qs instead of one taken from the pool.
	//
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// A pooled connection already held is returned before the flag is set, since
			// closeConnections skips the pool afterwards.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//
	//	Obtains the maximum number of results of each query.
	//
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	//
	//	Obtains the result obtained in a query.
	//
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// vResultSet is null before a successful execute, so an earlier call throws
		// NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_HORAS_DIA"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	//
	//	Prepare and executes all the querys of the method.
	//
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//
	//	Prepare and executes all the querys of the method.
	//
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// prepare reads the arguments stored by init, so init must have run first.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	//
	//	Calls to the principal execution of the method. All the querys is executed.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//
	//	Calls to the principal execution of the method. All the querys is executed.
	//
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first returns a pooled connection, so prepare opens a fresh one. A failed
			// close ends the call with code -1.
			closeStatements();
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	//
	//	Gets the result of the executed querys.
	//
	public Vector getResults()
	{
		return vResultSet;
	}

	//
	//	Closes all the statements (querys and querys) created into this class.
	//
	public void closeStatements() throws SQLException
	{
		// Reset on each call so messages do not accumulate.
		strError =  new String();
		boolean bError = false;
		try
		{
			if (ps != null) ps.close();
		}
		catch (SQLException sqlex)
		{
			strError += (new StringBuffer("Msg="))
				.append(sqlex.getMessage()).append(", Error code=")
			    .append(sqlex.getErrorCode()).append(", State=")
			    .append(sqlex.getSQLState()).append("\r\n")
			    .toString();
			bError = true;
		}
		// Cleared even when close failed, so it is never closed twice.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
		{
			return;
		}
		else
		{
			throw new SQLException(strError);
		}
	}

	//
	//	Checks the received arguments, opens a connection to the database and prepares the querys.
	//
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		int i = 0;
		// Exactly one argument block is expected.
		if(vArguments.size() != 1) // No. PARAM. IN METHOD CENOPE_MET_INTERFASE_BO_T_HORAS_DIA
		 	throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//
		//	Open the connection to the database.
		//
		if (!openConnections()) throw new SQLException(strError);

		Vector vQueryArgument = (Vector)vArguments.get(i++);
		// The query has no bind parameters, so the block must be empty.
		if (vQueryArgument.size() != 0) // No. PARAM. IN QUERY    CENOPE_QRY_INTERFASE_BO_T_HORAS_DIA
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		boolean bArrayExpected = false;
		// The query reads the database clock, not the JVM's. It returns one row from dual: the
		// date as YYYYMMDD, the hours, and the current time as YYYYMMDDHH24:MI:SS, tab-separated.
		try
		{
			// Hours of the current day: 23 or 25 on a Sunday from the 25th on in March or October, 24 otherwise.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(
				"select to_char(sysdate,'YYYYMMDD')||CHR(9)||DECODE(to_char(sysdate, 'd'),1,DECODE(FLOOR(TO_CHAR(SYSDATE,'DD')/25),1,DECODE(TO_CHAR(SYSDATE,'MM'),3,23,10,25,24),24),24)||CHR(9)||TO_CHAR(sysdate,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') AS REGISTRO from dual");
			try
			{
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC.
				ps.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Wrapped as SQLException so execute reports code -1.
				throw new SQLException(neaex.toString());
			}

		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	//
	//  Open connections needed by the method and the queries that compose it.
	//
	private boolean openConnections()
	{
		boolean bOk = true;
		strError        = new String();
		if (!bSetConnection)
		{
			try
			{
				// A pooled connection already held is reused.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_HORAS_DIA");
				}
			}
			catch (Exception excp)
			{
				strError += (new StringBuffer("Msg=")).append(excp.getMessage()).append("\r\n").toString();
				bOk = false;
			}
		}
		return bOk;
	}

	//
	//  Returns the connection to the pool unless it was provided by the Qs.
	//
	private boolean closeConnections()
	{
		boolean bOk     = true;
		strError        = new String();
		// A connection supplied by the Qs is never freed here.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_HORAS_DIA", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += (new StringBuffer("Msg=")).append(excp.getMessage()).append("\r\n").toString();
				bOk = false;
			}
			// Dropped even if freeing failed, so it is never freed twice.
			conndbcenope = null;
		}
		return bOk;
	}

	//
	//	Execute all the querys of the method.
	//
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// getResultSet reads entry 0, with the query name at index 0 and the ResultSet at
			// index 1.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_HORAS_DIA");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds. The ResultSet closes with ps.
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			// -1 is used for SQL errors and -2 for anything else.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
