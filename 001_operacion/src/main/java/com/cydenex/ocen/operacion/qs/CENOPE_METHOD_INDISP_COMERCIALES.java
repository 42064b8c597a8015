/*
 * Runs five read-only lookups for one unavailability record id and keeps their open result sets
 * for the caller. These cover its main row, its equipment, its history rows, its historical
 * equipment, and details of the entity it is linked to. Callers supply arguments through init or
 * the three-argument execute. Each execute first closes the previous statements, then prepares all
 * five statements on one connection, binds one numeric id per query, and stores each result set
 * paired with its query name in vResultSet, where getResultSet and getResults read it. The
 * connection comes from the pool under "dbcenope" unless one was given to setConnection, in which
 * case this class never frees it. Because closing a JDBC statement closes its result set, results
 * must be read before the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_METHOD_INDISP_COMERCIALES implements
		isf.domain.gcqs.IExecutorMethod {
	/**
	 * Collects error text from the connection and statement helpers; each of them resets it before
	 * appending.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly five inner Vectors, one per query in ps0..ps4 order, and each of those
	 * must hold a single String with a numeric value.
	 */
	private Vector vArguments = null;
	/**
	 * Stays null until an execute succeeds, and getResultSet reads it without a check, so results
	 * must not be requested before that.
	 */
	private Vector vResultSet = null;
	/**
	 * Once set to true it is never reset, so from then on openConnections and closeConnections
	 * leave the connection alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	// =============================================================
	// Queries declaration
	// =============================================================
	private PreparedStatement ps0 = null;
	/**
	 * ps0 through ps4 line up with positions 0 to 4 of both vArguments and vResultSet.
	 */
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private PreparedStatement ps4 = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	// =============================================================
	// Public methods
	// =============================================================
