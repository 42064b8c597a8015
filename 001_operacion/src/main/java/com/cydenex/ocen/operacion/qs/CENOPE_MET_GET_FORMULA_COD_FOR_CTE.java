/*
 * Runs one read-only SELECT on the pooled dbcenope database and returns formula rows for a formula
 * code and a sub-element code, together with the measure location linked through the formula
 * detail. init, or the three-argument execute, stores an argument vector holding one block of two
 * numeric strings. execute then closes the previous statement and releases the pooled connection;
 * prepare checks the block count, reacquires a connection and prepares the SQL; executeQuerys
 * binds the values and runs the query. The result is kept as a [query name, ResultSet] pair, read
 * back through getResultSet or getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_GET_FORMULA_COD_FOR_CTE implements IExecutorMethod {

	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	/**
	 * Outer vector of argument blocks, one per query; with a single query, exactly one block is
	 * accepted.
	 */
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Set once setConnection supplies a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_GET_FORMULA_COD_FOR_CTE() {
		super();
	}

	public void init (
								java.lang.String strMethod, 
								java.util.Vector vArgumentValues, 
								long lUserId, 
								java.lang.String strUserName, 
								long lProfileId,
								java.lang.String strLanguage,
								java.lang.String strCountry
							) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		// Any pooled connection already held is released before it is replaced; a null argument is
		// ignored and the pool stays in use.
		if (conn != null) { closeConnections(); conndbcenope = conn; bSetConnection = true; }
	}

//	Return expected max number of records
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
		return vMaxNumberOfRecords;
	}

//	Return desired resultSet
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Only this query name is known; the ResultSet is slot 1 of the first pair built by
		// executeQuerys, so execute must have succeeded first, and it stays open only until the
		// next execute or closeStatements closes the statement.
		if (strQueryName.equals("CENOPE_QRY_GET_FORMULA_COD_FOR_CTE"))	{
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);

	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the statement also closes, per JDBC, the ResultSet handed out earlier, and
			// returning the pooled connection makes prepare start from a fresh one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// ------------
	// getResults
	// ------------
	public java.util.Vector getResults() {
		return vResultSet;
	}

	// ---------------
	// closeStatements
	// ---------------
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if ( ps != null ) {
				ps.close();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections resets strError, so the statement's message is saved here and placed
		// ahead of any connection message afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ( bError ) || (bConnOk == false )) {
			throw new java.sql.SQLException(strError);
		}
	}

	// -------
	// prepare
	// -------
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (openConnections() == false ) {
			throw new java.sql.SQLException(strError);
		}

		// The first placeholder is the formula code; the second is the sub-element code that one
		// of its detail rows must carry, and that row's NEW_COD_SUB_ELEM joins to the measure
		// whose location is returned.
		ps = conndbcenope.prepareStatement(
		"SELECT CENBDT_V_FOR.DES_IDI_STR AS FORMULA, " + 
		"   DES_FOR AS DESCRIP, " + 
		"   CENBDT_V_FOR.COD_FOR AS CODIGO, " + 
		"   CENBDT_V_FOR.OPTIMIST_LOCK , " + 
		"   CENBDM_V_MEDIDAS.COD_UBICACION , " + 
		"   CENBDM_V_MEDIDAS.DES_UBICACION " + 
		"  FROM CENBDT_V_FOR , CENBDT_V_FOR_DET , CENBDM_V_MEDIDAS " + 
		"  WHERE CENBDT_V_FOR.COD_FOR = ? AND " + 
		"  \t CENBDT_V_FOR.COD_FOR = CENBDT_V_FOR_DET.COD_FOR AND " + 
		"  \t CENBDT_V_FOR_DET.COD_SUB_ELEM = ? AND " + 
		"  \t CENBDT_V_FOR_DET.NEW_COD_SUB_ELEM = CENBDM_V_MEDIDAS.COD_MEDIDA"
,	nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	
	// --------------
	// openConnection
	// --------------
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_FORMULA_COD_FOR_CTE");
				}
			}
			catch (java.lang.Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return ( bOk );
	}

	// ---------------
	// closeConnection
	// ---------------
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if ( conndbcenope != null ) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_FORMULA_COD_FOR_CTE", conndbcenope);
				}
			}
			catch (java.lang.Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return ( bOk );
	}

	// ------------
	// executeQuery
	// ------------
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			int nNumQueries = 1;
			java.util.Vector vQueryArgument = null;
			java.util.Vector vResultSetAux = new java.util.Vector(nNumQueries);
			vQueryArgument = (java.util.Vector)vArguments.get(0);
			if (vQueryArgument.size() != 2 ) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Values arrive as strings and go through Double, so "12.7" binds as 12, while a
			// non-numeric string raises NumberFormatException, reported with code -2.
			ps.setLong( 1, new Double((String)vQueryArgument.get(0)).longValue() );
			ps.setLong( 2, new Double((String)vQueryArgument.get(1)).longValue() );
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_GET_FORMULA_COD_FOR_CTE");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// The stored result is replaced only after the query has run.
			vResultSet = vResultSetAux;
		}
		catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.lang.Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}
}
