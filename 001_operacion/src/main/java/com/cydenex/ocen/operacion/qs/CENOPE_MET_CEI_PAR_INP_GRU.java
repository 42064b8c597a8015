/*
 * Runs four read-only queries against the pooled "dbcenope" database and hands back their result
 * sets by query name: a parameter list filtered by class, group type and code text, and three row
 * sets (inputs, their conditions, the condition values) for the level-3 elements under a tree
 * start point. The arguments come from init or from the argument-taking execute. Each execute
 * closes the previous statements and returns the pooled connection, opens a connection, prepares
 * all four statements on it, then binds and runs them in a fixed order. The results stay readable
 * until closeStatements runs, either directly or at the start of the next execute. A connection
 * given through setConnection replaces the pool and is never returned or closed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Every query this class runs goes through prepare and executeQuerys on one shared connection, and
 * callers reach the results only through getResultSet or getResults.
 */
public class CENOPE_MET_CEI_PAR_INP_GRU implements IExecutorMethod {

	/**
	 * Reset to empty by closeStatements, openConnections and closeConnections, then filled with
	 * one "Msg=..." line per failure; it becomes the message of the SQLException thrown after a
	 * failed open or close.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Four argument blocks, one per query and in query order: block 0 holds eight values for the
	 * parameter query, blocks 1 to 3 each hold one numeric string for the tree start point.
	 */
	private Vector vArguments = null;
	/**
	 * Stays null until a run completes; afterwards it holds four two-element vectors, each a query
	 * name followed by its ResultSet, at indices 0 to 3 in query order.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections no longer takes a connection from the pool and closeConnections
	 * no longer returns or clears the one held, so the caller owns its lifetime.
	 */
	private boolean bSetConnection = false;
	/**
	 * Held upper-cased, for example "es" becomes "ES", and bound as text into the input-group
	 * query.
	 */
	private String strLanguageUser = null;
	// Prepared Statements
	private PreparedStatement psParGen = null;
	private PreparedStatement psParInpGru = null;
	private PreparedStatement psParInpCon = null;
	private PreparedStatement psParInpConVal = null;
	// Connections
	private Pool refPool = Pool.getInstance();
	/**
	 * One connection carries all four prepared statements, so it must stay open for as long as any
	 * of their result sets is being read.
	 */
	private Connection conndbcenope = null;

	public CENOPE_MET_CEI_PAR_INP_GRU () {
	}

