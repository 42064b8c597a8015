/*
 * Runs one read-only query that pairs each CENSHP_GC_TABLA_RELACION row with an external
 * description from CENSHP_GC_DATOS_MAESTROS and an internal description from either CENSHP_BUQUE
 * or CENBDT_CONTRATA_EMPRESA, depending on its TIPO_ENTIDAD. A caller supplies one argument block
 * of two type codes through init or execute. execute then closes any previous statement and
 * releases a pooled connection, and prepare gets a fresh or caller-supplied connection and builds
 * the statement. executeQuerys binds the codes, runs the query and stores the open ResultSet for
 * getResultSet, so it must be read before the next execute or closeStatements closes it.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_DETAIL_TABLA_RELACION_METHOD implements IExecutorMethod
{
	private String strError      = null;
	private String strMethodName = null;
	private Vector vArguments    = null;
	private Vector vResultSet    = null;
	/**
	 * True once setConnection adopts a caller's connection; from then on openConnections and
	 * closeConnections leave conndbcenshp alone, so the caller owns it, and nothing here resets
	 * the flag.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;

	private Pool       refPool    = Pool.getInstance();
	/**
	 * Either taken from the pool named dbcenshp on demand or supplied through setConnection; null
	 * between a release and the next prepare.
	 */
	private Connection conndbcenshp = null;

	/**
	 * Only the method name and argument blocks are kept; the user, profile and locale values are
	 * ignored. vArguments must hold one block, itself a Vector of two Strings.
	 */
	public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName  = strMethod;
		vArguments     = vArgumentValues;
	}

	/**
	 * A null connection is ignored; otherwise any pooled connection is released first, so it is
	 * not lost when the field is overwritten.
	 */
	public void setConnection ( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry, 0, the same value prepare passes to setMaxRows, which under JDBC means no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector ( 1 );
		vMaxNumberOfRecords.add ( 0, new Integer ( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute: the ResultSet sits at index 1 of the single
	 * name/ResultSet pair built in executeQuerys. Any other name gives NameNotFoundException with
	 * code 13.
	 */
	public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENSHP_GC_DETAIL_TABLA_RELACION_QUERY" ) )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute () throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Each run first closes the previous statement, which also closes its ResultSet and returns a
	 * pooled connection, so earlier results cannot be read afterwards. SQL failures from any step
	 * surface as GcqsQuerySystemException with code -1.
	 */
	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * The old statement is closed before the arguments are swapped; the new arguments stay in
	 * place even if prepare or the query then fails.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare ( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closing ps0 also closes the ResultSet it returned. ps0 is cleared even if close fails, and
	 * the connection is released even then.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
  		if ( ps0 != null ) { ps0.close(); }
		}
		catch ( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// closeConnections resets strError to an empty string, so the statement error must be
		// saved first and prepended afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Returns quietly only when both the statement close and the connection release succeeded.
		if ( !bError ) 
		{
			if ( bConnOk ) { return; }
		}
		// strError holds the statement close error followed by the pool release error, if any.
		throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// The block count is checked before opening a connection, so a malformed call takes
		// nothing from the pool; code 6 marks this mismatch.
		if ( vArguments.size() != 1 ) 
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		// openConnections leaves the pool's message in strError, which becomes the SQLException
		// text.
		if ( !openConnections() ) 
			throw new SQLException( strError );

		// SELECT DETALLE TABLA RELACION
		ps0 = conndbcenshp.prepareStatement( 
				"SELECT DISTINCT " 
			+ "	 TABLA_TR.ID_GC_TABLA_RELACION, "
			+ "	 TABLA_TR.TIPO_ENTIDAD, "
			+ "	 TABLA_TR.CODIGO_EXTERNO, "
			+ "	 TABLA_TR.DESCRIPCION_EXT, "
			+ "	 TABLA_TR.CODIGO_SHP, "
			+ "	 (DECODE(TABLA_TR.TIPO_ENTIDAD, ? , "
			+ "	 TABLA_BUQUE.DESCRIPCION_SHP, TABLA_CLIENTE.DESCRIPCION_SHP)) AS DESCRIPCION_SHP, "
			+ "	 TABLA_TR.OPTIMIST_LOCK "
			+ " FROM "
			+ " (SELECT "
			+ "	 TR.ID_GC_TABLA_RELACION, "
			+ "	 TR.TIPO_ENTIDAD, "
			+ "	 TR.CODIGO_EXTERNO, "
			+ "	 (DECODE(DM.TIPO, ? , DM.DESCRIPCION, DM.RAZON_SOCIAL)) AS DESCRIPCION_EXT, "
			+ "	 TR.CODIGO_SHP, "
			+ "	 TR.OPTIMIST_LOCK "
			+ " FROM "
			+ "	CENSHP_GC_TABLA_RELACION TR, "
			+ "	CENSHP_GC_DATOS_MAESTROS DM "
			+ " WHERE "
			+ "	(DM.TIPO = ? OR DM.TIPO =? ) AND "
			+ "   DM.CODIGO = TR.CODIGO_EXTERNO "
			+ "  ) TABLA_TR, "
			+ "  (SELECT "
			+ "	 ? AS TIPO_ENTIDAD, "
			+ "	 BUQUE.ID_INV_BUQUE AS CODIGO_SHP, "
			+ "	 BUQUE.NOMBRE AS DESCRIPCION_SHP "
			+ " FROM "
			+ "	CENSHP_GC_TABLA_RELACION TR_B, "
			+ "	CENSHP_BUQUE BUQUE "
			+ " WHERE "
			+ "	 BUQUE.ID_INV_BUQUE = TR_B.CODIGO_SHP "
			+ "  ) TABLA_BUQUE, "			
			+ "  (SELECT "
			+ "	 ? AS TIPO_ENTIDAD, "
			+ "	 CONTRATA.COD_CONTRATA AS CODIGO_SHP, "
			+ "	 CONTRATA.EMP_DES_CONTRATA AS DESCRIPCION_SHP "
			+ " FROM "
			+ "	CENSHP_GC_TABLA_RELACION TR_C, "
			+ "	CENBDT_CONTRATA_EMPRESA CONTRATA "
			+ " WHERE "
			+ "	 CONTRATA.COD_CONTRATA = TR_C.CODIGO_SHP "
			+ "  ) TABLA_CLIENTE "				
			+ " WHERE ( "
			+ "	 TABLA_TR.TIPO_ENTIDAD = TABLA_BUQUE.TIPO_ENTIDAD AND "
			+ "	 TABLA_TR.CODIGO_SHP = TABLA_BUQUE.CODIGO_SHP "
			+ "	 ) "
			+ "	 OR "
			+ "	 ( "
			+ "	 TABLA_TR.TIPO_ENTIDAD = TABLA_CLIENTE.TIPO_ENTIDAD AND  "
			+ "	 TABLA_TR.CODIGO_SHP = TABLA_CLIENTE.CODIGO_SHP "
			+ "	 ) ORDER BY TIPO_ENTIDAD",
			nBrowseMode, 
			java.sql.ResultSet.CONCUR_READ_ONLY);
		// The statement cross-joins three derived tables and keeps a combination when the relation
		// row's type and CODIGO_SHP match either the CENSHP_BUQUE side or the contract side; each
		// match repeats once per row of the other derived table, and DISTINCT collapses those
		// repeats.
		ps0.setMaxRows        ( 0 );
	}

	/**
	 * Asks the pool only when no connection is held and none was supplied. Failures are caught and
	 * reported through a false return and strError rather than thrown.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenshp == null )
				{
					conndbcenshp = refPool.getConnection ( "dbcenshp", "CENSHP_GC_DETAIL_TABLA_RELACION_METHOD" );
				}
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Frees only pool-owned connections; a supplied one is never freed or cleared. The field is
	 * nulled even when freeing fails, so the next prepare takes a new connection.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenshp != null )
				{
					refPool.freeConnection ( "dbcenshp", "CENSHP_GC_DETAIL_TABLA_RELACION_METHOD", conndbcenshp );
				}
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector (1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Exactly two values are needed, the first and second type codes; any other count
			// raises code 1.
			if ( vQueryArgument.size() != 2 ) 		// SELECT DETALLE TABLA RELACION
				throw new GcqsQuerySystemException( 1L,"Invalid number of arguments" );

			// Parameters follow their order in the SQL. With codes X and Y: 1 makes
			// DESCRIPCION_SHP take the CENSHP_BUQUE name for relation rows of type X and the
			// contract description otherwise; 2 picks DM.DESCRIPCION for master rows of type X,
			// else DM.RAZON_SOCIAL; 3 and 4 keep master rows of type X or Y; 5 and 6 label the two
			// derived tables X and Y for the join.
			ps0.setString ( 1, (String) vQueryArgument.get (  0 ) );   // TIPO_ENTIDAD
			ps0.setString ( 2, (String) vQueryArgument.get (  0 ) );   // DM.TIPO
			ps0.setString ( 3, (String) vQueryArgument.get (  0 ) );   // DM.TIPO
			ps0.setString ( 4, (String) vQueryArgument.get (  1 ) );   // DM.TIPO
			ps0.setString ( 5, (String) vQueryArgument.get (  0 ) );   // TIPO_ENTIDAD
			ps0.setString ( 6, (String) vQueryArgument.get (  1 ) );   // TIPO_ENTIDAD
			Vector vResultSetQuery = new Vector (2);
			vResultSetQuery.add ( 0, "CENSHP_GC_DETAIL_TABLA_RELACION_QUERY" );
			vResultSetQuery.add ( 1, ps0.executeQuery() );
			vResultSetAux.add ( 0, vResultSetQuery );

			// Assigned only after executeQuery succeeds; a failed run leaves the previous entry,
			// whose ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;
			return true;

		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			// Other runtime failures, such as a block or value of the wrong type failing its cast,
			// become code -2.
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
