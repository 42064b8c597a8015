/*
 * Reads the IND_MODIFICABLE flag from CENOPE_PTCC_TIPOS_CONFIG for one PTCC type, matching the
 * given element and its ancestors in CENBDE_ELEMENTOS, nearest element first. init or the
 * argument-taking execute stores the argument blocks. setConnection may hand in a connection;
 * otherwise one is borrowed from the shared pool under "dbcenope". Each execute closes the
 * previous statement and pool connection, prepares the SQL, binds the two ids and keeps the open
 * ResultSet, which getResultSet and getResults return until the next execute or closeStatements
 * closes it.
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

/**
 * All execution state (arguments, statement, connection, results, error text) lives in instance
 * fields, so one instance serves one execution at a time.
 */
public class CENOPE_METHOD_PTCC_GET_IND_MODIF_TIPO_PT implements IExecutorMethod {

	
	// ****************************************************************************************************
	// Attributes
	// ****************************************************************************************************
	
	// Error string
	private String				strError 				= null;
	
	// Method name
	private String					strMethodName 			= null;
	
	// Arguments
	private Vector					vArguments 				= null;
	
	// Data
	private Vector					vResultSet 				= null;
	
	// Connections
	private boolean					bSetConnection 			= false;
	
	// User language
	private String					strLanguageUser 		= null;
	
	// Statements
	private PreparedStatement	ps0 	= null;
	
	// Pools
	private Pool refPool = Pool.getInstance();
	
	// Connections
	private Connection conndbcenope	= null;

	/**
	 * prepare replaces every occurrence of this token in the SQL text with the upper-cased user
	 * language set by init.
	 */
	private final static String LAN_i18N = "LAN_i18N";
	
	// ****************************************************************************************************
	// Public methods
	// ****************************************************************************************************

	/**
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init (String strMethod,
					  Vector vArgumentValues,
					  long lUserId,
					  String strUserName,
					  long lProfileId,
					  String strLanguage,
					  String strCountry) {
		strMethodName = strMethod;
		// Upper-cased once here for use in replaceLanguage; a null language throws
		// NullPointerException at this point.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	/**
	 * SetConnection(). 
	 */
	public void setConnection(Connection conn) {

			// A null connection is ignored, and the instance keeps borrowing from the pool.
			if (conn != null) {
				// bSetConnection is still false here, so any connection borrowed earlier goes back
				// to the pool before the caller's connection replaces it.
				this.closeConnections();
				this.conndbcenope = conn;
				bSetConnection = true;
			}
	}

