/*
 * Provides an IExecutorMethod whose execution involves no database access. The argument vector set
 * by init or the three-argument execute must be empty, or prepare throws code 6. executeQuerys
 * replaces the result with an empty Vector. No connection is opened or freed, so setConnection
 * only marks that one was passed and closeStatements completes without throwing. getResultSet
 * cannot serve any query name and throws code 13 for each.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// $Class_JBuilder
public class CENOPE_MET_ININ_INFORME_FINAL_TERM
// $End_class_JBuilder
	implements IExecutorMethod {
	
    // $Attributes
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true on setConnection with a non-null argument and is not cleared by any method
     * here.
     */
    private boolean bSetConnection = false;
	private Pool refPool = Pool.getInstance();
    
    // $End_attributes
        
        
        //////////////////////////////
        // Public methods definitions  //////////////////////////////////////////////////////////////////////////
        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
        	String strLanguage, String strCountry){
        // $init_method_body
		strMethodName = strMethod;
		vArguments = vArgumentValues;
        
        // $End_init_method_body
    }
    
    public void setConnection(Connection conn){
    	
        // $setConnection_method_body
    	if (conn != null) {
			// The argument itself is discarded; only the flag notes that a connection was offered.
			closeConnections();
			bSetConnection = true;
    	}
        
        // $End_setConnection_method_body
    }
    
    /**
     * Returns an empty list because there is no query whose row limit it could report.
     */
    public Vector getMaxNumberOfRecords(){
        // $getMaxNumberOfRecords_method_body
		Vector vMaxNumberOfRecords = new Vector(0);
			
		return vMaxNumberOfRecords;
        
        // $End_getMaxNumberOfRecords_method_body
    }
    
    /**
     * Refuses every query name with code 13; no ResultSet exists to return.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException{
        // $getResultSet_method_body
	    throw new NameNotFoundException(13L, strQueryName);
        
        // $End_getResultSet_method_body
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    
    }
    
    /**
     * Reuses the arguments from init and skips the closeStatements call made by the three-argument
     * overload. Errors keep their type, except SQLException, which becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException{
        // $execute_method_body
		try {
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
        
        // $End_execute_method_body
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Stores the new method name and arguments before prepare checks them, so a non-empty vector
     * is rejected but remains stored.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{
        // $execute_method_body
		try {
		    closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
        
        // $End_execute_method_body
    }
    
    public Vector getResults(){
        // $getResults_method_body
			return vResultSet;
        
        // $End_getResults_method_body
    }
    
    /**
     * Nothing here can fail: bError stays false and closeConnections returns true, so the method
     * always returns normally.
     */
    public void closeStatements() throws SQLException{
        // $closeStatements_method_body
		strError = new String();
		boolean bError = false;
			
		if (bError==false && closeConnections()==true)
			return;

		throw new SQLException(strError);
        
        // $End_closeStatements_method_body
    }
        
        
        /////////////////////////////////////
        // Private methods definitions  /////////////////////////////////////////////////////////////////////////
        private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // $prepare_method_body
		if (vArguments.size() != 0)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		// Reached only with an empty argument vector; a null vector throws NullPointerException
		// from size(), which execute does not wrap.
		if (openConnections()==false)
			throw new SQLException(strError);
        
        // $End_prepare_method_body
    }
    
    /**
     * Clears strError and reports success; the pool is not contacted whatever bSetConnection
     * holds.
     */
    private boolean openConnections() {
        // $openConnections_method_body
			boolean bOk = true;
			strError = new String();
			
			if (bSetConnection == false) {
			}
			
			return bOk;
        
        // $End_openConnections_method_body
    }
    
    private boolean closeConnections() {
        // $closeConnections_method_body
			boolean bOk = true;
			strError = new String();
            
			if (bSetConnection == false) {
			}
			
			return bOk;
        
        // $End_closeConnections_method_body
    }
    
    /**
     * Always succeeds and stores a new empty Vector, so getResults gives an empty Vector rather
     * than null once execute has run.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // $executeQuerys_method_body
	
		// Local variables //////////////////////////////////////////////////////////////////////////////////
		Vector vResultSetAux = new Vector(0);
		
		vResultSet = vResultSetAux;

		/////////////////////////////////////////////////////////////////////////////////////////////////////
        
        return true;
        
        
        // $End_executeQuerys_method_body
    }
    
}
// $End_class
