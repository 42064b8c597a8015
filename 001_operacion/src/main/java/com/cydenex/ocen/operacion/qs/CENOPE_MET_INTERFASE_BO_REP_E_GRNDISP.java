/*
 * Executes a single fixed, parameterless Oracle query that lists measurement values of configured
 * elements updated in the last N days, each row one tab-separated string of element id, value and
 * timestamp. execute() closes any earlier statement and pooled connection, checks that exactly one
 * empty argument block was given, prepares the SQL and stores the ResultSet under the query name
 * for getResultSet(). Pool access is skipped once setConnection() supplies an external connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_E_GRNDISP implements isf.domain.gcqs.IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_REP_E_GRNDISP() {}

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Releases any pooled connection before adopting the caller's; afterwards this object never
	 * frees the connection, and null leaves pool mode in place.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a one-element vector holding 0, one entry for the single query.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * A name other than this query's throws code 13; calling before execute succeeds hits a null
	 * vResultSet.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_E_GRNDISP")) return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Re-executing closes the previous statement, so a ResultSet taken from an earlier run is
	 * closed too; SQL failures surface as code -1.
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
	 * Arguments are swapped in only after the old statement and connection are released.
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
	 * Closing the statement also closes the ResultSet in vResultSet.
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
		// strError is overwritten by closeConnections, hence the saved copy joined in front of the
		// connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new java.sql.SQLException(strError);
	}

	/**
	 * The argument count is validated before the connection is opened; the emptiness of the block
	 * is checked only after, so that failure leaves a pooled connection held until the next close.
	 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new java.sql.SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try {
			// Measures come from the configuration rows with cod_config 3515, joined to their
			// element and to a parent element by functional code, so elements without a matching
			// parent row are left out. Values are read from cenbdm_medicion_s where FEC_HOR_ACT
			// lies between today at midnight and that date minus the day count stored under
			// parameter 79.
			PatternTemplateSQL patternSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3515 /* Param Indicadores. Número de Disparos por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try {
				// The caller's browse mode sets the result set type; setMaxRows(0) leaves the row
				// count unlimited.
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
				// Only fetched when no connection is held; an exception is turned into a false
				// result with its message in strError.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRNDISP");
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
				// The reference is cleared even if the pool throws, so a broken free is not
				// retried.
				if (conndbcenope != null)refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_GRNDISP", conndbcenope);
			}
			catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * The stored structure is [[query name, ResultSet]]; a failed executeQuery leaves the previous
	 * vResultSet untouched and throws code -1, and any other exception throws code -2.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_E_GRNDISP");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) { throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch (Exception ex) { throw new isf.util.GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
