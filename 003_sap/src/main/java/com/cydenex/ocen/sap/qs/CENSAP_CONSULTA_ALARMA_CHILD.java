/*
 * Runs one read-only query that starts from one element id and walks the element hierarchy
 * downward. It keeps the locations of a fixed functional type whose code matches any element
 * reached, and returns the measures at those locations with alarm limits, an optimistic-lock value
 * and a notification address. init, or the three-argument execute, stores the arguments. execute
 * closes any earlier statement and pooled connection, prepare takes a connection and prepares the
 * statement, and executeQuerys binds the id and stores the ResultSet under this class's name.
 * Statement, connection, arguments and error text are per-instance state, so a pooled connection
 * stays held until closeStatements or the next execute.
 */
package com.cydenex.ocen.sap.qs;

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
 * GC Query System
 */
public class CENSAP_CONSULTA_ALARMA_CHILD implements IExecutorMethod
{
	// ------------------------------------------------------------------------
	// ATRIBUTES
	// ------------------------------------------------------------------------
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector of argument blocks: exactly one block, holding exactly one String, the starting
	 * element id.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful executeQuerys, then a one-element Vector holding a name and
	 * ResultSet pair.
	 */
	private Vector vResultSet = null;
	/**
	 * Set once a caller's connection is accepted and never cleared; after that the pool is not
	 * used again and the caller owns the connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Under JDBC, closing this statement also closes its ResultSet, so results must be read before
	 * closeStatements or the next execute.
	 */
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcensap = null;

