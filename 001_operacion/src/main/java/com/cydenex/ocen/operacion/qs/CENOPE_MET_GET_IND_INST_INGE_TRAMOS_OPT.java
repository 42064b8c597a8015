/*
 * Runs one fixed Oracle query that lists TRAMOS rows of INGE and DEGE entries, each with its
 * unavailable power and its length in hours and days, under a set of optional filters. The caller
 * supplies one block of 23 values through init or execute. prepare checks that block, opens a
 * connection, fills every placeholder of the query template from it and prepares the statement.
 * executeQuerys then runs the statement and stores the ResultSet under one query name, which
 * getResultSet and getResults hand out. Each execute first closes the previous statement and,
 * unless setConnection supplied an outside connection, gives the pooled connection back before a
 * new one is borrowed.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.NotEnoughArgumentsException;

import java.util.Vector;

/**
 * Holds at most one prepared statement, one connection and one stored result at a time, and each
 * execute replaces all three. Callers run init, then execute, then read getResultSet, in that
 * order.
 */
public class CENOPE_MET_GET_IND_INST_INGE_TRAMOS_OPT implements
		isf.domain.gcqs.IExecutorMethod {

	// Local Declarations

	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer vector of argument blocks. prepare requires exactly one element, and that element must
	 * itself be a vector of 23 entries.
	 */
	private java.util.Vector vArguments = null;
	/**
	 * Null until executeQuerys succeeds. After that it holds one element: a two-entry vector made
	 * of the query name and the ResultSet.
	 */
	private java.util.Vector vResultSet = null;
	/**
	 * Becomes true once setConnection receives a non-null connection and is never reset. From then
	 * on openConnections and closeConnections skip the pool, so this object never returns that
	 * connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Uppercased in init and used as the replacement text when prepare substitutes LAN_i18N in the
	 * query.
	 */
	private String strLanguageUser = null;

	// JDBC declarations

	private java.sql.PreparedStatement ps = null;

	// Connection Pool declarations

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Either borrowed from the pool under the name dbcenope or supplied from outside. A pooled
	 * connection is null between a close and the next open.
	 */
	private java.sql.Connection conndbcenope = null;

	// Implementation of interface

	public void init(String strMethod, java.util.Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Throws NullPointerException when strLanguage is null, because toUpperCase is called on
		// it directly.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn!=null){
            // Any pooled connection is returned before the outside one replaces it, so the switch
            // does not leak a pool connection. A null argument leaves the object unchanged.
            closeConnections();      
			conndbcenope = conn;
			bSetConnection = true;
          
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Always returns a one-element vector holding Integer 0, whatever query or arguments were
		// set.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
			throws isf.domain.gcqs.NameNotFoundException {
		// Only this single query name is recognised. Any other name raises NameNotFoundException
		// with code 13. vResultSet is null until an execute has succeeded, so execute must run
		// before this is called.
		if (strQueryName
				.equals("CENOPE_QRY_GET_IND_INST_INGE_TRAMOS_OPT")) {
			// Element 0 of vResultSet is the pair built in executeQuerys. Index 1 of that pair is
			// the ResultSet, and index 0 is the name checked above.
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new isf.domain.gcqs.NameNotFoundException(13L,
					strQueryName);
		}
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {

		// Defaults to a forward-only ResultSet. Scrolling needs the overload that takes a browse
		// mode.
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
			throws isf.util.GcqsQuerySystemException {

		try {

			// The previous statement and any pooled connection are released first, so repeated
			// calls on one object do not pile up open statements. A failure to close stops the run
			// before anything new is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (isf.util.GcqsQuerySystemException ex) {
			// Codes raised inside prepare, such as 1, 6, 11, 12 and 19, reach the caller
			// unchanged. Plain SQLExceptions are wrapped below with code -1 and their text.
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(
					-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod,
			java.util.Vector vArgumentsParam)
			throws isf.util.GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,
			java.util.Vector vArgumentsParam, int nBrowseMode)
			throws isf.util.GcqsQuerySystemException {

		try {

			closeStatements();
			// Overwrites the values set by init, so a later execute() without arguments runs again
			// with these.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(
					-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closes the current statement, then returns the pooled connection. It throws SQLException if
	 * either step failed, and the message holds the statement error followed by the connection
	 * error.
	 */
	public void closeStatements() throws java.sql.SQLException {

		strError = new String();
		boolean bError = false;

		// Statement close...

		try {

			// A null ps means nothing has been prepared yet, or it was already closed.
			if (ps != null) {
				ps.close();
			}

		} catch (java.sql.SQLException sqlex) {

			// Each failure adds one line made of message, vendor error code and SQLState, ended
			// with CR LF.
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the next call does not try to close the same
		// statement again.
		ps = null;

		// closeConnections resets strError, so the statement error is kept aside here and joined
		// back in front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// No statement error and a successful connection close is the only path that returns
		// normally.
		if (!bError) {
			if (bConnOk)
				; // Nothing do
			else
				throw new java.sql.SQLException(strError);
		} else {
			throw new java.sql.SQLException(strError);
		}
	}

	/**
	 * Checks the argument block, opens a connection, builds the SQL text with every value filled
	 * in, and prepares ps with the requested browse mode and read-only concurrency. It raises
	 * GcqsQuerySystemException for argument problems and SQLException for connection or
	 * preparation problems.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException ,
			isf.util.GcqsQuerySystemException {

		// One block is needed because exactly one query is prepared. Any other count fails with
		// code 6 before a connection is taken.
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(
					6L,
					"Arguments blocks and number queries do not match");

		}

		// On failure strError already holds the pool's message, set by openConnections, and it
		// becomes the SQLException text.
		if (openConnections()) {
			;// Nothing do
		} else {
			throw new java.sql.SQLException(strError);
		}    

		// The query has four UNION ALL branches. The first joins INGE rows to a matching
		// commercial-unavailability row (INDISP) on entity and tramo start, and the second keeps
		// INGE rows with no such row. The last two do the same for DEGE. Every branch keeps only
		// entries with more than one distinct tramo start and filters detail codes by a LIKE on
		// the trimmed search text. HORAS and DIAS turn the tramo length into numbers: for 08:00 to
		// 14:00, HORAS is 6 and DIAS is 0.25. The setArgument indexes below follow the order of
		// the ? markers, 0 to 117.
		String sQuery =	"SELECT DISTINCT    'INGE' AS INGE,    INGE.ID_INGE_INCIDENCIA ,    INGE_DETALLE.COD_INGE_DETALLE_USU ,    INGE_DETALLE.COD_NODO_ASOCIADO,    TRAMOS.FEC_HOR_INI_TS ,    TRAMOS.FEC_HOR_FIN_TS,    TRUNC(TRAMOS.POT_INDISPONIBLE, 2) AS POT_INDISP," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
		" FROM CENOPE_INGE_INCIDENCIAS INGE ,    CENOPE_INGE_DETALLE INGE_DETALLE ,    CENOPE_INGE_TRAMOS TRAMOS ," +
		" (SELECT IND.ID_ENTIDAD,    IND.COD_ONS,    IND.COD_ESTADO_ONS AS COD_EST_ONS,    IND.CREATE_DATE_TS,    IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,    IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM,    IND.EXP ,    TRAMO.FEC_HOR_INI_TS" +
		" FROM CENOPE_INDISP_COMERCIALES IND, CENOPE_INGE_TRAMOS TRAMO ,    (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO, IND.FEC_HOR_INI_TS" +
		" FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST," +
		"  " +
		"(SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD, ID_TRAMO" +
		" FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST    WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')    AND EST.CODIGO = IND.COD_ESTADO_ONS" +
		" GROUP BY ID_ENTIDAD, ID_TRAMO) AUX2" +
		" WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')    AND EST.CODIGO = IND.COD_ESTADO_ONS" +
		" AND EST.ORDEN = AUX2.ORDEN    AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD    GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO , FEC_HOR_INI_TS    ) AUX    WHERE" +
		" IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')" +
		" AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')  " +
		" AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD   AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS   AND IND.CREATE_DATE_TS = AUX.FECHA   AND IND.ID_TRAMO = TRAMO.ID_INGE_TRAMOS) INDISP ," +
		"  " +
		"(SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE COD_INGE_DETALLE_USU LIKE '%' || TRIM(? ) || '%' ) INGE_DET_AGRUP    WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA    AND TRAMOS.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND TRAMOS.ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE    AND INGE.ID_INGE_INCIDENCIA = INGE_DET_AGRUP.ID_INGE_INCIDENCIA    AND TRAMOS.FEC_HOR_INI_TS = INDISP.FEC_HOR_INI_TS    AND TRAMOS.ID_INGE_INCIDENCIA = INDISP.ID_ENTIDAD    AND ((INDISP.EXP = 1 AND ? = 2)    OR (INDISP.EXP = 0 AND ? = 1)    OR (? = 0))" +
		"   AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA AND ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE) > 1  " +
		"  AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) = ? ) )" +
		" AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO IN ( ? ) ) )   AND ( ( ? = 0 ) OR ( INGE.ID_CAUSA IN ( ? ) ) )" +
		" AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))) < INGE.FEC_HOR_INI_TS))" +
		"   AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) )" +
		"   AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR " +
		"    (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND INGE.FEC_HOR_INI_TS < ? AND INGE.FEC_HOR_FIN_TS > ? )   " +
		" OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND (( INGE.ID_INGE_ESTADO = ? )" +
		"    OR ( INGE.ID_INGE_ESTADO = ? AND INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
		"   OR ( ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? )    OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) ) )    UNION ALL" +
		"    SELECT DISTINCT    'INGE' AS INGE,    INGE.ID_INGE_INCIDENCIA ,    INGE_DETALLE.COD_INGE_DETALLE_USU ,    INGE_DETALLE.COD_NODO_ASOCIADO,    TRAMOS.FEC_HOR_INI_TS ,    TRAMOS.FEC_HOR_FIN_TS," +
		" TRUNC(TRAMOS.POT_INDISPONIBLE, 2) AS POT_INDISP," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
		" FROM CENOPE_INGE_INCIDENCIAS INGE ," +
		" CENOPE_INGE_DETALLE INGE_DETALLE ," +
		" CENOPE_INGE_TRAMOS TRAMOS," +
		"  " +
		"(SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE COD_INGE_DETALLE_USU LIKE '%' || TRIM(? ) || '%' ) INGE_DET_AGRUP    WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA    AND TRAMOS.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND TRAMOS.ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE    AND INGE_DET_AGRUP.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA" +
		"    AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA AND ID_INGE_DETALLE = INGE_DETALLE.ID_INGE_DETALLE) > 1    AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) = ? ) )" +
		" AND ( ( ? = 0 ) OR ( INGE.ID_INGE_ESTADO IN ( ? ) ) )   AND ( ( ? = 0 ) OR ( INGE.ID_CAUSA IN ( ? ) ) )" +
		" AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_INGE_LEFT_DEFAULT'))) < INGE.FEC_HOR_INI_TS))    AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR " +
		"   (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND INGE.FEC_HOR_INI_TS < ? AND INGE.FEC_HOR_FIN_TS > ? )   " +
		" OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND (( INGE.ID_INGE_ESTADO = ? )" +
		"    OR ( INGE.ID_INGE_ESTADO = ? AND INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
		"   OR ( ( INGE.FEC_HOR_INI_TS BETWEEN ? AND ? )    OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) ) )" +
		"    AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = INGE_DETALLE.ID_INGE_INCIDENCIA) " +
		" UNION ALL " +
		" SELECT DISTINCT    'DEGE' AS INGE,    DEGE.ID_DEGE_DESCARGO ,    DEGE_DETALLE.COD_DEGE_DESCARGOS_USU ,    DEGE_DETALLE.COD_NODO_ASOCIADO," +
		" TRAMOS.FEC_HOR_INI_TS ," +
		" TRAMOS.FEC_HOR_FIN_TS," +
		" TRUNC(TRAMOS.POT_INDISPONIBLE, 2) AS POT_INDISP," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
		" FROM CENOPE_DEGE_DESCARGOS DEGE ," +
		" CENOPE_DEGE_DETALLE DEGE_DETALLE ," +
		" CENOPE_DEGE_TRAMOS TRAMOS," +
		" (SELECT IND.ID_ENTIDAD,    IND.COD_ONS,    IND.COD_ESTADO_ONS AS COD_EST_ONS,    IND.CREATE_DATE_TS,    IND.FEC_HOR_INI_TS AS FEC_HOR_INI_COM,    IND.FEC_HOR_FIN_TS AS FEC_HOR_FIN_COM,    IND.EXP ,    TRAMO.FEC_HOR_INI_TS" +
		" FROM CENOPE_INDISP_COMERCIALES IND, CENOPE_DEGE_TRAMOS TRAMO" +
		" ," +
		" (SELECT MIN(CREATE_DATE_TS) AS FECHA, IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO, IND.FEC_HOR_INI_TS" +
		" FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST," +
		"  " +
		"(SELECT MAX(ORDEN) AS ORDEN, ID_ENTIDAD, ID_TRAMO" +
		" FROM CENOPE_INDISP_COMERCIALES IND, CENBDT_V_OPE_IND_COM_ESTADOS EST    WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')    AND" +
		" EST.CODIGO = IND.COD_ESTADO_ONS  " +
		"  " +
		" GROUP BY ID_ENTIDAD, ID_TRAMO) AUX2" +
		" WHERE    IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')    AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada')  " +
		"  AND EST.CODIGO = IND.COD_ESTADO_ONS    AND EST.ORDEN = AUX2.ORDEN    AND IND.ID_ENTIDAD = AUX2.ID_ENTIDAD    GROUP BY IND.ID_ENTIDAD, COD_ESTADO_ONS, IND.ID_TRAMO , FEC_HOR_INI_TS    ) AUX    WHERE" +
		" IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')  " +
		"  AND IND.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_indisp_com_ons_cancelada') " +
		"  AND IND.ID_ENTIDAD = AUX.ID_ENTIDAD   AND IND.COD_ESTADO_ONS = AUX.COD_ESTADO_ONS   AND IND.CREATE_DATE_TS = AUX.FECHA   AND IND.ID_TRAMO = TRAMO.ID_DEGE_TRAMOS) INDISP ,  (SELECT ID_DEGE_DESCARGO FROM CENOPE_DEGE_DETALLE WHERE COD_DEGE_DESCARGOS_USU LIKE '%' || TRIM(? ) || '%' ) DEGE_DET_AGRUP   WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO" +
		"    AND TRAMOS.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO" +
		" AND TRAMOS.ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE" +
		" AND TRAMOS.FEC_HOR_INI_TS = INDISP.FEC_HOR_INI_TS" +
		" AND TRAMOS.ID_DEGE_DESCARGO = INDISP.ID_ENTIDAD  AND DEGE_DET_AGRUP.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO" +
		" AND ((INDISP.EXP = 1 AND ? = 2)" +
		" OR (INDISP.EXP = 0 AND ? = 1) OR (? = 0)) " +
		"  AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO) > 1" +
		" AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) = ? ) )    AND DEGE.ID_DEGE_ESTADO IN (? )" +
		" AND ( ( ? = 0 ) OR ( DEGE.ID_CAUSA IN ( ? ) ) )" +
		" AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'))) < DEGE.FEC_HOR_INI_TS))    AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) )" +
		" AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR " +
		"   (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND DEGE.FEC_HOR_INI_TS < ? AND DEGE.FEC_HOR_FIN_TS > ? )   " +
		" OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND ((DEGE.ID_DEGE_ESTADO = ? )" +
		"    OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
		"   OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
		"   OR ( ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? )    OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) ) )" +
		"    UNION ALL" +
		"    SELECT DISTINCT    'DEGE' AS INGE,    DEGE.ID_DEGE_DESCARGO ,    DEGE_DETALLE.COD_DEGE_DESCARGOS_USU ,    DEGE_DETALLE.COD_NODO_ASOCIADO," +
		" TRAMOS.FEC_HOR_INI_TS ," +
		" TRAMOS.FEC_HOR_FIN_TS," +
		" TRUNC(TRAMOS.POT_INDISPONIBLE, 2) AS POT_INDISP," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC')*24 - SYSDATE)),2) AS HORAS," +
		" ROUND(((SYSDATE + (TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_FIN_TS AS TIMESTAMP)) AT TIME ZONE 'UTC' - TO_TIMESTAMP_TZ(CAST(TRAMOS.FEC_HOR_INI_TS AS TIMESTAMP)) AT TIME ZONE 'UTC') - SYSDATE)),2) AS DIAS " +
		" FROM CENOPE_DEGE_DESCARGOS DEGE ," +
		" CENOPE_DEGE_DETALLE DEGE_DETALLE ," +
		" CENOPE_DEGE_TRAMOS TRAMOS ," +
		"  " +
		"(SELECT ID_DEGE_DESCARGO FROM CENOPE_DEGE_DETALLE WHERE COD_DEGE_DESCARGOS_USU LIKE '%' || TRIM(? ) || '%' ) DEGE_DET_AGRUP    WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO" +
		"    AND TRAMOS.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO" +
		" AND TRAMOS.ID_DEGE_DETALLE = DEGE_DETALLE.ID_DEGE_DETALLE  AND DEGE_DET_AGRUP.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO" +
		" AND (SELECT COUNT(DISTINCT FEC_HOR_INI_TS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO) > 1" +
		" AND ( ( ? = 0 ) OR ( ( SELECT COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) = ? ) )    AND DEGE.ID_DEGE_ESTADO IN (? )" +
		" AND ( ( ? = 0 ) OR ( DEGE.ID_CAUSA IN ( ? ) ) )" +
		" AND ((? = 1 OR ? = 1 OR ? = 1) OR (SYSDATE-(decode ((select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'),null,2000,(select VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DAYS_DEGE_LEFT_DEFAULT'))) < DEGE.FEC_HOR_INI_TS))    AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) )" +
		" AND ( ( ? = 0 ) OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) )    AND ( ( ? = 0 ) OR " +
		"   (((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') = 'TRUE' AND DEGE.FEC_HOR_INI_TS < ? AND DEGE.FEC_HOR_FIN_TS > ? )   " +
		" OR(SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_gest_unif_dege_inge') <> 'TRUE' AND ((DEGE.ID_DEGE_ESTADO = ? )" +
		"    OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) " +
		"   OR ( DEGE.ID_DEGE_ESTADO = ? AND DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ) " +
		"   OR ( ( DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? )    OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ) ) ) ) )" +
		"    AND NOT EXISTS (SELECT 1 FROM CENOPE_INDISP_COMERCIALES WHERE ID_ENTIDAD = DEGE_DETALLE.ID_DEGE_DESCARGO)";

		// Replace Language injections

		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		// Obtengo el vector que corresponde a la query

		Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
		// As used by the bindings below, the entries are: 0 and 1 INGE state flag and list; 2 and
		// 3 INGE state codes; 4 EXP selector; 5 search text; 6 and 7 mode flag and value; 8 DEGE
		// state list; 9 and 10 cause flag and list; 11 to 13 start-range flag and bounds; 14 to 16
		// end-range flag and bounds; 17 window flag; 18 to 20 DEGE state codes; 21 and 22 window
		// start and end.
		if (vQueryArgument.size() != 23) {
			throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
		}

		// Set before each cast so the ClassCastException handler can report which kind of value
		// the failing entry should have held.
		boolean bArrayExpected = false; // Para el catch que reciba una
		// ClassCastException

		try {

			// The template is built from the final query text. Each setArgument or
			// setArgumentArray call fills one marker by index.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

			// 0

			bArrayExpected = false;
			// Index 0 is the TRIM(?) inside the first branch's LIKE, so a detail code is kept only
			// when it contains the search text from entry 5.
			ptSQL.setArgument(0, (String) vQueryArgument.get(5),
					0);

			// 1

			bArrayExpected = false;
			// Indexes 1 to 3 all take entry 4 for the EXP test. Value 2 keeps rows with INDISP.EXP
			// = 1, value 1 keeps EXP = 0, and value 0 keeps both.
			ptSQL.setArgument(1, (String) vQueryArgument.get(4),
					0);

			// 2

			bArrayExpected = false;
			ptSQL.setArgument(2, (String) vQueryArgument.get(4),
					0);

			// 3

			bArrayExpected = false;
			ptSQL.setArgument(3, (String) vQueryArgument.get(4),
					0);

			// 4

			bArrayExpected = false;
			// Indexes 4 and 5 form the mode test. When entry 6 is 0 the test is skipped; otherwise
			// the entry's COD_MODO_FUNCIONAM must equal entry 7.
			ptSQL.setArgument(4, (String) vQueryArgument.get(6),
					0);

			// 5

			bArrayExpected = false;
			ptSQL.setArgument(5, (String) vQueryArgument.get(7),
					0);

			// 6

			bArrayExpected = false;
			// Entry 0 switches the INGE state list on or off, but the list in entry 1 is bound in
			// every case and must be non-empty even when the flag is 0.
			ptSQL.setArgument(6, (String) vQueryArgument.get(0),
					0);

			// 7

			bArrayExpected = true;

			// An empty array is refused with code 19 before binding. A value that is not a String
			// array fails the cast instead and is reported as code 11.
			if (((String[]) vQueryArgument.get(1)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL
					.setArgumentArray(7, (String[]) (vQueryArgument)
							.get(1), 0);

			// 8

			bArrayExpected = false;
			// Index 8 is the cause flag from entry 9. When it is 0, the ID_CAUSA list bound next
			// from entry 10 is ignored by the query, but it is still checked for emptiness.
			ptSQL.setArgument(8, (String) vQueryArgument.get(9),
					0);

			// 9

			bArrayExpected = true;

			if (((String[]) vQueryArgument.get(10)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL.setArgumentArray(9, (String[]) (vQueryArgument)
					.get(10), 0);

			// 10

			bArrayExpected = false;
			// Indexes 10 to 12 take the three date-filter flags, entries 11, 14 and 17. If any of
			// them equals 1, the default age cutoff is skipped. Otherwise only entries starting
			// after SYSDATE minus the OPE_DAYS_INGE_LEFT_DEFAULT constant are kept, with 2000 days
			// used when that constant is null.
			ptSQL.setArgument(10, (String) vQueryArgument.get(11),
					0);

			// 11

			bArrayExpected = false;
			ptSQL.setArgument(11, (String) vQueryArgument.get(14),
					0);

			// 12

			bArrayExpected = false;
			ptSQL.setArgument(12, (String) vQueryArgument.get(17),
					0);

			// 13

			bArrayExpected = false;
			// Index 13 is the start-range flag from entry 11. Indexes 14 and 15 then bound
			// INGE.FEC_HOR_INI_TS with entries 12 and 13.
			ptSQL.setArgument(13, (String) vQueryArgument.get(11),
					0);

			// 14

			bArrayExpected = false;
			// Date entries are wrapped as TO_DATE expression text, with each single quote doubled
			// so a quote in the value stays inside the literal. Such values are passed with flag
			// 1, while plain values use 0.
			ptSQL
					.setArgument(14, "TO_DATE('"
							+ ((String) vQueryArgument.get(12)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 15

			bArrayExpected = false;
			ptSQL
					.setArgument(15, "TO_DATE('"
							+ ((String) vQueryArgument.get(13)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 16

			bArrayExpected = false;
			// Index 16 is the end-range flag from entry 14. Indexes 17 and 18 then bound
			// INGE.FEC_HOR_FIN_TS with entries 15 and 16.
			ptSQL.setArgument(16, (String) vQueryArgument.get(14),
					0);

			// 17

			bArrayExpected = false;
			ptSQL
					.setArgument(17, "TO_DATE('"
							+ ((String) vQueryArgument.get(15)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 18

			bArrayExpected = false;
			ptSQL
					.setArgument(18, "TO_DATE('"
							+ ((String) vQueryArgument.get(16)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 19

			bArrayExpected = false;
			// Entry 17 turns on the window test. When OPE_gest_unif_dege_inge is TRUE, an entry
			// matches if it starts before entry 22 and ends after entry 21. That is why entry 22
			// is bound before entry 21 at indexes 20 and 21.
			ptSQL.setArgument(19, (String) vQueryArgument.get(17),
					0);

			// 20

			bArrayExpected = false;
			ptSQL
					.setArgument(20, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 21

			bArrayExpected = false;
			ptSQL
					.setArgument(21, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 22

			bArrayExpected = false;
			// When that constant is not TRUE, the window test keeps INGE state entry 2, or state
			// entry 3 ending between entries 21 and 22, or any start or end between 21 and 22.
			// Indexes 22 to 29 fill those markers in order.
			ptSQL.setArgument(22, (String) vQueryArgument.get(2),
					0);

			// 23

			bArrayExpected = false;
			ptSQL.setArgument(23, (String) vQueryArgument.get(3),
					0);

			// 24

			bArrayExpected = false;
			ptSQL
					.setArgument(24, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 25

			bArrayExpected = false;
			ptSQL
					.setArgument(25, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 26

			bArrayExpected = false;
			ptSQL
					.setArgument(26, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 27

			bArrayExpected = false;
			ptSQL
					.setArgument(27, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 28

			bArrayExpected = false;
			ptSQL
					.setArgument(28, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 29

			bArrayExpected = false;
			ptSQL
					.setArgument(29, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 30

			bArrayExpected = false;
			// Indexes 30 to 56 repeat the INGE filters for the branch with no commercial row. That
			// branch has no EXP markers, so entry 4 is not bound in this range.
			ptSQL.setArgument(30, (String) vQueryArgument.get(5),
					0);

			// 31

			bArrayExpected = false;
			ptSQL.setArgument(31, (String) vQueryArgument.get(6),
					0);

			// 32

			bArrayExpected = false;
			ptSQL.setArgument(32, (String) vQueryArgument.get(7),
					0);

			// 33

			bArrayExpected = false;
			// The INGE state flag and list are bound again here, so the list in entry 1 is checked
			// for emptiness a second time.
			ptSQL.setArgument(33, (String) vQueryArgument.get(0),
					0);

			// 34

			bArrayExpected = true;

			if (((String[]) vQueryArgument.get(1)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL
					.setArgumentArray(34, (String[]) (vQueryArgument)
							.get(1), 0);

			// 35

			bArrayExpected = false;
			ptSQL.setArgument(35, (String) vQueryArgument.get(9),
					0);

			// 36

			bArrayExpected = true;

			if (((String[]) vQueryArgument.get(10)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL.setArgumentArray(36, (String[]) (vQueryArgument)
					.get(10), 0);

			// 37

			bArrayExpected = false;
			ptSQL.setArgument(37, (String) vQueryArgument.get(11),
					0);

			// 38

			bArrayExpected = false;
			// Index 38 is the second of the three flags that disable the age cutoff in this
			// branch, taken from entry 14 as in the first branch.
			ptSQL.setArgument(38, (String) vQueryArgument.get(14),
					0);

			// 39

			bArrayExpected = false;
			ptSQL.setArgument(39, (String) vQueryArgument.get(17),
					0);

			// 40

			bArrayExpected = false;
			ptSQL.setArgument(40, (String) vQueryArgument.get(11),
					0);

			// 41

			bArrayExpected = false;
			ptSQL
					.setArgument(41, "TO_DATE('"
							+ ((String) vQueryArgument.get(12)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 42

			bArrayExpected = false;
			ptSQL
					.setArgument(42, "TO_DATE('"
							+ ((String) vQueryArgument.get(13)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 43

			bArrayExpected = false;
			ptSQL.setArgument(43, (String) vQueryArgument.get(14),
					0);

			// 44

			bArrayExpected = false;
			ptSQL
					.setArgument(44, "TO_DATE('"
							+ ((String) vQueryArgument.get(15)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 45

			bArrayExpected = false;
			ptSQL
					.setArgument(45, "TO_DATE('"
							+ ((String) vQueryArgument.get(16)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 46

			bArrayExpected = false;
			ptSQL.setArgument(46, (String) vQueryArgument.get(17),
					0);

			// 47

			bArrayExpected = false;
			// Index 47 is entry 22 and index 48 is entry 21: the same reversed order as in the
			// first branch's overlap test.
			ptSQL
					.setArgument(47, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 48

			bArrayExpected = false;
			ptSQL
					.setArgument(48, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 49

			bArrayExpected = false;
			ptSQL.setArgument(49, (String) vQueryArgument.get(2),
					0);

			// 50

			bArrayExpected = false;
			ptSQL.setArgument(50, (String) vQueryArgument.get(3),
					0);

			// 51

			bArrayExpected = false;
			ptSQL
					.setArgument(51, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 52

			bArrayExpected = false;
			ptSQL
					.setArgument(52, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 53

			bArrayExpected = false;
			ptSQL
					.setArgument(53, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 54

			bArrayExpected = false;
			ptSQL
					.setArgument(54, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 55

			bArrayExpected = false;
			ptSQL
					.setArgument(55, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 56

			bArrayExpected = false;
			ptSQL
					.setArgument(56, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 57

			bArrayExpected = false;
			// Indexes 57 to 88 fill the DEGE branch that joins INDISP. Entry 5 is the search text
			// on COD_DEGE_DESCARGOS_USU, and entry 4 again drives all three EXP markers.
			ptSQL.setArgument(57, (String) vQueryArgument.get(5),
					0);

			// 58

			bArrayExpected = false;
			ptSQL.setArgument(58, (String) vQueryArgument.get(4),
					0);

			// 59

			bArrayExpected = false;
			ptSQL.setArgument(59, (String) vQueryArgument.get(4),
					0);

			// 60

			bArrayExpected = false;
			ptSQL.setArgument(60, (String) vQueryArgument.get(4),
					0);

			// 61

			bArrayExpected = false;
			ptSQL.setArgument(61, (String) vQueryArgument.get(6),
					0);

			// 62

			bArrayExpected = false;
			ptSQL.setArgument(62, (String) vQueryArgument.get(7),
					0);

			// 63

			bArrayExpected = true;

			// The DEGE state list in entry 8 has no on/off flag and always restricts
			// DEGE.ID_DEGE_ESTADO, so it must hold every DEGE state the caller wants returned.
			if (((String[]) vQueryArgument.get(8)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL.setArgumentArray(63, (String[]) (vQueryArgument)
					.get(8), 0);

			// 64

			bArrayExpected = false;
			ptSQL.setArgument(64, (String) vQueryArgument.get(9),
					0);

			// 65

			bArrayExpected = true;

			// The cause list in entry 10 is shared by INGE and DEGE branches alike. It is checked
			// and bound at all four of its positions.
			if (((String[]) vQueryArgument.get(10)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL
					.setArgumentArray(65, (String[]) (vQueryArgument)
							.get(10), 0);

			// 66

			bArrayExpected = false;
			ptSQL.setArgument(66, (String) vQueryArgument.get(11),
					0);

			// 67

			bArrayExpected = false;
			ptSQL.setArgument(67, (String) vQueryArgument.get(14),
					0);

			// 68

			bArrayExpected = false;
			ptSQL.setArgument(68, (String) vQueryArgument.get(17),
					0);

			// 69

			bArrayExpected = false;
			ptSQL.setArgument(69, (String) vQueryArgument.get(11),
					0);

			// 70

			bArrayExpected = false;
			ptSQL
					.setArgument(70, "TO_DATE('"
							+ ((String) vQueryArgument.get(12)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 71

			bArrayExpected = false;
			ptSQL
					.setArgument(71, "TO_DATE('"
							+ ((String) vQueryArgument.get(13)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 72

			bArrayExpected = false;
			ptSQL.setArgument(72, (String) vQueryArgument.get(14),
					0);

			// 73

			bArrayExpected = false;
			ptSQL
					.setArgument(73, "TO_DATE('"
							+ ((String) vQueryArgument.get(15)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 74

			bArrayExpected = false;
			ptSQL
					.setArgument(74, "TO_DATE('"
							+ ((String) vQueryArgument.get(16)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 75

			bArrayExpected = false;
			ptSQL.setArgument(75, (String) vQueryArgument.get(17),
					0);

			// 76

			bArrayExpected = false;
			ptSQL
					.setArgument(76, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 77

			bArrayExpected = false;
			ptSQL
					.setArgument(77, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 78

			bArrayExpected = false;
			// The DEGE window test outside unified mode uses three state codes: entry 18 on its
			// own, entry 19 with its end inside 21 to 22 (indexes 80 and 81), and entry 20 with
			// its start inside that range (indexes 83 and 84).
			ptSQL.setArgument(78, (String) vQueryArgument.get(18),
					0);

			// 79

			bArrayExpected = false;
			ptSQL.setArgument(79, (String) vQueryArgument.get(19),
					0);

			// 80

			bArrayExpected = false;
			ptSQL
					.setArgument(80, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 81

			bArrayExpected = false;
			ptSQL
					.setArgument(81, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 82

			bArrayExpected = false;
			// Index 82 is the one state code tied to a start-time range. INGE branches have no
			// such case.
			ptSQL.setArgument(82, (String) vQueryArgument.get(20),
					0);

			// 83

			bArrayExpected = false;
			ptSQL
					.setArgument(83, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 84

			bArrayExpected = false;
			ptSQL
					.setArgument(84, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 85

			bArrayExpected = false;
			ptSQL
					.setArgument(85, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 86

			bArrayExpected = false;
			ptSQL
					.setArgument(86, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 87

			bArrayExpected = false;
			ptSQL
					.setArgument(87, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 88

			bArrayExpected = false;
			ptSQL
					.setArgument(88, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 89

			bArrayExpected = false;
			// Indexes 89 to 117 repeat the DEGE filters for the branch with no commercial row.
			// Again there are no EXP markers, so the mode flag from entry 6 follows the search
			// text directly.
			ptSQL.setArgument(89, (String) vQueryArgument.get(5),
					0);

			// 90

			bArrayExpected = false;
			ptSQL.setArgument(90, (String) vQueryArgument.get(6),
					0);

			// 91

			bArrayExpected = false;
			ptSQL.setArgument(91, (String) vQueryArgument.get(7),
					0);

			// 92

			bArrayExpected = true;

			if (((String[]) vQueryArgument.get(8)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL
					.setArgumentArray(92, (String[]) (vQueryArgument)
							.get(8), 0);

			// 93

			bArrayExpected = false;
			ptSQL.setArgument(93, (String) vQueryArgument.get(9),
					0);

			// 94

			bArrayExpected = true;

			if (((String[]) vQueryArgument.get(10)).length == 0) {
				throw new isf.util.GcqsQuerySystemException(
						19L,
						"Empty arrays not allowed");
			}

			ptSQL
					.setArgumentArray(94, (String[]) (vQueryArgument)
							.get(10), 0);

			// 95

			bArrayExpected = false;
			ptSQL.setArgument(95, (String) vQueryArgument.get(11),
					0);

			// 96

			bArrayExpected = false;
			ptSQL.setArgument(96, (String) vQueryArgument.get(14),
					0);

			// 97

			bArrayExpected = false;
			ptSQL.setArgument(97, (String) vQueryArgument.get(17),
					0);

			// 98

			bArrayExpected = false;
			ptSQL.setArgument(98, (String) vQueryArgument.get(11),
					0);

			// 99

			bArrayExpected = false;
			ptSQL
					.setArgument(99, "TO_DATE('"
							+ ((String) vQueryArgument.get(12)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 100

			bArrayExpected = false;
			ptSQL
					.setArgument(100, "TO_DATE('"
							+ ((String) vQueryArgument.get(13)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 101

			bArrayExpected = false;
			ptSQL.setArgument(101, (String) vQueryArgument.get(14),
					0);

			// 102

			bArrayExpected = false;
			ptSQL
					.setArgument(102, "TO_DATE('"
							+ ((String) vQueryArgument.get(15)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 103

			bArrayExpected = false;
			ptSQL
					.setArgument(103, "TO_DATE('"
							+ ((String) vQueryArgument.get(16)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 104

			bArrayExpected = false;
			ptSQL.setArgument(104, (String) vQueryArgument.get(17),
					0);

			// 105

			bArrayExpected = false;
			ptSQL
					.setArgument(105, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 106

			bArrayExpected = false;
			ptSQL
					.setArgument(106, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 107

			bArrayExpected = false;
			// Indexes 107 and 108 take DEGE state entries 18 and 19 for the non-unified window
			// test, in the same order as indexes 78 and 79.
			ptSQL.setArgument(107, (String) vQueryArgument.get(18),
					0);

			// 108

			bArrayExpected = false;
			ptSQL.setArgument(108, (String) vQueryArgument.get(19),
					0);

			// 109

			bArrayExpected = false;
			ptSQL
					.setArgument(109, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 110

			bArrayExpected = false;
			ptSQL
					.setArgument(110, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 111

			bArrayExpected = false;
			ptSQL.setArgument(111, (String) vQueryArgument.get(20),
					0);

			// 112

			bArrayExpected = false;
			ptSQL
					.setArgument(112, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 113

			bArrayExpected = false;
			ptSQL
					.setArgument(113, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 114

			bArrayExpected = false;
			ptSQL
					.setArgument(114, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 115

			bArrayExpected = false;
			ptSQL
					.setArgument(115, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 116

			bArrayExpected = false;
			ptSQL
					.setArgument(116, "TO_DATE('"
							+ ((String) vQueryArgument.get(21)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			// 117

			bArrayExpected = false;
			ptSQL
					.setArgument(117, "TO_DATE('"
							+ ((String) vQueryArgument.get(22)).replace("'", "''")
							+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
							1);

			try {

				// The browse mode passed to execute sets the ResultSet type, and concurrency is
				// always read-only. The connection comes from openConnections or setConnection.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				// In JDBC a maximum of zero rows means no limit, so the query returns all matching
				// rows.
				ps.setMaxRows(0);

			} catch (NotEnoughArgumentsException neaex) {
				// A NotEnoughArgumentsException from building the final text becomes an
				// SQLException, which execute then wraps with code -1.
				throw new java.sql.SQLException(neaex.toString());
			}
		}

		catch (ClassCastException ex) {

			// Code 11 means an array entry held something else, and code 12 means a String entry
			// held something else. Both are decided by the flag set just before the failing cast.
			throw new isf.util.GcqsQuerySystemException(
					bArrayExpected ? 11L
							: 12L, bArrayExpected ? "An array value"
							+ " was expected"
									: "A primitive value" + " was expected");
		}

	}

	// String replacement utility method

	public static String replaceLanguage(String aInput, String aOldPattern,
			String aNewPattern) {
		// An empty pattern would match at the same index forever, because indexOf returns startIdx
		// and the index never advances, so the input is returned unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		// Replaces each non-overlapping occurrence from left to right. For ab replaced by X in
		// abcab: a match at 0 appends X and sets startIdx to 2, a match at 3 appends c then X and
		// sets startIdx to 5, and the loop then ends.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();

		}

		// Adds the text after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));

		return result.toString();
	}

	// Connection utilities

	private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // An outside connection is used as given. A pooled one is borrowed only when none is held,
        // so calling this twice does not borrow twice.
        if (!bSetConnection) {
            try {        
                if (conndbcenope == null)        
                conndbcenope = refPool.getConnection("dbcenope",
                "CENOPE_MET_GET_IND_INST_INGE_TRAMOS_OPT");                    
            } catch (Exception excp) {
                // The message is kept in strError for prepare to put into its SQLException. bOk
                // false makes prepare throw before any SQL is built.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
        
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        // Only pooled connections go back to the pool. An outside connection is left open and held
        // for later use.
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null)
                    refPool.freeConnection("dbcenope",
                    "CENOPE_MET_GET_IND_INST_INGE_TRAMOS_OPT", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeing failed, so the next open borrows a fresh connection instead
            // of reusing this one.
            conndbcenope = null;
        }
        return bOk;
    }
	
	/**
	 * vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the value
	 * from the previous run in place.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

		try {

			// Creo un vector

			Vector vResultSetAux = new Vector(1);

			// Voy a poblarlo con un vector que contendra el nombre del
			// ResultSet y un objeto

			Vector vResultSetQuery = new Vector(2);

			// This name must match the one getResultSet compares against, or the stored ResultSet
			// cannot be fetched by name.
			vResultSetQuery.add(0,
					"CENOPE_QRY_GET_IND_INST_INGE_TRAMOS_OPT");
			vResultSetQuery.add(1, ps.executeQuery());

			// Agregando el vector que corresponde al ResultSet de la query

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;

		} catch (java.sql.SQLException sqlex) {
			// SQL errors from running the query get code -1. Any other exception, such as running
			// with no prepared statement, gets code -2.
			throw new isf.util.GcqsQuerySystemException(
					-1L, sqlex
							.toString());

		} catch (Exception ex) {
			throw new isf.util.GcqsQuerySystemException(
					-2L, ex.toString());
		}
	}
}
