/*
 * Runs one SQL query that, for a list of relation end ids, returns the start and end ids of
 * derived relations of one type whose start element has one element type. The query's IN list gets
 * one placeholder per end id, so prepare builds the SQL text, checks the argument types and binds
 * every parameter. executeQuerys then only runs the statement and stores the ResultSet as
 * CENOPE_QRY_GET_RELATIONS_REVERSE. The connection handling and execute sequence are the same as
 * the relations query class: each execute closes the prior statement and any pooled connection
 * before preparing again.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_RELATIONS_REVERSE implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection; the pool helpers then leave dbConnection alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private java.sql.PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection dbConnection = null;
		
	public CENOPE_MET_GET_RELATIONS_REVERSE(){}

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		
		vArguments = vArgumentValues;
	}
	
	
	
	/**
	 * Releases a pooled connection before adopting the supplied one; null is ignored.
	 */
	public void setConnection(java.sql.Connection conn){
		if (conn != null){
			closeConnections();
			dbConnection = conn;
			bSetConnection = true;
		}
	}
	
	public java.util.Vector getMaxNumberOfRecords(){
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Valid only after a successful execute; the stored layout is [[name, ResultSet]], and any
	 * other name raises code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{		
		if (strQueryName.equals("CENOPE_QRY_GET_RELATIONS_REVERSE"))
			return(java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);		
	}
	
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * The prior statement is closed first, which also closes the ResultSet returned by the last
	 * run.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{			
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);

			return executeQuerys();			
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	public java.util.Vector getResults(){
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
				
		try{
			if (preparedStatement != null ) preparedStatement.close();
		}catch(java.sql.SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		preparedStatement = null;
		
		// The statement error is saved because closeConnections resets strError before adding its
		// own messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (! bConnOk))
			throw new java.sql.SQLException(strError);
	}
 
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
		// One argument block is required, holding exactly three entries.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
				
		if (! openConnections()) throw new java.sql.SQLException(strError);
		
		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		
		// Records whether the cast under way expects an array, so a ClassCastException maps to
		// code 11 for the array and 12 for the plain strings.
		boolean bArrayExpected = false;	
		try{
			
			bArrayExpected = true;
			
			String[] aRelFin = (String[])vQueryArgument.get(0);
			
			// An empty array is rejected because it would yield "in ( )", which is not valid SQL.
			if ( aRelFin.length == 0 )
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");

			bArrayExpected = false;
			
			String strTipoRel = (String)vQueryArgument.get(1);

			bArrayExpected = false;
			
			String strTipoElemento = (String)vQueryArgument.get(2);
			
			// Builds one placeholder per end id; three ids give "?, ?, ?".
			StringBuffer placeholders = new StringBuffer();
			for (int i = 0; i < aRelFin.length; i++){
				if (i > 0) placeholders.append(", ");
				placeholders.append("?");
			}
			
			String query = 
			"SELECT cod_rel_INI, cod_rel_fin   " +
			"\t FROM cenbde_it_rel_deriv, CENBDE_V_ELEMENTOS   " +
			"\t WHERE cod_rel_fin in (" + placeholders.toString() + " )   " + //1	
			" and tipo_rel_deriv = ?   " + //2	
			" AND COD_REL_INI = ID_SECUENCIAL_ELEMENTOS   " +
			" and COD_tipo_elemento = ?";//3
			query = replaceLanguage(query,"LAN_i18N",strLanguageUser);
			
			// Prepared with nBrowseMode as the result set type.
			preparedStatement = dbConnection.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			
			preparedStatement.setMaxRows(0);
			
			// Parameters are numbered in text order: with three ids, indexes 1 to 3 take the ids,
			// 4 the relation type and 5 the element type.
			int nIndex = 1;
			for (int i = 0; i < aRelFin.length; i++){
				preparedStatement.setString(nIndex++, aRelFin[i]);
			}
			preparedStatement.setString(nIndex++, strTipoRel);
			preparedStatement.setString(nIndex, strTipoElemento);
		}catch(ClassCastException ex){
			throw new GcqsQuerySystemException((bArrayExpected)?11L:12L,((bArrayExpected)?"An array value":"A primitive value")+" was expected");
		}
	}
	
	/**
	 * Swaps every non-overlapping occurrence of the pattern from left to right; an empty pattern
	 * returns the input unchanged.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0; int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
		result.append( aInput.substring(startIdx, idxOld) );
		result.append( aNewPattern );
		startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	/**
	 * Gets a pooled connection only when none is held and none was supplied; a failure yields
	 * false with the message in strError.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		
		if (! bSetConnection){
			try{
				if (dbConnection == null){
					dbConnection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_REVERSE");
				}			
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}	
			
		return bOk;		
	}
	
	/**
	 * Frees and clears only a pooled connection; a supplied one stays open and assigned.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
				
		if (! bSetConnection){
			try{
				if (dbConnection != null){
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_REVERSE", dbConnection);
				}
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			dbConnection = null;	
		}
		
		return bOk;
	}

	/**
	 * All parameters were bound in prepare, so this step only runs the query and stores the
	 * ResultSet. The ResultSet stays open until the next execute or closeStatements.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_RELATIONS_REVERSE");
			vResultSetQuery.add(1, preparedStatement.executeQuery() );
						
			vResultSetAux.add(0, vResultSetQuery);
				
			vResultSet = vResultSetAux;
		
			return true;
		}catch(java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
	
}
