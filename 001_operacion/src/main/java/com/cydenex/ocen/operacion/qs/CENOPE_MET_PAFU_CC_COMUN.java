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
 * Runs two parameterless lookup queries and holds both open result sets. It uses either a
 * connection from the "dbcenope" pool or one handed in through setConnection.
 */
public class CENOPE_MET_PAFU_CC_COMUN implements IExecutorMethod {

	//Error message
	private String					strError = null;
	
	//MetodName (Qs method)
	private String					strMethodName = null;
	
	//Argument for the Qs Query ordered correctly (blocks, vector of argument per query )
	private Vector 					vArguments = null;
	
	//Save the result in vector (blocks, vector with name query and its resulset)
	private Vector					vResultSet = null;
	
	//Means whether the connection was established externally
	private boolean					bSetConnection = false;
	
	//Defined queries for this qs
	private PreparedStatement		psTipoArranque = null;
	private PreparedStatement		psTipoFase = null;
	
	//Get pool
	private Pool 					refPool = Pool.getInstance();
	
	//Connection at domain level
	private Connection				conndbcenope = null;
		
	/**
	 * Initialize Qs (required for execution)
	 * PRE: strMethod != null and strMethod != ""
	 * PRE: vArgumentValues != null
	 * POS: iniciliza atributos 
	 * @param strMethod (MethodName from QS)
	 * (vArgumentValues )
	 */
	public void init(	String strMethod,
						Vector vArgumentValues,
	 					long lUserId,
						String strUserName,
						long lProfileId,
						String strLanguage,
						String strCountry) {
		// The language, user and profile parameters are accepted but not stored, because neither
		// query depends on them.
		strMethodName = strMethod;	
		vArguments = vArgumentValues;
	}
	
	/**
	 * Set external connection.
	 * PRE: conn != null
	 * POS: Set the conection onto the current class.
	 * @param conn Established connection.
	 */
	public void setConnection(	Connection		conn) {	
		//Only if it is indicated an slot connection.	
		if (conn != null) {
			//Close connections.
			closeConnections();
			//Save the conection.
			conndbcenope = conn; 
			//Set the flag. 	
			bSetConnection = true;	
		}
	}
	
	/**
	 * Return the maximum number of rows per query.
	 * POS: Get the maximum number of records for each query.
	 * @return Vector
	 * 
	 * Only in Qs has more one query, returns int by query.
	 */
	public Vector getMaxNumberOfRecords() {
		//Initialize the vector.
		Vector vMaxNumberOfRecords = new Vector(2);
		// One entry per query, in block order: arranque first, then fase.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		//Return the result.
		return vMaxNumberOfRecords;                                       	
	}
	
	/**
	 * Get ResultSet of a query.
	 * RETURN: Return the resultSet.          
	 */
	public ResultSet getResultSet(String	strQueryName	) throws NameNotFoundException 	{                                         
		// Valid only after a successful execute, since vResultSet stays null until then. The block
		// indexes 0 and 1 follow the order used in executeQuerys.
		if (strQueryName.equals("CENOPE_QRY_PAFU_CC_TIPO_ARRANQUE"))
			return (ResultSet)((Vector)(vResultSet.get(0))).get(1);                                         
		else if (strQueryName.equals("CENOPE_QRY_PAFU_CC_TIPO_FASE"))
			return (ResultSet)((Vector)(vResultSet.get(1))).get(1);
		//Unknown query name.                                                                          
			throw new NameNotFoundException(13L, strQueryName);
	}
	/**
	 * Execute the method.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		// With no browse mode given, the result sets are forward-only.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Execute the method.
	 * PRE:?
	 * POS: Execute the method over the last arguments and methodname defined  in init.
	 * @param nBrowseMode Indicate the result set type.
	 */
	public boolean execute(		int		nBrowseMode		) throws GcqsQuerySystemException {	
		try	{
			closeStatements();
			//Prepare the query.
			prepare(nBrowseMode);
			//Execute the querys.
			return executeQuerys();
		} catch (GcqsQuerySystemException	ex) {
			// Rethrown as is so its own code survives: 6 from prepare, 1 from executeQuerys. Plain
			// SQL errors become code -1.
			throw	ex;
		} catch (SQLException				ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		} 
	}                                      
	/**
	 * Execute the method.
	 */
	public boolean execute(	String			strMethod,
	 						Vector			vArgumentsParam			) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Execute the method.
	 * PRE:?
	 * POS: Execute the method over the last arguments and methodname defined  in init.
	 * @param strMethod Indicate the methood name (changing the original).
	 * @param vArgumentsParam Indicate the new arguments.
	 * @param nBrowseMode Indicate the result set type.
	 */
	public boolean execute(	String			strMethod,
	 						Vector			vArgumentsParam,
	 						int				nBrowseMode				) throws GcqsQuerySystemException {
		// closeStatements runs first so both earlier statements are closed and a pooled connection
		// is given back. prepare then takes a fresh one. Closing a JDBC statement also closes its
		// result set, so results from a previous run can no longer be read.
		try	{
			//Close statements.
			closeStatements();
			//Parameter rows.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			//Prepare the querys.
			prepare(nBrowseMode);
			//Execute the querys.
			return executeQuerys();
		} catch (GcqsQuerySystemException	ex) {
			throw	ex;
		} catch (SQLException				ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		} 
	}                                      
	/**
	 * Return the results vector (per block, the query name and its result set).
	 * PRE: Initialize is execute before.
	 * POS: Return the results.
	 * @return Vector results (execute).
	 */
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	 * Close all statements and also close the connection if it couldn't be set externally.
	 * POS: Close all the Statements and the Connection created for the current class.
	 */
	public void closeStatements()	throws SQLException {
		// Each close step appends its own line here. The text becomes the message of the
		// SQLException thrown below.
		strError =""; //Initalize the error string
		boolean bError = false;
		try {	
			//Close statements (if before was not closed by the method).
			if (psTipoArranque != null) psTipoArranque.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		// Each statement is closed in its own try block, so a failure on the first still lets the
		// second be closed. Both fields end up null either way.
		psTipoArranque = null;
		try {	
			//Close statements (if before was not closed by the method).
			if (psTipoFase != null) psTipoFase.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psTipoFase = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}
	
	
	//PRIVATE METHODS
	/**
	 * Prepare all the querys before their execution.
	 * PRE: openConnections
	 * POS: Prepare all the queries.
	 * @param nBrowseMode Indicate the result set type.
	 */
	private	void prepare(		int						nBrowseMode		) throws SQLException, GcqsQuerySystemException  {
		//0.- Check arguments and querys are the same.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");                                               
		//1.- Get connections.
		if (!openConnections()) 
			throw new SQLException(strError);    
		//2.- Prepare the queries.
		//		zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz QUERY COMBO TIPO ARRANQUE zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
		String sQuery = "SELECT ID_PAFU_CC_TIPO_ARRANQUE, " + 
						" DESC_CORTA " + 
						" FROM CENOPE_PAFU_CC_TIPO_ARRANQUE " +
						"  ORDER BY ID_PAFU_CC_TIPO_ARRANQUE";
		// nBrowseMode becomes the result set type for both queries. Rows are always read-only.
		psTipoArranque = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);   
		// In JDBC a limit of 0 means no row limit.
		psTipoArranque.setMaxRows(0);
		//zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz END QUERY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
		
		//		zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz QUERY COMBO TIPO FASE zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
		sQuery = "SELECT ID_PAFU_CC_TIPO_FASE, " + 
					" COD_FASE, " + 
					" DESC_CORTA,  DESC_LARGA " + 
					" FROM CENOPE_PAFU_CC_TIPO_FASE";
		// This query has no ORDER BY, so row order is whatever the database returns.
		psTipoFase = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);   
		psTipoFase.setMaxRows(0);
		//zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz END QUERY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
		
	}
	
