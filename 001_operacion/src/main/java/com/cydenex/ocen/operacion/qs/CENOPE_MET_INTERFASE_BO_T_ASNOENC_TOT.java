/*
 * Runs one fixed, parameterless query on the pooled "dbcenope" database and exposes its open
 * ResultSet, one tab-separated text row per measurement of a single parameter type over a recent
 * window of days. Callers supply exactly one empty argument block through init or the
 * argument-taking execute, call execute, then read the rows through getResultSet or getResults.
 * Each execute first closes the previous statement and returns any pooled connection, then prepare
 * borrows a connection and builds the statement, and executeQuerys runs it. The statement and
 * connection stay open until the next execute or closeStatements. A connection injected through
 * setConnection is never returned to the pool here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/*
 Execution method implementation

 Name: CENOPE_MET_INTERFASE_BO_T_ASNOENC_TOT
 */

public class CENOPE_MET_INTERFASE_BO_T_ASNOENC_TOT implements IExecutorMethod
{
	// ----------------------
	// Fields
	// ----------------------

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by the first non-null setConnection and never cleared; while true, openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns that connection.
	 */
	private boolean bSetConnection = false;

	/**
	 * Closing this statement through closeStatements also closes any ResultSet it produced.
	 */
	private PreparedStatement ps0 = null;

	// ----------------------
	// Connections
	// ----------------------

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	// ----------------------
	// Business methods
	// ----------------------

	public CENOPE_MET_INTERFASE_BO_T_ASNOENC_TOT()
	{
	}

	/**
	 * Only the method name and arguments are kept; the user, profile and locale values are
	 * dropped.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection is released before the flag is set, because closeConnections
			// skips release once the flag is true; a release error is ignored here.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query; 0 matches the value prepare passes to setMaxRows, which JDBC reads
		// as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, which builds vResultSet; slot 1 of its first entry is
	 * the open ResultSet. Any other name fails with code 13.
	 */
	@SuppressWarnings("rawtypes")
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_ASNOENC_TOT"))
		{
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first frees the previous statement and pooled connection, so a ResultSet
			// from an earlier call is closed and must not be read afterwards.
			closeStatements();
			// Prepares statements
			prepare(nBrowseMode);
			// Executes statements
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			// Close and prepare SQL errors are wrapped with code -1.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Close statements
			closeStatements();
			// Executes statements
			strMethodName = strMethod;
			// Assigned only after closeStatements succeeds, so a close failure leaves the old
			// arguments in place.
			vArguments = vArgumentsParam;
			// Prepares statements
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			// Collected instead of thrown so the connection below is still released.
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// closeConnections resets strError, so the statement error is saved and placed before any
		// connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
		boolean bArrayExpected;
		Vector vQueryArgument;

		// One argument block per query; with one query, any other count fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// Open connections
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Queries/update

		// Number of query: 0
		// Number of argument: 0
		vQueryArgument = (Vector)vArguments.get(0);
		bArrayExpected = false;
		// The query binds no parameters, so a block holding even one value fails with code 1.
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		try
		{
			// Each row is one column: description, tab, value, tab, time as YYYYMMDDHH24:MI:SS.
			// The value mask pads, and trim removes it, so 12.5 becomes 12.500000. Rows cover the
			// parameter type found by key in the reference table, dated from today's midnight
			// minus a day count read from another reference row, up to today's midnight, so later
			// times today are excluded.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) ||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3376 /* Tipo Param Indicadores. N. Otros Encendidos Tot. por Asseto [Actual] per Assetto*/ ) and med.COD_PARAM = pm.COD_PARAM and mc.COD_MEDIDA = med.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			// nBrowseMode becomes the ResultSet type; rows are read-only.
			ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
		}
		catch (isf.util.NotEnoughArgumentsException neaex)
		{
			throw new java.sql.SQLException(neaex.toString());
		}
		catch (ClassCastException ex)
		{
			// bArrayExpected is false here, so a cast failure maps to code 12.
			throw new GcqsQuerySystemException((bArrayExpected) ? 11 : 12, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
		}


		return;
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// A held connection is reused; a new one is borrowed, labelled with this class
				// name, only when none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASNOENC_TOT");
			}
			catch (Exception excp)
			{
				// Reported through strError, which prepare raises as an SQLException.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASNOENC_TOT", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even after a failed release so the next openConnections borrows afresh.
			conndbcenope = null;
		}

		return bOk;
	}

	@SuppressWarnings("unchecked")
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			// Query: 0
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_ASNOENC_TOT");
			// vResultSet is replaced only after the query succeeds; on failure it keeps the
			// previous, already closed, result.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch (java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex)
		{
			// Failures other than SQL errors are reported with code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
