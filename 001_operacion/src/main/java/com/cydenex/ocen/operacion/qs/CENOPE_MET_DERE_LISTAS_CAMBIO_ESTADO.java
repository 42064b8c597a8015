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
 
public class CENOPE_MET_DERE_LISTAS_CAMBIO_ESTADO implements IExecutorMethod 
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
   /**
    * Statement for the second query, whose results go to index 1 of vResultSet.
    */
   private java.sql.PreparedStatement  ps1 = null;



   //Reference to the unique instance of the Pool component
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   //System connections for the class, each for a DataSource
   private java.sql.Connection 	conndbcenope = null;

   /**
   * Generic constructor.
   */
   public CENOPE_MET_DERE_LISTAS_CAMBIO_ESTADO() {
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
      // strLanguage must not be null; it is upper-cased here and later written into the SQL text
      // of the first query.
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
       	   // Any pool connection held so far goes back to the pool before conn is taken.
       	   // bSetConnection then keeps this class from fetching or freeing connections, so conn
       	   // stays the caller's to release. A null conn changes nothing.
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
      // Two entries, one per query and in vResultSet order; 0 matches setMaxRows(0), meaning no
      // row limit.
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

	// Index 0 of vResultSet belongs to the states query and index 1 to the replacement types, as
	// filled in executeQuerys; element 1 of each inner vector is the ResultSet. vResultSet is null
	// until an execute succeeds. Unknown names get NameNotFoundException code 13.
	if (strQueryName.equals("CENOPE_QRY_DERE_LISTA_ESTADOS")) {
   //If is the query I'm looking for in the method, I get for it his resultset.
       return( (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));
   } else 
	if (strQueryName.equals("CENOPE_QRY_DERE_LISTA_TIPOS_REPOSICION")) {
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
          // Runs with the arguments stored by init, after closing statements from a previous run.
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
    	// frees the pool connection, which prepare then fetches again.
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
		// Each statement is closed in its own try, so a failure on ps0 still lets ps1 close. All
		// messages build up in strError.
		this.strError = new String();
		boolean bError = false;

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
            // Two argument blocks are required, one per query; otherwise code 6 is thrown before
            // any connection is opened.
            throw new isf.util.GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
        }
     	if (!openConnections())
            //error details are in the this.strError text
            throw new java.sql.SQLException (this.strError);
     	 
		String sQueryToken0 = "SELECT (ID_DERE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO " +
			      "      FROM CENOPE_DERE_ESTADOS_GEN " +
			      "         ORDER BY ID_DERE_ESTADO";
		// Every LAN_i18N becomes the user language, so for language es the text holds 'ES'. The
		// value is spliced into the SQL text, not bound as a parameter, which is why init doubles
		// the quotes.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser );
        ps0  = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,     
        			java.sql.ResultSet.CONCUR_READ_ONLY);
	     
		ps0.setMaxRows(0);
		
		String sQueryToken1 = "SELECT COD_REPOSICIONES AS COD_TIPO_REPOSICION,  \t   DES_CORT_REPOSICIONES AS DES_TIPO_REPOSICION " +
			      " FROM CENBDT_V_DERE_REPOSICIONES " +
			      " ORDER BY COD_REPOSICIONES";
		// This query holds no LAN_i18N, so the call returns the text unchanged.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser );
        ps1  = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,     
        			java.sql.ResultSet.CONCUR_READ_ONLY);
	     
		// 0 lifts the row limit, as reported by getMaxNumberOfRecords.
		ps1.setMaxRows(0);
			
}

/**
 * This method replaces the string to search (generally a pattern) with a 
 * another string 
 * @param java.lang.String aInput: string to search the pattern
 * @param java.lang.String aOldPattern: pattern to replace
 * @param java.lang.String aNewPattern: pattern to put
 *
 * @return java.lang.String: string containing the new pattern
 */
public static String replaceLanguage( String aInput,
                                  String aOldPattern,
                                  String aNewPattern){
  // An empty pattern would be found at startIdx on every pass without moving it forward, so the
  // loop would never end; the input is returned as it is.
  if (aOldPattern.equals(""))
    return aInput;

  final StringBuffer result = new StringBuffer();

  //startIdx and idxOld delimit various chunks of aInput; these
  //chunks always end where aOldPattern begins
  int startIdx = 0;
  int idxOld = 0;
  // Matches are found left to right without overlap, and inserted text is never searched again.
  // Replacing "aa" by "b" in "aaa" gives "ba".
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
				// Fetched only when none is held; an outside connection set through setConnection
				// is used as it is.
				if (this.conndbcenope == null) this.conndbcenope =  this.refPool.getConnection("dbcenope",
				"CENOPE_MET_DERE_LISTAS_CAMBIO_ESTADO");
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
		 			this.refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_LISTAS_CAMBIO_ESTADO", this.conndbcenope);
		 	} catch (java.lang.Exception excp) {
		       	this.strError += "Msg="+excp.getMessage()+"\r\n";
		 		bok = false;
		 	}
		 // Cleared even after a failed release, so the next openConnections asks the pool again.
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
            // Neither query takes parameters, so each block must be an empty Vector; otherwise
            // code 1 is thrown.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
	        Vector vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0,"CENOPE_QRY_DERE_LISTA_ESTADOS");
	        vResultSetQuery.add(1,ps0.executeQuery());
	        vResultSetAux.add(0,vResultSetQuery);        
			//-------- ID and arguments query 
        	vQueryArgument = (Vector)vArguments.get(1);
            // If this check or the second query fails, the first ResultSet is left open on ps0
            // until closeStatements closes it.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
	        Vector vResultSetQuery1 = new Vector(2);
	        vResultSetQuery1.add(0,"CENOPE_QRY_DERE_LISTA_TIPOS_REPOSICION");
	        vResultSetQuery1.add(1,ps1.executeQuery());
	        vResultSetAux.add(1,vResultSetQuery1);        
   			// vResultSet is replaced only when both queries have run, so the two positions always
   			// come from the same execution.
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
