/*
 * Runs one fixed SQL query on the dbcenshp pool. For one gas day and one list detail, it returns
 * each selected client's planned energy per contract beside a measured value (0 when none is
 * found), filtered by program type through NOT IN subqueries over the same client, contract and
 * day. Each execute first calls closeStatements to drop the previous statement and pooled
 * connection; prepare then opens a connection and builds and binds the statement, and
 * executeQuerys runs it. The result is kept in resultSets as one name/ResultSet pair, read through
 * getResultSet or getResults. A connection given through setConnection is used as it is and is
 * never taken from or returned to the pool.
 */
package com.cydenex.ocen.shp.qs;

	public class CENSHP_GC_ADJUST_REST_METHOD implements isf.domain.gcqs.IExecutorMethod {
	
			/**
			 * Holds the text of the last connection or close failure; openConnections and
			 * closeConnections reset it, and it becomes the SQLException message.
			 */
			private String errorMessage = null;
			private String methodName = null;
			private java.util.Vector arguments = null;
			private java.util.Vector resultSets = null;
			/**
			 * True once a caller supplies a connection; from then on openConnections and
			 * closeConnections leave the pool alone, so the caller owns that connection.
			 */
			private boolean connectionSet = false;
			/**
			 * Replaced on each execute; closing it in closeStatements also closes the ResultSet it
			 * produced, as JDBC specifies.
			 */
			private java.sql.PreparedStatement statement = null;
			private isf.db.Pool pool = isf.db.Pool.getInstance();
			private java.sql.Connection connection = null;

			public void init(String method, java.util.Vector argumentValues, long userId, String userName, long profileId, String language, String country) {
				methodName = method;
				arguments = argumentValues;
			}

			public void setConnection(java.sql.Connection conn) {
				if (conn != null) {
				   // Returns any connection taken earlier from the pool before the supplied one
				   // replaces it; once connectionSet is true, this call frees nothing.
				   closeConnections();
				   connection = conn;
				   connectionSet = true;
				}
			}

			public java.util.Vector getMaxNumberOfRecords() { 
				// Has one entry per query, 0 for the only query, which matches setMaxRows(0) in
				// prepare, where 0 means no row limit.
				java.util.Vector maxNumberOfRecords = new java.util.Vector(1);
				maxNumberOfRecords.add(0, new Integer(0));
				return maxNumberOfRecords;
			}

			public java.sql.ResultSet getResultSet(String queryName) throws isf.domain.gcqs.NameNotFoundException {
				// resultSets stays null until an execute succeeds, so this call must follow one;
				// element 1 of the only pair is the ResultSet and element 0 is its name.
				if (queryName.equals("CENSHP_GC_ADJUST_REST_QUERY")) {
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
					// Releases the previous statement and pooled connection first, so each run
					// takes a fresh pooled connection unless one was supplied.
					closeStatements();
					prepare(browseMode);				
					return executeQuerys();
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (java.sql.SQLException ex) {
					// SQL failures become query-system error -1 carrying the driver text;
					// query-system errors from prepare pass through unchanged.
					throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
				}
			}

			public java.util.Vector getResults() {
				return resultSets;
			}

			/**
			 * statement is cleared even when close fails.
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
				// closeConnections resets errorMessage, so the statement error is kept here and
				// put back in front of any connection error.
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
					// Runs before the new arguments are stored, so a failed close leaves the old
					// method name and arguments in place.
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
				// arguments holds one block per query; this class has a single query, so exactly
				// one block is required.
				if (arguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
				if (!openConnections()) throw new java.sql.SQLException(errorMessage);
				java.util.Vector queryArguments = (java.util.Vector) arguments.get(0);
				// Index 0 must be a String[] of client ids and indexes 1 to 7 single Strings.
				if (queryArguments.size() != 8) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
  				// Records what the next cast expects, so that a ClassCastException is reported as
  				// error 11 (array) or 12 (single value).
  				boolean bArrayExpected = false; // If false, a simple value is expected. If true, an array is expected.
  				try {
  					java.util.Vector bindValues = new java.util.Vector();
  					bArrayExpected = false;
  					// Values are collected in the order the ? marks appear in the SQL below, and
  					// several indexes repeat: index 4 fills DETALLE_LISTA and both DETALLE tests,
  					// and index 7 fills every date comparison.
  					bindValues.add((String) queryArguments.get(4));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(7));
  					bArrayExpected = true;
  					String[] temp = (String[]) queryArguments.get(0);
  					// An empty list would produce IN ( ), which is not valid SQL, so it is
  					// rejected with error 19.
  					if (temp.length == 0) throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed");
  					StringBuffer inList = new StringBuffer();
  					// Only ? marks go into the SQL text, one per id, and the ids themselves are
  					// bound; for example, three ids give "?, ?, ?" and 16 + 3 = 19 bind values in
  					// all.
  					for (int i = 0; i < temp.length; i++) {
  						if (i > 0) inList.append(", ");
  						inList.append("?");
  						bindValues.add(temp[i]);
  					}
  					bArrayExpected = false;
  					// Indexes 2 and 3 are the two accepted TIPO_PROG values of the first branch,
  					// followed by index 5 as the program type its NOT IN subquery looks for.
  					bindValues.add((String) queryArguments.get(2));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(3));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(5));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(4));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(7));
  					bArrayExpected = false;
  					// Index 1 is the TIPO_PROG of the second branch, whose subquery then checks
  					// indexes 5, 2 and 3.
  					bindValues.add((String) queryArguments.get(1));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(5));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(2));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(3));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(4));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(7));
  					bArrayExpected = false;
  					// Index 5 also forms the third branch on its own, index 6 picks the GLOBAL_CTE
  					// row whose VALOR must equal MED.COD_MEDIDA, and index 7 is the measurement
  					// date.
  					bindValues.add((String) queryArguments.get(5));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(6));
  					bArrayExpected = false;
  					bindValues.add((String) queryArguments.get(7));
                    String querySql = (
 						"SELECT DISTINCT   " +
 						  "\tPLANIF.ID_CLIENTE AS ID_CLIENTE,   " +
 						  "\tPLANIF_DET.ENERGIA AS ENERGIA,   " +
 						  "\tNVL(MED.VALOR,0) AS VALOR_BDM,   " +
 						  "\tPLANIF_DET.CONTRATO   " +
 						  "FROM   " +
 						  "\tCENBDM_MEDICION_S MED,   " +
 						  "\tCENSHP_GC_PLANIF PLANIF,   " +
 						  "\tCENSHP_GC_PLANIF_DET PLANIF_DET,   " +
 						  "\tCENSHP_GC_DATOS_MAESTROS MAE   " +
 						"WHERE PLANIF_DET.DETALLE_LISTA = ?    " +
 						  "AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(? , 'YYYY-MM-DD')    " +
 						  "AND PLANIF_DET.ID_GC_PLANIF = PLANIF.ID_GC_PLANIF    " +
 						  "AND PLANIF_DET.DETALLE_LISTA = PLANIF.DETALLE    " +
 						  "AND PLANIF.ID_CLIENTE IN (" + inList.toString() + " )    " +
 						"AND ((PLANIF.TIPO_PROG = ? OR PLANIF.TIPO_PROG = ? ) AND PLANIF.ID_CLIENTE NOT IN    " +
 						  "(SELECT ID_CLIENTE FROM CENSHP_GC_PLANIF P,CENSHP_GC_PLANIF_DET DET WHERE   " + 
 						  			"\t\t\t P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND   " + 
 						  			"\t\t\t P.TIPO_PROG = ? AND   " + 
 						  			"\t\t\t P.DETALLE= ? AND TO_DATE(? ,'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS,'YYYY-MM-DD'),'YYYY-MM-DD') AND   " + 
 						  			"\t\t\t PLANIF.ID_CLIENTE = P.ID_CLIENTE AND   " + 
 						  			"\t\t\t DET.CONTRATO=PLANIF_DET.CONTRATO)   " +
 						" OR (PLANIF.TIPO_PROG = ? ) AND PLANIF.ID_CLIENTE NOT IN (SELECT ID_CLIENTE FROM CENSHP_GC_PLANIF P,   " +
 						  					  "\t\t\t\t\t\t\t\t\t CENSHP_GC_PLANIF_DET DET   " +
 						  			"\t\t\t\t\t\t\tWHERE P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND   " + 
 						  			"\t\t\t\t\t\t\t (P.TIPO_PROG = ? OR P.TIPO_PROG= ? OR P.TIPO_PROG= ? ) AND   " +
 						  			"\t\t\t\t\t\t\t P.DETALLE= ? AND   " + 
 						  			"\t\t\t\t\t\t\t TO_DATE(? ,'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS,'YYYY-MM-DD'),'YYYY-MM-DD') AND   " +
 						  			"\t\t\t\t\t\t\t PLANIF.ID_CLIENTE = P.ID_CLIENTE AND   " + 
 						  			"\t\t\t\t\t\t\t DET.CONTRATO=PLANIF_DET.CONTRATO)    " +
 						"OR (PLANIF.TIPO_PROG = ? ))    " +
 						"AND MED.COD_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE=? )    " + 
 						  "AND TO_DATE(TO_CHAR(MED.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(? , 'YYYY-MM-DD')    " +
 						"GROUP BY PLANIF.ID_CLIENTE,    " +
 							"PLANIF_DET.CONTRATO,    " +
 						"\t\t MED.VALOR,   " +
 						"\t\t PLANIF_DET.ENERGIA\t\t   " +
 						"\t\t    ORDER BY PLANIF.ID_CLIENTE,     " +
 							"PLANIF_DET.CONTRATO" 
 						);
  				 // browseMode sets the ResultSet type, TYPE_FORWARD_ONLY when it comes from the
  				 // no-argument execute; the result is read-only.
  				 statement = connection.prepareStatement(querySql, browseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
  				 statement.setMaxRows(0);
  				 // JDBC parameters are 1-based, hence i + 1.
  				 for (int i = 0; i < bindValues.size(); i++) {
  				 	statement.setString(i + 1, (String) bindValues.get(i));
  				 }
				} catch (java.lang.ClassCastException ex) { throw new isf.util.GcqsQuerySystemException(((bArrayExpected) ? 11L : 12L), ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected"); }
			}

			private boolean openConnections() {
				boolean bOk = true;
				errorMessage = new String();
				if (!connectionSet) {
					try {
						// Fetches from the pool only when no connection is held, so a connection
						// still open is reused.
						if (connection == null) {
							connection = pool.getConnection("dbcenshp", "CENSHP_GC_ADJUST_REST_METHOD");
						}
					} catch (Exception excp) {
						// A pool failure becomes a false result plus its message, which prepare
						// raises as an SQLException.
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
							pool.freeConnection("dbcenshp", "CENSHP_GC_ADJUST_REST_METHOD", connection);
						}
					} catch (Exception excp) {
						errorMessage = errorMessage + "Msg=" + excp.getMessage() + "\r\n";
						bOk = false;
					}
					// Cleared even when freeing failed, so the next openConnections asks the pool
					// for a new connection.
					connection = null;
				}
				return bOk;
			}

			private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
				try {
					java.util.Vector resultSetsAux = new java.util.Vector(1);
					java.util.Vector resultSetQuery = new java.util.Vector(2);
					resultSetQuery.add(0, "CENSHP_GC_ADJUST_REST_QUERY");
					// resultSets is replaced only after executeQuery succeeds; on failure it keeps
					// its previous reference.
					resultSetQuery.add(1, statement.executeQuery());
					resultSetsAux.add(0, resultSetQuery);
					resultSets = resultSetsAux;
					return true;
				} catch (java.sql.SQLException sqlex) {
					// Driver errors map to -1 and any other exception to -2.
					throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
				} catch (Exception ex) {
					throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
				}
			}
	}
