/*
 * Runs one fixed SQL query with no parameters over the rows of cenbdt_tabla stored under idtab
 * 'O61', and exposes its open ResultSet through IExecutorMethod. execute first calls
 * closeStatements to close any earlier statement and return a pooled connection. prepare then
 * checks the arguments, gets a connection and prepares ps0, and executeQuerys runs it and stores
 * the ResultSet under the query name for getResultSet and getResults. The statement and connection
 * remain held until closeStatements runs again.
 */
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

public class CENOPE_MET_INTERFASE_BO_H_CUENCA implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Turns true with the first non-null setConnection and stays true. From then on no pool calls
	 * happen, and the caller must close its own connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public CENOPE_MET_INTERFASE_BO_H_CUENCA()
	{
	}
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) 
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if( conn != null )
		{
			// Frees a pool connection while bSetConnection is still false, so it is not lost when
			// the field is overwritten.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0 , new Integer(0) );
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_CUENCA") )
		{
			// Works only after a successful execute has filled vResultSet with its single
			// name/ResultSet pair.
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException( 13 , strQueryName );
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Also closes the ResultSet from the previous run and frees the pooled connection that
			// prepare reacquires.
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex; 
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}
	
	public boolean execute( String strMethod , Vector vArgumentsParam )throws GcqsQuerySystemException
	{
		return execute( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( String strMethod , Vector vArgumentsParam , int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * ps0 becomes null even when its close fails.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if( ps0 != null )
				ps0.close();
		}
		catch( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// Saved because closeConnections clears strError; both messages end up in the thrown
		// exception.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( !bError && bConnOk )
			return;
		throw new SQLException( strError );
	}
	
	private void prepare( int nBrowseMode ) throws SQLException , GcqsQuerySystemException
	{
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );
		// Opened before the argument checks, so a failed check keeps the connection until
		// closeStatements.
		if( !openConnections() )
			throw new SQLException( strError );
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The query takes no arguments, so any value in the block is rejected.
		if( vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
		boolean bArrayExpected = false;
		try
		{
			// Returns COD, DES and the formatted FEC_HOR_ACT joined by chr(9) as the column
			// registro. fec_hor_act must fall between today's midnight minus the day count under
			// key 79 and today's midnight. With 3 stored, the last three days before today are
			// included.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(  "select COD||chr(9)||DES||chr(9)||TO_CHAR(FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as registro from cenbdt_tabla where idtab = 'O61' and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" );
			try
			{
				ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				ps0.setMaxRows(0);
			}
			catch( NotEnoughArgumentsException neaex )
			{
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex )
		{
			// Always code 12, since bArrayExpected is never set true.
			throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ),((bArrayExpected )?"An array value": "A primitive value") + " was expected" );
		}
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
 
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope" , "CENOPE_MET_INTERFASE_BO_H_CUENCA" );
			}
			catch( Exception excp )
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
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
				refPool.freeConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_H_CUENCA" , conndbcenope );
			}
			catch( Exception excp )
			{
			strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection failed.
			conndbcenope = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0 , "CENOPE_QRY_INTERFASE_BO_H_CUENCA" );
			// The ResultSet stays tied to ps0 and its connection until closeStatements.
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );
			// Assigned only after success, so an error leaves the earlier, already closed result.
			vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1 , sqlex.toString() );
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2 , ex.toString() );
		}
	}
}
