/*
 * Looks up one row set from CENOPE_DERE_DESCARGOS by ID_DERE_DESCARGO and hands the open ResultSet
 * to the query framework through IExecutorMethod. A caller first calls init with the method name,
 * language and a one-block argument Vector, then execute. execute closes any earlier statement and
 * pooled connection, prepares the SQL and runs it, and getResultSet or getResults then expose the
 * result. The instance holds one statement and one connection between calls, so the ResultSet
 * stays usable only until the next execute or closeStatements. Connections come from the shared
 * Pool unless setConnection supplies one, and a supplied connection is never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DERE_INF_TIMER implements IExecutorMethod {
private String strError=null;
private String strMethodName=null;
/**
 * Expected shape is a Vector holding exactly one inner Vector, which holds one numeric String, for
 * example [["1024"]].
 */
private Vector vArguments=null;
private Vector vResultSet=null;
private boolean bSetConnection=false;
private String strLanguageUser=null;
private PreparedStatement statement=null;
private Pool refPool=Pool.getInstance();
/**
 * Either borrowed from the pool by openConnections or handed in through setConnection;
 * bSetConnection records which, and only pooled connections are freed by closeConnections.
 */
private Connection conndbcenope=null;
public CENOPE_MET_DERE_INF_TIMER(){
	super();
}
public void init(String strMethod,Vector vArgumentValues,long lUserId,
	   String strUserName,long lProfileId,String strLanguage,
	   String strCountry){
	strMethodName=strMethod;
	// strLanguage must not be null, since toUpperCase is called on it directly; prepare later
	// substitutes this upper-cased value for LAN_i18N in the SQL.
	strLanguageUser=strLanguage.toUpperCase();
	vArguments=vArgumentValues;
}
public void setConnection(Connection conn){
	if (conn!=null){
	   // Runs while bSetConnection is still false, so any pooled connection goes back to the pool;
	   // once the flag is set, the pool is not used again by this instance.
	   closeConnections();
		conndbcenope=conn;
		bSetConnection=true;
	}
}
public Vector getMaxNumberOfRecords(){
	Vector vMaxNumberOfRecords=new Vector(1);
	// A single 0 entry, in line with setMaxRows(0) in prepare, which JDBC treats as no row limit.
	vMaxNumberOfRecords.add(0,new Integer(0));
	return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
	// This is the only query name recognised; execute must have succeeded first, because
	// vResultSet is null until then.
	if (strQueryName.equals("CENOPE_QRY_DERE_INF_TIMER"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	throw new NameNotFoundException(13,strQueryName);
}
public boolean execute() throws GcqsQuerySystemException{
 return execute(ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
	try{
		// Closing first means a repeated execute closes the previous statement, and with it (per
		// JDBC) its ResultSet, before a new one is opened.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}catch(GcqsQuerySystemException ex){
			throw ex;
	}catch(SQLException ex){
		throw new GcqsQuerySystemException(-1,ex.toString());
	}
}
public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
throws GcqsQuerySystemException{
	try{
		closeStatements();
		strMethodName=strMethod;
		vArguments=vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	}catch(GcqsQuerySystemException ex){
		throw ex;
	}catch(SQLException ex){
		throw new GcqsQuerySystemException(-1,ex.toString());
	}
}
public Vector getResults(){
	return vResultSet;
}

public void closeStatements() throws SQLException{
	strError=new String();
	boolean bError=false;
	try{
		if (statement!=null)
		statement.close();
	}catch(SQLException sqlex){
		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		bError=true;
	}
	statement=null;
	// closeConnections resets strError, so the statement error is saved here and placed in front
	// of any connection error to form one combined message.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
		throw new SQLException(strError);
}
private void prepare(int nBrowseMode)
 throws SQLException,GcqsQuerySystemException{
	// Only one argument block is accepted, because this class runs exactly one query.
	if (vArguments.size()!=1)
		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
	if (!openConnections())	
		throw new SQLException(strError);
		String sQuery="SELECT DES.ID_DERE_DESCARGO,  "+
  "  DES.ID_DERE_ESTADO,  "+
  "  DES.OPTIMIST_LOCK,  "+
  "  DES.COD_NODO_CENTRAL "+ 
"  FROM CENOPE_DERE_DESCARGOS DES "+ 
"  WHERE DES.ID_DERE_DESCARGO = ?";
		sQuery = CENOPE_MET_DERE_INF_TIMER.replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		statement=conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		statement.setMaxRows(0);
	
 }

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern.
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	    // indexOf with an empty pattern matches at every index without advancing startIdx, so the
	    // loop below would never end; the input is returned untouched instead.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	   
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    
	    // Searching resumes after each match, so replaced text is never rescanned; for example,
	    // replacing "aa" in "aaa" matches once at 0 and keeps the trailing "a".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append( aInput.substring(startIdx, idxOld) );
	      result.append( aNewPattern );

	      startIdx = idxOld + aOldPattern.length();
	    }
	    // append the tail end of the input.
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
  }

	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection){
			try{
				// A pooled connection that is already held is reused instead of borrowing another.
				if (conndbcenope==null)
					conndbcenope=
						refPool.getConnection("dbcenope","CENOPE_MET_DERE_INF_TIMER");
			}catch(Exception excp){        
				this.strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}
	private boolean closeConnections(){
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection){
			try{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_INF_TIMER", conndbcenope);
			}catch(Exception excp){
				this.strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}
		return bOk;
	}
	private boolean executeQuerys()throws GcqsQuerySystemException{
		try{
		Vector vResultSetAux=new Vector(1);
		Vector vQueryArgument=(Vector)vArguments.get(0);
		if (vQueryArgument.size()!=1)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		// The String is parsed as a double and truncated toward zero, so "42" and "42.9" both bind
		// 42; a non-numeric string raises NumberFormatException and is reported as code -2.
		statement.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
		// Each result entry is a pair of query name and ResultSet; getResultSet reads index 1 of
		// the first entry.
		Vector vResultSetQuery=new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_DERE_INF_TIMER");
		vResultSetQuery.add(1,statement.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		vResultSet=vResultSetAux;
		return true;
		}catch (SQLException sqlex){
			// SQL failures map to code -1, any other failure such as a bad cast or parse maps to
			// -2, and framework exceptions pass through with their own code.
			throw new GcqsQuerySystemException(-1,sqlex.toString());	
		}catch (GcqsQuerySystemException ex){
			throw ex;		
		}catch (Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
