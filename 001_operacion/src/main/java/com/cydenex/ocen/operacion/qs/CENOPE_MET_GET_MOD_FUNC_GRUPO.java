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

/**
 * Runs one fixed query that reads MOD_FUNCIONAMIENTO for a module id and an installation id.
 * Connections come from the pool under "dbcenope" unless the caller hands one in with
 * setConnection.
 */
public class CENOPE_MET_GET_MOD_FUNC_GRUPO implements IExecutorMethod{
		
	/**Holds the error message of the last connection or statement operation*/
	private String strError=null;
	/**Gets the name of the method that has been executed*/
	private String strMethodName=null;
	/**Gets the arguments of the methodExecutor*/
	private Vector vArguments=null;
	/**Gets the result sets of the methodExecutor*/
	private Vector vResultSet=null;
	/**Indicates if the connection has been linked*/
	private boolean bSetConnection=false;
	/**Gets the SQL sentence and arguments of the query to be executed*/
	private PreparedStatement psQuery=null;
	/**Gets the reference to Pool pattern class*/
	private Pool refPool=Pool.getInstance();
	/**Gets the connection from the Pool to execute the database actions*/
	private Connection conndbcenope=null;


	public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,                   
                   String strLanguage,
                   String strCountry){
  	/**Fixing the method name*/
  	strMethodName=strMethod;
  	/**Fixing the arguments*/
  	vArguments=vArgumentValues;
	}
	
	/**
	 * A connection handed in here belongs to the caller. Once bSetConnection is true,
	 * openConnections and closeConnections leave it alone, and nothing in this class sets the flag
	 * back to false. Any pooled connection is released first, while the flag is still false. A
	 * null argument changes nothing.
	 */
	public void setConnection(Connection conn){
  	if(conn!=null){
  		/**Closing already opened connections*/
  		this.closeConnections();
  		/**Fixing the connection*/
  		conndbcenope=conn;
  		/**Setting the boolean connection flag*/
  		bSetConnection=true;
  	}
	}
	
	/**
	 * Returns one entry holding zero, the same figure that prepare passes to setMaxRows.
	 */
	public Vector getMaxNumberOfRecords(){
  Vector vMaxNumberOfRecords=new Vector(1);
  vMaxNumberOfRecords.add(0,new Integer(0));
  return vMaxNumberOfRecords;
	}
	
	/**
	 * Only valid after a successful execute, because vResultSet stays null until then. Results are
	 * laid out as [[query name, ResultSet]], so element 1 of block 0 is the ResultSet. Any other
	 * name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
	   throws NameNotFoundException{
  if(strQueryName.equals("CENOPE_QRY_GET_MOD_FUNC_GRUPO")){
  	return(java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
  }else{
  	throw new NameNotFoundException(13,strQueryName);
  }
	}
	public boolean execute()
	 throws GcqsQuerySystemException{
	  return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Uses the arguments given to init. The returned ResultSet keeps the statement and the
	 * connection open until closeStatements is called.
	 */
	public boolean execute(int nBrowseMode)
	  throws GcqsQuerySystemException{
	try{
  	/**Preparing the generic query object with the communication data*/
  	closeStatements();
  	prepare(nBrowseMode);
  	/**Executing the query*/
  	return(executeQuerys());
  }catch(GcqsQuerySystemException ex){
  	throw ex;
  }catch(SQLException ex){
  	throw new GcqsQuerySystemException(-1,ex.toString());
  }
	}
	
	public boolean execute(String strMethod,
	                     Vector vArgumentsParam)
	  throws GcqsQuerySystemException{
	  return execute(strMethod,
	                 vArgumentsParam,
	                 ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Closing first also closes any ResultSet from the earlier call, because closing a JDBC
	 * statement closes its result sets. It also returns a pooled connection before a new one is
	 * taken.
	 */
	public boolean execute(String strMethod,
	                     Vector vArgumentsParam,
	                     int nBrowseMode)
	  throws GcqsQuerySystemException{
	try{
  	/**Closing already opened statements*/
  	closeStatements();
  	/**Fixing the methodExecutor information*/
  	strMethodName=strMethod;
  	vArguments=vArgumentsParam;
  	/**Preparing the generic query object with the communication data*/
  	prepare(nBrowseMode);
  	/**Executing the query*/
  	return(executeQuerys());
	}catch(GcqsQuerySystemException ex){
  	throw ex;
	}catch(SQLException ex){
  	throw new GcqsQuerySystemException(-1,ex.toString());
	}
	}
	
	/**
	 * Returns the field itself rather than a copy, so changes made by the caller are seen by
	 * getResultSet.
	 */
	public Vector getResults(){
	  return vResultSet;
	}
	
	/**
	 * The statement is closed before the connection goes back to the pool. psQuery is cleared even
	 * when close fails, so a later call does not try to close it again.
	 */
	public void closeStatements()
		throws SQLException{
  strError=new String();
  boolean bError=false;
		
	  try{
  	if(psQuery!=null){
  		psQuery.close();
  	}
  }catch(SQLException sqlex){
  	strError=strError+
  		"Msg="+
  		sqlex.getMessage()+
  		", Error code="+
  		sqlex.getErrorCode()+
  		", State="+
  		sqlex.getSQLState()+
  		"\r\n";
   bError=true;
  }
  psQuery=null;
  String strStmtError = strError;
  boolean bConnOk = closeConnections();
  strError = strStmtError + strError;
  if((bError)||(!bConnOk)){
  	throw new SQLException(strError);
  }
	}
	
	/**
	 * Expects exactly one argument block, one per query. Any other count fails with code 6 before
	 * a connection is opened. nBrowseMode becomes the ResultSet type, so it must be one of the
	 * ResultSet.TYPE_ constants. A connection failure is raised as SQLException, which execute
	 * wraps with code -1. setMaxRows(0) means no row limit in JDBC.
	 */
	private void prepare(int nBrowseMode)
	  throws SQLException,
	         GcqsQuerySystemException{
	/**Cheking the correspondence between queries and query arguments*/
	if(vArguments.size()!=1){
  	throw new GcqsQuerySystemException(6,
  	                                   "Arguments blocks and number queries do not match");
	}
	/**Opening the necessary connections*/
	if(!openConnections()){
  	throw new SQLException(strError);
	}
	/**Preparing the necessary query information*/
	psQuery=conndbcenope.prepareStatement("SELECT MOD_FUNCIONAMIENTO   FROM CENOPE_BDI_REL_MOD_INST   WHERE ID_COMUN_MODULOS = ? AND ID_BDI_INST = ?",
	                                      nBrowseMode,
	                                      ResultSet.CONCUR_READ_ONLY); 	
	/**Setting the maximum number of rows in the ResultSet*/
	psQuery.setMaxRows(0);
	}
	
	/**
	 * A connection that is already held is reused. Any exception from the pool becomes false, with
	 * its message in strError.
	 */
	private boolean openConnections(){
	   boolean bOk = true;
	   strError = new String();
	 /**Executing the getConnection depending on the connection mode*/
	 if (!bSetConnection) {
	  try {
	       if (conndbcenope==null) {
	  	   conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_MOD_FUNC_GRUPO");
	       }
	  } catch (Exception excp) {
	  	  strError=strError+"Msg="+excp.getMessage()+"\r\n";
	  	  bOk=false;
	  }
	 }
	 return bOk;
	}
	
	/**
	 * The reference is cleared even when freeing fails, so a later call does not free the same
	 * connection again.
	 */
	private boolean closeConnections() {
	   boolean bOk = true;
	   strError = new String();
	 /**Executing the freeConnection depending on the connection mode*/
	 if (!bSetConnection) {
	  try {
	       if (conndbcenope!=null) {
	         refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MOD_FUNC_GRUPO", conndbcenope);
	       }
	  } catch (Exception excp) {
	  	  strError=strError+"Msg="+excp.getMessage()+"\r\n";
	  	  bOk = false;
	   }
	  /**Setting the connection instance to null*/
	 	conndbcenope=null;		
	 }
	 return bOk;
	}
	
	private boolean executeQuerys()
	  throws GcqsQuerySystemException{
	  // vResultSet is replaced only after the query has run, so a failure leaves the previous
	  // results in place. SQL errors map to -1, a wrong argument count passes through with code 1,
	  // and anything else maps to -2.
	  try{
  	//Array of results
  	Vector vResultSetAux=new Vector(1);
  	//methodExecutor argument
  	Vector vQueryArgument=(Vector)vArguments.get(0);
  	
  	  //Passing the arguments to the SQL query object
  	  // 0 : ID_COMUN_MODULOS
  	  // 1 : ID_BDI_INST
	  if (vQueryArgument.size() != 2)
	    throw new GcqsQuerySystemException(1, "Invalid number of arguments");

	  // Each value must be a String that parses as a double, and it is truncated to long. For
	  // example, "12" and "12.0" give 12, "7.9" gives 7 and "1e3" gives 1000. Above 2^53 precision
	  // is lost: "9007199254740993" gives 9007199254740992. A null, non-String or non-numeric
	  // value ends as code -2.
	  psQuery.setLong(1,((new Double((String)vQueryArgument.get(0))).longValue()));
	  psQuery.setLong(2,((new Double((String)vQueryArgument.get(1))).longValue()));
  	  //Setting the query result
  	  Vector vResultSetQuery=new Vector(2);
  	  vResultSetQuery.add(0,"CENOPE_QRY_GET_MOD_FUNC_GRUPO");
  	  vResultSetQuery.add(1,psQuery.executeQuery());  	
  	
  	  /**Adding the query to the query method results array*/
  	  vResultSetAux.add(0,vResultSetQuery);
  	
  	  /**Fixing the attribute vResultSet*/
  	  vResultSet=vResultSetAux;
  	  return true;
	}catch(SQLException sqlex){
  	throw new GcqsQuerySystemException(-1,sqlex.toString());
	  }catch(GcqsQuerySystemException ex){
  	throw ex;
	  }catch(Exception ex){
  	throw new GcqsQuerySystemException(-2,ex.toString());
	  }
	}
}
