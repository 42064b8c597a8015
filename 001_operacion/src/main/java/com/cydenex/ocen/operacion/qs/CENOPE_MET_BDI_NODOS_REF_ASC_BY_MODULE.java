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
 * This class gets all the reference rows associated with the module by ascendant
 *
 */
public class CENOPE_MET_BDI_NODOS_REF_ASC_BY_MODULE implements IExecutorMethod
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
    
    /* Language User */
    private String 			strLanguageUser 	= 	null;
    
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
    	// strLanguage must not be null, or init throws NullPointerException. Upper-casing follows
    	// the default locale.
    	strLanguageUser = strLanguage.toUpperCase();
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
     	// A null connection is ignored. Otherwise the pooled connection is freed first, and from
     	// then on the caller owns the connection: it is never opened or freed here.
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

	if(strQueryName.equals("CENOPE_QRY_BDI_NODOS_REF_ASC_BY_MODULE")) {
	    // Requires a prior successful execute, since vResultSet starts as null. Element 1 of the
	    // single pair is the ResultSet.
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
	    	throw new SQLException(strError);
	 	}
      }
     }
     
    
    
    
    // ****************** Private methods ************************       
 
   /**
    * Prepare the query statement used in the method.
    * Should be used a PreparedStatement.
    * <p>
    * @param nBrowseMode 	parameter determined the methods session.
    * <p>
    * @exception 	exception 	function returns a SQLException if 
    *                                    an error occurs.
    * <p>
    */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
			if(vArguments.size() != 1 ) {
	 		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
			}
			
			if (!openConnections()) {
				throw new SQLException(strError);
			}
			
			// Two placeholders: 1 is compared with ID_COMUN_MODULOS, and 2 is the starting
			// element. The walk goes up from the starting element along COD_FUNCIONAL_PADRE.
			// WHERE, applied after the walk, keeps only rows linked to the module, so unlinked
			// ancestors are skipped but still traversed. With a start at NUM_NIVEL 4 and linked
			// ancestors at 2 and 1, rows come as 4, 2, 1, with the start row only if it is linked.
			// SELECT * makes the column list follow the CENBDE_ELEMENTOS table.
			String sQuery = "SELECT *   "
						+"FROM CENBDE_ELEMENTOS ELEM   "
						+"WHERE ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST INST WHERE INST.ID_COMUN_MODULOS = ? )   "
						+"START WITH ID_SECUENCIAL_ELEMENTOS = ?   "
						+"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   "
						+"ORDER BY NUM_NIVEL DESC";
			
			// Each LAN_i18N in the query text becomes the language code stored by init.
			sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
			
			ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// Zero means no row limit in JDBC.
			ps.setMaxRows(0);
   }
   
   /**
		* Replace one or more substrings in a String with a new substring.
		* No regular expressions allowed.
		* <p>
		* @param aInput 		Original text
		* @param aOldPattern 	old substring to find
		* @param aNewPattern 	substring to replace old substring with
		* <p>
		* @return 	String with replaces done or original string if didn't have to replace anything
		* <p>
		*/
		public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
			// An empty pattern returns the input as is. indexOf("") would match at startIdx every
			// time without advancing, so the loop would never end.
			if (aOldPattern.equals("")) {
				return aInput;
			}
			StringBuffer result = new StringBuffer();
			int startIdx = 0;
			int idxOld = 0;
			// Matches are found left to right without overlap: replacing "aa" in "aaa" with "b"
			// gives "ba", and ("X_LAN_i18N", "LAN_i18N", "ES") gives "X_ES". aInput and
			// aOldPattern must not be null. A null aNewPattern appends "null" for each match.
			while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
				result.append(aInput.substring(startIdx, idxOld));
				result.append(aNewPattern);
				startIdx = idxOld + aOldPattern.length();
			}
			// Appends the text after the last match, or the whole input when nothing matched.
			result.append(aInput.substring(startIdx));
			return result.toString();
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
		    	// A held connection is reused; failures return false with the message in strError.
		    	if (conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_NODOS_REF_ASC_BY_MODULE");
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
			// The reference is dropped even if freeing fails, so the next open asks the pool
			// again.
			if (conndbcenope != null) refPool.freeConnection	("dbcenope", "CENOPE_MET_BDI_NODOS_REF_ASC_BY_MODULE", conndbcenope);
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
			
			// Exactly two values, one per placeholder; other counts fail with code 1.
			if(vQueryArgument.size() != 2 ) {
 	    		throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			
     	// Element 0 binds the module placeholder and element 1 the starting element. Both must be
     	// Strings parsed as doubles and truncated, so "8.0" binds 8; anything else ends with code
     	// -2.
     	ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());	 
     	ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());	 
     	
	      // Insert result sets into vector
	      Vector vResultSetQuery	 = new Vector(2);
		// Must match the literal that getResultSet compares against.
		vResultSetQuery.add(0, "CENOPE_QRY_BDI_NODOS_REF_ASC_BY_MODULE");
		vResultSetQuery.add(1, ps.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		
		// Replaced only on success; a failed run leaves the earlier results.
		vResultSet = vResultSetAux;
		return true;
	}
    catch(SQLException sqlex)
    {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
	catch(GcqsQuerySystemException ex)
    {
		// Passed through so the size check keeps code 1 rather than being wrapped as -2.
		throw ex;
    }
	catch(Exception ex)
    {
		throw new GcqsQuerySystemException(-2, ex.toString());
    }

    
    }
     


}
