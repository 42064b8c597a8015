/*
 * Lists the work orders tied to one descargo id, with each order's number, work description,
 * status code and text, and element id and name. init or the argument-taking execute supplies a
 * single block holding one string. prepare checks it, hands it to a PatternTemplateSQL and
 * prepares the completed SQL. executeQuerys then runs the statement and stores the ResultSet under
 * the name CENOPE_QRY_COMUN_GET_LIST_OTS. Each execute begins by closing the prior statement and
 * releasing any pooled connection, and connections come from the pool "dbcenope" unless
 * setConnection provided one.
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

public class CENOPE_MET_COMUN_GET_LIST_OTS  implements IExecutorMethod
{

	private String			strError				= null;
	private String			strMethodName		= null;
	/**
	 * Expected shape is a Vector holding one Vector whose only element is the descargo id as a
	 * String.
	 */
	private Vector		vArguments			= null;
	/**
	 * After a run, holds a Vector with one entry, itself a two-element Vector of query name and
	 * ResultSet; getResultSet reads index 1 of entry 0.
	 */
	private Vector		vResultSet			= null;
	private boolean		bSetConnection		= false;
	private PreparedStatement	ps						= null;
	private Pool				refPool				= Pool.getInstance();
	private Connection	conndbcenope		= null;
	
	/**********************************************************************
	 * Initialization of query attributes
	 **********************************************************************/                 
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		// Method arguments
		vArguments = vArgumentValues;
	}
	
	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			// Releases any pooled connection before adopting the caller's. From then on the caller
			// owns the connection and this class never frees it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer(0) );
		return( vMaxNumberOfRecords );
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Any other name gives NameNotFoundException with code 13. vResultSet is null until a
		// successful execute.
		if( strQueryName.equals( "CENOPE_QRY_COMUN_GET_LIST_OTS" ) )
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
		throw new NameNotFoundException( 13, strQueryName );
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Must come first: it closes the last statement, and with it (under JDBC) the last
			// ResultSet, and it returns a pooled connection before prepare borrows one.
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return( execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY ) );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}
	
	public Vector getResults()
	{
		return( vResultSet );
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean	bError	= false;
		try { if( ps != null ) ps.close(); }
		catch( SQLException sqlex )
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement's part is kept aside and placed in
		// front of the connection messages.
		strError = strStmtError + strError;
		if( bError || !bConnOk )
			throw new SQLException( strError );
		return;
	}

	/**********************************************************************
	 * prepare
	 **********************************************************************/                 
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Only one argument block is accepted, and this check runs before any connection is
		// opened. The inner-size check below runs after opening, so a failure there leaves the
		// opened connection held until the next closeStatements.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match" );
		if( !openConnections() )
			throw new SQLException( strError );
		Vector vQueryArgument = (Vector)vArguments.get( 0 );
		if( vQueryArgument.size() != 1 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

		boolean	bArrayExpected = false;
		try
		{
			// Joins each work order to its status text and, through the relation table D, to the
			// descargo; the join with C only requires the descargo row to exist. The element name
			// comes from a scalar subquery and is null when no element row matches. Rows are
			// sorted by D.FEC_HOR_ACT ascending.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(	"SELECT "+
			                                                   "  A.ID_OT ,"+
			                                                   "   A.NUM_OT ,"+
			                                                   "   A.DES_TRABAJO ,"+
			                                                   "   A.COD_ESTADO ,"+
			                                                   "   B.DESCRIPCION AS DES_ESTADO ,"+
			                                                   "   A.ID_SECUENCIAL_ELEMENTOS AS COD_ELEMENTO ,"+
																												          "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_SECUENCIAL_ELEMENTOS ) AS DES_ELEMENTO"+
			                                                   "   FROM "+
			                                                   "  CENMAN_V_EM_ORDEN_TRABAJO A ,"+
			                                                   "   CENBDT_V_EM_ESTADO_OT B,"+
			                                                   "   CENOPE_DEIN_DESCARGOS C,"+
			                                                   "   CENOPE_REL_OT_DESC D"+
			                                                   "   WHERE"+
																												        "   A.COD_ESTADO = B.CODIGO" +
			                                                   "   AND " +
																												        "  C.ID_DEIN_DESCARGO = ?" +
			                                                   "   AND "+
																												        "  C.ID_DEIN_DESCARGO = D.ID_DEIN_DESCARGO" +
			                                                   "   AND "+
																												        "  D.ID_OT = A.ID_OT" +
			                                                   "   ORDER BY D.FEC_HOR_ACT"
			                                                 );
			bArrayExpected = false;
			// The id goes into the template at position 0. A non-String value raises
			// ClassCastException here, which the outer catch maps to code 12, because
			// bArrayExpected is never set to true.
			ptSQL.setArgument( 0, (String)vQueryArgument.get(0), 0 );
			try
			{
				ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				// Under JDBC, 0 means no row limit, which agrees with the 0 reported by
				// getMaxNumberOfRecords.
				ps.setMaxRows(0);
			}
			catch( NotEnoughArgumentsException neaex )
			{
				// A template lacking arguments becomes an SQLException, which execute then wraps
				// as code -1.
				throw new SQLException( neaex.toString() );
			}
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException( bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value")+" was expected" );
		}
	} 

	private boolean openConnections()
	{
		boolean	bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				// Borrows only when nothing is held, so the connection already held is reused.
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COMUN_GET_LIST_OTS" );
			}
			catch( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean	bOk = true;
		strError = new String();
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_COMUN_GET_LIST_OTS", conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next run always borrows anew.
			conndbcenope = null;
		}
		return bOk;
	}

	/**********************************************************************
	 * executeQuerys
	 **********************************************************************/                 
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			// No parameters are set before executing here; the only input was passed to the
			// template in prepare.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_GET_LIST_OTS" );
			vResultSetQuery.add( 1, ps.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );
			vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex )	{ throw new GcqsQuerySystemException( -1, sqlex.toString() ); }
		catch( Exception ex )	{ throw new GcqsQuerySystemException( -2, ex.toString() ); }
	}
}
