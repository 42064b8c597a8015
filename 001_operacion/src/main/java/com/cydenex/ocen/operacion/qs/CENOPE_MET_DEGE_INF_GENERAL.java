/*
 * Runs three read-only SQL queries for one record of CENOPE_DEGE_DESCARGOS and hands back their
 * open ResultSets by query name, as an IExecutorMethod. A caller calls init, may call
 * setConnection, then calls one of the execute overloads, and reads results through getResultSet
 * or getResults. Each execute first closes the previous statements and any pool connection, then
 * gets a connection again. It prepares the three statements with the user's language spliced into
 * the SQL, binds values from three argument blocks and runs the statements. Statements, connection
 * and result vector are shared fields, and closing a JDBC statement closes its ResultSet, so one
 * execute's results stay readable only until the next execute or closeStatements.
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

public class CENOPE_MET_DEGE_INF_GENERAL implements IExecutorMethod
{
	
	// Attributes
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold exactly three blocks, one per query, in the order DETALLE,
	 * COMENTARIO_DETALLE, INF_GENERAL; each block is a Vector of Strings holding numbers.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful execute, three two-element Vectors of [query name, ResultSet], in the
	 * same order as the argument blocks; null until the first execute succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * True once a caller has supplied the connection. From then on the pool is neither asked for
	 * nor given a connection. No code in the class sets it back to false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
	// Querys
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;


	// Connection
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		// Upper-casing here means the SQL receives, for example, "ES" for an input of "es". A null
		// language fails here with a NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	
	public void setConnection( Connection conn )
	{
		if (conn != null)
		{
			// Hands back any pool connection held so far before the caller's connection replaces
			// it; once the flag below is set, closeConnections no longer frees or clears the
			// connection. A null argument is ignored and leaves the current mode unchanged.
			closeConnections();		
			conndbcenope = conn;
			bSetConnection = true;
		}		
	}
	
	
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, each 0, in the same order as the result vector.
		Vector vMaxNumberOfRecords = new Vector( 3 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
		vMaxNumberOfRecords.add( 2, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}
	
	
	/**
	 * Returns the ResultSet stored at position 1 of the named query's pair. Before a successful
	 * execute, vResultSet is null and every known name fails with a NullPointerException; an
	 * unknown name throws NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException		
	{
		if( strQueryName.equals( "CENOPE_QRY_DEGE_DETALLE" ) )
			return (ResultSet)( (Vector)vResultSet.get( 0 ) ).get( 1 );
		if( strQueryName.equals( "CENOPE_QRY_DEGE_COMENTARIO_DETALLE" ) )
			return (ResultSet)( (Vector)vResultSet.get( 1 ) ).get( 1 );
		if( strQueryName.equals( "CENOPE_QRY_DEGE_INF_GENERAL" ) )
			return (ResultSet)( (Vector)vResultSet.get( 2 ) ).get( 1 );
		
		// Failure
		throw new NameNotFoundException( 13L, strQueryName );
	}

	
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only browsing is the default for both parameterless overloads.
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}


	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{		
		try
		{
			// Closing first releases the previous run's statements, their result sets and any pool
			// connection, so prepare starts without leftovers; prepare then opens a connection
			// again.
			closeStatements();
			// Parse BrowseMode and prepare querys
			prepare( nBrowseMode );
					
			// Execute querys
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			// SQL failures from closing or preparing reach the caller as GcqsQuerySystemException
			// with code -1 and the SQLException text.
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}

	
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{	
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );		
	}

	
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{		
		try
		{
			// Close method statements			
			closeStatements();
			
			// Override Attributes
			strMethodName = strMethod;
			// The new method name and arguments are stored before prepare, because prepare and
			// executeQuerys read vArguments and would otherwise check the previous block.
			vArguments = vArgumentsParam;		
					
			// Parse BrowseMode and prepare querys
			prepare( nBrowseMode );
	
			// Execute querys
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1, ex.toString() );
		}
	}
	
	
	public Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		// Messages from all three statements gather in strError, one line each, so a single
		// failure does not hide the others.
		strError = new String();
		boolean bError = false;
		
		// Close statement for Query: CENOPE_QRY_DEGE_DETALLE
		try
		{
			// Each statement is closed in its own try, so a failure on ps0 still lets ps1 and ps2
			// be closed; the reference is set to null whether close succeeded or not.
			if( ps0 != null ) ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError +="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps0 = null;

		// Close statement for Query: CENOPE_QRY_DEGE_COMENTARIO_DETALLE
		try
		{
			if( ps1 != null ) ps1.close();
		}
		catch (SQLException sqlex)
		{
			strError +="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps1 = null;

		// Close statement for Query: CENOPE_QRY_DEGE_INF_GENERAL
		try
		{
			if( ps2 != null ) ps2.close();
		}
		catch (SQLException sqlex)
		{
			strError +="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps2 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Returns quietly only when all three statements and the connection closed without error;
		// otherwise one SQLException carries the combined message.
		if( !bError && bConnOk ) return;
		
		// Statement Failure
		throw new SQLException( strError );
	}
	
	
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Verify Query-TypeArgument matching
		if( vArguments.size() != 3 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match");
		
		
	    // When no connection can be obtained, the pool's message collected in strError becomes the
	    // SQLException text.
	    if( openConnections() == false ) throw new SQLException( strError );

		// Language code as it goes inside the quoted SQL literals
		String strLanguageLiteral = replaceLanguage( strLanguageUser, "'", "''" );

	    // Prepare select statements for Query: CENOPE_QRY_DEGE_DETALLE with specific BrowseMode
		String sQueryToken0 = "SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,    ( SELECT DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   C.DESCRIPCION AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   A.FEC_HOR_INI_TS AS FEC_HOR_INI ,   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( A.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( A.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   A.COD_REPOS AS COD_REPOS ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS, 'LAN_i18N') AS DES_CORT_REPOSICIONES,   A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR ,   D.COD_MOTIVOS AS COD_MOTIVOS ,   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_CORT_MOTIVOS,   B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,    ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,    trunc((SELECT SUM(POT_DISPONIBLE)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) AS POT_DISPONIBLE,   TRUNC ( B.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   D.COD_TIPO_GRUPO AS COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR ,   F.DES_COMENTARIO,   A.ID_CAUSA,   H.CODIGO AS COD_CAUSA,   CENBDT_TRASLATE_TEXT (H.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,   A.COD_MOTIVACION,   NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL),    (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION , 'LAN_i18N') FROM DUAL)) DES_MOTIVACION,   A.DIFERIDO,   A.ORIGEN AS ORIGEN1,   CENBDT_TRASLATE_VIEWID('O9A', 'DES', A.ORIGEN , 'LAN_i18N') AS ORIGEN,   DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_REL_DEGE_CDM DEGE_CDM WHERE DEGE_CDM.ID_DEGE_CDM = ? ), 0, 0, 1) AS DEGE_CDM,   H.CDM AS CDM_CAU,   A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   CENBDT_TRASLATE_VIEWID('O9I', 'DES', A.COD_CLASE_TRAB , 'LAN_i18N') AS COD_CLASE_TRAB,   CENBDT_TRASLATE_VIEWID('O9J', 'DES', A.COD_TIPO_TRAB , 'LAN_i18N') AS COD_TIPO_TRAB,   CENBDT_TRASLATE_VIEWID('TAC', 'DES', A.RECURSO_EXT , 'LAN_i18N') AS RECURSO_EXT,   A.ACUERDO_PLANIFICACION,   DECODE((SELECT COUNT(*) FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_APUNTE_AUX = A.ID_DEGE_DESCARGO AND AP.COD_TIPO_APUNTE =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_tipo_apunte_DG')), 0,0,1) AS RELA,   A.CONSECUENCIA,   A.DURACION,   A.PREAVISO,   A.CONDICION_ESP,   A.CONDICION_PREV,   A.CONDICION_FIN,   A.AFECTA_COMENT,   A.NEC_GESTIONABLE,   A.NEC_DIURNOS,   A.NEC_LABORABLE,   A.AFECTA_GRUPOS,   DECODE((SELECT COUNT(ID_DEGE_REL_ESTA_DESC)    FROM CENOPE_DEGE_REL_EST_DESC    WHERE ID_DEGE_DESCARGO = ?    AND ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_RejectedWA')), 0, '0', '1') AS STATE_RECH_C_ALT ,   NVL(A.ONS, 0) AS ONS,   A.CARGAR_CENTRAL,   A.COD_NATURALEZA,   A.COD_TIPO_INTERVENCION,   A.COD_CARACTERIZACION,   A.EQUIPO_PRINCIPAL,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.EQUIPO_PRINCIPAL ) AS DES_EQUIPO,   DECODE (A.ID_DEGE_DESCARGO, (SELECT UNIQUE ID_ENTIDAD FROM CENOPE_INDISP_COMERCIALES    WHERE ID_ENTIDAD = A.ID_DEGE_DESCARGO), 1, 0) AS INDISP,   (SELECT ID_SECUENCIAL_ELEMENTOS   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    AND ROWNUM = 1   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,   (SELECT NOM_FUNCIONAL   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')    AND ROWNUM = 1   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL,   H.FALLO,   A.COD_REPOS_EMERG,   A.RESPONSABLE,   A.TELEFONO,   A.RELEVANTE,   NVL(H.TIPO, '') AS TIPO_CAUSA,   (SELECT EST.IND_VERTIDO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO) AS IND_VERTIDO,    trunc((SELECT SUM(ENE_INDISPONIBLE)    FROM CENOPE_DEGE_TRAMOS    WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE), 3) AS ENE_INDISP,   CENBDT_TRASLATE_VIEWID('O8F', 'DES', H.TIPO , 'LAN_i18N') AS DES_TIPO_CAUSA,   A.NEOMANTE   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_INGE_REL_MOTIVO_TIPOGR D ,   CENOPE_DEGE_COMENTARIOS F ,   CENOPE_DEGE_REL_EST_DESC G,   CENOPE_COMUN_CAUSA H   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.COD_USU_SOLICITUD = C.CODIGO   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND A.ID_DEGE_DESCARGO = F.ID_DEGE_DESCARGO   AND F.ID_DEGE_COMENTARIO = ( SELECT MAX (ID_DEGE_COMENTARIO) FROM CENOPE_DEGE_REL_EST_DESC H WHERE H.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND H.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO AND H.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO)   AND A.ID_DEGE_ESTADO = G.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = G.ID_DEGE_DESCARGO   AND f.id_dege_comentario = g.id_dege_comentario   AND A.ID_CAUSA = H.ID_CAUSA ( + )   ORDER BY B.ID_DEGE_DETALLE";
		sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageLiteral );
		// The caller's browse mode, such as forward-only or scrollable, is passed through with
		// read-only concurrency.
		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );		
		// In JDBC a max-rows value of 0 means no row limit.
		ps0.setMaxRows( 0 );

	    // Prepare select statements for Query: CENOPE_QRY_DEGE_COMENTARIO_DETALLE with specific BrowseMode
		String sQueryToken1 = "SELECT   A.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   B.DES_COMENTARIO AS DES_COMENTARIO   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_ESTADO = 1   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS )   \t\t\t\t\t\t\t FROM CENOPE_DEGE_COMENTARIOS D   \t\t\t\t\t\t\t WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )   UNION   SELECT   B.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   FROM   CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND (B.ID_DEGE_ESTADO = 2 OR B.ID_DEGE_ESTADO =    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE = 'OPE_dege_state_DRAFT'))   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO   AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )   \t\t\t\t\t\t\tFROM CENOPE_DEGE_REL_EST_DESC D   \t\t\t\t\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )   UNION   SELECT   B.ID_DEGE_ESTADO ,   CENBDT_TRASLATE_TEXT(C.DES_ESTADO,'LAN_i18N') AS DES_ESTADO ,   A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,   A.DES_COMENTARIO AS DES_COMENTARIO   FROM CENOPE_DEGE_COMENTARIOS A ,   CENOPE_DEGE_REL_EST_DESC B ,   CENOPE_DEGE_ESTADOS_GEN C   WHERE   A.ID_DEGE_DESCARGO = ?   AND B.ID_DEGE_ESTADO = 4   AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO   AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )   \t \t\tFROM CENOPE_DEGE_REL_EST_DESC D    \t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   \t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )";
		sQueryToken1 = replaceLanguage( sQueryToken1, "LAN_i18N", strLanguageLiteral );
		ps1 = conndbcenope.prepareStatement( sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY );		
		ps1.setMaxRows( 0 );

	    // Prepare select statements for Query: CENOPE_QRY_DEGE_INF_GENERAL with specific BrowseMode
		String sQueryToken2 = "SELECT   A.ID_DEGE_DESCARGO ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO ,   A.COD_USU_SOLICITUD ,   E.DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   FEC_HOR_INI_TS AS FEC_HOR_INI ,   FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   DECODE ( FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS ,   DECODE ( FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS ,   COD_REPOS ,   NUM_MIN_REP_EMERG ,   A.ID_INGE_REL_MOTIVO_TIPOGR ,   G.COD_MOTIVOS ,   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', G.COD_MOTIVOS, 'LAN_i18N')) AS DES_CORT_MOTIVOS ,   IND_MODIFICABLE ,   A.OPTIMIST_LOCK ,   G.COD_TIPO_GRUPO ,   A.DES_TRABAJO_A_REALIZAR ,   B.DES_COMENTARIO AS DES_COMENTARIO ,   B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO,   A.ID_CAUSA,   CENBDT_TRASLATE_TEXT (J.DESCRIPCION,'LAN_i18N') AS DES_CAUSA,   A.COD_MOTIVACION AS COD_MOTIVACION,   A.DIFERIDO,   A.ORIGEN AS ORIGEN,   A.NOTA_EJERCICIO AS NOTA,   A.FEC_NOTA_TS AS FEC_NOTA,   A.COD_CLASE_TRAB,   A.COD_TIPO_TRAB,   A.RECURSO_EXT,   A.FEC_FIN_NOTA_TS AS FEC_FIN_NOTA,   A.cod_naturaleza,   A.cod_tipo_intervencion,   A.cod_caracterizacion,   A.COD_REPOS_EMERG   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_COMENTARIOS B ,   CENOPE_DEGE_REL_EST_DESC C ,   CENBDT_V_USUARIOS E ,   CENOPE_INGE_REL_MOTIVO_TIPOGR G ,   CENBDT_V_DEGE_INGE_MOTIVOS H,   CENOPE_COMUN_CAUSA J   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.COD_USU_SOLICITUD = E.CODIGO (+)   AND A.ID_INGE_REL_MOTIVO_TIPOGR = G.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND G.COD_MOTIVOS = H.COD_MOTIVOS ( + )   AND A.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO   AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO   AND B.ID_DEGE_COMENTARIO = C.ID_DEGE_COMENTARIO   AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO   AND C.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEGE_REL_EST_DESC D WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND D.ID_DEGE_ESTADO = A.ID_DEGE_ESTADO)   AND A.ID_CAUSA = J.ID_CAUSA ( + )";
		sQueryToken2 = replaceLanguage( sQueryToken2, "LAN_i18N", strLanguageLiteral );
		ps2 = conndbcenope.prepareStatement( sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY );		
		ps2.setMaxRows( 0 );

		
	}


	/**
	 * Replaces every occurrence as plain text, not a regular expression, scanning left to right
	 * without overlaps. The search resumes after the matched text in the input, so inserted text
	 * is never scanned again: replacing "'" with "''" in "a'b" gives "a''b" after a single match.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
		// With an empty pattern, indexOf would match at the same index forever, so the input is
		// returned unchanged.
		if ( aOldPattern.equals("") ) return aInput;  // avoid encountering an infinite loop 

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append(aNewPattern);

			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when there was no match.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	
	/**
	 * Asks the pool for a connection only when the caller has supplied none and none is held.
	 * Errors are caught and recorded in strError, and the method returns false instead of
	 * throwing.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Get connections from Pool (if it is not already set)
		if( bSetConnection == false )
		{
		    // Get connection dbcenope
		    try
		    {
				// A connection still held is reused rather than requested again.
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_DEGE_INF_GENERAL" );
			}
			catch (Exception excp)
			{
				strError +="Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
	
	
	/**
	 * Gives a pool-owned connection back to the pool; a caller's connection is left open and kept.
	 * Returns false with the message in strError when freeing fails.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if( bSetConnection == false )
		{				
			// Free connection dbcenope
			try
			{
				if( conndbcenope != null )					
					refPool.freeConnection( "dbcenope", "CENOPE_MET_DEGE_INF_GENERAL", conndbcenope );
			}
			catch (Exception excp)
			{
				strError +="Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection instead of reusing this one.
			conndbcenope = null;
		}
		
		return bOk;
	}


	
	/* Execute the three queries and store their result sets */
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{  
			// The results are built in a local vector and assigned to vResultSet only after all
			// three queries have run; a failure partway leaves the previous vector in place.
			Vector vResultSetAux = new Vector( 3 );		  
			Vector vQueryArgument = null;



// Execute query: CENOPE_QRY_DEGE_DETALLE

				vQueryArgument = (Vector)vArguments.get( 0 );
				// The DETALLE block must hold exactly one value; its three placeholders all take
				// that same id.
				if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
	
				// Set PreparedStatement Parameters
// [TYPE: NUMBER, Position: 1] ID_DEGE_CDM

				ps0.setLong( 1, (new Double( (String)vQueryArgument.get( 0 ) )).longValue() );
// [TYPE: NUMBER, Position: 2] ID_DEGE_DESCARGO

				ps0.setLong( 2, (new Double( (String)vQueryArgument.get( 0 ) )).longValue() );
// [TYPE: NUMBER, Position: 3] ID_DEGE_DESCARGO

				ps0.setLong( 3, (new Double( (String)vQueryArgument.get( 0 ) )).longValue() );

				
				Vector vResultSetQuery = new Vector( 2 );
				vResultSetQuery.add( 0, "CENOPE_QRY_DEGE_DETALLE" );
				// The ResultSet stays open and is owned by ps0; it is closed when closeStatements
				// runs on the next execute.
				vResultSetQuery.add( 1, ps0.executeQuery() );					
				vResultSetAux.add( 0, vResultSetQuery );

// Execute query: CENOPE_QRY_DEGE_COMENTARIO_DETALLE

				vQueryArgument = (Vector)vArguments.get( 1 );
				// The COMENTARIO_DETALLE block must hold three values, one per UNION branch, bound
				// in positions 1 to 3. Callers normally pass the same id three times, but each is
				// read separately.
				if( vQueryArgument.size() != 3 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
	
				// Set PreparedStatement Parameters
// [TYPE: NUMBER, Position: 1] ID_DEGE_DESCARGO

				ps1.setLong( 1, (new Double( (String)vQueryArgument.get( 0 ) )).longValue() );
// [TYPE: NUMBER, Position: 2] ID_DEGE_DESCARGO

				ps1.setLong( 2, (new Double( (String)vQueryArgument.get( 1 ) )).longValue() );
// [TYPE: NUMBER, Position: 3] ID_DEGE_DESCARGO

				ps1.setLong( 3, (new Double( (String)vQueryArgument.get( 2 ) )).longValue() );
				
				Vector vResultSetQuery1 = new Vector( 2 );
				vResultSetQuery1.add( 0, "CENOPE_QRY_DEGE_COMENTARIO_DETALLE" );
				vResultSetQuery1.add( 1, ps1.executeQuery() );					
				vResultSetAux.add( 1, vResultSetQuery1 );

// Execute query: CENOPE_QRY_DEGE_INF_GENERAL

				vQueryArgument = (Vector)vArguments.get( 2 );
				// The INF_GENERAL block must hold exactly one value; a wrong count in any block
				// fails with code 1.
				if( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
	
				// Set PreparedStatement Parameters
// [TYPE: NUMBER, Position: 1] ID_DEGE_DESCARGO

				ps2.setLong( 1, (new Double( (String)vQueryArgument.get( 0 ) )).longValue() );

				
				Vector vResultSetQuery2 = new Vector( 2 );
				vResultSetQuery2.add( 0, "CENOPE_QRY_DEGE_INF_GENERAL" );
				vResultSetQuery2.add( 1, ps2.executeQuery() );					
				vResultSetAux.add( 2, vResultSetQuery2 );
			vResultSet = vResultSetAux;

			return true;
		}
		catch ( SQLException sqlex )
		{
			// SQL errors while binding or executing become code -1; the query system's own
			// exceptions are rethrown unchanged, and anything else becomes code -2.
			throw new GcqsQuerySystemException( -1, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2, ex.toString() );
		}
	}	
}
