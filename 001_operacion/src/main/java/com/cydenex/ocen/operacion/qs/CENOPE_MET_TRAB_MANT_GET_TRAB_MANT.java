/*
 * Runs one fixed Oracle query over CENOPE_TRAB_MANT, filtered by a 22-entry argument block, and
 * returns the open ResultSet under the name CENOPE_QRY_TRAB_MANT_GET_TRAB_MANT. A caller calls
 * init, or the execute overload that takes a method and arguments, may call setConnection, and
 * then calls execute. Execute releases the previous statement and any pooled connection, fills the
 * SQL template with bind markers, prepares the statement and runs it. The result is read through
 * getResults or getResultSet and stays usable until the next execute or closeStatements closes the
 * statement. Without a supplied connection, one is taken from the pool under the name dbcenope,
 * and only pooled connections are freed here.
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

public class CENOPE_MET_TRAB_MANT_GET_TRAB_MANT implements IExecutorMethod {
	/**
	 * Error text from the last open, close or statement-close step. openConnections and
	 * closeConnections reset it, so closeStatements saves its own part before calling
	 * closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Argument blocks, one per query. prepare requires exactly one block, itself a Vector of 22
	 * entries holding Strings or String arrays.
	 */
	private Vector vArguments = null;
	/**
	 * Set by executeQuerys to a one-element Vector whose element is a Vector of [query name,
	 * ResultSet]. It stays null until the first successful run.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection accepted a connection. From then on openConnections and
	 * closeConnections leave conndbcenope alone, so that connection is never returned to the pool
	 * here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Statement from the last prepare. Closing it in closeStatements also closes the ResultSet it
	 * produced, as JDBC defines.
	 */
	private PreparedStatement psQuery = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	/**
	 * Only the method name, the upper-cased language and the arguments are kept; the user and
	 * profile ids, the user name and the country are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection still held is freed first, and
	 * the supplied one is used for every later execute; an earlier supplied connection is not
	 * closed here.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports a single limit of 0, while the row cap is applied inside the SQL through ROWNUM.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this one query name is known, and any other name raises NameNotFoundException with code
	 * 13. The ResultSet is read from the structure executeQuerys stored, so execute must have
	 * succeeded first.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_TRAB_MANT_GET_TRAB_MANT")) {
			return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Runs with a forward-only cursor.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The order matters: the old statement and pooled connection are released, prepare reopens a
	 * connection and builds the statement, and then the query runs. SQLExceptions from closing or
	 * preparing are wrapped with code -1, while GcqsQuerySystemException passes through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Works like execute(int), but first replaces the stored method name and arguments.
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes the statement and then frees a pooled connection. Both steps run even if the first
	 * fails, and if either failed their messages are joined and thrown as one SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (psQuery != null) {
				psQuery.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery = null;
		// closeConnections resets strError, so the statement error text is saved here and put back
		// in front afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && (bConnOk)) {
			return;
		}
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted because this method runs a single query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!(openConnections())) {
			throw new SQLException(strError);
		}
		// Besides the raw columns, scalar subqueries add codes and names from CENBDE_ELEMENTOS,
		// descriptions from the type and origin tables, and the user name. DESC_SOL_MOV and
		// DESC_ESTADO return the first constant when the column equals it and the second constant
		// otherwise, and doc_asociados and num_coment turn a count into 0 or 1. ORDER BY sits in
		// the inner query, so the outer ROWNUM cap keeps the rows with the latest FECHA_INICIO.
		// With the configured maximum at 500, up to 501 rows come back.
		String sQuery = "SELECT * "+
	   "   FROM (SELECT CENOPE_TRAB_MANT.ID_TRAB_MANT, "+
	   "   CENOPE_TRAB_MANT.OPTIMIST_LOCK, "+
	   "   CENOPE_TRAB_MANT.FECHA_INICIO, "+
	   "   CENOPE_TRAB_MANT.FECHA_FIN, "+
	   "   CENOPE_TRAB_MANT.CODIGO, "+
	   "   CENOPE_TRAB_MANT.VERSION, "+
	   "   CENOPE_TRAB_MANT.DESCRIPCION, "+
	   "   CENOPE_TRAB_MANT.ENVIO_SGM, "+
	   "   CENOPE_TRAB_MANT.AFECTA_VALIDACION, "+
	   "   CENOPE_TRAB_MANT.POSICION, "+
	   "   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = POSICION) AS DESC_POSICION, "+
	   "   CENOPE_TRAB_MANT.CT, "+
	   "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CT) AS DESC_CT, "+
	   "   CENOPE_TRAB_MANT.ID_TIPO_TRAB, "+
	   "   (SELECT DESC_LRD FROM CENOPE_CONF_TIPO_TRABAJO WHERE ID_CONF_TIPO_TRAB = ID_TIPO_TRAB) AS DESC_TIPO_TRAB, "+
	   "   CENOPE_TRAB_MANT.ID_ORIGEN, "+
	   "   (SELECT DESC_LRD FROM CENOPE_CONF_ORIGEN WHERE ID_CONF_ORIGEN = ID_ORIGEN) AS DESC_ORIGEN, "+
	   "   CENOPE_TRAB_MANT.PERSONA_RESP AS PERS_ASIG, "+
	   "   CENOPE_TRAB_MANT.TLF_RESP AS TLF, "+
	   "   CENOPE_TRAB_MANT.UPDATE_USER AS USUARIO, "+
	   "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = CENOPE_TRAB_MANT.UPDATE_USER) as DESC_USUARIO, "+
	   "   CENOPE_TRAB_MANT.SOLICITUD_MOVILIZ, "+
	   "   DECODE(SOLICITUD_MOVILIZ, (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_TIPO_SOLICITUD'), (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_TIPO_SOLICITUD'), "+
	   "   (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_TIPO_MOVILIZACION')) AS DESC_SOL_MOV, "+
	   "   CENOPE_TRAB_MANT.ESTADO, "+
	   "   DECODE(ESTADO, (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_VALOR_ESTADO_ABIERTO'), (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_VALOR_ESTADO_ABIERTO'), "+
	   "   (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_VALOR_ESTADO_CERRADO')) AS DESC_ESTADO, "+
	   "   TRAB_SOLITARIO, "+
	   "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = POSICION) AS NAME_POSICION, "+
	   "   DECODE( "+
	   "   (SELECT COUNT(*) FROM cenbdt_doc_entidades_docum A, "+
	   "   cenbdt_doc_tipo_entidad B WHERE B.cod_tipo_entidad = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_TMAN') "+
	   "   AND A.id_tipo_entidad = B.id_tipo_entidad "+
	   "   AND A.id_entidad = CENOPE_TRAB_MANT.ID_TRAB_MANT "+
	   "   ),0,0,1) AS doc_asociados, "+
	   "   DECODE((SELECT COUNT(*) FROM CENOPE_TRAB_MANT_COMENTARIOS WHERE CENOPE_TRAB_MANT_COMENTARIOS.ID_TRAB_MANT = CENOPE_TRAB_MANT.ID_TRAB_MANT), 0, 0, 1) as num_coment, "+
	   "   (SELECT ELEM.COD_ESTADO_ACTIVO || ELEM.COD_ESTADO_BORRADO "+
	   "   FROM CENBDE_ELEMENTOS ELEM "+
	   "   WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = CENOPE_TRAB_MANT.POSICION) AS ESTADO_POSICION, "+
	   "   (SELECT ELE.COD_ESTADO_ACTIVO || ELE.COD_ESTADO_BORRADO "+
	   "   FROM CENBDE_ELEMENTOS ELE "+
	   "   WHERE ELE.ID_SECUENCIAL_ELEMENTOS = CENOPE_TRAB_MANT.CT) AS ESTADO_CT "+
	   "   FROM CENOPE_TRAB_MANT "+
	   "   WHERE ((FECHA_INICIO <= ? AND FECHA_FIN >= ? ) "+
	   "   OR "+
	   "   (FECHA_INICIO <= ? AND FECHA_FIN IS NULL)) "+
	   "   AND (? = 1 OR ESTADO IN (? )) "+
	   "   AND (? = 1 OR ID_TIPO_TRAB IN (? )) "+
	   "   AND (? = 1 OR (PERSONA_RESP IN (? ))) "+
	   "   AND (? = 1 OR ENVIO_SGM = ? ) "+
	   "   AND (? = 1 OR SOLICITUD_MOVILIZ IN (? )) "+
	   "   AND (? = 1 OR ID_ORIGEN IN (? )) "+
	   "   AND (? = 1 OR AFECTA_VALIDACION = ? ) "+
	   "   AND (/* BUSCAR POR EL CODIGO FUNCIONAL QUE HA ESCRITO EL USUARIO */ "+
	   "   (? <> '-1' AND POSICION IN (SELECT ID_SECUENCIAL_ELEMENTOS "+
	   "   FROM CENBDE_ELEMENTOS "+
	   "   WHERE COD_FUNCIONAL LIKE ? "+
	   "   AND COD_TIPO_ELEMENTO = (SELECT VALOR "+
	   "   FROM CENBDT_GLOBAL_CTE "+
	   "   WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_EQP'))) "+
	   "   OR "+
	   "   /* BUSCAR DEL NODO DE CONEXI\u00d3N HACIA ABAJO */ "+
	   "   (? = '-1' AND ? = 1 AND POSICION IN (SELECT ID_SECUENCIAL_ELEMENTOS "+
	   "   FROM CENBDE_ELEMENTOS "+
	   "   WHERE COD_TIPO_ELEMENTO = 'EQP' "+
	   "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
	   "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)) "+
	   "   OR "+
	   "   /* FILTRO CON LA LISTA DE ID_POSICIONES QUE HA SELECCIONADO EL USUARIO */ "+
	   "   (? = '-1' AND ? = 0 AND POSICION IN (? ))) AND (? = 1 "+
	   "   OR TRAB_SOLITARIO = ? ) "+
	   "   ORDER BY FECHA_INICIO DESC) "+
	   "   WHERE ROWNUM <= (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TRAB_MANT_NUM_MAX_REG_QUERY') + 1";

		// Replaces every occurrence of the token LAN_i18N in the SQL with the upper-cased user
		// language.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The block needs exactly 22 entries, at indexes 0 to 21. Some entries are used more than
		// once, and the order of indexes below differs from the order of the markers.
		if (vQueryArgument.size() != 22) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		// Tracks whether the current step expects a String array, so a ClassCastException below is
		// reported as code 11 (array expected) or code 12 (value expected).
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
			Vector vBindValues = new Vector();
			bArrayExpected = false;
			// Dates arrive as Strings and are wrapped in TO_DATE. Index 1 fills both FECHA_INICIO
			// bounds and index 0 the FECHA_FIN bound, so a row matches when its period overlaps
			// the range from index 0 to index 1, or when it starts by index 1 and has no end. For
			// example, a row starting on the 5th with no end matches a range from the 1st to the
			// 10th.
			ptSQL.setArgument(0, "TO_DATE(" + bindValue(vBindValues, (String) vQueryArgument.get(1)) + ", 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			ptSQL.setArgument(1, "TO_DATE(" + bindValue(vBindValues, (String) vQueryArgument.get(0)) + ", 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			ptSQL.setArgument(2, "TO_DATE(" + bindValue(vBindValues, (String) vQueryArgument.get(1)) + ", 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			// Each filter is paired with a flag. A flag of 1 makes its '? = 1' test true and turns
			// the filter off, and any other value applies it; here index 2 guards the ESTADO list
			// in index 3.
			ptSQL.setArgument(3, bindValue(vBindValues, (String) vQueryArgument.get(2)), 1);
			bArrayExpected = true;
			// The cast runs before the length check, so a plain String in this slot fails with
			// code 11.
			if ((((String[]) vQueryArgument.get(3)).length) == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			// An array yields one marker per element and one bound value for each, and empty
			// arrays were already rejected above with code 19.
			ptSQL.setArgumentArray(4, bindArray(vBindValues, (String[]) vQueryArgument.get(3)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(5, bindValue(vBindValues, (String) vQueryArgument.get(4)), 1);
			bArrayExpected = true;
			if ((((String[]) vQueryArgument.get(5)).length) == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQL.setArgumentArray(6, bindArray(vBindValues, (String[]) vQueryArgument.get(5)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(7, bindValue(vBindValues, (String) vQueryArgument.get(6)), 1);
			bArrayExpected = true;
			if ((((String[]) vQueryArgument.get(7)).length) == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQL.setArgumentArray(8, bindArray(vBindValues, (String[]) vQueryArgument.get(7)), 1);
			bArrayExpected = false;
			// Indexes 8 and 9 flag and compare ENVIO_SGM against a single value rather than a
			// list.
			ptSQL.setArgument(9, bindValue(vBindValues, (String) vQueryArgument.get(8)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(10, bindValue(vBindValues, (String) vQueryArgument.get(9)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(11, bindValue(vBindValues, (String) vQueryArgument.get(10)), 1);
			bArrayExpected = true;
			if ((((String[]) vQueryArgument.get(11)).length) == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQL.setArgumentArray(12, bindArray(vBindValues, (String[]) vQueryArgument.get(11)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(13, bindValue(vBindValues, (String) vQueryArgument.get(12)), 1);
			bArrayExpected = true;
			if ((((String[]) vQueryArgument.get(13)).length) == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQL.setArgumentArray(14, bindArray(vBindValues, (String[]) vQueryArgument.get(13)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(15, bindValue(vBindValues, (String) vQueryArgument.get(14)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(16, bindValue(vBindValues, (String) vQueryArgument.get(15)), 1);
			bArrayExpected = false;
			// Index 17 is the position code, used as-is as the LIKE pattern. Any value other than
			// '-1' selects that branch, while '-1' hands the choice to index 18.
			ptSQL.setArgument(17, bindValue(vBindValues, (String) vQueryArgument.get(17)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(18, bindValue(vBindValues, (String) vQueryArgument.get(17)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(19, bindValue(vBindValues, (String) vQueryArgument.get(17)), 1);
			bArrayExpected = false;
			// With index 17 at '-1', index 18 picks the branch: 1 walks CENBDE_ELEMENTOS down from
			// the element whose id is index 16, and 0 uses the id list in index 19. For example,
			// '-1', '1' and '42' return rows whose POSICION is an EQP element under element 42.
			ptSQL.setArgument(20, bindValue(vBindValues, (String) vQueryArgument.get(18)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(21, bindValue(vBindValues, (String) vQueryArgument.get(16)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(22, bindValue(vBindValues, (String) vQueryArgument.get(17)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(23, bindValue(vBindValues, (String) vQueryArgument.get(18)), 1);
			bArrayExpected = true;
			if ((((String[]) vQueryArgument.get(19)).length) == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQL.setArgumentArray(24, bindArray(vBindValues, (String[]) vQueryArgument.get(19)), 1);
			bArrayExpected = false;
			// Index 20 is the flag and index 21 gives the TRAB_SOLITARIO value.
			ptSQL.setArgument(25, bindValue(vBindValues, (String) vQueryArgument.get(20)), 1);
			bArrayExpected = false;
			ptSQL.setArgument(26, bindValue(vBindValues, (String) vQueryArgument.get(21)), 1);
			try {
				// vBindValues was filled in call order and setString binds by position, so the
				// setArgument calls must stay in the order their markers appear in the SQL. Every
				// value is bound as a String.
				psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				for (int i = 0; i < vBindValues.size(); i++) {
					psQuery.setString(i + 1, (String) vBindValues.get(i));
				}
				// 0 means the driver sets no row limit, so the ROWNUM clause alone caps the rows.
				psQuery.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				// Reaches the caller as code -1 through execute.
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Queues the value for positional binding and returns the marker that takes its place in the
	 * template.
	 */
	private static String bindValue(Vector vBindValues, String value) {
		vBindValues.add(value);
		return "?";
	}

	/**
	 * Gives one marker per element and queues the values in array order. For example, {"A","B"}
	 * queues A, then B, and returns two markers.
	 */
	private static String[] bindArray(Vector vBindValues, String[] values) {
		String[] marks = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			marks[i] = "?";
			vBindValues.add(values[i]);
		}
		return marks;
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right; for example, ("X_LAN_i18N",
	 * "LAN_i18N", "ES") gives "X_ES". An empty pattern returns the input at once, because indexOf
	 * would find it at every position without advancing.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld;
		for (; (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0; startIdx = idxOld + aOldPattern.length()) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * A connection is taken from the pool only when none was supplied and none is held. A failure
	 * is recorded in strError and reported as false, which prepare turns into an SQLException.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!(bSetConnection)) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TRAB_MANT_GET_TRAB_MANT");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Frees a pooled connection and clears the reference even if freeing fails, so a later
	 * openConnections fetches a new one. A supplied connection is left open and kept.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!(bSetConnection)) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_TRAB_MANT_GET_TRAB_MANT", conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Builds the result as a list holding one [name, ResultSet] pair and replaces vResultSet only
	 * after the query ran. SQL errors become code -1 and any other exception becomes code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_TRAB_MANT_GET_TRAB_MANT");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
