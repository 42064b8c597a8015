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
 * Runs one lookup query for a single COD_CLAVE value and holds its open result set. It uses either
 * a connection from the "dbcenope" pool or one handed in through setConnection.
 */
public class CENOPE_MET_PADI_UNIDAD_ENERG implements IExecutorMethod {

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
	
	//Means language user
	private String					strLanguageUser = null;
	
	//Defined queries for this qs
	private PreparedStatement		psUnidadEnerg = null;
	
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
		// strLanguage must not be null, because toUpperCase is called on it here. The upper-cased
		// value is later placed into the SQL text by prepare.
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();	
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
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query, in the same order as the result blocks.
		vMaxNumberOfRecords.add(0, new Integer(0));
		//Return the result.
		return vMaxNumberOfRecords;                                       	
	}
	
	/**
	 * Get ResultSet of a query.
	 * RETURN: Return the resultSet.          
	 */
	public ResultSet getResultSet(String	strQueryName	) throws NameNotFoundException 	{                                         
		// Valid only after a successful execute, since vResultSet stays null until then. Block 0
		// holds the pair (query name, result set), so element 1 is the result set.
		if (strQueryName.equals("CENOPE_QRY_PADI_UNIDAD_ENERG"))
			return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
		//Unknown query name.                                                                          
			throw new NameNotFoundException(13L, strQueryName);
	}
	/**
	 * Execute the method.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		// With no browse mode given, the result set is forward-only.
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
		// closeStatements runs first so the earlier statement is closed and a pooled connection is
		// given back. prepare then takes a fresh one. Closing a JDBC statement also closes its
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
			if (psUnidadEnerg != null) psUnidadEnerg.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		// Set to null even when close failed, so a later closeStatements does not close it again.
		psUnidadEnerg = null;
		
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
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");                                               
		//1.- Get connections.
		if (!openConnections()) 
			throw new SQLException(strError);    
		//2.- Prepare the queries.
		String sQuery = "";
		//		zzzzzzzzzzzzzzzzzzzzzzzzzzz QUERY UNIDAD ENERGETICA zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
		sQuery = "SELECT CENBDT_UNIDAD.COD_UNIDAD "	+
					",    (SELECT MTL.DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = '" + "LAN_i18N" + "')) AS DES_UNIDAD "	+
					"   FROM CENBDT_REF_COD_PARAM "	+
					",    CENBDT_UNIDAD "	+
					"   WHERE ( CENBDT_REF_COD_PARAM.CODIGO = CENBDT_UNIDAD.COD_MAGNITUD ) AND "	+
					"   ( ( CENBDT_REF_COD_PARAM.COD_CLAVE = ? ) ) "	+
					"  ORDER BY DES_UNIDAD";
		//The language goes inside a quoted SQL literal, so its quotes are doubled.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
		// nBrowseMode becomes the result set type. Rows are always read-only.
		psUnidadEnerg = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);   
		// In JDBC a limit of 0 means no row limit.
		psUnidadEnerg.setMaxRows(0);
		//zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz END QUERY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz		
	}
	
	/**
	 * Replaces every non-overlapping match from left to right. Text already written is never
	 * scanned again. Examples: ("O'B", "'", "''") gives "O''B", and ("aaa", "aa", "x") gives "xa".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	  // Required guard: indexOf("") matches at startIdx itself, so startIdx would never advance
	  // and the loop would never end.
	  if (aOldPattern.equals("")) {
		return aInput;
	  }
	  StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		// grab a part of aInput which does not include aOldPattern
		result.append(aInput.substring(startIdx, idxOld));
		// add aNewPattern to take place of aOldPattern
		result.append(aNewPattern); 
		// reset the startIdx to just after the current match, to see
		// if there are any further matches
		startIdx = idxOld + aOldPattern.length();
	  }
	  // the final chunk will go to the end of aInput
	  result.append(aInput.substring(startIdx));
	  return result.toString();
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_UNIDAD_ENERG");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_UNIDAD_ENERG", conndbcenope);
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
			// Results are gathered here first. vResultSet is replaced only after the query has
			// run, so any failure leaves the earlier results in place.
			Vector vResultSetAux = new Vector(1);
		
			//Check the number of arguments
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The single block must hold exactly one value. It is bound as a String to COD_CLAVE.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			//Set the parameter.
			psUnidadEnerg.setString(1, (String) vQueryArgument.get(0));
			//Query result.
			//	zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz INI QRY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
			Vector vResultSetQuery = new Vector(2);
										// This name is the key that getResultSet matches.
										vResultSetQuery.add(0, "CENOPE_QRY_PADI_UNIDAD_ENERG");
										vResultSetQuery.add(1, psUnidadEnerg.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			//	zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz END QRY zzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException				sqlex	) {
			// SQL errors become code -1. Any other failure becomes -2, for example a block that is
			// not a Vector or a value that is not a String.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException	ex		) {
			throw	ex;
		} catch (Exception					ex		) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		} 
	}
}
