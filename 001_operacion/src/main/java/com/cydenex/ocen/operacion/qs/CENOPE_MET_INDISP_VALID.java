/*
 * Lists the unavailability periods of one node that fall in a date window, excluding one state
 * code and ordered by start time. The caller passes a single block of eight strings. prepare turns
 * the first six into day-level TO_DATE expressions and feeds all eight into sixteen placeholders,
 * because the UNION ALL query repeats its filters in both branches. execute releases any earlier
 * statement and connection, prepares, runs the query and stores the ResultSet for getResultSet. A
 * connection supplied through setConnection is used instead of the pool and is never released
 * here.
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

public class CENOPE_MET_INDISP_VALID implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	/**
	 * A null argument does nothing. A non-null one replaces the pooled connection, and
	 * bSetConnection then makes openConnections and closeConnections no-ops for good.
	 */
	public void setConnection(Connection conn) {
		if (conn != null){ closeConnections();
		conndbcenope = conn; bSetConnection = true; }
	}
	/**
	 * The single 0 matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Must follow a successful execute, since vResultSet is null before that. Only the exact query
	 * name is accepted, and any other raises code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INDISP_INDICES"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Reuses the stored arguments. Closing the old statement first also closes its ResultSet,
		// so earlier results must be consumed beforehand.
		try { this.closeStatements(); this.prepare(nBrowseMode); return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try { this.closeStatements();
		strMethodName = strMethod; vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public Vector getResults() {
		return vResultSet;
	}
	/**
	 * The statement error is kept in strStmtError because closeConnections resets strError. Both
	 * messages end up in the thrown exception, and ps0 is nulled whatever happens.
	 */
	public void closeStatements() throws SQLException {
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required (code 6), and it must hold eight values (code 1).
		// A failed pool borrow surfaces as a SQLException carrying strError.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		try {
		vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 8) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// Both UNION ALL branches keep only the latest sent version of each unavailability, taken
		// from rows flagged ind_ok_opsis = 'S'. A row also needs IND_ETIQVALOR equal to 1, or null
		// or -1 with its reason code found between # marks in the OPE_Motivo_Indisp_Valid_Padi
		// constant. The first branch reaches the node through incident, detail and tramo and also
		// matches maxfec on detail. The second branch reads unavailability rows directly, requires
		// EXTERNA = 1 and reports an agreement of 0. A period matches if it starts between
		// arguments 0 and 1, or ends between 2 and 3, or starts on or before 4 and ends on or
		// after 5. Passing one window's start as 0, 2 and 4 and its end as 1, 3 and 5 therefore
		// selects every period overlapping it, boundaries included.
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI , " + "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " + "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " + "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,   B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO, " + "    ( SELECT NOM_FUNCIONAL " + "    FROM CENBDE_V_ELEMENTOS " + "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) " + "    ) AS NOM_FUNCIONAL,   C.ACUERDO_EJECUCION AS ACUERDO_EJECUCION   FROM CENOPE_INGE_INCIDENCIAS A , " + "    CENOPE_INGE_DETALLE B , " + "    CENOPE_INGE_TRAMOS C , " + "    CENOPE_INGE_INDISP D , " + "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX , " + "    COD_INDISP " + "    FROM CENOPE_INGE_INDISP " + "    GROUP BY COD_INDISP " + "    ) MAXFEC */ " + "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max, " + "    tabla.cod_indisp, tabla.detalle " + "    FROM (SELECT fec_hor_envio_ts, cod_indisp, " + "    (SELECT tr.id_inge_detalle " + "    FROM cenope_inge_tramos tr " + "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle " + "    FROM cenope_inge_indisp WHERE ind_ok_opsis = 'S') tabla " + "    GROUP BY cod_indisp, detalle) maxfec   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA " + "    AND " + "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE " + "    AND " + "    C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS " + "    AND " + "    ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), '#' || D.COD_MOTIVO_INDISP || '#') > 0 )) AND " + "    ( D.FEC_HOR_INI_TS BETWEEN ? " + "    AND ? " + "    OR D.FEC_HOR_FIN_TS BETWEEN ? " + "    AND ? " + "    OR ( D.FEC_HOR_INI_TS <= ? " + "    AND " + "    D.FEC_HOR_FIN_TS >= ? " + "    ) " + "    ) " + "    AND " + "    B.COD_NODO_ASOCIADO = ? " + "    AND " + "    D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX " + "    AND " + "    D.COD_INDISP = MAXFEC.COD_INDISP AND C.ID_INGE_DETALLE = MAXFEC.DETALLE   AND NOT D.COD_INGE_ESTADO_IND = ?   UNION ALL   SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI , " + "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " + "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " + "    TRUNC ( d.POT_NOMINAL , 2 ) AS POT_NOMINAL , " + "    d.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO, " + "    COD_NODO_ASOCIADO as COD_NODO_ASOCIADO, " + "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( d.COD_NODO_ASOCIADO ) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS NOM_FUNCIONAL,   0 AS ACUERDO_EJECUCION   FROM CENOPE_INGE_INDISP D , " + "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX , " + "    COD_INDISP " + "    FROM CENOPE_INGE_INDISP " + "    GROUP BY COD_INDISP) MAXFEC */ " + "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max, " + "    tabla.cod_indisp, tabla.detalle " + "    FROM (SELECT fec_hor_envio_ts, cod_indisp, " + "    (SELECT tr.id_inge_detalle " + "    FROM cenope_inge_tramos tr " + "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle " + "    FROM cenope_inge_indisp WHERE ind_ok_opsis = 'S') tabla " + "    GROUP BY cod_indisp, detalle) maxfec   WHERE ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), '#' || D.COD_MOTIVO_INDISP || '#') > 0 )) " + "    AND ( D.FEC_HOR_INI_TS BETWEEN ? AND ? " + "    OR " + "    D.FEC_HOR_FIN_TS BETWEEN ? AND ? " + "    OR " + "    ( D.FEC_HOR_INI_TS <= ? AND D.FEC_HOR_FIN_TS >= ? ) ) " + "    AND D.COD_NODO_ASOCIADO = ? " + "    AND D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX " + "    AND D.COD_INDISP = MAXFEC.COD_INDISP " + "    AND NOT D.COD_INGE_ESTADO_IND = ? " + "    AND EXTERNA = 1   ORDER BY FEC_HOR_INI ");
		bArrayExpected = false;
		// Each date argument becomes TO_DATE text over its first ten characters. Only a YYYY-MM-DD
		// day prefix is read and any time of day is dropped. Quotes are doubled first so the value
		// stays inside the literal.
		ptSQL0.setArgument(0, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(0)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(1, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(2, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(3, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(3)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(4, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(4)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(5, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(5)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		// Arguments 6 and 7 go in as plain strings: the node code compared with COD_NODO_ASOCIADO
		// and the state excluded by NOT COD_INGE_ESTADO_IND.
		ptSQL0.setArgument(6, (String) vQueryArgument.get(6), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(7, (String) vQueryArgument.get(7), 0 );
		bArrayExpected = false;
		// Placeholders 8 to 15 repeat arguments 0 to 7 in the same order for the second branch, so
		// eight values fill sixteen placeholders.
		ptSQL0.setArgument(8, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(0)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(9, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(10, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(11, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(3)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(12, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(4)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(13, "TO_DATE(SUBSTR('" + escapeLiteral((String) vQueryArgument.get(5)) + "', 1, 10), 'YYYY-MM-DD')", 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(14, (String) vQueryArgument.get(6), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(15, (String) vQueryArgument.get(7), 0 );
		try { ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			// bArrayExpected is never true in this method, so a non-String argument always reports
			// code 12.
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	/**
	 * Doubles every single quote, so a'b becomes a''b, which SQL reads back as a'b inside a quoted
	 * literal. A null input returns null.
	 */
	private static String escapeLiteral(String strValue) {
		return (strValue == null) ? null : strValue.replaceAll("'", "''");
	}
	/**
	 * Borrows from the dbcenope pool only when no connection is held and none was supplied. A
	 * failure is recorded in strError and returned as false.
	 */
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_VALID");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_VALID", conndbcenope);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		conndbcenope = null;
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery0 = new Vector(2);
		// The stored pair of query name and ResultSet is what getResultSet indexes as element 1.
		// SQL errors map to code -1 and anything else to -2.
		vResultSetQuery0.add(0, "CENOPE_QRY_INDISP_INDICES"); vResultSetQuery0.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery0);
		vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
