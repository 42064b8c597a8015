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
 * Runs one fixed query that lists CENBDT_TABLA rows with IDTAB 'O56' for the user's language, plus
 * the rows whose language is null. The rows are ordered by the CODIGO alias.
 */
public class CENOPE_MET_GET_MOTIVACION_TOTAL implements IExecutorMethod{
		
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
	/**Gets the user language*/
	private String strLanguageUser=null;
	/**Gets the SQL sentence and arguments of the query to be executed*/
	private PreparedStatement psQuery=null;
	/**Gets the reference to Pool pattern class*/
	private Pool refPool=Pool.getInstance();
	/**Gets the connection from the Pool to execute the database actions*/
	private Connection conndbcenope=null;


	/**
	 * The language is upper-cased with the default locale, so "es" becomes "ES", and is kept for
	 * binding in prepare. A null language fails here.
	 */
	public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,                   
                   String strLanguage,
                   String strCountry){
  	/**Fixing the method name*/
  	strMethodName=strMethod;
  	/**Fixing the language*/
  	strLanguageUser=strLanguage.toUpperCase();
  	/**Fixing the arguments*/
  	vArguments=vArgumentValues;
	}
	
	/**
	 * Once a connection is handed in, bSetConnection stays true and the pool is no longer used for
	 * open or close. Any pooled connection is released first, while the flag is still false. A
	 * null argument is ignored.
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
	 * Returns one entry holding zero, matching the setMaxRows figure in prepare.
	 */
	public Vector getMaxNumberOfRecords(){
  Vector vMaxNumberOfRecords=new Vector(1);
  vMaxNumberOfRecords.add(0,new Integer(0));
  return vMaxNumberOfRecords;
	}
	
	/**
	 * Needs a prior successful execute, because vResultSet is null until then. Results are [[query
	 * name, ResultSet]]. Unknown names fail with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
	   throws NameNotFoundException{
  if(strQueryName.equals("CENOPE_QRY_GET_MOTIVACION_TOTAL")){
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
	 * Works with the arguments stored by init. The ResultSet keeps the statement and the
	 * connection busy until closeStatements.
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
	 * Closing first makes any earlier ResultSet unusable, because a closed JDBC statement closes
	 * its result sets. It also returns a pooled connection before a new one is taken.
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
	 * Gives the field itself, so caller changes show through getResultSet.
	 */
	public Vector getResults(){
	  return vResultSet;
	}
	
	/**
	 * The statement goes first, then the connection. psQuery is cleared even if close throws, so
	 * it is not closed twice.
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
	 * Depends on init for both the argument blocks and the language. Exactly one block is allowed,
	 * otherwise code 6. nBrowseMode must be a ResultSet.TYPE_ constant. setMaxRows(0) means
	 * unlimited rows in JDBC.
	 */
	private void prepare(int nBrowseMode)
	  throws SQLException,
	         GcqsQuerySystemException{
  String sQueryToken0,sQueryToken0I;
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
	sQueryToken0I="SELECT COD CODIGO, DES DES_CORTA, DES_LARGA  FROM CENBDT_TABLA  WHERE IDTAB='O56'  AND  (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)  ORDER BY CODIGO";
	sQueryToken0=sQueryToken0I;
	/**Reserving space for the SQL query*/
	psQuery=conndbcenope.prepareStatement(sQueryToken0,
	                                      nBrowseMode,
	                                      ResultSet.CONCUR_READ_ONLY); 	
	//Setting up the language in the query
	psQuery.setString(1,strLanguageUser);
	/**Setting the maximum number of rows in the ResultSet*/
	psQuery.setMaxRows(0);
	}
	
	/**
	 * Replaces non-overlapping matches from left to right. ("a#b#", "#", "ES") gives "aESbES", and
	 * ("aaa", "aa", "b") gives "ba". An empty pattern returns the input as is, since otherwise
	 * indexOf would match at the same spot forever.
	 */
	public static String replaceLanguage(String aInput,
                            String aOldPattern,
                            String aNewPattern){
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	  }
	
	/**
	 * A held connection is reused. Any exception from the pool turns into false, with its message
	 * kept in strError.
	 */
	private boolean openConnections(){
	   boolean bOk = true;
	   strError = new String();
	 /**Executing the getConnection depending on the connection mode*/
	 if (!bSetConnection) {
	  try {
	       if (conndbcenope==null) {
	  	   conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_MOTIVACION_TOTAL");
	       }
	  } catch (Exception excp) {
	  	  strError=strError+"Msg="+excp.getMessage()+"\r\n";
	  	  bOk=false;
	  }
	 }
	 return bOk;
	}
	
	/**
	 * The reference is cleared even when freeing fails, so a later call does not free it again.
	 */
	private boolean closeConnections() {
	   boolean bOk = true;
	   strError = new String();
	 /**Executing the freeConnection depending on the connection mode*/
	 if (!bSetConnection) {
	  try {
	       if (conndbcenope!=null) {
	         refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MOTIVACION_TOTAL", conndbcenope);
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
	  // The block must be empty, because the language bound in prepare is the only parameter;
	  // otherwise it fails with code 1. SQL errors become -1 and other exceptions become -2.
	  // Earlier results stay until the query succeeds.
	  try{
  	//Array of results
  	Vector vResultSetAux=new Vector(1);
  	//methodExecutor argument
  	Vector vQueryArgument=(Vector)vArguments.get(0);
  	
  	  //The query takes no arguments
	  if (vQueryArgument.size() != 0)
	    throw new GcqsQuerySystemException(1, "Invalid number of arguments");

  	  //Setting the query result
  	  Vector vResultSetQuery=new Vector(2);
  	  vResultSetQuery.add(0,"CENOPE_QRY_GET_MOTIVACION_TOTAL");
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
