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

/**
 * All state lives in instance fields with no synchronization, so an instance serves one caller at
 * a time, and each execute replaces the statements, connection state and results of the one
 * before.
 */
public class CENOPE_MET_CEI_GRA_DDDW_CONSULTA implements IExecutorMethod {

	/**
	 * Holds the text of the last connection or close failure. It is reset by openConnections,
	 * closeConnections and closeStatements, and becomes the message of the SQLException those
	 * failures lead to.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Four argument blocks, one Vector of String values per query in query order. prepare checks
	 * that there are four, and executeQuerys checks their sizes of 6, 1, 1 and 5.
	 */
	private Vector vArguments = null;
	/**
	 * Four two-element Vectors, each holding a query name and its open ResultSet, at indexes 0 to
	 * 3 in query order. It stays null until the first run in which all four queries succeed, and
	 * it is replaced only after a complete run.
	 */
	private Vector vResultSet = null;

	/**
	 * Becomes true once setConnection receives a connection. From then on openConnections and
	 * closeConnections leave the connection alone, and nothing shown sets this flag back to false.
	 */
	private boolean bSetConnection = false;
	/**
	 * There is one statement per query. prepare creates each one on conndbcenope, and
	 * closeStatements closes it and sets it to null. Under JDBC, closing a statement also closes
	 * the ResultSet it produced.
	 */
	private PreparedStatement psGruCon = null;
	private PreparedStatement psSerGru = null;
	private PreparedStatement psGraConf = null;
	private PreparedStatement psGraFamCon = null;

	/**
	 * The shared pool from which the connection is borrowed under the name "dbcenope" when no
	 * connection was supplied.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either the pooled connection borrowed by openConnections or the one given to
	 * setConnection. In pooled mode it is null between a close and the next open.
	 */
	private Connection conndbcenope = null;

	/** Constructor */
	public CENOPE_MET_CEI_GRA_DDDW_CONSULTA() {
	}
	// Interface methods

