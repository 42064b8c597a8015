package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * From medicion_s table gets the min date from only planta medidas 
 *
 */



public class CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_EN_PLANTA_METHOD implements IExecutorMethod {
	/**
	 * Holds the message for the most recent open or close failure. It is reset at the start of
	 * each of those calls.
	 */
	private String 				strError 				= null;
	private String          	strMethodName       	= null;
	private Vector      		vArguments          	= null;
	private Vector 				vResultSet				= null;
	private boolean				bSetConnection			= false;
	/**
	 * The only statement in this method. It is prepared again on every execute.
	 */
	private PreparedStatement	psPlanta				= null;
	private Pool                refPool                 = Pool.getInstance();
	private Connection 			conndbcenshp				= null;
	
	
	
	/**
	 * Init the method
	 * @param strMethod String with the method name
	 * @param vArgumentValues Vector with the argument values
	 * @param lUserId user identifier
	 * @param strUserName user name
	 * @param lProfileId profile identifier
	 * @param strLanguage language code
	 * @param strCountry country code
	 */
	public void init(String          strMethod, 
					 Vector      vArgumentValues,
					 long            lUserId,
					 String          strUserName,
					 long            lProfileId,
					 String          strLanguage,
					 String          strCountry) {
		this.strMethodName			= strMethod;
		this.vArguments 			= vArgumentValues;
	}
	
	
	
	
	/**
	 * Set the connection of the SQLExecutor methods
	 * @param conn Connection to set
	 */
	public void setConnection(Connection conn) {
		// A null argument is ignored. Any pooled connection is returned to the pool before the
		// caller connection is adopted, and the caller then owns closing it.
		if (conn != null ) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}
	
	
	
	/**
	 * Return the maximum number of records to fetch of each query
	 * @return Vector with the maximum number of records for each query
	 */
	public Vector getMaxNumberOfRecords() {
		// One query, so one entry.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	
	
	
	/**
	 * Return the result set with the query name from a method with one query
	 *
	 * @param strQueryName Query name of the result set that it is need
	 * @return ResultSet ResultSet of the query
	 * @throws isf.domain.gcqs.NameNotFoundException
	 */
	public ResultSet getResultSet(String      strQueryName) throws NameNotFoundException {
		// The entry is a two-element vector, with the name at 0 and the ResultSet at 1. vResultSet
		// is null until an execute has succeeded, and any other name raises NameNotFoundException
		// with code 13.
		if (strQueryName.equals("CENSHP_GET_FECHA_MEDIDAS_PLANTA_QUERY")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}	
		
		throw new NameNotFoundException(13L,
	                                    strQueryName);
	}
	

	
	
	
	/**
	 * Execute the method
	 *
	 * @return boolean Result of operation execution
	 * @throws  isf.util.GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	
	
	
	/**
	 * Execute the method
	 *
	 * @param nBrowseMode Browse mode
	 * @return boolean Result of operation execution
	 * @throws  isf.util.GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Prepare the queries
			prepare(nBrowseMode);
			// Treat querys
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
			                                   ex.toString());
		}
	}
	
	
	
	
	
	/**
	 * Execute the method
	 *
	 * @param strMethod method name
	 * @param vArgumentsParam Vector with the argument values
	 * @return boolean Result of operation execution
	 * @throws  isf.util.GcqsQuerySystemException
	 */
	public boolean execute(String strMethod,
	                       Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	
	/**
	 * Execute the method
	 *
	 * @param strMethod method name
	 * @param vArgumentsParam Vector with the argument values
	 * @param nBrowseMode Browse mode
	 * @return boolean Result of operation execution
	 * @throws  isf.util.GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, 
	                       Vector vArgumentsParam,
						   int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Close all statements
			closeStatements();
			// Init
			strMethodName			= strMethod;
			vArguments 				= vArgumentsParam;
			// Prepare the queries
			prepare(nBrowseMode);
			// Treat querys
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
			                                   ex.toString());
		}
	}
	

	
	
	/**
	 * Return the result set of the querys
	 * @return Vector with the result set of the querys
	 */
	public Vector getResults() {
		return vResultSet;
	}
	
	
	
	
	/**
	 * Close the statements
	 * @throws java.sql.SQLException
	 */
	public void closeStatements() throws SQLException {
		// Init
		strError 			= new String();
		// The statement field is set to null even if close failed, so a later prepare always
		// creates a new statement.
		boolean bError 		= false;
		// Close the statement
		try {
			if (psPlanta != null) psPlanta.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
		                sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
					    "\r\n"; 
			bError = true;			
		}	
		psPlanta = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || bConnOk == false) 
		{
			throw new SQLException(strError);
		}
	}
	
	
	
	/**
	 * Prepare the query to execute
	 * @param nBrowseMode Query browse mode
	 * @throws java.sql.SQLException
	 * @throws isf.util.GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException,
	                                             GcqsQuerySystemException {
		// Check the arguments blocks and the number of querys
		if (vArguments.size() != 1) {
			// Exactly one argument block is required, and a null vArguments fails here with
			// NullPointerException.
			throw new GcqsQuerySystemException(6L,
			                                   "Arguments blocks and number queries do not match");
		}
		// Open connections
		if (openConnections() == false) 
		{
			throw new SQLException(strError);
		}
		// Prepare the statement for the minimum date of the plant measurements
		psPlanta = conndbcenshp.prepareStatement(
			 "SELECT MIN(FECHA) AS FECHA_DESDE " +
			 "  FROM " +
			 "  CENBDM_MEDICION_S " +
			 "  WHERE " +
			 "  COD_MEDIDA IN (SELECT CODIGO_MEDIDA " + 
			 "   \t\t\t\t FROM CENBDT_V_SHP_MED_BALANCE_PLANT) " +
			 "  AND " +
			 "  FEC_HOR_ACT BETWEEN ? AND sysdate "+
			 "  AND " +
			 "  cod_part_mes_agr BETWEEN Cenbdm_F_MesAgr(? ) AND Cenbdm_F_MesAgr(SYSDATE)",
		            	nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Set max rows
		psPlanta.setMaxRows(0);
	}
	
	
	
	/**
	 * Open the conenctions for the statements
	 * @return Result of the open operation
	 */
	private boolean openConnections() {
		boolean bOk = true;
		// Init
		strError 	= new String();
		// A caller connection is never replaced, and a pooled connection already held is reused
		// across execute calls.
		if (bSetConnection == false) {
			try {
				// Get the connections
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
					  "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_EN_PLANTA_METHOD");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n"; 
				bOk = false;
			}
		}
		// Return the result
		return bOk;
	}
	
	
	
