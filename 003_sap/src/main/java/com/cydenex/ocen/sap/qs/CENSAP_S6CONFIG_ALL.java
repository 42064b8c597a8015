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

/**
 * Reads every row of CENSAP_CONF_S6 on dbcensap with no parameters and keeps its ResultSet under
 * the name CENSAP_S6CONFIG_ALL.
 */
public class CENSAP_S6CONFIG_ALL implements IExecutorMethod{

	//Declaración de miembros de clase
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	
	//Declaración de Statement. Uno por cada SQL a ejecutar
	private PreparedStatement ps0 = null;
    
	//Referencia a Pool de conexiones
	private Pool refPool = Pool.getInstance();
	
	/* Connection declaration section */
	
	/* Connection of java.sql.Connection type*/
	
	private java.sql.Connection conndbcensap = null;
	
	/* Interface compliments section */
	
	/* 
	 * This method is called internally to give initial values to the query. 
	 */	
	public void init (
	    String strMethod,
	    Vector vArgumentValues,
	    long lUserId,
	    String strUserName,
	    long lProfileId,
	    String strLanguage,
	    String strCountry
	    ) {
	    strMethodName = strMethod;
	    vArguments = vArgumentValues; 
	}
	
	/* 
	 * This method is called internally to set connections into query object 
	 */	
	public void setConnection(Connection conn) {
		if( conn != null ) { //An external connection replaces the pooled one
			// Runs while bSetConnection is still false, so a pooled connection already held
			// returns to the pool; after this the external connection is never freed here.
			closeConnections();
		
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	
	/*
	 * This method is called internally to know the max number of records returned
	 * by all internal bases statements ps0, does not consider invoked subqueries.
	 * If some statement does not have limit, that must have value Integer(0) 
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,(new Integer(0)));
		return vMaxNumberOfRecords;	
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
	    
		// Before any successful execute vResultSet is null and this throws NullPointerException.
		if( strQueryName.equals("CENSAP_S6CONFIG_ALL") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	    
		//strQueryName does not exists in the query
		else
			throw new NameNotFoundException (13,strQueryName);
	}
	
	/* Class methods implementation section */
		
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException (-1,ex.toString());
		}
	}
	
	public boolean execute	(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Also releases the pooled connection, so prepare fetches a new one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException (-1,ex.toString());
		}
	}
	
	public Vector getResults(){
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;

		/* Closing statements */
		
		//Closing ps0
		try{
			if (ps0 != null) ps0.close();
		}
		catch(SQLException sqlex){
			strError += "Msg="+ sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Set to null even when close failed, so a later call never retries it.
		ps0 = null;	
		
		
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(strError);
	}
	
	
	/* Class private methods section */
	private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		
		// Exactly one block is required even though the query takes no parameters.
		if( vArguments.size() != 1 ) //Checks the number of query arguments blocks
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		if( !openConnections() )
			throw new SQLException(strError);

		
		//Queries preparation
		ps0 = conndbcensap.prepareStatement(
			"SELECT ID_CONF, ID_SECUENCIAL_ELEMENTOS, TIPO_INFORME, NAME " + 
			" FROM CENSAP_CONF_S6",
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY
			);
		
		// 0 means no row limit, so the whole table is returned.
		ps0.setMaxRows(0);
		
	} //prepare end
	
	private boolean openConnections(){
		boolean bOk = true;
		 
		strError = new String();
		
		// An external connection is used as given and never fetched or released here.
		if( !bSetConnection ){
			try{
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_S6CONFIG_ALL");
			}catch(Exception excp){
				strError+= "Msg="+ excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections(){
		boolean bOk = true;
		
		strError = new String();
		
		if( !bSetConnection ){	
			//Closing connections
			try{
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap","CENSAP_S6CONFIG_ALL",conndbcensap);
			}catch(Exception excp){
				strError+= "Msg="+ excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcensap = null;
		}
		
		return bOk;
	}	
	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument;
			//Validation of argument ps0  
			
			vQueryArgument = (Vector)vArguments.get(0); //argument to ps0
			
			// The block must be an empty Vector; this is checked after the statement is prepared
			// and the connection opened.
			if( vQueryArgument.size() != 0 )//checks number of arguments
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			 
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_S6CONFIG_ALL");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException (-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex){
			// Caught before Exception so code 1 is not rewrapped as -2.
			throw ex;
		}
		catch(Exception ex){
			throw new GcqsQuerySystemException (-2,ex.toString());
		}
		return true;
	} //executeQuerys end
	

}