	/**
	 * Intialize the Object with the querys item
	 * 
	 * @param strMethod
	 *            Name of the method in the map file
	 * @param vArgumentValues
	 *            Arguments to execute
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		// Only stores what the no-argument execute needs. No database work happens until execute
		// runs.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Marks this Object as with inherit connection
	 * 
	 * @param conn
	 *            Connection to work
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored, and the current mode stays as it is.
		if (conn != null) {
			// Returns any connection already borrowed from the pool before the field is
			// overwritten. This has an effect only while bSetConnection is still false, because
			// closeConnections skips inherited connections.
			closeConnections();
			conndbcenope = conn;
			// From here on the caller owns the connection. closeStatements will still close the
			// statements, but it will never free or null the connection.
			bSetConnection = true;
		}
	}

	/**
	 * Returns the max number of records to be retrieved in a read through
	 * each resultset; zero for all of them.
	 * 
	 * @return the max number of records to be retrieved in a read through the
	 *         result set
	 */
	public Vector getMaxNumberOfRecords() {
		// Holds one entry per query, in the same order as vResultSet. Zero means no row limit,
		// which matches the setMaxRows(0) calls in prepare.
		Vector vMaxNumberOfRecords = new Vector(4);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns a resultset of a query defined in this method
	 * 
	 * @param strQueryName
	 *            Name of the query to obtain the resultset
	 * @return resultset associated with the query name
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Precondition: a run must have completed so that vResultSet is set. Before that, the
		// lookup fails with a NullPointerException, as it does for a null query name. The
		// ResultSet returned is still owned by its statement, so it becomes unusable after the
		// next execute or closeStatements.
		if (strQueryName.equals("CENOPE_QRY_CEI_GRU_CON")) {
			// Index 0 holds the pair built first in executeQuerys. Element 1 of each pair is the
			// ResultSet, and element 0 is its name.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_SER_GRU")) {
			// Index 1 is the services query, matching the order in which executeQuerys adds the
			// pairs.
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_GRA_CONF")) {
			// Index 2 is the graphics query.
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_CEI_GRA_FAM_CON")) {
			// Index 3 is the graphic-family-configuration query.
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		} else {
			// Any other name fails with code 13, including a name that differs only in case, since
			// equals is case-sensitive.
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	/**
	 * Executes the loaded method, keeping the connection open
	 * 
	 * @return boolean
	 */
	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only browsing is the default. Scrollable result set types can be requested
		// through execute(int).
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the loaded method, keeping the connection open
	 * 
	 * @return boolean
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first releases the previous run's statements and, in pooled mode, returns
			// its connection, so a rerun starts from a fresh borrow and does not leave the old
			// statements open.
			closeStatements();
			// Needs vArguments from init. If there are none, the size check in prepare throws a
			// NullPointerException, which is not caught here and so is not turned into a
			// GcqsQuerySystemException.
			prepare(nBrowseMode);
			// On success this is always true. Every failure surfaces as an exception instead of a
			// false result.
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Validation and binding errors keep their own codes: 6 for the block count, and 1, -1
			// or -2 from executeQuerys.
			throw ex;
		} catch (java.sql.SQLException ex) {
			// Failures to close statements, to borrow from the pool and to prepare all arrive here
			// as SQLException. They leave with code -1 and the exception text.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Closes the previous statements and executes this method with the given
	 * arguments
	 * 
	 * @param strMethod
	 *            Name of the method in the map file
	 * @param vArgumentsParam
	 *            Arguments for execute the method
	 * @return boolean
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		// Behaves like the three-argument form with forward-only browsing.
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes the previous statements and executes this method with the given
	 * arguments
	 * 
	 * @param strMethod
	 *            Name of the method in the map file
	 * @param vArgumentsParam
	 *            Arguments for execute the method
	 * @return boolean
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
		try {
			// The close happens before the new method name and arguments replace the old ones. If
			// closing throws, the previous arguments stay in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// The new arguments are used both for the block-count check in prepare and for binding
			// in executeQuerys.
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Returns Vector of query name and its according ResultSet
	 * 
	 * @return Vector of query name and its according ResultSet
	 */
	public Vector getResults() {
		// Returns the field itself. Callers see the four name and ResultSet pairs of the last
		// complete run, and those result sets are closed once closeStatements runs.
		return vResultSet;
	}

	/**
	 * Closes all ResultSets and Statements of this method
	 * 
	 * @throws java.sql.SQLException
	 *             If there were any error
	 */
	public void closeStatements() throws java.sql.SQLException {
		// Each statement is closed in its own try, so one failure does not stop the others. The
		// messages accumulate in strError, and bError records that at least one close failed.
		strError = new String();
		boolean bError = false;
		try {
			// A statement is null before the first prepare, or when prepare failed before reaching
			// it, and then the close is skipped.
			if (psGruCon != null) {
				psGruCon.close();
			}
		} catch (SQLException sqlex) {
			// Each failure appends one entry of the form "Msg=..., Error code=..., State=..."
			// ending in CRLF.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Set to null even when the close failed, so the next call does not try to close the same
		// statement again.
		psGruCon = null;
		try {
			if (psSerGru != null) {
				psSerGru.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psSerGru = null;
		try {
			if (psGraConf != null) {
				psGraConf.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGraConf = null;
		try {
			if (psGraFamCon != null) {
				psGraFamCon.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGraFamCon = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError to a new empty String. That is why the statement
		// messages were copied aside first and are then placed in front of any pool message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			// Thrown only after all four statements and the connection have been handled, so
			// resources are released even on failure. In inherited mode closeConnections always
			// reports success, so only statement errors can raise this exception.
			throw new SQLException(strError);
		}
	}

	/**
	 * prepares ResultSets and PreparedStatements for a query to have sent
	 * values
	 * 
	 * @throws java.sql.SQLException
	 *             If there were any error
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// Verify arguments and querys: always the arguments blocks must be the
		// querys items
		if (vArguments.size() != 4) {
			// The map file must supply exactly one argument block per query. The size of each
			// block is checked later, in executeQuerys.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		// Open Connections
		if (!openConnections()) {
			// With an inherited connection, openConnections always succeeds. In pooled mode,
			// strError carries the pool's message.
			throw new SQLException(strError);
		}

		// Prepare statements

		// CENOPE_QRY_CEI_GRU_CON
		psGruCon = conndbcenope.prepareStatement("SELECT   "
				+ "	 ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "
				+ "	 		 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
				+ "								 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
				+ "								 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "
				+ "								 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "
				+ "								)\t   "
				+ "	 ) AS ID_IMPIANTO,   "
				+ "	 ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "
				+ "	 		 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
				+ "								 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
				+ "								 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "
				+ "								 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "
				+ "								)\t   "
				+ "	 ) AS COD_IMPIANTO,   "
				+ "	 ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "
				+ "	 		 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
				+ "								 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
				+ "								 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "
				+ "								 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "
				+ "								)\t   "
				+ "	 ) AS NOM_IMPIANTO,   "
				+ "	 ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "
				+ "	 		 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
				+ "								 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
				+ "								 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "
				+ "								 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "
				+ "								)\t   "
				+ "	 ) AS ID_MODULO,   "
				+ "	 ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "
				+ "	 		 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
				+ "								 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
				+ "								 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "
				+ "								 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "
				+ "								)\t   "
				+ "	 ) AS COD_MODULO,   "
				+ "	 ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "
				+ "	 		 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
				+ "								 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
				+ "								 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS   "
				+ "								 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "
				+ "								)\t   "
				+ "	 ) AS NOM_MODULO,   "
				+ "	 CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO , "
				+ "	 ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO , "
				+ "	 ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO , "
				+ "	 TTIPOSGRUPOS.VALOR_CARACTERISTICA AS COD_TIP_GRU, "
				+ "	 CCGC.ID_GRU_CON, "
				+ "	 ( SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON ) AS FEC_INI_VAL_CON_TS, "
				+ "	 ( SELECT MIN(CCC.FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_GRU_CON, CENOPE_CEI_CON CCC "
				+ "	 	WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.ID_CON = CCC.ID_CON "
				+ "	 		 AND CCC.FEC_INI_VAL_CON_TS > (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGC.ID_CON)"
				+ "	 ) AS FEC_FIN_VAL_CON_TS, "
				+ "	 CCGC.FLG_PAR_INP_VIG_CAR, "
				+ "	 CCGC.FLG_GRA_VIG_CAR, "
				+ "	 CCGC.OPTIMIST_LOCK AS LOCK_GRU_CON, "
				+ "	 CCC.ID_CON,	 "
				+ "	 DECODE((SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')),"
				+ "			 CCC.ID_CON, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONF_VIGENTE'),"
				+ "			 CCC.COD_CON		 "
				+ "	 ) AS COD_CON "
				+ "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS "
				+ "	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"
				+ "	 ) TGRUPOS, "
				+ "	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
				+ "	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
				+ "	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
				+ "		 \t\t\t\t\t\t\t\t UNION "
				+ "		 \t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
				+ "	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
				+ "	 ) TARBOL,	 "
				+ "	 (SELECT ID_SECUENCIAL_INVENTARIO, VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "
				+ "	 WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3') "
				+ "	 AND ( 0 = ? OR VALOR_CARACTERISTICA = ? )) TTIPOSGRUPOS,	 "
				+ "	 CENOPE_CEI_GRU_CON CCGC, "
				+ "	 CENOPE_CEI_CON CCC "
				+ "  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS "
				+ "	 AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR "
				+ "	 	 ( 0 = ? AND  "
				+ "		 ( (0 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS)) OR "
				+ "		 	 (1 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')))"
				+ "		 	 ) "
				+ "	 	 ) "
				+ "	 ) 	 "
				+ "	 AND TGRUPOS.ID_SECUENCIAL_INVENTARIO = TTIPOSGRUPOS.ID_SECUENCIAL_INVENTARIO"
				+ "	 AND CCGC.ID_CON = CCC.ID_CON "
				+ " AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// For each group element of the level-3 type under the chosen roots, the query above
		// returns one row per configuration link. The level-1 and level-2 ancestors come from
		// walking parent links upward from the group. FEC_FIN_VAL_CON_TS is the earliest later
		// start among the same group's configurations: starts t1 < t2 < t3 give t1 the end t2 and
		// give t3 a null end. COD_CON shows the OPE_CEI_DESC_CONF_VIGENTE text for the group's
		// active configuration and the configuration's own code otherwise.
		psGruCon.setMaxRows(0);

		// CENOPE_QRY_CEI_SER_GRU
		psSerGru = conndbcenope.prepareStatement("SELECT    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    CCS.ID_SER,    CCS.ID_SER_GEN,    (SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS NOM_SER_GEN ,    (SELECT CCSG.DES_SER_GEN FROM CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN) AS DES_SER_GEN ,    CCS.COD_ORD_POL,    CCS.ID_PAR_TIP_G,   DECODE (CCS.ID_PAR_TIP_G, "
				+ "																																			"
				+ "	NULL, NULL, 																																			"
				+ "	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G), 																																			"
				+ "		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G), 																																			"
				+ "		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G), "
				+ "																																			"
				+ "		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G), "
				+ "																																			"
				+ "		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G), "
				+ "																																			"
				+ "		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') 																																			"
				+ "		) 																																			"
				+ "	) AS ID_PAR_TIP_MAS_G,    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G)) AS COD_PAR_CLA_G,    CCS.ID_PAR_G,    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,   "
				+ " 	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   "
				+ "				)   "
				+ "		) AS ID_PAR_GEN_G,    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,   "
				+ "		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   "
				+ "						NULL   "
				+ "						),   "
				+ "				NULL, NULL,   "
				+ "				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
				+ " 				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   "
				+ "							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G) "
				+ "								   "
				+ "									 )   "
				+ "						)   "
				+ "			)   "
				+ "			)						 "
				+ "		) AS COD_PAR_GEN_G,    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,   "
				+ "		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   "
				+ "						NULL   "
				+ "						),   "
				+ "				NULL, NULL,   "
				+ "				(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
				+ " 				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   "
				+ "							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_G),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G) "
				+ "								 "
				+ "									 )   "
				+ "						)   "
				+ "			)   "
				+ "			)					 "
				+ "		) AS DES_PAR_GEN_G,    DECODE (CCS.ID_PAR_TIP_G, NULL, NULL,   "
				+ " 	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_G),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_G),   "
				+ "				NULL   "
				+ "				)   "
				+ "		) AS COD_UNIDAD_G,    CCS.NUM_MAX_PAR,    CCS.ID_PAR_TIP_X,    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)) AS COD_PAR_CLA_X,    CCS.ID_PAR_X,    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,   "
				+ " 	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   "
				+ "				)   "
				+ "		) AS ID_PAR_GEN_X,    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,   "
				+ "		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),   "
				+ "						NULL   "
				+ "						),   "
				+ "				NULL, NULL,   "
				+ "				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
				+ " 				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   "
				+ "							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X) "
				+ "								   "
				+ "									 )   "
				+ "						)   "
				+ "			)   "
				+ "			)						 "
				+ "		) AS COD_PAR_GEN_X,    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,   "
				+ "		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),   "
				+ "						NULL   "
				+ "						),   "
				+ "				NULL, NULL,   "
				+ "				(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
				+ " 				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   "
				+ "							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X) "
				+ "								 "
				+ "									 )   "
				+ "						)   "
				+ "			)   "
				+ "			)					 "
				+ "		) AS DES_PAR_GEN_X,    DECODE (CCS.ID_PAR_TIP_X, NULL, NULL,   "
				+ " 	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X),   "
				+ "				NULL   "
				+ "				)   "
				+ "		) AS COD_UNIDAD_X,    CCS.ID_PAR_TIP_Y ,    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y)) AS COD_PAR_CLA_Y, "
				+ "		    CCS.ID_PAR_Y ,    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,   "
				+ " 	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   "
				+ "				)   "
				+ "		) AS ID_PAR_GEN_Y,    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,   "
				+ "		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),   "
				+ "						NULL   "
				+ "						),   "
				+ "				NULL, NULL,   "
				+ "				(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
				+ " 				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   "
				+ "							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y) "
				+ "								   "
				+ "									 )   "
				+ "						)   "
				+ "			)   "
				+ "			)						 "
				+ "		) AS COD_PAR_GEN_Y,    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,   "
				+ "		 DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   "
				+ "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),   "
				+ "						NULL   "
				+ "						),   "
				+ "				NULL, NULL,   "
				+ "				(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
				+ " 				(DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   "
				+ "							(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_Y),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   "
				+ "								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y) "
				+ "								 "
				+ "									 )   "
				+ "						)   "
				+ "			)   "
				+ "			)					 "
				+ "		) AS DES_PAR_GEN_Y,    DECODE (CCS.ID_PAR_TIP_Y, NULL, NULL,   "
				+ " 	DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), NULL,   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_Y),   "
				+ "				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_UNIDAD FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_Y),   "
				+ "				NULL   "
				+ "				)   "
				+ "		) AS COD_UNIDAD_Y,    CCS.OPTIMIST_LOCK AS LOCK_SER   "
				+ " FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
				+ " 	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"
				+ " 	) TGRUPOS, "
				+ " 	(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
				+ " 	WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
				+ " 	START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
				+ " 		 \t\t\t\t\t\t\t\t UNION "
				+ " 		 \t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
				+ " 	CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
				+ " 	) TARBOL, "
				+ " 	CENOPE_CEI_SER CCS "
				+ " WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS "
				+ " 	AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS "
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The query above lists every service of each group under the chosen roots. For each
		// parameter slot G, X and Y, it reads the slot's class code from CENOPE_CEI_PAR_TIP and
		// matches it against the CONFIG, INPUT, TEM and OUTPUT constants to pick the parameter
		// table. From there it fetches the generic parameter id, its code and description from
		// CENOPE_CEI_PAR_GEN, and the unit; the CONFIG class has no unit. DECODE treats two nulls
		// as equal, so a null slot type yields nulls. An unmatched class yields the
		// OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR value in the id columns.
		psSerGru.setMaxRows(0);

		// CENOPE_QRY_CEI_GRA_CONF
		psGraConf = conndbcenope.prepareStatement("SELECT    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,   CCGFC.ID_CON,     CCG.ID_SER,    (SELECT CCGG.ID_SER_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS ID_SER_GEN,    CCG.ID_GRA,    CCG.ID_GRA_GEN,    (SELECT CCGG.NOM_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS NOM_GRA_GEN,    (SELECT CCGG.DES_GRA_GEN FROM CENOPE_CEI_GRA_GEN CCGG WHERE CCGG.ID_GRA_GEN = CCG.ID_GRA_GEN) AS DES_GRA_GEN,    CCG.ORD_PRI_EVA_GRA,    "
				+ "DECODE(CCS.ID_PAR_X,   "
				+ " 		NULL, DECODE (CCG.LIM_INF_PAR_X,  "
				+ "  		 		 \t NULL, NULL,  "
				+ "  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  "
				+ "  		 		 ),  "
				+ "		DECODE(DECODE (DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)),  "
				+ "  		 \t \t NULL, NULL,  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  "
				+ "  		 \t \t\t \t\t ),  "
				+ "  					NULL, NULL,  "
				+ "  					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),\t  "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'),  "
				+ "					 					DECODE(CCG.LIM_INF_PAR_X,  "
				+ "					 							 NULL, NULL,  "
				+ "					 							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t  "
				+ "					 		 \t 					 ),  "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCG.LIM_INF_PAR_X),  "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCG.LIM_INF_PAR_X),  "
				+ "					DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = DECODE((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)\t\t\t\t\t  "
				+ "  														 \t \t\t\t\t \t\t\t \t \t\t\t\t\t \t\t\t \t \t\t )\t\t\t\t\t  "
				+ "  					 \t \t\t\t ),  "
				+ "  						  0, 0,  "
				+ "  						  1  "
				+ "  						  ),  "
				+ "  			1, DECODE(CCG.LIM_INF_PAR_X,  "
				+ "  							   \t NULL, NULL,  "
				+ "  							   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t  "
				+ "  							   \t\t\t\t\t\t\t ),  "
				+ "  	 \t  		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  "
				+ "  					 ),  "
				+ "  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t \t\t"
				+ "  					   \t\t\t ) \t\t\t    "
				+ "  	 ) AS LIM_INF_PAR_X,  "
				+ "	 DECODE(CCS.ID_PAR_X,   "
				+ " 		NULL, DECODE (CCG.LIM_SUP_PAR_X,  "
				+ "  		 		 \t NULL, NULL,  "
				+ "  				 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  "
				+ "  		 		 ),  "
				+ "		DECODE(DECODE (DECODE (CCS.ID_PAR_TIP_X, NULL, NULL, (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X)),  "
				+ "  		 \t \t NULL, NULL,  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)),  "
				+ "  					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  "
				+ "  		 \t \t\t \t\t ),  "
				+ "  					NULL, NULL,  "
				+ "  					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),\t  "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'),  "
				+ "					 					DECODE(CCG.LIM_SUP_PAR_X,  "
				+ "					 							 NULL, NULL,  "
				+ "					 							 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t  "
				+ "					 		 \t 					 ),  "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), TO_CHAR(CCG.LIM_SUP_PAR_X),  "
				+ "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), TO_CHAR(CCG.LIM_SUP_PAR_X),  "
				+ "					DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = DECODE((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCS.ID_PAR_TIP_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCS.ID_PAR_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCS.ID_PAR_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCS.ID_PAR_X),  "
				+ "  																								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCS.ID_PAR_X)\t\t\t\t\t  "
				+ "  														 \t \t\t\t\t \t\t\t \t \t\t\t\t\t \t\t\t \t \t\t )\t\t\t\t\t  "
				+ "  					 \t \t\t\t ),  "
				+ "  						  0, 0,  "
				+ "  						  1  "
				+ "  						  ),  "
				+ "  			1, DECODE(CCG.LIM_SUP_PAR_X,  "
				+ "  							   \t NULL, NULL,  "
				+ "  							   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t  "
				+ "  							   \t\t\t\t\t\t\t ),  "
				+ "  	 \t  		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')  "
				+ "  					 ),  "
				+ "  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t \t\t"
				+ "  					   \t\t\t ) \t\t\t    "
				+ "  	 ) AS LIM_SUP_PAR_X, "
				+ " 	CCG.NUM_INT_X_DEF, "
				+ " 	CCG.OPTIMIST_LOCK AS LOCK_GRA"
				+ " FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
				+ "  WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"
				+ "  ) TGRUPOS, "
				+ " 	(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
				+ "  WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
				+ "  START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
				+ " \t \t\t \t\t\t\t UNION "
				+ " \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
				+ "  CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
				+ "  ) TARBOL, "
				+ " 	CENOPE_CEI_GRA CCG, "
				+ " 	CENOPE_CEI_SER CCS,"
				+ "	CENOPE_CEI_GRA_FAM_CON CCGFC"
				+ " WHERE CCS.ID_SER = CCG.ID_SER "
				+ " 	AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS "
				+ " 	AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS "
				+ " 	AND CCGFC.ID_GRA=CCG.ID_GRA"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The query above returns each graphic of each service under the chosen roots, once per
		// family-configuration link, because CENOPE_CEI_GRA_FAM_CON is joined on ID_GRA.
		// LIM_INF_PAR_X and LIM_SUP_PAR_X check the stored limit against the service's X
		// parameter. With no X parameter, an empty limit stays null and a set limit becomes the
		// OPE_CEI_ERROR_CONFIGURACION_DATOS value. Otherwise the X parameter's mask code decides:
		// REF_CAU allows only an empty limit, and NUM_DEC or NUM_ENT return the limit as text.
		psGraConf.setMaxRows(0);

		// CENOPE_QRY_CEI_GRA_FAM_CON
		psGraFamCon = conndbcenope.prepareStatement("SELECT    CCS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    CCG.ID_SER,    CCG.ID_GRA_GEN,    CCSG.ID_SER_GEN,    CCSG.NOM_SER_GEN,    CCSG.DES_SER_GEN,    CCGFC.ID_GRA,    CCGFC.ID_GRA_FAM,    (SELECT CCGF.COD_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS COD_FAM,    (SELECT CCGF.DES_FAM FROM CENOPE_CEI_GRA_FAM CCGF WHERE CCGF.ID_GRA_FAM = CCGFC.ID_GRA_FAM) AS DES_FAM,    CCGFC.ID_GRA_FAM_CON,    CCGFC.ID_CON,    (SELECT CCC.COD_CON FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS COD_CON,    (SELECT CCC.FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON CCC WHERE CCC.ID_CON = CCGFC.ID_CON) AS FEC_INI_VAL_CON_TS,    CCGFC.OPTIMIST_LOCK   "
				+ "FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  "
				+ "  WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )  "
				+ "  ) TGRUPOS,  "
				+ "  (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM  "
				+ "  WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')  "
				+ "  START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
				+ " \t \t\t \t\t\t\t UNION "
				+ " \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
				+ "  CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
				+ "  ) TARBOL,  "
				+ "  CENOPE_CEI_GRA_FAM_CON CCGFC,  "
				+ "  CENOPE_CEI_GRA CCG,  "
				+ "  CENOPE_CEI_SER CCS, "
				+ "	 CENOPE_CEI_SER_GEN CCSG "
				+ "WHERE    "
				+ "  TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCS.ID_SECUENCIAL_ELEMENTOS  "
				+ "  AND CCS.ID_SER = CCG.ID_SER  "
				+ "  AND CCG.ID_GRA = CCGFC.ID_GRA  "
				+ "  AND (0 = ? OR CCGFC.ID_CON = ? ) "
				+ "  AND (0 = ? OR CCS.ID_SER = ? ) "
				+ "  AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS  "
				+ "  AND CCS.ID_SER_GEN = CCSG.ID_SER_GEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The query above lists the family-configuration links of graphics belonging to services
		// under the chosen roots. Each row carries the service's generic name and description, the
		// family code and description, and the configuration's code and start date. Two
		// switch-and-value pairs narrow the result: a zero switch lets every configuration or
		// service through, and any other switch keeps only the matching id.
		psGraFamCon.setMaxRows(0);

	}

	/**
	 * Opens the connections of this method
	 * 
	 * @return false if the connection could not be obtained
	 */
	private boolean openConnections() {
		// Reset so that the message reflects only this attempt.
		boolean bOk = true;
		strError = new String();
		// In inherited mode nothing is borrowed, and the result is always true.
		if (!bSetConnection) {
			try {
				// A connection still held is reused instead of borrowing a second one.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GRA_DDDW_CONSULTA");
			} catch (Exception excp) {
				// Any exception from the pool, not only SQLException, becomes a false result. Its
				// message is kept in strError for prepare to throw.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Closes the connections of this method
	 * 
	 * @return false if the connection could not be freed
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		// Cleared here as well, which is why closeStatements saves its own messages before calling
		// this method.
		strError = new String();
		// An inherited connection is never freed or set to null; the caller keeps ownership.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GRA_DDDW_CONSULTA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even when freeing failed, so the next openConnections borrows a fresh
			// connection instead of reusing this one.
			conndbcenope = null;
		}
		// Always true in inherited mode, and false only when the pool threw while freeing.
		return bOk;
	}

	/**
	 * Executes the querys of this method
	 * 
	 * @throws GcqsQuerySystemException
	 *             If there were any error
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Querys
			Vector vResultSetAux = new Vector(4);
			// Set Query Arguments
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Block 0 carries six values: root selector, type-filter switch, type value,
			// configuration id, configuration switch and active-only switch. They fill ten
			// placeholders, because several values are bound more than once.
			if (vQueryArgument.size() != 6)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// nArg follows the order in which the placeholders appear in the SQL text. ++nArg
			// makes the first index 1, as JDBC requires.
			int nArg = 0;
			// Value 0 fills the three placeholders of the root selection. When it is 1, the walk
			// starts from every element of type 'ARE'. Any other value is the id of a single root:
			// "5230" starts only at element 5230. From each root, CONNECT BY descends through
			// child links, and the ID_ARBOL condition, being in WHERE, filters the rows the walk
			// returns rather than the walk itself. Numbers are parsed as double and then
			// truncated, so "12.0" and "12.9" both bind 12.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(0)).longValue());
			// This second placeholder is the TO_NUMBER root id used when the selector is not 1.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(0)).longValue());
			// This third placeholder is the "? <> 1" guard, which switches the single-root branch
			// off when the selector is 1.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(0)).longValue());
			// This is the type-filter switch. A value of 0 keeps groups of any type, and any other
			// value keeps only groups whose type characteristic equals value 2. Groups with no
			// type-characteristic row are dropped either way, because the join to TTIPOSGRUPOS is
			// an inner join.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(1)).longValue());
			// Bound as text because it is compared with VALOR_CARACTERISTICA. It is the only value
			// that is not parsed as a number.
			psGruCon.setString(++nArg, (String) vQueryArgument.get(2));
			// Value 4 is bound before value 3 because the SQL reads "( 1 = ? AND CCGC.ID_CON = ?
			// )". With switch 1, only the configuration link whose id equals value 3 is kept.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(4)).longValue());
			// Value 3 is parsed even when the switch is 0, so it must be numeric text whether or
			// not it is used.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(3)).longValue());
			// The same switch is bound again for the "( 0 = ? AND ... )" branch. A switch other
			// than 0 or 1 matches neither branch, and the query returns no rows.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(4)).longValue());
			// With the switch at 0, value 5 equal to 0 keeps every configuration link of each
			// group. Example: {"1","0","T","0","0","0"} lists all groups under all 'ARE' roots,
			// with all of their configurations.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(5)).longValue());
			// Value 5 equal to 1 keeps only links flagged with OPE_CEI_VALOR_FLAG_ACTIVADO, and
			// any other value keeps none. So {"1","0","T","0","0","1"} returns only the active
			// configurations.
			psGruCon.setLong(++nArg, new Double((String) vQueryArgument.get(5)).longValue());
			// Execute Query
			Vector vResultSetQuery = new Vector(2);
			// The name stored with each ResultSet is the key that getResultSet and callers of
			// getResults match on.
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_GRU_CON");
			// The COD_CON column runs its own per-group lookup of the active link. That scalar
			// subquery must find at most one active link, or Oracle raises an error while the
			// query runs.
			vResultSetQuery.add(1, psGruCon.executeQuery());
			// Slot order here must match the indexes used in getResultSet and
			// getMaxNumberOfRecords.
			vResultSetAux.add(0, vResultSetQuery);
			// Set Query Arguments
			Vector vQueryArgument1 = (Vector) vArguments.get(1);
			// Blocks 1 and 2 hold only the root selector, which is reused for the three root
			// placeholders of their queries.
			if (vQueryArgument1.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			nArg = 0;
			// Follows the same root rule as block 0: 1 selects every 'ARE' root, and any other
			// value is a single root id.
			psSerGru.setLong(++nArg, new Double((String) vQueryArgument1.get(0)).longValue());
			psSerGru.setLong(++nArg, new Double((String) vQueryArgument1.get(0)).longValue());
			psSerGru.setLong(++nArg, new Double((String) vQueryArgument1.get(0)).longValue());
			// Execute Query
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_CEI_SER_GRU");
			// The queries run in sequence. An exception here leaves the first ResultSet open on
			// psGruCon until the next closeStatements, while vResultSet still points at the
			// previous run's pairs, which execute already closed.
			vResultSetQuery1.add(1, psSerGru.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			// Set Query Arguments
			Vector vQueryArgument2 = (Vector) vArguments.get(2);
			if (vQueryArgument2.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			nArg = 0;
			// Binds the same single root selector to all three root placeholders of the graphics
			// query.
			psGraConf.setLong(++nArg, new Double((String) vQueryArgument2.get(0)).longValue());
			psGraConf.setLong(++nArg, new Double((String) vQueryArgument2.get(0)).longValue());
			psGraConf.setLong(++nArg, new Double((String) vQueryArgument2.get(0)).longValue());
			// Execute Query
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_CEI_GRA_CONF");
			// Each graphic appears once per family-configuration link, so a graphic with no link
			// does not appear in this ResultSet.
			vResultSetQuery2.add(1, psGraConf.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);
			// Set Query Arguments
			Vector vQueryArgument3 = (Vector) vArguments.get(3);
			// Block 3 has five values: root selector, configuration switch, configuration id,
			// service switch and service id.
			if (vQueryArgument3.size() != 5)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			nArg = 0;
			// This is the root selector, bound three times as in the other queries.
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(0)).longValue());
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(0)).longValue());
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(0)).longValue());
			// The switch and id here fill "(0 = ? OR CCGFC.ID_CON = ? )". For example, "0","0"
			// keeps every configuration, and "1","77" keeps only configuration 77.
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(1)).longValue());
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(2)).longValue());
			// The same pattern applies to services. A switch of "0" allows any service; any other
			// switch keeps only the service whose ID_SER equals value 4.
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(3)).longValue());
			psGraFamCon.setLong(++nArg, new Double((String) vQueryArgument3.get(4)).longValue());
			// Execute Query
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENOPE_QRY_CEI_GRA_FAM_CON");
			vResultSetQuery3.add(1, psGraFamCon.executeQuery());
			vResultSetAux.add(3, vResultSetQuery3);
			// Published only after all four queries succeed, so a failure part way through never
			// exposes a mix of old and new result sets.
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			// Database errors from binding or running a query leave with code -1 and the exception
			// text.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// The argument-count checks keep their code 1.
			throw ex;
		} catch (Exception ex) {
			// Everything else becomes code -2 with the exception text. That includes a
			// NumberFormatException from non-numeric text, a NullPointerException from a null
			// value, and a ClassCastException from an element that is not a String.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
