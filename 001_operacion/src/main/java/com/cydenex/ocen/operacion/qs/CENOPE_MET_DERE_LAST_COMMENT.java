/*
 * Fetches the most recent comment text for one ID_DERE_DESCARGO from CENOPE_DERE_COMENTARIOS and
 * exposes the open ResultSet through IExecutorMethod. The caller stores a one-block argument
 * Vector through init or the three-argument execute, then calls execute. execute closes the
 * previous statement and pooled connection, prepares the query, binds the id twice and runs it.
 * The result is stored as a name/ResultSet pair read back by getResultSet or getResults until the
 * next execute or closeStatements. The connection comes from the shared Pool unless setConnection
 * provides one, which this class then never frees.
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

public class CENOPE_MET_DERE_LAST_COMMENT implements IExecutorMethod {
private String strError=null;
private String strMethodName=null;
/**
 * One inner Vector holding one numeric String, for example [["300"]].
 */
private Vector vArguments=null;
private Vector vResultSet=null;
private boolean bSetConnection=false;
private PreparedStatement statement=null;
private Pool refPool=Pool.getInstance();
private Connection conndbcenope=null;
public CENOPE_MET_DERE_LAST_COMMENT(){
	super();
}
public void init(String strMethod,Vector vArgumentValues,long lUserId,
	   String strUserName,long lProfileId,String strLanguage,
	   String strCountry){
	strMethodName=strMethod;
	vArguments=vArgumentValues;
}
public void setConnection(Connection conn){
	if (conn!=null){
	   // Returns any pooled connection before switching to the caller's, since a set connection is
	   // never given back to the pool.
	   closeConnections();
		conndbcenope=conn;
		bSetConnection=true;
	}
}
public Vector getMaxNumberOfRecords(){
	Vector vMaxNumberOfRecords=new Vector(1);
	vMaxNumberOfRecords.add(0,new Integer(0));
	return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
	// Requires a prior successful execute; otherwise vResultSet is null.
	if (strQueryName.equals("CENOPE_QRY_DERE_LAST_COMMENT"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	throw new NameNotFoundException(13,strQueryName);
}
public boolean execute() throws GcqsQuerySystemException{
 return execute(ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
	try{
		// Closing the old statement also closes its ResultSet under JDBC, so results from an
		// earlier call cannot be read after this.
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
	// strError is reset inside closeConnections, so the statement message is saved and prefixed to
	// the connection message.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
		throw new SQLException(strError);
}
private void prepare(int nBrowseMode)
 throws SQLException,GcqsQuerySystemException{
	// One argument block is required because exactly one query is run.
	if (vArguments.size()!=1)
		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
	if (!openConnections())	
		throw new SQLException(strError);
		
		// The subquery finds the latest FEC_HOR_COMENTARIO for the id, and the outer query returns
		// every comment with exactly that time. Two comments sharing the latest time give two
		// rows. An id with no comments gives no rows, because MAX is then null and the equality
		// never holds.
		statement=conndbcenope.prepareStatement(
				"SELECT A.DES_COMENTARIO "+
				 "  FROM CENOPE_DERE_COMENTARIOS A "+
				 "  WHERE A.ID_DERE_DESCARGO = ? "+
				 "  AND A.FEC_HOR_COMENTARIO = (SELECT MAX ( FEC_HOR_COMENTARIO ) AS FECHA FROM CENOPE_DERE_COMENTARIOS WHERE CENOPE_DERE_COMENTARIOS.ID_DERE_DESCARGO = ? )"
						,
						nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero lifts any row limit, matching the 0 from getMaxNumberOfRecords.
		statement.setMaxRows(0);	
	
 }
	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection){
			try{
				// A pooled connection that is still held is reused.
				if (conndbcenope==null)
					conndbcenope=
						refPool.getConnection("dbcenope","CENOPE_MET_DERE_LAST_COMMENT");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_LAST_COMMENT", conndbcenope);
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
		// The same id fills both placeholders, parsed as a double and truncated, so "300.9" binds
		// 300; a non-numeric value raises NumberFormatException, reported as -2.
		statement.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
		statement.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
		Vector vResultSetQuery=new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_DERE_LAST_COMMENT");
		vResultSetQuery.add(1,statement.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		// Assigned only after executeQuery returns, so a failed query leaves vResultSet as it was.
		vResultSet=vResultSetAux;
		return true;
		}catch (SQLException sqlex){
			// SQL errors become code -1, other unexpected failures become -2, and framework
			// exceptions keep their code.
			throw new GcqsQuerySystemException(-1,sqlex.toString());	
		}catch (GcqsQuerySystemException ex){
			throw ex;		
		}catch (Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