	/**
	 * Open connections for this specific qs.
	 * PRE: none
	 * POS: Open the connection needed for this qs.
	 * @return boolean true: if it works, false: if exception.
	 */
	private	boolean	openConnections() {
		boolean bOk = true;
		strError = ""; //Clear error message.
		//Get the connection only if it isn't external.
		if (!bSetConnection)  {
			//Get the connection from pool
			try {
				// An already held connection is reused, so calling prepare again without closing
				// takes no second pooled connection.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_CC_COMUN");
			}	catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";				
				bOk= false;
			}	
		}
		return bOk;
	}
	
	/**
	 * Close all connections.
	 * PRE: none.
	 * POS: return the connection taken from the pool.
	 */
	private	boolean	closeConnections() {
		boolean bOk = true;
		strError =""; //Clear out the error message.
		// A connection from setConnection is never freed or nulled here. The caller owns it.
		if (!bSetConnection) { //Close connections only if there weren't given as parameters.

			//Close connection conndbcenope.
			try	{
				// Pool name and owner tag must match the getConnection call in openConnections.
				// The field is nulled afterwards even if freeing failed.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_CC_COMUN", conndbcenope);
			}		
			catch(Exception excp) {                         
				strError += "Msg=" + excp.getMessage() + "\r\n";					
				bOk= false;
			}
			//Initialize the connection in null.
			conndbcenope = null;	
		}
		return bOk;
	}
	
	//MAIN PRIVATE METHOD FOR FILLING DATA
	/**
	 * Execute the querys.
	 * PRE: prepare
	 * POS: Execute all the querys. 
	 */
	private boolean executeQuerys()	throws GcqsQuerySystemException {
		try	{                                                                  
			// Both results are gathered here first. vResultSet is replaced only after both queries
			// have run, so a failure in the second leaves the earlier results in place.
			Vector vResultSetAux = new Vector(2);
		
			//Check the number of arguments
			Vector vQueryArgumentArranque = (Vector)vArguments.get(0);
			// Neither query takes parameters, so block 0 must be empty.
			if (vQueryArgumentArranque.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			//	zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz INI QRY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
			Vector vResultSetQueryArranque = new Vector(2);
										vResultSetQueryArranque.add(0, "CENOPE_QRY_PAFU_CC_TIPO_ARRANQUE");
										vResultSetQueryArranque.add(1, psTipoArranque.executeQuery());
			vResultSetAux.add(0, vResultSetQueryArranque);
			//	zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz END QRY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
			
			//Check the number of arguments
			Vector vQueryArgumentFase = (Vector)vArguments.get(1);
			// Block 1 must be empty as well. If it is not, the arranque result set already opened
			// is left out of vResultSet.
			if (vQueryArgumentFase.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			//	zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz INI QRY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
			Vector vResultSetQueryFase = new Vector(2);
			// This name is the key that getResultSet matches for block 1.
			vResultSetQueryFase.add(0, "CENOPE_QRY_PAFU_CC_TIPO_FASE");
			vResultSetQueryFase.add(1, psTipoFase.executeQuery());
			vResultSetAux.add(1, vResultSetQueryFase);
			//	zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz END QRY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
		
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException				sqlex	) {
			// SQL errors become code -1. Any other failure becomes -2, for example a block that is
			// not a Vector.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException	ex		) {
			throw	ex;
		} catch (Exception					ex		) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		} 
	}
}
