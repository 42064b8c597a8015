/*
 * Runs one fixed, parameterless report query on a connection from the "dbcenope" pool and returns
 * its rows, each as a single tab-separated text column, with each measurement split across the
 * fuels burned for the same element and date. Callers use the IExecutorMethod methods. init, or an
 * execute that takes arguments, stores the argument blocks. execute then closes the previous
 * statement and pooled connection, prepare checks the arguments and builds the statement, and
 * executeQuerys stores the open ResultSet under the query name. All methods share the instance
 * fields, so each new execute closes the ResultSet that the previous one returned.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRENERB implements IExecutorMethod {
	/**
	 * Holds error text from the last cleanup or open. openConnections and closeConnections both
	 * reset it, so closeStatements saves its own part before it calls closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection. From then on, openConnections and closeConnections
	 * neither take that connection from the pool nor return it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public CENOPE_MET_INTERFASE_BO_REP_T_GRENERB() {}
	
	/**
	 * Keeps only the method name and the argument blocks; this query uses none of the user,
	 * profile or locale values.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Returns any pool connection held from an earlier run before the caller's connection
			// replaces it. A null connection is ignored and the current mode is kept.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * Holds one entry for the single query. The value 0 matches setMaxRows(0) in prepare, which
	 * JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Works only after a successful execute, because vResultSet stays null until then. The
	 * ResultSet is taken from slot 1 of the [name, ResultSet] pair built by executeQuerys.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRENERB"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first releases the previous statement, its ResultSet and any pooled
			// connection, so each run starts with a fresh pool connection. A failure while closing
			// ends the run as code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// The new name and arguments are stored only after the old statement has closed, so if
			// closing fails the previous arguments stay in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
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
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// closeConnections resets strError, so the statement's error text is saved here and put
		// back in front afterwards. Both failures then reach the caller in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// The arguments must contain exactly one block, and that block must be empty because the
		// query takes no parameters. A vector holding one empty Vector passes; an empty outer
		// vector fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		boolean bArrayExpected = false;
		// Each Registro row joins six fields with tabs: element id; the function type of the
		// disposition in force on that date, or else one matching characteristic value; fuel
		// number; origin code; the apportioned value with six decimals; and the date as
		// YYYYMMDDHH24:MI:SS.
		try {
			// Picks the dates whose consumption row (update_date) or measurement row (fec_hor_act)
			// changed between today's midnight minus the day count under CENBDT_REF_COD_PARAM key
			// 79 and today's midnight. For each element, date and fuel, ratio_term is that fuel's
			// share of the summed consumo*valor, and decode gives 0 when the total is 0. For
			// example, shares of 30 and 70 out of 100 turn a measured 200 into 60 and 140. Quality
			// rows for the CMB_cod_medida_azufre parameter are left out of both sums.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a,cenbdm_medicion_s b,cenbdt_bo_config_medidas d where d.id_elemento=melem.id_secuencial_elementos and d.cod_config=4019/* Param Asseto en Vigor */ and b.cod_medida=d.cod_medida and b.fecha=mc.fecha and a.id_secuencial_elementos=melem.id_secuencial_elementos and a.id_sec_disposition=b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c,cenbde_valor_carac_tipo b where b.id_secuencial_inventario=melem.id_secuencial_inventario and b.id_tipo_resto=(select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo=c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cmb.n_combustible||chr(9)||melem.COD_ORIGEN||chr(9)||trim(to_char(mc.VALOR*cmb.ratio_term,'999999999D999999'))||chr(9)||TO_CHAR(mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from CENBDM_MEDICION_s mc, (select comb.fecha, comb.id_secuencial_elementos, comb.n_combustible, sum(decode(tot.total,0,0,(comb.consumo*comb.valor/tot.total))) as ratio_term from (select consumo, fecha, id_secuencial_elementos, cons.n_combustible, valor, cons.id_consumo, b.id_test_calidad_ope from (select cantidad as consumo, id_consumo, id_secuencial_elementos, fecha , n_combustible from cencmb_consumos_ope where fecha in (select fecha from cencmb_consumos_ope where update_date between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') union select fecha from cenbdm_medicion_s where fec_hor_act between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) ) cons, cencmb_consumos_param_ope b, cencmb_test_calidad_ope c where cons.id_CONSUMO = b.id_CONSUMO and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre') and b.id_test_calidad_ope=c.id_test_calidad_ope ) comb, (select sum(consumo * valor) as total, fecha, id_secuencial_elementos from (select cantidad as consumo,id_consumo,id_secuencial_elementos,fecha, n_combustible from cencmb_consumos_ope where fecha in (select fecha from cencmb_consumos_ope where update_date between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') union select fecha from cenbdm_medicion_s where fec_hor_act between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) ) cons, cencmb_consumos_param_ope b, cencmb_test_calidad_ope c where cons.id_CONSUMO = b.id_CONSUMO and c.cod_parametro != (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre') and b.id_test_calidad_ope=c.id_test_calidad_ope group by fecha, id_secuencial_elementos ) tot where tot.id_secuencial_elementos = comb.id_secuencial_elementos and tot.fecha = comb.fecha group by comb.fecha, comb.id_secuencial_elementos, comb.n_combustible ) cmb, (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med,cenbde_elementos a,cenbde_elementos b where med.cod_config = 3336 /* Param Indicadores. Energía Bruta por Grupo [Actual]per fuel */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem where mc.COD_MEDIDA=melem.COD_MEDIDA and mc.FECHA in (select fecha from cencmb_consumos_ope where update_date between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') union select fecha from cenbdm_medicion_s where fec_hor_act between trunc(sysdate,'DD')-(SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') ) and cmb.id_secuencial_elementos = melem.id_secuencial_elementos and cmb.fecha = mc.fecha");
			try {
				// The caller's browse mode sets scrolling, and the no-argument execute passes
				// TYPE_FORWARD_ONLY. The statement is always read-only.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
				return;
			}
			catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			// bArrayExpected is never set to true here, so every cast failure reports code 12.
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
	/**
	 * This operation is to open all connections that are necessary to execute
	 * the querys related to methods.
	 * If all goes ok, it should return true.
	 * @return boolean
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// With a caller's connection, nothing is taken from the pool. Otherwise a pooled
		// connection is fetched only when none is held.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENERB");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * This operation is to close all connections that are open to execute
	 * the querys related to methods.
	 * If all goes ok, it should return true.
	 * @return boolean
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRENERB", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}
	
	/**
	 * This operation is to execute the query of the method.
	 * If all goes ok, it should return true.
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Builds a one-entry Vector holding a [query name, ResultSet] pair, the layout
			// getResultSet reads. It replaces vResultSet only after executeQuery succeeds.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRENERB");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// SQL errors map to code -1, and any other exception maps to -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
	
}
