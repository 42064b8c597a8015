/*
 * Runs one fixed read-only query that lists a group's applied cycle records, newest application
 * first, and returns the open ResultSet through the gcqs executor interface. A caller supplies
 * arguments through init or the argument-taking execute, then calls execute. Each execute first
 * closes the previous statement and releases the pooled connection. Then prepare borrows a
 * connection and builds the statement, and executeQuerys binds the group code and runs it. The
 * result is kept in vResultSet as one block of [query name, ResultSet], which getResultSet and
 * getResults read back.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PAFU_HISTORICO_CICLOS  implements isf.domain.gcqs.IExecutorMethod{

	/**
	 * Holds error messages; openConnections, closeConnections and closeStatements each reset it
	 * before appending, so it only carries the text of the latest step.
	 */
	private String          strError         = null;
	private String          strMethodName    = null;
	private Vector          vArguments       = null;
	private Vector          vResultSet       = null;
	/**
	 * Set to true once setConnection supplies a connection; from then on openConnections and
	 * closeConnections skip the pool entirely.
	 */
	private boolean         bSetConnection   = false;
	private PreparedStatement ps 			 = null;

	private isf.db.Pool     refPool          = isf.db.Pool.getInstance();
	private Connection      conndbcenope     = null;


	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	/**
	 * Any pool connection still held is freed first, while bSetConnection is still false; after
	 * that the supplied connection is kept and never released here. A null argument changes
	 * nothing.
	 */
	public void setConnection( java.sql.Connection conn )
	{
		if( conn != null )
		{
			closeConnections();
			this.conndbcenope    = conn;
			bSetConnection     = true;
		}
	}

	/**
	 * Returns one entry, 0, for the single query; prepare also passes 0 to setMaxRows, which JDBC
	 * treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this one query name is recognised; any other name raises NameNotFoundException with
	 * code 13. The ResultSet is element 1 of the single block built by executeQuerys.
	 */
	public java.sql.ResultSet getResultSet( String strQueryName ) throws isf.domain.gcqs.NameNotFoundException
	{
		if( strQueryName.equals( "CENOPE_QRY_PAFU_HISTORICO_CICLOS" ) )
			return( ( java.sql.ResultSet )( ( Vector )vResultSet.get( 0 ) ).get( 1 ) );
		else
			throw new isf.domain.gcqs.NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * The browse mode is the JDBC result set type handed to prepareStatement; the no-argument form
	 * uses TYPE_FORWARD_ONLY. SQLExceptions from closing, connecting or preparing are rethrown as
	 * GcqsQuerySystemException with code -1.
	 */
	public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException
	{
		boolean bResult = false;

		try
		{
			// Under JDBC, closing the old statement also closes the ResultSet it returned, so
			// results from a previous execute can no longer be read after this call.
			closeStatements();
			prepare( nBrowseMode );
			bResult = executeQuerys();
		}
		catch( isf.util.GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
		}
		return( bResult );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException
	{
		boolean bResult = false;

		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			bResult = executeQuerys();
		}
		catch( isf.util.GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new isf.util.GcqsQuerySystemException( -1, ex.toString() );
		}
		return( bResult );
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes the statement, then releases the pool connection so that the next prepare borrows a
	 * fresh one; with a supplied connection only the statement is closed.
	 */
	public void closeStatements() throws SQLException
	{
		boolean bResult = true;
		this.strError = new String();

		try
		{
			if( ps != null )
	          ps.close();
		}
		catch( SQLException sqlex )
		{
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bResult = false;
		}
		
		ps = null;

		// The pooled connection is released even if the statement failed to close. Either failure
		// surfaces as an SQLException carrying strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bResult == true )
		{
			if( bConnOk == true )
				return;
		}
		throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// The argument vector must hold exactly one block, one per query; any other count raises
		// code 6 before a connection is borrowed.
		if( vArguments.size() != 1 )
			throw new isf.util.GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		if( openConnections() == false )
		{
			throw new java.sql.SQLException( this.strError );
		}

		StringBuffer strQuery = new StringBuffer();
		
		strQuery.append("SELECT A.ID_PAFU_CICLOS, ");
		strQuery.append("A.ID_PAFU_TIPOS_INFORME, ");
		strQuery.append("A.COD_GRUPO, ");
		strQuery.append("A.FEC_EDICION, ");
		strQuery.append("   A.NUM_REVISION, ");
		strQuery.append("A.FEC_HOR_APLICACION, ");
		strQuery.append("A.COD_USU_RESPONSABLE AS COD_USU_RESPONSABLE, ");
		strQuery.append("B.DESCRIPCION, ");
		// A null REVISION is returned as 0.
		strQuery.append("   NVL(A.REVISION, 0) AS REVISION ");
		strQuery.append("  FROM CENOPE_PAFU_CICLOS A, ");
		strQuery.append("CENBDT_V_USUARIOS B ");

		strQuery.append("  WHERE COD_GRUPO = ? ");
		// Only cycles that have an application time are listed, and the descending order then puts
		// the latest first.
		strQuery.append("  AND NOT FEC_HOR_APLICACION IS NULL ");

		// Oracle outer join: a cycle whose responsible user is missing from the user view is still
		// listed, with DESCRIPCION null.
		strQuery.append("  AND A.COD_USU_RESPONSABLE = B.CODIGO (+) ");

		strQuery.append("  ORDER BY A.FEC_HOR_APLICACION DESC");

		this.ps = this.conndbcenope.prepareStatement( strQuery.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps.setMaxRows( 0 );
		
	}

	private boolean openConnections()
	{
		// Inicialització de variables
		boolean bOk = true;
		this.strError = new String();

		// Obrim la connexió si no ens l'han assignada
		if( bSetConnection == false )
		{
			try
			{
				if( this.conndbcenope == null )
					this.conndbcenope = this.refPool.getConnection( "dbcenope", "CENOPE_MET_PAFU_HISTORICO_CICLOS" );
			}
			catch( Exception excp )
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		// Retornem el resultat
		return bOk;
	}

	private boolean closeConnections()
	{
		// Inicialització de variables
		boolean bOk = true;
		this.strError = new String();

		// Tanquem la connexió
		if( bSetConnection == false )
		{
			try
			{
				if( conndbcenope != null )
					this.refPool.freeConnection( "dbcenope", "CENOPE_MET_PAFU_HISTORICO_CICLOS", this.conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			this.conndbcenope    = null;
		}

		// Retornem el resultat
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Preparem la variable que contindrà tots els conjunts resultats
			Vector vResultSetAux = new Vector( 1 );

			// Assignem els arguments de la query
			Vector        vQueryArgument   = ( Vector )this.vArguments.get( 0 );
			// The single block must carry exactly one value, the group code; otherwise code 1 is
			// raised.
			if( vQueryArgument.size() != 1 )
				throw new isf.util.GcqsQuerySystemException( 1L, "Invalid number of arguments");
	        // The group code arrives as text and is parsed through Double and truncated, so "12.0"
	        // and "12.7" both bind 12; non-numeric text throws NumberFormatException, which the
	        // catch below reports as code -2.
	        this.ps.setLong( 1, new Double( ( String )vQueryArgument.get( 0 ) ).longValue() );

			// Creem el vector amb els resultats de la query
	        Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_PAFU_HISTORICO_CICLOS" );
			// The ResultSet is left open for the caller; it stays readable until the next execute
			// or closeStatements closes the statement.
			vResultSetQuery.add( 1, this.ps.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// Assignem el vector de vectors amb els conjunts resultats
			this.vResultSet = vResultSetAux;
		}
		catch( SQLException sqlex )
		{
			throw new isf.util.GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch( isf.util.GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( Exception ex )
		{
			throw new isf.util.GcqsQuerySystemException( -2, ex.toString() );
		}

		return true;
	}

	
}
