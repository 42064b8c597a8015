/*
 * Runs one fixed Oracle query that lists measured values for the elements configured with
 * cod_config 3409. Each row is one tab-separated text column, Registro, holding element id,
 * function type, value and timestamp. init stores the arguments, and setConnection may inject a
 * connection the class then never releases. execute closes the earlier statement, gives back any
 * pooled connection, requires one empty argument block, takes a "dbcenope" pool connection if
 * needed, then prepares and runs the query. The cursor is read afterwards through getResultSet
 * under its query name or through getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_POS implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so an injected
	 * connection is opened and closed only by the caller.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;



	public CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_POS(){
	}


	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// The pooled connection is released while bSetConnection is still false; after the
			// flag is set, closeConnections would skip it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// A single entry 0, matching setMaxRows(0), which in JDBC sets no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		if(((strQueryName).equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRENERN_POS")))
		{
			// Valid only after a successful execute, because vResultSet is null until
			// executeQuerys fills it with one [name, ResultSet] pair.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
			else
			{
				throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
			}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes its ResultSet under JDBC, so a cursor
			// from an earlier execute must be read before calling again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(java.sql.SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(ps!=null)ps.close();
		}
		catch(SQLException sqlex)
		{
			strError +=
				"Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The statement error saved before closeConnections reset strError is placed first, so
		// both failures end in one message.
		strError = strStmtError + strError;
		if(bError==false && bConnOk)return;
		throw new java.sql.SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// With a single query, exactly one argument block is accepted; any other count fails with
		// code 6 before any connection is opened.
		if(vArguments.size() != 1)
		{
			 throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
		}

		if(openConnections()==false)
		{
			throw new SQLException(strError);
		}

	Vector vQueryArgument = (Vector)vArguments.get(0);

		// The query has no parameters, so a non-empty block fails with code 1.
		if(vQueryArgument.size() != 0)
		throw new GcqsQuerySystemException(1L,"Invalid number of arguments");


		boolean bArrayExpected = false;
		try
		{
			// melem joins each configuration row for cod_config 3409 to its element and, through
			// cod_funcional_padre, to a parent element, so elements without a parent give no rows.
			// Each cenbdm_medicion_s value for those measure codes becomes one row, without
			// aggregation, when its update time lies between today's midnight and that midnight
			// minus the days in parameter 79. Function type comes from the disposition measured on
			// the same date, or else from the element's first characteristic value.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL ("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3409 /* Param Indicadores. Energía Neta Posible por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");



			try
			{
				// The cursor type comes from the browse mode given to execute; a
				// NotEnoughArgumentsException becomes an SQLException that execute reports as code
				// -1.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
			}
			catch(isf.util.NotEnoughArgumentsException neaex)
			{
				throw new java.sql.SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				bArrayExpected?11L:12L,
				(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}


	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(bSetConnection==false)
		{
			try
			{
				// Asks the pool only when nothing is held; a failure sets strError and returns
				// false, and prepare then throws.
				if(conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_POS");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}


	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(bSetConnection==false)
		{
			try
			{
				if(conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRENERN_POS",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
			// Nulled even after a failed release, so the next execute takes a new connection from
			// the pool.
			conndbcenope = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_G_GRENERN_POS");
			// Results are stored as one entry [query name, ResultSet], and vResultSet changes only
			// after executeQuery succeeds.
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
