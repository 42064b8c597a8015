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
* Generated class representing the method CENOPE_MET_VEGE_GET_VERTIDOS which implements the 
* interface IExecutorMethod. It is part of the domain CENOPE.
*/
public class CENOPE_MET_VEGE_GET_VERTIDOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/** 	  * Method to set the method name, variables values, user identity and
	  * language and country
	  *
	  * @param String - Method name
	  * @param gcqsVector - Values of variables of this methods
	  * @param long - USER ID
	  * @param String - USER NAME
	  * @param long - PROFILE ID
	  * @param String - Language
	  * @param String - Country
	  */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		// Throws on a null language. The upper-cased value fills the LAN_i18N arguments of the
		// translation functions.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;

	}		
	
	/**
	 * Method to set the connections object when you want to use trasactions. 
	 * If you call this method, you should free it 
	 * manually.
	 * 
	 * @param Connection connection object to be used
	 **/
	 public void setConnection(Connection conn) {
	
		 // A null connection is ignored. Otherwise any pooled connection is handed back first, and
		 // bSetConnection then keeps the pool out, so the caller owns and frees this connection.
		 if (conn != null) {
		 	// Release the pooled connection
		 	this.closeConnections();
		 	this.conndbcenope = conn;
		 	this.bSetConnection = true;
		 } 
	 } 	

	/**
	 * Method which returns the maximum number of rows for a query
	 *
	 * @return Vector containing for every query the maximum number of
	 * rows
	 *
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = null;

		vMaxNumberOfRecords = new Vector(1); 

		// Query: CENOPE_QRY_VEGE_GET_VERTIDOS		
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	  * Method to obtain the query result.
	  *
	  * @return ResultSet object
	  *
	  */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet is null before that.
		if (strQueryName.equals("CENOPE_QRY_VEGE_GET_VERTIDOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/** 	  * Method to execute the query that implements the methods.
	  *
	  * @return boolean
	  * @throws GcqsQuerySystemException
	  */
	public boolean execute() throws isf.util.GcqsQuerySystemException {		
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}




	/** 	  * Method to execute the query that implements the methods
	  *
	  * @param integer cursor
	  * @return boolean
	  * @throws GcqsQuerySystemException
	  */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {		
		try {
			this.closeStatements();
			// prepara
			this.prepare(nBrowseMode);
					
			// execute statements
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(java.sql.SQLException ex) {
			// Query-system errors pass through unchanged; SQL errors are wrapped with code -1.
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/**
	  * Method to execute the query that implements the methods.
	  *
	  * @param strMethod the method
	  * @param vArgumentsParam the the arguments
	  * @return boolean
	  * @throws GcqsQuerySystemException
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/** 	  * Method to execute the query that implements the methods
	  *
	  * @param strMethod the method
	  * @param vArgumentsParam the the arguments
	  * @param integer cursor
	  * @return boolean
	  * @throws GcqsQuerySystemException
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
	
		// closeStatements also frees a pooled connection, so prepare below takes a new one from
		// the pool.
		try {
			// Clean stmts
			this.closeStatements();
			
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			
			// prepara
			this.prepare(nBrowseMode);
			
			// execute statements
			return executeQuerys();
		
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/** 	  * Method to obtain the query results.
	  *
	  * @return Vector the results
	  * 
	  */
	public Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * Method to close all prepared statements created
	 *
	 * @throws SQLException Is thrown when a SQL exception occurs
	 */
	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;
		
		//Close PreparedStatements

		// PreparedStatement: CENOPE_QRY_VEGE_GET_VERTIDOS
		try {
			if (this.preparedStatement != null)
				this.preparedStatement.close();
		}
		catch(SQLException sqlex) {
			this.strError = this.strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		
			bError = true;
		}
		this.preparedStatement = null;

		// The connection is released even when the statement failed to close. A failure there
		// reports its message after the statement's.
		String strStmtError = this.strError;
		boolean bConnOk = this.closeConnections();
		this.strError = strStmtError + this.strError;
		if(!bError) {
			if (bConnOk)
				return;
		}
		throw new SQLException(this.strError);
	}

	/** 	  * Method to prepare the query that implements the methods
	  *
	  * @param integer cursor
	  * @throws SQLException Is thrown when a SQL exception occurs
	  * @throws GcqsQuerySystemException Is thrown when a failure occurs
	  * while calculating the SQL clauses
	  */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
	
		// Check number of statements matches this arguments vector
		if (this.vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open connection
		if (!this.openConnections()) 
			throw new SQLException(this.strError);	
		
			String statement = null;
			
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)this.vArguments.get(0);

			// Check if we match or not the number of parameters
			if (vQueryArgument.size() != 8) 
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments"); 

			String[] aElementos = null;
			String[] aEstados = null;
			String[] aTiposVertido = null;
			String strFiltroIni = null;
			String strFiltroFin = null;
			String strFiltroTipo = null;
			String strFechaDesde = null;
			String strFechaHasta = null;

			// Set before each cast, so a ClassCastException maps to 11 (array expected) or 12
			// (value expected). The reads are not in index order, so when several entries are
			// wrong, the first one read decides the code.
			boolean bArrayExpected = false;
			try {   
				bArrayExpected = true;
				aElementos = (String[])vQueryArgument.get(0);
				// An empty array would leave an empty IN list, which is invalid SQL, so it is
				// refused with code 19.
				if (aElementos.length==0 ) {
					throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed"); 
				}
				
				bArrayExpected = true;
				aEstados = (String[])vQueryArgument.get(1);
				if (aEstados.length==0 ) {
					throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed"); 
				}
				
				bArrayExpected = false;
				strFiltroIni = (String)vQueryArgument.get(2);
				
				bArrayExpected = false;
				strFechaDesde = (String)vQueryArgument.get(4);
				
				bArrayExpected = false;
				strFechaHasta = (String)vQueryArgument.get(5);
				
				bArrayExpected = false;
				strFiltroFin = (String)vQueryArgument.get(3);
				
				bArrayExpected = false;
				strFiltroTipo = (String)vQueryArgument.get(7);

				bArrayExpected = true;
				aTiposVertido = (String[])vQueryArgument.get(6);
				// Required even when the type flag is 0, because the IN list is built either way.
				if (aTiposVertido.length==0 ) {
					throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed"); 
				}
			}
			catch (ClassCastException ex) {
				throw new isf.util.GcqsQuerySystemException(bArrayExpected?11L:12L, 
									bArrayExpected?"An array value was expected":"A primitive value was expected");
			}

			// Prepare query: CENOPE_QRY_VEGE_GET_VERTIDOS
			
			
			statement = "SELECT * FROM (SELECT CENOPE_VEGE_VERTIDOS.ID_VEGE_VERTIDO,    "+  
				"CENOPE_VEGE_VERTIDOS.COD_VEGE_VERTIDO,    "+  
				"CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS,    "+  
				"CENBDE_V_ELEMENTOS.NOM_FUNCIONAL,    "+  
				"CENBDE_V_ELEMENTOS.COD_FUNCIONAL,    "+  
				"(SELECT COD_FUNCIONAL    "+  
				"FROM CENBDE_V_ELEMENTOS    "+  
				"WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+  
				"START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS    "+  
				"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) COD_FUNCIONAL_CENTRAL ,    "+  
				"(SELECT NOM_FUNCIONAL    "+  
				"FROM CENBDE_V_ELEMENTOS    "+  
				"WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+  
				"START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS    "+  
				"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) NOM_FUNCIONAL_CENTRAL ,   "+  
				"(SELECT ID_SECUENCIAL_ELEMENTOS    "+  
				"FROM CENBDE_V_ELEMENTOS    "+  
				"WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    "+  
				"START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS    "+  
				"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ID_SECUENCIAL_CENTRAL ,    "+ 
				"CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO,    "+ 
				"CENBDT_TRASLATE_TEXT(CENOPE_VEGE_ESTADOS.DES_VEGE_ESTADO,'LAN_i18N') AS DES_VEGE_ESTADO,    "+ 
				"CENOPE_VEGE_VERTIDOS.FEC_HOR_INI,    "+ 
				"CENOPE_VEGE_VERTIDOS.FEC_HOR_FIN,    "+ 
				"CENOPE_VEGE_VERTIDOS.CAUDAL_VAPOR,    "+  
				"CENOPE_VEGE_VERTIDOS.COD_CAUSA,   "+
				"CENBDT_TRASLATE_VIEWID('OC8', 'DES', CENOPE_VEGE_VERTIDOS.COD_CAUSA, 'LAN_i18N') AS DES_CAUSA,    "+  
				"CENOPE_VEGE_VERTIDOS.FEC_HOR_CREA,    "+ 
				"CENOPE_VEGE_VERTIDOS.COD_TIPO_VERTIDO,   "+ 
				"CENBDT_TRASLATE_VIEWID('OC9', 'DES', CENOPE_VEGE_VERTIDOS.COD_TIPO_VERTIDO, 'LAN_i18N') AS DES_TIPO_VERTIDO,    "+ 
				"CENOPE_VEGE_VERTIDOS.COD_NOTA,    "+ 
				"CENOPE_VEGE_VERTIDOS.VIDA_UTIL,    "+ 
				"CENOPE_VEGE_VERTIDOS.OPTIMIST_LOCK    "+ 
				"FROM CENOPE_VEGE_VERTIDOS,    "+ 
				"CENOPE_VEGE_ESTADOS,    "+ 
				"CENBDE_V_ELEMENTOS   "+
				"WHERE CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS IN (" + bindMarkers(aElementos.length) + " )    "+  
				"AND CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS    "+  
				"AND CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO = CENOPE_VEGE_ESTADOS.ID_VEGE_ESTADO    "+ 
				"AND CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO IN (" + bindMarkers(aEstados.length) + " )    "+
				"AND (0=? OR FEC_HOR_INI BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') )    "+ 
				"AND (0=? OR FEC_HOR_FIN BETWEEN TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') )    "+
			   "AND (0=? OR COD_TIPO_VERTIDO IN (" + bindMarkers(aTiposVertido.length) + "))   "+
			   "ORDER BY FEC_HOR_CREA DESC) WHERE ROWNUM <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_RESULTS_VEGE')"; 
			
			// Replaces the LAN_i18N arguments of the three translation calls with the language
			// from init.
			statement = this.replaceLanguage(statement, "LAN_i18N", this.strLanguageUser);
		
			preparedStatement = conndbcenope.prepareStatement(statement, nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
			// Zero means no JDBC row limit; the cap comes from ROWNUM in the SQL instead.
			preparedStatement.setMaxRows(0);

			// Bind order must follow the markers in the SQL: elements, states, start flag and
			// dates, end flag and dates, type flag, types. With 2 elements, 1 state and 3 types,
			// that is 2 + 1 + 3 + 3 + 1 + 3 = 13 parameters.
			int nIndex = 1;
			for (int i = 0; i < aElementos.length; i++)
				preparedStatement.setString(nIndex++, aElementos[i]);

			for (int i = 0; i < aEstados.length; i++)
				preparedStatement.setString(nIndex++, aEstados[i]);

			// The date range from arguments 4 and 5 is used for both FEC_HOR_INI and FEC_HOR_FIN
			preparedStatement.setString(nIndex++, strFiltroIni);
			preparedStatement.setString(nIndex++, strFechaDesde);
			preparedStatement.setString(nIndex++, strFechaHasta);

			preparedStatement.setString(nIndex++, strFiltroFin);
			preparedStatement.setString(nIndex++, strFechaDesde);
			preparedStatement.setString(nIndex++, strFechaHasta);

			preparedStatement.setString(nIndex++, strFiltroTipo);
			for (int i = 0; i < aTiposVertido.length; i++)
				preparedStatement.setString(nIndex++, aTiposVertido[i]);
		
	}

	/**
	 * Builds a comma separated list of bind markers for an IN clause
	 */
	private static String bindMarkers(int count) {
		StringBuffer markers = new StringBuffer();
		for (int i = 0; i < count; i++) {
			if (i > 0)
				markers.append(", ");
			markers.append('?');
		}
		return markers.toString();
	}

	/**
	 * This method replaces a representative expression into another
	 * @param aInput Expression to be translated
	 * @param aOldPattern The pattern to be changed
	 * @param aNewPattern The new pattern
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	
		// indexOf finds an empty pattern at every position, so without this return the loop below
		// would never end.
		if ( aOldPattern.equals("") ) {
	
			return aInput;
		}
		
		StringBuffer result = new StringBuffer();
	
		// startIdx and idxOld delimit various chunks of aInput; these chunks
		// always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Replaces every non-overlapping match from left to right, and the inserted text is not
		// searched again. Example: "a LAN_i18N b" with "ES" gives "a ES b".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
	
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
	
		return result.toString();
	}
	
	
	/**
	 * Method which opens the necessary connections. The connections are to the following databases: dbcenope
	 *
	 * @return boolean true if there was no error while opening the connections
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {	
			try {
				// If is set a connection from the user dont get from the POOL 
				if (this.conndbcenope == null) 
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_VEGE_GET_VERTIDOS");
			}
	
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * Method which closes the necessary connections. The connectionls are to the following databases: dbcenope
	 *
	 * @return boolean true if there was no error while closing the connections
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {	
			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_VEGE_GET_VERTIDOS", this.conndbcenope);
					
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
				}
		
			// Cleared even when freeConnection failed, so the next openConnections asks the pool
			// again.
			this.conndbcenope = null;
		}
		return bOk;
	}
	

	/**
     * Method which executes the prepared statements contained in the object.
     * It must be called after prepare()
     * 
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
	
			// All parameters were bound in prepare, so only the query runs here. Its entry holds
			// the query name at 0 and the ResultSet at 1.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;         

			// Execute prepared statements        

			// Execute prepared statement: CENOPE_QRY_VEGE_GET_VERTIDOS
				
					// Prepare result vector
					vResultSetQuery = new Vector(2);
			
					// Set query Name.
					vResultSetQuery.add(0, "CENOPE_QRY_VEGE_GET_VERTIDOS");
				
					// Set result set
					vResultSetQuery.add(1,preparedStatement.executeQuery());
                    		 		
				
        				vResultSetAux.add(0, vResultSetQuery);
	
			vResultSet = vResultSetAux;
			
		}
		catch(SQLException sqlex) {		
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	
        	return true;
		
	}

}
