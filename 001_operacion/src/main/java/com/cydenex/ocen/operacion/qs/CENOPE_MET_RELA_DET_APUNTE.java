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
 * Executor method running the queries of CENOPE_MET_RELA_DET_APUNTE
 */
public class CENOPE_MET_RELA_DET_APUNTE implements IExecutorMethod {

	//error message
	private String strError = null;
	//method name
	private String strMethodName = null;
	//arguments Vector
	private Vector vArguments = null;
	// output resultset
	private Vector vResultSet = null;
	//flag to know if the connection was set externally
	private boolean bSetConnection = false;
	//user language
	private String strLanguageUser = null;
	//expression PreparedStatement for query CENOPE_QRY_RELA_DET_APUNTE
	private java.sql.PreparedStatement ps0 = null;
	//expression PreparedStatement for query CENOPE_QRY_RELA_OBT_COMENTARIOS
	private java.sql.PreparedStatement ps1 = null;
	//expression PreparedStatement for query CENOPE_QRY_RELA_OBT_ININ
	private java.sql.PreparedStatement ps2 = null;
	//expression PreparedStatement for query CENOPE_QRY_RELA_APUNTE_CORREGIDO
	private java.sql.PreparedStatement ps3 = null;
	//expression PreparedStatement for query CENOPE_QRY_RELA_IMPR_INC_GEN
	private java.sql.PreparedStatement ps4 = null;

	// DB dbcenope connection
	//pool access
	private Pool refPool = Pool.getInstance();
	// use of connection
	private Connection conndbcenope = null;

	/**
	 * Empty constructor
	 */
	public CENOPE_MET_RELA_DET_APUNTE() {
	}

	/**
	 * Method which receives the arguments and the user information
	 * @param strMethod method name
	 * @param vArgumentValues method arguments values
	 * @param lUserId user id
	 * @param strUserName name user
	 * @param lProfileId profile id
	 * @param strLanguage language id
	 * @param strCountry country code
	 */
	public void init (	String strMethod,
	 						Vector vArgumentValues,
	 						long lUserId,
	 						String strUserName,
	 						long lProfileId,
	 						String strLanguage,
	 						String strCountry) {
	 						//save the incoming data
		strMethodName = strMethod;
		//set language user
		strLanguageUser = strLanguage.toUpperCase();
		//save arguments
		vArguments = vArgumentValues;
	}