	/**
	 * getMaxNumberOfRecords(). 
	 */
	public Vector getMaxNumberOfRecords () {
		// One entry per query this class runs, holding 0; prepare likewise passes 0 to setMaxRows,
		// which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add (0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * getResultSet(). 
	 *	
	 * @throws NameNotFoundException
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
		
		// The name match is exact and case-sensitive; any other name raises NameNotFoundException
		// with code 13. Before a successful execute, vResultSet is null and this throws
		// NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_IND_MODIF_TIPO_PT")) 
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1); 
	
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * execute(). 
	 * 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute () throws GcqsQuerySystemException {
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * execute(). 
	 * 
	 * @param nBrowseMode 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {

			try {
				// Releases the statement and pool connection from any earlier run first; if that
				// close fails, its SQLException becomes code -1 and nothing new is prepared.
				closeStatements();
				prepare(nBrowseMode);
				return executeQuerys();
			} catch (GcqsQuerySystemException ex) {
				throw ex;
			} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1, ex.toString());
			}
	}

	/**
	 * execute(). 
	 * 
	 * @param strMethod
	 * @param vArgumentsParam 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute (String strMethod,
							Vector vArgumentsParam) throws GcqsQuerySystemException {
		
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * execute(). 
	 * 
	 * @param strMethod
	 * @param vArgumentsParam 
	 * @param nBrowseMode 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute (String strMethod,
							Vector vArgumentsParam,
							int nBrowseMode) throws GcqsQuerySystemException {
		
			try {
				closeStatements();
				// Assigned only after the close succeeds, so a failed close leaves the previous
				// method name and arguments in place.
				strMethodName = strMethod;
				vArguments = vArgumentsParam;
				prepare(nBrowseMode);
				return executeQuerys();
			} catch (GcqsQuerySystemException ex) {
				throw ex;
			} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1, ex.toString());
			}
	}

	/**
	 * getResults(). 
	 */
	public Vector getResults () {
		return vResultSet;
	}

	/**
	 * closeStatements(). 
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;
		try {
			// Closing the statement also closes the ResultSet handed out by getResultSet.
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the broken statement is never closed a second time.
		ps0 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement message was saved in
		// strStmtError and is put back in front of it.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(this.strError);
	}

	// ****************************************************************************************************
	// Private methods
	// ****************************************************************************************************
	
	/**
	 * prepare(). 
	 * 
	 * @param nBrowseMode
	 * @throws GcqsQuerySystemException 
	 * @throws SQLException 
	 */
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0;
		
		// The outer Vector holds one argument block per query, and this class runs exactly one,
		// e.g. [["1234","7"]].
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) 
			throw new SQLException(this.strError);
		
		// START WITH picks the element by its id. CONNECT BY PRIOR COD_FUNCIONAL_PADRE =
		// COD_FUNCIONAL then climbs to the element whose functional code equals the previous row's
		// parent code. LEVEL is 1 for the start element, 2 for its parent, and so on. If the
		// element and its grandparent both have a row for the type, two rows come back, the
		// element's (NIVEL 1) before the grandparent's (NIVEL 3).
		sQueryToken0 = new String("SELECT IND_MODIFICABLE " + 
				"FROM CENOPE_PTCC_TIPOS_CONFIG CONFIG,   " + 
				"(SELECT ID_SECUENCIAL_ELEMENTOS, LEVEL AS NIVEL FROM   " + 
				"CENBDE_ELEMENTOS   " + 
				"START WITH ID_SECUENCIAL_ELEMENTOS = ?   " +
				"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AUX   " + 
				"WHERE   " + 
				"CONFIG.ID_SECUENCIAL_ELEMENTOS = AUX.ID_SECUENCIAL_ELEMENTOS   " + 
				"AND CONFIG.ID_PTCC_TIPO = ?   " +  
				"ORDER BY AUX.NIVEL"	);
		sQueryToken0 = CENOPE_METHOD_PTCC_GET_IND_MODIF_TIPO_PT.replaceLanguage(sQueryToken0, LAN_i18N, strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 * replaceLanguage(). 
	 * 
	 * @param aInput
	 * @param aOldPattern
	 * @param aNewPattern
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would be found at every position with a match length of 0, so startIdx
		// would never advance; the input is returned unchanged instead.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		
		//startIdx and idxOld delimit various chunks of aInput; these  
		//chunks always end where aOldPattern begins 
		int startIdx = 0; 
		int idxOld = 0; 
		// Matches never overlap because the search resumes after each one:
		// replaceLanguage("A_LAN_i18N_B", "LAN_i18N", "ES") finds index 2, appends "A_" and "ES",
		// moves startIdx to 10, finds nothing more and appends "_B", giving "A_ES_B".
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
	 * openConnections(). 
	 */
	private boolean openConnections () {
		boolean bOk = true;
		this.strError = new String();

		if (!bSetConnection) {
			try {
				
				// A connection already held is reused rather than borrowed again.
				if (conndbcenope == null) 
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_METHOD_PTCC_GET_IND_MODIF_TIPO_PT");

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}			
		}

		return bOk;
	}

	/**
	 * closeConnections(). 
	 */
	private boolean closeConnections () {
		boolean bOk = true;
		this.strError = new String();
		
		// A connection from setConnection is never freed or nulled here; the caller keeps
		// ownership of it.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)	
					refPool.freeConnection("dbcenope", "CENOPE_METHOD_PTCC_GET_IND_MODIF_TIPO_PT", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even when freeing fails, so the next openConnections borrows a fresh
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}
	
	/**
	 * executeQuerys(). 
	 * 
	 * @throws GcqsQuerySystemException 
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		Vector vResultSetQuery;
		Vector vQueryArgument;
		Vector vResultSetAux; 
		
		try {
			vResultSetAux = new Vector(1);
			
			vQueryArgument = (Vector)vArguments.get(0);
			
			// Exactly two values: the start element id first, then the PTCC type id.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				
			// Values arrive as Strings and pass through Double before truncation to long, so
			// "12.9" binds 12 and "1e3" binds 1000. A non-numeric or null value, or an element
			// that is not a String, throws and is reported with code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
								
			// ------------------------------------------------------------------------------------------------
			// Query CENOPE_QRY_PTCC_GET_IND_MODIF_TIPO_PT
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_IND_MODIF_TIPO_PT");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Replaced only after the query has run, so a failed execution leaves the previous
			// Vector in vResultSet.
			vResultSet = vResultSetAux;
			
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());		
		} catch (GcqsQuerySystemException ex) {
			// Caught before the generic Exception handler so that the argument-count error keeps
			// its code 1 instead of becoming -2.
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
