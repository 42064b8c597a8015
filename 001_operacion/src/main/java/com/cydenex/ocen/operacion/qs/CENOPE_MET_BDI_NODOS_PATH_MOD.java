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

public class CENOPE_MET_BDI_NODOS_PATH_MOD implements IExecutorMethod
{
 
    /* Variables to store arguments. */
    private String 			strError 				= 	null;
    
    private String 			strMethodName 		= 	null;
    
    private Vector 			vArguments			=	null;
    
    /* Variable to store ResultSet. */
    private Vector 			vResultSet			=	null;
    
    /* Variable to store if connection has been 
       established externally */
    private boolean 		bSetConnection 	= 	false;
    
    /* JDBC statement objects */
    private PreparedStatement 	ps 	= 	null;
    
    /* Pool connection manager */
    private Pool 					refPool 	= 	Pool.getInstance();

	 /* JDBC connection */
	private Connection conndbcenope = null;
	
	/**
     * Method used only the first time instance is created.
     * <p>
     * @param strMethod 	Name of QS method to be executed
     * @param vArgumentValues 	Vector with argument values to execute QS method.
     * @param lUserId 		User identifier
     * @param strUserName 	User name
     * @param lProfileId 	Profile identifier
     * @param strLanguage 	Code language
     * @param strCountry 	Code country
     * <p>
     */
     
    public void init(	String 	strMethod, 
    						Vector 	vArgumentValues,
    						long 		lUserId,
    						String 	strUserName, 
    						long 		lProfileId,
    						String 	strLanguage, 
    						String 	strCountry) 
    {
    	// Save method name
    	strMethodName = strMethod;
    	// Save arguments
    	vArguments = vArgumentValues;
    }
    
    /**
     * Method to set an established connection.
     * <p>
     * @param conn 	Established JDBC connection
     * <p>
     */
     public void setConnection(Connection conn)
     {
     	// A null connection is ignored and the pooled behaviour stays. Otherwise any pooled
     	// connection is returned first. From then on this instance never opens or frees the
     	// connection: the caller owns it.
     	if (conn != null)
     	{
	     	// Close the previous connections
	     	closeConnections();
	    	// Set the connections
		conndbcenope = conn;
	    	// Set flag for set connection
	    	bSetConnection = true;
     	}
     }
     
    
    /**
     * This method returns maximun number of records for each query.
     * <p>
     * @return vMaxNumberOfRecords	Vector with the maximun number of records for each query.
     * <p>
     */
     public Vector getMaxNumberOfRecords() 
     {
	Vector vMaxNumberOfRecords = new Vector(1);
	
	// Set value
	vMaxNumberOfRecords.add(0, new Integer(0));
	
   	return vMaxNumberOfRecords;
     }
     
     


