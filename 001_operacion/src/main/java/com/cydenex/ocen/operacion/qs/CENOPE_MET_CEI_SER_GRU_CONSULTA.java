/*
 * Runs six read-only Oracle queries in one call and hands back their open result sets by name. Two
 * of them are filtered lookups over CENOPE_CEI_SER_GEN and CENOPE_CEI_GRA_GEN. The other four read
 * CENOPE_CEI_SER, CENOPE_CEI_GRA, CENOPE_CEI_GRA_CON and CENOPE_CEI_GRA_CON_VAL, limited to
 * elements reached by walking a tree in CENBDT_ARBOL_VIRTUAL_ELEM. A caller stores six argument
 * Vectors through init or an execute overload; execute then closes earlier statements, prepare
 * opens a connection and prepares all six statements, and executeQuerys binds and runs them in a
 * fixed order into vResultSet as [name, ResultSet] pairs. The connection is borrowed from
 * isf.db.Pool under "dbcenope" and returned by closeStatements, unless setConnection supplied one,
 * which this class then never fetches or frees.
 */
package com.cydenex.ocen.operacion.qs;

/**
 * Every call reads and replaces the same instance fields (arguments, statements, connection,
 * results), so calls on one instance are expected in sequence, with closeStatements ending each
 * use.
 */
public class CENOPE_MET_CEI_SER_GRU_CONSULTA implements isf.domain.gcqs.IExecutorMethod{
	/**
	 * Messages gathered by openConnections, closeConnections and closeStatements, each line ending
	 * in CRLF; it becomes the text of the SQLExceptions those steps lead to.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Six Vectors of Strings, block i holding the arguments of query i in the order prepare
	 * creates the statements; set by init or by the execute overloads that take arguments.
	 */
	private java.util.Vector vArguments = null;
	/**
	 * Six two-element Vectors, [query name, ResultSet], at fixed indexes 0 to 5 in statement
	 * order; null until the first run completes.
	 */
	private java.util.Vector vResultSet = null;
	/**
	 * Set only by setConnection and never reset, so once true this instance stops borrowing from
	 * and returning to the pool.
	 */
	private boolean bSetConnection = false;
	/**
	 * One statement per query, in the same order as the argument blocks and the result entries;
	 * each is null until prepare and again after closeStatements.
	 */
	private java.sql.PreparedStatement psSerGen = null;
	private java.sql.PreparedStatement psGraGen = null;
	private java.sql.PreparedStatement psSerGru = null;
	private java.sql.PreparedStatement psGra = null;
	private java.sql.PreparedStatement psGraCon = null;
	private java.sql.PreparedStatement psGraConVal = null;
	/**
	 * Pool singleton looked up when the instance is built; it is used only while no connection has
	 * been supplied through setConnection.
	 */
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * The connection all six statements are prepared on; null until openConnections or
	 * setConnection sets it, and null again after a pooled one is released.
	 */
	private java.sql.Connection conndbcenope = null;

	/**
	 * Only stores the method name and the argument blocks for a later execute() or execute(int);
	 * the user, profile, language and country values are not kept. Nothing is opened or checked
	 * here, so a wrong number of blocks or arguments shows up only when execute runs.
	 */
	public void init(String strMethod,
			java.util.Vector vArgumentValues,
			long lUserId,
			String strUserName,
			long lProfileId,
			String strLanguage,
			String strCountry) {
				strMethodName = strMethod;
				vArguments = vArgumentValues;
	}

