/*
 * Counts, for each IND_PROTEGIDO value, the distinct FEC_HOR_PARTE values of CENOPE_PADI_BLOQUEOS
 * rows whose installation lies in the subtree under a given element and whose date falls in a
 * given month and year. Each execute call closes the previous statement and frees any pooled
 * connection. Then prepare opens a connection and builds the statement, and executeQuerys binds
 * the three arguments and stores the result set in vResultSet. A connection passed to
 * setConnection is used instead of the pool from then on and is never released here.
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

public class CENOPE_MET_PADI_GET_NUM_BLOQUEOS_POR_DIAS implements IExecutorMethod
{
	private	String strError=null;
	private	String strMethodName=null;
	private	Vector vArguments=null;
	/**
	 * Entry 0 is a name/ResultSet pair; the field stays null until the first successful execute,
	 * so getResultSet needs a prior run.
	 */
	private	Vector vResultSet=null;
	private	boolean bSetConnection=false;

	private	PreparedStatement ps=null;

	private	Pool refPool=Pool.getInstance();
	private	Connection conndbcenope=null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if( conn != null )
		{
			// Frees a pooled connection first, because closeConnections stops releasing anything
			// once bSetConnection is true.
			closeConnections( );
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords( )
	{
		Vector vMaxNumberOfRecords=new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PADI_GET_NUM_BLOQUEOS_POR_DIAS"))
		{
			return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute( ) throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try{
			// Closing the old statement also closes its ResultSet under JDBC, so results from an
			// earlier call cannot be read after this.
			closeStatements( );
			prepare( nBrowseMode );

			return executeQuerys( );
		}
		catch( GcqsQuerySystemException ex ){
			throw ex;
		}
		catch( SQLException ex ){
			throw new GcqsQuerySystemException( -1, ex.toString( ) );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try{
			closeStatements( );

			strMethodName=strMethod;

			vArguments=vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys( );
		}
		catch( GcqsQuerySystemException ex ){
			throw ex;
		}
		catch( SQLException ex ){
			throw new GcqsQuerySystemException( -1, ex.toString( ) );
		}
	}

	public Vector getResults( )
	{
		return vResultSet;
	}

	public void closeStatements( ) throws SQLException
	{
		strError=new String( );

		boolean bError=false;

		try{
			if( ps != null )
				ps.close( );
		}
		catch( SQLException sqlex ){
			strError+="Msg="+sqlex.getMessage( )+", Error code="+sqlex.getErrorCode( )+", State="+sqlex.getSQLState( )+"\r\n";

			bError=true;
		}

		ps=null;

		// Saved because closeConnections clears strError; both messages end up in the thrown
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections( );
		strError = strStmtError + strError;
		if (bError ||
			!bConnOk)
		{
			throw new SQLException( strError );
		}
	}

	/**
	 * Requires one argument block. ELEM collects the start element and every descendant by
	 * following COD_FUNCIONAL_PADRE downward. Matching blockings are grouped by IND_PROTEGIDO, and
	 * COUNT(DISTINCT) counts each FEC_HOR_PARTE value once even when several installations share
	 * it.
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		if( vArguments.size( ) != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

//#Open database connection
		if( !openConnections( ) )
		{
			throw new SQLException( strError );
		}

//#Create preparedstatement objects
		ps=conndbcenope.prepareStatement("SELECT BLOQ.IND_PROTEGIDO,   \t "
									+"COUNT(DISTINCT BLOQ.FEC_HOR_PARTE) NUM_FILAS    "
									+"FROM CENOPE_PADI_BLOQUEOS BLOQ,    "
									+"(SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL   \t \t "
									+"FROM CENBDE_V_ELEMENTOS   \t\t"
									+"START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t"
									+"CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM    "
									+"WHERE BLOQ.COD_INSTALACION = ELEM.ID_SECUENCIAL_ELEMENTOS    "
									+"AND TO_NUMBER(TO_CHAR(BLOQ.FEC_HOR_PARTE,'MM')) = ?    "
									+"AND TO_NUMBER(TO_CHAR(BLOQ.FEC_HOR_PARTE,'YYYY')) = ?    "
									+"GROUP BY BLOQ.IND_PROTEGIDO"
									,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		ps.setMaxRows( 0 );
	}

	private boolean openConnections( )
	{
		boolean bOk=true;

		strError=new String( );

		// Only pool-managed connections are opened here, and one already held is reused.
		if( !bSetConnection )
		{
			try{
				if( conndbcenope == null )
					conndbcenope=refPool.getConnection( "dbcenope", "CENOPE_MET_PADI_GET_NUM_BLOQUEOS_POR_DIAS" );
			}
			catch( java.lang.Exception excp ){
				strError+="Msg="+excp.getMessage( )+"\r\n";

				bOk=false;
			}
		}

		return bOk;
	}

	private boolean closeConnections( )
	{
		boolean bOk=true;

		strError=new String( );

		if( !bSetConnection )
		{
			try{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_PADI_GET_NUM_BLOQUEOS_POR_DIAS", conndbcenope );
			}
			catch( java.lang.Exception excp ){
				strError+="Msg="+excp.getMessage( )+"\r\n";

				bOk=false;
			}

			conndbcenope=null;
		}

		return bOk;
	}

	private boolean executeQuerys( ) throws GcqsQuerySystemException
	{
		try{
//#Create a vector with all the querys' ResultSets
			Vector vResultSetAux=new Vector(1);

			Vector vResultSetQuery=null;

//#QUERY: CENOPE_QRY_PADI_GET_NUM_BLOQUEOS_POR_DIAS
			Vector vQueryArgument=(Vector)vArguments.get( 0 );

			if( vQueryArgument.size( ) != 3 )
				throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

			// Expects exactly three strings: element id, month and year. Each is parsed as a
			// double and truncated, so "03" binds 3, matching TO_NUMBER of the 'MM' text (1 to
			// 12). The year must be the full four-digit value to match 'YYYY'.
			ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

			ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());

			ps.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());

//#Prepare the ResultSet
			vResultSetQuery=new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PADI_GET_NUM_BLOQUEOS_POR_DIAS");

			vResultSetQuery.add(1, ps.executeQuery( ));

			vResultSetAux.add(0, vResultSetQuery);

//#Assign the vector with all the ResultSets, to the global ResultSet vector
			vResultSet=vResultSetAux;

			return true;
		}
		catch( SQLException sqlex ){
			// SQL errors become code -1, parse or cast errors code -2, and argument-count errors
			// pass through unchanged.
			throw new GcqsQuerySystemException( -1, sqlex.toString( ) );
		}
		catch( GcqsQuerySystemException ex ){
			throw ex;
		}
		catch( java.lang.Exception ex ){
			throw new GcqsQuerySystemException( -2, ex.toString( ) );
		}
	}
}
