/*
 * Runs one fixed, read-only hierarchical query on the "dbcenope" pool connection and exposes its
 * ResultSet through the executor interface. init or the argument-taking execute store the argument
 * blocks, and setConnection can replace pool handling with a caller-owned Connection. Every
 * execute closes the prior statement and pooled connection through closeStatements; prepare then
 * reopens the connection and builds the statement, and executeQuerys runs it into _vResultSet. The
 * ResultSet stays readable only until the next execute or closeStatements. The private helpers
 * share _strError to pass failure text to the method that raises the exception.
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

public class CENOPE_MET_INTERFASE_BO_E_UNIDAD_EJERC implements IExecutorMethod 
{

	/* Atributos de clase */
	private String _strError	= null;
	private String _strMethodName= null;
	private Vector _vArguments= null;
	/**
	 * Holds nothing until a query succeeds. After that it is a one-entry Vector wrapping [query
	 * name, ResultSet].
	 */
	private Vector _vResultSet= null; 
	  
	/**
	 * After setConnection it stays true, so the pool is never asked for or given back a
	 * connection, and closing the caller's connection is left to the caller.
	 */
	private boolean           _bSetConnection= false;

	// Objetos JDBC declarados por sentencia SQL

	private PreparedStatement _psQuery= null;
	  
	// Otros objetos privados
	
	private Pool 	    _refPool= Pool.getInstance();
	private Connection 	_conndbcenope= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	_strMethodName= strMethod;
	_vArguments= vArgumentValues;
	}

	/**
	 * A null connection changes nothing. The pooled connection is freed while the flag is still
	 * false, because once the flag is true closeConnections skips the pool.
	 */
	public void setConnection(Connection conn)
	{
	if (conn!= null)
		{
		closeConnections();                           // Libera las conexiones que haya abiertas
		
		_conndbcenope= conn;
		_bSetConnection= true;
		}
	}

	/**
	 * Reports a single 0 for the one query, which matches setMaxRows(0) in prepare; in JDBC that
	 * means unlimited rows.
	 */
	public Vector getMaxNumberOfRecords()
	{
	Vector vMaxNumberOfRecords= new Vector(1);

	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
	}
	  
	/**
	 * Reads the ResultSet at index 1 of the first entry, so it needs a prior successful execute.
	 * An unknown name raises code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	if      (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_UNIDAD_EJERC"))     return (ResultSet)((Vector)_vResultSet.get(0)).get(1);
	else throw new NameNotFoundException(13L, strQueryName); 
	}

	public boolean execute() throws GcqsQuerySystemException
	{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	try
		{
		// Closing first drops the statement, and with it the previous ResultSet, and returns a
		// pooled connection before prepare opens the next one.
		closeStatements();
		prepare(nBrowseMode);                       // Prepara las sentencias SQL
		return executeQuerys();                     // Ejecuta las sentencias SQL
		}
	catch (GcqsQuerySystemException ex)
		{ 
		throw ex;
		}
	catch (SQLException ex)
		{
		// SQL failures from closing or preparing become code -1, while framework exceptions are
		// rethrown as they are.
		throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	  
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
	try
		{
		closeStatements();                          // Libera las sentencias SQL y las conexiones abiertas
		// The new method name and arguments are stored only after closing succeeds. If
		// closeStatements throws, the old values remain.
		_strMethodName= strMethod;
		_vArguments= vArgumentsParam;
		
		prepare(nBrowseMode);                       // Prepara las sentencias SQL
		
		return executeQuerys();                     // Ejecuta las sentencias SQL
		}
	catch (GcqsQuerySystemException ex)
		{ 
		throw ex;
		}
	catch (SQLException ex)
		{
		throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
	return _vResultSet;
	}

	public void closeStatements() throws SQLException
	{
	_strError=   new String();
	    
	boolean bError= false;

	try
		{
		if (_psQuery!=null)                 _psQuery.close();
		}
	catch (SQLException sqlex)
		{
		_strError+= "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		
		bError= true;
		}	    
		    
	_psQuery=null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = _strError;
	// closeConnections overwrites _strError, so the statement error is kept aside and then
	// prepended. When both steps fail, one SQLException carries both messages.
	boolean bConnOk = closeConnections();
	_strError = strStmtError + _strError;
	if (bError||(!bConnOk)) throw new SQLException(_strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	// Exactly one block is accepted for this one-query class; an empty outer Vector gives code 6.
	if (_vArguments.size()!= 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	    
	if (!openConnections()) throw new SQLException(_strError);	// Abre todas las conexiones necesarias

	Vector vQueryArgument= (Vector)_vArguments.get(0);	    		// Argumento correspondiente a la sentencia SQL

	// No bind values exist in the SQL, so any value in the block gives code 1.
	if (vQueryArgument.size()!= 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	    		    
	boolean bArrayExpected= false;

	try
		{
		// Starts at the id stored under parameter key 4004 and walks down through
		// cod_funcional_padre. The type code under key 4029 and the fec_hor_act window then filter
		// the walked rows. Each output row is id, parent id, nom_funcional and update time, joined
		// by CHR(9) tabs into the column registro. If key 79 holds 2, rows qualify from midnight
		// two days ago up to midnight today.
		PatternTemplateSQL ptSQL= new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||prior id_secuencial_elementos||chr(9)||nom_funcional||CHR(9)||" +
																			 "TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' )" +
			                                                 " as registro from cenbde_elementos a" +
			                                                 " where cod_tipo_elemento = (select codigo as tipo_elemento_unidad_ejercicio from cenbdt_REF_cod_param where cod_clave = 4029)" +
			                                                 " and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )" +
			                                                 " and trunc(sysdate, 'DD')" +
			                                                 " start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004)" +
			                                                 " connect by prior cod_funcional = cod_funcional_padre"
                                          );

    
		// The browse mode from execute picks the cursor type, and the concurrency is always
		// read-only.
		try { _psQuery= _conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		      _psQuery.setMaxRows(0);
		    }
		catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }

	}
	catch (ClassCastException ex)
	{ 
		throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");
	}
	}

	/**
	 * Signals failure by returning false with the pool's message in _strError, and prepare turns
	 * that into an SQLException. It reuses an existing connection and never touches the pool for a
	 * caller-supplied one.
	 */
	private boolean openConnections()
	{
	boolean bOk= true;

	_strError= new String();

	if (!_bSetConnection)
		{
		try
			{
			if (_conndbcenope== null) _conndbcenope= _refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_UNIDAD_EJERC");        
			}
		catch (Exception excp)
			{
			_strError+= "Msg="+excp.getMessage()+"\r\n";
			
			bOk= false;
			}
		}

	return bOk;
	}

	/**
	 * When the caller supplied the connection, it returns true untouched. Otherwise it nulls the
	 * field even after a failed free, so the next open takes a new connection.
	 */
	private boolean closeConnections()
	{
	boolean bOk= true;

	_strError= new String();

	if (!_bSetConnection)
		{
		try
			{     
			if (_conndbcenope!= null)             _refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_UNIDAD_EJERC", _conndbcenope);
			}
		catch (Exception excp)
			{
			_strError+= "Msg="+excp.getMessage()+"\r\n";
			
			bOk= false;
			}
		
		_conndbcenope= null;
		}
	
	return bOk;
	}

	/**
	 * Nests the result as [[query name, ResultSet]] for getResultSet. _vResultSet changes only
	 * after the query succeeds. SQL errors map to code -1, and any other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
	try
		{
		Vector vResultSetAux  = new Vector(1);
		Vector vResultSetQuery= new Vector(2);

		// vResultSet= definicion_vector_salida
		// vResultSetAux= subvector_clase
		// vResultSetQuery= registro_subvector_clase

		//------------------------- Cargo nombre query en el campo nº 0 del vector del subvector

		vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_UNIDAD_EJERC");

		//------------------------- Ejecuto query y cargo el ResultSet al campo nº 1 de subvector

		vResultSetQuery.add(1, _psQuery.executeQuery());

		//------------------------- Cargo subvector a 0 del vector de la clase
		
		vResultSetAux.add(0, vResultSetQuery);

		//------------------------- Cargo el vector de la clase al vector de salida
		
		_vResultSet= vResultSetAux;

		return true;
		}
	catch (SQLException sqlex)
		{
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	catch (Exception ex)
		{
		throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
