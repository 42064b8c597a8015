/*
 * Runs one fixed report query that takes no arguments and returns its rows under the name
 * CENOPE_QRY_INTERFASE_BO_REP_G_GRHORA_FUNC. A call to execute closes the old statement and any
 * pooled connection, then prepare validates the argument blocks, opens a connection and prepares
 * the SQL. executeQuerys then runs the query and stores the result. A connection passed to
 * setConnection is used from then on instead of the shared pool. The helpers pass error text to
 * each other through strError.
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

public class CENOPE_MET_INTERFASE_BO_REP_G_GRHORA_FUNC implements IExecutorMethod {
	/**
	 * Reset to empty by each helper on entry; closeStatements concatenates the statement and
	 * connection messages.
	 */
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When set, the caller owns the connection: it is neither fetched from nor returned to the
	 * pool.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement statement = null;

	private Pool refPool = Pool.getInstance();
	private Connection dbConnection = null;

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Null is ignored; a connection already taken from the pool is freed first so that it is not
	 * lost when the field is overwritten.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			dbConnection = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One element, 0, for the single query; this matches setMaxRows(0), which in JDBC means no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * vResultSet is null until an execute succeeds, so this must follow one; the ResultSet sits at
	 * index 1 of the first block.
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRHORA_FUNC")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute()
			throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The previous statement and pooled connection are released before preparing; a failed release
	 * aborts the run as code -1, while query-system errors pass through unchanged.
	 */
	public boolean execute(int nBrowseMode)
			throws GcqsQuerySystemException {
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

	/**
	 * The old statement is closed before the new method name and arguments are stored.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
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

	/**
	 * The statement message is copied aside before closeConnections clears strError, so the thrown
	 * exception carries both messages.
	 */
	public void closeStatements()
			throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Nulled whether or not close succeeded, so a later call never closes it twice.
		statement = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException {

		/***** Verify arguments info integrity ***********/

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// The connection is taken before the block contents are checked, so a non-empty block
		// still leaves it held until closeStatements.
		if (!openConnections())
			throw new SQLException(strError);

		/******* Check arguments *********/

		Vector vQueryArgument = (Vector) vArguments.get(0);
		// With no placeholders in the SQL, the single block must contain no values.
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// Remains false, so any ClassCastException below maps to code 12, "A primitive value was
		// expected".
		boolean bArrayExpected = false;

		try {
			// Same tab-separated Registro layout as the other interface queries: element id,
			// function type or fallback characteristic, value with six decimals, and timestamp.
			// Elements are selected by configuration code 3413, and measurements are limited to
			// FEC_HOR_ACT between midnight today, minus the day count held under parameter key 79,
			// and midnight today.
			PatternTemplateSQL patternSql = new PatternTemplateSQL(
				"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl" +
				"((select function_type " +
				"from cenope_disposition_elem a, cenbdm_medicion_s b, " +
				"cenbdt_bo_config_medidas d " +
				"where d.id_elemento = melem.id_secuencial_elementos and " +
				"d.cod_config = 4020 /* Param Asseto en Vigor Geo */ and " +
				"b.cod_medida = d.cod_medida and b.fecha = mc.fecha and " +
				"a.id_secuencial_elementos = melem.id_secuencial_elementos and " +
				"a.id_sec_disposition = b.valor " +
				"), " +
				
				
				"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b " +
				"where b.id_secuencial_inventario = melem.id_secuencial_inventario " +
				"and b.id_tipo_resto = " +
				"(select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and " +
				"b.id_valor_carac_tipo = c.id_valor_carac_tipo and " +
				"rownum < 2 " +
				"))||chr(9)|| " +
				"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || " +
				"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as " +
				"Registro from " +
				"(select cod_medida, a.id_secuencial_elementos, " +
				"b.id_secuencial_elementos as id_secuencial_padre, " +
				"a.cod_funcional, " +
				"a.id_secuencial_inventario," +
				"cod_origen " +
				"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
				"where med.cod_config = 3413 /* Param Indicadores. Horas de Funcionamiento por Grupo " +
				"[Actual]per Gruppo */ and " +
				"med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and " +
				"a.cod_funcional_padre = b.cod_funcional " +
				") melem, " +
				"cenbdm_medicion_s mc " +
				"where mc.COD_MEDIDA = melem.COD_MEDIDA and " +
				"mc.FEC_HOR_ACT between " +
				"trunc(sysdate, 'DD') - " +
				"( " +
				"SELECT TO_NUMBER ( CODIGO ) " +
				"FROM CENBDT_REF_COD_PARAM " +
				"WHERE COD_CLAVE = 79 " +
				") and " +

				"trunc(sysdate, 'DD')");
			try {
				// nBrowseMode sets the ResultSet type, with read-only concurrency;
				// NotEnoughArgumentsException is rethrown as SQLException so execute reports it as
				// code -1.
				statement = dbConnection.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows( 0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,
				(bArrayExpected ? "An array value" : "A primitive value")+ " was expected");
		}
	}

	/**
	 * The pool is used only when the caller has set no connection and none is already held; on
	 * failure it returns false and prepare throws strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (dbConnection == null)
					dbConnection = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRHORA_FUNC");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * The pooled reference is dropped even if freeing throws, and a caller-supplied connection is
	 * never closed here.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (dbConnection != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRHORA_FUNC", dbConnection);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			dbConnection = null;
		}
		return bOk;
	}

	/**
	 * Stores [[query name, ResultSet]] only once the query has run, so a failure leaves vResultSet
	 * unchanged; SQL errors map to -1 and all others to -2.
	 */
	private boolean executeQuerys()
			throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_G_GRHORA_FUNC");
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
