/*
 * Lists the users of CENBDT_CONFIG_USU_SYP, with their names from GCSS_USER, whose profile node is
 * linked to a given entry on a given node of cenbde_elementos or on one of its ancestors. That
 * profile node must also be one held by a given user. The caller provides the three values as one
 * argument block, through init or the argument-taking execute overloads. Each execute closes the
 * previous statement and connection, prepares the query and runs it. The open ResultSet is stored
 * as [[query name, ResultSet]] for getResults and getResultSet. A connection given to
 * setConnection is used instead of the dbcenope pool from then on.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_USER_PERFIL_NODE implements isf.domain.gcqs.IExecutorMethod {

	//Instance fields
  	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Holds the language from init in upper case, ready to replace the LAN_i18N token in the
	 * query.
	 */
	private String strLanguageUser = null;
	

	// Queries
	private java.sql.PreparedStatement ps0 = null;
	

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Between runs this is null when the pool owns the connection; it keeps the caller's
	 * connection after setConnection.
	 */
	private Connection conndbcenope = null;


	/**
	 * strLanguage must be non-null, since toUpperCase is called on it. The user id, name, profile
	 * and country arguments are dropped.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection is freed first so it is not overwritten unreleased. Setting the flag
	 * afterwards means later open and close calls keep the supplied connection.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords; 
	}
	
	/**
	 * Only this query name is accepted; others raise code 13. A call before any successful execute
	 * throws NullPointerException because vResultSet is still null.
	 */
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_GET_USER_PERFIL_NODE")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}
	}
		
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Runs again with the arguments already held; an SQLException from closing or preparing is
	 * reported as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());	
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The method name and arguments are replaced only once the old statement and connection are
	 * closed.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode); 
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());	
		}
	}
	
	public Vector getResults() {
		return vResultSet;
	}
  
	/**
	 * Under JDBC, closing ps0 also closes the ResultSet that an earlier execute placed in
	 * vResultSet.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) {
				ps0.close();
				ps0 = null;
			}
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; 
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) {
			throw new SQLException(strError);
		}
	}

	/**
	 * A single argument block is required, or code 6 is raised. The first placeholder selects the
	 * entry, ID_ENTRADA. The second is the node whose own row and ancestors are reached by CONNECT
	 * BY COD_FUNCIONAL = PRIOR COD_FUNCIONAL_PADRE. The third is the user whose profile nodes
	 * restrict the match.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken;
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		
		// Create PreparedStatements
		// --- Query 0
		sQueryToken = "SELECT SYP.USER_ID AS USERID," +
                  "    (SELECT NAME FROM GCSS_USER WHERE USER_ID = SYP.USER_ID) AS USERNAME" +   
                  "    FROM CENBDT_CONFIG_USU_SYP SYP ," +
                  "    GCSS_USER " +
                  "  WHERE SYP.ID_PERFIL_NODE in (" +
                  "SELECT CENBDT_SYP_PERFIL_NODE_ENT.ID_PERFIL_NODE" +
                  "     FROM CENBDT_SYP_PERFIL_NODE_ENT" +
                  "     WHERE CENBDT_SYP_PERFIL_NODE_ENT.ID_ENTRADA = ?" +
                  "     AND CENBDT_SYP_PERFIL_NODE_ENT.ID_NODO IN (SELECT ID_SECUENCIAL_ELEMENTOS" +
                  "       FROM CENBDE_ELEMENTOS" +
                  "       START WITH ID_SECUENCIAL_ELEMENTOS = ?" +
                  "       CONNECT BY COD_FUNCIONAL = PRIOR COD_FUNCIONAL_PADRE)" +
                  "     AND CENBDT_SYP_PERFIL_NODE_ENT.ID_PERFIL_NODE IN (SELECT ID_PERFIL_NODE" +
                  "        FROM CENBDT_CONFIG_USU_SYP" +
                  "       WHERE USER_ID = ? ))" +
                  "    AND GCSS_USER.USER_ID = SYP.USER_ID";		
		sQueryToken = replaceLanguage(sQueryToken, "LAN_i18N", strLanguageUser);         
		
		ps0 = conndbcenope.prepareStatement(sQueryToken, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0); 
		
	}

	/**
	 * Replaces each non-overlapping occurrence from left to right; for example, ("x LAN_i18N",
	 * "LAN_i18N", "EN") returns "x EN". An empty pattern returns the input unchanged, because
	 * otherwise indexOf would match at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) { 
		if (aOldPattern.equals("")) {
			return aInput; 
		} 
	 
		StringBuffer result = new StringBuffer(); 
		int startIdx = 0; 
		int idxOld = 0; 
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) { 
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Failure is signalled by returning false with the text in strError. A caller-supplied
	 * connection, or one already held, is left as it is.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection) {
			try {
					if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_USER_PERFIL_NODE");
				}
		

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";      
				bOk = false;
			}
		}
		
		return bOk;
	}

	/**
	 * conndbcenope is set to null in the finally, so even a failed release leaves no connection
	 * for the next run to reuse.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection) {
			try {
					if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_USER_PERFIL_NODE", conndbcenope);
				}
		

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";      
				bOk = false;
			} finally {
				conndbcenope = null;
			}
		}
		
		return bOk;
	}

	/**
	 * The block must contain exactly three Strings, or code 1 is raised. Each is parsed through
	 * Double and truncated, so "7.9" binds 7. Non-numeric or non-String values raise code -2, and
	 * database errors raise code -1.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0); 
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// Bound to ID_ENTRADA, the entry the profile node must be linked to.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			// Bound to the node where the upward walk through cenbde_elementos starts.
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			// Bound to the user whose CENBDT_CONFIG_USU_SYP profile nodes limit the match.
			ps0.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_USER_PERFIL_NODE");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after executeQuery returns, so a failure never leaves a half-built
			// results vector.
			vResultSet = vResultSetAux;
			return true;
			
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}


}
