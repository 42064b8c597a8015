package com.cydenex.ocen.util.qs;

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
 * Runs the single MODULE_LIST query. Results are a one-element Vector holding a Vector of the
 * query name and then its open ResultSet.
 */
public class MODULE_LIST implements IExecutorMethod {
	private String strError=null,strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private PreparedStatement ps0=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndb=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,
				long lProfileId , String strLanguage , String strCountry){
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. Otherwise a pool connection already held is released, and the
	 * supplied one is never freed to the pool afterwards.
	 */
	public void setConnection(Connection conn){
		if (conn != null){
			closeConnections();
			this.conndb = conn;
			this.bSetConnection=true;
			}
		}

	/**
	 * One entry per query. 0 matches setMaxRows(0), meaning no row limit in JDBC.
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
		// Requires a prior successful execute, because vResultSet starts as null. The name is
		// compared exactly.
		if(strQueryName.equals("MODULE_LIST") )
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
			// Frees a pool connection and clears it, so prepare fetches a new one. A
			// caller-supplied connection is left open.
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
	 * Closing ps0 also closes the ResultSet handed out earlier, per JDBC. A failed close still
	 * releases the connection and throws the collected message.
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
		// Exactly one argument block, matching the one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L , "Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);
		// No ORDER BY, so row order is whatever the database returns.
		this.ps0 = conndb.prepareStatement("SELECT GCQS_MODULE.MODULE_ID, GCQS_MODULE.MODULE_NAME FROM  GCQS_MODULE" , nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection){
			try{
				// A connection already held is reused.
				if (this.conndb == null)
					this.conndb = this.refPool.getConnection("db","MODULE_LIST");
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
				if (this.conndb != null)
					this.refPool.freeConnection("db","MODULE_LIST",conndb);
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
				}
			// Cleared even when freeConnection throws.
			this.conndb = null;
			}
		return bOk;
	}				




	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			int nQuerys=1;
			// Stored in the field only once executeQuery succeeds, so a failure keeps the previous
			// results.
			Vector vResultSet=new Vector(nQuerys),vResultSetQuery;
			Vector vQueryArgument=(Vector)this.vArguments.get(0);
			// The query takes no parameters, so the block must be empty.
			if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"MODULE_LIST");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSet.add(0,vResultSetQuery);
			this.vResultSet=vResultSet;
		}catch (SQLException sqlex) {
			throw new GcqsQuerySystemException( -1L,sqlex.toString());
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex){
			throw new GcqsQuerySystemException( -2L,ex.toString());
			}
		return true;
	}

}
