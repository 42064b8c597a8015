/*
 * Returns the central and group elements found on the path from a given element up to the root of
 * the element tree. Argument blocks come from init or from execute, and each execute releases the
 * old statement and connection before it prepares and runs the query. The result is kept as a
 * single named ResultSet. A connection passed to setConnection belongs to the caller; otherwise
 * one is borrowed from the "dbcenope" pool for each run and released on the next execute or
 * closeStatements.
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

public class CENOPE_MET_RELA_CENTRAL_GRUPO implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_CENTRAL_GRUPO()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) 
	{
		// The language and user arguments are not stored, since this query has no language token
		// to replace.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn ) 
	{
		if ( conn != null )
		{
			// Returns a pooled connection before the caller's connection takes over, because once
			// the flag is set closeConnections skips the pool.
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

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Reads the ResultSet that the last execute stored; any other name raises code 13.
		if ( strQueryName.equals("CENOPE_QRY_RELA_CENTRAL_GRUPO") ) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing here also releases the connection taken by the previous run, so every run
			// borrows afresh unless a connection was handed in.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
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
			if (ps0 != null) 
			{
				ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;
		

		// The statement error is saved because closeConnections resets strError, and both messages
		// are joined before the throw.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ! bError && bConnOk ) return;
		throw new SQLException(strError);
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// A single block is required; any other count fails with code 6 before a connection is
		// opened.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
		if (!openConnections()) throw new SQLException(strError);

		// CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL walks upward from the bound element
		// to its ancestors. The CEN/GRU filter applies after the walk, so other element types on
		// the path are passed through but not returned, and sorting by type lists 'CEN' rows
		// before 'GRU' rows.
		ps0 = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL   FROM CENBDE_V_ELEMENTOS   WHERE COD_TIPO_ELEMENTO IN ('CEN','GRU')   START WITH ID_SECUENCIAL_ELEMENTOS = ?   CONNECT BY PRIOR  COD_FUNCIONAL_PADRE=COD_FUNCIONAL    ORDER BY COD_TIPO_ELEMENTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				// Borrows under this class's name only when no connection is held; a failure is
				// written to strError and reported as false.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CENTRAL_GRUPO");
			}
			catch (Exception excp)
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

		if ( ! bSetConnection )
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CENTRAL_GRUPO", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Set to null whatever the release outcome, so openConnections will borrow a new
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
			Vector vResultSetQuery = null;
		
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is required for the single placeholder; other counts raise code 1.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 

			// Parsed as a double and truncated toward zero, so "7.8" binds 7; text that is not a
			// number raises NumberFormatException, which is mapped to code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			
			// Add result Set and its name to result set vector
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CENTRAL_GRUPO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// The single entry holds the query name and the ResultSet; getResultSet reads the
			// ResultSet at index 1.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
