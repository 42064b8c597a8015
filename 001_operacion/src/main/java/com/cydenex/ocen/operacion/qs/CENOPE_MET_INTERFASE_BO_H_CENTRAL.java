/*
 * Runs one fixed hierarchical SQL query with no parameters over cenbde_elementos and exposes the
 * open ResultSet through IExecutorMethod. Each call to execute first runs closeStatements to drop
 * the earlier statement and pooled connection. prepare then validates the argument blocks,
 * acquires a connection and prepares ps0. executeQuerys executes it and files the ResultSet under
 * the query name, where getResultSet and getResults find it until the next execute or
 * closeStatements.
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

public class CENOPE_MET_INTERFASE_BO_H_CENTRAL implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a non-null connection is supplied and never cleared. After that openConnections and
	 * closeConnections leave the connection alone, and closing it is the caller's job.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public CENOPE_MET_INTERFASE_BO_H_CENTRAL()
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
			// Returns any pooled connection while bSetConnection is still false, before the
			// supplied connection takes its place.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0 , new Integer(0) );
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_CENTRAL") )
		{
			// The name must match exactly, since equals is case-sensitive. The ResultSet sits at
			// index 1 of the single entry built by executeQuerys, so a successful execute must
			// come first.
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
			// Closes the previous statement and, by JDBC rules, the ResultSet callers got from it,
			// then hands any pooled connection back before prepare takes one.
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
	 * ps0 is cleared even when its close throws.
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
		// Keeps the statement error because closeConnections overwrites strError; the exception is
		// thrown if either step failed.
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
		// Acquiring the connection precedes the argument checks, so a bad block leaves it held
		// until closeStatements runs.
		if( !openConnections() )
			throw new SQLException( strError );
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The query has no placeholders, so its block must be empty.
		if( vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
		boolean bArrayExpected = false;
		try
		{
			// Starts the tree at the element whose id is stored under key 4002. It then descends
			// to rows whose cod_funcional_padre equals the parent's cod_funcional. Oracle applies
			// the WHERE filters (type from key 4005, fec_hor_act window from key 79) after the
			// walk, so children of a filtered-out row can still appear. The prior column gives the
			// parent's id and is empty for the root, because Oracle concatenates null as empty.
			// Each scalar subquery must return at most one row, or the query fails.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(  "select id_secuencial_elementos||chr(9)||cod_FUNCIOnal||chr(9)||nom_funcional||chr(9)||(select b.des from cenbdt_arbol_virtual_elem a , CENBDT_V_BO_ALBEROV_PTC b where cod = id_arbol and id_elemento = id_secuencial_elementos)||chr(9)||(select valor_caracteristica from cenbde_valor_carac_tipo where id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as comune from cenbdt_ref_cod_param where cod_clave = 4009))|| CHR(9) ||prior id_secuencial_elementos||chr(9)||TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_central from cenbdt_REF_cod_param where cod_clave = 4005) and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') start with id_secuencial_elementos =  (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre" );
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
			// Always code 12 here, because bArrayExpected stays false.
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
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_H_CENTRAL" );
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
				refPool.freeConnection("dbcenope" , "CENOPE_MET_INTERFASE_BO_H_CENTRAL" , conndbcenope );
			}
			catch( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
				// Dropped whether or not the pool accepted it.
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
			vResultSetQuery.add( 0 , "CENOPE_QRY_INTERFASE_BO_H_CENTRAL" );
			// The statement and connection stay open while this ResultSet is read.
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 , vResultSetQuery );
			// Replaced only after executeQuery succeeds; on failure the older, already closed
			// result remains.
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
