/*
 * Runs one fixed, parameterless Oracle query on the dbcenope pool and returns its ResultSet under
 * the name CENOPE_QRY_INTERFASE_BO_H_TECDEF. Each execute first closes the previous statement and
 * connection. Then prepare checks the arguments, opens a connection and builds the statement, and
 * executeQuerys runs it and stores the result. If setConnection supplied a connection, the caller
 * owns it and the pool is not used. strError is shared scratch text that the open and close
 * helpers reset and fill.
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

public class CENOPE_MET_INTERFASE_BO_H_TECDEF implements IExecutorMethod
{
	// Definiciones
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Argument blocks, one per query; prepare requires exactly one block, and that block must be
	 * empty.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one entry, a pair of query name and open ResultSet, and is null until the first
	 * successful execute, so getResultSet must follow one.
	 */
	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections skip the pool entirely.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();

	private Connection
		conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_H_TECDEF()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored. closeConnections runs while the flag is still false, so a pooled connection
	 * already held goes back to the pool before the caller's replaces it.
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
	 * A single 0, matching setMaxRows(0) in prepare, which JDBC treats as no row limit.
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
		// Only the one query name is accepted; any other name fails with code 13. The ResultSet
		// sits at index 1 of the stored pair.
		if ( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_H_TECDEF" ) )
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
	 * Closing first keeps a rerun from leaking the previous statement or pooled connection. SQL
	 * failures from closing or preparing become code -1.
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

		// Saved because closeConnections resets strError. A statement failure "Msg=A, Error
		// code=1, State=S" and a pool failure "Msg=B" end up joined in that order in the thrown
		// message.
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

		// The check on the outer block count comes before any connection is opened.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );

		if ( !openConnections() )
			throw new SQLException( strError );

		Vector vQueryArgument = ( Vector ) vArguments.get( 0 );
		if ( vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

		try //Castings a hacer
		{
			// Builds one tab-separated column, registro, for each multi-value row of the type
			// named by parameter 4033. The fields are the element id, that value, the numeric
			// value with the same orden under parameter 4034, the numeric value under parameter
			// 4035, and the last change as YYYYMMDDHH24:MI:SS. Commas become dots before parsing,
			// so "12,5" reads as 12.5. Elements come from the tree rooted at the parameter 4002
			// element, filtered to type parameter 4031. They must have changed between midnight N
			// days ago and midnight today, where N is parameter 79.
			ptSQL = new PatternTemplateSQL("select id_secuencial_elementos"+"||chr(9)"+"||"+"c.valor_caracteristica"+
"|| CHR(9)"+"||"+"(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''')"+
" from cenbde_valor_carac_tipo_mult"+
" where id_valor_carac_tipo = (select id_valor_carac_tipo from cenbde_valor_carac_tipo where id_tipo_resto = (select codigo as pot_max_neta from cenbdt_ref_cod_param where cod_clave = 4034)"+
" and id_secuencial_inventario = a.id_secuencial_inventario) and orden = c.orden)"+"|| CHR(9)"+"||"+
"(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''')"+
" from cenbde_valor_carac_tipo where id_tipo_resto in "+
"(select codigo as pot_max_bruta from cenbdt_ref_cod_param where cod_clave = 4035) "+
"and id_secuencial_inventario = a.id_secuencial_inventario)"+"||CHR(9)"+
"||TO_CHAR (mod.FEC_HOR_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as registro"+
" from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b,"+
" (select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act"+
" from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) "+
"FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )and trunc(sysdate, 'DD') group by id_secuencial_inventario) mod,"+
" (select id_secuencial_elementos, id_secuencial_inventario"+
" from cenbde_elementos where cod_tipo_elemento = (select codigo as tipo_elemento_derivacion "+
"from cenbdt_REF_cod_param where cod_clave = 4031) start with id_secuencial_elementos = (select codigo as filiera_hidro "+
"from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre) a"+
" where a.id_secuencial_inventario = mod.id_secuencial_inventario"+
" and b.id_secuencial_inventario = a.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones "+
"from cenbdt_ref_cod_param where cod_clave = 4033) and b.id_valor_carac_tipo = c.id_valor_carac_tipo");
		}
		catch( ClassCastException ex )//Castings a hacer
		{
			throw new GcqsQuerySystemException( ( bArrayExpected ? 11 : 12 ), ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
		}

		try
		{
			preparedStatement = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
			preparedStatement.setMaxRows( 0 );
		}
		catch ( NotEnoughArgumentsException neaex )
		{
			throw new SQLException( neaex.toString() );
		}
	}

	/**
	 * Takes a pooled connection only when none was supplied and none is held. A failure returns
	 * false with the text in strError, which prepare throws as an SQLException.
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
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_TECDEF" );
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
	 * The field is cleared even if freeConnection throws, so the next open fetches a new
	 * connection.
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
					refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_TECDEF", conndbcenope );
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
	 * vResultSet is replaced only after executeQuery succeeds. SQL errors map to code -1 and any
	 * other exception to -2.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			Vector vResultSetQuery = new Vector( 2 );

			vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_H_TECDEF" );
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
