/*
 * Runs four fixed read-only SQL queries against the dbcenope database and hands back their open
 * result sets by query name. A caller calls init, or passes the method name and arguments straight
 * to execute, and may supply its own connection through setConnection. Each execute closes any
 * earlier statements, prepares all four statements with the user language put in place of the
 * LAN_i18N token, binds the single value of each argument block and stores name/ResultSet pairs in
 * vResultSet. getResultSet and getResults only read that vector, so they need a successful execute
 * first. closeStatements ends a cycle by closing the statements and, for a pooled connection,
 * returning it to the pool.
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

/**
 * All state lives in unsynchronized instance fields, so one instance serves one execution at a
 * time; each execute replaces the statements and result sets of the one before.
 */
public class CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM  implements  IExecutorMethod {
	/**
	 * Reset to empty by closeStatements, openConnections and closeConnections, so it holds only
	 * the messages of the latest of those calls.
	 */
	private String 		strError = null;		//Error recovered from runtime exception
	private String 		strMethodName = null;		//The invoked method name
	/**
	 * Must hold four Vectors, one per query in order 0 to 3, each with exactly one String that
	 * parses as a number; prepare checks the block count and executeQuerys checks each block.
	 */
	private Vector 		vArguments = null;		//Arguments lists
	/**
	 * Set only by executeQuerys: four two-element Vectors of [query name, ResultSet] in the order
	 * CENOPE_QRY_INGE_INCIDENCIA, _GR, _TR, CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP; null until
	 * the first successful execute.
	 */
	private Vector 		vResultSet = null;		//Query name and JDBC ResultSet

	/**
	 * When true the connection belongs to the caller: openConnections and closeConnections skip
	 * the pool and neither free nor null it.
	 */
	private boolean bSetConnection = false;		//Indicates whether connection has been setted
	/**
	 * Put in place of every LAN_i18N token in the SQL; if execute(String, Vector) runs without
	 * init it stays null and StringBuffer.append writes the text null.
	 */
	private String	strLanguageUser = null;	//Language in use

	/**
	 * ps0 to ps3 line up with argument blocks and vResultSet entries 0 to 3; per JDBC, closing a
	 * statement also closes the ResultSet it produced.
	 */
	private PreparedStatement 	ps0 = null;
	private PreparedStatement 	ps1 = null;
	private PreparedStatement 	ps2 = null;
	private PreparedStatement 	ps3 = null;


	/**
	 * Pool singleton that supplies the dbcenope connection whenever none has been given through
	 * setConnection.
	 */
	private Pool 				refPool = Pool.getInstance();
	/**
	 * Taken from the pool by openConnections or given through setConnection; set back to null once
	 * it has been returned to the pool.
	 */
	private Connection 	conndbcenope = null;

	/**
	 * Stores the method name and arguments for a later execute(); strLanguage must not be null
	 * because toUpperCase is called on it, and the user id, user name, profile and country are not
	 * used here.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		strMethodName = strMethod;
		//Quotes are doubled because the language is written into SQL string literals
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		//Arguments values
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. closeConnections runs first while bSetConnection is still
	 * false on the first call, so a pooled connection left from an earlier execute goes back to
	 * the pool; after that the flag stays true and later calls only swap the reference.
	 */
	public void setConnection(Connection conn)  {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, four entries in the order of vResultSet; the statements also get
	 * setMaxRows(0), which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(4);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each fixed name to its slot, e.g. CENOPE_QRY_INGE_INCIDENCIA_TR gives entry 2, element
	 * 1, the ResultSet. Before a successful execute vResultSet is null and the call throws
	 * NullPointerException; an unknown name throws NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else
			throw new NameNotFoundException(13,strQueryName);
	}

	/**
	 * Forward-only default: the result sets can be read only once, from first row to last.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode becomes the JDBC result set type of all four statements, e.g.
	 * ResultSet.TYPE_SCROLL_INSENSITIVE for scrollable results. The order matters: the old
	 * statements and a pooled connection are released before prepare opens a fresh connection and
	 * new statements.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// A failure while closing the old statements surfaces as an SQLException and ends here
			// with code -1, before any query runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			// Rethrown as it is, so argument and count errors keep their own codes.
			throw ex;
		}
		catch(SQLException ex) {
			// SQL errors from closing, connecting or preparing are wrapped with code -1.
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Works like execute(int), but first replaces the method name and arguments given to init; the
	 * old statements are closed before the swap.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Returns the field itself, not a copy; closeStatements does not clear it, so it still holds
	 * the last successful run's entries after their statements are closed.
	 */
	public Vector getResults()  {
		return vResultSet;
	}

