/*
 * Loads seven read-only result sets for one descargo, chosen by the caller's arguments: three
 * lookup lists (motives, repositions, states), the detail rows, the comments for key states, the
 * general header and the tramos. Each execute call first releases everything from the previous run
 * through closeStatements. Then prepare checks that seven argument blocks arrived, opens a pooled
 * connection unless one was given through setConnection, and prepares the seven statements with
 * the user's language spliced into the SQL. executeQuerys binds each block, runs the queries in a
 * fixed order and publishes them in vResultSet. Slot indexes 0 to 6 are shared by
 * getMaxNumberOfRecords, executeQuerys and getResultSet.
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

public class CENOPE_MET_DEGE_MODIFICACION_UOG implements IExecutorMethod {
	/**
	 * Error text built by closeStatements, openConnections and closeConnections. Each of them
	 * resets it to empty before appending, so it only holds the messages of the latest step.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Seven argument blocks, each a Vector of numeric Strings, one block per query in slot order.
	 */
	private Vector vArguments = null;
	/**
	 * Seven two-element Vectors, each holding [query name, ResultSet]. It stays null until the
	 * first run in which all seven queries succeed.
	 */
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection and is never reset. From then on
	 * openConnections and closeConnections leave the pool alone, and the caller owns that
	 * connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language code with single quotes doubled, ready to be spliced inside the SQL
	 * string literals that hold 'LAN_i18N'.
	 */
	private String strLanguageUser = null;
	/**
	 * The seven statements below are rebuilt on every execute and closed by closeStatements.
	 * Closing one also closes the ResultSet it produced, so results from one run stop being
	 * readable after the next execute.
	 */
	private PreparedStatement psMotivos = null;
	private PreparedStatement psReposiciones = null;
	private PreparedStatement psEstados = null;
	private PreparedStatement psDetalleUog = null;
	private PreparedStatement psComentarioDetalle = null;
	private PreparedStatement psInfGeneral = null;
	private PreparedStatement psTramosUog = null;
	/**
	 * Shared pool that supplies and takes back the "dbcenope" connection when no external
	 * connection is set.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Either the caller's connection or one borrowed from refPool. closeConnections nulls it only
	 * in the pooled case.
	 */
	private Connection conndbcenope = null;

	/**
	* Setting initial values for all data members
	*/
	public void init(String strMethod, Vector vArgumentValues,
					 long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Doubling quotes keeps the value inside the quoted literal after replaceLanguage runs,
		// and upper-casing turns "es" into "ES". A null language throws here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	* Setting of connection to be used
	*/
	public void setConnection (Connection conn) {
		// A null connection is ignored, so the object keeps whatever connection mode it already
		// had.
		if (conn != null) {
			// Any pooled connection held so far goes back to the pool before the external one
			// replaces it. bSetConnection is still false at this point, which is what lets
			// closeConnections free it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Get the Max Number of records for each query in the current method
	*/
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in the same slot order as vResultSet. Zero matches the
		// setMaxRows(0) calls in prepare, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector(7);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		vMaxNumberOfRecords.add(6, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Getting the result set of the named query
	*
	* @param strQueryName
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Each name maps to a fixed slot, and element 1 of that slot is the ResultSet. vResultSet
		// is only filled by a successful executeQuerys, so this must follow execute. An unknown
		// name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEGE_LISTAREPOSICIONES"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEGE_LISTESTADOS"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_UOG"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEGE_INF_GENERAL"))
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_TRAMOS_UOG"))
			return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		else
			throw new NameNotFoundException (13, strQueryName);

	}

	/**
	* Executing the method with the current arguments
	*/
	public boolean execute() throws GcqsQuerySystemException 
	{
		// Forward-only browsing is the default. The int overload passes the mode on as the result
		// set type of every prepared statement.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executing the method with the current arguments
	*
	* @param nBrowseMode
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try {
			// The old statements and any pooled connection are released before new ones are
			// prepared. If that release fails, the SQLException becomes code -1 and no query runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Rethrown as is, so validation codes such as 6 and 1 reach the caller unchanged
			// rather than being wrapped as -1.
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Executing the method in with arguments
	*
	* @param strMethod
	* @param vArgumentsParam
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam)
											 throws GcqsQuerySystemException 
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executing the method in with arguments and browse mode
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam,
							 int nBrowseMode) throws GcqsQuerySystemException 
	{
		try {
			closeStatements();
			// The new method name and arguments are stored before prepare, because prepare and
			// executeQuerys read vArguments from the field.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Getting results
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	* Closing prepared statements and connections
	*/
	public void closeStatements () throws SQLException {
		// Every statement is tried even if an earlier close fails. Each failure adds one "Msg=...,
		// Error code=..., State=..." line and sets bError, and the field is nulled either way so a
		// later run starts fresh.
		strError = new String();
		boolean bError = false;
		try {
			if (psMotivos != null)
				psMotivos.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psMotivos = null;
		try {
			if (psReposiciones != null)
				psReposiciones.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psReposiciones = null;
		try {
			if (psEstados != null)
				psEstados.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psEstados = null;
		try {
			if (psDetalleUog != null)
				psDetalleUog.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDetalleUog = null;
		try {
			if (psComentarioDetalle != null)
				psComentarioDetalle.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psComentarioDetalle = null;
		try {
			if (psInfGeneral != null)
				psInfGeneral.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psInfGeneral = null;


		try {
			if (psTramosUog!= null)
				psTramosUog.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psTramosUog = null;

		// The connection is released even when a statement failed to close; then every collected
		// message is thrown together.
		String strStmtError = strError;
		// closeConnections resets strError before writing its own message, which is why the
		// statement errors were saved first and are put back in front here.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Returns quietly only when every statement closed and the connection was released. For
		// example, one failed close plus a good release still throws, with a single message line.
		if (!bError)
			if (bConnOk)
				return;
		throw new SQLException (strError);
	}

	/**
	* Preparing statements and checking input data.
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Exactly seven blocks are required, one per query. Any other count fails with code 6
		// before a connection is taken.
		if(vArguments.size() != 7)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// A failed pool request leaves its message in strError, which becomes the SQLException
		// text. execute then wraps it as code -1.
		if (!openConnections())
			throw new SQLException (strError);

		// No placeholders, so argument block 0 must be empty. The query also has no language
		// token, so replaceLanguage returns it unchanged.
		String sQueryMotivos = 
			"SELECT COD_MOTIVOS, DES_CORT_MOTIVOS " +
			"              FROM CENBDT_V_DEGE_INGE_MOTIVOS " +
			"     ORDER BY COD_MOTIVOS";

		sQueryMotivos = replaceLanguage (sQueryMotivos, "LAN_i18N", strLanguageUser);
		psMotivos = conndbcenope.prepareStatement(sQueryMotivos,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psMotivos.setMaxRows(0);

		// Keeps rows whose language code equals the user's or is null, so untranslated entries
		// still appear. Block 1 must be empty.
		String sQueryReposiciones = 
			"SELECT COD AS COD_REPOSICIONES, DES AS DES_CORT_REPOSICIONES " +
			" FROM CENBDT_TABLA WHERE " +
			" IDTAB = 'O00' AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL)" +
			" ORDER BY COD";

		sQueryReposiciones = replaceLanguage (sQueryReposiciones, "LAN_i18N", strLanguageUser);
		psReposiciones = conndbcenope.prepareStatement(sQueryReposiciones,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psReposiciones.setMaxRows(0);

		// DISTINCT gives one row per state id, with its description translated into the user's
		// language. Block 2 must be empty.
		String sQueryEstados = 
			"SELECT DISTINCT (ID_DEGE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') AS DES_ESTADO " +
			"       FROM CENOPE_DEGE_ESTADOS_GEN " +
			"     ORDER BY ID_DEGE_ESTADO";

		sQueryEstados = replaceLanguage (sQueryEstados, "LAN_i18N", strLanguageUser);
		psEstados = conndbcenope.prepareStatement(sQueryEstados,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psEstados.setMaxRows(0);

		// One row per detail of the descargo. The F and G joins keep only the comment with the
		// highest id for the descargo's current state. Outer joins to users, motive and cause keep
		// rows whose references are missing, and a missing user falls back to a global constant.
		// The GRUPOS inline view is joined with no condition outside the final OR, which
		// multiplies rows, and UNIQUE collapses those duplicates. Null repos times come out as
		// '00.00', others as 'HH24.MI'. Each DECODE over a COUNT turns existence into a 0/1 flag.
		String sQueryDetalleUog = 
			"SELECT UNIQUE " +
			"  A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , " +
			"  B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , " +
			"  B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , " +
			"  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
			"  A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , " +
			"   ( SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO,'LAN_i18N') " +
			"FROM CENOPE_DEGE_ESTADOS_GEN " +
			"WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO , " +
			"  A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , " +
			"  DECODE(C.DESCRIPCION, NULL, " +
			"   (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION , " +
			"  A.COD_NODO_ASOCIADO AS COD_CENTRAL , " +
			"   ( SELECT NOM_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL , " +
			"  A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
			"  A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
			"  A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT , " +
			"  A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT , " +
			"  A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV , " +
			"  A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV , " +
			"  DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS , " +
			"  DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS , " +
			"  A.COD_REPOS AS COD_REPOS , " +
			"   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.cod_repos, 'LAN_i18N') AS DES_CORT_REPOSICIONES, " +
			"  A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG , " +
			"  A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR , " +
			"  D.COD_MOTIVOS AS COD_MOTIVOS , " +
			"   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS, " +
			"  B.IND_AGRUPACION AS IND_AGRUPACION , " +
			"  B.COD_NODO_ASOCIADO AS COD_GRUPO , " +
			"   ( SELECT NOM_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
			"   ( SELECT COD_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO , " +
			"  TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
			"  TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL , " +
			"  A.IND_MODIFICABLE AS IND_MODIFICABLE , " +
			"  A.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
			"  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR , " +
			"  D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO , " +
			"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR , " +
			"  F.DES_COMENTARIO, " +
			"  A.ID_CAUSA, " +
			"   CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA, " +
			"   CENBDT_TRASLATE_TEXT (H.CODIGO,'LAN_i18N') AS COD_CAUSA, " +
			"  A.COD_MOTIVACION, " +
			"  NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL), " +
			"   (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS DES_MOTIVACION, " +
			"  (SELECT  " +
			"   COUNT(ID_DEGE_DESCARGO) " +
			"   FROM CENOPE_DEGE_DETALLE " +
			"   WHERE ID_DEGE_DESCARGO = ? " +
			"  ) AS NUM_GRUPOS, " +
			"  A.DIFERIDO, " +
			"  DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM, " +
			"  H.CDM AS CDM_CAU, " +
			"  A.NOTA_EJERCICIO AS NOTA, " +
			"  A.FEC_NOTA_TS AS FEC_NOTA, " +
			"  A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, " +
			"  CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB, 'LAN_i18N') AS COD_CLASE_TRAB, " +
			"  CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB, 'LAN_i18N') AS COD_TIPO_TRAB, " +
			"  CENBDT_TRASLATE_VIEWID ('TAC','DES',A.RECURSO_EXT,'LAN_i18N') AS RECURSO_EXT, " +
			"  A.ACUERDO_PLANIFICACION, " +
			"  DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE = " +
			"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA, " +
			"  A.CONSECUENCIA, " +
			"  A.DURACION, " +
			"  A.PREAVISO, " +
			"  A.CONDICION_ESP, " +
			"  A.CONDICION_PREV, " +
			"  A.CONDICION_FIN, " +
			"  A.AFECTA_COMENT, " +
			"  A.NEC_GESTIONABLE, " +
			"  A.NEC_DIURNOS, " +
			"  A.NEC_LABORABLE, " +
			"  A.AFECTA_GRUPOS, " +
			"  DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)  " +
			"   FROM CENOPE_DEGE_REL_EST_DESC  " +
			"   WHERE ID_DEGE_DESCARGO = ? " +
			"   AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT, " +
			"  A.EQUIPO_PRINCIPAL AS COD_EQUIPO, " +
			"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO, " +
			"  A.COD_NATURALEZA, " +
			"  A.COD_TIPO_INTERVENCION, " +
			"  A.COD_CARACTERIZACION, " +
			"  NVL(A.ONS, 0) AS ONS, " +
			"  A.CARGAR_CENTRAL, " +
			"  (SELECT ID_SECUENCIAL_ELEMENTOS  " +
			"  FROM CENBDE_ELEMENTOS  " +
			"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')  " +
			"   AND ROWNUM = 1  " +
			"  START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO  " +
			"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, " +
			"  (SELECT NOM_FUNCIONAL  " +
			"  FROM CENBDE_ELEMENTOS  " +
			"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')  " +
			"   AND ROWNUM = 1  " +
			"  START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO  " +
			"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL, " +
			"  A.COD_REPOS_EMERG, " +
			"  H.FALLO, " +
			"  A.RESPONSABLE, " +
			"  A.TELEFONO, " +
			"  A.RELEVANTE, " +
			"  NVL(H.TIPO, '') AS TIPO_CAUSA, " +
			"  (SELECT EST.IND_VERTIDO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) AS IND_VERTIDO, " +
			"  trunc((SELECT SUM(ENE_INDISPONIBLE)  " +
			"  FROM CENOPE_DEGE_TRAMOS  " +
			"  WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 3) AS ENE_INDISP, " +
			"  CENBDT_TRASLATE_VIEWID('O8F', 'DES', H.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA," +
			"  A.NEOMANTE," +
			"  A.COD_INTERNO,"+
			"  A.COD_CLASIFICACION_XM," +
			"  CENBDT_TRASLATE_VIEWID('OE5', 'DES_LARGA', A.COD_CLASIFICACION_XM , 'LAN_i18N') AS DES_CLASIFICACION_XM"+
			"  FROM " +
			"  CENOPE_DEGE_DESCARGOS A , " +
			"  CENOPE_DEGE_DETALLE B , " +
			"  CENBDT_V_USUARIOS C , " +
			"  CENOPE_INGE_REL_MOTIVO_TIPOGR D , " +
			"  CENOPE_DEGE_COMENTARIOS F , " +
			"  CENOPE_DEGE_REL_EST_DESC G," +
			"  CENOPE_COMUN_CAUSA H," +
			"  (SELECT ID_SECUENCIAL_ELEMENTOS " +
			"   FROM CENBDE_ELEMENTOS " +
			"   WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') " +
			"   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = " +
			"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') " +
			"   UNION " +
			"   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> " +
			"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') " +
			"   ) " +
			"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
			"  ) GRUPOS " +
			"  WHERE " +
			"  A.ID_DEGE_DESCARGO = ? " +
			"  AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
			"  AND A.COD_USU_SOLICITUD = C.CODIGO( + ) " +
			"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +
			"  AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO " +
			"  AND F.ID_DEGE_COMENTARIO = ( SELECT MAX (ID_DEGE_COMENTARIO) " +
			"   FROM CENOPE_DEGE_REL_EST_DESC H " +
			"   WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
			"   AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO " +
			"   AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO) " +
			"  AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO " +
			"  AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO " +
			"  AND f.id_dege_comentario = g.id_dege_comentario " +
			"  AND A.ID_CAUSA = H.ID_CAUSA ( + ) " +
			"  AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) ) " +
			"  ORDER BY B.ID_DEGE_DETALLE";

		// Every 'LAN_i18N' literal, whether in the main select or in subqueries, becomes the
		// user's language, such as 'ES'.
		sQueryDetalleUog = replaceLanguage (sQueryDetalleUog, "LAN_i18N", strLanguageUser);
		psDetalleUog = conndbcenope.prepareStatement(sQueryDetalleUog,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDetalleUog.setMaxRows(0);

		// A union of three branches, each binding its own descargo id. One takes the latest
		// comment by comment time while the descargo is in state 1. Another takes the comment of
		// the latest entry for state 2 or for the state held in the DRAFT global constant. The
		// third does the same for state 4. UNION also removes identical rows across the branches.
		String sQueryComentarioDetalle = 
			"SELECT " +
			"  A.ID_DEGE_ESTADO , " +
			"  CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , " +
			"  B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , " +
			"  B.DES_COMENTARIO AS DES_COMENTARIO " +
			"  FROM " +
			"  CENOPE_DEGE_DESCARGOS A , " +
			"  CENOPE_DEGE_COMENTARIOS B , " +
			"  CENOPE_DEGE_ESTADOS_GEN C " +
			"  WHERE " +
			"  A.ID_DEGE_DESCARGO = ? " +
			"  AND A.ID_DEGE_ESTADO = 1 " +
			"  AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
			"  AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
			"  AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS ) " +
			"			 FROM CENOPE_DEGE_COMENTARIOS D " +
			"			 WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) " +
			"  UNION " +
			"  SELECT " +
			"  B.ID_DEGE_ESTADO , " +
			"  CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , " +
			"  A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , " +
			"  A.DES_COMENTARIO AS DES_COMENTARIO " +
			"  FROM " +
			"  CENOPE_DEGE_COMENTARIOS A , " +
			"  CENOPE_DEGE_REL_EST_DESC B , " +
			"  CENOPE_DEGE_ESTADOS_GEN C " +
			"  WHERE " +
			"  A.ID_DEGE_DESCARGO = ? " +
			"  AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO = " +
			"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT')) " +
			"  AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
			"  AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
			"  AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
			"  AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) " +
			"				FROM CENOPE_DEGE_REL_EST_DESC D " +
			"				WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
			"				AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO ) " +
			"  UNION " +
			"  SELECT " +
			"  B.ID_DEGE_ESTADO , " +
			"  CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO , " +
			"  A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO , " +
			"  A.DES_COMENTARIO AS DES_COMENTARIO " +
			"  FROM CENOPE_DEGE_COMENTARIOS A , " +
			"  CENOPE_DEGE_REL_EST_DESC B , " +
			"  CENOPE_DEGE_ESTADOS_GEN C " +
			"  WHERE " +
			"  A.ID_DEGE_DESCARGO = ? " +
			"  AND B.ID_DEGE_ESTADO = 4 " +
			"  AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
			"  AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
			"  AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
			"  AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) " +
			" 	 		FROM CENOPE_DEGE_REL_EST_DESC D " +
			" 		WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
			" 				AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";

		sQueryComentarioDetalle = replaceLanguage (sQueryComentarioDetalle, "LAN_i18N", strLanguageUser);
		psComentarioDetalle = conndbcenope.prepareStatement(sQueryComentarioDetalle,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psComentarioDetalle.setMaxRows(0);

		// One row per descargo, joined to the comment attached to the latest state entry for its
		// current state. The outer joins keep the header when user, motive or cause are absent. It
		// has a single placeholder, so block 5 must hold exactly one value.
		String sQueryInfGeneral = 
			"SELECT " +
			"  A.ID_DEGE_DESCARGO , " +
			"  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
			"  A.ID_DEGE_ESTADO , " +
			"  A.COD_USU_SOLICITUD , " +
			"  E.DESCRIPCION , " +
			"  A.COD_NODO_ASOCIADO AS COD_CENTRAL , " +
			"   ( SELECT NOM_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL , " +
			"  FEC_HOR_INI_TS AS FEC_HOR_INI , " +
			"  FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
			"  FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT , " +
			"  FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT , " +
			"  FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV , " +
			"  FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV , " +
			"  DECODE ( FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS , " +
			"  DECODE ( FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS , " +
			"  COD_REPOS , " +
			"  NUM_MIN_REP_EMERG , " +
			"  A.ID_INGE_REL_MOTIVO_TIPOGR , " +
			"  G.COD_MOTIVOS , " +
			"  (CENBDT_TRASLATE_VIEWID('O1I', 'DES', G.COD_MOTIVOS, 'LAN_i18N')) AS DES_CORT_MOTIVOS , " +
			"  IND_MODIFICABLE , " +
			"  A.OPTIMIST_LOCK , " +
			"  G.COD_TIPO_GRUPO , " +
			"  A.DES_TRABAJO_A_REALIZAR , " +
			"  B.DES_COMENTARIO AS DES_COMENTARIO , " +
			"  B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO, " +
			"  A.ID_CAUSA, " +
			"  CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N') AS DES_CAUSA, "+
			"  A.COD_MOTIVACION AS COD_MOTIVACION, "+
			"  A.DIFERIDO, "+
			"  A.ORIGEN AS ORIGEN, "+
			"  A.NOTA_EJERCICIO AS NOTA, "+
			"  A.FEC_NOTA_TS AS FEC_NOTA, "+
			"  A.COD_CLASE_TRAB, "+
			"  A.COD_TIPO_TRAB, "+
			"  A.RECURSO_EXT, "+
			"  A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA, "+
			"  A.cod_naturaleza, "+
			"  A.cod_tipo_intervencion, "+
			"  A.cod_caracterizacion, "+
			"  A.COD_REPOS_EMERG "+
			"  FROM " +
			"  CENOPE_DEGE_DESCARGOS A , " +
			"  CENOPE_DEGE_COMENTARIOS B , " +
			"  CENOPE_DEGE_REL_EST_DESC C , " +
			"  CENBDT_V_USUARIOS E , " +
			"  CENOPE_INGE_REL_MOTIVO_TIPOGR G , " +
			"  CENBDT_V_DEGE_INGE_MOTIVOS H, " +
			"  CENOPE_COMUN_CAUSA J " +
			"  WHERE " +
			"  A.ID_DEGE_DESCARGO = ? " +
			"  AND A.COD_USU_SOLICITUD = E.CODIGO (+) " +
			"  AND A.ID_INGE_REL_MOTIVO_TIPOGR = G.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +
			"  AND G.COD_MOTIVOS = H.COD_MOTIVOS ( + ) " +
			"  AND A.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO " +
			"  AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
			"  AND B.ID_DEGE_COMENTARIO = C.ID_DEGE_COMENTARIO " +
			"  AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
			"  AND C.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEGE_REL_EST_DESC D WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND D.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) " +
			"  AND A.ID_CAUSA = J.ID_CAUSA ( + )";

		sQueryInfGeneral = replaceLanguage (sQueryInfGeneral, "LAN_i18N", strLanguageUser);
		psInfGeneral = conndbcenope.prepareStatement(sQueryInfGeneral,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psInfGeneral.setMaxRows(0);



		// One row per tramo of each detail, ordered by NUM_ORDEN and then by tramo id. GRUPOS uses
		// the same node filter as the detail query, and DISTINCT removes the duplicates it
		// creates. Power and energy values are truncated to three decimals, while the detail query
		// truncates to two.
		String sQueryTramosUog = 
			"SELECT DISTINCT " +
			"  A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , " +
			"  B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , " +
			"  B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , " +
			"  A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
			"  A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , " +
			"   ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') " +
			"FROM CENOPE_DEGE_ESTADOS_GEN " +
			"WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO , " +
			"  A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , " +
			"  DECODE(C.DESCRIPCION, NULL, " +
			"   (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION , " +
			"  A.COD_NODO_ASOCIADO AS COD_CENTRAL , " +
			"   ( SELECT NOM_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL , " +
			"  D.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
			"  D.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
			"  B.IND_AGRUPACION AS IND_AGRUPACION , " +
			"  B.COD_NODO_ASOCIADO AS COD_GRUPO , " +
			"   ( SELECT NOM_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
			"   ( SELECT COD_FUNCIONAL " +
			"FROM CENBDE_V_ELEMENTOS " +
			"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO , " +
			"  TRUNC ( D.POT_DISPONIBLE , 3 ) AS POT_DISPONIBLE , " +
			"  TRUNC ( D.POT_NOMINAL , 3 ) AS POT_NOMINAL , " +
			"  TRUNC ( D.ENE_INDISPONIBLE, 3 ) AS ENE_INDISPONIBLE, " +
			"  TRUNC ( D.POT_INDISPONIBLE , 3 ) AS POT_INDISPONIBLE , " +
			"  D.NUM_ORDEN AS NUM_ORDEN, " +
			"  A.IND_MODIFICABLE AS IND_MODIFICABLE , " +
			"  A.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
			"  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR , " +
			"  A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR," +
			"  D.ID_DEGE_TRAMOS," +
			"  D.ID_TERNA," +
			"  D.ID_DEGE_TRAMOS_REPOS," +
			"  CENBDT_TRASLATE_VIEWID('M2C', 'DES', D.TIPO_INSPECCION, 'LAN_i18N') AS TIPO_INSPECCION,"+
			"  D.TIPO_INSPECCION AS COD_TIPO_INSPECCION,"+
			"  NVL(D.ACUM, 0) AS ACUM," +
			"  D.VAPOR,"+
			"  A.CARGAR_CENTRAL"+
			" FROM " +
			"  CENOPE_DEGE_DESCARGOS A , " +
			"  CENOPE_DEGE_DETALLE B , " +
			"  CENBDT_V_USUARIOS C , " +
			"  CENOPE_DEGE_TRAMOS D , " +
			"  (SELECT ID_SECUENCIAL_ELEMENTOS " +
			"   FROM CENBDE_ELEMENTOS " +
			"   WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') " +
			"   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = " +
			"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') " +
			"   UNION " +
			"   SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> " +
			"   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') " +
			"   ) " +
			"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
			"  ) GRUPOS " +
			" WHERE " +
			" D.ID_DEGE_DESCARGO = ? " +
			" AND  " +
			" A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
			" AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO " +
			" AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE " +
			" AND A.COD_USU_SOLICITUD = C.CODIGO ( + ) " +
			" AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) ) " +
			" ORDER BY D.NUM_ORDEN, D.ID_DEGE_TRAMOS";

		sQueryTramosUog = replaceLanguage (sQueryTramosUog, "LAN_i18N", strLanguageUser);
		psTramosUog = conndbcenope.prepareStatement(sQueryTramosUog,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psTramosUog.setMaxRows(0);

	}

	/**
	* Substitute the aOldPattern by the aNewPattern in the input String
	*
	* @param aInput
	* @param aOldPattern
	* @param aNewPattern
	*/
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// indexOf with an empty pattern matches at every index without ever advancing, so the loop
		// below would never end. The input is returned unchanged instead.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// For example, replacing "LAN_i18N" with "ES" in "a 'LAN_i18N' b LAN_i18N" copies "a '",
		// then "ES", then "' b ", then "ES", giving "a 'ES' b ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			// The search resumes after the matched text, so inserted text is never searched again,
			// even when the new pattern contains the old one.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	* Creating connection data
	*/
	private boolean openConnections () {
		boolean bOk = true;
		strError = new String();
		// With an external connection the pool is never touched and this always succeeds.
		// Otherwise a connection still held from before is reused rather than requested again.
		if (!bSetConnection) {
			try {
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_MODIFICACION_UOG");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	* Closing connections
	*/
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// An external connection is left open and kept, because its caller owns it.
		if (!bSetConnection) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_MODIFICACION_UOG", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even when freeing failed, so the next openConnections asks the pool for a new
			// connection rather than reusing this one.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	* Executing querys
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			// Results are collected locally and published only after all seven queries succeed. A
			// failure part way through leaves vResultSet pointing at the previous run's vector.
			Vector vResultSetAux = new Vector(7);
			Vector vArgsMotivos = (Vector) vArguments.get(0);
			// Each block is checked just before its own query runs. A wrong size raises code 1,
			// even if earlier queries in the list already executed.
			if (vArgsMotivos.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			Vector vMotivos = new Vector(2);
			vMotivos.add(0,"CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS");
			vMotivos.add(1,psMotivos.executeQuery());
			vResultSetAux.add(0,vMotivos);

			Vector vArgsReposiciones = (Vector) vArguments.get(1);
			if (vArgsReposiciones.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			Vector vReposiciones = new Vector(2);
			vReposiciones.add(0,"CENOPE_QRY_DEGE_LISTAREPOSICIONES");
			vReposiciones.add(1,psReposiciones.executeQuery());
			vResultSetAux.add(1,vReposiciones);

			Vector vArgsEstados = (Vector) vArguments.get(2);
			if (vArgsEstados.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			Vector vEstados = new Vector(2);
			vEstados.add(0,"CENOPE_QRY_DEGE_LISTESTADOS");
			vEstados.add(1,psEstados.executeQuery());
			vResultSetAux.add(2,vEstados);

			Vector vArgsDetalle = (Vector) vArguments.get(3);
			if (vArgsDetalle.size() != 3)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			// Placeholders in text order are: descargo for NUM_GRUPOS, value for DEGE_CDM,
			// descargo for STATE_RECH_C_ALT, three node checks in GRUPOS, the main descargo id,
			// and the filter flag. So element 0 is the node, 1 the descargo and 2 the flag, where
			// "0" disables the node filter. Each value is parsed as a double and truncated, so
			// "12.9" binds 12. A non-numeric value gives code -2.
			psDetalleUog.setLong(1,(new Double((String) vArgsDetalle.get(1))).longValue());
			psDetalleUog.setLong(2,(new Double((String) vArgsDetalle.get(1))).longValue());
			psDetalleUog.setLong(3,(new Double((String) vArgsDetalle.get(1))).longValue());
			psDetalleUog.setLong(4,(new Double((String) vArgsDetalle.get(0))).longValue());
			psDetalleUog.setLong(5,(new Double((String) vArgsDetalle.get(0))).longValue());
			psDetalleUog.setLong(6,(new Double((String) vArgsDetalle.get(0))).longValue());
			psDetalleUog.setLong(7,(new Double((String) vArgsDetalle.get(1))).longValue());
			psDetalleUog.setLong(8,(new Double((String) vArgsDetalle.get(2))).longValue());
			Vector vDetalleUog = new Vector(2);
			vDetalleUog.add(0,"CENOPE_QRY_DEGE_DETALLE_UOG");
			vDetalleUog.add(1,psDetalleUog.executeQuery());
			vResultSetAux.add(3,vDetalleUog);

			Vector vArgsComentario = (Vector) vArguments.get(4);
			if (vArgsComentario.size() != 3)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			// Each of the three union branches has its own descargo placeholder, filled from
			// elements 0, 1 and 2 in that order.
			psComentarioDetalle.setLong(1,(new Double((String) vArgsComentario.get(0))).longValue());
			psComentarioDetalle.setLong(2,(new Double((String) vArgsComentario.get(1))).longValue());
			psComentarioDetalle.setLong(3,(new Double((String) vArgsComentario.get(2))).longValue());
			Vector vComentarioDetalle = new Vector(2);
			vComentarioDetalle.add(0,"CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
			vComentarioDetalle.add(1,psComentarioDetalle.executeQuery());
			vResultSetAux.add(4,vComentarioDetalle);

			Vector vArgsInfGeneral = (Vector) vArguments.get(5);
			if (vArgsInfGeneral.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			psInfGeneral.setLong(1,(new Double((String) vArgsInfGeneral.get(0))).longValue());
			Vector vInfGeneral = new Vector(2);
			vInfGeneral.add(0,"CENOPE_QRY_DEGE_INF_GENERAL");
			vInfGeneral.add(1,psInfGeneral.executeQuery());
			vResultSetAux.add(5,vInfGeneral);

			Vector vArgsTramos = (Vector) vArguments.get(6);
			if (vArgsTramos.size() != 3)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			// Placeholders in order are three node checks in GRUPOS, the descargo id, and the
			// filter flag. So element 0 is the node, 1 the descargo and 2 the flag, where "0"
			// returns the tramos of every detail.
			psTramosUog.setLong(1,(new Double((String) vArgsTramos.get(0))).longValue());
			psTramosUog.setLong(2,(new Double((String) vArgsTramos.get(0))).longValue());
			psTramosUog.setLong(3,(new Double((String) vArgsTramos.get(0))).longValue());
			psTramosUog.setLong(4,(new Double((String) vArgsTramos.get(1))).longValue());
			psTramosUog.setLong(5,(new Double((String) vArgsTramos.get(2))).longValue());
			Vector vTramosUog = new Vector(2);
			vTramosUog.add(0,"CENOPE_QRY_DEGE_DETALLE_TRAMOS_UOG");
			vTramosUog.add(1,psTramosUog.executeQuery());
			vResultSetAux.add(6,vTramosUog);

			// All seven slots are now filled in order, matching the indexes that getResultSet
			// reads.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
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
