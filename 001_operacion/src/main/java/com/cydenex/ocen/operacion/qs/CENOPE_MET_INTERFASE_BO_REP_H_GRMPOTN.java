/*
 * Executes a single fixed report query with no bind parameters and exposes the resulting open
 * ResultSet through the IExecutorMethod contract. Arguments arrive through init or through the
 * two- and three-argument execute overloads. Each execute closes the prior statement, returns any
 * pooled connection, validates the arguments, and opens a connection from the shared Pool unless
 * setConnection injected one. It then prepares and runs the SQL. The output is a one-entry vector
 * pairing the query name with its ResultSet, which getResults and getResultSet expose.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTN
	implements IExecutorMethod {

	/**
	 * Accumulates error messages. Both connection helpers clear it on entry, so closeStatements
	 * keeps its statement errors aside while closing the connection.
	 */
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * Becomes true when setConnection receives a connection, which the caller then owns. After
	 * that the pool is neither asked for a connection nor given one back.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;

	private Pool refPool = null;
	/**
	 * Holds either a pooled connection borrowed as dbcenope or the injected one. It is reset to
	 * null after each pooled release.
	 */
	private Connection conndbcenope = null;

	/**
	 * Gets the pool singleton once; connections are taken from it later in prepare.
	 */
	public CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTN() { refPool=Pool.getInstance();}

	/**
	 * Stores the method name and argument vector only; the user, profile, language and country
	 * values are not retained.
	 */
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Ignores null. Any pooled connection still held is freed before the given connection replaces
	 * it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Always a single limit of 0, consistent with setMaxRows(0), which JDBC reads as unlimited.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this query name is accepted; others raise code 13. The ResultSet is stored at index 1
	 * of the first entry, so a successful execute has to come first.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRMPOTN"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(
				13L,
				strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		// Defaults to a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			// Closing first also closes the ResultSet from the previous run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L
			, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean
		execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L
			, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Attempts the statement close and then the connection release, and clears the statement
	 * reference either way. If either step fails, it throws one SQLException with both messages.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError
				+= ("Msg=" + sqlex.getMessage()
				+ ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState()
				+ "\r\n");
			bError = true;
		}
		preparedStatement = null;
		// Saved because closeConnections resets strError before appending its own errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	/**
	 * Exactly one argument block is required, and that block must be empty. An outer vector of
	 * size 0 or 2 fails with code 6, and a block containing one value fails with code 1. The
	 * connection is opened between these two checks, and the next closeStatements frees it.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		PatternTemplateSQL patternSQL=null;
		boolean arrayExpected=false;

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
			6L
			, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);

		// A first element that is not a Vector throws ClassCastException here, outside the inner
		// try, so it is not wrapped.
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(
			1L
			, "Invalid number of arguments");

			try {

	// Builds one tab-separated column per measurement from four parts. These are the element id, a
	// function type (from the disposition active at the measurement time, else the first matching
	// inventory characteristic), the value to six decimals, and the timestamp with colons.
	// Elements come from configuration code 3654. The update time must lie between midnight today
	// and that many days earlier, with the day count read from parameter key 79.
	patternSQL = new PatternTemplateSQL(
		"select "+
		"melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
		"nvl((select function_type "+
		"from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
		"where d.id_elemento = melem.id_secuencial_elementos and "+
		"d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and "+
		"b.cod_medida = d.cod_medida and "+
		"b.fecha = mc.fecha and "+
		"a.id_secuencial_elementos = melem.id_secuencial_elementos and "+
		"a.id_sec_disposition = b.valor "+
		"), "+
		"(select c.valor_caracteristica "+
		"from cenbde_valor_carac_tipo_mult c, "+
		"cenbde_valor_carac_tipo b "+
		"where b.id_secuencial_inventario = melem.id_secuencial_inventario and "+
		"b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and "+
		"b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 "+
		"))||chr(9)|| "+
		"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+
		"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
		"from "+
		"(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, "+
		"cenbde_elementos a, "+
		"cenbde_elementos b "+
		"where med.cod_config = 3654 /* Param Indicadores. Media Pot. Neta por Grupo [Actual]per Gruppo */ "+
		"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
		"and a.cod_funcional_padre = b.cod_funcional "+
		") melem, cenbdm_medicion_s mc "+
		"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
		"and mc.FEC_HOR_ACT "+
		"between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
		"and trunc(sysdate, 'DD')" );


                                try{
					// Prepares with the requested cursor type and read-only concurrency; max rows
					// 0 means no limit.
					preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					preparedStatement.setMaxRows(0);
				}
				catch(NotEnoughArgumentsException neaex)
				{ throw new SQLException(neaex.toString()); }
			}
			catch (ClassCastException ex) {
				// arrayExpected is never set to true here, so this branch reports code 12 and the
				// primitive-value message.
				throw new GcqsQuerySystemException( arrayExpected ?
                           11L : 
                           12L, 
                           (arrayExpected ? "An array value" : "A primitive value") + " was expected");
			}
	}

	/**
	 * Borrows from the pool only when no connection was injected and none is already held. It
	 * records a pool failure in strError and returns false instead of throwing.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
			    if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTN");
			}
             		catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Skips injected connections. For pooled ones it frees the connection and nulls the field even
	 * when freeing fails, so the next open borrows again.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
				    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRMPOTN", conndbcenope);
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
	 * Sets vResultSet only after executeQuery succeeds; a failed run keeps the old value.
	 * SQLException maps to code -1 and other exceptions to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,
				"CENOPE_QRY_INTERFASE_BO_REP_H_GRMPOTN");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L
			, sqlex.toString());
		}
		catch (Exception ex) {
			// General exception
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	}
}