	/**
	 * Close the connections to the database for the statements
	 * @return Result of the close operation
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		// Init
		strError 	= new String();
		if (bSetConnection == false) {
			try {
				// Free the connections
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp",
					  "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_EN_PLANTA_METHOD",
					  conndbcenshp);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n"; 
				bOk = false;
			}
			// The reference is dropped even if freeing it failed, so the next open takes a new
			// connection from the pool.
			conndbcenshp = null;
		}
		// Return the result
		return bOk;
	}

	
	
	/**
	 * Runs the single plant query. vResultSet is replaced only once the query has executed, so a
	 * failure leaves the previous vector in place.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Querys
			Vector vResultSetAux  			= new Vector(1);
			
			
			// PRIMERA CONSULTA
			// Querys vector
			Vector vQueryArgument                                = (Vector)vArguments.get(0);
			//Checar numero de argumentos.
			if (vQueryArgument.size() != 1) {
				// The block holds only the start date string. The same date is bound twice: once
				// as the lower bound of FEC_HOR_ACT, and once as the argument to Cenbdm_F_MesAgr
				// for the lower bound of cod_part_mes_agr. Both ranges end at SYSDATE.
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}
			// Arguments
			psPlanta.setTimestamp(1,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
			psPlanta.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
			
			// Query result.
			Vector vResultSetQuery = new Vector(2);
			// Nombre de Consulta
			vResultSetQuery.add(0,"CENSHP_GET_FECHA_MEDIDAS_PLANTA_QUERY");
			// Resultset
			vResultSetQuery.add(1,psPlanta.executeQuery());
			
			// MIN without GROUP BY gives exactly one row, with FECHA_DESDE NULL when no plant
			// measurement matches, for example when the start date is after SYSDATE.
			vResultSetAux.add(0, vResultSetQuery);
						
			
			// Querys result
			vResultSet 	= vResultSetAux;
			return true;
			
			
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,
											   sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// An argument that is not a String fails its cast and ends up here as code -2.
			throw new GcqsQuerySystemException(-2L,
											   ex.toString());
		}
	}
}