	/**
	 * Adopts a caller's connection: a pooled connection held so far is first returned to the pool,
	 * and from then on bSetConnection stays true, so openConnections and closeConnections leave
	 * the connection alone and closing it is the caller's job. A null argument changes nothing and
	 * the pool stays in use. A second call just replaces the reference, since the release step is
	 * skipped once bSetConnection is true.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a fresh six-entry Vector of Integer zeros, one per query; the values never depend on
	 * state or arguments.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Matches the name against the six fixed query names and returns the ResultSet stored at that
	 * name's index, so it depends on executeQuerys filling vResultSet in the same order. It reads
	 * whatever the last completed run left; before any run vResultSet is null and the lookup
	 * throws NullPointerException, and a null name does the same.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_CEI_SER_GEN")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_GRA_GEN")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_SER_GRU")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(2)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_GRA")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(3)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_GRA_CON")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(4)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_GRA_CON_VAL")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(5)).get(1);
		} else {
			// Unknown names, including a name that differs only in letter case, raise
			// NameNotFoundException with code 13 and the name that was asked for.
			throw new isf.domain.gcqs.NameNotFoundException(13L,
				strQueryName);
		}
	}

	/**
	 * Same as execute(int) with forward-only results. Like execute(String, Vector, int), it
	 * closes earlier statements before preparing new ones.
	 */
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Re-runs the six queries with the arguments already stored, passing nBrowseMode to JDBC as
	 * the result-set type, for example ResultSet.TYPE_SCROLL_INSENSITIVE for scrollable results.
	 * It returns true on success, and every failure leaves as a GcqsQuerySystemException.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing first also releases a pooled connection, so prepare borrows a new one on
			// each run; a failure while closing aborts the run before anything is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L,
				ex.toString());
		}
	}

	/**
	 * Forward-only form of the three-argument execute.
	 */
	public boolean execute(String strMethod,
			java.util.Vector vArgumentsParam)
			throws isf.util.GcqsQuerySystemException {
				return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the stored method name and argument blocks, then runs the same steps as
	 * execute(int).
	 */
	public boolean execute(String strMethod,
			java.util.Vector vArgumentsParam,
			int nBrowseMode)
			throws isf.util.GcqsQuerySystemException {
				try {
					// The old statements are closed before the fields change, so a failure while
					// closing leaves the previous arguments in place.
					closeStatements();
					strMethodName = strMethod;
					vArguments = vArgumentsParam;
					prepare(nBrowseMode);
					return executeQuerys();
				} catch(isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch(java.sql.SQLException ex) {
					throw new isf.util.GcqsQuerySystemException(-1L,
						ex.toString());
				}
	}

	/**
	 * Returns the live Vector, not a copy: six [name, ResultSet] pairs after a successful run, or
	 * null before one. Its result sets close at the next closeStatements or execute.
	 */
	public java.util.Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes all six statements and then releases the connection through closeConnections,
	 * collecting every failure instead of stopping at the first. Under JDBC, closing a statement
	 * also closes its ResultSet, so after this call the Vector from getResults holds closed result
	 * sets. execute calls it before preparing so statements from the previous run are not left
	 * open, and callers must call it once they are done reading.
	 */
	public void closeStatements() throws java.sql.SQLException {
		// strError is rebuilt from scratch on every call; each failed close appends one "Msg=...,
		// Error code=..., State=..." line ending in CRLF.
		strError = new String();
		boolean bError = false;
		try {
			// Each close has its own try, so one failing statement does not keep the others open.
			if (psSerGen != null) psSerGen.close();
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Nulled even after a failed close, so the next call does not try that statement again.
		psSerGen = null;
		try {
			if (psGraGen != null) psGraGen.close();
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGraGen = null;
		try {
			if (psSerGru != null) psSerGru.close();
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psSerGru = null;
		try {
			if (psGra != null) psGra.close();
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGra = null;
		try {
			if (psGraCon != null) psGraCon.close();
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGraCon = null;
		try {
			if (psGraConVal != null) psGraConVal.close();
		} catch(java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGraConVal = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Inside execute this SQLException becomes a GcqsQuerySystemException with code -1; direct
		// callers receive it unchanged.
		if (bError || (! bConnOk)) {
			throw new java.sql.SQLException(strError);
		}
	}

	/**
	 * Prepares all six statements on one connection with the caller's result-set type and
	 * read-only concurrency, leaving every placeholder for executeQuerys to bind. Each (SELECT
	 * VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ...) inside them is a scalar subquery, so
	 * each named constant may appear at most once in that table or Oracle fails the statement at
	 * execution; a missing constant reads as NULL.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException,
				isf.util.GcqsQuerySystemException {
					// vArguments must hold exactly six blocks, one per statement below in order;
					// the check runs before a connection is opened, so a wrong count exits with
					// code 6 without borrowing from the pool.
					if (vArguments.size() != 6) {
						throw new isf.util.GcqsQuerySystemException(6L,
							"Arguments blocks and number queries do not match");
					}
					// openConnections leaves its reason in strError; it is raised here as
					// SQLException, which execute turns into code -1.
					if (! openConnections()) {
						throw new java.sql.SQLException(strError);
					}
					// Reads CENOPE_CEI_SER_GEN through six placeholders bound from the first
					// block. The three OR-ed tests choose by COD_TIP_GRU: a flag of 1 with an
					// equal value, a flag of 0 for any non-null value, and a separate flag of 1
					// for null values. The last pair applies a case-insensitive substring match on
					// NOM_SER_GEN unless its flag is 0. Example: block ["A","1","1","1","ab"]
					// keeps rows whose COD_TIP_GRU is "A" or null and whose upper-cased name
					// contains "AB". A first flag of 2 turns off both of the first two tests.
					psSerGen = conndbcenope.prepareStatement(
						"SELECT ID_SER_GEN , " +
						"	  NOM_SER_GEN , " +
						"	  DES_SER_GEN , " +
						"	  COD_TIP_GRU , " +
						"	  OPTIMIST_LOCK " +
						"  FROM CENOPE_CEI_SER_GEN  WHERE ( " +
						"			 ( 1 = ? AND COD_TIP_GRU = ? ) " +
						"		  OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) " +
						"		  OR ( 1 = ? AND COD_TIP_GRU IS NULL ) " +
						"	 )  " +
						"   AND " +
						"	 ( 0 = ? OR UPPER ( NOM_SER_GEN ) LIKE '%' || UPPER ( ? ) || '%' )",
						nBrowseMode,
						java.sql.ResultSet.CONCUR_READ_ONLY);
					// Zero means no row limit under JDBC; the other five statements are prepared
					// the same way.
					psSerGen.setMaxRows(0);
					// Applies the same COD_TIP_GRU and name filters to CENOPE_CEI_GRA_GEN and
					// NOM_GRA_GEN, with a last pair that limits ID_SER_GEN to a given value unless
					// its flag is 0. Example: block ["A","0","0","0","x","1","42"] keeps every row
					// with a non-null COD_TIP_GRU, ignores "x" because the name flag is 0, and
					// keeps only ID_SER_GEN 42.
					psGraGen = conndbcenope.prepareStatement(
						"SELECT ID_GRA_GEN , " +
						"	  ID_SER_GEN , " +
						"	  NOM_GRA_GEN , " +
						"	  DES_GRA_GEN , " +
						"	  COD_TIP_GRU , " +
						"	  OPTIMIST_LOCK " +
						"  FROM CENOPE_CEI_GRA_GEN  WHERE ( " +
						"			 ( 1 = ? AND COD_TIP_GRU = ? ) " +
						"		  OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) " +
						"		  OR ( 1 = ? AND COD_TIP_GRU IS NULL ) " +
						"	 )  " +
						"  AND " +
						"	 ( 0 = ? OR UPPER ( NOM_GRA_GEN ) LIKE '%' || UPPER ( ? ) || '%' )  " +
						"  AND " +
						"	 ( 0 = ? OR ID_SER_GEN = ? )",
						nBrowseMode,
						java.sql.ResultSet.CONCUR_READ_ONLY);
					psGraGen.setMaxRows(0);
					// Returns one row per CENOPE_CEI_SER entry whose element has the type named by
					// constant OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 and lies in the tree walk. For
					// each slot G, X and Y, the class code COD_PAR_CLA of the slot's type is
					// matched against class constants to pick CENOPE_CEI_PAR_CON, _INP, _TEM or
					// _OUT, which gives ID_PAR_GEN. CENOPE_CEI_PAR_GEN then gives COD_PAR_GEN and
					// DES_PAR_GEN, and the non-config tables give COD_UNIDAD. A null type id
					// yields NULL. An unmatched class yields constant
					// OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR in the ID columns and NULL in the code,
					// description and unit columns.
					psSerGru = conndbcenope.prepareStatement(
						"SELECT CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
						"CCS.ID_SER, " +
						"CCS.ID_SER_GEN, " +
						"(SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS NOM_SER_GEN , " +
						"(SELECT CCSG.DES_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS DES_SER_GEN , " +
						"CCS.COD_ORD_POL, " +
						"CCS.ID_PAR_TIP_G, " +
						"DECODE (CCS.ID_PAR_TIP_G, " +
						"	NULL, NULL, " +
						"	 " +
						"	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), " +
						"		 				 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), " +
						"		 				 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
						"		 				 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
						"		 				 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), " +
						"		 				 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') " +
						"		 				 " +
						"		) " +
						"		 " +
						") AS ID_PAR_TIP_MAS_G, " +
						"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)) AS COD_PAR_CLA_G, " +
						"CCS.ID_PAR_G, " +
						"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,  " +
						"	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')  " +
						"			 " +
						"		) " +
						")  " +
						"AS ID_PAR_GEN_G, " +
						"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, " +
						"		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), " +
						"					 " +
						"					NULL " +
						"					 " +
						"					), " +
						"				 " +
						"				NULL, NULL, " +
						"				 " +
						"				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G)  " +
						"						 " +
						"						) " +
						"				 )  " +
						"				)  " +
						"				)				 " +
						"				 " +
						"		) " +
						"AS COD_PAR_GEN_G, " +
						"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, " +
						"		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), " +
						"					 " +
						"					NULL " +
						"					 " +
						"					), " +
						"				 " +
						"				NULL, NULL, " +
						"				 " +
						"				(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G)  " +
						"						 " +
						"						) " +
						"				 )  " +
						"				)  " +
						"				)				 " +
						"				 " +
						"		) " +
						"AS DES_PAR_GEN_G, " +
						"DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,  " +
						"	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL, " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), " +
						"			 " +
						"			NULL " +
						"			 " +
						"		)  " +
						"	)  " +
						"	AS COD_UNIDAD_G, " +
						"CCS.NUM_MAX_PAR, " +
						"CCS.ID_PAR_TIP_X, " +
						"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)) AS COD_PAR_CLA_X, " +
						"CCS.ID_PAR_X, " +
						"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,  " +
						"	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')  " +
						"			 " +
						"		) " +
						")  " +
						"AS ID_PAR_GEN_X, " +
						"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, " +
						"		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X), " +
						"					 " +
						"					NULL " +
						"					 " +
						"					), " +
						"				 " +
						"				NULL, NULL, " +
						"				 " +
						"				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)  " +
						"						 " +
						"						) " +
						"				 )  " +
						"				)  " +
						"				)				 " +
						"				 " +
						"		) " +
						"AS COD_PAR_GEN_X, " +
						"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, " +
						"		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X), " +
						"					 " +
						"					NULL " +
						"					 " +
						"					), " +
						"				 " +
						"				NULL, NULL, " +
						"				 " +
						"				(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)  " +
						"						 " +
						"						) " +
						"				 )  " +
						"				)  " +
						"				)				 " +
						"				 " +
						"		) " +
						"AS DES_PAR_GEN_X, " +
						"DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,  " +
						"	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL, " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X), " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X), " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X), " +
						"			 " +
						"			NULL " +
						"			 " +
						"		)  " +
						"	)  " +
						"	AS COD_UNIDAD_X, " +
						"CCS.ID_PAR_TIP_Y , " +
						"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)) AS COD_PAR_CLA_Y,  " +
						"		 " +
						"CCS.ID_PAR_Y , " +
						"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,  " +
						"	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')  " +
						"			 " +
						"		) " +
						")  " +
						"AS ID_PAR_GEN_Y, " +
						"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, " +
						"		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y), " +
						"					 " +
						"					NULL " +
						"					 " +
						"					), " +
						"				 " +
						"				NULL, NULL, " +
						"				 " +
						"				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y)  " +
						"						 " +
						"						) " +
						"				 )  " +
						"				)  " +
						"				)				 " +
						"				 " +
						"		) " +
						"AS COD_PAR_GEN_Y, " +
						"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, " +
						"		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y), " +
						"					 " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y), " +
						"					 " +
						"					NULL " +
						"					 " +
						"					), " +
						"				 " +
						"				NULL, NULL, " +
						"				 " +
						"				(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y), " +
						"						 " +
						"						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y)  " +
						"						 " +
						"						) " +
						"				 )  " +
						"				)  " +
						"				)				 " +
						"				 " +
						"		) " +
						"AS DES_PAR_GEN_Y, " +
						"DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,  " +
						"	 DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),  " +
						"			 " +
						"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),  " +
						"			 " +
						"			NULL " +
						"			 " +
						"		)  " +
						"	)  " +
						"	AS COD_UNIDAD_Y, " +
						"CCS.OPTIMIST_LOCK AS LOCK_SER " +
						"FROM " +
						"( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  " +
						"	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )  " +
						"	 ) TGRUPOS,  " +
						"	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM  " +
						"	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')  " +
						"	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  " +
						"								 				 UNION  " +
						"								 				 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)  " +
						"	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE  " +
						"	 ) TARBOL,  " +
						"	 " +
						"	 CENOPE_CEI_SER CCS  " +
						"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS  " +
						"	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS",
						nBrowseMode,
						java.sql.ResultSet.CONCUR_READ_ONLY);
					psSerGru.setMaxRows(0);
					// Returns one row per CENOPE_CEI_GRA entry whose CENOPE_CEI_SER parent passes
					// the same element-type and tree-walk filter, with names taken from
					// CENOPE_CEI_GRA_GEN. The limits depend on the parent's X slot. With no
					// ID_PAR_X, a stored limit becomes constant OPE_CEI_ERROR_CONFIGURACION_DATOS
					// and a missing one becomes NULL. Otherwise the mask code COD_MAS of the X
					// parameter decides: decimal and integer masks return the limit through
					// TO_CHAR, for example 10 becomes "10". The REF_CAU mask gives NULL for a
					// missing limit and the error constant otherwise, and an unknown class gives
					// the error constant.
					psGra = conndbcenope.prepareStatement(
						"SELECT CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,  " +
						"CCG.ID_SER,  " +
						"(SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS ID_SER_GEN,  " +
						"CCG.ID_GRA,  " +
						"CCG.ID_GRA_GEN,  " +
						"(SELECT CCGG.NOM_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS NOM_GRA_GEN,  " +
						"(SELECT CCGG.DES_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS DES_GRA_GEN,  " +
						"CCG.ORD_PRI_EVA_GRA,  " +
						"DECODE(CCS.ID_PAR_X,  " +
						"		NULL, DECODE (CCG.LIM_INF_PAR_X,  " +
						"			 		 NULL, NULL,  " +
						"								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"			 		 ),  " +
						"		DECODE(DECODE (DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)),  " +
						"	 	 			NULL, NULL,  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"	 	 			 		 ),  " +
						"		 		NULL, NULL,  " +
						"		 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'),  " +
						"						DECODE(CCG.LIM_INF_PAR_X,  " +
						"							 NULL, NULL,  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	  " +
						"							 ),  " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCG.LIM_INF_PAR_X),  " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCG.LIM_INF_PAR_X),  " +
						"					DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = DECODE((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)	  " +
						"																																	 	 			 		 	 )  " +
						"																																	 	 			 		 	 ),  " +
						"																																	 	 			 		 	 0, 0, 1  " +
						"																																	 	 			 		 	 ),  " +
						"																																	 	 			 1,  " +
						"															 						DECODE(CCG.LIM_INF_PAR_X,  " +
						"															 								 NULL, NULL,  " +
						"															 								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')     " +
						"														 							 ),  " +
						"															(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"															 						   ),  " +
						"															(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"															 						   ) 			 " +
						"	 													) AS LIM_INF_PAR_X,   " +
						"    " +
						"DECODE(CCS.ID_PAR_X,  " +
						"		NULL, DECODE (CCG.LIM_SUP_PAR_X,  " +
						"					 NULL, NULL,  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"					 ),  " +
						"		DECODE(DECODE (DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)),    " +
						"	 	 			NULL, NULL,  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)),  " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"	 	 			 		 ),  " +
						"		 		NULL, NULL,  " +
						"		 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'),  " +
						"						DECODE(CCG.LIM_SUP_PAR_X,  " +
						"							 NULL, NULL,  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	  " +
						"							 ),  " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCG.LIM_SUP_PAR_X),  " +
						"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCG.LIM_SUP_PAR_X),  " +
						"					DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = DECODE((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  " +
						"																																	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)	  " +
						"																																	 	 			 		 	 )  " +
						"																																	 	 			 		 	 ),  " +
						"																																	 	 			 		 	 0, 0, 1  " +
						"																																	 	 			 		 	 ),  " +
						"																																	 	 			 1,  " +
						"															 						DECODE(CCG.LIM_SUP_PAR_X,  " +
						"															 								 NULL, NULL,  " +
						"															 								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')     " +
						"														 							 ),  " +
						"															(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"															 						   ),  " +
						"															(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"															 						   ) 			 " +
						"	 													) AS LIM_SUP_PAR_X,  " +
						"	 			CCG.NUM_INT_X_DEF,  " +
						"	 			CCG.OPTIMIST_LOCK AS LOCK_GRA  " +
						"FROM  " +
						"( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   " +
						" WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   " +
						" ) TGRUPOS,   " +
						" (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
						" WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
						" START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  " +
						"							 				 UNION  " +
						"							 				 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   " +
						" CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   " +
						" ) TARBOL,   " +
						" CENOPE_CEI_GRA CCG,   " +
						" CENOPE_CEI_SER CCS  " +
						"WHERE CCS.ID_SER = CCG.ID_SER   " +
						" AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS   " +
						" AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS",
						nBrowseMode,
						java.sql.ResultSet.CONCUR_READ_ONLY);
					psGra.setMaxRows(0);
					// Returns one row per CENOPE_CEI_GRA_CON entry whose CENOPE_CEI_GRA and
					// CENOPE_CEI_SER pass the element filter. The class comes from
					// CENOPE_CEI_GRA_TIP_CON_ADQ, and only the config and input classes are
					// resolved: ID_PAR_GEN comes from CENOPE_CEI_PAR_CON or CENOPE_CEI_PAR_INP,
					// then CENOPE_CEI_PAR_GEN supplies the code and description, and COD_UNIDAD
					// exists only for input. A null ID_PAR gives NULL columns. A null or other
					// class gives constant OPE_CEI_ERROR_CONFIGURACION_DATOS, which the code and
					// description columns pass through unchanged.
					psGraCon = conndbcenope.prepareStatement(
						"SELECT CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
						"CCG.ID_SER, " +
						"CCGC.ID_GRA, " +
						"CCGC.ID_GRA_CON, " +
						"CCGC.ORD_GRA_CON, " +
						"CCGC.ID_GRA_TIP_CON_ADQ, " +
						"(SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ) AS COD_ELE_CLA, " +
						"CCGC.ID_PAR, " +
						"DECODE (CCGC.ID_PAR, NULL, NULL,  " +
						"		 DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR),  " +
						"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR),  " +
						"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"		 ) " +
						") AS ID_PAR_GEN, " +
						"DECODE (CCGC.ID_PAR, NULL, NULL,  " +
						"		 DECODE(DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR),  " +
						"				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR),  " +
						"				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"		  ), " +
						"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"			 (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"				 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR), " +
						"				 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR)  " +
						"				 	 ) " +
						"			) " +
						"		)  " +
						") " +
						") AS COD_PAR_GEN, " +
						"DECODE (CCGC.ID_PAR, NULL, NULL,  " +
						"		 DECODE(DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR),  " +
						"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR),  " +
						"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"		 ) ,  " +
						"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"			 (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =  " +
						"				 (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"				 		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR), " +
						"				 				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR)  " +
						"				 	 ) " +
						"			) " +
						"		)  " +
						") " +
						") AS DES_PAR_GEN, " +
						"DECODE (CCGC.ID_PAR, NULL, NULL,  " +
						"		 DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,  " +
						"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR),  " +
						"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"		 )  " +
						") AS COD_UNIDAD,  " +
						"CCGC.COD_OPE,  " +
						"CCGC.OPTIMIST_LOCK AS LOCK_GRA_CON  " +
						"FROM  " +
						"( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  " +
						" WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )  " +
						" ) TGRUPOS,  " +
						" (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM  " +
						" WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')  " +
						" START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  " +
						"							 				 UNION  " +
						"							 				 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)  " +
						" CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE  " +
						" ) TARBOL,  " +
						" CENOPE_CEI_GRA_CON CCGC,  " +
						" CENOPE_CEI_GRA CCG,  " +
						" CENOPE_CEI_SER CCS  " +
						"WHERE CCG.ID_GRA = CCGC.ID_GRA  " +
						" AND CCS.ID_SER = CCG.ID_SER  " +
						" AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS  " +
						" AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS",
						nBrowseMode,
						java.sql.ResultSet.CONCUR_READ_ONLY);
					psGraCon.setMaxRows(0);
					// Returns one row per CENOPE_CEI_GRA_CON_VAL entry whose parents pass the
					// element filter. ELE_DECOD names, through constants, what VAL_DECOD refers
					// to, and VAL_ELE_DECOD resolves it. The ASSETO class gives a
					// CENOPE_DISPOSITION name. For config and input classes, the parameter's mask
					// code picks a CENOPE_CEI_PAR_CAU code, the numeric value, or, when mask rows
					// exist, MAS_PAR_CON_EST_MAS or MAS_PAR_INP_MAS; config values first go
					// through CENOPE_CEI_PAR_CON_EST_VAL. A null ID_PAR, a null mask, a mask
					// without rows or any other class gives constant
					// OPE_CEI_ERROR_CONFIGURACION_DATOS.
					psGraConVal = conndbcenope.prepareStatement(
						"SELECT CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,  " +
						"CCG.ID_SER,  " +
						"CCGC.ID_GRA,  " +
						"CCGCV.ID_GRA_CON,  " +
						"CCGCV.ID_GRA_CON_VAL,  " +
						"CCGCV.ORD_GRA_CON_VAL,  " +
						"DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_ASSETO'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_SEC_DISPOSITION'),  " +
						"		 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'),  " +
						"			 DECODE(CCGC.ID_PAR,  " +
						"				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"				 DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR)),  " +
						"				 		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'),		  " +
						"							 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR)), 0, 0, 1),  " +
						"							 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'),  " +
						"							 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"							 		)    )	 										 " +
						"				), " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT'), " +
						" DECODE(CCGC.ID_PAR,  " +
						"				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"						DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR)),  " +
						"						 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),  " +
						"							 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),  " +
						"							 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), " +
						"							 	DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR)), 0, 0, 1),  " +
						"							 	 	1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'),  " +
						"							 	 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"							 		)  " +
						"							 	)  " +
						"							 ),		  " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						") AS ELE_DECOD,  " +
						"CCGCV.VAL_DECOD,  " +
						"DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ = CCGC.ID_GRA_TIP_CON_ADQ), " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_ASSETO'), (SELECT DISP_NAME FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION = CCGCV.VAL_DECOD),  " +
						"		 " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'),  " +
						"			 DECODE(CCGC.ID_PAR,  " +
						"				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"				 DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR)),  " +
						"				 		 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCGCV.VAL_DECOD)),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCGCV.VAL_DECOD),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCGCV.VAL_DECOD),		  " +
						"							 DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCGC.ID_PAR)), 0, 0, 1),  " +
						"							 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCGCV.VAL_DECOD)),  " +
						"							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"								)    )	 										 " +
						"				), " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT'), " +
						" DECODE(CCGC.ID_PAR,  " +
						"				 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),  " +
						"						DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR)),  " +
						"						 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   " +
						"								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCGCV.VAL_DECOD),  " +
						"							 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCGCV.VAL_DECOD,  " +
						"							 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCGCV.VAL_DECOD,		  " +
						"							 	DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCGC.ID_PAR)), 0, 0, 1),  " +
						"							 	 	1, (SELECT MAS_PAR_INP_MAS FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS = CCGCV.VAL_DECOD),  " +
						"							 	 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						"							 		)  " +
						"							 	)  " +
						"							 ),		  " +
						"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  " +
						") AS VAL_ELE_DECOD,  " +
						"CCGCV.OPTIMIST_LOCK AS LOCK_GRA_CON_VAL  " +
						"FROM  " +
						"( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  " +
						" WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )  " +
						" ) TGRUPOS,  " +
						" (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM  " +
						" WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')  " +
						" START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  " +
						"							 				 UNION  " +
						"							 				 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)  " +
						" CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE  " +
						" ) TARBOL,  " +
						" CENOPE_CEI_GRA_CON_VAL CCGCV,  " +
						" CENOPE_CEI_GRA_CON CCGC,  " +
						" CENOPE_CEI_GRA CCG,  " +
						" CENOPE_CEI_SER CCS  " +
						"WHERE CCGC.ID_GRA_CON = CCGCV.ID_GRA_CON  " +
						" AND CCG.ID_GRA = CCGC.ID_GRA  " +
						" AND CCS.ID_SER = CCG.ID_SER  " +
						" AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS  " +
						" AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS",
						nBrowseMode,
						java.sql.ResultSet.CONCUR_READ_ONLY);
					// From here on all six statements exist; executeQuerys uses each one without a
					// null check, so prepare must complete before it runs.
					psGraConVal.setMaxRows(0);
	}

	/**
	 * Makes sure conndbcenope is set before prepare. When no connection was supplied and none is
	 * held, it borrows one from the pool; a held connection is reused. It reports failure by
	 * returning false with the message in strError instead of throwing, and resets strError first
	 * so the message covers only this attempt.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (! bSetConnection) {
			try {
				if (conndbcenope == null) {
					// The pool is asked for the "dbcenope" source with this class's name as the
					// second argument, the same pair closeConnections later passes to
					// freeConnection.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_SER_GRU_CONSULTA");
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Gives a pooled connection back and forgets it, so the next openConnections borrows a fresh
	 * one. With a caller-supplied connection it does nothing and returns true. Any exception from
	 * the pool is turned into false plus a message.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (! bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_SER_GRU_CONSULTA", conndbcenope);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection threw, so a failed release is never retried on the
			// same connection object.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Binds each argument block to its statement and executes the six queries in statement order,
	 * wrapping each ResultSet with its query name. It returns true when it returns at all; every
	 * failure leaves as a GcqsQuerySystemException.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			// Results are collected in a local Vector first and vResultSet changes only at the
			// end, so a run that fails part way leaves getResults returning the previous run's
			// Vector.
			java.util.Vector vResultSetAux = new java.util.Vector(6);
			java.util.Vector vSerGenArguments = (java.util.Vector)vArguments.get(0);
			// Each block is checked just before its query runs: five Strings for the first query,
			// seven for the second, one for each of the other four. A wrong size stops the run
			// with code 1 after the earlier queries of this run have already executed.
			if (vSerGenArguments.size() != 5) {
				throw new isf.util.GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			}
			// Each numeric argument arrives as a String and goes through Double before longValue,
			// so "1", "1.0" and "1.9" all bind 1 and "-0.5" binds 0. A non-numeric string, a null,
			// or an element that is not a String ends in the last catch below as code -2.
			psSerGen.setLong(1, (new Double((String)vSerGenArguments.get(1))).longValue());
			psSerGen.setString(2, (String)vSerGenArguments.get(0));
			// Placeholders 1 and 3 both take element 1, the flag that switches between the exact
			// COD_TIP_GRU match and the any-non-null test; the six placeholders read elements 1,
			// 0, 1, 2, 3, 4 in that order.
			psSerGen.setLong(3, (new Double((String)vSerGenArguments.get(1))).longValue());
			psSerGen.setLong(4, (new Double((String)vSerGenArguments.get(2))).longValue());
			psSerGen.setLong(5, (new Double((String)vSerGenArguments.get(3))).longValue());
			psSerGen.setString(6, (String)vSerGenArguments.get(4));
			java.util.Vector vSerGenResult = new java.util.Vector(2);
			// Each result entry is a two-element Vector with the query name at 0 and the open
			// ResultSet at 1, which is the layout getResultSet reads.
			vSerGenResult.add(0, "CENOPE_QRY_CEI_SER_GEN");
			vSerGenResult.add(1, psSerGen.executeQuery());
			vResultSetAux.add(0, vSerGenResult);
			java.util.Vector vGraGenArguments = (java.util.Vector)vArguments.get(1);
			if (vGraGenArguments.size() != 7) {
				throw new isf.util.GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			}
			// Placeholders 1 to 8 take elements 1, 0, 1, 2, 3, 4, 5, 6: the first six follow the
			// CENOPE_QRY_CEI_SER_GEN pattern, and elements 5 and 6 are the ID_SER_GEN flag and
			// value.
			psGraGen.setLong(1, (new Double((String)vGraGenArguments.get(1))).longValue());
			psGraGen.setString(2, (String)vGraGenArguments.get(0));
			psGraGen.setLong(3, (new Double((String)vGraGenArguments.get(1))).longValue());
			psGraGen.setLong(4, (new Double((String)vGraGenArguments.get(2))).longValue());
			psGraGen.setLong(5, (new Double((String)vGraGenArguments.get(3))).longValue());
			psGraGen.setString(6, (String)vGraGenArguments.get(4));
			psGraGen.setLong(7, (new Double((String)vGraGenArguments.get(5))).longValue());
			psGraGen.setLong(8, (new Double((String)vGraGenArguments.get(6))).longValue());
			java.util.Vector vGraGenResult = new java.util.Vector(2);
			vGraGenResult.add(0, "CENOPE_QRY_CEI_GRA_GEN");
			vGraGenResult.add(1, psGraGen.executeQuery());
			vResultSetAux.add(1, vGraGenResult);
			java.util.Vector vSerGruArguments = (java.util.Vector)vArguments.get(2);
			if (vSerGruArguments.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			}
			// The tree-walk placeholders "? = 1", "TO_NUMBER ( ? )" and "? <> 1" all take this one
			// value. With 1, the walk starts from every element of type 'ARE' and the second UNION
			// branch is empty; with any other value, say 57, the first branch is empty and the
			// walk starts at element 57. CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE then
			// adds all descendants, and Oracle applies the ID_ARBOL test to the walked rows
			// afterwards.
			psSerGru.setLong(1, (new Double((String)vSerGruArguments.get(0))).longValue());
			psSerGru.setLong(2, (new Double((String)vSerGruArguments.get(0))).longValue());
			psSerGru.setLong(3, (new Double((String)vSerGruArguments.get(0))).longValue());
			java.util.Vector vSerGruResult = new java.util.Vector(2);
			vSerGruResult.add(0, "CENOPE_QRY_CEI_SER_GRU");
			vSerGruResult.add(1, psSerGru.executeQuery());
			vResultSetAux.add(2, vSerGruResult);
			// Like the third block, the last three blocks each hold one value, the tree-walk
			// start, which is bound to all three placeholders of their query.
			java.util.Vector vGraArguments = (java.util.Vector)vArguments.get(3);
			if (vGraArguments.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			}
			psGra.setLong(1, (new Double((String)vGraArguments.get(0))).longValue());
			psGra.setLong(2, (new Double((String)vGraArguments.get(0))).longValue());
			psGra.setLong(3, (new Double((String)vGraArguments.get(0))).longValue());
			java.util.Vector vGraResult = new java.util.Vector(2);
			vGraResult.add(0, "CENOPE_QRY_CEI_GRA");
			vGraResult.add(1, psGra.executeQuery());
			vResultSetAux.add(3, vGraResult);
			java.util.Vector vGraConArguments = (java.util.Vector)vArguments.get(4);
			if (vGraConArguments.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			}
			// Bound from the fifth block only, so this query may walk from a different start
			// element than the others.
			psGraCon.setLong(1, (new Double((String)vGraConArguments.get(0))).longValue());
			psGraCon.setLong(2, (new Double((String)vGraConArguments.get(0))).longValue());
			psGraCon.setLong(3, (new Double((String)vGraConArguments.get(0))).longValue());
			java.util.Vector vGraConResult = new java.util.Vector(2);
			vGraConResult.add(0, "CENOPE_QRY_CEI_GRA_CON");
			vGraConResult.add(1, psGraCon.executeQuery());
			vResultSetAux.add(4, vGraConResult);
			// Sixth and last block; as with every block, a size other than one stops the run with
			// code 1 before this query executes.
			java.util.Vector vGraConValArguments = (java.util.Vector)vArguments.get(5);
			if (vGraConValArguments.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(1L,
					"Invalid number of arguments");
			}
			psGraConVal.setLong(1, (new Double((String)vGraConValArguments.get(0))).longValue());
			psGraConVal.setLong(2, (new Double((String)vGraConValArguments.get(0))).longValue());
			psGraConVal.setLong(3, (new Double((String)vGraConValArguments.get(0))).longValue());
			java.util.Vector vGraConValResult = new java.util.Vector(2);
			vGraConValResult.add(0, "CENOPE_QRY_CEI_GRA_CON_VAL");
			vGraConValResult.add(1, psGraConVal.executeQuery());
			vResultSetAux.add(5, vGraConValResult);
			vResultSet = vResultSetAux;
			// Reached only after all six executeQuery calls returned and vResultSet holds the new
			// pairs.
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1L,
				sqlex.toString());
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L,
				ex.toString());
		}
	}
}
