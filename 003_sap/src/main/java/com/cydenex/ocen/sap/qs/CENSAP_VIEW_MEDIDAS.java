/*
 * Runs one lookup with a bound parameter against the CENBDM_V_MEDIDAS view and hands back the open
 * ResultSet under the name CENSAP_VIEW_MEDIDAS. A caller stores the method and argument blocks
 * with init, or passes them to execute; execute then releases any earlier statement and pooled
 * connection, prepares the SELECT, binds the single argument and runs it. The connection comes
 * from the shared pool under the name dbcensap unless setConnection supplied one, in which case
 * the object never takes or returns pool connections. A returned ResultSet stays readable only
 * until the next execute or closeStatements, because both close the statement that produced it.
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

public class CENSAP_VIEW_MEDIDAS implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true it is never reset, so for the rest of this object's life openConnections and
	 * closeConnections leave the connection alone, and it is neither fetched nor freed here.
	 */
	private boolean bSetConnection = false; 
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection  conndbcensap = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn){
		if(conn!=null){
			// Any pool connection held so far is returned while the flag is still false, before
			// the field is overwritten with the caller's one.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds one 0 entry, one per query; prepare passes the same value to setMaxRows, where 0
		// means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if(strQueryName.equals("CENSAP_VIEW_MEDIDAS")){
			// Valid only after a successful execute, since vResultSet stays null until then; the
			// ResultSet sits in slot 1 of the first name/ResultSet pair.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing first releases the previous run's statement and connection, which also
			// closes the ResultSet handed out by that run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch( GcqsQuerySystemException ex ){
			throw ex;
		}catch( SQLException ex ){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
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

	public Vector getResults(){
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try{
			if(ps0!=null) ps0.close();
		} catch( SQLException sqlex ){
			strError = (strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
   			bError = true;
		}
		ps0=null;
		// closeConnections overwrites strError, so the statement's message is saved here and put
		// back in front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new SQLException(strError);
		}
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException{
		// Exactly one argument block is expected, one for each prepared query.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		ps0 = conndbcensap.prepareStatement("SELECT COD_MEDIDA   FROM CENBDM_V_MEDIDAS   WHERE COD_MEDIDA= ?",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VIEW_MEDIDAS");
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
					refPool.freeConnection("dbcensap", "CENSAP_VIEW_MEDIDAS",  conndbcensap);
     		}catch(Exception excp){
				strError = (strError+"Msg="+excp.getMessage()+"\r\n");
				bOk = false;
			}
			conndbcensap = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The text argument is parsed as a Double and truncated to long, so "12.9" binds 12; a
			// non-numeric string throws NumberFormatException, which is reported below with code
			// -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VIEW_MEDIDAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			// Catches parse and cast failures, such as an argument that is not a String.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
