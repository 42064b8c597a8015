/*
 * Runs one read-only query that lists the users inside the shift for a set of ID_RELA_APUNTES
 * values, with their names, an occupation text in the user's language, the shift description and
 * the installation, and returns the JDBC result set to a generic query framework. The single
 * argument is a String array: prepare widens the IN list to one marker per element, prepares the
 * statement and binds every value plus the language, and executeQuerys then only runs it. A
 * connection given through setConnection is kept and never freed here, while a pool connection is
 * borrowed per run and freed on the next closeStatements. The outcome is held as a name/result-set
 * pair.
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

public class CENOPE_MET_RELA_CALENDARIO_USUARIOS_TURNO
	implements IExecutorMethod
	/*Throwables: SQLException, NotEnoughArgumentsException
	*/
{

	/**
	 * Messages of the last open, close or statement failure; reset by each of those steps and used
	 * as the text of the SQLException thrown.
	 */
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * True once a caller supplies a connection; openConnections and closeConnections then leave it
	 * untouched.
	 */
	private boolean bSetConnection = false;

	/**
	 * Bound as the last query parameter in prepare to choose the occupation text.
	 */
	private String strLanguageUser = null;

	/**
	 * Kept open after execute because the returned ResultSet depends on it.
	 */
	private PreparedStatement ps = null;

	private Pool refPool = isf.db.Pool.getInstance();

	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_CALENDARIO_USUARIOS_TURNO()
	{
	}


	public void init( String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName,
		long lProfileId, String strLanguage, String strCountry )
	{
		this.strMethodName = strMethod;

		strLanguageUser = strLanguage.toUpperCase();

		this.vArguments = vArgumentValues;
	}


	public void setConnection( Connection conn )
	{
		if( conn != null )
		{
			// Frees any pool connection before adopting the caller's one, which only works while
			// bSetConnection is still false.
			closeConnections();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector( 1 );

		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

		return vMaxNumberOfRecords;

	}


	public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_RELA_CALENDARIO_USUARIOS_TURNO" ) )
		{
			// Works only after a successful execute; before that vResultSet is null.
			return ( java.sql.ResultSet )( ( Vector )vResultSet.get( 0 ) ).get( 1 );
		}

		// Any other name is rejected with error code 13.
		throw new NameNotFoundException( 13, strQueryName );

	}


	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}


	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first ends the previous statement and its ResultSet, and frees a pool
			// connection.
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
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}

	}


	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}


	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();

			// The new name and arguments take effect only after the old statement is closed.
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
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}


	public Vector getResults()
	/*
		public Vector Structure is showed below:

		[
			[ 0] = [
						[0] String: Name selection
						[1] ResultSet: Object ResultSet of the selection
				   ],
			:
			[ n] = [
						[0] String: Name selection
						[1] ResultSet: Object ResultSet of the selection
				   ]
		]
	*/
	{
		return vResultSet;

	}


	public void closeStatements() throws SQLException
	{
		boolean bError = false;
		SQLException sqlex;

		strError = new String();

		try
		{

			if( ps != null )
			{
				ps.close();
			}

		}
		catch( SQLException sql )
		{
			sqlex = sql;
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections clears strError, so the statement message is saved and prepended; ps is
		// nulled and the connection freed even when the close failed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( ( bError == false ) && bConnOk )
			return;

		throw new SQLException( strError );

	}


	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{

		String sQuery;

		Vector vQueryArgument;
		boolean bArrayExpected;

		// One argument block for the one query; otherwise code 6 before any connection is taken.
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		if( !openConnections() )
			throw new SQLException( strError );

                // The (+) outer joins keep each user-shift row even without a matching user in B
                // or D or an occupation in C. C is limited to IDTAB 'O1M', and the DECODE keeps a
                // C row only when COD_IDIOMA equals the bound language or is null, which also
                // covers rows with no occupation match. Scalar subqueries fetch the shift
                // description, the node of its shift type as COD_INSTALACION, and that node's
                // NOM_FUNCIONAL as INSTALACION.
                sQuery =
				"SELECT ID_RELA_USUARIO_TURNO," +
				"   COD_USUARIO," +
				"   D.DESCRIPCION AS CODIGO_USU," +
				"   B.DESCRIPCION," +
				"   ID_RELA_CONFIG_TURNOS," +
				"   A.OPTIMIST_LOCK, " +
				"   C.DES AS OCUPACION, " +
				"   (SELECT DES_TURNO" +
				"    FROM CENOPE_RELA_CONFIG_TURNOS C" +
				"    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS) AS DES_TURNO, " +
				"   (SELECT E.COD_NODO_ASOCIADO" +
				"    FROM CENOPE_RELA_CONFIG_TURNOS C," +
				"    CENOPE_RELA_TIPOS_TURNO E" +
				"    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS" +
				"    AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO ) AS COD_INSTALACION, " +
				"   (SELECT NOM_FUNCIONAL" +
				"    FROM CENBDE_V_ELEMENTOS" +
				"    WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT E.COD_NODO_ASOCIADO" +
				" FROM CENOPE_RELA_CONFIG_TURNOS C," +
				" CENOPE_RELA_TIPOS_TURNO E" +
				"    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS" +
				"    AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO)) AS INSTALACION" +
				"    FROM CENOPE_RELA_USUARIO_TURNO A," +
				"    CENBDT_V_USUARIOS B," +
				"    CENBDT_TABLA C," +
				"    CENBDT_V_USUARIOS_CL D" +
				"    WHERE ID_RELA_APUNTES IN (? )" +
				"    AND IND_DENTRO_TURNO = 1" +
				"    AND A.COD_USUARIO = B.CODIGO(+)" +
				"    AND A.COD_USUARIO = D.CODIGO(+)" +
				"    AND A.COD_OCUPACION = C.COD(+)" +
				"   AND C.IDTAB(+) ='O1M' AND DECODE(C.COD_IDIOMA(+), NULL, 1, ?, 1) = 1";

		vQueryArgument = ( Vector )vArguments.get( 0 );

		// The block must hold exactly one value, else code 1.
		if( vQueryArgument.size() != 1 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

		bArrayExpected = false;

		try
		{
			String[] aValues;
			StringBuffer sbMarkers;

			bArrayExpected = true;

			// A value that is not a String[] makes this cast throw, and the handler below reports
			// code 11 because bArrayExpected is already true.
			aValues = ( String[] )vQueryArgument.get( 0 );

			// An IN list needs at least one marker, so an empty array fails with code 19.
			if( aValues.length == 0 )
			{
				throw new GcqsQuerySystemException( 19, "Empty arrays not allowed" );
			}

			sbMarkers = new StringBuffer();
			// Builds one marker per value with comma separators, so three values give "?, ?, ?".
			for( int i = 0; i < aValues.length; i++ )
			{
				if( i > 0 )
					sbMarkers.append( ", " );
				sbMarkers.append( "?" );
			}

			// Swaps the single "IN (? )" in the query for the widened list, so two values give "IN
			// (?, ?)".
			sQuery = replaceLanguage( sQuery, "IN (? )", "IN (" + sbMarkers.toString() + ")" );

			// nBrowseMode gives the result set type, and the concurrency is read only.
			ps = conndbcenope.prepareStatement( sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
			ps.setMaxRows( 0 );

			// Markers are numbered from 1 in text order: the IN list takes 1 to n and the language
			// marker in the DECODE comes after it, so with two ids the language is parameter 3.
			for( int i = 0; i < aValues.length; i++ )
			{
				ps.setString( i + 1, aValues[ i ] );
			}
			ps.setString( aValues.length + 1, strLanguageUser );

			return;
		}
		catch( ClassCastException ex )
		{
			throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ),
				( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
		}

	}


	/**
	 *  This method returns a modified string of a search-replace operation
	 *
	 *@param  aInput       string to modify
	 *@param  aOldPattern  pattern to replace
	 *@param  aNewPattern  pattern to insert
	 *@return              replaced string
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
	{
		String result = "";
		if( aOldPattern.equals( "" ) )
		{
			return aInput;                  //prevent endless loop while ""
		}

		// are a substring of ""
		StringBuffer result_buf = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces every non-overlapping match left to right and resumes after each one; replacing
		// "x" with "xx" in "axa" gives "axxa" and does not loop on the inserted text.
		while( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
		{
			//find next occurrence of old
			//pattern
			result_buf.append( aInput.substring( startIdx, idxOld ) );
			//append prev round
			result_buf.append( aNewPattern );
			//append new pattern
			startIdx = idxOld + aOldPattern.length();
		}

		// append rest of string
		result_buf.append( aInput.substring( startIdx ) );

		result = result_buf.toString();
		return result;
	}


	private boolean openConnections()
	{
		boolean bOk;

		bOk = true;
		strError = new String();

		if( !bSetConnection )
		{

			try
			{
				// Borrows from the pool under the name "dbcenope" only when none is held.
				if( conndbcenope == null )
				conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_CALENDARIO_USUARIOS_TURNO" );
			}
			catch( Exception excp )
			{
				// No exception here; prepare turns the false result into an SQLException with this
				// message.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}


	private boolean closeConnections()
	{
		boolean bOk;

		bOk = true;
		strError = new String();

		if( !bSetConnection )
		{

			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_CALENDARIO_USUARIOS_TURNO", conndbcenope );
			}
			catch( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Dropped even when freeing failed, so the next open borrows a fresh connection.
			conndbcenope = null;

		}

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{

		Vector vResultSetAux;
		Vector vResultSetQuery;

		try
		{

			vResultSetAux = new Vector( 1 );

			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_CALENDARIO_USUARIOS_TURNO" );
			// Nothing is bound here; prepare has already bound every marker.
			vResultSetQuery.add( 1, ps.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// Assigned only after the query has run, so a failing run leaves the field as it was.
			vResultSet = vResultSetAux;

			return true;

		}
		catch( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( Exception ex )
		{
			// Any other runtime failure, such as a missing prepared statement, is reported as code
			// -2.
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}

	}
}
