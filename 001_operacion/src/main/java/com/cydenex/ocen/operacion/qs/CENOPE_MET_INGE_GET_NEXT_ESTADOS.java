/*
 * Lists the states that can follow a given parent state. Each row carries the state's id, a
 * description translated into the user's language by CENBDT_TRASLATE_TEXT, and its dispatch
 * indicator, and a flag can hide dispatch states. init or an execute overload stores the method
 * name, argument blocks and language; a caller may supply its own connection. Each execute closes
 * the previous statement and pooled connection, prepares the query with the language inlined,
 * binds three parameters from two arguments and keeps the open ResultSet under the CENOPE_QRY
 * name.
 */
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

public class CENOPE_MET_INGE_GET_NEXT_ESTADOS implements IExecutorMethod
{			
	private String 			strError = null;	// String with the errors
	private String 			strMethodName = null;
	private Vector 			vArguments = null;
	/**
	 * After a successful run this holds one two-element Vector: the name that getResultSet
	 * accepts, and the live ResultSet.
	 */
	private Vector 			vResultSet = null;
	/**
	 * Set by setConnection and never cleared; from then on the pool is not used by this instance.
	 */
	private boolean 		bSetConnection = false;	
	private String 			strLanguageUser = null;
	private PreparedStatement 	statement = null;		
	
	private Pool			refPool = Pool.getInstance();
	private Connection		conndbcenope = null;
	

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Single quotes are doubled because the language is spliced into a quoted SQL literal
		// instead of being bound, so it must stay a valid literal. For example, es becomes ES, and
		// a value containing ' comes out with ''.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");        
		vArguments = vArgumentValues;		
		return;
	}


	/**
	 * The pooled connection is released before the caller's one replaces it, since
	 * closeConnections skips the pool once the flag is true.
	 */
	public void setConnection (Connection conn)
	{
		if (conn != null)
        {
        	closeConnections();
        	this.conndbcenope = conn;
                bSetConnection = true;            
		}
	}


	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * The accepted name differs from the class name. vResultSet must already be filled by execute,
	 * or the lookup fails on null.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_INGE_GET_NEXT_ESTADOS"))
        	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13L, strQueryName);
    }
    

    public boolean execute() throws GcqsQuerySystemException
    {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Each call first closes the old statement, which in JDBC also closes its ResultSet, so
	 * results from an earlier run must be read before running again.
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{ throw ex; }
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}


	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * The method name and arguments are replaced only after the previous statement is closed, and
	 * prepare then validates the new blocks.
	 */
	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;    
			vArguments = vArgumentsParam;				
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{ throw ex; }
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}


	/**
	 * Clears the statement even if close throws, then releases the connection. Errors from both
	 * steps are joined, and any failure is rethrown as one SQLException.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
                
		try {
			if (statement != null) statement.close();
		} catch (SQLException sqlex)
                  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                    bError = true; }
                                                
        statement = null;

        // Saved because closeConnections resets strError on entry.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError) 				    throw new SQLException(strError);
        if (!bConnOk)     	throw new SQLException(strError);                
	}

    
    /**
     * One argument block is required (code 6), and a failed connection open is raised as
     * SQLException with the pool's message.
     */
    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {		    
        /**
		 * Check the argument consistency 
		 */
        if (vArguments.size() != 1)
        	throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");		
     	            
        /**
		* Open the conections of the data base
		*/
		if (!openConnections())         				
        	throw new SQLException(strError);
		
		/**
		 * Prepare the statement
		 */ 
		String query = "SELECT ID_INGE_ESTADO, "
                  + "  (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS WHERE ID_INGE_ESTADO = REL.ID_INGE_ESTADO) AS DES_ESTADO, "
                  + "  IND_DESPACHO "
                  + "  FROM CENOPE_INGE_REL_ESTADOS REL "
                  + "  WHERE ID_INGE_PADRE = ? "
                  + "   AND (? = 1 OR (? = 0 AND IND_DESPACHO = 0))";


        // Fills the translation language into the literal; with user language ES, 'LAN_i18N'
        // becomes 'ES'.
        query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
        statement = conndbcenope.prepareStatement (query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);		            
        (statement).setMaxRows(0);	
        
		    
	}
	
	
	/**
	 * Replaces every occurrence left to right by copying the gaps and inserting the new text;
	 * "LAN_i18N-LAN_i18N" with ES yields "ES-ES". An empty pattern returns the input as is,
	 * because indexOf would keep matching at the same place.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
	 	if ( aOldPattern.equals("") )
			return aInput;	
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
       
      
	/**
	 * In pool mode it borrows a dbcenope connection tagged with this class name, but only if none
	 * is held yet. Exceptions become false plus a message.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection)
	    {
			try {				        				                
                if (conndbcenope == null)
				{											
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_NEXT_ESTADOS");
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}


	/**
	 * Frees and nulls the held pooled connection; the reference is dropped even on failure so the
	 * next open requests a new one.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection)
	    {
			try {
				if (conndbcenope != null)
				{
					refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_GET_NEXT_ESTADOS", conndbcenope);										
				}												
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
			
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try  {									
			
			/**
			 * Required variables execute the sentence
			 */
			Vector           vQueryArgument = null;
			Vector			 vResultSetAux = new Vector(1);
			Vector			 vResultSetQuery = null;
			
			/**
			 * Input block number we can process
			 */
			vQueryArgument = (Vector)vArguments.get(0);
			// Expects two strings: the parent state id, then a dispatch flag.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");	        					
			 	
			/**
			 * Fill the parameter of the sentence
			 */
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());						
			// The flag fills both the second and third placeholders. A value of 1 returns every
			// child state, 0 returns only rows with IND_DESPACHO = 0, and any other value, such as
			// 2, matches neither branch and returns no rows. Values are parsed as doubles and
			// truncated, so "1.0" acts as 1.
			statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());				
			statement.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());				
			
			/**
			 * Execute the sentence, and we storage it
			 */
			vResultSetQuery = new Vector(2);
			// vResultSet is assigned only after executeQuery succeeds. NumberFormatException and
			// other non-SQL errors map to code -2, SQL errors to -1.
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_NEXT_ESTADOS");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
						
			/**
			 * Storage all the result sets
			 */			
            vResultSet = vResultSetAux;							
			return true;
		}
		catch (SQLException sqlex)
        { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch (GcqsQuerySystemException ex)
		{ throw ex; }
		catch (Exception ex)
		{ throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}

}
