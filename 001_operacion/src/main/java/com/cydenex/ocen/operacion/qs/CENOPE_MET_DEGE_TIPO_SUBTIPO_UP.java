/*
 * Runs two fixed SELECT DISTINCT queries on table CENBDT_IT_UP of the "dbcenope" database, one
 * over SUB_TIPO_UP and one over TIPO_UP, and keeps their open result sets so callers can read them
 * by query name. init supplies the method name, the upper-cased user language and an argument
 * vector that must hold exactly two empty blocks. Each execute call releases the previous
 * statements and connection, opens a connection, prepares both statements and runs them. Results
 * are stored in vResultSet as [name, ResultSet] pairs in query order. A connection given to
 * setConnection is used as is and is never handed back to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.util.Vector;

public class CENOPE_MET_DEGE_TIPO_SUBTIPO_UP implements IExecutorMethod{

	// Members
		private String strError				= null;	/* Place for error indication */
		private String strMethodName		= null;	/* Method name */
		private Vector vArguments			= null;	/* Arguments of QS method (vector of Vectors). Every
														vector contains the arguments of for each query inside the QS */
		private Vector vResultSet			= null;	/* Results (vector of vectors). Every vector contains the result of
														each query inside the QS */
		private boolean bSetConnection		= false;/* Indicates if the connections are set by outside */
		private String strLanguageUser		= null;	/* Language of the user */
		
		/* PreparedStatements of each query inside the QS */
		private java.sql.PreparedStatement ps0 = null;
		private java.sql.PreparedStatement ps1 = null;
		
		private Pool refPool = null;
		private Connection conndbcenope = null; 					/* Connection conndbcenope */
		
	// Constructor
		public CENOPE_MET_DEGE_TIPO_SUBTIPO_UP() 
		{
			// Obtain unique class to manage the connections pool
			refPool = Pool.getInstance();
		}
		
	// Initialization
		public void init(String inpMethod, Vector inpArguments, long inpUserd, String inpName, 
			             long inpId, String inpLanguage, String inpCountry)
		{
			strMethodName  			= inpMethod;
			// The language is set only here, so init must come before any execute; a null language
			// throws NullPointerException.
			strLanguageUser		= inpLanguage.toUpperCase();
			vArguments 				= inpArguments;
		}

	// Set connection
		public void setConnection (java.sql.Connection inpConn)
		{
			if (inpConn != null)
			{
				// Runs while bSetConnection is still false on the first call, so any pooled
				// connection already held is freed first. On a later call the flag is true, and
				// the old external connection is only replaced.
				closeConnections();
				conndbcenope    = inpConn;
				bSetConnection  = true;
			}
		}
		
	// Get the MaxNumberOfRecord for each query
		public Vector getMaxNumberOfRecords ()
		{
			// One zero per query, in the same order as the pairs in vResultSet.
			Vector vMaxNumberOfRecords = new Vector(2);
			vMaxNumberOfRecords.add(0, new Integer(0));
			vMaxNumberOfRecords.add(1, new Integer(0));
			return vMaxNumberOfRecords;
		}
		
	// Get result set
		public java.sql.ResultSet getResultSet(String inpQuery) throws NameNotFoundException
		{
			// Index 0 holds the SUB_TIPO_UP query and index 1 the TIPO_UP query. Calling this
			// before a successful execute fails, because vResultSet is still null.
			if (inpQuery.equals("CENOPE_QRY_DEGE_SUBTIPO_UP"))
				return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
			if (inpQuery.equals("CENOPE_QRY_DEGE_TIPO_UP"))
				return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);						
			throw new NameNotFoundException((long)13, inpQuery);
		}
		
	// Execute method (by default, a TYPE_FORWARD_ONLY resultset)
		public boolean execute() throws GcqsQuerySystemException
		{
			return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
		}
		
		/**
		 * inpBrowseMode becomes the JDBC result set type, for example TYPE_SCROLL_INSENSITIVE to
		 * get scrollable results.
		 */
		public boolean execute(int inpBrowseMode) throws GcqsQuerySystemException
		{			
			boolean bOk = true;
			
			try
			{
				// Closing the earlier statements also closes the result sets returned by the last
				// run, so callers must finish reading them before calling execute again.
				closeStatements();
				prepare(inpBrowseMode);
				bOk = executeQuerys();
			}
			catch (GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (java.sql.SQLException ex)
			{
				throw new GcqsQuerySystemException(-1, ex.toString());
			}  
			return bOk;          
		}
		
		public boolean execute(String inpMethod, Vector inpArguments) throws GcqsQuerySystemException
		{
			return execute(inpMethod, inpArguments, java.sql.ResultSet.TYPE_FORWARD_ONLY);
		}
		
		/**
		 * Replaces the method name and the arguments but keeps the language set by init.
		 */
		public boolean execute(String inpMethod, Vector inpArguments, int inpBrowseMode) throws GcqsQuerySystemException
		{			
			boolean bOk = true;
			
			try
			{
				closeStatements();
				strMethodName = inpMethod;
				vArguments = inpArguments;
				prepare(inpBrowseMode);
				bOk = executeQuerys();
			}
			catch (GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (java.sql.SQLException ex)
			{
				throw new GcqsQuerySystemException(-1, ex.toString());
			}  
			return bOk;          
		}
		
	// Get results 
		public Vector getResults()
		{
			return vResultSet;
		}

	// Close statements
		public void closeStatements ()
			throws java.sql.SQLException 
		{
			// Failures while closing either statement are collected here rather than thrown at
			// once, so both statements are always attempted and both are set to null.
			strError = new String();
			boolean bError = false;
			
			// Close preparedStatement 0
			try
			{
				if (ps0 != null) ps0.close();
			}
			catch (java.sql.SQLException sqlex)
			{
				strError = strError + "Msg=" + sqlex.getMessage() +
										   ", Error code=" + sqlex.getErrorCode() +
										   ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;					
			}
			
			ps0 = null;
			
			// Close preparedStatement 1
			try
			{
				if (ps1 != null) ps1.close();
			}
			catch (java.sql.SQLException sqlex)
			{
				strError = strError + "Msg=" + sqlex.getMessage() +
										   ", Error code=" + sqlex.getErrorCode() +
										   ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;					
			}
			
			ps1 = null;
			
			
			// If some error during statement closing, throws exception
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if (bError || !bConnOk)
				throw new java.sql.SQLException(strError);                           
		}

	// Parse and preparing the statements
		private void prepare(int inpBrowseMode) 
			throws java.sql.SQLException, 
				   GcqsQuerySystemException
		{
			// Number of queries and argument blocks must be equal
			if (vArguments.size() != 2)
				throw new GcqsQuerySystemException(6, 
								"Arguments blocks and number queries do not match");
			
			// Open connections
			if (!openConnections())
				throw new java.sql.SQLException(strError);	

			// Both placeholders receive the user language. FILTER is a constant empty column,
			// likely there to give both queries the same CODE, DESCRIPTION and FILTER shape.
			String sQueryToken0 = "SELECT DISTINCT CENBDT_TRASLATE_TEXT (SUB_TIPO_UP,?) AS CODE,    "+
										 "CENBDT_TRASLATE_TEXT (SUB_TIPO_UP,?) AS DESCRIPTION,    " +
										 "'' AS FILTER   "+              
									"FROM  CENBDT_IT_UP";		
			
		
			ps0 = conndbcenope.prepareStatement(sQueryToken0,
											   inpBrowseMode,
											   java.sql.ResultSet.CONCUR_READ_ONLY);		
			ps0.setString(1, strLanguageUser);
			ps0.setString(2, strLanguageUser);
			// In JDBC, a max-rows value of zero means no row limit.
			ps0.setMaxRows(0);
										
			
		
			String sQueryToken1 = "SELECT DISTINCT CENBDT_TRASLATE_TEXT (TIPO_UP,?) AS CODE,    " +
										 "CENBDT_TRASLATE_TEXT (TIPO_UP,?) AS DESCRIPTION,         " +
										 "'' AS FILTER   " +
									"FROM  CENBDT_IT_UP";		
			
		
			ps1 = conndbcenope.prepareStatement(sQueryToken1,
											   inpBrowseMode,
											   java.sql.ResultSet.CONCUR_READ_ONLY);		
			ps1.setString(1, strLanguageUser);
			ps1.setString(2, strLanguageUser);
			ps1.setMaxRows(0);
										
			
		
			
		}
		
	// Replace language
		public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
		{
		  // An empty pattern would match at every position without moving startIdx forward, so the
		  // input is returned unchanged. For example, ("A_ES_ES", "ES", "EN") finds index 2, then
		  // index 5, and gives "A_EN_EN".
		  if ( aOldPattern.equals("") )
		  {
			 return aInput;
		  }
		  StringBuffer result = new StringBuffer();
		  int startIdx = 0;
		  int idxOld = 0;
		  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		  {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			// Matches are replaced left to right without overlap, because the search resumes after
			// the end of the match.
			startIdx = idxOld + aOldPattern.length();
		  }
		  result.append(aInput.substring(startIdx));
		  return result.toString();
		}
			

	// Open connections
	private boolean openConnections ()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection)
		{
			// Obtain connection
			try
			{
					

				// A connection already held is reused. A failed pool call leaves the message in
				// strError, and prepare throws it as a SQLException.
				if ( conndbcenope == null )
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_TIPO_SUBTIPO_UP");
				}			
			}	
			catch (Exception excp)
			{
				// Error, building error string 
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}// if (!bSetConnection)

		
		return bOk;
	}
	
	// Close connections
		private boolean closeConnections ()
		{
			boolean bOk = true;
			strError = new String();
			
			if (!bSetConnection)
			{
				// Release connection
			try
			{
					
				if ( conndbcenope != null )
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_TIPO_SUBTIPO_UP", conndbcenope);
				}
			}	
			catch (Exception excp)
			{
				// Error, building error string 
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

				// Cleared even when freeConnection threw, so the next openConnections asks the
				// pool for a fresh connection.
				conndbcenope = null;
			}
			
			return bOk;			
		}
		
	// Execute querys
		private boolean executeQuerys() throws GcqsQuerySystemException
		{
			try
			{
				// Local args
				Vector vResultSetAux	   = new Vector(2);
				Vector vQueryArgument	   = null;
				Vector vResultSetQuery	   = null;
				
				Vector vQueryArgument1	   = null;
				Vector vResultSetQuery1	   = null;			
				
		
				// Execute query
					
				vQueryArgument = (Vector) vArguments.get(0);
				
				// No arguments 
				if (vQueryArgument.size() != 0)
					throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			
		
				// Each block must be empty because the only parameters are the language. Query 0
				// runs before block 1 is checked, so a bad block 1 leaves its result set open and
				// vResultSet unchanged.
				vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_DEGE_SUBTIPO_UP");
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);			
				
					
				vQueryArgument1 = (Vector) vArguments.get(1);
				
				// No arguments 
				if (vQueryArgument1.size() != 0)
					throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			
		
				vResultSetQuery1 = new Vector(2);
				vResultSetQuery1.add(0, "CENOPE_QRY_DEGE_TIPO_UP");
				vResultSetQuery1.add(1, ps1.executeQuery());
				vResultSetAux.add(1, vResultSetQuery1);											
				
				// Set result array
				vResultSet = vResultSetAux;
				
				return true;           				
			} 
			catch (java.sql.SQLException sqlex)
			{                                                      
				// Error codes are -1 for SQL failures, 1 for bad argument blocks and -2 for any
				// other exception.
				throw new GcqsQuerySystemException(-1, sqlex.toString());
			}

			catch (GcqsQuerySystemException ex)
			{
				throw ex;
			}
			catch (Exception ex)
			{
				// Otro error, lanza excepcion 
				throw new GcqsQuerySystemException(-2, ex.toString());
			}
		}
}