	// ------------------------------------------------------------------------
	// INIT
	// ------------------------------------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// The language and user values are not kept, because this query has no translated columns.
		this.vArguments = vArgumentValues;
	}

	// ------------------------------------------------------------------------
	// SET CONNECTION
	// ------------------------------------------------------------------------
	@SuppressWarnings("unused")
	public void setConnection(Connection conn)
	{
		if (conn != null) {
			// Returns any pooled connection first, since closeConnections ignores the pool once
			// the flag is set.
			closeConnections();
			this.conndbcensap = conn;
			this.bSetConnection = true;
		}
	}

	// ------------------------------------------------------------------------
	// GET MAX NUMBER OF RECORDS
	// ------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	// ------------------------------------------------------------------------
	// GET RESULTSET
	// ------------------------------------------------------------------------
	@SuppressWarnings("deprecation")
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// FOUND QUERY
		if (strQueryName.equals("CENSAP_CONSULTA_ALARMA_CHILD")) {
			// Needs a successful execute first; it returns the ResultSet that executeQuerys paired
			// with this name.
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		} else {
			// Only the exact, case-sensitive name above matches.
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	// ------------------------------------------------------------------------
	// EXUCTE (NON SCROLLABLE QUERIES)
	// ------------------------------------------------------------------------
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// ------------------------------------------------------------------------
	// EXECUTE (SCROLLABLE QUERIES) 'nBrowseMode' REPRESENTS THE TYPE OF THE
	// RESULTSET
	// ------------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Closes the previous statement and returns any pooled connection before a new one is
			// taken; a cleanup failure stops the run here.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			// SQL failures from cleanup or prepare are wrapped with code -1; argument errors keep
			// their own codes.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	// ------------------------------------------------------------------------
	// EXECUTE (NON SCROLLABLE QUERIES)
	// ------------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	// ------------------------------------------------------------------------
	// EXECUTE (SCROLLABLE QUERIES) 'nBrowseMode' REPRESENTS THE TYPE OF THE
	// RESULTSET
	// ------------------------------------------------------------------------
	@SuppressWarnings("unused")
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			// Stored before prepare checks this.vArguments.
			this.strMethodName = strMethod;
			// These arguments replace the ones from init.
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	// ------------------------------------------------------------------------
	// GET RESULTS (RESULTSET WITH NAME)
	// ------------------------------------------------------------------------
	public Vector getResults()
	{
		return this.vResultSet;
	}

	// ------------------------------------------------------------------------
	// CLOSE STATEMENTS
	// ------------------------------------------------------------------------
	public void closeStatements() throws java.sql.SQLException
	{
		// Reset so the text describes only this call.
		this.strError = new String();
		boolean bError = false;
		try {
			if (this.ps != null) {
				this.ps.close();
			}
		} catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps = null;
		// Saved because closeConnections resets strError before adding its own message.
		String strStmtError = this.strError;
		boolean bConnOk = closeConnections();
		this.strError = strStmtError + this.strError;
		if (!bError) {
			// The connection has been released even after a failed statement close. On either
			// failure an SQLException with the collected text is thrown.
			if (bConnOk) {
				return;
			}
		}
		// Thrown when the statement close failed, the pool release failed, or both, with the
		// statement message ahead of the pool's.
		throw new java.sql.SQLException(this.strError);
	}

	// ------------------------------------------------------------------------
	// PRIVATE METHODS
	// ------------------------------------------------------------------------
	// ------------------------------------------------------------------------
	// PREPARE
	// ------------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{

		// CHECKS THE NUMBER OF ARGUMENTS
		if (this.vArguments.size() != 1) {
			// One query means one argument block; any other count is refused with code 6 before a
			// connection is taken.
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		// OPENS CONNECTIONS
		if (!openConnections()) {
			// The pool's message becomes the exception text. In the SQL that follows, CONNECT BY
			// starts at the bound element and moves from each row to those whose
			// COD_FUNCIONAL_PADRE equals its COD_FUNCIONAL, so the element and all its descendants
			// are reached, and their ids are compared as text with location codes.
			throw new java.sql.SQLException(this.strError);
		}
		// BUILDS THE QUERY AND CREATES THE PREPARED STATEMENT
		this.ps = this.conndbcensap.prepareStatement("SELECT VM.COD_MEDIDA AS COD_MEDIDA,   ( DECODE((SELECT COD_MEDIDA    FROM CENSAP_ALARMS_FORMULA AF    WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    AND FORMULA_TYPE = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE='SAP_type_formula_alarms_max')),    NULL,    (SELECT LIMITE FROM CENSAP_ALARMAS_MED   WHERE COD_MEDIDA = VM.COD_MEDIDA   AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    FROM CENBDT_V_REF_COD_PARAM    WHERE COD_CLAVE = 62 )),NULL   )) AS LIMITE_MAXIMO,   ( DECODE((SELECT COD_MEDIDA    FROM CENSAP_ALARMS_FORMULA AF    WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    AND FORMULA_TYPE = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE='SAP_type_formula_alarms_min')),    NULL,    (SELECT LIMITE FROM CENSAP_ALARMAS_MED   WHERE COD_MEDIDA = VM.COD_MEDIDA   AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    FROM CENBDT_V_REF_COD_PARAM    WHERE COD_CLAVE = 63 )),NULL   )) AS LIMITE_MINIMO ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 64 ) ) AS LIMITE_MAY_ANT,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 65 ) ) * -1 AS LIMITE_MEN_ANT ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 66 ) ) AS LIMITE_MAY_MED_ANT ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 67 ) ) * -1 AS LIMITE_MEN_MED_ANT ,   ( SELECT MAX ( OPTIMIST_LOCK ) FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA ) AS OPTIMIST_LOCK,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1100 ) ) AS LIMITE_MAY_DES_FOR ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1101 ) ) * -1 AS LIMITE_MEN_DES_FOR ,   ( NVL((SELECT EMAIL FROM CENSAP_ALARMAS_NOTIF WHERE COD_MEDIDA = VM.COD_MEDIDA), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_AlarmsNotifDefaultRecipients')) ) AS EMAIL   FROM CENBDM_MEDIDAS VM   WHERE VM.ID_UBICACION IN    ( SELECT VU.ID_UBICACION AS ID_UBICACION    FROM CENBDM_UBICACION VU    WHERE    VU.COD_TIPO_UBICACION = ( SELECT CODIGO AS COD_TIPO_FUNCIONAL FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 6 )    AND VU.COD_UBICACION IN    (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS)    FROM CENBDE_ELEMENTOS VE    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) )    AND VM.COD_TIPO_MEDIDA = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 69)",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// SET THE MAX ROWS ATTRIBUTE TO CHANGE THE 0 TO OTHER VALUE
		this.ps.setMaxRows(0);
	}

	// ------------------------------------------------------------------------
	// OPEN CONNECTIONS
	// ------------------------------------------------------------------------
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// With a caller's connection nothing is opened and success is reported.
		if (!this.bSetConnection) {
			try {
				// A connection still held is reused rather than a second one being requested.
				if (this.conndbcensap == null) {
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_CONSULTA_ALARMA_CHILD");
				}
			} catch (Exception excp) {
				// On failure false is returned and prepare raises the message as an SQLException.
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	// ------------------------------------------------------------------------
	// CLOSE CONNECTIONS
	// ------------------------------------------------------------------------
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		// The caller's connection is never released or cleared here.
		if (!this.bSetConnection) {
			try {
				if (this.conndbcensap != null) {
					refPool.freeConnection("dbcensap", "CENSAP_CONSULTA_ALARMA_CHILD", this.conndbcensap);
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed release, so the next open asks the pool for a new
			// connection.
			this.conndbcensap = null;
		}
		return bOk;
	}

	// ------------------------------------------------------------------------
	// EXECUTE QUERYS (NUMBER OF ONE)
	// ------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			// The single argument block. Its value is bound as text without any parsing, so a
			// non-String value raises ClassCastException, which is reported as code -2.
			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			// CHECKS THE NUMBER OF ARGUMENTS
			if (vQueryArgument.size() != 1) {
				// Exactly one value, the starting element id, is required; otherwise code 1 is
				// raised.
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// INJECT THE PARAMETERS TO THE QUERY
			this.ps.setString(1, (String) vQueryArgument.get(0));
			// PREPARE RESULTSET NAME
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_CONSULTA_ALARMA_CHILD");
			// The query runs here; if it throws, vResultSet keeps the previous run's value.
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query has succeeded.
			this.vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Failures other than SQL or query-system errors, such as a cast failure, are wrapped
			// with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