     /**
      * Method to get a result set.
      * <p>
      * @param strQueryName 	Query name to get result set
      * <p>
      * @return ResultSet 	Result set (as JDBC ResultSet) identified by strQueryName
      * <p>
      * @exception exception 	NameNotFoundException thrown if query name doesn't exist
      * <p>
      */
     public ResultSet getResultSet(String strQueryName)throws NameNotFoundException 
     {
	ResultSet rs = null;

	if(strQueryName.equals("CENOPE_QRY_BDI_NODOS_PATH_MOD")) {
	    // Valid only after a successful execute; before that vResultSet is null and this throws
	    // NullPointerException. Element 1 of the single [name, ResultSet] pair is the ResultSet.
	    // The name match is case sensitive, and a null name throws NullPointerException.
	    rs = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	}
	else {
	    throw new NameNotFoundException(13, strQueryName);
	}
	return rs;
     }


  
   /**
    * Execute query with default TYPE_FORWARD_ONLY and CONCUR_READ_ONLY 
    * parameters.
    * <p>
    * This method perform the following actions:
    * 	1.- Obtain JDBC connections
    * 	2.- Prepare statements
    *      3.- Set parameter values
    *      4.- Execute statements 
    * <p>
    * @return boolean if it'd executed successfully
    * <p>
    * @exception exception 	 exceptions's launched by JDBC or GcqsQuerySystemException
    * <p>
    */
    public boolean execute() throws GcqsQuerySystemException
	 {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

   
   /**
 	 * Execute query with the given browse mode and CONCUR_READ_ONLY parameters.
 	 * <p>
    * This method perform the following actions:
    * 	1.- Obtain JDBC connections
    * 	2.- Prepare statements
    *      3.- Set parameter values
    *      4.- Execute statements 
    * <p>
    * @return query execution status
    * <p>
    * @exception exception 	 exceptions's launched by JDBC or GcqsQuerySystemException
 	 */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	 {
		try {
	 		closeStatements();
	 		prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			// SQL errors are wrapped with code -1; codes raised by prepare itself pass through
			// unchanged.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
    }



   /**
    * Prepare the query statement(s) and execute them with default TYPE_FORWARD_ONLY and
    * CONCUR_READ_ONLY parameters
    * <p>
    * This method perform the following actions:
    * 	1.- Close JDBC statements, if was previously executed
    * 	2.- Execute method
    * <p>
    * @param strMethod     	Name of method
    * @param vArgumentsParam 	Vector with arguments of method
    * <p>
    * @return if query has been executed successfully
    * <p>
    * @exception exception 	exceptions's launched by JDBC or GcqsQuerySystemException
    * <p>
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
    {
    	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }



     /**
    	* Prepare the query statement(s) and execute them with the parameters
    	* defined on nBrowseMode parameter and CONCUR_READ_ONLY mode.
    	* <p>
      * This method perform the following actions:
      * 	1.- Close JDBC statements, if was previously executed
        *      2.- Execute method
      * <p>
    	* @param strMethod    Name of method
    	* @param vArgumentsParam	Vector with arguments of method
    	* @param nBrowseMode	Result set type
    	* <p>
    	* @return query execution status
    	* <p>
    	* @exception exception 	exceptions's launched by JDBC or GcqsQuerySystemException
    	* <p>	
    	*/
    public boolean execute(String strMethod, Vector vArgumentsParam,  int nBrowseMode) throws GcqsQuerySystemException 
    {
   	try {
   			// Close usage resources previously 
      	closeStatements();
      	// Set method name and arguments
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
      	// Prepare query to be executed
      	prepare(nBrowseMode);
			// The execute
			return executeQuerys();
      }
      catch(GcqsQuerySystemException ex) {
	 	throw ex;	 	
      }
      catch(SQLException ex) {
	 	throw new GcqsQuerySystemException(-1, ex.toString());
      }
    }

    
    
     /**
     * Method that returns a vector of result sets. Each element of vector represent a result set.
     * For each result set create two vector (first element is the query name and second result set)
     * <p>
     * @return 	Vector with result sets (JDBC style)
     * <p>
     */
     public Vector getResults() 
     {
     	return vResultSet;
     }
    
        
    /**
     * Method to close every entity used
     * This methods must be called when object CSMethod is destroyed or when
     * a new method has to be executed.
     * <p>
     * @exception SQLException Controlled exception
     * <p>
     */
     public void closeStatements() throws SQLException 
     {
		strError = new String();
		boolean 	bError 		= 	false;
		
      // Close the statements
      try{
	 if (ps != null) ps.close();
      }
      catch(SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code="
			+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
		bError = true;
      }

      // Cleared even when close fails, so a later call does not close the same statement again.
      ps = null;
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError) {
		throw new SQLException(strError);
      }
      else {
		// Close de connections 
	 	if (!bConnOk) {
	    	throw new SQLException(strError);
	 	}
      }
     }
     
    
    
    
    // ****************** Private methods ************************       
 
   /**
    * Prepare the query statement used in the method.
    * <p>
    * @param nBrowseMode 	parameter determined the methods session.
    * <p>
    * @exception 	exception 	function returns a SQLException if 
    *                                    an error occurs.
    * <p>
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
 		// Exactly one argument block is accepted, matching the single query of this method.
 		if(vArguments.size() != 1 ) {
	 		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		
		if (!openConnections()) {
			throw new SQLException(strError);
		}

   	// Four placeholders, bound in executeQuerys from argument elements 0 to 3 in order.
   	// Placeholders 1 and 3 are compared with ID_COMUN_MODULOS, 2 with ID_SECUENCIAL_EMPRESA, and 4
   	// is the starting element. The inner CONNECT BY walks down from the starting element to its
   	// descendants of that company that are linked to the module. The outer one walks up from each
   	// of them to its ancestors. The outer WHERE, applied after the walk, keeps only module-linked
   	// rows. GROUP BY merges ancestors reached from several descendants, so each node appears once.
   	ps = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, NUM_NIVEL, COD_FUNCIONAL_PADRE                        FROM CENBDE_V_ELEMENTOS                       WHERE ID_SECUENCIAL_ELEMENTOS IN                                                          ( SELECT ID_BDI_INST                                                              FROM CENOPE_BDI_REL_MOD_INST                                                             WHERE ID_COMUN_MODULOS = ? )                                         START WITH ID_SECUENCIAL_ELEMENTOS IN                              ( SELECT ID_SECUENCIAL_ELEMENTOS                                    FROM CENBDE_V_ELEMENTOS                                                             WHERE ID_SECUENCIAL_EMPRESA = ?                                                                AND ID_SECUENCIAL_ELEMENTOS IN                                                                   ( SELECT ID_BDI_INST                                                                       FROM CENOPE_BDI_REL_MOD_INST                                                                      WHERE ID_COMUN_MODULOS = ? )                                                  START WITH ID_SECUENCIAL_ELEMENTOS =  ?                 \tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE )                CONNECT BY PRIOR  COD_FUNCIONAL_PADRE=COD_FUNCIONAL           GROUP BY ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, COD_FUNCIONAL_PADRE, NUM_NIVEL                  ORDER BY NUM_NIVEL, COD_FUNCIONAL_PADRE",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit in JDBC.
	ps.setMaxRows(0);
   }

    /**
     * Method to establish JDBC connections.
     * If connection was set externally (see setConnection()), 
     * then return true (succesful).
     * The connection is established.
     */
     private boolean openConnections()
     {
    	boolean bOk = true;
    	
		// Reset the error
		strError = new String();
		if (!bSetConnection)
		{
			// Establish connections
		    try {
		    	// Reuses a connection already held; the pool is asked only when none is. Failures
		    	// are kept in strError and reported through the false return value.
		    	if (conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_NODOS_PATH_MOD");
		    }
		    catch(Exception excp)
		    {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
		    }
		 }
		 return bOk;
     }
     
    
    /**
     * Method to close the connection to database.
     * If the connection was set externally (see setConnection()) then
     * will not do anything.
     */
     private boolean closeConnections()
     {
     	boolean bOk = true;
     	
	strError = new String();
	if (!bSetConnection)
	{
	    try {
			// The reference is dropped even if freeing fails, so the next openConnections takes a
			// new connection from the pool.
			if (conndbcenope != null) refPool.freeConnection	("dbcenope", "CENOPE_MET_BDI_NODOS_PATH_MOD", conndbcenope);
	    }
	    catch(Exception excp)
	    {
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	    }
	    // Set the connection to null
		conndbcenope = null;
	}
	return bOk;
     }
     
    
    
    
   /**
    * Method executes all the querys. 
    * <p>
    * @return boolean whether all then querys executes successfully
    * <p>
    * @exception exception 	exceptions's launched by JDBC or GcqsQuerySystemException
    * <p>
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
    	Vector vResultSetAux	 = new Vector(1);
    	Vector vQueryArgument 	= null;
    
	try
	{
    	// Querys executions.
			vQueryArgument = (Vector)vArguments.get(0);
			// The inner vector must hold exactly four values, one per placeholder. Any other count
			// fails with code 1 before anything is bound.
			if(vQueryArgument.size() != 4 ) {
 	    		throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
     	// Each element must be a String. It is parsed as a double and truncated, so "12.0" and
     	// "12.9" both bind 12. Values above 2^53 lose precision: "9007199254740993" binds
     	// 9007199254740992. A non-numeric or non-String element ends in the generic catch with
     	// code -2.
     	ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());	 
     	ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());	 
     	ps.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());	 
     	ps.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());	 
	      // Insert result sets into vector
	      Vector vResultSetQuery	 = new Vector(2);
		// Must equal the literal in getResultSet, which looks the result up by this name.
		vResultSetQuery.add(0, "CENOPE_QRY_BDI_NODOS_PATH_MOD");
		vResultSetQuery.add(1, ps.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		
		// vResultSet is replaced only after the query ran, so a failed execution leaves the
		// earlier results in place.
		vResultSet = vResultSetAux;
		return true;
	}
    catch(SQLException sqlex)
    {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
	catch(GcqsQuerySystemException ex)
    {
		// Rethrown as is, so the code 1 from the size check is not rewrapped as -2 by the generic
		// catch below.
		throw ex;
    }
	catch(Exception ex)
    {
		throw new GcqsQuerySystemException(-2, ex.toString());
    }

    
    }
     


}
