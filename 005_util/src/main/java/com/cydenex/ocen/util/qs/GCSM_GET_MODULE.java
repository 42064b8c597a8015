/*
 * Reads every row of GCSM_MODULE (MODULE_ID, NAME, DESCRIPTION) with no filter, behind the
 * IExecutorMethod contract. The caller sets an argument structure through init or the two-argument
 * execute; it must be one block that holds no values. Each execute closes the old statement and
 * its connection, prepares the query again, runs it and stores the open ResultSet under the
 * class's simple name for getResults and getResultSet. Connections come from the shared Pool
 * unless setConnection supplied one.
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

public class GCSM_GET_MODULE implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection. While it is true, this class never borrows or frees conndb itself.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	/**
	 * Constructor base for instances
	 */
	public GCSM_GET_MODULE() {
	}

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale
	 * parameters are not stored.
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
			// This runs while bSetConnection is still false, so a pooled connection held until now
			// goes back to the Pool before the caller's connection replaces it.
			closeConnections ();
			this.conndb = conn;
			bSetConnection = true;	
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero here lines up with setMaxRows(0), which JDBC reads as no limit on rows.
		vMaxNumberOfRecords.add(0, new Integer (0) );
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if ( strQueryName.equals(GCSM_GET_MODULE.class.getSimpleName()) )
		{
			// Valid only after execute succeeded, because vResultSet is null before then. The
			// first entry is the [name, ResultSet] pair, and index 1 is the ResultSet.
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
			// This runs before prepare, so the previous statement, and with it the previous
			// ResultSet under JDBC rules, is closed, and a pooled connection is released before
			// being borrowed again.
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

		// ps0 is reset even when close threw, so a failed statement is not closed twice.
		ps0 = null;
		// The statement error is saved because closeConnections starts strError afresh. The
		// combined text then reaches the thrown SQLException.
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
		// Even with no parameters, exactly one argument block is required; a different count gives
		// code 6.
		if ( vArguments.size() != 1 )
		{
			throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );
		}

		if ( openConnections() == false )
		{
			throw new SQLException( strError );
		}

		// The result set type comes from nBrowseMode, and rows can only be read.
		this.ps0 = conndb.prepareStatement(
				"SELECT MODULE_ID,NAME,DESCRIPTION FROM GCSM_MODULE",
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
					// A new connection is requested only when conndb is null.
					conndb = refPool.getConnection ( "db", GCSM_GET_MODULE.class.getSimpleName() );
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
					refPool.freeConnection ("db", GCSM_GET_MODULE.class.getSimpleName(), conndb);
				}		
			}
			catch ( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// conndb is set to null even if freeConnection threw, forcing a fresh borrow on the
			// next open.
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
			// The one block must be empty, since the query has no placeholders; any value gives
			// code 1.
			if ( vQueryArgument.size() != 0 )
			{
				throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );
			}



			Vector vResultSetQuery = new Vector(2);
			// This name is the key getResultSet checks.
			vResultSetQuery.add(0, GCSM_GET_MODULE.class.getSimpleName() );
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
