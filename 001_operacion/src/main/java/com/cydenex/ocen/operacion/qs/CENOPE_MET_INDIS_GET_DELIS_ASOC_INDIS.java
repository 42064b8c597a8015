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
 * Runs the single query CENOPE_QRY_INDIS_GET_DELIS_ASOC_INDIS for one id, joined through
 * CENOPE_INDISP_DELI. Arguments are one block with one numeric string.
 */
public class CENOPE_MET_INDIS_GET_DELIS_ASOC_INDIS implements IExecutorMethod {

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
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	// this code will be executed at any moment to change its database
	// connection
	public void setConnection(Connection conn) {
		// A null connection is ignored. Once a caller's connection is set, closeConnections never
		// frees it to the pool.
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

		// 0 means no row limit, the same value passed to setMaxRows.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Call only after a successful execute; any other name throws code 13.
		if (strQueryName.equals("CENOPE_QRY_INDIS_GET_DELIS_ASOC_INDIS"))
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

		// Order matters: closeStatements drops the old statement and pooled connection before
		// prepare gets new ones.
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

			// FECHA_INI and FECHA_FIN come back as raw timestamps. The *_REF columns format them
			// as text, and the *_LOCAL ones format them after CENBDT_F_SRV_TO_NODE_DATE for
			// B.ID_NODO_INSTAL. The inner join returns only links that have a matching B row.
			String sQueryToken0 = "SELECT    A.OPTIMIST_LOCK AS OPT_LOCK," + "    B.ID_DELI_DESCARGOS AS ID_DELI,"
					+ "    B.COD_DELI," + "    B.COD_ESTADO,"
					+ "    CENBDT_TRASLATE_VIEWID('O2I', 'DES', B.COD_ESTADO, 'LAN_i18N') as DES_ESTADO,"
					+ "    B.ID_NODO_INSTAL,"
					+ "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.ID_NODO_INSTAL) AS DES_INSTAL,"
					+ "    B.TIPO_INSTALACION,"
					+ "   CENBDT_TRASLATE_VIEWID('O2G', 'DES', B.TIPO_INSTALACION, 'LAN_i18N') as DES_AEROGEN,"
					+ "    B.FEC_HOR_INI_REAL_TS AS FECHA_INI,"
					+ "    B.FEC_HOR_FIN_REAL_TS AS FECHA_FIN," + "    B.COD_MOTIVO,"
					+ "    CENBDT_TRASLATE_VIEWID('OB10', 'DES', B.COD_MOTIVO, 'LAN_i18N') as DES_MOTIVO,"
					+ "    B.ID_SOLICITANTE,"
					+ "    (SELECT NOMBRE FROM CENOPE_DELI_SOLICITANTES WHERE ID_SOLICITANTE = B.ID_SOLICITANTE) AS DES_SOLICITANTE,"
					+ "    B.AGENTE," + "    B.FEC_HOR_SOLICITUD_TS,"
					+ "    B.TRABAJO_REALIZAR AS DESCRIPCION,"
					+ "   TO_CHAR(B.FEC_HOR_INI_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_REF,"
					+ "   TO_CHAR(B.FEC_HOR_FIN_REAL_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_REF,"
					+ "   TO_CHAR(B.FEC_HOR_SOLICITUD_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_SOL_REF,"
					+ "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(B.FEC_HOR_FIN_REAL_TS, B.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_FIN_LOCAL,"
					+ "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( B.FEC_HOR_INI_REAL_TS, B.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_INI_LOCAL,"
					+ "   TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( B.FEC_HOR_SOLICITUD_TS, B.ID_NODO_INSTAL), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_SOL_LOCAL,"
					+ "   B.TIPO_DELI" + "    FROM CENOPE_INDISP_DELI A,"
					+ "    CENOPE_DELI_DESCARGOS B" + "    WHERE A.ID_INDISP = ?"
					+ "    AND B.ID_DELI_DESCARGOS = A.ID_DELI_DESCARGOS";

			// Replaces LAN_i18N in the three CENBDT_TRASLATE_VIEWID calls with the upper-cased
			// user language. It becomes part of the text, not a bound parameter, so only one
			// placeholder remains.
			sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

			// prepare the query statement
			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);

		} else
			throw new SQLException(strError);
	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// Without this guard, indexOf of an empty pattern returns startIdx every time and the loop
		// never ends.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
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
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDIS_GET_DELIS_ASOC_INDIS");
			} catch (Exception excp) {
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_INDIS_GET_DELIS_ASOC_INDIS", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing fails, so the next call asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Results are replaced only on success. SQL errors map to -1 and other exceptions to -2, while
	 * code 1 passes through unchanged.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			// create result set
			Vector vResultSetAux = new Vector(1);

			// set the arguments of the query 0
			Vector vQueryArgument = (Vector) vArguments.get(0);

			if (!(vQueryArgument.size() == 1))
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Only one placeholder here, A.ID_INDISP. Parsing through Double truncates, so "7.8"
			// binds 7. A non-numeric string ends as error -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			// execute query 0
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INDIS_GET_DELIS_ASOC_INDIS");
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
