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
 * Runs the single KE_GET_NAVIGATION_LIST query. Results are kept as a one-element Vector whose
 * entry is a two-element Vector holding the query name and then its open ResultSet.
 */
public class Ke_get_navigation_list implements IExecutorMethod {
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
	 * A null connection is ignored. Otherwise any pool connection held so far is returned first.
	 * From then on openConnections and closeConnections leave the pool alone, so conn stays owned
	 * by the caller.
	 */
	public void setConnection(Connection conn){
		if (conn != null){
			closeConnections();
			this.conndb = conn;
			this.bSetConnection=true;
			}
		}

	/**
	 * There is one entry per query. 0 matches the setMaxRows(0) in prepare, which in JDBC means no
	 * row limit.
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
		// Valid only after a successful execute, since vResultSet is null before that. The name
		// must match exactly, case included.
		if(strQueryName.equals("KE_GET_NAVIGATION_LIST") )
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
			// Closing first returns a pool connection and nulls it, so prepare obtains a fresh
			// one. A caller-supplied connection is kept.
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
	 * In JDBC, closing ps0 also closes the ResultSet handed out by getResultSet. If the statement
	 * fails to close, the connection is still released and the error text is thrown. ps0 is cleared
	 * either way.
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
		// Exactly one argument block is required, one per query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException( 6L , "Arguments blocks and number queries do not match");
		// The pool error text travels as an SQLException, which execute wraps with code -1.
		if(!openConnections()) throw new SQLException(strError);
		// When the second parameter equals the literal '%%999999999', the OR holds for every row
		// and NAVIGATION_TYPE does not filter.
		this.ps0 = conndb.prepareStatement("SELECT GCNS_NAVIGATION.ID_NAVIGATION, GCNS_NAVIGATION.NAME_TYPE,GCNS_NAVIGATION.DESCRIPTION, GCNS_NAVIGATION.NS_SYNTAX,GCNS_NAVIGATION.NAVIGATION_TYPE FROM GCNS_NAVIGATION WHERE  (  GCNS_NAVIGATION.NAVIGATION_TYPE   = ? OR '%%999999999' = ? ) ORDER BY GCNS_NAVIGATION.NAME_TYPE" , nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection){
			try{
				// A connection already held is reused instead of taking another from the pool.
				if (this.conndb == null)
					this.conndb = this.refPool.getConnection("db","Ke_get_navigation_list");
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
					this.refPool.freeConnection("db","Ke_get_navigation_list",conndb);
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
				}
			// Cleared even when freeConnection throws, so the next open asks the pool again.
			this.conndb = null;
			}
		return bOk;
	}				




	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			int nQuerys=1;
			// Built locally and assigned to the field only after executeQuery succeeds, so a
			// failure leaves the previous results in place.
			Vector vResultSet=new Vector(nQuerys),vResultSetQuery;
			Vector vQueryArgument=(Vector)this.vArguments.get(0);
			// The block must hold two Strings: the navigation type, then the value compared with
			// the literal. A non-String ends up as code -2.
			if(vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			ps0.setString(1 	, (String)vQueryArgument.get(0));// NAVIGATION_TYPE
			ps0.setString(2 	, (String)vQueryArgument.get(1));
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"KE_GET_NAVIGATION_LIST");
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
