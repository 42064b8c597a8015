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

public class CENOPE_MET_BDI_NODOS_REF implements IExecutorMethod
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
     	// A null connection is ignored. Otherwise the pooled connection is freed first, and
     	// afterwards this instance never opens or frees the connection: the caller owns it.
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

	if(strQueryName.equals("CENOPE_QRY_BDI_NODOS_REF")) {
	    // Valid only after a successful execute; before that vResultSet is null. The name match is
	    // case sensitive.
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

      // Cleared even when close fails, so the same statement is not closed twice.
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
	    	// strError now holds only the text set by closeConnections, which resets it.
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
 		// One argument block, matching the single query.
 		if(vArguments.size() != 1 ) {
	 		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		
		if (!openConnections()) {
			throw new SQLException(strError);
		}

   	// Four placeholders: 1 is compared with ID_COMUN_MODULOS, 2 and 4 choose the starting rows,
   	// and 3 is the starting element. When 2 and 4 are both -1, the walk starts at every NUM_NIVEL
   	// 1 row. When neither is -1, it starts at the row whose ID_SECUENCIAL_ELEMENTOS equals 3.
   	// Mixed values differ: (-1, x, 5) makes every row a start row, and (7, 12, -1) starts at
   	// element 12 only if it is at level 1. Only rows with NUM_NIVEL below the VALOR stored for
   	// 'OPE_LEVEL_NODES' are kept. That lookup must return one row: several rows raise an SQL
   	// error, and none yields NULL, which drops every row. The join keeps module-linked rows,
   	// sorted by NOM_FUNCIONAL.
   	ps = conndbcenope.prepareStatement("SELECT ID_SECUENCIAL_ELEMENTOS ,    COD_FUNCIONAL,    COD_FUNCIONAL_PADRE,    NOM_FUNCIONAL,   \t COD_TIPO_ELEMENTO,    ID_SECUENCIAL_INVENTARIO   FROM \t   \t ( SELECT ID_BDI_INST    \t FROM CENOPE_BDI_REL_MOD_INST   \t WHERE ID_COMUN_MODULOS = ? ) ELEMENTOS_OPE,   \t ( SELECT *   \t FROM CENBDE_V_ELEMENTOS   \t WHERE NUM_NIVEL < (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_LEVEL_NODES')   \t START WITH   \t ( ( ? = -1 OR ( ID_SECUENCIAL_ELEMENTOS = ? ) ) AND   \t ( ? != -1 OR ( NUM_NIVEL = 1 ) ) )   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS \t   WHERE   ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS_OPE.ID_BDI_INST   ORDER BY NOM_FUNCIONAL",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
		    	// The pool is asked only when no connection is held; a failure returns false with
		    	// the message in strError.
		    	if (conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_NODOS_REF");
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
			// The reference is cleared even if freeing fails, so the next open asks the pool
			// again.
			if (conndbcenope != null) refPool.freeConnection	("dbcenope", "CENOPE_MET_BDI_NODOS_REF", conndbcenope);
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
			// Exactly five values are required, even though only four placeholders exist.
			if(vQueryArgument.size() != 5 ) {
 	    		throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
     	// Elements 0, 2, 3 and 4 bind placeholders 1 to 4. Each element must be a String; it is
     	// parsed as a double and truncated, so "3.7" binds 3 and "-1" binds -1. Non-numeric text
     	// ends in the generic catch with code -2.
     	ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());	 
     	ps.setLong(2, (new Double((String)vQueryArgument.get(2))).longValue());	 
     	ps.setLong(3, (new Double((String)vQueryArgument.get(3))).longValue());	 
     	ps.setLong(4, (new Double((String)vQueryArgument.get(4))).longValue());	 
	      // Insert result sets into vector
	      Vector vResultSetQuery	 = new Vector(2);
		// Must match the literal checked in getResultSet.
		vResultSetQuery.add(0, "CENOPE_QRY_BDI_NODOS_REF");
		vResultSetQuery.add(1, ps.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		
		// Set only after the query ran; a failure keeps the earlier results.
		vResultSet = vResultSetAux;
		return true;
	}
    catch(SQLException sqlex)
    {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
	catch(GcqsQuerySystemException ex)
    {
		// Rethrown unchanged, so the size check keeps code 1 instead of becoming -2 below.
		throw ex;
    }
	catch(Exception ex)
    {
		throw new GcqsQuerySystemException(-2, ex.toString());
    }

    
    }
     


}
