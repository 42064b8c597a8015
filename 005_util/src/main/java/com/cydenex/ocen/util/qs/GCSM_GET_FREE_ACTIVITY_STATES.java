package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

/**
 * Lists activities that have no row in either activity-state table for a given state and execution
 * moment. The connection comes from the pool and is returned by closeStatements, unless one is
 * supplied through setConnection.
 */
public class GCSM_GET_FREE_ACTIVITY_STATES implements IExecutorMethod{

	private String strError = null; 
	private String strMethodName = null; 
	/**
	 * Exactly one block holding four String values, in the order state, moment, state, moment.
	 */
	private java.util.Vector vArguments = null; 
	private java.util.Vector vResultSet = null; 	
	private boolean bSetConnection = false; 
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance(); 
	private java.sql.Connection conndb = null;

	/**
	 * Constructor Method
	 */
	public GCSM_GET_FREE_ACTIVITY_STATES() {
	   
	}


	/**
	 * This method initialize global components
	 * @param strMethod String
	 * @param vArgumentValues Vector
	 * @param lUserId long
	 * @param strUserName String
	 * @param lProfileId long
	 * @param strLanguage String
	 * @param strCountry String
	 */
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
		vArguments = vArgumentValues;
        
	}

	/**
	 * This method established the connection too 
	 * @param conn java.sql.Connection
	 */
	public void setConnection(java.sql.Connection conn) {
        // A null connection is ignored. Any pool connection held is returned first, then the
        // caller's connection is used and never released here.
        if(conn != null){
            closeConnections();
            conndb = conn;
            bSetConnection = true; 
        }
	}

	/**
	 * This method returns the maximum number of records of each query
	 */
	public java.util.Vector getMaxNumberOfRecords(){
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1); 
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	} 

	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // A null name, or a call before a successful execute, throws NullPointerException.
        if(strQueryName.equals("GCSM_GET_FREE_ACTIVITY_STATES")){
            return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        }else{
            throw new NameNotFoundException(13, strQueryName );
		}  
	} 

	/**
	 * Execute Query Method
	 * @exception GcqsQuerySystemException 
	 */
	public boolean execute() throws GcqsQuerySystemException {        
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY); 
	} 

	/**
	 * Execute Query Method
	 * @param nBrowseMode int
	 * @exception GcqsQuerySystemException 
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try{
        	closeStatements();
        	prepare(nBrowseMode);
        	return executeQuerys();
		} catch (GcqsQuerySystemException ex){
            throw ex;
        } catch (java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		}
	}

	/**
	 * Execute Query Method
	 * @param strMethod String
	 * @param vArgumentsParam java.util.Vector
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);	
	} 

	
	/**
	 * Execute Query Method
	 * @param strMethod String
	 * @param vArgumentsParam java.util.Vector
	 * @param nBrowseMode int
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try{
            // Releasing the previous statement and pool connection comes first. If it throws, the
            // new arguments are not stored.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
		}catch ( GcqsQuerySystemException ex){
			throw ex;
		}catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	} 

	/**
	 * Get result method
	 */
	public java.util.Vector getResults(){
        return vResultSet;
	} 
	
	/**
	 * Close statements method
	 * @exception java.sql.SQLException 
	 */
	public void closeStatements() throws java.sql.SQLException {
        
        strError = new String(); 
		boolean bError = false; 
		//Close statement
		try {
			if (preparedStatement != null){
				preparedStatement.close(); 
			} 	
		} catch (java.sql.SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", " +"Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() +"\r\n";
			bError = true; 
		} 		
		
		//Set just closed statement to null
		preparedStatement = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || bConnOk == false){
			throw new java.sql.SQLException(strError); 
		}	
	}

	/**
	 * This method performs sql prepare execution
	 * @param nBrowseMode int
	 * @exception java.sql.SQLException
	 * @exception GcqsQuerySystemException 
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        
        //Verify if the query and its argument lists match 
		if(vArguments.size() != 1){
			// Code 6 unless there is exactly one argument block.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
		}
        //Initialize connections
		if(openConnections() == false){
			throw new java.sql.SQLException(strError);
		}
       
	   // Placeholders 1 and 2 filter GCSM_ACTIVITY_STATE and placeholders 3 and 4 filter
	   // GCSM_CTX_ACTIVITY_STATE. An activity is returned only if neither table matches.
	   preparedStatement=conndb.prepareStatement("SELECT A.ACTIVITY_ID, A.NAME FROM GCSM_ACTIVITY_DEFINITION A WHERE NOT EXISTS (SELECT 1  FROM GCSM_ACTIVITY_STATE AST  WHERE AST.ACTIVITY_ID = A.ACTIVITY_ID  AND AST.STATE_ID = ?  AND AST.EXECUTION_MOMENT = ? ) AND NOT EXISTS (SELECT 1  FROM GCSM_CTX_ACTIVITY_STATE CAS  WHERE CAS.ACTIVITY_ID = A.ACTIVITY_ID  AND CAS.STATE_ID = ?  AND CAS.EXECUTION_MOMENT = ? )",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
	   preparedStatement.setMaxRows(0);
        
        
	}

	/**
	 * This method performs the data source open connection
	 * @return boolean
	 */
	private boolean openConnections(){
		
        boolean bOk = true;  
		strError= new String();
		
        // A caller's connection is used as is. A pool connection is fetched only when none is
        // held.
        if(bSetConnection == false){
            try {
                if(conndb == null){
                    conndb = refPool.getConnection("db", "GCSM_GET_FREE_ACTIVITY_STATES");
                }
            } catch(Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } 
		}
		return bOk;
	}

	/**
	 * This method performs the data source releasing operation
	 * @return boolean
	 */
	private boolean closeConnections(){
        
		boolean bOk = true;  
		strError = new String();  
		
        // Only pool connections are freed. conndb is cleared even when freeing fails.
        if(bSetConnection == false){
            try {
                if(conndb != null){
                    refPool.freeConnection("db", "GCSM_GET_FREE_ACTIVITY_STATES", conndb);
                }
            } catch(Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }  
            conndb = null; 
		}
		return bOk;
	}
	/**
	 * This method performs sql query execution
	 * @return boolean
	 * @exception GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
        
		// SQL errors become code -1, and parse or cast errors become code -2.
		// GcqsQuerySystemException passes through.
		try {
            
            //Declare vector object to store the result set object 
            java.util.Vector vResultSetAux = new java.util.Vector(1);

            // ********************* Start Query *******************************
            
            //Declare vector object to store arguments for a query
            java.util.Vector vQueryArgument = null;
            
            //Get the vector contain the arguments query 
            vQueryArgument = (java.util.Vector) vArguments.get(0);
            
            // Verify that the number of arguments for this query match with the array size
            if(vQueryArgument.size() != 4){
                // All four values are required, because each subquery binds its own pair. For
                // example, ["5","1","5","1"] checks state 5 and moment 1 in both tables.
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
           
			//Bind STATE_ID and EXECUTION_MOMENT for each of the two subqueries
            preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			// Each value is parsed as a double and truncated, so "2.6" binds 2. Non-numeric or
			// null text ends as code -2.
			preparedStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			preparedStatement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
			preparedStatement.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());

            //Declare vector object to store the queryName and its result sets object
            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "GCSM_GET_FREE_ACTIVITY_STATES");
            // The ResultSet is left unread. Closing the statement closes it.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            
            //Add in the 0 index into resultset Vector the vector whith query name and its result set object
            vResultSetAux.add(0,vResultSetQuery);
            
            //************************* End query *****************************
            // Store in global vector the result sets 
            vResultSet = vResultSetAux;
            // Never returns false; failures are thrown.
            return  true; 
		} catch (java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString()); 
		} catch (GcqsQuerySystemException ex){
            throw ex;
        } catch (Exception ex){
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
	}

}
