/*
 * Looks up the legend value (VALOR) that applies to one element on a given date within a module. A
 * caller supplies inputs through init or the argument-taking execute. execute then closes any
 * previous statement, prepare validates the argument block and prepares the statement, and
 * executeQuerys binds the values and stores the ResultSet under the name
 * CENOPE_QRY_COMUN_GET_LEYENDA. The connection is borrowed from the pool "dbcenope" for each run,
 * unless setConnection supplied one, which this class then never opens or frees. Results stay
 * readable until the next execute or closeStatements closes the statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_COMUN_GET_LEYENDA  implements IExecutorMethod
{

	/**
	 * Holds error text for openConnections, closeConnections and closeStatements. Each of them
	 * resets it before appending, so it only holds the messages of the latest step.
	 */
	private String			strError				= null;
	private String			strMethodName		= null;
	private Vector		vArguments			= null;
	private Vector		vResultSet			= null;
	/**
	 * Becomes true once setConnection receives a non-null connection and is never cleared. From
	 * then on openConnections and closeConnections skip the pool, and the caller owns the
	 * connection.
	 */
	private boolean		bSetConnection		= false;
	private String			strLanguageUser	= null;
	private PreparedStatement	ps						= null;
	private Pool				refPool				= Pool.getInstance();
	private Connection	conndbcenope		= null;
	
	/**********************************************************************
	 * Initialization of query attributes
	 **********************************************************************/                 
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		// The language is upper-cased here, so strLanguage must not be null.
		strLanguageUser = strLanguage.toUpperCase();
		// Method arguments
		vArguments = vArgumentValues;
	}
	
	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			// Any connection borrowed from the pool is released before the caller's connection
			// replaces it. A null argument is ignored and leaves pooling on.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Always reports a single limit of 0, which matches the setMaxRows(0) in prepare; under
		// JDBC, 0 means no row limit.
		vMaxNumberOfRecords.add( 0, new Integer(0) );
		return( vMaxNumberOfRecords );
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Only this one query name is known, and any other name raises NameNotFoundException with
		// code 13. A successful execute must come first, because vResultSet is null until then.
		if( strQueryName.equals( "CENOPE_QRY_COMUN_GET_LEYENDA" ) )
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
			// Closing first releases the previous statement, which under JDBC also closes the
			// ResultSet handed out by the last run.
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
			// Runs before the new method name and arguments are stored, so if closing fails they
			// keep their old values.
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
		// closeConnections resets strError, so the statement's error text is saved aside and put
		// in front afterwards. The thrown SQLException then carries both messages.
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
		// Exactly one argument block is accepted, and this check runs before any connection is
		// opened.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match" );
		if( !openConnections() )
			throw new SQLException( strError );

		// The subquery walks cenbde_elementos from each legend's element down through its
		// descendants, so a legend matches when the given element is that element or lies below
		// it. The date must be on or after FECHA_INICIAL_TS and on or before FECHA_FINAL_TS, and a
		// null end means open-ended. Ordering by newest start and then by deepest NUM_NIVEL puts
		// the most recent, most specific legend first.
		String sQuery = "SELECT VALOR " +
		                "  FROM CENOPE_COMUN_TARJ_LEYENDA LY, CENBDE_ELEMENTOS EL " +
		                "  WHERE ? IN " +
		                "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
		                "   FROM cenbde_elementos " +
		                "   START WITH ID_SECUENCIAL_ELEMENTOS = LY.ID_SECUENCIAL_ELEMENTOS " +
		                "   CONNECT BY prior cod_funcional = cod_funcional_padre " +
		                "   ) " +
		                "  AND EL.ID_SECUENCIAL_ELEMENTOS = LY.ID_SECUENCIAL_ELEMENTOS " +
		                "  AND ? >= LY.FECHA_INICIAL_TS " +
		                "  AND (? <= LY.FECHA_FINAL_TS " +
		                "  OR LY.FECHA_FINAL_TS IS NULL) " +
		                "  AND LY.ID_COMUN_MODULOS = ? " +
		                "  ORDER BY LY.FECHA_INICIAL_TS DESC, EL.NUM_NIVEL DESC";
		sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );
		ps = conndbcenope.prepareStatement( sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps.setMaxRows(0);
	} 

	/**
	 * Replaces every occurrence of aOldPattern, scanning left to right without overlap; for
	 * example, replaceLanguage("A_X_B_X", "X", "ES") gives "A_ES_B_ES". An empty pattern returns
	 * the input unchanged. That guard also prevents an endless loop, because indexOf would keep
	 * matching at startIdx without advancing.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
	  if ( aOldPattern.equals("") )
	    return aInput;
	    final StringBuffer          result                  = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
	    {
	    result.append( aInput.substring(startIdx, idxOld) );
	    result.append( aNewPattern );
	    startIdx = idxOld + aOldPattern.length();
	  }
	  result.append( aInput.substring(startIdx) );
	  return result.toString();
	}
	
	private boolean openConnections()
	{
		boolean	bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is opened. Otherwise a pooled connection is
		// borrowed only when none is held yet, and a failure becomes a false return with its
		// message in strError.
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_COMUN_GET_LEYENDA" );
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
					refPool.freeConnection( "dbcenope", "CENOPE_MET_COMUN_GET_LEYENDA", conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// The reference is dropped even when freeing fails, so a later openConnections always
			// borrows a fresh connection.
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
			for( int i = 0; i < 1; i++ )
			{
				Vector vQueryArgument = (Vector)vArguments.get( i );
				// The block must hold exactly three strings: index 0 is the date, index 1 the
				// element id and index 2 the module id.
				if( vQueryArgument.size() != 3 )
					throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
					// Numbers are parsed as double and truncated toward zero, so "12.7" binds 12
					// and "1e3" binds 1000. Text that is not a number ends in the generic catch as
					// code -2.
					ps.setLong(  1, (long)new Double( (String)vQueryArgument.get(1) ).doubleValue() );
					// The same date fills both the start-date and end-date placeholders, so a
					// single instant is tested against the whole validity window.
					ps.setDate(  2, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(0) ).getTime() ) );
					ps.setDate(  3, new java.sql.Date( DateConverse.stringToDate( (String)vQueryArgument.get(0) ).getTime() ) );
					ps.setLong(  4, (long)new Double( (String)vQueryArgument.get(2) ).doubleValue() );
				vResultSetQuery = new Vector(2);
				vResultSetQuery.add( 0, "CENOPE_QRY_COMUN_GET_LEYENDA" );
				vResultSetQuery.add( 1, ps.executeQuery() );
				vResultSetAux.add( i, vResultSetQuery );
			}
			// vResultSet is replaced only after the query has run, so getResultSet never sees a
			// half-built result.
			vResultSet = vResultSetAux;
			return true;
		}
		catch( SQLException sqlex )	{ throw new GcqsQuerySystemException( -1, sqlex.toString() ); }
		catch( GcqsQuerySystemException ex )	{ throw ex; }
		catch( Exception ex )	{ throw new GcqsQuerySystemException( -2, ex.toString() ); }
	}
}
