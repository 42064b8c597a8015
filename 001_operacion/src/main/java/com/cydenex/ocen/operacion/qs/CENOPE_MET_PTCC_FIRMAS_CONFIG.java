/*
 * Runs two read-only queries against the dbcenope connection for one set of signature elements and
 * one report type. The first returns signature configuration rows with their section, report and
 * optional state change, and the second returns the users of each signature user type those rows
 * reference. Each execute call first closes the previous statements and, if the connection came
 * from the pool, returns it; prepare then checks the two argument blocks, opens a connection and
 * prepares both statements, and executeQuerys runs them. Results are kept as name and ResultSet
 * pairs that getResultSet looks up by query name.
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

public class CENOPE_MET_PTCC_FIRMAS_CONFIG implements IExecutorMethod {
	/**
	 * Holds error text from the last close or open; openConnections and closeConnections reset it,
	 * so closeStatements saves its own part before calling them.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Set by executeQuerys: element 0 holds the config query's name and ResultSet, element 1 the
	 * user query's; null until the first successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns and closes it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psConfig = null;
	private PreparedStatement psUsuario = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null, since it is upper-cased here; the result is what
		// replaceLanguage substitutes into both queries.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Returns any pooled connection first; this runs while bSetConnection may already be
			// true, so a second setConnection does not free the first supplied connection, it only
			// replaces the reference.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// One entry per query, in the same order as the pairs in vResultSet.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Looks up by position, so it only works after a successful execute; before that vResultSet is
	 * null and the lookup throws NullPointerException. Any other name gives NameNotFoundException
	 * with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_CONFIG")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_PTCC_FIRMAS_CONFIG_USU")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases statements from a previous run, which under JDBC also closes
	 * ResultSets returned earlier, so callers must finish reading them before executing again. SQL
	 * errors, including NotEnoughArgumentsException wrapped by prepare, come out as
	 * GcqsQuerySystemException code -1; query-system errors pass through unchanged.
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
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same as execute(int), but first replaces the method name and argument blocks given to init.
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
	 * Closes each statement in its own try so a failure on the first still lets the second close,
	 * then frees a pooled connection; all error texts are joined and thrown together as one
	 * SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (psConfig != null) {
				psConfig.close();
			}
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psConfig = null;

		try {
			if (psUsuario != null) {
				psUsuario.close();
			}
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psUsuario = null;

		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block per query: block 0 for the config query, block 1 for the user query.
		// Each block must hold a String[] at index 0 and a String at index 1.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// A pool failure ends here as an SQLException carrying strError, which execute turns into
		// code -1.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The Oracle (+) outer joins keep every visible signature even when it has no row in
		// CENOPE_PTCC_FIRMAS_ESTADOS; such rows come back with null state columns. Rows are
		// ordered by element, report, section order and signature order.
		String sQueryConfig = "select "+
				"  FIRMAS.id_secuencial_elementos AS FIRMAS_NODO, "+
				"  INFORME.ID_TIPO_INF, INFORME.DESCRIPCION AS DESCRIPCION_INFORME, "+
				"  INFORME.ORDEN AS ORDEN_INFORME, "+
				"  SECCIONES.ID_SECCION, "+
				"  SECCIONES.ORDEN AS ORDEN_SECCION, "+
				"  SECCIONES.DESCRIPCION AS DESCRIPCION_SECCION, "+
				"  FIRMAS.ID_FIRMAS_CONFIG, "+
				"  FIRMAS.ORDEN AS ORDEN_FIRMA, "+
				"  FIRMAS.DESCRIPCION AS DESCRIPCION_FIRMA, "+
				"  FIRMAS.OBSERVACIONES, "+
				"  FIRMAS.ID_FIRMAS_TIPO_USU, "+
				"  FIRMAS.FLG_BLOQUEO_LAA, "+
				"  FIRMAS.FLG_BLOQUEO_LAA_PRUEBAS, "+
				"  FIRMAS.FLG_BLOQUEO_MOD_PT, "+
				"  FIRMAS.FLG_BLOQUEO_MOD_CYM, "+
				"  FIRMAS.FLG_BORRAR_PRUEBAS_LAA, "+
				"  CAMBIOS.ID_REL_ESTADOS, "+
				"  ESTADOS.ID_ESTADO_PADRE AS ID_ESTADO_ORIGEN, "+
				"  (SELECT DES_ESTADO FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = ESTADOS.ID_ESTADO_PADRE) AS DES_ESTADO_ORIGEN, "+
				"  ESTADOS.ID_ESTADO AS ID_ESTADO_DESTINO, "+
				"  (SELECT DES_ESTADO FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = ESTADOS.ID_ESTADO) AS DES_ESTADO_DESTINO, "+
				"  FIRMAS.COD_IMPRESION "+
				"  FROM "+
				"  CENOPE_PTCC_FIRMAS_CONFIG FIRMAS, "+
				"  CENOPE_PTCC_FIRMAS_SECCION SECCIONES, "+
				"  CENOPE_PTCC_FIRMAS_TIPO_INF INFORME, "+
				"  CENOPE_PTCC_FIRMAS_ESTADOS CAMBIOS, "+
				"  CENOPE_PTCC_REL_ESTADOS ESTADOS "+
				"  where "+
				"  FIRMAS.ID_SECCION = SECCIONES.ID_SECCION "+
				"  AND INFORME.ID_TIPO_INF = SECCIONES.ID_TIPO_INF "+
				"  AND FIRMAS.ID_FIRMAS_CONFIG = CAMBIOS.ID_FIRMAS_CONFIG(+) "+
				"  AND ESTADOS.ID_REL_ESTADOS(+) = CAMBIOS.ID_REL_ESTADOS "+
				"  AND FIRMAS.id_secuencial_elementos IN (? ) "+
				"  AND SECCIONES.id_secuencial_elementos IN (? ) "+
				"  AND INFORME.COD_TIPO = ? "+
				"  AND SECCIONES.VISIBLE = 1 AND FIRMAS.VISIBLE = 1 "+
				"  ORDER BY FIRMAS.id_secuencial_elementos, "+
				"  INFORME.ID_TIPO_INF, SECCIONES.ORDEN, FIRMAS.ORDEN";

		sQueryConfig = replaceLanguage(sQueryConfig, "LAN_i18N", strLanguageUser);
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 2) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		// Records which cast is being attempted, so a ClassCastException reports code 11 when a
		// String[] was expected and code 12 when a plain String was.
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQLConfig = new PatternTemplateSQL(sQueryConfig);

			bArrayExpected = true;
			// An empty array would leave the IN list with nothing to bind, so it is rejected with
			// code 19 before binding.
			if (((String[])vQueryArgument.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQLConfig.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);

			bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQLConfig.setArgumentArray(1, (String[])vQueryArgument.get(0), 1);

			bArrayExpected = false;
			ptSQLConfig.setArgument(2, (String)vQueryArgument.get(1), 1);

			try {
				// A template placeholder left unfilled raises NotEnoughArgumentsException,
				// rethrown as SQLException so execute reports code -1; under JDBC, setMaxRows(0)
				// leaves the row count unlimited.
				psConfig = conndbcenope.prepareStatement(ptSQLConfig.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psConfig.setMaxRows(0);

			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			} 
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected?11L:12L), (bArrayExpected?"An array value":"A primitive value")+" was expected");
		}

		// Lists the users of every signature user type referenced by the visible signatures that
		// match the same filters as the config query. DECODE returns NOMBRE_EXTERNO when USER_ID
		// is null and otherwise the GCSS_USER name; rows are ordered by user type, then name.
		String sQueryUsuario = "SELECT "+
				"   USUARIO.ID_FIRMAS_TIPO_USU, "+
				"   USUARIO.ID_FIRMAS_USUARIO, "+
				"   USUARIO.USER_ID, "+
				"   DECODE(USUARIO.USER_ID, null, USUARIO.NOMBRE_EXTERNO, "+
				"   (SELECT NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = USUARIO.USER_ID)) AS NOMBRE "+
				"  FROM "+
				"   CENOPE_PTCC_FIRMAS_USUARIO USUARIO, "+
				"   (SELECT "+
				"   DISTINCT FIRMAS.ID_FIRMAS_TIPO_USU "+
				"   FROM "+
				"   CENOPE_PTCC_FIRMAS_CONFIG FIRMAS, "+
				"   CENOPE_PTCC_FIRMAS_SECCION SECCIONES, "+
				"   CENOPE_PTCC_FIRMAS_TIPO_INF INFORME "+
				"   WHERE "+
				"   FIRMAS.ID_SECCION = SECCIONES.ID_SECCION "+
				"   AND INFORME.ID_TIPO_INF = SECCIONES.ID_TIPO_INF "+
				"   AND FIRMAS.id_secuencial_elementos IN (? ) "+
				"   AND SECCIONES.id_secuencial_elementos IN (? ) "+
				"   AND INFORME.COD_TIPO = ? "+
				"   AND SECCIONES.VISIBLE = 1 AND FIRMAS.VISIBLE = 1) TIPO_USUARIO "+
				"  WHERE "+
				"   USUARIO.ID_FIRMAS_TIPO_USU = TIPO_USUARIO.ID_FIRMAS_TIPO_USU "+
				"  ORDER BY USUARIO.ID_FIRMAS_TIPO_USU, NOMBRE";

		sQueryUsuario = replaceLanguage(sQueryUsuario, "LAN_i18N", strLanguageUser);
		// The user query takes its own argument block, validated the same way as block 0.
		Vector vQueryArgumentUsu = (Vector)vArguments.get(1);
		if (vQueryArgumentUsu.size() != 2) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		boolean bArrayExpectedUsu = false;
		try {
			PatternTemplateSQL ptSQLUsuario = new PatternTemplateSQL(sQueryUsuario);

			bArrayExpectedUsu = true;
			if (((String[])vQueryArgumentUsu.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQLUsuario.setArgumentArray(0, (String[])vQueryArgumentUsu.get(0), 1);

			bArrayExpectedUsu = true;
			if (((String[])vQueryArgumentUsu.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			ptSQLUsuario.setArgumentArray(1, (String[])vQueryArgumentUsu.get(0), 1);

			bArrayExpectedUsu = false;
			ptSQLUsuario.setArgument(2, (String)vQueryArgumentUsu.get(1), 1);

			try {
				psUsuario = conndbcenope.prepareStatement(ptSQLUsuario.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuario.setMaxRows(0);

			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			} 
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpectedUsu?11L:12L), (bArrayExpectedUsu?"An array value":"A primitive value")+" was expected");
		}

	}

	/**
	 * Replaces every occurrence of aOldPattern, scanning left to right without overlap; for
	 * example replaceLanguage("a_LAN_i18N_b", "LAN_i18N", "ES") gives "a_ES_b". An empty pattern
	 * returns the input at once, because indexOf of "" always matches at startIdx and the loop
	 * would never advance.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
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

	/**
	 * Takes a pool connection only when none was supplied and none is held; a failure is recorded
	 * in strError and reported as false rather than thrown.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!this.bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_CONFIG");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns the pooled connection and clears the reference even if freeing it fails, so the next
	 * openConnections asks the pool again; a supplied connection is left untouched.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_FIRMAS_CONFIG", this.conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Both result sets are collected in a local Vector and stored in vResultSet only after both
	 * queries run, so a failure on the second never leaves a half-filled result. SQL errors map to
	 * code -1 and any other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_FIRMAS_CONFIG");
			vResultSetQuery.add(1, psConfig.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			Vector vResultSetQueryUsu = new Vector(2);
			vResultSetQueryUsu.add(0, "CENOPE_QRY_PTCC_FIRMAS_CONFIG_USU");
			vResultSetQueryUsu.add(1, psUsuario.executeQuery());
			vResultSetAux.add(1, vResultSetQueryUsu);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
