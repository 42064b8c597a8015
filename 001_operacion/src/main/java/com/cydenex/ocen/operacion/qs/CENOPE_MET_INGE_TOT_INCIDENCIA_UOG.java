/*
 * Loads the full detail of one incidence by running seven read-only SQL queries, in a fixed order,
 * against the dbcenope pool: its header row, latest comment, groups, time slices, comment list,
 * state history and change history. A caller supplies seven argument blocks, through init or the
 * three-argument execute, then calls execute and reads each open ResultSet by query name through
 * getResultSet, or all of them through getResults. Each execute first closes the previous
 * statements and releases a pooled connection. prepare then gets a connection and prepares all
 * seven statements with the user's language spliced in, and executeQuerys binds the numeric
 * arguments and runs them. The ResultSets stay open until the next execute or closeStatements,
 * which also returns a pooled connection; a connection handed in through setConnection is never
 * closed by this class.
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
 * 
 * Method CENOPE_MET_INGE_TOT_INCIDENCIA_UOG<br/><br/>
 * 
 * implementacion de la clase CENOPE_MET_INGE_TOT_INCIDENCIA_UOG para EXECUTE A METODO<br/>
 * 
 */
public class CENOPE_MET_INGE_TOT_INCIDENCIA_UOG implements IExecutorMethod {

	/**
	 * Holds the error text collected by the most recent open, close or statement-close step.
	 * openConnections and closeConnections reset it to empty before appending, which is why
	 * closeStatements saves its own part before calling closeConnections.
	 */
	private String strError							= null;
	private String strMethodName					= null;
	/**
	 * Holds seven argument blocks, one Vector of numeric strings per query, in the order of
	 * getMaxNumberOfRecords. prepare rejects any other block count, and executeQuerys checks the
	 * size of each block.
	 */
	private Vector vArguments						= null;
	/**
	 * Holds seven two-element Vectors, each with the query name at index 0 and its open ResultSet
	 * at index 1. It stays null until the first execute that runs all seven queries.
	 */
	private Vector vResultSet						= null;
	/**
	 * Set to true once an external connection has been given. From then on, openConnections and
	 * closeConnections leave the connection alone, and nothing in this class sets the flag back to
	 * false.
	 */
	private boolean bSetConnection					= false;
	/**
	 * The user language, upper-cased and with single quotes doubled, which is spliced into every
	 * query in place of the LAN_i18N placeholder.
	 */
	private String strLanguageUser					= null;
	
	// Sentencias
	private PreparedStatement psIncidencia			= null;
	private PreparedStatement psComentDet			= null;
	private PreparedStatement psIncidenciaGr		= null;
	private PreparedStatement psIncidenciaTr		= null;
	private PreparedStatement psComentarios			= null;
	private PreparedStatement psHistEstados			= null;
	private PreparedStatement psHistCambios			= null;

