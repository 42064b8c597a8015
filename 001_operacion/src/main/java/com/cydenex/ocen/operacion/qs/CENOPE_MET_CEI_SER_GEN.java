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
 * Runs the single query CENOPE_QRY_CEI_SER_GEN. A connection handed to setConnection belongs to
 * the caller and is never returned to the pool here. Otherwise one is taken from the "dbcenope"
 * pool and released by closeStatements.
 */
public class CENOPE_MET_CEI_SER_GEN implements IExecutorMethod{
        
         //Member variables
     private String strError = null;
     private String strMethodName = null;        
            
     private Vector vArguments = null; 
     private Vector vResultSet = null;           
                     
     private boolean bSetConnection = false;                
     private PreparedStatement preparedStatement = null;
            
     private Pool refPool = Pool.getInstance();
     private Connection conndbcenope = null;                 

	/**
	* Default Constructor.
	*/
    public CENOPE_MET_CEI_SER_GEN(){
    }

	/**
	* Initialization.
	*/    
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        //Set parameters
        strMethodName = strMethod;
        // Must hold exactly one argument block, itself a Vector of five Strings (see
        // executeQuerys).
        vArguments = vArgumentValues;
    }        

	/**
	* Set a connection for executing queries.
	*/ 
    public void setConnection(Connection conn) {
        if(conn != null) {       
            // A pooled connection already held goes back to the pool before the caller's one is
            // adopted. After that, bSetConnection keeps open and close from touching the pool. A
            // null argument changes nothing.
            closeConnections();             
            conndbcenope = conn;            
            bSetConnection = true;
        }
    }       
        
	/**
	* Get the numbers of rows.
	*/ 
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Always a single 0; this executor puts no row cap of its own.
        vMaxNumberOfRecords.add(0, new Integer(0));
        
        return vMaxNumberOfRecords;
    }    

	/**
	* Get the results for a query or a result set.
	*/     
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {        
        if(strQueryName.equals("CENOPE_QRY_CEI_SER_GEN")) {        
           // vResultSet holds one entry laid out as [query name, ResultSet], so index 1 is the
           // cursor from the last successful execute. Any other name fails with code 13.
           return (ResultSet)((Vector)vResultSet.get(0)).get(1);           
        }                                     
        throw new NameNotFoundException((long)13, strQueryName);
    }        
        
	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/     
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/     
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {               
        try{
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            // Rethrown unchanged so its own code (1 or 6) reaches the caller; only raw SQL errors
            // are wrapped with code -1.
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException((long)-1, ex.toString());
        }        
    }
    
	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/         
    public boolean execute(String strMethod, Vector vArgumentsParam) 
											throws GcqsQuerySystemException{
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

	/**
	* Execute the actual method with the arguments provided.
	*
	* @return <code> true </code> if everything went fine.
	* <br>		  
	* @exception isf.util.GcqsQuerySystemException in case of error.
	*/         
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
    										throws GcqsQuerySystemException{                   
        try{
            // Releases the previous statement and, for a pooled connection, the connection too, so
            // prepare fetches a fresh one.
            closeStatements(); 
        
            strMethodName = strMethod;
            vArguments = vArgumentsParam;        
        
            prepare(nBrowseMode);                                 
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException((long)-1, ex.toString());
        }        
    }       

	/**
	* Get the actual method's results.
	*/ 
    public Vector getResults() {
        return vResultSet;                		
    }                  

	/**
	* Close the statements of the executor.
	*/ 
    public void closeStatements() throws SQLException {
        strError = new String();                
        boolean bError = false;            
        
        try {
            if(preparedStatement != null)
                preparedStatement.close();    
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", " + 
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";            
            bError = true;
        }                        
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk)
            return;
        throw new SQLException(strError);                    
    }    

	/**
	* Prepare the statements to be executed.
	*/ 
    private void prepare(int nBrowseMode) throws SQLException, 
												 GcqsQuerySystemException {
        // One argument block per query, and this executor has exactly one query.
        if(vArguments.size() != 1) 
            throw new GcqsQuerySystemException((long)6,
                "Arguments blocks and number queries do not match");

        if(!openConnections()) {
            throw new SQLException(strError);
         }         

        // Placeholders 1 and 3 take the same flag. A value of 1 matches the group code in
        // placeholder 2 exactly; 0 matches every row whose group is not null. A 1 in placeholder 4
        // also adds rows with no group. A 0 in placeholder 5 turns off the name filter; otherwise
        // NOM_SER_GEN must contain placeholder 6, ignoring case.
        preparedStatement = conndbcenope.prepareStatement("SELECT ID_SER_GEN " +
          ",   \t NOM_SER_GEN " +
          ",   \t DES_SER_GEN " +
          ",   \t COD_TIP_GRU " +
          ",   \t OPTIMIST_LOCK " +
          "  FROM CENOPE_CEI_SER_GEN " +
          "  WHERE (   \t\t ( 1 = ? AND COD_TIP_GRU = ? ) " +
          "  \t \tOR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) " +
          "  \t \tOR ( 1 = ? AND COD_TIP_GRU IS NULL )   \t )    " +
          "\t AND " + 
          "  \t ( 0 = ? OR UPPER ( NOM_SER_GEN ) LIKE '%' || UPPER ( ? ) || '%' )", 
													nBrowseMode, 
                                          		ResultSet.CONCUR_READ_ONLY);         
        // In JDBC, 0 means no limit on returned rows.
        preparedStatement.setMaxRows(0);
    }

	/**
	* Open the connections needed by the executor.
	*/         
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
                        
        if (!bSetConnection){       
            try {                                                            
	            if (conndbcenope == null) {
                    // A pooled connection already held is reused, so a second prepare without
                    // closeStatements takes no extra connection.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_SER_GEN");                     
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                // The failure is reported only through strError and the false result; prepare
                // turns it into an SQLException.
                bOk = false;
            }
        }
    
        return bOk;
    }

	/**
	* Close the connections used by the executor.
	*/      
    private boolean closeConnections() { 
        boolean bOk = true;
        strError = new String();      
        
        if (!bSetConnection){
            try {                        		
                if (conndbcenope != null )                     
	                refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_SER_GEN", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        	// Cleared even when freeing failed, so the next open asks the pool again.
        	conndbcenope = null;
        }
        
        return bOk;
    }    
    
	/**
	* The real query executing method.
	*/ 
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
                  
            vQueryArgument = (Vector)vArguments.get(0);
            if(vQueryArgument.size() != 5)
                throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");
            // Numeric arguments arrive as Strings and pass through Double, so "1.0" and "1.7" both
            // bind 1. A non-numeric, null or non-String value ends in code -2. Example:
            // ["G1","1","1","0",""] selects group G1 plus ungrouped rows, with no name filter.
            preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(1))).longValue());
            preparedStatement.setString(2, (String)vQueryArgument.get(0));
            preparedStatement.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
            preparedStatement.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue());
            preparedStatement.setLong(5, (new Double((String)vQueryArgument.get(3))).longValue());
            preparedStatement.setString(6, (String)vQueryArgument.get(4));
            
            // Create the vector with the results
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_SER_GEN");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after the query ran, so a failure leaves the previous results in
            // place.
            vResultSet = vResultSetAux;
            return true;
        } catch(SQLException sqlex){
            throw new GcqsQuerySystemException((long)-1, sqlex.toString());            
        } catch(GcqsQuerySystemException ex){
            throw ex;
        } catch(Exception ex){
            throw new GcqsQuerySystemException((long)-2, ex.toString());
        }
    }

}
