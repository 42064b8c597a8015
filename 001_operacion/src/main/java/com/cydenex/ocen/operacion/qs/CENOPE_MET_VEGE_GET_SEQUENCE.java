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
* Generated class representing the method CENOPE_MET_VEGE_GET_SEQUENCE which implements the 
* interface IExecutorMethod. It is part of the domain CENOPE.
*/
public class CENOPE_MET_VEGE_GET_SEQUENCE implements IExecutorMethod {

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
		// Throws on a null language. The upper-cased value replaces the LAN_i18N marker in the
		// prepared SQL.
		this.strLanguageUser = strLanguage.toUpperCase();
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
	
		 // A null connection is ignored. Otherwise any pooled connection is handed back first.
		 // From then on bSetConnection keeps openConnections and closeConnections away from the
		 // pool, so the caller owns and frees this connection.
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

		// Query: CENOPE_QRY_VEGE_GET_SEQUENCE		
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
		// Valid only after a successful execute, since vResultSet is null before that. Each entry
		// holds the query name at 0 and its ResultSet at 1.
		if (strQueryName.equals("CENOPE_QRY_VEGE_GET_SEQUENCE"))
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

		// PreparedStatement: CENOPE_QRY_VEGE_GET_SEQUENCE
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
		
			// Two binds: the element id, and a number whose text must equal the last four
			// characters of COD_VEGE_VERTIDO. The sequence is the five characters ending five
			// before the end. For a 14-character code that is characters 5 to 9, when characters
			// 11 to 14 match. max compares text. With GROUP BY, an element with no matching rows
			// returns no row rather than 0.
			String statement = null;
			
			// Prepare query: CENOPE_QRY_VEGE_GET_SEQUENCE
			
			
			statement = "select CENBDE_V_ELEMENTOS.COD_FUNCIONAL,   "+            
 			"nvl(max(SUBSTR(COD_VEGE_VERTIDO,LENGTH(COD_VEGE_VERTIDO)-9,5)),0) as sequence   "+  
 			"from   "+ 
 			"CENOPE_VEGE_VERTIDOS, CENBDE_V_ELEMENTOS   "+
        		"where   "+
        		"CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   "+ 
        		"and CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS = ?   "+ 		
 			"and SUBSTR(COD_VEGE_VERTIDO,LENGTH(COD_VEGE_VERTIDO)-3,4) = TO_CHAR(? )   "+ 
 			"GROUP BY CENBDE_V_ELEMENTOS.COD_FUNCIONAL" ; 			
			
			// This statement has no LAN_i18N marker, so the text passes through unchanged.
			statement = this.replaceLanguage(statement, "LAN_i18N", this.strLanguageUser);
			preparedStatement = conndbcenope.prepareStatement(statement, nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
			
			// Zero means no JDBC row limit, matching the 0 reported by getMaxNumberOfRecords.
			preparedStatement.setMaxRows(0);
		
		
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
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_VEGE_GET_SEQUENCE");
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
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_VEGE_GET_SEQUENCE", this.conndbcenope);
					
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
	
			Vector vResultSetAux = new Vector(1);
            	Vector vQueryArgument = null;
			Vector vResultSetQuery = null;         
            		int i = 0;

			// Execute prepared statements        

			// Execute prepared statement: CENOPE_QRY_VEGE_GET_SEQUENCE
			
					vQueryArgument = (Vector)vArguments.get(i++);
						
					// The single argument block must hold exactly two values: the element id, then
					// the suffix value.
					if (vQueryArgument.size() != 2) 
						throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");	   
						
					// Both values arrive as strings, are parsed as Double and truncated, so "12.9"
					// binds 12. A non-numeric string or a non-String entry ends as error -2
					// through the generic catch.
					preparedStatement.setLong(1, ((new Double((String)vQueryArgument.get(0))).longValue()));
					
					// TO_CHAR of this value is compared with the four-character suffix, so 1234
					// matches codes ending in 1234.
					preparedStatement.setLong(2, ((new Double((String)vQueryArgument.get(1))).longValue()));
					
						// Prepare result vector
						vResultSetQuery = new Vector(2);
				
						// Set query Name.
						vResultSetQuery.add(0, "CENOPE_QRY_VEGE_GET_SEQUENCE");
					
						// Set result set
						vResultSetQuery.add(1,preparedStatement.executeQuery());
                    		 		
				
        				// i was post-incremented when the arguments were read, so i-1 is 0: one
        				// entry per query, in query order.
        				vResultSetAux.add(i-1, vResultSetQuery);
	
			vResultSet = vResultSetAux;
			
		}
		catch(SQLException sqlex) {		
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	
        	return true;
		
	}

}
