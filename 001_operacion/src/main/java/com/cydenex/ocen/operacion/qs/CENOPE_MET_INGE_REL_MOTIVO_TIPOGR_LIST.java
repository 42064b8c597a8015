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
 * Runs one fixed query with no bind parameters that lists every CENOPE_INGE_REL_MOTIVO_TIPOGR row
 * with a description in the user's language. The caller must pass exactly one argument block, and
 * that block must be empty.
 */
public class CENOPE_MET_INGE_REL_MOTIVO_TIPOGR_LIST implements IExecutorMethod 
{
	//*************************************************
	//Class attributs
	
	//Errors container
	private String strError = null;
	//id method that will be execute or is execute
	private String strMethodName = null;
	//arguments of methods
	private Vector vArguments = null;	
	//result set of methods
	private Vector vResultSet = null;		
	//flag that indicated it connection is set 
	private boolean bSetConnection = false;
	//language user
	private String strLanguageUser = null;
	//Querys	
	private PreparedStatement psMotivos = null;
	//Pool instance
	private Pool refPool = Pool.getInstance();
	//It connection of dbcenope
	private Connection conndbcenope = null;
	
	//****************************************************
	
	/**
	 * Initializes the method name, the user language and the arguments
	 */		
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{	
		//Inizialitation of variables
		strMethodName = strMethod;
		// A null language throws NullPointerException here. The uppercased value is later placed
		// inside a quoted SQL literal in prepare.
		strLanguageUser = strLanguage.toUpperCase();	
		vArguments = vArgumentValues;
	}//End of init
	
	
	/**
	 * Sets an external connection; this class will not free it.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		// A null connection is ignored. Otherwise any pooled connection goes back to the pool
		// first. From then on bSetConnection stops open and close from using the pool, so the
		// caller keeps ownership.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}//End of setConnection
	
	/** Return the maximum number of rows that each QueryDataSelection will supply.
	 * @return a Vector with a number or String with the maximum number of rows o "*"
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry per query. 0 matches setMaxRows(0) in prepare, meaning no row limit.
		vMaxNumberOfRecords.add(0,(new Integer(0)));
		return vMaxNumberOfRecords;
	}//End of getMaxNumberOfRecords
	
	/**
	 * Get ResultSet of query name
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		//Check name query
		if (strQueryName.equals("CENOPE_QRY_INGE_REL_MOTIVO_TIPOGR"))
		{
			// vResultSet holds one [name, ResultSet] pair per query. It is null until execute
			// succeeds, so calling this earlier throws NullPointerException.
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
			// Name matching is case-sensitive, so any other spelling ends here with code 13.
			throw new NameNotFoundException(13,strQueryName);	
		}
	}//End of getResultSet
	
	/**
	* Execute all querys
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute() throws GcqsQuerySystemException 
	{
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	}//End of execute
	
	/**
	* Execute all querys
	* @param nBrowseMode result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			//Open connection and prepare statements to execute
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// SQL errors from prepare become code -1. Codes 6, 1 and -2 pass through unchanged.
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}//End of execute
	
	/**
	* Execute a querys with a new arguments
	* @param strMethod with identifier of method
	* @param vArgumentsParam are arguments to execute querys
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
	}//End of execute
	
	/**
	* Execute all querys
	* @param strMethod with identifier of method
	* @param vArgumentsParam are arguments to execute querys
	* @param nBrowseMode result set type, e.g. ResultSet.TYPE_FORWARD_ONLY
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			//Ensure that all PreparedStatements are closed
			closeStatements();
			//Sets new name method and new arguments 
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			//Prepare statements to execute
			prepare(nBrowseMode);
			//Execute querys and returning result
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}//End of execute
		
	/**
	 * Gets a results. Return Vector with resultsets of execute methods
	 */
	public Vector getResults()
	{
		return(vResultSet);		
	}//End of getResults
		
