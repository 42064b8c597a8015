/*
 * Runs one fixed, parameterless Oracle query through a query-system executor interface and hands
 * back its open ResultSet. Each row is a single tab-separated string per element, day and cause,
 * holding the largest per-day duration value. A call to execute() releases the previous statement
 * and connection, checks the argument blocks, prepares the SQL and stores the ResultSet under the
 * query name. Connections come from the "dbcenope" pool unless a caller supplies one through
 * setConnection(), after which the caller owns it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_E_GRHORA_INDISP implements isf.domain.gcqs.IExecutorMethod {

	/**
	 * Reset at the start of closeStatements, openConnections and closeConnections, so it holds
	 * only the latest step's messages; prepare uses it as the text of the SQLException it throws.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection; from then on openConnections and
	 * closeConnections skip the pool, so the caller must close that connection itself.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_REP_E_GRHORA_INDISP() {}

	/**
	 * Keeps only the method name and argument blocks; the user, profile and locale values are not
	 * stored.
	 */
	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * The pooled connection is released first, while bSetConnection is still false, so it goes
	 * back to the pool before being replaced; a null argument is ignored and pool mode continues.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this exact query name is accepted; any other throws code 13. Before a successful
	 * execute, vResultSet is null and this call fails with a NullPointerException.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_E_GRHORA_INDISP")) return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs first, closing the previous statement (and with it the earlier
	 * ResultSet) and releasing the pooled connection; prepare then opens a fresh one.
	 * SQLExceptions from either step are rethrown as code -1.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) { throw ex; }
		catch (java.sql.SQLException ex) { throw new isf.util.GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments are stored after the old statement is closed and before
	 * prepare, so prepare validates the new blocks.
	 */
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) { throw ex; }
		catch (java.sql.SQLException ex) { throw new isf.util.GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing the statement also closes the ResultSet held in vResultSet, so results must be read
	 * before this. The statement reference is cleared even if close fails.
	 */
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (java.sql.SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		preparedStatement = null;
		// closeConnections resets strError, so the statement message is saved here and prepended;
		// a failed close plus a failed free puts both "Msg=" lines into the thrown exception.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new java.sql.SQLException(strError);
	}

	/**
	 * Exactly one argument block is required, and it must be empty because the SQL takes no
	 * parameters. The connection is opened before the block is checked, so a rejected block leaves
	 * it held until the next closeStatements.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new java.sql.SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try {
			// Intervals in cenope_inge_tramos are kept if they overlap the span of intervals
			// updated in the last N days, where N comes from parameter 79. They are cut into
			// 180-day chunks, then into days, and the value is the maximum per element, day and
			// cause. Example: a 400-day interval gives num 1..3, with chunks starting at the start
			// time, day+180 and day+360; the last chunk ends at the interval's own end.
			// Zero-length day pieces are dropped.
			PatternTemplateSQL patternSQL = new PatternTemplateSQL("select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia, max(CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/(3600)) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, CENBDT_F_DIFF_SECONDS(fec_hor_ini_ts,fec_hor_fin_ts) as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) connect by prior cod_funcional = cod_funcional_padre ) ELEM, (select max(fec_hor_fin_ts) as fecha_max, min(fec_hor_ini_ts) as fecha_min from cenope_inge_tramos where fec_hor_act between trunc(sysdate,'DD')- (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) fecs where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= fecha_max and fec_hor_fin_ts >= fecha_min ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos");
			try {
				// nBrowseMode becomes the JDBC result set type, with read-only concurrency; a max
				// rows value of 0 means no row limit.
				preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
			}
			catch (isf.util.NotEnoughArgumentsException neaex) { throw new java.sql.SQLException(neaex.toString()); }
		}
		catch (java.lang.ClassCastException ex) { throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11L : 12L), ((bArrayExpected ? "An array value" : "A primitive value") + " was expected")); }
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				// A pooled connection is fetched only when none is held. On failure the message
				// goes into strError and bOk turns false, which makes prepare throw.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRHORA_INDISP");
			}
			catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRHORA_INDISP", conndbcenope);
			}
			catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Nulled even when freeing fails, so a later call will not try to free the same
			// connection again.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Builds the layout that getResultSet reads: an outer vector with one entry, itself a vector
	 * of [query name, ResultSet]. vResultSet is replaced only after executeQuery succeeds; other
	 * exceptions are wrapped as code -2.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_E_GRHORA_INDISP");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) { throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch (Exception ex) { throw new isf.util.GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
