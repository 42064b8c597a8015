/*
 * Runs one hierarchical Oracle query for a single node id and hands back its ResultSet as a named
 * entry. A caller sets the method name and arguments through init or the argument-taking execute,
 * then calls execute. execute closes the previous statement, releases any pooled connection,
 * prepares the query, binds the id and stores a one-element Vector holding the pair [query name,
 * ResultSet]. getResultSet and getResults only read that stored Vector, so they depend on a prior
 * successful execute. A connection given through setConnection is used as is and never released
 * here; otherwise one is borrowed from the pool under dbcenope and returned on the next
 * closeStatements.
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

public class CENOPE_MET_RELA_GET_NODE_CONF_TURNOS_BY_NODE implements IExecutorMethod {
	
	/**
	 * Error text from the latest connection open, connection release or statement close; each of
	 * those resets it before appending.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool, so the supplied connection
	 * stays owned by the caller.
	 */
	private boolean bSetConnection = false;
        private String strLanguageUser = null;
	
	private PreparedStatement ps = null;

      	private Pool refPool = Pool.getInstance();
      	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_GET_NODE_CONF_TURNOS_BY_NODE() {
	}
	
	/**
	 * strLanguage must be non-null, since it is uppercased here for the LAN_i18N replacement in
	 * prepare.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	
	/**
	 * Any pool connection still held is returned before the supplied one replaces it; a null
	 * argument leaves everything unchanged.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * One entry for the one query; 0 matches setMaxRows(0) in prepare, which JDBC treats as no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords() {
			Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Only this one query name is known; before a successful execute vResultSet is null and this
	 * dereference fails.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_GET_NODE_CONF_TURNOS_BY_NODE"))
			
			return(ResultSet)(((Vector)vResultSet.get(0)).get(1));
		    

		else throw new NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);	
	}
	
	/**
	 * Method name and arguments are swapped in before prepare, so the new argument block is the
	 * one validated and bound.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	 * ps is dropped even if closing it fails.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		
		try {
			if (ps != null)
				ps.close();
		} catch (SQLException sqlex) {	
			strError += "Msg=" + sqlex.getMessage()
			+ ", Error code=" + sqlex.getErrorCode()
			+ ", State=" + sqlex.getSQLState()
			+ "\r\n";
			bError = true;
		}
                ps = null;
		
		// closeConnections resets strError, so the statement error is saved here and prepended to
		// whatever the connection release reports.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		// Reached only after both steps have run, so a statement close error never skips the
		// connection release.
		throw new SQLException(strError);
	}
	
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted, matching the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		if (!openConnections())
			throw new SQLException(strError);
		
		//Cargo la Query y la paso por el filtro de i18N, para que reemplace el literal de i18N
		//con el lenguaje del usuario.
		String sQuery = "SELECT ELEM.ID_SECUENCIAL_ELEMENTOS " +
 				"  FROM CENBDE_ELEMENTOS ELEM " +
 				"  WHERE '-' || COD_TIPO_ELEMENTO || '-' LIKE " +
 				"   (SELECT TIPO_ELEM_GESTION " +
 				"   FROM CENOPE_RELA_CONF_TURNOS CONF " +
 				"   WHERE ID_SECUENCIAL_ELEMENTOS = " +
 				"   (SELECT ID_SECUENCIAL_ELEMENTOS " +
 				"   FROM CENBDE_ELEMENTOS " +
 				"   WHERE COD_TIPO_ELEMENTO = " +
 				"   (SELECT VALOR " +
 				"   FROM CENBDT_GLOBAL_CTE " +
 				"   WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA' " +
                                "   ) " +
 				"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
 				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                                "   ) " +
 				"   ) " +
 				"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
 				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL";
		// The query climbs from the given node through its ancestors and picks the ancestor whose
		// type code equals the OPE_COD_TIPO_ELEMENTO_AREA constant. It reads that ancestor's
		// TIPO_ELEM_GESTION from CENOPE_RELA_CONF_TURNOS as a LIKE pattern. It then returns the
		// ids of the node and its ancestors whose type code, wrapped in hyphens, matches that
		// pattern.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
                // Prepared read-only in the caller's browse mode; the no-argument execute passes
                // forward-only.
                ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
		
		
	}

	/**
	 * Replaces every non-overlapping occurrence left to right: for ("A_LAN_i18N_B", "LAN_i18N",
	 * "ES") the pattern is found at index 2, "A_" and "ES" are appended, scanning resumes at 10
	 * and "_B" is appended, giving "A_ES_B".
	 */
	public static String replaceLanguage(  String aInput, String aOldPattern, String aNewPattern)
      {
        // indexOf with an empty pattern always matches at startIdx, so without this early return
        // the loop would never end.
        if ( aOldPattern.equals("") ) {
          return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
          result.append( aInput.substring(startIdx, idxOld) );
          result.append( aNewPattern );
          startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
      }
	
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		
		// A connection already held is reused rather than borrowed again.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_NODE_CONF_TURNOS_BY_NODE");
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
                              if (conndbcenope != null)
                                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_NODE_CONF_TURNOS_BY_NODE", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Dropped even when freeing fails, so the next open borrows a fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is expected: the node id as a string.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                        // The same node id feeds both START WITH clauses
                        ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                        // The string is parsed as a Double and truncated, so "12.9" binds 12; a
                        // non-numeric string or a non-String value ends in the generic catch as
                        // code -2.
                        ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_NODE_CONF_TURNOS_BY_NODE");
			vResultSetQuery.add(1, ps.executeQuery());
			
			
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query has run, so getResultSet then sees the new ResultSet.
			vResultSet = vResultSetAux;
			return true;
                        
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
        
        }
