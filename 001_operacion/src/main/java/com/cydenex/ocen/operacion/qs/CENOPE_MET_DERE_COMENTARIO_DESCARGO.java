/*
 * Runs a single query that returns the highest ID_DERE_COMENTARIO in CENOPE_DERE_COMENTARIOS for
 * one descargo id, or 0 when that id has none, and exposes it as
 * CENOPE_QRY_DERE_COMENTARIO_DESCARGO. Execute releases any earlier statement and pooled
 * connection, then prepares the statement on a pooled or caller-supplied "dbcenope" connection. It
 * binds the one argument and wraps the result set in a vector. All methods share the statement,
 * connection and error fields, so one instance handles one query at a time. The result set stays
 * readable only until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_DERE_COMENTARIO_DESCARGO implements IExecutorMethod {
	
	
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Once setConnection has set this to true, the connection belongs to the caller: the pool
	 * methods below skip it, and closing statements leaves it open.
	 */
	private boolean bSetConnection = false;
	
	
	
	private java.sql.PreparedStatement ps0 = null;
	
	
	
	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	
	
	private java.sql.Connection conndbcenope = null;
	
	
	
	
	public CENOPE_MET_DERE_COMENTARIO_DESCARGO() {
	}
	
	
	public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, 
	long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, 
	java.lang.String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * The current pooled connection is freed before the caller's connection replaces it; a null
	 * argument is ignored.
	 */
	public void setConnection(java.sql.Connection conn ) {
		if( conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The single 0 corresponds to the one query and to setMaxRows(0), so no row cap applies.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * vResultSet is [[name, ResultSet]] only after execute has succeeded, so call execute before
	 * looking up the query by name.
	 */
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if( strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_DESCARGO") == true) {
			return (java.sql.ResultSet)(((java.util.Vector )vResultSet.get(0)).get(1));
		}
		throw new isf.domain.gcqs.NameNotFoundException(13 , strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Releasing first means repeated execute calls do not pile up open statements or
			// pooled connections.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString() );
		}
	}

	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString() );
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	

	/**
	 * Closing the statement closes its result set too. ps0 is cleared even if close fails.
	 */
	public void closeStatements() throws java.sql.SQLException {
		strError = new java.lang.String();
		boolean bError = false;
		try {
			if( ps0 != null ) {
				ps0.close();
			}
		} catch(java.sql.SQLException sqlex) {
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps0 = null;
		// Saved because closeConnections clears strError; both messages are joined before deciding
		// whether to throw.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( !bError && bConnOk == true) {
			return;
		} else {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		
		// Exactly one argument block is required because this class runs one query; otherwise the
		// error has code 6.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		}
		
		
		
		// A pool failure leaves its message in strError, and execute reports it as a
		// GcqsQuerySystemException with code -1.
		if (openConnections() == false) {
			throw new java.sql.SQLException( strError );
		}
		
		
		
		
		// For descargo id "15", the single row holds the largest comment id among rows with
		// ID_DERE_DESCARGO 15, or 0 if there are none. Because the aggregate has no GROUP BY,
		// exactly one row always comes back.
		ps0 = conndbcenope.prepareStatement("SELECT NVL(MAX (ID_DERE_COMENTARIO), 0) AS ID_COMENTARIO   FROM CENOPE_DERE_COMENTARIOS   WHERE ID_DERE_DESCARGO = ?",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
		
		
		
		
		
		
		
		
		
		
		
		
	}
	
	

	

	private boolean openConnections() {
		boolean bOk = true;
		strError = new java.lang.String();
		if( bSetConnection == false ) {
			try {
				
				if( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_DERE_COMENTARIO_DESCARGO");
				}
				
				
				
			} catch ( java.lang.Exception excp ) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new java.lang.String();
		if( bSetConnection == false ) {
			try {
				
				if( conndbcenope != null ) {
					refPool.freeConnection("dbcenope" , "CENOPE_MET_DERE_COMENTARIO_DESCARGO", conndbcenope);
				}
				
				
				
			} catch ( java.lang.Exception excp ) {
				strError = strError+"Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			
			
			
			conndbcenope = null;
		}
		
		return bOk;
	}

	

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = null;
			
			vQueryArgument = (java.util.Vector ) vArguments.get(0);
			
			if (vQueryArgument.size() != 1) {
				throw new isf.util.GcqsQuerySystemException( 1, "Invalid number of arguments" );
			}
			
			// The argument is bound as text without parsing, so any string is accepted here and
			// the database does the comparison.
			ps0.setString(1, (java.lang.String)vQueryArgument.get(0));
			
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DERE_COMENTARIO_DESCARGO");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString() );
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.lang.Exception ex) {
			// Cast failures from a badly shaped argument block are reported as code -2, while SQL
			// errors keep code -1.
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString() );
		}
		
	}
	
	

}
