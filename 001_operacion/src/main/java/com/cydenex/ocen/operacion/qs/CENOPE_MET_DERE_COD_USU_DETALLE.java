/*
 * Runs one parameterized SQL query on the "dbcenope" connection and exposes its result set under
 * the name CENOPE_QRY_DERE_COD_USU_DETALLE. Callers pass arguments through init or the
 * two-argument execute, then call execute. Execute closes any previous statement, prepares the
 * statement on a pooled or caller-supplied connection, binds the single argument and stores the
 * result. The statement, connection and error text are instance fields shared by every method, so
 * one instance serves one query at a time. The result set stays readable until the next execute or
 * closeStatements, which also returns a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_DERE_COD_USU_DETALLE implements IExecutorMethod {
	
	
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * Becomes true once setConnection supplies a connection; after that, openConnections and
	 * closeConnections neither fetch it from nor release it to the pool.
	 */
	private boolean bSetConnection = false;
	
	
	
	private java.sql.PreparedStatement ps0 = null;
	
	
	
	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	
	
	private java.sql.Connection conndbcenope = null;
	
	
	
	
	public CENOPE_MET_DERE_COD_USU_DETALLE() {
	}
	
	
	public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, 
	long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, 
	java.lang.String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Any pooled connection is released first so it is not lost when the field is overwritten; a
	 * null argument changes nothing.
	 */
	public void setConnection(java.sql.Connection conn ) {
		if( conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * There is one entry per query, and 0 matches the setMaxRows(0) in prepare, which in JDBC
	 * means no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * This only works after a successful execute has filled vResultSet as [[name, ResultSet]]; any
	 * other name raises NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if( strQueryName.equals("CENOPE_QRY_DERE_COD_USU_DETALLE") == true) {
			return (java.sql.ResultSet)(((java.util.Vector )vResultSet.get(0)).get(1));
		}
		throw new isf.domain.gcqs.NameNotFoundException(13 , strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing first gives back the previous statement and pooled connection before prepare
			// obtains a fresh one.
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
	 * Closing the statement also closes its result set, so results from getResults cannot be read
	 * afterwards. ps0 is cleared even when close fails.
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
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front afterwards.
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
		
		// vArguments holds one argument block per query, and this class has exactly one query, so
		// any other size fails with code 6.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
		}
		
		
		
		if (openConnections() == false) {
			throw new java.sql.SQLException( strError );
		}
		
		
		
		
		// Matches rows whose code ends in four characters equal to the argument, and takes the
		// largest five-character run just before the final dash part. For "X-00042-1234" (length
		// 12), SUBSTR(...,3,5) gives "00042" and SUBSTR(...,9,4) gives "1234". NVL yields 0 when
		// nothing matches, so the single row is never null.
		ps0 = conndbcenope.prepareStatement("SELECT MAX(NUMERO)\t /* Cod_Fun-SSSSS-YYYY*/   AS COD_USU\t   FROM   (SELECT NVL(MAX(SUBSTR(CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU, LENGTH(CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU)-9,5)),0) AS NUMERO   FROM CENOPE_DERE_DESCARGOS   WHERE SUBSTR(CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU,LENGTH(CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU)-3,4) = ? )",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
		
		
		
		
		
		
		
		
		
		
		
	}
	
	

	

	private boolean openConnections() {
		boolean bOk = true;
		strError = new java.lang.String();
		if( bSetConnection == false ) {
			try {
				
				if( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_DERE_COD_USU_DETALLE");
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
					refPool.freeConnection("dbcenope" , "CENOPE_MET_DERE_COD_USU_DETALLE", conndbcenope);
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
			
			// The argument string is parsed as a double and truncated, so "1234" binds 1234 and
			// "1234.7" also binds 1234; a non-numeric string throws NumberFormatException, which
			// is reported below as code -2.
			ps0.setLong(1, (new java.lang.Double((java.lang.String)vQueryArgument.get(0))).longValue());
			
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DERE_COD_USU_DETALLE");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString() );
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.lang.Exception ex) {
			// A malformed argument block, such as a non-Vector block or a non-String value, raises
			// ClassCastException and ends up here as code -2.
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString() );
		}
		
	}
	
	

}
