/*
 * Runs one fixed SQL query that takes no arguments against the pooled "dbcenope" database and
 * exposes its rows as a single ResultSet named CENOPE_QRY_INTERFASE_BO_T_GRNRENC_FAL. Each execute
 * first closes the previous statement and returns any pooled connection. prepare then checks the
 * argument blocks, opens a connection and builds the statement, and executeQuerys runs it and
 * stores the result. A connection passed to setConnection stays the caller's: the pool is never
 * asked for it or handed it back.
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

public class CENOPE_MET_INTERFASE_BO_T_GRNRENC_FAL implements IExecutorMethod
{
	//Error string
	private String strError             = null;
	//Method name
	private String strMethodName        = null;
	//Given arguments
	private Vector vArguments           = null;
	//Resultset
	private Vector vResultSet           = null;
	//Was the connection set.
	private boolean bSetConnection      = false;
	//Prepared Statements.
	private PreparedStatement preparedStatement                      = null;
	//Get the Pool instance.
	private Pool refPool                = Pool.getInstance();
	//Dbcenope Connection.
	private Connection conndbcenope                                  = null;

	//Initial values setting method.
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	//Connection overwrite method.
	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			// Any pool connection still held goes back to the pool before being replaced. This
			// must run while bSetConnection is still false, since closeConnections does nothing
			// once it is true.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//Maximum number of records allowed per DB query.
	public Vector getMaxNumberOfRecords()
	{
		// The single 0 entry matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	//Resultset getter method.
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Works only after a successful execute, because vResultSet is null until then. Any other
		// name, even one differing only in case, gets code 13.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNRENC_FAL"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	//Executes the query represented by this class in forward-only browse mode.
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing the earlier statement here also closes the ResultSet from the previous run, so
	 * callers must finish reading it before executing again.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	public boolean execute(String strMethod, Vector vArguments) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			this.vArguments = vArguments;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	//Results getter method.
	public Vector getResults()
	{
		return vResultSet;
	}

	//Close all opened statements.
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (preparedStatement!=null)
			{
				preparedStatement.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n" ;
			bError = true;
		}
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement message is saved first and put back
		// in front of it. For example, a failed statement close plus a failed pool release yields
		// both messages in one exception.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) //No error happened with statements nor connections.
			return;
		throw new SQLException(strError);
	}

	//Prepares the SQL calls.
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is allowed, one per query. An empty or longer vector fails
		// with code 6 before any connection is opened.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);

		Vector vQueryArgument = (Vector)(vArguments.get(0));
		//The query takes no arguments.
		if ((vQueryArgument.size() !=  0))
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Nothing here sets this to true, so a ClassCastException raised in the try below reports
		// code 12.
		boolean bArrayExpected = false;
		// The query returns one column, Registro, per measurement: element id, function type,
		// value and timestamp, joined by tabs (chr(9)). The function type comes from the
		// disposition recorded for the element at the same timestamp, falling back to its
		// inventory item's first characteristic value. Rows run from midnight today minus N days
		// through midnight today inclusive, with N read from parameter key 79. With N = 2, that is
		// 00:00 two days ago up to 00:00 today, whatever time the query runs.
		try
		{
			//SQL template for query CENOPE_QRY_INTERFASE_BO_T_GRNRENC_FAL.
			PatternTemplateSQL patternTemplate= new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3379 /* Param Indicadores. N. Encendidos Fallidos Tot. por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			// The value column allows nine integer and six decimal digits and is trimmed. For
			// example, 12.5 becomes 12.500000, using the session's decimal separator.
			try
			{
				preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
	    {
	    	throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
	    }
	}

	//Get connections method.
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNRENC_FAL");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	//Close connections method.
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is released or nulled, so that connection
		// stays open across every execute.
		if (!bSetConnection)
		{
			try
			{
				//As conndbcenope was opened, we free it by calling the Pool.
				if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNRENC_FAL", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even when freeConnection failed, so the next
			// openConnections asks the pool for a fresh one.
			conndbcenope = null;
		}
		return bOk;
	}

	//Get queries method.
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRNRENC_FAL");
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// This is assigned only after executeQuery succeeds. On failure vResultSet keeps the
			// previous run's vector, whose statement is already closed.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
