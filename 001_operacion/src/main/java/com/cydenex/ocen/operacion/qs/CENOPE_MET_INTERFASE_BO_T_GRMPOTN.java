/*
 * Runs one fixed, parameterless SQL query that returns each measurement of configuration 3365
 * inside a day window as one tab-separated text column. Each execute overload closes the previous
 * statement, releases a pooled connection, checks that the arguments form one empty block, borrows
 * a connection if needed, and then prepares and runs the statement. The open ResultSet is stored
 * under the query name. getResultSet and getResults read that stored result, so they need a prior
 * successful execute, and they stay usable only until the next execute or closeStatements, because
 * closing a statement closes its ResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_T_GRMPOTN implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once by setConnection and never cleared, so from then on the pool is neither used nor
	 * given the connection back.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * closeConnections runs while the flag is still false, so any pooled connection is freed
	 * before the caller's one is adopted; a null argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Always one element holding 0, the same value prepare passes to setMaxRows, where JDBC reads
	 * 0 as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns element 1 of the only block built by executeQuerys; any other name fails with code
	 * 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRMPOTN"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first means repeated runs never hold two statements at once; SQL failures come back
	 * as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();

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

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (statement != null)
				statement.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}

		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections overwrites strError, so the statement message is kept aside and put in
		// front; if both steps fail, the exception text holds the statement line followed by the
		// pool line.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;

		throw new SQLException(strError);
	}

	/**
	 * Checks run in order: exactly one argument block, then an open connection, then an empty
	 * block, because the SQL has no placeholders; a failed block check leaves the borrowed
	 * connection held until the next closeStatements.
	 */
	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		// Never changes, so a ClassCastException here is always reported as code 12.
		boolean bArrayExpected = false;

		try {
			PatternTemplateSQL patternSql = null;

			// Each row is element id, tab, the function type of the disposition recorded at the
			// same timestamp or else one characteristic value of the type under key 4010, tab, the
			// value with six decimals and leading blank trimmed, tab, the time as
			// YYYYMMDDHH24:MI:SS. The window runs from today's midnight minus the day count under
			// key 79 up to today's midnight: with 7, a 15:00 run covers seven days back at 00:00
			// to today 00:00, leaving out later readings of the current day.
			patternSql = new PatternTemplateSQL(
					"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
					"where d.id_elemento = melem.id_secuencial_elementos "+
					"and d.cod_config = 4019 /* Param Asseto en Vigor */ "+
					"and b.cod_medida = d.cod_medida "+
					"and b.fecha = mc.fecha "+
					"and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
					"and a.id_sec_disposition = b.valor ), "+
					"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "+
					"where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
					"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
					"and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 "+
					"))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR "+
					"(mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
					"from (select cod_medida, a.id_secuencial_elementos, "+
					"decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, "+
					"a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
					"where med.cod_config = 3365 /* Param Indicadores. Media Pot. Neta por Grupo [Actual]per Gruppo */ "+
					"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional "+
					") melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA "+
					"and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
					);

			try {
				// A NotEnoughArgumentsException from filling the template becomes an SQLException,
				// which execute reports as code -1.
				statement = conndbcenope.prepareStatement(patternSql
						.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows(0);

			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
					bArrayExpected ? 11 : 12,
					(bArrayExpected ? "An array value" : "A primitive value")
							+ " was expected");
		}
	}

	/**
	 * Borrows only when no external connection was given and none is held; a failure is recorded
	 * in strError and returned as false for prepare to throw.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		this.strError = new String();

		if (!bSetConnection) {

			// conexi con dbcenope
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_INTERFASE_BO_T_GRMPOTN"); // Special
																	// Connection
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	/**
	 * The field is cleared even when freeing fails, so the next openConnections borrows afresh;
	 * with an external connection nothing is released and the result is true.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();
		
		if (!bSetConnection) {

			// desconexi
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_INTERFASE_BO_T_GRMPOTN", conndbcenope); // right
																				// connection
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	@SuppressWarnings("unchecked")
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			// metemos en el bloque el nombre de la query y su ResultSet
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRMPOTN");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
