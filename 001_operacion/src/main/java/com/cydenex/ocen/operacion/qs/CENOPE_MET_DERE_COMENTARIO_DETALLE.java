/*
 * Implements the same executor contract but with no queries. It accepts only an empty argument
 * vector, touches no database connection, and execute just stores an empty result vector and
 * returns true. getMaxNumberOfRecords returns no entries and getResultSet rejects every name,
 * matching the zero-query shape.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_DERE_COMENTARIO_DETALLE implements IExecutorMethod {
	
	
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	
	
	public CENOPE_MET_DERE_COMENTARIO_DETALLE() {
	}
	
	
	public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, 
	long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, 
	java.lang.String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Only records that a connection was supplied; the connection itself is not stored because no
	 * query runs.
	 */
	public void setConnection(java.sql.Connection conn ) {
		if( conn != null) {
			closeConnections();
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(0);
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// No query names exist in this class, so every lookup fails with code 13.
		throw new isf.domain.gcqs.NameNotFoundException(13 , strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * This calls prepare without closeStatements, since no statement or pooled connection is held
	 * that would need releasing.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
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

	

	public void closeStatements() throws java.sql.SQLException {
		strError = new java.lang.String();
		boolean bError = false;
		// closeConnections always returns true here, so this returns without throwing.
		if( !bError && closeConnections() == true) {
			return;
		} else {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		
		// Zero queries means zero argument blocks; any block that is supplied fails with code 6.
		if (vArguments.size() != 0) {
			throw new isf.util.GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		}
		
		
		
		
		if (openConnections() == false) {
			throw new java.sql.SQLException( strError );
		}
		
		
		
		
		
		
		
	}
	
	

	

	/**
	 * This only clears strError and returns true; no pool connection is taken, whatever the value
	 * of bSetConnection.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new java.lang.String();
		if( bSetConnection == false ) {
		}
		
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new java.lang.String();
		if( bSetConnection == false ) {
		}
		
		return bOk;
	}

	

	/**
	 * The result is an empty vector, so after execute, getResults returns a non-null list with no
	 * entries.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		java.util.Vector vResultSetAux = new java.util.Vector(0);
		
		vResultSet = vResultSetAux;
		return true;
		
	}
	
	

}
