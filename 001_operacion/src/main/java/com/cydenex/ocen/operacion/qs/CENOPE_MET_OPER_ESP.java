/*
 * Runs one fixed Oracle listing query over CENOPE_OPER_ESP rows and returns its ResultSet through
 * the IExecutorMethod contract. A caller runs init, or the execute overload that takes a method
 * and arguments, then execute, then reads the rows with getResultSet or getResults. Each execute
 * first closes the previous statement and returns any pooled connection, then prepare opens a
 * connection, fills the SQL template's 28 placeholders from one 14-element argument block, and
 * executeQuerys stores the ResultSet under its query name. A connection passed in through
 * setConnection replaces the pool and is never released here.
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

public class CENOPE_MET_OPER_ESP implements IExecutorMethod {

	/**
	 * Holds messages from the last open, close or statement-close step; openConnections and
	 * closeConnections each reset it to empty before recording their own failure.
	 */
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Becomes true once a caller supplies a connection; from then on openConnections and
	 * closeConnections leave the pool alone and never replace or free conndbcenope.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement preparedStatement = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

//Guarda el nombre del método, los argumentos y el idioma del usuario
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		strMethodName = strMethod;
		// The language is spliced as text into the SQL in place of LAN_i18N, so it is upper-cased
		// and its single quotes are doubled to stay inside the quoted literal, e.g. "es" becomes
		// "ES".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;

	}

	/**
	 * A null connection is ignored. closeConnections runs while the flag is still false, so a
	 * pooled connection held at that moment goes back to the pool before the caller's connection
	 * takes its place.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}

	}

	/**
	 * Reports one entry of 0 for the single query; the actual row cap is applied inside the SQL
	 * through OPE_OPERESP_LIST_MAX_ROWS.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Only the one query name is known; any other name raises NameNotFoundException with code 13.
	 * It needs a successful execute first, because vResultSet is filled only by executeQuerys, as
	 * a vector holding one [name, ResultSet] pair.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		ResultSet rsAux = null;

		if (strQueryName.equals("CENOPE_QRY_OPER_ESP_GET_OPER_LIST")) {
			rsAux = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L,
					strQueryName);
		}

		return rsAux;
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement also frees a pooled connection, so prepare always starts
			// by opening one; under JDBC, closing the statement also closes the ResultSet returned
			// by the previous execute.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}

		catch (GcqsQuerySystemException ex) {
			throw ex;
		}

		catch (SQLException ex) {
			// SQLExceptions from closing, opening or preparing, including a wrapped
			// NotEnoughArgumentsException, reach the caller as code -1.
			throw new GcqsQuerySystemException(
					-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Replaces the values stored by init, so this overload works without an earlier init
			// call; the language still comes from init.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}

		catch (GcqsQuerySystemException ex) {
			throw ex;
		}

		catch (SQLException ex) {
			throw new GcqsQuerySystemException(
					-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {

		// The statement error is recorded first, then closeConnections overwrites strError, so the
		// text is saved in strStmtError and both messages are joined before either failure is
		// thrown.
		strError = new String();
		boolean bError = false;

		try {
			if (preparedStatement != null)
				preparedStatement.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the next call does not try to close the same
		// statement again.
		preparedStatement = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A statement-close failure is thrown ahead of a connection failure, but the message
		// already includes both.
		if (bError == true) {
			throw new SQLException(strError);
		}

		if (bConnOk == false) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		String sQuery;
		PatternTemplateSQL patternTemplate = null;
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;

		try {

			// Exactly one argument block is required, matching the single query this method runs;
			// otherwise code 6.
			if (vArguments.size() != 1)
				throw new GcqsQuerySystemException(
						6L,
						"Arguments blocks and number queries do not match");

			if (openConnections() == false) {
				throw new SQLException(strError);
			}

			// OPER_LIST picks operations whose state matches the optional filter and whose period
			// overlaps the requested window and lasts at least OPE_OPERESP_MIN_TIME minutes, or 1
			// if that is unset. Oracle date differences are in days, so *24*60 gives minutes, e.g.
			// 0.5 days = 720. Cancelled rows use FECHA_CANCELACION_TS as their end. ENTIDADES
			// unpivots the F/V/L/O letters, ENTIDAD joins them per operation into CLAVE, and
			// FILTERED_LIST adds 0/1 flags. TOTAL_ROWS counts every filtered row before the ROWNUM
			// cap.
			sQuery = "WITH OPER_LIST AS" +
					"    (SELECT A.ID_OPER_ESP," +
					"    (SELECT COD_FUNCIONAL" +
					"    FROM CENBDE_ELEMENTOS" +
					"    WHERE ID_SECUENCIAL_ELEMENTOS = A.POSICION" +
					"    ) AS COD_POSICION," +
					"    (SELECT NOM_FUNCIONAL" +
					"    FROM CENBDE_ELEMENTOS" +
					"    WHERE ID_SECUENCIAL_ELEMENTOS = A.POSICION" +
					"    ) AS DES_POSICION," +
					"    A.FEC_INI_PREVISTA," +
					"    (SELECT NOM_FUNCIONAL" +
					"    FROM CENBDE_ELEMENTOS" +
					"    WHERE ID_SECUENCIAL_ELEMENTOS = A.CT" +
					"    ) AS DES_CT," +
					"    ( CENBDT_TRASLATE_VIEWID('I00', 'DES', A.TIPO_INFRAEST, 'LAN_i18N') ) AS DES_TI," +
					"    A.FEC_INI_REAL," +
					"    A.FEC_FIN_REAL," +
					"    A.CODIGO," +
					"    CENBDT_TRASLATE_VIEWID('OD6','DES',A.ESTADO,'LAN_i18N') AS DES_ESTADO," +
					"    DECODE(" +
					"    (SELECT ID_OPER_ESP FROM CENOPE_OPER_ESP_FUGA_VENTEO WHERE ID_OPER_ESP = A.ID_OPER_ESP" +
					"    AND TIPO =" +
					"    (SELECT VALOR" +
					"    FROM CENBDT_GLOBAL_CTE" +
					"    WHERE GLOBAL_CTE = 'OPE_OPER_ESP_CODE_FUGA'" +
					"    )" +
					"    AND ROWNUM = 1" +
					"    ), NULL, NULL, 'F') AS FUGA," +
					"    DECODE(" +
					"    (SELECT ID_OPER_ESP FROM CENOPE_OPER_ESP_FUGA_VENTEO WHERE ID_OPER_ESP = A.ID_OPER_ESP" +
					"    AND TIPO =" +
					"    (SELECT VALOR" +
					"    FROM CENBDT_GLOBAL_CTE" +
					"    WHERE GLOBAL_CTE = 'OPE_OPER_ESP_CODE_VENTEO'" +
					"    )" +
					"    AND ROWNUM = 1" +
					"    ), NULL, NULL, 'V') AS VENTEO," +
					"    DECODE(" +
					"    (SELECT ID_OPER_ESP FROM CENOPE_OPER_ESP_LIMITACIONES WHERE ID_OPER_ESP = A.ID_OPER_ESP" +
					"    AND ROWNUM = 1" +
					"    ), NULL, NULL, 'L') AS LIMITACION," +
					"    DECODE(" +
					"    (SELECT ID_OPER_ESP FROM CENOPE_OPER_ESP_OTROS WHERE ID_OPER_ESP = A.ID_OPER_ESP" +
					"    AND ROWNUM = 1" +
					"    ), NULL, NULL, 'O') AS OTRO," +
					"    A.ESTADO," +
					"    A.POSICION," +
					"    A.FEC_FIN_PREVISTA," +
					"    DECODE(" +
					"    (SELECT COUNT(*) FROM cenbdt_doc_entidades_docum DOC," +
					"    cenbdt_doc_tipo_entidad B WHERE B.cod_tipo_entidad =" +
					"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_OPES'" +
					"    )" +
					"    AND DOC.id_tipo_entidad = B.id_tipo_entidad" +
					"    AND DOC.id_entidad = A.ID_OPER_ESP" +
					"    ),0,0,1) AS doc_asociados," +
					"    DECODE(" +
					"    (SELECT COUNT(*) FROM CENOPE_OPER_ESP_COMENTARIOS WHERE CENOPE_OPER_ESP_COMENTARIOS.ID_OPER_ESP = A.ID_OPER_ESP" +
					"    ), 0, 0, 1) AS num_coment," +
					"    (SELECT ELEM.COD_ESTADO_ACTIVO" +
					"    || ELEM.COD_ESTADO_BORRADO" +
					"    FROM CENBDE_ELEMENTOS ELEM" +
					"    WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.POSICION" +
					"    ) AS ESTADO_POSICION," +
					"    (SELECT ELE.COD_ESTADO_ACTIVO" +
					"    || ELE.COD_ESTADO_BORRADO" +
					"    FROM CENBDE_ELEMENTOS ELE" +
					"    WHERE ELE.ID_SECUENCIAL_ELEMENTOS = A.CT" +
					"    ) AS ESTADO_CT, A.FECHA_CANCELACION_TS AS FECHA_CANCELACION" +
					"    FROM CENOPE_OPER_ESP A ," +
					"    (SELECT NVL(" +
					"    (SELECT TO_NUMBER(VALOR)" +
					"    FROM CENBDT_GLOBAL_CTE" +
					"    WHERE GLOBAL_CTE = 'OPE_OPERESP_MIN_TIME'" +
					"    ), 1) VALOR" +
					"    FROM DUAL" +
					"    ) INTER" +
					"    WHERE ((? = 0)" +
					"    OR (? = 1" +
					"    AND A.ESTADO IN ( ? )) )" +
					"    AND ( ( A.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_OPER_ESP_ESTADO_CANCELADO')" +
					"    AND A.FEC_INI_REAL IS NOT NULL" +
					"    AND A.FEC_INI_REAL < ?" +
					"    AND ( ( A.FEC_FIN_REAL IS NOT NULL" +
					"    AND A.FEC_FIN_REAL > ?" +
					"    AND (((A.FEC_FIN_REAL - A.FEC_INI_REAL) * 24 *60) >= INTER.VALOR) )" +
					"    OR ( A.FEC_FIN_REAL IS NULL" +
					"    AND A.FEC_FIN_PREVISTA IS NOT NULL" +
					"    AND A.FEC_FIN_PREVISTA > ?" +
					"    AND (((A.FEC_FIN_PREVISTA - A.FEC_INI_REAL) * 24 *60) >= INTER.VALOR) )" +
					"    OR ( A.FEC_FIN_REAL IS NULL" +
					"    AND A.FEC_FIN_PREVISTA IS NULL" +
					"    AND (((SYSDATE - ? ) * 24 *60) >= INTER.VALOR) ) ) )" +
					"    OR ( A.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_OPER_ESP_ESTADO_CANCELADO')" +
					"    AND A.FEC_INI_REAL IS NULL" +
					"    AND A.FEC_INI_PREVISTA IS NOT NULL" +
					"    AND A.FEC_INI_PREVISTA < ?" +
					"    AND ( ( A.FEC_FIN_REAL IS NOT NULL" +
					"    AND A.FEC_FIN_REAL > ?" +
					"    AND (((A.FEC_FIN_REAL - A.FEC_INI_PREVISTA) * 24 *60) >= INTER.VALOR) )" +
					"    OR ( A.FEC_FIN_REAL IS NULL" +
					"    AND A.FEC_FIN_PREVISTA IS NOT NULL" +
					"    AND A.FEC_FIN_PREVISTA > ?" +
					"    AND (((A.FEC_FIN_PREVISTA - A.FEC_INI_PREVISTA) * 24 *60) >= INTER.VALOR) )" +
					"    OR ( A.FEC_FIN_REAL IS NULL" +
					"    AND A.FEC_FIN_PREVISTA IS NULL" +
					"    AND (((SYSDATE - ? ) * 24 *60) >= INTER.VALOR) ) ) )" +
					"    /* OP.ESP. CANCELADAS HAY QUE MIRAR COMO FECHA DE FIN SIEMPRE LA FECHA DE CANCELACION */" +
					"    OR ( A.ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_OPER_ESP_ESTADO_CANCELADO')" +
					"    AND A.FEC_INI_REAL IS NOT NULL" +
					"    AND A.FEC_INI_REAL < ?" +
					"    AND A.FECHA_CANCELACION_TS > ? )" +
					"    OR ( A.ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_OPER_ESP_ESTADO_CANCELADO')" +
					"    AND A.FEC_INI_REAL IS NULL" +
					"    AND A.FEC_INI_PREVISTA IS NOT NULL" +
					"    AND A.FEC_INI_PREVISTA < ?" +
					"    AND A.FECHA_CANCELACION_TS > ? ) )" +
					"    AND ( ( (? = 0 )" +
					"    AND ( A.POSICION IN" +
					"    (SELECT ID_SECUENCIAL_ELEMENTOS" +
					"    FROM CENBDE_ELEMENTOS" +
					"    WHERE COD_TIPO_ELEMENTO =" +
					"    (SELECT VALOR" +
					"    FROM CENBDT_GLOBAL_CTE" +
					"    WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_EQP'" +
					"    )" +
					"    AND ID_SECUENCIAL_ELEMENTOS <> ?" +
					"    START WITH ID_SECUENCIAL_ELEMENTOS =?" +
					"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE" +
					"    ) ) )" +
					"    OR ( (? = 1 )" +
					"    AND A.POSICION IN" +
					"    (SELECT ID_SECUENCIAL_ELEMENTOS" +
					"    FROM CENBDE_ELEMENTOS" +
					"    WHERE UPPER(COD_FUNCIONAL) LIKE UPPER('%'" +
					"    || ?" +
					"    || '%')" +
					"    START WITH ID_SECUENCIAL_ELEMENTOS =?" +
					"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE" +
					"    ) )" +
					"    OR ( ( ? = 1 )" +
					"    AND ( A.POSICION IN ( ? ) ) ) )" +
					"    ) ," +
					"    ENTIDADES AS" +
					"    ( SELECT ID_OPER_ESP, FUGA AS ENTIDAD FROM OPER_LIST" +
					"    UNION ALL" +
					"    SELECT ID_OPER_ESP, VENTEO AS ENTIDAD FROM OPER_LIST" +
					"    UNION ALL" +
					"    SELECT ID_OPER_ESP, LIMITACION AS ENTIDAD FROM OPER_LIST" +
					"    UNION ALL" +
					"    SELECT ID_OPER_ESP, OTRO AS ENTIDAD FROM OPER_LIST" +
					"    )," +
					"    ENTIDAD AS" +
					"    ( SELECT DISTINCT ID_OPER_ESP," +
					"    LISTAGG(ENTIDAD,'') WITHIN GROUP(" +
					"    ORDER BY ENTIDAD ) OVER( PARTITION BY ID_OPER_ESP ) CLAVE" +
					"    FROM ENTIDADES" +
					"    )," +
					"    FILTERED_LIST AS" +
					"    ( SELECT DISTINCT A.*," +
					"    DECODE(A.FUGA,NULL,0,1) AS FLAG_FUGA," +
					"    DECODE(A.VENTEO,NULL,0,1) AS FLAG_VENTEO," +
					"    DECODE(A.LIMITACION,NULL,0,1) AS FLAG_LIMITACION," +
					"    DECODE(A.OTRO,NULL,0,1) AS FLAG_OTRO" +
					"    FROM OPER_LIST A," +
					"    ENTIDADES B," +
					"    ENTIDAD C" +
					"    WHERE A.ID_OPER_ESP = B.ID_OPER_ESP" +
					"    AND A.ID_OPER_ESP = C.ID_OPER_ESP" +
					"    AND ( (? = 1)" +
					"    OR ( (? = 0)" +
					"    AND ( ((? = 1)" +
					"    AND B.ENTIDAD IN (? ) )" +
					"    OR ((? = 1)" +
					"    AND C.CLAVE IS NULL ) ) ) )" +
					"    )" +
					"   SELECT A.*," +
					"    (SELECT COUNT(*) FROM FILTERED_LIST" +
					"    ) AS TOTAL_ROWS" +
					"   FROM" +
					"    (SELECT *" +
					"    FROM FILTERED_LIST" +
					"    ) A" +
					"   WHERE ROWNUM <= NVL(" +
					"    (SELECT TO_NUMBER(VALOR)" +
					"    FROM CENBDT_GLOBAL_CTE" +
					"    WHERE GLOBAL_CTE = 'OPE_OPERESP_LIST_MAX_ROWS'" +
					"    ), 1000)";

			// Each LAN_i18N occurrence, all inside CENBDT_TRASLATE_VIEWID calls, becomes the
			// user's escaped language code.
			sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

			vQueryArgument = (Vector) vArguments.get(0);
			// Fourteen values are needed: indices 1, 9 and 11 are String arrays, and the rest are
			// Strings; otherwise code 1.
			if (vQueryArgument.size() != 14)
				throw new GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");

			// bArrayExpected is set before each cast so that a ClassCastException can be reported
			// as code 11 (array expected) or code 12 (value expected).
			bArrayExpected = false;
			patternTemplate = new PatternTemplateSQL(sQuery);
			try {

				// Argument 0 fills both halves of "(? = 0) OR (? = 1 AND ESTADO IN (?))": 0 turns
				// off the state filter, and 1 limits rows to the states in argument 1.
				bArrayExpected = false;
				patternTemplate.setArgument(0, (String) vQueryArgument.get(0),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(1, (String) vQueryArgument.get(0),
						1);
				bArrayExpected = true;

				// The length check casts the value while bArrayExpected is already true, so a
				// non-array here is reported as code 11; an empty array raises code 19.
				if (((String[]) vQueryArgument.get(1)).length == 0)
					throw new GcqsQuerySystemException(
							19L,
							"Empty arrays not allowed");
				patternTemplate.setArgumentArray(2,
						(String[]) vQueryArgument.get(1), 0);
				bArrayExpected = false;
				// Argument 3 fills every "start < ?" bound (placeholders 3, 7, 11, 13) and
				// argument 2 fills every "end > ?" and "SYSDATE - ?" slot, so a row is kept only
				// if it starts before argument 3 and ends after argument 2.
				patternTemplate.setArgument(3, toDateExpression((String) vQueryArgument.get(3)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(4, toDateExpression((String) vQueryArgument.get(2)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(5, toDateExpression((String) vQueryArgument.get(2)),
						1);

				bArrayExpected = false;
				patternTemplate.setArgument(6, toDateExpression((String) vQueryArgument.get(2)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(7, toDateExpression((String) vQueryArgument.get(3)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(8, toDateExpression((String) vQueryArgument.get(2)),
						1);

				bArrayExpected = false;
				patternTemplate.setArgument(9, toDateExpression((String) vQueryArgument.get(2)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(10, toDateExpression((String) vQueryArgument.get(2)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(11, toDateExpression((String) vQueryArgument.get(3)),
						1);

				bArrayExpected = false;
				patternTemplate.setArgument(12, toDateExpression((String) vQueryArgument.get(2)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(13, toDateExpression((String) vQueryArgument.get(3)),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(14, toDateExpression((String) vQueryArgument.get(2)),
						1);

				bArrayExpected = false;
				// Position selection has three modes. With argument 4 = 0, rows are limited to
				// equipment elements under the root in argument 7, excluding the root itself. With
				// argument 5 = 1, elements under that root whose code contains argument 8 are
				// matched, ignoring case. With argument 6 = 1, rows whose position is in the
				// argument 9 list are matched.
				patternTemplate.setArgument(15, (String) vQueryArgument.get(4),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(16, (String) vQueryArgument.get(7),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(17, (String) vQueryArgument.get(7),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(18, (String) vQueryArgument.get(5),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(19, (String) vQueryArgument.get(8),
						0);
				bArrayExpected = false;
				patternTemplate.setArgument(20, (String) vQueryArgument.get(7),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(21, (String) vQueryArgument.get(6),
						1);
				bArrayExpected = true;

				if (((String[]) vQueryArgument.get(9)).length == 0)
					throw new GcqsQuerySystemException(
							19L,
							"Empty arrays not allowed");
				patternTemplate.setArgumentArray(22,
						(String[]) vQueryArgument.get(9), 0);
				bArrayExpected = false;
				// Argument 13 = 1 keeps every listed row. With argument 13 = 0, argument 10 = 1
				// keeps rows that carry one of the letters in argument 11, and argument 12 = 1
				// keeps rows that carry none (CLAVE is null).
				patternTemplate.setArgument(23, (String) vQueryArgument.get(13),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(24, (String) vQueryArgument.get(13),
						1);
				bArrayExpected = false;
				patternTemplate.setArgument(25, (String) vQueryArgument.get(10),
						1);
				bArrayExpected = true;

				if (((String[]) vQueryArgument.get(11)).length == 0)
					throw new GcqsQuerySystemException(
							19L,
							"Empty arrays not allowed");
				patternTemplate.setArgumentArray(26,
						(String[]) vQueryArgument.get(11), 0);
				bArrayExpected = false;
				patternTemplate.setArgument(27, (String) vQueryArgument.get(12),
						1);
			}

			catch (ClassCastException ex) {
				throw new GcqsQuerySystemException(
						(bArrayExpected) ? 11L
								: 12L,
						((bArrayExpected) ? "An array value was expected"
								: "A primitive value was expected"));
			}

			// The template's complete form becomes the statement text; nBrowseMode sets the scroll
			// type, and the statement is always read-only.
			preparedStatement = conndbcenope.prepareStatement(patternTemplate
					.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

			// Zero means no driver-side limit under JDBC, leaving the cap to the ROWNUM clause in
			// the SQL.
			preparedStatement.setMaxRows(0);

			return;
		} catch (NotEnoughArgumentsException neaex) {
			throw new SQLException(neaex.toString());
		}
	}

	/**
	 * Replaces every non-overlapping match from left to right without rescanning inserted text,
	 * e.g. ("x'y", "'", "''") gives "x''y". An empty pattern returns the input unchanged, because
	 * indexOf("") would match at startIdx forever without advancing.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {

		if (aOldPattern.equals("")) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));

		return result.toString();
	}

	private static String toDateExpression(String strDate) {
		// String.valueOf turns a null argument into the text "null" instead of throwing; quotes
		// are doubled so the value stays inside the TO_DATE literal, e.g. a'b becomes 'a''b'.
		String strLiteral = replaceLanguage(String.valueOf(strDate), "'", "''");
		return "TO_DATE('" + strLiteral + "', 'YYYY-MM-DD HH24:MI:SS.???')";
	}

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		// With a caller's connection nothing is opened; otherwise an existing pooled connection is
		// reused and a new one is requested only when none is held.
		if (bSetConnection == false) {

			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_OPER_ESP");
				}
			} catch (Exception excp) {
				// Any pool failure is turned into a false result with its message, which prepare
				// rethrows as an SQLException.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}
		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();

		if (bSetConnection == false) {

			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_OPER_ESP", conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = null;
			Vector vResultSetQuery = null;

			// The result is shaped as one entry holding [query name, ResultSet], which is the
			// layout getResultSet reads back.
			vResultSetAux = new Vector(1);
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_OPER_ESP_GET_OPER_LIST");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after executeQuery succeeds, so on failure it still
			// refers to the previous result vector.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			// Database errors become code -1 and any other exception becomes code -2, so on return
			// the value is always true.
			throw new GcqsQuerySystemException(
					-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(
					-2L, ex.toString());
		}
	}

}
