/*
 * Lists the INGE states with each description translated into the caller's language, exposing the
 * single cursor through the IExecutorMethod interface. init records the language and arguments.
 * Every execute closes the previous statement and pooled connection. prepare then inlines the
 * language into the query and prepares it, and executeQuerys checks the argument block, runs the
 * statement and stores the result. A connection passed to setConnection is reused and never
 * returned to the pool.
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

public class CENOPE_MET_INGE_ESTADOS implements IExecutorMethod {
	private String strError = null;	
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;	
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language with single quotes doubled, because it is pasted inside a quoted SQL
	 * literal (es becomes ES); only init sets it, so init must run before any execute.
	 */
	private String strLanguageUser = null;
		
	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
		
	public CENOPE_MET_INGE_ESTADOS() {	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;				
	}
	
	public void setConnection(Connection conn){
		if ( conn!=null ){
			closeConnections();		
			conndbcenope = conn;
			bSetConnection = true;	
		}				
	}
		
	public Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(1);		
		// 0 means that there is no maximum number of allowable records	
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_INGE_ESTADOS")){
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);			
		}else {
			throw new NameNotFoundException(13L,strQueryName);
		}				
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;	
		}catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {		
		return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {		
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;									
			this.prepare(nBrowseMode);
			return this.executeQuerys();	
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch (SQLException ex) {			
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
		
	/**
	 * Both closes are attempted; strStmtError keeps the statement message that closeConnections
	 * would overwrite, and either failure raises one SQLException.
	 */
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}					
		}catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}		
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( !bError ){
			if ( !bConnOk ) {
				throw new SQLException(strError);
			}
		}else{
			throw new SQLException(strError);
		}			 
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		String sQueryToken0;
		
		// One argument block is required even though the query takes no parameters; its contents
		// are checked later in executeQuerys.
		if(this.vArguments.size()!=1){								
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if ( !openConnections() ){
			throw new SQLException(strError);
		}
				
		
		// 'LAN_i18N' is a text token, not a bind parameter; replaceLanguage swaps in the language
		// so CENBDT_TRASLATE_TEXT receives it as a literal such as 'ES'.
		sQueryToken0 = "SELECT ID_INGE_ESTADO,   CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N')  as  DES_ESTADO   FROM CENOPE_INGE_ESTADOS";			
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		
		ps0 = conndbcenope.prepareStatement( sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);							
		ps0.setMaxRows(0);						
	}
	
	
	/**
	 * Replaces each non-overlapping occurrence, scanning left to right. The empty-pattern guard is
	 * needed because indexOf of an empty string always matches and the loop would never advance.
	 * Example: ("a LAN_i18N b", "LAN_i18N", "ES") gives "a ES b".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){      
	     if ( aOldPattern.equals("") ) {
	       return aInput;
	     }
	     
	     StringBuffer result = new StringBuffer();
	     int startIdx = 0;
	     int idxOld = 0;
	     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		     result.append( aInput.substring(startIdx, idxOld) );
		     result.append( aNewPattern );
	         startIdx = idxOld + aOldPattern.length();
	     }
	     result.append( aInput.substring(startIdx) );
	     return result.toString();
	}
	
	/**
	 * Takes a pool connection only when no caller connection was supplied and none is held;
	 * failures go to strError and a false return.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();	
		if ( !bSetConnection  ){
			try {
				if ( conndbcenope == null ){	
					conndbcenope = refPool.getConnection( "dbcenope","CENOPE_MET_INGE_ESTADOS");
				}						
			}catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;    		
			}	
		}
		return bOk;
	}
		
	/**
	 * Frees the pooled connection and nulls the field even if freeing fails; a caller-supplied
	 * connection is left open.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if ( !bSetConnection ){
			try {				
				if ( conndbcenope != null ){
					refPool.freeConnection( "dbcenope","CENOPE_MET_INGE_ESTADOS",conndbcenope);
				}		
				
			}catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;    		
			}
			conndbcenope = null;			
		}
		return bOk;
	}
	
	/**
	 * The argument block must be empty (code 1), a check made here after prepare has already built
	 * the statement. Results are stored as [[query name, ResultSet]] and replace vResultSet only
	 * on success; a GcqsQuerySystemException passes through, SQL errors become -1 and others -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetQuery;
		Vector vResultSetAux;
		Vector vQueryArgument;
		try{						
			vResultSetAux = new Vector(1);
			vQueryArgument = (Vector)this.vArguments.get(0);
			
			if(vQueryArgument.size()!=0){
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}			
			
			vResultSetQuery = new Vector(2);		
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_ESTADOS");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){	
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
