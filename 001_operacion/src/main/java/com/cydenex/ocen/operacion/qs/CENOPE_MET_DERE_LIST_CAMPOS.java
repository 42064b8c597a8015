package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.util.Vector;

/**
 * This class is a query. The link to the <b>Pool</b> component that manages
 * connections is obtained when the instance is created.
 * To build the queries is used the method <code>prepare()</code>.
 * This method does not execute the queries.
 * Is inside the method <code>executeQuerys()</code> where the queries are executed. To 
 * execute the queries it is necessary a SQL connection:
 * To obtain a link to a <b>datasource connection</b> it is used<code> openConnections()</code>.
 * When everything is correct each result set is put in its corresponding position 
 * of the vector <code>vResultSet</code> (in this case this vector has two positions).
 *  After this a <code>true</code> is returned, otherwise a
 * <code>GcqsQuerySystemException</code> is thrown.
 * To free the statements and the connection at the end of the executions, a call to the method 
 * <code>closeStatements()</code> can be done.
 */
 
public class CENOPE_MET_DERE_LIST_CAMPOS implements IExecutorMethod 
{

   //String where possible errors during connection will be saved
   private String strError = null;
   //Name of the method that has passed control to the query system
   private String strMethodName = null;
   //Arguments vector including child vectors for each query
   private Vector vArguments = null;
   //Results vector including child vectors for each query
   private Vector vResultSet = null;
   //Boolean indicatig if it is been used a already established connection
   private boolean bSetConnection=false;

   // List of System parameters for the class
   private String strLanguageUser = null;

   // List of variables for each Query in the class
   private java.sql.PreparedStatement  ps0 = null;
   private java.sql.PreparedStatement  ps1 = null;



   //Reference to the unique instance of the Pool component
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   //System connections for the class, each for a DataSource
   private java.sql.Connection 	conndbcenope = null;

   /**
   * Generic constructor.
   */
   public CENOPE_MET_DERE_LIST_CAMPOS() {
   }


