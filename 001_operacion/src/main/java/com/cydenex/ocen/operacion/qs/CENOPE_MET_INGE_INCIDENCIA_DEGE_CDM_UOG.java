/*
 * Runs four read-only SQL queries about one incidence and hands back each ResultSet under a fixed
 * query name. The four are the incidence joined to its CENOPE_INGE_DETALLE rows, those detail
 * rows, and two lists of their CENOPE_INGE_TRAMOS rows. init stores the language and argument
 * blocks. execute closes earlier statements and releases the pooled connection, then prepare gets
 * a connection from the "dbcenope" pool (unless one was injected with setConnection), puts the
 * language into the SQL and prepares the four statements, and executeQuerys binds each block and
 * runs them in order. Results stay readable only until the next execute or closeStatements.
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

public class CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG implements IExecutorMethod {
	
	/**
	 * Error text that openConnections, closeConnections and closeStatements each start empty, so
	 * it only describes the latest call's failures; it becomes the message of the SQLException
	 * thrown from prepare or closeStatements.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set to true once a caller supplies a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so this class never releases that connection.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * One statement per query, numbered as the query positions in vResultSet; under JDBC, closing
	 * one also closes the ResultSet it produced.
	 */
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	/**
	 * Pool reference taken when the object is built; it is used only while no connection has been
	 * injected.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Either a pooled connection, freed by closeConnections, or the injected one; when pooled it
	 * is null between a closeStatements and the next prepare.
	 */
	private Connection conndbcenope = null;

	/**
	 * Must run before execute, because prepare writes strLanguageUser into every SQL string. The
	 * method name and argument blocks can be replaced later through the four-argument execute; the
	 * user and profile values are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		// Upper-cases the language (a null value throws here) and doubles single quotes so that a
		// quote in the value stays inside the SQL literal it replaces, e.g. "es" turns
		// CENBDT_TRASLATE_TEXT(..., 'LAN_i18N') into CENBDT_TRASLATE_TEXT(..., 'ES').
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. Otherwise any pooled connection held is returned first
	 * (closeConnections frees it only while bSetConnection is still false), then the given one is
	 * used for all later executes; a second call does not close the connection taken by the first.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Returns four zeros, one per query, in the same order as vResultSet; prepare also calls
	 * setMaxRows(0), which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(4);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Requires a successful execute first, since vResultSet stays null until then. Each name maps
	 * to a fixed position, and element 1 of the stored pair is the ResultSet, while element 0
	 * holds the name.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_UOG"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR_UOG"))
			return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
		if(strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR_UOG"))
			return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
		if(strQueryName.equals("CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP"))
			return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
		// Any other name, including one in a different letter case, ends here with code 13.
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first makes any ResultSet from an earlier run unusable, returns the pooled
	 * connection and lets prepare fetch one again; a failed close stops the run before prepare.
	 * nBrowseMode is the JDBC result set type handed to prepareStatement. SQL errors are wrapped
	 * with code -1, query-system errors pass unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}		
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same flow as execute(int), but the method name and argument blocks are replaced after the
	 * old statements are closed and before prepare checks that four blocks were given.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}		
	}

	/**
	 * Four two-element Vectors of query name and ResultSet in query order, or null before the
	 * first successful execute.
	 */
	public Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * Closes all four statements, then releases a pooled connection; call it only once the caller
	 * has finished reading results, since both steps make them unreadable. Each close is tried
	 * even when an earlier one failed.
	 */
	public void closeStatements() throws SQLException {
		// Starts the message empty so it lists only this call's failures, one line per statement
		// that could not be closed.
		this.strError = new String();
		boolean bError = false;
		try {
			if (this.ps0 != null)
				this.ps0.close();
		}  catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even after a failed close, so a later call does not try that
		// statement again.
		this.ps0 = null;
		try {
			if (this.ps1 != null)
				this.ps1.close();
		}  catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps1 = null;
		try {
			if (this.ps2 != null)
				this.ps2.close();
		}  catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps2 = null;
		try {
			if (this.ps3 != null)
				this.ps3.close();
		}  catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps3 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) {
			return;
		} else {
			throw new SQLException(this.strError);
		}
	}

	/**
	 * Checks the argument blocks and gets a connection before any SQL is built; each query string
	 * then has its language token replaced and is prepared with the caller's result type and
	 * read-only concurrency.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Only the block count is checked here; executeQuerys checks each block's own size (3, 3,
		// 3 and 1).
		if (this.vArguments.size() != 4)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// openConnections leaves the pool's reason in strError, which becomes the SQLException
		// message that execute wraps with code -1.
		if (!this.openConnections())
			throw new SQLException(this.strError);
		// Six placeholders: 1 and 5 take the incidence id, 2 to 4 an element selector, 6 a filter
		// switch. GRUPOS starts at every 'ARE' element when the selector is 1, else at the element
		// whose id equals it, walks down through COD_FUNCIONAL_PADRE and keeps NUM_NIVEL below a
		// global constant. Switch 0 keeps every detail row, otherwise the detail node must be in
		// GRUPOS. GRUPOS is joined without a condition, so UNIQUE removes repeats, and an empty
		// GRUPOS gives no rows. Null FEC_HOR_INI_REPOS_TS and FEC_HOR_FIN_REPOS_TS come back as
		// 1900/01/01 00:00:00 and null NUM_MIN_REP_EMERG as -1.
		String sQueryToken0 = "SELECT UNIQUE A.ID_INGE_INCIDENCIA, " +
		"A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\", " +
		"   (SELECT NOM_FUNCIONAL " +
		"   FROM CENBDE_V_ELEMENTOS " +
		"   WHERE ID_SECUENCIAL_ELEMENTOS = " +
		"   TO_NUMBER (A.COD_NODO_ASOCIADO)) " +
		"   AS \"DES_CENTRAL\", " +
		"   A.COD_USU_SOLICITUD, " +
		"   (SELECT C.DESCRIPCION " +
		"   FROM CENBDT_V_USUARIOS C " +
		"   WHERE A.COD_USU_SOLICITUD = C.CODIGO(+)) " +
		"   AS \"DES_USU_SOLICITUD\", " +
		"   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, A.ID_INGE_ESTADO, " +
		"   (SELECT CENBDT_TRASLATE_TEXT (J.DES_ESTADO, 'LAN_i18N') " +
		"   FROM CENOPE_INGE_ESTADOS J " +
		"   WHERE A.ID_INGE_ESTADO = J.ID_INGE_ESTADO) AS \"DES_ESTADO\", " +
		"   A.ID_INGE_REL_MOTIVO_TIPOGR,  " +
		"  CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS \"des_cort_motivos\",  " +
		"  A.COD_REPOS,  " +
		"  CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES,  " +
		"   NVL (A.FEC_HOR_INI_REPOS_TS,  " +
		"   TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')  " +
		"   ) AS FEC_HOR_INI_REPOS,  " +
		"   NVL (A.FEC_HOR_FIN_REPOS_TS,  " +
		"   TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')  " +
		"   ) AS FEC_HOR_FIN_REPOS,  " +
		"   NVL (A.NUM_MIN_REP_EMERG, -1) AS NUM_MIN_REP_EMERG,  " +
	     " A.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
	    "A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, " +
	    "A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV, " +
	    "A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV, A.IND_VM_DIARIA,   " +
		 "A.IND_VM_INTRADIARIA, A.IND_VM_SECUNDARIA, A.IND_VM_DESVIOS, " +
	     "A.IND_VM_TERCIARIA, A.COD_MARGEN_SUST,  " +
	    "CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N') " +
	    "AS \"des_cort_sustitucion\", A.COD_NOTA, " +
	    "CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') " +
	    "AS \"des_cort_nota\", A.COD_LIMITACION, " +
	    "CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') " +
	    "AS \"des_cort_limitacion\", A.DES_TRABAJO_A_REALIZAR, A.OPTIMIST_LOCK, A.ID_CAUSA, " +
	    "(SELECT CENBDT_TRASLATE_TEXT(K.DESCRIPCION,'LAN_i18N') " +
	    "FROM CENOPE_COMUN_CAUSA K " +
	    "WHERE A.ID_CAUSA = K.ID_CAUSA(+)) AS DES_CAUSA, " +
	    "(SELECT CENBDT_TRASLATE_TEXT(K.CODIGO,'LAN_i18N') " +
	    "FROM CENOPE_COMUN_CAUSA K " +
	    "WHERE A.ID_CAUSA = K.ID_CAUSA(+)) AS COD_CAUSA, " +
		 "(SELECT L.COD_MODO_FUNCIONAM " +
		 "FROM CENOPE_INGE_FUNCION_GRUPO L " +
		 "WHERE A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA(+)) AS \"cod_modo_funcionam\", " +
	     "A.COD_MOTIVACION, " +
	     "NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') , " +
	     "CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION, " +
		 "(SELECT COUNT (ID_INGE_INCIDENCIA) " +
		 "FROM CENOPE_INGE_DETALLE " +
		 "WHERE ID_INGE_INCIDENCIA = ? ) AS NUM_GRUPOS, " +
		 "(SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE " +
		 "WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA " +
		 "AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO " +
		 "FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE " +
		 "WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE " +
		 "AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
		 "AND ROWNUM = 1)) AS CDM, " +
		 "(SELECT DEGE_CDM.ID_DEGE_CDM " +
		 "FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE " +
		 "WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " +
		 "AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
		 "AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE, " +		
		"(SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE " +
		"   WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC,  " +
		"DECODE(NVL((SELECT COUNT(*) " +
		"   FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE " +
		"   WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " +
		"   AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE " +
		"   AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM) , 0), 0 , 0, 1) AS ORIG_DEGE_CDM , " +
		"   DET.ID_INGE_DETALLE AS ID_INGE_DETALLE, " +
		"   DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) " +
		"   FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET " +
		"   WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
		"   AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0 , 0 , 1) AS ORIG_DEGE , " +
		"   A.NOTA_EJERCICIO AS NOTA, " +
		"   A.FEC_NOTA_TS AS FEC_NOTA, " +
		"   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, " +
		"   A.COD_NATURALEZA, " +
		"   A.COD_TIPO_INTERVENCION, " +
		"   A.COD_CARACTERIZACION, " +
		"   DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO, " +
		"   NVL(A.ONS, 0) AS ONS, " +
		"   NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL, " +
		"   A.COD_REPOS_EMERG, " +
		"   A.EQUIPO_PRINCIPAL AS COD_EQUIPO, " +
		"   NVL(A.RELEVANTE, 0) AS RELEVANTE,  " +
		"   NVL((SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA), '') AS TIPO_CAUSA, " +
		"   round((SELECT SUM(ENE_INDISPONIBLE) " +
		"   FROM CENOPE_INGE_TRAMOS " +
		"   WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISP, " +
		"   CENBDT_TRASLATE_VIEWID('O8F', 'DES', (SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA) , 'LAN_i18N') AS DES_TIPO_CAUSA, " +
		"  A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION  " +
		"   FROM CENOPE_INGE_DETALLE DET, " +
		"   CENOPE_INGE_INCIDENCIAS A, " +
		"   CENOPE_INGE_REL_MOTIVO_TIPOGR H, " +
		"   (SELECT ID_SECUENCIAL_ELEMENTOS " +
		"   FROM CENBDE_ELEMENTOS " +
		"   WHERE NUM_NIVEL < " +
		"   (SELECT TO_NUMBER (VALOR) " +
		"   FROM CENBDT_GLOBAL_CTE " +
		"   WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') " +
		"   START WITH ID_SECUENCIAL_ELEMENTOS IN ( " +
		"   SELECT ID_SECUENCIAL_ELEMENTOS " +
		"   FROM CENBDE_ELEMENTOS B " +
		"   WHERE B.COD_TIPO_ELEMENTO = 'ARE' " +
		"   AND ? = 1  " +
		"   UNION  " +
		"   SELECT TO_NUMBER  " +
		"   ( ? ) " +
		"   AS ID_SECUENCIAL_ELEMENTOS  " +
		"   FROM DUAL  " +
		"   WHERE ? <> 1) " +
		"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) GRUPOS " +
		"   WHERE DET.ID_INGE_INCIDENCIA = ? " +
		"   AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA " +
		"   AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR(+) " +
		"   AND ( 0 = ? " +
		"   OR DET.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) " +
		"   )";
		// Every 'LAN_i18N' token, each one sitting inside quotes, becomes the user language, so
		// all translation calls in the query receive that language code.
		sQueryToken0 = CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG.replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);
		// The result type comes from the caller; read-only concurrency is enough since the
		// statement only selects.
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero leaves the row count unlimited.
		this.ps0.setMaxRows(0);
		// Query 1 lists the incidence's detail rows with five placeholders: 1 to 3 the element
		// selector, 4 the incidence id, 5 the filter switch, using the same GRUPOS logic as query
		// 0. POT_NOMINAL and POT_DISPONIBLE (the sum over the detail's CENOPE_INGE_TRAMOS rows)
		// are cut to two decimals. ID_CENTRAL and CENTRAL walk up from the detail's node through
		// COD_FUNCIONAL_PADRE to the element on that path, the node itself included, whose type is
		// the value of global constant OPE_station_net. Rows are sorted by DES_GRUPO.
		String sQueryToken1 = "SELECT UNIQUE   A.ID_INGE_DETALLE ,   A.COD_INGE_DETALLE_USU , " +
		"A.COD_NODO_ASOCIADO AS COD_GRUPO,  " +
		" ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" ,  " +
		" TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL ,  " +
		"A.IND_AGRUPACION , " +
		" A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR,  " +
		"\t B.COD_MOTIVACION,  " +
		 "NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N') , " +
	     "CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION,  " +
		"\t (SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = A.ID_INGE_DETALLE) AS POT_DISPONIBLE,  " +
		" (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')  " +
		" START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO  " +
		" CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,  " +
		" (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')  " +
		" START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO  " +
		" CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL  " +
		" FROM  " +
		" CENOPE_INGE_DETALLE A,  " +
		" CENOPE_INGE_INCIDENCIAS B,  " +
		" (SELECT ID_SECUENCIAL_ELEMENTOS   " +
		" FROM CENBDE_ELEMENTOS   " +
		" WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')   " +
		" START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  " +
		"\t\t \t \t\t\t\t\t\t \t UNION  " +
		"\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1  " +
		"\t\t\t\t\t\t\t\t\t )   " +
		" CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE  " +
		" ) GRUPOS  " +
		" WHERE  " +
		" A.ID_INGE_INCIDENCIA = ?  " +
		" AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )  " +
		" AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA  " +
		" ORDER BY DES_GRUPO";
		sQueryToken1 = CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG.replaceLanguage(sQueryToken1,"LAN_i18N",this.strLanguageUser);
		this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		this.ps1.setMaxRows(0);
		// Query 2 returns the tramo rows of the incidence's details, with the same five
		// placeholders and GRUPOS filter as query 1; the outer join to CENOPE_INDISP_COMERCIALES
		// keeps tramos with no record there. Power is truncated and energy rounded to the decimals
		// in OPE_RELA_NUM_DEC_POT_INGE_DEGE. Both flags are 1 when a CENOPE_INGE_INDISP row with
		// the latest send time for its code exists, for the tramo or for the incidence. COD_INDISP
		// is the joined code when CARGAR_CENTRAL is 0; when it is 1, it is read from the newest
		// record of a tramo with equal start and end times; other values give null.
		String sQueryToken2 = "SELECT UNIQUE   B.ID_INGE_DETALLE," +
		"   A.COD_NODO_ASOCIADO AS COD_GRUPO," +
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO," +
		"   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL," +
		"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR," +
		"   B.ID_INGE_TRAMOS," +
		"   B.FEC_HOR_INI_TS AS FEC_HOR_INI," +
		"   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
		"   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE," +
		"   B.NUM_ORDEN," +
		"   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR," +
		"   ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE, " +
			"  (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE  " +
			"  C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " +
			"  AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " +
			"  FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD,  " +
			"  (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE  " +
			"  C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
			"  AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " +
			"  FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE, " +
			    "B.ID_INGE_TRAMOS_REPOS, "+
		 "CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION ," +
		 "B.TIPO_INSPECCION AS COD_TIPO_INSPECCION ," +
		"   B.ACUERDO_EJECUCION," +
		"   B.POT_INDISPONIBLE," +
		"   B.ACUM," +
		"   B.VAPOR," +
		"   (SELECT ID_SECUENCIAL_ELEMENTOS" +
		"   FROM CENBDE_ELEMENTOS" +
		"   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
		"   AND ROWNUM = 1" +
		"   START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO" +
		"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL," +
		"   decode( INGE.CARGAR_CENTRAL, 0, (I.COD_INDISP), 1,  " +
		 "   (SELECT DISTINCT CENOPE_INDISP_COMERCIALES.COD_INDISP " +
		     "FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INDISP_COMERCIALES " +
		     "WHERE " +
		     "TRAMOS.FEC_HOR_INI_TS = B.FEC_HOR_INI_TS " +
		     "AND TRAMOS.FEC_HOR_FIN_TS = B.FEC_HOR_FIN_TS " +
		     "AND TRAMOS.ID_INGE_TRAMOS = CENOPE_INDISP_COMERCIALES.ID_TRAMO " +
		     "AND CENOPE_INDISP_COMERCIALES.COD_ESTADO_ONS <> " +
			 "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_STATE_CANCEL_INDISP_COM')" +
		  "AND ((CENOPE_INDISP_COMERCIALES.CREATE_DATE_TS = (SELECT MAX(CREATE_DATE_TS) " +
		       "FROM CENOPE_INDISP_COMERCIALES " +
		       "WHERE TRAMOS.ID_INGE_TRAMOS = ID_TRAMO)))  " +
		  "AND CENOPE_INDISP_COMERCIALES.ID_ENTIDAD =A.ID_INGE_INCIDENCIA)) AS COD_INDISP, " +
		"   (SELECT NOM_FUNCIONAL " +
		"   FROM CENBDE_ELEMENTOS " +
		"   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
		"   AND ROWNUM = 1 " +
		"   START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO " +
		"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL, " +
		 "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
		   "WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) " +
		   "AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR " +
		"   FROM" +
		"   CENOPE_INGE_DETALLE A," +
		"   CENOPE_INGE_TRAMOS B," +
		"   (SELECT ID_SECUENCIAL_ELEMENTOS " +
		"   FROM CENBDE_ELEMENTOS " +
		"   WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') " +
		"   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
		"   UNION " +
		"   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 " +
		"   ) " +
		"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
		"   ) GRUPOS, " +
		"   CENOPE_INDISP_COMERCIALES I , CENOPE_INGE_INCIDENCIAS INGE" +
		"   WHERE" +
		"   A.ID_INGE_INCIDENCIA = ?" +
		"   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
		"   AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )" +
		  " AND INGE.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " + 		   
		"   AND B.ID_INGE_TRAMOS = I.ID_TRAMO ( + )";
		sQueryToken2 = CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG.replaceLanguage(sQueryToken2,"LAN_i18N",this.strLanguageUser);
		this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		this.ps2.setMaxRows(0);
		// Query 3 has one placeholder, the incidence id, and no GRUPOS filter, so it returns every
		// tramo of every detail of the incidence, sorted by start, end and group name. Its two
		// flags use the latest FEC_HOR_ACT per code and skip rows whose COD_INGE_ESTADO_IND is
		// 'AI'; energy is rounded to a fixed two decimals instead of the global constant.
		String sQueryToken3 = "SELECT   B.ID_INGE_DETALLE," +
		"   A.COD_NODO_ASOCIADO AS COD_GRUPO ," +
		"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO," +
		"   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL," +
		"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR," +
		"   B.ID_INGE_TRAMOS," +
		"   B.FEC_HOR_INI_TS AS FEC_HOR_INI," +
		"   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
		"   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE," +
		"   B.NUM_ORDEN," +
		"   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR," +
		"   ROUND( B.ENE_INDISPONIBLE , 2 ) AS ENE_INDISPONIBLE, " +   
		"   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 ) " +  
		"   FROM " +  
		"   CENOPE_INGE_INDISP C  " +
		"   WHERE  " +
		"   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " + 
		"   AND C.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) " 
		+ "   AND COD_INGE_ESTADO_IND <> 'AI' ) AS IND_INDISPONIBILIDAD," +  
		"   ( SELECT DECODE ( COUNT ( ID_INGE_INDISP ) , 0 , 0 , 1 ) " +  
		"   FROM " +  
		"   CENOPE_INGE_INDISP C  " +
		"   WHERE  " +
		"   A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA " +  
		"   AND C.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT ) FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP ) " 
		+ "   AND COD_INGE_ESTADO_IND <> 'AI' ) AS IND_INDISP_INGE," +
	    "B.ID_INGE_TRAMOS_REPOS, "+   
		"  (SELECT DESCRIPCION FROM CENBDT_V_MAN_TIPO_INSPECCION WHERE CODIGO = B.TIPO_INSPECCION) AS TIPO_INSPECCION, " +
		"   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION," +
		"   B.ACUERDO_EJECUCION," +
		"   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
		 "WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) " +
		 "AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR " +
		"   FROM" +
		"   CENOPE_INGE_DETALLE A ," +
		"   CENOPE_INGE_TRAMOS B " +
		"   WHERE" +
		"   A.ID_INGE_INCIDENCIA = ?" +
		"   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
		"   ORDER BY FEC_HOR_INI , FEC_HOR_FIN , DES_GRUPO";
		sQueryToken3 = CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG.replaceLanguage(sQueryToken3,"LAN_i18N",this.strLanguageUser);
		this.ps3 = this.conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		this.ps3.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match of aOldPattern from left to right and copies the rest
	 * unchanged; "xLANyLAN" with "LAN" and "ES" gives "xESyES". It is static and touches no field
	 * of this class.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx on every pass without advancing, so the input
		// is returned as it is.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Each match copies the text before it plus the replacement, then resumes just past the
		// match, so inserted text is never scanned again.
		while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Only a pooled connection is fetched, and only when none is held yet; an injected connection
	 * is used as given. Returns false, with the pool's message in strError, when getConnection
	 * throws.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope == null)
					this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG");
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Frees only a pooled connection and clears the field even when freeing failed, so the next
	 * prepare asks the pool again; an injected connection stays open and stays in use.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null)
					this.refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_DEGE_CDM_UOG",this.conndbcenope);
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			this.conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Binds and runs the four statements in order, pairing each result with its query name.
	 * Argument values are Strings parsed as Double and truncated to long, e.g. "15.9" binds 15; a
	 * non-numeric or non-String value ends in code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Filled aside and stored only after all four queries succeed, so a failure leaves
			// vResultSet unchanged.
			Vector vResultSetAux = new Vector(4);

			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			if (vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Placeholders 1 and 5 take element 1 (incidence id), 2 to 4 element 0 (selector) and
			// 6 element 2 (switch), following the order of the question marks in query 0.
			this.ps0.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
			this.ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			this.ps0.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
			this.ps0.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
			this.ps0.setLong(5, new Double((String)vQueryArgument.get(1)).longValue());
			this.ps0.setLong(6, new Double((String)vQueryArgument.get(2)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_INCIDENCIA_UOG");
			vResultSetQuery.add(1,this.ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
			if (vQueryArgument1.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Query 1 orders its placeholders differently: 1 to 3 the selector, 4 the incidence
			// id, 5 the switch, read from the same block layout.
			this.ps1.setLong(1, new Double((String)vQueryArgument1.get(0)).longValue());
			this.ps1.setLong(2, new Double((String)vQueryArgument1.get(0)).longValue());
			this.ps1.setLong(3, new Double((String)vQueryArgument1.get(0)).longValue());
			this.ps1.setLong(4, new Double((String)vQueryArgument1.get(1)).longValue());
			this.ps1.setLong(5, new Double((String)vQueryArgument1.get(2)).longValue());
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0,"CENOPE_QRY_INGE_INCIDENCIA_GR_UOG");
			vResultSetQuery1.add(1,this.ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery1);

			Vector vQueryArgument2 = (Vector)this.vArguments.get(2);
			if (vQueryArgument2.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Same placeholder order as query 1.
			this.ps2.setLong(1, new Double((String)vQueryArgument2.get(0)).longValue());
			this.ps2.setLong(2, new Double((String)vQueryArgument2.get(0)).longValue());
			this.ps2.setLong(3, new Double((String)vQueryArgument2.get(0)).longValue());
			this.ps2.setLong(4, new Double((String)vQueryArgument2.get(1)).longValue());
			this.ps2.setLong(5, new Double((String)vQueryArgument2.get(2)).longValue());
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0,"CENOPE_QRY_INGE_INCIDENCIA_TR_UOG");
			vResultSetQuery2.add(1,this.ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery2);

			Vector vQueryArgument3 = (Vector)this.vArguments.get(3);
			// Query 3 takes a single value, the incidence id.
			if (vQueryArgument3.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			this.ps3.setLong(1, new Double((String)vQueryArgument3.get(0)).longValue());
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0,"CENOPE_QRY_INGE_WITHOUT_ANNULLED_INDISP");
			vResultSetQuery3.add(1,this.ps3.executeQuery());
			vResultSetAux.add(3,vResultSetQuery3);

			this.vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}		
	}
}
