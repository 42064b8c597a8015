package com.cydenex.ocen.util.qs;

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

/**
 * Runs one query under the result name PRUEBA_CENMAN against connections from the "dbcenman" pool.
 * Results are a one-element Vector holding the name and then the open ResultSet.
 */
public class PRUEBA_CENMAN_TEMPORAL implements IExecutorMethod {
	private String strError=null,strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private PreparedStatement ps0=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenman=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,
				long lProfileId , String strLanguage , String strCountry){
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. Otherwise any pool connection held is returned first, and the
	 * supplied one is never freed to the pool.
	 */
	public void setConnection(Connection conn){
		if (conn != null){
			closeConnections();
			this.conndbcenman = conn;
			this.bSetConnection=true;
			}
		}

	/**
	 * One entry per query. 0 agrees with setMaxRows(0), meaning no row limit in JDBC.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));					
		return vMaxNumberOfRecords;
	}

	/**
	* @return a java result set by query name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The key is "PRUEBA_CENMAN", as stored in executeQuerys, not the class name. Valid only
		// after a successful execute.
		if(strQueryName.equals("PRUEBA_CENMAN") )
			return(ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L,strQueryName);
	}

	/**
	* Executes all queries
	* @return true or false
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executes all queries
	* @param int nBrowseMode - ResultSet.TYPE_FORWARD_ONLY or ResultSet.TYPE_SCROLL_INSENSITIVE.
	* @return true or false
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		}catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	* @param String strMethod - method name to execute possibly overloaded.
	* @param Vector vArgumentsParam - execution arguments.
	* @return true or false
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException  {
		 return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* @param String strMethod - method name to execute possibly overloaded.
	* @param Vector vArgumentsParam - execution arguments.
	* @param int nBrowseMode - ResultSet.TYPE_FORWARD_ONLY or ResultSet.TYPE_SCROLL_INSENSITIVE.
	* @return true or false
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode)  throws GcqsQuerySystemException  {
		try {
			// Frees a pool connection and nulls it, so prepare opens a new one. A caller-supplied
			// connection stays.
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		}catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
		 }

	public Vector getResults(){
		return this.vResultSet;
	}
	
	/**
	 * Per JDBC, closing ps0 also closes the ResultSet from getResultSet. If the close fails, the
	 * connection is still released and the message is thrown. ps0 is cleared regardless.
	 */
	public void closeStatements() throws SQLException{
		strError=new String();
		boolean bError=false;
		try{
			if(ps0!=null) ps0.close();
		}catch(SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
			}
		ps0=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError)
			if(bConnOk) return;
		throw new SQLException(strError);			
	}


	/* Private methods */

	/**
	* Prepares query statements and sets connection mode for executing query synchronization
	* @param int nBrowseMode - ResultSet.TYPE_FORWARD_ONLY or ResultSet.TYPE_SCROLL_INSENSITIVE.
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block per query, and there is exactly one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L , "Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);
		Vector vQueryArgument=(Vector)this.vArguments.get(0);
		// The query has no parameters, so the block must be empty. This check runs after the
		// connection is opened.
		if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		boolean bArrayExpected=false;
		try{
				PatternTemplateSQL ptSQL0=new PatternTemplateSQL("SELECT CODIGO , DESCRIPCION FROM CENBDT_V_CONTRATA_EMPRESA WHERE CODIGO < 200");
				try{
					// Prepared with nBrowseMode as the result set type, read-only.
					this.ps0=this.conndbcenman.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					ps0.setMaxRows(0);
				}catch(NotEnoughArgumentsException neaex){throw new SQLException(neaex.toString());}						
			}
		catch(ClassCastException ex){
			// Code 11 means an array was expected and 12 a primitive. bArrayExpected is never set
			// to true here, so the code is 12.
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection){
			try{
				// A connection already held is reused instead of taken from the pool.
				if (this.conndbcenman == null)
					this.conndbcenman = this.refPool.getConnection("dbcenman","PRUEBA_CENMAN_TEMPORAL");
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
				}
			}
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection){
			try{
				if (this.conndbcenman != null)
					this.refPool.freeConnection("dbcenman","PRUEBA_CENMAN_TEMPORAL",conndbcenman);
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
				}
			// Nulled even when freeConnection fails, so the next open asks the pool again.
			this.conndbcenman = null;
			}
		return bOk;
	}				




	/**
	 * Arguments were already validated in prepare, so this only runs ps0. It stores the result in
	 * the field only after executeQuery succeeds.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			int nQuerys=1;
			Vector vResultSet=new Vector(nQuerys),vResultSetQuery;
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"PRUEBA_CENMAN");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSet.add(0,vResultSetQuery);
			this.vResultSet=vResultSet;
		}catch (SQLException sqlex) {
			throw new GcqsQuerySystemException( -1L,sqlex.toString());
		} catch(Exception ex){
			throw new GcqsQuerySystemException( -2L,ex.toString());
			}
		return true;
	}

}
