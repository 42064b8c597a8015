/*
 * Runs one fixed, parameterless Oracle query through the IExecutorMethod contract and returns its
 * ResultSet under the name CENOPE_QRY_INTERFASE_BO_REP_T_ASNTENC_TOT. Each row is a single
 * Registro string joining a parameter description, the measured value and its timestamp with
 * chr(9). Rows are limited to measurements whose parameter type is the code stored under key 3378,
 * taken in a date window that ends at midnight today. A caller runs init or an argument-carrying
 * execute, then execute, then getResultSet or getResults, and each execute first closes the
 * previous statement and any pooled connection. A connection given through setConnection is used
 * but never opened or freed here.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_ASNTENC_TOT  implements IExecutorMethod {

	// Variables for the connection to database
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; once true, openConnections and closeConnections skip the pool, so the
	 * caller owns conndbcenope.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement = null;
	private Pool refPool = null;
	/**
	 * Holds a pooled connection, or the caller's one after setConnection; it is null again once
	 * closeConnections returns a pooled one.
	 */
	private Connection conndbcenope = null;

	public CENOPE_MET_INTERFASE_BO_REP_T_ASNTENC_TOT() {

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

			// A pooled connection still held is returned to the pool before the caller's replaces
			// it; a null argument changes nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	// Method used to get maximum number of records
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query; zero agrees with setMaxRows(0) in prepare, which sets no row limit.
		vMaxNumberOfRecords.add(0, new Integer( 0 ));
		return vMaxNumberOfRecords;
	}

	// This method gets the resultset
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_ASNTENC_TOT")) {
			// vResultSet has the shape [[name, ResultSet]] built by executeQuerys; it stays null
			// until an execute succeeds, so execute must run first.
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
			// Closing the previous statement also closes its ResultSet under JDBC rules and
			// returns a pooled connection, so results from an earlier run stop being usable.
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
			// The new method name and arguments are stored only after the old statement is closed;
			// if that close throws, neither is kept.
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

		// closeConnections resets strError, so the statement's message is saved here and put back
		// in front of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw(new SQLException(strError));
		}
	}

	// Prepares the query statement
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		PatternTemplateSQL patternTemplateSQL;
		Vector vQueryArgument;

		// vArguments must hold exactly one block, one per query, and that block must be empty
		// because the SQL takes no parameters.
		if (vArguments.size() != 1) {
			throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));
		}

		if (!openConnections()) {
			throw(new SQLException(strError));
		}

		vQueryArgument = (Vector)vArguments.get(0);
		// This check runs after openConnections, so when it fails the connection stays held until
		// the next closeStatements.
		if (vQueryArgument.size() != 0) {
			throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
		}

		boolean bArrayExpected = false;
		try {
			// The window runs from midnight today minus the day count stored under key 79 up to
			// midnight today, both ends included: a stored 7 covers the last seven whole days plus
			// the instant of midnight today. Values print with up to nine integer and six decimal
			// digits, and trim drops the leading sign position.
			patternTemplateSQL = new PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) ||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3378 /* Tipo Param Indicadores. N. Encendidos Totales por Asseto [Actual] per Assetto*/ ) and med.COD_PARAM = pm.COD_PARAM and mc.COD_MEDIDA = med.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try {
				preparedStatement = conndbcenope.prepareStatement(patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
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
				// A connection still held from before is reused instead of taking another from the
				// pool.
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNTENC_TOT");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNTENC_TOT", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection threw, so the next openConnections asks the pool
			// for a new one.
			conndbcenope = null;
		}
		return bOk;
	}

	// It makes the execution of the statements by using the prepared parameters.
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_ASNTENC_TOT");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after executeQuery succeeds; on an exception vResultSet keeps its
			// previous value. A SQLException maps to code -1 and anything else to -2.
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
