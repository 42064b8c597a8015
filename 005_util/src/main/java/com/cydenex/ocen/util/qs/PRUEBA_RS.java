/*
 * Runs two fixed lookups against the GCSS_USER table, one by a single user ID and one matching
 * either of two IDs, and hands back their open ResultSets by query name. Arguments are stored by
 * init or by the argument-taking execute. Each execute closes the previous statements and releases
 * the pooled connection, prepares both statements on a freshly obtained connection, then binds and
 * runs them, storing [name, ResultSet] pairs in vResultSet. getResultSet and getResults read that
 * vector, so results must be consumed before the next execute or closeStatements closes their
 * statements. A connection passed to setConnection replaces pool handling for the rest of the
 * object's life.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class PRUEBA_RS implements IExecutorMethod {
   private java.lang.String strError = null;
   private java.lang.String strMethodName = null;
   private java.util.Vector vArguments = null;
   private java.util.Vector vResultSet = null;
   /**
    * True once setConnection has supplied a connection; nothing in this class resets it, so from
    * then on openConnections and closeConnections skip the pool and the caller owns conndb.
    */
   private boolean bSetConnection = false;
   private java.sql.PreparedStatement ps0 =  null;
   private java.sql.PreparedStatement ps1 =  null;
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   private java.sql.Connection conndb = null;
	
	/*
	*
	* Constructor
	*
	*/
   public PRUEBA_RS(){		
	}

	/*
	*
	* Init
	*
	*/
	public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}	

	/*
	*
	* setConnection
	*
	*/
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Returns any pooled connection while bSetConnection is still false; once the flag is
			// set, closeConnections would skip the release and the pooled connection would stay
			// checked out.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}
	
	/*
	*
	* getMaxNumberOfRecords
	*
	*/
	public java.util.Vector getMaxNumberOfRecords()
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
		
		// One entry per query, in the same order as the result pairs; both are zero here.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0)); 
		
		return vMaxNumberOfRecords;   
	}
	
	/*
	*
	* getResultSet
	*
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The names matched here must equal those stored by executeQuerys: index 0 of vResultSet
		// holds the one-argument result and index 1 the two-argument result, with the ResultSet at
		// element 1 of each pair. Any other name throws NameNotFoundException with code 13.
		if (strQueryName.equals("CONSULTA_CON_UN_ARGUMENTO"))
		{
			//RETURNS 1
			return (ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
		}else
			if (strQueryName.equals("PRUEBA_CON_2_ARGUMENTOS"))
			{
				//RETURNS 2
				return (ResultSet) ((java.util.Vector)vResultSet.get(1)).get(1);
			}
			else
		throw new NameNotFoundException(13L, strQueryName);
	}
   
	/*
	*
	* execute
	*
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor; the other overloads pass the caller's ResultSet type
		// constant through to prepare.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/*
	*
	* execute(nBrowseMode)
	*
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
      try
      {
      	// Closing first also frees the pooled connection, so prepare obtains a fresh one, and it
      	// closes the statements behind any ResultSets from the previous run.
      	closeStatements();
      	//Create prepared statements
      	prepare(nBrowseMode);

      	return executeQuerys();
      }
      catch (GcqsQuerySystemException qsExcep)
      {
	     throw qsExcep;
      }
      catch (SQLException sqlex)
      {
	     // SQL failures from closing or preparing become code -1 carrying the driver's text.
	     throw new GcqsQuerySystemException(-1L, sqlex.toString());
	   }
   }

   /*
   *
   * execute pipeline.
   *
   */
   public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
   }
   
	/*
	*
	* execute pipeline
	*
	*/
	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
      try
      {
	     //Close previous prepare statements
	     closeStatements();

	     //Execute querys
	     strMethodName = strMethod;
	     // The new arguments must be in place before prepare, whose block-count check reads
	     // vArguments.
	     vArguments = vArgumentsParam;

	     //Create prepared statements
	     prepare(nBrowseMode);
	     return executeQuerys();
      }
      catch (GcqsQuerySystemException qsExcep)
      {
         throw qsExcep;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
   }

   /*
   *
   * getResults
   *
   */
   public Vector getResults() {
   	return vResultSet;	
   }

   /*
   *
   * closeStatements
   *
   */
   public void closeStatements() throws SQLException {
	   boolean bError = false;
      // Reset so the message built here holds only this call's failures.
      strError = new String();

      //Close PreparedStatement 0
      try {
         if (ps0 != null)
            ps0.close();
      }
      catch (SQLException sqlex) {
          strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
          bError = true;
      }
      // Nulled even when close failed, so a later call does not try to close the same statement
      // again.
      ps0 = null;
      //Close PreparedStatement 1
      try {
         if (ps1 != null)
            ps1.close();
      }
      catch (SQLException sqlex) {
          strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
          bError = true;
      }
      ps1 = null;

	   // The connection is released even when a statement failed to close; either failure ends
	   // in one SQLException.
	   String strStmtError = strError;
	   // closeConnections resets strError, so the statement errors are saved first and prepended
	   // afterwards; a failed ps1 close plus a failed release yields both messages in one
	   // exception.
	   boolean bConnOk = closeConnections();
	   strError = strStmtError + strError;
	   if (bError || (!bConnOk)) {
		   throw new SQLException(strError);
      }
   }

   /*
   *
   * Prepare statements
   *
   */
   private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Exactly two argument blocks are required, one per query, else code 6.
      if (vArguments.size() != 2) {
	     throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      //db
      if (openConnections()) {
	     // Read-only statements using the caller's cursor type; under JDBC, setMaxRows(0) places
	     // no limit on returned rows.
	     ps0 = conndb.prepareStatement("SELECT * FROM GCSS_USER WHERE USER_ID =  ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	     ps0.setMaxRows(0);
	     ps1 = conndb.prepareStatement("SELECT * FROM GCSS_USER WHERE USER_ID = ? OR  USER_ID = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	     ps1.setMaxRows(0);
      }
      else {
         // openConnections left the pool failure text in strError; execute turns this into code
         // -1.
         throw new SQLException(strError);
      }
   }  

   /*
   *
   * Connect to db
   *
   */
   private boolean openConnections() {
      boolean bOk = true;
      strError = new String();

	   if (!bSetConnection)
	   {
            //db
            try {
		        // Reuses a connection still held; normally closeStatements has already released it
		        // and set conndb to null.
		        if (conndb == null)
                   conndb = refPool.getConnection("db", "PRUEBA_RS");
            }
            catch (Exception excp) {
               strError += "Msg="+excp.getMessage()+"\r\n";
               bOk = false;
            }
	   }
      return bOk;
   }

   /*
   *
   * Disconnect from db
   *
   */
   private boolean closeConnections() {
      boolean bOk = true;
      strError = new String();

	   if (!bSetConnection)
	   {
            //db
            try {
		        if (conndb != null)
			        refPool.freeConnection("db", "PRUEBA_RS", conndb);
            }
            catch (Exception excp) {
               strError += "Msg="+excp.getMessage()+"\r\n";
               bOk = false;
            }
            // Cleared even if freeConnection failed, so the next openConnections requests a new
            // connection.
            conndb = null;
	   }
      return bOk;
   }

   /*
   *
   * Run querys
   *
   */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
	     java.util.Vector vResultSetAux = new java.util.Vector(2);
	     java.util.Vector vQueryArgument;
	     java.util.Vector vResultSetQuery;

	     //Execute query
	     vQueryArgument = (java.util.Vector)(vArguments.get(0));
	     // The first block must hold exactly one value, the user ID; any other count gives code 1.
	     if (vQueryArgument.size() != 1) {
	        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	     }
	     // Each value arrives as a String, is parsed as a double and truncated: "42" binds 42 and
	     // "42.9" also binds 42. A non-numeric string or a non-String element falls to the generic
	     // catch as code -2.
	     ps0.setLong(1, new java.lang.Double((String)vQueryArgument.get(0)).longValue());                   
         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CONSULTA_CON_UN_ARGUMENTO");
         vResultSetQuery.add(1, ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);

	     //Execute query
	     vQueryArgument = (java.util.Vector)(vArguments.get(1));
	     // The second block needs exactly two IDs; with blocks [["5"],["5","7"]] the first query
	     // finds user 5 and the second finds users 5 and 7.
	     if (vQueryArgument.size() != 2) {
	        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	     }
	     ps1.setLong(1, new java.lang.Double((String)vQueryArgument.get(0)).longValue());                 			
	     ps1.setLong(2, new java.lang.Double((String)vQueryArgument.get(1)).longValue());                 			
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "PRUEBA_CON_2_ARGUMENTOS");
            vResultSetQuery.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);
            // vResultSet changes only after both queries succeed, so a failure midway leaves the
            // earlier vector in place.
            vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex) {
	     // SQL errors map to code -1, this class's own errors pass through unchanged, and anything
	     // else maps to code -2.
	     throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException qsex) {
         throw qsex;
      }
      catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }	
}