   /**
   * Initializes the IExecutorMethod interface 
   * @param strMethod method requested to be tunned
   * @param vArgumentValues argument for each query of the method
   * @param lUserId Id of the User requesting the method
   * @param strUserName Name of the User requesting the method
   * @param lProfileId Profile of the User requesting the method
   * @param strLanguage Language of the User requesting the method
   * @param strCountry Country of the User requesting the method
   */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
   				   long lProfileId, String strLanguage, String strCountry) {
      // strLanguage must not be null; it is upper-cased here and written into both queries in
      // place of LAN_i18N.
      strMethodName = strMethod;
      //quotes are doubled because the language is placed inside a SQL literal
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;
   }
    
   /**
   * Sets a SQL connection for the queries and operations in the class
   * All operations will use an already established connection 
   * @param conn an pool connection established
   */
   public void setConnection(java.sql.Connection conn) {
       if (conn != null) {
       	   // Any pool connection held so far goes back to the pool before conn is taken. From then
       	   // on the caller owns conn, and this class neither fetches nor frees connections.
       	   closeConnections(); //close temporary-internal opened connections, if any
    	   conndbcenope = conn;
           bSetConnection = true;
       }
   }

    /**
    * This method is used to determine the maximum  number of 
    * records that can be read from each query.
    * @return Vector, where each position corresponds to a query, that has 
    * the maximum number of records expresed in a valid object.
    */
   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(2);
      vMaxNumberOfRecords.add(0, new Integer (0));
      // One 0 per query, in vResultSet order; 0 means no row limit, as set by setMaxRows(0).
      vMaxNumberOfRecords.add(1, new Integer (0));
      return vMaxNumberOfRecords;
   }

   /**
   * Return a specific resultset.
   * @param strQueryName Name of the query requested
   * @throws isf.domain.gcqs.NameNotFoundException
   */
   public java.sql.ResultSet getResultSet(String strQueryName) 
   		  throws isf.domain.gcqs.NameNotFoundException {

	// Index 0 holds the rows with IND_OBLIGATORIO = 0 and index 1 those with IND_OBLIGATORIO = 1,
	// as filled in executeQuerys. vResultSet is null before a successful execute. Unknown names
	// get code 13.
	if (strQueryName.equals("CENOPE_QRY_DERE_LIST_CAMPOS")) {
   //If is the query I'm looking for in the method, I get for it his resultset.
       return( (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));
   } else 
	if (strQueryName.equals("CENOPE_QRY_DERE_LIST_CAMPOS_OBLIGATORIOS")) {
   //If is the query I'm looking for in the method, I get for it his resultset.
       return( (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1));
   } else 
       throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
   }

   /**
   * Execute the implemented method with default browse mode = TYPE_FORWARD_ONLY 
   * All the queries in the class will be executed.
   * @return <code>true</code> if the execution of the queries succeeds, 
   * otherwise an exception is thrown.
   * @throws isf.util.GcqsQuerySystemException 
   */
   public boolean execute() throws isf.util.GcqsQuerySystemException {
       return(this.execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
   }

  /**
   * Executes the class with a browse mode
   * All the queries in the class will be executed.
   * @param nBrowseMode ResultSet browse type
   * @return boolean true if the execution of the queries 
   * succeeds, otherwise an exception is thrown.
   * @throws isf.util.GcqsQuerySystemException
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
     boolean ret= false;
      try{
          // Uses the arguments stored by init and closes statements from a previous run first.
          closeStatements();
          prepare (nBrowseMode); //prepare statements and connections
          ret =executeQuerys();
      }catch (isf.util.GcqsQuerySystemException ex){
          throw ex;
      }catch (java.sql.SQLException ex){
          throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
      }
      return (ret);
  }

  /**
   * Execute the implemented method with default browse mode = TYPE_FORWARD_ONLY
   * All the queries in the class will be executed.
   * @param strMethod name of the method requested
   * @param vArgumentsParam arguments of the queries, each one is a vector
   * @return <code>true</code> if the execution of the queries succeeds, 
   * otherwise an exception is thrown.
   * @throws isf.util.GcqsQuerySystemException
   */
   public boolean execute(String strMethod, Vector vArgumentsParam) 
   		  throws isf.util.GcqsQuerySystemException {
	  return(this.execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
   }
  
   /**
   * Execute the implemented method with a browse mode.
   * All the queries in the class will be executed.
   * @param strMethod name of the method requested
   * @param vArgumentsParam arguments of the queries, each one is a vector
   * @param nBrowseMode browse mode
   * @return boolean true if the execution of the queries 
   * succeeds, otherwise an exception is thrown.
   * @throws isf.util.GcqsQuerySystemException
   */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
   		  throws isf.util.GcqsQuerySystemException {
       boolean ret= false;
      try{
    	// Closes earlier statements and their result sets. Without an outside connection it also
    	// frees the pool connection, which prepare fetches again.
    	closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
    	prepare (nBrowseMode);
          ret = executeQuerys();
      }catch (isf.util.GcqsQuerySystemException ex){
          throw ex;
      }catch (java.sql.SQLException ex){
          throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
      }
   return(ret);
   }

	/**
	 * Return the results from all the queries in the class.
	 * @return vResultSet ResultSet for all the queries in the class.
	 */
	public Vector getResults(){
		return this.vResultSet;
    }
    
	/**
	 * Close the opened statements associated to the queries and release the connection
	 * @throws java.sql.SQLException
	 */
    public void closeStatements() throws java.sql.SQLException {
		this.strError = new String();
		boolean bError = false;

		// Statements are closed one by one in separate tries, so one failure does not stop the
		// rest.
		try { 
			if (this.ps0 != null)
				this.ps0.close();
		} catch (java.sql.SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.ps0 = null;

		try { 
			if (this.ps1 != null)
				this.ps1.close();
		} catch (java.sql.SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		this.ps1 = null;



		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
            throw new java.sql.SQLException(this.strError);
		}
    }     
	 
   /**
   * This method checks the argument blocks, opens the connection
   * and prepares the statements of the queries with the user language.
   * @param nBrowseMode ResultSet browse type
   * @throws java.sql.SQLException
   * @throws isf.util.GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        //the number of argument blocks must match the number of queries
        if (vArguments.size() != 2) {
            // Two argument blocks, one per query, or code 6 before any connection is opened.
            throw new isf.util.GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
        }
     	if (!openConnections())
            //error details are in the this.strError text
            throw new java.sql.SQLException (this.strError);
     	 
		// The two statements differ only in the IND_OBLIGATORIO filter. Neither has an ORDER BY,
		// so the database decides the row order.
		String sQueryToken0 = "SELECT ID_DERE_CONFIG_CAMPOS, OPTIMIST_LOCK, COD_CAMPO," +
			      "CENBDT_TRASLATE_TEXT(DES_CAMPO , 'LAN_i18N') DES_CAMPO, IND_OBLIGATORIO " +
			      "                  FROM   CENOPE_DERE_CONFIG_CAMPOS " +
			      "                  WHERE  IND_OBLIGATORIO = 0";
		// Every LAN_i18N becomes the upper-cased user language, spliced into the SQL text rather
		// than bound as a parameter.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser );
        ps0  = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,     
        			java.sql.ResultSet.CONCUR_READ_ONLY);
	     
		ps0.setMaxRows(0);
		
		String sQueryToken1 = "SELECT ID_DERE_CONFIG_CAMPOS, OPTIMIST_LOCK, COD_CAMPO, " +
			      "CENBDT_TRASLATE_TEXT(DES_CAMPO , 'LAN_i18N') DES_CAMPO, IND_OBLIGATORIO " +
			      "                  FROM   CENOPE_DERE_CONFIG_CAMPOS " +
			      "                  WHERE  IND_OBLIGATORIO = 1";
		// Same substitution for the second query, which also holds LAN_i18N.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser );
        ps1  = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,     
        			java.sql.ResultSet.CONCUR_READ_ONLY);
	     
		ps1.setMaxRows(0);
			
}
/**
 * Replaces every occurrence of aOldPattern in aInput with aNewPattern. For example, replacing
 * LAN_i18N by ES turns 'LAN_i18N' into 'ES'.
 */
public static String replaceLanguage( String aInput,
                                  String aOldPattern,
                                  String aNewPattern){
  // An empty pattern would match at startIdx forever without moving it, so the input is returned
  // unchanged.
  if (aOldPattern.equals(""))
    return aInput;

  final StringBuffer result = new StringBuffer();

  //startIdx and idxOld delimit various chunks of aInput; these
  //chunks always end where aOldPattern begins
  int startIdx = 0;
  int idxOld = 0;
  // Matches do not overlap and inserted text is not searched again. Replacing "aa" by "b" in "aaa"
  // gives "ba".
  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
    //grab a part of aInput which does not include aOldPattern
    result.append(aInput.substring(startIdx, idxOld) );
    //add aNewPattern to take place of aOldPattern
    result.append(aNewPattern);

    //reset the startIdx to just after the current match, to see
    //if there are any further matches
    startIdx = idxOld + aOldPattern.length();
  }
  //the final chunk will go to the end of aInput
  result.append(aInput.substring(startIdx) );
  return result.toString();
}



    /**
     * This method obtains a connection to the datasource from the pool,
     * unless an already established connection has been set
     * @return boolean. True if the connection is succesfully done, otherwise
     * false.<br>
     */
    private boolean openConnections() {
        boolean bok=true;
	    this.strError = new String();
	    if (!this.bSetConnection) {
			try {
				// Reuses a connection already held and fetches one only when none is set; nothing
				// is fetched when bSetConnection is true.
				if (this.conndbcenope == null) this.conndbcenope =  this.refPool.getConnection("dbcenope",
				"CENOPE_MET_DERE_LIST_CAMPOS");
			} catch (java.lang.Exception excp) {
				this.strError += "Msg="+excp.getMessage()+"\r\n";
				bok = false;
			}
	    } 
        return(bok);
   }
   
	/**
	* Close the connections opened by this class	
	* @return boolean. True if the connection is succesfully released, otherwise
	* false.<br>
	*/
    private boolean closeConnections() {
        boolean bok=true;
		this.strError = new String();
		if (!this.bSetConnection) {
		 	try {
		 		if(this.conndbcenope != null) 
		 			this.refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_LIST_CAMPOS", this.conndbcenope);
		 	} catch (java.lang.Exception excp) {
		       	this.strError += "Msg="+excp.getMessage()+"\r\n";
		 		bok = false;
		 	}
		 // Dropped even when freeConnection failed, so a later openConnections fetches a fresh
		 // one.
		 this.conndbcenope = null;
		}
        return(bok);
	}
	
	 /**
     * Execute all query in the class.
     * The query sets in the vector vResultSet.
     * Each position in vResultSet is a vector with the name of the query 
     * and its ResultSet.
     * @return boolean true if all the queries are executed properly, otherwise an exception is thrown.
     * @throws isf.util.GcqsQuerySystemException
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{
    try{
    		// Result
    		Vector vResultSetAux= new Vector(2);
    		//Arguments to vArguments
			Vector vQueryArgument;


			//-------- ID and arguments query 
        	vQueryArgument = (Vector)vArguments.get(0);
            // The queries take no parameters, so each block must be an empty Vector; any other
            // size gives code 1.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
	        Vector vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0,"CENOPE_QRY_DERE_LIST_CAMPOS");
	        vResultSetQuery.add(1,ps0.executeQuery());
	        vResultSetAux.add(0,vResultSetQuery);        
			//-------- ID and arguments query 
        	vQueryArgument = (Vector)vArguments.get(1);
            // If this check or the second query fails, the first ResultSet stays open on ps0 until
            // closeStatements.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
	        Vector vResultSetQuery1 = new Vector(2);
	        vResultSetQuery1.add(0,"CENOPE_QRY_DERE_LIST_CAMPOS_OBLIGATORIOS");
	        vResultSetQuery1.add(1,ps1.executeQuery());
	        vResultSetAux.add(1,vResultSetQuery1);        
   			// vResultSet is assigned only after both queries succeed, so a failed run leaves the
   			// previous vector in place.
   			vResultSet =vResultSetAux;
            return(true);
    }catch(java.sql.SQLException sqlex){
        throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());
    }catch(isf.util.GcqsQuerySystemException ex){
        throw ex;
    }catch(java.lang.Exception ex){
        throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());
    }
   }
} //END
