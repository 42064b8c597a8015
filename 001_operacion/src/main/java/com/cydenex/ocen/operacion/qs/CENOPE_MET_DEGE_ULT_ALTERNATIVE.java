/*
 * Runs two read-only parameterised queries for one descargo id and hands back their open result
 * sets by query name. A caller gives the method name, an argument vector and the user's language
 * in init, then calls execute. Execute closes any earlier statements and gets a connection, from
 * the shared pool unless one was injected with setConnection. It then builds both SQL texts with
 * the language code inlined, binds the ids and runs both queries. The results stay open until
 * closeStatements closes both statements and returns a pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Keeps per-call state (statements, connection, results) in unsynchronised instance fields, and
 * each execute replaces what the previous one left.
 */
public class CENOPE_MET_DEGE_ULT_ALTERNATIVE implements IExecutorMethod {
	private String strError      = null;
	private String strMethodName = null;

	/**
	 * vArguments holds one inner Vector of String values per query, in query order; vResultSet
	 * holds, per query, a two-element Vector of its name and its open ResultSet.
	 */
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * True once a caller injected a connection; from then on the connection belongs to the caller
	 * and is never fetched from or returned to the pool here.
	 */
	private boolean bSetConnection      = false;
	private String strLanguageUser      = null;

	/**
	 * Prepared in prepare, closed and set to null in closeStatements.
	 */
	private java.sql.PreparedStatement ps0 = null;
	private java.sql.PreparedStatement ps1 = null;

	private Pool refPool = null;
	private Connection conndbcenope = null;