public CENOPE_METHOD_INDISP_COMERCIALES() {
	super();
}
	/**
	 * Implements "init" method from "IExecutorMethod" interface.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		// The language is spliced as text into quoted SQL by replaceLanguage, so single quotes are
		// doubled; "es" becomes "ES". strLanguage must not be null.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	 * Implements "setConnection" method from "IExecutorMethod" interface.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Runs before the flag is set, so a connection that was taken from the pool is freed
			// first. Later calls only swap the reference, and a null argument is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Implements "getMaxNumberOfRecords" method from "IExecutorMethod"
	 * interface.
	 */
	public Vector getMaxNumberOfRecords() {
		// Holds one entry per query, in the same order as vResultSet.
		Vector vMaxNumberOfRecords = new Vector(5);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Implements "getResultSet" method from "IExecutorMethod" interface.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Each name maps to a fixed index in vResultSet; element 1 of that pair is the ResultSet.
		// A name that matches none of them reaches the exception with code 13.
		if (strQueryName.equals("CENOPE_QRY_INDISP_COMERCIALES_DATOS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INDISP_COMERCIALES_EQUIPOS")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		} else if (strQueryName
				.equals("CENOPE_QRY_INDISP_COMERCIALES_DATOS_HISTORICOS")) {
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		} else if (strQueryName
				.equals("CENOPE_QRY_INDISP_COMERCIALES_EQUIPOS_HIST")) {
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		} else if (strQueryName
				.equals("CENOPE_QRY_INDISP_COMERCIALES_DATO_ENTIDAD")) {
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		}
		throw new NameNotFoundException(13L,strQueryName);
	}

	/**
	 * Implements "execute" method from "IExecutorMethod" interface.
	 */
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Non-standard execute method.
	 * 
	 * @param nBrowseMode
	 *            - Result set type used to prepare the queries (e.g.
	 *            ResultSet.TYPE_FORWARD_ONLY).
	 */
	public boolean execute(int nBrowseMode)
			throws isf.util.GcqsQuerySystemException {
		try {
			// Closing also frees a pooled connection and nulls it, so prepare gets a fresh one. If
			// a close fails, the SQLException is wrapped with code -1 and no query runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(
					-1L,ex.toString());
		}
	}

	/**
	 * Implements "execute" method from "IExecutorMethod" interface.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Non-standard execute method.
	 * 
	 * @param nBrowseMode
	 *            - Result set type used to prepare the queries (e.g.
	 *            ResultSet.TYPE_FORWARD_ONLY).
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			// Replaces the values stored by init, and this happens only after the old statements
			// are closed.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(
					-1L,ex.toString());
		}
	}

	/**
	 * Non standard method.
	 * 
	 * @return query results in "Vector" format.
	 */
	public Vector getResults() {
		// Returns the stored Vector itself; each element is a two-item Vector holding the query
		// name and its ResultSet.
		return vResultSet;
	}

	/**
	 * Closes query statements.
	 */
	public void closeStatements() throws java.sql.SQLException {
		// Every failed close adds one line here, and the remaining statements are still closed.
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		// Nulled even when close failed, so the next call does not try that statement again.
		ps0 = null;
		try {
			if (ps1 != null) {
				ps1.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps1 = null;
		try {
			if (ps2 != null) {
				ps2.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps2 = null;
		try {
			if (ps3 != null) {
				ps3.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps3 = null;
		try {
			if (ps4 != null) {
				ps4.close();
			}
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		ps4 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, which is why the statement messages were saved; the
		// combined text lists statement errors before connection errors.
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

	// =============================================================
	// Private methods
	// =============================================================
	private void prepare(int nBrowseMode) throws java.sql.SQLException,
			isf.util.GcqsQuerySystemException {

		// The block count is checked before a connection is opened, so a bad argument list never
		// takes a pooled connection.
		if (vArguments.size() != 5) {
			throw new isf.util.GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");
		}
		// On failure openConnections has left the pool message in strError, and it becomes the
		// SQLException text.
		if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}
		// Main row by id. DECODE picks the source tables from TIPO_ENTIDAD: 2 reads the DEGE
		// detail and descargo tables, and any other value reads the INGE tables. The difference
		// between the start and request timestamps is rounded to one decimal.
		String sQueryToken0 = "SELECT "
				+ "ID_INDISP,    OPTIMIST_LOCK,    FEC_HOR_INI_TS,    FEC_HOR_FIN_TS,    COD_INDISP,    COD_ESTADO_ONS,    EXP,    TIPO_REGISTRO,    TIPO_PROGRAMACION,    DIAS_EXCEPTO,    COD_NATURALEZA,    COD_TIPO_INTERVENCION,    COD_CARACTERIZACION,    "
				+ "ANTECEDENTES,    PARADA_RIESGO,    COD_CLIMATICAS,    PERIODO_NOCTURNO,    ANT_ANTICIPACION,    AGENTE_SOLICITANTE,    AGENTE_RESPONSABLE,    TIEMPO_RETORNO,    SERVICIOS,    OBSERVACIONES,    COD_ONS,    FLG_CORTE,    FLG_MULTI_PERDIDAS,"
				+ "    ID_TRAMO,    ID_ENTIDAD,    TIPO_ENTIDAD,    CREATE_DATE_TS "
				+ ","
				+ "    DECODE (TIPO_ENTIDAD, 2 ,"
				+ "    (SELECT COD_DEGE_DESCARGOS_USU"
				+ "    FROM CENOPE_DEGE_DETALLE D,"
				+ "    CENOPE_DEGE_TRAMOS TR"
				+ "    WHERE D.ID_DEGE_DETALLE = TR.ID_DEGE_DETALLE"
				+ "    AND TR.ID_DEGE_TRAMOS = ID_TRAMO"
				+ "    ),"
				+ "    (SELECT COD_INGE_DETALLE_USU"
				+ "    FROM CENOPE_INGE_DETALLE D,"
				+ "    CENOPE_INGE_TRAMOS TR"
				+ "    WHERE D.ID_INGE_DETALLE = TR.ID_INGE_DETALLE"
				+ "    AND TR.ID_INGE_TRAMOS = ID_TRAMO"
				+ "    )"
				+ ") AS CODIGO_DETALLE ,"
				+ "    DECODE (TIPO_ENTIDAD, 2 ,"
				+ "    (SELECT ROUND(FEC_HOR_INI_TS - FEC_HOR_SOLICITUD_TS, 1)"
				+ "    FROM CENOPE_DEGE_DESCARGOS"
				+ "    WHERE ID_DEGE_DESCARGO = ID_ENTIDAD"
				+ "    ),"
				+ "    (SELECT ROUND(FEC_HOR_INI_TS - FEC_HOR_SOLICITUD_TS, 1)"
				+ "    FROM CENOPE_INGE_INCIDENCIAS"
				+ "    WHERE ID_INGE_INCIDENCIA = ID_ENTIDAD"
				+ "    )"
				+ ") AS DIAS_SOLICITUD "
				+ "  FROM CENOPE_INDISP_COMERCIALES "
				+ "  WHERE ID_INDISP = ? "
				+ "  ORDER BY CREATE_DATE_TS";
		// The substitution runs on every query; text without the placeholder comes back unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Under JDBC a max rows value of 0 means no row limit.
		ps0.setMaxRows(0);
		// Equipment rows for the id. The (+) outer join keeps equipment that has no matching
		// CENBDE_ELEMENTOS row, with null element columns. The family description is translated
		// with the user's language.
		String sQueryToken1 = "SELECT  "
				+ " EQUIP.ID_INDISP_COM_EQUIPO,  "
				+ " EQUIP.ID_INDISP,  "
				+ " EQUIP.AGENTE_PROPIETARIO,  "
				+ " EQUIP.COD_EQUIPO,  "
				+ " EQUIP.COD_FAMILIA,  "
				+ " (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_OPE_FAMILIAS WHERE CODIGO = EQUIP.COD_FAMILIA) AS DES_FAMILIA,  "
				+ " EQUIP.COD_INSTALACION,  "
				+ " EQUIP.EQUIPO_PRINCIPAL,  "
				+ " EQUIP.ID_SECUENCIAL_ELEMENTOS,  "
				+ " EQUIP.OPERACION_RED,  "
				+ " EQUIP.RESTRICCION_OPERATIVA,  "
				+ " EQUIP.FLG_MANTENIMIENTO,  "
				+ " EQUIP.ACTIVIDAD_MANT,  "
				+ " EQUIP.ACTIVIDAD_MINIMA,  "
				+ " EQUIP.EST_MODULO_GRAL,  "
				+ " CENBDE_ELEMENTOS.COD_FUNCIONAL,  "
				+ " CENBDE_ELEMENTOS.NOM_FUNCIONAL,  "
				+ " CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO,  "
				+ " (SELECT NOM_TIPO_ELEMENTO FROM CENBDE_TIPO_ELEMENTO TE WHERE TE.COD_TIPO_ELEMENTO =  "
				+ " CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO) AS DES_TIPO_ELEMENTO  "
				+ " FROM CENOPE_INDISP_COM_EQUIPOS EQUIP, CENBDE_ELEMENTOS  "
				+ " WHERE EQUIP.ID_INDISP = ?  "
				+ " AND CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS (+) = EQUIP.ID_SECUENCIAL_ELEMENTOS";
		sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// History rows for the id. The join to the current table means history is returned only
		// while the id still has a main row, and the rows are ordered by the history creation
		// time.
		String sQueryToken2 = "SELECT  " + " COM_H.ID_INDISP,  "
				+ " COM_H.ID_INDISP_H,  " + " COM_H.FEC_HOR_INI_TS,  "
				+ " COM_H.FEC_HOR_FIN_TS,  " + " COM_H.COD_INDISP,  "
				+ " COM_H.COD_ESTADO_ONS,  " + " COM_H.EXP,  "
				+ " COM_H.TIPO_REGISTRO,  " + " COM_H.TIPO_PROGRAMACION,  "
				+ " COM_H.DIAS_EXCEPTO,  " + " COM_H.COD_NATURALEZA,  "
				+ " COM_H.COD_TIPO_INTERVENCION,  "
				+ " COM_H.COD_CARACTERIZACION,  " + " COM_H.ANTECEDENTES,  "
				+ " COM_H.PARADA_RIESGO,  " + " COM_H.COD_CLIMATICAS,  "
				+ " COM_H.PERIODO_NOCTURNO,  " + " COM_H.ANT_ANTICIPACION,  "
				+ " COM_H.AGENTE_SOLICITANTE,  " + " COM_H.AGENTE_RESPONSABLE,  "
				+ " COM_H.TIEMPO_RETORNO,  " + " COM_H.SERVICIOS,  "
				+ " COM_H.OBSERVACIONES,  " + " COM_H.COD_ONS,  "
				+ " COM_H.FLG_CORTE,  " + " COM_H.FLG_MULTI_PERDIDAS , "
				+ "  "
				+ " DECODE (TIPO_ENTIDAD, 2 , (SELECT COD_DEGE_DESCARGOS_USU"
				+ "    FROM CENOPE_DEGE_DETALLE D, CENOPE_DEGE_TRAMOS TR"
				+ "    WHERE D.ID_DEGE_DETALLE = TR.ID_DEGE_DETALLE"
				+ "    AND TR.ID_DEGE_TRAMOS = ID_TRAMO), (SELECT COD_INGE_DETALLE_USU"
				+ "    FROM CENOPE_INGE_DETALLE D, CENOPE_INGE_TRAMOS TR"
				+ "    WHERE D.ID_INGE_DETALLE = TR.ID_INGE_DETALLE"
				+ "    AND TR.ID_INGE_TRAMOS = ID_TRAMO)) AS CODIGO_DETALLE  "
				+ " FROM CENOPE_INDISP_COMERCIALES_H COM_H, CENOPE_INDISP_COMERCIALES  "
				+ " WHERE COM_H.ID_INDISP = ?  "
				+ " AND COM_H.ID_INDISP = CENOPE_INDISP_COMERCIALES.ID_INDISP  "
				+ " ORDER BY COM_H.CREATE_DATE_TS";
		sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N", strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		// Historical equipment reached through each history row's ID_INDISP_H; with no ORDER BY
		// the row order is not fixed.
		String sQueryToken3 = "SELECT  " + " COM.ID_INDISP,  "
				+ " EQUIP.ID_INDISP_H,  " + " EQUIP.AGENTE_PROPIETARIO,  "
				+ " EQUIP.COD_EQUIPO,  " + " EQUIP.COD_FAMILIA,  "
				+ " EQUIP.COD_INSTALACION,  " + " EQUIP.EQUIPO_PRINCIPAL,  "
				+ " EQUIP.ID_SECUENCIAL_ELEMENTOS,  " + " EQUIP.OPERACION_RED,  "
				+ " EQUIP.RESTRICCION_OPERATIVA ,  " + " EQUIP.FLG_MANTENIMIENTO,  "
				+ " EQUIP.ACTIVIDAD_MANT,  " + " EQUIP.ACTIVIDAD_MINIMA,  "
				+ " EQUIP.EST_MODULO_GRAL  " + " FROM CENOPE_INDISP_COM_EQUIPOS_H EQUIP, CENOPE_INDISP_COMERCIALES_H COM  "
				+ " WHERE COM.ID_INDISP = ?  " + " AND COM.ID_INDISP_H = EQUIP.ID_INDISP_H";
		sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N", strLanguageUser);
		ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps3.setMaxRows(0);
		// Two branches, one for incident entities and one for descargo entities. Each keeps the
		// row only when TIPO_ENTIDAD equals the matching CENBDT_GLOBAL_CTE value. The query has
		// two placeholders, and UNION removes duplicate rows.
		String sQueryToken4 = "SELECT  " + " COD_NODO_ASOCIADO,  "
				+ " CARGAR_CENTRAL,  "
				+ " COD_REPOS,  "
				+ " (SELECT FALLO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = CENOPE_INGE_INCIDENCIAS.ID_CAUSA) AS ES_FALLO,  "
				+ " EQUIPO_PRINCIPAL  "
				+ " FROM CENOPE_INGE_INCIDENCIAS, CENOPE_INDISP_COMERCIALES COM  "
				+ " WHERE "
				+ "  CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = COM.ID_ENTIDAD  "
				+ " AND COM.ID_INDISP = ?  "
				+ " AND COM.TIPO_ENTIDAD =  "
				+ " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')  "
				+ " UNION  "
				+ " SELECT  " + " COD_NODO_ASOCIADO,  "
				+ " CARGAR_CENTRAL,  " + " COD_REPOS,  "
				+ " (SELECT FALLO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = CENOPE_DEGE_DESCARGOS.ID_CAUSA) AS ES_FALLO,  "
				+ " EQUIPO_PRINCIPAL  "
				+ " FROM CENOPE_DEGE_DESCARGOS, CENOPE_INDISP_COMERCIALES COM  "
				+ " WHERE "
				+ "  CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO = COM.ID_ENTIDAD  "
				+ " AND COM.ID_INDISP = ?  "
				+ " AND COM.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')";
		sQueryToken4 = replaceLanguage(sQueryToken4,"LAN_i18N", strLanguageUser);
		ps4 = conndbcenope.prepareStatement(sQueryToken4,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps4.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at startIdx forever without advancing, so it is returned as
		// is.
		if (aOldPattern.equals("")) {
			return aInput; // return reference
		}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Example: "('LAN_i18N')" with pattern "LAN_i18N" and "ES" yields "('ES')"; the scan
		// resumes after each match, so the replacement is never rescanned.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			// reset the startIdx to just after the current match, to
			// see if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// A supplied connection is used as is; otherwise an existing reference is reused, and the
		// pool is asked only when it is null.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					// A pool failure is recorded as a message and false, not thrown.
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_METHOD_INDISP_COMERCIALES");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope",
							"CENOPE_METHOD_INDISP_COMERCIALES", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeing failed, so the next openConnections asks the pool again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(5);
			// The id is parsed as a Double and truncated, so "42.9" binds 42. A non-numeric String
			// or a non-String value ends in the catch-all with code -2.
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Each block must hold exactly one value, otherwise code 1 is thrown and no later
			// query runs.
			if (vQueryArgument.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");
			}
			ps0.setLong(1,
					(new Double((String) vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INDISP_COMERCIALES_DATOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			Vector vQueryArgument1 = (Vector) vArguments.get(1);
			if (vQueryArgument1.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");
			}
			ps1.setLong(1,
					(new Double((String) vQueryArgument1.get(0))).longValue());
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_INDISP_COMERCIALES_EQUIPOS");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			Vector vQueryArgument2 = (Vector) vArguments.get(2);
			if (vQueryArgument2.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");
			}
			ps2.setLong(1,
					(new Double((String) vQueryArgument2.get(0))).longValue());
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0,
					"CENOPE_QRY_INDISP_COMERCIALES_DATOS_HISTORICOS");
			vResultSetQuery2.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);
			Vector vQueryArgument3 = (Vector) vArguments.get(3);
			if (vQueryArgument3.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");
			}
			ps3.setLong(1,
					(new Double((String) vQueryArgument3.get(0))).longValue());
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENOPE_QRY_INDISP_COMERCIALES_EQUIPOS_HIST");
			vResultSetQuery3.add(1, ps3.executeQuery());
			vResultSetAux.add(3, vResultSetQuery3);

			Vector vQueryArgument4 = (Vector) vArguments.get(4);
			if (vQueryArgument4.size() != 1) {
				throw new isf.util.GcqsQuerySystemException(
						1L,
						"Invalid number of arguments");
			}
			// the same id is bound to both branches of the UNION
			ps4.setLong(1,
					(new Double((String) vQueryArgument4.get(0))).longValue());
			// Both placeholders take the same id.
			ps4.setLong(2,
					(new Double((String) vQueryArgument4.get(0))).longValue());
			Vector vResultSetQuery4 = new Vector(2);
			vResultSetQuery4.add(0, "CENOPE_QRY_INDISP_COMERCIALES_DATO_ENTIDAD");
			vResultSetQuery4.add(1, ps4.executeQuery());
			vResultSetAux.add(4, vResultSetQuery4);
			// Assigned only after all five queries succeed; after a failure the old Vector
			// remains, but its statements were already closed at the start of execute.
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(
					-1L,sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Any other runtime failure, such as parsing or casting, is reported with code -2.
			throw new isf.util.GcqsQuerySystemException(
					-2L,ex.toString());
		}
	}
}
