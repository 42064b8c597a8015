/*
 * Runs eleven fixed read-only SQL queries on one database connection, each keyed by an incidence
 * id, and returns their result sets by query name or as a list of name/result pairs. A caller sets
 * the method name, the argument blocks and the language through init or through execute, and may
 * supply its own connection with setConnection. execute closes any earlier statements, prepares
 * all eleven with the language code substituted into their text, then binds and runs them in a
 * fixed order. The eleven positions are shared by the argument blocks, getMaxNumberOfRecords, the
 * result list and getResultSet, so a query moved in one place must move in all. Without a supplied
 * connection, one is borrowed from the shared pool in prepare and returned in closeStatements.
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
 * Fields hold the state of one execution: statements, arguments, results and the connection. Each
 * execute replaces what the previous one left.
 */
public class CENOPE_MET_ININ_DETALLE_INCIDENCIA implements IExecutorMethod {

	/**
	 * Collects error text from the last open, close or statement-close attempt. openConnections
	 * and closeConnections reset it to empty, and prepare and closeStatements use it as the
	 * SQLException message.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Eleven argument blocks, one Vector per query slot, each holding that query's values as
	 * Strings. Replaced by init or by the execute overloads that take arguments.
	 */
	private Vector vArguments = null;
	/**
	 * Eleven two-element Vectors, each holding a query name and its ResultSet, in slot order 0 to
	 * 10. It stays null until an execute completes all eleven queries and is replaced only after
	 * such a full run.
	 */
	private Vector vResultSet = null;
	/**
	 * True once an outside connection has been supplied. From then on openConnections and
	 * closeConnections neither borrow from nor return to the pool, and nothing in this class sets
	 * it back to false.
	 */
	private boolean bSetConnection = false;
	/**
	 * Uppercased language code with single quotes doubled, substituted for every LAN_i18N marker
	 * in the SQL text.
	 */
	private String strLanguageUser = null;
	//Statements
	private PreparedStatement psInfoGeneral = null;
	private PreparedStatement psHistEstados = null;
	private PreparedStatement psComentListado = null;
	private PreparedStatement psEventosAnomalias = null;
	private PreparedStatement psListaInge = null;
	private PreparedStatement psCorrPys = null;
	private PreparedStatement psCorrAcCor = null;
	private PreparedStatement psComentAntecedente = null;
	private PreparedStatement psListaAntecedente = null;
	private PreparedStatement psEstadosAntecedente = null;
	private PreparedStatement psInformeEnviado = null;
	//Pool y conexiones
	private Pool refPool = Pool.getInstance();
	/**
	 * The connection all eleven statements are prepared on. It is either borrowed from the pool
	 * under the dbcenope name or supplied from outside.
	 */
	private Connection conndbcenope = null;

