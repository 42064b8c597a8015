/*
 * Loads the data for one DEGE descargo by running seven read-only SQL queries on the dbcenope
 * connection and returning their open ResultSets, each paired with a query name. A caller passes a
 * Vector of seven argument blocks, through init or the argument-taking execute, and then calls
 * execute. execute closes the earlier statements, prepares all seven with the user's language
 * written into the SQL, binds each block to its statement and runs the queries in a fixed index
 * order. Results are read through getResults or getResultSet by name, and stay readable until the
 * next execute or closeStatements closes the statements behind them. The connection comes from the
 * shared Pool unless setConnection supplies one, and a supplied connection is never handed to the
 * pool.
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
 * Implements the query-system executor contract for a fixed set of seven queries. One instance
 * holds one connection, seven statements and one result Vector, and every call shares these fields
 * without synchronization.
 */
public class CENOPE_MET_DEGE_DETALLE_UOG implements IExecutorMethod
{
	/**
	 * Collects the failure messages from closing, opening and releasing, one "Msg=..." line each
	 * ending in CRLF. openConnections and closeConnections reset it, so it holds only the latest
	 * step's messages unless closeStatements joins them again.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Seven argument blocks, one Vector of numeric Strings per query, in the same order as the
	 * result indices; prepare rejects any other count.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful executeQuerys; after that, seven two-element Vectors, each
	 * with the query name at 0 and its open ResultSet at 1.
	 */
	private Vector vResultSet = null;


	/**
	 * Set when setConnection receives a non-null connection and never cleared in this class; while
	 * it is true, openConnections and closeConnections leave the connection alone, so whoever
	 * supplied it must close it.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language code with single quotes doubled, written in place of every LAN_i18N
	 * token in the SQL text.
	 */
	private String strLanguageUser = null;


	/**
	 * One statement per query. prepare recreates each one and closeStatements closes it, which
	 * under JDBC also closes the ResultSet it last produced, so the results of one execute stop
	 * working at the next.
	 */
	private PreparedStatement psDetalleUog = null;
	private PreparedStatement psHistEst = null;
	private PreparedStatement psHistCam = null;
	private PreparedStatement psHistCom = null;
	private PreparedStatement psComentarioDetalle = null;
	private PreparedStatement psDetalleTramos = null;
	private PreparedStatement psUltimoComentario = null; 

	/**
	 * Used only while no external connection is set; connections are taken and freed under the key
	 * "dbcenope", with this class name as the second argument.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Either a pool connection held from prepare until the next closeStatements, or the external
	 * connection given to setConnection.
	 */
	private Connection conndbcenope = null;

