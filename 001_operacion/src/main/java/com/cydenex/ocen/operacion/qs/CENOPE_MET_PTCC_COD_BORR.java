/*
 * Finds the largest five-character segment among permit codes in CENOPE_PTCC_PERM_TRABAJO that
 * start with 'BR' and match a given suffix and prefix, and hands it to the query framework as one
 * named ResultSet. A caller calls init or setConnection, then execute, which runs closeStatements,
 * prepare and executeQuerys in that order. The statement, the connection and the stored result are
 * instance state shared across those calls. Without setConnection, each execute borrows a pooled
 * connection, and the next execute or closeStatements returns it.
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

public class CENOPE_MET_PTCC_COD_BORR implements IExecutorMethod
{
	/**
	 * Error text from the last open, close or statement-close step; each of those steps resets it
	 * first.
	 */
	private String		strError			= null;
	private String		strMethodName		= null;
	/**
	 * Exactly one argument block is accepted: a Vector of two Strings, bound in order to the
	 * suffix and the prefix parameters.
	 */
	private Vector		vArguments			= null;
	/**
	 * Holds one entry, a Vector of [query name, ResultSet], replaced by each successful execute
	 * and null before the first one.
	 */
	private Vector		vResultSet			= null;
	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections skip
	 * it, so it is never returned to the pool, and nothing sets the flag back to false.
	 */
	private boolean		bSetConnection		= false;
	private PreparedStatement	statement		= null;
	private	Pool		refPool				= Pool.getInstance();
	private Connection	conndbcenope				= null;

	public CENOPE_MET_PTCC_COD_BORR()
	{
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
					String strUserName, long lProfileId, String strLanguage,
					String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null connection is ignored and pooling goes on. closeConnections runs before the flag
		// is set so that a pooled connection already held is returned; once the flag is set it
		// would be skipped.
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
            bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
				throws NameNotFoundException
	{
		// Valid only after a successful execute, because vResultSet is null before then.
		if(strQueryName.equals("CENOPE_QRY_PTCC_COD_BORR"))
		{
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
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
			// Closing the previous statement also closes its ResultSet and returns any pooled
			// connection before prepare opens a new one. SQL failures from any step come out as
			// GcqsQuerySystemException with code -1.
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
						throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam,
		int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Overrides the method name and arguments given to init, then works like execute(int).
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(statement != null)
			{
				statement.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		statement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError itself, so the statement message saved above is put
		// back in front of the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
	throws SQLException,GcqsQuerySystemException
	{
		// vArguments must already be set by init or by execute with arguments; any size other than
		// one is rejected with code 6.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6,
			"Arguments blocks and number queries do not match");
		}
		if(!openConnections())
		{
			throw new SQLException(strError);
		}
		// Under Oracle SUBSTR, a code of length 15 yields characters 6–10 as the value. Characters
		// 12–15 must equal the first parameter, and characters 3–4 (length 15−13=2) the second.
		// Start position 0 counts as 1, so the 'BR' test reads the first two characters. NVL turns
		// "no match" into 0, and the aggregate always returns exactly one row.
		statement =
			conndbcenope.prepareStatement(
			"SELECT NVL ( MAX ( SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO , "+
			"  LENGTH(CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO )-9 , 5 ) ), 0 ) AS COD_PERM_TRABAJO "+
			"  FROM CENOPE_PTCC_PERM_TRABAJO "+
			"  WHERE SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO , length ( COD_PERM_TRABAJO ) -3 , 4 ) = ? AND "+
			"  SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO , 0 , 2 ) = 'BR' "+
			"  AND SUBSTR ( CENOPE_PTCC_PERM_TRABAJO.COD_PERM_TRABAJO , 3 , length ( COD_PERM_TRABAJO ) -13) =?"
			,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		statement.setMaxRows(0);

	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope == null)
				{
					// The pool key is "dbcenope" plus this class name; freeConnection below passes
					// the same pair.
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_COD_BORR");
				}
			}
			catch(Exception excp)
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_COD_BORR",conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection fails, so the next open borrows a fresh connection.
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
			Vector vQueryArgument = (Vector) vArguments.get(0);
            // Anything other than two values fails with code 1 before any binding.
            if(vQueryArgument.size() !=2)
            {
                throw new GcqsQuerySystemException(1,
                    "Invalid number of arguments");
            }
			// A value that is not a String fails the cast and is reported with code -2 by the last
			// catch.
			statement.setString(1,(String)vQueryArgument.get(0));
			statement.setString(2,(String)vQueryArgument.get(1));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_COD_BORR");
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// The field is replaced only after executeQuery succeeds, so a failed run leaves the
			// earlier entry in place.
			vResultSet = vResultSetAux;
			return true;

		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
