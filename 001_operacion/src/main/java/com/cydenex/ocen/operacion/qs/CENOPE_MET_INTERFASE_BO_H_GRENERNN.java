/*
 * Runs one fixed, parameterless Oracle query and hands its ResultSet to callers through the
 * IExecutorMethod contract. The query turns each measurement of the configured elements within a
 * day window into one tab-separated text record. A caller sets the arguments with init or with the
 * argument-taking execute, may supply its own connection with setConnection, then calls execute
 * and reads rows through getResultSet or getResults. Each execute first closes the previous
 * statement and releases a pooled connection, then borrows a connection, prepares and runs the
 * query. The connection, statement, results and last error text are held in fields shared by these
 * steps.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_H_GRENERNN implements IExecutorMethod
{
	/**
	 * Last error text; openConnections and closeConnections reset it, so closeStatements saves and
	 * splices the pieces.
	 */
	private String		strError		= null;
	private String			strMethodName	= null;
	private Vector			vArguments		= null;
	private Vector			vResultSet		= null;
	/**
	 * True once a caller has supplied a connection; from then on the pool is neither asked for nor
	 * given back a connection, and the caller owns closing it.
	 */
	private boolean			bSetConnection	= false;
	private PreparedStatement	statement		= null;
	private Pool			refPool			= Pool.getInstance();
	private Connection		connection		= null;

	public void init(String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null connection is ignored, so the instance keeps using the pool.
		if(conn!=null)
		{
			// Releases any pooled connection before replacing it, so it is not leaked.
			closeConnections();
			connection = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords()
	{
		// One entry of 0 for the single query; prepare also calls setMaxRows(0), which JDBC treats
		// as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return(vMaxNumberOfRecords);
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Valid only after a successful execute: vResultSet holds one block [query name,
		// ResultSet], and index 1 of that block is returned; any other name fails with code 13.
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRENERNN"))
			return((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return(execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
	}


	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes any ResultSet handed out earlier, so callers
			// must finish reading before the next execute.
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return(execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The new name and arguments replace those from init before prepare checks them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults()
	{
		return(vResultSet);
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(statement != null)
				statement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Dropped even if close failed, so the next call does not retry the close.
		statement = null;
		// closeConnections resets strError, so the statement's message is kept here and prefixed
		// afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both the statement and the connection have been dealt with before either failure is
		// thrown, with both messages joined.
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		if(vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The SQL has no placeholders, so the single block must be empty; a block holding one
		// value fails with code 1 after the connection is already open.
		if(vQueryArgument.size() != 0)
			throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
		boolean bArrayExpected = false;
		try
		{
			// Each row is element id, a function type (from the disposition valid at the
			// measurement time, else the inventory characteristic), origin code, value and
			// timestamp, joined by chr(9) tabs. A value of 12.5 renders as 12.500000. Rows run
			// from today's midnight minus the day count stored under COD_CLAVE 79 up to today's
			// midnight.
			isf.domain.gcqs.PatternTemplateSQL patternSql = new isf.domain.gcqs.PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3622 /* Param Indicadores. Energ. Natural Neta por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try
			{
				// The browse mode chooses forward-only or scrollable; concurrency is always
				// read-only.
				statement = connection.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				statement.setMaxRows(0);
			}
			catch(isf.util.NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new isf.util.GcqsQuerySystemException(bArrayExpected ? 11 : 12,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// Borrows only when none is held; closeStatements has normally cleared it.
				if(connection==null)
					connection = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_GRENERNN");
			}
			catch(Exception excp)
			{
				// Kept so prepare can throw it as an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(connection!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_GRENERNN",connection);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if the release failed, so the next open borrows afresh.
			connection = null;
		}
		return(bOk);
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_GRENERNN");
			// The result vector is swapped in only after executeQuery succeeds.
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(Exception ex)
		{
			// Non-SQL failures are reported as code -2, and SQL failures as code -1.
			throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
		}
		return(true);
	}
}