	/**
	 * Opens no connection and prepares nothing. A null strLanguage throws NullPointerException
	 * here. The user id, name, profile and country are not kept.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The code is spliced into quoted SQL literals, so doubling each quote keeps the literal
		// closed. For example, es becomes ES, and o'x becomes O''X.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	} //public void init

	/**
	 * A null connection is ignored and the current one stays in place.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// While bSetConnection is still false, this returns a pooled connection held from an
			// earlier prepare. Once an outside connection has been set, this call leaves the old
			// one untouched.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One Integer per query slot, in the same order as the argument blocks and result pairs. Every
	 * entry here is zero.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(11);
		//El orden de este vector debe corresponderse con el orden en que se pasan los datos
		//en la llamada de la query
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		vMaxNumberOfRecords.add(5,new Integer(0));
		vMaxNumberOfRecords.add(6,new Integer(0));
		vMaxNumberOfRecords.add(7,new Integer(0));
		vMaxNumberOfRecords.add(8,new Integer(0));
		vMaxNumberOfRecords.add(9,new Integer(0));
		vMaxNumberOfRecords.add(10,new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each query name to its slot and returns element 1 of that slot's pair. Names are
	 * matched case-sensitively. Before a successful execute, vResultSet is null and a known name
	 * throws NullPointerException. The returned ResultSet is usable only until closeStatements
	 * closes its statement.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_ININ_INFO_GENERAL_DETALLE")){
			Vector vResultSetInfoGeneral = (Vector)vResultSet.get(0);
			return (ResultSet)vResultSetInfoGeneral.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS")){
			Vector vResultSetHistEstados = (Vector)vResultSet.get(1);
			return (ResultSet)vResultSetHistEstados.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO")){
			Vector vResultSetComentListado = (Vector)vResultSet.get(2);
			return (ResultSet)vResultSetComentListado.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS")){
			Vector vResultSetEventosAnomalias = (Vector)vResultSet.get(3);
			return (ResultSet)vResultSetEventosAnomalias.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INGE")){
			Vector vResultSetListaInge = (Vector)vResultSet.get(4);
			return (ResultSet)vResultSetListaInge.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A")){
			Vector vResultSetCorrPys = (Vector)vResultSet.get(5);
			return (ResultSet)vResultSetCorrPys.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_AC_COR")){
			Vector vResultSetCorrAcCor = (Vector)vResultSet.get(6);
			return (ResultSet)vResultSetCorrAcCor.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE")){
			Vector vResultSetComentAntecedente = (Vector)vResultSet.get(7);
			return (ResultSet)vResultSetComentAntecedente.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE")){
			Vector vResultSetListaAntecedente = (Vector)vResultSet.get(8);
			return (ResultSet)vResultSetListaAntecedente.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_ES_ANTECEDENTE")){
			Vector vResultSetEstadosAntecedente = (Vector)vResultSet.get(9);
			return (ResultSet)vResultSetEstadosAntecedente.get(1);
		}
		if (strQueryName.equals("CENOPE_QRY_ININ_INFORME_ENVIADO")){
			Vector vResultSetInformeEnviado = (Vector)vResultSet.get(10);
			return (ResultSet)vResultSetInformeEnviado.get(1);
		}
		// Reached only when no name matched. The unknown name travels in the exception, with code
		// 13.
		throw new NameNotFoundException(13L,strQueryName);

	}

	/**
	 * Forward-only cursors mean each result set can be read once, from first row to last.
	 */
	public boolean execute () throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} //public boolean execute

	/**
	 * Statements from an earlier execute are closed before prepare replaces them.
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// closeStatements also returns a pooled connection, so prepare borrows a new one right
			// after. If closing fails, the SQLException stops the call before anything new is
			// prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Errors raised by prepare and executeQuerys keep their own codes: 6 for the block
			// count, 1 for an argument count and -2 for other failures. Only raw SQLExceptions get
			// code -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} //public boolean execute

	/**
	 * Same as the three-argument form with forward-only cursors.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	} //public boolean execute

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// The method name and arguments are stored only after the old statements are closed. A
			// close failure therefore leaves the previous method name and arguments in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} //public boolean execute

	/**
	 * Returns the field itself, not a copy. Its ResultSets belong to the current statements and
	 * become unusable once closeStatements closes them.
	 */
	public Vector getResults () {
		return vResultSet;
	} //public Vector getResults

	public void closeStatements() throws SQLException {
		// Starts from an empty error text, so only failures from this call are reported.
		strError=new String();
		boolean bError=false;
		try {
			// Each close sits in its own try so that one failing statement does not stop the rest.
			// For each failure, one line is appended with the message, vendor error code and SQL
			// state.
			if (psInfoGeneral != null) psInfoGeneral.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// The field is cleared even when close failed, so a repeated closeStatements does not try
		// that statement again.
		psInfoGeneral=null;
		try {
			if (psHistEstados != null) psHistEstados.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psHistEstados=null;
		try {
			if (psComentListado != null) psComentListado.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psComentListado=null;
		try {
			if (psEventosAnomalias != null) psEventosAnomalias.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psEventosAnomalias=null;
		try {
			if (psListaInge != null) psListaInge.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psListaInge=null;
		try {
			if (psCorrPys != null) psCorrPys.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psCorrPys=null;
		try {
			if (psCorrAcCor != null) psCorrAcCor.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psCorrAcCor=null;
		try {
			if (psComentAntecedente != null) psComentAntecedente.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psComentAntecedente=null;
		try {
			if (psListaAntecedente != null) psListaAntecedente.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psListaAntecedente=null;
		try {
			if (psEstadosAntecedente != null) psEstadosAntecedente.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psEstadosAntecedente=null;
		try {
			if (psInformeEnviado != null) psInformeEnviado.close();
		} catch (SQLException sqlex) {
			strError=strError + "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psInformeEnviado=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections begins by resetting strError. That is why the statement errors were
		// copied out first; here they are put back in front of any pool error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// For example, if one statement close fails and the pool release succeeds, bError is true
		// and the SQLException carries that single error line.
		if ( bError == true || bConnOk == false) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Check of number of argument vectors sent
		if (vArguments.size() != 11) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		// openConnections leaves the pool's error message in strError, which becomes the
		// SQLException text.
		if (openConnections()==false) throw new SQLException(strError);
		
		// Statement for the query CENOPE_QRY_ININ_INFO_GENERAL_DETALLE
		String sQueryInfoGeneral="SELECT A.FEC_HOR_INI_TS AS \"F_INICIO\" ,    A.FEC_HOR_FIN_TS AS \"F_FIN\" ,    A.NUM_MIN_NO_INDISPONIBILIDAD AS \"MIN_NOINDISP\" ,    A.NUM_MIN_INDISPONIBILIDAD AS \"MIN_INDISP\" ,    DES_SITUACION_PREVIA AS \"S_PREVIA\" ,    DES_PREL AS \"S_PRELIMINAR\" ,    DES_FINAL AS \"S_FINAL\" ,    DES_CAUSA_APARENTE AS \"C_APARENTE\" ,    DES_CAUSA_RAIZ AS \"C_RAIZ\" ,    DES_CAUSA_FINAL AS \"C_FINAL\" ,    DES_EFECTOS_PREL AS \"E_PRELIMINAR\" ,    DES_EFECTOS_FINAL AS \"E_FINAL\" ,    C.DES_CORT_TIPOS AS \"TIPO\" ,    B.DES_CORT_FALLOS AS \"FALLO\" ,    D.DES AS \"ORIGEN\" ,    ( SELECT SUM ( DECODE ( ( SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS   \t \t\t\t\tWHERE COD_PARAMETRO = 'REE' ) , 1 ,   \t \t\t\t\tTRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ,   \t\t\t\t\t0 , TRUNC ( ( D.FEC_HOR_FIN_TS - D.FEC_HOR_INI_TS + ( 1/ ( 24*60 ) ) ) *24* ( B.POT_NOMINAL - D.POT_DISPONIBLE ) , 2 ) ) )    FROM CENOPE_INGE_INCIDENCIAS A , CENOPE_INGE_DETALLE B , CENOPE_INGE_TRAMOS C , CENOPE_INGE_INDISP D    WHERE A.ID_INGE_INCIDENCIA IN ( SELECT ID_INCIDENCIA_GEN FROM CENOPE_ININ_REL_INGE    \t\t\t\t\t\t\t \t WHERE ID_INCIDENCIA_INT = ? )    AND B.COD_NODO_ASOCIADO IN ( SELECT DISTINCT ( A.COD_NODO_ASOCIADO ) FROM CENOPE_INGE_DETALLE A , CENOPE_ININ_REL_INGE C   \t\t\t\t\t\t\t WHERE A.ID_INGE_INCIDENCIA = C.ID_INCIDENCIA_GEN   \t\t\t\t\t\t\t AND C.ID_INCIDENCIA_INT = ? )    AND D.COD_INGE_ESTADO_IND <> 'AI'    AND D.FEC_HOR_ENVIO_TS = ( SELECT MAX ( F.FEC_HOR_ENVIO_TS )   \t\t\t\t\t\t\t FROM CENOPE_INGE_INDISP F   \t\t\t\t\t\t\t WHERE F.COD_INDISP = D.COD_INDISP )   \tAND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA    AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE    AND C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS ) AS ENERGIA_INDISPONIBLE ,    A.COD_TIPO AS COD_TIPO ,    A.COD_FALLO AS COD_FALLO ,    A.COD_ORIGEN AS COD_ORIGEN ,    TRUNC ( A.POT_AFECTADA , 2 ) AS POT_AFECTADA ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ININ ,    NVL ( A.IND_INGE , 0 ) AS IND_INGE ,    A.COD_MODO_FUNCIONAM ,    ( SELECT FUNCT.DESCRIPCION FROM CENBDT_V_OPE_TIPO_FUNCION FUNCT WHERE FUNCT.CODIGO = A.COD_MODO_FUNCIONAM ) AS DES_FUNCION ,    A.COD_PRIORIDAD ,    CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD, 'LAN_i18N') AS DES_PRIORIDAD,    A.IND_PTR,    A.INTE,    A.COD_ININ_INCIDENCIAS_USU,   A.ESTADO,   CENBDT_TRASLATE_VIEWID('OC4', 'DES', A.ESTADO, 'LAN_i18N') AS DES_CF_ESTADO,   A.PROVOCA,   CENBDT_TRASLATE_VIEWID('OC5', 'DES', A.PROVOCA, 'LAN_i18N') AS DES_CF_PROVOCA,   A.SISTEMA,   CENBDT_TRASLATE_VIEWID('OC6', 'DES', A.SISTEMA, 'LAN_i18N') AS DES_CF_SISTEMA,   A.SUBSISTEMA,   CENBDT_TRASLATE_VIEWID('OC7', 'DES', A.SUBSISTEMA, 'LAN_i18N') AS DES_CF_SUBSISTEMA,   A.COMUNICANTE,   A.DES_ANTECEDENTES   FROM CENOPE_ININ_INCIDENCIAS A ,   \t CENBDT_V_ININ_FALLOS B ,   \t CENBDT_V_ININ_TIPOS C ,   \t CENBDT_TABLA D   WHERE ID_INCIDENCIA = ?    AND D.IDTAB ( + ) = 'O1G' AND NVL ( D.COD_IDIOMA ( + ) , 'LAN_i18N' ) = 'LAN_i18N'    AND A.COD_TIPO = C.COD_TIPOS ( + )    AND A.COD_FALLO = B.COD_FALLOS ( + )    AND A.COD_ORIGEN = D.COD ( + )";
		//Language replacement
		sQueryInfoGeneral=replaceLanguage(sQueryInfoGeneral, "LAN_i18N", strLanguageUser);
		// The cursor type comes from the caller and concurrency is fixed read-only. The text has
		// three markers: two inside the energy subquery and the outer ID_INCIDENCIA filter.
		// executeQuerys binds the same id to all three.
		psInfoGeneral=conndbcenope.prepareStatement(sQueryInfoGeneral,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		// In JDBC, setMaxRows(0) means no row limit. Every statement below uses the same setting.
		psInfoGeneral.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS
		String sQueryHistEstados="SELECT C.FEC_HOR_ESTADO_TS AS \"FECHA\",     CENBDT_TRASLATE_TEXT (A.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\",     C.COD_USUARIO AS \"USUARIO\",     D.DESCRIPCION AS \"DES_USUARIO\",      C.DES_COMENTARIO AS \"COMENTARIO\"   FROM CENOPE_ININ_REL_EST_INC C,     CENOPE_ININ_ESTADOS A,     CENBDT_V_USUARIOS D   WHERE C.ID_INCIDENCIA = ?     AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO     AND C.COD_USUARIO = D.CODIGO   ORDER BY FEC_HOR_ESTADO_TS DESC";
		//Language replacement
		sQueryHistEstados=replaceLanguage(sQueryHistEstados, "LAN_i18N", strLanguageUser);
		// One marker, the incidence id. The LAN_i18N inside CENBDT_TRASLATE_TEXT is replaced, so
		// state descriptions come back in the user's language.
		psHistEstados=conndbcenope.prepareStatement(sQueryHistEstados,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psHistEstados.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO
		String sQueryComentListado="SELECT FEC_HOR_COMENT_TS AS \"FECHA\",                  \t   COD_USU_COMENT AS \"COD_USU\",                               DESCRIPCION AS DES_USUARIO,           \t   DES_COMENTARIO AS \"D_COMENTARIO\",                  \t   ID_COMENTARIO AS \"ID_COMENTARIO\",                  \t   OPTIMIST_LOCK AS \"OL\"                  FROM CENOPE_ININ_COMENTARIO  A,     CENBDT_V_USUARIOS B                WHERE ID_INCIDENCIA = ?                 AND A.COD_USU_COMENT = B.CODIGO     ORDER BY FEC_HOR_COMENT_TS DESC";
		//Language replacement
		sQueryComentListado=replaceLanguage(sQueryComentListado, "LAN_i18N", strLanguageUser);
		// This text has no LAN_i18N marker, so replaceLanguage returns it unchanged. Its one
		// marker is the incidence id.
		psComentListado=conndbcenope.prepareStatement(sQueryComentListado,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psComentListado.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS
		String sQueryEventosAnomalias="SELECT A.IND_RELEVANTE AS \"RELEVANTE\" ,    A.FEC_HOR_INI AS \"FECHA_CREACION\" ,   TO_CHAR ( A.FEC_HOR_INI , 'DD/MM/YYYY HH24.MI' ) AS \"FECHA_CREACION_INFORME\" ,    DECODE ( A.ID_RELA_EV_ACT , NULL , CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE ,'LAN_i18N') , B.DES_NOMBRE_EV_ACT ) AS \"TIPO\" ,    A.DES_APUNTE AS \"DESCRIPCION\" ,    A.COD_USUARIO AS \"USUARIO\" ,    C.DESCRIPCION AS \"DES_USUARIO\" ,    A.ID_RELA_APUNTES AS \"ID\" ,    A.OPTIMIST_LOCK AS \"OL\" ,   A.COD_TIPO_APUNTE AS \"COD_TIPO_APUNTE\" ,   A.ID_RELA_EV_ACT AS \"ID_RELA_EV_ACT\" ,   A.IND_CORREGIDO AS IND_CORREGIDO,   A.ESTADO AS ACTIVO   FROM CENOPE_RELA_APUNTES A ,    CENOPE_RELA_EV_ACT B ,    CENBDT_V_USUARIOS C   WHERE A.ID_RELA_APUNTES IN ( SELECT C.ID_RELA_APUNTES FROM CENOPE_ININ_REL_RELA C WHERE C.ID_INCIDENCIA = ? )   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ( + )   AND A.COD_USUARIO = C.CODIGO ( + )   AND (? = 1 AND A.COD_INSTALACION = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') OR    ? = 0 AND A.COD_INSTALACION <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO'))   ORDER BY FECHA_CREACION ASC";
		//Language replacement
		sQueryEventosAnomalias=replaceLanguage(sQueryEventosAnomalias, "LAN_i18N", strLanguageUser);
		// Three markers: the incidence id, then the same flag twice. Flag 1 keeps rows whose
		// installation equals the OPE_ID_NODO_DESPACHO global value, and flag 0 keeps rows that
		// differ from it. Any other flag value matches no row.
		psEventosAnomalias=conndbcenope.prepareStatement(sQueryEventosAnomalias,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psEventosAnomalias.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_LIST_INGE
		String sQueryListaInge="SELECT (SELECT SUM(POT_DISPONIBLE)   \t FROM CENOPE_INGE_TRAMOS   \t\t WHERE ID_INGE_DETALLE = C.ID_INGE_DETALLE) POT_DISPONIBLE,   A.ID_INCIDENCIA_GEN AS ID_INGE_INCIDENCIA ,    C.ID_INGE_DETALLE AS ID_INGE_DETALLE ,    C.COD_INGE_DETALLE_USU AS COD_INGE ,    D.ID_INGE_ESTADO ,   CENBDT_TRASLATE_TEXT (D.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,    C.COD_NODO_ASOCIADO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )    ) AS DES_NODO_ASOCIADO ,    C.IND_AGRUPACION AS IND_AGRUPACION ,    A.OPTIMIST_LOCK AS OPTIMIST_LOCK   FROM CENOPE_ININ_REL_INGE A ,    CENOPE_INGE_INCIDENCIAS B ,    CENOPE_INGE_DETALLE C ,    CENOPE_INGE_ESTADOS D   WHERE A.ID_INCIDENCIA_INT = ?    AND A.ID_INCIDENCIA_GEN = B.ID_INGE_INCIDENCIA    AND C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    AND B.ID_INGE_ESTADO = D.ID_INGE_ESTADO   ORDER BY A.ID_INCIDENCIA_GEN , C.ID_INGE_DETALLE";
		//Language replacement
		sQueryListaInge=replaceLanguage(sQueryListaInge, "LAN_i18N", strLanguageUser);
		// One marker, the internal incidence id. Rows come ordered by related record, then by
		// detail id.
		psListaInge=conndbcenope.prepareStatement(sQueryListaInge,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psListaInge.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A
		String sQueryCorrPys="SELECT DES_PLAN_PREL AS \"D_PRELIMINAR\",   DES_PLAN_FINAL AS \"D_FINAL\",   DES_PLAN_NOTES AS \"D_NOTES\"   FROM CENOPE_ININ_INCIDENCIAS   WHERE ID_INCIDENCIA = ?";
		//Language replacement
		sQueryCorrPys=replaceLanguage(sQueryCorrPys, "LAN_i18N", strLanguageUser);
		// No LAN_i18N marker, so the replacement leaves the text as is. There is one marker, the
		// incidence id.
		psCorrPys=conndbcenope.prepareStatement(sQueryCorrPys,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psCorrPys.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_CORRECCIONES_AC_COR
		String sQueryCorrAcCor="SELECT TACOR.COD_USU_RESPON AS \"COD_USU\" ,   TUSU.DESCRIPCION AS \"USUARIO\" ,   TACOR.DES_ACCION AS \"D_ACCION\" ,   CENBDT_F_SRV_TO_USR_DATE (TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) AS \"PLAZO_EJEC\" ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS PLAZO_EJEC_INFORME ,   TACOR.OPTIMIST_LOCK AS \"OL\" ,   TACOR.ID_ACC_CORR AS \"ID\" ,   TACOR.IND_ENVIADO AS \"ENVIADO\" ,   TACOR.NUM_ORDEN AS \"N_ORDEN\"   FROM CENOPE_ININ_INCIDENCIAS TININ , CENOPE_ININ_ACC_CORR TACOR , CENBDT_V_USUARIOS TUSU   WHERE TININ.ID_INCIDENCIA = ? AND TININ.ID_INCIDENCIA = TACOR.ID_INCIDENCIA   AND TACOR.COD_USU_RESPON = TUSU.CODIGO   ORDER BY TACOR.NUM_ORDEN ASC";
		//Language replacement
		sQueryCorrAcCor=replaceLanguage(sQueryCorrAcCor, "LAN_i18N", strLanguageUser);
		// Three markers: the first two feed CENBDT_F_SRV_TO_USR_DATE and the third is the
		// incidence id. executeQuerys binds argument 1 to the first two and argument 0 to the
		// third, the reverse of the argument order.
		psCorrAcCor=conndbcenope.prepareStatement(sQueryCorrAcCor,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psCorrAcCor.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE
		String sQueryComentAntecedente="SELECT DES_ANTECEDENTES AS \"D_COMENTARIO\",    \t   OPTIMIST_LOCK AS \"OL\"         FROM CENOPE_ININ_INCIDENCIAS     WHERE ID_INCIDENCIA = ?";
		//Language replacement
		sQueryComentAntecedente=replaceLanguage(sQueryComentAntecedente, "LAN_i18N", strLanguageUser);
		// One marker, the incidence id. The query reads a single row's antecedent text and its
		// lock value.
		psComentAntecedente=conndbcenope.prepareStatement(sQueryComentAntecedente,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psComentAntecedente.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE
		String sQueryListaAntecedente="SELECT A.ID_INCIDENCIA AS \"ID_INT_ININ\",     A.COD_ININ_INCIDENCIAS_USU AS \"COD_ININ\",     CENBDT_TRASLATE_TEXT (C.DES_ESTADO, 'LAN_i18N') AS \"ESTADO\",     A.FEC_HOR_INI_TS AS \"F_INI\",     A.FEC_HOR_FIN_TS AS \"F_FIN\",     A.COD_ACT_FISICO AS \"ELEMENTO\",     ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO )    ) AS \"DES_ELEMENTO\",    B.OPTIMIST_LOCK AS \"OL\"    FROM CENOPE_ININ_INCIDENCIAS A,\t   \t CENOPE_ININ_INC_ANTECEDENTES B,    CENOPE_ININ_ESTADOS C   WHERE B.ID_INCIDENCIA = ?   \t AND B.ID_INC_RELACIONADA (+) = A.ID_INCIDENCIA     AND C.ID_ININ_ESTADO = A.ID_ININ_ESTADO   ORDER BY A.ID_INCIDENCIA DESC";
		//Language replacement
		sQueryListaAntecedente=replaceLanguage(sQueryListaAntecedente, "LAN_i18N", strLanguageUser);
		// One marker, the incidence id. Rows come back with the highest incidence id first.
		psListaAntecedente=conndbcenope.prepareStatement(sQueryListaAntecedente,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psListaAntecedente.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_ES_ANTECEDENTE
		String sQueryEstadosAntecedente="SELECT  COUNT(*) AS NUM_INCID   FROM CENOPE_ININ_INC_ANTECEDENTES          WHERE ID_INC_RELACIONADA = ?";
		//Language replacement
		sQueryEstadosAntecedente=replaceLanguage(sQueryEstadosAntecedente, "LAN_i18N", strLanguageUser);
		// COUNT(*) with no GROUP BY always yields exactly one row. It holds how many records name
		// the given id as their related one.
		psEstadosAntecedente=conndbcenope.prepareStatement(sQueryEstadosAntecedente,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psEstadosAntecedente.setMaxRows(0);

		// Statement for the query CENOPE_QRY_ININ_INFORME_ENVIADO
		String sQueryInformeEnviado="SELECT COUNT(DECODE(ID_ININ_INFORMES,NULL,0,1)) AS \"NUM_INFORMES\"    FROM CENOPE_ININ_INFORMES    WHERE ID_INCIDENCIA = ?";
		//Language replacement
		sQueryInformeEnviado=replaceLanguage(sQueryInformeEnviado, "LAN_i18N", strLanguageUser);
		// COUNT skips only nulls, and DECODE yields 0 or 1, never null, so every report row of the
		// incidence is counted. The result is a single row.
		psInformeEnviado=conndbcenope.prepareStatement(sQueryInformeEnviado,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		psInformeEnviado.setMaxRows(0);

	}

    /**
     * Replaces every non-overlapping match literally, not as a regular expression, scanning left
     * to right. For example, x LAN_i18N y LAN_i18N with ES gives x ES y ES. A null input or
     * pattern throws NullPointerException.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // indexOf with an empty pattern returns startIdx on every pass without advancing, so the
      // loop would never end. The input is returned as is instead.
      if ( aOldPattern.equals("") ) return aInput;
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        // Resuming after the match means inserted text is never searched again, so a replacement
        // that contains the pattern cannot cause a loop.
        startIdx = idxOld + aOldPattern.length();
      }
      // Appends the tail after the last match, or the whole input when nothing matched.
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

	/**
	 * Borrows from the pool only when no outside connection was set and none is held. A pooled
	 * connection still held is reused. Any exception, not only SQLException, becomes false with
	 * its message in strError.
	 */
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_ININ_DETALLE_INCIDENCIA");
			} catch (Exception excp) {
				strError=strError + "Msg=" + excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk=true;
		strError=new String();
		// With an outside connection, nothing is released and the field keeps it.
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope","CENOPE_MET_ININ_DETALLE_INCIDENCIA",conndbcenope);
				}
			} catch (Exception excp) {
				strError=strError + "Msg=" + excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even when the release threw, so the next openConnections borrows a new
			// connection.
			conndbcenope=null;
		}
		return bOk;
	}

	/**
	 * Binds and runs the eleven statements in slot order, storing each name/ResultSet pair at the
	 * matching index of a local list. vResultSet is swapped in only after the last one runs, so a
	 * failure part way through leaves the field as it was.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(11);
			int nNumberOfArguments=0;
			Vector vResultSetInfoGeneral=null;

		// Set the parameters for the query CENOPE_QRY_ININ_INFO_GENERAL_DETALLE

		// Get the arguments vector for the query
			Vector vArgInfoGeneral =(Vector) vArguments.get(0);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			// Every block must hold exactly the number of values read from it, here one. Any other
			// size is reported with code 1.
			if (vArgInfoGeneral.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psInfoGeneral.setLong(1,new Double((String) vArgInfoGeneral.get(0)).longValue());
			// Each value must be a String. It is parsed as a double and truncated toward zero, so
			// 42 gives 42, 12.9 gives 12 and -3.7 gives -3. A non-String throws ClassCastException
			// and a non-number NumberFormatException, both ending as code -2. The same id fills
			// all three markers.
			psInfoGeneral.setLong(2,new Double((String) vArgInfoGeneral.get(0)).longValue());
			psInfoGeneral.setLong(3,new Double((String) vArgInfoGeneral.get(0)).longValue());

		// Save the resultset
			vResultSetInfoGeneral=new Vector(2);
			vResultSetInfoGeneral.add(0,"CENOPE_QRY_ININ_INFO_GENERAL_DETALLE");
			// The query runs now. A SQLException here stops the remaining queries, and the result
			// sets already produced stay open on their statements until closeStatements.
			vResultSetInfoGeneral.add(1,psInfoGeneral.executeQuery());
			// This index must match the slot getResultSet reads for this query name.
			vResultSetAux.add(0,vResultSetInfoGeneral);
		// Set the parameters for the query CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS

		// Get the arguments vector for the query
			Vector vArgHistEstados =(Vector) vArguments.get(1);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			// One value, the incidence id, for the state history query.
			if (vArgHistEstados.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psHistEstados.setLong(1,new Double((String) vArgHistEstados.get(0)).longValue());

		// Save the resultset
			Vector vResultSetHistEstados=new Vector(2);
			vResultSetHistEstados.add(0,"CENOPE_QRY_ININ_DETALLE_HSTCO_ESTADOS");
			vResultSetHistEstados.add(1,psHistEstados.executeQuery());
			vResultSetAux.add(1,vResultSetHistEstados);
		// Set the parameters for the query CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO

		// Get the arguments vector for the query
			Vector vArgComentListado =(Vector) vArguments.get(2);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgComentListado.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psComentListado.setLong(1,new Double((String) vArgComentListado.get(0)).longValue());

		// Save the resultset
			Vector vResultSetComentListado=new Vector(2);
			vResultSetComentListado.add(0,"CENOPE_QRY_ININ_NFO_GEST_COMENTARIO_LISTADO");
			vResultSetComentListado.add(1,psComentListado.executeQuery());
			vResultSetAux.add(2,vResultSetComentListado);
		// Set the parameters for the query CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS

		// Get the arguments vector for the query
			Vector vArgEventosAnomalias =(Vector) vArguments.get(3);

		// Check the number of arguments received for this query
			nNumberOfArguments=2;
			// Two values: element 0 is the incidence id and element 1 is the installation flag.
			if (vArgEventosAnomalias.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psEventosAnomalias.setLong(1,new Double((String) vArgEventosAnomalias.get(0)).longValue());
			// Element 1 is bound to both flag markers, so the 1 and 0 tests in the query see the
			// same value.
			psEventosAnomalias.setLong(2,new Double((String) vArgEventosAnomalias.get(1)).longValue());
			psEventosAnomalias.setLong(3,new Double((String) vArgEventosAnomalias.get(1)).longValue());

		// Save the resultset
			Vector vResultSetEventosAnomalias=new Vector(2);
			vResultSetEventosAnomalias.add(0,"CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS");
			vResultSetEventosAnomalias.add(1,psEventosAnomalias.executeQuery());
			vResultSetAux.add(3,vResultSetEventosAnomalias);
		// Set the parameters for the query CENOPE_QRY_ININ_LIST_INGE

		// Get the arguments vector for the query
			Vector vArgListaInge =(Vector) vArguments.get(4);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgListaInge.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psListaInge.setLong(1,new Double((String) vArgListaInge.get(0)).longValue());

		// Save the resultset
			Vector vResultSetListaInge=new Vector(2);
			vResultSetListaInge.add(0,"CENOPE_QRY_ININ_LIST_INGE");
			vResultSetListaInge.add(1,psListaInge.executeQuery());
			vResultSetAux.add(4,vResultSetListaInge);
		// Set the parameters for the query CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A

		// Get the arguments vector for the query
			Vector vArgCorrPys =(Vector) vArguments.get(5);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgCorrPys.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psCorrPys.setLong(1,new Double((String) vArgCorrPys.get(0)).longValue());

		// Save the resultset
			Vector vResultSetCorrPys=new Vector(2);
			vResultSetCorrPys.add(0,"CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A");
			vResultSetCorrPys.add(1,psCorrPys.executeQuery());
			vResultSetAux.add(5,vResultSetCorrPys);
		// Set the parameters for the query CENOPE_QRY_ININ_CORRECCIONES_AC_COR

		// Get the arguments vector for the query
			Vector vArgCorrAcCor =(Vector) vArguments.get(6);

		// Check the number of arguments received for this query
			nNumberOfArguments=2;
			// Two values: element 0 is the incidence id and element 1 is the date-conversion
			// argument.
			if (vArgCorrAcCor.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psCorrAcCor.setLong(1,new Double((String) vArgCorrAcCor.get(1)).longValue());
			// Element 1 fills markers 1 and 2, and element 0 fills marker 3, where the id sits in
			// the query text.
			psCorrAcCor.setLong(2,new Double((String) vArgCorrAcCor.get(1)).longValue());
			psCorrAcCor.setLong(3,new Double((String) vArgCorrAcCor.get(0)).longValue());

		// Save the resultset
			Vector vResultSetCorrAcCor=new Vector(2);
			vResultSetCorrAcCor.add(0,"CENOPE_QRY_ININ_CORRECCIONES_AC_COR");
			vResultSetCorrAcCor.add(1,psCorrAcCor.executeQuery());
			vResultSetAux.add(6,vResultSetCorrAcCor);
		// Set the parameters for the query CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE

		// Get the arguments vector for the query
			Vector vArgComentAntecedente =(Vector) vArguments.get(7);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgComentAntecedente.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psComentAntecedente.setLong(1,new Double((String) vArgComentAntecedente.get(0)).longValue());

		// Save the resultset
			Vector vResultSetComentAntecedente=new Vector(2);
			vResultSetComentAntecedente.add(0,"CENOPE_QRY_ININ_NFO_COMENT_ANTECEDENTE");
			vResultSetComentAntecedente.add(1,psComentAntecedente.executeQuery());
			vResultSetAux.add(7,vResultSetComentAntecedente);
		// Set the parameters for the query CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE

		// Get the arguments vector for the query
			Vector vArgListaAntecedente =(Vector) vArguments.get(8);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgListaAntecedente.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psListaAntecedente.setLong(1,new Double((String) vArgListaAntecedente.get(0)).longValue());

		// Save the resultset
			Vector vResultSetListaAntecedente=new Vector(2);
			vResultSetListaAntecedente.add(0,"CENOPE_QRY_ININ_NFO_LIST_ANTECEDENTE");
			vResultSetListaAntecedente.add(1,psListaAntecedente.executeQuery());
			vResultSetAux.add(8,vResultSetListaAntecedente);
		// Set the parameters for the query CENOPE_QRY_ININ_ES_ANTECEDENTE

		// Get the arguments vector for the query
			Vector vArgEstadosAntecedente =(Vector) vArguments.get(9);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgEstadosAntecedente.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psEstadosAntecedente.setLong(1,new Double((String) vArgEstadosAntecedente.get(0)).longValue());

		// Save the resultset
			Vector vResultSetEstadosAntecedente=new Vector(2);
			vResultSetEstadosAntecedente.add(0,"CENOPE_QRY_ININ_ES_ANTECEDENTE");
			vResultSetEstadosAntecedente.add(1,psEstadosAntecedente.executeQuery());
			vResultSetAux.add(9,vResultSetEstadosAntecedente);
		// Set the parameters for the query CENOPE_QRY_ININ_INFORME_ENVIADO

		// Get the arguments vector for the query
			Vector vArgInformeEnviado =(Vector) vArguments.get(10);

		// Check the number of arguments received for this query
			nNumberOfArguments=1;
			if (vArgInformeEnviado.size() != nNumberOfArguments) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

		// Fill the arguments of the prepared statement
			psInformeEnviado.setLong(1,new Double((String) vArgInformeEnviado.get(0)).longValue());

		// Save the resultset
			Vector vResultSetInformeEnviado=new Vector(2);
			vResultSetInformeEnviado.add(0,"CENOPE_QRY_ININ_INFORME_ENVIADO");
			vResultSetInformeEnviado.add(1,psInformeEnviado.executeQuery());
			// Slot 10 is the last one. getMaxNumberOfRecords and getResultSet use the same index.
			vResultSetAux.add(10,vResultSetInformeEnviado);

			// Only reached when all eleven queries have run.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex)  {
			// SQL errors get code -1 and argument-count errors pass through with code 1. Any other
			// exception, such as a bad cast or a bad number, becomes code -2.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} // private boolean executeQuerys
}