	/**
	 * Closes each statement in its own try so one failure does not stop the rest, adds every
	 * failure message to strError, nulls the references, then releases the connection and throws a
	 * single SQLException if anything failed.
	 */
	public void closeStatements() throws SQLException  {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) ps0.close();
		}
		catch(SQLException sqlex) {
			strError+= "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Nulled even when close failed, so a later call does not try the same statement again.
		ps0 = null;
		try {
			if (ps1 != null) ps1.close();
		}
		catch(SQLException sqlex) {
			strError+= "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps1 = null;
		try {
			if (ps2 != null) ps2.close();
		}
		catch(SQLException sqlex) {
			strError+= "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps2 = null;
		try {
			if (ps3 != null) ps3.close();
		}
		catch(SQLException sqlex) {
			strError+= "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps3 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError to empty, so the statement messages were saved first
		// and the next line puts them back in front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// With a supplied connection closeConnections always returns true, so only statement
		// failures can raise here.
		if (bError == true || bConnOk==false)
			throw new SQLException(strError);
	}

	/**
	 * Requires exactly four argument blocks (code 6) and an open connection before preparing;
	 * statements are prepared in order ps0 to ps3, so a failure partway leaves the earlier ones
	 * open until the next closeStatements.
	 */
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		//Check arguments blocks and queries number
		if (vArguments.size() != 4)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// When openConnections returns false it has already put the pool's message into strError.
		if (openConnections() == false)
			throw new SQLException(strError);
		// One row per detail record of the bound incidence, each carrying the incidence header
		// fields. The (+) outer joins keep rows whose substitution, note, limitation, motive,
		// cause or function codes find no match; NVL turns missing repositioning dates into
		// 1900/01/01 00:00:00 and missing emergency minutes into -1, and
		// DECODE(NVL(count,0),0,0,1) reduces ORIG_DEGE_CDM and ORIG_DEGE to 0/1 flags.
		String sQueryToken0 ="SELECT "+
"  A.ID_INGE_INCIDENCIA ,"+
"  A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\" , "+
"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_CENTRAL\" ,"+
"  A.COD_USU_SOLICITUD ,"+
"  C.DESCRIPCION AS \"DES_USU_SOLICITUD\" ,"+
"  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,"+
"  A.ID_INGE_ESTADO , J.DES_ESTADO ,"+
"  A.ID_INGE_REL_MOTIVO_TIPOGR ,"+
"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS DES_CORT_MOTIVOS ,"+
"  I.COD_MOTIVOS,"+
"  A.COD_REPOS ,"+
"  CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES,"+
"  NVL ( A.FEC_HOR_INI_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_INI_REPOS ,"+
"  NVL ( A.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '1900/01/01 00.00.00' , 'YYYY/MM/DD HH24.MI.SS' ) ) AS FEC_HOR_FIN_REPOS ,"+
"  NVL ( A.NUM_MIN_REP_EMERG , -1 ) AS NUM_MIN_REP_EMERG ,"+
"  A.FEC_HOR_INI_TS AS FEC_HOR_INI ,"+
"  A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"+
"  A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,"+
"  A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,"+
"  A.IND_VM_DIARIA ,"+
"  A.IND_VM_INTRADIARIA ,"+
"  A.IND_VM_SECUNDARIA ,"+
"  A.IND_VM_DESVIOS ,"+
"  A.IND_VM_TERCIARIA ,"+
"  A.COD_MARGEN_SUST ,"+
"  CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N') AS DES_CORT_SUSTITUCION ,"+
"  A.COD_NOTA ,"+
"  CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS DES_CORT_NOTA ,"+
"  A.COD_LIMITACION ,"+
"  CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS DES_CORT_LIMITACION ,"+
"  A.DES_TRABAJO_A_REALIZAR ,"+
"  A.OPTIMIST_LOCK,"+
"  A.ID_CAUSA,"+
"  CENBDT_TRASLATE_TEXT (K.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,"+
"  CENBDT_TRASLATE_TEXT (K.CODIGO,'LAN_i18N') AS COD_CAUSA,"+
"  L.COD_MODO_FUNCIONAM ,"+
"  A.COD_MOTIVACION,"+
"  (SELECT DES_LARGA FROM "+
		"(SELECT * FROM CENBDT_TABLA WHERE (IDTAB = 'O55' OR IDTAB = 'O56') "+
			"AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) "+
  "WHERE DES = A.COD_MOTIVACION) AS DES_MOTIVACION,"+
"  (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE) AS POT_DISPONIBLE,"+
"  A.ORIGEN AS COD_ORIGEN,"+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_INGE_ORIGEN WHERE CODIGO = A.ORIGEN) AS DES_ORIGEN,"+
"  (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE "+
		"WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA "+
		"AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO "+
			"FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE "+
			"WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE "+
			"AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "+
			"AND ROWNUM = 1)) AS CDM,"+
"  (SELECT DEGE_CDM.ID_DEGE_CDM "+
		"FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE "+
		"WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE "+
		"AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
		"AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE,"+
"  (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE "+
		"WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC," +
"  DECODE(NVL((SELECT COUNT(*) "+
		"FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE  "+
		"WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE "+
		"AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
		"AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM," +
"  DET.ID_INGE_DETALLE, "+
"  DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) " +
		"FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET "+
		"WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
		"AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE,  "+
"   A.NOTA_EJERCICIO AS NOTA, "+
"   A.FEC_NOTA_TS AS FEC_NOTA, "+
"   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, "+
"  (SELECT DD3.ACUERDO_PLANIFICACION "+
		"FROM CENOPE_DEGE_INGE_REL DD1, CENOPE_DEGE_DETALLE DD2, CENOPE_DEGE_DESCARGOS DD3 "+
		"WHERE DET.ID_INGE_DETALLE=DD1.ID_INGE_DETALLE "+
		"AND DD1.ID_DEGE_DETALLE=DD2.ID_DEGE_DETALLE "+
		"AND DD2.ID_DEGE_DESCARGO=DD3.ID_DEGE_DESCARGO) AS ACUERDO_PLANIFICACION," +
"  A.COD_NATURALEZA,"+
"  A.COD_TIPO_INTERVENCION,"+
"  A.COD_CARACTERIZACION,"+
"  DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO,"+
"  NVL(A.ONS, 0) AS ONS,"+
"  NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL,"+
"  A.COD_REPOS_EMERG,"+
"  A.EQUIPO_PRINCIPAL AS COD_EQUIPO,"+
"  NVL(A.RELEVANTE, 0) AS RELEVANTE,"+
"  NVL(K.TIPO, '') AS TIPO_CAUSA,"	+
"  trunc((SELECT SUM(ENE_INDISPONIBLE) "	+
		"FROM CENOPE_INGE_TRAMOS "	+
		"WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISP,"	+
"  CENBDT_TRASLATE_VIEWID('O8F', 'DES', K.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA,"	+
" A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION"+
 " FROM "+
 " CENOPE_INGE_DETALLE DET,"+
"  CENOPE_INGE_INCIDENCIAS A ,"+
"  CENBDT_V_USUARIOS C ,"+
"  CENBDT_V_INGE_MARGEN_SUST D ,"+
"  CENBDT_V_INGE_NOTA E ,"+
"  CENBDT_V_INGE_LIMITACION F ,"+
"  CENBDT_V_DEGE_REPOSICIONES G ,"+
"  CENOPE_INGE_REL_MOTIVO_TIPOGR H ,"+
"  CENBDT_V_DEGE_INGE_MOTIVOS I ,"+
"  CENOPE_INGE_ESTADOS J,"+
"  CENOPE_COMUN_CAUSA K,"+
"  CENOPE_INGE_FUNCION_GRUPO L "+
" WHERE "+
"  DET.ID_INGE_INCIDENCIA = ?"+
"  AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"+
"  AND A.COD_USU_SOLICITUD = C.CODIGO"+
"  AND A.COD_MARGEN_SUST = D.COD_SUSTITUCION (+)"+
"  AND A.COD_NOTA = E.COD_NOTA (+)"+
"  AND A.COD_LIMITACION = F.COD_LIMITACION (+)"+
"  AND A.COD_REPOS = G.COD_REPOSICIONES"+
"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR (+)"+
"  AND H.COD_MOTIVOS = I.COD_MOTIVOS (+)"+
"  AND A.ID_INGE_ESTADO = J.ID_INGE_ESTADO"+
"  AND A.ID_CAUSA = K.ID_CAUSA (+)"+
"  AND A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA (+)";
			// Replaces every LAN_i18N token, e.g. init with language es gives 'ES' inside each
			// CENBDT_TRASLATE_VIEWID call.
			sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// Read-only statement with the caller's result set type; its single ? is bound in
		// executeQuerys.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		// One row per detail record of the incidence, sorted by group name. ID_CENTRAL and CENTRAL
		// walk up from the group node along COD_FUNCIONAL_PADRE links with CONNECT BY and keep the
		// ancestor whose element type equals the OPE_station_net constant; as a scalar subquery
		// with no ROWNUM limit, the walk must meet at most one such ancestor.
		String sQueryToken1 ="SELECT "+
"  A.ID_INGE_DETALLE ,"+
"  A.COD_INGE_DETALLE_USU ,"+
"  A.COD_NODO_ASOCIADO AS \"COD_GRUPO\" , "+
"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" ,"+
"  TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"+
"  A.IND_AGRUPACION ,"+
"  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,"+
"  (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"+
"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,"+
"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"+
"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL "+
" FROM "+
"  CENOPE_INGE_DETALLE A "+
" WHERE "+
"  A.ID_INGE_INCIDENCIA = ?"+
" ORDER BY DES_GRUPO"	;
			// Query 1 holds no LAN_i18N token, so its text passes through unchanged.
			sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// One row per CENOPE_INGE_TRAMOS row of each detail, ordered by start, end, then group
		// name. Powers are truncated and energy rounded to the decimal count held in the
		// OPE_RELA_NUM_DEC_POT_INGE_DEGE constant. The two IND_ flags are 1 when some
		// CENOPE_INGE_INDISP row for the segment, or for the whole incidence, has the latest
		// FEC_HOR_ENVIO_TS among rows sharing its COD_INDISP, else 0; ROWNUM = 1 keeps one
		// ancestor in the central lookups.
		String sQueryToken2 ="SELECT "+
"   B.ID_INGE_DETALLE,"+
"   A.COD_NODO_ASOCIADO AS COD_GRUPO,"+
"   ( SELECT NOM_FUNCIONAL"+
"   FROM CENBDE_V_ELEMENTOS"+
"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO,"+
"   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL,"+
"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,"+
"   B.ID_INGE_TRAMOS ,"+
"   B.FEC_HOR_INI_TS AS FEC_HOR_INI,"+
"   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN,"+
"   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE,"+
"   B.NUM_ORDEN,"+
"   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR,"+
"   ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE,"+
"   (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE    C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS"+
" AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD, "+
" (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE    C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA"+
" AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE,"+

"   B.ID_INGE_TRAMOS_REPOS,"+
"   CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION ,"+
"   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION ,"+
"  B.ACUERDO_EJECUCION,"+
"  B.POT_INDISPONIBLE,"+
"  B.ACUM,"+
"  B.VAPOR,"+
"  (SELECT ID_SECUENCIAL_ELEMENTOS"+
"  FROM CENBDE_ELEMENTOS"+
"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
"   AND ROWNUM = 1"+
"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"+
"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,"+
"  (SELECT NOM_FUNCIONAL"+
"  FROM CENBDE_ELEMENTOS"+
"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
"   AND ROWNUM = 1"+
"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO"+
"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL,"+
"  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO"+
"  WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO)"+
"  AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR"+
"  FROM "+
"   CENOPE_INGE_DETALLE A,"+
"   CENOPE_INGE_TRAMOS B"+
"  WHERE A.ID_INGE_INCIDENCIA = ? "+
"   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE"+
"  ORDER BY FEC_HOR_INI, FEC_HOR_FIN, DES_GRUPO"	;
			// Here the token appears only in the TIPO_INSPECCION translation.
			sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		// Same segment rows and order as query 2, but its flags take the latest row by FEC_HOR_ACT
		// and skip rows whose COD_INGE_ESTADO_IND is AI, energy is rounded to a fixed 2 decimals,
		// the inspection type comes from CENBDT_V_MAN_TIPO_INSPECCION, and the ACUM, VAPOR,
		// POT_INDISPONIBLE and central columns are absent.
		String sQueryToken3 ="SELECT"+
"  B.ID_INGE_DETALLE,"+
"  A.COD_NODO_ASOCIADO AS COD_GRUPO , "+
"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO,"+
"  TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL,"+
"  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,"+
"  B.ID_INGE_TRAMOS,"+
"  B.FEC_HOR_INI_TS AS FEC_HOR_INI,"+
"  B.FEC_HOR_FIN_TS AS FEC_HOR_FIN,"+
"  TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE,"+
"  B.NUM_ORDEN,"+
"  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR,"+
"  ROUND( B.ENE_INDISPONIBLE , 2 ) AS ENE_INDISPONIBLE,  "+
"   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 )"+
"   FROM  "+
"   CENOPE_INGE_INDISP C"+
"   WHERE  "+
"   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS"+
"   AND C.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) "+
"   AND COD_INGE_ESTADO_IND <> 'AI' ) AS IND_INDISPONIBILIDAD,"+
"   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 )"+
"   FROM  "+
"   CENOPE_INGE_INDISP C"+
"   WHERE  "+
"   A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA"+
"   AND C.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) "+
"   AND COD_INGE_ESTADO_IND <> 'AI' ) AS IND_INDISP_INGE,"+
"  B.ID_INGE_TRAMOS_REPOS,"+
"   (SELECT DESCRIPCION FROM CENBDT_V_MAN_TIPO_INSPECCION WHERE CODIGO = B.TIPO_INSPECCION) AS TIPO_INSPECCION,"+
"   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION,"+
" B.ACUERDO_EJECUCION,"+
" (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO"+
" WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO)"+
" AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR"+
" FROM"+
"  CENOPE_INGE_DETALLE A ,"+
"  CENOPE_INGE_TRAMOS B"+
" WHERE"+
"  A.ID_INGE_INCIDENCIA = ?"+
"  AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE"+
" ORDER BY FEC_HOR_INI , FEC_HOR_FIN , DES_GRUPO" ;
			// Query 3 holds no LAN_i18N token, so this call returns the text unchanged.
			sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
		ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps3.setMaxRows(0);
	}

	/**
	 * Plain-text replace of every non-overlapping occurrence, scanning left to right with no
	 * regular expressions. Example: ("a LAN_i18N b LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES";
	 * an input without the pattern comes back equal to itself.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx forever without advancing, so it returns early.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Jumping past the whole match means inserted text is never scanned again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Reuses a connection already held and only asks the pool when conndbcenope is null; with a
	 * supplied connection it does nothing and returns true.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM");
			}
			catch(Exception excp) {
				// A pool exception becomes a false return with its message in strError, which
				// prepare turns into an SQLException.
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Only pooled connections are returned; a supplied one is left open and kept, since the caller
	 * owns it.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM",conndbcenope);
			}
			catch(Exception excp) {
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Nulled even when freeing failed, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Binds and runs the statements in order 0 to 3, each with the single value of its own
	 * argument block.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument = null;
			Vector vResultSetAux = new Vector(4);
			Vector vResultSetQuery = null;
			//Method Arguments
			vQueryArgument = (Vector)vArguments.get(0);
			//Check number of arguments
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				// The argument is parsed as a Double and truncated toward zero, e.g. "12345" gives
				// 12345 and "42.9" gives 42; a non-numeric string throws NumberFormatException,
				// reported below with code -2.
				ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA");
			// Each ResultSet stays open until its statement is closed by the next execute or
			// closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			//Method Arguments
			Vector vQueryArgument1 = (Vector)vArguments.get(1);
			//Check number of arguments
			if (vQueryArgument1.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				ps1.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_GR");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			//Method Arguments
			Vector vQueryArgument2 = (Vector)vArguments.get(2);
			//Check number of arguments
			if (vQueryArgument2.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				ps2.setLong(1, new Double((String)vQueryArgument2.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_TR");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
			//Method Arguments
			Vector vQueryArgument3 = (Vector)vArguments.get(3);
			//Check number of arguments
			if (vQueryArgument3.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				ps3.setLong(1, new Double((String)vQueryArgument3.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP");
			vResultSetQuery.add(1, ps3.executeQuery());
			vResultSetAux.add(3, vResultSetQuery);
			// Assigned only after all four queries ran, so a failure partway leaves the previous
			// vector in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex) {
			// JDBC errors while binding or running become code -1.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			// Caught before Exception so the code 1 count errors are not rewrapped as -2.
			throw ex;
		}
		catch(Exception ex) {
			// Any other failure, such as a non-numeric argument or a block element that is not a
			// String or Vector, is wrapped with code -2.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