	/**
	 * Only the pool reference is taken here; no connection is opened until prepare.
	 */
	public CENOPE_MET_DEGE_ULT_ALTERNATIVE(){
		this.refPool = Pool.getInstance();
	}

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		this.strMethodName  = strMethod;
		// Upper-cased once here and spliced into both SQL texts in prepare, so init must run
		// before execute.
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments     = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection still held is returned first, because
	 * once the flag is set closeConnections no longer frees it.
	 */
	public void setConnection(java.sql.Connection conn){
		if (conn != null){
			this.closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Two entries, one per query in execution order, both 0, matching setMaxRows(0) on both
	 * statements, which in JDBC means no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords(){
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);

		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Reads the vector built by the last successful execute, so it must follow execute and precede
	 * closeStatements, since closing a statement closes its result set. Any other name raises
	 * NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strName) throws NameNotFoundException{
		if (strName.equals("CENOPE_QRY_DEGE_ULT_ALTERNATIVE"))
			return (java.sql.ResultSet)((java.util.Vector)this.vResultSet.get(0)).get(1);
		if (strName.equals("CENOPE_QRY_DEGE_DETALLE_ALT"))
			return (java.sql.ResultSet)((java.util.Vector)this.vResultSet.get(1)).get(1);
		throw new NameNotFoundException(13,strName);
	}

	public boolean execute() throws GcqsQuerySystemException{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Statements from an earlier run are closed before preparing anew. An SQLException from that
	 * close or from prepare surfaces as GcqsQuerySystemException with code -1, while argument
	 * errors keep their own codes.
	 */
	public boolean execute(int FetchType) throws GcqsQuerySystemException{
		try{
			this.closeStatements();
			prepare(FetchType);
			return executeQuerys();
		}catch (GcqsQuerySystemException ge){
			throw ge;
		}catch (SQLException sqle){
			throw new GcqsQuerySystemException(-1,sqle.toString());
		}
	}

	public boolean execute(String strMethodName, java.util.Vector vArguments) throws GcqsQuerySystemException{
		return execute(strMethodName,vArguments,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Same as execute(int), but first replaces the method name and argument blocks given to init.
	 */
	public boolean execute(String strMethodName, java.util.Vector vArguments, int FetchType) throws GcqsQuerySystemException{
		try{
			this.closeStatements();
			this.strMethodName = strMethodName;
			this.vArguments = vArguments;
			prepare(FetchType);
			return executeQuerys();
		}catch (GcqsQuerySystemException cqe){
			throw cqe;
		}catch (SQLException sqlex){
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
	}

	public java.util.Vector getResults(){
		return this.vResultSet;
	}

	/**
	 * Closes ps0, then ps1, then releases the connection, collecting every failure message in
	 * strError instead of stopping at the first. Example: if ps1.close fails and the pool release
	 * succeeds, both fields end null, the connection is freed, and one SQLException carries only
	 * the ps1 message.
	 */
	public void closeStatements() throws SQLException{
		boolean bError=false;
		this.strError = new String();
		try {
			if (ps0   != null) ps0.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		/* Liberamos ps0 con independencia de que error	*/
		ps0 = null;

		try {
			if (ps1   != null) ps1.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		/* Liberamos ps1 con independencia de que error	*/
		ps1 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved just above are put
		// back in front of its own message.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && (bConnOk)) {
			return;
		}
		throw new SQLException(strError);
	}


	private void prepare(int FetchType) throws SQLException,GcqsQuerySystemException{
		// Exactly two argument blocks are needed, one per query, and this is checked before any
		// connection is taken; otherwise code 6.
		if (this.vArguments.size()!=2)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// A pool failure is reported through the message openConnections left in strError.
		if (!openConnections())
			throw new SQLException(this.strError);

		/* El idioma se inserta como literal SQL: se escapan las comillas */
		String strLanguageSql = this.strLanguageUser.replace("'", "''");
		// Picks the change with the greatest FEC_HOR_CAMBIO_TS for the descargo, so both
		// placeholders receive an id in executeQuerys. The (+) makes the motive join outer: a
		// change without ID_INGE_REL_MOTIVO_TIPOGR still returns rows, and DECODE then takes the
		// cause code and text from CENOPE_COMUN_CAUSA. Power columns are truncated to the decimal
		// count stored in CENBDT_GLOBAL_CTE, and null reposition times read as '00.00'.
		String sQueryToken0     = "SELECT   CAMBIOS_DESC.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   CAMBIOS_DET.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   DETALLE.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS ,   DESCARGOS.COD_NODO_ASOCIADO AS COD_CENTRAL ,   CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR AS COD_MOTIVO ,   MOTIVO_TIPOGR.COD_MOTIVOS AS COD_MOTIVOS ,   DECODE (CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA=CAMBIOS_DESC.ID_CAUSA),   CENBDT_TRASLATE_VIEWID('O1I', 'DES', MOTIVO_TIPOGR.COD_MOTIVOS , 'LAN_i18N')) AS DES_CORT_MOTIVOS,   CAMBIOS_DESC.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   CAMBIOS_DESC.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT ,   CAMBIOS_DESC.FEC_HOR_FIN_REPOS_TS AS FEC_HOR_FIN_REPOS ,   DECODE ( CAMBIOS_DESC.FEC_HOR_FIN_REPOS_TS , NULL , '00.00' , TO_CHAR ( CAMBIOS_DESC.FEC_HOR_FIN_REPOS_TS , 'HH24.MI' ) ) AS HOR_FIN_REPOS ,   CAMBIOS_DESC.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV ,   CAMBIOS_DESC.FEC_HOR_INI_TS AS FEC_HOR_INI ,   CAMBIOS_DESC.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT ,   CAMBIOS_DESC.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV ,   CAMBIOS_DESC.FEC_HOR_INI_REPOS_TS AS FEC_HOR_INI_REPOS ,   DECODE ( CAMBIOS_DESC.FEC_HOR_INI_REPOS_TS , NULL , '00.00' , TO_CHAR ( CAMBIOS_DESC.FEC_HOR_INI_REPOS_TS , 'HH24.MI' ) ) AS HOR_INI_REPOS ,   CAMBIOS_DESC.FEC_HOR_CAMBIO_TS AS FEC_HOR_CAMBIO,   CAMBIOS_DESC.COD_REPOS AS COD_REPOS ,   CENBDT_TRASLATE_VIEWID('O00', 'DES', CAMBIOS_DESC.COD_REPOS , 'LAN_i18N') AS DES_CORT_REPOSICIONES ,   CAMBIOS_DESC.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG ,   CAMBIOS_DESC.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR ,   TRUNC ( CAMBIOS_DET.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE ,   TRUNC ( DETALLE.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   DETALLE.COD_NODO_ASOCIADO AS COD_GRUPO ,   COMENTARIOS.DES_COMENTARIO AS DES_COMENTARIO ,   CAMBIOS_DESC.COD_MOTIVACION AS COD_MOTIVACION ,   (SELECT vista.DES_LARGA   FROM    ( SELECT DES , DES_LARGA FROM CENBDT_TABLA WHERE IDTAB = 'O55' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')    UNION    SELECT DES , DES_LARGA FROM CENBDT_TABLA WHERE IDTAB = 'O56' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')    ) vista   WHERE vista.DES = CAMBIOS_DESC.COD_MOTIVACION   ) AS DES_MOTIVACION ,   CAMBIOS_DESC.ORIGEN,   CAMBIOS_DESC.CONSECUENCIA,   CAMBIOS_DESC.DURACION,   CAMBIOS_DESC.PREAVISO,   CAMBIOS_DESC.CONDICION_ESP,   CAMBIOS_DESC.CONDICION_PREV,   CAMBIOS_DESC.CONDICION_FIN,   CAMBIOS_DESC.AFECTA_COMENT,   CAMBIOS_DESC.NEC_GESTIONABLE,   CAMBIOS_DESC.NEC_DIURNOS,   CAMBIOS_DESC.NEC_LABORABLE,   CAMBIOS_DESC.AFECTA_GRUPOS,    DECODE (CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,    (SELECT CODIGO    FROM CENOPE_COMUN_CAUSA    WHERE ID_CAUSA=CAMBIOS_DESC.ID_CAUSA    ), MOTIVO_TIPOGR.COD_MOTIVOS) AS COD_CAUSA,    DECODE (CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR,NULL,    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION    FROM CENOPE_COMUN_CAUSA    WHERE ID_CAUSA=CAMBIOS_DESC.ID_CAUSA    ), CENBDT_TRASLATE_VIEWID('O1I', 'DES', MOTIVO_TIPOGR.COD_MOTIVOS , 'LAN_i18N')) AS DES_CAUSA,   DESCARGOS.NEOMANTE   FROM   CENOPE_DEGE_DESCARGOS DESCARGOS ,   CENOPE_DEGE_CAMBIOS_DESC CAMBIOS_DESC ,   CENOPE_DEGE_CAMBIOS_DET CAMBIOS_DET ,   CENOPE_DEGE_DETALLE DETALLE ,   CENOPE_DEGE_COMENTARIOS COMENTARIOS ,   CENOPE_INGE_REL_MOTIVO_TIPOGR MOTIVO_TIPOGR   WHERE   CAMBIOS_DESC.ID_DEGE_DESCARGO = ?   AND CAMBIOS_DESC.ID_DEGE_DESCARGO = DESCARGOS.ID_DEGE_DESCARGO   AND CAMBIOS_DESC.FEC_HOR_CAMBIO_TS =    ( SELECT MAX ( FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? ) AND   CAMBIOS_DESC.ID_DEGE_DESCARGO = CAMBIOS_DET.ID_DEGE_DESCARGO AND   CAMBIOS_DESC.FEC_HOR_CAMBIO_TS = CAMBIOS_DET.FEC_HOR_CAMBIO_TS AND   DETALLE.ID_DEGE_DESCARGO = CAMBIOS_DET.ID_DEGE_DESCARGO AND   DETALLE.ID_DEGE_DETALLE = CAMBIOS_DET.ID_DEGE_DETALLE AND   CAMBIOS_DESC.ID_INGE_REL_MOTIVO_TIPOGR = MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR ( + )   AND CAMBIOS_DESC.ID_DEGE_COMENTARIO = COMENTARIOS.ID_DEGE_COMENTARIO";
		// Every occurrence of the token is replaced; with language "es", upper-cased in init, each
		// 'LAN_i18N' becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageSql);
		this.ps0 = conndbcenope.prepareStatement(sQueryToken0, FetchType, java.sql.ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
		// Takes one parameter; the latest change is found through the correlated MAX on
		// A.ID_DEGE_DESCARGO, and rows come ordered by NUM_ORDEN, then ID_DEGE_TRAMOS_CAMB.
		// POT_INDISPONIBLE is truncated to a fixed 2 decimals, unlike the other power columns.
		String sQueryToken1     = "SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE ,   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU ,   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO ,   ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO ) AS DES_ESTADO ,   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD ,   C.DESCRIPCION AS DESCRIPCION ,   A.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,   D.FEC_HOR_INI_TS AS FEC_HOR_INI ,   D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,   B.IND_AGRUPACION AS IND_AGRUPACION ,   B.COD_NODO_ASOCIADO AS COD_GRUPO ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO ,    ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS COD_FUNCIONAL_GRUPO ,   TRUNC ( D.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE ,   TRUNC ( D.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL ,   TRUNC ( D.ENE_INDISPONIBLE, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE,   TRUNC ( D.POT_INDISPONIBLE , 2 ) AS POT_INDISPONIBLE ,   D.NUM_ORDEN AS NUM_ORDEN,   A.IND_MODIFICABLE AS IND_MODIFICABLE ,   A.OPTIMIST_LOCK AS OPTIMIST_LOCK ,   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR ,   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B ,   CENBDT_V_USUARIOS C ,   CENOPE_DEGE_TRAMOS_CAMBIOS D,   CENOPE_DEGE_CAMBIOS_DESC E,   CENOPE_DEGE_CAMBIOS_DET F   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO   AND A.ID_DEGE_DESCARGO = E.ID_DEGE_DESCARGO   AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE   AND B.ID_DEGE_DETALLE = F.ID_DEGE_DETALLE   AND A.COD_USU_SOLICITUD = C.CODIGO   AND E.FEC_HOR_CAMBIO_TS = ( SELECT MAX ( FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )   AND F.FEC_HOR_CAMBIO_TS = E.FEC_HOR_CAMBIO_TS   AND F.FEC_HOR_CAMBIO_TS = D.FEC_HOR_ACT   ORDER BY D.NUM_ORDEN,D.ID_DEGE_TRAMOS_CAMB";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageSql);
		this.ps1 = conndbcenope.prepareStatement(sQueryToken1, FetchType, java.sql.ResultSet.CONCUR_READ_ONLY);
		this.ps1.setMaxRows(0);
	}
	
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right from just
	 * after each match, so text inserted from aNewPattern is never rescanned. Example: ("a X b X",
	 * "X", "ES") gives "a ES b ES".
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
		// An empty pattern would match at the same index forever, so the input is returned
		// unchanged.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring( startIdx ) );
		return result.toString();
	}
	

	/**
	 * Takes a pool connection only when none was injected and none is held yet, using the same
	 * pool name and requester label that closeConnections passes when freeing it. A failure is
	 * caught, its message stored in strError, and false returned instead of throwing.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
			try{
				if (conndbcenope   == null) conndbcenope   = this.refPool.getConnection("dbcenope","CENOPE_MET_DEGE_ULT_ALTERNATIVE");
			}catch (Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		return bOk;
	}

	/**
	 * Resets strError, then for a pooled connection returns it and clears the field even if the
	 * return fails, so the next openConnections fetches a fresh one. An injected connection is
	 * left set and untouched.
	 */
	private boolean closeConnections(){
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection){
			try{
				if (conndbcenope   != null) this.refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_ULT_ALTERNATIVE",conndbcenope);
			}catch (Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			this.conndbcenope   = null;
		}
		return bOk;
	}

	/**
	 * Binds and runs ps0, then ps1, storing each result set under its query name. Each argument is
	 * a String parsed as a Double and truncated to long, so "15.7" binds as 15.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		java.util.Vector vQueryArgument = null;
		try{
			java.util.Vector vResultSetAux = new java.util.Vector(2);
			vQueryArgument = (java.util.Vector)this.vArguments.get(0);
			// The first block must carry two values, one per placeholder of query 0, and the
			// second block one value; otherwise code 1.
			if (vQueryArgument.size()!=2)	throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			this.ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			this.ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_ULT_ALTERNATIVE");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vQueryArgument = (java.util.Vector)this.vArguments.get(1);
			if (vQueryArgument.size()!=1)	throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			this.ps1.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_DETALLE_ALT");
			vResultSetQuery.add(1, this.ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			// vResultSet is replaced only after both queries ran, so a failure midway leaves the
			// previous vector in place.
			vResultSet = vResultSetAux;
			return true;
		}catch (SQLException sqlex){
			// SQL failures while binding or executing map to code -1.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}catch(GcqsQuerySystemException gcqse){
			throw gcqse;
		}catch(Exception ex){
			// A non-numeric string (NumberFormatException) or a non-String argument
			// (ClassCastException) ends here as code -2.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
