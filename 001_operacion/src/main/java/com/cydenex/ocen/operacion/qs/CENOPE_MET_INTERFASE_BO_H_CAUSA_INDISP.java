/*
 * Runs one fixed SQL query with no parameters and hands back its open ResultSet through
 * IExecutorMethod; each row is one text value built from a cause record of cenope_comun_causa.
 * execute first calls closeStatements to drop the old statement and pooled connection. prepare
 * then checks the arguments, opens a connection and builds ps0, and executeQuerys runs ps0 and
 * stores the ResultSet under the query name. getResultSet and getResults read that stored result,
 * and a later closeStatements frees the statement and the connection.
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

public class CENOPE_MET_INTERFASE_BO_H_CAUSA_INDISP implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true when setConnection receives a non-null connection and is never reset. From then
	 * on the pool is skipped and the caller keeps ownership of that connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public CENOPE_MET_INTERFASE_BO_H_CAUSA_INDISP()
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
			// On the first call bSetConnection is still false here, so a connection taken from the
			// pool goes back to it before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds one entry per query; the 0 matches setMaxRows(0), which JDBC reads as no row
		// limit.
		vMaxNumberOfRecords.add( 0 , new Integer(0) );
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_H_CAUSA_INDISP" ) )
		{
			// vResultSet holds one entry: a Vector of the query name, then the ResultSet. Only a
			// successful execute sets it.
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
			// Closing the old statement also closes the ResultSet returned by the previous run.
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
	 * The statement reference is dropped even when closing it fails.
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
		// closeConnections resets strError, so the statement message is saved and put in front; if
		// both closes fail, the thrown message has both lines.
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
		// The connection is taken before the block is checked, so a rejected block leaves it held
		// until the next closeStatements.
		if( !openConnections() )
			throw new SQLException( strError );
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if( vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
		boolean bArrayExpected = false;
		try
		{
			// Keeps only the first 200 characters of significado and joins the columns with chr(9)
			// separators. update_date must lie between today's midnight minus the day count stored
			// under key 79 and today's midnight. With 7 stored, that covers the previous seven
			// days and leaves out rows updated after midnight today.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(  "select id_causa ||chr(9)||id_secuencial_elementos||chr(9)||id_causa_padre||chr(9)||descripcion||chr(9)||substr(significado,0,200) || CHR(9) ||TO_CHAR ( update_date , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_inicio , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )|| CHR(9) ||TO_CHAR ( fech_fin , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )  from cenope_comun_causa where id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) and update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" );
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
			// bArrayExpected is never set true, so this always yields code 12.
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
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_H_CAUSA_INDISP" );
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
				refPool.freeConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_H_CAUSA_INDISP" , conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection throws, so the next openConnections asks the pool
			// again.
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
			vResultSetQuery.add( 0 ,"CENOPE_QRY_INTERFASE_BO_H_CAUSA_INDISP" );
			// The ResultSet keeps ps0 and its connection busy until the next execute or
			// closeStatements.
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );
			// Set only on success, so a failure keeps the previous vResultSet, whose ResultSet is
			// already closed.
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