	// Conexiones
	private Pool refPool            				= Pool.getInstance();
	/**
	 * Either a pooled connection obtained in prepare and released by closeStatements, or the
	 * caller's own connection from setConnection.
	 */
	private Connection conndbcenope 				= null;

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo de inicializacion, destinado a establecer las opciones pertinentes que se llamara al crear la instancia <br/><br/>
	 * 
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 **/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		// Doubling each quote keeps a quote inside the language code from ending the SQL string
		// literal it later replaces; for example es becomes ES. A null strLanguage throws a
		// NullPointerException here, after the method name has already been stored.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para establecer la conexion. <br/><br/>
	 * 
	 * En caso de conexion por defecto es el propio objeto operador quien debe OBTENER/LIBERAR dicha conexion. <br/>
	 * 
	 * @param conn - (Connection). Conexion SQL para ejecutar las sentencias SQL
	 **/
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Any pooled connection is released first, so it is not lost when the field is
			// overwritten. This runs before the flag is set, so closeConnections still treats the
			// old connection as pooled. A null argument is ignored and the current connection is
			// kept.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo que devuelve el maximo numero de registros que debe devolver cada una de las queries.<br/><br/>
	 * 
	 * Si se le asigna el valor 0 traeria todos los que cumplieran la condicion WHERE.<br/>
	 * 
	 * @return Vector
	 **/
	public Vector getMaxNumberOfRecords() {
		// Seven zero limits, one per query, at the same indexes getResultSet uses; a zero means no
		// limit on the number of rows.
		Vector vMaxNumberOfRecords = new Vector(7);
		vMaxNumberOfRecords.add(0,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_INCIDENCIA_UOG-1 
		vMaxNumberOfRecords.add(1,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_COMENT_DET-2 
		vMaxNumberOfRecords.add(2,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_INCIDENCIA_GR_UOG-3 
		vMaxNumberOfRecords.add(3,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_INCIDENCIA_TR_UOG-4 
		vMaxNumberOfRecords.add(4,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_COMENTARIOS-5 
		vMaxNumberOfRecords.add(5,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_HIST_ESTADOS-6 
		vMaxNumberOfRecords.add(6,new Integer(0)); 			// numero-maximo-de-recuperados-nombre-query-CENOPE_QRY_INGE_HIST_CAMBIOS-7 
		return vMaxNumberOfRecords;
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para devolver el objeto ResultSet a partir del nombre de la query.<br/><br/>
	 * 
	 * @param strQueryName - (String). Nombre de la query de la que recuperar el objeto resultSet.
	 * 
	 * @return ResultSet
	 * 
	 * @throws NameNotFoundException
	 **/	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Each name maps to a fixed index in vResultSet, matching the order in which executeQuerys
		// stores the results, and element 1 of each pair is the ResultSet. Call this only after a
		// successful execute, since vResultSet is null before that. The returned set closes at the
		// next execute or closeStatements, because closing a Statement closes its ResultSet.
		if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_UOG")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_COMENT_DET")){
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_GR_UOG")){
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR_UOG")){
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_COMENTARIOS")){
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_HIST_ESTADOS")){
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		} else if (strQueryName.equals("CENOPE_QRY_INGE_HIST_CAMBIOS")){
			return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		} else {
			// Any other name is reported with code 13 and the name.
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	
	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para ejecucion.<br/><br/>
	 * 
	 * @return boolean
	 * 
	 * @throws GcqsQuerySystemException
	 **/
	public boolean execute() throws GcqsQuerySystemException {
		// Uses a forward-only cursor and reuses the arguments stored by init or by a previous
		// three-argument execute.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Metodo: <br/><br/>
	 *
	 * Ejecucion con un modo especifico. <br/><br/>
	 *
	 * @param nBrowseMode
	 * 
	 * @return boolean
	 * 
	 * @throws GcqsQuerySystemException
	 **/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first drops the previous run's statements and their ResultSets and returns
			// any pooled connection, so prepare starts from a fresh connection. If any close
			// fails, the resulting SQLException is wrapped below with code -1 and no query runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Errors that already carry a code from prepare or executeQuerys pass through
			// unchanged; raw driver errors, including statement-close and pool failures, are
			// wrapped with code -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para ejecucion con parametros.<br/><br/>
	 *
	 * @param strMethod
	 * @param vArgumentsParam
	 * 
	 * @return boolean
	 * 
	 * @throws GcqsQuerySystemException
	 **/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		// Uses the same forward-only default as execute(), but first replaces the stored method
		// name and arguments.
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Metodo: <br/><br/>
	 * 
	 * Ejecucion con un modo especifico. <br/><br/>
	 *
	 * @param strMethod
	 * @param vArgumentsParam
	 * @param nBrowseMode
	 * 
	 * @return boolean
	 * 
	 * @throws GcqsQuerySystemException
	 **/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// The new arguments are stored only after the old statements are closed. They persist,
			// so later calls to execute() without parameters reuse them.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para extraer los ResultSet tras la ejecucion invocada mediante el metodo <code>execute</code>
	 * <br/><br/>
	 * 
	 * @return Vector - Vector de vectores de ResultSet con cada registro devuelto por la query.-
	 **/
	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para cerrar todas las PreparedStatement<br/>
	 * 
	 * @throws SQLException
	 **/
	public void closeStatements() throws SQLException {
		// Each statement is closed in its own try, so one failure does not stop the rest. Every
		// field is nulled even when close throws, and all the messages are gathered into strError.
		this.strError = new String();
		boolean bError = false;
		try {
			if (psIncidencia != null) psIncidencia.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psIncidencia = null;
		try {
			if (psComentDet != null) psComentDet.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psComentDet = null;
		try {
			if (psIncidenciaGr != null) psIncidenciaGr.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psIncidenciaGr = null;
		try {
			if (psIncidenciaTr != null) psIncidenciaTr.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psIncidenciaTr = null;
		try {
			if (psComentarios != null) psComentarios.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psComentarios = null;
		try {
			if (psHistEstados != null) psHistEstados.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psHistEstados = null;
		try {
			if (psHistCambios != null) psHistCambios.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psHistCambios = null;
		// closeConnections resets strError, so the statement messages are saved here and put back
		// in front of any connection message.
		String strStmtError = strError;
		// The pooled connection is released even when a statement failed to close.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// A statement failure or a failed pool release throws a single SQLException carrying every
		// collected message, and only after all resources have been attempted.
		if (bError) {
			throw new SQLException(strError);
		}
		if (!bConnOk) {
			throw new SQLException(strError);
		}
	}
	
	/**
	 * Metodo: <br/><br/>
	 * 
	 * Establece el Statement con el que se vaya a trabajar.<br/><br/>
	 * 
	 * @param nBrowseMode
	 * 
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 **/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// COMPRUEBO QUE HAYA TANTOS ARGUMENTOS COMO QUERYS
		if (vArguments.size() != 7) {
			// Code 6: the caller must pass exactly seven argument blocks, one per query, and this
			// is checked before any connection is opened.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Gets a pooled connection when none was set externally. A failed pool lookup surfaces as
		// an SQLException with the pool's message, which execute wraps with code -1.
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// STATEMENT - QUERY 1
		String sqlIncidencia = "SELECT UNIQUE A.ID_INGE_INCIDENCIA, A.COD_NODO_ASOCIADO AS \"COD_CENTRAL\", "
				+ " (SELECT NOM_FUNCIONAL"
				+ "    FROM CENBDE_V_ELEMENTOS"
				+ "    WHERE ID_SECUENCIAL_ELEMENTOS ="
				+ "    TO_NUMBER (A.COD_NODO_ASOCIADO))"
				+ "    AS \"DES_CENTRAL\","
				+ "    A.COD_USU_SOLICITUD,"
				+ "    (SELECT C.DESCRIPCION"
				+ "    FROM CENBDT_V_USUARIOS C"
				+ "    WHERE A.COD_USU_SOLICITUD = C.CODIGO(+))"
				+ "    AS \"DES_USU_SOLICITUD\", "
				+ "    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD, A.ID_INGE_ESTADO,"
				+ "    (SELECT CENBDT_TRASLATE_TEXT (J.DES_ESTADO, 'LAN_i18N') "
				+ "    FROM CENOPE_INGE_ESTADOS J"
				+ "    WHERE A.ID_INGE_ESTADO = J.ID_INGE_ESTADO) AS \"DES_ESTADO\", "
				+ "    A.ID_INGE_REL_MOTIVO_TIPOGR, "
				+ "  CENBDT_TRASLATE_VIEWID('O1I', 'DES', H.COD_MOTIVOS , 'LAN_i18N') AS \"des_cort_motivos\", "
				+ "  A.COD_REPOS, "
				+ "  CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES, "
				+ "   NVL (A.FEC_HOR_INI_REPOS_TS, "
				+ "   TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')"
				+ "   ) AS FEC_HOR_INI_REPOS, "
				+ "    NVL (A.FEC_HOR_FIN_REPOS_TS, "
				+ "   TO_DATE ('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')"
				+ "    ) AS FEC_HOR_FIN_REPOS, "
				+ "    NVL (A.NUM_MIN_REP_EMERG, -1) AS NUM_MIN_REP_EMERG,"
				+ "    A.FEC_HOR_INI_TS AS FEC_HOR_INI,"
				+ "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN,"
				+ "    A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV,"
				+ "    A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV, A.IND_VM_DIARIA, A.IND_VM_INTRADIARIA, A.IND_VM_SECUNDARIA, A.IND_VM_DESVIOS, A.IND_VM_TERCIARIA, A.COD_MARGEN_SUST, "
				+ "    CENBDT_TRASLATE_VIEWID('O07', 'DES', A.COD_MARGEN_SUST , 'LAN_i18N')AS \"des_cort_sustitucion\", "
				+ "   A.COD_NOTA, "
				+ "    CENBDT_TRASLATE_VIEWID('O08', 'DES', A.COD_NOTA , 'LAN_i18N') AS \"des_cort_nota\", "
				+ "    A.COD_LIMITACION, "
				+ "    CENBDT_TRASLATE_VIEWID('O06', 'DES', A.COD_LIMITACION , 'LAN_i18N') AS \"des_cort_limitacion\", "
				+ "    A.DES_TRABAJO_A_REALIZAR, A.OPTIMIST_LOCK, A.ID_CAUSA, "
				+ "    (SELECT CENBDT_TRASLATE_TEXT(K.DESCRIPCION,'LAN_i18N') "
				+ "    FROM CENOPE_COMUN_CAUSA K "
				+ "    WHERE A.ID_CAUSA = K.ID_CAUSA(+)) AS DES_CAUSA, "
				+ "    (SELECT CENBDT_TRASLATE_TEXT(K.CODIGO,'LAN_i18N') "
				+ "    FROM CENOPE_COMUN_CAUSA K "
				+ "    WHERE A.ID_CAUSA = K.ID_CAUSA(+)) AS COD_CAUSA, "
				+ "    (SELECT L.COD_MODO_FUNCIONAM "
				+ "    FROM CENOPE_INGE_FUNCION_GRUPO L "
				+ "    WHERE A.ID_INGE_INCIDENCIA = L.ID_INGE_INCIDENCIA(+)) AS \"cod_modo_funcionam\", "
				+ "    A.COD_MOTIVACION, "
				+ "    NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') , "
				+ "    CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION, "
				+ "    (SELECT COUNT (ID_INGE_INCIDENCIA) "
				+ "    FROM CENOPE_INGE_DETALLE "
				+ "    WHERE ID_INGE_INCIDENCIA = ? ) AS NUM_GRUPOS, "
				+ "    (SELECT CAU.CDM FROM CENOPE_COMUN_CAUSA CAU, CENOPE_DEGE_DESCARGOS DEGE "
				+ "    WHERE DEGE.ID_CAUSA = CAU.ID_CAUSA "
				+ "    AND DEGE.ID_DEGE_DESCARGO = (SELECT DET_DEGE.ID_DEGE_DESCARGO "
				+ "    FROM CENOPE_DEGE_INGE_REL REL, CENOPE_DEGE_DETALLE DET_DEGE "
				+ "    WHERE DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE "
				+ "    AND REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "
				+ "    AND ROWNUM = 1)) AS CDM,"
				+ "    (SELECT DEGE_CDM.ID_DEGE_CDM "
				+ "    FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE "
				+ "    WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE "
				+ "    AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "
				+ "    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_DESCARGO) AS CDM_DEGE, "
				+ "   (SELECT COUNT(*) FROM CENOPE_INGE_REL_INGE REL_INGE "
				+ "    WHERE REL_INGE.ID_INGE_ORIG = A.ID_INGE_INCIDENCIA ) AS INGE_ASOC, "
				+ "	   DECODE(NVL((SELECT COUNT(*) "
				+ "    FROM CENOPE_DEGE_INGE_REL INGE_REL, CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM, CENOPE_DEGE_DETALLE DET_DEGE "
				+ "    WHERE INGE_REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE "
				+ "    AND INGE_REL.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE "
				+ "    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE_CDM.ID_DEGE_CDM), 0), 0, 0, 1) AS ORIG_DEGE_CDM, "
				+ "    DET.ID_INGE_DETALLE AS ID_INGE_DETALLE, "
				+ "    DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL, CENOPE_INGE_DETALLE DET "
				+ "    WHERE DET.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA "
				+ "    AND DET.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE, "
				+ "    A.NOTA_EJERCICIO AS NOTA,"
				+ "   A.FEC_NOTA_TS AS FEC_NOTA,"
				+ "   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,"
				+ "   A.COD_NATURALEZA,"
				+ "   A.COD_TIPO_INTERVENCION,"
				+ "   A.COD_CARACTERIZACION,"
				+ "   DECODE(A.EQUIPO_PRINCIPAL, NULL, '', (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL)) AS EQUIPO,"
				+ "   NVL(A.ONS, 0) AS ONS,"
				+ "   NVL(A.CARGAR_CENTRAL, 0) AS CARGAR_CENTRAL,"
				+ "   A.COD_REPOS_EMERG,"
				+ "   A.EQUIPO_PRINCIPAL AS COD_EQUIPO,"
				+ "   NVL(A.RELEVANTE, 0) AS RELEVANTE, "
				+ "    NVL((SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA), '') AS TIPO_CAUSA,"
				+ "    round((SELECT SUM(ENE_INDISPONIBLE) "
				+ "    FROM CENOPE_INGE_TRAMOS "
				+ "    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS ENE_INDISP,"
				+ "  CENBDT_TRASLATE_VIEWID('O8F', 'DES', (SELECT K.TIPO FROM CENOPE_COMUN_CAUSA K WHERE K.ID_CAUSA = A.ID_CAUSA) , 'LAN_i18N') AS DES_TIPO_CAUSA, "
				+ "  A.IND_INTERRUPCION, A.COD_TIPO_INTERRUPCION, CENBDT_TRASLATE_VIEWID('OE1', 'DES', A.COD_TIPO_INTERRUPCION , 'LAN_i18N') AS DES_TIPO_INTERRUPCION "
				+ "    FROM CENOPE_INGE_DETALLE DET, "
				+ "    CENOPE_INGE_INCIDENCIAS A, "
				+ "    CENOPE_INGE_REL_MOTIVO_TIPOGR H, "
				+ "    (SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "    FROM CENBDE_ELEMENTOS "
				+ "    WHERE NUM_NIVEL < "
				+ "    (SELECT TO_NUMBER (VALOR) "
				+ "    FROM CENBDT_GLOBAL_CTE "
				+ "    WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') "
				+ "    START WITH ID_SECUENCIAL_ELEMENTOS IN ("
				+ "    SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "    FROM CENBDE_ELEMENTOS B "
				+ "    WHERE B.COD_TIPO_ELEMENTO = 'ARE' "
				+ "    AND ? = 1"
				 + "    UNION "
				 + "    SELECT TO_NUMBER (?) "
				 + "    AS ID_SECUENCIAL_ELEMENTOS "
				 + "    FROM DUAL "
				 + "    WHERE ? <> 1)"
				 + "    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) GRUPOS "
				 + "    WHERE DET.ID_INGE_INCIDENCIA = ? " // INCIDENCIA-5
				 + "    AND A.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA "
				 + "    AND A.ID_INGE_REL_MOTIVO_TIPOGR = H.ID_INGE_REL_MOTIVO_TIPOGR(+) "
				 + "    AND ( 0 = ? "
				 + " 	OR DET.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) "
				 + " 	)";
		// Query 1 returns the incidence header joined to each of its details, with text columns
		// translated into the user's language. Its six placeholders are: 1 the incidence id
		// counted into NUM_GRUPOS, 2 to 4 the root selector of the GRUPOS tree, 5 the incidence id
		// filter, and 6 the group-filter switch. Null repositioning dates and emergency minutes
		// come back as 1900/01/01 and -1. UNIQUE collapses the repeated rows that the cross join
		// with GRUPOS produces.
		sqlIncidencia = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlIncidencia, "LAN_i18N", strLanguageUser);
		// Every statement is prepared read-only with the caller's cursor type, so a scroll mode
		// passed to execute applies to all seven ResultSets.
		psIncidencia = conndbcenope.prepareStatement(sqlIncidencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero lifts the JDBC row limit, matching the zeros reported by getMaxNumberOfRecords.
		psIncidencia.setMaxRows(0);
		// STATEMENT - QUERY 2
		String sqlComentDet = "SELECT "
				+ "  a.ID_INGE_COMENTARIO , "
				+ "  a.DES_COMENTARIO "
				+ "  FROM "
				+ "  CENOPE_INGE_COMENTARIOS a "
				+ "  WHERE "
				+ "  a.ID_INGE_INCIDENCIA = ? "
				+ "  AND FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( b.FEC_HOR_COMENTARIO_TS ) "
				+ "   FROM CENOPE_INGE_COMENTARIOS b "
				+ "   	 WHERE b.ID_INGE_INCIDENCIA = a.id_inge_incidencia )";
		// Query 2 returns the incidence's comments whose timestamp equals its latest one. Two
		// comments sharing that timestamp both come back, and an incidence without comments gives
		// no rows. The text has no LAN_i18N, so the replacement leaves it unchanged.
		sqlComentDet = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlComentDet, "LAN_i18N", strLanguageUser);
		psComentDet = conndbcenope.prepareStatement(sqlComentDet, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psComentDet.setMaxRows(0);
		// STATEMENT - QUERY 3
		String sqlIncidenciaGr = "SELECT UNIQUE "
				+ "  A.ID_INGE_DETALLE , "
				+ "  A.COD_INGE_DETALLE_USU , "
				+ "  A.COD_NODO_ASOCIADO AS COD_GRUPO, "
				+ "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS \"DES_GRUPO\" , "
				+ "  TRUNC ( A.POT_NOMINAL , 2 ) AS POT_NOMINAL , "
				+ "  A.IND_AGRUPACION , "
				+ "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR, "
				+ "  	B.COD_MOTIVACION, "
				+ "  NVL(CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N') , "
				+ "   CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', B.COD_MOTIVACION, 'LAN_i18N')) AS DES_MOTIVACION, "
				+ "  	(SELECT TRUNC(SUM(POT_DISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = A.ID_INGE_DETALLE) AS POT_DISPONIBLE,"
				+ "  (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
				+ "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
				+ "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, "
				+ "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
				+ "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
				+ "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL "
				+ "  FROM "
				+ "  CENOPE_INGE_DETALLE A, "
				+ "  CENOPE_INGE_INCIDENCIAS B, "
				+ "  (SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "   FROM CENBDE_ELEMENTOS "
				+ "   WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') "
				+ "   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
				+ "  		 "
				+ "  		 UNION  "
				+ "  		 SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 "
				+ "  		 						) "
				+ "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "
				+ "  ) GRUPOS "
				+ "  WHERE "
				+ "  A.ID_INGE_INCIDENCIA = ? " //INCIDENCIA-4
				+ "  AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) ) "
				+ "  AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "
				+ "  ORDER BY DES_GRUPO";
		// Query 3 lists the incidence's details sorted by DES_GRUPO. Each row carries the ancestor
		// element whose type matches the OPE_station_net constant, found by walking the element
		// tree upwards and returned as ID_CENTRAL and CENTRAL. It also carries POT_DISPONIBLE,
		// summed over the detail's slices and truncated to two decimals. Its five placeholders
		// follow query 1 without the NUM_GRUPOS one: 1 to 3 are the root selector, 4 the incidence
		// id, 5 the group-filter switch.
		sqlIncidenciaGr = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlIncidenciaGr, "LAN_i18N", strLanguageUser);
		psIncidenciaGr = conndbcenope.prepareStatement(sqlIncidenciaGr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIncidenciaGr.setMaxRows(0);
		// STATEMENT - QUERY 4
		String sqlIncidenciaTr = "SELECT UNIQUE "
				+ "  B.ID_INGE_DETALLE, "
				+ "  A.COD_NODO_ASOCIADO AS COD_GRUPO, "
				+ "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO, "
				+ "  TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL, "
				+ "  A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR, "
				+ "  B.ID_INGE_TRAMOS, "
				+ "  B.FEC_HOR_INI_TS AS FEC_HOR_INI, "
				+ "  B.FEC_HOR_FIN_TS AS FEC_HOR_FIN, "
				+ "  TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE, "
				+ "  B.NUM_ORDEN, "
				+ "  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR, "
				+ "  ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE, "
				+ "  (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 ,1 ) FROM CENOPE_INGE_INDISP C WHERE "
				+ "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS "
				+ "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) "
				+ "   						FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD,  "
				+ "   (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 ,1 ) FROM CENOPE_INGE_INDISP C WHERE "
				+ "   C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA "
				+ "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) "
				+ "   						FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE, "
				+ "   B.ID_INGE_TRAMOS_REPOS, "
				+ "   CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION , "
				+ "   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION , "
				+ "   B.ACUERDO_EJECUCION, "
				+ "   B.POT_INDISPONIBLE, "
				+ "   B.ACUM, "
				+ "   B.VAPOR, "
				+ "  (SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "  FROM CENBDE_ELEMENTOS "
				+ "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
				+ "  AND ROWNUM = 1 "
				+ "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
				+ "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, "
				+ "  decode( INGE.CARGAR_CENTRAL, 0, (I.COD_INDISP), 1,"
				+ "  (SELECT DISTINCT CENOPE_INDISP_COMERCIALES.COD_INDISP"
				+ "  FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INDISP_COMERCIALES "
				+ "  WHERE "
				+ " TRAMOS.FEC_HOR_INI_TS = B.FEC_HOR_INI_TS "
				+ " AND TRAMOS.FEC_HOR_FIN_TS = B.FEC_HOR_FIN_TS "
				+ " AND TRAMOS.ID_INGE_TRAMOS = CENOPE_INDISP_COMERCIALES.ID_TRAMO "
				+ " AND CENOPE_INDISP_COMERCIALES.COD_ESTADO_ONS <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_STATE_CANCEL_INDISP_COM')"
				+ "   AND ((CENOPE_INDISP_COMERCIALES.CREATE_DATE_TS = (SELECT MAX(CREATE_DATE_TS) "
				+ "   FROM CENOPE_INDISP_COMERCIALES "
				+ "   WHERE TRAMOS.ID_INGE_TRAMOS = ID_TRAMO)))"
				+ "   AND CENOPE_INDISP_COMERCIALES.ID_ENTIDAD =A.ID_INGE_INCIDENCIA)) AS COD_INDISP,"
				+ "  (SELECT NOM_FUNCIONAL "
				+ "  FROM CENBDE_ELEMENTOS "
				+ "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "
				+ "  AND ROWNUM = 1 "
				+ "  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO "
				+ "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL, "
				+ "  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO "
				+ "  WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) "
				+ "  AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR "
				+ "  FROM "
				+ "  CENOPE_INGE_DETALLE A, "
				+ "  CENOPE_INGE_TRAMOS B, "
				+ " (SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "  FROM CENBDE_ELEMENTOS "
				+ "  WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') "
				+ "  START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
				+ "         UNION "
				+ "         SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 "
				+ "   		 ) "
				+ "  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "
				+ "  ) GRUPOS, CENOPE_INDISP_COMERCIALES I , CENOPE_INGE_INCIDENCIAS INGE "
				+ "  WHERE "
				+ "  A.ID_INGE_INCIDENCIA = ? "  //INCIDENCIA-4
				+ "  AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE "
				+ "  AND ( 0 = ? OR A.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) ) "
				+ "  AND INGE.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA "
				+ "  AND B.ID_INGE_TRAMOS = I.ID_TRAMO ( + ) ";
		// Query 4 returns one row per time slice of each detail, outer-joined to
		// CENOPE_INDISP_COMERCIALES so that slices without a record still appear. COD_INDISP
		// depends on the incidence's CARGAR_CENTRAL. A value of 0 takes the joined record's code.
		// A value of 1 takes the newest non-cancelled record of the same incidence on a slice with
		// identical start and end times. Any other value, including NULL, yields NULL. Its
		// placeholders match query 3.
		sqlIncidenciaTr = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlIncidenciaTr, "LAN_i18N", strLanguageUser);
		psIncidenciaTr = conndbcenope.prepareStatement(sqlIncidenciaTr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIncidenciaTr.setMaxRows(0);
		// STATEMENT - QUERY 5
		String sqlComentarios = "SELECT "
				+ "  a.ID_INGE_COMENTARIO , "
				+ "  a.COD_USUARIO_COMENTARIO , "
				+ "  b.descripcion , "
				+ "  a.FEC_HOR_COMENTARIO_TS , "
				+ "  a.DES_COMENTARIO "
				+ "  FROM "
				+ "  CENOPE_INGE_COMENTARIOS a , "
				+ "  cenbdt_v_usuarios b "
				+ "  WHERE "
				+ "  a.ID_INGE_INCIDENCIA = ? " //INCIDENCIA-1
				+ "  and "
				+ "  a.cod_usuario_comentario = b.CODIGO "
				+ "  ORDER BY FEC_HOR_COMENTARIO_TS DESC";
		// Query 5 lists all comments of the incidence, newest first; the inner join to the user
		// view drops comments whose author has no row there.
		sqlComentarios = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlComentarios, "LAN_i18N", strLanguageUser);
		psComentarios = conndbcenope.prepareStatement(sqlComentarios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psComentarios.setMaxRows(0);
		// STATEMENT - QUERY 6
		String sqlHistEstados = "SELECT "
				+ "  b.ID_INGE_REL_EST_INC , "
				+ "  b.FEC_HOR_ESTADO_TS , "
				+ "  b.ID_INGE_ESTADO , "
				+ "  CENBDT_TRASLATE_TEXT(c.des_estado,'LAN_i18N') AS des_estado, "
				+ "  b.COD_USUARIO , "
				+ "  d.descripcion as des_usuario , "
				+ "  a.DES_COMENTARIO "
				+ "  FROM "
				+ "  CENOPE_INGE_COMENTARIOS A , "
				+ "  CENOPE_INGE_REL_EST_INC B , "
				+ "  cenope_inge_estados c , "
				+ "  cenbdt_v_usuarios d "
				+ "  WHERE "
				+ "  A.ID_INGE_INCIDENCIA = ? " //INCIDENCIA-1
				+ "  AND "
				+ "  A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO "
				+ "  and "
				+ "  c.id_inge_estado = b.id_INGE_ESTADO "
				+ "  and "
				+ "  b.cod_usuario = d.codigo "
				+ "  ORDER BY b.FEC_HOR_ESTADO_TS DESC";
		// Query 6 gives the state history, newest first, reaching each state change through the
		// comment that recorded it. All joins are inner, so a change without a matching comment,
		// state or user is not returned.
		sqlHistEstados = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlHistEstados, "LAN_i18N", strLanguageUser);
		psHistEstados = conndbcenope.prepareStatement(sqlHistEstados, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistEstados.setMaxRows(0);
		// STATEMENT - QUERY 7
		String sqlHistCambios = "SELECT A.ID_INGE_CAMBIOS_INC , "
				+ "   A.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO , "
				+ "   A.FEC_HOR_INI_TS AS FEC_HOR_INI , "
				+ "   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "
				+ "   A.COD_REPOS , "
				+ "  CENBDT_TRASLATE_VIEWID('O00','DES',a.cod_repos,'LAN_i18N') AS des_repos , "
				+ "   A.ID_INGE_REL_MOTIVO_TIPOGR , "
				+ "   F.des_cort_motivos as des_motivo , "
				+ "   B.DES_COMENTARIO , "
				+ "   C.CODIGO AS COD_USUARIO , "
				+ "   C.DESCRIPCION AS DES_USUARIO, "
				+ "  A.DES_TRABAJO_A_REALIZAR AS TRABAJO, "
				+ "  CENBDT_TRASLATE_TEXT (g.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA, "
				+ "  CENBDT_TRASLATE_TEXT (g.CODIGO, 'LAN_i18N') AS COD_CAUSA "
				+ "  FROM CENOPE_INGE_INCIDENCIAS I , "
				+ "  CENOPE_INGE_CAMBIOS_INC A , "
				+ "   CENOPE_INGE_COMENTARIOS B , "
				+ "   CENBDT_V_USUARIOS C , "
				+ "  cenope_inge_rel_motivo_tipogr e , "
				+ "  cenbdt_v_dege_inge_motivos f , "
				+ "  CENOPE_COMUN_CAUSA g "
				+ "  WHERE I.ID_INGE_INCIDENCIA = ? " //INCIDENCIA-1
				+ "  AND "
				+ "  I.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA "
				+ "  and A.ID_INGE_COMENTARIO = B.ID_INGE_COMENTARIO (+) "
				+ "  AND A.COD_USU_CAMBIO = C.CODIGO (+) "
				+ "  AND a.ID_INGE_REL_MOTIVO_TIPOGR = E.ID_INGE_REL_MOTIVO_TIPOGR (+) "
				+ "  AND E.COD_MOTIVOS = F.COD_MOTIVOS (+) "
				+ "  AND A.ID_CAUSA = g.ID_CAUSA(+) "
				+ "  ORDER BY FEC_HOR_CAMBIO_TS DESC";		
		// Query 7 gives the change history, newest first. The (+) outer joins keep a change whose
		// comment, user, motive or cause is missing, with NULL in those columns.
		sqlHistCambios = CENOPE_MET_INGE_TOT_INCIDENCIA_UOG.replaceLanguage(sqlHistCambios, "LAN_i18N", strLanguageUser);
		psHistCambios = conndbcenope.prepareStatement(sqlHistCambios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistCambios.setMaxRows(0);
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para reemplazar todas las apariciones literales de un patron por otro texto.<br/><br/>
	 * 
	 * @param aInput
	 * @param aOldPattern
	 * @param aNewPattern
	 * 
	 * @return String
	 **/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at the same index forever without advancing, so the input
		// is returned untouched.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text up to each match, appends the replacement and resumes after the match.
		// For example, replacing LAN_i18N with ES in f(x,'LAN_i18N') gives f(x,'ES'). The inserted
		// text is never rescanned, so it cannot create a new match.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para abrir la conexion con la BD <br/><br/>
	 * 
	 * @return boolean
	 **/
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// An external connection is used as it was set. Otherwise a pool connection, keyed by the
		// dbcenope pool and this class's name, is taken only if none is held. Any exception
		// becomes a false return, with its message in strError.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_TOT_INCIDENCIA_UOG");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para cerrar la conexion con la BD <br/><br/>
	 * 
	 * @return boolean
	 **/
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Only a pooled connection is returned and forgotten; the caller's own connection is left
		// open. The field is nulled even when the release throws, so the next open fetches a new
		// connection.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_TOT_INCIDENCIA_UOG", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			this.conndbcenope = null;
		}
		return bOk;
	}
	
	/**
	 * Metodo: <br/><br/>
	 * 
	 * Metodo para la ejecucion de todas las querys<br/><br/>
	 * 
	 * @return boolean
	 * 
	 * @throws GcqsQuerySystemException
	 **/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Results are collected here and published to vResultSet only after all seven queries
			// succeed, so a failure part-way leaves vResultSet as it was.
			Vector vResultSetAux = new Vector(7);
			// PARSO LOS ARGUMENTOS Y LOS METO EN ORDEN
			Vector vArgsIncidencia = (Vector)vArguments.get(0);
			if (vArgsIncidencia.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// Arguments arrive as strings that are parsed through Double and truncated to long, so
			// "555.9" binds 555. Block 0's values fill the six placeholders in this order:
			// incidence, root three times, incidence, switch.
			this.psIncidencia.setLong(1,new Double((String)vArgsIncidencia.get(1)).longValue()); //INCIDENCIA-2
			this.psIncidencia.setLong(2,new Double((String)vArgsIncidencia.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidencia.setLong(3,new Double((String)vArgsIncidencia.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidencia.setLong(4,new Double((String)vArgsIncidencia.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidencia.setLong(5,new Double((String)vArgsIncidencia.get(1)).longValue()); //INCIDENCIA-2
			this.psIncidencia.setLong(6,new Double((String)vArgsIncidencia.get(2)).longValue()); //MARGEN-NUMERO-3
			Vector vResultSetIncidencia = new Vector(2);
			vResultSetIncidencia.add(0, "CENOPE_QRY_INGE_INCIDENCIA_UOG"); // Nombre de query

			// Each query runs right after its binding, and its ResultSet stays open until the next
			// closeStatements.
			vResultSetIncidencia.add(1, psIncidencia.executeQuery());
			vResultSetAux.add(0,vResultSetIncidencia);
			Vector vArgsComentDet = (Vector)vArguments.get(1);
			// Blocks 1, 4, 5 and 6 each hold only the incidence id. A wrong size stops the run
			// with code 1, and the ResultSets already produced in this run stay open on their
			// statements.
			if (vArgsComentDet.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			this.psComentDet.setLong(1,new Double((String)vArgsComentDet.get(0)).longValue()); //INCIDENCIA-1
			Vector vResultSetComentDet = new Vector(2);
			vResultSetComentDet.add(0, "CENOPE_QRY_INGE_COMENT_DET"); // Nombre de query

			vResultSetComentDet.add(1, psComentDet.executeQuery());
			vResultSetAux.add(1,vResultSetComentDet);
			Vector vArgsIncidenciaGr = (Vector)vArguments.get(2);
			// Blocks 2 and 3 share block 0's layout but bind five placeholders: root three times,
			// incidence, switch.
			if (vArgsIncidenciaGr.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			this.psIncidenciaGr.setLong(1,new Double((String)vArgsIncidenciaGr.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidenciaGr.setLong(2,new Double((String)vArgsIncidenciaGr.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidenciaGr.setLong(3,new Double((String)vArgsIncidenciaGr.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidenciaGr.setLong(4,new Double((String)vArgsIncidenciaGr.get(1)).longValue()); //INCIDENCIA-2
			this.psIncidenciaGr.setLong(5,new Double((String)vArgsIncidenciaGr.get(2)).longValue()); //MARGEN-NUMERO-3
			Vector vResultSetIncidenciaGr = new Vector(2);
			vResultSetIncidenciaGr.add(0, "CENOPE_QRY_INGE_INCIDENCIA_GR_UOG"); // Nombre de query

			vResultSetIncidenciaGr.add(1, psIncidenciaGr.executeQuery());
			vResultSetAux.add(2,vResultSetIncidenciaGr);
			Vector vArgsIncidenciaTr = (Vector)vArguments.get(3);
			if (vArgsIncidenciaTr.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			this.psIncidenciaTr.setLong(1,new Double((String)vArgsIncidenciaTr.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidenciaTr.setLong(2,new Double((String)vArgsIncidenciaTr.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidenciaTr.setLong(3,new Double((String)vArgsIncidenciaTr.get(0)).longValue()); //MARGEN-NUMERO-1
			this.psIncidenciaTr.setLong(4,new Double((String)vArgsIncidenciaTr.get(1)).longValue()); //INCIDENCIA-2
			this.psIncidenciaTr.setLong(5,new Double((String)vArgsIncidenciaTr.get(2)).longValue()); //MARGEN-NUMERO-3
			Vector vResultSetIncidenciaTr = new Vector(2);
			vResultSetIncidenciaTr.add(0, "CENOPE_QRY_INGE_INCIDENCIA_TR_UOG"); // Nombre de query

			vResultSetIncidenciaTr.add(1, psIncidenciaTr.executeQuery());
			vResultSetAux.add(3,vResultSetIncidenciaTr);
			Vector vArgsComentarios = (Vector)vArguments.get(4);
			if (vArgsComentarios.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			this.psComentarios.setLong(1,new Double((String)vArgsComentarios.get(0)).longValue()); //INCIDENCIA-1
			Vector vResultSetComentarios = new Vector(2);
			vResultSetComentarios.add(0, "CENOPE_QRY_INGE_COMENTARIOS"); // Nombre de query

			vResultSetComentarios.add(1, psComentarios.executeQuery());
			vResultSetAux.add(4,vResultSetComentarios);
			Vector vArgsHistEstados = (Vector)vArguments.get(5);
			if (vArgsHistEstados.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			this.psHistEstados.setLong(1,new Double((String)vArgsHistEstados.get(0)).longValue()); //INCIDENCIA-1
			Vector vResultSetHistEstados = new Vector(2);
			vResultSetHistEstados.add(0, "CENOPE_QRY_INGE_HIST_ESTADOS"); // Nombre de query

			vResultSetHistEstados.add(1, psHistEstados.executeQuery());
			vResultSetAux.add(5,vResultSetHistEstados);
			Vector vArgsHistCambios = (Vector)vArguments.get(6);
			if (vArgsHistCambios.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			this.psHistCambios.setLong(1,new Double((String)vArgsHistCambios.get(0)).longValue()); //INCIDENCIA-1
			Vector vResultSetHistCambios = new Vector(2);
			vResultSetHistCambios.add(0, "CENOPE_QRY_INGE_HIST_CAMBIOS"); // Nombre de query

			vResultSetHistCambios.add(1, psHistCambios.executeQuery());
			vResultSetAux.add(6,vResultSetHistCambios);

			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			// Driver errors map to -1 and argument-count errors keep code 1. Anything else, such
			// as a NumberFormatException from a non-numeric string or a ClassCastException from a
			// block that is not a Vector of Strings, maps to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
