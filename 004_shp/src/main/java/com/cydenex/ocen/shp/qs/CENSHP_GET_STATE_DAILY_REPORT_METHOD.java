/*
 * Looks up state rows of the type held in CENBDT_GLOBAL_CTE under 'SHP_STATE_TYPE_DAILY_REPORT'
 * whose start and end dates both equal one given day. The query runs on a dbcenshp connection.
 * Arguments come from init or the three-argument execute. Each execute closes the earlier
 * statement and any pooled connection, then prepares the query, binds the day and runs it. The
 * open ResultSet is read back through getResultSet or getResults. After a non-null setConnection,
 * the caller's connection is used and is never returned to the pool here.
 */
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

public class CENSHP_GET_STATE_DAILY_REPORT_METHOD
	implements IExecutorMethod
{
	/**
	 * Shared error buffer. It is reset by openConnections and closeConnections, which is why
	 * closeStatements saves its own text first.
	 */
	private String strError = null;

	private String				strMethodName	= null;
	private Vector				vArguments		= null;
	private Vector				vResultSet		= null;
	/**
	 * Set once by a non-null setConnection and never cleared. While it is true, this class neither
	 * fetches nor frees conndbcenshp.
	 */
	private boolean				bSetConnection	= false;
	private PreparedStatement	ps				= null;

	private Pool		refPool			= Pool.getInstance();
	private Connection	conndbcenshp	= null;

	/**
	 * Methods.
	 */

	public void init(
	    String strMethod,
	    Vector vArgumentValues,
	    long lUserId,
	    String strUserName,
	    long lProfileId,
	    String strLanguage,
	    String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// bSetConnection is still false here, so a pooled connection already held is freed
			// before the caller's one takes its place.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENSHP_GET_STATE_DAILY_REPORT_QUERY"))
		{
			// Element 0 is the [name, ResultSet] block from executeQuerys. This is valid only
			// after a successful execute; before that vResultSet is null.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Also closes the ResultSet of the previous run and frees a pooled connection, so
			// earlier results must be consumed before execute runs again.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
	    throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	    throws GcqsQuerySystemException
	{
		try
		{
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
			throw new GcqsQuerySystemException(-1, ex.toString());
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
		try
		{
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
			    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;
		// closeConnections resets strError, so the statement error is saved and prefixed to any
		// connection error afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Auxiliary.
	 */

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, matching this class's single query. For example,
		// [["day"]] passes and [] throws code 6.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6,
			    "Arguments blocks and number queries do not match");
		}
		if (!openConnections())
		{
			// Pool failure text from openConnections. execute turns this exception into code -1.
			throw new SQLException(strError);
		}

		// Both placeholders are parsed as 'YYYY-MM-DD'. A row matches only when its FECHA_INICIO
		// and FECHA_FIN both equal that date and its TIPO equals the looked-up type. FECHA is the
		// end date.
		ps =
		    conndbcenshp.prepareStatement(
		        "SELECT "+
		        "  ESTADOS.ID_PERIODO, "+
		        "  ESTADOS.FECHA_FIN AS FECHA, "+
		        "  ESTADOS.ESTADO, "+
		        "  ESTADOS.MODO, "+
		        "  ESTADOS.OPTIMIST_LOCK AS OPT_LOCK "+
		        "  FROM CENSHP_PERIODOS_ESTADO ESTADOS "+
		        "	 WHERE ESTADOS.FECHA_INICIO = TO_DATE(? , 'YYYY-MM-DD') "+
		        "	 AND ESTADOS.FECHA_FIN = TO_DATE(? , 'YYYY-MM-DD') "+
		        "	 AND ESTADOS.TIPO = " +
		        "(SELECT VALOR " +
		        "FROM 	CENBDT_GLOBAL_CTE " +
		        "WHERE 	GLOBAL_CTE = 'SHP_STATE_TYPE_DAILY_REPORT')",
		        nBrowseMode,
		        ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		if (bSetConnection != true)
		{
			try
			{
				// Keeps a connection still held; otherwise asks the pool for one tagged with this
				// class's name.
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_STATE_DAILY_REPORT_METHOD");
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		if (bSetConnection != true)
		{
			try
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_GET_STATE_DAILY_REPORT_METHOD", conndbcenshp);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Nulled even when freeing throws, so the next openConnections requests a new one.
			conndbcenshp = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			int nArgs;

			Vector vQueryArgument = (Vector) vArguments.get(0);

			nArgs = vQueryArgument.size();
			// The block must hold exactly one value, the day as a 'YYYY-MM-DD' string. Zero or two
			// values throw code 1.
			if (nArgs != 1)
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// The same value is bound to both placeholders, so start and end are compared with one
			// day. A non-String element fails this cast and surfaces as code -2.
			ps.setString(1, (String) vQueryArgument.get(0));
			ps.setString(2, (String) vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GET_STATE_DAILY_REPORT_QUERY");
			// Stored open; closing ps in the next closeStatements closes this ResultSet too.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only on success, so a failed run keeps the previous result set vector.
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Catches other runtime failures, such as a ClassCastException or IndexOutOfBounds on
			// the argument block, as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
