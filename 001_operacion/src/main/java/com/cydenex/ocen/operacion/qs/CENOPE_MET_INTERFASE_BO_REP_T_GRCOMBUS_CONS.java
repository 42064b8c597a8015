/*
 * Runs one fixed, parameterless Oracle query through the IExecutorMethod contract and returns its
 * ResultSet under the name CENOPE_QRY_INTERFASE_BO_REP_T_GRCOMBUS_CONS. Each row is one Registro
 * string joining an element id, a function type, a fuel number, summed consumption and the
 * consumption date with chr(9). Only consumption rows updated within a date window ending at
 * midnight today, and only elements of one type found below one root element in the
 * cenbde_elementos hierarchy, are reported. Callers run init or an argument-carrying execute, then
 * execute, then getResultSet. Each execute first closes the previous statement and any pooled
 * connection, and a connection given through setConnection is used but never opened or freed here.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CONS  implements IExecutorMethod {

	// Variables for the connection to database
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection; from then on the pool is never asked for or given back
	 * conndbcenope.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;
	private Pool refPool = null;
	/**
	 * Either a pool connection or the caller's; closeConnections nulls it only in the pooled case.
	 */
	private Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CONS() {

		refPool = Pool.getInstance();
	}

	// Initialize the class with the method name and its arguments
	public void init( String strMethod,
						Vector vArgumentValues,
						long lUserId,
						String strUserName,
						long lProfileId,
						String strLanguage,
						String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	// Method used to set connections
	public void setConnection(Connection conn) {

		if (conn != null  ) {

			// Returns any pooled connection first, so the pool does not lose track of it when the
			// caller's connection takes its place; null input is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// Method used to get maximum number of records
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds a single zero, one entry for the one query, matching the unlimited setMaxRows(0).
		vMaxNumberOfRecords.add(0, new Integer( 0 ));
		return vMaxNumberOfRecords;
	}

	// This method gets the resultset
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRCOMBUS_CONS")) {
			// Reads element 1 of the first [name, ResultSet] pair; this throws if no execute has
			// succeeded yet, because vResultSet is still null.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	// Executes the query and returns a boolean result.
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// Prepares and executes the query.
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// The earlier statement, and with it its ResultSet, is closed before the new run, so a
			// caller must finish reading old results first.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw(ex);
		}
		catch (SQLException ex) {
			throw(new GcqsQuerySystemException(-1, ex.toString()));
		}
	}

	// Executes the query and returns a boolean result.
	public boolean execute(
					String strMethod,
					Vector vArgumentsParam)
					throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	// Closes the previous statement, then prepares and executes the query.
	public boolean execute(
					String strMethod,
					Vector vArgumentsParam,
					int nBrowseMode)
					throws GcqsQuerySystemException {

		try {
			closeStatements();
			// Stored only after the old statement closed cleanly; a failed close leaves the
			// previous method and arguments in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw (ex);
		}
		catch (SQLException ex) {
			throw(new GcqsQuerySystemException(-1, ex.toString()));
		}
	}

	// Returns the results for this method.
	public Vector getResults() {

		return vResultSet;
	}

	// Closes the statement and releases the connection
	public void closeStatements() throws SQLException {

		boolean bError = false;
		strError = new String();

		try {
			if (preparedStatement != null) preparedStatement.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections clears strError, which is why the statement message was copied to
		// strStmtError beforehand.
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw(new SQLException(strError));
		}
	}

	// Prepares the query statement
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		PatternTemplateSQL patternTemplateSQL;
		Vector vQueryArgument;

		// Exactly one argument block is accepted, matching the single query.
		if (vArguments.size() != 1) {
			throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));
		}

		if (!openConnections()) {
			throw(new SQLException(strError));
		}

		vQueryArgument = (Vector)vArguments.get(0);
		// The block must be empty because the SQL has no placeholders; this runs after the
		// connection is opened, so a failure here leaves it held until closeStatements.
		if (vQueryArgument.size() != 0) {
			throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
		}

		boolean bArrayExpected = false;
		// Because bArrayExpected stays false, a ClassCastException here always maps to code 12.
		try {
			// cmb sums cantidad per element, fecha and fuel number over rows whose update_date
			// lies between midnight today minus the day count under key 79 and midnight today,
			// both ends included. melem walks the hierarchy down from the element whose id is
			// stored under key 4001 and keeps elements of the type under key 4007. The function
			// type comes from the disposition measured at exactly cmb.fecha; when none matches,
			// NVL falls back to the first characteristic value for the type under key 4010, with
			// rownum < 2 keeping one row.
			patternTemplateSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = cmb.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cmb.n_combustible|| chr(9) || trim(to_char((cmb.consumo),'999999999D999999')) || chr(9) || TO_CHAR (cmb.fecha, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select sum(cantidad) as consumo, id_secuencial_elementos, fecha , n_combustible from cencmb_consumos_ope where update_date between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') group by id_secuencial_elementos, fecha , n_combustible ) cmb, (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) connect by prior cod_funcional = cod_funcional_padre ) melem where cmb.id_secuencial_elementos = melem.id_secuencial_elementos");
			try {
				preparedStatement = conndbcenope.prepareStatement(patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means the driver applies no row limit.
				preparedStatement.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex) {
				throw(new SQLException(neaex.toString()));
			}
		}
		catch (ClassCastException ex) {
			throw(new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value")+" was expected"));
		}
	}

	// Open connections to database
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Reuses a connection that is still held instead of taking a second one from the
				// pool.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CONS");
				}
			}
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	// Closes connections to database
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRCOMBUS_CONS", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Nulled even if freeConnection failed, so the following open always fetches a fresh
			// pool connection.
			conndbcenope = null;
		}
		return bOk;
	}

	// It makes the execution of the statements by using the prepared parameters.
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRCOMBUS_CONS");
			// The ResultSet is stored open; it stays readable only until the next closeStatements
			// or execute.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query succeeds; on failure vResultSet keeps its earlier
			// value, with a SQLException mapped to code -1 and anything else to -2.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw(new GcqsQuerySystemException(-1, sqlex.toString()));
		}
		catch (Exception ex) {
			throw(new GcqsQuerySystemException(-2, ex.toString()));
		}
	}
}
