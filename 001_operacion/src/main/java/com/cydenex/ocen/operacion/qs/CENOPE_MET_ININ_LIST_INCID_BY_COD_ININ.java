/*
 * Lists incidents whose user code starts with a given prefix, joining each one to its state and
 * adding translated descriptions, counts and flags, newest start time first. A caller runs init,
 * which stores the method name, argument blocks and upper-cased language, and then calls an
 * execute overload. Each execute releases the previous statement and connection, takes a pooled
 * connection unless setConnection supplied one, builds and prepares the SQL, and binds the single
 * argument. The open ResultSet is then stored for getResults and getResultSet. closeStatements
 * releases the statement and returns the pooled connection, but a caller-supplied connection is
 * never released here.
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

public class CENOPE_MET_ININ_LIST_INCID_BY_COD_ININ implements IExecutorMethod {	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection receives a non-null connection and never resets, so from
	 * then on openConnections and closeConnections leave the pool alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;	

	public void init(String strMethod, Vector vArgumentSets,
			long autId, String userName, long sysproId,	String strLanguage, String strCountry) {
			strMethodName = strMethod;
			// A null language throws NullPointerException here; the upper-cased value is later
			// spliced into the SQL text.
			strLanguageUser = strLanguage.toUpperCase();
			vArguments = vArgumentSets;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection is still false, so any pooled connection is returned
			// before the field is overwritten; a null argument changes nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single 0, matching the setMaxRows(0) call in prepare, which in JDBC means no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The name must match exactly; anything else throws NameNotFoundException code 13. Calling
		// this before a successful execute fails because vResultSet is still null.
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INCID_BY_COD_ININ"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw (new NameNotFoundException(13L, strQueryName));
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentSets) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentSets, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the previous statement and pooled connection, which prepare then
	 * reopens; an SQLException is rethrown as GcqsQuerySystemException code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw (new GcqsQuerySystemException(-1L, ex.toString()));
		}
	}

	public boolean execute(String strMethod, Vector vArgumentSets, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// The new name and arguments replace the ones from init, so later execute calls
			// without them reuse these.
			strMethodName = strMethod;
			vArguments = vArgumentSets;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw (new GcqsQuerySystemException(-1L, ex.toString()));
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (preparedStatement != null) preparedStatement.close();
		} catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both failures end up in one SQLException. preparedStatement is nulled even if close
		// failed, so a retry does not close it twice.
		if (!bError && bConnOk) return;
		else throw (new SQLException(strError));
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// There is one query, so exactly one argument block is required; otherwise code 6 is
		// thrown.
		if (vArguments.size() != 1) throw (new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"));
		String strQuery = null;
		if (!openConnections()) throw (new SQLException(strError));
		// The prefix is bound to the ? and the SQL appends '%', so LIKE matches codes that start
		// with it: "INC12" matches "INC1234" but not "XINC12". LAN_i18N sits inside quoted
		// literals and is replaced below after single quotes in the language are doubled.
		strQuery = "SELECT    B.ID_ININ_ESTADO AS ID_ININ_ESTADO ,    B.DES_ESTADO AS ESTADO ,    A.COD_ININ_INCIDENCIAS_USU AS COD_EXT_ININ ,    A.FEC_HOR_INI_TS AS FECHA_INI ,    A.FEC_HOR_FIN_TS AS FECHA_FIN ,    A.COD_ACT_FISICO AS ELEMENTO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) ) AS DES_ELEMENTO ,    A.COD_NODO_ASOCIADO AS INSTALACION ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    A.COD_TIPO AS TIPO ,    A.COD_FALLO AS FALLO ,    A.COD_ORIGEN AS ORIGEN ,    (SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA) AS IN_GEN_ASOC,    DECODE((SELECT COUNT(ID_INCIDENCIA)    FROM CENOPE_ININ_REL_IND_INST    WHERE ID_INCIDENCIA = A.ID_INCIDENCIA),0,0,1) AS IN_IND_INST,    A.ID_INCIDENCIA AS COD_INT_ININ ,    A.OPTIMIST_LOCK AS OL ,    TRUNC ( A.POT_AFECTADA ) AS POT_AFECTADA ,    A.IND_INGE AS IND_INGE ,    ( SELECT d.IND_ACTUALIZADO    FROM CENOPE_ININ_INFORMES D , CENOPE_ININ_TIPOS_INFORME E    WHERE D.ID_INCIDENCIA = A.ID_INCIDENCIA    AND D.ID_ININ_TIPOS_INFORME = E.ID_ININ_TIPOS_INFORME    AND ( E.COD_TIPO_INFORME = 'TERMO_PREL' OR E.COD_TIPO_INFORME = 'HIDRO_PREL' )    AND E.COD_NODO_ASOCIADO = A.COD_NODO_ASOCIADO ) AS IND_PREL ,    ( SELECT DECODE ( D.IND_ACTUALIZADO , 1 , 1 , 0 )    FROM CENOPE_ININ_INFORMES D , CENOPE_ININ_TIPOS_INFORME E    WHERE D.ID_INCIDENCIA = A.ID_INCIDENCIA    AND D.ID_ININ_TIPOS_INFORME = E.ID_ININ_TIPOS_INFORME    AND ( E.COD_TIPO_INFORME = 'TERMO_FIN' OR E.COD_TIPO_INFORME = 'HIDRO_FIN' )    AND E.COD_NODO_ASOCIADO = A.COD_NODO_ASOCIADO ) AS IND_FIN ,    DECODE((SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA),0,0,NULL,0,1) AS IND_INDISP,    A.COD_MODO_FUNCIONAM AS FUNCION,    CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD, 'LAN_i18N')AS PRIORIDAD,    DECODE(A.COD_AVISO_MTTO, NULL, DECODE(A.IND_AVISO_MTTO, 0, NULL, (select CENBDT_TRASLATE_TEXT(valor, 'LAN_i18N')    from cenbdt_global_cte where global_cte = 'OPE_anomalia_stato_adm')), A.COD_AVISO_MTTO) AS COD_AVISO_MTTO,    ( SELECT COUNT(ID_INCIDENCIA)    FROM CENOPE_ININ_REL_RELA    WHERE ID_INCIDENCIA = A.ID_INCIDENCIA) AS EVENTO,    A.IND_PTR_CODIGO_USU AS CODIGO_PTR,    A.FEC_HOR_APERTURA_ADM_TS AS FECHA_INI_ADM,    A.FEC_HOR_CIERRE_ADM_TS AS FECHA_FIN_ADM,    DECODE(A.FEC_HOR_CIERRE_ADM_TS, NULL, (SELECT CENBDT_TRASLATE_TEXT(VALOR, 'LAN_i18N')    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_open'), (SELECT CENBDT_TRASLATE_TEXT(VALOR, 'LAN_i18N')    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_close')) AS ESTADO_ADM,    A.DES_SITUACION_PREVIA ,    A.FEC_BLOQUEO_TS,    NVL(A.GIUST_FALLIMENTO,0) AS GIUST_FALLIMENTO,   A.INTE,    CENBDT_TRASLATE_VIEWID('O58', 'DES', A.COD_MODO_FUNCIONAM, 'LAN_i18N')AS DES_FUNCION,    CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')AS DES_ORIGEN,    CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO, 'LAN_i18N')AS DES_FALLO,    CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO, 'LAN_i18N')AS DES_TIPO,   DECODE(( SELECT COUNT(*) - 1 AS NUM_REOPEN   FROM CENOPE_ININ_REL_EST_INC ININ   WHERE ININ.ID_INCIDENCIA = A.ID_INCIDENCIA   AND ININ.ID_ININ_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_STATE_OPEN')),0,0,1)AS IND_REOPEN,   DECODE(A.COD_AVISO_MTTO, NULL, DECODE(A.IND_AVISO_MTTO, 0, NULL, (select valor    from cenbdt_global_cte where global_cte = 'OPE_anomalia_stato_adm')), A.COD_AVISO_MTTO) AS COD_AVISO_MTTO_BASE,   DECODE(A.FEC_HOR_CIERRE_ADM_TS, NULL, (SELECT VALOR    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_open'), (SELECT VALOR    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_close')) AS ESTADO_ADM_BASE    FROM    CENOPE_ININ_INCIDENCIAS A ,    CENOPE_ININ_ESTADOS B   WHERE   A.ID_ININ_ESTADO = B.ID_ININ_ESTADO   AND COD_ININ_INCIDENCIAS_USU LIKE ? || '%'   ORDER BY A.FEC_HOR_INI_TS DESC";
		// Substitute the language placeholder with the user's language code
		strQuery = replaceLanguage(strQuery,  "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
		// The scroll type comes from the caller's browse mode; the result set is always read-only.
		preparedStatement = conndbcenope.prepareStatement(strQuery,	nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}	

	/**
	 * Replaces every non-overlapping occurrence from left to right, e.g. ("'LAN_i18N','LAN_i18N'",
	 * "LAN_i18N", "ES") gives "'ES','ES'". An empty pattern returns the input unchanged, because
	 * indexOf("") would match at every index and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			// Scanning resumes after the match, so inserted text is never rescanned: replacing "'"
			// with "''" turns "A'B" into "A''B" and does not loop.
			startIdx = idxOld + aOldPattern.length();
		}	   
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * A connection comes from the pool only when none was injected and none is held. On failure
	 * the message goes into strError and false is returned, which prepare turns into an
	 * SQLException.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_LIST_INCID_BY_COD_ININ");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * The field is nulled even if freeConnection throws, so a failed return is not retried. An
	 * injected connection is never touched.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_LIST_INCID_BY_COD_ININ", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument = null;
			Vector vResultSetAux = new Vector(1);
			int nIndexQuery = 0;

			vQueryArgument = (Vector)vArguments.get(nIndexQuery);
			if (vQueryArgument.size() != 1) throw (new GcqsQuerySystemException(1L, "Invalid number of arguments"));
			// The single ? is parameter 1 (1 + nIndexQuery). A non-String argument causes a
			// ClassCastException, which is reported below as code -2.
			preparedStatement.setString(1 + nIndexQuery, (String)vQueryArgument.get(0));
			// Each result entry is a pair: element 0 is the query name and element 1 is the open
			// ResultSet, which getResultSet looks up.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_INCID_BY_COD_ININ");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(nIndexQuery, vResultSetQuery);
			// vResultSet is replaced only after the query succeeds, so on any exception it keeps
			// the previous results.
			vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex) {
			throw (new GcqsQuerySystemException(-1L, sqlex.toString()));
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw (new GcqsQuerySystemException(-2L, ex.toString()));
		}
	}	
}