	/**
	 * Only the method name, the upper-cased language and the argument vector are kept; the user,
	 * profile and country values are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if(conn != null) {
			// Returns any pooled connection still held before the field is overwritten, so that
			// connection does not leak; with the flag already set this call does nothing.
			this.closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, in the same order as the results, matching the setMaxRows(0) that every
	 * statement gets in prepare.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(4);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Each name maps to a fixed slot of vResultSet and element 1 of that slot, for example
		// CENOPE_QRY_CEI_PAR_INP_CON maps to slot 2; any other name raises code 13. Reading must
		// happen before closeStatements, because closing a JDBC statement also closes its result
		// set.
		if(strQueryName.equals("CENOPE_QRY_CEI_PAR_GEN"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_GRU"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_CON"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if(strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_CON_VAL"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only is the default browse mode; the value is passed on as the result set type
		// of all four statements.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also returns the previous pooled connection, so prepare always opens a
			// new one and any result sets from the previous run can no longer be read.
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			// Rethrown as is so that its own code (1, 6, 11, 12, 19, -1, -2) reaches the caller
			// unchanged.
			throw ex;
		}
		catch(SQLException ex) {
			// Failures in closing, connecting or preparing arrive here as SQLException and leave
			// as code -1 carrying the driver text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments are stored only after closeStatements succeeds, so a
	 * failure while closing leaves the earlier arguments in place.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Returns the vector itself: four name/ResultSet pairs after a successful run, or null before
	 * one.
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes each statement in its own try, so one failure does not stop the others from closing,
	 * and then releases the pooled connection. It throws only after all of this has been tried.
	 */
	public void closeStatements()
		throws SQLException {
		// The statement messages collected below start from an empty string, so the text of an
		// earlier call does not carry over.
		strError = new String();
		boolean bError = false;
		try {
			if(psParGen != null)
				psParGen.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even if closing failed, so the next run prepares a new statement
		// instead of closing the old one again.
		psParGen = null;
		try {
			if(psParInpGru != null)
				psParInpGru.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psParInpGru = null;
		try {
			if(psParInpCon != null)
				psParInpCon.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psParInpCon = null;
		try {
			if(psParInpConVal != null)
				psParInpConVal.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psParInpConVal = null;
		// The pooled connection is released even when a statement failed to close; then the
		// collected messages are thrown.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// An exception is thrown if any statement failed to close or the pool refused the
		// connection; its text lists the statement lines first, then the connection line.
		if(!bError) {
			if(!bConnOk)
				throw new SQLException(strError);
			}
		else
			throw new SQLException(strError);
	}

	/**
	 * Checks the argument blocks, opens the connection and prepares all four statements. Only the
	 * parameter query gets its values here, through the template; the other three keep their ?
	 * marks, which executeQuerys binds.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {
		String sQueryParGen = null;		// CENOPE_QRY_CEI_PAR_GEN
		Vector vQueryArgumentParGen = null;
		String sQueryParInpGru = null;	// CENOPE_QRY_CEI_PAR_INP_GRU
		String sQueryParInpCon = null;	// CENOPE_QRY_CEI_PAR_INP_CON
		String sQueryParInpConVal = null;	// CENOPE_QRY_CEI_PAR_INP_CON_VAL
		PatternTemplateSQL ptSQLParGen = null;
		boolean bArrayExpected = false;
		// Exactly one block per query is needed, so any count other than four fails with code 6
		// before a connection is taken.
		if(vArguments.size() != 4)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// On failure strError holds the pool's message, which execute then wraps as code -1.
		if(!this.openConnections())
			throw new SQLException(strError);
		// QUERY : CENOPE_QRY_CEI_PAR_GEN
		sQueryParGen = "SELECT ID_PAR_GEN ,   \t COD_PAR_GEN ,   \t DES_PAR_GEN ,   \t COD_PAR_CLA ,   \t COD_TIP_GRU ,   \t OPTIMIST_LOCK   FROM CENOPE_CEI_PAR_GEN   WHERE (   \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )   \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )   \t OR ( 1 = ? AND COD_PAR_CLA IS NULL )   \t )    \t AND   \t (   \t ( 1 = ? AND COD_TIP_GRU = ? )   \t OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )   \t OR ( 1 = ? AND COD_TIP_GRU IS NULL )   \t )   \t AND   \t ( 0 = ? OR UPPER ( COD_PAR_GEN ) LIKE '%' || UPPER ( ? ) || '%' )";
		// The parameter query text contains no LAN_i18N, so it passes through unchanged and keeps
		// its ten ? marks.
		sQueryParGen = replaceLanguage(sQueryParGen, "LAN_i18N", strLanguageUser);
		vQueryArgumentParGen = (Vector)vArguments.get(0);
		// Block 0 must hold eight values: 0 the class-code array, 1 and 2 switches for the class
		// filter, 3 the group-type value, 4 and 5 switches for the group-type filter, 6 the switch
		// for the code-text filter and 7 the text itself.
		if(vQueryArgumentParGen.size() != 8)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		else {
			// Template indices 0 to 9 follow the ten ? marks in text order. The third argument is
			// 1 where a mark is compared with 0 or 1 and 0 where it is compared with a column.
			// Example: {{"A","B"},"1","0","G1","1","0","1","pre"} keeps rows with class A or B,
			// group type G1, and a code containing PRE in any case.
			try {
				// Preparación y verificación de parámetros
				ptSQLParGen = new PatternTemplateSQL(sQueryParGen);
				// Si es un array lo indico mediante la variable bArrayExpected y utilizo el método
				// setArgumentArray
				bArrayExpected = false;
				// Value 1 fills both the "1 = ?" before the IN list and the "0 = ?" of the
				// not-null branch. With "1" the IN list filters the rows; with "0" any non-null
				// class passes, and switch 2 adds rows whose class is null.
				ptSQLParGen.setArgument(0, (String)vQueryArgumentParGen.get(1), 1);
				// Si es un array lo indico mediante la variable bArrayExpected y utilizo el método
				// setArgumentArray
				bArrayExpected = true;
				// En el caso de argumentos de tipo array, lanzo una GcqsQuerySystemException con código
				// 19 si el array está vacío
				if(((String[])vQueryArgumentParGen.get(0)).length == 0)
					throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
				else
					ptSQLParGen.setArgumentArray(1, (String[])vQueryArgumentParGen.get(0), 0);
				// The flag goes back to false after the only array argument, so a later
				// ClassCastException is reported as a primitive value mismatch.
				bArrayExpected = false;
				ptSQLParGen.setArgument(2, (String)vQueryArgumentParGen.get(1), 1);
				bArrayExpected = false;
				ptSQLParGen.setArgument(3, (String)vQueryArgumentParGen.get(2), 1);
				bArrayExpected = false;
				// Value 4 serves both the "1 = ?" before the equality test and the "0 = ?" of the
				// not-null branch, in the same way value 1 works for the class filter.
				ptSQLParGen.setArgument(4, (String)vQueryArgumentParGen.get(4), 1);
				bArrayExpected = false;
				ptSQLParGen.setArgument(5, (String)vQueryArgumentParGen.get(3), 0);
				bArrayExpected = false;
				ptSQLParGen.setArgument(6, (String)vQueryArgumentParGen.get(4), 1);
				bArrayExpected = false;
				ptSQLParGen.setArgument(7, (String)vQueryArgumentParGen.get(5), 1);
				bArrayExpected = false;
				// With value 6 as "0", the "0 = ?" test is true and the code-text filter is
				// switched off; with "1", the LIKE filter applies.
				ptSQLParGen.setArgument(8, (String)vQueryArgumentParGen.get(6), 1);
				bArrayExpected = false;
				// The text is wrapped in % on both sides and both sides are upper-cased, so "abc"
				// matches a code such as "XABCY".
				ptSQLParGen.setArgument(9, (String)vQueryArgumentParGen.get(7), 0);
				// Se crea el Prepared Statement sin límite de registros
				try {
					// Like the other three statements, this one uses nBrowseMode as its result set type.
					psParGen = conndbcenope.prepareStatement(ptSQLParGen.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// A max-rows value of 0 is the JDBC setting for no row limit.
					psParGen.setMaxRows(0);
				}
				catch(NotEnoughArgumentsException neaex) {
					// A template with unfilled marks cannot produce its complete form; the error
					// is turned into an SQLException so that execute reports it as code -1.
					throw new SQLException(neaex.toString());
				}
			}
			catch(ClassCastException ex) {
				// bArrayExpected records which kind of cast was under way: 11 means an array was
				// expected and some other type was found, 12 means a string was expected.
				throw new GcqsQuerySystemException(
					bArrayExpected == true ? 11L : 12L,
					(bArrayExpected == true ? "An array value" : "A primitive value") + " was expected");
			}
		}
		// QUERY : CENOPE_QRY_CEI_PAR_INP_GRU
		sQueryParInpGru = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   \t CCPI.ID_PAR_INP,   \t CCPI.ID_PAR_GEN AS ID_PAR_GEN,   \t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN) AS COD_PAR_GEN,   \t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPI.ID_PAR_GEN) AS DES_PAR_GEN,   \t CCPTM.ID_PAR_TIP,   \t CCPTM.COD_MAS, \t\t    CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N') AS DES_MAS,   \t CCPI.ID_PAR_TIP_MAS,   \t DECODE(CCPTM.COD_MAS,   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t   \t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1),   \t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'),   \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')   \t\t\t\t )   \t ) AS ELE_DECOD,   \t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1),   \t\t 0, DECODE(CCPI.COD_UNIDAD,   \t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS),   \t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPI.COD_UNIDAD,   \t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t \t \t\t   \t\t\t\t\t \t ),   \t\t\t\t\t CCPI.COD_UNIDAD\t\t   \t\t\t\t ),   \t\t\tDECODE(CCPI.COD_UNIDAD,   \t\t\t\t NULL, NULL,   \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t )\t\t   \t\t ) AS COD_UNIDAD,   \t DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1),   \t\t 0, DECODE(CCPI.COD_UNIDAD,   \t\t\t\t NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS),   \t\t\t\t\t \t\t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   \t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t \t \t\t   \t\t\t\t\t \t ),   \t\t\t\t\t (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))\t\t   \t\t\t\t ),   \t\t\tDECODE(CCPI.COD_UNIDAD,   \t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t )\t\t   \t\t ) AS ARV_UNIDAD,\t    \t DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP),   \t \t\tNULL, DECODE(CCPI.ID_PAR_LOC,   \t\t\t\t \t\t NULL, NULL,   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t \t\t),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'),   \t\t\t\t DECODE(CCPI.ID_PAR_LOC,   \t\t\t\t \t\t NULL, NULL,   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t \t\t),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),\t\t\t\t\t\t   \t\t\t\t DECODE(CCPI.ID_PAR_LOC,   \t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t\t\t CCPI.ID_PAR_LOC   \t\t\t\t\t\t),    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t\t   \t \t ) AS ID_PAR_LOC,    \t DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP),   \t \t\tNULL, DECODE(CCPI.ID_PAR_LOC,   \t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'),   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t \t\t),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'),   \t\t\t\t DECODE(CCPI.ID_PAR_LOC,   \t\t\t\t \t\t NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP),   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t \t\t),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),\t\t\t\t\t\t   \t\t\t\t DECODE(CCPI.ID_PAR_LOC,   \t\t\t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t\t\t (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP)   \t\t\t\t\t\t),    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\t\t\t\t\t\t\t\t   \t \t ) AS FLG_PAR_LOC,   \t CCPI.OPTIMIST_LOCK AS LOCK_PAR_INP,   \t CCPI.COD_FOR_MED_DIA,    (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPI.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA,    CCPI.COD_MED_DIA,    (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPI.COD_MED_DIA) AS DES_MED_DIA   FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   \t ) TGRUPOS,   \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t\t \t\t\t\t UNION   \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   \t ) TARBOL,   \t CENOPE_CEI_PAR_INP CCPI,   \t CENOPE_CEI_PAR_TIP_MAS CCPTM\t   WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS\t   \t AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS   \t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		// Each quoted 'LAN_i18N' literal becomes a bind mark. The two occurrences come before the
		// three tree marks in the text, so the statement ends up with five marks: 1 and 2 for the
		// language, 3 to 5 for the tree start point.
		sQueryParInpGru = replaceLanguage(sQueryParInpGru, "'LAN_i18N'", "?");
		// Returns one row per input of each level-3 element reached by walking the configured tree
		// downward from the start point. Nested DECODE calls pick display values from the global
		// constants table and fall back to its configuration-error constant when the data is
		// inconsistent. DECODE(COUNT,0,0,1) reduces a count such as 3 to the flag 1.
		psParInpGru = conndbcenope.prepareStatement(sQueryParInpGru, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psParInpGru.setMaxRows(0);
		// QUERY : CENOPE_QRY_CEI_PAR_INP_CON
		sQueryParInpCon = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    CCPI.ID_PAR_INP,    CCPIC.ID_PAR_INP_CON,    CCPIC.ORD_PAR_INP_CON,    CCPIC.ID_PAR_INP_TIP_CON_ADQ,    (SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ) AS COD_ELE_CLA,    CCPIC.ID_PAR,    DECODE (CCPIC.ID_PAR, NULL, NULL,   \t DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR),   \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t)   \t\t) AS ID_PAR_GEN,    DECODE (CCPIC.ID_PAR, NULL, NULL,   \t\t DECODE (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t\t \t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR),   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t\t\t),   \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   \t\t\t\t (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR)   \t\t\t\t\t\t\t )   \t\t\t\t\t\t)   \t\t\t\t )   \t\t\t\t)\t\t\t\t\t\t\t\t   \t\t) AS COD_PAR_GEN,    DECODE (CCPIC.ID_PAR, NULL, NULL,   \t\t DECODE (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t\t \t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR),   \t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t\t\t),   \t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   \t\t\t\t (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR)   \t\t\t\t\t\t\t )   \t\t\t\t\t\t)   \t\t\t\t )   \t\t\t\t)\t\t\t\t\t\t\t\t   \t\t) AS DES_PAR_GEN,    CCPIC.COD_OPE,    (SELECT DESCRIPCION FROM CENBDT_V_OPE_CEI_OPE_MAT WHERE CODIGO = CCPIC.COD_OPE) AS DES_OPE,    CCPIC.OPTIMIST_LOCK AS LOCK_PAR_INP_CON   FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   \t ) TGRUPOS,   \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t\t \t\t\t\t UNION   \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   \t ) TARBOL,    \t CENOPE_CEI_PAR_INP CCPI ,   \t CENOPE_CEI_PAR_INP_CON CCPIC   WHERE CCPIC.ID_PAR_INP = CCPI.ID_PAR_INP    AND CCPI.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS    AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		// This text contains no LAN_i18N, so it is unchanged and only the three tree marks remain
		// to bind.
		sQueryParInpCon = replaceLanguage(sQueryParInpCon, "LAN_i18N", strLanguageUser);
		// Returns the conditions of the same inputs over the same tree walk. The parameter code
		// and description are looked up only when the condition's element class equals the
		// configuration-class constant; otherwise they get the configuration-error constant, or
		// null when ID_PAR is null.
		psParInpCon = conndbcenope.prepareStatement(sQueryParInpCon, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psParInpCon.setMaxRows(0);
		// QUERY : CENOPE_QRY_CEI_PAR_INP_CON_VAL
		sQueryParInpConVal = "SELECT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   \t CCPIC.ID_PAR_INP,   \t CCPICV.ID_PAR_INP_CON_VAL,   \t CCPICV.ID_PAR_INP_CON,   \t CCPICV.ORD_PAR_INP_CON_VAL,   \t DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_ASSETO'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_SEC_DISPOSITION'),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'),   \t\t\t DECODE(CCPIC.ID_PAR,   \t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR)),    \t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),   \t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'),   \t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'),\t\t\t   \t\t\t\t\t\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR)), 0, 0, 1),   \t\t\t\t\t\t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'),   \t\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t\t\t\t\t\t )     )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\t ),   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t ) AS ELE_DECOD,   \t CCPICV.VAL_DECOD,   \t DECODE((SELECT COD_ELE_CLA FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ = CCPIC.ID_PAR_INP_TIP_CON_ADQ),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_ASSETO'), (SELECT DISP_NAME FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION = CCPICV.VAL_DECOD),   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'),   \t\t\t DECODE(CCPIC.ID_PAR,   \t\t\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR)),    \t\t\t\t \t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   \t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCPICV.VAL_DECOD)),   \t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCPICV.VAL_DECOD),   \t\t\t\t\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCPICV.VAL_DECOD),\t\t\t   \t\t\t\t\t\t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = (SELECT ID_PAR_TIP_MAS FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPIC.ID_PAR)), 0, 0, 1),   \t\t\t\t\t\t\t\t 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = (SELECT VAL_PAR_CON_EST_DECOD FROM CENOPE_CEI_PAR_CON_EST_VAL WHERE ID_PAR_CON_EST_VAL = CCPICV.VAL_DECOD)),   \t\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t\t\t\t\t\t\t\t\t )     )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   \t\t\t\t ),   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   \t ) AS VAL_ELE_DECOD,   \t CCPICV.OPTIMIST_LOCK AS LOCK_PAR_INP_CON_VAL   FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   \t ) TGRUPOS,   \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t\t \t\t\t\t UNION   \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   \t ) TARBOL,    \t CENOPE_CEI_PAR_INP CCPI ,   \t CENOPE_CEI_PAR_INP_CON CCPIC ,   \t CENOPE_CEI_PAR_INP_CON_VAL CCPICV   WHERE CCPIC.ID_PAR_INP = CCPI.ID_PAR_INP   \tAND CCPICV.ID_PAR_INP_CON = CCPIC.ID_PAR_INP_CON   \tAND CCPI.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   \tAND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		// As with the conditions query, no LAN_i18N occurs here, so three tree marks are left for
		// executeQuerys.
		sQueryParInpConVal = replaceLanguage(sQueryParInpConVal, "LAN_i18N", strLanguageUser);
		// Returns the values of those conditions. Each value is decoded according to the
		// condition's element class and mask type into a disposition name, a cause code, a raw
		// number or a mask entry; the configuration-error constant is used where no case fits.
		psParInpConVal = conndbcenope.prepareStatement(sQueryParInpConVal, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psParInpConVal.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping literal occurrence, scanning from left to right, with no
	 * regex meaning given to either pattern. Example: "a'X'b'X'" with "'X'" and "?" becomes
	 * "a?b?".
	 */
	public static String replaceLanguage(String aInput,  String aOldPattern,  String aNewPattern)  {
	    // indexOf with an empty pattern matches at startIdx every time, and startIdx would never
	    // advance, so the loop below could not end.
	    if (aOldPattern.equals(""))  {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)  {
	      result.append( aInput.substring(startIdx, idxOld) );
	      result.append( aNewPattern );
	      // The scan resumes past the matched text, and inserted text is never searched again, so
	      // replacing "a" with "aa" still ends.
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append( aInput.substring(startIdx) );
	     return result.toString();
	  }

	/**
	 * Only a pooled connection is fetched here; with a caller-supplied connection this returns
	 * true without checking it.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) {
			try {
				// A connection that is already held is reused rather than requested again.
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_GRU");
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns false with strError filled when the pool rejects the release; it does nothing when
	 * the connection came from setConnection.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_GRU", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when the release failed, so the next openConnections asks the pool for
			// a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Runs the four statements in query order, binds blocks 1 to 3 just before their queries run,
	 * and returns true only when all four succeed. Any failure ends in an exception instead.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {
		Vector vResultSetAux = null;		// Values of the rowsets
		Vector vResultSetQueryParGen = null;	// CENOPE_QRY_CEI_PAR_GEN
		Vector vResultSetQueryInpGru = null;	// CENOPE_QRY_CEI_PAR_INP_GRU
		Vector vQueryArgumentInpGru = null;
		Vector vResultSetQueryInpCon = null;	// CENOPE_QRY_CEI_PAR_INP_CON
		Vector vQueryArgumentInpCon = null;
		Vector vResultSetQueryInpConVal = null;	// CENOPE_QRY_CEI_PAR_INP_CON_VAL
		Vector vQueryArgumentInpConVal = null;
		try {
			// The four pairs are collected locally and published only at the end, so a failure
			// part way leaves vResultSet as it was.
			vResultSetAux = new Vector(4);
			// QUERY : CENOPE_QRY_CEI_PAR_GEN
			vResultSetQueryParGen = new Vector(2);
			vResultSetQueryParGen.add(0, "CENOPE_QRY_CEI_PAR_GEN");
			// The parameter query runs before block 1 is checked, so a bad block 1 fails after
			// this result set is already open.
			vResultSetQueryParGen.add(1, psParGen.executeQuery());
			vResultSetAux.add(0, vResultSetQueryParGen);
			// QUERY : CENOPE_QRY_CEI_PAR_INP_GRU
			vQueryArgumentInpGru = (Vector)vArguments.get(1);
			// Each of the three tree-based queries takes exactly one value; any other count raises
			// code 1.
			if(vQueryArgumentInpGru.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			else {
				// Marks 1 and 2 are the two marks created from the 'LAN_i18N' literals, and both
				// receive the upper-cased language.
				psParInpGru.setString(1, strLanguageUser);
				psParInpGru.setString(2, strLanguageUser);
				// The same start value fills the three tree marks. "1" makes "? = 1" true and
				// starts from every element of type ARE. "57" starts from element 57 alone. "57.9"
				// is read as a double and truncated to 57, and a non-numeric value ends as code
				// -2.
				psParInpGru.setLong(3, new Double((String)vQueryArgumentInpGru.get(0)).longValue());
				psParInpGru.setLong(4, new Double((String)vQueryArgumentInpGru.get(0)).longValue());
				psParInpGru.setLong(5, new Double((String)vQueryArgumentInpGru.get(0)).longValue());
			}
			vResultSetQueryInpGru = new Vector(2);
			vResultSetQueryInpGru.add(0, "CENOPE_QRY_CEI_PAR_INP_GRU");
			vResultSetQueryInpGru.add(1, psParInpGru.executeQuery());
			vResultSetAux.add(1, vResultSetQueryInpGru);
			// QUERY : CENOPE_QRY_CEI_PAR_INP_CON
			vQueryArgumentInpCon = (Vector)vArguments.get(2);
			if(vQueryArgumentInpCon.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			else {
				// The conditions query has only the three tree marks, so they are numbered 1 to 3.
				psParInpCon.setLong(1, new Double((String)vQueryArgumentInpCon.get(0)).longValue());
				psParInpCon.setLong(2, new Double((String)vQueryArgumentInpCon.get(0)).longValue());
				psParInpCon.setLong(3, new Double((String)vQueryArgumentInpCon.get(0)).longValue());
			}
			vResultSetQueryInpCon = new Vector(2);
			vResultSetQueryInpCon.add(0, "CENOPE_QRY_CEI_PAR_INP_CON");
			vResultSetQueryInpCon.add(1, psParInpCon.executeQuery());
			vResultSetAux.add(2, vResultSetQueryInpCon);
			// QUERY : CENOPE_QRY_CEI_PAR_INP_CON_VAL
			vQueryArgumentInpConVal = (Vector)vArguments.get(3);
			if(vQueryArgumentInpConVal.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			else {
				// Bound in the same way as the conditions query, from block 3's single value.
				psParInpConVal.setLong(1, new Double((String)vQueryArgumentInpConVal.get(0)).longValue());
				psParInpConVal.setLong(2, new Double((String)vQueryArgumentInpConVal.get(0)).longValue());
				psParInpConVal.setLong(3, new Double((String)vQueryArgumentInpConVal.get(0)).longValue());
			}
			vResultSetQueryInpConVal = new Vector(2);
			vResultSetQueryInpConVal.add(0, "CENOPE_QRY_CEI_PAR_INP_CON_VAL");
			vResultSetQueryInpConVal.add(1, psParInpConVal.executeQuery());
			vResultSetAux.add(3, vResultSetQueryInpConVal);
			// All results obtained
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex) {
			// Driver errors raised during binding or execution are wrapped as code -1.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			// Argument-count errors keep their code 1.
			throw ex;
		}
		catch(Exception ex) {
			// Anything else, such as a non-numeric start value or a block of the wrong type, is
			// wrapped as code -2 with the exception text.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}

}
