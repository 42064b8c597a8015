/*
 * Runs one parameterized query that returns TIPO, the related CODIGO_SHP as CODIGO, and
 * RAZON_SOCIAL by joining CENSHP_GC_DATOS_MAESTROS with CENSHP_GC_TABLA_RELACION, filtered by a
 * set of TIPO values and one TIPO_ENTIDAD. Each execute call first runs closeStatements to drop
 * the previous statement and return any pooled connection. Then prepare checks the arguments,
 * opens a connection and builds ps0, and executeQuerys runs it and stores the ResultSet under a
 * fixed query name. The connection comes from the shared pool under "dbcenshp" unless
 * setConnection has supplied one; that one is never freed here. Results stay readable through
 * getResults or getResultSet until the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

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

public class CENSHP_GC_BALANCE_SELECTION implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller-supplied connection has been adopted. From then on openConnections and
	 * closeConnections leave conndbcenshp alone, and nothing in this class sets it back to false.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;

	public void init( String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId , String strLanguage , String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		// A null connection is ignored, so pool mode stays in place. Otherwise any pooled
		// connection still held is returned before the caller's connection replaces it.
		if( conn != null )
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry for the single query; the 0 matches the setMaxRows(0) used in prepare, which
		// JDBC treats as no row limit.
		vMaxNumberOfRecords.add( 0 , new Integer(0) );
		return(vMaxNumberOfRecords);
	}

	public ResultSet getResultSet( String strQueryName )
		throws NameNotFoundException
	{
		if( strQueryName.equals( "CENSHP_GC_CLIENTES_SELECTION_QUERY" ) )
			return( (ResultSet)(((Vector)vResultSet.get(0)).get(1)) );
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement first also closes any ResultSet it produced, so results
			// from an earlier run can no longer be read once this runs.
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}

	public boolean execute( String strMethod , Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return( execute( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( String strMethod , Vector vArgumentsParam , int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}

	public Vector getResults()
	{
		return( vResultSet );
	}

	/**
	 * ps0 is dropped even if closing it fails. The pooled connection is released even when the
	 * statement failed to close. Either failure surfaces as an SQLException carrying the collected
	 * message.
	 */
	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if( ps0 != null )
				ps0.close();
		}catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved here and put back in
		// front of the connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError == false )
		{
			if( bConnOk == true ) return;
		}

		throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		// vArguments must hold exactly one block, one per query. The connection is opened after
		// this check but before the block's own checks, so a rejected block leaves it held until
		// the next closeStatements.
		if (vArguments.size()!= 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if( openConnections() == false )
			throw new SQLException( strError );

		// The block needs two entries: a String[] of TIPO values at index 0 and a String
		// TIPO_ENTIDAD at index 1, for example {"A","B"} with "X".
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size()!= 2)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		boolean bArrayExpected = false;

		try
		{

			// A value '0' in the array lets every row with a non-null TIPO pass. Otherwise TIPO
			// must be one of the array's values. Both slots are filled from the same array.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT "+
					"  DAT.TIPO, "+
					"  REL.CODIGO_SHP AS CODIGO, "+
					"  DAT.RAZON_SOCIAL "+
					"  FROM "+
					"  CENSHP_GC_DATOS_MAESTROS DAT, "+
					"  CENSHP_GC_TABLA_RELACION REL "+
					"  WHERE (DAT.TIPO IN (? ) OR ('0' IN (? ) AND DAT.TIPO IS NOT NULL)) AND "+
					"  DAT.CODIGO = REL.CODIGO_EXTERNO "+
					"  AND REL.TIPO_ENTIDAD = ?");
			// bArrayExpected records which cast is under way. The ClassCastException handler uses
			// it to report 11 when an array was expected and 12 when a String was expected.
			bArrayExpected = true;
			if(((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
			bArrayExpected = true;
			if(((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(1, (String[])vQueryArgument.get(0), 0);
			bArrayExpected = false;
			ptSQL0.setArgument(2, (String)vQueryArgument.get(1), 0);

			try
			{
				// The SQL text built by PatternTemplateSQL is prepared here. A
				// NotEnoughArgumentsException from building it is rethrown as SQLException, which
				// execute turns into code -1.
				ps0 = conndbcenshp.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			}catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
			ps0.setMaxRows(0);
		}catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false )
		{
			try
			{
				// A pooled connection is requested only when none is held, so repeated opens
				// without a close reuse the same one.
				if( conndbcenshp == null ) conndbcenshp = refPool.getConnection( "dbcenshp" , "CENSHP_GC_BALANCE_SELECTION" );
			}catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return( bOk );
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if( bSetConnection == false )
		{
			try
			{
				if( conndbcenshp != null ) refPool.freeConnection( "dbcenshp" , "CENSHP_GC_BALANCE_SELECTION" , conndbcenshp );
			}catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection fails, so the next openConnections asks the pool
			// for a new connection.
			conndbcenshp = null;
		}
		return( bOk );
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery = null;


			vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0 , "CENSHP_GC_CLIENTES_SELECTION_QUERY" );
			// The query runs here. vResultSet is replaced only after it succeeds, so a failure
			// leaves the previous value in place.
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );

			vResultSet = vResultSetAux;
			return( true );
		}catch( SQLException sqlex )
		{
			// SQL failures map to code -1 and anything else to -2.
			throw new GcqsQuerySystemException( -1 , sqlex.toString() );
		}catch( Exception ex )
		{
			throw new GcqsQuerySystemException( -2 , ex.toString() );
		}
	}

}
