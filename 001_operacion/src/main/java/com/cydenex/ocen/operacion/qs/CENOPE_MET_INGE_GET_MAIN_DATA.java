/*
 * Runs one lookup that, for a given incidence id, joins each detail row to its parent incidence.
 * It returns the detail's ids, its group node code, the incidence's node code and the user detail
 * code. A caller stores the method name, argument blocks and language with init or an execute
 * overload, may hand over its own connection, and then calls execute. execute releases any earlier
 * statement and pooled connection, prepares and binds the query, and keeps the open ResultSet for
 * getResultSet or getResults.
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

public class CENOPE_MET_INGE_GET_MAIN_DATA implements IExecutorMethod
{			
	private String 			strError = null;	// String with the errors
	private String 			strMethodName = null;
	private Vector 			vArguments = null;
	/**
	 * Holds one entry, itself a two-element Vector of query name and live ResultSet; it stays null
	 * until an execute succeeds.
	 */
	private Vector 			vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller, and openConnections and closeConnections
	 * neither take it from nor return it to the pool.
	 */
	private boolean 		bSetConnection = false;	
	private String 			strLanguageUser = null;
	private PreparedStatement 	statement = null;		
	
	private Pool			refPool = Pool.getInstance();
	private Connection		conndbcenope = null;
	

	/**
	 * Only stores state; nothing is opened until execute. A null strLanguage throws
	 * NullPointerException from toUpperCase.
	 */
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();        
		vArguments = vArgumentValues;		
		return;
	}


	/**
	 * Any pooled connection still held is returned first, because once the flag is set
	 * closeConnections no longer frees anything. A null argument is ignored and pool mode stays
	 * on.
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


	/**
	 * Reports a single limit of 0, matching the setMaxRows(0) call in prepare, which in JDBC means
	 * no row cap.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * Usable only after a successful execute, since vResultSet is null before that. Any other name
	 * raises NameNotFoundException code 13.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_MET_INGE_GET_MAIN_DATA"))
        	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13L, strQueryName);
    }
    

    public boolean execute() throws GcqsQuerySystemException
    {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Closing first releases the previous statement and pooled connection before new ones are
	 * taken; in JDBC, closing a statement also closes the ResultSet it produced. SQL failures
	 * surface as GcqsQuerySystemException code -1.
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
	 * Same sequence as execute(int), but the new method name and argument blocks are swapped in
	 * after the old statement is closed and before prepare reads them.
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
	 * Gathers statement-close and connection-release errors into one message and throws if either
	 * step failed. The statement reference is cleared even when close fails.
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

        // closeConnections begins by resetting strError, so the statement message is saved here
        // and prepended afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError) 				    throw new SQLException(strError);
        if (!bConnOk)     	throw new SQLException(strError);                
	}

    
    /**
     * Exactly one argument block is accepted (code 6). A pool failure becomes an SQLException
     * carrying the pool message.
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
		String query = "SELECT "
		+ "   DET.ID_INGE_INCIDENCIA, "
		+ "   DET.ID_INGE_DETALLE, "
		+ "   DET.COD_NODO_ASOCIADO COD_GRUPO, "
		+ "   INGE.COD_NODO_ASOCIADO COD_NODO, "
		+ "   DET.COD_INGE_DETALLE_USU "
		+ "  FROM "
		+ "   CENOPE_INGE_DETALLE DET, "
		+ "   CENOPE_INGE_INCIDENCIAS INGE "			
		+ "  WHERE "
		+ "   DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "			
		+ "   AND DET.ID_INGE_INCIDENCIA = ?";								


		query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
		statement = conndbcenope.prepareStatement (query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);		            
		(statement).setMaxRows(0);	
	}
	
	
	/**
	 * Copies the text between matches and appends the new pattern at each match, scanning left to
	 * right; for example ("a X b X", "X", "ES") gives "a ES b ES". An empty old pattern returns
	 * the input unchanged, because indexOf would match at the same index every time and the loop
	 * would never advance.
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
	 * Takes a connection from the dbcenope pool only in pool mode and only when none is held, so
	 * repeated calls reuse it. A pool exception turns into false, with its message in strError.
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_MAIN_DATA");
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
	 * In pool mode it returns the held connection and forgets it even if freeing throws, so the
	 * next open asks for a fresh one. With a caller-supplied connection it does nothing and
	 * reports success.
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
					refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_GET_MAIN_DATA", conndbcenope);										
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


	/**
	 * The single block must hold one string. It is parsed as a double and truncated, so "42.9"
	 * binds 42. A non-numeric or null value comes back as code -2, and SQL errors as -1.
	 */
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
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");	        					
			 	
			/**
			 * Fill the parameter of the sentence
			 */
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());				
			
			/**
			 * Execute the sentence, and we storage it
			 */
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_MET_INGE_GET_MAIN_DATA");
			vResultSetQuery.add(1, statement.executeQuery());
			// vResultSet is replaced only after executeQuery returns, so a failure before this
			// point leaves its previous value untouched.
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