	/**
	 * Set connections externally
	 * @param conn an opened connection
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. The current connection is released before bSetConnection
		// turns true, because afterwards closeConnections no longer returns anything to the pool.
		// The caller then owns the connection given here.
		if(conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/** Returns the maximum number of records for every query inside the
	 * method
	 *@return a Vector with the number of records. Index of the array corresponds with the query order
	 */
	public Vector getMaxNumberOfRecords() {
		// One entry per query, in the same order as the statements ps0 to ps4 and the argument
		// blocks; 0 means unlimited.
		Vector vMaxNumberOfRecords = new Vector(5);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));

		return vMaxNumberOfRecords;
	}

	/** Returns the resultset of a given query
	 * @param strQueryName query name
	 * @return ResultSet object containing the result
	 * @throws NameNotFoundException if the query name was not found
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
			//the resultset is taken from the vResultSet vector
		if(strQueryName.equals("CENOPE_QRY_RELA_DET_APUNTE")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		// Valid only after a successful execute. Each entry of vResultSet is a two-element vector:
		// the query name at 0 and its ResultSet at 1.
		if(strQueryName.equals("CENOPE_QRY_RELA_OBT_COMENTARIOS")) return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if(strQueryName.equals("CENOPE_QRY_RELA_OBT_ININ")) return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		if(strQueryName.equals("CENOPE_QRY_RELA_APUNTE_CORREGIDO")) return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		if(strQueryName.equals("CENOPE_QRY_RELA_IMPR_INC_GEN")) return (ResultSet)((Vector)vResultSet.get(4)).get(1);

			//if no query match was found, raise an exception
		throw new NameNotFoundException(13,strQueryName);
	}

	/** Execute queries
	 * @return true if everything was fine
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		//call the execute method with the forward-only mode
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/** Execute queries
	 * @param nBrowseMode scrollable or forward
	 * @return true if everything was fine
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Runs with the arguments stored by init. Earlier statements are closed before new ones
		// are prepared.
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			 // Rethrown as is so that the original error code is not wrapped again. Only
			 // SQLException is mapped to code -1.
			 throw ex;
		}catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/** Execute queries
	 * @param strMethod method name
	 * @param vArgumentsParam a list of arguments
	 * @return true if everything was fine
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
			//call the execute method with the forward-only mode
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/** Execute queries
	 * @param strMethod method name
	 * @param vArgumentsParam a list of arguments
	 * @param nBrowseMode scrollable or forward
	 * @return true if everything was fine
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {
		// closeStatements also returns a pooled connection to the pool; prepare then gets one
		// again. Both steps are needed before statements can be rebuilt for the new arguments.
		try {
			//close the statements
			closeStatements();
			//set the arguments and the method name in a new execution
			strMethodName = strMethod;
			// Only the method name and arguments change; the language stored by init is still used
			// for substitution.
			vArguments = vArgumentsParam;
			//reopen the statements
			prepare(nBrowseMode);
			//execute the method
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			 throw ex;
		}catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Returns a Vector with the Resultsets
	 *@return a vector with the ResultSet objects
	 */
	public Vector getResults() {
		// Returns the field itself, which is null until the first successful execute.
		return vResultSet;
	}

	/** Close the PreparedStatements and the connections
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		// Each statement is closed in its own try, so one failure does not stop the others from
		// closing. Messages accumulate in strError.
		boolean bError = false;
		strError = new String();
		//close the expression PreparedStatement for the query CENOPE_QRY_RELA_DET_APUNTE
			try {
				if(ps0 != null) ps0.close();
			} catch (SQLException sqlex) {
				strError = strError +
						"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			// The reference is cleared even when close failed, so a second call will not retry it.
			ps0 = null;
		//close the expression PreparedStatement for the query CENOPE_QRY_RELA_OBT_COMENTARIOS
			try {
				if(ps1 != null) ps1.close();
			} catch (SQLException sqlex) {
				strError = strError +
						"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps1 = null;
		//close the expression PreparedStatement for the query CENOPE_QRY_RELA_OBT_ININ
			try {
				if(ps2 != null) ps2.close();
			} catch (SQLException sqlex) {
				strError = strError +
						"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps2 = null;
		//close the expression PreparedStatement for the query CENOPE_QRY_RELA_APUNTE_CORREGIDO
			try {
				if(ps3 != null) ps3.close();
			} catch (SQLException sqlex) {
				strError = strError +
						"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps3 = null;
		//close the expression PreparedStatement for the query CENOPE_QRY_RELA_IMPR_INC_GEN
			try {
				if(ps4 != null) ps4.close();
			} catch (SQLException sqlex) {
				strError = strError +
						"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps4 = null;
				// The connection is released even when a statement failed to close; either failure ends
				// in one SQLException.
				String strStmtError = strError;
				boolean bConnOk = closeConnections();
				strError = strStmtError + strError;
				if(!bError && bConnOk) return;

		throw new SQLException(strError);
	}

	/** Validate the argument blocks, open the connection and create the statements
	 * @param nBrowseMode
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException {
			//validate if the number of parameters correspond to the parameters blocks (each query has their own parameters block)
		if(vArguments.size() != 5)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// A pool failure surfaces as an SQLException holding the pool message, which the execute
		// methods turn into code -1.
		if(!openConnections()) throw new SQLException(strError);
		//the language is placed inside SQL string literals, so single quotes are doubled
		String strLanguageSql = strLanguageUser == null ? null : strLanguageUser.replace("'", "''");
		//generate the expression String token for the query CENOPE_QRY_RELA_DET_APUNTE and the dbcenope connection
			String sQueryToken0 =
			"SELECT A.ID_RELA_APUNTES , A.FEC_HOR_APUNTE ,    A.FEC_HOR_INI , A.FEC_HOR_FIN,    A.FEC_HOR_FIN_PREVISTA,    A.COD_EQUIPO_AFECTADO ,    C.COD_TIPO_ODC,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO ,    A.COD_INSTALACION,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) ) AS DES_INSTALACION ,    ( SELECT V1.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS V , CENBDE_V_ELEMENTOS V1    WHERE V.ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION    AND V1.ID_SECUENCIAL_ELEMENTOS = ( SELECT V2.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS V2    WHERE V2.COD_FUNCIONAL = V.COD_FUNCIONAL_PADRE ) ) AS COD_PADRE ,    A.COD_TIPO_APUNTE ,    A.COD_USUARIO ,    B.DESCRIPCION AS DES_USUARIO ,    A.DES_APUNTE ,    A.DES_DESCRIPCION ,    A.ID_RELA_ESTADOS ,    A.ID_RELA_EV_ACT ,    ( SELECT B.DES_NOMBRE_EV_ACT    FROM CENOPE_RELA_EV_ACT B    WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_RELA_EV_ACT ,    A.IND_INCIDENCIA,    A.IND_RELEVANTE , A.IND_CORREGIDO ,    A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR ,    A.OPTIMIST_LOCK,    C.COD_TIPO_EV_ACT,    A.ENVIO_LIBRO_DG,    C.COD_NODO_ASOCIADO AS COD_NODO_EV_ACT,    DECODE((SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES),0,0,1) AS IND_INCIDENCIA_ININ,    ( SELECT COMUN.IND_OBLIGATORIO    FROM CENOPE_RELA_REL_DATOS_COMUNES COMUN    WHERE COMUN.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT    AND COMUN.ID_RELA_DATOS_COMUNES = ? ) AS OBLI_PASS,    ( SELECT COD_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_FUNC_EQUIPO_AFECTADO,    C.IND_BLOQ_MENSUAL AS IND_BLOQUEO,    A.ID_RELA_DG,   (SELECT OPTIMIST_LOCK FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES = A.ID_RELA_DG) AS OL_RELA_DG,   (SELECT ID_RELA_APUNTES FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_DG = A.ID_RELA_APUNTES) AS ID_ORIGEN,    DECODE(A.ID_OT, null, 0, 1) as ind_ot_asociada ,    A.ID_OT,    A.NUM_OT,    (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO)) AS TIPO_ELEM_EQ,   COD_TIPO_DOCUM,   A.ID_APUNTE_ESTADO,   CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO,   C.IND_VEGE,   C.IND_ANOMALIA,   A.ESTADO AS ACTIVO,   A.IND_REPERIBILITA AS IND_RETEN   FROM CENOPE_RELA_APUNTES A ,    CENBDT_V_USUARIOS B,    CENOPE_RELA_EV_ACT C   WHERE A.ID_RELA_APUNTES = ?    AND A.COD_USUARIO = B.CODIGO ( + )    AND A.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT ( + )"
			;
			// LAN_i18N sits inside quoted SQL literals, so the upper-cased language replaces it as
			// plain text. That is why its quotes are doubled above.
			sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageSql);
			//create the expression PreparedStatement for the query CENOPE_QRY_RELA_DET_APUNTE
			ps0 = conndbcenope.prepareStatement(sQueryToken0,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
			// Zero means no row limit in JDBC. This matches the zeros reported by
			// getMaxNumberOfRecords.
			ps0.setMaxRows(0);
		//generate the expression String token for the query CENOPE_QRY_RELA_OBT_COMENTARIOS and the dbcenope connection
			String sQueryToken1 =
			"SELECT A.FEC_HOR_COMENTARIO , A.COD_USUARIO_COMENTARIO , B.DESCRIPCION AS DES_USUARIO ,    A.DES_COMENTARIO , A.OPTIMIST_LOCK    FROM CENOPE_RELA_COMENTARIOS A , CENBDT_V_USUARIOS B    WHERE ID_RELA_APUNTES = ?    AND A.COD_USUARIO_COMENTARIO = B.CODIGO   ORDER BY A.FEC_HOR_COMENTARIO DESC , A.FEC_HOR_ACT DESC"
			;
			// This SQL has no LAN_i18N, so the call leaves it unchanged. The same holds for query
			// 3.
			sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageSql);
			//create the expression PreparedStatement for the query CENOPE_QRY_RELA_OBT_COMENTARIOS
			ps1 = conndbcenope.prepareStatement(sQueryToken1,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
			ps1.setMaxRows(0);
		//generate the expression String token for the query CENOPE_QRY_RELA_OBT_ININ and the dbcenope connection
			String sQueryToken2 =
			"SELECT A.ID_INCIDENCIA, A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS AS FEC_HOR_INI,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, A.COD_ACT_FISICO, H.NOM_FUNCIONAL,   A.ID_ININ_ESTADO, A.COD_TIPO,   A.COD_FALLO, A.COD_ORIGEN,   (CENBDT_TRASLATE_VIEWID('O1H', 'DES',A.COD_TIPO , 'LAN_i18N')) AS DES_CORT_TIPOS,   CENBDT_TRASLATE_TEXT(D.DES_ESTADO,'LAN_i18N') AS DES_ESTADO,   (CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO, 'LAN_i18N')) AS DES_CORT_FALLOS,   (CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')) AS DES_CORT_ORIGENES,   NVL(COUNT(G.ID_INCIDENCIA_INT), 0) AS IND_ININ_REL_INGE   FROM CENOPE_ININ_INCIDENCIAS A, CENOPE_ININ_REL_RELA B,   CENOPE_ININ_ESTADOS D,   CENOPE_ININ_REL_INGE G, CENBDE_V_ELEMENTOS H   WHERE B.ID_RELA_APUNTES = ?   AND B.ID_INCIDENCIA = A.ID_INCIDENCIA   AND A.ID_ININ_ESTADO = D.ID_ININ_ESTADO (+)   AND A.ID_INCIDENCIA = G.ID_INCIDENCIA_INT (+)   AND A.COD_ACT_FISICO = H.ID_SECUENCIAL_ELEMENTOS   GROUP BY A.ID_INCIDENCIA,A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS, A.FEC_HOR_FIN_TS,    A.COD_ACT_FISICO, H.NOM_FUNCIONAL, A.ID_ININ_ESTADO, A.COD_TIPO,   A.COD_FALLO, A.COD_ORIGEN, D.DES_ESTADO"
			;
			sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageSql);
			//create the expression PreparedStatement for the query CENOPE_QRY_RELA_OBT_ININ
			ps2 = conndbcenope.prepareStatement(sQueryToken2,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
			ps2.setMaxRows(0);
		//generate the expression String token for the query CENOPE_QRY_RELA_APUNTE_CORREGIDO and the dbcenope connection
			String sQueryToken3 =
			"SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE,   A.FEC_HOR_INI,A.FEC_HOR_FIN,   A.COD_EQUIPO_AFECTADO,A.COD_INSTALACION,   A.COD_TIPO_APUNTE,A.COD_USUARIO,   A.DES_APUNTE,A.ID_RELA_ESTADOS,   A.ID_RELA_EV_ACT,A.IND_INCIDENCIA,   A.IND_RELEVANTE, A.IND_CORREGIDO,   A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR, A.OPTIMIST_LOCK    FROM CENOPE_RELA_APUNTES A    WHERE A.ID_APUNTE_AUX = ?"
			;
			sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageSql);
			//create the expression PreparedStatement for the query CENOPE_QRY_RELA_APUNTE_CORREGIDO
			ps3 = conndbcenope.prepareStatement(sQueryToken3,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
			ps3.setMaxRows(0);
		//generate the expression String token for the query CENOPE_QRY_RELA_IMPR_INC_GEN and the dbcenope connection
			String sQueryToken4 =
			"SELECT inc.ID_INGE_INCIDENCIA,    (SELECT MAX(a.COD_INGE_DETALLE_USU) FROM CENOPE_INGE_DETALLE a WHERE a.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA ) COD_INGE_DETALLE_USU,    (SELECT MAX(IND_AGRUPACION) FROM CENOPE_INGE_DETALLE a WHERE a.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA ) IND_AGRUPACION,    (SELECT MAX(ele.NOM_FUNCIONAL) FROM CENBDE_V_ELEMENTOS ele WHERE ele.ID_SECUENCIAL_ELEMENTOS = inc.COD_NODO_ASOCIADO) DES_NODO,    inc.COD_USU_SOLICITUD,    inc.FEC_HOR_FIN_TS,    inc.FEC_HOR_INI_TS,    (SELECT CENBDT_TRASLATE_TEXT (e.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS e WHERE e.ID_INGE_ESTADO = inc.ID_INGE_ESTADO) DES_ESTADO,    (SELECT usu.DESCRIPCION FROM CENBDT_V_USUARIOS usu WHERE usu.CODIGO = inc.COD_USU_SOLICITUD ) DES_ORIGEN,    (SELECT    MAX(CENBDT_TRASLATE_VIEWID('O58', 'DES', ifg.COD_MODO_FUNCIONAM, 'LAN_i18N')) AS DESCRIPCION    FROM CENOPE_INGE_FUNCION_GRUPO ifg    WHERE ifg.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) DES_FUNCION,    (SELECT m.COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR m WHERE m.ID_INGE_REL_MOTIVO_TIPOGR = inc.ID_INGE_REL_MOTIVO_TIPOGR) DES_MOTIVO,    (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INC.ID_CAUSA) AS DES_CAUSA,    (SELECT NVL(SUM(t.POT_DISPONIBLE),0) FROM CENOPE_INGE_TRAMOS t WHERE t.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) POT_DISPONIBLE,    (SELECT NVL(SUM(t.ENE_INDISPONIBLE),0) FROM CENOPE_INGE_TRAMOS t WHERE t.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) ENE_INDISPONIBLE,    inc.OPTIMIST_LOCK ,    CENBDT_TRASLATE_TEXT(DECODE(inc.RELEVANTE,1,'Si',0,'No',' '), 'LAN_i18N') AS RELEVANTE,   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_dege_act_flag_relevante') AS SHOW_RELEVANTE   FROM CENOPE_INGE_INCIDENCIAS inc,    CENOPE_INGE_REL_RELA rel   WHERE rel.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA    and rel.ID_RELA_APUNTES = ?"
			;
			sQueryToken4 = replaceLanguage(sQueryToken4,"LAN_i18N",strLanguageSql);
			//create the expression PreparedStatement for the query CENOPE_QRY_RELA_IMPR_INC_GEN
			ps4 = conndbcenope.prepareStatement(sQueryToken4,
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);
			ps4.setMaxRows(0);
	}

	/**
	 * Replaces every occurrence of aOldPattern in aInput with aNewPattern
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
 		// Guard needed: with an empty pattern indexOf returns startIdx every time and startIdx
 		// never advances, so the loop below would never end.
 		if (aOldPattern.equals("")) {
  			return aInput;
 		}
 		StringBuffer result = new StringBuffer();
 		int startIdx = 0;
 		int idxOld = 0;
  		// Scanning resumes after each match, so inserted text is never rescanned. Example:
  		// replaceLanguage("a X b X", "X", "ES") gives "a ES b ES". With a null aNewPattern,
  		// StringBuffer.append inserts the four characters "null".
  		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
  		result.append(aInput.substring(startIdx, idxOld));
  		result.append(aNewPattern);
 		startIdx = idxOld + aOldPattern.length();
		}
 		// Appends the tail after the last match. When nothing matches, the result equals the
 		// input.
 		result.append(aInput.substring(startIdx));
  		return result.toString();
	}
	/**
	 * Open connections
	 * @return true if there are no problems
	 */
	private boolean openConnections() {
		// With an external connection nothing is opened. A pooled connection is requested only
		// when none is held, so repeated prepare calls reuse it.
		boolean bOk = true;
		// Cleared so that only this call's failure is reported.
		strError = new String();
		if(!bSetConnection) {
			try {
				//connect to the dbcenope database
				if(conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_DET_APUNTE");
			}catch (Exception excp) {
				strError = strError + "Msg="+ excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Close the connections
	 * @return true if there are no problems
	 */
	private boolean closeConnections() {
		// An externally set connection is never released here; it stays with its owner. A pooled
		// reference is dropped even when freeConnection fails, so the next openConnections asks
		// the pool for a new one.
		boolean bOk = true;
		strError = new String();
		//disconnect to the dbcenope database
		if(!bSetConnection) {
			try {
			if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_RELA_DET_APUNTE",conndbcenope);
			}catch(Exception excp) {
				strError = strError + "Msg="+ excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/** Method which executes all the queries
	 * @return true if everything was fine
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Numeric arguments arrive as strings and are parsed as double, then truncated toward
		// zero: "12.7" binds 12 and "1e3" binds 1000. A non-numeric string, a null, or a
		// non-String element ends in the generic catch as code -2. A block of the wrong size
		// raises code 1.
		try {
			// result set result
			Vector vResultSetAux = new Vector(5);
			//section of the method arguments and getting the results
			//the arguments are set in the correct order
				// separate the section of CENOPE_QRY_RELA_DET_APUNTE
					Vector vQueryArgument = (Vector) vArguments.get(0);
					//check if the number of arguments are the correct ones
					if(vQueryArgument.size() != 2)
						throw new GcqsQuerySystemException(1,"Invalid number of arguments");
					//parameter in the expression definition
					ps0.setString(1,(String)vQueryArgument.get(0));
					//parameter in the expression definition
					ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
					// add the query results into the VResultSetQuery variable
					Vector vResultSetQuery = new Vector(2);
					// ps0 has two placeholders. The first, bound from block 0 index 0 as a string,
					// is ID_RELA_DATOS_COMUNES in the OBLI_PASS subquery. The second, from index
					// 1, is ID_RELA_APUNTES. Swapping the block order swaps their meaning.
					vResultSetQuery.add(0,"CENOPE_QRY_RELA_DET_APUNTE");
					// execute the prepare statement into the resultset
					vResultSetQuery.add(1,ps0.executeQuery());
					// add the resultset into the result set for the method vResultSet
					vResultSetAux.add(0,vResultSetQuery);
				// separate the section of CENOPE_QRY_RELA_OBT_COMENTARIOS
					Vector vQueryArgument1 = (Vector) vArguments.get(1);
					//check if the number of arguments are the correct ones
					if(vQueryArgument1.size() != 1)
						throw new GcqsQuerySystemException(1,"Invalid number of arguments");
					//parameter in the expression definition
					ps1.setLong(1,(new Double((String)vQueryArgument1.get(0))).longValue());
					// add the query results into the VResultSetQuery1 variable
					Vector vResultSetQuery1 = new Vector(2);
					vResultSetQuery1.add(0,"CENOPE_QRY_RELA_OBT_COMENTARIOS");
					// execute the prepare statement into the resultset
					vResultSetQuery1.add(1,ps1.executeQuery());
					// add the resultset into the result set for the method vResultSet
					vResultSetAux.add(1,vResultSetQuery1);
				// separate the section of CENOPE_QRY_RELA_OBT_ININ
					Vector vQueryArgument2 = (Vector) vArguments.get(2);
					//check if the number of arguments are the correct ones
					if(vQueryArgument2.size() != 1)
						throw new GcqsQuerySystemException(1,"Invalid number of arguments");
					//parameter in the expression definition
					ps2.setLong(1,(new Double((String)vQueryArgument2.get(0))).longValue());
					// add the query results into the VResultSetQuery2 variable
					Vector vResultSetQuery2 = new Vector(2);
					vResultSetQuery2.add(0,"CENOPE_QRY_RELA_OBT_ININ");
					// execute the prepare statement into the resultset
					vResultSetQuery2.add(1,ps2.executeQuery());
					// add the resultset into the result set for the method vResultSet
					vResultSetAux.add(2,vResultSetQuery2);
				// separate the section of CENOPE_QRY_RELA_APUNTE_CORREGIDO
					Vector vQueryArgument3 = (Vector) vArguments.get(3);
					//check if the number of arguments are the correct ones
					if(vQueryArgument3.size() != 1)
						throw new GcqsQuerySystemException(1,"Invalid number of arguments");
					//parameter in the expression definition
					ps3.setLong(1,(new Double((String)vQueryArgument3.get(0))).longValue());
					// add the query results into the VResultSetQuery3 variable
					Vector vResultSetQuery3 = new Vector(2);
					vResultSetQuery3.add(0,"CENOPE_QRY_RELA_APUNTE_CORREGIDO");
					// execute the prepare statement into the resultset
					vResultSetQuery3.add(1,ps3.executeQuery());
					// add the resultset into the result set for the method vResultSet
					vResultSetAux.add(3,vResultSetQuery3);
				// separate the section of CENOPE_QRY_RELA_IMPR_INC_GEN
					Vector vQueryArgument4 = (Vector) vArguments.get(4);
					//check if the number of arguments are the correct ones
					if(vQueryArgument4.size() != 1)
						throw new GcqsQuerySystemException(1,"Invalid number of arguments");
					//parameter in the expression definition
					ps4.setLong(1,(new Double((String)vQueryArgument4.get(0))).longValue());
					// add the query results into the VResultSetQuery4 variable
					Vector vResultSetQuery4 = new Vector(2);
					vResultSetQuery4.add(0,"CENOPE_QRY_RELA_IMPR_INC_GEN");
					// execute the prepare statement into the resultset
					vResultSetQuery4.add(1,ps4.executeQuery());
					// add the resultset into the result set for the method vResultSet
					vResultSetAux.add(4,vResultSetQuery4);
			//section ends of the method arguments and getting the results
			vResultSet = vResultSetAux;
			// vResultSet is replaced only after all five queries succeed. A failure part way
			// leaves the previous results in place, and the result sets already opened in this
			// call are not kept in it.
			return true;
		}catch(SQLException sqlex) {
			// SQL errors become code -1, and argument parsing or casting errors become -2. Code 1
			// from the size checks passes through unchanged.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}catch(GcqsQuerySystemException ex) {
			throw ex;
		}catch(Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
