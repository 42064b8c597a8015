/*
 * Looks up a code in the CENBDT_V_SAP_ESTADOS_ALARMAS view with one bound text parameter and
 * returns the open ResultSet under the name CENSAP_VIEW_SAP_ESTADOS_ALARMAS. init, or the execute
 * overload that takes arguments, stores a vector holding one argument block; execute closes the
 * previous statement, releases the pooled connection, prepares the SELECT, binds the argument and
 * runs it. Connections are borrowed from the shared pool as dbcensap unless setConnection supplies
 * one, after which the pool is never touched. strError is scratch text shared by the open, close
 * and statement-closing steps, and each of them resets it before use.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VIEW_SAP_ESTADOS_ALARMAS implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set only by setConnection and never cleared; while it is true the connection is neither
	 * fetched nor freed by this class.
	 */
	private boolean bSetConnection = false; 
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection  conndbcensap = null;

    /* ****************************************************************************
     * Nombre: init
     * Descripcion: guarda el metodo y los argumentos
     ************************************************************************** */         
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn){
		if(conn!=null){
			// Frees any pool connection still held, while the flag is still false, so it is not
			// lost when the field is overwritten.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	
    /* ****************************************************************************
     * Nombre: getMaxNumberOfRecords
     * Descripcion: obtiene el numero de registros
     ************************************************************************** */         
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0 because there is one query; it matches the setMaxRows(0) call in prepare,
		// where 0 means unlimited.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
     /* ****************************************************************************
     * Nombre: getResultSet
     * Descripcion: recoge los resultados
     ************************************************************************** */         
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if(strQueryName.equals("CENSAP_VIEW_SAP_ESTADOS_ALARMAS")){
			// vResultSet is null until an execute succeeds, so this is only valid afterwards; each
			// entry is a two-slot vector holding the query name and the ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

   /* ****************************************************************************
     * Nombre: execute
     * Descripcion: llamada al metodo execute con el tipo de parametro especificado
     ************************************************************************** */         
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

   /* ****************************************************************************
     * Nombre: execute
     * Descripcion: ejecuta la sentencia
     ************************************************************************** */         
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Starting with closeStatements frees the last run's statement and, for a pooled
			// connection, returns it, so a ResultSet from an earlier call becomes unusable once
			// execute runs again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch( GcqsQuerySystemException ex ){
			throw ex;
		}catch( SQLException ex ){
			// SQL failures from closing or preparing are wrapped with code -1, while a
			// GcqsQuerySystemException is rethrown unchanged.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

   /* ****************************************************************************
     * Nombre: execute
     * Descripcion: ejecuta con el metodo especificado
     ************************************************************************** */         
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

   /* ****************************************************************************
     * Nombre: execute
     * Descripcion: ejecuta con los parametros espeficicados
     ************************************************************************** */         
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			// The new method and arguments are stored only after the old statement is closed; if
			// closing throws, the previous values remain.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch( GcqsQuerySystemException ex ){
			throw ex;
		}catch( SQLException ex ){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

   /* ****************************************************************************
     * Nombre: getResults
     * Descripcion: obtiene el resultado
     ************************************************************************** */         
	public Vector getResults(){
		return vResultSet;
	}
	
   /* ****************************************************************************
     * Nombre: closeStatements
     * Descripcion: cierra la sentencia, si existe
     ************************************************************************** */         
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try{
			if(ps0!=null) ps0.close();
		} catch( SQLException sqlex ){
			strError = (strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
   			bError = true;
		}
		// Cleared even when close failed, so a later call will not try to close the same statement
		// again.
		ps0=null;
		// closeConnections resets strError, so the statement message is kept aside and placed
		// ahead of any connection message in the thrown SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new SQLException(strError);
		}
	}

   /* ****************************************************************************
     * Nombre: prepare
     * Descripcion: prepara
     ************************************************************************** */         
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException{
		// Exactly one argument block is required, matching the one prepared statement; a different
		// count fails before any connection is taken.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		ps0 = conndbcensap.prepareStatement("SELECT CODIGO   FROM CENBDT_V_SAP_ESTADOS_ALARMAS   WHERE CODIGO= ?",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VIEW_SAP_ESTADOS_ALARMAS");
     		}catch(Exception excp){
				strError = (strError+"Msg="+excp.getMessage()+"\r\n");
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VIEW_SAP_ESTADOS_ALARMAS",  conndbcensap);
     		}catch(Exception excp){
				strError = (strError+"Msg="+excp.getMessage()+"\r\n");
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections fetches a fresh one.
			conndbcensap = null;
		}
		return bOk;
	}
	
  /* ****************************************************************************
     * Nombre:executeQuerys
     * Descripcion: ejecuta
     ************************************************************************** */         
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, for the single placeholder in the query.
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Bound as text, so the block's element must be a String; any other type fails the
			// cast and is reported with code -2.
			ps0.setString(1, (String)vQueryArgument.get(0));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VIEW_SAP_ESTADOS_ALARMAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after the query has run, so a failure leaves the
			// previous vector in place.
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