	/**
	 * Stores the call context only; nothing is prepared or run until execute. The user id, user
	 * name, profile and country are not kept, and strLanguage must not be null.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Example: "es" becomes "ES", and "x'y" becomes "X''Y", whose doubled quote keeps it
		// inside the SQL literal 'LAN_i18N' that it replaces.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	 * Ignores a null connection, which leaves the current mode unchanged. A non-null one switches
	 * the instance to that connection for good; any pool connection still held is released first.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Must run while bSetConnection is still false; once the flag is true,
			// closeConnections skips the pool and a held pool connection would never be freed.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns seven zeros, one per query index; prepare passes this same zero to setMaxRows, which
	 * JDBC reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(7);

		// Position i in this Vector matches position i in vResultSet and in the argument blocks.
		vMaxNumberOfRecords.add(0, new Integer(0) );
		vMaxNumberOfRecords.add(1, new Integer(0) );
		vMaxNumberOfRecords.add(2, new Integer(0) );
		vMaxNumberOfRecords.add(3, new Integer(0) );
		vMaxNumberOfRecords.add(4, new Integer(0) );
		vMaxNumberOfRecords.add(5, new Integer(0) );
		vMaxNumberOfRecords.add(6, new Integer(0) );

		return vMaxNumberOfRecords;
	}

	/**
	 * Maps each of the seven query names to its fixed index in vResultSet and returns the
	 * ResultSet stored at position 1 of that entry. It must follow a successful execute, because
	 * vResultSet is null until then. Names are compared case-sensitively, and any other name
	 * throws NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// These indices must stay aligned with the vResultSetAux.add positions in executeQuerys;
		// adding a query also changes the count checked in prepare and the size of
		// getMaxNumberOfRecords.
		if ( strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_UOG") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_HISTEST") )
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_HISTCAM") )
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_HISTCOM") )
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE") )
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_TRAMOS_UOG") )
			return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
		else if ( strQueryName.equals("CENOPE_QRY_DEGE_ULTIMO_COMENTARIO") )
			return (ResultSet) ((Vector) vResultSet.get(6)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Runs with the arguments stored by init, using a forward-only cursor.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Closes the previous statements and frees a pool connection before every run, so prepare
	 * always opens a fresh one through openConnections. nBrowseMode goes unchanged to
	 * prepareStatement as the ResultSet type, for example ResultSet.TYPE_SCROLL_INSENSITIVE for
	 * scrollable results. SQLExceptions become GcqsQuerySystemException with code -1; the query
	 * system's own exceptions pass through with their codes.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// A failure while closing a statement or releasing the connection throws here, and the
			// new run is skipped.
			closeStatements();
			// vArguments must already be set by init or by the other execute; a null vArguments
			// throws a NullPointerException, which is not caught here.
			prepare( nBrowseMode );
			// Returns true on success; every failure path throws instead of returning false.
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex;	}
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	/**
	 * Same as the next overload, with a forward-only cursor.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Like execute(int), but first installs a new method name and argument blocks, so one instance
	 * can be run again for another descargo.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing comes before storing the new values, so a close failure leaves the old
			// method name and arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// prepare checks the block count of the new arguments before opening any connection.
			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex;	}
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	/**
	 * Returns the live vResultSet, or null before the first successful run; its ResultSets are
	 * open and stop working once closeStatements runs.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes all seven statements, each in its own try so that one failure does not stop the rest,
	 * and nulls every field either way. Messages from every failure are gathered in strError and
	 * thrown together as one SQLException after the connection step.
	 */
	public void closeStatements() throws SQLException
	{
		// Starting empty lets each += below add one line per failed close.
		strError = new String();
		boolean bError = false;


		// Closing a statement also closes its current ResultSet under JDBC rules, so callers must
		// finish reading results before the next execute.
		try { if (psDetalleUog != null) psDetalleUog.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		// Nulled even after a failed close, so the statement is not closed twice and prepare
		// starts from empty fields.
		psDetalleUog = null;
		try { if (psHistEst != null) psHistEst.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psHistEst = null;
		try { if (psHistCam != null) psHistCam.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psHistCam = null;
		try { if (psHistCom != null) psHistCom.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psHistCom = null;
		try { if (psComentarioDetalle != null) psComentarioDetalle.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psComentarioDetalle = null;
		try { if (psDetalleTramos != null) psDetalleTramos.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psDetalleTramos = null;
		try { if (psUltimoComentario != null) psUltimoComentario.close(); } catch(SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		psUltimoComentario = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections overwrites strError with a new empty string, so the statement messages
		// were saved just above and are placed in front of any pool message here.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Example: one close fails and the release succeeds; bError is true, strError has one
		// line, and an SQLException carrying that line is thrown.
		if (!bError && bConnOk )
			return;
		throw new SQLException(strError);
	}

	/**
	 * Checks that there are seven argument blocks, makes sure a connection is open, then builds
	 * the seven SQL texts, writes in the language and prepares each one with the given ResultSet
	 * type and read-only concurrency. Only the block count is checked here; the size of each block
	 * is checked in executeQuerys when it is bound. If a later prepareStatement throws, the
	 * statements already prepared stay in their fields until the next closeStatements.
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Example: six blocks throw code 6 before any connection is opened.
		if (vArguments.size() != 7)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// strError holds the pool message that openConnections just wrote.
		if (openConnections() == false)
			throw new SQLException(strError);

		// Header query: one row per detail (B) of the descargo (A), joined to the state record (G)
		// for the current state and the comment (F) it points to, where F is the highest comment
		// id among that state's records. Requester, motivo and cause are outer joins, and a
		// missing user shows the OPE_NOT_EXISTS_USER text. F and G are inner joins, so a descargo
		// whose current state has no comment record returns nothing. Repos times become 'HH24.MI'
		// text, so 14:05 gives '14.05' and null gives '00.00'; TRUNC(x, 2) turns 12.349 into
		// 12.34.
		String sQueryDetalleUog
		= "SELECT UNIQUE " +
		"                                 A.ID_DEGE_DESCARGO                                                      AS ID_DEGE_DESCARGO                                           , " +
		"                                 B.ID_DEGE_DETALLE                                                       AS ID_DEGE_DETALLE                                            , " +
		"                                 B.COD_DEGE_DESCARGOS_USU                                                AS COD_DEGE_DESCARGOS_USU                                     , " +
		"                                 A.FEC_HOR_SOLICITUD_TS                                                  AS FEC_HOR_SOLICITUD                                          , " +
		"                                 A.ID_DEGE_ESTADO                                                        AS ID_DEGE_ESTADO                                             , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         CENBDT_TRASLATE_TEXT (DES_ESTADO,'LAN_i18N')                                       " +
		"                                   FROM                                                                  " +
		"                                        CENOPE_DEGE_ESTADOS_GEN                                          " +
		"                                    WHERE                                                                 " +
		"                                          ID_DEGE_ESTADO = A.ID_DEGE_ESTADO                               " +
		"                                 )                                                               AS DES_ESTADO                            , " +
		"                                 A.COD_USU_SOLICITUD                                                     AS COD_USU_SOLICITUD                                          , " +
		"                                 DECODE(C.DESCRIPCION, NULL, " +
		"                                        (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION)  AS DESCRIPCION                                    , " +
		"                                 A.COD_NODO_ASOCIADO                                                     AS COD_CENTRAL                                                , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         NOM_FUNCIONAL                                                   " +
		"                                    FROM                                                                 " +
		"                                         CENBDE_V_ELEMENTOS                                              " +
		"                                   WHERE                                                                 " +
		"                                         ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )     " +
		"                                 )                                                               AS DES_CENTRAL                           , " +
		"                                 A.FEC_HOR_INI_TS                                                        AS FEC_HOR_INI                                                , " +
		"                                 A.FEC_HOR_FIN_TS                                                        AS FEC_HOR_FIN                                                , " +
		"                                 A.FEC_HOR_INI_INT_TS                                                    AS FEC_HOR_INI_INT                                            , " +
		"                                 A.FEC_HOR_FIN_INT_TS                                                    AS FEC_HOR_FIN_INT                                            , " +
		"                                 A.FEC_HOR_INI_REV_TS                                                    AS FEC_HOR_INI_REV                                            , " +
		"                                 A.FEC_HOR_FIN_REV_TS                                                    AS FEC_HOR_FIN_REV                                            , " +
		"                                 DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) )        " +
		"                                                                                                     AS FEC_HOR_INI_REPOS                                          , " +
		"                                 DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) )        " +
		"                                                                                                     AS FEC_HOR_FIN_REPOS                                          , " +
		"                                 A.COD_REPOS                                                             AS COD_REPOS                                                  , " +
    "                                 CENBDT_TRASLATE_VIEWID('O00', 'DES', A.cod_repos, 'LAN_i18N') AS DES_CORT_REPOSICIONES, " +
		"                                 A.NUM_MIN_REP_EMERG                                                     AS NUM_MIN_REP_EMERG                                          , " +
		"                                 A.ID_INGE_REL_MOTIVO_TIPOGR                                             AS ID_INGE_REL_MOTIVO_TIPOGR                                  , " +
		"                                 D.COD_MOTIVOS                                                           AS COD_MOTIVOS                                                , " +
    "                                 CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS, " +
		"                                 B.IND_AGRUPACION                                                        AS IND_AGRUPACION                                             , " +
		"                                 B.COD_NODO_ASOCIADO                                                     AS COD_GRUPO                                                  , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         NOM_FUNCIONAL                                                   " +
		"                                    FROM                                                                 " +
		"                                         CENBDE_V_ELEMENTOS                                              " +
		"                                   WHERE                                                                 " +
		"                                         ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )     " +
		"                                 )                                                               AS DES_GRUPO                             , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         COD_FUNCIONAL                                                   " +
		"                                    FROM                                                                 " +
		"                                         CENBDE_V_ELEMENTOS                                              " +
		"                                   WHERE                                                                 " +
		"                                         ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )     " +
		"                                 )                                                               AS COD_FUNCIONAL_GRUPO                   , " +
		"                                 TRUNC ( B.POT_DISPONIBLE , 2 )                                          AS POT_DISPONIBLE                                             , " +
		"                                 TRUNC ( B.POT_NOMINAL , 2 )                                             AS POT_NOMINAL                                                , " +
		"                                 A.IND_MODIFICABLE                                                       AS IND_MODIFICABLE                                            , " +
		"                                 A.OPTIMIST_LOCK                                                         AS OPTIMIST_LOCK                                              , " +
		"                                 B.OPTIMIST_LOCK                                                         AS OPTIMIST_LOCK_TR                                           , " +
		"                                 D.COD_TIPO_GRUPO                                                        AS COD_TIPO_GRUPO                                             , " +
		"                                 A.DES_TRABAJO_A_REALIZAR                                                AS DES_TRABAJO_A_REALIZAR						               , " +
		"								  F.DES_COMENTARIO " +
		"                                 ,A.ID_CAUSA " +
		"                                 ,CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA " +
		"                                 ,CENBDT_TRASLATE_TEXT (H.CODIGO,'LAN_i18N') AS COD_CAUSA " +
		"								  ,A.COD_MOTIVACION " +
		"								 ,NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)," +
		"										(SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS DES_MOTIVACION " +
		" 								  ,(SELECT " +
		" 								  	COUNT(ID_DEGE_DESCARGO) " +
		" 								    FROM CENOPE_DEGE_DETALLE " +
		" 									WHERE ID_DEGE_DESCARGO = ? " +
		" 								  ) AS NUM_GRUPOS " +
		" 								  ,A.DIFERIDO " +
		" 								  ,DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM " +
		" 								  ,H.CDM AS CDM_CAU " +
		" 								  ,A.NOTA_EJERCICIO AS NOTA " +
		" 								  ,A.FEC_NOTA_TS AS FEC_NOTA " +
		" 								  ,A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA " +
		" 								  ,CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB, 'LAN_i18N') AS COD_CLASE_TRAB " +
		" 								  ,CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB, 'LAN_i18N') AS COD_TIPO_TRAB " +
		" 								  ,CENBDT_TRASLATE_VIEWID ('TAC','DES',A.RECURSO_EXT,'LAN_i18N') AS RECURSO_EXT " +
		" 								  ,A.ACUERDO_PLANIFICACION " +
		" 								  ,DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP " +
		" 								  			WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO " +
		" 								  				AND AP.COD_TIPO_APUNTE =  " +
		" 								  				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG') " +
		" 								  				AND AP.COD_INSTALACION = A.COD_NODO_ASOCIADO), 0,0,1) AS RELA " +
		" 								  ,A.CONSECUENCIA " +
		" 								  ,A.DURACION " +
		" 								  ,A.PREAVISO " +
		" 								  ,A.CONDICION_ESP " +
		" 								  ,A.CONDICION_PREV " +
		" 								  ,A.CONDICION_FIN " +
		" 								  ,A.AFECTA_COMENT " +
		" 								  ,A.NEC_GESTIONABLE " +
		" 								  ,A.NEC_DIURNOS " +
		" 								  ,A.NEC_LABORABLE " +
		" 								  ,A.AFECTA_GRUPOS " +
		" 								  ,DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC) " +
		" 								  				FROM CENOPE_DEGE_REL_EST_DESC " +
		" 												WHERE ID_DEGE_DESCARGO = ? " +
		" 												AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT " +
		" 								  ,A.EQUIPO_PRINCIPAL AS COD_EQUIPO " +
		" 								  ,(SELECT NOM_FUNCIONAL " +
		" 								  	FROM CENBDE_ELEMENTOS  " +
		" 								  	WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL " +
		" 								  ) AS DES_EQUIPO " +
		" 								  ,A.COD_NATURALEZA " +
		" 								  ,A.COD_TIPO_INTERVENCION " +
		" 								  ,A.COD_CARACTERIZACION " +
		" 								  ,NVL(A.ONS, 0) AS ONS " +
		" 								  ,A.CARGAR_CENTRAL " +
		" 								  ,	(SELECT ID_SECUENCIAL_ELEMENTOS " +
		" 								  	 FROM CENBDE_ELEMENTOS " +
		" 									 WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
		" 									 AND ROWNUM = 1 " +
		" 									 START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +
		" 									 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
		" 								   ) AS ID_CENTRAL " +
		" 								  ,	(SELECT NOM_FUNCIONAL " +
		" 								  	 FROM CENBDE_ELEMENTOS " +
		" 									 WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
		" 									 AND ROWNUM = 1 " +
		" 									 START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +
		" 									 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
		" 								   ) AS CENTRAL " +
		" 								  ,A.COD_REPOS_EMERG " +
		" 								  ,H.FALLO " +
		" 								  ,A.RESPONSABLE " +
		" 								  ,A.TELEFONO " +
		" 								  ,A.RELEVANTE " +
		" 								  ,NVL(H.TIPO, '') AS TIPO_CAUSA " +
		" 								  ,(SELECT EST.IND_VERTIDO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) AS IND_VERTIDO " +
		" 								  ,trunc((SELECT SUM(ENE_INDISPONIBLE) " +
		" 								  			FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 3) AS ENE_INDISP " +
		" 								  ,CENBDT_TRASLATE_VIEWID('O8F', 'DES', H.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA " +
		" 								  ,A.NEOMANTE " +
		" 								  ,A.COD_INTERNO " + 
		" 								  ,A.COD_CLASIFICACION_XM " + 
		" 								  ,CENBDT_TRASLATE_VIEWID('OE5', 'DES_LARGA', A.COD_CLASIFICACION_XM , 'LAN_i18N') AS DES_CLASIFICACION_XM " + 
		" 								 FROM                                                                                                            " +
		" 								                                 CENOPE_DEGE_DESCARGOS   A ,                                                                            " +
		" 								                                 CENOPE_DEGE_DETALLE     B ,                                                                            " +
		" 								                                 CENBDT_V_USUARIOS      C ,                                                                            " +
		" 								                                 CENOPE_INGE_REL_MOTIVO_TIPOGR D ,                                                                            " +
		" 								                                 CENOPE_DEGE_COMENTARIOS F ,                                                                            " +
		" 								                                 CENOPE_DEGE_REL_EST_DESC G,                                                                            " +
		" 								                                 CENOPE_COMUN_CAUSA H,                                                                        " +
		" 								                                 (                                                                                               " +
		" 								                                  SELECT                                                                                         " +
		" 								                                         ID_SECUENCIAL_ELEMENTOS                                                                         " +
		" 								                                    FROM                                                                                         " +
		" 								                                         CENBDE_ELEMENTOS                                                                            " +
		" 								                                   WHERE                                                                                         " +
		" 								                                         NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')   " +
		" 								                                   START WITH                                                                                    " +
		" 								                                         ID_SECUENCIAL_ELEMENTOS IN                                                              " +
		" 								                                         (                                                                                       " +
		" 								                                          SELECT                                                                                 " +
		" 								                                                 ID_SECUENCIAL_ELEMENTOS                                                         " +
		" 								                                            FROM                                                                                 " +
		" 								                                                CENBDE_ELEMENTOS B                                                                                 " +
		" 								                                           WHERE                                                                                 " +
		" 								                                                 B.COD_TIPO_ELEMENTO = 'ARE'                                                     " +
		" 								                                             AND ? = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')                      " +
		" 								                                           UNION                                                                                 " +
		" 								                                          SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL                                   " + 
		" 								                                           WHERE ? <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')             " +
		" 								                                         )                                                                                       " +
		" 								                                   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE                                          " +
		" 								                                )                                                               GRUPOS                           " +
		" 								                   WHERE                                                                                                        " +
		" 								                                 A.ID_DEGE_DESCARGO = ?                                                                                 " +
		" 								                     AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO                                                                " +
		" 								                     AND A.COD_USU_SOLICITUD = C.CODIGO( + )                                                                 " +
		" 								                     AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )                                     " +
		" 								                     AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO                                                              " +
		" 								                     AND F.ID_DEGE_COMENTARIO = ( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO" +
  		" 								                                  					  AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO" +
  		" 								                                  					  AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO) " +
		" 								                     AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO" +
		" 								                     AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO" +
  		" 								                     AND f.id_dege_comentario = g.id_dege_comentario" +
		" 								                     AND A.ID_CAUSA = H.ID_CAUSA ( + )" +
		" 								                     AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )                                      " +
		" 								               ORDER BY                                                                                                         " +
		" 								                        B.ID_DEGE_DETALLE ";

		// Replaces every LAN_i18N token, so each translation call gets the user's language
		// literal; for language "es", CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') becomes
		// CENBDT_TRASLATE_TEXT(DES_ESTADO,'ES').
		sQueryDetalleUog = replaceLanguage(sQueryDetalleUog, "LAN_i18N", strLanguageUser);
		// The ResultSet type comes from the caller's browse mode and concurrency is read-only; all
		// seven statements use this same pair.
		psDetalleUog = conndbcenope.prepareStatement(sQueryDetalleUog, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// Zero removes any driver row cap, so every matching row is returned.
		psDetalleUog.setMaxRows(0);
		// State history: every state record of the descargo with its time, translated state name,
		// the comment it points to and that comment's user, newest first, with ties broken by
		// state id descending and then by record id. IND_DESPACHO looks up the relation row from
		// the descargo's current state, as parent, to the row's state, and falls back to 0 when
		// there is none. Both placeholders take the descargo id: the first for that lookup, the
		// second for the main filter.
		String sQueryHistEst = "SELECT " +
		"                                  FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO               , " +
		"                                  CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO                         , " +
		"                                  CENBDT_TRASLATE_TEXT (D.DES_ESTADO,'LAN_i18N') AS DES_ESTADO                  , " +
		"                                  COD_USUARIO                                       , " +
		"                                  DECODE(C.DESCRIPCION, NULL, " +
		"        					 (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION                     , " +
		"                                  DES_COMENTARIO,                                       " +
		"                                  CENOPE_DEGE_REL_EST_DESC.ACUERDO_PLANIFICACION, " +
  		"                                 NVL((SELECT IND_DESPACHO FROM CENOPE_DEGE_REL_ESTADOS REL " +
  		"                                 WHERE REL.ID_DEGE_PADRE = (SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO = ? ) " +
  		"                                 AND REL.ID_DEGE_ESTADO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO),0) AS IND_DESPACHO " +
		"                                    FROM                                                  " +
		"                                         CENOPE_DEGE_REL_EST_DESC                         , " +
		"                                         CENOPE_DEGE_COMENTARIOS                            , " +
		"                                         CENBDT_V_USUARIOS                                 C, " +
		"                                         CENOPE_DEGE_ESTADOS_GEN D                              " +
		"                                   WHERE                                                 " +
		"                                         CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO = ?             " +
		"                                     AND                                                 " +
		"                                         CENOPE_DEGE_REL_EST_DESC.ID_DEGE_COMENTARIO = CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO " +
		"                                     AND                                                 " +
		"                                        CENOPE_DEGE_COMENTARIOS.ID_DEGE_DESCARGO = CENOPE_DEGE_REL_EST_DESC.ID_DEGE_DESCARGO  " +
		"					   AND   " +
		"					   CENOPE_DEGE_COMENTARIOS.COD_USUARIO_COMENTARIO = C.CODIGO (+) " +
		"					   AND " +
		"					   CENOPE_DEGE_REL_EST_DESC.ID_DEGE_ESTADO = D.ID_DEGE_ESTADO  " +
		"                                ORDER BY                                                 " +
		"                                         FEC_HOR_ESTADO_TS DESC ,                               " +
		"                                         ID_DEGE_ESTADO    DESC ,                               " +
		"                                         ID_DEGE_REL_ESTA_DESC                             " ; 

		sQueryHistEst = replaceLanguage(sQueryHistEst, "LAN_i18N", strLanguageUser);
		psHistEst = conndbcenope.prepareStatement(sQueryHistEst,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistEst.setMaxRows(0);
		// Change history: one row per change record of the descargo, newest first. Comment,
		// CENOPE_INGE_REL_MOTIVO_TIPOGR, the motivos view and user are all outer joins, so a
		// change without any of them still appears. When the change has no
		// ID_INGE_REL_MOTIVO_TIPOGR, DES_CORT_MOTIVOS and COD_CORT_MOTIVOS come from the
		// CENOPE_COMUN_CAUSA row named by its ID_CAUSA; otherwise they come from the motivos view.
		// The one placeholder is the descargo id.
		String sQueryHistCam
		= "SELECT                                                                                                 " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_DESCARGO     AS ID_DEGE_DESCARGO           , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_CAMBIOS_DESC                               , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_CAMBIO_TS     AS FEC_HOR_CAMBIO            , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.COD_USU_CAMBIO        AS COD_USUARIO_CAMBIO        , " +
		"                                                  DECODE(CENBDT_V_USUARIOS.DESCRIPCION, NULL, " +
		"        											 (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), CENBDT_V_USUARIOS.DESCRIPCION) AS USUARIO  , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_INI_TS        AS FEC_HOR_INI               , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.FEC_HOR_FIN_TS        AS FEC_HOR_FIN               , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR                     , " +
		"                                                  CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS      AS COD_MOTIVOS               , " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR         AS COD_MOTIVO, " +
    "																															DECODE (CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') AS DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CENOPE_DEGE_CAMBIOS_DESC.ID_CAUSA),DES_CORT_MOTIVOS) AS DES_CORT_MOTIVOS, " +
    "																															DECODE (CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CODIGO AS CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CENOPE_DEGE_CAMBIOS_DESC.ID_CAUSA),CENBDT_V_DEGE_INGE_MOTIVOS.COD_MOTIVOS) AS COD_CORT_MOTIVOS, " +
    "                                                  CENOPE_DEGE_CAMBIOS_DESC.COD_REPOS,                     " +
    "                                                  CENBDT_TRASLATE_VIEWID('O00', 'DES', CENOPE_DEGE_CAMBIOS_DESC.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES, " +
		"                                                  CENOPE_DEGE_COMENTARIOS.DES_COMENTARIO AS DES_COMENTARIO                     " +
		"                                  FROM                                                                                                          " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC ,                                                                             " +
		"                                                  CENOPE_DEGE_COMENTARIOS        ,                                                                             " +
		"                                                  CENOPE_INGE_REL_MOTIVO_TIPOGR ,                                                                             " +
		"                                                  CENBDT_V_USUARIOS              ,                                                                             " +
		"                                                  CENBDT_V_DEGE_INGE_MOTIVOS                                                                         " +
		"                                 WHERE                                                                                                          " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_DESCARGO    = ?                             AND               " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.ID_DEGE_COMENTARIO = CENOPE_DEGE_COMENTARIOS.ID_DEGE_COMENTARIO ( + )               AND               " +
		"                                                  CENOPE_INGE_REL_MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR ( + ) = CENOPE_DEGE_CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR  AND               " +
		"                                                  CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS = CENBDT_V_DEGE_INGE_MOTIVOS.COD_MOTIVOS ( + )   AND               " +
		"                                                  CENOPE_DEGE_CAMBIOS_DESC.COD_USU_CAMBIO   = CENBDT_V_USUARIOS.CODIGO ( + )                                        " +
		"                                   ORDER BY                                                                                                     " +
		"                                     FEC_HOR_CAMBIO_TS DESC                                                            " ;
		sQueryHistCam = replaceLanguage(sQueryHistCam, "LAN_i18N", strLanguageUser);
		psHistCam = conndbcenope.prepareStatement(sQueryHistCam, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistCam.setMaxRows(0);

		// Comment history: every comment of the descargo, newest first, with the author's
		// description, or the OPE_NOT_EXISTS_USER text when the author is not among the users. The
		// one placeholder is the descargo id.
		String sQueryHistCom
		= "SELECT ID_DEGE_DESCARGO                            , " + 
		"                                         FEC_HOR_COMENTARIO_TS AS FEC_HOR_COMENTARIO , " +
		"                                  COD_USUARIO_COMENTARIO             , " +
		"                                  DECODE(B.DESCRIPCION, NULL, " +
		"        					 (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), B.DESCRIPCION) AS DESCRIPCION   , " +
		"                                   DES_COMENTARIO                                            " +
		"                                    FROM CENOPE_DEGE_COMENTARIOS, CENBDT_V_USUARIOS B                                              " +
		"                                   WHERE "  +
		"                                         ID_DEGE_DESCARGO = ? " +
		"                                         AND COD_USUARIO_COMENTARIO = B.CODIGO ( + )                                 " +
		"                                ORDER BY FEC_HOR_COMENTARIO_TS DESC                                                   " ;

		// This text has no LAN_i18N token, so the call returns it unchanged.
		sQueryHistCom = replaceLanguage(sQueryHistCom, "LAN_i18N", strLanguageUser);
		psHistCom = conndbcenope.prepareStatement(sQueryHistCom, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psHistCom.setMaxRows(0);


		// Three branches joined by UNION, each giving state id, translated state name and comment.
		// The first gives the newest comment by timestamp while the descargo's current state id is
		// 1. The second gives the comment on the latest record for state 2 or for the state stored
		// as OPE_dege_state_DRAFT. The third does the same for state 4. Each of the three
		// placeholders filters one branch by descargo id. UNION drops duplicate rows, and with no
		// ORDER BY the row order is not fixed.
		String sQueryComentarioDetalle
		= "SELECT	" +
		"                                		A.ID_DEGE_ESTADO 							             , " +
		" 										CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO     , " +
		" 										B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO                       , " +
		" 										B.DES_COMENTARIO AS DES_COMENTARIO                               " +
		" 									FROM                                                                 " +
		" 										CENOPE_DEGE_DESCARGOS A                                             , " +
		" 										CENOPE_DEGE_COMENTARIOS B                                        , " +
		" 										CENOPE_DEGE_ESTADOS_GEN C                                          " +
		" 									WHERE                                                                " +
		" 										A.ID_DEGE_DESCARGO = ? 											 " +

		"                                        AND A.ID_DEGE_ESTADO =  1  " +
     
		" 										AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO                          " +
		" 										AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO                      " +
		" 										AND B.FEC_HOR_COMENTARIO_TS = 									 " +
		" 											( SELECT MAX ( FEC_HOR_COMENTARIO_TS ) 	                     " +
		" 												FROM                                                     " +
		" 													CENOPE_DEGE_COMENTARIOS D                               " +
		" 												WHERE                                                    " +
		" 													D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )            " +
		"									UNION														         " +
		"									SELECT                                                               " +
		" 										B.ID_DEGE_ESTADO 							             , " +
		" 										CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO     , " +
		" 										A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO                       , " +
		" 										A.DES_COMENTARIO AS DES_COMENTARIO                               " +
		" 									FROM                                                                 " +
		" 										CENOPE_DEGE_COMENTARIOS	A                                              , " +
		" 										CENOPE_DEGE_REL_EST_DESC B                                          , " +
		" 										CENOPE_DEGE_ESTADOS_GEN	C                                            " +
		" 									WHERE                                                                " +
		" 										A.ID_DEGE_DESCARGO = ? 											 " +
       	   "                                  AND                                                           " +
           "                                  (                                                             " +
           "                                  B.ID_DEGE_ESTADO = 2 OR                                       " +
           "                                  B.ID_DEGE_ESTADO =                                            " +
           "                                 (SELECT VALOR FROM CENBDT_GLOBAL_CTE                           " +
           "                                  WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT')  "  +
           "                                  )                                                             "  +
		" 										AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO                          " +
		" 										AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO                      " +
		" 										AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO                  " +
		" 										AND B.FEC_HOR_ESTADO_TS IN 									 	 " +
		" 										    ( SELECT MAX ( FEC_HOR_ESTADO_TS )                  	     " +
		" 											    FROM                                                     " +
		" 												    CENOPE_DEGE_REL_EST_DESC D                              " +
		" 											    WHERE                                                    " +
		" 												    D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO                  " +
		" 												   	AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO ) "+
                "                                       UNION "+
	
		"									SELECT                                                               " +
		" 										B.ID_DEGE_ESTADO 							             , " +
		" 										CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO     , " +
		" 										A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO                       , " +
		" 										A.DES_COMENTARIO AS DES_COMENTARIO 								 " +
		" 									FROM CENOPE_DEGE_COMENTARIOS	A                                      , " +
		" 										CENOPE_DEGE_REL_EST_DESC B                                       , " +
		" 										CENOPE_DEGE_ESTADOS_GEN	C                                        " +
		" 									WHERE                                                                " +
		" 										A.ID_DEGE_DESCARGO = ? 											 " +
		" 										AND B.ID_DEGE_ESTADO = 4                                         " +
		" 										AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO                          " +
		" 										AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO                      " +
		" 										AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO                  " +
		" 										AND B.FEC_HOR_ESTADO_TS IN 									 	 " +
		" 										    ( SELECT MAX ( FEC_HOR_ESTADO_TS )                  	     " +
    	" 	 											    FROM 																	" +
    	" 											    	CENOPE_DEGE_REL_EST_DESC D 											" +
    	" 												   		WHERE 															" +
    	" 													    D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO 						" + 
    	" 														AND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
        
       
		// Each branch has its own translation token, and all of them are replaced here.
		sQueryComentarioDetalle = replaceLanguage(sQueryComentarioDetalle, "LAN_i18N", strLanguageUser);
		psComentarioDetalle = conndbcenope.prepareStatement(sQueryComentarioDetalle, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psComentarioDetalle.setMaxRows(0);
		
		// TRAMOS query: one row per CENOPE_DEGE_TRAMOS row (D) of the descargo, repeating the
		// descargo and detail fields on each, ordered by NUM_ORDEN and then ID_DEGE_TRAMOS. The
		// descargo filter is on D, which is an inner join, so a descargo without TRAMOS rows
		// returns nothing. Powers and energies are cut to three decimals (7.12345 gives 7.123),
		// and a null ACUM becomes 0. GRUPOS and the final (0 = ? OR ...) filter work as in the
		// header query, and DISTINCT folds the repeats that GRUPOS causes.
		String sQueryDetalleTramos
		= "SELECT DISTINCT                                                                                      " +
		"                                 A.ID_DEGE_DESCARGO                                                      AS ID_DEGE_DESCARGO                                           , " +
		"                                 B.ID_DEGE_DETALLE                                                       AS ID_DEGE_DETALLE                                            , " +
		"                                 B.COD_DEGE_DESCARGOS_USU                                                AS COD_DEGE_DESCARGOS_USU                                     , " +
		"                                 A.FEC_HOR_SOLICITUD_TS                                                  AS FEC_HOR_SOLICITUD                                          , " +
		"                                 A.ID_DEGE_ESTADO                                                        AS ID_DEGE_ESTADO                                             , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N')                                        " +
		"                                   FROM                                                                  " +
		"                                        CENOPE_DEGE_ESTADOS_GEN                                          " +
		"                                    WHERE                                                                 " +
		"                                          ID_DEGE_ESTADO = A.ID_DEGE_ESTADO                               " +
		"                                 )                                                               AS DES_ESTADO                            , " +
		"                                 A.COD_USU_SOLICITUD                                                     AS COD_USU_SOLICITUD                                          , " +
		"                                 DECODE(C.DESCRIPCION, NULL, " +
		"                                        (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION)  AS DESCRIPCION                                    , " +
		"                                 A.COD_NODO_ASOCIADO                                                     AS COD_CENTRAL                                                , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         NOM_FUNCIONAL                                                   " +
		"                                    FROM                                                                 " +
		"                                         CENBDE_V_ELEMENTOS                                              " +
		"                                   WHERE                                                                 " +
		"                                         ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )     " +
		"                                 )                                                               AS DES_CENTRAL                           , " +
		"                                 D.FEC_HOR_INI_TS                                                        AS FEC_HOR_INI                                                , " +
		"                                 D.FEC_HOR_FIN_TS                                                        AS FEC_HOR_FIN                                                , " +
		"                                                                                                         " +
		"                                 B.IND_AGRUPACION                                                        AS IND_AGRUPACION                                             , " +
		"                                 B.COD_NODO_ASOCIADO                                                     AS COD_GRUPO                                                  , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         NOM_FUNCIONAL                                                   " +
		"                                    FROM                                                                 " +
		"                                         CENBDE_V_ELEMENTOS                                              " +
		"                                   WHERE                                                                 " +
		"                                         ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )     " +
		"                                 )                                                               AS DES_GRUPO                             , " +
		"                                 (                                                                       " +
		"                                  SELECT                                                                 " +
		"                                         COD_FUNCIONAL                                                   " +
		"                                    FROM                                                                 " +
		"                                         CENBDE_V_ELEMENTOS                                              " +
		"                                   WHERE                                                                 " +
		"                                         ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )     " +
		"                                 )                                                               AS COD_FUNCIONAL_GRUPO                   , " +
		"                                 TRUNC ( D.POT_DISPONIBLE , 3 )                                          AS POT_DISPONIBLE                                             , " +
		"                                 TRUNC ( D.POT_NOMINAL , 3 )                                             AS POT_NOMINAL                                                , " +
		"                                 TRUNC ( D.ENE_INDISPONIBLE, 3 )                                         AS ENE_INDISPONIBLE                                       , " +
		"                                 TRUNC ( D.POT_INDISPONIBLE , 3 )                                        AS POT_INDISPONIBLE                                       , " +
                "                                 D.NUM_ORDEN                                                             AS NUM_ORDEN                                                  , " +
		"                                 A.IND_MODIFICABLE                                                       AS IND_MODIFICABLE                                            , " +
		"                                 A.OPTIMIST_LOCK                                                         AS OPTIMIST_LOCK                                              , " +
		"                                 B.OPTIMIST_LOCK                                                         AS OPTIMIST_LOCK_TR                                           , " +
		"                                 A.DES_TRABAJO_A_REALIZAR                                                AS DES_TRABAJO_A_REALIZAR					                  , " +
		"                                 D.ID_DEGE_TRAMOS                                                                                                                      , " + 
		"                                 D.ID_TERNA                                                                                                                          , " +
		"                                 D.ID_DEGE_TRAMOS_REPOS                                          , " +
		"                                 CENBDT_TRASLATE_VIEWID('M2C', 'DES', D.TIPO_INSPECCION, 'LAN_i18N') AS TIPO_INSPECCION, " +
		"                                 D.TIPO_INSPECCION AS COD_TIPO_INSPECCION, " +
		"                                 NVL(D.ACUM, 0) AS ACUM," +
		"                                 D.VAPOR, " +
		" 								  A.CARGAR_CENTRAL " +
		"                                 FROM                                                               " +
		"                                                 CENOPE_DEGE_DESCARGOS   A ,                          " +
		"                                                 CENOPE_DEGE_DETALLE     B ,                          " +
		"                                                 CENBDT_V_USUARIOS      C ,                          " +
		"                                                 CENOPE_DEGE_TRAMOS		D ,                          " +
        "                                 (                                                                    " +
        "                                  SELECT                                                              " +
        "                                         ID_SECUENCIAL_ELEMENTOS                                      " +
        "                                    FROM                                                              " +
        "                                         CENBDE_ELEMENTOS                                               " +
        "                                   WHERE                                                              " +
		"                                         NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO') " +                                                            
        "                                   START WITH                                                         " +
        "                                         ID_SECUENCIAL_ELEMENTOS IN                                    " +
        "                                         (                                                            " +
        "                                          SELECT                                                      " +
        "                                                 ID_SECUENCIAL_ELEMENTOS                              " +
        "                                            FROM                                                      " +
        "                                                CENBDE_ELEMENTOS B                                       " +
        "                                           WHERE                                                      " +
        "                                                 B.COD_TIPO_ELEMENTO = 'ARE'                         " +
        "                                             AND ? =                                                 " +
        "                                                 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') " +
        "                                           UNION                                                      " +
        "                                          SELECT TO_NUMBER( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL " +
        "                                          WHERE ? <>                                                 " +
				" 										   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')   "                                    +
        "                                         )                                                            " +
        "                                   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE               " +
        "                                )                                               GRUPOS               " +  
		"                   WHERE                                                                             " +
		"                                 D.ID_DEGE_DESCARGO = ?                                              " +
		"                     AND                                                                             " +
		"                                 A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO                             " +
                "                     AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO                                 " +
                "                     AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE                                   " +
		"                     AND A.COD_USU_SOLICITUD = C.CODIGO ( + )                                        " +
        "                     AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )        " +
		"               ORDER BY                                                                              " +
                "                        D.NUM_ORDEN, D.ID_DEGE_TRAMOS                                                " ;
		sQueryDetalleTramos = replaceLanguage(sQueryDetalleTramos, "LAN_i18N", strLanguageUser);
		psDetalleTramos = conndbcenope.prepareStatement(sQueryDetalleTramos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDetalleTramos.setMaxRows(0);
		
		// Latest-state comment: the comments linked to the state records whose time equals the
		// descargo's latest state-change time, whatever the state; several rows come back if
		// several records share that time. The state name uses the user's language, but
		// DES_COMENTARIO is passed to CENBDT_TRASLATE_TEXT with the fixed 'ES' literal, which the
		// LAN_i18N replacement leaves alone. The one placeholder is the descargo id.
		String sQueryUltimoComentario
		= "SELECT " +
				" B.ID_DEGE_ESTADO, " +
				" CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO, " +
				" A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO, " +
				" CENBDT_TRASLATE_TEXT(A.DES_COMENTARIO,'ES') AS DES_COMENTARIO " +
				" FROM CENOPE_DEGE_COMENTARIOS A, " +
				" CENOPE_DEGE_REL_EST_DESC B, " +
				" CENOPE_DEGE_ESTADOS_GEN C " +
				" WHERE	A.ID_DEGE_DESCARGO = ? " +
				" AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
				" AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
				" AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO " +
				" AND B.FEC_HOR_ESTADO_TS IN " +
				" ( SELECT MAX ( FEC_HOR_ESTADO_TS )" +
				" FROM CENOPE_DEGE_REL_EST_DESC D " +
				" WHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO" +
				")";
		sQueryUltimoComentario = replaceLanguage(sQueryUltimoComentario, "LAN_i18N", strLanguageUser);
		psUltimoComentario = conndbcenope.prepareStatement(sQueryUltimoComentario, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psUltimoComentario.setMaxRows(0);
	}

	/**
	 * Returns aInput with every non-overlapping occurrence of aOldPattern, scanned left to right,
	 * replaced by aNewPattern. The search always runs over aInput and never over the result, so
	 * inserted text is never scanned again; replacing "LAN_i18N" with "LAN_i18N_X" still ends.
	 * Example: "f(x,'LAN_i18N')" with "ES" gives "f(x,'ES')". It is static and touches no instance
	 * state.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at startIdx every time without advancing, looping forever,
		// so the input is returned as is.
		if( aOldPattern.equals("")){return aInput;}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while( (idxOld = aInput.indexOf(aOldPattern,startIdx) ) >= 0 )
		{
			// Copies the text from the end of the previous match up to this match.
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern);
			// Skips past the old token; a match at index 10 with the 8-character "LAN_i18N"
			// resumes the search at 18.
			startIdx = idxOld + aOldPattern.length();
		}
		// Copies the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Returns true when a connection is held or was supplied externally, and false, with the pool
	 * message in strError, when the pool throws. In pool mode it asks for a connection only when
	 * none is held, so a connection still held from before is reused.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		// Cleared first, so after a false return strError holds only this step's message.
		strError = new String();

		// An external connection is neither replaced nor checked here.
		if (bSetConnection == false)
		{
			try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_UOG"); }
			catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}
		return bOk;
	}

	/**
	 * Gives a pool connection back and clears the field, and does nothing for an external
	 * connection. Returns false, with the message in strError, when freeConnection throws.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (bSetConnection == false)
		{
			try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_UOG", conndbcenope); }
			catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection instead of reusing this one.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Binds each argument block to its statement and runs the seven queries in index order,
	 * collecting [name, ResultSet] pairs in a local Vector. vResultSet is replaced only after all
	 * seven succeed. On a failure it keeps its earlier value, whose ResultSets closeStatements
	 * already closed, and the ResultSets made earlier in this run stay open until the next
	 * closeStatements. Error codes: 1 for a wrong block size, -1 for an SQL error, -2 for any
	 * other exception.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Built on the side and published at the end, so vResultSet never holds a partial set.
			Vector vResultSetAux = new Vector(7);

			// Block 0 holds three numeric strings: [0] an element id compared with
			// OPE_ID_NODO_DESPACHO to seed GRUPOS, [1] the descargo id, [2] the group-filter flag.
			Vector vArgsDetalleUog = (Vector) vArguments.get(0);
			// Only the size is checked here; each value is checked when it is parsed below.
			if ( vArgsDetalleUog.size() != 3 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Each String is parsed as a double and truncated toward zero, so "42" and "42.9" both
			// bind 42 and "1e3" binds 1000. A non-numeric, null or non-String element ends up as
			// code -2.
			psDetalleUog.setLong(1, (new Double( (String)vArgsDetalleUog.get(1) )).longValue() );
			// Placeholders 1 to 3 all take the descargo id: the NUM_GRUPOS count of details, the
			// DEGE_CDM existence check and the STATE_RECH_C_ALT check against the
			// OPE_dege_state_RejectedWA state.
			psDetalleUog.setLong(2, (new Double( (String)vArgsDetalleUog.get(1) )).longValue() );
			psDetalleUog.setLong(3, (new Double( (String)vArgsDetalleUog.get(1) )).longValue() );
			// Placeholders 4 to 6 seed GRUPOS. If this id equals the OPE_ID_NODO_DESPACHO value,
			// the walk starts from every element of type 'ARE'; otherwise it starts from this
			// element alone. From there it follows child links and keeps elements whose NUM_NIVEL
			// is below OPE_MAX_NIVEL_ELEM_GRUPO.
			psDetalleUog.setLong(4, (new Double( (String)vArgsDetalleUog.get(0) )).longValue() );
			psDetalleUog.setLong(5, (new Double( (String)vArgsDetalleUog.get(0) )).longValue() );
			psDetalleUog.setLong(6, (new Double( (String)vArgsDetalleUog.get(0) )).longValue() );
			// Placeholder 7 is the main descargo filter on A.
			psDetalleUog.setLong(7, (new Double( (String)vArgsDetalleUog.get(1) )).longValue() );
			// Placeholder 8: 0 turns the group filter off, and any other value keeps only details
			// whose node is in GRUPOS. GRUPOS stays in the FROM list either way, so its rows
			// multiply each detail row and SELECT UNIQUE folds them back; an empty GRUPOS returns
			// no rows even with the filter off.
			psDetalleUog.setLong(8, (new Double( (String)vArgsDetalleUog.get(2) )).longValue() );
			Vector vResultDetalleUog = new Vector(2);
			vResultDetalleUog.add(0, "CENOPE_QRY_DEGE_DETALLE_UOG");
			// Other derived columns: ID_CENTRAL and CENTRAL climb parent links from the detail's
			// node and take the first element whose type equals OPE_station_net. ENE_INDISP sums
			// ENE_INDISPONIBLE over the detail's TRAMOS rows, cut to three decimals.
			// DES_MOTIVACION tries the 'O55' lookup and falls back to 'O56' through NVL.
			vResultDetalleUog.add(1, psDetalleUog.executeQuery() );
			vResultSetAux.add(0, vResultDetalleUog);

			// Block 1 holds one value, the descargo id, bound to both placeholders of the
			// state-history query.
			Vector vArgsHistEst = (Vector) vArguments.get(1);
			if ( vArgsHistEst.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psHistEst.setLong(1, (new Double( (String)vArgsHistEst.get(0) )).longValue() );
			psHistEst.setLong(2, (new Double( (String)vArgsHistEst.get(0) )).longValue() );
			Vector vResultHistEst = new Vector(2);
			vResultHistEst.add(0, "CENOPE_QRY_DEGE_HISTEST");
			vResultHistEst.add(1, psHistEst.executeQuery() );
			vResultSetAux.add(1, vResultHistEst);

			// Block 2 holds the descargo id for the change history.
			Vector vArgsHistCam = (Vector) vArguments.get(2);
			if ( vArgsHistCam.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psHistCam.setLong(1, (new Double( (String)vArgsHistCam.get(0) )).longValue() );
			Vector vResultHistCam = new Vector(2);
			vResultHistCam.add(0, "CENOPE_QRY_DEGE_HISTCAM");
			vResultHistCam.add(1, psHistCam.executeQuery() );
			vResultSetAux.add(2, vResultHistCam);

			// Block 3 holds the descargo id for the comment history.
			Vector vArgsHistCom = (Vector) vArguments.get(3);
			if ( vArgsHistCom.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psHistCom.setLong(1, (new Double( (String)vArgsHistCom.get(0) )).longValue() );
			Vector vResultHistCom = new Vector(2);
			vResultHistCom.add(0, "CENOPE_QRY_DEGE_HISTCOM");
			vResultHistCom.add(1, psHistCom.executeQuery() );
			vResultSetAux.add(3, vResultHistCom);
			
			// Block 4 holds three values, one per UNION branch in branch order; nothing here
			// checks that they are equal, so each branch can filter on a different id.
			Vector vArgsComentarioDetalle = (Vector) vArguments.get(4);
			if ( vArgsComentarioDetalle.size() != 3 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psComentarioDetalle.setLong(1, (new Double( (String)vArgsComentarioDetalle.get(0) )).longValue() );
			psComentarioDetalle.setLong(2, (new Double( (String)vArgsComentarioDetalle.get(1) )).longValue() );
			psComentarioDetalle.setLong(3, (new Double( (String)vArgsComentarioDetalle.get(2) )).longValue() );
			Vector vResultComentarioDetalle = new Vector(2);
			vResultComentarioDetalle.add(0, "CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
			vResultComentarioDetalle.add(1, psComentarioDetalle.executeQuery() );
			vResultSetAux.add(4, vResultComentarioDetalle);

			// Block 5 has the same layout as block 0: [0] the element id used by all three GRUPOS
			// placeholders, [1] the descargo filter on D, [2] the group-filter flag.
			Vector vArgsDetalleTramos = (Vector) vArguments.get(5);
			if ( vArgsDetalleTramos.size() != 3 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psDetalleTramos.setLong(1, (new Double( (String)vArgsDetalleTramos.get(0) )).longValue() );
			psDetalleTramos.setLong(2, (new Double( (String)vArgsDetalleTramos.get(0) )).longValue() );
			psDetalleTramos.setLong(3, (new Double( (String)vArgsDetalleTramos.get(0) )).longValue() );
			psDetalleTramos.setLong(4, (new Double( (String)vArgsDetalleTramos.get(1) )).longValue() );
			psDetalleTramos.setLong(5, (new Double( (String)vArgsDetalleTramos.get(2) )).longValue() );
			Vector vResultDetalleTramos = new Vector(2);
			vResultDetalleTramos.add(0, "CENOPE_QRY_DEGE_DETALLE_TRAMOS_UOG");
			vResultDetalleTramos.add(1, psDetalleTramos.executeQuery() );
			vResultSetAux.add(5, vResultDetalleTramos);

			// Block 6 holds the descargo id for the latest-state comment.
			Vector vArgsUltimoComentario = (Vector) vArguments.get(6);
			if ( vArgsUltimoComentario.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psUltimoComentario.setLong(1, (new Double( (String)vArgsUltimoComentario.get(0) )).longValue() );
			Vector vResultUltimoComentario = new Vector(2);
			vResultUltimoComentario.add(0, "CENOPE_QRY_DEGE_ULTIMO_COMENTARIO");
			vResultUltimoComentario.add(1, psUltimoComentario.executeQuery() );
			vResultSetAux.add(6, vResultUltimoComentario);

			// From here the previous result Vector is no longer reachable through this object; its
			// statements were already closed at the start of this run.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL failures become code -1, carrying the driver's message text.
			throw new GcqsQuerySystemException(-1L, sqlex.toString() );
		}
		catch (GcqsQuerySystemException ex)
		{
			// Size errors keep code 1 instead of falling into the generic branch below.
			throw ex;
		}
		catch (Exception ex)
		{
			// Parse and cast failures, such as a block element that is not a String or not a
			// number, become code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString() );
		}
 	}
}
