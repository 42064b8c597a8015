/*
 * Runs one fixed Oracle query. It lists the fuel periods that overlap a date window for each 'GRU'
 * element below a root element, with the fuel type, subtype and fuel of each period. It adds sums
 * over that group's consumptions of that fuel inside the window. The call order matches the other
 * executor: execute closes any previous statement and pooled connection, then borrows a connection
 * unless one was injected through setConnection. It then prepares, binds three arguments and
 * stores the result set under CENOPE_QRY_RAME_TERMO_DATA_FOR_CALORIAS for getResultSet and
 * getResults. closeStatements releases the statement and any pooled connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RAME_TERMO_DATA_FOR_CALORIAS implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; while true the class neither borrows nor frees conndbcenope.
	 */
	private boolean bSetConnection = false;

	/**
	 * Closing this statement also closes the result set from the previous execute, so callers must
	 * finish reading before calling execute or closeStatements again.
	 */
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Only the method name and arguments are kept; the language, country and user values are not
	 * used because the query text has no per-language part.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Frees any pooled connection before adopting the given one, since closeConnections stops
	 * acting once bSetConnection is true; null is ignored.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only CENOPE_QRY_RAME_TERMO_DATA_FOR_CALORIAS is accepted, and the result set is read by
	 * position; before a successful execute vResultSet is still null.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RAME_TERMO_DATA_FOR_CALORIAS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Each execute starts by closing the old statement and pooled connection, then
			// prepares and binds again; SQL errors become code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			// The new arguments are stored, so a following execute() without arguments reruns
			// them.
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
	 * Closes the statement, then releases a pooled connection even if that close failed, and
	 * throws one SQLException carrying both messages when either step failed.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps0 = null;
		// closeConnections clears strError on entry, so the statement's message is saved first and
		// joined back afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && (bConnOk))
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// The outer list must hold exactly one block, one per query this class runs.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// Placeholders: 1 to 8 are four inclusive FECHA windows (start, end) for CALORIAS,
		// CONSUMO, PORC_AZUFRE and REGULARIZACION; 9 is the root of the downward walk collecting
		// 'GRU' elements; 10 and 11 test each fuel period against the window. CALORIAS and
		// PORC_AZUFRE sum CANTIDAD*VALOR over test parameters other than, or equal to, the code
		// stored in cenbdt_global_cte under CMB_cod_medida_azufre. CONSUMO and REGULARIZACION sum
		// CANTIDAD once per matching parameter row. There is no ORDER BY, so row order is not
		// fixed.
		ps0 = conndbcenope.prepareStatement("select \r\n" + 
				"   tipo.N_TIPO_COMBUSTIBLE, \r\n" + 
				"   subtipo.N_SUBTIPO_COMBUSTIBLE, \r\n" + 
				"   comb.N_COMBUSTIBLE, \r\n" + 
				"   grupos.id_secuencial_elementos, \r\n" + 
				"   (select sum(cons.CANTIDAD * param.VALOR) as valor \r\n" + 
				"   from \r\n" + 
				"   cencmb_consumos_ope cons, \r\n" + 
				"   cencmb_consumos_param_ope param, \r\n" + 
				"   cencmb_test_calidad_ope calidad \r\n" + 
				"   where \r\n" + 
				"   cons.id_consumo = param.id_consumo \r\n" + 
				" \t and cons.N_COMBUSTIBLE = vig.FUEL_USE \r\n" + 
				"   and cons.ID_SECUENCIAL_ELEMENTOS = grupos.id_secuencial_elementos \r\n" + 
				"   and cons.FECHA >= ? and cons.FECHA <= ? \r\n" + 
				"   and param.id_test_calidad_ope = calidad.id_test_calidad_ope \r\n" + 
				"   and calidad.cod_parametro <> (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre')) as CALORIAS, \r\n" + 
				"   (select sum(cons.CANTIDAD) as valor \r\n" + 
				"   from \r\n" + 
				"   cencmb_consumos_ope cons, \r\n" + 
				"   cencmb_consumos_param_ope param, \r\n" + 
				"   cencmb_test_calidad_ope calidad \r\n" + 
				"   where \r\n" + 
				"   cons.id_consumo = param.id_consumo \r\n" + 
				" \t and cons.N_COMBUSTIBLE = vig.FUEL_USE \r\n" + 
				"   and cons.ID_SECUENCIAL_ELEMENTOS = grupos.id_secuencial_elementos \r\n" + 
				"   and cons.FECHA >= ? and cons.FECHA <= ? \r\n" + 
				"   and param.id_test_calidad_ope = calidad.id_test_calidad_ope \r\n" + 
				"   and calidad.cod_parametro <> (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre')) as CONSUMO, \r\n" + 
				"   (select cod_unidad from cenbdm_v_medidas where cod_medida = (select cod_parametro from cencmb_test_calidad_ope where \r\n" + 
				"   n_combustible = comb.N_COMBUSTIBLE and cod_parametro <> (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre'))) as COD_UNIDAD_PCI, \r\n" + 
				"   (select sum(cons.CANTIDAD * param.VALOR) as valor \r\n" + 
				"   from \r\n" + 
				"   cencmb_consumos_ope cons, \r\n" + 
				"   cencmb_consumos_param_ope param, \r\n" + 
				"   cencmb_test_calidad_ope calidad \r\n" + 
				"   where \r\n" + 
				"   cons.id_consumo = param.id_consumo \r\n" + 
				" \t and cons.N_COMBUSTIBLE = vig.FUEL_USE \r\n" + 
				"   and cons.ID_SECUENCIAL_ELEMENTOS = grupos.id_secuencial_elementos \r\n" + 
				"   and cons.FECHA >= ? and cons.FECHA <= ? \r\n" + 
				"   and param.id_test_calidad_ope = calidad.id_test_calidad_ope \r\n" + 
				"   and calidad.cod_parametro = (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre')) as PORC_AZUFRE, \r\n" + 
				"   (select sum(cons.CANTIDAD) as valor \r\n" + 
				"   from \r\n" + 
				"   cencmb_consumos_ope cons, \r\n" + 
				"   cencmb_consumos_param_ope param, \r\n" + 
				"   cencmb_test_calidad_ope calidad, \r\n" + 
				"   cencmb_consumos_reg_ope reg \r\n" + 
				"   where \r\n" + 
				"   reg.ID_CONSUMO_REGUL = cons.ID_CONSUMO_REGUL \r\n" + 
				"   and cons.id_consumo = param.id_consumo \r\n" + 
				"   and cons.N_COMBUSTIBLE = vig.FUEL_USE \r\n" + 
				"   and cons.ID_SECUENCIAL_ELEMENTOS = grupos.id_secuencial_elementos \r\n" + 
				"   and cons.FECHA >= ? and cons.FECHA <= ? \r\n" + 
				"   and param.id_test_calidad_ope = calidad.id_test_calidad_ope \r\n" + 
				"   and calidad.cod_parametro <> (select to_number(valor) from cenbdt_global_cte where global_cte = 'CMB_cod_medida_azufre')) as REGULARIZACION \r\n" + 
				"  from \r\n" + 
				"   cencmb_period_fuel_vig vig, \r\n" + 
				"   CENBDT_V_COMBUSTIBLES comb, \r\n" + 
				"   CENBDT_V_SUBTIPO_COMBUSTIBLE subtipo, \r\n" + 
				"   CENBDT_V_TIPO_COMBUSTIBLE tipo, \r\n" + 
				"   (select id_secuencial_elementos, nom_funcional from cenbde_elementos where cod_tipo_elemento = 'GRU' \r\n" + 
				"   start with id_secuencial_elementos = ? \r\n" + 
				"  \tconnect by prior cod_funcional = cod_funcional_padre) grupos \r\n" + 
				"  where \r\n" + 
				"   vig.ID_SECUENCIAL_ELEMENTOS = grupos.id_secuencial_elementos \r\n" + 
				"   and (vig.END_DATE > ? or vig.END_DATE is null) \r\n" + 
				"   and vig.INI_DATE < ? \r\n" + 
				"   and comb.N_COMBUSTIBLE = vig.FUEL_USE \r\n" + 
				"   and comb.N_SUBTIPO_COMBUSTIBLE = subtipo.N_SUBTIPO_COMBUSTIBLE \r\n" + 
				"   and subtipo.N_TIPO_COMBUSTIBLE = tipo.N_TIPO_COMBUSTIBLE",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Leaves the row count uncapped; the COD_UNIDAD_PCI subquery must find at most one
		// non-sulphur parameter per fuel, or Oracle fails the query.
		ps0.setMaxRows(0);
	}

	/**
	 * Borrows from the pool only if nothing is held and nothing was injected; a failure is
	 * recorded in strError and returned as false for prepare to throw.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_TERMO_DATA_FOR_CALORIAS");
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Frees the pooled connection and nulls the field even after a failed free, so the next open
	 * borrows a new one; injected connections stay open.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_TERMO_DATA_FOR_CALORIAS", conndbcenope);
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly three String arguments: the root element id, the window start and the window
			// end.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Start and end bind as pairs into parameters 1 to 8, one pair per subquery, and both
			// bounds are inclusive (>= and <=).
			ps0.setDate(1, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setDate(2, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(3, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setDate(4, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(5, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setDate(6, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setDate(8, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			// The root id goes through Double, so "42" and "42.0" bind 42, "42.7" is truncated to
			// 42, and non-numeric text ends as code -2.
			ps0.setLong(9, (new Double((String)vQueryArgument.get(0))).longValue());
			// A fuel period is kept when it ends after the start (or has no end) and begins before
			// the end: for a window from day 1 to day 31, a period from day 20 with no end is
			// kept, while one ending on day 1 or starting on day 31 is not.
			ps0.setDate(10, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setDate(11, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			// Stored as a name/result pair inside a one-entry list, which getResultSet reads back
			// by position.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RAME_TERMO_DATA_FOR_CALORIAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Other exceptions, such as a failed number parse or an argument that is not a String,
			// become code -2; the argument-count check passes through the clause above unchanged.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
