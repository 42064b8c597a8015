/*
 * Runs one read-only query against dbcenope that counts CENOPE_PTCC_REL_PERMISOS rows with a given
 * ID_PERM_TR_ASOC. A row is counted only if its linked CENOPE_PTCC_PERM_TRABAJO row has the state
 * stored in CENBDT_GLOBAL_CTE under OPE_estado_ptcc_autorizado. A call to execute releases earlier
 * statements and the connection, prepare takes a connection and compiles the statement, and
 * executeQuerys binds the single number and stores the ResultSet under the query name. The count
 * comes back as a one-row ResultSet with a COUNT column, open until the next execute or
 * closeStatements call.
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

public class CENOPE_MET_PTCC_CHECK_AUTH_ASSOCIATED
	implements
		IExecutorMethod
{

	private String 					strError = null;
	private String 					strMethodName = null;
	/**
	 * One block holding one String: the ID_PERM_TR_ASOC value.
	 */
	private Vector 					vArguments = null;
	private Vector 					vResultSet = null;
	/**
	 * True after setConnection; the caller then owns the connection and closeConnections leaves it
	 * open.
	 */
	private boolean					bSetConnection = false;

	private PreparedStatement 		ps0 = null;
	private Pool 					refPool = Pool.getInstance();
	private Connection 				conndbcenope = null;

	public CENOPE_MET_PTCC_CHECK_AUTH_ASSOCIATED ()
	{
	}

	public void init
			(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			 String strLanguage, String strCountry)
	{
		// The language arguments are not kept, as the query holds no translated text.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// Runs with bSetConnection still false, so a pooled connection held from an earlier
			// run goes back to the Pool first.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection	= true;
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector (1);

		vMaxNumberOfRecords.add (0, new Integer (0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet (String strQueryName)
		throws NameNotFoundException
	{
		// Valid only after execute succeeded; other names give NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_PTCC_CHECK_AUTH_ASSOCIATED"))
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	// execute methods

	public boolean execute ()
		throws GcqsQuerySystemException
	{
		return this.execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closes the earlier statement, and its ResultSet with it, and returns a pooled
			// connection before a new one is taken.
			closeStatements ();
			prepare (nBrowseMode);

			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements ();

			// Stored, so a later no-argument execute reuses them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare (nBrowseMode);

			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	public Vector getResults ()
	{
		return vResultSet;
	}

	public void closeStatements ()
		throws SQLException
	{
		strError = new String ();
		boolean bError = false;
		
		try
		{
			if(ps0 != null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// closeConnections clears strError, so the statement errors are kept aside and put in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		// Every close is tried before one SQLException reports all collected messages.
		if (bError || !bConnOk)
			throw new SQLException (strError);
	}

	/*      Prepare method   */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, for the single query.
		if(vArguments.size () != 1)
			throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
		if (!openConnections ())
			throw new SQLException (strError);
		// COUNT(*) without GROUP BY returns exactly one row, 0 when nothing matches; the
		// authorised state is looked up in CENBDT_GLOBAL_CTE when the query runs instead of being
		// bound.
		ps0 = conndbcenope.prepareStatement ("SELECT COUNT (*) AS COUNT   FROM    CENOPE_PTCC_REL_PERMISOS"
			  + ",    CENOPE_PTCC_PERM_TRABAJO   WHERE    CENOPE_PTCC_REL_PERMISOS.ID_PERM_TR_ASOC = ?    "
			  + "AND CENOPE_PTCC_REL_PERMISOS.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO   "
			  + " AND CENOPE_PTCC_PERM_TRABAJO.ID_ESTADO = (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBA"
			  + "L_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE ='OPE_estado_ptcc_autorizado')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		ps0.setMaxRows(0);
	}

	/* open database connection */

	private boolean openConnections ()
	{
		boolean bOk = true;

		strError = new String ();
		if (!bSetConnection)
		{
			try
			{
				// Reuses a connection already held and asks the Pool only when none is.
				if(conndbcenope == null)
				{
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PTCC_CHECK_AUTH_ASSOCIATED");
				}
			}
			catch (Exception excp)
			{
				// Reported as false with the message in strError; prepare raises it as an
				// SQLException.
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/* close database connection */

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String ();
		if (!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection ("dbcenope", "CENOPE_MET_PTCC_CHECK_AUTH_ASSOCIATED", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection failed, so the next run takes a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get (0);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			// Parsed as a double and truncated, so "15" and "15.9" both bind 15; non-numeric text
			// fails with code -2.
			ps0.setLong (1, (new Double ((String)vQueryArgument.get (0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "CENOPE_QRY_PTCC_CHECK_AUTH_ASSOCIATED");
			vResultSetQuery.add (1, ps0.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);
			// Replaced only after the query has run.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1, sqlex.toString ());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Caught before the generic Exception so code 1 for a wrong argument count survives;
			// other errors become -1 for SQL and -2 otherwise.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException (-2, ex.toString ());
		}
	}
}
