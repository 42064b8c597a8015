/*
 * Runs three read-only SQL queries about one work permit and exposes their open result sets by
 * query name: the permit's general data, its linked work orders, and its safety instruction
 * documents. The caller supplies arguments through init or an execute overload. Each execute
 * closes earlier statements and returns a pool connection, then prepare opens a connection and
 * prepares all three statements, and executeQuerys binds and runs them. getResultSet and
 * getResults read the list built by the last successful execute. A connection given through
 * setConnection is used and never freed here; otherwise one is borrowed from the pool.
 */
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

public class CENOPE_MET_PTCC_GET_INF_GEN implements IExecutorMethod {
	/**
	 * Collects error messages from the latest open or close step; openConnections,
	 * closeConnections and closeStatements each reset it before use.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Three [queryName, ResultSet] pairs, at indexes 0 to 2 in the order of ps0 to ps2; null until
	 * execute first succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true it stays true, and openConnections and closeConnections then leave the connection
	 * alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private Pool refPool = null;
	private Connection conndbcenope = null;

	/**
	 * Only the pool reference is taken here; a connection is requested later, in prepare.
	 */
	public CENOPE_MET_PTCC_GET_INF_GEN() {
		refPool = Pool.getInstance();
	}

	/**
	 * Only the method name, the language and the argument blocks are kept. The language is
	 * upper-cased and its single quotes are doubled because it is pasted inside a quoted SQL
	 * literal, so "es" becomes ES.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection held so far is returned before the caller's connection replaces it. A
	 * null argument is ignored.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query, in the same order as the queries, each zero like the setMaxRows(0)
	 * calls in prepare.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each query name to its fixed index in vResultSet, so it depends on an earlier
	 * successful execute. Any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_PTCC_DETALLE_PERMISO_OT")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INSTR_SEG")) {
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Runs with the arguments stored by init. SQL failures while closing or preparing are turned
	 * into code -1.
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
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The method name and the arguments are replaced before preparing, so later reads of results
	 * reflect these arguments.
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
	 * Each statement is closed in its own try block, so a failure on one still lets the others
	 * close and be set to null. Every message is gathered into strError.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		try {
			if (ps1 != null) ps1.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		try {
			if (ps2 != null) ps2.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// There must be exactly one argument block per query. This check comes before a connection
		// is borrowed.
		if (vArguments.size() != 3) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// The pool error message gathered by openConnections becomes the text of the exception.
		if (!openConnections()) throw new SQLException(strError);
		String sQueryToken0 = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO,   " + "\t PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK,   " + "\t PERMISO.DES_EJECUTOR AS EJECUTOR,   " + "\t PERMISO.COD_EJECUTOR AS COD_EJECUTOR,   " + "\t PERMISO.FEC_HOR_INI AS FEC_INI,   " + "\t PERMISO.DURACION AS DURACION,   " + "\t DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO,   " + "\t PERMISO.COD_RIESGO_ESP AS COD_RIESGO,   " + "\t DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO,   " + "\t DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS,   " + "\t PERMISO.ALCANCE AS ALCANCE,   " + "\t PERMISO.OTROS AS OTROS,    " + "PERMISO.OT_INTERFACE,    " + "PERMISO.GENERICO,    " + "DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,   (SELECT AREA.DES FROM CENBDT_TABLA AREA, CENOPE_USU_ARE_SUB_ROL, CENOPE_ARE_SUB_ROL    WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')    AND AREA.COD = CENOPE_ARE_SUB_ROL.COD_SUB_AREA    AND CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL    AND CENOPE_USU_ARE_SUB_ROL.ID_USU = PERMISO.COD_EJECUTOR)) AS SERV_EMPRESA,    /*DECODE(PERMISO.COD_AREA_EJEC,-1,PERMISO.DES_AREA_EJEC,(SELECT CODIGO    FROM CENBDT_V_AREAS_AUTORIZANTES,    CENOPE_USU_ARE_SUB_ROL,    CENOPE_ARE_SUB_ROL    WHERE CENBDT_V_AREAS_AUTORIZANTES.CODIGO = CENOPE_ARE_SUB_ROL.COD_SUB_AREA    AND CENOPE_ARE_SUB_ROL.ID_ARE_SUB_ROL = CENOPE_USU_ARE_SUB_ROL.ID_ARE_SUB_ROL    AND CENOPE_USU_ARE_SUB_ROL.ID_USU = PERMISO.COD_EJECUTOR)) AS COD_SERV_EMPRESA, */    DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,PERMISO.COD_AREA_EJEC) AS COD_SERV_EMPRESA,    PERMISO.COD_ELEMENTO AS COD_ELEMENTO,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS NOM_ELEMENTO,   " + "PERMISO.ORD_EJECUCION AS ORD_EJEC,   " + "PERMISO.ORD_LEVANTAMIENTO AS ORD_LEV,   " + "PERMISO.ORD_PRUEBAS AS ORD_PRUEBAS,   " + "PERMISO.ORD_VUELTA_DESC AS ORD_DESC,   " + "PERMISO.IND_DESCARGADO,   " + "PERMISO.IND_TIERRA,   " + "PERMISO.TOMAS_TIERRA,   " + "PERMISO.DES_MEDICIONES,   " + "PERMISO.OBSERVACIONES,   " + "PERMISO.ELEMENTOS_ADICIONALES,   " + "DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO,   " + "PERMISO.OTRAS_CONDICIONES,   " + "DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT,   " + "DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT,   " + "(SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS OT_PRINCIPAL,   " + "PERMISO.ELEM_ADIC_AUTORIZANTE,   " + "NVL(PERMISO.AUXILIAR, 0) AS AUXILIAR   " + "FROM CENOPE_PTCC_PERM_TRABAJO PERMISO ,    " + "CENBDT_V_USUARIOS U   " + "WHERE PERMISO.ID_PERM_TRABAJO = ? AND    " + "U.CODIGO(+) = PERMISO.COD_EJECUTOR";
		// Only this query contains the LAN_i18N token, in the COD_IDIOMA filter of the area
		// subquery; with ES it becomes COD_IDIOMA = 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The caller's browse mode sets the cursor type, and the concurrency is read-only. In
		// JDBC, setMaxRows(0) means no row limit.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		String sQueryToken1 = "SELECT O.ID_OT, NVL(OT_PRINCIPAL, 0) AS OT_PRINCIPAL, NUM_OT, OT_EXTERNA   " + "FROM CENOPE_PTCC_OT O   " + "WHERE O.ID_PERM_TRABAJO = ?";
		// This text has no LAN_i18N token, so the call returns it unchanged, as it does for the
		// third query.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		String sQueryToken2 = "SELECT    CENBDT_DOCUMENTOS.ID_DOCUM,    CENBDT_DOCUMENTOS.COD_DOCUM,    CENBDT_DOCUMENTOS.TITULO_DOCUM,    CENBDT_DOCUMENTOS.TIPO_ALMACENAMIENTO,    CENBDT_DOCUMENTOS.COD_EXTERNO,    CENBDT_DOCUMENTOS.PATH_DOCUM,    CENBDT_DOCUMENTOS.COD_TIPO_DOCUM   FROM   CENOPE_PTCC_INSTR_SEG,   CENBDT_DOCUMENTOS   WHERE    CENOPE_PTCC_INSTR_SEG.ID_DOCUM = CENBDT_DOCUMENTOS.ID_DOCUM    AND CENOPE_PTCC_INSTR_SEG.ID_PERM_TRABAJO = ?";
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match from left to right. For example, "A LAN_i18N B
	 * LAN_i18N" with ES gives "A ES B ES". An empty pattern returns the input at once, because
	 * indexOf would match it at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) return aInput;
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
	 * With a caller-supplied connection nothing is done. Otherwise the pool is asked only when no
	 * connection is held, and a failure is recorded and reported as false.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_INF_GEN");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * A caller-supplied connection stays open. A pool connection is set to null even when freeing
	 * it fails, so the next open takes a fresh one.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_INF_GEN", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Every block must hold exactly one value, and all three queries filter on the permit id.
	 * vResultSet is assigned only after all three queries succeed, so a failure leaves the earlier
	 * list in place.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The first two ids are bound as strings.
			ps0.setString(1, (String) vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_INF_GEN");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			Vector vQueryArgument1 = (Vector) vArguments.get(1);
			if (vQueryArgument1.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps1.setString(1, (String) vQueryArgument1.get(0));
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_DETALLE_PERMISO_OT");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			Vector vQueryArgument2 = (Vector) vArguments.get(2);
			if (vQueryArgument2.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The third id is parsed as a Double and truncated, so "42" and "42.9" both bind 42.
			// Non-numeric text raises NumberFormatException, which ends up as code -2.
			ps2.setLong(1, new Double((String) vQueryArgument2.get(0)).longValue());
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_PTCC_GET_INSTR_SEG");
			vResultSetQuery2.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
