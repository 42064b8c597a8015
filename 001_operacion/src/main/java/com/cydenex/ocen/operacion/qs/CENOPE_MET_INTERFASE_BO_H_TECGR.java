/*
 * Executes a single parameterless query on the dbcenope pool and exposes its ResultSet as
 * CENOPE_QRY_INTERFASE_BO_H_TECGR. An execute call goes closeStatements, then prepare (argument
 * checks, connection, statement), then executeQuerys, which stores the name and ResultSet pair. A
 * connection passed to setConnection stays with the caller; otherwise one is borrowed from the
 * pool per run and returned on the next close.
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

public class CENOPE_MET_INTERFASE_BO_H_TECGR implements IExecutorMethod
{
	// Definiciones
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector of argument blocks; prepare accepts only one block with no entries.
	 */
	private Vector vArguments = null;
	/**
	 * Null before the first run; afterwards a one-element Vector wrapping the query name and its
	 * ResultSet.
	 */
	private Vector vResultSet = null;

	/**
	 * Marks an externally owned connection, which this class neither fetches nor frees.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();

	private Connection
		conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_H_TECGR()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A pooled connection still held is freed here, because the flag is set only after the swap.
	 */
	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports 0, the same limit passed to setMaxRows, meaning unlimited rows in JDBC.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName )
		throws NameNotFoundException
	{
		// Any name other than the single query's raises NameNotFoundException code 13.
		if ( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_H_TECGR" ) )
			return ( ResultSet ) ( ( Vector ) vResultSet.get( 0 ) ).get( 1 );
		else
			throw new NameNotFoundException( 13, strQueryName );
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Rerunning replaces the statement, so a ResultSet from an earlier run is not usable
	 * afterwards. SQLExceptions surface as code -1.
	 */
	public boolean execute( int nBrowseMode )
		throws GcqsQuerySystemException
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
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam )
		throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Also swaps in a new method name and argument blocks before preparing.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if ( preparedStatement != null )
				preparedStatement.close();
		}
		catch ( SQLException sqlex )
		{
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		preparedStatement = null;

		// Kept aside since closeConnections overwrites strError, so the thrown text lists the
		// statement error first, then the pool error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ( bError ) || ( !bConnOk ) )
			throw new SQLException( strError );
	}

	// Metodos Privados
	private void prepare( int nBrowseMode )
		throws SQLException, GcqsQuerySystemException
	{
		boolean bArrayExpected = false;
		PatternTemplateSQL ptSQL;

		// Code 6 when there is not exactly one block, raised before a connection is taken.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		if ( !openConnections() )
			throw new SQLException( strError );

		Vector vQueryArgument = ( Vector ) vArguments.get( 0 );
		if ( vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

		try //Castings a hacer
		{
			// Returns, without a column alias, a tab-separated element id, the parameter 4013
			// characteristic value (-1 when none exists) and the last change time as
			// YYYYMMDDHH24:MI:SS. Elements come from the tree rooted at the parameter 4002 element
			// and must be of type parameter 4007. They appear only with a change in the parameter
			// 79 day window ending at midnight today.
			ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||"+
"nvl((select valor_caracteristica from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and "+
"id_tipo_resto = (select codigo as unitta_produttiva from cenbdt_ref_cod_param where cod_clave = 4013)),-1)||"+
"CHR(9)||TO_CHAR (mod.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') "+
"from (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos "+
"where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) "+
"start with id_secuencial_elementos = "+
" (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002)"+
" connect by prior cod_funcional = cod_funcional_padre ) a,"+
" (select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act from cenbde_valor_carac_tipo"+
" where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) "+
"FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )and trunc(sysdate, 'DD') group by id_secuencial_inventario) mod"+
" where a.id_secuencial_inventario = mod.id_secuencial_inventario");
		}
		catch( ClassCastException ex ) //Castings a hacer
		{
			throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ), ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
		}

		try
		{
			// The caller's browse mode picks the cursor type, and the statement is always
			// read-only.
			preparedStatement = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
			preparedStatement.setMaxRows( 0 );
		}
		catch ( NotEnoughArgumentsException neaex )
		{
			throw new SQLException( neaex.toString() );
		}
	}

	/**
	 * The pool key is the string "dbcenope" together with this class's name.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_TECGR" );
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * The reference is dropped even when returning it to the pool fails, and the return value
	 * reports that failure.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( !bSetConnection )
		{
			try
			{
				if ( conndbcenope != null )
					refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_TECGR", conndbcenope );
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * SQL errors give code -1; anything else, such as a missing statement, gives code -2.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			Vector vResultSetQuery = new Vector( 2 );

			vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_H_TECGR" );
			vResultSetQuery.add( 1, preparedStatement.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}
}
