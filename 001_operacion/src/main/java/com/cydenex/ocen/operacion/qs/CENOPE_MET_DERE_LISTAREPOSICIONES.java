package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.util.Vector;

/**
 * This class is a query. The link to the <b>Pool</b> component that manages
 * connections is obtained when the instance is created.
 * To build the query is used the method <code>prepare()</code>.
 * This method does not execute the query.
 * Is inside the method <code>executeQuerys()</code> where the query is executed. To 
 * execute the query it is necessary a SQL connection:
 * To obtain a link to a <b>datasource connection</b> it is used<code> openConnections()</code>.
 * When everything is correct the result set is put in its corresponding position 
 * of the vector <code>vResultSet</code> (in this case this vector has a unique position).
 *  After this a <code>true</code> is returned, otherwise a
 * <code>GcqsQuerySystemException</code> is thrown.
 * To free the statements and the connection at the end of the executions, a call to the method 
 * <code>closeStatements()</code> can be done.
 */
 
public class CENOPE_MET_DERE_LISTAREPOSICIONES implements IExecutorMethod 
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

   // List of variables for each Query in the class
   private java.sql.PreparedStatement  ps0 = null;





   //Reference to the unique instance of the Pool component
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   //System connections for the class, each for a DataSource
   private java.sql.Connection 	conndbcenope = null;

   /**
   * Generic constructor.
   */
   public CENOPE_MET_DERE_LISTAREPOSICIONES() {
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
      // Only the method name and the argument blocks are kept; the user, profile and locale values
      // are not used by this query.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }
    
   /**
   * Sets a SQL connection for the queries and operations in the class
   * All operations will use an already established connection 
   * @param conn an pool connection established
   */
   public void setConnection(java.sql.Connection conn) {
       // A null connection is ignored and the class keeps using the pool. Otherwise any pool
       // connection held so far is returned first. From then on bSetConnection keeps
       // openConnections and closeConnections away from the pool, so the caller keeps ownership of
       // conn and must release it.
       if (conn != null) {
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
      Vector vMaxNumberOfRecords = new Vector(1);
      // One entry per query, in vResultSet order; 0 matches setMaxRows(0) in prepare, meaning no
      // row limit.
      vMaxNumberOfRecords.add(0, new Integer (0));
      return vMaxNumberOfRecords;
   }

   /**
   * Return a specific resultset.
   * @param strQueryName Name of the query requested
   * @throws isf.domain.gcqs.NameNotFoundException
   */
   public java.sql.ResultSet getResultSet(String strQueryName) 
   		  throws isf.domain.gcqs.NameNotFoundException {

	// Index 1 of each inner vector is the ResultSet and index 0 its query name, as built in
	// executeQuerys. Before a successful execute vResultSet is still null, so this call ends in a
	// NullPointerException. Any other name gets NameNotFoundException code 13.
	if (strQueryName.equals("CENOPE_QRY_DERE_LISTA_TIPOS_REPOSICION")) {
   //If is the query I'm looking for in the method, I get for it his resultset.
       return( (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));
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
      // Uses the method name and arguments stored by init and, like the three-argument form,
      // calls closeStatements first. SQL errors are wrapped with code -1; a
      // GcqsQuerySystemException passes through unchanged.
      try{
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
    	// Closing the statements also closes result sets from an earlier run. Unless a connection
    	// was set from outside, it also returns the pool connection, and prepare then asks the
    	// pool for a new one.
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
	 * Close the opened statements associated to a query and release the connection
	 * @throws java.sql.SQLException
	 */
    public void closeStatements() throws java.sql.SQLException {
		// Messages from failed closes build up in strError and are thrown together at the end.
		this.strError = new String();
		boolean bError = false;

		try { 
			if (this.ps0 != null)
				this.ps0.close();
		} catch (java.sql.SQLException sqlex) {
			this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call never tries the same statement again.
		this.ps0 = null;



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
   * and prepares the statement of the query.
   * @param nBrowseMode ResultSet browse type
   * @throws java.sql.SQLException
   * @throws isf.util.GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        //the number of argument blocks must match the number of queries
        if (vArguments.size() != 1) {
            // Exactly one argument block is expected, one per query. vArguments is null until init
            // or the three-argument execute has run, and then this check fails with a
            // NullPointerException before any connection is opened.
            throw new isf.util.GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
        }
     	// No statement is prepared when no connection is obtained; the message from the pool is in
     	// strError.
     	if (!openConnections())
            //error details are in the this.strError text
            throw new java.sql.SQLException (this.strError);
     	 
        // nBrowseMode becomes the result set type, so with TYPE_FORWARD_ONLY the rows can be read
        // once, in COD_REPOSICIONES order. The statement has no parameters.
        ps0  = this.conndbcenope.prepareStatement("SELECT COD_REPOSICIONES AS COD_TIPO_REPOSICION,  \t   DES_CORT_REPOSICIONES AS DES_TIPO_REPOSICION " +
        			" FROM CENBDT_V_DERE_REPOSICIONES " +
			        " ORDER BY COD_REPOSICIONES", nBrowseMode,     
        			java.sql.ResultSet.CONCUR_READ_ONLY);
		// 0 means no limit on rows, matching getMaxNumberOfRecords.
		ps0.setMaxRows(0);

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
	    // With an outside connection nothing is fetched and true is returned. A pool connection
	    // already held is reused rather than fetched twice.
	    if (!this.bSetConnection) {
			try {
				// The same datasource name and class name are passed to freeConnection in
				// closeConnections.
				if (this.conndbcenope == null) this.conndbcenope =  this.refPool.getConnection("dbcenope",
				"CENOPE_MET_DERE_LISTAREPOSICIONES");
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
		 			this.refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_LISTAREPOSICIONES", this.conndbcenope);
		 	} catch (java.lang.Exception excp) {
		       	this.strError += "Msg="+excp.getMessage()+"\r\n";
		 		bok = false;
		 	}
		 // Dropped even when freeConnection failed, so the next openConnections asks the pool for
		 // a fresh one.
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
    		Vector vResultSetAux= new Vector(1);
    		//Arguments to vArguments
			Vector vQueryArgument;


			//-------- ID and arguments query 
        	vQueryArgument = (Vector)vArguments.get(0);
            // The query takes no parameters, so its block must be an empty Vector. A block that is
            // not a Vector fails the cast and leaves as code -2 through the last catch.
            if (vQueryArgument.size() != 0) {
                throw new isf.util.GcqsQuerySystemException (1L, "Invalid number of arguments");
            }
	        Vector vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0,"CENOPE_QRY_DERE_LISTA_TIPOS_REPOSICION");
	        // The query runs here; prepare only built the statement.
	        vResultSetQuery.add(1,ps0.executeQuery());
	        vResultSetAux.add(0,vResultSetQuery);        
   			// vResultSet is replaced only after the query has run, so a failure leaves the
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