	/**
	 * Close ResultSets and PreparedStatements that is opened
	 * @exception SQLException contain a error descripction
	 */
	public void closeStatements() throws SQLException
	{
		boolean bError = false;
		//Restart errors motive
		strError = new String();
		
		//Try to close PreparedStatement 'psMotivos'
		try
		{
			//If is valid close is implicate closing ResultSet opened too
			if (psMotivos != null)	
			{
				psMotivos.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		// Set to null even when close threw, so a later call does not close it again.
		psMotivos = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (bConnOk == false))
		{
			// Both steps reset and reuse strError.
			throw new SQLException(strError);
		}
    }//End of closeStatements
    
	/**
	 * Ensure that the Connection is open
	 * Prepare statements to invoked
	 *
	 * @exception GcqsQuerySystemException Ensure that number of querys and number of arguments block are equals
	 * @exception SQLException SQL error
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{				
		//Check querys and argument blocks number
		if (vArguments.size() != 1)
		{
			// Code 6: exactly one block is required. init must have set vArguments first.
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		
		//Open connections
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}
		
		//Prepare querys
		String sQuery = "SELECT \"CENOPE_INGE_REL_MOTIVO_TIPOGR\".\"ID_INGE_REL_MOTIVO_TIPOGR\"  AS \"ID_INGE_REL_MOTIVO_TIPOGR\", "
						+ "              \"CENOPE_INGE_REL_MOTIVO_TIPOGR\".\"OPTIMIST_LOCK\" AS \"OPTIMIST_LOCK\", "
						+ "              \"CENOPE_INGE_REL_MOTIVO_TIPOGR\".\"COD_MOTIVOS\" AS \"COD_MOTIVOS\", "
						+ "              \"CENOPE_INGE_REL_MOTIVO_TIPOGR\".\"COD_TIPO_GRUPO\" AS \"COD_TIPO_GRUPO\", "
						+ "              '  ' as cod_instalacion,"
						+ "          CENBDT_TRASLATE_VIEWID('O1I', 'DES', \"CENOPE_INGE_REL_MOTIVO_TIPOGR\".\"COD_MOTIVOS\" , 'LAN_i18N') AS \"DES_CORT_MOTIVOS\" "			
						+ "       FROM  \"CENOPE_INGE_REL_MOTIVO_TIPOGR\"";
		
		//Replace literals to real values.LITERAL_VALUE <-> VALUE
		//The language goes inside a SQL literal, so its quotes are doubled
		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser.replace("'", "''"));
		
		// The language is written into the SQL text rather than bound, so this statement has no
		// parameters and executeQuerys sets none.
		psMotivos = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		//Without limite rows set	
		psMotivos.setMaxRows(0);	
	} //End of prepare
	
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern from left to right. For example,
	 * ("'LAN_i18N'", "LAN_i18N", "ES") gives "'ES'". An empty pattern returns aInput unchanged.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// Without this check, indexOf("") would match at startIdx on every pass and the loop would
		// never end.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these 
		// chunks always end where aOldPattern begins 
		int startIdx = 0;
		int idxOld = 0;
		// The search resumes in aInput after the match, not in result, so inserted text is never
		// matched again. For example, replacing "a" with "aa" in "aa" gives "aaaa".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern);

			// reset the startIdx to just after the current match, to see 
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length(); 
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}	
	
	/**
	 * Open connections
	 *
	 * @return <I>Boolean</I> TRUE if success
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		//Restart error motive
		strError = new String();
		
		//Check if database connections were inyected
		if (bSetConnection == false)
		{
			try
			{
					//Open data base connection if not yet open
					if (conndbcenope == null)
					{
						conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_REL_MOTIVO_TIPOGR_LIST");
    			}	
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
	  		}
  	}
  	return (bOk);              
	}// End of openConnections
	
	/**
	 * Close connections
	 *
	 * @return <I>Boolean</I> TRUE if success
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		//Restart error motive
		strError = new String();
		
		//Check if database connections were inyected
		if (bSetConnection == false)
		{
			try
			{
				//Free data base connection
				if (conndbcenope != null)
				{
					// Only pooled connections are returned here. An injected one is left to its
					// owner.
					refPool.freeConnection("dbcenope","CENOPE_MET_INGE_REL_MOTIVO_TIPOGR_LIST",conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return (bOk);          
	}// End of closeConnections
	
	/**
	 * Run querys
	 *
	 * @return true if all querys have been executed
	 * @exception GcqsQuerySystemException invalid number of input arguments (Code 1), SQL error (Code -1) or generic error (Code -2)
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		//Code:
		try
		{	
			// Results are collected locally and stored only after the query runs, so a failure
			// leaves the previous vResultSet in place.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
		
			//get arguments for query number (i)
			Vector vQueryArgument = (Vector)vArguments.get(0);
			//if arguments does not match throw exception
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			//Create a vector to implement resultset
			vResultSetQuery = new Vector(2);
		
			//Add name of of resultset
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_REL_MOTIVO_TIPOGR");
			//create ResultSet's querys
			vResultSetQuery.add(1,psMotivos.executeQuery());		
						
			//Add result query (i) VR
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			
			//All querys has been executed successful
			return (true);
		}
		catch (SQLException sqlex)
		{
			// Code -1 is for SQL errors. Code 1 passes through unchanged. Anything else, such as a
			// ClassCastException on the argument block, becomes code -2.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}//ent of executeQuerys
	
}//End of class
