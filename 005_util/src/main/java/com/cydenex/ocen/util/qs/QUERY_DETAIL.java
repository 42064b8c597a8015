/*
 * Fetches query metadata (ID, name, description, prepared text and owning module name) from
 * GCQS_QUERY joined with GCQS_MODULE for the rows whose query ID matches the single bound value.
 * Arguments arrive through init or the argument-taking execute as one block holding one value.
 * Each execute closes the last statement and releases the pooled connection, then prepares, binds
 * and runs the select, storing a single [name, ResultSet] pair in vResultSet. That ResultSet stays
 * usable only until the next execute or closeStatements closes its statement. After setConnection
 * the caller's connection is used and the pool is left alone.
 */
package com.cydenex.ocen.util.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class QUERY_DETAIL implements IExecutorMethod {
   private java.lang.String strError = null;
   private java.lang.String strMethodName = null;
   private java.util.Vector vArguments = null;
   private java.util.Vector vResultSet = null;
   /**
    * Set by setConnection and never cleared here; while true, openConnections and closeConnections
    * skip the pool entirely.
    */
   private boolean bSetConnection = false;
   private java.sql.PreparedStatement ps0 =  null;
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   private java.sql.Connection conndb = null;
	
	/*
	*
	* Constructor
	*
	*/
   public QUERY_DETAIL(){		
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
			// Must run before the flag is set, otherwise closeConnections would skip returning the
			// pooled connection.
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
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		
		// A single zero entry, matching the single query.
		vMaxNumberOfRecords.add(0, new Integer(0));      

		return vMaxNumberOfRecords;   
	}   
	
	/*
	*
	* getResultSet
	*
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only "QUERY_DETAIL", the name stored by executeQuerys, resolves; anything else throws
		// code 13.
		if (strQueryName.equals("QUERY_DETAIL"))
		{
			//RETURNS 1
			return (ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	/*
	*
	* execute
	*
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		// Uses a forward-only cursor; execute(int) accepts any ResultSet type constant.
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
      	// Also frees the pooled connection, which prepare replaces with a fresh one.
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
	     // Failures from closing or preparing surface as code -1.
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
   public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         //Cerrar prepared statements de ejecuciones previas
         closeStatements();

         //Recuperar el nuevo metodo a ejecutar
         strMethodName = strMethod;
         
         //Recuperar los nuevos argumentos de las querys
         vArguments = vArgumentsParam;

         //Crear prepared statements con los datos actuales
         prepare(nBrowseMode);

         //Ejecutar todas las querys que hay en el metodo actual
         return executeQuerys();
      }
      catch (GcqsQuerySystemException qsExcep) {
	     throw qsExcep;
      }
      catch (SQLException sqlex) {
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
		// Reset so only this call's close failures are reported.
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
		// Cleared regardless of the outcome, so a failed close is not retried on a later call.
		ps0 = null;
      
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections overwrites strError, so the saved copy is joined in front of its
		// message.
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
		// Exactly one argument block is required for the single query, else code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		//db
		if (openConnections()) {
			// Read-only, using the caller's cursor type; setMaxRows(0) places no limit on rows.
			ps0 = conndb.prepareStatement("SELECT GCQS_QUERY.QUERY_ID, GCQS_QUERY.QUERY_NAME, GCQS_QUERY.QUERY_DESCRIPTION, GCQS_QUERY.PREPARED_QUERY_LONG, GCQS_MODULE.MODULE_NAME FROM GCQS_QUERY, GCQS_MODULE WHERE GCQS_QUERY.MODULE_ID = GCQS_MODULE.MODULE_ID AND GCQS_QUERY.QUERY_ID=?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
		}
		else {
			// Carries the pool failure text; execute converts it to code -1.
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
				// Normally null here, because closeStatements released the previous connection.
				if (conndb == null)
					conndb = refPool.getConnection("db", "QUERY_DETAIL");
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
					refPool.freeConnection("db", "QUERY_DETAIL", conndb);
			}
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even if the release failed, so the next open asks the pool again.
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
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument;
			java.util.Vector vResultSetQuery;

			//Execute query
			vQueryArgument = (java.util.Vector)(vArguments.get(0));
			// The block must hold just the query ID; any other count gives code 1.
			if (vQueryArgument.size() != 1) {
			   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The ID string is parsed as a double and truncated, so "17" and "17.8" both bind 17;
			// a non-numeric or non-String value reaches the generic catch as code -2.
			ps0.setLong(1, new java.lang.Double((String)vQueryArgument.get(0)).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "QUERY_DETAIL");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query has run successfully.
			vResultSet = vResultSetAux;            
			return true;
		}
		catch (SQLException sqlex) {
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
