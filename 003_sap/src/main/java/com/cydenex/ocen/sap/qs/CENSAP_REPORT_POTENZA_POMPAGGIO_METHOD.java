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
 * Runs one report query on dbcensap listing, for each requested concession, its UDB and CENTRAL
 * ancestor names, its node name, year and pumping absorption.
 */
public class CENSAP_REPORT_POTENZA_POMPAGGIO_METHOD implements IExecutorMethod{
	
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
			// returns to the pool first.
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
	    
		// The accepted name is not the class name; it must equal the one stored in executeQuerys.
		if( strQueryName.equals("CENSAP_QRY_REPORT_POTENZA_POMPAGGIO") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	    
		//strQueryName does not exists in the query
		else
			throw new NameNotFoundException (13,strQueryName);
	}
	
	/* Class methods implementation section */
	/* Queries started */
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

	/* Queries started */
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
		ps0 = null;	
		
		
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(strError);
	}
	
	/* Class private methods section */
	private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		
		if( vArguments.size() != 1 ) //Checks the number of queries arguments blocks
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		if( !openConnections() )
			throw new SQLException(strError);

		// Expected block: two String element type codes, then a String[] of concession ids.
		Vector vQueryArgument = (Vector)vArguments.get(0); //queries arguments
		if( vQueryArgument.size() != 3 )//checks number of query arguments
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		
		// Set before each cast so the catch can report which kind was wrong: code 12 for the
		// Strings at 0 and 1, 11 for the array at 2.
		boolean bArrayExpected = false;
		try{ //try block for class cast exceptions
			bArrayExpected = false;
			String strArg0 = (String)vQueryArgument.get(0);
			bArrayExpected = false;
			String strArg1 = (String)vQueryArgument.get(1);
			bArrayExpected = true;
			String[] aArg2 = (String[])vQueryArgument.get(2);
			// An empty array would leave "IN ( )", which is not valid SQL, so it is refused with
			// code 19.
			if(aArg2.length == 0)
				throw new GcqsQuerySystemException (19,"Empty arrays not allowed");
			
			// One placeholder per id: three ids give "?,?,?".
			StringBuffer sbInList = new StringBuffer("?");
			for(int i = 1; i < aArg2.length; i++)
				sbInList.append(",?");
			
			//Queries preparation
			
			//PrepareStatement for ps0 statement.
			
			ps0 = conndbcensap.prepareStatement(
				"SELECT CONC.ID_CONCESSION, " +  
				"  \t (SELECT NOM_FUNCIONAL " + 
				"  \t \tFROM CENBDE_V_ELEMENTOS " + 
				"  \t\t\t WHERE COD_TIPO_ELEMENTO= ? " + 
				"  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CONC.ID_NODE " + 
				"  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS UDB, " + 
				"  \t (SELECT NOM_FUNCIONAL " + 
				"  \t \tFROM CENBDE_V_ELEMENTOS " + 
				"  \t\t\t WHERE COD_TIPO_ELEMENTO= ? " + 
				"  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = CONC.ID_NODE " + 
				"  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL, " + 
				"  \t (SELECT NOM_FUNCIONAL "+ 
				"  \t\tFROM CENBDE_V_ELEMENTOS "+ 
				"  \t\tWHERE ID_SECUENCIAL_ELEMENTOS =CONC.ID_NODE) as DERIVACION, "+ 
				"  \t\tCONC.YEAR_PUMPING_ABSORTION AS ANNO, "+ 
				"  \t\tCONC.PUMPING_ABSORPTION AS POWER\t\t "+ 
				"  FROM "+ 
				"  \t CENSAP_VC_CONCESSION CONC "+ 
				"  WHERE ID_CONCESSION IN (" + sbInList.toString() + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// Prepared with the mode execute receives; 0 means no row limit.
			ps0.setMaxRows(0);
			
			// Parameters 1 and 2 are the COD_TIPO_ELEMENTO filters of the UDB and CENTRAL
			// subqueries, in that order.
			ps0.setString(1,strArg0);
			ps0.setString(2,strArg1);
			// Ids start at index 3: with two ids they bind to 3 and 4.
			for(int i = 0; i < aArg2.length; i++)
				ps0.setString(3 + i,aArg2[i]);
		}
		catch( ClassCastException ex ){
			throw new GcqsQuerySystemException (( (bArrayExpected)?(11):(12) ),( (bArrayExpected)?("An array value"):("A primitive value") ) +
				" was expected");
		}
	} //prepare end
	
	private boolean openConnections(){
		boolean bOk = true;
		 
		strError = new String();
		
		if( !bSetConnection ){
			try{
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_REPORT_POTENZA_POMPAGGIO_METHOD");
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
					refPool.freeConnection("dbcensap","CENSAP_REPORT_POTENZA_POMPAGGIO_METHOD",conndbcensap);
			}catch(Exception excp){
				strError+= "Msg="+ excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcensap = null;
		}
		
		return bOk;
	}	

	/**
	 * All parameters are bound in prepare; this only runs the statement and stores the result
	 * under the query name.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			//start execution of ps0
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_QRY_REPORT_POTENZA_POMPAGGIO");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException (-1,sqlex.toString());
		}
		catch(Exception ex){
			throw new GcqsQuerySystemException (-2,ex.toString());
		}
		return true;
	} //executeQuerys end
	
}
