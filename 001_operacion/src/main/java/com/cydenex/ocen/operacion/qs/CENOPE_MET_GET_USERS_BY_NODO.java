/*
 * Lists the user id and start element of each CENBDT_CONFIG_USU_BDI row that has a given BDI
 * module and whose start element is a given element of cenbde_elementos or lies below it. "Below"
 * is tested by walking upward from the row's start element through COD_FUNCIONAL_PADRE within the
 * same ID_SECUENCIAL_EMPRESA. Arguments arrive through init or the argument-taking execute
 * overloads. Each run closes the old statement and connection, prepares the query, binds two
 * values and stores the open ResultSet for getResults and getResultSet. A connection passed to
 * setConnection replaces the dbcenope pool for the rest of the object's use.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_USERS_BY_NODO implements isf.domain.gcqs.IExecutorMethod {

	//Instance fields
  	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip all pool work.
	 */
	private boolean bSetConnection = false;
	

	// Queries
	private java.sql.PreparedStatement ps0 = null;
	

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;


	/**
	 * Only the method name and argument vector are kept. The language and the user details are not
	 * used by this query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection held is released before the caller's connection takes its place. A null
	 * argument leaves everything as it was.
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
	 * Only this query name resolves, to the ResultSet at index 1 of the first entry of vResultSet.
	 * Other names raise code 13, and a call before a successful execute throws
	 * NullPointerException.
	 */
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_GET_USERS_BY_NODO")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
		}
	}
		
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * This form reuses the current arguments and closes a statement left from an earlier run
	 * first.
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
	 * Closing comes before the new arguments are stored, so if closing fails the method keeps its
	 * old name and arguments.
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
	 * Closing the statement also closes, under JDBC, any ResultSet handed out by an earlier
	 * execute.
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

		// The pool release runs even when the statement close failed. closeConnections empties
		// strError, so the statement message is kept aside and joined in front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) {
			throw new SQLException(strError);
		}
	}

	/**
	 * Exactly one argument block is required, or code 6 is raised. In the query, the first
	 * placeholder is the module and the second is the node that must appear on the upward chain
	 * starting at ELEMENTO_BDI_INI. A row qualifies when the node is its start element or an
	 * ancestor of it. setMaxRows(0) sets no row limit under JDBC.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		
		// Create PreparedStatements
		// --- Query 0
		
		ps0 = conndbcenope.prepareStatement("SELECT USER_ID, ELEMENTO_BDI_INI " +
                                        "FROM CENBDT_CONFIG_USU_BDI " +
                                          "  WHERE MODULO_BDI_INI =? " +
                                          "  AND EXISTS ( " + 
                                          "  SELECT 1 FROM CENBDE_ELEMENTOS " + 
                                          "  WHERE ID_SECUENCIAL_ELEMENTOS = ? " + 
                                          "  START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTO_BDI_INI " + 
                                          "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
                                          "AND ID_SECUENCIAL_EMPRESA= PRIOR ID_SECUENCIAL_EMPRESA" + 
                                          ")", 
		                                        nBrowseMode, 
                                                ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0); 
		
	}

	/**
	 * Fetches a pool connection only when none is held and none was supplied. A failure is
	 * returned as false with the text in strError, which prepare raises as an SQLException.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection) {
			try {
					if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_USERS_BY_NODO");
				}
		

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";      
				bOk = false;
			}
		}
		
		return bOk;
	}

	/**
	 * The finally resets the field whether or not the pool accepted the connection, so no stale
	 * connection is reused.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		
		strError = new String();
		if (!bSetConnection) {
			try {
					if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_USERS_BY_NODO", conndbcenope);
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
	 * The block needs exactly two Strings, or code 1 is raised. A cast or number-format failure
	 * raises code -2, and a database failure raises code -1.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0); 
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// The module is bound as text, exactly as given.
			ps0.setString(1, (String)vQueryArgument.get(0));
			// The node id is parsed through Double and truncated toward zero; for example,
			// "1500.0" binds 1500.
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_USERS_BY_NODO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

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
