/*
 * Runs six fixed read-only SQL queries on a connection from the "dbcenope" pool and hands back
 * their open result sets by query name. Callers store a method name, language and argument blocks
 * through init or execute. Each execute first closes the previous statements, which under JDBC
 * also closes their result sets and, for a pool connection, returns the connection. prepare then
 * checks that there are six argument blocks, opens a connection and prepares all six statements,
 * and executeQuerys binds each block's strings as dates, strings or longs and runs the queries in
 * order, storing six [name, ResultSet] pairs that getResultSet and getResults expose. A connection
 * given through setConnection stays the caller's, and from then on the class neither takes nor
 * frees pool connections.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INDICES_NO_GEST implements IExecutorMethod {

	/**
	 * Collects messages from failed closes and pool calls, one per line ending in \r\n;
	 * openConnections and closeConnections reset it to empty before adding their own.
	 */
	private String		strError = null;
	private String		strMethodName = null; 
	/**
	 * Six argument blocks, one Vector of Strings per query, in the same order as vResultSet;
	 * prepare rejects any other block count and executeQuerys checks the size of each block.
	 */
	private Vector		vArguments = null;
	/**
	 * Stays null until the first fully successful executeQuerys; then holds six two-element
	 * Vectors, each with the query name at index 0 and its open ResultSet at index 1.
	 */
	private Vector		vResultSet = null;
	/**
	 * True once a caller has supplied the connection through setConnection; it makes
	 * openConnections and closeConnections skip the pool, and nothing in this class sets it back
	 * to false.
	 */
	private boolean		bSetConnection = false;
	private String		strLanguageUser = null; 


	/**
	 * Rebuilt by every prepare and closed by closeStatements; each statement produces the matching
	 * entry of vResultSet, in the order declared here.
	 */
	private PreparedStatement	psDegeIndices = null;
	private PreparedStatement	psIngeIndices = null;
	private PreparedStatement	psIndispIndices = null;
	private PreparedStatement	psGroupsTarifPeriod = null;
	private PreparedStatement	psTarifPeriod1 = null;
	private PreparedStatement	psIngeDegeIndTecNoGest = null;
	private Pool				refPool = Pool.getInstance();
	/**
	 * Either a pool connection this object takes and frees, or one the caller supplied;
	 * bSetConnection tells which.
	 */
	private Connection			conndbcenope = null;

	public CENOPE_MET_INDICES_NO_GEST() {
	}


	/**
	 * Stores the request without touching the database; the language is upper-cased for
	 * replaceLanguage, so a null language fails here with NullPointerException.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		// A null argument is ignored and leaves the current connection mode unchanged.
		if (conn != null) {
			// Runs before the field is replaced so that a pool connection this object still holds
			// is returned first; once bSetConnection is true this call leaves the old connection
			// open, since it belongs to the caller.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		// One entry per query, in the same order as vResultSet; adding a query means adding an
		// entry here as well as in getResultSet, prepare and executeQuerys.
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Names are matched exactly and case-sensitively against fixed positions 0 to 5 set by
		// executeQuerys, so vResultSet must already be filled by a successful execute; any other
		// name ends in NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_DEGE_INDICES"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INGE_INDICES"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INDISP_INDICES"))
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_GET_ALL_GROUPS_TARIF_PERIOD"))
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD1"))
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		if (strQueryName.equals("CENOPE_QRY_INGE_DEGE_IND_TEC_NO_GEST"))
			return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * Uses forward-only result sets and the arguments stored by init or by an earlier execute.
	 */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing first releases the previous run's statements, and with them the result sets
			// they returned, so results from an earlier execute can no longer be read after this
			// call; a pool connection is also handed back here and taken again by prepare.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// SQLExceptions from closing, opening or preparing become code -1 carrying the
			// exception text.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same as execute(int) but first replaces the stored method name and argument blocks, so later
	 * calls to execute() reuse these arguments.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			// Set only after closeStatements succeeds; if closing throws, the earlier method name
			// and arguments stay in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Returns the field itself, so callers see the six [name, ResultSet] pairs directly; it is
	 * null before the first successful execute.
	 */
	public Vector getResults() {

		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so one failure does not leave the rest open, and
	 * every field is nulled either way.
	 */
	public void closeStatements() throws SQLException {

		// Starts an empty message; each failed close below appends the message, vendor error code
		// and SQL state as one line.
		strError = new String();
		boolean bError = false;

		try {
			
			if (psDegeIndices != null)
				psDegeIndices.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDegeIndices = null;		
		
		try {
			if (psIngeIndices != null)
				psIngeIndices.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIngeIndices = null;		
		
		try {
			
			if (psIndispIndices != null)
				psIndispIndices.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIndispIndices = null;		
		
		try {
			
			if (psGroupsTarifPeriod != null)
				psGroupsTarifPeriod.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGroupsTarifPeriod = null;		
		
		try {
			
			if (psTarifPeriod1 != null)
				psTarifPeriod1.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTarifPeriod1 = null;		
		
		try {
			
			if (psIngeDegeIndTecNoGest != null)
				psIngeDegeIndTecNoGest.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIngeDegeIndTecNoGest = null;		

		// closeConnections resets strError, so the statement messages are saved here and placed
		// before its own message afterward.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after every statement has been closed and the connection released, so one
		// SQLException reports every failure together; for example, two failed closes give a
		// two-line message.
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		
		String sQueryToken0,sQueryToken1,sQueryToken2,sQueryToken3,sQueryToken4,sQueryToken5;

		// Checked before any connection is opened, so a wrong block count fails with code 6
		// without touching the pool.
		if (vArguments.size() != 6)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// On failure strError holds the pool's message, which becomes the SQLException text that
		// execute turns into code -1.
		if (!openConnections())
			throw new SQLException(strError);

		// Parameters 1 to 6 are dates: a row qualifies when its start lies between parameters 1
		// and 2, its end between 3 and 4, or it starts at or before 5 and ends at or after 6.
		// Parameter 7 is the node code, and 8 and 9 are two accepted state ids, either of which is
		// enough.
		sQueryToken0 = 	"SELECT TRUNC(DETALLE.POT_DISPONIBLE,2) AS POT_DISPONIBLE,"
								+ "   TRUNC(DETALLE.POT_NOMINAL,2) AS POT_NOMINAL,"
								+ "   DESCARGOS.FEC_HOR_INI_TS AS FEC_HOR_INI,"
								+ "   DESCARGOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN,"
								+ "   DETALLE.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,"
								+ "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE" 
								+ "    ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(DETALLE.COD_NODO_ASOCIADO)) AS NOM_FUNCIONAL"
								+ "   FROM CENOPE_DEGE_DETALLE DETALLE,"
								+ "   CENOPE_DEGE_DESCARGOS DESCARGOS"
								+ "   WHERE (DESCARGOS.FEC_HOR_INI_TS BETWEEN ? AND ?" 
								+ "   OR DESCARGOS.FEC_HOR_FIN_TS BETWEEN ? AND ?" 
								+ "   OR (DESCARGOS.FEC_HOR_INI_TS <= ? AND DESCARGOS.FEC_HOR_FIN_TS >= ? ))"
								+ "   AND DESCARGOS.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO"
								+ "   AND DETALLE.COD_NODO_ASOCIADO = ?"
								+ "   AND (DESCARGOS.ID_DEGE_ESTADO = ?" 
								+ "   OR ID_DEGE_ESTADO = ? )"
								+ "   ORDER BY FEC_HOR_INI_TS";
		
		//Recoger el idioma
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Every statement is prepared with the caller's browse mode and read-only concurrency, and
		// setMaxRows(0) means no row limit under JDBC. Any LAN_i18N token in the text has just
		// been replaced by the upper-cased user language.
		psDegeIndices = conndbcenope.prepareStatement(
				sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDegeIndices.setMaxRows(0);
		

		// Applies the same three-way window test as query 0 to the tramo dates through parameters
		// 1 to 6, with the node code as parameter 7; unlike query 0 it has no state filter and
		// also returns ACUERDO_EJECUCION.
		sQueryToken1 = "SELECT A.FEC_HOR_INI_TS AS FEC_HOR_INI,"
                        	+ "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"
                        	+ "    TRUNC (A.POT_DISPONIBLE, 2) AS POT_DISPONIBLE,"
                        	+ "    TRUNC (B.POT_NOMINAL, 2) AS POT_NOMINAL,"
                        	+ "    B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,"
                        	+ "    ( SELECT NOM_FUNCIONAL"
                        	+ "    FROM CENBDE_V_ELEMENTOS"
                        	+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )"
                        	+ "    ) AS NOM_FUNCIONAL,"
						    + "    A.ACUERDO_EJECUCION AS ACUERDO_EJECUCION"
                        	+ "   FROM CENOPE_INGE_INCIDENCIAS C,"
                        	+ "    CENOPE_INGE_DETALLE B,"
                        	+ "    CENOPE_INGE_TRAMOS A"
                        	+ "   WHERE C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
                            + "    AND"
                        	+ "    B.ID_INGE_DETALLE = A.ID_INGE_DETALLE"
                        	+ "    AND"
                        	+ "    ( A.FEC_HOR_INI_TS"
                        	+ "    BETWEEN ?"
                        	+ "    AND ?"
                        	+ "    OR A.FEC_HOR_FIN_TS"
                        	+ "    BETWEEN ?"
                        	+ "    AND ?"
                        	+ "    OR ( A.FEC_HOR_INI_TS <= ?"
                        	+ "    AND A.FEC_HOR_FIN_TS >= ?"
                        	+ "    )"
                        	+ "    )"
                        	+ "    AND B.COD_NODO_ASOCIADO = ?"
                        	+ "   ORDER BY FEC_HOR_INI";
		
		//Recoger el idioma
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		// If preparing fails partway, the statements already prepared stay in their fields until
		// the next closeStatements closes them.
		psIngeIndices = conndbcenope.prepareStatement(
				sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIngeIndices.setMaxRows(0);
		
		// Returns the latest version of each unavailability for the node in the window. The first
		// branch reaches D through incidence, detail and tramo. The second takes D rows with
		// EXTERNA = 1 directly by node, names them from the 'CEN' element found by walking up the
		// element tree, and reports ACUERDO_EJECUCION as 0. MAXFEC holds the newest
		// FEC_HOR_ENVIO_TS per COD_INDISP and detail among rows with ind_ok_opsis = 'S'. D is kept
		// only when its send date and COD_INDISP (in the first branch, also its tramo's detail)
		// match one of those rows. A row qualifies when
		// IND_ETIQVALOR is 1, or when it is null or -1 and its motive code appears in the global
		// constant list wrapped in '#'. The delimiters stop code 1 from matching a list "#12#".
		// The ORDER BY sorts the whole UNION ALL.
		sQueryToken2 = "SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI ,"
							+ "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"
							+ "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"
							+ "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"
							+ "   B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,"
							+ "   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,"
							+ "    ( SELECT NOM_FUNCIONAL"
							+ "    FROM CENBDE_V_ELEMENTOS"
							+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )"
							+ "    ) AS NOM_FUNCIONAL,"
							+ "   C.ACUERDO_EJECUCION AS ACUERDO_EJECUCION"
							+ "   FROM CENOPE_INGE_INCIDENCIAS A ,"
							+ "    CENOPE_INGE_DETALLE B ,"
							+ "    CENOPE_INGE_TRAMOS C ,"
							+ "    CENOPE_INGE_INDISP D ,"
							+ "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX ," 
							+ "    COD_INDISP"
							+ "    FROM CENOPE_INGE_INDISP"
							+ "    GROUP BY COD_INDISP"
							+ "    ) MAXFEC */"
								+ "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max,"
								+ "    tabla.cod_indisp, tabla.detalle"
								+ "    FROM (SELECT fec_hor_envio_ts, cod_indisp,"
								+ "    (SELECT tr.id_inge_detalle"
								+ "    FROM cenope_inge_tramos tr"
								+ "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle"
								+ "    FROM cenope_inge_indisp WHERE ind_ok_opsis = 'S') tabla"
								+ "    GROUP BY cod_indisp, detalle) maxfec"
							+ "   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
							+ "    AND"
							+ "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE"
							+ "    AND"
							+ "    C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS"
							+ "    AND"
							+ "    ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( "
							+ "NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), " 
							+ "'#' || D.COD_MOTIVO_INDISP || '#') > 0 )) AND"
							+ "    ( D.FEC_HOR_INI_TS BETWEEN ?"
							+ "    AND ?"
							+ "    OR D.FEC_HOR_FIN_TS BETWEEN ?"
							+ "    AND ?"
							+ "    OR ( D.FEC_HOR_INI_TS <= ?"
							+ "    AND"
							+ "    D.FEC_HOR_FIN_TS >= ?"
							+ "    )"
							+ "    )"
							+ "    AND"
							+ "    B.COD_NODO_ASOCIADO = ?"
							+ "    AND"
							+ "    D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX"
							+ "    AND"
							+ "    D.COD_INDISP = MAXFEC.COD_INDISP"
							+ "    AND C.ID_INGE_DETALLE = MAXFEC.DETALLE"
							+ "   AND NOT D.COD_INGE_ESTADO_IND = ?"
							+ "   UNION ALL" 
							+ "   SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI ,"
							+ "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"
							+ "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"
							+ "    TRUNC ( d.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"
							+ "    d.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,"
							+ "    COD_NODO_ASOCIADO as COD_NODO_ASOCIADO," 
							+ "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( d.COD_NODO_ASOCIADO )" 
							+ " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS NOM_FUNCIONAL,"
							+ "   0 AS ACUERDO_EJECUCION"
							+ "   FROM CENOPE_INGE_INDISP D ,"
							+ "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX ,"
							+ "    COD_INDISP"
							+ "    FROM CENOPE_INGE_INDISP"
							+ "    GROUP BY COD_INDISP) MAXFEC */"
								+ "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max,"
								+ "    tabla.cod_indisp, tabla.detalle"
								+ "    FROM (SELECT fec_hor_envio_ts, cod_indisp,"
								+ "    (SELECT tr.id_inge_detalle"
								+ "    FROM cenope_inge_tramos tr"
								+ "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle"
								+ "    FROM cenope_inge_indisp WHERE ind_ok_opsis = 'S') tabla"
								+ "    GROUP BY cod_indisp, detalle) maxfec"
							+ "   WHERE ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( "
							+ "NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), " 
							+ "'#' || D.COD_MOTIVO_INDISP || '#') > 0 ))"
							+ "    AND ( D.FEC_HOR_INI_TS BETWEEN ? AND ?"
							+ "    OR"
							+ "    D.FEC_HOR_FIN_TS BETWEEN ? AND ?"
							+ "    OR"
							+ "    ( D.FEC_HOR_INI_TS <= ? AND D.FEC_HOR_FIN_TS >= ? ) )"
							+ "    AND D.COD_NODO_ASOCIADO = ?"
							+ "    AND D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX"
							+ "    AND D.COD_INDISP = MAXFEC.COD_INDISP" 
							+ "    AND NOT D.COD_INGE_ESTADO_IND = ?"
							+ "    AND EXTERNA = 1" 
							+ "   ORDER BY FEC_HOR_INI";
		
		//Recoger el idioma
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		// Eight placeholders per branch, sixteen in all: window dates 1 to 6, node 7 and excluded
		// state 8 in the first branch, then the same roles at 9 to 16, and executeQuerys binds the
		// same eight values twice. Rows whose COD_INGE_ESTADO_IND is null are dropped as well,
		// because NOT applied to an unknown comparison stays unknown.
		psIndispIndices = conndbcenope.prepareStatement(
				sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIndispIndices.setMaxRows(0);
		
		
		// Takes no parameters and reads every row of the group table, which is why argument block
		// 3 must be empty.
		sQueryToken3 = "select" +
								"   id_inge_indisp_conf_gru," +
								"   optimist_lock," +
								"   id_secuencial_elementos" +
								"   from cenope_inge_indisp_conf_gru";
								
								
		//Recoger el idioma
		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
		psGroupsTarifPeriod = conndbcenope.prepareStatement(
				sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psGroupsTarifPeriod.setMaxRows(0);
		
		
		// With window start s and end e, executeQuerys binds s,e,s,e,e,e,s,s,s,e,s,e,s,s,e, giving
		// five cases: a period inside [s,e]; one starting in [s,e) and ending at or after e; one
		// ending in (s,e] and starting at or before s; one covering the whole window; one starting
		// exactly at s. The last two apply only when s is before e. For a window from day 10 to
		// day 20, a period from day 5 to day 25 matches through the fourth case alone.
		sQueryToken4 = "SELECT "
                  	+ "   ID_INGE_INDISP_CONF_PER AS ID_INGE_INDISP,"
                  	+ "   FECHA_INICIO AS FECHA_INI,"
					+ "   FECHA_INICIO AS HORA_INI,"
					+ "   FECHA_FIN AS FECHA_FIN,"
					+ "   FECHA_FIN AS HORA_FIN "
                    + "   FROM cenope_inge_indisp_conf_per"
                    + "    WHERE " 
					+ "   (FECHA_INICIO >= ? AND FECHA_FIN <= ? ) " 
                    + "   OR " 
                    + "   (FECHA_INICIO >= ? AND FECHA_INICIO < ? AND FECHA_FIN >= ? ) " 
                    + "   OR " 
                    + "   (FECHA_FIN <= ? AND FECHA_INICIO <= ? AND FECHA_FIN > ? ) " 
                    + "   OR " 
                    + "   (FECHA_INICIO <= ? AND FECHA_FIN >= ? AND ? < ? ) "
                    + "   OR "
                    + "   ( FECHA_INICIO = ? AND ? < ? ) "
                    + "   ORDER BY FECHA_INICIO";
		
		//Recoger el idioma
		sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);
		// FECHA_INI and HORA_INI carry the same column, as do FECHA_FIN and HORA_FIN.
		psTarifPeriod1 = conndbcenope.prepareStatement(
				sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psTarifPeriod1.setMaxRows(0);
		
		
		// Returns the node's tramos that touch the window. One branch covers details linked to a
		// DEGE detail through CENOPE_DEGE_INGE_REL and includes the DEGE request and dates; the
		// other covers details with no such link and leaves those columns null. NOT EXISTS keeps
		// the branches disjoint by detail, UNIQUE removes duplicate rows within each branch, and
		// DECODE turns a null ACUERDO_EJECUCION into -1.
		sQueryToken5 = "SELECT UNIQUE" +
								"    B.ID_INGE_DETALLE," +
								"    F.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLIC," +
								"    F.FEC_HOR_INI_TS AS FEC_HOR_INI_DEGE," +
								"    F.FEC_HOR_FIN_TS AS FEC_HOR_FIN_DEGE," +
								"    E.FEC_HOR_INI_TS AS FEC_HOR_INI_INGE," +
								"    E.FEC_HOR_FIN_TS AS FEC_HOR_FIN_INGE ," +
								"    TRUNC (E.POT_DISPONIBLE, 2) AS POT_DISPONIBLE," +
								"    TRUNC (B.POT_NOMINAL, 2) AS POT_NOMINAL," +
								"    B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO," +
								"    ( SELECT NOM_FUNCIONAL" +
								"    FROM CENBDE_V_ELEMENTOS" +
								"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )" +
								"    ) AS NOM_FUNCIONAL," +
								"    DECODE(E.ACUERDO_EJECUCION, NULL, -1, E.ACUERDO_EJECUCION) AS ACUERDO_EJECUCION"  +
								"   FROM" +
								"    CENOPE_INGE_INCIDENCIAS A ," +
								"    CENOPE_INGE_DETALLE B ," +
								"    CENOPE_DEGE_INGE_REL C ," +
								"    CENOPE_DEGE_DETALLE D," +
								"    CENOPE_INGE_TRAMOS E," +
								"    CENOPE_DEGE_DESCARGOS F" +
								"   WHERE" +
								"    A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"  +
								"   AND A.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA" +
								"    AND B.ID_INGE_DETALLE = E.ID_INGE_DETALLE" +
								"    AND E.ID_INGE_DETALLE = C.ID_INGE_DETALLE" +
								"    AND D.ID_DEGE_DETALLE = C.ID_DEGE_DETALLE" +
								"    AND F.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO" +
								"    AND B.COD_NODO_ASOCIADO = ?" +
								"    AND (( E.FEC_HOR_INI_TS BETWEEN ? AND ?" +
								"    OR E.FEC_HOR_FIN_TS BETWEEN ? AND ?" +
								"    OR ( E.FEC_HOR_INI_TS <= ? AND E.FEC_HOR_FIN_TS >= ? ) ) )" +
								"    union all" +
								"    SELECT UNIQUE" +
								"    B.ID_INGE_DETALLE," +
								"    null AS FEC_HOR_SOLIC," +
								"    null AS FEC_HOR_INI_DEGE," +
								"    null AS FEC_HOR_FIN_DEGE," +
								"    E.FEC_HOR_INI_TS AS FEC_HOR_INI_INGE," +
								"    E.FEC_HOR_FIN_TS AS FEC_HOR_FIN_INGE ," +
								"    TRUNC (E.POT_DISPONIBLE, 2) AS POT_DISPONIBLE," +
								"    TRUNC (B.POT_NOMINAL, 2) AS POT_NOMINAL," +
								"    B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO," +
								"    ( SELECT NOM_FUNCIONAL" +
								"    FROM CENBDE_V_ELEMENTOS" +
								"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )" +
								"    ) AS NOM_FUNCIONAL," +
								"    DECODE(E.ACUERDO_EJECUCION, NULL, -1, E.ACUERDO_EJECUCION) AS ACUERDO_EJECUCION"  +
								"   FROM" +
								"    CENOPE_INGE_INCIDENCIAS A ," +
								"    CENOPE_INGE_DETALLE B ," +
								"    CENOPE_INGE_TRAMOS E" +
								"    WHERE" +
								"    A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA" +
								"    AND B.ID_INGE_DETALLE = E.ID_INGE_DETALLE" +
								"    AND B.COD_NODO_ASOCIADO = ?" +
								"   AND (not exists(SELECT 1 FROM CENOPE_DEGE_INGE_REL rel WHERE REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE))" +
								"    AND (( E.FEC_HOR_INI_TS BETWEEN ? AND ?" +
								"    OR E.FEC_HOR_FIN_TS BETWEEN ? AND ?" +
								"    OR ( E.FEC_HOR_INI_TS <= ? AND E.FEC_HOR_FIN_TS >= ? ) ) )" +
								"    ORDER BY FEC_HOR_INI_INGE";
		
		//Recoger el idioma
		sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N", strLanguageUser);
		// Placeholders are node 1 then window dates 2 to 7 for the first branch, and node 8 then
		// dates 9 to 14 for the second; here the node is bound as a number, while queries 0 to 2
		// bind it as a string.
		psIngeDegeIndTecNoGest = conndbcenope.prepareStatement(
				sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIngeDegeIndTecNoGest.setMaxRows(0);
		
	}
	
	/**
	 * Metodo replaceLanguage, sustituye en la Query el patron del idioma por el nuevo
	 * @param aInput Strings
	 * @param aOldPattern Patron identificativo del idioma a modificar en la Query
	 * @param aNewPattern Patron identificativo del idioma nuevo en la Query
	 * @return resultQuery Query resultante con el idioma elegido
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// Si el patron antiguo esta vacio se devuelve la entrada sin cambios
		if (aOldPattern.equals(""))
		{
			// An empty pattern would match at every index with length zero, so startIdx would
			// never advance and the loop below would not end.
			return aInput;
		}
		// Cadena resultante
		StringBuffer result = new StringBuffer();
		// empezar despues de la anterior ocurrencia (o al principio)
		int startIdx = 0; 
		// Coge la ocurrencia actual del lenguaje
		int idxOld = 0;	
		// Matching is case-sensitive and moves left to right past each match, so inserted text is
		// never searched again; replaceLanguage("a LAN_i18N b LAN_i18N", "LAN_i18N", "ES") yields
		// "a ES b ES".
		while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			// Se añade desde el ultimo patron analizado
			result.append(aInput.substring(startIdx, idxOld));
			// Se añade el nuevo patron
			result.append(aNewPattern);
			// Se mueve el indice de comienzo hasta despues del patron
			startIdx = idxOld + aOldPattern.length();
		}
		// Se agrega el resto de la cadena desde este punto
		result.append(aInput.substring(startIdx));
		// Se devuelve el nuevo resultado
		return result.toString();
	}
	
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// With a caller-supplied connection nothing is fetched and the result is true.
		if (!bSetConnection) {
			try {
				// An existing pool connection is reused; one is requested only when the field is
				// null, as it is after closeConnections.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDICES_NO_GEST");
			}
			catch (Exception excp) {
				// Any failure, not only SQLException, is recorded and reported as false rather
				// than thrown.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}
		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		// Only pool connections are released; a caller-supplied one is left open and kept in the
		// field.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INDICES_NO_GEST", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			// Results are built in this local vector and published to vResultSet only after all
			// six queries have run, so a failure leaves vResultSet pointing at the previous
			// vector.
			Vector vResultSetAux = new Vector(6);
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// Each block's size is checked just before its query runs, so a wrong size in a later
			// block throws code 1 after earlier queries have already executed; their result sets
			// stay open on their statements until the next closeStatements.
			if (vQueryArgument.size() != 9)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Each date argument is a String parsed by DateConverse.stringToDate and passed as a
			// java.sql.Date with the same millisecond value; a non-String element throws
			// ClassCastException, reported as code -2.
			psDegeIndices.setDate(1, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
			psDegeIndices.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(1)).getTime()));
			psDegeIndices.setDate(3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
			psDegeIndices.setDate(4, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(3)).getTime()));
			psDegeIndices.setDate(5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(4)).getTime()));
			psDegeIndices.setDate(6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument.get(5)).getTime()));
			psDegeIndices.setString(7, (String) vQueryArgument.get(6));
			// State ids are parsed as doubles and truncated toward zero, so "3" and "3.9" both
			// bind 3; a null or non-numeric string throws and is reported as code -2.
			psDegeIndices.setLong(8, new Double((String) vQueryArgument.get(7)).longValue());
			psDegeIndices.setLong(9, new Double((String) vQueryArgument.get(8)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INDICES");
			vResultSetQuery.add(1, psDegeIndices.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Block 1 holds seven values: six window dates for the three date tests, then the node
			// code.
			Vector vQueryArgument1 = (Vector) vArguments.get(1);

			if (vQueryArgument1.size() != 7)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			psIngeIndices.setDate(1, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(0)).getTime()));
			psIngeIndices.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(1)).getTime()));
			psIngeIndices.setDate(3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(2)).getTime()));
			psIngeIndices.setDate(4, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(3)).getTime()));
			psIngeIndices.setDate(5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(4)).getTime()));
			psIngeIndices.setDate(6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument1.get(5)).getTime()));
			psIngeIndices.setString(7, (String) vQueryArgument1.get(6));
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_INGE_INDICES");
			vResultSetQuery1.add(1, psIngeIndices.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			Vector vQueryArgument2 = (Vector) vArguments.get(2);

			// Eight values: six window dates, node and excluded state, each bound twice below so
			// that both UNION ALL branches get the same filter.
			if (vQueryArgument2.size() != 8)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			psIndispIndices.setDate(1, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(0)).getTime()));
			psIndispIndices.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(1)).getTime()));
			psIndispIndices.setDate(3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(2)).getTime()));
			psIndispIndices.setDate(4, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(3)).getTime()));
			psIndispIndices.setDate(5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(4)).getTime()));
			psIndispIndices.setDate(6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(5)).getTime()));
			psIndispIndices.setString(7, (String) vQueryArgument2.get(6));
			psIndispIndices.setString(8, (String) vQueryArgument2.get(7));
			// Positions 9 to 16 repeat elements 0 to 7 for the second branch.
			psIndispIndices.setDate(9, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(0)).getTime()));
			psIndispIndices.setDate(10, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(1)).getTime()));
			psIndispIndices.setDate(11, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(2)).getTime()));
			psIndispIndices.setDate(12, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(3)).getTime()));
			psIndispIndices.setDate(13, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(4)).getTime()));
			psIndispIndices.setDate(14, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument2.get(5)).getTime()));
			psIndispIndices.setString(15, (String) vQueryArgument2.get(6));
			psIndispIndices.setString(16, (String) vQueryArgument2.get(7));
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_INDISP_INDICES");
			vResultSetQuery2.add(1, psIndispIndices.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);

			Vector vQueryArgument3 = (Vector) vArguments.get(3);

			// Block 3 must exist even though its query takes no parameters.
			if (vQueryArgument3.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENOPE_QRY_INGE_INDISP_GET_ALL_GROUPS_TARIF_PERIOD");
			vResultSetQuery3.add(1, psGroupsTarifPeriod.executeQuery());
			vResultSetAux.add(3, vResultSetQuery3);

			Vector vQueryArgument4 = (Vector) vArguments.get(4);

			if (vQueryArgument4.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Element 0 is the window start and element 1 the end; each is parsed again for every
			// position it fills.
			psTarifPeriod1.setDate(1, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));
			psTarifPeriod1.setDate(3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(4, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));
			psTarifPeriod1.setDate(5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));
			psTarifPeriod1.setDate(6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));
			psTarifPeriod1.setDate(7, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(8, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(9, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(10, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));
			psTarifPeriod1.setDate(11, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));

			psTarifPeriod1.setDate(12, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));
			psTarifPeriod1.setDate(13, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(14, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(0)).getTime()));
			psTarifPeriod1.setDate(15, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument4.get(1)).getTime()));

			Vector vResultSetQuery4 = new Vector(2);
			vResultSetQuery4.add(0, "CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD1");
			vResultSetQuery4.add(1, psTarifPeriod1.executeQuery());
			vResultSetAux.add(4, vResultSetQuery4);

			Vector vQueryArgument5 = (Vector) vArguments.get(5);

			if (vQueryArgument5.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Element 0 is the node, parsed and truncated like the state ids; elements 1 and 2 are
			// the window start and end, repeated for both branches, so the third window test
			// requires a tramo covering the whole window.
			psIngeDegeIndTecNoGest.setLong(1, new Double((String) vQueryArgument5.get(0)).longValue());
			psIngeDegeIndTecNoGest.setDate(2, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(1)).getTime()));
			psIngeDegeIndTecNoGest.setDate(3, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(2)).getTime()));
			psIngeDegeIndTecNoGest.setDate(4, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(1)).getTime()));
			psIngeDegeIndTecNoGest.setDate(5, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(2)).getTime()));
			psIngeDegeIndTecNoGest.setDate(6, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(1)).getTime()));
			psIngeDegeIndTecNoGest.setDate(7, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(2)).getTime()));
			psIngeDegeIndTecNoGest.setLong(8, new Double((String) vQueryArgument5.get(0)).longValue());
			psIngeDegeIndTecNoGest.setDate(9, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(1)).getTime()));
			psIngeDegeIndTecNoGest.setDate(10, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(2)).getTime()));
			psIngeDegeIndTecNoGest.setDate(11, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(1)).getTime()));
			psIngeDegeIndTecNoGest.setDate(12, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(2)).getTime()));
			psIngeDegeIndTecNoGest.setDate(13, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(1)).getTime()));
			psIngeDegeIndTecNoGest.setDate(14, new java.sql.Date(DateConverse.stringToDate((String) vQueryArgument5.get(2)).getTime()));
			Vector vResultSetQuery5 = new Vector(2);
			vResultSetQuery5.add(0, "CENOPE_QRY_INGE_DEGE_IND_TEC_NO_GEST");
			vResultSetQuery5.add(1, psIngeDegeIndTecNoGest.executeQuery());
			vResultSetAux.add(5, vResultSetQuery5);

			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex) {
			// Database errors become code -1 and argument-count errors pass through with code 1;
			// anything else, such as a ClassCastException from a block that is not a Vector,
			// becomes code -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
