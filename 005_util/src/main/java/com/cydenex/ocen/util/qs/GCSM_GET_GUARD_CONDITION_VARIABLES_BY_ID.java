/*
 * Looks up the rows of GCSM_CONDITION_VARIABLES (GUARD_CONDITION_ID, SEMANTIC, DEFAULT_VALUE) for
 * one guard condition id given as a text argument, behind the IExecutorMethod contract. The caller
 * supplies argument blocks through init or the two-argument execute. Each execute then closes the
 * previous statement, prepares a new one, binds the id and stores the open ResultSet under the
 * class's simple name, where getResults and getResultSet read it back. The connection is borrowed
 * from the shared Pool and returned to it, unless setConnection supplied one; a supplied
 * connection is never borrowed or freed here.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GCSM_GET_GUARD_CONDITION_VARIABLES_BY_ID implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection receives a non-null connection. From then on,
	 * openConnections and closeConnections leave conndb untouched.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;
	
	/**
	 * Constructor base for instances
	 */
	public GCSM_GET_GUARD_CONDITION_VARIABLES_BY_ID()
	{
	}

	/**
	 * Keeps only the method name and the argument blocks; the user, profile and locale values are
	 * not stored. It must run before the no-argument execute, because prepare reads vArguments.
	 */
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection held so far is returned first. bSetConnection is still false
			// at this point, so closeConnections really frees it.
			closeConnections ();
			this.conndb = conn;
			bSetConnection = true;	
		}
	}
	
	public Vector getMaxNumberOfRecords ()
	{
		// The single entry 0 matches the setMaxRows(0) in prepare, which JDBC treats as no row
		// limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer (0) );
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if ( strQueryName.equals(GCSM_GET_GUARD_CONDITION_VARIABLES_BY_ID.class.getSimpleName()) )
		{
			// Works only after a successful execute, because vResultSet stays null until
			// executeQuerys assigns it. Element 0 is the one [name, ResultSet] pair, and slot 1
			// holds the ResultSet.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException ( 13, strQueryName );
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );	
	}
	
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the old statement, and under JDBC that also closes any
			// ResultSet handed out by a previous run. It also returns a pooled connection before
			// prepare borrows one again.
			closeStatements();
			this.prepare(nBrowseMode);
			
			return executeQuerys(); 
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1, ex.toString() );
		}
	}
	
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );	
	}
	
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			
			this.strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			
			return executeQuerys(); 
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1, ex.toString() );
		}
	}
	
	public Vector getResults()
	{
		return this.vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{ 
			if ( ps0 != null )
			{
				ps0.close();			
			}
			 
		}
		catch ( SQLException sqlex )
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+
							sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		
		// ps0 is cleared even when close failed, so the next call does not try to close it again.
		ps0 = null;
		// closeConnections resets strError, so the statement message is saved here and put in
		// front. If both steps fail, the SQLException carries both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || bConnOk == false )
		{
			throw new SQLException( strError );
		}
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// There must be exactly one argument block, for the one query. Any other count fails with
		// code 6 before a connection is taken.
		if ( vArguments.size() != 1 )
		{
			throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );
		}
		
		if ( openConnections() == false )
		{
			throw new SQLException( strError );
		}
		
		// The browse mode from execute sets the result set type, TYPE_FORWARD_ONLY by default,
		// while concurrency stays read-only.
		this.ps0 = conndb.prepareStatement(
			"SELECT GUARD_CONDITION_ID,SEMANTIC,DEFAULT_VALUE " +
			" FROM GCSM_CONDITION_VARIABLES " +
			"WHERE GUARD_CONDITION_ID = ?",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY 
		);
		
		this.ps0.setMaxRows(0);
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if ( bSetConnection == false )
		{
			try
			{
				if ( conndb == null )
				{
					// A connection is borrowed only when none is held, so repeated opens without a
					// close reuse the same one.
					conndb = refPool.getConnection ( "db", GCSM_GET_GUARD_CONDITION_VARIABLES_BY_ID.class.getSimpleName() );
				}
			}
			catch ( Exception excp )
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
		
		if ( bSetConnection == false )
		{
			try	
			{ 
				if ( conndb != null )
				{
					refPool.freeConnection ("db", GCSM_GET_GUARD_CONDITION_VARIABLES_BY_ID.class.getSimpleName(), conndb);
				}		
			}
			catch ( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// conndb is cleared even when freeing failed, so the next openConnections borrows a
			// fresh connection.
			conndb = null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{ 
			Vector vResultSetAux = new Vector(1);
			
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// The block must hold exactly one value, the guard condition id; otherwise the code is
			// 1.
			if ( vQueryArgument.size() != 1 )
			{
				throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );
			}
			
			// The id arrives as a String and is parsed through Double, so "42" binds 42 and "42.9"
			// binds 42 after truncation. A non-numeric or non-String value ends in code -2 through
			// the generic catch.
			ps0.setLong(1, new Double( (String)vQueryArgument.get(0) ).longValue() );
			
			Vector vResultSetQuery = new Vector(2);
			// The name stored here must equal the one getResultSet compares against.
			vResultSetQuery.add(0, GCSM_GET_GUARD_CONDITION_VARIABLES_BY_ID.class.getSimpleName() );
			vResultSetQuery.add(1, ps0.executeQuery() );

			vResultSetAux.add(0, vResultSetQuery );
			
			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex)
		{
			throw new GcqsQuerySystemException ( -1, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException ( -2, ex.toString() );
		}
	}
	
}
