/*
 * Runs one fixed, parameterless Oracle query on a "dbcenope" pool connection and returns its open
 * ResultSet inside a Vector. Arguments come from init or from the two- or three-argument execute.
 * Each execute first closes the previous statement and releases a pooled connection; then prepare
 * checks the arguments, opens a connection and prepares the statement, and executeQuerys runs it.
 * The ResultSet stays readable until the next execute or closeStatements. A connection given
 * through setConnection is used instead of the pool and is never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_TOT
implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Shared error text that openConnections and closeConnections reset on entry, so
	 * closeStatements saves its own part before calling closeConnections.
	 */
	private String				strError;
	private String				strMethodName;
	private Vector				vArguments;
	private Vector				vResultSet;

	/**
	 * Once true, openConnections and closeConnections skip the pool and leave conndbcenope alone.
	 */
	private boolean			bSetConnection;

	private PreparedStatement	ps0;

	private isf.db.Pool		refPool;
	private Connection			conndbcenope;

	public CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_TOT()
	{
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;

		bSetConnection = false;

		ps0 = null;

		refPool = isf.db.Pool.getInstance();
		conndbcenope = null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * On the first call this frees any pooled connection while bSetConnection is still false, so
	 * the connection goes back to the pool; a null argument changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	/**
	 * One query gives one entry; the 0 matches setMaxRows(0) in prepare, which JDBC reads as no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Needs an earlier successful execute, because vResultSet is null until then; any other name
	 * fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_TOT"))
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}

	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);	// Default: TYPE_FORWARD_ONLY
	}

	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Like the three-argument form, this closes an earlier statement first.
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );	// Default: TYPE_FORWARD_ONLY
	}

	/**
	 * Closing comes before storing, so if releasing the old statement or connection fails, the new
	 * method name and arguments are not kept.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector  getResults()
	{
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		// Closing the statement also closes its ResultSet, so rows from the previous execute
		// cannot be read after this.
		try 	{ if (ps0 != null ) ps0.close();} catch (SQLException sqlex ) {	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; }
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * vArguments must already be set and hold exactly one block, and that block must be empty
	 * because the query has no parameters; otherwise the codes are 6 and 1.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Verify the number of arguments
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// Open connections required for method's queries
		if (! openConnections())
			throw new SQLException(strError);

		// Query: CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_TOT
		{
			Vector vQueryArgument= (Vector) vArguments.get(0);

			if (vQueryArgument.size()  != 0) /* # of Params */
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

			boolean bArrayExpected = false;
			try
			{
				// Each row is one tab-separated (chr(9)) text column holding the element id, the
				// function type, the formatted value and the date as YYYYMMDDHH24:MI:SS, where
				// CHR(58) is the colon. Rows come from measurements configured under code 3375
				// whose FEC_HOR_ACT lies between today's midnight minus the day count in parameter
				// 79 and today's midnight; for example, a count of 2 covers the two previous days,
				// with both midnights included.
				PatternTemplateSQL  ptSQL0 = new PatternTemplateSQL(
					"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| " +
					"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d " +
					"where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ " +
					"and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos " +
					"and a.id_sec_disposition = b.valor ), " +
					"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b " +
					"where b.id_secuencial_inventario = melem.id_secuencial_inventario " +
					"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) " +
					"and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| " +
					"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || " +
					"TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro " +
					"from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), " +
					"b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
					"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
					"where med.cod_config = 3375 /* Param Indicadores. N. Otros Encendidos Tot. por Grupo [Actual]per Gruppo */ " +
					"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
					"and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA " +
					"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) " +
					"and trunc(sysdate, 'DD')" );

				try
				{
					// nBrowseMode becomes the JDBC result set type; concurrency is always
					// read-only.
					ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					ps0.setMaxRows(0);
				}
				catch (isf.util.NotEnoughArgumentsException neaex)
				{
					throw new SQLException(neaex.toString());
				}
			}
			catch (ClassCastException ex)
			{
				throw new isf.util.GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value")+" was expected");
			}
		}
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (! bSetConnection)
		{
			try  	{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_TOT");
				} catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}

		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (! bSetConnection)
		{
			try  	{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNOENC_TOT", conndbcenope);
				} catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}

			// Cleared even when freeConnection threw, so the next openConnections asks the pool
			// for a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			// Extract and save results from each query

			// Results from CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_TOT

			vResultSetQuery = new Vector(2);
			// Each entry is [query name, ResultSet], and getResultSet reads element 1 of entry 0.
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRNOENC_TOT");
			// vResultSet changes only after executeQuery returns, so on failure it still holds the
			// previous result, which is already closed.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Results without transformation
			vResultSet = vResultSetAux;

			// "Execute" method succeeded
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL failures map to code -1 and any other exception to -2.
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
