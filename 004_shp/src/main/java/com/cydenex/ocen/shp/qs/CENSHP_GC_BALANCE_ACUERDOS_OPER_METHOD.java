/*
 * Runs one fixed SQL query on the dbcenshp pool that returns the agreement date, plant energy,
 * other energy and balance of CENSHP_GC_ACUERDOS_OPER rows whose agreement date falls between two
 * 'YYYY-MM-DD' strings. Each execute first calls closeStatements to close the prior statement and
 * pooled connection. prepare then opens a connection and prepares the statement without binding
 * it, and executeQuerys checks and binds the two dates and runs the query. The single
 * name/ResultSet pair is kept in resultSets for getResultSet and getResults. A connection supplied
 * through setConnection is used directly and never taken from or returned to the pool.
 */
package com.cydenex.ocen.shp.qs;

	public class CENSHP_GC_BALANCE_ACUERDOS_OPER_METHOD implements isf.domain.gcqs.IExecutorMethod {
	
			private String errorMessage = null;
			private String methodName = null;
			private java.util.Vector arguments = null;
			private java.util.Vector resultSets = null;
			/**
			 * Set by setConnection; while it is true the pool is bypassed and the caller owns the
			 * connection.
			 */
			private boolean connectionSet = false;
			private java.sql.PreparedStatement statement = null;
			private isf.db.Pool pool = isf.db.Pool.getInstance();
			private java.sql.Connection connection = null;

			public void init(String method, java.util.Vector argumentValues, long userId, String userName, long profileId, String language, String country) {
				methodName = method;
				arguments = argumentValues;
			}

			public void setConnection(java.sql.Connection conn) {
				if (conn != null) {
				   closeConnections();
				   connection = conn;
				   connectionSet = true;
				}
			}

			public java.util.Vector getMaxNumberOfRecords() { 
				java.util.Vector maxNumberOfRecords = new java.util.Vector(1);
				maxNumberOfRecords.add(0, new Integer(0));
				return maxNumberOfRecords;
			}

			public java.sql.ResultSet getResultSet(String queryName) throws isf.domain.gcqs.NameNotFoundException {
				if (queryName.equals("CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY")) {
					// Valid only after a successful execute, since resultSets starts as null.
					return (java.sql.ResultSet)((java.util.Vector)resultSets.get(0)).get(1);
				} else {
					throw new isf.domain.gcqs.NameNotFoundException(13L, queryName);	
				}
			}

			public boolean execute() throws isf.util.GcqsQuerySystemException { 
				return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
			}

			public boolean execute(String method, java.util.Vector argumentsParam) throws isf.util.GcqsQuerySystemException {
				return execute(method, argumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
			}

			public boolean execute(int browseMode) throws isf.util.GcqsQuerySystemException {
				try {
					// Frees the previous statement, its ResultSet and any pooled connection before
					// a new connection is opened.
					closeStatements();
					prepare(browseMode);				
					return executeQuerys();
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (java.sql.SQLException ex) {
					throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
				}
			}

			public java.util.Vector getResults() {
				return resultSets;
			}

			/**
			 * Closes the statements and releases a pooled connection, even when a statement failed to close.
			 */
			public void closeStatements() throws java.sql.SQLException {
				errorMessage = new String();
				boolean bError = false;
				try { 
					if (statement != null) { statement.close(); }
					 
				} catch (java.sql.SQLException sqlex) {
					errorMessage = errorMessage + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
					bError = true;
				}
				statement = null;
				// Kept because closeConnections clears errorMessage; both messages are joined for
				// the exception.
				String strStmtError = errorMessage;
				boolean bConnOk = closeConnections();
				errorMessage = strStmtError + errorMessage;
				if ((!bError) && bConnOk) {
					return;
				} else {
					throw new java.sql.SQLException(errorMessage);
				}
			}

			public boolean execute(String method, java.util.Vector argumentsParam, int browseMode) throws isf.util.GcqsQuerySystemException {
				try {
					closeStatements();
					methodName = method;
					arguments = argumentsParam;
					prepare(browseMode);
					return executeQuerys();
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (java.sql.SQLException ex) {
					throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
				}
			}

			private void prepare(int browseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException { 
				// Only the number of blocks is checked here; the argument count is checked in
				// executeQuerys once the statement exists.
				if (arguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
				if (!openConnections()) throw new java.sql.SQLException(errorMessage);
				statement = connection.prepareStatement(
					"SELECT    " +
					  "CENSHP_GC_ACUERDOS_OPER.FECHA_ACUERDO,    " +
					  "CENSHP_GC_ACUERDOS_OPER.ENERGIA_PLANTA,    " +
					  "CENSHP_GC_ACUERDOS_OPER.ENERGIA_OTROS,    " +
					  "CENSHP_GC_ACUERDOS_OPER.SALDO    " +
					  "FROM    " +
					  "CENSHP_GC_ACUERDOS_OPER    " +
					  "WHERE    " +
					  "TO_DATE(TO_CHAR(CENSHP_GC_ACUERDOS_OPER.FECHA_ACUERDO , 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND    " +
					  "TO_DATE(? , 'YYYY-MM-DD')",
					 browseMode, java.sql.ResultSet.CONCUR_READ_ONLY 
				);
				// 0 means no row limit, which matches getMaxNumberOfRecords.
				statement.setMaxRows(0);
			}

			private boolean openConnections() {
				boolean bOk = true;
				errorMessage = new String();
				if (!connectionSet) {
					try {
						if (connection == null) {
							connection = pool.getConnection("dbcenshp", "CENSHP_GC_BALANCE_ACUERDOS_OPER_METHOD");
						}
					} catch (Exception excp) {
						errorMessage = errorMessage + "Msg=" + excp.getMessage() + "\r\n";
						bOk = false;
					}
				}
				return bOk;
			}

			private boolean closeConnections() {
				boolean bOk = true;
				errorMessage = new String();
				if (!connectionSet) {
					try {
						if (connection != null) {
							pool.freeConnection("dbcenshp", "CENSHP_GC_BALANCE_ACUERDOS_OPER_METHOD", connection);
						}
					} catch (Exception excp) {
						errorMessage = errorMessage + "Msg=" + excp.getMessage() + "\r\n";
						bOk = false;
					}
					// Cleared even when freeing failed, so the next open fetches a new connection.
					connection = null;
				}
				return bOk;
			}

			private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
				try {
					java.util.Vector resultSetsAux = new java.util.Vector(1);
  					// Exactly two Strings are expected, the start and end dates; the TO_CHAR round
  					// trip drops the time of FECHA_ACUERDO and BETWEEN includes both ends, so
  					// equal dates select that whole day.
  					java.util.Vector queryArguments = (java.util.Vector) arguments.get(0);
  					if (queryArguments.size() != 2) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
  					statement.setString(1, (String) queryArguments.get(0));
  					statement.setString(2, (String) queryArguments.get(1));
					java.util.Vector resultSetQuery = new java.util.Vector(2);
					resultSetQuery.add(0, "CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY");
					resultSetQuery.add(1, statement.executeQuery());
					resultSetsAux.add(0, resultSetQuery);
					resultSets = resultSetsAux;
					return true;
				} catch (java.sql.SQLException sqlex) {
					throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (Exception ex) {
					throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
				}
			}
	}
