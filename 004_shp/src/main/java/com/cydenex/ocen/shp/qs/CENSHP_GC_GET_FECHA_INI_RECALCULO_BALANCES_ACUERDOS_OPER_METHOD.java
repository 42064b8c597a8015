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
 * Gets the minimum dates from which the balances have to be recalculated,
 * using two measurement queries and one regasification query.
 *
 */



public class CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_ACUERDOS_OPER_METHOD implements IExecutorMethod {
	private String 				strError 				= null;
	private String          	strMethodName       	= null;
	private Vector      		vArguments          	= null;
	private Vector 				vResultSet				= null;
	/**
	 * True once a caller has supplied the connection. From then on openConnections and
	 * closeConnections never touch the pool, and closing that connection is left to the caller.
	 */
	private boolean				bSetConnection			= false;
	private PreparedStatement	psMedida				= null;
	private PreparedStatement	psRegasif				= null;
	private PreparedStatement	psMedidaSecond			= null;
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
		// A null argument is ignored and the current connection is kept. A pooled connection still
		// held is returned to the pool first, so switching to a caller connection does not keep
		// one checked out.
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
		// One entry per query, in the same order as the argument blocks and the result vector.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	
	
	
	/**
	 * Return the result set with the query name
	 *
	 * @param strQueryName Query name of the result set that it is need
	 * @return ResultSet ResultSet of the query
	 * @throws isf.domain.gcqs.NameNotFoundException
	 */
	public ResultSet getResultSet(String      strQueryName) throws NameNotFoundException {
		// Each result entry is a two-element vector, with the query name at 0 and the ResultSet at
		// 1. Before an execute has succeeded vResultSet is null, so calling this throws
		// NullPointerException, as does a null name.
		if (strQueryName.equals("CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_MEDIDA_QUERY")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}	
		if (strQueryName.equals("CENSHP_GC_GET_FECHA_CHEQUEO_REGASIF_QUERY")) {
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		if (strQueryName.equals("CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_MEDIDA_QUERY")) {
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}
		// Names not matched here raise NameNotFoundException with code 13.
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
		// Runs with the arguments given to init and uses forward-only result sets.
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
			// SQL errors from opening the connection or preparing statements come out as code -1,
			// the same as those from executeQuerys.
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
		// Each statement is closed in its own try, so a failure on one still lets the others
		// close. Each field is set to null either way.
		boolean bError 		= false;
		// Close the statement
		try {
			if (psMedida != null) psMedida.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
		                sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
					    "\r\n"; 
			bError = true;			
		}
		psMedida = null;
		try {
			if (psRegasif != null) psRegasif.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
		                sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
					    "\r\n"; 
			bError = true;			
		}
		psRegasif = null;
		try {
			if (psMedidaSecond != null) psMedidaSecond.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
		                sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
					    "\r\n"; 
			bError = true;			
		}
		psMedidaSecond = null;		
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
		if (vArguments.size() != 3) {
			// Exactly three argument blocks are required, one per query, in this order:
			// measurement, regasification, second measurement. A null vArguments fails here with
			// NullPointerException.
			throw new GcqsQuerySystemException(6L,
			                                   "Arguments blocks and number queries do not match");
		}
		// Open connections
		if (openConnections() == false) 
		{
			// With no connection there is nothing to prepare on, and strError carries the message
			// from the pool.
			throw new SQLException(strError);
		}
		// Prepare the statement for the minimum measurement date
		psMedida = conndbcenshp.prepareStatement(
			"SELECT MIN(FECHA) AS FECHA_DESDE " +
			"  FROM " +
			"  CENBDM_MEDICION_S " +
			"  WHERE " +
			"  COD_MEDIDA IN (SELECT " +
			"   CENBDM_MEDIDAS.COD_MEDIDA " +
			"   FROM " +
			"   CENBDM_MEDIDAS " +
			"   WHERE " +
			"   CENBDM_MEDIDAS.COD_TIPO_MEDIDA = ? ) " +			
			"  AND " +
			"  COD_MEDIDA = ? " +
			"  AND " +
			"  FEC_HOR_ACT " +
			"  BETWEEN ? AND SYSDATE",
		            	nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Set max rows
		psMedida.setMaxRows(0);
		// Prepare the statement
		psRegasif = conndbcenshp.prepareStatement(
					    "SELECT " + 
					    "  \t MIN(CENSHP_GC_PLANIF_DET.DIA_GAS) AS FECHA_DESDE " + 
					    "  FROM " + 
					    "  \t CENSHP_GC_PLANIF, " + 
					    "  \t CENSHP_GC_PLANIF_DET " + 
					    "  WHERE " + 
					    "  \t (CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? OR " + 
					    "  \t CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG= ? ) AND " + 
						"  \t CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND " + 
						"  \t CENSHP_GC_PLANIF.DETALLE = ? AND " +
						"  \t CENSHP_GC_PLANIF_DET.FEC_HOR_ACT BETWEEN ? AND SYSDATE",
		            	nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Set max rows
		psRegasif.setMaxRows(0);
		// Prepare the statement for the minimum measurement date
		psMedidaSecond = conndbcenshp.prepareStatement(
					    "SELECT MIN(FECHA) AS FECHA_DESDE " +
					    "  FROM " +
					    "  CENBDM_MEDICION_S " +
					    "  WHERE " +
					    "  COD_MEDIDA IN (SELECT " +
					    "   CENBDM_MEDIDAS.COD_MEDIDA " +
					    "   FROM " +
					    "   CENBDM_MEDIDAS " +
					    "   WHERE " +
					    "   CENBDM_MEDIDAS.COD_TIPO_MEDIDA = ? ) " +			
					    "  AND " +
					    "  COD_MEDIDA = ? " +
					    "  AND " +
					    "  FEC_HOR_ACT " +
					    "  BETWEEN ? AND SYSDATE",
					        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Set max rows
		psMedidaSecond.setMaxRows(0);
	}
	
	
	
	/**
	 * Open the conenctions for the statements
	 * @return Result of the open operation
	 */
	private boolean openConnections() {
		boolean bOk = true;
		// Init
		strError 	= new String();
		// A caller connection is never replaced. A pooled connection already held is reused, so
		// repeated execute calls take only one connection from the pool.
		if (bSetConnection == false) {
			try {
				// Get the connections
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
					  "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_ACUERDOS_OPER_METHOD");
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
					  "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_ACUERDOS_OPER_METHOD",
					  conndbcenshp);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n"; 
				bOk = false;
			}
			// The reference is dropped even if freeing it failed, so the next open asks the pool
			// for a fresh connection.
			conndbcenshp = null;
		}
		// Return the result
		return bOk;
	}

	
	
	/**
	 * Binds and runs the three queries in order. vResultSet is replaced only after all three have
	 * run, so if any of them fails, getResults keeps returning the previous vector. An argument
	 * that is not a String fails its cast and ends in the last catch as code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Querys
			Vector vResultSetAux  			= new Vector(3);
			
			
			// PRIMERA CONSULTA
			// Querys vector
			Vector vQueryArgument           = (Vector)vArguments.get(0);
			//Checar numero de argumentos.
			if (vQueryArgument.size() != 3) {
				// Block 0 holds the measure type code, the measure code and the start date string.
				// The query keeps a row only if the measure code also belongs to that type, so a
				// code of another type yields no match.
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}
			// Arguments
			psMedida.setString(1,(String)vQueryArgument.get(0));
			psMedida.setString(2,(String)vQueryArgument.get(1));
			// MIN without GROUP BY always returns exactly one row. FECHA_DESDE is NULL when
			// nothing matches, for example when the start date lies after SYSDATE and the BETWEEN
			// range is empty.
			psMedida.setTimestamp(3,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
			// Query result.
			Vector vResultSetQuery = new Vector(2);
			// Nombre de Consulta
			vResultSetQuery.add(0,"CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_MEDIDA_QUERY");
			// Resultset
			vResultSetQuery.add(1,psMedida.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			
			
			
			
			
			/*************************************************************************************
			* SEGUNDA CONSULTA LA DE REGASIFICACION******************************************************************************
			* */
			// Querys vector
			Vector vQueryArgumentRegasif 	= (Vector)vArguments.get(1);
			//Checar numero de argumentos.
			if (vQueryArgumentRegasif.size() != 6) {
				// Block 1 holds four TIPO_PROG values, which the query ORs together, then the
				// DETALLE value, then the start date string. Repeating a value narrows the match
				// to fewer program types.
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}
			// Arguments
			psRegasif.setString(1,(String)vQueryArgumentRegasif.get(0));
			psRegasif.setString(2,(String)vQueryArgumentRegasif.get(1));
			psRegasif.setString(3,(String)vQueryArgumentRegasif.get(2));
			psRegasif.setString(4,(String)vQueryArgumentRegasif.get(3));
			psRegasif.setString(5,(String)vQueryArgumentRegasif.get(4));
			// The start date bounds FEC_HOR_ACT of the detail rows, and MIN is taken over DIA_GAS.
			// As with the other queries, one row comes back, with NULL when nothing matches.
			psRegasif.setTimestamp(6,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgumentRegasif.get(5)).getTime()));			
			// Query result.
			Vector vResultSetQueryRegasif = new Vector(2);
			// Nombre de Consulta
			vResultSetQueryRegasif.add(0,"CENSHP_GC_GET_FECHA_CHEQUEO_REGASIF_QUERY");
			// Resultset
			vResultSetQueryRegasif.add(1,psRegasif.executeQuery());
			vResultSetAux.add(1, vResultSetQueryRegasif);
					
			
			
			
			/*************************************************************************************
			* TERCERA CONSULTA
			* */
			
			// Querys vector
			Vector vQueryArgumentMedida2          = (Vector)vArguments.get(2);
			//Checar numero de argumentos.
			if (vQueryArgumentMedida2.size() != 3) {
				// Block 2 has the same shape as block 0 and runs the same SQL on its own
				// statement, so both result sets stay open together.
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}
			// Arguments
			psMedidaSecond.setString(1,(String)vQueryArgumentMedida2.get(0));
			psMedidaSecond.setString(2,(String)vQueryArgumentMedida2.get(1));
			psMedidaSecond.setTimestamp(3,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgumentMedida2.get(2)).getTime()));
			// Query result.
			Vector vResultSetQueryMedida2 = new Vector(2);
			// Nombre de Consulta
			vResultSetQueryMedida2.add(0,"CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_MEDIDA_QUERY");
			// Resultset
			vResultSetQueryMedida2.add(1,psMedidaSecond.executeQuery());
			vResultSetAux.add(2, vResultSetQueryMedida2);
			
			
			
			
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
			throw new GcqsQuerySystemException(-2L,
											   ex.toString());
		}
	}
}
