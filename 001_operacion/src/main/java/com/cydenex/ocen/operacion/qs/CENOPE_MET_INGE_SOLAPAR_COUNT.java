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

//------> CENOPE_MET_INGE_SOLAPAR_COUNT
public class CENOPE_MET_INGE_SOLAPAR_COUNT implements IExecutorMethod 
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
	//Querys
	private PreparedStatement psSolapar = null;
	//Pool instance
	private Pool refPool = Pool.getInstance();
	//It connection of dbcenope
	private Connection conndbcenope = null;
	
	//****************************************************

	/**
	 * Initializes the method name and the arguments
	 */		
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{	
		//Inizialitation of variables
		strMethodName = strMethod;
		vArguments = vArgumentValues;
		
	} // End of init
	
	
	/**
	 * Sets an external connection; this class will not free it.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null)
		{
			// A null connection is ignored. Otherwise any pooled connection is freed first, and
			// from then on the caller owns the injected one.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}		
	} // End of setConnection
	
	/** Return the maximum number of rows that each QueryDataSelection will supply.
	 * @return a Vector with a number or String with the maximum number of rows o "*"
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry for the single query. 0 matches setMaxRows(0), meaning no limit.
		vMaxNumberOfRecords.add(0,(new Integer(0)));	
		return vMaxNumberOfRecords;
	} // End of getMaxNumberOfRecords
	
	/**
	 * Get ResultSet of query name
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		//Check name query
		if (strQueryName.equals("CENOPE_QRY_INGE_SOLAPAR_COUNT"))
		{
			// COUNT(*) without GROUP BY always returns exactly one row, with 0 when nothing
			// matches.
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);	
		}
	}// End of getResultSet
	
	/**
	* Execute all querys
	* @return Boolean indicate if execute is OK
	* @exception GcqsQuerySystemException with code -1 on SQL error, or a specific error about execute
	*/
	public boolean execute() throws GcqsQuerySystemException 
	{
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	} // End of execute
	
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
	} // End of execute
	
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
	} // End of execute
	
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
	} // End of execute
		
	/**
	 * Gets a results. Return Vector with resultsets of execute methods
	 */
	public Vector getResults()
	{
		return(vResultSet);		
	} // End of getResults
		
	/**
	 * Close ResultSets and PreparedStatements that is opened
	 * @exception SQLException contain a error descripction
	 */
	public void closeStatements() throws SQLException
	{
		boolean bError = false;
		//Restart errors motive
		strError = new String();
		
		//Try to close PreparedStatement 'psSolapar'
		try
		{
			//If is valid close is implicate closing ResultSet opened too
			if (psSolapar!= null)	
			{
				psSolapar.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		// Set to null even when close threw, so a later call does not close it again.
		psSolapar = null;		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (bConnOk == false))
		{
			throw new SQLException(strError);
		}
    } // End of closeStatements
    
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
			// Code 6: exactly one block is required, and executeQuerys then needs exactly ten
			// values in it.
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		
		//Open connections
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}
		
		//Prepare querys
		//query 1
		psSolapar = conndbcenope.prepareStatement("SELECT COUNT(*) AS \"COUNT\" " 
								+ " FROM CENOPE_INGE_INDISP"
								+ "                     WHERE ID_INGE_TRAMOS IN"
							        + "                       ( SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE IN"
							        + "                       ( SELECT ID_INGE_DETALLE FROM CENOPE_INGE_DETALLE WHERE COD_GRUPO = ? ) ) AND"
							        + "                       COD_INDISP < > ? AND"
							        + "                      ( ( FEC_HOR_INI_TS < TO_DATE( ? , 'YYYYMMDD HH24.MI.SS' ) AND FEC_HOR_FIN_TS > TO_DATE( ? , 'YYYYMMDD HH24.MI.SS' ) ) OR"
							        + "                       ( FEC_HOR_INI_TS < TO_DATE( ? , 'YYYYMMDD HH24.MI.SS' ) AND FEC_HOR_FIN_TS > TO_DATE( ? , 'YYYYMMDD HH24.MI.SS' ) ) OR"
							        + "                      ( FEC_HOR_INI_TS < TO_DATE( ? , ' YYYYMMDD HH24.MI.SS ' ) AND FEC_HOR_FIN_TS > TO_DATE( ? , 'YYYYMMDD HH24.MI.SS' ) ) OR"
							        + "                      ( FEC_HOR_INI_TS > TO_DATE( ? , ' YYYYMMDD HH24.MI.SS ' ) AND FEC_HOR_FIN_TS < TO_DATE( ? , 'YYYYMMDD HH24.MI.SS' ) ) )"
								,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
				
		// Counts CENOPE_INGE_INDISP rows on any tramo of any detalle with COD_GRUPO equal to
		// parameter 1, excluding COD_INDISP equal to parameter 2. Each row's start and end must
		// meet one of four strict conditions: the first three are start < p and end > q, the last
		// is start > p and end < q. An interval that only touches a bound is not counted.
		psSolapar.setMaxRows(0);
	} //End of prepare
	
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
						conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_SOLAPAR_COUNT");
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
					refPool.freeConnection("dbcenope","CENOPE_MET_INGE_SOLAPAR_COUNT",conndbcenope);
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
		
			//query 1
			//get arguments for query number (i)
			Vector vQueryArgument = (Vector)vArguments.get(0);
			//if arguments does not match throw exception
			if (vQueryArgument.size() != 10)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			//Add argument for query number (i)
			psSolapar.setString(1,(String)vQueryArgument.get(0));
			// Parameters follow the ? marks: 1 is COD_GRUPO, 2 is the excluded COD_INDISP, and 3
			// to 10 are four date pairs. The dates are strings parsed by TO_DATE as eight digits
			// of year, month and day, a space, then hours.minutes.seconds with dots. All values
			// are bound as strings, and a non-String element ends as code -2.
			psSolapar.setString(2,(String)vQueryArgument.get(1));
			psSolapar.setString(3,(String)vQueryArgument.get(2));
			psSolapar.setString(4,(String)vQueryArgument.get(3));
			psSolapar.setString(5,(String)vQueryArgument.get(4));
			psSolapar.setString(6,(String)vQueryArgument.get(5));
			psSolapar.setString(7,(String)vQueryArgument.get(6));
			psSolapar.setString(8,(String)vQueryArgument.get(7));
			psSolapar.setString(9,(String)vQueryArgument.get(8));
			psSolapar.setString(10,(String)vQueryArgument.get(9));
			
			//Create a vector to implement resultset
			vResultSetQuery = new Vector(2);
			//Add name of of resultset
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_SOLAPAR_COUNT");
			//create ResultSet's querys
			vResultSetQuery.add(1,psSolapar.executeQuery());		
			//Add result query (i) VR
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			
			//All querys has been executed successful
			return (true);
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Code -1 is for SQL errors and code -2 for anything else. Code 1, for a wrong
			// argument count, passes through unchanged.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} //ent of executeQuerys
	
}//End of class
//------> end CENOPE_MET_INGE_SOLAPAR_COUNT
