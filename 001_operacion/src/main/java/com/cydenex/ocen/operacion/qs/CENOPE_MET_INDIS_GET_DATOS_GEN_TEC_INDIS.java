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
 * Runs the single query CENOPE_QRY_INDIS_GET_DATOS_GEN_TEC_INDIS. Arguments are one block holding
 * one numeric string id. Results are a vector holding one [query name, ResultSet] pair.
 */
public class CENOPE_MET_INDIS_GET_DATOS_GEN_TEC_INDIS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	// Query statements
	private PreparedStatement ps0 = null;

	// Connection pool
	private Pool refPool = Pool.getInstance();
	// Connections
	private Connection conndbcenope = null;

	// this code will be executed in order to initialize the execution
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName,
			long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		// strLanguage must not be null; the upper-cased value is pasted into the SQL text.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	// this code will be executed at any moment to change its database
	// connection
	public void setConnection(Connection conn) {
		// A null connection is ignored. Any pooled connection is returned before the caller's is
		// adopted. From then on bSetConnection keeps openConnections and closeConnections from
		// fetching or freeing, so the caller owns it.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// this code will be executed to inform if the result set number of a query
	// must be limited
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry for the one query. The 0 matches setMaxRows(0), which JDBC reads as no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute; before that vResultSet is null. Any other name
		// throws code 13.
		if (strQueryName.equals("CENOPE_QRY_INDIS_GET_DATOS_GEN_TEC_INDIS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	// this code will be executed to get a result set of a query
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * this code will be executed to get a result set of a query
	 * using the given browse mode
	 * 
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			// prepare all the query statements
			prepare(nBrowseMode);
			// execute all the queries to the database
			return executeQuerys();
		} catch (GcqsQuerySystemException exc) {
			throw exc;
		} catch (SQLException sqlexc) {
			throw new GcqsQuerySystemException(-1L, sqlexc.toString());
		}
	}

	// this code will be executed to get a result set of a query
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closes the previous statements, prepares the query and executes it
	 * with the given method name and arguments
	 * 
	 */
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {

		// closeStatements also frees a pooled connection, so prepare fetches a fresh one before
		// the query runs.
		try {
			// close all the query statements
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// open connections and prepare statement
			prepare(nBrowseMode);

			// execute all the queries to the database
			return executeQuerys();
		} catch (GcqsQuerySystemException exc) {
			throw exc;
		} catch (SQLException sqlexc) {
			throw new GcqsQuerySystemException(-1L, sqlexc.toString());
		}
	}

	// this code will be executed to get the vector result set of the querys
	public Vector getResults() {

		return vResultSet;
	}

	// this code will be executed to reset the query statements
	public void closeStatements() throws SQLException {

		// clean error string
		strError = new String();
		// statements and connections close error
		boolean bError = false;

		// close query statement
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlexcClose) {
			strError = strError + "Msg=" + sqlexcClose.getMessage() + ", Error code=" + sqlexcClose.getErrorCode()
					+ ", State=" + sqlexcClose.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so the next prepare always builds a new statement.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!(bError == false && bConnOk))
			throw new SQLException(strError);
	}

	// this code will be executed to prepare the query statements
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// the number of queries and arguments blocks must match
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match");

		// get a connection and prepare statements
		if (openConnections()) {

			// DURACION uses the stored value when present. Otherwise it is the end-start
			// difference in days times 24*60, so half a day gives 720. It is null when the start
			// is null. The outer join with the COD_IDIOMA IS NULL branch keeps rows that have no
			// characterization.
			String sQueryToken0 = "SELECT I.ID_INDISP,"
					+ "    I.OPTIMIST_LOCK AS OPT_LOCK," + "    I.TIPO_INSTALACION AS TIPO_INSTAL,"
					+ "    I.COD_INDISP," + "    I.ID_NODO_GRUPO," + "    I.ID_NODO_INSTAL,"
					+ "    I.ORIGEN," + "    I.ENERGIA_NO_PRODUC," + "    I.ENERGIA_PERDIDA,"
					+ "    I.ENERGIA_PRODUCIBLE," + "    I.ENERGIA_PRODUCIDA,"
					+ "    I.INDICATIVO_IAE AS IAE," + "    I.HORAS_VIENTO," + "    I.COD_CAUSA,"
					+ "    I.COD_TIPO," + "    I.COD_SUBTIPO," + "    I.OBSERVACIONES,"
					+ "    TO_DATE(I.FEC_HOR_INI_REAL_TS) AS FECHA_INI,"
					+ "    TO_DATE(I.FEC_HOR_FIN_REAL_TS) AS FECHA_FIN,"
					+ "    TO_CHAR(I.FEC_HOR_INI_REAL_TS, 'HH24:MI' ) AS HOR_INI,"
					+ "    TO_CHAR(I.FEC_HOR_FIN_REAL_TS, 'HH24:MI' ) AS HOR_FIN,"
					+ "    I.NOMBRE," + "    I.VALIDADO,"
					+ "    TO_CHAR(I.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_REF,"
					+ "    TO_CHAR(I.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_REF,"
					+ "    TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(I.FEC_HOR_FIN_REAL_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_LOCAL,"
					+ "    TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE (I.FEC_HOR_INI_REAL_TS, ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_LOCAL,"
					+ "    IND_DOCE AS DOCE," + "    I.PERDIDA_ECONOMICA,"
					+ "    DECODE(I.CARACTERIZADO, 1, CARAC.DESCRIPCION, '') AS CARACTERIZADA,"
					+ "    (SELECT VALOR_CARACTERISTICA"
					+ "    FROM CENBDE_V_ELEMENTOS," + "    CENBDE_TIPO_RESTO,"
					+ "    CENBDE_VALOR_CARAC_TIPO," + "    (SELECT ID_ELEMENTO"
					+ "    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV"
					+ "    START WITH ID_ARBOL ="
					+ "    (SELECT VALOR" + "    FROM CENBDT_GLOBAL_CTE CTE"
					+ "    WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE'"
					+ "    ) AND ID_ELEMENTO =" + "    (SELECT ID_NODO_INSTAL"
					+ "    FROM CENOPE_INDISP_INDISP CI" + "    WHERE CI.ID_INDISP = ?"
					+ "    )" + "    CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL) ARBOL"
					+ "    WHERE ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO"
					+ "    AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO"
					+ "    AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO"
					+ "    AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA ="
					+ "    (SELECT VALOR" + "    FROM CENBDT_GLOBAL_CTE CTE"
					+ "    WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA'"
					+ "    )" + "    AND ROWNUM = 1" + "    ) AS COD_TECNOLOGIA,"
					+ "    (SELECT ID_SECUENCIAL_ELEMENTOS" + "    FROM CENBDE_V_ELEMENTOS"
					+ "    WHERE ID_SECUENCIAL_ELEMENTOS IN"
					+ "    (SELECT ID_ELEMENTO"
					+ "    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV"
					+ "    START WITH ID_ARBOL ="
					+ "    (SELECT VALOR"
					+ "    FROM CENBDT_GLOBAL_CTE CTE"
					+ "    WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE'"
					+ "    ) AND ID_ELEMENTO =" + "    (SELECT ID_NODO_INSTAL"
					+ "    FROM CENOPE_INDISP_INDISP CI" + "    WHERE CI.ID_INDISP = ?"
					+ "    )" + "    CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL"
					+ "    )" + "    AND COD_TIPO_ELEMENTO =" + "    (SELECT valor"
					+ "    FROM cenbdt_global_cte"
					+ "    WHERE global_cte = 'OPE_COD_TIPO_ELEM_TECNOLOGIA'"
					+ "    )" + "    ) AS ID_AREA," + "   CARAC.CODIGO AS CASO_CARAC," + "   "
					+ "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ID_NODO_GRUPO) AS DES_NODO_GRUPO,"
					+ "   " + "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ID_NODO_INSTAL) AS DES_NODO_INSTAL,"
					+ "   DECODE(I.FEC_HOR_INI_REAL_TS, NULL, NULL, NVL(I.DURACION," + "   "
					+ "ROUND(((SYSDATE + (CENBDT_F_SRV_TO_ZONA_DATE(I.FEC_HOR_FIN_REAL_TS, 0) -"
					+ "    " + "CENBDT_F_SRV_TO_ZONA_DATE(I.FEC_HOR_INI_REAL_TS, 0)) * 24 * 60 - SYSDATE)),0))) AS DURACION,"
					+ "   " + "CENBDT_TRASLATE_TEXT((SELECT NAME_TYPE FROM CENBDT_WF_STEP WHERE COD_DEVELOP = I.COD_ESTADO), 'LAN_i18N') AS DES_ESTADO"
					+ "   " + "FROM CENOPE_INDISP_INDISP I," + "    CENBDT_V_OPE_CASO_CARAC CARAC"
					+ "   WHERE I.ID_INDISP = ?" + "   " + "AND I.CASO_CARAC =CARAC.CODIGO(+)"
					+ "   " + "AND (CARAC.COD_IDIOMA = 'LAN_i18N' OR CARAC.COD_IDIOMA IS NULL)";

			// Every LAN_i18N occurrence, in the translation call and in the COD_IDIOMA filter,
			// becomes the upper-cased user language. The SQL text changes but the placeholder
			// count stays three.
			sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

			// prepare the query statement
			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);

		} else
			throw new SQLException(strError);
	}
	
	/**
	 * An empty pattern returns the input unchanged; without this check indexOf would keep matching
	 * at the same index and never advance. Example: ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES")
	 * gives "x ES y ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Scanning resumes after the match, so text from aNewPattern is never rescanned even
			// if it contains aOldPattern.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {

		boolean bOk = true;

		// clean error string
		strError = new String();

		// open connections
		if (bSetConnection == false) {
			// open connection with 'DBCENOPE'
			try {

				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDIS_GET_DATOS_GEN_TEC_INDIS");
			} catch (Exception excp) {
				// The failure travels only through strError and the false return; prepare turns it
				// into an SQLException.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	// this code will be executed to close the connections
	private boolean closeConnections() {

		boolean bOk = true;

		// clean error string
		strError = new String();

		// close connections
		if (bSetConnection == false) {
			// close connection with 'DBCENOPE'
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INDIS_GET_DATOS_GEN_TEC_INDIS", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the next openConnections asks the pool again.
			// This happens only in pooled mode; a caller's connection is kept.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * vResultSet is replaced only after executeQuery succeeds, so a failure leaves the previous
	 * results. SQL errors become -1 and anything else -2. The argument-count error (1) is rethrown
	 * as is because its catch comes before Exception.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			// create result set
			Vector vResultSetAux = new Vector(1);

			// set the arguments of the query 0
			Vector vQueryArgument = (Vector) vArguments.get(0);

			if (!(vQueryArgument.size() == 1))
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The query has three placeholders, all taking the same id: the COD_TECNOLOGIA
			// subquery, the ID_AREA subquery and the main WHERE, in that order. Parsing through
			// Double truncates, so "42.9" binds 42. A non-numeric string ends as error -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String) vQueryArgument.get(0)).longValue());
			ps0.setLong(3, new Double((String) vQueryArgument.get(0)).longValue());

			// execute query 0
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INDIS_GET_DATOS_GEN_TEC_INDIS");
			vResultSetQuery.add(1, ps0.executeQuery());

			// alocate result set of query 0 into result set
			vResultSetAux.add(0, vResultSetQuery);

			// alocate all the result sets into the attribute
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlexc) {
			throw new GcqsQuerySystemException(-1L, sqlexc.toString());
		} catch (GcqsQuerySystemException exc) {
			throw exc;
		} catch (Exception exc) {
			throw new GcqsQuerySystemException(-2L, exc.toString());
		}
	}
}
