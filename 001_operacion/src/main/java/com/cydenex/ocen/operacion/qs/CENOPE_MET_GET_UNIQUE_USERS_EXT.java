/*
 * Runs one hierarchical lookup that returns the distinct names in cenope_ptcc_usuarios_ext, not
 * marked borrado, whose element is a given element of cenbde_elementos or lies below it, sorted by
 * name. The caller supplies arguments through init or through the execute overloads that take
 * them. Each execute closes the previous statement and connection, builds the statement in
 * prepare, then binds and runs it in executeQuerys. The open ResultSet is kept in vResultSet and
 * read back through getResults or getResultSet. Connections come from the shared pool under
 * dbcenope unless setConnection supplied one, after which this class neither takes nor frees pool
 * connections.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_UNIQUE_USERS_EXT implements isf.domain.gcqs.IExecutorMethod {

	//Instance fields
  	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language from init, used as the replacement for the LAN_i18N token in the query
	 * text.
	 */
	private String strLanguageUser = null;
	

	// Queries
	private java.sql.PreparedStatement ps0 = null;
	

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Pool-owned connections are null between runs; a connection from setConnection stays here for
	 * the life of the object.
	 */
	private Connection conndbcenope = null;


	/**
	 * strLanguage must not be null because it is upper-cased here. The user id, user name, profile
	 * and country values are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Frees any pool connection first so it is not lost when the field is overwritten. The flag
	 * then makes openConnections and closeConnections leave the caller's connection alone. A null
	 * argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The single 0 matches setMaxRows(0) in prepare, which under JDBC means no row cap.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords; 
	}
	
	/**
	 * vResultSet has the shape [[query name, ResultSet]], so index 0 then 1 reaches the ResultSet.
	 * Any other name raises code 13. Calling this before an execute has succeeded throws
	 * NullPointerException because vResultSet is still null.
	 */
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_GET_UNIQUE_USERS_EXT")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}
	}
		
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses the arguments given to init or to an earlier call. A GcqsQuerySystemException passes
	 * through unchanged, while an SQLException from closing or preparing becomes code -1.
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
	 * The new name and arguments are stored only after closeStatements succeeds, so a close
	 * failure leaves the previous ones in place.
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
	 * Under JDBC, closing ps0 also closes its ResultSet, so a result from an earlier execute
	 * cannot be read after this runs.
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
	 * There is one query, so vArguments must hold exactly one argument block; otherwise code 6 is
	 * raised. The connection opened here stays in conndbcenope until the next closeStatements.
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
		sQueryToken = "SELECT " +       
			"   DISTINCT(UE.NOMBRE) " +       
			"  FROM " +       
			"   cenope_ptcc_usuarios_ext ue " +       
			"  WHERE " +       
			"   id_secuencial_elementos IN ( " +       
			"   SELECT " +       
			"   id_secuencial_elementos " +       
			"   FROM " +       
			"   cenbde_elementos " +       
			"   START WITH " +       
			"   id_secuencial_elementos =? " +       
			"   CONNECT BY " +       
			"   PRIOR cod_funcional = cod_funcional_padre " +       
			"   ) " +       
			"   AND borrado = 0 " +       
			"  ORDER BY " +       
			"   ue.nombre ASC";		
		sQueryToken = replaceLanguage(sQueryToken, "LAN_i18N", strLanguageUser);         
		
		// The no-mode execute overloads pass ResultSet.TYPE_FORWARD_ONLY. Concurrency is always
		// read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0); 
		
	}

	/**
	 * Replaces every non-overlapping match from left to right. For example, ("a LAN_i18N b
	 * LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES". An empty pattern returns the input at once,
	 * because indexOf would keep matching at startIdx and the loop would never advance.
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
	 * Reports failure as false with the message in strError instead of throwing, and prepare turns
	 * that into an SQLException. It reuses a connection that is already held and does nothing for
	 * a caller-supplied one.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection) {
			try {
					if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_UNIQUE_USERS_EXT");
				}
		

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";      
				bOk = false;
			}
		}
		
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection) {
			try {
					if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_UNIQUE_USERS_EXT", conndbcenope);
				}
		

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";      
				bOk = false;
			} finally {
				// Cleared even when freeing fails, so the next openConnections asks the pool for a
				// fresh connection.
				conndbcenope = null;
			}
		}
		
		return bOk;
	}

	/**
	 * The only block must hold exactly one String, or code 1 is raised. The String is parsed as a
	 * Double and truncated: "42" gives 42 and "42.7" gives 42. A non-numeric or non-String value
	 * raises code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0); 
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_UNIQUE_USERS_EXT");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery returns, so a failed run does not overwrite the
			// earlier results vector.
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
